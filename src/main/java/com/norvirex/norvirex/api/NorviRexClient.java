package com.norvirex.norvirex.api;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.GenerateNrrRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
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

import com.google.gson.JsonArray;
import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest;
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt;
import com.norvirex.norvirex.api.request.AddUmpireRequest;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.GenerateScoringTokenRequest;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ReadNotificationRequest;
import com.norvirex.norvirex.api.request.RemovePlayerFromTeamRequest;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.request.SetMatchEndRequest;
import com.norvirex.norvirex.api.request.SetMatchOfficialRequest;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.request.TeamIdRequest;
import com.norvirex.norvirex.api.request.TeamVerifyRequest;
import com.norvirex.norvirex.api.request.TournamentInterest;
import com.norvirex.norvirex.api.request.UpdateGroundLocationRequest;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerProfileInTeamRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerViaNationalIdRequest;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.api.request.UpdateSellerProfileRequest;
import com.norvirex.norvirex.api.request.UpdateTeamRequest;
import com.norvirex.norvirex.api.request.UpdateTossDetailsRequest;
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt;
import com.norvirex.norvirex.api.request.UploadContactRequest;
import com.norvirex.norvirex.api.request.VerifyOtpRequest;
import com.norvirex.norvirex.model.AcademyRegistrationRequest;
import com.norvirex.norvirex.model.GroundRegistrationRequest;
import com.norvirex.norvirex.model.ShopRegistrationRequest;
import com.norvirex.norvirex.model.TournamentRegistrationRequest;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;
import com.truecaller.android.sdk.TrueProfile;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt;
import com.norvirex.norvirex.api.request.CheckPlayerExistRequest;
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest;
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest;
import com.norvirex.norvirex.api.request.CreatePlayerRequest;
import com.norvirex.norvirex.api.request.CreatePlayerViaNationalIdRequestKt;
import com.norvirex.norvirex.api.request.CreateUserRequest;
/**
 * Each method returns a Retrofit Call that does nothing until it is executed or enqueued. Every
 * response body is parsed only as a generic Gson JsonObject, so callers read fields by name.
 * Almost every endpoint takes the device "udid" header and the "Authorization" header as its first
 * two arguments.
 */
public interface NorviRexClient {

    /**
     * This deletion goes out as a POST with a CheckUserTokenRequest body, not as a DELETE. The
     * server's expectations for that body are not visible here.
     */
    @POST("match/delete-match")
    Call<JsonObject> deleteMatch(@Header("udid") String udid,
                                 @Header("Authorization") String Authorization,
                                 @Body CheckUserTokenRequest checkUserTokenRequest);

    /**
     * isEnable is an int path segment, not a boolean, so the URL ends in a number such as
     * ".../42/1". Which values the server accepts is not shown here.
     */
    @PUT("tournament/enable-disable-tournament-bonus-point/{tournamentId}/{isEnable}")
    Call<JsonObject> setBonusPointOption(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Path("tournamentId") int tournamentId,
            @Path("isEnable") int isEnable);

    @POST("tournament/enable-tournament-share-pin")
    Call<JsonObject> enableTournamentSharePin(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Body JsonObject jsonObject);

    /**
     * flag is sent as a number in the path. Retrofit cannot send a null primitive int, so every
     * call must supply a value.
     */
    @PUT("team/follow-unfollow-team/{teamId}/{flag}")
    Call<JsonObject> followUnfollowTeam(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("teamId") int teamId,
            @Path("flag") int flag);

    @GET("gamification/get-all-gamification/{playerId}")
    Call<JsonObject> getAllBadges(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Path("playerId") int playerId);

    @GET("other/get-all-moments/{cityId}")
    Call<JsonObject> getAllMoments(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Path("cityId") int cityId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    /**
     * This endpoint sends only the udid header, with no Authorization header. cityId is a String
     * here, although other city endpoints take an int.
     */
    @GET("team/get-around-teams/{city_id}")
    Call<JsonObject> getAroundTeam(
            @Header("udid") String udid,
            @Path("city_id") String cityId);

    @GET("booking/get-coaching-center-media/{centerId}")
    Call<JsonObject> getAcademyPhotos(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Path("centerId") int centerId);

    @GET("booking/get-coach-details/{centerId}")
    Call<JsonObject> getAcademyCoaches(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Path("centerId") int centerId);

    @GET("insights/get-team-best-batsman-wagon-wheel/{playerId}/{teamId}")
    Call<JsonObject> getBatsmanWagonWheel(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Path("teamId") int teamId);

    /**
     * The Java argument order (matchId, inning, playerId) differs from the URL order (matchId,
     * playerId, inning). Retrofit matches arguments to placeholders by name, so the URL is still
     * correct. Callers passing arguments by position must follow the Java order, or inning and
     * playerId are silently swapped.
     */
    @GET("insights/scorecard/get-batting-position-wise-wickets-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getBattingPositionWiseWicketChart(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId,
            @Path("inning") int inning,
            @Path("playerId") int playerId);

    @GET("insights/match/upcoming/get-attacking-batsmen-insights/{matchId}")
    Call<JsonObject> getAttackingBatsman(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    @GET("insights/match/upcoming/get-analyse-batsman-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getBatsmanAnalysisData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId,
            @Path("teamAId") int teamAId,
            @Path("teamBId") int teamBId);

    @GET("insights/match/upcoming/get-analyse-batsman-player-stats/{playerId}/{matchId}/{teamId}")
    Call<JsonObject> getBatsmanAnalysisDataPLayer(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Path("matchId") int matchId,
            @Path("teamId") int teamId);

    /**
     * The filter arguments are Strings, so a null one is left out of the query string and an empty
     * one is sent as "key=". pagesize is a primitive int and is always sent.
     */
    @GET("insights/get-player-batting-current-form/{playerId}")
    Call<JsonObject> getPlayerBattingLastMatches(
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
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pagesize);

    /**
     * The Java parameter is named otherPitchType, but it binds to the "pitchType" query key, the
     * same key the batting variant uses.
     */
    @GET("insights/player/get-ball-wise-boundary-bowling/{playerId}")
    Call<JsonObject> getBallWiseBoundaryPercentageBowling(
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
            @Query("pitchType") String otherPitchType);

    /**
     * This career wagon-wheel query takes tournamentCategory and matchCategoryId but no teamId,
     * groundId or opponentTeamId, unlike the ball-wise insight calls.
     */
    @GET("insights/player/get-batsman-career-wagon-wheel/{playerId}")
    Call<JsonObject> getBatsmanCareerWagonWheelData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Query("ballType") String ballType,
            @Query("tournamentId") String tournamentId,
            @Query("matchInning") String matchInning,
            @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear,
            @Query("tournamentCategory") String tournamentCategory,
            @Query("matchCategoryId") String matchCategoryId);

    /**
     * screenVersion is passed through as a query value. Its meaning is decided by the server.
     */
    @GET("insights/player/get-batsmen-out-between-runs-insights/{playerId}")
    Call<JsonObject> getBatsmanOutBetweenRunsInsights(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Query("screenVersion") String screenVersion);

    @GET("insights/player/get-batsmen-out-type-insights/{playerId}")
    Call<JsonObject> getBatsmanOutTypeInsights(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Query("screenVersion") String screenVersion);

    /**
     * As in the next method, tournamentId is declared before cityId while the URL has {cityId}
     * first. Binding is by name, so the URL is right. Positional callers must pass tournamentId
     * first: with tournament 7 and city 3 the call is (udid, auth, 7, 3) and the path is
     * ".../3/7".
     */
    @GET("adsponsor/get-ad-sponsor-details/{cityId}/{tournamentId}")
    Call<JsonObject> getAdSponsorDetails(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId,
            @Path("cityId") int cityId);

    /**
     * Same argument order and path as getAdSponsorDetails, but against the "-new" endpoint.
     */
    @GET("adsponsor/get-ad-sponsor-details-new/{cityId}/{tournamentId}")
    Call<JsonObject> getAdSponsorDetailsWithRedirection(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId,
            @Path("cityId") int cityId);

    /**
     * A true HTTP DELETE with no body. The matching association endpoint follows.
     */
    @DELETE("notifications/remove-notification/{notificationId}")
    Call<JsonObject> deleteNotification(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("notificationId") int notificationId);

    @DELETE("association/notification/remove-in-app-notifications/{notificationId}")
    Call<JsonObject> deleteAssociationNotification(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("notificationId") int notificationId);

    @GET("association/get-associations-your-app-config-data/{AssociationId}")
    Call<JsonObject> getAssociationAppConfig(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("AssociationId") int associationId);

    @GET("survey/get-poll-quiz-data/{type}/{filterType}")
    Call<JsonObject> getAllLanvoDexData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("type") String type,
            @Path("filterType") String filterType,
            @Query("associationId") int associationId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pagesize);

    @GET("other/get-app-config-data/{cityId}")
    Call<JsonObject> getAppDefaultConfig(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("cityId") int cityId);

    /**
     * isChildAssociationRequired is a primitive int and so is always present in the query.
     */
    @GET("association/get-association-filter/{associationId}")
    Call<JsonObject> getAssociationFilters(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("associationId") String associationId,
            @Query("isChildAssociationRequired") int isChildAssociationRequired);

    /**
     * The association id is sent twice: once as the {association_id} path segment and once as the
     * "associationId" query key. The two may differ, and the server decides which one applies.
     * isResetFilter is always sent. Null String filters are omitted.
     */
    @GET("association/get-tournaments-by-association/{association_id}")
    Call<JsonObject> getAssociationTournaments(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("association_id") String association_id,
            @Query("associationId") String associationId,
            @Query("isResetFilter") int isResetFilter,
            @Query("yearId") String yearId,
            @Query("tournamentCategory") String tournamentCategory,
            @Query("status") String status,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("screen_location") String screenLocation);

