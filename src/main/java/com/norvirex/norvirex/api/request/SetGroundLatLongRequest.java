package com.norvirex.norvirex.api.request;

/**
 * The location of a ground, sent from the scoring screen.
 */
public class SetGroundLatLongRequest {
    private String latitude;
    private String longitude;
    private String groundId;

    public SetGroundLatLongRequest(String latitude, String longitude, String groundId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.groundId = groundId;
    }
}
