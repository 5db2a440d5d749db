/*
 * Fetches dictionary values from the server with one token-carrying POST and hands the parsed
 * DictModel to the view. It stops with a toast when offline and shows and hides the loading view
 * only for activity views. Response code "0" counts as success, and any other code, including
 * null, goes to onError.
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

public class DictPresenter implements DictContract.Presenter {

    private DictContract.View mView;

    /**
     * Registers itself through setPresenter, so constructing this class is how a view gets its
     * presenter.
     */
    public DictPresenter(DictContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void getDictVal() {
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
                .url("http://server.example:8185/GridGuardServer/popuInfo/dictVal")
                .params(JsonUtils.createRequestParams(new String[]{},
                        new String[]{},
                        UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<DictModel>() {
                    @Override
                    public void onComplete(DictModel result, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            mView.onSuccess(result);
                        } else {
                            mView.onError(response.code);
                        }
                    }
                });
    }

    /**
     * No start-up work; the request runs only when getDictVal is called.
     */
    @Override
    public void start() {

    }
}
