/*
 * Names a city lookup table whose rows point to a country and a state by ID and carry a city name
 * and an active flag.
 */
package app.database;

import android.provider.BaseColumns;

public class CityMasterTable implements BaseColumns {

     public static String tableName = "tbl_CityMaster";
     public static String pkCityIDColumn = "pk_cityID";
     public static String fkCountryIDColumn = "fk_countryID";
     public static String fkStateIDColumn = "fk_stateID";
     public static String cityNameColumn = "cityName";
     public static String isActiveColumn = "isActive";
     
}
