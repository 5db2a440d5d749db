/*
 * Shows the photos (up to three local paths) or the recorded video passed in the launch extras,
 * takes a description, uploads the media and then submits the event. Submitting runs
 * uploadPhotoCommon, which passes file paths to the upload presenter. Its uploadSuccess callback
 * joins the returned URLs and calls eventUploadLoad, which picks uploadEvent, reportEvent or
 * dealEvent on the task presenter from logoType, cameType and clickTag. Task results come back
 * through the TaskPresentContract.View callbacks, which toast, set RESULT_OK and finish.
 * mPresenter and taskPresenter are filled only through the two setPresenter callbacks.
 */
package com.pridarix.community.management.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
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

public class EventUploadActivity extends BaseParamActivity implements TaskPresentContract.View {

    /**
     * Keys for the launch extras read in onInitParams; the photo paths are read under the literal
     * keys "img1" to "img3".
     */
    public static final String GSP_TAG = "gps_tag";
    public static final String HOME_TYPE_ID_TAG = "home_type_id_tag";
    public static final String HOME_TYPE_NAME_TAG = "home_type_name_tag";
    public static final String VIDEO_PATH = "video_path";
    public static final String VIDEO_POINT_TAG = "video_point_tag";
    public static final String CAME_TYPE_TAG = "came_type_tag";
    public static final String ADDRESS_TAG = "address_tag";
    public static final String DETAIL_SB_TAG = "detail_sb_tag";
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
    private Context mContext;
    private BeanAdapter<String> imgAdapter;
    private ImgUploadConstract.Presenter mPresenter;
    /**
     * cameType "0" selects photo mode and "1" video mode; logoType "1" selects the record/report
     * flow and "0" the deal flow; every later branch keys on these strings.
     */
    private String cameType, videoUrl, address, eventId, eventName, logoType;
    private String addressName = "";
    /**
     * Rotation of the recorded video in degrees; uploadPhotoCommon turns 90 or 270 into "hor" and
     * any other value into "ver".
     */
    private int videoAngle = -1;
    private String gpsStr;
    private TaskPresentContract.Presenter taskPresenter;
    /**
     * thumbnail is the value BitmapUtil.SavePhoto returns for the video frame saved in initView;
     * it is uploaded alongside the video.
     */
    private String img1, img2, img3, thumbnail;
    private TextView tvSjsb;
    /**
     * "yes" when the action-bar button started the upload and "" when the bottom button did;
     * eventUploadLoad and loadingSuccess read it to choose the call and the toast.
     */
    private String clickTag = "";
    private String typeTag;

    @Override
    protected void onInitParams(Bundle extras) {
        try {
            // Empties JCameraView's shared static bitmap list before the new extras are read.
            JCameraView.bitmapList.clear();
            eventId = extras.getString(HOME_TYPE_ID_TAG);
            eventName = extras.getString(HOME_TYPE_NAME_TAG);
            cameType = extras.getString(CAME_TYPE_TAG);
            videoUrl = extras.getString(VIDEO_PATH);
            // getInt returns 0 for a missing key, so an absent angle becomes 0, not -1, and later
            // maps to "ver".
            videoAngle = extras.getInt(VIDEO_POINT_TAG);
            address = extras.getString(ADDRESS_TAG);
            logoType = extras.getString(DETAIL_SB_TAG);
            gpsStr = extras.getString(GSP_TAG);
            img1 = extras.getString("img1");
            img2 = extras.getString("img2");
            img3 = extras.getString("img3");
        } catch (Exception e) {
            // Any exception while reading extras falls back to photo mode and the deal flow, with
            // empty strings for the rest.
            e.printStackTrace();
            eventId = "";
            eventName = "";
            cameType = "0";
            videoUrl = "";
            videoAngle = -1;
            address = "";
            logoType = "0";
            gpsStr = "";
        }
    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_event_upload);
        ButterKnife.bind(this);
        // ADJUST_PAN pans the window so the focused description field stays visible above the
        // keyboard instead of the layout being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        new ImgUploadPresenter(new ImgUploadConstract.View() {
            @Override
            public void uploadSuccess(List<ImgUploadBean> data) {
                // Photo mode joins one to three returned URLs with commas, in result order, and
                // passes "" as the thumbnail list; for example, results "a" and "b" give "a,b".
                // Zero or more than three results make no call.
                if (cameType.equals("0")) {
                    if (data.size() == 1) {
                        eventUploadLoad(data.get(0).getUpload_url(), "");
                    }
                    if (data.size() == 2) {
                        eventUploadLoad(data.get(0).getUpload_url() + "," + data.get(1).getUpload_url(), "");
                    }
                    if (data.size() == 3) {
                        eventUploadLoad(data.get(0).getUpload_url() + "," + data.get(1).getUpload_url() + "," + data.get(2).getUpload_url(), "");
                    }
                } else if (cameType.equals("1")) {
                    // Video mode uses the first result's upload URL as the video and repeats its
                    // thumbnail three times, so thumbnail "t" becomes "t,t,t".
                    eventUploadLoad(data.get(0).getUpload_url(), data.get(0).getVideoThumbnail() + "," + data.get(0).getVideoThumbnail() + "," + data.get(0).getVideoThumbnail());
                }
            }

