/*
 * Drives a screen through two POST requests: fetching a paged list into RemindListModel, and
 * marking one entry read by its id. Both requests follow the same path. They show the loading view
 * when the view is a BaseActivity and post the params with the current token. The callback then
 * dismisses the loading view and calls a success or error method on the view, chosen by the
 * response code. The only state is the view reference set once in the constructor.
 */
package com.pridarix.community.zsdc.present;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.zsdc.model.RemindListModel;

public class RemindPresent implements RemindPresentContract.Presenter {

    private RemindPresentContract.View mView;

    public RemindPresent(RemindPresentContract.View view) {
        mView = view;
        // Registers this presenter with the view during construction, so the view must be non-null
        // and ready to accept it before this constructor finishes.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void urgentRemind(String userId, String pageNum) {

        // Views that are not a BaseActivity get no loading indicator, and the callback repeats the
        // same check, so show and dismiss always apply to the same views.
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository.post()
                .url("http://api.server.example:8185/GridGuardServer/urgentRemind/taskUrgeList")
                .params(JsonUtils.createRequestParams(
                        new String[]{"userid", "pagenum"},
                        new String[]{userId, pageNum},
                        UserPageConstant.getToken()
                ))
                .build()
                .execute(new AppCompatDataCallback<RemindListModel>() {

                    @Override
                    public void onComplete(RemindListModel result, DataResponse response) {

                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // Only the exact string "0" counts as success; a null code or any other
                        // code, such as "1", goes to loadError unchanged. Putting the constant
                        // first keeps a null code from throwing.
                        if ("0".equals(response.code)) {
                            mView.loadingSuccessUrgentRemind(result);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    @Override
    public void updateReadStatus(String urgentId) {

        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository.post()
                .url("http://api.server.example:8185/GridGuardServer/urgentRemind/updateReadStatus")
                .params(JsonUtils.createRequestParams(
                        new String[]{"urgentid"},
                        new String[]{urgentId},
                        UserPageConstant.getToken()
                ))
                .build()
                .execute(new AppCompatDataCallback<RemindListModel>() {

                    @Override
                    public void onComplete(RemindListModel result, DataResponse response) {

                        if (mView instanceof BaseActivity) {
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            // The parsed result is not used here; the view receives only the code,
                            // which is always "0" on this branch.
                            mView.loadSuccess(response.code);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }
}
