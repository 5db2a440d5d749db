/*
 * Lets the current user pass a task on to the next handler named in opermoreBean, with a note and
 * up to three photos, and shows the task's process history in a collapsible list. onInitParams
 * reads the task id and opermoreBean, and initContentView creates a task presenter and an image
 * upload presenter. Each presenter is stored only through a setPresenter callback. On submit, any
 * chosen photos are uploaded first and their URLs are passed to handle; with no photos, handle is
 * called directly. loadingSuccess and loadError end the flow, either closing the screen or
 * enabling the button again.
 */
package com.pridarix.community.management.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridarix.community.R;
import com.pridarix.community.center.adapter.FullyGridLayoutManager;
import com.pridarix.community.center.adapter.GridImageAdapter;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.imgupload.FileUploadUtils;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.imgupload.ImgUploadPresenter;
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
 * 说明：新事件上报负责人
 */
public class NewEventUploadLeaderActivity extends BaseParamActivity implements TaskNewPresentContract.View {
    /**
     * These views are assigned by the binding class when ButterKnife.bind runs in initContentView,
     * so they are null until then.
     */
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.edt_suggest_content)
    EditText edtSuggestContent;
    @BindView(R.id.tv_suggest_photonum)
    TextView tvSuggestPhotonum;
    @BindView(R.id.recyclerView_suggest)
    RecyclerView recyclerViewSuggest;
    @BindView(R.id.btn_event_upload)
    TextView btnSuggestSubmit;
    @BindView(R.id.exp_upload)
    MyExpandableListView exp_upload;
    @BindView(R.id.rel_upload)
    RelativeLayout rel_upload;
    @BindView(R.id.lin_child)
    LinearLayout lin_child;
    @BindView(R.id.iv_right_upload)
    ImageView iv_right_upload;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    /**
     * Set only in setPresenter; drives both getTaskProcess in initAsync and the final handle call.
     */
    private TaskNewPresentContract.Presenter mPresenter;
    /**
     * Filled in by the anonymous upload view's setPresenter callback, not by a direct assignment
     * here.
     */
    private ImgUploadConstract.Presenter mImgPresenter;
    /**
     * Shared with the grid adapter and passed to the gallery as its preselection; camera results
     * append to it and gallery results replace it.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private EventDealAdapter dealAdapter;
    /**
     * The cap of three is used for the grid, the gallery limit and the "/3" counter text, and
     * uploadSuccess has exactly three URL slots to fill.
     */
    private int maxSelectNum = 3;
    private int minSelectNum = 1;
    private boolean isSubmit = false;
    private String taskId;
    /**
     * Supplies the next handler's user id for handle and the name shown in tv_name2.
     */
    private TaskNewDetailModel.OpermoreBean opermoreBean;

    /**
     * The grid adapter calls this from its add tile, which opens the camera or gallery chooser.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showChooseDialog();
        }
    };

    @Override
    protected void onInitParams(Bundle params) {
        // If reading the bundle throws, for example when params is null, an empty bean and an
        // empty task id are used instead.
        try {
            opermoreBean = (TaskNewDetailModel.OpermoreBean) params.getSerializable("opermoreBean");
            taskId = params.getString("taskId");
        } catch (Exception e) {
            opermoreBean = new TaskNewDetailModel.OpermoreBean();
            taskId = "";
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_new_event_upload_leader);
        // Must run before initView, which reads the bound views.
        ButterKnife.bind(this);

        // The instance is not kept here; mPresenter is set only when the presenter calls
        // setPresenter back on this activity.
        new TaskNewPresent(this);
        new ImgUploadPresenter(new ImgUploadConstract.View() {
            @Override
            public void uploadSuccess(List<ImgUploadBean> list) {
                // Each returned upload URL fills one of handle's first three image slots in order,
                // and unused slots are padded with "". For example, two photos give url0, url1,
                // "", "", "". Only list sizes 1 to 3 are matched.
                if (list.size() == 1) {
                    // Arguments in order: "2", the current user id, the task id, the next
                    // handler's id, the trimmed note text, and then five image strings.
                    mPresenter.handle("2", UserPageConstant.getUserId(), taskId, opermoreBean.getNextuserid(), edtSuggestContent.getText().toString().trim(), list.get(0).getUpload_url(), "", "", "", "");
                }
                if (list.size() == 2) {
                    mPresenter.handle("2", UserPageConstant.getUserId(), taskId, opermoreBean.getNextuserid(), edtSuggestContent.getText().toString().trim(), list.get(0).getUpload_url(), list.get(1).getUpload_url(), "", "", "");
                }
                if (list.size() == 3) {
                    mPresenter.handle("2", UserPageConstant.getUserId(), taskId, opermoreBean.getNextuserid(), edtSuggestContent.getText().toString().trim(), list.get(0).getUpload_url(), list.get(1).getUpload_url(), list.get(2).getUpload_url(), "", "");
                }
            }

            @Override
            public void uploadError(String error) {
                // Enables the button again, because it was disabled when submit was tapped and the
                // user needs it to retry.
                btnSuggestSubmit.setClickable(true);
                HttpErrorStr.onError(error, NewEventUploadLeaderActivity.this);
            }

            @Override
            public void setPresenter(ImgUploadConstract.Presenter presenter) {
                mImgPresenter = presenter;
            }
        });
    }

    @Override
    protected void initView() {
        actionBar.setTitle("上报");
        actionBar.setPadding(0, 66, 0, 0);
        initWidget();
        initListener();
        tv_name1.setText(UserPageConstant.getUserName());
        // The first name is the reporting user and the second is the handler the task goes to.
        tv_name2.setText(opermoreBean.getNextusername());
    }

    @Override
    protected void initAsync() {
        // The result arrives in loadingTaskProcess, or in loadError on failure.
        mPresenter.getTaskProcess(UserPageConstant.getUserId(), taskId);
    }

    @OnClick({R.id.btn_event_upload, R.id.rel_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_event_upload:
                // Disabled before any request so a second tap cannot send twice. Only uploadError
                // and the non-107 branch of loadError enable it again, because success closes the
                // screen.
                btnSuggestSubmit.setClickable(false);
                // Counts the photos held by the grid adapter, which was given selectList in
                // initWidget.
                if (adapter.getList().size()>0){
                    showLoadingView();
                    // The spinner is shown only on the upload path, and handle runs from
                    // uploadSuccess after the files have been sent.
                    mImgPresenter.upload("0", FileUploadUtils.uploadFile(toFileList()), UserPageConstant.getToken(), "");
                }else{
                    // With no photos the upload step is skipped and all five image slots are sent
                    // empty.
                    mPresenter.handle("2", UserPageConstant.getUserId(), taskId, opermoreBean.getNextuserid(), edtSuggestContent.getText().toString().trim(), "", "", "", "", "");
                }
                break;
            case R.id.rel_upload:
                // Toggles the process-history section and switches the arrow icon to match its new
                // state.
                if (lin_child.getVisibility() == View.VISIBLE) {
                    lin_child.setVisibility(View.GONE);
                    iv_right_upload.setImageResource(R.mipmap.icon_new_down);
                } else {
                    lin_child.setVisibility(View.VISIBLE);
                    iv_right_upload.setImageResource(R.mipmap.icon_new_up);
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


    private void initWidget() {
        // A three-column grid, so up to three thumbnails fit in one row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewSuggest.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewSuggest.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position comes from the adapter's item click and indexes selectList
                // directly.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Image preview gets the whole list so the user can page through it, while
                    // video and audio preview get only the tapped item's path.
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(NewEventUploadLeaderActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(NewEventUploadLeaderActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(NewEventUploadLeaderActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    private void showChooseDialog() {
        // MATCH_PARENT size, zero decor padding and a minimum width equal to the screen width
        // together make the chooser cover the whole window.
        final Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_userpic, null);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_choosepicdialog_camera);
        TextView tv_gallery = (TextView) view.findViewById(R.id.tv_choosepicdialog_gallery);
        TextView tv_cencle = (TextView) view.findViewById(R.id.tv_choosepicdialog_cencle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera result comes back in onActivityResult under REQUEST_CAMERA, and the
                // dialog closes once the camera has been launched.
                PictureSelector.create(NewEventUploadLeaderActivity.this).openCamera(PictureMimeType.ofImage()).forResult(PictureConfig.REQUEST_CAMERA);
                dialog.dismiss();
            }
        });
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing selectList as selectionMedia preselects the current photos, so the
                // result is the complete new selection.
                PictureSelector.create(NewEventUploadLeaderActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(minSelectNum)
                        .imageSpanCount(3)
                        .selectionMedia(selectList)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });
        tv_cencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOwnerActivity(this);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so the current selection stays as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // The new shot is appended to the existing photos. For example, two chosen
                    // photos plus one camera shot show "3/3".
                    selectList.addAll(list);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    tvSuggestPhotonum.setText(selectList.size() + "/3");
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> list1 = PictureSelector.obtainMultipleResult(data);
                    // Cleared before adding because the gallery returns the whole selection,
                    // preselected items included, and adding without clearing would list them
                    // twice.
                    selectList.clear();
                    selectList.addAll(list1);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    tvSuggestPhotonum.setText(selectList.size() + "/3");
                    break;
            }
        }
    }

    @Override
    public void setPresenter(TaskNewPresentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getSubordinateList(List<AssignPersonModule> models) {
    }

    /**
     * Uses the compressed path when there is one and otherwise the original path. The order
     * follows the grid, so upload URLs keep the on-screen order.
     */
    private List<String> toFileList() {
        List<String> filePathList = new ArrayList<>();
        for (LocalMedia media : adapter.getList()) {
            filePathList.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        }
        return filePathList;
    }

    /**
     * Only refreshes the counter from the list it is given; for example, one remaining photo shows
     * "1/3".
     */
    public void onItemDelete(List<LocalMedia> selectList) {
        tvSuggestPhotonum.setText(selectList.size() + "/3");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public void loadingSuccessTaskDetail(TaskNewDetailModel detailModel) {

    }

    @Override
    public void loadingTaskProcess(List<ProgressModule> models) {
        // A null or empty list leaves the history list without an adapter.
        if (models != null && models.size() > 0) {
            dealAdapter = new EventDealAdapter(getContext(), models);
            exp_upload.setAdapter(dealAdapter);
            // A null indicator removes the default group arrow from each row.
            exp_upload.setGroupIndicator(null);
        }
    }

    @Override
    public void loadError(String error) {
        // ERROR_107 is handled as an already-finished task: a toast is shown, RESULT_OK is set and
        // the screen closes, giving the caller the same result code as a successful report.
        if (error.equals(HttpErrorStr.ERROR_107)) {
            ToastUtils.custom("该任务已办结");
            setResult(RESULT_OK);
            finish();
        } else {
            btnSuggestSubmit.setClickable(true);
            HttpErrorStr.onError(error, this);
        }
    }

    @Override
    public void loadingSuccess() {
        // The report went through, so the screen shows a toast, sets RESULT_OK and closes.
        ToastUtils.custom("上报成功");
        setResult(RESULT_OK);
        finish();
    }
}
