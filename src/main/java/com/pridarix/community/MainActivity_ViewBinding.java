/*
 * Butter Knife binding for MainActivity. The constructor looks up 22 views by id, stores each in
 * its activity field and attaches click listeners to six of them, all routed to the activity's
 * onViewClicked. unbind undoes both: it nulls every field and removes the listeners. The private
 * view fields let those listeners be removed after the activity's own fields are gone.
 */
package com.pridarix.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These six hold the views that received click listeners. unbind uses them to detach those
   * listeners.
   */
  private View viewMLayoutGuardianStreet;

  private View viewMLayoutEventManagement;

  private View viewMLayoutStreetHeadlines;

  private View viewMLayoutGuardianCenter;

  private View viewIvHelp;

  private View viewLlRight;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed both for the cast into the field and for
    // attaching the listener.
    View view;
    // findRequiredView throws if the id is missing. This description, naming the field and the
    // method, goes into that message.
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'onViewClicked'");
    target.iv_help = Utils.castView(view, R.id.iv_help, "field 'iv_help'", ImageView.class);
    viewIvHelp = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, then passes the clicked view on.
    // All six sources share onViewClicked, so it must tell them apart by that view, e.g. by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.mLayoutMain, "field 'mLayoutMain'", LinearLayout.class);
    // Same steps as iv_help: look up, cast to LinearLayout, remember the view, attach the shared
    // handler. The next three sections repeat this pattern.
    view = Utils.findRequiredView(source, R.id.mLayoutGuardianStreet, "field 'mLayoutGuardianStreet' and method 'onViewClicked'");
    target.mLayoutGuardianStreet = Utils.castView(view, R.id.mLayoutGuardianStreet, "field 'mLayoutGuardianStreet'", LinearLayout.class);
    viewMLayoutGuardianStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutEventManagement, "field 'mLayoutEventManagement' and method 'onViewClicked'");
    target.mLayoutEventManagement = Utils.castView(view, R.id.mLayoutEventManagement, "field 'mLayoutEventManagement'", LinearLayout.class);
    viewMLayoutEventManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutStreetHeadlines, "field 'mLayoutStreetHeadlines' and method 'onViewClicked'");
    target.mLayoutStreetHeadlines = Utils.castView(view, R.id.mLayoutStreetHeadlines, "field 'mLayoutStreetHeadlines'", LinearLayout.class);
    viewMLayoutStreetHeadlines = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutGuardianCenter, "field 'mLayoutGuardianCenter' and method 'onViewClicked'");
    target.mLayoutGuardianCenter = Utils.castView(view, R.id.mLayoutGuardianCenter, "field 'mLayoutGuardianCenter'", LinearLayout.class);
    viewMLayoutGuardianCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType and castView throw if the view under the id is not of the given
    // class.
    target.mIvGuardianStreet = Utils.findRequiredViewAsType(source, R.id.mIvGuardianStreet, "field 'mIvGuardianStreet'", ImageView.class);
    target.mTvGuardianStreet = Utils.findRequiredViewAsType(source, R.id.mTvGuardianStreet, "field 'mTvGuardianStreet'", TextView.class);
    target.mIvEventManagement = Utils.findRequiredViewAsType(source, R.id.mIvEventManagement, "field 'mIvEventManagement'", ImageView.class);
    target.mTvEventManagement = Utils.findRequiredViewAsType(source, R.id.mTvEventManagement, "field 'mTvEventManagement'", TextView.class);
    target.mIvStreetHeadlines = Utils.findRequiredViewAsType(source, R.id.mIvStreetHeadlines, "field 'mIvStreetHeadlines'", ImageView.class);
    target.mTvStreetHeadlines = Utils.findRequiredViewAsType(source, R.id.mTvStreetHeadlines, "field 'mTvStreetHeadlines'", TextView.class);
    target.mIvGuardianCenter = Utils.findRequiredViewAsType(source, R.id.mIvGuardianCenter, "field 'mIvGuardianCenter'", ImageView.class);
    target.mTvGuardianCenter = Utils.findRequiredViewAsType(source, R.id.mTvGuardianCenter, "field 'mTvGuardianCenter'", TextView.class);
    target.mFrameMainActivity = Utils.findRequiredViewAsType(source, R.id.mFrameMainActivity, "field 'mFrameMainActivity'", FrameLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // Bound as TextView, so the view with this id must be a TextView or one of its subclasses.
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", TextView.class);
    // ll_right is bound as a RelativeLayout and is the sixth click source.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onViewClicked'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", RelativeLayout.class);
    viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lin_pic = Utils.findRequiredViewAsType(source, R.id.lin_pic, "field 'lin_pic'", LinearLayout.class);
    target.rel_parent = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'rel_parent'", RelativeLayout.class);
    // The field name and the id name differ; the layout must contain the id.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a repeated unbind throws instead of
    // running twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 22 fields, so the activity keeps no views after unbinding.
    target.iv_help = null;
    target.mLayoutMain = null;
    target.mLayoutGuardianStreet = null;
    target.mLayoutEventManagement = null;
    target.mLayoutStreetHeadlines = null;
    target.mLayoutGuardianCenter = null;
    target.mIvGuardianStreet = null;
    target.mTvGuardianStreet = null;
    target.mIvEventManagement = null;
    target.mTvEventManagement = null;
    target.mIvStreetHeadlines = null;
    target.mTvStreetHeadlines = null;
    target.mIvGuardianCenter = null;
    target.mTvGuardianCenter = null;
    target.mFrameMainActivity = null;
    target.iv_right = null;
    target.iv_point = null;
    target.ll_right = null;
    target.title = null;
    target.lin_pic = null;
    target.rel_parent = null;
    target.activityMain = null;

    // Each listener captured the final target, so removing them stops these views from referencing
    // the activity. The view fields are then dropped as well.
    viewMLayoutGuardianStreet.setOnClickListener(null);
    viewMLayoutGuardianStreet = null;
    viewMLayoutEventManagement.setOnClickListener(null);
    viewMLayoutEventManagement = null;
    viewMLayoutStreetHeadlines.setOnClickListener(null);
    viewMLayoutStreetHeadlines = null;
    viewMLayoutGuardianCenter.setOnClickListener(null);
    viewMLayoutGuardianCenter = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;
  }
}
