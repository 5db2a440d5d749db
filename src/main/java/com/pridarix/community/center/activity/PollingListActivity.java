/*
 * Shows the clock-in records of one patrol in a list and can upload a locally stored patrol. The
 * isFromNet extra picks the source: "1" loads the records from the server through the presenter,
 * any other value builds them from the local database, and "4" also adds an upload button. An
 * upload is a chain of presenter callbacks: point images are uploaded, the returned URLs are
 * attached to the points, the clock list is sent, the patrol is ended, and only then is the local
 * data deleted and the screen closed. The isRequest flag lets only one chain run at a time.
 */
package com.pridarix.community.center.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.MD5Util;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.center.adapter.PollingListAdapter;
import com.pridarix.community.center.model.PollingHistoryBean;
import com.pridarix.community.center.model.PollingHistoryListModel;
import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.center.presenter.PollingHistoryContract;
import com.pridarix.community.center.presenter.PollingHistoryPresenter;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingBean;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.greendao.PollingBean.PollingPointBean;
import com.pridarix.community.imgupload.FileUploadUtils;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.management.model.PollingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PollingListActivity extends BaseParamActivity implements PollingHistoryContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.lv_pollinglist)
    ListView lvPollinglist;

    /**
     * Key of the patrol for both database lookups and server calls. It is cleared after a
     * successful end, so requestPolling's empty check stops any later resend.
     */
    private String patrolid = "";
    private String isFromNet = "";
    /**
     * Assigned only in setPresenter, and every network call in this screen goes through it.
     */
    private PollingHistoryContract.Presenter presenter;
    private PollingDbService dbService;
    /**
     * Loaded when an upload starts and read by later callbacks: uploadSuccess matches images to
     * pointBeans by index, and clockSuccess reads the end time and detail from pollingBean.
     */
    private PollingBean pollingBean;
    private List<PollingPointBean> pointBeans;
    /**
     * True while an upload chain runs. Each failure callback resets it so the user can tap upload
     * again; success ends with finish() instead.
     */
    private boolean isRequest = false;

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_polling_list);
        ButterKnife.bind(this);
        new PollingHistoryPresenter(this);
        dbService = PollingDbService.getInstance();
    }

    @Override
    protected void initData() {
        patrolid = getIntent().getStringExtra("patrolid");
        isFromNet = getIntent().getStringExtra("isFromNet");
    }

    @Override
    protected void initView() {
        actionBar.setTitle("巡检记录");
        actionBar.setPadding(0, 66, 0, 0);

        // The upload icon is added only when isFromNet is "4". Other values give a read-only list.
        if(isFromNet.equals("4")){
            actionBar.setRightImg(R.mipmap.icon_pollinglist_upload, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestPolling();
                }
            });
        }
    }

    @Override
    protected void initAsync() {
        // With "1" the records come back later in InfoSuccess. Any other value fills the list
        // synchronously from the database.
        if(isFromNet.equals("1")){
            presenter.patrolInfo(patrolid);
        }else{
            getCacheData();
        }

    }

    @Override
    public void InfoSuccess(List<PollingHistoryBean> beans) {
        lvPollinglist.setAdapter(new PollingListAdapter(PollingListActivity.this,beans));
    }

    @Override
    public void patrolInfoListSuccess(List<PollingHistoryListModel> beans) {

    }

    @Override
    public void onLoadingError(String error) {
        HttpErrorStr.onError(error,PollingListActivity.this);
        isRequest = false;
    }

    @Override
    public void uploadSuccess(List<ImgUploadBean> beans) {
        // URLs return in the order toFileList sent the paths, so the i-th URL belongs to the i-th
        // point. If the counts differ, the chain stops here and resets isRequest rather than pair
        // images with the wrong points.
        if(beans.size() == pointBeans.size()){
            for(int i = 0;i < beans.size();i++){
                pointBeans.get(i).setImgPath(beans.get(i).getUpload_url());
            }
            presenter.toClock(createRequestArrayParams(UserPageConstant.getToken()));
        }else {
            Log.i("Pollingservice","图片数据不匹配");
            isRequest = false;
        }
    }

    @Override
    public void uploadError(String error) {
        isRequest = false;

    }

    @Override
    public void clockSuccess(UserPicBean contentBean) {
        // Runs after the clock list is accepted and closes the patrol with the end values cached
        // in requestPolling.
        presenter.endPatrol(patrolid,pollingBean.getEndTime(),pollingBean.getEndDetail());
    }

    @Override
    public void endPollingSuccess(PollingModel model) {
        // The rows are deleted before patrolid is cleared, because the delete is keyed by it. The
        // "pollingUpdate" event reaches other subscribers before this screen closes.
        dbService.deleteAllPolling(patrolid);
        patrolid = "";
        pollingBean = null;
        pointBeans.clear();
        ToastUtils.custom("巡检数据上传成功!");
        EventBus.getDefault().post("pollingUpdate");
        finish();
    }

    @Override
    public void endPollingError(String error) {
        ToastUtils.custom("上传失败，请检查网络");
        isRequest = false;
    }

    @Override
    public void onError(String error) {
        HttpErrorStr.onError(error,this);
        isRequest = false;
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    public void setPresenter(ImgUploadConstract.Presenter presenter) {
        this.presenter = (PollingHistoryPresenter) presenter;
    }

    /**
     * 离线获取缓存
     */
    private void getCacheData(){

        showLoadingView();
        // Rows are built in a fixed order: a start row (status "3", start time), the finished
        // points with their clock GPS and address, an end row (status "4", end time), then the
        // unfinished points. Example: two finished points and one unfinished point give five rows.
        List<PollingHistoryBean> data = new ArrayList<>();
        PollingBean pollingBean = dbService.loadPollingById(patrolid);

        PollingHistoryBean byPollingBean = new PollingHistoryBean();
        byPollingBean.setClocktime(pollingBean.getStarttime());
        byPollingBean.setClockstatus("3");
        data.add(byPollingBean);

        List<PollingPointBean> pointBeans = dbService.loadPointByIdFinish(patrolid);

        for(PollingPointBean bean : pointBeans){
            PollingHistoryBean historyBean = new PollingHistoryBean();
            historyBean.setPointid(bean.getPointid());
            historyBean.setClockgps(bean.getClockgps());
            historyBean.setClockstatus(bean.getClockstatus());
            historyBean.setClocktime(bean.getClocktime());
            historyBean.setClockaddr(bean.getClockaddr());
            data.add(historyBean);
        }

        PollingHistoryBean byPollingBeaneEND = new PollingHistoryBean();
        byPollingBeaneEND.setClocktime(pollingBean.getEndTime());
        byPollingBeaneEND.setClockstatus("4");
        data.add(byPollingBeaneEND);

        List<PollingPointBean> endpointBeans = dbService.loadPointByIdUnFinish(patrolid);

        for(PollingPointBean bean : endpointBeans){
            PollingHistoryBean historyBean = new PollingHistoryBean();
            historyBean.setPointid(bean.getPointid());
            // For unfinished points the GPS and address come from the point's own fields, not the
            // clock fields used above.
            historyBean.setClockgps(bean.getPointgps());
            historyBean.setClockstatus(bean.getClockstatus());
            historyBean.setClocktime(bean.getClocktime());
            historyBean.setClockaddr(bean.getPointaddr());
            data.add(historyBean);
        }

        dismissLoadingView();
        lvPollinglist.setAdapter(new PollingListAdapter(this,data));
    }

    private void requestPolling(){
        // The guards run in order: no chain already running, a patrol id present, then a network
        // connection. Only the last one shows a message.
        if(!isRequest){
            if(!TextUtils.isEmpty(patrolid)){
                if(Network.isNetworkAvailable()){
                    isRequest = true;
                    pollingBean = dbService.loadPollingById(patrolid);
                    pointBeans = dbService.getNotUploadPointById(patrolid);

                    // With points to send, the chain starts at the image upload. With none, it
                    // goes straight to ending the patrol and toClock is never called.
                    if(pointBeans != null && pointBeans.size() > 0){
                        presenter.upload("4",FileUploadUtils.uploadFile(toFileList()),UserPageConstant.getToken(),"");
                    }else{
                        presenter.endPatrol(patrolid,pollingBean.getEndTime(),pollingBean.getEndDetail());
                    }

                }else{
                    ToastUtils.custom("当前网络不可用，请检查您的网络");
                }
            }
        }
    }

    /**
     * jsonStr holds {"clocklist":[...]} with six fields per point. token is the user token, a dot,
     * and the MD5 of that exact string: token "abc" with JSON s gives "abc." plus MD5Encode(s). A
     * JSONException skips both puts and returns an empty map.
     */
    private HashMap<String,String> createRequestArrayParams(String token){
        JSONObject object = new JSONObject();//总数据
        JSONArray jsonArray = new JSONArray();//clocklist列表
        HashMap<String,String> params = new HashMap<>();
        try{
            for(PollingPointBean bean : pointBeans){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pointid",bean.getPointid());
                jsonObject.put("clockgps",bean.getClockgps());
                jsonObject.put("clockaddr",bean.getClockaddr());
                jsonObject.put("clocktime",bean.getClocktime());
                jsonObject.put("clockstatus",bean.getClockstatus());
                jsonObject.put("clockimg",bean.getImgPath());
                jsonArray.put(jsonObject);
            }

            object.put("clocklist",jsonArray);

            String s = object.toString();
            params.put("jsonStr",s);
            params.put("token",token+"."+ MD5Util.MD5Encode(s));
            Log.i("params2json",s);
        }catch (JSONException e){
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Paths keep pointBeans order, and uploadSuccess relies on that order.
     */
    private List<String> toFileList(){
        List<String> filePaths = new ArrayList<>();

        for(PollingPointBean bean : pointBeans){
            filePaths.add(bean.getImgPath());
        }

        return filePaths;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
}
