/*
 * Holds the SQLite table and column names of the app's local database as string constants. Each
 * static nested class covers one table and gives its TABLE name plus C_-prefixed column names. No
 * code here touches the database: other code reads these fields when it builds queries or
 * ContentValues, so every value must match the stored schema exactly. Many strings repeat across
 * tables, such as "fk_matchID", "fk_teamID", "inning", "createdDate" and "modifiedDate", which is
 * what lets match, score, batting, bowling and ball rows be related by match, team and inning.
 */
package com.norvirex.norvirex.database;

import android.provider.BaseColumns;

public class NorviRexContract {
    /**
     * The constructor is empty and every member is static, so an instance carries no state;
     * callers read the fields through the class name.
     */
    public NorviRexContract() {
    }

    /**
     * ScoringRules is set apart from the rest of the contract: its table name has no "tbl_" prefix
     * and its columns are snake_case, so no single casing rule holds across all tables. Its
     * columns hold a run type, extra type and out type beside a formula and flags for updating the
     * over, strike, team score and batsman and bowler ball and run counts.
     */
    public static class ScoringRules implements BaseColumns {
        /**
         * None of these fields is final, so none is a compile-time constant. They cannot be used
         * as switch case labels or annotation values, and each use reads the field at run time
         * instead of being inlined.
         */
        public static String TABLE = "scoring_rules";
        public static String C_RUN_TYPE = "run_type";
        public static String C_EXTRA_TYPE = "extra_type";
        public static String C_OUT_TYPE = "out_type";
        public static String C_FORMULA = "formula";
        public static String C_UPDATE_OVER = "update_over";
        public static String C_CHANGE_STRIKE = "change_strike";
        public static String C_UPDATE_SCORE_TEAM = "update_score_team";
        public static String C_COUNT_BALL_BATSMAN = "count_ball_batsman";
        public static String C_COUNT_RUN_BATSMAN = "count_run_batsman";
        public static String C_COUNT_BALL_BOWLER = "count_ball_bowler";
        public static String C_COUNT_RUN_BOWLER = "count_run_bowler";
        /**
         * The key column here is "pk_id". The _ID this class inherits from Android's BaseColumns
         * names a different column, "_id", so the two are not interchangeable in a query.
         */
        public static String C_PK_ID = "pk_id";

        public ScoringRules() {
        }
    }

    /**
     * VideoAnalysis keeps path, file name and thumbnail columns for a video together with its
     * length, an upload flag, a deletion flag, a display name, a status and a "fk_batchID"
     * reference.
     */
    public static class VideoAnalysis implements BaseColumns {
        public static String TABLE = "tbl_VideoAnalysis";
        public static String C_PK_VIDEO_ID = "pk_videoAnalysisID";
        public static String C_VIDEOPATH = "videoPath";
        public static String C_VIDEOFILENAME = "videoFileName";
        public static String C_VIDEOTHUMBFILENAME = "videoThumbFileName";
        /**
         * The constant name C_VIDEOTHUMPATH has no "B" after "THUM", while its value is
         * "videoThumbPath"; hand-written SQL must use the value, and code searches must use this
         * spelling.
         */
        public static String C_VIDEOTHUMPATH = "videoThumbPath";
        public static String C_VIDEOLENGTH = "videoLength";
        public static String C_ISUPLOADED = "isUploaded";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_FK_BATCHID = "fk_batchID";
        public static String C_TEAMNAME = "teamName";
        public static String C_VIDEODISPLAYNAME = "videoDisplayName";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_ISDELETED = "isDeleted";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_STATUS = "status";

        public VideoAnalysis() {
        }
    }

    /**
     * TeamMaster's key column "pk_teamID" shares its suffix with "fk_teamID" in TeamPlayerMapping
     * and in the per-innings tables, which is how team rows are matched to them by name.
     */
    public static class TeamMaster implements BaseColumns {
        public static String TABLE = "tbl_TeamMaster";
        public static String C_PK_TEAMID = "pk_teamID";
        public static String C_FK_PATHID = "fk_pathID";
        public static String C_FK_CAPTAINID = "fk_captainID";
        /**
         * "fk_cityID" is the same string used by MatchMaster, UserMaster and GroundMaster, and it
         * shares its suffix with CityMaster's key "pk_cityID".
         */
        public static String C_FK_CITYID = "fk_cityID";
        public static String C_TEAMLOGO = "teamLogo";
        public static String C_TEAMLOGOTYPE = "teamLogoType";
        public static String C_NAME = "name";
        /**
         * This creator-admin flag lives on the team row, while TeamPlayerMapping keeps a separate
         * per-player "isTeamAdmin" flag, so admin status can be recorded at both levels.
         */
        public static String C_ISCREATORTEAMADMIN = "isCreatorTeamAdmin";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_ISACTIVE = "isActive";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public TeamMaster() {
        }
    }

    /**
     * AnalyticsEvent defines no pk_ constant of its own. Among its constants only the event name,
     * apart from the inherited _ID, can address a row.
     */
    public static class AnalyticsEvent implements BaseColumns {

