/*
 * Shows one task's details and lets the current user act on it. The task id comes from the launch
 * Bundle, and initAsync asks the presenter for the detail. loadingSuccessTaskDetail then fills the
 * text views, the photo grid or video thumbnail, the map marker and the department tags, and
 * stores the task status in statusTag. onViewClicked reads statusTag and the user type to decide
 * what each button does: open the assign popup, open the refusal popup, accept, or open
 * CameHomeActivity for handling. The assign, accept and refuse calls all go through the
 * presenter's assignEvent, and optTag tells loadingAssignSuccess which of the three it is
 * answering.
 */
package com.pridarix.community.management.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pridarix.community.management.adapter.PersonAdapter;
import com.pridarix.community.management.model.AssignPersonModule;
import com.pridarix.community.management.model.AssignModel;
import com.pridarix.community.management.model.DealModel;
import com.pridarix.community.management.model.DepartmentModule;
import com.pridarix.community.management.model.NewTaskCountModel;
import com.pridarix.community.management.model.PollingModel;
import com.pridarix.community.management.model.TaskDetailModel;
import com.pridarix.community.management.model.TaskNewListModel;
import com.pridarix.community.management.present.TaskPresent;
import com.pridarix.community.management.present.TaskPresentContract;
import com.pridarix.community.utils.EdtUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务详情页面
 */
public class TaskDetailActivity extends BaseParamActivity implements TaskPresentContract.View {

