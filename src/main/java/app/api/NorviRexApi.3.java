package app.api;

import co.d0_2;
import co.z_2;
import com.norvirex.norvirex.api.request.AddScorerToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddUmpireRequest;
import com.norvirex.norvirex.api.request.CheckPlayerExistRequest;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.SetMatchEndRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import com.norvirex.norvirex.model.ShopRegistrationRequest;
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

/**
 * Retrofit interface: each method maps to one HTTP endpoint, and every call returns the raw
 * response as a Gson JsonObject, so callers parse fields themselves. Every method sends the device
 * id as the "udid" header. Most also send an "Authorization" header, and the ones that leave it
 * out are the sign-up, OTP and pre-login flows. Paths are relative, so they resolve against the
 * base URL of the Retrofit instance that builds this interface.
 */
public interface NorviRexApi {


    @POST("booking/add-sport-shop")
    Call<JsonObject> addSportShop(@Header("udid") String udid, @Header("Authorization") String authToken, @Body ShopRegistrationRequest request);

    /**
     * The player insight endpoints share this filter set. Every filter is an optional String, and
     * a null one is left out, so unset filters don't narrow the result. playerId is a primitive
     * int path segment and has to be given.
     */
    @GET("insights/player/get-player-batting-position-wise-wickets/{playerId}")
    Call<JsonObject> getPlayerBattingPositionWiseWickets(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * POST with everything in the query string and no body. pageno and datetime are boxed Longs,
     * so passing null leaves them out, which is how the first page is asked for. pagesize is a
     * primitive int and is always sent.
     */
    @POST("chat/player/get-player-chat-list-conversation")
    Call<JsonObject> getPlayerChatListConversation(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * The second header's name is the long constant string itself, not "Authorization". The value
     * given in headerValue is sent under that exact name, so the name must not be changed or
     * normalised.
     */
    @POST("user/signin-with-verified-device")
    Call<JsonObject> signinWithVerifiedDevice(@Header("udid") String udid, @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String headerValue, @Body JsonObject request);

    /**
     * Versioned "v2" path with no Authorization header, used before an account exists. The
     * JsonObject body carries whatever fields the caller builds.
     */
    @POST("user/v2/resend-email-otp-without-user")
    Call<JsonObject> resendEmailOtpWithoutUser2(@Header("udid") String udid, @Body JsonObject request);

    @GET("promotion/get-brand-promotion-data")
    Call<JsonObject> getBrandPromotionData(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("screenType") String screenType);

    @GET("insights/team/compare/get-team-compare-extras/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareExtras(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * The mobile number travels as a path segment. A leading "+" or other characters are
     * percent-encoded by Retrofit, so the value is sent as given without being split.
     */
    @POST("user/uploaded-contact-invite-to-player/{mobile}/{type}")
    Call<JsonObject> uploadedContactInviteToPlayer(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("mobile") String mobile, @Path("type") String type);

    @GET("other/get-app-config-data/{cityId}")
    Call<JsonObject> getAppConfigData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("cityId") int cityId);

    @POST("marketplace/get-marketplace-post-weekly-report")
    Call<JsonObject> getMarketplacePostWeeklyReport(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("insights/team/compare/get-team-compare-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareStats(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    @GET("insights/player/get-player-bowling-position-wise-stats/{playerId}")
    Call<JsonObject> getPlayerBowlingPositionWiseStats(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @POST("match/report-match")
    Call<JsonObject> reportMatch(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("looking/get-looking-for-filter-data")
    Call<JsonObject> getLookingForFilterData(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("association/get-association-notification-pref-setting/{type}/{matchId}/{tournamentId}")
    Call<JsonObject> getAssociationNotificationPrefSetting(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type, @Path("matchId") int matchId, @Path("tournamentId") int tournamentId);

    @POST("match/check-user-can-delete-match")
    Call<JsonObject> checkUserCanDeleteMatch(@Header("udid") String udid, @Header("Authorization") String authToken, @Body CheckUserTokenRequest request);

    /**
     * The team is deleted by id with DELETE. The server response JsonObject is the only result.
     */
    @DELETE("team/delete-team/{teamId}")
    Call<JsonObject> deleteTeam(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamId") int teamId);

    /**
     * PUT whose body is a typed request that the converter serialises. Field names in
     * SetMatchEndRequest decide the JSON keys that are sent.
     */
    @PUT("match/set-match-end")
    Call<JsonObject> setMatchEnd(@Header("udid") String udid, @Header("Authorization") String authToken, @Body SetMatchEndRequest request);

    @GET("insights/scorecard/get-match-scorecard-insights-bowler-filter-data/{matchId}/{inning}/{playerId}/{bowlerId}/{side}")
    Call<JsonObject> getMatchScorecardInsightsBowlerFilterData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId, @Path("bowlerId") int bowlerId, @Path("side") int side);

    /**
     * The tag name is sent in the path of a POST, not in the body. Retrofit URL-encodes it, so
     * spaces and symbols in a name are escaped, not read as extra path segments.
     */
    @POST("feed/get-tag-user/{name}")
    Call<JsonObject> getTagUser(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("name") String name);

    @GET("booking/get-shop-media/{groundId}")
    Call<JsonObject> getShopMedia(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("groundId") int groundId);

    /**
     * Paged list. A null associationId, pageno or datetime is left out of the query string.
     * pagesize is always sent.
     */
    @GET("team/get-my-teams")
    Call<JsonObject> getMyTeams(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("associationId") String associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("booking/get-slots-data-by-ground-filter-data")
    Call<JsonObject> getSlotsDataByGroundFilterData(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("tournament/get-tournament-matches-media/{tournament_id}")
    Call<JsonObject> getTournamentMatchesMedia(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("tournament_id") int tournament_id, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @POST("cricinsightspayment/add-cricinsights-payment")
    Call<JsonObject> addCricinsightsPayment(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * Not under the v2 prefix, unlike the other "without-user" OTP calls. Keep the path as
     * written.
     */
    @POST("user/verify-email-otp-without-user")
    Call<JsonObject> verifyEmailOtpWithoutUser2(@Header("udid") String udid, @Body JsonObject request);

    @GET("leaderboard/get-monthly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}")
    Call<JsonObject> getMonthlyTopPerformers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year, @Path("month") int month, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @POST("player/check-player-is-exist")
    Call<JsonObject> checkPlayerIsExist(@Header("udid") String udid, @Header("Authorization") String authToken, @Body CheckPlayerExistRequest request);

    @GET("staticcontent/get-blank-state-by-screen-type/{type}")
    Call<JsonObject> getBlankStateByScreenType(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type);

    /**
     * The query names is_call_from and language are exactly what the server reads. A null value
     * leaves that parameter out.
     */
    @GET("insights/get-insights-static-content")
    Call<JsonObject> getInsightsStaticContent(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("is_call_from") String is_call_from, @Query("language") String language);

    /**
     * team_id is a String path segment here, while most other team endpoints take an int.
     * isShowRecentlyAddedTop and pagesize are primitive ints and are always sent.
     */
    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("team_id") String teamId, @Query("isShowRecentlyAddedTop") int isShowRecentlyAddedTop, @Query("pagesize") int pagesize);

    @GET("graph/get-match-partnership-data/{matchId}")
    Call<JsonObject> getMatchPartnershipData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    @GET("leaderboard/get-leaderboard-filter/{association_id}/{tournament_id}")
    Call<JsonObject> getLeaderboardFilter(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("association_id") String association_id, @Path("tournament_id") int tournament_id, @Query("yearId") String yearId);

    /**
     * screen_location is sent under a snake_case query name, unlike its Java parameter name. Nulls
     * in the String and Long filters are left out of the query.
     */
    @GET("team/get-team-match/{teamId}")
    Call<JsonObject> getTeamMatch(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamId") int teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("year") String year, @Query("tournamentCategory") String tournamentCategory, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screenLocation);

    /**
     * is_renew is a primitive int query value, so it is always present. A caller can't leave it
     * out, only set it to 0 or 1.
     */
    @GET("insights/get-payment-screen-plan-data/{planId}")
    Call<JsonObject> getPaymentScreenPlanData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("planId") int planId, @Query("is_renew") int is_renew);

    @POST("user/v2/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtpWithoutUser2(@Header("udid") String udid, @Body JsonObject request);

    @POST("looking/add-looking-for")
    Call<JsonObject> addLookingFor(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * Metadata sync sends no Authorization header, so it can run before login. lastdatetime goes
     * with datetime, and a null Long for either one leaves that query parameter out of the URL.
     */
    @GET("metadata/get-metadata")
    Call<JsonObject> getMetadata(@Header("udid") String udid, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("lastdatetime") Long lastdatetime, @Query("pagesize") int pagesize, @Query("countrycode") String countrycode, @Query("countryId") int countryId);

    @POST("user/v2/create-user-with-email")
    Call<JsonObject> createUserWithEmail2(@Header("udid") String udid, @Body JsonObject request);

    @GET("insights/match/past/get-bowling-face-off-players/{matchId}")
    Call<JsonObject> getBowlingFaceOffPlayers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Query("matchInning") int matchInning);

    @GET("insights/player/get-bowler-wickets-in-inning/{playerId}")
    Call<JsonObject> getBowlerWicketsInInning(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    /**
     * Pin sign-in sends only the udid header and the typed SigninPinRequest body.
     */
    @POST("user/user-email-signin-with-pin")
    Call<JsonObject> userEmailSigninWithPin(@Header("udid") String udid, @Body SigninPinRequest request);

    @POST("marketplace/add-marketplace-payment")
    Call<JsonObject> addMarketplacePayment(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("match/arrange/history-arrange-match/{type}")
    Call<JsonObject> historyArrangeMatch(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("leaderboard/get-daily-top-performers-award-help-text/{matchId}/{typeCode}")
    Call<JsonObject> getDailyTopPerformersAwardHelpText(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("typeCode") int typeCode);

    /**
     * The typed request class turns into the JSON body, so renaming its fields changes the keys
     * sent.
     */
    @POST("tournament/add-tournament-scorer")
    Call<JsonObject> addTournamentScorer(@Header("udid") String udid, @Header("Authorization") String authToken, @Body AddScorerToTournamentRequestKt request);

    @PUT("marketplace/set-market-place-feed-view-and-click")
    Call<JsonObject> setMarketPlaceFeedViewAndClick(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @POST("booking/booking-share-message")
    Call<JsonObject> bookingShareMessage(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * Multipart upload. Each z_2.c_2 part carries its own name and content headers, so it takes no
     * name here. Retrofit leaves out a part whose argument is null, so callers pass only the ids
     * for the owner the file belongs to (stream provider, service provider, job profile, brand ad,
     * tournament or sponsor) and null for the rest. The thumbnail part may also be null.
     */
    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadFile(@Header("udid") String udid, @Header("Authorization") String authToken, @Part z_2.c_2 file, @Part z_2.c_2 thumbnailfile, @Part("live_stream_provider_id") Integer liveStreamProviderId, @Part("service_provider_id") Integer serviceProviderId, @Part("job_user_profile_id") Integer job_user_profile_id, @Part("market_brand_ad_id") Integer marketBrandAdId, @Part("tournament_id") Integer tournament_id, @Part("tournament_sponsor_id") Integer tournament_sponsor_id);

    @POST("user/v2/resend-mobile-otp-without-user")
    Call<JsonObject> resendMobileOtpWithoutUser2(@Header("udid") String udid, @Body JsonObject request);

    @GET("booking/get-ground-cities")
    Call<JsonObject> getGroundCities(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("gamification/get-all-gamification/{playerId}")
    Call<JsonObject> getAllGamification(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId);

    /**
     * storyId is a String path segment. The story is removed with DELETE, and the call has no
     * body.
     */
    @DELETE("story/remove-story-by-id/{storyId}")
    Call<JsonObject> removeStoryById(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("storyId") String storyId);

    @GET("scorecard/get-live-streaming-partnership-data/{matchId}/{inning}")
    Call<JsonObject> getLiveStreamingPartnershipData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning);

    @GET("tournament/get-tournaments-by-scorer")
    Call<JsonObject> getTournamentsByScorer(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("match/upcoming-matches-by-teams/{team_a}/{team_b}")
    Call<JsonObject> getUpcomingMatchesByTeams(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("team_a") int team_a, @Path("team_b") int team_b);

    @GET("insights/player/get-player-batting-wagon-wheel-data/{playerId}")
    Call<JsonObject> getPlayerBattingWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @GET("insights/match/past/get-best-partnership-in-an-innings/{matchId}")
    Call<JsonObject> getBestPartnershipInAnInnings(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    @GET("cricstar/app/complete-registration/{cricketStarId}")
    Call<JsonObject> completeCricstarRegistration(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("cricketStarId") int cricketStarId, @Query("language") String language);

    /**
     * type is a query parameter on a DELETE, next to the two int path ids. A null type leaves it
     * out.
     */
    @DELETE("match/remove-match-media/{uploadedById}/{mediaId}")
    Call<JsonObject> removeMatchMedia(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("uploadedById") int uploadedById, @Path("mediaId") int mediaId, @Query("type") String type);

    @GET("staticcontent/become-verified-team")
    Call<JsonObject> getBecomeVerifiedTeam(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("lang") String lang);

    @GET("highlights/get-highlights-nudge/{match_id}/{player_id}/{type}")
    Call<JsonObject> getHighlightsNudge(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("match_id") int match_id, @Path("player_id") int player_id, @Path("type") String type);

    @GET("youtube/obsticker/landingscreen/get-ticker-streaming-landing-data/{matchId}")
    Call<JsonObject> getTickerStreamingLandingData2(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Query("language") String language);

    @GET("association/get-association-grounds/{associationId}")
    Call<JsonObject> getAssociationGrounds(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("associationId") int associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("gamification/get-match-gamification/{matchId}")
    Call<JsonObject> getMatchGamification(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    @POST("user/v2/send-email-otp-without-user")
    Call<JsonObject> sendEmailOtpWithoutUser2(@Header("udid") String udid, @Body JsonObject request);

    /**
     * cityIds goes into a single path segment. If several ids are joined with a separator,
     * Retrofit encodes reserved characters unless told otherwise, so the joined form has to be one
     * that survives path encoding.
     */
    @GET("marketplace/get-city-with-active-users/{cityIds}")
    Call<JsonObject> getCityWithActiveUsers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("cityIds") String cityIds);

    @GET("cricpay/check-for-create-expense-enable-or-not/{teamId}")
    Call<JsonObject> checkForCreateExpenseEnableOrNot(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamId") int teamId);

    @POST("match/accept-or-reject-scoring-inapp-request")
    Call<JsonObject> acceptOrRejectScoringInappRequest(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("marketplace/get-market-place-feed-like-player/{id}")
    Call<JsonObject> getMarketPlaceFeedLikePlayer(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("id") String id);

    @GET("tournament/get-tournament-auto-scheduler-group-by-round-id/{tournament_id}/{round_id}")
    Call<JsonObject> getTournamentAutoSchedulerGroupByRoundId(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("tournament_id") int tournament_id, @Path("round_id") int round_id);

    @POST("match/update-match-heroes")
    Call<JsonObject> updateMatchHeroes(@Header("udid") String udid, @Header("Authorization") String authToken, @Body UpdateNorviRexRequest request);

    /**
     * PUT with Authorization, unlike the pre-login pin flows.
     */
    @PUT("user/v2/edit-user-pin")
    Call<JsonObject> editUserPin(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("leaderboard/get-top-performers-filter/{year}")
    Call<JsonObject> getTopPerformersFilter(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("year") String year);

    @POST("booking/approve-reject-app-ground-request-data")
    Call<JsonObject> approveRejectAppGroundRequestData(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    /**
     * Declared as POST even though the name says "get". It has no body, and both ids go in the
     * path.
     */
    @POST("match/get-match-settings/{tournamentId}/{matchId}")
    Call<JsonObject> getMatchSettings(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("tournamentId") int tournamentId, @Path("matchId") int matchId);

    @GET("booking/get-my-academy")
    Call<JsonObject> getMyAcademy(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("youtube/obsticker/get-ticker-list")
    Call<JsonObject> getTickerList(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * The search text goes in the path and gets encoded the same way. Paging follows the
     * pageno/datetime/pagesize pattern, with only pagesize required.
     */
    @GET("tournament/search-tournament-tag/{name}")
    Call<JsonObject> searchTournamentTag(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * Resends the OTP for account deletion, which needs the logged-in Authorization header.
     */
    @POST("user/resend-otp-delete-user")
    Call<JsonObject> resendOtpDeleteUser(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("scorecard/get-summary-scorecard/{match_id}")
    Call<JsonObject> getSummaryScorecard(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("match_id") String match_id);

    @GET("insights/team/compare/get-team-compare-overall-insights/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareOverallInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * Multipart image upload. upload_media_type is passed as a ready-made d0_2 body, not converted
     * from a plain value, while the two Integer parts go through the converter. A null Integer
     * leaves that part out.
     */
    @Multipart
    @POST("media/upload-images")
    Call<JsonObject> uploadImages(@Header("udid") String udid, @Header("Authorization") String authToken, @Part("upload_media_id") Integer upload_media_id, @Part("extra_type_id") Integer extra_type_id, @Part("upload_media_type") d0_2 upload_media_type, @Part z_2.c_2 file);

    /**
     * Same shape as the monthly top performers, except the day is passed as a String date segment
     * in place of an int month.
     */
    @GET("leaderboard/get-daily-top-performers/{countryId}/{stateId}/{cityId}/{year}/{date}/{ballType}/{overSlot}")
    Call<JsonObject> getDailyTopPerformers(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year, @Path("date") String date, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/match/upcoming/get-match-details/{matchId}")
    Call<JsonObject> getUpcomingMatchDetails(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    /**
     * The path ends in a slash, so the request URL keeps the trailing "/" before the query string.
     * Dropping it changes the URL that is called.
     */
    @GET("player/get-my-players/")
    Call<JsonObject> getMyPlayers(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * The content type is fixed to JSON on top of the converter's own header for the JsonObject
     * body. Keep it if the body type changes, because the endpoint is declared as JSON.
     */
    @Headers("content-type: application/json")
    @POST("postmatchedit/post-match-edit-sync")
    Call<JsonObject> syncPostMatchEdit(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject request);

    @GET("chat/player/get-unread-message-count")
    Call<JsonObject> getUnreadMessageCount(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("scorecard/get-upcoming-scorecard/{match_id}")
    Call<JsonObject> getUpcomingScorecard(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("match_id") String match_id);

    /**
     * The body type is AddUmpireRequest even though the endpoint updates service details. Its
     * serialised fields make up the payload.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateServicesDetail(@Header("udid") String udid, @Header("Authorization") String authToken, @Body AddUmpireRequest request);
}
