/*
 * Fills the image, title and description view fields of a recommendation row holder and clears
 * them again. The constructor finds each view by id under the row's root view and casts it; unbind
 * nulls the fields and drops the holder.
 */
package com.ixvalia.guagua.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class MineListAdapter$GradeViewHolder_ViewBinding implements Unbinder {
  private MineListAdapter.GradeViewHolder target;

  public MineListAdapter$GradeViewHolder_ViewBinding(MineListAdapter.GradeViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row layout lacks this id.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", AppCompatImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MineListAdapter.GradeViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.contentTv = null;
    target.describeTv = null;
  }
}
