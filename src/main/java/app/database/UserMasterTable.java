/*
 * Names the user table: name, email, country code and mobile, password, country and city links,
 * social login IDs, photo and photo type, birth date, verification and active flags, playing
 * details, gender, plan and device flags, and job profile and seller IDs.
 */
package app.database;

import android.provider.BaseColumns;

public  class UserMasterTable implements BaseColumns{

	public static String tableName = "tbl_UserMaster";

	public static  String pkUserIDColumn = "pk_userID";
	public static  String fkUserTypeIDColumn = "fk_userTypeID";
	public static  String nameColumn = "name";
	public static  String emailColumn = "email";
	/**
	 * CountryMasterTable also has a countryCode column, so queries joining the two tables must
	 * qualify it.
	 */
	public static  String countryCodeColumn = "countryCode";
	public static  String mobileColumn = "mobile";
	public static  String passwordColumn = "password";
	public static  String fkCountryIDColumn = "fk_countryID";
	public static  String fkCityIDColumn = "fk_cityID";
	public static  String facebookIDColumn = "facebookID";
	public static  String googleIDColumn = "googleID";
	public static  String photoColumn = "photo";
	public static  String DOBColumn = "DOB";
	public static  String isVerifiedColumn = "isVerified";
	public static  String createdDateColumn = "createdDate";
	public static  String modifiedDateColumn = "modifiedDate";
	public static  String isActiveColumn = "isActive";

	/**
	 * playerSkill is also a column of TeamPlayerMappingTable, so a user has a skill value here and
	 * another in each team mapping.
	 */
	public static  String playerSkillColumn = "playerSkill";
	public static  String fkBowlingTypeIDColumn = "fk_bowlingTypeID";
	public static  String fkPlayingRoleIDColumn = "fk_playingRoleID";
	public static  String battingHandColumn = "battingHand";
	public static  String fkPathIDColumn = "fk_pathID";
	public static  String genderColumn = "gender";
	public  static  String proPlanTypeColumn = "proPlanType";
	public static  String isProColumn = "isPro";
	public static  String photoTypeColumn = "photoType";
	public static  String isPrimaryLoginColumn = "isPrimaryLogin";
	public static  String isValidDeviceColumn = "isValidDevice";


	/**
	 * jobUserProfileID and sellerID drop the fk_ prefix used by the other link columns, so they
	 * cannot be found by searching for that prefix.
	 */
	public static String jobUserProfileIDColumn = "jobUserProfileID";
	
	public static  String sellerIDColumn = "sellerID";	
	

	
}
