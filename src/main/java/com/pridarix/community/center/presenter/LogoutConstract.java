/*
 * Pairs the logout screen with its presenter: the Presenter takes a userid, and the View receives
 * a LoginBean list on success or an error string.
 */
package com.pridarix.community.center.presenter;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.login.model.LoginBean;

import java.util.List;

/**
 * 功能描述：退出
 */
public class LogoutConstract {

    public interface View extends BaseView<Presenter> {
        //实体
        void logoutSuccess(List<LoginBean> entity);
        void onError(String message);

    }

    public interface Presenter extends BasePresenter {
        void loginout(String userid);
    }
}
