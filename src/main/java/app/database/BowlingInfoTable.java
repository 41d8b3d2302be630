/*
 * Gives table and column names for bowling figures as string fields. Like the batting table, it
 * uses fk_matchID, fk_teamID, inning and the date columns, so a join of the two must prefix those
 * names with the table.
 */
package app.database;

import android.provider.BaseColumns;

/**
 * Column names for a bowler's row in a match inning (tbl_MatchPlayerBowl): overs, maidens, runs, wickets and extras.
 */
public class BowlingInfoTable implements BaseColumns {

     public static String tableName = "tbl_MatchPlayerBowl";
     public static String pkPlayerBowlIDColumn = "pk_playerBowlID";
     public static String fkMatchIDColumn = "fk_matchID";
     public static String fkTeamIDColumn = "fk_teamID";
     public static String fkPlayerIDColumn = "fk_playerID";
     public static String inningColumn = "inning";
     public static String oversColumn = "overs";
     public static String ballsColumn = "balls";
     public static String maidensColumn = "maidens";
     /**
      * The field name is singular, but the column it names is runs.
      */
     public static String runColumn = "runs";
     public static String wicketsColumn = "wickets";
     public static String extraRunColumn = "extraRun";
     public static String widesColumn = "wides";
     public static String noBallColumn = "noBall";
     public static String economyRateColumn = "economyRate";
     /**
      * 0s, 4s and 6s start with a digit and need quoting in raw SQL; unlike the batting table,
      * this one has no 1s, 2s or 3s columns.
      */
     public static String dotBallsColumn = "0s";
     public static String foursColumn = "4s";
     public static String sixesColumn = "6s";
     public static String extraTypeRunWideColumn = "extraTypeRunWide";
     public static String extraTypeRunNoBallColumn = "extraTypeRunNoBall";
     public static String bonusRunColumn = "bonusRun";
     public static String rn0sColumn = "rn0s";
     public static String rn4sColumn = "rn4s";
     public static String rn6sColumn = "rn6s";
     public static String createdDateColumn = "createdDate";
     public static String modifiedDateColumn = "modifiedDate";

}