    @GET("association/get-associations")
    Call<JsonObject> getAssociation(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Query("category") int category,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    @GET("association/get-association-detail/{association_id}")
    Call<JsonObject> getAssociationDetail(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("association_id") String association_id);

    @GET("association/get-association-grounds/{associationId}")
    Call<JsonObject> getAssociationGrounds(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("associationId") int associationId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    @GET("association/get-all-players-by-association/{association_id}")
    Call<JsonObject> getAssociationPlayers(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("association_id") String association_id,
            @Query("yearId") String yearId);

    @GET("association/get-teams-by-association/{association_id}")
    Call<JsonObject> getAssociationTeams(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("association_id") String association_id,
            @Query("yearId") String yearId);

    /**
     * searchKey goes into the path, so Retrofit percent-encodes any spaces or reserved characters
     * in the user's text.
     */
    @GET("association/get-associations-quick-search/{searchKey}/{category}")
    Call<JsonObject> getAssociationQuickSearch(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("searchKey") String searchKey,
            @Path("category") int category,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    @GET("association-news/news/get-news-data/{associationId}")
    Call<JsonObject> getAssociationNews(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("associationId") int associationId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    @GET("association-news/news/get-news-detail/{id}")
    Call<JsonObject> getAssociationNewsDetail(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("id") int id);

    @GET("association/notification/get-in-app-notification-count")
    Call<JsonObject> getAssociationNotificationCount(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    /**
     * limit is always sent. status is left out when null.
     */
    @GET("association/notification/get-in-app-notification")
    Call<JsonObject> getAssociationNotifications(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Query("status") String status,
            @Query("limit") int limit,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    /**
     * The path takes three segments in the order type, matchId, tournamentId. The int ids cannot
     * be omitted, so callers with no match or tournament must still pass a number.
     */
    @GET("association/get-association-notification-pref-setting/{type}/{matchId}/{tournamentId}")
    Call<JsonObject> getMatchNotificationSettings(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("type") String type,
            @Path("matchId") int matchId,
            @Path("tournamentId") int tournamentId);

    @GET("insights/match/upcoming/get-ball-wise-wicket-chart-data/{matchId}")
    Call<JsonObject> getBallWiseWicketUpcomingMatch(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    @GET("insights/player/get-ball-wise-boundary-batting/{playerId}")
    Call<JsonObject> getBallWiseBoundaryPercentage(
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
            @Query("pitchType") String pitchType);

    /**
     * The dot-ball endpoints accept fewer filters than the boundary and out endpoints: no
     * groundId, opponentTeamId or otherFilter.
     */
    @GET("insights/player/get-ball-wise-dot-ball-batting/{playerId}")
    Call<JsonObject> getBallWiseDotBall(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId,
            @Query("ballType") String ballType,
            @Query("matchInning") String matchInning,
            @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear,
            @Query("pitchType") String pitchType);

    @GET("insights/player/get-ball-wise-dot-ball-bowling/{playerId}")
    Call<JsonObject> getBallWiseDotBallBowling(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId,
            @Query("ballType") String ballType,
            @Query("matchInning") String matchInning,
            @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear,
            @Query("pitchType") String pitchType);

    @GET("insights/match/past/get-ball-wise-boundary-bowling/{matchId}")
    Call<JsonObject> getBallWiseBoundaryPastMatchBowling(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    @GET("insights/player/get-ball-wise-out-batting/{playerId}")
    Call<JsonObject> getBallWiseOutPercentage(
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
            @Query("pitchType") String pitchType);

    @GET("insights/player/get-ball-wise-out-bowling/{playerId}")
    Call<JsonObject> getBallWiseOutPercentageBowling(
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
            @Query("pitchType") String pitchType);

    @GET("insights/match/upcoming/get-ball-wise-wicket-by-player-team/{playerId}/{teamId}")
    Call<JsonObject> getBallWiseWicketByPlayerTeam(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Path("teamId") int teamId);

    @GET("videoanalysis/get-batch-list/{associationId}")
    Call<JsonObject> getBatchList(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("associationId") int associationId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pagesize);

    @GET("videoanalysis/get-batch-player-list/{batchId}")
    Call<JsonObject> getBatchPlayerList(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("batchId") int batchId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pagesize);

    /**
     * Several query keys here are lowercase ("associationid", "tournamentid", "balltype",
     * "locationid", "typeofmatch"), while others are camelCase ("yearId", "teamId"). The keys must
     * match the server exactly, so none may be renamed for consistency. The four int filters are
     * always sent.
     */
    @GET("leaderboard/get-batting-leaderboard")
    Call<JsonObject> getBattingLeaderboard(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Query("associationid") String associationId,
            @Query("tournamentid") String tournamentId,
            @Query("yearId") String yearId,
            @Query("typeofmatch") int typeofmatch,
            @Query("balltype") int balltype,
            @Query("locationid") int locationId,
            @Query("teamId") int teamId,
            @Query("tournamentCategory") String tournamentCategory,
            @Query("filter") String filter,
            @Query("batting_hand") String batting_hand,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    @GET("insights/match/past/get-best-bowling-performance-in-an-innings/{matchId}")
    Call<JsonObject> getBestBowlersInInning(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    @GET("insights/match/past/get-best-batting-performance-in-an-innings/{matchId}")
    Call<JsonObject> getBestBatsmanInInning(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    @GET("newsfeed/get-news-feed-like-player/{id}")
    Call<JsonObject> getAllLikedUser(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("id") String object_id);

    /**
     * likeReactionType fills the {type} path segment, and object_id is a String id for the feed
     * item.
     */
    @GET("newsfeed/get-news-feed-comment-reaction-player/{id}/{type}")
    Call<JsonObject> getAllLikedCommentedUserByType(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("id") String object_id,
            @Path("type") String likeReactionType,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    @GET("newsfeed/get-news-feed-reaction-player/{id}/{type}")
    Call<JsonObject> getAllLikedUserByType(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("id") String object_id,
            @Path("type") String likeReactionType,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    @POST("player/follow-player")
    Call<JsonObject> followPlayer(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Body PlayerIdRequest playerIdRequest);

    @POST("scoring/generate-scoring-token")
    Call<JsonObject> generateScoringToken(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Body JsonObject jsonObject);

    @GET("tournament/all-rounds")
    Call<JsonObject> getAllRounds(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Query("tournamentId") int tournamentId);

    @DELETE("booking/rating/remove-rating-detail/{ratingId}/{type}")
    Call<JsonObject> deleteRating(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Path("ratingId") int ratingId,
            @Path("type") String type);

    @GET("tournament/get-award-list")
    Call<JsonObject> getAwardList(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization);

    /**
     * conversationId is a long here, unlike most other ids in this interface, which are int. These
     * chat removals use PUT rather than DELETE.
     */
    @PUT("chat/player/remove-player-chat-request/{conversationId}")
    Call<JsonObject> deletePlayerChatRequest(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Path("conversationId") long conversationId);

    @PUT("chat/player/remove-player-chat-conversation/{conversationId}")
    Call<JsonObject> deletePlayerConversation(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Path("conversationId") long conversationId);

    /**
     * chatIds is a String placed in a single path segment. Retrofit URL-encodes it by default, so
     * any separator characters inside it are escaped.
     */
    @PUT("chat/player/remove-player-chat-message/{Id}/{conversationId}")
    Call<JsonObject> deletePlayerChat(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Path("Id") String chatIds,
            @Path("conversationId") long conversationId);

    /**
     * The NRR generation input is carried entirely in the GenerateNrrRequest body.
     */
    @POST("tournament/generate-nrr")
    Call<JsonObject> generateNrr(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Body GenerateNrrRequest generateNrrRequest);

    @POST("tournament/generate-tournament-auto-schedule")
    Call<JsonObject> getAutoSchedulePreview(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Body JsonObject jsonObject);

    @POST("player/endorse-player")
    Call<JsonObject> endorsePlayer(
            @Header("udid") String udid,
            @Header("Authorization") String Authorization,
            @Body EndorsePlayerRequest endorsePlayerRequest);

    @DELETE("tournament/delete-tournament-round/{tournamentRoundMappingId}")
    Call<JsonObject> deleteTournamentRound(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("tournamentRoundMappingId") int tournamentRoundMappingId);

    /**
     * The tournament is deleted with a POST and a free-form JsonObject body, unlike
     * deleteTournamentRound and deleteTournamentSchedule, which use DELETE with a path id.
     */
    @POST("tournament/delete-tournament")
    Call<JsonObject> deleteTournament(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject jsonObject
    );

    @DELETE("tournament/remove-tournament-scheduled-matches/{tournamentId}")
    Call<JsonObject> deleteTournamentSchedule(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    @DELETE("tournament/remove-sponsor/{sponsorId}")
    Call<JsonObject> deleteTournamentSponsor(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("sponsorId") int sponsorId);

    @DELETE("team/delete-team/{teamId}")
    Call<JsonObject> deleteTeam(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("teamId") int teamId);

    @DELETE("cricpay/delete-expense/{expenseId}")
    Call<JsonObject> deleteExpense(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("expenseId") int expenseId);

    /**
     * The Java names lPageNo and dateTime bind to the same "pageno" and "datetime" keys as the
     * other paged calls.
     */
    @GET("match/arrange/get-my-team-list")
    Call<JsonObject> getArrangeMatchTeams(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Query("pageno") Long lPageNo,
            @Query("datetime") Long dateTime);

    @GET("match/arrange/history-arrange-match/{type}")
    Call<JsonObject> getArrangeMatchHistory(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("type") String type,
            @Query("pageno") Long pageno,
            @Query("datetime") Long dateTime);

    /**
     * This removes the data of a single inning. Both matchId and inning are required path
     * segments.
     */
    @DELETE("scoring/remove-inning-data/{matchId}/{inning}")
    Call<JsonObject> revertInning(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId,
            @Path("inning") int inning
    );

    /**
     * The Java argument userId fills the {uploadedById} segment. The URL order is uploader then
     * media. type is a query value and is dropped when null.
     */
    @DELETE("match/remove-match-media/{uploadedById}/{mediaId}")
    Call<JsonObject> removeMatchMedia(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("uploadedById") int userId,
            @Path("mediaId") int mediaId,
            @Query("type") String type);

    /**
     * Each method only declares an HTTP request. Retrofit builds the implementation, and nothing is
     * sent until the returned Call is executed or enqueued. Every response is handed back as a raw
     * Gson JsonObject, so callers read fields by name and nothing here checks the response shape. Most
     * methods pass the "udid" and "Authorization" headers per call instead of through a shared
     * interceptor. A null header argument is dropped from the request rather than sent empty.
     */

    /**
     * This takes only the headers and the match id. The same shape is repeated by most of the
     * past-match insight calls below.
     */
    @GET("insights/match/past/get-best-bowling-five-overs/{matchId}")
    Call<JsonObject> getBestBowlingFiveOvers(@Header("udid") String udid,
                                             @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("insights/match/past/get-best-batting-five-overs/{matchId}")
    Call<JsonObject> getBestFiveOvers(@Header("udid") String udid,
                                      @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("insights/match/past/get-best-partnership-in-an-innings/{matchId}")
    Call<JsonObject> getBestPartnershipInInning(@Header("udid") String udid,
                                                @Header("Authorization") String auth, @Path("matchId") int matchId);

    /**
     * pageno and datetime are boxed Longs, so passing null leaves the parameter out of the query
     * string. A String query value that is null is also left out, so unused filters can be passed
     * as null. The {type} path segment must not be null.
     */
    @GET("team/record/get-best-partnerships/{teamId}/{type}")
    Call<JsonObject> getBestPartnershipsByTeam(@Header("udid") String udid,
                                               @Header("Authorization") String auth,
                                               @Path("teamId") String teamId,
                                               @Path("type") String team_type,
                                               @Query("balltype") String balltype,
                                               @Query("tournamentid") String tournamentid,
                                               @Query("year") String year,
                                               @Query("matchOver") String matchOver,
                                               @Query("matchInning") String matchInning,
                                               @Query("tournamentCategory") String tournamentCategory,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    /**
     * Both cityId and type are String path segments and must be non-null. sortBy and the paging
     * Longs may be null to omit them.
     */
    @GET("booking/get-services-data/{cityId}/{type}")
    Call<JsonObject> getBookServices(@Header("udid") String udid,
                                        @Header("Authorization") String auth,
                                        @Path("cityId") String cityId,
                                        @Path("type") String type,
                                        @Query("sortBy") String sortBy,
                                        @Query("pageno") Long pageno,
                                        @Query("datetime") Long datetime);

    /**
     * The language query key here is "lang", even though the Java parameter is named language.
     */
    @GET("booking/get-my-eco-system-list")
    Call<JsonObject> getBookingServiceData(@Header("udid") String udid,
                                           @Header("Authorization") String auth, @Query("lang") String language);

    @GET("insights/match/past/get-boundaries-given-on-first-or-last-ball-in-over/{matchId}")
    Call<JsonObject> getBoundariesInOver(@Header("udid") String udid,
                                         @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("insights/match/past/get-batting-boundaries-comparison/{matchId}")
    Call<JsonObject> getBoundaryComparisonInsight(@Header("udid") String udid,
                                                  @Header("Authorization") String auth, @Path("matchId") int matchId);

    /**
     * tournamentId goes in the path, while teamId goes in the query under the key "team_id". Both
     * are primitive ints, so both are always sent.
     */
    @GET("special/get-tournament-boundary-tracker-detail/{tournamentId}")
    Call<JsonObject> getBoundaryData(@Header("udid") String udid,
                                     @Header("Authorization") String auth, @Path("tournamentId") int tournamentId, @Query("team_id") int teamId);

    /**
     * The three ids fill the path in the order match, team A, team B. Swapping teamAId and teamBId
     * changes the request even though the types match.
     */
    @GET("insights/match/upcoming/get-analyse-bowler-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getBowlerAnalysisData(@Header("udid") String udid,
                                           @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("teamAId") int teamAId,
                                           @Path("teamBId") int teamBId);

    /**
     * The path order is player, match, team. This differs from getBowlingOptionsAgaintsPlayer,
     * which puts the match first.
     */
    @GET("insights/match/upcoming/get-analyse-bowler-player-stats/{playerId}/{matchId}/{teamId}")
    Call<JsonObject> getBowlerAnalysisDataPLayer(@Header("udid") String udid,
                                                 @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("matchId") int matchId,
                                                 @Path("teamId") int teamId);

    @GET("insights/player/get-bowler-career-wagon-wheel/{playerId}")
    Call<JsonObject> getBowlerCareerWagonWheelData(@Header("udid") String udid,
                                                   @Header("Authorization") String auth,
                                                   @Path("playerId") int playerId,
                                                   @Query("ballType") String ballType,
                                                   @Query("tournamentId") String tournamentId,
                                                   @Query("matchInning") String matchInning,
                                                   @Query("matchOver") String matchOver,
                                                   @Query("matchYear") String matchYear,
                                                   @Query("tournamentCategory") String tournamentCategory,
                                                   @Query("matchCategoryId") String matchCategoryId);

    /**
     * screenVersion goes in the query string and is omitted when null.
     */
    @GET("insights/player/get-bowler-extras-insights/{playerId}")
    Call<JsonObject> getBowlerExtrasInsights(@Header("udid") String udid,
                                             @Header("Authorization") String auth, @Path("playerId") int playerId, @Query("screenVersion") String screenVersion);

    @GET("insights/player/get-bowler-types-of-wickets-insights/{playerId}")
    Call<JsonObject> getBowlerTypesOfWicketInsights(@Header("udid") String udid,
                                                    @Header("Authorization") String auth, @Path("playerId") int playerId, @Query("screenVersion") String screenVersion);

    /**
     * The path order is player then team. Both are ints.
     */
    @GET("insights/get-team-best-bowler-types-of-wickets/{playerId}/{teamId}")
    Call<JsonObject> getBowlerTypesOfWicketsData(@Header("udid") String udid,
                                                 @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("teamId") int teamId);

    @GET("insights/get-team-best-bowler-wagon-wheel/{playerId}/{teamId}")
    Call<JsonObject> getBowlerWagonWheel(@Header("udid") String udid,
                                             @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("teamId") int teamId);

    /**
     * pagesize is a primitive int and is always sent. pageno and datetime are boxed and may be
     * null. Every filter after playerId is a nullable String query parameter. Unlike teamId in the
     * leaderboard methods, teamId here is a String and can therefore be omitted.
     */
    @GET("insights/get-player-bowling-current-form/{playerId}")
    Call<JsonObject> getPlayerBowlingLastMatches(@Header("udid") String udid,
                                                      @Header("Authorization") String auth,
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
                                                      @Query("pageno") Long pageno,
                                                      @Query("datetime") Long datetime,
                                                      @Query("pagesize") int pagesize);

    /**
     * typeofmatch, balltype, locationid and teamId are primitive ints, so they are always sent.
     * Use the value the server treats as "no filter" rather than trying to omit them. The String
     * filters and the paging Longs can be null to leave them out.
     */
    @GET("leaderboard/get-bowling-leaderboard")
    Call<JsonObject> getBowlingLeaderboard(@Header("udid") String udid,
                                           @Header("Authorization") String auth, @Query("associationid") String associationid,
                                           @Query("tournamentid") String tournamentid, @Query("yearId") String yearId,
                                           @Query("typeofmatch") int typeofmatch, @Query("balltype") int balltype,
                                           @Query("locationid") int locationid, @Query("teamId") int teamId,
                                           @Query("tournamentCategory") String tournamentCategory, @Query("filter") String filter, @Query("bowling_skill") String bowlingSkill,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    /**
     * The path order is match, player, team.
     */
    @GET("insights/match/upcoming/get-bowling-options-against-player/{matchId}/{playerId}/{teamId}")
    Call<JsonObject> getBowlingOptionsAgaintsPlayer(@Header("udid") String udid,
                                                    @Header("Authorization") String auth, @Path("matchId") int matchId,
                                                    @Path("playerId") int playerId,
                                                    @Path("teamId") int teamId);

    @GET("insights/match/upcoming/get-bowling-options-chart-data/{matchId}")
    Call<JsonObject> getBowlingOptionsUpcomingMatch(@Header("udid") String udid,
                                                    @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("insights/match/past/get-brilliant-catch/{matchId}")
    Call<JsonObject> getBrilliantCatch(@Header("udid") String udid,
                                       @Header("Authorization") String auth, @Path("matchId") int matchId);

    /**
     * teamId is a String path segment and must be non-null. A null pageno or datetime is dropped.
     */
    @GET("team/record/get-champion-and-runner-up/{teamId}")
    Call<JsonObject> getChampionAndRunnersUp(@Header("udid") String udid,
                                             @Header("Authorization") String auth,
                                             @Path("teamId") String teamId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("chat/player/get-unread-message-count")
    Call<JsonObject> getChatNotificationCount(@Header("udid") String udid, @Header("Authorization") String auth);

    /**
     * associationId is a String path segment. The paging Longs are optional.
     */
    @GET("association/get-child-association-by-id/{associationId}")
    Call<JsonObject> getAssociationListByFilter(@Header("udid") String udid, @Header("Authorization") String auth,
                                         @Path("associationId") String associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * This is the only request in this group with a udid header but no Authorization header.
     * pagesize is always sent, while a null pageno or datetime is omitted.
     */
    @GET("other/get-all-cities/{countryId}")
    Call<JsonObject> getCities(@Header("udid") String udid, @Path("countryId") int countryId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * stateId follows countryId in the path. Both are primitive ints.
     */
    @GET("metadata/get-cities/{countryId}/{stateId}")
    Call<JsonObject> getCitiesData(@Header("udid") String udid,
                                   @Header("Authorization") String auth, @Path("countryId") int countryId,
                                   @Path("stateId") int stateId);

    /**
     * cityIds is a single path segment. If a caller joins several ids into it, any separator
     * characters are URL-encoded like the rest of the value.
     */
    @GET("marketplace/get-city-with-active-users/{cityIds}")
    Call<JsonObject> getCitiesWithActiveUsers(@Header("udid") String udid,
                                            @Header("Authorization") String auth, @Path("cityIds") String cityIds);

    @GET("insights/tshirtoffer/get-claim-tshirt-data")
    Call<JsonObject> getClaimTShirtsData(@Header("udid") String udid,
                                         @Header("Authorization") String auth);

    @GET("booking/get-coaching-center-cities")
    Call<JsonObject> getCoachingCenterCities(@Header("udid") String udid, @Header("Authorization") String auth);

    /**
     * The longitude is sent under the query key "long", while the Java parameter is named
     * longitude because long is a reserved word. lat and longitude are primitive doubles, so they
     * are always sent. A caller with no location still sends 0.0 unless it chooses another value.
     */
    @GET("booking/get-coaching-center-data/{cityId}")
    Call<JsonObject> getBookCoaches(@Header("udid") String udid,
                                           @Header("Authorization") String auth, @Path("cityId") String cityId,
                                           @Query("lat") double lat,
                                           @Query("long") double longitude,
                                           @Query("sortBy") String sortBy,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    /**
     * isActive is a primitive int, so it is always present in the query. The server cannot tell
     * "not given" from 0.
     */
    @GET("booking/get-coaching-center-detail/{centerId}")
    Call<JsonObject> getCoachingDetail(@Header("udid") String udid,
                                       @Header("Authorization") String auth, @Path("centerId") int centerId,
                                       @Query("lat") double lat,
                                       @Query("long") double longitude,
                                       @Query("isActive") int is_active);

    /**
     * teamId and inning are ints and always sent. Passing null for wickets or boundaries drops
     * that filter from the query string.
     */
    @GET("scorecard/get-commentary/{match_id}")
    Call<JsonObject> getCommentary(@Header("udid") String udid,
                                   @Header("Authorization") String auth, @Path("match_id") int match_id, @Query("teamId") int teamId, @Query("inning") int inning, @Query("wickets") String wickets, @Query("boundaries") String boundaries);

    /**
     * A null type is dropped from the query. pagesize is always sent.
     */
    @GET("insights/team/compare/get-compare-team-list/{teamId}")
    Call<JsonObject> getCompareTeamList(@Header("udid") String udid,
                                        @Header("Authorization") String auth,
                                        @Path("teamId") int teamId, @Query("type") String type, @Query("pageno") Long pageno,
                                        @Query("datetime") Long datetime,
                                        @Query("pagesize") int pagesize);

    @POST("user/uploaded-contact-invite-player-quick-search/{name}")
    Call<JsonObject> getContactInviteSearch(@Header("udid") String udid,
                                            @Header("Authorization") String auth, @Path("name") String name,
                                            @Query("pageno") Long pageno,
                                            @Query("datetime") Long datetime,
                                            @Query("pagesize") int pagesize);

    @GET("coupons/get-coupon-details/{couponId}")
    Call<JsonObject> getCouponDetails(@Header("udid") String udid,
                                      @Header("Authorization") String auth, @Path("couponId") int couponId);

    /**
     * Both ids are int path segments and always present. A null lang is omitted.
     */
    @GET("match/get-create-match-form-data/{associationId}/{tournamentId}")
    Call<JsonObject> getCreateMatchFormData(@Header("udid") String udid,
                                            @Header("Authorization") String auth,
                                            @Path("associationId") int associationId,
                                            @Path("tournamentId") int tournamentId,
                                            @Query("lang") String lang);

    @GET("tournament/get-create-tournament-form-data/{associationId}")
    Call<JsonObject> getCreateTournamentFormData(@Header("udid") String udid,
                                                 @Header("Authorization") String auth,
                                                 @Path("associationId") int associationId,
                                                 @Query("lang") String lang);

    @GET("staticcontent/become-verified-team")
    Call<JsonObject> getVerifiedTeamDetails(@Header("udid") String udid,
                                                      @Header("Authorization") String auth,
                                                      @Query("lang") String lang);

    /**
     * This endpoint takes the language under the query key "language". Most other endpoints here
     * use "lang", so the Java parameter name does not match the key that is sent.
     */
    @GET("cricstar/app/get-cric-star-screen-data")
    Call<JsonObject> getCricStarScreenData(@Header("udid") String udid,
                                           @Header("Authorization") String auth,
                                           @Query("language") String lang);

    /**
     * This has the same location and paging rules as getCoachingCenterList. lat and "long" are
     * always sent as doubles.
     */
    @GET("booking/get-cricket-shops-data/{cityId}")
    Call<JsonObject> getCricketShops(@Header("udid") String udid,
                                    @Header("Authorization") String auth, @Path("cityId") String cityId,
                                    @Query("lat") double lat,
                                    @Query("long") double longitude,
                                    @Query("sortBy") String sortBy,
                                    @Query("pageno") Long pageno,
                                    @Query("datetime") Long datetime);

    /**
     * shopId is an int path segment. isActive and the coordinates are always sent.
     */
    @GET("booking/get-cricket-shops-detail/{shopId}")
    Call<JsonObject> getShopDetail(@Header("udid") String udid,
                                          @Header("Authorization") String auth,
                                          @Path("shopId") int shopId,
                                          @Query("lat") double lat,
                                          @Query("long") double longitude,
                                          @Query("isActive") int is_active);

    /**
     * Path segments are filled in by name, in the order typeCode/ballType/date/cityId. The date
     * String is inserted as given and URL-encoded, so its format must match what the server
     * expects.
     */
    @GET("leaderboard/get-daily-top-performers-award/{typeCode}/{ballType}/{date}/{cityId}")
    Call<JsonObject> getDailyBadgePerformers(@Header("udid") String udid,
                                              @Header("Authorization") String auth,
                                              @Path("typeCode") int typeCode,
                                              @Path("ballType") String ballType,
                                              @Path("date") String date,
                                              @Path("cityId") int cityId);

    @GET("leaderboard/get-daily-top-performers/{countryId}/{stateId}/{cityId}/{year}/{date}/{ballType}/{overSlot}")
    Call<JsonObject> getDailyTopPerformers(@Header("udid") String udid,
                                           @Header("Authorization") String auth,
                                           @Path("countryId") int countryId,
                                           @Path("stateId") int stateId,
                                           @Path("cityId") int cityId,
                                           @Path("year") int year,
                                           @Path("date") String date,
                                           @Path("ballType") String ballType,
                                           @Path("overSlot") String overSlot,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    /**
     * This overload has the same name as the seven-segment version above but takes a different
     * argument list and calls a different, four-segment path. Java picks the overload from the
     * argument types, so adding or removing an argument can silently switch the endpoint. The path
     * order here is ballType/overSlot/date/cityId, unlike the other overload.
     */
    @GET("leaderboard/get-daily-top-performers/{ballType}/{overSlot}/{date}/{cityId}")
    Call<JsonObject> getDailyTopPerformers(@Header("udid") String udid,
                                           @Header("Authorization") String auth,
                                           @Path("ballType") String ballType,
                                           @Path("overSlot") String overSlot,
                                           @Path("date") String date,
                                           @Path("cityId") int cityId);

    /**
     * The path order is match then type code.
     */
    @GET("leaderboard/get-daily-top-performers-award-help-text/{matchId}/{typeCode}")
    Call<JsonObject> getDailyTopPerformersAwardHelpText(@Header("udid") String udid,
                                                        @Header("Authorization") String auth,
                                                        @Path("matchId") int matchId,
                                                        @Path("typeCode") int typeCode);

    /**
     * year, countryId, stateId and cityId are primitive ints and always appear in the path.
     * ballType and type are Strings and must be non-null.
     */
    @GET("leaderboard/global/get-global-leaderboard-banner/{year}/{ballType}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getDailyTopPerformersBannerData(@Header("udid") String udid,
                                                     @Header("Authorization") String auth,
                                                     @Path("year") int year,
                                                     @Path("ballType") String ballType,
                                                     @Path("countryId") int countryId,
                                                     @Path("stateId") int stateId,
                                                     @Path("cityId") int cityId,
                                                     @Path("type") String type);

    @GET("leaderboard/get-daily-top-performers-help-text")
    Call<JsonObject> getDailyTopPerformersHelpText(@Header("udid") String udid,
                                                   @Header("Authorization") String auth);

    @GET("staticcontent/get-delete-tournament-reasons")
    Call<JsonObject> getDeleteTournamentReasons(@Header("udid") String udid,
                                                @Header("Authorization") String auth,
                                                @Query("lang") String lang);

    @GET("insights/match/past/get-dropped-catch/{matchId}")
    Call<JsonObject> getDroppedCatch(@Header("udid") String udid,
                                     @Header("Authorization") String auth, @Path("matchId") int matchId);

    /**
     * The path placeholder is {type}, but the Java parameter is named comeFrom. Retrofit binds by
     * the annotation value, so the parameter name has no effect on the request.
     */
    @GET("booking/get-ecosystem-certification-details/{type}")
    Call<JsonObject> getEcoSystemCertificationDetails(@Header("udid") String udid,
                                                      @Header("Authorization") String auth,
                                                      @Path("type") String comeFrom);

    @GET("booking/get-ecosystem-sort-list/{type}")
    Call<JsonObject> getEcosystemSortByList(@Header("udid") String udid,
                                            @Header("Authorization") String auth,
                                            @Path("type") String type);

    @GET("postmatchedit/get-post-match-edit-change/{match_id}")
    Call<JsonObject> getEditMatchChangeLogData(@Header("udid") String udid,
                                               @Header("Authorization") String auth, @Path("match_id") int match_id);

    /**
     * This also uses the "language" query key rather than "lang".
     */
    @GET("staticcontent/get-website-embed-code-data")
    Call<JsonObject> getEmbedCodeData(@Header("udid") String udid,
                                      @Header("Authorization") String auth,
                                      @Query("language") String language);

    /**
     * expenseId is an int path segment.
     */
    @GET("cricpay/get-expense-detail-by-id/{expenseId}")
    Call<JsonObject> getExpenseDetailById(@Header("udid") String udid,
                                          @Header("Authorization") String auth,
                                          @Path("expenseId") int expenseId);

    /**
     * "TEAM" is a literal path segment, not a placeholder, so this method can only list expenses
     * for a team. Only teamId changes between calls.
     */
    @GET("cricpay/get-expense-list/TEAM/{teamId}")
    Call<JsonObject> getExpenseList(@Header("udid") String udid,
                                    @Header("Authorization") String auth, @Path("teamId") int teamId,
                                    @Query("pageno") Long pageno,
                                    @Query("datetime") Long datetime,
                                    @Query("pagesize") int pagesize);

    /**
     * expenseId is the only per-call input besides the headers.
     */
    @GET("cricpay/get-expense-split-users-details/{expenseId}")
    Call<JsonObject> getExpenseSplitUsersDetails(@Header("udid") String udid,
                                                 @Header("Authorization") String auth,
                                                 @Path("expenseId") int expenseId);

    @GET("insights/match/past/get-extras-given-in-an-innings/{matchId}")
    Call<JsonObject> getExtraRunGivenBowlingInsight(@Header("udid") String udid,
                                                    @Header("Authorization") String auth, @Path("matchId") int matchId);

    @Headers("content-type: application/json")
    @GET("cms/get-faq")
    Call<JsonObject> getFaqs();

    /**
     * This method has the same query shape as getBowlingLeaderboard except for bowling_skill. The
     * primitive ints are always sent, and null Strings or Longs are dropped.
     */
    @GET("leaderboard/get-fielding-leaderboard")
    Call<JsonObject> getFieldingLeaderboard(@Header("udid") String udid,
                                            @Header("Authorization") String auth, @Query("associationid") String associationid,
                                            @Query("tournamentid") String tournamentid, @Query("yearId") String yearId,
                                            @Query("typeofmatch") int typeofmatch, @Query("balltype") int balltype,
                                            @Query("locationid") int locationid, @Query("teamId") int teamId, @Query("tournamentCategory") String tournamentCategory,
                                            @Query("filter") String filter,
                                            @Query("pageno") Long pageno,
                                            @Query("datetime") Long datetime);

    /**
     * inning is a String path segment here, unlike the int inning in the scorecard filter calls.
     */
    @GET("insights/match/past/get-fielding-wagon-wheel-data/{matchId}/{inning}")
    Call<JsonObject> getFieldingWagonWheelData(@Header("udid") String udid,
                                               @Header("Authorization") String auth,
                                               @Path("matchId") int matchId,
                                               @Path("inning") String inning);

    /**
     * overs is an optional String query value.
     */
    @GET("insights/match/upcoming/get-fighting-total-insights/{matchId}")
    Call<JsonObject> getFightingTotal(@Header("udid") String udid,
                                      @Header("Authorization") String auth,
                                      @Path("matchId") int matchId,
                                      @Query("overs") String overs);

    /**
     * type and overs are optional query values.
     */
    @GET("association/get-player-comparisons-statistics/{playerId}")
    Call<JsonObject> getFilterPlayerStats(@Header("udid") String udid,
                                          @Header("Authorization") String auth,
                                          @Path("playerId") int playerId,
                                          @Query("type") String type,
                                          @Query("overs") String overs);

    /**
     * All five path values are ints and always present. The segment order is match, inning,
     * player, bowler, side.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-batsman-filter-data/{matchId}/{inning}/{playerId}/{bowlerId}/{side}")
    Call<JsonObject> getFilteredPlayerBattingMatchData(@Header("udid") String udid,
                                                       @Header("Authorization") String auth,
                                                       @Path("matchId") int matchId,
                                                       @Path("inning") int inning,
                                                       @Path("playerId") int playerId,
                                                       @Path("bowlerId") int bowlerId,
                                                       @Path("side") int side);

    /**
     * This is the bowler-side counterpart of the batting filter call, with identical path segment
     * order.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-bowler-filter-data/{matchId}/{inning}/{playerId}/{bowlerId}/{side}")
    Call<JsonObject> getFilteredPlayerBowlingMatchData(@Header("udid") String udid,
                                                       @Header("Authorization") String auth,
                                                       @Path("matchId") int matchId,
                                                       @Path("inning") int inning,
                                                       @Path("playerId") int playerId,
                                                       @Path("bowlerId") int bowlerId,
                                                       @Path("side") int side);

    /**
     * This POST sends no body. The only inputs are the two headers.
     */
    @POST("user/firebase-custom-auth-token")
    Call<JsonObject> getFirbaseCustomToken(@Header("udid") String udid, @Header("Authorization") String auth);

    /**
     * ballType and city are optional query filters. pagesize is a primitive int and is always
     * sent.
     */
    @GET("gamification/get-gamification-detail/{gamificationId}")
    Call<JsonObject> getGamificationLeaderboard(@Header("udid") String udid,
                                          @Header("Authorization") String auth,
                                          @Path("gamificationId") int gamificationId,
                                          @Query("ballType") String ballType,
                                          @Query("city") String city,
                                          @Query("pageno") Long pageno,
                                          @Query("datetime") Long datetime,
                                          @Query("pagesize") int pagesize);

    @GET("gamification/get-gamification-filter/{playerGamificationId}")
    Call<JsonObject> getGamificationFilterData(@Header("udid") String udid,
                                               @Header("Authorization") String auth,
                                               @Path("playerGamificationId") int playerGamificationId);

    /**
     * The placeholder is {gamificationId}, but the Java parameter is named playerGamificationId.
     * Binding follows the annotation value.
     */
    @GET("gamification/get-gamification-info/{gamificationId}")
    Call<JsonObject> getGamificationInfo(@Header("udid") String udid,
                                         @Header("Authorization") String auth,
                                         @Path("gamificationId") int playerGamificationId);

    @GET("insights/giftpro/get-gift-pro-screen-data")
    Call<JsonObject> getGiftProLandingDetails(@Header("udid") String udid,
                                              @Header("Authorization") String auth);

    /**
     * year is a String here, while the global banner call takes an int year. The three global
     * leaderboard methods share this path layout, so a change to one template usually needs the
     * same change in the other two.
     */
    @GET("leaderboard/global/get-global-batting-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalBattingLeaderboard(@Header("udid") String udid,
                                                 @Header("Authorization") String auth,
                                                 @Path("year") String year,
                                                 @Path("ballType") String ballType,
                                                 @Path("overSlot") String overSlot,
                                                 @Path("countryId") int countryId,
                                                 @Path("stateId") int stateId,
                                                 @Path("cityId") int cityId,
                                                 @Path("type") String type,
                                                 @Query("pageno") Long pageno,
                                                 @Query("datetime") Long datetime,
                                                 @Query("pagesize") int pagesize);

    /**
     * This has the same path shape and paging rules as the batting leaderboard. Only the endpoint
     * name differs.
     */
    @GET("leaderboard/global/get-global-bowling-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalBowlingLeaderboard(@Header("udid") String udid,
                                                 @Header("Authorization") String auth,
                                                 @Path("year") String year,
                                                 @Path("ballType") String ballType,
                                                 @Path("overSlot") String overSlot,
                                                 @Path("countryId") int countryId,
                                                 @Path("stateId") int stateId,
                                                 @Path("cityId") int cityId,
                                                 @Path("type") String type,
                                                 @Query("pageno") Long pageno,
                                                 @Query("datetime") Long datetime,
                                                 @Query("pagesize") int pagesize);

    /**
     * This has the same path shape and paging rules as the batting leaderboard. Only the endpoint
     * name differs.
     */
    @GET("leaderboard/global/get-global-fielding-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalFieldingLeaderboard(@Header("udid") String udid,
                                                  @Header("Authorization") String auth,
                                                  @Path("year") String year,
                                                  @Path("ballType") String ballType,
                                                  @Path("overSlot") String overSlot,
                                                  @Path("countryId") int countryId,
                                                  @Path("stateId") int stateId,
                                                  @Path("cityId") int cityId,
                                                  @Path("type") String type,
                                                  @Query("pageno") Long pageno,
                                                  @Query("datetime") Long datetime,
                                                  @Query("pagesize") int pagesize);

    /**
     * Each method returns a Retrofit Call that does nothing until execute() or enqueue() runs it, and
     * a Call can run only once. Use clone() to repeat a request. Every response is parsed into a raw
     * Gson JsonObject, so the JSON shape is not checked here; callers read the fields by name.
     */

    /**
     * Retrofit resolves each relative path against the base URL of the Retrofit instance that
     * creates this client. The base URL must end in a slash, or the last segment of the base path
     * is dropped.
     */
    @GET("leaderboard/global/get-global-leaderboard-filter")
    Call<JsonObject> getGlobalLeaderboardFilter(@Header("udid") String udid,
                                                @Header("Authorization") String authorization);

    @GET("search/global-recent-search-all/{type}")
    Call<JsonObject> getGlobalRecentSearch(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("type") String type);

    @GET("search/global-search-tab")
    Call<JsonObject> getGlobalSearchTabs(@Header("udid") String udid,
                                         @Header("Authorization") String authorization);

    @GET("insights/get-insights-static-content")
    Call<JsonObject> getGoProContent(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Query("is_call_from") String is_call_from,
                                     @Query("language") String language);

    /**
     * The int matchId is written into the path as a decimal string, for example 1234 gives
     * get-match-quick-insights/1234.
     */
    @GET("insights/match/upcoming/get-match-quick-insights/{matchId}")
    Call<JsonObject> getGoProUpcomingMatchQuickInsights(@Header("udid") String udid,
                                                        @Header("Authorization") String authorization,
                                                        @Path("matchId") int matchId,
                                                        @Query("screenVersion") String screenVersion);

    /**
     * This is one of the few calls with no Authorization parameter, so it sends only the udid
     * header. pageno, datetime and lastdatetime are boxed Longs and are left out of the URL when
     * null. pagesize is a primitive int and is always sent, even when it is 0.
     */
    @GET("metadata/get-all-grounds/{cityId}")
    Call<JsonObject> getGround(@Header("udid") String udid,
                               @Path("cityId") int cityId,
                               @Query("pageno") Long pageno,
                               @Query("datetime") Long datatime,
                               @Query("lastdatetime") Long lastdatatime,
                               @Query("pagesize") int pagesize);

    @GET("insights/tournament/get-ground-avg-score-insights/{groundId}")
    Call<JsonObject> getGroundAvgScoreInsights(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("groundId") int groundId,
                                               @Query("screenVersion") String screenVersion);

    @GET("booking/get-booking-detail-by-ground-user-id/{bookingAppGroundId}")
    Call<JsonObject> getGroundBooking(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Path("bookingAppGroundId") int appGroundId);

    @GET("booking/get-ground-cities")
    Call<JsonObject> getGroundCities(@Header("udid") String udid,
                                     @Header("Authorization") String authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The double coordinates go out through String.valueOf. For example, 23.0 is sent as "23.0",
     * and a very small value can appear in exponent form such as "1.0E-5".
     */
    @GET("booking/get-ground-detail/{groundId}")
    Call<JsonObject> getGroundDetail(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Path("groundId") int appGroundId,
                                     @Query("lat") double latitude,
                                     @Query("long") double longitude,
                                     @Query("isActive") int isActive);

    /**
     * cityId is a String here, unlike the int path in getGroundsByCity. A value holding several
     * ids joined by a comma is encoded into a single segment.
     */
    @GET("booking/get-ground-detail-by-city/{cityId}")
    Call<JsonObject> getGroundBookings(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("cityId") String cityId,
                                         @Query("lat") double latitude,
                                         @Query("long") double longitude,
                                         @Query("sortBy") String filterBy,
                                         @Query("pageno") Long pageno,
                                         @Query("datetime") Long datatime);

    @GET("booking/get-ground-media/{groundId}")
    Call<JsonObject> getGroundPhotos(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Path("groundId") int groundId);

    @GET("booking/get-booking-app-range-list/{bookingappgroundId}")
    Call<JsonObject> getGroundRangeList(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Path("bookingappgroundId") int groundId,
                                        @Query("pageno") Long pageno,
                                        @Query("datetime") Long datatime,
                                        @Query("pagesize") int pagesize);

    @GET("insights/get-ground-statistics/{groundId}")
    Call<JsonObject> getGroundStatistics(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("groundId") int appGroundId);

    @GET("booking/get-ground-tournaments/{groundId}")
    Call<JsonObject> getGroundTournaments(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Path("groundId") int groundId,
                                          @Query("pageno") Long pageno,
                                          @Query("datetime") Long datatime,
                                          @Query("pagesize") int pagesize);

    @GET("insights/tournament/get-ground-win-ratio-insights/{groundId}")
    Call<JsonObject> getGroundWinRatioInsights(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("groundId") int groundId,
                                               @Query("screenVersion") String screenVersion);

    @GET("match/arrange/get-challenge-team-filter/{cityId}")
    Call<JsonObject> getGroundsByCity(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Path("cityId") int cityId);

    /**
     * The path placeholder uses an underscore, match_id, while the Java parameter is matchId. The
     * binding follows the annotation value.
     */
    @GET("scorecard/get-highlights/{match_id}")
    Call<JsonObject> getHighlightCommentary(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("match_id") int matchId,
                                            @Query("teamId") int teamId,
                                            @Query("inning") int inning,
                                            @Query("filterType") String filterType);

    /**
     * Four path segments are filled in order of their placeholders in the URL, not in parameter
     * order. overs is a String, so a value like "10.3" is sent as is.
     */
    @GET("insights/tournament/get-highlights-data-wagon-wheel/{matchId}/{playerId}/{overs}/{inning}")
    Call<JsonObject> getHighlightWagonWheel(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                @Path("matchId") int matchId,
                                                @Path("playerId") int playerId,
                                                @Path("overs") String overs,
                                                @Path("inning") int inning,
                                                @Query("filterType") String filterType);

    /**
     * themeType is filled from the Java parameter named theme. afterSelectionScreenFlag is a
     * primitive int and is always sent, with 0 when unset.
     */
    @GET("youtube/obsticker/get-how-to-use-ticker-data/{matchId}/{themeType}")
    Call<JsonObject> getHowToUseTickerData(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("matchId") int matchId,
                                           @Path("themeType") String theme,
                                           @Query("afterSelectionScreenFlag") int afterSelectionScreenFlag);

    @POST("special/get-innings-of-data/{playerId}")
    Call<JsonObject> getInningsOfData(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Path("playerId") int playerId,
                                      @Query("year") String year);

    /**
     * This uses the same paging pattern as the other list calls. A null pageNo and datetime are
     * omitted, which the server may treat as the first page, while pagesize is always present.
     */
    @GET("insights/get-insights-history/{type}")
    Call<JsonObject> getInsightHistory(@Header("udid") String udid,
                                       @Header("Authorization") String authorization,
                                       @Path("type") String type,
                                       @Query("pageno") Long pageNo,
                                       @Query("datetime") Long datatime,
                                       @Query("pagesize") int pagesize);

    @GET("insights/get-pro-learn-more-screen-data")
    Call<JsonObject> getInsightLearnMoreData(@Header("udid") String udid,
                                             @Header("Authorization") String authorization);

    @GET("insights/get-pro-learn-more-screen-data-version-two")
    Call<JsonObject> getInsightLearnMoreDataVersionTwo(@Header("udid") String udid,
                                                       @Header("Authorization") String authorization,
                                                       @Query("language") String language);

    @GET("insights/get-trial-data-list")
    Call<JsonObject> getInsightTrialData(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Query("type") String type,
                                         @Query("pageno") Long pageno,
                                         @Query("datetime") Long datatime,
                                         @Query("pagesize") int pagesize);

    @GET("staticcontent/get-insights-education-videos")
    Call<JsonObject> getInsightsHelpVideos(@Header("udid") String udid,
                                       @Header("Authorization") String authorization);

    @GET("insights/get-insights-what-you-get-data")
    Call<JsonObject> getWhatYouGetData(@Header("udid") String udid,
                                               @Header("Authorization") String authorization);

    @GET("cms/get-invitee-data")
    Call<JsonObject> getInviteeData(@Header("udid") String udid,
                                    @Header("Authorization") String authorization);

    /**
     * cityIds is a single path segment. For example, "1,2" is sent with the comma as is or encoded
     * by Retrofit's path rules, never split into two segments.
     */
    @GET("job/get-city-with-active-users/{cityIds}")
    Call<JsonObject> getJobCityWithActiveUsers(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("cityIds") String cityIds);

    @GET("job/get-job-filter")
    Call<JsonObject> getJobFilterData(@Header("udid") String udid,
                                      @Header("Authorization") String authorization);

    @GET("job/get-job-form-data")
    Call<JsonObject> getJobFormData(@Header("udid") String udid,
                                    @Header("Authorization") String authorization,
                                    @Query("planId") int planId);

    @GET("job/get-job-landing-page-data/{countryId}")
    Call<JsonObject> getJobLandingPage(@Header("udid") String udid,
                                       @Header("Authorization") String authorization,
                                       @Path("countryId") String countryId,
                                       @Query("language") String language);

    /**
     * jobId and jobUserProfileId are primitive ints, so they cannot be left out. When a caller has
     * no value, 0 is sent.
     */
    @GET("job/get-plan-detail")
    Call<JsonObject> getJobPlanData(@Header("udid") String udid,
                                    @Header("Authorization") String authorization,
                                    @Query("jobId") int jobId,
                                    @Query("jobUserProfileId") int jobUserProfileId,
                                    @Query("countryId") String countryId);

    @GET("job/get-job-detail-data/{jobId}")
    Call<JsonObject> getJobPostDetails(@Header("udid") String udid,
                                       @Header("Authorization") String authorization,
                                       @Path("jobId") int jobId);

    @GET("job/search-job-tag/{name}")
    Call<JsonObject> getJobPostTag(@Header("udid") String udid,
                                   @Header("Authorization") String authorization,
                                   @Path("name") String name);

    @GET("job/get-recent-search-data")
    Call<JsonObject> getJobRecentSearch(@Header("udid") String udid,
                                        @Header("Authorization") String authorization);

    @GET("job/get-job-user-active-posts/{jobUserProfileId}")
    Call<JsonObject> getJobUserActivePost(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Path("jobUserProfileId") int jobUserProfileId,
                                          @Query("pageno") Long pageNo,
                                          @Query("datetime") Long datatime,
                                          @Query("pagesize") int pagesize);

    @GET("job/get-job-user-buyer-view-profile/{jobUserProfileId}")
    Call<JsonObject> getJobUserForBuyerDetails(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("jobUserProfileId") int jobUserProfileId);

    @GET("job/get-job-user-profile/{userId}")
    Call<JsonObject> getJobUserProfileDetails(@Header("udid") String udid,
                                              @Header("Authorization") String authorization,
                                              @Path("userId") int userId,
                                              @Query("countryId") String countryId);

    /**
     * The boolean is_blank is always sent as the text "true" or "false". The String filters cityId
     * and subTypeId are left out when null.
     */
    @GET("job/get-job-feeds")
    Call<JsonObject> getJobsFeed(@Header("udid") String udid,
                                 @Header("Authorization") String authorization,
                                 @Query("cityId") String cityId,
                                 @Query("subTypeId") String subTypeId,
                                 @Query("pageno") Long pageNo,
                                 @Query("datetime") Long datatime,
                                 @Query("pagesize") int pagesize,
                                 @Query("is_blank") boolean is_blank);

    /**
     * association_id is a String and tournament_id is an int, and both are required path segments.
     * yearId is left out of the query when null.
     */
    @GET("leaderboard/get-leaderboard-filter/{association_id}/{tournament_id}")
    Call<JsonObject> getLeaderboardFilter(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Path("association_id") String associationId,
                                          @Path("tournament_id") int tournamentId,
                                          @Query("yearId") String yearId);

    /**
     * The segment order in the URL is tournamentId, playerId and then type. The parameter names
     * must keep matching these placeholders.
     */
    @GET("leaderboard/get-player-leaderboard-matches/{tournamentId}/{playerId}/{type}")
    Call<JsonObject> getLeaderboardMatchInfo(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Path("tournamentId") int tournamentId,
                                             @Path("playerId") int playerId,
                                             @Path("type") String type);

    @GET("insights/get-view-offer-data")
    Call<JsonObject> getLimitedOffers(@Header("udid") String udid,
                                          @Header("Authorization") String authorization);

    @GET("insights/match/live/get-actual-batting-order-insights/{matchId}")
    Call<JsonObject> getLiveActualBattingOrder(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("matchId") int matchId);

    @GET("insights/match/live/get-attacking-batsmen-insights/{matchId}")
    Call<JsonObject> getLiveAttackingBatsman(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Path("matchId") int matchId);

    @GET("other/get-live-contest-data")
    Call<JsonObject> getLiveContentData(@Header("udid") String udid,
                                        @Header("Authorization") String authorization);

    /**
     * The Java allowedOvers is sent under the query key "overs".
     */
    @GET("insights/match/live/get-fighting-total-insights/{matchId}")
    Call<JsonObject> getLiveFightingTotal(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Path("matchId") int matchId,
                                          @Query("overs") String allowedOvers);

    @GET("insights/match/live/get-manageable-bowlers-insights/{matchId}")
    Call<JsonObject> getLiveManageableBowlers(@Header("udid") String udid,
                                              @Header("Authorization") String authorization,
                                              @Path("matchId") int matchId);

    @GET("insights/match/live/get-match-score/{matchId}")
    Call<JsonObject> getLiveMatchDetail(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Path("matchId") int matchId);

    /**
     * overs and current_inning are path segments built from ints. matchId in this call is a String
     * query parameter and is left out when null, unlike the int path matchId used elsewhere.
     */
    @GET("youtube/get-live-streaming-landing-data/{overs}/{current_inning}")
    Call<JsonObject> getLiveStreamLandingScreenData(@Header("udid") String udid,
                                                    @Header("Authorization") String authorization,
                                                    @Path("overs") int overs,
                                                    @Path("current_inning") int currentInning,
                                                    @Query("matchId") String matchId,
                                                    @Query("language") String language);

    /**
     * This follows the same path layout as getLiveStreamLandingScreenData but has no language
     * parameter.
     */
    @GET("youtube/get-start-streaming-screen-data/{overs}/{current_inning}")
    Call<JsonObject> getLiveStreamPlanLandingDetails(@Header("udid") String udid,
                                                     @Header("Authorization") String authorization,
                                                     @Path("overs") int overs,
                                                     @Path("current_inning") int currentInning,
                                                     @Query("matchId") String matchId);

    @GET("booking/get-live-stream-provider-cities")
    Call<JsonObject> getLiveStreamProviderCities(@Header("udid") String udid,
                                                 @Header("Authorization") String authorization);

    /**
     * The parameters lat, long and isActive are shaped like those in getGroundDetail. isActive is
     * an int and is always sent.
     */
    @GET("booking/get-live-stream-provider-by-id/{liveStreamProviderId}")
    Call<JsonObject> getLiveStreamProviderDetails(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("liveStreamProviderId") int liveStreamProviderId,
                                                  @Query("lat") double latitude,
                                                  @Query("long") double longitude,
                                                  @Query("isActive") int isActive);

    @GET("media/get-live-stream-provider-default-media/{type}")
    Call<JsonObject> getLiveStreamProviderGallery(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("type") String type);

    /**
     * Paging here has no pagesize parameter, so the page size is whatever the server uses by
     * default.
     */
    @GET("booking/get-live-stream-provider-data/{cityId}")
    Call<JsonObject> getLiveStreamProviderList(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("cityId") String cityId,
                                               @Query("sortBy") String filterBy,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datatime);

    @GET("match/get-live-stream-videos")
    Call<JsonObject> getLiveStreamVideos(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Query("pageno") Long pageno,
                                         @Query("datetime") Long datatime,
                                         @Query("pagesize") int pagesize);

    @GET("youtube/landingscreen/get-live-streaming-landing-data/{matchId}")
    Call<JsonObject> getLiveStreamingLandingData(@Header("udid") String udid,
                                                 @Header("Authorization") String authorization,
                                                 @Path("matchId") int matchId,
                                                 @Query("language") String language);

    @GET("scorecard/get-live-streaming-match-summary/{matchId}")
    Call<JsonObject> getLiveStreamingMatchSummary(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("matchId") int matchId);

    @GET("youtube/get-live-streaming-options-data/{matchId}")
    Call<JsonObject> getLiveStreamingOptionsData(@Header("udid") String udid,
                                                 @Header("Authorization") String authorization,
                                                 @Path("matchId") int matchId);

    @GET("staticcontent/get-live-streaming-data")
    Call<JsonObject> getLiveStremingData(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Query("language") String language);

    @GET("insights/match/live/get-suggested-batting-order-insights/{matchId}")
    Call<JsonObject> getLiveSuggestedBattingOrder(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("matchId") int matchId);

    @GET("insights/match/live/get-suggested-bowling-order-insights/{matchId}")
    Call<JsonObject> getLiveSuggestedBowlingOrder(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("matchId") int matchId);

    @GET("insights/match/live/get-set-target-score-insights/{matchId}")
    Call<JsonObject> getLiveTargetScore(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Path("matchId") int matchId);

    @GET("insights/match/live/get-top-batting-performance-insights/{matchId}")
    Call<JsonObject> getLiveTopThreeBattingPerformance(@Header("udid") String udid,
                                                       @Header("Authorization") String authorization,
                                                       @Path("matchId") int matchId);

    @GET("insights/match/live/get-top-bowling-performance-insights/{matchId}")
    Call<JsonObject> getLiveTopThreeBowlingPerformance(@Header("udid") String udid,
                                                       @Header("Authorization") String authorization,
                                                       @Path("matchId") int matchId);

    @GET("insights/match/live/get-wicket-taking-bowlers-insights/{matchId}")
    Call<JsonObject> getLiveWicketTackingBowlers(@Header("udid") String udid,
                                                 @Header("Authorization") String authorization,
                                                 @Path("matchId") int matchId);

    /**
     * internationalNews is a primitive int and is always sent. As with the other paged calls, a
     * null pageno or datetime is omitted.
     */
    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getLocalNews(@Header("udid") String udid,
                                  @Header("Authorization") String authorization,
                                  @Path("cityId") int cityId,
                                  @Query("internationalNews") int internationalNews,
                                  @Query("pageno") Long pageno,
                                  @Query("datetime") Long datatime);

    @GET("other/get-local-news-details/{newsId}")
    Call<JsonObject> getLocalNewsDetail(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Path("newsId") int newsId);

    @GET("looking/get-looking-for-filter-data")
    Call<JsonObject> getLookingForCitiesData(@Header("udid") String udid,
                                             @Header("Authorization") String authorization);

    /**
     * The query keys here are lowercase, cityid, typeid and balltypeid, unlike the camelCase
     * cityId used in the other feeds. The server reads these exact keys.
     */
    @GET("looking/get-looking-for-feed")
    Call<JsonObject> getLookingForFeed(@Header("udid") String udid,
                                       @Header("Authorization") String authorization,
                                       @Query("cityid") String cityId,
                                       @Query("typeid") String lookingForTypeId,
                                       @Query("balltypeid") String ball_type_id,
                                       @Query("pageno") Long pageno,
                                       @Query("datetime") Long datatime,
                                       @Query("pagesize") int pagesize,
                                       @Query("is_blank") boolean is_blank);

    @GET("looking/get-edit-looking-for/{id}")
    Call<JsonObject> getLookingForTypeById(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("id") String id);

    @GET("looking/get-looking-for-type-list")
    Call<JsonObject> getLookingForTypeList(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Query("lang") String lang);

    /**
     * This is one of several insight endpoints keyed by an int matchId that takes the path only
     * and no query parameters.
     */
    @GET("mvp/get-match-player-mvp/{matchId}")
    Call<JsonObject> getMVPData(@Header("udid") String udid,
                                @Header("Authorization") String authorization,
                                @Path("matchId") int matchId);

    /**
     * tournamentId is a String path segment, while teamId is a primitive int query parameter and
     * is always sent.
     */
    @GET("mvp/get-tournament-player-mvp/{tournamentId}")
    Call<JsonObject> getMVPTournamentData(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Path("tournamentId") String tournamentId,
                                          @Query("associationid") String associationId,
                                          @Query("teamId") int teamId);

    @GET("insights/match/past/get-maiden-overs-in-an-innings/{matchId}")
    Call<JsonObject> getMaidenOversInInning(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("matchId") int matchId);

    /**
     * The placeholders run matchId, playerId and inning in the URL, but the Java parameters are
     * ordered matchId, inningNo and playerId. A caller passing positional arguments must follow
     * the Java order, for example (udid, auth, 5, 2, 77) requests get-manhattan-chart/5/77/2.
     */
    @GET("insights/scorecard/get-manhattan-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getManHattanChart(@Header("udid") String udid,
                                       @Header("Authorization") String authorization,
                                       @Path("matchId") int matchId,
                                       @Path("inning") int inningNo,
                                       @Path("playerId") int playerId);

    @GET("insights/match/upcoming/get-manageable-bowlers-insights/{matchId}")
    Call<JsonObject> getManageableBowlers(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Path("matchId") int matchId);

    /**
     * The id is a String path segment and is URL-encoded as a whole.
     */
    @GET("marketplace/get-market-place-feed-like-player/{id}")
    Call<JsonObject> getMarketPlaceAllLikedUser(@Header("udid") String udid,
                                                @Header("Authorization") String authorization,
                                                @Path("id") String id);

    @GET("marketplace/get-marketplace-brand-ad-info/{marketPlaceAdId}")
    Call<JsonObject> getMarketPlaceBrandAdDetails(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("marketPlaceAdId") int adId);

    @GET("marketplace/get-marketplace-brand-ad-form-data")
    Call<JsonObject> getMarketPlaceBrandAdFormData(@Header("udid") String udid,
                                                   @Header("Authorization") String authorization);

    @GET("marketplace/get-marketplace-brand-data")
    Call<JsonObject> getMarketPlaceBrandData(@Header("udid") String udid,
                                             @Header("Authorization") String authorization);

    @GET("marketplace/get-marketplace-brand-detail-info/{marketPlaceBrandId}")
    Call<JsonObject> getMarketPlaceBrandDetails(@Header("udid") String udid,
                                                @Header("Authorization") String authorization,
                                                @Path("marketPlaceBrandId") int marketPlaceBrandId);

    @GET("marketplace/get-marketplace-cities")
    Call<JsonObject> getMarketPlaceCitiesData(@Header("udid") String udid,
                                              @Header("Authorization") String authorization);

    /**
     * The Java brandStoreIds is sent under the query key "marketBrandId". Null filters are
     * omitted, while pagesize and is_blank are always sent.
     */
    @GET("marketplace/get-market-feeds")
    Call<JsonObject> getMarketPlaceFeed(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Query("cityId") String cityId,
                                        @Query("subCategoryId") String subCategoryId,
                                        @Query("marketBrandId") String brandStoreIds,
                                        @Query("pageno") Long pageno,
                                        @Query("datetime") Long datatime,
                                        @Query("pagesize") int pagesize,
                                        @Query("is_blank") boolean is_blank);

    /**
     * isFromBrandStore is an int flag that is always present, with 0 sent when the caller passes
     * 0.
     */
    @GET("marketplace/get-market-place-filter")
    Call<JsonObject> getMarketPlaceFilterData(@Header("udid") String udid,
                                              @Header("Authorization") String authorization,
                                              @Query("isFromBrandStore") int isFromBrandStore);

    /**
     * planId and marketPlaceId are both primitive ints and are always sent, with 0 when a caller
     * has no id.
     */
    @GET("marketplace/get-marketplace-form-data")
    Call<JsonObject> getMarketPlaceFormData(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Query("planId") int planId,
                                            @Query("marketPlaceId") int marketPlaceId);

    @GET("marketplace/get-marketplace-landing-page-data/{countryId}")
    Call<JsonObject> getMarketPlaceLandingPage(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("countryId") String countryId,
                                               @Query("language") String language);

    /**
     * sellerId is an int and is always sent, while countryId is a String and is omitted when null.
     */
    @GET("marketplace/get-plan-detail")
    Call<JsonObject> getMarketPlacePlanData(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Query("marketPlaceId") int marketPlaceId,
                                            @Query("sellerId") int sellerId,
                                            @Query("countryId") String countryId);

    @GET("marketplace/get-marketplace-detail-data/{marketPlaceId}")
    Call<JsonObject> getMarketPlacePostDetails(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("marketPlaceId") int marketPlaceId);

    /**
     * userId goes in the path and countryId in the query, the same layout as
     * getJobUserProfileDetails.
     */
    @GET("marketplace/get-marketplace-seller-profile/{userId}")
    Call<JsonObject> getMarketPlaceProfileDetails(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("userId") int userId,
                                                  @Query("countryId") String countryId);

    /**
     * Retrofit interface: every method returns a Call that does nothing until execute() or enqueue()
     * is called, and each Call can be run only once, so a retry needs clone(). Responses stay raw
     * JsonObject with no typed model, so a renamed server field shows up only where the caller reads
     * it. Almost every method sends the device id as the "udid" header and the token as
     * "Authorization" unchanged, so callers must pass the full header value.
     */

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
    Call<JsonObject> checkMatchHasLiveStream(@Header("udid") String udid, @Header("Authorization") String Authorization, @Body JsonObject jsonObject);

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
    Call<JsonObject> getMatchTeamsData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("matchId") String matchId);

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
    Call<JsonObject> getMatchFilterData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("type") int type, @Query("filterType") String filterType, @Query("associationid") String associationid, @Query("isChildAssociationRequired") int isChildAssociationRequired);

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
    Call<JsonObject> getMarketplaceWholeData(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("userId") int userId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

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
    Call<JsonObject> getMyPlayers(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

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
    Call<JsonObject> getSavedMarketplacePosts(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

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
    Call<JsonObject> getMyTournaments(@Header("udid") String udid, @Header("Authorization") String Authorization, @Query("ballType") String ballType, @Query("city") String city, @Query("status") String status, @Query("associationId") String associationId, @Query("tournament_category") String tournament_category, @Query("inning_type") String inning_type, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screenLocation);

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
    Call<JsonObject> getReplies(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("id") String id,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    @GET("newsfeed/get-news-feed-comment/{id}")
    Call<JsonObject> getFeedComments(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("id") String id,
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
    Call<JsonObject> getNewsFeed(@Header("udid") String udid, @Header("Authorization") String Authorization,
                                      @Query("lat") Double lat,
                                      @Query("long") Double log,
                                      @Query("cityId") int cityId,
                                      @Query("lang") String language,
                                      @Query("pageno") Long pageno,
                                      @Query("datetime") Long datetime,
                                      @Query("pagesize") int pagesize,
                                      @Query("cache_key") String cacheKey, @Query("serverdatetime") Long serverdatetime);


    @GET("feed/get-news-feeds-sponsor")
    Call<JsonObject> getSponsoredFeeds(@Header("udid") String udid, @Header("Authorization") String Authorization);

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
    Call<JsonObject> getNotificationCategories(@Header("udid") String udid, @Header("Authorization") String Authorization);

    /**
     * Retrofit endpoints of the NorviRex API.
     */

    /**
     * Retrofit omits a header whose value is null, so a null token sends the request without
     * Authorization rather than with an empty one.
     */
    @GET("notifications/get-notifications-settings-by-category/{subCategoryId}")
    Call<JsonObject> getNotificationSettings(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("subCategoryId") int subCategoryId);

    @GET("booking/get-other-service-provider-cities/{type}")
    Call<JsonObject> getOtherServiceProviderCities(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type);

    @GET("booking/get-other-service-provider-detail-by-id/{serviceProviderId}")
    Call<JsonObject> getOtherServiceProviderDetailById(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("serviceProviderId") int serviceProviderId);

    /**
     * pageno and datetime are boxed, so a caller may pass null. Retrofit then leaves that query
     * parameter out entirely, which is how the first page is requested without them.
     */
    @GET("booking/get-other-service-provider-data/{cityId}/{type}")
    Call<JsonObject> getOtherServiceProviderList(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("cityId") String cityId, @Path("type") String type, @Query("sortBy") String sortBy
            , @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/scorecard/get-batting-batsman-out-viewer-insights/{matchId}/{innings}/{playerId}")
    Call<JsonObject> getOutBatsmanComeForMatch(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("innings") int innings, @Path("playerId") int playerId);

    @GET("insights/match/upcoming/get-outcome-of-all-matches-insights/{matchId}")
    Call<JsonObject> getOutcomeOfAllInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    @GET("insights/match/live/get-over-wise-runs-comparison-insights/{matchId}")
    Call<JsonObject> getOverWiseRunComparision(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    @GET("scorecard/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getOversCommentary(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("inning") int inning);

    @GET("scorecard/get-live-streaming-partnership-data/{matchId}/{inning}")
    Call<JsonObject> getPartnershipData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning);

    @GET("graph/get-match-partnership-data/{matchId}")
    Call<JsonObject> getMatchPartnershipData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    /**
     * Overloaded with the next method. Retrofit picks the route by the Java signature, so passing
     * a type selects the per-type path and leaving it out selects the whole-match path.
     */
    @GET("insights/match/past/get-match-quick-insights/{matchId}")
    Call<JsonObject> getPastMatchQuickInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Query("screenVersion") String screenVersion);

    @GET("insights/match/past/get-quick-insights/{matchId}/{type}")
    Call<JsonObject> getPastMatchQuickInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("type") String type, @Query("screenVersion") String screenVersion);

    @GET("staticcontent/get-payment-details")
    Call<JsonObject> getPaymentDetails(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * is_renew is a primitive int, so it is always sent, including a value of 0.
     */
    @GET("insights/get-payment-screen-plan-data/{planId}")
    Call<JsonObject> getPaymentScreenPlanData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("planId") int planId, @Query("is_renew") int isRenew);

    @GET("payment/get-payment-screen-setting")
    Call<JsonObject> getPaymentScreenSetting(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("cricpay/get-pending-expense-list")
    Call<JsonObject> getPendingExpenseList(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Every filter here is a nullable String query, and Retrofit drops each null one from the URL.
     * Callers pass null, not an empty string, to mean "no filter", because an empty string is
     * still sent as "key=".
     */
    @GET("insights/player/get-performance-against-batsman/{playerId}")
    Call<JsonObject> getPerformanceAgainstBatsman(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("pitchType") String pitchType);

    /**
     * Path values bind by name, not position, so the signature order (inning before playerId) may
     * differ from the URL order (playerId before inning) without swapping them. Keep the names in
     * step with the template.
     */
    @GET("insights/scorecard/get-performance-against-batsman-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBatsmanChart(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/player/get-performance-against-bowling-types/{playerId}")
    Call<JsonObject> getPerformanceAgainstBowlingType(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear
            , @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    /**
     * Same as the batsman chart: the parameters are declared as inning then playerId, but the URL
     * puts playerId first. Binding is by name, so reordering the signature has no effect on the
     * URL.
     */
    @GET("insights/scorecard/get-performance-against-bowling-types-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBowlingTypeChart(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * Same name-bound ordering as the other chart endpoints: the URL has playerId before inning
     * even though the parameters list inning first.
     */
    @GET("insights/scorecard/get-performance-against-spin-pace-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstSpinPaceChart(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/player/get-performance-against-spin-pace/{playerId}")
    Call<JsonObject> getPerformanceAgainstSpinVsPace(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("highlights/get-player-batting-highlights/{player_id}")
    Call<JsonObject> getPlayeBattingrHighlight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("highlights/get-player-bowling-highlights/{player_id}")
    Call<JsonObject> getPlayeBowlingrHighlight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Overloaded with the next method, but this one takes no Authorization header and has a String
     * player id. Choosing between them by argument types also changes the endpoint path.
     */
    @GET("player/get-player-awards/{player_id}")
    Call<JsonObject> getPlayerAwards(@Header("udid") String udid, @Path("player_id") String player_id);

    /**
     * filterType is a required path segment, while the remaining filters are optional queries that
     * are left out when null.
     */
    @GET("player/get-player-award-new/{playerId}/{filterType}")
    Call<JsonObject> getPlayerAwards(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("filterType") String filterType, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("associationId") String associationId, @Query("matchCategoryId") String matchCategoryId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("player/get-player-gamification/{playerId}")
    Call<JsonObject> getPlayerBadges(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/player/compare/get-player-compare-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBattingComparison(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear
            , @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/player/compare/get-player-compare-performance-against-bowling-types/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBattingComparisonPerformanceAgainstBowlingType(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/get-player-batting-insights/{playerId}")
    Call<JsonObject> getPlayerBattingInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    /**
     * Here the URL order and the parameter order agree (inning, then playerId), unlike the chart
     * endpoints above.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-batsman-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBattingMatchData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/player/compare/get-player-compare-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBowlingComparison(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/player/compare/get-player-compare-performance-against-batsman/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBowlingComparisonPerformanceAgainstBatsman(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/get-player-bowling-insights/{playerId}")
    Call<JsonObject> getPlayerBowlingInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/scorecard/get-match-scorecard-insights-bowler-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBowlingMatchData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("scorecard/get-live-streaming-player-profile-with-stat/{matchId}/{batsmanType}")
    Call<JsonObject> getPlayerCareerData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("batsmanType") String batsmanType, @Query("filter") String filterName);

    @POST("chat/player/get-player-chat-list-conversation")
    Call<JsonObject> getPlayerChatConversationMessages(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int page_size);

    /**
     * conversationId is a primitive long, so it can never be null here. Zero is still formatted
     * into the path as "0".
     */
    @GET("chat/player/get-player-chat-list-message/{conversationId}")
    Call<JsonObject> getPlayerChatListMessages(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("conversationId") long conversationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int page_size);

    /**
     * Same request shape as the conversation list: a POST with only query parameters and a
     * pagesize that is always sent.
     */
    @POST("chat/player/get-player-chat-list-request")
    Call<JsonObject> getPlayerChatRequestMessages(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int page_size);

    @GET("chat/player/get-player-chat-single-conversation/{player_id}")
    Call<JsonObject> getPlayerChatSingleConversation(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id);

    @GET("player/get-player-connections/{playerId}")
    Call<JsonObject> getPlayerConnections(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId);

    @GET("insights/get-player-faceoff-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceOffBattingInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    @GET("insights/get-player-faceoff-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceOffBowlingInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    /**
     * call_from is sent under a snake_case key while the Java parameter is camelCase. Rename only
     * the Java side.
     */
    @GET("insights/get-player-faceoff-insights/{playerId}")
    Call<JsonObject> getPlayerFaceOffInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("type") String type, @Query("call_from") String callFrom);

    @GET("insights/player/compare/get-player-compare-fielding-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFieldingComparison(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("player/get-player-filter/{playerId}")
    Call<JsonObject> getPlayerFilter(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId);

    @GET("insights/get-player-filter-insights-new/{playerId}")
    Call<JsonObject> getPlayerFilterInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId);

    @GET("player/get-player-filter-new/{playerId}")
    Call<JsonObject> getPlayerFilterNew(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("associationId") String associationId);

    @GET("highlights/get-match-highlights/{player_id}/{match_id}")
    Call<JsonObject> getPlayerHighlightVideos(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id, @Path("match_id") int match_id, @Query("type") String type);

    @GET("scorecard/get-live-streaming-player-match-score/{matchId}")
    Call<JsonObject> getPlayerMatchScoreData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    /**
     * The query keys associationId and tournamentCategory are fed from parameters named
     * association_id and seasonType. The wire names come from the annotations, not the parameter
     * names.
     */
    @GET("player/get-player-match/{playerId}")
    Call<JsonObject> getPlayerMatches(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("associationId") String association_id, @Query("matchCategoryId") String matchCategoryId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screenLocation, @Query("tournamentCategory") String seasonType);

    /**
     * Same key and parameter name mismatch as getPlayerMatches, except there is no screen_location
     * parameter.
     */
    @GET("player/get-player-match-media/{playerId}")
    Call<JsonObject> getPlayerMedia(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("associationId") String association_id, @Query("matchCategoryId") String matchCategoryId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("tournamentCategory") String seasonType);

    @GET("insights/player/get-player-partnership-breakup-details/{playerId}")
    Call<JsonObject> getPlayerPartnershipBreakupDetails(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/player/get-player-performance-by-match-inning-batting/{playerId}")
    Call<JsonObject> getPlayerPerformanceByMatchInningBatting(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/player/get-player-performance-by-match-inning-bowling/{playerId}")
    Call<JsonObject> getPlayerPerformanceByMatchInningBowling(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    /**
     * Both query values are optional Strings, and a null one is left out of the request.
     */
    @GET("player/get-player-profile-info/{player_id}")
    Call<JsonObject> getPlayerProfile(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id, @Query("attachAssociationRegistrationID") String attachAssociationRegistrationId, @Query("associationId") String associationId);

    /**
     * countryCode and mobile are path segments that Retrofit URL-encodes, so a leading "+" in a
     * country code is sent encoded rather than as a literal path character.
     */
    @GET("player/get-player-profile-by-mobile/{countryCode}/{mobile}")
    Call<JsonObject> getPlayerProfileByMobile(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("countryCode") String countryCode, @Path("mobile") String mobile);

    /**
     * uniqueId may hold an email address. Retrofit encodes path values, so characters such as "@"
     * are sent percent-encoded in the segment.
     */
    @GET("player/get-player-profile-details/{countryCode}/{uniqueId}")
    Call<JsonObject> getPlayerProfileByMobileOrEmail(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("countryCode") String countryCode, @Path("uniqueId") String uniqueId);

    @GET("insights/get-player-profile-insights/{playerId}")
    Call<JsonObject> getPlayerProfileInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId);

    @GET("player/get-player-profile-mini/{player_id}")
    Call<JsonObject> getPlayerProfileMini(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id, @Query("associationId") String associationId);

    @GET("player/get-player-profile-progres/{player_id}")
    Call<JsonObject> getPlayerProgress(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id);

    /**
     * statType is a required path segment. The filter queries that follow are optional and are
     * left out when null, including tournamentCategory, which is fed from seasonType.
     */
    @GET("player/get-player-stat-ball-type-wise/{playerId}/{statType}")
    Call<JsonObject> getPlayerStatBallTypeWise(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("statType") String statType, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("tournamentCategory") String seasonType, @Query("associationId") String association_id, @Query("matchCategoryId") String matchCategoryId);

    /**
     * Retrofit endpoint definitions of the NorviRex API.
     */
    /**
     * Every method returns an unexecuted Retrofit Call that runs only on execute or enqueue, and
     * each Call can run once. Use clone to retry. Retrofit leaves out the udid or Authorization
     * header when its value is null. The response body is parsed into a generic Gson JsonObject,
     * so callers read the fields by name.
     */
    @GET("player/get-player-team-statistics/{playerId}")
    Call<JsonObject> getPlayerStatistics(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") String player_id,
                                         @Query("teamId") String team_id);

    /**
     * Any filter passed as null is left out of the query string, so callers can send only the
     * filters in use. The playerId path value is an int and is always present.
     */
    @GET("player/get-player-statistic/{playerId}")
    Call<JsonObject> getPlayerStats(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId,
                                    @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                    @Query("ballType") String ballType, @Query("matchInning") String matchInning,
                                    @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("tournamentCategory") String tournamentCategory,@Query("associationId") String associationId);

    /**
     * Path and query values are bound by annotation name, not by argument position. A null path
     * value makes Retrofit throw IllegalArgumentException when the request is built. A null query
     * value is simply dropped.
     */
    @GET("insights/player/get-player-state-year-by-year-batting/{playerId}")
    Call<JsonObject> getPlayerStatsYearByYearBatting(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId,
                                                                 @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                                 @Query("ballType") String ballType, @Query("matchInning") String matchInning,
                                                                 @Query("matchOver") String matchOver, @Query("matchYear") String matchYear,
                                                                 @Query("groundId") String groundId,
                                                                 @Query("opponentTeamId") String opponentTeamId,
                                                                 @Query("otherFilter") String otherFilter,
                                                                 @Query("pitchType") String pitchType);

    /**
     * This method takes the same filter set, in the same order, as the batting variant. Keep the
     * two signatures in step so that callers can pass one set of filter values to both.
     */
    @GET("insights/player/get-player-state-year-by-year-bowling/{playerId}")
    Call<JsonObject> getPlayerStatsYearByYearBowling(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId,
                                                                 @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                                 @Query("ballType") String ballType, @Query("matchInning") String matchInning,
                                                                 @Query("matchOver") String matchOver, @Query("matchYear") String matchYear,
                                                                 @Query("groundId") String groundId,
                                                                 @Query("opponentTeamId") String opponentTeamId,
                                                                 @Query("otherFilter") String otherFilter,
                                                                 @Query("pitchType") String pitchType);

    /**
     * pageno and datetime are boxed Longs, so passing null leaves them out of the query. That is
     * how a caller asks for the first page without a paging cursor.
     */
    @GET("team/get-teams/{player_id}")
    Call<JsonObject> getPlayerTeam(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") String player_id,
                                   @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * This method mixes filter strings with the boxed paging values pageno and datetime. Any null
     * among them is left out of the URL rather than sent as an empty value.
     */
    @GET("player/get-player-team/{playerId}")
    Call<JsonObject> getPlayerTeams(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId,
                                    @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                    @Query("ballType") String ballType, @Query("matchInning") String matchInning,
                                    @Query("matchOver") String matchOver, @Query("matchYear") String matchYear,
                                    @Query("associationId") String associationId, @Query("matchCategoryId") String matchCategoryId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("tournamentCategory") String tournamentCategory);

    /**
     * The filter set here matches the year-by-year insight endpoints, so one set of filter values
     * can serve all of these calls.
     */
    @GET("insights/player/get-player-top-five-partnership/{playerId}")
    Call<JsonObject> getPlayerTopFivePartnership(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId,
                                                                @Query("teamId") String teamId, @Query("tournamentId") String tournamentId,
                                                                @Query("ballType") String ballType, @Query("matchInning") String matchInning,
                                                                @Query("matchOver") String matchOver, @Query("matchYear") String matchYear,
                                                                @Query("groundId") String groundId,
                                                                @Query("opponentTeamId") String opponentTeamId,
                                                                @Query("otherFilter") String otherFilter,
                                                                @Query("pitchType") String pitchType);

    /**
     * A null type is left out of the query. The matchId and playerId ints are always placed in the
     * path.
     */
    @GET("scorecard/get-match-player-wagon-wheel/{matchId}/{playerId}")
    Call<JsonObject> getPlayerWagonWheel(@Header("udid") String udid, @Header("Authorization") String authToken,
                                             @Path("matchId") int matchId, @Path("playerId") int playerId,
                                             @Query("type") String type);

    /**
     * The parameter order (matchId, inning, playerId) differs from the URL order (matchId,
     * playerId, inning). Retrofit fills the path by name, so reordering either side is harmless,
     * but positional callers must pass inning before playerId.
     */
    @GET("insights/scorecard/get-playing-style-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPlayingStyleChartData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId,
                                              @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * All four path segments are primitive ints and are therefore always filled. The URL order is
     * tournamentId, teamId, groupId, roundId, and it matches the parameter order.
     */
    @GET("tournament/get-tournament-points-table-matches/{tournamentId}/{teamId}/{groupId}/{roundId}")
    Call<JsonObject> getPointsTableMatchInfo(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("tournamentId") int tournamentId,
                                             @Path("teamId") int teamId, @Path("groupId") int groupId,
                                             @Path("roundId") int roundId);

    @GET("feed/get-popular-action")
    Call<JsonObject> getPopularAction(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("newsfeed/get-popular-cricketers")
    Call<JsonObject> getPopularCricketers(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * The path values here are Strings. Retrofit URL-encodes them, so a value holding a slash is
     * encoded rather than read as a new path segment. A null value throws when the request is
     * built.
     */
    @GET("postmatchedit/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getPostMatchScorecardDetail(@Header("udid") String udid, @Header("Authorization") String authToken,
                                                 @Path("matchId") String matchId, @Path("teamId") String teamId, @Path("inning") String inning);

    /**
     * The plain endpoint and the "-new" endpoint take identical arguments. Which response shape
     * the caller receives depends only on the method chosen.
     */
    @GET("match/get-match-power-play/{match_id}/{inning}")
    Call<JsonObject> getPowerPlayData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("match_id") int matchId,
                                      @Path("inning") int inning);

    @GET("match/get-match-power-play-new/{match_id}/{inning}")
    Call<JsonObject> getPowerPlayDataNew(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("match_id") int matchId,
                                      @Path("inning") int inning);

    /**
     * A null language is left out of the query string.
     */
    @GET("staticcontent/get-power-promote-page-data")
    Call<JsonObject> getPowerPramoteData(@Header("udid") String udid, @Header("Authorization") String authToken,@Query("language") String language);

    @GET("staticcontent/get-power-promote-page-data-new")
    Call<JsonObject> getPowerPromote(@Header("udid") String udid, @Header("Authorization") String authToken,@Query("language") String language);

    @GET("staticcontent/get-tournament-premium-feature-list")
    Call<JsonObject> getPremiumFeatureList(@Header("udid") String udid, @Header("Authorization") String authToken,@Query("language") String language);

    @GET("staticcontent/get-premium-feature-landing-screen-data")
    Call<JsonObject> getPremiumFeatureLandingData(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("cricstar/app/get-preview-video-data/{cricketStarId}")
    Call<JsonObject> getPreviewVideoData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("cricketStarId") int cricketStarId,
                                         @Query("videoType") String videoType);

    @GET("cricinsightspayment/get-pricing-payment-options")
    Call<JsonObject> getPricingPlans(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("payment/get-pro-active-offers")
    Call<JsonObject> getProActiveOffers(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * isRenew is a primitive int, so the is_renew query parameter is always sent, even when its
     * value is 0.
     */
    @GET("insights/get-pro-drawer-plan-data")
    Call<JsonObject> getProDrawerPlanData(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("is_renew") int isRenew);

    @GET("insights/get-pro-personalized-insights/{type}/{id}")
    Call<JsonObject> getProPersonalizedInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type,
                                                @Path("id") int id);

    /**
     * countryId is sent as a String query value and is left out when null. isUpgrade is a
     * primitive int and is always sent.
     */
    @GET("cricinsightspayment/get-payment-plan-details-version-two")
    Call<JsonObject> getProPlanData(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("countryId") String countryId,
                                    @Query("isUpgrade") int isUpgrade);

    @GET("staticcontent/get-player-pro-cancel-reasons")
    Call<JsonObject> getProReasons(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("insights/get-pro-user-landing-screen-data")
    Call<JsonObject> getProUserLandingProfile(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * countryId in this endpoint is an int path segment, unlike the String query value in
     * getProPlanData. is_call_from and language are left out when null.
     */
    @GET("insights/get-purchase-pro-screen-data/{countryId}")
    Call<JsonObject> getPurchaseProScreenData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("countryId") int countryId,
                                              @Query("is_call_from") String is_call_from, @Query("language") String language);

    /**
     * The version-five endpoint takes only an id in the path. The version two, three and four
     * endpoints also take a String type segment, which must not be null.
     */
    @GET("insights/landingscreen/get-pro-landing-screen-version-five/{id}")
    Call<JsonObject> getPurchaseProScreenDataVersionFive(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("id") int id,
                                                                     @Query("language") String language);

    @GET("insights/get-purchase-pro-screen-data-version-four/{type}/{id}")
    Call<JsonObject> getPurchaseProScreenDataVersionFour(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type,
                                                                     @Path("id") int id, @Query("language") String language);

    @GET("insights/get-purchase-pro-screen-data-version-three/{type}/{id}")
    Call<JsonObject> getPurchaseProScreenDataVersionThree(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type,
                                                                     @Path("id") int id, @Query("language") String language);

    @GET("insights/get-purchase-pro-screen-data-version-two/{type}/{id}")
    Call<JsonObject> getPurchaseProScreenDataVersionTwo(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type,
                                                                     @Path("id") int id, @Query("language") String language);

    @GET("survey/get-survey-detail-by-id/{quizId}")
    Call<JsonObject> getQuizData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("quizId") int quizId);

    /**
     * A null date is left out of the query. Its format is passed through unchanged.
     */
    @GET("booking/get-booking-app-range-detail-by-id/{slotConfigId}")
    Call<JsonObject> getBookingAppRangeDetailById(@Header("udid") String udid, @Header("Authorization") String authToken,
                                         @Path("slotConfigId") int slotConfigId, @Query("date") String date);

    /**
     * pagesize is a primitive int and is always sent. pageno and datetime are left out when null.
     */
    @GET("booking/rating/rating-information-detail-by-type/{id}/{type}")
    Call<JsonObject> getRatingDetailsInformation(@Header("udid") String udid, @Header("Authorization") String authToken,
                                                 @Path("id") int id, @Path("type") String type,
                                                 @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("booking/rating/rating-information-by-type/{id}/{type}")
    Call<JsonObject> getRatingInformation(@Header("udid") String udid, @Header("Authorization") String authToken,
                                          @Path("id") int id, @Path("type") String type);

    @GET("match/get-reason-for-not-scoring-match")
    Call<JsonObject> getReasonForNotCreatingMatch(@Header("udid") String udid, @Header("Authorization") String authToken,
                                                  @Query("lang") String lang);

    @GET("tournament/get-reason-for-not-registering-tournament")
    Call<JsonObject> getReasonForNotRegisteringTournament(@Header("udid") String udid, @Header("Authorization") String authToken,
                                                          @Query("lang") String lang);

    @GET("marketplace/get-recent-search-data")
    Call<JsonObject> getRecentSearch(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * cityId and pagesize are primitive ints and are always sent. The three String path segments
     * must not be null.
     */
    @GET("newsfeed/get-related-news-feed/{id}/{type}/{feedSubType}")
    Call<JsonObject> getRelatedNewsFeed(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("id") String id,
                                        @Path("type") String type, @Path("feedSubType") String feedSubType,@Query("cityId") int cityId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("marketplace/get-market-related-feeds/{marketPlaceId}")
    Call<JsonObject> getRelatedMarketPlacePosts(@Header("udid") String udid, @Header("Authorization") String authToken,
                                     @Path("marketPlaceId") int marketPlaceId, @Query("marketBrandId") int marketBrandId);

    /**
     * cityid and groundid are Strings, so passing null leaves those filters out of the query.
     * pagesize is always sent.
     */
    @GET("looking/get-relevant-looking-for-feed")
    Call<JsonObject> getRelevantLookingForFeed(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                                               @Query("pagesize") int pagesize, @Query("type") String type, @Query("cityid") String cityid, @Query("groundid") String groundid);

    @GET("staticcontent/get-remove-ad-for-pro-data")
    Call<JsonObject> getRemoveAdsData(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("lang") String lang);

    @GET("staticcontent/get-report-user-reasons")
    Call<JsonObject> getReportUserReasons(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * The argument is named type, but it fills the associationId path segment. The binding follows
     * the annotation, not the Java name.
     */
    @GET("association/get-association-officials/{associationId}")
    Call<JsonObject> getAllRepresentatives(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("associationId") String type);

    /**
     * The POST body is the given JsonObject, serialized by the Gson converter. A null body makes
     * Retrofit throw when the request is built.
     */
    @POST("dls/get-dls-target")
    Call<JsonObject> getDlsScore(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject object);

    @GET("tournament/tournament-groups/{roundId}/{matchId}/{tournamentId}")
    Call<JsonObject> getRoundWiseTournamentGroups(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("roundId") int roundId,
                                             @Path("matchId") int matchId,@Path("tournamentId") int tournamentId);

    @POST("scoring/get-video-upload-detail")
    Call<JsonObject> getS3Credentials(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("sqs/get-sqs-text")
    Call<JsonObject> getSqsStaticContent(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * The savedStoryId argument fills the id path segment and must not be null.
     */
    @GET("story/get-save-story-detail/{id}")
    Call<JsonObject> getSaveStoryDetail(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("id") String savedStoryId);

    @GET("job/get-saved-job-post")
    Call<JsonObject> getSavedJobPost(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("marketplace/get-saved-marketplace-post")
    Call<JsonObject> getSavedPost(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * The argument name mMatchId differs from the path name matchId. Binding uses the annotation.
     */
    @GET("insights/match/past/get-saved-runs/{matchId}")
    Call<JsonObject> getSavedRuns(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int mMatchId);

    @GET("staticcontent/get-ticker-page-data")
    Call<JsonObject> getScoreTickerData(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("language") String language);

    /**
     * matchId is always placed in the path. A null language is left out of the query.
     */
    @GET("youtube/obsticker/get-ticker-streaming-landing-data/{matchId}")
    Call<JsonObject> getScoreTickerLandingData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId,@Query("language") String language);

    @GET("scorecard/get-scorecard/{match_id}")
    Call<JsonObject> getMatchScoreCard(@Header("udid") String udid, @Header("Authorization") String authToken,
                                  @Path("match_id") int matchId);

    @GET("booking/get-scorer-match-filters/{scorerId}")
    Call<JsonObject> getScorerMatchFilters(@Header("udid") String udid, @Header("Authorization") String authToken,
                                                 @Path("scorerId") int scorerId);

    /**
     * month and year are sent as String query values and are left out when null. pagesize is
     * always sent.
     */
    @GET("sqs/get-sqs-leaderboard")
    Call<JsonObject> getScorerLeaderBoard(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("month") String month, @Query("year") String year,
                                          @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * The parameter order (month, year) is the reverse of the URL order, which is year then month.
     * Binding is by name, so positional callers must pass month first to get the right URL. For
     * example, month 3 and year 2024 give a path beginning "2024/3/".
     */
    @GET("sqs/get-sqs2-leaderboard/{year}/{month}/{countryId}/{stateId}/{cityId}")
    Call<JsonObject> getScorerLeaderBoardV2(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("month") int month, @Path("year") int year,
                                          @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId,
                                          @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("staticcontent/get-scoring-help-videos")
    Call<JsonObject> getScoringHelpVideos(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * The argument user_id fills the userId path segment. The paging Longs are left out of the
     * query when null.
     */
    @GET("marketplace/get-seller-active-posts/{userId}")
    Call<JsonObject> getSellerActivePosts(@Header("udid") String udid, @Header("Authorization") String authToken,
                                         @Path("userId") int user_id, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("marketplace/get-seller-mini-profile/{sellerId}")
    Call<JsonObject> getSellerMiniProfile(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("sellerId") int sellerID);

    @GET("marketplace/get-seller-buyer-view-profile/{userId}")
    Call<JsonObject> getSellerProfileForBuyerDetails(@Header("udid") String udid, @Header("Authorization") String authToken,
                                                     @Path("userId") int user_id);

    /**
     * The body is the given JsonObject, sent as-is by the Gson converter.
     */
    @POST("marketplace/get-marketplace-post-weekly-report")
    Call<JsonObject> getMarketplacePostWeeklyReport(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject jsonObject);

    /**
     * This endpoint shares its path with getServicesDetails, which also sends a userId query
     * value. Choose the method by whether userId is needed.
     */
    @GET("booking/get-services-detail/{serviceId}")
    Call<JsonObject> getServiceDetail(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("serviceId") int id);

    /**
     * type is an int path segment here, while getServicesCities uses a String type. The list
     * filters are single String query values, and any null filter is left out.
     */
    @GET("booking/get-services-matches/{id}/{type}")
    Call<JsonObject> getServiceMatches(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("id") int itemId,
                                       @Path("type") int type,
                                       @Query("city_ids") String cityIds, @Query("tournament_ids") String tournamentIds,
                                       @Query("ball_types") String ballTypes, @Query("match_type_ids") String matchTypeIds, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-services-cities/{type}")
    Call<JsonObject> getServicesCities(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * userId is a primitive int and is always sent, even when its value is 0.
     */
    @GET("booking/get-services-detail/{id}")
    Call<JsonObject> getServicesDetails(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("id") int id,@Query("userId") int userId);

    @GET("cricpay/get-settle-payment-methods")
    Call<JsonObject> getSettlePaymentMethods(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("cricpay/get-settled-expense-list")
    Call<JsonObject> getSettledExpenseList(@Header("udid") String udid, @Header("Authorization") String authToken,@Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-shop-cities")
    Call<JsonObject> getShopCities(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-shop-media/{groundId}")
    Call<JsonObject> getShopPhoto(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("groundId") int groundId);

    /**
     * The String id must not be null, because it is a path segment. pagesize is always sent.
     */
    @GET("shots/get-shots-details/{id}")
    Call<JsonObject> getShotsDetails(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("id") String id, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("shots/get-shots")
    Call<JsonObject> getShotsVideo(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * The cityId int is always placed in the path.
     */
    @GET("other/get-home-data/{cityId}")
    Call<JsonObject> getSideMenuData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("cityId") int cityId);

    /**
     * teamName is URL-encoded into a path segment. Spaces and slashes are encoded rather than
     * splitting the path. A null teamName throws when the request is built.
     */
    @GET("team/get-similar-teams-exists/{teamName}/{cityId}")
    Call<JsonObject> getSimilarTeamsExists(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamName") String teamName, @Path("cityId") int cityId, @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("sqs/get-sqs-filter")
    Call<JsonObject> getSqsFilter(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("sqs/get-sqs2-filter")
    Call<JsonObject> getSqsFilterV2(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("metadata/get-states/{countryId}")
    Call<JsonObject> getStatesData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("countryId") int countryId);

    @GET("story/get-story")
    Call<JsonObject> getStories(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * typeCode and typeId are both ints and are always present in the path.
     */
    @GET("story/get-story-detail/{typeCode}/{typeId}")
    Call<JsonObject> getStoryDetail(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("typeCode") int typeCode, @Path("typeId") int typeId);

    /**
     * The request body is sent unchanged as JSON. The method name says get, but the call is a
     * POST.
     */
    @POST("payment/creating-subscription")
    Call<JsonObject> getSubscriptionId(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject jsonObject);

    @GET("insights/match/upcoming/get-suggested-batting-order-insights/{matchId}")
    Call<JsonObject> getSuggestedBattingOrder(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    @GET("insights/match/upcoming/get-suggested-bowling-order-insights/{matchId}")
    Call<JsonObject> getSuggestedBowlingOrder(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    @GET("staticcontent/get-super-sponsor-page-data-new")
    Call<JsonObject> getSuperSponsor(@Header("udid") String udid, @Header("Authorization") String authToken,@Query("language") String language);

    @GET("staticcontent/get-super-sponsor-page-data")
    Call<JsonObject> getSuperSponsorData(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("language") String language);

    /**
     * Both match_id and type are primitive ints and are always placed in the path.
     */
    @GET("scoring/get-sync-scoring-data/{match_id}/{type}")
    Call<JsonObject> getSyncScoring(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("match_id") int matchId, @Path("type") int type);

    /**
     * Retrofit declaration of the REST endpoints used by the app. Every method returns a single-use
     * Call whose body is parsed only as a raw Gson JsonObject, so callers read fields by name and a
     * server field rename only shows up at runtime. Each method takes the "udid" and "Authorization"
     * headers first. Retrofit leaves out a header whose value is null instead of sending an empty one.
     */

    /**
     * matchId is a primitive int, so it is always put into the path. A caller that passes 0 still
     * sends a request and does not fail locally.
     */
    @GET("postmatchedit/get-post-match-edit-data/{match_id}")
    Call<JsonObject> getSyncScoringDataForEdit(@Header("udid") String UDID,
                                               @Header("Authorization") String mAuthToken,
                                               @Path("match_id") int matchId);

    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard/{year}/{month}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}" +
            "/{type}")
    Call<JsonObject> getTableTopper(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                    @Path("year") int year, @Path("month") int month,
                                    @Path("ballType") String ballType,
                                    @Path("overSlot") String overSlot,
                                    @Path("countryId") int countryId,
                                    @Path("stateId") int stateId,
                                    @Path("cityId") int cityId,
                                    @Path("type") String type,
                                    @Query("pageno") Long pageNo,
                                    @Query("datetime") Long datetime);

    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard-filter")
    Call<JsonObject> getTableTopperFilter(@Header("udid") String UDID, @Header("Authorization") String mAuthToken);

    /**
     * The compare endpoints all take teamAId then teamBId. Swapping the two arguments still
     * compiles but swaps the sides in the response.
     */
    @GET("insights/team/compare/get-team-compare-avg-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamAverageRunsGivenComparison(@Header("udid") String UDID,
                                                       @Header("Authorization") String mAuthToken,
                                                       @Path("teamAId") int teamAId,
                                                       @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-avg-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamAverageRunsScoredComparison(@Header("udid") String UDID,
                                                        @Header("Authorization") String mAuthToken,
                                                        @Path("teamAId") int teamAId,
                                                        @Path("teamBId") int teamBId);

    /**
     * screenVersion is optional. A null omits it from the query string.
     */
    @GET("insights/team/get-team-avg-runs-insights/{teamId}")
    Call<JsonObject> getTeamAvgRunsInsights(@Header("udid") String UDID,
                                            @Header("Authorization") String mAuthToken,
                                            @Path("teamId") int teamId,
                                            @Query("screenVersion") String screenVersion);

    /**
     * The batting, bowling and fielding leaderboard methods share the same parameter order. Keep
     * them in step when a filter is added. typeofmatch and locationid are primitive ints and are
     * always sent. The String filters are omitted from the query string when null.
     */
    @GET("leaderboard/get-team-batting-leaderboard/{team_id}")
    Call<JsonObject> getTeamBattingLeaderboard(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                               @Path("team_id") int teamId,
                                               @Query("typeofmatch") int type,
                                               @Query("balltype") String balltype,
                                               @Query("locationid") int locationid,
                                               @Query("tournamentid") String tournamentId,
                                               @Query("year") String year,
                                               @Query("matchOver") String matchOver,
                                               @Query("matchInning") String matchInning,
                                               @Query("tournamentCategory") String tournamentCategory,
                                               @Query("filter") String filter,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    /**
     * Same query shape as getTeamBattingLeaderboard. Only the path differs.
     */
    @GET("leaderboard/get-team-bowling-leaderboard/{team_id}")
    Call<JsonObject> getTeamBowlingLeaderboard(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                               @Path("team_id") int teamId,
                                               @Query("typeofmatch") int type,
                                               @Query("balltype") String balltype,
                                               @Query("locationid") int locationid,
                                               @Query("tournamentid") String tournamentId,
                                               @Query("year") String year,
                                               @Query("matchOver") String matchOver,
                                               @Query("matchInning") String matchInning,
                                               @Query("tournamentCategory") String tournamentCategory,
                                               @Query("filter") String filter,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    @GET("insights/team/compare/get-team-compare-current-form/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCurrentFormComparison(@Header("udid") String UDID,
                                                  @Header("Authorization") String mAuthToken,
                                                  @Path("teamAId") int teamAId,
                                                  @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-extras/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamExtrasComparison(@Header("udid") String UDID,
                                             @Header("Authorization") String mAuthToken,
                                             @Path("teamAId") int teamAId,
                                             @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-faceoff-data/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamFaceOff(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                    @Path("teamAId") int teamAId,
                                    @Path("teamBId") int teamBId);

    /**
     * Same query shape as getTeamBattingLeaderboard. Only the path differs.
     */
    @GET("leaderboard/get-team-fielding-leaderboard/{team_id}")
    Call<JsonObject> getTeamFieldingLeaderboard(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                @Path("team_id") int teamId,
                                                @Query("typeofmatch") int type,
                                                @Query("balltype") String balltype,
                                                @Query("locationid") int locationid,
                                                @Query("tournamentid") String tournamentId,
                                                @Query("year") String year,
                                                @Query("matchOver") String matchOver,
                                                @Query("matchInning") String matchInning,
                                                @Query("tournamentCategory") String tournamentCategory,
                                                @Query("filter") String filter,
                                                @Query("pageno") Long pageno,
                                                @Query("datetime") Long datetime);

    @GET("team/get-team-filter-new/{teamId}")
    Call<JsonObject> getTeamFilter(@Header("udid") String UDID,
                                   @Header("Authorization") String mAuthToken,
                                   @Path("teamId") int teamId);

    @GET("media/get-team-default-media/{type}")
    Call<JsonObject> getTeamGallery(@Header("udid") String UDID,
                                    @Header("Authorization") String mAuthToken,
                                    @Path("type") String mediaType);

    @GET("insights/team/compare/get-team-head-to-head-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHeadToHeadStats(@Header("udid") String UDID,
                                            @Header("Authorization") String mAuthToken,
                                            @Path("teamAId") int teamAId,
                                            @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-partnership/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHighestPartnershipComparison(@Header("udid") String UDID,
                                                         @Header("Authorization") String mAuthToken,
                                                         @Path("teamAId") int teamAId,
                                                         @Path("teamBId") int teamBId);

    /**
     * teamId is a String here, unlike most team endpoints, which take an int. A null teamId
     * therefore fails at request build time instead of at compile time. pagesize is a primitive
     * int and is always sent, even as 0.
     */
    @GET("insights/get-team-current-form/{teamId}")
    Call<JsonObject> getTeamLastMatches(@Header("udid") String UDID,
                                                   @Header("Authorization") String mAuthToken,
                                                   @Path("teamId") String teamId,
                                                   @Query("tournamentId") String tournamentId,
                                                   @Query("year") String year,
                                                   @Query("ballType") String ballType,
                                                   @Query("matchInning") String matchInning,
                                                   @Query("matchOver") String matchOver,
                                                   @Query("groundId") String groundId,
                                                   @Query("opponentTeamId") String opponentTeamId,
                                                   @Query("otherFilter") String otherFilter,
                                                   @Query("pageno") Long pageno,
                                                   @Query("datetime") Long datetime,
                                                   @Query("pagesize") int pageSize);

    /**
     * The tournamentId query value is taken from the parameter named query. screen_location goes
     * last, after the paging cursor, so positional callers must pass it in that order.
     */
    @GET("team/get-team-match/{teamId}")
    Call<JsonObject> getTeamMatches(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                    @Path("teamId") int teamId,
                                    @Query("tournamentId") String query,
                                    @Query("ballType") String ballType,
                                    @Query("matchInning") String matchInning,
                                    @Query("matchOver") String matchOver,
                                    @Query("year") String year,
                                    @Query("tournamentCategory") String tournamentCategory,
                                    @Query("pageno") Long pageNo,
                                    @Query("datetime") Long dateTime,
                                    @Query("screen_location") String screenLocation
    );

    /**
     * Mirrors getTeamMatches without screen_location. Keep the filter order identical when
     * changing either method.
     */
    @GET("team/get-team-match-photo/{teamId}")
    Call<JsonObject> getTeamMedia(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                  @Path("teamId") int teamId,
                                  @Query("tournamentId") String query,
                                  @Query("ballType") String ballType,
                                  @Query("matchInning") String matchInning,
                                  @Query("matchOver") String matchOver,
                                  @Query("year") String year,
                                  @Query("tournamentCategory") String tournamentCategory,
                                  @Query("pageno") Long pageno,
                                  @Query("datetime") Long datetime);

    @GET("team/get-team-member/{teamId}")
    Call<JsonObject> getTeamMembers(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                   @Path("teamId") Integer teamId,
                                   @Query("tournamentId") String tournamentId,
                                   @Query("ballType") String ballType,
                                   @Query("matchInning") String matchInning,
                                   @Query("matchOver") String matchOver,
                                   @Query("year") String year,
                                   @Query("tournamentCategory") String tournamentCategory);

    @GET("insights/team/compare/get-team-compare-overall-insights/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamOverAllComparison(@Header("udid") String UDID,
                                              @Header("Authorization") String mAuthToken,
                                              @Path("teamAId") int teamAId,
                                              @Path("teamBId") int teamBId);

    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayer(@Header("udid") String UDID,
                                   @Header("Authorization") String mAuthToken,
                                   @Path("team_id") String teamId,
                                   @Query("pagesize") int pageSize);

    /**
     * associationId comes before team_id in both the path and the parameter list. Swapping them
     * would still compile, because the types differ but both fill path segments.
     */
    @GET("team/get-team-players-with-registration/{associationId}/{team_id}")
    Call<JsonObject> getAssociationTeamPlayers(@Header("udid") String UDID,
                                               @Header("Authorization") String mAuthToken,
                                               @Path("associationId") int associationId,
                                               @Path("team_id") String teamId,
                                               @Query("pagesize") int pageSize);

    /**
     * asoc and year are optional. A null omits that query parameter.
     */
    @GET("team/get-team-profile/{team_id}")
    Call<JsonObject> getTeamProfile(@Header("udid") String UDID,
                                    @Header("Authorization") String mAuthToken,
                                    @Path("team_id") String teamId,
                                    @Query("asoc") String associationID,
                                    @Query("year") String seasonYear);

    /**
     * mappingId is a primitive int and is always sent, including 0.
     */
    @GET("team/get-team-profile-info/{teamId}")
    Call<JsonObject> getTeamProfileInfo(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                        @Path("teamId") String teamId,
                                        @Query("mappingId") int mappingId);

    @GET("insights/get-team-profile-insights/{teamId}")
    Call<JsonObject> getTeamProfileInsight(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                           @Path("teamId") String teamId,
                                           @Query("tournamentId") String query
    );

    /**
     * associationId is sent as the query key "associationId", while getTeamProfile uses "asoc" for
     * a similar value. Use the key each endpoint expects.
     */
    @GET("team/get-team-profile-mini/{team_id}")
    Call<JsonObject> getTeamProfileMini(@Header("udid") String UDID,
                                        @Header("Authorization") String mAuthToken,
                                        @Path("team_id") int team_id,
                                        @Query("associationId") String associationId);

    @GET("insights/get-team-stat-insights/{teamId}")
    Call<JsonObject> getTeamStatInsight(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                        @Path("teamId") String teamId,
                                        @Query("tournamentId") String query,
                                        @Query("year") String year,
                                        @Query("ballType") String ballType,
                                        @Query("matchInning") String matchInning,
                                        @Query("matchOver") String matchOver,
                                        @Query("groundId") String groundId,
                                        @Query("opponentTeamId") String opponentTeamId,
                                        @Query("otherFilter") String otherFilter);

    @GET("team/get-team-statistic/{teamId}")
    Call<JsonObject> getTeamStats(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                  @Path("teamId") Integer teamId,
                                  @Query("tournamentId") String query,
                                  @Query("ballType") String ballType,
                                  @Query("matchInning") String matchInning,
                                  @Query("matchOver") String matchOver,
                                  @Query("year") String year,
                                  @Query("tournamentCategory") String tournamentCategory);

    @GET("insights/team/compare/get-team-compare-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamStatsComparison(@Header("udid") String UDID,
                                            @Header("Authorization") String mAuthToken,
                                            @Path("teamAId") int teamAId,
                                            @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-top-batsman/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTopBatsmanComparison(@Header("udid") String UDID,
                                                 @Header("Authorization") String mAuthToken,
                                                 @Path("teamAId") int teamAId,
                                                 @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-top-bowler/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTopBowlerComparison(@Header("udid") String UDID,
                                                @Header("Authorization") String mAuthToken,
                                                @Path("teamAId") int teamAId,
                                                @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-toss/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTossComparison(@Header("udid") String UDID,
                                           @Header("Authorization") String mAuthToken,
                                           @Path("teamAId") int teamAId,
                                           @Path("teamBId") int teamBId);

    @GET("insights/team/get-team-toss-insights/{teamId}")
    Call<JsonObject> getTeamTossInsights(@Header("udid") String UDID,
                                         @Header("Authorization") String mAuthToken,
                                         @Path("teamId") int teamId,
                                         @Query("screenVersion") String screenVersion);

    @GET("insights/team/compare/get-team-compare-types-of-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTypesOfRunsGivenComparison(@Header("udid") String UDID,
                                                       @Header("Authorization") String mAuthToken,
                                                       @Path("teamAId") int teamAId,
                                                       @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-types-of-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTypesOfRunsScoredComparison(@Header("udid") String UDID,
                                                        @Header("Authorization") String mAuthToken,
                                                        @Path("teamAId") int teamAId,
                                                        @Path("teamBId") int teamBId);

    @POST("team/get-team-with-players/{team_id}")
    Call<JsonObject> getTeamWithPlayer(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                       @Path("team_id") String teamId,
                                       @Query("pagesize") int pageSize);

    /**
     * ground_id and queryForBallType fill the groundId and ballType query keys. The Java names
     * differ from the wire names, so search by the annotation value when tracing.
     */
    @GET("match/arrange/get-team-list-by-city/{cityId}")
    Call<JsonObject> getTeamsAroundYou(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                       @Path("cityId") int cityId,
                                       @Query("groundId") String ground_id,
                                       @Query("ballType") String queryForBallType,
                                       @Query("matchOver") String matchOver,
                                       @Query("winPer") String winPer,
                                       @Query("pageno") Long pageNo,
                                       @Query("datetime") Long dateTime);

    @GET("special/get-tournament-team-boundary-tracker/{tournamentId}")
    Call<JsonObject> getBoundaryTeams(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                          @Path("tournamentId") int tournamentId);

    /**
     * language is optional. A null omits it from the query string.
     */
    @GET("youtube/obsticker/landingscreen/get-ticker-streaming-landing-data/{matchId}")
    Call<JsonObject> getTickerStreamingLandingData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                   @Path("matchId") int matchId,
                                                   @Query("language") String language);

    /**
     * The method name says "Ticket" while the path says "ticker". Callers must use the name
     * exactly as declared.
     */
    @GET("youtube/obsticker/get-ticker-streaming-theme-data/{matchId}")
    Call<JsonObject> getTicketStreamingThemeData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                 @Path("matchId") int matchId);

    @GET("player/get-daily-performer-player-profile/{playerId}/{matchId}")
    Call<JsonObject> getDailyPerformerPlayerProfile(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                         @Path("playerId") int playerId,
                                         @Path("matchId") int matchId);

    /**
     * The monthly and weekly variants differ only in the month versus week segment. Both take year
     * before that segment and playerId last.
     */
    @GET("leaderboard/get-monthly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getMonthlyTopPerformersPlayerDetail(@Header("udid") String UDID,
                                                @Header("Authorization") String mAuthToken,
                                                @Path("countryId") int countryId,
                                                @Path("stateId") int stateId,
                                                @Path("cityId") int cityId,
                                                @Path("year") int year,
                                                @Path("month") int month,
                                                @Path("ballType") String ballType,
                                                @Path("overSlot") String overSlot,
                                                @Path("playerId") int playerId);

    /**
     * week sits where month sits in the monthly variant. Passing a month number here would still
     * compile.
     */
    @GET("leaderboard/get-weekly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getWeeklyTopPerformerDetail(@Header("udid") String UDID,
                                               @Header("Authorization") String mAuthToken,
                                               @Path("countryId") int countryId,
                                               @Path("stateId") int stateId,
                                               @Path("cityId") int cityId,
                                               @Path("year") int year,
                                               @Path("week") int week,
                                               @Path("ballType") String ballType,
                                               @Path("overSlot") String overSlot,
                                               @Path("playerId") int playerId);

    @GET("leaderboard/get-top-performers-filter/{year}")
    Call<JsonObject> getTopPerformersFilter(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                            @Path("year") String year);

    @GET("insights/match/upcoming/get-top-batting-performance-insights/{matchId}")
    Call<JsonObject> getTopThreeBattingPerformance(@Header("udid") String UDID,
                                                   @Header("Authorization") String mAuthToken,
                                                   @Path("matchId") int matchId);

    @GET("insights/match/upcoming/get-top-bowling-performance-insights/{matchId}")
    Call<JsonObject> getTopThreeBowlingPerformance(@Header("udid") String UDID,
                                                   @Header("Authorization") String mAuthToken,
                                                   @Path("matchId") int matchId);

    /**
     * The path segment -1 is fixed in the annotation, so this method cannot ask for a single
     * tournament. Use getTournamentDetail for that. isBlank is a primitive boolean and is always
     * sent as true or false.
     */
    @GET("tournament/get-tournaments/-1")
    Call<JsonObject> getAllTournaments(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                   @Query("ballType") String ballType,
                                   @Query("city") String cityId,
                                   @Query("status") String status,
                                   @Query("tournament_category") String tournamentCategory,
                                   @Query("inning_type") String inningtType,
                                   @Query("pageno") Long pageNo,
                                   @Query("datetime") Long dateTime,
                                   @Query("is_blank") boolean isBlank,
                                   @Query("screen_location") String screenLocation
    );

    /**
     * lastdatetime is optional. A null omits it, and a value is used to continue from a previous
     * response.
     */
    @GET("tournament/get-tournament-ad-sponsor-detail/{tournamentid}")
    Call<JsonObject> getTournamentAddSponsorsList(@Header("udid") String UDID,
                                                  @Header("Authorization") String mAuthToken,
                                                  @Path("tournamentid") int tournamentid,
                                                  @Query("lastdatetime") Long lastdatetime);

    @GET("insights/tournament/get-tournament-avg-score-insights/{tournamentId}")
    Call<JsonObject> getTournamentAvgScoreInsights(@Header("udid") String UDID,
                                                   @Header("Authorization") String mAuthToken,
                                                   @Path("tournamentId") int tournamentId,
                                                   @Query("screenVersion") String screenVersion);

    @GET("tournament/get-tournament-awards/{tournamentId}")
    Call<JsonObject> getTournamentAwardListing(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                               @Path("tournamentId") int tournamentId);

    /**
     * The batting wagon wheel, bowler wagon wheel and types-of-wicket methods share the same five
     * int path segments in the same order. All five are always sent, so callers pass a placeholder
     * value when one does not apply.
     */
    @GET("insights/tournament/get-tournament-ground-player-batting-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBatsmanWagonWheel(@Header("udid") String UDID,
                                                        @Header("Authorization") String mAuthToken,
                                                        @Path("tournamentId") int tournamentId,
                                                        @Path("groundId") int groundId,
                                                        @Path("playerId") int playerId,
                                                        @Path("matchId") int matchId,
                                                        @Path("inning") int inning,
                                                        @Query("filterType") String filterType);

    /**
     * Same path shape and parameter order as getTournamentBatsmanWagonWheelData.
     */
    @GET("insights/tournament/get-tournament-ground-player-types-of-wicket/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBowlerTypesOfWickets(@Header("udid") String UDID,
                                                           @Header("Authorization") String mAuthToken,
                                                           @Path("tournamentId") int tournamentId,
                                                           @Path("groundId") int groundId,
                                                           @Path("playerId") int playerId,
                                                           @Path("matchId") int matchId,
                                                           @Path("inning") int inning,
                                                           @Query("filterType") String filterType);

    /**
     * Same path shape and parameter order as getTournamentBatsmanWagonWheelData.
     */
    @GET("insights/tournament/get-tournament-ground-player-bowling-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBowlerWagonWheel(@Header("udid") String UDID,
                                                       @Header("Authorization") String mAuthToken,
                                                       @Path("tournamentId") int tournamentId,
                                                       @Path("groundId") int groundId,
                                                       @Path("playerId") int playerId,
                                                       @Path("matchId") int matchId,
                                                       @Path("inning") int inning,
                                                       @Query("filterType") String filterType);

    @GET("tournament/get-tournaments-by-scorer")
    Call<JsonObject> getTournamentByScorer(@Header("udid") String UDID, @Header("Authorization") String mAuthToken);

    @GET("tournament/get-tournament-detail/{tournament_id}")
    Call<JsonObject> getTournamentDetail(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                         @Path("tournament_id") int tournamentId);

    /**
     * type is a primitive int and is always sent. filterType and associationid are omitted when
     * null.
     */
    @GET("tournament/get-tournaments-filter")
    Call<JsonObject> getTournamentsFilter(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                             @Query("type") int type,
                                             @Query("filterType") String filterType,
                                             @Query("associationid") String queryForAssociationId);

    @GET("media/get-tournament-default-media/{type}")
    Call<JsonObject> getTournamentGallery(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                          @Path("type") String mediaType);

    /**
     * cityId is a primitive int and always fills the path, so 0 still produces a valid URL.
     */
    @GET("tournament/get-tournament-ground-data/{tournamentId}/{cityId}")
    Call<JsonObject> getTournamentGrounds(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                             @Path("tournamentId") int tournamentId,
                                             @Path("cityId") int cityId);

    @GET("tournament/get-group-standing-by-tournament-and-team/{tournamentId}/{teamId}")
    Call<JsonObject> getTournamentGroupStandingsForNrr(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                       @Path("tournamentId") int tournamentId,
                                                       @Path("teamId") int teamId);

    @GET("tournament/get-tournament-round-group-teams/{tournament_id}")
    Call<JsonObject> getTournamentGroups(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                         @Path("tournament_id") int tournamentId);

    /**
     * This is overloaded by the next method. Java picks the version by argument count, and each
     * version hits a different path.
     */
    @GET("tournament/get-tournament-heroes/{tournament_id}")
    Call<JsonObject> getTournamentHeroes(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                         @Path("tournament_id") int tournamentId);

    /**
     * The paged overload targets the "-new" path. Passing null for both cursor values omits them
     * and requests the first page.
     */
    @GET("tournament/get-tournament-heroes-new/{tournament_id}")
    Call<JsonObject> getTournamentHeroes(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                         @Path("tournament_id") int tournamentId, @Query("pageno") Long pageNo,
                                         @Query("datetime") Long dateTime);

    @GET("insights/tournament/get-highlights-player-types-of-wicket/{matchId}/{playerId}/{overs}/{inning}")
    Call<JsonObject> getTournamentHighlightTypesOfWickets(@Header("udid") String UDID,
                                                               @Header("Authorization") String mAuthToken,
                                                               @Path("matchId") int matchId,
                                                               @Path("playerId") int playerId,
                                                               @Path("overs") String overs,
                                                               @Path("inning") int inning,
                                                               @Query("filterType") String filterType);

    /**
     * pagesize is always sent because it is a primitive int. pageNo and dateTime are omitted when
     * null.
     */
    @GET("insights/tournament/get-tournament-insights-history")
    Call<JsonObject> getTournamentInsightHistory(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                 @Query("pageno") Long pageNo,
                                                 @Query("datetime") Long dateTime,
                                                 @Query("pagesize") int pageSize);

    /**
     * teamId is an optional String query value here. A null omits it.
     */
    @GET("insights/tournament/get-tournament-ground-insights-data/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentInsightsData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                               @Path("tournamentId") int tournamentId,
                                               @Path("groundId") int groundId,
                                               @Query("filterType") String filterType,
                                               @Query("teamId") String teamId);

    @GET("insights/tournament/get-tournament-filters/{tournamentId}")
    Call<JsonObject> getTournamentInsightsFilterData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                     @Path("tournamentId") int tournamentId);

    @GET("insights/tournament/get-tournament-ground-details-data/{tournamentId}")
    Call<JsonObject> getTournamentInsightsGroundData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                     @Path("tournamentId") int tournamentId);

    /**
     * Retrofit endpoint declarations. Each method returns an unexecuted Call: nothing is sent until
     * execute() or enqueue() runs, and each Call can run only once. Paths are relative, so they
     * resolve against the base URL set when the client is built. Most methods send the "udid" and
     * "Authorization" headers, and Retrofit sends a null header value as no header at all.
     */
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
    Call<JsonObject> getTournamentName(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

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
    Call<JsonObject> getTournamentRounds(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournament_id") int tournamentId);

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
    Call<JsonObject> getTournamentSponsorViewer(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("tournament_id") int tournamentId, @Query("type") String type, @Query("sponsor_id") int sponsorId);

    @GET("youtube/get-tournament-sponsor-and-ground-logo/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentSponsorsAndGroundLogo(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Path("groundId") int groundId);

    @GET("tournament/sponsor/get-tournament-sponsor-data-by-tournament-id/{tournamentId}")
    Call<JsonObject> getTournamentSponsorsDataByTournamentId(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    @GET("tournament/get-tournament-sponsor-detail/{tournamentid}")
    Call<JsonObject> getTournamentSponsorDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentid") int tournamentId);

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
    Call<JsonObject> getMatchTypeOfRunData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/match/past/get-types-of-wickets-in-an-innings/{matchId}")
    Call<JsonObject> getTypeOfWicketsBowlingInsight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("insights/scorecard/get-types-of-runs-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getTypesOfRunsChart(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/get-purchase-pro-popup-data")
    Call<JsonObject> getUnlockProContent(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("insights/get-player-batting-wagon-wheel/{playerId}")
    Call<JsonObject> getUpcomingInsightsBattingWagonWheel(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("matchInning") int matchInning);

    @GET("insights/get-player-bowler-types-of-wickets/{playerId}")
    Call<JsonObject> getUpcomingInsightsTypesOfWickets(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("matchInning") int matchInning);

    @GET("insights/get-player-bowling-wagon-wheel/{playerId}")
    Call<JsonObject> getUpcomingInsightsBowlingWagonWheel(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("ballType") String ballType, @Query("matchInning") int matchInning);

    @GET("match/upcoming-matches-by-teams/{team_a}/{team_b}")
    Call<JsonObject> getUpcomingMatchByTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("team_a") int teamAId, @Path("team_b") int teamBId);

    @GET("insights/match/upcoming/get-match-details/{matchId}")
    Call<JsonObject> getUpcomingMatchDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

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
    Call<JsonObject> getMatchWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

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
    Call<JsonObject> getWhitelabelSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("associationId") int associationId, @Query("is_child_association_id_required") int isChildAssociationIdRequired);

    @GET("insights/match/upcoming/get-wicket-taking-bowlers-insights/{matchId}")
    Call<JsonObject> getWicketTackingBowlers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @GET("graph/get-match-how-to-out-data/{matchId}")
    Call<JsonObject> getMatchHowToOutData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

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
    Call<JsonObject> giveRating(@Header("udid") String udid, @Header("Authorization") String authorization, @Body GiveRating giveRating);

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
    Call<JsonObject> searchByType(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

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
    Call<JsonObject> setPauseInning(@Header("udid") String udid, @Header("Authorization") String authorization, @Body MatchPauseRequest matchPauseRequest);

    /** The same call when an inning is taken out of pause: only the match and 0. */
    @POST("match/match-pause")
    Call<JsonObject> setPauseInning(@Header("udid") String udid, @Header("Authorization") String authorization, @Body CheckUserTokenRequest resumeRequest);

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

    /**
     * Retrofit builds the implementation of this interface at runtime. Every method returns an
     * unexecuted Call, so a caller must enqueue or execute it before anything is sent, and each Call
     * can run only once. Paths carry no leading slash, so each one resolves against the base URL the
     * Retrofit instance was given. That base URL must end in a slash, or its last segment is dropped.
     */

    @PUT("notifications/mark-notification-read")
    Call<JsonObject> readNotification(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body ReadNotificationRequest readNotificationRequest);

    @GET("referandearn/refer-and-earn-page/{userId}")
    Call<JsonObject> referAndEarnDetails(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("userId") int userId);

    /**
     * The challenge is identified only by the mapping id in the path, and the request has no body.
     */
    @POST("match/arrange/reject-challenge/{mappingId}")
    Call<JsonObject> rejectChallenge(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Path("mappingId") int mappingId);

    @DELETE("booking/remove-coaching-center/{centerId}")
    Call<JsonObject> removeAcademy(@Header("udid") String udid,
                                   @Header("Authorization") String authorization,
                                   @Path("centerId") String centerId);

    @DELETE("booking/remove-booking-service/{serviceId}")
    Call<JsonObject> removeCoachFromAcademy(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("serviceId") String serviceId);

    /**
     * Removing a comment is sent as a POST and not a DELETE, with the comment id in the path and
     * no body.
     */
    @POST("newsfeed/remove-news-feed-comment/{id}")
    Call<JsonObject> deleteComment(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("id") String id);

    @PUT("player/remove-cricketers-may-know")
    Call<JsonObject> removeCricketerYouMayKnow(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Body PlayerIdRequest playerIdRequest);

    @DELETE("booking/remove-ground/{groundId}")
    Call<JsonObject> removeGround(@Header("udid") String udid,
                                  @Header("Authorization") String authorization,
                                  @Path("groundId") String groundId);

    @DELETE("tournament/delete-group-from-round/{groupID}")
    Call<JsonObject> removeGroupFromTournament(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("groupID") String groupId);

    @DELETE("job/remove-job-data/{id}")
    Call<JsonObject> removeJobPost(@Header("udid") String udid,
                                   @Header("Authorization") String authorization,
                                   @Path("id") int id);

    @DELETE("booking/delete-live-stream-provider-by-id/{liveStreamProviderId}")
    Call<JsonObject> removeLiveStreamProvider(@Header("udid") String udid,
                                              @Header("Authorization") String authorization,
                                              @Path("liveStreamProviderId") String liveStreamProviderId);

    /**
     * The removal uses PUT with the id in the path and sends no body.
     */
    @PUT("looking/remove-looking-for/{id}")
    Call<JsonObject> removeLookingForPost(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Path("id") String id);

    @DELETE("marketplace/remove-marketplace-brand-ad-by-id/{id}")
    Call<JsonObject> removeMarketPlaceBrandAd(@Header("udid") String udid,
                                              @Header("Authorization") String authorization,
                                              @Path("id") int id);

    @DELETE("marketplace/remove-market-place-data/{id}")
    Call<JsonObject> removeMarketPlacePost(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("id") int id);

    /**
     * Both ids are required path segments, and their order in the template decides which value is
     * treated as the match and which as the official.
     */
    @DELETE("match/remove-match-official/{matchId}/{matchOfficialId}")
    Call<JsonObject> removeMatchOfficial(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("matchId") int matchId,
                                         @Path("matchOfficialId") int matchOfficialId);

    @DELETE("tournament/remove-tournament-officials/{tournamentOfficialId}")
    Call<JsonObject> removeOfficialFromTournament(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("tournamentOfficialId") int tournamentOfficialId);

    @DELETE("booking/delete-other-service-provider-by-id/{serviceProviderId}")
    Call<JsonObject> removeOtherServiceProvider(@Header("udid") String udid,
                                                @Header("Authorization") String authorization,
                                                @Path("serviceProviderId") String serviceProviderId);

    @DELETE("booking/remove-coaching-center-media/{mediaId}")
    Call<JsonObject> removePhotoFromAcademy(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("mediaId") String mediaId);

    @DELETE("booking/remove-ground-media/{mediaId}")
    Call<JsonObject> removePhotoFromGround(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("mediaId") String mediaId);

    @DELETE("marketplace/remove-marketplace-media/{mediaId}")
    Call<JsonObject> removePhotoFromPost(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("mediaId") String mediaId);

    @DELETE("booking/remove-shop-media/{mediaId}")
    Call<JsonObject> removePhotoFromShop(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("mediaId") String mediaId);

    /**
     * This is a POST with three path ids and no body. All three are primitive ints, so none can be
     * left out. The order of matchId, teamId and playerId must match the template.
     */
    @POST("match/remove-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}")
    Call<JsonObject> removePlayerFromPlayingSquad(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("matchId") int matchId,
                                                  @Path("teamId") int teamId,
                                                  @Path("playerId") int playerId);

    @PUT("team/remove-player-from-team")
    Call<JsonObject> removeTeamPlayer(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Body RemovePlayerFromTeamRequest removePlayerFromTeamRequest);

    @DELETE("match/remove-playing-squad/{matchId}")
    Call<JsonObject> removePlayingSquad(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Path("matchId") int matchId);

    @DELETE("cricinsightspayment/remove-user-registered-device/{id}")
    Call<JsonObject> removeRegisteredDevice(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("id") int id);

    @DELETE("booking/remove-service-provider-media/{mediaId}")
    Call<JsonObject> removeServiceProviderMedia(@Header("udid") String udid,
                                                @Header("Authorization") String authorization,
                                                @Path("mediaId") String mediaId);

    @DELETE("booking/remove-shop/{shopId}")
    Call<JsonObject> removeShop(@Header("udid") String udid,
                                @Header("Authorization") String authorization,
                                @Path("shopId") String shopId);

    /**
     * This removal is sent as a GET, so any layer that caches or retries GETs could repeat it or
     * serve it from a cache. Keep the verb in step with what the server accepts.
     */
    @GET("tournament/remove-teams-in-tournament/{tournamentId}/{teamId}")
    Call<JsonObject> deleteTeamFromTournament(@Header("udid") String udid,
                                              @Header("Authorization") String authorization,
                                              @Path("tournamentId") int tournamentId,
                                              @Path("teamId") int teamId);

    /**
     * Removing an award uses the same request type as updating one, so the body carries the award
     * details and not just an id.
     */
    @POST("tournament/remove-tournament-player-award")
    Call<JsonObject> removeTournamentAward(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Body UpdateTournamentAwardRequestKt updateTournamentAwardRequest);

    /**
     * This is also a removal sent as a GET, with the same caching and retry concerns as
     * removeTeamFromTournament.
     */
    @GET("tournament/remove-tournament-heroes/{tournamentId}")
    Call<JsonObject> removeTournamentHeroes(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("tournamentId") int tournamentId);

    /**
     * This call has no body and no path parameter, so the user it acts on comes only from the
     * Authorization and udid headers.
     */
    @POST("user/upload-contact-remove")
    Call<JsonObject> removeUploadedContacts(@Header("udid") String udid,
                                            @Header("Authorization") String authorization);

    /**
     * videoType is a query parameter. A null value leaves it out of the URL, while cricketStarId
     * is always in the path.
     */
    @DELETE("cricstar/app/remove-user-video-data/{cricketStarId}")
    Call<JsonObject> removeUserVideoData(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("cricketStarId") int cricketStarId, @Query("videoType") String videoType);

    /**
     * The removal is sent as a PUT, not a DELETE, and it has no request body.
     */
    @PUT("videoanalysis/remove-video-analysis/{videoId}")
    Call<JsonObject> removeVideo(@Header("udid") String udid,
                                 @Header("Authorization") String authorization,
                                 @Path("videoId") int videoId);

    @POST("chat/player/report-chat-user")
    Call<JsonObject> reportChatUser(@Header("udid") String udid,
                                    @Header("Authorization") String authorization,
                                    @Body JsonObject reportRequestData);

    /**
     * Reporting a comment sends only its id in the path, with no reason in the body.
     */
    @POST("newsfeed/report-news-feed-comment/{id}")
    Call<JsonObject> reportComment(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("id") String id);

    @POST("match/report-match")
    Call<JsonObject> reportMatchFake(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Body JsonObject model);

    /**
     * This call sends no Authorization header, unlike most calls here, so it can run before the
     * user has a session. The udid header is still sent.
     */
    @POST("user/resend-otp")
    Call<JsonObject> resendOtp(@Header("udid") String udid,
                               @Body ResendOtpRequest resendOtpRequest);

    /**
     * Like resendOtp, this call sends no Authorization header and reuses the same request body
     * type. The email address, rather than the phone number, is what the path selects.
     */
    @POST("user/resend-email-otp")
    Call<JsonObject> resendOtpViaEmail(@Header("udid") String udid,
                                       @Body ResendOtpRequest resendOtpRequest);

    @POST("tournament/save-choose-your-role-details")
    Call<JsonObject> saveChooseYourRole(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Body JsonObject jsonObject);

    @POST("cricstar/app/save-video-upload-data")
    Call<JsonObject> saveVideoUploadData(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Body JsonObject body);

    /**
     * This overload shares its method name with the JSON version above but posts to a different
     * path as a multipart form. Because the two differ only in parameter types, a null argument at
     * a call site can make the overload ambiguous to the compiler. The Integer parts go through
     * the converter factory rather than as raw text, so their encoding depends on which converter
     * the Retrofit instance registers.
     */
    @POST("other/save-video-upload-data")
    @Multipart
    Call<JsonObject> saveVideoUploadData(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Part("match_id") Integer matchId,
                                         @Part("tournament_id") Integer tournamentId,
                                         @Part("file_name") RequestBody fileName,
                                         @Part("orientation") RequestBody side,
                                         @Part("file_type") RequestBody fileType,
                                         @Part MultipartBody.Part file);

    /**
     * Every path segment here is required, and Retrofit URL-encodes path values. A keyword with
     * spaces or slashes therefore becomes a single encoded segment and does not split the path. An
     * empty keyword leaves an empty segment, which changes the URL shape the server sees.
     */
    @GET("match/search-association-match-official/{associationId}/{type}/{searchBy}/{keyword}")
    Call<JsonObject> searchAssociationMatchOfficials(@Header("udid") String udid,
                                                     @Header("Authorization") String authorization,
                                                     @Path("associationId") int associationId,
                                                     @Path("type") int type,
                                                     @Path("searchBy") String searchBy,
                                                     @Path("keyword") String keyword,
                                                     @Query("pageno") Long pageNo,
                                                     @Query("datetime") Long timeStamp,
                                                     @Query("pagesize") int pageSize);

    /**
     * The search keyword is a path segment rather than a query parameter, so the name searched for
     * must be non-empty for this route to keep its two-segment form.
     */
    @GET("association/get-association-grounds-by-name/{associationId}/{searchKeyword}")
    Call<JsonObject> searchGrounds(@Header("udid") String udid,
                                   @Header("Authorization") String authorization,
                                   @Path("associationId") int associationId,
                                   @Path("searchKeyword") String searchKeyword,
                                   @Query("pageno") Long pageNo,
                                   @Query("datetime") Long timeStamp);

    @GET("match/search-match-official/{type}/{searchBy}/{keyword}")
    Call<JsonObject> searchMatchOfficials(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Path("type") int type,
                                          @Path("searchBy") String searchBy,
                                          @Path("keyword") String keyword,
                                          @Query("pageno") Long pageNo,
                                          @Query("datetime") Long timeStamp,
                                          @Query("pagesize") int pageSize);

    /**
     * The path has the same prefix as searchPlayerAssociation and differs only in segment count.
     * With one segment the server reads the value as a name; with two it reads an association id
     * and then a name.
     */
    @GET("player/search-players/{name}")
    Call<JsonObject> searchPlayer(@Header("udid") String udid,
                                  @Header("Authorization") String authorization,
                                  @Path("name") String name,
                                  @Query("pageno") Long pageNo,
                                  @Query("datetime") Long timeStamp,
                                  @Query("pagesize") int pageSize);

    /**
     * associationId is typed as a String here but as an int in searchAssociationMatchOfficials and
     * searchGrounds. Either way, its text is what fills the path segment.
     */
    @GET("player/search-players/{association_id}/{name}")
    Call<JsonObject> searchPlayerAssociation(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Path("association_id") String associationId,
                                             @Path("name") String name,
                                             @Query("pageno") Long pageNo,
                                             @Query("datetime") Long timeStamp,
                                             @Query("pagesize") int pageSize);

    /**
     * This is a POST with no body, and the name is sent in the path. Retrofit sends an empty
     * request body for it.
     */
    @POST("feed/get-tag-user/{name}")
    Call<JsonObject> searchPlayerForTag(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Path("name") String name);

    @GET("team/search-teams/{name}")
    Call<JsonObject> searchTeam(@Header("udid") String udid,
                                @Header("Authorization") String authorization,
                                @Path("name") String name,
                                @Query("pageno") Long pageNo,
                                @Query("datetime") Long timestamp,
                                @Query("pagesize") int pageSize);

    @GET("team/search-teams/{association_id}/{name}")
    Call<JsonObject> searchTeamAssociation(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("association_id") String associationId,
                                           @Path("name") String name,
                                           @Query("pageno") Long pageNo,
                                           @Query("datetime") Long timeStamp,
                                           @Query("pagesize") int pageSize);

    @GET("match/arrange/search-team-by-name/{name}")
    Call<JsonObject> searchTeamForArrangeMatch(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("name") String name,
                                               @Query("pageno") Long pageNo,
                                               @Query("datetime") Long timeStamp);

    @GET("tournament/search-tournament-players/{tournamentId}/{playerName}")
    Call<JsonObject> searchTournamentPlayers(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Path("tournamentId") int tournamentId,
                                             @Path("playerName") String playerName,
                                             @Query("pageno") Long pageNo,
                                             @Query("datetime") Long timeStamp);

    @POST("chat/player/send-chat-notification")
    Call<JsonObject> sendChatNotification(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Body JsonObject jsonObject);

    @POST("cricpay/send-expense-notification")
    Call<JsonObject> sendExpenseNotification(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Body JsonObject model);

    @POST("chat/player/send-multiple-message")
    Call<JsonObject> sendMultipleMessages(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Body JsonObject messageList);

    /**
     * The body type is reused from sign-in, so it has to carry the fields this route needs to
     * identify the player who gets the OTP.
     */
    @POST("player/send-otp-at-player-add-in-team")
    Call<JsonObject> sendOTPToPlayer(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Body SigninRequest sigInRequest);

    @POST("match/send-otp-for-create-match")
    Call<JsonObject> sendOTPToPlayerToStartMatch(@Header("udid") String udid,
                                                 @Header("Authorization") String authorization,
                                                 @Body JsonObject jsonObjectParams);

    /**
     * The parameter name suggests a sign-in request, but the body is a TeamIdRequest. The Java
     * name never reaches the wire.
     */
    @POST("team/send-otp-to-team-admin-and-captain-at-match-create")
    Call<JsonObject> sendOtpToTeamAdmin(@Header("udid") String udid,
                                                 @Header("Authorization") String authorization,
                                                 @Body JsonObject sigInRequest);

    /**
     * userId is a primitive long here, while most other ids in this interface are ints or Strings.
     */
    @POST("chat/player/send-sms-to-unverified-user/{userId}")
    Call<JsonObject> sendSMSToUnverifiedUser(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Path("userId") long userId);

    @POST("match/send-scoring-inapp-request")
    Call<JsonObject> sendScoringInAppRequest(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Body JsonObject model);

    @POST("user/send-user-email-otp")
    Call<JsonObject> sendUserEmailOTP(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body JsonObject jsonObject);

    @POST("booking/services-contact-log")
    Call<JsonObject> servicesContactLog(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Body ServicesContactLogRequest request);

    @PUT("adsponsor/add-sponsor-viewer")
    Call<JsonObject> trackSponsor(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Body JsonObject jsonObject);

    @PUT("booking/set-ground-lat-long")
    Call<JsonObject> updateGroundLatLong(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body SetGroundLatLongRequest setGroundLatLongRequest);

    @POST("insights/set-insight-review-feedback-data")
    Call<JsonObject> setInsightsReviewFeedbackData(@Header("udid") String udid,
                                                   @Header("Authorization") String authorization,
                                                   @Body JsonObject jsonObject);

    @POST("tournament/set-tournament-premium-feature")
    Call<JsonObject> setInterestedPremiumFeatureList(@Header("udid") String udid,
                                                     @Header("Authorization") String authorization,
                                                     @Body JsonObject jsonObject);

    /**
     * The parameter is named jsonArray but has type JsonObject, so the body is serialized as an
     * object. Several view-and-click methods below follow the same pattern; setNewsfeedClickView
     * is the only one that sends a real JsonArray.
     */
    @PUT("job/set-job-feed-view-and-click")
    Call<JsonObject> setJobClickView(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Body JsonObject jsonArray);

    /**
     * id and type are both Strings placed directly into the path, and Retrofit encodes them. An
     * empty string leaves an empty segment.
     */
    @POST("job/job-shortlist/{id}/{type}")
    Call<JsonObject> setJobFeedBookMark(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Path("id") String id, @Path("type") String type);

    @PUT("adsponsor/set-listing-sponsor-impression")
    Call<JsonObject> setListingSponsorImpression(@Header("udid") String udid,
                                                 @Header("Authorization") String authorization,
                                                 @Body JsonObject jsonObject);

    @PUT("booking/set-live-stream-provider-view-and-click")
    Call<JsonObject> setOtherLiveStreamProviderViewClick(@Header("udid") String udid,
                                                    @Header("Authorization") String authorization,
                                                    @Body JsonObject jsonArray);

    @PUT("marketplace/set-market-place-feed-view-and-click")
    Call<JsonObject> setMarketPlaceClickView(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Body JsonObject jsonArray);

    @POST("marketplace/market-place-bookmark/{id}/{type}")
    Call<JsonObject> setMarketPlaceFeedBookMark(@Header("udid") String udid,
                                                @Header("Authorization") String authorization,
                                                @Path("id") String id,
                                                @Path("type") String type);

    @POST("marketplace/market-place-like/{id}/{type}")
    Call<JsonObject> setMarketPlaceFeedLike(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("id") String id, @Path("type") String type);

    @PUT("match/set-match-end")
    Call<JsonObject> setMatchEnd(@Header("udid") String udid,
                                 @Header("Authorization") String authorization,
                                 @Body SetMatchEndRequest endMatchRequest);

    /**
     * Ending an inning reuses the start-inning request type, so the same body shape is sent for
     * both calls. Only the path tells the server which action is meant.
     */
    @PUT("match/set-match-end-inning")
    Call<JsonObject> setEndInning(@Header("udid") String udid,
                                       @Header("Authorization") String authorization,
                                       @Body SetMatchStartInningRequest setMatchStartInningRequest);

    @POST("match/set-match-official")
    Call<JsonObject> setMatchOfficial(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body SetMatchOfficialRequest addMatchFacilityRequest);

    /**
     * This combines a path id with a JSON body, so matchId must agree with any match id inside
     * params. The server decides which of the two it uses.
     */
    @POST("match/set-match-scoring-settings/{matchId}")
    Call<JsonObject> setMatchScoringSettings(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Path("matchId") int matchId,
                                             @Body JsonObject params);

    @PUT("match/set-match-start-inning")
    Call<JsonObject> setStartInning(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Body SetMatchStartInningRequest setMatchStartInningRequest);

    /**
     * This PUT has no body, and its target user comes only from the headers.
     */
    @PUT("gamification/set-newly-achieve-gamification-is-view")
    Call<JsonObject> setNewlyBadgesView(@Header("udid") String udid,
                                        @Header("Authorization") String authorization);

    @POST("newsfeed/newsfeed-bookmark/{id}/{type}")
    Call<JsonObject> setNewsFeedBookmark(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("id") String id,
                                         @Path("type") String type);

    @POST("newsfeed/news-feed-comment-reaction/{id}/{type}")
    Call<JsonObject> reactToComment(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("id") String id,
                                            @Path("type") String type);

    @POST("newsfeed/news-feed-like/{id}/{type}")
    Call<JsonObject> setNewsFeedLike(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Path("id") String id,
                                     @Path("type") String type);

    /**
     * Unlike the other view-and-click calls, this body is a JSON array, so the server route
     * expects a top-level array and not an object.
     */
    @PUT("newsfeed/set-news-feed-view-and-click")
    Call<JsonObject> setNewsFeedViewAndClick(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Body JsonArray jsonArray);

    @PUT("booking/set-other-service-provider-view-and-click")
    Call<JsonObject> setOtherServiceProviderViewClick(@Header("udid") String udid,
                                                      @Header("Authorization") String authorization,
                                                      @Body JsonObject jsonArray);

    @POST("feed/set-popular-action")
    Call<JsonObject> setPopularAction(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body JsonObject jsonObject);

    @POST("match/set-reason-for-not-scoring-match")
    Call<JsonObject> setReasonForNotCreatingMatch(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Body JsonObject jsonObject);

    @POST("tournament/set-reason-for-not-registering-tournament")
    Call<JsonObject> setReasonForNotRegisteringTournament(@Header("udid") String udid,
                                                          @Header("Authorization") String authorization,
                                                          @Body JsonObject jsonObject);

    @POST("dls/set-dls-target")
    Call<JsonObject> setRevisedTarget(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body JsonObject jsonObject);

    @PUT("story/save-story/{id}/{type}")
    Call<JsonObject> setSaveUnsave(@Header("udid") String udid,
                                   @Header("Authorization") String authorization,
                                   @Path("id") String id, @Path("type") String type);

    /**
     * type is an int here, while the other {id}/{type} reaction routes take a String. Either way,
     * its text is written into the path.
     */
    @PUT("shots/set-shots-reaction/{id}/{type}")
    Call<JsonObject> setShotVideoLikeShareView(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("id") String id, @Path("type") int type);

    @PUT("newsfeed/set-sponsor-news-feed-view-and-click")
    Call<JsonObject> setNewsFeedSponsorViewAndClick(@Header("udid") String udid,
                                                   @Header("Authorization") String authorization,
                                                   @Body JsonObject jsonArray);

    @POST("story/set-story-impression")
    Call<JsonObject> setStoryImpression(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Body JsonObject jsonArray);

    /**
     * Retrofit endpoint definitions, with paths relative to the base URL of the Retrofit instance that
     * creates this interface. Every call sends the device id in the "udid" header, and signed-in calls
     * also send the session value as "Authorization". Each method returns an unexecuted Call, so
     * nothing goes out until execute() or enqueue() runs it, and a Call can be run only once; use
     * clone() to retry. Responses come back as raw Gson JsonObject, and parsing them is up to the
     * caller.
     */
    @POST("tournament/set-tournaments-as-favourite")
    Call<JsonObject> setTournamentAsFavorite(@Header("udid") String udid, @Header("Authorization") String token, @Body SetTournametAsFavoriteRequest request);

    @POST("tournament/set-tournament-as-interested")
    Call<JsonObject> setInterested(@Header("udid") String udid, @Header("Authorization") String token, @Body TournamentInterest request);

    @POST("tournament/set-tournament-award")
    Call<JsonObject> setTournamentAward(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonArray request);

    @POST("tournament/update-tournament-heroes")
    Call<JsonObject> setTournamentHeroes(@Header("udid") String udid, @Header("Authorization") String token, @Body SetTournamentHeroRequest request);

    @POST("tournament/set-tournament-officials")
    Call<JsonObject> setTournamentMatchOfficial(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("tournament/set-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> setTournamentScoringSettings(@Header("udid") String udid, @Header("Authorization") String token, @Path("tournamentId") int tournamentId, @Body JsonObject request);

    @PUT("user/update-user-pin")
    Call<JsonObject> setUserPin(@Header("udid") String udid, @Header("Authorization") String token, @Body SigninPinRequest request);

    @PUT("user/set-user-pin")
    Call<JsonObject> setUserPinInCaseOfForgot(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @GET("setting/set-app-rating/{rating}/{comment}")
    Call<JsonObject> setUserRattingForApp(@Header("udid") String udid, @Header("Authorization") String token, @Path("rating") String rating, @Path("comment") String comment);

    @PUT("user/set-user-whatsapp-permission")
    Call<JsonObject> setUserWhatsappPermission(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("cricpay/settle-expense")
    Call<JsonObject> settleExpense(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject settleRequest);

    @POST("booking/add-sport-shop")
    Call<JsonObject> shopRegistration(@Header("udid") String udid, @Header("Authorization") String token, @Body ShopRegistrationRequest shopRegistrationRequest);

    @POST("booking/add-coaching-center")
    Call<JsonObject> addCoachingCenter(@Header("udid") String udid, @Header("Authorization") String token, @Body AcademyRegistrationRequest request);

    @POST("booking/add-live-stream-provider")
    Call<JsonObject> addLiveStreamProvider(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @POST("booking/add-update-other-service-provider")
    Call<JsonObject> addOrUpdateOtherServiceProvider(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject data);

    @POST("user/signout")
    Call<JsonObject> signOut(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("user/logout-from-all-device")
    Call<JsonObject> signOutAllDevices(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * The sign-in, OTP and third-party sign-in calls take no Authorization header because they run
     * before a session exists, and only the udid identifies the device.
     */
    @POST("user/user-signin")
    Call<JsonObject> signIn(@Header("udid") String udid, @Body SigninRequest signinRequest);

    /**
     * The Truecaller SDK profile object is sent as the body, so its field names go through the
     * configured converter as they are.
     */
    @POST("user/signin-with-truecaller")
    Call<JsonObject> signInWithTruecaller(@Header("udid") String udid, @Body TrueProfile trueProfile);

    @POST("user/user-signin-email")
    Call<JsonObject> signinWithEmail(@Header("udid") String udid, @Body SigninRequest signinRequest);

    @POST("user/signin-with-facebook")
    Call<JsonObject> signinWithFBAccountKit(@Header("udid") String udid, @Body JsonObject signinFbKitRequest);

    @POST("user/user-signin-pin")
    Call<JsonObject> signinWithPinV2(@Header("udid") String udid, @Body JsonObject signinPinRequest);

    @POST("user/user-email-signin-with-pin")
    Call<JsonObject> signinWithPinEmail(@Header("udid") String udid, @Body JsonObject signinPinRequest);

    @POST("user/signin-with-otpless")
    Call<JsonObject> signInWithOtpless(@Header("udid") String udid, @Body JsonObject body);

    @POST("user/signin-with-evtetra")
    Call<JsonObject> signinWithEvteTra(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("youtube/obsticker/start-ticker-streaming")
    Call<JsonObject> startTickerStreaming(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("match/add-bonus-point-in-match")
    Call<JsonObject> submitBonusPoint(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @POST("cricstar/app/submit-for-trials")
    Call<JsonObject> submitForTrial(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("match/set-match-power-play")
    Call<JsonObject> submitPowerPlayDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @POST("match/set-match-power-play-new")
    Call<JsonObject> submitPowerPlayDataNew(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @POST("payment/set-reason-for-cancel-payment")
    Call<JsonObject> submitProSuveyData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @POST("survey/complete-survey-factor-data")
    Call<JsonObject> submitQuizData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    /**
     * This static Content-Type replaces the media type that the body converter would otherwise
     * set. The server therefore receives exactly "application/json" for scoring sync.
     */
    @Headers("content-type: application/json")
    @POST("scoring/sync-scoring")
    Call<JsonObject> syncMatchData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    /**
     * This has the same fixed Content-Type as syncScoring, and the body for post-match edits is in
     * the same JSON form.
     */
    @Headers("content-type: application/json")
    @POST("postmatchedit/post-match-edit-sync")
    Call<JsonObject> syncScoringAfterEdit(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @POST("videoanalysis/sync-video-analysis")
    Call<JsonObject> syncVideoData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject syncVideoDataRequest);

    @POST("tournament/create-tournament")
    Call<JsonObject> tournamentRegistration(@Header("udid") String udid, @Header("Authorization") String token, @Body TournamentRegistrationRequest tournamentRegistrationRequest);

    @PUT("chat/player/unblock-player-chat-message/{toId}")
    Call<JsonObject> unBlockUser(@Header("udid") String udid, @Header("Authorization") String token, @Path("toId") int toId);

    @POST("player/unfollow-player")
    Call<JsonObject> unFollowPlayer(@Header("udid") String udid, @Header("Authorization") String token, @Body PlayerIdRequest playerIdRequest);

    @PUT("player/unlock-pro-trial-for-player")
    Call<JsonObject> unlock15DayTrial(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * Both ids are primitive ints placed in the path, so the order of arguments must match the
     * order of path segments. The mapping id comes first, then the expense id.
     */
    @PUT("cricpay/unsettle-expense/{expensePlayerMappingId}/{expenseId}")
    Call<JsonObject> unsettleExpense(@Header("udid") String udid, @Header("Authorization") String token, @Path("expensePlayerMappingId") int expensePlayerMappingId, @Path("expenseId") int expenseId);

    @PUT("booking/update-coaching-center")
    Call<JsonObject> updateAcademyDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body AcademyRegistrationRequest academyRegistrationRequest);

    @PUT("setting/set-app-version/{deviceID}/{version}")
    Call<JsonObject> updateAppVersion(@Header("udid") String udid, @Header("Authorization") String token, @Path("deviceID") String deviceID, @Path("version") String version);

    @POST("association/set-check-uncheck-association-notification-pref")
    Call<JsonObject> updateAssociationNotificationPref(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    /**
     * This shares the "booking/update-services-detail" endpoint with updateUmpire. Only the body
     * type differs, so the server must tell them apart from the payload contents.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateServicesDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body AddCoachToAcademyRequest addCoachToAcademyRequest);

    /**
     * The coupon type is a free string in the path and is URL-encoded by Retrofit. The mapping id
     * follows it.
     */
    @PUT("coupons/update-coupon-details/{type}/{userCouponMappingId}")
    Call<JsonObject> updateCouponDetails(@Header("udid") String udid, @Header("Authorization") String token, @Path("type") String type, @Path("userCouponMappingId") int userCouponMappingId);

    /**
     * Here the id comes before the type, which is the opposite order to updateCouponDetails.
     */
    @PUT("booking/set-eco-system-publish/{id}/{type}")
    Call<JsonObject> updateEcoSystemForPublish(@Header("udid") String udid, @Header("Authorization") String token, @Path("id") int id, @Path("type") String type);

    @PUT("booking/update-ground")
    Call<JsonObject> updateGroundDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body GroundRegistrationRequest groundRegistrationRequest);

    @PUT("match/update-ground-location")
    Call<JsonObject> updateGroundLocation(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateGroundLocationRequest updateGroundLocationRequest);

    @PUT("job/update-job-user-profile")
    Call<JsonObject> updateJobUserProfile(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestBody);

    /**
     * Job, live-streaming, marketplace, insights, score-ticker and T-shirt payment status updates
     * all send the same UpdatePaymentRequestKt body to different endpoints.
     */
    @PUT("job/update-job-payment-status")
    Call<JsonObject> updateJobsPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt requestBody);

    @PUT("youtube/update-live-streaming-payment-status")
    Call<JsonObject> updateLiveStreamingPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt paymentRequest);

    @PUT("looking/edit-looking-for")
    Call<JsonObject> updateLookingForPost(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestBody);

    @PUT("marketplace/update-marketplace-payment-status")
    Call<JsonObject> updateMarketplacePaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt updatePaymentRequest);

    @PUT("marketplace/update-market-place")
    Call<JsonObject> updateMarketPlacePost(@Header("udid") String udid, @Header("Authorization") String token, @Body AddMarketPlaceDateRequestKt addMarketPlaceDateRequest);

    @PUT("match/update-match")
    Call<JsonObject> updateMatch(@Header("udid") String udid, @Header("Authorization") String token, @Body CreateMatchRequest createMatchRequest);

    @POST("match/update-match-heroes")
    Call<JsonObject> updateMatchHeroes(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateNorviRexRequest updateNorviRexRequest);

    @PUT("match/edit-live-match-details")
    Call<JsonObject> updateMatchInfoFromEditScorecard(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @PUT("match/update-match-over")
    Call<JsonObject> updateMatchOvers(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateMatchOversRequest updateMatchOversRequest);

    @PUT("notifications/update-notifications-settings-for-user")
    Call<JsonObject> updateMatchNotificationSettings(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject notificationRequest);

    @PUT("organizer/update-tournament-organizer")
    Call<JsonObject> updateOrganiserDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject organizerRequest);

    @PUT("cricinsightspayment/update-payment-status")
    Call<JsonObject> updatePaymentRequest(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt updatePaymentRequest);

    @PUT("cricinsightspayment/update-payment-status")
    Call<JsonObject> updatePaymentRequest(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject updatePaymentRequest);

    @PUT("player/update-player")
    Call<JsonObject> updatePlayer(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePlayerRequest createRequest);

    @PUT("team/update-player-profile-in-team")
    Call<JsonObject> updatePlayerProfileInTeam(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePlayerProfileInTeamRequest updatePlayerProfileInTeamRequest);

    @PUT("user/edit-player-registration")
    Call<JsonObject> updatePlayerViaNationalId(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePlayerViaNationalIdRequest updatePlayerRequest);

    @POST("user/update-push-token")
    Call<JsonObject> updatePushToken(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePushToken updatePushToken);

    /**
     * This combines path parameters with a JSON body. The updateId and type identify the rating
     * record, and the body carries the new values.
     */
    @PUT("booking/rating/update-rating-information-detail/{updateId}/{type}")
    Call<JsonObject> updateRating(@Header("udid") String udid, @Header("Authorization") String token, @Path("updateId") int updateId, @Path("type") String type, @Body JsonObject ratingRequest);

    @PUT("youtube/obsticker/update-ticker-streaming-payment")
    Call<JsonObject> updateTickerStreamingPayment(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt paymentRequest);

    @PUT("marketplace/update-seller-profile")
    Call<JsonObject> updateSellerProfile(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateSellerProfileRequest updateSellerProfileRequest);

    @PUT("booking/update-sport-shop")
    Call<JsonObject> updateShopDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body ShopRegistrationRequest shopRegistrationRequest);

    /**
     * Unlike the other payment status calls, this activates a subscription with a POST and a loose
     * JsonObject body.
     */
    @POST("payment/activate-subscription")
    Call<JsonObject> updateSubscription(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject updatePaymentRequest);

    @PUT("tournament/sponsor/update-sponsor-payment")
    Call<JsonObject> updateSuperSponsor(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestBody);

    @PUT("insights/tshirtoffer/update-tshirt-payment")
    Call<JsonObject> updateTShirtPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt updateTShirtPaymentRequest);

    @PUT("team/update-team")
    Call<JsonObject> updateTeam(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateTeamRequest createRequest);

    @PUT("match/update-toss-details")
    Call<JsonObject> updateTossDetails(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateTossDetailsRequest updateTossDetailsRequest);

    @POST("tournament/edit-tournament-award")
    Call<JsonObject> editTournamentAward(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateTournamentAwardRequestKt updateRequest);

    /**
     * This uses the same endpoint as updateCoachDetail but sends an AddUmpireRequest body.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateUmpire(@Header("udid") String udid, @Header("Authorization") String token, @Body AddUmpireRequest addUmpireRequest);

    @PUT("user/update-user-mobile-number")
    Call<JsonObject> updateUserMobileNumber(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject signinRequest);

    @PUT("user/update-profile")
    Call<JsonObject> updateUser(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject editProfileRequest);

    @POST("youtube/obsticker/update-youtube-video-with-match/{matchId}")
    Call<JsonObject> updateYoutubeVideoWithMatch(@Header("udid") String udid, @Header("Authorization") String token, @Path("matchId") int matchId, @Body JsonObject updateYoutubeRequest);

    @POST("user/upload-contact")
    Call<JsonObject> uploadContacts(@Header("udid") String udid, @Header("Authorization") String token, @Body UploadContactRequest contacts);

    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadMedia(@Header("udid") String udid, @Header("Authorization") String token, @Part("user_id") Integer userId, @Part("team_id") Integer teamId, @Part("match_id") Integer matchId, @Part("tournament_id") Integer tournamentId, @Part MultipartBody.Part mediaFile, @Part("service_id") Integer serviceId, @Part("coach_center_id") Integer coachCenterId, @Part("ground_id") Integer groundId, @Part("shop_id") Integer shopId, @Part("market_place_id") Integer marketPlaceId, @Part("market_place_seller_id") Integer marketPlaceSellerId, @Part("tournament_organizer_id") Integer tournamentOrganizerId, @Part MultipartBody.Part thumbnailFile);

    /**
     * This overload posts to "media/upload-images" instead of "other/upload". The media type is
     * given as a RequestBody, so the caller controls its content type. The file part carries its
     * own form name.
     */
    @Multipart
    @POST("media/upload-images")
    Call<JsonObject> uploadMedia(@Header("udid") String udid, @Header("Authorization") String token, @Part("upload_media_id") Integer uploadMediaId, @Part("extra_type_id") Integer extraTypeId, @Part("upload_media_type") RequestBody uploadMediaType, @Part MultipartBody.Part file);

    /**
     * This is the third overload on "other/upload", for live-stream, service-provider, job,
     * brand-ad and sponsor media. Java picks the overload from the argument types and count, so
     * all of the Integer and Part arguments must stay in this order. As with the first overload,
     * null parts are not sent.
     */
    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadMedia(@Header("udid") String udid, @Header("Authorization") String token, @Part MultipartBody.Part media, @Part MultipartBody.Part thumbnail, @Part("live_stream_provider_id") Integer liveStreamProviderId, @Part("service_provider_id") Integer serviceProviderId, @Part("job_user_profile_id") Integer jobUserProfileId, @Part("market_brand_ad_id") Integer marketBrandAdId, @Part("tournament_id") Integer tournamentId, @Part("tournament_sponsor_id") Integer tournamentSponsorId);

    @POST("user/verify-otp")
    Call<JsonObject> verifyOtp(@Header("udid") String udid, @Body VerifyOtpRequest verifyOtpRequest);

    @POST("user/verify-change-mobile-number-otp")
    Call<JsonObject> verifyChangeNumberOtp(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestBody);

    @POST("user/verify-email-otp")
    Call<JsonObject> verifyOtpViaEmail(@Header("udid") String udid, @Body VerifyOtpRequest verifyOtpRequest);

    @POST("match/verify-otp-for-create-match")
    Call<JsonObject> verifyPlayerViaOtpToStartMatch(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject pressOtpToStartMatchRequest);

    @POST("match/verify-scoring-token")
    Call<JsonObject> verifyScoringToken(@Header("udid") String udid, @Header("Authorization") String token, @Body GenerateScoringTokenRequest generateScoringTokenRequest);

    @POST("team/verify-otp-when-match-create")
    Call<JsonObject> verifyTeamOtp(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject teamVerifyRequest);

    @POST("tournament/verify-tournament-pin")
    Call<JsonObject> verifyTournamentPin(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("user/verify-user-email-otp")
    Call<JsonObject> verifyUserEmailOtp(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject verifyOtpRequest);

    @POST("user/verify-user-otp")
    Call<JsonObject> verifyUserOtp(@Header("udid") String udid, @Header("Authorization") String token, @Body VerifyOtpRequest verifyOtpRequest);

    /**
     * planId is a primitive int, so it is always added to the query string, and the value 0 is
     * sent when no plan applies.
     */
    @DELETE("marketplace/wipe-marketplace-data/{marketPlaceId}")
    Call<JsonObject> wipeMarketPlaceData(@Header("udid") String udid, @Header("Authorization") String token, @Path("marketPlaceId") int marketPlaceId, @Query("planId") int planId);

    // Endpoints the app calls that were declared under other names or in the other interfaces
    // (api.ApiService, app.api.NorviRexApi, api.RestApi, v6.ApiService), or not at all.

    @GET("setting/check-app-version/{device_os}/{version}")
    Call<JsonObject> checkVersion(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("device_os") String device_os, @Path("version") String version, @Query("app") String app);

    @GET("metadata/get-metadata")
    Call<JsonObject> getMetadata(@Header("udid") String udid);

    @POST("booking/add-booking-app-facility-payment-data")
    Call<JsonObject> addFacilityPaymentRequest(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject request);

    /**
     * This is a POST with no body. The user comes from the Authorization header alone.
     */
    @POST("payment/cancel-subscription")
    Call<JsonObject> cancelSubscription(@Header("udid") String udId, @Header("Authorization") String userToken);

    @GET("player/get-player-profile-info/{player_id}")
    Call<JsonObject> getPlayerProfile(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("player_id") int player_id);

    @POST("match/add-bonus-point-in-match")
    Call<JsonObject> submitBonusPoint(@Header("udid") String udid, @Header("Authorization") String authorization);

    @POST("match/arrange/accept-challenge/{mappingId}")
    Call<JsonObject> acceptChallenge(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("mappingId") int mappingId);

    /**
     * is_free_post is a primitive int, so it is always sent. A null posted_date is simply omitted.
     */
    @POST("marketplace/active-market-place/{marketPlaceId}")
    Call<JsonObject> activateMarketPlacePost(@Header("udid") String devicesId, @Header("Authorization") String authToken,
    @Path("marketPlaceId") int marketPlaceId, @Query("is_free_post") int isFreePost,
                                         @Query("posted_date") String postedDate);

    // 8
    @POST("payment/add-google-in-app-purchase-details")
    Call<JsonObject> addInAppPaymentRequest(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    @POST("youtube/add-live-streaming-payment")
    Call<JsonObject> addLiveStreamPaymentRequest(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                             @Body JsonObject jsonObject
    );

    @POST("marketplace/add-market-place")
    Call<JsonObject> addMarketPlacePost(@Header("udid") String udid, @Header("Authorization") String authorization, @Body AddMarketPlaceDateRequestKt body);

    @POST("cricinsightspayment/add-cricinsights-payment")
    Call<JsonObject> addPaymentRequest(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * Both flags go into the URL path as ints, not booleans. A player added with isSubstitute 1
     * and isImpactSubstitute 0 gives ".../{playerId}/1/0". Path values must not be null, so every
     * id here is a primitive.
     */
    @POST("match/add-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}/{isSubstitute}/{isImpactSubstitute}")
    Call<JsonObject> addPlayerToPlayingSquad(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId, @Path("isSubstitute") int isSubstitute, @Path("isImpactSubstitute") int isImpactSubstitute);

    // 87
    @POST("player/add-players-to-team")
    Call<JsonObject> addPlayerToTeam(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body AddPlayerToTeamRequest body);

    @POST("player/add-players-to-team-bulk")
    Call<JsonObject> addPlayersFromContacts(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    // 37
    @POST("youtube/obsticker/add-ticker-streaming-payment")
    Call<JsonObject> addScoreTickerPaymentRequest(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

     // ── Tournament sponsor payment ────────────────────────────────────────────
     @POST("tournament/sponsor/add-sponsor-payment")
     Call<JsonObject> addSuperSponsorPaymentRequest(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

    @POST("special/apply-coupon-code-vas")
    Call<JsonObject> applyLiveStreamPromoCode(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    @POST("special/apply-coupon-code")
    Call<JsonObject> applyPromoCode(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * isBlock is an int path segment and is always sent. One endpoint handles both blocking and
     * unblocking, selected by this value.
     */
    @PUT("player/block-unblock-follower-player/{playerId}/{isBlock}")
    Call<JsonObject> blockFollower(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                @Path("playerId") int playerId, @Path("isBlock") int isBlock);

    @POST("booking/add-booking-app-ground-payment-data")
    Call<JsonObject> bookAGroundAddPaymentRequest(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @POST("booking/book-slot")
    Call<JsonObject> bookGroundSlot(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @GET("job/check-job-country-enable")
    Call<JsonObject> checkJobCountryEnable(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("job/check-job-user-payment-flow/{jobUserProfileId}/{jobId}")
    Call<JsonObject> checkJobUserPayment(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("jobUserProfileId") int jobUserProfileId, @Path("jobId") int jobId);

    @POST("player/check-player-is-exist")
    Call<JsonObject> checkPlayerExist(@Header("udid") String udid, @Header("Authorization") String authToken, @Body CheckPlayerExistRequest request);

    @GET("team/check-player-player-is-in-team/{teamId}")
    Call<JsonObject> checkPlayerInTeam(@Header("udid") String msisdn, @Header("Authorization") String auth ,@Path("teamId") String teamId);

     // ── Marketplace ───────────────────────────────────────────────────────────
     @GET("marketplace/check-seller-payment-flow/{sellerId}/{marketPlaceId}")
     Call<JsonObject> checkSellerPayment(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("sellerId") int sellerId,
             @Path("marketPlaceId") int marketPlaceId
     );


    /**
     * @param matchId Match ID for particular match.
     * @return Checks if player has match insights for specific match.
     */
    @POST("insights/match/check-player-has-match-insights/{matchId}")
    Call<JsonObject> checkUserBuyInsights(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("matchId") int matchId
    );

    /**
     * This is a POST with no body. matchId and serviceId in the path are the whole request
     * payload.
     */
    @POST("match/check-scorer-can-add-or-change-scorer/{matchId}/{serviceId}")
    Call<JsonObject> checkUserCanSetScorer(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("serviceId") int serviceId);

     // ── Match create check ────────────────────────────────────────────────────
     @POST("match/check-user-can-create-match")
     Call<JsonObject> checkUserCreateMatch(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body CheckUserCreateMatchRequest request
     );

    // 22
    @POST("match/check-user-has-scoring-token-or-streamer")
    Call<JsonObject> checkUserScoringToken(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body CheckUserTokenRequest body);

    /**
     * A DELETE with no body, so it clears recent searches for the user identified by the headers.
     */
    @DELETE("search/global-recent-search")
    Call<JsonObject> clearRecentSearch(@Header("udid") String udid, @Header("Authorization") String token);

    // 70
    @POST("user/uploaded-contact-follow-player")
    Call<JsonObject> contactFollowPlayers(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pagesize);

    /**
     * This POST has no body. Paging travels in the query string instead.
     */
    @POST("user/uploaded-contact-invite-player")
    Call<JsonObject> contactToInvitePlayers(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Query("pageno") Long page_number,
                                               @Query("datetime") Long pagination_time,
                                               @Query("pagesize") int pagesize
    );

    @PUT("marketplace/copy-market-place/{id}")
    Call<JsonObject> copyMarketPlacePost(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") int id
    );

    // 52
    @POST("booking/add-match-official")
    Call<JsonObject> createMatchOfficial(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body CreateMatchOfficialRequest body);

    @POST("booking/add-match-official")
    Call<JsonObject> createMatchOfficial(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject request);

    /**
     * The body type is the Kotlin request class CreatePlayerViaNationalIdRequestKt, which the
     * converter serialises.
     */
    @POST("user/add-player-registration")
    Call<JsonObject> createPlayerViaNationalId(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body CreatePlayerViaNationalIdRequestKt createPlayerViaNationalId);

    @POST("story/bmg-story-with-text")
    Call<JsonObject> createStory(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    @GET("booking/get-services-cities")
    Call<JsonObject> getServicesCities(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Takes only headers; the response depends solely on the device id and token.
     */
    @GET("user/get-app-code")
    Call<JsonObject> getAppLoginCode(@Header("udid") String udid,
                                @Header("Authorization") String accessToken
    );

    /**
     * The search term is a query value and is left out when null. Both ids are String path values
     * and must not be null.
     */
    @GET("league/get-league-club-member-list/{associationId}/{clubId}")
    Call<JsonObject> getClubTeamMembers(@Header("udid") String udid,  @Header("Authorization") String token,
                                       @Path("associationId") String associationId, @Path("clubId") String clubId,
                                             @Query("search") String searchTerm, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-eco-system-detail")
    Call<JsonObject> getEcoSystemDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("app_version") String app_version);

    @GET("match/get-filtered-match-media")
    Call<JsonObject> getFilteredMatchMedia(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("filterType") String filterType, @Query("teamId") String teamId, @Query("matchFormat") String matchFormat, @Query("tournamentId") String tournamentId, @Query("groundId") String groundId, @Query("division") String division, @Query("year") String year, @Query("associationId") String associationId, @Query("sortOrder") String sortOrder, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("seriesId") String seriesId);
    /**
     * All filters are optional and omitted when null. tournament_category and inning_type use
     * snake_case keys, unlike the camelCase Java names.
     */
    @GET("tournament/get-my-favourite-tournaments")
    Call<JsonObject> getFollowedTournaments(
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

    @GET("gamification/get-gamification-detail/{gamificationId}")
    Call<JsonObject> getGamificationDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("gamificationId") int gamificationId);

    /**
     * The match id is an int path segment. The team names and all other values go in the query,
     * where Retrofit percent-encodes spaces and symbols.
     */
    @GET("insights/match/upcoming/v2/get-ground-insights/{matchId}")
    Call<JsonObject> getGroundInsights(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

    /**
     * This takes the same query set as the analyze-batters call. Callers can reuse one set of
     * values for both requests.
     */
    @GET("insights/match/upcoming/v2/get-last-five-matches-results/{matchId}")
    Call<JsonObject> getLastFiveMatchesResult(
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

    @GET("mvp/get-match-player-mvp/{matchId}")
    Call<JsonObject> getMvpPlayerData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Path("matchId") int matchId, @Query("pageno") Long pageno,
                                       @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * Paging pattern shared by many calls here: pageno and datetime are Long so they can be null
     * and left out of the first request, while pagesize is an int and is always present.
     */
    @GET("booking/get-my-booking-detail-data-by-user-id")
    Call<JsonObject> getMyBookingDetailsByUserId(@Header("udid") String udid,
                                         @Header("Authorization") String accessToken,
                                         @Query("bookingStatus") String bookingStatus,
                                         @Query("pageno") Long pageno,
                                         @Query("datetime") Long datetime,
                                         @Query("pagesize") int pageSize);

    /**
     * Both ids are required primitive path values.
     */
    @GET("insights/match/past/get-player-wagon-wheel-in-match/{matchId}/{playerId}")
    Call<JsonObject> getPastMatchTopBatsmanWagonWheel(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("matchId") int matchId,
            @Path("playerId") int playerId);

    @GET("insights/landingscreen/get-paywall-screen-data/{type}")
    Call<JsonObject> getPayWallScreenData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("type") String type
    );

    @GET("staticcontent/get-power-promote-data")
    Call<JsonObject> getPowerPromoteData(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Takes only headers.
     */
    @GET("tournament/get-tournaments-list-for-add-sponsors")
    Call<JsonObject> getTournamentListForAddSponsor(@Header("udid") String udid,
                                                  @Header("Authorization") String accessToken);

    @POST("match/mark-match-not-fake")
    Call<JsonObject> markMatchNotFake(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject request);

     // ── News feed ─────────────────────────────────────────────────────────────
     @POST("newsfeed/add-news-feed-comment")
     Call<JsonObject> postNewsfeedComment(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

    /**
     * No Authorization header, because this is used before an account exists.
     */
    @POST("user/v2/send-mobile-otp-without-user")
    Call<JsonObject> reSendMobileOtp(@Header("udid") String udid, @Body JsonObject body);

     // ── Notifications ─────────────────────────────────────────────────────────
     @POST("notifications/live-support-notification-to-admin")
     Call<JsonObject> sendLiveMatchSupport(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── User send email OTP ───────────────────────────────────────────────────
     @POST("user/send-email-otp-without-user")
     Call<JsonObject> sendMobileOtpWithEmail(
             @Header("udid") String udid,
             @Body JsonObject body
     );

    /**
     * The PIN travels in the JSON body, not in the URL.
     */
    @PUT("user/v2/set-user-pin")
    Call<JsonObject> setPin(@Header("udid") String udid,
                                @Header("Authorization") String accessToken,
                                @Body JsonObject body);

    /**
     * Like the other user/v2 sign-in calls, this one sends only udid and a JSON body, with no
     * Authorization header.
     */
    @POST("user/v2/sign-in-with-otp-less")
    Call<JsonObject> signInUserWithOtp(@Header("udid") String msisdn, @Body JsonObject jsonObject);

    @PUT("cricstar/app/update-user-registration")
    Call<JsonObject> updateCricketStarUser(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject request);

    /**
     * This runs without an Authorization header, for verification before a user account exists.
     * The JsonObject body is sent as given.
     */
    @POST("user/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtp(@Header("udid") String devicesId,
                                                @Body
                                                        JsonObject jsonObject
    );

    /**
     * The header name is a fixed literal, and the value passed as type is sent under it. Unlike
     * most calls here, no Authorization header is sent.
     */
    @POST("user/v2/verify-otp")
    Call<JsonObject> verifyOtp(
            @Header("udid") String udid,
            @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String type,
            @Body JsonObject requestBody
    );

    @Multipart
    @POST("cricstar/app/upload-video-thumb")
    Call<JsonObject> uploadCricketStarVideoThumb(@Header("udid") String udid, @Header("Authorization") String authorization, @Part("cricket_star_video_id") Integer cricketStarVideoId, @Part("cricket_star_id") Integer cricketStarId, @Part("file_category") RequestBody fileCategory, @Part MultipartBody.Part file);

    /**
     * No Authorization header is sent, so this OTP resend works before the user is signed in.
     */
    @POST("user/v2/resend-email-otp")
    Call<JsonObject> resendEmailOtp(@Header("udid") String udid, @Body JsonObject body);

    @GET("player/search-players/{name}")
    Call<JsonObject> searchPlayers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name);

    @GET("insights/get-team-best-bowler-types-of-wickets/{playerId}/{teamId}")
    Call<JsonObject> getBowlerTypesOfWickets(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("teamId") int teamId);

    /**
     * The search term is a query value and is left out when null. Both ids are String path values
     * and must not be null.
     */
    @GET("league/get-league-club-member-list/{associationId}/{clubId}")
    Call<JsonObject> getAssociationPlayers(@Header("udid") String udid,  @Header("Authorization") String token,
                                       @Path("associationId") String associationId, @Path("clubId") String clubId,
                                             @Query("search") String searchTerm, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("marketplace/get-plan-detail")
    Call<JsonObject> getMarketPlacePlanData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("city_code") String city_code, @Query("language") String language);

    @GET("marketplace/get-marketplace-seller-profile/{userId}")
    Call<JsonObject> getMarketPlaceProfileDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("userId") int userId);

    @GET("match/get-nearby-matches")
    Call<JsonObject> getNearByMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("cityId") int cityId, @Query("lat") Double lat, @Query("long") Double lng, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("type") String type, @Query("distance") int distance);

    @GET("payment/get-payment-screen-setting")
    Call<JsonObject> getPaymentScreenSetting(@Header("udid") String msisdn, @Header("Authorization") String auth, @Query("featureType") String featureType);

    /**
     * Both flags are primitive ints and are always sent. The query names use snake_case (is_renew,
     * is_upgrade), unlike the camelCase names on most other calls.
     */
    @GET("insights/get-pro-drawer-plan-data")
    Call<JsonObject> getProDrawerPlanData(@Header("udid") String msisdn,@Header("Authorization") String auth,@Query("is_renew") int isRenew, @Query("is_upgrade") int is_upgrade);

    /**
     * storyDetailId is a String path segment, so it must not be null. callFrom is a query
     * parameter and is left out of the URL when null.
     */
    @GET("story/get-story-detail/{typeCode}/{typeId}/{storyDetailId}")
    Call<JsonObject> getStoryDetail(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("typeCode") int typeCode, @Path("typeId") int typeId, @Path("storyDetailId") String storyDetailId, @Query("call_from") String callFrom);

     // ── Search ────────────────────────────────────────────────────────────────
     @GET("search/global-search/{associationId}/{name}")
     Call<JsonObject> globalSearch(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("associationId") int associationId,
             @Path("name") String name,
             @Query("associationId") String associationIdFilter,
             @Query("type") String type,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime
     );

    @GET("insights/get-purchase-pro-screen-data-version-four/{type}/{id}")
    Call<JsonObject> getPurchaseProScreenDataVersionFour(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") String type, @Path("id") int id);

    @POST("user/user-signin")
    Call<JsonObject> signIn(@Header("udid") String udid, @Header("Authorization") String authorization, @Body SigninRequest request);

    /**
     * Uses POST to send a JSON body even though it fetches a preview.
     */
    @POST("booking/get-preview-story")
    Call<JsonObject> getPreviewStory(@Header("udid") String udid,
                                     @Header("Authorization") String accessToken,
                                     @Body JsonObject body);

    @GET("marketplace/get-weekly-report-filter-data")
    Call<JsonObject> getPlayerFilterData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadMedia(@Header("udid") String udid, @Header("Authorization") String authorization, @Part("user_id") Long userId, @Part("team_id") Integer teamId, @Part("match_id") Integer matchId, @Part("tournament_id") Integer tournamentId, @Part("service_id") Integer serviceId, @Part("coach_center_id") Integer coachCenterId, @Part("ground_id") Integer groundId, @Part("shop_id") Integer shopId, @Part("market_place_id") Integer marketPlaceId, @Part("market_place_seller_id") Integer marketPlaceSellerId, @Part("tournament_organizer_id") Integer tournamentOrganizerId, @Part("job_user_profile_id") Integer jobUserProfileId, @Part MultipartBody.Part file, @Part MultipartBody.Part file2);

     // ── User OTP v2 ───────────────────────────────────────────────────────────
     @POST("user/v2/resend-otp")
     Call<JsonObject> resendOtpV2(
             @Header("udid") String udid,
             @Body JsonObject body
     );

    @PUT("promotion/set-brand-promotion-view-and-click")
    Call<JsonObject> setBrandPromotionViewAndClick(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @GET("match/check-user-can-give-rating/{matchId}/{ecoSystemId}/{type}")
    Call<JsonObject> checkUserCanGiveRating(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("ecoSystemId") int ecoSystemId,
        @Path("type") String type
    );

    @POST("match/check-user-can-start-match")
    Call<JsonObject> checkUserCanStartMatch(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body CheckUserTokenRequest preCheckPlayerTokenRequest
    );

    /**
     * team_id is a String path segment here, while most other team endpoints take an int.
     * isShowRecentlyAddedTop and pagesize are primitive ints and are always sent.
     */
    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("team_id") String teamId, @Query("isShowRecentlyAddedTop") int isShowRecentlyAddedTop, @Query("pagesize") int pagesize);

    @PUT("user/v2/edit-profile")
    Call<JsonObject> editProfile(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

     // ── Match create check ────────────────────────────────────────────────────
     @POST("match/check-user-can-create-match")
     Call<JsonObject> checkUserCanCreateMatch(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body CheckUserCreateMatchRequest request
     );

    /**
     * A POST with no body: everything it needs is in the mapping id path value.
     */
    @POST("match/arrange/cancel-challenge/{mappingId}")
    Call<JsonObject> cancelChallenge(@Header("udid") String udid, @Header("Authorization") String token, @Path("mappingId") int mappingId);

    @PUT("marketplace/copy-market-place/{id}")
    Call<JsonObject> copyMarketPlace(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") int id
    );

    @POST("marketplace/add-market-place")
    Call<JsonObject> addMarketPlace(@Header("udid") String udid, @Header("Authorization") String authorization, @Body AddMarketPlaceDateRequestKt body);

     // ── Marketplace ───────────────────────────────────────────────────────────
     @GET("marketplace/check-seller-payment-flow/{sellerId}/{marketPlaceId}")
     Call<JsonObject> checkSellerPaymentFlow(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("sellerId") int sellerId,
             @Path("marketPlaceId") int marketPlaceId
     );

    /**
     * is_free_post is a primitive int, so it is always sent. A null posted_date is simply omitted.
     */
    @POST("marketplace/active-market-place/{marketPlaceId}")
    Call<JsonObject> activateMarketPlace(@Header("udid") String devicesId, @Header("Authorization") String authToken,
    @Path("marketPlaceId") int marketPlaceId, @Query("is_free_post") int isFreePost,
                                         @Query("posted_date") String postedDate);

     // ── Association tours ─────────────────────────────────────────────────────
     @GET("association/get-association-tours/{association_id}")
     Call<JsonObject> getAssociationTours(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("association_id") String associationId,
             @Query("associationId") String associationIdFilter,
             @Query("isResetFilter") int isResetFilter,
             @Query("yearId") String yearId,
             @Query("tournamentCategory") String tournamentCategory,
             @Query("status") String status,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime
     );

    @GET("association/get-association-home-feed/{associationId}")
    Call<JsonObject> getAssociationHomeFeed(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("associationId") int associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @POST("tournament/add-teams-in-tournament")
    Call<JsonObject> addTeamsToTournament(@Header("udid") String udid, @Header("Authorization") String token,
                                          @Body AddTeamsToTournamentRequestKt addTeamsToTournamentRequest);

     // ── Match ─────────────────────────────────────────────────────────────────
     @POST("match/create-match")
     Call<JsonObject> createMatch(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body CreateMatchRequest request
     );

    @POST("booking/add-services")
    Call<JsonObject> addServices(@Header("udid") String udid, @Header("Authorization") String authorization, @Body AddUmpireRequest body);

    @POST("booking/add-services")
    Call<JsonObject> addServices(@Header("udid") String udid, @Header("Authorization") String authorization, @Body com.norvirex.norvirex.api.request.AddCoachToAcademyRequest body);

    @POST("booking/book-slot")
    Call<JsonObject> bookSlot(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    // 87
    @POST("player/add-players-to-team")
    Call<JsonObject> addPlayersToTeam(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body AddPlayerToTeamRequest body);

    @POST("team/add-team")
    Call<JsonObject> addTeam(@Header("udid") String msisdn, @Header("Authorization") String authKey, @Body JsonObject jsonObject);

    // 43
    @POST("player/create-player")
    Call<JsonObject> createPlayer(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body CreatePlayerRequest body);

     // ── User create ───────────────────────────────────────────────────────────
     @POST("user/create-user")
     Call<JsonObject> createUser(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body CreateUserRequest request
     );

    // 6
    @GET("player/get-player-profile-by-email/{countryCode}/{email}")
    Call<JsonObject> getPlayerProfileByEmail(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("countryCode") String countryCode,
            @Path("email") String email);



    /**
     * groundId is passed as a String path segment here, while other ground calls use int.
     */
    @GET("booking/check-ground-lat-long/{groundId}")
    Call<JsonObject> checkGroundLatLong(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("groundId") String groundId);

    @GET("staticcontent/get-wagon-wheel-screen-data")
    Call<JsonObject> getWagonWheelScreenData(@Header("udid") String devicesId, @Header("Authorization") String authToken
    );

    /**
     * This is a multipart request. The two image parts are sent as the caller builds them, and
     * booking_app_ground_id goes as a named form part converted from the int.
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
     * This is a POST with no body. year is a query parameter and is left out when null.
     */
    @POST("special/get-innings-of-data-new/{playerId}")
    Call<JsonObject> getInningsOfDataNew(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Query("year") String year);

    @POST("match/set-match-social-media-streaming-url")
    Call<JsonObject> setMatchSocialMediaStreamingUrl(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    @GET("booking/get-my-booking-filter-data")
    Call<JsonObject> getMyBookingFilterData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * Both values are path segments, so neither may be null, and each is percent-encoded. A
     * leading "+" in the country code is sent encoded rather than as a literal plus.
     */
    @GET("booking/check-mobile-is-valid-or-not/{countryCode}/{mobile}")
    Call<JsonObject> checkMobileIsValid(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                        @Path("countryCode") String countryCode, @Path("mobile") String mobile
    );

    @POST("booking/booking-share-message")
    Call<JsonObject> bookingShareMessage(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * A single required ground id.
     */
    @GET("booking/get-add-story-config-data/{groundId}")
    Call<JsonObject> getAddStoryConfigData(@Header("udid") String udid,
                                            @Header("Authorization") String accessToken,
                                            @Path("groundId") int groundId);

    /**
     * The query key is "long" while the Java parameter is aDouble, because long is a reserved word
     * in Java. Boxed Double, Long and String query values that are null are left out of the URL.
     * The int pagesize is always sent, so 0 goes out as pagesize=0.
     */
    @GET("booking/get-booking-app-ground-data/{slotDate}")
    Call<JsonObject> getBookingAppGroundData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("slotDate") String slotDate, @Query("groundId") int groundId, @Query("cityIds") String cityIds, @Query("slots") String slots, @Query("prices") String prices, @Query("pitchType") String pitchType, @Query("lat") Double lat, @Query("long") Double aDouble, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    // 17
    @GET("booking/get-booking-app-static-data")
    Call<JsonObject> getBookingAppStaticData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    // 23
    @POST("user/v2/verify-email-otp")
    Call<JsonObject> verifyEmailOtp(
            @Header("udid") String udid,
            @Body JsonObject body);

    @GET("gamification/get-player-badge-info/{gamificationId}/{playerId}")
    Call<JsonObject> getPlayerBadgeInfo(@Header("udid") String udid, @Header("Authorization") String token, @Path("gamificationId") int gamificationId,
                                                 @Path("playerId") int playerId);

    /**
     * The third path segment is filled by battingPlayerId. All three ids are primitive ints and
     * are always present. The team name queries are percent-encoded.
     */
    @GET("insights/match/upcoming/v2/get-analyze-bowler/{matchId}/{teamId}/{playerId}")
    Call<JsonObject> getAnalyzeBowler(@Header("udid") String udid,  @Header("Authorization") String token, @Path("matchId") int matchId,
                                                     @Path("teamId") int teamId, @Path("playerId") int battingPlayerId, @Query("teamAId") String teamAId,
                                                     @Query("teamBId") String teamBId, @Query("teamAName") String teamAName,
                                                     @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers,
                                                     @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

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

    // 38
    @GET("player/get-player-badge-matches/{gamificationId}/{playerId}")
    Call<JsonObject> getPlayerBadgeMatches(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("gamificationId") int gamificationId,
            @Path("playerId") int playerId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pagesize);

     // ── Insights upcoming match v2 ────────────────────────────────────────────
     @GET("insights/match/upcoming/v2/get-analyze-batters/{matchId}/{teamId}/{playerId}")
     Call<JsonObject> getAnalyzeBatters(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("matchId") int matchId,
             @Path("teamId") int teamId,
             @Path("playerId") int playerId,
             @Query("teamAId") String teamAId,
             @Query("teamBId") String teamBId,
             @Query("teamAName") String teamAName,
             @Query("teamBName") String teamBName,
             @Query("noOfOvers") String noOfOvers,
             @Query("cityId") String cityId,
             @Query("groundId") String groundId,
             @Query("ballType") String ballType
     );

     // ── Insights upcoming match v2 toss insights ──────────────────────────────
     @GET("insights/match/upcoming/v2/get-toss-insights/{matchId}")
     Call<JsonObject> getTossInsights(
             @Header("udid") String udid,
             @Header("Authorization") String token,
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
     * Every filter is a String query, so a null leaves that key out of the URL. Numeric ids are
     * passed as text here, unlike the int path id.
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

    /**
     * The ball type query is filled from matchBallType. Null team names or ids are left out.
     */
    @GET("insights/match/upcoming/v2/get-last-playing-squad/{matchId}")
    Call<JsonObject> getLastPlayingSquad(@Header("udid") String udid,  @Header("Authorization") String token, @Path("matchId") int matchId,
                                                            @Query("teamAId") String teamAId,
                                                            @Query("teamBId") String teamBId, @Query("teamAName") String teamAName,
                                                            @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId,
                                                            @Query("groundId") String groundId, @Query("ballType") String matchBallType);

    @PUT("booking/update-booking-app-ground-payment-data")
    Call<JsonObject> updateBookingGroundPaymentData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                    @Body
                                                            JsonObject updateBookingGroundPaymentData

    );

    @PUT("booking/update-booking-app-pending-fees-payment-data")
    Call<JsonObject> updateBookingPendingFeesPaymentData(@Header("udid") String msisdn, @Header("Authorization") String authKey, @Body JsonObject jsonObject);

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

    @GET("marketplace/check-marketplace-country-enable")
    Call<JsonObject> checkMarketplaceCountryEnable(@Header("udid") String msisdn, @Header("Authorization") String authKey);

    @PUT("newsfeed/set-news-feed-view-and-click")
    Call<JsonObject> setNewsFeedViewAndClick(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Body JsonObject jsonObject);

    /** The team members screen (MeamberFragment) sends these two with a JSON body of its own. */
    @POST("player/add-players-to-team")
    Call<JsonObject> addPlayerToTeam(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Body JsonObject body);

    @PUT("team/remove-player-from-team")
    Call<JsonObject> removeTeamPlayer(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body JsonObject body);

    // Deleting the user's account: an OTP to the user's number or email, its check, then the removal.
    @POST("user/send-otp-delete-user")
    Call<JsonObject> sendOtpToDeleteUser(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    @POST("user/resend-otp-delete-user")
    Call<JsonObject> resendOtpDeleteUser(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    @POST("user/verify-otp-delete-user")
    Call<JsonObject> verifyOtpDeleteUser(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    @PUT("user/remove-user-profile")
    Call<JsonObject> removeUserProfile(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("tournament/add-tournament-rounds")
    Call<JsonObject> addTournamentRounds(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("tournament/add-tournament-group")
    Call<JsonObject> addTournamentGroup(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @Multipart
    @POST("tournament/sponsor/add-tournament-sponsor")
    Call<JsonObject> addTournamentSponsor(@Header("udid") String udid, @Header("Authorization") String token,
                                          @Part("tournament_id") RequestBody tournamentId, @Part("category") RequestBody category,
                                          @Part("tag_line") RequestBody tagLine, @Part("website") RequestBody website,
                                          @Part("background_color") RequestBody backgroundColor, @Part MultipartBody.Part logo);

    // The T-shirt of a pro plan: the claim (name and number printed, size, sleeve, delivery address).
    @POST("insights/tshirtoffer/add-claim-tshirt-data")
    Call<JsonObject> addTShirtOfferClaimData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    // A ground owner's update of one slot (booked offline for team A/B with contact and amount).
    @PUT("booking/update-slot")
    Call<JsonObject> updateSlot(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    // A ground owner's cancel of one slot (cancelType "SLOT") of a day.
    @DELETE("booking/cancel-slot/{priceConfigId}/{dayConfigId}/{cancelType}")
    Call<JsonObject> cancelSlot(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                @Path("priceConfigId") int priceConfigId, @Path("dayConfigId") int dayConfigId,
                                @Path("cancelType") String cancelType);

    @GET("insights/match/upcoming/v2/get-highest-scores/{matchId}")
    Call<JsonObject> getHighestScores(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("matchId") int matchId,
            @Query("teamAId") String teamA,
            @Query("teamBId") String teamB,
            @Query("teamAName") String teamAName,
            @Query("teamBName") String teamBName,
            @Query("noOfOvers") String noOfOvers,
            @Query("cityId") String cityIdForFilter,
            @Query("groundId") String groundIdForFilter,
            @Query("ballType") String selectedBallType
    );

    @GET("payment/get-user-purchase-history")
    Call<JsonObject> getUserPurchaseHistory(@Header("udid") String udid, @Header("Authorization") String token,
                                    @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int size);

    @POST("payment/add-google-in-app-purchase-details")
    Call<JsonObject> addGoogleInAppPurchaseDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @POST("looking/add-looking-for")
    Call<JsonObject> addLookingFor(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);
}
