/*
 * Builds one horizontal row per bowler in a captaincy grid: a name cell, then one cell per
 * batsman, coloured from the grid entry that links that bowler and batsman. The adapter's own list
 * holds the bowlers, while batsmanData and gridData are only read as lookup tables. Column order
 * follows the order of batsmanData, so every row lines up with the same batsman sequence. convert
 * rebuilds the row's LinearLayout on each bind, and createGridCell inflates each cell and picks
 * its style.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredFrameLayout
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.CaptaincyGridPlayerData
import com.norvirex.norvirex.model.PlayerDataItem

class CaptaincyGridAdapterKt(layoutResId: Int, bowlerData: MutableList<PlayerDataItem>?, val batsmanData: MutableList<PlayerDataItem>?, val gridData: MutableList<CaptaincyGridPlayerData>?) : BaseQuickAdapter<PlayerDataItem, BaseViewHolder>(layoutResId, bowlerData) {

    override fun convert(holder: BaseViewHolder, bowlerData: PlayerDataItem) {
        // Cells are appended to this view on every bind, so cells from a previous bind are cleared
        // first.
        val rootView = holder.getView<LinearLayout>(R.id.lnrItem)
        rootView.removeAllViews()

        // Adding the bowler name cell first
        rootView.addView(createGridCell(bowlerData.playerName, null))

        // If either lookup list is null or empty, the row holds only the bowler name cell.
        if (!batsmanData.isNullOrEmpty() && !gridData.isNullOrEmpty()) {
            for (batsmanIdx in batsmanData.indices) {
                var matchFound = false
                // A linear scan of gridData for each batsman; each entry whose bowler and batsman
                // ids both match adds its own cell, so two entries for the same pair give that
                // batsman two cells.
                for (gridIdx in gridData.indices) {
                    val singleItem = gridData[gridIdx]
                    if (singleItem.bowlerId == bowlerData.playerId && singleItem.batsmanId == batsmanData[batsmanIdx].playerId) {
                        val cell = createGridCell(null, singleItem.color)
                        rootView.addView(cell)
                        matchFound = true
                    }
                }
                // Placeholder keeps the columns aligned; with three batsmen and a match only for
                // the second, the row is name, "-", colour, "-".
                if (!matchFound) {
                    rootView.addView(createGridCell(null, null))
                }
            }
        }
    }

    /**
     * The when branches are checked in order: non-empty text makes a name cell, else an empty
     * colour makes a "-" cell, else a colour that passes Utils.isValidHex makes a filled swatch. A
     * non-empty colour that fails the hex check matches no branch and leaves the cell as inflated.
     */
    fun createGridCell(text: String?, color: String?): View {
        // Inflating with a null parent drops the root's XML layout params, so explicit params are
        // set before returning.
        val itemLayout = LayoutInflater.from(mContext).inflate(R.layout.raw_captaincy_grid_item, null)
        val tvName = itemLayout.findViewById<TextView>(R.id.tvBowlerName)
        val colorLayout = itemLayout.findViewById<SquaredFrameLayout>(R.id.frmGrid)
        val rlMainLayout = itemLayout.findViewById<RelativeLayout>(R.id.rtlMainContent)
        val rltLayout = itemLayout.findViewById<RelativeLayout>(R.id.rtlMainContent)
        when {
            !TextUtils.isEmpty(text) -> {
                tvName.visibility = View.VISIBLE
                colorLayout.visibility = View.GONE
                tvName.text = text
                rlMainLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.sign_up_text_light))
                rltLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.sign_up_text_light))
            }
            TextUtils.isEmpty(color) -> {
                tvName.visibility = View.VISIBLE
                colorLayout.visibility = View.GONE
                tvName.text = "-"
                rlMainLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.dark_bold_text))
                rltLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.pie_text))
            }
            !TextUtils.isEmpty(color) && Utils.isValidHex(color) -> {
                tvName.visibility = View.GONE
                colorLayout.visibility = View.VISIBLE
                colorLayout.setBackgroundColor(Color.parseColor(color))
                rlMainLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.dark_bold_text))
                rltLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.pie_text))
            }
        }
        // Every cell gets the same 80dp width, converted to pixels, so cells in different rows
        // form straight columns.
        itemLayout.layoutParams = RelativeLayout.LayoutParams(Utils.convertDp2Pixels(mContext, 80), RelativeLayout.LayoutParams.WRAP_CONTENT)
        return itemLayout
    }

}
