/*
 * Shows one page of buildings for the area id passed in as xqid, lets the user flip between pages,
 * and opens a unit screen for a tapped building. Page requests go out through the presenter as
 * getBuildings(xqid, page). The reply arrives in loadingBuildings, which stores the server's
 * current page and page count in count and totlePage, restyles the previous and next buttons,
 * fills the adapter, and swaps between the list and an empty or error placeholder. Coming back
 * from the unit screen with RESULT_OK reloads page 1. Each of the three back paths reports
 * RESULT_OK to this screen's caller.
 */
package com.pridarix.community.populationgathering.ui;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.populationgathering.adapter.ChooseBuildingAdapter;
import com.pridarix.community.populationgathering.module.BuildingModel;
import com.pridarix.community.populationgathering.module.FloorsModel;
import com.pridarix.community.populationgathering.module.OpePersonModel;
import com.pridarix.community.populationgathering.module.PopolationModel;
import com.pridarix.community.populationgathering.module.UnitModel;
import com.pridarix.community.populationgathering.present.PopulationPresent;
import com.pridarix.community.populationgathering.present.PopulationPresentContract;
import com.pridarix.community.zsdc.animview.Rotate3D;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 楼栋采集
 */

public class ChooseBuildingActivity extends BaseParamActivity implements PopulationPresentContract.View {

