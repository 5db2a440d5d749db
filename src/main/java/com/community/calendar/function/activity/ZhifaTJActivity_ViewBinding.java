/*
 * Copies the action bar, the statistics label and the expandable list of ZhifaTJActivity into its
 * fields, and sets them back to null on unbind. The binding keeps a reference to the activity only
 * until unbind is called.
 */
package com.community.calendar.function.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.community.calendar.R;

public class ZhifaTJActivity_ViewBinding implements Unbinder {
  private ZhifaTJActivity target;

  @UiThread
  public ZhifaTJActivity_ViewBinding(ZhifaTJActivity target) {
    // The decor view is used as the root for every lookup, so this must run after the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhifaTJActivity_ViewBinding(ZhifaTJActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type, and
    // the quoted field name appears in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.tvZhifaTongji = Utils.findRequiredViewAsType(source, R.id.tv_zhifa_tongji, "field 'tvZhifaTongji'", TextView.class);
    target.elvZhifaTongji = Utils.findRequiredViewAsType(source, R.id.elv_zhifa_tongji, "field 'elvZhifaTongji'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhifaTJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.actionBar = null;
    target.tvZhifaTongji = null;
    target.elvZhifaTongji = null;
  }
}
