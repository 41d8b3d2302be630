package com.norvirex.norvirex.model;

import org.json.JSONObject;

/**
 * Items of the news feed: a news story (News) and a match card (Match).
 */
public class NewsFeed {

    public NewsFeed() {
    }

    /**
     * A news story of the feed or of an association.
     */
    public static class News {

        private int newsId;
        private String title;
        private String description;
        private String mediaUrl;
        private String cityName;
        private boolean isAssociationNews;

        public News() {
        }

        public News(JSONObject json) {
            this(json, false);
        }

        /**
         * Association news carries its id under "association_news_id" as well as "news_id".
         */
        public News(JSONObject json, boolean isAssociationNews) {
            this.isAssociationNews = isAssociationNews;
            newsId = json.has("news_id") ? json.optInt("news_id") : json.optInt("association_news_id");
            title = json.optString("title");
            description = json.optString("description");
            mediaUrl = json.optString("media_url");
            cityName = json.optString("city_name");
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

        public Match() {
        }

        public Match(JSONObject json) {
            tournamentId = json.optInt("tournament_id");
            tournamentRoundId = json.optInt("tournament_round_id");
        }

        public int getTournamentId() {
            return tournamentId;
        }

        public int getTournamentRoundId() {
            return tournamentRoundId;
        }
    }
}
