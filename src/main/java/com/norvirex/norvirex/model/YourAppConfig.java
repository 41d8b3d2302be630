/*
 * Holds the app configuration the server sends: feature switches, the leagues option label,
 * contact and social media entries, bottom navigation items, colour strings, the child association
 * filter and the player id options for registration. Gson fills it through the no-argument
 * constructor. Almost every switch is an int read back through a getter without conversion, and
 * only childAssociationIds can be changed after parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Model of YourAppConfig, filled by Gson from the server JSON (snake_case keys).
 */
public class YourAppConfig {
    @Expose
    @SerializedName("leagues_option_text")
    private String leaguesOptionText;
    /**
     * Lists stay null, not empty, when the key is missing from the JSON, so callers iterating them
     * need a null check.
     */
    @Expose
    @SerializedName("contact_us_data")
    private List<YourAppContactUsData> contactUsData;
    /**
     * Switches like this one are ints as the server sends them. An absent key leaves 0, and the
     * getter returns the number without turning it into a boolean.
     */
    @Expose
    @SerializedName("is_having_scoring")
    private int isHavingScoring;
    @Expose
    @SerializedName("is_having_notification")
    private int isHavingNotification;
    @Expose
    @SerializedName("is_having_league_option")
    private int isHavingLeagueOption;
    @Expose
    @SerializedName("is_having_insights")
    private int isHavingInsights;
    /**
     * Declared as ArrayList rather than List, so getSocialMedia returns the concrete list Gson
     * built into this field.
     */
    @Expose
    @SerializedName("social_media")
    private ArrayList<YourAppSocialMediaData> socialMedia;
    @Expose
    @SerializedName("bottom_navigation")
    private List<TitleValueModel> bottomNavigation;
    @Expose
    @SerializedName("is_show_norvi_rex_data")
    private int isShowNorviRexData;
    /**
     * A single string as received, not a parsed list. setChildAssociationIds replaces it, and
     * getChildAssociationIds returns whatever was set last.
     */
    @Expose
    @SerializedName("child_association_ids")
    private String childAssociationIds;
    @Expose
    @SerializedName("is_child_association_filter_apply")
    private int isChildAssociationFilterApply;
    /**
     * Colours are kept as the server's strings; nothing here checks or parses their format.
     */
    @Expose
    @SerializedName("color_primary")
    private String colorPrimary;
    @Expose
    @SerializedName("color_primary_dark")
    private String colorPrimaryDark;
    @Expose
    @SerializedName("is_having_team_and_player")
    private int isHavingTeamAndPlayer;
    @Expose
    @SerializedName("is_having_ground_option")
    private int isHavingGroundOption;
    @Expose
    @SerializedName("is_having_player_registration")
    private int isHavingPlayerRegistration;
    @Expose
    @SerializedName("is_having_umpire_registration")
    private int isHavingUmpireRegistration;
    @Expose
    @SerializedName("is_having_tours_option")
    private int isHavingToursOption;
    @Expose
    @SerializedName("is_having_search")
    private int isHavingSearch;
    @Expose
    @SerializedName("is_having_mvp")
    private int isHavingMVP;
    @Expose
    @SerializedName("is_having_verify_player_feature_enabled")
    private int isHavingVerifyPlayerFeatureEnabled;
    @Expose
    @SerializedName("color_accent")
    private String colorAccent;
    @Expose
    @SerializedName("is_add_team_without_verify_number")
    private int isAddTeamWithoutVerifyNumber;
    /**
     * Unlike the int switches around it, this key is read as a JSON boolean into a primitive, so
     * it is false when the key is absent.
     */
    @Expose
    @SerializedName("is_pro_and_insights_feature")
    private boolean isProAndInsightsFeature;
    @Expose
    @SerializedName("is_having_livestream")
    private int isHavingLivestream;

    public YourAppConfig() {
    }

    public String getLeaguesOptionText() {
        return leaguesOptionText;
    }

    public List<YourAppContactUsData> getContactUsData() {
        return contactUsData;
    }

    public int isHavingScoring() {
        return isHavingScoring;
    }

    public int isHavingNotification() {
        return isHavingNotification;
    }

    public int isHavingLeagueOption() {
        return isHavingLeagueOption;
    }

    public int isHavingInsights() {
        return isHavingInsights;
    }

    public ArrayList<YourAppSocialMediaData> getSocialMedia() {
        return socialMedia;
    }

    public List<TitleValueModel> getBottomNavigation() {
        return bottomNavigation;
    }

    public int isShowNorviRexData() {
        return isShowNorviRexData;
    }

    public void setChildAssociationIds(String childAssociationIds) {
        this.childAssociationIds = childAssociationIds;
    }

    public int isChildAssociationFilterApply() {
        return isChildAssociationFilterApply;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public String getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public int isHavingTeamAndPlayer() {
        return isHavingTeamAndPlayer;
    }

    public int isHavingGroundOption() {
        return isHavingGroundOption;
    }

    public int isHavingPlayerRegistration() {
        return isHavingPlayerRegistration;
    }

    public int isHavingUmpireRegistration() {
        return isHavingUmpireRegistration;
    }

    public int isHavingToursOption() {
        return isHavingToursOption;
    }

    public int isHavingSearch() {
        return isHavingSearch;
    }

    public int isHavingMVP() {
        return isHavingMVP;
    }

    public String getChildAssociationIds() {
        return childAssociationIds;
    }

    public int isHavingVerifyPlayerFeatureEnabled() {
        return isHavingVerifyPlayerFeatureEnabled;
    }

    public String getColorAccent() {
        return colorAccent;
    }

    public int isAddTeamWithoutVerifyNumber() {
        return isAddTeamWithoutVerifyNumber;
    }

    public boolean isProAndInsightsFeature() {
        return isProAndInsightsFeature;
    }

    public int isHavingLivestream() {
        return isHavingLivestream;
    }

    // Player ids offered at the player registration (EditPlayerProfileViaNationalIdActivity).
    @Expose
    @SerializedName("is_school_id")
    private int isSchoolId;
    /**
     * Each id option pairs an int switch with a title text string: is_nationalid with
     * national_id_title_text, and likewise for the school and association ids.
     */
    @Expose
    @SerializedName("is_nationalid")
    private int isNationalid;
    @Expose
    @SerializedName("is_association_id")
    private int isAssociationId;
    @Expose
    @SerializedName("school_id_title_text")
    private String schoolIdTitleText;
    @Expose
    @SerializedName("national_id_title_text")
    private String nationalIdTitleText;
    @Expose
    @SerializedName("association_id_title_text")
    private String associationIdTitleText;

    /**
     * These getters keep the getIs prefix of the field names, unlike the is-prefixed getters
     * above, and return the raw ints.
     */
    public int getIsSchoolId() {
        return isSchoolId;
    }

    public int getIsNationalid() {
        return isNationalid;
    }

    public int getIsAssociationId() {
        return isAssociationId;
    }

    public String getSchoolIdTitleText() {
        return schoolIdTitleText;
    }

    public String getNationalIdTitleText() {
        return nationalIdTitleText;
    }

    public String getAssociationIdTitleText() {
        return associationIdTitleText;
    }
}
