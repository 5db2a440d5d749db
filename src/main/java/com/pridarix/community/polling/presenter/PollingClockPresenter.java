/*
 * Sends the clock-in and end-patrol requests as POST calls through AppCompatRepository and reports
 * each outcome to the view. Both methods show the loading view only when the view is a
 * BaseActivity, and dismiss it in the completion callback. A response code of "0" goes to the
 * success callback; any other code goes to the matching error callback. The constructor hands
 * itself to the view through setPresenter, so the view holds this presenter before any request.
 * Photo upload is inherited from ImgUploadPresenter.
 */
package com.pridarix.community.polling.presenter;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.imgupload.ImgUploadPresenter;
import com.pridarix.community.management.model.PollingModel;

import java.util.HashMap;

public class PollingClockPresenter extends ImgUploadPresenter implements PollingClockContract.Presenter {

    private PollingClockContract.View mView;
    /**
     * The same view is passed to ImgUploadPresenter, so upload results and clock results reach one
     * object.
     */
    public PollingClockPresenter(PollingClockContract.View view) {
        super(view);
        this.mView = view;
        mView.setPresenter(this);
    }

    /**
     * 巡点打卡
     *
     * @param params 打卡请求参数
     */
    @Override
    public void toClock(HashMap<String, String> params) {
        // When offline, the method returns before the loader is shown, and neither clockSuccess
        // nor onError is called; the caller gets only the toast.
        if (!Network.isNetworkAvailable()){
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        if (mView instanceof BaseActivity){
            ((BaseActivity)mView).showLoadingView();
        }

        AppCompatRepository.
                post().
                url("http://gridguard.example:8185/GridGuardServer/patrol/punchClock").
                params(params).
                isDisk(false).
                isResetCache(false).
                build().
                execute(new AppCompatDataCallback<UserPicBean>() {
                    @Override
                    public void onComplete(UserPicBean localBean, DataResponse dataResponse) {
                        if (mView instanceof BaseActivity){
                            ((BaseActivity)mView).dismissLoadingView();
                        }
                        // Only the exact string "0" counts as success; a null code also goes to
                        // onError, because "0".equals(null) is false.
                        if ("0".equals(dataResponse.code)) {
                            mView.clockSuccess(localBean);
                        } else {
                            mView.onError(dataResponse.code);
                        }
                    }

                });
    }

    /**
     * Nothing runs at start; requests happen only when toClock or endPatrol is called.
     */
    @Override
    public void start() {

    }
    @Override
    public void endPatrol(String patrolId,String endTime,String enddetail) {
        if (mView instanceof BaseActivity){
            ((BaseActivity)mView).showLoadingView();
        }
        // Unlike toClock, which takes a prebuilt map, this call builds its own params from the
        // stored user id and the three arguments, passed with the stored token to
        // JsonUtils.createRequestParams.
        AppCompatRepository
                .post()
                .url("http://gridguard.example:8185/GridGuardServer/patrol/endPatrol")
                .params(JsonUtils.createRequestParams(new String[]{"userid", "patrolid", "endtime", "enddetail"},
                        new String[]{UserPageConstant.getUserId(), patrolId, endTime, enddetail}, UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<PollingModel>() {
                    @Override
                    public void onComplete(PollingModel pollingModel, DataResponse dataResponse) {
                        if (mView instanceof BaseActivity){
                            ((BaseActivity)mView).dismissLoadingView();
                        }
                        // Same rule as toClock: "0" goes to endPollingSuccess, and any other or
                        // null code goes to endPollingError.
                        if ("0".equals(dataResponse.code)) {
                            mView.endPollingSuccess(pollingModel);
                        } else {
                            mView.endPollingError(dataResponse.code);
                        }
                    }
                });
    }
}
