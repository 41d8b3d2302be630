/*
 * Describes one story item: Gson fills its type, data, icon, id and viewed state, or the
 * two-argument constructor builds one from an item id and a story type, and it travels between
 * screens as a Parcelable. The viewed state lives in two int fields that setViewed keeps equal.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of StoryHome, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class StoryHome implements Parcelable {
    @Expose
    @SerializedName("type_code")
    private int typeCode;
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("is_viewed")
    private int isViewed;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("hash_code")
    private String hashCode;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type_id")
    private int typeId;
    @Expose
    @SerializedName("viewed")
    private int viewed;

    public StoryHome() {
    }

    /**
     * A story of one item (a ground, a player ...) of the given story type.
     */
    public StoryHome(int id, int typeId) {
        // Stores the id as text to match the JSON string id, so 42 becomes "42"; all other fields
        // stay at zero or null.
        this.id = String.valueOf(id);
        this.typeId = typeId;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns the is_viewed value as an int, not a boolean; zero when the key is missing.
     */
    public int isViewed() {
        return isViewed;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getHashCode() {
        return hashCode;
    }

    public String getId() {
        return id;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Writes both viewed and isViewed so isViewed reflects the change whichever of the two keys
     * the server filled.
     */
    public void setViewed(int viewed) {
        this.viewed = viewed;
        this.isViewed = viewed;
    }

    /**
     * Reads the nine fields in exactly the order writeToParcel writes them; any mismatch silently
     * moves values between fields.
     */
    protected StoryHome(Parcel in) {
        typeCode = in.readInt();
        data = in.readString();
        isViewed = in.readInt();
        type = in.readString();
        icon = in.readString();
        hashCode = in.readString();
        id = in.readString();
        typeId = in.readInt();
        viewed = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeCode);
        dest.writeString(data);
        dest.writeInt(isViewed);
        dest.writeString(type);
        dest.writeString(icon);
        dest.writeString(hashCode);
        dest.writeString(id);
        dest.writeInt(typeId);
        dest.writeInt(viewed);
    }

    @Override
    public int describeContents() {
        // Zero since no file descriptors are written.
        return 0;
    }

    /**
     * Used by Android to rebuild a StoryHome from a Parcel.
     */
    public static final Creator<StoryHome> CREATOR = new Creator<StoryHome>() {
        @Override
        public StoryHome createFromParcel(Parcel in) {
            return new StoryHome(in);
        }

        @Override
        public StoryHome[] newArray(int size) {
            return new StoryHome[size];
        }
    };

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }
}
