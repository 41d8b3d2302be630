/*
 * Declares the HTTP endpoints that Retrofit turns into request objects at runtime, each joining a
 * relative path to the base URL set on the Retrofit builder. The five sign-in,
 * user-creation-by-email and OTP-sending methods carry only the udid header; every other method
 * also sends an Authorization header. Paged lists share one pattern: pageno and datetime are boxed
 * Long, so a null value drops that query parameter, while pagesize is a primitive int and is
 * always sent. A returned Call sends nothing until execute() or enqueue() runs, and each Call runs
 * once, so reuse needs clone().
 */
package api;

import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.CreateUserRequest;
import com.norvirex.norvirex.api.request.RemovePlayerFromTeamRequest;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerViaNationalIdRequest;
import com.norvirex.norvirex.model.AcademyRegistrationRequest;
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

/*
 * Retrofit endpoint declarations for team, match, player, tournament, booking
 * and insights requests, each returning a Call of JsonObject.
 */
public interface RestApi {

     // ── Team match photos ─────────────────────────────────────────────────────
     @GET("team/get-team-match-photo/{teamId}")
     Call<JsonObject> getTeamMatchPhotos(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("teamId") int teamId,
             @Query("tournamentId") String tournamentId,
             @Query("ballType") String ballType,
             @Query("matchInning") String matchInning,
             @Query("matchOver") String matchOver,
             @Query("year") String year,
             @Query("tournamentCategory") String tournamentCategory,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime
     );

     // ── Leaderboard ───────────────────────────────────────────────────────────
     @GET("leaderboard/get-weekly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}/{playerId}")
     Call<JsonObject> getWeeklyTopPerformerDetail(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("countryId") int countryId,
             @Path("stateId") int stateId,
             @Path("cityId") int cityId,
             @Path("year") int year,
             @Path("week") int week,
             @Path("ballType") String ballType,
             @Path("overSlot") String overSlot,
             @Path("playerId") int playerId
     );

