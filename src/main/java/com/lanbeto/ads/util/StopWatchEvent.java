package com.lanbeto.ads.util;

/** Told when a StopWatch's time is up. */
public interface StopWatchEvent {
    void onAlarm();
}
