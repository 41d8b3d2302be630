/*
 * Binds highlight rows for a RecyclerView through the BaseQuickAdapter library, in one of three
 * modes chosen by the adapter-wide highlightType string: single player, team, or two-player
 * partnership. convert reads highlightType for every row, fills in the image and names, then hands
 * the statistics line to one bind*Stats helper. Those helpers also register child views as click
 * targets, so the adapter's item-child-click listener can react to the wagon wheel and wickets
 * controls. Partnership rows take their two accent colours from graphConfig. Set highlightType
 * before rows are bound, because any value that matches no player or team type falls through to
 * partnership binding.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import utils.AppUtils

/**
 * Every row uses the single layoutResId, so that layout must contain the view ids used by
 * whichever mode highlightType selects. Binding a partnership row looks up ids such as
 * cardHighlights, and a layout without them will fail at bind time.
 */
class HighlightPartnershipAdapter(layoutResId: Int, val itemPlayers: List<HighlightsPlayerData>, val graphConfig: GraphConfig) : BaseQuickAdapter<HighlightsPlayerData, BaseViewHolder>(layoutResId, itemPlayers) {
    /**
     * Compared case-insensitively with the HighlightsData type constants. The empty default
     * matches none of the player or team types, so rows bound without setting it take the
     * partnership branch.
     */
    var highlightType = ""

