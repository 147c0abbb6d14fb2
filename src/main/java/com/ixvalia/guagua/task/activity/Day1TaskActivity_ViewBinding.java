/*
 * Binds Day1TaskActivity's tvRelate and tvText fields to views found by id, and nulls them again
 * on unbind. The one-argument constructor searches the activity's decor view, and unbind may run
 * only once.
 */
package com.ixvalia.guagua.task.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class Day1TaskActivity_ViewBinding implements Unbinder {
  private Day1TaskActivity target;

  @UiThread
  public Day1TaskActivity_ViewBinding(Day1TaskActivity target) {
    // Uses the whole window's decor view as the search root, so the views are found only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Day1TaskActivity_ViewBinding(Day1TaskActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the stated type. The quoted text names the
    // field in that error.
    target.tvRelate = Utils.findRequiredViewAsType(source, R.id.tvRelate, "field 'tvRelate'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Day1TaskActivity target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRelate = null;
    target.tvText = null;
  }
}
