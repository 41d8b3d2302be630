/*
 * Names a state lookup table whose rows belong to a country by ID and hold a state name and an
 * active flag.
 */
package app.database;

import android.provider.BaseColumns;

public class StateMasterTable implements BaseColumns {

    public static String tableName = "tbl_StateMaster";
    public static String pkStateIDColumn = "pk_stateID";
    public static String fkCountryIDColumn = "fk_countryID";
    public static String stateNameColumn = "stateName";
    public static String isActiveColumn = "isActive";
    
}
