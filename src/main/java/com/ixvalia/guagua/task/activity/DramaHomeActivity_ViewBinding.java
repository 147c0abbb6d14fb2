/*
 * Binds DramaHomeActivity's fl_container field to the view with that id, searching the decor view
 * or a given root. unbind nulls the field and the activity reference, and a second call throws.
 */
package com.ixvalia.guagua.task.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class DramaHomeActivity_ViewBinding implements Unbinder {
  private DramaHomeActivity target;

  @UiThread
  public DramaHomeActivity_ViewBinding(DramaHomeActivity target) {
    // Searching the decor view needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DramaHomeActivity_ViewBinding(DramaHomeActivity target, View source) {
    this.target = target;

    // Throws if fl_container is missing or is not a FrameLayout.
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DramaHomeActivity target = this.target;
    // Fails on a repeat call because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
  }
}
