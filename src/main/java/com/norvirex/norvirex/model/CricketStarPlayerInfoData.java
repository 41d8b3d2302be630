/*
 * Holds one player's details as parsed by Gson and carries them between screens as a Parcel.
 * Strings travel through writeString and the four boxed Integers through writeValue, so null
 * survives. Reading must follow the write order field by field.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of CricketStarPlayerInfoData, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class CricketStarPlayerInfoData implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("playing_role")
    private String playingRole;
    @Expose
    @SerializedName("photo")
    private String photo;
    /**
     * Boxed like cityId, isPostRegistrationCommunication and gender: null when the key is absent,
     * so callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("cricket_star_id")
    private Integer cricketStarId;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * Kept as the raw string of the reply; nothing here parses it.
     */
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("city_id")
    private Integer cityId;
    @Expose
    @SerializedName("is_post_registration_communication")
    private Integer isPostRegistrationCommunication;
    @Expose
    @SerializedName("gender")
    private Integer gender;

    public CricketStarPlayerInfoData() {
    }

    public String getName() {
        return name;
    }

    public String getPlayingRole() {
        return playingRole;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getCricketStarId() {
        return cricketStarId;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDob() {
        return dob;
    }

    public Integer getCityId() {
        return cityId;
    }

    /**
     * Returns an Integer, not a boolean, despite the is prefix; it is null when the key was
     * absent.
     */
    public Integer isPostRegistrationCommunication() {
        return isPostRegistrationCommunication;
    }

    public Integer getGender() {
        return gender;
    }

    /**
     * Reads ten fields in the write order: three strings, a boxed Integer, three strings, then
     * three boxed Integers.
     */
    protected CricketStarPlayerInfoData(Parcel in) {
        name = in.readString();
        playingRole = in.readString();
        photo = in.readString();
        // Integer's class loader suffices here because the stored value is a boxed Integer.
        cricketStarId = (Integer) in.readValue(Integer.class.getClassLoader());
        email = in.readString();
        mobile = in.readString();
        dob = in.readString();
        cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        isPostRegistrationCommunication = (Integer) in.readValue(Integer.class.getClassLoader());
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(playingRole);
        dest.writeString(photo);
        // writeValue, not writeInt, so a null id is written as a null tag instead of throwing on
        // unboxing.
        dest.writeValue(cricketStarId);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(dob);
        dest.writeValue(cityId);
        dest.writeValue(isPostRegistrationCommunication);
        dest.writeValue(gender);
    }

    @Override
    public int describeContents() {
        // 0: nothing in the parcel is a file descriptor.
        return 0;
    }

    /**
     * Android needs this public static CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<CricketStarPlayerInfoData> CREATOR = new Creator<CricketStarPlayerInfoData>() {
        @Override
        public CricketStarPlayerInfoData createFromParcel(Parcel in) {
            return new CricketStarPlayerInfoData(in);
        }

        @Override
        public CricketStarPlayerInfoData[] newArray(int size) {
            return new CricketStarPlayerInfoData[size];
        }
    };
}