            @Override
            public void uploadError(String error) {
                // Re-enables both submit buttons, which were disabled when the upload started, so
                // the user can retry.
                tvEventUpload.setClickable(true);
                tvSjsb.setClickable(true);
                HttpErrorStr.onError(error, EventUploadActivity.this);
            }

            @Override
            public void setPresenter(ImgUploadConstract.Presenter presenter) {
                mPresenter = presenter;
            }
        });
        // TaskPresent takes this activity as its view; taskPresenter is filled through
        // setPresenter further down.
        new TaskPresent(EventUploadActivity.this);
        // initAdapter hands mContext to the grid adapter, so it has to be set before that call.
        mContext = this;
    }

    @Override
    protected void initAsync() {

    }

    @Override
    protected void initData() {
        // Without an event name in the extras, the fixed default title is used.
        if (TextUtils.isEmpty(eventName)) {
            actionBar.setTitle("事件上报");
        } else {
            actionBar.setTitle(eventName);
        }
        // The right menu's text view is looked up in initView as tvSjsb, the second submit button.
        actionBar.setRightMenu("上报事件", 12, null);
        if (TextUtils.isEmpty(cameType)) {
            return;
        }
    }

    @Override
    protected void initView() {
        // tvSjsb is the action bar's right-hand text view, used only in the record/report flow.
        tvSjsb = (TextView) actionBar.findViewById(R.id.tv_right);
        // The bottom button starts disabled; the TextWatcher below enables it once the description
        // is not blank.
        tvEventUpload.setClickable(false);
        if (cameType.equals("0")) {
            tvZp.setText("现场照片");
            frameLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else if (cameType.equals("1")) {
            tvZp.setText("现场视频");
            frameLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            // Video mode reads a frame from the file at videoUrl, once to show it and once to save
            // it as the upload thumbnail.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoUrl);
            tvVideo.setImageBitmap(retriever.getFrameAtTime());
            thumbnail = BitmapUtil.SavePhoto(retriever.getFrameAtTime(), 0);
            // release is wrapped so that a failure while freeing the retriever does not abort
            // initView.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tvAddress.setText("地    址   " + address);
        actionBar.setPadding(0, 66, 0, 0);

        // logoType "1" shows the action-bar button next to the bottom button, giving two submit
        // paths; "0" hides it, so only the bottom button submits.
        if (logoType.equals("1")) {
            tvEventUpload.setText("记录");
            tvSjsb.setVisibility(View.VISIBLE);
        } else if (logoType.equals("0")) {
            tvEventUpload.setText("提交");
            tvSjsb.setVisibility(View.GONE);
        }
        initAdapter();
        EdtUtil.setEditEMO(etEventDes);

        tvSjsb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action-bar path checks the network and a non-blank description itself,
                // because it does not depend on the TextWatcher's enabled state. It then sets
                // clickTag to "yes" so the result goes through uploadEvent.
                if (!Network.isNetworkAvailable()) {
                    ToastUtils.custom("当前网络不可用，请检查您的网络");
                    return;
                }

                if (etEventDes.getText().toString().trim().equals("")) {
                    ToastUtils.custom("请输入事件详情描述");
                    return;
                }

                clickTag = "yes";
                uploadPhotoCommon();
                // Disabled after the upload starts so a second tap cannot start another;
                // uploadError and loadError turn it back on.
                tvSjsb.setClickable(false);

            }
        });
        etEventDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or whitespace-only description disables the bottom button and swaps in
                // the inactive background; any other text enables it.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    tvEventUpload.setBackgroundResource(R.mipmap.bg_common_unclick_btn);
                    tvEventUpload.setClickable(false);
                } else {
                    tvEventUpload.setBackgroundResource(R.mipmap.bg_common_btn);
                    tvEventUpload.setClickable(true);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();

    }

    /**
     * tv_address is bound here but has no case in the switch, so taps on it do nothing.
     */
    @OnClick({R.id.tv_event_upload, R.id.img_play, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                // Plays the recorded file in VideoPlayActivity, passing its path and angle.
                Intent intent = new Intent(EventUploadActivity.this, VideoPlayActivity.class);
                intent.putExtra("video_angle", videoAngle);
                intent.putExtra("video_path", videoUrl);
                startActivity(intent);
                break;
            case R.id.tv_event_upload:
                if (!Network.isNetworkAvailable()) {
                    ToastUtils.custom("当前网络不可用，请检查您的网络");
                    return;
                }
                // Clearing clickTag routes the result to reportEvent in the record flow or to
                // dealEvent in the deal flow.
                tvEventUpload.setClickable(false);
                clickTag = "";
                uploadPhotoCommon();
                break;
        }
    }

    /**
     * Routing: logoType "1" with clickTag "yes" calls uploadEvent, logoType "1" otherwise calls
     * reportEvent, and logoType "0" calls dealEvent. For photos, image carries the joined photo
     * URLs and the video slot gets "". For video, the thumbnail list takes the image slot and the
     * video URL the last slot. Other logoType values make no call.
     */
    private void eventUploadLoad(String image, String thumbnailUrls) {

        if (logoType.equals("1")) {
            if (cameType.equals("0")) {
                if (clickTag.equals("yes")) {
                    taskPresenter.uploadEvent(gpsStr, UserPageConstant.getUserId(), eventId, etEventDes.getText().toString(),
                            address, UserPageConstant.getPhone(), image, "");
                } else {
                    taskPresenter.reportEvent(gpsStr, UserPageConstant.getUserId(), eventId, etEventDes.getText().toString(),
                            address, UserPageConstant.getPhone(), image, "");
                }
            } else {
                if (clickTag.equals("yes")) {
                    taskPresenter.uploadEvent(gpsStr, UserPageConstant.getUserId(), eventId, etEventDes.getText().toString(),
                            address, UserPageConstant.getPhone(), thumbnailUrls, image);
                } else {
                    taskPresenter.reportEvent(gpsStr, UserPageConstant.getUserId(), eventId, etEventDes.getText().toString(),
                            address, UserPageConstant.getPhone(), thumbnailUrls, image);
                }
            }
        } else if (logoType.equals("0")) {
            if (cameType.equals("0")) {
                taskPresenter.dealEvent(eventId, image, "",
                        UserPageConstant.getUserId(), etEventDes.getText().toString(), address);
            } else {
                taskPresenter.dealEvent(eventId, thumbnailUrls, image,
                        UserPageConstant.getUserId(), etEventDes.getText().toString(), address);
            }
        }

    }

    private void upLoadFiles(List<String> strings, String typeTag) {
        // The path list goes through FileUploadUtils.uploadFile and is sent with cameType, the
        // user token and typeTag; the outcome arrives in uploadSuccess or uploadError.
        mPresenter.upload(cameType, FileUploadUtils.uploadFile(strings), UserPageConstant.getToken(), typeTag);
    }

    private void uploadPhotoCommon() {
        showLoadingView();
        // Photo mode uploads the non-empty paths in img1, img2, img3 order. Video mode uploads
        // [videoUrl, thumbnail]. Any other cameType only shows an error toast.
        if (cameType.equals("0")) {
            List<String> sList = new ArrayList<>();
            if (!img1.equals("")) {
                sList.add(img1);
            }
            if (!img2.equals("")) {
                sList.add(img2);
            }
            if (!img3.equals("")) {
                sList.add(img3);
            }
            upLoadFiles(sList, "");
        } else if (cameType.equals("1")) {
            List<String> sList = new ArrayList<>();
            sList.add(videoUrl);
            sList.add(thumbnail);
            // videos rotated by 90 or 270 degrees are uploaded as horizontal
            String typeTag;
            // For example, angle 90 gives "hor", while 0, 180 or -1 give "ver".
            if (videoAngle == 0) {
                typeTag = "ver";
            } else if (videoAngle == 270 || videoAngle == 90) {
                typeTag = "hor";
            } else {
                typeTag = "ver";
            }
            upLoadFiles(sList, typeTag);
        } else {
            ToastUtils.custom("视频地址错误");
        }

    }

    private void initAdapter() {
        // Each grid cell loads its bitmap from the local path. Tapping one opens BigImageActivity
        // with the non-empty paths, flagged as local, and the tapped position.
        imgAdapter = new BeanAdapter<String>(mContext, R.layout.item_img) {
            @Override
            public void bindView(View itemView, final int position, String item) {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.img_big);
                if (imageView != null) {
                    if (item != null && !item.equals("")) {
                        imageView.setImageBitmap(BitmapUtil.getLoacalBitmap(item));
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The list is rebuilt with the same order and filtering as the
                            // adapter's contents, so the grid position indexes the same image.
                            ArrayList<String> strings = new ArrayList<String>();
                            if (!img1.equals("")) {
                                strings.add(img1);
                            }
                            if (!img2.equals("")) {
                                strings.add(img2);
                            }
                            if (!img3.equals("")) {
                                strings.add(img3);
                            }
                            Intent intent = new Intent(EventUploadActivity.this, BigImageActivity.class);
                            intent.putExtra("img_isLocal_tag", "1");
                            intent.putStringArrayListExtra("img_list_tag", strings);
                            intent.putExtra("img_pos_tag", position);
                            startActivity(intent);

                        }
                    });


                }

            }


        };
        gridView.setAdapter(imgAdapter);
        // Only non-null, non-empty paths are added, in img1 to img3 order.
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

    /**
     * Callbacks of TaskPresentContract.View that this screen has no use for are left empty.
     */
    @Override
    public void loadingSuccessTaskList(List<TaskNewListModel> taskNewListModels) {

    }

    @Override
    public void loadError(String error) {
        // Same recovery as uploadError: both buttons are enabled again for a retry.
        tvEventUpload.setClickable(true);
        tvSjsb.setClickable(true);
        HttpErrorStr.onError(error, this);
    }

    @Override
    public void loadingNewTaskSuccess(NewTaskCountModel model) {

    }

    @Override
    public void loadingDepartmentSuccess(List<DepartmentModule> departmentModuleArrayList) {

    }

    @Override
    public void loadingAssignSuccess(AssignModel model) {

    }

    @Override
    public void loadingSuccessTaskDetail(TaskDetailModel taskDetailModel) {

    }

    @Override
    public void loadingSuccess() {
        // The toast depends on logoType and clickTag, and each matching branch sets RESULT_OK. The
        // deal flow also posts "event_task_deal" on the default EventBus. finish runs whatever
        // logoType is.
        if (logoType.equals("1")) {
            if (clickTag.equals("yes")) {
                ToastUtils.custom("上报成功");
                setResult(Activity.RESULT_OK);
            } else {
                ToastUtils.custom("记录成功");
                setResult(Activity.RESULT_OK);
            }

        } else if (logoType.equals("0")) {
            ToastUtils.custom("处理成功");
            setResult(Activity.RESULT_OK);
            EventBus.getDefault().post("event_task_deal");
        }
        finish();

    }

    @Override
    public void loadStartXjError(String error, String s) {

    }

    @Override
    public void dealSuccess(DealModel dealModel) {
        // Acts only in the deal flow. Operstatus "0" shows the success toast and any other status
        // shows the server's opermsg. A null model finishes without a result or an event post.
        if (logoType.equals("0")) {
            if (dealModel != null) {
                if (dealModel.getOperstatus().equals("0")) {
                    ToastUtils.custom("处理成功");
                } else {
                    ToastUtils.custom(dealModel.getOpermsg());
                }
                setResult(Activity.RESULT_OK);
                EventBus.getDefault().post("event_task_deal");
            }
            finish();
        }

    }

    @Override
    public void pollingSuccess(PollingModel pollingModel) {

    }

    @Override
    public void setPresenter(TaskPresentContract.Presenter presenter) {
        taskPresenter = presenter;
    }

    @Override
    public void endPollingSuccess(PollingModel pollingModel) {

    }

    @Override
    public void endPollingError(String err) {

    }
}
