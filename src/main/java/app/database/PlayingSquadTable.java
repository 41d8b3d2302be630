/*
 * Names the table and columns, as string constants, for squad rows that each record a player's id
 * and name in a team's squad for a match, together with that player's role flags, impact-player
 * flags, out and retired-hurt state, runs and overs. The class holds no behaviour. Callers build
 * SQL from these names, and BaseColumns adds the platform's _ID and _COUNT names.
 */
package app.database;

import android.provider.BaseColumns;

/**
 * Column names for the playing squad of a team in a match: captain, keeper, substitutes and impact players.
 */
public class PlayingSquadTable implements BaseColumns {

     public static String tableName = "tbl_MatchPlayingSquad";
     public static String pkSquadIDColumn = "pk_squadID";
     public static String fkMatchIDColumn = "fk_matchID";
     public static String fkTeamIDColumn = "fk_teamID";
     public static String fkPlayerIDColumn = "fk_playerID";
     public static String playerNameColumn = "playerName";
     public static String isWicketKeeperColumn = "isWicketKeeper";
     public static String isCaptainColumn = "isCaptain";
     public static String isSubstituteColumn = "isSubstitute";
     public static String isActiveWicketKeeperColumn = "isActiveWicketKeeper";
     public static String totalByeRunColumn = "totalByeRun";
     public static String isImpactSubstituteColumn = "isImpactSubstitute";
     public static String isImpactPlayerInColumn = "isImpactPlayerIn";
     public static String isImpactPlayerOutColumn = "isImpactPlayerOut";
     public static String isOutColumn = "isOut";
     public static String isRetiredHurtColumn = "isRetiredHurt";
     public static String runsColumn = "runs";
     public static String oversColumn = "overs";

}
