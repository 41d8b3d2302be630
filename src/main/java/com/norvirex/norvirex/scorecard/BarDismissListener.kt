package com.norvirex.norvirex.scorecard

import widgets.BottomBar

/**
 * Closes the bar when its action is tapped.
 */
class BarDismissListener : BottomBar.BottomBarListener {
    override fun onBarAction(bar: BottomBar) {
        bar.dismiss()
    }
}
