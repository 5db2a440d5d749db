/*
 * Lists the user's patrol records in an expandable list, grouping unsent local records ahead of
 * the server's records. initAsync clears data, adds a "not uploaded" group built from the local
 * database, then requests the server list through the presenter unless offline.
 * patrolInfoListSuccess appends the server groups and switches between the list and an empty-state
 * image and text. A "pollingUpdate" string posted on EventBus makes the screen reload. The handler
 * carries that event from EventBus's background thread back to the thread that built the activity
 * before initAsync touches views. The EventBus registration made in initContentView is removed in
 * onDestroy.
 */
package com.pridarix.community.center.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.center.adapter.PollingHistoryAdapter;
import com.pridarix.community.center.model.PollingHistoryBean;
import com.pridarix.community.center.model.PollingHistoryListModel;
import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.center.presenter.PollingHistoryContract;
import com.pridarix.community.center.presenter.PollingHistoryPresenter;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingBean;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.management.model.PollingModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PollingHistoryActivity extends BaseParamActivity implements PollingHistoryContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.elv_polling_history)
    ExpandableListView elvPollingHistory;
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;
    /**
     * Assigned in setPresenter; initAsync dereferences it when online.
     */
    PollingHistoryContract.Presenter mPresenter;
    private PollingHistoryAdapter adapter;
    /**
     * Shared by initView, which gives it to the adapter, and by getCacheData and
     * patrolInfoListSuccess, which add groups to it; initAsync empties it before each reload.
     */
    private List<PollingHistoryListModel> data = new ArrayList<>();
    /**
     * Created on the thread that builds the activity, so messages run there. Message 0 reloads the
     * list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                initAsync();
            }
        }
    };

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_polling_history);
        ButterKnife.bind(this);
        new PollingHistoryPresenter(this);
        // Lets onEventAsync receive posted strings until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBar.setTitle("巡检记录");
        actionBar.setPadding(0, 66, 0, 0);

        adapter = new PollingHistoryAdapter(this, data);
        elvPollingHistory.setAdapter(adapter);
        elvPollingHistory.setGroupIndicator(null);
    }

    @Override
    protected void initAsync() {
        // Cleared first so a reload triggered by "pollingUpdate" does not duplicate groups.
        if (data.size() > 0) {
            data.clear();
        }
        getCacheData();//获取本地数据
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            // The offline placeholder appears only when there are no cached records either;
            // otherwise the cached group stays visible.
            if (data.size() == 0) {
                elvPollingHistory.setVisibility(View.GONE);
                tv_ful.setVisibility(View.VISIBLE);
                iv_ful.setVisibility(View.VISIBLE);
                iv_ful.setImageResource(R.mipmap.icon_net_error);
                tv_ful.setText("网络出现问题，请稍后再试");
            }
            return;
        }
        mPresenter.patrolInfolist(UserPageConstant.getUserId());
    }

    /**
     * Adds groups after any cached group already in this.data rather than replacing it. The
     * placeholder text and image are set only when it changes from hidden to shown.
     */
    @Override
    public void patrolInfoListSuccess(List<PollingHistoryListModel> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        if (this.data.size() > 0) {
            elvPollingHistory.setVisibility(View.VISIBLE);
            adapter.setList(this.data);
            if (tv_ful.getVisibility() == View.VISIBLE) {
                tv_ful.setVisibility(View.GONE);
                iv_ful.setVisibility(View.GONE);
            }
        } else {
            elvPollingHistory.setVisibility(View.GONE);
            if (tv_ful.getVisibility() == View.GONE) {
                tv_ful.setVisibility(View.VISIBLE);
                iv_ful.setVisibility(View.VISIBLE);
                tv_ful.setText("暂无巡检记录");
                iv_ful.setImageResource(R.mipmap.icon_zwjl);
            }
        }
    }

    @Override
    public void InfoSuccess(List<PollingHistoryBean> data) {

    }

    /**
     * Only passes the message on; the list and placeholder are left as they were.
     */
    @Override
    public void onLoadingError(String error) {
        HttpErrorStr.onError(error, this);
    }

    /**
     * Returns without adding a group when nothing is cached, so an empty "not uploaded" group
     * never appears. For example, 3 cached patrols become one group with 3 children, each marked
     * isupload "0".
     */
    private void getCacheData() {
        List<PollingBean> list = PollingDbService.getInstance().getNotUploadPolling(UserPageConstant.getUserId());
        if (list == null || list.size() == 0) return;
        PollingHistoryListModel model = new PollingHistoryListModel();
        model.setPatroldate("未上传");
        List<PollingHistoryListModel.PatroldataBean> dataBeanList = new ArrayList<>();
        for (PollingBean bean : list) {
            PollingHistoryListModel.PatroldataBean dataBean = model.getPatroldataBean();
            dataBean.setIsdefect(bean.getIsdefect());
            dataBean.setIsrange(bean.getIsrange());
            dataBean.setIsupload("0");
            dataBean.setPatrolid(bean.getPatrolid());
            dataBean.setStarttime(bean.getStarttime());
            dataBeanList.add(dataBean);
        }
        model.setPatroldata(dataBeanList);
        this.data.add(model);
        adapter.setList(this.data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            handler = null;
        }
        unregisterReceiver();
    }

    /**
     * EventBus delivers this on a background thread, so it only posts message 0 to the handler;
     * any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(String key) {
        if (key.equals("pollingUpdate")) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly, and returning false leaves the key unconsumed for
        // onKeyDown's caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    /**
     * Like uploadSuccess, endPollingSuccess and their error counterparts, this contract callback
     * does nothing on this screen.
     */
    @Override
    public void clockSuccess(UserPicBean data) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void uploadSuccess(List<ImgUploadBean> data) {

    }

    @Override
    public void uploadError(String error) {

    }

    @Override
    public void endPollingSuccess(PollingModel data) {

    }

    @Override
    public void endPollingError(String error) {

    }

    /**
     * Casts to PollingHistoryPresenter, so passing any other ImgUploadConstract.Presenter
     * implementation throws ClassCastException.
     */
    @Override
    public void setPresenter(ImgUploadConstract.Presenter presenter) {
        mPresenter = (PollingHistoryPresenter) presenter;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //判断系统版本是否为4.4或者4.4以上，并且当前栈不是根任务栈
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isTaskRoot()) {
            ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                    .moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }
}
