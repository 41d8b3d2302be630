package com.norvirex.norvirex.api;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface: every method returns a Call that does nothing until execute() or enqueue()
 * is called, and each Call can be run only once, so a retry needs clone(). Responses stay raw
 * JsonObject with no typed model, so a renamed server field shows up only where the caller reads
 * it. Almost every method sends the device id as the "udid" header and the token as
 * "Authorization" unchanged, so callers must pass the full header value.
 */
public interface NorviRexClient {

    /**
     * The name goes into the path and Retrofit percent-encodes it, so spaces and slashes in a
     * search term stay inside one segment. An empty name gives a path ending in "/", and Retrofit
     * rejects a null name.
     */
    @GET("marketplace/search-marketplace-tag/{name}")
    Call<JsonObject> getMarketPlaceTag(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("name") String name);

    @GET("gamification/get-match-gamification/{matchId}")
    Call<JsonObject> getMatchBadges(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @GET("insights/match/past/get-overs-comparison/{matchId}")
    Call<JsonObject> getMatchBattingOverComparisonInsight(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @GET("insights/match/past/get-batting-runs-comparison/{matchId}")
    Call<JsonObject> getMatchBattingRunComparisonInsight(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @GET("insights/match/past/get-match-captaincy-grid-data/{matchId}")
    Call<JsonObject> getMatchCaptaincyGridData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @GET("match/get-match-chat/{matchId}")
    Call<JsonObject> getMatchChat(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("match/get-match-cities")
    Call<JsonObject> getMatchCitiesFilter(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("type") int type);

    @GET("scoring/get-clone-match-data/{match_id}")
    Call<JsonObject> getMatchCloneData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("match_id") int matchId);

    @GET("booking/get-match-eco-system-rating-data/{matchId}")
    Call<JsonObject> getMatchEcoSystemRatingData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    /**
     * The only method here that sends a JSON body. Retrofit needs a converter for JsonObject,
     * presumably Gson, registered on the builder that creates this interface.
     */
    @POST("match/check-live-stream-going-on-for-match")
    Call<JsonObject> getMatchHasLiveStream(@Header("udid") String udid, @Header("Authorization") String Authorization, @Body JsonObject jsonObject);

    @GET("insights/match/past/get-match-head-to-head/{matchId}")
    Call<JsonObject> getMatchHeadToHead(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId, @Query("screenVersion") String screenVersion);

    @GET("match/get-match-heroes/{match_id}")
    Call<JsonObject> getMatchHeroes(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("match_id") int matchId);

    @GET("insights/match/past/get-highest-runs-in-over/{matchId}")
    Call<JsonObject> getMatchHighestRunInOverInsight(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    /**
     * pagesize is always sent, while the paging cursors are optional.
     */
    @GET("insights/match/get-buy-match-insights-history")
    Call<JsonObject> getMatchInsightBuyHistory(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("insights/match/get-match-insights-history")
    Call<JsonObject> getMatchInsightHistory(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("insights/match/get-match-insights-faq")
    Call<JsonObject> getMatchInsightsFaqs(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("language") String language);

    @GET("match/get-match-media/{match_id}")
    Call<JsonObject> getMatchMedia(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("match_id") int matchId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("match/get-match-official/{matchId}")
    Call<JsonObject> getMatchOfficial(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @GET("graph/get-match-over-summary/{matchId}")
    Call<JsonObject> getMatchOverSummaryGraph(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @GET("match/get-match-playing-squad/{matchId}")
    Call<JsonObject> getMatchPlayers(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") String matchId);

    @GET("team/get-match-team-players/{matchId}")
    Call<JsonObject> getMatchPlayersAll(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") String matchId);

    /**
     * matchId is sent as a query parameter here, unlike the match endpoints above that put it in
     * the path.
     */
    @GET("staticcontent/get-match-report-reasons")
    Call<JsonObject> getMatchReportReasons(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("matchId") int matchId);

    @GET("insights/match/past/get-match-score/{matchId}")
    Call<JsonObject> getMatchScoreInsight(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @GET("match/get-match-scoring-inapp-request-details/{scoringRequestId}")
    Call<JsonObject> getMatchScoringInAppRequestDetails(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("scoringRequestId") int scoringRequestId);

    @GET("match/get-match-scoring-settings/{matchId}")
    Call<JsonObject> getMatchScoringSettings(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @POST("match/get-match-settings/{tournamentId}/{matchId}")
    Call<JsonObject> getMatchSettings(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("tournamentId") int tournamentId, @Path("matchId") int matchId);

    @GET("graph/get-match-shots-analysis-data/{matchId}")
    Call<JsonObject> getMatchShotsAnalysisGraph(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    /**
     * matchId is a String, so non-numeric ids are passed through unchanged.
     */
    @GET("scorecard/get-summary-scorecard/{match_id}")
    Call<JsonObject> getMatchSummary(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("match_id") String matchId);

    @GET("match/get-match-bonus-point-popup-detail/{matchId}")
    Call<JsonObject> getMatchTeamsPointsDetail(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @GET("match/get-match-type/{match_id}")
    Call<JsonObject> getMatchType(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("match_id") int matchId);

    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getMatches(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("type") int type, @Path("team_id") int team_id, @Path("player_id") int player_id, @Query("cityid") String cityId, @Query("tournamentid") String tournamentId, @Query("associationid") String associationId, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("lat") Double lat, @Query("long") Double log, @Query("yearId") String yearId, @Query("status") String status, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("is_blank") boolean isBlank, @Query("screen_location") String screenLocation);

    /**
     * associationId is a query parameter here, with the key spelled "associationId". getMatches
     * uses "associationid" instead.
     */
    @GET("match/get-matches-by-association/{type}")
    Call<JsonObject> getMatchesByAssociation(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("type") int type, @Query("associationId") String associationId, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-ground-matches/{groundId}")
    Call<JsonObject> getMatchesByGroundId(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("groundId") int groundId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * isChildAssociationRequired is an int flag, so it is always present in the query string.
     */
    @GET("match/get-matches-filter/{type}")
    Call<JsonObject> getMatchesFilterData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("type") int type, @Query("filterType") String filterType, @Query("associationid") String associationid, @Query("isChildAssociationRequired") int isChildAssociationRequired);

    @GET("scorecard/get-mini-scorecard/{match_id}")
    Call<JsonObject> getMiniScorecard(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("match_id") String matchId);

    @GET("insights/match/past/get-missed-runs/{matchId}")
    Call<JsonObject> getMissedRuns(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    /**
     * All seven filters are positional path segments in this fixed order. ballType and overSlot
     * are Strings and cannot be null.
     */
    @GET("leaderboard/get-monthly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}")
    Call<JsonObject> getMonthlyTopPerformers(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year, @Path("month") int month, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-my-academy")
    Call<JsonObject> getMyAcademies(@Header("udid") String udid, @Header("Authorization") String Authorization);

    @GET("marketplace/get-marketplace-whole-data/{userId}")
    Call<JsonObject> getMyAllPost(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("userId") int userId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("tournament/get-my-favourite-tournaments")
    Call<JsonObject> getMyFavoriteTournament(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("team/get-my-follow-team")
    Call<JsonObject> getMyFollowingTeam(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);


    @GET("booking/get-my-ground-detail")
    Call<JsonObject> getMyGrounds(@Header("udid") String udid, @Header("Authorization") String Authorization);

    /**
     * The parameter is named deviceId but it is still sent as the "udid" header.
     */
    @GET("insights/get-my-insights-static-screen")
    Call<JsonObject> getMyInsightsStaticContent(@Header("udid") String deviceId, @Header("Authorization") String Authorization);

    @GET("job/get-job-whole-data/{jobUserProfileId}")
    Call<JsonObject> getMyJobAllPost(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("jobUserProfileId") int jobUserProfileId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("job/get-saved-job-post-all")
    Call<JsonObject> getMyJobsShortlistedPostAll(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("booking/get-my-live-stream-provider-detail")
    Call<JsonObject> getMyLiveStreamProvider(@Header("udid") String udid, @Header("Authorization") String Authorization);


    @GET("looking/get-my-looking-for-feed")
    Call<JsonObject> getMyLookingForFeed(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * Every filter is a nullable String that is skipped when null, so a call with all filters null
     * returns the unfiltered list.
     */
    @GET("match/get-my-matches")
    Call<JsonObject> getMyMatches(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("cityid") String cityId, @Query("teamid") String teamId, @Query("tournamentid") String tournamentId, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("other_filter_type") String other_filter_type, @Query("associationId") String associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screenLocation);

    @GET("insights/get-my-network-ground-data")
    Call<JsonObject> getMyNetworkGroundData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/get-my-network-match-data")
    Call<JsonObject> getMyNetworkMatchData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/get-my-network-player-data")
    Call<JsonObject> getMyNetworkPlayerData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/get-my-network-team-data")
    Call<JsonObject> getMyNetworkTeamData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/get-my-network-tournament-data")
    Call<JsonObject> getMyNetworkTournamentData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);


    /**
     * type and associationId are optional String filters that are dropped when null.
     */
    @GET("team/get-my-opponent-teams")
    Call<JsonObject> getMyOpponentTeam(@Header("udid") String udid, @Header("Authorization") String Authorization,@Query("type") String type, @Query("associationId") String associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * Same rule as the other name searches: the search text is a path segment, so it must be
     * non-null. Paging uses pageno and datetime together with pagesize.
     */
    @GET("team/get-my-opponent-teams-search/{name}")
    Call<JsonObject> getMyOpponentTeamSearch(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);


    @GET("booking/get-my-other-service-provider-detail/{type}")
    Call<JsonObject> getMyOtherServiceProvider(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("type") String type);


    /**
     * The path ends with "/". Retrofit keeps it as written, so this URL differs from
     * "player/get-my-players" without the slash.
     */
    @GET("player/get-my-players/")
    Call<JsonObject> getMyPlayer(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("player/player-quick-search/{name}")
    Call<JsonObject> getMyPlayerSearch(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * This is the only call with no Authorization header, so it is identified by udid alone.
     */
    @GET("user/get-my-profile")
    Call<JsonObject> getMyProfile(@Header("udid") String deviceId);

    @GET("looking/get-relevant-looking-for-type")
    Call<JsonObject> getMyRelaventPostData(@Header("udid") String udid, @Header("Authorization") String Authorization);


    @GET("marketplace/get-saved-marketplace-post-all")
    Call<JsonObject> getMySavePostAll(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * type is an int in the path here. getMyOtherServiceProvider takes a String type.
     */
    @GET("booking/get-my-services-data/{type}")
    Call<JsonObject> getMyService(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("type") int type);

    @GET("booking/get-my-cricket-shop-detail")
    Call<JsonObject> getMyShops(@Header("udid") String udid, @Header("Authorization") String Authorization);

    @GET("team/get-my-teams")
    Call<JsonObject> getMyTeam(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("associationId") String associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("team/team-quick-search/{name}")
    Call<JsonObject> getMyTeamSearch(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * As with my matches, null String filters are not sent.
     */
    @GET("tournament/get-my-tournaments")
    Call<JsonObject> getMyTournament(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("ballType") String ballType, @Query("city") String city, @Query("status") String status, @Query("associationId") String associationId, @Query("tournament_category") String tournament_category, @Query("inning_type") String inning_type, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screenLocation);

    @GET("booking/get-ground-list-by-city-location/{cityId}/{latitude}/{longitude}")
    Call<JsonObject> getNearByGround(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("cityId") int cityId, @Path("latitude") Double latitude, @Path("longitude") Double longitude, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("lastdatetime") Long lastdatetime, @Query("pagesize") int pagesize);

    /**
     * Both coordinates are required path segments, while km is a nullable query that is dropped
     * when null. If km is null the server chooses the radius.
     */
    @GET("match/get-nearby-matches/{latitude}/{longitude}")
    Call<JsonObject> getNearByMatches(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("latitude") Double latitude, @Path("longitude") Double longitude, @Query("km") Double km);

    /**
     * The timestamp goes in the path, so a null Long causes Retrofit to throw before any request
     * is sent.
     */
    @GET("marketplace/get-new-arrive-market-feed-count/{lastDateTime}")
    Call<JsonObject> getNewArriveMarketFeed(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("lastDateTime") Long lastDateTime);


    /**
     * The order is matchId then playerId, and both are ints in the path.
     */
    @GET("insights/scorecard/get-batting-viewer-insights/{matchId}/{playerId}")
    Call<JsonObject> getNewBatsmanComeForMatch(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId, @Path("playerId") int playerId);

    /**
     * This has the same two path ids as the batting variant, in the same order.
     */
    @GET("insights/scorecard/get-bowling-viewer-insights/{matchId}/{playerId}")
    Call<JsonObject> getNewBowlerComeForMatch(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") int matchId, @Path("playerId") int playerId);


    /**
     * Path timestamp plus cityId, sent as a primitive int, which is always included even when it
     * is 0.
     */
    @GET("newsfeed/get-new-arrive-news-feed/{serverDateTime}")
    Call<JsonObject> getNewNewsfeed(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("serverDateTime") Long serverDateTime, @Query("cityId") int cityId);

    /**
     * Same path and query shape as getNewNewsfeed, but this one returns only the count.
     */
    @GET("newsfeed/get-new-arrive-news-feed-count/{serverDateTime}")
    Call<JsonObject> getNewNewsfeedCount(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("serverDateTime") Long serverDateTime, @Query("cityId") int cityId);

    @GET("gamification/get-newly-achieve-gamification")
    Call<JsonObject> getNewlyBadges(@Header("udid") String udid, @Header("Authorization") String Authorization);

    /**
     * lat and the "long" query key can be null and are omitted then, while cityId is always in the
     * path.
     */
    @GET("other/get-news-feeds/{cityId}")
    Call<JsonObject> getNewsFeeds(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("cityId") int cityId, @Query("lat") Double lat, @Query("long") Double log);

    @GET("newsfeed/get-news-feed-comment-replies/{feedId}")
    Call<JsonObject> getNewsFeedsCommentInfo(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("feedId") String feedId,
                                             @Query("pageno") Long pageno,
                                             @Query("datetime") Long datetime);

    @GET("newsfeed/get-news-feed-comment-reply/{id}")
    Call<JsonObject> getNewsFeedsCommentReplay(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("id") String id,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    @GET("newsfeed/get-news-feed-comment/{id}")
    Call<JsonObject> getNewsFeedsComments(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("id") String id,
                                          @Query("pageno") Long pageno,
                                          @Query("datetime") Long datetime);

    @GET("newsfeed/get-news-feed-info/{id}")
    Call<JsonObject> getNewsFeedsDetail(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("id") String id);

    /**
     * cityId and pagesize are ints and are always sent. lang, pageno, datetime and serverdatetime
     * are dropped when null.
     */
    @GET("feed/get-feeds-for-you")
    Call<JsonObject> getNewsFeedsForYou(@Header("udid") String udid, @Header("Authorization") String Authorization,
                                        @Query("cityId") int cityId,
                                        @Query("lang") String language,
                                        @Query("pageno") Long pageno,
                                        @Query("datetime") Long datetime,
                                        @Query("pagesize") int pagesize,
                                        @Query("is_blank") boolean isBlank, @Query("serverdatetime") Long serverdatetime);

    /**
     * The trailing "/" in the path is part of the URL. serverdatetime is separate from datetime
     * and is left out when null.
     */
    @GET("newsfeed/get-news-feeds/")
    Call<JsonObject> getNewsFeedsMain(@Header("udid") String udid, @Header("Authorization") String Authorization,
                                      @Query("lat") Double lat,
                                      @Query("long") Double log,
                                      @Query("cityId") int cityId,
                                      @Query("lang") String language,
                                      @Query("pageno") Long pageno,
                                      @Query("datetime") Long datetime,
                                      @Query("pagesize") int pagesize,
                                      @Query("is_blank") boolean isBlank, @Query("serverdatetime") Long serverdatetime);


    @GET("feed/get-news-feeds-sponsor")
    Call<JsonObject> getNewsfeedAdSponsor(@Header("udid") String udid, @Header("Authorization") String Authorization);

    @GET("notifications/get-notifications-count/{userId}")
    Call<JsonObject> getNotificationCount(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("userId") int userId);

    /**
     * limit is a primitive int and is always sent. status and tabType are left out when null.
     */
    @GET("notifications/get-notifications/{userId}")
    Call<JsonObject> getNotifications(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("userId") int userId, @Query("status") String status,
                                      @Query("tabType") String tabType,
                                      @Query("limit") int limit,
                                      @Query("pageno") Long pageno,
                                      @Query("datetime") Long datetime);

    @GET("notifications/get-notifications-settings")
    Call<JsonObject> getNotificationsSettings(@Header("udid") String udid, @Header("Authorization") String Authorization);

}