     @GET("leaderboard/global/get-global-fielding-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
     Call<JsonObject> getGlobalFieldingLeaderboard(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("year") String year,
             @Path("ballType") String ballType,
             @Path("overSlot") String overSlot,
             @Path("countryId") int countryId,
             @Path("stateId") int stateId,
             @Path("cityId") int cityId,
             @Path("type") String type,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime,
             @Query("pagesize") int pageSize
     );

     // ── CricPay ───────────────────────────────────────────────────────────────
     @GET("cricpay/get-expense-detail-by-id/{expenseId}")
     Call<JsonObject> getExpenseDetail(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("expenseId") int expenseId
     );

     // ── League → Member clubs ─────────────────────────────────────────────────
     @GET("league/get-member-club-list/{playerId}")
     Call<JsonObject> getMemberClubList(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("playerId") int playerId,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime,
             @Query("pagesize") int pageSize
     );

     // ── Booking services ──────────────────────────────────────────────────────
     @GET("booking/get-services-detail/{id}")
     Call<JsonObject> getServicesDetail(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("id") int serviceId,
             @Query("userId") int userId
     );

     // ── News feed ─────────────────────────────────────────────────────────────
     @POST("newsfeed/add-news-feed-comment")
     Call<JsonObject> addNewsFeedComment(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── Cricstar ──────────────────────────────────────────────────────────────
     @POST("cricstar/app/user-registration")
     Call<JsonObject> registerCricstarUser(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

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

     // ── Booking slot ──────────────────────────────────────────────────────────
     @POST("booking/add-slot")
     Call<JsonObject> addBookingSlot(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── Match ─────────────────────────────────────────────────────────────────
     @POST("match/create-match")
     Call<JsonObject> createMatch(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body CreateMatchRequest request
     );

     // ── Player ────────────────────────────────────────────────────────────────
     @GET("player/get-player-profile-by-mobile/{countryCode}/{mobile}")
     Call<JsonObject> getPlayerProfileByMobile(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("countryCode") String countryCode,
             @Path("mobile") String mobile
     );

     // ── Media ─────────────────────────────────────────────────────────────────
     @GET("media/get-team-default-media/{type}")
     Call<JsonObject> getTeamDefaultMedia(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("type") String type
     );

     // ── Marketplace ───────────────────────────────────────────────────────────
     @GET("marketplace/check-seller-payment-flow/{sellerId}/{marketPlaceId}")
     Call<JsonObject> checkSellerPaymentFlow(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("sellerId") int sellerId,
             @Path("marketPlaceId") int marketPlaceId
     );

     // ── Insights ──────────────────────────────────────────────────────────────
     @GET("insights/match/upcoming/get-analyse-batsman-player-stats/{playerId}/{matchId}/{teamId}")
     Call<JsonObject> getAnalyseBatsmanPlayerStats(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("playerId") int playerId,
             @Path("matchId") int matchId,
             @Path("teamId") int teamId
     );

     // ── Notifications ─────────────────────────────────────────────────────────
     @POST("notifications/live-support-notification-to-admin")
     Call<JsonObject> sendLiveSupportNotificationToAdmin(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── Static content ────────────────────────────────────────────────────────
     @GET("staticcontent/get-super-sponsor-page-data-new")
     Call<JsonObject> getSuperSponsorPageData(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Query("language") String language
     );

     // ── Match bonus ───────────────────────────────────────────────────────────
     @POST("match/add-bonus-point-in-match")
     Call<JsonObject> addBonusPointInMatch(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── Looking for feed ──────────────────────────────────────────────────────
     @GET("looking/get-looking-for-feed")
     Call<JsonObject> getLookingForFeed(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Query("cityid") String cityId,
             @Query("typeid") String typeId,
             @Query("balltypeid") String ballTypeId,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime,
             @Query("pagesize") int pageSize,
             @Query("is_blank") boolean isBlank
     );

     // ── Payment ───────────────────────────────────────────────────────────────
     @GET("staticcontent/get-payment-details")
     Call<JsonObject> getPaymentDetails(
             @Header("udid") String udid,
             @Header("Authorization") String token
     );

     /**
      * The body is sent as a PUT with whatever JsonObject the caller builds; nothing here checks
      * its fields. Retrofit needs a converter that can serialize a Gson JsonObject, and that
      * converter must be registered on the Retrofit instance that creates this interface, or
      * creating the method fails. A null body makes Retrofit throw while building the request
      * instead of sending an empty PUT.
      */
     @PUT("payment/edit-google-in-app-purchase-details")
     Call<JsonObject> editGoogleInAppPurchaseDetails(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── User ──────────────────────────────────────────────────────────────────
     @POST("user/user-signin-pin")
     Call<JsonObject> signinWithPin(
             @Header("udid") String udid,
             @Body SigninPinRequest request
     );

     // ── Insights scorecard ────────────────────────────────────────────────────
     @GET("insights/scorecard/get-performance-against-batsman-chart/{matchId}/{playerId}/{inning}")
     Call<JsonObject> getPerformanceAgainstBatsmanChart(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("matchId") int matchId,
             @Path("inning") int inning,
             @Path("playerId") int playerId
     );

     // ── Insights team ─────────────────────────────────────────────────────────
     @GET("insights/team/compare/get-compare-team-list/{teamId}")
     Call<JsonObject> getCompareTeamList(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("teamId") int teamId,
             @Query("type") String type,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime,
             @Query("pagesize") int pageSize
     );

     // ── User / Player registration ────────────────────────────────────────────
     @PUT("user/edit-player-registration")
     Call<JsonObject> editPlayerRegistration(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body UpdatePlayerViaNationalIdRequest request
     );

     // ── Match ─────────────────────────────────────────────────────────────────
     @POST("match/match-start")
     Call<JsonObject> startMatch(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body CheckUserTokenRequest request
     );

     // ── CricPay delete ────────────────────────────────────────────────────────
     @DELETE("cricpay/delete-expense/{expenseId}")
     Call<JsonObject> deleteExpense(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("expenseId") int expenseId
     );

     // ── Chat ──────────────────────────────────────────────────────────────────
     @POST("chat/player/report-chat-user")
     Call<JsonObject> reportChatUser(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── Tournament ────────────────────────────────────────────────────────────
     @GET("tournament/get-tournament-info-for-led/{tournamentId}")
     Call<JsonObject> getTournamentInfoForLed(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("tournamentId") int tournamentId
     );

     // ── Graph ─────────────────────────────────────────────────────────────────
     @GET("graph/get-match-wagon-wheel-data/{matchId}")
     Call<JsonObject> getMatchWagonWheelData(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("matchId") int matchId
     );

     // ── Insights match upcoming ───────────────────────────────────────────────
     @GET("insights/match/upcoming/get-quick-insights/{matchId}")
     Call<JsonObject> getQuickInsights(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("matchId") int matchId
     );

     // ── User OTP ──────────────────────────────────────────────────────────────
     @POST("user/resend-otp")
     Call<JsonObject> resendOtp(
             @Header("udid") String udid,
             @Body ResendOtpRequest request
     );

     // ── Newsfeed ──────────────────────────────────────────────────────────────
     @GET("newsfeed/get-related-news-feed/{id}/{type}/{feedSubType}")
     Call<JsonObject> getRelatedNewsFeed(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("id") String id,
             @Path("type") String type,
             @Path("feedSubType") String feedSubType,
             @Query("cityId") int cityId,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime,
             @Query("pagesize") int pageSize
     );

     // ── Other ─────────────────────────────────────────────────────────────────
     @GET("other/get-app-side-menu-config-data")
     Call<JsonObject> getAppSideMenuConfig(
             @Header("udid") String udid,
             @Header("Authorization") String token
     );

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

     // ── Tournament ────────────────────────────────────────────────────────────
     @POST("tournament/update-tournament-heroes")
     Call<JsonObject> updateTournamentHeroes(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body SetTournamentHeroRequest request
     );

     // ── Match media ───────────────────────────────────────────────────────────
     @GET("match/get-matches-media-album/{tournamentId}")
     Call<JsonObject> getMatchesMediaAlbum(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("tournamentId") int tournamentId,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime
     );

     // ── Chat ──────────────────────────────────────────────────────────────────
     @POST("chat/player/get-player-chat-list-request")
     Call<JsonObject> getPlayerChatListRequest(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime,
             @Query("pagesize") int pageSize
     );

     // ── Match create check ────────────────────────────────────────────────────
     @POST("match/check-user-can-create-match")
     Call<JsonObject> checkUserCanCreateMatch(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body CheckUserCreateMatchRequest request
     );

     // ── Tournament groups ─────────────────────────────────────────────────────
     @GET("tournament/tournament-groups/{roundId}/{matchId}/{tournamentId}")
     Call<JsonObject> getTournamentGroups(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("roundId") int roundId,
             @Path("matchId") int matchId,
             @Path("tournamentId") int tournamentId
     );

     // ── Looking feed ──────────────────────────────────────────────────────────
     @GET("looking/get-relevant-looking-for-feed")
     Call<JsonObject> getRelevantLookingForFeed(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime,
             @Query("pagesize") int pageSize,
             @Query("type") String type,
             @Query("cityid") String cityId,
             @Query("groundid") String groundId
     );

     // ── Insights tournament ───────────────────────────────────────────────────
     @GET("insights/tournament/get-tournament-types-of-wicket-spin-pace/{tournamentId}")
     Call<JsonObject> getTournamentWicketTypes(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("tournamentId") int tournamentId,
             @Query("groundId") String groundId,
             @Query("teamId") String teamId
     );

     // ── Team players ──────────────────────────────────────────────────────────
     @GET("team/get-team-players-with-registration/{associationId}/{team_id}")
     Call<JsonObject> getTeamPlayersWithRegistration(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("associationId") int associationId,
             @Path("team_id") String teamId,
             @Query("pagesize") int pageSize
     );

     // ── Association notifications ─────────────────────────────────────────────
     @DELETE("association/notification/remove-in-app-notifications/{notificationId}")
     Call<JsonObject> removeInAppNotification(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("notificationId") int notificationId
     );

     // ── User create with email ────────────────────────────────────────────────
     @POST("user/create-user-with-email")
     Call<JsonObject> createUserWithEmail(
             @Header("udid") String udid,
             @Body JsonObject body
     );

     // ── Match update ──────────────────────────────────────────────────────────
     @PUT("match/update-match")
     Call<JsonObject> updateMatch(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body CreateMatchRequest request
     );

     // ── Marketplace payment ───────────────────────────────────────────────────
     @POST("marketplace/make-refer-and-earn-marketplace-payment")
     Call<JsonObject> makeReferAndEarnPayment(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── Association players ───────────────────────────────────────────────────
     @GET("association/get-all-players-by-association/{association_id}")
     Call<JsonObject> getAllPlayersByAssociation(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("association_id") String associationId,
             @Query("yearId") String yearId
     );

     // ── Special static data ───────────────────────────────────────────────────
     @POST("special/get-innings-of-static-data/{userId}")
     Call<JsonObject> getInningsStaticData(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("userId") int userId
     );

     // ── Association grounds ───────────────────────────────────────────────────
     @GET("association/get-association-grounds-by-name/{associationId}/{searchKeyword}")
     Call<JsonObject> getAssociationGroundsByName(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("associationId") int associationId,
             @Path("searchKeyword") String searchKeyword,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime
     );

     // ── Remove sponsor ────────────────────────────────────────────────────────
     @DELETE("tournament/remove-sponsor/{sponsorId}")
     Call<JsonObject> removeSponsor(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("sponsorId") int sponsorId
     );

     // ── Global search all ─────────────────────────────────────────────────────
     @GET("search/global-search-all/{type}/{name}")
     Call<JsonObject> globalSearchAll(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("name") String name,
             @Path("type") String type,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime
     );

     // ── Remove marketplace media ──────────────────────────────────────────────
     @DELETE("marketplace/remove-marketplace-media/{mediaId}")
     Call<JsonObject> removeMarketplaceMedia(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("mediaId") String mediaId
     );

     // ── User create ───────────────────────────────────────────────────────────
     @POST("user/create-user")
     Call<JsonObject> createUser(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body CreateUserRequest request
     );

     // ── Booking remove shop ───────────────────────────────────────────────────
     @DELETE("booking/remove-shop/{shopId}")
     Call<JsonObject> removeShop(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("shopId") String shopId
     );

     // ── Team remove player ────────────────────────────────────────────────────
     @PUT("team/remove-player-from-team")
     Call<JsonObject> removePlayerFromTeam(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body RemovePlayerFromTeamRequest request
     );

     // ── Looking edit ──────────────────────────────────────────────────────────
     @GET("looking/get-edit-looking-for/{id}")
     Call<JsonObject> getEditLookingFor(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("id") String lookingForId
     );

     // ── Tournament awards ─────────────────────────────────────────────────────
     @GET("tournament/get-tournament-awards/{tournamentId}")
     Call<JsonObject> getTournamentAwards(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("tournamentId") int tournamentId
     );

     // ── Special boundary tracker ──────────────────────────────────────────────
     @GET("special/get-tournament-boundary-tracker-detail/{tournamentId}")
     Call<JsonObject> getTournamentBoundaryTrackerDetail(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("tournamentId") int tournamentId,
             @Query("team_id") int teamId
     );

     // ── Scoring clone ─────────────────────────────────────────────────────────
     @GET("scoring/get-clone-match-data/{match_id}")
     Call<JsonObject> getCloneMatchData(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("match_id") int clonedMatchId
     );

     // ── Leaderboard table topper ──────────────────────────────────────────────
     @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard-filter")
     Call<JsonObject> getTeamTableTopperLeaderboardFilter(
             @Header("udid") String udid,
             @Header("Authorization") String token
     );

     // ── Insights player batting ───────────────────────────────────────────────
     @GET("insights/player/get-player-state-year-by-year-batting/{playerId}")
     Call<JsonObject> getPlayerStateYearByYearBatting(
             @Header("udid") String udid,
             @Header("Authorization") String token,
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
      * Takes the same thirteen arguments as getPlayerStateYearByYearBatting, so callers can pass
      * one set of player filters to both endpoints. Only playerId goes into the path, as an int,
      * so it is always present. Every filter is a String query parameter, and Retrofit leaves out
      * any that is null. For example, playerId 42 with only ballType set to "x" gives
      * insights/player/get-bowler-types-of-runs/42?ballType=x. An empty string is not null, so it
      * is still sent as a key with no value.
      */
     @GET("insights/player/get-bowler-types-of-runs/{playerId}")
     Call<JsonObject> getBowlerTypesOfRuns(
             @Header("udid") String udid,
             @Header("Authorization") String token,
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

     // ── CricPay settle ────────────────────────────────────────────────────────
     @POST("cricpay/settle-expense")
     Call<JsonObject> settleExpense(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── Tournament all rounds ─────────────────────────────────────────────────
     @GET("tournament/all-rounds")
     Call<JsonObject> getAllRounds(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Query("tournamentId") int tournamentId
     );

     // ── User update mobile ────────────────────────────────────────────────────
     @PUT("user/update-user-mobile-number")
     Call<JsonObject> updateUserMobileNumber(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── Insights tournament overall stat ─────────────────────────────────────
     @GET("insights/tournament/get-tournament-overall-stat/{tournamentId}")
     Call<JsonObject> getTournamentOverallStat(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("tournamentId") int tournamentId,
             @Query("groundId") String groundId,
             @Query("teamId") String teamId
     );

     // ── Graph match over summary ──────────────────────────────────────────────
     @GET("graph/get-match-over-summary/{matchId}")
     Call<JsonObject> getMatchOverSummary(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("matchId") int matchId
     );

     // ── Booking remove coaching ───────────────────────────────────────────────
     @DELETE("booking/remove-coaching-center/{centerId}")
     Call<JsonObject> removeCoachingCenter(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("centerId") String centerId
     );

     // ── Chat remove request ───────────────────────────────────────────────────
     @PUT("chat/player/remove-player-chat-request/{conversationId}")
     Call<JsonObject> removePlayerChatRequest(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("conversationId") long conversationId
     );

     // ── User OTP v2 ───────────────────────────────────────────────────────────
     @POST("user/v2/resend-otp")
     Call<JsonObject> resendOtpV2(
             @Header("udid") String udid,
             @Body JsonObject body
     );

     // ── Booking ground media ──────────────────────────────────────────────────
     @GET("booking/get-ground-media/{groundId}")
     Call<JsonObject> getGroundMedia(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("groundId") int groundId
     );

     // ── Story save detail ─────────────────────────────────────────────────────
     @GET("story/get-save-story-detail/{id}")
     Call<JsonObject> getSaveStoryDetail(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("id") String storyId
     );

     // ── User send email OTP ───────────────────────────────────────────────────
     @POST("user/send-email-otp-without-user")
     Call<JsonObject> sendEmailOtpWithoutUser(
             @Header("udid") String udid,
             @Body JsonObject body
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

     // ── Insights match past ───────────────────────────────────────────────────
     @GET("insights/match/past/get-batting-runs-comparison/{matchId}")
     Call<JsonObject> getBattingRunsComparison(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("matchId") int matchId
     );

     // ── Insights player bowler ────────────────────────────────────────────────
     @GET("insights/player/get-bowler-career-wagon-wheel/{playerId}")
     Call<JsonObject> getBowlerCareerWagonWheel(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("playerId") int playerId,
             @Query("ballType") String ballType,
             @Query("tournamentId") String tournamentId,
             @Query("matchInning") String matchInning,
             @Query("matchOver") String matchOver,
             @Query("matchYear") String matchYear,
             @Query("tournamentCategory") String tournamentCategory,
             @Query("matchCategoryId") String matchCategoryId
     );

     // ── Tournament sponsor payment ────────────────────────────────────────────
     @POST("tournament/sponsor/add-sponsor-payment")
     Call<JsonObject> addSponsorPayment(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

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

     // ── Booking add coaching center ───────────────────────────────────────────
     @POST("booking/add-coaching-center")
     Call<JsonObject> addCoachingCenter(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body AcademyRegistrationRequest request
     );

     // ── Cricstar preview video ────────────────────────────────────────────────
     @GET("cricstar/app/get-preview-video-data/{cricketStarId}")
     Call<JsonObject> getPreviewVideoData(
             @Header("udid") String udid,
             @Header("Authorization") String token,
     @Path("cricketStarId") int cricstarId,
             @Query("videoType") String videoType
     );

     // ── Booking rating ────────────────────────────────────────────────────────
     @GET("booking/rating/rating-information-detail-by-type/{id}/{type}")
     Call<JsonObject> getRatingInformationDetailByType(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("id") int id,
             @Path("type") String type,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime,
             @Query("pagesize") int pageSize
     );

     // ── Scorecard ─────────────────────────────────────────────────────────────
     @GET("scorecard/get-commentary/{match_id}")
     Call<JsonObject> getCommentary(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Path("match_id") int matchId,
             @Query("teamId") int teamId,
             @Query("inning") int inning,
             @Query("wickets") String wickets,
             @Query("boundaries") String boundaries
     );

     // ── Tournament tag ────────────────────────────────────────────────────────
     @POST("tournament/add-tournament-tag")
     Call<JsonObject> addTournamentTag(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );

     // ── Insights network match data ───────────────────────────────────────────
     @GET("insights/get-my-network-match-data")
     Call<JsonObject> getMyNetworkMatchData(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Query("pageno") Long pageNumber,
             @Query("datetime") Long dateTime
     );

     // ── Booking add ground from app ───────────────────────────────────────────
     @POST(" booking/add-ground-from-app")
     Call<JsonObject> addGroundFromApp(
             @Header("udid") String udid,
             @Header("Authorization") String token,
             @Body JsonObject body
     );
}
