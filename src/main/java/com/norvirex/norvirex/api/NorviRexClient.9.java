package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.ReadNotificationRequest;
import com.norvirex.norvirex.api.request.RemovePlayerFromTeamRequest;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.request.SetMatchEndRequest;
import com.norvirex.norvirex.api.request.SetMatchOfficialRequest;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.request.TeamIdRequest;
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
 * Retrofit builds the implementation of this interface at runtime. Every method returns an
 * unexecuted Call, so a caller must enqueue or execute it before anything is sent, and each Call
 * can run only once. Paths carry no leading slash, so each one resolves against the base URL the
 * Retrofit instance was given. That base URL must end in a slash, or its last segment is dropped.
 */
public interface NorviRexClient {

    @PUT("notifications/mark-notification-read")
    Call<JsonObject> readNotification(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body ReadNotificationRequest readNotificationRequest);

    @GET("referandearn/refer-and-earn-page/{userId}")
    Call<JsonObject> referAndEarnDetails(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("userId") int userId);

    /**
     * The challenge is identified only by the mapping id in the path, and the request has no body.
     */
    @POST("match/arrange/reject-challenge/{mappingId}")
    Call<JsonObject> rejectChallenge(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Path("mappingId") int mappingId);

    @DELETE("booking/remove-coaching-center/{centerId}")
    Call<JsonObject> removeAcademy(@Header("udid") String udid,
                                   @Header("Authorization") String authorization,
                                   @Path("centerId") String centerId);

    @DELETE("booking/remove-booking-service/{serviceId}")
    Call<JsonObject> removeCoachFromAcademy(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("serviceId") String serviceId);

    /**
     * Removing a comment is sent as a POST and not a DELETE, with the comment id in the path and
     * no body.
     */
    @POST("newsfeed/remove-news-feed-comment/{id}")
    Call<JsonObject> removeCommentFromNewsfeed(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("id") String id);

    @PUT("player/remove-cricketers-may-know")
    Call<JsonObject> removeCricketerYouMayKnow(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Body PlayerIdRequest playerIdRequest);

    @DELETE("booking/remove-ground/{groundId}")
    Call<JsonObject> removeGround(@Header("udid") String udid,
                                  @Header("Authorization") String authorization,
                                  @Path("groundId") String groundId);

    @DELETE("tournament/delete-group-from-round/{groupID}")
    Call<JsonObject> removeGroupFromTournament(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("groupID") String groupId);

    @DELETE("job/remove-job-data/{id}")
    Call<JsonObject> removeJobPost(@Header("udid") String udid,
                                   @Header("Authorization") String authorization,
                                   @Path("id") int id);

    @DELETE("booking/delete-live-stream-provider-by-id/{liveStreamProviderId}")
    Call<JsonObject> removeLiveStreamProvider(@Header("udid") String udid,
                                              @Header("Authorization") String authorization,
                                              @Path("liveStreamProviderId") String liveStreamProviderId);

    /**
     * The removal uses PUT with the id in the path and sends no body.
     */
    @PUT("looking/remove-looking-for/{id}")
    Call<JsonObject> removeLookingForPost(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Path("id") String id);

    @DELETE("marketplace/remove-marketplace-brand-ad-by-id/{id}")
    Call<JsonObject> removeMarketPlaceBrandAd(@Header("udid") String udid,
                                              @Header("Authorization") String authorization,
                                              @Path("id") int id);

    @DELETE("marketplace/remove-market-place-data/{id}")
    Call<JsonObject> removeMarketPlacePost(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("id") int id);

    /**
     * Both ids are required path segments, and their order in the template decides which value is
     * treated as the match and which as the official.
     */
    @DELETE("match/remove-match-official/{matchId}/{matchOfficialId}")
    Call<JsonObject> removeMatchOfficial(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("matchId") int matchId,
                                         @Path("matchOfficialId") int matchOfficialId);

    @DELETE("tournament/remove-tournament-officials/{tournamentOfficialId}")
    Call<JsonObject> removeOfficialFromTournament(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("tournamentOfficialId") int tournamentOfficialId);

