/*
 * Sends a multipart upload of image files for the View and reports the outcome back to it. The
 * constructor links presenter and view both ways. upload checks connectivity and shows a loading
 * view when the View is an activity. It posts type and judgeLV with the token as request params
 * and the files under the files part, then hides loading and routes on the response code.
 */
package com.pridarix.community.imgupload;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import java.io.File;
import java.util.List;

public class ImgUploadPresenter implements ImgUploadConstract.Presenter {

    private ImgUploadConstract.View mView;

    public ImgUploadPresenter(ImgUploadConstract.View  view) {
        mView = view;
        mView.setPresenter(this);
    }
    @Override
    public void start() {
    }

    @Override
    public void upload(String type, List<File> files, String token, String judgeLV) {
        // Without a network it only shows a toast and returns, so the View gets neither callback.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository.postFile()
                .url("http://upload.example:8185/GridGuardServer/img/upload")
                .params(JsonUtils.createRequestParams(new String[]{"type", "judgeLV"},new String[]{type,judgeLV}, token))
                .file("files", files)
                .build()
                .execute(new AppCompatListCallBack<ImgUploadBean>() {
                    @Override
                    public void onListComplete(List<ImgUploadBean> data, DataResponse response) {

                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // Only code "0" counts as success; any other code, including null, is
                        // passed to uploadError.
                        if ("0".equals(response.code)) {
                            mView.uploadSuccess(data);

                        } else {
                            mView.uploadError(response.code);
                        }
                    }
                });

    }
}
