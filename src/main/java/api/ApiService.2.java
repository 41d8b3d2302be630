package api;

import co.Media2;
import co.RequestContent;
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt;
import com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.request.UploadContactRequest;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;
import com.google.gson.JsonObject;
import com.truecaller.android.sdk.TrueProfile;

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

public interface ApiService {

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

    @GET("notifications/get-notifications-count/{userId}")
    Call<JsonObject> getNotificationsCount(@Header("udid") String udid, @Header("Authorization") String token, @Path("userId") int userId);

    /**
     * Paging pair: pageno with the datetime of the first page. Null for both asks for the first
     * page. pagesize is always sent.
     */
    @GET("payment/get-user-purchase-history")
    Call<JsonObject> getUserPurchaseHistory(@Header("udid") String udid, @Header("Authorization") String token,
                                    @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int size);

    /**
     * The last query is named tournamentCategory even though its parameter is called
     * notApplicable. Passing null leaves it out.
     */
    @GET("player/get-player-team/{playerId}")
    Call<JsonObject> getPlayerTeam(@Header("udid") String udid, @Header("Authorization") String token, @Path("playerId") int playerId,
                               @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
                               @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                               @Query("matchYear") String matchYear, @Query("associationId") String associationId,
                               @Query("matchCategoryId") String matchCategoryId, @Query("pageno") Long pageno,
                               @Query("datetime") Long datetime, @Query("tournamentCategory") String notApplicable);


    /**
     * The second path segment is named serviceType, and the parameter called status fills it.
     */
    @GET("tournament/get-tournament-officials/{tournamentId}/{serviceType}")
    Call<JsonObject> getTournamentOfficials(@Header("udid") String udid, @Header("Authorization") String token, @Path("tournamentId") int tournamentId,
                                             @Path("serviceType") int status,@Query("lang") String locale);

    @GET("player/get-player-filter-new/{playerId}")
    Call<JsonObject> getPlayerFilter(@Header("udid") String udid, @Header("Authorization") String token, @Path("playerId") int playerId,
                                          @Query("associationId") String associationId);

    @GET("gamification/get-player-badge-info/{gamificationId}/{playerId}")
    Call<JsonObject> getPlayerBadgeInfo(@Header("udid") String udid, @Header("Authorization") String token, @Path("gamificationId") int gamificationId,
                                                 @Path("playerId") int playerId);

