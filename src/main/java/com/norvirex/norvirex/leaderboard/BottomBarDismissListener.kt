package com.norvirex.norvirex.leaderboard

import bottombar.BottomBar

/**
 * Closes the bottom bar when it is tapped.
 */
internal class BottomBarDismissListener : BottomBar.BottomBarListener {
    override fun onClick(bottomBar: BottomBar) {
        bottomBar.dismiss()
    }
}
