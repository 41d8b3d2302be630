/*
 * Binds global leaderboard rows: name, bracketed city, HTML detail lines, rank, photo, pro badge
 * and association tag. The card with selectedPosition is highlighted and the signed-in user's row
 * gets a light green header. setSelectedPosition stores the highlighted row and rebinds the whole
 * list. The board type passed in only decides the colour of the rank number. Taps on the player
 * photo go to the adapter's child click listener.
 */
package com.norvirex.norvirex.leaderboard

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.adapter.LeaderBoardType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LeaderBoardModel
import utils.AppUtils

/**
 * boardType may be null; null falls into the default rank colour below.
 */
class GlobalLeaderBoardAdapter(layoutResId: Int, list: List<LeaderBoardModel>?, private var boardType: LeaderBoardType?) :
    BaseQuickAdapter<LeaderBoardModel, BaseViewHolder>(layoutResId, list) {

    /**
     * Changed only through setSelectedPosition; -1 highlights no card.
     */
    private var selectedPosition = -1
    private var currentUserId = -1

    init {
        if (!NorviRex.getInstance().isLoggedOut) {
            currentUserId = NorviRex.getInstance().currentUser.userId
        }
    }

    override fun convert(helper: BaseViewHolder, item: LeaderBoardModel) {
        helper.setText(R.id.txt_name, item.name)
        // In this BaseViewHolder setGone(id, true) shows the view, so the city appears only when
        // it is not null or blank; the bracketed text is still set when it is hidden.
        helper.setGone(R.id.txt_team, item.cityName.isNullOrBlank().not())
        helper.setText(R.id.txt_team, "(" + item.cityName+")")
        // Both detail strings are parsed as HTML, so markup from the model is rendered rather than
        // shown as text.
        helper.setText(R.id.txt_detail, Html.fromHtml(item.detail))
        helper.setText(R.id.txt_more_detail, Html.fromHtml(item.moreDetails))
        helper.setText(R.id.txt_count, "" + item.rank)

        val txtCount = helper.getView<TextView>(R.id.txt_count)
        // A rank of four or more characters, e.g. 1500, sets the count view selected; shorter
        // ranks leave the flag as it was.
        if (item.rank.toString().length > 3) {
            txtCount.isSelected = true
        }
        val llMain = helper.getView<LinearLayout>(R.id.llMainHeader)
        // Header colour is set in both branches so a recycled row does not keep the user's green
        // tint.
        if (currentUserId == item.playerId) {
            llMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
        } else {
            llMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        val ivLogoImageView = helper.getView<CircleImageView>(R.id.img_player)
        helper.addOnClickListener(R.id.img_player)

        if (AppUtils.isEmptyString(item.profilePhoto)) {
            ivLogoImageView.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                mContext,
                item.profilePhoto,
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

        // Every rebind sets the card colour again, so after setSelectedPosition only the row at
        // that layout position stays green.
        if (selectedPosition == helper.layoutPosition) {
            setHighlightedCardBackground(helper.convertView)
        } else {
            resetCardBackground(helper.convertView)
        }

        // The pro badge view is shown with its image only when isPlayerPro equals 1, and set GONE
        // otherwise.
        if (item.isPlayerPro == 1) {
            helper.setGone(R.id.tvProTag, true)
            val ivProTag =
                helper.getView<ImageView>(R.id.tvProTag)
            ivProTag.setImageDrawable(mContext.resources.getDrawable(R.drawable.pro_badge_green_without_shadow))
        } else {
            helper.setGone(R.id.tvProTag, false)
        }

        // The tag text is set in both branches, but the view is shown only when associationTag is
        // not empty.
        if (AppUtils.isEmptyString(item.associationTag).not()) {
            helper.setText(R.id.tvAssociationTag, item.associationTag)
            helper.setGone(R.id.tvAssociationTag, true)
        } else {
            helper.setText(R.id.tvAssociationTag, item.associationTag)
            helper.setGone(R.id.tvAssociationTag, false)
        }

        // The more-detail block is always GONE and the progress bar is reset to 0 on every bind.
        helper.setGone(R.id.layMoreDetail, false)

        helper.setProgress(R.id.progressLeaderboard, 0)

        // BATTING gives the rank colorPrimary, FIELDING gives orange_light, and any other type,
        // including null, gives win_team.
        when (boardType) {
            LeaderBoardType.BATTING -> {
                helper.setTextColor(R.id.txt_count, ContextCompat.getColor(mContext, R.color.colorPrimary))
            }
            LeaderBoardType.FIELDING -> {
                helper.setTextColor(R.id.txt_count, ContextCompat.getColor(mContext, R.color.orange_light))
            }
            else -> {
                helper.setTextColor(R.id.txt_count, ContextCompat.getColor(mContext, R.color.win_team))
            }
        }
    }

    fun resetCardBackground(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    fun setHighlightedCardBackground(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
    }

    /**
     * notifyDataSetChanged rebinds every row, which both clears the old highlighted card and
     * colours the new one; passing -1 clears the highlight.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

}
