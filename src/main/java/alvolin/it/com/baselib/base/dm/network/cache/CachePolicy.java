/*
 * Enumerates the cache strategies a request can pick; the constants hold no behaviour themselves.
 */
package alvolin.it.com.baselib.base.dm.network.cache;

public enum CachePolicy {
   POLICY_NOCACHE,//没有任何缓存
   POLICY_CACHE_ONLY,//只有缓存
   POLICY_CACHE_AndRefresh,//先取出缓存并请求一次网络，缓存并刷新
   POLICY_ON_NET_ERROR,//请求网络出错时去取出缓存并刷新
   POLICY_BEFORE_AND_AFTER_NET, //请求网络之前去取缓存,请求网络之缓存
}
