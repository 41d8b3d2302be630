package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest;
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt;
import com.norvirex.norvirex.api.request.AddUmpireRequest;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.GenerateScoringTokenRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.request.TeamVerifyRequest;
import com.norvirex.norvirex.api.request.TournamentInterest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import com.norvirex.norvirex.api.request.UpdateGroundLocationRequest;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerProfileInTeamRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerViaNationalIdRequest;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.api.request.UpdateSellerProfileRequest;
import com.norvirex.norvirex.api.request.UpdateTeamRequest;
import com.norvirex.norvirex.api.request.UpdateTossDetailsRequest;
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt;
import com.norvirex.norvirex.api.request.UploadContactRequest;
import com.norvirex.norvirex.api.request.VerifyOtpRequest;
import com.norvirex.norvirex.model.AcademyRegistrationRequest;
import com.norvirex.norvirex.model.GroundRegistrationRequest;
import com.norvirex.norvirex.model.ShopRegistrationRequest;
import com.norvirex.norvirex.model.TournamentRegistrationRequest;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.truecaller.android.sdk.TrueProfile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
 * Retrofit endpoint definitions, with paths relative to the base URL of the Retrofit instance that
 * creates this interface. Every call sends the device id in the "udid" header, and signed-in calls
 * also send the session value as "Authorization". Each method returns an unexecuted Call, so
 * nothing goes out until execute() or enqueue() runs it, and a Call can be run only once; use
 * clone() to retry. Responses come back as raw Gson JsonObject, and parsing them is up to the
 * caller.
 */
public interface NorviRexClient {
    @POST("tournament/set-tournaments-as-favourite")
    Call<JsonObject> setTournamentAsFavorite(@Header("udid") String udid, @Header("Authorization") String token, @Body SetTournametAsFavoriteRequest request);

    @POST("tournament/set-tournament-as-interested")
    Call<JsonObject> setTournamentAsInterested(@Header("udid") String udid, @Header("Authorization") String token, @Body TournamentInterest request);

    @POST("tournament/set-tournament-award")
    Call<JsonObject> setTournamentAward(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonArray request);

    @POST("tournament/update-tournament-heroes")
    Call<JsonObject> setTournamentHeroes(@Header("udid") String udid, @Header("Authorization") String token, @Body SetTournamentHeroRequest request);

