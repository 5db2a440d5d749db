/*
 * Pairs a view with a presenter for statistics details. The presenter fetches a list of
 * TongjiGroupEntity for a user between a start date and an end date, then reports back through
 * loadingSUccess or loadingError.
 */
package com.community.calendar.function.presenter;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.community.calendar.function.model.TongjiGroupEntity;

import java.util.List;

public interface MyCalendarDatailContract {

    interface View extends BaseView<MyCalendarDatailContract.Presenter> {



        void loadingSUccess(List<TongjiGroupEntity> data);

        void loadingError(String errorMsg);

    }


    interface Presenter extends BasePresenter {


        /**
         * ZhifaTJActivity passes an empty endDate when it only needs a single day.
         */
        void getDetailData(String postUrl, String userId, String date,String endDate,String userToken);



    }
}
