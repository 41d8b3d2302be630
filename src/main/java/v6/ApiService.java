/*
 * Declares the Retrofit HTTP endpoints the app calls for matches, scorecards, insights,
 * leaderboards, tournaments, bookings, marketplace, chat, news feed and account actions. Retrofit
 * builds an implementation from the annotations. Each method resolves its relative path against
 * the Retrofit base URL, puts @Path values into the braces, appends @Query values, sends @Header
 * values as headers and serializes any @Body through the configured converter. Every method
 * returns an unexecuted Call<JsonObject>, so nothing is sent until the caller executes or enqueues
 * it, and a Call runs once unless cloned. Every method takes the device udid header, and all but
 * two also take an Authorization token, leaving the raw Gson JSON for the caller to read.
 */
package v6;
import com.norvirex.norvirex.api.request.AddTeamRequest;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerProfileInTeamRequest;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;
import com.google.gson.JsonArray;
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

    /**
     * @param matchId Match ID of specific match.
     * @param playerId ID of player.
     * @param overs Number of overs.
     * @param inning Inning number.
     * @param filterType Filter type.
     * @return Highlights of given player's performance against different types of wickets.
     */
    @GET("insights/tournament/get-highlights-player-types-of-wicket/{matchId}/{playerId}/{overs}/{inning}")
    Call<JsonObject> getPlayerWicketTypeHighlights(@Header("udid") String udid,
                                                   @Header("Authorization") String accessToken,
                                                   @Path("matchId") int matchId,
                                                   @Path("playerId") int playerId,
                                                   @Path("overs") String overs,
                                                   @Path("inning") int inning,
                                                   @Query("filterType") String filterType
    );

    /**
     * @param mappingToBeRejected Id of mapping which is to be rejected.
     * @return rejects match challenge.
     */
    @POST("match/arrange/reject-challenge/{mappingId}")
    Call<JsonObject> rejectMatchChallenge(@Header("udid") String udid,
                                          @Header("Authorization") String accessToken,
                                          @Path("mappingId")  int mappingToBeRejected
    );


    @PUT("cricinsightspayment/update-payment-status")
    Call<JsonObject> updateInsightsPaymentStatus(@Header("udid") String udid,
                                                 @Header("Authorization") String accessToken,
                                                 @Body UpdatePaymentRequestKt request
    );

    /**
     * All eight path segments are required and are filled in the order of the URL template. For
     * example, ballType "A", overSlot "B", countryId 1, stateId 2, cityId 3 and type "C" give a
     * path ending in /A/B/1/2/3/C, with year and month before them. pageNo and dateTime are boxed
     * Longs, so a null is left out of the query string instead of being sent.
     */
    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard/{year}/{month}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getTeamTableTopperLeaderboard(@Header("udid") String udid,
                                                   @Header("Authorization") String accessToken,
                                                   @Path("year") int year,
                                                   @Path("month") int month,
                                                   @Path("ballType") String ballType,
                                                   @Path("overSlot") String overSlot,
                                                   @Path("countryId") int countryId,
                                                   @Path("stateId") int stateId,
                                                   @Path("cityId") int cityId,
                                                   @Path("type") String type,
                                                   @Query("pageno") Long pageNo,
                                                   @Query("datetime") Long dateTime
    );

    /**
     * The request carries no path, query or body values. The server sees only the two headers.
     */
    @GET("user/get-app-code")
    Call<JsonObject> getAppCode(@Header("udid") String udid,
                                @Header("Authorization") String accessToken
    );

    /**
     * The second header argument is sent under the literal header name shown, not under
     * Authorization, so code that reads or logs Authorization will not see this value. The
     * JsonObject body is passed to the converter unchanged, and the caller must fill in every
     * field the server expects.
     */
    @POST("user/v2/sign-in-with-verified-device")
    Call<JsonObject> signInWithVerifiedDevice(@Header("udid") String udid,
                                              @Header("6F587BA2C41BF3DA6AE55C68A52D381B") String accessToken,
                                              @Body JsonObject jsonObject);

    /**
     * A null bookingStatus, pageno or datetime is left out of the query. pageSize is a primitive
     * int, so it is always sent, even when it is 0.
     */
    @GET("booking/get-my-booking-detail-data-by-user-id")
    Call<JsonObject> getMyBookingDetails(@Header("udid") String udid,
                                         @Header("Authorization") String accessToken,
                                         @Query("bookingStatus") String bookingStatus,
                                         @Query("pageno") Long pageno,
                                         @Query("datetime") Long datetime,
                                         @Query("pagesize") int pageSize);

    @GET("tournament/tournament-rounds/{tournament_id}")
    Call<JsonObject> getTournamentRounds(@Header("udid") String udid,
                                         @Header("Authorization") String accessToken,
                                         @Path("tournament_id") int tournamentId);

    /**
     * Even though the parameter is named token, its value goes into the Authorization header like
     * the access token in the other methods.
     */
    @GET("marketplace/get-marketplace-brand-ad-form-data")
    Call<JsonObject> getMarketplaceBrandAdFormData(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * matchId is a String here, unlike the int match IDs elsewhere. Retrofit URL-encodes String
     * path values, so a "/" inside it becomes %2F and does not add a path segment. A null value
     * throws instead of being omitted.
     */
    @GET("match/get-match-playing-squad/{matchId}")
    Call<JsonObject> getMatchPlayingSquad(@Header("udid") String udid,
                                          @Header("Authorization") String accessToken,
                                          @Path("matchId") String matchId);

    @PUT("story/save-story/{id}/{type}")
    Call<JsonObject> saveStory(@Header("udid") String udid,
                               @Header("Authorization") String accessToken,
                               @Path("id") String id,
                               @Path("type") String type);

    /**
     * @param id ID of the comment which is reported.
     * @return Reporting a news feed comment.
     */
    @POST("newsfeed/report-news-feed-comment/{id}")
    Call<JsonObject> reportNewsFeedComment(@Header("udid") String udid,
                                           @Header("Authorization") String accessToken,
                                           @Path("id") String id);

    /**
     * batsmanType becomes a path segment and cannot be null. filter is a query value and is
     * dropped when null.
     */
    @GET("scorecard/get-live-streaming-player-profile-with-stat/{matchId}/{batsmanType}")
    Call<JsonObject> getLiveStreamingPlayerProfile(@Header("udid") String udid,
                                                   @Header("Authorization") String accessToken,
                                                   @Path("matchId") int matchId,
                                                   @Path("batsmanType") String batsmanType,
                                                   @Query("filter") String filter);


    /**
     * The caller builds the JsonObject body by hand, so the field names and types are not checked
     * on the client side.
     */
    @PUT("tournament/sponsor/update-sponsor-payment")
    Call<JsonObject> updateSponsorPayment(@Header("udid") String udid,
                                          @Header("Authorization") String accessToken,
                                          @Body JsonObject jsonObject
    );


    /**
     * @param jsonObject Notification setting's parameters are put in JSON object.
     * @return Updating notification settings of the user.
     */
    @PUT("notifications/update-notifications-settings-for-user")
    Call<JsonObject> updateNotificationSettings(@Header("udid") String udid,
                                                @Header("Authorization") String accessToken,
                                                @Body JsonObject jsonObject);

    /**
     * @param matchId  Unique identifier for that match.
     * @param inning    Inning number.
     * @param playerId ID of player.
     * @return Performance against different types of bowling.
     */
    @GET("insights/scorecard/get-performance-against-bowling-types-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBowlingTypes(@Header("udid") String udid,
                                                       @Header("Authorization") String accessToken,
                                                       @Path("matchId") int matchId,
                                                       @Path("inning") int inning,
                                                       @Path("playerId") int playerId
    );

    /**
     * @param matchId            Unique identifier for that match.
     * @param teamA              First team ID for match.
     * @param teamB              Second team ID for match.
     * @param teamAName          First team name for match.
     * @param teamBName          Second team name for match.
     * @param noOfOvers          Number of overs in match.
     * @param cityIdForFilter    City ID used as filter.
     * @param groundIdForFilter  Ground ID used as filter.
     * @param selectedBallType   Selected ball type.
     * @return Highest scores for given match.
     */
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

    /**
     * @param type            Type of opponent teams list.
     * @param associationId   Unique Identifier of association id
     * @return Returns list of opponent teams.
     */
    @GET("team/get-my-opponent-teams")
    Call<JsonObject> getMyOpponentTeams(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Query("type") String type,
            @Query("associationId") String associationId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pageSize
    );

    /**
     * fromDate and toDate go into the path as strings, so their format is whatever the caller
     * supplies. For example, appGroundId 4 with dates "X" and "Y" gives
     * get-slots-data-by-ground-and-date/4/X/Y. slotType, pageno and datetime are dropped when
     * null, while pageSize is always sent.
     */
    @GET("booking/get-slots-data-by-ground-and-date/{appGroundId}/{fromDate}/{toDate}")
    Call<JsonObject> getSlotsByGroundAndDate(@Header("udid") String udid,
                                             @Header("Authorization") String accessToken,
                                             @Path("appGroundId") int appGroundId,
                                             @Path("fromDate") String fromDate,
                                             @Path("toDate") String toDate,
                                             @Query("slotType") String slotType,
                                             @Query("pageno") Long pageno,
                                             @Query("datetime") Long datetime,
                                             @Query("pagesize") int pageSize);


    /**
     * This is a PUT with no body parameter, so the request carries an empty body. The only thing
     * identifying whose profile is affected is the header pair.
     */
    @PUT("user/remove-user-profile")
    Call<JsonObject> removeUserProfile(@Header("udid") String udid,
                                       @Header("Authorization") String accessToken
    );

    /**
     * The POST has no body parameter. Retrofit sends an empty body, and only the udid and
     * Authorization headers go with it.
     */
    @POST("user/signout")
    Call<JsonObject> signOut2(@Header("udid") String udid,
                              @Header("Authorization") String accessToken);

    /**
     * Only the two headers are sent. There are no filter arguments on this request.
     */
    @GET("marketplace/get-marketplace-post-weekly-report-filter")
    Call<JsonObject> getMarketplacePostWeeklyReportFilter(@Header("udid") String udid,
                                                          @Header("Authorization") String accessToken
    );

    /**
     * The typed request object is serialized as the PUT body. A null request throws before any
     * network call is made.
     */
    @PUT("team/update-player-profile-in-team")
    Call<JsonObject> updatePlayerProfileInTeam(@Header("udid") String udid,
                                               @Header("Authorization") String accessToken,
                                               @Body UpdatePlayerProfileInTeamRequest request
    );

    /**
     * @param userId Unique identifier of user whose statistics is required.
     * @param filterTeamId Filter on specified team.
     * @param filterTournamentId Filter on specified tournament.
     * @param filterBallType Filter on ball type.
     * @param filterBattingTypeId Filter on match inning.
     * @param filterNoOfOvers Filter on number of overs.
     * @param filterMatchYear Filter on year of match.
     * @param filterGround Filter on ground.
     * @param filterOppTeamId Filter on opponent team.
     * @param filterArray Other filters.
     * @return Player's batting current form.
     */
    @GET("insights/get-player-batting-current-form/{playerId}")
    Call<JsonObject> getPlayerBattingCurrentForm(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("playerId") int userId,
            @Query("teamId") String filterTeamId,
            @Query("tournamentId") String filterTournamentId,
            @Query("ballType") String filterBallType,
            @Query("matchInning") String filterBattingTypeId,
            @Query("matchOver") String filterNoOfOvers,
            @Query("matchYear") String filterMatchYear,
            @Query("groundId") String filterGround,
            @Query("opponentTeamId") String filterOppTeamId,
            @Query("otherFilter") String filterArray,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime,
            @Query("pagesize") int pageSize
    );

    /**
     * @param tournamentId Tournament ID for sharing content.
     * @param language     Language in which content is shared.
     * @return Tournament pin share data.
     */
    @GET("tournament/share-tournament-pin/{tournamentId}")
    Call<JsonObject> getShareTournamentPin(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("tournamentId") int tournamentId,
            @Query("lang") String language
    );

    /**
     * The body is a JsonArray, unlike the other endpoints, which send objects, so several entries
     * can be sent in one request. The response is still read as a JsonObject.
     */
    @PUT("newsfeed/set-news-feed-view-and-click")
    Call<JsonObject> setNewsFeedViewAndClick(@Header("udid") String udid,
                                               @Header("Authorization") String accessToken,
                                               @Body JsonArray jsonobject);

    /**
     * The comment ID travels only in the path, and the POST carries an empty body. A "/" in the ID
     * is encoded as %2F.
     */
    @POST("newsfeed/remove-news-feed-comment/{id}")
    Call<JsonObject> removeNewsFeedComment(@Header("udid") String udid,
                                         @Header("Authorization") String accessToken,
                                         @Path("id") String newsFeedCommentId);

    /**
     * This endpoint shares the UpdatePaymentRequestKt body type with updateInsightsPaymentStatus.
     * A request built for one therefore serializes the same way for the other.
     */
    @PUT("insights/tshirtoffer/update-tshirt-payment")
    Call<JsonObject> updateTshirtPayment(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Body UpdatePaymentRequestKt request
    );

    /**
     * @param matchId Match Id
     */
    @GET("insights/match/live/get-over-wise-runs-comparison-insights/{matchId}")
    Call<JsonObject> getOverWiseRunsComparison(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("matchId") int matchId
    );

    /**
     * The CheckUserTokenRequest is serialized as the POST body, and the result comes back as raw
     * JSON in the JsonObject.
     */
    @POST("match/check-user-can-upload-match-media")
    Call<JsonObject> checkUserCanUploadMatchMedia(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Body CheckUserTokenRequest checkUserUserRequest
    );

    /**
     * The OTP data is sent as a caller-built JsonObject body. Nothing in this interface checks its
     * fields.
     */
    @POST("user/v2/verify-user-otp")
    Call<JsonObject> verifyUserOtp(@Header("udid") String udid,
                                   @Header("Authorization") String accessToken,
                                   @Body JsonObject jsonObject);

    /**
     * Only the two headers are sent, with no parameters.
     */
    @GET("cms/get-invitee-data")
    Call<JsonObject> getInviteeData(@Header("udid") String udid,
                                    @Header("Authorization") String accessToken);

    /**
     * id is an int and is always a valid path segment, while type is a URL-encoded string. For
     * example, id 5 and type "X" give rating-information-by-type/5/X.
     */
    @GET("booking/rating/rating-information-by-type/{id}/{type}")
    Call<JsonObject> getRatingInformationByType(@Header("udid") String udid,
                                                @Header("Authorization") String accessToken,
                                                @Path("id") int id,
                                                @Path("type") String type);

    /**
     * The player ID comes from a parameter named userId, but it binds to {playerId} by annotation
     * name. Each of the ten filters is a String that is dropped from the query when null, so
     * callers send only the filters that are set. Unlike the current-form endpoints, this one
     * takes no paging values.
     */
    @GET("insights/player/get-batting-over-all-stats/{playerId}")
    Call<JsonObject> getPlayerBattingOverallStats(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("playerId") int userId,
            @Query("teamId") String filterTeamId,
            @Query("tournamentId") String filterTournamentId,
            @Query("ballType") String filterBallType,
            @Query("matchInning") String filterBattingTypeId,
            @Query("matchOver") String filterNoOfOvers,
            @Query("matchYear") String filterMatchYear,
            @Query("groundId") String filterGround,
            @Query("opponentTeamId") String filterOppTeamId,
            @Query("otherFilter") String filterArray,
            @Query("pitchType") String pitchType
    );

    /**
     * @param year     Year of banner.
     * @param ballType Ball type filter.
     * @param countryId Country ID in which leaderboard is shown.
     * @param stateId   State ID in which leaderboard is shown.
     * @param cityId    City ID in which leaderboard is shown.
     * @param type      Type of leaderboard.
     * @return Global leaderboard banner data.
     */
    @GET("leaderboard/global/get-global-leaderboard-banner/{year}/{ballType}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalLeaderboardBanner(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("year") int year,
            @Path("ballType") String ballType,
            @Path("countryId") int countryId,
            @Path("stateId") int stateId,
            @Path("cityId") int cityId,
            @Path("type") String type
    );

    /**
     * @param marketplaceAdId Marketplace Id whose data is wiped.
     * @param planId Plan Id.
     * @return Wipes out marketplace data.
     */
    @DELETE("marketplace/wipe-marketplace-data/{marketPlaceId}")
    Call<JsonObject> wipeMarketplaceData(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("marketPlaceId") int marketplaceAdId,
            @Query("planId") int planId
    );

    /**
     * This list pages with pageno and datetime only. There is no pagesize argument, so the server
     * decides the page length.
     */
    @GET("cricpay/get-settled-expense-list")
    Call<JsonObject> getSettledExpenseList(@Header("udid") String udid,
                                           @Header("Authorization") String accessToken,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    /**
     * The PUT has no body, so Retrofit sends an empty one. The target player is given only by the
     * int toId in the path.
     */
    @PUT("chat/player/block-player-chat-message/{toId}")
    Call<JsonObject> blockPlayerChatMessage(@Header("udid") String udid,
                                            @Header("Authorization") String accessToken,
                                            @Path("toId") int toId);

    /**
     * Only the two headers are sent.
     */
    @GET("tournament/sponsor/get-tournament-sponsor-form-data")
    Call<JsonObject> getTournamentSponsorFormData(@Header("udid") String udid,
                                                  @Header("Authorization") String accessToken);

    /**
     * The view and click data is a caller-built JsonObject body. The JsonArray variant for news
     * feed is at setNewsFeedViewAndClick.
     */
    @PUT("booking/set-live-stream-provider-view-and-click")
    Call<JsonObject> setLiveStreamProviderViewAndClick(@Header("udid") String udid,
                                                       @Header("Authorization") String accessToken,
                                                       @Body JsonObject jsonobject);

    /**
     * The AddTeamRequest is serialized as the POST body, and a null request throws before the call
     * is created.
     */
    @POST("team/add-team")
    Call<JsonObject> addTeam(@Header("udid") String udid,
                             @Header("Authorization") String accessToken,
                             @Body AddTeamRequest addTeamRequest);

    /**
     * The seller is chosen by the int path value. Paging uses the nullable pageno and datetime
     * plus an always-sent pageSize.
     */
    @GET("marketplace/get-seller-active-posts/{userId}")
    Call<JsonObject> getSellerActivePosts(@Header("udid") String udid,
                                          @Header("Authorization") String accessToken,
                                          @Path("userId") int userId,
                                          @Query("pageno") Long pageno,
                                          @Query("datetime") Long datetime,
                                          @Query("pagesize") int pageSize);

    /**
     * The provider ID is a String path value, so it is URL-encoded and must not be null. The
     * DELETE carries no body.
     */
    @DELETE("booking/delete-live-stream-provider-by-id/{liveStreamProviderId}")
    Call<JsonObject> deleteLiveStreamProvider(@Header("udid") String udid,
                                              @Header("Authorization") String accessToken,
                                              @Path("liveStreamProviderId") String liveStreamProviderId);


    /**
     * @param matchId Match ID for particular match.
     * @return Checks if player has match insights for specific match.
     */
    @POST("insights/match/check-player-has-match-insights/{matchId}")
    Call<JsonObject> checkPlayerHasMatchInsights(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("matchId") int matchId
    );

    /**
     * Both IDs are primitive ints placed in order into the two path segments. For example, match
     * 10 and player 3 give get-player-wagon-wheel-in-match/10/3.
     */
    @GET("insights/match/past/get-player-wagon-wheel-in-match/{matchId}/{playerId}")
    Call<JsonObject> getPlayerWagonWheelInMatch(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("matchId") int matchId,
            @Path("playerId") int playerId);

    /**
     * cityId is a String path segment here, and type binds from the parameter serviceType. sortBy,
     * pageno and datetime are dropped when null, and there is no page size argument.
     */
    @GET("booking/get-services-data/{cityId}/{type}")
    Call<JsonObject> getServicesData(@Header("udid") String udid,
                                     @Header("Authorization") String accessToken,
                                     @Path("cityId") String cityId,
                                     @Path("type") String serviceType,
                                     @Query("sortBy") String sortBy,
                                     @Query("pageno") Long pageno,
                                     @Query("datetime") Long datetime);

    /**
     * Only the two headers are sent.
     */
    @GET("tournament/get-tournaments-list-for-add-sponsors")
    Call<JsonObject> getTournamentsForAddSponsors(@Header("udid") String udid,
                                                  @Header("Authorization") String accessToken);

    /**
     * @param playerId Player ID of required user.
     * @param filterTeamId Filter on specified team.
     * @param filterTournamentId Filter on specified tournament.
     * @param filterBallType Filter on ball type.
     * @param filterBattingTypeId Filter on match inning.
     * @param filterNoOfOvers Filter on number of overs.
     * @param filterMatchYear Filter on year of match.
     * @param filterGround Filter on ground.
     * @param filterOppTeamId Filter on opponent team.
     * @param filterArray Other filters.
     * @return Player's bowling current form.
     */
    @GET("insights/get-player-bowling-current-form/{playerId}")
    Call<JsonObject> getPlayerBowlingCurrentForm(@Header("udid") String udid,
                                                 @Header("Authorization") String accessToken,
                                                 @Path("playerId") int playerId,
                                                 @Query("teamId") String filterTeamId,
                                                 @Query("tournamentId") String filterTournamentId,
                                                 @Query("ballType") String filterBallType,
                                                 @Query("matchInning") String filterBattingTypeId,
                                                 @Query("matchOver") String filterNoOfOvers,
                                                 @Query("matchYear") String filterMatchYear,
                                                 @Query("groundId") String filterGround,
                                                 @Query("opponentTeamId") String filterOppTeamId,
                                                 @Query("otherFilter") String filterArray,
                                                 @Query("pageno") Long pageno,
                                                 @Query("datetime") Long datetime,
                                                 @Query("pagesize") int pageSize);

    /**
     * The match is chosen by the int path value alone, with no filters.
     */
    @GET("insights/match/past/get-brilliant-catch/{matchId}")
    Call<JsonObject> getBrilliantCatch(@Header("udid") String udid,
                                      @Header("Authorization") String accessToken,
                                      @Path("matchId") int matchId);

    /**
     * The player is chosen by the int path value, and no filters are sent.
     */
    @GET("insights/get-player-profile-insights/{playerId}")
    Call<JsonObject> getPlayerProfileInsights(@Header("udid") String udid,
                                              @Header("Authorization") String accessToken,
                                              @Path("playerId") int playerId);

    /**
     * The ground is chosen by the int path value.
     */
    @GET("booking/get-add-story-config-data/{groundId}")
    Call<JsonObject> getAddStoryConfigData(@Header("udid") String udid,
                                            @Header("Authorization") String accessToken,
                                            @Path("groundId") int groundId);

    /**
     * The reason is sent as a caller-built JsonObject in the POST body.
     */
    @POST("tournament/set-reason-for-not-registering-tournament")
    Call<JsonObject> setReasonForNotRegisteringTournament(@Header("udid") String udid,
                                                          @Header("Authorization") String accessToken,
                                                          @Body JsonObject jsonObject);

    /**
     * The ad is chosen by the int path value named marketPlaceAdId.
     */
    @GET("marketplace/get-marketplace-brand-ad-info/{marketPlaceAdId}")
    Call<JsonObject> getMarketplaceBrandAdInfo(@Header("udid") String udid,
                                               @Header("Authorization") String accessToken,
                                               @Path("marketPlaceAdId") int marketPlaceAdId);

    /**
     * The DELETE carries no body. The tournament is given only by the int path value.
     */
    @DELETE("tournament/remove-tournament-scheduled-matches/{tournamentId}")
    Call<JsonObject> removeTournamentScheduledMatches(@Header("udid") String udid,
                                                      @Header("Authorization") String accessToken,
                                                      @Path("tournamentId") int tournamentId);

    /**
     * The tournament is chosen by the int path value.
     */
    @GET("tournament/sponsor/get-tournament-sponsor-data-by-tournament-id/{tournamentId}")
    Call<JsonObject> getTournamentSponsorData(@Header("udid") String udid,
                                              @Header("Authorization") String accessToken,
                                              @Path("tournamentId") int tournamentId);

    /**
     * The placeholder is snake-case match_id, and matchId is a String that is URL-encoded into it.
     * A null value throws.
     */
    @GET("scorecard/get-mini-scorecard/{match_id}")
    Call<JsonObject> getMiniScorecard(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("match_id") String matchId
    );

    /**
     * Although the name starts with get, this is a POST, so the preview input is sent as a
     * JsonObject body rather than as query values.
     */
    @POST("booking/get-preview-story")
    Call<JsonObject> getPreviewStory(@Header("udid") String udid,
                                     @Header("Authorization") String accessToken,
                                     @Body JsonObject body);

    /**
     * lang is dropped from the query when null, so the server then gets no language value.
     */
    @GET("staticcontent/get-remove-ad-for-pro-data")
    Call<JsonObject> getRemoveAdForProData(@Header("udid") String udid,
                                           @Header("Authorization") String accessToken,
                                           @Query("lang") String lang);

    /**
     * cityId is a primitive int and is always sent, 0 included. countryId and language are Strings
     * and are left out when null.
     */
    @GET("other/get-home-screen-menu")
    Call<JsonObject> getHomeScreenMenu(@Header("udid") String udid,
                                       @Header("Authorization") String accessToken,
                                       @Query("cityId") int cityId,
                                       @Query("countryId") String countryId,
                                       @Query("language") String language);

    /**
     * The PIN data goes in a caller-built JsonObject PUT body.
     */
    @PUT("user/v2/set-user-pin")
    Call<JsonObject> setUserPin(@Header("udid") String udid,
                                @Header("Authorization") String accessToken,
                                @Body JsonObject body);

    /*
       Marketplace save
     */

    @GET("marketplace/get-saved-marketplace-post-all")
    Call<JsonObject> getSavedMarketplacePosts(@Header("udid") String udid,
                                              @Header("Authorization") String accessToken,
                                              @Query("pageno") Long pageno,
                                              @Query("datetime") Long datetime,
                                              @Query("pagesize") int pageSize);

    /**
     * The match is chosen by the int path value.
     */
    @GET("insights/match/past/get-best-bowling-performance-in-an-innings/{matchId}")
    Call<JsonObject> getBestBowlingPerformance(@Header("udid") String udid,
                                               @Header("Authorization") String accessToken,
                                               @Path("matchId") int matchId);

    /**
     * The match is chosen by the int path value.
     */
    @GET("insights/match/past/get-extras-given-in-an-innings/{matchId}")
    Call<JsonObject> getExtrasGivenInInnings(@Header("udid") String udid,
                                             @Header("Authorization") String accessToken,
                                             @Path("matchId") int matchId);

    /**
     * @param userId Unique identifier of user whose statistics is required.
     * @param filterTeamId Filter on specified team.
     * @param filterTournamentId Filter on specified tournament.
     * @param filterBallType Filter on ball type.
     * @param filterBattingTypeId Filter on match inning.
     * @param filterNoOfOvers Filter on number of overs.
     * @param filterMatchYear Filter on year of match.
     * @param filterGround Filter on ground.
     * @param filterOppTeamId Filter on opponent team.
     * @param filterArray Other filters.
     * @param pitchType Filter on pitch type.
     * @return Player's bowling wagon wheel data.
     */
    @GET("insights/player/get-player-bowling-wagon-wheel-data/{playerId}")
    Call<JsonObject> getPlayerBowlingWagonWheelData(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("playerId") int userId,
            @Query("teamId") String filterTeamId,
            @Query("tournamentId") String filterTournamentId,
            @Query("ballType") String filterBallType,
            @Query("matchInning") String filterBattingTypeId,
            @Query("matchOver") String filterNoOfOvers,
            @Query("matchYear") String filterMatchYear,
            @Query("groundId") String filterGround,
            @Query("opponentTeamId") String filterOppTeamId,
            @Query("otherFilter") String filterArray,
            @Query("pitchType") String pitchType
    );

    /**
     * The tournament is chosen by the int path value.
     */
    @GET("tournament/get-tournament-teams-with-group/{tournamentId}")
    Call<JsonObject> getTournamentTeamsWithGroup(@Header("udid") String udid,
                                            @Header("Authorization") String accessToken,
                                            @Path("tournamentId") int tournamentId);

    /**
     * The parameter shape is the same as getServicesData: a String cityId path segment, a type
     * bound from serviceType, and nullable sortBy, pageno and datetime queries.
     */
    @GET("booking/get-other-service-provider-data/{cityId}/{type}")
    Call<JsonObject> getOtherServiceProviderData(@Header("udid") String udid,
                                                 @Header("Authorization") String accessToken,
                                                 @Path("cityId") String cityId,
                                                 @Path("type") String serviceType,
                                                 @Query("sortBy") String sortBy,
                                                 @Query("pageno") Long pageno,
                                                 @Query("datetime") Long datetime);

    /**
     * Only the two headers are sent.
     */
    @GET("insights/tshirtoffer/get-claim-tshirt-data")
    Call<JsonObject> getClaimTshirtData(@Header("udid") String udid,
                                        @Header("Authorization") String accessToken);

    /**
     * conversationId is a primitive long, so IDs above the int range still fit in the path. Paging
     * uses nullable pageno and datetime plus an always-sent pageSize.
     */
    @GET("chat/player/get-player-chat-list-message/{conversationId}")
    Call<JsonObject> getPlayerChatMessages(@Header("udid") String udid,
                                           @Header("Authorization") String accessToken,
                                           @Path("conversationId") long conversationId,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime,
                                           @Query("pagesize") int pageSize);

    /**
     * The cancellation data is a caller-built JsonObject in the POST body.
     */
    @POST("booking/cancel-booking-by-owner")
    Call<JsonObject> cancelBookingByOwner(@Header("udid") String udid,
                                          @Header("Authorization") String accessToken,
                                          @Body JsonObject body);

    /**
     * The filter data is a caller-built JsonObject in the POST body.
     */
    @POST("player/add-player-profile-public-filter")
    Call<JsonObject> addPlayerProfilePublicFilter(@Header("udid") String udid,
                                                  @Header("Authorization") String accessToken,
                                                  @Body JsonObject body);

    /**
     * @param teamId Team ID.
     * @param filterTournamentId Tournament selected in filter.
     * @param filterYear Year selected in filter.
     * @param filterBallType Ball type selected in filter.
     * @param filterInning Match inning selected in filter.
     * @param filterTotalOver Number of overs selected in filter.
     * @param filterGround Ground selected in filter.
     * @param filterOppTeam Opponent team selected in filter.
     * @param filterOtherFilter Other filters.
     * @return Team stat insights.
     */
    @GET("insights/get-team-stat-insights/{teamId}")
    Call<JsonObject> getTeamStatInsights(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("teamId") String teamId,
            @Query("tournamentId") String filterTournamentId,
            @Query("year") String filterYear,
            @Query("ballType") String filterBallType,
            @Query("matchInning") String filterInning,
            @Query("matchOver") String filterTotalOver,
            @Query("groundId") String filterGround,
            @Query("opponentTeamId") String filterOppTeam,
            @Query("otherFilter") String filterOtherFilter
    );

    /**
     * This request sends only the udid header, with no Authorization header. It takes two time
     * values, datetime and lastdatetime, and either is dropped from the query when null. pageSize
     * is always sent.
     */
    @GET("metadata/get-all-grounds/{cityId}")
    Call<JsonObject> getAllGrounds(@Header("udid") String udid,
                                   @Path("cityId") int cityId,
                                   @Query("pageno") Long pageno,
                                   @Query("datetime") Long firstDatetime,
                                   @Query("lastdatetime") Long lastDatetime,
                                   @Query("pagesize") int pageSize);

    /**
     * The placeholder is snake-case player_id, and it binds from the int playerId parameter.
     */
    @GET("chat/player/get-player-chat-single-conversation/{player_id}")
    Call<JsonObject> getPlayerChatConversation(@Header("udid") String udid,
                                              @Header("Authorization") String accessToken,
                                              @Path("player_id") int playerId);

    /**
     * The query key is "long", which is a Java keyword, so the parameter is named lng. Both
     * coordinates are primitive doubles, so they are always sent, and 0.0 goes out rather than
     * being omitted. sortBy, pageno and datetime are dropped when null.
     */
    @GET("booking/get-ground-detail-by-city/{cityId}")
    Call<JsonObject> getGroundDetailByCity(@Header("udid") String udid,
                                           @Header("Authorization") String accessToken,
                                           @Path("cityId") String cityId,
                                           @Query("lat") double lat,
                                           @Query("long") double lng,
                                           @Query("sortBy") String sortBy,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    /**
     * The request object is serialized as the PUT body, and a null request throws before any
     * network call.
     */
    @PUT("match/set-match-end-inning")
    Call<JsonObject> setMatchEndInning(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Body SetMatchStartInningRequest request
    );

    /**
     * The parameters have the same shape as getGroundDetailByCity. Both coordinates are always
     * sent, while sortBy and the paging values are dropped when null.
     */
    @GET("booking/get-cricket-shops-data/{cityId}")
    Call<JsonObject> getCricketShopsData(@Header("udid") String udid,
                                         @Header("Authorization") String accessToken,
                                         @Path("cityId") String cityId,
                                         @Query("lat") double lat,
                                         @Query("long") double lng,
                                         @Query("sortBy") String sortBy,
                                         @Query("pageno") Long pageno,
                                         @Query("datetime") Long datetime);

    /**
     * The DELETE takes its target from the int path value, and videoType is a query value that is
     * left out when null.
     */
    @DELETE("cricstar/app/remove-user-video-data/{cricketStarId}")
    Call<JsonObject> removeUserVideoData(@Header("udid") String udid,
                                         @Header("Authorization") String accessToken,
                                         @Path("cricketStarId") int cricketStarId,
                                         @Query("videoType") String videoType);

    /**
     * Both team IDs are ints placed in order into the path. For example, teams 1 and 2 give
     * get-team-compare-avg-run-given/1/2.
     */
    @GET("insights/team/compare/get-team-compare-avg-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareAvgRunGiven(@Header("udid") String udid,
                                         @Header("Authorization") String accessToken,
                                         @Path("teamAId") int teamAId,
                                         @Path("teamBId") int teamBId);

    /**
     * Paging uses only the nullable pageno and datetime, with no page size.
     */
    @GET("insights/get-my-network-team-data")
    Call<JsonObject> getMyNetworkTeamData(@Header("udid") String udid,
                                               @Header("Authorization") String accessToken,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    /**
     * @param userId Unique identifier of user whose media is required.
     * @param filterTeamId Filter on specified team.
     * @param filterTournamentId Filter on specified tournament.
     * @param filterBallType Filter on ball type.
     * @param filterBattingTypeId Filter on match inning.
     * @param filterNoOfOvers Filter on number of overs.
     * @param filterMatchYear Filter on year of match.
     * @param associationId Association ID.
     * @param matchCategoryId Match category ID.
     * @param pageNo Page number.
     * @param datetime Date time
     * @param tournamentCategory Tournament category.
     * @return Player's match media.
     */
    @GET("player/get-player-match-media/{playerId}")
    Call<JsonObject> getPlayerMatchMedia(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("playerId") int userId,
            @Query("teamId") String filterTeamId,
            @Query("tournamentId") String filterTournamentId,
            @Query("ballType") String filterBallType,
            @Query("matchInning") String filterBattingTypeId,
            @Query("matchOver") String filterNoOfOvers,
            @Query("matchYear") String filterMatchYear,
            @Query("associationId") String associationId,
            @Query("matchCategoryId") String matchCategoryId,
            @Query("pageno") Long pageNo,
            @Query("datetime") Long datetime,
            @Query("tournamentCategory") String tournamentCategory
    );

    /**
     * The playerId and teamId ints fill the two path segments in template order.
     */
    @GET("insights/get-team-best-batsman-wagon-wheel/{playerId}/{teamId}")
    Call<JsonObject> getTeamBestBatsmanWagonWheel(@Header("udid") String udid,
                                                  @Header("Authorization") String accessToken,
                                                  @Path("playerId") int playerId,
                                                  @Path("teamId") int teamId);

    /**
     * The booking is chosen by the int path value.
     */
    @GET("booking/get-booking-app-detail-data-by-booking-id/{bookingId}")
    Call<JsonObject> getBookingAppDetail(@Header("udid") String udid,
                                         @Header("Authorization") String accessToken,
                                         @Path("bookingId") int bookingId);

    /**
     * @param signinRequest
     *            - Request data for sending OTP.
     */
    @POST("player/send-otp-at-player-add-in-team")
    Call<JsonObject> sendOtpAtPlayerAddInTeam(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Body SigninRequest signinRequest
    );

    /**
     * @param matchId Match ID.
     * @return Match highlights.
     */
    @GET("scorecard/get-highlights/{match_id}")
    Call<JsonObject> getMatchHighlights(
            @Header("udid") String udid,
            @Header("Authorization") String accessToken,
            @Path("match_id") int matchId,
            @Query("teamId") int teamId,
            @Query("inning") int inning,
            @Query("filterType") String filterType
    );
}
