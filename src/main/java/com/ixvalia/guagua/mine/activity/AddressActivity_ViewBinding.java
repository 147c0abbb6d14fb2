/*
 * Binds AddressActivity's recyclerView and noDataRelate fields and sends clicks on addRessRelate
 * and returnRelate to its onClick through debouncing listeners. The two click views are kept so
 * that unbind can remove their listeners. unbind clears the target first and throws if it is
 * called again.
 */
package com.ixvalia.guagua.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view7f08005a;

  private View view7f08043a;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // The decor view of the activity window is the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataRelate = Utils.findRequiredViewAsType(source, R.id.noDataRelate, "field 'noDataRelate'", RelativeLayout.class);
    // Views that only handle clicks have no field on the activity; the view is saved here only so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.addRessRelate, "method 'onClick'");
    view7f08005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnRelate, "method 'onClick'");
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
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataRelate = null;

    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f08043a.setOnClickListener(null);
    view7f08043a = null;
  }
}
