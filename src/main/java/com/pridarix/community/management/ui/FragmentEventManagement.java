/*
 * Runs a field patrol on a map and shows a badge with the count of new tasks. The fragment feeds
 * device fixes from an AMap location client into the map. Starting a patrol goes through the
 * presenter; pollingSuccess caches the patrol and its points in the local database and draws one
 * marker per point. Tapping an unfinished marker leads, after permissions and a distance check, to
 * either a "too far" dialog or the camera check-in screen. Ending a patrol sends a request whose
 * success or error callback updates the local record and opens the patrol list. The active patrol
 * id and radius are shared through AppPageConstant, so an unfinished patrol is redrawn when the
 * view is recreated.
 */
package com.pridarix.community.management.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseFragment;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ParamUtils;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.util.permissions.PermissionsManager;
import alvolin.it.com.baselib.util.permissions.PermissionsResultAction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.pridarix.community.MainActivity;
import com.pridarix.community.MainApplication;
import com.pridarix.community.R;
import com.pridarix.community.center.activity.PollingListActivity;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingBean;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.greendao.PollingBean.PollingPointBean;
import com.pridarix.community.management.dialog.PollingAlarm;
import com.pridarix.community.management.dialog.PollingDialog;
import com.pridarix.community.management.model.AssignModel;
import com.pridarix.community.management.model.DealModel;
import com.pridarix.community.management.model.DepartmentModule;
import com.pridarix.community.management.model.NewTaskCountModel;
import com.pridarix.community.management.model.PollingModel;
import com.pridarix.community.management.model.TaskDetailModel;
import com.pridarix.community.management.model.TaskNewListModel;
import com.pridarix.community.management.present.TaskPresent;
import com.pridarix.community.management.present.TaskPresentContract;
import com.pridarix.community.polling.ui.PollingCameraActivity;
import com.pridarix.community.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays four roles: location source for the map, listener for the location client, camera listener
 * that turns the compass image, and presenter view that receives task and patrol results.
 */
