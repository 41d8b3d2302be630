/*
 * Tracks which app activity is in the foreground by handling every activity lifecycle callback,
 * skipping the ad activities listed in ignorableActivities. lastActualActivity records any
 * activity, ad ones included, on create, start and resume. currentActivity and lastActivityContext
 * are set only for activities that are not ignored, and currentActivity is cleared when that same
 * activity pauses, stops or is destroyed. The newest instance is kept in a static field for
 * getInstance.
 */
package com.lanbeto.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeto.ads.display.DisplayManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@Keep
public class LanbetoLifeCycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so that a read from another thread sees the latest write made by a callback.
     */
    private volatile Activity currentActivity;
    private static LanbetoLifeCycleListener lifeCycleListener;
    /**
     * Still holds the activity after it pauses or stops, so getLastActivity can return it while
     * currentActivity is null.
     */
    private volatile Activity lastActivityContext;
    private volatile Activity lastActualActivity;
    private static Set<String> ignorableActivities = new HashSet<String>(Arrays.asList("com.google.android.gms.ads.AdActivity", "com.facebook.ads.AudienceNetworkActivity"));
    public LanbetoLifeCycleListener(Context context){
        lifeCycleListener = this;
    }
    /**
     * Finishes the newest activity only if it is a live ignorable ad activity, and reports whether
     * it did so; a resumed AdActivity is finished and gives true, while any app activity gives
     * false.
     */
    public boolean disposeFullScreenAd(){
        Activity activity = lastActualActivity;
        if(activity==null || activity.isDestroyed() || activity.isFinishing()) return false;
        String name = activity.getClass().getCanonicalName();
        if(ignorableActivities.contains(name)){
            activity.finish();
            return true;
        }
        return false;
    }
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
         lastActualActivity = activity;
        // An ignored ad activity has already updated lastActualActivity above but leaves the
        // app-activity fields untouched.
        if (shouldIgnore(activity)) return;
        this.lastActivityContext = activity;
        this.currentActivity = activity;
        Log.i(LanbeToConfiguration.TAG, "life :created");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only when the event belongs to the tracked activity, so an old activity being
        // destroyed after a newer one started does not wipe the newer one.
        if (activity == currentActivity) {
            this.lastActivityContext = activity;
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (activity == currentActivity) {
            this.lastActivityContext = activity;
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        lastActualActivity = activity;
        if (shouldIgnore(activity)) return;
        this.lastActivityContext = activity;
        this.currentActivity = activity;
        // DisplayManager is notified on each resume of an activity that is not ignored.
        DisplayManager.getInstance().contextListener(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        lastActualActivity = activity;
        if (shouldIgnore(activity)) return;
        this.lastActivityContext = activity;
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity == currentActivity) {
            this.lastActivityContext = activity;
            this.currentActivity = null;
        }
    }

    public static  LanbetoLifeCycleListener getInstance(){ return lifeCycleListener;}
    public static void setLanbetoLifeCycleListener(LanbetoLifeCycleListener cycleListener){lifeCycleListener = cycleListener;}
    private boolean shouldIgnore(Activity activity){
        // Matching uses canonical names; anonymous or local classes have a null canonical name and
        // so are never ignored.
        return ignorableActivities.contains(activity.getClass().getCanonicalName());
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity getLastActivity() {
        return lastActivityContext;
    }
}
