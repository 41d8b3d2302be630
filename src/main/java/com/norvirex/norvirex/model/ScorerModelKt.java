/*
 * Holds a scorer as Gson reads it (name, photo, user id and the is_player_pro value), plus an
 * in-memory selection mark that only setSelected changes, so a list of scorers can track which
 * ones are picked.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ScorerModelKt, filled by Gson from the server JSON (snake_case keys).
 */
public class ScorerModelKt {
    /**
     * A public int with no accessors, read and written directly; 0 when the key is absent.
     */
    @Expose
    @SerializedName("is_player_pro")
    public int isPlayerPro;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("user_id")
    private int userId;

    public ScorerModelKt() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Starts false on a new object, and setSelected is the only setter for it in this class.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
