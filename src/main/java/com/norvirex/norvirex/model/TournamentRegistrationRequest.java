/*
 * Carries a new tournament's fields to the server. Gson serializes the private fields under the
 * snake_case keys, so there are no getters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of tournament/create-tournament: what the registration form collects.
 */
public class TournamentRegistrationRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("city_id")
    private int cityId;
    @SerializedName("from_date")
    private String fromDate;
    @SerializedName("to_date")
    private String toDate;
    @SerializedName("organizer_name")
    private String organizerName;
    @SerializedName("organizer_number")
    private String organizerNumber;
    @SerializedName("association_id")
    private String associationId;

    public TournamentRegistrationRequest() {
    }

    /**
     * cityId is a primitive and is always sent, as 0 if the no-argument constructor was used.
     * String values left null are dropped from the JSON under Gson's default settings.
     */
    public TournamentRegistrationRequest(String name, int cityId, String fromDate, String toDate, String organizerName,
                                         String organizerNumber, String associationId) {
        this.name = name;
        this.cityId = cityId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.organizerName = organizerName;
        this.organizerNumber = organizerNumber;
        this.associationId = associationId;
    }
}
