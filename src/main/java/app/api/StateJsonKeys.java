package app.api;

/**
 * Keys of the states in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills; the other keys are the column names of a row.
 */
public class StateJsonKeys {

    public static final String KEY = "tbl_StateMaster";
    public static final String pkStateIDKey = "pk_stateID";
    public static final String fkCountryIDKey = "fk_countryID";
    public static final String isActiveKey = "isActive";
    public static final String stateNameKey = "stateName";
}
