/*
 * Shows a statistics breakdown for one user over a single day or a range of days. initData reads
 * the base URL, user id, dates and token from the intent extras and writes a date label. initAsync
 * posts them to the statistics endpoint through the presenter. The presenter answers through
 * loadingSUccess, which fills the expandable list, or loadingError, which shows a toast.
 * mPresenter is assigned only when initContentView creates MyDetailPresenter, so initAsync depends
 * on that having happened first.
 */
package com.community.calendar.function.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.community.calendar.R;
import com.community.calendar.adapter.ZhifaAdapter;
import com.community.calendar.function.model.TongjiGroupEntity;
import com.community.calendar.function.presenter.MyCalendarDatailContract;
import com.community.calendar.function.presenter.MyDetailPresenter;
import com.pridarix.community.utils.TimeUtils;

import java.util.List;

public class ZhifaTJActivity extends BaseParamActivity implements MyCalendarDatailContract.View {
    /**
     * These empty defaults do not last, because initData replaces each field with its intent
     * extra, and a missing extra comes back as null.
     */
    private String chooseStartDate="";
    private  String chooseEndDate="";
    private String userId="";
    private String postUrl="";
    private String userToken="";
    private MyCalendarDatailContract.Presenter mPresenter;
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.tv_zhifa_tongji)
    TextView tvZhifaTongji;
    @BindView(R.id.elv_zhifa_tongji)
    ExpandableListView elvZhifaTongji;

    @Override
    protected void onInitParams(Bundle savedInstanceState) {


    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_zhifatongji);
        registerReceiver();
        // Binding is done after setContentView so that the annotated views exist to be found.
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter on this view, which is how mPresenter
        // gets set, so the new object needs no local reference.
        new MyDetailPresenter(this);
    }

    @Override
    protected void initData() {
        postUrl = getIntent().getStringExtra("postUrl");
        userId = getIntent().getStringExtra("userId");
        chooseStartDate = getIntent().getStringExtra("chooseStartDate");
        chooseEndDate = getIntent().getStringExtra("chooseEndDate");
        userToken = getIntent().getStringExtra("userToken");

        // With no end date the label covers only the start day. If that day equals today's date
        // from TimeUtils, the label runs from 0 o'clock to now; otherwise it covers the whole day
        // from 0 to 24.
        if (TextUtils.isEmpty(chooseEndDate)){
            if (TimeUtils.getCurrentDateForYear().equals(chooseStartDate)){
                tvZhifaTongji.setText(chooseStartDate+"    0时至现在");

            }else {
                tvZhifaTongji.setText(chooseStartDate+"    0时至24时");

            }
            // A null or empty extra becomes an empty string, so the request sends an empty end
            // date rather than null.
            chooseEndDate="";

        }else {
            // For a start S and end E the label reads "S  0时至E  24时", from 0 o'clock on S to 24
            // o'clock on E.
            tvZhifaTongji.setText(chooseStartDate+"  0时至"+chooseEndDate+"  24时");
        }

    }

    @Override
    protected void initView() {
        actionBar.setTitle("统计详情");
        actionBar.setPadding(0, 66, 0, 0);

    }

    @Override
    protected void initAsync() {
        // The endpoint name is added to postUrl exactly as given, so the base URL must already end
        // with its separator. For example, a base ending in "/" gives ".../getStatistics".
        mPresenter.getDetailData(postUrl+"getStatistics",userId,chooseStartDate,chooseEndDate,userToken);
    }

    @Override
    public void loadingSUccess(List<TongjiGroupEntity> data) {
        elvZhifaTongji.setAdapter(new ZhifaAdapter(this,data));
        // Passing a null group indicator removes the default expand arrow from each group row.
        elvZhifaTongji.setGroupIndicator(null);
    }

    @Override
    public void loadingError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(MyCalendarDatailContract.Presenter presenter) {
        this.mPresenter=presenter;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound again after the base onCreate; ZhifaTJActivity_ViewBinding needs
        // every required view to be present in the layout at that point.
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registerReceiver call made in initContentView.
        unregisterReceiver();
    }



}