    /**
     * The size is read before clearing because it is 0 afterwards. notifyItemRangeRemoved(0, size)
     * then reports exactly the rows that were on screen, for example 0 to 4 when five items were
     * held.
     */
    fun clearItems() {
        val size = this.data.size
        data.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * The count comes from the constructor's itemPlayers list rather than being computed by the
     * base class.
     */
    override fun getItemCount(): Int {
        return itemPlayers.size
    }

    /**
     * This is called per visible row. It checks highlightType against three groups in order
     * (single player, then team, then everything else as partnership) and then picks the specific
     * stats binder inside that group.
     */
    override fun convert(holder: BaseViewHolder, highlights: HighlightsPlayerData) {

        // Single player highlights
        if (highlightType.equals(HighlightsData.TYPE_BATTING, true) || highlightType.equals(HighlightsData.TYPE_BOWLING, true) || highlightType.equals(HighlightsData.TYPE_FASTEST_FIFTY, true)
                || highlightType.equals(HighlightsData.TYPE_FASTEST_CENTURY, true) || highlightType.equals(HighlightsData.TYPE_MOST_RUNS_GIVEN, true)
                || highlightType.equals(HighlightsData.TYPE_MOST_RUNS_SCORED, true)) {

            // A null URL shows the placeholder. A non-null URL, even an empty one, is passed on to
            // AppUtils.loadImage.
            val imgUrl: String? = highlights.profilePhoto
            val playerIv: SquaredImageView = holder.getView(R.id.ivPlayer)
            if (null == imgUrl) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImage(mContext, imgUrl, playerIv, true, true, -1, false,
                        null, "m", "user_profile/")
            }
            holder.setText(R.id.tvPlayerName, highlights.name)
            holder.setText(R.id.tvTeam, highlights.teamName)

            // The checks inside this branch are mutually exclusive. Each value accepted by the
            // outer condition reaches exactly one binder, and both fastest-fifty and
            // fastest-century share bindFastestStats.
            if (highlightType.equals(HighlightsData.TYPE_BATTING, true))
                bindBattingStats(holder, highlights)
            else if (highlightType.equals(HighlightsData.TYPE_BOWLING, true))
                bindBowlingStats(holder, highlights)
            else if (highlightType.equals(HighlightsData.TYPE_FASTEST_FIFTY, true)
                    || highlightType.equals(HighlightsData.TYPE_FASTEST_CENTURY, true))
                bindFastestStats(holder, highlights)
            else if (highlightType.equals(HighlightsData.TYPE_MOST_RUNS_GIVEN, true))
                bindRunsGivenStats(holder, highlights)
            else if (highlightType.equals(HighlightsData.TYPE_MOST_RUNS_SCORED, true))
                bindRunsScoredStats(holder, highlights)

            val isProPlayer = highlights.isPlayerPro
            // In this library, setGone's boolean means visible, so the pro badge shows only when
            // isPlayerPro is exactly 1.
            holder.setGone(R.id.ivProPlayer, isProPlayer == 1)


        // Team highlights
        } else if (highlightType.equals(HighlightsData.TYPE_TEAM_MOST_RUNS_SCORED, true) || highlightType.equals(HighlightsData.TYPE_TEAM_FASTEST_FIFTY, true)
                || highlightType.equals(HighlightsData.TYPE_TEAM_FASTEST_CENTURY, true)) {


            // Team rows reuse the player image and name views, filling them with the team logo and
            // team name. Their last loadImage argument differs from the one used for player
            // photos.
            val imgUrl: String? = highlights.logo
            val playerIv: SquaredImageView = holder.getView(R.id.ivPlayer)
            if (null == imgUrl) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImage(mContext, imgUrl, playerIv, true, true, -1, false,
                        null, "m", "team_logo/")
            }
            holder.setText(R.id.tvPlayerName, highlights.teamName)
            // With a false flag the view is set to GONE, so the separate team-name line is hidden
            // because the name view already holds the team name.
            holder.setGone(R.id.tvTeam, false)

            if (highlightType.equals(HighlightsData.TYPE_TEAM_MOST_RUNS_SCORED, true)) {
                bindTeamRunsStats(holder, highlights)
            } else if (highlightType.equals(HighlightsData.TYPE_TEAM_FASTEST_FIFTY, true) || highlightType.equals(HighlightsData.TYPE_TEAM_FASTEST_CENTURY, true)) {
                bindTeamFastestStats(holder, highlights)
            }


        // Partnership highlights
        } else {

            // The cast assumes the card sits in a parent whose LayoutParams extend
            // MarginLayoutParams; otherwise it throws ClassCastException. The margins are zeroed
            // on every bind.
            val cardHighlights: CardView = holder.getView(R.id.cardHighlights)
            (cardHighlights.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)

            // The divider is visible on every row except the first (layoutPosition 0), so lines
            // appear only between rows.
            holder.setGone(R.id.divider, holder.layoutPosition != 0)
            holder.setGone(R.id.tvTitle, false)

            // Each partner's pro badge is shown only when that partner's flag equals 1.
            holder.setGone(R.id.ivProPlayerA, highlights.isPlayerAPro == 1)
            holder.setGone(R.id.ivProPlayerB, highlights.isPlayerBPro == 1)

            holder.setText(R.id.tvPlayerAName, highlights.playerAName)
            holder.setText(R.id.tvPlayerBName, highlights.playerBName)

            // Index 0 colours player A and index 1 colours player B. The fallback applies only
            // when the colour list itself is null, and Color.parseColor throws on a string it
            // cannot parse.
            val playerColorA = graphConfig.color?.get(0) ?: "#AD2112"
            holder.setBackgroundColor(R.id.tvPlayerAName, Color.parseColor(playerColorA))

            val playerColorB = graphConfig.color?.get(1) ?: "#AD2112"
            holder.setBackgroundColor(R.id.tvPlayerBName, Color.parseColor(playerColorB))

            val playerAPhoto =  holder.getView<SquaredImageView>(R.id.ivPlayerAPhoto)
            // Unlike the null-only check in the single-player branch, this check sends empty photo
            // strings to the placeholder as well.
            if (AppUtils.isEmptyString(highlights.playerAProfilePhoto)){
                playerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImage(mContext, highlights.playerAProfilePhoto, playerAPhoto, true, true, -1, false,
                        null, "m", "user_profile/")
            }

            val playerBPhoto =  holder.getView<SquaredImageView>(R.id.ivPlayerBPhoto)
            if (AppUtils.isEmptyString(highlights.playerBProfilePhoto)){
                playerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImage(mContext, highlights.playerBProfilePhoto, playerBPhoto, true, true, -1, false,
                        null, "m", "user_profile/")
            }

            holder.setText(R.id.tvHighlightsDuoRuns, highlights.runs.toString())
            // Example: runs 78 and balls 52 give "78" and "OFF 52".
            holder.setText(R.id.tvHighlightsDuoBalls, "OFF " + highlights.balls)

            // Each partner's share is shown as runs(balls), so 45 runs from 30 balls reads
            // "45(30)".
            holder.setText(R.id.tvHighlightsDuoPlayerAScore, highlights.playerARuns.toString() + "(" + highlights.playerABalls + ")")
            holder.setText(R.id.tvHighlightsDuoPlayerBScore, highlights.playerBRuns.toString() + "(" + highlights.playerBBalls + ")")

            val pScoreColorA = graphConfig.color?.get(0) ?: "#AD2112"
            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerAScore, Color.parseColor(pScoreColorA))

