/*
 * Holds the settings of one banner placement: activity, name, priority, refresh rate and size.
 * Equality and hashing use the name together with the activity's identity, and the natural
 * ordering puts higher priority first. The refresh-rate getter prefers a value from the mediation
 * adapter over the value stored here.
 */
package com.lanbeto.ads.display;

import com.lanbeto.lifecycle.LanbetoLogger;

import android.app.Activity;

import androidx.annotation.Keep;

import java.util.Objects;

import com.lanbeto.ads.mediation.KempaMediationAdapter;

@Keep
public class BannerPlacement implements Comparable<BannerPlacement> {

    private Activity activity;
    private String placementName;
    private int priority;
    private int refreshRateInSeconds;
    private String size;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BannerPlacement.class != o.getClass()) {
            return false;
        }
        BannerPlacement that = (BannerPlacement) o;
        // The activity is compared by reference, so one name on two activity instances gives two
        // distinct placements.
        return placementName.equals(that.placementName) && that.activity == activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getPlacementName() {
        return placementName;
    }

    public int getPriority() {
        return priority;
    }

    public int getRefreshRateInSeconds() {
        // The stored rate is only the fallback; a non-empty value from the adapter replaces it.
        int localRefresh = refreshRateInSeconds;

        try {
            String rsp = KempaMediationAdapter.getInstance().getBannerRefreshRate();
            if (rsp != null && !rsp.isEmpty()) {
                // If parsing throws, the catch below keeps the stored rate, so "45" gives 45 and
                // "abc" leaves the stored value.
                localRefresh = Integer.parseInt(rsp);
            }
        } catch (Throwable e) {
            LanbetoLogger.getInstance().reportException(e);
        }

        return localRefresh;
    }

    public long getRefreshRateInMillis() {
        // Follows any adapter override, so an override of 30 seconds gives 30000 milliseconds.
        return getRefreshRateInSeconds() * 1000;
    }

    public String getSize() {
        return size;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal placements hash alike.
        return Objects.hash(placementName, activity);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRefreshRateInSeconds(int refreshRateInSeconds) {
        this.refreshRateInSeconds = refreshRateInSeconds;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /** Higher priority first; then by name and activity, so different placements never compare equal. */
    @Override
    public int compareTo(BannerPlacement other) {
        if (priority != other.priority) {
            // The arguments are reversed so that priority 5 sorts before priority 2.
            return Integer.compare(other.priority, priority);
        }
        // String.valueOf turns a null name into the text "null", so the comparison does not throw.
        int byName = String.valueOf(placementName).compareTo(String.valueOf(other.placementName));
        if (byName != 0) {
            return byName;
        }
        return Integer.compare(System.identityHashCode(activity), System.identityHashCode(other.activity));
    }
}
