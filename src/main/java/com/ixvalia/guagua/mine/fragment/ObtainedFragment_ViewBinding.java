/*
 * Looks up the fragment's RecyclerView and RelativeLayout by id when it is constructed, failing if
 * either is missing or of the wrong type; unbind later sets both fields back to null.
 */
package com.ixvalia.guagua.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class ObtainedFragment_ViewBinding implements Unbinder {
  private ObtainedFragment target;

  public ObtainedFragment_ViewBinding(ObtainedFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ObtainedFragment target = this.target;
    // Because target is set to null after the first call, unbind works only once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataRelate = null;
  }
}
