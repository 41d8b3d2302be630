/*
 * Describes one member of a team: ids, contact details, role and status flags, skill and batting
 * and bowling category text, identity flags, registration data, and two UI-only booleans for
 * selection and highlight. It is filled from one of three sources. A Cursor row from a join over
 * the user, team and mapping tables feeds one constructor, a server JSON object feeds the JSON
 * constructor, and setMemberData overwrites a subset on an existing instance. As a Parcelable it
 * moves between screens, with writeToParcel and the Parcel constructor walking all 28 fields in
 * one fixed order that both must keep.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.database.TeamMasterTable;
import app.database.TeamPlayerMappingTable;
import app.database.UserMasterTable;

import org.json.JSONObject;

public class TeamPlayers implements Parcelable {

    int playerId;
    int isVerified;
    int isCaptain;
    int isAdmin;
    int isPlayerPro;
    int isPlayedLastMatch;
    String countryCod;
    String countryId;
    String mobile;
    String name;
    String profilePhoto;
    String playerSkills;
    String associationTag;
    /**
     * Screen state only: neither JSON path nor the Cursor constructor sets these, but they are
     * parcelled so a selection survives passing the object on.
     */
    private boolean selected;
    private boolean isHighlight;
    long userRegistrationId;
    String registrationId;
    /**
     * This is the only field with an initializer; every other String starts null, so getters other
     * than getPlayerSkills can return null.
     */
    String perPersonAmount = "";
    int schoolId;
    int nationalId;
    int mobileId;
    int associationId;
    int primaryLoginType;
    String email;
    String batterCategory;
    String batterCategoryInfo;
    String bowlerCategory;
    String bowlerCategoryInfo;

    /**
     * The cursor must already sit on a row that holds the user columns, the team's captain,
     * creator and creator-admin columns, the mapping's admin column, and a column aliased
     * userName. getColumnIndex returns -1 for an absent column, and the read then fails. Fields
     * the row does not cover, such as isPlayerPro, email and the categories, keep their defaults.
     */
    public TeamPlayers(Cursor cc) {
        this.setPlayerId(cc.getInt(cc.getColumnIndex(UserMasterTable.pkUserIDColumn)));
        this.setIsVerified(cc.getInt(cc.getColumnIndex(UserMasterTable.isVerifiedColumn)));
        // Captain is derived, not stored: the flag is 1 only when this user id equals the team's
        // captain id. For example, user 12 with captain 12 gives 1, and captain 15 gives 0.
        if (this.getPlayerId() == cc.getInt(cc.getColumnIndex(TeamMasterTable.fkCaptainIDColumn))) {
            this.setIsCaptain(1);
        } else {
            this.setIsCaptain(0);
        }
        // && binds tighter than ||, so admin is 1 in two cases: the user created the team and the
        // team marks its creator as admin, or the mapping row's own admin flag is 1. Example:
        // creator 12, creator-admin 0, mapping admin 1 gives 1; the same row with mapping admin 0
        // gives 0.
        if (this.getPlayerId() == cc.getInt(cc.getColumnIndex(TeamMasterTable.fkCreatedByColumn))
                && cc.getInt(cc.getColumnIndex(TeamMasterTable.isCreatorTeamAdminColumn)) == 1
                || cc.getInt(cc.getColumnIndex(TeamPlayerMappingTable.isTeamAdminColumn)) == 1) {
            this.setIsAdmin(1);
        } else {
            this.setIsAdmin(0);
        }
        this.setCountryCod(cc.getString(cc.getColumnIndex(UserMasterTable.countryCodeColumn)));
        this.setMobile(cc.getString(cc.getColumnIndex(UserMasterTable.mobileColumn)));
        // Read by the alias userName rather than a table constant, so the query feeding this
        // cursor must select the name under that alias.
        this.setName(cc.getString(cc.getColumnIndex("userName")));
        this.setProfilePhoto(cc.getString(cc.getColumnIndex(UserMasterTable.photoColumn)));
        this.setPlayerSkills(cc.getString(cc.getColumnIndex(UserMasterTable.playerSkillColumn)));
        // Country id is read as an int and stored as its decimal text, so 3 becomes "3".
        this.setCountryId("" + cc.getInt(cc.getColumnIndex(UserMasterTable.fkCountryIDColumn)));
    }

    /**
     * Updates an existing instance in place and touches only these keys. countryId,
     * isPlayedLastMatch, registration data, identity flags, email and the UI booleans keep their
     * current values. Missing numeric keys become 0 and missing text keys become an empty string.
     */
    public void setMemberData(JSONObject jsonObject) {
        this.setPlayerId(jsonObject.optInt("player_id"));
        this.setCountryCod(jsonObject.optString("country_code"));
        this.setMobile(jsonObject.optString("mobile"));
        this.setName(jsonObject.optString("name"));
        this.setProfilePhoto(jsonObject.optString("profile_photo"));
        this.setPlayerSkills(jsonObject.optString("player_skill"));
        this.setIsVerified(jsonObject.optInt("is_verified"));
        this.setIsCaptain(jsonObject.optInt("is_captain"));
        this.setIsAdmin(jsonObject.optInt("is_admin"));
        this.setIsPlayerPro(jsonObject.optInt("is_player_pro"));
        this.setAssociationTag(jsonObject.optString("association_tag",""));
        this.setBatterCategory(jsonObject.optString("batter_category",""));
        this.setBowlerCategory(jsonObject.optString("bowler_category",""));
        this.setBatterCategoryInfo(jsonObject.optString("batter_category_info",""));
        this.setBowlerCategoryInfo(jsonObject.optString("bowler_category_info",""));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 28 fields in the order the Parcel constructor reads them, with the two booleans
     * travelling as bytes 1 or 0. Add any new field at the same spot in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playerId);
        dest.writeInt(isVerified);
        dest.writeInt(isCaptain);
        dest.writeInt(isAdmin);
        dest.writeInt(isPlayerPro);
        dest.writeInt(isPlayedLastMatch);
        dest.writeString(countryCod);
        dest.writeString(countryId);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        dest.writeString(playerSkills);
        dest.writeString(associationTag);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (isHighlight ? 1 : 0));
        dest.writeLong(userRegistrationId);
        dest.writeString(registrationId);
        dest.writeString(perPersonAmount);
        dest.writeInt(schoolId);
        dest.writeInt(nationalId);
        dest.writeInt(mobileId);
        dest.writeInt(associationId);
        dest.writeInt(primaryLoginType);
        dest.writeString(email);
        dest.writeString(batterCategory);
        dest.writeString(batterCategoryInfo);
        dest.writeString(bowlerCategory);
        dest.writeString(bowlerCategoryInfo);
    }

    /**
     * Android reads this public static CREATOR to rebuild instances; it hands the Parcel to the
     * constructor that mirrors writeToParcel.
     */
    public static final Creator<TeamPlayers> CREATOR = new Creator<TeamPlayers>() {
        @Override
        public TeamPlayers createFromParcel(Parcel in) {
            return new TeamPlayers(in);
        }

        @Override
        public TeamPlayers[] newArray(int size) {
            return new TeamPlayers[size];
        }
    };

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getCountryCod() {
        return countryCod;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setCountryCod(String countryCod) {
        this.countryCod = countryCod;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getIsPlayedLastMatch() {
        return isPlayedLastMatch;
    }

    public void setIsPlayedLastMatch(int isPlayedLastMatch) {
        this.isPlayedLastMatch = isPlayedLastMatch;
    }

    /**
     * Unlike the other getters, this maps a null skill, such as one from a null database column,
     * to an empty string, so callers can use it without a null check.
     */
    public String getPlayerSkills() {
        return playerSkills == null ? "" : playerSkills;
    }

    public void setPlayerSkills(String playerSkills) {
        this.playerSkills = playerSkills;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    public long getUserRegistrationId() {
        return userRegistrationId;
    }

    public void setUserRegistrationId(long userRegistrationId) {
        this.userRegistrationId = userRegistrationId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getPerPersonAmount() {
        return perPersonAmount;
    }

    public void setPerPersonAmount(String perPersonAmount) {
        this.perPersonAmount = perPersonAmount;
    }

    /**
     * Leaves every int at 0, the booleans false and the strings null except perPersonAmount, for
     * callers that fill it through setters or setMemberData.
     */
    public TeamPlayers() {
    }

    /**
     * This is the fullest builder: beyond what setMemberData reads, it also takes country_id,
     * is_played_last_match, registration data, the identity flags and email. Missing keys give 0
     * for numbers and an empty string for text.
     */
    public TeamPlayers(JSONObject jsonObject) {
        this.setPlayerId(jsonObject.optInt("player_id"));
        this.setIsVerified(jsonObject.optInt("is_verified"));
        this.setIsCaptain(jsonObject.optInt("is_captain"));
        this.setIsAdmin(jsonObject.optInt("is_admin"));
        this.setCountryCod(jsonObject.optString("country_code"));
        this.setCountryId(jsonObject.optString("country_id"));
        this.setMobile(jsonObject.optString("mobile"));
        this.setName(jsonObject.optString("name"));
        this.setProfilePhoto(jsonObject.optString("profile_photo"));
        this.setPlayerSkills(jsonObject.optString("player_skill"));
        this.setIsPlayerPro(jsonObject.optInt("is_player_pro", 0));
        this.setIsPlayedLastMatch(jsonObject.optInt("is_played_last_match", 0));
        this.setAssociationTag(jsonObject.optString("association_tag",""));

        setUserRegistrationId(jsonObject.optLong("user_registration_id"));
        setRegistrationId(jsonObject.optString("registration_id"));
        // Keys prefixed is_ land in fields without the prefix: is_school_id fills schoolId, and
        // the national, mobile and association keys work the same way.
        setSchoolId(jsonObject.optInt("is_school_id"));
        setNationalId(jsonObject.optInt("is_national_id"));
        setMobileId(jsonObject.optInt("is_mobile_id"));
        setAssociationId(jsonObject.optInt("is_association_id"));
        setEmail(jsonObject.optString("email"));
        // is_primary_login fills primaryLoginType, and the number is stored as sent.
        setPrimaryLoginType(jsonObject.optInt("is_primary_login"));
        setBatterCategory(jsonObject.optString("batter_category"));
        setBatterCategoryInfo(jsonObject.optString("batter_category_info"));
        setBowlerCategory(jsonObject.optString("bowler_category"));
        setBowlerCategoryInfo(jsonObject.optString("bowler_category_info"));
    }

    /**
     * Reads the same 28 values in writeToParcel's order. A Parcel has no field names, so one
     * mismatch shifts every later value into the wrong field. A byte other than 0 counts as true.
     */
    public TeamPlayers(Parcel in) {
        playerId = in.readInt();
        isVerified = in.readInt();
        isCaptain = in.readInt();
        isAdmin = in.readInt();
        isPlayerPro = in.readInt();
        isPlayedLastMatch = in.readInt();
        countryCod = in.readString();
        countryId = in.readString();
        mobile = in.readString();
        name = in.readString();
        profilePhoto = in.readString();
        playerSkills = in.readString();
        associationTag = in.readString();
        selected = in.readByte() != 0;
        isHighlight = in.readByte() != 0;
        userRegistrationId = in.readLong();
        registrationId = in.readString();
        perPersonAmount = in.readString();
        schoolId = in.readInt();
        nationalId = in.readInt();
        mobileId = in.readInt();
        associationId = in.readInt();
        primaryLoginType = in.readInt();
        email = in.readString();
        batterCategory = in.readString();
        batterCategoryInfo = in.readString();
        bowlerCategory = in.readString();
        bowlerCategoryInfo = in.readString();
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getNationalId() {
        return nationalId;
    }

    public void setNationalId(int nationalId) {
        this.nationalId = nationalId;
    }

    public int getMobileId() {
        return mobileId;
    }

    public void setMobileId(int mobileId) {
        this.mobileId = mobileId;
    }

    public int getAssociationId() {
        return associationId;
    }

    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    public int getPrimaryLoginType() {
        return primaryLoginType;
    }

    public void setPrimaryLoginType(int primaryLoginType) {
        this.primaryLoginType = primaryLoginType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public String getBatterCategory() {
        return batterCategory;
    }

    public void setBatterCategory(String batterCategory) {
        this.batterCategory = batterCategory;
    }

    public String getBatterCategoryInfo() {
        return batterCategoryInfo;
    }

    public void setBatterCategoryInfo(String batterCategoryInfo) {
        this.batterCategoryInfo = batterCategoryInfo;
    }

    public String getBowlerCategory() {
        return bowlerCategory;
    }

    public void setBowlerCategory(String bowlerCategory) {
        this.bowlerCategory = bowlerCategory;
    }

    public String getBowlerCategoryInfo() {
        return bowlerCategoryInfo;
    }

    public void setBowlerCategoryInfo(String bowlerCategoryInfo) {
        this.bowlerCategoryInfo = bowlerCategoryInfo;
    }
}
