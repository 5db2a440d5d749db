/*
 * Butter Knife binding for GuideViewActivity. It looks up the viewPager view, stores it in the
 * activity, and unbind clears it again.
 */
package com.pridarix.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideViewActivity_ViewBinding implements Unbinder {
  private GuideViewActivity target;

  @UiThread
  public GuideViewActivity_ViewBinding(GuideViewActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideViewActivity_ViewBinding(final GuideViewActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideViewActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
