/*
 * Adds patrol history queries on top of PollingClockPresenter. patrolInfolist posts a userid and
 * delivers a list of PollingHistoryListModel batches; patrolInfo posts one patrolid and delivers
 * that patrol's PollingHistoryBean records. Both requests send the token from UserPageConstant and
 * show the loading view only for a BaseActivity view, dismissing it on completion. Both treat only
 * response code "0" as success and send any other code to onLoadingError.
 */
package com.pridarix.community.center.presenter;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.center.model.PollingHistoryBean;
import com.pridarix.community.center.model.PollingHistoryListModel;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.polling.presenter.PollingClockPresenter;

import java.util.List;

/**
 * 功能描述：巡更历史表现层
 */
public class PollingHistoryPresenter extends PollingClockPresenter implements PollingHistoryContract.Presenter {

    /**
     * Typed as the history View so that InfoSuccess, patrolInfoListSuccess and onLoadingError can
     * be called without a cast.
     */
    private PollingHistoryContract.View mView;

    public PollingHistoryPresenter(PollingHistoryContract.View view) {
        super(view);
        mView = view;
        // Runs after super(view), so this is the last setPresenter call made during construction.
        mView.setPresenter(this);
    }

    @Override
    public void patrolInfolist(String userid) {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }

        AppCompatRepository
                .post()
                .url("http://gridguard.example:8185/GridGuardServer/patrol/patrolInfolist")
                .params(JsonUtils.createRequestParams(new String[]{"userid"}, new String[]{userid}, UserPageConstant.getToken()))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatListCallBack<PollingHistoryListModel>() {
                    @Override
                    public void onListComplete(List<PollingHistoryListModel> data, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // Failures go to onLoadingError with the raw response code; a null code
                        // also lands there because the comparison starts from the literal.
                        if ("0".equals(response.code)) {
                            mView.patrolInfoListSuccess(data);
                        } else {
                            mView.onLoadingError(response.code);
                        }
                    }
                });

    }

    @Override
    public void patrolInfo(String patrolid) {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }

        AppCompatRepository
                .post()
                .url("http://gridguard.example:8185/GridGuardServer/patrol/patrolInfo")
                .params(JsonUtils.createRequestParams(new String[]{"patrolid"}, new String[]{patrolid}, UserPageConstant.getToken()))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatListCallBack<PollingHistoryBean>() {
                    @Override
                    public void onListComplete(List<PollingHistoryBean> data, DataResponse response) {
                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            // The records list goes to InfoSuccess as received; no sorting or
                            // filtering is done here.
                            mView.InfoSuccess(data);
                        } else {
                            mView.onLoadingError(response.code);
                        }
                    }
                });


    }

    /**
     * Overrides the inherited start with an empty body and does not call super, so the start logic
     * of PollingClockPresenter does not run for this presenter.
     */
    @Override
    public void start() {

    }
}
