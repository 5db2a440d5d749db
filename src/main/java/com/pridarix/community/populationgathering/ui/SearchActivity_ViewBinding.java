/*
 * Connects SearchActivity's five view fields to views in a source hierarchy. Taps on the submit
 * label and the clear icon are routed to onViewClicked through debouncing listeners. The two
 * tapped views are also held here, so unbind can remove their listeners and drop every reference;
 * calling unbind a second time throws IllegalStateException.
 */
package com.pridarix.community.populationgathering.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131231480;

  private View view2131230936;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the source, so this must run after setContentView has set
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // This view is both stored in a field and given a listener, so it is looked up once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_sure_cancel, "field 'tvSureCancel' and method 'onViewClicked'");
    target.tvSureCancel = Utils.castView(view, R.id.tv_sure_cancel, "field 'tvSureCancel'", TextView.class);
    view2131231480 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grid_ldbm = Utils.findRequiredViewAsType(source, R.id.grid_ldbm, "field 'grid_ldbm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_jl = Utils.findRequiredViewAsType(source, R.id.rel_jl, "field 'rel_jl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target also serves as the bound marker. It is nulled here, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvSureCancel = null;
    target.grid_ldbm = null;
    target.imgClear = null;
    target.rel_jl = null;

    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
