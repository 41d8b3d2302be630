/*
 * Sets a ground's coordinates, held as strings.
 */
package com.norvirex.norvirex.api.request;

public class UpdateGroundLocationRequest {

    private String groundId;

    private String longitude;

    private String latitude;

    /**
     * longitude comes before latitude in this parameter list.
     */
    public UpdateGroundLocationRequest(String groundId, String longitude, String latitude) {
        this.groundId = groundId;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
