/*
 * Pairs a view that receives the urgent reminder count, the latest app version, or an error code
 * with a presenter that requests the version and a user's reminder count.
 */
package com.pridarix.community.common;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

public class VersionUpdateContract {
    public interface View extends BaseView<Presenter> {
        /**
         * 成功
         * @param datas
         */
        void onSuccess(RemindModel datas);

        /**
         * 错误
         * @param msg
         */
        void onError(String msg);

        /**
         * 成功
         * @param updateVersion
         */
        void getUpdateVersionSuccess(VersionUpdateModel updateVersion);
    }

    public interface Presenter extends BasePresenter {
        /**
         * 获取版本号
         */
        void versionUpdate();

        /**
         * 获取紧急提醒数量
         * @param userId
         */
        void urgentRemindNum(String userId);
    }
}
