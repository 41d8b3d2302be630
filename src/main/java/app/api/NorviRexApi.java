package app.api;
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt;
import com.norvirex.norvirex.api.request.AddUmpireRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.model.AcademyRegistrationRequest;
import com.norvirex.norvirex.model.ShopRegistrationRequest;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.truecaller.android.sdk.TrueProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service interface: every method returns an unexecuted Call<JsonObject>, so nothing hits
 * the network until the caller runs execute() or enqueue(). Most methods take the device id in the
 * "udid" header and the session token in "Authorization". Retrofit builds the request URL from
 * each relative path plus the base URL set when the Retrofit instance is created.
 */
public interface NorviRexApi {

    /**
     * First step of the create-match OTP flow. verifyOtpForCreateMatch completes it with the code
     * the user enters.
     */
    @POST("match/send-otp-for-create-match")
    Call<JsonObject> sendOtpForCreateMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * mappingId is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("team/get-team-profile-info/{teamId}")
    Call<JsonObject> getTeamProfileInfo(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") String teamId, @Query("mappingId") int mappingId);

    /**
     * Both updateId and type are path segments, and the changes go in the JSON body.
     */
    @PUT("booking/rating/update-rating-information-detail/{updateId}/{type}")
    Call<JsonObject> updateRatingInformationDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("updateId") int updateId, @Path("type") String type, @Body JsonObject body);

    /**
     * The query key is "long" while the Java parameter is aDouble, because long is a reserved word
     * in Java. Boxed Double, Long and String query values that are null are left out of the URL.
     * The int pagesize is always sent, so 0 goes out as pagesize=0.
     */
    @GET("booking/get-booking-app-ground-data/{slotDate}")
    Call<JsonObject> getBookingAppGroundData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("slotDate") String slotDate, @Query("groundId") int groundId, @Query("cityIds") String cityIds, @Query("slots") String slots, @Query("prices") String prices, @Query("pitchType") String pitchType, @Query("lat") Double lat, @Query("long") Double aDouble, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @POST("player/unfollow-player")
    Call<JsonObject> unfollowPlayer(@Header("udid") String udid, @Header("Authorization") String authorization, @Body PlayerIdRequest body);

