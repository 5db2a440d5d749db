/*
 * Requests the latest app version and the urgent reminder count and reports each result to the
 * view. Both methods return with a toast when offline and show the loading view only for activity
 * views. On completion they hide it and route code "0" to the matching success callback, or pass
 * the code to onError. The version request sends devicetype android with an empty token, while the
 * reminder request uses the stored token.
 */
package com.pridarix.community.common;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.constants.UserPageConstant;

public class VersionUpdatePresenter implements VersionUpdateContract.Presenter {
    private VersionUpdateContract.View mView;

    /**
     * Registers itself through setPresenter, so a view gets its presenter by constructing this
     * class.
     */
    public VersionUpdatePresenter(VersionUpdateContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void versionUpdate() {
        // When offline, the view is never called back.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository
                .post()
                .url("http://server.example:8185/GridGuardServer/appVersion/getAppVersion")
                .params(JsonUtils.createRequestParams(new String[]{"devicetype"},
                        new String[]{"android"},
                        ""))
                .build()
                .execute(new AppCompatDataCallback<VersionUpdateModel>() {
                    @Override
                    public void onComplete(VersionUpdateModel result, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            // Version results go to getUpdateVersionSuccess, while the reminder
                            // count uses onSuccess.
                            mView.getUpdateVersionSuccess(result);
                        } else {
                            mView.onError(response.code);
                        }
                    }
                });
    }

    @Override
    public void urgentRemindNum(String userId) {
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository
                .post()
                .url("http://server.example:8185/GridGuardServer/urgentRemind/urgentRemindNum")
                .params(JsonUtils.createRequestParams(new String[]{"userid"},
                        new String[]{userId},
                        UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<RemindModel>() {
                    @Override
                    public void onComplete(RemindModel result, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            // A code of "0" delivers the RemindModel, whose count is a string; any
                            // other code goes to onError.
                            mView.onSuccess(result);
                        } else {
                            mView.onError(response.code);
                        }
                    }
                });
    }

    /**
     * No start-up work; requests run only when their methods are called.
     */
    @Override
    public void start() {

    }
}
