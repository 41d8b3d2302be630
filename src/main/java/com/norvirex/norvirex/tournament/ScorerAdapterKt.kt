/*
 * Binds scorer rows into cards that show the name, a pro tag, the profile photo and a delete
 * button. The caller sets ownerId and currentUserId, which decide delete visibility per row. When
 * isSelectionEnabled, each item's isSelected picks selectCard, which gives a green card, a visible
 * tick and elevation 10. Otherwise it picks unselectCard, which gives the raw background, a hidden
 * tick and elevation 4. Clicks on btnDelete are reported through the adapter's child click
 * listener.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScorerModelKt
import utils.AppUtils

class ScorerAdapterKt(
    layoutResId: Int,
    data: MutableList<ScorerModelKt>,
    mContext: Activity,
    var isSelectionEnabled: Boolean
) :
    BaseQuickAdapter<ScorerModelKt, BaseViewHolder>(layoutResId, data) {

    var selectedScorers = ArrayList<ScorerModelKt>()
    /**
     * Compared with each other and with each item's userId.toString() in convert, so the caller
     * must assign them before rows are bound.
     */
    var ownerId = ""
    var currentUserId = ""

    override fun convert(holder: BaseViewHolder, item: ScorerModelKt?) {

        holder.setText(R.id.tvTeamName, item!!.name)
        // The pro tag is shown when isPlayerPro is 1 and hidden for any other value.
        holder.setGone(R.id.ivProTag, item.isPlayerPro == 1)
        // A null or blank profilePhoto falls back to the placeholder icon.
        if (!item.profilePhoto.isNullOrBlank()) {
            AppUtils.loadImage(
                mContext,
                item.profilePhoto,
                holder.getView<SquaredImageView>(R.id.imgTeamLogoTeamA),
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        } else {
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about)
        }

        // The click listener is attached on every row, including rows where the button ends up
        // hidden.
        holder.addOnClickListener(R.id.btnDelete)
        // When the viewer is the owner, delete is shown on every row except the owner's own; for
        // any other viewer it is hidden on every row.
        if (currentUserId == ownerId) {
            // For example, with ownerId and currentUserId both "7", the row whose userId is 7
            // hides delete and a row with userId 9 shows it.
            if (ownerId == item.userId.toString()) {
                holder.setGone(R.id.btnDelete, false)
            } else {
                holder.setGone(R.id.btnDelete, true)
            }
        } else {
            holder.setGone(R.id.btnDelete, false)
        }
        
        // When selection is disabled, neither styling method runs, so the card keeps its current
        // background and elevation.
        if (isSelectionEnabled) {
            if (data[holder.adapterPosition].isSelected!!) {
                selectCard(holder)
            } else {
                unselectCard(holder)
            }
        }

    }

    fun unselectCard(helper: BaseViewHolder) {
        (helper.itemView as CardView).apply {
            setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
            helper.getView<View>(R.id.imgSelected).visibility = View.GONE
            helper.getView<View>(R.id.cvSelectedBackground).visibility = View.GONE
            cardElevation = 4f
        }
    }

    fun selectCard(helper: BaseViewHolder) {
        (helper.itemView as CardView).apply {
            setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.green_background_color
                )
            )
            helper.getView<View>(R.id.imgSelected).visibility = View.VISIBLE
            helper.getView<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
            cardElevation = 10f
        }
    }
}
