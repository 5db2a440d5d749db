/*
 * Sends the logout request for a user and reports the outcome to the bound view. The constructor
 * stores the view and registers itself as its presenter. loginout shows the loading view and posts
 * the userid with the token from UserPageConstant, and the list callback dismisses loading before
 * it dispatches the result.
 */
package com.pridarix.community.center.presenter;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.login.model.LoginBean;

import java.util.List;

/**
 * 功能描述：退出流程
 */
public class LogoutPresenter implements LogoutConstract.Presenter {


    private LogoutConstract.View mView;

    public LogoutPresenter(LogoutConstract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void loginout(String userid) {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }

        AppCompatRepository
                .post()
                .url("http://gridguard.example:8185/GridGuardServer/login/logout")
                .params(JsonUtils.createRequestParams(new String[]{"userid"}, new String[]{userid}, UserPageConstant.getToken()))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatListCallBack<LoginBean>() {
                    @Override
                    public void onListComplete(List<LoginBean> list, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // Only code "0" counts as success and passes the parsed LoginBean list on;
                        // any other code, null included, goes to onError as the code string
                        // itself.
                        if ("0".equals(response.code)) {
                            mView.logoutSuccess(list);
                        } else {
                            mView.onError(response.code);
                        }
                    }
                });
    }

    /**
     * No startup work is done; the request is sent only when loginout is called.
     */
    @Override
    public void start() {

    }
}
