/*
 * Binds highlight entries into one of three row layouts chosen by adapterType, so adapterType has
 * to be set before rows bind. Six player types fill a photo, name and team, then pass to a bind*
 * helper that sets the statistics line and registers child-click views. Three team types use the
 * team logo and name. Any other value, including the empty default, builds a partnership row for
 * two players, coloured from the first two entries of graphConfig.color. clear empties the base
 * adapter's data and notifies the removed range.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData

class HighlightPartnershipAdapter(layoutResId: Int, private val itemPlayer: List<HighlightsPlayerData>,
                                  val graphConfig: GraphConfig
                                  ) : BaseQuickAdapter<HighlightsPlayerData, BaseViewHolder>(layoutResId, itemPlayer) {
    /**
     * Compared case-insensitively against the HighlightsData type constants. It starts empty, and
     * an empty or unknown value selects the partnership branch.
     */
    var adapterType=""

    /**
     * The count comes from itemPlayer, the same list the constructor hands to the superclass as
     * its data.
     */
    override fun getItemCount(): Int {
        return itemPlayer.size
    }

    override fun convert(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        // These six player-level types share the photo, name and team binding; each then gets its
        // own statistics helper below.
        if (adapterType.equals(HighlightsData.TYPE_BATTING, ignoreCase = true)
                || adapterType.equals(HighlightsData.TYPE_BOWLING, ignoreCase = true)
                || adapterType.equals(HighlightsData.TYPE_FASTEST_FIFTY, ignoreCase = true)
                || adapterType.equals(HighlightsData.TYPE_FASTEST_CENTURY, ignoreCase = true)
                || adapterType.equals(HighlightsData.TYPE_MOST_RUNS_GIVEN, ignoreCase = true)
                || adapterType.equals(HighlightsData.TYPE_MOST_RUNS_SCORED, ignoreCase = true)) {
            var ivPlayerImage = holder.getView<SquaredImageView>(R.id.ivPlayer)

            // Only a null photo gets the placeholder. Any other value is passed to
            // Utils.setImageFromUrl with the "user_profile/" path argument.
            if (highlightsPlayerData.profilePhoto == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(mContext, highlightsPlayerData.profilePhoto, ivPlayerImage, true, true, -1, false, null, "m", "user_profile/")
            }

            holder.setText(com.norvirex.zimbabwecricket.R.id.tvPlayerName, highlightsPlayerData.name)
            holder.setText(R.id.tvTeam, highlightsPlayerData.teamName)

            // Fastest fifty and fastest century share one helper. The other four types each have
            // their own.
            if (adapterType.equals(HighlightsData.TYPE_BATTING, ignoreCase = true)) {
                bindBattingStats(holder, highlightsPlayerData)
            }
            else if (adapterType.equals(HighlightsData.TYPE_BOWLING, ignoreCase = true)){
                bindBowlingStats(holder, highlightsPlayerData)
            } else if (adapterType.equals(HighlightsData.TYPE_FASTEST_FIFTY, ignoreCase = true) || adapterType.equals(HighlightsData.TYPE_FASTEST_CENTURY, ignoreCase = true)) {
                bindFastestStats(holder, highlightsPlayerData)
            } else if (adapterType.equals(HighlightsData.TYPE_MOST_RUNS_GIVEN, ignoreCase = true)) {
                bindMostRunsGivenStats(holder, highlightsPlayerData)
            } else if (adapterType.equals(HighlightsData.TYPE_MOST_RUNS_SCORED, ignoreCase = true)) {
                bindMostRunsScoredStats(holder, highlightsPlayerData)
            }

            // In this BaseViewHolder, setGone takes a visibility flag. The pro badge shows only
            // when isPlayerPro is exactly 1, and null counts as not pro.
            holder.setGone(R.id.ivProPlayer, highlightsPlayerData.isPlayerPro != null && highlightsPlayerData.isPlayerPro == 1)
        } else if (adapterType.equals(HighlightsData.TYPE_TEAM_MOST_RUNS_SCORED, ignoreCase = true)) {
            // For team totals the logo takes the photo's place and teamName fills the name field,
            // so the separate team line is hidden.
            var ivPlayerImage = holder.getView<SquaredImageView>(R.id.ivPlayer)
            if (highlightsPlayerData.logo == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
            } else
                Utils.setImageFromUrl(mContext, highlightsPlayerData.logo, ivPlayerImage, true, true, -1, false, null, "m", "team_logo/")
            holder.setText(com.norvirex.zimbabwecricket.R.id.tvPlayerName, highlightsPlayerData.teamName)
            holder.setGone(R.id.tvTeam, false)
            bindTeamMostRunsScoredStats(holder, highlightsPlayerData)
        } else if (adapterType.equals(HighlightsData.TYPE_TEAM_FASTEST_FIFTY, ignoreCase = true) || adapterType.equals(HighlightsData.TYPE_TEAM_FASTEST_CENTURY, ignoreCase = true)) {

            //set the team logo and name
            var ivPlayerImage = holder.getView<SquaredImageView>(R.id.ivPlayer)
            // Same logo and name handling as the team-total branch. The only difference is the
            // statistics helper used.
            if (highlightsPlayerData.logo == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(mContext, highlightsPlayerData.logo, ivPlayerImage, true, true, -1, false, null, "m", "team_logo/")
            }
            holder.setText(com.norvirex.zimbabwecricket.R.id.tvPlayerName, highlightsPlayerData.teamName)
            holder.setGone(R.id.tvTeam, false)
            bindTeamFastestStats(holder, highlightsPlayerData)

        }
        else {
            //set the layout margin
            val cardView = holder.getView<CardView>(com.norvirex.zimbabwecricket.R.id.cardHighlights)
            // The cast requires the card's layout params to be MarginLayoutParams, or it throws
            // ClassCastException. Zeroing all four margins sets the spacing for partnership rows.
            val cardViewLayoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
            cardViewLayoutParams.setMargins(0, 0, 0, 0)
            // The divider shows on every row except the first (layoutPosition 0).
            holder.setGone(R.id.divider, holder.layoutPosition != 0)
            holder.setGone(com.norvirex.zimbabwecricket.R.id.tvTitle, false)

            // Each pro badge shows only when its flag is exactly 1.
            holder.setGone(R.id.ivProPlayerA, highlightsPlayerData.isPlayerAPro != null && highlightsPlayerData.isPlayerAPro == 1)
            holder.setGone(R.id.ivProPlayerB, highlightsPlayerData.isPlayerBPro != null && highlightsPlayerData.isPlayerBPro == 1)
            holder.setText(R.id.tvPlayerAName, highlightsPlayerData.playerAName)
            holder.setText(R.id.tvPlayerBName, highlightsPlayerData.playerBName)

            // Player A always uses color[0] and player B color[1]. graphConfig.color therefore
            // needs at least two entries that parseColor accepts, or binding throws.
            holder.setBackgroundColor(R.id.tvPlayerAName, Color.parseColor(graphConfig.color[0]))
            holder.setBackgroundColor(R.id.tvPlayerBName, Color.parseColor(graphConfig.color[1]))

            val ivPlayerAImage = holder.getView<SquaredImageView>(R.id.ivPlayerAPhoto)
            // Unlike the player branch above, a photo that Utils.isEmptyString reports as empty
            // also falls back to the placeholder.
            if (Utils.isEmptyString(highlightsPlayerData.playerAProfilePhoto)) {
                ivPlayerAImage.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(mContext, highlightsPlayerData.playerAProfilePhoto, ivPlayerAImage, true, true, -1, false, null, "m", "user_profile/")
            }

            val ivPlayerBImage = holder.getView<SquaredImageView>(R.id.ivPlayerBPhoto)
            if (Utils.isEmptyString(highlightsPlayerData.playerBProfilePhoto)) {
                ivPlayerBImage.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(mContext, highlightsPlayerData.playerBProfilePhoto, ivPlayerBImage, true, true, -1, false, null, "m", "user_profile/")
            }

            // The partnership total appears as runs over balls. For example, runs 85 and balls 60
            // show "85" and "OFF 60".
            holder.setText(R.id.tvHighlightsDuoRuns, "${highlightsPlayerData.runs}")
            holder.setText(R.id.tvHighlightsDuoBalls, "OFF ${highlightsPlayerData.balls}")
            // Each player's share is written as runs(balls). For example, 40 runs off 30 balls
            // gives "40(30)".
            holder.setText(R.id.tvHighlightsDuoPlayerAScore, "${highlightsPlayerData.playerARuns}(${highlightsPlayerData.playerABalls})")
            holder.setText(R.id.tvHighlightsDuoPlayerBScore,"${highlightsPlayerData.playerBRuns}(${highlightsPlayerData.playerBBalls})")

            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerAScore, Color.parseColor(graphConfig.color[0]))
            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerBScore, Color.parseColor(graphConfig.color[1]))

            //total over and team
            holder.setText(com.norvirex.zimbabwecricket.R.id.tvTeamName, "${highlightsPlayerData.teamAName} vs ${highlightsPlayerData.teamBName}")
            // A matchOver of "-1" marks a Test match. Any other value is shown as a limited-overs
            // length, for example "20" becomes "20 Ov. Match".
            holder.setText(R.id.tvMatchOvers, if (highlightsPlayerData.matchOver.equals("-1", ignoreCase = true)) "Test Match" else "${highlightsPlayerData.matchOver} Ov. Match")

            holder.setText(R.id.tvHighlightsDuoStartOver, highlightsPlayerData.fromOver)
            holder.setText(R.id.tvHighlightsDuoEndOver, highlightsPlayerData.toOver)

            holder.setText(R.id.tvHighlightsDuoStartRun, highlightsPlayerData.fromRun)
            holder.setText(R.id.tvHighlightsDuoEndRun, highlightsPlayerData.toRun)
            // For example, forWicket 3 shows "3 Wicket".
            holder.setText(R.id.tvHighlightsDuoForWicket, "${highlightsPlayerData.forWicket} Wicket")
        }
    }

    /**
     * Batting rows register the wagon-wheel icon and text as child-click targets, so taps reach
     * the adapter's item-child click listener. Example line: "R: 50 | B: 40 | 4s: 5 | 6s: 1 | SR:
     * 125.0".
     */
    fun bindBattingStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "R: ${data.runs} | B: ${data.balls} | 4s: ${data.fours} | 6s: ${data.sixes} | SR: ${data.sr}")
    }

    /**
     * Bowling rows make both the wagon-wheel pair and the types-of-wickets pair visible, then
     * register all four views for child clicks.
     */
    fun bindBowlingStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)
        holder.setGone(R.id.ivTopPlayerTypesOfWickets,true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets,true)

        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)

        holder.setText(R.id.tvPlayerStatistics,"O: ${data.overs} | M: ${data.maidens} | R: ${data.runs} | W: ${data.wickets} | Eco: ${data.economy}")
    }

    /**
     * Shared by fastest fifty and fastest century. It shows balls taken plus boundaries, and makes
     * the wagon wheel clickable.
     */
    fun bindFastestStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "Balls: ${data.balls} | 4s: ${data.fours} | 6s: ${data.sixes}")
    }

    /**
     * Shows the same four action views as bowling and registers all four for clicks. The
     * statistics line adds extras and the over number.
     */
    fun bindMostRunsGivenStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel,true)
        holder.setGone(R.id.tvTopPlayerWagonWheel,true)
        holder.setGone(R.id.ivTopPlayerTypesOfWickets,true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets,true)

        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)

        holder.setText(R.id.tvPlayerStatistics,"Runs Given: ${data.runs} | 4s: ${data.fours} | 6s: ${data.sixes} | Extras: ${data.extras} | W: ${data.wickets} | Ov. No.: ${data.overs}")
    }

    /**
     * Registers only the wagon-wheel pair for clicks. The text covers runs, boundaries and the
     * over number.
     */
    fun bindMostRunsScoredStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

        holder.setText(R.id.tvPlayerStatistics, "Runs Scored: ${data.runs} | 4s: ${data.fours} | 6s: ${data.sixes} | Ov. No.: ${data.overs}")
    }

    /**
     * Same click targets as the player most-runs row, with team extras added to the text.
     */
    fun bindTeamMostRunsScoredStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

        holder.setText(R.id.tvPlayerStatistics, "Runs Scored: ${data.runs} | 4s: ${data.fours} | 6s: ${data.sixes} | Extras: ${data.extras} | Ov. No.: ${data.overs}")
    }

    /**
     * Hides the wagon-wheel pair and registers no click targets, so team fastest rows offer no
     * wagon-wheel action.
     */
    fun bindTeamFastestStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel,false)
        holder.setGone(R.id.tvTopPlayerWagonWheel,false)

        holder.setText(R.id.tvPlayerStatistics, "Overs: ${data.overs} | 4s: ${data.fours} | 6s: ${data.sixes}")
    }

    /**
     * The size is read before clearing because the list is empty afterwards. The range 0 to size
     * then matches the rows that were removed.
     */
    fun clear() {
        val size = data.size
        data.clear()
        notifyItemRangeRemoved(0, size)
    }
}
