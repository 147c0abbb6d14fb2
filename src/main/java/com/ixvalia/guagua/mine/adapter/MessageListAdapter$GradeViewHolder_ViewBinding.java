/*
 * Fills the title, content, copy and unread-marker view fields of a message row holder and clears
 * them again. The constructor finds each view by id under the row's root view and casts it to its
 * widget type; unbind nulls the fields and drops the holder.
 */
package com.ixvalia.guagua.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class MessageListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.GradeViewHolder target;

  public MessageListAdapter$GradeViewHolder_ViewBinding(MessageListAdapter.GradeViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.copyTv = Utils.findRequiredViewAsType(source, R.id.copyTv, "field 'copyTv'", AppCompatTextView.class);
    target.promptIv = Utils.findRequiredViewAsType(source, R.id.promptIv, "field 'promptIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.GradeViewHolder target = this.target;
    // target is null after the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.copyTv = null;
    target.promptIv = null;
  }
}
