/*
 * Abstract fluent builder that holds one request's settings in protected fields: URL, query
 * params, form strings, headers, file lists, disk-cache, encryption and cache-reset flags, and a
 * tag. Each setter returns the builder so calls can be chained. build() turns the stored state
 * into a DataSource.
 */
package alvolin.it.com.baselib.https.builder;

import alvolin.it.com.baselib.https.repository.datasource.DataSource;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public abstract class DataBuilder {
    protected int tag;
    protected String cacheUrl;

    /**
     * The maps start empty, so addParam, appendHeader, addString and file work without first
     * calling the map setters.
     */
    protected HashMap<String, String> params = new HashMap<>();

    protected HashMap<String, String> strings = new HashMap<>();

    protected HashMap<String, String> heads = new HashMap<>();

    protected HashMap<String, List<File>> files = new HashMap<>();

    protected String url;

    protected boolean isDisk = false;

    /**
     * Encryption defaults to on and the disk cache to off.
     */
    protected boolean isEncrypt = true;

    protected boolean isResetCache = false;


    public abstract DataBuilder url(String url);

    public abstract DataBuilder addParam(String key, String value);

    public abstract DataBuilder params(HashMap<String, String> params);

    public abstract DataBuilder isDisk(boolean isDisk);

    public abstract DataBuilder isEncrypt(boolean isEncrypt);

    public abstract DataBuilder heads(HashMap<String, String> heads);

    public abstract DataBuilder appendHeader(String key, String value);

    public abstract DataBuilder file(String fileName, List<File> files);

    public abstract DataBuilder strings(HashMap<String, String> strings);

    public abstract DataBuilder addString(String key, String value);

    public abstract DataBuilder isResetCache(boolean isResetCache);

    public abstract DataBuilder tag(int tag);

    public abstract DataSource build();

}
