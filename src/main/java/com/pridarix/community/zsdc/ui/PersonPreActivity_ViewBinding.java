/*
 * Wires PersonPreActivity's eight bound view fields to views found under a root view, and clears
 * them again. The one-argument constructor uses the activity window's decor view as that root.
 * unbind can run only once, because it drops its reference to the activity first.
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

public class PersonPreActivity_ViewBinding implements Unbinder {
  private PersonPreActivity target;

  @UiThread
  public PersonPreActivity_ViewBinding(PersonPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonPreActivity_ViewBinding(PersonPreActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist under that id with that type; ButterKnife throws
    // IllegalStateException naming the field in the description string otherwise.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'pieView'", PieChartView.class);
    target.myListViewYg = Utils.findRequiredViewAsType(source, R.id.myListViewYg, "field 'myListViewYg'", MyListView.class);
    target.myListViewLeader = Utils.findRequiredViewAsType(source, R.id.myListViewLeader, "field 'myListViewLeader'", MyListView.class);
    target.guardian_scroll = Utils.findRequiredViewAsType(source, R.id.guardian_scroll, "field 'guardian_scroll'", ScrollView.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
    target.lin_full = Utils.findRequiredViewAsType(source, R.id.lin_full, "field 'lin_full'", LinearLayout.class);
  }

  /**
   * A second call finds target already null and throws. Otherwise it nulls every field set by the
   * constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonPreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.pieView = null;
    target.myListViewYg = null;
    target.myListViewLeader = null;
    target.guardian_scroll = null;
    target.tv_ful = null;
    target.iv_ful = null;
    target.lin_full = null;
  }
}
