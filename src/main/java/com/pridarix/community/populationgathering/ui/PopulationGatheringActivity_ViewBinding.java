/*
 * Wires a PopulationGatheringActivity to its layout. The constructor looks up thirteen views by
 * id, stores them in the activity's fields, and gives five of them a click listener that forwards
 * to the activity's onViewClicked. unbind reverses this: it nulls those fields and detaches the
 * five listeners. Bind and unbind form a one-shot pair on the UI thread.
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

public class PopulationGatheringActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here means the bindings have
   * already been released.
   */
  private PopulationGatheringActivity target;

  /**
   * The five clickable views are kept here only so unbind can detach listeners from the same view
   * objects that received them.
   */
  private View imgLeftClickView;
  private View ivCodeClickView;
  private View ivSearcheClickView;
  private View tvUploadClickView;
  private View tvNextClickView;

  @UiThread
  public PopulationGatheringActivity_ViewBinding(PopulationGatheringActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopulationGatheringActivity_ViewBinding(final PopulationGatheringActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the named
    // class; the quoted string only names the field in that error message.
    target.lstPop = Utils.findRequiredViewAsType(source, R.id.lst_pop, "field 'lstPop'", ListView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.tv_ful = Utils.findRequiredViewAsType(source, R.id.tv_ful, "field 'tv_ful'", TextView.class);
    target.iv_ful = Utils.findRequiredViewAsType(source, R.id.iv_ful, "field 'iv_ful'", ImageView.class);
    // For clickable views, lookup and cast are split so the same View object both fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClicked once. All five clickable views share that one
    // handler, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_searche, "field 'ivSearche' and method 'onViewClicked'");
    target.ivSearche = Utils.castView(view, R.id.iv_searche, "field 'ivSearche'", ImageView.class);
    ivSearcheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadClickView = view;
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
    tvNextClickView = view;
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
    PopulationGatheringActivity target = this.target;
    // A second call finds target null and throws, so each binding may be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the rest of this method after the binding
    // itself lets go of it.
    this.target = null;

    target.lstPop = null;
    target.back = null;
    target.tv_ful = null;
    target.iv_ful = null;
    target.imgLeft = null;
    target.title = null;
    target.ivCode = null;
    target.ivSearche = null;
    target.tvUpload = null;
    target.tvCbl = null;
    target.tvCbr = null;
    target.tvNext = null;
    target.rel_nex = null;

    // Each listener captured the target, so detaching it stops a view that outlives this binding
    // from keeping the activity reachable or calling onViewClicked.
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    ivCodeClickView.setOnClickListener(null);
    ivCodeClickView = null;
    ivSearcheClickView.setOnClickListener(null);
    ivSearcheClickView = null;
    tvUploadClickView.setOnClickListener(null);
    tvUploadClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
