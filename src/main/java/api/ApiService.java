/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each abstract method's annotations give
 * the HTTP verb and a path relative to the Retrofit base URL, and they say which arguments become
 * headers, path segments, query parameters, a body or multipart parts. Calling a method only
 * builds a Call<JsonObject>: nothing is sent until the caller runs execute() or enqueue(), and the
 * response body comes back as a Gson JsonObject. Most methods take a device id for the udid header
 * and a token for the Authorization header as their first two arguments; several sign-in and OTP
 * methods take only the udid. Paged lookups pass boxed Long pageno and datetime queries, which
 * Retrofit drops when null, while primitive int, double and boolean queries are always sent.
 */
package api;
import com.norvirex.norvirex.api.request.AddGroupToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest;
import com.norvirex.norvirex.api.request.CreatePlayerRequest;
import com.norvirex.norvirex.api.request.TournamentInterest;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.api.request.UpdateSellerProfileRequest;
import com.norvirex.norvirex.api.request.UpdateTeamRequest;
import com.norvirex.norvirex.api.request.UpdateTossDetailsRequest;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequestWithSecurity;
import com.norvirex.norvirex.api.request.AddPlayingSquadRequest;
import com.norvirex.norvirex.api.request.AddRoundsToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.CreatePlayerViaNationalIdRequestKt;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.GenerateNrrRequest;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.ReadNotificationRequest;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.request.SetMatchOfficialRequest;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerRequest;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.api.request.UploadContactRequest;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;
import com.truecaller.android.sdk.TrueProfile;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
public interface ApiService {

