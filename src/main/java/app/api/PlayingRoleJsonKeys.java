package app.api;

/**
 * Keys of the playing roles in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills; the other keys are the column names of a row.
 */
public class PlayingRoleJsonKeys {

    public static final String KEY = "tbl_PlayingRole";
    public static final String PLAYING_ROLE_ID = "pk_playingRoleID";
    public static final String IS_ACTIVE = "isActive";
    public static final String ROLE = "role";
}
