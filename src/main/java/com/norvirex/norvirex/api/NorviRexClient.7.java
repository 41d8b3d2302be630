package com.norvirex.norvirex.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit declaration of the REST endpoints used by the app. Every method returns a single-use
 * Call whose body is parsed only as a raw Gson JsonObject, so callers read fields by name and a
 * server field rename only shows up at runtime. Each method takes the "udid" and "Authorization"
 * headers first. Retrofit leaves out a header whose value is null instead of sending an empty one.
 */
public interface NorviRexClient {

    /**
     * matchId is a primitive int, so it is always put into the path. A caller that passes 0 still
     * sends a request and does not fail locally.
     */
    @GET("postmatchedit/get-post-match-edit-data/{match_id}")
    Call<JsonObject> getSyncScoringDataForEdit(@Header("udid") String UDID,
                                               @Header("Authorization") String mAuthToken,
                                               @Path("match_id") int matchId);

    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard/{year}/{month}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}" +
            "/{type}")
    Call<JsonObject> getTableTopper(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                    @Path("year") int year, @Path("month") int month,
                                    @Path("ballType") String ballType,
                                    @Path("overSlot") String overSlot,
                                    @Path("countryId") int countryId,
                                    @Path("stateId") int stateId,
                                    @Path("cityId") int cityId,
                                    @Path("type") String type,
                                    @Query("pageno") Long pageNo,
                                    @Query("datetime") Long datetime);

    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard-filter")
    Call<JsonObject> getTableTopperFilter(@Header("udid") String UDID, @Header("Authorization") String mAuthToken);

    /**
     * The compare endpoints all take teamAId then teamBId. Swapping the two arguments still
     * compiles but swaps the sides in the response.
     */
    @GET("insights/team/compare/get-team-compare-avg-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamAverageRunsGivenComparison(@Header("udid") String UDID,
                                                       @Header("Authorization") String mAuthToken,
                                                       @Path("teamAId") int teamAId,
                                                       @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-avg-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamAverageRunsScoredComparison(@Header("udid") String UDID,
                                                        @Header("Authorization") String mAuthToken,
                                                        @Path("teamAId") int teamAId,
                                                        @Path("teamBId") int teamBId);

    /**
     * screenVersion is optional. A null omits it from the query string.
     */
    @GET("insights/team/get-team-avg-runs-insights/{teamId}")
    Call<JsonObject> getTeamAvgRunsInsights(@Header("udid") String UDID,
                                            @Header("Authorization") String mAuthToken,
                                            @Path("teamId") int teamId,
                                            @Query("screenVersion") String screenVersion);

    /**
     * The batting, bowling and fielding leaderboard methods share the same parameter order. Keep
     * them in step when a filter is added. typeofmatch and locationid are primitive ints and are
     * always sent. The String filters are omitted from the query string when null.
     */
    @GET("leaderboard/get-team-batting-leaderboard/{team_id}")
    Call<JsonObject> getTeamBattingLeaderboard(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                               @Path("team_id") int teamId,
                                               @Query("typeofmatch") int type,
                                               @Query("balltype") String balltype,
                                               @Query("locationid") int locationid,
                                               @Query("tournamentid") String tournamentId,
                                               @Query("year") String year,
                                               @Query("matchOver") String matchOver,
                                               @Query("matchInning") String matchInning,
                                               @Query("tournamentCategory") String tournamentCategory,
                                               @Query("filter") String filter,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    /**
     * Same query shape as getTeamBattingLeaderboard. Only the path differs.
     */
    @GET("leaderboard/get-team-bowling-leaderboard/{team_id}")
    Call<JsonObject> getTeamBowlingLeaderboard(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                               @Path("team_id") int teamId,
                                               @Query("typeofmatch") int type,
                                               @Query("balltype") String balltype,
                                               @Query("locationid") int locationid,
                                               @Query("tournamentid") String tournamentId,
                                               @Query("year") String year,
                                               @Query("matchOver") String matchOver,
                                               @Query("matchInning") String matchInning,
                                               @Query("tournamentCategory") String tournamentCategory,
                                               @Query("filter") String filter,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    @GET("insights/team/compare/get-team-compare-current-form/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCurrentFormComparison(@Header("udid") String UDID,
                                                  @Header("Authorization") String mAuthToken,
                                                  @Path("teamAId") int teamAId,
                                                  @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-extras/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamExtrasComparison(@Header("udid") String UDID,
                                             @Header("Authorization") String mAuthToken,
                                             @Path("teamAId") int teamAId,
                                             @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-faceoff-data/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamFaceOff(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                    @Path("teamAId") int teamAId,
                                    @Path("teamBId") int teamBId);

    /**
     * Same query shape as getTeamBattingLeaderboard. Only the path differs.
     */
    @GET("leaderboard/get-team-fielding-leaderboard/{team_id}")
    Call<JsonObject> getTeamFieldingLeaderboard(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                @Path("team_id") int teamId,
                                                @Query("typeofmatch") int type,
                                                @Query("balltype") String balltype,
                                                @Query("locationid") int locationid,
                                                @Query("tournamentid") String tournamentId,
                                                @Query("year") String year,
                                                @Query("matchOver") String matchOver,
                                                @Query("matchInning") String matchInning,
                                                @Query("tournamentCategory") String tournamentCategory,
                                                @Query("filter") String filter,
                                                @Query("pageno") Long pageno,
                                                @Query("datetime") Long datetime);

    @GET("team/get-team-filter-new/{teamId}")
    Call<JsonObject> getTeamFilter(@Header("udid") String UDID,
                                   @Header("Authorization") String mAuthToken,
                                   @Path("teamId") int teamId);

    @GET("media/get-team-default-media/{type}")
    Call<JsonObject> getTeamGallery(@Header("udid") String UDID,
                                    @Header("Authorization") String mAuthToken,
                                    @Path("type") String mediaType);

    @GET("insights/team/compare/get-team-head-to-head-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHeadToHeadStats(@Header("udid") String UDID,
                                            @Header("Authorization") String mAuthToken,
                                            @Path("teamAId") int teamAId,
                                            @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-partnership/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHighestPartnershipComparison(@Header("udid") String UDID,
                                                         @Header("Authorization") String mAuthToken,
                                                         @Path("teamAId") int teamAId,
                                                         @Path("teamBId") int teamBId);

    /**
     * teamId is a String here, unlike most team endpoints, which take an int. A null teamId
     * therefore fails at request build time instead of at compile time. pagesize is a primitive
     * int and is always sent, even as 0.
     */
    @GET("insights/get-team-current-form/{teamId}")
    Call<JsonObject> getVelriLinAllCurrentForm(@Header("udid") String UDID,
                                                   @Header("Authorization") String mAuthToken,
                                                   @Path("teamId") String teamId,
                                                   @Query("tournamentId") String tournamentId,
                                                   @Query("year") String year,
                                                   @Query("ballType") String ballType,
                                                   @Query("matchInning") String matchInning,
                                                   @Query("matchOver") String matchOver,
                                                   @Query("groundId") String groundId,
                                                   @Query("opponentTeamId") String opponentTeamId,
                                                   @Query("otherFilter") String otherFilter,
                                                   @Query("pageno") Long pageno,
                                                   @Query("datetime") Long datetime,
                                                   @Query("pagesize") int pageSize);

    /**
     * The tournamentId query value is taken from the parameter named query. screen_location goes
     * last, after the paging cursor, so positional callers must pass it in that order.
     */
    @GET("team/get-team-match/{teamId}")
    Call<JsonObject> getTeamMatches(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                    @Path("teamId") int teamId,
                                    @Query("tournamentId") String query,
                                    @Query("ballType") String ballType,
                                    @Query("matchInning") String matchInning,
                                    @Query("matchOver") String matchOver,
                                    @Query("year") String year,
                                    @Query("tournamentCategory") String tournamentCategory,
                                    @Query("pageno") Long pageNo,
                                    @Query("datetime") Long dateTime,
                                    @Query("screen_location") String screenLocation
    );

    /**
     * Mirrors getTeamMatches without screen_location. Keep the filter order identical when
     * changing either method.
     */
    @GET("team/get-team-match-photo/{teamId}")
    Call<JsonObject> getTeamMedia(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                  @Path("teamId") int teamId,
                                  @Query("tournamentId") String query,
                                  @Query("ballType") String ballType,
                                  @Query("matchInning") String matchInning,
                                  @Query("matchOver") String matchOver,
                                  @Query("year") String year,
                                  @Query("tournamentCategory") String tournamentCategory,
                                  @Query("pageno") Long pageno,
                                  @Query("datetime") Long datetime);

    @GET("team/get-team-member/{teamId}")
    Call<JsonObject> getTeamMember(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                   @Path("teamId") Integer teamId,
                                   @Query("tournamentId") String tournamentId,
                                   @Query("ballType") String ballType,
                                   @Query("matchInning") String matchInning,
                                   @Query("matchOver") String matchOver,
                                   @Query("year") String year,
                                   @Query("tournamentCategory") String tournamentCategory);

    @GET("insights/team/compare/get-team-compare-overall-insights/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamOverAllComparison(@Header("udid") String UDID,
                                              @Header("Authorization") String mAuthToken,
                                              @Path("teamAId") int teamAId,
                                              @Path("teamBId") int teamBId);

    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayer(@Header("udid") String UDID,
                                   @Header("Authorization") String mAuthToken,
                                   @Path("team_id") String teamId,
                                   @Query("pagesize") int pageSize);

    /**
     * associationId comes before team_id in both the path and the parameter list. Swapping them
     * would still compile, because the types differ but both fill path segments.
     */
    @GET("team/get-team-players-with-registration/{associationId}/{team_id}")
    Call<JsonObject> getTeamPlayerOfNationalId(@Header("udid") String UDID,
                                               @Header("Authorization") String mAuthToken,
                                               @Path("associationId") int associationId,
                                               @Path("team_id") String teamId,
                                               @Query("pagesize") int pageSize);

    /**
     * asoc and year are optional. A null omits that query parameter.
     */
    @GET("team/get-team-profile/{team_id}")
    Call<JsonObject> getTeamProfile(@Header("udid") String UDID,
                                    @Header("Authorization") String mAuthToken,
                                    @Path("team_id") String teamId,
                                    @Query("asoc") String associationID,
                                    @Query("year") String seasonYear);

    /**
     * mappingId is a primitive int and is always sent, including 0.
     */
    @GET("team/get-team-profile-info/{teamId}")
    Call<JsonObject> getTeamProfileInfo(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                        @Path("teamId") String teamId,
                                        @Query("mappingId") int mappingId);

    @GET("insights/get-team-profile-insights/{teamId}")
    Call<JsonObject> getTeamProfileInsight(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                           @Path("teamId") String teamId,
                                           @Query("tournamentId") String query
    );

    /**
     * associationId is sent as the query key "associationId", while getTeamProfile uses "asoc" for
     * a similar value. Use the key each endpoint expects.
     */
    @GET("team/get-team-profile-mini/{team_id}")
    Call<JsonObject> getTeamProfileMini(@Header("udid") String UDID,
                                        @Header("Authorization") String mAuthToken,
                                        @Path("team_id") int team_id,
                                        @Query("associationId") String associationId);

    @GET("insights/get-team-stat-insights/{teamId}")
    Call<JsonObject> getTeamStatInsight(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                        @Path("teamId") String teamId,
                                        @Query("tournamentId") String query,
                                        @Query("year") String year,
                                        @Query("ballType") String ballType,
                                        @Query("matchInning") String matchInning,
                                        @Query("matchOver") String matchOver,
                                        @Query("groundId") String groundId,
                                        @Query("opponentTeamId") String opponentTeamId,
                                        @Query("otherFilter") String otherFilter);

    @GET("team/get-team-statistic/{teamId}")
    Call<JsonObject> getTeamStats(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                  @Path("teamId") Integer teamId,
                                  @Query("tournamentId") String query,
                                  @Query("ballType") String ballType,
                                  @Query("matchInning") String matchInning,
                                  @Query("matchOver") String matchOver,
                                  @Query("year") String year,
                                  @Query("tournamentCategory") String tournamentCategory);

    @GET("insights/team/compare/get-team-compare-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamStatsComparison(@Header("udid") String UDID,
                                            @Header("Authorization") String mAuthToken,
                                            @Path("teamAId") int teamAId,
                                            @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-top-batsman/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTopBatsmanComparison(@Header("udid") String UDID,
                                                 @Header("Authorization") String mAuthToken,
                                                 @Path("teamAId") int teamAId,
                                                 @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-top-bowler/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTopBowlerComparison(@Header("udid") String UDID,
                                                @Header("Authorization") String mAuthToken,
                                                @Path("teamAId") int teamAId,
                                                @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-toss/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTossComparison(@Header("udid") String UDID,
                                           @Header("Authorization") String mAuthToken,
                                           @Path("teamAId") int teamAId,
                                           @Path("teamBId") int teamBId);

    @GET("insights/team/get-team-toss-insights/{teamId}")
    Call<JsonObject> getTeamTossInsights(@Header("udid") String UDID,
                                         @Header("Authorization") String mAuthToken,
                                         @Path("teamId") int teamId,
                                         @Query("screenVersion") String screenVersion);

    @GET("insights/team/compare/get-team-compare-types-of-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTypesOfRunsGivenComparison(@Header("udid") String UDID,
                                                       @Header("Authorization") String mAuthToken,
                                                       @Path("teamAId") int teamAId,
                                                       @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-types-of-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTypesOfRunsScoredComparison(@Header("udid") String UDID,
                                                        @Header("Authorization") String mAuthToken,
                                                        @Path("teamAId") int teamAId,
                                                        @Path("teamBId") int teamBId);

    @POST("team/get-team-with-players/{team_id}")
    Call<JsonObject> getTeamWithPlayer(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                       @Path("team_id") String teamId,
                                       @Query("pagesize") int pageSize);

    /**
     * ground_id and queryForBallType fill the groundId and ballType query keys. The Java names
     * differ from the wire names, so search by the annotation value when tracing.
     */
    @GET("match/arrange/get-team-list-by-city/{cityId}")
    Call<JsonObject> getTeamsAroundYou(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                       @Path("cityId") int cityId,
                                       @Query("groundId") String ground_id,
                                       @Query("ballType") String queryForBallType,
                                       @Query("matchOver") String matchOver,
                                       @Query("winPer") String winPer,
                                       @Query("pageno") Long pageNo,
                                       @Query("datetime") Long dateTime);

    @GET("special/get-tournament-team-boundary-tracker/{tournamentId}")
    Call<JsonObject> getTeamsBoundaryData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                          @Path("tournamentId") int tournamentId);

    /**
     * language is optional. A null omits it from the query string.
     */
    @GET("youtube/obsticker/landingscreen/get-ticker-streaming-landing-data/{matchId}")
    Call<JsonObject> getTickerStreamingLandingData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                   @Path("matchId") int matchId,
                                                   @Query("language") String language);

    /**
     * The method name says "Ticket" while the path says "ticker". Callers must use the name
     * exactly as declared.
     */
    @GET("youtube/obsticker/get-ticker-streaming-theme-data/{matchId}")
    Call<JsonObject> getTicketStreamingThemeData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                 @Path("matchId") int matchId);

    @GET("player/get-daily-performer-player-profile/{playerId}/{matchId}")
    Call<JsonObject> getTopPerformerMini(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                         @Path("playerId") int playerId,
                                         @Path("matchId") int matchId);

    /**
     * The monthly and weekly variants differ only in the month versus week segment. Both take year
     * before that segment and playerId last.
     */
    @GET("leaderboard/get-monthly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getTopPerformerMonthlyMini(@Header("udid") String UDID,
                                                @Header("Authorization") String mAuthToken,
                                                @Path("countryId") int countryId,
                                                @Path("stateId") int stateId,
                                                @Path("cityId") int cityId,
                                                @Path("year") int year,
                                                @Path("month") int month,
                                                @Path("ballType") String ballType,
                                                @Path("overSlot") String overSlot,
                                                @Path("playerId") int playerId);

    /**
     * week sits where month sits in the monthly variant. Passing a month number here would still
     * compile.
     */
    @GET("leaderboard/get-weekly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getTopPerformerWeeklyMini(@Header("udid") String UDID,
                                               @Header("Authorization") String mAuthToken,
                                               @Path("countryId") int countryId,
                                               @Path("stateId") int stateId,
                                               @Path("cityId") int cityId,
                                               @Path("year") int year,
                                               @Path("week") int week,
                                               @Path("ballType") String ballType,
                                               @Path("overSlot") String overSlot,
                                               @Path("playerId") int playerId);

    @GET("leaderboard/get-top-performers-filter/{year}")
    Call<JsonObject> getTopPerformersFilter(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                            @Path("year") String year);

    @GET("insights/match/upcoming/get-top-batting-performance-insights/{matchId}")
    Call<JsonObject> getTopThreeBattingPerformance(@Header("udid") String UDID,
                                                   @Header("Authorization") String mAuthToken,
                                                   @Path("matchId") int matchId);

    @GET("insights/match/upcoming/get-top-bowling-performance-insights/{matchId}")
    Call<JsonObject> getTopThreeBowlingPerformance(@Header("udid") String UDID,
                                                   @Header("Authorization") String mAuthToken,
                                                   @Path("matchId") int matchId);

    /**
     * The path segment -1 is fixed in the annotation, so this method cannot ask for a single
     * tournament. Use getTournamentDetail for that. isBlank is a primitive boolean and is always
     * sent as true or false.
     */
    @GET("tournament/get-tournaments/-1")
    Call<JsonObject> getTournament(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                   @Query("ballType") String ballType,
                                   @Query("city") String cityId,
                                   @Query("status") String status,
                                   @Query("tournament_category") String tournamentCategory,
                                   @Query("inning_type") String inningtType,
                                   @Query("pageno") Long pageNo,
                                   @Query("datetime") Long dateTime,
                                   @Query("is_blank") boolean isBlank,
                                   @Query("screen_location") String screenLocation
    );

    /**
     * lastdatetime is optional. A null omits it, and a value is used to continue from a previous
     * response.
     */
    @GET("tournament/get-tournament-ad-sponsor-detail/{tournamentid}")
    Call<JsonObject> getTournamentAddSponsorsList(@Header("udid") String UDID,
                                                  @Header("Authorization") String mAuthToken,
                                                  @Path("tournamentid") int tournamentid,
                                                  @Query("lastdatetime") Long lastdatetime);

    @GET("insights/tournament/get-tournament-avg-score-insights/{tournamentId}")
    Call<JsonObject> getTournamentAvgScoreInsights(@Header("udid") String UDID,
                                                   @Header("Authorization") String mAuthToken,
                                                   @Path("tournamentId") int tournamentId,
                                                   @Query("screenVersion") String screenVersion);

    @GET("tournament/get-tournament-awards/{tournamentId}")
    Call<JsonObject> getTournamentAwardListing(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                               @Path("tournamentId") int tournamentId);

    /**
     * The batting wagon wheel, bowler wagon wheel and types-of-wicket methods share the same five
     * int path segments in the same order. All five are always sent, so callers pass a placeholder
     * value when one does not apply.
     */
    @GET("insights/tournament/get-tournament-ground-player-batting-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBatsmanWagonWheelData(@Header("udid") String UDID,
                                                        @Header("Authorization") String mAuthToken,
                                                        @Path("tournamentId") int tournamentId,
                                                        @Path("groundId") int groundId,
                                                        @Path("playerId") int playerId,
                                                        @Path("matchId") int matchId,
                                                        @Path("inning") int inning,
                                                        @Query("filterType") String filterType);

    /**
     * Same path shape and parameter order as getTournamentBatsmanWagonWheelData.
     */
    @GET("insights/tournament/get-tournament-ground-player-types-of-wicket/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBowlerTypesOfWicketsData(@Header("udid") String UDID,
                                                           @Header("Authorization") String mAuthToken,
                                                           @Path("tournamentId") int tournamentId,
                                                           @Path("groundId") int groundId,
                                                           @Path("playerId") int playerId,
                                                           @Path("matchId") int matchId,
                                                           @Path("inning") int inning,
                                                           @Query("filterType") String filterType);

    /**
     * Same path shape and parameter order as getTournamentBatsmanWagonWheelData.
     */
    @GET("insights/tournament/get-tournament-ground-player-bowling-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBowlerWagonWheelData(@Header("udid") String UDID,
                                                       @Header("Authorization") String mAuthToken,
                                                       @Path("tournamentId") int tournamentId,
                                                       @Path("groundId") int groundId,
                                                       @Path("playerId") int playerId,
                                                       @Path("matchId") int matchId,
                                                       @Path("inning") int inning,
                                                       @Query("filterType") String filterType);

    @GET("tournament/get-tournaments-by-scorer")
    Call<JsonObject> getTournamentByScorer(@Header("udid") String UDID, @Header("Authorization") String mAuthToken);

    @GET("tournament/get-tournament-detail/{tournament_id}")
    Call<JsonObject> getTournamentDetail(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                         @Path("tournament_id") int tournamentId);

    /**
     * type is a primitive int and is always sent. filterType and associationid are omitted when
     * null.
     */
    @GET("tournament/get-tournaments-filter")
    Call<JsonObject> getTournamentFilterData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                             @Query("type") int type,
                                             @Query("filterType") String filterType,
                                             @Query("associationid") String queryForAssociationId);

    @GET("media/get-tournament-default-media/{type}")
    Call<JsonObject> getTournamentGallery(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                          @Path("type") String mediaType);

    /**
     * cityId is a primitive int and always fills the path, so 0 still produces a valid URL.
     */
    @GET("tournament/get-tournament-ground-data/{tournamentId}/{cityId}")
    Call<JsonObject> getTournamentGroundData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                             @Path("tournamentId") int tournamentId,
                                             @Path("cityId") int cityId);

    @GET("tournament/get-group-standing-by-tournament-and-team/{tournamentId}/{teamId}")
    Call<JsonObject> getTournamentGroupStandingsForNrr(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                       @Path("tournamentId") int tournamentId,
                                                       @Path("teamId") int teamId);

    @GET("tournament/get-tournament-round-group-teams/{tournament_id}")
    Call<JsonObject> getTournamentGroups(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                         @Path("tournament_id") int tournamentId);

    /**
     * This is overloaded by the next method. Java picks the version by argument count, and each
     * version hits a different path.
     */
    @GET("tournament/get-tournament-heroes/{tournament_id}")
    Call<JsonObject> getTournamentHeroes(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                         @Path("tournament_id") int tournamentId);

    /**
     * The paged overload targets the "-new" path. Passing null for both cursor values omits them
     * and requests the first page.
     */
    @GET("tournament/get-tournament-heroes-new/{tournament_id}")
    Call<JsonObject> getTournamentHeroes(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                         @Path("tournament_id") int tournamentId, @Query("pageno") Long pageNo,
                                         @Query("datetime") Long dateTime);

    @GET("insights/tournament/get-highlights-player-types-of-wicket/{matchId}/{playerId}/{overs}/{inning}")
    Call<JsonObject> getTournamentHighlightsTypesOfWicketsData(@Header("udid") String UDID,
                                                               @Header("Authorization") String mAuthToken,
                                                               @Path("matchId") int matchId,
                                                               @Path("playerId") int playerId,
                                                               @Path("overs") String overs,
                                                               @Path("inning") int inning,
                                                               @Query("filterType") String filterType);

    /**
     * pagesize is always sent because it is a primitive int. pageNo and dateTime are omitted when
     * null.
     */
    @GET("insights/tournament/get-tournament-insights-history")
    Call<JsonObject> getTournamentInsightHistory(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                 @Query("pageno") Long pageNo,
                                                 @Query("datetime") Long dateTime,
                                                 @Query("pagesize") int pageSize);

    /**
     * teamId is an optional String query value here. A null omits it.
     */
    @GET("insights/tournament/get-tournament-ground-insights-data/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentInsightsData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                               @Path("tournamentId") int tournamentId,
                                               @Path("groundId") int groundId,
                                               @Query("filterType") String filterType,
                                               @Query("teamId") String teamId);

    @GET("insights/tournament/get-tournament-filters/{tournamentId}")
    Call<JsonObject> getTournamentInsightsFilterData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                     @Path("tournamentId") int tournamentId);

    @GET("insights/tournament/get-tournament-ground-details-data/{tournamentId}")
    Call<JsonObject> getTournamentInsightsGroundData(@Header("udid") String UDID, @Header("Authorization") String mAuthToken,
                                                     @Path("tournamentId") int tournamentId);


}
