package com.norvirex.norvirex.api;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ReadNotificationRequest;
import com.norvirex.norvirex.model.GroundRegistrationRequest;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations. Each method returns an unexecuted Call: nothing is sent until
 * execute() or enqueue() runs, and each Call can run only once. Paths are relative, so they
 * resolve against the base URL set when the client is built. Most methods send the "udid" and
 * "Authorization" headers, and Retrofit sends a null header value as no header at all.
 */
public interface NorviRexClient {
    @GET("tournament/get-tournament-leaderboard-heroes/{tournamentId}")
    Call<JsonObject> getTournamentLeaderboardHeroes(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    /**
     * The boxed Long query values "pageno" and "datetime" are left out of the URL when null, so a
     * first-page request can pass null. The int "pagesize" is a primitive, so it is always sent,
     * even as 0.
     */
    @GET("organizer/get-tournament-organizer-tournaments/{id}")
    Call<JsonObject> getTournamentListByOrganizer(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int organizerId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * Every int path segment and int query value is always sent, so callers must pass a value the
     * server accepts (for example 0) rather than leave it out. The Double lat/long values and the
     * String values are dropped from the URL when null.
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getTournamentMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type, @Path("team_id") int teamId, @Path("player_id") int playerId, @Query("cityid") int cityId, @Query("tournamentid") int tournamentId, @Query("lat") Double latitude, @Query("long") Double longitude, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize, @Query("teamIds") String teamIds, @Query("status") String status, @Query("screen_location") String screenLocation);

    @GET("tournament/get-tournament-matches-media/{tournament_id}")
    Call<JsonObject> getTournamentMedia(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournament_id") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("tournament/get-tournament-info-for-led/{tournamentId}")
    Call<JsonObject> getTournamentNameFromId(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    /**
     * cityId is a String path segment. Retrofit percent-encodes path values, and a null path value
     * throws when the request is built.
     */
    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getTournamentNews(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cityId") String cityId, @Query("tournamentId") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("tournament/get-tournament-officials/{tournamentId}/{serviceType}")
    Call<JsonObject> getTournamentOfficials(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Path("serviceType") int serviceType, @Query("lang") String lang);

    @GET("organizer/get-tournament-organizer-city-filter")
    Call<JsonObject> getTournamentOrganizerCities(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("organizer/get-tournament-organizer-detail/{id}")
    Call<JsonObject> getTournamentOrganizerDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int organizerId);

    @GET("organizer/get-tournament-organizer-list/{cityId}")
    Call<JsonObject> getTournamentOrganizerList(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cityId") String cityId, @Query("sortBy") String sortBy, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("insights/tournament/get-tournament-overall-stat/{tournamentId}")
    Call<JsonObject> getTournamentOverallStat(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Query("groundId") String groundId, @Query("teamId") String teamId);

    @GET("staticcontent/get-tournament-plus-page-data")
    Call<JsonObject> getTournamentPlusData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("language") String language);

    @GET("tournament/tournament-rounds/{tournament_id}")
    Call<JsonObject> getTournamentRound(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournament_id") int tournamentId);

    @GET("tournament/get-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> getTournamentScoringSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    /**
     * The free-text name goes into the path. Spaces and reserved characters, including '/', are
     * percent-encoded, so a name with a slash stays one segment. An empty name leaves an empty
     * segment in the URL.
     */
    @GET("tournament/search-tournament-tag/{name}")
    Call<JsonObject> getTournamentSearchTag(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("tournament/share-tournament-pin/{tournamentId}")
    Call<JsonObject> getTournamentSharePin(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Query("lang") String lang);

    @GET("tournament/sponsor/get-tournament-sponsor-form-data")
    Call<JsonObject> getTournamentSponsorFormData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("tournament/sponsor/get-tournament-sponsor-pricing-data/{sponsorCount}")
    Call<JsonObject> getTournamentSponsorPricingData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("sponsorCount") int sponsorCount);

    @GET("tournament/update-sponsor-viewer")
    Call<JsonObject> getTournamentSponsorViewerCount(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("tournament_id") int tournamentId, @Query("type") String type, @Query("sponsor_id") int sponsorId);

    @GET("youtube/get-tournament-sponsor-and-ground-logo/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentSponsorsAndGroundLogo(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Path("groundId") int groundId);

    @GET("tournament/sponsor/get-tournament-sponsor-data-by-tournament-id/{tournamentId}")
    Call<JsonObject> getTournamentSponsorsDataByTournamentId(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    @GET("tournament/get-tournament-sponsor-detail/{tournamentid}")
    Call<JsonObject> getTournamentSponsorsList(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentid") int tournamentId);

    @GET("tournament/get-tournament-standing/{tournamentid}")
    Call<JsonObject> getTournamentStandings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentid") int tournamentId);

    @GET("tournament/get-tournament-statistic/{tournamentId}")
    Call<JsonObject> getTournamentStats(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    @GET("tournament/get-tournament-teams/{tournamentId}")
    Call<JsonObject> getTournamentTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    @GET("insights/tournament/get-tournament-teams-detail/{tournamentId}")
    Call<JsonObject> getTournamentTeams(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("tournament/get-tournament-teams-with-group/{tournamentId}")
    Call<JsonObject> getTournamentTeamsGroupWise(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    @GET("insights/tournament/get-tournament-types-of-wicket-spin-pace/{tournamentId}")
    Call<JsonObject> getTournamentTypesOfWicketSpinPace(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Query("groundId") String groundId, @Query("teamId") String teamId);

    @GET("insights/tournament/get-tournament-win-ratio-insights/{tournamentId}")
    Call<JsonObject> getTournamentWinRatioInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Query("screenVersion") String screenVersion);

    @GET("player/get-player-stat-by-tournament-id/{playerId}/{type}")
    Call<JsonObject> getTournamentWiseStat(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("type") String type, @Query("tournamentIds") String tournamentIds);

    @GET("graph/get-match-type-of-run-data/{matchId}")
    Call<JsonObject> getTypeOfRunsGraph(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/match/past/get-types-of-wickets-in-an-innings/{matchId}")
    Call<JsonObject> getTypeOfWicketsBowlingInsight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/scorecard/get-types-of-runs-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getTypesOfRunsChart(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/get-purchase-pro-popup-data")
    Call<JsonObject> getUnlockProContent(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("insights/get-player-batting-wagon-wheel/{playerId}")
    Call<JsonObject> getUpcomingInsightsBatsmanWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("matchInning") int matchInning);

    @GET("insights/get-player-bowler-types-of-wickets/{playerId}")
    Call<JsonObject> getUpcomingInsightsBowlerTypesOfWicketsData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("matchInning") int matchInning);

    @GET("insights/get-player-bowling-wagon-wheel/{playerId}")
    Call<JsonObject> getUpcomingInsightsBowlerWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("matchInning") int matchInning);

    @GET("match/upcoming-matches-by-teams/{team_a}/{team_b}")
    Call<JsonObject> getUpcomingMatchByTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("team_a") int teamAId, @Path("team_b") int teamBId);

    @GET("insights/match/upcoming/get-match-details/{matchId}")
    Call<JsonObject> getUpcomingMatchDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("scorecard/get-upcoming-scorecard-info/{match_id}")
    Call<JsonObject> getUpcomingMatchInfo(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    @GET("insights/match/upcoming/get-quick-insights/{matchId}")
    Call<JsonObject> getUpcomingMatchQuickInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * This hits the same endpoint as getUpcomingScorecard below, but also sends an Authorization
     * header.
     */
    @GET("scorecard/get-upcoming-scorecard/{match_id}")
    Call<JsonObject> getUpcomingMatchScorecard(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") String matchId);

    @GET("insights/match/upcoming/get-match-toss-insights/{matchId}")
    Call<JsonObject> getUpcomingMatchTossInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * This is the only scorecard call that sends no Authorization header, just the udid.
     */
    @GET("scorecard/get-upcoming-scorecard/{match_id}")
    Call<JsonObject> getUpcomingScorecard(@Header("udid") String udid, @Path("match_id") String matchId);

    @GET("cricinsightspayment/get-user-payment-details/{userId}")
    Call<JsonObject> getUserPaymentDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("userId") int userId);

    @GET("player/get-user-profile/{userId}")
    Call<JsonObject> getUserProfile(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("userId") int userId);

    @GET("cricstar/app/get-user-registration-detail/{cricketStarId}")
    Call<JsonObject> getUserRegistrationDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cricketStarId") int cricketStarId);

    @GET("videoanalysis/get-video-analysis-list")
    Call<JsonObject> getVideoAnalysisList(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * This overload POSTs a JSON body to the "media" path. The overload below is a GET on the
     * "other" path with query values. They are different endpoints that share one Java name, so
     * Java picks between them by argument types.
     */
    @POST("media/get-video-upload-url")
    Call<JsonObject> getVideoUploadUrl(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * tournament_id is a primitive, so it is always sent. Pass 0 when no tournament applies.
     */
    @GET("other/get-video-upload-url")
    Call<JsonObject> getVideoUploadUrl(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("file_name") String fileName, @Query("file_type") String fileType, @Query("tournament_id") int tournamentId);

    @GET("graph/get-match-wagon-wheel-data/{matchId}")
    Call<JsonObject> getWagonGraphData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("highlights/get-feed-highlights")
    Call<JsonObject> getWatchHighlight(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("marketplace/get-marketplace-post-weekly-report-filter")
    Call<JsonObject> getWeeklyReportFilter(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * All seven segments are required and positional in the URL. ballType and overSlot are
     * Strings, so a null there throws when the request is built instead of being left out.
     */
    @GET("leaderboard/get-weekly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}")
    Call<JsonObject> getWeeklyTopPerformers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year, @Path("week") int week, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("insights/match/get-match-insights-whats-included")
    Call<JsonObject> getWhatsIncluded(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("language") String language);

    @GET("cms/get-whats-new")
    Call<JsonObject> getWhatsNewContent(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("association/get-white-label-setting/{associationId}")
    Call<JsonObject> getWhitelabelAppSetting(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("associationId") int associationId, @Query("is_child_association_id_required") int isChildAssociationIdRequired);

    @GET("insights/match/upcoming/get-wicket-taking-bowlers-insights/{matchId}")
    Call<JsonObject> getWicketTackingBowlers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("graph/get-match-how-to-out-data/{matchId}")
    Call<JsonObject> getWicketsGraph(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @POST("special/get-innings-of-static-data/{userId}")
    Call<JsonObject> getYearInningStaticData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("userId") int userId);

    @GET("staticcontent/get-your-app-page-data-new")
    Call<JsonObject> getYourApp(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("language") String language);

    @GET("staticcontent/get-your-app-page-data")
    Call<JsonObject> getYourAppData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("language") String language);

    @GET("staticcontent/get-your-news-data")
    Call<JsonObject> getYourNewsData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("language") String language);

    /**
     * This takes no pagesize, so the server decides the page length. Paging is driven only by
     * pageno and datetime.
     */
    @GET("match/get-matches-media-album/{tournamentId}")
    Call<JsonObject> getYourWebMatchesMediaAlbum(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("association/get-your-web-static-content/{associationId}/{type}")
    Call<JsonObject> getYourWebStaticContent(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("associationId") int associationId, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * The GiveRating object is serialized to JSON by the converter set on the Retrofit instance.
     * Field names on the wire follow that converter's rules for the class.
     */
    @POST("booking/rating/give-rate")
    Call<JsonObject> giveRate(@Header("udid") String udid, @Header("Authorization") String authorization, @Body GiveRating giveRating);

    /**
     * The bulk variant takes a raw JsonObject, so the caller builds the payload shape by hand.
     */
    @POST("booking/rating/give-rate-bulk")
    Call<JsonObject> giveRateBulk(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @GET("search/global-search/{name}")
    Call<JsonObject> globalSearch(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name, @Query("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * The path order is type, then name, which is the reverse of the argument order. Binding is by
     * name, so swapping the arguments at a call site is not caught by the compiler, since both are
     * Strings.
     */
    @GET("search/global-search-all/{type}/{name}")
    Call<JsonObject> globalSearchAll(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("search/global-search-without-keyword")
    Call<JsonObject> globalSearchWithoutKeyWord(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @POST("booking/add-ground")
    Call<JsonObject> groundRegistration(@Header("udid") String udid, @Header("Authorization") String authorization, @Body GroundRegistrationRequest groundRegistrationRequest);

    /**
     * The mobile number goes in the path, so a leading '+' or any spaces are percent-encoded as
     * path characters.
     */
    @POST("user/uploaded-contact-invite-to-player/{mobile}/{type}")
    Call<JsonObject> inviteContact(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("mobile") String mobile, @Path("type") String type);

    @GET("job/job-search/{name}")
    Call<JsonObject> jobSearch(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name, @Query("sub_type_id") int subTypeId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @POST("player/join-player-to-team")
    Call<JsonObject> joinToTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * A PUT with no body. The team is identified only by the path id.
     */
    @PUT("team/left-from-team/{teamId}")
    Call<JsonObject> leftTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") int teamId);

    @POST("marketplace/make-refer-and-earn-marketplace-payment")
    Call<JsonObject> makeReferAndEarnMarketPost(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("cricinsightspayment/make-refer-and-earn-pro")
    Call<JsonObject> makeReferAndEarnPro(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("match/map-match-to-tournament-group")
    Call<JsonObject> mapRoundsGroupsToMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("job/mark-job-as-close")
    Call<JsonObject> markJobPostAsClose(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("marketplace/mark-post-as-sold")
    Call<JsonObject> markPostAsSold(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @GET("marketplace/market-place-search/{name}")
    Call<JsonObject> marketSearch(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name, @Query("sub_category_id") int subCategoryId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @POST("match/match-pause")
    Call<JsonObject> matchPause(@Header("udid") String udid, @Header("Authorization") String authorization, @Body MatchPauseRequest matchPauseRequest);

    /**
     * Despite the method name, this posts to "match/match-start", and its body type is
     * CheckUserTokenRequest, not a pause-style request.
     */
    @POST("match/match-start")
    Call<JsonObject> matchResume(@Header("udid") String udid, @Header("Authorization") String authorization, @Body CheckUserTokenRequest checkUserTokenRequest);

    /**
     * This sends no Authorization header, so it can be called before the user has a token.
     */
    @GET("other/get-all-countries")
    Call<JsonObject> metadataCountry(@Header("udid") String udid);

    /**
     * Also sent without Authorization. pageSize and countryId are primitives and always sent. The
     * three Long timestamps and countryCode are dropped when null.
     */
    @GET("metadata/get-metadata")
    Call<JsonObject> metadataNew(@Header("udid") String udid, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("lastdatetime") Long lastDateTime, @Query("pagesize") int pageSize, @Query("countrycode") String countryCode, @Query("countryId") int countryId);

    /**
     * A POST with no body. Both the id and the type travel only in the path.
     */
    @POST("marketplace/add-boost-ad-by-category/{id}/{type}")
    Call<JsonObject> promoteToMarket(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int id, @Path("type") String type);

    /**
     * A PUT whose body is serialized from ReadNotificationRequest by the configured converter.
     */
    @PUT("association/notification/mark-notification-read")
    Call<JsonObject> readAssociationNotification(@Header("udid") String udid, @Header("Authorization") String authorization, @Body ReadNotificationRequest readNotificationRequest);
}
