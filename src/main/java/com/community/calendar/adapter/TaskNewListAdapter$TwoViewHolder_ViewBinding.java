/*
 * Does for a TwoViewHolder row what the OneViewHolder binding does: each of its seven fields is
 * filled from a lookup by id in source and later set back to null. The holder's fields must be
 * reachable from this class, since it writes them directly.
 */
package com.community.calendar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.community.calendar.R;

public class TaskNewListAdapter$TwoViewHolder_ViewBinding implements Unbinder {
  private TaskNewListAdapter.TwoViewHolder target;

  @UiThread
  public TaskNewListAdapter$TwoViewHolder_ViewBinding(TaskNewListAdapter.TwoViewHolder target,
      View source) {
    this.target = target;

    // The ids here all end in _down and map to fields of the same name, so a layout passed in as
    // source must hold every one of them.
    target.tv_title_down = Utils.findRequiredViewAsType(source, R.id.tv_title_down, "field 'tv_title_down'", TextView.class);
    target.tv_address_down = Utils.findRequiredViewAsType(source, R.id.tv_address_down, "field 'tv_address_down'", TextView.class);
    target.tv_time_down = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tv_time_down'", TextView.class);
    target.line_down = Utils.findRequiredViewAsType(source, R.id.line_down, "field 'line_down'", TextView.class);
    target.img_down_type = Utils.findRequiredViewAsType(source, R.id.img_down_type, "field 'img_down_type'", ImageView.class);
    target.img_down_big = Utils.findRequiredViewAsType(source, R.id.img_down_big, "field 'img_down_big'", ImageView.class);
    target.img_down_center = Utils.findRequiredViewAsType(source, R.id.img_down_center, "field 'img_down_center'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNewListAdapter.TwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind finds null and throws instead of
    // clearing twice.
    this.target = null;

    target.tv_title_down = null;
    target.tv_address_down = null;
    target.tv_time_down = null;
    target.line_down = null;
    target.img_down_type = null;
    target.img_down_big = null;
    target.img_down_center = null;
  }
}
