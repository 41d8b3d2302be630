// Stand-in for Google Maps Android utilities (com.google.maps.android): only the members the app calls.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;

/** Decides how each item's marker looks before the ClusterManager adds it. */
public interface ClusterRenderer<T extends ClusterItem> {
    void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions);
}
