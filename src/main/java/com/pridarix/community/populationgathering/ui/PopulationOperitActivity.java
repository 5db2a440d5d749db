/*
 * Shows the people listed under one entry, chosen by the fhid passed in, in a grid with a delete
 * action per person and a button to add one. initAsync asks the presenter for the list, and
 * loadingPersonInfo fills the grid. A delete is confirmed in a dialog, sent through
 * deletePopuInfo, and its position is recorded so loadingSuccess can drop that row. After an add
 * in PopulationEntryActivity the list is reloaded and refreshCode is set, so leaving by the back
 * key or back view then broadcasts the kdrefresh action.
 */
package com.pridarix.community.populationgathering.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.R;
import com.pridarix.community.center.model.PollingHistoryListModel;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.populationgathering.adapter.OperatePersonAdapter;
import com.pridarix.community.populationgathering.module.BuildingModel;
import com.pridarix.community.populationgathering.module.FloorsModel;
import com.pridarix.community.populationgathering.module.OpePersonModel;
import com.pridarix.community.populationgathering.module.PopolationModel;
import com.pridarix.community.populationgathering.module.UnitModel;
import com.pridarix.community.populationgathering.present.PopulationPresent;
import com.pridarix.community.populationgathering.present.PopulationPresentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 条目下的具体操作人员界面
 * 类名：PopulationOperitActivity
 * 类路径：com.pridarix.community.populationgathering.ui.PopulationOperitActivity
 */

public class PopulationOperitActivity extends BaseParamActivity implements PopulationPresentContract.View {

	/**
	 * Request code for the add-person screen; onActivityResult reloads only for this code together
	 * with RESULT_OK.
	 */
	public static final int REQUEST_CODE = 0X79;

