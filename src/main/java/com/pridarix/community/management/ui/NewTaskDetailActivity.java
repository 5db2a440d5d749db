/*
 * Shows the details of one task, looked up by an id taken from the launch bundle. The screen first
 * binds its views and creates the presenter, and `mPresent` is assigned only in `setPresenter`.
 * `initAsync` then requests the details, and `loadingSuccessTaskDetail` fills the screen from the
 * returned model: a video thumbnail or up to three photos, a map marker, text fields and an
 * optional phone row. The action views open the dialer, a camera screen, or a popup of operation
 * types, each of which starts a follow-up screen for a result. When any of those returns
 * RESULT_OK, this screen also returns RESULT_OK and closes. The activity's lifecycle callbacks are
 * forwarded to the MapView.
 */
package com.pridarix.community.management.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.adapter.BeanAdapter;
import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ParamUtils;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.util.permissions.PermissionsManager;
import alvolin.it.com.baselib.util.permissions.PermissionsResultAction;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.jcameview.CameHomeActivity;
import com.pridarix.community.jcameview.VideoPlayActivity;
import com.pridarix.community.management.adapter.OptTypeAdapter;
import com.pridarix.community.management.adapter.PersonAdapter;
import com.pridarix.community.management.model.AssignPersonModule;
import com.pridarix.community.management.model.DepartmentModule;
import com.pridarix.community.management.model.ProgressModule;
import com.pridarix.community.management.model.TaskNewDetailModel;
import com.pridarix.community.management.present.TaskNewPresent;
import com.pridarix.community.management.present.TaskNewPresentContract;

import java.util.ArrayList;
import java.util.List;

public class NewTaskDetailActivity extends BaseParamActivity implements TaskNewPresentContract.View {

