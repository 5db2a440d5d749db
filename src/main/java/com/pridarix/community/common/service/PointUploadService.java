/*
 * Runs as an Android service that takes one high-accuracy location fix each time it is started and
 * passes the coordinates to the presenter for upload. onCreate builds a CommonPresenter, so
 * mPresenter is set before any start command arrives. Each onStartCommand releases any earlier
 * location client, then creates and starts a fresh one with this service as its listener. The fix
 * arrives in onLocationChanged, which saves latitude and longitude and calls savePosition with a
 * "longitude,latitude" string. onDestroy stops and releases the most recent client.
 */
package com.pridarix.community.common.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pridarix.community.common.CommonContract;
import com.pridarix.community.common.CommonPresenter;
import com.pridarix.community.common.ServerTime;

/**
 * 类描 述: 上传经纬度
 */

public class PointUploadService extends Service implements AMapLocationListener, CommonContract.View {
    //用于获取GPS定位提供者
    private LocationManager mLocationManager;
    /***********上传巡检信息部分 start***********/
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Coordinates of the latest successful fix; each success overwrites them, and a failed fix
     * leaves them unchanged.
     */
    private double myLatitude;
    private double myLongitude;
    /***********上传巡检信息部分 end***********/
    private CommonContract.Presenter mPresenter;

    @Override
    public void setPresenter(CommonContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // the presenter registers itself through setPresenter
        new CommonPresenter(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // initGPS fetches the system LocationManager only once, but initLocation runs on every
        // start command, so each startService call triggers a new single fix.
        initGPS();
        initLocation();
        // Returns the base Service's default restart mode, so this method does not choose its own
        // restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new MyBinder, which carries no methods, so binding clients cannot call
        // into the service through it.
        return new MyBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means the system will not call onRebind when clients bind again later.
        return false;
    }

    public class MyBinder extends Binder {

    }

    @Override
    public void onDestroy() {
        // The client is stopped before onDestroy releases it, the same order initLocation uses
        // when it replaces a client.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        super.onDestroy();
    }

    /**
     * 初始化需要的信息
     */
    private void initGPS() {
        // The manager is kept across start commands, so later calls skip the lookup.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

    }

    /**
     * 启定位服务
     */
    @SuppressLint("MissingPermission")
    private void initLocation() {
        // Releasing the previous client first keeps repeated start commands from leaving several
        // clients running, each delivering fixes to this listener.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // The client is tied to the service context, and its listener is set before startLocation
        // so that the first result is delivered here.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔(毫秒)
        mLocationOption.setInterval(15000L);
        //设置选项
        mlocationClient.setLocationOption(mLocationOption);
        //为true只返回一次定位结果
        mLocationOption.setOnceLocation(true);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a successful fix; any other code is logged with its error
            // info and nothing is uploaded.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();
                myLatitude = aMapLocation.getLatitude();
                myLongitude = aMapLocation.getLongitude();
                aMapLocation.getAccuracy();
                // Longitude comes first; for example, latitude 30.5 and longitude 114.3 give
                // "114.3,30.5".
                mPresenter.savePosition(myLongitude + "," + myLatitude);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Upload results reported back by the presenter are not acted on in this service.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getSeverTimeSuccess(ServerTime time) {

    }
}
