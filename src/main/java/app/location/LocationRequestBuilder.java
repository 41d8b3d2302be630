package app.location;

import com.google.android.gms.location.LocationRequest;

/**
 * What a screen asks of a location search: the request (interval, priority) and how long to wait
 * for a first fix before reporting that no location was found.
 */
public class LocationRequestBuilder {
    public LocationRequest locationRequest = new LocationRequest();
    public long timeout;

    public LocationRequestBuilder setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
        return this;
    }

    public LocationRequestBuilder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public LocationRequestBuilder build() {
        return this;
    }
}
