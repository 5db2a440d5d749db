/*
 * Fetches a user's integral details for one page and hands them to the bound view. The constructor
 * registers itself with the view, and getCoreList posts the request with the stored token. Its
 * single callback closes the loading view and then routes the result to the success or the error
 * callback.
 */
package com.pridarix.community.center.presenter;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.center.model.CoreBean;
import com.pridarix.community.constants.UserPageConstant;

/**
 * 功能描述：查询积分
 */
public class CorePresenter implements CoreConstract.Presenter {

    private CoreConstract.View mView;

    public CorePresenter(CoreConstract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getCoreList(String userid, String page) {
        // The loading view is shown and dismissed only when the view is a BaseActivity; other view
        // types get no loading indicator.
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }

        AppCompatRepository
                .post()
                .url("http://gridguard.example:8185/GridGuardServer/integral/queryIntegral")
                .params(JsonUtils.createRequestParams(new String[]{"userid", "page"}, new String[]{userid,page}, UserPageConstant.getToken()))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatDataCallback<CoreBean>() {
                    @Override
                    public void onComplete(CoreBean data, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // Because the comparison is written as "0".equals(...), a null code does
                        // not throw and falls to the error branch. That branch receives the raw
                        // code, not a message.
                        if ("0".equals(response.code)) {
                            mView.getCoreListSuccess(data);
                        } else {
                            mView.onError(response.code);
                        }
                    }
                });


    }


    @Override
    public void start() {

    }
}
