/*
 * Links EventNewListActivity's annotated view fields to views found under a root view, and unbind
 * clears them. No click handlers are involved, so only field references are set and released.
 */
package com.pridarix.community.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.community.R;
import com.pridarix.community.view.XRecycleveiw.XRefreshView;

/**
 * Holds no listeners or extra views; its only state is the target activity.
 */
public class EventNewListActivity_ViewBinding implements Unbinder {
  private EventNewListActivity target;

  @UiThread
  public EventNewListActivity_ViewBinding(EventNewListActivity target) {
    // Uses the activity window's decor view as the root that all the ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventNewListActivity_ViewBinding(EventNewListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, so the layout must contain
    // all five views.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventNewListActivity target = this.target;
    // Clearing is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.tv_ful = null;
    target.iv_ful = null;
  }
}
