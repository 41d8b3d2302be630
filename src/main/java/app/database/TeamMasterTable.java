/*
 * Names the team table: name, city, logo, creator, captain, an active flag, whether the creator is
 * a team admin, and created and modified dates. TeamPlayerMappingTable refers to these rows
 * through fk_teamID.
 */
package app.database;

import android.provider.BaseColumns;

public class TeamMasterTable implements BaseColumns {


	
	public static String tableName = "tbl_TeamMaster";
	public static  String pkTeamIDColumn = "pk_teamID";
	public static  String nameColumn = "name";
	public static  String fkCityIDColumn = "fk_cityID";
	public static  String teamLogoColumn = "teamLogo";
	public static  String fkCreatedByColumn = "fk_createdBy";
	public static  String createdDateColumn = "createdDate";
	public static  String isActiveColumn = "isActive";
	public static  String fkCaptainIDColumn = "fk_captainID";
	public static  String isCreatorTeamAdminColumn = "isCreatorTeamAdmin";
	public static  String modifiedDateColumn = "modifiedDate";
	
}
