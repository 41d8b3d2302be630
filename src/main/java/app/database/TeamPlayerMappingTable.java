/*
 * Names a link table joining teams to players by ID. Each pairing carries an admin flag, a player
 * skill and a deleted flag.
 */
package app.database;

import android.provider.BaseColumns;

public class TeamPlayerMappingTable implements BaseColumns {

	public static  String tableName = "tbl_TeamPlayerMapping";

	public static  String pkMappingIDColumn = "pk_mappingID";

	public static  String fkTeamIDColumn = "fk_teamID";
	public static  String fkPlayerIDColumn = "fk_playerID";
	public static  String isTeamAdminColumn = "isTeamAdmin";

	public static  String playerSkillColumn = "playerSkill";
	public static  String isDeletedColumn = "isDeleted";
	
	
}
