package alvolin.it.com.baselib.https.cache;

import android.content.Context;

import alvolin.it.com.baselib.util.FileManager;
import alvolin.it.com.baselib.util.MD5Util;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Disk cache of answer bodies, one file per cache key under the app's cache folder.
 */
public class DataCacheImp {
    private final File dir;
    private final FileManager fileManager;
    private final Executor executor;

    public DataCacheImp(Context context, FileManager fileManager, Executor executor) {
        this.dir = new File(context.getCacheDir(), "http");
        this.fileManager = fileManager;
        this.executor = executor;
    }

    private File file(String key) {
        return new File(dir, MD5Util.MD5Encode(key));
    }

    public String get(String key) {
        return fileManager.read(file(key));
    }

    public void put(final String key, final String body) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fileManager.write(file(key), body);
            }
        });
    }

    public void evict(String key) {
        fileManager.delete(file(key));
    }
}
