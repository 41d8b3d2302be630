package com.norvirex.norvirex.shots.util.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.StorageUtils;

import java.io.File;

/**
 * Holds one lazily created, process-wide video cache proxy.
 */
public class ProxyVideoCacheManager {
  public static HttpProxyCacheServer proxy;

  /**
   * Creates a proxy to cache video
   *
   * @param context {@link Context}
   * @return {@link HttpProxyCacheServer}
   */
  public static HttpProxyCacheServer createProxy(Context context) {
    // 512 * 1024 * 1024 = 536,870,912 bytes, which still fits in an int.
    return new HttpProxyCacheServer.Builder(context)
        .maxCacheSize(512 * 1024 * 1024)
        .build();
  }

  /**
   * remove all files in the cache root
   */
  public static boolean clearAllCache(Context context) {
    // Makes sure the proxy exists before its cache root is read.
    getProxy(context);
    return StorageUtils.deleteFiles(proxy.getCacheRoot());
  }

  /**
   * remove temp cache and fully cache if file exist
   */
  public static boolean clearDefaultCache(Context context, String videoUrl) {
    getProxy(context);
    File tempCacheFile = proxy.getTempCacheFile(videoUrl);
    File cacheFile = proxy.getCacheFile(videoUrl);

    // Returns true only if both deletions succeed. Because of short-circuiting, the full cache
    // file is deleted only when the temp file deletion succeeded.
    return StorageUtils.deleteFile(tempCacheFile.getAbsolutePath()) && StorageUtils
        .deleteFile(cacheFile.getAbsolutePath());
  }

  public static HttpProxyCacheServer getProxy(Context context) {
    // The first call builds the proxy with its context. Later calls return that same instance and
    // ignore their argument.
    return proxy == null ? (proxy = createProxy(context)) : proxy;
  }
}
