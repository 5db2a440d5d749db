/*
 * Lists village entries matching a search keyword, one page at a time, and opens
 * ChooseBuildingActivity for a tapped row. The key and xqid arrive in the launch bundle, and
 * initAsync asks the presenter for the current page. loadingVillageListSuccess stores the page
 * number and page count the server reports, sets the pager buttons, and fills the list or shows an
 * empty placeholder. The previous and next buttons request count minus or plus one and play a
 * Rotate3D turn, but count changes only when the response arrives. A RESULT_OK from the building
 * screen reloads the current page.
 */
package com.pridarix.community.populationgathering.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.populationgathering.adapter.PopulationGatherAdapter;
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

public class SearchResultActivity extends BaseParamActivity implements PopulationPresentContract.View {
    @BindView(R.id.lst_pop)
    ListView lstPop;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cbl)
    TextView tvCbl;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_cbr)
    TextView tvCbr;
    @BindView(R.id.rel_nu)
    RelativeLayout rel_nu;
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;
    /**
     * Rows shown by the adapter. loadingVillageListSuccess replaces this with each non-null page
     * list, and the item click listener reads positions from this field.
     */
    private List<PopolationModel.ListBean> data = new ArrayList<>();
    private PopulationGatherAdapter adapter;
    private PopulationPresentContract.Presenter mPresent;
    Rotate3D anim;
    /**
     * Current page, 1-based, as last reported by the server; it starts at 1 for the first request.
     */
    private int count = 1;
    /**
     * Page count reported by the server; it stays 1 until the first response.
     */
    private int totlePage = 1;
    private String keyWord = "";
    private String xqid = "";

    @Override
    protected void onInitParams(Bundle bundle) {
        // Either value is null if its key is missing from the bundle. Both are sent as given with
        // every request.
        keyWord = bundle.getString("key");
        xqid = bundle.getString("xqid");
    }

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        // The same list view is bound as parent and as both faces of the Rotate3D, so page turns
        // rotate the list itself.
        anim = new Rotate3D.Builder(this)
                .bindParentView(lstPop)
                .bindPositiveView(lstPop)
                .bindNegativeView(lstPop)
                .create();
        // The new presenter isn't kept here. mPresent is assigned only through setPresenter, and
        // all requests go through mPresent.
        new PopulationPresent(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        adapter = new PopulationGatherAdapter(this, data);
        lstPop.setAdapter(adapter);
        lstPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳转
                Intent start = new Intent(SearchResultActivity.this, ChooseBuildingActivity.class);
                start.putExtra("name", data.get(i).getXqname());
                start.putExtra("xqid", data.get(i).getXqid());
                // Request code 19 is what onActivityResult matches to reload this page.
                startActivityForResult(start, 19);
            }
        });
    }

    @Override
    protected void initAsync() {
        // When offline, a toast is always shown, but the network-error placeholder appears only
        // when no rows are listed yet, so an already loaded page stays visible. No request is
        // made.
        if (!Network.isNetworkAvailable()) {
            ToastUtils.custom("当前网络不可用，请检查您的网络");
            if (data.size() == 0) {
                lstPop.setVisibility(View.GONE);
                rel_nu.setVisibility(View.GONE);
                tv_ful.setVisibility(View.VISIBLE);
                iv_ful.setVisibility(View.VISIBLE);
                iv_ful.setImageResource(R.mipmap.icon_net_error);
                tv_ful.setText("网络出现问题，请稍后再试");
            }
            return;
        }
        // The page number is sent as a string.
        mPresent.getVillageList(UserPageConstant.getUserId(), keyWord, count + "", xqid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back just finishes, without setting a result for the caller.
                finish();
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an Intent carrying FLAG_ACTIVITY_REORDER_TO_FRONT triggers this. On KitKat and
        // later, when this activity isn't the task root, the whole task is brought to the front.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isTaskRoot()) {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
            }
        }
    }

    @OnClick({R.id.img_left, R.id.tv_upload, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_upload:
                // Previous is allowed while 1 < count <= totlePage. Example: on page 3 of 5 it
                // turns with direction 0 and requests page 2; on page 1 the button is only greyed.
                if (count > 1 && count <= totlePage) {
                    anim.transform(0);
                    mPresent.getVillageList(UserPageConstant.getUserId(), keyWord, (count - 1) + "", xqid);
                } else {
                    tvUpload.setBackgroundResource(R.mipmap.bg_left_un);
                    tvUpload.setTextColor(getResources().getColor(R.color.color_535353));
                }
                break;
            case R.id.tv_next:
                // Next is allowed while count < totlePage; for example, page 2 of 5 requests page
                // 3. On the last page next is greyed, and previous stays active unless there is
                // only one page.
                if (count < totlePage) {
                    anim.transform(1);
                    mPresent.getVillageList(UserPageConstant.getUserId(), keyWord, (count + 1) + "", xqid);
                } else {
                    if (count == totlePage) {
                        if (count == 1) {
                            tvNext.setBackgroundResource(R.mipmap.bg_right_un);
                            tvNext.setTextColor(getResources().getColor(R.color.color_535353));
                            tvUpload.setBackgroundResource(R.mipmap.bg_left_un);
                            tvUpload.setTextColor(getResources().getColor(R.color.color_535353));
                        } else {
                            tvNext.setBackgroundResource(R.mipmap.bg_right_un);
                            tvNext.setTextColor(getResources().getColor(R.color.color_535353));
                            tvUpload.setBackgroundResource(R.mipmap.bg_left_c);
                            tvUpload.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void loadError(String s) {
        // The error message and this activity are handed to HttpErrorStr.onError.
        HttpErrorStr.onError(s, SearchResultActivity.this);
    }

    /**
     * This screen uses only the village-list result; the other contract callbacks do nothing.
     */
    @Override
    public void loadingBuildings(BuildingModel buildingModel) {

    }

    @Override
    public void loadingFloors(FloorsModel floorsModel) {

    }

    @Override
    public void loadingUnits(UnitModel unitModel) {

    }

    @Override
    public void loadingVillageListSuccess(PopolationModel popolationModel) {
        if (popolationModel != null) {
            // count and totlePage come straight from the response, and the pager buttons are set
            // from them. Page 1 of 3 greys previous and activates next; page 3 of 3 activates
            // previous and greys next; page 1 of 1 greys both. When count exceeds totlePage
            // neither branch runs and the buttons keep their state.
            count = popolationModel.getPageNow();
            totlePage = popolationModel.getPages();
            if (count == totlePage) {
                if (totlePage == 1) {
                    tvUpload.setBackgroundResource(R.mipmap.bg_left_un);
                    tvUpload.setTextColor(getResources().getColor(R.color.color_535353));
                    tvNext.setBackgroundResource(R.mipmap.bg_right_un);
                    tvNext.setTextColor(getResources().getColor(R.color.color_535353));
                } else {
                    tvUpload.setBackgroundResource(R.mipmap.bg_left_c);
                    tvUpload.setTextColor(getResources().getColor(R.color.white));

                    tvNext.setBackgroundResource(R.mipmap.bg_right_un);
                    tvNext.setTextColor(getResources().getColor(R.color.color_535353));
                }
            } else if (count < totlePage) {
                tvUpload.setBackgroundResource(count > 1 ? R.mipmap.bg_left_c : R.mipmap.bg_left_un);
                tvUpload.setTextColor(getResources().getColor(count > 1 ? R.color.white : R.color.color_535353));
                tvNext.setBackgroundResource(R.mipmap.bg_right_c);
                tvNext.setTextColor(getResources().getColor(R.color.white));
            }

            // Split across two labels, e.g. "2/" and "5".
            tvCbl.setText(count + "/");
            tvCbr.setText(totlePage + "");

            // A null list keeps the rows already held.
            if (popolationModel.getList() != null) {
                data = popolationModel.getList();
            }

            if (data.size() > 0) {
                lstPop.setVisibility(View.VISIBLE);
                rel_nu.setVisibility(View.VISIBLE);
                // The adapter receives the new list object through setList, since data was
                // reassigned above.
                adapter.setList(data);
                if (tv_ful.getVisibility() == View.VISIBLE) {
                    tv_ful.setVisibility(View.GONE);
                    iv_ful.setVisibility(View.GONE);
                }
            } else {
                lstPop.setVisibility(View.GONE);
                rel_nu.setVisibility(View.GONE);
                // The placeholder is filled only when it was hidden, so a placeholder already
                // showing, such as the network-error one, keeps its text and image.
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
    public void loadingSuccess() {

    }

    @Override
    public void loadingPersonInfo(OpePersonModel opePersonModel) {

    }

    @Override
    public void setPresenter(PopulationPresentContract.Presenter presenter) {
        // The only place mPresent is set.
        this.mPresent = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here data is the result Intent, which shadows the row list field. Only RESULT_OK for
        // request 19 reloads the current page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 19:
                    mPresent.getVillageList(UserPageConstant.getUserId(), keyWord, count + "", xqid);
                    break;
            }

        }
    }
}
