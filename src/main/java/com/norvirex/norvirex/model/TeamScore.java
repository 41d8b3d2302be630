package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model of TeamScore, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class TeamScore implements Parcelable {

    public TeamScore() {
    }

    protected TeamScore(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeamScore> CREATOR = new Creator<TeamScore>() {
        @Override
        public TeamScore createFromParcel(Parcel in) {
            return new TeamScore(in);
        }

        @Override
        public TeamScore[] newArray(int size) {
            return new TeamScore[size];
        }
    };
}
