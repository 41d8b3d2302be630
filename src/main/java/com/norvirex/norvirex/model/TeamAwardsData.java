/*
 * Holds one award entry for a team match. Gson fills it from the keys named in each
 * @SerializedName, and it is passed between Android components as a Parcel. Every field is boxed
 * and starts at 0 or an empty string, but Gson or a setter can still put null into one. The Parcel
 * side uses writeValue and readValue for all fourteen fields in one fixed order, so a null
 * survives the round trip; the two methods must stay in step.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TeamAwardsData implements Parcelable {

    @Expose
    @SerializedName("team_a_id")
    private Integer teamA = 0;
    @Expose
    @SerializedName("team_b_id")
    private Integer teamB = 0;
    @Expose
    @SerializedName("tournament_name")
    private String tournamentName = "" ;
    @Expose
    @SerializedName("won_team_id")
    private Integer wonTeamId = 0;
    @Expose
    @SerializedName("ball_type")
    private String ballType = "";
    @Expose
    @SerializedName("overs")
    private String over = "";
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime = "";
    @Expose
    @SerializedName("match_info")
    private String matchInfo = "";
    /**
     * isRunnerUp, isWinner and isLikedByUser are Integer flags, not booleans; their getters return
     * the Integer, so unboxing a null one throws NullPointerException.
     */
    @Expose
    @SerializedName("is_runner_up")
    private Integer isRunnerUp = 0;
    @Expose
    @SerializedName("is_winner")
    private Integer isWinner = 0;
    @Expose
    @SerializedName("news_feed_id")
    private String newsFeedId = "";
    @Expose
    @SerializedName("total_likes")
    private Integer totalLikes = 0;
    @Expose
    @SerializedName("is_liked_by_user")
    private Integer isLikedByUser = 0;
    @Expose
    @SerializedName("share_message")
    private String shareMessage = "";


    public TeamAwardsData() {
    }


    /**
     * Reads each tagged value in the order writeToParcel writes them. Integer.TYPE is the
     * primitive int class, whose class loader is null; readValue builds Integer and String values
     * without a loader, so the null loader does no harm.
     */
    public TeamAwardsData(Parcel in) {
        this.teamA = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.teamB = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.tournamentName = (String)in.readValue(String.class.getClassLoader());
        this.wonTeamId = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.ballType = (String)in.readValue(String.class.getClassLoader());
        this.over = (String)in.readValue(String.class.getClassLoader());
        this.matchDateTime = (String)in.readValue(String.class.getClassLoader());
        this.matchInfo = (String)in.readValue(String.class.getClassLoader());
        this.isRunnerUp = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.isWinner = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.newsFeedId = (String)in.readValue(String.class.getClassLoader());
        this.totalLikes = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.isLikedByUser = (Integer)in.readValue(Integer.TYPE.getClassLoader());
        this.shareMessage = (String)in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag before each value, which lets null fields and boxed Integers
     * come back intact; a new field must go at the same position here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.teamA);
        dest.writeValue(this.teamB);
        dest.writeValue(this.tournamentName);
        dest.writeValue(this.wonTeamId);
        dest.writeValue(this.ballType);
        dest.writeValue(this.over);
        dest.writeValue(this.matchDateTime);
        dest.writeValue(this.matchInfo);
        dest.writeValue(this.isRunnerUp);
        dest.writeValue(this.isWinner);
        dest.writeValue(this.newsFeedId);
        dest.writeValue(this.totalLikes);
        dest.writeValue(this.isLikedByUser);
        dest.writeValue(this.shareMessage);


    }

    /**
     * The nested class and the static field share the name CREATOR, which Java allows because
     * types and fields live in separate namespaces; the private constructor leaves the field at
     * the end as the only instance.
     */
    public static final class CREATOR implements Parcelable.Creator<TeamAwardsData> {
        private CREATOR() {
        }


        @Override
        public TeamAwardsData createFromParcel(Parcel parcel) {
            return new TeamAwardsData(parcel);
        }

        @Override
        public TeamAwardsData[] newArray(int size) {
            return new TeamAwardsData[size];
        }
    }


    public final String getBallType() {
        return this.ballType;
    }

    public final String getMatchDateTime() {
        return this.matchDateTime;
    }

    public final String getMatchInfo() {
        return this.matchInfo;
    }

    public final String getNewsFeedId() {
        return this.newsFeedId;
    }

    public final String getOver() {
        return this.over;
    }

    public final String getShareMessage() {
        return this.shareMessage;
    }

    public final Integer getTeamA() {
        return this.teamA;
    }

    public final Integer getTeamB() {
        return this.teamB;
    }

    public final Integer getTotalLikes() {
        return this.totalLikes;
    }

    public final String getTournamentName() {
        return this.tournamentName;
    }

    public final Integer getWonTeamId() {
        return this.wonTeamId;
    }

    /**
     * Returns the stored Integer flag as it is; despite the boolean-style name, callers compare
     * numbers.
     */
    public final Integer isLikedByUser() {
        return this.isLikedByUser;
    }

    public final Integer isRunnerUp() {
        return this.isRunnerUp;
    }

    public final Integer isWinner() {
        return this.isWinner;
    }

    public final void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public final void setLikedByUser(Integer isLikedByUser) {
        this.isLikedByUser = isLikedByUser;
    }

    public final void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public final void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public final void setNewsFeedId(String newsFeedId) {
        this.newsFeedId = newsFeedId;
    }

    public final void setOver(String over) {
        this.over = over;
    }

    public final void setRunnerUp(Integer isRunnerUp) {
        this.isRunnerUp = isRunnerUp;
    }

    public final void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public final void setTeamA(Integer teamA) {
        this.teamA = teamA;
    }

    public final void setTeamB(Integer teamB) {
        this.teamB = teamB;
    }

    public final void setTotalLikes(Integer totalLikes) {
        this.totalLikes = totalLikes;
    }

    public final void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public final void setWinner(Integer isWinner) {
        this.isWinner = isWinner;
    }

    public final void setWonTeamId(Integer wonTeamId) {
        this.wonTeamId = wonTeamId;
    }
    /**
     * Android finds the creator through this public static field named CREATOR; reading a
     * TeamAwardsData from a Parcel depends on it.
     */
    public static final TeamAwardsData.CREATOR CREATOR = new TeamAwardsData.CREATOR();
}
