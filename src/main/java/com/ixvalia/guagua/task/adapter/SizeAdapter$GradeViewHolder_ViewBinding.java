/*
 * Looks up the contentTv and imageIv views of an inflated size row and assigns them to a
 * SizeAdapter.GradeViewHolder; unbind drops the holder reference and nulls both fields again.
 */
package com.ixvalia.guagua.task.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class SizeAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private SizeAdapter.GradeViewHolder target;

  @UiThread
  public SizeAdapter$GradeViewHolder_ViewBinding(SizeAdapter.GradeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view has
    // another class, so a layout mismatch fails as soon as the holder is built.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SizeAdapter.GradeViewHolder target = this.target;
    // Only the first unbind succeeds; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.imageIv = null;
  }
}
