/*
 * Binds SetUpActivity. The constructor looks up nameTv, wxTv and headIv for the activity's fields.
 * It attaches a listener to each of seven rows that forwards the click to the activity's onClick,
 * and keeps each row view so unbind can detach it. unbind clears the three fields, removes all
 * seven listeners and drops the stored views; a second call throws because target is already null.
 */
package com.ixvalia.guagua.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.ixvalia.guagua.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View returnRelateView;

  private View nametRelateView;

  private View headRelateView;

  private View userAgreementRelateView;

  private View privacyPolicyRelateView;

  private View serviceRelateView;

  private View loginoutRelateView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // The decor view of the activity's window is the search root, so every bound id must be inside
    // the window's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    // Stored so unbind can reach the activity's fields, and nulled there to mark the binding as
    // cleared.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // for example, a plain ImageView at headIv would fail the YLCircleImageView cast.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.wxTv, "field 'wxTv'", AppCompatTextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", YLCircleImageView.class);
    // The row views have no activity field; they are held here only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.returnRelate, "method 'onClick'");
    returnRelateView = view;
    // DebouncingOnClickListener suppresses a click that arrives before the main thread has
    // processed the previous one, then calls the activity's onClick with the tapped row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nametRelate, "method 'onClick'");
    nametRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.headRelate, "method 'onClick'");
    headRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreementRelate, "method 'onClick'");
    userAgreementRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyRelate, "method 'onClick'");
    privacyPolicyRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceRelate, "method 'onClick'");
    serviceRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginoutRelate, "method 'onClick'");
    loginoutRelateView = view;
    // The logout row is bound the same way; the activity's switch, not this listener, decides what
    // each id does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * May be called once; the check below turns a second call into an IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.nameTv = null;
    target.wxTv = null;
    target.headIv = null;

    // Each listener captures the activity, so the listeners are detached from the stored row views
    // before those references are dropped.
    returnRelateView.setOnClickListener(null);
    returnRelateView = null;
    nametRelateView.setOnClickListener(null);
    nametRelateView = null;
    headRelateView.setOnClickListener(null);
    headRelateView = null;
    userAgreementRelateView.setOnClickListener(null);
    userAgreementRelateView = null;
    privacyPolicyRelateView.setOnClickListener(null);
    privacyPolicyRelateView = null;
    serviceRelateView.setOnClickListener(null);
    serviceRelateView = null;
    loginoutRelateView.setOnClickListener(null);
    loginoutRelateView = null;
  }
}