    @DELETE("booking/delete-other-service-provider-by-id/{serviceProviderId}")
    Call<JsonObject> removeOtherServiceProvider(@Header("udid") String udid,
                                                @Header("Authorization") String authorization,
                                                @Path("serviceProviderId") String serviceProviderId);

    @DELETE("booking/remove-coaching-center-media/{mediaId}")
    Call<JsonObject> removePhotoFromAcademy(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("mediaId") String mediaId);

    @DELETE("booking/remove-ground-media/{mediaId}")
    Call<JsonObject> removePhotoFromGround(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("mediaId") String mediaId);

    @DELETE("marketplace/remove-marketplace-media/{mediaId}")
    Call<JsonObject> removePhotoFromPost(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("mediaId") String mediaId);

    @DELETE("booking/remove-shop-media/{mediaId}")
    Call<JsonObject> removePhotoFromShop(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("mediaId") String mediaId);

    /**
     * This is a POST with three path ids and no body. All three are primitive ints, so none can be
     * left out. The order of matchId, teamId and playerId must match the template.
     */
    @POST("match/remove-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}")
    Call<JsonObject> removePlayerFromPlayingSquad(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Path("matchId") int matchId,
                                                  @Path("teamId") int teamId,
                                                  @Path("playerId") int playerId);

    @PUT("team/remove-player-from-team")
    Call<JsonObject> removePlayerFromTeam(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Body RemovePlayerFromTeamRequest removePlayerFromTeamRequest);

    @DELETE("match/remove-playing-squad/{matchId}")
    Call<JsonObject> removePlayingSquad(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Path("matchId") int matchId);

    @DELETE("cricinsightspayment/remove-user-registered-device/{id}")
    Call<JsonObject> removeRegisteredDevice(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("id") int id);

    @DELETE("booking/remove-service-provider-media/{mediaId}")
    Call<JsonObject> removeServiceProviderMedia(@Header("udid") String udid,
                                                @Header("Authorization") String authorization,
                                                @Path("mediaId") String mediaId);

    @DELETE("booking/remove-shop/{shopId}")
    Call<JsonObject> removeShop(@Header("udid") String udid,
                                @Header("Authorization") String authorization,
                                @Path("shopId") String shopId);

    /**
     * This removal is sent as a GET, so any layer that caches or retries GETs could repeat it or
     * serve it from a cache. Keep the verb in step with what the server accepts.
     */
    @GET("tournament/remove-teams-in-tournament/{tournamentId}/{teamId}")
    Call<JsonObject> removeTeamFromTournament(@Header("udid") String udid,
                                              @Header("Authorization") String authorization,
                                              @Path("tournamentId") int tournamentId,
                                              @Path("teamId") int teamId);

    /**
     * Removing an award uses the same request type as updating one, so the body carries the award
     * details and not just an id.
     */
    @POST("tournament/remove-tournament-player-award")
    Call<JsonObject> removeTournamentAward(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Body UpdateTournamentAwardRequestKt updateTournamentAwardRequest);

    /**
     * This is also a removal sent as a GET, with the same caching and retry concerns as
     * removeTeamFromTournament.
     */
    @GET("tournament/remove-tournament-heroes/{tournamentId}")
    Call<JsonObject> removeTournamentHeroes(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("tournamentId") int tournamentId);

    /**
     * This call has no body and no path parameter, so the user it acts on comes only from the
     * Authorization and udid headers.
     */
    @POST("user/upload-contact-remove")
    Call<JsonObject> removeUploadedContacts(@Header("udid") String udid,
                                            @Header("Authorization") String authorization);

    /**
     * videoType is a query parameter. A null value leaves it out of the URL, while cricketStarId
     * is always in the path.
     */
    @DELETE("cricstar/app/remove-user-video-data/{cricketStarId}")
    Call<JsonObject> removeUserVideoData(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("cricketStarId") int cricketStarId, @Query("videoType") String videoType);

