/*
 * Defines the view callbacks and presenter requests for SjzlPresent. There are two success
 * callbacks that carry parsed models, loadSuccess for the action request, and loadError for
 * failures.
 */
package com.pridarix.community.zsdc.present;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.zsdc.model.SjzlDetailModel;
import com.pridarix.community.zsdc.model.SjzlModel;

public class SjzlPresentContract {
    public interface View extends BaseView<Presenter> {

        void loadingSuccessEvent(SjzlModel model);
        void loadingSuccessEventDetail(SjzlDetailModel model);

        /**
         * Both methods receive the response code despite the parameter name, and loadSuccess
         * always gets "0" from SjzlPresent.
         */
        void loadSuccess(String msg);
        void loadError(String msg);
    }

    public interface Presenter extends BasePresenter {
        void getEventOverview(String userId);
        void getEventOverviewDetail(String userId, String type, String code, String pagenum);

        void pressDoRemind(String userId, String agentId, String taskId, String eventStatus);

    }
}
