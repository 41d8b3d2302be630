/*
 * Holds one entry with a title, description, image and background colour, all kept as the strings
 * the server sends, plus a numeric id. Gson fills it by the keys below. The four string fields can
 * also be set by hand, while id can only be read.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ProWhatYouGetModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ProWhatYouGetModel {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("background_color")
    private String backgroundColor;

    public ProWhatYouGetModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Has a getter and no setter, so only Gson's reflection writes it; when the JSON has no "id"
     * it stays 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
