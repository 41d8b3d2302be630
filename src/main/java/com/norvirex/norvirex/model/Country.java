/*
 * Carries one country row between four forms: a database cursor, a JSON object keyed by the same
 * column names, ContentValues for writing back to the table, and a Parcel for passing between
 * screens. The cursor and JSON constructors fill all eighteen fields. getContentValue writes them
 * back, leaving the key out when it is not positive. The Parcel constructor and writeToParcel move
 * every field in one fixed order. Every yes/no option is kept as an int, as the column holds it,
 * rather than as a boolean.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import app.database.CountryMasterTable;
import app.database.CursorReader;
import org.json.JSONObject;

/**
 * A country of the metadata (tbl_CountryMaster): dialling code, mobile number length and the login options.
 */
public class Country implements android.os.Parcelable {

    /**
     * Row id; 0 or below means the row has none yet, which getContentValue uses to leave the key
     * out.
     */
    private int pk_CountryId;
    private int position;
    private String countryName;
    private String countryShortName;
    private String countryCode;
    /**
     * The min and max lengths are stored as given; nothing in this class checks that min is at
     * most max.
     */
    private int mobileMinLength;
    private int mobileMaxLength;
    private String currencySymbol;
    /**
     * The flags from here to isOtplessEnabled are ints as stored in the table; their getters
     * return them unchanged, so callers decide how to read each value.
     */
    private int isHavingState;
    private int isActive;
    private int isCaptchaEnabled;
    private int isEvtetraLoginEnabled;
    private int isEmailLoginEnabled;
    private int isDefaultPinEnabled;
    private int isMobileLoginEnabled;
    private int isOtplessEnabled;
    /**
     * Dates stay as the strings the table or JSON holds; nothing here parses them.
     */
    private String createdDate;
    private String modifiedDate;

    /**
     * Empty country for code that fills it through setters; with pk left at 0, its getContentValue
     * omits the key.
     */
    public Country() {
    }

    /**
     * Reads one row through CursorReader, passing each column name constant; it reads from
     * wherever the cursor currently sits, so the caller positions it first.
     */
    public Country(Cursor cursor) {
        pk_CountryId = CursorReader.getInt(cursor, CountryMasterTable.pkCountryIDColumn);
        position = CursorReader.getInt(cursor, CountryMasterTable.positionColumn);
        countryName = CursorReader.getString(cursor, CountryMasterTable.countryNameColumn);
        countryShortName = CursorReader.getString(cursor, CountryMasterTable.countryShortNameColumn);
        countryCode = CursorReader.getString(cursor, CountryMasterTable.countryCodeColumn);
        mobileMinLength = CursorReader.getInt(cursor, CountryMasterTable.mobileMinLengthColumn);
        mobileMaxLength = CursorReader.getInt(cursor, CountryMasterTable.mobileMaxLengthColumn);
        currencySymbol = CursorReader.getString(cursor, CountryMasterTable.currencySymbolColumn);
        isHavingState = CursorReader.getInt(cursor, CountryMasterTable.isHavingStateColumn);
        isActive = CursorReader.getInt(cursor, CountryMasterTable.isActiveColumn);
        isCaptchaEnabled = CursorReader.getInt(cursor, CountryMasterTable.isCaptchaEnabledColumn);
        isEvtetraLoginEnabled = CursorReader.getInt(cursor, CountryMasterTable.isEvtetraLoginEnabledColumn);
        isEmailLoginEnabled = CursorReader.getInt(cursor, CountryMasterTable.isEmailLoginEnabledColumn);
        isDefaultPinEnabled = CursorReader.getInt(cursor, CountryMasterTable.isDefaultPinEnabledColumn);
        isMobileLoginEnabled = CursorReader.getInt(cursor, CountryMasterTable.isMobileLoginEnabledColumn);
        isOtplessEnabled = CursorReader.getInt(cursor, CountryMasterTable.isOtplessEnabledColumn);
        createdDate = CursorReader.getString(cursor, CountryMasterTable.createdDateColumn);
        modifiedDate = CursorReader.getString(cursor, CountryMasterTable.modifiedDateColumn);
    }

