/*
 * Backs the task and patrol screens: it lists tasks, loads a task's detail, reports and handles
 * events, assigns tasks, loads department users, fetches the count of new tasks, and starts and
 * ends patrols. Each method that sends a request builds one token-bearing POST from index-aligned
 * key and value arrays. Its callback clears the loading view, then on code 0 sends the parsed
 * model or list to the matching view method, and otherwise sends the error code. The patrol calls
 * report failures through their own view methods, and the new-task count never touches the loading
 * view.
 */
package com.pridarix.community.management.present;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.management.model.AssignModel;
import com.pridarix.community.management.model.DealModel;
import com.pridarix.community.management.model.DepartmentModule;
import com.pridarix.community.management.model.NewTaskCountModel;
import com.pridarix.community.management.model.PollingModel;
import com.pridarix.community.management.model.TaskDetailModel;
import com.pridarix.community.management.model.TaskNewListModel;

import java.util.List;

public class TaskPresent implements TaskPresentContract.Presenter{
    /**
     * The single view that every callback reports to; it is set in the constructor and never
     * reassigned.
     */
    private TaskPresentContract.View mView;
    public TaskPresent(TaskPresentContract.View view){
        mView = view;
        // Wires the view back to this presenter before any request can be made; a null view fails
        // here.
        mView.setPresenter(this);
    }

