/*
 * Connects AddAddressActivity's annotated view fields to views found under a root view and sends
 * clicks on btnTv, returnRelate and addressRelate to the activity's onClick. The click views are
 * kept in fields so that unbind can detach their listeners and drop every reference. After that, a
 * second unbind throws IllegalStateException.
 */
package com.ixvalia.guagua.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.view.addresspicker.AddressPickerView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view7f08007e;

  private View view7f08043a;

  private View view7f08005c;

  /**
   * Uses the activity window's decor view as the root, so the content layout must already be in
   * place for the lookups to succeed.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AppCompatTextView.class);
    target.etHousenumber = Utils.findRequiredViewAsType(source, R.id.et_housenumber, "field 'etHousenumber'", EditText.class);
    target.apvAddress = Utils.findRequiredViewAsType(source, R.id.apvAddress, "field 'apvAddress'", AddressPickerView.class);
    // btnTv is both a bound field and a click source, so it is found once, cast to the field type
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.btnTv, "field 'btnTv' and method 'onClick'");
    target.btnTv = Utils.castView(view, R.id.btnTv, "field 'btnTv'", AppCompatTextView.class);
    view7f08007e = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before forwarding
    // them to onClick.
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
    view = Utils.findRequiredView(source, R.id.addressRelate, "method 'onClick'");
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeat call fails here instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etHousenumber = null;
    target.apvAddress = null;
    target.btnTv = null;

    view7f08007e.setOnClickListener(null);
    view7f08007e = null;
    view7f08043a.setOnClickListener(null);
    view7f08043a = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
  }
}
