/*
 * Fetches one list for a user id by POST and hands the parsed RyzlModel to the view. The loading
 * view is shown before the request and dismissed in the callback, but only when the view is a
 * BaseActivity. The response code then picks the outcome: "0" calls loadingSuccessPersonDetail,
 * and any other code calls loadError.
 */
package com.pridarix.community.zsdc.present;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.zsdc.model.RyzlModel;

public class RyzlPresent implements RyzlPresentContract.Presenter {

    private RyzlPresentContract.View mView;

    public RyzlPresent(RyzlPresentContract.View view) {
        mView = view;
        // The view must be non-null here, because it is handed this presenter before construction
        // ends.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getPersonViewList(String userId) {

        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // The token is read from UserPageConstant on every call, so a changed token applies from
        // the next request on.
        AppCompatRepository.post()
                .url("http://api.server.example:8185/GridGuardServer/personView/personViewList")
                .params(JsonUtils.createRequestParams(
                        new String[]{"userid"},
                        new String[]{userId},
                        UserPageConstant.getToken()
                ))
                .build()
                .execute(new AppCompatDataCallback<RyzlModel>() {

                    @Override
                    public void onComplete(RyzlModel result, DataResponse response) {

                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            mView.loadingSuccessPersonDetail(result);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }
}
