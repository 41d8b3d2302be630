package api;

import com.norvirex.norvirex.api.request.AddRoundsToTournamentRequestKt;
import com.norvirex.norvirex.api.request.ReadNotificationRequest;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.request.SetMatchOfficialRequest;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerRequest;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

// Retrofit endpoint methods for player, team, match, tournament, booking and marketplace calls.
public interface ApiService {

    /**
     * The JsonObject body is serialized as it stands, so the caller is responsible for its field
     * names and values.
     */
    @POST("association/set-check-uncheck-association-notification-pref")
    Call<JsonObject> setAssociationNotificationPref(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Body
                                               JsonObject jsonObject);

    /**
     * The boxed Long page parameters let callers pass null, and Retrofit then leaves "pageno" and
     * "datetime" out of the URL, which gives the first page. A primitive long here would always
     * send a value.
     */
    @GET("search/global-search-without-keyword")
    Call<JsonObject> globalSearchWithoutKeyword(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                @Query("type") String type, @Query("pageno") Long page_number,
                                                @Query("datetime") Long pagination_time);

    /**
     * Each filter is an optional String query value and is left out when null. Both player ids are
     * ints in the path and are always present.
     */
    @GET("insights/player/compare/get-player-compare-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingInsights(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                           @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId,
                                           @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                           @Query("ballType") String ballType, @Query("matchInning") String matchInning,
                                           @Query("matchOver") String matchOver, @Query("matchYear") String matchYear,
                                           @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                           @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * All four location ids are primitive ints in the path, so each segment is always filled. A 0
     * goes out as "0" rather than being skipped. "pagesize" is always sent, while a null page or
     * datetime is omitted.
     */
    @GET("leaderboard/badge/get-badge-leaderboard/{countryId}/{stateId}/{cityId}/{id}")
    Call<JsonObject> getBadgeLeaderboard(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Path("countryId") int countryId, @Path("stateId") int stateId,
                                                @Path("cityId") int cityId, @Path("id") int id,
                                                @Query("pageno") Long page_number, @Query("datetime") Long pagination_time,
                                                @Query("pagesize") int pagesize);

    @GET("booking/get-booking-app-ground-filter-data")
    Call<JsonObject> getBookingGroundFilterData(@Header("udid") String devicesId, @Header("Authorization") String authToken
    );

    /**
     * The filter set matches the other player insight calls. Any of the Strings may be null to
     * leave that filter out of the URL.
     */
    @GET("insights/player/get-bowler-types-of-wickets/{playerId}")
    Call<JsonObject> getBowlerTypesOfWickets(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("playerId") int playerId, @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
            @Query("matchInning") String matchInning,
            @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear,
            @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId,
            @Query("otherFilter") String otherFilter,
            @Query("pitchType") String pitchType);
    @PUT("association/notification/mark-notification-read")
    Call<JsonObject> markNotificationRead2(@Header("udid") String devicesId,
                                               @Header("Authorization") String authToken,
                                               @Body
                                                       ReadNotificationRequest readNotificationRequest
    );

    /**
     * Unlike the other insight calls, matchInning here is a primitive int, so it is always sent.
     * The String ballType is omitted when null.
     */
    @GET("insights/get-player-batting-wagon-wheel/{playerId}")
    Call<JsonObject> getPlayerBattingWagonWheel(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("playerId") int playerId, @Query("ballType") String ballType,
            @Query("matchInning") int matchInning
    );

    @GET("insights/team/compare/get-team-compare-current-form/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareCurrentForm(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * teamAId, teamBId and the remaining fields are Strings, so any of them may be null and is
     * then omitted. Only matchId is required, as an int path segment.
     */
    @GET("insights/match/upcoming/v2/get-analyze-batters-list/{matchId}")
    Call<JsonObject> getAnalyzeBattersList(
            @Header("udid") String devicesId,
            @Header("Authorization") String authToken,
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

    /**
     * type is a primitive int and is always sent. filterType and associationid are dropped when
     * null.
     */
    @GET("tournament/get-tournaments-filter")
    Call<JsonObject> getTournamentsFilter(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Query("type") int type,
            @Query("filterType") String filterType,
            @Query("associationid") String associationid
    );

    /**
     * The request has no body. The server identifies the session by the Authorization header, so
     * the token must still be valid when this runs.
     */
    @POST("user/v2/sign-out")
    Call<JsonObject> signOut(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken
    );

    /**
     * teamId and type are String path segments, so neither may be null. The filter queries are
     * optional and are sent only when non-null.
     */
    @GET("team/record/get-best-partnerships/{teamId}/{type}")
    Call<JsonObject> getBestPartnerships(@Header("udid") String devicesId,
                                                  @Header("Authorization") String authToken,
                                                  @Path("teamId") String teamId,
                                                  @Path("type") String type,
                                                  @Query("balltype") String ballType,
                                                  @Query("tournamentid") String tournamentId,
                                                  @Query("year") String year,
                                                  @Query("matchOver") String matchOver,
                                                  @Query("matchInning") String matchInning,
                                                  @Query("tournamentCategory") String tournamentCategory,
                                                  @Query("pageno") Long page_number,
                                                  @Query("datetime") Long pagination_time);

    @GET("team/check-user-for-team-scan-code/{teamId}")
        Call<JsonObject> checkUserForTeamScanCode(
                @Header("udid") String devicesId,
                @Header("Authorization") String userAuthToken,
                @Path("teamId") String teamId);

    @POST("survey/complete-survey-factor-data")
    Call<JsonObject> completeSurveyFactorData(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                    JsonObject completeSurveyFactorData);

    /**
     * "pagesize" is a primitive int and is always sent. The boxed page values may be null on the
     * first request.
     */
    @GET("insights/tournament/get-tournament-insights-history")
    Call<JsonObject> getTournamentInsightsHistory(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                  @Query("pageno") Long page_number,
                                                  @Query("datetime") Long pagination_time,
                                                  @Query("pagesize") int pagesize);

    /**
     * The "TEAM" segment is fixed in the path, so this call reads only team expense lists. teamId
     * fills the segment that follows it.
     */
    @GET("cricpay/get-expense-list/TEAM/{teamId}")
    Call<JsonObject> getExpenseList(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("teamId") int teamId, @Query("pageno") Long page_number,
            @Query("datetime") Long pagination_time,
            @Query("pagesize") int pagesize
    );

    /**
     * Both deviceID and version are path segments and are percent-encoded. A version with a "/"
     * stays in one segment, and null throws when the call is built.
     */
    @PUT("setting/set-app-version/{deviceID}/{version}")
    Call<JsonObject> setAppVersion(@Header("udid") String devicesId,
                                   @Header("Authorization") String authToken,
                                   @Path("deviceID") String deviceID,
                                   @Path("version") String version
    );

    @GET("highlights/get-match-highlights/{player_id}/{match_id}")
    Call<JsonObject> getMatchHighlights(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                        @Path("player_id") int player_id, @Path("match_id") int match_id,
                                        @Query("type") String type
    );

    @PUT("chat/player/accept-player-chat-request/{toId}")
    Call<JsonObject> acceptPlayerChatRequest(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Path("toId")
                    int toId
    );

    @GET("insights/get-my-network-tournament-data")
    Call<JsonObject> getMyNetworkTournamentData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                @Query("pageno") Long page_number, @Query("datetime") Long pagination_time);

    @GET("match/get-match-scoring-settings/{matchId}")
    Call<JsonObject> getMatchScoringSettings(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                             @Path("matchId") int matchId);

    /**
     * The team name is a path segment, so Retrofit percent-encodes it: a name like "A/B" goes out
     * as "A%2FB" and stays one segment. A null name or association id makes Retrofit throw
     * IllegalArgumentException when the call is built, because path values may not be null.
     */
    @GET("team/search-teams/{association_id}/{name}")
    Call<JsonObject> searchTeams(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("association_id") String associationID,
            @Path("name") String name,
            @Query("pageno") Long page_number,
            @Query("datetime") Long pagination_time,
            @Query("pagesize") int pagesize
    );

    /**
     * All three ids are int path segments, so the request always names a single bowler in a single
     * inning.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-bowler-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getMatchScorecardBowlerInsights(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                     @Path("matchId") int matchId, @Path("inning") int inning,
                                                     @Path("playerId") int playerId);

    /**
     * Seven path segments fill in this fixed order. The String segments (year, ballType, overSlot,
     * type) must be non-null or Retrofit throws when the call is built. The int location ids
     * always render, with 0 sent as "0".
     */
    @GET("leaderboard/global/get-global-bowling-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalBowlingLeaderboard(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                 @Path("year") String year, @Path("ballType") String ballType,
                                                 @Path("overSlot") String overSlot, @Path("countryId") int countryId,
                                                 @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("type") String type,
                                                 @Query("pageno") Long page_number, @Query("datetime") Long pagination_time,
                                                 @Query("pagesize") int pagesize);

    /**
     * The optional String filters and the boxed page values are left out when null. cityId is
     * always sent.
     */
    @GET("match/arrange/get-team-list-by-city/{cityId}")
    Call<JsonObject> getTeamListByCity(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("cityId") int cityId, @Query("groundId") String groundId,
            @Query("ballType") String ballType, @Query("matchOver") String matchOver,
            @Query("winPer") String winPer, @Query("pageno") Long page_number,
            @Query("datetime") Long pagination_time
    );

    @POST("user/v2/edit-push-token")
    Call<JsonObject> editPushToken(@Header("udid") String devicesId,
                                   @Header("Authorization") String authToken,
                                   @Body
                                           UpdatePushToken updatePushToken
    );

    @PUT("chat/player/unblock-player-chat-message/{toId}")
    Call<JsonObject> unblockPlayerChatMessage(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Path("toId")
                    int toId);

    @DELETE("marketplace/remove-market-place-data/{id}")
    Call<JsonObject> removeMarketPlaceData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                           @Path("id") int id
    );

    /**
     * This call carries no Authorization header, so it can run before the user is signed in. Only
     * the device id and the request body are sent.
     */
    @POST("user/resend-email-otp")
    Call<JsonObject> resendEmailOtp(
            @Header("udid") String devicesId,
            @Body
                    ResendOtpRequest request);

    @GET("mvp/get-match-player-mvp/{matchId}")
    Call<JsonObject> getMatchPlayerMvp(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Path("matchId") int matchId, @Query("pageno") Long pageno,
                                       @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @POST("youtube/add-live-streaming-payment")
    Call<JsonObject> addLiveStreamingPayment(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                             @Body JsonObject jsonObject
    );

    @GET("scorecard/get-live-streaming-player-match-score/{matchId}")
    Call<JsonObject> getLiveStreamingPlayerMatchScore(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                      @Path("matchId") int matchId
    );

    /**
     * Both values are path segments, so neither may be null, and each is percent-encoded. A
     * leading "+" in the country code is sent encoded rather than as a literal plus.
     */
    @GET("booking/check-mobile-is-valid-or-not/{countryCode}/{mobile}")
    Call<JsonObject> checkMobileIsValid(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                        @Path("countryCode") String countryCode, @Path("mobile") String mobile
    );

    @POST("booking/booking-share-story")
    Call<JsonObject> shareBookingStory(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Body
                                               JsonObject shareBookingStory
    );

    @PUT("booking/update-booking-app-ground-payment-data")
    Call<JsonObject> updateBookingGroundPaymentData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                    @Body
                                                            JsonObject updateBookingGroundPaymentData

    );

    /**
     * userId is a long, unlike most ids here, which are ints. It is always sent in the path.
     */
    @POST("chat/player/send-sms-to-unverified-user/{userId}")
    Call<JsonObject> sendSmsToUnverifiedUser(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("userId") long userId
    );

    @GET("booking/get-live-stream-provider-cities")
    Call<JsonObject> getLiveStreamProviderCities(@Header("udid") String devicesId, @Header("Authorization") String authToken
    );

    /**
     * The Java names differ from the query keys ("match_inning" is sent as "matchInning"). The key
     * comes from the annotation, not from the parameter name.
     */
    @GET("insights/player/get-bowler-extras/{playerId}")
    Call<JsonObject> getBowlerExtras(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("playerId") int playerId,
            @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId,
            @Query("ballType") String ballType,
            @Query("matchInning") String match_inning,
            @Query("matchOver") String match_over,
            @Query("matchYear") String match_year,
            @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId,
            @Query("otherFilter") String other_filter,
            @Query("pitchType") String pitchType);

    /**
     * filterType is a required path segment. The remaining filters are optional queries, and the
     * two page values are boxed so the first page can go out without them.
     */
    @GET("player/get-player-award-new/{playerId}/{filterType}")
    Call<JsonObject> getPlayerAward(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                    @Path("playerId") int playerId,
                                    @Path("filterType") String filterType,
                                    @Query("teamId") String teamId,
                                    @Query("tournamentId") String tournamentId,
                                    @Query("ballType") String ballType,
                                    @Query("matchInning") String matchInning,
                                    @Query("matchOver") String matchOver,
                                    @Query("matchYear") String matchYear,
                                    @Query("associationId") String associationId,
                                    @Query("matchCategoryId") String matchCategoryId,
                                    @Query("pageno") Long page_number,
                                    @Query("datetime") Long pagination_time
    );

    @POST("marketplace/add-update-market-brand-custom-ad")
    Call<JsonObject> addUpdateMarketBrandCustomAd(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                  @Body
                                                 JsonObject jsonObject
    );

    /**
     * Both config ids are ints and are always sent. cancelType must be non-null because it is a
     * path segment. As a DELETE, this call carries no body.
     */
    @DELETE("booking/cancel-slot/{priceConfigId}/{dayConfigId}/{cancelType}")
    Call<JsonObject> cancelSlot(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                @Path("priceConfigId") int priceConfigId, @Path("dayConfigId") int dayConfigId,
                                @Path("cancelType") String cancelType
    );

    @POST("match/set-match-official")
    Call<JsonObject> setMatchOfficial(@Header("udid") String devicesId,
                                      @Header("Authorization") String userAuthToken,
                                      @Body
                                              SetMatchOfficialRequest setMatchOfficialRequest);

    @GET("tournament/get-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> getTournamentScoringSettings(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Path("tournamentId") int tournamentId
    );

    @POST("tournament/add-tournament-round")
    Call<JsonObject> addTournamentRound(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                    AddRoundsToTournamentRequestKt addRoundsToTournamentRequest
    );

    /**
     * Every filter is a String so that a null can drop its query key: only non-null filters reach
     * the URL. "pageno" and "datetime" are boxed for the same reason, so the first page can be
     * requested with both null.
     */
    @GET("match/get-my-matches")
    Call<JsonObject> getMyMatches(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                  @Query("cityid") String cityid, @Query("teamid") String teamid,
                                  @Query("tournamentid") String tournamentid, @Query("inning_type") String inning_type,
                                  @Query("ball_type") String ball_type, @Query("other_filter_type") String other_filter_type,
                                  @Query("associationId") String associationId, @Query("pageno") Long page_number,
                                  @Query("datetime") Long pagination_time, @Query("screen_location") String screen_location
    );

    @POST("match/set-match-power-play-new")
    Call<JsonObject> setMatchPowerPlay(@Header("udid") String devicesId,
                             @Header("Authorization") String userAuthToken,
                             @Body
                                       JsonObject jsonObject
                             );

    @GET("booking/get-other-service-provider-cities/{type}")
    Call<JsonObject> getOtherServiceProviderCities(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                   @Path("type") String type
    );

    @GET("insights/match/past/get-match-captaincy-grid-data/{matchId}")
    Call<JsonObject> getMatchCaptaincyGridData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Path("matchId") int match_id
    );

