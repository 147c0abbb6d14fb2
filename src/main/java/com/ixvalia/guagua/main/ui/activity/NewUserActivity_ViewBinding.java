/*
 * Butter Knife binding for NewUserActivity. It looks up the avatar and glow views by id under a
 * root view and stores them in the activity's fields, and unbind clears them again.
 */
package com.ixvalia.guagua.main.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.ixvalia.guagua.R;

public class NewUserActivity_ViewBinding implements Unbinder {
    private NewUserActivity target;

    public NewUserActivity_ViewBinding(NewUserActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public NewUserActivity_ViewBinding(NewUserActivity target, View source) {
        this.target = target;

        // Fails if the id is absent or the view has another type, and the string names the field
        // in that error.
        target.guangIv = Utils.findRequiredViewAsType(source, R.id.guangIv, "field 'guangIv'", AppCompatImageView.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    }

    @Override
    public void unbind() {
        NewUserActivity target = this.target;
        // A second unbind throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guangIv = null;
        target.headIv = null;
    }
}
