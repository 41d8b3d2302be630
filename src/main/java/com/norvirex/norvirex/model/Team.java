/*
 * Holds one team's details and converts them between a database Cursor row, two JSON shapes, a
 * Parcel, and ContentValues for the team table. The cursor constructor and getContentValue cover
 * the same seven columns: id, city, creator, captain, name, logo and the creator-admin flag. A
 * team saved to the table and read back keeps only those seven; dates, captain name, counts and
 * the selection flag are not written there. The Parcel constructor and writeToParcel carry every
 * field in one fixed order that must stay in step. Any field a constructor does not set keeps its
 * Java default of 0, false or null.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.database.TeamMasterTable;

import org.json.JSONObject;

import utils.AppUtils;

public class Team implements Parcelable {

    /**
     * Row key; getContentValue writes it to the table's id column and the cursor constructor reads
     * it back from there.
     */
    private int pk_teamID;

    private int fk_cityID;
    private int fk_createdBy;
    private int fk_pathID;
    private int fk_captainID;
    private String captainName;
    private String teamLogoUrl;
    private String teamLogoType;
    private String name;
    private String cityName;

    /**
     * isActive, isCreatorTeamAdmin, isTeamSecured and isVerified are int flags copied straight
     * from their source with no range check, so any value the JSON or cursor holds is kept.
     */
    private int isActive;
    private String createdDate;
    private String modifiedDate;
    private int isCreatorTeamAdmin;
    private int isTeamSecured;
    /**
     * The explicit 0 equals the int default; only the first JSON constructor, the Parcel
     * constructor and setIsVerified change it.
     */
    int isVerified = 0;
    int fours;
    int sixs;
    /**
     * No constructor except the Parcel one sets it; it travels through the Parcel as one byte and
     * is not part of the table or JSON shapes.
     */
    boolean isSelected;

    /**
     * Sets six fields; isActive, the dates, the counts and the captain and city names stay at
     * their defaults.
     */
    public Team(int pk_teamID, int fk_cityID, int fk_createdBy, int fk_captainID, String name, String teamLogoUrl) {

        this.pk_teamID = pk_teamID;

        this.fk_cityID = fk_cityID;
        this.fk_createdBy = fk_createdBy;
        this.fk_captainID = fk_captainID;
        this.name = name;
        this.teamLogoUrl = teamLogoUrl;

    }

    /**
     * Builds the team-table row from the same seven fields the cursor constructor reads; a null
     * name or logo is stored as a null value rather than skipped.
     */
    public ContentValues getContentValue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TeamMasterTable.pkTeamIDColumn, getPk_teamID());

        contentValues.put(TeamMasterTable.fkCityIDColumn, getFk_cityID());
        contentValues.put(TeamMasterTable.fkCreatedByColumn, getFk_createdBy());
        contentValues.put(TeamMasterTable.fkCaptainIDColumn, getFk_captainID());
        contentValues.put(TeamMasterTable.nameColumn, getName());
        contentValues.put(TeamMasterTable.teamLogoColumn, getTeamLogoUrl());
        contentValues.put(TeamMasterTable.isCreatorTeamAdminColumn, getIsCreatorTeamAdmin());

        return contentValues;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: seven ints, five strings, four
     * ints, one byte, then two strings. Moving or adding a field on one side only would shift
     * every later read onto the wrong value.
     */
    public Team(Parcel in) {

        pk_teamID = in.readInt();

        fk_cityID = in.readInt();
        fk_createdBy = in.readInt();

        isActive = in.readInt();

        fk_captainID = in.readInt();
        isCreatorTeamAdmin = in.readInt();
        fk_pathID = in.readInt();

        name = in.readString();
        teamLogoUrl = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        teamLogoType = in.readString();
        isTeamSecured = in.readInt();
        fours = in.readInt();
        sixs = in.readInt();
        isVerified = in.readInt();
        // Any non-zero byte counts as true; writeToParcel only ever writes 1 or 0.
        isSelected = in.readByte() !=0;
        captainName = in.readString();
        cityName = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract the Parcel constructor reads by, so a new field must go at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pk_teamID);

        dest.writeInt(fk_cityID);
        dest.writeInt(fk_createdBy);

        dest.writeInt(isActive);
        dest.writeInt(fk_captainID);
        dest.writeInt(isCreatorTeamAdmin);
        dest.writeInt(fk_pathID);

        dest.writeString(name);
        dest.writeString(teamLogoUrl);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeString(teamLogoType);
        dest.writeInt(isTeamSecured);
        dest.writeInt(fours);
        dest.writeInt(sixs);
        dest.writeInt(isVerified);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeString(captainName);
        dest.writeString(cityName);

    }

    /**
     * Android rebuilds parcelled teams through this public static field, which passes the Parcel
     * to the Parcel constructor.
     */
    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };


    /**
     * The cursor must already sit on a row, and its projection must hold all seven columns that
     * getContentValue writes; every other field stays at its default.
     */
    public Team(Cursor myCursor) {
        setPk_teamID(myCursor.getInt(myCursor.getColumnIndex(TeamMasterTable.pkTeamIDColumn)));

        setFk_cityID(myCursor.getInt(myCursor.getColumnIndex(TeamMasterTable.fkCityIDColumn)));
        setFk_createdBy(myCursor.getInt(myCursor.getColumnIndex(TeamMasterTable.fkCreatedByColumn)));
        setFk_captainID(myCursor.getInt(myCursor.getColumnIndex(TeamMasterTable.fkCaptainIDColumn)));

        setName(myCursor.getString(myCursor.getColumnIndex(TeamMasterTable.nameColumn)));
        setTeamLogoUrl(myCursor.getString(myCursor.getColumnIndex(TeamMasterTable.teamLogoColumn)));

        setIsCreatorTeamAdmin(myCursor.getInt(myCursor.getColumnIndex(TeamMasterTable.isCreatorTeamAdminColumn)));
    }

    /**
     * Reads API payload keys; optInt gives 0 and optString gives an empty string for an absent
     * key, so missing data becomes 0 or empty text rather than an exception.
     */
    public Team(JSONObject jsonObject) {
        setPk_teamID(jsonObject.optInt("team_id"));
        // When team_name is empty by AppUtils.isEmptyString, the name comes from the key named by
        // TeamMasterTable.nameColumn instead, so payloads using either key fill the name.
        if (AppUtils.isEmptyString(jsonObject.optString("team_name"))) {
            setName(jsonObject.optString(TeamMasterTable.nameColumn));
        } else {
            setName(jsonObject.optString("team_name"));
        }
        setTeamLogoUrl(jsonObject.optString("logo"));

        setIsTeamSecured(jsonObject.optInt("is_team_secure"));


        setFk_createdBy(jsonObject.optInt("created_by"));

        setFk_captainID(jsonObject.optInt("captain_id"));

        setFk_cityID(jsonObject.optInt("city_id"));

        setIsCreatorTeamAdmin(jsonObject.optInt("is_creator_team_admin"));
        setFours(jsonObject.optInt("total_four"));
        setSixs(jsonObject.optInt("total_six"));
        setCaptainName(jsonObject.optString("captain_name"));
        setCityName(jsonObject.optString("city_name"));
        setIsVerified(jsonObject.optInt("is_verified"));
    }

    /**
     * Reads a JSON object keyed by the team table's column names; the boolean argument is never
     * read and only selects this overload. Unlike the other JSON constructor it sets isActive and
     * both dates, but it leaves the secured and verified flags, the counts and the captain and
     * city names at their defaults.
     */
    public Team(JSONObject jsonObject, boolean isParceable) {
        setPk_teamID(jsonObject.optInt(TeamMasterTable.pkTeamIDColumn));

        setName(jsonObject.optString(TeamMasterTable.nameColumn));


        setFk_cityID(jsonObject.optInt(TeamMasterTable.fkCityIDColumn));
        setFk_createdBy(jsonObject.optInt(TeamMasterTable.fkCreatedByColumn));
        setFk_captainID(jsonObject.optInt(TeamMasterTable.fkCaptainIDColumn));
        setIsCreatorTeamAdmin(jsonObject.optInt(TeamMasterTable.isCreatorTeamAdminColumn));
        setIsActive(jsonObject.optInt(TeamMasterTable.isActiveColumn));

        setCreatedDate(jsonObject.optString(TeamMasterTable.createdDateColumn));
        setModifiedDate(jsonObject.optString(TeamMasterTable.modifiedDateColumn));
        // The logo is read from the literal logo key rather than from
        // TeamMasterTable.teamLogoColumn.
        setTeamLogoUrl(jsonObject.optString("logo"));
    }

    /**
     * Leaves every field at its default; the setters fill it afterwards.
     */
    public Team() {
    }

    /**
     * Sets only the id and name; all other fields stay at their defaults.
     */
    public Team(int teamId, String teamName) {
        setPk_teamID(teamId);
        setName(teamName);
    }

    //region getter setter
    public int getPk_teamID() {
        return pk_teamID;
    }

    public void setPk_teamID(int pk_teamID) {
        this.pk_teamID = pk_teamID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFk_cityID() {
        return fk_cityID;
    }

    public void setFk_cityID(int fk_cityID) {
        this.fk_cityID = fk_cityID;
    }

    public int getFk_createdBy() {
        return fk_createdBy;
    }

    public void setFk_createdBy(int fk_createdBy) {
        this.fk_createdBy = fk_createdBy;
    }

    public int getFk_captainID() {
        return fk_captainID;
    }

    public void setFk_captainID(int fk_captainID) {
        this.fk_captainID = fk_captainID;
    }

    public String getTeamLogoUrl() {
        return teamLogoUrl;
    }

    public void setTeamLogoUrl(String teamLogoUrl) {
        this.teamLogoUrl = teamLogoUrl;
    }

    public int getIsCreatorTeamAdmin() {
        return isCreatorTeamAdmin;
    }

    public void setIsCreatorTeamAdmin(int isCreatorTeamAdmin) {
        this.isCreatorTeamAdmin = isCreatorTeamAdmin;
    }

    public String getTeamLogoType() {
        return teamLogoType;
    }

    public void setTeamLogoType(String teamLogoType) {
        this.teamLogoType = teamLogoType;
    }

    public int getFk_pathID() {
        return fk_pathID;
    }

    public void setFk_pathID(int fk_pathID) {
        this.fk_pathID = fk_pathID;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getIsTeamSecured() {
        return isTeamSecured;
    }

    public void setIsTeamSecured(int isTeamSecured) {
        this.isTeamSecured = isTeamSecured;
    }

    public int getFours() {
        return fours;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public int getSixs() {
        return sixs;
    }

    public void setSixs(int sixs) {
        this.sixs = sixs;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerifiedd) {
        this.isVerified = isVerifiedd;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns the name unchanged, so the result is null when no name was set.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    //endregion
}