    /**
     * The removal is sent as a PUT, not a DELETE, and it has no request body.
     */
    @PUT("videoanalysis/remove-video-analysis/{videoId}")
    Call<JsonObject> removeVideo(@Header("udid") String udid,
                                 @Header("Authorization") String authorization,
                                 @Path("videoId") int videoId);

    @POST("chat/player/report-chat-user")
    Call<JsonObject> reportChatUser(@Header("udid") String udid,
                                    @Header("Authorization") String authorization,
                                    @Body JsonObject reportRequestData);

    /**
     * Reporting a comment sends only its id in the path, with no reason in the body.
     */
    @POST("newsfeed/report-news-feed-comment/{id}")
    Call<JsonObject> reportCommentNewsfeed(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("id") String id);

    @POST("match/report-match")
    Call<JsonObject> reportMatchFake(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Body JsonObject model);

    /**
     * This call sends no Authorization header, unlike most calls here, so it can run before the
     * user has a session. The udid header is still sent.
     */
    @POST("user/resend-otp")
    Call<JsonObject> resendOtp(@Header("udid") String udid,
                               @Body ResendOtpRequest resendOtpRequest);

    /**
     * Like resendOtp, this call sends no Authorization header and reuses the same request body
     * type. The email address, rather than the phone number, is what the path selects.
     */
    @POST("user/resend-email-otp")
    Call<JsonObject> resendOtpViaEmail(@Header("udid") String udid,
                                       @Body ResendOtpRequest resendOtpRequest);

    @POST("tournament/save-choose-your-role-details")
    Call<JsonObject> saveChooseYourRole(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Body JsonObject jsonObject);

    @POST("cricstar/app/save-video-upload-data")
    Call<JsonObject> saveVideoUploadData(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Body JsonObject body);

    /**
     * This overload shares its method name with the JSON version above but posts to a different
     * path as a multipart form. Because the two differ only in parameter types, a null argument at
     * a call site can make the overload ambiguous to the compiler. The Integer parts go through
     * the converter factory rather than as raw text, so their encoding depends on which converter
     * the Retrofit instance registers.
     */
    @POST("other/save-video-upload-data")
    @Multipart
    Call<JsonObject> saveVideoUploadData(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Part("match_id") Integer matchId,
                                         @Part("tournament_id") Integer tournamentId,
                                         @Part("file_name") RequestBody fileName,
                                         @Part("orientation") RequestBody side,
                                         @Part("file_type") RequestBody fileType,
                                         @Part MultipartBody.Part file);

    /**
     * Every path segment here is required, and Retrofit URL-encodes path values. A keyword with
     * spaces or slashes therefore becomes a single encoded segment and does not split the path. An
     * empty keyword leaves an empty segment, which changes the URL shape the server sees.
     */
    @GET("match/search-association-match-official/{associationId}/{type}/{searchBy}/{keyword}")
    Call<JsonObject> searchAssociationMatchOfficials(@Header("udid") String udid,
                                                     @Header("Authorization") String authorization,
                                                     @Path("associationId") int associationId,
                                                     @Path("type") int type,
                                                     @Path("searchBy") String searchBy,
                                                     @Path("keyword") String keyword,
                                                     @Query("pageno") Long pageNo,
                                                     @Query("datetime") Long timeStamp,
                                                     @Query("pagesize") int pageSize);

    /**
     * The search keyword is a path segment rather than a query parameter, so the name searched for
     * must be non-empty for this route to keep its two-segment form.
     */
    @GET("association/get-association-grounds-by-name/{associationId}/{searchKeyword}")
    Call<JsonObject> searchGrounds(@Header("udid") String udid,
                                   @Header("Authorization") String authorization,
                                   @Path("associationId") int associationId,
                                   @Path("searchKeyword") String searchKeyword,
                                   @Query("pageno") Long pageNo,
                                   @Query("datetime") Long timeStamp);

    @GET("match/search-match-official/{type}/{searchBy}/{keyword}")
    Call<JsonObject> searchMatchOfficials(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Path("type") int type,
                                          @Path("searchBy") String searchBy,
                                          @Path("keyword") String keyword,
                                          @Query("pageno") Long pageNo,
                                          @Query("datetime") Long timeStamp,
                                          @Query("pagesize") int pageSize);

