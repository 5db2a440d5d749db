/*
 * Ties the five views in the layout of RemindListNewActivity to that activity's fields, and
 * releases them. When only the activity is passed, lookups start from its decor view; otherwise
 * they start from the root supplied. Every field receives the view with the matching id and type,
 * or construction fails with an exception that names the field. unbind clears the stored target
 * first and then the five fields. A second call therefore finds target null and throws
 * IllegalStateException instead of clearing the fields twice.
 */
package com.pridarix.community.zsdc.ui;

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

public class RemindListNewActivity_ViewBinding implements Unbinder {
  private RemindListNewActivity target;

  @UiThread
  public RemindListNewActivity_ViewBinding(RemindListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindListNewActivity_ViewBinding(RemindListNewActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindListNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.tv_ful = null;
    target.iv_ful = null;
  }
}
