/*
 * Wires PersonCameraActivity's views through ButterKnife. The constructor finds each required view
 * by id under source, casts it and stores it in the activity's field, and it sends clicks on the
 * four image views to target.onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as source, so it must run after the activity's content
 * view is set. unbind clears those fields and listeners and can run once; a second call throws
 * IllegalStateException.
 */
package com.pridarix.community.populationgathering.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;
import com.pridarix.community.polling.view.PollingCameraView;

public class PersonCameraActivity_ViewBinding implements Unbinder {
  private PersonCameraActivity target;

  /**
   * The four clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewIvPollingcameraVdelete;

  private View viewIvPollingcameraVfinish;

  private View viewIvPollingcameraVtake;

  private View viewIvPollingcamare;

  @UiThread
  public PersonCameraActivity_ViewBinding(PersonCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCameraActivity_ViewBinding(final PersonCameraActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field, so a
    // layout lacking any of these views fails when binding, not later.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.pollingcamareview = Utils.findRequiredViewAsType(source, R.id.pollingcamareview, "field 'pollingcamareview'", PollingCameraView.class);
    view = Utils.findRequiredView(source, R.id.iv_pollingcamare, "field 'ivPollingcamare' and method 'onViewClicked'");
    target.ivPollingcamare = Utils.castView(view, R.id.iv_pollingcamare, "field 'ivPollingcamare'", ImageView.class);
    viewIvPollingcamare = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled. All four views share the one onViewClicked method, which tells them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pollingcamera_vdelete, "field 'ivPollingcameraVdelete' and method 'onViewClicked'");
    target.ivPollingcameraVdelete = Utils.castView(view, R.id.iv_pollingcamera_vdelete, "field 'ivPollingcameraVdelete'", ImageView.class);
    viewIvPollingcameraVdelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pollingcamera_vfinish, "field 'ivPollingcameraVfinish' and method 'onViewClicked'");
    target.ivPollingcameraVfinish = Utils.castView(view, R.id.iv_pollingcamera_vfinish, "field 'ivPollingcameraVfinish'", ImageView.class);
    viewIvPollingcameraVfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pollingcamera_vtake, "field 'ivPollingcameraVtake' and method 'onViewClicked'");
    target.ivPollingcameraVtake = Utils.castView(view, R.id.iv_pollingcamera_vtake, "field 'ivPollingcameraVtake'", ImageView.class);
    viewIvPollingcameraVtake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.framePollingcameraV = Utils.findRequiredViewAsType(source, R.id.frame_pollingcamera_v, "field 'framePollingcameraV'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCameraActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail straight away instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.pollingcamareview = null;
    target.ivPollingcamare = null;
    target.ivPollingcameraVdelete = null;
    target.ivPollingcameraVfinish = null;
    target.ivPollingcameraVtake = null;
    target.framePollingcameraV = null;

    // The listeners are removed so these views no longer hold a reference to the activity.
    viewIvPollingcameraVdelete.setOnClickListener(null);
    viewIvPollingcameraVdelete = null;
    viewIvPollingcameraVfinish.setOnClickListener(null);
    viewIvPollingcameraVfinish = null;
    viewIvPollingcameraVtake.setOnClickListener(null);
    viewIvPollingcameraVtake = null;
    viewIvPollingcamare.setOnClickListener(null);
    viewIvPollingcamare = null;
  }
}
