/*
 * Shows the events for the code and type passed in, one at a time, from a list loaded page by page
 * through a presenter. initAsync asks for page 1. loadingSuccessEventDetail appends each page to
 * listBeans and moves count. refreshView then draws the event at count: its map marker, its video
 * or photo grid, its text fields and its urge control. Previous and next step count with a 3D
 * rotation, and next asks for another page once the loaded events run out. The map view is driven
 * through the activity's onCreate, onResume, onPause, onSaveInstanceState and onDestroy.
 */
package com.pridarix.community.zsdc.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.adapter.BeanAdapter;
import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.util.permissions.PermissionsManager;
import alvolin.it.com.baselib.util.permissions.PermissionsResultAction;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.bumptech.glide.Glide;
import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.jcameview.VideoPlayActivity;
import com.pridarix.community.management.dialog.PollingDialog;
import com.pridarix.community.management.ui.BigImageActivity;
import com.pridarix.community.zsdc.animview.Rotate3D;
import com.pridarix.community.zsdc.model.SjzlDetailModel;
import com.pridarix.community.zsdc.model.SjzlModel;
import com.pridarix.community.zsdc.present.SjzlPresent;
import com.pridarix.community.zsdc.present.SjzlPresentContract;

import java.util.ArrayList;
import java.util.List;

