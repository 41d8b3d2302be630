/*
 * Renders shot-type cards with an icon loaded from a fixed base URL plus shotImageName, the shot
 * name and a count line. facesRight is fixed in the constructor, and when it is false every icon
 * is mirrored. The three public flags choose the count: balls win over wickets, and wickets win
 * over runs. With none set, the line is hidden, though its runs text is still filled.
 */
package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotType
import utils.AppUtils

class ShotAnalysisInsightsAdapterKt(
    layoutResId: Int,
    list: List<ShotType>?,
    private var facesRight: Boolean
) : BaseQuickAdapter<ShotType, BaseViewHolder>(layoutResId, list) {

    /**
     * Set before the list is bound. Rows read these flags on each bind.
     */
    var showSummary = false
    var showWickets = false
    var showBalls = false

    override fun convert(holder: BaseViewHolder, item: ShotType?) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val icon = "https://media.app.example/android_resources/shot_type/${item?.shotImageName}"
        AppUtils.loadImage(
            mContext,
            icon, ivIcon, true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
        holder.setText(R.id.tvShotName, item?.shotName)
        // scaleX -1 flips the icon horizontally.
        if (!facesRight) {
            ivIcon?.scaleX = -1f
        }

        // The runs line is shown only when one of the three modes is set (setGone: true shows it).
        holder.setGone(R.id.tvRuns, showSummary || showWickets || showBalls)

        // The plural label is used only for counts above 1, so 0 and 1 both take the singular:
        // balls 3 gives "3 " plus balls_label, and balls 1 gives "1 " plus ball_. The number
        // itself is passed to getColoredSpan with white and 1.5f.
        if (showBalls) {
            val text =
                "${item?.balls} ${if ((item?.balls ?: 0) > 1) mContext.getString(R.string.balls_label) else mContext.getString(
                    R.string.ball_
                )}"
            holder.setText(
                R.id.tvRuns, AppUtils.getColoredSpan(
                    mContext,
                    text,
                    "${item?.balls}",
                    ContextCompat.getColor(mContext, R.color.white),
                    1.5f
                )
            )
        } else if (showWickets) {
            // Wickets use the same format: 2 takes title_wickets, and 1 takes wicket.
            val text =
                "${item?.wickets} ${if ((item?.wickets ?: 0) > 1) mContext.getString(R.string.title_wickets) else mContext.getString(
                    R.string.wicket
                )}"
            holder.setText(
                R.id.tvRuns, AppUtils.getColoredSpan(
                    mContext,
                    text,
                    "${item?.wickets}",
                    ContextCompat.getColor(mContext, R.color.white),
                    1.5f
                )
            )
        } else {
            // Runs are the fallback count, with runs for totals above 1 and run otherwise.
            val text =
                "${item?.runs} ${if ((item?.runs ?: 0) > 1) mContext.getString(R.string.runs) else mContext.getString(
                    R.string.run
                )}"
            holder.setText(
                R.id.tvRuns, AppUtils.getColoredSpan(
                    mContext,
                    text,
                    "${item?.runs}",
                    ContextCompat.getColor(mContext, R.color.white),
                    1.5f
                )
            )
        }
    }
}
