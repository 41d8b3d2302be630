/*
 * Holds a title and a description read from the matching JSON keys; being java.io.Serializable, it
 * can be stored or passed as a serialized object.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.SerializedName;

public class TitleDescModel implements java.io.Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public TitleDescModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
