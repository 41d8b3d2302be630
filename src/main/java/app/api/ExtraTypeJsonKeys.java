package app.api;

/**
 * Keys of the extra types in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills.
 */
public class ExtraTypeJsonKeys {

    public static final String KEY = "tbl_ExtraType";
}
