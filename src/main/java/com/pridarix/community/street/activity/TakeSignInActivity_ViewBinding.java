/*
 * Binds the sign-in screen's views to the fields of TakeSignInActivity and wires its two buttons
 * to the activity's click handler, using the Butter Knife library. The constructor looks up every
 * view under a root view, stores it in the activity and attaches debouncing click listeners to the
 * start and end buttons. It also keeps its own references to those two buttons. unbind later
 * clears the activity's fields through the stored target, then detaches both listeners through
 * those references, so it must run once, after binding.
 */
package com.pridarix.community.street.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class TakeSignInActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private TakeSignInActivity target;

  /**
   * Start-button view, kept so unbind can remove its listener after the activity's own field has
   * already been set to null.
   */
  private View view2131231080;

  /**
   * End-button view, kept for the same reason as the start button so unbind can detach its
   * listener.
   */
  private View view2131231078;

  @UiThread
  public TakeSignInActivity_ViewBinding(TakeSignInActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeSignInActivity_ViewBinding(final TakeSignInActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
    // is absent or the view has another type, so a layout change fails here instead of leaving a
    // null field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.tvTakesigninDate = Utils.findRequiredViewAsType(source, R.id.tv_takesignin_date, "field 'tvTakesigninDate'", TextView.class);
    target.tvTakesigninWorkstart = Utils.findRequiredViewAsType(source, R.id.tv_takesignin_workstart, "field 'tvTakesigninWorkstart'", TextView.class);
    target.tvTakesigninStart = Utils.findRequiredViewAsType(source, R.id.tv_takesignin_start, "field 'tvTakesigninStart'", TextView.class);
    target.tvTakesigninSubmitstart = Utils.findRequiredViewAsType(source, R.id.tv_takesignin_submitstart, "field 'tvTakesigninSubmitstart'", TextView.class);
    // The start button is looked up once as a plain View, so the same instance serves the typed
    // field, the stored handle and the listener.
    view = Utils.findRequiredView(source, R.id.ll_takesignin_startbtn, "field 'llTakesigninStartbtn' and method 'onViewClicked'");
    target.llTakesigninStartbtn = Utils.castView(view, R.id.ll_takesignin_startbtn, "field 'llTakesigninStartbtn'", LinearLayout.class);
    view2131231080 = view;
    // Butter Knife's debouncing listener ignores rapid repeat taps. Both buttons call the same
    // onViewClicked, which has to tell them apart from the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTakesigninAddrstart = Utils.findRequiredViewAsType(source, R.id.tv_takesignin_addrstart, "field 'tvTakesigninAddrstart'", TextView.class);
    target.llTakesigninStart = Utils.findRequiredViewAsType(source, R.id.ll_takesignin_start, "field 'llTakesigninStart'", LinearLayout.class);
    target.tvTakesigninWorkend = Utils.findRequiredViewAsType(source, R.id.tv_takesignin_workend, "field 'tvTakesigninWorkend'", TextView.class);
    target.tvTakesigninEnd = Utils.findRequiredViewAsType(source, R.id.tv_takesignin_end, "field 'tvTakesigninEnd'", TextView.class);
    target.tvTakesigninSubmitend = Utils.findRequiredViewAsType(source, R.id.tv_takesignin_submitend, "field 'tvTakesigninSubmitend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_takesignin_endbtn, "field 'llTakesigninEndbtn' and method 'onViewClicked'");
    target.llTakesigninEndbtn = Utils.castView(view, R.id.ll_takesignin_endbtn, "field 'llTakesigninEndbtn'", LinearLayout.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTakesigninAddrend = Utils.findRequiredViewAsType(source, R.id.tv_takesignin_addrend, "field 'tvTakesigninAddrend'", TextView.class);
    target.llTakesigninEnd = Utils.findRequiredViewAsType(source, R.id.ll_takesignin_end, "field 'llTakesigninEnd'", LinearLayout.class);
    target.lin_full = Utils.findRequiredViewAsType(source, R.id.lin_full, "field 'lin_full'", LinearLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeSignInActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running on an
    // already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvTakesigninDate = null;
    target.tvTakesigninWorkstart = null;
    target.tvTakesigninStart = null;
    target.tvTakesigninSubmitstart = null;
    target.llTakesigninStartbtn = null;
    target.tvTakesigninAddrstart = null;
    target.llTakesigninStart = null;
    target.tvTakesigninWorkend = null;
    target.tvTakesigninEnd = null;
    target.tvTakesigninSubmitend = null;
    target.llTakesigninEndbtn = null;
    target.tvTakesigninAddrend = null;
    target.llTakesigninEnd = null;
    target.lin_full = null;
    target.view_line = null;
    target.iv_point = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // set to null above; this releases the anonymous listeners that refer to the activity.
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
  }
}
