/*
 * Names a table whose rows key a table_old_row value by match, team, inning and ball, with an
 * isSuperOver column marking entries that belong to a super over.
 */
package app.database;

import android.provider.BaseColumns;

public class UndoTransactionTable implements BaseColumns {

	public static  String tableName = "tbl_UndoTransaction";
	public static  String pkTransactionIDColumn = "pk_TransactionID";
	public static  String fkMatchIDColumn = "fk_matchID";
	public static  String fkTeamIDColumn = "fk_teamID";
	public static  String inningColumn = "inning";
	public static  String ballColumn = "ball";
	public static  String tableOldRowColumn = "table_old_row";
	
	/*Super Over Column*/
	public static  String isSuperOverColumn = "isSuperOver";

}
