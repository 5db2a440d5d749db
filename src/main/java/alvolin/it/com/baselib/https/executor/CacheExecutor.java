package alvolin.it.com.baselib.https.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs cache writes one after another off the caller's thread.
 */
public class CacheExecutor implements Executor {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        worker.execute(command);
    }
}
