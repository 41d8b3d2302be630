package api;
import media.Media2;
import com.norvirex.norvirex.api.request.CreatePlayerViaNationalIdRequestKt;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

// Retrofit endpoint declarations for the web API, covering gamification, squads, payments,
// leaderboards, insights and tournament calls.
public interface ApiService {

    /**
     * pageno and datetime are boxed Long. When null, Retrofit drops them from the query string,
     * for example on the first page. pagesize is a primitive int, so it is always sent, even when
     * it is 0.
     */
    @GET("gamification/get-gamification-detail/{gamificationId}")
    Call<JsonObject> getGamificationDetail(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("gamificationId") int gamificationId, @Query("ballType") String ballType, @Query("city") String city, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * Both flags go into the URL path as ints, not booleans. A player added with isSubstitute 1
     * and isImpactSubstitute 0 gives ".../{playerId}/1/0". Path values must not be null, so every
     * id here is a primitive.
     */
    @POST("match/add-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}/{isSubstitute}/{isImpactSubstitute}")
    Call<JsonObject> addPlayerInMatchPlayingSquad(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId, @Path("isSubstitute") int isSubstitute, @Path("isImpactSubstitute") int isImpactSubstitute);

    @PUT("booking/set-eco-system-publish/{id}/{type}")
    Call<JsonObject> setEcoSystemPublish(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("id") int id, @Path("type") String type);

    @GET("booking/get-my-other-service-provider-detail/{type}")
    Call<JsonObject> getMyOtherServiceProviderDetail(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("type") String type);

    @GET("payment/get-payment-screen-setting")
    Call<JsonObject> getPaymentScreenSetting(@Header("udid") String msisdn, @Header("Authorization") String auth, @Query("featureType") String featureType);

    @GET("newsfeed/get-news-feed-like-player/{id}")
    Call<JsonObject> getNewsFeedLikePlayers(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("id") String id);

    @DELETE("marketplace/remove-marketplace-brand-ad-by-id/{id}")
    Call<JsonObject> removeMarketplaceBrandAd(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("id") int id);

    @GET("other/get-live-contest-data")
    Call<JsonObject> getLiveContestData(@Header("udid") String msisdn, @Header("Authorization") String auth);

    /**
     * id and type are Strings placed in the path. Retrofit URL-encodes them, but a null value
     * fails when the request is built, so callers must always supply both.
     */
    @GET("newsfeed/get-news-feed-reaction-player/{id}/{type}")
    Call<JsonObject> getNewsFeedReactionPlayers(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("id") String id, @Path("type") String type, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @DELETE("tournament/delete-group-from-round/{groupID}")
    Call<JsonObject> deleteGroupFromRound(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("groupID") String groupId);

    /**
     * Primitive int query values (typeofmatch, locationid) are always sent, so 0 goes out as a
     * real value, not as "no filter". The String and Long filters are omitted when null.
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
     * This call is sent with only the "udid" header and a second header whose name is the fixed
     * string in the annotation, with no Authorization header. The caller supplies that header's
     * value as key. Retrofit leaves out a header whose value is null, so a null key sends the
     * request without it.
     */
    @POST("user/verify-otp")
    Call<JsonObject> verifyOtp(@Header("udid") String msisdn, @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String key, @Body JsonObject jsonObject);

    @POST("league/unmapped-player-from-team")
    Call<JsonObject> unmappedPlayerFromTeam(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * This is one of the few methods that names the first header parameter udid instead of msisdn.
     * Both map to the same "udid" header.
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
     * inning is part of the path, so each inning needs its own request for the same match and
     * team.
     */
    @GET("scorecard/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getOverCommentary(@Header("udid") String udid,
                                       @Header("Authorization") String authKey,
                                       @Path("matchId") int matchId,
                                       @Path("teamId")int teamId,
                                       @Path("inning")int inning);

    /**
     * teamId is a String path segment, and tournamentId is left out of the query when null.
     */
    @GET("insights/get-team-profile-insights/{teamId}")
    Call<JsonObject> getTeamProfileInsights(
            @Header("udid") String msisdn,
            @Header("Authorization") String authKey,
            @Path("teamId") String teamId,
            @Query("tournamentId") String tournamentId
    );

    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadOtherMedia(
            @Header("udid") String userMobile,
            @Header("Authorization") String authorization,
            @Part("user_id") Integer userId,
            @Part("team_id") Integer teamId,
            @Part("match_id") Integer matchId,
            @Part("tournament_id") Integer tournamentId,
            @Part Media2.MediaPart file,
            @Part("service_id") Integer serviceId,
            @Part("coach_center_id") Integer coachCenterId,
            @Part("ground_id") Integer groundId,
            @Part("shop_id") Integer shopId,
            @Part("market_place_id") Integer marketplaceId,
            @Part("market_place_seller_id") Integer marketplaceSellerId,
            @Part("tournament_organizer_id") Integer tournamentOrganizerId,
            @Part Media2.MediaPart thumbnail
    );

    /**
     * isChildAssociationRequired is a primitive int and is always sent. associationid and
     * filterType are dropped when null.
     */
    @GET("match/get-matches-filter/{type}")
    Call<JsonObject> getAllMatchesFilter(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("type") int type, @Query("filterType") String filterType, @Query("associationid") String associationId, @Query("isChildAssociationRequired") int isChildAssociationRequired);

    /**
     * lastdatetime is a boxed Long. When null, it is left out of the query.
     */
    @GET("tournament/get-tournament-ad-sponsor-detail/{tournamentid}")
    Call<JsonObject> getTournamentAdSponsorDetail(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("tournamentid") int id, @Query("lastdatetime") Long lastdatetime);

    /**
     * The insight filter methods below share one set of query names: teamId, tournamentId,
     * ballType, matchInning, matchOver, matchYear, groundId, opponentTeamId, otherFilter and
     * pitchType. All are Strings, so any filter passed as null is omitted and the server sees it
     * as unset.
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
     * flag is an int path segment, and the same endpoint handles both directions. The value chosen
     * tells follow from unfollow.
     */
    @PUT("team/follow-unfollow-team/{teamId}/{flag}")
    Call<JsonObject> followUnfollowTeam(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("teamId") int teamId, @Path("flag") int flag);

    @GET("staticcontent/get-insights-education-videos")
    Call<JsonObject> getInsightsEducationVideos(@Header("udid") String msisdn, @Header("Authorization") String auth);

    @DELETE("notifications/remove-notification/{notificationId}")
    Call<JsonObject> removeNotification(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("notificationId") int notificationId);

    @PUT("adsponsor/add-sponsor-viewer")
    Call<JsonObject> addSponsorViewer(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * The path ends in a fixed -1, so no tournament id is passed in the path. All filtering comes
     * from the query parameters. isBlank is a primitive boolean, so is_blank is always sent, as
     * "true" or "false".
     */
    @GET("tournament/get-tournaments/-1")
    Call<JsonObject> getTournaments(@Header("udid") String msisdn, @Header("Authorization") String auth, @Query("ballType") String ballType, @Query("city") String city, @Query("status") String status, @Query("tournament_category") String tournamentCategory, @Query("inning_type") String inningType, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("is_blank") boolean isBlank, @Query("screen_location") String screenLocation);

    @POST("special/apply-coupon-code")
    Call<JsonObject> applyCouponCode(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * This is a GET even though it updates sponsor viewer data. tournament_id and sponsor_id are
     * primitive and always sent.
     */
    @GET("tournament/update-sponsor-viewer")
    Call<JsonObject> updateSponsorViewer(@Header("udid") String msisdn, @Header("Authorization") String auth, @Query("tournament_id") int tournamentId, @Query("type") String type, @Query("sponsor_id") int sponsorId);

    @GET("sqs/get-sqs-text")
    Call<JsonObject> getSqsText(@Header("udid") String msisdn, @Header("Authorization") String authKey);

    @GET("team/record/get-champion-and-runner-up/{teamId}")
    Call<JsonObject> getChampionAndRunnerUp(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("teamId") String teamId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The body is a typed PlayerIdRequest, not a JsonObject. It is serialised by whatever
     * converter the Retrofit instance is built with.
     */
    @PUT("player/remove-cricketers-may-know")
    Call<JsonObject> removeCricketerMayKnow(@Header("udid") String msisdn, @Header("Authorization") String authKey, @Body PlayerIdRequest playerIdRequest);

    @POST("tournament/generate-tournament-auto-schedule")
    Call<JsonObject> generateTournamentAutoSchedule(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    /**
     * This call has no request body. Only the two headers identify the user whose devices are
     * logged out.
     */
    @POST("user/v2/logout-from-all-device")
    Call<JsonObject> logoutFromAllDeviceForNewVersion(@Header("udid") String msisdn, @Header("Authorization") String auth);

    /**
     * This call has no Authorization header; it runs before the user is signed in.
     */
    @POST("user/v2/check-user-has-pin-set")
    Call<JsonObject> checkUserHavePinSet(@Header("udid") String msisdn, @Body JsonObject jsonObject);

    @POST("tournament/add-tournament-ground")
    Call<JsonObject> addTournamentGround(@Header("udid") String msisdn,@Header("Authorization") String auth,@Body JsonObject jsonObject);

    @GET("insights/match/get-match-insights-faq")
    Call<JsonObject> getMatchInsightsFaq(@Header("udid") String msisdn, @Header("Authorization") String authKey,@Query("language") String language);

    @POST("booking/cancel-booking-for-user")
    Call<JsonObject> cancelBookingForParticularUser(@Header("udid") String msisdn,@Header("Authorization") String auth,@Body JsonObject jsonObject);

    /**
     * type is an int path segment. Both values must be non-negative ints written in decimal, for
     * example ".../123/1".
     */
    @GET("scoring/get-sync-scoring-data/{match_id}/{type}")
    Call<JsonObject> syncScoreData(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("match_id") int matchId,@Path("type") int type);

    @GET("insights/get-purchase-pro-popup-data")
    Call<JsonObject> getProPopup(@Header("udid") String msisdn, @Header("Authorization") String auth);

    @GET("player/get-player-profile-progres/{player_id}")
    Call<JsonObject> getPlayerProfileProgress(@Header("udid") String msisdn,@Header("Authorization") String authKey, @Path("player_id") int playerId);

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

    @POST("special/apply-coupon-code-vas")
    Call<JsonObject> applyCouponCodeVas(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    @GET("graph/get-match-type-of-run-data/{matchId}")
    Call<JsonObject> getMatchTypeOfRunData(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId);

    @POST("team/add-team")
    Call<JsonObject> addTeam(@Header("udid") String msisdn, @Header("Authorization") String authKey, @Body JsonObject jsonObject);

    /**
     * themeType is a path String. afterSelectionScreenFlag is a primitive int, so it is always
     * present in the query.
     */
    @GET("youtube/obsticker/get-how-to-use-ticker-data/{matchId}/{themeType}")
    Call<JsonObject> getHowToUseTickerData(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId,@Path("themeType") String themeType,@Query("afterSelectionScreenFlag") int afterSelectionScreenFlag);

    @GET("tournament/get-tournament-standing/{tournamentid}")
    Call<JsonObject> getTournamentStanding(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("tournamentid") int tournamentId);

    @GET("insights/match/past/get-player-against-bowlers/{matchId}/{batterPlayerId}")
    Call<JsonObject> getPlayerAgainstBowlers(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("batterPlayerId") int batterPlayerId);

    @GET("booking/get-coaching-center-cities")
    Call<JsonObject> getCoachingCenterCities(@Header("udid") String msisdn, @Header("Authorization") String auth);

    @GET("match/get-live-stream-videos")
    Call<JsonObject> getLiveStreamingVideos(@Header("udid") String msisdn, @Header("Authorization") String auth, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * statType is in the path, so it can never be null. The remaining filters are nullable query
     * Strings.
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
     * This is a POST with no body. matchId and serviceId in the path are the whole request
     * payload.
     */
    @POST("match/check-scorer-can-add-or-change-scorer/{matchId}/{serviceId}")
    Call<JsonObject> checkScorerCanAddOrChangeScorer(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("serviceId") int serviceId);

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
     * The body type is the Kotlin request class CreatePlayerViaNationalIdRequestKt, which the
     * converter serialises.
     */
    @POST("user/add-player-registration")
    Call<JsonObject> addPlayerRegistration(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body CreatePlayerViaNationalIdRequestKt createPlayerViaNationalId);

    /**
     * Both flags are primitive ints and are always sent. The query names use snake_case (is_renew,
     * is_upgrade), unlike the camelCase names on most other calls.
     */
    @GET("insights/get-pro-drawer-plan-data")
    Call<JsonObject> getProDrawerPlanData(@Header("udid") String msisdn,@Header("Authorization") String auth,@Query("is_renew") int isRenew, @Query("is_upgrade") int is_upgrade);

    @GET("team/check-player-player-is-in-team/{teamId}")
    Call<JsonObject> checkPlayerIsInTeam(@Header("udid") String msisdn, @Header("Authorization") String auth ,@Path("teamId") String teamId);

    /**
     * marketBrandId is a primitive int and is always sent as a query value, even when 0.
     */
    @GET("marketplace/get-market-related-feeds/{marketPlaceId}")
    Call<JsonObject> getMarketRelatedFeeds( @Header("udid") String msisdn,
                                            @Header("Authorization") String auth,
                                            @Path("marketPlaceId") int marketPlaceId,
                                            @Query("marketBrandId") int marketBrandId);

    @POST("player/join-player-to-team")
    Call<JsonObject> joinPlayerToTeam(@Header("udid") String msisdn,@Header("Authorization") String auth, @Body JsonObject jsonObject);

    @POST("insights/tshirtoffer/add-tshirt-payment")
    Call<JsonObject> addTShirtOfferPayment(@Header("udid") String msisdn,@Header("Authorization") String auth, @Body JsonObject jsonObject);

    @DELETE("cricinsightspayment/remove-user-registered-device/{id}")
    Call<JsonObject> removeUserRegisteredDevice(@Header("udid") String msisdn,@Header("Authorization") String auth, @Path("id") int id);

    @GET("insights/scorecard/get-match-scorecard-insights-batsman-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getMatchScoreCardInsightsBatsmanData(@Header("udid") String msisdn,
                                                          @Header("Authorization") String auth,
                                                          @Path("matchId") int matchId,
                                                          @Path("inning")int inning,
                                                          @Path("playerId") int playerId);

    /**
     * playerName is a path segment. Retrofit percent-encodes spaces and reserved characters, for
     * example "a b" becomes "a%20b". An empty name would leave an empty segment.
     */
    @GET("tournament/search-tournament-players/{tournamentId}/{playerName}")
    Call<JsonObject> getSearchTournamentPlayers(@Header("udid") String msisdn,
                                                @Header("Authorization") String auth,
                                                @Path("tournamentId") int tournamentId,
                                                @Path("playerName") String playerName,
                                                @Query("pageno") Long pageno,
                                                @Query("datetime") Long datetime);

    /**
     * The second player's id is a path segment alongside the first. The shared filters apply to
     * both players in the comparison.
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

    @GET("match/get-match-type/{match_id}")
    Call<JsonObject> getSyncMatchDetailData(@Header("udid") String msisdn,@Header("Authorization") String authKey,@Path("match_id") int matchId);

    @GET("tournament/get-tournament-detail/{tournament_id}")
    Call<JsonObject> getTournamentDetail(@Header("udid") String msisdn, @Header("Authorization") String authKey,@Path("tournament_id") int tournamentId);

    @GET("staticcontent/get-power-promote-page-data-new")
    Call<JsonObject> getPowerPromotePageDataNew(@Header("udid") String msisdn, @Header("Authorization") String auth,@Query("language") String lang);

    @GET("marketplace/search-marketplace-tag/{name}")
    Call<JsonObject> getSearchMarketplaceTag(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("name") String name);

    @POST("insights/tshirtoffer/add-claim-tshirt-data")
    Call<JsonObject> addTShirtOfferClaimData(@Header("udid") String msisdn, @Header("Authorization") String authKey, @Body JsonObject jsonObject);

    @PUT("booking/update-booking-app-pending-fees-payment-data")
    Call<JsonObject> updateBookingPendingFeesPaymentData(@Header("udid") String msisdn, @Header("Authorization") String authKey, @Body JsonObject jsonObject);

    @GET("insights/get-my-network-player-data")
    Call<JsonObject> getMyNetworkPlayerList(@Header("udid") String msisdn, @Header("Authorization") String authKey,@Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("cricstar/app/get-cric-star-screen-data")
    Call<JsonObject> getCricstarScreenData(@Header("udid") String msisdn,@Header("Authorization") String authKey,@Query("language") String language);

    /**
     * Like the other user/v2 sign-in calls, this one sends only udid and a JSON body, with no
     * Authorization header.
     */
    @POST("user/v2/sign-in-with-otp-less")
    Call<JsonObject> getForgetPinWithOtpLess(@Header("udid") String msisdn, @Body JsonObject jsonObject);

    @GET("marketplace/check-marketplace-country-enable")
    Call<JsonObject> checkMarketplaceCountryEnable(@Header("udid") String msisdn, @Header("Authorization") String authKey);

    @GET("tournament/get-available-teams-for-group/{tournamentId}/{roundId}")
    Call<JsonObject> getAvailableTeamForGroup(@Header("udid") String msisdn, @Header("Authorization") String auth,@Path("tournamentId") int tournamentId,@Path("roundId") int roundId);

    @GET("youtube/get-tournament-sponsor-and-ground-logo/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentLogoForMatchTicker(@Header("udid") String msisdn, @Header("Authorization") String auth,@Path("tournamentId") int tournamentId, @Path("groundId") int groundId);

    @GET("cms/get-faq")
    @Headers({"content-type: application/json"})
    Call<JsonObject> getFaqData();

    @POST("dls/get-dls-target")
    Call<JsonObject> getDLSTarget(@Header("udid") String msisdn, @Header("Authorization") String auth, @Body JsonObject jsonObject);

    @GET("booking/get-coaching-center-media/{centerId}")
    Call<JsonObject> getCoachingCenterMedia(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("centerId") int centerId);

    @GET("association/get-association-home-feed/{associationId}")
    Call<JsonObject> getAssociationHomeFeed(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("associationId") int associationId);

    /**
     * Five path segments are required, all primitive ints. filterType is the only optional value
     * and is dropped when null.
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
     * groundId is passed as a String path segment here, while other ground calls use int.
     */
    @GET("booking/check-ground-lat-long/{groundId}")
    Call<JsonObject> checkGroundLatLong(@Header("udid") String msisdn, @Header("Authorization") String auth, @Path("groundId") String groundId);

    @GET("newsfeed/get-news-feed-comment-replies/{feedId}")
    Call<JsonObject> getNewsFeedCommentReplies(@Header("udid") String msisdn,
                                               @Header("Authorization") String authKey,
                                               @Path("feedId") String feedId, @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    /**
     * This sends an OTP without an existing user, so there is no Authorization header. The target
     * number travels in the JSON body.
     */
    @POST("user/send-mobile-otp-without-user")
    Call<JsonObject> sendOtpToMobileNumber(@Header("udid") String msisdn,
                                           @Body JsonObject jsonObject);
}
