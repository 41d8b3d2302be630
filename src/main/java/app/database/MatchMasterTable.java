/*
 * Names the main match table: format and inning settings, ball and pitch types, overs and balls
 * limits, overs reduction and the isDL flag, start and end dates, ground and city, both teams with
 * stored names, toss and batting order, result and winner, award players, tournament placement,
 * per-bowler limits, and super-over and category columns.
 */
package app.database;

import android.provider.BaseColumns;

public class MatchMasterTable implements BaseColumns {

     /**
      * Several column strings here, such as type, inning, overs and balls, also name columns in
      * other tables, so joined queries need table-qualified column names.
      */
     public static String tableName = "tbl_MatchMaster";
     public static String pkMatchIDColumn = "pk_matchID";
     public static String matchTypeColumn = "matchType";
     public static String inningColumn = "inning";
     public static String currentInningColumn = "currentInning";
     public static String ballTypeColumn = "ballType";
     public static String pitchTypeColumn = "pitchType";
     public static String matchResultColumn = "matchResult";
     public static String oversColumn = "overs";
     public static String ballsColumn = "balls";
     public static String overReduceColumn = "overReduce";
    public static String isDLColumn = "isDL";
     public static String matchDateTimeColumn = "matchDateTime";
	public static  String matchEndDateTimeColumn = "matchEndDateTime";
     public static String fkCreatedByColumn = "fk_createdBy";
	public static  String createdDateColumn = "createdDate";
     public static String fkGroundIDColumn = "fk_groundID";
     public static String fkCityIDColumn = "fk_cityID";
     public static String fkATeamIDColumn = "fk_A_teamID";
     /**
      * Each team's name is stored beside its fk_ team ID, so a match row carries the names without
      * a join to TeamMasterTable.
      */
     public static String teamANameColumn = "teamA_Name";
     public static String fkBTeamIDColumn = "fk_B_teamID";
     public static String teamBNameColumn = "teamB_Name";
	public static  String fkTossWonTeamIDColumn = "fk_tossWonTeamID";
	public static  String fkBatFirstTeamIDColumn = "fk_batFirstTeamID";
	public static  String fkFieldFirstTeamIDColumn = "fk_fieldFirstTeamID";
     public static String fkWonTeamIDColumn = "fk_wonTeamID";
     public static String typeColumn = "type";
	/**
	 * These four award-player column strings spell PlayerID with a capital P, unlike playerID in
	 * the ball tables. SQLite matches column names without regard to case.
	 */
	public static  String fkBFPlayerIDColumn = "fk_BF_PlayerID";
	public static  String fkPOMPlayerIDColumn = "fk_POM_PlayerID";
	public static  String fkBBoPlayerIDColumn = "fk_BBo_PlayerID";
	public static  String fkBBaPlayerIDColumn = "fk_BBa_PlayerID";
	public static  String fkTournamentGroupIDColumn = "fk_tournamentGroupID";
	public static  String fkTournamentIDColumn = "fk_tournamentID";
	public static  String fkTournamentRoundIDColumn = "fk_tournamentRoundID";
	public static  String fkPathIDColumn = "fk_pathID";
	public static  String winByColumn = "winBy";
	/**
	 * The per-bowler limit is held both as an overs count and as a balls count, matching the overs
	 * and balls pair for the whole match.
	 */
	public static	String oversPerBowlerColumn = "oversPerBowler";
	public static String ballsPerBowlerColumn = "ballsPerBowler";
	public static String modifiedDateColumn = "modifiedDate";
	public static  String isVJDColumn = "isVJD";

	/*Super Over Column Params*/
	public static  String isSuperOverColumn = "isSuperOver";
     public static String oversPerPairColumn = "oversPerPair";

     public static String fkMatchCategoryMasterIDColumn = "fk_matchCategoryMasterID";
     public static String fkMatchSubCategoryMasterIDColumn = "fk_matchSubCategoryMasterID";
     public static String fkHomeTeamIDColumn = "fk_homeTeamID";
    
}
