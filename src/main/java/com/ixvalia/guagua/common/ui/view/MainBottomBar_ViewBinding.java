/*
 * ButterKnife binding for MainBottomBar: the constructor assigns the three icon fields and
 * attaches click listeners to the two tab containers that forward to onClick. unbind() reverses
 * this once.
 */
package com.ixvalia.guagua.common.ui.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class MainBottomBar_ViewBinding implements Unbinder {
  private MainBottomBar target;

  private View relateHomeView;
  private View relateMineView;

  public MainBottomBar_ViewBinding(MainBottomBar target) {
    this(target, target);
  }

  public MainBottomBar_ViewBinding(MainBottomBar target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three icons.
    target.homeIv = Utils.findRequiredViewAsType(source, R.id.homeIv, "field 'homeIv'", AppCompatImageView.class);
    target.myIv = Utils.findRequiredViewAsType(source, R.id.myIv, "field 'myIv'", AppCompatImageView.class);
    target.promptIv = Utils.findRequiredViewAsType(source, R.id.promptIv, "field 'promptIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.relateHome, "method 'onClick'");
    relateHomeView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relateMine, "method 'onClick'");
    // The container is kept so unbind can clear its listener later.
    relateMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainBottomBar target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeIv = null;
    target.myIv = null;
    target.promptIv = null;

    relateHomeView.setOnClickListener(null);
    relateHomeView = null;
    relateMineView.setOnClickListener(null);
    relateMineView = null;
  }
}
