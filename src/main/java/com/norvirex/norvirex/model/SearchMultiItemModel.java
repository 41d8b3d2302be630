package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the mixed search result list: its item type (2 player, 3 tournament, 4 match,
 * 5 team, 6 section header), the section type of a header, the entity of the row and a text.
 */
public class SearchMultiItemModel implements MultiItemEntity {
    @Expose
    @SerializedName("item_type")
    private int itemType;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("player")
    private Player player;
    @Expose
    @SerializedName("team")
    private Team team;
    @Expose
    @SerializedName("tournament")
    private TournamentModel tournament;
    @Expose
    @SerializedName("multiple_match_item")
    private MultipleMatchItem multipleMatchItem;
    @Expose
    @SerializedName("text")
    private String text;

    public SearchMultiItemModel() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getType() {
        return type;
    }

    public Player getPlayer() {
        return player;
    }

    public Team getTeam() {
        return team;
    }

    public TournamentModel getTournament() {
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
