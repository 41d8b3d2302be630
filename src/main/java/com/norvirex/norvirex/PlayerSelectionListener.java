/*
 * Callback that delivers a Player together with a type string and a resource id.
 */
package com.norvirex.norvirex;

import com.norvirex.norvirex.model.Player;

public interface PlayerSelectionListener {
    void onPlayerSelect(String type,Player  player,Integer resId);
}
