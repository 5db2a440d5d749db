/*
 * Shows a staff overview screen: it checks connectivity, asks the presenter for the current user's
 * data, fills one of two lists according to the role code in the reply, and draws a pie chart of
 * the offline and online shares. The presenter answers through loadingSuccessPersonDetail or
 * loadError. The success path builds a fresh adapter for each reply and posts the model to the
 * handler, which turns rate strings into chart slices. lin_full and guardian_scroll are toggled as
 * a pair: each branch that touches them makes one visible and hides the other.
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
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;
import alvolin.it.com.baselib.view.MyListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.zsdc.model.RyzlModel;
import com.pridarix.community.zsdc.present.RyzlPresent;
import com.pridarix.community.zsdc.present.RyzlPresentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员总览
 */

public class PersonPreActivity extends BaseParamActivity implements RyzlPresentContract.View{

   @BindView(R.id.action_bar)
    ActionBarView actionBar;
   /**
    * Filled only from the handler, after a reply that has at least one non-empty list.
    */
   @BindView(R.id.pieView)
   PieChartView pieView;
   /**
    * Per-person list, used when the reply's role is "1"; loadingSuccessPersonDetail shows at most
    * one of the two lists at a time.
    */
   @BindView(R.id.myListViewYg)
    MyListView myListViewYg;
    /**
     * Per-department list, used when the reply's role is "0".
     */
    @BindView(R.id.myListViewLeader)
    MyListView myListViewLeader;
    /**
     * Content area, hidden whenever the lin_full placeholder panel is shown.
     */
    @BindView(R.id.guardian_scroll)
    ScrollView guardian_scroll;

    /**
     * Message text of the placeholder panel, set for the offline, error and no-data cases.
     */
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;
    @BindView(R.id.lin_full)
    LinearLayout lin_full;

    /**
     * Recreated on every role "0" reply that has departments, so rows from an earlier reply are
     * not kept.
     */
    private BeanAdapter<RyzlModel.DeptViewListBean> allAdapter;
    private BeanAdapter<RyzlModel.PersonListBean> allAdapterPserson;


    /**
     * Assigned only in setPresenter, which must have run before initAsync dereferences it.
     */
    private RyzlPresentContract.Presenter mPresent;

    /**
     * Slice colour for the offline share; greenColor below is used for the online share.
     */
    private int yellowColor =  Color.argb(255, 253, 124, 8);
    private int greenColor =  Color.argb(255, 114, 220, 42);

    /**
     * Replaced by reference with the list from the latest reply, not filled in place.
     */
    private List<RyzlModel.DeptViewListBean> listModels = new ArrayList<>();
    private List<RyzlModel.PersonListBean> listModelsPerson = new ArrayList<>();

