package app.api;

/**
 * Keys of the bowling types in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills.
 */
public class BowlingTypeJsonKeys {

    public static final String KEY = "tbl_BowlingType";
}