    /**
     * The path has the same prefix as searchPlayerAssociation and differs only in segment count.
     * With one segment the server reads the value as a name; with two it reads an association id
     * and then a name.
     */
    @GET("player/search-players/{name}")
    Call<JsonObject> searchPlayer(@Header("udid") String udid,
                                  @Header("Authorization") String authorization,
                                  @Path("name") String name,
                                  @Query("pageno") Long pageNo,
                                  @Query("datetime") Long timeStamp,
                                  @Query("pagesize") int pageSize);

    /**
     * associationId is typed as a String here but as an int in searchAssociationMatchOfficials and
     * searchGrounds. Either way, its text is what fills the path segment.
     */
    @GET("player/search-players/{association_id}/{name}")
    Call<JsonObject> searchPlayerAssociation(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Path("association_id") String associationId,
                                             @Path("name") String name,
                                             @Query("pageno") Long pageNo,
                                             @Query("datetime") Long timeStamp,
                                             @Query("pagesize") int pageSize);

    /**
     * This is a POST with no body, and the name is sent in the path. Retrofit sends an empty
     * request body for it.
     */
    @POST("feed/get-tag-user/{name}")
    Call<JsonObject> searchPlayerForTag(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Path("name") String name);

    @GET("team/search-teams/{name}")
    Call<JsonObject> searchTeam(@Header("udid") String udid,
                                @Header("Authorization") String authorization,
                                @Path("name") String name,
                                @Query("pageno") Long pageNo,
                                @Query("datetime") Long timestamp,
                                @Query("pagesize") int pageSize);

    @GET("team/search-teams/{association_id}/{name}")
    Call<JsonObject> searchTeamAssociation(@Header("udid") String udid,
                                           @Header("Authorization") String authorization,
                                           @Path("association_id") String associationId,
                                           @Path("name") String name,
                                           @Query("pageno") Long pageNo,
                                           @Query("datetime") Long timeStamp,
                                           @Query("pagesize") int pageSize);

    @GET("match/arrange/search-team-by-name/{name}")
    Call<JsonObject> searchTeamForArrangeMatch(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("name") String name,
                                               @Query("pageno") Long pageNo,
                                               @Query("datetime") Long timeStamp);

    @GET("tournament/search-tournament-players/{tournamentId}/{playerName}")
    Call<JsonObject> searchTournamentPlayers(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Path("tournamentId") int tournamentId,
                                             @Path("playerName") String playerName,
                                             @Query("pageno") Long pageNo,
                                             @Query("datetime") Long timeStamp);

    @POST("chat/player/send-chat-notification")
    Call<JsonObject> sendChatNotification(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Body JsonObject jsonObject);

    @POST("cricpay/send-expense-notification")
    Call<JsonObject> sendExpenseNotification(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Body JsonObject model);

    @POST("chat/player/send-multiple-message")
    Call<JsonObject> sendMultipleMessages(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Body JsonObject messageList);

    /**
     * The body type is reused from sign-in, so it has to carry the fields this route needs to
     * identify the player who gets the OTP.
     */
    @POST("player/send-otp-at-player-add-in-team")
    Call<JsonObject> sendOTPToPlayer(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Body SigninRequest sigInRequest);

    @POST("match/send-otp-for-create-match")
    Call<JsonObject> sendOTPToPlayerToStartMatch(@Header("udid") String udid,
                                                 @Header("Authorization") String authorization,
                                                 @Body JsonObject jsonObjectParams);

    /**
     * The parameter name suggests a sign-in request, but the body is a TeamIdRequest. The Java
     * name never reaches the wire.
     */
    @POST("team/send-otp-to-team-admin-and-captain-at-match-create")
    Call<JsonObject> sendOTPToTeamAdminOrCaptain(@Header("udid") String udid,
                                                 @Header("Authorization") String authorization,
                                                 @Body TeamIdRequest sigInRequest);

