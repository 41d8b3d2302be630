/*
 * Names a table whose rows link a player, team, match and inning to a start and end date-time. The
 * same class also declares type, subInning and value columns, so those names resolve against
 * tbl_BattingDurations.
 */
package app.database;

import android.provider.BaseColumns;

public class BattingDurationsTable implements BaseColumns {
    public static String tableName = "tbl_BattingDurations";
    public static  String pkBatDurIDColumn = "pk_batDurID";
    public static  String fkTeamIDColumn = "fk_teamID";
    public static  String fkMatchIDColumn = "fk_matchID";
    public static  String fkPlayerIDColumn = "fk_playerID";
    public static  String inningColumn = "inning";
    public static  String startDateTimeColumn = "startDateTime";
    public static  String endDateTimeColumn = "endDateTime";
     /**
      * Keyed values of a match inning (type and sub-inning), read by getColumnStringValue.
      */
     public static String typeColumn = "type";
     public static String subInningColumn = "subInning";
     public static String valueColumn = "value";
}
