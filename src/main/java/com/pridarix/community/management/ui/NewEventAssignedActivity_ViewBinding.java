/*
 * Fills the view fields of a NewEventAssignedActivity from its inflated layout and sends clicks on
 * four views to the activity's onViewClicked. The constructor looks up each id under a root view,
 * casts it to the field's type, and, for clickable views, keeps the view in a field and attaches a
 * DebouncingOnClickListener. unbind undoes this by clearing the activity's fields and removing
 * those listeners. It may run only once per binding, because the first call sets target to null
 * and any later call throws.
 */
package com.pridarix.community.management.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;
import com.pridarix.community.view.MyExpandableListView;

public class NewEventAssignedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private NewEventAssignedActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the btn_event_assgined view.
   */
  private View view2131624131;

  /**
   * Kept only so that unbind can remove the click listener from the tv_end_date view.
   */
  private View view2131624134;

  /**
   * Kept only so that unbind can remove the click listener from the rel_assgined view.
   */
  private View view2131624137;

  /**
   * Holds rel_assgined_person, which has no activity field, so this is the only reference unbind
   * has for detaching its listener.
   */
  private View view2131624144;

  @UiThread
  public NewEventAssignedActivity_ViewBinding(NewEventAssignedActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEventAssignedActivity_ViewBinding(final NewEventAssignedActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.edtSuggestContent = Utils.findRequiredViewAsType(source, R.id.edt_suggest_content, "field 'edtSuggestContent'", EditText.class);
    target.tvSuggestPhotonum = Utils.findRequiredViewAsType(source, R.id.tv_suggest_photonum, "field 'tvSuggestPhotonum'", TextView.class);
    target.recyclerViewSuggest = Utils.findRequiredViewAsType(source, R.id.recyclerView_suggest, "field 'recyclerViewSuggest'", RecyclerView.class);
    // The same looked-up view is stored in the activity field and used as the click source; every
    // listener forwards to one onViewClicked, which must tell views apart by id.
    view = Utils.findRequiredView(source, R.id.btn_event_assgined, "field 'btn_event_assgined' and method 'onViewClicked'");
    target.btn_event_assgined = Utils.castView(view, R.id.btn_event_assgined, "field 'btn_event_assgined'", TextView.class);
    view2131624131 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onViewClicked'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    view2131624134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_assigned_person = Utils.findRequiredViewAsType(source, R.id.tv_assigned_person, "field 'tv_assigned_person'", TextView.class);
    target.exp_assgined = Utils.findRequiredViewAsType(source, R.id.exp_assgined, "field 'exp_assgined'", MyExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.rel_assgined, "field 'rel_assgined' and method 'onViewClicked'");
    target.rel_assgined = Utils.castView(view, R.id.rel_assgined, "field 'rel_assgined'", RelativeLayout.class);
    view2131624137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_child = Utils.findRequiredViewAsType(source, R.id.lin_child, "field 'lin_child'", LinearLayout.class);
    target.iv_right_assgined = Utils.findRequiredViewAsType(source, R.id.iv_right_assgined, "field 'iv_right_assgined'", ImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    // Only a click handler is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.rel_assgined_person, "method 'onViewClicked'");
    view2131624144 = view;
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
    NewEventAssignedActivity target = this.target;
    // Guards against a second unbind, when the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.edtSuggestContent = null;
    target.tvSuggestPhotonum = null;
    target.recyclerViewSuggest = null;
    target.btn_event_assgined = null;
    target.tv_end_date = null;
    target.tv_assigned_person = null;
    target.exp_assgined = null;
    target.rel_assgined = null;
    target.lin_child = null;
    target.iv_right_assgined = null;
    target.tv_name1 = null;
    target.tv_name2 = null;

    // Removing the listeners drops the anonymous listeners, which each capture the activity, from
    // views that may outlive it.
    view2131624131.setOnClickListener(null);
    view2131624131 = null;
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624144.setOnClickListener(null);
    view2131624144 = null;
  }
}
