/*
 * Lets the user view and replace the account's profile picture. The current picture fills a square
 * as wide as the screen, and the action-bar icon opens a full-screen dialog offering camera,
 * gallery or cancel. Both the camera and the gallery launch the picture selector with a 1:1 crop
 * and compression. Both return to onActivityResult, where the chosen file is shown and uploaded as
 * type "2". The upload reply then triggers updateUserimg on the server, and its success stores the
 * new picture URL locally.
 */
package com.pridarix.community.center.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pridarix.community.R;
import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.center.presenter.UserPicConstract;
import com.pridarix.community.center.presenter.UserPicPresenter;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.imgupload.FileUploadUtils;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;

import java.util.ArrayList;
import java.util.List;

public class SetUserPicActivity extends BaseParamActivity implements UserPicConstract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.iv_setpicactivity)
    ImageView ivSetpicactivity;

    /**
     * Assigned only in setPresenter and used for both the file upload and the profile update.
     */
    private UserPicConstract.Presenter picPresenter;

    /**
     * Replaced with the picker result in onActivityResult. Only its first item is read.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_set_userpic);
        ButterKnife.bind(this);
        new UserPicPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInitParams(Bundle paramsBundle) {

    }

    @Override
    protected void initView() {
        actionBar.setTitle("更换头像");
        actionBar.setPadding(0,66,0,0);
        actionBar.setRightImg(R.mipmap.icon_diandiandian, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showChooseDialog();
            }
        });

        // Width and height are both set to the screen width, so the picture area stays square and
        // matches the 1:1 crop used by the picker.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivSetpicactivity.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = getResources().getDisplayMetrics().widthPixels;
        ivSetpicactivity.setLayoutParams(params);

        // When no picture URL is stored, no Glide load starts and the view keeps its layout
        // default.
        if(!TextUtils.isEmpty(UserPageConstant.getUserPic())){
            Glide.with(this).asBitmap().load(UserPageConstant.getUserPic()).into(ivSetpicactivity);
        }

    }

    @Override
    protected void initAsync() {

    }

    private void showChooseDialog(){
        final Dialog dialog = new Dialog(this,R.style.dialog_fullscreen);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_userpic,null);
        final TextView tvCamer = (TextView) view.findViewById(R.id.tv_choosepicdialog_camera);
        final TextView tvGallery = (TextView) view.findViewById(R.id.tv_choosepicdialog_gallery);
        final TextView tvCencle = (TextView) view.findViewById(R.id.tv_choosepicdialog_cencle);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window fills the screen with zero decor padding and a minimum width equal to the
        // display, so the inflated choice layout spans the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        dialogWindow.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

        tvCamer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is launched before the dialog is dismissed. Its result arrives later
                // in onActivityResult.
                takePic();
                dialog.dismiss();
            }
        });

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePic();
                dialog.dismiss();
            }
        });

        tvCencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOwnerActivity(this);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Single image from the gallery, cropped and compressed. It uses the same CHOOSE_REQUEST code
     * as takePic, so one branch in onActivityResult handles both.
     */
    private void choosePic(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())///全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)//裁剪比列
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .cropWH(150, 150)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compressSavePath("/CustomPath")//压缩图片保存地址
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same crop and compression options as choosePic, plus image preview, with the camera as the
     * source.
     */
    private void takePic(){
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)// 是否可预览图片
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)//裁剪比例
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .cropWH(150, 150)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compressSavePath("/CustomPath")//压缩图片保存地址
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled or failed picker leaves the picture and server
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .centerCrop();
                    // The file is chosen by how it was processed. A cropped and compressed image
                    // uses the compressed file, a cropped-only image uses the crop output, and
                    // anything else uses the original path. The same path is both displayed and
                    // uploaded.
                    LocalMedia selectedPic = selectList.get(0);
                    if(selectedPic.isCut()){
                        if(selectedPic.isCompressed()){
                            Glide.with(this).load(selectedPic.getCompressPath()).apply(options).into(ivSetpicactivity);

                            upLoadFiles(selectedPic.getCompressPath());
                        }else {
                            Glide.with(this).load(selectedPic.getCutPath()).apply(options).into(ivSetpicactivity);

                            upLoadFiles(selectedPic.getCutPath());
                        }
                    }else{
                        Glide.with(this).load(selectedPic.getPath()).apply(options).into(ivSetpicactivity);

                        upLoadFiles(selectedPic.getPath());
                    }
                }
                break;
        }
    }

    /**
     * Only a non-empty path is uploaded, with type "2" and the user token. The reply arrives in
     * uploadSuccess or uploadError.
     */
    private void upLoadFiles(String filePath){
        if(!TextUtils.isEmpty(filePath)){
            picPresenter.upload("2", FileUploadUtils.uploadFile(filePath),UserPageConstant.getToken(),"");
        }else {
            ToastUtils.custom("");
        }
    }

    @Override
    public void uploadSuccess(List<ImgUploadBean> beans) {
        // The first returned URL becomes the new user image. The picker's cache files are deleted
        // right after the update call is made, without waiting for its reply.
        picPresenter.updateUserimg(UserPageConstant.getToken(),UserPageConstant.getUserId(),beans.get(0).getUpload_url());
        PictureFileUtils.deleteCacheDirFile(SetUserPicActivity.this);
    }

    @Override
    public void uploadError(String error) {

    }

    @Override
    public void picUploadSuccess(UserPicBean contentBean) {
        ToastUtils.custom("更换成功");
        // The stored picture becomes the value the server returned, not the local file path shown
        // earlier.
        UserPageConstant.setUserPic(contentBean.getUserimg());
    }

    @Override
    public void onError(String error) {
        HttpErrorStr.onError(error,this);
    }

    @Override
    public void setPresenter(ImgUploadConstract.Presenter presenter) {
        this.picPresenter = (UserPicConstract.Presenter) presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initContentView.
        unregisterReceiver();
    }
}
