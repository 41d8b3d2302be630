// Stand-in for Google Maps Android utilities (com.google.maps.android): only the members the app calls.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/** An item placed on the map by a ClusterManager. */
public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
