/*
 * Binds daily top-performer rows in one of two modes chosen at construction. Batting mode shows
 * team name and a large value, either runs (balls hidden) or a bowling figures string when
 * showBowlingFigures is set. The other mode shows the total points, a role summary and an HTML
 * breakdown line. Every row also gets an underlined view-match link, rank, photo, optional pro
 * badge, card highlight for selectedPosition and a green header for the signed-in user; clicks on
 * the link and photo go to the adapter's child click listener.
 */
package com.norvirex.norvirex.leaderboard

import android.graphics.Paint
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MVPPLayerModel
import utils.AppUtils

class DailyTopPerformersAdapterKt(
    layoutResId: Int,
    topPerformersList: List<MVPPLayerModel>,
    private var isBatting: Boolean,
    private var showBowlingFigures: Boolean
) : BaseQuickAdapter<MVPPLayerModel, BaseViewHolder>(layoutResId, topPerformersList) {
    /**
     * -1 matches no layout position, so every card is bound with the white background.
     */
    private var selectedPosition = -1
    /**
     * Left at -1 when logged out, so the header comparison below matches only the signed-in user's
     * own row.
     */
    private var currentUserId = -1

    init {
        if (!NorviRex.getInstance().isLoggedOut) {
            currentUserId = NorviRex.getInstance().currentUser.userId
        }

    }

    override fun convert(holder: BaseViewHolder, mvppLayer: MVPPLayerModel) {
        holder.setText(R.id.tvPlayerName, mvppLayer.name)

        // setGone(id, false) sets the view GONE in this BaseViewHolder, so the detail block is
        // always hidden here.
        holder.setGone(R.id.layDetail, false)
        holder.setGone(R.id.tvMoreInfo, !isBatting)   // the extra line has figures only for top performers
        if (isBatting) {
            holder.setText(R.id.tvPlayerBatInfo, mvppLayer.teamName)
            // Batting mode enlarges the value text to 20sp; the text size is changed only in this
            // branch.
            holder.getView<TextView>(R.id.tvPlayerValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            // In the runs case the balls count is shown in parentheses next to the runs, e.g. runs
            // 45 and balls 30 show as 45 and (30).
            if (!showBowlingFigures) {
                holder.setText(R.id.tvPlayerValue, mvppLayer.runs)
                holder.setText(R.id.tvBalls, "(" + mvppLayer.balls + ")")
                holder.setGone(R.id.tvBalls, true)
            } else {
                val bowlingInfo = formatBowlingFigures(mvppLayer)
                holder.setText(R.id.tvPlayerValue, bowlingInfo)
                holder.setGone(R.id.tvBalls, false)
            }
        } else {
            // Non-batting mode shows the total as the main value and formats the batting, bowling,
            // fielding and total values through a string resource, parsed as HTML for the extra
            // line.
            holder.setText(R.id.tvPlayerValue, mvppLayer.total)
            holder.setText(R.id.tvPlayerBatInfo, formatPlayerRoleInfo(mvppLayer))

            holder.setText(
                R.id.tvMoreInfo, Html.fromHtml(
                    mContext.getString(
                        R.string.top_performers_more_info,
                        mvppLayer.batting,
                        mvppLayer.bowling,
                        mvppLayer.fielding,
                        mvppLayer.total
                    )
                )
            )
        }

        val tvViewMatch = holder.getView<TextView>(R.id.tvViewMatch)
        // OR-ing the underline flag keeps any paint flags the view already has.
        tvViewMatch.paintFlags = tvViewMatch.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        holder.addOnClickListener(R.id.tvViewMatch)
        // The view-match link is shown only when matchId is positive, so rows without a match (0
        // or negative) give nothing to tap.
        holder.setGone(R.id.tvViewMatch, mvppLayer.matchId > 0)

        holder.setText(R.id.tvCount, mvppLayer.rank.toString())
        val tvCount = holder.getView<TextView>(R.id.tvCount)
        // Ranks longer than three characters, such as 1234, mark the count view as selected;
        // shorter ranks such as 999 leave isSelected untouched.
        if (mvppLayer.rank.toString().length > 3) {
            tvCount.isSelected = true
        }

        val ivLogoImageView = holder.getView<CircleImageView>(R.id.img_player)

        if (AppUtils.isEmptyString(mvppLayer.profilePhoto)) {
            ivLogoImageView.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                mContext,
                mvppLayer.profilePhoto,
                ivLogoImageView,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        }

        holder.addOnClickListener(R.id.img_player)

        val tvProTag =
            holder.getView<TextView>(R.id.tvProTag)

        // The badge is drawn as the right compound drawable; passing 0 clears it, so a recycled
        // row from a pro player does not keep the badge.
        tvProTag.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (mvppLayer.isPlayerPro == 1)
                R.drawable.pro_badge_green_without_shadow else 0,
            0
        )

        // The position check uses layoutPosition, so the highlight follows the row's current place
        // in the list.
        if (selectedPosition == holder.layoutPosition) {
            setHighlightedCardBackground(holder.convertView)
        } else {
            resetCardBackground(holder.convertView)
        }

        val llMain = holder.getView<LinearLayout>(R.id.llMainHeader)
        // Both branches set the header colour because recycled rows would otherwise keep the green
        // of the user's row.
        if (currentUserId == mvppLayer.playerId) {
            llMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
        } else {
            llMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

    }

    /**
     * Joins role, batting hand and bowling type with ", ", skipping null or empty parts and adding
     * no leading comma. Example: role Batter, no batting hand, bowling type Off spin gives
     * "Batter, Off spin"; if all three are empty it returns "". It never returns null, despite the
     * nullable return type.
     */
    fun formatPlayerRoleInfo(mvppLayer: MVPPLayerModel): String? {
        var playerRole: String = mvppLayer.playerRole ?: ""

        if (!mvppLayer.battingHand.isNullOrEmpty()) {
            playerRole += if (playerRole.isEmpty()) mvppLayer.battingHand else ", " + mvppLayer.battingHand
        }

        if (!mvppLayer.bowlingType.isNullOrEmpty()) {
            playerRole += if (playerRole.isEmpty()) mvppLayer.bowlingType else ", " + mvppLayer.bowlingType

        }
        return playerRole
    }

    /**
     * Builds overs-maidens-runs-wickets joined by hyphens, e.g. overs 4, maiden 0, runs 28,
     * wickets 3 gives "4-0-28-3".
     */
    fun formatBowlingFigures(mvppLayer: MVPPLayerModel): String {
        return "${mvppLayer.overs}-${mvppLayer.maiden}-${mvppLayer.runs}-${mvppLayer.wickets}"
    }

    /**
     * Looks up card_view inside the row's root view, so the item layout must contain a CardView
     * with that id.
     */
    fun setHighlightedCardBackground(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
    }

    fun resetCardBackground(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }
}
