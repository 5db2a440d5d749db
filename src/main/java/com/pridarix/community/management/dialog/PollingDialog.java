/*
 * Static builders for the full-screen dialogs of the patrol screens: each method inflates its own
 * layout into a new Dialog, wires its buttons and shows it at once, with no state shared between
 * calls. Results leave a dialog only through side effects. These are opening the location settings
 * screen, starting PollingCameraActivity with clock-in parameters, finishing SuggestActivity, or
 * calling endPolling and then MainActivity.end on the event fragment. Each method creates and
 * shows a window, so it needs a live Activity context.
 */
package com.pridarix.community.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ParamUtils;
import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.MainActivity;
import com.pridarix.community.R;
import com.pridarix.community.center.activity.SuggestActivity;
import com.pridarix.community.management.ui.FragmentEventManagement;
import com.pridarix.community.polling.ui.PollingCameraActivity;
import com.pridarix.community.utils.EdtUtil;

import java.util.List;

/**
 * 巡更 dialog
 */
public class PollingDialog {

    /**
     * Blocks the screen until the confirm button is tapped, because outside touches and the back
     * key are both disabled. The context must be a BaseActivity or the tap throws
     * ClassCastException, and settings open for result with request code 0, so that activity's
     * onActivityResult sees the return.
     */
    public static void showLocationSetting(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.dialog_fullscreen);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_location_setting, null);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_dialog_locationsetting_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((BaseActivity) context).startActivityForResult(intent, 0);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * 巡更偏差
     */
    public static void showPollingLess(final Context context, final String address, final String gps, final String pointId) {
        // Offers to clock in despite a position deviation, and the three arguments go straight
        // into the parameters for PollingCameraActivity.
        final Dialog dialog = new Dialog(context, R.style.dialog_fullscreen);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_polling_less, null);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_dialog_polling_content);
        TextView tv_less = (TextView) inflate.findViewById(R.id.tv_dialog_polling_less);
        //没有网络
        if (!Network.isNetworkAvailable()) {
            // Only the offline case replaces the text; with a network the layout's own message
            // stays.
            tv_content.setText("网络不可用，打卡位置存在偏差，请检查你的网络设置。是否继续打卡");
        }
        tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clockStatus is always "2" from this dialog, while address, GPS and point id come
                // from the method's arguments.
                List<ParamUtils.NameValue> params = ParamUtils.build()
                        .put("clockAddr", address)
                        .put("clockGps", gps)
                        .put("clockStatus", "2")
                        .put("pointId", pointId)
                        .create();
                IntentUtils.startAtyWithParams(context, PollingCameraActivity.class, params);
                dialog.dismiss();
            }
        });
        // Touching outside or pressing back closes the dialog without starting the camera screen.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * 提交成功
     */
    public static void showSuggest(final Context context) {
        // Confirms a successful submission; the tap closes the dialog and, only when shown from
        // SuggestActivity, also finishes that screen.
        final Dialog dialog = new Dialog(context, R.style.dialog_fullscreen);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_suggest_success, null);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_dialog_suggest_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (context instanceof SuggestActivity) {
                    ((SuggestActivity) context).finish();
                }
            }
        });
        // Outside touches are ignored, but the back key still cancels, which closes the dialog
        // without finishing SuggestActivity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * 结束前的提示
     */
    public static void showPollingBeforeStop(final Fragment context) {
        // The fragment must be attached, because getActivity() supplies the window context here
        // and again in the cancel handler.
        final Dialog dialog = new Dialog(context.getActivity(), R.style.dialog_fullscreen);
        View inflate = LayoutInflater.from(context.getActivity()).inflate(R.layout.dialog_polling_beforestop, null);
        TextView tv_cencle = (TextView) inflate.findViewById(R.id.tv_dialog_polling_refuse_cencle);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_dialog_polling_refuse_sure);
        final EditText edt_content = (EditText) inflate.findViewById(R.id.edt_dialog_polling_refuse_content);
        /** 过滤表情 */
        EdtUtil.setEditEMOAtLength(edt_content);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed, so input of only spaces counts as empty and keeps the
                // dialog open with a toast.
                String content = edt_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.custom("请输入结束原因");
                    return;
                }
                // Ending happens only for FragmentEventManagement, whose activity must be a
                // MainActivity: endPolling gets the reason first, then end() runs, and for any
                // other fragment the tap just closes the dialog.
                if (context instanceof FragmentEventManagement) {
                    ((FragmentEventManagement) context).endPolling(content);
                    ((MainActivity)((FragmentEventManagement) context).getActivity()).end();
                }
                dialog.dismiss();
            }
        });
        tv_cencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard opened for the reason field is hidden before closing; flag 2 equals
                // InputMethodManager.HIDE_NOT_ALWAYS.
                InputMethodManager imm = (InputMethodManager) context.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(edt_content.getWindowToken(), 2);
                }
                dialog.dismiss();
            }
        });
        // Outside touches and the back key also close it without ending the patrol.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * 巡更提醒
     */
    public static void showRemind(Context context) {
        // Plain notice with one confirm button that reuses the location dialog's button id, so
        // dialog_remind must declare tv_dialog_locationsetting_sure or findViewById returns null
        // and setting the listener throws.
        final Dialog dialog = new Dialog(context, R.style.dialog_fullscreen);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_dialog_locationsetting_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Same shape as showRemind but with the dialog_no_data layout, which must also declare
     * tv_dialog_locationsetting_sure; tapping it, touching outside or pressing back all just
     * dismiss.
     */
    public static void shownNext(Context context) {
        final Dialog dialog = new Dialog(context, R.style.dialog_fullscreen);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_no_data, null);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_dialog_locationsetting_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(inflate);
        dialog.show();
    }


}
