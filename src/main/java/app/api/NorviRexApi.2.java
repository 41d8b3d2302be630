package app.api;

import upload.UploadBody;

import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call here returns a raw Gson JsonObject, so response fields are read by key at the call
 * site and no typed model checks them. Most calls take the device id as the "udid" header and a
 * token as "Authorization". Retrofit leaves out a header whose value is null.
 */
public interface NorviRexApi {

    @GET("match/get-match-bonus-point-popup-detail/{matchId}")
    Call<JsonObject> getMatchBonusPointPopupDetail(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId
    );

    @GET("insights/match/past/get-player-against-batters/{matchId}/{bowlerPlayerId}")
    Call<JsonObject> getPlayerAgainstBatters(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("bowlerPlayerId") int bowlerPlayerId
    );

    @GET("tournament/get-group-standing-by-tournament-and-team/{tournamentId}/{teamId}")
    Call<JsonObject> getGroupStandingByTournamentAndTeam(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("tournamentId") int tournamentId,
        @Path("teamId") int teamId
    );

    /**
     * pageno and datetime are boxed Longs, so passing null leaves them out for a first page.
     * associationId and pagesize are primitive ints and are always sent, so 0 goes out as "0"
     * rather than being omitted.
     */
    @GET("survey/get-poll-quiz-data/{type}/{filterType}")
    Call<JsonObject> getPollQuizData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("type") String type,
        @Path("filterType") String filterType,
        @Query("associationId") int associationId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    /**
     * The parameter named liong is sent as the "long" query key; the Java name does not reach the
     * wire. lat and long are boxed Doubles, so passing null drops them from the query. cityId,
     * pagesize and is_blank are primitives and are always sent, even when zero or false.
     */
    @GET("newsfeed/get-news-feeds/")
    Call<JsonObject> getNewsFeeds(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Query("lat") Double lat,
        @Query("long") Double liong,
        @Query("cityId") int cityId,
        @Query("lang") String lang,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize,
        @Query("is_blank") boolean isBlank,
        @Query("serverdatetime") Long serverDateTime
    );

    @GET("match/get-reason-for-not-scoring-match")
    Call<JsonObject> getReasonForNotScoringMatch(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Query("lang") String lang
    );

    @POST("match/check-user-can-start-match")
    Call<JsonObject> checkUserCanStartMatch(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body CheckUserTokenRequest preCheckPlayerTokenRequest
    );

