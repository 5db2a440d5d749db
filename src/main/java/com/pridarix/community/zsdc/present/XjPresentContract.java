/*
 * Declares the view callbacks and presenter requests used by XjPresent. Each request has its own
 * success callback carrying its parsed model, and both share loadError, which receives the
 * response code.
 */
package com.pridarix.community.zsdc.present;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.zsdc.model.ConfigModel;
import com.pridarix.community.zsdc.model.XJzlModel;

public class XjPresentContract {
    public interface View extends BaseView<Presenter> {

        void loadingSuccessInspViewList(XJzlModel model);
        void loadingSuccessConfigDetail(ConfigModel model);

        void loadError(String msg);
    }

    public interface Presenter extends BasePresenter {
        void inspViewList(String userId);
        void configDetail(String userId);
    }
}