        public static String TABLE = "tbl_AnalyticsEvent";
        public static String C_EVENT_NAME = "eventName";
        /**
         * The three tracking flags are separate columns, so for each event any combination of the
         * three destinations named in the columns can be switched on independently.
         */
        public static String C_IS_TRACKING_IN_FIREBASE = "isTrackingInFirebase";
        public static String C_IS_TRACKING_IN_SMART_LOOK = "isTrackingInSmartLook";
        public static String C_IS_TRACKING_IN_GARVORO = "isTrackingInGarvoro";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_ISACTIVE = "isActive";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public AnalyticsEvent() {
        }


    }

    /**
     * AppPreference is a key/value table. It pairs "key" and "value" columns with its own
     * "pk_prefID" key column.
     */
    public static class AppPreference implements BaseColumns {
        public static String TABLE = "tbl_AppPreference";
        public static String C_PK_PREF_ID = "pk_prefID";
        public static String C_KEY = "key";
        public static String C_VALUE = "value";


        public AppPreference() {
        }
    }

    /**
     * TeamPlayerMapping links a team to a player through "fk_teamID" and "fk_playerID", with an
     * admin flag, a skill and a deletion flag on each link. "playerSkill" is also a UserMaster
     * column, so a join of the two tables must qualify it with the table name.
     */
    public static class TeamPlayerMapping implements BaseColumns {
        public static String TABLE = "tbl_TeamPlayerMapping";
        public static String C_PK_MAPPINGID = "pk_mappingID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_ISTEAMADMIN = "isTeamAdmin";
        public static String C_PLAYERSKILL = "playerSkill";
        public static String C_ISDELETED = "isDeleted";

        public TeamPlayerMapping() {
        }
    }

    /**
     * MatchMaster is the match header. Its key "pk_matchID" shares its suffix with the
     * "fk_matchID" column of the score, batting, bowling, ball, wicket, partnership, log, summary,
     * squad, note, undo, commentary and DLS tables.
     */
    public static class MatchMaster implements BaseColumns {
        public static String TABLE = "tbl_MatchMaster";
        /**
         * The constant is spelled C_PK_MACTHID while its value is "pk_matchID"; look it up by this
         * exact spelling.
         */
        public static String C_PK_MACTHID = "pk_matchID";
        public static String C_FK_PATHID = "fk_pathID";
        /**
         * The tournament, round, group, category and sub-category references sit beside the path,
         * city and ground references, so one match row can point into all of them at once.
         */
        public static String C_FK_TOURNAMENTID = "fk_tournamentID";
        public static String C_FK_TOURNAMENT_ROUNDID = "fk_tournamentRoundID";
        public static String C_FK_TOURNAMENTGROUPID = "fk_tournamentGroupID";
        public static String C_FK_MATCH_CATEGORY_MASTERID = "fk_matchCategoryMasterID";
        public static String C_FK_MATCH_SUBCATEGORY_MASTERID = "fk_matchSubCategoryMasterID";
        public static String C_INNING = "inning";
        public static String C_FK_WON_TEAMID = "fk_wonTeamID";
        public static String C_WINBY = "winBy";
        public static String C_MATCHRESULT = "matchResult";
        public static String C_MATCHDATETIME = "matchDateTime";
        public static String C_MATCHEND_DATETIME = "matchEndDateTime";
        /**
         * The two team names are stored beside the "fk_A_teamID" and "fk_B_teamID" references, so
         * A and B name the two sides consistently within this row.
         */
        public static String C_TEAM_A_NAME = "teamA_Name";
        public static String C_TEAM_B_NAME = "teamB_Name";
        public static String C_FK_A_TEAMID = "fk_A_teamID";
        public static String C_FK_B_TEAMID = "fk_B_teamID";
        public static String C_FK_CITYID = "fk_cityID";
        public static String C_FK_GROUNDID = "fk_groundID";
        public static String C_FK_BBO_PLAYERID = "fk_BBo_PlayerID";
        public static String C_FK_BBA_PLAYERID = "fk_BBa_PlayerID";
        public static String C_FK_BF_PLAYERID = "fk_BF_PlayerID";
        public static String C_FK_POM_PLAYERID = "fk_POM_PlayerID";
        public static String C_FK_TOSS_WON_TEAMID = "fk_tossWonTeamID";
        public static String C_FK_BAT_FIRST_TEAMID = "fk_batFirstTeamID";
        public static String C_FK_FIELD_FIRST_TEAMID = "fk_fieldFirstTeamID";
        public static String C_MATCHTYPE = "matchType";
        public static String C_TYPE = "type";
        public static String C_ISSUPEROVER = "isSuperOver";
        public static String C_ISDL = "isDL";
        public static String C_ISVJD = "isVJD";
        /**
         * Overs and balls are kept as separate columns here and again per bowler, matching the
         * overs and balls pairs kept in MatchScore, MatchPlayerBowl, FallOfWicket and Partnership.
         */
        public static String C_OVERS = "overs";
        public static String C_PITCHTYPE = "pitchType";
        public static String C_BALLTYPE = "ballType";
        public static String C_BALLS = "balls";
        public static String C_CURRENTINNING = "currentInning";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_OVERSPERBOWLER = "oversPerBowler";
        public static String C_BALLSPERBOWLER = "ballsPerBowler";
        public static String C_OVERS_PER_PAIR = "oversPerPair";
        public static String C_OVER_REDUCE = "overReduce";

