/*
 * Connects the six @BindView fields of EventNewListActivity to the views with matching ids and
 * clears them again. The one-argument constructor searches the activity's window decor view, so it
 * only finds views once setContentView has run. Each lookup requires a view with that id and type
 * to exist. unbind nulls the stored target before the fields.
 */
package com.community.calendar.function.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.community.calendar.R;

/*
* Generated file. Do not modify! 
*/
public class EventNewListActivity_ViewBinding implements Unbinder {
  private EventNewListActivity target;

  @UiThread
  public EventNewListActivity_ViewBinding(EventNewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventNewListActivity_ViewBinding(EventNewListActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_nmp_error, "field 'tv_error'", TextView.class);
    target.ll_eventlist_eroor = Utils.findRequiredViewAsType(source, R.id.ll_eventlist_eroor, "field 'll_eventlist_eroor'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventNewListActivity target = this.target;
    // target is nulled on the first unbind, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
    target.tv_error = null;
    target.ll_eventlist_eroor = null;
    target.scrollView = null;
    target.tv_title = null;
  }
}
