/*
 * Binds the rows of a table-toppers list, where the headline number and the extra info line depend
 * on typeFilter.id. For "MMP" the headline is matches, for "MMW" it is wins and for "HWP" it is
 * win percentage. Any other id leaves tvPlayerValue as set and gives tvMoreInfo a false flag.
 * typeFilter is a public var, so rows bound after it changes use the new id. Every row also gets a
 * since date, a zero-padded rank, a team logo or placeholder, and a verified tag.
 */
package com.norvirex.norvirex.leaderboard

import android.graphics.Paint
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TableTopper
import utils.AppUtils

class TableToppersAdapterKt(
    layoutResId: Int,
    topPerformersList:
    List<TableTopper>,
    var typeFilter: FilterModel
) :
    BaseQuickAdapter<TableTopper, BaseViewHolder>(layoutResId, topPerformersList) {

    override fun convert(helper: BaseViewHolder, item: TableTopper) {
        helper.setText(R.id.tvPlayerName, item.name)
        // layDetail and tvViewMatch get the same false flag on every bind, so a recycled row never
        // keeps an earlier state.
        helper.setGone(R.id.layDetail, false)
        helper.setGone(R.id.tvMoreInfo, typeFilter.id in listOf("MMP", "MMW", "HWP"))   // the ids whose extra line is filled below
        if (typeFilter.id.equals("MMP")) {
            helper.setText(R.id.tvPlayerValue, item.matches.toString())
            // Each branch's info line lists the six stats except the one used as the headline;
            // this one leaves out matches. Html.fromHtml renders any markup in the string
            // resource.
            helper.setText(R.id.tvMoreInfo,
                Html.fromHtml(
                    mContext.getString(
                        R.string.table_topper_more_info_mm, item.won.toString(),
                        item.winPercentage.toString(),
                        item.lost.toString(),
                        item.tie.toString(),
                        item.drawn.toString(),
                        item.nr.toString()
                    )
                )
            )
        } else if (typeFilter.id.equals("MMW")) {
            helper.setText(R.id.tvPlayerValue, item.won.toString())
            helper.setText(R.id.tvMoreInfo,
                Html.fromHtml(mContext.getString(R.string.table_topper_more_info_mw, item.matches.toString(), item.winPercentage.toString(), item.lost.toString(), item.tie.toString(),
                    item.drawn.toString(), item.nr.toString())))
        } else if (typeFilter.id.equals("HWP")) {
            helper.setText(R.id.tvPlayerValue, item.winPercentage.toString())
            helper.setText(R.id.tvMoreInfo, Html.fromHtml(mContext.getString(R.string.table_topper_more_info_pr, item.matches.toString(), item.won.toString(), item.lost.toString(), item.tie.toString(),
                item.drawn.toString(), item.nr.toString())))
        }


        // sinceDate is parsed with the second-precision pattern and shown as day, short month name
        // and year.
        helper.setText(
            R.id.tvPlayerBatInfo,
            mContext.getString(R.string.since_date, AppUtils.formatDate(item.sinceDate, "yyyy-MM-dd\'T\'HH:mm:ss", "dd-MMM-yyyy"))
        )

        val tvViewMatch = helper.getView<com.norvirex.android.view.TextView>(R.id.tvViewMatch)
        // OR-ing adds the underline and keeps any paint flags already set.
        tvViewMatch.paintFlags = tvViewMatch.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        helper.setGone(R.id.tvViewMatch, false)
        // rank must be non-null. Single digits are padded, so 7 shows "07" and 12 shows "12".
        if (item.rank!! < 10) {
            helper.setText(R.id.tvCount, "0" + item.rank)

        } else {
            helper.setText(R.id.tvCount, item.rank.toString())

        }

        val profilePhoto = helper.getView<CircleImageView>(R.id.img_player)
        // The team logo goes into the player image view, with "team_logo/" as the path argument.
        if (AppUtils.isEmptyString(item.teamLogo)) {
            profilePhoto.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                mContext,
                item.teamLogo,
                profilePhoto,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
        }
        helper.addOnClickListener(R.id.img_player)
        val tvProTag: AppCompatTextView = helper.getView<View>(R.id.tvProTag) as com.norvirex.android.view.TextView
        // The tag icon appears only when isVerified is exactly 1. Null or any other value passes
        // 0, which clears the left drawable so a recycled row does not keep an old tag.
        tvProTag.setCompoundDrawablesWithIntrinsicBounds(if(item.isVerified != null && item.isVerified==1)R.drawable.ic_verified_tag else 0,0,0,0)

    }


}
