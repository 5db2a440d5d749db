/*
 * Uploads the current user's locally stored patrol records that have not yet been uploaded, one
 * patrol at a time, as a bound Android service. requestPolling picks the patrol at index and
 * uploads its point photos through the presenter. uploadSuccess swaps the local photo paths for
 * the returned URLs and submits the clock-in list, clockSuccess ends the patrol, and
 * endPollingSuccess deletes the local records and moves to the next index. The list, index and
 * patrolid fields carry this state between the asynchronous callbacks, so each step has to finish
 * before the next one starts.
 */
package com.pridarix.community.center.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import alvolin.it.com.baselib.util.MD5Util;
import alvolin.it.com.baselib.util.Network;

import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingBean;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.greendao.PollingBean.PollingPointBean;
import com.pridarix.community.imgupload.FileUploadUtils;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.management.model.PollingModel;
import com.pridarix.community.polling.presenter.PollingClockContract;
import com.pridarix.community.polling.presenter.PollingClockPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PollingUploadService extends Service implements PollingClockContract.View {

    private WeakReference<Context> weakContext;
    /**
     * Assigned only in setPresenter; requestPolling, called from onCreate, dereferences it, so it
     * has to be set by then.
     */
    private PollingClockContract.Presenter presenter;
    private PollingDbService pollingDbService;
    /**
     * Patrols still to upload, loaded from the database; index selects the one in progress.
     */
    private List<PollingBean> pollingBeans;
    /**
     * Points of the current patrol. uploadSuccess pairs upload results with them by position, so
     * their order matters.
     */
    private List<PollingPointBean> pointBeans;
    private MyBinder mBinder = new MyBinder();
    /**
     * Id of the patrol being uploaded, reset to empty once that patrol is ended and deleted
     * locally.
     */
    private String patrolid="";
    /**
     * Position in pollingBeans of the patrol in progress; reset to 0 when a run finishes or is
     * restarted by an event.
     */
    private int index=0;

    @Override
    public void onCreate() {
        super.onCreate();
        // The new presenter is not kept here; the presenter field is filled only when setPresenter
        // is called with it.
        new PollingClockPresenter(this);
        pollingDbService = PollingDbService.getInstance();
        // Registration comes before the first upload so that later "pollingUpload" events reach
        // onEventBackgroundThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        pollingBeans = pollingDbService.getNotUploadPolling(UserPageConstant.getUserId());
        requestPolling();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Lets a client in the same process that binds to the service get this instance directly.
     */
    public class MyBinder extends Binder {
        public PollingUploadService getService() {
            return PollingUploadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called for later binds.
        return false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void clockSuccess(UserPicBean bean) {
        // The clock-in list for the current patrol was accepted, so the patrol is ended with the
        // end time and detail stored on its record; endPollingSuccess then continues the run.
        presenter.endPatrol(patrolid, pollingBeans.get(index).getEndTime(), pollingBeans.get(index).getEndDetail());
    }

    @Override
    public void onError(String msg) {}

    @Override
    public void endPollingSuccess(PollingModel model) {
        // Removing the local patrol and its points keeps a later reload from the database from
        // returning them again.
        pollingDbService.deleteAllPolling(patrolid);
        patrolid="";
        pointBeans.clear();
        // This service also receives this string, but onEventBackgroundThread ignores it because
        // it acts only on "pollingUpload".
        EventBus.getDefault().post("pollingUpdate");
        // With 3 patrols, index goes 0, 1, 2. At 2 it equals size - 1, so the run stops and the
        // list is cleared instead of calling requestPolling again.
        if (index == (pollingBeans.size() - 1)) {
            index=0;
            pollingBeans.clear();
        } else {
            index++;
            requestPolling();
        }


    }

    @Override
    public void endPollingError(String msg) {

    }

    @Override
    public void uploadSuccess(List<ImgUploadBean> datas) {
        // Results are matched to points by position, so a count mismatch, such as 3 points and 2
        // URLs, only logs and submits nothing.
        if (datas.size() == pointBeans.size()) {
            for (int i = 0; i < datas.size(); i++) {
                // imgPath now holds the remote URL, which createRequestArrayParams sends as
                // clockimg.
                pointBeans.get(i).setImgPath(datas.get(i).getUpload_url());
            }
            presenter.toClock(createRequestArrayParams(UserPageConstant.getToken()));
        } else
            Log.i("Pollingservice", "图片数据不匹配");
    }

    @Override
    public void uploadError(String msg) {
    }

    @Subscribe
    public  void onEventBackgroundThread(String posting){
        if(posting.equals("pollingUpload")){
            pollingBeans = pollingDbService.getNotUploadPolling(UserPageConstant.getUserId());
            index=0;
            requestPolling();
        }
    }
    @Override
    public void setPresenter(ImgUploadConstract.Presenter presenter) {
        // Any presenter that is not a PollingClockPresenter makes this cast throw
        // ClassCastException.
        this.presenter = (PollingClockPresenter) presenter;
    }

    /**
     * Collects the local image paths in pointBeans order, which is the order uploadSuccess relies
     * on.
     */
    private List<String> toFileList() {
        List<String> pathList = new ArrayList<>();
        for (PollingPointBean bean : pointBeans) {
            pathList.add(bean.getImgPath());
        }
        return pathList;
    }

    /**
     * Returns without doing anything when offline or when index is past the list; nothing in this
     * class retries except a "pollingUpload" event.
     */
    private void requestPolling() {
        if(!Network.isNetworkAvailable()){
            return;
        }
        if (index<pollingBeans.size()&&pollingBeans.size()>0) {
            patrolid = pollingBeans.get(index).getPatrolid();
            pointBeans = pollingDbService.getNotUploadPointById(patrolid);
            // A patrol with no pending points skips the photo upload and the clock-in and is ended
            // directly.
            if(pointBeans!=null&&pointBeans.size()>0)
            presenter.upload("4", FileUploadUtils.uploadFile(toFileList()), UserPageConstant.getToken(), "");
            else
                presenter.endPatrol(patrolid, pollingBeans.get(index).getEndTime(), pollingBeans.get(index).getEndDetail());
        }
    }

    /**
     * Builds {"clocklist":[...]} with one object per point. It returns that string as jsonStr,
     * plus a token made of the user token, a dot and the MD5 of that exact string, so jsonStr must
     * not change after signing. The map entries are added only after all JSON puts succeed, so on
     * JSONException the map comes back empty.
     */
    private HashMap<String, String> createRequestArrayParams(String token) {
        JSONObject jo = new JSONObject();
        org.json.JSONArray array = new org.json.JSONArray();
        Map<String, String> map = new HashMap<>();
        try {
            for (PollingPointBean bean : pointBeans) {
                JSONObject po = new JSONObject();
                po.put("pointid", bean.getPointid());
                po.put("clockgps", bean.getClockgps());
                po.put("clockaddr", bean.getClockaddr());
                po.put("clocktime", bean.getClocktime());
                po.put("clockstatus", bean.getClockstatus());
                po.put("clockimg", bean.getImgPath());
                array.put(po);
            }
            jo.put("clocklist", array);
            String jsonStr =jo.toString();
            map.put("jsonStr", jsonStr);
            map.put("token", token + "." + MD5Util.MD5Encode(jsonStr));
            Log.i("params2json", jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return (HashMap<String, String>) map;
    }
}
