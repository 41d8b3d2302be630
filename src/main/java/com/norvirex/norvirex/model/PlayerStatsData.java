/*
 * Holds the data for a player's stats view: player info, a list of StatesModel rows, header,
 * footer and button texts, statement lines, a type and a match count. Every reference field starts
 * non-null. As a Parcelable it carries only playerInfo, playerStat and the four texts, in that
 * order. A copy built from a parcel keeps statements as an empty list, type as an empty string and
 * matchCount as 0, the values set by their initializers.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlayerStatsData implements Parcelable {
    @Expose
    @SerializedName("player_info")
    private PlayerDataItem playerInfo = new PlayerDataItem();
    @Expose
    @SerializedName("player_stat")
    private List<? extends StatesModel> playerStat = new ArrayList<>();
    @Expose
    @SerializedName("header_text")
    private String headerText = "";
    @Expose
    @SerializedName("footer_text")
    private String footerText = "";
    @Expose
    @SerializedName("footer_text_1")
    private String footerText1 = "";
    @Expose
    @SerializedName("button_text")
    private String buttonText = "";
    @Expose
    @SerializedName("statements")
    private List<String> statements = new ArrayList<>();
    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("match_count")
    private int matchCount;

    public PlayerStatsData() {

    }

    public final List<String> getStatements() {
        return statements;
    }

    /**
     * Intrinsics.checkNotNullParameter throws a NullPointerException for a null list, which keeps
     * statements non-null. The other setters here accept null.
     */
    public final void setStatements(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        statements = list;
    }

    public final PlayerDataItem getPlayerInfo() {
        return playerInfo;
    }

    public final void setPlayerInfo(PlayerDataItem playerDataItem) {
        this.playerInfo = playerDataItem;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final int getMatchCount() {
        return matchCount;
    }

    public final void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    /**
     * Casts the wildcard list to List<StatesModel> and returns the stored list itself, not a copy.
     */
    public final List<StatesModel> getPlayerStat() {
        return (List<StatesModel>) playerStat;
    }

    public final void setPlayerStat(List<? extends StatesModel> list) {
        this.playerStat = list;
    }

    public final String getHeaderText() {
        return this.headerText;
    }

    public final void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public final String getFooterText() {
        return this.footerText;
    }

    public final void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public final String getFooterText1() {
        return this.footerText1;
    }

    public final void setFooterText1(String footerText1) {
        this.footerText1 = footerText1;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        // playerInfo is written as a nested Parcelable with the caller's flags. The Parcel
        // constructor reads it back through PlayerDataItem's class loader, so the two must stay
        // first in both places.
        parcel.writeParcelable(playerInfo, i);
        // Pairs with createTypedArrayList(StatesModel.CREATOR) in the Parcel constructor; both
        // must stay in second position.
        parcel.writeTypedList(playerStat);
        parcel.writeString(headerText);
        parcel.writeString(footerText);
        parcel.writeString(footerText1);
        parcel.writeString(buttonText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * Runs this() first, so fields the parcel does not carry keep their initializers, then reads
     * in write order. Each list and text read is passed to Intrinsics.checkNotNull, which throws a
     * NullPointerException if the value came back null. A parcel holding a null text or list
     * therefore fails here rather than leaving a null field. playerInfo has no such check and is
     * null if null was written.
     */
    public PlayerStatsData(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        playerInfo = parcel.readParcelable(PlayerDataItem.class.getClassLoader());
        ArrayList typedArrayList = parcel.createTypedArrayList(StatesModel.CREATOR);
        Intrinsics.checkNotNull(typedArrayList);
        playerStat = typedArrayList;
        String header = parcel.readString();
        Intrinsics.checkNotNull(header);
        headerText = header;
        String footer = parcel.readString();
        Intrinsics.checkNotNull(footer);
        footerText = footer;
        String footer1 = parcel.readString();
        Intrinsics.checkNotNull(footer1);
        footerText1 = footer1;
        String button = parcel.readString();
        Intrinsics.checkNotNull(button);
        buttonText = button;
    }

    public static final class CREATOR implements Parcelable.Creator<PlayerStatsData> {
        private CREATOR() {
        }

        @Override
        public PlayerStatsData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlayerStatsData(parcel);
        }

        @Override
        public PlayerStatsData[] newArray(int i) {
            return new PlayerStatsData[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
