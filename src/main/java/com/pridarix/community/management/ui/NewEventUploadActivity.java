/*
 * Shows one field event's captured media and lets the user submit it. The media is either up to
 * three local photos or a single recorded video; the address, GPS string and event type come from
 * the launch bundle. cameType ("0" photos, "1" video) picks the layout, the files to upload and
 * the argument order. typeStr, set from the popup, picks the validation text, which presenter call
 * is made and the success message. On submit, the files go through the upload presenter; its
 * uploadSuccess callback passes the returned URLs to eventUploadLoad, which calls reportEvent
 * ("01") or eventReportSave ("02"). mPresenter and taskPresenter are filled only by their
 * setPresenter callbacks.
 */
package com.pridarix.community.management.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.adapter.BeanAdapter;
import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.BitmapUtil;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.imgupload.FileUploadUtils;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.imgupload.ImgUploadPresenter;
import com.pridarix.community.jcameview.JCameraView;
import com.pridarix.community.jcameview.VideoPlayActivity;
import com.pridarix.community.management.adapter.ChooseTypeAdapter;
import com.pridarix.community.management.model.AssignModel;
import com.pridarix.community.management.model.ChooseTypeModule;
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

public class NewEventUploadActivity extends BaseParamActivity implements TaskPresentContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.et_event_des)
    EditText etEventDes;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_zp)
    TextView tvZp;
    @BindView(R.id.tv_event_upload)
    TextView tvEventUpload;
    @BindView(R.id.tv_video)
    ImageView tvVideo;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_ms)
    TextView tv_ms;
    @BindView(R.id.tv_choose_type)
    TextView tv_choose_type;
    private String address;
    /**
     * Local photo paths read from bundle keys "img1" to "img3"; every place that gathers them
     * skips null or empty ones, so lists built from them hold zero to three paths in this order.
     */
    private String eventId, eventName, img1, img2, img3;
    /**
     * "0" means photos and "1" means video; initView, uploadPhotoCommon, uploadSuccess and
     * eventUploadLoad all branch on it.
     */
    private String cameType;
    private String videoUrl;
    /**
     * String returned by BitmapUtil.SavePhoto for the video's first frame in initView; it is
     * uploaded as the second file after the video.
     */
    private String thumbnail;
    private String addressName = "";
    public static final String HOME_TYPE_NAME_TAG = "home_type_name_tag";
    public static final String HOME_TYPE_ID_TAG = "home_type_id_tag";
    public static final String CAME_TYPE_TAG = "came_type_tag";
    public static final String ADDRESS_TAG = "address_tag";
    public static final String VIDEO_PATH = "video_path";
    public static final String VIDEO_POINT_TAG = "video_point_tag";
    public static final String DETAIL_SB_TAG="detail_sb_tag";
    public static final String GSP_TAG = "gps_tag";
    private BeanAdapter<String> imgAdapter;
    private ImgUploadConstract.Presenter mPresenter;
    /**
     * Rotation passed in with the video; it becomes the upload direction and is forwarded to the
     * player.
     */
    private int videoAngle = -1;
    /**
     * Only the value "0" lets dealSuccess act.
     */
    private String logoType;
    private String gpsStr;
    private String typeTag;
    private Context mContext;
    private TaskPresentContract.Presenter taskPresenter;
    /**
     * Code of the handling mode picked in the popup ("01" or "02"); it stays empty until the user
     * picks one.
     */
    private String typeStr = "";

    @Override
    protected void onInitParams(Bundle bundle) {
        // A missing VIDEO_POINT_TAG key makes getInt return 0, not -1. -1 only comes from the
        // catch branch, e.g. a null bundle throwing at the first getString.
        try {
            // Empties JCameraView's shared static bitmap list before this launch's parameters are
            // read.
            JCameraView.bitmapList.clear();
            eventId = bundle.getString(HOME_TYPE_ID_TAG);
            eventName = bundle.getString(HOME_TYPE_NAME_TAG);
            cameType = bundle.getString(CAME_TYPE_TAG);
            videoUrl = bundle.getString(VIDEO_PATH);
            videoAngle = bundle.getInt(VIDEO_POINT_TAG);
            address = bundle.getString(ADDRESS_TAG);
            logoType=bundle.getString(DETAIL_SB_TAG);
            gpsStr=bundle.getString(GSP_TAG);
            img1 = bundle.getString("img1");
            img2 = bundle.getString("img2");
            img3 = bundle.getString("img3");
        } catch (Exception e) {
            // img1 to img3 are not reset here and stay null, which every later check accepts.
            e.printStackTrace();
            eventId = "";
            eventName = "";
            cameType = "0";
            videoUrl = "";
            videoAngle = -1;
            address = "";
            logoType="0";
            gpsStr="";
        }
    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_event_upload);
        // Must follow setContentView so the binding can find the views by id.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        new ImgUploadPresenter(new ImgUploadConstract.View() {
            // For photos, the one to three returned URLs are comma-joined in order, e.g. beans
            // "a","b" give "a,b"; other counts send nothing. For video, the first bean's URL is
            // the video and its thumbnail URL is repeated three times, comma-joined, as the
            // picture argument.
            @Override
            public void uploadSuccess(List<ImgUploadBean> beans) {
                //照片
                if (cameType.equals("0")) {
                    if (beans.size() == 1) {
                        eventUploadLoad(beans.get(0).getUpload_url(), "");
                    }
                    if (beans.size() == 2) {
                        eventUploadLoad(beans.get(0).getUpload_url() + "," + beans.get(1).getUpload_url(), "");
                    }
                    if (beans.size() == 3) {
                        eventUploadLoad(beans.get(0).getUpload_url() + "," + beans.get(1).getUpload_url() + "," + beans.get(2).getUpload_url(), "");
                    }
                } else if (cameType.equals("1")) {
                    //视频
                    eventUploadLoad(beans.get(0).getUpload_url(), beans.get(0).getVideoThumbnail() + "," + beans.get(0).getVideoThumbnail() + "," + beans.get(0).getVideoThumbnail());
                }
            }

            @Override
            public void uploadError(String errStr) {
                // Re-enables the submit button that onViewClicked disabled, so the user can retry.
                tvEventUpload.setClickable(true);
                HttpErrorStr.onError(errStr, NewEventUploadActivity.this);
            }

            @Override
            public void setPresenter(ImgUploadConstract.Presenter presenter) {
                mPresenter = presenter;
            }
        });
        // The task presenter comes back through setPresenter below and is stored in taskPresenter.
        new TaskPresent(this);
        // Context that initAdapter passes to BeanAdapter.
        mContext = this;
    }

    @Override
    protected void initAsync() {

    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(eventName)) {
            actionBar.setTitle("事件上报");
        } else {
            actionBar.setTitle(eventName);
        }
        // Returns early when cameType is empty, though nothing follows the check.
        if (TextUtils.isEmpty(cameType)) return;
    }

    @Override
    protected void initView() {
        // Photos show the grid and hide the video frame; video does the reverse.
        if (cameType.equals("0")) {
            tvZp.setText("现场照片");
            frameLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else if (cameType.equals("1")) {
            tvZp.setText("现场视频");
            frameLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            // getFrameAtTime() with no time argument returns a representative frame. It is called
            // twice: once for the preview and once for the saved thumbnail.
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoUrl);
            tvVideo.setImageBitmap(media.getFrameAtTime());
            thumbnail = BitmapUtil.SavePhoto(media.getFrameAtTime(), 0);
            // The release call is wrapped, so a failure there only prints a trace and setup
            // continues.
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The bundle address is shown behind a fixed label.
        tvAddress.setText("地    址   " + address);
        actionBar.setPadding(0, 66, 0, 0);
        initAdapter();
        EdtUtil.setEditEMO(etEventDes);
        // All three callbacks are empty.
        etEventDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    /**
     * All four bound ids arrive here through the binding's click listeners.
     */
    @OnClick({R.id.tv_event_upload, R.id.img_play, R.id.tv_address, R.id.rel_choose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_choose_type:
             // Each tap builds and shows a new popup.
             initPop();
                break;
            case R.id.img_play:
                Intent intent = new Intent(NewEventUploadActivity.this, VideoPlayActivity.class);
                // Extra keys read by VideoPlayActivity.
                intent.putExtra("video_angle", videoAngle);
                intent.putExtra("video_path", videoUrl);
                startActivity(intent);
                break;
            case R.id.tv_event_upload:
                // Checks run in order: network, then a chosen mode, then a non-blank description.
                // The button is disabled only after all of them pass.
                if (!Network.isNetworkAvailable()) {
                    ToastUtils.custom("当前网络不可用，请检查您的网络");
                    return;
                }
                // The label is filled only by the popup, so a blank label means no mode has been
                // chosen.
                if (tv_choose_type.getText().toString().trim().equals("")){
                    ToastUtils.custom("请选择处理方式");
                    return;
                }
                if (typeStr.equals("01")) {
                    if (etEventDes.getText().toString().trim().equals("")) {
                        ToastUtils.custom("请输入事件详情及处理过程");
                        return;
                    }
                    // Blocks repeat submits while the upload runs; uploadError or loadError turn
                    // it back on, and success finishes the activity.
                    tvEventUpload.setClickable(false);
                    uploadPhotoCommon();
                }else if (typeStr.equals("02")){
                    if (etEventDes.getText().toString().trim().equals("")) {
                        ToastUtils.custom("请输入事件详情");
                        return;
                    }
                    tvEventUpload.setClickable(false);
                    uploadPhotoCommon();
                }
                break;
        }
    }

    /**
     * For photos, imgUrl is the picture list and the video argument is empty. For video, the
     * thumbnail list takes the picture slot and imgUrl goes in the video slot. The two presenter
     * calls order their arguments differently: reportEvent takes gpsStr first, eventReportSave
     * takes it after address.
     */
    private void eventUploadLoad(String imgUrl, String videoThumbnail) {
        if (cameType.equals("0")) {
            if (typeStr.equals("02")){
                taskPresenter.eventReportSave(UserPageConstant.getUserId(), eventId, etEventDes.getText().toString(), address, gpsStr, UserPageConstant.getPhone(), imgUrl, "");
            }else if (typeStr.equals("01")){
                taskPresenter.reportEvent(gpsStr, UserPageConstant.getUserId(), eventId, etEventDes.getText().toString(), address, UserPageConstant.getPhone(), imgUrl, "");
            }
        } else {
            if (typeStr.equals("02")){
                taskPresenter.eventReportSave(UserPageConstant.getUserId(), eventId, etEventDes.getText().toString(), address, gpsStr, UserPageConstant.getPhone(), videoThumbnail, imgUrl);
            }else if (typeStr.equals("01")){
                taskPresenter.reportEvent(gpsStr, UserPageConstant.getUserId(), eventId, etEventDes.getText().toString(), address, UserPageConstant.getPhone(), videoThumbnail, imgUrl);
            }

        }
    }

    /**
     * 上传文件
     */
    private void upLoadFiles(List<String> paths, String direction) {
        // FileUploadUtils.uploadFile converts the paths for the upload presenter, which also gets
        // the media type, the user token and the orientation string (empty for photos).
        mPresenter.upload(cameType, FileUploadUtils.uploadFile(paths), UserPageConstant.getToken(), direction);
    }

    /**
     * 事件上报普通上报
     */
    private void uploadPhotoCommon() {
        // Shown before the upload starts.
        showLoadingView();
        if (cameType.equals("0")) {
            List<String> photoPath = new ArrayList<>();
            // Same gathering rule as initAdapter, so the upload order matches the grid order.
            if (img1 != null && !img1.equals("")) {
                photoPath.add(img1);
            }
            if (img2 != null && !img2.equals("")) {
                photoPath.add(img2);
            }
            if (img3 != null && !img3.equals("")) {
                photoPath.add(img3);
            }
            upLoadFiles(photoPath, "");
        } else if (cameType.equals("1")) {
            List<String> videoPath = new ArrayList<>();
            // The video comes first and the thumbnail second; uploadSuccess reads only the first
            // returned bean.
            videoPath.add(videoUrl);
            videoPath.add(thumbnail);
            // 90/270 度为横屏，其余按竖屏
            String direction = "";
            // Worked values: angle 90 or 270 gives "hor"; 0, or the -1 from the catch branch,
            // gives "ver".
            if (videoAngle == 0) {
                direction = "ver";
            } else if (videoAngle == 270 || videoAngle == 90) {
                direction = "hor";
            } else {
                direction = "ver";
            }
            upLoadFiles(videoPath, direction);
        } else {
            // Any other cameType uploads nothing and only shows this toast.
            ToastUtils.custom("视频地址错误");
        }
    }


    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Each grid cell decodes its local path into the image. A tap opens BigImageActivity with
        // the list rebuilt from img1 to img3 and the tapped position. The positions line up
        // because the adapter is filled below with the same non-empty paths in the same order.
        imgAdapter = new BeanAdapter<String>(mContext, R.layout.item_img) {
            @Override
            public void bindView(View convertView, final int position, String imgUrl) {
                ImageView imgBig = convertView.findViewById(R.id.img_big);
                if (imgBig != null) {
                    if (imgUrl != null && !imgUrl.equals("")) {
                        imgBig.setImageBitmap(BitmapUtil.getLoacalBitmap(imgUrl));
                    }
                    imgBig.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> imgStrs = new ArrayList<>();
                            if (img1 != null && !img1.equals("")) {
                                imgStrs.add(img1);
                            }
                            if (img2 != null && !img2.equals("")) {
                                imgStrs.add(img2);
                            }
                            if (img3 != null && !img3.equals("")) {
                                imgStrs.add(img3);
                            }
                            Intent intent = new Intent(NewEventUploadActivity.this, BigImageActivity.class);
                            // Extras read by BigImageActivity; "1" marks the paths as local files.
                            intent.putExtra("img_isLocal_tag", "1");
                            intent.putStringArrayListExtra("img_list_tag", imgStrs);
                            intent.putExtra("img_pos_tag", position);
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        gridView.setAdapter(imgAdapter);
        // Filled after setAdapter, in img1, img2, img3 order, skipping empty entries.
        if (img1 != null && !img1.equals("")) {
            imgAdapter.add(img1);
        }
        if (img2 != null && !img2.equals("")) {
            imgAdapter.add(img2);
        }
        if (img3 != null && !img3.equals("")) {
            imgAdapter.add(img3);
        }
    }

    @Override
    public void loadError(String errStr) {
        // Re-enables submit after a failed report call, the same as uploadError.
        tvEventUpload.setClickable(true);
        HttpErrorStr.onError(errStr, this);
    }

    @Override
    public void loadingAssignSuccess(AssignModel assignModel) {

    }

    @Override
    public void loadingSuccess() {
        // The toast follows the chosen mode. finish runs in every case, returning RESULT_OK when
        // the mode is "01" or "02".
        if (typeStr.equals("02")){
            ToastUtils.custom("上报成功");
            setResult(RESULT_OK);
        }else if (typeStr.equals("01")){
            ToastUtils.custom("记录成功");
            setResult(RESULT_OK);
        }
        finish();

    }

    @Override
    public void loadingSuccessTaskList(List<TaskNewListModel> taskNewListModels) {

    }

    @Override
    public void loadingSuccessTaskDetail(TaskDetailModel taskDetailModels) {

    }

    @Override
    public void dealSuccess(DealModel dealModel) {
        // Only when logoType is "0". An operstatus of "0" gives the success toast; otherwise the
        // server's opermsg is shown. A non-null model also sets RESULT_OK and posts the
        // "event_task_deal" string on the default EventBus.
        if (logoType.equals("0")) {
            if (dealModel != null) {
                if (dealModel.getOperstatus().equals("0")) {
                    ToastUtils.custom("处理成功");
                } else {
                    ToastUtils.custom(dealModel.getOpermsg());
                }
                setResult(RESULT_OK);
                EventBus.getDefault().post("event_task_deal");
            }
            finish();
        }
    }

    @Override
    public void setPresenter(TaskPresentContract.Presenter presenter) {
        taskPresenter = presenter;
    }
    /**
     * 下拉选择类型信息框
     */
    private void initPop() {
        // Two fixed options, in list order: code "01" (record and handle) and code "02" (report).
        List<ChooseTypeModule> listOptTye = new ArrayList<>();
        ChooseTypeModule mo01 = new ChooseTypeModule();
        mo01.setTypename("记录并处理");
        mo01.setCode("01");
        ChooseTypeModule mo02 = new ChooseTypeModule();
        mo02.setTypename("上报");
        mo02.setCode("02");
        listOptTye.add(mo01);
        listOptTye.add(mo02);
        final ChooseTypeAdapter adapter = new ChooseTypeAdapter(NewEventUploadActivity.this, listOptTye);
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_choose_type, null);
        // Full width, height wrapping the list.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lst_choose_opt = inflate.findViewById(R.id.lst_choose_opt);
        lst_choose_opt.setAdapter(adapter);
        lst_choose_opt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an option sets the label, typeStr and the hint in tv_ms; the hint
                // matches the message onViewClicked shows for an empty description.
                tv_choose_type.setText(listOptTye.get(position).getTypename());
                typeStr=listOptTye.get(position).getCode();
                if (typeStr.equals("01")){
                    tv_ms.setText("请输入事件详情及处理过程");
                }else if(typeStr.equals("02")){
                    tv_ms.setText("请输入事件详情");
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        if (!popupWindow.isShowing()) {
            // Shown just below the type label.
            popupWindow.showAsDropDown(tv_choose_type);
        }
    }
    @Override
    public void loadingDepartmentSuccess(List<DepartmentModule> departmentModules) {

    }

    @Override
    public void loadStartXjError(String recode, String reInfo) {

    }

    @Override
    public void pollingSuccess(PollingModel pollingModel) {

    }

    @Override
    public void endPollingSuccess(PollingModel pollingModel) {

    }

    @Override
    public void endPollingError(String errStr) {

    }

    @Override
    public void loadingNewTaskSuccess(NewTaskCountModel newTaskCountModel) {

    }
}
