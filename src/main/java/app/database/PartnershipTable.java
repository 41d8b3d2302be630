/*
 * Gives names for one partnership row per batting pair and inning, with its start and end in runs,
 * overs and balls, its totals, and each batter's runs and balls.
 */
package app.database;

import android.provider.BaseColumns;

/**
 * Column names for a batting partnership of an inning: the pair, where it started and ended, and each batter's share.
 */
public class PartnershipTable implements BaseColumns {

     public static String tableName = "tbl_Partnership";
     public static String pkPartnershipIDColumn = "pk_partnershipID";
     public static String fkMatchIDColumn = "fk_matchID";
     public static String fkTeamIDColumn = "fk_teamID";
     public static String fkBatsmanAPlayerIDColumn = "fk_A_playerID";
     public static String fkBatsmanBPlayerIDColumn = "fk_B_playerID";
     public static String inningColumn = "inning";
     /**
      * The field names say start, but the columns say from: startScoreColumn is fromRun,
      * startOverColumn is fromOver and startBallColumn is fromBall, while the end fields match
      * their to columns.
      */
     public static String startScoreColumn = "fromRun";
     public static String startOverColumn = "fromOver";
     public static String startBallColumn = "fromBall";
     public static String toRunColumn = "toRun";
     public static String toOverColumn = "toOver";
     public static String toBallColumn = "toBall";
     public static String runsColumn = "runs";
     public static String oversColumn = "overs";
     public static String ballsColumn = "balls";
     public static String startDateTimeColumn = "startDateTime";
     public static String endDateTimeColumn = "endDateTime";
     /**
      * duration is its own column, stored beside startDateTime and endDateTime.
      */
     public static String durationColumn = "duration";
     public static String runRateColumn = "runRate";
     public static String playerARunsColumn = "playerA_Runs";
     public static String playerABallsColumn = "playerA_Balls";
     public static String playerBRunsColumn = "playerB_Runs";
     public static String playerBBallsColumn = "playerB_Balls";
     /**
      * The field is wicketNumber, but the column is forWicket; SQL text must use the string value,
      * not the field name.
      */
     public static String wicketNumberColumn = "forWicket";
     public static String createdDateColumn = "createdDate";
     public static String modifiedDateColumn = "modifiedDate";

}
