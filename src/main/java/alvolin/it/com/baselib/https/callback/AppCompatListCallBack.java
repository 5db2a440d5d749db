package alvolin.it.com.baselib.https.callback;

import alvolin.it.com.baselib.https.data.DataResponse;

import java.util.List;

/**
 * Called on the main thread with the answer's data array parsed as a list of T (empty when
 * absent or on failure).
 */
public abstract class AppCompatListCallBack<T> {
    public abstract void onListComplete(List<T> list, DataResponse response);
}
