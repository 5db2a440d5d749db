/*
 * Links SetUserPicActivity's action bar and picture view fields to its layout and sets them back
 * to null in unbind.
 */
package com.pridarix.community.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.community.R;

/**
 * 用户头像
 */
public class SetUserPicActivity_ViewBinding implements Unbinder {
    private SetUserPicActivity target;

    @UiThread
    public SetUserPicActivity_ViewBinding(SetUserPicActivity target) {
        // With no root given, the views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUserPicActivity_ViewBinding(SetUserPicActivity target, View source) {
        this.target = target;

        // Each call both finds and casts the view. The quoted field name appears only in the
        // exception raised when the view is missing or of another type.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
        target.ivSetpicactivity = Utils.findRequiredViewAsType(source, R.id.iv_setpicactivity, "field 'ivSetpicactivity'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetUserPicActivity target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.ivSetpicactivity = null;
    }
}
