/*
 * Runs the home page's network requests and reports each outcome to one BannerConstract.View. Each
 * method first checks the network. If the view is a BaseFragment it shows a loading view before
 * posting, then dismisses it in the callback. It posts the parameters through AppCompatRepository
 * with disk caching off. It treats the response code "0" as success and any other code as an
 * error. The view is given this presenter when the presenter is constructed, and there is no other
 * state.
 */
package com.pridarix.community.street.presenter;

import alvolin.it.com.baselib.base.dm.base.BaseFragment;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.indexicon.BannerBean;
import com.pridarix.community.street.model.IndexMenuBean;
import com.pridarix.community.street.model.ZsdcMenuBean;

import java.util.List;

/**
 * 主界面Presenter需要使用的所有接口
 */

public class BannerPresenter implements BannerConstract.Presenter{
    /**
     * Set once in the constructor and never changed; every result below is delivered to this view.
     */
    private BannerConstract.View mView;

    public BannerPresenter(BannerConstract.View mIndexPageView) {
        this.mView = mIndexPageView;
        // Registering here means the view holds its presenter as soon as this object exists.
        mIndexPageView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getBanner() {
        // getBanner differs from the other requests: when offline it shows a toast before
        // reporting an empty error, it shows no loading view, and it sends no token.
        if (Network.isNetworkAvailable()) {
            // Empty key and value arrays with an empty token produce a request without parameters.
            AppCompatRepository.post()
                    .url("http://gridguard.example:8185/GridGuardServer/content/banner")
                    .params(JsonUtils.createRequestParams(new String[]{}, new String[]{}, ""))
                    .isDisk(false)
                    .isResetCache(false)
                    .build()
                    .execute(new AppCompatListCallBack<BannerBean>() {
                        @Override
                        public void onListComplete(List<BannerBean> data, DataResponse message) {
                            // Only the code "0" counts as success, and "0".equals is null-safe.
                            // For example, code "1001" reaches onError("1001"), and a missing code
                            // reaches onError(null).
                            if ("0".equals(message.code)) {
                                mView.loadBannearSuccess(data);
                            } else {
                                mView.onError(message.code);
                            }
                        }
                    });
        } else {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            mView.onError("");
        }
    }

    @Override
    public void getIndexMenu() {
        // The network check runs before showLoadingView, so the offline path returns with no
        // loading view left to dismiss.
        if (!Network.isNetworkAvailable()) {
            mView.onError("");
            return;
        }
        // A loading view is shown only for a BaseFragment; other view types still get the
        // callbacks but no loading view.
        if (mView instanceof BaseFragment){
            ((BaseFragment)mView).showLoadingView();
        }
        // Sends devicetype=android with an empty token.
        AppCompatRepository.post()
                .url("http://gridguard.example:8185/GridGuardServer/globalConfig/getIndexMenu")
                .params(JsonUtils.createRequestParams(new String[]{"devicetype"}, new String[]{"android"}, ""))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatListCallBack<IndexMenuBean>() {
                    @Override
                    public void onListComplete(List<IndexMenuBean> data, DataResponse message) {
                        // The loading view is dismissed before the code is checked, so it goes
                        // away on both success and error.
                        if (mView instanceof BaseFragment){
                            ((BaseFragment)mView).dismissLoadingView();
                        }
                        if ("0".equals(message.code)) {
                            mView.loadIndexMenuSuccess(data);
                        } else {
                            mView.onError(message.code);
                        }
                    }
                });

    }

    @Override
    public void online(String userid, String gps, String address) {
        if (!Network.isNetworkAvailable()) {
            mView.onError("");
            return;
        }
        if (mView instanceof BaseFragment){
            ((BaseFragment)mView).showLoadingView();
        }
        // Sends userid, gps and address with the stored token. The returned list is not used; only
        // the code chooses between onSuccess and onError.
        AppCompatRepository.post()
                .url("http://gridguard.example:8185/GridGuardServer/workCheck/online")
                .params(JsonUtils.createRequestParams(new String[]{"userid","gps","address"}
                        , new String[]{userid,gps,address},UserPageConstant.getToken()))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatListCallBack<IndexMenuBean>() {
                    @Override
                    public void onListComplete(List<IndexMenuBean> data, DataResponse message) {
                        if (mView instanceof BaseFragment){
                            ((BaseFragment)mView).dismissLoadingView();
                        }
                        if ("0".equals(message.code)) {
                            mView.onSuccess();
                        } else {
                            mView.onError(message.code);
                        }
                    }
                });

    }

    @Override
    public void getSuperviseMenu(String userid) {
        if (!Network.isNetworkAvailable()) {
            mView.onError("");
            return;
        }
        if (mView instanceof BaseFragment){
            ((BaseFragment)mView).showLoadingView();
        }
        // Follows the same steps as getIndexMenu, but posts userid with the stored token, and the
        // parsed ZsdcMenuBean list goes to loadIndexSuperviseMenuSuccess.
        AppCompatRepository.post()
                .url("http://gridguard.example:8185/GridGuardServer/globalConfig/getSuperviseMenu")
                .params(JsonUtils.createRequestParams(new String[]{"userid"}
                        , new String[]{userid},UserPageConstant.getToken()))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatListCallBack<ZsdcMenuBean>() {
                    @Override
                    public void onListComplete(List<ZsdcMenuBean> data, DataResponse message) {
                        if (mView instanceof BaseFragment){
                            ((BaseFragment)mView).dismissLoadingView();
                        }
                        if ("0".equals(message.code)) {
                            mView.loadIndexSuperviseMenuSuccess(data);
                        } else {
                            mView.onError(message.code);
                        }
                    }
                });

    }

    @Override
    public void popuAuth(String userid) {
        if (!Network.isNetworkAvailable()) {
            mView.onError("");
            return;
        }
        if (mView instanceof BaseFragment){
            ((BaseFragment)mView).showLoadingView();
        }
        // The returned list is ignored; only the code decides the outcome.
        AppCompatRepository.post()
                .url("http://gridguard.example:8185/GridGuardServer/popuInfo/popuAuth")
                .params(JsonUtils.createRequestParams(new String[]{"userid"}
                        , new String[]{userid},UserPageConstant.getToken()))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatListCallBack<ZsdcMenuBean>() {
                    @Override
                    public void onListComplete(List<ZsdcMenuBean> data, DataResponse message) {
                        if (mView instanceof BaseFragment){
                            ((BaseFragment)mView).dismissLoadingView();
                        }
                        if ("0".equals(message.code)) {
                            mView.onPopuAuthSuccess();
                        } else {
                            // A failed check passes both the server code and the server message to
                            // onPopuAuthError instead of onError.
                            mView.onPopuAuthError(message.code,message.message);
                        }
                    }
                });

    }
}
