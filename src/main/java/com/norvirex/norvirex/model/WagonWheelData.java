package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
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
    private List<Object> shotData;
    @Expose
    @SerializedName("player_data")
    private List<PlayerDataItem> playerData;
    @Expose
    @SerializedName("wagon_wheel_data")
    private List<WagonWheelDataItem> wagonWheelData;
    @Expose
    @SerializedName("type_of_runs_graph_data")
    private List<Object> typeOfRunsGraphData;
    @Expose
    @SerializedName("share_message")
    private String shareMessage;

    public WagonWheelData() {
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public List<Object> getShotData() {
        return shotData;
    }

    public List<PlayerDataItem> getPlayerData() {
        return playerData;
    }

    public List<WagonWheelDataItem> getWagonWheelData() {
        return wagonWheelData;
    }

    public List<Object> getTypeOfRunsGraphData() {
        return typeOfRunsGraphData;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    protected WagonWheelData(Parcel in) {
        matchInfo = (MatchInfo) in.readValue(getClass().getClassLoader());
        shotData = (List<Object>) in.readValue(getClass().getClassLoader());
        playerData = (List<PlayerDataItem>) in.readValue(getClass().getClassLoader());
        wagonWheelData = (List<WagonWheelDataItem>) in.readValue(getClass().getClassLoader());
        typeOfRunsGraphData = (List<Object>) in.readValue(getClass().getClassLoader());
        shareMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchInfo);
        dest.writeValue(shotData);
        dest.writeValue(playerData);
        dest.writeValue(wagonWheelData);
        dest.writeValue(typeOfRunsGraphData);
        dest.writeString(shareMessage);
    }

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
