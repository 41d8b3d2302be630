package com.norvirex.norvirex.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the NorviRex API.
 */
public interface NorviRexClient {

    /**
     * Retrofit omits a header whose value is null, so a null token sends the request without
     * Authorization rather than with an empty one.
     */
    @GET("notifications/get-notifications-settings-by-category/{subCategoryId}")
    Call<JsonObject> getNotificationsSettingsByCategory(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("subCategoryId") int subCategoryId);

    @GET("booking/get-other-service-provider-cities/{type}")
    Call<JsonObject> getOtherServiceProviderCities(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("type") String type);

    @GET("booking/get-other-service-provider-detail-by-id/{serviceProviderId}")
    Call<JsonObject> getOtherServiceProviderDetails(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("serviceProviderId") int serviceProviderId);

    /**
     * pageno and datetime are boxed, so a caller may pass null. Retrofit then leaves that query
     * parameter out entirely, which is how the first page is requested without them.
     */
    @GET("booking/get-other-service-provider-data/{cityId}/{type}")
    Call<JsonObject> getOtherServiceProviderList(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("cityId") String cityId, @Path("type") String type, @Query("sortBy") String sortBy
            , @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/scorecard/get-batting-batsman-out-viewer-insights/{matchId}/{innings}/{playerId}")
    Call<JsonObject> getOutBatsmanComeForMatch(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("innings") int innings, @Path("playerId") int playerId);

    @GET("insights/match/upcoming/get-outcome-of-all-matches-insights/{matchId}")
    Call<JsonObject> getOutcomeOfAllInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    @GET("insights/match/live/get-over-wise-runs-comparison-insights/{matchId}")
    Call<JsonObject> getOverWiseRunComparision(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    @GET("scorecard/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getOversCommentary(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("inning") int inning);

    @GET("scorecard/get-live-streaming-partnership-data/{matchId}/{inning}")
    Call<JsonObject> getPartnershipData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning);

    @GET("graph/get-match-partnership-data/{matchId}")
    Call<JsonObject> getPartnershipGraph(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    /**
     * Overloaded with the next method. Retrofit picks the route by the Java signature, so passing
     * a type selects the per-type path and leaving it out selects the whole-match path.
     */
    @GET("insights/match/past/get-match-quick-insights/{matchId}")
    Call<JsonObject> getPastMatchQuickInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Query("screenVersion") String screenVersion);

    @GET("insights/match/past/get-quick-insights/{matchId}/{type}")
    Call<JsonObject> getPastMatchQuickInsights(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("type") String type, @Query("screenVersion") String screenVersion);

    @GET("staticcontent/get-payment-details")
    Call<JsonObject> getPaymentDetails(@Header("udid") String udid, @Header("Authorization") String authToken);

    /**
     * is_renew is a primitive int, so it is always sent, including a value of 0.
     */
    @GET("insights/get-payment-screen-plan-data/{planId}")
    Call<JsonObject> getPaymentScreenPlanData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("planId") int planId, @Query("is_renew") int isRenew);

    @GET("payment/get-payment-screen-setting")
    Call<JsonObject> getPaymentScreenSetting(@Header("udid") String udid, @Header("Authorization") String authToken);

    @GET("cricpay/get-pending-expense-list")
    Call<JsonObject> getPendingExpenseList(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * Every filter here is a nullable String query, and Retrofit drops each null one from the URL.
     * Callers pass null, not an empty string, to mean "no filter", because an empty string is
     * still sent as "key=".
     */
    @GET("insights/player/get-performance-against-batsman/{playerId}")
    Call<JsonObject> getPerformanceAgainstBatsman(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("pitchType") String pitchType);

    /**
     * Path values bind by name, not position, so the signature order (inning before playerId) may
     * differ from the URL order (playerId before inning) without swapping them. Keep the names in
     * step with the template.
     */
    @GET("insights/scorecard/get-performance-against-batsman-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBatsmanChart(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/player/get-performance-against-bowling-types/{playerId}")
    Call<JsonObject> getPerformanceAgainstBowlingType(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear
            , @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    /**
     * Same as the batsman chart: the parameters are declared as inning then playerId, but the URL
     * puts playerId first. Binding is by name, so reordering the signature has no effect on the
     * URL.
     */
    @GET("insights/scorecard/get-performance-against-bowling-types-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBowlingTypeChart(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * Same name-bound ordering as the other chart endpoints: the URL has playerId before inning
     * even though the parameters list inning first.
     */
    @GET("insights/scorecard/get-performance-against-spin-pace-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstSpinPaceChart(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/player/get-performance-against-spin-pace/{playerId}")
    Call<JsonObject> getPerformanceAgainstSpinVsPace(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("highlights/get-player-batting-highlights/{player_id}")
    Call<JsonObject> getPlayeBattingrHighlight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id);

    @GET("highlights/get-player-bowling-highlights/{player_id}")
    Call<JsonObject> getPlayeBowlingrHighlight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id);

    /**
     * Overloaded with the next method, but this one takes no Authorization header and has a String
     * player id. Choosing between them by argument types also changes the endpoint path.
     */
    @GET("player/get-player-awards/{player_id}")
    Call<JsonObject> getPlayerAwards(@Header("udid") String udid, @Path("player_id") String player_id);

    /**
     * filterType is a required path segment, while the remaining filters are optional queries that
     * are left out when null.
     */
    @GET("player/get-player-award-new/{playerId}/{filterType}")
    Call<JsonObject> getPlayerAwards(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("filterType") String filterType, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("associationId") String associationId, @Query("matchCategoryId") String matchCategoryId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("player/get-player-gamification/{playerId}")
    Call<JsonObject> getPlayerBadges(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/player/compare/get-player-compare-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBattingComparison(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear
            , @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/player/compare/get-player-compare-performance-against-bowling-types/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBattingComparisonPerformanceAgainstBowlingType(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/get-player-batting-insights/{playerId}")
    Call<JsonObject> getPlayerBattingInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    /**
     * Here the URL order and the parameter order agree (inning, then playerId), unlike the chart
     * endpoints above.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-batsman-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBattingMatchData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/player/compare/get-player-compare-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBowlingComparison(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/player/compare/get-player-compare-performance-against-batsman/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBowlingComparisonPerformanceAgainstBatsman(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/get-player-bowling-insights/{playerId}")
    Call<JsonObject> getPlayerBowlingInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/scorecard/get-match-scorecard-insights-bowler-data/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBowlingMatchData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("scorecard/get-live-streaming-player-profile-with-stat/{matchId}/{batsmanType}")
    Call<JsonObject> getPlayerCareerData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId, @Path("batsmanType") String batsmanType, @Query("filter") String filterName);

    @POST("chat/player/get-player-chat-list-conversation")
    Call<JsonObject> getPlayerChatConversationMessages(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int page_size);

    /**
     * conversationId is a primitive long, so it can never be null here. Zero is still formatted
     * into the path as "0".
     */
    @GET("chat/player/get-player-chat-list-message/{conversationId}")
    Call<JsonObject> getPlayerChatListMessages(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("conversationId") long conversationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int page_size);

    /**
     * Same request shape as the conversation list: a POST with only query parameters and a
     * pagesize that is always sent.
     */
    @POST("chat/player/get-player-chat-list-request")
    Call<JsonObject> getPlayerChatRequestMessages(@Header("udid") String udid, @Header("Authorization") String authToken, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int page_size);

    @GET("chat/player/get-player-chat-single-conversation/{player_id}")
    Call<JsonObject> getPlayerChatSingleConversation(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id);

    @GET("player/get-player-connections/{playerId}")
    Call<JsonObject> getPlayerConnections(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId);

    @GET("insights/get-player-faceoff-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceOffBattingInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    @GET("insights/get-player-faceoff-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceOffBowlingInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    /**
     * call_from is sent under a snake_case key while the Java parameter is camelCase. Rename only
     * the Java side.
     */
    @GET("insights/get-player-faceoff-insights/{playerId}")
    Call<JsonObject> getPlayerFaceOffInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("type") String type, @Query("call_from") String callFrom);

    @GET("insights/player/compare/get-player-compare-fielding-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFieldingComparison(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("player/get-player-filter/{playerId}")
    Call<JsonObject> getPlayerFilter(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId);

    @GET("insights/get-player-filter-insights-new/{playerId}")
    Call<JsonObject> getPlayerFilterInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId);

    @GET("player/get-player-filter-new/{playerId}")
    Call<JsonObject> getPlayerFilterNew(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("associationId") String associationId);

    @GET("highlights/get-match-highlights/{player_id}/{match_id}")
    Call<JsonObject> getPlayerHighlightVideos(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id, @Path("match_id") int match_id, @Query("type") String type);

    @GET("scorecard/get-live-streaming-player-match-score/{matchId}")
    Call<JsonObject> getPlayerMatchScoreData(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("matchId") int matchId);

    /**
     * The query keys associationId and tournamentCategory are fed from parameters named
     * association_id and seasonType. The wire names come from the annotations, not the parameter
     * names.
     */
    @GET("player/get-player-match/{playerId}")
    Call<JsonObject> getPlayerMatches(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("associationId") String association_id, @Query("matchCategoryId") String matchCategoryId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("screen_location") String screenLocation, @Query("tournamentCategory") String seasonType);

    /**
     * Same key and parameter name mismatch as getPlayerMatches, except there is no screen_location
     * parameter.
     */
    @GET("player/get-player-match-media/{playerId}")
    Call<JsonObject> getPlayerMedia(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("associationId") String association_id, @Query("matchCategoryId") String matchCategoryId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("tournamentCategory") String seasonType);

    @GET("insights/player/get-player-partnership-breakup-details/{playerId}")
    Call<JsonObject> getPlayerPartnershipBreakupDetails(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/player/get-player-performance-by-match-inning-batting/{playerId}")
    Call<JsonObject> getPlayerPerformanceByMatchInningBatting(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    @GET("insights/player/get-player-performance-by-match-inning-bowling/{playerId}")
    Call<JsonObject> getPlayerPerformanceByMatchInningBowling(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("groundId") String groundId, @Query("opponentTeamId") String opponentTeamId, @Query("otherFilter") String matchFormat, @Query("pitchType") String pitchType);

    /**
     * Both query values are optional Strings, and a null one is left out of the request.
     */
    @GET("player/get-player-profile-info/{player_id}")
    Call<JsonObject> getPlayerProfile(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id, @Query("attachAssociationRegistrationID") String attachAssociationRegistrationId, @Query("associationId") String associationId);

    /**
     * countryCode and mobile are path segments that Retrofit URL-encodes, so a leading "+" in a
     * country code is sent encoded rather than as a literal path character.
     */
    @GET("player/get-player-profile-by-mobile/{countryCode}/{mobile}")
    Call<JsonObject> getPlayerProfileByMobile(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("countryCode") String countryCode, @Path("mobile") String mobile);

    /**
     * uniqueId may hold an email address. Retrofit encodes path values, so characters such as "@"
     * are sent percent-encoded in the segment.
     */
    @GET("player/get-player-profile-details/{countryCode}/{uniqueId}")
    Call<JsonObject> getPlayerProfileByMobileOrEmail(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("countryCode") String countryCode, @Path("uniqueId") String uniqueId);

    @GET("insights/get-player-profile-insights/{playerId}")
    Call<JsonObject> getPlayerProfileInsight(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId);

    @GET("player/get-player-profile-mini/{player_id}")
    Call<JsonObject> getPlayerProfileMini(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id, @Query("associationId") String associationId);

    @GET("player/get-player-profile-progres/{player_id}")
    Call<JsonObject> getPlayerProgress(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("player_id") int player_id);

    /**
     * statType is a required path segment. The filter queries that follow are optional and are
     * left out when null, including tournamentCategory, which is fed from seasonType.
     */
    @GET("player/get-player-stat-ball-type-wise/{playerId}/{statType}")
    Call<JsonObject> getPlayerStatBallTypeWise(@Header("udid") String udid, @Header("Authorization") String authToken, @Path("playerId") int playerId, @Path("statType") String statType, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("tournamentCategory") String seasonType, @Query("associationId") String association_id, @Query("matchCategoryId") String matchCategoryId);

}
