/*
 * Finds ChooseBuildingActivity's @BindView views by id under a root view and assigns them to its
 * fields, and routes clicks on tv_upload and tv_next to onViewClicked. unbind clears the fields
 * and listeners again.
 */
package com.pridarix.community.populationgathering.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class ChooseBuildingActivity_ViewBinding implements Unbinder {
  private ChooseBuildingActivity target;

  /**
   * view2131231507 holds the tv_upload view and view2131231440 the tv_next view, so unbind can
   * remove their click listeners.
   */
  private View view2131231507;

  private View view2131231440;

  @UiThread
  public ChooseBuildingActivity_ViewBinding(ChooseBuildingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // initContentView does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBuildingActivity_ViewBinding(final ChooseBuildingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, so
    // every bound id must exist in activity_choose_building.
    target.lstPop = Utils.findRequiredViewAsType(source, R.id.lst_pop, "field 'lstPop'", ListView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view2131231507 = view;
    // The debouncing listener lets quick repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCbl = Utils.findRequiredViewAsType(source, R.id.tv_cbl, "field 'tvCbl'", TextView.class);
    target.tvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_nex = Utils.findRequiredViewAsType(source, R.id.rel_nex, "field 'rel_nex'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBuildingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstPop = null;
    target.actionBar = null;
    target.tv_ful = null;
    target.iv_ful = null;
    target.tvUpload = null;
    target.tvCbl = null;
    target.tvCbr = null;
    target.tvNext = null;
    target.rel_nex = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity.
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131231440.setOnClickListener(null);
    view2131231440 = null;
  }
}
