/*
 * Sends two POST requests through AppCompatRepository and reports the results to the view given in
 * the constructor, which also receives this presenter through setPresenter. getNewsList shows and
 * hides the loading view when the view is a BaseFragment, and on success it always passes a
 * non-null list. getIntegralOper only reports success or failure. A response code of "0" counts as
 * success, and any other code goes to onError unchanged.
 */
package com.pridarix.community.headlines.presenter;

import alvolin.it.com.baselib.base.dm.base.BaseFragment;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.headlines.model.StreetLineNewsBean;
import com.pridarix.community.management.model.NewTaskCountModel;

import java.util.ArrayList;
import java.util.List;

public class NewsPresenter implements NewsConstract.Presenter{

    private NewsConstract.View mView;
    public NewsPresenter(NewsConstract.View mView) {
        this.mView = mView;
        // Registers with the view right away, so the view can call into this presenter as soon as
        // construction ends.
        this.mView.setPresenter(this);
    }

    @Override
    public void getNewsList(String page,String token) {
        // Only a BaseFragment view has the loading overlay; other view types get the request
        // without it.
        if (mView instanceof BaseFragment){
            ((BaseFragment) mView).showLoadingView();
        }
        AppCompatRepository.post()
                .url("http://server.example:8185/GridGuardServer/content/queryContent")
                .params(JsonUtils.createRequestParams(new String[]{"page"},new String[]{page},token))
                .isDisk(false)
                .isResetCache(false)
                .build()
                .execute(new AppCompatListCallBack<StreetLineNewsBean>() {
                    @Override
                    public void onListComplete(List<StreetLineNewsBean> data, DataResponse response) {
                        if (mView!=null && mView instanceof BaseFragment){
                            ((BaseFragment) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)){
                            // A success code with no data becomes an empty list, so the view can
                            // replace or append without a null check.
                            if (data==null){
                                mView.getNewsSuccess(new ArrayList<>());
                            }else {
                                mView.getNewsSuccess(data);
                            }
                        }else {
                            mView.onError(response.code);
                        }
                    }
                });
    }

    @Override
    public void getIntegralOper(String userId) {
        AppCompatRepository.post()
                .url("http://server.example:8185/GridGuardServer/integral/integralOper")
                .params(JsonUtils.createRequestParams(new String[]{"userid","sign"},new String[]{userId,"7"},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<NewTaskCountModel>() {
                    @Override
                    public void onComplete(NewTaskCountModel data, DataResponse response) {
                        if ("0".equals(response.code)){
                            mView.getIntegralOperSuccess();
                        }else {
                            mView.onError(response.code);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
