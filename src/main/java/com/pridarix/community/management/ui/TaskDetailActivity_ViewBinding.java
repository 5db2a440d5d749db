/*
 * Looks up the views of the task detail screen by id and stores each in its field on
 * TaskDetailActivity, and sends clicks on four of them to the activity's onViewClicked. The
 * constructor casts each view to the type its field expects. It keeps the four clickable views in
 * this object as well, because unbind first nulls the activity's fields and then still needs these
 * views to remove their listeners. After unbind the binding is spent, and a second call throws.
 */
package com.pridarix.community.management.ui;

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

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null here is how unbind recognises that it has already run.
   */
  private TaskDetailActivity target;

  /**
   * These four fields are references kept only for unbind. They let it detach the click listeners
   * after the activity's own fields have been set to null.
   */
  private View imgPlayView;
  private View tvFirstView;
  private View tvTwoView;
  private View tvPhoneView;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // The window's decor view is used as the search root, so any id inside the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an IllegalStateException if the id is missing from the
    // layout or the view is not of the given class. The quoted field name is only used in that
    // error message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", MapView.class);
    target.tvZp = Utils.findRequiredViewAsType(source, R.id.tv_zp, "field 'tvZp'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", ImageView.class);
    // Clickable views are found and cast in two separate steps, so the same uncast View can be
    // saved in imgPlayView for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // All four listeners call the same onViewClicked. That method must tell the clicks apart by
    // the View it is passed. The debouncing listener drops repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEventDes = Utils.findRequiredViewAsType(source, R.id.et_event_des, "field 'etEventDes'", TextView.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'tvEventType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_first, "field 'tvFirst' and method 'onViewClicked'");
    target.tvFirst = Utils.castView(view, R.id.tv_first, "field 'tvFirst'", TextView.class);
    tvFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvRefusePerson = Utils.findRequiredViewAsType(source, R.id.tv_refuse_person, "field 'tvRefusePerson'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tv_sjzz = Utils.findRequiredViewAsType(source, R.id.tv_sjzz, "field 'tv_sjzz'", TextView.class);
    target.tv_zz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tv_zz'", TextView.class);
    target.relRefuse = Utils.findRequiredViewAsType(source, R.id.rel_refuse, "field 'relRefuse'", RelativeLayout.class);
    target.grid_ldbm = Utils.findRequiredViewAsType(source, R.id.grid_ldbm, "field 'grid_ldbm'", LinearLayout.class);
    target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    // view3 is bound as a plain View with no cast, so any view type under that id is accepted.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // Calling unbind twice is a programming error, so it throws instead of silently doing nothing.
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
    target.tvAddress = null;
    target.tvFirst = null;
    target.tvTwo = null;
    target.frameLayout = null;
    target.tvPhone = null;
    target.tvRefusePerson = null;
    target.tvRefuseReason = null;
    target.tv_sjzz = null;
    target.tv_zz = null;
    target.relRefuse = null;
    target.grid_ldbm = null;
    target.tv_ldbm = null;
    target.lin2 = null;
    target.view3 = null;

    // The saved references are used here because target.imgPlay and the others were just set to
    // null. Clearing each listener breaks the link from the view back to the activity.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    tvFirstView.setOnClickListener(null);
    tvFirstView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
