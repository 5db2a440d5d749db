/*
 * Fills the view fields of TaskNewListAdapter's OneViewHolder from the item view, and clears them
 * on unbind. Each lookup throws if its id is missing or has the wrong type. Fields and ids don't
 * always share names: tv_title, tv_address and tv_time read the ids ending in "_up".
 */
package com.pridarix.community.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class TaskNewListAdapter$OneViewHolder_ViewBinding implements Unbinder {
  private TaskNewListAdapter.OneViewHolder target;

  @UiThread
  public TaskNewListAdapter$OneViewHolder_ViewBinding(TaskNewListAdapter.OneViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_up, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address_up, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time_up, "field 'tv_time'", TextView.class);
    // line_up is looked up as a TextView, matching the field's declared type.
    target.line_up = Utils.findRequiredViewAsType(source, R.id.line_up, "field 'line_up'", TextView.class);
    target.img_up_type = Utils.findRequiredViewAsType(source, R.id.img_up_type, "field 'img_up_type'", ImageView.class);
    target.img_up_big = Utils.findRequiredViewAsType(source, R.id.img_up_big, "field 'img_up_big'", ImageView.class);
    target.img_center = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'img_center'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNewListAdapter.OneViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_address = null;
    target.tv_time = null;
    target.line_up = null;
    target.img_up_type = null;
    target.img_up_big = null;
    target.img_center = null;
  }
}
