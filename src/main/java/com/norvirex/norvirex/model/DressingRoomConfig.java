package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of DressingRoomConfig, filled by Gson from the server JSON (snake_case keys): the banner
 * of the side menu, of the global search and of the user profile.
 */
public class DressingRoomConfig {
    @Expose
    @SerializedName("side_menu")
    private Banner sideMenu;
    @Expose
    @SerializedName("global_search")
    private Banner globalSearch;
    @Expose
    @SerializedName("user_profile")
    private Banner userProfile;

    public DressingRoomConfig() {
    }

    public Banner getSideMenu() {
        return sideMenu;
    }

    public Banner getGlobalSearch() {
        return globalSearch;
    }

    public void setGlobalSearch(Banner globalSearch) {
        this.globalSearch = globalSearch;
    }

    public Banner getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(Banner userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * One dressing-room banner: shown when "is_enable" is 1, its image and where a tap leads.
     */
    public static class Banner {
        @Expose
        @SerializedName("is_enable")
        private int enable;
        @Expose
        @SerializedName("banner_image")
        private String bannerImage;
        @Expose
        @SerializedName("redirection_url")
        private String redirectionUrl;

        public int isEnable() {
            return enable;
        }

        public int getIsEnable() {
            return enable;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public String getRedirectionUrl() {
            return redirectionUrl;
        }
    }
}
