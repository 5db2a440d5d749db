/*
 * Runs an evidence-capture camera screen that collects up to three photos or one recorded video,
 * labels them with server time and a location fix, and hands them to an upload or deal-with
 * activity. Photos are held in the static JCameraView.bitmapList, which this activity, its grid
 * adapter and JCameraView all read and change. An AMap location client started from onResume fills
 * the address and coordinate fields, and the presenter fills the time field from initAsync. Every
 * submit path first checks that those fields are filled. EventBus String and CameBean events
 * switch between photo and video modes, and fromTag picks the target activity, whose result under
 * request code 5 can close this screen.
 */
package com.pridarix.community.jcameview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.BitmapUtil;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.ParamUtils;
import alvolin.it.com.baselib.util.SystemUtils;
import alvolin.it.com.baselib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridarix.community.R;
import com.pridarix.community.common.CommonContract;
import com.pridarix.community.common.CommonPresenter;
import com.pridarix.community.common.ServerTime;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.management.dialog.PollingDialog;
import com.pridarix.community.management.ui.EventUploadActivity;
import com.pridarix.community.management.ui.NewEventDealWithActivity;
import com.pridarix.community.management.ui.NewEventUploadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 集家拍摄取证 home页面
 */

public class CameHomeActivity extends BaseParamActivity implements AMapLocationListener, CommonContract.View {
    @BindView(R.id.jcameravie)
    JCameraView jcameview;
    public Context mContext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_cx)
    ImageView iv_cx;
    @BindView(R.id.tv_dialog)
    TextView tvDialog;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_photograph_weidu)
    TextView tvPhotographWeidu;
    @BindView(R.id.tv_photograph_jingdu)
    TextView tvPhotographJingdu;
    @BindView(R.id.tv_photograph_time)
    TextView tvPhotographTime;
    @BindView(R.id.tv_photograph_lishi)
    ImageView tvPhotographLishi;
    @BindView(R.id.lin_p)
    LinearLayout linP;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tip_mark)
    TextView tipMark;
    @BindView(R.id.lin_xc)
    LinearLayout lin_xc;
    @BindView(R.id.lin_ls)
    LinearLayout lin_ls;
    @BindView(R.id.myVideoView)
    MyVideoView myVideoView;
    @BindView(R.id.rel_video_p)
    RelativeLayout rel_video_p;
    @BindView(R.id.rel_p_p)
    View rel_p_p;
    /**
     * Grid adapter over JCameraView.bitmapList, created in initData and refreshed after every
     * change to that list.
     */
    private MyAdapter adapter;
    public boolean isTvOrPhoto = true;//true：整个View，只展示照片，false，包括视频的展示
    /**
     * onTake appends the photoRotation used for each photo, and a gallery pick appends 0 for each
     * image.
     */
    private List<Integer> tagList = new ArrayList<Integer>();
    private String home_name;//任务类型
    private String home_id;//任务id
    private String fromTag;//区分集家拍摄的来源标记，用于区分哪个Activity发起的跳转
    /**
     * Set by recordSuccess. The lin_ls video branch does nothing while this is still empty.
     */
    private String video_url = "";//视频路径
    /**
     * Angle reported by recordSuccess, sent as video_point_tag with video_url.
     */
    private int vid_angle;
    /**
     * Last CameBean received over EventBus. For sources other than "3", tv_video_p reads its file
     * name and video angle.
     */
    private CameBean cameBean;
    /**
     * Set through setPresenter. initAsync calls getSeverTime on it, so it must be assigned by
     * then.
     */
    private CommonContract.Presenter mPresent;
    /**
     * Built in onLocationChanged as longitude then latitude, for example "120.15,30.28". Every
     * submit is blocked while it is empty.
     */
    private String gpsStr;//上传给后台的gps信息

    // 监听旋转角度
    private OrientationEventListener mOrientationListener;

    /**
     * Runs on the main thread. "change" shows the submit button, hides the gallery button and
     * freezes the location fields. "sureFinish" returns to the empty photo state. Any other string
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(String str) {
        if (str.equals("change")) {//拍摄界面切换为照片界面
            lin_ls.setVisibility(View.VISIBLE);
            lin_xc.setVisibility(View.INVISIBLE);
            isTvOrPhoto = true;
            // With isNeedGps false, onLocationChanged stops overwriting the address and
            // coordinates shown with the pending media.
            isNeedGps = false;
        } else if (str.equals("sureFinish")) {//完成，拍摄界面恢复最初s态
            isTvOrPhoto = true;
            jcameview.removeVideo();
            lin_ls.setVisibility(View.INVISIBLE);
            lin_xc.setVisibility(View.VISIBLE);
            // The list is static and shared with JCameraView and the adapter, so this empties the
            // grid once notifyDataSetChanged runs below.
            JCameraView.bitmapList.clear();
            ivBack.setImageResource(R.mipmap.ico_back);
            isNeedGps = true;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With POSTING mode this runs on whichever thread posted the event, and it updates views, so
     * CameBean events must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getMessageEvent(Object obj) {
        if (obj instanceof CameBean) {
            // A CameBean for a recorded video switches the screen to video mode and freezes the
            // location fields; String events also reach this subscriber and are left alone.
            cameBean = (CameBean) obj;
            isTvOrPhoto = false;
            isNeedGps = false;
            // An empty file name still switches to video mode but leaves the preview hidden.
            if (!cameBean.getFileName().equals("")) {
                myVideoView.setVisibility(View.VISIBLE);
                rel_video_p.setVisibility(View.VISIBLE);
                rel_p_p.setVisibility(View.VISIBLE);
                // For an angle of 90 or 270 the preview is inset 600 px at top and bottom. Any
                // other angle resets the margins to fill the frame.
                if (cameBean.getVideo_angle() == 90 || cameBean.getVideo_angle() == 270) {
                    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) myVideoView.getLayoutParams();
                    p.setMargins(0, 600, 0, 600);
                    myVideoView.setLayoutParams(p);
                } else {
                    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) myVideoView.getLayoutParams();
                    p.setMargins(0, 0, 0, 0);
                    myVideoView.setLayoutParams(p);
                }
                myVideoView.setVideoPath(cameBean.getFileName());
                myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
                myVideoView.start();
            }
        }
    }

    /**
     * Resumes the camera, then sets the buttons from the photo count. With 0 photos only the
     * gallery button shows, with 1 or 2 both show, and with 3 only the submit button shows. It
     * then tries to start location.
     */
    @Override
    protected void onResume() {
        super.onResume();
        jcameview.onResumeCamera();
        // refreshBottom runs only while more photos can still be taken.
        if (JCameraView.bitmapList.size() < 3) {
            jcameview.refreshBottom();
        }
        if (JCameraView.bitmapList.size() > 0 && JCameraView.bitmapList.size() < 3) {
            lin_ls.setVisibility(View.VISIBLE);
            lin_xc.setVisibility(View.VISIBLE);
        }
        if (JCameraView.bitmapList.size() == 3) {
            lin_xc.setVisibility(View.INVISIBLE);
            lin_ls.setVisibility(View.VISIBLE);
        }
        if (JCameraView.bitmapList.size() == 0) {
            lin_xc.setVisibility(View.VISIBLE);
            lin_ls.setVisibility(View.INVISIBLE);
        }
        // initGPS runs on every resume, so coming back from the location settings screen retries
        // the location start.
        initGPS();//打开相机时开始定位
    }

    @Override
    public void onPause() {
        super.onPause();
        jcameview.onPauseCamera();
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        try {
            home_name = bundle.getString(HOME_TYPE_NAME_TAG);
            home_id = bundle.getString(HOME_TYPE_ID_TAG);
            fromTag = bundle.getString(FROM_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            home_name = "";
            home_id = "";
            fromTag = "";
        }
    }

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_came_home);
        registerReceiver();
        this.mContext = this;
        ButterKnife.bind(this);
        // Keeps the display awake for as long as the camera screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new CommonPresenter(this);

        // bitmapList is static, so photos left by an earlier instance are cleared before this
        // screen shows.
        JCameraView.bitmapList.clear();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvDialog.setVisibility(View.VISIBLE);
        // firstOrientation starts at -1, so the grid starts with the portrait margins that the
        // orientation listener also uses for 0 degrees.
        if (firstOrientation == -1) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) gridView.getLayoutParams();
            gridView.setRotation(0);
            p.setMargins(70, 0, 0, 400);
            gridView.setLayoutParams(p);
        }
        //2秒后隐藏提示
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                tvDialog.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    protected void initData() {
        adapter = new MyAdapter();
        gridView.setAdapter(adapter);
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
    }

    //声明mlocationClient对象
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    private boolean is90 = true;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (isNeedGps) {
                    // District and street are joined with no separator.
                    tvAddress.setText(aMapLocation.getDistrict() + (aMapLocation.getStreet()));
                    // Latitude goes to the "weidu" field and longitude to the "jingdu" field,
                    // while gpsStr puts longitude first.
                    tvPhotographWeidu.setText(aMapLocation.getLatitude() + "");
                    tvPhotographJingdu.setText(aMapLocation.getLongitude() + "");
                    gpsStr = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                }
            } else {
                //定位失败的情况
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    private boolean isFirstVH = true;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).transparentStatusBar(); // 沉浸式状态栏
    }

    @Override
    protected void initView() {

        mOrientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                // This tests firstOrientation, not rotation. With its initial value of -1, the
                // check "< 10" holds, so isFirstVH is set to true on every reading.
                if ((firstOrientation > 350 || firstOrientation < 10)) {
                    isFirstVH = true;
                } else if ((firstOrientation > 260 && firstOrientation < 280)) {
                    isFirstVH = false;
                    is90 = false;
                } else if ((firstOrientation > 80)) {

                }
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenHeight = dm.heightPixels;
                int screenWidth = dm.widthPixels;
                // An UNSPECIFIED spec with size 0 lets linP report its natural size. Its measured
                // height is used for diff in both branches.
                int vw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int vh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int diff = 0;
                FrameLayout.LayoutParams p;
                // The sensor reports ORIENTATION_UNKNOWN when the device lies flat. Resetting
                // photoRotation to 0 means photos taken then are stored unrotated.
                if (rotation == ORIENTATION_UNKNOWN) {
                    photoRotation = 0;
                    return;
                }
                // Each of the four angles accepts a reading within 10 degrees either side. 90 and
                // 180 only record photoRotation and leave the controls where they are; only 0 and
                // 270 move them.
                if ((rotation > 350 || rotation < 10)) {
                    //竖屏：控件恢复原始角度和位置
                    photoRotation = 0;
                    ivBack.setRotation(0);
                    tvPhotographLishi.setRotation(0);
                    iv_cx.setRotation(0);
                    linP.setRotation(0);
                    p = (FrameLayout.LayoutParams) gridView.getLayoutParams();
                    gridView.setRotation(0);
                    p.setMargins(70, 0, 0, 400);
                    gridView.setLayoutParams(p);
                    linP.measure(vw, vh);
                    int width = linP.getMeasuredWidth();
                    int height = linP.getMeasuredHeight();
                    // diff is taken from the screen width. Example: widthPixels 1080 and a
                    // measured linP height of 200 give diff 880. That puts linP at translationX
                    // -340 and translationY -340 in portrait.
                    diff = screenWidth - height;
                    linP.setTranslationX(-diff / 2 + 100);
                    linP.setTranslationY(-diff / 2 + (2 * 50));
                } else if ((rotation > 80 && rotation < 100)) {
                    // A reading of 95, for example, sets photoRotation to 90 for the next photo
                    // while the controls keep their current rotation.
                    photoRotation = 90;
                } else if (rotation > 170 && rotation < 190) {
                    photoRotation = 180;
                } else if ((rotation > 260 && rotation < 280)) {
                    //横屏：控件旋转90度并重新定位
                    photoRotation = 270;
                    ivBack.setRotation(90);
                    tvPhotographLishi.setRotation(90);
                    gridView.setRotation(90);
                    linP.setRotation(90);
                    iv_cx.setRotation(90);
                    p = (FrameLayout.LayoutParams) gridView.getLayoutParams();
                    linP.measure(vw, vh);
                    int width = linP.getMeasuredWidth();
                    int height = linP.getMeasuredHeight();
                    // Worked example: widthPixels 1080 and a linP height of 200 give diff 880.
                    // That gives translationX 880 - 100 + 150 = 930 and translationY 440 + 50 =
                    // 490.
                    diff = screenWidth - height;
                    linP.setTranslationX(diff - 100 + 3 * 50);
                    linP.setTranslationY(diff / 2 + 50);
                    // The margins use the grid's current width and height, which are 0 before its
                    // first layout. Example with screenHeight 1920, grid width 600 and height 200
                    // and photos present: left is (200 - 600)/2 + 70 = -130 and bottom is 1920 -
                    // 600 + 200 - 200 + 70 = 1390.
                    if (JCameraView.bitmapList.size() > 0) {
                        p.setMargins((gridView.getHeight() - gridView.getWidth()) / 2 + 70, 0, 0, screenHeight - gridView.getWidth() + gridView.getHeight() - 200 + 70);
                    } else {
                        // Same example with an empty grid: left is -190 and bottom is 1920 - 600 +
                        // 200 + 100 + 30 = 1650.
                        p.setMargins(-(200 - 10), 0, 0, screenHeight - gridView.getWidth() + gridView.getHeight() + 2 * 50 + 30);
                    }
                    gridView.setLayoutParams(p);
                }
            }
        };

        // Without orientation support photoRotation is never updated here. Because it is static,
        // it keeps whatever value it last had.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
        jcameview.setCameraViewListener(new JCameraView.CameraViewListener() {
            @Override
            public void quit() {
                // The camera view's quit request closes this screen, and onDestroy then releases
                // the camera.
                finish();
            }

            @Override
            public void captureSuccess(List<Bitmap> bitmaps, List<String> paths) {
                if (TextUtils.isEmpty(tvPhotographTime.getText().toString())) {
                    ToastUtils.custom("暂未获取到服务器时间，请稍后");
                    return;
                }
                if (TextUtils.isEmpty(gpsStr) || TextUtils.isEmpty(tvAddress.getText().toString())) {
                    ToastUtils.custom("暂未获取到地理位置信息，请稍后");
                    return;
                }
                // fromTag "3" goes to the deal-with screen with the task id only. Every other
                // source goes to uploadActivity() with type, id, source and GPS. video_point_tag
                // -1 marks a photo-only submission.
                if (fromTag.equals("3")) {
                    IntentUtils.startAtyForResult(CameHomeActivity.this, NewEventDealWithActivity.class, 5,
                            ParamUtils.build()
                                    .put("home_task_id_tag", home_id)

                                    .put("video_path", "")
                                    .put("video_point_tag", -1)
                                    .put("img1", paths.size() > 0 ? paths.get(0) : "")
                                    .put("img2", paths.size() > 1 ? paths.get(1) : "")
                                    .put("img3", paths.size() > 2 ? paths.get(2) : "")
                                    .create()
                    );
                } else {
                    IntentUtils.startAtyForResult(CameHomeActivity.this, uploadActivity(), 5,
                            ParamUtils.build()
                                    .put("came_type_tag", "0")
                                    .put(HOME_TYPE_NAME_TAG, home_name)
                                    .put(HOME_TYPE_ID_TAG, home_id)

                                    .put("video_path", "")
                                    .put("video_point_tag", -1)
                                    .put("detail_sb_tag", fromTag)
                                    .put("address_tag", tvAddress.getText().toString())
                                    .put("img1", paths.size() > 0 ? paths.get(0) : "")
                                    .put("img2", paths.size() > 1 ? paths.get(1) : "")
                                    .put("img3", paths.size() > 2 ? paths.get(2) : "")
                                    .put("gps_tag", gpsStr)
                                    .create()
                    );
                }
            }

            @Override
            public void recordSuccess(String url, int angle) {
                video_url = url;
                vid_angle = angle;
            }

            @Override
            public void onTake(Bitmap bitmap) {
                String path = BitmapUtil.SavePhoto(bitmap, 0);//保存照片
                if (JCameraView.bitmapList.size() < 3) {
                    if (photoRotation != 0) {
                        // rotateBitmap recycles the original unless it returns the same object, so
                        // the original must not be used after this point. The file was already
                        // written above. Example: photoRotation 270 stores a copy turned 270
                        // degrees.
                        Bitmap temp = rotateBitmap(bitmap, photoRotation);
                        JCameraView.bitmapList.add(temp);
                    } else {
                        JCameraView.bitmapList.add(bitmap);
                    }
                    tagList.add(photoRotation);
                    lin_ls.setVisibility(View.VISIBLE);
                    // On the third photo JCameraView is told the selection is complete, and the
                    // gallery button is hidden because no slot is left.
                    if (JCameraView.bitmapList.size() == 3) {
                        jcameview.chooseFinish();
                        lin_xc.setVisibility(View.INVISIBLE);
                    }
                    //刷新相册
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(path));
                    intent.setData(uri);
                    sendBroadcast(intent);

                    adapter.notifyDataSetChanged();
                }
            }
        });
        tvPhotographLishi.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initAsync() {
        mPresent.getSeverTime();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onDestroy() {
        jcameview.onDestroyCamera();
        SystemUtils.muteAudioFocus(mContext, false);
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
        // This clears every sticky event on the default bus, including events held for other
        // subscribers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        unregisterReceiver();
    }

    @OnClick({R.id.iv_back, R.id.lin_ls, R.id.lin_xc, R.id.tv_video_p, R.id.iv_video_back_p})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_video_back_p:
                // Closes the video preview and restores the camera's bottom bar without submitting
                // anything.
                jcameview.refreshBottom();
                rel_video_p.setVisibility(View.GONE);
                myVideoView.setVisibility(View.GONE);
                rel_p_p.setVisibility(View.GONE);
                break;
            case R.id.lin_ls:
                // The action runs only while the submit button is visible.
                if (lin_ls.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(tvPhotographTime.getText().toString())) {
                        ToastUtils.custom("暂未获取到服务器时间，请稍后");
                        return;
                    }
                    if (TextUtils.isEmpty(gpsStr) || TextUtils.isEmpty(tvAddress.getText().toString())) {
                        ToastUtils.custom("暂未获取到地理位置信息，请稍后");
                        return;
                    }
                    String path1 = "", path2 = "", path3 = "";
                    // Each listed bitmap is saved again to a new file. Example: two photos give
                    // path1 and path2, and path3 stays "". An empty list sends all three as "".
                    if (isTvOrPhoto) {
                        if (JCameraView.bitmapList.size() == 1) {//1张
                            path1 = BitmapUtil.SavePhoto(JCameraView.bitmapList.get(0), 0);
                            path2 = "";
                            path3 = "";
                        }
                        if (JCameraView.bitmapList.size() == 2) {//2张
                            path1 = BitmapUtil.SavePhoto(JCameraView.bitmapList.get(0), 0);
                            path2 = BitmapUtil.SavePhoto(JCameraView.bitmapList.get(1), 0);
                            path3 = "";
                        }
                        if (JCameraView.bitmapList.size() == 3) {//3张
                            path1 = BitmapUtil.SavePhoto(JCameraView.bitmapList.get(0), 0);
                            path2 = BitmapUtil.SavePhoto(JCameraView.bitmapList.get(1), 0);
                            path3 = BitmapUtil.SavePhoto(JCameraView.bitmapList.get(2), 0);
                        }
                        if (fromTag.equals("3")) {
                            ParamUtils builder = ParamUtils.build()
                                    .put("home_task_id_tag", home_id)

                                    .put("video_path", "")
                                    .put("video_point_tag", -1)
                                    .put("img1", path1)
                                    .put("img2", path2)
                                    .put("img3", path3);
                            // The screen returns to photo mode before the target screen opens, so
                            // the next result sees the default state.
                            isTvOrPhoto = true;
                            IntentUtils.startAtyForResult(CameHomeActivity.this, NewEventDealWithActivity.class, 5, builder.create());
                        } else {
                            ParamUtils builder = ParamUtils.build()
                                    .put("came_type_tag", "0")
                                    .put(HOME_TYPE_NAME_TAG, home_name)
                                    .put(HOME_TYPE_ID_TAG, home_id)
                                    .put("address_tag", tvAddress.getText().toString())

                                    .put("video_path", "")
                                    .put("video_point_tag", -1)
                                    .put("detail_sb_tag", fromTag)
                                    .put("img1", path1)
                                    .put("img2", path2)
                                    .put("img3", path3)
                                    .put("gps_tag", gpsStr);
                            isTvOrPhoto = true;
                            IntentUtils.startAtyForResult(CameHomeActivity.this, uploadActivity(), 5, builder.create());
                        }

                    } else {
                        // If no recording has been reported, this click does nothing.
                        if (!TextUtils.isEmpty(video_url)) {
                            if (fromTag.equals("3")) {
                                ParamUtils builder = ParamUtils.build()
                                        .put("video_path", video_url)
                                        .put("home_task_id_tag", home_id)

                                        .put("video_point_tag", vid_angle);
                                IntentUtils.startAtyForResult(CameHomeActivity.this, NewEventDealWithActivity.class, 5, builder.create());
                            } else {
                                ParamUtils builder = ParamUtils.build()
                                        .put("video_path", video_url)
                                        .put("came_type_tag", "1")
                                        .put(HOME_TYPE_NAME_TAG, home_name)
                                        .put(HOME_TYPE_ID_TAG, home_id)
                                        .put("address_tag", tvAddress.getText().toString())

                                        .put("video_point_tag", vid_angle)
                                        .put("detail_sb_tag", fromTag)
                                        .put("gps_tag", gpsStr);
                                IntentUtils.startAtyForResult(CameHomeActivity.this, uploadActivity(), 5, builder.create());
                            }
                        }
                    }
                }
                break;
            case R.id.lin_xc:
                // The picker limit is the number of free slots. For example, one photo already
                // taken allows two more picks.
                openPictureSelecter(3 - JCameraView.bitmapList.size());
                break;
            case R.id.tv_video_p:
                // For fromTag "3" the video comes from recordSuccess. For other sources it comes
                // from the CameBean preview, and nothing launches if its file name is empty.
                if (TextUtils.isEmpty(tvPhotographTime.getText().toString())) {
                    ToastUtils.custom("暂未获取到服务器时间，请稍后");
                    return;
                }
                if (TextUtils.isEmpty(gpsStr) || TextUtils.isEmpty(tvAddress.getText().toString())) {
                    ToastUtils.custom("暂未获取到地理位置信息，请稍后");
                    return;
                }
                if (fromTag.equals("3")) {
                    ParamUtils builder = ParamUtils.build()
                            .put("video_path", video_url)
                            .put("home_task_id_tag", home_id)

                            .put("video_point_tag", vid_angle);
                    IntentUtils.startAtyForResult(CameHomeActivity.this, NewEventDealWithActivity.class, 5, builder.create());
                } else {
                    if (!TextUtils.isEmpty(cameBean.getFileName())) {
                        ParamUtils builder = ParamUtils.build()
                                .put("video_path", cameBean.getFileName())
                                .put("came_type_tag", "1")
                                .put(HOME_TYPE_NAME_TAG, home_name)
                                .put(HOME_TYPE_ID_TAG, home_id)
                                .put("address_tag", tvAddress.getText().toString())

                                .put("video_point_tag", cameBean.getVideo_angle())
                                .put("detail_sb_tag", fromTag)
                                .put("gps_tag", gpsStr);
                        IntentUtils.startAtyForResult(CameHomeActivity.this, uploadActivity(), 5, builder.create());
                    }
                }
                // The preview closes whether or not a target screen was launched.
                rel_video_p.setVisibility(View.GONE);
                myVideoView.setVisibility(View.GONE);
                rel_p_p.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getSeverTimeSuccess(ServerTime serverTime) {
        if (null != serverTime && !TextUtils.isEmpty(serverTime.getTime())) {
            tvPhotographTime.setText(serverTime.getTime());
        }
    }

    @Override
    public void onError(String string) {
        // Error text handling is delegated to HttpErrorStr with this activity as context.
        HttpErrorStr.onError(string, this);
    }

    /**
     * MVP模式下：p层注入v层时候，引用的是view的接口，而非view
     */
    @Override
    public void setPresenter(CommonContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Request code 0 restarts the location client directly, without the GPS
                    // provider check in initGPS.
                    startLocation();
                    break;
                case 5://相机界面跳转到选择或上传事件界面，点击确定按钮跳转
                    // fromTag "0" and "3" report RESULT_OK to the caller before closing, and "1"
                    // closes without a result. Any other value keeps this screen open.
                    if ("0".equals(fromTag)) {
                        setResult(RESULT_OK);
                        finish();
                    } else if ("1".equals(fromTag)) {
                        finish();
                    } else if ("3".equals(fromTag)) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                case RESULT_FOR_PICTURE_SELECTER://从本地图库选取图片
                    // Each compressed path is decoded and appended with rotation 0. Example: one
                    // photo plus two picks reaches 3 and calls chooseFinish.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (null != selectList && selectList.size() > 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            Bitmap bitmap = BitmapUtil.getLoacalBitmap(selectList.get(i).getCompressPath());
                            JCameraView.bitmapList.add(bitmap);
                            tagList.add(0);
                        }
                        adapter.notifyDataSetChanged();
                        // getCount is the size of bitmapList, so this matches the checks in
                        // onResume.
                        if (adapter.getCount() > 0 && adapter.getCount() < 3) {
                            lin_ls.setVisibility(View.VISIBLE);
                            lin_xc.setVisibility(View.VISIBLE);
                        }
                        if (JCameraView.bitmapList.size() == 3) {
                            jcameview.chooseFinish();
                        }
                    }
                    break;
            }
        } else {
            //未确认返回时，拍摄界面恢复最初状态
            isTvOrPhoto = true;
            jcameview.removeVideo();
            ivBack.setImageResource(R.mipmap.ico_back);
            isNeedGps = true;
            adapter.notifyDataSetChanged();
        }
    }

    private void startLocation() {
        // Results arrive in onLocationChanged. The option asks for high-accuracy mode with a 2000
        // ms interval.
        mlocationClient.setLocationListener(this);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mLocationOption.setOnceLocation(true);//只定位一次
        //开启定位
        mlocationClient.startLocation();
    }

    /**
     * Request code for the gallery picker. It differs from 0 and 5, so onActivityResult can tell
     * the results apart.
     */
    private static final int RESULT_FOR_PICTURE_SELECTER = 188;

    private void openPictureSelecter(final int size) {
        // Opens an image-only picker, without its own camera, and compresses the picks.
        // onActivityResult reads getCompressPath, so compression must stay enabled.
        PictureSelector.create(CameHomeActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(size)//最大选择图片数量
                .imageSpanCount(4)
                .previewImage(true)
                .isCamera(false)
                .sizeMultiplier(0.7f)
                .compress(true)
                .cropCompressQuality(100)
                .minimumCompressSize(200)
                .synOrAsy(false)//同步false或异步true 压缩 默认同步
                .forResult(RESULT_FOR_PICTURE_SELECTER);//结果回调onActivityResult code
    }

    private Bitmap rotateBitmap(Bitmap origin, float alpha) {
        // A null origin returns null. Bitmap.createBitmap may return the source itself when
        // nothing changes, in which case it is returned as is. Otherwise the source is recycled. A
        // 90 or 270 rotation swaps the dimensions: 4000x3000 becomes 3000x4000.
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }

    //Gps管理者
    private LocationManager mLocationManager;

    /**
     * 初始化GPS
     */
    private void initGPS() {
        // The LocationManager is fetched once and reused across resumes.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        // If the GPS provider is off, a settings dialog is shown and location is not started, so
        // submits stay blocked until a later resume finds GPS enabled.
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            PollingDialog.showLocationSetting(CameHomeActivity.this);
        } else {
            startLocation();
        }
    }

    /**
     * fromTag "0" (a task from TaskDetailActivity) is dealt with by EventUploadActivity; every other
     * source but "3" reports a new event.
     */
    private Class<?> uploadActivity() {
        return "0".equals(fromTag) ? EventUploadActivity.class : NewEventUploadActivity.class;
    }

    public static final int CLEAR_DATA = 9;
    /**
     * These keys are read in onInitParams and are also reused as extra keys for the upload
     * screens.
     */
    public static final String FROM_TAG = "from_tag";
    public static final String HOME_TYPE_NAME_TAG = "home_type_name_tag";
    public static final String HOME_TYPE_ID_TAG = "home_type_id_tag";
    /**
     * Set to false while a photo set or video awaits submission, and back to true on "sureFinish"
     * or a cancelled result.
     */
    private boolean isNeedGps = true;//标记是否需要更换经纬度地址

    /**
     * Caches the image and close views of one grid cell, stored in the cell's tag for reuse.
     */
    private class ViewHolder {
        ImageView img, close;
    }

    /**
     * Set by the orientation listener to 0, 90, 180 or 270 and read in onTake. Being static, it is
     * shared by every instance of this screen and outlives it.
     */
    public static int photoRotation;//记录bitmap翻转角度
    int firstOrientation = -1;//记录gridview的位置

    class MyAdapter extends BaseAdapter {
        /**
         * Backed directly by JCameraView.bitmapList. getItem returns null and getItemId returns 0,
         * so only getCount and getView carry data.
         */
        @Override
        public int getCount() {
            return JCameraView.bitmapList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (convertView == null) {//没有view之前,创建view
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid1, null);
                holder.img = (ImageView) convertView.findViewById(R.id.img1);
                holder.close = (ImageView) convertView.findViewById(R.id.close1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            holder.img.setImageBitmap(JCameraView.bitmapList.get(position));
            holder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal goes through jcameview. The grid is then refreshed and the buttons
                    // are recomputed from the new count: 3 to 2 shows both buttons, and 1 to 0
                    // hides the submit button.
                    jcameview.removePhoto(position);
                    ivBack.setImageResource(R.mipmap.ico_back);
                    adapter.notifyDataSetChanged();
                    if (adapter.getCount() > 0 && adapter.getCount() < 3) {
                        lin_ls.setVisibility(View.VISIBLE);
                        lin_xc.setVisibility(View.VISIBLE);
                    } else if (adapter.getCount() >= 3) {
                        lin_xc.setVisibility(View.INVISIBLE);
                    } else {
                        lin_ls.setVisibility(View.INVISIBLE);
                        lin_xc.setVisibility(View.VISIBLE);
                    }
                }
            });
            return convertView;
        }
    }

    //通知媒体库扫描文件，刷新相册
    private void refreshPhoto(String url) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(url));
        intent.setData(uri);
        sendBroadcast(intent);
    }
}
