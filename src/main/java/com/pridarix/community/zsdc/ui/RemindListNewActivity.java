/*
 * Shows the current user's reminders in a paged pull-to-refresh list, and opens a task detail
 * screen for a tapped item. Layout binding and event-bus registration happen in initContentView.
 * The presenter is created in initData, and refresh reaches it through mPresent, which only
 * setPresenter assigns. Each refresh requests the page held in Page. The result arrives in
 * loadingSuccessUrgentRemind, which replaces or extends the list and switches between the list and
 * a placeholder for no data or a network error. onResume and pull-down reset Page to 1 before
 * reloading.
 */
package com.pridarix.community.zsdc.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.management.ui.TaskDetailActivity;
import com.pridarix.community.view.XRecycleveiw.XRefreshView;
import com.pridarix.community.zsdc.adapter.RemindListAdapter;
import com.pridarix.community.zsdc.model.RemindListModel;
import com.pridarix.community.zsdc.present.RemindPresent;
import com.pridarix.community.zsdc.present.RemindPresentContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemindListNewActivity extends BaseParamActivity implements RemindPresentContract.View {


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
    /**
     * This is the page count from the last non-empty response, and it stays 0 until one arrives.
     * onLoadMore advances Page only while Page is below it.
     */
    private int totlePage;
    public static final int PageSize = 10;
    /**
     * This is a 1-based static field, so every instance of this activity shares one page counter.
     */
    public static int Page = 1;
    private RemindListAdapter adapter;
    /**
     * This list backs the adapter. loadingSuccessUrgentRemind may swap it for the response's own
     * list object, and later pages are then appended to that object.
     */
    private List<RemindListModel.ListBean> listModels = new ArrayList<>();
    private RemindPresentContract.Presenter mPresent;

    @Override
    protected void onInitParams(Bundle extras) {

    }

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_remind_list);
        ButterKnife.bind(this);
        // The activity is registered here and unregistered in onDestroy, so onEventAsync receives
        // posts for as long as the activity lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() { new RemindPresent(this);

    }
    /**
     * This runs on the main thread for every posted String. Each of the three matching strings
     * reloads the page already held in Page, without resetting it to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAsync(String event) {
        if (event.equals("event_task_deal")) {
            refresh();
        }
        if (event.equals("get_jpush_alvolin_it_message")) {  //推送消息
            refresh();
        }
        if (event.equals("event_task_refuse")) {
            refresh();
        }
    }
    @Override
    protected void initView() {
        actionBar.setTitle("提醒列表");
        actionBar.setPadding(0, 66, 0, 0);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down starts again at page 1, so the response replaces the list instead of
                // being appended to it.
                Page = 1;
                refresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Example: with totlePage 3 and Page 2, Page becomes 3 and that page is fetched.
                // At Page 3 no request is made, and both indicators are stopped so that the
                // spinner does not stay up.
                if (Page < totlePage) {
                    Page += 1;
                    refresh();
                } else {
                    xRefreshView.stopRefresh();
                    xRefreshView.stopLoadMore();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every time the activity comes to the foreground, including the first time it is shown,
        // the list reloads from page 1.
        Page = 1;
        refresh();
    }

    @Override
    protected void initAsync() {
         // Each tap marks reminder id through the presenter first, then opens TaskDetailActivity
         // for a result with request code 112, passing task_id under the key task_id_tag.
         adapter = new RemindListAdapter(R.layout.item_remind, listModels, this,new RemindListAdapter.CallBack(){
            @Override
            public void onCallBack(String id,String task_id) {
                mPresent.updateReadStatus(id);  //将消息改为已读状态
                IntentUtils.startAtyForResult((Activity) mContext, TaskDetailActivity.class, 112, "task_id_tag", task_id);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void refresh() {
        if (Network.isNetworkAvailable()) { //可用
            // The page is sent as a decimal string, so page 2 becomes "2".
            mPresent.urgentRemind(UserPageConstant.getUserId(),""+Page);
        } else {
            // When offline, the list is hidden behind the network-error placeholder even if rows
            // were already loaded, and both indicators are stopped.
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            recyclerView.setVisibility(View.GONE);
            tv_ful.setVisibility(View.VISIBLE);
            iv_ful.setVisibility(View.VISIBLE);
            iv_ful.setImageResource(R.mipmap.icon_net_error);
            tv_ful.setText("网络出现问题，请稍后再试");
            xRefreshView.stopRefresh();
            xRefreshView.stopLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver();
    }

    @Override
    public void loadingSuccessUrgentRemind(RemindListModel model) {
        // A null or empty response leaves totlePage unchanged and replaces the list with a new
        // empty one. This means an empty later page also clears the rows already shown.
        if (model != null && model.getList() != null && model.getList().size() > 0) {
            totlePage = model.getPages();
            // Page 1 takes the response's list object itself. Later pages append to it, so with 10
            // rows per page, page 2 brings the total to 20.
            if (Page == 1) {
                listModels.clear();
                listModels = model.getList();
            } else {
                listModels.addAll(model.getList());
            }
        } else {
            listModels = new ArrayList<RemindListModel.ListBean>();
        }
        if (listModels.size() > 0) {
            tv_ful.setVisibility(View.GONE);
            iv_ful.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            iv_ful.setVisibility(View.VISIBLE);
            tv_ful.setVisibility(View.VISIBLE);
            tv_ful.setText("当前没有催办任务");
            iv_ful.setImageResource(R.mipmap.icon_has_no_task);
        }
        // The adapter is given the current list object every time, because listModels may have
        // been replaced above.
        adapter.setNewData(listModels);
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public void loadError(String error) {
        // Rows that were already loaded stay visible after an error. Only an empty list falls back
        // to the network-error placeholder.
        HttpErrorStr.onError(error, this);
        if (listModels.size() > 0) {
            tv_ful.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            iv_ful.setVisibility(View.GONE);
        } else { //没数据展示
            recyclerView.setVisibility(View.GONE);
            tv_ful.setVisibility(View.VISIBLE);
            iv_ful.setVisibility(View.VISIBLE);
            iv_ful.setImageResource(R.mipmap.icon_net_error);
            tv_ful.setText("网络出现问题，请稍后再试");
        }
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public void setPresenter(RemindPresentContract.Presenter presenter) {
        this.mPresent = presenter;
    }

    @Override
    public void loadSuccess(String successData) {

    }
}
