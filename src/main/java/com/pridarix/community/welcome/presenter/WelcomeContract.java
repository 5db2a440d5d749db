/*
 * Pairs the welcome view with its presenter. getConfigStatus fetches the config and answers
 * through getSuccess with the parsed bean, or through onError with a code.
 */
package com.pridarix.community.welcome.presenter;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.welcome.model.WelcomeBean;

public class WelcomeContract {

    public interface View extends BaseView<Presenter> {

        void getSuccess(WelcomeBean welcomeBean);

        void onError(String error);

    }

    public interface Presenter extends BasePresenter {

        void getConfigStatus();

    }
}
