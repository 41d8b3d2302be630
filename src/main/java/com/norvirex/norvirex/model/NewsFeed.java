/*
 * Turns news-feed JSON from org.json objects into two plain holders: News for a story and Match
 * for a match card. Each holder is filled once in its constructor and then read through getters.
 * Every key is read with optInt or optString, so a missing key gives 0 or an empty string instead
 * of throwing. Match also turns its two innings arrays into MatchInning lists through readInnings,
 * which returns an empty list when the array is missing. The outer class has no fields and only
 * groups the two nested types.
 */
package com.norvirex.norvirex.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Items of the news feed: a news story (News) and a match card (Match).
 */
public class NewsFeed {

    /**
     * No fields, so an instance carries no data.
     */
    public NewsFeed() {
    }

    /**
     * A news story of the feed or of an association.
     */
    public static class News {

        /**
         * Filled from one of two keys; see the two-argument constructor.
         */
        private int newsId;
        private String title;
        private String description;
        private String mediaUrl;
        private String cityName;
        /**
         * Taken from the constructor argument, not from the JSON.
         */
        private boolean isAssociationNews;
        private String date;
        private String newsUrl;

        /**
         * Leaves every field at its default: 0, null strings and false.
         */
        public News() {
        }

        public News(JSONObject json) {
            // Treats the object as general feed news, so isAssociationNews ends up false.
            this(json, false);
        }

        /**
         * Association news carries its id under "association_news_id" as well as "news_id".
         */
        public News(JSONObject json, boolean isAssociationNews) {
            this.isAssociationNews = isAssociationNews;
            // has() checks only that the key exists. For example, {"association_news_id": 7} gives
            // 7, and {"news_id": 3, "association_news_id": 7} gives 3. A news_id whose value is
            // not numeric gives 0, and association_news_id is then not read.
            newsId = json.has("news_id") ? json.optInt("news_id") : json.optInt("association_news_id");
            title = json.optString("title");
            description = json.optString("description");
            mediaUrl = json.optString("media_url");
            cityName = json.optString("city_name");
            // Date and link are kept as the raw strings sent, with no parsing.
            date = json.optString("date");
            newsUrl = json.optString("news_url");
        }

        public String getDate() {
            return date;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public int getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getCityName() {
            return cityName;
        }

        public boolean isAssociationNews() {
            return isAssociationNews;
        }
    }

    /**
     * The tournament and round a match card of the feed belongs to.
     */
    public static class Match {

        private int tournamentId;
        private int tournamentRoundId;
        private int matchId;
        private int type;
        private String matchStartTime;
        private String teamA;
        private String teamB;
        private int teamAId;
        private int teamBId;
        private int overs;
        private String matchType;
        private int matchInning;
        private int currentInning;
        private String tournamentName;
        private String tournamentRoundName;
        private String groundName;
        private String cityName;
        private String matchSummary;
        private String matchEvent;
        private String matchEventType;
        private String followeeName;
        private String teamASummary;
        private String teamBSummary;
        private String winningTeam;
        /**
         * Starts empty, so a Match from the no-argument constructor returns empty lists, not null,
         * from the innings getters.
         */
        private ArrayList<MatchInning> teamAInnings = new ArrayList<>();
        private ArrayList<MatchInning> teamBInnings = new ArrayList<>();

        /**
         * Strings stay null here, while both innings lists stay empty.
         */
        public Match() {
        }

        public Match(JSONObject json) {
            tournamentId = json.optInt("tournament_id");
            tournamentRoundId = json.optInt("tournament_round_id");
            matchId = json.optInt("match_id");
            type = json.optInt("type");
            matchStartTime = json.optString("match_start_time");
            teamA = json.optString("team_a");
            teamB = json.optString("team_b");
            teamAId = json.optInt("team_a_id");
            teamBId = json.optInt("team_b_id");
            overs = json.optInt("overs");
            matchType = json.optString("match_type");
            // matchInning and currentInning are separate raw ints from separate keys; neither is
            // derived from the innings lists.
            matchInning = json.optInt("match_inning");
            currentInning = json.optInt("current_inning");
            tournamentName = json.optString("tournament_name");
            tournamentRoundName = json.optString("tournament_round_name");
            groundName = json.optString("ground_name");
            cityName = json.optString("city_name");
            matchSummary = json.optString("match_summary");
            matchEvent = json.optString("match_event");
            matchEventType = json.optString("match_event_type");
            followeeName = json.optString("followee_name");
            teamASummary = json.optString("team_a_summary");
            teamBSummary = json.optString("team_b_summary");
            winningTeam = json.optString("winning_team");
            // Replaces the initial empty lists with new ones. optJSONArray gives null for a
            // missing or non-array key, and readInnings turns that null into an empty list.
            teamAInnings = readInnings(json.optJSONArray("team_a_innings"));
            teamBInnings = readInnings(json.optJSONArray("team_b_innings"));
        }

        /**
         * Builds one MatchInning per array index, in array order. An array of length 2 gives a
         * list of 2, and a null array gives an empty list.
         */
        private static ArrayList<MatchInning> readInnings(JSONArray array) {
            ArrayList<MatchInning> innings = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    innings.add(new MatchInning(array.optJSONObject(i)));
                }
            }
            return innings;
        }

        public int getTeamAId() {
            return teamAId;
        }

        public int getTeamBId() {
            return teamBId;
        }

        public int getTournamentId() {
            return tournamentId;
        }

        public int getTournamentRoundId() {
            return tournamentRoundId;
        }

        public int getMatchId() {
            return matchId;
        }

        public int getType() {
            return type;
        }

        public String getMatchStartTime() {
            return matchStartTime;
        }

        public String getTeamA() {
            return teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public int getOvers() {
            return overs;
        }

        public String getMatchType() {
            return matchType;
        }

        public int getMatchInning() {
            return matchInning;
        }

        public int getCurrentInning() {
            return currentInning;
        }

        public String getTournamentName() {
            return tournamentName;
        }

        public String getTournamentRoundName() {
            return tournamentRoundName;
        }

        public String getGroundName() {
            return groundName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getMatchSummary() {
            return matchSummary;
        }

        public String getMatchEvent() {
            return matchEvent;
        }

        public String getMatchEventType() {
            return matchEventType;
        }

        public String getFolloweeName() {
            return followeeName;
        }

        public String getTeamASummary() {
            return teamASummary;
        }

        public String getTeamBSummary() {
            return teamBSummary;
        }

        public String getWinningTeam() {
            return winningTeam;
        }

        /**
         * Returns the field itself, so changes made by the caller show up in this Match.
         */
        public ArrayList<MatchInning> getTeamAInnings() {
            return teamAInnings;
        }

        public ArrayList<MatchInning> getTeamBInnings() {
            return teamBInnings;
        }
    }
}