            val pScoreColorB = graphConfig.color?.get(1) ?: "#AD2112"
            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerBScore, Color.parseColor(pScoreColorB))

            holder.setText(R.id.tvTeamName, highlights.teamAName +  " vs " + highlights.teamBName)

            // A matchOver of "-1" marks a match with no over limit and shows "Test Match"; "20"
            // shows "20 Ov. Match".
            holder.setText(R.id.tvMatchOvers, if (highlights.matchOver.equals("-1", true)) "Test Match" else highlights.matchOver + " Ov. Match")

            holder.setText(R.id.tvHighlightsDuoStartOver, highlights.fromOver)
            holder.setText(R.id.tvHighlightsDuoEndOver, highlights.toOver)

            holder.setText(R.id.tvHighlightsDuoStartRun, highlights.fromRun)
            holder.setText(R.id.tvHighlightsDuoEndRun, highlights.toRun)

            // Example: forWicket "3" renders as "3 Wicket".
            holder.setText(R.id.tvHighlightsDuoForWicket, highlights.forWicket + " Wicket")
        }
    }

    /**
     * Registers the wagon wheel icon and label as click targets and leaves their visibility
     * unchanged. Example line: runs 45, balls 30, fours 5, sixes 2, sr 150 gives "R: 45 | B: 30 |
     * 4s: 5 | 6s: 2 | SR: 150".
     */
    fun bindBattingStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics,
                "R: " + data.runs + " | B: " +
                        data.balls + " | 4s: " + data.fours
                        + " | 6s: " + data.sixes + " | SR: " + data.sr)
    }

    /**
     * Makes both the wagon wheel and types-of-wickets controls visible (true means visible) before
     * registering all four as click targets, so the child-click listener receives whichever one is
     * tapped.
     */
    fun bindBowlingStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)

        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true)
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        holder.setText(R.id.tvPlayerStatistics,
                "O: " + data.overs + " | M: " +
                        data.maidens + " | R: " + data.runs
                        + " | W: " + data.wickets + " | Eco: " + data.economy)
    }

    /**
     * Used for both fastest fifty and fastest century. The line shows only the balls taken and the
     * boundary counts, for example "Balls: 22 | 4s: 6 | 6s: 3".
     */
    fun bindFastestStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics,
                "Balls: " + data.balls + " | 4s: " +
                        data.fours + " | 6s: " + data.sixes)
    }

    /**
     * This does the same visibility and click setup as the bowling binder. The stats line adds
     * extras and the over number, and here the runs field means runs conceded.
     */
    fun bindRunsGivenStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)

        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true)
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        holder.setText(R.id.tvPlayerStatistics,
                "Runs Given: " + data.runs + " | 4s: " +
                        data.fours + " | 6s: " + data.sixes + " | Extras: " + data.extras + " | W: " + data.wickets + " | Ov. No.: " + data.overs)
    }


    /**
     * The over number comes from the overs field, so for this type it identifies an over rather
     * than a total of overs bowled.
     */
    fun bindRunsScoredStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics,
                "Runs Scored: " + data.runs + " | 4s: " +
                        data.fours + " | 6s: " + data.sixes + " | Ov. No.: " + data.overs)
    }

    /**
     * This matches the player runs-scored line, with extras inserted before the over number.
     */
    fun bindTeamRunsStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics,
                "Runs Scored: " + data.runs + " | 4s: " +
                        data.fours + " | 6s: " + data.sixes + " | Extras: " + data.extras + " | Ov. No.: " + data.overs)
    }

    /**
     * This hides the wagon wheel icon and label and registers no click targets, so team fastest
     * rows offer no wagon wheel action.
     */
    fun bindTeamFastestStats(holder: BaseViewHolder, data: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, false)
        holder.setGone(R.id.tvTopPlayerWagonWheel, false)
        holder.setText(R.id.tvPlayerStatistics,
                "Overs: " + data.overs + " | 4s: " +
                        data.fours + " | 6s: " + data.sixes)
    }
}