        public MatchMaster() {
        }
    }

    /**
     * MatchScore rows are scoped by match, team and inning. They carry balls and overs played,
     * run, wicket and extra totals, declare, follow-on, all-out and forfeit flags, lead and trail
     * figures, and innings start and end times.
     */
    public static class MatchScore implements BaseColumns {
        public static String TABLE = "tbl_MatchScore";
        /**
         * The constant C_PK_MATCHDETID maps to "pk_matchScoreID", so the constant name and the
         * stored column name differ.
         */
        public static String C_PK_MATCHDETID = "pk_matchScoreID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_BALLSPLAYED = "ballsPlayed";
        public static String C_OVERSPLAYED = "oversPlayed";
        public static String C_TOTALRUN = "totalRun";
        public static String C_PENALTYRUN = "penaltyRun";
        public static String C_TOTALWICKET = "totalWicket";
        public static String C_TOTALEXTRA = "totalExtra";
        public static String C_ISDECLARE = "isDeclare";
        public static String C_ISFOLLOWON = "isFollowOn";
        public static String C_IS_ALLOUT = "isAllOut";
        public static String C_ISFORFEITED = "isForfeited";
        public static String C_LEADBY = "leadBy";
        public static String C_TRAILBY = "trailBy";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_INNINGSTARTTIME = "inningStartTime";
        public static String C_INNINGENDTIME = "inningEndTime";
        public static String C_NEGATIVE_RUN = "negativeRun";
        /**
         * The revised overs and target are stored on the score row itself, apart from the MatchDLS
         * table, which keeps its own overs, wicket and run figures.
         */
        public static String C_REVISED_OVERS = "revisedOvers";
        public static String C_REVISED_TARGET = "revisedTarget";

        public MatchScore() {
        }
    }

    /**
     * BattingDurations records start and end date-times for a player, scoped by match, team and
     * inning.
     */
    public static class BattingDurations implements BaseColumns {
        public static String TABLE = "tbl_BattingDurations";
        public static String C_PK_BATDURID = "pk_batDurID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_INNING = "inning";
        public static String C_STARTDATETIME = "startDateTime";
        public static String C_ENDDATETIME = "endDateTime";

        public BattingDurations() {
        }
    }

    /**
     * MatchPlayerBat holds a player's batting figures, scoped by match, team, player and inning,
     * together with the dismissal type and the players involved in the dismissal.
     */
    public static class MatchPlayerBat implements BaseColumns {
        public static String TABLE = "tbl_MatchPlayerBat";
        public static String C_PK_PLAYERBATID = "pk_playerBatID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_INNING = "inning";
        /**
         * C_BAT_POSITION and C_BAT_PAIR map to the plain strings "position" and "pair". "position"
         * is also a CountryMaster column, so any join of those two tables must qualify it.
         */
        public static String C_BAT_POSITION = "position";
        public static String C_BALLFACED = "ballFaced";
        public static String C_RUNSCORED = "runScored";
        public static String C_BONUS_RUNS = "bonusRun";
        /**
         * The values "1s", "2s", "3s", "4s", "6s" and "0s" begin with a digit, which standard SQL
         * identifiers cannot do. They must be quoted, for example "4s" inside double quotes,
         * wherever they appear in raw SQL text.
         */
        public static String C_1S = "1s";
        public static String C_2S = "2s";
        public static String C_3S = "3s";
        public static String C_4S = "4s";
        public static String C_6S = "6s";
        public static String C_0S = "0s";
        /**
         * The "rn"-prefixed columns repeat the run values 0, 1, 2, 3, 4 and 6 of the plain count
         * columns above. MatchPlayerBowl follows the same pattern for 0, 4 and 6 only.
         */
        public static String C_RN0S = "rn0s";
        public static String C_RN1S = "rn1s";
        public static String C_RN2S = "rn2s";
        public static String C_RN3S = "rn3s";
        public static String C_RN4S = "rn4s";
        public static String C_RN6S = "rn6s";
        public static String C_MINUTESBATTED = "minutesBatted";
        public static String C_SR = "SR";
        /**
         * "fk_dismissTypeID" is the same string used in BallByBallStatistic, BallByBallSuperOver
         * and FallOfWicket, and it shares its suffix with DismissType's key "pk_dismissTypeID".
         */
        public static String C_FK_DISMISSTYPEID = "fk_dismissTypeID";
        public static String C_FK_BOWLERID = "fk_bowlerID";
        public static String C_FK_WK_PLAYERID = "fk_WK_playerID";
        /**
         * The "fk_DAP1_playerID" and "fk_DAP2_playerID" strings are repeated exactly in
         * BallByBallSuperOver.
         */
        public static String C_FK_DAP1_PLAYERID = "fk_DAP1_playerID";
        public static String C_FK_DAP2_PLAYERID = "fk_DAP2_playerID";
        public static String C_BAT_PAIR = "pair";
        public static String C_IS_BRILLIANT_CATCH = "isBrilliantCatch";
        public static String C_OUTOTHER = "outOther";
        public static String C_STATUS = "status";
        /**
         * These constants use mixed-case names, C_createdDate and C_modifiedDate, unlike the
         * C_CREATEDDATE and C_MODIFIEDDATE of most classes, but the values are the same
         * "createdDate" and "modifiedDate".
         */
        public static String C_createdDate = "createdDate";
        public static String C_modifiedDate = "modifiedDate";

