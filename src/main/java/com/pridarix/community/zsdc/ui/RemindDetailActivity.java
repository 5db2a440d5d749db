/*
 * Shows one reminder's details: a map with a fixed zoom range, a grid of images that open a
 * full-screen viewer, phone controls that open the dialer once CALL_PHONE is granted, and a tag
 * area packed into rows. The base activity's hooks bind the views and set up the map and grid. The
 * map view's lifecycle is forwarded from the matching activity callbacks, as the map library
 * requires. Tag layout waits for the first window focus, because it needs the measured width of
 * grid_ldbm. The imageView field links the grid's click handler to onResume, which makes the last
 * tapped image clickable again.
 */
package com.pridarix.community.zsdc.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.pridarix.community.R;
import com.pridarix.community.management.ui.BigImageActivity;

import java.util.ArrayList;

/**
 * 事件提醒详情页
 */
public class RemindDetailActivity extends BaseParamActivity {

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
    @BindView(R.id.tv_sjzz)
    TextView tv_sjzz;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.tv_zz)
    TextView tv_zz;
    @BindView(R.id.grid_ldbm)
    LinearLayout grid_ldbm;
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    @BindView(R.id.lin2)
    RelativeLayout lin2;
    @BindView(R.id.view3)
    View view3;

    private BeanAdapter<String> imgAdapter;
    private AMap aMap;
    private UiSettings settings;
    /**
     * Sent whole to BigImageActivity with the tapped position, so the viewer can page through
     * every image.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private ImageView imageView;
    //视频角度，默认给-1
    private int videoAngle = -1;
    //记录标签所在区域是否重新获取过宽度
    private boolean isFristTime = true;
    //标签之间的左右间距
    final int itemMargins = 50;
    //标签之间的上下间距
    final int lineMargins = 30;
    /**
     * Texts packed into rows by onWindowFocusChanged; when this is null or empty, no tags are
     * added.
     */
    private String[] tags;

    @Override
    protected void onInitParams(Bundle params) {

    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_remind_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The map is also fetched in onCreate, so aMap is set whichever of the two runs first.
        aMap = textureMapView.getMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        textureMapView.onResume();
        //防止二次点击
        imgPlay.setClickable(true);
        if (imageView != null) {
            imageView.setClickable(true);
        }
    }

    @Override
