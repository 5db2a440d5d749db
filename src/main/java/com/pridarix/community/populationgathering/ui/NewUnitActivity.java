/*
 * Two-pane screen for one building: the left list shows its units and the right expandable list
 * shows the floors of the selected unit. The building id, the name and jhl come from the launch
 * bundle. initAsync requests the units, and loadingUnits then requests the floors of the selected
 * unit, which loadingFloors displays. Tapping a unit repeats the floor request, and a "kdrefresh"
 * broadcast reloads the units. Empty results and errors swap the lists for a placeholder. Every
 * back path finishes with RESULT_OK.
 */
package com.pridarix.community.populationgathering.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.populationgathering.adapter.ChooseUnitAdapter;
import com.pridarix.community.populationgathering.adapter.ChooseUnitLeftAdapter;
import com.pridarix.community.populationgathering.module.BuildingModel;
import com.pridarix.community.populationgathering.module.ChooseEvent;
import com.pridarix.community.populationgathering.module.FloorsModel;
import com.pridarix.community.populationgathering.module.OpePersonModel;
import com.pridarix.community.populationgathering.module.PopolationModel;
import com.pridarix.community.populationgathering.module.UnitModel;
import com.pridarix.community.populationgathering.present.PopulationPresent;
import com.pridarix.community.populationgathering.present.PopulationPresentContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新单元界面
 */