	/**
	 * Key under which the launching screen puts the task id in the bundle that `onInitParams`
	 * reads.
	 */
	public final static String TASK_ID_TAG = "task_id_tag";
	@BindView(R.id.action_bar)
	ActionBarView actionBar;
	@BindView(R.id.textureMapView)
	MapView textureMapView;
	@BindView(R.id.tv_zp)
	TextView tvZp;
	@BindView(R.id.gridView)
	GridView gridView;
	@BindView(R.id.tv_video)
	ImageView tvVideo;
	@BindView(R.id.img_play)
	ImageView imgPlay;
	@BindView(R.id.et_event_des)
	TextView etEventDes;
	@BindView(R.id.tv_event_type)
	TextView tvEventType;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_first)
	TextView tvFirst;
	@BindView(R.id.tv_two)
	TextView tvTwo;
	@BindView(R.id.frameLayout)
	FrameLayout frameLayout;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.lin_btn)
	LinearLayout lin_btn;
	@BindView(R.id.lin2)
	LinearLayout lin2;
	@BindView(R.id.view3)
	View view3;
	@BindView(R.id.rel_pppp)
	RelativeLayout relContent;

	private AMap aMap;
	private UiSettings settings;
	private String taskId;
	private TaskNewPresentContract.Presenter mPresent;
	/**
	 * Stays null until `loadingSuccessTaskDetail` stores a result; the video and popup click paths
	 * dereference it.
	 */
	private TaskNewDetailModel taskDetailModel;
	private List<DepartmentModule> listDepart = new ArrayList<>();
	private BeanAdapter<String> imgAdapter;
	/**
	 * Holds the grid image last bound or last clicked, so that `onResume` can make it clickable
	 * again after the full-image screen returns.
	 */
	private ImageView imageView;
	/**
	 * Photo URLs in the same order as the grid adapter, so a grid position indexes directly into
	 * this list when it is passed to the full-image screen.
	 */
	private ArrayList<String> imgList = new ArrayList<>();
	/**
	 * Rotation passed to the player: 90 when the video URL contains "hor", 0 otherwise; -1 only
	 * before the first play.
	 */
	private int videoAngle = -1;
	/**
	 * Replaced wholesale by the model's operation list; the popup adapter shows whatever list this
	 * field holds when `initPop` runs.
	 */
	private List<TaskNewDetailModel.OpermoreBean> listOptTye = new ArrayList<>();
	private PersonAdapter personAdapter;
	private String statusTag;

	@Override
	protected void onInitParams(Bundle bundle) {
		// A null bundle makes `getString` throw; that is caught and the id becomes "", which the
		// next check turns into a finish.
		try {
			taskId = bundle.getString(TASK_ID_TAG);
		} catch (Exception e) {
			e.printStackTrace();
			taskId = "";
		}
		// Without an id no request is possible, so the screen shows a message and closes instead
		// of loading.
		if (TextUtils.isEmpty(taskId)) {
			ToastUtils.custom("该任务已办结");
			finish();
		}
	}

	@Override
	protected void initContentView() {
		// Paired with `unregisterReceiver` in `onDestroy`.
		registerReceiver();
		setContentView(R.layout.activity_new_task_detail);
		ButterKnife.bind(this);
		// The presenter is handed to this view through `setPresenter`; `initAsync` calls
		// `mPresent`, so it must be set before then.
		new TaskNewPresent(this);
	}

	@Override
	protected void initData() {
		aMap = textureMapView.getMap();

	}

	@Override
	public void onResume() {
		super.onResume();
		textureMapView.onResume();
		// These views are disabled when tapped so that repeated taps cannot launch a second
		// screen; returning to this activity re-enables them.
		imgPlay.setClickable(true);
		tvTwo.setClickable(true);
		if (imageView != null) {
			imageView.setClickable(true);
		}
	}


	/**
	 * 方法必须重写
	 */
	@Override
	public void onPause() {
		super.onPause();
		textureMapView.onPause();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		textureMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void initView() {
		actionBar.setTitle("任务详情");
		actionBar.setPadding(0, 66, 0, 0);
		initMap();
		mapUiSetting();
		initAdapter();
	}

	@Override
	protected void initAsync() {
		// Offline, no request is made and every field keeps its layout default; nothing retries
		// automatically.
		if (!Network.isNetworkAvailable()) {
			ToastUtils.custom("当前网络不可用，请检查您的网络");
			return;
		}

		mPresent.taskDetail(UserPageConstant.getUserId(), taskId);
	}

	private void mapUiSetting() {
		settings = aMap.getUiSettings();
		settings.setZoomPosition(1);// 缩放按钮位置
		settings.setCompassEnabled(false);
		settings.setZoomControlsEnabled(false);
		// Zoom is clamped to 16–18, which also limits how far the bounds camera move in
		// `loadingSuccessTaskDetail` can zoom.
		aMap.setMinZoomLevel(16);
		aMap.setMaxZoomLevel(18);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		textureMapView.onCreate(savedInstanceState);
		aMap = textureMapView.getMap();
	}

	private void initMap() {
		//设置蓝点样式
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
		myLocationStyle.interval(2000);// 设置定位间隔
		aMap.setMyLocationStyle(myLocationStyle);
		// A location style is configured, but the blue location dot itself is kept hidden.
		aMap.setMyLocationEnabled(false);// 是否显示蓝点
		aMap.setMyLocationType(4);// 定位模式
	}

	@OnClick({R.id.img_play, R.id.tv_first, R.id.tv_two, R.id.tv_phone})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_phone:
				// After CALL_PHONE is granted, an ACTION_DIAL intent opens the dialer prefilled
				// with "tel:" plus the trimmed text of `tvPhone`.
				PermissionsManager.getInstance()
						.requestPermissionsIfNecessaryForResult(NewTaskDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE},
								new PermissionsResultAction() {
									@Override
									public void onGranted() {
										Intent intent=new Intent();
										intent.setAction("android.intent.action.DIAL");
										intent.setData(Uri.parse("tel:"+tvPhone.getText().toString().trim()));
										mContext.startActivity(intent);
									}

									@Override
									public void onDenied(String permission) {
										ToastUtils.custom("拒绝后,否则部分功能将不可用");
									}
								});
				break;
			case R.id.img_play:
				// Disabled before any checks run; if the model has no video URL, the view stays
				// disabled until the next `onResume`.
				imgPlay.setClickable(false);
				if (!TextUtils.isEmpty(taskDetailModel.getEventvideo())) {
					if (Network.isNetworkAvailable()) {
						// Example: a URL containing "hor" sends video_angle 90 to
						// VideoPlayActivity; any other URL sends 0.
						if (taskDetailModel.getEventvideo().contains("hor")) {
							//视频为水平录制
							videoAngle = 90;
						} else {
							videoAngle = 0;
						}
						Intent intent = new Intent(NewTaskDetailActivity.this, VideoPlayActivity.class);
						intent.putExtra("video_angle", videoAngle);
						intent.putExtra("video_path", taskDetailModel.getEventvideo());
						startActivity(intent);
					} else {
						imgPlay.setClickable(true);
						ToastUtils.custom("当前网络不可用,请检查你的网络");
					}
				}
				break;
			case R.id.tv_two:
				PermissionsManager.getInstance()
						.requestPermissionsIfNecessaryForResult(NewTaskDetailActivity.this,
								new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO},
								new PermissionsResultAction() {
									@Override
									public void onGranted() {
										// The camera screen gets this task's id and the origin tag
										// "3", and is started with request code 3, which
										// `onActivityResult` treats as a completed action.
										List<ParamUtils.NameValue> params = ParamUtils.build().put("home_type_name_tag", "事件处理").put("home_type_id_tag", taskId).put("from_tag", "3").create();
										IntentUtils.startAtyForResult(NewTaskDetailActivity.this, CameHomeActivity.class, 3, params);
										// Disabled only after the permissions are granted and the
										// camera screen has been started; a denial leaves it
										// tappable.
										tvTwo.setClickable(false);
									}

									@Override
									public void onDenied(String permission) {
										ToastUtils.custom("拒绝后,部分功能将不可用");
									}
								});
				break;
			case R.id.tv_first:
				if (!Network.isNetworkAvailable()) {
					ToastUtils.custom("当前网络不可用，请检查您的网络");
					return;
				}
				initPop();
				break;
		}
	}


	private void initAdapter() {
		// Each bound cell loads its URL with Glide and starts the full-image screen at that cell's
		// position; "0" is passed as the is-local flag.
		imgAdapter = new BeanAdapter<String>(mContext, R.layout.item_img) {
			@Override
			public void bindView(View convertView, final int position, final String item) {
				imageView = (ImageView) convertView.findViewById(R.id.img_big);
				Glide.with(NewTaskDetailActivity.this).asBitmap().load(item).into(imageView);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Repoints the field at the tapped cell so that `onResume` re-enables
						// exactly the view that was disabled here.
						imageView = (ImageView) v;
						imageView.setClickable(false);
						Intent intent = new Intent(NewTaskDetailActivity.this, BigImageActivity.class);
						intent.putExtra("img_isLocal_tag", "0");
						intent.putStringArrayListExtra("img_list_tag", imgList);
						intent.putExtra("img_pos_tag", position);
						startActivity(intent);
					}
				});

			}
		};
		gridView.setAdapter(imgAdapter);
	}


	private void initPop() {
		OptTypeAdapter optTypeAdapter = new OptTypeAdapter(this, listOptTye);
		View view = LayoutInflater.from(this).inflate(R.layout.pop_opt_type, null);

		// Real metrics include the system bars; the popup is half that width, e.g. 1080 px real
		// width gives a 540 px popup.
		DisplayMetrics realSize = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(realSize);
		int width = realSize.widthPixels;
		final PopupWindow popupWindow = new PopupWindow(view,
				width / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
		ListView lst_msg = (ListView) view.findViewById(R.id.lst_choose_opt);
		lst_msg.setAdapter(optTypeAdapter);

		lst_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Operation type "1" opens the assign screen (request 111), "2" the
				// report-to-leader screen (112), and "3" the send-back screen (113); any other
				// type starts nothing.
				if (listOptTye.get(position).getOpertype().equals("1")) {
					Intent intent = new Intent(NewTaskDetailActivity.this, NewEventAssignedActivity.class);
					intent.putExtra("taskId", taskId);
					intent.putExtra("opermoreBean", listOptTye.get(position));
					intent.putExtra("deadline", taskDetailModel.getDeadline());
					startActivityForResult(intent, 111);
				} else if (listOptTye.get(position).getOpertype().equals("2")) {
					Intent intent = new Intent(NewTaskDetailActivity.this, NewEventUploadLeaderActivity.class);
					intent.putExtra("taskId", taskId);
					intent.putExtra("opermoreBean", listOptTye.get(position));
					startActivityForResult(intent, 112);
				} else if (listOptTye.get(position).getOpertype().equals("3")) {
					Intent intent = new Intent(NewTaskDetailActivity.this, NewEventBackActivity.class);
					intent.putExtra("taskId", taskId);
					intent.putExtra("opermoreBean", listOptTye.get(position));
					startActivityForResult(intent, 113);
				}
				// The popup closes after any item tap, including types that started no screen.
				popupWindow.dismiss();
			}
		});
		popupWindow.setOutsideTouchable(true);
		// Anchored to the bottom-left of the content layout, with a tap outside dismissing it.
		if (!popupWindow.isShowing()) {
			popupWindow.showAtLocation(relContent,
					Gravity.BOTTOM | Gravity.LEFT, 0, 0);
		}

	}


	@Override
	public void loadingSuccessTaskDetail(TaskNewDetailModel data) {
		if (data == null || data.equals("[]")) {
			ToastUtils.custom("该任务已办结");
			finish();
		} else {
			taskDetailModel = data;
			// With a video, only its thumbnail (`eventimg1`) is shown in the frame layout and the
			// photo grid is hidden.
			if (!TextUtils.isEmpty(taskDetailModel.getEventvideo())) {
				tvZp.setText("现场视频");
				frameLayout.setVisibility(View.VISIBLE);
				gridView.setVisibility(View.GONE);
				Glide.with(this).asBitmap().load(taskDetailModel.getEventimg1()).into(tvVideo);
			} else {
				tvZp.setText("现场照片");
				frameLayout.setVisibility(View.GONE);
				gridView.setVisibility(View.VISIBLE);
				// Empty image fields are skipped, so the grid never shows blank cells; e.g. with
				// only img1 and img3 set, they take positions 0 and 1 in both the adapter and
				// `imgList`.
				if (!taskDetailModel.getEventimg1().equals("")) {
					imgAdapter.add(taskDetailModel.getEventimg1());
					imgList.add(taskDetailModel.getEventimg1());
				}
				if (!taskDetailModel.getEventimg2().equals("")) {
					imgAdapter.add(taskDetailModel.getEventimg2());
					imgList.add(taskDetailModel.getEventimg2());
				}
				if (!taskDetailModel.getEventimg3().equals("")) {
					imgAdapter.add(taskDetailModel.getEventimg3());
					imgList.add(taskDetailModel.getEventimg3());
				}
			}
			if (!TextUtils.isEmpty(taskDetailModel.getEventgps())) {
				// The GPS string is "longitude,latitude"; e.g. "116.4,39.9" becomes `LatLng(39.9,
				// 116.4)`. A value without a comma places no marker.
				if (taskDetailModel.getEventgps().contains(",")) {
					String[] lngLat = taskDetailModel.getEventgps().split(",");
					LatLng latLng = new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
					BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mark));
					MarkerOptions options = new MarkerOptions();
					options.icon(bitmapDescriptor);
					options.setFlat(true);
					aMap.addMarker(options.position(latLng));
					LatLngBounds.Builder b = LatLngBounds.builder();
					b.include(latLng);
					// The bounds hold a single point with 200 px padding, so the camera centres on
					// the marker at the closest zoom the 16–18 limits allow.
					aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 200));
				}
			}

			tvEventType.setText(taskDetailModel.getEventtype());
			tvAddress.setText(taskDetailModel.getEventaddr());
			tvTime.setText(taskDetailModel.getEventtime());
			// The phone row and its divider appear only when the model has a phone number.
			if (!TextUtils.isEmpty(taskDetailModel.getUserphone())) {
				lin2.setVisibility(View.VISIBLE);
				view3.setVisibility(View.VISIBLE);
				tvPhone.setText(taskDetailModel.getUserphone());
			} else {
				lin2.setVisibility(View.GONE);
				view3.setVisibility(View.GONE);
			}

			etEventDes.setText(taskDetailModel.getEventdesc());
			listOptTye.clear();
			// The popup reads this field when it opens, so it shows the operations from the latest
			// detail load.
			listOptTye = taskDetailModel.getOpermore();
		}
	}

	@Override
	public void loadingSuccess() {

	}

	@Override
	public void loadError(String result) {
		HttpErrorStr.onError(result, this);

	}

	@Override
	public void setPresenter(TaskNewPresentContract.Presenter mPresent) {
		this.mPresent = mPresent;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Codes 3, 111, 112 and 113 are the camera and the three operation screens; success on any
		// of them finishes this screen and passes RESULT_OK to the caller.
		if (resultCode == RESULT_OK && (3 == requestCode || 111 == requestCode || 112 == requestCode || 113 == requestCode)) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Forwards the system callback to `PermissionsManager` so that the pending
		// `PermissionsResultAction` gets `onGranted` or `onDenied`.
		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
	}

	@Override
	public void loadingTaskProcess(List<ProgressModule> list) {
	}

	@Override
	public void getSubordinateList(List<AssignPersonModule> list) {
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard() {
		// Hides the soft keyboard using the decor view's window token.
		InputMethodManager imm = (InputMethodManager)
				getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	@Override
	protected void onDestroy() {
		// The map is destroyed before `super.onDestroy`, and the receiver registered in
		// `initContentView` is unregistered afterwards.
		textureMapView.onDestroy();
		super.onDestroy();
		unregisterReceiver();
	}

}