    /**
     * Key for the task id in the launch Bundle; onInitParams reads it.
     */
    public static final String TASK_ID_TAG = "task_id_tag";

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.view3)
    View view3;
    /**
     * Not bound by ButterKnife: this is the confirm button of the assign popup, set each time
     * initPop runs. It stays null until the first popup, which is why loadError checks it before
     * re-enabling it.
     */
    TextView tv_two;
    @BindView(R.id.textureMapView)
    MapView textureMapView;
    private AMap aMap;
    private UiSettings settings;
    private TaskPresentContract.Presenter mPresent;
    /**
     * Null until loadingSuccessTaskDetail receives a model, but the img_play click and the "00B"
     * branch of the tv_two click both read it.
     */
    private TaskDetailModel taskDetailModel;
    /**
     * Set to "0" for assign, "1" for accept or "2" for refuse around each assignEvent call, so
     * loadingAssignSuccess knows which answer it is handling.
     */
    private String optTag;
    /**
     * "00A" lets tv_first open the assign or refuse popup, and "00B" makes tv_two open the
     * handling screen. It is copied from the detail and becomes "00B" after a successful accept.
     */
    private String statusTag;//此参数用来判断后续指派时有没有权限进入处理页面
    private String[] tags;//路队部门标签明细
    /**
     * 事件类型
     */
    @BindView(R.id.tv_event_type)
    TextView tvEventType;
    /**
     * 事件地点
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * 拒绝人
     */
    @BindView(R.id.tv_refuse_person)
    TextView tvRefusePerson;
    /**
     * 拒绝原因
     */
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    /**
     * 电话号码
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * 事件描述
     */
    @BindView(R.id.et_event_des)
    TextView etEventDes;
    /**
     * Label of the department tag block; it is shown and hidden together with grid_ldbm, tv_sjzz
     * and tv_zz.
     */
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    /**
     * Vertical container that onWindowFocusChanged fills with horizontal rows of tag views.
     */
    @BindView(R.id.grid_ldbm)
    LinearLayout grid_ldbm;
    /**
     * Shows the detail's eventduty value whenever multidept is present.
     */
    @BindView(R.id.tv_sjzz)
    TextView tv_sjzz;
    @BindView(R.id.tv_zz)
    TextView tv_zz;
    private String taskId;//查询详情id
    /**
     * 现场视频
     */
    @BindView(R.id.tv_video)
    ImageView tvVideo;
    /**
     * Disabled as soon as it is tapped. onResume re-enables it, and so does the offline branch of
     * the click.
     */
    @BindView(R.id.img_play)
    ImageView imgPlay;
    /**
     * Holds the video thumbnail and play button; it is shown instead of gridView when the detail
     * has a video.
     */
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Phone row; hidden together with view3 when the detail has no phone number.
     */
    @BindView(R.id.lin2)
    LinearLayout lin2;
    /**
     * Heading above the media area, set to the video or photo caption.
     */
    @BindView(R.id.tv_zp)
    TextView tvZp;
    /**
     * Grid cells for up to three photo paths (zpstr1..3), added in the same order as imgList.
     */
    private BeanAdapter<String> imgAdapter;
    /**
     * Rebuilt each time the assign popup opens; loadingDepartmentSuccess refreshes it if the list
     * arrives after the popup is built.
     */
    private PersonAdapter personAdapter;
    /**
     * 指派
     */
    @BindView(R.id.tv_first)
    TextView tvFirst;
    /**
     * Its text comes from getStatusmsgok. A tap accepts the task, or opens the handling screen
     * when statusTag is "00B".
     */
    @BindView(R.id.tv_two)
    TextView tvTwo;
    /**
     * Assignee candidates from loadingDepartmentSuccess; posChoose indexes this list when an
     * assignment is confirmed. Because it is copied into ArrayList<AssignPersonModule>,
     * DepartmentModule must be a subtype of AssignPersonModule.
     */
    private List<DepartmentModule> listDepart = new ArrayList<>();
    /**
     * 拒绝指派
     */
    @BindView(R.id.rel_refuse)
    RelativeLayout relRefuse;
    /**
     * Same paths as imgAdapter in the same order, so a cell's position can index this list; the
     * whole list goes to BigImageActivity.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * 视频播放角度
     */
    private int videoAngle = -1;
    private View view;
    /**
     * Cleared by the first tag layout, so onWindowFocusChanged never builds the rows twice.
     */
    private boolean isFristTime = true;
    private ImageView imageView;
    /**
     * Static selection index. -1 means nobody is chosen; the assign popup resets it on cancel and
     * copies it from AssignedChoosePersonActivity.posChoose on confirm.
     */
    public static int posChoose = -1;
    /**
     * Right margin in pixels between tags. The wrap loop also subtracts it from the remaining row
     * width after each tag.
     */
    final int itemMargins = 50;
    /**
     * Top margin in pixels for every wrapped tag row after the first.
     */
    final int lineMargins = 30;

    @Override
    protected void onInitParams(Bundle bundle) {
        // Bundle.getString returns null for a missing key, so taskId can be null. Only an
        // exception, such as a null bundle, makes it the empty string.
        try {
            taskId = bundle.getString(TASK_ID_TAG);
        } catch (Exception e) {
            e.printStackTrace();
            taskId = "";
        }
    }

    @Override
    protected void initContentView() {
        // Base-class registration, paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_task_detail);
        view = LayoutInflater.from(this).inflate(R.layout.activity_task_detail, null);
        // Binds the @BindView fields and @OnClick handler to the content view, so it has to run
        // after setContentView.
        ButterKnife.bind(this);
        // mPresent is only assigned through setPresenter; this creates the presenter with this
        // activity as its view.
        new TaskPresent(this);
    }

    @Override
    protected void initData() {
        aMap = textureMapView.getMap();
    }

    @Override
    public void onResume() {
        // Buttons and image cells are disabled when tapped to block repeat launches; re-enabling
        // them here makes them usable again after returning from the screen they opened.
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        textureMapView.onResume();
        imgPlay.setClickable(true);
        tvFirst.setClickable(true);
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Needs focus, the first-time flag and split tags all together; if any is missing the rows
        // are not built.
        if (!hasFocus || !isFristTime || tags == null) {
            return;
        }
        isFristTime = false;
        // Runs only once, on the first window focus that has tags, because the row width is only
        // measured after layout. The tags are split by loadingSuccessTaskDetail, which calls this
        // again once laid out when the detail comes after that focus; isFristTime blocks any
        // later redraw.
        int lineWidth = grid_ldbm.getMeasuredWidth() - grid_ldbm.getPaddingRight() - grid_ldbm.getPaddingLeft();

        LayoutInflater inflater = getLayoutInflater();
        Paint mPaint = new Paint();
        // Sample item used only to read the item padding and text size for measuring; it is never
        // added to the layout.
        TextView text = (TextView) inflater.inflate(R.layout.item_ldbm, null);
        // Horizontal padding of one tag view, added to the text width to get the tag's full width.
        int itemPadding = text.getCompoundPaddingLeft() + text.getCompoundPaddingRight();
        // One params object shared by every tag, giving each a right margin of itemMargins.
        LinearLayout.LayoutParams mlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mlayoutParams.setMargins(0, 0, itemMargins, 0);
        mPaint.setTextSize(text.getTextSize());
        // The first row is added before the loop and has no top margin; later rows use
        // lineParames.
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        grid_ldbm.addView(layout);

        // Params for wrapped rows: full width with a lineMargins top margin.
        LinearLayout.LayoutParams lineParames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParames.setMargins(0, lineMargins, 0, 0);
        int remainingLength = lineWidth;
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                String tag = tags[i];
                // Tag width = item padding + text width drawn at the item's text size.
                float itemWidth = itemPadding + mPaint.measureText(tag);
                // Example: lineWidth 1000, padding 40, each text 300 (item 340). Tag one: 1000 >
                // 340, remaining (int)(660.5) − 50 = 610. Tag two: 610 > 340, remaining 270 − 50 =
                // 220. Tag three: 220 is not above 340, so it starts a new row with 1000 − 340 −
                // 50 = 610.
                if (remainingLength > itemWidth) {
                    addItemView(inflater, layout, mlayoutParams, tag);
                } else {
                    // Clears the trailing margin of the last tag on the finished row before the
                    // next row starts.
                    resetTextViewMarginsRight(layout);
                    layout = new LinearLayout(this);
                    layout.setLayoutParams(lineParames);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    addItemView(inflater, layout, mlayoutParams, tag);
                    grid_ldbm.addView(layout);
                    // Reset to a full row so the subtraction below charges this tag to the new
                    // row.
                    remainingLength = lineWidth;
                }
                // Rounds to the nearest pixel and also reserves the margin that follows the tag.
                remainingLength = (int) (remainingLength - itemWidth + 0.5f) - itemMargins;
            }
            // Clears the trailing margin on the final row as well.
            resetTextViewMarginsRight(layout);
        }
    }

    /**
     * Replaces the last child's params with fresh WRAP_CONTENT ones, which have no margins. It
     * expects at least one child, and the cast expects that child to be a TextView.
     */
    private void resetTextViewMarginsRight(ViewGroup vg) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int lastChildIndex = vg.getChildCount() - 1;
        TextView lastChild = (TextView) vg.getChildAt(lastChildIndex);
        lastChild.setLayoutParams(lp);
    }

    /**
     * Inflates a new tag view for each tag and adds it with the shared params.
     */
    private void addItemView(LayoutInflater inflater, ViewGroup parent, LinearLayout.LayoutParams params, String text) {
        TextView itemView = (TextView) inflater.inflate(R.layout.item_ldbm, null);
        itemView.setText(text);
        parent.addView(itemView, params);
    }

    @Override
    protected void initView() {
        actionBar.setTitle("任务详情");
        // Top padding of 66 pixels on the action bar.
        actionBar.setPadding(0, 66, 0, 0);
        //地图管理
        initMap();
        //地图UI设置
        mapUiSetting();
        //adapter
        initAdapter();
    }

    @Override
    protected void initAsync() {

        // Without a network connection the detail is never requested, so taskDetailModel stays null.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        // Sends the user type, task id and user id; the answer is handled by
        // loadingSuccessTaskDetail.
        mPresent.getTaskDetail(UserPageConstant.getUsertype(), taskId, UserPageConstant.getUserId());
    }

    /**
     * 地图设置
     */
    private void mapUiSetting() {
        settings = aMap.getUiSettings();
        //缩放按钮的位置
        settings.setZoomPosition(1);
        settings.setCompassEnabled(false);
        //隐藏缩放按钮
        settings.setZoomControlsEnabled(false);
        //设置地图显示的比例大小
        aMap.setMinZoomLevel(16);
        // Zoom is held between 16 and 18, which also bounds the camera move made in
        // loadingSuccessTaskDetail.
        aMap.setMaxZoomLevel(18);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs onCreate, onResume, onPause, onSaveInstanceState and onDestroy
        // forwarded to it.
        // The view must already be bound when super.onCreate returns.
        textureMapView.onCreate(savedInstanceState);// 此方法必须重写
        // Same map object that initData fetches again; the map setup in initView needs it.
        aMap = textureMapView.getMap();
    }

    /**
     * 地图管理
     */
    private void initMap() {
        // The location style is configured, but the location layer is switched off below, so no
        // location dot is drawn.
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(4);
    }

    @OnClick({R.id.img_play, R.id.tv_first, R.id.tv_two, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                // Disabled before the video check; if the detail has no video it stays disabled
                // until onResume.
                imgPlay.setClickable(false);
                if (!TextUtils.isEmpty(taskDetailModel.getVideo())) {
                    //播放视频
                    if (Network.isNetworkAvailable()) {
                        // A path containing "hor" is played at 90 degrees, any other path at 0,
                        // passed as video_angle.
                        if (taskDetailModel.getVideo().contains("hor")) {
                            videoAngle = 90;
                        } else {
                            videoAngle = 0;
                        }
                        Intent intent = new Intent(this, VideoPlayActivity.class);
                        intent.putExtra("video_angle", videoAngle);
                        intent.putExtra("video_path", taskDetailModel.getVideo());
                        startActivity(intent);
                    } else {
                        imgPlay.setClickable(true);
                        ToastUtils.custom("当前网络不可用,请检查你的网络");
                    }
                }
                break;
            case R.id.tv_first:
                if (Network.isNetworkAvailable()) {
                    // Acts only while the status is "00A". User type "1" opens the assign popup;
                    // any other type opens the refusal popup.
                    if ("00A".equals(statusTag)) {
                        if (UserPageConstant.getUsertype().equals("1")) {
                            //指派
                            tvFirst.setClickable(false);
                            // The assignee list is requested before the popup is built. If it
                            // arrives first, initPersonAdapter copies it; if it arrives later,
                            // loadingDepartmentSuccess updates personAdapter.
                            mPresent.getDeptUserList(UserPageConstant.getUserId());
                            initPop();
                        } else {
                            //拒绝popWindow
                            initRefusedPop();
                        }
                    }
                } else {
                    ToastUtils.custom("当前网络不可用，请检查您的网络");
                    return;
                }
                break;
            case R.id.tv_two:
                if ("00B".equals(statusTag)) {
                    // Opens the handling screen with request code 3, which onActivityResult
                    // checks; the task id and a handling caption travel as extras.
                    IntentUtils.startAtyForResult(this, CameHomeActivity.class, 3,
                            ParamUtils.build().put("home_type_name_tag", "事件处理").put("home_type_id_tag", taskDetailModel.getTaskid()).
                                    put("from_tag", "0").create());
                    tvTwo.setClickable(false);
                } else {
                    if (!Network.isNetworkAvailable()) {
                        ToastUtils.custom("当前网络不可用，请检查您的网络");
                        return;
                    } else {
                        optTag = "1";
                        // Accept is flag "1" with an empty assignee and empty reason. Assign and
                        // refuse both send "2" and differ in whether an assignee id or a reason is
                        // filled.
                        mPresent.assignEvent(taskId, UserPageConstant.getUserId(), "", UserPageConstant.getUsertype(), "1", "");
                    }
                }
                break;
            case R.id.tv_phone:
                // Asks for CALL_PHONE; if granted, opens the dialer with the number shown in
                // tvPhone. onRequestPermissionsResult passes the system answer back to the
                // manager.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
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
                break;
        }
    }

    /**
     * 图片适配器
     */
    private void initAdapter() {
        // Each cell loads its photo path with Glide. A tap opens BigImageActivity with the whole
        // imgList and the cell's position, so the viewer starts at that photo.
        imgAdapter = new BeanAdapter<String>(mContext, R.layout.item_img) {
            @Override
            public void bindView(View view, final int position, final String path) {
                // The field holds the cell bound or tapped most recently. onResume re-enables only
                // that cell.
                imageView = (ImageView) view.findViewById(R.id.img_big);
                Glide.with(TaskDetailActivity.this).asBitmap().load(path).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageView = (ImageView) view;
                        // Stops double taps launching the viewer twice; onResume re-enables the
                        // cell.
                        imageView.setClickable(false);
                        Intent intent = new Intent(TaskDetailActivity.this, BigImageActivity.class);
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

    /**
     * 指派人员pop
     */
    private void initPop() {
        //popView即popupWindow的布局
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_assined, null);
        // Full-screen popup shown below the action bar; touches outside it are not treated as
        // dismissals.
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GridView gridAssign = (GridView) popView.findViewById(R.id.gridAss);
        TextView first = (TextView) popView.findViewById(R.id.tv_first);
        // Kept in a field so loadError can re-enable it after a failed assignment.
        tv_two = (TextView) popView.findViewById(R.id.tv_two);
        //取消
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears the selection and re-enables tvFirst, which was disabled when the
                // popup opened.
                posChoose = -1;
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                tvFirst.setClickable(true);
            }
        });
        //确认
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Network.isNetworkAvailable()) {
                    ToastUtils.custom("当前网络不可用，请检查您的网络");
                    return;
                }
                // Disabled to stop repeated confirmations. loadError, or a tap with nobody chosen,
                // makes it clickable again.
                tv_two.setClickable(false);
                posChoose = AssignedChoosePersonActivity.posChoose;
                // -1 means nobody is selected. The popup's PersonAdapter publishes the chosen index
                // on AssignedChoosePersonActivity.posChoose.
                if (posChoose != -1) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    optTag = "0";
                    // posChoose must be a valid index of listDepart, the same list the popup's
                    // adapter was built from; the chosen person's user id is sent with flag "2".
                    mPresent.assignEvent(taskId, UserPageConstant.getUserId(), listDepart.get(posChoose).getUserid(), UserPageConstant.getUsertype(), "2", "");
                } else {
                    tv_two.setClickable(true);
                    ToastUtils.custom("请选择指派人员");
                }
            }
        });
        popupWindow.setOutsideTouchable(false);
        if (!popupWindow.isShowing()) {
            popupWindow.setAnimationStyle(R.style.app_pop_anim);
            popupWindow.showAsDropDown(actionBar);
        }
        // Built after the popup is shown; this also clears any selection left from an earlier
        // popup.
        initPersonAdapter(gridAssign);
    }

    private void initPersonAdapter(GridView gridAssign) {
        // Clears the shared static selection so a choice from an earlier popup cannot be
        // confirmed.
        AssignedChoosePersonActivity.posChoose = -1;
        // The adapter gets its own copy of listDepart, so later replacement of the field does not
        // change it.
        personAdapter = new PersonAdapter(this, new ArrayList<AssignPersonModule>(listDepart));
        gridAssign.setAdapter(personAdapter);
    }

    /**
     * 拒绝弹窗
     */
    @SuppressLint("WrongConstant")
    private void initRefusedPop() {
        // The popup is screen width minus 300 pixels wide and as tall as its content.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取屏幕高度
        int h_screen = dm.heightPixels;
        //获取屏幕宽度
        int w_screen = dm.widthPixels;
        //popView即popupWindow的布局
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_refused, null);
        final PopupWindow popupWindow = new PopupWindow(popView, w_screen - 300, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText edt_refuse = (EditText) popView.findViewById(R.id.edt_refuse);
        EdtUtil.setEditEMO(edt_refuse);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable, so the reason field can receive typed input.
        popupWindow.setFocusable(true);
        TextView cancel = (TextView) popView.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) popView.findViewById(R.id.tv_sure);
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                hideKeyboard();
            }
        });
        //拒绝
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty reason is rejected; text that is only spaces is accepted.
                if (edt_refuse.getText().toString().equals("")) {
                    ToastUtils.custom("拒绝原因必填");
                } else {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    hideKeyboard();
                    // Refusal sends flag "2" with an empty assignee and the typed reason, then the
                    // screen closes with RESULT_OK.
                    mPresent.assignEvent(taskId, UserPageConstant.getUserId(), "", UserPageConstant.getUsertype(), "2", edt_refuse.getText().toString());
                    optTag = "2";
                    setResult(RESULT_OK);
                    finish();
                }

            }
        });

        popupWindow.setOutsideTouchable(false);
        if (!popupWindow.isShowing()) {
            // Shown centred, and the soft keyboard is toggled for the reason field.
            popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
            InputMethodManager m = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            m.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * This and the other empty callbacks are required by TaskPresentContract.View but have no use
     * on this screen.
     */
    @Override
    public void loadingSuccess() {

    }

    @Override
    public void loadingSuccessTaskList(List<TaskNewListModel> taskListModels) {

    }

    /**
     * 根据id查询事件详情成功
     *
     * @param taskDetailModel
     */
    @Override
    public void loadingSuccessTaskDetail(TaskDetailModel taskDetailModel) {
        // A null model, or an operstatus other than "0", closes the screen; in the second case
        // opermsg is shown first.
        if (taskDetailModel != null) {
            this.taskDetailModel = taskDetailModel;
            if ("0".equals(taskDetailModel.getOperstatus())) {
                // With a video, the grid is hidden and zpstr1 is loaded as the thumbnail. Without
                // one, each non-empty photo path goes into both imgAdapter and imgList, keeping
                // their positions aligned.
                if (!TextUtils.isEmpty(this.taskDetailModel.getVideo())) {
                    //视频
                    tvZp.setText("现场视频");
                    frameLayout.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    Glide.with(this).asBitmap().load(this.taskDetailModel.getZpstr1()).into(tvVideo);
                } else {
                    //照片
                    tvZp.setText("现场照片");
                    frameLayout.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    if (!this.taskDetailModel.getZpstr1().equals("")) {
                        imgAdapter.add(this.taskDetailModel.getZpstr1());
                        imgList.add(this.taskDetailModel.getZpstr1());
                    }
                    if (!this.taskDetailModel.getZpstr2().equals("")) {
                        imgAdapter.add(this.taskDetailModel.getZpstr2());
                        imgList.add(this.taskDetailModel.getZpstr2());
                    }
                    if (!this.taskDetailModel.getZpstr3().equals("")) {
                        imgAdapter.add(this.taskDetailModel.getZpstr3());
                        imgList.add(this.taskDetailModel.getZpstr3());
                    }
                }
                // Once the task is in handling state ("00B"), the assign/refuse button is hidden.
                if (this.taskDetailModel.getStatus().equals("00B")) {//可处理状态
                    tvFirst.setVisibility(View.GONE);
                } else {
                    tvFirst.setVisibility(View.VISIBLE);
                }
                // The refusal row appears only when a refusing user code is present.
                if (TextUtils.isEmpty(this.taskDetailModel.getRefuseusercode())) {
                    relRefuse.setVisibility(View.GONE);
                } else {
                    relRefuse.setVisibility(View.VISIBLE);
                    //拒绝人和原因
                    tvRefusePerson.setText(this.taskDetailModel.getRefuseuser());
                    tvRefuseReason.setText(this.taskDetailModel.getReason());
                }
                // gps is "longitude,latitude"; for example "120.1,30.2" gives LatLng(30.2, 120.1).
                // The camera is fitted to that single point with 200 pixels of padding, and the
                // 16–18 zoom limit still applies.
                if (!TextUtils.isEmpty(this.taskDetailModel.getGps()) && this.taskDetailModel.getGps().contains(",")) {
                    String[] strGps = this.taskDetailModel.getGps().split(",");
                    LatLng latLng = new LatLng(Double.parseDouble(strGps[1]), Double.parseDouble(strGps[0]));
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mark)));
                    //点平贴地面
                    markerOption.setFlat(true);
                    aMap.addMarker(markerOption.position(latLng));
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(latLng);
                    aMap.moveCamera(CameraUpdateFactory
                            .newLatLngBounds(builder.build(), 200));
                }
                //事件类型
                tvEventType.setText(this.taskDetailModel.getEvent_type());
                //事件地点
                tvAddress.setText(this.taskDetailModel.getEvent_address());
                //事件时间
                tvTime.setText(this.taskDetailModel.getEvent_time());
                //电话
                if (!TextUtils.isEmpty(this.taskDetailModel.getPhone())) {
                    lin2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    tvPhone.setText(this.taskDetailModel.getPhone());
                } else {
                    lin2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                }
                //事件描述
                etEventDes.setText(this.taskDetailModel.getEvent_desc());
                //可拒绝指派按钮
                tvFirst.setText(this.taskDetailModel.getStatusmsgnok());
                //可指派按钮
                tvTwo.setText(this.taskDetailModel.getStatusmsgok());
                if (!TextUtils.isEmpty(taskDetailModel.getMultidept())) {//路队部门标签明细
                    tv_sjzz.setText(taskDetailModel.getEventduty());
                    // If the window already has focus, onWindowFocusChanged will not fire again on
                    // its own, so it is posted to run after the container is laid out.
                    tags = taskDetailModel.getMultidept().split(",");
                    if (hasWindowFocus()) {
                        grid_ldbm.post(new Runnable() {
                            @Override
                            public void run() {
                                onWindowFocusChanged(true);
                            }
                        });
                    }
                    tv_ldbm.setVisibility(View.VISIBLE);
                    grid_ldbm.setVisibility(View.VISIBLE);
                    tv_sjzz.setVisibility(View.VISIBLE);
                    tv_zz.setVisibility(View.VISIBLE);
                } else {
                    tv_ldbm.setVisibility(View.GONE);
                    grid_ldbm.setVisibility(View.GONE);
                    tv_sjzz.setVisibility(View.GONE);
                    tv_zz.setVisibility(View.GONE);
                }
                //是否还可指派
                statusTag = taskDetailModel.getStatus();
            } else {
                ToastUtils.custom(taskDetailModel.getOpermsg());
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void loadError(String errorCode) {
        // Re-enables every button that a request disabled, then lets HttpErrorStr report the error
        // code.
        if (tv_two != null) {
            tv_two.setClickable(true);
        }
        tvFirst.setClickable(true);
        tvTwo.setClickable(true);
        HttpErrorStr.onError(errorCode, this);
    }

    /**
     * 指派、接受或拒绝的结果
     *
     * @param assignModel optTag
     *                    0指派 1接受 2拒绝
     */
    @Override
    public void loadingAssignSuccess(AssignModel assignModel) {

        // After a successful assign or refuse the screen closes with RESULT_OK. After an accept it
        // stays open, hides tv_first and sets statusTag to "00B", so the next tv_two tap opens the
        // handling screen. Every successful operation also posts "event_task_refuse" on the
        // EventBus.
        if (assignModel != null) {
            if ("0".equals(assignModel.getOperstatus())) {
                if (optTag.equals("0")) {
                    ToastUtils.custom("指派成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (optTag.equals("1")) {
                    tvFirst.setVisibility(View.GONE);
                    tvTwo.setText("处理");
                    statusTag = "00B";
                    ToastUtils.custom("任务已接受");
                } else if (optTag.equals("2")) {
                    ToastUtils.custom("任务已拒绝");
                    setResult(RESULT_OK);
                    finish();
                }
                EventBus.getDefault().post("event_task_refuse");
            } else {
                // A non-"0" operstatus only shows the server message; buttons disabled by the tap
                // are not re-enabled here.
                ToastUtils.custom(assignModel.getOpermsg());
            }
        }
    }

    @Override
    public void endPollingSuccess(PollingModel pollingModel) {

    }

    @Override
    public void endPollingError(String errorCode) {

    }

    @Override
    public void pollingSuccess(PollingModel pollingModel) {

    }

    @Override
    public void dealSuccess(DealModel dealModel) {

    }

    /**
     * 路队部门查询
     *
     * @param list
     */
    @Override
    public void loadingDepartmentSuccess(List<DepartmentModule> list) {
        // A null or empty answer becomes a fresh empty list, so the popup shows no candidates and
        // posChoose stays -1.
        if (list != null && list.size() > 0) {
            listDepart = list;
        } else {
            listDepart = new ArrayList<>();
        }
        if (personAdapter != null) {
            personAdapter.setList(new ArrayList<AssignPersonModule>(listDepart));
        }
    }

    /**
     * 开始巡检
     */
    @Override
    public void loadStartXjError(String optStatus, String mess) {

    }

    @Override
    public void loadingNewTaskSuccess(NewTaskCountModel newTaskCountModel) {

    }


    @Override
    public void setPresenter(TaskPresentContract.Presenter presenter) {
        // Only place mPresent is assigned; every presenter call in this class depends on it.
        mPresent = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理
        if (RESULT_OK == resultCode && 3 == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system answer to PermissionsManager, which then runs the onGranted or
        // onDenied callback given in onViewClicked.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard, closing the one opened with the refusal popup.
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onDestroy() {
        // Destroys the map view first, then runs the base teardown and unregisters the receiver
        // registered in initContentView.
        textureMapView.onDestroy();
        super.onDestroy();
        unregisterReceiver();
    }

}
