package alvolin.it.com.baselib.https.repository.datasource;

import android.content.Context;

import alvolin.it.com.baselib.https.cache.DataCacheImp;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Makes the DataSource of one request. create() is the cached form (the body is kept under
 * cacheUrl), createCloud() goes to the network only.
 */
public class DataSourceFactory {
    private final int type;
    private final DataCacheImp cache;

    public DataSourceFactory(Context context, int type) {
        this(context, type, null);
    }

    public DataSourceFactory(Context context, int type, DataCacheImp cache) {
        this.type = type;
        this.cache = cache;
    }

    public DataSource create(String url, String cacheUrl, boolean isResetCache, HashMap<String, String> heads,
                             HashMap<String, List<File>> files, String sn, HashMap<String, String> params,
                             String cloudUrl, String cookie, HashMap<String, String> strings, int tag) {
        if (isResetCache && cache != null) {
            cache.evict(cacheUrl);
        }
        return new DataSource(type, cloudUrl, heads, files, params, strings, cookie, cache, cacheUrl);
    }

    public DataSource createCloud(String url, HashMap<String, String> heads, HashMap<String, List<File>> files,
                                  String sn, HashMap<String, String> params, String cloudUrl, String cookie,
                                  HashMap<String, String> strings, int tag) {
        return new DataSource(type, cloudUrl, heads, files, params, strings, cookie, null, null);
    }
}
