/*
 * Shows a paged news list in a pull-to-refresh RecyclerView, filled from a presenter when the
 * network is up and from the local news cache otherwise. onCreateView inflates the layout once and
 * reuses it, binds the views and creates a NewsPresenter; mPresenter is assigned only through
 * setPresenter. onViewCreated builds the adapter showing cached rows, then calls initData.
 * Pull-down resets page to 1 and silent load-more raises it by one; getNewsSuccess replaces the
 * list and rewrites the cache only for page 1, and appends for later pages. On error or without
 * network the page goes back to 1 and the cached first page is shown, or an error image and text
 * when the cache is empty.
 */
package com.pridarix.community.headlines;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseFragment;
import alvolin.it.com.baselib.util.Network;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.indexnews.IndexNewDBService;
import com.pridarix.community.greendao.indexnews.IndexNewsBean;
import com.pridarix.community.headlines.adapter.StreetNewsAdapter;
import com.pridarix.community.headlines.model.StreetLineNewsBean;
import com.pridarix.community.headlines.presenter.NewsConstract;
import com.pridarix.community.headlines.presenter.NewsPresenter;
import com.pridarix.community.view.XRecycleveiw.XRefreshView;

import java.util.ArrayList;
import java.util.List;

public class FragmentStreetHeadlines extends BaseFragment implements XRefreshView.XRefreshViewListener, NewsConstract.View {
    @BindView(R.id.streetnews_recycler)
    RecyclerView streetnewsRecycler;
    @BindView(R.id.streetnews_refresh)
    XRefreshView streetnewsRefresh;
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;
    Unbinder unbinder;

