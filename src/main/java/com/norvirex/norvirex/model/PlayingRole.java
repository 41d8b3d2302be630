/*
 * Represents one playing-role row. It is built from a JSON object using the PlayingRoleJsonKeys
 * names and turned into ContentValues keyed by PlayingRoleTable columns. The created and modified
 * dates are held only through their setters.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import app.api.PlayingRoleJsonKeys;
import app.database.PlayingRoleTable;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayingRole {
	private int pkPlayingRoleId;
	private String role;
	private int isActive;
	private String createdDate;
	private String modifiedDate;
	
	public PlayingRole(){
		
	}
	/**
	 * Reads the id, the active flag and the role in that order. On a JSONException the stack trace
	 * is printed and reading stops, so every field after the failing key keeps its default. For
	 * example, a missing IS_ACTIVE leaves isActive at 0 and role as null, while the id is still
	 * set.
	 */
	public PlayingRole(JSONObject jsonplayingRole){
		try {
			pkPlayingRoleId = jsonplayingRole.getInt(PlayingRoleJsonKeys.PLAYING_ROLE_ID);
			isActive = jsonplayingRole.getInt(PlayingRoleJsonKeys.IS_ACTIVE);
			role = jsonplayingRole.getString(PlayingRoleJsonKeys.ROLE);
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public int getPkPlayingRoleId() {
		return pkPlayingRoleId;
	}
	public void setPkPlayingRoleId(int pkPlayingRoleId) {
		this.pkPlayingRoleId = pkPlayingRoleId;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public int getIsActive() {
		return isActive;
	}
	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}
	public String getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public String getModifiedDate() {
		return modifiedDate;
	}
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	
	
	/**
	 * Puts only the id, the active flag and the role, each under its PlayingRoleTable column name.
	 * The created and modified dates are not part of the returned values.
	 */
	public ContentValues getContentValue() {
		ContentValues cvPlaying = new ContentValues();
		cvPlaying.put(PlayingRoleTable.pkPlayingRoleIDColumn, getPkPlayingRoleId());
		cvPlaying.put(PlayingRoleTable.isActiveColumn, getIsActive());
		cvPlaying.put(PlayingRoleTable.roleColumn, getRole());
		return cvPlaying;
	}
}
