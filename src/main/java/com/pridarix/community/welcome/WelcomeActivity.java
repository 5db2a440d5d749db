/*
 * Runs the launch screen. On a first launch it may first ask the user to enable notifications.
 * Then, if a network is present, it asks the presenter for the server's version value, records
 * whether that value changed, and routes to the main, guide or login screen before finishing. The
 * presenter answers through getSuccess or onError. Those two paths and the offline path all end in
 * initLogin.
 */
package com.pridarix.community.welcome;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.PreferUtils;

import butterknife.ButterKnife;

import com.pridarix.community.GuideViewActivity;
import com.pridarix.community.MainActivity;
import com.pridarix.community.R;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.login.ui.LoginActivity;
import com.pridarix.community.utils.NotificationUtil;
import com.pridarix.community.welcome.model.WelcomeBean;
import com.pridarix.community.welcome.presenter.WelcomeContract;
import com.pridarix.community.welcome.presenter.WelcomePresenter;

public class WelcomeActivity extends BaseParamActivity implements WelcomeContract.View {

    /**
     * Set by WelcomePresenter's constructor through setPresenter. initAllPermisson dereferences
     * it, so the presenter must exist before initData reaches the online branch.
     */
    private WelcomeContract.Presenter mPresenter;

    private Context mContext;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        mContext = this;
        // The presenter registers itself through setPresenter
        new WelcomePresenter(this);
    }

    @Override
    protected void initData() {
        // The "isfirst" flag defaults to true when it is unset. Only that case goes through the
        // notification check before the network check.
        if (PreferUtils.getBoolean("isfirst", true)) {
            initNotPer();
        } else {
            initAllPermisson();
        }
    }

    /**
     * Logged-in users go to the main screen. Otherwise a first launch shows the guide, and later
     * launches open login with login_from set to "0".
     */
    private void initLogin() {
        if (UserPageConstant.getIslogin()) {
            IntentUtils.startAty(mContext, MainActivity.class);
        } else {
            if (PreferUtils.getBoolean("isfirst", true)) {
                IntentUtils.startAty(mContext, GuideViewActivity.class);
            } else {
                IntentUtils.startAtyWithSingleParam(mContext, LoginActivity.class, "login_from", "0");
            }
        }
        // Runs after whichever branch was taken, so this screen is always closed once a target has
        // been started.
        finish();
    }

    @Override
    public void getSuccess(WelcomeBean welcomeBean) {
        // Compares the stored version value with the server's value: equal sets the update flag to
        // "0", different sets it to "1". For example, stored "5" and server "6" gives "1". Then
        // "6" is stored, so the next launch compares against it.
        if (AppPageConstant.getVersionIcon().equals(welcomeBean.getVersionnum())) {
            AppPageConstant.setIsUpdate("0");
        } else {
            AppPageConstant.setIsUpdate("1");
        }
        AppPageConstant.setVersionIcon(welcomeBean.getVersionnum());
        initLogin();
    }

    @Override
    public void onError(String error) {
        // An error code routes on like an offline launch, keeping the previous update flag.
        HttpErrorStr.onError(error, this);
        initLogin();
    }

    @Override
    public void setPresenter(WelcomeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void initNotPer() {
        if (!NotificationUtil.isNotificationEnabled(this)) {
            notifiDialog();
        } else {
            initAllPermisson();
        }
    }

    private void initAllPermisson() {
        if (Network.isConnectedOrConnecting(this)) {
            // The result arrives later through getSuccess or onError, and both of those call
            // initLogin.
            mPresenter.getConfigStatus();
        } else {
            initLogin();
        }
    }

    /**
     * The positive button opens the notification settings, and the return from there is handled in
     * onActivityResult. The negative button goes straight to the network check.
     */
    private void notifiDialog() {
        new android.support.v7.app.AlertDialog.Builder(this, R.style.UpdateDialogStyle).setTitle("提示")
                .setMessage("是否打开通知栏权限？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        NotificationUtil.gotoNotificationSetting(WelcomeActivity.this);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                initAllPermisson();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from notification settings continues the launch; other request codes
        // fall through without routing.
        switch (requestCode) {
            case NotificationUtil.REQUEST_NOTIFICATION_SETTING:
                initAllPermisson();
                break;
        }
    }

    @Override
    public void initAsync() {

    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    public void initView() {

    }

    /**
     * The empty body swallows Back, so the user cannot leave while routing is still pending.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
}
