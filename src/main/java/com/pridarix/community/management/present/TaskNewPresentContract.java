/*
 * Pairs the view and presenter interfaces for the task screen that TaskNewPresent implements. The
 * presenter side names four requests, and the view side names one result callback for each request
 * plus a shared loadError.
 */
package com.pridarix.community.management.present;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.management.model.AssignPersonModule;
import com.pridarix.community.management.model.ProgressModule;
import com.pridarix.community.management.model.TaskNewDetailModel;

import java.util.List;

public class TaskNewPresentContract {
    /**
     * Extends BaseView with this Presenter type, so an implementation receives its presenter
     * through setPresenter, which TaskNewPresent calls in its constructor.
     */
    public interface View extends BaseView<Presenter> {

        //获取taskDetail成功
        void loadingSuccessTaskDetail(TaskNewDetailModel taskDetailModel);

        //获取过程成功
        void loadingTaskProcess(List<ProgressModule> progressModules);

        //处理事件成功
        void loadingSuccess();

        //异常
        void loadError(String errorCode);


        //获取下属
        void getSubordinateList(List<AssignPersonModule> personModuleList);

    }

    /**
     * start is not declared here; it comes from BasePresenter.
     */
    public interface Presenter extends BasePresenter {
        //获取任务详情
        void taskDetail(String userid,String taskid);

        //获取事件处理过程
        void getTaskProcess(String userid,String taskid);

        //处理事件
        void handle(String opertype, String userid,String taskid,String arrivers,String operdetail,String operimg1,String operimg2,
        String operimg3,String opervideo, String closetime);

        //获取下属
        void subordinate(String userid,String queryparm);
    }
}
