/*
 * Holds one video record and converts it between four forms. A database row is written by
 * getContentValueVideo and read by the Cursor constructor. An Android Parcel is written by
 * writeToParcel and read by the Parcel constructor. Gson JSON goes through the @SerializedName
 * fields, and an org.json object is built by getJsonObjData. Each form carries a different subset
 * of the fields, so a value set on one path can be missing after another; createdById,
 * uploadProgress and downloadUrl, for example, travel only in the Parcel.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.database.VideoAnalysisTable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoAnalysisModelKt implements Parcelable {
    /**
     * Android finds the Parcel factory through this public static field named CREATOR. Its type is
     * the nested class of the same name, whose private constructor keeps this the only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();
    private int fkBatchId;
    private int fkCreatedBy;
    private int isUploaded;
    private int isDeleted;
    /**
     * Starts at -1 rather than 0. The Cursor constructor does not read it, so -1 survives a
     * database load; only a Parcel or setCreatedById changes it.
     */
    private int createdById = -1;
    private int uploadProgress;

    @Expose
    @SerializedName("video_id")
    private int pkVideoId = 0;

    @Expose
    @SerializedName("video_display_name")
    private String videoDisplayName = "";

    @Expose
    @SerializedName("video_file_name")
    private String videoFileName = "";

    @Expose
    @SerializedName("video_length")
    private String videoLength = "";

    @Expose
    @SerializedName("uploaded_date")
    private String createdDate = "";

    /**
     * Gson reads this field from the key video_url, while getJsonObjData writes it back under
     * video_path, so the two JSON forms use different keys for the same value.
     */
    @Expose
    @SerializedName("video_url")
    private String videoPath = "";

    @Expose
    @SerializedName("thumb_url")
    private String videoThumbPath = "";

    @Expose
    @SerializedName("video_thumb_file_name")
    private String videoThumbFileName = "";

    @Expose
    @SerializedName("batch_name")
    private String teamName = "";

    private String status = "";

    @Expose
    @SerializedName("download_url")
    private String downloadUrl = "";

    private String modifiedDate = "";

    /**
     * Builds the values for one table row: fifteen columns, including the primary key pkVideoId.
     * The int fields are boxed with Integer.valueOf because ContentValues.put takes Integer
     * objects. A null String is stored as SQL NULL. createdById, uploadProgress and downloadUrl
     * have no column here, so a round trip through the table resets them to -1, 0 and "".
     */
    public final ContentValues getContentValueVideo() {
        ContentValues initialValues = new ContentValues();
        initialValues.put(VideoAnalysisTable.pkVideoAnalysisIDColumn, Integer.valueOf(this.pkVideoId));
        initialValues.put(VideoAnalysisTable.videoDisplayNameColumn, this.videoDisplayName);
        initialValues.put(VideoAnalysisTable.videoFileNameColumn, this.videoFileName);
        initialValues.put(VideoAnalysisTable.videoPathColumn, this.videoPath);
        initialValues.put(VideoAnalysisTable.videoLengthColumn, this.videoLength);
        initialValues.put(VideoAnalysisTable.teamNameColumn, this.teamName);
        initialValues.put(VideoAnalysisTable.statusColumn, this.status);
        initialValues.put(VideoAnalysisTable.videoThumbPathColumn, this.videoThumbPath);
        initialValues.put(VideoAnalysisTable.videoThumbFileNameColumn, this.videoThumbFileName);
        initialValues.put(VideoAnalysisTable.fkBatchIDColumn, Integer.valueOf(this.fkBatchId));
        initialValues.put(VideoAnalysisTable.fkCreatedByColumn, Integer.valueOf(this.fkCreatedBy));
        initialValues.put(VideoAnalysisTable.isUploadedColumn, Integer.valueOf(this.isUploaded));
        initialValues.put(VideoAnalysisTable.isDeletedColumn, Integer.valueOf(this.isDeleted));
        initialValues.put(VideoAnalysisTable.createdDateColumn, this.createdDate);
        initialValues.put(VideoAnalysisTable.modifiedDateColumn, this.modifiedDate);
        return initialValues;
    }

    /**
     * Leaves every field at its initializer: ids, flags and progress 0, createdById -1, strings
     * empty.
     */
    public VideoAnalysisModelKt() {
    }

    public final int getPkVideoId() {
        return this.pkVideoId;
    }

    public final String getVideoDisplayName() {
        return this.videoDisplayName;
    }

    public final String getVideoFileName() {
        return this.videoFileName;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    public final String getVideoLength() {
        return this.videoLength;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final void setTeamName(String str) {
        this.teamName = str;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final String getVideoThumbPath() {
        return this.videoThumbPath;
    }

    public final String getVideoThumbFileName() {
        return this.videoThumbFileName;
    }

    public final int getFkBatchId() {
        return this.fkBatchId;
    }

    /**
     * The flag is stored and returned as the raw int; nothing in this class limits it to 0 or 1.
     */
    public final int isUploaded() {
        return this.isUploaded;
    }

    public final int isDeleted() {
        return this.isDeleted;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final String getModifiedDate() {
        return this.modifiedDate;
    }

    public final void setModifiedDate(String str) {
        this.modifiedDate = str;
    }

    public final int getFkCreatedBy() {
        return this.fkCreatedBy;
    }

    public final void setFkCreatedBy(int i) {
        this.fkCreatedBy = i;
    }

    public final int getCreatedById() {
        return this.createdById;
    }

    public final void setCreatedById(int i) {
        this.createdById = i;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final void setDownloadUrl(String str) {
        this.downloadUrl = str;
    }

    public final int getUploadProgress() {
        return this.uploadProgress;
    }

    public final void setUploadProgress(int i) {
        this.uploadProgress = i;
    }

    public final void setPkVideoId(int i) {
        this.pkVideoId = i;
    }

    public final void setVideoDisplayName(String str) {
        this.videoDisplayName = str;
    }

    public final void setVideoFileName(String str) {
        this.videoFileName = str;
    }

    public final void setVideoLength(String str) {
        this.videoLength = str;
    }

    public final void setCreatedDate(String str) {
        this.createdDate = str;
    }

    public final void setVideoPath(String str) {
        this.videoPath = str;
    }

    public final void setVideoThumbPath(String str) {
        this.videoThumbPath = str;
    }

    public final void setVideoThumbFileName(String str) {
        this.videoThumbFileName = str;
    }

    public final void setUploaded(int i) {
        this.isUploaded = i;
    }

    public final void setDeleted(int i) {
        this.isDeleted = i;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor one for one.
        // Moving or adding a field in only one of them shifts every later read; for example,
        // createdById and uploadProgress sit between isDeleted and createdDate in both.
        dest.writeInt(this.pkVideoId);
        dest.writeString(this.videoDisplayName);
        dest.writeString(this.videoFileName);
        dest.writeString(this.videoPath);
        dest.writeString(this.videoLength);
        dest.writeString(this.teamName);
        dest.writeString(this.status);
        dest.writeString(this.videoThumbPath);
        dest.writeString(this.videoThumbFileName);
        dest.writeInt(this.fkBatchId);
        dest.writeInt(this.fkCreatedBy);
        dest.writeInt(this.isUploaded);
        dest.writeInt(this.isDeleted);
        dest.writeInt(this.createdById);
        dest.writeInt(this.uploadProgress);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        dest.writeString(this.downloadUrl);
    }

    /**
     * this() runs the field initializers, but every field is then overwritten from the parcel.
     * Defaults such as createdById = -1 therefore do not survive, and any string read here other
     * than status and modifiedDate may be null.
     */
    public VideoAnalysisModelKt(Parcel parcel) {
        this();
        this.pkVideoId = parcel.readInt();
        this.videoDisplayName = parcel.readString();
        this.videoFileName = parcel.readString();
        this.videoPath = parcel.readString();
        this.videoLength = parcel.readString();
        this.teamName = parcel.readString();
        String statusValue = parcel.readString();
        // Throws NullPointerException when the written status was null, so a record whose status
        // was set to null cannot be read back from a Parcel.
        Objects.requireNonNull(statusValue);
        this.status = statusValue;
        this.videoThumbPath = parcel.readString();
        this.videoThumbFileName = parcel.readString();
        this.fkBatchId = parcel.readInt();
        this.fkCreatedBy = parcel.readInt();
        this.isUploaded = parcel.readInt();
        this.isDeleted = parcel.readInt();
        this.createdById = parcel.readInt();
        this.uploadProgress = parcel.readInt();
        this.createdDate = parcel.readString();
        String modifiedDateValue = parcel.readString();
        // Same rule as for status: a null modifiedDate in the parcel makes this constructor throw.
        Objects.requireNonNull(modifiedDateValue);
        this.modifiedDate = modifiedDateValue;
        this.downloadUrl = parcel.readString();
    }

    /**
     * Reads the row at the cursor's current position without moving the cursor, so the caller must
     * position it first. Every listed column must be in the query's projection, because
     * getColumnIndex returns -1 for a missing name and the read then fails. createdById,
     * uploadProgress and downloadUrl are not read and keep -1, 0 and "".
     */
    public VideoAnalysisModelKt(Cursor cursor) {
        this();
        this.pkVideoId = cursor.getInt(cursor.getColumnIndex(VideoAnalysisTable.pkVideoAnalysisIDColumn));
        this.videoDisplayName = cursor.getString(cursor.getColumnIndex(VideoAnalysisTable.videoDisplayNameColumn));
        this.videoFileName = cursor.getString(cursor.getColumnIndex(VideoAnalysisTable.videoFileNameColumn));
        this.videoPath = cursor.getString(cursor.getColumnIndex(VideoAnalysisTable.videoPathColumn));
        this.videoLength = cursor.getString(cursor.getColumnIndex(VideoAnalysisTable.videoLengthColumn));
        this.teamName = cursor.getString(cursor.getColumnIndex(VideoAnalysisTable.teamNameColumn));
        // getString returns null for an SQL NULL, so unlike the Parcel path, status and
        // modifiedDate can be null after a database load.
        this.status = cursor.getString(cursor.getColumnIndex(VideoAnalysisTable.statusColumn));
        this.videoThumbPath = cursor.getString(cursor.getColumnIndex(VideoAnalysisTable.videoThumbPathColumn));
        this.videoThumbFileName = cursor.getString(cursor.getColumnIndex(VideoAnalysisTable.videoThumbFileNameColumn));
        this.fkBatchId = cursor.getInt(cursor.getColumnIndex(VideoAnalysisTable.fkBatchIDColumn));
        this.fkCreatedBy = cursor.getInt(cursor.getColumnIndex(VideoAnalysisTable.fkCreatedByColumn));
        this.isUploaded = cursor.getInt(cursor.getColumnIndex(VideoAnalysisTable.isUploadedColumn));
        this.isDeleted = cursor.getInt(cursor.getColumnIndex(VideoAnalysisTable.isDeletedColumn));
        this.createdDate = cursor.getString(cursor.getColumnIndex(VideoAnalysisTable.createdDateColumn));
        this.modifiedDate = cursor.getString(cursor.getColumnIndex(VideoAnalysisTable.modifiedDateColumn));
    }

    public static final class CREATOR implements Parcelable.Creator<VideoAnalysisModelKt> {
        private CREATOR() {
        }

        @Override
        public VideoAnalysisModelKt createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel's
            // order.
            return new VideoAnalysisModelKt(parcel);
        }

        @Override
        public VideoAnalysisModelKt[] newArray(int i) {
            // Returns an array of i nulls, as Parcelable.Creator expects for typed array reads.
            return new VideoAnalysisModelKt[i];
        }
    }

    /**
     * Builds a seven-key JSON object with only some of the fields: id, file names, path, batch id,
     * upload flag and status. fkBatchId goes under batch_id and videoPath under video_path.
     * JSONObject.put drops the key for a null String instead of writing JSON null, so a null
     * status yields an object with six keys.
     */
    public final JSONObject getJsonObjData() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("video_id", this.pkVideoId);
        jsonObj.put("video_file_name", this.videoFileName);
        jsonObj.put("video_thumb_file_name", this.videoThumbFileName);
        jsonObj.put("video_path", this.videoPath);
        jsonObj.put("batch_id", this.fkBatchId);
        jsonObj.put("is_uploaded", this.isUploaded);
        jsonObj.put("status", this.status);
        return jsonObj;
    }
}
