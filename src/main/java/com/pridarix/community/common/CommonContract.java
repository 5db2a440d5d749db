package com.pridarix.community.common;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

public class CommonContract {
    public interface View extends BaseView<Presenter> {
        /**
         * 请求成功
         */
        void onSuccess();

        /**
         * 网络错误
         * @param msg
         */
        void onError(String msg);

        /**
         * 服务器时间获取成功
         * @param datas
         */
        void getSeverTimeSuccess(ServerTime datas);
    }

    public interface Presenter extends BasePresenter {
        /**
         * 上传地址
         * @param gps
         */
        void savePosition(String gps);

        /**
         * 上传轨迹
         * @param patrolid
         * @param trid
         * @param tid
         * @param userId
         */
        void saveLocusCode(String patrolid, String trid, String tid, String userId);

        /**
         * 获取服务器时间
         */
        void getSeverTime();
    }
}
