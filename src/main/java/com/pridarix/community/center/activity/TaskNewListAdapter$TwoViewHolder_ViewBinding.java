/*
 * Fills the view fields of TaskNewListAdapter's TwoViewHolder from the item view, and clears them
 * on unbind. Every field here shares its name with its id, all ending in "_down". Each lookup
 * throws if the id is missing or the view has the wrong type, so both item layouts must define
 * every id.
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

public class TaskNewListAdapter$TwoViewHolder_ViewBinding implements Unbinder {
  private TaskNewListAdapter.TwoViewHolder target;

  @UiThread
  public TaskNewListAdapter$TwoViewHolder_ViewBinding(TaskNewListAdapter.TwoViewHolder target,
      View source) {
    this.target = target;

    target.tv_title_down = Utils.findRequiredViewAsType(source, R.id.tv_title_down, "field 'tv_title_down'", TextView.class);
    target.tv_address_down = Utils.findRequiredViewAsType(source, R.id.tv_address_down, "field 'tv_address_down'", TextView.class);
    target.tv_time_down = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tv_time_down'", TextView.class);
    // line_down is looked up as a TextView, matching the field's declared type.
    target.line_down = Utils.findRequiredViewAsType(source, R.id.line_down, "field 'line_down'", TextView.class);
    target.img_down_type = Utils.findRequiredViewAsType(source, R.id.img_down_type, "field 'img_down_type'", ImageView.class);
    target.img_down_big = Utils.findRequiredViewAsType(source, R.id.img_down_big, "field 'img_down_big'", ImageView.class);
    target.img_down_center = Utils.findRequiredViewAsType(source, R.id.img_down_center, "field 'img_down_center'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNewListAdapter.TwoViewHolder target = this.target;
    // target is nulled after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
