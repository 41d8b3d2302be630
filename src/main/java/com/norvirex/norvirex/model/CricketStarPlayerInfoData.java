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
    @Expose
    @SerializedName("cricket_star_id")
    private int cricketStarId;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("city_id")
    private int cityId;
    @Expose
    @SerializedName("is_post_registration_communication")
    private int isPostRegistrationCommunication;
    @Expose
    @SerializedName("gender")
    private int gender;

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

    public int getCricketStarId() {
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

    public int getCityId() {
        return cityId;
    }

    public int isPostRegistrationCommunication() {
        return isPostRegistrationCommunication;
    }

    public int getGender() {
        return gender;
    }

    protected CricketStarPlayerInfoData(Parcel in) {
        name = in.readString();
        playingRole = in.readString();
        photo = in.readString();
        cricketStarId = in.readInt();
        email = in.readString();
        mobile = in.readString();
        dob = in.readString();
        cityId = in.readInt();
        isPostRegistrationCommunication = in.readInt();
        gender = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(playingRole);
        dest.writeString(photo);
        dest.writeInt(cricketStarId);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(dob);
        dest.writeInt(cityId);
        dest.writeInt(isPostRegistrationCommunication);
        dest.writeInt(gender);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
