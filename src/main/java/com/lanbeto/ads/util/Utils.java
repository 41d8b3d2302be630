/*
 * Stateless static helpers for the ad library; the main-thread dispatch posts through the handler
 * held by ThreadFactory.
 */
package com.lanbeto.ads.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.security.MessageDigest;

/** Small helpers of the ad library. */
public class Utils {
    public static boolean isBlank(String text) {
        // Whitespace-only text counts as blank, so "  " gives true, as null does.
        return text == null || text.trim().isEmpty();
    }

    /** The application meta-data value under key, or null. */
    public static String getMetadata(String key, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            // A value of any meta-data type comes back as text, e.g. an integer 5 gives "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see the interruption;
            // the sleep just ends early.
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the action on the main thread: at once when already there, else posted. */
    public static void runOnUi(final Action action) {
        // Comparing loopers tells whether the caller is on the main thread; there the action runs
        // inline instead of waiting in the queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.doAction();
            return;
        }
        ThreadFactory.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                action.doAction();
            }
        });
    }

    /** This device's id as the ads SDK knows test devices: the upper-case MD5 of its ANDROID_ID. */
    public static String testDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            // A missing ANDROID_ID is hashed as empty text instead of failing.
            androidId = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two upper-case hex digits with zero padding, e.g. byte 0x0A
                // gives "0A", so a 16-byte MD5 gives 32 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
