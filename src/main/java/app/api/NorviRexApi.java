/*
 * Declares the HTTP calls a Retrofit client makes to one backend, one abstract method per
 * endpoint, with no logic of its own; Retrofit builds each request purely from the method's
 * annotations and arguments. Each method sends a udid header, and most also send an Authorization
 * header, while a smaller set, such as the sign-in calls and those whose paths end in
 * without-user, omit it. Paths carry no leading slash, so they resolve against the base URL of the
 * Retrofit instance that creates this interface. Paged lists share a pattern: pageno and datetime
 * are boxed Long and drop out of the query when null, while pagesize is a primitive int and is
 * always sent.
 */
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

import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest;
import com.norvirex.norvirex.api.request.AddScorerToTournamentRequestKt;
import com.norvirex.norvirex.api.request.CheckPlayerExistRequest;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.SetMatchEndRequest;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
public interface NorviRexApi {

    /**
     * The JsonObject body goes through the converter as it stands, so its keys must be exactly
     * what the server reads. The matching verify call, verifyOtpForCreateMatch, uses the same
     * match/ prefix and the same headers.
     */
    @POST("match/send-otp-for-create-match")
    Call<JsonObject> sendOtpForCreateMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * teamId is a String here but an int in getTeamFilterNew; both end up as the same path text.
     * mappingId is a primitive int, so it is always sent: teamId "88" with mappingId 0 gives
     * team/get-team-profile-info/88?mappingId=0.
     */
    @GET("team/get-team-profile-info/{teamId}")
    Call<JsonObject> getTeamProfileInfo(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") String teamId, @Query("mappingId") int mappingId);

    /**
     * Both path values are required. The same two-segment id and type shape is used by
     * removeRatingDetail, which targets a different path.
     */
    @PUT("booking/rating/update-rating-information-detail/{updateId}/{type}")
    Call<JsonObject> updateRatingInformationDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("updateId") int updateId, @Path("type") String type, @Body JsonObject body);

    /**
     * The Java parameter aDouble binds to the query key long, not to a key named after the
     * parameter. groundId and pagesize are primitives and always sent, while the other filters
     * drop out when null. For example, lat 12.5 with aDouble null adds lat=12.5 and no long key at
     * all.
     */
    @GET("booking/get-booking-app-ground-data/{slotDate}")
    Call<JsonObject> getBookingAppGroundData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("slotDate") String slotDate, @Query("groundId") int groundId, @Query("cityIds") String cityIds, @Query("slots") String slots, @Query("prices") String prices, @Query("pitchType") String pitchType, @Query("lat") Double lat, @Query("long") Double aDouble, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * The body is a typed PlayerIdRequest rather than a JsonObject, so the JSON field names come
     * from how the converter serializes that class.
     */
    @POST("player/unfollow-player")
    Call<JsonObject> unfollowPlayer(@Header("udid") String udid, @Header("Authorization") String authorization, @Body PlayerIdRequest body);

