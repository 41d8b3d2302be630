/*
 * Shared holder for a ten-thread scheduled pool and for main-thread Handlers; tests can swap the
 * instance through setThreadFactory.
 */
package com.lanbeto.ads.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadFactory {
    public static ThreadFactory instance = new ThreadFactory();;
    public ScheduledExecutorService scheduler;

    public ThreadFactory() {
        scheduler = Executors.newScheduledThreadPool(10);
    }

    public static ThreadFactory getInstance() {
        return instance;
    }

    @VisibleForTesting
    public static void setThreadFactory(ThreadFactory instance) {
        ThreadFactory.instance = instance;
    }

    public Handler getHandler() {
        // Each call makes a new Handler bound to the main looper.
        return new Handler(Looper.getMainLooper());
    }

    public void submit(Runnable runnable, long time) {
        // The delay is in milliseconds; the returned future is dropped, so scheduled work cannot
        // be cancelled through this class.
        scheduler.schedule(runnable, time, TimeUnit.MILLISECONDS);
    }
}