    /**
     * The receiver registered here is paired with unregisterReceiver in onDestroy.
     * ButterKnife.bind must run before any bound field is used, and the new RyzlPresent is not
     * stored: mPresent comes only from setPresenter.
     */
    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_person_pre);
        ButterKnife.bind(this);
        new RyzlPresent(this);

    }

    @Override
    protected void onInitParams(Bundle bundle) {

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

        actionBar.setTitle("人员总览");
        actionBar.setPadding(0, 66, 0, 0);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
    }

    /**
     * Without a network, it shows the error panel, toasts, and returns without sending a request;
     * otherwise it requests data for the current user id.
     */
    @Override
    protected void initAsync() {
        if (!Network.isNetworkAvailable()) {
            lin_full.setVisibility(View.VISIBLE);
            guardian_scroll.setVisibility(View.GONE);
            tv_ful.setText("网络出现问题，请稍后再试");
            iv_ful.setImageResource(R.mipmap.icon_net_error);
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            return;
        }
        mPresent.getPersonViewList(UserPageConstant.getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }



    /**
     * Each row shows the department name, the person count with a "人" suffix, and the install
     * count, online count and online rate as received.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initLeaderAdapter(){
        allAdapter = new BeanAdapter<RyzlModel.DeptViewListBean>(getContext(), R.layout.item_ryzl_leader) {
            @Override
            public void bindView(View convertView, int pos, RyzlModel.DeptViewListBean bean) {

                ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getDeptname());
                ((TextView) convertView.findViewById(R.id.tv_num)).setText(bean.getPerNum() + "人");
                ((TextView) convertView.findViewById(R.id.tv_status_ycl)).setText("安装量: " +bean.getIsInstallNum());
                ((TextView) convertView.findViewById(R.id.tv_status_clz)).setText("在线量: " +bean.getOnlineNum());
                ((TextView) convertView.findViewById(R.id.tv_status_yyq)).setText("在线率: " +bean.getOnlineRate());

            }
        };
    }

    /**
     * For install status "0", the row shows "not installed" in red with "--" for online. For "1",
     * it shows "installed" in blue, and the online column depends on onlineStatus "0" or "1". Any
     * other code leaves those two views untouched.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initYgAdapter(){
        allAdapterPserson = new BeanAdapter<RyzlModel.PersonListBean>(getContext(), R.layout.item_ryzl_yg) {
            @Override
            public void bindView(View convertView, int pos, RyzlModel.PersonListBean bean) {
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getXm());

                TextView tv_status_clz = convertView.findViewById(R.id.tv_status_clz);
                TextView tv_status_yyq = convertView.findViewById(R.id.tv_status_yyq);
                if (bean.getInstallStatus().equals("0")) {
                    tv_status_clz.setText("未安装");
                    tv_status_clz.setTextColor(PersonPreActivity.this.getColor(R.color.color_ff2c68));

                    tv_status_yyq.setText("--");
                    tv_status_yyq.setTextColor(PersonPreActivity.this.getColor(R.color.color_ff2c68));

                } else if (bean.getInstallStatus().equals("1")) {
                    tv_status_clz.setText("已安装");
                    tv_status_clz.setTextColor(PersonPreActivity.this.getColor(R.color.color_0f80fe));
                    if (bean.getOnlineStatus().equals("0")) {
                        tv_status_yyq.setText("未在线");
                        tv_status_yyq.setTextColor(PersonPreActivity.this.getColor(R.color.color_ff9000));

                    } else if (bean.getOnlineStatus().equals("1")) {
                        tv_status_yyq.setText("在线");
                        tv_status_yyq.setTextColor(PersonPreActivity.this.getColor(R.color.color_b0f13c));
                    }
                }

            }
        };
    }

    /**
     * Role "0" fills the department list and role "1" fills the person list, each only when that
     * list is non-empty. The empty check below tests both lists whatever the role. For example, a
     * role "1" reply with no persons but some departments shows no list, yet hides the placeholder
     * and still draws the chart.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void loadingSuccessPersonDetail(RyzlModel ryzlModel) {
        if(ryzlModel != null){

            if (ryzlModel.getRole().equals("0")){
                if (ryzlModel.getDeptViewList() != null && ryzlModel.getDeptViewList().size()>0) {
                    initLeaderAdapter();
                    listModels = ryzlModel.getDeptViewList();
                    allAdapter.addAll(listModels);
                    myListViewLeader.setAdapter(allAdapter);
                    myListViewLeader.setVisibility(View.VISIBLE);
                    myListViewYg.setVisibility(View.GONE);
                }
            }else   if (ryzlModel.getRole().equals("1")){
                if (ryzlModel.getPersonViewList() != null && ryzlModel.getPersonViewList().size()>0) {
                    initYgAdapter();
                    listModelsPerson = ryzlModel.getPersonViewList();
                    allAdapterPserson.addAll(listModelsPerson);
                    myListViewYg.setAdapter(allAdapterPserson);
                    myListViewLeader.setVisibility(View.GONE);
                    myListViewYg.setVisibility(View.VISIBLE);
                }


            }

            if ((ryzlModel.getPersonViewList() == null || ryzlModel.getPersonViewList().size() == 0) && (ryzlModel.getDeptViewList() == null || ryzlModel.getDeptViewList().size() == 0)){
                lin_full.setVisibility(View.VISIBLE);
                guardian_scroll.setVisibility(View.GONE);
                tv_ful.setText("暂无数据");
                iv_ful.setImageResource(R.mipmap.icon_has_no_task);
            }else {
                lin_full.setVisibility(View.GONE);
                guardian_scroll.setVisibility(View.VISIBLE);
                // Chart drawing goes through the handler as message code 555 with the model
                // attached; handleMessage acts only on that code.
                Message message = new Message();
                message.what = 555;
                message.obj = ryzlModel;
                handler.sendMessage(message);
            }

        }

    }

    // 显示饼图
    Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 555) {
                RyzlModel model = (RyzlModel) msg.obj;
                List<Float> mFilledData = new ArrayList<>();
                List<String> mDataName = new ArrayList<>();
                List<Integer> mDataColor = new ArrayList<>();
                List lastStr = new ArrayList<>();

                if (model.getNotlineRate() != null && !model.getNotlineRate().equals("")  && model.getNotlineRate() != null && !model.getNotlineRate().equals("") ){
                    mDataName.add("不在线");
                    mFilledData.add(Float.parseFloat(model.getNotlineRate()));
                    mDataColor.add(yellowColor);
                    lastStr.add(model.getNotOnlinePerNum() + "人,");
                }

                if (model.getOnlineRate() != null && !model.getOnlineRate().equals("") && Float.parseFloat(model.getOnlineRate()) != 0){
                    mDataName.add("在线");
                    mFilledData.add(Float.parseFloat(model.getOnlineRate()));
                    mDataColor.add(greenColor);
                    lastStr.add(model.getOnlinePerNum() + "人,");
                }

                // The four lists are parallel: index i of each describes the same slice.
                pieView.setDatas(mFilledData, mDataColor, mDataName,lastStr);
            }
        }
    };

    /**
     * Shows the network-error panel and passes the message and this activity to
     * HttpErrorStr.onError.
     */
    @Override
    public void loadError(String msg) {
        lin_full.setVisibility(View.VISIBLE);
        guardian_scroll.setVisibility(View.GONE);
        tv_ful.setText("网络出现问题，请稍后再试");
        iv_ful.setImageResource(R.mipmap.icon_net_error);
        HttpErrorStr.onError(msg,this);
    }

    @Override
    public void setPresenter(RyzlPresentContract.Presenter presenter) {
        mPresent = presenter;
    }
}
