package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model of TeamToss, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class TeamToss implements Parcelable {

    public TeamToss() {
    }

    protected TeamToss(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeamToss> CREATOR = new Creator<TeamToss>() {
        @Override
        public TeamToss createFromParcel(Parcel in) {
            return new TeamToss(in);
        }

        @Override
        public TeamToss[] newArray(int size) {
            return new TeamToss[size];
        }
    };
}
