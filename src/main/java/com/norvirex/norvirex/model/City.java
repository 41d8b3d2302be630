/*
 * Holds one city row and moves it between a database Cursor, a JSON object keyed by column names,
 * ContentValues for writing back, and a Parcel for passing between Android components. Most
 * columns come from CityMasterTable constants. activeUsers is read under the plain name
 * "activeUsers" from both the cursor and the JSON, but getContentValue does not write it, so it
 * travels with the object and through the parcel without being stored in the table. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import app.database.CityMasterTable;
import app.database.CursorReader;
import org.json.JSONObject;

/**
 * A city of the metadata (tbl_CityMaster).
 */
public class City implements Parcelable {

    private int pkCityId;
    private int fkStateId;
    private int fkCountryId;
    private String cityName;
    private int isActive;
    private int activeUsers;

    public City() {
    }

    public City(Cursor cursor) {
        pkCityId = CursorReader.getInt(cursor, CityMasterTable.pkCityIDColumn);
        fkStateId = CursorReader.getInt(cursor, CityMasterTable.fkStateIDColumn);
        fkCountryId = CursorReader.getInt(cursor, CityMasterTable.fkCountryIDColumn);
        cityName = CursorReader.getString(cursor, CityMasterTable.cityNameColumn);
        isActive = CursorReader.getInt(cursor, CityMasterTable.isActiveColumn);
        // This column is read by a literal name rather than a table constant, so the cursor must
        // come from a query that returns a column called "activeUsers".
        activeUsers = CursorReader.getInt(cursor, "activeUsers");
    }

    /**
     * Reads a row as written by None (keys are the column names).
     */
    public City(JSONObject json) {
        pkCityId = json.optInt(CityMasterTable.pkCityIDColumn);
        fkStateId = json.optInt(CityMasterTable.fkStateIDColumn);
        fkCountryId = json.optInt(CityMasterTable.fkCountryIDColumn);
        cityName = json.optString(CityMasterTable.cityNameColumn);
        isActive = json.optInt(CityMasterTable.isActiveColumn);
        activeUsers = json.optInt("activeUsers");
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        // The same rule as the other metadata rows: an id of 0 leaves the key out, and an id of 12
        // is written as 12.
        if (pkCityId > 0) {
            values.put(CityMasterTable.pkCityIDColumn, pkCityId);
        }
        values.put(CityMasterTable.fkStateIDColumn, fkStateId);
        values.put(CityMasterTable.fkCountryIDColumn, fkCountryId);
        values.put(CityMasterTable.cityNameColumn, cityName);
        values.put(CityMasterTable.isActiveColumn, isActive);
        return values;
    }

    public int getPkCityId() {
        return pkCityId;
    }

    public void setPkCityId(int pkCityId) {
        this.pkCityId = pkCityId;
    }

    public int getFkStateId() {
        return fkStateId;
    }

    public void setFkStateId(int fkStateId) {
        this.fkStateId = fkStateId;
    }

    public int getFkCountryId() {
        return fkCountryId;
    }

    public void setFkCountryId(int fkCountryId) {
        this.fkCountryId = fkCountryId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getActiveUsers() {
        return activeUsers;
    }

    public void setActiveUsers(int activeUsers) {
        this.activeUsers = activeUsers;
    }

    /**
     * Reads int, int, int, String, int, int, matching writeToParcel; swapping any two reads would
     * shift every value that comes after them.
     */
    protected City(Parcel in) {
        pkCityId = in.readInt();
        fkStateId = in.readInt();
        fkCountryId = in.readInt();
        cityName = in.readString();
        isActive = in.readInt();
        activeUsers = in.readInt();
    }

    /**
     * Parcelable requires this so Android can rebuild a City, or an array of them, from a Parcel.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pkCityId);
        dest.writeInt(fkStateId);
        dest.writeInt(fkCountryId);
        dest.writeString(cityName);
        dest.writeInt(isActive);
        dest.writeInt(activeUsers);
    }
}
