/*
 * Holds one ground record (id, city id, active flag, name, coordinates, distance, dates, match
 * count, selection) and converts it between an API JSON object, a database row through
 * GroundMasterTable columns in both directions, and an Android Parcel. Coordinates are kept twice,
 * as the text received and as doubles. The double setters update both forms, and the getters
 * return the doubles. The JSON, Cursor and ContentValues paths each cover only some fields, while
 * the Parcel path carries all thirteen.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.database.GroundMasterTable;

import app.api.GroundJsonKeys;

import org.json.JSONException;
import org.json.JSONObject;

public class Ground implements Parcelable {

    private int pkGroundId;
    private int fkCityId;
    private int isActive;
    private int matchCount;
    private String groundName;
    private String createdDate;
    private String modifiedDate;
    /**
     * Text form of the coordinate as received from JSON or produced by setLatitude; dblLatitude
     * holds the parsed value that getLatitude returns.
     */
    private String latitude;
    private String longitude;
    private String distance;
    private double dblLatitude;
    private double dblLongitude;
    /**
     * Set true by the three-argument constructor; it is not stored by getContentValue or read from
     * a Cursor, and only the Parcel path carries it.
     */
    private boolean selected;

    public Ground() {

    }

    // Creating Ground from JSON object
    public Ground(JSONObject json) {
        try {
            // getInt throws JSONException when the id or city id key is missing or not numeric, so
            // control jumps to the catch and every later field keeps its default of 0 or null.
            this.pkGroundId = json.getInt(GroundJsonKeys.pkGroundIdKey);
            this.fkCityId = json.getInt(GroundJsonKeys.fkCityIdKey);
            // optInt yields 0 when the key is absent.
            this.isActive = json.optInt(GroundJsonKeys.isActiveKey);
            // The name comes from the key in GroundJsonKeys when present, otherwise from a plain
            // "name" key; if neither exists getString throws and the remaining fields are skipped.
            if (json.has(GroundJsonKeys.groundNameKey))
                this.groundName = json.getString(GroundJsonKeys.groundNameKey);
            else
                this.groundName = json.getString("name");

            // optString returns an empty string for a missing key, which the next lines turn into
            // coordinate 0.
            this.latitude = json.optString(GroundJsonKeys.latitudeKey);
            this.longitude = json.optString(GroundJsonKeys.longitudeKey);
            this.distance = json.optString(GroundJsonKeys.distanceKey);
            // Blank or whitespace-only text maps to 0; otherwise the text is parsed, so "19.07"
            // gives 19.07.
            this.dblLatitude = latitude.trim().length() == 0 ? 0 : Double.valueOf(latitude);
            this.dblLongitude = longitude.trim().length() == 0 ? 0 : Double.valueOf(longitude);
            matchCount = json.optInt(GroundJsonKeys.matchCountKey);
        } catch (JSONException e) {
            // Only a JSONException is caught here and logged; the constructor still returns an
            // object holding whatever fields were set before the exception.
            e.printStackTrace();
        }
    }

    // Return content value from Entity object
    public ContentValues getContentValue() {
        // Stores the double coordinates, not their text forms, and leaves out distance, both dates
        // and selected.
        ContentValues GroundContentValues = new ContentValues();

        GroundContentValues.put(GroundMasterTable.pkGroundIDColumn, getPkGroundId());
        GroundContentValues.put(GroundMasterTable.fkCityIDColumn, getFkCityId());
        GroundContentValues.put(GroundMasterTable.isActiveColumn, getIsActive());
        GroundContentValues.put(GroundMasterTable.groundNameColumn, getGroundName());
        GroundContentValues.put(GroundMasterTable.latitudeColumn, getLatitude());
        GroundContentValues.put(GroundMasterTable.longitudeColumn, getLongitude());
        GroundContentValues.put(GroundMasterTable.matchCountColumn, getMatchCount());

        return GroundContentValues;
    }

    public void setLatitude(double latitude) {
        // Keeps both forms in step: setLatitude(12.5) sets dblLatitude to 12.5 and latitude to
        // "12.5".
        this.dblLatitude = latitude;
        this.latitude = String.valueOf(latitude);
    }

    public void setLongitude(double longitude) {
        this.dblLongitude = longitude;
        this.longitude = String.valueOf(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match Ground(Parcel); selected is written as one byte, 1 for true and 0
        // for false.
        dest.writeInt(this.pkGroundId);
        dest.writeInt(this.fkCityId);
        dest.writeInt(this.isActive);
        dest.writeString(this.groundName);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.distance);
        dest.writeDouble(this.dblLatitude);
        dest.writeDouble(this.dblLongitude);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.matchCount);
    }

    public Ground(Cursor groundMasterCursor) {
        // Reads the row at the cursor's current position. Coordinates are read as doubles and
        // passed through setLatitude and setLongitude so that the text forms are filled too, while
        // distance, dates and selected stay unset.
        this.setPkGroundId(groundMasterCursor.getInt(groundMasterCursor.getColumnIndex(GroundMasterTable.pkGroundIDColumn)));
        this.setFkCityId(groundMasterCursor.getInt(groundMasterCursor.getColumnIndex(GroundMasterTable.fkCityIDColumn)));
        this.setIsActive(groundMasterCursor.getInt(groundMasterCursor.getColumnIndex(GroundMasterTable.isActiveColumn)));
        this.setGroundName(groundMasterCursor.getString(groundMasterCursor.getColumnIndex(GroundMasterTable.groundNameColumn)));
        this.setLatitude(groundMasterCursor.getDouble(groundMasterCursor.getColumnIndex(GroundMasterTable.latitudeColumn)));
        this.setLongitude(groundMasterCursor.getDouble(groundMasterCursor.getColumnIndex(GroundMasterTable.longitudeColumn)));
        this.setMatchCount(groundMasterCursor.getInt(groundMasterCursor.getColumnIndex(GroundMasterTable.matchCountColumn)));

    }

    public Ground(Parcel in) {
        this.pkGroundId = in.readInt();
        this.fkCityId = in.readInt();
        this.isActive = in.readInt();
        this.groundName = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.distance = in.readString();
        this.dblLatitude = in.readDouble();
        this.dblLongitude = in.readDouble();
        // Any nonzero byte reads back as true.
        this.selected = in.readByte() != ((byte) 0);
        this.matchCount = in.readInt();
    }

    public Ground(int pkGroundId, String groundName, int pkCityId) {
        // Builds a ground from id, name and city id only and marks it selected; coordinates stay 0
        // and their text forms stay null.
        this.setPkGroundId(pkGroundId);
        this.setGroundName(groundName);
        this.setFkCityId(pkCityId);
        this.setSelected(true);
    }

    public static final Parcelable.Creator<Ground> CREATOR = new Parcelable.Creator<Ground>() {
        @Override
        public Ground createFromParcel(Parcel source) {
            return new Ground(source);
        }

        @Override
        public Ground[] newArray(int size) {
            return new Ground[size];
        }
    };

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDistance() {
        return distance;
    }

    public int getFkCityId() {
        return fkCityId;
    }

    public String getGroundName() {
        return groundName;
    }

    public int getIsActive() {
        return isActive;
    }

    public double getLatitude() {
        // Returns the parsed double, not the latitude text.
        return dblLatitude;
    }

    public double getLongitude() {
        return dblLongitude;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getPkGroundId() {
        return pkGroundId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFkCityId(int fkCityId) {
        this.fkCityId = fkCityId;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPkGroundId(int pkGroundId) {
        this.pkGroundId = pkGroundId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
