package app.api;

/**
 * Keys of the cities in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills.
 */
public class CityJsonKeys {

    public static final String KEY = "tbl_CityMaster";
}