    @GET("youtube/obsticker/get-ticker-streaming-landing-data/{matchId}")
    Call<JsonObject> getTickerStreamingLandingData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Query("language") String language
    );

    /**
     * This is a paging call: pageno and datetime are optional Longs that are omitted when null,
     * while pagesize is always sent.
     */
    @GET("looking/get-my-looking-active-for-feed")
    Call<JsonObject> getMyLookingActiveForFeed(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    @PUT("gamification/set-newly-achieve-gamification-is-view")
    Call<JsonObject> setNewlyAchievedGamificationViewed(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * The URL puts cityId before tournamentId, while the parameters list tournamentId first.
     * Retrofit fills {cityId} and {tournamentId} by name, not by position, so reordering the
     * parameters does not change the URL. A caller passing positional arguments must still follow
     * the Java order.
     */
    @GET("adsponsor/get-ad-sponsor-details-new/{cityId}/{tournamentId}")
    Call<JsonObject> getAdSponsorDetails(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("tournamentId") int tournamentId,
        @Path("cityId") int cityId
    );

    @GET("insights/match/past/get-match-top-batters/{matchId}")
    Call<JsonObject> getMatchTopBatters(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Query("matchInning") int matchInning
    );

    /**
     * This uses the same paging contract as the active list: null pageno or datetime is not sent,
     * and pagesize always is.
     */
    @GET("looking/get-my-looking-inactive-for-feed")
    Call<JsonObject> getMyLookingInactiveForFeed(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    /**
     * The id is a String path segment, so it is URL-encoded when placed in the path. A null id
     * makes Retrofit throw when the request is built, because path values may not be null.
     */
    @GET("newsfeed/get-news-feed-comment/{id}")
    Call<JsonObject> getNewsFeedComments(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") String id,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    @GET("insights/get-insights-what-you-get-data")
    Call<JsonObject> getInsightsWhatYouGetData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    @GET("insights/team/compare/get-team-compare-types-of-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCompareTypesOfRunScored(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("teamAId") int teamAId,
        @Path("teamBId") int teamBId
    );

    @POST("user/v2/send-user-email-otp")
    Call<JsonObject> sendUserEmailOtp(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    @DELETE("tournament/delete-tournament-round/{tournamentRoundMappingId}")
    Call<JsonObject> deleteTournamentRound(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("tournamentRoundMappingId") int tournamentRoundMappingId
    );

    /**
     * lat, long and isActive are primitives, so they are always sent. A missing location therefore
     * shows up as 0.0 rather than being left out.
     */
    @GET("booking/get-live-stream-provider-by-id/{liveStreamProviderId}")
    Call<JsonObject> getLiveStreamProviderById(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("liveStreamProviderId") int liveStreamProviderId,
        @Query("lat") double lat,
        @Query("long") double longitude,
        @Query("isActive") int isActive
    );

    /**
     * This call carries only the udid header and no Authorization, so it can run before the user
     * has signed in.
     */
    @POST("user/check-user-having-pin-set-or-not")
    Call<JsonObject> checkUserHavingPinSet(
        @Header("udid") String udid,
        @Body JsonObject jsonBody
    );

    @GET("videoanalysis/get-batch-list/{associationId}")
    Call<JsonObject> getBatchList(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("associationId") int associationId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    @GET("survey/get-survey-detail-by-id/{quizId}")
    Call<JsonObject> getSurveyDetailById(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("quizId") int quizId
    );

    @POST("tournament/set-tournament-officials")
    Call<JsonObject> setTournamentOfficials(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    @POST("booking/add-services")
    Call<JsonObject> addServices(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body AddCoachToAcademyRequest addCoachToAcademyRequest
    );

    @DELETE("booking/rating/remove-rating-detail/{ratingId}/{type}")
    Call<JsonObject> removeRatingDetail(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("ratingId") int ratingId,
        @Path("type") String type
    );

    @GET("dressingroom/get-dressing-room-redirection-config")
    Call<JsonObject> getDressingRoomRedirectionConfig(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    @GET("videoanalysis/get-batch-player-list/{batchId}")
    Call<JsonObject> getBatchPlayerList(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("batchId") int batchId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    @POST("payment/activate-subscription")
    Call<JsonObject> activateSubscription(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    @GET("insights/landingscreen/get-paywall-screen-data/{type}")
    Call<JsonObject> getPaywallScreenData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("type") String type
    );

    @GET("marketplace/get-marketplace-landing-page-data/{countryId}")
    Call<JsonObject> getMarketplaceLandingPageData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("countryId") String countryId,
        @Query("language") String language
    );

    @POST("tournament/set-tournaments-as-favourite")
    Call<JsonObject> setTournamentsAsFavourite(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body SetTournametAsFavoriteRequest setTournametAsFavoriteRequest
    );

    @GET("player/get-player-profile-details/{countryCode}/{uniqueId}")
    Call<JsonObject> getPlayerProfileDetails(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("countryCode") String countryCode,
        @Path("uniqueId") String uniqueId
    );

    /**
     * All seven path segments are required and none may be null; the int ids are always filled, so
     * 0 is sent as a literal "0" segment. year, ballType, overSlot and type are Strings and are
     * encoded into the path.
     */
    @GET("leaderboard/global/get-global-batting-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalBattingLeaderboard(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("year") String year,
        @Path("ballType") String ballType,
        @Path("overSlot") String overSlot,
        @Path("countryId") int countryId,
        @Path("stateId") int stateId,
        @Path("cityId") int cityId,
        @Path("type") String type,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    @GET("insights/get-my-network-ground-data")
    Call<JsonObject> getMyNetworkGroundData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    @GET("insights/match/upcoming/get-analyse-batsman-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getAnalyseBatsmanData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("teamAId") int teamAId,
        @Path("teamBId") int teamBId
    );

    /**
     * The search text is a path segment, so spaces and reserved characters are percent-encoded. An
     * empty name leaves an empty segment.
     */
    @GET("team/team-quick-search/{name}")
    Call<JsonObject> searchTeamQuick(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("name") String name,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
    );

    @GET("cricpay/get-settle-payment-methods")
    Call<JsonObject> getSettlePaymentMethods(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    @GET("insights/get-insights-history/{type}")
    Call<JsonObject> getInsightsHistory(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("type") String type,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pagesize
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

    @GET("feed/get-news-feeds-sponsor")
    Call<JsonObject> getNewsFeedsSponsor(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    @POST("tournament/set-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> setTournamentScoringSettings(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("tournamentId") int tournamentId,
        @Body JsonObject jsonBody
    );

    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getAllLocalNews(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("cityId") String cityId,
        @Query("tournamentId") int tournamentId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    @GET("insights/match/live/get-suggested-batting-order-insights/{matchId}")
    Call<JsonObject> getSuggestedBattingOrderInsights(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId
    );

    @PUT("looking/remove-looking-for/{id}")
    Call<JsonObject> removeLookingFor(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") String id
    );

    /**
     * The path order is matchId/playerId/inning, but the Java parameters come as matchId, inning,
     * playerId. The values bind by name, so a call such as (…, 10, 2, 55) requests /10/55/2.
     */
    @GET("insights/scorecard/get-types-of-runs-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getTypesOfRunsChart(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("inning") int inning,
        @Path("playerId") int playerId
    );

    /**
     * The name goes into the path and is encoded there. sub_category_id is a primitive and is
     * always sent, even as 0.
     */
    @GET("marketplace/market-place-search/{name}")
    Call<JsonObject> searchMarketPlace(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("name") String name,
        @Query("sub_category_id") int subCategoryId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    @PUT("marketplace/copy-market-place/{id}")
    Call<JsonObject> copyMarketPlace(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") int id
    );

    @GET("graph/get-match-shots-analysis-data/{matchId}")
    Call<JsonObject> getMatchShotsAnalysisData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId
    );

    @GET("insights/match/past/get-maiden-overs-in-an-innings/{matchId}")
    Call<JsonObject> getMaidenOversInAnInnings(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId
    );

    @POST("match/check-live-stream-going-on-for-match")
    Call<JsonObject> checkLiveStreamGoingOn(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    /**
     * The body is serialized by the configured converter from the UpdatePaymentRequestKt object.
     */
    @PUT("youtube/update-live-streaming-payment-status")
    Call<JsonObject> updateLiveStreamingPaymentStatus(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body UpdatePaymentRequestKt updateLiveStreamingPaymentStatussRequest
    );

    @GET("insights/get-pro-user-landing-screen-data")
    Call<JsonObject> getProUserLandingScreenData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * teamId is a boxed Integer in the path, so passing null throws when the request is built. The
     * String filters are simply omitted when null.
     */
    @GET("team/get-team-member/{teamId}")
    Call<JsonObject> getTeamMember(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("teamId") Integer teamId,
        @Query("tournamentId") String tournamentId,
        @Query("ballType") String ballType,
        @Query("matchInning") String matchInning,
        @Query("matchOver") String matchOver,
        @Query("year") String year,
        @Query("tournamentCategory") String tournamentCategory
    );

    @POST("newsfeed/news-feed-comment-reaction/{id}/{type}")
    Call<JsonObject> postNewsFeedCommentReaction(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") String id,
        @Path("type") String type
    );

    @POST("tournament/save-choose-your-role-details")
    Call<JsonObject> saveChooseYourRoleDetails(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    @DELETE("booking/remove-ground-media/{mediaId}")
    Call<JsonObject> removeGroundMedia(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("mediaId") String mediaId
    );

    @GET("booking/get-my-booking-for-ground-owner-filter-data")
    Call<JsonObject> getMyBookingForGroundOwnerFilterData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    @POST("user/send-add-mobile-number-otp")
    Call<JsonObject> sendAddMobileNumberOtp(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    @GET("other/get-local-news-details/{newsId}")
    Call<JsonObject> getLocalNewsDetails(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("newsId") int newsId
    );

    /**
     * The id lists are single String values. A caller that wants several ids must join them into
     * one string, since each key appears at most once.
     */
    @GET("booking/get-services-matches/{id}/{type}")
    Call<JsonObject> getServicesMatches(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("id") int id,
        @Path("type") int type,
        @Query("city_ids") String cityIds,
        @Query("tournament_ids") String tournamentIds,
        @Query("ball_types") String ballTypes,
        @Query("match_type_ids") String matchTypeIds,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    @GET("booking/get-my-booking-filter-data")
    Call<JsonObject> getMyBookingFilterData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization
    );

    /**
     * Like the other city-level calls it sends only udid, with no Authorization header. pagesize
     * is always sent.
     */
    @GET("other/get-all-cities/{countryId}")
    Call<JsonObject> getAllCities(
        @Header("udid") String udid,
        @Path("countryId") int countryId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime,
        @Query("pagesize") int pageSize
    );

    @POST("match/remove-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}")
    Call<JsonObject> removePlayerFromPlayingSquad(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("teamId") int teamId,
        @Path("playerId") int playerId
    );

    /**
     * isChildAssociationRequired is a primitive int and is always sent.
     */
    @GET("association/get-association-filter/{associationId}")
    Call<JsonObject> getAssociationFilter(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("associationId") String associationId,
        @Query("isChildAssociationRequired") int isChildAssociationRequired
    );

    @DELETE("booking/cancel-booking/{userBookingId}")
    Call<JsonObject> cancelBooking(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("userBookingId") int userBookingId
    );

    /**
     * The path key is "Id" with a capital I, and it must match the placeholder exactly, because
     * Retrofit matches names case-sensitively.
     */
    @PUT("chat/player/remove-player-chat-message/{Id}/{conversationId}")
    Call<JsonObject> removePlayerChatMessage(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("Id") String id,
        @Path("conversationId") long conversationId
    );

    /**
     * All eight segments are required and the ints are always filled. month and year are sent as
     * numbers exactly as the caller supplies them.
     */
    @GET("leaderboard/get-monthly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getMonthlyTopPerformersPlayerDetail(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("countryId") int countryId,
        @Path("stateId") int stateId,
        @Path("cityId") int cityId,
        @Path("year") int year,
        @Path("month") int month,
        @Path("ballType") String ballType,
        @Path("overSlot") String overSlot,
        @Path("playerId") int playerId
    );

    @GET("association-news/news/get-news-data/{associationId}")
    Call<JsonObject> getAssociationNewsData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("associationId") int associationId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
    );

    @PUT("booking/update-services-detail")
    Call<JsonObject> updateServicesDetail(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body AddCoachToAcademyRequest addCoachToAcademyRequest
    );

    /**
     * The Java parameters are ordered inning before playerId, unlike the path. Each value still
     * lands in its named placeholder, not in the slot its position suggests.
     */
    @GET("insights/scorecard/get-batting-position-wise-wickets-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getBattingPositionWiseWicketsChart(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("inning") int inning,
        @Path("playerId") int playerId
    );

    @GET("player/get-player-gamification/{playerId}")
    Call<JsonObject> getPlayerGamification(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("playerId") int playerId,
        @Query("pageno") Long pageno,
        @Query("datetime") Long datetime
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
        @Part UploadBody.BodyPart image_caption_scoreboard_image,
        @Part UploadBody.BodyPart webp_image,
        @Part("booking_app_ground_id") int booking_app_ground_id
    );

    /**
     * matchId, teamId and inning are Strings here, so the caller formats them; null is not allowed
     * in a path.
     */
    @GET("postmatchedit/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getOverCommentary(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") String matchId,
        @Path("teamId") String teamId,
        @Path("inning") String inning
    );

    @POST("user/verify-user-email-otp")
    Call<JsonObject> verifyUserEmailOtp2(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    /**
     * There is no Authorization header here; the PIN sign-in request depends only on udid and the
     * JSON body.
     */
    @POST("user/v2/user-sign-in-pin")
    Call<JsonObject> userSignInPin(
        @Header("udid") String udid,
        @Body JsonObject jsonBody
    );

    @DELETE("booking/delete-other-service-provider-by-id/{serviceProviderId}")
    Call<JsonObject> deleteOtherServiceProvider(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("serviceProviderId") String serviceProviderId
    );

    @GET("match/check-user-can-give-rating/{matchId}/{ecoSystemId}/{type}")
    Call<JsonObject> checkUserCanGiveRating(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("ecoSystemId") int ecoSystemId,
        @Path("type") String type
    );

    @GET("tournament/get-create-tournament-form-data/{associationId}")
    Call<JsonObject> getCreateTournamentFormData(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("associationId") int associationId,
        @Query("lang") String lang
    );

    @GET("metadata/get-states/{countryId}")
    Call<JsonObject> getStates(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("countryId") int countryId
    );

    /**
     * The same name-based binding applies as for the other scorecard charts. Callers must pass
     * inning third and playerId fourth, even though the URL ends with inning.
     */
    @GET("insights/scorecard/get-manhattan-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getManhattanChart(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("matchId") int matchId,
        @Path("inning") int inning,
        @Path("playerId") int playerId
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
    @POST("marketplace/mark-post-as-sold")
    Call<JsonObject> markPostAsSold(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Body JsonObject jsonBody
    );

    @GET("cricinsightspayment/get-user-payment-details/{userId}")
    Call<JsonObject> getUserPaymentDetails(
        @Header("udid") String udid,
        @Header("Authorization") String authorization,
        @Path("userId") int userId
    );
    /**
     * Each filter is an optional String query that is omitted when null, so an empty filter set
     * sends only the playerId path.
     */
    @GET("insights/player/get-player-state-year-by-year-bowling/{playerId}")
    Call<JsonObject> getPlayerStateYearByYearBowling(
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
            @Query("pitchType") String pitchType
    );
    /**
     * Both player ids are required path ints, and the remaining filters are dropped from the query
     * when null.
     */
    @GET("insights/player/compare/get-player-compare-performance-against-batsman/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerComparePerformanceAgainstBatsman(
            @Header("udid") String udid,
            @Header("Authorization") String authorization,
            @Path("playerId") int playerId,
            @Path("secondPlayerId") int secondPlayerId,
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
     * All filters are optional and omitted when null. tournament_category and inning_type use
     * snake_case keys, unlike the camelCase Java names.
     */
    @GET("tournament/get-my-favourite-tournaments")
    Call<JsonObject> getMyFavouriteTournaments(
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


}
