/*
 * Connects EventPreDetailActivity's fields to the views found under a root view and sends taps on
 * six of those views to onViewClicked. Those six views are kept in fields so unbind can detach
 * their listeners. The one-argument constructor uses the activity's window decor view as the root.
 * unbind clears every bound field and listener and works only once; a second call throws.
 */
package com.pridarix.community.zsdc.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pridarix.community.R;

public class EventPreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EventPreDetailActivity target;

  /**
   * Each field from here on holds one clicked view (img_play, tv_phone, iv_phone, tv_cb,
   * tv_upload, tv_next) so unbind can remove its listener.
   */
  private View view2131230942;

  private View view2131231449;

  private View view2131230989;

  private View view2131231353;

  private View view2131231507;

  private View view2131231440;

  @UiThread
  public EventPreDetailActivity_ViewBinding(EventPreDetailActivity target) {
    // Views are looked up under the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPreDetailActivity_ViewBinding(final EventPreDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing, or of the wrong type, makes this throw; the quoted text names the
    // field in the error message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", MapView.class);
    target.tvZp = Utils.findRequiredViewAsType(source, R.id.tv_zp, "field 'tvZp'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", ImageView.class);
    // img_play is both bound to a field and routed to onViewClicked, so it is found first and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131230942 = view;
    // DebouncingOnClickListener filters out taps repeated in quick succession before passing them
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etEventDes = Utils.findRequiredViewAsType(source, R.id.et_event_des, "field 'etEventDes'", TextView.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'tvEventType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onViewClicked'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", RelativeLayout.class);
    // view3 is bound as a plain View, so no cast is needed.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.rel_del = Utils.findRequiredViewAsType(source, R.id.rel_del, "field 'rel_del'", RelativeLayout.class);
    target.rel_detail = Utils.findRequiredViewAsType(source, R.id.rel_detail, "field 'rel_detail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cb, "field 'tv_cb' and method 'onViewClicked'");
    target.tv_cb = Utils.castView(view, R.id.tv_cb, "field 'tv_cb'", TextView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_upload and tv_next have no field in the activity; only the view reference for unbind and
    // its listener are kept.
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131231440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * CallSuper requires any override to call this, so the fields here are always cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventPreDetailActivity target = this.target;
    // A second unbind fails here instead of passing null views on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.actionBar = null;
    target.textureMapView = null;
    target.tvZp = null;
    target.gridView = null;
    target.tvVideo = null;
    target.imgPlay = null;
    target.etEventDes = null;
    target.tvEventType = null;
    target.tvTime = null;
    target.frameLayout = null;
    target.tvPhone = null;
    target.iv_phone = null;
    target.lin2 = null;
    target.view3 = null;
    target.rel_del = null;
    target.rel_detail = null;
    target.tv_cb = null;

    // Removing the listeners drops the views' references back to the activity through target.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131231440.setOnClickListener(null);
    view2131231440 = null;
  }
}
