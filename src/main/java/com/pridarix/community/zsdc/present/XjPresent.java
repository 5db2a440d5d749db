/*
 * Loads two results for a user id by POST: a list into XJzlModel and a configuration detail into
 * ConfigModel. Both methods show the loading view when the view is a BaseActivity and send the
 * user id with the token from UserPageConstant. In the callback they dismiss the loading view,
 * then call the matching success method when the response code is "0", or loadError with the code
 * otherwise. The two calls share only the view reference and do not depend on each other's order.
 */
package com.pridarix.community.zsdc.present;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.zsdc.model.ConfigModel;
import com.pridarix.community.zsdc.model.XJzlModel;

public class XjPresent implements XjPresentContract.Presenter {

    private XjPresentContract.View mView;

    public XjPresent(XjPresentContract.View view) {
        mView = view;
        // Hands this presenter to the view while still constructing, so the view must already
        // exist.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void inspViewList(String userId) {

        // Views that are not a BaseActivity run the request with no loading indicator.
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository.post()
                .url("http://api.server.example:8185/GridGuardServer/inspectionView/inspViewList")
                .params(JsonUtils.createRequestParams(
                        new String[]{"userid"},
                        new String[]{userId},
                        UserPageConstant.getToken()
                ))
                .build()
                .execute(new AppCompatDataCallback<XJzlModel>() {

                    @Override
                    public void onComplete(XJzlModel result, DataResponse response) {

                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // A null code fails the equals test and goes to loadError instead of
                        // throwing.
                        if ("0".equals(response.code)) {
                            mView.loadingSuccessInspViewList(result);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    @Override
    public void configDetail(String userId) {

        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository.post()
                .url("http://api.server.example:8185/GridGuardServer/inspectionView/configDetail")
                .params(JsonUtils.createRequestParams(
                        new String[]{"userid"},
                        new String[]{userId},
                        UserPageConstant.getToken()
                ))
                .build()
                .execute(new AppCompatDataCallback<ConfigModel>() {

                    @Override
                    public void onComplete(ConfigModel result, DataResponse response) {

                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // The same rule applies here: "0" delivers the ConfigModel, and any other
                        // code, for example "1", reaches loadError as the string "1".
                        if ("0".equals(response.code)) {
                            mView.loadingSuccessConfigDetail(result);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }
}
