/*
 * Loads the list of events for one user on one date and passes it to its view. The constructor
 * registers itself with the view through setPresenter. Each call to getDateTask shows a loading
 * indicator if the view is a BaseActivity, posts the user id and date with the token, and then
 * clears the indicator before reporting success or the server's message.
 */
package com.community.calendar.function.presenter;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.community.calendar.function.model.EventListBean;

import java.util.List;

public class MyEventListPresenter implements MyEventListContract.Presenter {
    private MyEventListContract.View mView;

    public MyEventListPresenter(MyEventListContract.View view){
        this.mView=view;
        // The view stores this presenter through setPresenter, which means the caller can create
        // it without keeping the result.
        mView.setPresenter(this);
    }

    @Override
    public void getDateTask(String postUrl,String userId,String date,String userToken) {
        if(mView instanceof BaseActivity){
            ((BaseActivity)mView).showLoadingView();
        }
        // The request skips the disk cache and does not reset the cache. The parameter names and
        // values line up by position, so "userid" is paired with userId and "date" with date.
        AppCompatRepository.post().url(postUrl).
                params(JsonUtils.createRequestParams(new String[]{"userid","date"},
                        new String[]{userId,date},userToken)).
                isDisk(false).isResetCache(false).build().execute(new AppCompatListCallBack<EventListBean>() {
            @Override
            public void onListComplete(List<EventListBean> data, DataResponse responseInfo) {
                if(mView instanceof BaseActivity){
                    ((BaseActivity)mView).dismissLoadingView();
                }
                // Only the response code "0" leads to loadingSUccess. Any other code, including
                // null, passes responseInfo.message to loadingError.
                if("0".equals(responseInfo.code)){
                    mView.loadingSUccess(data);
                }else {
                    mView.loadingError(responseInfo.message);
                }
            }

        });
    }

    @Override
    public void start() {

    }
}
