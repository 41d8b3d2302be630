/*
 * Represents one dismissal type that moves between the JSON API, a DismissTypeTable row, and the
 * ContentValues used to write such a row. The JSON and Cursor constructors fill the same five
 * fields, and getContentValue writes exactly those five columns, so an object stored and read back
 * keeps them. createdDate and modifiedDate are filled by none of these paths and change only
 * through their setters.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.DismissTypeTable;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.DismissTypeJsonKeys;

public class DismissType {

	private int pkDismissTypeId;
	private String type;
	private String typeCode;
	private String createdDate;
	private String modifiedDate;
	private int isActive;
	private String displayTemplate;

	/**
	 * Parse the dismiss json
	 */
	public DismissType(JSONObject json) {
		// Each get call throws on a missing or mistyped key, and the catch only prints the error,
		// leaving every later field at 0 or null. For example, a JSON without the type code keeps
		// type, but typeCode, isActive and displayTemplate stay unset.
		try {
			this.pkDismissTypeId = json
					.getInt(DismissTypeJsonKeys.PK_DISMISS_TYPE_ID);
			this.type = json.getString(DismissTypeJsonKeys.TYPE);
			this.typeCode = json.getString(DismissTypeJsonKeys.TYPE_CODE);
			this.isActive = json.getInt(DismissTypeJsonKeys.IS_ACTIVE);

			this.displayTemplate = json
					.getString(DismissTypeJsonKeys.DISPLAY_TEMPLATE);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the content values of this dismiss type
	 */
	public ContentValues getContentValue(){
		// Only the five columns that the Cursor constructor reads are put here; the created and
		// modified dates are not stored.
		ContentValues values=new ContentValues();
		values.put(DismissTypeTable.pkDismissTypeIDColumn, getPkDismissTypeId());
		values.put(DismissTypeTable.isActiveColumn, getIsActive());
		values.put(DismissTypeTable.typeColumn, getType());
		values.put(DismissTypeTable.typeCodeColumn, getTypeCode());
		values.put(DismissTypeTable.displayTemplateColumn, getDisplayTemplate());
		return values;
	}
	
	
	/**
	 * Parse the dismiss type on the basis of cursor data
	 */
	public DismissType(Cursor cursor) {
		// The cursor must already sit on a row that has all five columns, and only that current
		// row is read.
		this.setPkDismissTypeId(cursor.getInt(cursor.getColumnIndex(DismissTypeTable.pkDismissTypeIDColumn)));
		this.setType(cursor.getString(cursor.getColumnIndex(DismissTypeTable.typeColumn)));
		this.setTypeCode(cursor.getString(cursor.getColumnIndex(DismissTypeTable.typeCodeColumn)));
		this.setDisplayTemplate(cursor.getString(cursor.getColumnIndex(DismissTypeTable.displayTemplateColumn)));
		this.setIsActive(cursor.getInt(cursor.getColumnIndex(DismissTypeTable.isActiveColumn)));
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getDisplayTemplate() {
		return displayTemplate;
	}

	public int getIsActive() {
		return isActive;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public int getPkDismissTypeId() {
		return pkDismissTypeId;
	}

	public String getType() {
		return type;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setDisplayTemplate(String displayTemplate) {
		this.displayTemplate = displayTemplate;
	}

	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setPkDismissTypeId(int pkDismissTypeId) {
		this.pkDismissTypeId = pkDismissTypeId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

}