    @BindView(R.id.lst_pop)
    ListView lstPop;
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    /**
     * tv_ful and iv_ful together form the placeholder that replaces the list when there is no
     * network or no data.
     */
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_cbl)
    TextView tvCbl;
    @BindView(R.id.tv_cbr)
    TextView tvCbr;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * rel_nex is shown and hidden together with lstPop.
     */
    @BindView(R.id.rel_nex)
    RelativeLayout rel_nex;
    /**
     * 适配页
     */
    private ChooseBuildingAdapter adapter;
    /**
     * 数据
     */
    private List<BuildingModel.ListBean> data = new ArrayList<>();
    /**
     * Current page, 1-based, taken from the server's pageNow on each reply rather than when a page
     * button is pressed.
     */
    private int count = 1;
    /**
     * Starts at 1, so before the first reply count == totlePage == 1 and pressing next only greys
     * both buttons without sending a request.
     */
    private int totlePage = 1;
    /**
     * Used as the action bar title and handed on to the unit screen.
     */
    String name = "";
    /**
     * The area id sent with every building request.
     */
    String xqid;
    /**
     * Assigned only in setPresenter, and initAsync, the page buttons and onActivityResult all call
     * it, so setPresenter must run before any of them.
     */
    private PopulationPresentContract.Presenter mPresent;

    @Override
    protected void onInitParams(Bundle bundle) {
        // Reads the same keys the launching screen must put in the intent; a missing key leaves
        // the field null.
        name = bundle.getString("name");
        xqid = bundle.getString("xqid");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_choose_building);
        ButterKnife.bind(this);
        // The rotation uses lstPop as its parent, front and back view, so a page flip turns the
        // list itself.
        anim = new Rotate3D.Builder(this).bindParentView(lstPop).
                bindPositiveView(lstPop).
                bindNegativeView(lstPop).
                create();
        // The presenter is expected to hand itself back through setPresenter; the returned object
        // is not kept here.
        new PopulationPresent(this);
    }


    @Override
    protected void initView() {
        actionBar.setTitle(name);
        actionBar.setPadding(0, 66, 0, 0);   //这里的单位是px
        actionBar.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The adapter starts on the same empty list as data, and loadingBuildings later replaces
        // both with the server's list.
        adapter = new ChooseBuildingAdapter(this, data);
        lstPop.setAdapter(adapter);
        lstPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data, which holds the current page's rows after each reply.
                Intent intent = new Intent(ChooseBuildingActivity.this, NewUnitActivity.class);
                // The trailing space keeps name apart from the building name when a screen joins
                // them, as ChooseNewUnitActivity does for its title with name + jhl.
                intent.putExtra("name", name + " ");
                intent.putExtra("jhl", data.get(position).getLdname());
                intent.putExtra("ldid", data.get(position).getLdid());
                // Request code 19 is what onActivityResult matches to reload page 1.
                startActivityForResult(intent, 19);
            }
        });
    }

    @Override
    protected void initAsync() {
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            // If rows are already showing, they stay; the error placeholder replaces the list only
            // when nothing has been loaded yet.
            if (data.size() == 0) {
                lstPop.setVisibility(View.GONE);
                tv_ful.setVisibility(View.VISIBLE);
                iv_ful.setVisibility(View.VISIBLE);
                iv_ful.setImageResource(R.mipmap.icon_net_error);
                tv_ful.setText("网络出现问题，请稍后再试");
                rel_nex.setVisibility(View.GONE);
            }
        } else {
            // At start count is 1, so the first request is for page "1".
            mPresent.getBuildings(xqid, "" + count);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    //监听Back键按下事件,方法1:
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        /* 本页不是任务栈的根时，把所在任务移到前台 */
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !this.isTaskRoot()) {
            // moveTaskToFront needs the REORDER_TASKS permission.
            ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            am.moveTaskToFront(this.getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }


    @OnClick({R.id.tv_upload, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload:/*负责上一页*/
                // On the first page no request is sent and the previous button is only greyed.
                if (count > 1) {
                    // The flip runs before the request, on the rows still shown; count changes
                    // only when the reply arrives.
                    anim.transform(0);
                    mPresent.getBuildings(xqid, "" + (count - 1));
                } else {
                    tvUpload.setBackgroundResource(R.mipmap.bg_left_un);
                    tvUpload.setTextColor(getResources().getColor(R.color.color_535353));
                }
                break;
            case R.id.tv_next:/*下一页*/
                // For example, with count 2 and totlePage 3, this asks for page "3" and flips
                // toward the next side with transform(1).
                if (count < totlePage) {
                    anim.transform(1);
                    mPresent.getBuildings(xqid, "" + (count + 1));
                } else if (count == totlePage) {
                    if (count == 1) {/*只有一页，上一页和下一页都不可点击*/
                        tvNext.setBackgroundResource(R.mipmap.bg_right_un);//页尾
                        tvNext.setTextColor(getResources().getColor(R.color.color_535353));
                        tvUpload.setBackgroundResource(R.mipmap.bg_left_un);//页头
                        tvUpload.setTextColor(getResources().getColor(R.color.color_535353));
                    } else {
                        tvNext.setBackgroundResource(R.mipmap.bg_right_un);
                        tvNext.setTextColor(getResources().getColor(R.color.color_535353));
                        tvUpload.setBackgroundResource(R.mipmap.bg_left_c);
                        tvUpload.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
        }
    }

    @Override
    public void loadingVillageListSuccess(PopolationModel data) {

    }

    @Override
    public void loadingBuildings(BuildingModel data) {
        // A null reply changes nothing, leaving the old page and buttons in place.
        if (null != data) {
            count = data.getPageNow();
            totlePage = data.getPages();
            // For example, pageNow 3 of pages 3 greys next and keeps previous active, while
            // pageNow 1 of pages 1 greys both.
            if (count == totlePage) {
                if (totlePage == 1) {/*只有一页，上一页和下一页都不可点击*/
                    tvUpload.setBackgroundResource(R.mipmap.bg_left_un);
                    tvUpload.setTextColor(getResources().getColor(R.color.color_535353));
                    tvNext.setBackgroundResource(R.mipmap.bg_right_un);//页尾
                    tvNext.setTextColor(getResources().getColor(R.color.color_535353));
                } else {
                    tvUpload.setBackgroundResource(R.mipmap.bg_left_c);/*此页为尾页，next不能点击*/
                    tvUpload.setTextColor(getResources().getColor(R.color.white));
                    tvNext.setBackgroundResource(R.mipmap.bg_right_un);
                    tvNext.setTextColor(getResources().getColor(R.color.color_535353));
                }
            } else if (count < totlePage) {
                // For example, pageNow 1 of 3 greys previous and enables next, and pageNow 2 of 3
                // enables both.
                tvUpload.setBackgroundResource(count > 1 ? R.mipmap.bg_left_c : R.mipmap.bg_left_un);
                tvUpload.setTextColor(getResources().getColor(count > 1 ? R.color.white : R.color.color_535353));
                tvNext.setBackgroundResource(R.mipmap.bg_right_c);
                tvNext.setTextColor(getResources().getColor(R.color.white));
            }
            // The two views together read as "2/3" for page 2 of 3.
            tvCbl.setText(count + "/");
            tvCbr.setText(totlePage + "");
            // A null list keeps the previous page's rows.
            if (data.getList() != null) {
                this.data = data.getList();
            }
            // The adapter gets the new list only when it has rows; when it is empty the list is
            // hidden instead.
            if (this.data.size() > 0) {
                lstPop.setVisibility(View.VISIBLE);
                rel_nex.setVisibility(View.VISIBLE);
                adapter.setList(this.data);
                if (tv_ful.getVisibility() == View.VISIBLE) {
                    tv_ful.setVisibility(View.GONE);
                    iv_ful.setVisibility(View.GONE);
                }
            } else {
                lstPop.setVisibility(View.GONE);
                rel_nex.setVisibility(View.GONE);
                // The empty-state text and image are set only when tv_ful is hidden, so a network
                // error message that is already showing stays as it is.
                if (tv_ful.getVisibility() == View.GONE) {
                    tv_ful.setVisibility(View.VISIBLE);
                    iv_ful.setVisibility(View.VISIBLE);
                    tv_ful.setText("暂无采集信息");
                    iv_ful.setImageResource(R.mipmap.icon_zwjl);
                }
            }
        }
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
        // Server and network errors are all passed to HttpErrorStr along with this activity.
        HttpErrorStr.onError(msg, this);
    }


    /**
     * Created in initContentView and driven by the page buttons.
     */
    Rotate3D anim;

    @Override
    public void setPresenter(PopulationPresentContract.Presenter present) {
        mPresent = present;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A unit screen closed with RESULT_OK resets to page 1 and fetches it again, so
                // count is 1 until the reply arrives.
                case 19:
                    count = 1;
                    mPresent.getBuildings(xqid, "" + count);
                    break;
            }
        }
    }

}
