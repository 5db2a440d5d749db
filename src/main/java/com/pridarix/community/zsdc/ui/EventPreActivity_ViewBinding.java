/*
 * Wires EventPreActivity's eight view fields to their layout ids, and unbind clears them again.
 * The binding holds the activity until unbind, which can run only once.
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

public class EventPreActivity_ViewBinding implements Unbinder {
  private EventPreActivity target;

  @UiThread
  public EventPreActivity_ViewBinding(EventPreActivity target) {
    // Uses the window decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPreActivity_ViewBinding(EventPreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class, so the layout
    // must define all eight ids.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'pieView'", PieChartView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    target.tv_zsj = Utils.findRequiredViewAsType(source, R.id.tv_zsj, "field 'tv_zsj'", TextView.class);
    target.guardian_scroll = Utils.findRequiredViewAsType(source, R.id.guardian_scroll, "field 'guardian_scroll'", ScrollView.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
    target.lin_full = Utils.findRequiredViewAsType(source, R.id.lin_full, "field 'lin_full'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventPreActivity target = this.target;
    // A second call throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.pieView = null;
    target.myListView = null;
    target.tv_zsj = null;
    target.guardian_scroll = null;
    target.tv_ful = null;
    target.iv_ful = null;
    target.lin_full = null;
  }
}
