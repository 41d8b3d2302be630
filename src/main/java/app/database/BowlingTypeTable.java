/*
 * Names a lookup table of bowling types; each row has an ID, a short type code, a type name and an
 * active flag.
 */
package app.database;

import android.provider.BaseColumns;

public class BowlingTypeTable implements BaseColumns  {

     public static String tableName = "tbl_BowlingType";
     public static String pkBowlingTypeIDColumn = "pk_bowlingTypeID";
     public static String typeCodeColumn = "typeCode";
     public static String typeColumn = "type";
     public static String isActiveColumn = "isActive";

}
