/*
 * Names a table for fallen wickets. Each row links a match, team and inning to run, wicket, overs
 * and balls values, the dismissed player and the dismissal type, and carries created and modified
 * dates.
 */
package app.database;

import android.provider.BaseColumns;

public class FallOfWicketTable implements BaseColumns {

     public static String tableName = "tbl_FallOfWicket";
	public static  String pkFallWicketIDColumn = "pk_fallWicketID";
	public static  String fkMatchIDColumn = "fk_matchID";
	public static  String fkTeamIDColumn = "fk_teamID";
	public static  String inningColumn = "inning";
	public static  String runColumn = "run";
	public static  String wicketColumn = "wicket";
	public static  String oversColumn = "overs";
	public static  String ballsColumn = "balls";
	public static  String fkDismissPlayerIDColumn = "fk_dismissPlayerID";
	public static  String fkDismissTypeIDColumn = "fk_dismissTypeID";
	public static  String createdDateColumn = "createdDate";
	public static  String modifiedDateColumn = "modifiedDate";
}
