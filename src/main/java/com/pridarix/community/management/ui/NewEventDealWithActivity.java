/*
 * Screen where a user enters a handling result for a task and submits it together with either one
 * video or up to three photos, all passed in through the launch extras. The task id and media
 * paths are read from the extras, then either a video thumbnail or a photo grid is shown, and the
 * task presenter is asked for the task's progress list, which fills the expandable list.
 * Submitting first uploads the media through the upload presenter. Its success callback calls the
 * task presenter's handle with the returned URLs, and the task presenter answers through
 * loadingSuccess or loadError, which either finish the screen or re-enable the submit button. Both
 * presenters reach this class only through their setPresenter callbacks.
 */
package com.pridarix.community.management.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.bumptech.glide.Glide;
import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.imgupload.FileUploadUtils;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.imgupload.ImgUploadPresenter;
import com.pridarix.community.jcameview.JCameraView;
import com.pridarix.community.jcameview.VideoPlayActivity;
import com.pridarix.community.management.adapter.EventDealAdapter;
import com.pridarix.community.management.model.AssignPersonModule;
import com.pridarix.community.management.model.ProgressModule;
import com.pridarix.community.management.model.TaskNewDetailModel;
import com.pridarix.community.management.present.TaskNewPresent;
import com.pridarix.community.management.present.TaskNewPresentContract;
import com.pridarix.community.utils.EdtUtil;
import com.pridarix.community.view.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的处理界面
 */

