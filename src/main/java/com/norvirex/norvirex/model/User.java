/*
 * Holds the signed-in user's profile and converts it between a Gson JSON tree, a ContentValues row
 * for the user master table, and a short log string. The shared Gson instance maps camelCase
 * fields to snake_case keys, for example userId to "user_id" and pkPlayingRoleId to
 * "pk_playing_role_id", in both directions. User has no no-argument constructor, so Gson builds it
 * without running the field initializers. Keys missing from the JSON therefore leave ints at 0 and
 * strings at null, not the -1 and "" defaults declared below. fromJson and toJson share the same
 * naming policy, so renaming a field changes its JSON key.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import app.database.UserMasterTable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Locale;

import utils.AppUtils;

public class User {

    /**
     * The same Gson instance is used for parsing and writing, so both follow
     * LOWER_CASE_WITH_UNDERSCORES; for example, profilePhoto becomes "profile_photo".
     */
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private int userId;
    private String countryCode;
    private String mobile;
    private String name;
    private String email;
    private String dob;
    private String playerSkill;
    private String battingHand;
    private String profilePhoto;
    private String bowlingType = "";
    private String playerRole = "";
    private String proPlanType = "";
    private String accessToken;
    /**
     * Users made with the constructor keep these -1 values, and the "" strings above, until a
     * setter runs, and getContentValue writes those values as they are.
     */
    private int gender = -1;
    private int cityId = -1;
    private int countryId = -1;
    private int pkPlayingRoleId = -1;
    private int pkBowlingTypeId = -1;
    private int isPro = -1;
    private int isVerified;
    private int isValidDevice = -1;
    private int sellerId = -1;
    private int jobUserProfileId = -1;
    private int isPrimaryLogin = 0;

    /**
     * Sets only nine fields, and the rest keep their initial values. The mobileNumber and fullname
     * parameters are stored in mobile and name.
     */
    public User(int userID, String countryCode, String mobileNumber, String fullname, String email, String dob, String playerSkill, String battingHand, String profilePhoto) {
        this.userId = userID;
        this.countryCode = countryCode;
        this.mobile = mobileNumber;
        this.name = fullname;
        this.email = email;
        this.dob = dob;
        this.playerSkill = playerSkill;
        this.battingHand = battingHand;
        this.profilePhoto = profilePhoto;
    }

    /**
     * Builds one row keyed by UserMasterTable column names, with 21 entries read through the
     * getters. The int values are autoboxed into ContentValues. The playing-role and bowling-type
     * ids go to the fk columns, and accessToken, bowlingType and playerRole are not part of the
     * row.
     */
    public ContentValues getContentValue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(UserMasterTable.pkUserIDColumn, getUserId());
        contentValues.put(UserMasterTable.nameColumn, getName());
        contentValues.put(UserMasterTable.playerSkillColumn, getPlayerSkill());
        contentValues.put(UserMasterTable.isVerifiedColumn, getIsVerified());
        contentValues.put(UserMasterTable.countryCodeColumn, getCountryCode());
        contentValues.put(UserMasterTable.mobileColumn, getMobile());
        contentValues.put(UserMasterTable.photoColumn, getProfilePhoto());
        contentValues.put(UserMasterTable.fkPlayingRoleIDColumn, getPkPlayingRoleId());
        contentValues.put(UserMasterTable.battingHandColumn, getBattingHand());
        contentValues.put(UserMasterTable.fkBowlingTypeIDColumn, getPkBowlingTypeId());
        contentValues.put(UserMasterTable.DOBColumn, getDob());
        contentValues.put(UserMasterTable.fkCityIDColumn, getCityId());
        contentValues.put(UserMasterTable.fkCountryIDColumn, getCountryId());
        contentValues.put(UserMasterTable.isProColumn, getIsPro());
        contentValues.put(UserMasterTable.isValidDeviceColumn, getIsValidDevice());
        contentValues.put(UserMasterTable.sellerIDColumn, getSellerId());
        contentValues.put(UserMasterTable.jobUserProfileIDColumn, getJobUserProfileId());
        contentValues.put(UserMasterTable.genderColumn, getGender());
        // Reads through getProPlanType, so this column gets "" in place of any value that
        // AppUtils.isEmptyString rejects.
        contentValues.put(UserMasterTable.proPlanTypeColumn, getProPlanType());
        contentValues.put(UserMasterTable.isPrimaryLoginColumn, getIsPrimaryLogin());
        contentValues.put(UserMasterTable.emailColumn, getEmail());

        return contentValues;
    }

    /**
     * Turns the JSON tree into a User through the shared snake_case Gson, and keys that match no
     * field are ignored.
     */
    public static User fromJson(JsonObject json) {
        return gson.fromJson(json, User.class);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public String getBowlingType() {
        return bowlingType;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public int getIsPrimaryLogin() {
        return isPrimaryLogin;
    }

    public int getIsPro() {
        return isPro;
    }

    public int getIsValidDevice() {
        return isValidDevice;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public int getJobUserProfileId() {
        return jobUserProfileId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getPkBowlingTypeId() {
        return pkBowlingTypeId;
    }

    public int getPkPlayingRoleId() {
        return pkPlayingRoleId;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    /**
     * Returns "" when AppUtils.isEmptyString accepts the stored value, and otherwise returns the
     * value itself.
     */
    public String getProPlanType() {
        return AppUtils.isEmptyString(proPlanType) ? "" : proPlanType;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getSellerId() {
        return sellerId;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public void setBowlingType(String bowlingType) {
        this.bowlingType = bowlingType;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsPrimaryLogin(int isPrimaryLogin) {
        this.isPrimaryLogin = isPrimaryLogin;
    }

    public void setIsPro(int isPro) {
        this.isPro = isPro;
    }

    public void setIsValidDevice(int isValidDevice) {
        this.isValidDevice = isValidDevice;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setJobUserProfileId(int jobUserProfileId) {
        this.jobUserProfileId = jobUserProfileId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkBowlingTypeId(int pkBowlingTypeId) {
        this.pkBowlingTypeId = pkBowlingTypeId;
    }

    public void setPkPlayingRoleId(int pkPlayingRoleId) {
        this.pkPlayingRoleId = pkPlayingRoleId;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public void setProPlanType(String proPlanType) {
        this.proPlanType = proPlanType;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Serializes to a JSON string and parses that back into a JsonObject tree, so the keys are
     * snake_case. Because serializeNulls is not enabled, null fields are left out.
     */
    public JsonObject toJson() {
        return gson.fromJson(gson.toJson(this), JsonObject.class);
    }

    @Override
    public String toString() {
        // The default locale controls how %d formats the user id, and only these five fields
        // appear.
        return String.format(Locale.getDefault(), "User[%d, %s, %s, %s, %s]",
                userId, countryCode, mobile, name, accessToken);
    }
}
