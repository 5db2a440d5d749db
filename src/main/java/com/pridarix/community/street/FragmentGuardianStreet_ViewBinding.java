/*
 * Binds the eight view fields of FragmentGuardianStreet to views looked up by id in a source view,
 * and clears them again. The constructor uses Butter Knife's required-view helpers, which fail and
 * name the quoted field if a view is missing or has the wrong type. unbind may run only once,
 * because it nulls the stored target before it clears the fields.
 */
package com.pridarix.community.street;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.view.HorizontalListView;
import alvolin.it.com.baselib.view.MyListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.pridarix.community.R;

public class FragmentGuardianStreet_ViewBinding implements Unbinder {
  private FragmentGuardianStreet target;

  /**
   * Each field is assigned directly on the fragment, so the fragment's fields are usable as soon
   * as this constructor returns.
   */
  @UiThread
  public FragmentGuardianStreet_ViewBinding(FragmentGuardianStreet target, View source) {
    this.target = target;

    target.guardianBanner = Utils.findRequiredViewAsType(source, R.id.guardian_banner, "field 'guardianBanner'", Banner.class);
    target.guardianHlist = Utils.findRequiredViewAsType(source, R.id.guardian_hlist, "field 'guardianHlist'", HorizontalListView.class);
    target.guardianMlist = Utils.findRequiredViewAsType(source, R.id.guardian_mlist, "field 'guardianMlist'", MyListView.class);
    target.gridView_zsdc = Utils.findRequiredViewAsType(source, R.id.gridView_zsdc, "field 'gridView_zsdc'", GridView.class);
    target.tv_title_zsdc = Utils.findRequiredViewAsType(source, R.id.tv_title_zsdc, "field 'tv_title_zsdc'", TextView.class);
    // view_zsdc and view_zsdc_line are looked up with findRequiredView and no type, so they are
    // stored as plain View.
    target.view_zsdc = Utils.findRequiredView(source, R.id.view_zsdc, "field 'view_zsdc'");
    target.lin_zsdc = Utils.findRequiredViewAsType(source, R.id.lin_zsdc, "field 'lin_zsdc'", LinearLayout.class);
    target.view_zsdc_line = Utils.findRequiredView(source, R.id.view_zsdc_line, "field 'view_zsdc_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of clearing the fields again.
    FragmentGuardianStreet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guardianBanner = null;
    target.guardianHlist = null;
    target.guardianMlist = null;
    target.gridView_zsdc = null;
    target.tv_title_zsdc = null;
    target.view_zsdc = null;
    target.lin_zsdc = null;
    target.view_zsdc_line = null;
  }
}
