/*
 * Models the common envelope of a JSON API reply: the raw data element, an optional Page, an
 * access token, flags, messages, a total count, a filter and a config object. fromJson reads each
 * optional key with a default, then picks one of two constructors depending on whether a "filter"
 * key exists. The filter constructor drops message, share message and total count. Config is
 * converted from a Gson JsonObject to an org.json JSONObject at construction, and the getJsonArray
 * and getJsonObject methods convert data the same way on demand, by round-tripping through a
 * string.
 */
package com.norvirex.norvirex.api.response;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {
    /**
     * Holds whatever the "data" key held, which may be null if the key is absent; callers cast it
     * to the shape they expect.
     */
    private Object data;
    private String accessToken;
    private Page page;
    private String helpLink;
    private String message;
    private String shareMessage;
    private int totalCount = 0;
    private JsonObject filter = null;
    private int isChatEnable;
    private int isUserIsTournamentScorer;
    /**
     * A single static Gson instance used only by toString. Its naming policy turns field names
     * into lower case with underscores, so accessToken prints as access_token.
     */
    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy
            .LOWER_CASE_WITH_UNDERSCORES).create();
    private JSONObject jsonConfig;
    /**
     * Both fields are overwritten on every call to their getter, never reused, so each call parses
     * data again.
     */
    private JSONArray jsonArray;
    private JSONObject jsonObject;

    public JSONArray getJsonArray() throws JSONException {
        // Requires data to be a JsonArray; any other element type fails the cast with a
        // ClassCastException.
        String jsonData = ((JsonArray) getData()).toString();
        jsonArray = new JSONArray(jsonData);
        return jsonArray;
    }

    public JSONObject getJsonObject() throws JSONException {
        // Requires data to be a JsonObject, which is then rebuilt as an org.json object from its
        // string form.
        String jsonData = ((JsonObject) getData()).toString();
        jsonObject = new JSONObject(jsonData);
        return jsonObject;
    }

    /**
     * Used when the reply has a filter. message and shareMessage stay null, and totalCount keeps
     * its default of 0.
     */
    public BaseResponse(Object data, Page page, String accessToken, JsonObject filter, int isUserIsTournamentScorer, int isChatEnable, String helpLink, Object config) {
        this.data = data;
        this.page = page;
        this.accessToken = accessToken;
        this.filter = filter;
        this.isUserIsTournamentScorer = isUserIsTournamentScorer;
        this.isChatEnable = isChatEnable;
        this.helpLink = helpLink;

        // Config must be a JsonObject for the cast to succeed. A JSONException from the conversion
        // is only printed, which leaves jsonConfig null.
        if (config != null) {
            JsonObject jsonConfig = (JsonObject) config;
            try {
                this.jsonConfig = new JSONObject(jsonConfig.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used when the reply has no filter, so filter stays null.
     */
    public BaseResponse(Object data, Page page, String accessToken, int isUserIsTournamentScorer, int isChatEnable, String helpLink, String message, String shareMessage, int totalCount, Object config) {
        this.data = data;
        this.page = page;
        this.accessToken = accessToken;
        this.isUserIsTournamentScorer = isUserIsTournamentScorer;
        this.isChatEnable = isChatEnable;
        this.helpLink = helpLink;
        this.message = message;
        this.shareMessage = shareMessage;
        this.totalCount = totalCount;
        if (config != null) {
            JsonObject jsonConfig = (JsonObject) config;
            try {
                this.jsonConfig = new JSONObject(jsonConfig.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static BaseResponse fromJson(JsonObject object) {
        JsonElement data = object.get("data");
        String accessToken;
        // The hyphenated key is checked first; if both spellings are present, the hyphenated value
        // wins.
        if (object.has("access-token")) {
            accessToken = object.get("access-token").getAsString();
        } else if (object.has("access_token")) {
            accessToken = object.get("access_token").getAsString();
        } else {
            accessToken = null;
        }
        Page page;
        // Page.fromJson can return null when the page object has no usable fields, so hasPage may
        // be false even if the key exists.
        if (object.has("page")) {
            page = Page.fromJson(object.getAsJsonObject("page"));
        } else {
            page = null;
        }
        int isChatEnable;
        // Both keys write the same variable, and tournament_organiser_id is read last and so
        // overrides. For example, a scorer value of 1 with an organiser id of 42 yields 42.
        int isTournNorviRexScorer = 0;
        if (object.has("is_user_is_tournament_scorer")) {
            isTournNorviRexScorer = object.get("is_user_is_tournament_scorer").getAsInt();
        }
        if (object.has("tournament_organiser_id")) {
            isTournNorviRexScorer = object.get("tournament_organiser_id").getAsInt();
        }

        if (object.has("is_match_chat_enable")) {
            isChatEnable = object.get("is_match_chat_enable").getAsInt();
        } else {
            isChatEnable = 0;
        }
        String helpLink;
        if (object.has("help_link")) {
            helpLink = object.get("help_link").getAsString();
        } else {
            helpLink = null;
        }
        String message;
        if (object.has("message")) {
            message = object.get("message").getAsString();
        } else {
            message = null;
        }
        String sharemessage;
        if (object.has("share_message")) {
            sharemessage = object.get("share_message").getAsString();
        } else {
            sharemessage = null;
        }
        // Defaults to 0 when the key is absent, matching the field's initializer.
        int totalCount = 0;
        if (object.has("total_count")) {
            totalCount = object.get("total_count").getAsInt();
        }

        // Passed on as a plain Object, and the constructor casts it to JsonObject.
        JsonElement jsonConfig = null;
        if (object.has("config")) {
            jsonConfig = object.get("config");
            Logger.log("Config " + jsonConfig);
        }
        // The filter value must be a JSON object; getAsJsonObject throws IllegalStateException for
        // any other element type.
        if (object.has("filter")) {
            return new BaseResponse(data, page, accessToken, object.get("filter").getAsJsonObject(), isTournNorviRexScorer, isChatEnable, helpLink, jsonConfig);
        } else {
            return new BaseResponse(data, page, accessToken, isTournNorviRexScorer, isChatEnable, helpLink, message, sharemessage, totalCount, jsonConfig);
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Object getData() {
        return data;
    }

    public JsonObject getFilter() {
        return filter;
    }

    public String getHelpLink() {
        return helpLink;
    }

    public int getIsChatEnable() {
        return isChatEnable;
    }

    public int getIsUserIsTournamentScorer() {
        return isUserIsTournamentScorer;
    }

    public JSONObject getJsonConfig() {
        return jsonConfig;
    }

    public String getMessage() {
        return message;
    }

    public Page getPage() {
        return page;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * True only when fromJson found a page object that Page.fromJson could build from.
     */
    public boolean hasPage() {
        return page != null;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setFilter(JsonObject filter) {
        this.filter = filter;
    }

    public void setHelpLink(String helpLink) {
        this.helpLink = helpLink;
    }

    public void setIsChatEnable(int isChatEnable) {
        this.isChatEnable = isChatEnable;
    }

    public void setIsUserIsTournamentScorer(int isUserIsTournamentScorer) {
        this.isUserIsTournamentScorer = isUserIsTournamentScorer;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        // Serializes every field through the snake_case Gson, including data, page and the
        // org.json fields.
        return gson.toJson(this);
    }
}
