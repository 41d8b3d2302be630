package app.api;

/**
 * Keys of the match note types in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills.
 */
public class MatchNoteTypeJsonKeys {

    public static final String KEY = "tbl_MatchNoteType";
}
