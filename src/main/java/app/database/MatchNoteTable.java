/*
 * Gives table and column names for match notes as string fields. A note row can refer to a ball,
 * an extra type and a parent id, and it carries sync, cancel, active and delete flags beside its
 * text and the score at that moment.
 */
package app.database;

import android.provider.BaseColumns;

/**
 * Column names for notes written during a match (breaks, events, commentary lines), one row per note.
 */
public class MatchNoteTable implements BaseColumns {

     public static String tableName = "tbl_MatchNote";
     public static String pkMatchNoteIDColumn = "pk_matchNoteID";
     public static String fkMatchIDColumn = "fk_matchID";
     public static String fkTeamIDColumn = "fk_teamID";
     public static String fkPlayerIDColumn = "fk_playerID";
     public static String inningColumn = "inning";
     /**
      * There are two type columns: this id and the separate noteType column, and nothing here ties
      * one to the other.
      */
     public static String fkMatchNoteTypeIDColumn = "fk_matchNoteTypeID";
     /**
      * run, ball and day are singular, while other tables use runs or totalRun, so copy the exact
      * string instead of following a pattern.
      */
     public static String runColumn = "run";
     public static String ballColumn = "ball";
     public static String dayColumn = "day";
     public static String dataColumn = "data";
     public static String isCloseOfPlayColumn = "isCloseOfPlay";
     public static String fkCreatedByColumn = "fk_createdBy";
     public static String createdDateColumn = "createdDate";
     public static String modifiedDateColumn = "modifiedDate";
     public static String fkBallIDColumn = "fk_ballID";
     public static String fkExtraTypeIDColumn = "fk_extraTypeID";
     public static String noteTypeColumn = "noteType";
     public static String noteTextColumn = "noteText";
     public static String fkParentIDColumn = "fk_parentID";
     public static String isSyncedColumn = "isSynced";
     public static String matchDateTimeColumn = "matchDateTime";
     public static String fkUserIDColumn = "fk_userID";
     public static String totalRunColumn = "totalRun";
     public static String oversPlayedColumn = "oversPlayed";
     public static String reasonColumn = "reason";
     public static String isCancelledColumn = "isCancelled";
     public static String isActiveColumn = "isActive";
     public static String isDeletedColumn = "isDeleted";

}
