/*
 * Binds EventDetailActivity's eighteen view fields to the views with matching ids under a root
 * view, and sets the same eighteen to null in unbind. The activity calls ButterKnife.bind(this)
 * straight after setContentView, so the ids can be found in the inflated layout. Each field is
 * package-visible in the activity so it can be assigned directly from here.
 */
package com.community.calendar.function.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;
import alvolin.it.com.baselib.view.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.community.calendar.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private EventDetailActivity target;

    @UiThread
    public EventDetailActivity_ViewBinding(EventDetailActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the id is missing
        // from the layout, so a renamed id shows up at bind time rather than as a later null.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
        target.gvEventdetail = Utils.findRequiredViewAsType(source, R.id.gv_eventdetail, "field 'gvEventdetail'", MyGridView.class);
        target.ivEventdetailVideo = Utils.findRequiredViewAsType(source, R.id.iv_eventdetail_video, "field 'ivEventdetailVideo'", ImageView.class);
        target.ivEventdetailPlay = Utils.findRequiredViewAsType(source, R.id.iv_eventdetail_play, "field 'ivEventdetailPlay'", ImageView.class);
        target.framEventdetailVideo = Utils.findRequiredViewAsType(source, R.id.fram_eventdetail_video, "field 'framEventdetailVideo'", FrameLayout.class);
        target.tvEventdetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_eventdetail_desc, "field 'tvEventdetailDesc'", TextView.class);
        target.tvEventdetailType = Utils.findRequiredViewAsType(source, R.id.tv_eventdetail_type, "field 'tvEventdetailType'", TextView.class);
        target.tvEventdetailTime = Utils.findRequiredViewAsType(source, R.id.tv_eventdetail_time, "field 'tvEventdetailTime'", TextView.class);
        target.tvEventdetailAddr = Utils.findRequiredViewAsType(source, R.id.tv_eventdetail_addr, "field 'tvEventdetailAddr'", TextView.class);
        target.tvEventdetailCharge = Utils.findRequiredViewAsType(source, R.id.tv_eventdetail_charge, "field 'tvEventdetailCharge'", TextView.class);
        target.tvEventdetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_eventdetail_status, "field 'tvEventdetailStatus'", TextView.class);
        target.scrollViewEventdetail = Utils.findRequiredViewAsType(source, R.id.scrollView_eventdetail, "field 'scrollViewEventdetail'", ScrollView.class);
        target.tvEventdetailPhototype = Utils.findRequiredViewAsType(source, R.id.tv_eventdetail_phototype, "field 'tvEventdetailPhototype'", TextView.class);
        // view11 is declared as a plain View, so it is looked up without a type cast.
        target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
        target.lin_fzr = Utils.findRequiredViewAsType(source, R.id.lin_fzr, "field 'lin_fzr'", LinearLayout.class);
        target.lin_sjjd = Utils.findRequiredViewAsType(source, R.id.lin_sjjd, "field 'lin_sjjd'", LinearLayout.class);
        target.grid_ldbm = Utils.findRequiredViewAsType(source, R.id.grid_ldbm, "field 'grid_ldbm'", LinearLayout.class);
        target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventDetailActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the activity from holding on to its views after unbind.
        target.actionBar = null;
        target.gvEventdetail = null;
        target.ivEventdetailVideo = null;
        target.ivEventdetailPlay = null;
        target.framEventdetailVideo = null;
        target.tvEventdetailDesc = null;
        target.tvEventdetailType = null;
        target.tvEventdetailTime = null;
        target.tvEventdetailAddr = null;
        target.tvEventdetailCharge = null;
        target.tvEventdetailStatus = null;
        target.scrollViewEventdetail = null;
        target.tvEventdetailPhototype = null;
        target.view11 = null;
        target.lin_fzr = null;
        target.lin_sjjd = null;
        target.grid_ldbm = null;
        target.tv_ldbm = null;
    }
}
