/*
 * Pairs the view callbacks with the requests RemindPresent makes: the view receives either a
 * parsed list or a response code, and the presenter exposes the list fetch and the read-status
 * update.
 */
package com.pridarix.community.zsdc.present;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.zsdc.model.RemindListModel;

public class RemindPresentContract {
    public interface View extends BaseView<Presenter> {

        void loadingSuccessUrgentRemind(RemindListModel model);

        void loadError(String msg);
        void loadSuccess(String msg);
    }

    public interface Presenter extends BasePresenter {
        void urgentRemind(String userId,String pageNum);

        void updateReadStatus(String urgentid);
    }
}
