/*
 * Submits a feedback entry and is built on ImgUploadPresenter, so the same view also serves image
 * upload. suggest checks connectivity first. It then posts userid, sug_img and sug_content with
 * the token the caller supplies, and hands the parsed UserPicBean or the error code to the view.
 */
package com.pridarix.community.center.presenter;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.imgupload.ImgUploadPresenter;

/**
 * 功能描述：意见反馈（带图片）Presenter
 */
public class SuggestPresenter extends ImgUploadPresenter implements SuggestConstract.Presenter {
    private SuggestConstract.View mView;

    public SuggestPresenter(SuggestConstract.View view) {
        super(view);
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void    suggest(String token, String userid, String sugimage, String sugcontent) {
        // With no network it only shows a toast and returns before the loading view appears, so
        // neither uploadSuccess nor onError is called.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }

        // The token is the argument passed in, not UserPageConstant.getToken() as in the other
        // presenters here; sugimage is sent unchanged under the key sug_img.
        AppCompatRepository
                .post()
                .url("http://gridguard.example:8185/GridGuardServer/user/suggest")
                .params(JsonUtils.createRequestParams(new String[]{"userid", "sug_img", "sug_content"},
                        new String[]{userid, sugimage, sugcontent}, token))

                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatDataCallback<UserPicBean>() {
                    @Override
                    public void onComplete(UserPicBean data, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // Only code "0" counts as success; any other code, null included, reaches
                        // onError as the code string.
                        if ("0".equals(response.code)) {
                            mView.uploadSuccess(data);
                        } else {
                            mView.onError(response.code);
                        }

                    }
                });

    }
}
