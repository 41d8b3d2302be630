/*
 * Names the super-over ball record table. Its columns mostly repeat BallByBallStatisticsTable with
 * the same strings, and it adds a superOverNumber column plus three columns that only this table
 * has.
 */
package app.database;

import android.provider.BaseColumns;

public class MatchSuperOverBallByBallTable implements BaseColumns {
	public static  String tableName = "tbl_MatchSuperOverBallByBall";

	/**
	 * The key column has its own name, not pk_matchStatID, so SQL copied from the per-ball table
	 * must switch the key name as well as the table name.
	 */
	public static  String pkMatchSuperOverBBIDColumn = "pk_matchSuperOverBBID";
	public static  String fkTeamIDColumn = "fk_teamID";
	public static  String fkMatchIDColumn = "fk_matchID";
	/**
	 * superOverNumber, along with match, team and inning, is what the columns offer to tell one
	 * super over's balls from another's.
	 */
	public static  String superOverNumberColumn = "superOverNumber";
	public static  String inningColumn = "inning";
	public static  String ballColumn = "ball";
	public static  String ballsColumn = "balls";
	public static  String fkBowlerPlayerIDColumn = "fk_bowler_playerID";
	public static  String fkSBPlayerIDColumn = "fk_SB_playerID";
	public static  String fkNSBPlayerIDColumn = "fk_NSB_playerID";
	public static  String fkDCPlayerIDColumn = "fk_DC_playerID";
	public static  String runColumn = "run";
	public static  String fkCreatedByColumn = "fk_createdBy";
	public static  String fkExtraTypeIDColumn = "fk_extraTypeID";
	public static  String fkDismissTypeIDColumn = "fk_dismissTypeID";
	public static  String fkDismissPlayerIDColumn = "fk_dismissPlayerID";
	public static  String extraTypeRunColumn = "extraTypeRun";
	public static  String extraRunColumn = "extraRun";
	public static  String isOutColumn = "isOut";
	public static  String currentOverColumn = "currentOver";
	public static  String isBoundaryColumn = "isBoundary";
	public static  String isCountBallColumn = "isCountBall";
	public static  String ballTypeColumn = "ballType";
	public static  String wagonPartColumn = "wagonPart";
	public static  String wagonDegreesColumn = "wagonDegrees";
	public static  String wagonPercentageColumn = "wagonPercentage";
	public static  String createdDateColumn = "createdDate";

	/**
	 * The fielding and keeping columns match BallByBallStatisticsTable. That table's bonus, shot,
	 * run-flag and sync columns have no counterpart here.
	 */
	public static  String fkRSPlayerIDColumn = "fk_RS_playerID";
	public static  String savedRunsColumn = "savedRuns";
	public static  String fkRMPlayerIDColumn = "fk_RM_playerID";
	public static  String missedRunsColumn = "missedRuns";
	public static  String bowlingSideColumn = "bowlingSide";
	public static  String fkWKPlayerIDColumn = "fk_WK_playerID";
	public static  String isBrilliantCatchColumn = "isBrilliantCatch";
	public static  String modifiedDateColumn = "modifiedDate";

	/**
	 * These two player links and wagonHeight exist only in this table, so code shared with the
	 * per-ball table cannot assume them.
	 */
	public static  String fkDAP1PlayerIDColumn = "fk_DAP1_playerID";
	public static  String fkDAP2PlayerIDColumn = "fk_DAP2_playerID";
	public static  String wagonHeightColumn = "wagonHeight";

}
