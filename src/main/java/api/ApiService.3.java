package api;

import com.norvirex.norvirex.api.request.AddPlayerToTeamRequestWithSecurity;
import com.norvirex.norvirex.api.request.AddPlayingSquadRequest;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.GenerateNrrRequest;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.ReadNotificationRequest;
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

/**
 * Retrofit declarations of the backend's REST endpoints.
 */

public interface ApiService {

    /**
     * Retrofit leaves a header out when its value is null, so a missing token sends the request
     * without Authorization and does not fail on the client.
     */
    @POST("booking/add-update-other-service-provider")
    Call<JsonObject> addOrUpdateOtherServiceProvider(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    //v2 sign in
    @POST("user/v2/user-sign-in")
    Call<JsonObject> signInUserV2(@Header("udid") String udId, @Body JsonObject data);

    @GET("marketplace/get-marketplace-brand-data")
    Call<JsonObject> getMarketplaceBrandData(@Header("udid") String udId, @Header("Authorization") String userToken);

    @GET("cricpay/get-expense-split-users-details/{expenseId}")
    Call<JsonObject> getExpenseSplitUsersDetails(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("expenseId") int expenseId);

    @GET("scorecard/get-upcoming-scorecard-info/{match_id}")
    Call<JsonObject> getUpcomingScorecardInfo(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("match_id") int matchId);

    /**
     * lat, long and isActive are primitives, so they are always sent, and 0.0 goes out as "0.0",
     * not as a missing value. Note that the query key is "long" while the Java parameter is aLong,
     * because long is a reserved word.
     */
    @GET("booking/get-coaching-center-detail/{centerId}")
    Call<JsonObject> getCoachingCenterDetail(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("centerId") int centerId, @Query("lat") double lat, @Query("long") double aLong, @Query("isActive") int isActive);

    @GET("insights/get-player-faceoff-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceoffBattingInsights(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    @GET("insights/match/past/get-missed-runs/{matchId}")
    Call<JsonObject> getMissedRuns(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("matchId") int matchId);

    /**
     * The search text is a path segment. Retrofit percent-encodes it, so a name with a space or a
     * slash stays inside this one segment. A null name throws IllegalArgumentException when the
     * request is built, and an empty name leaves an empty segment in the path.
     */
    @GET("team/get-my-opponent-teams-search/{name}")
    Call<JsonObject> searchMyOpponentTeams(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * This takes no Authorization header, so it can be called before any user exists.
     */
    @POST("user/resend-email-otp-without-user")
    Call<JsonObject> resendEmailOtpWithoutUser(@Header("udid") String udId, @Body JsonObject data);

    @GET("booking/get-my-booking-detail-for-ground-owner-data")
    Call<JsonObject> getGroundOwnerBookingDetails(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("bookingStatus") String bookingStatus, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * The typed request object is serialized to JSON by the converter set up on the Retrofit
     * instance.
     */
    @POST("tournament/generate-nrr")
    Call<JsonObject> generateTournamentNrr(@Header("udid") String udId, @Header("Authorization") String userToken, @Body GenerateNrrRequest data);

    @GET("booking/get-booking-detail-by-ground-user-id/{bookingAppGroundId}")
    Call<JsonObject> getBookingDetailByGroundUserId(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("bookingAppGroundId") int bookingAppGroundId);

    @GET("insights/match/past/get-match-score/{matchId}")
    Call<JsonObject> getPastMatchScore(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("matchId") int matchId);

    @GET("tournament/get-tournament-round-group-teams/{tournament_id}")
    Call<JsonObject> getTournamentRoundGroupTeams(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("tournament_id") int tournamentId);

    @POST("media/get-video-upload-url")
    Call<JsonObject> getVideoUploadUrl(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    @GET("insights/team/compare/get-team-compare-partnership/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamComparePartnership(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * This is a PUT with a typed body. Each returned Call can be executed only once, so use
     * clone() to retry it.
     */
    @PUT("notifications/mark-notification-read")
    Call<JsonObject> markNotificationRead(@Header("udid") String udId, @Header("Authorization") String userToken, @Body ReadNotificationRequest data);

    /**
     * Latitude and longitude travel as path segments, so a null Double makes Retrofit throw
     * IllegalArgumentException when the request is built, not when it is sent. Retrofit formats
     * them with Double.toString, so 19.07 becomes "19.07" in the path and a large or tiny value
     * may appear in exponent form. The boxed Long paging values are query parameters, and Retrofit
     * leaves a null query parameter out of the URL. The int pageSize is always sent, even when it
     * is 0.
     */
    @GET("booking/get-ground-list-by-city-location/{cityId}/{latitude}/{longitude}")
    Call<JsonObject> getGroundListByCityLocation(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("cityId") int cityId, @Path("latitude") Double latitude, @Path("longitude") Double longitude, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("lastdatetime") Long lastdatetime, @Query("pagesize") int pageSize);

    /**
     * ballType is left out when null. matchInning is an int and is always sent.
     */
    @GET("insights/get-player-bowling-wagon-wheel/{playerId}")
    Call<JsonObject> getPlayerBowlingWagonWheel(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Query("ballType") String balltype, @Query("matchInning") int matchInning);

    /**
     * storyDetailId is a String path segment, so it must not be null. callFrom is a query
     * parameter and is left out of the URL when null.
     */
    @GET("story/get-story-detail/{typeCode}/{typeId}/{storyDetailId}")
    Call<JsonObject> getStoryDetail(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("typeCode") int typeCode, @Path("typeId") int typeId, @Path("storyDetailId") String storyDetailId, @Query("call_from") String callFrom);

    /**
     * Every filter is a nullable String query parameter. A null filter is left out of the request,
     * while an empty string is sent as an empty value, so callers must choose between the two on
     * purpose.
     */
    @GET("insights/player/get-player-top-five-partnership/{playerId}")
    Call<JsonObject> getPlayerTopFivePartnership(@Header("udid") String udId,
                                                 @Header("Authorization") String userToken,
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
                                                 @Query("pitchType") String pitchType);

    @GET("marketplace/get-marketplace-brand-detail-info/{marketPlaceBrandId}")
    Call<JsonObject> getMarketplaceBrandDetailInfo(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("marketPlaceBrandId") int marketPlaceBrandId);

    /**
     * mediaId is a String path segment and is percent-encoded, so a null value throws when the
     * request is built.
     */
    @DELETE("booking/remove-shop-media/{mediaId}")
    Call<JsonObject> removeShopMedia(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("mediaId") String mediaId);

    /**
     * isEnable is an int path segment, so the server sees whatever number is passed. Nothing here
     * limits it to 0 or 1.
     */
    @PUT("tournament/enable-disable-tournament-bonus-point/{tournamentId}/{isEnable}")
    Call<JsonObject> enableDisableTournamentBonusPoint(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("tournamentId") int tournamentId, @Path("isEnable") int isEnable);

    @GET("booking/get-services-cities/{type}")
    Call<JsonObject> getServicesCities(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("type") String type);

    @POST("league/mapped-players-to-team")
    Call<JsonObject> mapPlayersToLeagueTeam(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    @GET("association/get-association-officials/{associationId}")
    Call<JsonObject> getAssociationOfficials(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("associationId") String associationId);

    /**
     * lang is left out when null.
     */
    @GET("tournament/get-reason-for-not-registering-tournament")
    Call<JsonObject> getTournamentNotRegisteringReason(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("lang") String lang);

    /**
     * The comment id is a String path segment. This call sends no page size.
     */
    @GET("newsfeed/get-news-feed-comment-reply/{id}")
    Call<JsonObject> getNewsFeedCommentReplies(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("id") String id, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * match_id is an int path value, so it is always present.
     */
    @GET("scorecard/get-scorecard/{match_id}")
    Call<JsonObject> getScorecard(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("match_id") int matchId);

    /**
     * The date is passed as a plain String path segment and is encoded as given. Its format is up
     * to the caller, because nothing here checks it.
     */
    @GET("leaderboard/get-daily-top-performers-award/{typeCode}/{ballType}/{date}/{cityId}")
    Call<JsonObject> getDailyTopPerformersAward(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("typeCode") int typeCode, @Path("ballType") String ballType, @Path("date") String date, @Path("cityId") int cityId);

    @POST("match/add-playing-squad")
    Call<JsonObject> addPlayingSquad(@Header("udid") String udId, @Header("Authorization") String userToken, @Body AddPlayingSquadRequest data);

    @PUT("match/edit-live-match-details")
    Call<JsonObject> editLiveMatchDetails(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    @POST("booking/rating/give-rate")
    Call<JsonObject> giveBookingRating(@Header("udid") String udId, @Header("Authorization") String userToken, @Body GiveRating data);

    @GET("player/get-player-badges/{playerId}/{type}")
    Call<JsonObject> getPlayerBadges(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Path("type") String type);

    /**
     * matchInning is an int query parameter and is always sent.
     */
    @GET("insights/match/past/game-changing-overs/{matchId}/{type}")
    Call<JsonObject> getGameChangingOvers(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("matchId") int matchId, @Path("type") String type, @Query("matchInning") int matchInning);

    /**
     * This works like the e-mail resend: only udid is sent, with no user token.
     */
    @POST("user/resend-mobile-otp-without-user")
    Call<JsonObject> resendMobileOtpWithoutUser(@Header("udid") String udId, @Body JsonObject data);

    /**
     * This is a POST with no body. Only the two headers identify the request.
     */
    @POST("user/upload-contact-remove")
    Call<JsonObject> removeUploadedContact(@Header("udid") String udId, @Header("Authorization") String userToken);

    @GET("insights/match/upcoming/get-analyse-bowler-player-stats/{playerId}/{matchId}/{teamId}")
    Call<JsonObject> getAnalyseBowlerPlayerStats(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Path("matchId") int matchId, @Path("teamId") int teamId);

    /**
     * The name sits in the path and Retrofit percent-encodes it. A null name throws when the
     * request is built. Paging uses the boxed Long values, which are left out of the URL when
     * null, and this call sends no page size.
     */
    @GET("match/arrange/search-team-by-name/{name}")
    Call<JsonObject> searchTeamByNameForArrange(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("insights/team/compare/get-team-compare-types-of-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareRunsGiven(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    @POST("cricpay/create-expense")
    Call<JsonObject> createExpense(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * This call pages the same way as the other list calls: boxed Long values for the page and
     * time, and an int page size that is always sent.
     */
    @GET("insights/match/get-match-insights-history")
    Call<JsonObject> getMatchInsightsHistory(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @POST("player/add-players-to-team-with-security")
    Call<JsonObject> addPlayersToTeamWithSecurity(@Header("udid") String udId, @Header("Authorization") String userToken, @Body AddPlayerToTeamRequestWithSecurity data);

    @POST("user/send-otp-delete-user")
    Call<JsonObject> sendOtpToDeleteUser(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);


    @POST("youtube/obsticker/start-ticker-streaming")
    Call<JsonObject> startObstickerTickerStreaming(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * All three path values are needed: a null searchBy or keyword throws when the request is
     * built. The keyword is percent-encoded, so characters the user types cannot split it into
     * extra path segments.
     */
    @GET("match/search-match-official/{type}/{searchBy}/{keyword}")
    Call<JsonObject> searchMatchOfficials(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("type") int type, @Path("searchBy") String searchBy, @Path("keyword") String keyword, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("association/notification/get-in-app-notification-count")
    Call<JsonObject> getInAppNotificationCount(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * Every boxed or String query parameter here may be null, and Retrofit then leaves it out of
     * the URL, so callers can pass null to skip a filter. isBlank is a primitive boolean, so it is
     * always sent as "true" or "false". The three int path values are always written into the
     * path, so 0 goes out as the segment "0" and is never left out.
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getMatches(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("type") int type, @Path("team_id") int teamId, @Path("player_id") int playerId, @Query("cityid") String cityId, @Query("tournamentid") String tournamentId, @Query("associationid") String associationId, @Query("inning_type") String inningType, @Query("ball_type") String ballType, @Query("lat") Double lat, @Query("long") Double lon, @Query("yearId") String yearId, @Query("status") String status, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("is_blank") boolean isBlank, @Query("screen_location") String screenLocation);

    /**
     * leagueId is a String path segment, so a null value throws when the request is built.
     */
    @GET("league/get-league-club-list/{leagueId}")
    Call<JsonObject> getLeagueClubList(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("leagueId") String leagueId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("media/get-tournament-default-media/{type}")
    Call<JsonObject> getTournamentDefaultMedia(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("type") String type);

    /**
     * cityId is a String path segment and must not be null.
     */
    @GET("organizer/get-tournament-organizer-list/{cityId}")
    Call<JsonObject> getTournamentOrganizerList(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("cityId") String cityId, @Query("sortBy") String sortBy, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * Deletion goes through a POST whose body is a CheckUserTokenRequest, not through an HTTP
     * DELETE.
     */
    @POST("match/delete-match")
    Call<JsonObject> deleteMatch(@Header("udid") String udId, @Header("Authorization") String userToken, @Body CheckUserTokenRequest data);

    /**
     * This uses the same filter set and the same null handling as the other player insight calls.
     * Only playerId is required, because it is a primitive path value.
     */
    @GET("insights/player/get-player-performance-by-match-inning-batting/{playerId}")
    Call<JsonObject> getPlayerBattingPerformanceByInning(@Header("udid") String udId,
                                                         @Header("Authorization") String userToken,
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
                                                         @Query("pitchType") String pitchType);

    /**
     * This is a pin-based e-mail sign-in, so like the other sign-in calls it sends only the udid
     * header.
     */
    @POST("user/v2/user-email-sign-in-with-pin")
    Call<JsonObject> signInEmailWithPin(@Header("udid") String udId, @Body JsonObject data);

    /**
     * This is a POST with no body. The user comes from the Authorization header alone.
     */
    @POST("payment/cancel-subscription")
    Call<JsonObject> cancelSubscription(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * A null type is left out, which leaves the list unfiltered on the query string.
     */
    @GET("insights/get-trial-data-list")
    Call<JsonObject> getTrialDataList(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * The query parameters are named in snake case here, unlike the media upload call, which sends
     * its data in a body.
     */
    @GET("other/get-video-upload-url")
    Call<JsonObject> getOtherVideoUploadUrl(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("file_name") String fileName, @Query("file_type") String fileType, @Query("tournament_id") int tournamentId);

    @POST("player/endorse-player")
    Call<JsonObject> endorsePlayer(@Header("udid") String udId, @Header("Authorization") String userToken, @Body EndorsePlayerRequest data);

    @GET("cricstar/app/get-user-registration-detail/{cricketStarId}")
    Call<JsonObject> getCricketStarRegistrationDetail(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("cricketStarId") int cricketStarId);

    @GET("insights/team/compare/get-team-compare-top-batsman/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareTopBatsman(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    @GET("organizer/get-tournament-organizer-city-filter")
    Call<JsonObject> getTournamentOrganizerCityFilter(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * Both query parameters are left out of the request when null.
     */
    @GET("player/get-player-profile-info/{player_id}")
    Call<JsonObject> getPlayerProfileInfo(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("player_id") int playerId, @Query("attachAssociationRegistrationID") String attachAssociationRegistrationID, @Query("associationId") String associationId);

    @GET("marketplace/get-recent-search-data")
    Call<JsonObject> getMarketplaceRecentSearchData(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * This is a POST with no body, and the team id is a String path segment. pagesize is always
     * sent because it is an int.
     */
    @POST("team/get-team-with-players/{team_id}")
    Call<JsonObject> getTeamWithPlayers(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("team_id") String teamId, @Query("pagesize") int limit);

    /**
     * The String filters are left out of the URL when null. typeofmatch, balltype, locationid and
     * teamId are ints, so they are always sent, and 0 is a real value on the wire. batting_hand is
     * sent only by this leaderboard.
     */
    @GET("leaderboard/get-batting-leaderboard")
    Call<JsonObject> getBattingLeaderboard(@Header("udid") String udId,
                                           @Header("Authorization") String userToken,
                                           @Query("associationid") String associationId,
                                           @Query("tournamentid") String tournamentId,
                                           @Query("yearId") String yearId,
                                           @Query("typeofmatch") int typeofmatch,
                                           @Query("balltype") int balltype,
                                           @Query("locationid") int locationid,
                                           @Query("teamId") int teamId,
                                           @Query("tournamentCategory") String tournamentCategory,
                                           @Query("filter") String filter,
                                           @Query("batting_hand") String battingHand,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    /**
     * Two player ids form the path, and both are always present because they are ints. The same
     * nullable String filters follow as query parameters.
     */
    @GET("insights/player/compare/get-player-compare-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingInsights(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/team/compare/get-team-compare-toss/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareToss(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    @GET("cricinsightspayment/get-pricing-payment-options")
    Call<JsonObject> getPricingPaymentOptions(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * The flag is an int query parameter and is always sent.
     */
    @GET("association/get-white-label-setting/{associationId}")
    Call<JsonObject> getAssociationWhiteLabelSetting(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("associationId") int associationId, @Query("is_child_association_id_required") int isChildAssociationIdRequired);

    /**
     * lang is left out when null.
     */
    @GET("tournament/choose-your-role-details")
    Call<JsonObject> getChooseYourRoleDetails(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("lang") String lang);

    @GET("staticcontent/get-scoring-help-videos")
    Call<JsonObject> getScoringHelpVideos(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * All five ids are int path segments in this fixed order, and each is always filled.
     * filterType is left out when null.
     */
    @GET("insights/tournament/get-tournament-ground-player-bowling-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentGroundPlayerBowlingWagonWheel(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("tournamentId") int tournamentId, @Path("groundId") int groundId, @Path("playerId") int playerId, @Path("matchId") int matchId, @Path("inning") int inning, @Query("filterType") String filterType);

    @GET("tournament/remove-teams-in-tournament/{tournamentId}/{teamId}")
    Call<JsonObject> removeTeamsFromTournament(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("tournamentId") int tournamentId, @Path("teamId") int teamId);

    @POST("story/bmg-story-with-text")
    Call<JsonObject> createBmgStoryWithText(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * This is a POST with no body. year is a query parameter and is left out when null.
     */
    @POST("special/get-innings-of-data-new/{playerId}")
    Call<JsonObject> getInningsOfDataNew(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Query("year") String year);

    @POST("player/follow-player")
    Call<JsonObject> followPlayer(@Header("udid") String udId, @Header("Authorization") String userToken, @Body PlayerIdRequest data);

    @GET("match/get-match-scoring-inapp-request-details/{scoringRequestId}")
    Call<JsonObject> getScoringInappRequestDetails(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("scoringRequestId") int scoringRequestId);

    /**
     * The paging values are boxed and are left out when null.
     */
    @GET("highlights/get-player-batting-highlights/{player_id}")
    Call<JsonObject> getPlayerBattingHighlights(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("player_id") int playerId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("marketplace/get-marketplace-detail-data/{marketPlaceId}")
    Call<JsonObject> getMarketplaceDetailData(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("marketPlaceId") int marketPlaceId);

    /**
     * This takes the same parameters as the batting leaderboard but has no batting_hand filter.
     * The int filters are always sent.
     */
    @GET("leaderboard/get-fielding-leaderboard")
    Call<JsonObject> getFieldingLeaderboard(@Header("udid") String udId,
                                            @Header("Authorization") String userToken,
                                            @Query("associationid") String associationId,
                                            @Query("tournamentid") String tournamentId,
                                            @Query("yearId") String yearId,
                                            @Query("typeofmatch") int typeofmatch,
                                            @Query("balltype") int balltype,
                                            @Query("locationid") int locationid,
                                            @Query("teamId") int teamId,
                                            @Query("tournamentCategory") String tournamentCategory,
                                            @Query("filter") String filter,
                                            @Query("pageno") Long pageno,
                                            @Query("datetime") Long datetime);

    @GET("looking/get-relevant-looking-for-type")
    Call<JsonObject> getRelevantLookingForType( @Header("udid") String udId, @Header("Authorization") String userToken);

    @GET("postmatchedit/get-post-match-edit-change/{match_id}")
    Call<JsonObject> getPostMatchEditChange(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("match_id") int matchId);

    /**
     * category is always sent. The paging values are left out when null.
     */
    @GET("association/get-associations")
    Call<JsonObject> getAssociations(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("category") int category, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @POST("match/set-match-social-media-streaming-url")
    Call<JsonObject> setMatchSocialMediaStreamingUrl(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * matchInning is an int query parameter and is always sent, even when it is 0.
     */
    @GET("insights/match/past/get-batting-face-off-players/{matchId}")
    Call<JsonObject> getBattingFaceOffPlayers(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("matchId") int matchId, @Query("matchInning") int matchInning);

    @POST("booking/book-multi-slot")
    Call<JsonObject> bookMultiSlot(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);



}
