/*
 * Holds one player's row from a server list: match and player ids, name, rank and ordinal,
 * batting, bowling and fielding figures, and a set of public location and period ints. Gson fills
 * it from JSON, and it is carried between Android components as a Parcelable. Most values are read
 * through getters; only batting hand and bowling type have setters, and the public fields from
 * country_id to over_slot are used directly. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, since Parcel data carries no field names.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MVPPLayerModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class MVPPLayerModel implements Parcelable {
    @Expose
    @SerializedName("match_id")
    private int matchId;
    @Expose
    @SerializedName("player_id")
    private int playerId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("rank")
    private Integer rank;
    @Expose
    @SerializedName("ordinal")
    private String ordinal;
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("player_role")
    private String playerRole;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("overs")
    private String overs;
    @Expose
    @SerializedName("maiden")
    private String maiden;
    @Expose
    @SerializedName("runs")
    private String runs;
    @Expose
    @SerializedName("wickets")
    private int wickets;
    @Expose
    @SerializedName("economy_rate")
    private String economyRate;
    @Expose
    @SerializedName("balls")
    private String balls;
    @Expose
    @SerializedName("fours")
    private int fours;
    @Expose
    @SerializedName("sixes")
    private int sixes;
    @Expose
    @SerializedName("strike_rate")
    private String strikeRate;
    /**
     * Boxed like rank, so a null value stays distinct from 0.
     */
    @Expose
    @SerializedName("is_player_pro")
    private Integer isPlayerPro;
    @Expose
    @SerializedName("batting")
    private String batting;
    @Expose
    @SerializedName("bowling")
    private String bowling;
    @Expose
    @SerializedName("fielding")
    private String fielding;
    @Expose
    @SerializedName("association_tag")
    private String associationTag;
    /**
     * Public and without getters, unlike the fields above; these five ints and the two strings
     * after them are parcelled right after associationTag.
     */
    @Expose
    @SerializedName("country_id")
    public int countryId;
    @Expose
    @SerializedName("state_id")
    public int stateId;
    @Expose
    @SerializedName("city_id")
    public int cityId;
    @Expose
    @SerializedName("year")
    public int year;
    @Expose
    @SerializedName("week_month")
    public int weekMonth;
    @Expose
    @SerializedName("ball_type")
    public String ballType;
    @Expose
    @SerializedName("over_slot")
    public String overSlot;
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;
    @Expose
    @SerializedName("bowling_type")
    private String bowlingType;

    /**
     * No-argument constructor that Gson can use to create the instance before setting fields from
     * JSON.
     */
    public MVPPLayerModel() {
    }

    public int getMatchId() {
        return matchId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    /**
     * May return null; unboxing the result straight into an int throws NullPointerException.
     */
    public Integer getRank() {
        return rank;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public String getTotal() {
        return total;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getOvers() {
        return overs;
    }

    public String getMaiden() {
        return maiden;
    }

    public String getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }

    public String getEconomyRate() {
        return economyRate;
    }

    public String getBalls() {
        return balls;
    }

    public int getFours() {
        return fours;
    }

    public int getSixes() {
        return sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    /**
     * Same null rule as getRank.
     */
    public Integer getIsPlayerPro() {
        return isPlayerPro;
    }

    public String getBatting() {
        return batting;
    }

    public String getBowling() {
        return bowling;
    }

    public String getFielding() {
        return fielding;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getBowlingType() {
        return bowlingType;
    }

    public void setBowlingType(String bowlingType) {
        this.bowlingType = bowlingType;
    }

    /**
     * Reads fields back in the order writeToParcel wrote them; changing one side without the other
     * shifts every later value, for example reading a string where an int was written.
     */
    protected MVPPLayerModel(Parcel in) {
        matchId = in.readInt();
        playerId = in.readInt();
        name = in.readString();
        // readValue restores the boxed Integer, including null, which readInt could not represent.
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        ordinal = in.readString();
        total = in.readString();
        playerRole = in.readString();
        teamName = in.readString();
        profilePhoto = in.readString();
        overs = in.readString();
        maiden = in.readString();
        runs = in.readString();
        wickets = in.readInt();
        economyRate = in.readString();
        balls = in.readString();
        fours = in.readInt();
        sixes = in.readInt();
        strikeRate = in.readString();
        isPlayerPro = (Integer) in.readValue(Integer.class.getClassLoader());
        batting = in.readString();
        bowling = in.readString();
        fielding = in.readString();
        associationTag = in.readString();
        countryId = in.readInt();
        stateId = in.readInt();
        cityId = in.readInt();
        year = in.readInt();
        weekMonth = in.readInt();
        ballType = in.readString();
        overSlot = in.readString();
        battingHand = in.readString();
        bowlingType = in.readString();
    }

    /**
     * The order here is the wire format the Parcel constructor reads; strings may be null because
     * writeString encodes null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchId);
        dest.writeInt(playerId);
        dest.writeString(name);
        // writeValue tags the value with its type so null can be written; writeInt on a null
        // Integer would throw NullPointerException while unboxing.
        dest.writeValue(rank);
        dest.writeString(ordinal);
        dest.writeString(total);
        dest.writeString(playerRole);
        dest.writeString(teamName);
        dest.writeString(profilePhoto);
        dest.writeString(overs);
        dest.writeString(maiden);
        dest.writeString(runs);
        dest.writeInt(wickets);
        dest.writeString(economyRate);
        dest.writeString(balls);
        dest.writeInt(fours);
        dest.writeInt(sixes);
        dest.writeString(strikeRate);
        dest.writeValue(isPlayerPro);
        dest.writeString(batting);
        dest.writeString(bowling);
        dest.writeString(fielding);
        dest.writeString(associationTag);
        dest.writeInt(countryId);
        dest.writeInt(stateId);
        dest.writeInt(cityId);
        dest.writeInt(year);
        dest.writeInt(weekMonth);
        dest.writeString(ballType);
        dest.writeString(overSlot);
        dest.writeString(battingHand);
        dest.writeString(bowlingType);
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel, including
     * elements of lists that MainNewsFeed writes with writeValue.
     */
    public static final Creator<MVPPLayerModel> CREATOR = new Creator<MVPPLayerModel>() {
        @Override
        public MVPPLayerModel createFromParcel(Parcel in) {
            return new MVPPLayerModel(in);
        }

        @Override
        public MVPPLayerModel[] newArray(int size) {
            return new MVPPLayerModel[size];
        }
    };
}
