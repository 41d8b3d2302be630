/*
 * Closes the Flashbar whose action button was tapped by dismissing it.
 */
package com.norvirex.norvirex.leaderboard

import com.norvirex.android.flashbar.Flashbar

internal class BottomBarDismissListener : Flashbar.OnActionTapListener {
    override fun onActionTapped(bottomBar: Flashbar) {
        bottomBar.dismiss()
    }
}
