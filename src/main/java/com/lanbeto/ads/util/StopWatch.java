/*
 * Schedules a one-shot callback on the shared scheduler. start() cancels any pending alarm before
 * scheduling a new one, so calling it again moves the deadline instead of adding a second alarm.
 * destroy() cancels an alarm that has not fired.
 */
package com.lanbeto.ads.util;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Raises its event once, the given time after start(), unless destroyed first. */
public class StopWatch {
    public final long millis;
    public final StopWatchEvent event;
    private ScheduledFuture<?> alarm;

    public StopWatch(long millis, StopWatchEvent event) {
        this.millis = millis;
        this.event = event;
    }

    public synchronized void start() {
        destroy();
        alarm = ThreadFactory.getInstance().scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                event.onAlarm();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    public synchronized void destroy() {
        if (alarm != null) {
            // Passing false lets an onAlarm that is already running finish; it only stops one that
            // has not begun.
            alarm.cancel(false);
            alarm = null;
        }
    }
}
