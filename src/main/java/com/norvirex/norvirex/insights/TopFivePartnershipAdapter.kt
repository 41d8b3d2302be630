/*
 * Shows one card per partnership with both batters' runs and balls, the combined total, the match
 * date, overs, the highlighted team and extras. Two progress bars measure each batter's runs
 * against the shared maximum and animate from zero on every bind. The caller sets maximum and
 * graphConfig. graphConfig must be non-null and hold at least two parseable colours before any row
 * binds.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.text.Html
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.progressbar.TextRoundCornerProgressBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TopFivePartnership

class TopFivePartnershipAdapter(layoutResId: Int, outTypeGraphs: List<TopFivePartnership>?) : BaseQuickAdapter<TopFivePartnership, BaseViewHolder>(layoutResId, outTypeGraphs) {

    /**
     * Shared scale for both bars. With maximum 120, for example, a batter on 60 runs fills half a
     * bar.
     */
    var maximum = 100f
    var graphConfig: GraphConfig? = null
    var isFielding = false

    override fun convert(holder: BaseViewHolder, item: TopFivePartnership) {
        holder.setText(R.id.tvPlayerAName, item.playerAName.toString())
        holder.setText(R.id.tvPlayerBName, item.playerBName.toString())

        holder.setText(R.id.tvPlayerARuns, "${item.playerARuns} (${item.playerABalls})")
        holder.setText(R.id.tvPlayerBRuns, "${item.playerBRuns} (${item.playerBBalls})")

        holder.setText(R.id.tvTotalPartnershipScore, "${item.totalRuns} (${item.totalBalls})")

        val progressPlayerA = holder.getView<TextRoundCornerProgressBar>(R.id.progressPlayerA)
        progressPlayerA.setProgressColor(Color.parseColor(graphConfig!!.color[0]))
        progressPlayerA.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_bold_text))
        progressPlayerA.max = maximum
        // Null runs draw an empty bar instead of failing.
        progressPlayerA.setProgress(item.playerARuns?.toFloat() ?: 0.0f)

        val progressPlayerB = holder.getView<TextRoundCornerProgressBar>(R.id.progressPlayerB)
        progressPlayerB.setProgressColor(Color.parseColor(graphConfig!!.color[1]))
        progressPlayerB.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_bold_text))
        progressPlayerB.max = maximum
        progressPlayerB.setProgress(item.playerBRuns?.toFloat() ?: 0.0f)

        // Runs after max and progress are set, so the animation ends at the value just assigned.
        progressPlayerA.animateProgress(0f, progressPlayerA.progress)
        progressPlayerB.animateProgress(0f, progressPlayerB.progress)

        // Converts the API's "yyyy-MM-dd'T'HH:mm:ss" timestamp into day/month/year order.
        holder.setText(R.id.tvDate, Utils.changeDateformate(item.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy").toString())

        // A matchOvers value of -1 is shown as "T" instead of an overs count.
        if (item.matchOvers != -1) {
            holder.setText(R.id.tvOvers, item.matchOvers.toString())
        } else {

            holder.setText(R.id.tvOvers, "T")
        }

        holder.setText(R.id.tvMatchInfo, Html.fromHtml(item.highlightTeam.toString()))

        holder.setText(R.id.tvExtras, item.extras.toString())

        // Taps on the expanded area reach the adapter's child-click listener.
        holder.addOnClickListener(R.id.lnrExpandedView)

    }
}
