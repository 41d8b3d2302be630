/*
 * Groups four title-value entries that Gson reads from upper-case JSON keys, and passes them
 * between Android components as a Parcelable. The no-argument constructor fills every entry with
 * an empty TitleValueModel, so a JSON missing one of the keys still yields a non-null entry.
 * writeToParcel and the Parcel constructor handle the four entries in one shared order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CuratedInsightEntryPointsData implements Parcelable {
    @Expose
    @SerializedName("PLAYER_GENERAL_PROFILE")
    private TitleValueModel playerGeneralProfile;

    @Expose
    @SerializedName("PLAYER_CRICKET_PROFILE")
    private TitleValueModel playerCricketProfile;

    @Expose
    @SerializedName("TOURNAMENT_PROFILE_STANDING")
    private TitleValueModel tournamentProfileStanding;

    @Expose
    @SerializedName("TEAM_PROFILE_MATCHES")
    private TitleValueModel teamProfileMatches;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the reads in the Parcel constructor: general profile, cricket
        // profile, tournament standing, team matches. writeValue also records null, so an entry
        // cleared by a setter travels as null.
        parcel.writeValue(this.playerGeneralProfile);
        parcel.writeValue(this.playerCricketProfile);
        parcel.writeValue(this.tournamentProfileStanding);
        parcel.writeValue(this.teamProfileMatches);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<CuratedInsightEntryPointsData> {
        @Override
        public CuratedInsightEntryPointsData createFromParcel(Parcel parcel) {
            return new CuratedInsightEntryPointsData(parcel);
        }

        @Override
        public CuratedInsightEntryPointsData[] newArray(int size) {
            return new CuratedInsightEntryPointsData[size];
        }

        /**
         * Private, so only the enclosing class can create the creator, and it makes just the one
         * held in the CREATOR field.
         */
        private CREATOR() {
        }
    }

    public final TitleValueModel getPlayerCricketProfile() {
        return this.playerCricketProfile;
    }

    public final TitleValueModel getPlayerGeneralProfile() {
        return this.playerGeneralProfile;
    }

    public final TitleValueModel getTeamProfileMatches() {
        return this.teamProfileMatches;
    }

    public final TitleValueModel getTournamentProfileStanding() {
        return this.tournamentProfileStanding;
    }

    public final void setPlayerCricketProfile(TitleValueModel playerCricketProfile) {
        this.playerCricketProfile = playerCricketProfile;
    }

    public final void setPlayerGeneralProfile(TitleValueModel playerGeneralProfile) {
        this.playerGeneralProfile = playerGeneralProfile;
    }

    public final void setTeamProfileMatches(TitleValueModel teamProfileMatches) {
        this.teamProfileMatches = teamProfileMatches;
    }

    public final void setTournamentProfileStanding(TitleValueModel tournamentProfileStanding) {
        this.tournamentProfileStanding = tournamentProfileStanding;
    }

    public CuratedInsightEntryPointsData(Parcel parcel) {
        // These placeholders are replaced by the reads below, so a null written to the Parcel
        // comes back as null here, not as an empty model.
        this.playerGeneralProfile = new TitleValueModel();
        this.playerCricketProfile = new TitleValueModel();
        this.tournamentProfileStanding = new TitleValueModel();
        this.teamProfileMatches = new TitleValueModel();
        // The cast throws a ClassCastException if the Parcel holds a value of another type at this
        // position, for example after the write order changes.
        this.playerGeneralProfile = (TitleValueModel) parcel.readValue(TitleValueModel.class.getClassLoader());
        this.playerCricketProfile = (TitleValueModel) parcel.readValue(TitleValueModel.class.getClassLoader());
        this.tournamentProfileStanding = (TitleValueModel) parcel.readValue(TitleValueModel.class.getClassLoader());
        this.teamProfileMatches = (TitleValueModel) parcel.readValue(TitleValueModel.class.getClassLoader());
    }

    public CuratedInsightEntryPointsData() {
        // Gson builds objects through this constructor when it exists, so these empty models
        // remain for any key missing from the JSON.
        this.playerGeneralProfile = new TitleValueModel();
        this.playerCricketProfile = new TitleValueModel();
        this.tournamentProfileStanding = new TitleValueModel();
        this.teamProfileMatches = new TitleValueModel();
    }
}
