/*
 * One row of the ball-by-ball commentary list. It holds a ball's runs, extras, dismissal,
 * commentary text, videos, power-play and insight texts, plus an end-of-over summary. It
 * implements MultiItemEntity, so the list adapter picks a row layout from getItemType, which
 * returns the item_type value. The JSONObject constructor and setVideoHighLight both go through
 * read, which rewrites every field it handles from one object; playerStatsData is not one of those
 * fields.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model of CommentaryModel, filled by Gson from the server JSON (snake_case keys).
 */
public class CommentaryModel implements MultiItemEntity {
    @Expose
    @SerializedName("video_high_light")
    private JSONObject videoHighLight;
    @Expose
    @SerializedName("player_stats_data")
    private PlayerStatsData playerStatsData;
    /**
     * Selects the row layout through MultiItemEntity; when read finds no item_type key it sets 0,
     * so 0 is the layout type such an object gets.
     */
    @Expose
    @SerializedName("item_type")
    private int itemType;
    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;
    @Expose
    @SerializedName("video_url")
    private String videoUrl;
    @Expose
    @SerializedName("ball")
    private String ball;
    @Expose
    @SerializedName("how_out")
    private String howOut;
    @Expose
    @SerializedName("is_out")
    private int isOut;
    @Expose
    @SerializedName("dismiss_type_code")
    private String dismissTypeCode;
    @Expose
    @SerializedName("is_boundry")
    private int isBoundry;
    @Expose
    @SerializedName("run")
    private int run;
    @Expose
    @SerializedName("extra_run")
    private int extraRun;
    @Expose
    @SerializedName("extra_type_code")
    private String extraTypeCode;
    @Expose
    @SerializedName("commentry")
    private String commentry;
    @Expose
    @SerializedName("balls")
    private String balls;
    @Expose
    @SerializedName("commentary_match_over_summary_model")
    private CommentaryMatchOverSummaryModel commentaryMatchOverSummaryModel;
    @Expose
    @SerializedName("insight_statement")
    private String insightStatement;
    @Expose
    @SerializedName("bowling_side_statement")
    private String bowlingSideStatement;
    @Expose
    @SerializedName("power_play_number")
    private int powerPlayNumber;
    @Expose
    @SerializedName("power_play_start")
    private String powerPlayStart;
    @Expose
    @SerializedName("power_play_end")
    private String powerPlayEnd;
    @Expose
    @SerializedName("common_text")
    private String commonText;
    /**
     * "videos_url" is a plural key, distinct from the single "video_url" above; read fills it from
     * a JSON array.
     */
    @Expose
    @SerializedName("videos_url")
    private List<String> videoUrls;
    @Expose
    @SerializedName("ball_id")
    private int ballId;
    @Expose
    @SerializedName("inning")
    private int inning;

    public CommentaryModel() {
    }

    public CommentaryModel(JSONObject json) {
        read(json);
    }

    /**
     * Overwrites each handled field on every call, so the last object read wins. Keys missing from
     * that object reset ints to 0 and strings to empty text rather than keeping the earlier
     * values.
     */
    private void read(JSONObject json) {
        videoHighLight = json.optJSONObject("video_high_light");
        itemType = json.optInt("item_type");
        thumbUrl = json.optString("thumb_url");
        videoUrl = json.optString("video_url");
        ball = json.optString("ball");
        howOut = json.optString("how_out");
        isOut = json.optInt("is_out");
        dismissTypeCode = json.optString("dismiss_type_code");
        isBoundry = json.optInt("is_boundry");
        run = json.optInt("run");
        extraRun = json.optInt("extra_run");
        extraTypeCode = json.optString("extra_type_code");
        commentry = json.optString("commentry");
        balls = json.optString("balls");
        // The summary constructor accepts null, so this field is never null after read; when there
        // is no summary object it holds one whose fields are all null.
        commentaryMatchOverSummaryModel = new CommentaryMatchOverSummaryModel(json.optJSONObject("commentary_match_over_summary_model"));
        insightStatement = json.optString("insight_statement");
        bowlingSideStatement = json.optString("bowling_side_statement");
        powerPlayNumber = json.optInt("power_play_number");
        powerPlayStart = json.optString("power_play_start");
        powerPlayEnd = json.optString("power_play_end");
        commonText = json.optString("common_text");
        ballId = json.optInt("ball_id");
        inning = json.optInt("inning");
        // A fresh list is made on each call, so a second read does not add to the first; the list
        // is empty, not null, when "videos_url" is missing.
        videoUrls = new ArrayList<>();
        JSONArray urls = json.optJSONArray("videos_url");
        // The null check sits in the loop condition, so a missing or non-array "videos_url" skips
        // the loop; optString(i) turns entries that are not strings into text.
        for (int i = 0; urls != null && i < urls.length(); i++) videoUrls.add(urls.optString(i));
    }

    /**
     * For example, a highlight {"ball":"4.2","run":4} sets ball to "4.2" and run to 4, and resets
     * every other handled field, such as isOut to 0.
     */
    public void setVideoHighLight(JSONObject videoHighLight) {
        // a highlight is one ball: its video, thumb, ball and commentary are the ball's own fields
        if (videoHighLight != null) read(videoHighLight);
        // This must come after read: read sets videoHighLight from the highlight's own
        // "video_high_light" entry, and this line then puts back the object passed in. A null
        // argument skips read and only clears the field.
        this.videoHighLight = videoHighLight;
    }

    public PlayerStatsData getPlayerStatsData() {
        return playerStatsData;
    }

    public int getItemType() {
        return itemType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getBall() {
        return ball;
    }

    public String getHowOut() {
        return howOut;
    }

    public int getIsOut() {
        return isOut;
    }

    public String getDismissTypeCode() {
        return dismissTypeCode;
    }

    public int getIsBoundry() {
        return isBoundry;
    }

    public int getRun() {
        return run;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public String getExtraTypeCode() {
        return extraTypeCode;
    }

    public String getCommentry() {
        return commentry;
    }

    public String getBalls() {
        return balls;
    }

    public CommentaryMatchOverSummaryModel getCommentaryMatchOverSummaryModel() {
        return commentaryMatchOverSummaryModel;
    }

    public String getInsightStatement() {
        return insightStatement;
    }

    public String getBowlingSideStatement() {
        return bowlingSideStatement;
    }

    public int getPowerPlayNumber() {
        return powerPlayNumber;
    }

    public String getPowerPlayStart() {
        return powerPlayStart;
    }

    public String getPowerPlayEnd() {
        return powerPlayEnd;
    }

    public String getCommonText() {
        return commonText;
    }

    public List<String> getVideoUrls() {
        return videoUrls;
    }

    public int getBallId() {
        return ballId;
    }

    /**
     * This changes only the single-video link; a later setVideoHighLight or read overwrites it,
     * and likewise setInning's value.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }
}