    /**
     * userId is a primitive long here, while most other ids in this interface are ints or Strings.
     */
    @POST("chat/player/send-sms-to-unverified-user/{userId}")
    Call<JsonObject> sendSMSToUnverifiedUser(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Path("userId") long userId);

    @POST("match/send-scoring-inapp-request")
    Call<JsonObject> sendScoringInAppRequest(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Body JsonObject model);

    @POST("user/send-user-email-otp")
    Call<JsonObject> sendUserEmailOTP(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body JsonObject jsonObject);

    @POST("booking/services-contact-log")
    Call<JsonObject> servicesContactLog(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Body ServicesContactLogRequest request);

    @PUT("adsponsor/add-sponsor-viewer")
    Call<JsonObject> setAdSponsorImpression(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Body JsonObject jsonObject);

    @PUT("booking/set-ground-lat-long")
    Call<JsonObject> setGroundLatLong(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body SetGroundLatLongRequest setGroundLatLongRequest);

    @POST("insights/set-insight-review-feedback-data")
    Call<JsonObject> setInsightsReviewFeedbackData(@Header("udid") String udid,
                                                   @Header("Authorization") String authorization,
                                                   @Body JsonObject jsonObject);

    @POST("tournament/set-tournament-premium-feature")
    Call<JsonObject> setInterestedPremiumFeatureList(@Header("udid") String udid,
                                                     @Header("Authorization") String authorization,
                                                     @Body JsonObject jsonObject);

    /**
     * The parameter is named jsonArray but has type JsonObject, so the body is serialized as an
     * object. Several view-and-click methods below follow the same pattern; setNewsfeedClickView
     * is the only one that sends a real JsonArray.
     */
    @PUT("job/set-job-feed-view-and-click")
    Call<JsonObject> setJobClickView(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Body JsonObject jsonArray);

    /**
     * id and type are both Strings placed directly into the path, and Retrofit encodes them. An
     * empty string leaves an empty segment.
     */
    @POST("job/job-shortlist/{id}/{type}")
    Call<JsonObject> setJobFeedBookMark(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Path("id") String id, @Path("type") String type);

    @PUT("adsponsor/set-listing-sponsor-impression")
    Call<JsonObject> setListingSponsorImpression(@Header("udid") String udid,
                                                 @Header("Authorization") String authorization,
                                                 @Body JsonObject jsonObject);

    @PUT("booking/set-live-stream-provider-view-and-click")
    Call<JsonObject> setLiveStreamProviderViewClick(@Header("udid") String udid,
                                                    @Header("Authorization") String authorization,
                                                    @Body JsonObject jsonArray);

    @PUT("marketplace/set-market-place-feed-view-and-click")
    Call<JsonObject> setMarketPlaceClickView(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Body JsonObject jsonArray);

    @POST("marketplace/market-place-bookmark/{id}/{type}")
    Call<JsonObject> setMarketPlaceFeedBookMark(@Header("udid") String udid,
                                                @Header("Authorization") String authorization,
                                                @Path("id") String id,
                                                @Path("type") String type);

    @POST("marketplace/market-place-like/{id}/{type}")
    Call<JsonObject> setMarketPlaceFeedLike(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("id") String id, @Path("type") String type);

    @PUT("match/set-match-end")
    Call<JsonObject> setMatchEnd(@Header("udid") String udid,
                                 @Header("Authorization") String authorization,
                                 @Body SetMatchEndRequest endMatchRequest);

    /**
     * Ending an inning reuses the start-inning request type, so the same body shape is sent for
     * both calls. Only the path tells the server which action is meant.
     */
    @PUT("match/set-match-end-inning")
    Call<JsonObject> setMatchEndInning(@Header("udid") String udid,
                                       @Header("Authorization") String authorization,
                                       @Body SetMatchStartInningRequest setMatchStartInningRequest);

    @POST("match/set-match-official")
    Call<JsonObject> setMatchOfficial(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body SetMatchOfficialRequest addMatchFacilityRequest);

