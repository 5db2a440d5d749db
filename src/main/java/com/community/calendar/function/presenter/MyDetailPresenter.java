/*
 * Fetches the grouped statistics for a user between two dates and passes them to its view. The
 * constructor registers itself through setPresenter. Each call to getDetailData shows a loading
 * indicator when the view is a BaseActivity, posts the user id, start date, end date and token,
 * and then hides the indicator before calling loadingSUccess or loadingError.
 */
package com.community.calendar.function.presenter;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.community.calendar.function.model.TongjiGroupEntity;

import java.util.List;

public class MyDetailPresenter implements MyCalendarDatailContract.Presenter  {
    private MyCalendarDatailContract.View mView;

    public MyDetailPresenter(MyCalendarDatailContract.View view) {
        mView = view;
        // ZhifaTJActivity gets its mPresenter through this call, because it does not keep the
        // constructed object itself.
        mView.setPresenter(this);
    }


    @Override
    public void getDetailData(String postUrl, String userId, String date,String endDate,String userToken) {
        if(mView instanceof BaseActivity){
            ((BaseActivity)mView).showLoadingView();
        }
        // The names and values match by position: "startdate" takes date and "enddate" takes
        // endDate, which can be empty for a single-day query.
        AppCompatRepository.post().url(postUrl).
                params(JsonUtils.createRequestParams( new String[]{"userid", "startdate","enddate"},
                        new String[]{userId, date,endDate},userToken)).
                isDisk(false).isResetCache(false).build().execute(new AppCompatListCallBack<TongjiGroupEntity>() {
            @Override
            public void onListComplete(List<TongjiGroupEntity> data, DataResponse responseInfo) {
                if(mView instanceof BaseActivity){
                    ((BaseActivity)mView).dismissLoadingView();
                }
                // The indicator is hidden before this check, so it goes away whether the result
                // succeeds or fails. Only the code "0" is treated as success.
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
