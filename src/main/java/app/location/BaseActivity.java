/*
 * Requests location updates from the platform LocationManager and keeps the latest fix in
 * lastLocation. When permission is missing, it saves the builder, requests permission, and on a
 * grant starts again with that builder. A main-thread timeout calls onLocationNotFound if no fix
 * has arrived while updates are on. Updates keep running after a fix until stopLocationUpdates or
 * onDestroy removes them. Subclasses override the empty hooks to react.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * A screen that looks up the device's location through the platform LocationManager: it starts
 * updates with startLocationUpdates, hears each fix in onLocationChanged, and onLocationNotFound
 * when no fix came within the builder's timeout; location not yet allowed is asked for, and
 * onPermissionDenied when the user refuses it,
 * onLocationError when no provider is on, onLocationStopped after stopLocationUpdates.
 */
public abstract class BaseActivity extends com.norvirex.norvirex.BaseActivity implements LocationListener {
    public LocationManager locationManager;
    /**
     * The handler runs on the main looper, matching the looper given to requestLocationUpdates, so
     * the timeout and fixes touch state on one thread.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public boolean locationUpdatesOn;
    public Location lastLocation;
    /**
     * Separates this screen's permission answer from other requests in onRequestPermissionsResult.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 4101;
    /**
     * Saved while permission is pending, so the retry after a grant uses the same interval and
     * timeout.
     */
    public LocationRequestBuilder permissionBuilder;
    /**
     * Stays quiet if a fix arrived or updates were stopped before the delay ran out.
     */
    public final Runnable timeoutRunnable = () -> {
        if (locationUpdatesOn && lastLocation == null) {
            onLocationNotFound();
        }
    };

    public void startLocationUpdates(LocationRequestBuilder builder) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only when neither fine nor coarse location is granted is permission requested, and the
        // rest waits for the result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionBuilder = builder;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            return;
        }
        String provider = null;
        // The network provider is tried before GPS. When neither is on, onLocationError runs and
        // no updates or timeout start.
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            onLocationError();
            return;
        }
        // Cleared before starting, so a fix from an earlier run cannot stop the new timeout from
        // firing.
        lastLocation = null;
        locationUpdatesOn = true;
        // A minimum distance of 0 delivers fixes by time alone, at the builder's interval.
        locationManager.requestLocationUpdates(provider, builder.locationRequest.getInterval(), 0f, this, Looper.getMainLooper());
        // A timeout of 0 or less means wait with no time limit.
        if (builder.timeout > 0) {
            timeoutHandler.postDelayed(timeoutRunnable, builder.timeout);
        }
    }

    public void stopLocationUpdates() {
        // The pending timeout is removed first, so onLocationNotFound cannot fire after stopping.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        // removeUpdates is called only when updates were started, so calling stop twice or before
        // start is harmless.
        if (locationUpdatesOn && locationManager != null) {
            locationManager.removeUpdates(this);
        }
        locationUpdatesOn = false;
        onLocationStopped();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST) {
            return;
        }
        // Either precision is enough. A grant of coarse location alone still starts updates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates(permissionBuilder);
        } else {
            onPermissionDenied();
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Only stores the fix. Updates go on, and lastLocation becoming non-null is what quiets
        // the timeout.
        lastLocation = location;
    }

    public void onLocationError() {
    }

    /**
     * Location is not allowed for the app.
     */
    public void onPermissionDenied() {
    }

    /**
     * The screen's search was closed without a choice.
     */
    public void onSearchDismissed() {
    }

    public void onLocationNotFound() {
    }

    public void onLocationStopped() {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onDestroy() {
        // Clears the timeout and updates so neither can call back into a destroyed screen.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        if (locationUpdatesOn && locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
