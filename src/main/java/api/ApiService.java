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

}
