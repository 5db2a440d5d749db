/*
 * Defines the clock-in contract. The presenter sends a clock action with a status, or a status
 * query, for a user. The view receives a ClockBean, a ClockStateModel or an error. Both sides
 * extend the common contract, and onError is declared again here.
 */
package com.pridarix.community.street.presenter;

import com.pridarix.community.common.CommonContract;
import com.pridarix.community.street.model.ClockBean;
import com.pridarix.community.street.model.ClockStateModel;

public class PunchCardContract {
    public interface Presenter extends CommonContract.Presenter {


        /**
         * 签到
         */
        void punchCard(String userid,String status);


        /**
         * 签到状态
         */
        void punchCardStatus(String userid);
    }

    public interface View extends CommonContract.View {

        /**
         * 签到成功
         */
        void punchCardSuccess(ClockBean infoModel);
        /**
         * 签到状态获取成功
         */
        void punchCardStatusSuccess(ClockStateModel model);

        /**
         * 失败
         */
        @Override
        void onError(String msg);
    }
}
