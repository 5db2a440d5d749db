/*
 * Hosts the app's four main tabs, a first-run help overlay, the unread-reminder badge, the
 * version-update check, a double-back exit and background location tracking. Tab clicks call
 * switchHome, which shows one fragment from mFragments and recolours the matching icon and label
 * lists, all indexed 0 to 3. Tracking runs as a chain of client callbacks: startTrack queries the
 * terminal, creates the terminal and track when missing, then starts the track service; the shared
 * onTrackListener then starts gathering. Stopping runs in reverse through the same listener.
 * sidStr, terminalId, trackId and the stored "TRACK_ID" preference carry state across those
 * callbacks and launches.
 */
package com.pridarix.community;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import alvolin.it.com.baselib.base.dm.base.BaseFragment;
import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.PreferUtils;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.util.ViewUtil;
import alvolin.it.com.baselib.util.permissions.PermissionsManager;
import alvolin.it.com.baselib.view.UpdateManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.pridarix.community.center.FragmentGuardianCenter;
import com.pridarix.community.center.service.PollingUploadService;
import com.pridarix.community.common.CommonContract;
import com.pridarix.community.common.CommonPresenter;
import com.pridarix.community.common.RemindModel;
import com.pridarix.community.common.ServerTime;
import com.pridarix.community.common.VersionUpdateContract;
import com.pridarix.community.common.VersionUpdateModel;
import com.pridarix.community.common.VersionUpdatePresenter;
import com.pridarix.community.common.service.PointUploadService;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.headlines.FragmentStreetHeadlines;
import com.pridarix.community.management.dialog.PollingDialog;
import com.pridarix.community.management.ui.FragmentEventManagement;
import com.pridarix.community.street.FragmentGuardianStreet;
import com.pridarix.community.utils.SimpleOnTrackLifecycleListener;
import com.pridarix.community.utils.SimpleOnTrackListener;
import com.pridarix.community.zsdc.ui.RemindListNewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页入口
 */