        public MatchPlayerBat() {
        }
    }

    /**
     * MatchPlayerBowl is the bowling counterpart of MatchPlayerBat and uses the same match, team,
     * player and inning scope strings. Code that relates a bowler's row to a batter's row can
     * match on those four columns.
     */
    public static class MatchPlayerBowl implements BaseColumns {
        public static String TABLE = "tbl_MatchPlayerBowl";
        public static String C_PK_PLAYERBOWLID = "pk_playerBowlID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_INNING = "inning";
        public static String C_OVERS = "overs";
        public static String C_BALLS = "balls";
        public static String C_MAIDENS = "maidens";
        public static String C_RUNS = "runs";
        public static String C_WICKETS = "wickets";
        public static String C_EXTRARUN = "extraRun";
        public static String C_WIDES = "wides";
        public static String C_NOBALL = "noBall";
        public static String C_ECONOMYRATE = "economyRate";
        /**
         * The constants here are C_0s, C_4s and C_6s with a lowercase "s", whereas MatchPlayerBat
         * uses C_0S, C_4S and C_6S. The values are the same digit-leading names, so they need the
         * same quoting in raw SQL.
         */
        public static String C_0s = "0s";
        public static String C_4s = "4s";
        public static String C_6s = "6s";
        /**
         * Runs from wides and no-balls have their own columns here, separate from the "wides" and
         * "noBall" columns above and from the combined "extraRun".
         */
        public static String C_EXTRATYPERUN_WIDE = "extraTypeRunWide";
        public static String C_EXTRATYPERUN_NOBALL = "extraTypeRunNoBall";
        public static String C_createdDate = "createdDate";
        public static String C_modifiedDate = "modifiedDate";
        public static String C_BONUS_RUNS = "bonusRun";
        public static String C_RN0s = "rn0s";
        public static String C_RN4s = "rn4s";
        public static String C_RN6s = "rn6s";


        public MatchPlayerBowl() {
        }
    }

    /**
     * BallByBallStatistic is the widest ball-level table. It keeps bowler, bowling side and over
     * and ball position; run and extra figures; count-ball, boundary and out flags; extra and
     * dismissal types; several player references; wagon placement; and the shot type.
     */
    public static class BallByBallStatistic implements BaseColumns {
        /**
         * The table string is plural, "tbl_BallByBallStatistics", while the class name is
         * singular; only the string matters to SQL.
         */
        public static String TABLE = "tbl_BallByBallStatistics";
        public static String C_PK_MATCHSTATID = "pk_matchStatID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_FK_BOWLER_PLAYERID = "fk_bowler_playerID";
        public static String C_BOWLING_SIDE = "bowlingSide";
        public static String C_CURRENTOVER = "currentOver";
        public static String C_RUN = "run";
        public static String C_EXTRATYPERUN = "extraTypeRun";
        public static String C_EXTRARUN = "extraRun";
        public static String C_BALLS = "balls";
        public static String C_ISCOUNTBALL = "isCountBall";
        public static String C_ISBOUNDARY = "isBoundary";
        public static String C_FK_EXTRATYPEID = "fk_extraTypeID";
        public static String C_FK_DISMISS_TYPEID = "fk_dismissTypeID";
        public static String C_ISOUT = "isOut";
        public static String C_BALL_TYPE = "ballType";
        public static String C_FK_RS_PLAYERID = "fk_RS_playerID";
        public static String C_FK_NSB_PLAYERID = "fk_NSB_playerID";
        /**
         * C_FK_DROP_PLAYERID's value is "fk_DC_playerID", so the constant name differs from the
         * stored column. BallByBallSuperOver has the same pairing.
         */
        public static String C_FK_DROP_PLAYERID = "fk_DC_playerID";
        public static String C_FK_DISMISS_PLAYERID = "fk_dismissPlayerID";
        public static String C_FK_RM_PLAYERID = "fk_RM_playerID";
        public static String C_FK_SB_PLAYERID = "fk_SB_playerID";
        public static String C_FK_WK_PLAYERID = "fk_WK_playerID";
        public static String C_BALL = "ball";
        public static String C_IS_SHORT_RUN = "isShortRun";
        public static String C_MISSED_RUNS = "missedRuns";
        public static String C_SAVED_RUNS = "savedRuns";
        /**
         * Wagon placement is held in three columns here: part, degrees and percentage. The
         * super-over table adds a fourth, "wagonHeight".
         */
        public static String C_WAGON_PART = "wagonPart";
        public static String C_WAGON_DEGREES = "wagonDegrees";
        public static String C_WAGON_PERCENTAGE = "wagonPercentage";
        /**
         * "shotTypeID" has no "fk_" prefix, but it shares its suffix with ShotType's key column
         * "pk_shotTypeID".
         */
        public static String C_SHOT_TYPE_ID = "shotTypeID";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        /**
         * "bonusRun", "isDeclareRun", "isShortRun", "shotTypeID" and "syncLag" exist in this ball
         * table but not in BallByBallSuperOver. Code moving values between the two tables has to
         * leave these out or fill them in.
         */
        public static String C_BONUS_RUNS = "bonusRun";
        public static String C_IS_DECLARE_RUN = "isDeclareRun";
        public static String C_IS_BRILLIANT_CATCH = "isBrilliantCatch";
        public static String C_SYNC_LAG = "syncLag";


