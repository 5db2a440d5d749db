/*
 * Updates a user's avatar value on the server and is built on ImgUploadPresenter. updateUserimg
 * checks connectivity, shows the loading view for a BaseActivity view, and posts userid and
 * userimg with the token the caller passes. The callback dismisses loading and hands the returned
 * UserPicBean or the error code to the view.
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
 * 功能描述：用户上传头像Presenter
 */
public class UserPicPresenter extends ImgUploadPresenter implements UserPicConstract.Presenter {
    private UserPicConstract.View mView;

    public UserPicPresenter(UserPicConstract.View view) {
        super(view);
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Does not call super, so any start behaviour from ImgUploadPresenter is skipped; nothing is
     * sent until updateUserimg runs.
     */
    @Override
    public void start() {

    }

    @Override
    public void updateUserimg(String token, String userid, String userimg) {
        // When offline it shows a toast and returns before any loading view appears, so the view
        // gets neither picUploadSuccess nor onError.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }

        AppCompatRepository
                .post()
                .url("http://gridguard.example:8185/GridGuardServer/user/updateUserimg")
                .params(JsonUtils.createRequestParams(new String[]{"userid", "userimg"},
                        new String[]{userid, userimg}, token))

                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatDataCallback<UserPicBean>() {
                    @Override
                    public void onComplete(UserPicBean data, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // A null response code does not throw here and is treated as a failure.
                        if ("0".equals(response.code)) {
                            mView.picUploadSuccess(data);
                        } else {
                            mView.onError(response.code);
                        }

                    }
                });

    }


}
