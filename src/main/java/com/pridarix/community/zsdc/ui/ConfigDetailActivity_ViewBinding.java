/*
 * Wires ConfigDetailActivity's action bar, map view and list view to their layout ids, and unbind
 * clears those fields again.
 */
package com.pridarix.community.zsdc.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pridarix.community.R;

public class ConfigDetailActivity_ViewBinding implements Unbinder {
  private ConfigDetailActivity target;

  @UiThread
  public ConfigDetailActivity_ViewBinding(ConfigDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigDetailActivity_ViewBinding(ConfigDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or if the view there is
    // of another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", MapView.class);
    target.lstConfig = Utils.findRequiredViewAsType(source, R.id.lstConfig, "field 'lstConfig'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.textureMapView = null;
    target.lstConfig = null;
  }
}
