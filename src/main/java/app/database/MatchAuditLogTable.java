/*
 * Names an audit log table whose rows tie an event value and its date-time to a match, team,
 * inning, over and ball. Each row has its own primary key.
 */
package app.database;

import android.provider.BaseColumns;

public class MatchAuditLogTable implements BaseColumns {

	public static  String tableName = "tbl_MatchAuditLog";

	public static  String pkMatchAuditLogIDColumn = "pk_matchAuditLogID";
	public static  String fkMatchIDColumn = "fk_matchID";
	public static  String fkTeamIDColumn = "fk_teamID";
	public static  String inningColumn = "inning";
	public static  String overColumn = "over";
	public static  String ballColumn = "ball";
	public static  String eventColumn = "event";
	public static  String eventDateTimeColumn = "eventDateTime";
	
}
