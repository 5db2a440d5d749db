/*
 * Shows a tabbed screen for the building whose id arrives as ldid, and asks the presenter for that
 * building's units in initAsync. Each tab selection stores the tab's text in the static unitStr
 * and posts a ChooseEvent carrying the tab index on the default EventBus. The area name and
 * building name jhl, both taken from the launching intent, form the title. ContentPagerAdapter
 * serves fragments and titles from tabFragments and mTitle by position. Each back path returns
 * RESULT_OK with an empty intent.
 */
package com.pridarix.community.populationgathering.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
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

public class ChooseNewUnitActivity extends BaseParamActivity implements PopulationPresentContract.View{

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;
    @BindView(R.id.tl_tab)
    TabLayout tl_tab;

    /**
     * jhl and unitStr are public static, so they outlive this instance, any class can read them,
     * and the next instance overwrites them.
     */
    public static String jhl = "";
    public static String unitStr = "";
    String name = "";
    private List<Fragment> tabFragments = new ArrayList<>();
    private ContentPagerAdapter contentAdapter;
    private List<String> mTitle = new ArrayList<>();
    /**
     * The building id passed to getUnits.
     */
    private String ldid = "";

    @Override
    protected void onInitParams(Bundle bundle) {
        // Uses the same keys as the intent built in ChooseBuildingActivity's item click.
        name = bundle.getString("name");
        jhl = bundle.getString("jhl");
        ldid = bundle.getString("ldid");
    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_choose_new_unit);
        ButterKnife.bind(this);
        // mPresent is filled only when the presenter calls setPresenter, and initAsync needs it.
        new PopulationPresent(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // With name "A " and jhl "B" the title reads "A B".
        actionBar.setTitle(name + jhl);
        actionBar.setPadding(0, 66, 0, 0);   //这里的单位是px
        actionBar.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        initTab();
        initContent();
    }

    private void initTab() {
        // Normal and selected text share the same white, so only the indicator shows which tab is
        // selected.
        tl_tab.setTabTextColors(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white));
        tl_tab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white));
        tl_tab.setTabIndicatorFullWidth(false);/*true表示Indicator充满TAB，false表示Indicator与TAB文字对齐*/
    }

    private void initContent() {
        tl_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast assumes the tab text was set as a String; any other CharSequence would
                // throw ClassCastException.
                unitStr = (String) tab.getText();
                // The index is sent as text; for example, the third tab posts "2".
                EventBus.getDefault().post(new ChooseEvent("" + tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void loadingVillageListSuccess(PopolationModel data) {

    }

    @Override
    public void loadingBuildings(BuildingModel data) {

    }

    @Override
    public void loadingFloors(FloorsModel data) {

    }

    @Override
    public void loadingUnits(UnitModel data) {
    }

    @Override
    public void loadingPersonInfo(OpePersonModel data) {

    }

    @Override
    public void loadingSuccess() {

    }

    @Override
    public void loadError(String msg) {
        HttpErrorStr.onError(msg,this);
    }

    @Override
    public void setPresenter(PopulationPresentContract.Presenter present) {
        mPresent = present;
    }

    private PopulationPresentContract.Presenter mPresent;

    @Override
    protected void initAsync() {
        // Requires setPresenter to have run already, since mPresent is otherwise null.
        mPresent.getUnits(ldid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    //监听Back键按下事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns RESULT_OK so the caller can refresh, the same as the action bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //监听Back键按下事件,方法2:
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Pages come straight from tabFragments and mTitle, so the two lists must hold matching
     * entries at the same positions.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored fragment instance rather than creating a new one.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }
    }
}