public class EventPreDetailActivity extends BaseParamActivity implements SjzlPresentContract.View {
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
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.lin2)
    RelativeLayout lin2;
    @BindView(R.id.view3)
    View view3;
    /**
     * Taken from the launch parameters and sent with every detail request; typeStr also goes with
     * each urge request.
     */
    private String codeStr;
    private String typeStr;
    /**
     * Photo URLs of the shown event, kept in step with imgAdapter so BigImageActivity receives the
     * same list the grid positions index into.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Stays -1 until a video is first played, then holds 90 or 0 for the player.
     */
    private int videoAngle = -1;
    private BeanAdapter<String> imgAdapter;
    private AMap aMap;
    private UiSettings settings;
    @BindView(R.id.rel_del)
    RelativeLayout rel_del;
    @BindView(R.id.rel_detail)
    RelativeLayout rel_detail;
    @BindView(R.id.tv_cb)
    TextView tv_cb;

    /**
     * Built with rel_detail as parent, positive and negative view; transform(0) runs on previous
     * and transform(1) on next.
     */
    Rotate3D anim;

    /**
     * Starts at 1 and is replaced by getPageNow of each page that brings events.
     */
    private int pageNum = 1;          // 页面中的页码
    private SjzlPresentContract.Presenter mPresent;
    /**
     * Every event loaded so far, in load order; count indexes into it.
     */
    private List<SjzlDetailModel.ListBean> listBeans = new ArrayList<>();
    /**
     * Only the most recent page that brought events; its size decides whether another page may
     * exist.
     */
    private List<SjzlDetailModel.ListBean> JllistBeans = new ArrayList<>();
    /**
     * Taken from getPages of the last page that brought events.
     */
    private int totlePage;            // 总页数
    /**
     * Index into listBeans of the shown event; -1 means no event has arrived yet.
     */
    private int count = -1;
    /**
     * The grid cell bound or tapped most recently; onResume makes this cell clickable again.
     */
    private ImageView imageView;

    /**
     * Bundle.getString gives null for a key that is absent, so both fields may be null.
     */
    @Override
    protected void onInitParams(Bundle params) {
        codeStr = params.getString("code");
        typeStr = params.getString("type");
    }

    /**
     * The layout must be set before binding so the views exist, and anim needs rel_detail, so it
     * is built after binding. The presenter is built with this activity as its view; mPresent
     * itself is filled only by setPresenter.
     */
    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_event_pre_detail);
        ButterKnife.bind(this);
        anim = new Rotate3D.Builder(this)
                .bindParentView(rel_detail)
                .bindPositiveView(rel_detail)
                .bindNegativeView(rel_detail)
                .create();
        new SjzlPresent(this);
    }

    @Override
    protected void initData() {
        // aMap was already taken in onCreate; this reads it again from the same map view.
        aMap = textureMapView.getMap();
    }

    /**
     * Taps on the play icon or on a grid cell disable them so a quick second tap cannot open a
     * second screen; returning here enables them again.
     */
    @Override
    public void onResume() {
        super.onResume();
        textureMapView.onResume();
        imgPlay.setClickable(true);
        if (imageView != null) imageView.setClickable(true);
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


    @Override
    protected void initView() {
        actionBar.setTitle("事件详情");
        actionBar.setPadding(0, 66, 0, 0);
        // initMap and mapUiSetting both use aMap, so it must be set before this runs.
        initMap();
        mapUiSetting();
        initAdapter();
    }

    @Override
    protected void initAsync() {
        // Without a network nothing is requested and count stays -1 until the screen is reopened.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        mPresent.getEventOverviewDetail(UserPageConstant.getUserId(), typeStr, codeStr, pageNum + "");
    }

    //地图组件设置
    private void mapUiSetting() {
        settings = aMap.getUiSettings();
        settings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);
        settings.setCompassEnabled(false);
        //右下角控件：不显示缩放按钮，手势可缩放地图
        settings.setZoomControlsEnabled(false);
        //设置地图缩放级别范围
        aMap.setMinZoomLevel(16);
        // Every zoom stays within levels 16 to 18, including the camera move in refreshView.
        aMap.setMaxZoomLevel(18);
    }

    /**
     * textureMapView is used only after super.onCreate returns, so it must already be bound by
     * then. The map view needs onCreate with the saved state before any map call.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        textureMapView.onCreate(savedInstanceState);
        aMap = textureMapView.getMap();
    }

    //定位小蓝点初始化
    private void initMap() {
        // A location style is set, but the location layer itself stays off.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(4);
    }

    @OnClick({R.id.img_play, R.id.iv_phone, R.id.tv_upload, R.id.tv_next,R.id.tv_phone,R.id.tv_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                // The play icon is disabled first; it is enabled again on no network or in
                // onResume.
                imgPlay.setClickable(false);
                if (TextUtils.isEmpty(listBeans.get(count).getSpdz()))
                    return;
                if (Network.isNetworkAvailable()) {
                    //判断是否是横屏视频
                    int exstr = listBeans.get(count).getSpdz().indexOf("hor");
                    if (exstr != -1) {
                        videoAngle = 90;
                    } else {
                        videoAngle = 0;
                    }
                    Intent intent = new Intent(this, VideoPlayActivity.class);
                    intent.putExtra("video_angle", videoAngle);
                    intent.putExtra("video_path", listBeans.get(count).getSpdz());
                    startActivity(intent);
                } else {
                    imgPlay.setClickable(true);
                    ToastUtils.custom("当前网络不可用,请检查你的网络");
                    return;
                }
                break;
            case R.id.iv_phone:
                // Dialling needs a non-blank task person name in tvPhone; the number itself comes
                // from phone, set in refreshView. ACTION_DIAL opens the dialler with the number
                // filled in and does not place the call.
                if(!tvPhone.getText().toString().trim().equals("")){
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                            new String[]{"android.permission.CALL_PHONE"}, new PermissionsResultAction() {
                                @Override
                                public void onGranted() {
                                    if(!phone.equals("")){
                                        Intent intent=new Intent();
                                        intent.setAction("android.intent.action.DIAL");// 调用拨号界面
                                        intent.setData(Uri.parse("tel:" +phone.toString().trim()));//转换一下格式
                                        mContext.startActivity(intent);
                                    }
                                }
                                @Override
                                public void onDenied(String permission) {
                                    ToastUtils.custom("拒绝后,否则部分功能将不可用");
                                }
                            });
                }
                break;
            case R.id.tv_cb: //催办
                // Before the first event count is -1, so there is nothing to urge.
                if (count < 0 || count >= listBeans.size()) break;
                // Only an event with urstatus "0" is urged. The control and the model switch to
                // "1" at tap time, so stepping away and back keeps it disabled; loadError puts it
                // back to "0".
                if(listBeans.get(count).getUrstatus().equals("0")){
                    mPresent.pressDoRemind(UserPageConstant.getUserId(),listBeans.get(count).getTaskpersoncode(),listBeans.get(count).getTaskid(),typeStr);
                    tv_cb.setBackgroundResource(R.mipmap.bg_cuiban_unclick);
                    tv_cb.setClickable(false);
                    listBeans.get(count).setUrstatus("1");
                }
                break;
            case R.id.tv_upload://上一个
                // On the first event (count 0), or before any event (count -1), the reminder
                // dialog appears instead.
                if (count < 1) {
                    PollingDialog.showRemind(this);
                    return;
                }
                anim.transform(0);
                count--;
                refreshView(count);
                break;
            case R.id.tv_next:
                // While loaded events remain ahead, next just steps to the following one.
                if (count < listBeans.size() - 1) {
                    anim.transform(1);
                    count++;
                    refreshView(count);
                } else {
                    // A next page is requested only if the last page was full (10 entries) and is
                    // not the last one. Example: after page 1 of 3 with 10 events, count 9 fetches
                    // page 2. pageNum moves only when the page arrives, so a failed one is asked again.
                    if (JllistBeans.size() == 10 && pageNum < totlePage) {
                        // count does not move here; loadingSuccessEventDetail raises it when the
                        // page arrives. A page with no events leaves the view as it was.
                        anim.transform(1);
                        mPresent.getEventOverviewDetail(UserPageConstant.getUserId(), typeStr, codeStr, (pageNum + 1) + "");
                    } else {
                        PollingDialog.showRemind(this);
                    }
                }
                break;
        }
    }


    /**
     * Each cell loads its URL with Glide. A tap opens BigImageActivity with the whole imgList,
     * marked as not local, starting at the tapped cell's position.
     */
    private void initAdapter() {
        imgAdapter = new BeanAdapter<String>(mContext, R.layout.item_img) {
            @Override
            public void bindView(View convertView, final int position, String data) {
                imageView = convertView.findViewById(R.id.img_big);
                Glide.with(EventPreDetailActivity.this)
                        .asBitmap()
                        .load(data)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field may point at another cell by now, because every bind
                        // overwrites it; the tapped view is taken from v instead.
                        imageView = (ImageView) v;
                        imageView.setClickable(false);
                        Intent intent = new Intent(EventPreDetailActivity.this, BigImageActivity.class);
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


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the results on lets the PermissionsResultAction given in onViewClicked get
        // onGranted or onDenied.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy. The receiver registered in initContentView
        // is then removed.
        textureMapView.onDestroy();
        super.onDestroy();
        unregisterReceiver();
    }

    /**
     * This screen acts only on detail results.
     */
    @Override
    public void loadingSuccessEvent(SjzlModel model) {

    }

    @Override
    public void loadingSuccessEventDetail(SjzlDetailModel model) {
        // A null model or an empty list changes nothing, so count, pageNum and the shown event
        // stay as they were.
        if (model != null) {
            // count goes up once per loaded page that brings events. Before a later page it sits on
            // the last loaded event, so one step lands on the first new event. Example: 10 events
            // loaded, count 9; page 2 arrives and count becomes 10.
            if (model.getList() != null && model.getList().size() > 0) {
                count++;
                JllistBeans = model.getList();
                listBeans.addAll(model.getList());
                // Both values come from the server rather than being counted here. Example:
                // pageNow 2 of pages 3 with a full page lets next ask for page 3.
                pageNum = model.getPageNow();
                totlePage = model.getPages();
                refreshView(count);
            }
        }
    }


    @Override
    public void loadSuccess(String data) {
        // The control and urstatus were already changed when it was tapped; this only confirms.
        ToastUtils.custom("已催办");
    }

    @Override
    public void loadError(String error) {
        HttpErrorStr.onError(error,this);
        // Any error, whatever request it came from, opens the urge control again and marks the
        // shown event as not urged.
        tv_cb.setBackgroundResource(R.mipmap.bg_cuiban_click);
        tv_cb.setClickable(true);
        // A failed page load lands here too; before the first event there is no urge to undo.
        if (count >= 0) {
            listBeans.get(count).setUrstatus("0");
        }
    }

    @Override
    public void setPresenter(SjzlPresentContract.Presenter presenter) {
        mPresent = presenter;
    }

    /**
     * Number of the shown event's task person, read by the dial action; empty until the first
     * event is shown.
     */
    String phone="";
    /**
     * position must be a valid index into listBeans; both count and the callers keep it in range
     * before calling.
     */
    private void refreshView(int position) {
        // Removes the marker of the event shown before, so only this event's position remains.
        aMap.clear();
        if (!TextUtils.isEmpty(listBeans.get(position).getGps()))
            if (listBeans.get(position).getGps().contains(",")) {
            // The string is read as longitude then latitude. Example: "120.1,30.2" becomes
            // LatLng(30.2, 120.1).
            String[] split = listBeans.get(position).getGps().split(",");
            double latitude = Double.parseDouble(split[1]);
            double longitude = Double.parseDouble(split[0]);
            LatLng latLng = new LatLng(latitude, longitude);
            MarkerOptions markerOption = new MarkerOptions();// 在地图上添加marker
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mark))); // 将Bitmap设置为MarkerOptions对象的Icon
            markerOption.setFlat(true);
            aMap.addMarker(markerOption.position(latLng));
            // Bounds of one point with 200 px padding centre the camera on the marker, within the
            // zoom limits set in mapUiSetting.
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder().include(latLng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));// 移动视角到标记点
        }
        // A video takes precedence over photos. The grid is hidden but keeps the previous event's
        // photos, and getZpstr1 serves as the video cover.
        if (!TextUtils.isEmpty(listBeans.get(position).getSpdz())) {
            tvZp.setText("现场视频");
            frameLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            Glide.with(this)
                    .asBitmap()
                    .load(listBeans.get(position).getZpstr1())
                    .into(tvVideo);
        } else {
            // Both lists are cleared together so that grid positions match imgList indexes.
            imgAdapter.clear();
            imgList.clear();
            tvZp.setText("现场照片");
            frameLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

            // Empty photo entries are skipped. Example: "a", "", "c" give two cells at positions 0
            // and 1, matching imgList.
            if (!listBeans.get(position).getZpstr1().equals("")) {
                imgAdapter.add(listBeans.get(position).getZpstr1());
                imgList.add(listBeans.get(position).getZpstr1());
            }
            if (!listBeans.get(position).getZpstr2().equals("")) {
                imgAdapter.add(listBeans.get(position).getZpstr2());
                imgList.add(listBeans.get(position).getZpstr2());
            }

            if (!listBeans.get(position).getZpstr3().equals("")) {
                imgAdapter.add(listBeans.get(position).getZpstr3());
                imgList.add(listBeans.get(position).getZpstr3());
            }

            imgAdapter.notifyDataSetChanged();
        }
        tvTime.setText(listBeans.get(position).getSbsj());
        tvEventType.setText(listBeans.get(position).getEventtype());
        etEventDes.setText(listBeans.get(position).getSjms());
        tvPhone.setText(listBeans.get(position).getTaskperson());
        phone=listBeans.get(position).getPhone();
        // A status other than "0" or "1" leaves the control as the previous event set it.
        if(listBeans.get(position).getUrstatus().equals("0")){
            tv_cb.setBackgroundResource(R.mipmap.bg_cuiban_click);
            tv_cb.setClickable(true);
        }else if(listBeans.get(position).getUrstatus().equals("1")){
            tv_cb.setBackgroundResource(R.mipmap.bg_cuiban_unclick);
            tv_cb.setClickable(false);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
