/*
 * Looks up eight views of an XjPreActivity under a root view and stores them in the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as that root. The layout must already be set, since each lookup fails on a missing id
 * or wrong view type. Unbinding works only once per binding.
 */
package com.pridarix.community.zsdc.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;
import alvolin.it.com.baselib.view.MyListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class XjPreActivity_ViewBinding implements Unbinder {
  private XjPreActivity target;

  @UiThread
  public XjPreActivity_ViewBinding(XjPreActivity target) {
    // The decor view holds the whole window, so ids set through the activity's content view are
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XjPreActivity_ViewBinding(XjPreActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this id is absent or its view
    // has another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.myListViewXj = Utils.findRequiredViewAsType(source, R.id.myListViewXj, "field 'myListViewXj'", MyListView.class);
    target.xjPieCharView = Utils.findRequiredViewAsType(source, R.id.xjPieCharView, "field 'xjPieCharView'", XJPieChartView.class);
    target.tv_bfb = Utils.findRequiredViewAsType(source, R.id.tv_bfb, "field 'tv_bfb'", TextView.class);
    target.guardian_scroll = Utils.findRequiredViewAsType(source, R.id.guardian_scroll, "field 'guardian_scroll'", ScrollView.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
    target.lin_full = Utils.findRequiredViewAsType(source, R.id.lin_full, "field 'lin_full'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XjPreActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer references the activity even if
    // later steps fail.
    this.target = null;

    // Nulling each view field stops the activity from holding views after unbind.
    target.actionBar = null;
    target.myListViewXj = null;
    target.xjPieCharView = null;
    target.tv_bfb = null;
    target.guardian_scroll = null;
    target.tv_ful = null;
    target.iv_ful = null;
    target.lin_full = null;
  }
}
