/*
 * Sends the verification-code and login requests for a login view and relays each outcome to it.
 * Both methods show the view's loading indicator when the view is a BaseActivity and post form
 * parameters. On completion they hide the indicator and call the success callback only when the
 * response code is "0".
 */
package com.pridarix.community.login.presenter;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.login.model.CodeBean;
import com.pridarix.community.login.model.LoginBean;

public class MyLoginPresenter implements MyLoginContract.Presenter {
    private MyLoginContract.View mView;

    public MyLoginPresenter(MyLoginContract.View view) {
        mView = view;
        // Hands this presenter to the view at construction, so the view can call getChptcha and
        // login on it.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getChptcha(String userphone) {
        // When offline, a toast is shown and neither the loading view nor the request is started.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
            return;
        }
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/login/getChptcha")
                .params(JsonUtils.createRequestParams(new String[]{"userphone"}, new String[]{userphone}, ""))
                .isDisk(false).isResetCache(false)
                .build().execute(new AppCompatDataCallback<CodeBean>() {
            @Override
            public void onComplete(CodeBean strData, DataResponse mResponse) {
                if (mView instanceof BaseActivity) {
                    ((BaseActivity) mView).dismissLoadingView();
                }
                // Any other code, including null, goes to onError unchanged, leaving the view to
                // decide how to present it.
                if ("0".equals(mResponse.code)) {
                    mView.getCodeUccess(strData);
                } else {
                    mView.onError(mResponse.code);
                }
            }
        });
    }

    @Override
    public void login(String phone, String chapt,String deviceid) {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // Sends the phone number, the code the user entered and the device id as userphone,
        // chptcha and deviceid.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/login/login")
                .params(JsonUtils.createRequestParams(new String[]{"userphone", "chptcha", "deviceid"},
                        new String[]{phone, chapt,deviceid}, ""))
                .isDisk(false).isResetCache(false)
                .build().execute(new AppCompatDataCallback<LoginBean>() {
            @Override
            public void onComplete(LoginBean strData, DataResponse mResponse) {
                if (mView instanceof BaseActivity) {
                    ((BaseActivity) mView).dismissLoadingView();
                }
                // As with the code request, only "0" reaches loginSuccess; every other code is
                // passed to onError.
                if ("0".equals(mResponse.code)) {
                    mView.loginSuccess(strData);
                } else {
                    mView.onError(mResponse.code);
                }
            }
        });
    }
}
