/*
 * Fetches a user's monthly count list from the server and passes the result to its view. The
 * constructor registers itself with the view. Each call to getCalendarData shows a loading
 * indicator, posts the user id and month along with the token, and then hides the indicator before
 * calling loadingSUccess or loadingError.
 */
package com.community.calendar.function.presenter;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.community.calendar.function.model.ZFTJCountBean;

import java.util.List;

public class MyCalendarPresenter implements MyCalendarContract.Presenter  {
    private MyCalendarContract.View mView;

    public MyCalendarPresenter(MyCalendarContract.View view) {
        mView = view;
        // This hands the presenter back to the view, so the view can call getCalendarData without
        // building its own reference.
        mView.setPresenter(this);
    }


    @Override
    public void getCalendarData(String postUrl,String userId,String yearm,String userToken) {
        // The loading indicator is shown only when the view is a BaseActivity, and the callback
        // checks the same condition before hiding it.
        if(mView instanceof BaseActivity){
            ((BaseActivity)mView).showLoadingView();
        }
        // The request has disk caching and cache reset turned off. The two arrays line up by
        // position, so "userid" is paired with userId and "month" with yearm.
        AppCompatRepository.post().url(postUrl).
                params(JsonUtils.createRequestParams(new String[]{"userid","month"},
                        new String[]{userId,yearm},userToken)).
                isDisk(false).isResetCache(false).build().execute(new AppCompatListCallBack<ZFTJCountBean>() {
            @Override
            public void onListComplete(List<ZFTJCountBean> data, DataResponse responseInfo) {
                if(mView instanceof BaseActivity){
                    ((BaseActivity)mView).dismissLoadingView();
                }
                // Only the code "0" counts as success. Any other code, including a null one, sends
                // the server message to loadingError.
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
