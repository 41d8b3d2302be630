/*
 * Computes one install id in init and keeps it in the singleton. The id is a SHA-256 of
 * "androidId:packageName", written as lowercase hex. getSignature returns the field's initial
 * value until init has run.
 */
package com.lanbeto.ads.display;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

/** An id for this install when no advertising or Firebase id can be had: a hash of ANDROID_ID and the package. */
public class DeviceSignature {
    private static final DeviceSignature instance = new DeviceSignature();
    /**
     * volatile so a signature written by init on one thread is seen by readers on others.
     */
    private volatile String signature = "";

    public static DeviceSignature getInstance() {
        return instance;
    }

    public static void init(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID adds nothing before the colon, so the hash then covers only ":" and
        // the package name.
        String source = (androidId == null ? "" : androidId) + ":" + context.getPackageName();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each of the 32 digest bytes becomes two hex digits, giving a 64-character id.
                hex.append(String.format("%02x", b));
            }
            instance.signature = hex.toString();
        } catch (Exception e) {
            instance.signature = "";
        }
    }

    public String getSignature() {
        return signature;
    }
}
