/*
 * Flashbar action listener whose only effect is to dismiss the tapped bar.
 */
package com.norvirex.norvirex.matches

import com.norvirex.android.flashbar.Flashbar

class FlashbarDismissListener : Flashbar.OnActionTapListener {

    override fun onActionTapped(bar: Flashbar) {
        bar.dismiss()
    }
}
