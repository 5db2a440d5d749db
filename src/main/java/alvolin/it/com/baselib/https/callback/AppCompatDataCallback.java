package alvolin.it.com.baselib.https.callback;

import alvolin.it.com.baselib.https.data.DataResponse;

/**
 * Called on the main thread with the answer's data parsed as T (null when absent or on failure).
 */
public abstract class AppCompatDataCallback<T> {
    public abstract void onComplete(T model, DataResponse response);
}
