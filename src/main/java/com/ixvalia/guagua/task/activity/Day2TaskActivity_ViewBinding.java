/*
 * Looks up the three views Day2TaskActivity uses by id and assigns them to its fields. The root is
 * either the activity's decor view or a given view. On unbind, the fields are nulled and the
 * activity reference is dropped.
 */
package com.ixvalia.guagua.task.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class Day2TaskActivity_ViewBinding implements Unbinder {
  private Day2TaskActivity target;

  @UiThread
  public Day2TaskActivity_ViewBinding(Day2TaskActivity target) {
    // Searching the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Day2TaskActivity_ViewBinding(Day2TaskActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.tvRelate = Utils.findRequiredViewAsType(source, R.id.tvRelate, "field 'tvRelate'", RelativeLayout.class);
    target.tvLinear = Utils.findRequiredViewAsType(source, R.id.tvLinear, "field 'tvLinear'", LinearLayout.class);
    // complete_daysTv must be an AppCompatTextView, because the activity writes the day count into
    // it.
    target.complete_daysTv = Utils.findRequiredViewAsType(source, R.id.complete_daysTv, "field 'complete_daysTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Day2TaskActivity target = this.target;
    // this.target is cleared right after this check, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRelate = null;
    target.tvLinear = null;
    target.complete_daysTv = null;
  }
}
