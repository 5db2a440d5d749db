/*
 * Shows the current user's tasks in a pull-to-refresh list, and swaps in a placeholder image and
 * text when there is nothing to show or the network fails. refresh either shows the offline
 * placeholder or asks the presenter for the user's tasks. The presenter's answer comes back
 * through loadingSuccessTaskList or loadError. Both of these update the list or the placeholder
 * and close the refresh indicators. Reloads are also triggered by three EventBus string events and
 * by a successful return from a screen started with request code 8. The EventBus and receiver
 * registrations made at setup are undone in onDestroy.
 */
package com.pridarix.community.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.management.adapter.TaskListAdapter;
import com.pridarix.community.management.model.AssignModel;
import com.pridarix.community.management.model.DealModel;
import com.pridarix.community.management.model.DepartmentModule;
import com.pridarix.community.management.model.NewTaskCountModel;
import com.pridarix.community.management.model.PollingModel;
import com.pridarix.community.management.model.TaskDetailModel;
import com.pridarix.community.management.model.TaskNewListModel;
import com.pridarix.community.management.present.TaskPresent;
import com.pridarix.community.management.present.TaskPresentContract;
import com.pridarix.community.view.XRecycleveiw.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskListActivity extends BaseParamActivity implements TaskPresentContract.View {
    @BindView(R.id.action_bar)
    ActionBarView actionBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;
    private TaskListAdapter adapter;
    /**
     * This list is the data behind the adapter. On a first-page load it is replaced by the
     * presenter's list, and on later pages the new items are appended to it.
     */
    private List<TaskNewListModel> listModels = new ArrayList<>();
    public final static int PageSize = 10;

    /**
     * Page is static, so its value is shared by all instances of this activity and carries over
     * between them. It decides whether a result replaces the list (0) or is appended to it
     * (greater than 0).
     */
    public static int Page;
    /**
     * This field is set only in setPresenter. It must be set before refresh runs, or getTaskList
     * is called on null.
     */
    private TaskPresentContract.Presenter mPresent;

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_task_list);
        ButterKnife.bind(this);
        // This registration is matched by the unregister call in onDestroy. Without it, a
        // destroyed activity would keep receiving events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The presenter instance is not stored here. The activity reaches it only through the
        // setPresenter callback.
        new TaskPresent(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //在ui线程执行
    public void onEventAsync(String event) {
        // Any posted String reaches this method. Only these three values cause a reload, and all
        // other strings are ignored.
        if (event.equals("event_task_deal")) {
            refresh();
        } else if (event.equals("get_jpush_alvolin_it_message")) {
            refresh();
        } else if (event.equals("event_task_refuse")) {
            refresh();
        }
    }

    @Override
    protected void initView() {
        actionBar.setTitle("任务列表");
        actionBar.setPadding(0, 66, 0, 0);
        recyclerView.setHasFixedSize(true);
        //创建默认的线性LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Page is reset to 0 so that the next result replaces the list instead of being
                // appended to it.
                Page = 0;
                refresh();
            }


            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Page is incremented before reloading so that loadingSuccessTaskList appends the
                // next result.
                Page++;
                refresh();
            }
        });
    }

    @Override
    protected void initAsync() {
        // The adapter starts out with the same list object as listModels, which is still empty at
        // this point.
        adapter = new TaskListAdapter(R.layout.item_task_list, listModels, this);
        recyclerView.setAdapter(adapter);
        refresh();

    }

    private void refresh() {
        // When the device is offline, the presenter is not called. The list is hidden behind the
        // network-error placeholder, and both indicators are stopped so a pull-down does not spin
        // forever.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            recyclerView.setVisibility(android.view.View.GONE);
            tv_ful.setVisibility(android.view.View.VISIBLE);
            iv_ful.setVisibility(android.view.View.VISIBLE);
            iv_ful.setImageResource(R.mipmap.icon_net_error);
            tv_ful.setText("网络出现问题，请稍后再试");
            xRefreshView.stopRefresh();
            xRefreshView.stopLoadMore();
            return;
        } else {
            mPresent.getTaskList(UserPageConstant.getUserId());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void loadingSuccessTaskList(List<TaskNewListModel> listModels) {

        if (listModels != null) {
            if (Page == 0) {
                this.listModels.clear();
                // The old list is cleared and then replaced by the list the presenter returned.
                // For example, a first page of 3 tasks makes listModels that 3-item list, and the
                // block below then shows the RecyclerView.
                this.listModels = listModels;
            } else if (Page > 0) {
                this.listModels.addAll(listModels);
            }
        } else {
            // A null result is treated as an empty list, so the "no pending tasks" placeholder is
            // shown.
            this.listModels = new ArrayList<>();
        }
        if (this.listModels.size() > 0) {
            tv_ful.setVisibility(android.view.View.GONE);
            iv_ful.setVisibility(android.view.View.GONE);
            recyclerView.setVisibility(android.view.View.VISIBLE);
        } else {
            recyclerView.setVisibility(android.view.View.GONE);
            iv_ful.setVisibility(android.view.View.VISIBLE);
            tv_ful.setVisibility(android.view.View.VISIBLE);
            tv_ful.setText("当前没有待处理任务");
            iv_ful.setImageResource(R.mipmap.icon_has_no_task);
        }
        // The adapter gets the list even when it is empty, so rows from the previous load are
        // removed.
        adapter.setNewData(this.listModels);
        // Both indicators are stopped because the same callback ends either a pull-down refresh or
        // a load-more.
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver();
    }

    /**
     * The remaining contract callbacks are left empty. This screen reacts only to the task-list
     * result and to errors.
     */
    @Override
    public void loadingSuccess() {

    }


    @Override
    public void loadingSuccessTaskDetail(TaskDetailModel model) {

    }

    @Override
    public void loadingAssignSuccess(AssignModel model) {


    }

    @Override
    public void loadError(String errorMsg) {
        // HttpErrorStr handles the error message first. Rows that were already loaded stay
        // visible, and the error placeholder is shown only when nothing has been loaded.
        HttpErrorStr.onError(errorMsg, this);
        if (listModels.size() > 0) {
            tv_ful.setVisibility(android.view.View.GONE);
            recyclerView.setVisibility(android.view.View.VISIBLE);
            iv_ful.setVisibility(android.view.View.GONE);
        } else {
            recyclerView.setVisibility(android.view.View.GONE);
            tv_ful.setVisibility(android.view.View.VISIBLE);
            iv_ful.setVisibility(android.view.View.VISIBLE);
            iv_ful.setImageResource(R.mipmap.icon_net_error);
            tv_ful.setText("网络出现问题，请稍后再试");
        }
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public void loadingDepartmentSuccess(List<DepartmentModule> module) {

    }

    @Override
    public void dealSuccess(DealModel model) {

    }

    @Override
    public void loadingNewTaskSuccess(NewTaskCountModel model) {


    }

    @Override
    public void loadStartXjError(String code, String msg) {

    }

    @Override
    public void pollingSuccess(PollingModel model) {

    }

    @Override
    public void endPollingSuccess(PollingModel model) {

    }

    @Override
    public void endPollingError(String errorMsg) {

    }

    @Override
    public void setPresenter(TaskPresentContract.Presenter mPresent) {
        // This is the only place mPresent is assigned.
        this.mPresent = mPresent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen reloads only when the result is RESULT_OK and the request code is 8. It also
        // posts "event_refresh_count" so that other EventBus subscribers can react.
        if (resultCode == RESULT_OK && requestCode == 8) {
            refresh();
            EventBus.getDefault().post("event_refresh_count");
        }
    }
}
