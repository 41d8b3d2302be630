/*
 * Names a key-value preference table; NorvirexDatabaseHelper writes its rows and leaves it in
 * place when it rebuilds the other tables.
 */
package app.database;

import android.provider.BaseColumns;

public class AppPreferenceTable  implements BaseColumns {

     public static String tableName = "tbl_AppPreference";
     public static String keyColumn = "key";
     public static String valueColumn = "value";

}
