/*
 * Copies the two views of ZhifaCalendarActivity, the calendar and the action bar, from the layout
 * into the activity's fields, and sets them back to null on unbind.
 */
package com.community.calendar.function.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.community.calendar.R;
import com.community.calendar.views.CircleCalendarView;

public class ZhifaCalendarActivity_ViewBinding implements Unbinder {
  private ZhifaCalendarActivity target;

  @UiThread
  public ZhifaCalendarActivity_ViewBinding(ZhifaCalendarActivity target) {
    // The search starts from the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhifaCalendarActivity_ViewBinding(ZhifaCalendarActivity target, View source) {
    this.target = target;

    target.gvZhifaCalendar = Utils.findRequiredViewAsType(source, R.id.gv_zhifa_calendar, "field 'gvZhifaCalendar'", CircleCalendarView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhifaCalendarActivity target = this.target;
    // A second unbind call throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvZhifaCalendar = null;
    target.actionBar = null;
  }
}
