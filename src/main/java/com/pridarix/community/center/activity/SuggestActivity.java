/*
 * Collects a written suggestion and up to four picked or photographed images, then submits them
 * through the presenter. Text edits, picker results and item deletions each refresh the counters
 * and call confirmation(), which sets isSubmit and the button background. On submit with images
 * selected, local paths go to upload first, and the uploadSuccess(List) callback joins the
 * returned URLs and then calls suggest; without images, suggest is called directly with an empty
 * image string. mPresenter is assigned only in setPresenter, since initContentView creates a
 * SuggestPresenter with this view but keeps no reference to it.
 */
package com.pridarix.community.center.activity;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pridarix.community.R;
import com.pridarix.community.center.adapter.FullyGridLayoutManager;
import com.pridarix.community.center.adapter.GridImageAdapter;
import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.center.presenter.SuggestConstract;
import com.pridarix.community.center.presenter.SuggestPresenter;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.imgupload.FileUploadUtils;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.management.dialog.PollingDialog;
import com.pridarix.community.utils.EdtUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能建议页面
 */

public class SuggestActivity extends BaseParamActivity implements SuggestConstract.View {
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.edt_suggest_content)
    EditText edtSuggestContent;
    @BindView(R.id.tv_suggest_textnum)
    TextView tvSuggestTextnum;
    @BindView(R.id.tv_suggest_photonum)
    TextView tvSuggestPhotonum;
    @BindView(R.id.recyclerView_suggest)
    RecyclerView recyclerViewSuggest;
    @BindView(R.id.btn_suggest_submit)
    Button btnSuggestSubmit;
    private GridImageAdapter adapter;

    /**
     * The same list object is handed to the adapter via setList. Gallery results replace its
     * contents, camera results are appended to it, and confirmation reads its size.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed both to the adapter and to the gallery picker; the "/4" counter text elsewhere is a
     * separate literal, not derived from this value.
     */
    private int maxSelectNum = 4;
    private SuggestConstract.Presenter mPresenter;
    /**
     * confirmation requires the text length to be strictly greater than this, so with 1 at least
     * two characters are needed unless an image is selected.
     */
    private int minTextNum = 1;

    /**
     * Written only by confirmation; while it is false, submit clicks do nothing.
     */
    private boolean isSubmit = false;

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        // No reference is kept here; the presenter reaches this view through setPresenter.
        new SuggestPresenter(this);
    }

    @Override
    protected void initView() {
        actionBar.setTitle("功能建议");
        actionBar.setPadding(0, 66, 0, 0);
        initWidget();
        initListener();
    }

    @Override
    public void onError(String error) {
        HttpErrorStr.onError(error, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_suggest_submit)
    public void onViewClicked() {
        // Clicks are ignored until confirmation has seen enough text or at least one image.
        if (isSubmit) {
            // The branch checks the adapter's list, which is the selectList object handed over in
            // initWidget, to choose between uploading first and sending the text alone.
            if (adapter.getList().size() > 0) {
                //上传文件
                mPresenter.upload("3", FileUploadUtils.uploadFile(toFileList()), UserPageConstant.getToken(), "");
            } else {
                //不传文件
                mPresenter.suggest(UserPageConstant.getToken(), UserPageConstant.getUserId(), "", edtSuggestContent.getText().toString().trim());
            }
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
                // Counts characters in the current content. The "/200" suffix is display text
                // only, and this watcher does not cap the length.
                int curLength = edtSuggestContent.getText().length();
                tvSuggestTextnum.setText(curLength + "/200");
                // Re-evaluates the submit state after every edit, including deletions that drop
                // below the minimum.
                confirmation();
            }
        });
    }

    private void initWidget() {
        // Lays out the image grid in three columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewSuggest.setLayoutManager(manager);
        // onAddPicClickListener is declared further down, but as a field initializer it is already
        // set before initView runs.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewSuggest.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The tapped position indexes selectList directly, so it relies on the adapter's
                // item positions matching that list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The cases follow the existing labels: 1 opens an image preview of the whole
                    // list at this position, 2 plays video, 3 plays audio, and any other value
                    // does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1://点击图片预览
                            PictureSelector.create(SuggestActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SuggestActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SuggestActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }


    private void showChooseDialog() {

        // Full-screen chooser offering camera, gallery or cancel; every option dismisses it.
        final Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_userpic, null);
        TextView txCamera = (TextView) view.findViewById(R.id.tv_choosepicdialog_camera);
        TextView txGallery = (TextView) view.findViewById(R.id.tv_choosepicdialog_gallery);
        TextView txCencle = (TextView) view.findViewById(R.id.tv_choosepicdialog_cencle);

        // The window is stretched to match parent and at least the screen width, so the dialog
        // layout covers the whole display.
        final Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        w.getDecorView().setPadding(0, 0, 0, 0);
        w.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        //拍照
        txCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The captured photo comes back in onActivityResult under REQUEST_CAMERA.
                PictureSelector.create(SuggestActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(PictureConfig.REQUEST_CAMERA);
                dialog.dismiss();
            }
        });

        //相册
        txGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The current selection is passed in as preselected, so the returned result is the
                // whole new selection. That is why the CHOOSE_REQUEST branch clears and replaces
                // instead of appending.
                PictureSelector.create(SuggestActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });

        //取消监听
        txCencle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOwnerActivity(this);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 图片处理
     **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the selection and counters untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 选择结果回调
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // Replaces rather than merges, because the gallery returned the full
                    // selection, including the images that were preselected.
                    selectList.clear();
                    selectList.addAll(localMedias);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    tvSuggestPhotonum.setText(selectList.size() + "/4");
                    confirmation();

                    break;
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> openCamera = PictureSelector.obtainMultipleResult(data);
                    // Appends the new photo to the existing selection, e.g. two gallery images
                    // plus one photo shows "3/4".
                    selectList.addAll(openCamera);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    tvSuggestPhotonum.setText(selectList.size() + "/4");
                    confirmation();
                    break;
            }
        }
    }


    /**
     * 确定发送按钮的背景
     */
    private void confirmation() {
        // Example: content "a" has length 1, which is not greater than 1, so the button stays grey
        // unless an image is selected; "ab" turns it blue.
        if (edtSuggestContent.getText().length() > minTextNum || selectList.size() > 0)
        {
            btnSuggestSubmit.setBackgroundResource(R.mipmap.bg_submit_button_blue);
            isSubmit=true;
        }
        else
        {
            btnSuggestSubmit.setBackgroundResource(R.mipmap.bg_submit_button_gary);
            isSubmit=false;
        }
    }

    @Override
    public void uploadSuccess(UserPicBean obj) {
        PollingDialog.showSuggest(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAsync() {

    }

    @Override
    protected void onInitParams(Bundle extras) {

    }

    /**
     * Second step of the image path. Each returned upload URL is joined with commas, e.g. "u1" and
     * "u2" build "u1,u2," and deleteCharAt drops the trailing comma to give "u1,u2". The text is
     * then sent with that string, and the picker cache is cleared afterwards.
     */
    @Override
    public void uploadSuccess(List<ImgUploadBean> obj) {
        StringBuffer suggestImg = new StringBuffer();
        for (ImgUploadBean img : obj) {
            suggestImg.append(img.getUpload_url());
            suggestImg.append(",");
        }
        //调用提交反馈信息的接口
        mPresenter.suggest(UserPageConstant.getToken(), UserPageConstant.getUserId(), suggestImg.deleteCharAt(suggestImg.length() - 1).toString(), edtSuggestContent.getText().toString().trim());
        // 清除缓存
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public void uploadError(String error) {
        HttpErrorStr.onError(error, this);
    }

    @Override
    public void setPresenter(ImgUploadConstract.Presenter presenter) {
        // The cast requires the supplied presenter to also implement SuggestConstract.Presenter;
        // otherwise a ClassCastException is thrown here.
        mPresenter = (SuggestConstract.Presenter) presenter;
    }

    /**
     * 获取图片的地址
     */
    private List<String> toFileList() {
        List<String> imgUrlList = new ArrayList<>();
        List<LocalMedia> medias = adapter.getList();
        // Uses the compressed file when the picker produced one (non-empty path); otherwise it
        // falls back to the original path.
        for (LocalMedia media : medias) {
            // 有压缩图时上传压缩过的图片
            imgUrlList.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        }
        return imgUrlList;
    }


    /**
     * 自定义+号点击监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Tapping the grid's add cell opens the camera/gallery chooser.
        @Override
        public void onAddPicClick() {
            showChooseDialog();
        }
    };

    /**
     * 列表删除刷新更改数量
     *
     * @param selectList
     */
    public void onItemDelete(List<LocalMedia> selectList) {
        tvSuggestPhotonum.setText(selectList.size() + "/4");
        confirmation();
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver registered in initContentView.
        super.onDestroy();
        unregisterReceiver();
    }
}
