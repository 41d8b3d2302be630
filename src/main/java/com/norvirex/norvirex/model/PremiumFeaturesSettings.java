/*
 * Collects server settings for premium features, each an integer read by Gson from its snake_case
 * key. The first five fields are primitive ints, which read as 0 when a key is absent; the later
 * five are Integer, which stay null, so callers of those getters must handle null before unboxing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PremiumFeaturesSettings, filled by Gson from the server JSON (snake_case keys).
 */
public class PremiumFeaturesSettings {
    @Expose
    @SerializedName("ch_highlight_free_video_count")
    private int chHighlightFreeVideoCount;
    @Expose
    @SerializedName("is_team_head_to_head_insights_behind_paywall")
    private int isTeamHeadToHeadInsightsBehindPaywall;
    @Expose
    @SerializedName("popular_action")
    private int popularAction;
    @Expose
    @SerializedName("boundary_tracker")
    private int boundaryTracker;
    @Expose
    @SerializedName("player_with_this_badge_leaderboard")
    private int playerWithThisBadgeLeaderboard;

    public PremiumFeaturesSettings() {
    }

    public int getChHighlightFreeVideoCount() {
        return chHighlightFreeVideoCount;
    }

    /**
     * Named without a get prefix, but it simply returns the raw int as received.
     */
    public int isTeamHeadToHeadInsightsBehindPaywall() {
        return isTeamHeadToHeadInsightsBehindPaywall;
    }

    public int getPopularAction() {
        return popularAction;
    }

    public int getBoundaryTracker() {
        return boundaryTracker;
    }

    public int getPlayerWithThisBadgeLeaderboard() {
        return playerWithThisBadgeLeaderboard;
    }

    @Expose
    @SerializedName("ch_highlight")
    private Integer chHighlight;

    /**
     * Boxed, so a missing ch_highlight returns null instead of 0; unboxing it straight into an int
     * throws.
     */
    public Integer getChHighlight() {
        return chHighlight;
    }

    @Expose
    @SerializedName("save_player_filter")
    private Integer savePlayerFilter;

    public Integer getSavePlayerFilter() {
        return savePlayerFilter;
    }

    @SerializedName("player_stats_table_view")
    private Integer playerStatsTableView;

    public Integer getPlayerStatsTableView() {
        return playerStatsTableView;
    }

    @SerializedName("team_partnership_leaderboard")
    private Integer teamPartnershipLeaderboard;

    public Integer getTeamPartnershipLeaderboard() {
        return teamPartnershipLeaderboard;
    }

    @Expose
    @SerializedName("career_level_wagon_wheel")
    private Integer careerLevelWagonWheel;

    public Integer getCareerLevelWagonWheel() {
        return careerLevelWagonWheel;
    }
}
