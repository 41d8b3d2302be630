/*
 * Gets a single location fix through the platform LocationManager for a fragment.
 * startLocationUpdates checks permission, picks a provider, starts updates and arms a timeout. The
 * first onLocationChanged stores the fix, stops the updates (which calls onLocationStopped) and
 * then calls onLocationFound. Unlike the activity version, a missing permission is reported to
 * onLocationPermissionDenied instead of being requested. Subclasses override the empty hooks.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * A fragment that looks up the device's location through the platform LocationManager, as
 * app.location.BaseActivity does for screens: startLocationUpdates starts updates
 * (onLocationPermissionGranted), the first fix comes to onLocationFound and ends the updates, onLocationNotFound when no fix
 * came within the builder's timeout; onLocationPermissionDenied when location is not allowed,
 * onLocationCancelled when no provider is on, onLocationStopped after stopLocationUpdates.
 */
public abstract class BaseFragment extends Fragment implements LocationListener {
    public LocationManager locationManager;
    public Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public boolean locationUpdatesOn;
    public Location lastLocation;
    public final Runnable timeoutRunnable = () -> {
        if (locationUpdatesOn && lastLocation == null) {
            onLocationNotFound();
        }
    };

    public void startLocationUpdates(LocationRequestBuilder builder) {
        // A detached fragment has no context for the service or permission checks, so the call
        // does nothing.
        if (getActivity() == null) {
            return;
        }
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not requested here, so the host must ask for it and call again.
            onLocationPermissionDenied();
            return;
        }
        // Called before the provider check, so it runs even when onLocationCancelled follows.
        onLocationPermissionGranted();
        String provider = null;
        // The network provider is preferred over GPS. With neither on, no updates or timeout
        // start.
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            onLocationCancelled();
            return;
        }
        // Cleared so the new timeout judges only fixes from this run.
        lastLocation = null;
        locationUpdatesOn = true;
        // A minimum distance of 0 delivers fixes by time alone, and the builder's interval sets
        // the rate.
        locationManager.requestLocationUpdates(provider, builder.locationRequest.getInterval(), 0f, this, Looper.getMainLooper());
        // A timeout of 0 or less disables the not-found report.
        if (builder.timeout > 0) {
            timeoutHandler.postDelayed(timeoutRunnable, builder.timeout);
        }
    }

    public void stopLocationUpdates() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
        // Guards against removing updates that were never requested, so repeated stops are
        // harmless.
        if (locationUpdatesOn && locationManager != null) {
            locationManager.removeUpdates(this);
        }
        locationUpdatesOn = false;
        onLocationStopped();
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // The fix is stored before stopping, and stopping removes the pending timeout, so
        // onLocationNotFound cannot follow a found fix.
        lastLocation = location;
        stopLocationUpdates();
        // Runs after onLocationStopped, so subclasses see the stop before the result.
        onLocationFound(location);
    }

    public void onLocationFound(Location location) {
    }

    public void onLocationPermissionGranted() {
    }

    public void onLocationPermissionDenied() {
    }

    /**
     * No location provider is on, so no location can be looked up.
     */
    public void onLocationCancelled() {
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
        // Removes the timeout and any live updates so no callback reaches a destroyed fragment.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        if (locationUpdatesOn && locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
