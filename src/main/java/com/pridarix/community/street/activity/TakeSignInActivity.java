/*
 * Runs the attendance punch screen. It shows the day's work hours and punch status and a clock
 * that ticks in server time, and it lets the user punch in or out only when the device lies within
 * the configured radius of the work point. Data arrives through the PunchCardContract.View
 * callbacks: punchCardStatusSuccess loads the work point, radius and status, getSeverTimeSuccess
 * sets the server-minus-device offset used by a one-second ticker, and onLocationChanged stores
 * the device position that the address labels and the click handler both test with isInCircle.
 * onResume checks GPS and requests server time each time the screen returns, and onDestroy
 * releases the receiver, ticker, EventBus subscription and location client.
 */
package com.pridarix.community.street.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.DateUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pridarix.community.R;
import com.pridarix.community.broadcast.NetBroadcastReceiver;
import com.pridarix.community.common.CommonContract;
import com.pridarix.community.common.ServerTime;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.management.dialog.PollingDialog;
import com.pridarix.community.street.model.ClockBean;
import com.pridarix.community.street.model.ClockStateModel;
import com.pridarix.community.street.presenter.PunchCardContract;
import com.pridarix.community.street.presenter.PunchCardPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakeSignInActivity extends BaseParamActivity implements PunchCardContract.View, AMapLocationListener {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.tv_takesignin_date) //日期
            TextView tvTakesigninDate;
    @BindView(R.id.tv_takesignin_workstart)//上班
            TextView tvTakesigninWorkstart;
    @BindView(R.id.tv_takesignin_workend) //下班
            TextView tvTakesigninWorkend;
    @BindView(R.id.ll_takesignin_startbtn)
    LinearLayout llTakesigninStartbtn;  //上班打卡按钮
    @BindView(R.id.ll_takesignin_start)
    LinearLayout llTakesigninStart;  //上班打卡区域
    @BindView(R.id.ll_takesignin_end)  //下班打卡区域
            LinearLayout llTakesigninEnd;
    @BindView(R.id.ll_takesignin_endbtn)
    LinearLayout llTakesigninEndbtn;  //下班打卡按钮
    @BindView(R.id.tv_takesignin_start)
    TextView tvTakesigninStart;  //上班打卡
    @BindView(R.id.tv_takesignin_end)
    TextView tvTakesigninEnd;  //下班打卡
    @BindView(R.id.tv_takesignin_addrstart)
    TextView tvTakesigninAddrstart;//开始打卡地点
    @BindView(R.id.tv_takesignin_addrend)
    TextView tvTakesigninAddrend;  //结束打卡地点
    @BindView(R.id.tv_takesignin_submitstart)
    TextView tvTakesigninSubmitstart;//开始打卡时间
    @BindView(R.id.tv_takesignin_submitend)
    TextView tvTakesigninSubmitend;//结束打卡时间
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.iv_point)
    ImageView iv_point;

    /**
     * Allowed distance in metres from the work point, compared with metres in isInCircle; it stays
     * 0 until the status response supplies it.
     */
    private int workrange; //打卡范围
    private String workAddress; //打卡地址
    /**
     * Set by the click handler just before a punch request, so punchCardSuccess knows whether to
     * update the start section (true) or the end section (false).
     */
    private boolean clickWork = true;


    PunchCardContract.Presenter mPresent;
    NetBroadcastReceiver netBroadcastReceiver;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private LocationManager mLocationManager;
    /**
     * Work point coordinates from the status response's workcheckgps; myLongitude and myLatitude
     * hold the latest device fix. All four are 0 until they are filled.
     */
    private double longitude; //上班打卡经度
    private double latitude; //上班打卡纬度
    private double myLongitude;
    private double myLatitude;
    @BindView(R.id.lin_full) LinearLayout lin_full;
    private Disposable subscription;
    private String severTime;
    /**
     * Earth radius in kilometres used by getDistance, so getDistance returns kilometres.
     */
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * A "netBus" string posted on the EventBus requests server time again on the main thread; any
     * other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(String message) {
        if (message.equals("netBus")) {
            mPresent.getSeverTime();
        }
    }

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_take_signin);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // The presenter is not kept here; mPresent is assigned only in setPresenter, which must
        // have run before initAsync and onResume use it.
        new PunchCardPresenter(this);
        EventBus.getDefault().register(this);
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //实例化广播监听
        netBroadcastReceiver = new NetBroadcastReceiver();
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//添加对网络变化动作的过滤
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //注册广播
        registerReceiver(netBroadcastReceiver, intentFilter);
        // 每秒按服务器时间差刷新打卡时间
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Nothing is written until server time has arrived. After that, each tick
                        // shows device time plus timeCha, e.g. a device clock at 09:00:00 with
                        // timeCha 5000 shows 09:00:05, so both labels follow the server without
                        // polling it.
                        if (!TextUtils.isEmpty(severTime)) {
                            tvTakesigninSubmitstart.setText(DateUtils.formatDates(DateUtils.forDatetime(new Date(System.currentTimeMillis() + timeCha))));
                            tvTakesigninSubmitend.setText(DateUtils.formatDates(DateUtils.forDatetime(new Date(System.currentTimeMillis() + timeCha))));
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        actionBar.setTitle("上班打卡");
        actionBar.setPadding(0, 66, 0, 0);
    }

    @Override
    protected void initAsync() {
        // Loads hours, work point, radius and current status; the reply arrives in
        // punchCardStatusSuccess or onError.
        mPresent.punchCardStatus(UserPageConstant.getUserId());  //打卡状态查询
    }

    @Override
    public void onSuccess() {

    }

    @OnClick({R.id.ll_takesignin_startbtn, R.id.ll_takesignin_endbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_takesignin_startbtn://上班打卡
                // Outside the radius the tap does nothing. Inside it, the button is made
                // unclickable so a second tap cannot send a duplicate punch while the request is
                // pending, and onError makes it clickable again. "1" marks the start punch and "2"
                // the end punch.
                if (isInCircle(longitude, latitude, myLongitude, myLatitude, workrange)) {
                    llTakesigninStartbtn.setClickable(false);
                    clickWork = true;
                    mPresent.punchCard(UserPageConstant.getUserId(), "1");  //打卡完成
                }
                break;
            case R.id.ll_takesignin_endbtn://下班打卡
                // Same check for the end punch, with clickWork set to false so punchCardSuccess
                // updates the end section.
                if (isInCircle(longitude, latitude, myLongitude, myLatitude, workrange)) {
                    llTakesigninEndbtn.setClickable(false);
                    clickWork = false;
                    mPresent.punchCard(UserPageConstant.getUserId(), "2");  //打卡完成
                }
                break;
        }
    }

    /**
     * 打卡成功弹出dialog
     */
    private void showSignDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_signin, null);
        TextView tv_signdialog_time = view.findViewById(R.id.tv_signdialog_time);
        TextView tv_signdialog_cencle = view.findViewById(R.id.tv_signdialog_cencle);
        // The dialog shows the ticking label, i.e. server-adjusted device time at the punch.
        tv_signdialog_time.setText(tvTakesigninSubmitstart.getText().toString());
        tv_signdialog_cencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOwnerActivity(this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        // Disposing the ticker stops it from writing to the labels after the screen is gone; the
        // location client is stopped before it is destroyed.
        super.onDestroy();
        if (netBroadcastReceiver != null) {
            this.unregisterReceiver(netBroadcastReceiver);
            netBroadcastReceiver = null;
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        unregisterReceiver();
        EventBus.getDefault().unregister(this);
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
    }


    @Override
    public void punchCardStatusSuccess(ClockStateModel model) { //考勤状态查询成功
        try {
            // The date line is the parsed system time followed by a weekday name from dayForWeek
            // and getWeekName. A failure here skips only this line, and the rest of the status is
            // still applied.
            tvTakesigninDate.setText(dealDate(model.getSystemtime(), "yyyy-mm-dd") + "     " + getWeekName(dayForWeek(model.getSystemtime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTakesigninWorkstart.setText("上班时间" + model.getStartworktime());
        tvTakesigninWorkend.setText("下班时间" + model.getEndworktime());
        // workcheckgps is read as "longitude,latitude"; without a comma the previous coordinates
        // are kept.
        if (!TextUtils.isEmpty(model.getWorkcheckgps()) && model.getWorkcheckgps().contains(",")) {
            String[] split = model.getWorkcheckgps().split(",");
            longitude = Double.parseDouble(split[0]);
            latitude = Double.parseDouble(split[1]);
        }
        // Radius and address are taken together and only when a radius is present, so otherwise
        // workAddress keeps its earlier value.
        if (!TextUtils.isEmpty(model.getWorkrange())) {
            workrange = Integer.parseInt(model.getWorkrange());
            workAddress = model.getWorkcheckaddr();
        }
        // Status "1" shows only the start button. "2" hides the start button, shows the start time
        // and opens the end section. "3" shows both punch times and no buttons. Any other value
        // leaves visibility unchanged, and the line and dot turn blue for "2" and "3".
        if (model.getClockstatus().equals("1")) {//未打卡
            llTakesigninStart.setVisibility(View.VISIBLE);
            llTakesigninStartbtn.setVisibility(View.VISIBLE);
            tvTakesigninStart.setVisibility(View.GONE);
            tvTakesigninEnd.setVisibility(View.GONE);
            llTakesigninEnd.setVisibility(View.GONE);
            view_line.setBackgroundResource(R.color.color_a9a9a9);
            iv_point.setBackgroundResource(R.drawable.shape_bg_circle_dian_grey);
        } else if (model.getClockstatus().equals("2")) {//上班打卡
            llTakesigninStart.setVisibility(View.INVISIBLE);
            llTakesigninStartbtn.setVisibility(View.GONE);
            tvTakesigninStart.setVisibility(View.VISIBLE);
            llTakesigninEnd.setVisibility(View.VISIBLE);
            tvTakesigninEnd.setVisibility(View.GONE);
            view_line.setBackgroundResource(R.color.color_0f80fe);
            iv_point.setBackgroundResource(R.drawable.shape_bg_circle_dian);
        } else if (model.getClockstatus().equals("3")) {//下班打卡
            llTakesigninStart.setVisibility(View.INVISIBLE);
            llTakesigninStartbtn.setVisibility(View.GONE);
            tvTakesigninStart.setVisibility(View.VISIBLE);
            llTakesigninEnd.setVisibility(View.GONE);
            tvTakesigninEnd.setVisibility(View.VISIBLE);
            view_line.setBackgroundResource(R.color.color_0f80fe);
            iv_point.setBackgroundResource(R.drawable.shape_bg_circle_dian);
        }
        // Punch times recorded by the server replace the label text whenever they are present,
        // whichever status branch ran.
        if (!TextUtils.isEmpty(model.getStartchecktime())) {
            tvTakesigninStart.setText("打卡时间" + DateUtils.formatDates(model.getStartchecktime()));
        }
        if (!TextUtils.isEmpty(model.getEndchecktime())) {
            tvTakesigninEnd.setText("打卡时间" + DateUtils.formatDates(model.getEndchecktime()));
        }

    }

    @Override
    public void punchCardSuccess(ClockBean model) { //打卡成功
        // An overdue punch ("1") is not shown locally; the status is queried again and
        // punchCardStatusSuccess redraws the screen.
        if (model.getCheckoverdue().equals("1")) {//打卡时间超时
            mPresent.punchCardStatus(UserPageConstant.getUserId());  //考勤打卡状态查询
        } else {
            showSignDialog();
            if (clickWork) {//上班打卡
                // The recorded time is copied from the ticking label, so it is the server-adjusted
                // time at the moment the reply arrived.
                tvTakesigninStart.setText("打卡时间" + tvTakesigninSubmitstart.getText().toString());
                llTakesigninStart.setVisibility(View.INVISIBLE);
                llTakesigninStartbtn.setVisibility(View.GONE);
                tvTakesigninStart.setVisibility(View.VISIBLE);
                llTakesigninEnd.setVisibility(View.VISIBLE);
                tvTakesigninEnd.setVisibility(View.GONE);
            } else {//下班打卡
                tvTakesigninEnd.setText("打卡时间" + tvTakesigninSubmitend.getText().toString());
                llTakesigninStart.setVisibility(View.INVISIBLE);
                llTakesigninStartbtn.setVisibility(View.GONE);
                tvTakesigninStart.setVisibility(View.VISIBLE);
                llTakesigninEnd.setVisibility(View.GONE);
                tvTakesigninEnd.setVisibility(View.VISIBLE);
            }
            view_line.setBackgroundResource(R.color.color_0f80fe);
            iv_point.setBackgroundResource(R.drawable.shape_bg_circle_dian);
        }
    }

    /**
     * Server time minus device time in milliseconds. getSeverTimeSuccess sets it and the ticker
     * adds it to the device clock; it is 0 until then.
     */
    long timeCha = 0;

    @Override
    public void getSeverTimeSuccess(ServerTime model) {//获取服务器时间成功
        // A successful server-time reply hides the lin_full view that onError shows.
        lin_full.setVisibility(View.GONE);
        severTime = model.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(severTime)) {
            long currentTimeMillis = System.currentTimeMillis();
            long newTimeMillis = 0;
            try {
                newTimeMillis = format.parse(severTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // E.g. a server time that parses to 5 s after the device clock gives timeCha = 5000.
            timeCha = newTimeMillis - currentTimeMillis;
        }
        // The labels are set at once from the server string instead of waiting for the next tick.
        tvTakesigninSubmitstart.setText(DateUtils.formatDates(severTime));
        tvTakesigninSubmitend.setText(DateUtils.formatDates(severTime));
        try {
            tvTakesigninDate.setText(dealDate(severTime, "yyyy-mm-dd") + "     " + getWeekName(dayForWeek(severTime)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String err) {
        // Both punch buttons become clickable again so a failed punch can be retried. The lin_full
        // view appears for every error except ERROR_101, and HttpErrorStr handles the message.
        llTakesigninStartbtn.setClickable(true);
        llTakesigninEndbtn.setClickable(true);
        if (!HttpErrorStr.ERROR_101.equals(err)) {
            lin_full.setVisibility(View.VISIBLE);
        }
        HttpErrorStr.onError(err, TakeSignInActivity.this);
    }

    @Override
    public void setPresenter(CommonContract.Presenter presenter) {
        // The cast needs a presenter that implements PunchCardContract.Presenter; any other kind
        // throws ClassCastException.
        this.mPresent = (PunchCardContract.Presenter) presenter;
    }

    private int dayForWeek(String dateTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse(dateTime);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar counts Sunday as 1 through Saturday as 7; this maps to Monday = 1 through
        // Sunday = 7, e.g. Wednesday (4) becomes 3 and Sunday (1) becomes 7, matching getWeekName.
        // Only the leading yyyy-MM-dd part of the string is parsed, and a failure throws to the
        // caller.
        return c.get(Calendar.DAY_OF_WEEK) != 1 ? c.get(Calendar.DAY_OF_WEEK) - 1 : 7;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // GPS is checked and location is restarted on every resume, so a user returning from
        // settings gets a new fix. Server time is requested only when a network is available.
        initGPS();
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
        } else {
            mPresent.getSeverTime();
        }

    }

    private String getWeekName(int week) {
        String weekName = "";
        // 0 and 7 both mean Sunday; any value outside 0 to 7 falls through and returns an empty
        // string.
        switch (week) {
            case 1:
                weekName = "星期一";
                break;
            case 2:
                weekName = "星期二";
                break;
            case 3:
                weekName = "星期三";
                break;
            case 4:
                weekName = "星期四";
                break;
            case 5:
                weekName = "星期五";
                break;
            case 6:
                weekName = "星期六";
                break;
            case 0:
            case 7:
                weekName = "星期天";
                break;
        }
        return weekName;
    }

    /**
     * 按指定格式解析日期字符串并重新格式化
     */
    private String dealDate(String date, String format) {
        // The string is parsed and reformatted with the same pattern. If parsing fails, d stays
        // null and formatting it throws; both callers wrap this in a try block, so only the date
        // line is skipped.
        Date d = null;
        try {
            d = new SimpleDateFormat(format).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate(d, format);
    }

    private String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    private boolean isInCircle(double centerLongtitude, double centerLatitude, double currentLongtitude, double currentLatitude, double radius) {
        double distance = getDistance(centerLatitude, centerLongtitude, currentLatitude, currentLongtitude);
        distance = distance * 1000;//转换为米
        // The distance in kilometres is turned into metres and compared with the radius, and equal
        // counts as inside; e.g. 0.1234 km becomes 123.4 m, which is within a radius of 150.
        // getDistance takes latitude first, so the arguments are reordered here.
        return !(distance > radius);
    }

    /**
     * 求两个点之间的距离，单位千米
     */
    private double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lon1) - rad(lon2);
        // Haversine formula: d is the central angle in radians between the two points, and
        // multiplying by EARTH_RADIUS turns it into kilometres.
        double d = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        d = d * EARTH_RADIUS;
        // Rounds to four decimals, i.e. 0.1 m; e.g. 0.123456 km becomes 0.1235 km.
        d = (double) Math.round(d * 10000d) / 10000;
        return d;
    }

    private double rad(double d) {
        return d * Math.PI / 180.0;
    }

    private void startLocation() {
        // Requests high-accuracy fixes with a 5000 ms interval, delivered to onLocationChanged on
        // this activity.
        mlocationClient.setLocationListener(this);//设置定位监听
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
        mLocationOption.setInterval(5000);//设置定位间隔,单位毫秒
        mlocationClient.setLocationOption(mLocationOption);//设置定位参数
        mLocationOption.setOnceLocation(true);//只进行单次定位
        mlocationClient.startLocation();//启动定位
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Only error code 0 updates the stored position and the two address labels; other
            // codes are logged and the previous position is kept. The labels use the same
            // isInCircle test as the punch buttons, so for the last fix they show whether a tap
            // will send a punch.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                myLatitude = amapLocation.getLatitude();//获取纬度
                myLongitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                if (isInCircle(longitude, latitude, myLongitude, myLatitude, workrange)) {
                    tvTakesigninAddrstart.setText("已进入考勤范围：" + workAddress);
                    tvTakesigninAddrend.setText("已进入考勤范围：" + workAddress);
                } else {
                    tvTakesigninAddrstart.setText("未进入考勤范围");
                    tvTakesigninAddrend.setText("未进入考勤范围");
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }

    }

    private void initGPS() {
        // The LocationManager is fetched once and reused on later resumes.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getSystemService(Context
                    .LOCATION_SERVICE);
        }

        // 判断GPS模块是否开启，如果没有则提示去设置
        if (!mLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With GPS off, a settings prompt is shown instead of starting location;
            // onActivityResult starts location when an OK result for request code 0 comes back.
            PollingDialog.showLocationSetting(this);
        } else {
            startLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 0 starts location; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:

                    startLocation();
                    break;
            }
        }
    }
}
