/*
 * Binds one recent-match record per list row, filling a batting card and a bowling card from the
 * same record. The library calls convert for each row, which sets runs, balls, opponent, spell and
 * a reformatted date, then hides either card by its flag.
 */
package com.norvirex.norvirex.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ForYouLastFiveMatchesData

class ForYouLastFiveMatchesAdapterKt : BaseQuickAdapter<ForYouLastFiveMatchesData, BaseViewHolder> {

    /**
     * Holds the same list reference handed to the superclass constructor.
     */
    internal var data: ArrayList<ForYouLastFiveMatchesData>

    constructor(layoutResId: Int, data: ArrayList<ForYouLastFiveMatchesData>) : super(layoutResId, data) {
        this.data = data
    }

    public override fun convert(helper: BaseViewHolder, lastFiveMatchesData: ForYouLastFiveMatchesData) {
        helper.setText(R.id.tvRunScored, lastFiveMatchesData.runScored.toString())
        helper.setText(R.id.tvBallFaced, "(" + lastFiveMatchesData.ballFaced.toString() + ")")
        helper.setText(R.id.tvBattingTeams, " vs " + lastFiveMatchesData.oppositeTeamName)
        // Reformats the timestamp to day/month/two-digit year, e.g. 2021-03-05T14:30:00 becomes
        // 05/03/21.
        helper.setText(R.id.tvBattingDate, Utils.changeDateformate(lastFiveMatchesData.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy"))
        val isBatting = lastFiveMatchesData.isHavingBattingState
        // The card stays visible only when the flag is exactly 1. Any other value, including 0,
        // makes it GONE.
        helper.setGone(R.id.cardBatting, isBatting == 1)
        val isBowling = lastFiveMatchesData.isHavingBowlingState
        helper.setGone(R.id.cardBowling, isBowling == 1)
        helper.setText(R.id.tvSpell, lastFiveMatchesData.spell)
        helper.setText(R.id.tvBowlingTeams, " vs " + lastFiveMatchesData.oppositeTeamName)
        helper.setText(R.id.tvBowlingDate, Utils.changeDateformate(lastFiveMatchesData.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy"))
    }
}
