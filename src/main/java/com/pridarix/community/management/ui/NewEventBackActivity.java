/*
 * Screen for sending a task back: the user must enter a reason, may attach up to three images, and
 * can see the task's process history in an expandable list. On submit with images, the images are
 * uploaded first, and the upload callback then calls the task presenter's handle with the returned
 * URLs. Without images, handle is called directly with empty picture slots. Both presenter fields
 * are set only through setPresenter callbacks, and initAsync and the submit path depend on those
 * having run. A successful handle, or the "already finished" error, closes the screen with
 * RESULT_OK.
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
 * 返回处理
 */

public class NewEventBackActivity extends BaseParamActivity implements TaskNewPresentContract.View {
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.edt_suggest_content)
    EditText edtSuggestContent;
    @BindView(R.id.tv_suggest_photonum)
    TextView tvSuggestPhotonum;
    @BindView(R.id.recyclerView_suggest)
    RecyclerView recyclerViewSuggest;
    /**
     * Submit button; its clickable flag blocks a second submit while a request is in flight.
     */
    @BindView(R.id.btn_event_back)
    TextView btnSuggestSubmit;
    /**
     * Stays without an adapter until loadingTaskProcess receives a non-empty list.
     */
    @BindView(R.id.exp_back)
    MyExpandableListView exp_back;

    @BindView(R.id.rel_back)
    RelativeLayout rel_back;
    /**
     * Collapsible section that rel_back shows and hides.
     */
    @BindView(R.id.lin_child)
    LinearLayout lin_child;
    @BindView(R.id.iv_right_back)
    ImageView iv_right_back;

    /**
     * Current picture selection; camera results are appended to it, gallery results replace it,
     * and after each change it is handed to the adapter again.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to the adapter and the gallery picker; the "/3" counter text and the three upload
     * branches use the same 3 as a literal.
     */
    private int maxSelectNum = 3;
    private GridImageAdapter adapter;
    private TaskNewPresentContract.Presenter mPresenter;
    private ImgUploadConstract.Presenter mImgPresenter;
    /**
     * Its next-user id is the target passed to handle, and its next-user name is shown in
     * tv_name2.
     */
    private TaskNewDetailModel.OpermoreBean opermoreBean;
    private String taskId;
    private EventDealAdapter dealAdapter;

    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @Override
    protected void onInitParams(Bundle bundle) {
        try {
            // A null bundle or a value of another type throws here and falls back to an empty bean
            // and an empty task id.
            opermoreBean = (TaskNewDetailModel.OpermoreBean) bundle.getSerializable("opermoreBean");
            taskId = bundle.getString("taskId");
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
        setContentView(R.layout.activity_new_event_back);
        // Must come after setContentView so that the bound views exist.
        ButterKnife.bind(this);
        // The presenter is not stored here; mPresenter is assigned when setPresenter is called on
        // this view.
        new TaskNewPresent(this);
        new ImgUploadPresenter(new ImgUploadConstract.View() {
            @Override
            public void uploadSuccess(List<ImgUploadBean> listBeans) {
                // Upload URLs fill the picture slots in list order. For example, with two results
                // the URLs go to the sixth and seventh arguments and the last three stay empty.
                // Any other list size makes no handle call.
                if (listBeans.size() == 1) {
                    mPresenter.handle("3", UserPageConstant.getUserId(), taskId, opermoreBean.getNextuserid(), edtSuggestContent.getText().toString().trim(), listBeans.get(0).getUpload_url(), "", "", "", "");
                }
                if (listBeans.size() == 2) {
                    mPresenter.handle("3", UserPageConstant.getUserId(), taskId, opermoreBean.getNextuserid(), edtSuggestContent.getText().toString().trim(), listBeans.get(0).getUpload_url(), listBeans.get(1).getUpload_url(), "", "", "");
                }
                if (listBeans.size() == 3) {
                    mPresenter.handle("3", UserPageConstant.getUserId(), taskId, opermoreBean.getNextuserid(), edtSuggestContent.getText().toString().trim(), listBeans.get(0).getUpload_url(), listBeans.get(1).getUpload_url(), listBeans.get(2).getUpload_url(), "", "");
                }
            }

            @Override
            public void uploadError(String message) {
                // Lets the user retry after a failed upload.
                btnSuggestSubmit.setClickable(true);
                HttpErrorStr.onError(message, NewEventBackActivity.this);
            }

            @Override
            public void setPresenter(ImgUploadConstract.Presenter presenter) {
                mImgPresenter = presenter;
            }
        });
    }

    @Override
    protected void initAsync() {
        // The task's process steps come back through loadingTaskProcess.
        mPresenter.getTaskProcess(UserPageConstant.getUserId(), taskId);
    }

    @Override
    protected void initView() {
        actionBar.setTitle("退回");
        // The 66 top padding is in pixels, not dp.
        actionBar.setPadding(0, 66, 0, 0);
        initWidget();
        initListener();

        tv_name1.setText(UserPageConstant.getUserName());
        // Reads opermoreBean, so onInitParams must have filled it first.
        tv_name2.setText(opermoreBean.getNextusername());
    }

    @OnClick({R.id.btn_event_back, R.id.rel_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_event_back:
                // The reason is required; text that is only whitespace counts as empty because of
                // trim.
                if (TextUtils.isEmpty(edtSuggestContent.getText().toString().trim())) {
                    ToastUtils.custom("请输入退回原因");
                    return;
                }
                // Disabled before any async work. Only uploadError or a non-107 loadError turns it
                // back on, and success finishes the activity.
                btnSuggestSubmit.setClickable(false);
                // The count is taken from the adapter's list, which is also the list toFileList
                // reads for upload.
                if (adapter.getList().size() > 0) {
                    showLoadingView();
                    mImgPresenter.upload("0", FileUploadUtils.uploadFile(toFileList()), UserPageConstant.getToken(), "");
                } else {
                    // Without pictures, all five trailing slots are sent empty, with the same "3"
                    // code as the upload path.
                    mPresenter.handle("3", UserPageConstant.getUserId(), taskId, opermoreBean.getNextuserid(), edtSuggestContent.getText().toString().trim(), "", "", "", "", "");
                }
                break;
            case R.id.rel_back:
                // Toggles the section; the down icon marks it collapsed and the up icon marks it
                // expanded.
                if (lin_child.getVisibility() == View.VISIBLE) {
                    lin_child.setVisibility(View.GONE);
                    iv_right_back.setImageResource(R.mipmap.icon_new_down);
                } else {
                    lin_child.setVisibility(View.VISIBLE);
                    iv_right_back.setImageResource(R.mipmap.icon_new_up);
                }
                break;
        }
    }

    private void initListener() {
        EdtUtil.setEditEMO(edtSuggestContent);
        //添加文本编辑框监听
        edtSuggestContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edtSuggestContent.getText().length();
            }

        });

    }

    private void initWidget() {
        // 照片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewSuggest.setLayoutManager(manager);
        // onAddPicClickListener is a field initialized when the object is built, so it is already
        // non-null here.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewSuggest.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes selectList; the media type picks image, video or audio
                // preview.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(NewEventBackActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(NewEventBackActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(NewEventBackActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the camera-or-gallery chooser when the adapter's add-picture cell is tapped.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            showChooseDialog();
        }
    };

    private void showChooseDialog() {
        // The window below is set to full width and height with no padding, so the chooser layout
        // covers the whole screen.
        final Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(
                R.layout.dialog_choose_userpic, null);
        TextView camera = (TextView) view.findViewById(R.id.tv_choosepicdialog_camera);
        TextView gallery = (TextView) view.findViewById(R.id.tv_choosepicdialog_gallery);
        TextView cencle = (TextView) view.findViewById(R.id.tv_choosepicdialog_cencle);
        // 置自定义view布局
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 单独拍照
                PictureSelector.create(NewEventBackActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(PictureConfig.REQUEST_CAMERA);
                dialog.dismiss();
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The current selection is preselected, so the gallery returns the complete new
                // selection, which onActivityResult uses to replace selectList.
                PictureSelector.create(NewEventBackActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMedia(selectList)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });
        cencle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
        // Results other than RESULT_OK, such as a cancelled picker, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                    // 拍照结果回调
                    List<LocalMedia> newPics = PictureSelector.obtainMultipleResult(data);
                    // Camera shots are added to the existing picks; for example, two picks plus
                    // one photo makes the counter read "3/3".
                    selectList.addAll(newPics);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    tvSuggestPhotonum.setText(selectList.size() + "/3");
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
                    // Clear-then-add replaces the selection while keeping the same list object
                    // that the adapter and preview code use.
                    selectList.clear();
                    selectList.addAll(selectImages);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    tvSuggestPhotonum.setText(selectList.size() + "/3");
                    break;
            }
        }
    }

    /**
     * Uses the compressed path when one is present and not empty, otherwise the original path,
     * keeping the adapter's order.
     */
    private List<String> toFileList() {
        List<String> fileList = new ArrayList<>();
        for (LocalMedia item : adapter.getList()) {
            fileList.add(TextUtils.isEmpty(item.getCompressPath()) ? item.getPath() : item.getCompressPath());
        }
        return fileList;
    }

    public void onItemDelete(List<LocalMedia> list) {
        // Refreshes the "n/3" counter from the list given after a picture is removed.
        tvSuggestPhotonum.setText(list.size() + "/3");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initContentView.
        unregisterReceiver();
    }

    @Override
    public void loadingSuccessTaskDetail(TaskNewDetailModel taskNewDetailModel) {

    }

    @Override
    public void loadingTaskProcess(List<ProgressModule> list) {
        // A null or empty list leaves the expandable list without an adapter.
        if (list != null && list.size() > 0) {
            dealAdapter = new EventDealAdapter(getContext(), list);
            exp_back.setAdapter(dealAdapter);
            // Passing null removes the default expand arrow on each group.
            exp_back.setGroupIndicator(null);
        }
    }

    @Override
    public void getSubordinateList(List<AssignPersonModule> assignPersonModules) {

    }

    @Override
    public void loadError(String errMsg) {
        // ERROR_107 means the task is already finished, so the screen closes with RESULT_OK as on
        // success; any other error re-enables submit and goes to the shared error handler.
        if (errMsg.equals(HttpErrorStr.ERROR_107)) {
            ToastUtils.custom("该任务已办结");
            setResult(RESULT_OK);
            finish();
        } else {
            btnSuggestSubmit.setClickable(true);
            HttpErrorStr.onError(errMsg, this);
        }
    }

    @Override
    public void loadingSuccess() {
        // RESULT_OK tells the calling screen that the task was sent back.
        ToastUtils.custom("退回成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(TaskNewPresentContract.Presenter presenter) {
        // Called by the task presenter; the submit path and initAsync depend on this field being
        // set.
        mPresenter = presenter;
    }
}
