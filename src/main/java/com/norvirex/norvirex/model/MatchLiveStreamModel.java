/*
 * Describes a live stream entry of a match: its video and YouTube ids, Facebook URL, status, and
 * the match and tournament it belongs to. It is filled either by Gson or from an org.json object
 * with the same snake_case keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MatchLiveStreamModel, filled by Gson from the server JSON (snake_case keys).
 */
public class MatchLiveStreamModel {
    @Expose
    @SerializedName("video_id")
    private int videoId;
    @Expose
    @SerializedName("facebook_url")
    private String facebookUrl;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("youtube_id")
    private int youtubeId;
    @Expose
    @SerializedName("match_id")
    private int matchId;
    @Expose
    @SerializedName("tournament_id")
    private int tournamentId;

    /**
     * Used by Gson; the fields stay 0 or null until Gson fills them.
     */
    public MatchLiveStreamModel() {
    }

    /** A stream row of the live listing, read from its JSON object. */
    public MatchLiveStreamModel(org.json.JSONObject json) {
        // optInt and optString fall back to 0 and "" for absent keys, so a row without
        // "facebook_url" yields an empty URL, not null.
        videoId = json.optInt("video_id");
        facebookUrl = json.optString("facebook_url");
        status = json.optString("status");
        youtubeId = json.optInt("youtube_id");
        matchId = json.optInt("match_id");
        tournamentId = json.optInt("tournament_id");
    }

    public int getVideoId() {
        return videoId;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getStatus() {
        return status;
    }

    public int getYoutubeId() {
        return youtubeId;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getTournamentId() {
        return tournamentId;
    }
}
