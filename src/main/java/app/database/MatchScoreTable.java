/*
 * Gives names for one score row per team and inning, keyed by match, team and inning. Beside the
 * totals, it has flags for declaration, follow-on, all-out and forfeit, plus revised overs and
 * target.
 */
package app.database;

import android.provider.BaseColumns;

/**
 * Column names for the per-inning score row of a team in a match (runs, wickets, overs, lead and trail, DLS revision).
 */
public class MatchScoreTable implements BaseColumns {

     public static String tableName = "tbl_MatchScore";
     /**
      * The field name says MatchDet, but the column it names is pk_matchScoreID.
      */
     public static String pkMatchDetIDColumn = "pk_matchScoreID";
     public static String fkMatchIDColumn = "fk_matchID";
     public static String fkTeamIDColumn = "fk_teamID";
     public static String inningColumn = "inning";
     /**
      * ballsPlayed and oversPlayed are two stored columns, so an update to one leaves the other as
      * it was.
      */
     public static String ballsPlayedColumn = "ballsPlayed";
     public static String oversPlayedColumn = "oversPlayed";
     public static String totalRunColumn = "totalRun";
     public static String penaltyRunColumn = "penaltyRun";
     public static String totalWicketColumn = "totalWicket";
     public static String totalExtraColumn = "totalExtra";
     public static String isDeclareColumn = "isDeclare";
     public static String isFollowOnColumn = "isFollowOn";
     public static String isAllOutColumn = "isAllOut";
     public static String isForfeitedColumn = "isForfeited";
     /**
      * leadBy and trailBy are separate columns, not one signed value.
      */
     public static String leadByColumn = "leadBy";
     public static String trailByColumn = "trailBy";
     public static String scoreColumn = "score";
     public static String createdDateColumn = "createdDate";
     public static String modifiedDateColumn = "modifiedDate";
     public static String inningStartTimeColumn = "inningStartTime";
     public static String inningEndTimeColumn = "inningEndTime";
     public static String negativeRunColumn = "negativeRun";
     public static String revisedOversColumn = "revisedOvers";
     public static String revisedTargetColumn = "revisedTarget";

}