    @GET("highlights/get-player-bowling-highlights/{player_id}")
    Call<JsonObject> getPlayerBowlingHighlights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("player_id") int playerId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @POST("tournament/enable-tournament-share-pin")
    Call<JsonObject> enableTournamentSharePin(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @GET("setting/check-app-code/{device_os}/{code}")
    Call<JsonObject> checkAppCode(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("device_os") String deviceOs, @Path("code") String code, @Query("app") String app);

    /**
     * Every filter is a nullable String. A null filter is omitted from the query, while an empty
     * string is sent as an empty value, so the two can reach the server differently.
     */
    @GET("insights/player/get-performance-against-bowling-types/{playerId}")
    Call<JsonObject> getPerformanceAgainstBowlingTypes(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Sign-in calls take no Authorization header, because no session token exists yet. The
     * TrueProfile body is serialized by whatever converter the Retrofit instance is configured
     * with.
     */
    @POST("user/signin-with-truecaller")
    Call<JsonObject> signinWithTruecaller(@Header("udid") String udid, @Body TrueProfile body);

    @GET("graph/get-match-how-to-out-data/{matchId}")
    Call<JsonObject> getMatchHowToOutData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @POST("user/v2/verify-add-mobile-number-otp")
    Call<JsonObject> verifyAddMobileNumberOtp(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * The teamId path segment is a String here, while getTeamFilterNew takes an int for the same
     * kind of id.
     */
    @GET("insights/get-team-current-form/{teamId}")
    Call<JsonObject> getTeamCurrentForm(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("year") String year, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("team/get-team-filter-new/{teamId}")
    Call<JsonObject> getTeamFilterNew(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") int teamId);

    /**
     * The match id is an int path segment. The team names and all other values go in the query,
     * where Retrofit percent-encodes spaces and symbols.
     */
    @GET("insights/match/upcoming/v2/get-ground-insights/{matchId}")
    Call<JsonObject> getUpcomingGroundInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

    @GET("sqs/get-sqs2-leaderboard/{year}/{month}/{countryId}/{stateId}/{cityId}")
    Call<JsonObject> getSqs2Leaderboard(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("month") int month, @Path("year") int year, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * The conversation id is a long, unlike the int ids used elsewhere, so values above
     * Integer.MAX_VALUE fit. Nothing is deleted over HTTP DELETE here; removal is requested with a
     * PUT.
     */
    @PUT("chat/player/remove-player-chat-conversation/{conversationId}")
    Call<JsonObject> removePlayerChatConversation(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("conversationId") long conversationId);

    @GET("booking/get-my-services-data/{type}")
    Call<JsonObject> getMyServicesData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type);

    @GET("youtube/get-live-streaming-options-data/{matchId}")
    Call<JsonObject> getLiveStreamingOptionsData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("booking/get-coach-details/{centerId}")
    Call<JsonObject> getCoachDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("centerId") int centerId);

    @GET("insights/tournament/get-tournament-teams-detail/{tournamentId}")
    Call<JsonObject> getTournamentTeamsDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("newsfeed/get-news-feed-info/{id}")
    Call<JsonObject> getNewsFeedInfo(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    @GET("highlights/get-highlights-nudge-at-the-app-open")
    Call<JsonObject> getHighlightsNudgeAtAppOpen(@Header("udid") String udid, @Header("Authorization") String authorization);

    @PUT("organizer/update-tournament-organizer")
    Call<JsonObject> updateTournamentOrganizer(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @POST("cricstar/app/submit-for-trials")
    Call<JsonObject> submitForTrials(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @POST("match/set-reason-for-not-scoring-match")
    Call<JsonObject> setReasonForNotScoringMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @GET("insights/team/compare/get-team-compare-avg-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareAvgRunScored(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    @GET("looking/get-looking-for-type-list")
    Call<JsonObject> getLookingForTypeList(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("lang") String lang);

    /**
     * Here the service id is a String path segment, while most other ids in this interface are
     * ints. Retrofit encodes the value as it stands.
     */
    @DELETE("booking/remove-booking-service/{serviceId}")
    Call<JsonObject> removeBookingService(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("serviceId") String serviceId);

    @POST("marketplace/add-market-place")
    Call<JsonObject> addMarketPlace(@Header("udid") String udid, @Header("Authorization") String authorization, @Body AddMarketPlaceDateRequestKt body);

    @GET("booking/get-match-eco-system-rating-data/{matchId}")
    Call<JsonObject> getMatchEcoSystemRatingData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("booking/get-my-ground-detail")
    Call<JsonObject> getMyGroundDetail(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("organizer/get-tournament-organizer-tournaments/{id}")
    Call<JsonObject> getTournamentOrganizerTournaments(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int id, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("insights/player/get-batsman-career-wagon-wheel/{playerId}")
    Call<JsonObject> getBatsmanCareerWagonWheel(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("tournamentId") String tournamentId, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("tournamentCategory") String tournamentCategory, @Query("matchCategoryId") String matchCategoryId);

    @GET("feed/get-popular-action")
    Call<JsonObject> getPopularAction(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Same "long" query key as getBookingAppGroundData. The int filters (cityid, tournamentid) and
     * pagesize always appear in the query string, so a caller that means "no filter" has to pick
     * the value the server treats as none. The boxed and String filters can be left out by passing
     * null.
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type, @Path("team_id") int teamId, @Path("player_id") int playerId, @Query("cityid") int cityid, @Query("tournamentid") int tournamentid, @Query("lat") Double lat, @Query("long") Double aDouble, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize, @Query("teamIds") String teamIds, @Query("status") String status, @Query("screen_location") String screen_location);

    @PUT("promotion/set-brand-promotion-view-and-click")
    Call<JsonObject> setBrandPromotionViewAndClick(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * A POST with no body; the feed item id and the like type are carried in the path.
     */
    @POST("newsfeed/news-feed-like/{id}/{type}")
    Call<JsonObject> newsFeedLike(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Path("type") String type);

    @POST("booking/add-booking-app-ground-payment-data")
    Call<JsonObject> addBookingAppGroundPaymentData(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @PUT("booking/update-slot")
    Call<JsonObject> updateSlot(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @GET("marketplace/get-marketplace-form-data")
    Call<JsonObject> getMarketplaceFormData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("planId") int planId, @Query("marketPlaceId") int marketPlaceId);

    /**
     * Like signinWithTruecaller, this sends only the udid header, since the user has no token at
     * this point.
     */
    @POST("user/user-signin")
    Call<JsonObject> userSignin(@Header("udid") String udid, @Body SigninRequest body);

    @GET("booking/get-ground-matches/{groundId}")
    Call<JsonObject> getGroundMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("groundId") int groundId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The association id goes in twice: once as the {association_id} path segment and once as the
     * associationId query filter. The query uses a separate parameter, so the two values can
     * differ.
     */
    @GET("association/get-tournaments-by-association/{association_id}")
    Call<JsonObject> getTournamentsByAssociation(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String associationId, @Query("associationId") String associationIdFilter, @Query("isResetFilter") int isResetFilter, @Query("yearId") String yearId, @Query("tournamentCategory") String tournamentCategory, @Query("status") String status, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screen_location);

    @POST("booking/add-services")
    Call<JsonObject> addServices(@Header("udid") String udid, @Header("Authorization") String authorization, @Body AddUmpireRequest body);

    /**
     * This is the only endpoint here that posts a JsonArray body, so the awards are sent as a
     * top-level JSON array rather than wrapped in an object.
     */
    @POST("tournament/set-tournament-award")
    Call<JsonObject> setTournamentAward(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonArray body);

    @GET("cricpay/get-pending-expense-list")
    Call<JsonObject> getPendingExpenseList(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * limit is an int and is always sent. The paging values are nullable Longs, as in the other
     * list endpoints.
     */
    @GET("association/notification/get-in-app-notification")
    Call<JsonObject> getInAppNotification(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("status") String status, @Query("limit") int limit, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("staticcontent/get-your-app-page-data-new")
    Call<JsonObject> getYourAppPageData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("language") String language);

    /**
     * The date is sent as a raw String query value. Its format is whatever the caller supplies.
     */
    @GET("booking/get-booking-app-range-detail-by-id/{slotConfigId}")
    Call<JsonObject> getBookingAppRangeDetailById(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("slotConfigId") int slotConfigId, @Query("date") String date);

    @GET("booking/get-live-stream-provider-data/{cityId}")
    Call<JsonObject> getLiveStreamProviderData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cityId") String cityId, @Query("sortBy") String sortBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * This is a POST even though the name starts with "get". The timeStamp path segment is a boxed
     * Long, and a null value fails when the request is built instead of being omitted the way a
     * null query value would be.
     */
    @POST("match/get-sync-scoring-using-qr-code/{matchId}/{timeStamp}")
    Call<JsonObject> getSyncScoringUsingQrCode(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("timeStamp") Long timeStamp);

    @GET("mvp/get-tournament-player-mvp/{tournamentId}")
    Call<JsonObject> getTournamentPlayerMvp(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") String tournamentId, @Query("associationid") String associationid, @Query("teamId") int teamId);

    /**
     * The body is a typed request object rather than a JsonObject, so its field names come from
     * that class as serialized by the converter.
     */
    @PUT("marketplace/update-marketplace-payment-status")
    Call<JsonObject> updateMarketplacePaymentStatus(@Header("udid") String udid, @Header("Authorization") String authorization, @Body UpdatePaymentRequestKt body);

    /**
     * The matchId in the path picks the match, and the settings go in the JSON body.
     */
    @POST("match/set-match-scoring-settings/{matchId}")
    Call<JsonObject> setMatchScoringSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Body JsonObject body);

    /**
     * A PUT with no body. The user is identified only by the udid and Authorization headers.
     */
    @PUT("user/set-user-whatsapp-permission")
    Call<JsonObject> setUserWhatsappPermission(@Header("udid") String udid, @Header("Authorization") String authorization);

    @PUT("booking/update-coaching-center")
    Call<JsonObject> updateCoachingCenter(@Header("udid") String udid, @Header("Authorization") String authorization, @Body AcademyRegistrationRequest body);

    @GET("insights/match/past/get-dropped-catch/{matchId}")
    Call<JsonObject> getDroppedCatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * The same name-binding rule applies here: the URL order is matchId/playerId/inning, while the
     * arguments are matchId, inning, playerId. Swapping the two int arguments compiles without
     * error and requests the wrong player or inning.
     */
    @GET("insights/scorecard/get-performance-against-spin-pace-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstSpinPaceChart(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * The type in the path is a String, and matchInning is a primitive int, so the inning is
     * always part of the query.
     */
    @GET("insights/match/past/phases-of-matches/{matchId}/{type}")
    Call<JsonObject> getPhasesOfMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("type") String type, @Query("matchInning") int matchInning);

    @GET("insights/match/live/get-suggested-bowling-order-insights/{matchId}")
    Call<JsonObject> getSuggestedBowlingOrderInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("tournament/get-my-tournaments")
    Call<JsonObject> getMyTournaments(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("ballType") String ballType, @Query("city") String city, @Query("status") String status, @Query("associationId") String associationId, @Query("tournament_category") String tournament_category, @Query("inning_type") String inning_type, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screen_location);

    @GET("staticcontent/get-match-report-reasons")
    Call<JsonObject> getMatchReportReasons(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("matchId") int matchId);

    @GET("insights/match/live/get-actual-batting-order-insights/{matchId}")
    Call<JsonObject> getActualBattingOrderInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("association/get-teams-by-association/{association_id}")
    Call<JsonObject> getTeamsByAssociation(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String associationId, @Query("yearId") String yearId);

    /**
     * The inning here is a String path segment, unlike the int inning in
     * getPerformanceAgainstSpinPaceChart.
     */
    @GET("insights/match/past/get-fielding-wagon-wheel-data/{matchId}/{inning}")
    Call<JsonObject> getFieldingWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") String inning);

    /**
     * Takes the same filter set as getPerformanceAgainstBowlingTypes, plus a second player id in
     * the path for the comparison.
     */
    @GET("insights/player/compare/get-player-compare-performance-against-bowling-types/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerComparePerformanceAgainstBowlingTypes(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("sqs/get-sqs2-filter")
    Call<JsonObject> getSqs2Filter(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Second step of the create-match OTP flow, after sendOtpForCreateMatch.
     */
    @POST("match/verify-otp-for-create-match")
    Call<JsonObject> verifyOtpForCreateMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @GET("match/get-match-media/{match_id}")
    Call<JsonObject> getMatchMedia(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/team/compare/get-team-head-to-head-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHeadToHeadStats(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * typeofmatch and locationid are ints and always sent; the remaining filters are optional
     * Strings.
     */
    @GET("leaderboard/get-team-batting-leaderboard/{team_id}")
    Call<JsonObject> getTeamBattingLeaderboard(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("team_id") int teamId, @Query("typeofmatch") int typeofmatch, @Query("balltype") String balltype, @Query("locationid") int locationId, @Query("tournamentid") String tournamentId, @Query("year") String year, @Query("matchOver") String matchOver, @Query("matchInning") String matchInning, @Query("tournamentCategory") String tournamentCategory, @Query("filter") String filterBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The rating and the free-text comment both travel as path segments of a GET. Retrofit
     * percent-encodes path values, so a "/" in the comment does not split the path. An empty or
     * null comment leaves a malformed URL, and Retrofit rejects a null path value when it builds
     * the request.
     */
    @GET("setting/set-app-rating/{rating}/{comment}")
    Call<JsonObject> setAppRating(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("rating") String rating, @Path("comment") String comment);

    @GET("booking/get-ground-tournaments/{groundId}")
    Call<JsonObject> getGroundTournaments(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("groundId") int groundId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("scorecard/get-match-player-wagon-wheel/{matchId}/{playerId}")
    Call<JsonObject> getMatchPlayerWagonWheel(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("playerId") int playerId, @Query("type") String type);

    @GET("booking/get-my-eco-system-list")
    Call<JsonObject> getMyEcoSystemList(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("lang") String lang);

    @GET("match/get-match-heroes/{match_id}")
    Call<JsonObject> getMatchHeroes(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    @GET("insights/player/get-player-shots-insights/{playerId}")
    Call<JsonObject> getPlayerShotsInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @PUT("booking/update-sport-shop")
    Call<JsonObject> updateSportShop(@Header("udid") String udid, @Header("Authorization") String authorization, @Body ShopRegistrationRequest body);

    @DELETE("match/remove-playing-squad/{matchId}")
    Call<JsonObject> removePlayingSquad(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * No Authorization header is sent, so this OTP resend works before the user is signed in.
     */
    @POST("user/v2/resend-email-otp")
    Call<JsonObject> resendEmailOtp(@Header("udid") String udid, @Body JsonObject body);

    @GET("booking/get-scorer-match-filters/{scorerId}")
    Call<JsonObject> getScorerMatchFilters(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("scorerId") int scorerId);

    @PUT("team/left-from-team/{teamId}")
    Call<JsonObject> leftFromTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") int teamId);

    /**
     * The id is a String path segment, and the JSON body goes with the close request.
     */
    @PUT("looking/close-looking-for/{id}")
    Call<JsonObject> closeLookingFor(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Body JsonObject body);

    @POST("booking/book-slot")
    Call<JsonObject> bookSlot(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

}
