/*
 * Looks up the dialog's two text views by id, assigns them to its fields, and nulls them again on
 * unbind.
 */
package com.ixvalia.guagua.common.ad;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class LoadingAdDialog_ViewBinding implements Unbinder {
  private LoadingAdDialog target;

  public LoadingAdDialog_ViewBinding(LoadingAdDialog target) {
    // Uses the dialog window's decor view as the root for the lookups, so the layout must already
    // be set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingAdDialog_ViewBinding(LoadingAdDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the quoted field name
    // goes into that error message.
    target.hintText = Utils.findRequiredViewAsType(source, R.id.tv_load_dialog, "field 'hintText'", AppCompatTextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_tv_load_dialog, "field 'contentText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LoadingAdDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintText = null;
    target.contentText = null;
  }
}
