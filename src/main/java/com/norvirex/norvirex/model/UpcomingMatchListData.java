/*
 * Describes one team's side of an upcoming match: its name, logo, win/loss entries, two win
 * counts, a list of earlier matches and its playing squad. Gson fills it from the snake_case JSON
 * keys, and it is passed between Android components as a Parcelable. The Parcel constructor reads
 * seven values in the exact order writeToParcel writes them: name, logo, winLost, team A count,
 * team B count, matchList and playingSquad. Adding a field means inserting it at the same position
 * on both sides.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class UpcomingMatchListData implements Parcelable {
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("win_lost")
    private List<String> winLost;
    @Expose
    @SerializedName("team_a_won_count")
    private Integer teamAWonCount;
    @Expose
    @SerializedName("team_b_won_count")
    private Integer teamBWonCount;
    @Expose
    @SerializedName("match_list")
    private ArrayList<UpcomingMatchLast5MatchData> matchList;
    @Expose
    @SerializedName("playing_squad")
    private ArrayList<PlayerDataItem> playingSquad;

    public UpcomingMatchListData(){

    }

    public UpcomingMatchListData(Parcel parcel) {
        // readValue returns the String from its type tag, and a null written by writeValue comes
        // back as null.
        teamName = (String) parcel.readValue(String.class.getClassLoader());
        logo = (String) parcel.readValue(String.class.getClassLoader());
        // readList adds items to a list it is given, so each list is created first. A list written
        // as null is therefore read back as an empty list, not null.
        this.winLost = new ArrayList<>();
        parcel.readList(this.winLost, String.class.getClassLoader());
        // Integer.TYPE is the primitive int class, and its class loader is null. That works here
        // because readValue rebuilds a boxed Integer from its type tag without any loader, and a
        // null count still comes back as null.
        teamAWonCount = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        teamBWonCount = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.matchList = new ArrayList<>();
        // readList rebuilds each element with readValue, so it needs the element class's loader to
        // recreate UpcomingMatchLast5MatchData items.
        parcel.readList(this.matchList, UpcomingMatchLast5MatchData.class.getClassLoader());
        this.playingSquad = new ArrayList<>();
        parcel.readList(this.playingSquad, PlayerDataItem.class.getClassLoader());
    }

    public final String getLogo() {
        return this.logo;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object.
     */
    public final ArrayList<UpcomingMatchLast5MatchData> getMatchList() {
        return this.matchList;
    }

    public final ArrayList<PlayerDataItem> getPlayingSquad() {
        return this.playingSquad;
    }

    public final Integer getTeamAWonCount() {
        return this.teamAWonCount;
    }

    public final Integer getTeamBWonCount() {
        return this.teamBWonCount;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final List<String> getWinLost() {
        return this.winLost;
    }
    public final void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list show up here.
     */
    public final void setMatchList(ArrayList<UpcomingMatchLast5MatchData> upcomingMatchLast5MatchDataList){
        this.matchList = upcomingMatchLast5MatchDataList;
    }

    public final void setPlayingSquad(ArrayList<PlayerDataItem> playingSquadList){
        this.playingSquad = playingSquadList;
    }

    public final void setTeamAWonCount(Integer teamAWonCount) {
        this.teamAWonCount = teamAWonCount;
    }

    public final void setTeamBWonCount(Integer teamBWonCount) {
        this.teamBWonCount = teamBWonCount;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setWinLost(List<String> winLost) {
        this.winLost = winLost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.teamName);
        dest.writeValue(this.logo);
        // writeList writes each element with writeValue, so every element must be a type that
        // Parcel can write.
        dest.writeList(this.winLost);
        dest.writeValue(this.teamAWonCount);
        dest.writeValue(this.teamBWonCount);
        dest.writeList(this.matchList);
        dest.writeList(this.playingSquad);
    }

    /**
     * Android rebuilds instances through this public static CREATOR, which calls the Parcel
     * constructor.
     */
    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Creator<UpcomingMatchListData> {
        private CREATOR() {
        }

        @Override
        public UpcomingMatchListData createFromParcel(Parcel parcel) {
            return new UpcomingMatchListData(parcel);
        }

        @Override
        public UpcomingMatchListData[] newArray(int size) {
            return new UpcomingMatchListData[size];
        }
    }

}
