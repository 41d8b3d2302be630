/*
 * Binds each challenge to a notification row: the statement with a non-empty team name
 * highlighted, the time ago, a logo, and action buttons whose visibility and labels follow the
 * challenge status. Taps on the image, message and both buttons are registered with the holder for
 * the adapter's child-click handling. The image also gets a direct listener that opens the logo
 * full-size through showLogo.
 */
package com.norvirex.norvirex.team

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ChallengesKt
import com.norvirex.norvirex.model.SpannableTextKt
import utils.AppUtils

class ChallengesAdapterKt(val context: Context, val notifications: MutableList<ChallengesKt>) :
    BaseQuickAdapter<ChallengesKt, BaseViewHolder>(R.layout.raw_notification, notifications) {

    override fun convert(holder: BaseViewHolder, item: ChallengesKt) {
        val spannableTextModelArrayList = ArrayList<SpannableTextKt>()

        // teamName and statement are dereferenced with !!, so a null in either throws; a non-empty
        // team name becomes the only highlight span, coloured win_team.
        if (!AppUtils.isEmptyString(item.teamName!!)) {
            spannableTextModelArrayList.add(
                SpannableTextKt(
                    item.teamName!!,
                    ContextCompat.getColor(mContext, R.color.win_team),
                    1f
                )
            )
        }
        holder.setText(
            R.id.tvMag,
            AppUtils.getHighlightedText(mContext, item.statement!!, spannableTextModelArrayList)
        )
        holder.setText(R.id.tvAgo, item.ago)
        // setGone with true makes the view visible, so the button row is always shown and the
        // individual buttons are shown or hidden below.
        holder.setGone(R.id.layoutButton, true)
        val imgPlayer = holder.getView<ImageView>(R.id.imgPlayer)
        // An empty logo loads an empty URL with default_player in the drawable slot, while a
        // non-empty logo passes -1 in that slot.
        if (AppUtils.isEmptyString(item.logo)) {
            AppUtils.loadImage(
                mContext, "",
                imgPlayer, true, true, R.drawable.default_player, false,
                null, "", ""
            )
        } else {
            AppUtils.loadImage(
                mContext, item.logo,
                imgPlayer, true, true, -1, false,
                null, "", ""
            )
        }
        holder.addOnClickListener(R.id.imgPlayer)
        holder.addOnClickListener(R.id.tvMag)
        holder.addOnClickListener(R.id.btnAccept)
        holder.addOnClickListener(R.id.btnIgnore)
        imgPlayer.setOnClickListener { v -> showLogo(item, v) }

        // Action buttons depend on the challenge status
        if (item.status.equals("CALL", true)) {
            // Status matching ignores case, so "call" also lands here; CALL shows only the accept
            // button, relabelled to call the captain.
            holder.setGone(R.id.btnAccept, true)
            holder.setGone(R.id.btnIgnore, false)
            holder.setText(R.id.btnAccept, mContext.getString(R.string.btn_call_captain))
        } else if (item.status.equals("ACCEPT", true)) {
            // ACCEPT reuses the accept button as a view-challenge button and hides ignore.
            holder.setText(
                R.id.btnAccept,
                mContext.getString(R.string.btn_view_challenge)
            )
            holder.setGone(R.id.btnAccept, true)
            holder.setGone(R.id.btnIgnore, false)
        } else if (item.status.equals("SEND", true)) {
            // SEND shows only the ignore button, relabelled as cancel. Other statuses hide both
            // buttons.
            holder.setText(R.id.btnIgnore, mContext.getString(R.string.btn_cancel_challenge))
            holder.setGone(R.id.btnAccept, false)
            holder.setGone(R.id.btnIgnore, true)
        } else {
            holder.setGone(R.id.btnAccept, false)
            holder.setGone(R.id.btnIgnore, false)
        }

    }

    /**
     * Opens the item's logo full-size using the constructor's context; the tapped view v is not
     * used.
     */
    private fun showLogo(data: ChallengesKt, v: View) {
        AppUtils.showFullImage(context, data.logo)
    }
}
