/*
 * Holds one shot video entry. Gson fills it from the server JSON, and Parcelable lets it pass
 * between Android components in an Intent or Bundle. The parcel constructor and writeToParcel
 * handle the same fourteen fields in the same order, two ints then twelve strings, and Android
 * calls CREATOR to rebuild an instance, so these three must change together.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ShotsVideoModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ShotsVideoModel implements android.os.Parcelable {
    /**
     * Counts such as total_view and total_like are Strings, so they are shown as sent and cannot
     * be used in arithmetic without parsing.
     */
    @Expose
    @SerializedName("total_view")
    private String totalView;
    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    /**
     * A public int with no accessors; code reads and writes it directly, and it is the first int
     * in the parcel.
     */
    @Expose
    @SerializedName("is_like")
    public int isLike;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("match_id")
    private int matchId;
    @Expose
    @SerializedName("share_text")
    private String shareText;
    @Expose
    @SerializedName("shot_url")
    private String shotUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("team_a_name")
    private String teamAName;
    @Expose
    @SerializedName("team_b_name")
    private String teamBName;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("ground_name")
    private String groundName;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("total_like")
    private String totalLike;

    public ShotsVideoModel() {
    }

    public String getTotalView() {
        return totalView;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShotUrl() {
        return shotUrl;
    }

    public void setShotUrl(String shotUrl) {
        this.shotUrl = shotUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }

    /**
     * Reads in exactly writeToParcel's order: isLike, matchId, then the strings from totalView to
     * totalLike. A Parcel has no field names, so reading one value out of place shifts every later
     * field; swapping the first two reads, for example, would put the like flag into matchId.
     */
    protected ShotsVideoModel(android.os.Parcel in) {
        isLike = in.readInt();
        matchId = in.readInt();
        totalView = in.readString();
        thumbnailUrl = in.readString();
        id = in.readString();
        shareText = in.readString();
        shotUrl = in.readString();
        title = in.readString();
        teamAName = in.readString();
        teamBName = in.readString();
        description = in.readString();
        groundName = in.readString();
        cityName = in.readString();
        totalLike = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Ints go first and strings after, mirroring the parcel constructor, so a new field must
        // go in at the same position in both methods. writeString accepts null, so values missing
        // from the JSON come back as null.
        dest.writeInt(isLike);
        dest.writeInt(matchId);
        dest.writeString(totalView);
        dest.writeString(thumbnailUrl);
        dest.writeString(id);
        dest.writeString(shareText);
        dest.writeString(shotUrl);
        dest.writeString(title);
        dest.writeString(teamAName);
        dest.writeString(teamBName);
        dest.writeString(description);
        dest.writeString(groundName);
        dest.writeString(cityName);
        dest.writeString(totalLike);
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public
     * static final. Creator resolves to Parcelable.Creator, a member type this class inherits by
     * implementing Parcelable.
     */
    public static final Creator<ShotsVideoModel> CREATOR = new Creator<ShotsVideoModel>() {
        @Override
        public ShotsVideoModel createFromParcel(android.os.Parcel in) {
            return new ShotsVideoModel(in);
        }

        @Override
        public ShotsVideoModel[] newArray(int size) {
            // Only allocates the array; the array is filled through createFromParcel.
            return new ShotsVideoModel[size];
        }
    };
}
