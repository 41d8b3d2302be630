/*
 * Fetches the ad configuration text by HTTP GET from one of two hosts, using URLs built once at
 * construction. Each URL path carries the device time zone, a fixed number, the app's version code
 * and name, a key from the app's manifest metadata, and the package name. Requests alternate
 * between the URLs through a static counter shared by all instances. Any failure is logged and
 * yields null.
 */
package com.lanbeto.ads.config;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanbeto.ads.util.HttpConnection;
import com.lanbeto.ads.util.HttpResponse;
import com.lanbeto.ads.util.Utils;
import com.lanbeto.lifecycle.LanbeToConfiguration;
import com.lanbeto.lifecycle.LanbetoLogger;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpAdConfigRepository implements AdConfigRepository {

    public ArrayList<String> urls;
    public static AtomicInteger requestIndex = new AtomicInteger(0);

    public HttpAdConfigRepository() {
        urls = new ArrayList<>();
        buildUrls();
    }

    // round-robin over the configured hosts
    public final String nextUrl() {
        // With two URLs, successive calls use indexes 0, 1, 0, 1; getAdConfig checks for an empty
        // list first, since size 0 would divide by zero here.
        return urls.get(requestIndex.getAndIncrement() % urls.size());
    }

    public final String readConfigKey() {
        Application application = LanbeToConfiguration.getInstance().getApplication();
        String metadata = Utils.getMetadata("com.lanbeto.config.key", application);

        // Keeps only the text before the first comma, so "abc,xyz" gives "abc"; a missing value or
        // one without a comma becomes "none".
        if (metadata != null && metadata.contains(",")) {
            int index = metadata.indexOf(",");
            metadata = metadata.substring(0, index);
        } else {
            metadata = "none";
        }

        return metadata;
    }

    public final void buildUrls() {
        Application application = LanbeToConfiguration.getInstance().getApplication();

        String appVersionName = null;
        int appVersionCode = -1;

        try {
            PackageInfo pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            appVersionName = pInfo.versionName;
            appVersionCode = pInfo.versionCode;

            String timezone = TimeZone.getDefault().getID().toLowerCase();
            String configKey = readConfigKey().toLowerCase();

            // Cleared inside the try, so a NameNotFoundException leaves the list as it was, which
            // is empty when called from the constructor.
            urls.clear();
            String url = "https://config.adserver.example";
            String url2 = "https://config2.adserver.example";

            urls.add(url + "/" + timezone + "/" + 231 + "/" + appVersionCode + "/" + appVersionName + "/" + configKey + "/" + application.getPackageName() + ".config");
            urls.add(url2 + "/" + timezone + "/" + 231 + "/" + appVersionCode + "/" + appVersionName + "/" + configKey + "/" + application.getPackageName() + ".config");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAdConfig() {
        // Empty when package info could not be read; then no request is made and the result is
        // null.
        if (urls.size() == 0) {
            return null;
        }

        try {
            HttpConnection httpConnection = new HttpConnection(nextUrl());
            httpConnection.setVerb(HttpConnection.GET);
            HttpResponse response = httpConnection.connect(null);

            if (response.isSucess()) {
                return response.responseString();
            } else {
                LanbetoLogger.getInstance().logException("AdConfig Failed to Fetch from " + "HTTPAdConfig");
            }
        } catch (Throwable e) {
            LanbetoLogger.getInstance().logException("AdConfig Failed to Fetch from " + "HTTPAdConfig: " + e);

        }

        return null;
    }

    @Override
    public boolean needDecode() {
        // Reports true unconditionally, so text from this repository is always marked for
        // decoding.
        return true;
    }
}
