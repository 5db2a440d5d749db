/*
 * Reports whether the device's active network is up. It reads the ConnectivityManager either
 * through a given context or through the application's GlobalContext instance.
 */
package alvolin.it.com.baselib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import alvolin.it.com.baselib.base.dm.GlobalContext;

public class Network {
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a device with no active network both give null, which both checks
        // turn into false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when the active network is connected. */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeInfo(GlobalContext.getInstance());
        return info != null && info.isConnected();
    }

    public static boolean isConnectedOrConnecting(Context context) {
        NetworkInfo info = activeInfo(context);
        // Unlike isNetworkAvailable, a network that is still being set up also counts here.
        return info != null && info.isConnectedOrConnecting();
    }
}
