package app.api;

/**
 * Keys of the grounds in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills; the other keys are the column names of a row.
 */
public class GroundJsonKeys {

    public static final String KEY = "tbl_GroundMaster";
    public static final String pkGroundIdKey = "pk_groundID";
    public static final String fkCityIdKey = "fk_cityID";
    public static final String groundNameKey = "groundName";
    public static final String latitudeKey = "latitude";
    public static final String longitudeKey = "longitude";
    public static final String distanceKey = "distance";
    public static final String matchCountKey = "match_count";
    public static final String isActiveKey = "isActive";
}
