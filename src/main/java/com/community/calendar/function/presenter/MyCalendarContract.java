/*
 * Pairs a view with a presenter for monthly counts. The presenter fetches a list of ZFTJCountBean
 * for one user and month, then reports back through loadingSUccess or loadingError.
 */
package com.community.calendar.function.presenter;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.community.calendar.function.model.ZFTJCountBean;

import java.util.List;

public interface MyCalendarContract {

    interface View extends BaseView<MyCalendarContract.Presenter> {



        void loadingSUccess(List<ZFTJCountBean> data);

        void loadingError(String errorMsg);

    }


    interface Presenter extends BasePresenter {


        /**
         * The yearm value is sent as the "month" request parameter.
         */
        void getCalendarData(String postUrl,String userId,String yearm,String userToken);



    }
}
