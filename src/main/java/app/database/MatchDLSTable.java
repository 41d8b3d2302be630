/*
 * Names a table whose rows link a match, team and inning to overs played, total runs, total
 * wickets and overs lost, with created and modified dates and a separate primary key column.
 */
package app.database;

import android.provider.BaseColumns;

public class MatchDLSTable implements BaseColumns {

     public static String tableName = "tbl_MatchDLS";
     public static String pkMatchDLSIDColumn = "pk_matchDLSID";
     public static String fkMatchIDColumn = "fk_matchID";
     public static String fkTeamIDColumn = "fk_teamID";
     public static String inningColumn = "inning";
     public static String oversPlayedColumn = "oversPlayed";
     public static String totalRunColumn = "totalRun";
     public static String totalWicketColumn = "totalWicket";
     public static String oversLostColumn = "oversLost";
     public static String createdDateColumn = "createdDate";
     public static String modifiedDateColumn = "modifiedDate";
}
