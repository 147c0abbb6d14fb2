/*
 * Butter Knife binding for NewUserTwoActivity. It looks up the sliding layout, the text image and
 * the stamp image by id under a root view and assigns them to the activity's fields. Unbind sets
 * those fields back to null.
 */
package com.ixvalia.guagua.main.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class NewUserTwoActivity_ViewBinding implements Unbinder {
    private NewUserTwoActivity target;

    public NewUserTwoActivity_ViewBinding(NewUserTwoActivity target) {
        // Uses the decor view of the activity's window as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public NewUserTwoActivity_ViewBinding(NewUserTwoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated class, and the
        // string names the field in that error.
        target.tvRelate = Utils.findRequiredViewAsType(source, R.id.tvRelate, "field 'tvRelate'", RelativeLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", AppCompatImageView.class);
        target.imageViewStamp = Utils.findRequiredViewAsType(source, R.id.imageViewStamp, "field 'imageViewStamp'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        NewUserTwoActivity target = this.target;
        // Guards against a double unbind, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRelate = null;
        target.tvText = null;
        target.imageViewStamp = null;
    }
}
