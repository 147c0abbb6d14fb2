/*
 * Connects TaskActivity's view fields to views in its layout by id. It also wires three of them,
 * returnRelate, tvRelate and btnTv, to the activity's onClick. The constructor fills every field
 * in one pass, and each lookup throws if a view is missing or has the wrong type. unbind nulls
 * every field, removes the three click listeners and forgets the activity, and it may be called
 * only once.
 */
package com.ixvalia.guagua.task.activity;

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

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.task.view.TaskLoadingMarqueeRecyclerView;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * Kept so unbind can remove the listener from this view after the activity's returnRelate field
   * has already been nulled.
   */
  private View returnRelateView;

  /**
   * Held so unbind can remove tvRelate's click listener.
   */
  private View tvRelateView;

  /**
   * Held so unbind can remove btnTv's click listener.
   */
  private View btnTvView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    // The layout must contain recyclerView, sizeRv and loadingMarqueeRv. loadingMarqueeRv must be
    // a TaskLoadingMarqueeRecyclerView, or the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sizeRv = Utils.findRequiredViewAsType(source, R.id.sizeRv, "field 'sizeRv'", RecyclerView.class);
    target.loadingMarqueeRv = Utils.findRequiredViewAsType(source, R.id.loadingMarqueeRv, "field 'loadingMarqueeRv'", TaskLoadingMarqueeRecyclerView.class);
    // One local variable is reused for each clickable view. It is looked up untyped first so the
    // same instance can be cast into the field, get the listener and be kept for unbind.
    View view;
    // The message names both the field and onClick, so the error for a missing view points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.returnRelate, "field 'returnRelate' and method 'onClick'");
    target.returnRelate = Utils.castView(view, R.id.returnRelate, "field 'returnRelate'", RelativeLayout.class);
    returnRelateView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the tapped view to onClick.
    // onClick is shared by all three clickable views and receives which one was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topRleate = Utils.findRequiredViewAsType(source, R.id.topRleate, "field 'topRleate'", RelativeLayout.class);
    target.taskNumberTv = Utils.findRequiredViewAsType(source, R.id.taskNumberTv, "field 'taskNumberTv'", AppCompatTextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", AppCompatTextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.taskLstRl = Utils.findRequiredViewAsType(source, R.id.taskLstRl, "field 'taskLstRl'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", LinearLayout.class);
    // tvRelate is both a field and a click source, set up with the same three steps as
    // returnRelate.
    view = Utils.findRequiredView(source, R.id.tvRelate, "field 'tvRelate' and method 'onClick'");
    target.tvRelate = Utils.castView(view, R.id.tvRelate, "field 'tvRelate'", RelativeLayout.class);
    tvRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", AppCompatTextView.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.contentLinear, "field 'contentLinear'", LinearLayout.class);
    target.taskCompleteRl = Utils.findRequiredViewAsType(source, R.id.taskCompleteRl, "field 'taskCompleteRl'", RelativeLayout.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.daysTv, "field 'daysTv'", AppCompatTextView.class);
    // The field name differs from the id here: expireAtTv binds to expire_atTv. In the same way,
    // completeDayTv binds to complete_dayTv, and the notice fields bind to notice_titleTv,
    // notice_contentTv and noticeLinear.
    target.expireAtTv = Utils.findRequiredViewAsType(source, R.id.expire_atTv, "field 'expireAtTv'", AppCompatTextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", AppCompatImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.customProgressBar, "field 'customProgressBar'", ProgressBar.class);
    target.completeDayTv = Utils.findRequiredViewAsType(source, R.id.complete_dayTv, "field 'completeDayTv'", AppCompatTextView.class);
    // btnTv is the third click source and is cast to AppCompatTextView, so the layout element must
    // be that type.
    view = Utils.findRequiredView(source, R.id.btnTv, "field 'btnTv' and method 'onClick'");
    target.btnTv = Utils.castView(view, R.id.btnTv, "field 'btnTv'", AppCompatTextView.class);
    btnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.noticeTitleTv = Utils.findRequiredViewAsType(source, R.id.notice_titleTv, "field 'noticeTitleTv'", AppCompatTextView.class);
    target.noticeContentTv = Utils.findRequiredViewAsType(source, R.id.notice_contentTv, "field 'noticeContentTv'", AppCompatTextView.class);
    // noticeLayout is typed LinearLayout and bound to the noticeLinear id.
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLinear, "field 'noticeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A repeat call fails here, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.recyclerView = null;
    target.sizeRv = null;
    target.loadingMarqueeRv = null;
    target.returnRelate = null;
    target.topRleate = null;
    target.taskNumberTv = null;
    target.dayTv = null;
    target.rl = null;
    target.taskLstRl = null;
    target.rl2 = null;
    target.tvRelate = null;
    target.contentTv = null;
    target.contentLinear = null;
    target.taskCompleteRl = null;
    target.daysTv = null;
    target.expireAtTv = null;
    target.linear = null;
    target.imageIv = null;
    target.titleTv = null;
    target.customProgressBar = null;
    target.completeDayTv = null;
    target.btnTv = null;
    target.noticeTitleTv = null;
    target.noticeContentTv = null;
    target.noticeLayout = null;

    // Each anonymous listener captured target, so removing the listeners releases the views' hold
    // on the activity. The saved views are used here because the matching activity fields were
    // nulled above.
    returnRelateView.setOnClickListener(null);
    returnRelateView = null;
    tvRelateView.setOnClickListener(null);
    tvRelateView = null;
    btnTvView.setOnClickListener(null);
    btnTvView = null;
  }
}
