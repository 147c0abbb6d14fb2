/*
 * Fills the five view fields of an address row holder and clears them again. The constructor finds
 * each view by id under the row's root view and stores it, cast to its widget type; unbind nulls
 * the same fields and forgets the holder.
 */
package com.ixvalia.guagua.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class AddressListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.GradeViewHolder target;

  public AddressListAdapter$GradeViewHolder_ViewBinding(AddressListAdapter.GradeViewHolder target, View source) {
    this.target = target;

    // Throws when an id is missing from the row layout, so that layout must hold every one of
    // these views.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", AppCompatTextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.checkIv, "field 'checkIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AddressListAdapter.GradeViewHolder target = this.target;
    // A second unbind finds target already null and throws, so clearing can happen only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.contentTv = null;
    target.stateTv = null;
    target.checkIv = null;

  }
}
