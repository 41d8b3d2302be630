package com.norvirex.norvirex.api;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method returns a Retrofit Call that does nothing until execute() or enqueue() runs it, and
 * a Call can run only once. Use clone() to repeat a request. Every response is parsed into a raw
 * Gson JsonObject, so the JSON shape is not checked here; callers read the fields by name.
 */
public interface NorviRexClient {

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
                                     @Header("Authorization") String authorization);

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
    Call<JsonObject> getGroundDetailList(@Header("udid") String udid,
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
    Call<JsonObject> getHighlightWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authorization,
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
    Call<JsonObject> getInsightsVideos(@Header("udid") String udid,
                                       @Header("Authorization") String authorization);

    @GET("insights/get-insights-what-you-get-data")
    Call<JsonObject> getInsightsWhatYouGetData(@Header("udid") String udid,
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
    Call<JsonObject> getLimitedOffersData(@Header("udid") String udid,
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

}
