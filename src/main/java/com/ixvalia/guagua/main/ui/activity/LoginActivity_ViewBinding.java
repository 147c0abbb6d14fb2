/*
 * Connects LoginActivity's annotated fields and click handler to views in its layout, and undoes
 * both on unbind. The constructor finds each required view by id and fails at once if one is
 * missing or has the wrong type. It sends clicks on the four clickable views to
 * LoginActivity.onClick through debouncing listeners. Those four views are kept in fields so that
 * unbind can remove their listeners after clearing the activity's view references.
 */
package com.ixvalia.guagua.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.main.ui.view.LoadingMarqueeRecyclerView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;

  private View xieyiIvView;

  private View privacyIvView;

  private View linearView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadingMarqueeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", AppCompatImageView.class);
    loginBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap normally reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.checkIv, "field 'checkIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.xieyiIv, "field 'xieyiIv' and method 'onClick'");
    target.xieyiIv = Utils.castView(view, R.id.xieyiIv, "field 'xieyiIv'", AppCompatTextView.class);
    xieyiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyIv, "field 'privacyIv' and method 'onClick'");
    target.privacyIv = Utils.castView(view, R.id.privacyIv, "field 'privacyIv'", AppCompatTextView.class);
    privacyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "field 'linear' and method 'onClick'");
    target.linear = Utils.castView(view, R.id.linear, "field 'linear'", LinearLayout.class);
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once; target is set to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loginBtn = null;
    target.checkIv = null;
    target.xieyiIv = null;
    target.privacyIv = null;
    target.linear = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    xieyiIvView.setOnClickListener(null);
    xieyiIvView = null;
    privacyIvView.setOnClickListener(null);
    privacyIvView = null;
    linearView.setOnClickListener(null);
    linearView = null;
  }
}