//暂停刷新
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, on the first focus gain, when grid_ldbm has a measured width; later focus
        // changes would otherwise add the rows again.
        if (hasFocus && isFristTime) {
            isFristTime = false;
            int linWith = grid_ldbm.getMeasuredWidth();
            int gridPaddingLeft = grid_ldbm.getPaddingLeft();
            int gridPaddingRight = grid_ldbm.getPaddingRight();
            // Usable row width, e.g. a measured width of 680 with 40 padding on each side gives
            // 600.
            int realW = linWith - gridPaddingRight - gridPaddingLeft;

            LayoutInflater inflater = getLayoutInflater();
            Paint paintText = new Paint();//获取字符串宽度
            // A sample tag inflated only to read its compound padding and text size; it is never
            // attached.
            TextView textView = (TextView) inflater.inflate(R.layout.item_ldbm, null);
            int paddingLR = textView.getCompoundPaddingLeft() + textView.getCompoundPaddingRight();//获得标签内左右padding;

            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemParams.setMargins(0, 0, itemMargins, 0);//标签之间的间距


            // Measuring with the tag's own text size makes measureText match the width the tag
            // will render at.
            paintText.setTextSize(textView.getTextSize());


            LinearLayout contentLayout = new LinearLayout(this);/*标签内容线性布局*/
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The first row is added before the tags check, so empty tags leave one empty row.
            // This row gets no top margin; only later rows use itemLineParams.
            grid_ldbm.addView(contentLayout);
            LinearLayout.LayoutParams itemLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemLineParams.setMargins(0, lineMargins, 0, 0);

            if (tags == null || tags.length <= 0) {
                return;
            }

            int residueWidth = realW;
            for (int i = 0; i < tags.length; i++) {
                String tag = tags[i];
                float textWith = paintText.measureText(tag);
                textWith += paddingLR;

                // The fit test ignores the margin that follows the tag. Example with realW 600 and
                // tag widths 240, 290 and 140: the first fits (600 > 240) and leaves 310; the
                // second fits (310 > 290) and leaves -30; the third does not fit, so it starts a
                // new row.
                if (residueWidth > textWith) {
                    //如果放的下
                    addItemView(inflater, contentLayout, itemParams, tag);
                } else { //如果放不下
                    //重置最后一个TextView的margin
                    resetTextViewMarginsRight(contentLayout);

                    //重置contentLayout
                    contentLayout = new LinearLayout(this);
                    // One params object is shared by every later row, giving each a top gap of
                    // lineMargins.
                    contentLayout.setLayoutParams(itemLineParams);
                    contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                    addItemView(inflater, contentLayout, itemParams, tag);
                    grid_ldbm.addView(contentLayout);
                    // Resets the width for the new row; the subtraction below then charges the tag
                    // just placed on it.
                    residueWidth = realW;
                }

                // Adding 0.5 before the cast rounds the float width to the nearest pixel instead
                // of truncating it.
                residueWidth = (int) (residueWidth - textWith + 0.5f);
                // Charges the right margin each tag gets from itemParams.
                residueWidth = residueWidth - itemMargins;
            }
            //重置最后一个Linealayout每一行最后一个TextView的margin
            resetTextViewMarginsRight(contentLayout);
        }
    }

    //重置textview的marginright
    private void resetTextViewMarginsRight(ViewGroup contentLayout) {
        // Replaces the last tag's params with fresh WRAP_CONTENT ones that have no right margin,
        // so no gap trails the row.
        TextView tv = (TextView) contentLayout.getChildAt(contentLayout.getChildCount() - 1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
    }

    //给标签内容的线性布局添加视图和参数
    private void addItemView(LayoutInflater inflater, ViewGroup contentLayout, LinearLayout.LayoutParams itemParams, String tag) {
        // Each tag gets a fresh inflated view; itemParams adds the itemMargins gap to its right.
        TextView itemTV = (TextView) inflater.inflate(R.layout.item_ldbm, null);
        itemTV.setText(tag);
        contentLayout.addView(itemTV, itemParams);
    }

    @Override
    protected void initView() {
        actionBar.setTitle("提醒详情");
        // setPadding takes pixels, so this adds a 66 px top gap above the bar's content.
        actionBar.setPadding(0, 66, 0, 0);


        // initMap and mapUiSetting both use aMap, which onCreate or initData must already have
        // set.
        initMap();
        mapUiSetting();
        initAdapter();
    }

    @Override
    protected void initAsync() {
        // Only shows a warning when offline; nothing is requested here.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }

    }

    //初始化地图设置
    private void mapUiSetting() {
        settings = aMap.getUiSettings();
        //设置手势
        settings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);
        settings.setCompassEnabled(false);//不显示指南针
        settings.setZoomControlsEnabled(false);//不显示缩放按钮
        //设置地图最小和最大放大比例
        aMap.setMinZoomLevel(16);//最小放大比例
        aMap.setMaxZoomLevel(18);//最大放大比例
    }

    //初始化地图
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get onCreate before its map is used, and it uses textureMapView right
        // after super.onCreate.
        textureMapView.onCreate(savedInstanceState);
        aMap = textureMapView.getMap();
    }

    private void initMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT); // 设置圆形的边框颜色
        myLocationStyle.interval(2000L);
        aMap.setMyLocationStyle(myLocationStyle);
        // The location style is set, but the location layer stays off.
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(4);
    }

    @OnClick({R.id.img_play, R.id.tv_phone, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                // A tap on img_play does nothing.
                break;
            case R.id.tv_phone:
                // Asks for CALL_PHONE whatever the number text is; the iv_phone branch below first
                // skips an empty text.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                        Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent();
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // start the call.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + tvPhone.getText().toString().trim()));
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onDenied(String permission) {
                        ToastUtils.custom("拒绝后,否则部分功能将不可用");
                    }
                });


                break;
            case R.id.iv_phone:
                // Compares the untrimmed text, so text made only of spaces still passes and the
                // trimmed number passed on is empty.
                if (!tvPhone.getText().toString().equals("")) {
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                            Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + tvPhone.getText().toString().trim()));
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onDenied(String permission) {
                            ToastUtils.custom("拒绝后,否则部分功能将不可用");
                        }
                    });
                }
                break;
        }
    }

    private void initAdapter() {
        // Builds each grid cell from item_img, binding one image URL or path per position.
        imgAdapter = new BeanAdapter<String>(mContext, R.layout.item_img) {
            @Override
            public void bindView(View view, final int position, String dataInfo) {
                // The field keeps the image view bound or tapped most recently, and that is the one
                // onResume makes clickable again.
                imageView = (ImageView) view.findViewById(R.id.img_big);

                // Glide ties the load to this activity's lifecycle and decodes the image as a
                // bitmap.
                Glide.with(RemindDetailActivity.this)
                        .asBitmap()
                        .load(dataInfo)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //给予当前的对象，防止多次点击
                        imageView = (ImageView) v;
                        // Disabling the tapped image stops a second tap from opening the viewer
                        // twice; onResume turns it back on.
                        imageView.setClickable(false);
                        Intent intent = new Intent(RemindDetailActivity.this, BigImageActivity.class);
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
        // Forwards the grant results so the PermissionsResultAction registered in onViewClicked
        // gets onGranted or onDenied.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the base class has finished its own teardown.
        textureMapView.onDestroy();
        unregisterReceiver();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
