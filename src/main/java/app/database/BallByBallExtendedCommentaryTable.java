/*
 * Names a table of extra commentary entries tied to single balls. Each row has its own ID, links a
 * match, team, ball and player, and records the inning, bowling side and commentary type with
 * created and modified dates.
 */
package app.database;

import android.provider.BaseColumns;

public class BallByBallExtendedCommentaryTable implements BaseColumns {

	public static  String tableName = "tbl_BallByBallExtendedCommentary";
	public static  String pkBallByBallExtendedCommentaryIDColumn = "pk_ballByBallExtendedCommentaryID";
	public static  String fkMatchIDColumn = "fk_matchID";
	public static  String fkTeamIDColumn = "fk_teamID";
	public static  String fkBallIDColumn = "fk_ballID";
	public static  String fkPlayerIDColumn = "fk_playerID";
	public static  String inningColumn = "inning";
	public static  String bowlingSideColumn = "bowlingSide";
	public static  String commentaryTypeColumn = "commentaryType";
	public static  String createdDateColumn = "createdDate";
	public static  String modifiedDateColumn = "modifiedDate";
	
}