    @PUT("adsponsor/set-listing-sponsor-impression")
    Call<JsonObject> setListingSponsorImpression(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    @GET("newsfeed/get-news-feed-comment-reaction-player/{id}/{type}")
    Call<JsonObject> getNewsFeedCommentReactionPlayer(@Header("udid") String udid, @Header("Authorization") String authorization,
                                             @Path("id") String feedId, @Path("type") String sourceType,
                                                      @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("newsfeed/get-popular-cricketers")
    Call<JsonObject> getPopularCricketers(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * This is a POST even though it searches. The search key is a path segment, so Retrofit
     * percent-encodes it: a slash in the key becomes %2F and does not split the path. An empty key
     * makes the path end with a slash.
     */
    @POST("user/uploaded-contact-invite-player-quick-search/{name}")
    Call<JsonObject> searchUploadedContactInvitePlayer(@Header("udid") String udid, @Header("Authorization") String authorization,
                                                       @Path("name") String searchKey, @Query("pageno") Long pageno,
                                                       @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * limit is a primitive int and is always sent, so 0 is sent as limit=0 rather than being left
     * out. status and tabType are left out when null.
     */
    @GET("notifications/get-notifications/{userId}")
    Call<JsonObject> getNotifications(@Header("udid") String udid, @Header("Authorization") String token, @Path("userId") int userId, @Query("status") String status,
                                      @Query("tabType") String tabType, @Query("limit") int limit, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The third path segment is filled by battingPlayerId. All three ids are primitive ints and
     * are always present. The team name queries are percent-encoded.
     */
    @GET("insights/match/upcoming/v2/get-analyze-bowler/{matchId}/{teamId}/{playerId}")
    Call<JsonObject> getAnalyzeBowler(@Header("udid") String udid,  @Header("Authorization") String token, @Path("matchId") int matchId,
                                                     @Path("teamId") int teamId, @Path("playerId") int battingPlayerId, @Query("teamAId") String teamAId,
                                                     @Query("teamBId") String teamBId, @Query("teamAName") String teamAName,
                                                     @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers,
                                                     @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

    @GET("booking/get-ground-add-form-config-data")
    Call<JsonObject> getGroundAddFormConfig(@Header("udid") String udid,  @Header("Authorization") String token);

    /**
     * isUpgrade is a primitive int, so it is always sent. countryId is left out when null.
     */
    @GET("cricinsightspayment/get-payment-plan-details-version-two")
    Call<JsonObject> getPaymentPlanDetails(@Header("udid") String udid, @Header("Authorization") String token, @Query("countryId") String countryId,
                                           @Query("isUpgrade") int isUpgrade);

    /**
     * overs and current_inning are path segments. matchId is sent as a query String here even
     * though other calls take it as an int path value.
     */
    @GET("youtube/get-live-streaming-landing-data/{overs}/{current_inning}")
    Call<JsonObject> getLiveStreamingLandingData(@Header("udid") String udid, @Header("Authorization") String token,
                                                 @Path("overs") int overs, @Path("current_inning") int currentInning,
                                                 @Query("matchId") String matchId, @Query("language") String language);

    /**
     * A DELETE with no body, so it clears recent searches for the user identified by the headers.
     */
    @DELETE("search/global-recent-search")
    Call<JsonObject> clearGlobalRecentSearch(@Header("udid") String udid, @Header("Authorization") String token);

    @GET("association-news/news/get-news-detail/{id}")
    Call<JsonObject> getAssociationNewsDetail(@Header("udid") String udid,  @Header("Authorization") String token, @Path("id") int id);

    @GET("insights/match/live/get-fighting-total-insights/{matchId}")
    Call<JsonObject> getFightingTotalInsights(@Header("udid") String udid,  @Header("Authorization") String token, @Path("matchId") int matchId,
                                                           @Query("overs") String overs);

    /**
     * The path segment is named id, but it is filled by matchId.
     */
    @GET("insights/landingscreen/get-pro-landing-screen-version-five/{id}")
    Call<JsonObject> getProLandingScreen(@Header("udid") String udid,  @Header("Authorization") String token, @Path("id") int matchId,
                                                       @Query("language") String language);

    @GET("insights/match/live/get-match-score/{matchId}")
    Call<JsonObject> getMatchScore(@Header("udid") String udid,  @Header("Authorization") String token, @Path("matchId") int matchId);

    @GET("search/global-search-tab")
    Call<JsonObject> getGlobalSearchTab(@Header("udid") String udid,  @Header("Authorization") String token);

    @POST("tournament/create-tournament")
    Call<JsonObject> createTournament(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    @GET("leaderboard/get-player-leaderboard-matches/{tournamentId}/{playerId}/{type}")
    Call<JsonObject> getPlayerLeaderboardMatches(@Header("udid") String udid,  @Header("Authorization") String token,
                                                 @Path("tournamentId") int tournamentId, @Path("playerId") int playerId,
                                                 @Path("type") String type);

    @PUT("booking/set-ground-lat-long")
    Call<JsonObject> setGroundLatLong(@Header("udid") String udid, @Header("Authorization") String token, @Body SetGroundLatLongRequest body);

    /**
     * No Authorization header here: the token comes back in the response. The SDK profile object
     * is serialized as the JSON body.
     */
    @POST("user/v2/sign-in-with-true-caller")
    Call<JsonObject> signInWithTrueCaller(@Header("udid") String udid, @Body TrueProfile trueProfile);

    /**
     * The team name goes in the path, so it is percent-encoded. pageno and datetime are boxed, so
     * passing null for the first page leaves them out, while pageSize is always sent.
     */
    @GET("team/get-similar-teams-exists/{teamName}/{cityId}")
    Call<JsonObject> getSimilarTeamsExists(@Header("udid") String udid,  @Header("Authorization") String token, @Path("teamName") String teamName,
                                      @Path("cityId") int cityId, @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                                       @Query("pagesize") int pageSize);

    @PUT("looking/edit-looking-for")
    Call<JsonObject> editLookingFor(@Header("udid") String udid,  @Header("Authorization") String token, @Body JsonObject body);

    /**
     * The search term is a query value and is left out when null. Both ids are String path values
     * and must not be null.
     */
    @GET("league/get-league-club-member-list/{associationId}/{clubId}")
    Call<JsonObject> getLeagueClubMemberList(@Header("udid") String udid,  @Header("Authorization") String token,
                                       @Path("associationId") String associationId, @Path("clubId") String clubId,
                                             @Query("search") String searchTerm, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("payment/get-pro-active-offers")
    Call<JsonObject> getProActiveOffers(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * Only the udid header is sent, so this works before sign-in.
     */
    @GET("other/get-all-countries")
    Call<JsonObject> getAllCountries(@Header("udid") String udid);

    /**
     * category is a primitive int path value, so it is always present. Only the paging queries can
     * be dropped by passing null.
     */
    @GET("association/get-associations-quick-search/{searchKey}/{category}")
    Call<JsonObject> searchAssociations(@Header("udid") String udid, @Header("Authorization") String token,
                                        @Path("searchKey") String searchKey, @Path("category") int category,
                                        @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The id of the official's tournament mapping goes in the path. There is no body.
     */
    @DELETE("tournament/remove-tournament-officials/{tournamentOfficialId}")
    Call<JsonObject> removeTournamentOfficial(@Header("udid") String udid, @Header("Authorization") String token, @Path("tournamentOfficialId") int tournOffId);

    /**
     * Multipart upload. The boxed Integer ids are sent as their own parts and are left out when
     * null. The file itself goes in the unnamed part, so Media2.MediaPart has to carry its own
     * part name and content disposition, or the upload is rejected while building the request.
     */
    @Multipart
    @POST("other/save-video-upload-data")
    Call<JsonObject> saveVideoUploadData(@Header("udid") String udid, @Header("Authorization") String token, @Part("match_id") Integer matchId,
                                        @Part("tournament_id") Integer tournamentId, @Part("file_name") RequestContent fileName,
                                        @Part("orientation") RequestContent orientation, @Part("file_type") RequestContent fileType,
                                        @Part Media2.MediaPart mediaPart);

    @GET("booking/get-ecosystem-certification-details/{type}")
    Call<JsonObject> getEcosystemCertificationDetails(@Header("udid") String udid, @Header("Authorization") String token, @Path("type") String type);

    @POST("tournament/add-teams-in-tournament")
    Call<JsonObject> addTeamsToTournament(@Header("udid") String udid, @Header("Authorization") String token,
                                          @Body AddTeamsToTournamentRequestKt addTeamsToTournamentRequest);

    @GET("insights/get-team-best-bowler-wagon-wheel/{playerId}/{teamId}")
    Call<JsonObject> getTeamBestBowlerWagonWheel(@Header("udid") String udid, @Header("Authorization") String token,
                                                 @Path("playerId") int playerId, @Path("teamId") int teamId);

    @GET("association/get-association-detail/{association_id}")
    Call<JsonObject> getAssociationDetail(@Header("udid") String udid, @Header("Authorization") String token,
                                          @Path("association_id") String associationId);

    /**
     * Nullable paging pair. The association id is a String path value and must not be null.
     */
    @GET("association/get-child-association-by-id/{associationId}")
    Call<JsonObject> getChildAssociations(@Header("udid") String udid, @Header("Authorization") String token,
                                          @Path("associationId") String associationId, @Query("pageno") Long pageno,
                                          @Query("datetime") Long datetime);

    @PUT("youtube/obsticker/update-ticker-streaming-payment")
    Call<JsonObject> updateTickerStreamingPayment(@Header("udid") String udid, @Header("Authorization") String token,
                                                  @Body UpdatePaymentRequestKt updatePaymentRequest);

    @GET("insights/match/upcoming/get-analyse-bowler-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getAnalyseBowlerData(@Header("udid") String udid, @Header("Authorization") String token, @Path("matchId") int matchId,
                                          @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    /**
     * is_blank is a primitive boolean and is always sent as true or false, filled from
     * isBrandStore. Null ids are left out.
     */
    @GET("marketplace/get-market-feeds")
    Call<JsonObject> getMarketFeeds(@Header("udid") String udid, @Header("Authorization") String token,
                                        @Query("cityId") String cityId, @Query("subCategoryId") String subCategoryId,
                                    @Query("marketBrandId") String brandId, @Query("pageno") Long pageno,
                                    @Query("datetime") Long datetime, @Query("pagesize") int pageSize, @Query("is_blank") boolean isBrandStore);

    @POST("payment/set-reason-for-cancel-payment")
    Call<JsonObject> setReasonForCancelPayment(@Header("udid") String udid, @Header("Authorization") String token,
                                           @Body JsonObject body);

    @GET("player/get-player-connections/{playerId}")
    Call<JsonObject> getPlayerConnections(@Header("udid") String udid, @Header("Authorization") String token,
                                               @Path("playerId") int playerId);

    @POST("user/upload-contact")
    Call<JsonObject> uploadContact(@Header("udid") String udid, @Header("Authorization") String token, @Body UploadContactRequest uploadContatctRequest);

    @POST("tournament/verify-tournament-pin")
    Call<JsonObject> verifyTournamentPin(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    @POST("player/add-players-to-team-bulk")
    Call<JsonObject> addPlayersToTeamBulk(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * slotDate goes in the path as given and is percent-encoded. Its format has to match what the
     * server parses.
     */
    @GET("booking/get-slot-detail-by-id/{configId}/{slotDate}")
    Call<JsonObject> getSlotDetailById(@Header("udid") String udid, @Header("Authorization") String token,
                                       @Path("configId") int slotConfigId, @Path("slotDate") String slotDate);

    /**
     * typeofmatch and locationid are primitive ints and are always sent. The other filters are
     * left out when null.
     */
    @GET("leaderboard/get-team-fielding-leaderboard/{team_id}")
    Call<JsonObject> getTeamFieldingLeaderboard(@Header("udid") String udid, @Header("Authorization") String token,
                                                @Path("team_id") int teamId, @Query("typeofmatch") int typeofmatch,
                                                @Query("balltype") String balltype, @Query("locationid") int locationid,
                                                @Query("tournamentid") String tournamentid, @Query("year") String year,
                                                @Query("matchOver") String matchOver, @Query("matchInning") String matchInning,
                                                @Query("tournamentCategory") String tournamentCategory, @Query("filter") String filter,
                                                @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @PUT("marketplace/update-market-place")
    Call<JsonObject> updateMarketPlace(@Header("udid") String udid, @Header("Authorization") String token, @Body AddMarketPlaceDateRequestKt addMarketPlaceDataRequest);

    @GET("organizer/get-tournament-organizer-detail/{id}")
    Call<JsonObject> getTournamentOrganizerDetail(@Header("udid") String udid, @Header("Authorization") String token, @Path("id") int id);

    @GET("staticcontent/get-premium-feature-landing-screen-data")
    Call<JsonObject> getPremiumFeatureLandingData(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("scoring/generate-scoring-token")
    Call<JsonObject> generateScoringToken(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * The association path value is filled by clubAssociationId.
     */
    @GET("league/get-league-club-team-list/{associationId}/{clubId}")
    Call<JsonObject> getLeagueClubTeamList(@Header("udid") String udid,  @Header("Authorization") String token,
                                       @Path("associationId") String clubAssociationId, @Path("clubId") String clubId,
                                           @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The ball type query is filled from matchBallType. Null team names or ids are left out.
     */
    @GET("insights/match/upcoming/v2/get-last-playing-squad/{matchId}")
    Call<JsonObject> getLastPlayingSquad(@Header("udid") String udid,  @Header("Authorization") String token, @Path("matchId") int matchId,
                                                            @Query("teamAId") String teamAId,
                                                            @Query("teamBId") String teamBId, @Query("teamAName") String teamAName,
                                                            @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId,
                                                            @Query("groundId") String groundId, @Query("ballType") String matchBallType);

    @GET("special/get-tournament-team-boundary-tracker/{tournamentId}")
    Call<JsonObject> getTournamentBoundaryTracker(@Header("udid") String udid,  @Header("Authorization") String token,
                                                            @Path("tournamentId") int tournamentId);

    @POST("tournament/sponsor/add-update-tournament-sponsor")
    Call<JsonObject> addUpdateTournamentSponsor(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * Sent without an Authorization header, so it also works when signed out.
     */
    @POST("cms/save-contact-us-detail")
    Call<JsonObject> saveContactUsDetail(@Header("udid") String udid, @Body ContactUsRequest body);

    @GET("story/get-story")
    Call<JsonObject> getStory(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * No Authorization header, because this is used before an account exists.
     */
    @POST("user/v2/send-mobile-otp-without-user")
    Call<JsonObject> sendMobileOtpWithoutUser(@Header("udid") String udid, @Body JsonObject body);

    @GET("insights/ground/get-ground-scores/{groundId}")
    Call<JsonObject> getGroundScores(@Header("udid") String udid, @Header("Authorization") String token, @Path("groundId") String groundId,
                                         @Query("teamId") String teamId);

    @POST("feed/set-popular-action")
    Call<JsonObject> setPopularAction(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * Paging follows the same shape as the other list calls.
     */
    @GET("team/get-my-follow-team")
    Call<JsonObject> getMyFollowTeams(@Header("udid") String udid, @Header("Authorization") String token,
                                      @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                                      @Query("pagesize") int pageSize);

    @POST("booking/add-booking-app-pending-fees-payment-data")
    Call<JsonObject> addPendingFeesPaymentData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * Uses the same filter set as the batting out-type call. Keep the two in step when a filter is
     * added.
     */
    @GET("insights/player/get-bowling-over-all-stats/{playerId}")
    Call<JsonObject> getBowlingOverAllStats(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId,
                                            @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType,
                                            @Query("matchInning") String matchInning, @Query("matchOver") String matchOver,
                                            @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId,
                                            @Query("otherFilter") String otherFilter, @Query("pitchType") String pitchType);

    @PUT("newsfeed/set-sponsor-news-feed-view-and-click")
    Call<JsonObject> setSponsorNewsFeedViewAndClick(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * A POST with no body: everything it needs is in the mapping id path value.
     */
    @POST("match/arrange/cancel-challenge/{mappingId}")
    Call<JsonObject> cancelChallenge(@Header("udid") String udid, @Header("Authorization") String token, @Path("mappingId") int mappingId);

    /**
     * Both path values are percent-encoded, so a name holding spaces or slashes stays a single
     * segment. A null association id or name throws before sending instead of matching all.
     */
    @GET("player/search-players/{association_id}/{name}")
    Call<JsonObject> searchPlayers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String assoccId,
                                   @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("postmatchedit/get-post-match-edit-data/{match_id}")
    Call<JsonObject> getPostMatchEditData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("match_id") int matchId);

    @PUT("user/v2/edit-profile")
    Call<JsonObject> editProfile(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @POST("match/match-pause")
    Call<JsonObject> pauseMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body MatchPauseRequest rdRequest);

    @GET("insights/tournament/get-tournament-ground-insights-data/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentGroundInsights(@Header("udid") String udid, @Header("Authorization") String authorization,
                                          @Path("tournamentId") int tournamentId,
                                          @Path("groundId") int groundId,
                                          @Query("filterType") String filterType,
                                          @Query("teamId") String teamId);

    /**
     * isFromBrandStore is a primitive int, so it is always sent.
     */
    @GET("marketplace/get-market-place-filter")
    Call<JsonObject> getMarketPlaceFilter(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("isFromBrandStore") int isFromBrandStore);

    @POST("booking/rating/give-rate-bulk")
    Call<JsonObject> giveRateBulk(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * The fixed content-type header sits beside the Gson body converter's own media type. Changing
     * or removing it changes what the server sees on this sync call only.
     */
    @Headers({"content-type: application/json"})
    @POST("scoring/sync-scoring")
    Call<JsonObject> syncScoring(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    @GET("insights/get-team-best-bowler-types-of-wickets/{playerId}/{teamId}")
    Call<JsonObject> getTeamBestBowlerTypesOfWickets(@Header("udid") String udid, @Header("Authorization") String token,
                                                 @Path("playerId") int playerId, @Path("teamId") int teamId);

    @PUT("user/update-profile")
    Call<JsonObject> updateProfile(@Header("udid") String udid, @Header("Authorization") String authorization, @Body UpdateProfileRequest body);

    @GET("booking/get-ecosystem-sort-list/{type}")
    Call<JsonObject> getEcosystemSortList(@Header("udid") String udid, @Header("Authorization") String token, @Path("type") String type);

    /**
     * Four path segments in a fixed order. Swapping searchBy and keyword still compiles, because
     * both are Strings, but it queries the wrong field. Null in any of them throws.
     */
    @GET("match/search-association-match-official/{associationId}/{type}/{searchBy}/{keyword}")
    Call<JsonObject> searchAssociationMatchOfficials(@Header("udid") String udid, @Header("Authorization") String token,
                                                     @Path("associationId") int assoccId, @Path("type") int type,
                                                     @Path("searchBy") String searchKey, @Path("keyword") String searchTerm,
                                                     @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @POST("tournament/delete-tournament")
    Call<JsonObject> deleteTournament(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject body);

    /**
     * A POST with no body, so the headers alone identify the user.
     */
    @POST("user/check-user-already-upload-contact")
    Call<JsonObject> checkUserAlreadyUploadContact(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("insights/set-insight-review-feedback-data")
    Call<JsonObject> setInsightReviewFeedbackData(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * pageno and datetime are boxed, so null leaves them out for the first page.
     */
    @GET("match/arrange/get-my-team-list")
    Call<JsonObject> getMyTeamList(@Header("udid") String udid, @Header("Authorization") String authorization,
                                   @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * internationalNews is a primitive int, so it is always sent as 0 or 1 or any other value
     * passed in.
     */
    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getAllLocalNews(@Header("udid") String udid, @Header("Authorization") String authorization,
                                @Path("cityId") int cityId, @Query("internationalNews") int internationalNews,
                                     @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Paging follows the same pattern as the other searches: nullable pageno and datetime, plus an
     * always-sent page size.
     */
    @GET("player/player-quick-search/{name}")
    Call<JsonObject> searchPlayerQuick(@Header("udid") String udid, @Header("Authorization") String authorization,
                                  @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                                       @Query("pagesize") int size);

    @GET("booking/get-my-cricket-shop-detail")
    Call<JsonObject> getMyCricketShopDetail(@Header("udid") String udid, @Header("Authorization") String authorization);


}
