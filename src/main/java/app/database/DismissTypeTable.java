/*
 * Names a lookup table of dismissal types with an ID, type name, type code, display template and
 * active flag; the ball and wicket tables refer to it through fk_dismissTypeID.
 */
package app.database;

import android.provider.BaseColumns;

public class DismissTypeTable implements BaseColumns {

     public static String tableName = "tbl_DismissType";
     public static String pkDismissTypeIDColumn = "pk_dismissTypeID";
     public static String typeColumn = "type";
     public static String typeCodeColumn = "typeCode";
     public static String displayTemplateColumn = "displayTemplate";
     public static String isActiveColumn = "isActive";
     
}
