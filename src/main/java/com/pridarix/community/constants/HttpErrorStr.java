/*
 * Maps a server error code string to a reaction on screen, then hides the calling screen's loading
 * view. Code 101 clears the login flag, closes any patrol recorded as in progress in the local
 * database, opens the login screen and broadcasts the exit action. Codes 102 and 103 show their
 * own toasts, and any other code shows the generic connection message.
 */
package com.pridarix.community.constants;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.login.ui.LoginActivity;
import com.pridarix.community.utils.TimeUtils;

/***
 * @describe http 错误类型
 *
 */

public class HttpErrorStr {
    public static String ERROR_STR = "无法连接服务器,请稍后再试";
    // 101 登录失效
    public static String ERROR_101 = "101";
    // 102 手机号码无效
    public static String ERROR_102 = "102";
    // 103 验证码错误
    public static String ERROR_103 = "103";
    /**
     * 107 has no branch in onError, so it gets the generic connection message.
     */
    public static String ERROR_107 = "107";

    /**
     * str must not be null because equals is called on it, and mContext must be a BaseActivity, or
     * the final cast throws ClassCastException.
     */
    public static void onError(String str, Context mContext) {
        if (str.equals(ERROR_101)) {
            UserPageConstant.setIslogin(false);
            ToastUtils.custom("登录已失效，请重新登录");
            // 跳转到登录页面
            Intent intent = new Intent();
            intent.setAction("exitApp");
            String patrolid = AppPageConstant.getPatrolid();
            if (!TextUtils.isEmpty(patrolid)) {
                // 结束进行中的巡检
                PollingDbService mPollingDbService = PollingDbService.getInstance();
                // The patrol record is closed using the stored id before setPatrolid("") wipes it,
                // because getPatrolid returns empty after that.
                mPollingDbService.updatePollingBean(AppPageConstant.getPatrolid(), TimeUtils.getCurrentDate(), "0", mPollingDbService.regaxPointByIdIsdefect(patrolid), mPollingDbService.regaxPointByIdIsRange(patrolid), "更换设备");
                AppPageConstant.setPatrolid("");
            }
            // The login screen opens with LOGIN_FROM set to "1" before the exit broadcast is sent.
            IntentUtils.startAtyWithSingleParam(mContext, LoginActivity.class, AppPageConstant.LOGIN_FROM, AppPageConstant.STR_ONE);
            mContext.sendBroadcast(intent);
        } else if (str.equals(ERROR_102)) {
            ToastUtils.custom("手机号码无效");
        } else if (str.equals(ERROR_103)) {
            ToastUtils.custom("验证码错误");
        } else {
            ToastUtils.custom(ERROR_STR);
        }
        ((BaseActivity) mContext).dismissLoadingView();
    }
}
