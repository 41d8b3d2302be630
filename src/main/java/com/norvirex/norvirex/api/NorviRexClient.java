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
    Call<JsonObject> enableDisableBonusPoint(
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
    Call<JsonObject> getBatsmanWagonWheelData(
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
    Call<JsonObject> getBattingInsightsAllCurrentForm(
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
    Call<JsonObject> getAppConfigData(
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
    Call<JsonObject> getAppDefaultConfigData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("cityId") int cityId);

    /**
     * isChildAssociationRequired is a primitive int and so is always present in the query.
     */
    @GET("association/get-association-filter/{associationId}")
    Call<JsonObject> getAssociationFilter(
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
    Call<JsonObject> getAssociationTournament(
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
    Call<JsonObject> getAssociationNewsDetails(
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
    Call<JsonObject> getAssociationNotificationsSettings(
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
    Call<JsonObject> getAddMoreAwardList(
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
    Call<JsonObject> generateTournamentAutoSchedule(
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
    Call<JsonObject> deleteMatchInning(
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
    Call<JsonObject> deleteMatchMedia(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("uploadedById") int userId,
            @Path("mediaId") int mediaId,
            @Query("type") String type);
}
