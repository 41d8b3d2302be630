package app.database;

import android.provider.BaseColumns;

/**
 * Column names for the scoring rules: for a run type, extra type and out type, what the ball counts for batter, bowler and team.
 */
public class ScoringRulesTable implements BaseColumns {

     public static String tableName = "scoring_rules";
     public static String pkIDColumn = "pk_id";
     public static String type1Column = "run_type";
     public static String type2Column = "extra_type";
     public static String type3Column = "out_type";
     public static String formulaColumn = "formula";
     public static String updateOverColumn = "update_over";
     public static String changeStrikeColumn = "change_strike";
     public static String updateScoreTeamColumn = "update_score_team";
     public static String countBallBatsmanColumn = "count_ball_batsman";
     public static String countRunBatsmanColumn = "count_run_batsman";
     public static String countBallBowlerColumn = "count_ball_bowler";
     public static String countRunBowlerColumn = "count_run_bowler";

}
