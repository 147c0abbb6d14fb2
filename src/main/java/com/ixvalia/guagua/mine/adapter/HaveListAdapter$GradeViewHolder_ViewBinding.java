/*
 * Fills the four view fields of a task row holder (image, title, progress bar and day count) and
 * clears them again. The constructor finds each view by id under the row's root view and casts it;
 * unbind nulls the fields and forgets the holder.
 */
package com.ixvalia.guagua.mine.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class HaveListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private HaveListAdapter.GradeViewHolder target;

  public HaveListAdapter$GradeViewHolder_ViewBinding(HaveListAdapter.GradeViewHolder target, View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", AppCompatImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    // The bar is looked up as a plain ProgressBar, so any ProgressBar subclass in the layout fits.
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.customProgressBar, "field 'customProgressBar'", ProgressBar.class);
    target.completeDayTv = Utils.findRequiredViewAsType(source, R.id.completeDayTv, "field 'completeDayTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HaveListAdapter.GradeViewHolder target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.titleTv = null;
    target.customProgressBar = null;
    target.completeDayTv = null;
  }
}
