package com.norvirex.norvirex.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions of the NorviRex API.
 */
public interface NorviRexClient {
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
    Call<JsonObject> getPremiumFeatureScreenData(@Header("udid") String udid, @Header("Authorization") String authToken);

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
    Call<JsonObject> getRangeDetailsById(@Header("udid") String udid, @Header("Authorization") String authToken,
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
    Call<JsonObject> getRelatedPosts(@Header("udid") String udid, @Header("Authorization") String authToken,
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
    Call<JsonObject> getRepresentatives(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("associationId") String type);

    /**
     * The POST body is the given JsonObject, serialized by the Gson converter. A null body makes
     * Retrofit throw when the request is built.
     */
    @POST("dls/get-dls-target")
    Call<JsonObject> getRevisedTarget(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject object);

    @GET("tournament/tournament-groups/{roundId}/{matchId}/{tournamentId}")
    Call<JsonObject> getRoundWiseTournamentGroups(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("roundId") int roundId,
                                             @Path("matchId") int matchId,@Path("tournamentId") int tournamentId);

    @POST("scoring/get-video-upload-detail")
    Call<JsonObject> getS3Credentials(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("sqs/get-sqs-text")
    Call<JsonObject> getSQSStaticContent(@Header("udid") String udid, @Header("Authorization") String authToken);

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
    Call<JsonObject> getScorecard(@Header("udid") String udid, @Header("Authorization") String authToken,
                                  @Path("match_id") int matchId);

    @GET("booking/get-scorer-match-filters/{scorerId}")
    Call<JsonObject> getScorerFilterData(@Header("udid") String udid, @Header("Authorization") String authToken,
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
    Call<JsonObject> getSellerActivePost(@Header("udid") String udid, @Header("Authorization") String authToken,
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
    Call<JsonObject> getSellerReport(@Header("udid") String udid, @Header("Authorization") String authToken, @Body JsonObject jsonObject);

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
    Call<JsonObject> getServicesCities(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type);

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
    Call<JsonObject> getShopCities(@Header("udid") String udid, @Header("Authorization") String authToken);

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
    Call<JsonObject> getStoriesData(@Header("udid") String udid, @Header("Authorization") String authToken);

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
}
