package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import app.api.StateJsonKeys;
import app.database.StateMasterTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class of State
 */
public class State {

	/**
	 * State row that can be built from JSON or from a database cursor, and written back through
	 * getContentValue.
	 */
	private int pkStateId;
	private int fkCountryId;
	private int isActive;
	private String stateName;
	private String createdDate;
	private String modifiedDate;

	/**
	 * On a missing or mistyped key, the exception is only printed. Fields read before the failure
	 * keep their values, and the rest stay at 0 or null, so a partly filled object can result.
	 */
	public State(JSONObject jsonobject) {
		try {
			pkStateId = jsonobject.getInt(StateJsonKeys.pkStateIDKey);
			fkCountryId = jsonobject.getInt(StateJsonKeys.fkCountryIDKey);
			isActive = jsonobject.getInt(StateJsonKeys.isActiveKey);
			stateName = jsonobject.getString(StateJsonKeys.stateNameKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * createdDate and modifiedDate are not put, so they are never stored through this method.
	 */
	public ContentValues getContentValue() {
		ContentValues contentValues = new ContentValues();
		contentValues.put(StateMasterTable.pkStateIDColumn, getPkStateId());
		contentValues
				.put(StateMasterTable.fkCountryIDColumn, getFkCountryId());
		contentValues.put(StateMasterTable.isActiveColumn, getIsActive());
		contentValues.put(StateMasterTable.stateNameColumn, getStateName());
		return contentValues;

	}

	/**
	 * getColumnIndex returns -1 for a column the cursor does not contain, and getInt or getString
	 * then fails. The query must therefore select all four columns.
	 */
	public State(Cursor cursor) {
		setPkStateId(cursor.getInt(cursor
				.getColumnIndex(StateMasterTable.pkStateIDColumn)));
		setFkCountryId(cursor.getInt(cursor
				.getColumnIndex(StateMasterTable.fkCountryIDColumn)));
		setIsActive(cursor.getInt(cursor
				.getColumnIndex(StateMasterTable.isActiveColumn)));
		setStateName(cursor.getString(cursor
				.getColumnIndex(StateMasterTable.stateNameColumn)));
		
	}

	/**
	 * @return the createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}

	/**
	 * @return the fkCountryId
	 */
	public int getFkCountryId() {
		return fkCountryId;
	}

	/**
	 * @return the isActive
	 */
	public int getIsActive() {
		return isActive;
	}

	/**
	 * @return the modifiedDate
	 */
	public String getModifiedDate() {
		return modifiedDate;
	}

	/**
	 * @return the pkStateId
	 */
	public int getPkStateId() {
		return pkStateId;
	}

	/**
	 * @return the stateName
	 */
	public String getStateName() {
		return stateName;
	}

	/**
	 * @param createdDate
	 *            the createdDate to set
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * @param fkCountryId
	 *            the fkCountryId to set
	 */
	public void setFkCountryId(int fkCountryId) {
		this.fkCountryId = fkCountryId;
	}

	/**
	 * @param isActive
	 *            the isActive to set
	 */
	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}

	/**
	 * @param modifiedDate
	 *            the modifiedDate to set
	 */
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	/**
	 * @param pkStateId
	 *            the pkStateId to set
	 */
	public void setPkStateId(int pkStateId) {
		this.pkStateId = pkStateId;
	}

	/**
	 * @param stateName
	 *            the stateName to set
	 */
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

}
