/*
 * Assigns the linearLayout, headIv, nameTv and contentTv views of a notice row to the fields of
 * TaskTopListAdapter.VipTopListViewHolder, and on unbind drops the holder reference and nulls
 * those fields.
 */
package com.ixvalia.guagua.task.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.ixvalia.guagua.R;

public class TaskTopListAdapter$VipTopListViewHolder_ViewBinding implements Unbinder {
  private TaskTopListAdapter.VipTopListViewHolder target;

  @UiThread
  public TaskTopListAdapter$VipTopListViewHolder_ViewBinding(
      TaskTopListAdapter.VipTopListViewHolder target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // headIv must be a YLCircleImageView in the layout; a view of another class makes this lookup
    // throw.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTopListAdapter.VipTopListViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.headIv = null;
    target.nameTv = null;
    target.contentTv = null;
  }
}
