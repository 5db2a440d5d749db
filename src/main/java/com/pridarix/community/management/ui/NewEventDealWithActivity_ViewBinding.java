/*
 * Binds the activity's annotated fields to views found under a root view, and routes clicks on the
 * submit button, the expand row and the play icon to onViewClicked. unbind reverses both steps,
 * and it can run only once. The single-argument constructor uses the window's decor view as the
 * root.
 */
package com.pridarix.community.management.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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

import com.pridarix.community.R;
import com.pridarix.community.view.MyExpandableListView;

public class NewEventDealWithActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value means the bindings are already gone.
   */
  private NewEventDealWithActivity target;

  /**
   * Kept only so unbind can detach the click listeners. The activity receives its own reference to
   * the same view.
   */
  private View btnSuggestSubmitView;
  private View relExpView;
  private View imgPlayView;

  @UiThread
  public NewEventDealWithActivity_ViewBinding(NewEventDealWithActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEventDealWithActivity_ViewBinding(final NewEventDealWithActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message carries the quoted field description when the id is
    // missing or the view has another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.edtSuggestContent = Utils.findRequiredViewAsType(source, R.id.edt_suggest_content, "field 'edtSuggestContent'", EditText.class);
    target.tvSuggestTextnum = Utils.findRequiredViewAsType(source, R.id.tv_suggest_textnum, "field 'tvSuggestTextnum'", TextView.class);
    // Uses findRequiredView first because this view needs a click listener as well as the typed
    // field.
    view = Utils.findRequiredView(source, R.id.btn_event_deal_with, "field 'btnSuggestSubmit' and method 'onViewClicked'");
    target.btnSuggestSubmit = Utils.castView(view, R.id.btn_event_deal_with, "field 'btnSuggestSubmit'", TextView.class);
    btnSuggestSubmitView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exp_deal = Utils.findRequiredViewAsType(source, R.id.exp_deal, "field 'exp_deal'", MyExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.rel_exp, "field 'rel_exp' and method 'onViewClicked'");
    target.rel_exp = Utils.castView(view, R.id.rel_exp, "field 'rel_exp'", RelativeLayout.class);
    relExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_child = Utils.findRequiredViewAsType(source, R.id.lin_child, "field 'lin_child'", LinearLayout.class);
    target.iv_right_deal = Utils.findRequiredViewAsType(source, R.id.iv_right_deal, "field 'iv_right_deal'", ImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.tv_type_photo_video = Utils.findRequiredViewAsType(source, R.id.tv_type_photo_video, "field 'tv_type_photo_video'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEventDealWithActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the old views.
    target.actionBar = null;
    target.edtSuggestContent = null;
    target.tvSuggestTextnum = null;
    target.btnSuggestSubmit = null;
    target.exp_deal = null;
    target.rel_exp = null;
    target.lin_child = null;
    target.iv_right_deal = null;
    target.tv_name1 = null;
    target.gridView = null;
    target.tvVideo = null;
    target.imgPlay = null;
    target.frameLayout = null;
    target.tv_type_photo_video = null;

    // Detaches each click listener so the views stop calling back into the activity.
    btnSuggestSubmitView.setOnClickListener(null);
    btnSuggestSubmitView = null;
    relExpView.setOnClickListener(null);
    relExpView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
  }
}
