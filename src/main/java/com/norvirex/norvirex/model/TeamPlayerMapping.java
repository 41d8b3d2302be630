/*
 * Represents one player's membership in one team as stored in the local mapping table: the team
 * and player ids, an admin flag, the player's skill text, the row key and a deleted flag. An
 * instance comes either from the four-value constructor, for a mapping created on the device, or
 * from a JSON object. The three ContentValues builders turn it into column values keyed by
 * TeamPlayerMappingTable names, each carrying a different subset of columns.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import app.database.TeamPlayerMappingTable;

import org.json.JSONObject;

public class TeamPlayerMapping {

    private int pk_mappingID;
    private int fk_teamID;
    private int fk_playerID;
    private int isTeamAdmin;
    private int isDeleted;
    private String playerSkill;

    /**
     * Leaves pk_mappingID and isDeleted at 0, which fits getContentValue, since that method omits
     * both.
     */
    public TeamPlayerMapping(int fk_teamID, int fk_playerID, int isTeamAdmin, String playerSkill) {
        this.fk_teamID = fk_teamID;
        this.fk_playerID = fk_playerID;
        this.isTeamAdmin = isTeamAdmin;
        this.playerSkill = playerSkill;
    }

    /**
     * Omits the key and deleted columns, leaving them to whatever the table supplies when a row is
     * inserted without them.
     */
    public ContentValues getContentValue() {
        ContentValues cv = new ContentValues();
        cv.put(TeamPlayerMappingTable.fkTeamIDColumn, this.getFk_teamID());
        cv.put(TeamPlayerMappingTable.fkPlayerIDColumn, this.getFk_playerID());
        cv.put(TeamPlayerMappingTable.isTeamAdminColumn, this.getIsTeamAdmin());
        cv.put(TeamPlayerMappingTable.playerSkillColumn, this.getPlayerSkill());

        return cv;
    }

    /**
     * Carries every field, including the key, so a write with these values targets that exact
     * mapping id.
     */
    public ContentValues getContentValueAll() {
        ContentValues cv = new ContentValues();
        cv.put(TeamPlayerMappingTable.pkMappingIDColumn, this.getPk_mappingID());
        cv.put(TeamPlayerMappingTable.fkTeamIDColumn, this.getFk_teamID());
        cv.put(TeamPlayerMappingTable.fkPlayerIDColumn, this.getFk_playerID());
        cv.put(TeamPlayerMappingTable.isTeamAdminColumn, this.getIsTeamAdmin());
        cv.put(TeamPlayerMappingTable.playerSkillColumn, this.getPlayerSkill());
        cv.put(TeamPlayerMappingTable.isDeletedColumn, this.getIsDeleted());

        return cv;
    }

    /**
     * Holds only skill and admin; used as update values, it changes those two columns and leaves
     * the ids and deleted flag as they are.
     */
    public ContentValues getContentValueForSkillsAdmin() {
        ContentValues cv = new ContentValues();
        cv.put(TeamPlayerMappingTable.playerSkillColumn, this.getPlayerSkill());
        cv.put(TeamPlayerMappingTable.isTeamAdminColumn, this.getIsTeamAdmin());

        return cv;
    }

    /**
     * optInt yields 0 and optString yields an empty string for any missing key, so a partial
     * object still builds without throwing.
     */
    public TeamPlayerMapping(JSONObject jsonObject) {
        this.setPk_mappingID(jsonObject.optInt("pk_mappingID"));
        this.setFk_teamID(jsonObject.optInt("fk_teamID"));
        this.setFk_playerID(jsonObject.optInt("fk_playerID"));
        this.setIsTeamAdmin(jsonObject.optInt("isTeamAdmin"));
        this.setPlayerSkill(jsonObject.optString("playerSkill"));
        this.setIsDeleted(jsonObject.optInt("isDeleted"));
    }

    public int getFk_playerID() {
        return fk_playerID;
    }

    public int getFk_teamID() {
        return fk_teamID;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getIsTeamAdmin() {
        return isTeamAdmin;
    }

    public int getPk_mappingID() {
        return pk_mappingID;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setFk_playerID(int fk_playerID) {
        this.fk_playerID = fk_playerID;
    }

    public void setFk_teamID(int fk_teamID) {
        this.fk_teamID = fk_teamID;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsTeamAdmin(int isTeamAdmin) {
        this.isTeamAdmin = isTeamAdmin;
    }

    public void setPk_mappingID(int pk_mappingID) {
        this.pk_mappingID = pk_mappingID;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

}
