/*
 * Binds fielding insight rows, showing the player photo, name, region, bowler, batsman and
 * statement. It then fills a two-row comparison table whose layout depends on the adapter-wide
 * insightsType. The same layout serves four types: dropped catches fill both rows, and brilliant
 * catches hide the first row. Missed or saved runs hide the second row and the team-score column,
 * and relabel column two. The region, bowler and batsman names are coloured in win_team inside
 * their formatted strings.
 */
package com.norvirex.norvirex.insights

import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FieldingInsightsData

class MatchFieldingInsightsAdapterKt(
        layoutResId: Int, insightsData: List<FieldingInsightsData>?,
        var insightsType: String,
) : BaseQuickAdapter<FieldingInsightsData, BaseViewHolder>(layoutResId, insightsData) {

    override fun convert(holder: BaseViewHolder, dcData: FieldingInsightsData?) {
        holder.setText(R.id.tvInningTitle, dcData?.inningTitle)
        // The inning title is shown only when present, and the card margin below is chosen by the
        // same test.
        holder.setGone(R.id.tvInningTitle, !dcData?.inningTitle.isNullOrEmpty())

        val layoutParams = holder.getView<CardView>(R.id.cardViewInning).layoutParams as ViewGroup.MarginLayoutParams
        // Without a title the card gets a negative 4 dp top margin that pulls it up toward the
        // card above, and with a title it gets 6 dp of space.
        if (dcData?.inningTitle.isNullOrEmpty()) {
            layoutParams.setMargins(0, -Utils.convertDp2Pixels(mContext, 4), 0, 0)
        } else {
            layoutParams.setMargins(0, Utils.convertDp2Pixels(mContext, 6), 0, 0)
        }
        // An empty photo path falls back to the bundled placeholder, and otherwise the image is
        // loaded under the user_profile path with the "m" size argument.
        if (Utils.isEmptyString(dcData!!.profilePhoto)) {
            holder.setImageResource(R.id.ivPlayerPhoto, R.drawable.ic_placeholder_player)

        } else {
            Utils.setImageFromUrl(mContext, dcData!!.profilePhoto, holder.getView<ImageView>(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/")
        }
        // The pro badge is shown only for players whose isPro is 1.
        holder.setGone(R.id.ivProPlayer, dcData.isPro == 1)
        holder.setText(R.id.tvPlayerName, dcData.playerName)

        holder.setText(R.id.tvDropRegion,
                Utils.getSpanTextSingleNormal(mContext.getString(R.string.region, dcData.region),
                        dcData.region, ContextCompat.getColor(mContext, R.color.win_team), 1F))

        holder.setText(R.id.tvDropBowler,
                Utils.getSpanTextSingleNormal(mContext.getString(R.string.drop_bowler, dcData.bowlerName),
                        dcData.bowlerName, ContextCompat.getColor(mContext, R.color.win_team), 1F))

        // A null statement becomes empty text, and the next step hides the view whenever the
        // statement is blank.
        holder.setText(R.id.tvAfterScoreStatement, Html.fromHtml(dcData.statement ?: ""))

        holder.setGone(R.id.tvAfterScoreStatement, !dcData.statement.isNullOrBlank())

        holder.setText(R.id.tvDropBatsman,
                Utils.getSpanTextSingleNormal(mContext.getString(R.string.drop_batsman, dcData.batsmanName),
                        dcData.batsmanName, ContextCompat.getColor(mContext, R.color.win_team), 1F))

        // A type matching none of these branches leaves the comparison rows as the layout defines
        // them.
        if (insightsType == "dropped_catch") {
            holder.setText(R.id.tvDroppedAtText, dcData.droppedAtText)
            holder.setText(R.id.tvDroppedAtOver, dcData.droppedAtOvers)
            holder.setText(R.id.tvDroppedAtScore, dcData.droppedAtScore)
            holder.setText(R.id.tvDroppedAtTeamScore, dcData.droppedAtTeamScore)

            holder.setText(R.id.tvLastAtText, dcData.lastAtText)
            holder.setText(R.id.tvLastAtOver, dcData.lastAtOvers)
            holder.setText(R.id.tvLastAtScore, dcData.lastAtScore)
            holder.setText(R.id.tvLastAtTeamScore, dcData.lastAtTeamScore)

        } else if (insightsType == "brilliant_catch") {
            // Brilliant catches have no dropped-at row, so the first row and its divider are
            // hidden and only the last-at values are filled.
            holder.setGone(R.id.lnrRawOne, false)
            holder.setGone(R.id.viewDividerOne, false)
            holder.setText(R.id.tvLastAtText, dcData.lastAtText)
            holder.setText(R.id.tvLastAtOver, dcData.lastAtOvers)
            holder.setText(R.id.tvLastAtScore, dcData.lastAtScore)
            holder.setText(R.id.tvLastAtTeamScore, dcData.lastAtTeamScore)
        } else if (insightsType == "runs_missed") {
            // Missed runs reuse the dropped-at cells for the lost-at text, overs and runs, and
            // hide the second row, the third column and both team-score cells. Column two is
            // renamed to runs lost.
            holder.setGone(R.id.lnrRawTwo, false)
            holder.setGone(R.id.viewDividerTwo, false)
            holder.setGone(R.id.tvColumnThree, false)
            holder.setGone(R.id.tvDroppedAtTeamScore, false)
            holder.setGone(R.id.tvLastAtTeamScore, false)

            holder.setText(R.id.tvDroppedAtText, dcData.lostAtText)
            holder.setText(R.id.tvDroppedAtOver, dcData.lostAtOvers)
            holder.setText(R.id.tvDroppedAtScore, dcData.runsLost)
            holder.setText(R.id.tvColumnTwo, mContext.getString(R.string.runs_lost))
        } else if (insightsType == "runs_saved") {
            // Uses the same cell reuse as runs_missed, with the saved values and a runs saved
            // heading.
            holder.setGone(R.id.lnrRawTwo, false)
            holder.setGone(R.id.viewDividerTwo, false)
            holder.setGone(R.id.tvColumnThree, false)
            holder.setGone(R.id.tvDroppedAtTeamScore, false)
            holder.setGone(R.id.tvLastAtTeamScore, false)

            holder.setText(R.id.tvDroppedAtText, dcData.savedAtText)
            holder.setText(R.id.tvDroppedAtOver, dcData.savedAtOvers)
            holder.setText(R.id.tvDroppedAtScore, dcData.runsSaved)
            holder.setText(R.id.tvColumnTwo, mContext.getString(R.string.runs_saved))
        }
    }


}
