/*
 * Carries a match's wagon wheel response: match info, several lists of shot items, player rows, a
 * share message and statement rows. Gson fills it through the no-argument constructor and the
 * keyed fields. The Parcel constructor and writeToParcel let it travel between screens inside a
 * Bundle or Intent. The seven fields are written and read back in one fixed order, which both
 * methods must keep in step.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Model of WagonWheelData, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class WagonWheelData implements Parcelable {
    @Expose
    @SerializedName("match_info")
    private MatchInfo matchInfo;
    @Expose
    @SerializedName("shot_data")
    private List<WagonWheelDataItem> shotData;
    @Expose
    @SerializedName("player_data")
    private List<PlayerDataItem> playerData;
    @Expose
    @SerializedName("wagon_wheel_data")
    private ArrayList<WagonWheelDataItem> wagonWheelData;
    @Expose
    @SerializedName("type_of_runs_graph_data")
    private List<WagonWheelDataItem> typeOfRunsGraphData;
    @Expose
    @SerializedName("share_message")
    private String shareMessage;
    @Expose
    @SerializedName("wagon_wheel_statement_data")
    private List<TitleValueModel> wagonWheelStatementData;

    public WagonWheelData() {
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public List<WagonWheelDataItem> getShotData() {
        return shotData;
    }

    public List<PlayerDataItem> getPlayerData() {
        return playerData;
    }

    public ArrayList<WagonWheelDataItem> getWagonWheelData() {
        return wagonWheelData;
    }

    public List<WagonWheelDataItem> getTypeOfRunsGraphData() {
        return typeOfRunsGraphData;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public List<TitleValueModel> getWagonWheelStatementData() {
        return wagonWheelStatementData;
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; a changed order or a missing
     * read would hand each field the next one's data. Lists come back from readValue as
     * ArrayLists, which is why the cast to ArrayList for wagonWheelData holds.
     */
    protected WagonWheelData(Parcel in) {
        matchInfo = (MatchInfo) in.readValue(getClass().getClassLoader());
        shotData = (List<WagonWheelDataItem>) in.readValue(getClass().getClassLoader());
        playerData = (List<PlayerDataItem>) in.readValue(getClass().getClassLoader());
        wagonWheelData = (ArrayList<WagonWheelDataItem>) in.readValue(getClass().getClassLoader());
        typeOfRunsGraphData = (List<WagonWheelDataItem>) in.readValue(getClass().getClassLoader());
        shareMessage = in.readString();
        wagonWheelStatementData = (List<TitleValueModel>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null fields and lists of Parcelable items
        // survive the trip. A value of a type Parcel cannot write makes it throw.
        dest.writeValue(matchInfo);
        dest.writeValue(shotData);
        dest.writeValue(playerData);
        dest.writeValue(wagonWheelData);
        dest.writeValue(typeOfRunsGraphData);
        dest.writeString(shareMessage);
        dest.writeValue(wagonWheelStatementData);
    }

    /**
     * Zero, as no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WagonWheelData> CREATOR = new Creator<WagonWheelData>() {
        @Override
        public WagonWheelData createFromParcel(Parcel in) {
            return new WagonWheelData(in);
        }

        @Override
        public WagonWheelData[] newArray(int size) {
            return new WagonWheelData[size];
        }
    };
}
