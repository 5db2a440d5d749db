/*
 * Finds the five views that ChooseNewUnitActivity declares with @BindView under a root view and
 * assigns them to its fields. unbind nulls those fields and throws if called twice. No click
 * listeners are bound here.
 */
package com.pridarix.community.populationgathering.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class ChooseNewUnitActivity_ViewBinding implements Unbinder {
  private ChooseNewUnitActivity target;

  @UiThread
  public ChooseNewUnitActivity_ViewBinding(ChooseNewUnitActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseNewUnitActivity_ViewBinding(ChooseNewUnitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so
    // activity_choose_new_unit must contain all five ids.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseNewUnitActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tl_tab = null;
    target.vp_content = null;
    target.tv_ful = null;
    target.iv_ful = null;
  }
}
