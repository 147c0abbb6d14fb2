/*
 * Links HaveActivity's tableLayout, viewPager and returnRelate fields to views under a root view,
 * and sends clicks on tableLayout and returnRelate to the activity's onClick. HaveActivity creates
 * this binding through ButterKnife.bind(this) in onCreate. unbind nulls the fields, detaches both
 * listeners and throws if the binding was already cleared.
 */
package com.ixvalia.guagua.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvalia.guagua.R;

public class HaveActivity_ViewBinding implements Unbinder {
  private HaveActivity target;

  private View view7f0804dd;

  private View view7f08043a;

  public HaveActivity_ViewBinding(HaveActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HaveActivity_ViewBinding(final HaveActivity target, View source) {
    this.target = target;

    View view;
    // The tab layout is both a field and a click source, so the found view is cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tableLayout, "field 'tableLayout' and method 'onClick'");
    target.tableLayout = Utils.castView(view, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
    view7f0804dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager gets only a field; it has no click binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.returnRelate, "field 'returnRelate' and method 'onClick'");
    target.returnRelate = Utils.castView(view, R.id.returnRelate, "field 'returnRelate'", RelativeLayout.class);
    view7f08043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HaveActivity target = this.target;
    // A null target means unbind already ran, so a second call stops here instead of touching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.viewPager = null;
    target.returnRelate = null;

    view7f0804dd.setOnClickListener(null);
    view7f0804dd = null;
    view7f08043a.setOnClickListener(null);
    view7f08043a = null;
  }
}
