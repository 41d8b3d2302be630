/*
 * Gives names for one summary row per over and inning; each of the two bowlers and two batters has
 * an id column paired with a data column.
 */
package app.database;

import android.provider.BaseColumns;

/**
 * Column names for the end-of-over summary: score after the over, the batters and bowlers with their figures as JSON.
 */
public class OverSummaryTable implements BaseColumns {

     public static String tableName = "tbl_MatchOverSummary";
     public static String pkMatchOverSummaryIDColumn = "pk_matchOverSummaryID";
     public static String fkMatchIDColumn = "fk_matchID";
     public static String fkTeamIDColumn = "fk_teamID";
     public static String inningColumn = "inning";
     public static String oversColumn = "overs";
     /**
      * Same column as oversColumn, so both fields name overs.
      */
     public static String oversPlayedColumn = "overs";
     public static String scoreColumn = "score";
     /**
      * The column names are singular here (run, wicket), while the fields are plural; SQL must use
      * the strings.
      */
     public static String runsColumn = "run";
     public static String wicketsColumn = "wicket";
     public static String runRateColumn = "runRate";
     public static String bowlerIdColumn = "fk_A_bowlerID";
     public static String bowlerColumn = "bowlerA_Data";
     /**
      * Despite the field name, this is the second bowler's id column, fk_B_bowlerID, and
      * playerColumn below is that bowler's data column.
      */
     public static String fkPlayerIDColumn = "fk_B_bowlerID";
     public static String playerColumn = "bowlerB_Data";
     public static String batsmanAIdColumn = "fk_A_batsmanID";
     public static String batsmanAColumn = "batsmanA_Data";
     public static String batsmanBIdColumn = "fk_B_batsmanID";
     public static String batsmanBColumn = "batsmanB_Data";
     public static String summaryDataColumn = "summaryData";
     public static String previousInningColumn = "previousInning";
     public static String activeCountriesColumn = "activeCountries";
     public static String createdDateColumn = "createdDate";
     public static String modifiedDateColumn = "modifiedDate";

}