public class FragmentEventManagement extends BaseFragment implements LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, TaskPresentContract.View {
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.textureMapView)
    TextureMapView textureMapView;
    @BindView(R.id.tv_task)
    TextView tv_task;
    @BindView(R.id.tv_task_count)
    TextView tv_task_count;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.iv_znz)
    ImageView ivZnz;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    /**
     * Last rotation of the compass image in degrees; the next animation starts from it, so each
     * turn continues from where the previous one stopped.
     */
    private float lastBearing;
    private RotateAnimation rotateAnimation;
    /**
     * Marker tapped most recently; kept in a field because the permission callback that uses it
     * runs later.
     */
    private Marker clickMarker;
    private AMap aMap;
    private UiSettings settings;
    /**
     * 相机移动中心
     */
    private LatLng mWordCenter;
    /**
     * Assigned only in setPresenter; every request in this class goes through it.
     */
    private TaskPresentContract.Presenter mPresent;
    /**
     * Listener the map passes to activate; set to null in deactivate, and fixes are forwarded only
     * while it is set.
     */
    private OnLocationChangedListener mListener;
    private LocationManager mLocationManager;
    AMapOptions mapOptions;
    /**
     * Copy of the current patrol id, handed to the SendId callback.
     */
    private String patrolidStr;
    /**
     * Callback that gives the new patrol id to whoever created the fragment through the
     * one-argument constructor.
     */
    public interface SendId{
        void callBack(String patrolidStr);
    }
    SendId sendId;
    /**
     * 初始化定位
     */
    private AMapLocationClient mlocationClient;
    private com.amap.api.location.AMapLocationClientOption mLocationOption = null;

    //是否定位开启
    private boolean isLocation = false;
    /**
     * True from startPollingViewChange until resetPolling; decides whether iv_end starts or ends a
     * patrol.
     */
    private boolean isPolling = false;
    /**
     * Markers of the current patrol's points. addMarker clears and refills it, and the click
     * listener matches taps against it by id.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Check-in radius in metres; it feeds both the circle radius and the distance comparison in
     * diatanceLess.
     */
    private float radius = 0;
    private String address = "";
    /**
     * Successful fixes since the last reset. The camera jumps to the user only when this reaches
     * 1.
     */
    private int locationCount = 0;
    /**
     * Text passed to endPolling, kept so the end callbacks can write it into the local patrol
     * record; cleared after each end.
     */
    private String detail = "";
    private PollingDbService pollingDbService;

    /**
     * No-arg constructor used when the system recreates the fragment; sendId then stays null and
     * the id callback is skipped.
     */
    public FragmentEventManagement() {
    }

    /**
     * Fragments built with arguments in the constructor lose them on system recreation, hence the
     * lint suppression; sendId is only set here.
     */
    @SuppressLint("ValidFragment")
    public FragmentEventManagement(SendId sendId) {
        this.sendId = sendId;

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across view recreation, so a second onCreateView reuses it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_management, container, false);
        }
        // A cached view may still be attached to its old container; adding a child that already
        // has a parent throws, so it is detached first.
        ViewGroup mRootView = (ViewGroup) rootView.getParent();
        if (mRootView != null) {
            mRootView.removeView(rootView);
        }
        // Bound on every view creation because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, rootView);
        // mPresent is assigned only in setPresenter, and getTaskCount on the next line
        // dereferences it.
        new TaskPresent(this);
        getTaskCount();
        // Must be set before onViewCreated and the patrol callbacks, which all query the database
        // through it.
        pollingDbService = PollingDbService.getInstance();
        return rootView;
    }

    /**
     * Requests the new-task count, which arrives in loadingNewTaskSuccess; when offline it only
     * shows a toast and the badge keeps its old state.
     */
    private void getTaskCount() {
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        mPresent.getNewTaskCount(UserPageConstant.getUserId());
    }

    /**
     * Passes resume to the map, checks the location mode again, and re-enables the two task
     * buttons that a click disabled to stop double launches.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (textureMapView != null)
            textureMapView.onResume();
        initLocation();
        tv_task_count.setClickable(true);
        tv_task.setClickable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (textureMapView != null)
            textureMapView.onPause();

    }

    /**
     * The map writes its state into the same bundle, which onViewCreated later passes to
     * textureMapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (textureMapView != null)
            textureMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice. onDestroyView unregisters, so a
        // recreated view registers again.
        if (!EventBus.getDefault().isRegistered(FragmentEventManagement.this))
            EventBus.getDefault().register(FragmentEventManagement.this);
        // The map view's onCreate must run before getMap; the next line is outside the null check,
        // so the view must already be bound.
        if (textureMapView != null)
            textureMapView.onCreate(savedInstanceState);
        aMap = textureMapView.getMap();

        // A non-empty stored patrol id means a patrol is still running, because both end callbacks
        // reset it to ""; its radius and markers are restored.
        if (!TextUtils.isEmpty(AppPageConstant.getPatrolid())) {
            radius = AppPageConstant.getRadius();
            startPollingViewChange();
        }
        aMap.setOnCameraChangeListener(this);
        mapUiSetting();
        // Fixed starting camera; onLocationChanged replaces it with the user's position on the
        // first fix.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(34.259302, 108.946865)).tilt(70f).zoom(17f).build()));

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Undoes onViewCreated: unregisters from EventBus, destroys the map and unbinds views.
     * rootView is kept for reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(FragmentEventManagement.this);
        if (textureMapView != null)
            textureMapView.onDestroy();
        unbinder.unbind();
    }

    /**
     * When the fragment stops being visible, the location-mode check runs again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            initLocation();
        }
    }

    @OnClick({R.id.iv_end, R.id.iv_znz, R.id.tv_task, R.id.tv_task_count, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_end://开始巡检
                // Starts a patrol. The button stays disabled until pollingSuccess, loadError or a
                // "105" start error re-enables it.
                if (!isPolling) {
                    initLocation();
                    ivEnd.setClickable(false);
                    mPresent.startPatrol(UserPageConstant.getUserId());
                } else {
                    // Ends at once with empty detail when no unfinished points remain; otherwise a
                    // dialog is shown instead of ending.
                    if (regaxMarkerIsFinish()) {
                        endPolling("");
                        ((MainActivity) getActivity()).end();
                    } else {
                        PollingDialog.showPollingBeforeStop(this);
                    }
                }

                break;
            case R.id.iv_location://返回
                // Resetting the counter makes the next successful fix recenter the camera too, in
                // addition to the immediate move when a position is known.
                locationCount = 0;
                initLocation();
                if (mWordCenter != null)
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                            .Builder().target(mWordCenter).zoom(17f).tilt(70f).build()));
                break;
            case R.id.iv_znz://复位
                clickCompass();
                break;
            case R.id.tv_task://任务管理
                // Disabled against double taps until onResume or loadError re-enables it.
                tv_task.setClickable(false);
                IntentUtils.startAty(getActivity(), TaskListActivity.class);
                break;
            case R.id.tv_task_count://新任务提醒
                tv_task_count.setClickable(false);
                // Opened for a result with request code 10.
                IntentUtils.startAtyForResult(this, TaskListActivity.class, 10);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 triggers the location check again.
        if (requestCode == 0) {
            initLocation();
        }
    }

    private void mapUiSetting() {
        settings = aMap.getUiSettings();
        settings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);//缩放按钮的位置
        settings.setCompassEnabled(false);//不显示指南针
        settings.setZoomControlsEnabled(false);//隐藏缩放按钮
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getActivity().
                    getSystemService(Context.LOCATION_SERVICE);
        }
        showGpsTip();
    }

    /**
     * Registers this fragment as the map's location source; enabling the my-location layer makes
     * the map call activate, which starts the client.
     */
    private void initMap() {
        aMap.setLocationSource(this);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置圆形的边框颜色
        myLocationStyle.interval(2000);//定位刷新间隔 单位：毫秒
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setMinZoomLevel(17);
        aMap.setMaxZoomLevel(40);
        aMap.setMyLocationType(5);
    }

    /**
     * 开始定位。
     */

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 按固定间隔连续发起定位请求，在deactivate()中停止并销毁
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位。
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Acts only while the map has an active listener. Error code 0 means success: the fix is
     * forwarded, and the center and address are stored. For example, after iv_location resets the
     * counter, the next fix makes it 1 and moves the camera; fixes 2, 3 and so on only update the
     * center. Failures are logged with their code and text.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                locationCount++;
                mListener.onLocationChanged(amapLocation);
                mWordCenter = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                address = amapLocation.getAddress();
                if (mWordCenter != null && locationCount == 1) {
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                            .Builder().target(mWordCenter).zoom(17f).tilt(70).build()));
                    aMap.setMyLocationType(5);

                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Every camera change, including rotation by gesture, turns the compass image.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        startIvCompass(cameraPosition.bearing);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * 指南针旋转
     *
     * @param bearing 地图当前方向角
     */
    private void startIvCompass(float bearing) {
        float toDigree = 360 - bearing;
        rotateAnimation = new RotateAnimation(lastBearing, toDigree,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        ivZnz.startAnimation(rotateAnimation);
        lastBearing = toDigree;
    }

    //复原
    private void clickCompass() {
        aMap.moveCamera(CameraUpdateFactory.changeBearing(360));//复原
    }

    @Override
    public void loadingSuccess() {

    }

    /**
     * Re-enables the three buttons that clicks disabled, then hands the error to the shared
     * handler.
     */
    @Override
    public void loadError(String error) {
        tv_task_count.setClickable(true);
        tv_task.setClickable(true);
        ivEnd.setClickable(true);
        HttpErrorStr.onError(error, getActivity());
    }

    /**
     * For code "105" the server message is shown and the start button is re-enabled; any other
     * code goes to the shared handler and leaves the button disabled.
     */
    @Override
    public void loadStartXjError(String errorCode, String msg) {
        if (errorCode.equals("105")) {
            ToastUtils.custom(msg);
            ivEnd.setClickable(true);
        } else {
            HttpErrorStr.onError(errorCode, getActivity());
        }
    }

    @Override
    public void loadingAssignSuccess(AssignModel assignModel) {

    }

    @Override
    public void loadingNewTaskSuccess(NewTaskCountModel newTaskCountModel) {
        // An empty string or "0" hides the badge; any other value is shown as received, e.g. "3"
        // shows "3".
        if (newTaskCountModel != null) {
            if ("".equals(newTaskCountModel.getTask_count()) || "0".equals(newTaskCountModel.getTask_count())) {
                if (tv_task_count != null)
                    tv_task_count.setVisibility(View.GONE);
            } else {
                if (tv_task_count != null) {
                    tv_task_count.setVisibility(View.VISIBLE);
                    tv_task_count.setText(newTaskCountModel.getTask_count());
                }
            }
        }
    }

    @Override
    public void loadingSuccessTaskList(List<TaskNewListModel> taskNewListModelList) {

    }



    @Override
    public void loadingDepartmentSuccess(List<DepartmentModule> departmentModules) {

    }

    @Override
    public void loadingSuccessTaskDetail(TaskDetailModel taskDetailModel) {

    }

    @Override
    public void dealSuccess(DealModel dealModel) {

    }

    /**
     * The order matters: the patrol id and cached points must exist before startPollingViewChange,
     * whose marker and finished-state queries read them by the stored id. The radius is parsed
     * from clockrange before any circle is drawn, and Float.valueOf throws on a non-numeric
     * string. Afterwards the button is re-enabled, the id goes to the callback, and the activity
     * is notified.
     */
    @Override
    public void pollingSuccess(PollingModel model) {
        AppPageConstant.setPatrolid(model.getPatrolid());
        addCacheData(model);
        radius = Float.valueOf(model.getClockrange());
        AppPageConstant.setRadius(radius);
        startPollingViewChange();
        PollingAlarm.startAlarm(MainApplication.context, 1);
        ivEnd.setClickable(true);
        patrolidStr=model.getPatrolid();
        if (sendId!=null){
            sendId.callBack(patrolidStr);
        }
        ((MainActivity) getActivity()).stclick();
    }

    /**
     * When regaxPointByIdIsUpload returns "1", the local rows are deleted and the list opens with
     * isFromNet "1". Otherwise the local record gets the end time and point flags and the list
     * opens with "2". Both branches read the patrol id before it is reset to "".
     */
    @Override
    public void endPollingSuccess(PollingModel model) {
        String id = AppPageConstant.getPatrolid();
        if (pollingDbService.regaxPointByIdIsUpload(id).equals("1")) {
            pollingDbService.deleteAllPolling(AppPageConstant.getPatrolid());

            IntentUtils.startAtyWithSingleSecondParam(getContext(), PollingListActivity.class,
                    "patrolid", AppPageConstant.getPatrolid(), "isFromNet", "1");
        } else {
            pollingDbService.updatePollingBean(AppPageConstant.getPatrolid(),
                    TimeUtils.getCurrentDate(), pollingDbService.regaxPointByIdIsUpload(id),
                    pollingDbService.regaxPointByIdIsdefect(id),
                    pollingDbService.regaxPointByIdIsRange(id), detail);
            IntentUtils.startAtyWithSingleSecondParam(getContext(), PollingListActivity.class,
                    "patrolid", AppPageConstant.getPatrolid(), "isFromNet", "2");

        }
        // Clears the per-patrol state so the next start begins fresh and a recreated view does not
        // restore this patrol.
        detail = "";
        AppPageConstant.setPatrolid("");
        ivEnd.setClickable(true);
        resetPolling();
    }

    /**
     * The end request failed, so the local record is kept with its upload flag set to "0" and the
     * list opens with isFromNet "3".
     */
    @Override
    public void endPollingError(String error) {
        String id = AppPageConstant.getPatrolid();
        pollingDbService.updatePollingBean(AppPageConstant.getPatrolid(), TimeUtils.getCurrentDate(),
                "0", pollingDbService.regaxPointByIdIsdefect(id),
                pollingDbService.regaxPointByIdIsRange(id), detail);
        IntentUtils.startAtyWithSingleSecondParam(getContext(), PollingListActivity.class, "patrolid",
                AppPageConstant.getPatrolid(), "isFromNet", "3");
        detail = "";
        AppPageConstant.setPatrolid("");
        ivEnd.setClickable(true);
        resetPolling();
    }

    /**
     * Shared by a new start and by restoring after view recreation. The end icon shows whether
     * unfinished points remain; the camera is centered only if a fix exists.
     */
    private void startPollingViewChange() {
        isPolling = true;
        if (regaxMarkerIsFinish()) {
            ivEnd.setImageResource(R.mipmap.bg_end_xj);
        } else {
            ivEnd.setImageResource(R.mipmap.bg_end_xj_black);
        }
        if (mWordCenter != null)
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                    (mWordCenter, 17f, 70, 0)));
        addMarker();
        addMarkerClick();
    }

    @Override
    public void setPresenter(TaskPresentContract.Presenter presenter) {
        mPresent = presenter;
    }

    /**
     * Writes one patrol row, then one row for each point. Each point row carries the patrol id, so
     * the later queries by patrol id can find the points.
     */
    private void addCacheData(PollingModel model) {
        PollingBean pollingBean = new PollingBean(null, model.getPatrolid(),
                model.getPatrolarea(), model.getClockrange(), TimeUtils.getCurrentDate(), "", "",
                UserPageConstant.getUserId(), "3", "0", "0");
        pollingDbService.insertPollingBean(pollingBean);
        for (PollingModel.PointModel pointModel : model.getPointlist()) {
            PollingPointBean pollingPointBean = new PollingPointBean(null, pointModel.getPointid(),
                    pointModel.getPointgps(), pointModel.getPointaddr(), model.getPatrolid(),
                    "", "", "0", "", "", "",
                    "3");
            pollingDbService.insertPointBean(pollingPointBean);
        }
    }

    /**
     * Rebuilds markers from the database. pointgps is "longitude,latitude", so "120.1,30.2"
     * becomes LatLng(30.2, 120.1). The title holds the point id and the snippet the clock status
     * for the click listener. Status "0" gets the unfinished icon and a radius circle, "1" and "2"
     * get their own icons, and any other status or an empty GPS string gets no marker. Old markers
     * are not removed from the map here.
     */
    private void addMarker() {
        List<PollingPointBean> list = pollingDbService.loadPointById(AppPageConstant.getPatrolid());
        markers.clear();
        for (PollingPointBean pointBean : list) {
            if (!TextUtils.isEmpty(pointBean.getPointgps())) {
                String[] split = pointBean.getPointgps().split(",");
                LatLng latLng = new LatLng(Double.valueOf(split[1]), Double.valueOf(split[0]));
                MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                        .title(pointBean.getPointid())
                        .snippet(pointBean.getClockstatus()).infoWindowEnable(false);
                if (pointBean.getClockstatus().equals("0")) {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.icon_marker_unfinish)));
                    markers.add(aMap.addMarker(markerOptions));
                    drawCircle(latLng);
                } else if (pointBean.getClockstatus().equals("1")) {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.icon_marker_finish)));
                    markers.add(aMap.addMarker(markerOptions));
                } else if (pointBean.getClockstatus().equals("2")) {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.icon_marker_less)));
                    markers.add(aMap.addMarker(markerOptions));
                }

            }
        }
    }

    /**
     * Only taps on a tracked marker with status "0" are handled and consumed by returning true;
     * other markers return false and keep the map's default handling. With permissions granted and
     * a known position, a tap outside the radius opens the "less" dialog with address, "lng,lat"
     * and point id; inside it, the camera screen opens with clockStatus "1".
     */
    private void addMarkerClick() {
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (markers == null || markers.size() == 0) {
                } else {
                    for (Marker marker1 : markers) {
                        if (marker1.getId().equals(marker.getId())) {
                            if (marker1.getSnippet().equals("0")) {
                                clickMarker = marker;
                                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(),
                                        new String[]{Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.RECORD_AUDIO},
                                        new PermissionsResultAction() {
                                            @Override
                                            public void onGranted() {
                                                if (mWordCenter == null) {
                                                    ToastUtils.custom("未获取到当前位置，请检查是否打开定位服务");
                                                    return;
                                                }
                                                if (diatanceLess(clickMarker.getPosition())) {
                                                    PollingDialog.showPollingLess(getActivity(), address,
                                                            mWordCenter.longitude + "," + mWordCenter.latitude,
                                                            clickMarker.getTitle());
                                                } else {
                                                    PollingAlarm.startAlarm(MainApplication.context, 2);
                                                    List<ParamUtils.NameValue> list = ParamUtils.build()
                                                            .put("clockAddr", address)
                                                            .put("clockGps", mWordCenter.longitude +
                                                                    "," + mWordCenter.latitude)
                                                            .put("clockStatus", "1")
                                                            .put("pointId", clickMarker.getTitle())
                                                            .create();
                                                    IntentUtils.startAtyWithParams(getActivity(),
                                                            PollingCameraActivity.class, list);
                                                }
                                            }

                                            @Override
                                            public void onDenied(String permission) {
                                                ToastUtils.custom("拒绝后,部分功能将不可用");
                                            }
                                        });
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
                return false;


            }
        });
    }

    /**
     * True only when the unfinished-point query returns a non-null empty list; a null result
     * counts as not finished.
     */
    private boolean regaxMarkerIsFinish() {
        List<PollingPointBean> list = pollingDbService
                .loadPointByIdUnFinish(AppPageConstant.getPatrolid());
        if (list != null && list.size() == 0) {
            return true;
        } else
            return false;
    }

    /**
     * Circle of the check-in radius in metres around an unfinished point: opaque blue outline and
     * a mostly transparent fill (alpha 60 of 255).
     */
    private void drawCircle(LatLng latLng) {
        aMap.addCircle(new CircleOptions().center(latLng)
                .radius(radius).strokeColor(Color.argb(255, 15, 128, 254))
                .fillColor(Color.argb(60, 15, 128, 254))
                .strokeWidth(2).setStrokeDottedLineType(0));
    }

    /**
     * 接受消息 轮询任务（主线程：会改动视图）
     *
     * @param str 事件名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAsync(String str) {
        // After a check-in, the map is cleared, which removes every marker and circle, and redrawn
        // from the database so the point shows its new status. The end icon switches once no
        // unfinished points remain. The other three events refresh the badge; any other string is
        // ignored.
        if (str.equals("pollingClock")) {
            PollingAlarm.startAlarm(MainApplication.context, 3);
            ToastUtils.custom("打卡成功！");
            aMap.clear();
            addMarker();
            if (regaxMarkerIsFinish()) {
                ivEnd.setImageResource(R.mipmap.bg_end_xj);
            }
        } else if (str.equals("event_task_refuse")) {
            getTaskCount();
        } else if (str.equals("get_jpush_alvolin_it_message")) {
            getTaskCount();
        } else if (str.equals("event_refresh_count")) {
            getTaskCount();
        }

    }

    /**
     * Public entry point for ending a patrol. It disables the button until an end callback and
     * keeps the text for the local record.
     */
    public void endPolling(String text) {
        ivEnd.setClickable(false);
        detail = text;
        mPresent.endPatrol(AppPageConstant.getPatrolid(), TimeUtils.getCurrentDate(), text);
    }

    /**
     * True means too far to check in: the distance in metres exceeds the radius. With radius 50, a
     * distance of 80 gives true (dialog) and 30 gives false (camera).
     */
    private boolean diatanceLess(LatLng latLng) {
        float distance = AMapUtils.calculateLineDistance(mWordCenter, latLng);
        if (mWordCenter == null)
            return true;
        if (distance > radius)
            return true;
        else
            return false;
    }

    /**
     * Returns the screen to the idle state: start icon, empty map, and iv_end starting a patrol
     * again.
     */
    private void resetPolling() {
        PollingAlarm.startAlarm(MainApplication.context, 4);
        ivEnd.setImageResource(R.mipmap.bg_start_xj);
        aMap.clear();
        isPolling = false;
    }


    /**
     * 判断是否开启了高精度定位模式
     */
    private void showGpsTip() {
        try {
            //获取状态
            int locationMode = Settings.Secure.getInt(getActivity().getContentResolver(), Settings.Secure.LOCATION_MODE);
            if (locationMode != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                PollingDialog.showLocationSetting(getActivity());
                isLocation = false;
            } else {
                if (mWordCenter == null && !isLocation) {
                    isLocation = true;
                    initMap();
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

}
