/*
 * Closes the Flashbar whose action button was tapped, nothing more.
 */
package com.norvirex.norvirex.scorecard

import com.norvirex.android.flashbar.Flashbar

class BarDismissListener : Flashbar.OnActionTapListener {
    override fun onActionTapped(bar: Flashbar) {
        bar.dismiss()
    }
}
