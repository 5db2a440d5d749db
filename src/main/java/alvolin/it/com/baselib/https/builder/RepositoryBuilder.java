/*
 * Concrete builder whose setters store values in the inherited fields. build() turns params into a
 * query string and records them in the map field. UnilHelper.sgStringWithMAp signs that map, and
 * fixed device and version headers are added. The disk branch gives DataSourceFactory a cache
 * backed by DataCacheImp and a cache key. The other branch also puts _ts, _ak and _sg into params,
 * strings and the URL. build rewrites url and adds to the maps, so a second build on the same
 * instance would append the query again.
 */
package alvolin.it.com.baselib.https.builder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import alvolin.it.com.baselib.https.cache.DataCacheImp;
import alvolin.it.com.baselib.https.executor.CacheExecutor;
import alvolin.it.com.baselib.https.model.encoding.UrlEncode;
import alvolin.it.com.baselib.https.repository.datasource.DataSource;
import alvolin.it.com.baselib.https.repository.datasource.DataSourceFactory;
import alvolin.it.com.baselib.util.DateUtils;
import alvolin.it.com.baselib.util.FileManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class RepositoryBuilder extends DataBuilder {
    private final Context mContext;
    private final int type;

    /**
     * context supplies package info, shared preferences and the cache. type is passed unchanged to
     * DataSourceFactory.
     */
    public RepositoryBuilder(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    @Override
    public DataBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public DataBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public DataBuilder params(HashMap<String, String> params) {
        // Replaces the map instead of merging into it, so earlier addParam entries are lost. Later
        // addParam calls and build then write into the caller's map.
        this.params = params;
        return this;
    }


    @Override
    public DataBuilder isDisk(boolean isDisk) {
        this.isDisk = isDisk;
        return this;
    }

    @Override
    public DataBuilder isEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
        return this;
    }

    @Override
    public DataBuilder heads(HashMap<String, String> heads) {
        // Stores the caller's map, so the headers that build adds also appear in it.
        this.heads = heads;
        return this;
    }

    @Override
    public DataBuilder appendHeader(String key, String value) {
        this.heads.put(key,value);
        return this;
    }

    @Override
    public DataBuilder file(String fileName, List<File> files) {
        // A second call with the same fileName replaces the earlier list.
        this.files.put(fileName, files);
        return this;
    }

    @Override
    public DataBuilder strings(HashMap<String, String> strings) {
        this.strings = strings;
        return this;
    }

    @Override
    public DataBuilder addString(String key, String value) {
        strings.put(key, value);
        return this;
    }


    @Override
    public DataBuilder isResetCache(boolean isResetCache) {
        this.isResetCache = isResetCache;
        return this;
    }

    /**
     * Filled by toUriString with every param. sgStringWithMAp then adds _ts and _ak before signing
     * it.
     */
    private HashMap<String,String> map = new HashMap<>();

    @Override
    public DataSource build() {

        addCommonParams();


        // Stays "" if the package lookup fails and is still sent as the version header.
        String versionName = "";
        try {
            PackageInfo packageInfo = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Read from the default shared preferences. It is "" when the entry is missing.
        String cookie = PreferenceManager.getDefaultSharedPreferences(mContext).getString("android_bebug_HTTPS","");
        // Taken before url is rewritten, so it is the bare URL followed by "?".
        String cloudUrl = url + "?";
        if(isDisk){
            //当启用 disk 缓存时，url会重新拼装成   url?k1=v1&k2=v2&k3=v3
            cacheUrl = getCacheKey();
            // toUriString also fills map, so it has to run before the signature is computed.
            url=url + "?" + toUriString();
            FileManager fm = new FileManager();
            CacheExecutor executor = new CacheExecutor();
            DataCacheImp dataCacheImp = new DataCacheImp(mContext, fm, executor);

            // In this branch the signature only goes to the factory; _ts, _ak and _sg are not
            // added to params.
            String snString = UnilHelper.sgStringWithMAp(map);
            heads.put("device","P");
            heads.put("deviceToken","");
            heads.put("version",versionName);

            return new DataSourceFactory(mContext, type, dataCacheImp).create(url, cacheUrl, isResetCache, heads, files, snString, params, cloudUrl, cookie,strings,tag);
        }else {
            //当不启用 disk 缓存时，url会重新拼装成   url?k1=v1&k2=v2&k3=v3
            url=url + "?" + toUriString();
            String snString = UnilHelper.sgStringWithMAp(map);

            HashMap<String, String> stringHashMap = new HashMap<>();
            stringHashMap.put("_ts",DateUtils.nowDateTimestamp()+"");
            stringHashMap.put("_ak","android");
            stringHashMap.put("_sg",snString);
            params.put("_ts",DateUtils.nowDateTimestamp()+"");
            params.put("_ak", "android");
            params.put("_sg", snString);
            strings.put("_ts",DateUtils.nowDateTimestamp()+"");
            strings.put("_ak", "android");
            strings.put("_sg", snString);

            // With no params, toUriString returns "" and url already ends in "?", giving
            // "a/b?_ts=..." rather than "a/b?x=1&_ts=...".
            if(!url.endsWith("?"))
                url=url+ "&";

            url = url + tostrString(stringHashMap);
            heads.put("device","P");
            heads.put("deviceToken","");
            heads.put("version",versionName);
            return new DataSourceFactory(mContext, type).createCloud(url, heads, files, snString, params, cloudUrl, cookie,strings,tag);
        }
    }


    @Override
    public DataBuilder tag(int tag) {
        this.tag = tag;
        return this;
    }

    private String toUriString() {
        StringBuilder stringBuffer = new StringBuilder();
        for (String key : params.keySet()) {
            // Puts "&" between pairs but not before the first. HashMap order is unspecified, so
            // the order of pairs varies, while the signature sorts keys and does not depend on it.
            if (stringBuffer.length() > 1) stringBuffer.append("&");
            map.put(key,params.get(key));
            stringBuffer.append(UrlEncode.encode(key));
            stringBuffer.append("=");
            stringBuffer.append(UrlEncode.encode(params.get(key)));
        }
        return stringBuffer.toString();
    }


    private String tostrString(HashMap<String, String> stringHashMap) {
        StringBuilder stringBuffer = new StringBuilder();
        for (String key : stringHashMap.keySet()) {
            if (stringBuffer.length() > 1) stringBuffer.append("&");
            stringBuffer.append(UrlEncode.encode(key));
            stringBuffer.append("=");
            stringBuffer.append(UrlEncode.encode(stringHashMap.get(key)));
        }
        return stringBuffer.toString();
    }

    /**
     * 缓存的KEY为URL 和 所有参数的连接（排除access_token）
     */
    private String getCacheKey() {
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(url);
        for (String key : params.keySet()) {
            // Leaving out access_token lets requests that differ only in that token share one
            // cache entry.
            if (key.equals("access_token"))
                continue;
            // The buffer already holds the URL, so "&" comes before even the first pair. For url
            // "a/b" and params {x=1}, the key is "a/b&x=1".
            if (stringBuffer.length() > 1) stringBuffer.append("&");
            stringBuffer.append(UrlEncode.encode(key));
            stringBuffer.append("=");
            stringBuffer.append(UrlEncode.encode(params.get(key)));
        }
        return stringBuffer.toString();
    }

    private String getEncryptParams(String url, HashMap<String, String> params, boolean isEncrypt) {
        return "";
    }

    private void addCommonParams(){
    }
}
