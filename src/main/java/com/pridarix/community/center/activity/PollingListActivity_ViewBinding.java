/*
 * Links PollingListActivity's two @BindView fields to views in its layout and sets them back to
 * null in unbind.
 */
package com.pridarix.community.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.community.R;

/**
 * 巡检记录列表
 */
public class PollingListActivity_ViewBinding implements Unbinder {
    private PollingListActivity target;

    @UiThread
    public PollingListActivity_ViewBinding(PollingListActivity target) {
        // With no root given, the views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PollingListActivity_ViewBinding(PollingListActivity target, View source) {
        this.target = target;

        // Each call both finds and casts the view. The quoted field name is used only in the
        // exception raised when the view is missing or of another type.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
        target.lvPollinglist = Utils.findRequiredViewAsType(source, R.id.lv_pollinglist, "field 'lvPollinglist'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PollingListActivity target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.lvPollinglist = null;
    }
}
