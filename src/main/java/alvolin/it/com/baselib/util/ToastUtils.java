/*
 * Shows a short toast built from the library's lib_toast layout, moving itself onto the main
 * thread when called from another thread.
 */
package alvolin.it.com.baselib.util;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import alvolin.it.com.baselib.R;
import alvolin.it.com.baselib.base.dm.GlobalContext;

public class ToastUtils {
    /** Shows msg in the app's own toast; callable from any thread. */
    public static void custom(final String msg) {
        // Views and toasts must be created on the main thread. A call from another thread re-runs
        // itself there through a posted Runnable and returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    custom(msg);
                }
            });
            return;
        }
        // The application context builds the view and the toast, so showing it does not depend on
        // any activity being open.
        GlobalContext context = GlobalContext.getInstance();
        View view = LayoutInflater.from(context).inflate(R.layout.lib_toast, null);
        ((TextView) view.findViewById(R.id.lib_toast_text)).setText(msg);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
