/*
 * Binds SuggestActivity's annotated view fields to the views with the matching ids and routes
 * submit-button clicks to onViewClicked. unbind reverses this: it nulls every field and detaches
 * the click listener, and may be called only once.
 */
package com.pridarix.community.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View submitView;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // Looks the views up under the activity window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, naming the field in the message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.edtSuggestContent = Utils.findRequiredViewAsType(source, R.id.edt_suggest_content, "field 'edtSuggestContent'", EditText.class);
    target.tvSuggestTextnum = Utils.findRequiredViewAsType(source, R.id.tv_suggest_textnum, "field 'tvSuggestTextnum'", TextView.class);
    target.tvSuggestPhotonum = Utils.findRequiredViewAsType(source, R.id.tv_suggest_photonum, "field 'tvSuggestPhotonum'", TextView.class);
    target.recyclerViewSuggest = Utils.findRequiredViewAsType(source, R.id.recyclerView_suggest, "field 'recyclerViewSuggest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_suggest_submit, "field 'btnSuggestSubmit' and method 'onViewClicked'");
    target.btnSuggestSubmit = Utils.castView(view, R.id.btn_suggest_submit, "field 'btnSuggestSubmit'", Button.class);
    submitView = view;
    // ButterKnife's debouncing listener forwards the click through doClick and ignores rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.edtSuggestContent = null;
    target.tvSuggestTextnum = null;
    target.tvSuggestPhotonum = null;
    target.recyclerViewSuggest = null;
    target.btnSuggestSubmit = null;

    // Without this, the button would keep a listener that still references the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
