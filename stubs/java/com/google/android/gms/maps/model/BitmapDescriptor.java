// Stand-in for the Google Maps SDK (com.google.android.gms.maps): only the members the app calls. Nothing is drawn; the map keeps its markers and camera.
package com.google.android.gms.maps.model;

/** A marker's icon: the drawable resource it is made from. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
