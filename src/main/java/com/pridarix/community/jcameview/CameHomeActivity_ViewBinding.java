/*
 * Binds the camera home activity's views in ButterKnife's generated-binding pattern. The
 * constructor looks up each view by resource id, stores it in the activity's fields, and wires
 * five clickable views to the activity's single onViewClicked handler. The binding keeps its own
 * references to those five views so that unbind can detach their listeners. unbind nulls every
 * field it set and may run only once; a second call throws.
 */
package com.pridarix.community.jcameview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.community.R;

public class CameHomeActivity_ViewBinding implements Unbinder {
    private CameHomeActivity target;

    /**
     * Kept so unbind can clear click listeners; two of them, tv_video_p and iv_video_back_p, have
     * no matching activity field.
     */
    private View linXcView;
    private View linLsView;
    private View ivBackView;
    private View tvVideoPView;
    private View ivVideoBackPView;

    @UiThread
    public CameHomeActivity_ViewBinding(CameHomeActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameHomeActivity_ViewBinding(final CameHomeActivity target, View source) {
        this.target = target;

        // Each findRequired call throws IllegalStateException naming the field if the id is absent
        // from the layout, and the AsType variants also check the view's class.
        target.jcameview = Utils.findRequiredViewAsType(source, R.id.jcameravie, "field 'jcameview'", JCameraView.class);
        target.tvPhotographLishi = Utils.findRequiredViewAsType(source, R.id.tv_photograph_lishi, "field 'tvPhotographLishi'", ImageView.class);
        // Looked up once as a plain View, then cast for the field and reused as the click target,
        // so the same instance backs both.
        View view = Utils.findRequiredView(source, R.id.lin_xc, "field 'lin_xc' and method 'onViewClicked'");
        target.lin_xc = Utils.castView(view, R.id.lin_xc, "field 'lin_xc'", LinearLayout.class);
        linXcView = view;
        // The debouncing listener ignores rapid repeat clicks until the next main-loop turn
        // re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same handler, which receives the clicked view to
                // tell them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_ls, "field 'lin_ls' and method 'onViewClicked'");
        target.lin_ls = Utils.castView(view, R.id.lin_ls, "field 'lin_ls'", LinearLayout.class);
        linLsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_cx = Utils.findRequiredViewAsType(source, R.id.iv_cx, "field 'iv_cx'", ImageView.class);
        target.tvPhotographWeidu = Utils.findRequiredViewAsType(source, R.id.tv_photograph_weidu, "field 'tvPhotographWeidu'", TextView.class);
        target.tvPhotographJingdu = Utils.findRequiredViewAsType(source, R.id.tv_photograph_jingdu, "field 'tvPhotographJingdu'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhotographTime = Utils.findRequiredViewAsType(source, R.id.tv_photograph_time, "field 'tvPhotographTime'", TextView.class);
        target.linP = Utils.findRequiredViewAsType(source, R.id.lin_p, "field 'linP'", LinearLayout.class);
        target.tipMark = Utils.findRequiredViewAsType(source, R.id.tip_mark, "field 'tipMark'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.myVideoView, "field 'myVideoView'", MyVideoView.class);
        // Kept as a plain View with no cast, so any view type with this id satisfies it.
        target.rel_p_p = Utils.findRequiredView(source, R.id.rel_p_p, "field 'rel_p_p'");
        target.rel_video_p = Utils.findRequiredViewAsType(source, R.id.rel_video_p, "field 'rel_video_p'", RelativeLayout.class);
        // Bound only for its click; the activity holds no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_video_p, "method 'onViewClicked'");
        tvVideoPView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_back_p, "method 'onViewClicked'");
        ivVideoBackPView = view;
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
        CameHomeActivity target = this.target;
        // Calling unbind twice throws here, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's fields so the views are no longer referenced through it after
        // unbinding.
        target.jcameview = null;
        target.tvPhotographLishi = null;
        target.lin_xc = null;
        target.lin_ls = null;
        target.ivBack = null;
        target.iv_cx = null;
        target.tvPhotographWeidu = null;
        target.tvPhotographJingdu = null;
        target.tvAddress = null;
        target.tvPhotographTime = null;
        target.linP = null;
        target.tipMark = null;
        target.gridView = null;
        target.tvDialog = null;
        target.myVideoView = null;
        target.rel_p_p = null;
        target.rel_video_p = null;

        // Listeners are removed before the references are dropped, so clicks after unbind no
        // longer reach the activity.
        linXcView.setOnClickListener(null);
        linXcView = null;
        linLsView.setOnClickListener(null);
        linLsView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvVideoPView.setOnClickListener(null);
        tvVideoPView = null;
        ivVideoBackPView.setOnClickListener(null);
        ivVideoBackPView = null;
    }
}