    /**
     * Reads a row as written by None (keys are the column names).
     */
    public Country(JSONObject json) {
        // Uses the column-name constants as JSON keys, not snake_case names. A missing key leaves
        // an int at 0 and a string at the empty string, so a JSON object without the id key gives
        // pk 0.
        pk_CountryId = json.optInt(CountryMasterTable.pkCountryIDColumn);
        position = json.optInt(CountryMasterTable.positionColumn);
        countryName = json.optString(CountryMasterTable.countryNameColumn);
        countryShortName = json.optString(CountryMasterTable.countryShortNameColumn);
        countryCode = json.optString(CountryMasterTable.countryCodeColumn);
        mobileMinLength = json.optInt(CountryMasterTable.mobileMinLengthColumn);
        mobileMaxLength = json.optInt(CountryMasterTable.mobileMaxLengthColumn);
        currencySymbol = json.optString(CountryMasterTable.currencySymbolColumn);
        isHavingState = json.optInt(CountryMasterTable.isHavingStateColumn);
        isActive = json.optInt(CountryMasterTable.isActiveColumn);
        isCaptchaEnabled = json.optInt(CountryMasterTable.isCaptchaEnabledColumn);
        isEvtetraLoginEnabled = json.optInt(CountryMasterTable.isEvtetraLoginEnabledColumn);
        isEmailLoginEnabled = json.optInt(CountryMasterTable.isEmailLoginEnabledColumn);
        isDefaultPinEnabled = json.optInt(CountryMasterTable.isDefaultPinEnabledColumn);
        isMobileLoginEnabled = json.optInt(CountryMasterTable.isMobileLoginEnabledColumn);
        isOtplessEnabled = json.optInt(CountryMasterTable.isOtplessEnabledColumn);
        createdDate = json.optString(CountryMasterTable.createdDateColumn);
        modifiedDate = json.optString(CountryMasterTable.modifiedDateColumn);
    }

    /**
     * The row values; the primary key only when the row has one, so an insert gets a new id.
     */
    public ContentValues getContentValue() {
        // A fresh ContentValues on each call, so changing one result does not touch the next.
        ContentValues values = new ContentValues();
        // Example: a country read from a row with id 7 yields 18 values, the key included; one
        // built by new Country() with pk 0 yields the other 17.
        if (pk_CountryId > 0) {
            values.put(CountryMasterTable.pkCountryIDColumn, pk_CountryId);
        }
        values.put(CountryMasterTable.positionColumn, position);
        // Strings are put even when null, and ContentValues then stores a null for that column.
        values.put(CountryMasterTable.countryNameColumn, countryName);
        values.put(CountryMasterTable.countryShortNameColumn, countryShortName);
        values.put(CountryMasterTable.countryCodeColumn, countryCode);
        values.put(CountryMasterTable.mobileMinLengthColumn, mobileMinLength);
        values.put(CountryMasterTable.mobileMaxLengthColumn, mobileMaxLength);
        values.put(CountryMasterTable.currencySymbolColumn, currencySymbol);
        values.put(CountryMasterTable.isHavingStateColumn, isHavingState);
        values.put(CountryMasterTable.isActiveColumn, isActive);
        values.put(CountryMasterTable.isCaptchaEnabledColumn, isCaptchaEnabled);
        values.put(CountryMasterTable.isEvtetraLoginEnabledColumn, isEvtetraLoginEnabled);
        values.put(CountryMasterTable.isEmailLoginEnabledColumn, isEmailLoginEnabled);
        values.put(CountryMasterTable.isDefaultPinEnabledColumn, isDefaultPinEnabled);
        values.put(CountryMasterTable.isMobileLoginEnabledColumn, isMobileLoginEnabled);
        values.put(CountryMasterTable.isOtplessEnabledColumn, isOtplessEnabled);
        values.put(CountryMasterTable.createdDateColumn, createdDate);
        values.put(CountryMasterTable.modifiedDateColumn, modifiedDate);
        return values;
    }

    public int getPk_CountryId() {
        return pk_CountryId;
    }

    /**
     * Setting 0 or a negative id makes getContentValue drop the key again.
     */
    public void setPk_CountryId(int pk_CountryId) {
        this.pk_CountryId = pk_CountryId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * Setters change only this object; nothing reaches the table until the caller writes what
     * getContentValue returns.
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }

