/*
 * Runs an inspection-configuration screen that shows a list of per-person clock entries and puts
 * map markers on GPS points returned by the presenter. initAsync asks the presenter for the
 * current user's config detail when the network is up. loadingSuccessConfigDetail then fills the
 * list and drops one marker per coordinate pair taken from the combined GPS string. Tapping a row
 * clears the map and redraws markers from that row's own GPS string. listModels and gpsList are
 * shared by the load callback and the click handler, and the embedded MapView receives each
 * lifecycle call the activity gets.
 */
package com.pridarix.community.zsdc.ui;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.adapter.BeanAdapter;
import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.util.permissions.PermissionsManager;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.pridarix.community.R;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.zsdc.model.ConfigModel;
import com.pridarix.community.zsdc.model.XJzlModel;
import com.pridarix.community.zsdc.present.XjPresent;
import com.pridarix.community.zsdc.present.XjPresentContract;

import java.util.ArrayList;
import java.util.List;

public class ConfigDetailActivity extends BaseParamActivity implements XjPresentContract.View {

    /**
     * Assigned only through setPresenter; initAsync dereferences it, so setPresenter must have run
     * before then.
     */
    private XjPresentContract.Presenter mPresent;
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.lstConfig)
    ListView lstConfig;
    @BindView(R.id.textureMapView)
    MapView textureMapView;
    private UiSettings settings;
    private AMap aMap;
    /**
     * Holds the split result of the most recent GPS string parsed, whether from the load callback
     * or a row tap; each parse replaces it.
     */
    private String[] gpsList = new String[]{};
    /**
     * Rows behind lstConfig, replaced by the server list in loadingSuccessConfigDetail; the
     * row-click handler indexes it by list position, so it must stay in the same order as the
     * adapter.
     */
    private List<ConfigModel.UserClockListBean> listModels = new ArrayList<>();
    private BeanAdapter<ConfigModel.UserClockListBean> configAdapter;

    @Override
    protected void initContentView() {
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life.
        registerReceiver();
        setContentView(R.layout.activity_config_detail);
        ButterKnife.bind(ConfigDetailActivity.this);
        new XjPresent(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        aMap = textureMapView.getMap();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // AMap's MapView needs each host lifecycle event passed on, so onCreate, onResume,
        // onPause, onSaveInstanceState and onDestroy each forward to it.
        textureMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        textureMapView.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initAdapter() {
        // Only builds the row adapter; it is attached to lstConfig in loadingSuccessConfigDetail
        // once data arrives, so initData must run before that callback.
        configAdapter = new BeanAdapter<ConfigModel.UserClockListBean>(getContext(), R.layout.item_config) {
            @Override
            public void bindView(View item, int position, ConfigModel.UserClockListBean listModel) {
                ((TextView) item.findViewById(R.id.tv_name)).setText(listModel.getXm());
                ((TextView) item.findViewById(R.id.tv_point)).setText("点位数:  " + listModel.getClocknum());
                ((TextView) item.findViewById(R.id.tv_time)).setText("巡检频次:  " + listModel.getPlanNum());
            }
        };
    }

    @Override
    protected void initView() {
        actionBar.setTitle("配置详情");
        actionBar.setPadding(0, 66, 0, 0);
        initMap();
        mapUiSetting();
    }

    @Override
    protected void initAsync() {
        if (Network.isNetworkAvailable()) {
            mPresent.configDetail(UserPageConstant.getUserId());
        } else {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
        }

    }

    private void mapUiSetting() {
        settings = aMap.getUiSettings();
        settings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);     //设置缩放按钮的位置
        settings.setCompassEnabled(false);                 //禁止指南针
        settings.setZoomControlsEnabled(false);         //禁止缩放按钮
        // Clamps zoom to the range 16 to 18, so any later camera move, including the bounds fits
        // made after markers are drawn, stays inside that range.
        aMap.setMinZoomLevel(16);
        aMap.setMaxZoomLevel(18);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // textureMapView is bound only in initContentView, so it must already be set by the time
        // super.onCreate returns for this call to work.
        textureMapView.onCreate(savedInstanceState);
        aMap = textureMapView.getMap();
    }

    private void initMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);        //边框颜色
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒
        aMap.setMyLocationStyle(myLocationStyle);
        // The location style is set up, but the my-location layer is left off, so the style only
        // matters if the layer is enabled later.
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(4);
        lstConfig.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every marker, including those from the initial load, before drawing the
                // tapped row's points.
                aMap.clear();
                // Only strings with at least one ';' are parsed, so a single point with no
                // separator draws nothing. Pairs are longitude then latitude:
                // '120.1,30.2;120.3,30.4' puts markers at lat 30.2/lng 120.1 and at lat 30.4/lng
                // 120.3.
                if (listModels.get(position).getUserGpsArry().contains(";")) {
                    gpsList = listModels.get(position).getUserGpsArry().split(";");
                    for (int i = 0; i < gpsList.length; i++) {
                        // As on the initial load, entries without a comma part are skipped
                        // rather than parsed.
                        String[] singleGps = gpsList[i].split(",");
                        if (singleGps.length < 2) {
                            continue;
                        }
                        LatLng latLng1 = new LatLng(Double.parseDouble(singleGps[1]), Double.parseDouble(singleGps[0]));
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mark)));
                        markerOption.setFlat(true);
                        aMap.addMarker(markerOption.position(latLng1));
                        // The bounds hold just this one point, and the camera moves once per point
                        // with 200 pixels of padding, so the view ends centred on the last pair
                        // parsed.
                        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder().include(latLng1);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(XjPresentContract.Presenter presenter) {
        this.mPresent = presenter;
    }

    @Override
    public void loadingSuccessConfigDetail(ConfigModel configModel) {
        // A null model, a null user list or an empty user list leaves the screen unchanged.
        if (configModel != null && configModel.getUserClockList() != null && configModel.getUserClockList().size() > 0) {
            listModels = configModel.getUserClockList();
            // Parses the same way as the row tap but from the combined GPS string; an entry needs
            // at least two comma parts, and a non-numeric part makes parseDouble throw
            // NumberFormatException.
            if (configModel.getGpsArry().contains(";")) {
                gpsList = configModel.getGpsArry().split(";");
                for (int i = 0; i < gpsList.length; i++) {
                    String[] singleGps = gpsList[i].split(",");
                    if (singleGps.length > 1) {
                        LatLng latLng1 = new LatLng(Double.parseDouble(singleGps[1]), Double.parseDouble(singleGps[0]));
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mark)));
                        markerOption.setFlat(true);
                        aMap.addMarker(markerOption.position(latLng1));
                        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder().include(latLng1);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
                    }
                }
            }
            // addAll appends to whatever the adapter already holds, and setting the adapter here
            // is what first makes the list visible.
            configAdapter.addAll(listModels);
            lstConfig.setAdapter(configAdapter);
        }
    }

    @Override
    public void loadingSuccessInspViewList(XJzlModel xJzlModel) {

    }

    @Override
    public void loadError(String message) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands permission results to the shared PermissionsManager, which resolves the pending
        // requests.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, and the receiver registered in
        // initContentView is released last.
        textureMapView.onDestroy();
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
