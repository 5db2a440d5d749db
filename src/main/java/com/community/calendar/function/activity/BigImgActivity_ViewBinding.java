/*
 * Binds BigImgActivity's action bar and ViewPager fields to the views with those ids under a root
 * view, and clears both fields again in unbind.
 */
package com.community.calendar.function.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.community.calendar.R;

public class BigImgActivity_ViewBinding implements Unbinder {
    private BigImgActivity target;

    @UiThread
    public BigImgActivity_ViewBinding(BigImgActivity target) {
        // With no root given, the window's decor view is searched, so this must run after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BigImgActivity_ViewBinding(BigImgActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
        target.vpBigImg = Utils.findRequiredViewAsType(source, R.id.vp_bigimg, "field 'vpBigImg'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigImgActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.vpBigImg = null;
    }
}
