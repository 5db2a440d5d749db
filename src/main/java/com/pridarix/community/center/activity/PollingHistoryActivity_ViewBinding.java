/*
 * Links PollingHistoryActivity's annotated view fields to views found under a root view, and
 * unbind clears them. No listeners are attached, so only field references are managed.
 */
package com.pridarix.community.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.community.R;

/**
 * Its only state is the target activity, which is nulled when unbound.
 */
public class PollingHistoryActivity_ViewBinding implements Unbinder {
  private PollingHistoryActivity target;

  @UiThread
  public PollingHistoryActivity_ViewBinding(PollingHistoryActivity target) {
    // Looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollingHistoryActivity_ViewBinding(PollingHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, so the layout must hold all
    // four views.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.elvPollingHistory = Utils.findRequiredViewAsType(source, R.id.elv_polling_history, "field 'elvPollingHistory'", ExpandableListView.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingHistoryActivity target = this.target;
    // Clearing is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.elvPollingHistory = null;
    target.tv_ful = null;
    target.iv_ful = null;
  }
}
