/*
 * Callback taking a match as JSON, a validation type, the last over played and several boolean
 * flags.
 */
package com.norvirex.norvirex;

import org.json.JSONObject;

public interface RefreshScroreBoard {
     void refreshScore(JSONObject match, String validType,boolean isDeliveryValidation,int overLastPlayed,boolean isDialogShownAlready,boolean isValidInG1Role,boolean isFree);

}