    @Override
    public void getTaskList(String userId) {
        // The spinner is shown only when the view is a BaseActivity; other view types get no
        // loading indicator.
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        // Only the user id is sent with the token; the reply is parsed as a list of
        // TaskNewListModel.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/taskList")
                .params(JsonUtils.createRequestParams(new String[]{"userid"},new String[]{userId},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatListCallBack<TaskNewListModel>(){
                    @Override
                    public void onListComplete(List<TaskNewListModel> baseDataModules, DataResponse response) {
                        // Hidden before branching, so both outcomes below clear the spinner.
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // A literal-first comparison, so a null response code takes the loadError
                        // path instead of throwing.
                        if ("0".equals(response.code)) {
                            mView.loadingSuccessTaskList(baseDataModules);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });

    }

    /**
     * The parameter order here is usertype, taskid, userid, and both request arrays keep that same
     * order, so the key at each index matches its value.
     */
    @Override
    public void getTaskDetail(String usertype, String taskid, String userid) {
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        // Parsed as one TaskDetailModel, not a list.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/getTaskdetail")
                .params(JsonUtils.createRequestParams(new String[]{"usertype","taskid","userid"},new String[]{usertype,taskid,userid},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<TaskDetailModel>(){
                    @Override
                    public void onComplete(TaskDetailModel model, DataResponse response) {
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // On code 0 the model goes to loadingSuccessTaskDetail, on any other code
                        // only the code goes to loadError.
                        if ("0".equals(response.code)) {
                            mView.loadingSuccessTaskDetail(model);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });

    }

    /**
     * Eight report fields are sent, each under its own lowercase name; the server reply is not
     * read beyond its code.
     */
    @Override
    public void eventReportSave(String userid, String eventtype, String eventdesc,
                               String eventaddr, String eventgps, String userphone,
                               String eventimg, String eventvideo) {
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        // Keys and values match by index: the fourth key eventaddr pairs with eventaddr, and the
        // fifth key eventgps pairs with eventgps.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/eventReportSave")
                .params(JsonUtils.createRequestParams(new String[]{"userid","eventtype","eventdesc","eventaddr","eventgps","userphone","eventimg","eventvideo"},
                        new String[]{userid,eventtype,eventdesc,eventaddr,eventgps,userphone,eventimg,eventvideo},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatListCallBack(){
                    // A raw list callback whose list argument is ignored; success only triggers
                    // loadingSuccess with no data.
                    @Override
                    public void onListComplete(List baseDataModules, DataResponse response) {
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            mView.loadingSuccess();
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    /**
     * Sends the same kind of report as eventReportSave, but to recordReport and under different
     * keys.
     */
    @Override
    public void reportEvent(String gps, String userId, String eventType, String eventDesc, String eventAddress, String deviceNo, String photoStr, String videoStr) {
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        // By position, eventType is sent as sjlx, eventDesc as sjms, eventAddress as sjdz,
        // deviceNo as sbdh, photoStr as zpstr and videoStr as spstr; gps and userid keep their own
        // names.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/recordReport")
                .params(JsonUtils.createRequestParams(new String[]{"gps","userid","sjlx","sjms","sjdz","sbdh","zpstr","spstr"},
                        new String[]{gps,userId,eventType,eventDesc,eventAddress,deviceNo,photoStr,videoStr},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatListCallBack(){
                    // As in eventReportSave, only the response code is used, and success goes to
                    // the same loadingSuccess callback.
                    @Override
                    public void onListComplete(List baseDataModules, DataResponse response) {
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            mView.loadingSuccess();
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    @Override
    public void uploadEvent(String gps, String userId, String eventType, String eventDesc, String eventAddress, String deviceNo, String photoStr, String videoStr) {

    }

    /**
     * This method neither shows nor hides the loading view, so finishing it never dismisses a
     * spinner shown by another request.
     */
    @Override
    public void getNewTaskCount(String userid) {
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/getUserNewTaskCount")
                .params(JsonUtils.createRequestParams(new String[]{"userid"},new String[]{userid},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<NewTaskCountModel>(){
                    // Parsed as a single NewTaskCountModel.
                    @Override
                    public void onComplete(NewTaskCountModel newTaskCountModel, DataResponse response) {
                        // A failure here still goes to the shared loadError, so the view cannot
                        // tell it apart from other failed calls by method alone.
                        if ("0".equals(response.code)) {
                            mView.loadingNewTaskSuccess(newTaskCountModel);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    /**
     * Sends taskid, the photo and video values, userid, sjms and clwz under those same key names,
     * in that order.
     */
    @Override
    public void dealEvent(String taskid,String photo,String video,String userid,String sjms,String clwz) {
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/dealEvent")
                .params(JsonUtils.createRequestParams(new String[]{"taskid","photo","video","userid","sjms","clwz"},
                        new String[]{taskid,photo,video,userid,sjms,clwz},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<DealModel>(){
                    @Override
                    public void onComplete(DealModel model, DataResponse response) {
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // On code 0 the DealModel from the server goes to dealSuccess.
                        if ("0".equals(response.code)) {
                            mView.dealSuccess(model);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    /**
     * The userType parameter is sent under the lowercase key usertype; zpr, status and jjly are
     * sent as given under their own names.
     */
    @Override
    public void assignEvent(String taskid,String userid,String zpr,String userType,String status,String jjly) {
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        // The keys and values stay index-aligned: status is the fifth key and the fifth value.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/assign")
                .params(JsonUtils.createRequestParams(new String[]{"taskid","userid","zpr","usertype","status","jjly"},
                        new String[]{taskid,userid,zpr,userType,status,jjly},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<AssignModel>(){
                    @Override
                    public void onComplete(AssignModel model, DataResponse response) {
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // On success the AssignModel goes to loadingAssignSuccess; any other code
                        // goes to loadError.
                        if ("0".equals(response.code)) {
                            mView.loadingAssignSuccess(model);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    /**
     * Fetches the department users for userid as a list of DepartmentModule.
     */
    @Override
    public void getDeptUserList(String userid) {
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/getDeptuserList")
                .params(JsonUtils.createRequestParams(new String[]{"userid"},new String[]{userid},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatListCallBack<DepartmentModule>(){
                    @Override
                    public void onListComplete(List<DepartmentModule> dep, DataResponse response) {
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            // The department list is passed on as received.
                            mView.loadingDepartmentSuccess(dep);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    //开始巡查
    @Override
    public void startPatrol(String userId) {
        // Unlike most methods here, this one has its own failure callback, but it shows the
        // loading view in the same way.
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        // Only the user id and token are sent; a successful reply is parsed as a PollingModel.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/patrol/startPatrol")
                .params(JsonUtils.createRequestParams(new String[]{"userid"},new String[]{userId},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<PollingModel>(){
                    @Override
                    public void onComplete(PollingModel model, DataResponse response) {
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            // The PollingModel from a successful start goes to pollingSuccess.
                            mView.pollingSuccess(model);
                        } else {
                            // Failure does not use loadError: loadStartXjError receives the server
                            // message as well as the code.
                            mView.loadStartXjError(response.code,response.message);
                        }
                    }
                });
    }

    /**
     * The user id is not a parameter; UserPageConstant.getUserId() is read when the request is
     * built, so the currently stored user is sent with patrolId, endTime and endDetail.
     */
    @Override
    public void endPatrol(String patrolId, String endTime, String endDetail) {
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        // The key order is userid, patrolid, endtime, enddetail, and the value array follows that
        // order.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/patrol/endPatrol")
                .params(JsonUtils.createRequestParams(new String[]{"userid","patrolid","endtime","enddetail"},
                        new String[]{UserPageConstant.getUserId(),patrolId,endTime,endDetail},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<PollingModel>(){
                    @Override
                    public void onComplete(PollingModel model, DataResponse response) {
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            // A successful end also returns a PollingModel, which goes to
                            // endPollingSuccess.
                            mView.endPollingSuccess(model);
                        } else {
                            // Failure goes to endPollingError with only the code, not to the
                            // shared loadError.
                            mView.endPollingError(response.code);
                        }
                    }
                });
    }
    @Override
    public void start() {

    }
}