public class NewUnitActivity extends BaseParamActivity implements PopulationPresentContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.elv_polling_history)
    ExpandableListView elv_polling_history;
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;
    @BindView(R.id.lstView)
    ListView lstView;
    @BindView(R.id.lin_lst_p)
    LinearLayout lin_lst_p;
    @BindView(R.id.lin_full)
    LinearLayout lin_full;
    String name = "";
    /**
     * Static, so its value is shared by every instance and outlives this activity; each
     * onInitParams overwrites it.
     */
    public static String jhl = "";
    private PopulationPresentContract.Presenter mPresent;
    private ChooseUnitAdapter adapter;
    /**
     * Replaced, not filled, by loadingUnits; the click listener always reads the current list.
     */
    private List<UnitModel.InfoListBean> units = new ArrayList<>();
    private String ldid = "";
    /**
     * Replaced by each loadingFloors and may become null when the model has no floor list.
     */
    private List<FloorsModel.FloorInfoBean> dataP = new ArrayList<>();
    MyBroadcastReceiver myBroadcastReceiver;
    ChooseUnitLeftAdapter leftAdapter;
    /**
     * Index into units of the selected unit. 0 selects the first unit until the user taps
     * another.
     */
    private int position = 0;

    /**
     * Rebuilds the floor adapter from the last floors loaded; nothing happens when none were
     * loaded or the list view is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(ChooseEvent chooseModel) {
        if (dataP != null && dataP.size() > 0) {
            adapter = new ChooseUnitAdapter(getContext(), dataP);
            if (elv_polling_history != null) {
                elv_polling_history.setAdapter(adapter);
                elv_polling_history.setGroupIndicator(null);
            }
        }
    }

    @Override
    protected void onInitParams(Bundle mBundle) {
        // A missing key yields null here, which the title concatenation prints as "null".
        name = mBundle.getString("name");
        jhl = mBundle.getString("jhl");
        ldid = mBundle.getString("ldid");


    }

    @Override
    protected void initContentView() {
        // Paired with the no-argument unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_new_unit);
        ButterKnife.bind(this);
        new PopulationPresent(this);
        //注册广播
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("kdrefresh");
        // Unregistered in onDestroy, which also clears the field.
        registerReceiver(myBroadcastReceiver, intentfilter);
    }

    @Override
    protected void initData() {
        // units is still empty here; loadingUnits hands the adapter the real list later.
        leftAdapter = new ChooseUnitLeftAdapter(this, units, position);
        lstView.setAdapter(leftAdapter);
    }

    @Override
    protected void initView() {
        // Name and jhl are joined with no separator, so "A" and "B" give the title "AB".
        actionBar.setTitle(name + jhl);
        //消除状态栏
        actionBar.setPadding(0, 66, 0, 0);
        // Same result as the hardware back key and onBackPressed: RESULT_OK with an empty intent.
        actionBar.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
//        设置单元条目点击事件
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's parameter shadows the field, so the selection is stored
                // explicitly before the new adapter is built with it.
                NewUnitActivity.this.position = position;
                // The shown code passes the highlighted index only through the constructor, so a
                // new adapter is built for each tap.
                leftAdapter = new ChooseUnitLeftAdapter(NewUnitActivity.this, units, NewUnitActivity.this.position);
                leftAdapter.setList(units);
                lstView.setAdapter(leftAdapter);
                leftAdapter.notifyDataSetChanged();
                //获取对应楼层数据信息
                mPresent.getFloors(units.get(position).getDyid());

            }
        });

    }

    @Override
    public void loadError(String msg) {
        HttpErrorStr.onError(msg, this);
        // Applies to any failed request, whether for units or floors, and hides both lists.
        lin_lst_p.setVisibility(View.GONE);
        lin_full.setVisibility(View.VISIBLE);
        iv_ful.setImageResource(R.mipmap.icon_net_error);
        tv_ful.setText("网络出现问题，请稍后再试");
    }

    @Override
    public void loadingUnits(UnitModel model) {
        // An empty result returns before units and position are touched, so the old selection is
        // kept for the next load.
        if (model == null || model.getInfoList().size() <= 0) {
            //单元列表没数据
            lin_lst_p.setVisibility(View.GONE);
            lin_full.setVisibility(View.VISIBLE);
            tv_ful.setVisibility(View.VISIBLE);
            iv_ful.setVisibility(View.VISIBLE);
            tv_ful.setText("暂无该楼信息");
            iv_ful.setImageResource(R.mipmap.icon_zwjl);
            return;
        } else {
            //列表数据正常显示,默认取第一条
            if (position >= model.getInfoList().size()) {
                // Example: unit 3 was selected and a refresh returns 2 units, so 3 >= 2 resets the
                // selection to 0 and the first unit's floors are requested.
                position = 0;
            }
            mPresent.getFloors(model.getInfoList().get(position).getDyid());
            lin_lst_p.setVisibility(View.VISIBLE);
            lin_full.setVisibility(View.GONE);
            //设置单元列表信息
            units = model.getInfoList();
            // units is replaced, and the click listener reads units, so taps index into this new
            // list.
            leftAdapter.setList(units);
        }

    }

    @Override
    public void loadingFloors(FloorsModel model) {
        // dataP is replaced before the check, so a later ChooseEvent sees this result, even when
        // it is empty.
        dataP = model.getFloorInfo();
        if (dataP == null || dataP.size() <= 0) {
            //楼层没有信息的情况下
            lin_lst_p.setVisibility(View.GONE);
            lin_full.setVisibility(View.VISIBLE);
            tv_ful.setVisibility(View.VISIBLE);
            iv_ful.setVisibility(View.VISIBLE);
            tv_ful.setText("暂无该楼信息");
            iv_ful.setImageResource(R.mipmap.icon_zwjl);
            return;
        } else {
            // A new adapter per result, so the list always shows the unit that was requested last.
            adapter = new ChooseUnitAdapter(this, dataP);
            if (elv_polling_history != null) {
                elv_polling_history.setAdapter(adapter);
                elv_polling_history.setGroupIndicator(null);
            }
            //楼层有信息的情况下隐藏缺省页
            lin_lst_p.setVisibility(View.VISIBLE);
            lin_full.setVisibility(View.GONE);
        }
    }


    @Override
    public void loadingBuildings(BuildingModel buildingModel) {

    }

    @Override
    public void loadingSuccess() {

    }


    @Override
    public void setPresenter(PopulationPresentContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void loadingPersonInfo(OpePersonModel personModel) {

    }

    @Override
    public void loadingVillageListSuccess(PopolationModel infoListBean) {

    }

    @Override
    protected void initAsync() {
        // When offline, no request is sent; the placeholder replaces the lists only if no units
        // were loaded, so earlier data stays visible.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            if (units.size() == 0) {
                //单元列表没数据
                iv_ful.setImageResource(R.mipmap.icon_net_error);
                tv_ful.setText("网络出现问题，请稍后再试");
                lin_lst_p.setVisibility(View.GONE);
                lin_full.setVisibility(View.VISIBLE);
            }
            return;
        }
        mPresent.getUnits(ldid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        // The null check and clearing make this release happen at most once.
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        EventBus.getDefault().unregister(this);

    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only "kdrefresh", so every delivery reloads the units for the
            // stored ldid.
            if (intent.getAction().equals("kdrefresh")) {
                mPresent.getUnits(ldid);
            }


        }
    }

    // 响应返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here before super sees it, with the same RESULT_OK finish as
        // onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /* 手机返回事件 */
    @Override
    public void onBackPressed() {
        // super is not called, so the activity always closes with RESULT_OK.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
