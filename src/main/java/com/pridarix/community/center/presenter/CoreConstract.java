/*
 * Pairs the integral query screen with its presenter: the Presenter takes a userid and a page, and
 * the View receives a CoreBean or an error.
 */
package com.pridarix.community.center.presenter;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.center.model.CoreBean;

/**
 * 功能描述：查询积分
 */
public class CoreConstract {

    public interface View extends BaseView<Presenter> {
        //实体
        void getCoreListSuccess(CoreBean entity);
        void onError(String message);

    }

    public interface Presenter extends BasePresenter {
        void getCoreList(String userid,String page);
    }
}
