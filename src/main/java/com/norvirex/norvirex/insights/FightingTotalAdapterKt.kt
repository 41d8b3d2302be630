/*
 * Binds fighting-total rows, each showing a title, a subtitle line and two batting-run values
 * (`bat1` and `bat2`). The subtitle is chosen by adapter position. Position 0 describes a ground,
 * and its no-data message uses "ground". Positions 1 and 2 describe a team, use "team", and fall
 * back to the overall-record string when the ground is empty. When `overs` is present, the
 * subtitle is built as HTML in the shared `topInfo` field and rendered with `Html.fromHtml`;
 * otherwise it shows `blankStatText` or the no-data message.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FightingTotalTeamGround

class FightingTotalAdapterKt(
    layoutResId: Int, data: MutableList<FightingTotalTeamGround>?,
    mContext: Activity
) : BaseQuickAdapter<FightingTotalTeamGround, BaseViewHolder>(layoutResId, data) {
    /**
     * Rebuilt inside `convert` before each read, so one bind never sees another row's value.
     */
    lateinit var topInfo: String
    /**
     * A grey separator padded with HTML non-breaking space entities, placed between ground, overs
     * and match count.
     */
    var divider = "<font color='#a1a6aa'>&#160&#160 | &#160&#160</font>"
    override fun convert(holder: BaseViewHolder, item: FightingTotalTeamGround) {

        // Rows at position 3 or later skip this whole block, so their title and subtitle are never
        // set here and only the run values are bound.
        if (holder.layoutPosition == 0) {
            holder.setText(R.id.tvFightingTotalName, item.title)
            // A null `overs` means no stats, and a blank `blankStatText` falls back to the
            // formatted no-data message.
            if (item.overs ==null){
                if (Utils.isEmptyString(item.blankStatText)) {
                    holder.setText(
                        R.id.tvGroundOverMatches,
                        mContext.getString(R.string.no_data_fighting_total, "ground")
                    )
                } else {
                    holder.setText(R.id.tvGroundOverMatches, item.blankStatText)
                }
            } else {
                // `-1` selects the two-innings label; otherwise, for example, `20` becomes "20
                // Ov.".
                var overText = if (item.overs == -1) {
                    mContext.getString(R.string.two_inning)
                } else {
                    item.overs.toString() + " Ov."
                }
                // For example, ground "Eden", overs `20` and matches `15` give colored "Eden",
                // divider, "20 Ov. ", divider, "15 Matches".
                topInfo =
                    "<font color='#14b393'>" + item.ground + "</font>" + divider + overText + " " + divider + item.matches + " Matches"
                holder.setText(R.id.tvGroundOverMatches, Html.fromHtml(topInfo))
            }
        } else if (holder.layoutPosition == 1) {
            holder.setText(R.id.tvFightingTotalName, item.title)
            if (item.overs ==null){
                if (Utils.isEmptyString(item.blankStatText)) {
                    holder.setText(
                        R.id.tvGroundOverMatches,
                        mContext.getString(R.string.no_data_fighting_total, "team")
                    )
                } else {
                holder.setText(R.id.tvGroundOverMatches, item.blankStatText)
                }
            } else {
                var overText = if (item.overs == -1) {
                    mContext.getString(R.string.two_inning)
                } else {
                    item.overs.toString() + " Ov."
                }
                // An empty ground is shown as the overall-record string.
                topInfo =
                        "<font color='#14b393'>" + (if (Utils.isEmptyString(item.ground)) mContext.getString(R.string.overall_record) else item.ground) + "</font>" + divider + overText + " " + divider + item.matches + " Matches"
                holder.setText(
                    R.id.tvGroundOverMatches,
                    Html.fromHtml(topInfo)
                )
            }
        } else if (holder.layoutPosition == 2) {
            // Same logic as position 1, including the "team" no-data text and the overall-record
            // fallback.
            holder.setText(R.id.tvFightingTotalName, item.title)
            if (item.overs ==null){
                if (Utils.isEmptyString(item.blankStatText)) {
                    holder.setText(
                        R.id.tvGroundOverMatches,
                        mContext.getString(R.string.no_data_fighting_total, "team")
                    )
                } else {
                    holder.setText(
                        R.id.tvGroundOverMatches,
                        item.blankStatText
                    )
                }
            } else {
                var overText = if (item.overs == -1) {
                    mContext.getString(R.string.two_inning)
                } else {
                    item.overs.toString() + " Ov."
                }
                topInfo =
                    "<font color='#14b393'>" + (if (Utils.isEmptyString(item.ground)) mContext.getString(R.string.overall_record) else item.ground) + "</font>" + divider + overText + " " + divider + item.matches + " Matches"
                holder.setText(R.id.tvGroundOverMatches, Html.fromHtml(topInfo))
            }
        }
        // Set for every row whatever its position, including positions beyond 2.
        holder.setText(R.id.tvBatFirstRun, item.bat1)
        holder.setText(R.id.tvBatSecondRun, item.bat2)
    }

}
