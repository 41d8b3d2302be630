package app.api;

/**
 * Keys of the countries in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills.
 */
public class CountryJsonKeys {

    public static final String KEY = "tbl_CountryMaster";
}
