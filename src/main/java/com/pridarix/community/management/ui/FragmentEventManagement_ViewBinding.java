/*
 * Connects views in a fragment layout to fields of FragmentEventManagement and sends taps on five
 * of them to its single onViewClicked method. The constructor looks up each view by id, stores it
 * in the target and keeps its own reference for cleanup. unbind reverses this by clearing the
 * target's fields and detaching the listeners through those kept references. The constructor must
 * run first, and unbind may run only once, because it clears target to mark the bindings as gone.
 */
package com.pridarix.community.management.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pridarix.community.R;

public class FragmentEventManagement_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and tests it to detect a second
   * call.
   */
  private FragmentEventManagement target;

  /**
   * These five references exist only so unbind can remove click listeners after the target's
   * fields have already been set to null.
   */
  private View tvTaskView;
  private View tvTaskCountView;
  private View ivLocationView;
  private View ivEndView;
  private View ivZnzView;

  @UiThread
  public FragmentEventManagement_ViewBinding(final FragmentEventManagement target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tv_task' and method 'onViewClicked'");
    target.tv_task = Utils.castView(view, R.id.tv_task, "field 'tv_task'", TextView.class);
    tvTaskView = view;
    // The debouncing listener filters out a second tap arriving in quick succession, so a double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this handler, so the target must tell them apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_count, "field 'tv_task_count' and method 'onViewClicked'");
    target.tv_task_count = Utils.castView(view, R.id.tv_task_count, "field 'tv_task_count'", TextView.class);
    tvTaskCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onViewClicked'");
    target.ivEnd = Utils.castView(view, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    ivEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_znz, "field 'ivZnz' and method 'onViewClicked'");
    target.ivZnz = Utils.castView(view, R.id.iv_znz, "field 'ivZnz'", ImageView.class);
    ivZnzView = view;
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
    FragmentEventManagement target = this.target;
    // A repeated unbind fails here rather than dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object reads as unbound even if a later step throws.
    this.target = null;

    target.textureMapView = null;
    target.tv_task = null;
    target.tv_task_count = null;
    target.ivLocation = null;
    target.ivEnd = null;
    target.ivZnz = null;

    // Removing each listener drops the anonymous class that captures the target, so the view no
    // longer keeps the fragment reachable.
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
    tvTaskCountView.setOnClickListener(null);
    tvTaskCountView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivEndView.setOnClickListener(null);
    ivEndView = null;
    ivZnzView.setOnClickListener(null);
    ivZnzView = null;
  }
}
