/*
 * Full-screen camera screen for clocking in at one patrol point: the user takes a photo, may
 * delete and retake it, and on finish the photo is uploaded and the clock record is posted with
 * the returned URL. Online, the path is updataPolling, then presenter.upload, then uploadSuccess,
 * then toClock, then clockSuccess or onError. Offline, on a clock error, or on an upload error
 * other than ERROR_101, the record is cached with status "0"; on success it is cached with "1".
 * updateCache handles each cached outcome and closes the screen after a 500 ms delay. An
 * orientation listener swaps the back buttons and time labels.
 */
package com.pridarix.community.polling.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.MD5Util;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.R;
import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.imgupload.FileUploadUtils;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.login.ui.LoginActivity;
import com.pridarix.community.management.model.PollingModel;
import com.pridarix.community.polling.presenter.PollingClockContract;
import com.pridarix.community.polling.presenter.PollingClockPresenter;
import com.pridarix.community.polling.view.PollingCameraView;
import com.pridarix.community.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PollingCameraActivity extends BaseParamActivity implements PollingClockContract.View {

    @BindView(R.id.iv_pollingcamera_vback)
    ImageView ivPollingcameraVback;
    @BindView(R.id.iv_pollingcamera_hback)
    ImageView ivPollingcameraHback;
    @BindView(R.id.iv_pollingcamera_vdelete)
    ImageView ivPollingcameraVdelete;
    @BindView(R.id.iv_pollingcamera_vtake)
    ImageView ivPollingcameraVtake;
    @BindView(R.id.iv_pollingcamera_vfinish)
    ImageView ivPollingcameraVfinish;
    @BindView(R.id.frame_pollingcamera_v)
    FrameLayout framePollingcameraV;
    @BindView(R.id.tv_pollingcamera_vtime)
    TextView tvPollingcameraVtime;
    @BindView(R.id.tv_pollingcamera_htime)
    TextView tvPollingcameraHtime;
    @BindView(R.id.pollingcamareview)
    PollingCameraView pollingcamareview;
    @BindView(R.id.iv_pollingcamare)
    ImageView ivPollingcamare;

    /**
     * Filled by setPresenter when the presenter is constructed at the end of initContentView; null
     * before that.
     */
    private PollingClockContract.Presenter mPresenter;
    /**
     * Path of the current photo; empty means no photo, and then the finish button does nothing.
     */
    private String imgPath = "";
    /**
     * pointId, clockAddr, clockGps and clockStatus are replaced in initData by intent extras,
     * which are null when an extra is absent; clockTime is stamped in updataPolling.
     */
    private String pointId = "";
    private String clockAddr = "";
    private String clockGps = "";
    private String clockTime = "";
    private String clockStatus = "";
    private OrientationEventListener mOrientationListener;
    //是否是正常界面
    private boolean isVorH = false;


    /**
     * Local store that updateCache writes each clock record into, together with its upload status.
     */
    private PollingDbService dbService;

    @Override
    protected void onInitParams(Bundle saveInstance) {

    }

    @Override
    protected void initContentView() {
        //注册广播
        registerReceiver();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_polling_camera);
        ButterKnife.bind(this);
        // Writes portrait straight into the shared Configuration object; the orientation listener
        // overwrites this field later as the device turns.
        getResources().getConfiguration().orientation = Configuration.ORIENTATION_PORTRAIT;
        dbService = PollingDbService.getInstance();
        // Must follow ButterKnife.bind, since the listener changes the bound views as soon as it
        // is enabled.
        setViewOrientation();
        // The instance is not kept here; its constructor calls setPresenter, which stores it in
        // mPresenter.
        new PollingClockPresenter(PollingCameraActivity.this);
    }

    @Override
    protected void initData() {
        pointId = getIntent().getStringExtra("pointId");
        clockAddr = getIntent().getStringExtra("clockAddr");
        clockGps = getIntent().getStringExtra("clockGps");
        clockStatus = getIntent().getStringExtra("clockStatus");
    }

    @Override
    protected void initView() {
        // Both time labels show the time the screen opened; the listener refreshes the visible one
        // on each portrait or right-landscape reading.
        tvPollingcameraVtime.setText(TimeUtils.getCurrentDate());
        tvPollingcameraHtime.setText(TimeUtils.getCurrentDate());
        pollingcamareview.setOnTakePictureCallback(new PollingCameraView.OnTakePictureCallback() {
            @Override
            public void onTakePicturn(String picPath, Bitmap bitmap) {
                // The preview bitmap is shown and the buttons switch to the after-photo state
                // before imgPath is set, so the finish button only has work to do once this
                // callback has run.
                ivPollingcamare.setImageBitmap(bitmap);
                finishIsShow(false);
                imgPath = picPath;
            }
        });
    }

    @Override
    protected void initAsync() {
        ToastUtils.custom("请拍摄周边商铺/建筑，进行打卡记录");

    }

    /**
     * 视图界面监测手机横屏，切换和竖屏对应的UI
     */
    private void setViewOrientation() {
        // Only narrow bands near 0, 90, 180 and 270 degrees act; for example 355 or 5 is portrait,
        // 270 is right landscape, and 45 changes nothing, so the layout stays as it was between
        // bands.
        mOrientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Portrait sets isVorH to true, and whichever back button is showing becomes the
                // portrait one; after a photo both are hidden and stay hidden.
                if (orientation > 350 || orientation < 10) {
                    isVorH = true;
                    //竖屏
                    getResources().getConfiguration().orientation = Configuration.ORIENTATION_PORTRAIT;
                    if (ivPollingcameraHback.getVisibility() == View.VISIBLE) {
                        ivPollingcameraVback.setVisibility(View.VISIBLE);
                        ivPollingcameraHback.setVisibility(View.GONE);
                    } else if (ivPollingcameraVback.getVisibility() == View.VISIBLE) {
                        ivPollingcameraVback.setVisibility(View.VISIBLE);
                        ivPollingcameraHback.setVisibility(View.GONE);
                    }
                    tvPollingcameraHtime.setVisibility(View.GONE);
                    tvPollingcameraVtime.setVisibility(View.VISIBLE);
                    ivPollingcameraVdelete.setRotation(0);
                    ivPollingcameraVfinish.setRotation(0);
                    tvPollingcameraVtime.setRotation(0);
                    tvPollingcameraVtime.setText(TimeUtils.getCurrentDate());
                } else if (orientation > 80 && orientation < 100) {
                    //横屏
                    getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;

                } else if (orientation > 170 && orientation < 190) {
                    //横屏反方向
                    getResources().getConfiguration().orientation = 3;
                } else if (orientation > 260 && orientation < 280) {
                    //横屏右
                    getResources().getConfiguration().orientation = 4;
                    // Only the 260 to 280 band switches to the landscape layout; the 80 to 100 and
                    // 170 to 190 bands above just write a value into the configuration and leave
                    // isVorH and the views unchanged.
                    if (ivPollingcameraHback.getVisibility() == View.VISIBLE) {
                        ivPollingcameraVback.setVisibility(View.GONE);
                        ivPollingcameraHback.setVisibility(View.VISIBLE);
                    } else if (ivPollingcameraVback.getVisibility() == View.VISIBLE) {
                        ivPollingcameraVback.setVisibility(View.GONE);
                        ivPollingcameraHback.setVisibility(View.VISIBLE);
                    }
                    tvPollingcameraHtime.setVisibility(View.VISIBLE);
                    tvPollingcameraVtime.setVisibility(View.GONE);
                    ivPollingcameraVdelete.setRotation(90);
                    ivPollingcameraVfinish.setRotation(90);
                    tvPollingcameraVtime.setRotation(90);
                    tvPollingcameraHtime.setText(TimeUtils.getCurrentDate());
                    // isVorH tells finishIsShow which back button to restore after a photo is
                    // deleted or a record is saved.
                    isVorH = false;
                }
            }
        };
        //设备支持方向检测时开启监听，否则关闭
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    @OnClick({R.id.iv_pollingcamera_vback, R.id.iv_pollingcamera_hback, R.id.iv_pollingcamera_vdelete, R.id.iv_pollingcamera_vtake, R.id.iv_pollingcamera_vfinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pollingcamera_vback: //上传图片界面点击返回，返回上一页面
                finish();
                break;
            case R.id.iv_pollingcamera_hback: //上传图片界面点击返回，返回上一页面
                finish();
                break;
            case R.id.iv_pollingcamera_vdelete:  //删除照片，重新拍摄
                // The path is cleared before the capture buttons return, so finish cannot submit
                // the deleted photo.
                imgPath = "";
                finishIsShow(true);
                break;
            case R.id.iv_pollingcamera_vtake:  //点击拍照
                // The result arrives later, through the OnTakePictureCallback set in initView.
                pollingcamareview.takePicture();

                break;
            case R.id.iv_pollingcamera_vfinish: //保存图片，上传到服务器
                // With no photo taken, finish does nothing, so an upload never starts without an
                // image path.
                if (TextUtils.isEmpty(imgPath)) {
                    return;
                }
                updataPolling();
                break;
        }
    }


    /**
     * 返回键，完成和删除按钮显示
     *
     * @param b true 为拍照前，false 为拍照后
     */
    private void finishIsShow(boolean b) {
        // true restores the capture state and shows the back button that matches isVorH; false
        // hides both on-screen back buttons, leaving delete and finish as the only on-screen
        // actions.
        if (b) {  //拍照前
            ivPollingcameraVdelete.setVisibility(View.GONE);
            ivPollingcameraVfinish.setVisibility(View.GONE);
            if (isVorH) {
                ivPollingcameraVback.setVisibility(View.VISIBLE);
                ivPollingcameraHback.setVisibility(View.GONE);
            } else {
                ivPollingcameraVback.setVisibility(View.GONE);
                ivPollingcameraHback.setVisibility(View.VISIBLE);
            }
            ivPollingcamare.setVisibility(View.GONE);
            ivPollingcameraVtake.setVisibility(View.VISIBLE);
        } else { //拍照后
            ivPollingcameraVdelete.setVisibility(View.VISIBLE);
            ivPollingcameraVfinish.setVisibility(View.VISIBLE);
            ivPollingcamare.setVisibility(View.VISIBLE);
            ivPollingcameraVtake.setVisibility(View.GONE);
            ivPollingcameraHback.setVisibility(View.GONE);
            ivPollingcameraVback.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is resumed here and paused in onStop, not onPause.
        pollingcamareview.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        pollingcamareview.onPause();
    }

    /**
     * Message 0 is the only one handled: it clears imgPath, posts the string "pollingClock" on the
     * default EventBus, and closes the screen; updateCache sends it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    imgPath = "";
                    EventBus.getDefault().post("pollingClock");
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initContentView; the orientation listener is disabled so
        // it stops firing after the screen is gone.
        unregisterReceiver();
        mOrientationListener.disable();
    }

    /**
     * 更新巡点图片
     */
    private void updataPolling() {
        // clockTime is stamped before the network check, so both the cached record and the
        // uploaded record carry the moment finish was pressed.
        clockTime = TimeUtils.getCurrentDate();
        if (!Network.isNetworkAvailable()) {
            //打卡数据缓存
            updateCache("0");
        } else {
            //上传单个图片
            mPresenter.upload("4", FileUploadUtils.uploadFile(imgPath), UserPageConstant.getToken(), "");
        }
    }

    @Override
    public void clockSuccess(UserPicBean userPicBean) {
        // Status "1" marks a record that the server accepted, as opposed to "0", which the
        // local-save comment below marks as not uploaded.
        updateCache("1");
    }

    @Override
    public void onError(String e) {
        // Any non-"0" clock response is cached locally as not uploaded.
        updateCache("0");
    }

    /**
     * Nothing to do here, since this screen never calls endPatrol.
     */
    @Override
    public void endPollingSuccess(PollingModel pollingModel) {

    }

    @Override
    public void endPollingError(String e) {

    }

    /**
     * Only the first item's URL goes into clockimg, so the list must hold at least one entry;
     * clockTime is the value set in updataPolling.
     */
    @Override
    public void uploadSuccess(List<ImgUploadBean> list) {
        //上传完毕，打卡
        mPresenter.toClock(createRequestArrayParams(new String[]{"pointid", "clockgps", "clockaddr", "clocktime", "clockstatus", "clockimg"},
                new String[]{pointId, clockGps, clockAddr, clockTime, clockStatus, list.get(0).getUpload_url()}, UserPageConstant.getToken()));
    }

    @Override
    public void uploadError(String e) {
        // ERROR_101 is handled as an expired login. Any open patrol is closed in the local
        // database with status "0" and detail "更换设备", the stored patrol id is cleared,
        // LoginActivity opens with login_from "1", and an "exitApp" broadcast is sent. This path
        // skips updateCache, so no clock record is cached.
        if (e.equals(HttpErrorStr.ERROR_101)) {
            UserPageConstant.setIslogin(false);
            ToastUtils.custom("登录已失效，请重新登录");
            Intent intent = new Intent();
            intent.setAction("exitApp");
            String patrolid = AppPageConstant.getPatrolid();
            if (!TextUtils.isEmpty(patrolid)) {
                PollingDbService instance = PollingDbService.getInstance();
                instance.updatePollingBean(AppPageConstant.getPatrolid(),
                        TimeUtils.getCurrentDate(), "0",
                        instance.regaxPointByIdIsdefect(patrolid),
                        instance.regaxPointByIdIsRange(patrolid), "更换设备");
                AppPageConstant.setPatrolid("");
            }

            IntentUtils.startAtyWithSingleParam(PollingCameraActivity.this, LoginActivity.class, "login_from", "1");
            this.sendBroadcast(intent);
            finish();
        } else {
            //失败保存本地数据库，设置数据状态为未上传
            updateCache("0");
        }
    }

    @Override
    public void setPresenter(ImgUploadConstract.Presenter presenter) {
        // The presenter passes itself from PollingClockPresenter's constructor, so this cast
        // holds; any other presenter type would throw ClassCastException.
        mPresenter = (PollingClockPresenter) presenter;
    }

    /**
     * Packs matching key and value arrays into one object inside a "clocklist" array. For example,
     * keys [pointid, clockgps] with values [p1, g1] give jsonStr
     * {"clocklist":[{"pointid":"p1","clockgps":"g1"}]} and token "<token>.<MD5 of that jsonStr>".
     * The value array must be at least as long as the key array.
     */
    private HashMap<String, String> createRequestArrayParams(String[] pram1Array, String[] pram2Array, String token) {
        JSONObject pre = new JSONObject();
        JSONArray pram1 = new JSONArray();
        JSONObject all = new JSONObject();
        HashMap<String, String> allParams = new HashMap<>();
        try {
            // Empty key arrays still produce a clocklist that holds one empty object.
            if (pram1Array.length != 0) {
                for (int i = 0; i < pram1Array.length; i++) {
                    all.put(pram1Array[i], String.valueOf(pram2Array[i].toString()));
                }
            }
            pram1.put(all);
            pre.put("clocklist", pram1);

            String toJson = pre.toString();
            allParams.put("jsonStr", toJson);
            // The MD5 is taken over the exact string stored as jsonStr, so it must be computed
            // after that string is final.
            allParams.put("token", token + "." + MD5Util.MD5Encode(toJson));
            Log.i("params2json", toJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On JSONException the map comes back with only what was put before the failure, possibly
        // empty.
        return allParams;
    }

    private void updateCache(String status) {
        //更新缓存数据，并更新上次打卡时间
        dbService.updateBean(pointId, clockAddr, clockGps, clockStatus, imgPath, clockTime, status);
        //返回按钮样式变化
        finishIsShow(true);
        // The runnable only sends message 0, so the handler closes the screen 500 ms after the
        // save; during that delay the capture buttons are already restored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 500);
    }
}
