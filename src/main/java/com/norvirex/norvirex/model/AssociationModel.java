/*
 * An association record built either by Gson from the annotated fields or by hand from a
 * JSONObject under the same keys. Both paths fill the same six fields, which are read-only
 * afterwards.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of AssociationModel, filled by Gson from the server JSON (snake_case keys).
 */
public class AssociationModel {
    @Expose
    @SerializedName("association_id")
    private int associationId;
    @Expose
    @SerializedName("is_under_bcci")
    private int isUnderBCCI;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("cities")
    private String cities;
    @Expose
    @SerializedName("zone")
    private String zone;
    @Expose
    @SerializedName("cover_pic")
    private String coverPic;

    public AssociationModel() {
    }

    /**
     * optInt and optString never throw on a missing key: numbers fall back to 0 and text to empty
     * text rather than null, unlike Gson, which leaves absent text null.
     */
    public AssociationModel(JSONObject json) {
        associationId = json.optInt("association_id");
        isUnderBCCI = json.optInt("is_under_bcci");
        name = json.optString("name");
        cities = json.optString("cities");
        zone = json.optString("zone");
        coverPic = json.optString("cover_pic");
    }

    public int getAssociationId() {
        return associationId;
    }

    /**
     * Returns the raw number from is_under_bcci, not a boolean.
     */
    public int getIsUnderBCCI() {
        return isUnderBCCI;
    }

    public String getName() {
        return name;
    }

    public String getCities() {
        return cities;
    }

    public String getZone() {
        return zone;
    }

    public String getCoverPic() {
        return coverPic;
    }
}
