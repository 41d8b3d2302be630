/*
 * Binds one fielding-insight row per FieldingInsightsData item: an optional inning title, the
 * player photo and name, highlighted region, bowler and batsman lines, an HTML statement and a
 * two-row stats table. insightsType is given once in the constructor, and it decides which table
 * cells are filled or hidden, the same way for every row. All visibility goes through the holder's
 * setGone(id, visible), where true shows a view and false hides it.
 */
package com.norvirex.norvirex.insights.adapter

import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FieldingInsightsData
import utils.AppUtils

class MatchFieldingInsightsAdapterKt
    (layoutResId: Int, data: List<FieldingInsightsData>?, private var insightsType: String) :
    BaseQuickAdapter<FieldingInsightsData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: FieldingInsightsData?) {
        holder.setText(R.id.tvInningTitle, item?.inningTitle)
        // The title is shown only when it is non-empty. Its text is set first either way.
        holder.setGone(R.id.tvInningTitle, !item?.inningTitle.isNullOrEmpty())

        val layout = holder.getView<CardView>(R.id.cardViewInning)
        val layoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams

        // With no title the card gets a -4 dp top margin, which pulls it 4 dp up into the space
        // above. With a title it sits 6 dp below. The margin is changed on the card's existing
        // params object.
        if (item?.inningTitle.isNullOrEmpty()) {
            layoutParams.setMargins(0, -AppUtils.dpToPx(mContext, 4), 0, 0)
        } else {
            layoutParams.setMargins(0, AppUtils.dpToPx(mContext, 6), 0, 0)
        }

        // The !! makes item non-null for the rest of the method. An empty photo uses the
        // placeholder drawable instead of the loader, and "m" and "user_profile/" are passed to
        // the loader as given.
        if (AppUtils.isEmptyString(item!!.profilePhoto)) {
            holder.setImageResource(R.id.ivPlayerPhoto, R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                mContext,
                item.profilePhoto,
                holder.getView<ImageView>(R.id.ivPlayerPhoto),
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

        // The pro badge shows only when isPro is exactly 1.
        holder.setGone(R.id.ivProPlayer, item.isPro == 1)
        holder.setText(R.id.tvPlayerName, item.playerName)
        // Each detail line fills its string resource with the value, then passes that same value
        // as the part to highlight in the win_team colour. The bowler and batsman lines below
        // follow the same pattern.
        holder.setText(
            R.id.tvDropRegion, AppUtils.highlightText(
                mContext.getString(R.string.region, item.region),
                item.region,
                ContextCompat.getColor(mContext, R.color.win_team),
                1f
            )
        )
        holder.setText(
            R.id.tvDropBowler, AppUtils.highlightText(
                mContext.getString(R.string.drop_bowler, item.bowlerName),
                item.bowlerName,
                ContextCompat.getColor(mContext, R.color.win_team),
                1f
            )
        )

        // A null statement becomes empty text, and the line is shown only when the statement is
        // not blank.
        holder.setText(R.id.tvAfterScoreStatement, Html.fromHtml(item.statement ?: ""))
        holder.setGone(R.id.tvAfterScoreStatement, !item.statement.isNullOrBlank())

        holder.setText(
            R.id.tvDropBatsman,
            AppUtils.highlightText(
                mContext.getString(R.string.drop_batsman, item.batsmanName),
                item.batsmanName,
                ContextCompat.getColor(mContext, R.color.win_team),
                1f
            )
        )

        // Every row takes the same branch, and a type other than these four fills none of the
        // table cells. dropped_catch fills both the dropped-at row and the last-at row, four
        // columns each.
        when {
            insightsType == "dropped_catch" -> {
                holder.setText(R.id.tvDroppedAtText, item.droppedAtText)
                holder.setText(R.id.tvDroppedAtOver, item.droppedAtOvers)
                holder.setText(R.id.tvDroppedAtScore, item.droppedAtScore)
                holder.setText(R.id.tvDroppedAtTeamScore, item.droppedAtTeamScore)
                holder.setText(R.id.tvLastAtText, item.lastAtText)
                holder.setText(R.id.tvLastAtOver, item.lastAtOvers)
                holder.setText(R.id.tvLastAtScore, item.lastAtScore)
                holder.setText(R.id.tvLastAtTeamScore, item.lastAtTeamScore)
            }
            // brilliant_catch hides the first row and its divider and fills only the last-at row.
            insightsType == "brilliant_catch" -> {
                holder.setGone(R.id.lnrRawOne, false)
                holder.setGone(R.id.viewDividerOne, false)

                holder.setText(R.id.tvLastAtText, item.lastAtText)
                holder.setText(R.id.tvLastAtOver, item.lastAtOvers)
                holder.setText(R.id.tvLastAtScore, item.lastAtScore)
                holder.setText(R.id.tvLastAtTeamScore, item.lastAtTeamScore)
            }
            // runs_missed hides the second row, the third column and both team-score cells. It
            // reuses the dropped-at cells for the lost-at text, the overs and the runs lost, and
            // relabels column two.
            insightsType == "runs_missed" -> {
                holder.setGone(R.id.lnrRawTwo, false)
                holder.setGone(R.id.viewDividerTwo, false)

                holder.setGone(R.id.tvColumnThree, false)
                holder.setGone(R.id.tvDroppedAtTeamScore, false)
                holder.setGone(R.id.tvLastAtTeamScore, false)
                holder.setText(R.id.tvDroppedAtText, item.lostAtText)
                holder.setText(R.id.tvDroppedAtOver, item.lostAtOvers)
                holder.setText(R.id.tvDroppedAtScore, item.runsLost)
                holder.setText(R.id.tvColumnTwo, mContext.getString(R.string.runs_lost))
            }
            // runs_saved uses the same two-column layout as runs_missed, filled with the saved-at
            // values and a runs-saved heading.
            insightsType == "runs_saved" -> {
                holder.setGone(R.id.lnrRawTwo, false)
                holder.setGone(R.id.viewDividerTwo, false)

                holder.setGone(R.id.tvColumnThree, false)
                holder.setGone(R.id.tvDroppedAtTeamScore, false)
                holder.setGone(R.id.tvLastAtTeamScore, false)
                holder.setText(R.id.tvDroppedAtText, item.savedAtText)
                holder.setText(R.id.tvDroppedAtOver, item.savedAtOvers)
                holder.setText(R.id.tvDroppedAtScore, item.runsSaved)
                holder.setText(R.id.tvColumnTwo, mContext.getString(R.string.runs_saved))
            }
        }
    }
}
