/*
 * Binds each view field of RemindDetailActivity to the view with the matching id under a root
 * view. Clicks on img_play, tv_phone and iv_phone go to onViewClicked through debouncing
 * listeners. Those three views are kept in fields so that unbind can detach their listeners.
 * unbind clears every bound field and listener, and a second call throws.
 */
package com.pridarix.community.zsdc.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pridarix.community.R;

public class RemindDetailActivity_ViewBinding implements Unbinder {
  private RemindDetailActivity target;

  private View imgPlayView;
  private View tvPhoneView;
  private View ivPhoneView;

  @UiThread
  public RemindDetailActivity_ViewBinding(RemindDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindDetailActivity_ViewBinding(final RemindDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type, naming the field in the
    // message, so a layout mismatch fails at bind time rather than at first use.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", MapView.class);
    target.tvZp = Utils.findRequiredViewAsType(source, R.id.tv_zp, "field 'tvZp'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", ImageView.class);
    // The click-bound views are found first and cast afterwards, because the raw view must also be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // The debouncing listener ignores a click that arrives before an earlier click's handling has
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEventDes = Utils.findRequiredViewAsType(source, R.id.et_event_des, "field 'etEventDes'", TextView.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'tvEventType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onViewClicked'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sjzz = Utils.findRequiredViewAsType(source, R.id.tv_sjzz, "field 'tv_sjzz'", TextView.class);
    target.tv_zz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tv_zz'", TextView.class);
    target.grid_ldbm = Utils.findRequiredViewAsType(source, R.id.grid_ldbm, "field 'grid_ldbm'", LinearLayout.class);
    target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", RelativeLayout.class);
    // Bound as a plain View, since no specific type is needed for it.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindDetailActivity target = this.target;
    // The target is cleared first, so the check makes any second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tv_sjzz = null;
    target.tv_zz = null;
    target.grid_ldbm = null;
    target.tv_ldbm = null;
    target.lin2 = null;
    target.view3 = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it after unbind.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
