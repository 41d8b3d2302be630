package com.norvirex.norvirex.api;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method only declares an HTTP request. Retrofit builds the implementation, and nothing is
 * sent until the returned Call is executed or enqueued. Every response is handed back as a raw
 * Gson JsonObject, so callers read fields by name and nothing here checks the response shape. Most
 * methods pass the "udid" and "Authorization" headers per call instead of through a shared
 * interceptor. A null header argument is dropped from the request rather than sent empty.
 */
public interface NorviRexClient {

    /**
     * This takes only the headers and the match id. The same shape is repeated by most of the
     * past-match insight calls below.
     */
    @GET("insights/match/past/get-best-bowling-five-overs/{matchId}")
    Call<JsonObject> getBestBowlingFiveOvers(@Header("udid") String udid,
                                             @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("insights/match/past/get-best-batting-five-overs/{matchId}")
    Call<JsonObject> getBestFiveOvers(@Header("udid") String udid,
                                      @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("insights/match/past/get-best-partnership-in-an-innings/{matchId}")
    Call<JsonObject> getBestPartnershipInInning(@Header("udid") String udid,
                                                @Header("Authorization") String auth, @Path("matchId") int matchId);

    /**
     * pageno and datetime are boxed Longs, so passing null leaves the parameter out of the query
     * string. A String query value that is null is also left out, so unused filters can be passed
     * as null. The {type} path segment must not be null.
     */
    @GET("team/record/get-best-partnerships/{teamId}/{type}")
    Call<JsonObject> getBestPartnershipsByTeam(@Header("udid") String udid,
                                               @Header("Authorization") String auth,
                                               @Path("teamId") String teamId,
                                               @Path("type") String team_type,
                                               @Query("balltype") String balltype,
                                               @Query("tournamentid") String tournamentid,
                                               @Query("year") String year,
                                               @Query("matchOver") String matchOver,
                                               @Query("matchInning") String matchInning,
                                               @Query("tournamentCategory") String tournamentCategory,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    /**
     * Both cityId and type are String path segments and must be non-null. sortBy and the paging
     * Longs may be null to omit them.
     */
    @GET("booking/get-services-data/{cityId}/{type}")
    Call<JsonObject> getBookServiceData(@Header("udid") String udid,
                                        @Header("Authorization") String auth,
                                        @Path("cityId") String cityId,
                                        @Path("type") String type,
                                        @Query("sortBy") String sortBy,
                                        @Query("pageno") Long pageno,
                                        @Query("datetime") Long datetime);

    /**
     * The language query key here is "lang", even though the Java parameter is named language.
     */
    @GET("booking/get-my-eco-system-list")
    Call<JsonObject> getBookingServiceData(@Header("udid") String udid,
                                           @Header("Authorization") String auth, @Query("lang") String language);

    @GET("insights/match/past/get-boundaries-given-on-first-or-last-ball-in-over/{matchId}")
    Call<JsonObject> getBoundariesInOver(@Header("udid") String udid,
                                         @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("insights/match/past/get-batting-boundaries-comparison/{matchId}")
    Call<JsonObject> getBoundaryComparisonInsight(@Header("udid") String udid,
                                                  @Header("Authorization") String auth, @Path("matchId") int matchId);

    /**
     * tournamentId goes in the path, while teamId goes in the query under the key "team_id". Both
     * are primitive ints, so both are always sent.
     */
    @GET("special/get-tournament-boundary-tracker-detail/{tournamentId}")
    Call<JsonObject> getBoundaryData(@Header("udid") String udid,
                                     @Header("Authorization") String auth, @Path("tournamentId") int tournamentId, @Query("team_id") int teamId);

    /**
     * The three ids fill the path in the order match, team A, team B. Swapping teamAId and teamBId
     * changes the request even though the types match.
     */
    @GET("insights/match/upcoming/get-analyse-bowler-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getBowlerAnalysisData(@Header("udid") String udid,
                                           @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("teamAId") int teamAId,
                                           @Path("teamBId") int teamBId);

    /**
     * The path order is player, match, team. This differs from getBowlingOptionsAgaintsPlayer,
     * which puts the match first.
     */
    @GET("insights/match/upcoming/get-analyse-bowler-player-stats/{playerId}/{matchId}/{teamId}")
    Call<JsonObject> getBowlerAnalysisDataPLayer(@Header("udid") String udid,
                                                 @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("matchId") int matchId,
                                                 @Path("teamId") int teamId);

    @GET("insights/player/get-bowler-career-wagon-wheel/{playerId}")
    Call<JsonObject> getBowlerCareerWagonWheelData(@Header("udid") String udid,
                                                   @Header("Authorization") String auth,
                                                   @Path("playerId") int playerId,
                                                   @Query("ballType") String ballType,
                                                   @Query("tournamentId") String tournamentId,
                                                   @Query("matchInning") String matchInning,
                                                   @Query("matchOver") String matchOver,
                                                   @Query("matchYear") String matchYear,
                                                   @Query("tournamentCategory") String tournamentCategory,
                                                   @Query("matchCategoryId") String matchCategoryId);

    /**
     * screenVersion goes in the query string and is omitted when null.
     */
    @GET("insights/player/get-bowler-extras-insights/{playerId}")
    Call<JsonObject> getBowlerExtrasInsights(@Header("udid") String udid,
                                             @Header("Authorization") String auth, @Path("playerId") int playerId, @Query("screenVersion") String screenVersion);

    @GET("insights/player/get-bowler-types-of-wickets-insights/{playerId}")
    Call<JsonObject> getBowlerTypesOfWicketInsights(@Header("udid") String udid,
                                                    @Header("Authorization") String auth, @Path("playerId") int playerId, @Query("screenVersion") String screenVersion);

    /**
     * The path order is player then team. Both are ints.
     */
    @GET("insights/get-team-best-bowler-types-of-wickets/{playerId}/{teamId}")
    Call<JsonObject> getBowlerTypesOfWicketsData(@Header("udid") String udid,
                                                 @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("teamId") int teamId);

    @GET("insights/get-team-best-bowler-wagon-wheel/{playerId}/{teamId}")
    Call<JsonObject> getBowlerWagonWheelData(@Header("udid") String udid,
                                             @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("teamId") int teamId);

    /**
     * pagesize is a primitive int and is always sent. pageno and datetime are boxed and may be
     * null. Every filter after playerId is a nullable String query parameter. Unlike teamId in the
     * leaderboard methods, teamId here is a String and can therefore be omitted.
     */
    @GET("insights/get-player-bowling-current-form/{playerId}")
    Call<JsonObject> getBowlingInsightsAllCurrentForm(@Header("udid") String udid,
                                                      @Header("Authorization") String auth,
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
     * typeofmatch, balltype, locationid and teamId are primitive ints, so they are always sent.
     * Use the value the server treats as "no filter" rather than trying to omit them. The String
     * filters and the paging Longs can be null to leave them out.
     */
    @GET("leaderboard/get-bowling-leaderboard")
    Call<JsonObject> getBowlingLeaderboard(@Header("udid") String udid,
                                           @Header("Authorization") String auth, @Query("associationid") String associationid,
                                           @Query("tournamentid") String tournamentid, @Query("yearId") String yearId,
                                           @Query("typeofmatch") int typeofmatch, @Query("balltype") int balltype,
                                           @Query("locationid") int locationid, @Query("teamId") int teamId,
                                           @Query("tournamentCategory") String tournamentCategory, @Query("filter") String filter, @Query("bowling_skill") String bowlingSkill,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    /**
     * The path order is match, player, team.
     */
    @GET("insights/match/upcoming/get-bowling-options-against-player/{matchId}/{playerId}/{teamId}")
    Call<JsonObject> getBowlingOptionsAgaintsPlayer(@Header("udid") String udid,
                                                    @Header("Authorization") String auth, @Path("matchId") int matchId,
                                                    @Path("playerId") int playerId,
                                                    @Path("teamId") int teamId);

    @GET("insights/match/upcoming/get-bowling-options-chart-data/{matchId}")
    Call<JsonObject> getBowlingOptionsUpcomingMatch(@Header("udid") String udid,
                                                    @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("insights/match/past/get-brilliant-catch/{matchId}")
    Call<JsonObject> getBrilliantCatch(@Header("udid") String udid,
                                       @Header("Authorization") String auth, @Path("matchId") int matchId);

    /**
     * teamId is a String path segment and must be non-null. A null pageno or datetime is dropped.
     */
    @GET("team/record/get-champion-and-runner-up/{teamId}")
    Call<JsonObject> getChampionAndRunnersUp(@Header("udid") String udid,
                                             @Header("Authorization") String auth,
                                             @Path("teamId") String teamId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("chat/player/get-unread-message-count")
    Call<JsonObject> getChatNotificationCount(@Header("udid") String udid, @Header("Authorization") String auth);

    /**
     * associationId is a String path segment. The paging Longs are optional.
     */
    @GET("association/get-child-association-by-id/{associationId}")
    Call<JsonObject> getChildAssociation(@Header("udid") String udid, @Header("Authorization") String auth,
                                         @Path("associationId") String associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * This is the only request in this group with a udid header but no Authorization header.
     * pagesize is always sent, while a null pageno or datetime is omitted.
     */
    @GET("other/get-all-cities/{countryId}")
    Call<JsonObject> getCities(@Header("udid") String udid, @Path("countryId") int countryId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * stateId follows countryId in the path. Both are primitive ints.
     */
    @GET("metadata/get-cities/{countryId}/{stateId}")
    Call<JsonObject> getCitiesData(@Header("udid") String udid,
                                   @Header("Authorization") String auth, @Path("countryId") int countryId,
                                   @Path("stateId") int stateId);

    /**
     * cityIds is a single path segment. If a caller joins several ids into it, any separator
     * characters are URL-encoded like the rest of the value.
     */
    @GET("marketplace/get-city-with-active-users/{cityIds}")
    Call<JsonObject> getCityWithActiveUsers(@Header("udid") String udid,
                                            @Header("Authorization") String auth, @Path("cityIds") String cityIds);

    @GET("insights/tshirtoffer/get-claim-tshirt-data")
    Call<JsonObject> getClaimTShirtsData(@Header("udid") String udid,
                                         @Header("Authorization") String auth);

    @GET("booking/get-coaching-center-cities")
    Call<JsonObject> getCoachingCenterCities(@Header("udid") String udid, @Header("Authorization") String auth);

    /**
     * The longitude is sent under the query key "long", while the Java parameter is named
     * longitude because long is a reserved word. lat and longitude are primitive doubles, so they
     * are always sent. A caller with no location still sends 0.0 unless it chooses another value.
     */
    @GET("booking/get-coaching-center-data/{cityId}")
    Call<JsonObject> getCoachingCenterList(@Header("udid") String udid,
                                           @Header("Authorization") String auth, @Path("cityId") String cityId,
                                           @Query("lat") double lat,
                                           @Query("long") double longitude,
                                           @Query("sortBy") String sortBy,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    /**
     * isActive is a primitive int, so it is always present in the query. The server cannot tell
     * "not given" from 0.
     */
    @GET("booking/get-coaching-center-detail/{centerId}")
    Call<JsonObject> getCoachingDetail(@Header("udid") String udid,
                                       @Header("Authorization") String auth, @Path("centerId") int centerId,
                                       @Query("lat") double lat,
                                       @Query("long") double longitude,
                                       @Query("isActive") int is_active);

    /**
     * teamId and inning are ints and always sent. Passing null for wickets or boundaries drops
     * that filter from the query string.
     */
    @GET("scorecard/get-commentary/{match_id}")
    Call<JsonObject> getCommentary(@Header("udid") String udid,
                                   @Header("Authorization") String auth, @Path("match_id") int match_id, @Query("teamId") int teamId, @Query("inning") int inning, @Query("wickets") String wickets, @Query("boundaries") String boundaries);

    /**
     * A null type is dropped from the query. pagesize is always sent.
     */
    @GET("insights/team/compare/get-compare-team-list/{teamId}")
    Call<JsonObject> getCompareTeamList(@Header("udid") String udid,
                                        @Header("Authorization") String auth,
                                        @Path("teamId") int teamId, @Query("type") String type, @Query("pageno") Long pageno,
                                        @Query("datetime") Long datetime,
                                        @Query("pagesize") int pagesize);

    @POST("user/uploaded-contact-invite-player-quick-search/{name}")
    Call<JsonObject> getContactInviteSearch(@Header("udid") String udid,
                                            @Header("Authorization") String auth, @Path("name") String name,
                                            @Query("pageno") Long pageno,
                                            @Query("datetime") Long datetime,
                                            @Query("pagesize") int pagesize);

    @GET("coupons/get-coupon-details/{couponId}")
    Call<JsonObject> getCouponDetails(@Header("udid") String udid,
                                      @Header("Authorization") String auth, @Path("couponId") int couponId);

    /**
     * Both ids are int path segments and always present. A null lang is omitted.
     */
    @GET("match/get-create-match-form-data/{associationId}/{tournamentId}")
    Call<JsonObject> getCreateMatchFormData(@Header("udid") String udid,
                                            @Header("Authorization") String auth,
                                            @Path("associationId") int associationId,
                                            @Path("tournamentId") int tournamentId,
                                            @Query("lang") String lang);

    @GET("tournament/get-create-tournament-form-data/{associationId}")
    Call<JsonObject> getCreateTournamentFormData(@Header("udid") String udid,
                                                 @Header("Authorization") String auth,
                                                 @Path("associationId") int associationId,
                                                 @Query("lang") String lang);

    @GET("staticcontent/become-verified-team")
    Call<JsonObject> getNorviRexVerifiedTeamDetails(@Header("udid") String udid,
                                                      @Header("Authorization") String auth,
                                                      @Query("lang") String lang);

    /**
     * This endpoint takes the language under the query key "language". Most other endpoints here
     * use "lang", so the Java parameter name does not match the key that is sent.
     */
    @GET("cricstar/app/get-cric-star-screen-data")
    Call<JsonObject> getCricStarScreenData(@Header("udid") String udid,
                                           @Header("Authorization") String auth,
                                           @Query("language") String lang);

    /**
     * This has the same location and paging rules as getCoachingCenterList. lat and "long" are
     * always sent as doubles.
     */
    @GET("booking/get-cricket-shops-data/{cityId}")
    Call<JsonObject> getCricketShop(@Header("udid") String udid,
                                    @Header("Authorization") String auth, @Path("cityId") String cityId,
                                    @Query("lat") double lat,
                                    @Query("long") double longitude,
                                    @Query("sortBy") String sortBy,
                                    @Query("pageno") Long pageno,
                                    @Query("datetime") Long datetime);

    /**
     * shopId is an int path segment. isActive and the coordinates are always sent.
     */
    @GET("booking/get-cricket-shops-detail/{shopId}")
    Call<JsonObject> getCricketShopDetail(@Header("udid") String udid,
                                          @Header("Authorization") String auth,
                                          @Path("shopId") int shopId,
                                          @Query("lat") double lat,
                                          @Query("long") double longitude,
                                          @Query("isActive") int is_active);

    /**
     * Path segments are filled in by name, in the order typeCode/ballType/date/cityId. The date
     * String is inserted as given and URL-encoded, so its format must match what the server
     * expects.
     */
    @GET("leaderboard/get-daily-top-performers-award/{typeCode}/{ballType}/{date}/{cityId}")
    Call<JsonObject> getDailyBadgesPerformers(@Header("udid") String udid,
                                              @Header("Authorization") String auth,
                                              @Path("typeCode") int typeCode,
                                              @Path("ballType") String ballType,
                                              @Path("date") String date,
                                              @Path("cityId") int cityId);

    @GET("leaderboard/get-daily-top-performers/{countryId}/{stateId}/{cityId}/{year}/{date}/{ballType}/{overSlot}")
    Call<JsonObject> getDailyTopPerformers(@Header("udid") String udid,
                                           @Header("Authorization") String auth,
                                           @Path("countryId") int countryId,
                                           @Path("stateId") int stateId,
                                           @Path("cityId") int cityId,
                                           @Path("year") int year,
                                           @Path("date") String date,
                                           @Path("ballType") String ballType,
                                           @Path("overSlot") String overSlot,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    /**
     * This overload has the same name as the seven-segment version above but takes a different
     * argument list and calls a different, four-segment path. Java picks the overload from the
     * argument types, so adding or removing an argument can silently switch the endpoint. The path
     * order here is ballType/overSlot/date/cityId, unlike the other overload.
     */
    @GET("leaderboard/get-daily-top-performers/{ballType}/{overSlot}/{date}/{cityId}")
    Call<JsonObject> getDailyTopPerformers(@Header("udid") String udid,
                                           @Header("Authorization") String auth,
                                           @Path("ballType") String ballType,
                                           @Path("overSlot") String overSlot,
                                           @Path("date") String date,
                                           @Path("cityId") int cityId);

    /**
     * The path order is match then type code.
     */
    @GET("leaderboard/get-daily-top-performers-award-help-text/{matchId}/{typeCode}")
    Call<JsonObject> getDailyTopPerformersAwardHelpText(@Header("udid") String udid,
                                                        @Header("Authorization") String auth,
                                                        @Path("matchId") int matchId,
                                                        @Path("typeCode") int typeCode);

    /**
     * year, countryId, stateId and cityId are primitive ints and always appear in the path.
     * ballType and type are Strings and must be non-null.
     */
    @GET("leaderboard/global/get-global-leaderboard-banner/{year}/{ballType}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getDailyTopPerformersBannerData(@Header("udid") String udid,
                                                     @Header("Authorization") String auth,
                                                     @Path("year") int year,
                                                     @Path("ballType") String ballType,
                                                     @Path("countryId") int countryId,
                                                     @Path("stateId") int stateId,
                                                     @Path("cityId") int cityId,
                                                     @Path("type") String type);

    @GET("leaderboard/get-daily-top-performers-help-text")
    Call<JsonObject> getDailyTopPerformersHelpText(@Header("udid") String udid,
                                                   @Header("Authorization") String auth);

    @GET("staticcontent/get-delete-tournament-reasons")
    Call<JsonObject> getDeleteTournamentReasons(@Header("udid") String udid,
                                                @Header("Authorization") String auth,
                                                @Query("lang") String lang);

    @GET("insights/match/past/get-dropped-catch/{matchId}")
    Call<JsonObject> getDroppedCatch(@Header("udid") String udid,
                                     @Header("Authorization") String auth, @Path("matchId") int matchId);

    /**
     * The path placeholder is {type}, but the Java parameter is named comeFrom. Retrofit binds by
     * the annotation value, so the parameter name has no effect on the request.
     */
    @GET("booking/get-ecosystem-certification-details/{type}")
    Call<JsonObject> getEcoSystemCertificationDetails(@Header("udid") String udid,
                                                      @Header("Authorization") String auth,
                                                      @Path("type") String comeFrom);

    @GET("booking/get-ecosystem-sort-list/{type}")
    Call<JsonObject> getEcosystemSortByList(@Header("udid") String udid,
                                            @Header("Authorization") String auth,
                                            @Path("type") String type);

    @GET("postmatchedit/get-post-match-edit-change/{match_id}")
    Call<JsonObject> getEditMatchChangeLogData(@Header("udid") String udid,
                                               @Header("Authorization") String auth, @Path("match_id") int match_id);

    /**
     * This also uses the "language" query key rather than "lang".
     */
    @GET("staticcontent/get-website-embed-code-data")
    Call<JsonObject> getEmbedCodeData(@Header("udid") String udid,
                                      @Header("Authorization") String auth,
                                      @Query("language") String language);

    /**
     * expenseId is an int path segment.
     */
    @GET("cricpay/get-expense-detail-by-id/{expenseId}")
    Call<JsonObject> getExpenseDetailById(@Header("udid") String udid,
                                          @Header("Authorization") String auth,
                                          @Path("expenseId") int expenseId);

    /**
     * "TEAM" is a literal path segment, not a placeholder, so this method can only list expenses
     * for a team. Only teamId changes between calls.
     */
    @GET("cricpay/get-expense-list/TEAM/{teamId}")
    Call<JsonObject> getExpenseList(@Header("udid") String udid,
                                    @Header("Authorization") String auth, @Path("teamId") int teamId,
                                    @Query("pageno") Long pageno,
                                    @Query("datetime") Long datetime,
                                    @Query("pagesize") int pagesize);

    /**
     * expenseId is the only per-call input besides the headers.
     */
    @GET("cricpay/get-expense-split-users-details/{expenseId}")
    Call<JsonObject> getExpenseSplitUsersDetails(@Header("udid") String udid,
                                                 @Header("Authorization") String auth,
                                                 @Path("expenseId") int expenseId);

    @GET("insights/match/past/get-extras-given-in-an-innings/{matchId}")
    Call<JsonObject> getExtraRunGivenBowlingInsight(@Header("udid") String udid,
                                                    @Header("Authorization") String auth, @Path("matchId") int matchId);

    @Headers("content-type: application/json")
    @GET("cms/get-faq")
    Call<JsonObject> getFaqs();

    /**
     * This method has the same query shape as getBowlingLeaderboard except for bowling_skill. The
     * primitive ints are always sent, and null Strings or Longs are dropped.
     */
    @GET("leaderboard/get-fielding-leaderboard")
    Call<JsonObject> getFieldingLeaderboard(@Header("udid") String udid,
                                            @Header("Authorization") String auth, @Query("associationid") String associationid,
                                            @Query("tournamentid") String tournamentid, @Query("yearId") String yearId,
                                            @Query("typeofmatch") int typeofmatch, @Query("balltype") int balltype,
                                            @Query("locationid") int locationid, @Query("teamId") int teamId, @Query("tournamentCategory") String tournamentCategory,
                                            @Query("filter") String filter,
                                            @Query("pageno") Long pageno,
                                            @Query("datetime") Long datetime);

    /**
     * inning is a String path segment here, unlike the int inning in the scorecard filter calls.
     */
    @GET("insights/match/past/get-fielding-wagon-wheel-data/{matchId}/{inning}")
    Call<JsonObject> getFieldingWagonWheelData(@Header("udid") String udid,
                                               @Header("Authorization") String auth,
                                               @Path("matchId") int matchId,
                                               @Path("inning") String inning);

    /**
     * overs is an optional String query value.
     */
    @GET("insights/match/upcoming/get-fighting-total-insights/{matchId}")
    Call<JsonObject> getFightingTotal(@Header("udid") String udid,
                                      @Header("Authorization") String auth,
                                      @Path("matchId") int matchId,
                                      @Query("overs") String overs);

    /**
     * type and overs are optional query values.
     */
    @GET("association/get-player-comparisons-statistics/{playerId}")
    Call<JsonObject> getFilterPlayerStats(@Header("udid") String udid,
                                          @Header("Authorization") String auth,
                                          @Path("playerId") int playerId,
                                          @Query("type") String type,
                                          @Query("overs") String overs);

    /**
     * All five path values are ints and always present. The segment order is match, inning,
     * player, bowler, side.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-batsman-filter-data/{matchId}/{inning}/{playerId}/{bowlerId}/{side}")
    Call<JsonObject> getFilteredPlayerBattingMatchData(@Header("udid") String udid,
                                                       @Header("Authorization") String auth,
                                                       @Path("matchId") int matchId,
                                                       @Path("inning") int inning,
                                                       @Path("playerId") int playerId,
                                                       @Path("bowlerId") int bowlerId,
                                                       @Path("side") int side);

    /**
     * This is the bowler-side counterpart of the batting filter call, with identical path segment
     * order.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-bowler-filter-data/{matchId}/{inning}/{playerId}/{bowlerId}/{side}")
    Call<JsonObject> getFilteredPlayerBowlingMatchData(@Header("udid") String udid,
                                                       @Header("Authorization") String auth,
                                                       @Path("matchId") int matchId,
                                                       @Path("inning") int inning,
                                                       @Path("playerId") int playerId,
                                                       @Path("bowlerId") int bowlerId,
                                                       @Path("side") int side);

    /**
     * This POST sends no body. The only inputs are the two headers.
     */
    @POST("user/firebase-custom-auth-token")
    Call<JsonObject> getFirbaseCustomToken(@Header("udid") String udid, @Header("Authorization") String auth);

    /**
     * ballType and city are optional query filters. pagesize is a primitive int and is always
     * sent.
     */
    @GET("gamification/get-gamification-detail/{gamificationId}")
    Call<JsonObject> getGamificationDeail(@Header("udid") String udid,
                                          @Header("Authorization") String auth,
                                          @Path("gamificationId") int gamificationId,
                                          @Query("ballType") String ballType,
                                          @Query("city") String city,
                                          @Query("pageno") Long pageno,
                                          @Query("datetime") Long datetime,
                                          @Query("pagesize") int pagesize);

    @GET("gamification/get-gamification-filter/{playerGamificationId}")
    Call<JsonObject> getGamificationFilterData(@Header("udid") String udid,
                                               @Header("Authorization") String auth,
                                               @Path("playerGamificationId") int playerGamificationId);

    /**
     * The placeholder is {gamificationId}, but the Java parameter is named playerGamificationId.
     * Binding follows the annotation value.
     */
    @GET("gamification/get-gamification-info/{gamificationId}")
    Call<JsonObject> getGamificationInfo(@Header("udid") String udid,
                                         @Header("Authorization") String auth,
                                         @Path("gamificationId") int playerGamificationId);

    @GET("insights/giftpro/get-gift-pro-screen-data")
    Call<JsonObject> getGiftProLandingDetails(@Header("udid") String udid,
                                              @Header("Authorization") String auth);

    /**
     * year is a String here, while the global banner call takes an int year. The three global
     * leaderboard methods share this path layout, so a change to one template usually needs the
     * same change in the other two.
     */
    @GET("leaderboard/global/get-global-batting-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalBattingLeaderboard(@Header("udid") String udid,
                                                 @Header("Authorization") String auth,
                                                 @Path("year") String year,
                                                 @Path("ballType") String ballType,
                                                 @Path("overSlot") String overSlot,
                                                 @Path("countryId") int countryId,
                                                 @Path("stateId") int stateId,
                                                 @Path("cityId") int cityId,
                                                 @Path("type") String type,
                                                 @Query("pageno") Long pageno,
                                                 @Query("datetime") Long datetime,
                                                 @Query("pagesize") int pagesize);

    /**
     * This has the same path shape and paging rules as the batting leaderboard. Only the endpoint
     * name differs.
     */
    @GET("leaderboard/global/get-global-bowling-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalBowlingLeaderboard(@Header("udid") String udid,
                                                 @Header("Authorization") String auth,
                                                 @Path("year") String year,
                                                 @Path("ballType") String ballType,
                                                 @Path("overSlot") String overSlot,
                                                 @Path("countryId") int countryId,
                                                 @Path("stateId") int stateId,
                                                 @Path("cityId") int cityId,
                                                 @Path("type") String type,
                                                 @Query("pageno") Long pageno,
                                                 @Query("datetime") Long datetime,
                                                 @Query("pagesize") int pagesize);

    /**
     * This has the same path shape and paging rules as the batting leaderboard. Only the endpoint
     * name differs.
     */
    @GET("leaderboard/global/get-global-fielding-leaderboard/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalFieldingLeaderboard(@Header("udid") String udid,
                                                  @Header("Authorization") String auth,
                                                  @Path("year") String year,
                                                  @Path("ballType") String ballType,
                                                  @Path("overSlot") String overSlot,
                                                  @Path("countryId") int countryId,
                                                  @Path("stateId") int stateId,
                                                  @Path("cityId") int cityId,
                                                  @Path("type") String type,
                                                  @Query("pageno") Long pageno,
                                                  @Query("datetime") Long datetime,
                                                  @Query("pagesize") int pagesize);

}
