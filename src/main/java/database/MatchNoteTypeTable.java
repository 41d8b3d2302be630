/*
 * Table and column names of the match note type table, as static strings for building queries.
 * Through BaseColumns it also carries the _ID and _COUNT names.
 */
package database;

import android.provider.BaseColumns;

/**
 * Column names for the match note type lookup table.
 */
public class MatchNoteTypeTable implements BaseColumns {

     public static String tableName = "tbl_MatchNoteType";
     public static String pkMatchNoteTypeIDColumn = "pk_matchNoteTypeID";
     public static String typeColumn = "type";
     public static String typeCodeColumn = "typeCode";
     public static String displayTemplateColumn = "displayTemplate";
     public static String isActiveColumn = "isActive";
     public static String createdDateColumn = "createdDate";
     public static String modifiedDateColumn = "modifiedDate";

}