        public BallByBallStatistic() {
        }
    }

    /**
     * ShotType is a lookup of shot names with a bowling type, a wagon part and an image name. Its
     * "bowlingTypeID" shares its suffix with BowlingType's key "pk_bowlingTypeID".
     */
    public static class ShotType implements BaseColumns {
        public static String TABLE = "tbl_ShotType";
        public static String C_PK_SHOT_TYPE_ID = "pk_shotTypeID";
        public static String C_SHOT_NAME = "shotName";
        public static String C_BOWLING_TYPE_ID = "bowlingTypeID";
        public static String C_WAGON_PART = "wagonPart";
        public static String C_SHOT_IMAGE_NAME = "shotImageName";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public ShotType() {
        }
    }

    /**
     * BallByBallSuperOver repeats most BallByBallStatistic column strings under the table
     * "tbl_MatchSuperOverBallByBall" and adds "superOverNumber", the two DAP player references and
     * "wagonHeight". Code that reads only the shared columns can therefore read rows of either
     * table with the same column names.
     */
    public static class BallByBallSuperOver implements BaseColumns {
        public static String TABLE = "tbl_MatchSuperOverBallByBall";
        public static String C_PK_MATCHSUPEROVERBBID = "pk_matchSuperOverBBID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        /**
         * "superOverNumber" is the one scope column this table has beyond the match, team and
         * inning columns it shares with the regular ball table.
         */
        public static String C_SUPER_OVER_NUMBER = "superOverNumber";
        public static String C_FK_BOWLER_PLAYERID = "fk_bowler_playerID";
        public static String C_BOWLING_SIDE = "bowlingSide";
        public static String C_CURRENTOVER = "currentOver";
        public static String C_RUN = "run";
        public static String C_EXTRATYPERUN = "extraTypeRun";
        public static String C_EXTRARUN = "extraRun";
        public static String C_BALLS = "balls";
        public static String C_ISCOUNTBALL = "isCountBall";
        public static String C_ISBOUNDARY = "isBoundary";
        public static String C_FK_EXTRATYPEID = "fk_extraTypeID";
        public static String C_FK_DISMISS_TYPEID = "fk_dismissTypeID";
        public static String C_ISOUT = "isOut";
        public static String C_BALL_TYPE = "ballType";
        public static String C_FK_RS_PLAYERID = "fk_RS_playerID";
        public static String C_FK_NSB_PLAYERID = "fk_NSB_playerID";
        public static String C_FK_DROP_PLAYERID = "fk_DC_playerID";
        public static String C_FK_DISMISS_PLAYERID = "fk_dismissPlayerID";
        public static String C_FK_RM_PLAYERID = "fk_RM_playerID";
        public static String C_FK_SB_PLAYERID = "fk_SB_playerID";
        public static String C_FK_WK_PLAYERID = "fk_WK_playerID";
        public static String C_FK_DAP1_PLAYERID = "fk_DAP1_playerID";
        public static String C_FK_DAP2_PLAYERID = "fk_DAP2_playerID";
        public static String C_BALL = "ball";

        public static String C_WAGON_PART = "wagonPart";
        public static String C_WAGON_DEGREES = "wagonDegrees";
        public static String C_WAGON_HEIGHT = "wagonHeight";
        public static String C_WAGON_PERCENTAGE = "wagonPercentage";

        public static String C_SAVED_RUNS = "savedRuns";
        public static String C_MISSED_RUNS = "missedRuns";
        public static String C_IS_BRILLIANT_CATCH = "isBrilliantCatch";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public BallByBallSuperOver() {
        }
    }

