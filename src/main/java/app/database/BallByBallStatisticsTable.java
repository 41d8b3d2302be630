/*
 * Holds the table and column names for per-ball scoring records: bowler, striker and non-striker,
 * runs, extras, dismissals, boundary and counted-ball flags, wagon-wheel values, fielding and
 * keeping details, and two sync columns. Implementing BaseColumns only adds the inherited _ID and
 * _COUNT constants.
 */
package app.database;

import android.provider.BaseColumns;

public  class BallByBallStatisticsTable implements BaseColumns{

	/**
	 * MatchSuperOverBallByBallTable repeats most of these column strings exactly, so a change to a
	 * shared column name here has to be made there too.
	 */
	public static String tableName = "tbl_BallByBallStatistics";

	public static  String pkMatchStatIDColumn = "pk_matchStatID";
	public static  String fkTeamIDColumn = "fk_teamID";
	public static  String fkMatchIDColumn = "fk_matchID";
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
	 * The fields from here to modifiedDate add fielding, wicket-keeping, bonus, shot and run-flag
	 * columns. bonusRun, shotTypeID, isDeclareRun and isShortRun exist only in this table and not
	 * in the super-over table.
	 */
	public static  String fkRSPlayerIDColumn = "fk_RS_playerID";
	public static  String savedRunsColumn = "savedRuns";
	public static  String fkRMPlayerIDColumn = "fk_RM_playerID";
	public static  String missedRunsColumn = "missedRuns";
	public static  String bowlingSideColumn = "bowlingSide";
	public static  String fkWKPlayerIDColumn = "fk_WK_playerID";
	public static  String isBrilliantCatchColumn = "isBrilliantCatch";
	public static  String bonusRunColumn = "bonusRun";
	public static  String shotTypeIDColumn = "shotTypeID";
	public static  String isDeclareRunColumn = "isDeclareRun";
	public static  String isShortRunColumn = "isShortRun";
	public static  String modifiedDateColumn = "modifiedDate";
	
	/*Extra Columns For Sync*/
	public static  String syncLagColumn = "syncLag";
	/**
	 * syncLag and syncStatus have no counterpart in MatchSuperOverBallByBallTable, so only rows of
	 * this table carry their own sync state.
	 */
	public static  String syncStatusColumn = "syncStatus";
	
}
