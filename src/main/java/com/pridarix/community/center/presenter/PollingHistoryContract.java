/*
 * Extends the patrol clock-in contract with history lookups: patrolInfolist fetches a user's
 * patrol batches and patrolInfo fetches the records of one patrol, and each reports to its own
 * success callback.
 */
package com.pridarix.community.center.presenter;

import com.pridarix.community.center.model.PollingHistoryBean;
import com.pridarix.community.center.model.PollingHistoryListModel;
import com.pridarix.community.polling.presenter.PollingClockContract;

import java.util.List;

public class PollingHistoryContract {
    public interface View extends PollingClockContract.View {
        void InfoSuccess(List<PollingHistoryBean> list);
        void patrolInfoListSuccess(List<PollingHistoryListModel> list);
        void onLoadingError(String message);
    }

    public interface Presenter extends PollingClockContract.Presenter {
        void patrolInfo(String patrolid);
        void patrolInfolist(String userid);
    }
}
