/*
 * Shows one row per team with either the amount it owes or the amount it has settled, chosen by
 * the payable flag for the whole list. convert writes the name, the amount after the app's
 * currency symbol, the logo or a default image, and an amount colour that follows the same flag.
 */
package com.norvirex.norvirex.team

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import androidx.core.content.ContextCompat
import utils.AppUtils

class YourExpenseHistoryAdapterKt(layoutResId: Int, itemPlayer: List<ArrangeMatchTeamData>, var payable: Boolean) :
    BaseQuickAdapter<ArrangeMatchTeamData, BaseViewHolder>(layoutResId, itemPlayer) {


    override fun convert(holder: BaseViewHolder, item: ArrangeMatchTeamData) {

        holder.setText(R.id.tvTeamName, item.teamName)

        // With payable true and amountPayable 250, the text is the currency symbol, a space and
        // "250".
        val count =
            if (payable) item.amountPayable.toString() else item.amountSettled.toString()
        holder.setText(
            R.id.tvExpenseAmount,
            "${NorviRex.getInstance().localStore.currencySymbol} $count"
        )

        val imgCurrentTeamLogo = holder.getView<ImageView>(R.id.imgPlayer)
        // An empty logo gets the default_player drawable as its image, and a real logo passes -1
        // in that slot instead.
        if (AppUtils.isEmptyString(item.logo)) {

            AppUtils.loadImage(
                mContext,
                "",
                imgCurrentTeamLogo,
                true,
                true,
                R.drawable.default_player,
                false,
                null,
                "",
                ""
            )
        } else {
            AppUtils.loadImage(
                mContext,
                item.logo,
                imgCurrentTeamLogo,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }


        // The listener is set again on every bind, so a recycled row opens the current item's
        // logo.
        imgCurrentTeamLogo.setOnClickListener {
            AppUtils.showFullImage(mContext, item.logo)
        }
        val colorRes = if (payable) R.color.red_link else R.color.win_team
        holder.setTextColor(R.id.tvExpenseAmount, ContextCompat.getColor(mContext, colorRes))

    }

}
