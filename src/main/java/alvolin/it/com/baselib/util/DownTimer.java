package alvolin.it.com.baselib.util;

import android.os.CountDownTimer;

/**
 * A countdown reporting every second to its listener.
 */
public class DownTimer {
    public interface DownTimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private DownTimerListener listener;

    private CountDownTimer timer;

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }

    public void startDown(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }
}
