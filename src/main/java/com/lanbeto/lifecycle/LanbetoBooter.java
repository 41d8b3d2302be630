/*
 * Boots the library once per process as an androidx.startup Initializer. create atomically sets a
 * static flag, then sets the WebView data directory suffix, initializes the logger and
 * LanbeToConfiguration, registers the activity lifecycle listener and initializes the ad-related
 * SDKs. initSdks depends on setupConfiguration having run, because it reads the Application and
 * writes the debug flag through LanbeToConfiguration.getInstance(). initWithCallbacks is a
 * separate step that chooses which config source to apply once the remote fetch reports back.
 */
package com.lanbeto.lifecycle;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.lanbeto.ads.ADLibraryInitializor;
import com.lanbeto.ads.config.HttpAdConfigRepository;
import com.lanbeto.ads.display.DeviceSignature;
import com.lanbeto.ads.rc.ConfigFetchListener;
import com.lanbeto.ads.rc.RCFetcher;
import com.lanbeto.ads.display.IdFinder;
import com.lanbeto.ads.util.Utils;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.startup.Initializer;


public class LanbetoBooter implements Initializer<Object> {
    public static AtomicBoolean booted = new AtomicBoolean(false);
    public static String processName = null;
    public static  boolean isBooted(){
        return booted.get();
    }


    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
         // getAndSet checks and marks in one atomic step, so only the first caller runs the setup
         // and later calls return true at once. The flag is set before setup starts, so isBooted
         // already reports true while setup is still running.
         if(booted.getAndSet(true))
              return true;
        setWebViewDataDirectorySuffix();
        Application application = (Application)context.getApplicationContext();
        LanbetoLogger.getInstance().init(application);
        // Must come before initSdks, which reads the application and the debug mode from this
        // instance.
        LanbeToConfiguration.setupConfiguration(application);
         application.registerActivityLifecycleCallbacks(new LanbetoLifeCycleListener(context));
         initSdks();
        Log.i(LanbeToConfiguration.TAG, " \n\n" +
                "============================================================\n" +
                "    LanbeTo library version  2.6.1 \n" +
                "============================================================\n" +
                "\n\n ");

        return true;
    }

    public final void setWebViewDataDirectorySuffix(){
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // A processName assigned beforehand is kept; otherwise the current process name is
                // read, which needs API 28 just like setDataDirectorySuffix.
                if(Utils.isBlank((processName))) {
                    processName = Application.getProcessName();
                }
                WebView.setDataDirectorySuffix(processName);
            }
        }
        catch (Throwable ex){
            ex.printStackTrace();
        }

    }
    @NonNull
    public static RequestConfiguration.Builder buildRequestConfiguration(Context context, boolean isDebug) {
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        // Test device ids are set only when isDebug is true, which initSdks derives from the
        // debuggable flag.
        if (isDebug) builder.setTestDeviceIds(Arrays.asList(Utils.testDeviceId(context)));

        String rating = Utils.getMetadata("com.lanbeto.ad.content.rating", context);
        // The manifest meta-data value caps the ad content rating; when it is null the builder
        // keeps its default.
        if (rating != null) builder.setMaxAdContentRating(rating);
        return builder;
    }

    public static void initSdks() {
        Context context = LanbeToConfiguration.getInstance().getApplication();
        // Debug mode mirrors the FLAG_DEBUGGABLE bit: flags with that bit set give true, and a
        // build without it gives false.
        LanbeToConfiguration.getInstance().setDebugMode((context.getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0);


        DeviceSignature.init(context);
        IdFinder.initialize(context);
        RCFetcher.initialize(context);
        // The device signature, id finder and remote config fetcher are initialized first, then
        // the ad library receives the request configuration built from the debug flag.
        ADLibraryInitializor.initialize(context, buildRequestConfiguration(context, LanbeToConfiguration.getInstance().getDebugMode()).build());}

    /**
     * Applies the remote config (RCFetcher) when its fetch succeeds and the HTTP config when it fails.
     */
    public static void initWithCallbacks(){
        RCFetcher.getInstance().get(new ConfigFetchListener() {
            @Override
            public void onSuccess() {
                ADLibraryInitializor.applyConfig(RCFetcher.getInstance());
            }
            @Override
            public void onFailed() {
                ADLibraryInitializor.applyConfig(new HttpAdConfigRepository());
            }
        });
    }
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means no other initializer has to run before this one.
        return new ArrayList<>();
    }
}
