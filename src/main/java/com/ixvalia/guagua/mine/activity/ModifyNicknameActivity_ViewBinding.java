/*
 * Binds ModifyNicknameActivity. The constructor assigns the nametEt view to the activity's editTv
 * field and sends clicks on backIv and btnTv to its onClick. unbind clears the field and both
 * listeners, and throws if it is called a second time.
 */
package com.ixvalia.guagua.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvalia.guagua.R;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  private View backIvView;

  private View btnTvView;

  @UiThread
  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    // The decor view of the activity's window is the root searched for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    // The field name differs from the id: nametEt lands in editTv, and a missing view or one that
    // is not an AppCompatEditText throws.
    target.editTv = Utils.findRequiredViewAsType(source, R.id.nametEt, "field 'editTv'", AppCompatEditText.class);
    // backIv and btnTv have no activity field; they are held here only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTv, "method 'onClick'");
    btnTvView = view;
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
    ModifyNicknameActivity target = this.target;
    // target is the guard that allows a single unbind; once it is null, any further call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    btnTvView.setOnClickListener(null);
    btnTvView = null;
  }
}
