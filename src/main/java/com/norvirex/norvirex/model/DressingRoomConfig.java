package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of DressingRoomConfig, filled by Gson from the server JSON (snake_case keys).
 */
public class DressingRoomConfig {
    @Expose
    @SerializedName("side_menu")
    private String sideMenu;
    @Expose
    @SerializedName("global_search")
    private String globalSearch;
    @Expose
    @SerializedName("user_profile")
    private String userProfile;

    public DressingRoomConfig() {
    }

    public String getSideMenu() {
        return sideMenu;
    }

    public String getGlobalSearch() {
        return globalSearch;
    }

    public void setGlobalSearch(String globalSearch) {
        this.globalSearch = globalSearch;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }
}
