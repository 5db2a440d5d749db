package com.pridarix.community.management.present;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.management.model.AssignModel;
import com.pridarix.community.management.model.DealModel;
import com.pridarix.community.management.model.DepartmentModule;
import com.pridarix.community.management.model.NewTaskCountModel;
import com.pridarix.community.management.model.PollingModel;
import com.pridarix.community.management.model.TaskDetailModel;
import com.pridarix.community.management.model.TaskNewListModel;

import java.util.List;

public class TaskPresentContract {

    public interface View extends BaseView<Presenter> {

        //请求任务列表成功
        void loadingSuccessTaskList(List<TaskNewListModel> taskListModels);

        //报事成功
        void loadingSuccess();

        //请求新任务成功
        void loadingNewTaskSuccess(NewTaskCountModel newTaskCountModel);

        //获取taskDetail成功
        void loadingSuccessTaskDetail(TaskDetailModel taskDetailModel);

        //请求处理事件成功
        void dealSuccess(DealModel dealModel);

        //请求派遣事件成功
        void loadingAssignSuccess(AssignModel assignModel);

        //获取部门列表成功
        void loadingDepartmentSuccess(List<DepartmentModule> department);

        //启动巡查任务成功
        void pollingSuccess(PollingModel pollingModel);

        //启动巡查任务失败
        void loadStartXjError(String code,String msg);

        //结束巡查任务成功
        void endPollingSuccess(PollingModel pollingModel);

        //结束巡查任务失败
        void endPollingError(String code);

        //异常
        void loadError(String errorCode);

    }

    public interface Presenter extends BasePresenter {
        //请求任务列表
        void getTaskList(String userid);

        //获取任务详情
        void getTaskDetail(String usertype,String taskid,String userid);

        /**
         * 报事信息
         * @param userid                用户编号
         * @param eventtype             报事类型
         * @param eventdesc             事件描述
         * @param eventaddr             事件地址
         * @param eventgps              gps
         * @param userphone             手机号
         * @param eventimg              事件图片
         * @param eventvideo            事件视频
         */
        void eventReportSave(String userid,String eventtype,String eventdesc,String eventaddr,String eventgps,String userphone,String eventimg,String eventvideo);

        /**
         * 上传事件
         */
        void uploadEvent(String gps, String userId, String eventType, String event, String eventAddress,String deviceNo, String photoStr, String videoStr);

        /**
         *
         * @param gps 经纬度
         * @param userId  用户id
         * @param eventType  事件类型
         * @param eventDesc   事件描述
         * @param eventAddress  事件地址
         * @param photoStr  图片
         * @param videoStr  视频
         */
        void reportEvent(String gps, String userId, String eventType, String eventDesc, String eventAddress, String deviceNo,String photoStr, String videoStr);

        //获取主页信息 新任务数
        void getNewTaskCount(String userid);

        //处理事件
        void dealEvent(String taskid,String photo,String video,String userid,String sjms,String clwz);

        //派遣事件
        void assignEvent(String taskid,String userid,String zpr,String usertype,String status,String jjly);

        //获取部门
        void getDeptUserList(String userid);

        //开始巡查
        void startPatrol(String userId);

        //结束巡查
        void endPatrol(String patrolId,String endTime,String endDetail);
    }
}
