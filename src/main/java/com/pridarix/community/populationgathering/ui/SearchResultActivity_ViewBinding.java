/*
 * Binds SearchResultActivity's views with ButterKnife. The list, the back container, the title and
 * the other text and image views are looked up by id and cast into the activity's fields. Three of
 * them, imgLeft, tvUpload and tvNext, send clicks to the single onViewClicked through debouncing
 * listeners. Binding with only the activity reads from its window's decor view, so the content
 * must already be set. unbind nulls every field, detaches the three listeners and throws
 * IllegalStateException if called twice.
 */
package com.pridarix.community.populationgathering.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewImgLeft;

  private View viewTvUpload;

  private View viewTvNext;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has a different type, so the layout and the field types must agree.
    target.lstPop = Utils.findRequiredViewAsType(source, R.id.lst_pop, "field 'lstPop'", ListView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // All three clickable views call the same onViewClicked, which receives the tapped view to
    // tell them apart. Debouncing drops a quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvCbl = Utils.findRequiredViewAsType(source, R.id.tv_cbl, "field 'tvCbl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    viewTvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    target.rel_nu = Utils.findRequiredViewAsType(source, R.id.rel_nu, "field 'rel_nu'", RelativeLayout.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // After the first unbind no target is left, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstPop = null;
    target.back = null;
    target.imgLeft = null;
    target.title = null;
    target.tvCbl = null;
    target.tvUpload = null;
    target.tvNext = null;
    target.tvCbr = null;
    target.rel_nu = null;
    target.tv_ful = null;
    target.iv_ful = null;

    // The listeners are detached so these views no longer reference the activity.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewTvUpload.setOnClickListener(null);
    viewTvUpload = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
