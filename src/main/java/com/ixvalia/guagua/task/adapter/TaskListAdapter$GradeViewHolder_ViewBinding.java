/*
 * Looks up the twelve views of a task-list row by id and assigns them to the matching fields of
 * TaskListAdapter.GradeViewHolder. unbind drops the holder reference and sets each of those fields
 * back to null so the views are no longer held through the holder.
 */
package com.ixvalia.guagua.task.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class TaskListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.GradeViewHolder target;

  @UiThread
  public TaskListAdapter$GradeViewHolder_ViewBinding(TaskListAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or names a view of another
    // class, and the quoted field name goes into that error message. Several field names differ
    // from their ids, such as expireAtTv bound to expire_atTv.
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.daysTv, "field 'daysTv'", AppCompatTextView.class);
    target.expireAtTv = Utils.findRequiredViewAsType(source, R.id.expire_atTv, "field 'expireAtTv'", AppCompatTextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", AppCompatImageView.class);
    target.ivRelate = Utils.findRequiredViewAsType(source, R.id.ivRelate, "field 'ivRelate'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.finishNumTv = Utils.findRequiredViewAsType(source, R.id.finish_numTv, "field 'finishNumTv'", AppCompatTextView.class);
    target.numberLinear = Utils.findRequiredViewAsType(source, R.id.numberLinear, "field 'numberLinear'", LinearLayout.class);
    // The bar is typed as a plain ProgressBar, so the layout view must be a ProgressBar or a
    // subclass of it.
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.customProgressBar, "field 'customProgressBar'", ProgressBar.class);
    target.completeDayTv = Utils.findRequiredViewAsType(source, R.id.complete_dayTv, "field 'completeDayTv'", AppCompatTextView.class);
    target.scheduleRelate = Utils.findRequiredViewAsType(source, R.id.scheduleRelate, "field 'scheduleRelate'", RelativeLayout.class);
    target.receiveNameTv = Utils.findRequiredViewAsType(source, R.id.receive_nameTv, "field 'receiveNameTv'", AppCompatTextView.class);
    target.receiveRelate = Utils.findRequiredViewAsType(source, R.id.receiveRelate, "field 'receiveRelate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.GradeViewHolder target = this.target;
    // Calling unbind a second time throws here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the holder reachable while its fields are cleared after the shared
    // reference is dropped.
    this.target = null;

    target.daysTv = null;
    target.expireAtTv = null;
    target.imageIv = null;
    target.ivRelate = null;
    target.titleTv = null;
    target.finishNumTv = null;
    target.numberLinear = null;
    target.customProgressBar = null;
    target.completeDayTv = null;
    target.scheduleRelate = null;
    target.receiveNameTv = null;
    target.receiveRelate = null;
  }
}
