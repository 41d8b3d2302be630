/*
 * Wraps a fixed map coordinate as an item for the Google Maps Android clustering utility, adding
 * title, snippet, an integer index and optionally a Ground. getPosition returns the coordinate
 * that ClusterItem requires, while getItemPosition and setPosition work on the separate integer
 * index.
 */
package com.norvirex.norvirex.model;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

public class GroundClusterItem implements ClusterItem {
    private final LatLng latLng;
    private String mTitle;
    private String mSnippet;
    private int position;
    /**
     * Package-private, and only the six-argument constructor sets it; otherwise it stays null.
     */
    Ground ground;
    public GroundClusterItem(double lat, double lng) {
        latLng = new LatLng(lat, lng);
        mTitle = null;
        mSnippet = null;
    }

    public GroundClusterItem(double lat, double lng, String title, String snippet,int position) {
        latLng = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        this.position = position;
    }

    public GroundClusterItem(double lat, double lng, String title, String snippet, int position, Ground ground) {
        latLng = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        this.position = position;
        this.ground = ground;
    }

    @Override
    public LatLng getPosition() {
        return latLng;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    public int getItemPosition() {
        return position;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setSnippet(String mSnippet) {
        this.mSnippet = mSnippet;
    }

    /**
     * Changes the integer index returned by getItemPosition, not the map coordinate, which cannot
     * change after construction.
     */
    public void setPosition(int pos) {
        this.position = pos;
    }
}
