/*
 * Fills the view fields of a NewEventBackActivity from its layout and sends clicks on the submit
 * button and the rel_back header to the activity's onViewClicked. The constructor looks up each id
 * under a root view and casts it to the field's type. For the two clickable views it also keeps
 * the view in a field and attaches a debouncing listener. unbind clears the activity fields and
 * both listeners, and throws if it is called again.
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

public class NewEventBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so that a repeat call is detected.
   */
  private NewEventBackActivity target;

  /**
   * Submit button view, kept so that unbind can remove its click listener.
   */
  private View view2131624118;

  /**
   * rel_back view, kept so that unbind can remove its click listener.
   */
  private View view2131624122;

  @UiThread
  public NewEventBackActivity_ViewBinding(NewEventBackActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEventBackActivity_ViewBinding(final NewEventBackActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.edtSuggestContent = Utils.findRequiredViewAsType(source, R.id.edt_suggest_content, "field 'edtSuggestContent'", EditText.class);
    target.tvSuggestPhotonum = Utils.findRequiredViewAsType(source, R.id.tv_suggest_photonum, "field 'tvSuggestPhotonum'", TextView.class);
    target.recyclerViewSuggest = Utils.findRequiredViewAsType(source, R.id.recyclerView_suggest, "field 'recyclerViewSuggest'", RecyclerView.class);
    // The submit button is bound to the field btnSuggestSubmit even though its id is
    // btn_event_back.
    view = Utils.findRequiredView(source, R.id.btn_event_back, "field 'btnSuggestSubmit' and method 'onViewClicked'");
    target.btnSuggestSubmit = Utils.castView(view, R.id.btn_event_back, "field 'btnSuggestSubmit'", TextView.class);
    view2131624118 = view;
    // Repeated taps are debounced before the click reaches onViewClicked, which picks its branch
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exp_back = Utils.findRequiredViewAsType(source, R.id.exp_back, "field 'exp_back'", MyExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'rel_back' and method 'onViewClicked'");
    target.rel_back = Utils.castView(view, R.id.rel_back, "field 'rel_back'", RelativeLayout.class);
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_child = Utils.findRequiredViewAsType(source, R.id.lin_child, "field 'lin_child'", LinearLayout.class);
    target.iv_right_back = Utils.findRequiredViewAsType(source, R.id.iv_right_back, "field 'iv_right_back'", ImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEventBackActivity target = this.target;
    // A second unbind finds target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.edtSuggestContent = null;
    target.tvSuggestPhotonum = null;
    target.recyclerViewSuggest = null;
    target.btnSuggestSubmit = null;
    target.exp_back = null;
    target.rel_back = null;
    target.lin_child = null;
    target.iv_right_back = null;
    target.tv_name1 = null;
    target.tv_name2 = null;

    // Detaching the listeners releases the anonymous listeners, which hold the activity.
    view2131624118.setOnClickListener(null);
    view2131624118 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;
  }
}
