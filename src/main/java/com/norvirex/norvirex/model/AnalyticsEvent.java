/*
 * Describes one analytics event by name: one Integer flag for each of three tracking services, an
 * active flag, and created and modified dates kept as strings. An instance is built from the
 * current row of a database cursor and turned back into ContentValues for writing. Both directions
 * use the same AnalyticsEventTable column names, so a row read in and written out keeps its
 * values. Gson maps the annotated fields to their JSON keys.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.AnalyticsEventTable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AnalyticsEvent {
    @SerializedName("event")
    @Expose
    private String eventName;

    @SerializedName("is_tracking_in_firebase")
    @Expose
    private Integer isTrackingInFirebase;

    @SerializedName("is_tracking_in_garvoro")
    @Expose
    private Integer isTrackingInGarvoro;

    @SerializedName("is_tracking_in_smart_look")
    @Expose
    private Integer isTrackingInSmartLook;

    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    private String createdDate;
    private String modifiedDate;

    /**
     * Reads the row the cursor points at, so the caller must move it to a row first; each column
     * is found by name, so the order of columns in the query does not matter.
     */
    public AnalyticsEvent(Cursor cursor) {
        this.eventName = cursor.getString(cursor.getColumnIndex(AnalyticsEventTable.eventNameColumn));
        this.isTrackingInFirebase = cursor.getInt(cursor.getColumnIndex(AnalyticsEventTable.isTrackingInFirebaseColumn));
        this.isTrackingInGarvoro = cursor.getInt(cursor.getColumnIndex(AnalyticsEventTable.isTrackingInGarvoroColumn));
        this.isTrackingInSmartLook = cursor.getInt(cursor.getColumnIndex(AnalyticsEventTable.isTrackingInSmartLookColumn));
        this.createdDate = cursor.getString(cursor.getColumnIndex(AnalyticsEventTable.createdDateColumn));
        this.modifiedDate = cursor.getString(cursor.getColumnIndex(AnalyticsEventTable.modifiedDateColumn));
        this.isActive = cursor.getInt(cursor.getColumnIndex(AnalyticsEventTable.isActiveColumn));
    }

    /**
     * Builds a new ContentValues with one entry per field under the same column names the cursor
     * constructor reads, so the two round-trip a row; a null field is stored as SQL NULL.
     */
    public final ContentValues getContentValue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(AnalyticsEventTable.eventNameColumn, this.eventName);
        contentValues.put(AnalyticsEventTable.isTrackingInFirebaseColumn, this.isTrackingInFirebase);
        contentValues.put(AnalyticsEventTable.isTrackingInGarvoroColumn, this.isTrackingInGarvoro);
        contentValues.put(AnalyticsEventTable.isTrackingInSmartLookColumn, this.isTrackingInSmartLook);
        contentValues.put(AnalyticsEventTable.createdDateColumn, this.createdDate);
        contentValues.put(AnalyticsEventTable.modifiedDateColumn, this.modifiedDate);
        contentValues.put(AnalyticsEventTable.isActiveColumn, this.isActive);
        return contentValues;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getModifiedDate() {
        return this.modifiedDate;
    }

    /**
     * The flag getters return the stored Integer as is, not a boolean, so callers compare the
     * number themselves.
     */
    public final Integer isActive() {
        return this.isActive;
    }

    public final Integer isTrackingInFirebase() {
        return this.isTrackingInFirebase;
    }

    public final Integer isTrackingInSmartLook() {
        return this.isTrackingInSmartLook;
    }

    public final Integer isTrackingInGarvoro() {
        return this.isTrackingInGarvoro;
    }

    public final void setActive(Integer isActive) {
        this.isActive = isActive;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public final void setTrackingInFirebase(Integer isTrackingInFirebase) {
        this.isTrackingInFirebase = isTrackingInFirebase;
    }

    public final void setTrackingInSmartLook(Integer isTrackingInSmartLook) {
        this.isTrackingInSmartLook = isTrackingInSmartLook;
    }

    public final void setTrackingInGarvoro(Integer isTrackingInGarvoro) {
        this.isTrackingInGarvoro = isTrackingInGarvoro;
    }
}