    /**
     * This combines a path id with a JSON body, so matchId must agree with any match id inside
     * params. The server decides which of the two it uses.
     */
    @POST("match/set-match-scoring-settings/{matchId}")
    Call<JsonObject> setMatchScoringSettings(@Header("udid") String udid,
                                             @Header("Authorization") String authorization,
                                             @Path("matchId") int matchId,
                                             @Body JsonObject params);

    @PUT("match/set-match-start-inning")
    Call<JsonObject> setMatchStartInning(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Body SetMatchStartInningRequest setMatchStartInningRequest);

    /**
     * This PUT has no body, and its target user comes only from the headers.
     */
    @PUT("gamification/set-newly-achieve-gamification-is-view")
    Call<JsonObject> setNewlyBadgesView(@Header("udid") String udid,
                                        @Header("Authorization") String authorization);

    @POST("newsfeed/newsfeed-bookmark/{id}/{type}")
    Call<JsonObject> setNewsFeedBookmark(@Header("udid") String udid,
                                         @Header("Authorization") String authorization,
                                         @Path("id") String id,
                                         @Path("type") String type);

    @POST("newsfeed/news-feed-comment-reaction/{id}/{type}")
    Call<JsonObject> setNewsFeedCommentLike(@Header("udid") String udid,
                                            @Header("Authorization") String authorization,
                                            @Path("id") String id,
                                            @Path("type") String type);

    @POST("newsfeed/news-feed-like/{id}/{type}")
    Call<JsonObject> setNewsFeedLike(@Header("udid") String udid,
                                     @Header("Authorization") String authorization,
                                     @Path("id") String id,
                                     @Path("type") String type);

    /**
     * Unlike the other view-and-click calls, this body is a JSON array, so the server route
     * expects a top-level array and not an object.
     */
    @PUT("newsfeed/set-news-feed-view-and-click")
    Call<JsonObject> setNewsfeedClickView(@Header("udid") String udid,
                                          @Header("Authorization") String authorization,
                                          @Body JsonArray jsonArray);

    @PUT("booking/set-other-service-provider-view-and-click")
    Call<JsonObject> setOtherServiceProviderViewClick(@Header("udid") String udid,
                                                      @Header("Authorization") String authorization,
                                                      @Body JsonObject jsonArray);

    @POST("feed/set-popular-action")
    Call<JsonObject> setPopularAction(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body JsonObject jsonObject);

    @POST("match/set-reason-for-not-scoring-match")
    Call<JsonObject> setReasonForNotCreatingMatch(@Header("udid") String udid,
                                                  @Header("Authorization") String authorization,
                                                  @Body JsonObject jsonObject);

    @POST("tournament/set-reason-for-not-registering-tournament")
    Call<JsonObject> setReasonForNotRegisteringTournament(@Header("udid") String udid,
                                                          @Header("Authorization") String authorization,
                                                          @Body JsonObject jsonObject);

    @POST("dls/set-dls-target")
    Call<JsonObject> setRevisedTarget(@Header("udid") String udid,
                                      @Header("Authorization") String authorization,
                                      @Body JsonObject jsonObject);

    @PUT("story/save-story/{id}/{type}")
    Call<JsonObject> setSaveUnsave(@Header("udid") String udid,
                                   @Header("Authorization") String authorization,
                                   @Path("id") String id, @Path("type") String type);

    /**
     * type is an int here, while the other {id}/{type} reaction routes take a String. Either way,
     * its text is written into the path.
     */
    @PUT("shots/set-shots-reaction/{id}/{type}")
    Call<JsonObject> setShotVideoLikeShareView(@Header("udid") String udid,
                                               @Header("Authorization") String authorization,
                                               @Path("id") String id, @Path("type") int type);

    @PUT("newsfeed/set-sponsor-news-feed-view-and-click")
    Call<JsonObject> setSponsoredNewsfeedClickView(@Header("udid") String udid,
                                                   @Header("Authorization") String authorization,
                                                   @Body JsonObject jsonArray);

    @POST("story/set-story-impression")
    Call<JsonObject> setStoryImpression(@Header("udid") String udid,
                                        @Header("Authorization") String authorization,
                                        @Body JsonObject jsonArray);

}
