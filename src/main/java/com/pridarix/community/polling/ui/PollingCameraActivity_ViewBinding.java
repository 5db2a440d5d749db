/*
 * Binds PollingCameraActivity's annotated fields to views in its layout and routes taps on five
 * button views to onViewClicked. Each view is looked up by id in the source view. A missing id
 * makes findRequiredView throw, and castView checks the type. Each clickable view is also kept in
 * a field of its own, so unbind can detach its listener. unbind clears the target and every field
 * and may run only once.
 */
package com.pridarix.community.polling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;
import com.pridarix.community.polling.view.PollingCameraView;

public class PollingCameraActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private PollingCameraActivity target;

  /**
   * These five View fields hold the clickable views only so unbind can remove their listeners
   * later.
   */
  private View view2131230999;

  private View view2131231000;

  private View view2131231001;

  private View view2131231002;

  private View view2131230998;

  @UiThread
  public PollingCameraActivity_ViewBinding(PollingCameraActivity target) {
    // The decor view covers the whole window, so every id is searched across the activity's full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollingCameraActivity_ViewBinding(final PollingCameraActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_pollingcamera_vback, "field 'ivPollingcameraVback' and method 'onViewClicked'");
    target.ivPollingcameraVback = Utils.castView(view, R.id.iv_pollingcamera_vback, "field 'ivPollingcameraVback'", ImageView.class);
    view2131230999 = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while the previous one is still
    // pending; all five listeners call the same onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pollingcamera_hback, "field 'ivPollingcameraHback' and method 'onViewClicked'");
    target.ivPollingcameraHback = Utils.castView(view, R.id.iv_pollingcamera_hback, "field 'ivPollingcameraHback'", ImageView.class);
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pollingcamera_vdelete, "field 'ivPollingcameraVdelete' and method 'onViewClicked'");
    target.ivPollingcameraVdelete = Utils.castView(view, R.id.iv_pollingcamera_vdelete, "field 'ivPollingcameraVdelete'", ImageView.class);
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pollingcamera_vtake, "field 'ivPollingcameraVtake' and method 'onViewClicked'");
    target.ivPollingcameraVtake = Utils.castView(view, R.id.iv_pollingcamera_vtake, "field 'ivPollingcameraVtake'", ImageView.class);
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pollingcamera_vfinish, "field 'ivPollingcameraVfinish' and method 'onViewClicked'");
    target.ivPollingcameraVfinish = Utils.castView(view, R.id.iv_pollingcamera_vfinish, "field 'ivPollingcameraVfinish'", ImageView.class);
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining five views get no listener; findRequiredViewAsType does the lookup and the
    // cast in one call.
    target.framePollingcameraV = Utils.findRequiredViewAsType(source, R.id.frame_pollingcamera_v, "field 'framePollingcameraV'", FrameLayout.class);
    target.tvPollingcameraVtime = Utils.findRequiredViewAsType(source, R.id.tv_pollingcamera_vtime, "field 'tvPollingcameraVtime'", TextView.class);
    target.tvPollingcameraHtime = Utils.findRequiredViewAsType(source, R.id.tv_pollingcamera_htime, "field 'tvPollingcameraHtime'", TextView.class);
    target.pollingcamareview = Utils.findRequiredViewAsType(source, R.id.pollingcamareview, "field 'pollingcamareview'", PollingCameraView.class);
    target.ivPollingcamare = Utils.findRequiredViewAsType(source, R.id.iv_pollingcamare, "field 'ivPollingcamare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingCameraActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to its views.
    target.ivPollingcameraVback = null;
    target.ivPollingcameraHback = null;
    target.ivPollingcameraVdelete = null;
    target.ivPollingcameraVtake = null;
    target.ivPollingcameraVfinish = null;
    target.framePollingcameraV = null;
    target.tvPollingcameraVtime = null;
    target.tvPollingcameraHtime = null;
    target.pollingcamareview = null;
    target.ivPollingcamare = null;

    // Each listener is removed while its field still holds the view, and the field is cleared
    // after that.
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
  }
}
