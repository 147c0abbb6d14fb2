/*
 * Binds MessageActivity's views and clicks. The constructor finds recyclerView, noDataRelate and
 * returnRelate under the given root view, assigns them to the activity's fields, and routes clicks
 * on recyclerView and returnRelate to the activity's onClick. unbind reverses this by clearing the
 * fields and both listeners, and it may run only once.
 */
package com.ixvalia.guagua.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View recyclerViewView;

  private View returnRelateView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain each bound view.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onClick'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    recyclerViewView = view;
    // DebouncingOnClickListener suppresses a click that arrives before the main thread has
    // processed the previous one, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.returnRelate, "field 'returnRelate' and method 'onClick'");
    target.returnRelate = Utils.castView(view, R.id.returnRelate, "field 'returnRelate'", RelativeLayout.class);
    returnRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataRelate = null;
    target.returnRelate = null;

    // Listeners are removed from the stored views as well as the fields being cleared, because
    // each anonymous listener captures the activity.
    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
    returnRelateView.setOnClickListener(null);
    returnRelateView = null;
  }
}
