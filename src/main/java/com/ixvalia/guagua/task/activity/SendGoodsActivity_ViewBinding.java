/*
 * Binds SendGoodsActivity's two wheel image fields to views found by id under the decor view or a
 * given root. unbind nulls both fields and the activity reference, and it may run only once.
 */
package com.ixvalia.guagua.task.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class SendGoodsActivity_ViewBinding implements Unbinder {
  private SendGoodsActivity target;

  @UiThread
  public SendGoodsActivity_ViewBinding(SendGoodsActivity target) {
    // The decor view holds the activity's layout only once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGoodsActivity_ViewBinding(SendGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an AppCompatImageView. The field
    // name wheeLeftIv matches the id spelling exactly.
    target.wheeLeftIv = Utils.findRequiredViewAsType(source, R.id.wheeLeftIv, "field 'wheeLeftIv'", AppCompatImageView.class);
    target.wheelRightIv = Utils.findRequiredViewAsType(source, R.id.wheelRightIv, "field 'wheelRightIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGoodsActivity target = this.target;
    // Target is cleared just after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheeLeftIv = null;
    target.wheelRightIv = null;
  }
}
