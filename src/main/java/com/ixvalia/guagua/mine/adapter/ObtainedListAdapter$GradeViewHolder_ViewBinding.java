/*
 * Wires the nine views of an obtained-list row into a GradeViewHolder and later releases them. The
 * constructor looks up each view by id inside the row's root view and stores it in the holder
 * field of the same name. Every lookup is required, and the quoted field name is used in the error
 * message if an id is missing or has another view type. unbind then empties those fields, and it
 * can succeed only once.
 */
package com.ixvalia.guagua.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

/**
 * Keeps the holder only between construction and the first unbind call, so its field references
 * can be dropped.
 */
public class ObtainedListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private ObtainedListAdapter.GradeViewHolder target;

  public ObtainedListAdapter$GradeViewHolder_ViewBinding(ObtainedListAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.copyTv = Utils.findRequiredViewAsType(source, R.id.copyTv, "field 'copyTv'", AppCompatTextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", AppCompatImageView.class);
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.customProgressBar, "field 'customProgressBar'", ProgressBar.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", AppCompatTextView.class);
    target.scheduleRelate = Utils.findRequiredViewAsType(source, R.id.scheduleRelate, "field 'scheduleRelate'", RelativeLayout.class);
    target.copyLinear = Utils.findRequiredViewAsType(source, R.id.copyLinear, "field 'copyLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ObtainedListAdapter.GradeViewHolder target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view fields marks the binding as used even though the view fields
    // are not yet empty.
    this.target = null;

    target.contentTv = null;
    target.copyTv = null;
    target.imgIv = null;
    target.relate = null;
    target.titleTv = null;
    target.customProgressBar = null;
    target.stateTv = null;
    target.scheduleRelate = null;
    target.copyLinear = null;
  }
}
