/*
 * Turns Wi-Fi state broadcasts and connectivity broadcasts into a single "netBus" string event on
 * the default EventBus. The event carries no payload, so subscribers must query the real network
 * state themselves. A static listener can be stored through setEvevt for all receiver instances to
 * share.
 */
package com.pridarix.community.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class NetBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NetBroadcastReceiver";
    public static NetEvevt evevt;

    @Override
    public void onReceive(Context context, Intent intent) {
        //wifi连接上与否
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // If the extra is missing, the default 0 equals WIFI_STATE_DISABLING, so an event is
            // still posted.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG", "wifiState:" + wifiState);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    EventBus.getDefault().post("netBus");
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    EventBus.getDefault().post("netBus");
                    break;
            }
        }
        //网络连接状态变化的广播
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                // A disconnected or unavailable network posts the event, and so does a connected
                // mobile or Wi-Fi network. Only a connected network of another type, such as
                // ethernet, posts nothing.
                if (NetworkInfo.State.CONNECTED != info.getState() || !info.isAvailable()) {
                    EventBus.getDefault().post("netBus");

                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE || info.getType() == ConnectivityManager.TYPE_WIFI) {
                    EventBus.getDefault().post("netBus");

                }
            }
        }
    }

    public interface NetEvevt {
        void onNetChange(int netMobile);
    }

    /**
     * The listener lives in a static field shared by every receiver instance, and a later call
     * replaces the earlier listener.
     */
    public static void setEvevt(NetEvevt evevt) {
        NetBroadcastReceiver.evevt = evevt;
    }
}
