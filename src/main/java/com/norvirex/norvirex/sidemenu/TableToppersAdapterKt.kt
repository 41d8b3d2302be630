/*
 * Binds each TableTopper to a row, and typeFilter's id chooses which statistic the row leads with.
 * Every row also gets a since-date line, a two-digit rank, a team logo or placeholder, and a
 * verified tag. The player image is registered as a clickable child view. typeFilter is read on
 * each bind, so changing it only takes effect on rows that are bound again.
 */
package com.norvirex.norvirex.sidemenu

import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TableTopper
import com.norvirex.zimbabwecricket.R

class TableToppersAdapterKt(layoutResId: Int, topPerformersList: List<TableTopper>, var typeFilter: FilterModel) : BaseQuickAdapter<TableTopper, BaseViewHolder>(layoutResId, topPerformersList) {
    /**
     * The setGone calls here take a visible flag: true shows the view and false hides it (GONE).
     */
    override fun convert(holder: BaseViewHolder, item: TableTopper) {
        holder.setText(R.id.tvPlayerName, item.name)
            holder.setGone(R.id.layDetail, false)
            holder.setGone(com.norvirex.norvirex.R.id.tvMoreInfo, typeFilter.id in listOf("MMP", "MMW", "HWP"))   // the ids whose extra line is filled below

            // Each branch shows one statistic as the main value and formats the other five into an
            // HTML string resource. For MMP, matches is the value, and won, win percentage, lost,
            // tie, drawn and nr fill the string in that order. With any other id, tvMoreInfo is
            // hidden and both texts keep what the recycled row last showed.
            if (typeFilter.id == "MMP") {
                holder.setText(com.norvirex.norvirex.R.id.tvPlayerValue, item.matches.toString())
                holder.setText(com.norvirex.norvirex.R.id.tvMoreInfo, Html.fromHtml(mContext.getString(com.norvirex.norvirex.R.string.table_topper_more_info_mm, item.won.toString(), item.winPercentage.toString(), item.lost.toString(), item.tie.toString(), item.drawn.toString(), item.nr.toString())))
            } else if (typeFilter.id == "MMW") {
                holder.setText(com.norvirex.norvirex.R.id.tvPlayerValue, item.won.toString())
                holder.setText(com.norvirex.norvirex.R.id.tvMoreInfo, Html.fromHtml(mContext.getString(com.norvirex.norvirex.R.string.table_topper_more_info_mw, item.matches.toString(), item.winPercentage.toString(), item.lost.toString(), item.tie.toString(), item.drawn.toString(), item.nr.toString())))
            } else if (typeFilter.id == "HWP") {
                holder.setText(com.norvirex.norvirex.R.id.tvPlayerValue, item.winPercentage.toString())
                holder.setText(com.norvirex.norvirex.R.id.tvMoreInfo, Html.fromHtml(mContext.getString(com.norvirex.norvirex.R.string.table_topper_more_info_pr, item.matches.toString(), item.won.toString(), item.lost.toString(), item.tie.toString(), item.drawn.toString(), item.nr.toString())))
            }

            // sinceDate is parsed with the yyyy-MM-dd'T'HH:mm:ss pattern and shown in dd-MMM-yyyy
            // form.
            holder.setText(com.norvirex.norvirex.R.id.tvPlayerBatInfo, mContext.getString(com.norvirex.norvirex.R.string.since_date, Utils.changeDateformate(item.sinceDate, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy")))
            // OR-ing the flag keeps the existing paint flags, so binding a recycled row again
            // leaves the result unchanged.
            holder.getView<TextView>(com.norvirex.norvirex.R.id.tvViewMatch).paintFlags = holder.getView<TextView>(com.norvirex.norvirex.R.id.tvViewMatch).paintFlags or Paint.UNDERLINE_TEXT_FLAG

            holder.setGone(com.norvirex.norvirex.R.id.tvViewMatch, false)
            // Ranks below 10 are zero-padded: rank 7 shows "07", while rank 12 shows "12".
            if (item.rank!! < 10) {
                holder.setText(com.norvirex.norvirex.R.id.tvCount, "0" + item.rank.toString())
            } else {
                holder.setText(com.norvirex.norvirex.R.id.tvCount, item.rank.toString())
            }
            // A logo that Utils.isEmptyString treats as empty gets the player placeholder drawable
            // instead of a URL load.
            if (Utils.isEmptyString(item.teamLogo)) {
                holder.getView<CircleImageView>(R.id.img_player).setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(mContext, item.teamLogo, holder.getView<CircleImageView>(R.id.img_player), true, true, -1, false, null, "s", "team_logo/")
            }
            // This registration routes taps on the image to the adapter's child-click listener.
            holder.addOnClickListener(R.id.img_player)

        (holder.getView<View>(com.norvirex.norvirex.R.id.tvProTag) as com.norvirex.android.view.TextView).setCompoundDrawablesWithIntrinsicBounds(if (item.isVerified == 1) com.norvirex.norvirex.R.drawable.ic_verified_tag else 0, 0, 0, 0)

    }
}
