/*
 * Contract between the news screen and its presenter: the presenter requests a page of news or a
 * points operation, and answers through the view's success callbacks or through onError with the
 * server's response code.
 */
package com.pridarix.community.headlines.presenter;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.headlines.model.StreetLineNewsBean;

import java.util.List;

public class NewsConstract {

    public interface View extends BaseView<Presenter> {
        void getNewsSuccess(List<StreetLineNewsBean> list);
        void getIntegralOperSuccess();
        void onError(String msg);
    }

    public interface Presenter extends BasePresenter {
        void getNewsList(String currPage,String token);
        void getIntegralOper(String userId);
    }
}
