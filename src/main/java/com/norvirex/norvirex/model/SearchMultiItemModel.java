package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of SearchMultiItemModel, filled by Gson from the server JSON (snake_case keys).
 */
public class SearchMultiItemModel {
    @Expose
    @SerializedName("item_type")
    private String itemType;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("player")
    private String player;
    @Expose
    @SerializedName("team")
    private String team;
    @Expose
    @SerializedName("tournament")
    private String tournament;
    @Expose
    @SerializedName("multiple_match_item")
    private MultipleMatchItem multipleMatchItem;
    @Expose
    @SerializedName("text")
    private String text;

    public SearchMultiItemModel() {
    }

    public String getItemType() {
        return itemType;
    }

    public String getType() {
        return type;
    }

    public String getPlayer() {
        return player;
    }

    public String getTeam() {
        return team;
    }

    public String getTournament() {
        return tournament;
    }

    public MultipleMatchItem getMultipleMatchItem() {
        return multipleMatchItem;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