public class NewEventDealWithActivity extends BaseParamActivity
        implements TaskNewPresentContract.View {

    /**
     * Set only in setPresenter. Used for the progress request in initAsync and for the final
     * handle call after an upload succeeds.
     */
    private TaskNewPresentContract.Presenter mPresenter;

    //单子编号
    public static final String HOME_TASK_ID_TAG = "home_task_id_tag";
    /**
     * Sent both with the progress request and with every handle call.
     */
    private String taskId;
    //视频路径 是否拍照有值
    public static final String VIDEO_PATH = "video_path";
    /**
     * A non-empty value selects video mode for both the display and the submit path. Otherwise
     * photo mode is used, and it needs img1 to be non-empty.
     */
    private String videoUrl;
    //video角度
    public static final String VIDEO_POINT_TAG = "video_point_tag";
    /**
     * Bundle.getInt returns 0 when the key is absent, so without the extra this becomes 0 rather
     * than -1, and the upload direction becomes "ver".
     */
    private int videoAngle = -1;

    //附件
    private String img1, img2, img3;

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.edt_suggest_content)
    EditText edtSuggestContent;
    @BindView(R.id.tv_suggest_textnum)
    TextView tvSuggestTextnum;
    @BindView(R.id.btn_event_deal_with)
    TextView btnSuggestSubmit;
    @BindView(R.id.exp_deal)
    MyExpandableListView exp_deal;
    /**
     * Created only when the progress list is non-empty, so it stays null otherwise.
     */
    private EventDealAdapter dealAdapter;
    @BindView(R.id.rel_exp)
    RelativeLayout rel_exp;
    @BindView(R.id.lin_child)
    LinearLayout lin_child;
    @BindView(R.id.iv_right_deal)
    ImageView iv_right_deal;

    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.gridView)
    GridView gridView;
    private BeanAdapter<String> imgAdapter;
    @BindView(R.id.tv_video)
    ImageView tvVideo;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_type_photo_video)
    TextView tv_type_photo_video;


    private ImageView imageView;
    private ImgUploadConstract.Presenter mImgPresenter;
    /**
     * Holds the same non-empty photo paths as the grid, in the same order, so a grid position can
     * be passed to the big-image screen as an index into this list.
     */
    private ArrayList<String> imgList = new ArrayList<>();


    @Override
    protected void onInitParams(Bundle extras) {
        taskId = extras.getString(HOME_TASK_ID_TAG);
        videoUrl = extras.getString(VIDEO_PATH);
        videoAngle = extras.getInt(VIDEO_POINT_TAG);

        // If any read below throws, every media field falls back to an empty string or -1, and the
        // screen then behaves as if no video or photo had been passed.
        try {
            JCameraView.bitmapList.clear();
            videoUrl = extras.getString(VIDEO_PATH);
            videoAngle = extras.getInt(VIDEO_POINT_TAG);
            img1 = extras.getString("img1");
            img2 = extras.getString("img2");
            img3 = extras.getString("img3");
        } catch (Exception e) {
            e.printStackTrace();
            videoUrl = "";
            videoAngle = -1;
            img1 = "";
            img2 = "";
            img3 = "";

        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();

        setContentView(R.layout.activity_new_event_dealwith);
        ButterKnife.bind(this);
        // The instance is not stored here. It reaches mPresenter only through the setPresenter
        // callback.
        new TaskNewPresent(this);

        new ImgUploadPresenter(new ImgUploadConstract.View() {
            @Override
            public void uploadSuccess(List<ImgUploadBean> data) {

                // In video mode the uploaded list was [video, thumbnail]. The first returned
                // bean's thumbnail fills all three image arguments, and its upload_url goes into
                // the video argument.
                if (!TextUtils.isEmpty(videoUrl)) { //视频
                    mPresenter.handle("4", UserPageConstant.getUserId(),
                            taskId, "",
                            edtSuggestContent.getText().toString().trim(),
                            data.get(0).getVideoThumbnail(), data.get(0).getVideoThumbnail(),
                            data.get(0).getVideoThumbnail(), data.get(0).getUpload_url(), "");
                } else if (!img1.equals("")) { //照片
                    // The number of returned beans decides how many image arguments are filled.
                    // For example, two results give two URLs and an empty third argument. Any size
                    // other than 1, 2 or 3 sends no handle call at all.
                    if (data.size() == 1) {
                        mPresenter.handle("4", UserPageConstant.getUserId(),
                                taskId, "",
                                edtSuggestContent.getText().toString().trim(),
                                data.get(0).getUpload_url(), "", "", "", "");
                    }
                    if (data.size() == 2) {
                        mPresenter.handle("4", UserPageConstant.getUserId(),
                                taskId, "",
                                edtSuggestContent.getText().toString().trim(),
                                data.get(0).getUpload_url(), data.get(1).getUpload_url(),
                                "", "", "");
                    }
                    if (data.size() == 3) {
                        mPresenter.handle("4", UserPageConstant.getUserId(),
                                taskId, "",
                                edtSuggestContent.getText().toString().trim(),
                                data.get(0).getUpload_url(), data.get(1).getUpload_url(),
                                data.get(2).getUpload_url(), "", "");
                    }
                }


            }

            @Override
            public void uploadError(String errorMsg) {
                // Undoes the setClickable(false) from the submit click so the user can try again.
                btnSuggestSubmit.setClickable(true);
                HttpErrorStr.onError(errorMsg, NewEventDealWithActivity.this);
            }

            @Override
            public void setPresenter(ImgUploadConstract.Presenter presenter) {
                mImgPresenter = presenter;
            }
        });
    }

    @Override
    protected void initView() {
        actionBar.setTitle("处理");
        actionBar.setPadding(0, 66, 0, 0);
        initListener();

        tv_name1.setText(UserPageConstant.getUserName());
        //初始化图片适配器
        initAdapter();

        //切换到现场页面显示图片或视频
        if (!TextUtils.isEmpty(videoUrl)) {
            // Video mode hides the grid and shows the frame with a thumbnail taken from the local
            // video file.
            tv_type_photo_video.setText("视频");
            frameLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            //显示为视频
            Bitmap bitmap = getVideoThumb(videoUrl);
            Glide.with(this).asBitmap().load(bitmap).into(tvVideo);
        } else {
            tv_type_photo_video.setText("照片");
            frameLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            // Each non-empty path is added to both the grid and imgList. For example, img1="a",
            // img2="", img3="c" gives the grid [a, c], whose positions 0 and 1 match imgList.
            if (!img1.equals("")) {
                //显示为图片
                imgAdapter.add(img1);
                imgList.add(img1);
            }

            if (!img2.equals("")) {
                imgAdapter.add(img2);
                imgList.add(img2);
            }
            if (!img3.equals("")) {
                imgAdapter.add(img3);
                imgList.add(img3);
            }
        }


    }

    @Override
    protected void initAsync() {
        //得到处理
        mPresenter.getTaskProcess(UserPageConstant.getUserId(), taskId);
    }

    @OnClick({R.id.btn_event_deal_with, R.id.rel_exp, R.id.img_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                // Disabled so a second tap cannot start the player twice. It is re-enabled in
                // onResume, or right away when there is no network.
                imgPlay.setClickable(false);
                if (!TextUtils.isEmpty(videoUrl)) {
                    if (Network.isNetworkAvailable()) {
                        Intent intent = new Intent(this, VideoPlayActivity.class);
                        intent.putExtra("video_angle", videoAngle);
                        intent.putExtra("video_path", videoUrl);
                        startActivity(intent);
                    } else {
                        imgPlay.setClickable(true);
                        ToastUtils.custom("当前网络不可用,请检查你的网络");
                    }
                }
                break;
            case R.id.btn_event_deal_with:
                // Empty or whitespace-only text stops here, before any upload starts.
                if (TextUtils.isEmpty(edtSuggestContent.getText().toString().trim())) {
                    ToastUtils.custom("请输入处理结果");
                    return;
                }
                if (!TextUtils.isEmpty(videoUrl)) { //视频
                    List<String> list = new ArrayList<>();
                    list.add(videoUrl);
                    Bitmap bitmap = getVideoThumb(videoUrl);
                    // Saves the thumbnail to a file, so the upload list is [video path, thumbnail
                    // path]. The video callback depends on this order.
                    list.add(BitmapUtil.SavePhoto(bitmap, 0));
                    String direction = "ver";
                    // Angles 90 and 270 map to "hor". An angle of 0, or any other value such as
                    // 180 or -1, stays "ver".
                    if (videoAngle == 0) {
                        direction = "ver";
                    } else if (videoAngle == 270 || videoAngle == 90) {
                        direction = "hor";
                    }
                    // The button stays disabled until uploadError or loadError re-enable it, or
                    // until loadingSuccess closes the screen.
                    btnSuggestSubmit.setClickable(false);
                    // The first argument is "1" for a video upload here and "0" for a photo upload
                    // below.
                    mImgPresenter.upload("1", FileUploadUtils.uploadFile(list), UserPageConstant.getToken(), direction);
                } else if (!img1.equals("")) { //照片
                    List<String> list = new ArrayList<>();
                    if (!img1.equals("")) {
                        list.add(img1);
                    }
                    if (!img2.equals("")) {
                        list.add(img2);
                    }
                    if (!img3.equals("")) {
                        list.add(img3);
                    }
                    btnSuggestSubmit.setClickable(false);
                    mImgPresenter.upload("0", FileUploadUtils.uploadFile(list), UserPageConstant.getToken(), "");
                }
                break;
            case R.id.rel_exp:
                // Toggles the child section and swaps the arrow icon to match its new state.
                if (lin_child.getVisibility() == View.VISIBLE) {
                    lin_child.setVisibility(View.GONE);
                    iv_right_deal.setImageResource(R.mipmap.icon_new_down);
                } else {
                    lin_child.setVisibility(View.VISIBLE);
                    iv_right_deal.setImageResource(R.mipmap.icon_new_up);
                }
                break;
        }
    }

    private void initListener() {
        EdtUtil.setEditEMO(edtSuggestContent);
        edtSuggestContent.addTextChangedListener(new TextWatcher() {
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
    protected void onResume() {
        super.onResume();
        // Re-enables the play button and the last tapped grid image after returning from the video
        // player or the big-image screen.
        imgPlay.setClickable(true);
        if (imageView != null) {
            imageView.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in initContentView.
        unregisterReceiver();
    }


    //初始化img
    private void initAdapter() {
        // Binds each photo path into an item_img cell and opens the big-image screen when it is
        // tapped.
        imgAdapter = new BeanAdapter<String>(mContext, R.layout.item_img) {
            @Override
            public void bindView(View convertView, final int position, final String data) {
                // The field holds the view from the most recent bind call or tap. onResume()
                // re-enables that one.
                imageView = convertView.findViewById(R.id.img_big);
                Glide.with(NewEventDealWithActivity.this).asBitmap().load(data).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageView = (ImageView) view;
                        // Disabled until onResume so a quick second tap cannot open the viewer
                        // twice.
                        imageView.setClickable(false);


                        //大图
                        Intent intent = new Intent(NewEventDealWithActivity.this, BigImageActivity.class);
                        intent.putExtra("img_isLocal_tag", "0"); //网络
                        // Passes the full list plus the tapped position, so the viewer opens on
                        // this image.
                        intent.putStringArrayListExtra("img_list_tag", imgList);
                        intent.putExtra("img_pos_tag", position);
                        startActivity(intent);
                    }
                });
            }
        };
        gridView.setAdapter(imgAdapter);
    }

    //获取本地video的bitmap
    public Bitmap getVideoThumb(String path) {
        // Reads a representative frame from the local file. The finally block releases the
        // retriever even when setDataSource throws, and any exception thrown by release itself is
        // only logged, so it does not replace the returned frame or the original error.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getSubordinateList(List<AssignPersonModule> assigns) {

    }

    @Override
    public void loadingSuccessTaskDetail(TaskNewDetailModel model) {

    }

    @Override
    public void loadingTaskProcess(List<ProgressModule> progress) {
        // A null or empty list leaves the expandable list without an adapter.
        if (progress != null && progress.size() > 0) {
            dealAdapter = new EventDealAdapter(getContext(), progress);
            exp_deal.setAdapter(dealAdapter);
            // Removes the default group arrow.
            exp_deal.setGroupIndicator(null);
        }
    }


    @Override
    public void loadError(String errStr) {
        // This error code is treated as the task already being closed. The screen reports
        // RESULT_OK and finishes without re-enabling the submit button.
        if (errStr.equals(HttpErrorStr.ERROR_107)) {
            ToastUtils.custom("该任务已办结");
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }


        // Any other error re-enables the submit button and hands the message to the shared error
        // handler.
        btnSuggestSubmit.setClickable(true);
        HttpErrorStr.onError(errStr, this);
    }

    @Override
    public void loadingSuccess() {
        ToastUtils.custom("处理成功");
        // RESULT_OK lets the calling screen know the task was handled.
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    public void setPresenter(TaskNewPresentContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
