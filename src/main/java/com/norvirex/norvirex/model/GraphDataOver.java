/*
 * Carries scoring figures for one team and innings (runs, dots, wickets, score, current over,
 * per-over entries, player data and player name lists). Gson fills it from JSON by the serialized
 * names, and Android passes it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same field order, and CREATOR rebuilds instances through that
 * constructor. Scalar fields are boxed and go through writeValue and readValue, so a null field
 * comes back as null instead of turning into zero.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GraphDataOver implements Parcelable {
    /**
     * The field is a static instance of the nested class of the same name; Android looks up this
     * field to rebuild objects from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName(value = "total_run", alternate = {"runs"})
    private Integer totalRun;
    @Expose
    @SerializedName("dots")
    private Integer dots;
    @Expose
    @SerializedName("bowlers")
    private List<String> bowlers;
    @Expose
    @SerializedName("batters")
    private List<String> batters;
    @Expose
    @SerializedName("bowler_data")
    private List<PlayerDataItem> bowlerData;
    @Expose
    @SerializedName("batsmen_data")
    private List<PlayerDataItem> batsmenData;
    @Expose
    @SerializedName("over_data")
    private List<? extends OverDataHighestRun> overData;
    @Expose
    @SerializedName("score")
    private String score;
    @Expose
    @SerializedName("current_over")
    private Integer currentOver;
    @Expose
    @SerializedName("inning")
    private Integer inning;
    @Expose
    @SerializedName("wickets")
    private Integer wickets;
    @Expose
    @SerializedName("team_id")
    private Integer teamId;

    public GraphDataOver() {
        // Only batsmenData starts as an empty list here; the other lists stay null until Gson or a
        // setter assigns them.
        batsmenData = new ArrayList<>();
    }

    /**
     * The read order must match writeToParcel exactly: teamId, inning, totalRun, wickets, dots,
     * currentOver, score, then overData, batsmenData, bowlerData, batters, bowlers, overSlot,
     * totalWicket.
     */
    public GraphDataOver(Parcel parcel) {
        // Each list is created empty first because Parcel.readList appends into an existing list
        // rather than returning a new one.
        batsmenData = new ArrayList<>();
        overData = new ArrayList<>();
        bowlerData = new ArrayList<>();
        batters = new ArrayList<>();
        bowlers = new ArrayList<>();
        // readValue returns a boxed Integer, or null when writeToParcel wrote a null field.
        teamId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        inning = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        totalRun = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        wickets = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        dots = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        currentOver = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        score = (String) parcel.readValue(String.class.getClassLoader());
        List<? extends OverDataHighestRun> overDataList = overData;
        // The check covers only the list created a few lines above; readList then appends elements
        // in the order writeList wrote them.
        Objects.requireNonNull(overDataList);
        parcel.readList(overDataList, OverDataHighestRun.class.getClassLoader());
        List<PlayerDataItem> batsmenDataList = batsmenData;
        Objects.requireNonNull(batsmenDataList);
        parcel.readList(batsmenDataList, PlayerDataItem.class.getClassLoader());
        List<PlayerDataItem> bowlerDataList = bowlerData;
        Objects.requireNonNull(bowlerDataList);
        parcel.readList(bowlerDataList, PlayerDataItem.class.getClassLoader());
        // batters and bowlers were also created as empty lists above, so these lists are read back.
        List<String> battersList = batters;
        if (battersList != null) {
            parcel.readList(battersList, String.class.getClassLoader());
        }
        List<String> bowlersList = bowlers;
        if (bowlersList != null) {
            parcel.readList(bowlersList, String.class.getClassLoader());
        }
        // overSlot and totalWicket are read last to match the last two writes in writeToParcel,
        // even though their fields are declared after CREATOR.
        overSlot = (String) parcel.readValue(String.class.getClassLoader());
        totalWicket = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public final List<PlayerDataItem> getBatsmenData() {
        return this.batsmenData;
    }

    public final List<String> getBatters() {
        return this.batters;
    }

    public final List<PlayerDataItem> getBowlerData() {
        return this.bowlerData;
    }

    public final List<String> getBowlers() {
        return this.bowlers;
    }

    public final Integer getCurrentOver() {
        return this.currentOver;
    }

    public final Integer getDots() {
        return this.dots;
    }

    public final Integer getInning() {
        return this.inning;
    }

    public final List<OverDataHighestRun> getOverData() {
        // The cast changes only the static type; the caller receives the stored list itself, not a
        // copy.
        return (List<OverDataHighestRun>) this.overData;
    }

    public final String getScore() {
        return this.score;
    }

    public final Integer getTeamId() {
        return this.teamId;
    }

    public final Integer getTotalRun() {
        return this.totalRun;
    }

    public final Integer getWickets() {
        return this.wickets;
    }

    public final void setBatsmenData(List<PlayerDataItem> batsmenData) {
        this.batsmenData = batsmenData;
    }

    public final void setBatters(List<String> batters) {
        this.batters = batters;
    }

    public final void setBowlerData(List<PlayerDataItem> bowlerData) {
        this.bowlerData = bowlerData;
    }

    public final void setBowlers(List<String> bowlers) {
        this.bowlers = bowlers;
    }

    public final void setCurrentOver(Integer currentOver) {
        this.currentOver = currentOver;
    }

    public final void setDots(Integer dots) {
        this.dots = dots;
    }

    public final void setInning(Integer inning) {
        this.inning = inning;
    }

    public final void setOverData(List<? extends OverDataHighestRun> overData) {
        // The list is stored as given, with no copy, so later changes to the caller's list show
        // through getOverData.
        this.overData = overData;
    }

    public final void setScore(String score) {
        this.score = score;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final void setTotalRun(Integer totalRun) {
        this.totalRun = totalRun;
    }

    public final void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the contract with the Parcel constructor; inserting or reordering a
        // field without the same change there shifts every later value into the wrong field.
        parcel.writeValue(this.teamId);
        parcel.writeValue(this.inning);
        parcel.writeValue(this.totalRun);
        parcel.writeValue(this.wickets);
        parcel.writeValue(this.dots);
        parcel.writeValue(this.currentOver);
        parcel.writeValue(this.score);
        // writeList writes the element count and then each element through writeValue, so
        // OverDataHighestRun and PlayerDataItem elements must be types Parcel can write.
        parcel.writeList(this.overData);
        parcel.writeList(this.batsmenData);
        parcel.writeList(this.bowlerData);
        parcel.writeList(this.batters);
        parcel.writeList(this.bowlers);
        parcel.writeValue(this.overSlot);
        parcel.writeValue(this.totalWicket);
    }

    public static final class CREATOR implements Parcelable.Creator<GraphDataOver> {
        private CREATOR() {
        }

        @Override
        public GraphDataOver createFromParcel(Parcel parcel) {
            return new GraphDataOver(parcel);
        }

        @Override
        public GraphDataOver[] newArray(int i) {
            // Returns an array of the given size with every slot null, as Parcelable.Creator
            // expects.
            return new GraphDataOver[i];
        }
    }

    /**
     * Although declared after CREATOR, this field is parceled second to last, just before
     * totalWicket.
     */
    @Expose
    @SerializedName("over_slot")
    private String overSlot;

    public String getOverSlot() {
        return overSlot;
    }

    public void setOverSlot(String overSlot) {
        this.overSlot = overSlot;
    }

    @Expose
    @SerializedName("total_wicket")
    private Integer totalWicket;

    public Integer getTotalWicket() {
        return totalWicket;
    }

    public void setTotalWicket(Integer totalWicket) {
        this.totalWicket = totalWicket;
    }
}
