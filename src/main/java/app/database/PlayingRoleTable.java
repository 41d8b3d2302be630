package app.database;

import android.provider.BaseColumns;

/**
 * Column names for the playing role lookup table (batter, bowler, all-rounder, keeper).
 */
public class PlayingRoleTable implements BaseColumns {

     public static String tableName = "tbl_PlayingRole";
     public static String pkPlayingRoleIDColumn = "pk_playingRoleID";
     public static String roleColumn = "role";
     public static String isActiveColumn = "isActive";
     public static String createdDateColumn = "createdDate";
     public static String modifiedDateColumn = "modifiedDate";

}