    /**
     * The template names its placeholder player_id while the Java parameter is playerId; Retrofit
     * matches on the annotation value, not on the Java name.
     */
    @GET("highlights/get-player-bowling-highlights/{player_id}")
    Call<JsonObject> getPlayerBowlingHighlights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("player_id") int playerId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * An ordinary authenticated POST whose JSON body is forwarded untouched.
     */
    @POST("tournament/enable-tournament-share-pin")
    Call<JsonObject> enableTournamentSharePin(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * Both path values are Strings; Retrofit URL-encodes path values by default, so a space or
     * slash in code does not split the path into extra segments. The app query is dropped when
     * null.
     */
    @GET("setting/check-app-code/{device_os}/{code}")
    Call<JsonObject> checkAppCode(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("device_os") String deviceOs, @Path("code") String code, @Query("app") String app);

    /**
     * All ten filters are optional Strings: null removes a key, but an empty string still sends
     * it, for example ballType= with no value. The same filter set, with matchYear as the year
     * key, is repeated on several insights/player methods, so a change to one key usually has to
     * be made in each of them.
     */
    @GET("insights/player/get-performance-against-bowling-types/{playerId}")
    Call<JsonObject> getPerformanceAgainstBowlingTypes(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * This sign-in sends no Authorization header, and the SDK's TrueProfile object itself is the
     * body, so the JSON keys are whatever the converter produces from that class's fields.
     */
    @POST("user/signin-with-truecaller")
    Call<JsonObject> signinWithTruecaller(@Header("udid") String udid, @Body TrueProfile body);

    /**
     * Only matchId varies; an int path value is written as plain decimal digits.
     */
    @GET("graph/get-match-how-to-out-data/{matchId}")
    Call<JsonObject> getMatchHowToOutData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * This verify call lives under user/v2/, while sendAddMobileNumberOtp posts to user/ without
     * v2, so moving one to another version does not move the other.
     */
    @POST("user/v2/verify-add-mobile-number-otp")
    Call<JsonObject> verifyAddMobileNumberOtp(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * The year filter here uses the key year, unlike the player insights methods that use
     * matchYear. Mixing the two would send a key this endpoint does not read. pagesize is a
     * primitive int and is always present.
     */
    @GET("insights/get-team-current-form/{teamId}")
    Call<JsonObject> getTeamCurrentForm(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("year") String year, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * Unlike getTeamProfileInfo, teamId is an int here, so a caller holding the id as a String
     * must parse it first.
     */
    @GET("team/get-team-filter-new/{teamId}")
    Call<JsonObject> getTeamFilterNew(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") int teamId);

    /**
     * Team ids, names and counts all travel as String query values, so no numeric conversion
     * happens on the client and a null value simply drops that key. getAnalyzeBowlersList takes
     * the same query set.
     */
    @GET("insights/match/upcoming/v2/get-ground-insights/{matchId}")
    Call<JsonObject> getUpcomingGroundInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

    /**
     * The template lists year before month, but the parameters are declared month first; Retrofit
     * binds by name, so the call order is month, year. For example, month 3 and year 9 with
     * country 1, state 2 and city 5 give sqs/get-sqs2-leaderboard/9/3/1/2/5.
     */
    @GET("sqs/get-sqs2-leaderboard/{year}/{month}/{countryId}/{stateId}/{cityId}")
    Call<JsonObject> getSqs2Leaderboard(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("month") int month, @Path("year") int year, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @PUT("chat/player/remove-player-chat-conversation/{conversationId}")
    Call<JsonObject> removePlayerChatConversation(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("conversationId") long conversationId);

    /**
     * type is a primitive int written into the path, so a caller cannot leave it out.
     */
    @GET("booking/get-my-services-data/{type}")
    Call<JsonObject> getMyServicesData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type);

    @GET("youtube/get-live-streaming-options-data/{matchId}")
    Call<JsonObject> getLiveStreamingOptionsData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("booking/get-coach-details/{centerId}")
    Call<JsonObject> getCoachDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("centerId") int centerId);

    /**
     * Uses the shared paging trio; only pagesize is always present in the query.
     */
    @GET("insights/tournament/get-tournament-teams-detail/{tournamentId}")
    Call<JsonObject> getTournamentTeamsDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * id is a String path value; a null id throws before the request is built rather than
     * producing a literal null segment.
     */
    @GET("newsfeed/get-news-feed-info/{id}")
    Call<JsonObject> getNewsFeedInfo(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    /**
     * Carries nothing but the two headers, so it changes only with the session identity.
     */
    @GET("highlights/get-highlights-nudge-at-the-app-open")
    Call<JsonObject> getHighlightsNudgeAtAppOpen(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * A PUT with a free-form JSON body; the converter writes it exactly as the caller built it.
     */
    @PUT("organizer/update-tournament-organizer")
    Call<JsonObject> updateTournamentOrganizer(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @POST("cricstar/app/submit-for-trials")
    Call<JsonObject> submitForTrials(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * The reasons this POST refers to can be listed with getReasonForNotScoringMatch, which takes
     * only an optional lang.
     */
    @POST("match/set-reason-for-not-scoring-match")
    Call<JsonObject> setReasonForNotScoringMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * Part of the insights/team/compare family that all take teamAId then teamBId in the path;
     * swapping the arguments swaps their order in the URL. For example, 4 and 9 give
     * .../get-team-compare-avg-run-scored/4/9.
     */
    @GET("insights/team/compare/get-team-compare-avg-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareAvgRunScored(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * lang is optional; null leaves the query string empty.
     */
    @GET("looking/get-looking-for-type-list")
    Call<JsonObject> getLookingForTypeList(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("lang") String lang);

    /**
     * A DELETE with the id only in the path; serviceId is a String, so it is URL-encoded as text.
     */
    @DELETE("booking/remove-booking-service/{serviceId}")
    Call<JsonObject> removeBookingService(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("serviceId") String serviceId);

    /**
     * The body type AddMarketPlaceDateRequestKt decides the JSON shape through the converter.
     */
    @POST("marketplace/add-market-place")
    Call<JsonObject> addMarketPlace(@Header("udid") String udid, @Header("Authorization") String authorization, @Body AddMarketPlaceDateRequestKt body);

    @GET("booking/get-match-eco-system-rating-data/{matchId}")
    Call<JsonObject> getMatchEcoSystemRatingData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("booking/get-my-ground-detail")
    Call<JsonObject> getMyGroundDetail(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * The organizer id is an int path value, and the list uses the shared paging trio.
     */
    @GET("organizer/get-tournament-organizer-tournaments/{id}")
    Call<JsonObject> getTournamentOrganizerTournaments(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int id, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * This filter set differs from the other player insights calls: it adds tournamentCategory and
     * matchCategoryId and has no teamId, groundId, opponentTeamId, otherFilter or pitchType keys.
     */
    @GET("insights/player/get-batsman-career-wagon-wheel/{playerId}")
    Call<JsonObject> getBatsmanCareerWagonWheel(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("tournamentId") String tournamentId, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("tournamentCategory") String tournamentCategory, @Query("matchCategoryId") String matchCategoryId);

    @GET("feed/get-popular-action")
    Call<JsonObject> getPopularAction(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Three ints fill the path and two more, cityid and tournamentid, are always in the query
     * because they are primitives. lat and the Double named aDouble, sent as long, are optional,
     * as are teamIds, status and screen_location. pagesize is always sent.
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type, @Path("team_id") int teamId, @Path("player_id") int playerId, @Query("cityid") int cityid, @Query("tournamentid") int tournamentid, @Query("lat") Double lat, @Query("long") Double aDouble, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize, @Query("teamIds") String teamIds, @Query("status") String status, @Query("screen_location") String screen_location);

    /**
     * A PUT carrying a JSON body, which setMarketPlaceFeedViewAndClick further down also does on
     * its own path.
     */
    @PUT("promotion/set-brand-promotion-view-and-click")
    Call<JsonObject> setBrandPromotionViewAndClick(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @POST("newsfeed/news-feed-like/{id}/{type}")
    Call<JsonObject> newsFeedLike(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Path("type") String type);

    @POST("booking/add-booking-app-ground-payment-data")
    Call<JsonObject> addBookingAppGroundPaymentData(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * Shares the booking/ prefix with bookSlot, which posts a new entry while this one uses PUT.
     */
    @PUT("booking/update-slot")
    Call<JsonObject> updateSlot(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * Both ids are primitive ints, so both keys are always present; pass 0 rather than null when
     * one does not apply.
     */
    @GET("marketplace/get-marketplace-form-data")
    Call<JsonObject> getMarketplaceFormData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("planId") int planId, @Query("marketPlaceId") int marketPlaceId);

    /**
     * No Authorization header is sent here; the credentials travel in the typed SigninRequest
     * body.
     */
    @POST("user/user-signin")
    Call<JsonObject> userSignin(@Header("udid") String udid, @Body SigninRequest body);

    /**
     * Pages with pageno and datetime but takes no pagesize, unlike getGroundTournaments for the
     * same groundId.
     */
    @GET("booking/get-ground-matches/{groundId}")
    Call<JsonObject> getGroundMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("groundId") int groundId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The association id appears twice: association_id in the path is required, while the
     * associationId query comes from a separate argument and is dropped when null. isResetFilter
     * is a primitive int and is always sent.
     */
    @GET("association/get-tournaments-by-association/{association_id}")
    Call<JsonObject> getTournamentsByAssociation(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String associationId, @Query("associationId") String associationIdFilter, @Query("isResetFilter") int isResetFilter, @Query("yearId") String yearId, @Query("tournamentCategory") String tournamentCategory, @Query("status") String status, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screen_location);

    /**
     * Overloaded with the addServices that takes an AddCoachToAcademyRequest; both post to
     * booking/add-services, and Java picks the overload from the static type of the body argument.
     */
    @POST("booking/add-services")
    Call<JsonObject> addServices(@Header("udid") String udid, @Header("Authorization") String authorization, @Body AddUmpireRequest body);

    /**
     * The body is a Gson JsonArray, so the request JSON is a top-level array, not an object.
     */
    @POST("tournament/set-tournament-award")
    Call<JsonObject> setTournamentAward(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonArray body);

    @GET("cricpay/get-pending-expense-list")
    Call<JsonObject> getPendingExpenseList(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * limit is a primitive int and is always sent, while status and the paging Longs are optional.
     */
    @GET("association/notification/get-in-app-notification")
    Call<JsonObject> getInAppNotification(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("status") String status, @Query("limit") int limit, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Sends only an optional language query alongside the headers.
     */
    @GET("staticcontent/get-your-app-page-data-new")
    Call<JsonObject> getYourAppPageData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("language") String language);

    /**
     * date is a String query passed as given, so its format is whatever the caller produces.
     */
    @GET("booking/get-booking-app-range-detail-by-id/{slotConfigId}")
    Call<JsonObject> getBookingAppRangeDetailById(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("slotConfigId") int slotConfigId, @Query("date") String date);

    /**
     * cityId is a String path value, so a caller can pass an id that is not a plain number; sortBy
     * and the paging values are optional.
     */
    @GET("booking/get-live-stream-provider-data/{cityId}")
    Call<JsonObject> getLiveStreamProviderData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cityId") String cityId, @Query("sortBy") String sortBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * A POST with no body; timeStamp is a boxed Long in the path, so null throws, while 42 becomes
     * the segment 42.
     */
    @POST("match/get-sync-scoring-using-qr-code/{matchId}/{timeStamp}")
    Call<JsonObject> getSyncScoringUsingQrCode(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("timeStamp") Long timeStamp);

    /**
     * The query key is spelled associationid in lower case, unlike associationId elsewhere, and
     * teamId is a primitive int that is always sent.
     */
    @GET("mvp/get-tournament-player-mvp/{tournamentId}")
    Call<JsonObject> getTournamentPlayerMvp(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") String tournamentId, @Query("associationid") String associationid, @Query("teamId") int teamId);

    /**
     * The same UpdatePaymentRequestKt body type is used by updateLiveStreamingPaymentStatus, so a
     * change to that class affects both requests.
     */
    @PUT("marketplace/update-marketplace-payment-status")
    Call<JsonObject> updateMarketplacePaymentStatus(@Header("udid") String udid, @Header("Authorization") String authorization, @Body UpdatePaymentRequestKt body);

    /**
     * matchId goes in the path and the settings in the JSON body; setTournamentScoringSettings has
     * the same shape for a tournament id.
     */
    @POST("match/set-match-scoring-settings/{matchId}")
    Call<JsonObject> setMatchScoringSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Body JsonObject body);

    /**
     * A PUT with no body, so Retrofit sends an empty one; only the headers identify the user.
     */
    @PUT("user/set-user-whatsapp-permission")
    Call<JsonObject> setUserWhatsappPermission(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * The typed AcademyRegistrationRequest is serialized as the body.
     */
    @PUT("booking/update-coaching-center")
    Call<JsonObject> updateCoachingCenter(@Header("udid") String udid, @Header("Authorization") String authorization, @Body AcademyRegistrationRequest body);

    @GET("insights/match/past/get-dropped-catch/{matchId}")
    Call<JsonObject> getDroppedCatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * The template is matchId, playerId, inning, but the parameters are declared matchId, inning,
     * playerId; binding is by name, so a call with matchId 10, inning 2 and playerId 55 gives
     * .../get-performance-against-spin-pace-chart/10/55/2.
     */
    @GET("insights/scorecard/get-performance-against-spin-pace-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstSpinPaceChart(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * type is a String path value and matchInning a primitive int query that is always sent.
     */
    @GET("insights/match/past/phases-of-matches/{matchId}/{type}")
    Call<JsonObject> getPhasesOfMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("type") String type, @Query("matchInning") int matchInning);

    /**
     * The batting counterpart is getSuggestedBattingOrderInsights, which has the same shape.
     */
    @GET("insights/match/live/get-suggested-bowling-order-insights/{matchId}")
    Call<JsonObject> getSuggestedBowlingOrderInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * The query keys tournament_category and inning_type use underscores while the Java names do
     * not. getMyFavouriteTournaments sends the same filters but has no screen_location key.
     */
    @GET("tournament/get-my-tournaments")
    Call<JsonObject> getMyTournaments(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("ballType") String ballType, @Query("city") String city, @Query("status") String status, @Query("associationId") String associationId, @Query("tournament_category") String tournament_category, @Query("inning_type") String inning_type, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screen_location);

    /**
     * matchId is a query value here, not a path segment, and as a primitive int it is always sent.
     */
    @GET("staticcontent/get-match-report-reasons")
    Call<JsonObject> getMatchReportReasons(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("matchId") int matchId);

    @GET("insights/match/live/get-actual-batting-order-insights/{matchId}")
    Call<JsonObject> getActualBattingOrderInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * association_id is a required String path value, and yearId is an optional query value.
     */
    @GET("association/get-teams-by-association/{association_id}")
    Call<JsonObject> getTeamsByAssociation(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String associationId, @Query("yearId") String yearId);

    /**
     * inning is a String path value here, while the scorecard chart methods take it as an int.
     */
    @GET("insights/match/past/get-fielding-wagon-wheel-data/{matchId}/{inning}")
    Call<JsonObject> getFieldingWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") String inning);

    /**
     * Two player ids fill the path, then the same ten optional String filters as the single-player
     * insights calls follow.
     */
    @GET("insights/player/compare/get-player-compare-performance-against-bowling-types/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerComparePerformanceAgainstBowlingTypes(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("sqs/get-sqs2-filter")
    Call<JsonObject> getSqs2Filter(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Completes the exchange begun by sendOtpForCreateMatch; the body carries whatever fields the
     * caller placed in the JsonObject.
     */
    @POST("match/verify-otp-for-create-match")
    Call<JsonObject> verifyOtpForCreateMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * match_id in the template binds to the int matchId parameter.
     */
    @GET("match/get-match-media/{match_id}")
    Call<JsonObject> getMatchMedia(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/team/compare/get-team-head-to-head-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHeadToHeadStats(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * Several Java names differ from their keys: locationId is sent as locationid and filterBy as
     * filter. typeofmatch and locationId are primitive ints and are always present.
     */
    @GET("leaderboard/get-team-batting-leaderboard/{team_id}")
    Call<JsonObject> getTeamBattingLeaderboard(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("team_id") int teamId, @Query("typeofmatch") int typeofmatch, @Query("balltype") String balltype, @Query("locationid") int locationId, @Query("tournamentid") String tournamentId, @Query("year") String year, @Query("matchOver") String matchOver, @Query("matchInning") String matchInning, @Query("tournamentCategory") String tournamentCategory, @Query("filter") String filterBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Both rating and comment are path segments of a GET, so the comment text is URL-encoded into
     * the path and a null value throws.
     */
    @GET("setting/set-app-rating/{rating}/{comment}")
    Call<JsonObject> setAppRating(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("rating") String rating, @Path("comment") String comment);

    /**
     * Unlike getGroundMatches, this list also takes a pagesize, which is always sent.
     */
    @GET("booking/get-ground-tournaments/{groundId}")
    Call<JsonObject> getGroundTournaments(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("groundId") int groundId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * type is an optional query value added after the two path ids.
     */
    @GET("scorecard/get-match-player-wagon-wheel/{matchId}/{playerId}")
    Call<JsonObject> getMatchPlayerWagonWheel(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("playerId") int playerId, @Query("type") String type);

    @GET("booking/get-my-eco-system-list")
    Call<JsonObject> getMyEcoSystemList(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("lang") String lang);

    /**
     * The write side for the same data is updateMatchHeroes, which posts an UpdateNorviRexRequest.
     */
    @GET("match/get-match-heroes/{match_id}")
    Call<JsonObject> getMatchHeroes(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    @GET("insights/player/get-player-shots-insights/{playerId}")
    Call<JsonObject> getPlayerShotsInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Uses the same ShopRegistrationRequest body as addSportShop, but with PUT to a different
     * path.
     */
    @PUT("booking/update-sport-shop")
    Call<JsonObject> updateSportShop(@Header("udid") String udid, @Header("Authorization") String authorization, @Body ShopRegistrationRequest body);

    /**
     * A DELETE keyed only by matchId; removePlayerFromPlayingSquad instead posts with match, team
     * and player ids.
     */
    @DELETE("match/remove-playing-squad/{matchId}")
    Call<JsonObject> removePlayingSquad(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * Sends no Authorization header, unlike most calls here.
     */
    @POST("user/v2/resend-email-otp")
    Call<JsonObject> resendEmailOtp(@Header("udid") String udid, @Body JsonObject body);

    @GET("booking/get-scorer-match-filters/{scorerId}")
    Call<JsonObject> getScorerMatchFilters(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("scorerId") int scorerId);

    /**
     * A PUT with no body, so Retrofit sends an empty one; only teamId identifies the target.
     */
    @PUT("team/left-from-team/{teamId}")
    Call<JsonObject> leftFromTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") int teamId);

    /**
     * A PUT with a JSON body; removeLookingFor hits a related path with PUT and no body.
     */
    @PUT("looking/close-looking-for/{id}")
    Call<JsonObject> closeLookingFor(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Body JsonObject body);

    @POST("booking/book-slot")
    Call<JsonObject> bookSlot(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);


    /**
     * One required matchId and the two headers make up the whole request.
     */
    @GET("match/get-match-bonus-point-popup-detail/{matchId}")
    Call<JsonObject> getMatchBonusPointPopupDetail(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId
    );

    /**
     * Both ids are path values, so both are required.
     */
    @GET("insights/match/past/get-player-against-batters/{matchId}/{bowlerPlayerId}")
    Call<JsonObject> getPlayerAgainstBatters(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("bowlerPlayerId") int bowlerPlayerId
    );

    /**
     * The tournament id comes before the team id in both the template and the parameters.
     */
    @GET("tournament/get-group-standing-by-tournament-and-team/{tournamentId}/{teamId}")
    Call<JsonObject> getGroupStandingByTournamentAndTeam(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("tournamentId") int tournamentId,
        @Path("teamId") int teamId
    );

    /**
     * Two String path values, then associationId and pagesize as always-present ints, with the
     * paging Longs optional.
     */
    @GET("survey/get-poll-quiz-data/{type}/{filterType}")
    Call<JsonObject> getPollQuizData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("type") String type,
        @Path("filterType") String filterType,
        @Query("associationId") int associationId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    /**
     * The path ends in a slash, so the URL keeps it before the query string. The parameter liong
     * binds to the query key long. isBlank is a primitive boolean sent as true or false, and
     * serverDateTime is an optional Long sent as serverdatetime.
     */
    @GET("newsfeed/get-news-feeds/")
    Call<JsonObject> getNewsFeeds(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Query("lat") Double lat,
        @Query("long") Double liong,
        @Query("cityId") int cityId,
        @Query("lang") String lang,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize,
        @Query("is_blank") boolean isBlank,
        @Query("serverdatetime") Long serverDateTime
    );

    /**
     * Only lang varies, and it is dropped when null.
     */
    @GET("match/get-reason-for-not-scoring-match")
    Call<JsonObject> getReasonForNotScoringMatch(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Query("lang") String lang
    );

    /**
     * The typed CheckUserTokenRequest body is also the body of checkUserCanDeleteMatch, so both
     * requests change together if that class changes.
     */
    @POST("match/check-user-can-start-match")
    Call<JsonObject> checkUserCanStartMatch(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body CheckUserTokenRequest preCheckPlayerTokenRequest
    );

    /**
     * getTickerStreamingLandingData2 has the same parameters but a path with an extra
     * landingscreen segment, so the two reach different endpoints.
     */
    @GET("youtube/obsticker/get-ticker-streaming-landing-data/{matchId}")
    Call<JsonObject> getTickerStreamingLandingData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Query("language") String language
    );

    /**
     * getMyLookingInactiveForFeed takes the same paging trio on a sibling path.
     */
    @GET("looking/get-my-looking-active-for-feed")
    Call<JsonObject> getMyLookingActiveForFeed(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    /**
     * A PUT with no body, so Retrofit sends an empty one.
     */
    @PUT("gamification/set-newly-achieve-gamification-is-view")
    Call<JsonObject> setNewlyAchievedGamificationViewed(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * The template puts cityId first, but the parameters are declared tournamentId, cityId; a call
     * with 7 and 3 therefore gives adsponsor/get-ad-sponsor-details-new/3/7.
     */
    @GET("adsponsor/get-ad-sponsor-details-new/{cityId}/{tournamentId}")
    Call<JsonObject> getAdSponsorDetails(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("tournamentId") int tournamentId,
        @Path("cityId") int cityId
    );

    /**
     * matchInning is a primitive int and always appears in the query.
     */
    @GET("insights/match/past/get-match-top-batters/{matchId}")
    Call<JsonObject> getMatchTopBatters(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Query("matchInning") int matchInning
    );

    @GET("looking/get-my-looking-inactive-for-feed")
    Call<JsonObject> getMyLookingInactiveForFeed(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    /**
     * Pages by pageno and datetime only, without a pagesize key.
     */
    @GET("newsfeed/get-news-feed-comment/{id}")
    Call<JsonObject> getNewsFeedComments(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") String id,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    @GET("insights/get-insights-what-you-get-data")
    Call<JsonObject> getInsightsWhatYouGetData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * Same two-team path shape as the other compare calls.
     */
    @GET("insights/team/compare/get-team-compare-types-of-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareTypesOfRunScored(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("teamAId") int teamAId,
        @Path("teamBId") int teamBId
    );

    /**
     * This send call is under user/v2/, while verifyUserEmailOtp2 posts to user/ without v2.
     */
    @POST("user/v2/send-user-email-otp")
    Call<JsonObject> sendUserEmailOtp(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    /**
     * A DELETE with the mapping id in the path.
     */
    @DELETE("tournament/delete-tournament-round/{tournamentRoundMappingId}")
    Call<JsonObject> deleteTournamentRound(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("tournamentRoundMappingId") int tournamentRoundMappingId
    );

    /**
     * lat and longitude are primitive doubles, so they are always sent, unlike the optional Double
     * lat/long pairs elsewhere; isActive is also always present.
     */
    @GET("booking/get-live-stream-provider-by-id/{liveStreamProviderId}")
    Call<JsonObject> getLiveStreamProviderById(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("liveStreamProviderId") int liveStreamProviderId,
        @Query("lat") double lat,
        @Query("long") double longitude,
        @Query("isActive") int isActive
    );

    /**
     * No Authorization header is sent; the body alone carries the details.
     */
    @POST("user/check-user-having-pin-set-or-not")
    Call<JsonObject> checkUserHavingPinSet(
        @Header("udid") String udid,
        @Body JsonObject jsonBody
    );

    /**
     * associationId is an int path value; getBatchPlayerList pages the same way under a batch id.
     */
    @GET("videoanalysis/get-batch-list/{associationId}")
    Call<JsonObject> getBatchList(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("associationId") int associationId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    /**
     * quizId is an int in the path.
     */
    @GET("survey/get-survey-detail-by-id/{quizId}")
    Call<JsonObject> getSurveyDetailById(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("quizId") int quizId
    );

    /**
     * A POST with a free-form JSON body.
     */
    @POST("tournament/set-tournament-officials")
    Call<JsonObject> setTournamentOfficials(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    @POST("booking/add-services")
    Call<JsonObject> addServices(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body AddCoachToAcademyRequest addCoachToAcademyRequest
    );

    /**
     * Mirrors the id-and-type path shape of updateRatingInformationDetail, but as a DELETE with no
     * body.
     */
    @DELETE("booking/rating/remove-rating-detail/{ratingId}/{type}")
    Call<JsonObject> removeRatingDetail(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("ratingId") int ratingId,
        @Path("type") String type
    );

    @GET("dressingroom/get-dressing-room-redirection-config")
    Call<JsonObject> getDressingRoomRedirectionConfig(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * The batch id is the only path value; the paging trio follows.
     */
    @GET("videoanalysis/get-batch-player-list/{batchId}")
    Call<JsonObject> getBatchPlayerList(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("batchId") int batchId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    /**
     * A POST whose JSON body is passed through as built.
     */
    @POST("payment/activate-subscription")
    Call<JsonObject> activateSubscription(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    /**
     * type is a String path value, URL-encoded as text.
     */
    @GET("insights/landingscreen/get-paywall-screen-data/{type}")
    Call<JsonObject> getPaywallScreenData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("type") String type
    );

    /**
     * countryId is a String here although other calls take it as an int.
     */
    @GET("marketplace/get-marketplace-landing-page-data/{countryId}")
    Call<JsonObject> getMarketplaceLandingPageData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("countryId") String countryId,
        @Query("language") String language
    );

    /**
     * The typed SetTournametAsFavoriteRequest body is serialized by the converter; the list it
     * feeds is read back by getMyFavouriteTournaments.
     */
    @POST("tournament/set-tournaments-as-favourite")
    Call<JsonObject> setTournamentsAsFavourite(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body SetTournametAsFavoriteRequest setTournametAsFavoriteRequest
    );

    /**
     * Both countryCode and uniqueId are String path values, so a leading plus or zeros stay as
     * given, apart from URL-encoding.
     */
    @GET("player/get-player-profile-details/{countryCode}/{uniqueId}")
    Call<JsonObject> getPlayerProfileDetails(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("countryCode") String countryCode,
        @Path("uniqueId") String uniqueId
    );

    /**
     * Seven path segments appear in template order; for example, year "a", ballType "b", overSlot
     * "c", countryId 1, stateId 2, cityId 3 and type "d" give
     * .../get-global-batting-leaderboard/a/b/c/1/2/3/d.
     */
    @GET("leaderboard/global/get-global-batting-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalBattingLeaderboard(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("year") String year,
        @Path("ballType") String ballType,
        @Path("overSlot") String overSlot,
        @Path("countryId") int countryId,
        @Path("stateId") int stateId,
        @Path("cityId") int cityId,
        @Path("type") String type,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    /**
     * Pages by pageno and datetime only.
     */
    @GET("insights/get-my-network-ground-data")
    Call<JsonObject> getMyNetworkGroundData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    /**
     * Team ids go into the path as ints here, while getAnalyzeBowlersList passes them as optional
     * String query values.
     */
    @GET("insights/match/upcoming/get-analyse-batsman-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getAnalyseBatsmanData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("teamAId") int teamAId,
        @Path("teamBId") int teamBId
    );

    /**
     * name is a path segment, so the search text is URL-encoded into the URL and cannot be null.
     */
    @GET("team/team-quick-search/{name}")
    Call<JsonObject> searchTeamQuick(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("name") String name,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    @GET("cricpay/get-settle-payment-methods")
    Call<JsonObject> getSettlePaymentMethods(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * type is a String path value followed by the paging trio.
     */
    @GET("insights/get-insights-history/{type}")
    Call<JsonObject> getInsightsHistory(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("type") String type,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    /**
     * Every value after matchId is an optional String query, so any of them can be dropped by
     * passing null.
     */
    @GET("insights/match/upcoming/v2/get-analyze-bowlers-list/{matchId}")
    Call<JsonObject> getAnalyzeBowlersList(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Query("teamAId") String teamAId,
        @Query("teamBId") String teamBId,
        @Query("teamAName") String teamAName,
        @Query("teamBName") String teamBName,
        @Query("noOfOvers") String noOfOvers,
        @Query("cityId") String cityId,
        @Query("groundId") String groundId,
        @Query("ballType") String ballType
    );

    @GET("feed/get-news-feeds-sponsor")
    Call<JsonObject> getNewsFeedsSponsor(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * The tournament id goes in the path and the settings in the JSON body, like
     * setMatchScoringSettings for a match.
     */
    @POST("tournament/set-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> setTournamentScoringSettings(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("tournamentId") int tournamentId,
        @Body JsonObject jsonBody
    );

    /**
     * cityId is a String path value, while tournamentId is a primitive int query that is always
     * sent.
     */
    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getAllLocalNews(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("cityId") String cityId,
        @Query("tournamentId") int tournamentId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    /**
     * Same shape as getSuggestedBowlingOrderInsights.
     */
    @GET("insights/match/live/get-suggested-batting-order-insights/{matchId}")
    Call<JsonObject> getSuggestedBattingOrderInsights(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId
    );

    /**
     * A PUT with no body, so Retrofit sends an empty one, unlike closeLookingFor, which sends a
     * JSON body.
     */
    @PUT("looking/remove-looking-for/{id}")
    Call<JsonObject> removeLookingFor(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") String id
    );

    /**
     * Declared matchId, inning, playerId but placed as matchId, playerId, inning in the template;
     * for example, 10, 2 and 55 give .../get-types-of-runs-chart/10/55/2.
     */
    @GET("insights/scorecard/get-types-of-runs-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getTypesOfRunsChart(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("inning") int inning,
        @Path("playerId") int playerId
    );

    /**
     * subCategoryId is sent as sub_category_id and is always present as an int.
     */
    @GET("marketplace/market-place-search/{name}")
    Call<JsonObject> searchMarketPlace(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("name") String name,
        @Query("sub_category_id") int subCategoryId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    /**
     * A PUT with no body, so Retrofit sends an empty one.
     */
    @PUT("marketplace/copy-market-place/{id}")
    Call<JsonObject> copyMarketPlace(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") int id
    );

    @GET("graph/get-match-shots-analysis-data/{matchId}")
    Call<JsonObject> getMatchShotsAnalysisData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId
    );

    @GET("insights/match/past/get-maiden-overs-in-an-innings/{matchId}")
    Call<JsonObject> getMaidenOversInAnInnings(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId
    );

    /**
     * A POST with a JSON body, even though the path names a check.
     */
    @POST("match/check-live-stream-going-on-for-match")
    Call<JsonObject> checkLiveStreamGoingOn(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    /**
     * The parameter name differs from the one in updateMarketplacePaymentStatus, but the body type
     * is the same UpdatePaymentRequestKt.
     */
    @PUT("youtube/update-live-streaming-payment-status")
    Call<JsonObject> updateLiveStreamingPaymentStatus(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body UpdatePaymentRequestKt updateLiveStreamingPaymentStatussRequest
    );

    @GET("insights/get-pro-user-landing-screen-data")
    Call<JsonObject> getProUserLandingScreenData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * teamId is a boxed Integer in the path, so null throws; the six filters are optional query
     * Strings.
     */
    @GET("team/get-team-member/{teamId}")
    Call<JsonObject> getTeamMember(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("teamId") Integer teamId,
        @Query("tournamentId") String tournamentId,
        @Query("ballType") String ballType,
        @Query("matchInning") String matchInning,
        @Query("matchOver") String matchOver,
        @Query("year") String year,
        @Query("tournamentCategory") String tournamentCategory
    );

    /**
     * A POST with no body, so Retrofit sends an empty one; id and type fill the path.
     */
    @POST("newsfeed/news-feed-comment-reaction/{id}/{type}")
    Call<JsonObject> postNewsFeedCommentReaction(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") String id,
        @Path("type") String type
    );

    /**
     * A POST with a JSON body passed through as built.
     */
    @POST("tournament/save-choose-your-role-details")
    Call<JsonObject> saveChooseYourRoleDetails(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    /**
     * mediaId is a String path value.
     */
    @DELETE("booking/remove-ground-media/{mediaId}")
    Call<JsonObject> removeGroundMedia(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("mediaId") String mediaId
    );

    @GET("booking/get-my-booking-for-ground-owner-filter-data")
    Call<JsonObject> getMyBookingForGroundOwnerFilterData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * This send call has no v2 segment, while verifyAddMobileNumberOtp does.
     */
    @POST("user/send-add-mobile-number-otp")
    Call<JsonObject> sendAddMobileNumberOtp(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    /**
     * newsId is an int, while getAllLocalNews keys its list by a String cityId.
     */
    @GET("other/get-local-news-details/{newsId}")
    Call<JsonObject> getLocalNewsDetails(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("newsId") int newsId
    );

    /**
     * Two ints fill the path; the four id-list filters are optional Strings whose Java names
     * differ from their snake_case keys.
     */
    @GET("booking/get-services-matches/{id}/{type}")
    Call<JsonObject> getServicesMatches(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") int id,
        @Path("type") int type,
        @Query("city_ids") String cityIds,
        @Query("tournament_ids") String tournamentIds,
        @Query("ball_types") String ballTypes,
        @Query("match_type_ids") String matchTypeIds,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    @GET("booking/get-my-booking-filter-data")
    Call<JsonObject> getMyBookingFilterData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * No Authorization header is sent. The parameter pageSize binds to the key pagesize and is
     * always present.
     */
    @GET("other/get-all-cities/{countryId}")
    Call<JsonObject> getAllCities(
        @Header("udid") String udid,
        @Path("countryId") int countryId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pageSize
    );

    /**
     * A POST with no body, so Retrofit sends an empty one; all three ids are required path values.
     */
    @POST("match/remove-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}")
    Call<JsonObject> removePlayerFromPlayingSquad(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("teamId") int teamId,
        @Path("playerId") int playerId
    );

    /**
     * isChildAssociationRequired is a primitive int and is always sent.
     */
    @GET("association/get-association-filter/{associationId}")
    Call<JsonObject> getAssociationFilter(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("associationId") String associationId,
        @Query("isChildAssociationRequired") int isChildAssociationRequired
    );

    /**
     * A DELETE keyed by an int booking id.
     */
    @DELETE("booking/cancel-booking/{userBookingId}")
    Call<JsonObject> cancelBooking(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("userBookingId") int userBookingId
    );

    /**
     * The placeholder is Id with a capital I, and placeholder names are case-sensitive, so the
     * annotation and the template must keep the same spelling.
     */
    @PUT("chat/player/remove-player-chat-message/{Id}/{conversationId}")
    Call<JsonObject> removePlayerChatMessage(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("Id") String id,
        @Path("conversationId") long conversationId
    );

    /**
     * Eight path segments in template order, ending with playerId; getMonthlyTopPerformers uses
     * the first seven and pages instead.
     */
    @GET("leaderboard/get-monthly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getMonthlyTopPerformersPlayerDetail(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("countryId") int countryId,
        @Path("stateId") int stateId,
        @Path("cityId") int cityId,
        @Path("year") int year,
        @Path("month") int month,
        @Path("ballType") String ballType,
        @Path("overSlot") String overSlot,
        @Path("playerId") int playerId
    );

    /**
     * associationId is an int here, unlike the String association ids elsewhere.
     */
    @GET("association-news/news/get-news-data/{associationId}")
    Call<JsonObject> getAssociationNewsData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("associationId") int associationId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    /**
     * Overloaded with the updateServicesDetail that takes an AddUmpireRequest; both PUT to the
     * same path.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateServicesDetail(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body AddCoachToAcademyRequest addCoachToAcademyRequest
    );

    /**
     * Declared matchId, inning, playerId but placed as matchId, playerId, inning; for example, 10,
     * 2 and 55 give .../get-batting-position-wise-wickets-chart/10/55/2.
     */
    @GET("insights/scorecard/get-batting-position-wise-wickets-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getBattingPositionWiseWicketsChart(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("inning") int inning,
        @Path("playerId") int playerId
    );

    /**
     * Pages the player's data, while getAllGamification takes the same player id without paging.
     */
    @GET("player/get-player-gamification/{playerId}")
    Call<JsonObject> getPlayerGamification(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("playerId") int playerId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    /**
     * The two image parts may be null and are then left out, but booking_app_ground_id is a
     * primitive int that is always written, so the multipart body always has at least one part.
     */
    @Multipart
    @POST("media/bmg-story-with-photo-caption")
    Call<JsonObject> postBmgStoryWithPhotoCaption(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Part MultipartBody.Part image_caption_scoreboard_image,
        @Part MultipartBody.Part webp_image,
        @Part("booking_app_ground_id") int booking_app_ground_id
    );

    /**
     * All three path values are Strings, so a caller passes ids as text.
     */
    @GET("postmatchedit/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getOverCommentary(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") String matchId,
        @Path("teamId") String teamId,
        @Path("inning") String inning
    );

    /**
     * The user/ path here has no v2 segment, unlike sendUserEmailOtp.
     */
    @POST("user/verify-user-email-otp")
    Call<JsonObject> verifyUserEmailOtp2(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    /**
     * No Authorization header is sent; userEmailSigninWithPin uses a typed SigninPinRequest on a
     * different path.
     */
    @POST("user/v2/user-sign-in-pin")
    Call<JsonObject> userSignInPin(
        @Header("udid") String udid,
        @Body JsonObject jsonBody
    );

    /**
     * serviceProviderId is a String path value.
     */
    @DELETE("booking/delete-other-service-provider-by-id/{serviceProviderId}")
    Call<JsonObject> deleteOtherServiceProvider(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("serviceProviderId") String serviceProviderId
    );

    /**
     * Three path values, two ints and a String, all required.
     */
    @GET("match/check-user-can-give-rating/{matchId}/{ecoSystemId}/{type}")
    Call<JsonObject> checkUserCanGiveRating(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("ecoSystemId") int ecoSystemId,
        @Path("type") String type
    );

    /**
     * lang is optional, while associationId is a required int path value.
     */
    @GET("tournament/get-create-tournament-form-data/{associationId}")
    Call<JsonObject> getCreateTournamentFormData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("associationId") int associationId,
        @Query("lang") String lang
    );

    @GET("metadata/get-states/{countryId}")
    Call<JsonObject> getStates(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("countryId") int countryId
    );

    /**
     * Declared matchId, inning, playerId but placed as matchId, playerId, inning in the template.
     */
    @GET("insights/scorecard/get-manhattan-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getManhattanChart(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("inning") int inning,
        @Path("playerId") int playerId
    );

    /**
     * The second header uses a fixed literal name in place of Authorization; a null type is
     * skipped like any null header.
     */
    @POST("user/v2/verify-otp")
    Call<JsonObject> verifyOtp(
            @Header("udid") String udid,
            @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String type,
            @Body JsonObject requestBody
    );
    /**
     * A POST with a JSON body.
     */
    @POST("marketplace/mark-post-as-sold")
    Call<JsonObject> markPostAsSold(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    /**
     * userId is an int path value; addCricinsightsPayment posts under the same
     * cricinsightspayment/ prefix.
     */
    @GET("cricinsightspayment/get-user-payment-details/{userId}")
    Call<JsonObject> getUserPaymentDetails(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("userId") int userId
    );
    /**
     * Uses the same ten optional player-insights filters, with matchYear as the year key.
     */
    @GET("insights/player/get-player-state-year-by-year-bowling/{playerId}")
    Call<JsonObject> getPlayerStateYearByYearBowling(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId,
            @Query("ballType") String ballType,
            @Query("matchInning") String matchInning,
            @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear,
            @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId,
            @Query("otherFilter") String otherFilter,
            @Query("pitchType") String pitchType
    );
    /**
     * Two player ids in the path, then the shared ten optional filters.
     */
    @GET("insights/player/compare/get-player-compare-performance-against-batsman/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerComparePerformanceAgainstBatsman(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Path("secondPlayerId") int secondPlayerId,
            @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId,
            @Query("ballType") String ballType,
            @Query("matchInning") String matchInning,
            @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear,
            @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId,
            @Query("otherFilter") String otherFilter,
            @Query("pitchType") String pitchType
    );
    /**
     * Has the same filters as getMyTournaments without screen_location; the Java names
     * tournamentCategory and inningType bind to underscore keys.
     */
    @GET("tournament/get-my-favourite-tournaments")
    Call<JsonObject> getMyFavouriteTournaments(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Query("ballType") String ballType,
            @Query("city") String city,
            @Query("status") String status,
            @Query("associationId") String associationId,
            @Query("tournament_category") String tournamentCategory,
            @Query("inning_type") String inningType,
            @Query("pageno") Long pageNo,
            @Query("datetime") Long dateTime
    );



    /**
     * A POST with the ShopRegistrationRequest body, also used by updateSportShop.
     */
    @POST("booking/add-sport-shop")
    Call<JsonObject> addSportShop(@Header("udid") String udid, @Header("Authorization") String authToken, @Body ShopRegistrationRequest request);

    /**
     * The same ten optional player-insights filters again.
     */
    @GET("insights/player/get-player-batting-position-wise-wickets/{playerId}")
    Call<JsonObject> getPlayerBattingPositionWiseWickets(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * A POST with only query values, so Retrofit sends an empty body; pagesize is always present.
     */
    @POST("chat/player/get-player-chat-list-conversation")
    Call<JsonObject> getPlayerChatListConversation(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * No Authorization header; the fixed literal header name is the same one verifyOtp uses.
     */
    @POST("user/signin-with-verified-device")
    Call<JsonObject> signinWithVerifiedDevice(@Header("udid") String udid, @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String headerValue, @Body JsonObject request);

    /**
     * No Authorization header; the body carries the identifying fields.
     */
    @POST("user/v2/resend-email-otp-without-user")
    Call<JsonObject> resendEmailOtpWithoutUser2(@Header("udid") String udid, @Body JsonObject request);

    /**
     * screenType is an optional query value.
     */
    @GET("promotion/get-brand-promotion-data")
    Call<JsonObject> getBrandPromotionData(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("screenType") String screenType);

    @GET("insights/team/compare/get-team-compare-extras/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareExtras(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * mobile is a String path value, so a number with a plus sign is URL-encoded, not dropped.
     */
    @POST("user/uploaded-contact-invite-to-player/{mobile}/{type}")
    Call<JsonObject> uploadedContactInviteToPlayer(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("mobile") String mobile, @Path("type") String type);

    /**
     * cityId is a required int path value.
     */
    @GET("other/get-app-config-data/{cityId}")
    Call<JsonObject> getAppConfigData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("cityId") int cityId);

    /**
     * A POST with a JSON body although the path starts with get-.
     */
    @POST("marketplace/get-marketplace-post-weekly-report")
    Call<JsonObject> getMarketplacePostWeeklyReport(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("insights/team/compare/get-team-compare-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareStats(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * The shared ten optional filters once more.
     */
    @GET("insights/player/get-player-bowling-position-wise-stats/{playerId}")
    Call<JsonObject> getPlayerBowlingPositionWiseStats(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * The reasons offered for this report come from getMatchReportReasons.
     */
    @POST("match/report-match")
    Call<JsonObject> reportMatch(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("looking/get-looking-for-filter-data")
    Call<JsonObject> getLookingForFilterData(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * Three path values in template order, the last two ints.
     */
    @GET("association/get-association-notification-pref-setting/{type}/{matchId}/{tournamentId}")
    Call<JsonObject> getAssociationNotificationPrefSetting(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type, @Path("matchId") int matchId, @Path("tournamentId") int tournamentId);

    /**
     * Shares the CheckUserTokenRequest body with checkUserCanStartMatch.
     */
    @POST("match/check-user-can-delete-match")
    Call<JsonObject> checkUserCanDeleteMatch(@Header("udid") String udid, @Header("Authorization") String authToken, @Body CheckUserTokenRequest request);

    @DELETE("team/delete-team/{teamId}")
    Call<JsonObject> deleteTeam(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamId") int teamId);

    /**
     * The typed SetMatchEndRequest body is serialized by the converter.
     */
    @PUT("match/set-match-end")
    Call<JsonObject> setMatchEnd(@Header("udid") String udid, @Header("Authorization") String authToken, @Body SetMatchEndRequest request);

    /**
     * Five path values that match the template order one to one.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-bowler-filter-data/{matchId}/{inning}/{playerId}/{bowlerId}/{side}")
    Call<JsonObject> getMatchScorecardInsightsBowlerFilterData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId, @Path("bowlerId") int bowlerId, @Path("side") int side);

    /**
     * A POST with no body, so Retrofit sends an empty one; the search text is a path segment.
     */
    @POST("feed/get-tag-user/{name}")
    Call<JsonObject> getTagUser(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("name") String name);

    @GET("booking/get-shop-media/{groundId}")
    Call<JsonObject> getShopMedia(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("groundId") int groundId);

    /**
     * associationId is an optional String query, while pagesize is always sent.
     */
    @GET("team/get-my-teams")
    Call<JsonObject> getMyTeams(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("associationId") String associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("booking/get-slots-data-by-ground-filter-data")
    Call<JsonObject> getSlotsDataByGroundFilterData(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * The template placeholder tournament_id matches a Java parameter of the same name.
     */
    @GET("tournament/get-tournament-matches-media/{tournament_id}")
    Call<JsonObject> getTournamentMatchesMedia(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("tournament_id") int tournament_id, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @POST("cricinsightspayment/add-cricinsights-payment")
    Call<JsonObject> addCricinsightsPayment(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * No Authorization header, and no v2 segment, unlike the other without-user calls.
     */
    @POST("user/verify-email-otp-without-user")
    Call<JsonObject> verifyEmailOtpWithoutUser2(@Header("udid") String udid, @Body JsonObject request);

    /**
     * Seven path values in template order, then pageno and datetime.
     */
    @GET("leaderboard/get-monthly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}")
    Call<JsonObject> getMonthlyTopPerformers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year, @Path("month") int month, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The typed CheckPlayerExistRequest body is serialized by the converter.
     */
    @POST("player/check-player-is-exist")
    Call<JsonObject> checkPlayerIsExist(@Header("udid") String udid, @Header("Authorization") String authToken, @Body CheckPlayerExistRequest request);

    @GET("staticcontent/get-blank-state-by-screen-type/{type}")
    Call<JsonObject> getBlankStateByScreenType(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type);

    /**
     * Both query values are optional; the Java name is_call_from is also the key.
     */
    @GET("insights/get-insights-static-content")
    Call<JsonObject> getInsightsStaticContent(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("is_call_from") String is_call_from, @Query("language") String language);

    /**
     * isShowRecentlyAddedTop and pagesize are primitive ints and are always sent.
     */
    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("team_id") String teamId, @Query("isShowRecentlyAddedTop") int isShowRecentlyAddedTop, @Query("pagesize") int pagesize);

    @GET("graph/get-match-partnership-data/{matchId}")
    Call<JsonObject> getMatchPartnershipData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    /**
     * association_id is a String and tournament_id an int in the path.
     */
    @GET("leaderboard/get-leaderboard-filter/{association_id}/{tournament_id}")
    Call<JsonObject> getLeaderboardFilter(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("association_id") String association_id, @Path("tournament_id") int tournament_id, @Query("yearId") String yearId);

    /**
     * Filters use the key year, as in getTeamCurrentForm, and screenLocation is sent as
     * screen_location.
     */
    @GET("team/get-team-match/{teamId}")
    Call<JsonObject> getTeamMatch(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamId") int teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("year") String year, @Query("tournamentCategory") String tournamentCategory, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screenLocation);

    /**
     * is_renew is a primitive int and is always sent.
     */
    @GET("insights/get-payment-screen-plan-data/{planId}")
    Call<JsonObject> getPaymentScreenPlanData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("planId") int planId, @Query("is_renew") int is_renew);

    @POST("user/v2/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtpWithoutUser2(@Header("udid") String udid, @Body JsonObject request);

    @POST("looking/add-looking-for")
    Call<JsonObject> addLookingFor(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * No Authorization header. Three Long values are optional, while pagesize and countryId are
     * always sent.
     */
    @GET("metadata/get-metadata")
    Call<JsonObject> getMetadata(@Header("udid") String udid, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("lastdatetime") Long lastdatetime, @Query("pagesize") int pagesize, @Query("countrycode") String countrycode, @Query("countryId") int countryId);

    /**
     * No Authorization header; the whole account payload is the JSON body.
     */
    @POST("user/v2/create-user-with-email")
    Call<JsonObject> createUserWithEmail2(@Header("udid") String udid, @Body JsonObject request);

    /**
     * matchInning is an always-present int query.
     */
    @GET("insights/match/past/get-bowling-face-off-players/{matchId}")
    Call<JsonObject> getBowlingFaceOffPlayers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Query("matchInning") int matchInning);

    @GET("insights/player/get-bowler-wickets-in-inning/{playerId}")
    Call<JsonObject> getBowlerWicketsInInning(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * No Authorization header; the typed SigninPinRequest is the body.
     */
    @POST("user/user-email-signin-with-pin")
    Call<JsonObject> userEmailSigninWithPin(@Header("udid") String udid, @Body SigninPinRequest request);

    @POST("marketplace/add-marketplace-payment")
    Call<JsonObject> addMarketplacePayment(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * type is a String path value; paging uses pageno and datetime only.
     */
    @GET("match/arrange/history-arrange-match/{type}")
    Call<JsonObject> historyArrangeMatch(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Both ids are int path values.
     */
    @GET("leaderboard/get-daily-top-performers-award-help-text/{matchId}/{typeCode}")
    Call<JsonObject> getDailyTopPerformersAwardHelpText(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("typeCode") int typeCode);

    /**
     * The typed AddScorerToTournamentRequestKt is serialized as the body.
     */
    @POST("tournament/add-tournament-scorer")
    Call<JsonObject> addTournamentScorer(@Header("udid") String udid, @Header("Authorization") String authToken, @Body AddScorerToTournamentRequestKt request);

    @PUT("marketplace/set-market-place-feed-view-and-click")
    Call<JsonObject> setMarketPlaceFeedViewAndClick(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * A POST with a JSON body.
     */
    @POST("booking/booking-share-message")
    Call<JsonObject> bookingShareMessage(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * Multipart upload. Each MultipartBody.Part part carries its own name and content headers, so it takes no
     * name here. Retrofit leaves out a part whose argument is null, so callers pass only the ids
     * for the owner the file belongs to (stream provider, service provider, job profile, brand ad,
     * tournament or sponsor) and null for the rest. The thumbnail part may also be null.
     */
    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadFile(@Header("udid") String udid, @Header("Authorization") String authToken, @Part MultipartBody.Part file, @Part MultipartBody.Part thumbnailfile, @Part("live_stream_provider_id") Integer liveStreamProviderId, @Part("service_provider_id") Integer serviceProviderId, @Part("job_user_profile_id") Integer job_user_profile_id, @Part("market_brand_ad_id") Integer marketBrandAdId, @Part("tournament_id") Integer tournament_id, @Part("tournament_sponsor_id") Integer tournament_sponsor_id);

    /**
     * No Authorization header, like the other without-user calls.
     */
    @POST("user/v2/resend-mobile-otp-without-user")
    Call<JsonObject> resendMobileOtpWithoutUser2(@Header("udid") String udid, @Body JsonObject request);

    @GET("booking/get-ground-cities")
    Call<JsonObject> getGroundCities(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("gamification/get-all-gamification/{playerId}")
    Call<JsonObject> getAllGamification(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId);

    /**
     * storyId is a String path value.
     */
    @DELETE("story/remove-story-by-id/{storyId}")
    Call<JsonObject> removeStoryById(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("storyId") String storyId);

    @GET("scorecard/get-live-streaming-partnership-data/{matchId}/{inning}")
    Call<JsonObject> getLiveStreamingPartnershipData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning);

    @GET("tournament/get-tournaments-by-scorer")
    Call<JsonObject> getTournamentsByScorer(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * team_a and team_b fill the path in that order.
     */
    @GET("match/upcoming-matches-by-teams/{team_a}/{team_b}")
    Call<JsonObject> getUpcomingMatchesByTeams(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("team_a") int team_a, @Path("team_b") int team_b);

    /**
     * The shared ten optional player-insights filters.
     */
    @GET("insights/player/get-player-batting-wagon-wheel-data/{playerId}")
    Call<JsonObject> getPlayerBattingWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/match/past/get-best-partnership-in-an-innings/{matchId}")
    Call<JsonObject> getBestPartnershipInAnInnings(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    /**
     * cricketStarId is an int path value and language an optional query.
     */
    @GET("cricstar/app/complete-registration/{cricketStarId}")
    Call<JsonObject> completeCricstarRegistration(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("cricketStarId") int cricketStarId, @Query("language") String language);

    /**
     * Two int ids in the path and an optional type query.
     */
    @DELETE("match/remove-match-media/{uploadedById}/{mediaId}")
    Call<JsonObject> removeMatchMedia(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("uploadedById") int uploadedById, @Path("mediaId") int mediaId, @Query("type") String type);

    @GET("staticcontent/become-verified-team")
    Call<JsonObject> getBecomeVerifiedTeam(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("lang") String lang);

    /**
     * match_id and player_id are ints, and type is a String.
     */
    @GET("highlights/get-highlights-nudge/{match_id}/{player_id}/{type}")
    Call<JsonObject> getHighlightsNudge(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("match_id") int match_id, @Path("player_id") int player_id, @Path("type") String type);

    /**
     * Same parameters as getTickerStreamingLandingData, but with a landingscreen segment in the
     * path.
     */
    @GET("youtube/obsticker/landingscreen/get-ticker-streaming-landing-data/{matchId}")
    Call<JsonObject> getTickerStreamingLandingData2(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Query("language") String language);

    @GET("association/get-association-grounds/{associationId}")
    Call<JsonObject> getAssociationGrounds(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("associationId") int associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("gamification/get-match-gamification/{matchId}")
    Call<JsonObject> getMatchGamification(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    /**
     * No Authorization header.
     */
    @POST("user/v2/send-email-otp-without-user")
    Call<JsonObject> sendEmailOtpWithoutUser2(@Header("udid") String udid, @Body JsonObject request);

    /**
     * cityIds is a single String path value, so a list must be joined into one string before the
     * call, and the joined text is URL-encoded.
     */
    @GET("marketplace/get-city-with-active-users/{cityIds}")
    Call<JsonObject> getCityWithActiveUsers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("cityIds") String cityIds);

    @GET("cricpay/check-for-create-expense-enable-or-not/{teamId}")
    Call<JsonObject> checkForCreateExpenseEnableOrNot(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamId") int teamId);

    /**
     * A POST with a JSON body.
     */
    @POST("match/accept-or-reject-scoring-inapp-request")
    Call<JsonObject> acceptOrRejectScoringInappRequest(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("marketplace/get-market-place-feed-like-player/{id}")
    Call<JsonObject> getMarketPlaceFeedLikePlayer(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("id") String id);

    /**
     * tournament_id and round_id fill the path in template order.
     */
    @GET("tournament/get-tournament-auto-scheduler-group-by-round-id/{tournament_id}/{round_id}")
    Call<JsonObject> getTournamentAutoSchedulerGroupByRoundId(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("tournament_id") int tournament_id, @Path("round_id") int round_id);

    /**
     * The typed UpdateNorviRexRequest body is serialized by the converter.
     */
    @POST("match/update-match-heroes")
    Call<JsonObject> updateMatchHeroes(@Header("udid") String udid, @Header("Authorization") String authToken, @Body UpdateNorviRexRequest request);

    /**
     * A PUT with a JSON body under user/v2/.
     */
    @PUT("user/v2/edit-user-pin")
    Call<JsonObject> editUserPin(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("leaderboard/get-top-performers-filter/{year}")
    Call<JsonObject> getTopPerformersFilter(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("year") String year);

    @POST("booking/approve-reject-app-ground-request-data")
    Call<JsonObject> approveRejectAppGroundRequestData(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * A POST with no body, so Retrofit sends an empty one, even though the path starts with get-.
     */
    @POST("match/get-match-settings/{tournamentId}/{matchId}")
    Call<JsonObject> getMatchSettings(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("tournamentId") int tournamentId, @Path("matchId") int matchId);

    @GET("booking/get-my-academy")
    Call<JsonObject> getMyAcademy(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("youtube/obsticker/get-ticker-list")
    Call<JsonObject> getTickerList(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * name is a path segment, and the paging trio follows.
     */
    @GET("tournament/search-tournament-tag/{name}")
    Call<JsonObject> searchTournamentTag(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * A POST with a JSON body.
     */
    @POST("user/resend-otp-delete-user")
    Call<JsonObject> resendOtpDeleteUser(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * match_id is a String here, as in getUpcomingScorecard.
     */
    @GET("scorecard/get-summary-scorecard/{match_id}")
    Call<JsonObject> getSummaryScorecard(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("match_id") String match_id);

    @GET("insights/team/compare/get-team-compare-overall-insights/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareOverallInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * Multipart image upload. upload_media_type is passed as a ready-made RequestBody body, not converted
     * from a plain value, while the two Integer parts go through the converter. A null Integer
     * leaves that part out.
     */
    @Multipart
    @POST("media/upload-images")
    Call<JsonObject> uploadImages(@Header("udid") String udid, @Header("Authorization") String authToken, @Part("upload_media_id") Integer upload_media_id, @Part("extra_type_id") Integer extra_type_id, @Part("upload_media_type") RequestBody upload_media_type, @Part MultipartBody.Part file);

    /**
     * date is a String path value placed where the monthly variant has an int month.
     */
    @GET("leaderboard/get-daily-top-performers/{countryId}/{stateId}/{cityId}/{year}/{date}/{ballType}/{overSlot}")
    Call<JsonObject> getDailyTopPerformers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year, @Path("date") String date, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/match/upcoming/get-match-details/{matchId}")
    Call<JsonObject> getUpcomingMatchDetails(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    /**
     * The path ends in a slash, which is kept before the query string.
     */
    @GET("player/get-my-players/")
    Call<JsonObject> getMyPlayers(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @Headers("content-type: application/json")
    @POST("postmatchedit/post-match-edit-sync")
    Call<JsonObject> syncPostMatchEdit(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * Only the two headers are sent.
     */
    @GET("chat/player/get-unread-message-count")
    Call<JsonObject> getUnreadMessageCount(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("scorecard/get-upcoming-scorecard/{match_id}")
    Call<JsonObject> getUpcomingScorecard(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("match_id") String match_id);

    /**
     * The AddUmpireRequest overload of updateServicesDetail; which one runs depends on the static
     * type of the body argument.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateServicesDetail(@Header("udid") String udid, @Header("Authorization") String authToken, @Body AddUmpireRequest request);
}
