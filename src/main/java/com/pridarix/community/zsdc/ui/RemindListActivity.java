/*
 * Shows the current user's reminders in a paged pull-to-refresh list. A presenter created in
 * initData hands itself back through setPresenter. refresh() asks it for the current page; its
 * reply arrives in loadingSuccessUrgentRemind or loadError. Those callbacks merge pages into
 * listModels and switch between the list and a placeholder. Page goes back to 1 on each onResume
 * and pull-down, rises on load-more while below totlePage, and is stepped back when a load fails.
 * Tapping an item marks it read and opens the task detail for a result.
 */
package com.pridarix.community.zsdc.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

/**
 * 事件提醒列表页
 */
public class RemindListActivity extends BaseParamActivity implements RemindPresentContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;

    private RemindPresentContract.Presenter mPresent;

    /**
     * The page number to request, 1-based; it is sent to the presenter as a string.
     */
    public int Page = 1;
    public static final int PageSize = 10;
    private List<RemindListModel.ListBean> listModels = new ArrayList<>();
    /**
     * Stays 0 until a non-empty response arrives, so load-more requests nothing before the first
     * page loads.
     */
    private int totlePage;
    private RemindListAdapter adapter;

    @Override
    protected void onInitParams(Bundle params) {

    }

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_remind_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //presenter通过setPresenter回传
        new RemindPresent(this);
    }

    @Override
    protected void initView() {
        actionBar.setTitle("提醒列表");
        actionBar.setPadding(0, 66, 0, 0);

        recyclerView.setHasFixedSize(true);
        //创建默认的线性LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                Page = 1;
//                初始化当前的标签页面
                refresh();
//                刷新控件
                xRefreshView.stopRefresh();
                // The indicators stop as soon as the request is issued; the load callbacks stop
                // them again later.
                xRefreshView.stopLoadMore();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Example: with totlePage 3, pages 1 and 2 load one more page each; at page 3 only
                // the indicators stop.
                if (Page < totlePage) {
                    ++Page;
                    refresh();//加载更多
                    return;
                }
                xRefreshView.stopRefresh();
                xRefreshView.stopLoadMore();
            }
        });
    }

    @Override
    protected void initAsync() {
        // The adapter holds listModels at creation; later results reach it through setNewData.
        adapter = new RemindListAdapter(R.layout.item_remind, listModels, this, new RemindListAdapter.CallBack() {
            @Override
            public void onCallBack(String id, String taskId) {
                // The item is marked read before the task detail opens.
                mPresent.updateReadStatus(id);
                // Opens the task detail with request code 112, passing the task id as task_id_tag.
                IntentUtils.startAtyForResult((Activity) mContext, TaskDetailActivity.class, 112, "task_id_tag", taskId);
            }
        });
        recyclerView.setAdapter(adapter);
    }



    private void refresh() {
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            // onLoadMore raises Page before calling refresh, so an offline load-more puts it back
            // and the next attempt asks for the same page.
            if (Page > 1) {
                --Page;
            }
            // Offline, the list is hidden even if items are already loaded.
            recyclerView.setVisibility(android.view.View.GONE);
            tv_ful.setVisibility(android.view.View.VISIBLE);
            iv_ful.setVisibility(android.view.View.VISIBLE);
            iv_ful.setImageResource(R.mipmap.icon_net_error);
            tv_ful.setText("网络出现问题，请稍后再试");
            xRefreshView.stopRefresh();
            xRefreshView.stopLoadMore();
            return;
        }
        mPresent.urgentRemind(UserPageConstant.getUserId(), Page + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化当前的标签页面
        Page = 1;
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver();
    }

    @Override
    public void loadSuccess(String msg) {

        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public void loadError(String msg) {
        HttpErrorStr.onError(msg, this);
        // Rolls back a page raised by load-more, so the failed page is requested again next time.
        if (Page > 1) {
            --Page;
        }
        // Items already loaded stay visible after an error; the network-error placeholder appears
        // only when the list is empty.
        if (listModels.size() > 0) {
            tv_ful.setVisibility(android.view.View.GONE);
            recyclerView.setVisibility(android.view.View.VISIBLE);
            xRefreshView.setVisibility(android.view.View.VISIBLE);
            iv_ful.setVisibility(android.view.View.GONE);
        } else {
            recyclerView.setVisibility(android.view.View.GONE);
            xRefreshView.setVisibility(android.view.View.GONE);
            tv_ful.setVisibility(android.view.View.VISIBLE);
            iv_ful.setVisibility(android.view.View.VISIBLE);
            iv_ful.setImageResource(R.mipmap.icon_net_error);
            tv_ful.setText("网络出现问题，请稍后再试");
        }


        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    /**
     * 获取事件列表成功回调
     */
    @Override
    public void loadingSuccessUrgentRemind(RemindListModel data) {
        // totlePage is updated only by a non-empty response. An empty or null response on page 1
        // replaces the list with an empty one; on later pages the loaded list is kept.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            totlePage = data.getPages();
            if (Page == 1) {
                // The old list is emptied before the field points at the response's list, which
                // becomes the adapter's data below.
                listModels.clear();
                listModels = data.getList();
            } else {
                // Later pages are appended, so the list grows across load-more calls until Page
                // resets to 1.
                listModels.addAll(data.getList());
            }

        } else if (Page == 1) {
            listModels = new ArrayList<>();
        }
        // Shows the list when it has items, or the no-task placeholder when it is empty.
        if (listModels.size() > 0) {
            tv_ful.setVisibility(android.view.View.GONE);
            iv_ful.setVisibility(android.view.View.GONE);
            recyclerView.setVisibility(android.view.View.VISIBLE);
            xRefreshView.setVisibility(android.view.View.VISIBLE);
        } else {
            recyclerView.setVisibility(android.view.View.GONE);
            iv_ful.setVisibility(android.view.View.VISIBLE);
            tv_ful.setVisibility(android.view.View.VISIBLE);
            tv_ful.setText("当前没有催办任务");
            iv_ful.setImageResource(R.mipmap.icon_has_no_task);
        }

        // Passes the adapter the current list, which page 1 may have replaced, rather than relying
        // on the one given at creation.
        adapter.setNewData(listModels);

    }


    @Override
    public void setPresenter(RemindPresentContract.Presenter presenter) {
        // Called back from the RemindPresent constructor; mPresent stays null until then.
        mPresent = presenter;
    }
}
