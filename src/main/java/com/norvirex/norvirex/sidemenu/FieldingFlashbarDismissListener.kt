/*
 * Dismisses the flashbar whose action was tapped; tapping has no other effect.
 */
package com.norvirex.norvirex.sidemenu

import com.norvirex.android.flashbar.Flashbar

class FieldingFlashbarDismissListener : Flashbar.OnActionTapListener {
    override fun onActionTapped(bar: Flashbar) {
        bar.dismiss()
    }
}