public class MainActivity extends BaseParamActivity implements VersionUpdateContract.View
    {

		/**
		 * Log tag used by the track lifecycle callbacks.
		 */
		private static final String TAG = "TrackServiceActivity";
		/**
		 * Set through the anonymous CommonContract.View in initView; startTrack uses it to report
		 * a newly created track with saveLocusCode.
		 */
		private CommonContract.Presenter mComPresent;
		@BindView(R.id.iv_help)
		ImageView iv_help;
		@BindView(R.id.mLayoutMain)
		LinearLayout mLayoutMain;
		@BindView(R.id.mLayoutGuardianStreet)
		LinearLayout mLayoutGuardianStreet;
		@BindView(R.id.mLayoutEventManagement)
		LinearLayout mLayoutEventManagement;
		@BindView(R.id.mLayoutStreetHeadlines)
		LinearLayout mLayoutStreetHeadlines;
		@BindView(R.id.mLayoutGuardianCenter)
		LinearLayout mLayoutGuardianCenter;
		@BindView(R.id.mIvGuardianStreet)
		ImageView mIvGuardianStreet;
		@BindView(R.id.mTvGuardianStreet)
		TextView mTvGuardianStreet;
		@BindView(R.id.mIvEventManagement)
		ImageView mIvEventManagement;
		@BindView(R.id.mTvEventManagement)
		TextView mTvEventManagement;
		@BindView(R.id.mIvStreetHeadlines)
		ImageView mIvStreetHeadlines;
		@BindView(R.id.mTvStreetHeadlines)
		TextView mTvStreetHeadlines;
		@BindView(R.id.mIvGuardianCenter)
		ImageView mIvGuardianCenter;
		@BindView(R.id.mTvGuardianCenter)
		TextView mTvGuardianCenter;
		/**
		 * Container that switchHome adds tab fragments into.
		 */
		@BindView(R.id.mFrameMainActivity)
		FrameLayout mFrameMainActivity;
		@BindView(R.id.iv_right)
		ImageView iv_right;
		/**
		 * Badge text for the reminder count; onSuccess hides it or fills it.
		 */
		@BindView(R.id.iv_point)
		TextView iv_point;
		/**
		 * Bell area that opens the reminder list; only the first tab makes it VISIBLE, and the
		 * other three tabs set it INVISIBLE.
		 */
		@BindView(R.id.ll_right)
		RelativeLayout ll_right;
		@BindView(R.id.title)
		TextView title;
		/**
		 * Set in initView and needed before switchHome runs; beginTransaction is rebuilt on every
		 * switchHome call.
		 */
		private FragmentManager fm;
		private FragmentTransaction beginTransaction;
		/**
		 * These five lists are parallel, filled in initData in the same tab order, so index i in
		 * each belongs to the same tab.
		 */
		private List<BaseFragment> mFragments;
		private List<ImageView> mImageList;
		private List<TextView> mTextList;
		private List<Integer> mBackGroundTrue;
		private List<Integer> mBackGroundFalse;
		/**
		 * Help overlay; it is always toggled opposite to rel_parent, the main content.
		 */
		@BindView(R.id.lin_pic)
		LinearLayout lin_pic;
		@BindView(R.id.rel_parent)
		RelativeLayout rel_parent;
		/**
		 * 记录上次点击返回按钮的时间
		 */
		private long exitTime = 0;
		/**
		 * Session flags that go false once a tab's help image has been shown, so it is not shown
		 * twice in one run; the stored preference is written only when the overlay is dismissed.
		 */
		private boolean isFirstEventHelp = true;//是否是第一次弹出事件管理帮助界面
		private boolean isFirstBodyguardHelp = true;//是否是第一次弹出卫士中心帮助界面

		/**
		 * Created lazily on the first initGPS call.
		 */
		private LocationManager mLocationManager;
		@BindView(R.id.activity_main)
		RelativeLayout activityMain;
		/**
		 * Assigned only through setPresenter; initAsync, onResume and onEventAsync call it and
		 * need it set first.
		 */
		VersionUpdateContract.Presenter mPresenter;
		/**
		 * Service id parsed from the "Sid" preference in initView; the default "0" gives 0.
		 */
		private long sidStr = 0;
		/**
		 * Track id as text; an empty string means no track has been created yet.
		 */
		private String trackId = "";
		/**
		 * Filled by the query-terminal or add-terminal callback, then used for every TrackParam,
		 * including the stops.
		 */
		private long terminalId;
		/**
		 * Set by the event-management fragment's callback and passed to saveLocusCode; it stays
		 * null until that callback fires.
		 */
		private String patrolidStrNew;
		/**
		 * True once the start-track callback succeeds; it keeps reStartService from starting twice
		 * and tells onDestroy whether to stop.
		 */
		private boolean isServiceRunning = false;
		/**
		 * Set true by a successful start-gather callback and reset when gathering or the track
		 * stops.
		 */
		private boolean isCiji = false;

		/**
		 * Created once in initView and shared by every track request.
		 */
		private AMapTrackClient aMapTrackClient;

		/**
		 * Single listener shared by start, gather and stop, so each success step can chain into
		 * the next: a started track begins gathering, and a stopped gather stops the track.
		 */
		private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
				@Override
				public void onBindServiceCallback(int status, String msg) {
						Log.w(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
				}

				@Override
				public void onStartTrackCallback(int status, String msg) {
						// Status 2005 or 2006 marks the service running and starts gathering with
						// this same listener; 2007 only marks it running.
						if (status == 2005 || status == 2006) {
								isServiceRunning = true;
								aMapTrackClient.startGather(this);
						} else if (status == 2007) {
								isServiceRunning = true;
						} else {
								// Any other status is logged and shown as a long toast, and the
								// flags stay unchanged.
								Log.w(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + msg);
								Toast.makeText(MainActivity.this, "error onStartTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
						}
				}

				@Override
				public void onStopTrackCallback(int status, String msg) {
						// On 2014 both flags reset and the stored TRACK_ID is blanked, so the next
						// startTrack creates a new track instead of reusing the old one.
						if (status == 2014) {
								isServiceRunning = false;
								isCiji = false;
								PreferUtils.put("TRACK_ID", "");
						} else {
								Log.w(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + msg);
								Toast.makeText(MainActivity.this, "error onStopTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
						}
				}

				@Override
				public void onStartGatherCallback(int status, String msg) {
						// Statuses 2010 and 2009 both count as gathering started.
						if (status == 2010) {
								isCiji = true;
						} else if (status == 2009) {
								isCiji = true;
						} else {
								Log.w(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
								Toast.makeText(MainActivity.this, "error onStartGatherCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
						}
				}

				@Override
				public void onStopGatherCallback(int status, String msg) {
						// On 2013 the track itself is stopped with the current sid and terminal,
						// which completes the stop chain begun by end().
						if (status == 2013) {
								isCiji = false;
								aMapTrackClient.stopTrack(new TrackParam(sidStr, terminalId), onTrackListener);
						} else {
								Log.w(TAG, "error onStopGatherCallback, status: " + status + ", msg: " + msg);
								Toast.makeText(MainActivity.this, "error onStopGatherCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
						}
				}
		};

		@Override
		protected void onInitParams(Bundle savedInstanceState) {

		}

		@Override
		protected void initContentView() {
				// Registered before the layout is set; onDestroy unregisters it.
				registerReceiver();
				setContentView(R.layout.activity_main);
				// Binding must happen before any @BindView field is touched, including the help
				// checks just below.
				ButterKnife.bind(this);
				// Needed for onEventAsync to receive posts; onDestroy unregisters it.
				EventBus.getDefault().register(this);
				// The preference defaults to true, so on first launch the help overlay shows and
				// the main content is hidden until the help image is tapped.
				if (PreferUtils.getBoolean("isFirstHomeHelp", true)) {
						iv_help.setVisibility(View.VISIBLE);
						lin_pic.setVisibility(View.VISIBLE);
						rel_parent.setVisibility(View.GONE);
				} else {
						lin_pic.setVisibility(View.GONE);
						iv_help.setVisibility(View.GONE);
						rel_parent.setVisibility(View.VISIBLE);
				}
				// Both background services are started each time the content view is initialised.
				startService(new Intent(MainActivity.this, PollingUploadService.class));
				//开启app之后开启上传页面停留时间服务
				startService(new Intent(MainActivity.this, PointUploadService.class));
		}

		@Override
		protected void initImmersionBar() {
				super.initImmersionBar();
		}

		@Override
		protected void initData() {
				// The order here fixes the tab positions: 0 street, 1 event management, 2
				// headlines, 3 centre. switchHome and onViewClicked rely on these indexes.
				mFragments = new ArrayList<>();
				mFragments.add(new FragmentGuardianStreet());
				// The fragment reports a number through this callback, and that number is later
				// sent with saveLocusCode.
				mFragments.add(new FragmentEventManagement(new FragmentEventManagement.SendId() {
						@Override
						public void callBack(String ponum) {
								patrolidStrNew = ponum;
						}
				}));
				mFragments.add(new FragmentStreetHeadlines());
				mFragments.add(new FragmentGuardianCenter());
				mImageList = new ArrayList<>();
				mImageList.add(mIvGuardianStreet);
				mImageList.add(mIvEventManagement);
				mImageList.add(mIvStreetHeadlines);
				mImageList.add(mIvGuardianCenter);

				mTextList = new ArrayList<>();
				mTextList.add(mTvGuardianStreet);
				mTextList.add(mTvEventManagement);
				mTextList.add(mTvStreetHeadlines);
				mTextList.add(mTvGuardianCenter);

				mBackGroundTrue = new ArrayList<>();
				mBackGroundTrue.add(R.mipmap.icon_home_shjb_choose);
				mBackGroundTrue.add(R.mipmap.icon_home_sjgl_choose);
				mBackGroundTrue.add(R.mipmap.icon_home_jbtt_choose);
				mBackGroundTrue.add(R.mipmap.icon_home_wszx_choose);

				mBackGroundFalse = new ArrayList<>();
				mBackGroundFalse.add(R.mipmap.icon_home_shjb_unchoose);
				mBackGroundFalse.add(R.mipmap.icon_home_sjgl_unchoose);
				mBackGroundFalse.add(R.mipmap.icon_home_jbtt_unchoose);
				mBackGroundFalse.add(R.mipmap.icon_home_wszx_unchoose);
		}

		@Override
		protected void initView() {
				// Must be set before switchHome(0) on the line below uses it.
				fm = getSupportFragmentManager();
				title.setText("守护街办");
				iv_right.setImageResource(R.mipmap.ico_ring);
				switchHome(0);
				//进入界面之后做一些初始化操作 => 版本检测更新，消息条数
				new VersionUpdatePresenter(this);
				// For example, a stored "Sid" of "123" gives sidStr 123; with nothing stored,
				// sidStr is 0.
				sidStr = Long.parseLong(PreferUtils.getString("Sid", "0"));
				// The client is created only once, and it must exist before setInterval and
				// reStartService use it.
				if (aMapTrackClient == null) {
						aMapTrackClient = new AMapTrackClient(getContext());
				}
				// 设置定位轨迹采集周期
				aMapTrackClient.setInterval(5, 30);
				//开启app之后，隐形开启轨迹
				reStartService();
				// Only setPresenter does work here, storing the presenter for startTrack; the
				// other callbacks are left empty.
				new CommonPresenter(new CommonContract.View() {
						@Override
						public void onSuccess() {

						}

						@Override
						public void setPresenter(CommonContract.Presenter presenter) {
								mComPresent = presenter;
						}

						@Override
						public void getSeverTimeSuccess(ServerTime time) {
						}


						@Override
						public void onError(String error) {
						}
				});
		}

		/**
		 * Runs on the main thread for any String posted on the default bus; only the exact push
		 * string refreshes the reminder count, and other strings are ignored.
		 */
		@Subscribe(threadMode = ThreadMode.MAIN)
		public void onEventAsync(String str) {
				if (str.equals("get_jpush_alvolin_it_message")) {
						mPresenter.urgentRemindNum(UserPageConstant.getUserId());
				}
		}

		@Override
		protected void initAsync() {
				//开启app之后做一些初始化操作 => 版本检测更新，消息条数
				mPresenter.versionUpdate();
				mPresenter.urgentRemindNum(UserPageConstant.getUserId());
		}

		@OnClick({R.id.mLayoutGuardianStreet, R.id.mLayoutEventManagement, R.id.mLayoutStreetHeadlines,
				R.id.mLayoutGuardianCenter, R.id.iv_help, R.id.ll_right})
		public void onViewClicked(View view) {
				switch (view.getId()) {
						case R.id.ll_right:
								// Opens the reminder list only while the bell is visible, which is
								// only on the first tab.
								if (ll_right.getVisibility() == View.VISIBLE) {
										IntentUtils.startAty(MainActivity.this, RemindListNewActivity.class);
								}
								break;
						case R.id.iv_help:
								// Dismissing help makes the overlay unclickable and restores the
								// main content. It also stores the home flag, plus the event and
								// centre flags only if their help was shown this session. Example:
								// after visiting event management once, tapping help stores
								// "isFirstEventHelp" false and leaves "isFirstBodyguardHelp"
								// untouched.
								iv_help.setClickable(false);
								iv_help.setVisibility(View.GONE);
								lin_pic.setVisibility(View.GONE);
								rel_parent.setVisibility(View.VISIBLE);
								PreferUtils.put("isFirstHomeHelp", false);
								if (!isFirstEventHelp) {
										PreferUtils.put("isFirstEventHelp", false);
								}
								if (!isFirstBodyguardHelp) {
										PreferUtils.put("isFirstBodyguardHelp", false);
								}
								break;
						case R.id.mLayoutGuardianStreet:
								ll_right.setVisibility(View.VISIBLE);
								switchHome(0);
								title.setText("守护街办");
								break;
						case R.id.mLayoutEventManagement:
								ll_right.setVisibility(View.INVISIBLE);
								iv_help.setClickable(true);
								// Help shows only when both the stored flag and the session flag
								// are still true, so it appears at most once per run and never
								// after a dismissal has been stored.
								if (PreferUtils.getBoolean("isFirstEventHelp", true) && isFirstEventHelp) {
										iv_help.setVisibility(View.VISIBLE);
										lin_pic.setVisibility(View.VISIBLE);
										iv_help.setImageResource(R.mipmap.bg_event_help);
										rel_parent.setVisibility(View.GONE);
										isFirstEventHelp = false;
								}
								switchHome(1);
								title.setText("事件管理");
								break;
						case R.id.mLayoutStreetHeadlines:
								ll_right.setVisibility(View.INVISIBLE);
								switchHome(2);
								title.setText("街办头条");
								break;
						case R.id.mLayoutGuardianCenter:
								ll_right.setVisibility(View.INVISIBLE);
								iv_help.setClickable(true);
								// Same two-flag rule as the event tab, using the centre's keys.
								if (PreferUtils.getBoolean("isFirstBodyguardHelp", true) && isFirstBodyguardHelp) {
										iv_help.setVisibility(View.VISIBLE);
										lin_pic.setVisibility(View.VISIBLE);
										iv_help.setImageResource(R.mipmap.bg_bodyguard_help);
										rel_parent.setVisibility(View.GONE);
										isFirstBodyguardHelp = false;
								}
								switchHome(3);
								title.setText("卫士中心");
								break;
				}
		}

		private void switchHome(int position) {
				// One transaction per switch: the target is added on its first visit and shown
				// afterwards, and every other added fragment is hidden. Example: with tabs 0 and 1
				// added, switchHome(2) adds tab 2 and hides 0 and 1.
				beginTransaction = fm.beginTransaction();
				for (int i = 0; i < mFragments.size(); i++) {
						if (i == position) {
								if (!mFragments.get(position).isAdded()) {
										beginTransaction.add(R.id.mFrameMainActivity, mFragments.get(position));
								} else {
										beginTransaction.show(mFragments.get(position));
								}
						} else {
								if (mFragments.get(i) != null && mFragments.get(i).isAdded()) {
										beginTransaction.hide(mFragments.get(i));
								}
						}
				}
				changeText(position);
				changeImage(position);
				// commitAllowingStateLoss lets the switch commit even after the activity state has
				// been saved, instead of throwing.
				beginTransaction.commitAllowingStateLoss();
		}

		/**
		 * Colours the label at the given index blue and all the others grey, using the same
		 * indexes as mFragments.
		 */
		private void changeText(int position) {
				for (int i = 0; i < mTextList.size(); i++) {
						if (position == i) {
								mTextList.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_0f80fe));
						} else {
								mTextList.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_a9a9a9));
						}
				}
		}


		/**
		 * Passes the chosen icon for the given index, and the unchosen icon for every other index,
		 * to ViewUtil.bindView.
		 */
		private void changeImage(int position) {
				for (int i = 0; i < mImageList.size(); i++) {
						if (position == i) {
								ViewUtil.bindView(mImageList.get(i), mBackGroundTrue.get(i));
						} else {
								ViewUtil.bindView(mImageList.get(i), mBackGroundFalse.get(i));
						}
				}
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
		}


		//按两次返回退出app
		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
				// Only the first key-down of Back is consumed, so each fresh press goes to
				// exitApp; repeats and other keys go to the superclass.
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getRepeatCount() == 0) {
						exitApp();
						return true;
				}
				return super.dispatchKeyEvent(event);
		}

		/**
		 * 退出程序
		 */
		private void exitApp() {
				//判断2次点击事件时间
				if ((System.currentTimeMillis() - exitTime) > 2000) {
						// A press more than 2000 ms after the last recorded press shows the hint
						// and records the time; a press within 2000 ms finishes. Example: a press
						// at 10000 ms with exitTime 0 gives 10000 > 2000, so the hint shows; a
						// press at 11500 ms gives 1500, so the activity finishes.
						ToastUtils.custom("再按一次退出程序");
						exitTime = System.currentTimeMillis();
				} else {
						finish();
				}
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
				// Results go straight to the PermissionsManager singleton, and the superclass is
				// not called.
				PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
		}

		/**
		 * 获取更新成功=>调用更新库显示更新
		 */
		@Override
		public void getUpdateVersionSuccess(VersionUpdateModel mVersionUpdateModel) {
				UpdateManager updateManager = new UpdateManager(MainActivity.this);
				// An empty arraynum skips the check. Otherwise the server number is compared with
				// the installed versionCode: for example, "12" against local 10 shows the dialog.
				// An updatemode of "0" passes true to the dialog, and any other mode passes false.
				if (!mVersionUpdateModel.getArraynum().equals("")) {
						String array = mVersionUpdateModel.getArraynum();
						int arraynum = Integer.parseInt(array);
						int inlocal = MainActivity.getLocalVersion(this);
						if (arraynum > inlocal) {
								String updatemode = mVersionUpdateModel.getUpdatemode();
								if (updatemode.equals("0")) {
										updateManager.showNoticeDialog(Integer.parseInt(array),
												MainActivity.getLocalVersion(this), true,
												mVersionUpdateModel.getDownloadlink(), mVersionUpdateModel.getUpdatecontent(),
												mVersionUpdateModel.getVersionnum());
								} else {
										updateManager.showNoticeDialog(Integer.parseInt(array),
												MainActivity.getLocalVersion(this), false,
												mVersionUpdateModel.getDownloadlink(), mVersionUpdateModel.getUpdatecontent(),
												mVersionUpdateModel.getVersionnum());
								}
						}
				}
		}

		/**
		 * 获取更新信息成功=>判断消息条数
		 */
		@Override
		public void onSuccess(RemindModel mRemindModel) {
				// "0" or an empty count hides the badge; above 99 shows "...". For example, "150"
				// gives "..." and "7" shows "7".
				if (mRemindModel.getRemindNum().equals("0") || mRemindModel.getRemindNum().equals("")) {
						iv_point.setVisibility(View.GONE);
				} else {
						iv_point.setVisibility(View.VISIBLE);
						if (Integer.parseInt(mRemindModel.getRemindNum()) > 99) {
								iv_point.setText("...");
						} else {
								iv_point.setText(mRemindModel.getRemindNum());
						}
				}
		}



		@Override
		public void onError(String message) {
				// Error text is handed to HttpErrorStr for display.
				HttpErrorStr.onError(message, MainActivity.this);
		}

		@Override
		public void setPresenter(VersionUpdateContract.Presenter mPresenter) {
				this.mPresenter = mPresenter;
		}


		/**
		 * 用API来获取版本信息
		 *
		 * @param context
		 * @return
		 */
		public static int getLocalVersion(Context context) {
				// Returns the installed versionCode, or 0 if the package lookup throws
				// NameNotFoundException.
				int versionCode = 0;
				try {
						PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
						versionCode = pi.versionCode;
				} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
				}
				return versionCode;
		}

		@Override
		protected void onDestroy() {
				super.onDestroy();
				//取消eventbus唯一标识
				EventBus.getDefault().unregister(this);
				unregisterReceiver();
				// The stop uses a fresh listener rather than onTrackListener, so this stop does
				// not run the 2014 branch that blanks the stored TRACK_ID and resets the flags.
				if (isServiceRunning) {
						aMapTrackClient.stopTrack(new TrackParam(sidStr, terminalId), new SimpleOnTrackLifecycleListener());
				}
		}

		@Override
		protected void onResume() {
				super.onResume();
				// Checked on every resume, so the location-settings dialog reappears until GPS is
				// turned on.
				initGPS();
				//进入界面之后做一些初始化操作 => 消息条数
				mPresenter.urgentRemindNum(UserPageConstant.getUserId());
		}

		private void initGPS() {
				//获取地理位置管理器
				if (mLocationManager == null) {
						// Lazily fetched once and reused on later resumes.
						mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				}
				//判断GPS是否正常启动
				if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
						// The dialog is shown only when the GPS provider is disabled.
						PollingDialog.showLocationSetting(MainActivity.this);
				}
		}

		private void reStartService() {
				//非巡查模式下不开启上报定位
				if (!TextUtils.isEmpty(AppPageConstant.getPatrolid())) {
						// The stored track id is loaded into trackId; tracking starts only when a
						// patrol id exists and the service is not already running.
						trackId = PreferUtils.getString("TRACK_ID", "");
						if (!isServiceRunning) {
								startTrack();
						}
				}
		}

		private void startTrack() {
				// Asynchronous chain keyed by sidStr and the user id. If the terminal exists, its
				// tid is used; otherwise a terminal is created. A new track is created only when
				// no TRACK_ID is stored, and a new track is persisted and reported before the
				// track service starts. Any failed step shows a toast and ends the chain.
				aMapTrackClient.queryTerminal(new QueryTerminalRequest(sidStr, UserPageConstant.getUserId()), new SimpleOnTrackListener() {
						@Override
						public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
								if (queryTerminalResponse.isSuccess()) {
										if (queryTerminalResponse.isTerminalExist()) {
												// 当前终端已经创建过，直接使用查询到的terminal id
												terminalId = queryTerminalResponse.getTid();
												// A stored id means a track already exists for this
												// terminal, so it is reused rather than a new one
												// being created.
												String PrferTrackId = PreferUtils.getString("TRACK_ID", "");
												if (PrferTrackId.equals("")) {
														//创建轨迹
														aMapTrackClient.addTrack(new AddTrackRequest(sidStr, terminalId), new SimpleOnTrackListener() {
																@Override
																public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
																		if (addTrackResponse.isSuccess()) {
																				trackId = addTrackResponse.getTrid() + "";
																				if (!trackId.equals("")) {
																						// The id is persisted first so that a later
																						// startTrack or reStartService reuses this track.
																						PreferUtils.put("TRACK_ID", trackId);
																						mComPresent.saveLocusCode(patrolidStrNew, trackId + "",
																								terminalId + "", UserPageConstant.getUserId());
																						TrackParam trackParam = new TrackParam(sidStr, terminalId);
																						trackParam.setTrackId(Long.parseLong(trackId));
																						aMapTrackClient.startTrack(trackParam, onTrackListener);
																				}
																		} else {
																				Toast.makeText(MainActivity.this, "网络请求失败，" + addTrackResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
																		}
																}
														});
												} else {
														TrackParam trackParam = new TrackParam(sidStr, terminalId);
														// The stored string is known to be non-empty in this
														// branch, so it is parsed to the numeric track id.
														trackParam.setTrackId(Long.parseLong(PreferUtils.getString("TRACK_ID", "")));
														aMapTrackClient.startTrack(trackParam, onTrackListener);
												}
										} else {
												//创建终端
												aMapTrackClient.addTerminal(new AddTerminalRequest(UserPageConstant.getUserId(), sidStr), new SimpleOnTrackListener() {

														@Override
														public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
																if (addTerminalResponse.isSuccess()) {
																		terminalId = addTerminalResponse.getTid();
																		//创建轨迹
																		aMapTrackClient.addTrack(new AddTrackRequest(sidStr, terminalId), new SimpleOnTrackListener() {
																				@Override
																				public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
																						if (addTrackResponse.isSuccess()) {
																								trackId = addTrackResponse.getTrid() + "";
																								if (!trackId.equals("")) {
																										TrackParam trackParam = new TrackParam(sidStr, terminalId);
																										trackParam.setTrackId(Long.parseLong(trackId));
																										// The order matches the other branch: persist the
																										// id, report it, then start the service.
																										PreferUtils.put("TRACK_ID", trackId);
																										mComPresent.saveLocusCode(patrolidStrNew, trackId + "",
																												terminalId + "", UserPageConstant.getUserId());
																										aMapTrackClient.startTrack(trackParam, onTrackListener);
																								}
																						} else {
																								Toast.makeText(MainActivity.this, "网络请求失败，" + addTrackResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
																						}
																				}
																		});
																} else {
																		Toast.makeText(MainActivity.this, "网络请求失败，" + addTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
																}
														}
												});
										}
								} else {
										// The query failed, so no terminal or track work is
										// attempted.
										Toast.makeText(MainActivity.this, "网络请求失败，" + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
								}
						}
				});
		}

		/**
		 * 开始轨迹采集、轨迹上传
		 */
		public void stclick() {
				// Unlike reStartService, this runs startTrack without checking the patrol id or
				// isServiceRunning.
				startTrack();
		}

		/**
		 * 停止轨迹采集、轨迹上传
		 */
		public void end() {
				// Only gathering is stopped here; the shared listener stops the track on status
				// 2013, and its 2014 callback then clears TRACK_ID and the flags.
				aMapTrackClient.stopGather(onTrackListener);
		}


}
