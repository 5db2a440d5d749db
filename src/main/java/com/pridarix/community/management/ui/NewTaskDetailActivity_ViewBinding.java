/*
 * Binds NewTaskDetailActivity's annotated view fields from a root view and routes clicks on the
 * four action views to its `onViewClicked`; `unbind` undoes both. The one-argument constructor
 * uses the activity window's decor view as that root. Every lookup is required, so a missing id or
 * a view of the wrong type fails with the field description given.
 */
package com.pridarix.community.management.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pridarix.community.R;

public class NewTaskDetailActivity_ViewBinding implements Unbinder {
	private NewTaskDetailActivity target;

	/**
	 * The four clickable views are kept here only so that `unbind` can remove their listeners.
	 */
	private View imgPlayClick;
	private View tvFirstClick;
	private View tvTwoClick;
	private View tvPhoneClick;

	@UiThread
	public NewTaskDetailActivity_ViewBinding(NewTaskDetailActivity target) {
		// Because the decor view is the root, this constructor only works after the activity's
		// content view has been set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NewTaskDetailActivity_ViewBinding(final NewTaskDetailActivity target, View source) {
		this.target = target;

		target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
		target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", MapView.class);
		target.tvZp = Utils.findRequiredViewAsType(source, R.id.tv_zp, "field 'tvZp'", TextView.class);
		target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
		target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", ImageView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
		target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
		imgPlayClick = view;
		// ButterKnife's debouncing listener drops further clicks posted in quick succession, so
		// one tap produces one `onViewClicked` call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etEventDes = Utils.findRequiredViewAsType(source, R.id.et_event_des, "field 'etEventDes'", TextView.class);
		target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'tvEventType'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_first, "field 'tvFirst' and method 'onViewClicked'");
		target.tvFirst = Utils.castView(view, R.id.tv_first, "field 'tvFirst'", TextView.class);
		tvFirstClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
		target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
		tvTwoClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
		target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		tvPhoneClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.lin_btn = Utils.findRequiredViewAsType(source, R.id.lin_btn, "field 'lin_btn'", LinearLayout.class);
		target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
		// `view3` is declared as a plain View, so it needs no type cast.
		target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
		target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_pppp, "field 'relContent'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewTaskDetailActivity target = this.target;
		// Clearing `target` first makes a second `unbind` call throw instead of nulling fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.actionBar = null;
		target.textureMapView = null;
		target.tvZp = null;
		target.gridView = null;
		target.tvVideo = null;
		target.imgPlay = null;
		target.etEventDes = null;
		target.tvEventType = null;
		target.tvTime = null;
		target.tvAddress = null;
		target.tvFirst = null;
		target.tvTwo = null;
		target.frameLayout = null;
		target.tvPhone = null;
		target.lin_btn = null;
		target.lin2 = null;
		target.view3 = null;
		target.relContent = null;

		// Detaching the listeners drops their references to the activity, which each anonymous
		// listener holds through `target`.
		imgPlayClick.setOnClickListener(null);
		imgPlayClick = null;
		tvFirstClick.setOnClickListener(null);
		tvFirstClick = null;
		tvTwoClick.setOnClickListener(null);
		tvTwoClick = null;
		tvPhoneClick.setOnClickListener(null);
		tvPhoneClick = null;
	}
}
