/*
 * Holds one entry of the notification list. Gson fills it from the annotated snake_case keys, or
 * the JSONObject constructor fills it from the same keys plus message and image. The first eleven
 * fields each have a setter. message and image have getters only, so they are fixed after
 * construction. Ids such as id, mapping_id, newsfeed_id and reply_id stay strings as sent.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of NotificationModel, filled by Gson from the server JSON (snake_case keys).
 */
public class NotificationModel {
    /**
     * Primitive int, so a missing notification_id reads as 0.
     */
    @Expose
    @SerializedName("notification_id")
    private int notificationId;
    @Expose
    @SerializedName("date_time")
    private String dateTime;
    @Expose
    @SerializedName("title_section")
    private String titleSection;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("sub_type")
    private String subType;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("mapping_id")
    private String mappingId;
    @Expose
    @SerializedName("newsfeed_id")
    private String newsfeedId;
    @Expose
    @SerializedName("reply_id")
    private String replyId;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Gson can use this constructor and then write fields reflectively; missing string keys stay
     * null on this path.
     */
    public NotificationModel() {
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTitleSection() {
        return titleSection;
    }

    public void setTitleSection(String titleSection) {
        this.titleSection = titleSection;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMappingId() {
        return mappingId;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public String getNewsfeedId() {
        return newsfeedId;
    }

    public void setNewsfeedId(String newsfeedId) {
        this.newsfeedId = newsfeedId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // The text and picture of the notification as the list shows them.
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * No setter; only Gson or the JSON constructor fill it.
     */
    @Expose
    @SerializedName("image")
    private String image;

    /**
     * A notification of the notification list reply (the keys above).
     */
    public NotificationModel(org.json.JSONObject json) {
        // optInt and optString do not throw on a missing key. notification_id falls back to 0 and
        // each string to empty, whereas the Gson path leaves missing strings null.
        notificationId = json.optInt("notification_id");
        dateTime = json.optString("date_time");
        titleSection = json.optString("title_section");
        status = json.optString("status");
        type = json.optString("type");
        subType = json.optString("sub_type");
        id = json.optString("id");
        mappingId = json.optString("mapping_id");
        newsfeedId = json.optString("newsfeed_id");
        replyId = json.optString("reply_id");
        url = json.optString("url");
        // message and image are read here alongside the other keys, so this path fills every
        // field.
        message = json.optString("message");
        image = json.optString("image");
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }
}
