/*
 * Sends three token-carrying POST requests: report the user's GPS position, save track codes for a
 * patrol, and fetch the server time. Each method stops with a toast when offline and shows the
 * loading view only if the view is an activity. It then posts parameters built by JsonUtils, and
 * on completion hides the loading view and routes code "0" to a success callback or passes the
 * code to onError.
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

public class CommonPresenter implements CommonContract.Presenter {
    /**
     * Held for the presenter's lifetime and called back from each request's completion callback.
     */
    private CommonContract.View mView;

    /**
     * Registers itself through setPresenter, so a view gets its presenter by constructing this
     * class.
     */
    public CommonPresenter(CommonContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void savePosition(String gps) {
        // An offline call returns with a toast only and never calls the view back, so neither
        // onSuccess nor onError is reached.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        // Only activity views get the loading indicator; other view types skip both showing and
        // dismissing it.
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository
                .post()
                .url("http://server.example:8185/GridGuardServer/position/savePosition")
                .params(JsonUtils.createRequestParams(new String[]{"userid", "gps"},
                        new String[]{UserPageConstant.getUserId(), gps},
                        UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<ServerTime>() {
                    @Override
                    public void onComplete(ServerTime result, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // A code of "0" means success; any other code, including null, is handed
                        // to onError as the message.
                        if ("0".equals(response.code)) {
                            mView.onSuccess();
                        } else {
                            mView.onError(response.code);
                        }
                    }
                });
    }

    @Override
    public void saveLocusCode(String patrolid, String trid, String tid, String userId) {
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository
                .post()
                .url("http://server.example:8185/GridGuardServer/patrol/saveLocusCode")
                .params(JsonUtils.createRequestParams(new String[]{"patrolid", "trid", "tid", "userid"},
                        new String[]{patrolid, trid, tid, UserPageConstant.getUserId()},
                        UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<ServerTime>() {
                    @Override
                    public void onComplete(ServerTime result, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            mView.onSuccess();
                        } else {
                            mView.onError(response.code);
                        }
                    }
                });
    }

    @Override
    public void getSeverTime() {
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository
                .post()
                .url("http://server.example:8185/GridGuardServer/systemData/getTime")
                .params(JsonUtils.createRequestParams(new String[]{},
                        new String[]{},
                        UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<ServerTime>() {
                    @Override
                    public void onComplete(ServerTime result, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            // Success delivers the parsed ServerTime to getSeverTimeSuccess
                            // instead of onSuccess.
                            mView.getSeverTimeSuccess(result);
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