    @GET("youtube/obsticker/get-ticker-streaming-theme-data/{matchId}")
    Call<JsonObject> getTickerStreamingThemeData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                 @Path("matchId") int matchId
    );

    @GET("referandearn/refer-and-earn-page/{userId}")
    Call<JsonObject> getReferAndEarnPage(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                         @Path("userId") int userId
    );


    @POST("tournament/edit-tournament-award")
    Call<JsonObject> editTournamentAward(@Header("udid") String devicesId,
                                         @Header("Authorization") String userAuthToken,
                                         @Body
                                                 UpdateTournamentAwardRequestKt tournamentAwardRequest);

    @DELETE("booking/remove-service-provider-media/{mediaId}")
    Call<JsonObject> removeServiceProviderMedia(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                @Path("mediaId") String mediaId
    );

    /**
     * As with the other insight calls, the keys come from the annotations: "match_over" is sent as
     * "matchOver". A null filter is not sent.
     */
    @GET("insights/player/get-player-performance-by-match-inning-bowling/{playerId}")
    Call<JsonObject> getPlayerPerformanceByMatchInningBowling(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("playerId") int playerId, @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
            @Query("matchInning") String match_inning, @Query("matchOver") String match_over,
            @Query("matchYear") String match_year, @Query("groundId") String groundId,
            @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String other_filter,
            @Query("pitchType") String pitchType
    );

    @GET("leaderboard/global/get-global-leaderboard-filter")
    Call<JsonObject> getGlobalLeaderboardFilter(@Header("udid") String devicesId, @Header("Authorization") String authToken);

    @GET("match/get-match-official/{matchId}")
    Call<JsonObject> getMatchOfficial(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Path("matchId") int matchId
    );

    @GET("insights/get-player-faceoff-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceoffBowlingInsights(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                     @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId
    );

    @GET("search/global-recent-search-all/{type}")
    Call<JsonObject> getGlobalRecentSearch(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                           @Path("type") String type
    );

    /**
     * This runs without an Authorization header, for verification before a user account exists.
     * The JsonObject body is sent as given.
     */
    @POST("user/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtpWithoutUser(@Header("udid") String devicesId,
                                                @Body
                                                        JsonObject jsonObject
    );

    @PUT("player/update-player")
    Call<JsonObject> updatePlayer(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                    UpdatePlayerRequest updatePlayerRequest
    );


    @GET("highlights/get-feed-highlights")
    Call<JsonObject> getFeedHighlights(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Query("pageno") Long page_number, @Query("datetime") Long pagination_time,
                                       @Query("pagesize") int pagesize
    );

    /**
     * is_free_post is a primitive int, so it is always sent. A null posted_date is simply omitted.
     */
    @POST("marketplace/active-market-place/{marketPlaceId}")
    Call<JsonObject> activateMarketPlace(@Header("udid") String devicesId, @Header("Authorization") String authToken,
    @Path("marketPlaceId") int marketPlaceId, @Query("is_free_post") int isFreePost,
                                         @Query("posted_date") String postedDate);

    @GET("booking/get-shop-cities")
    Call<JsonObject> getShopCities(@Header("udid") String devicesId, @Header("Authorization") String authToken
    );

    @GET("marketplace/get-seller-mini-profile/{sellerId}")
    Call<JsonObject> getSellerMiniProfile(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                          @Path("sellerId") int sellerId
    );

    @GET("scorecard/get-live-streaming-match-summary/{matchId}")
    Call<JsonObject> getLiveStreamingMatchSummary(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                  @Path("matchId") int matchId
    );

    /**
     * This takes the same query set as the analyze-batters call. Callers can reuse one set of
     * values for both requests.
     */
    @GET("insights/match/upcoming/v2/get-last-five-matches-results/{matchId}")
    Call<JsonObject> getLastFiveMatchesResults(
            @Header("udid") String devicesId,
            @Header("Authorization") String authToken,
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

    @PUT("match/set-match-start-inning")
    Call<JsonObject> setMatchStartInning(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                    SetMatchStartInningRequest requestSetMatchStartInning
    );

    /**
     * This POST has no body. Paging travels in the query string instead.
     */
    @POST("user/uploaded-contact-invite-player")
    Call<JsonObject> uploadContactInvitePlayer(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Query("pageno") Long page_number,
                                               @Query("datetime") Long pagination_time,
                                               @Query("pagesize") int pagesize
    );

    @DELETE("booking/remove-coaching-center-media/{mediaId}")
    Call<JsonObject> removeCoachingCenterMedia(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Path("mediaId") String mediaId
    );

    @POST("cricinsightspayment/make-refer-and-earn-pro")
    Call<JsonObject> makeReferAndEarnPro(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                         @Body
                                               JsonObject jsonObject
    );

    @GET("staticcontent/get-wagon-wheel-screen-data")
    Call<JsonObject> getWagonWheelScreenData(@Header("udid") String devicesId, @Header("Authorization") String authToken
    );

    @POST("user/verify-add-mobile-number-otp")
    Call<JsonObject> verifyAddMobileNumberOtp2(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Body JsonObject verifyAddAccountOtpRequest
    );

    @POST("cricpay/send-expense-notification")
    Call<JsonObject> sendExpenseNotification(@Header("udid") String devicesId,
                                             @Header("Authorization") String userAuthToken,
                                             @Body JsonObject jsonObject
    );

    /**
     * typeofmatch, balltype, locationid and teamId are primitive ints, so they are always sent,
     * and 0 is sent rather than omitted. The String filters and the boxed page values are dropped
     * from the URL when null.
     */
    @GET("leaderboard/get-bowling-leaderboard")
    Call<JsonObject> getBowlingLeaderboard(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Query("associationid") String associationId,
            @Query("tournamentid") String tournamentId,
            @Query("yearId") String yearId,
            @Query("typeofmatch") int typeOfMatch,
            @Query("balltype") int ballType,
            @Query("locationid") int locationId,
            @Query("teamId") int teamId,
            @Query("tournamentCategory") String tournamentCategoryIds,
            @Query("filter") String filter,
            @Query("bowling_skill") String bowlingSkill,
            @Query("pageno") Long page_number,
            @Query("datetime") Long pagination_time
    );

    /**
     * Both matchId and inning are int path segments and are always filled in.
     */
    @GET("match/get-match-power-play-new/{match_id}/{inning}")
    Call<JsonObject> getMatchPowerPlay(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Path("match_id") int matchId, @Path("inning") int inning
    );

    /**
     * Both ids are String path segments and are percent-encoded. A null value makes Retrofit throw
     * IllegalArgumentException when the call is built, so callers must resolve both before
     * calling.
     */
    @POST("newsfeed/newsfeed-bookmark/{id}/{type}")
    Call<JsonObject> bookmarkNewsfeed(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                      @Path("id") String newsFeedId, @Path("type") String type);

    @POST("booking/services-contact-log")
    Call<JsonObject> logServicesContact(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                            ServicesContactLogRequest servicesContactLogRequest);

    /**
     * groundId is a String path segment, so it must be non-null. teamId is an optional query.
     */
    @GET("insights/tournament/get-tournament-scores/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentScores(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                         @Path("tournamentId") int tournamentId,
                                         @Path("groundId") String groundId,
                                         @Query("teamId") String teamId
    );

    /**
     * The page parameters are boxed Longs, so null leaves them off for the first page.
     */
    @GET("association/get-your-web-static-content/{associationId}/{type}")
    Call<JsonObject> getWebStaticContent(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                         @Path("associationId") int associationId, @Path("type") String type,
                                         @Query("pageno") Long page, @Query("datetime") Long page_time
    );

    @GET("insights/tournament/get-tournament-filters/{tournamentId}")
    Call<JsonObject> getTournamentFilters(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                          @Path("tournamentId") int tournamentId
    );

    /**
     * isBlock is an int path segment and is always sent. One endpoint handles both blocking and
     * unblocking, selected by this value.
     */
    @PUT("player/block-unblock-follower-player/{playerId}/{isBlock}")
    Call<JsonObject> blockUnblockFollowerPlayer(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                @Path("playerId") int playerId, @Path("isBlock") int isBlock);

    @POST("user/verify-otp-delete-user")
    Call<JsonObject> verifyOtpDeleteUser(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                    JsonObject jsonObject
    );

    @GET("player/get-user-profile/{userId}")
    Call<JsonObject> getUserProfile(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                    @Path("userId") int userId
    );


}
