/*
 * Represents one selectable filter option with an id, name, checked flag, note, parent id and
 * label value. It is filled by Gson or built in code, and is passed between components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, so a field added to one needs the same place in the other.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of FilterModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class FilterModel implements Parcelable {
    @Expose
    @SerializedName("is_check")
    private boolean isCheck;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("parent_id")
    private int parentId;
    @Expose
    @SerializedName("label_value")
    private String labelValue;

    public FilterModel() {
    }

    /**
     * The id is a String, while parentId is an int.
     */
    public FilterModel(String id, String name, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
    }

    /**
     * Leaves id null, so code that calls getId must handle null for options built this way.
     */
    public FilterModel(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    protected FilterModel(Parcel in) {
        // A boolean travels as one byte: writeToParcel writes 1 or 0, and any non-zero byte reads
        // back as true.
        isCheck = in.readByte() != 0;
        name = in.readString();
        id = in.readString();
        note = in.readString();
        parentId = in.readInt();
        labelValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(note);
        dest.writeInt(parentId);
        dest.writeString(labelValue);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild FilterModel objects from a
     * Parcel.
     */
    public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
        @Override
        public FilterModel createFromParcel(Parcel in) {
            return new FilterModel(in);
        }

        @Override
        public FilterModel[] newArray(int size) {
            // Returns an array of the requested size with every element null.
            return new FilterModel[size];
        }
    };

    public void setNote(String note) {
        this.note = note;
    }
}