    /**
     * ExtraType is a lookup of type and code. Its key "pk_extraTypeID" shares its suffix with
     * "fk_extraTypeID" in both ball tables.
     */
    public static class ExtraType implements BaseColumns {
        public static String TABLE = "tbl_ExtraType";
        public static String C_PK_EXTRATYPEID = "pk_extraTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPECODE = "typeCode";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public ExtraType() {
        }
    }

    /**
     * DismissType pairs each type and code with a display template, the same three-column shape
     * MatchNoteType uses.
     */
    public static class DismissType implements BaseColumns {
        public static String TABLE = "tbl_DismissType";
        public static String C_PK_DISMISSTYPEID = "pk_dismissTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPE_CODE = "typeCode";
        public static String C_DISPLAYTEMPLATE = "displayTemplate";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public DismissType() {
        }
    }

    /**
     * PlayingRole's key "pk_playingRoleID" shares its suffix with UserMaster's "fk_playingRoleID".
     */
    public static class PlayingRole implements BaseColumns {
        public static String TABLE = "tbl_PlayingRole";
        public static String C_PK_PLAYINGROLEID = "pk_playingRoleID";
        public static String C_ROLE = "role";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public PlayingRole() {
        }
    }

    /**
     * BowlingType's key "pk_bowlingTypeID" shares its suffix with UserMaster's "fk_bowlingTypeID"
     * and with ShotType's unprefixed "bowlingTypeID".
     */
    public static class BowlingType implements BaseColumns {
        public static String TABLE = "tbl_BowlingType";
        public static String C_PK_BOWLINGTYPEID = "pk_bowlingTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPECODE = "typeCode";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public BowlingType() {
        }
    }

    /**
     * FallOfWicket records, for each wicket number in a match, team and inning, the run total,
     * overs and balls, together with the dismissed player and the dismissal type.
     */
    public static class FallOfWicket implements BaseColumns {
        public static String TABLE = "tbl_FallOfWicket";
        public static String C_PK_FALLWICKETID = "pk_fallWicketID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_WICKET = "wicket";
        public static String C_RUN = "run";
        public static String C_OVERS = "overs";
        public static String C_BALLS = "balls";
        public static String C_FK_DISMISSPLAYERID = "fk_dismissPlayerID";
        /**
         * The constant is spelled C_FK_DIMISSTYPEID, but its value is the usual
         * "fk_dismissTypeID".
         */
        public static String C_FK_DIMISSTYPEID = "fk_dismissTypeID";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public FallOfWicket() {
        }
    }

    /**
     * Partnership pairs two players, A and B, and stores the run, over and ball at which the stand
     * began and ended. It also keeps totals, timing, run rate, each player's runs and balls, and
     * the wicket it was for.
     */
    public static class Partnership implements BaseColumns {
        public static String TABLE = "tbl_Partnership";
        public static String C_PK_PARTNERSHIPID = "pk_partnershipID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_A_PLAYERID = "fk_A_playerID";
        public static String C_FK_B_PLAYERID = "fk_B_playerID";
        /**
         * The constant name is plural, C_INNINGS, but the value is "inning", the same string every
         * other scoped table uses.
         */
        public static String C_INNINGS = "inning";
        public static String C_FROMRUN = "fromRun";
        public static String C_FROMOVER = "fromOver";
        public static String C_FROMBALL = "fromBall";
        public static String C_TORUN = "toRun";
        public static String C_TOOVER = "toOver";
        /**
         * C_TOBALLS maps to the singular "toBall", matching "fromBall" above.
         */
        public static String C_TOBALLS = "toBall";
        public static String C_RUNS = "runs";
        public static String C_OVERS = "overs";
        public static String C_BALLS = "balls";
        public static String C_STARTDATETIME = "startDateTime";
        public static String C_ENDDATETIME = "endDateTime";
        public static String C_DURATION = "duration";
        public static String C_RUNRATE = "runRate";
        public static String C_PLAYERA_RUNS = "playerA_Runs";
        public static String C_PLAYERA_BALLS = "playerA_Balls";
        public static String C_PLAYERB_RUNS = "playerB_Runs";
        public static String C_PLAYERB_BALLS = "playerB_Balls";
        public static String C_FORWICKET = "forWicket";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public Partnership() {
        }
    }

    /**
     * MatchAuditLog stores an event with its date-time and its over and ball position, scoped by
     * match, team and inning.
     */
    public static class MatchAuditLog implements BaseColumns {
        public static String TABLE = "tbl_MatchAuditLog";
        public static String C_PK_MATCH_AUDIT_LOGID = "pk_matchAuditLogID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_EVENT = "event";
        public static String C_OVER = "over";
        public static String C_BALL = "ball";
        public static String C_EVENT_DATE_TIME = "eventDateTime";

        public MatchAuditLog() {
        }
    }

    /**
     * MatchOverSummary keeps over-level score, run, wicket and run-rate columns. It adds two
     * bowler and two batsman references, each paired with its own data column, plus a general
     * summary data column.
     */
    public static class MatchOverSummary implements BaseColumns {
        public static String TABLE = "tbl_MatchOverSummary";
        public static String C_PK_MATCH_OVER_SUMMARYID = "pk_matchOverSummaryID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_OVERS = "overs";
        public static String C_SCORE = "score";
        public static String C_RUN = "run";
        public static String C_WICKET = "wicket";
        public static String C_RUNRATE = "runRate";
        public static String C_FK_A_BOWLERID = "fk_A_bowlerID";
        public static String C_BOWLER_A_DATA = "bowlerA_Data";
        public static String C_FK_B_BOWLERID = "fk_B_bowlerID";
        public static String C_BOWLER_B_DATA = "bowlerB_Data";
        public static String C_FK_A_BATSMANID = "fk_A_batsmanID";
        public static String C_BATSMAN_A_DATA = "batsmanA_Data";
        public static String C_FK_B_BATSMANID = "fk_B_batsmanID";
        public static String C_BATSMAN_B_DATA = "batsmanB_Data";
        public static String C_SUMMARY_DATA = "summaryData";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public MatchOverSummary() {
        }
    }

    /**
     * MatchPlayingSquad lists the players of a team for one match, with a player name and flags
     * for keeper, captain, substitute and active keeper, plus a bye-run total on the row.
     */
    public static class MatchPlayingSquad implements BaseColumns {
        public static String TABLE = "tbl_MatchPlayingSquad";
        public static String C_PK_SQUADID = "pk_squadID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_PLAYER_NAME = "playerName";
        public static String C_ISWICKETKEEPER = "isWicketKeeper";
        public static String C_ISCAPTAIN = "isCaptain";
        public static String C_ISSUBSTITUTE = "isSubstitute";
        public static String C_IS_ACTIVE_WICKETKEEPER = "isActiveWicketKeeper";
        public static String C_TOTAL_BYERUN = "totalByeRun";

        public MatchPlayingSquad() {
        }
    }

    /**
     * MatchNote rows are typed through "fk_matchNoteTypeID", which shares its suffix with
     * MatchNoteType's key, and are placed by run, ball and day within a match, team and inning.
     */
    public static class MatchNote implements BaseColumns {
        public static String TABLE = "tbl_MatchNote";
        public static String C_PK_MATCH_NOTE_ID = "pk_matchNoteID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_INNING = "inning";
        public static String C_FK_MATCH_NOTE_TYPEID = "fk_matchNoteTypeID";
        public static String C_RUN = "run";
        public static String C_BALL = "ball";
        public static String C_DAY = "day";
        public static String C_DATA = "data";
        public static String C_IS_CLOSEOFPLAY = "isCloseOfPlay";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public MatchNote() {
        }
    }

    public static class MatchNoteType implements BaseColumns {
        public static String TABLE = "tbl_MatchNoteType";
        public static String C_PK_MATCH_NOTE_TYPEID = "pk_matchNoteTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPE_CODE = "typeCode";
        public static String C_DISPLAY_TEMPLATE = "displayTemplate";
        public static String C_IS_ACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public MatchNoteType() {
        }
    }

    /**
     * UndoTransaction reuses the constant name C_PK_ID from ScoringRules, but here the value is
     * "pk_TransactionID", so the constant must be taken from the right class. C_FK_MATCH_ID and
     * C_FK_TEAM_ID carry an extra underscore in the constant name, but their values are the usual
     * "fk_matchID" and "fk_teamID".
     */
    public static class UndoTransaction implements BaseColumns {
        public static String TABLE = "tbl_UndoTransaction";
        public static String C_PK_ID = "pk_TransactionID";
        public static String C_FK_MATCH_ID = "fk_matchID";
        public static String C_FK_TEAM_ID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_BALL = "ball";
        /**
         * Rows are located by match, team, inning and ball. "table_old_row" and "isSuperOver" are
         * the only columns beyond that scope.
         */
        public static String C_TABLE_OLD_ROW = "table_old_row";
        public static String C_ISSUPEROVER = "isSuperOver";


        public UndoTransaction() {
        }
    }

    /**
     * BallByBallExtendedCommentary rows hang off a ball through "fk_ballID" and a player through
     * "fk_playerID", with a bowling side and a commentary type, scoped by match, team and inning.
     */
    public static class BallByBallExtendedCommentary implements BaseColumns {
        public static String TABLE = "tbl_BallByBallExtendedCommentary";
        public static String C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID = "pk_ballByBallExtendedCommentaryID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_FK_BALL_ID = "fk_ballID";
        public static String C_FK_PLAYER_ID = "fk_playerID";
        public static String C_BOWLING_SIDE = "bowlingSide";
        public static String C_COMMENTARY_TYPE = "commentaryType";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public BallByBallExtendedCommentary() {
        }
    }

    /**
     * UserMaster holds login identifiers, location references, contact details, profile and
     * playing details, and status flags. Its "fk_countryID" and "fk_cityID" share their suffixes
     * with the CountryMaster and CityMaster keys, and "countryCode" is also a CountryMaster
     * column, so a join of the two must qualify it.
     */
    public static class UserMaster implements BaseColumns {
        public static String TABLE = "tbl_UserMaster";
        public static String C_PK_USERID = "pk_userID";
        public static String C_FACEBOOKID = "facebookID";
        public static String C_GOOGLEID = "googleID";
        public static String C_FK_PATHID = "fk_pathID";
        public static String C_FK_COUNTRYID = "fk_countryID";
        public static String C_FK_CITYID = "fk_cityID";
        public static String C_NAME = "name";
        public static String C_EMAIL = "email";
        public static String C_COUNTRYCODE = "countryCode";
        public static String C_MOBILE = "mobile";
        public static String C_PASSWORD = "password";
        public static String C_PLAYERSKILL = "playerSkill";
        public static String C_PHOTO = "photo";
        public static String C_PHOTOTYPE = "photoType";
        public static String C_PRO_PLAN_TYPE = "proPlanType";
        public static String C_SELLER_ID = "sellerID";
        public static String C_JOB_USER_PROFILE_ID = "jobUserProfileID";
        public static String C_GENDER = "gender";
        public static String C_DOB = "DOB";
        public static String C_BATTINGHAND = "battingHand";
        public static String C_FK_PLAYINGROLEID = "fk_playingRoleID";
        public static String C_FK_BOWLINGTYPEID = "fk_bowlingTypeID";
        public static String C_FK_USERTYPEID = "fk_userTypeID";
        public static String C_IS_PRO = "isPro";
        public static String C_ISVERIFIED = "isVerified";
        public static String C_IS_PRIMARY_LOGIN = "isPrimaryLogin";
        public static String C_IS_VALID_DEVICE = "isValidDevice";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public UserMaster() {
        }
    }

    /**
     * "match_count" is snake_case while the other GroundMaster columns are camelCase; queries must
     * use the exact string.
     */
    public static class GroundMaster implements BaseColumns {
        public static String TABLE = "tbl_GroundMaster";
        public static String C_PK_GROUNDID = "pk_groundID";
        public static String C_FK_CITYID = "fk_cityID";
        public static String C_GROUNDNAME = "groundName";
        public static String C_LATITUDE = "latitude";
        public static String C_LONGITUDE = "longitude";
        public static String C_ISACTIVE = "isActive";
        public static String C_MATCH_COUNT = "match_count";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public GroundMaster() {
        }
    }

    /**
     * CityMaster stores both "fk_stateID" and "fk_countryID", so a city's country can be read
     * directly without going through StateMaster.
     */
    public static class CityMaster implements BaseColumns {
        public static String TABLE = "tbl_CityMaster";
        public static String C_PK_CITYID = "pk_cityID";
        public static String C_FK_STATEID = "fk_stateID";
        public static String C_FK_COUNTRYID = "fk_countryID";
        public static String C_CITYNAME = "cityName";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public CityMaster() {
        }
    }

    public static class StateMaster implements BaseColumns {
        public static String TABLE = "tbl_StateMaster";
        public static String C_PK_STATEID = "pk_stateID";
        public static String C_FK_COUNTRYID = "fk_countryID";
        public static String C_STATENAME = "stateName";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public StateMaster() {
        }
    }

    /**
     * CountryMaster adds ordering, short name, dialing code, mobile number length bounds, a
     * currency symbol and a has-state flag to the country name, followed by a set of snake_case
     * login and captcha flags.
     */
    public static class CountryMaster implements BaseColumns {
        public static String TABLE = "tbl_CountryMaster";
        public static String C_PK_COUNTRYID = "pk_countryID";
        public static String C_POSITION = "position";
        public static String C_COUNTRYNAME = "countryName";
        public static String C_COUNTRYSHORTNAME = "countryShortName";
        public static String C_COUNTRYCODE = "countryCode"; //+91
        public static String C_MOBILEMINLENGTH = "mobileMinLength";
        public static String C_MOBILEMAXLENGTH = "mobileMaxLength";
        public static String C_CURRENCY_SYMBOL = "currencySymbol";
        public static String C_IS_HAVING_STATE = "isHavingState";
        public static String C_ISACTIVE = "isActive";
        public static String C_IS_CAPTCHA_ENABLED = "is_captcha_enabled";
        public static String C_IS_EVTETRA_LOGIN_ENABLED = "is_evtetra_login_enabled";
        /**
         * The constant ends in "ENABLE" while its value ends in "enabled", matching the other
         * three flag columns.
         */
        public static String C_IS_EMAIL_LOGIN_ENABLE = "is_email_login_enabled";
        public static String C_IS_DEFAULT_PIN_ENABLED = "is_default_pin_enabled";

        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public CountryMaster() {
        }
    }


    /**
     * MatchDLS stores overs lost and played with wicket and run totals per match, team and inning.
     * C_OVER_LOST and C_OVER_PLAYED map to the plural "oversLost" and "oversPlayed".
     * C_TOTAL_WICKETS and C_TOTAL_RUNS map to "totalWicket" and "totalRun", the same strings as
     * MatchScore's columns, so a join of the two tables must qualify all four names.
     */
    public static class MatchDLS implements BaseColumns {
        public static String TABLE = "tbl_MatchDLS";
        public static String C_PK_MATCH_DLSID = "pk_matchDLSID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_OVER_LOST = "oversLost";
        public static String C_OVER_PLAYED = "oversPlayed";
        public static String C_TOTAL_WICKETS = "totalWicket";
        public static String C_TOTAL_RUNS = "totalRun";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

        public MatchDLS() {
        }
    }
}
