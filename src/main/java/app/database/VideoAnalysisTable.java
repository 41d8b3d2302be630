/*
 * Names the columns of a video record: display and file names, path, length, thumbnail path and
 * file name, team name, status, batch and creator links, uploaded and deleted flags, and created
 * and modified dates.
 */
package app.database;

import android.provider.BaseColumns;

public class VideoAnalysisTable implements BaseColumns {

    /**
     * The primary key column; fk_batchID and fk_createdBy below link each video to a batch and a
     * creator by ID.
     */
    public static  String pkVideoAnalysisIDColumn = "pk_videoAnalysisID";
    public static  String videoDisplayNameColumn = "videoDisplayName";
    public static  String videoFileNameColumn = "videoFileName";
    public static  String videoPathColumn = "videoPath";
    public static  String videoLengthColumn = "videoLength";
    public static  String videoThumbPathColumn = "videoThumbPath";
    public static  String videoThumbFileNameColumn = "videoThumbFileName";
    public static  String teamNameColumn = "teamName";
    public static  String statusColumn = "status";
    public static  String fkBatchIDColumn = "fk_batchID";
    public static  String fkCreatedByColumn = "fk_createdBy";
    public static  String isUploadedColumn = "isUploaded";
    public static  String isDeletedColumn = "isDeleted";
    public static  String createdDateColumn = "createdDate";
    public static  String modifiedDateColumn = "modifiedDate";
}
