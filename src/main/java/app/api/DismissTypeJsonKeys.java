package app.api;

/**
 * Keys of the dismissal types in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills; the other keys are the column names of a row.
 */
public class DismissTypeJsonKeys {

    public static final String KEY = "tbl_DismissType";
    public static final String PK_DISMISS_TYPE_ID = "pk_dismissTypeID";
    public static final String TYPE = "type";
    public static final String TYPE_CODE = "typeCode";
    public static final String IS_ACTIVE = "isActive";
    public static final String DISPLAY_TEMPLATE = "displayTemplate";
}
