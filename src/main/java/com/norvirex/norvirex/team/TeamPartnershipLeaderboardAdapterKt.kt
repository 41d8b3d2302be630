/*
 * Binds one row of a team partnership leaderboard. The row shows both batters' names with their
 * runs and balls, the partnership total, the wicket it was for, and both players' photos. Each
 * photo goes through AppUtils.loadImage and opens AppUtils.showFullImage when tapped.
 */
package com.norvirex.norvirex.team

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData
import utils.AppUtils

class TeamPartnershipLeaderboardAdapterKt(@LayoutRes layoutResId: Int, itemPlayer: MutableList<TeamPartnershipLeaderboardData>) : BaseQuickAdapter<TeamPartnershipLeaderboardData, BaseViewHolder>(layoutResId, itemPlayer) {

    override fun convert(holder: BaseViewHolder, item: TeamPartnershipLeaderboardData) {

        holder.setText(R.id.tvPlayerAName, item.playerAName)
        holder.setText(R.id.tvPlayerBName, item.playerBName)
        holder.setText(R.id.tvPlayerAScore, "${item.playerARuns}(${item.playerABalls})")
        holder.setText(R.id.tvPlayerBScore, "${item.playerBRuns}(${item.playerBBalls})")
        // Shows runs followed by balls in parentheses, with "*" appended unless isBroken equals 1;
        // for example, 45 runs off 30 balls reads "45(30)*" when unbroken and "45(30)" when
        // broken.
        holder.setText(R.id.tvPartnershipScore, "${item.runs}(${item.balls})" + if (item.isBroken == 1) "" else "*")
        // forWicket 3 gives "3 Wicket".
        holder.setText(R.id.tvPartnershipWicket, "${item.forWicket} Wicket")


        val imgPlayerA = holder.getView<ImageView>(R.id.imgPlayerA)
        val imgPlayerB = holder.getView<ImageView>(R.id.imgPlayerB)

        // Load player photos, falling back to the default image
        if (AppUtils.isEmptyString(item.playerAProfilePhoto)) {
            // The two branches differ only in the source string and the sixth argument: an empty
            // source with R.drawable.default_player here, and the stored photo with -1 below.
            AppUtils.loadImage(
                    mContext,
                    "",
                    imgPlayerA, true,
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
                    item.playerAProfilePhoto,
                    imgPlayerA, true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
            )
        }
        // setOnClickListener replaces any listener from an earlier bind, so a recycled view opens
        // the photo of the row it now shows.
        imgPlayerA.setOnClickListener {
            AppUtils.showFullImage(mContext, item.playerAProfilePhoto)
        }
        // Player B follows the same rule as player A.
        if (AppUtils.isEmptyString(item.playerBProfilePhoto)) {
            AppUtils.loadImage(
                    mContext,
                    "",
                    imgPlayerB, true,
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
                    item.playerBProfilePhoto,
                    imgPlayerB, true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
            )
        }
        imgPlayerB.setOnClickListener {
            AppUtils.showFullImage(mContext, item.playerBProfilePhoto)
        }
    }
}
