// Stand-in for com.danikula.videocache (AndroidVideoCache): only the members the app calls.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The video cache: where the cached copy (and the partly downloaded copy) of each url is kept. */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }

    public File getCacheRoot() {
        return cacheRoot;
    }

    /** The cached copy of url: named by the MD5 of the url, keeping its extension. */
    public File getCacheFile(String url) {
        return new File(cacheRoot, cacheName(url));
    }

    /** The copy of url still being downloaded. */
    public File getTempCacheFile(String url) {
        return new File(cacheRoot, cacheName(url) + ".download");
    }

    /** Whether url has been downloaded completely into the cache. */
    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /** The address to play url from: the cached copy when there is one, else url itself. */
    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        return cached.exists() ? android.net.Uri.fromFile(cached).toString() : url;
    }

    private static String cacheName(String url) {
        int slash = url.lastIndexOf('/');
        int dot = url.lastIndexOf('.');
        String extension = dot > slash && url.length() - dot <= 5 ? url.substring(dot + 1) : "";
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            name = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return extension.isEmpty() ? name : name + "." + extension;
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            this.cacheRoot = new File(base, "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            cacheRoot.mkdirs();
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
