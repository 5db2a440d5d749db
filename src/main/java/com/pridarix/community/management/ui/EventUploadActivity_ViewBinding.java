/*
 * Looks up EventUploadActivity's bound view fields by id in a source view and sends clicks on
 * tv_address, tv_event_upload and img_play to its onViewClicked. The one-argument constructor
 * searches the window's decor view, so the content view must be set first, as initContentView does
 * before ButterKnife.bind. The clicked views are kept so unbind can detach their listeners, and
 * unbind then nulls the target's fields.
 */
package com.pridarix.community.management.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class EventUploadActivity_ViewBinding implements Unbinder {
    private EventUploadActivity target;

    /**
     * The three views that received click listeners, held only so unbind can remove them.
     */
    private View view2131231337;
    private View view2131230942;
    private View view2131231389;

    @UiThread
    public EventUploadActivity_ViewBinding(EventUploadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventUploadActivity_ViewBinding(final EventUploadActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with a message naming the field if the id is absent or the
        // view has another type.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.etEventDes = Utils.findRequiredViewAsType(source, R.id.et_event_des, "field 'etEventDes'", EditText.class);
        // The tv_address view is fetched once and serves both as the field and as a click target.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131231337 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZp = Utils.findRequiredViewAsType(source, R.id.tv_zp, "field 'tvZp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_event_upload, "field 'tvEventUpload' and method 'onViewClicked'");
        target.tvEventUpload = Utils.castView(view, R.id.tv_event_upload, "field 'tvEventUpload'", TextView.class);
        view2131231389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", ImageView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        // img_play has no field on the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.img_play, "method 'onViewClicked'");
        view2131230942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventUploadActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.gridView = null;
        target.etEventDes = null;
        target.tvAddress = null;
        target.tvZp = null;
        target.tvEventUpload = null;
        target.tvVideo = null;
        target.frameLayout = null;

        // Removing the listeners drops their references to the activity.
        view2131231337.setOnClickListener(null);
        view2131231337 = null;
        view2131231389.setOnClickListener(null);
        view2131231389 = null;
        view2131230942.setOnClickListener(null);
        view2131230942 = null;
    }
}
