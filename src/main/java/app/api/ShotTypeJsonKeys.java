package app.api;

/**
 * Keys of the shot types in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills.
 */
public class ShotTypeJsonKeys {

    public static final String KEY = "tbl_ShotType";
}
