/*
 * Drives a single task screen: it fetches a task's detail and its processing history, submits a
 * handling action with up to three images and a video, and looks up the subordinates of a user.
 * Each request method posts one request that carries the session token. Its callback hides the
 * loading view, then passes the parsed result to a dedicated view method or the response code to
 * loadError. The only shared state is the view given to the constructor, which every callback
 * calls back into.
 */
package com.pridarix.community.management.present;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.management.model.AssignPersonModule;
import com.pridarix.community.management.model.ProgressModule;
import com.pridarix.community.management.model.TaskNewDetailModel;

import java.util.List;

public class TaskNewPresent implements TaskNewPresentContract.Presenter{
    /**
     * Set once in the constructor and never replaced. Because a null view fails in the
     * constructor, every callback can use it without a null check.
     */
    private TaskNewPresentContract.View mView;
    public TaskNewPresent(TaskNewPresentContract.View view){
        mView = view;
        // Registers this presenter with the view before the constructor returns, so the view can
        // call it right away; a null view throws a NullPointerException here.
        mView.setPresenter(this);
    }

    @Override
    public void taskDetail(String userid, String taskid) {
        // The loading view appears only when the view is a BaseActivity; any other view
        // implementation gets the request with no spinner.
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        // The key array and the value array line up by position, so userid pairs with the first
        // value and taskid with the second; the token from UserPageConstant travels with them.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/taskDetail")
                .params(JsonUtils.createRequestParams(new String[]{"userid","taskid"},new String[]{userid,taskid},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatDataCallback<TaskNewDetailModel>(){
                    @Override
                    public void onComplete(TaskNewDetailModel taskDetailModel, DataResponse response) {
                        // Hidden before the code is checked, so both a success and a failure clear
                        // the spinner.
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        // Success is the string code 0; putting the literal first sends a null
                        // code to loadError instead of throwing.
                        if ("0".equals(response.code)) {
                            mView.loadingSuccessTaskDetail(taskDetailModel);
                        } else {
                            // Only the code reaches the view; the response message is dropped
                            // here.
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    @Override
    public void getTaskProcess(String userid, String taskid) {
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        // Takes the same user and task parameters as taskDetail, but the reply is parsed as a list
        // of ProgressModule entries.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/getTaskProcess")
                .params(JsonUtils.createRequestParams(new String[]{"userid","taskid"},new String[]{userid,taskid},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatListCallBack<ProgressModule>(){

                    @Override
                    public void onListComplete(List<ProgressModule> baseDataModules, DataResponse response) {
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            // On code 0 the whole ProgressModule list goes to the view as
                            // received.
                            mView.loadingTaskProcess(baseDataModules);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }

    /**
     * Ten fields go out in the order of the parameters. The names and values must stay
     * index-aligned: operimg2 is the seventh name and the seventh value.
     */
    @Override
    public void handle(String opertype, String userid, String taskid, String arrivers, String operdetail, String operimg1
            , String operimg2, String operimg3, String opervideo,String closetime) {
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/handle")
                .params(JsonUtils.createRequestParams(new String[]{"opertype","userid","taskid","arrivers","operdetail","operimg1","operimg2","operimg3","opervideo","closetime"},
                        new String[]{opertype,userid,taskid,arrivers,operdetail,operimg1,operimg2,operimg3,opervideo,closetime},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatListCallBack(){

                    // A raw list callback: the returned list is never read, and only the response
                    // code chooses between loadingSuccess and loadError.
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
    public void subordinate(String userid, String queryparm) {
        if(mView instanceof BaseActivity){
            ((BaseActivity) mView).showLoadingView();
        }
        // Sends queryparm as given, next to userid and the token, and expects a list of
        // AssignPersonModule back.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/event/subordinate")
                .params(JsonUtils.createRequestParams(new String[]{"userid","queryparm"},new String[]{userid,queryparm},UserPageConstant.getToken()))
                .build()
                .execute(new AppCompatListCallBack<AssignPersonModule>(){
                    @Override
                    public void onListComplete(List<AssignPersonModule> baseDataModules, DataResponse response) {
                        if(mView instanceof BaseActivity){
                            ((BaseActivity) mView).dismissLoadingView();
                        }
                        if ("0".equals(response.code)) {
                            // On success the AssignPersonModule list is handed to
                            // getSubordinateList.
                            mView.getSubordinateList(baseDataModules);
                        } else {
                            mView.loadError(response.code);
                        }
                    }
                });
    }
}
