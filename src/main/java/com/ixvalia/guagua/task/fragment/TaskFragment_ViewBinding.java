/*
 * Finds TaskFragment's four annotated views in an inflated layout and stores them in its fields,
 * then clears those fields on unbind. findRequiredViewAsType throws if an id is absent from the
 * layout or the view has a different type, so the layout must contain all four views. The binder
 * keeps its target only between construction and unbind.
 */
package com.ixvalia.guagua.task.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.task.view.TaskLoadingMarqueeRecyclerView;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingMarqueeRv = Utils.findRequiredViewAsType(source, R.id.loadingMarqueeRv, "field 'loadingMarqueeRv'", TaskLoadingMarqueeRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // unbind works once; a second call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that belong to a layout which
    // is being torn down.
    target.recyclerView = null;
    target.loadingMarqueeRv = null;
    target.scrollView = null;
    target.noDataRelate = null;
  }
}
