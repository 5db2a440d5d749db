/*
 * Pairs the login screen with its presenter. The presenter requests a code and logs in, reporting
 * back through the three view callbacks.
 */
package com.pridarix.community.login.presenter;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.login.model.CodeBean;
import com.pridarix.community.login.model.LoginBean;

public class MyLoginContract{
    public interface View extends BaseView<Presenter> {
        void  getCodeUccess(CodeBean bean);
        /**
         * Receives the server's response code as a string, not a readable message.
         */
        void  onError(String errorcode);
        void loginSuccess(LoginBean bean);
    }
    public interface Presenter extends BasePresenter {
        void getChptcha(String phone);

        void login(String userphone, String chapt,String deviceid);
    }
}
