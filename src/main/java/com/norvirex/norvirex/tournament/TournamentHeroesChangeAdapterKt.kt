/*
 * Binds each Player to a row of the tournament heroes list. Award text and player name fill the
 * text views, and the delete and edit icons are registered as child click targets. Each row gets a
 * 6 dp top margin. The photo is loaded from the player's photo field, or a placeholder drawable is
 * shown when that field is empty.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import utils.AppUtils

class TournamentHeroesChangeAdapterKt(layoutResId: Int, data: List<Player>, mContext: Activity) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {

    /**
     * The item is nullable, so every field is read through a safe call. A null item passes null
     * values into the views instead of throwing.
     */
    override fun convert(holder: BaseViewHolder, item: Player?) {
        holder.setText(R.id.tvHeroesTitle,item?.awardText)
        holder.setText(R.id.tvPlayerName,item?.playerName)
        holder.setVisible(R.id.lnrTournamentHeroes,true)
        holder.addOnClickListener(R.id.ivDelete)
        holder.addOnClickListener(R.id.ivEdit)

        val rlMainData = holder.getView<View>(R.id.rlMainData)
        // The cast assumes the row's parent hands out MarginLayoutParams; any other params type
        // throws ClassCastException. setMargins also overwrites the left, right and bottom margins
        // with 0, so only the 6 dp top margin survives.
        val vg = rlMainData.layoutParams as ViewGroup.MarginLayoutParams
        vg.setMargins(0, AppUtils.dpToPx(mContext,6), 0, 0)

        holder.setGone(R.id.tvTeamName,true)
        holder.setText(R.id.tvTeamName,"Team: "+item?.teamName)

        val ivPlayerPhoto = holder.getView<CircleImageView>(R.id.ciPlayerPhoto)
        // Only an empty photo value selects the placeholder drawable. Any other value goes to
        // loadImage, which targets the circular photo view.
        if (AppUtils.isEmptyString(item?.photo)) {
            holder.setImageResource(
                R.id.ciPlayerPhoto,
                R.drawable.ic_placeholder_player
            )
        } else {
            AppUtils.loadImage(
                mContext,
                item?.photo,
                ivPlayerPhoto,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }
    }


}
