/*
 * Binds the banner image view of a LoginBannerAdapter row to the holder's bannerIv field and can
 * clear it again. Binding fails at once if the row lacks R.id.bannerIv or the view is not an
 * AppCompatImageView. unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.ixvalia.guagua.main.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class LoginBannerAdapter$VipTopListViewHolder_ViewBinding implements Unbinder {
  private LoginBannerAdapter.VipTopListViewHolder target;

  public LoginBannerAdapter$VipTopListViewHolder_ViewBinding(
      LoginBannerAdapter.VipTopListViewHolder target, View source) {
    this.target = target;

    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.bannerIv, "field 'bannerIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LoginBannerAdapter.VipTopListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIv = null;
  }
}
