/*
 * Handles JPush broadcast intents, dispatching on the intent action string. A registration
 * broadcast stores the registration id in preferences. Custom messages and delivered notifications
 * both post one fixed string event on the default EventBus. A tapped notification has its extras
 * JSON parsed to decide which activity to launch. The NotificationManager is fetched lazily on the
 * first broadcast and kept in an instance field.
 */
package com.pridarix.community.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import alvolin.it.com.baselib.base.dm.logger.Logger;
import alvolin.it.com.baselib.util.PreferUtils;

import com.pridarix.community.management.ui.NewTaskDetailActivity;
import com.pridarix.community.zsdc.ui.RemindListActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field persists only while this receiver instance lives, so the lookup runs once per
        // instance.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d(TAG,"JPush 用户注册成功");
            // The id is saved under the "RegistrationId" preference key so other code can read it
            // after this receiver returns.
            String id = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + id);
            PreferUtils.put("RegistrationId", id);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的自定义消息");
                // Custom messages and delivered notifications take the same path, so subscribers
                // cannot tell them apart.
                receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Context and bundle are ignored; subscribers to the default EventBus get only the fixed
     * string and decide what to refresh.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        EventBus.getDefault().post("get_jpush_alvolin_it_message");
    }

    /**
     * The extras JSON carries a string field "extrasparam" that is itself JSON, and its "type"
     * selects the screen. "1" opens the task detail with the "PID" value passed as "task_id_tag",
     * "2" opens the reminder list, and any other type opens nothing.
     */
    private void openNotification(Context context, Bundle bundle) {
        String myValue = "";

        String jsonExtras = bundle.getString("cn.jpush.android.EXTRA");

        try {
            JSONObject json = new JSONObject(jsonExtras);

            myValue = json.getString("extrasparam");

            if(!TextUtils.isEmpty(myValue)){
                JSONObject jsonObject= new JSONObject(myValue);
                if(jsonObject.getString("type").equals("1")){
                    Intent mIntent = new Intent(context, NewTaskDetailActivity.class);
                    // NEW_TASK is required because a receiver's context is not an activity, and
                    // starting an activity from such a context without this flag throws.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.putExtra("task_id_tag", jsonObject.getString("PID"));
                    context.startActivity(mIntent);
                }else if(jsonObject.getString("type").equals("2")){
                    Intent mIntent = new Intent(context, RemindListActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                }

            }

        } catch (JSONException e) {
            // A missing key or malformed JSON at either nesting level ends here, so the tap opens
            // no screen.
            e.printStackTrace();
        }
    }

}
