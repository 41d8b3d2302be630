/*
 * Names a lookup table of extra types (ID, code, name, active flag); the ball-by-ball tables refer
 * to it through fk_extraTypeID.
 */
package app.database;

import android.provider.BaseColumns;

public class ExtraTypeTable implements BaseColumns  {

     public static String tableName = "tbl_ExtraType";
     public static String pkExtraTypeIDColumn = "pk_extraTypeID";
     public static String typeCodeColumn = "typeCode";
     public static String typeColumn = "type";
     public static String isActiveColumn = "isActive";
     
}
