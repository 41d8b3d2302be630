/*
 * Holds a tournament group, meaning its round name, group name and teams, which can be filled by
 * Gson or by hand from a JSONObject. It also carries a local selection flag.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Model of GroupsModelKt, filled by Gson from the server JSON (snake_case keys).
 */
public class GroupsModelKt {
    @Expose
    @SerializedName("round_name")
    private String roundName;
    @Expose
    @SerializedName("group_name")
    private String groupName;
    @Expose
    @SerializedName("teams")
    private ArrayList<Team> teams;

    public GroupsModelKt() {
    }

    /**
     * Reads only the two names. org.json optString gives "" for a missing key, and teams stays
     * null on this path.
     */
    public GroupsModelKt(JSONObject json) {
        roundName = json.optString("round_name");
        groupName = json.optString("group_name");
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<Team> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<Team> teams) {
        this.teams = teams;
    }

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
