/*
 * Debounced search trigger: when its Timer fires, it switches to the UI thread and calls the
 * activity's resetSearch.
 */
package com.norvirex.norvirex.team

import java.util.TimerTask

internal class SearchRefreshTask(private val activity: SearchTeamForArrangeMatchActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread { refreshSearch(activity) }
    }

    private fun refreshSearch(activity: SearchTeamForArrangeMatchActivity) {
        activity.resetSearch()
    }
}
