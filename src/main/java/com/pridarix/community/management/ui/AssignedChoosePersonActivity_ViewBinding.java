/*
 * Connects AssignedChoosePersonActivity's fields to the views of its layout and sends clicks on
 * three views to onViewClicked. The constructor looks each view up under the given root, casts it
 * and stores it on the activity, and keeps its own reference to each clickable view. unbind clears
 * the fields and listeners and can run only once.
 */
package com.pridarix.community.management.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class AssignedChoosePersonActivity_ViewBinding implements Unbinder {
  private AssignedChoosePersonActivity target;

  private View tvTwoView;
  private View tvSureCancelView;
  private View tvFirstView;

  @UiThread
  public AssignedChoosePersonActivity_ViewBinding(AssignedChoosePersonActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignedChoosePersonActivity_ViewBinding(final AssignedChoosePersonActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired calls throw if the id is absent, so every listed view must exist
    // in the layout.
    target.gridAss = Utils.findRequiredViewAsType(source, R.id.gridAss, "field 'gridAss'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClicked'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    tvTwoView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_cancel, "field 'tvSureCancel' and method 'onViewClicked'");
    target.tvSureCancel = Utils.castView(view, R.id.tv_sure_cancel, "field 'tvSureCancel'", TextView.class);
    tvSureCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_first has no field on the activity; only its listener is wired, and the view is kept here
    // just to detach it later.
    view = Utils.findRequiredView(source, R.id.tv_first, "method 'onViewClicked'");
    tvFirstView = view;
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
    AssignedChoosePersonActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridAss = null;
    target.tv_two = null;
    target.edtSearch = null;
    target.tvSureCancel = null;

    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvSureCancelView.setOnClickListener(null);
    tvSureCancelView = null;
    tvFirstView.setOnClickListener(null);
    tvFirstView = null;
  }
}
