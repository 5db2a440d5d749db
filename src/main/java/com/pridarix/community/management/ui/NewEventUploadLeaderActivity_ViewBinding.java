/*
 * Connects NewEventUploadLeaderActivity's annotated fields to views found under a root view, and
 * routes clicks on the submit button and on the collapsible header to onViewClicked. unbind undoes
 * all of this once: it clears the fields and detaches both click listeners.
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

public class NewEventUploadLeaderActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, where setting it to null marks the bindings as cleared.
   */
  private NewEventUploadLeaderActivity target;

  /**
   * These two views are kept only so unbind can remove the click listeners attached to them.
   */
  private View btnEventUploadView;
  private View relUploadView;

  @UiThread
  public NewEventUploadLeaderActivity_ViewBinding(
      NewEventUploadLeaderActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEventUploadLeaderActivity_ViewBinding(final NewEventUploadLeaderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.edtSuggestContent = Utils.findRequiredViewAsType(source, R.id.edt_suggest_content, "field 'edtSuggestContent'", EditText.class);
    target.tvSuggestPhotonum = Utils.findRequiredViewAsType(source, R.id.tv_suggest_photonum, "field 'tvSuggestPhotonum'", TextView.class);
    target.recyclerViewSuggest = Utils.findRequiredViewAsType(source, R.id.recyclerView_suggest, "field 'recyclerViewSuggest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_event_upload, "field 'btnSuggestSubmit' and method 'onViewClicked'");
    target.btnSuggestSubmit = Utils.castView(view, R.id.btn_event_upload, "field 'btnSuggestSubmit'", TextView.class);
    btnEventUploadView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, which
    // helps against double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exp_upload = Utils.findRequiredViewAsType(source, R.id.exp_upload, "field 'exp_upload'", MyExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.rel_upload, "field 'rel_upload' and method 'onViewClicked'");
    target.rel_upload = Utils.castView(view, R.id.rel_upload, "field 'rel_upload'", RelativeLayout.class);
    relUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_child = Utils.findRequiredViewAsType(source, R.id.lin_child, "field 'lin_child'", LinearLayout.class);
    target.iv_right_upload = Utils.findRequiredViewAsType(source, R.id.iv_right_upload, "field 'iv_right_upload'", ImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEventUploadLeaderActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.edtSuggestContent = null;
    target.tvSuggestPhotonum = null;
    target.recyclerViewSuggest = null;
    target.btnSuggestSubmit = null;
    target.exp_upload = null;
    target.rel_upload = null;
    target.lin_child = null;
    target.iv_right_upload = null;
    target.tv_name1 = null;
    target.tv_name2 = null;

    // Removing the listeners stops the views from keeping a reference back to the activity after
    // unbind.
    btnEventUploadView.setOnClickListener(null);
    btnEventUploadView = null;
    relUploadView.setOnClickListener(null);
    relUploadView = null;
  }
}
