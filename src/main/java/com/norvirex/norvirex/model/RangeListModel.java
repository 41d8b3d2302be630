/*
 * Holds one named date range with its slot config id, keeping the dates as the strings the server
 * sends; Gson fills it by the keys below, setters allow edits, and writeToParcel with the Parcel
 * constructor carries it between screens.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of RangeListModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class RangeListModel implements Parcelable {
    @Expose
    @SerializedName("slot_config_id")
    private int slotConfigId;
    @Expose
    @SerializedName("from_date")
    private String fromDate;
    @Expose
    @SerializedName("to_date")
    private String toDate;
    @Expose
    @SerializedName("range_name")
    private String rangeName;

    public RangeListModel() {
    }

    public int getSlotConfigId() {
        return slotConfigId;
    }

    public void setSlotConfigId(int slotConfigId) {
        this.slotConfigId = slotConfigId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getRangeName() {
        return rangeName;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }

    /**
     * Reads slotConfigId, fromDate, toDate and rangeName in the same order writeToParcel writes
     * them; a new field has to go at the same position on both sides, or later reads pick up the
     * wrong values.
     */
    protected RangeListModel(Parcel in) {
        slotConfigId = in.readInt();
        fromDate = in.readString();
        toDate = in.readString();
        rangeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString keep null, so a range whose JSON lacked a date still has null
        // for it after the Parcel trip.
        dest.writeInt(slotConfigId);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(rangeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances, so it has to stay public, static and
     * named CREATOR.
     */
    public static final Creator<RangeListModel> CREATOR = new Creator<RangeListModel>() {
        @Override
        public RangeListModel createFromParcel(Parcel in) {
            return new RangeListModel(in);
        }

        @Override
        public RangeListModel[] newArray(int size) {
            return new RangeListModel[size];
        }
    };
}
