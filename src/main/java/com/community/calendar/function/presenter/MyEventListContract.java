/*
 * Pairs a view with a presenter for the events of one day. The presenter fetches a list of
 * EventListBean for a user and date, then reports back through loadingSUccess or loadingError.
 */
package com.community.calendar.function.presenter;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.community.calendar.function.model.EventListBean;

import java.util.List;

public interface MyEventListContract {

    interface View extends BaseView<MyEventListContract.Presenter> {



        void loadingSUccess(List<EventListBean> data);

        void loadingError(String errorMsg);

    }


    interface Presenter extends BasePresenter {


        /**
         * The date is sent unchanged as the "date" request parameter.
         */
        void getDateTask(String postUrl,String userId,String date,String userToken);



    }
}
