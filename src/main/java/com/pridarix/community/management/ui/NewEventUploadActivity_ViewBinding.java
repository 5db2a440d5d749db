/*
 * Connects NewEventUploadActivity's annotated fields and click handler to its views. The
 * constructor looks up each required id in the source view (the window's decor view by default),
 * casts it and assigns it to the target field. It routes clicks on the address, upload, play and
 * choose-type views to onViewClicked. unbind clears those fields and detaches the listeners, and
 * works only once.
 */
package com.pridarix.community.management.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class NewEventUploadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private NewEventUploadActivity target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View tvAddressClickView;
  private View tvEventUploadClickView;
  private View imgPlayClickView;
  private View relChooseTypeClickView;

  @UiThread
  public NewEventUploadActivity_ViewBinding(NewEventUploadActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEventUploadActivity_ViewBinding(final NewEventUploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type; the quoted text names
    // the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.etEventDes = Utils.findRequiredViewAsType(source, R.id.et_event_des, "field 'etEventDes'", EditText.class);
    // tv_address is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZp = Utils.findRequiredViewAsType(source, R.id.tv_zp, "field 'tvZp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_event_upload, "field 'tvEventUpload' and method 'onViewClicked'");
    target.tvEventUpload = Utils.castView(view, R.id.tv_event_upload, "field 'tvEventUpload'", TextView.class);
    tvEventUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.tv_choose_type = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tv_choose_type'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // img_play is only a click source and has no field.
    view = Utils.findRequiredView(source, R.id.img_play, "method 'onViewClicked'");
    imgPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_choose_type, "method 'onViewClicked'");
    relChooseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEventUploadActivity target = this.target;
    // Guards against a second call after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.gridView = null;
    target.etEventDes = null;
    target.tvAddress = null;
    target.tvZp = null;
    target.tvEventUpload = null;
    target.tv_ms = null;
    target.tv_choose_type = null;
    target.tvVideo = null;
    target.frameLayout = null;

    // Listeners are detached after the fields are cleared so the views no longer call back into
    // the activity.
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    tvEventUploadClickView.setOnClickListener(null);
    tvEventUploadClickView = null;
    imgPlayClickView.setOnClickListener(null);
    imgPlayClickView = null;
    relChooseTypeClickView.setOnClickListener(null);
    relChooseTypeClickView = null;
  }
}
