/*
 * Fetches the global config status for the welcome view. The constructor hands itself to the view
 * through setPresenter, so constructing it is enough to wire both sides. getConfigStatus checks
 * the network first, then posts a request built from empty parameter arrays. It reports the
 * outcome back through getSuccess or onError.
 */
package com.pridarix.community.welcome.presenter;

import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.welcome.model.WelcomeBean;

public class WelcomePresenter implements WelcomeContract.Presenter {

    private WelcomeContract.View mView;

    @Override
    public void start() {

    }

    public WelcomePresenter(WelcomeContract.View view) {
        mView = view;
        // Registers with the view right away; the view's mPresenter stays null until this runs.
        mView.setPresenter(this);
    }

    @Override
    public void getConfigStatus() {

        // The view's onError routes on as after a failed call.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            // Passes an empty code because no server response exists in this case.
            mView.onError("");
            return;
        }

        AppCompatRepository.post()
                .url("http://server.example:8185/GridGuardServer/globalConfig/getConfigStatus")
                .params(JsonUtils.createRequestParams(
                        new String[]{},
                        new String[]{},
                        ""))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatDataCallback<WelcomeBean>() {
                    @Override
                    public void onComplete(WelcomeBean res, DataResponse response) {
                        // Only the code "0" counts as success. Any other code, for example "1", is
                        // passed to onError unchanged, so the view's error handler gets the raw
                        // server code.
                        if ("0".equals(response.code)) {
                            mView.getSuccess(res);
                        } else {
                            mView.onError(response.code);
                        }
                    }
                });
    }
}
