/*
 * Binds the headIv, titleTv, describeTv and btnTv views of a today-task row onto
 * TodayTaskListAdapter.GradeViewHolder; unbind drops the holder reference and nulls those fields.
 */
package com.ixvalia.guagua.task.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.ixvalia.guagua.R;

public class TodayTaskListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private TodayTaskListAdapter.GradeViewHolder target;

  @UiThread
  public TodayTaskListAdapter$GradeViewHolder_ViewBinding(
      TodayTaskListAdapter.GradeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of an unexpected class;
    // headIv in particular must be a YLCircleImageView.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", AppCompatTextView.class);
    target.btnTv = Utils.findRequiredViewAsType(source, R.id.btnTv, "field 'btnTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayTaskListAdapter.GradeViewHolder target = this.target;
    // A repeated unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.titleTv = null;
    target.describeTv = null;
    target.btnTv = null;
  }
}
