/*
 * Wires a PopulationOperitActivity to its layout. Six views are looked up by id into the
 * activity's fields, and the back and tv_add_person views get click listeners that forward to
 * onViewClicked. unbind nulls those fields, detaches both listeners, and may be called only once.
 */
package com.pridarix.community.populationgathering.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class PopulationOperitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a second call.
   */
  private PopulationOperitActivity target;

  /**
   * The two clicked views, held so unbind can clear their listeners.
   */
  private View backClickView;
  private View addPersonClickView;

  @UiThread
  public PopulationOperitActivity_ViewBinding(PopulationOperitActivity target) {
    // Searches the whole window's view tree, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopulationOperitActivity_ViewBinding(final PopulationOperitActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from source or the view has a different type.
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickView = view;
    // Debounced, so a quick second tap is dropped while the first click is pending. Both listeners
    // call the same onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.grid_person = Utils.findRequiredViewAsType(source, R.id.grid_person, "field 'grid_person'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_person, "field 'tv_add_person' and method 'onViewClicked'");
    target.tv_add_person = Utils.castView(view, R.id.tv_add_person, "field 'tv_add_person'", TextView.class);
    addPersonClickView = view;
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
    PopulationOperitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ful = null;
    target.iv_ful = null;
    target.back = null;
    target.title = null;
    target.grid_person = null;
    target.tv_add_person = null;

    // Detaching the listeners drops their captured reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    addPersonClickView.setOnClickListener(null);
    addPersonClickView = null;
  }
}
