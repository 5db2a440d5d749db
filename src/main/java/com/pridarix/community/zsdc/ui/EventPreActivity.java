/*
 * Runs an event overview screen. It asks the presenter for the current user's event summary, lists
 * the departments, and draws a pie chart of processing, finished and overdue shares. A non-empty
 * result fills the list, shows the scroll view and posts the model to a handler, which builds the
 * chart slices and the total label. An empty result, an error or no network shows a placeholder
 * panel in place of the scroll view. Each row has three status labels, and a label opens
 * EventPreDetailActivity with the row code and a status key when its count is non-zero.
 */
package com.pridarix.community.zsdc.ui;

import android.content.Intent;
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
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;
import alvolin.it.com.baselib.view.MyListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.zsdc.model.SjzlDetailModel;
import com.pridarix.community.zsdc.model.SjzlModel;
import com.pridarix.community.zsdc.present.SjzlPresent;
import com.pridarix.community.zsdc.present.SjzlPresentContract;

import java.util.ArrayList;
import java.util.List;

public class EventPreActivity extends BaseParamActivity implements SjzlPresentContract.View {
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.pieView)
    PieChartView pieView;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.tv_zsj)
    TextView tv_zsj;
    @BindView(R.id.guardian_scroll)
    ScrollView guardian_scroll;
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;
    @BindView(R.id.lin_full)
    LinearLayout lin_full;

    /**
     * Slice colours for the pie chart: yellowColor for overdue, greenColor for processing, blue
     * for finished.
     */
    private int yellowColor = Color.argb(255, 253, 124, 8);
    private int greenColor = Color.argb(255, 114, 220, 42);
    private int blue = Color.argb(255, 18, 102, 253);
    private SjzlPresentContract.Presenter mPresent;
    private BeanAdapter<SjzlModel.ViewlistBean> allAdapter;
    /**
     * Holds the rows loaded last; initAdapter seeds each new adapter from it.
     */
    private List<SjzlModel.ViewlistBean> listModels = new ArrayList<>();
    /**
     * Created with no Looper argument while the activity is being built, so it handles messages on
     * that same thread, after the posting callback has returned.
     */
    Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages whose what is 444 are handled; loadingSuccessEvent posts them with the
            // model as obj.
            if (msg.what == 444) {
                SjzlModel sjzlModel = (SjzlModel) msg.obj;
                // The four lists run in parallel: each rate that passes its check adds one entry
                // to every list, so index i describes the same slice in all four.
                List<Float> data = new ArrayList<Float>();
                List<String> text = new ArrayList<String>();
                List<Integer> color = new ArrayList<Integer>();
                List<String> textTip = new ArrayList<String>();
                // A rate is shown only if it is non-null, non-empty and non-zero after parsing.
                // With prorate '30', finrate '70' and overate '0', the chart gets two slices, 30
                // green for processing and 70 blue for finished, and overdue is left out. A
                // non-numeric rate throws NumberFormatException.
                if (sjzlModel.getProrate() != null && !sjzlModel.getProrate().equals("") && Float.parseFloat(sjzlModel.getProrate()) != 0) {
                    text.add("处理中");
                    data.add(Float.parseFloat(sjzlModel.getProrate()));
                    color.add(greenColor);
                    // textTip takes the raw count; for example, a processing count of 3 gives
                    // '3起,'.
                    textTip.add(sjzlModel.getProcessing() + "起,");
                }
                if (sjzlModel.getFinrate() != null && !sjzlModel.getFinrate().equals("") && Float.parseFloat(sjzlModel.getFinrate()) != 0) {
                    text.add("已处理");
                    data.add(Float.parseFloat(sjzlModel.getFinrate()));
                    color.add(blue);
                    textTip.add(sjzlModel.getFinish() + "起,");
                }
                if (sjzlModel.getOverate() != null && !sjzlModel.getOverate().equals("") && Float.parseFloat(sjzlModel.getOverate()) != 0) {
                    text.add("已逾期");
                    data.add(Float.parseFloat(sjzlModel.getOverate()));
                    color.add(yellowColor);
                    textTip.add(sjzlModel.getOverdue() + "起,");
                }
                pieView.setDatas(data, color, text, textTip);
                tv_zsj.setText("总事件: " + sjzlModel.getTotal() + "起");
            }
        }
    };

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_event_pre);
        ButterKnife.bind(EventPreActivity.this);
        new SjzlPresent(this);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void loadingSuccessEvent(SjzlModel sjzlModel) {
        // A null model leaves both panels as they were.
        if (sjzlModel != null) {
            if (sjzlModel.getViewlist() != null && sjzlModel.getViewlist().size() > 0) {
                // initAdapter runs while listModels still holds the previous list, which is empty
                // on the first load, so after a first load the fresh adapter holds only the new
                // rows.
                initAdapter();
                listModels = sjzlModel.getViewlist();
                allAdapter.addAll(listModels);
                myListView.setAdapter(allAdapter);
                lin_full.setVisibility(View.GONE);
                guardian_scroll.setVisibility(View.VISIBLE);
                // Chart drawing is handed to the handler rather than done inline.
                Message message = new Message();
                message.what = 444;
                message.obj = sjzlModel;
                handler.sendMessage(message);
            } else {
                lin_full.setVisibility(View.VISIBLE);
                guardian_scroll.setVisibility(View.GONE);
                tv_ful.setText("暂无数据");
                iv_ful.setImageResource(R.mipmap.icon_has_no_task);
            }
        }

    }

    @Override
    public void loadSuccess(String message) {

    }

    @Override
    public void loadError(String message) {
        // Swaps the scroll content for the network-error placeholder, then passes the message to
        // HttpErrorStr.
        lin_full.setVisibility(View.VISIBLE);
        guardian_scroll.setVisibility(View.GONE);
        tv_ful.setText("网络出现问题，请稍后再试");
        iv_ful.setImageResource(R.mipmap.icon_net_error);
        HttpErrorStr.onError(message, this);
    }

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
        actionBar.setTitle("事件总览");
        actionBar.setPadding(0, 66, 0, 0);
    }

    @Override
    protected void initAsync() {
        // The request is sent only when a network is available; otherwise the error placeholder is
        // shown at once.
        if (Network.isNetworkAvailable()) {
            mPresent.getEventOverview(UserPageConstant.getUserId());
        } else {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            lin_full.setVisibility(View.VISIBLE);
            guardian_scroll.setVisibility(View.GONE);
            tv_ful.setText("网络出现问题，请稍后再试");
            iv_ful.setImageResource(R.mipmap.icon_net_error);
            ToastUtils.custom("当前网络不可用，请检查您的网络");
        }
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initContentView.
        unregisterReceiver();
    }

    @Override
    public void setPresenter(SjzlPresentContract.Presenter presenter) {
        this.mPresent = presenter;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initAdapter() {
        // Builds a new adapter on every call; listeners are attached in bindView, so each row's
        // labels capture that row's model.
        allAdapter = new BeanAdapter<SjzlModel.ViewlistBean>(getContext(), R.layout.item_sjzl) {
            @Override
            public void bindView(View item, int position, SjzlModel.ViewlistBean listModel) {
                ((TextView) item.findViewById(R.id.tv_name)).setText(listModel.getName());
                ((TextView) item.findViewById(R.id.tv_num)).setText(listModel.getTotaldept() + "起");
                TextView tv_status_ycl = item.findViewById(R.id.tv_status_ycl);
                tv_status_ycl.setText("已处理: " + listModel.getFinishdept() + "起");
                TextView tv_status_clz = item.findViewById(R.id.tv_status_clz);
                tv_status_clz.setText("处理中: " + listModel.getProcessingdept() + "起");
                TextView tv_status_yyq = item.findViewById(R.id.tv_status_yyq);
                tv_status_yyq.setText("已逾期: " + listModel.getOverduedept() + "起");
                tv_status_ycl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen only when the count is neither '' nor '0',
                        // passing the row code and a type key that names the tapped status; the
                        // other two labels do the same with their own keys.
                        if (!(listModel.getFinishdept().equals("") || listModel.getFinishdept().equals("0"))) {
                            Intent intent = new Intent(EventPreActivity.this, EventPreDetailActivity.class);
                            intent.putExtra("code", listModel.getCode());
                            intent.putExtra("type", "finishdept");
                            startActivity(intent);
                        }
                    }
                });
                tv_status_clz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!(listModel.getProcessingdept().equals("") || listModel.getProcessingdept().equals("0"))) {
                            Intent intent = new Intent(EventPreActivity.this, EventPreDetailActivity.class);
                            intent.putExtra("code", listModel.getCode());
                            intent.putExtra("type", "processingdept");
                            startActivity(intent);
                        }
                    }
                });
                tv_status_yyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!(listModel.getOverduedept().equals("") || listModel.getOverduedept().equals("0"))) {
                            Intent intent = new Intent(EventPreActivity.this, EventPreDetailActivity.class);
                            intent.putExtra("code", listModel.getCode());
                            intent.putExtra("type", "overduedept");
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // Seeds the adapter from listModels and attaches it; loadingSuccessEvent then adds its
        // rows and attaches the adapter again.
        allAdapter.addAll(listModels);
        myListView.setAdapter(allAdapter);
    }

    @Override
    public void loadingSuccessEventDetail(SjzlDetailModel sjzlDetailModel) {

    }
}
