/*
 * Holds an API error: a numeric code, a title, a message, a description, an optional chat flag and
 * several links. fromJson maps a JSON object onto the fields through Gson reflection with
 * snake_case names, for example help_link onto helpLink. The constructor builds errors locally, as
 * unknownError does with code -1.
 */
package com.norvirex.norvirex.api.response;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import logging.Logger;

public class ErrorResponse {
    /**
     * The class has no no-argument constructor, so Gson's fromJson skips field initializers. This
     * "" default applies only to objects built through the constructor, and a parsed error that
     * lacks the key has a null description.
     */
    private String description = "";
    private int code;
    private String message;
    private String title;
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy
            .LOWER_CASE_WITH_UNDERSCORES).create();
    private int isChatEnable = 0;
    private String helpLink;
    private String appLink;
    private String websiteLink;

    public ErrorResponse(int code, String title, String message) {
        this.code = code;
        this.message = message;
        this.title = title;
        // Logs only here, so errors produced by fromJson are not logged.
        Logger.log("message " + message);

    }

    public static ErrorResponse fromJson(JsonObject object) {
        // Keys missing from the object leave their fields unset, and keys that match no field are
        // ignored.
        return gson.fromJson(object, ErrorResponse.class);
    }

    public static ErrorResponse unknownError() {
        // Fixed fallback with code -1 for errors where no server response can be parsed.
        return new ErrorResponse(-1, "Unknown", "Unknown error occurred");
    }

    public String getAppLink() {
        return appLink;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getHelpLink() {
        return helpLink;
    }

    public int getIsChatEnable() {
        return isChatEnable;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHelpLink(String helpLink) {
        this.helpLink = helpLink;
    }

    public void setIsChatEnable(int isChatEnable) {
        this.isChatEnable = isChatEnable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebsiteLink(String websiteLink) {
        this.websiteLink = websiteLink;
    }

    @Override
    public String toString() {
        return gson.toJson(this);
    }
}
