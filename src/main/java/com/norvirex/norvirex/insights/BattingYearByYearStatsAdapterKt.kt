/*
 * Fills one table row per year of a player's batting or bowling stats, with the column layout
 * picked by the mutable type field (BATTING_INSIGHTS or BOWLING_INSIGHTS). convert writes year and
 * innings in the first two columns and then branches on type for the rest; some cells join two
 * stats with a slash. After the text is set, the row's position picks the background colour and
 * font, and setTypeFaceForColumns applies that font to the ten shared columns plus the five
 * bowling-only ones.
 */
package com.norvirex.norvirex.insights

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.YearByYearStatsData

/**
 * type is a var, so a caller can switch between batting and bowling columns on the same adapter;
 * rows bound afterwards use the new value.
 */
class BattingYearByYearStatsAdapterKt(layoutResId: Int, data: List<YearByYearStatsData>?, var type: Int) :
    BaseQuickAdapter<YearByYearStatsData, BaseViewHolder>(layoutResId, data) {

    // Bowling rows have five more columns than batting rows.
    fun setTypeFaceForColumns(holder: BaseViewHolder, fontName: String, type: Int) {
        // The font is passed in by convert, which picks it from the row position, so every bind
        // restyles all columns rather than only the ones that changed.
        Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnOne), fontName)
        Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnTwo), fontName)
        Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnThree), fontName)
        Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnFour), fontName)
        Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnFive), fontName)
        Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnSix), fontName)
        Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnSeven), fontName)
        Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnEight), fontName)
        Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnNine), fontName)
        Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnTen), fontName)
        // This checks the type parameter, not the field; convert always passes the field, so the
        // two agree.
        if (type == BOWLING_INSIGHTS) {
            Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnEleven), fontName)
            Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnTwelve), fontName)
            Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnThirteen), fontName)
            Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnFourteen), fontName)
            Utils.setTypeFace(mContext, holder.getView(R.id.tvColumnFifteen), fontName)
        }
    }

    /**
     * Only the two known type values write columns three onward; for any other value those columns
     * are left as they are.
     */
    public override fun convert(holder: BaseViewHolder, yearByYearStatsData: YearByYearStatsData) {
        holder.setText(R.id.tvColumnOne, yearByYearStatsData.year)
        holder.setText(R.id.tvColumnTwo, yearByYearStatsData.innings)
        when (type) {
            BATTING_INSIGHTS -> {
                holder.setText(R.id.tvColumnThree, yearByYearStatsData.notOut)
                holder.setText(R.id.tvColumnFour, yearByYearStatsData.runs)
                holder.setText(R.id.tvColumnFive, yearByYearStatsData.highestRuns)
                holder.setText(R.id.tvColumnSix, yearByYearStatsData.average)
                holder.setText(R.id.tvColumnSeven, yearByYearStatsData.sr)
                holder.setText(R.id.tvColumnEight, yearByYearStatsData.thirties)
                // Two counts share one cell, e.g. fifties 3 and hundreds 1 show as "3/1".
                holder.setText(R.id.tvColumnNine, "${yearByYearStatsData.fifties}/${yearByYearStatsData.hundreds}")
                holder.setText(R.id.tvColumnTen, "${yearByYearStatsData.fours}/${yearByYearStatsData.sixes}")
            }
            BOWLING_INSIGHTS -> {
                holder.setText(R.id.tvColumnThree, yearByYearStatsData.overs)
                holder.setText(R.id.tvColumnFour, yearByYearStatsData.maidens)
                holder.setText(R.id.tvColumnFive, yearByYearStatsData.wickets)
                holder.setText(R.id.tvColumnSix, yearByYearStatsData.runs)
                holder.setText(R.id.tvColumnSeven, "${yearByYearStatsData.fours}/${yearByYearStatsData.sixes}")
                holder.setText(R.id.tvColumnEight, yearByYearStatsData.bestBowling)
                holder.setText(R.id.tvColumnNine, yearByYearStatsData.economy)
                // Three-wicket and five-wicket hauls share one cell the same way, e.g. 2 and 0
                // show as "2/0".
                holder.setText(R.id.tvColumnTen, "${yearByYearStatsData.threeWickets}/${yearByYearStatsData.fiveWickets}")
                holder.setText(R.id.tvColumnEleven, yearByYearStatsData.sr)
                holder.setText(R.id.tvColumnTwelve, yearByYearStatsData.average)
                holder.setText(R.id.tvColumnThirteen, yearByYearStatsData.wides)
                holder.setText(R.id.tvColumnFourteen, yearByYearStatsData.noBalls)
                holder.setText(R.id.tvColumnFifteen, yearByYearStatsData.dotBalls)
            }
        }
        // Styling depends on position: with 5 rows, position 4 gets semibold text on
        // dark_bold_text and position 3 gets the win_team background. The else branch must reset
        // both colour and font, because recycled views would otherwise keep the styling of a last
        // or second-to-last row.
        when (holder.adapterPosition) {
            data.size - 1 -> {
                holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.dark_bold_text))
                setTypeFaceForColumns(holder, mContext.getString(R.string.font_sourcesans_pro_semibold), type)
            }
            data.size - 2 -> {
                holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.win_team))
                setTypeFaceForColumns(holder, mContext.getString(R.string.font_sourcesans_pro_regular), type)
            }
            else -> {
                holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.dark_bold_text))
                setTypeFaceForColumns(holder, mContext.getString(R.string.font_sourcesans_pro_regular), type)
            }
        }
    }

    /**
     * Plain vals rather than const; callers pass these as the type argument.
     */
    companion object {
        val BATTING_INSIGHTS = 0
        val BOWLING_INSIGHTS = 1
    }
}
