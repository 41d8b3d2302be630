/*
 * Holds one player's profile and career totals as decoded from a JSON object by Gson, which
 * matches each field to its key through @SerializedName and fills it by reflection after the
 * no-argument constructor runs. Career counts such as matches, runs, wickets and catches are kept
 * as text, while the pro flag, primary-login flag, role and bowling-type ids and gender are ints.
 * Callers read values through getters and may overwrite many profile fields through setters before
 * passing the object on.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PlayerData, filled by Gson from the server JSON (snake_case keys).
 */
public class PlayerData {
    @Expose
    @SerializedName("matches")
    private String matches;
    @Expose
    @SerializedName("runs")
    private String runs;
    @Expose
    @SerializedName("wickets")
    private String wickets;
    @Expose
    @SerializedName("catches")
    private String catches;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("bowling_style")
    private String bowlingStyle;
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;
    @Expose
    @SerializedName("playing_role")
    private String playingRole;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    /**
     * Int flags and ids default to 0 when their key is missing, so a real 0 cannot be told apart
     * from an absent value.
     */
    @Expose
    @SerializedName("is_player_pro")
    private int isPlayerPro;
    /**
     * Public and without accessors, so code reads and sets this flag directly on the instance.
     */
    @Expose
    @SerializedName("is_primary_login")
    public int isPrimaryLogin;
    @Expose
    @SerializedName("player_id")
    private String playerId;
    @Expose
    @SerializedName("player_skill")
    private String playerSkill;
    @Expose
    @SerializedName("bowling_type_code")
    private String bowlingTypeCode;
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("playing_role_id")
    private int playingRoleId;
    @Expose
    @SerializedName("bowling_type_id")
    private int bowlingTypeId;
    /**
     * Age is text here, whereas PlayerInsights maps the same age key to an int.
     */
    @Expose
    @SerializedName("age")
    private String age;
    @Expose
    @SerializedName("gender")
    private int gender;

    /**
     * Gson calls this no-argument constructor before assigning fields, so every field starts at
     * its Java default.
     */
    public PlayerData() {
    }

    public String getMatches() {
        return matches;
    }

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getCatches() {
        return catches;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDob() {
        return dob;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public String getPlayingRole() {
        return playingRole;
    }

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * Setters replace the decoded value in place and do no checking of what they are given.
     */
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public int getPlayingRoleId() {
        return playingRoleId;
    }

    public void setPlayingRoleId(int playingRoleId) {
        this.playingRoleId = playingRoleId;
    }

    public int getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(int bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public void setPlayingRole(String playingRole) {
        this.playingRole = playingRole;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }
}
