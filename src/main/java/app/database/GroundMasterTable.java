/*
 * Names a ground lookup table: a name, a city link, latitude and longitude, an active flag, and a
 * match count whose column string is snake_case, unlike the others.
 */
package app.database;

import android.provider.BaseColumns;

public class GroundMasterTable implements BaseColumns {

     public static String tableName = "tbl_GroundMaster";
     public static String pkGroundIDColumn = "pk_groundID";
     public static String fkCityIDColumn = "fk_cityID";
     public static String groundNameColumn = "groundName";
     public static String latitudeColumn = "latitude";
     public static String longitudeColumn = "longitude";
     public static String isActiveColumn = "isActive";
     public static String matchCountColumn = "match_count";
    
}