    /**
     * A String, so the code is kept exactly as the table or JSON held it.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getMobileMinLength() {
        return mobileMinLength;
    }

    public void setMobileMinLength(int mobileMinLength) {
        this.mobileMinLength = mobileMinLength;
    }

    public int getMobileMaxLength() {
        return mobileMaxLength;
    }

    public void setMobileMaxLength(int mobileMaxLength) {
        this.mobileMaxLength = mobileMaxLength;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * Returns the raw int of the column; no flag getter here turns the value into a boolean.
     */
    public int getIsHavingState() {
        return isHavingState;
    }

    public void setIsHavingState(int isHavingState) {
        this.isHavingState = isHavingState;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsCaptchaEnabled() {
        return isCaptchaEnabled;
    }

    public void setIsCaptchaEnabled(int isCaptchaEnabled) {
        this.isCaptchaEnabled = isCaptchaEnabled;
    }

    public int getIsEvtetraLoginEnabled() {
        return isEvtetraLoginEnabled;
    }

    public void setIsEvtetraLoginEnabled(int isEvtetraLoginEnabled) {
        this.isEvtetraLoginEnabled = isEvtetraLoginEnabled;
    }

    public int getIsEmailLoginEnabled() {
        return isEmailLoginEnabled;
    }

    public void setIsEmailLoginEnabled(int isEmailLoginEnabled) {
        this.isEmailLoginEnabled = isEmailLoginEnabled;
    }

    public int getIsDefaultPinEnabled() {
        return isDefaultPinEnabled;
    }

    public void setIsDefaultPinEnabled(int isDefaultPinEnabled) {
        this.isDefaultPinEnabled = isDefaultPinEnabled;
    }

    public int getIsMobileLoginEnabled() {
        return isMobileLoginEnabled;
    }

    public void setIsMobileLoginEnabled(int isMobileLoginEnabled) {
        this.isMobileLoginEnabled = isMobileLoginEnabled;
    }

    public int getIsOtplessEnabled() {
        return isOtplessEnabled;
    }

    public void setIsOtplessEnabled(int isOtplessEnabled) {
        this.isOtplessEnabled = isOtplessEnabled;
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

    // Parcelable: a picked country is passed between screens (fragment results, LoginFlowData).
    protected Country(android.os.Parcel in) {
        // Reads in exactly the order writeToParcel writes: two ints, three strings, two ints, one
        // string, eight ints, two strings. Reordering either side without the other shifts every
        // later field.
        pk_CountryId = in.readInt();
        position = in.readInt();
        // readString returns null where null was written, so null names survive the trip.
        countryName = in.readString();
        countryShortName = in.readString();
        countryCode = in.readString();
        mobileMinLength = in.readInt();
        mobileMaxLength = in.readInt();
        currencySymbol = in.readString();
        isHavingState = in.readInt();
        isActive = in.readInt();
        isCaptchaEnabled = in.readInt();
        isEvtetraLoginEnabled = in.readInt();
        isEmailLoginEnabled = in.readInt();
        isDefaultPinEnabled = in.readInt();
        isMobileLoginEnabled = in.readInt();
        isOtplessEnabled = in.readInt();
        createdDate = in.readString();
        modifiedDate = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Writes all eighteen fields with none skipped, so an id of 0 is carried as 0 rather than
        // left out as in getContentValue.
        dest.writeInt(pk_CountryId);
        dest.writeInt(position);
        dest.writeString(countryName);
        dest.writeString(countryShortName);
        dest.writeString(countryCode);
        dest.writeInt(mobileMinLength);
        dest.writeInt(mobileMaxLength);
        dest.writeString(currencySymbol);
        dest.writeInt(isHavingState);
        dest.writeInt(isActive);
        dest.writeInt(isCaptchaEnabled);
        dest.writeInt(isEvtetraLoginEnabled);
        dest.writeInt(isEmailLoginEnabled);
        dest.writeInt(isDefaultPinEnabled);
        dest.writeInt(isMobileLoginEnabled);
        dest.writeInt(isOtplessEnabled);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild a Country from a Parcel; without it,
     * unparceling fails.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(android.os.Parcel in) {
            // Delegates to the protected Parcel constructor, which code outside this package and
            // its subclasses cannot call directly.
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            // An array of nulls of the given size, filled in by the caller.
            return new Country[size];
        }
    };
}