    // 1
    @GET("match/get-create-match-form-data/{associationId}/{tournamentId}")
    Call<JsonObject> getCreateMatchFormData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("associationId") int associationId,
            @Path("tournamentId") int tournamentId,
            @Query("lang") String lang);

    // 2
    @GET("insights/team/compare/get-team-compare-faceoff-data/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareFaceoffData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("teamAId") int teamAId,
            @Path("teamBId") int teamBId);

    // 3
    @GET("player/get-daily-performer-player-profile/{playerId}/{matchId}")
    Call<JsonObject> getDailyPerformerPlayerProfile(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Path("matchId") int matchId);

    // 4
    @GET("insights/scorecard/get-match-scorecard-insights-batsman-filter-data/{matchId}/{inning}/{playerId}/{bowlerId}/{side}")
    Call<JsonObject> getMatchScorecardBatsmanFilterData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId,
            @Path("inning") int inning,
            @Path("playerId") int playerId,
            @Path("bowlerId") int bowlerId,
            @Path("side") int side);

    // 5
    @GET("marketplace/get-seller-buyer-view-profile/{userId}")
    Call<JsonObject> getSellerBuyerViewProfile(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("userId") int userId);

    // 6
    @GET("player/get-player-profile-by-email/{countryCode}/{email}")
    Call<JsonObject> getPlayerProfileByEmail(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("countryCode") String countryCode,
            @Path("email") String email);

    // 7
    @GET("insights/get-player-bowler-types-of-wickets/{playerId}")
    Call<JsonObject> getPlayerBowlerTypesOfWickets(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Query("ballType") String ballType,
            @Query("matchInning") int matchInning);

    // 8
    @POST("payment/add-google-in-app-purchase-details")
    Call<JsonObject> addGoogleInAppPurchaseDetails(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 9
    @GET("tournament/get-tournament-heroes-new/{tournament_id}")
    Call<JsonObject> getTournamentHeroesNew(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("tournament_id") int tournamentId,
            @Query("pageno") Long pageNo,
            @Query("datetime") Long datetime);

    // 10
    @GET("gamification/get-gamification-info/{gamificationId}")
    Call<JsonObject> getGamificationInfo(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("gamificationId") int gamificationId);

    // 11
    @GET("media/get-live-stream-provider-default-media/{type}")
    Call<JsonObject> getLiveStreamProviderDefaultMedia(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("type") String type);

    // 12
    @PUT("feed/set-pro-feed-card-view-and-click")
    Call<JsonObject> setProFeedCardViewAndClick(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 13
    @GET("notifications/get-notifications-settings-by-category/{subCategoryId}")
    Call<JsonObject> getNotificationsSettingsByCategory(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("subCategoryId") int subCategoryId);

    // 14
    @GET("marketplace/get-plan-detail")
    Call<JsonObject> getMarketplacePlanDetail(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Query("marketPlaceId") int marketPlaceId,
            @Query("sellerId") int sellerId,
            @Query("countryId") String countryId);

    // 15
    @GET("insights/get-view-offer-data")
    Call<JsonObject> getViewOfferData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    // 16
    @GET("tournament/get-award-list")
    Call<JsonObject> getAwardList(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    // 17
    @GET("booking/get-booking-app-static-data")
    Call<JsonObject> getBookingAppStaticData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    // 18
    @PUT("team/update-team")
    Call<JsonObject> updateTeam(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body UpdateTeamRequest body);

    // 19
    @GET("booking/get-my-live-stream-provider-detail")
    Call<JsonObject> getMyLiveStreamProviderDetail(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    // 20
    @GET("insights/get-pro-learn-more-screen-data")
    Call<JsonObject> getProLearnMoreScreenData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    // 21
    @GET("league/get-league-club-detail/{associationId}/{clubId}")
    Call<JsonObject> getLeagueClubDetail(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("associationId") String associationId,
            @Path("clubId") String clubId);

    // 22
    @POST("match/check-user-has-scoring-token-or-streamer")
    Call<JsonObject> checkUserHasScoringTokenOrStreamer(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body CheckUserTokenRequest body);

    // 23
    @POST("user/v2/verify-email-otp")
    Call<JsonObject> verifyEmailOtp(
            @Header("udid") String udid,
            @Body JsonObject body);

    // 24
    @GET("notifications/get-notifications-settings")
    Call<JsonObject> getNotificationsSettings(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    // 25
    @GET("insights/player/get-batting-types-of-runs/{playerId}")
    Call<JsonObject> getBattingTypesOfRuns(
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

    // 26
    @GET("tournament/get-tournament-ground-data/{tournamentId}/{cityId}")
    Call<JsonObject> getTournamentGroundData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId,
            @Path("cityId") int cityId);

    // 27
    @GET("insights/scorecard/get-playing-style-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPlayingStyleChart(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId,
            @Path("inning") int inning,
            @Path("playerId") int playerId);

    // 28
    @GET("player/get-player-profile-mini/{player_id}")
    Call<JsonObject> getPlayerProfileMini(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("player_id") int playerId,
            @Query("associationId") String associationId);

    // 29
    @POST("payment/creating-subscription")
    Call<JsonObject> createSubscription(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 30
    @GET("insights/tournament/get-highlights-data-wagon-wheel/{matchId}/{playerId}/{overs}/{inning}")
    Call<JsonObject> getHighlightsDataWagonWheel(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId,
            @Path("playerId") int playerId,
            @Path("overs") String overs,
            @Path("inning") int inning,
            @Query("filterType") String filterType);

    // 31
    @POST("tournament/add-tournament-group-and-teams")
    Call<JsonObject> addTournamentGroupAndTeams(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body AddGroupToTournamentRequestKt body);

    // 32
    @GET("insights/match/live/get-set-target-score-insights/{matchId}")
    Call<JsonObject> getSetTargetScoreInsights(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    // 33
    @PUT("booking/set-other-service-provider-view-and-click")
    Call<JsonObject> setOtherServiceProviderViewAndClick(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 34
    @DELETE("match/remove-match-official/{matchId}/{matchOfficialId}")
    Call<JsonObject> removeMatchOfficial(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId,
            @Path("matchOfficialId") int matchOfficialId);

    // 35
    @GET("marketplace/get-marketplace-whole-data/{userId}")
    Call<JsonObject> getMarketplaceWholeData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("userId") int userId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pagesize);

    // 36
    @GET("match/arrange/check-active-challenge/{teamSId}/{teamRId}")
    Call<JsonObject> checkActiveChallenge(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("teamSId") int teamSId,
            @Path("teamRId") int teamRId);

    // 37
    @POST("youtube/obsticker/add-ticker-streaming-payment")
    Call<JsonObject> addTickerStreamingPayment(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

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

    // 39
    @POST("match/send-scoring-inapp-request")
    Call<JsonObject> sendScoringInappRequest(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 40
    @POST("marketplace/market-place-bookmark/{id}/{type}")
    Call<JsonObject> addMarketplaceBookmark(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("id") String id,
            @Path("type") String type);

    // 41
    @GET("gamification/get-gamification-filter/{playerGamificationId}")
    Call<JsonObject> getGamificationFilter(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerGamificationId") int playerGamificationId);

    // 42
    @GET("leaderboard/get-weekly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}")
    Call<JsonObject> getWeeklyTopPerformers(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("countryId") int countryId,
            @Path("stateId") int stateId,
            @Path("cityId") int cityId,
            @Path("year") int year,
            @Path("week") int week,
            @Path("ballType") String ballType,
            @Path("overSlot") String overSlot,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    // 43
    @POST("player/create-player")
    Call<JsonObject> createPlayer(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body CreatePlayerRequest body);

    // 44
    @GET("booking/get-cricket-shops-detail/{shopId}")
    Call<JsonObject> getCricketShopsDetail(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("shopId") int shopId,
            @Query("lat") double lat,
            @Query("long") double longitude,
            @Query("isActive") int isActive);

    // 45
    @DELETE("scoring/remove-inning-data/{matchId}/{inning}")
    Call<JsonObject> removeInningData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId,
            @Path("inning") int inning);

    // 46
    @POST("chat/player/send-multiple-message")
    Call<JsonObject> sendMultipleMessage(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 47
    @PUT("marketplace/update-seller-profile")
    Call<JsonObject> updateSellerProfile(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body UpdateSellerProfileRequest body);

    // 48
    @POST("story/set-story-impression")
    Call<JsonObject> setStoryImpression(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 49
    @POST("user/v2/verify-email-otp-without-user")
    Call<JsonObject> verifyEmailOtpWithoutUser(
            @Header("udid") String udid,
            @Body JsonObject body);

    // 50
    @GET("insights/get-player-filter-insights-new/{playerId}")
    Call<JsonObject> getPlayerFilterInsightsNew(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId);

    // 51
    @GET("booking/get-booking-app-range-list/{bookingappgroundId}")
    Call<JsonObject> getBookingAppRangeList(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("bookingappgroundId") int bookingappgroundId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pagesize);

    // 52
    @POST("booking/add-match-official")
    Call<JsonObject> addMatchOfficial(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body CreateMatchOfficialRequest body);

    // 53
    @GET("insights/player/get-performance-against-spin-pace/{playerId}")
    Call<JsonObject> getPerformanceAgainstSpinPace(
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

    // 54
    @POST("chat/player/send-chat-notification")
    Call<JsonObject> sendChatNotification(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 55
    @GET("insights/team/compare/get-team-compare-top-bowler/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareTopBowler(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("teamAId") int teamAId,
            @Path("teamBId") int teamBId);

    // 56
    @GET("team/get-teams/{player_id}")
    Call<JsonObject> getTeams(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("player_id") String playerId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    // 57
    @GET("marketplace/get-marketplace-seller-profile/{userId}")
    Call<JsonObject> getMarketplaceSellerProfile(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("userId") int userId,
            @Query("countryId") String countryId);

    // 58
    @GET("metadata/get-cities/{countryId}/{stateId}")
    Call<JsonObject> getCities(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("countryId") int countryId,
            @Path("stateId") int stateId);

    // 59
    @GET("team/get-team-statistic/{teamId}")
    Call<JsonObject> getTeamStatistic(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("teamId") Integer teamId,
            @Query("tournamentId") String tournamentId,
            @Query("ballType") String ballType,
            @Query("matchInning") String matchInning,
            @Query("matchOver") String matchOver,
            @Query("year") String year,
            @Query("tournamentCategory") String tournamentCategory);

    // 60
    @GET("staticcontent/get-delete-tournament-reasons")
    Call<JsonObject> getDeleteTournamentReasons(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Query("lang") String lang);

    // 61
    @GET("tournament/get-tournament-leaderboard-heroes/{tournamentId}")
    Call<JsonObject> getTournamentLeaderboardHeroes(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId);

    // 62
    @GET("insights/tournament/get-tournament-ground-player-batting-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentGroundPlayerBattingWagonWheel(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId,
            @Path("groundId") int groundId,
            @Path("playerId") int playerId,
            @Path("matchId") int matchId,
            @Path("inning") int inning,
            @Query("filterType") String filterType);

    // 63
    @POST("tournament/set-tournament-as-interested")
    Call<JsonObject> setTournamentAsInterested(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body TournamentInterest body);

    // 64
    @GET("match/arrange/get-challenge-team-filter/{cityId}")
    Call<JsonObject> getChallengeTeamFilter(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("cityId") int cityId);

    // 65
    @POST("user/v2/verify-user-email-otp")
    Call<JsonObject> verifyUserEmailOtp(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 66
    @PUT("match/update-toss-details")
    Call<JsonObject> updateTossDetails(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body UpdateTossDetailsRequest body);

    // 67
    @GET("other/get-home-data/{cityId}")
    Call<JsonObject> getHomeData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("cityId") int cityId);

    // 68
    @GET("insights/get-player-faceoff-insights/{playerId}")
    Call<JsonObject> getPlayerFaceoffInsights(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Query("type") String type,
            @Query("call_from") String callFrom);

    // 69
    @GET("insights/match/past/get-saved-runs/{matchId}")
    Call<JsonObject> getSavedRuns(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId);

    // 70
    @POST("user/uploaded-contact-follow-player")
    Call<JsonObject> followUploadedContactPlayers(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pagesize);

    // 71
    @GET("match/get-matches-by-association/{type}")
    Call<JsonObject> getMatchesByAssociation(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("type") int type,
            @Query("associationId") String associationId,
            @Query("inning_type") String inningType,
            @Query("ball_type") String ballType,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    // 72
    @GET("youtube/landingscreen/get-live-streaming-landing-data/{matchId}")
    Call<JsonObject> getLiveStreamingLandingData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("matchId") int matchId,
            @Query("language") String language);

    // 73
    @GET("tournament/sponsor/get-tournament-sponsor-pricing-data/{sponsorCount}")
    Call<JsonObject> getTournamentSponsorPricingData(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("sponsorCount") int sponsorCount);

    // 74
    @POST("tournament/remove-tournament-player-award")
    Call<JsonObject> removeTournamentPlayerAward(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body UpdateTournamentAwardRequestKt body);

    // 75
    @GET("player/get-player-match/{playerId}")
    Call<JsonObject> getPlayerMatches(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId,
            @Query("ballType") String ballType,
            @Query("matchInning") String matchInning,
            @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear,
            @Query("associationId") String associationId,
            @Query("matchCategoryId") String matchCategoryId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("screen_location") String screenLocation,
            @Query("tournamentCategory") String tournamentCategory);

    // 76
    @GET("tournament/get-tournament-points-table-matches/{tournamentId}/{teamId}/{groupId}/{roundId}")
    Call<JsonObject> getTournamentPointsTableMatches(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("tournamentId") int tournamentId,
            @Path("teamId") int teamId,
            @Path("groupId") int groupId,
            @Path("roundId") int roundId);

    // 77
    @PUT("match/update-match-over")
    Call<JsonObject> updateMatchOver(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body UpdateMatchOversRequest body);

    // 78
    @GET("marketplace/get-saved-marketplace-post")
    Call<JsonObject> getSavedMarketplacePosts(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    // 79
    @POST("match/map-match-to-tournament-group")
    Call<JsonObject> mapMatchToTournamentGroup(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 80
    @DELETE("booking/remove-ground/{groundId}")
    Call<JsonObject> removeGround(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("groundId") String groundId);

    // 81
    @POST("booking/add-live-stream-provider")
    Call<JsonObject> addLiveStreamProvider(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 82
    @GET("booking/get-ground-detail-app/{groundId}")
    Call<JsonObject> getGroundDetailApp(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("groundId") int groundId,
            @Query("lat") double lat,
            @Query("long") double longitude,
            @Query("isActive") int isActive);

    // 83
    @GET("staticcontent/get-report-user-reasons")
    Call<JsonObject> getReportUserReasons(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    // 84
    @POST("booking/update-booking-app-for-ground-owner-v2")
    Call<JsonObject> updateBookingAppForGroundOwner(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body JsonObject body);

    // 85
    @GET("booking/get-other-service-provider-detail-by-id/{serviceProviderId}")
    Call<JsonObject> getOtherServiceProviderDetailById(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("serviceProviderId") int serviceProviderId);

    // 86
    @GET("gamification/get-newly-achieve-gamification")
    Call<JsonObject> getNewlyAchievedGamification(
            @Header("udid") String udid,
            @Header("Authorization") String authorization);

    // 87
    @POST("player/add-players-to-team")
    Call<JsonObject> addPlayersToTeam(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Body AddPlayerToTeamRequest body);

    // 88
    @POST("user/signin-with-otpless")
    Call<JsonObject> signInWithOtpless(
            @Header("udid") String udid,
            @Body JsonObject body);

    // 89
    @GET("search/global-search/{name}")
    Call<JsonObject> globalSearch(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("name") String name,
            @Query("type") String type,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    // 90
    @POST("marketplace/market-place-like/{id}/{type}")
    Call<JsonObject> addMarketplaceLike(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("id") String id,
            @Path("type") String type);

    //get coaching booking list
    @GET("booking/get-coaching-center-data/{cityId}")
    Call<JsonObject> getCoachingCenterData(@Header("udid") String udid, @Header("Authorization") String token, @Path("cityId") String cityId,
                                          @Query("lat") double userLat, @Query("long") double userLong,
                                           @Query("sortBy") String sortBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);


    //batsman -how dismiss bowller
    @GET("insights/player/get-batting-out-types/{playerId}")
    Call<JsonObject> getBattingOutTypes(@Header("udid") String udid, @Header("Authorization") String token, @Path("playerId") int playerId,
                                              @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
                                              @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                              @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                              @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * The userId int is written into the path as decimal text, so userId 42 gives
     * notifications/get-notifications-count/42. A null token leaves the Authorization header off
     * entirely instead of sending it empty.
     */
    @GET("notifications/get-notifications-count/{userId}")
    Call<JsonObject> getNotificationsCount(@Header("udid") String udid, @Header("Authorization") String token, @Path("userId") int userId);

    /**
     * pageno and datetime are boxed, so passing null leaves them out of the query string. The int
     * size always goes out as pagesize: with null, null and 20 the URL ends in ?pagesize=20, and a
     * size of 0 is still sent as pagesize=0.
     */
    @GET("payment/get-user-purchase-history")
    Call<JsonObject> getUserPurchaseHistory(@Header("udid") String udid, @Header("Authorization") String token,
                                    @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int size);

    /**
     * The last argument, named notApplicable, is bound to the tournamentCategory query by its
     * annotation, so whatever string the caller passes is sent under that key. Each String filter
     * set to null is dropped, so only the filters a caller fills in appear in the URL.
     */
    @GET("player/get-player-team/{playerId}")
    Call<JsonObject> getPlayerTeam(@Header("udid") String udid, @Header("Authorization") String token, @Path("playerId") int playerId,
                               @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
                               @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                               @Query("matchYear") String matchYear, @Query("associationId") String associationId,
                               @Query("matchCategoryId") String matchCategoryId, @Query("pageno") Long pageno,
                               @Query("datetime") Long datetime, @Query("tournamentCategory") String notApplicable);


    /**
     * The int named status fills the {serviceType} segment and locale becomes the lang query. For
     * example, tournamentId 7, status 2 and locale "en" give
     * tournament/get-tournament-officials/7/2?lang=en; a null locale drops the query.
     */
    @GET("tournament/get-tournament-officials/{tournamentId}/{serviceType}")
    Call<JsonObject> getTournamentOfficials(@Header("udid") String udid, @Header("Authorization") String token, @Path("tournamentId") int tournamentId,
                                             @Path("serviceType") int status,@Query("lang") String locale);

    /**
     * Only the player id is in the path; a null associationId leaves the associationId query out,
     * so the request carries just the id.
     */
    @GET("player/get-player-filter-new/{playerId}")
    Call<JsonObject> getPlayerFilter(@Header("udid") String udid, @Header("Authorization") String token, @Path("playerId") int playerId,
                                          @Query("associationId") String associationId);

    /**
     * Both path values are ints, so passing the player id first and the gamification id second
     * still compiles but requests a different resource; the template order is gamificationId, then
     * playerId.
     */
    @GET("gamification/get-player-badge-info/{gamificationId}/{playerId}")
    Call<JsonObject> getPlayerBadgeInfo(@Header("udid") String udid, @Header("Authorization") String token, @Path("gamificationId") int gamificationId,
                                                 @Path("playerId") int playerId);

    /**
     * The JsonObject is sent as the PUT body exactly as the caller built it; passing null throws
     * IllegalArgumentException before any network call.
     */
    @PUT("adsponsor/set-listing-sponsor-impression")
    Call<JsonObject> setListingSponsorImpression(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * feedId fills {id} and sourceType fills {type}. Both are Strings, so a null in either throws
     * when the Call is built, and an empty string leaves an empty path segment. The paging values
     * are dropped from the query when null.
     */
    @GET("newsfeed/get-news-feed-comment-reaction-player/{id}/{type}")
    Call<JsonObject> getNewsFeedCommentReactionPlayer(@Header("udid") String udid, @Header("Authorization") String authorization,
                                             @Path("id") String feedId, @Path("type") String sourceType,
                                                      @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * Only the two headers vary per call; the request has no path values, query or body.
     */
    @GET("newsfeed/get-popular-cricketers")
    Call<JsonObject> getPopularCricketers(@Header("udid") String udid, @Header("Authorization") String authorization);

    @POST("user/uploaded-contact-invite-player-quick-search/{name}")
    Call<JsonObject> searchUploadedContactInvitePlayer(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                       @Path("name") String searchKey, @Query("pageno") Long pageno,
                                                       @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * limit is a primitive int and is always sent, even as 0. A null status or tabType is left
     * out, as are null paging values, so a call with status "x", tabType null and limit 10 gives
     * ?status=x&limit=10.
     */
    @GET("notifications/get-notifications/{userId}")
    Call<JsonObject> getNotifications(@Header("udid") String udid, @Header("Authorization") String token, @Path("userId") int userId, @Query("status") String status,
                                      @Query("tabType") String tabType, @Query("limit") int limit, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * battingPlayerId fills {playerId}, the last of three int path segments after matchId and
     * teamId. The eight String queries are percent-encoded, so spaces or an ampersand inside
     * teamAName or teamBName cannot split the query; any query left null is omitted.
     */
    @GET("insights/match/upcoming/v2/get-analyze-bowler/{matchId}/{teamId}/{playerId}")
    Call<JsonObject> getAnalyzeBowler(@Header("udid") String udid,  @Header("Authorization") String token, @Path("matchId") int matchId,
                                                     @Path("teamId") int teamId, @Path("playerId") int battingPlayerId, @Query("teamAId") String teamAId,
                                                     @Query("teamBId") String teamBId, @Query("teamAName") String teamAName,
                                                     @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers,
                                                     @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

    /**
     * Takes nothing but the two headers; the form configuration comes back as the JsonObject
     * response.
     */
    @GET("booking/get-ground-add-form-config-data")
    Call<JsonObject> getGroundAddFormConfig(@Header("udid") String udid,  @Header("Authorization") String token);

    /**
     * isUpgrade is an int and always goes out, while a null countryId is dropped. For example,
     * countryId "1" and isUpgrade 0 give ?countryId=1&isUpgrade=0, with the query order following
     * the parameter order.
     */
    @GET("cricinsightspayment/get-payment-plan-details-version-two")
    Call<JsonObject> getPaymentPlanDetails(@Header("udid") String udid, @Header("Authorization") String token, @Query("countryId") String countryId,
                                           @Query("isUpgrade") int isUpgrade);

    /**
     * Shares its name with the overload that puts matchId in the path. Java picks between them by
     * argument types: this one takes two int path values and sends matchId as a String query. For
     * example, overs 20, currentInning 1, matchId "55" and language "en" give
     * youtube/get-live-streaming-landing-data/20/1?matchId=55&language=en.
     */
    @GET("youtube/get-live-streaming-landing-data/{overs}/{current_inning}")
    Call<JsonObject> getLiveStreamingLandingData(@Header("udid") String udid, @Header("Authorization") String token,
                                                 @Path("overs") int overs, @Path("current_inning") int currentInning,
                                                 @Query("matchId") String matchId, @Query("language") String language);

    /**
     * A DELETE with no body or parameters besides the headers; clearing all recent searches needs
     * no id.
     */
    @DELETE("search/global-recent-search")
    Call<JsonObject> clearGlobalRecentSearch(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * The int id is the only path value; a negative id is still written as-is, for example -3
     * gives association-news/news/get-news-detail/-3.
     */
    @GET("association-news/news/get-news-detail/{id}")
    Call<JsonObject> getAssociationNewsDetail(@Header("udid") String udid,  @Header("Authorization") String token, @Path("id") int id);

    /**
     * overs is a String query, so a null is omitted rather than sent as an empty value; the match
     * id stays mandatory as an int path segment.
     */
    @GET("insights/match/live/get-fighting-total-insights/{matchId}")
    Call<JsonObject> getFightingTotalInsights(@Header("udid") String udid,  @Header("Authorization") String token, @Path("matchId") int matchId,
                                                           @Query("overs") String overs);

    /**
     * The argument named matchId fills the {id} segment. language is optional as a query and
     * disappears when null.
     */
    @GET("insights/landingscreen/get-pro-landing-screen-version-five/{id}")
    Call<JsonObject> getProLandingScreen(@Header("udid") String udid,  @Header("Authorization") String token, @Path("id") int matchId,
                                                       @Query("language") String language);

    /**
     * Same shape as getPastMatchScore, but under insights/match/live; both take one int match id,
     * so calling the wrong one compiles and simply hits the other endpoint.
     */
    @GET("insights/match/live/get-match-score/{matchId}")
    Call<JsonObject> getMatchScore(@Header("udid") String udid,  @Header("Authorization") String token, @Path("matchId") int matchId);

    /**
     * Only the two headers are sent; the tab list arrives in the JsonObject response.
     */
    @GET("search/global-search-tab")
    Call<JsonObject> getGlobalSearchTab(@Header("udid") String udid,  @Header("Authorization") String token);

    /**
     * The JsonObject body carries every tournament field the caller sets; Retrofit does not check
     * its shape, and a null body throws before sending.
     */
    @POST("tournament/create-tournament")
    Call<JsonObject> createTournament(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * type is a String path segment and must be non-null. tournamentId and playerId precede it in
     * that order, so 3, 9 and "bat" give leaderboard/get-player-leaderboard-matches/3/9/bat.
     */
    @GET("leaderboard/get-player-leaderboard-matches/{tournamentId}/{playerId}/{type}")
    Call<JsonObject> getPlayerLeaderboardMatches(@Header("udid") String udid,  @Header("Authorization") String token,
                                                 @Path("tournamentId") int tournamentId, @Path("playerId") int playerId,
                                                 @Path("type") String type);

    /**
     * The typed request object is turned into the PUT body by the Retrofit instance's request
     * converter; a null request throws IllegalArgumentException.
     */
    @PUT("booking/set-ground-lat-long")
    Call<JsonObject> setGroundLatLong(@Header("udid") String udid, @Header("Authorization") String token, @Body SetGroundLatLongRequest body);

    /**
     * No Authorization header is declared, so only the udid goes with the request. The imported
     * SDK's TrueProfile object itself is the body, converted like any other request object.
     */
    @POST("user/v2/sign-in-with-true-caller")
    Call<JsonObject> signInWithTrueCaller(@Header("udid") String udid, @Body TrueProfile trueProfile);

    /**
     * teamName goes into the path percent-encoded, so spaces are safe, and cityId follows it.
     * pageSize is an int and always appears as pagesize, even when the paging values are null.
     */
    @GET("team/get-similar-teams-exists/{teamName}/{cityId}")
    Call<JsonObject> getSimilarTeamsExists(@Header("udid") String udid,  @Header("Authorization") String token, @Path("teamName") String teamName,
                                      @Path("cityId") int cityId, @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                                       @Query("pagesize") int pageSize);

    /**
     * A PUT whose JsonObject body is passed through unchanged; the caller decides which fields to
     * edit.
     */
    @PUT("looking/edit-looking-for")
    Call<JsonObject> editLookingFor(@Header("udid") String udid,  @Header("Authorization") String token, @Body JsonObject body);

    /**
     * searchTerm is sent as the search query only when non-null, so a null search leaves just the
     * two ids in the path plus any non-null paging values.
     */
    @GET("league/get-league-club-member-list/{associationId}/{clubId}")
    Call<JsonObject> getLeagueClubMemberList(@Header("udid") String udid,  @Header("Authorization") String token,
                                       @Path("associationId") String associationId, @Path("clubId") String clubId,
                                             @Query("search") String searchTerm, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Takes only the udid and Authorization headers; the offers come back in the response
     * JsonObject.
     */
    @GET("payment/get-pro-active-offers")
    Call<JsonObject> getProActiveOffers(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * There is no Authorization parameter, so this request carries only the udid header and no
     * token.
     */
    @GET("other/get-all-countries")
    Call<JsonObject> getAllCountries(@Header("udid") String udid);

    /**
     * searchKey and category are both path segments, in that order; a null or "." searchKey fails
     * while the request is built, since Retrofit rejects null and path-traversal values.
     */
    @GET("association/get-associations-quick-search/{searchKey}/{category}")
    Call<JsonObject> searchAssociations(@Header("udid") String udid, @Header("Authorization") String token,
                                        @Path("searchKey") String searchKey, @Path("category") int category,
                                        @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The int tournOffId fills {tournamentOfficialId}; DELETE sends no body, so the id in the path
     * is the only identifier.
     */
    @DELETE("tournament/remove-tournament-officials/{tournamentOfficialId}")
    Call<JsonObject> removeTournamentOfficial(@Header("udid") String udid, @Header("Authorization") String token, @Path("tournamentOfficialId") int tournOffId);

    /**
     * Multipart upload. The boxed Integer ids are sent as their own parts and are left out when
     * null. The file itself goes in the unnamed part, so MultipartBody.Part has to carry its own
     * part name and content disposition, or the upload is rejected while building the request.
     */
    @Multipart
    @POST("other/save-video-upload-data")
    Call<JsonObject> saveVideoUploadData(@Header("udid") String udid, @Header("Authorization") String token, @Part("match_id") Integer matchId,
                                        @Part("tournament_id") Integer tournamentId, @Part("file_name") RequestBody fileName,
                                        @Part("orientation") RequestBody orientation, @Part("file_type") RequestBody fileType,
                                        @Part MultipartBody.Part mediaPart);

    /**
     * type is a String path value, so it must be non-null; for example "ground" gives
     * booking/get-ecosystem-certification-details/ground.
     */
    @GET("booking/get-ecosystem-certification-details/{type}")
    Call<JsonObject> getEcosystemCertificationDetails(@Header("udid") String udid, @Header("Authorization") String token, @Path("type") String type);

    /**
     * The Kotlin request object supplies the whole POST body through the Retrofit converter; the
     * method adds nothing to it.
     */
    @POST("tournament/add-teams-in-tournament")
    Call<JsonObject> addTeamsToTournament(@Header("udid") String udid, @Header("Authorization") String token,
                                          @Body AddTeamsToTournamentRequestKt addTeamsToTournamentRequest);

    /**
     * playerId precedes teamId in the path; both are ints, so swapping them compiles but asks
     * about a different pair.
     */
    @GET("insights/get-team-best-bowler-wagon-wheel/{playerId}/{teamId}")
    Call<JsonObject> getTeamBestBowlerWagonWheel(@Header("udid") String udid, @Header("Authorization") String token,
                                                 @Path("playerId") int playerId, @Path("teamId") int teamId);

    /**
     * Unlike getAssociationHomeFeed, the association id here is a String, so it must be non-null
     * and is percent-encoded into {association_id}.
     */
    @GET("association/get-association-detail/{association_id}")
    Call<JsonObject> getAssociationDetail(@Header("udid") String udid, @Header("Authorization") String token,
                                          @Path("association_id") String associationId);

    /**
     * The String association id fills the path and must be non-null; the two paging values are
     * optional queries.
     */
    @GET("association/get-child-association-by-id/{associationId}")
    Call<JsonObject> getChildAssociations(@Header("udid") String udid, @Header("Authorization") String token,
                                          @Path("associationId") String associationId, @Query("pageno") Long pageno,
                                          @Query("datetime") Long datetime);

    /**
     * A PUT under the same youtube/obsticker prefix as addTickerStreamingPayment, but with a typed
     * request object instead of a raw JsonObject.
     */
    @PUT("youtube/obsticker/update-ticker-streaming-payment")
    Call<JsonObject> updateTickerStreamingPayment(@Header("udid") String udid, @Header("Authorization") String token,
                                                  @Body UpdatePaymentRequestKt updatePaymentRequest);

    /**
     * Three int path values in fixed order, match then team A then team B; for example 5, 1, 2
     * gives .../get-analyse-bowler-data/5/1/2.
     */
    @GET("insights/match/upcoming/get-analyse-bowler-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getAnalyseBowlerData(@Header("udid") String udid, @Header("Authorization") String token, @Path("matchId") int matchId,
                                          @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * brandId is sent as marketBrandId, and the boolean isBrandStore is sent as is_blank=true or
     * is_blank=false on every call. pageSize is always present, while the null Strings and paging
     * values are omitted.
     */
    @GET("marketplace/get-market-feeds")
    Call<JsonObject> getMarketFeeds(@Header("udid") String udid, @Header("Authorization") String token,
                                        @Query("cityId") String cityId, @Query("subCategoryId") String subCategoryId,
                                    @Query("marketBrandId") String brandId, @Query("pageno") Long pageno,
                                    @Query("datetime") Long datetime, @Query("pagesize") int pageSize, @Query("is_blank") boolean isBrandStore);

    /**
     * A POST whose JsonObject body carries the cancel reason as the caller builds it; a null body
     * throws before sending.
     */
    @POST("payment/set-reason-for-cancel-payment")
    Call<JsonObject> setReasonForCancelPayment(@Header("udid") String udid, @Header("Authorization") String token,
                                           @Body JsonObject body);

    /**
     * The player id is the only variable part; no query or body accompanies it.
     */
    @GET("player/get-player-connections/{playerId}")
    Call<JsonObject> getPlayerConnections(@Header("udid") String udid, @Header("Authorization") String token,
                                               @Path("playerId") int playerId);

    /**
     * The typed UploadContactRequest is converted into the POST body; the argument name's spelling
     * has no effect on the request.
     */
    @POST("user/upload-contact")
    Call<JsonObject> uploadContact(@Header("udid") String udid, @Header("Authorization") String token, @Body UploadContactRequest uploadContatctRequest);

    /**
     * The pin and whatever else the caller puts in the JsonObject travel in the POST body rather
     * than the URL.
     */
    @POST("tournament/verify-tournament-pin")
    Call<JsonObject> verifyTournamentPin(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * The bulk variant takes a raw JsonObject, while addPlayersToTeam and
     * addPlayersToTeamWithSecurity take typed request objects on their own paths.
     */
    @POST("player/add-players-to-team-bulk")
    Call<JsonObject> addPlayersToTeamBulk(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * slotConfigId fills {configId}, and slotDate is placed in the path as the caller formats it,
     * percent-encoded. A null slotDate throws when the request is built.
     */
    @GET("booking/get-slot-detail-by-id/{configId}/{slotDate}")
    Call<JsonObject> getSlotDetailById(@Header("udid") String udid, @Header("Authorization") String token,
                                       @Path("configId") int slotConfigId, @Path("slotDate") String slotDate);

    /**
     * typeofmatch and locationid are ints and always sent, while balltype is a String here, unlike
     * the int balltype of getFieldingLeaderboard. For example, teamId 4, typeofmatch 0, locationid
     * 0 and all else null give .../get-team-fielding-leaderboard/4?typeofmatch=0&locationid=0.
     */
    @GET("leaderboard/get-team-fielding-leaderboard/{team_id}")
    Call<JsonObject> getTeamFieldingLeaderboard(@Header("udid") String udid, @Header("Authorization") String token,
                                                @Path("team_id") int teamId, @Query("typeofmatch") int typeofmatch,
                                                @Query("balltype") String balltype, @Query("locationid") int locationid,
                                                @Query("tournamentid") String tournamentid, @Query("year") String year,
                                                @Query("matchOver") String matchOver, @Query("matchInning") String matchInning,
                                                @Query("tournamentCategory") String tournamentCategory, @Query("filter") String filter,
                                                @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * A PUT on the update path whose whole body comes from the typed request object via the
     * converter.
     */
    @PUT("marketplace/update-market-place")
    Call<JsonObject> updateMarketPlace(@Header("udid") String udid, @Header("Authorization") String token, @Body AddMarketPlaceDateRequestKt addMarketPlaceDataRequest);

    /**
     * The organizer id is an int path segment; no other data is sent besides the headers.
     */
    @GET("organizer/get-tournament-organizer-detail/{id}")
    Call<JsonObject> getTournamentOrganizerDetail(@Header("udid") String udid, @Header("Authorization") String token, @Path("id") int id);

    /**
     * Only headers are sent; the landing data is returned in the JsonObject.
     */
    @GET("staticcontent/get-premium-feature-landing-screen-data")
    Call<JsonObject> getPremiumFeatureLandingData(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * The JsonObject body is sent as-is to the scoring path; a null body fails with
     * IllegalArgumentException.
     */
    @POST("scoring/generate-scoring-token")
    Call<JsonObject> generateScoringToken(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * clubAssociationId fills {associationId} and clubId fills {clubId}; both are Strings and must
     * be non-null, while paging values are optional.
     */
    @GET("league/get-league-club-team-list/{associationId}/{clubId}")
    Call<JsonObject> getLeagueClubTeamList(@Header("udid") String udid,  @Header("Authorization") String token,
                                       @Path("associationId") String clubAssociationId, @Path("clubId") String clubId,
                                           @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * matchBallType is sent as ballType. It uses the same eight String queries as
     * getAnalyzeBattersList and getLastFiveMatchesResults, each dropped when null.
     */
    @GET("insights/match/upcoming/v2/get-last-playing-squad/{matchId}")
    Call<JsonObject> getLastPlayingSquad(@Header("udid") String udid,  @Header("Authorization") String token, @Path("matchId") int matchId,
                                                            @Query("teamAId") String teamAId,
                                                            @Query("teamBId") String teamBId, @Query("teamAName") String teamAName,
                                                            @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId,
                                                            @Query("groundId") String groundId, @Query("ballType") String matchBallType);

    /**
     * The tournament id is the only path value; the tracker data comes back in the JsonObject.
     */
    @GET("special/get-tournament-team-boundary-tracker/{tournamentId}")
    Call<JsonObject> getTournamentBoundaryTracker(@Header("udid") String udid,  @Header("Authorization") String token,
                                                            @Path("tournamentId") int tournamentId);

    /**
     * A single POST path serves both add and update; the difference lies only in what the caller
     * puts in the JsonObject.
     */
    @POST("tournament/sponsor/add-update-tournament-sponsor")
    Call<JsonObject> addUpdateTournamentSponsor(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * No Authorization header is declared, so the contact form is sent with only the udid header
     * and the typed body.
     */
    @POST("cms/save-contact-us-detail")
    Call<JsonObject> saveContactUsDetail(@Header("udid") String udid, @Body ContactUsRequest body);

    /**
     * Takes just the two headers and no paging.
     */
    @GET("story/get-story")
    Call<JsonObject> getStory(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * Only the udid header accompanies the body; there is no Authorization parameter to carry a
     * token.
     */
    @POST("user/v2/send-mobile-otp-without-user")
    Call<JsonObject> sendMobileOtpWithoutUser(@Header("udid") String udid, @Body JsonObject body);

    /**
     * groundId is a String path value, so it must be non-null, while teamId is an optional query
     * dropped when null.
     */
    @GET("insights/ground/get-ground-scores/{groundId}")
    Call<JsonObject> getGroundScores(@Header("udid") String udid, @Header("Authorization") String token, @Path("groundId") String groundId,
                                         @Query("teamId") String teamId);

    /**
     * The action details are whatever fields the caller places in the JsonObject body.
     */
    @POST("feed/set-popular-action")
    Call<JsonObject> setPopularAction(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * pageSize is always sent as pagesize; pageno and datetime are added only when non-null.
     */
    @GET("team/get-my-follow-team")
    Call<JsonObject> getMyFollowTeams(@Header("udid") String udid, @Header("Authorization") String token,
                                      @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                                      @Query("pagesize") int pageSize);

    /**
     * POST adds the payment data; the matching update, updateBookingPendingFeesPaymentData, uses
     * PUT on a separate path.
     */
    @POST("booking/add-booking-app-pending-fees-payment-data")
    Call<JsonObject> addPendingFeesPaymentData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * Each of the ten String filters is dropped when null. So a call with only ballType "1" set
     * becomes insights/player/get-bowling-over-all-stats/{playerId}?ballType=1.
     */
    @GET("insights/player/get-bowling-over-all-stats/{playerId}")
    Call<JsonObject> getBowlingOverAllStats(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId,
                                            @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
                                            @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                            @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                            @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * A PUT whose JsonObject body records the view or click as the caller describes it.
     */
    @PUT("newsfeed/set-sponsor-news-feed-view-and-click")
    Call<JsonObject> setSponsorNewsFeedViewAndClick(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * A POST with no body parameter, so Retrofit sends an empty body; the mapping id in the path
     * is the whole request.
     */
    @POST("match/arrange/cancel-challenge/{mappingId}")
    Call<JsonObject> cancelChallenge(@Header("udid") String udid, @Header("Authorization") String token, @Path("mappingId") int mappingId);

    /**
     * assoccId fills {association_id} and name fills {name}, both as encoded Strings that must be
     * non-null. pageSize always goes out.
     */
    @GET("player/search-players/{association_id}/{name}")
    Call<JsonObject> searchPlayers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String assoccId,
                                   @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Reads the data for one match id; getPostMatchEditChange takes the same id on a different
     * path.
     */
    @GET("postmatchedit/get-post-match-edit-data/{match_id}")
    Call<JsonObject> getPostMatchEditData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    /**
     * PUT to user/v2/edit-profile with a raw JsonObject; updateProfile is a separate PUT path
     * taking a typed request.
     */
    @PUT("user/v2/edit-profile")
    Call<JsonObject> editProfile(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * The typed MatchPauseRequest forms the POST body; the method itself adds only the headers.
     */
    @POST("match/match-pause")
    Call<JsonObject> pauseMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body MatchPauseRequest rdRequest);

    /**
     * filterType and teamId are optional queries dropped when null; both ids in the path are ints
     * and always present.
     */
    @GET("insights/tournament/get-tournament-ground-insights-data/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentGroundInsights(@Header("udid") String udid, @Header("Authorization") String authorization,
                                          @Path("tournamentId") int tournamentId,
                                          @Path("groundId") int groundId,
                                          @Query("filterType") String filterType,
                                          @Query("teamId") String teamId);

    /**
     * isFromBrandStore is an int query and is always sent, even 0, since a primitive cannot be
     * omitted.
     */
    @GET("marketplace/get-market-place-filter")
    Call<JsonObject> getMarketPlaceFilter(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("isFromBrandStore") int isFromBrandStore);

    /**
     * Sends several ratings in one JsonObject body; giveBookingRating is the single-rating form
     * with a typed GiveRating body.
     */
    @POST("booking/rating/give-rate-bulk")
    Call<JsonObject> giveRateBulk(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @Headers({"content-type: application/json"})
    @POST("scoring/sync-scoring")
    Call<JsonObject> syncScoring(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * playerId comes before teamId in the path; both ints are required.
     */
    @GET("insights/get-team-best-bowler-types-of-wickets/{playerId}/{teamId}")
    Call<JsonObject> getTeamBestBowlerTypesOfWickets(@Header("udid") String udid, @Header("Authorization") String token,
                                                 @Path("playerId") int playerId, @Path("teamId") int teamId);

    /**
     * The typed UpdateProfileRequest is the PUT body on user/update-profile, a different path from
     * editProfile.
     */
    @PUT("user/update-profile")
    Call<JsonObject> updateProfile(@Header("udid") String udid, @Header("Authorization") String authorization, @Body UpdateProfileRequest body);

    /**
     * type is a String path segment and must be non-null; nothing else besides the headers is
     * sent.
     */
    @GET("booking/get-ecosystem-sort-list/{type}")
    Call<JsonObject> getEcosystemSortList(@Header("udid") String udid, @Header("Authorization") String token, @Path("type") String type);

    /**
     * Four path values in order: int association id, int type, then searchKey for {searchBy} and
     * searchTerm for {keyword}. For example, 2, 1, "name" and "ra" give
     * .../search-association-match-official/2/1/name/ra, and pagesize is always appended.
     */
    @GET("match/search-association-match-official/{associationId}/{type}/{searchBy}/{keyword}")
    Call<JsonObject> searchAssociationMatchOfficials(@Header("udid") String udid, @Header("Authorization") String token,
                                                     @Path("associationId") int assoccId, @Path("type") int type,
                                                     @Path("searchBy") String searchKey, @Path("keyword") String searchTerm,
                                                     @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * Deletion is sent as a POST carrying a JsonObject body, not as an HTTP DELETE, so the details
     * go in the body rather than the path.
     */
    @POST("tournament/delete-tournament")
    Call<JsonObject> deleteTournament(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * A POST with no body parameter; Retrofit supplies an empty body and the server answers from
     * the headers alone.
     */
    @POST("user/check-user-already-upload-contact")
    Call<JsonObject> checkUserAlreadyUploadContact(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * The feedback fields are whatever the caller places in the JsonObject body.
     */
    @POST("insights/set-insight-review-feedback-data")
    Call<JsonObject> setInsightReviewFeedbackData(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * Paging values are optional and dropped when null; no page size is sent.
     */
    @GET("match/arrange/get-my-team-list")
    Call<JsonObject> getMyTeamList(@Header("udid") String udid, @Header("Authorization") String authorization,
                                   @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * internationalNews is an int and always sent, so 0 still appears as internationalNews=0 next
     * to the city id in the path.
     */
    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getAllLocalNews(@Header("udid") String udid, @Header("Authorization") String authorization,
                                @Path("cityId") int cityId, @Query("internationalNews") int internationalNews,
                                     @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The size argument is sent as pagesize and is always present; the name goes into the path
     * percent-encoded.
     */
    @GET("player/player-quick-search/{name}")
    Call<JsonObject> searchPlayerQuick(@Header("udid") String udid, @Header("Authorization") String authorization,
                                  @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                                       @Query("pagesize") int size);

    /**
     * Takes only the two headers.
     */
    @GET("booking/get-my-cricket-shop-detail")
    Call<JsonObject> getMyCricketShopDetail(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Retrofit declarations of the backend's REST endpoints.
     */

    @POST("booking/add-update-other-service-provider")
    Call<JsonObject> addOrUpdateOtherServiceProvider(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    //v2 sign in
    @POST("user/v2/user-sign-in")
    Call<JsonObject> signInUserV2(@Header("udid") String udId, @Body JsonObject data);

    /**
     * Takes only the headers; the brand data comes back as JSON.
     */
    @GET("marketplace/get-marketplace-brand-data")
    Call<JsonObject> getMarketplaceBrandData(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * The expense id is an int path segment; no body or query.
     */
    @GET("cricpay/get-expense-split-users-details/{expenseId}")
    Call<JsonObject> getExpenseSplitUsersDetails(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("expenseId") int expenseId);

    /**
     * The match id fills {match_id}; only headers are added.
     */
    @GET("scorecard/get-upcoming-scorecard-info/{match_id}")
    Call<JsonObject> getUpcomingScorecardInfo(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("match_id") int matchId);

    /**
     * lat, aLong and isActive are primitives and always sent, so a caller without a location still
     * sends values such as lat=0.0 and long=0.0; aLong is bound to the query key long.
     */
    @GET("booking/get-coaching-center-detail/{centerId}")
    Call<JsonObject> getCoachingCenterDetail(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("centerId") int centerId, @Query("lat") double lat, @Query("long") double aLong, @Query("isActive") int isActive);

    /**
     * Takes two player ids in a fixed order; getPlayerFaceoffBowlingInsights uses the same pair of
     * paths for bowling.
     */
    @GET("insights/get-player-faceoff-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceoffBattingInsights(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    /**
     * Mirrors getSavedRuns on the past-match insights prefix with a single int match id.
     */
    @GET("insights/match/past/get-missed-runs/{matchId}")
    Call<JsonObject> getMissedRuns(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("matchId") int matchId);

    /**
     * name goes into the path and must be non-null; pageSize is always sent.
     */
    @GET("team/get-my-opponent-teams-search/{name}")
    Call<JsonObject> searchMyOpponentTeams(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * Sends only udid and a JsonObject body; resendEmailOtp is a separate path that takes a typed
     * ResendOtpRequest.
     */
    @POST("user/resend-email-otp-without-user")
    Call<JsonObject> resendEmailOtpWithoutUser(@Header("udid") String udId, @Body JsonObject data);

    /**
     * A null bookingStatus is dropped from the query; pagesize is always present.
     */
    @GET("booking/get-my-booking-detail-for-ground-owner-data")
    Call<JsonObject> getGroundOwnerBookingDetails(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("bookingStatus") String bookingStatus, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * The typed GenerateNrrRequest is the whole POST body; no ids travel in the URL.
     */
    @POST("tournament/generate-nrr")
    Call<JsonObject> generateTournamentNrr(@Header("udid") String udId, @Header("Authorization") String userToken, @Body GenerateNrrRequest data);

    /**
     * The int bookingAppGroundId is the only path value.
     */
    @GET("booking/get-booking-detail-by-ground-user-id/{bookingAppGroundId}")
    Call<JsonObject> getBookingDetailByGroundUserId(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("bookingAppGroundId") int bookingAppGroundId);

    /**
     * Same signature as getMatchScore but under insights/match/past, so the two differ only by
     * path.
     */
    @GET("insights/match/past/get-match-score/{matchId}")
    Call<JsonObject> getPastMatchScore(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("matchId") int matchId);

    /**
     * The tournament id fills {tournament_id}; nothing else besides the headers.
     */
    @GET("tournament/get-tournament-round-group-teams/{tournament_id}")
    Call<JsonObject> getTournamentRoundGroupTeams(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("tournament_id") int tournamentId);

    /**
     * A POST under media/ with a JsonObject body; getOtherVideoUploadUrl is a GET under other/
     * that passes its values as query parameters.
     */
    @POST("media/get-video-upload-url")
    Call<JsonObject> getVideoUploadUrl(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * Team A's id precedes team B's in the path; both ints are required.
     */
    @GET("insights/team/compare/get-team-compare-partnership/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamComparePartnership(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * Sends a typed ReadNotificationRequest to notifications/; markNotificationRead2 sends the
     * same type to an association path.
     */
    @PUT("notifications/mark-notification-read")
    Call<JsonObject> markNotificationRead(@Header("udid") String udId, @Header("Authorization") String userToken, @Body ReadNotificationRequest data);

    /**
     * latitude and longitude are boxed Doubles in the path, so a null throws when the request is
     * built. For example, cityId 12, 19.07 and 72.87 give
     * .../get-ground-list-by-city-location/12/19.07/72.87. lastdatetime, like the paging values,
     * is dropped when null.
     */
    @GET("booking/get-ground-list-by-city-location/{cityId}/{latitude}/{longitude}")
    Call<JsonObject> getGroundListByCityLocation(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("cityId") int cityId, @Path("latitude") Double latitude, @Path("longitude") Double longitude, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("lastdatetime") Long lastdatetime, @Query("pagesize") int pageSize);

    /**
     * matchInning is a primitive int here and always sent, unlike the String matchInning of the
     * filter-style insight methods; a null balltype is omitted.
     */
    @GET("insights/get-player-bowling-wagon-wheel/{playerId}")
    Call<JsonObject> getPlayerBowlingWagonWheel(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Query("ballType") String balltype, @Query("matchInning") int matchInning);

    /**
     * typeCode and typeId are ints, while storyDetailId is a String that must be non-null;
     * callFrom is optional.
     */
    @GET("story/get-story-detail/{typeCode}/{typeId}/{storyDetailId}")
    Call<JsonObject> getStoryDetail(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("typeCode") int typeCode, @Path("typeId") int typeId, @Path("storyDetailId") String storyDetailId, @Query("call_from") String callFrom);

    /**
     * Like the other player insight methods, each of the ten String filters is added only when
     * non-null; for example teamId "8" alone gives ?teamId=8.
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

    /**
     * The brand id is the only path value.
     */
    @GET("marketplace/get-marketplace-brand-detail-info/{marketPlaceBrandId}")
    Call<JsonObject> getMarketplaceBrandDetailInfo(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("marketPlaceBrandId") int marketPlaceBrandId);

    /**
     * mediaId is a String path segment, so a null throws before the DELETE is sent.
     */
    @DELETE("booking/remove-shop-media/{mediaId}")
    Call<JsonObject> removeShopMedia(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("mediaId") String mediaId);

    /**
     * isEnable is written into the path as a number. For example, tournamentId 12 and isEnable 1
     * give tournament/enable-disable-tournament-bonus-point/12/1 on a PUT with an empty body.
     */
    @PUT("tournament/enable-disable-tournament-bonus-point/{tournamentId}/{isEnable}")
    Call<JsonObject> enableDisableTournamentBonusPoint(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("tournamentId") int tournamentId, @Path("isEnable") int isEnable);

    /**
     * type is a String segment and must be non-null.
     */
    @GET("booking/get-services-cities/{type}")
    Call<JsonObject> getServicesCities(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("type") String type);

    /**
     * Mapping goes through this JsonObject POST; unmappedPlayerFromTeam reverses it on a separate
     * path with the same argument shape.
     */
    @POST("league/mapped-players-to-team")
    Call<JsonObject> mapPlayersToLeagueTeam(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * The association id is a String path segment and must be non-null.
     */
    @GET("association/get-association-officials/{associationId}")
    Call<JsonObject> getAssociationOfficials(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("associationId") String associationId);

    /**
     * lang is optional and omitted when null.
     */
    @GET("tournament/get-reason-for-not-registering-tournament")
    Call<JsonObject> getTournamentNotRegisteringReason(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("lang") String lang);

    /**
     * The comment id is a String in the path; paging values are optional.
     */
    @GET("newsfeed/get-news-feed-comment-reply/{id}")
    Call<JsonObject> getNewsFeedCommentReplies(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("id") String id, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * The match id fills {match_id}; only headers accompany it.
     */
    @GET("scorecard/get-scorecard/{match_id}")
    Call<JsonObject> getScorecard(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("match_id") int matchId);

    /**
     * date is a String path segment placed as the caller formats it, percent-encoded. For example,
     * 1, "x", "d" and 5 give leaderboard/get-daily-top-performers-award/1/x/d/5.
     */
    @GET("leaderboard/get-daily-top-performers-award/{typeCode}/{ballType}/{date}/{cityId}")
    Call<JsonObject> getDailyTopPerformersAward(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("typeCode") int typeCode, @Path("ballType") String ballType, @Path("date") String date, @Path("cityId") int cityId);

    /**
     * Sends a whole squad as a typed body; addPlayerInMatchPlayingSquad adds one player using only
     * path values.
     */
    @POST("match/add-playing-squad")
    Call<JsonObject> addPlayingSquad(@Header("udid") String udId, @Header("Authorization") String userToken, @Body AddPlayingSquadRequest data);

    /**
     * A PUT whose JsonObject body holds the edited match fields.
     */
    @PUT("match/edit-live-match-details")
    Call<JsonObject> editLiveMatchDetails(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * The typed GiveRating object is the body; giveRateBulk sends several ratings as one
     * JsonObject.
     */
    @POST("booking/rating/give-rate")
    Call<JsonObject> giveBookingRating(@Header("udid") String udId, @Header("Authorization") String userToken, @Body GiveRating data);

    /**
     * type is a String segment after the int player id.
     */
    @GET("player/get-player-badges/{playerId}/{type}")
    Call<JsonObject> getPlayerBadges(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Path("type") String type);

    /**
     * matchInning is an int query and always sent, and type is a String path value that must be
     * non-null.
     */
    @GET("insights/match/past/game-changing-overs/{matchId}/{type}")
    Call<JsonObject> getGameChangingOvers(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("matchId") int matchId, @Path("type") String type, @Query("matchInning") int matchInning);

    /**
     * Only the udid header and the JsonObject body are sent.
     */
    @POST("user/resend-mobile-otp-without-user")
    Call<JsonObject> resendMobileOtpWithoutUser(@Header("udid") String udId, @Body JsonObject data);

    /**
     * A POST with no body parameter; Retrofit sends an empty body.
     */
    @POST("user/upload-contact-remove")
    Call<JsonObject> removeUploadedContact(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * The path order is playerId, matchId, teamId, which differs from getAnalyzeBowler's matchId,
     * teamId, playerId; all are ints, so a wrong order compiles.
     */
    @GET("insights/match/upcoming/get-analyse-bowler-player-stats/{playerId}/{matchId}/{teamId}")
    Call<JsonObject> getAnalyseBowlerPlayerStats(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Path("matchId") int matchId, @Path("teamId") int teamId);

    /**
     * name is percent-encoded into the path and must be non-null; paging is optional.
     */
    @GET("match/arrange/search-team-by-name/{name}")
    Call<JsonObject> searchTeamByNameForArrange(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * Takes two int team ids in A, B order.
     */
    @GET("insights/team/compare/get-team-compare-types-of-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareRunsGiven(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * The expense details are whatever the JsonObject body carries.
     */
    @POST("cricpay/create-expense")
    Call<JsonObject> createExpense(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * pageSize is always sent; pageno and datetime only when non-null.
     */
    @GET("insights/match/get-match-insights-history")
    Call<JsonObject> getMatchInsightsHistory(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * The typed request object is converted into the POST body for the secured variant of adding
     * players.
     */
    @POST("player/add-players-to-team-with-security")
    Call<JsonObject> addPlayersToTeamWithSecurity(@Header("udid") String udId, @Header("Authorization") String userToken, @Body AddPlayerToTeamRequestWithSecurity data);

    /**
     * Sends the udid, the token and a JsonObject body; verifyOtpDeleteUser is a separate endpoint
     * with the same argument shape.
     */
    @POST("user/send-otp-delete-user")
    Call<JsonObject> sendOtpToDeleteUser(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);


    /**
     * The JsonObject body carries the streaming details; no ids are in the URL.
     */
    @POST("youtube/obsticker/start-ticker-streaming")
    Call<JsonObject> startObstickerTickerStreaming(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * Unlike searchAssociationMatchOfficials, there is no association id segment; the path is
     * type, searchBy, keyword.
     */
    @GET("match/search-match-official/{type}/{searchBy}/{keyword}")
    Call<JsonObject> searchMatchOfficials(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("type") int type, @Path("searchBy") String searchBy, @Path("keyword") String keyword, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * Takes only the headers.
     */
    @GET("association/notification/get-in-app-notification-count")
    Call<JsonObject> getInAppNotificationCount(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * lat and lon are boxed Doubles in the query, so null drops them, while isBlank is a primitive
     * boolean and always appears as is_blank=true or false. The three int path values are always
     * present.
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getMatches(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("type") int type, @Path("team_id") int teamId, @Path("player_id") int playerId, @Query("cityid") String cityId, @Query("tournamentid") String tournamentId, @Query("associationid") String associationId, @Query("inning_type") String inningType, @Query("ball_type") String ballType, @Query("lat") Double lat, @Query("long") Double lon, @Query("yearId") String yearId, @Query("status") String status, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("is_blank") boolean isBlank, @Query("screen_location") String screenLocation);

    /**
     * leagueId is a String path segment; pagesize is always sent.
     */
    @GET("league/get-league-club-list/{leagueId}")
    Call<JsonObject> getLeagueClubList(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("leagueId") String leagueId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * Same shape as getLiveStreamProviderDefaultMedia, but under the tournament media path.
     */
    @GET("media/get-tournament-default-media/{type}")
    Call<JsonObject> getTournamentDefaultMedia(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("type") String type);

    /**
     * cityId is a String path segment, so it must be non-null; sortBy is optional.
     */
    @GET("organizer/get-tournament-organizer-list/{cityId}")
    Call<JsonObject> getTournamentOrganizerList(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("cityId") String cityId, @Query("sortBy") String sortBy, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * Reuses the CheckUserTokenRequest body type that checkUserHasScoringTokenOrStreamer also
     * sends; only the path differs.
     */
    @POST("match/delete-match")
    Call<JsonObject> deleteMatch(@Header("udid") String udId, @Header("Authorization") String userToken, @Body CheckUserTokenRequest data);

    /**
     * The batting counterpart of getPlayerPerformanceByMatchInningBowling, with the same ten
     * optional String filters.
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
     * Only the udid header is sent; the credentials travel in the JsonObject body.
     */
    @POST("user/v2/user-email-sign-in-with-pin")
    Call<JsonObject> signInEmailWithPin(@Header("udid") String udId, @Body JsonObject data);

    /**
     * A POST with no body; the headers alone identify whose subscription is meant.
     */
    @POST("payment/cancel-subscription")
    Call<JsonObject> cancelSubscription(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * type is optional and dropped when null; pagesize is always sent.
     */
    @GET("insights/get-trial-data-list")
    Call<JsonObject> getTrialDataList(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * tournamentId is an int query and always sent; file_name and file_type are dropped when null.
     */
    @GET("other/get-video-upload-url")
    Call<JsonObject> getOtherVideoUploadUrl(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("file_name") String fileName, @Query("file_type") String fileType, @Query("tournament_id") int tournamentId);

    /**
     * The typed EndorsePlayerRequest forms the body.
     */
    @POST("player/endorse-player")
    Call<JsonObject> endorsePlayer(@Header("udid") String udId, @Header("Authorization") String userToken, @Body EndorsePlayerRequest data);

    /**
     * The id is an int path segment.
     */
    @GET("cricstar/app/get-user-registration-detail/{cricketStarId}")
    Call<JsonObject> getCricketStarRegistrationDetail(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("cricketStarId") int cricketStarId);

    /**
     * Takes two int team ids, A then B.
     */
    @GET("insights/team/compare/get-team-compare-top-batsman/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareTopBatsman(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * Takes only the headers.
     */
    @GET("organizer/get-tournament-organizer-city-filter")
    Call<JsonObject> getTournamentOrganizerCityFilter(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * Both queries are optional and omitted when null.
     */
    @GET("player/get-player-profile-info/{player_id}")
    Call<JsonObject> getPlayerProfileInfo(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("player_id") int playerId, @Query("attachAssociationRegistrationID") String attachAssociationRegistrationID, @Query("associationId") String associationId);

    /**
     * Takes only the headers.
     */
    @GET("marketplace/get-recent-search-data")
    Call<JsonObject> getMarketplaceRecentSearchData(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * A POST with no body, so Retrofit sends an empty one; limit is sent as pagesize and is always
     * present.
     */
    @POST("team/get-team-with-players/{team_id}")
    Call<JsonObject> getTeamWithPlayers(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("team_id") String teamId, @Query("pagesize") int limit);

    /**
     * typeofmatch, balltype, locationid and teamId are ints and always sent, while the String
     * filters, battingHand and paging are dropped when null.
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
     * The bowling comparison takes the two player ids in the path and the ten optional String
     * filters as queries.
     */
    @GET("insights/player/compare/get-player-compare-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingInsights(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Takes two int team ids in A, B order.
     */
    @GET("insights/team/compare/get-team-compare-toss/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareToss(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * Takes only the headers.
     */
    @GET("cricinsightspayment/get-pricing-payment-options")
    Call<JsonObject> getPricingPaymentOptions(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * The flag is an int query and always sent, for example ?is_child_association_id_required=0.
     */
    @GET("association/get-white-label-setting/{associationId}")
    Call<JsonObject> getAssociationWhiteLabelSetting(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("associationId") int associationId, @Query("is_child_association_id_required") int isChildAssociationIdRequired);

    /**
     * lang is optional and dropped when null.
     */
    @GET("tournament/choose-your-role-details")
    Call<JsonObject> getChooseYourRoleDetails(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("lang") String lang);

    /**
     * Takes only the headers.
     */
    @GET("staticcontent/get-scoring-help-videos")
    Call<JsonObject> getScoringHelpVideos(@Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * Uses the same five-int path as the batting wagon wheel and types-of-wicket methods;
     * filterType is optional.
     */
    @GET("insights/tournament/get-tournament-ground-player-bowling-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentGroundPlayerBowlingWagonWheel(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("tournamentId") int tournamentId, @Path("groundId") int groundId, @Path("playerId") int playerId, @Path("matchId") int matchId, @Path("inning") int inning, @Query("filterType") String filterType);

    /**
     * A GET whose two int ids are the whole request.
     */
    @GET("tournament/remove-teams-in-tournament/{tournamentId}/{teamId}")
    Call<JsonObject> removeTeamsFromTournament(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("tournamentId") int tournamentId, @Path("teamId") int teamId);

    /**
     * The story text and fields come from the JsonObject body.
     */
    @POST("story/bmg-story-with-text")
    Call<JsonObject> createBmgStoryWithText(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * A POST with no body; the player id is in the path and year is an optional query.
     */
    @POST("special/get-innings-of-data-new/{playerId}")
    Call<JsonObject> getInningsOfDataNew(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("playerId") int playerId, @Query("year") String year);

    /**
     * Sends a PlayerIdRequest body, the same type removeCricketerMayKnow sends on its own path.
     */
    @POST("player/follow-player")
    Call<JsonObject> followPlayer(@Header("udid") String udId, @Header("Authorization") String userToken, @Body PlayerIdRequest data);

    /**
     * The request id is an int path segment.
     */
    @GET("match/get-match-scoring-inapp-request-details/{scoringRequestId}")
    Call<JsonObject> getScoringInappRequestDetails(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("scoringRequestId") int scoringRequestId);

    /**
     * Paging values are optional; there is no page size.
     */
    @GET("highlights/get-player-batting-highlights/{player_id}")
    Call<JsonObject> getPlayerBattingHighlights(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("player_id") int playerId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The id is an int path segment.
     */
    @GET("marketplace/get-marketplace-detail-data/{marketPlaceId}")
    Call<JsonObject> getMarketplaceDetailData(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("marketPlaceId") int marketPlaceId);

    /**
     * typeofmatch, balltype, locationid and teamId are always sent as ints; the Strings and paging
     * values are dropped when null.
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

    /**
     * Takes only the headers.
     */
    @GET("looking/get-relevant-looking-for-type")
    Call<JsonObject> getRelevantLookingForType( @Header("udid") String udId, @Header("Authorization") String userToken);

    /**
     * Shares its match id argument with getPostMatchEditData but requests a different path.
     */
    @GET("postmatchedit/get-post-match-edit-change/{match_id}")
    Call<JsonObject> getPostMatchEditChange(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("match_id") int matchId);

    /**
     * category is an int and always sent.
     */
    @GET("association/get-associations")
    Call<JsonObject> getAssociations(@Header("udid") String udId, @Header("Authorization") String userToken, @Query("category") int category, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The URL to store travels in the JsonObject body, not in the request URL.
     */
    @POST("match/set-match-social-media-streaming-url")
    Call<JsonObject> setMatchSocialMediaStreamingUrl(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * matchInning is an int query and always sent.
     */
    @GET("insights/match/past/get-batting-face-off-players/{matchId}")
    Call<JsonObject> getBattingFaceOffPlayers(@Header("udid") String udId, @Header("Authorization") String userToken, @Path("matchId") int matchId, @Query("matchInning") int matchInning);

    /**
     * All slots go in one JsonObject body.
     */
    @POST("booking/book-multi-slot")
    Call<JsonObject> bookMultiSlot(@Header("udid") String udId, @Header("Authorization") String userToken, @Body JsonObject data);

    /**
     * The preference change is described only by the JsonObject body.
     */
    @POST("association/set-check-uncheck-association-notification-pref")
    Call<JsonObject> setAssociationNotificationPref(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Body
                                               JsonObject jsonObject);

    /**
     * Unlike globalSearch, there is no {name} segment; type is an optional query.
     */
    @GET("search/global-search-without-keyword")
    Call<JsonObject> globalSearchWithoutKeyword(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                @Query("type") String type, @Query("pageno") Long page_number,
                                                @Query("datetime") Long pagination_time);

    /**
     * Takes two player ids in the path plus the same ten optional String filters as the bowling
     * comparison.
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
     * Four int path values in order. For example, 1, 2, 3 and 9 give
     * leaderboard/badge/get-badge-leaderboard/1/2/3/9, with pagesize always appended.
     */
    @GET("leaderboard/badge/get-badge-leaderboard/{countryId}/{stateId}/{cityId}/{id}")
    Call<JsonObject> getBadgeLeaderboard(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Path("countryId") int countryId, @Path("stateId") int stateId,
                                                @Path("cityId") int cityId, @Path("id") int id,
                                                @Query("pageno") Long page_number, @Query("datetime") Long pagination_time,
                                                @Query("pagesize") int pagesize);

    /**
     * Takes only the headers.
     */
    @GET("booking/get-booking-app-ground-filter-data")
    Call<JsonObject> getBookingGroundFilterData(@Header("udid") String devicesId, @Header("Authorization") String authToken
    );

    /**
     * Sends matchInning as an optional String, unlike getPlayerBowlerTypesOfWickets, which sends
     * an int and has no other filters.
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
    /**
     * Same body type as markNotificationRead, but on the association notification path.
     */
    @PUT("association/notification/mark-notification-read")
    Call<JsonObject> markNotificationRead2(@Header("udid") String devicesId,
                                               @Header("Authorization") String authToken,
                                               @Body
                                                       ReadNotificationRequest readNotificationRequest
    );

    /**
     * ballType is dropped when null, but matchInning is an int and always sent.
     */
    @GET("insights/get-player-batting-wagon-wheel/{playerId}")
    Call<JsonObject> getPlayerBattingWagonWheel(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("playerId") int playerId, @Query("ballType") String ballType,
            @Query("matchInning") int matchInning
    );

    /**
     * Takes two int team ids, A then B.
     */
    @GET("insights/team/compare/get-team-compare-current-form/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareCurrentForm(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Path("teamAId") int teamAId, @Path("teamBId") int teamBId
    );

    /**
     * Each of the eight String queries is dropped when null; matchId is a required int.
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
     * type is an int query and always sent; filterType and associationid are optional.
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
     * A POST with no body; Retrofit sends it empty.
     */
    @POST("user/v2/sign-out")
    Call<JsonObject> signOut(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken
    );

    /**
     * teamId and type are String path values and must be non-null; the filters and paging values
     * are optional.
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

    /**
     * The team id is a String path segment.
     */
    @GET("team/check-user-for-team-scan-code/{teamId}")
        Call<JsonObject> checkUserForTeamScanCode(
                @Header("udid") String devicesId,
                @Header("Authorization") String userAuthToken,
                @Path("teamId") String teamId);

    /**
     * The survey data travels only in the JsonObject body.
     */
    @POST("survey/complete-survey-factor-data")
    Call<JsonObject> completeSurveyFactorData(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                    JsonObject completeSurveyFactorData);

    /**
     * pagesize is always sent.
     */
    @GET("insights/tournament/get-tournament-insights-history")
    Call<JsonObject> getTournamentInsightsHistory(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                  @Query("pageno") Long page_number,
                                                  @Query("datetime") Long pagination_time,
                                                  @Query("pagesize") int pagesize);

    /**
     * The TEAM segment is fixed in the template, so only teamId varies; for example 8 gives
     * cricpay/get-expense-list/TEAM/8.
     */
    @GET("cricpay/get-expense-list/TEAM/{teamId}")
    Call<JsonObject> getExpenseList(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("teamId") int teamId, @Query("pageno") Long page_number,
            @Query("datetime") Long pagination_time,
            @Query("pagesize") int pagesize
    );

    /**
     * deviceID and version go in the path separately from the udid header. A version such as
     * "5.2.1" is fine, since Retrofit rejects only a whole segment of "." or "..".
     */
    @PUT("setting/set-app-version/{deviceID}/{version}")
    Call<JsonObject> setAppVersion(@Header("udid") String devicesId,
                                   @Header("Authorization") String authToken,
                                   @Path("deviceID") String deviceID,
                                   @Path("version") String version
    );

    /**
     * type is an optional query after the two int ids.
     */
    @GET("highlights/get-match-highlights/{player_id}/{match_id}")
    Call<JsonObject> getMatchHighlights(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                        @Path("player_id") int player_id, @Path("match_id") int match_id,
                                        @Query("type") String type
    );

    /**
     * A PUT with no body; the id is in the path.
     */
    @PUT("chat/player/accept-player-chat-request/{toId}")
    Call<JsonObject> acceptPlayerChatRequest(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Path("toId")
                    int toId
    );

    /**
     * Paging values are optional; there is no page size.
     */
    @GET("insights/get-my-network-tournament-data")
    Call<JsonObject> getMyNetworkTournamentData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                @Query("pageno") Long page_number, @Query("datetime") Long pagination_time);

    /**
     * Takes one int match id; getTournamentScoringSettings is the tournament-level counterpart.
     */
    @GET("match/get-match-scoring-settings/{matchId}")
    Call<JsonObject> getMatchScoringSettings(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                             @Path("matchId") int matchId);

    /**
     * associationID and name are String path values and must be non-null; pagesize is always sent.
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
     * Takes match id, inning and player id in that order, all as ints.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-bowler-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getMatchScorecardBowlerInsights(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                     @Path("matchId") int matchId, @Path("inning") int inning,
                                                     @Path("playerId") int playerId);

    /**
     * Seven path values: year, ballType and overSlot are Strings, followed by three ints and then
     * type. A null String throws while the request is built.
     */
    @GET("leaderboard/global/get-global-bowling-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalBowlingLeaderboard(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                 @Path("year") String year, @Path("ballType") String ballType,
                                                 @Path("overSlot") String overSlot, @Path("countryId") int countryId,
                                                 @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("type") String type,
                                                 @Query("pageno") Long page_number, @Query("datetime") Long pagination_time,
                                                 @Query("pagesize") int pagesize);

    /**
     * The city id is the only required value; the four String filters and paging are dropped when
     * null.
     */
    @GET("match/arrange/get-team-list-by-city/{cityId}")
    Call<JsonObject> getTeamListByCity(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("cityId") int cityId, @Query("groundId") String groundId,
            @Query("ballType") String ballType, @Query("matchOver") String matchOver,
            @Query("winPer") String winPer, @Query("pageno") Long page_number,
            @Query("datetime") Long pagination_time
    );

    /**
     * The typed UpdatePushToken forms the POST body.
     */
    @POST("user/v2/edit-push-token")
    Call<JsonObject> editPushToken(@Header("udid") String devicesId,
                                   @Header("Authorization") String authToken,
                                   @Body
                                           UpdatePushToken updatePushToken
    );

    /**
     * A PUT with no body; the id is in the path.
     */
    @PUT("chat/player/unblock-player-chat-message/{toId}")
    Call<JsonObject> unblockPlayerChatMessage(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Path("toId")
                    int toId);

    /**
     * The int id is in the path; DELETE sends no body.
     */
    @DELETE("marketplace/remove-market-place-data/{id}")
    Call<JsonObject> removeMarketPlaceData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                           @Path("id") int id
    );

    /**
     * Only the udid header is sent; there is no token parameter.
     */
    @POST("user/resend-email-otp")
    Call<JsonObject> resendEmailOtp(
            @Header("udid") String devicesId,
            @Body
                    ResendOtpRequest request);

    /**
     * pagesize is always sent.
     */
    @GET("mvp/get-match-player-mvp/{matchId}")
    Call<JsonObject> getMatchPlayerMvp(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Path("matchId") int matchId, @Query("pageno") Long pageno,
                                       @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * The payment details are carried by the JsonObject body.
     */
    @POST("youtube/add-live-streaming-payment")
    Call<JsonObject> addLiveStreamingPayment(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                             @Body JsonObject jsonObject
    );

    /**
     * Takes one int match id.
     */
    @GET("scorecard/get-live-streaming-player-match-score/{matchId}")
    Call<JsonObject> getLiveStreamingPlayerMatchScore(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                      @Path("matchId") int matchId
    );

    /**
     * countryCode and mobile are String path values, percent-encoded, and both must be non-null.
     */
    @GET("booking/check-mobile-is-valid-or-not/{countryCode}/{mobile}")
    Call<JsonObject> checkMobileIsValid(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                        @Path("countryCode") String countryCode, @Path("mobile") String mobile
    );

    /**
     * The story data is carried by the JsonObject body.
     */
    @POST("booking/booking-share-story")
    Call<JsonObject> shareBookingStory(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Body
                                               JsonObject shareBookingStory
    );

    /**
     * A PUT whose JsonObject body holds the payment data.
     */
    @PUT("booking/update-booking-app-ground-payment-data")
    Call<JsonObject> updateBookingGroundPaymentData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                    @Body
                                                            JsonObject updateBookingGroundPaymentData

    );

    /**
     * userId is a long, so ids beyond the int range still fit in the path.
     */
    @POST("chat/player/send-sms-to-unverified-user/{userId}")
    Call<JsonObject> sendSmsToUnverifiedUser(
            @Header("udid") String devicesId, @Header("Authorization") String authToken,
            @Path("userId") long userId
    );

    /**
     * Takes only the headers.
     */
    @GET("booking/get-live-stream-provider-cities")
    Call<JsonObject> getLiveStreamProviderCities(@Header("udid") String devicesId, @Header("Authorization") String authToken
    );

    /**
     * Each of the ten String filters is dropped when null.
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
     * filterType is a String path value; the remaining filters and paging are optional queries.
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

    /**
     * Add and update share this path; removeMarketplaceBrandAd deletes by int id.
     */
    @POST("marketplace/add-update-market-brand-custom-ad")
    Call<JsonObject> addUpdateMarketBrandCustomAd(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                  @Body
                                                 JsonObject jsonObject
    );

    /**
     * The three path values come in the order price config, day config, cancel type; cancelType
     * must be non-null.
     */
    @DELETE("booking/cancel-slot/{priceConfigId}/{dayConfigId}/{cancelType}")
    Call<JsonObject> cancelSlot(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                @Path("priceConfigId") int priceConfigId, @Path("dayConfigId") int dayConfigId,
                                @Path("cancelType") String cancelType
    );

    /**
     * Sends a typed SetMatchOfficialRequest; addMatchOfficial and removeMatchOfficial are separate
     * endpoints.
     */
    @POST("match/set-match-official")
    Call<JsonObject> setMatchOfficial(@Header("udid") String devicesId,
                                      @Header("Authorization") String userAuthToken,
                                      @Body
                                              SetMatchOfficialRequest setMatchOfficialRequest);

    /**
     * Takes one int tournament id.
     */
    @GET("tournament/get-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> getTournamentScoringSettings(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Path("tournamentId") int tournamentId
    );

    /**
     * The typed rounds request forms the body.
     */
    @POST("tournament/add-tournament-round")
    Call<JsonObject> addTournamentRound(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                    AddRoundsToTournamentRequestKt addRoundsToTournamentRequest
    );

    /**
     * Every filter and paging value is optional and dropped when null, so with all of them null
     * the URL is just match/get-my-matches.
     */
    @GET("match/get-my-matches")
    Call<JsonObject> getMyMatches(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                  @Query("cityid") String cityid, @Query("teamid") String teamid,
                                  @Query("tournamentid") String tournamentid, @Query("inning_type") String inning_type,
                                  @Query("ball_type") String ball_type, @Query("other_filter_type") String other_filter_type,
                                  @Query("associationId") String associationId, @Query("pageno") Long page_number,
                                  @Query("datetime") Long pagination_time, @Query("screen_location") String screen_location
    );

    /**
     * The power-play data goes in the JsonObject body; getMatchPowerPlay reads it back by match
     * and inning.
     */
    @POST("match/set-match-power-play-new")
    Call<JsonObject> setMatchPowerPlay(@Header("udid") String devicesId,
                             @Header("Authorization") String userAuthToken,
                             @Body
                                       JsonObject jsonObject
                             );

    /**
     * type is a String path value.
     */
    @GET("booking/get-other-service-provider-cities/{type}")
    Call<JsonObject> getOtherServiceProviderCities(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                   @Path("type") String type
    );

    /**
     * Takes one int match id.
     */
    @GET("insights/match/past/get-match-captaincy-grid-data/{matchId}")
    Call<JsonObject> getMatchCaptaincyGridData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Path("matchId") int match_id
    );

    /**
     * Takes one int match id.
     */
    @GET("youtube/obsticker/get-ticker-streaming-theme-data/{matchId}")
    Call<JsonObject> getTickerStreamingThemeData(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                 @Path("matchId") int matchId
    );

    /**
     * Takes one int user id.
     */
    @GET("referandearn/refer-and-earn-page/{userId}")
    Call<JsonObject> getReferAndEarnPage(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                         @Path("userId") int userId
    );


    /**
     * Uses the same UpdateTournamentAwardRequestKt body type as removeTournamentPlayerAward.
     */
    @POST("tournament/edit-tournament-award")
    Call<JsonObject> editTournamentAward(@Header("udid") String devicesId,
                                         @Header("Authorization") String userAuthToken,
                                         @Body
                                                 UpdateTournamentAwardRequestKt tournamentAwardRequest);

    /**
     * mediaId is a String path value.
     */
    @DELETE("booking/remove-service-provider-media/{mediaId}")
    Call<JsonObject> removeServiceProviderMedia(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                @Path("mediaId") String mediaId
    );

    /**
     * The bowling counterpart of getPlayerBattingPerformanceByInning, with the same ten optional
     * String filters.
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

    /**
     * Takes only the headers.
     */
    @GET("leaderboard/global/get-global-leaderboard-filter")
    Call<JsonObject> getGlobalLeaderboardFilter(@Header("udid") String devicesId, @Header("Authorization") String authToken);

    /**
     * Takes one int match id.
     */
    @GET("match/get-match-official/{matchId}")
    Call<JsonObject> getMatchOfficial(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Path("matchId") int matchId
    );

    /**
     * Takes two int player ids.
     */
    @GET("insights/get-player-faceoff-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceoffBowlingInsights(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                     @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId
    );

    /**
     * type is a String path value; clearGlobalRecentSearch deletes the recent searches.
     */
    @GET("search/global-recent-search-all/{type}")
    Call<JsonObject> getGlobalRecentSearch(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                           @Path("type") String type
    );

    /**
     * Only the udid header is sent; the OTP travels in the body.
     */
    @POST("user/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtpWithoutUser(@Header("udid") String devicesId,
                                                @Body
                                                        JsonObject jsonObject
    );

    /**
     * The typed UpdatePlayerRequest forms the PUT body.
     */
    @PUT("player/update-player")
    Call<JsonObject> updatePlayer(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                    UpdatePlayerRequest updatePlayerRequest
    );


    /**
     * pagesize is always sent.
     */
    @GET("highlights/get-feed-highlights")
    Call<JsonObject> getFeedHighlights(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Query("pageno") Long page_number, @Query("datetime") Long pagination_time,
                                       @Query("pagesize") int pagesize
    );

    /**
     * A POST with no body; isFreePost is an int and always sent, while postedDate is dropped when
     * null.
     */
    @POST("marketplace/active-market-place/{marketPlaceId}")
    Call<JsonObject> activateMarketPlace(@Header("udid") String devicesId, @Header("Authorization") String authToken,
    @Path("marketPlaceId") int marketPlaceId, @Query("is_free_post") int isFreePost,
                                         @Query("posted_date") String postedDate);

    /**
     * Takes only the headers.
     */
    @GET("booking/get-shop-cities")
    Call<JsonObject> getShopCities(@Header("udid") String devicesId, @Header("Authorization") String authToken
    );

    /**
     * Takes one int seller id.
     */
    @GET("marketplace/get-seller-mini-profile/{sellerId}")
    Call<JsonObject> getSellerMiniProfile(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                          @Path("sellerId") int sellerId
    );

    /**
     * Takes one int match id.
     */
    @GET("scorecard/get-live-streaming-match-summary/{matchId}")
    Call<JsonObject> getLiveStreamingMatchSummary(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                  @Path("matchId") int matchId
    );

    /**
     * Each of the eight String queries is dropped when null.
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

    /**
     * The typed SetMatchStartInningRequest forms the PUT body.
     */
    @PUT("match/set-match-start-inning")
    Call<JsonObject> setMatchStartInning(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                    SetMatchStartInningRequest requestSetMatchStartInning
    );

    /**
     * A POST with no body; the paging values and pagesize are query parameters.
     */
    @POST("user/uploaded-contact-invite-player")
    Call<JsonObject> uploadContactInvitePlayer(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Query("pageno") Long page_number,
                                               @Query("datetime") Long pagination_time,
                                               @Query("pagesize") int pagesize
    );

    /**
     * mediaId is a String path value.
     */
    @DELETE("booking/remove-coaching-center-media/{mediaId}")
    Call<JsonObject> removeCoachingCenterMedia(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Path("mediaId") String mediaId
    );

    /**
     * The request details go in the JsonObject body.
     */
    @POST("cricinsightspayment/make-refer-and-earn-pro")
    Call<JsonObject> makeReferAndEarnPro(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                         @Body
                                               JsonObject jsonObject
    );

    /**
     * Takes only the headers.
     */
    @GET("staticcontent/get-wagon-wheel-screen-data")
    Call<JsonObject> getWagonWheelScreenData(@Header("udid") String devicesId, @Header("Authorization") String authToken
    );

    /**
     * The OTP travels in the JsonObject body alongside the udid and token headers.
     */
    @POST("user/verify-add-mobile-number-otp")
    Call<JsonObject> verifyAddMobileNumberOtp2(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                               @Body JsonObject verifyAddAccountOtpRequest
    );

    /**
     * The notification details go in the JsonObject body.
     */
    @POST("cricpay/send-expense-notification")
    Call<JsonObject> sendExpenseNotification(@Header("udid") String devicesId,
                                             @Header("Authorization") String userAuthToken,
                                             @Body JsonObject jsonObject
    );

    /**
     * typeOfMatch, ballType, locationId and teamId are ints and always sent; bowlingSkill and the
     * other Strings are optional.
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
     * Takes match and inning as two int path values.
     */
    @GET("match/get-match-power-play-new/{match_id}/{inning}")
    Call<JsonObject> getMatchPowerPlay(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                       @Path("match_id") int matchId, @Path("inning") int inning
    );

    /**
     * A POST with no body; both ids are String path values.
     */
    @POST("newsfeed/newsfeed-bookmark/{id}/{type}")
    Call<JsonObject> bookmarkNewsfeed(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                      @Path("id") String newsFeedId, @Path("type") String type);

    /**
     * The typed log request forms the body.
     */
    @POST("booking/services-contact-log")
    Call<JsonObject> logServicesContact(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                            ServicesContactLogRequest servicesContactLogRequest);

    /**
     * groundId is a String path value here, unlike the int groundId of the other tournament ground
     * methods.
     */
    @GET("insights/tournament/get-tournament-scores/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentScores(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                         @Path("tournamentId") int tournamentId,
                                         @Path("groundId") String groundId,
                                         @Query("teamId") String teamId
    );

    /**
     * type is a String path value; the paging values are optional.
     */
    @GET("association/get-your-web-static-content/{associationId}/{type}")
    Call<JsonObject> getWebStaticContent(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                         @Path("associationId") int associationId, @Path("type") String type,
                                         @Query("pageno") Long page, @Query("datetime") Long page_time
    );

    /**
     * Takes one int tournament id.
     */
    @GET("insights/tournament/get-tournament-filters/{tournamentId}")
    Call<JsonObject> getTournamentFilters(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                          @Path("tournamentId") int tournamentId
    );

    /**
     * isBlock is an int path value; for example 5 and 1 give
     * player/block-unblock-follower-player/5/1 on a PUT with an empty body.
     */
    @PUT("player/block-unblock-follower-player/{playerId}/{isBlock}")
    Call<JsonObject> blockUnblockFollowerPlayer(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                                @Path("playerId") int playerId, @Path("isBlock") int isBlock);

    /**
     * The OTP travels in the JsonObject body.
     */
    @POST("user/verify-otp-delete-user")
    Call<JsonObject> verifyOtpDeleteUser(
            @Header("udid") String devicesId,
            @Header("Authorization") String userAuthToken,
            @Body
                    JsonObject jsonObject
    );

    /**
     * Takes one int user id.
     */
    @GET("player/get-user-profile/{userId}")
    Call<JsonObject> getUserProfile(@Header("udid") String devicesId, @Header("Authorization") String authToken,
                                    @Path("userId") int userId
    );

    /**
     * The argument named msisdn still goes in the udid header; pagesize is always sent, while
     * ballType and city are dropped when null.
     */
    @GET("gamification/get-gamification-detail/{gamificationId}")
    Call<JsonObject> getGamificationDetail(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("gamificationId") int gamificationId, @Query("ballType") String ballType, @Query("city") String city, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * Five int path values on a POST with no body. For example, 10, 3, 77, 0 and 1 give
     * match/add-player-in-match-playing-squad/10/3/77/0/1.
     */
    @POST("match/add-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}/{isSubstitute}/{isImpactSubstitute}")
    Call<JsonObject> addPlayerInMatchPlayingSquad(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId, @Path("isSubstitute") int isSubstitute, @Path("isImpactSubstitute") int isImpactSubstitute);

    /**
     * A PUT with no body; type is a String path value.
     */
    @PUT("booking/set-eco-system-publish/{id}/{type}")
    Call<JsonObject> setEcoSystemPublish(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("id") int id, @Path("type") String type);

    /**
     * type is a String path value.
     */
    @GET("booking/get-my-other-service-provider-detail/{type}")
    Call<JsonObject> getMyOtherServiceProviderDetail(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("type") String type);

    /**
     * featureType is dropped when null.
     */
    @GET("payment/get-payment-screen-setting")
    Call<JsonObject> getPaymentScreenSetting(@Header("udid") String msisdn, @Header("Authorization") String auth, @Query("featureType") String featureType);

    /**
     * Takes no paging values, unlike getNewsFeedReactionPlayers.
     */
    @GET("newsfeed/get-news-feed-like-player/{id}")
    Call<JsonObject> getNewsFeedLikePlayers(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("id") String id);

    /**
     * Takes one int id; DELETE sends no body.
     */
    @DELETE("marketplace/remove-marketplace-brand-ad-by-id/{id}")
    Call<JsonObject> removeMarketplaceBrandAd(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("id") int id);

    /**
     * Takes only the headers.
     */
    @GET("other/get-live-contest-data")
    Call<JsonObject> getLiveContestData(@Header("udid") String msisdn, @Header("Authorization") String auth);

    /**
     * id and type are String path values; the paging values are optional.
     */
    @GET("newsfeed/get-news-feed-reaction-player/{id}/{type}")
    Call<JsonObject> getNewsFeedReactionPlayers(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("id") String id, @Path("type") String type, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The template name groupID must match the annotation exactly, since Retrofit matches names
     * case-sensitively.
     */
    @DELETE("tournament/delete-group-from-round/{groupID}")
    Call<JsonObject> deleteGroupFromRound(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("groupID") String groupId);

    /**
     * typeOfMatch and locationId are ints and always sent; ballType is a String here.
     */
    @GET("leaderboard/get-team-bowling-leaderboard/{team_id}")
    Call<JsonObject> getTeamBowlingLeaderboard(@Header("udid") String msisdn,
                                               @Header("Authorization") String auth,
                                               @Path("team_id") int teamId,
                                               @Query("typeofmatch") int typeOfMatch,
                                               @Query("balltype") String ballType,
                                               @Query("locationid") int locationId,
                                               @Query("tournamentid") String tournamentId,
                                               @Query("year") String year,
                                               @Query("matchOver") String matchOver,
                                               @Query("matchInning") String matchInning,
                                               @Query("tournamentCategory") String tournamentCategory,
                                               @Query("filter") String filter,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    /**
     * The second argument goes in a header named by the literal in the annotation, not in
     * Authorization, so no Authorization header is sent.
     */
    @POST("user/verify-otp")
    Call<JsonObject> verifyOtp(@Header("udid") String msisdn, @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String key, @Body JsonObject jsonObject);

    /**
     * Reverses mapPlayersToLeagueTeam using the same argument shape.
     */
    @POST("league/unmapped-player-from-team")
    Call<JsonObject> unmappedPlayerFromTeam(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * A PUT with no body; the two ids follow the order mapping id, then expense id.
     */
    @PUT("cricpay/unsettle-expense/{expensePlayerMappingId}/{expenseId}")
    Call<JsonObject> unsettleExpense(@Header("udid") String udid, @Header("Authorization") String Authorization, @Path("expensePlayerMappingId") int expensePlayerMappingId, @Path("expenseId") int expenseId);

    /**
     * get association app config data
     *
     * @param udid msisdn
     * @param auth accessToken
     * @param associationId associationId
     * @return response
     */
    @GET("association/get-associations-your-app-config-data/{AssociationId}")
    Call<JsonObject> getAssociationAppConfigData(@Header("udid") String udid,
                                                 @Header("Authorization") String auth,
                                                 @Path("AssociationId") int associationId);

    /**
     * get badge leaderboard filter
     *
     * @param udid msisdn
     * @param auth accessToken
     * @return response
     */
    @GET("leaderboard/badge/get-badge-leaderboard-filter")
    Call<JsonObject> getBadgeLeaderboardFilter(@Header("udid") String udid,
                                                 @Header("Authorization") String auth);

    /**
     * Three int path values in the order match, team, inning.
     */
    @GET("scorecard/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getOverCommentary(@Header("udid") String udid,
                                       @Header("Authorization") String authKey,
                                       @Path("matchId") int matchId,
                                       @Path("teamId")int teamId,
                                       @Path("inning")int inning);

    /**
     * teamId is a String path value; tournamentId is an optional query.
     */
    @GET("insights/get-team-profile-insights/{teamId}")
    Call<JsonObject> getTeamProfileInsights(
            @Header("udid") String msisdn,
            @Header("Authorization") String authKey,
            @Path("teamId") String teamId,
            @Query("tournamentId") String tournamentId
    );

    /**
     * The two unnamed Part arguments must each carry their own part name. Null Integer parts and a
     * null thumbnail are skipped, and the parts are written in parameter order, so the file lands
     * between tournament_id and service_id.
     */
    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadOtherMedia(
            @Header("udid") String userMobile,
            @Header("Authorization") String authorization,
            @Part("user_id") Integer userId,
            @Part("team_id") Integer teamId,
            @Part("match_id") Integer matchId,
            @Part("tournament_id") Integer tournamentId,
            @Part MultipartBody.Part file,
            @Part("service_id") Integer serviceId,
            @Part("coach_center_id") Integer coachCenterId,
            @Part("ground_id") Integer groundId,
            @Part("shop_id") Integer shopId,
            @Part("market_place_id") Integer marketplaceId,
            @Part("market_place_seller_id") Integer marketplaceSellerId,
            @Part("tournament_organizer_id") Integer tournamentOrganizerId,
            @Part MultipartBody.Part thumbnail
    );

    /**
     * isChildAssociationRequired is an int query and always sent.
     */
    @GET("match/get-matches-filter/{type}")
    Call<JsonObject> getAllMatchesFilter(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("type") int type, @Query("filterType") String filterType, @Query("associationid") String associationId, @Query("isChildAssociationRequired") int isChildAssociationRequired);

    /**
     * The argument named id fills {tournamentid}; lastdatetime is dropped when null.
     */
    @GET("tournament/get-tournament-ad-sponsor-detail/{tournamentid}")
    Call<JsonObject> getTournamentAdSponsorDetail(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("tournamentid") int id, @Query("lastdatetime") Long lastdatetime);

    /**
     * Each of the ten String filters is dropped when null.
     */
    @GET("insights/player/get-player-batting-current-form/{playerId}")
    Call<JsonObject> getPlayerBattingCurrentForm(@Header("udid") String msisdn,
                                                     @Header("Authorization") String authKey,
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
     * flag is an int path value on a PUT with an empty body.
     */
    @PUT("team/follow-unfollow-team/{teamId}/{flag}")
    Call<JsonObject> followUnfollowTeam(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("teamId") int teamId, @Path("flag") int flag);

    /**
     * Takes only the headers.
     */
    @GET("staticcontent/get-insights-education-videos")
    Call<JsonObject> getInsightsEducationVideos(@Header("udid") String msisdn, @Header("Authorization") String auth);

    /**
     * Takes one int id on a DELETE.
     */
    @DELETE("notifications/remove-notification/{notificationId}")
    Call<JsonObject> removeNotification(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("notificationId") int notificationId);

    /**
     * A PUT with a JsonObject body; updateSponsorViewer instead passes its values as queries on a
     * GET.
     */
    @PUT("adsponsor/add-sponsor-viewer")
    Call<JsonObject> addSponsorViewer(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * The -1 segment is fixed in the template, so it cannot vary per call; isBlank is always sent.
     */
    @GET("tournament/get-tournaments/-1")
    Call<JsonObject> getTournaments(@Header("udid") String msisdn, @Header("Authorization") String auth, @Query("ballType") String ballType, @Query("city") String city, @Query("status") String status, @Query("tournament_category") String tournamentCategory, @Query("inning_type") String inningType, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("is_blank") boolean isBlank, @Query("screen_location") String screenLocation);

    /**
     * Takes the same argument shape as applyCouponCodeVas on its own path.
     */
    @POST("special/apply-coupon-code")
    Call<JsonObject> applyCouponCode(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * tournament_id and sponsor_id are ints and always sent; type is dropped when null.
     */
    @GET("tournament/update-sponsor-viewer")
    Call<JsonObject> updateSponsorViewer(@Header("udid") String msisdn, @Header("Authorization") String auth, @Query("tournament_id") int tournamentId, @Query("type") String type, @Query("sponsor_id") int sponsorId);

    /**
     * Takes only the headers.
     */
    @GET("sqs/get-sqs-text")
    Call<JsonObject> getSqsText(@Header("udid") String msisdn, @Header("Authorization") String authKey);

    /**
     * teamId is a String path value.
     */
    @GET("team/record/get-champion-and-runner-up/{teamId}")
    Call<JsonObject> getChampionAndRunnerUp(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("teamId") String teamId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Sends a PlayerIdRequest body, the same type as followPlayer.
     */
    @PUT("player/remove-cricketers-may-know")
    Call<JsonObject> removeCricketerMayKnow(@Header("udid") String msisdn, @Header("Authorization") String authKey, @Body PlayerIdRequest playerIdRequest);

    /**
     * The scheduling input comes from the JsonObject body.
     */
    @POST("tournament/generate-tournament-auto-schedule")
    Call<JsonObject> generateTournamentAutoSchedule(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * A POST with no body.
     */
    @POST("user/v2/logout-from-all-device")
    Call<JsonObject> logoutFromAllDeviceForNewVersion(@Header("udid") String msisdn, @Header("Authorization") String auth);

    /**
     * Only the udid header is sent.
     */
    @POST("user/v2/check-user-has-pin-set")
    Call<JsonObject> checkUserHavePinSet(@Header("udid") String msisdn, @Body JsonObject jsonObject);

    /**
     * The ground data goes in the JsonObject body.
     */
    @POST("tournament/add-tournament-ground")
    Call<JsonObject> addTournamentGround(@Header("udid") String msisdn,@Header("Authorization") String auth,@Body JsonObject jsonObject);

    /**
     * language is dropped when null.
     */
    @GET("insights/match/get-match-insights-faq")
    Call<JsonObject> getMatchInsightsFaq(@Header("udid") String msisdn, @Header("Authorization") String authKey,@Query("language") String language);

    /**
     * The cancellation data goes in the JsonObject body.
     */
    @POST("booking/cancel-booking-for-user")
    Call<JsonObject> cancelBookingForParticularUser(@Header("udid") String msisdn,@Header("Authorization") String auth,@Body JsonObject jsonObject);

    /**
     * A GET taking two int path values; syncScoring is the POST counterpart.
     */
    @GET("scoring/get-sync-scoring-data/{match_id}/{type}")
    Call<JsonObject> syncScoreData(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("match_id") int matchId,@Path("type") int type);

    /**
     * Takes only the headers.
     */
    @GET("insights/get-purchase-pro-popup-data")
    Call<JsonObject> getProPopup(@Header("udid") String msisdn, @Header("Authorization") String auth);

    /**
     * Takes one int player id; the path is used as written.
     */
    @GET("player/get-player-profile-progres/{player_id}")
    Call<JsonObject> getPlayerProfileProgress(@Header("udid") String msisdn,@Header("Authorization") String authKey, @Path("player_id") int playerId);

    /**
     * Each of the ten String filters is dropped when null.
     */
    @GET("insights/player/get-player-bowling-current-form/{playerId}")
    Call<JsonObject> getPlayerBowlingCurrentForm(@Header("udid") String msisdn,
                                                     @Header("Authorization") String authKey,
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
     * Takes the same argument shape as applyCouponCode on its own path.
     */
    @POST("special/apply-coupon-code-vas")
    Call<JsonObject> applyCouponCodeVas(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * Takes one int match id.
     */
    @GET("graph/get-match-type-of-run-data/{matchId}")
    Call<JsonObject> getMatchTypeOfRunData(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId);

    /**
     * Creation is a POST with a JsonObject body; updateTeam is a PUT with a typed request.
     */
    @POST("team/add-team")
    Call<JsonObject> addTeam(@Header("udid") String msisdn, @Header("Authorization") String authKey, @Body JsonObject jsonObject);

    /**
     * afterSelectionScreenFlag is an int and always sent; themeType must be non-null.
     */
    @GET("youtube/obsticker/get-how-to-use-ticker-data/{matchId}/{themeType}")
    Call<JsonObject> getHowToUseTickerData(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId,@Path("themeType") String themeType,@Query("afterSelectionScreenFlag") int afterSelectionScreenFlag);

    /**
     * Takes one int tournament id.
     */
    @GET("tournament/get-tournament-standing/{tournamentid}")
    Call<JsonObject> getTournamentStanding(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("tournamentid") int tournamentId);

    /**
     * Takes match id, then batter id, both ints.
     */
    @GET("insights/match/past/get-player-against-bowlers/{matchId}/{batterPlayerId}")
    Call<JsonObject> getPlayerAgainstBowlers(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("batterPlayerId") int batterPlayerId);

    /**
     * Takes only the headers.
     */
    @GET("booking/get-coaching-center-cities")
    Call<JsonObject> getCoachingCenterCities(@Header("udid") String msisdn, @Header("Authorization") String auth);

    /**
     * pagesize is always sent.
     */
    @GET("match/get-live-stream-videos")
    Call<JsonObject> getLiveStreamingVideos(@Header("udid") String msisdn, @Header("Authorization") String auth, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * Uses the tournamentCategory, associationId and matchCategoryId filters rather than the
     * ground and opponent filters.
     */
    @GET("player/get-player-stat-ball-type-wise/{playerId}/{statType}")
    Call<JsonObject> getPlayerStatBallTypeWise(
            @Header("udid") String msisdn,
            @Header("Authorization") String authKey,
            @Path("playerId") int playerId,
            @Path("statType") String statType,
            @Query("teamId") String teamId,
            @Query("tournamentId") String tournamentId,
            @Query("ballType") String ballType,
            @Query("matchInning") String matchInning,
            @Query("matchOver") String matchOver,
            @Query("matchYear") String matchYear,
            @Query("tournamentCategory") String tournamentCategory,
            @Query("associationId") String associationId,
            @Query("matchCategoryId") String matchCategoryId
    );

    /**
     * Each of the ten String filters is dropped when null.
     */
    @GET("insights/player/get-player-batting-playing-style-data/{playerId}")
    Call<JsonObject> getPlayerBattingStylePlaying(
            @Header("udid") String msisdn,
            @Header("Authorization") String authKey,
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
     * A POST with no body; takes two int ids.
     */
    @POST("match/check-scorer-can-add-or-change-scorer/{matchId}/{serviceId}")
    Call<JsonObject> checkScorerCanAddOrChangeScorer(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("serviceId") int serviceId);

    /**
     * Each of the ten String filters is dropped when null.
     */
    @GET("insights/player/get-bowler-shots-insights/{playerId}")
    Call<JsonObject> getBowlerShotInsight(@Header("udid") String msisdn,
                                          @Header("Authorization") String authKey,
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
     * The typed registration request forms the body.
     */
    @POST("user/add-player-registration")
    Call<JsonObject> addPlayerRegistration(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body CreatePlayerViaNationalIdRequestKt createPlayerViaNationalId);

    /**
     * Both int queries are always sent.
     */
    @GET("insights/get-pro-drawer-plan-data")
    Call<JsonObject> getProDrawerPlanData(@Header("udid") String msisdn,@Header("Authorization") String auth,@Query("is_renew") int isRenew, @Query("is_upgrade") int is_upgrade);

    /**
     * teamId is a String path value.
     */
    @GET("team/check-player-player-is-in-team/{teamId}")
    Call<JsonObject> checkPlayerIsInTeam(@Header("udid") String msisdn, @Header("Authorization") String auth ,@Path("teamId") String teamId);

    /**
     * marketBrandId is an int here and always sent, unlike the optional String used in
     * getMarketFeeds.
     */
    @GET("marketplace/get-market-related-feeds/{marketPlaceId}")
    Call<JsonObject> getMarketRelatedFeeds( @Header("udid") String msisdn,
                                            @Header("Authorization") String auth,
                                            @Path("marketPlaceId") int marketPlaceId,
                                            @Query("marketBrandId") int marketBrandId);

    /**
     * The join data goes in the JsonObject body.
     */
    @POST("player/join-player-to-team")
    Call<JsonObject> joinPlayerToTeam(@Header("udid") String msisdn,@Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * The payment data goes in the JsonObject body; the claim is sent through
     * addTShirtOfferClaimData.
     */
    @POST("insights/tshirtoffer/add-tshirt-payment")
    Call<JsonObject> addTShirtOfferPayment(@Header("udid") String msisdn,@Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * Takes one int id on a DELETE.
     */
    @DELETE("cricinsightspayment/remove-user-registered-device/{id}")
    Call<JsonObject> removeUserRegisteredDevice(@Header("udid") String msisdn,@Header("Authorization") String auth, @Path("id") int id);

    /**
     * Takes three int path values, fewer than the batsman filter variant, which adds bowlerId and
     * side.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-batsman-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getMatchScoreCardInsightsBatsmanData(@Header("udid") String msisdn,
                                                          @Header("Authorization") String auth,
                                                          @Path("matchId") int matchId,
                                                          @Path("inning")int inning,
                                                          @Path("playerId") int playerId);

    /**
     * playerName is a String path value; the paging values are optional.
     */
    @GET("tournament/search-tournament-players/{tournamentId}/{playerName}")
    Call<JsonObject> getSearchTournamentPlayers(@Header("udid") String msisdn,
                                                @Header("Authorization") String auth,
                                                @Path("tournamentId") int tournamentId,
                                                @Path("playerName") String playerName,
                                                @Query("pageno") Long pageno,
                                                @Query("datetime") Long datetime);

    /**
     * Each of the ten String filters is dropped when null.
     */
    @GET("insights/player/compare/get-player-compare-fielding-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareFieldingInsights(@Header("udid") String msisdn,
                                                                   @Header("Authorization") String authKey,
                                                                   @Path("playerId") int playerId,
                                                                   @Path("secondPlayerId")int secondPlayerId,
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
     * Calls the get-match-type path despite the method name.
     */
    @GET("match/get-match-type/{match_id}")
    Call<JsonObject> getSyncMatchDetailData(@Header("udid") String msisdn,@Header("Authorization") String authKey,@Path("match_id") int matchId);

    /**
     * Takes one int tournament id.
     */
    @GET("tournament/get-tournament-detail/{tournament_id}")
    Call<JsonObject> getTournamentDetail(@Header("udid") String msisdn, @Header("Authorization") String authKey,@Path("tournament_id") int tournamentId);

    /**
     * lang is sent as the language query.
     */
    @GET("staticcontent/get-power-promote-page-data-new")
    Call<JsonObject> getPowerPromotePageDataNew(@Header("udid") String msisdn, @Header("Authorization") String auth,@Query("language") String lang);

    /**
     * name is a String path value.
     */
    @GET("marketplace/search-marketplace-tag/{name}")
    Call<JsonObject> getSearchMarketplaceTag(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("name") String name);

    /**
     * The claim data goes in the JsonObject body.
     */
    @POST("insights/tshirtoffer/add-claim-tshirt-data")
    Call<JsonObject> addTShirtOfferClaimData(@Header("udid") String msisdn, @Header("Authorization") String authKey, @Body JsonObject jsonObject);

    /**
     * The PUT counterpart of addPendingFeesPaymentData.
     */
    @PUT("booking/update-booking-app-pending-fees-payment-data")
    Call<JsonObject> updateBookingPendingFeesPaymentData(@Header("udid") String msisdn, @Header("Authorization") String authKey, @Body JsonObject jsonObject);

    /**
     * The paging values are optional.
     */
    @GET("insights/get-my-network-player-data")
    Call<JsonObject> getMyNetworkPlayerList(@Header("udid") String msisdn, @Header("Authorization") String authKey,@Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * language is dropped when null.
     */
    @GET("cricstar/app/get-cric-star-screen-data")
    Call<JsonObject> getCricstarScreenData(@Header("udid") String msisdn,@Header("Authorization") String authKey,@Query("language") String language);

    /**
     * Only the udid header is sent; the path differs from signInWithOtpless.
     */
    @POST("user/v2/sign-in-with-otp-less")
    Call<JsonObject> getForgetPinWithOtpLess(@Header("udid") String msisdn, @Body JsonObject jsonObject);

    /**
     * Takes only the headers.
     */
    @GET("marketplace/check-marketplace-country-enable")
    Call<JsonObject> checkMarketplaceCountryEnable(@Header("udid") String msisdn, @Header("Authorization") String authKey);

    /**
     * Takes two int ids, tournament then round.
     */
    @GET("tournament/get-available-teams-for-group/{tournamentId}/{roundId}")
    Call<JsonObject> getAvailableTeamForGroup(@Header("udid") String msisdn, @Header("Authorization") String auth,@Path("tournamentId") int tournamentId,@Path("roundId") int roundId);

    /**
     * Takes two int ids, tournament then ground.
     */
    @GET("youtube/get-tournament-sponsor-and-ground-logo/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentLogoForMatchTicker(@Header("udid") String msisdn, @Header("Authorization") String auth,@Path("tournamentId") int tournamentId, @Path("groundId") int groundId);

    /**
     * Declares no parameters at all, so neither the udid nor the Authorization header is sent.
     */
    @GET("cms/get-faq")
    @Headers({"content-type: application/json"})
    Call<JsonObject> getFaqData();

    /**
     * The target inputs go in the JsonObject body.
     */
    @POST("dls/get-dls-target")
    Call<JsonObject> getDLSTarget(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * Takes one int center id.
     */
    @GET("booking/get-coaching-center-media/{centerId}")
    Call<JsonObject> getCoachingCenterMedia(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("centerId") int centerId);

    /**
     * The association id is an int here.
     */
    @GET("association/get-association-home-feed/{associationId}")
    Call<JsonObject> getAssociationHomeFeed(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("associationId") int associationId);

    /**
     * Uses the same five-int path as the wagon-wheel methods.
     */
    @GET("insights/tournament/get-tournament-ground-player-types-of-wicket/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentGroundPlayerTypesofWicket(@Header("udid") String msisdn,
                                                            @Header("Authorization") String authKey,
                                                            @Path("tournamentId") int tournamentId,
                                                            @Path("groundId")int groundId,
                                                            @Path("playerId") int playerId,
                                                            @Path("matchId") int matchId,
                                                            @Path("inning") int inning,
                                                            @Query("filterType") String filterType);


    /**
     * Each of the ten String filters is dropped when null.
     */
    @GET("insights/player/get-batting-position-insight/{playerId}")
    Call<JsonObject> getBattingPositionInsight(@Header("udid") String msisdn,
                                               @Header("Authorization") String authKey,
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
     * groundId is a String path value; setGroundLatLong is the corresponding write.
     */
    @GET("booking/check-ground-lat-long/{groundId}")
    Call<JsonObject> checkGroundLatLong(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("groundId") String groundId);

    /**
     * Has the same signature as sendMobileOtpWithoutUser but calls user/ instead of user/v2/.
     */
    @POST("user/send-mobile-otp-without-user")
    Call<JsonObject> sendOtpToMobileNumber(@Header("udid") String msisdn,
                                           @Body JsonObject jsonObject);
}
