/*
 * Shows an inspection overview: a coverage percentage with a ring chart, and a list of clock-in
 * counts for each person, plus a header button that opens the configuration details.
 * initContentView creates the presenter, which is stored through setPresenter. initAsync requests
 * the overview for the current user unless the device is offline. loadingSuccessInspViewList fills
 * the adapter. When a coverage string is present, it also shows the percentage and posts the value
 * to the handler, which starts the chart animation. No data, an error or no network each swap the
 * scroll content for a placeholder.
 */
package com.pridarix.community.zsdc.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.adapter.BeanAdapter;
import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;
import alvolin.it.com.baselib.view.MyListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.zsdc.model.ConfigModel;
import com.pridarix.community.zsdc.model.XJzlModel;
import com.pridarix.community.zsdc.present.XjPresent;
import com.pridarix.community.zsdc.present.XjPresentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检总览
 */
public class XjPreActivity extends BaseParamActivity implements XjPresentContract.View {

  @BindView(R.id.action_bar) ActionBarView actionBar;
  @BindView(R.id.xjPieCharView) XJPieChartView xjPieCharView;
  @BindView(R.id.tv_bfb) TextView tv_bfb;
  @BindView(R.id.myListViewXj) MyListView myListViewXj;
  @BindView(R.id.guardian_scroll) ScrollView guardian_scroll;
  @BindView(R.id.lin_full) LinearLayout lin_full;
  @BindView(R.id.tv_ful) TextView tv_ful;
  @BindView(R.id.iv_ful) ImageView iv_ful;
  /**
   * This opaque green is the only sector colour the chart is given.
   */
  private int greenColor = Color.argb(255, 114, 220, 42);
  /**
   * Each successful response replaces this list with its own list.
   */
  private List<XJzlModel.UserClockListBean> listModels = new ArrayList<>();
  private BeanAdapter<XJzlModel.UserClockListBean> allAdapter;
  private XjPresentContract.Presenter mPresent;

  @Override
  protected void onInitParams(Bundle extras) {

  }

  @Override
  protected void initContentView() {
    registerReceiver();
    setContentView(R.layout.activity_xj_pre);
    ButterKnife.bind(this);
    // mPresent is assigned only in setPresenter, and initAsync dereferences it, so it must be set
    // before initAsync runs.
    new XjPresent(this);
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  protected void initData() {
    // The adapter is only built here. It is attached to the list view when data arrives.
    initAdapter();
  }

  /**
   * The Handler is created with the activity on the main thread, so its messages run there.
   * Message what 1 carries the coverage as a Float, which is passed to the chart together with the
   * green colour.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {  //巡检总览
        Float mRatios = (Float) msg.obj; //覆盖率
        xjPieCharView.setDatas(mRatios, greenColor);
      }
    }
  };

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void initView() {
    actionBar.setTitle("巡检总览");
    actionBar.setPadding(0, 66, 0, 0);
    actionBar.setRightMenu("配置详情", 12, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        IntentUtils.startAty(XjPreActivity.this,ConfigDetailActivity.class);
      }
    });
  }

  @Override
  protected void initAsync() {
    // When offline, no request is made and the placeholder shows the network-error image and text
    // in place of the scroll view.
    if (!Network.isNetworkAvailable()) {         //网络不可用
      lin_full.setVisibility(View.VISIBLE);
      guardian_scroll.setVisibility(View.GONE);
      tv_ful.setText("网络出现问题，请稍后再试");
      iv_ful.setImageResource(R.mipmap.icon_net_error);
      ToastUtils.custom("当前网络不可用，请检查您的网络");
      return;
    }else {
      mPresent.inspViewList(UserPageConstant.getUserId());
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver();
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  private void initAdapter() {
    // Each row looks up its five TextViews again and appends the counts straight to the labels;
    // for example, a count of 3 shows as 打卡两次3.
    allAdapter = new BeanAdapter<XJzlModel.UserClockListBean>(getContext(), R.layout.item_xjzl) {
      @Override
      public void bindView(View view, int i, XJzlModel.UserClockListBean model) {
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(model.getXm());
        TextView tv_num = view.findViewById(R.id.tv_num);
        tv_num.setText("点位数:" + model.getClocknum() + "");
        TextView tv_status_ycl = view.findViewById(R.id.tv_status_ycl);
        tv_status_ycl.setText("打卡两次" + model.getTwoClockNum());
        TextView tv_status_clz = view.findViewById(R.id.tv_status_clz);
        tv_status_clz.setText("打卡一次" + model.getOneClockNum());
        TextView tv_status_yyq = view.findViewById(R.id.tv_status_yyq);
        tv_status_yyq.setText("未打卡" + model.getNotClockNum());
      }
    };
  }


  @Override
  public void loadingSuccessInspViewList(XJzlModel xjzlModel) {
    if (xjzlModel != null && null != xjzlModel.getUserClockList()) {
      if (xjzlModel.getUserClockList() != null && xjzlModel.getUserClockList().size() > 0) {
        listModels = xjzlModel.getUserClockList();
        // The percentage, the chart and the scroll view appear only when coverage is a non-empty
        // string. Otherwise the list is still filled, but visibility stays as it was.
        if (xjzlModel.getCoverage() != null && !xjzlModel.getCoverage().equals("")) {
          // Coverage is read as a fraction and truncated: "0.856" shows 85, and the chart receives
          // 0.856f. A non-numeric string makes parseFloat throw.
          int percent = (int) (Float.parseFloat(xjzlModel.getCoverage()) * 100);
          tv_bfb.setText(percent + "%");
          Message message = new Message();
          message.what = 1;
          message.obj = Float.parseFloat(xjzlModel.getCoverage());
          // Posting through the handler starts the animation in a later main-thread message rather
          // than inside this callback.
          handler.sendMessage(message);
          lin_full.setVisibility(View.GONE);
          guardian_scroll.setVisibility(View.VISIBLE);
        }
        allAdapter.addAll(listModels);
        // The adapter is attached only after the rows have been added to it.
        myListViewXj.setAdapter(allAdapter);
      } else {
        lin_full.setVisibility(View.VISIBLE);
        guardian_scroll.setVisibility(View.GONE);
        tv_ful.setText("暂无数据");
        iv_ful.setImageResource(R.mipmap.icon_has_no_task);
      }
    } else {
      lin_full.setVisibility(View.VISIBLE);
      guardian_scroll.setVisibility(View.GONE);
      tv_ful.setText("暂无数据");
      iv_ful.setImageResource(R.mipmap.icon_has_no_task);
    }
  }

  @Override
  public void loadingSuccessConfigDetail(ConfigModel configModel) {

  }

  @Override
  public void loadError(String error) {
    // Any error hides the overview behind the network-error placeholder, even if data was shown
    // before, and only then is the error text handled.
    lin_full.setVisibility(View.VISIBLE);
    guardian_scroll.setVisibility(View.GONE);
    tv_ful.setText("网络出现问题，请稍后再试");
    iv_ful.setImageResource(R.mipmap.icon_net_error);
    HttpErrorStr.onError(error, this);
  }

  @Override
  public void setPresenter(XjPresentContract.Presenter presenter) {
    this.mPresent = presenter;
  }
}