	@BindView(R.id.back)
	LinearLayout back;
	@BindView(R.id.tv_ful)
	TextView tv_ful;
	@BindView(R.id.iv_ful)
	ImageView iv_ful;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.grid_person)
	GridView grid_person;
	@BindView(R.id.tv_add_person)
	TextView tv_add_person;

	private List<PollingHistoryListModel> data;
	/**
	 * Both are read from the launch parameters in onInitParams: jhl becomes the screen title, and
	 * fhid selects whose people are loaded and is passed on to the add screen.
	 */
	private String jhl;
	private String fhid;
	/**
	 * Assigned only through setPresenter; initAsync and the delete dialog call it, so it must be
	 * set before either runs.
	 */
	private PopulationPresentContract.Presenter mPresent;
	/**
	 * Backing list for the adapter; replaced wholesale when a non-empty list arrives, and
	 * shortened by one row in loadingSuccess after a delete.
	 */
	private List<OpePersonModel.InfoListBean> opePersonModelList;
	/**
	 * Position of the row whose delete was last confirmed, or -1 if none; loadingSuccess removes
	 * the row at this position.
	 */
	int posTag = -1;
	OperatePersonAdapter operatePersonAdapter;
	/**
	 * Becomes -2 once a person has been added; on leaving, -2 triggers the kdrefresh broadcast and
	 * 0 does not.
	 */
	private int refreshCode = 0;

	public PopulationOperitActivity() {
		this.data = new ArrayList<>();
		this.jhl = "";
		this.opePersonModelList = new ArrayList<>();
	}

	@Override
	protected void onInitParams(Bundle parammater) {
		// Bundle.getString returns null for a missing key, and that null then replaces the empty
		// default of jhl.
		this.jhl = parammater.getString("jhl");
		this.fhid = parammater.getString("fhid");
	}

	@Override
	protected void initContentView() {
		registerReceiver();
		setContentView(R.layout.activity_population_operit);
		// Binding must follow setContentView so the ids exist in the view tree. The presenter
		// created next is not stored here; mPresent is filled only when setPresenter is called.
		ButterKnife.bind(this);
		new PopulationPresent(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		title.setText(jhl);
		// The adapter starts on the empty list and is attached to the grid only in
		// loadingPersonInfo, so the grid shows nothing until a non-empty list loads; its delete
		// callback opens the confirmation dialog.
		operatePersonAdapter = new OperatePersonAdapter(this, opePersonModelList, new OperatePersonAdapter.DeleteCallBack() {

			@Override
			public void delete(int pos,String id,String type) {
				deletePerson(pos,id,type);
			}
		});
	}

	@Override
	protected void initAsync() {
		// Offline, a toast is shown and, while data is empty, the error image and text are
		// displayed; online, the list for fhid is requested.
		if (!Network.isNetworkAvailable()) {
			ToastUtils.custom("当前网络不可用，请检查您的网络");
			if (this.data.size() == 0) {
				tv_ful.setVisibility(View.VISIBLE);
				iv_ful.setVisibility(View.VISIBLE);
				iv_ful.setImageResource(R.mipmap.icon_net_error);
				tv_ful.setText("网络出现问题，请稍后再试");
			}
		}else {
			mPresent.getPersonInfo(fhid);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// 监控/拦截/屏蔽返回键
			case KeyEvent.KEYCODE_BACK:
				// After an add during this visit, the kdrefresh broadcast goes out before the
				// screen finishes; otherwise it finishes without one.
				if (refreshCode == -2) {
					Intent intent = new Intent();
					intent.setAction("kdrefresh");
					sendBroadcast(intent);
				}
				finish();
				return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Reports RESULT_OK to the caller before finishing.
		setResult(RESULT_OK);
		finish();
	}

	@OnClick({R.id.back, R.id.tv_add_person})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				// Same rule as the back key: the broadcast goes out only after an add.
				if (refreshCode == -2) {
					Intent intent = new Intent();
					intent.setAction("kdrefresh");
					sendBroadcast(intent);
				}
				finish();
				break;
			case R.id.tv_add_person:
				// Passes fhid on to the add screen; its result comes back to onActivityResult
				// under REQUEST_CODE.
				Intent intent = new Intent(this,PopulationEntryActivity.class);
				intent.putExtra("fhid",fhid);
				startActivityForResult(intent,REQUEST_CODE);
				break;
		}
	}

	@Override
	public void loadingVillageListSuccess(PopolationModel model) {

	}

	@Override
	public void loadingBuildings(BuildingModel model) {

	}

	@Override
	public void loadingFloors(FloorsModel model) {

	}

	@Override
	public void loadingUnits(UnitModel unitModel) {

	}

	@Override
	public void loadError(String msg) {
		// Error messages are handed to HttpErrorStr with this activity as context.
		HttpErrorStr.onError(msg, this);
	}

	@Override
	public void loadingSuccess() {
		// With a confirmed position, the row is removed locally instead of reloading the list.
		// Example: confirming the delete on row 2 sets posTag to 2, and this call removes index 2
		// and refreshes the grid.
		if (posTag != -1) {
			opePersonModelList.remove(posTag);
			operatePersonAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void loadingPersonInfo(OpePersonModel personModel) {
		if (personModel != null) {
			// A null model, or a null or empty list, leaves the grid as it was. Otherwise the new
			// list replaces the old one both here and in the adapter, and the adapter is attached
			// to the grid.
			if (personModel.getInfoList() != null && personModel.getInfoList().size() > 0) {
				opePersonModelList = personModel.getInfoList();
				operatePersonAdapter.setList(opePersonModelList);
				grid_person.setAdapter(operatePersonAdapter);
				operatePersonAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful add reloads the list and sets refreshCode to -2, so leaving the screen will
		// send the kdrefresh broadcast.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
			initAsync();
			refreshCode=-2;
		}
	}

	@Override
	public void setPresenter(PopulationPresentContract.Presenter presenter) {
		this.mPresent = presenter;
	}

	/**
	 * Shows a full-screen confirmation dialog. Only the confirm button calls the presenter;
	 * cancel, the back key and a touch outside simply close it.
	 */
	private void deletePerson(final int pos, final String id, final String type) {
		final Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_person, null);
		TextView tv_sure = (TextView) view.findViewById(R.id.tv_dialog_locationsetting_sure);
		TextView tv_canecl = (TextView) view.findViewById(R.id.tv_dialog_cancel);
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();

				// The request is sent first and posTag is set after it; loadingSuccess later reads
				// posTag to find the row to remove.
				mPresent.deletePopuInfo(id, type);
				posTag = pos;
			}
		});
		tv_canecl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setContentView(view);
		dialog.show();
	}
}
