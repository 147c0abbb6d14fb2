/*
 * Looks up each view of MineFragment's layout by id and assigns it to the matching fragment field.
 * Clicks on six of these views are routed to the fragment's onClick. The constructor needs the
 * fragment's view to exist. unbind then nulls every field and detaches the six listeners, and it
 * may run only once. The click-wired views are also kept in fields here, because unbind still
 * needs them after the fragment's own fields have been cleared.
 */
package com.ixvalia.guagua.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.ixvalia.guagua.R;
import com.stx.xhb.androidx.XBanner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value marks the binding as already
   * released.
   */
  private MineFragment target;

  /**
   * Kept so unbind can remove this view's listener. The five similar fields below serve the same
   * purpose.
   */
  private View messageRelateBoundView;

  private View settingIvBoundView;

  private View inprogressRelateBoundView;

  private View receiveBtnTvBoundView;

  private View haveRealteBoundView;

  private View addressLinearBoundView;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each view that gets both a field and a click listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.showIdTv = Utils.findRequiredViewAsType(source, R.id.showIdTv, "field 'showIdTv'", AppCompatTextView.class);
    // Looked up as a plain View first, so the same object can be cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.messageRelate, "field 'messageRelate' and method 'onClick'");
    target.messageRelate = Utils.castView(view, R.id.messageRelate, "field 'messageRelate'", RelativeLayout.class);
    messageRelateBoundView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled. It then forwards the click to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingIv, "field 'settingIv' and method 'onClick'");
    target.settingIv = Utils.castView(view, R.id.settingIv, "field 'settingIv'", AppCompatImageView.class);
    settingIvBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", AppCompatImageView.class);
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.customProgressBar, "field 'customProgressBar'", ProgressBar.class);
    target.completeDayTv = Utils.findRequiredViewAsType(source, R.id.complete_dayTv, "field 'completeDayTv'", AppCompatTextView.class);
    target.scheduleRelate = Utils.findRequiredViewAsType(source, R.id.scheduleRelate, "field 'scheduleRelate'", RelativeLayout.class);
    // Clicks on inprogressRelate and on haveRealte both reach onClick, which opens the same screen
    // for each.
    view = Utils.findRequiredView(source, R.id.inprogressRelate, "field 'inprogressRelate' and method 'onClick'");
    target.inprogressRelate = Utils.castView(view, R.id.inprogressRelate, "field 'inprogressRelate'", RelativeLayout.class);
    inprogressRelateBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiveBtnTv, "field 'receiveBtnTv' and method 'onClick'");
    target.receiveBtnTv = Utils.castView(view, R.id.receiveBtnTv, "field 'receiveBtnTv'", AppCompatTextView.class);
    receiveBtnTvBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.receiveLinear = Utils.findRequiredViewAsType(source, R.id.receiveLinear, "field 'receiveLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.haveRealte, "field 'haveRealte' and method 'onClick'");
    target.haveRealte = Utils.castView(view, R.id.haveRealte, "field 'haveRealte'", RelativeLayout.class);
    haveRealteBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLinear, "field 'addressLinear' and method 'onClick'");
    target.addressLinear = Utils.castView(view, R.id.addressLinear, "field 'addressLinear'", LinearLayout.class);
    addressLinearBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address_contentTv = Utils.findRequiredViewAsType(source, R.id.address_contentTv, "field 'address_contentTv'", AppCompatTextView.class);
    target.recommendLinear = Utils.findRequiredViewAsType(source, R.id.recommendLinear, "field 'recommendLinear'", LinearLayout.class);
    target.promptIv = Utils.findRequiredViewAsType(source, R.id.promptIv, "field 'promptIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree. Fragment code that
    // dereferences them after this throws NullPointerException.
    target.recyclerView = null;
    target.xbanner = null;
    target.headIv = null;
    target.nameTv = null;
    target.showIdTv = null;
    target.messageRelate = null;
    target.settingIv = null;
    target.imgIv = null;
    target.relate = null;
    target.titleTv = null;
    target.customProgressBar = null;
    target.completeDayTv = null;
    target.scheduleRelate = null;
    target.inprogressRelate = null;
    target.receiveBtnTv = null;
    target.receiveLinear = null;
    target.haveRealte = null;
    target.addressLinear = null;
    target.address_contentTv = null;
    target.recommendLinear = null;
    target.promptIv = null;

    // Listeners are removed through the stored views, because target's fields are already null at
    // this point.
    messageRelateBoundView.setOnClickListener(null);
    messageRelateBoundView = null;
    settingIvBoundView.setOnClickListener(null);
    settingIvBoundView = null;
    inprogressRelateBoundView.setOnClickListener(null);
    inprogressRelateBoundView = null;
    receiveBtnTvBoundView.setOnClickListener(null);
    receiveBtnTvBoundView = null;
    haveRealteBoundView.setOnClickListener(null);
    haveRealteBoundView = null;
    addressLinearBoundView.setOnClickListener(null);
    addressLinearBoundView = null;
  }
}
