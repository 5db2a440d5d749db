/*
 * Shows the records for one day. It reads a base URL, user id, token and a yyyy-MM-dd date from
 * the launching intent, asks the presenter for that day's list, and renders the result in a
 * RecyclerView inside a ScrollView. The presenter answers through loadingSUccess or loadingError,
 * which switch between the list and an error panel and decide whether the action bar's share icon
 * is visible. Sharing turns the ScrollView into a saved image and passes its file path to
 * ShareActivity.
 */
package com.community.calendar.function.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.BitmapUtil;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.community.calendar.R;
import com.community.calendar.adapter.StreetNewsAdapter;
import com.community.calendar.function.model.EventListBean;
import com.community.calendar.function.presenter.MyEventListContract;
import com.community.calendar.function.presenter.MyEventListPresenter;
import com.community.calendar.utils.ScreenUtil;
import com.community.calendar.views.FullyLinearLayoutManager;
import com.community.sharelib.ShareActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class EventNewListActivity extends BaseParamActivity implements MyEventListContract.View {
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nmp_error)
    TextView tv_error;
    @BindView(R.id.ll_eventlist_eroor)
    LinearLayout ll_eventlist_eroor;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private Context mContext;
    /**
     * Filled only through setPresenter; the presenter built in initContentView is not kept by that
     * line, so every request depends on that callback having run.
     */
    private MyEventListContract.Presenter mPresenter;
    private StreetNewsAdapter adapter;
    /**
     * Start as empty strings, but initData replaces them with intent extras, which are null when
     * the launcher did not supply them.
     */
    private String userId = "", postUrl = "", userToken = "";
    /**
     * Must be yyyy-MM-dd, the pattern dateToWeek parses; the same text is sent to the presenter.
     */
    private String date = "";
    public static final int PageSize = 10;
    public static int Page;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_task_list);
        registerReceiver();
        mContext = this;
        // Must follow setContentView: the binding searches the window's decor view, which holds
        // none of these views before the layout is set.
        ButterKnife.bind(this);
        new MyEventListPresenter(this);
    }

    @Override
    protected void initData() {
        postUrl = getIntent().getStringExtra("postUrl");
        userId = getIntent().getStringExtra("userId");
        userToken = getIntent().getStringExtra("userToken");
        date = getIntent().getStringExtra("date");
    }

    @Override
    protected void initAsync() {
        // The endpoint is the base URL with the method name appended, so postUrl must already end
        // where that name can follow.
        mPresenter.getDateTask(postUrl + "getDateTask", userId, date, userToken);
    }

    @Override
    protected void initView() {

        // For a date that falls on a Thursday, DAY_OF_WEEK is 5 and dateToWeek returns
        // weekDays[4], so the title is the date, three spaces, then that weekday name.
        actionBar.setTitle(date + "   " + dateToWeek(date));
        tv_title.setText(date + "   " + dateToWeek(date));
        actionBar.setPadding(0, 66, 0, 0);
        actionBar.setRightImg(R.mipmap.icon_fenxiang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ScreenUtil renders the ScrollView to a bitmap and BitmapUtil saves it; only the
                // returned file path is shared.
                String path = BitmapUtil.SavePhoto(ScreenUtil.getScrollViewBitmap(scrollView), 0);
                share(path);
            }
        });

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        scrollView.smoothScrollTo(0, 20);
    }

    private void share(String path) {
        // Only the image path carries data; the title, description and URL extras are empty and
        // shareType is "0".
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("shareTitle", "");
        intent.putExtra("shareDescription", "");
        intent.putExtra("shareUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("shareType", "0");
        intent.putExtra("bitmap", path);
        startActivity(intent);
    }

    @Override
    public void loadingSUccess(List<EventListBean> bean) {
        // A null list and an empty list get the same empty state, and both hide the share icon so
        // an empty page cannot be shared.
        if (bean == null) {
            recyclerView.setVisibility(View.GONE);
            ll_eventlist_eroor.setVisibility(View.VISIBLE);
            tv_error.setText("暂无守护记录");
            tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_net_full), null, null);
            actionBar.findViewById(R.id.iv_right).setVisibility(View.GONE);

        } else {
            if (bean.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                ll_eventlist_eroor.setVisibility(View.VISIBLE);
                tv_error.setText("暂无守护记录");
                tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_net_full), null, null);
                actionBar.findViewById(R.id.iv_right).setVisibility(View.GONE);
            } else if (bean.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                ll_eventlist_eroor.setVisibility(View.GONE);
                // A new adapter is built on every successful load, replacing any earlier one.
                adapter = new StreetNewsAdapter(mContext, bean);
                recyclerView.setAdapter(adapter);
                actionBar.findViewById(R.id.iv_right).setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void loadingError(String message) {
        // Shows the error panel with the network icon; the share icon keeps whatever visibility it
        // had.
        recyclerView.setVisibility(View.GONE);
        ll_eventlist_eroor.setVisibility(View.VISIBLE);
        tv_error.setText("网络出现问题，请稍后再试");
        tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_net_error), null, null);
    }

    @Override
    public void setPresenter(MyEventListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 获取星期
     */
    private String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();

        // If the text does not parse, cal keeps the current time and today's weekday is returned.
        try {
            cal.setTime(f.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // weekDays directly: Wednesday, 4, gives index 3.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }


    @Override
    protected void onInitParams(Bundle params) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
}
