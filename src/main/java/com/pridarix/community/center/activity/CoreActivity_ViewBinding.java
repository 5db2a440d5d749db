/*
 * Links CoreActivity's annotated view fields to views found under a root view, and wires the
 * tv_state click to onViewClicked. unbind clears those fields and the listener, and it can run
 * only once per binding.
 */
package com.pridarix.community.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;
import com.pridarix.community.view.XRecycleveiw.XRefreshView;

public class CoreActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private CoreActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are nulled.
   */
  private View tvStateView;

  @UiThread
  public CoreActivity_ViewBinding(CoreActivity target) {
    // Uses the activity window's decor view as the root, so every bound id must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoreActivity_ViewBinding(final CoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking any of these views fails at bind time.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
    target.tv_syjf = Utils.findRequiredViewAsType(source, R.id.tv_syjf, "field 'tv_syjf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so onViewClicked does not fire twice from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoreActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.tv_syjf = null;
    target.tvState = null;

    tvStateView.setOnClickListener(null);
    tvStateView = null;
  }
}
