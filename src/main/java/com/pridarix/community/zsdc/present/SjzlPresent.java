/*
 * Serves a screen with three POST requests keyed by user id. The first loads an overview into
 * SjzlModel, the second loads a paged detail list filtered by type and code into SjzlDetailModel,
 * and the third is an action that sends agent, task and event status values. All three show the
 * loading view when the view is a BaseActivity, post the params with the current token, then
 * dismiss it and branch on the response code. The view reference set in the constructor is the
 * only shared state, and the calls may be made in any order.
 */
package com.pridarix.community.zsdc.present;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.zsdc.model.SjzlDetailModel;
import com.pridarix.community.zsdc.model.SjzlModel;

public class SjzlPresent implements SjzlPresentContract.Presenter {

    private SjzlPresentContract.View mView;

    public SjzlPresent(SjzlPresentContract.View view) {
        mView = view;
        // Passes this presenter to the view before the constructor returns, so a null view throws
        // here.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getEventOverview(String userId) {

        // Skipped for views that are not a BaseActivity; the callback repeats the same check, so
        // show and dismiss apply to the same kinds of view.
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository.post()
                .url("http://api.server.example:8185/GridGuardServer/eventView/getEventOverview")
                .params(JsonUtils.createRequestParams(
                        new String[]{"userid"},
                        new String[]{userId},
                        UserPageConstant.getToken()
                ))
                .build()
                .execute(new AppCompatDataCallback<SjzlModel>() {

                    @Override
                    public void onComplete(SjzlModel result, DataResponse response) {

                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // Only the string "0" counts as success; a null code or any other code is
                        // passed unchanged to loadError.
                        if ("0".equals(response.code)) {
                            mView.loadingSuccessEvent(result);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    @Override
    public void getEventOverviewDetail(String userId, String type, String code, String pagenum) {

        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // pagenum is sent as a string exactly as the caller gives it, and each key in the first
        // array sits at the same position as its value in the second.
        AppCompatRepository.post()
                .url("http://api.server.example:8185/GridGuardServer/eventView/getEventviewDetailList")
                .params(JsonUtils.createRequestParams(
                        new String[]{"userid", "type", "code", "pagenum"},
                        new String[]{userId, type, code, pagenum},
                        UserPageConstant.getToken()
                ))
                .build()
                .execute(new AppCompatDataCallback<SjzlDetailModel>() {

                    @Override
                    public void onComplete(SjzlDetailModel result, DataResponse response) {

                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            mView.loadingSuccessEventDetail(result);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    @Override
    public void pressDoRemind(String userId, String agentId, String taskId, String eventStatus) {

        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // Unlike the other keys, eventStatus is camel-cased, so changing its spelling changes the
        // key that is posted.
        AppCompatRepository.post()
                .url("http://api.server.example:8185/GridGuardServer/eventView/taskUrge")
                .params(JsonUtils.createRequestParams(
                        new String[]{"userid", "agentid", "taskid", "eventStatus"},
                        new String[]{userId, agentId, taskId, eventStatus},
                        UserPageConstant.getToken()
                ))
                .build()
                .execute(new AppCompatDataCallback<SjzlDetailModel>() {

                    @Override
                    public void onComplete(SjzlDetailModel result, DataResponse response) {

                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // The parsed SjzlDetailModel is ignored; on success the view gets only the
                        // code, which here is always "0".
                        if ("0".equals(response.code)) {
                            mView.loadSuccess(response.code);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }
}