    @POST("tournament/set-tournament-officials")
    Call<JsonObject> setTournamentMatchOfficial(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("tournament/set-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> setTournamentScoringSettings(@Header("udid") String udid, @Header("Authorization") String token, @Path("tournamentId") int tournamentId, @Body JsonObject request);

    @PUT("user/update-user-pin")
    Call<JsonObject> setUserPin(@Header("udid") String udid, @Header("Authorization") String token, @Body SigninPinRequest request);

    @PUT("user/set-user-pin")
    Call<JsonObject> setUserPinInCaseOfForgot(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @GET("setting/set-app-rating/{rating}/{comment}")
    Call<JsonObject> setUserRattingForApp(@Header("udid") String udid, @Header("Authorization") String token, @Path("rating") String rating, @Path("comment") String comment);

    @PUT("user/set-user-whatsapp-permission")
    Call<JsonObject> setUserWhatsappPermission(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("cricpay/settle-expense")
    Call<JsonObject> settleExpense(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject settleRequest);

    @POST("booking/add-sport-shop")
    Call<JsonObject> shopRegistration(@Header("udid") String udid, @Header("Authorization") String token, @Body ShopRegistrationRequest shopRegistrationRequest);

    @POST("user/signout")
    Call<JsonObject> signOut(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("user/logout-from-all-device")
    Call<JsonObject> signOutAllDevices(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * The sign-in, OTP and third-party sign-in calls take no Authorization header because they run
     * before a session exists, and only the udid identifies the device.
     */
    @POST("user/user-signin")
    Call<JsonObject> signin(@Header("udid") String udid, @Body SigninRequest signinRequest);

    /**
     * The Truecaller SDK profile object is sent as the body, so its field names go through the
     * configured converter as they are.
     */
    @POST("user/signin-with-truecaller")
    Call<JsonObject> signinTruecaller(@Header("udid") String udid, @Body TrueProfile trueProfile);

    @POST("user/user-signin-email")
    Call<JsonObject> signinWithEmail(@Header("udid") String udid, @Body SigninRequest signinRequest);

    @POST("user/signin-with-facebook")
    Call<JsonObject> signinWithFBAccountKit(@Header("udid") String udid, @Body JsonObject signinFbKitRequest);

    @POST("user/user-signin-pin")
    Call<JsonObject> signinWithPin(@Header("udid") String udid, @Body SigninPinRequest signinPinRequest);

    @POST("user/user-email-signin-with-pin")
    Call<JsonObject> signinWithPinEmail(@Header("udid") String udid, @Body SigninPinRequest signinPinRequest);

    @POST("user/signin-with-evtetra")
    Call<JsonObject> signinWithEvteTra(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("youtube/obsticker/start-ticker-streaming")
    Call<JsonObject> startTickerStreaming(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("match/add-bonus-point-in-match")
    Call<JsonObject> submitBonusPoint(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @POST("cricstar/app/submit-for-trials")
    Call<JsonObject> submitForTrial(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("match/set-match-power-play")
    Call<JsonObject> submitPowerPlayData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @POST("match/set-match-power-play-new")
    Call<JsonObject> submitPowerPlayDataNew(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @POST("payment/set-reason-for-cancel-payment")
    Call<JsonObject> submitProSuveyData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @POST("survey/complete-survey-factor-data")
    Call<JsonObject> submitQuizData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    /**
     * This static Content-Type replaces the media type that the body converter would otherwise
     * set. The server therefore receives exactly "application/json" for scoring sync.
     */
    @Headers("content-type: application/json")
    @POST("scoring/sync-scoring")
    Call<JsonObject> syncScoring(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    /**
     * This has the same fixed Content-Type as syncScoring, and the body for post-match edits is in
     * the same JSON form.
     */
    @Headers("content-type: application/json")
    @POST("postmatchedit/post-match-edit-sync")
    Call<JsonObject> syncScoringAfterEdit(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @POST("videoanalysis/sync-video-analysis")
    Call<JsonObject> syncVideoData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject syncVideoDataRequest);

    @POST("tournament/create-tournament")
    Call<JsonObject> tournamentRegistration(@Header("udid") String udid, @Header("Authorization") String token, @Body TournamentRegistrationRequest tournamentRegistrationRequest);

    @PUT("chat/player/unblock-player-chat-message/{toId}")
    Call<JsonObject> unBlockUser(@Header("udid") String udid, @Header("Authorization") String token, @Path("toId") int toId);

    @POST("player/unfollow-player")
    Call<JsonObject> unFollowPlayer(@Header("udid") String udid, @Header("Authorization") String token, @Body PlayerIdRequest playerIdRequest);

    @PUT("player/unlock-pro-trial-for-player")
    Call<JsonObject> unlock15DayTrial(@Header("udid") String udid, @Header("Authorization") String token);

    /**
     * Both ids are primitive ints placed in the path, so the order of arguments must match the
     * order of path segments. The mapping id comes first, then the expense id.
     */
    @PUT("cricpay/unsettle-expense/{expensePlayerMappingId}/{expenseId}")
    Call<JsonObject> unsettleExpense(@Header("udid") String udid, @Header("Authorization") String token, @Path("expensePlayerMappingId") int expensePlayerMappingId, @Path("expenseId") int expenseId);

    @PUT("booking/update-coaching-center")
    Call<JsonObject> updateAcademyDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body AcademyRegistrationRequest academyRegistrationRequest);

    @PUT("setting/set-app-version/{deviceID}/{version}")
    Call<JsonObject> updateAppVersion(@Header("udid") String udid, @Header("Authorization") String token, @Path("deviceID") String deviceID, @Path("version") String version);

    @POST("association/set-check-uncheck-association-notification-pref")
    Call<JsonObject> updateAssociationNotificationPref(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    /**
     * This shares the "booking/update-services-detail" endpoint with updateUmpire. Only the body
     * type differs, so the server must tell them apart from the payload contents.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateCoachDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body AddCoachToAcademyRequest addCoachToAcademyRequest);

    /**
     * The coupon type is a free string in the path and is URL-encoded by Retrofit. The mapping id
     * follows it.
     */
    @PUT("coupons/update-coupon-details/{type}/{userCouponMappingId}")
    Call<JsonObject> updateCouponDetails(@Header("udid") String udid, @Header("Authorization") String token, @Path("type") String type, @Path("userCouponMappingId") int userCouponMappingId);

    /**
     * Here the id comes before the type, which is the opposite order to updateCouponDetails.
     */
    @PUT("booking/set-eco-system-publish/{id}/{type}")
    Call<JsonObject> updateEcoSystemForPublish(@Header("udid") String udid, @Header("Authorization") String token, @Path("id") int id, @Path("type") String type);

    @PUT("booking/update-ground")
    Call<JsonObject> updateGroundDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body GroundRegistrationRequest groundRegistrationRequest);

    @PUT("match/update-ground-location")
    Call<JsonObject> updateGroundLocation(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateGroundLocationRequest updateGroundLocationRequest);

    @PUT("job/update-job-user-profile")
    Call<JsonObject> updateJobUserProfile(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestBody);

    /**
     * Job, live-streaming, marketplace, insights, score-ticker and T-shirt payment status updates
     * all send the same UpdatePaymentRequestKt body to different endpoints.
     */
    @PUT("job/update-job-payment-status")
    Call<JsonObject> updateJobsPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt requestBody);

    @PUT("youtube/update-live-streaming-payment-status")
    Call<JsonObject> updateLiveStreamingPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt paymentRequest);

    @PUT("looking/edit-looking-for")
    Call<JsonObject> updateLookingForPost(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestBody);

    @PUT("marketplace/update-marketplace-payment-status")
    Call<JsonObject> updateMarketPlacePaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt updatePaymentRequest);

    @PUT("marketplace/update-market-place")
    Call<JsonObject> updateMarketPlacePost(@Header("udid") String udid, @Header("Authorization") String token, @Body AddMarketPlaceDateRequestKt addMarketPlaceDateRequest);

    @PUT("match/update-match")
    Call<JsonObject> updateMatch(@Header("udid") String udid, @Header("Authorization") String token, @Body CreateMatchRequest createMatchRequest);

    @POST("match/update-match-heroes")
    Call<JsonObject> updateMatchHeroes(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateNorviRexRequest updateNorviRexRequest);

    @PUT("match/edit-live-match-details")
    Call<JsonObject> updateMatchInfoFromEditScorecard(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject createRequest);

    @PUT("match/update-match-over")
    Call<JsonObject> updateMatchOvers(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateMatchOversRequest updateMatchOversRequest);

    @PUT("notifications/update-notifications-settings-for-user")
    Call<JsonObject> updateNotificationForUser(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject notificationRequest);

    @PUT("organizer/update-tournament-organizer")
    Call<JsonObject> updateOrganiserDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject organizerRequest);

    @PUT("cricinsightspayment/update-payment-status")
    Call<JsonObject> updatePaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt updatePaymentRequest);

    @PUT("player/update-player")
    Call<JsonObject> updatePlayer(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePlayerRequest createRequest);

    @PUT("team/update-player-profile-in-team")
    Call<JsonObject> updatePlayerProfileInTeam(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePlayerProfileInTeamRequest updatePlayerProfileInTeamRequest);

    @PUT("user/edit-player-registration")
    Call<JsonObject> updatePlayerVianationalId(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePlayerViaNationalIdRequest updatePlayerRequest);

    @POST("user/update-push-token")
    Call<JsonObject> updatePushToken(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePushToken updatePushToken);

    /**
     * This combines path parameters with a JSON body. The updateId and type identify the rating
     * record, and the body carries the new values.
     */
    @PUT("booking/rating/update-rating-information-detail/{updateId}/{type}")
    Call<JsonObject> updateRating(@Header("udid") String udid, @Header("Authorization") String token, @Path("updateId") int updateId, @Path("type") String type, @Body JsonObject ratingRequest);

    @PUT("youtube/obsticker/update-ticker-streaming-payment")
    Call<JsonObject> updateScoreTickerPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt paymentRequest);

    @PUT("marketplace/update-seller-profile")
    Call<JsonObject> updateSellerProfile(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateSellerProfileRequest updateSellerProfileRequest);

    @PUT("booking/update-sport-shop")
    Call<JsonObject> updateShopDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body ShopRegistrationRequest shopRegistrationRequest);

    /**
     * Unlike the other payment status calls, this activates a subscription with a POST and a loose
     * JsonObject body.
     */
    @POST("payment/activate-subscription")
    Call<JsonObject> updateSubscriptionPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject updatePaymentRequest);

    @PUT("tournament/sponsor/update-sponsor-payment")
    Call<JsonObject> updateSuperSponsorPayment(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestBody);

    @PUT("insights/tshirtoffer/update-tshirt-payment")
    Call<JsonObject> updateTShirtPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt updateTShirtPaymentRequest);

    @PUT("team/update-team")
    Call<JsonObject> updateTeam(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateTeamRequest createRequest);

    @PUT("match/update-toss-details")
    Call<JsonObject> updateTossDetails(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateTossDetailsRequest updateTossDetailsRequest);

    @POST("tournament/edit-tournament-award")
    Call<JsonObject> updateTournamentAward(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateTournamentAwardRequestKt updateRequest);

    /**
     * This uses the same endpoint as updateCoachDetail but sends an AddUmpireRequest body.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateUmpire(@Header("udid") String udid, @Header("Authorization") String token, @Body AddUmpireRequest addUmpireRequest);

    @PUT("user/update-user-mobile-number")
    Call<JsonObject> updateUserMobileNumber(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject signinRequest);

    @PUT("user/update-profile")
    Call<JsonObject> updateUserProfile(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateProfileRequest editProfileRequest);

    @POST("youtube/obsticker/update-youtube-video-with-match/{matchId}")
    Call<JsonObject> updateYoutubeVideoWithMatch(@Header("udid") String udid, @Header("Authorization") String token, @Path("matchId") int matchId, @Body JsonObject updateYoutubeRequest);

    @POST("user/upload-contact")
    Call<JsonObject> uploadContacts(@Header("udid") String udid, @Header("Authorization") String token, @Body UploadContactRequest contacts);

    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadMedia(@Header("udid") String udid, @Header("Authorization") String token, @Part("user_id") Integer userId, @Part("team_id") Integer teamId, @Part("match_id") Integer matchId, @Part("tournament_id") Integer tournamentId, @Part MultipartBody.Part mediaFile, @Part("service_id") Integer serviceId, @Part("coach_center_id") Integer coachCenterId, @Part("ground_id") Integer groundId, @Part("shop_id") Integer shopId, @Part("market_place_id") Integer marketPlaceId, @Part("market_place_seller_id") Integer marketPlaceSellerId, @Part("tournament_organizer_id") Integer tournamentOrganizerId, @Part MultipartBody.Part thumbnailFile);

    /**
     * This overload posts to "media/upload-images" instead of "other/upload". The media type is
     * given as a RequestBody, so the caller controls its content type. The file part carries its
     * own form name.
     */
    @Multipart
    @POST("media/upload-images")
    Call<JsonObject> uploadMedia(@Header("udid") String udid, @Header("Authorization") String token, @Part("upload_media_id") Integer uploadMediaId, @Part("extra_type_id") Integer extraTypeId, @Part("upload_media_type") RequestBody uploadMediaType, @Part MultipartBody.Part file);

    /**
     * This is the third overload on "other/upload", for live-stream, service-provider, job,
     * brand-ad and sponsor media. Java picks the overload from the argument types and count, so
     * all of the Integer and Part arguments must stay in this order. As with the first overload,
     * null parts are not sent.
     */
    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadMedia(@Header("udid") String udid, @Header("Authorization") String token, @Part MultipartBody.Part media, @Part MultipartBody.Part thumbnail, @Part("live_stream_provider_id") Integer liveStreamProviderId, @Part("service_provider_id") Integer serviceProviderId, @Part("job_user_profile_id") Integer jobUserProfileId, @Part("market_brand_ad_id") Integer marketBrandAdId, @Part("tournament_id") Integer tournamentId, @Part("tournament_sponsor_id") Integer tournamentSponsorId);

    @POST("user/verify-otp")
    Call<JsonObject> verifyOtp(@Header("udid") String udid, @Body VerifyOtpRequest verifyOtpRequest);

    @POST("user/verify-change-mobile-number-otp")
    Call<JsonObject> verifyOtpForChangeNumber(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestBody);

    @POST("user/verify-email-otp")
    Call<JsonObject> verifyOtpViaEmail(@Header("udid") String udid, @Body VerifyOtpRequest verifyOtpRequest);

    @POST("match/verify-otp-for-create-match")
    Call<JsonObject> verifyPlayerViaOtpToStartMatch(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject pressOtpToStartMatchRequest);

    @POST("match/verify-scoring-token")
    Call<JsonObject> verifyScoringToken(@Header("udid") String udid, @Header("Authorization") String token, @Body GenerateScoringTokenRequest generateScoringTokenRequest);

    @POST("team/verify-otp-when-match-create")
    Call<JsonObject> verifyTeamViaOtp(@Header("udid") String udid, @Header("Authorization") String token, @Body TeamVerifyRequest teamVerifyRequest);

    @POST("tournament/verify-tournament-pin")
    Call<JsonObject> verifyTournamentPin(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("user/verify-user-email-otp")
    Call<JsonObject> verifyUserEmailOtp(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject verifyOtpRequest);

    @POST("user/verify-user-otp")
    Call<JsonObject> verifyUserOtp(@Header("udid") String udid, @Header("Authorization") String token, @Body VerifyOtpRequest verifyOtpRequest);

    /**
     * planId is a primitive int, so it is always added to the query string, and the value 0 is
     * sent when no plan applies.
     */
    @DELETE("marketplace/wipe-marketplace-data/{marketPlaceId}")
    Call<JsonObject> wipeMarketPlaceData(@Header("udid") String udid, @Header("Authorization") String token, @Path("marketPlaceId") int marketPlaceId, @Query("planId") int planId);
}
