/*
 * Pairs the view and presenter contracts for the home page. The presenter starts five kinds of
 * work: banners, menu icons, the supervise menu, going online and a population permission check.
 * The view receives a matching success callback or an error callback. The permission check has its
 * own error callback that carries both a code and a message.
 */
package com.pridarix.community.street.presenter;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.greendao.indexicon.BannerBean;
import com.pridarix.community.street.model.IndexMenuBean;
import com.pridarix.community.street.model.ZsdcMenuBean;

import java.util.List;

public class BannerConstract {
    /**
     * The View extends BaseView with this Presenter, which lets the presenter hand itself to the
     * view through setPresenter. In the shown presenter, onError receives a server code or an
     * empty string, not readable text.
     */
    public interface View extends BaseView<Presenter> {
        /**
         * 视图 banner
         * @param list
         */
        void loadBannearSuccess(List<BannerBean> list);

        /**
         * 视图 图标
         * @param list
         */
        void loadIndexMenuSuccess(List<IndexMenuBean> list);

        /**
         * 视图 请求失败
         * @param msg
         */
        void onError(String msg);

        /**
         * 视图 上线 提交任务
         */
        void onSuccess();

        /**
         * 视图 哨兵哨点
         * @param list
         */
        void loadIndexSuperviseMenuSuccess(List<ZsdcMenuBean> list);

        /**
         * 视图 人口权限校验成功
         */
        void onPopuAuthSuccess();

        /**
         * 视图 人口权限校验失败
         */
        void onPopuAuthError(String code,String msg);
    }
    /**
     * Each method here starts one request; its outcome is reported only through the View
     * callbacks, never through a return value.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 获取banner信息
         */
        void getBanner();

        /**
         * 图标部分数据
         */
        void getIndexMenu();

        /**
         * 哨兵哨点配置数据
         */
        void getSuperviseMenu(String userid);

        /**
         * 上线 提交任务
         */
        void online(String userid,String gps,String address);

        /**
         * 人口权限校验
         */
        void popuAuth(String userid);
    }



}
