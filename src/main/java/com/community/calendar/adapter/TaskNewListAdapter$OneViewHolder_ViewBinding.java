/*
 * Wires the seven views of a OneViewHolder row to that holder's fields and clears them again. The
 * constructor looks up each view by id in source, casts it and stores it straight into the holder,
 * so the holder keeps the views until unbind. Unbind nulls the stored holder first, which makes a
 * second call fail, and then drops each view reference.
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

public class TaskNewListAdapter$OneViewHolder_ViewBinding implements Unbinder {
  private TaskNewListAdapter.OneViewHolder target;

  @UiThread
  public TaskNewListAdapter$OneViewHolder_ViewBinding(TaskNewListAdapter.OneViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails when the id is absent from source or the view has another type; the
    // quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_up, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address_up, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time_up, "field 'tv_time'", TextView.class);
    target.line_up = Utils.findRequiredViewAsType(source, R.id.line_up, "field 'line_up'", TextView.class);
    target.img_up_type = Utils.findRequiredViewAsType(source, R.id.img_up_type, "field 'img_up_type'", ImageView.class);
    target.img_up_big = Utils.findRequiredViewAsType(source, R.id.img_up_big, "field 'img_up_big'", ImageView.class);
    target.img_center = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'img_center'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNewListAdapter.OneViewHolder target = this.target;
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
