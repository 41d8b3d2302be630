/*
 * Handles row taps for lists loaded by loadMatchesHistory, and opens the past-match insight screen
 * only for type 3 rows. An abandoned or walkover type 3 row with no innings on either team opens
 * the upcoming-match screen instead. Any other row type only shows a toast, and only while the
 * fragment still has an activity.
 */
package app.insights

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import utils.AppUtils
import utils.ToastUtils

class PastMatchItemClickListener(matchesFragment: MatchInsightsFragment) : OnItemClickListener() {

    /**
     * Assigned from the constructor argument in init, so it is set before any click can arrive.
     */
    private lateinit var  matchesFragment:MatchInsightsFragment

    init {
        this.matchesFragment = matchesFragment
    }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (adapter == null || adapter.data.size <= 0) {
            return
        }

        val matchItem = adapter.data[position] as MultipleMatchItem
        if (matchItem.type == 3) {

            // The result and win-by texts are compared case-insensitively with the fragment's
            // abandoned and walkover strings; getString needs the fragment to be attached.
            if (matchItem.matchResult.equals(
                    matchesFragment.getString(R.string.abandoned),
                    true
                ) || matchItem.winby.equals(matchesFragment.getString(R.string.walkover), true)
            ) {
                // Innings on either team are enough to open the insight screen; with none, the
                // upcoming-match screen is used.
                if ((matchItem.teamAInnings != null && matchItem.teamAInnings.size > 0) || (matchItem.teamBInnings != null && matchItem.teamBInnings.size > 0)) {
                    val intent = Intent(matchesFragment.activity, PastMatchInsightActivityKT::class.java)
                    intent.putExtra("match_id", matchItem.matchId)
                    intent.putExtra("pro_from_tag", "InsightsHistory")
                    matchesFragment.startActivity(intent)

                    AppUtils.applyActivityTransition(matchesFragment.activity, true)
                } else {
                    val upcomingIntent = Intent(matchesFragment.activity, UpcomingMatchInfoActivityKt::class.java)
                    upcomingIntent.putExtra("matchId", matchItem.matchId)
                    upcomingIntent.putExtra("team1", matchItem.teamA)
                    upcomingIntent.putExtra("team2", matchItem.teamB)
                    upcomingIntent.putExtra("team_A", matchItem.teamAId)
                    upcomingIntent.putExtra("team_B", matchItem.teamBId)
                    upcomingIntent.putExtra("tournament_id", matchItem.tournamentId)
                    matchesFragment.startActivity(upcomingIntent)
                }

            } else {

                val intent = Intent(matchesFragment.activity, PastMatchInsightActivityKT::class.java)
                intent.putExtra("match_id", matchItem.matchId)
                intent.putExtra("pro_from_tag", "InsightsHistory")
                matchesFragment.startActivity(intent)

                AppUtils.applyActivityTransition(matchesFragment.activity, true)

            }
        } else {
            // The activity is null once the fragment is detached, and the toast is skipped in that
            // case.
            val activity = matchesFragment.activity
            if (activity != null) {
                ToastUtils.showToast(activity, matchesFragment.getString(R.string.no_match_insight_for_live_match))
            }
        }

    }


}
