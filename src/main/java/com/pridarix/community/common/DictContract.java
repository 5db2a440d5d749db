/*
 * Pairs a view that receives dictionary data or an error code with a presenter that requests it.
 */
package com.pridarix.community.common;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

public class DictContract {
    public interface View extends BaseView<Presenter> {


        void onSuccess(DictModel model);

        void onError(String msg);
    }

    public interface Presenter extends BasePresenter {
        void getDictVal();
    }
}
