/*
 * Shows the user's village rows one page at a time, fetched through a presenter, with previous and
 * next buttons and a page indicator. The PopulationPresent created in initContentView passes
 * itself back through setPresenter, and every request goes through getVillageList with a page
 * number. Replies arrive in loadingVillageListSuccess, which stores the page numbers, restyles the
 * buttons, and swaps the list for an empty-state view when there are no rows. A row tap, a search
 * or a QR scan opens a screen for a result, and an OK result from any of them reloads page 1.
 */
package com.pridarix.community.populationgathering.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.util.permissions.PermissionsManager;
import alvolin.it.com.baselib.util.permissions.PermissionsResultAction;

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

public class PopulationGatheringActivity extends BaseParamActivity implements PopulationPresentContract.View {
  @BindView(R.id.back)
  LinearLayout back;
  @BindView(R.id.img_left)
  ImageView imgLeft;
  @BindView(R.id.iv_searche)
  ImageView ivSearche;
  @BindView(R.id.iv_code)
  ImageView ivCode;
  @BindView(R.id.lst_pop)
  ListView lstPop;
  @BindView(R.id.tv_upload)
  TextView tvUpload;
  @BindView(R.id.tv_ful)
  TextView   tv_ful;
  @BindView(R.id.tv_cbl)
  TextView tvCbl;
  @BindView(R.id.tv_cbr)
  TextView tvCbr;
  @BindView(R.id.tv_next)
  TextView tvNext;
  private PopulationPresentContract.Presenter mPresent;
  /**
   * The rows currently shown. Each reply's list replaces this one rather than being appended, and
   * it is handed to the adapter, so row clicks index the same list the adapter displays.
   */
  private List<PopolationModel.ListBean> data=new ArrayList<>();
  private PopulationGatherAdapter adapter;
  /**
   * The current page, starting at 1; it is overwritten by the reply's page number, not by the
   * button handlers.
   */
  private int count = 1;
  /**
   * Total pages from the last reply; while it keeps its default of 1, next and previous only
   * restyle the buttons.
   */
  private int totlePage = 1;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.iv_ful)
  ImageView iv_ful;
  @BindView(R.id.rel_nex)
  RelativeLayout rel_nex;

  @Override
  protected void initContentView() {
    // registerReceiver here is paired with unregisterReceiver in onDestroy.
    registerReceiver();
    setContentView(R.layout.activity_population_gent);
    ButterKnife.bind(this);
    // The same ListView is bound as parent, front and back view, so the page turn animates the
    // list itself; next calls transform(1) and previous calls transform(0).
    anim= new Rotate3D.Builder(this)
      .bindParentView(lstPop)
      .bindPositiveView(lstPop)
      .bindNegativeView(lstPop)
      .create();
    // the presenter hands itself back through setPresenter
    new PopulationPresent(this);

  }

  @Override
  protected void initData() {

  }

  Rotate3D anim;
  @Override
  protected void initView() {
   // The adapter starts with the empty data list; rows appear only after loadingVillageListSuccess
   // calls setList.
   adapter=new PopulationGatherAdapter(PopulationGatheringActivity.this,data);
    lstPop.setAdapter(adapter);
    lstPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(PopulationGatheringActivity.this,ChooseBuildingActivity.class);
        // position indexes data directly, which matches the adapter because both hold the same
        // list after each reply.
        intent.putExtra("name",data.get(position).getXqname());
        intent.putExtra("xqid",data.get(position).getXqid());
        // Request code 129 is checked in onActivityResult, where an OK result reloads page 1.
        startActivityForResult(intent,129);
      }
    });
  }

  @Override
  protected void initAsync() {
    // When offline, a toast is shown, and the list is swapped for the network-error image and text
    // only if no rows are loaded yet, so rows from an earlier reply stay visible. When online, the
    // current page is requested, which is page 1 on first load.
    if(!Network.isNetworkAvailable()){
      ToastUtils.custom("当前网络不可用，请检查您的网络");
      if(data.size()==0) {
        lstPop.setVisibility(View.GONE);
        tv_ful.setVisibility(View.VISIBLE);
        iv_ful.setVisibility(View.VISIBLE);
        iv_ful.setImageResource(R.mipmap.icon_net_error);
        tv_ful.setText("网络出现问题，请稍后再试");
        rel_nex.setVisibility(View.GONE);
      }
    }else {
      mPresent.getVillageList(UserPageConstant.getUserId(),"", "" + count, "");
    }
  }

  @Override
  protected void onInitParams(Bundle bundle) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key finishes the activity and returns false, so the key is not reported as handled;
    // onBackPressed below also just finishes.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      return false;
    }else {
      return super.onKeyDown(keyCode, event);
    }
  }
  public void onBackPressed() {
      finish();
  }
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if ((intent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        if (!this.isTaskRoot()) {
          ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
          activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
      }
    }
  }

  @OnClick({R.id.img_left, R.id.iv_searche, R.id.iv_code, R.id.tv_next, R.id.tv_upload})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_left:
        finish();
        break;
      case R.id.iv_searche:
        IntentUtils.startAtyForResult(this, SearchActivity.class, 18);
        break;
      case R.id.iv_code:
        // The QR screen opens only once the camera permission is granted; the outcome reaches this
        // action because onRequestPermissionsResult forwards it to PermissionsManager.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CAMERA},
          new PermissionsResultAction() {

            @Override
            public void onGranted() {
              IntentUtils.startAtyForResult(PopulationGatheringActivity.this, QrcodeActivity.class,18);
            }

            @Override
            public void onDenied(String permission) {
              ToastUtils.custom("拒绝后,部分功能将不可用");
            }

          });
        break;
      case R.id.tv_next:
        // A page is requested only while more pages remain. The next page is requested, and the
        // reply's page number then replaces count.
        if(count<totlePage){
          anim.transform(1);
          mPresent.getVillageList(UserPageConstant.getUserId(),"", (count + 1) + "", "");
        }else if(count==totlePage){
          if(count==1) {
            tvNext.setBackgroundResource(R.mipmap.bg_right_un);
            tvNext.setTextColor(getResources().getColor(R.color.color_535353));
            tvUpload.setBackgroundResource(R.mipmap.bg_left_un);
            tvUpload.setTextColor(getResources().getColor(R.color.color_535353));
          }else {
            tvNext.setBackgroundResource(R.mipmap.bg_right_un);
            tvNext.setTextColor(getResources().getColor(R.color.color_535353));
            tvUpload.setBackgroundResource(R.mipmap.bg_left_c);
            tvUpload.setTextColor(getResources().getColor(R.color.white));
          }
        }
        break;
      case R.id.tv_upload:
        // Previous requests page count - 1 only from page 2 upward, so count 2 asks for page 1; on
        // page 1 it just greys the button.
        if(count>1&&count<=totlePage){
          anim.transform(0);
          mPresent.getVillageList(UserPageConstant.getUserId(),"", (count - 1) + "", "");
        }else {
          tvUpload.setBackgroundResource(R.mipmap.bg_left_un);
          tvUpload.setTextColor(getResources().getColor(R.color.color_535353));
        }
        break;
    }
  }

  @Override
  public void loadError(String message) {
    HttpErrorStr.onError(message,PopulationGatheringActivity.this);
  }

  @Override
  public void loadingSuccess() {

  }

  @Override
  public void loadingVillageListSuccess(PopolationModel model) {
    if(model!=null){
      // The reply's page numbers become the state. For example, pageNow 2 of 5 takes the
      // count<totlePage branch, which makes both buttons active and sets the indicator to 2/ and
      // 5. When pageNow exceeds pages, as with pages 0, neither branch runs and the buttons keep
      // their previous look.
      count=model.getPageNow();
      totlePage=model.getPages();
      if(count==totlePage){
        if(totlePage==1){
          tvUpload.setBackgroundResource(R.mipmap.bg_left_un);
          tvUpload.setTextColor(getResources().getColor(R.color.color_535353));
          tvNext.setBackgroundResource(R.mipmap.bg_right_un);
          tvNext.setTextColor(getResources().getColor(R.color.color_535353));
        }else {
          tvUpload.setBackgroundResource(R.mipmap.bg_left_c);
          tvUpload.setTextColor(getResources().getColor(R.color.white));
          tvNext.setBackgroundResource(R.mipmap.bg_right_un);
          tvNext.setTextColor(getResources().getColor(R.color.color_535353));
        }
      }else if(count<totlePage){
        // On page 1 of several, previous is greyed and next is active.
        tvUpload.setBackgroundResource(count>1?R.mipmap.bg_left_c:R.mipmap.bg_left_un);
        tvUpload.setTextColor(getResources().getColor(count>1?R.color.white:R.color.color_535353));

        tvNext.setBackgroundResource(R.mipmap.bg_right_c);
        tvNext.setTextColor(getResources().getColor(R.color.white));
      }
      tvCbl.setText(count+"/");
      tvCbr.setText(""+totlePage);
      // A null list keeps the rows already held, so the page numbers can change while the old rows
      // stay displayed.
      if(model.getList()!=null){
        data=model.getList();
        }
      if(data.size()>0){
        lstPop.setVisibility(View.VISIBLE);
        rel_nex.setVisibility(View.VISIBLE);
        adapter.setList(data);
        // The empty-state views are hidden only if they were showing.
        if(tv_ful.getVisibility()==View.VISIBLE){
          tv_ful.setVisibility(View.GONE);
          iv_ful.setVisibility(View.GONE);
        }
      }else {
        lstPop.setVisibility(View.GONE);
        rel_nex.setVisibility(View.GONE);
        // The empty-state text and image are set only when switching from hidden, so an already
        // visible network-error message keeps its own text and image.
        if(tv_ful.getVisibility()==View.GONE){
          tv_ful.setVisibility(View.VISIBLE);
          iv_ful.setVisibility(View.VISIBLE);
          tv_ful.setText("暂无采集信息");
          iv_ful.setImageResource(R.mipmap.icon_zwjl);
        }
      }

    }
  }

  /**
   * Not used by this screen; these callbacks are part of the view contract.
   */
  @Override
  public void loadingBuildings(BuildingModel model) {

  }

  @Override
  public void loadingFloors(FloorsModel model) {

  }

  @Override
  public void loadingUnits(UnitModel model) {

  }

  @Override
  public void loadingPersonInfo(OpePersonModel model) {

  }

  @Override
  public void setPresenter(PopulationPresentContract.Presenter presenter) {
    this.mPresent=presenter;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding the result lets PermissionsManager call onGranted or onDenied on the pending
    // action created in onViewClicked.
    PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An OK result from ChooseBuildingActivity (code 129) or from the search or QR screen (code
    // 18) resets count to 1 and reloads; the list and buttons update when the reply arrives.
    if (resultCode == Activity.RESULT_OK && (requestCode == 129 || requestCode == 18)) {
      this.count = 1;
      mPresent.getVillageList(UserPageConstant.getUserId(),"", count + "", "");
    }

  }
}
