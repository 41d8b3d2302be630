/*
 * Holds string constants naming an analytics event table and its columns: an event name, three
 * per-destination tracking flags, an active flag, and created and modified dates.
 */
package app.database;

import android.provider.BaseColumns;

public class AnalyticsEventTable implements BaseColumns {

    public static String tableName = "tbl_AnalyticsEvent";
    public static String eventNameColumn = "eventName";
    public static String isTrackingInFirebaseColumn = "isTrackingInFirebase";
    public static String isTrackingInGarvoroColumn = "isTrackingInGarvoro";
    public static String isTrackingInSmartLookColumn = "isTrackingInSmartLook";
    public static String createdDateColumn = "createdDate";
    public static String modifiedDateColumn = "modifiedDate";
    public static String isActiveColumn = "isActive";
    
}
