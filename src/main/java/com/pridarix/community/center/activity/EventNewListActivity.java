/*
 * Shows a fixed list of TaskListModel rows that TaskService returns in a RecyclerView, with
 * pull-to-refresh and load-more both switched off. initData sets up the views and fills
 * listModels. initAsync then wraps that list in TaskNewListAdapter, so it must run after initData.
 */
package com.pridarix.community.center.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.management.model.TaskListModel;
import com.pridarix.community.management.present.TaskPresentContract;
import com.pridarix.community.management.service.TaskService;
import com.pridarix.community.view.XRecycleveiw.XRefreshView;

import java.util.ArrayList;
import java.util.List;

public class EventNewListActivity extends BaseParamActivity {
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
    private TaskPresentContract.Presenter mPresent;
    private TaskService taskService;
    public final static int PageSize = 10;
    public static int Page;
    private TaskNewListAdapter adapter;
    private List<TaskListModel> listModels = new ArrayList<>();

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_task_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    /**
     * Besides loading data, this sets up the action bar and list. It therefore needs the views
     * bound in initContentView.
     */
    @Override
    protected void initData() {

        actionBar.setTitle("辅导费");
        actionBar.setPadding(0, 66, 0, 0);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both gestures are off; the list comes once from TaskService and is never requested again
        // on this screen.
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(false);
        taskService = new TaskService();
        // Replaces the empty starting list with the returned one; initAsync hands this reference
        // to the adapter.
        listModels = taskService.getTaskList();

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAsync() {
        // Reads the listModels filled in initData; if this ran first, the adapter would get the
        // empty initial list.
        adapter = new TaskNewListAdapter(this, listModels);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
}
