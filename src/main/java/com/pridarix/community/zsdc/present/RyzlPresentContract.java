/*
 * Declares the single request RyzlPresent makes and its two view outcomes: a parsed RyzlModel on
 * code "0", or the raw response code for any other code.
 */
package com.pridarix.community.zsdc.present;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.zsdc.model.RyzlModel;

public class RyzlPresentContract {
    public interface View extends BaseView<Presenter> {

        void loadingSuccessPersonDetail(RyzlModel model);
        void loadError(String msg);
    }

    public interface Presenter extends BasePresenter {
        void getPersonViewList(String userId);
    }
}
