/*
 * Shows the user's points total and a paged list of point entries that loads in pages. The
 * presenter created in initContentView is stored through setPresenter, and refresh asks it for the
 * page held in Page. Pull-down sets Page to 1, and load-more raises it by one. getCoreListSuccess
 * then replaces or extends listModels and hands it to the adapter, while onError rolls back a
 * failed load-more. The adapter is built in initAsync, so refresh and the success callback depend
 * on initAsync having run first.
 */
package com.pridarix.community.center.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.R;
import com.pridarix.community.center.adapter.CoreListAdapter;
import com.pridarix.community.center.model.CoreBean;
import com.pridarix.community.center.presenter.CoreConstract;
import com.pridarix.community.center.presenter.CorePresenter;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.headlines.model.StreetLineNewsBean;
import com.pridarix.community.headlines.ui.NewsDetailActivity;
import com.pridarix.community.view.XRecycleveiw.XRefreshView;

import java.util.ArrayList;
import java.util.List;

public class CoreActivity extends BaseParamActivity implements CoreConstract.View {
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_syjf)
    TextView tv_syjf;
    @BindView(R.id.tv_state)
    TextView tvState;

    /**
     * Only ever assigned in setPresenter; refresh dereferences it, so it must be set before the
     * first refresh call in initAsync.
     */
    private CoreConstract.Presenter mPresent;
    private CoreListAdapter adapter;
    /**
     * The 1-based page that the next request will fetch, shared by the refresh listener, refresh,
     * getCoreListSuccess and onError.
     */
    private int Page = 1;
    public final static int PageSize = 10;
    private List<CoreBean.CoreEntity> listModels = new ArrayList<>();

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_jfmx);
        ButterKnife.bind(this);
        new CorePresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBar.setTitle("积分");
        actionBar.setPadding(0, 66, 0, 0);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                Page = 1;
                refresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Checked before Page is raised, so an offline load-more attempt leaves the page
                // number untouched.
                if (!Network.isNetworkAvailable()) {
                    ToastUtils.custom("当前网络不可用，请检查您的网络");
                    xRefreshView.stopLoadMore();
                    return;
                }
                Page = Page + 1;
                refresh();
            }
        });
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    protected void initAsync() {
        adapter = new CoreListAdapter(R.layout.item_core_list, listModels, this);
        recyclerView.setAdapter(adapter);
        refresh();
    }

    /**
     * Can be reached from pull-down, load-more or initAsync, so the offline branch stops both the
     * refresh and the load-more indicators.
     */
    private void refresh() {
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            xRefreshView.stopRefresh();
            xRefreshView.stopLoadMore();
            return;
        }
        // Page is sent as text; for example, Page 2 is sent as "2".
        mPresent.getCoreList(UserPageConstant.getUserId(), Page + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    /**
     * With Page 1, the returned detail list replaces the shown rows. With Page 3, it is appended
     * after the rows from pages 1 and 2. A null bean leaves an empty list.
     */
    @Override
    public void getCoreListSuccess(CoreBean bean) {
        if (bean != null) {
            tv_syjf.setText(bean.getIntegralnum());
            if (Page == 1) {
                listModels.clear();
                listModels = bean.getDetaillist();
            } else if (Page > 1) {
                listModels.addAll(bean.getDetaillist());
            }
        } else {
            listModels = new ArrayList<>();
        }
        // Runs on every path, so the adapter always gets the current listModels reference,
        // including a replaced one.
        adapter.setNewData(listModels);
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public void onError(String s) {
        HttpErrorStr.onError(s, this);
        // Undoes the increment from onLoadMore so the failed page is asked for again. For example,
        // a failure while loading page 3 sets Page back to 2, and the next load-more requests 3. A
        // failed first page stays at 1.
        if (Page > 1) {
            Page = Page - 1;
        }
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public void setPresenter(CoreConstract.Presenter presenter) {
        this.mPresent = presenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Opens the points-description page in NewsDetailActivity, passing a StreetLineNewsBean with a
     * fixed address and title as the serializable extra "newsBean".
     */
    @OnClick(R.id.tv_state)
    public void onViewClicked() {
        StreetLineNewsBean newsBean = new StreetLineNewsBean();
        newsBean.setHTTPURL("http://community.example/GridGuardServer/IntegralDesc/service/html/desc.html");
        newsBean.setTITLE("积分说明");
        IntentUtils.startAtyWithSerialObj(this, NewsDetailActivity.class, "newsBean", newsBean);
    }
}
