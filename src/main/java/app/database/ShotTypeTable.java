/*
 * Names a shot lookup table whose rows link a bowling type ID and a wagon part to a shot name and
 * image file name, with created and modified dates and an active flag.
 */
package app.database;

import android.provider.BaseColumns;

public class ShotTypeTable implements BaseColumns {

    public static String tableName = "tbl_ShotType";
    public static String pkShotTypeIDColumn = "pk_shotTypeID";
    public static String bowlingTypeIDColumn = "bowlingTypeID";
    public static String wagonPartColumn = "wagonPart";
    public static String shotNameColumn = "shotName";
    public static String shotImageNameColumn = "shotImageName";
    public static String createdDateColumn = "createdDate";
    public static String modifiedDateColumn = "modifiedDate";
    public static String isActiveColumn = "isActive";
    
}
