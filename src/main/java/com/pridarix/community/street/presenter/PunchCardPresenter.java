/*
 * Sends the two clock-in requests of PunchCardContract: punchCard posts a user id and a status,
 * and punchCardStatus fetches that user's current clock state. Both check the network first and,
 * when offline, show a toast and report an empty error. Otherwise they post with the stored token.
 * The view gets the single parsed object when the code is "0", and gets the code through onError
 * otherwise. Neither request shows a loading view.
 */
package com.pridarix.community.street.presenter;

import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.common.CommonPresenter;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.street.model.ClockBean;
import com.pridarix.community.street.model.ClockStateModel;

public class PunchCardPresenter extends CommonPresenter implements PunchCardContract.Presenter {
    /**
     * Kept with the punch-card view type so its specific callbacks can be called. The same view is
     * also handed to CommonPresenter through super.
     */
    private PunchCardContract.View mView;
    public PunchCardPresenter(PunchCardContract.View mView) {
        super(mView);
        this.mView = mView;
        // The view receives this presenter as soon as it is constructed.
        mView.setPresenter(this);
    }

    @Override
    public void punchCard(String userid,String status) {
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            mView.onError("");
            return;
        }
        AppCompatRepository.post()
                .url("http://gridguard.example:8185/GridGuardServer/workCheck/clock")
                .params(JsonUtils.createRequestParams(new String[]{"userid", "status"}, new String[]{userid, status},UserPageConstant.getToken()))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatDataCallback<ClockBean>() {
                    // AppCompatDataCallback yields one parsed object rather than a list, and it is
                    // passed to the view as is; only the code is checked.
                    @Override
                    public void onComplete(ClockBean data, DataResponse message) {
                        if ("0".equals(message.code)) {
                            mView.punchCardSuccess(data);
                        } else {
                            mView.onError(message.code);
                        }
                    }
                });
    }

    @Override
    public void punchCardStatus(String userid) {
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            mView.onError("");
            return;
        }
        AppCompatRepository.post()
                .url("http://gridguard.example:8185/GridGuardServer/workCheck/checkStatus")
                .params(JsonUtils.createRequestParams(new String[]{"userid"}, new String[]{userid},UserPageConstant.getToken()))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatDataCallback<ClockStateModel>() {
                    @Override
                    public void onComplete(ClockStateModel data, DataResponse message) {
                        // As in punchCard, "0".equals is null-safe, so a missing code goes to
                        // onError as null rather than throwing.
                        if ("0".equals(message.code)) {
                            mView.punchCardStatusSuccess(data);
                        } else {
                            mView.onError(message.code);
                        }
                    }
                });
    }
}