    private StreetNewsAdapter newsAdapter;
    private NewsConstract.Presenter mPresenter;
    /**
     * Set to false when onCreateView finds rootView already inflated from an earlier view
     * creation.
     */
    private boolean isFirst = true;
    /**
     * Page requested next, starting at 1; reset to 1 on refresh, error and offline load, and
     * raised by one for each silent load-more.
     */
    private int page = 1;
    /**
     * Survives onDestroyView, so a recreated view reuses the same hierarchy and its adapter state.
     */
    private View rootView;
    private IndexNewDBService dbService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without attaching, because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_headlines, container, false);
        } else {
            isFirst = false;
        }
        // the cached root view may still be attached to the previous container
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding is redone on every call because onDestroyView unbinds, which nulls the view
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        new NewsPresenter(this);
        return rootView;

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before initAdapter, which reads the cache through dbService.
        dbService = IndexNewDBService.getInstance();
        initAdapter();
        initData();
    }

    @Override
    protected void onLoadData() {
    }

    private void initAdapter() {
        streetnewsRefresh.setXRefreshViewListener(this);
        // Makes load-more arrive with isSilence true, the only case onLoadMore acts on.
        streetnewsRefresh.setSilenceLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        streetnewsRecycler.setLayoutManager(layoutManager);

        newsAdapter = new StreetNewsAdapter(getActivity(), streetnewsRefresh);
        streetnewsRecycler.setAdapter(newsAdapter);
        // Cached rows show at once, before any network answer replaces them.
        newsAdapter.pullUpdate(getNewsListForDb());
    }

    private void initData() {
        if (Network.isNetworkAvailable()) {
            // The page goes as a string, e.g. "2" after one load-more.
            mPresenter.getNewsList("" + page, UserPageConstant.getToken());
        } else {
            // Offline, the list goes back to the cached first page, as after an error.
            page = 1;
            List<StreetLineNewsBean> cached = getNewsListForDb();
            newsAdapter.pullUpdate(cached);
            // An empty cache shows the error image and text instead of an empty list.
            int num = cached.size();
            if (num > 0) {
                tv_ful.setVisibility(View.GONE);
                streetnewsRecycler.setVisibility(View.VISIBLE);
                iv_ful.setVisibility(View.GONE);
            } else {
                streetnewsRecycler.setVisibility(View.GONE);
                tv_ful.setVisibility(View.VISIBLE);
                iv_ful.setVisibility(View.VISIBLE);
                iv_ful.setImageResource(R.mipmap.icon_net_error);
                tv_ful.setText("网络出现问题，请稍后再试");
            }
            // Ends whichever refresh or load-more gesture started this call.
            streetnewsRefresh.stopRefresh();
            streetnewsRefresh.stopLoadMore();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    /**
     * Both pull directions restart from the first page.
     */
    @Override
    public void onRefresh(boolean isPullDown) {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Non-silent load-more calls leave page unchanged and load nothing.
        if (isSilence) {
            page = page + 1;
            initData();
        }
    }

    @Override
    public void getNewsSuccess(List<StreetLineNewsBean> newsList) {

        // Only page 1 replaces the list and the cache; e.g. after two load-mores page is 3 and the
        // result is appended without touching the cache.
        if (page == 1) {
            newsAdapter.pullUpdate(newsList);
            saveNewsListForDb(newsList);
        } else {
            newsAdapter.pullLoadMore(newsList);
        }
        // Each successful page is followed by a getIntegralOper request with the user id; its
        // success callback does nothing here.
        mPresenter.getIntegralOper(UserPageConstant.getUserId());

        tv_ful.setVisibility(View.GONE);
        streetnewsRecycler.setVisibility(View.VISIBLE);
        iv_ful.setVisibility(View.GONE);
    }

    @Override
    public void getIntegralOperSuccess() {
    }

    @Override
    public void onError(String msg) {
        HttpErrorStr.onError(msg, getActivity());
        // After an error the next load-more asks for page 2, matching the cached first page now
        // shown.
        page = 1;
        newsAdapter.pullUpdate(getNewsListForDb());
        int num = getNewsListForDb().size();
        if (num > 0) {
            tv_ful.setVisibility(View.GONE);
            streetnewsRecycler.setVisibility(View.VISIBLE);
            iv_ful.setVisibility(View.GONE);
        } else {
            streetnewsRecycler.setVisibility(View.GONE);
            tv_ful.setVisibility(View.VISIBLE);
            iv_ful.setVisibility(View.VISIBLE);
            iv_ful.setImageResource(R.mipmap.icon_net_error);
            tv_ful.setText("网络出现问题，请稍后再试");
        }
        streetnewsRefresh.stopRefresh();
        streetnewsRefresh.stopLoadMore();
    }

    @Override
    public void setPresenter(NewsConstract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Rebuilds view models from cached rows, dropping the database id; an empty table yields an
     * empty list rather than null.
     */
    private List<StreetLineNewsBean> getNewsListForDb() {
        List<StreetLineNewsBean> list = new ArrayList<>();
        List<IndexNewsBean> newsList = dbService.loadAllNewsBean();
        if (newsList.size() > 0) {
            for (IndexNewsBean indexNewsBean : newsList) {
                StreetLineNewsBean streetLineNewsBean = new StreetLineNewsBean();
                streetLineNewsBean.setTHUMBNAIL(indexNewsBean.getTHUMBNAIL());
                streetLineNewsBean.setHTMLPATH(indexNewsBean.getHTMLPATH());
                streetLineNewsBean.setTHUMBNAIL_TYPE(indexNewsBean.getTHUMBNAIL_TYPE());
                streetLineNewsBean.setTITLE(indexNewsBean.getTITLE());
                streetLineNewsBean.setLADELTYPE(indexNewsBean.getLADELTYPE());
                streetLineNewsBean.setVideoTime(indexNewsBean.getVideoTime());
                streetLineNewsBean.setHTTPURL(indexNewsBean.getHTTPURL());
                list.add(streetLineNewsBean);
            }
        }
        return list;
    }


    /**
     * Delete runs before insert so the cache holds only the latest first page instead of growing
     * with each refresh.
     */
    private void saveNewsListForDb(List<StreetLineNewsBean> newsList) {

        dbService.deleteAllNewsBean();
        dbService.insertListBean(newsList);

    }
}
