/*
 * Keeps one pool of background downloads that fill the video cache for shots close to the one on
 * screen. Callers add a task per URL and position. pausePreload and resumePreload, called with the
 * current position and scroll direction, cancel tasks behind the user and start those up to
 * PRELOAD_LENGTH ahead. getPlayUrl cancels the matching download and returns the proxy address
 * that the player reads from. All downloads share one worker thread, so they run one after another
 * in the order submitted.
 */
package com.norvirex.norvirex.shots.util.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

/**
 * Downloads the shots near the one on screen into the video cache (ProxyVideoCacheManager), so
 * they start at once; getPlayUrl then plays the cached copy. Tasks farther than PRELOAD_LENGTH
 * pages in the scroll direction are paused.
 */
public class PreloadManager {
    /**
     * Number of positions ahead of the current one that resumePreload starts.
     */
    public static final int PRELOAD_LENGTH = 2;
    private static PreloadManager instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Keyed by the raw URL. Adding the same uncached URL again replaces the stored task, and the
     * earlier task is not cancelled.
     */
    public final LinkedHashMap<String, PreloadTask> preloadTasks = new LinkedHashMap<>();
    public final HttpProxyCacheServer cacheServer;
    /**
     * While false, new tasks are stored but not started, and resumePreload starts them later.
     */
    public boolean isStartPreload = true;

    private PreloadManager(Context context) {
        // Holding the application context keeps the singleton from holding an activity.
        cacheServer = ProxyVideoCacheManager.getProxy(context.getApplicationContext());
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager(context);
                }
            }
        }
        return instance;
    }

    public void addPreloadTask(String rawUrl, int position) {
        // Null, empty or already cached URLs get no task.
        if (rawUrl == null || rawUrl.isEmpty() || isPreloaded(rawUrl)) {
            return;
        }
        PreloadTask task = new PreloadTask(rawUrl, position);
        preloadTasks.put(rawUrl, task);
        if (isStartPreload) {
            task.executeOn(executor);
        }
    }

    public boolean isPreloaded(String rawUrl) {
        return cacheServer.isCached(rawUrl);
    }

    public void removePreloadTask(String rawUrl) {
        PreloadTask task = preloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public void removeAllPreloadTask() {
        for (Map.Entry<String, PreloadTask> entry : preloadTasks.entrySet()) {
            entry.getValue().cancel();
        }
        preloadTasks.clear();
    }

    /**
     * Stops the tasks behind the current page in the scroll direction (all of them while
     * scrolling backward would be kept only up to PRELOAD_LENGTH away).
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        isStartPreload = false;
        for (PreloadTask task : preloadTasks.values()) {
            // Moving forward at position 5 cancels tasks at 5 and earlier and keeps 6 onward;
            // moving in reverse at 5 cancels 5 and later.
            if (isReverseScroll ? task.position >= position : task.position <= position) {
                task.cancel();
            }
        }
    }

    public void resumePreload(int position, boolean isReverseScroll) {
        isStartPreload = true;
        for (PreloadTask task : preloadTasks.values()) {
            // Moving forward at 5 starts tasks at 6 and 7; moving in reverse at 5 starts 4 and 3.
            // Tasks whose file is already cached are skipped.
            boolean ahead = isReverseScroll ? task.position < position && task.position >= position - PRELOAD_LENGTH
                    : task.position > position && task.position <= position + PRELOAD_LENGTH;
            if (ahead && !isPreloaded(task.rawUrl)) {
                task.executeOn(executor);
            }
        }
    }

    public String getPlayUrl(String rawUrl) {
        PreloadTask task = preloadTasks.get(rawUrl);
        if (task != null) {
            // Stops the preload of this URL before the player fetches the same URL through the
            // proxy.
            task.cancel();
        }
        return cacheServer.getProxyUrl(rawUrl);
    }

    /**
     * Downloads one shot into the cache (the partial file is renamed when complete).
     */
    public final class PreloadTask implements Runnable {
        public final String rawUrl;
        public final int position;
        /**
         * Set on the calling thread and read by the worker between chunks, so the worker sees a
         * cancel promptly.
         */
        public volatile boolean isCanceled;
        public boolean isExecuted;
        /**
         * Each executeOn increments this, and a run goes on only while its own id is still
         * current. For example, run 1 is submitted, cancelled and executed again as run 2; run 1
         * then sees 1 != 2 and stops.
         */
        private volatile int runId;

        PreloadTask(String rawUrl, int position) {
            this.rawUrl = rawUrl;
            this.position = position;
        }

        public void executeOn(ExecutorService executorService) {
            // Prevents submitting the same task twice while a run is pending or in progress.
            if (isExecuted) {
                return;
            }
            isExecuted = true;
            isCanceled = false;
            final int id = ++runId;
            executorService.submit(() -> run(id));
        }

        /**
         * Only sets flags; the worker notices between chunks. A task that was never executed stays
         * as it is.
         */
        public void cancel() {
            if (isExecuted) {
                isCanceled = true;
                isExecuted = false;
            }
        }

        @Override
        public void run() {
            run(runId);
        }

        private void run(int id) {
            if (isCanceled || id != runId) {
                return;
            }
            // Data goes to the temporary file first, so the cache file appears only once the
            // download is complete.
            File temp = cacheServer.getTempCacheFile(rawUrl);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(rawUrl).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // Checked after each read of up to 8 KB, so a cancel stops the download
                        // within one chunk.
                        if (isCanceled || id != runId) {
                            break;
                        }
                        out.write(buffer, 0, read);
                    }
                }
                if (!isCanceled && id == runId) {
                    temp.renameTo(cacheServer.getCacheFile(rawUrl));
                }
            } catch (Exception e) {
                Logger.log("preload failed " + rawUrl);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // Only the latest run resets the flag, so a stale run finishing late cannot mark a
                // newer pending run as idle.
                if (id == runId) {
                    isExecuted = false;
                }
            }
        }
    }
}
