/*
 * Wires LoginActivity's six view fields to views found by id under a source view and routes clicks
 * on four of them to onViewClicked. The constructor fills the fields and attaches debouncing click
 * listeners, keeping each clickable view so unbind can later detach its listener. unbind clears
 * the target's fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.pridarix.community.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these four fields is set below to one clickable view, kept only so unbind can remove
   * its listener.
   */
  private View view2131230917;

  private View view2131231426;

  private View view2131231367;

  private View view2131231511;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the id is missing from the layout.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.ico_delete, "field 'icoDelete' and method 'onViewClicked'");
    target.icoDelete = Utils.castView(view, R.id.ico_delete, "field 'icoDelete'", ImageView.class);
    view2131230917 = view;
    // A debouncing listener drops clicks that follow too closely, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edtPass has no click listener, so no view reference is kept for it.
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    view2131231511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onViewClicked'");
    target.tvDeal = Utils.castView(view, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.icoDelete = null;
    target.edtPass = null;
    target.tvVerificationCode = null;
    target.tvLogin = null;
    target.tvDeal = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the released activity.
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
  }
}
