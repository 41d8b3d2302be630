/*
 * Holds the table name and its column names as string fields, so SQL and ContentValues code use
 * one spelling. Implementing BaseColumns also brings the _ID and _COUNT constants, though this
 * table's key column is pk_playerBatID.
 */
package app.database;

import android.provider.BaseColumns;

/**
 * Column names for a batter's row in a match inning (tbl_MatchPlayerBat): runs, balls, boundaries, dismissal and fielders.
 */
public class BattingInfoTable implements BaseColumns {

     public static String tableName = "tbl_MatchPlayerBat";
     public static String pkPlayerBatIDColumn = "pk_playerBatID";
     public static String fkMatchIDColumn = "fk_matchID";
     public static String fkTeamIDColumn = "fk_teamID";
     public static String fkPlayerIDColumn = "fk_playerID";
     public static String inningColumn = "inning";
     public static String positionColumn = "position";
     public static String ballFacedColumn = "ballFaced";
     public static String runScoredColumn = "runScored";
     public static String bonusRunColumn = "bonusRun";
     /**
      * Names that start with a digit, such as 1s, are read as identifiers by SQLite only when
      * quoted, as in "1s", in hand-written SQL.
      */
     public static String singlesColumn = "1s";
     public static String doublesColumn = "2s";
     public static String triplesColumn = "3s";
     public static String foursColumn = "4s";
     public static String sixesColumn = "6s";
     public static String dotBallsColumn = "0s";
     /**
      * rn0s to rn6s are columns separate from 0s to 6s, so writing one set leaves the other
      * unchanged.
      */
     public static String rn0sColumn = "rn0s";
     public static String rn1sColumn = "rn1s";
     public static String rn2sColumn = "rn2s";
     public static String rn3sColumn = "rn3s";
     public static String rn4sColumn = "rn4s";
     public static String rn6sColumn = "rn6s";
     public static String minutesBattedColumn = "minutesBatted";
     public static String SRColumn = "SR";
     public static String fkDismissTypeIDColumn = "fk_dismissTypeID";
     public static String fkBowlerPlayerIDColumn = "fk_bowlerID";
     public static String fkWKPlayerIDColumn = "fk_WK_playerID";
     public static String fkDAP1PlayerIDColumn = "fk_DAP1_playerID";
     public static String fkDAP2PlayerIDColumn = "fk_DAP2_playerID";
     /**
      * Same column as fkDAP1PlayerIDColumn, and fkFielder2PlayerIDColumn matches
      * fkDAP2PlayerIDColumn, so either field of a pair reads and writes the same value.
      */
     public static String fkFielder1PlayerIDColumn = "fk_DAP1_playerID";
     public static String fkFielder2PlayerIDColumn = "fk_DAP2_playerID";
     /**
      * Also fk_playerID, so the dismissed player and the row's batter share one column.
      */
     public static String fkDismissPlayerIDColumn = "fk_playerID";
     public static String pairColumn = "pair";
     public static String isBrilliantCatchColumn = "isBrilliantCatch";
     public static String outOtherColumn = "outOther";
     public static String statusColumn = "status";
     public static String howOutColumn = "howOut";
     public static String isOutColumn = "isOut";
     public static String batTypeColumn = "batType";
     /**
      * Same string as batTypeColumn, so both fields name one column.
      */
     public static String battingTypeColumn = "batType";
     public static String fallOfWicketRunsColumn = "fallOfWicketRuns";
     public static String isProcessedColumn = "isProcessed";
     public static String createdDateColumn = "createdDate";
     public static String modifiedDateColumn = "modifiedDate";

}
