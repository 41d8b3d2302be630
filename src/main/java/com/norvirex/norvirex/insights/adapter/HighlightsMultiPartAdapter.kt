/*
 * Binds a mixed list of cricket highlight cards to a RecyclerView through the BRVAH multi-item
 * adapter. The init block maps each HighlightsPlayerData type to a layout: the duo type gets its
 * own layout and all the others share the single-player one. For each row, convert first sets the
 * title and extra note. It then takes one of three paths: single player, team, or partnership. The
 * first two paths hand off to a per-type bind method, which writes one HTML stats line and shows,
 * hides or wires the wagon-wheel and wickets buttons. graphConfig is read only on the partnership
 * path, where it supplies the two player colours.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.text.Html
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsPlayerData
import utils.AppUtils

/**
 * highlightsData is the same list handed to the base adapter as the row data. graphConfig may be
 * null, but binding any partnership row then fails at the !! in convert.
 */
class HighlightsMultiPartAdapter(val highlightsData: List<HighlightsPlayerData>, private val graphConfig: GraphConfig?) : BaseMultiItemQuickAdapter<HighlightsPlayerData, BaseViewHolder>(highlightsData) {


    /**
     * Nine of the ten types share raw_highlights_best_player, so the bind methods below repurpose
     * its views (wagon wheel, tvBattingHand, tvScoringRegion) per type. Only TYPE_DUO inflates
     * raw_highlights_best_duo.
     */
    init {
        addItemType(HighlightsPlayerData.TYPE_BATTING, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.TYPE_BOWLING, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.TYPE_DUO, R.layout.raw_highlights_best_duo)
        addItemType(HighlightsPlayerData.TYPE_FASTEST_FIFTY, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.TYPE_FASTEST_CENTURY, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.TYPE_TEAM_FASTEST_FIFTY, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.TYPE_TEAM_FASTEST_CENTURY, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.TYPE_MOST_RUNS_GIVEN, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.TYPE_MOST_RUNS_SCORED, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.TYPE_TEAM_MOST_RUNS_SCORED, R.layout.raw_highlights_best_player)
    }

    override fun convert(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        // Cards with an empty title get zero card margins, so they sit flush with their
        // neighbours.
        if (AppUtils.isEmptyString("${highlightsPlayerData.title}")) {
            val params = holder.getView<CardView>(R.id.cardHighlights).layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
        }
        holder.setText(R.id.tvTitle, "${highlightsPlayerData.title}")
        // In BRVAH, setGone(id, true) makes a view visible and false makes it GONE, so the note
        // and the title show only when they are non-empty.
        holder.setGone(R.id.tvHighlightsExtraNote, !AppUtils.isEmptyString("${highlightsPlayerData.extraNote}"))
        holder.setGone(R.id.tvTitle, !AppUtils.isEmptyString("${highlightsPlayerData.title}"))
        holder.setText(R.id.tvHighlightsExtraNote, "${highlightsPlayerData.extraNote}")
        // itemViewType is the type registered in init for this row, and it picks which of the
        // three branches below binds the row.
        val type = holder.itemViewType
        if (type == HighlightsPlayerData.TYPE_BATTING || type == HighlightsPlayerData.TYPE_BOWLING || type == HighlightsPlayerData.TYPE_FASTEST_FIFTY || type == HighlightsPlayerData.TYPE_FASTEST_CENTURY || type == HighlightsPlayerData.TYPE_MOST_RUNS_GIVEN || type == HighlightsPlayerData.TYPE_MOST_RUNS_SCORED) {
            val imgPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
            // This path falls back to the placeholder only when profilePhoto is null, whereas the
            // duo path uses isEmptyString for the same choice.
            if (highlightsPlayerData.profilePhoto == null)
                holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
            else
                AppUtils.loadImage(mContext, highlightsPlayerData.profilePhoto, imgPlayer, true, true, -1, false, null, "m", "user_profile/")
            holder.setText(R.id.tvPlayerName, highlightsPlayerData.name)
            holder.setText(R.id.tvTeam, highlightsPlayerData.teamName)
            if (type == HighlightsPlayerData.TYPE_BATTING) {
                bindBattingStats(holder, highlightsPlayerData)
            } else if (type == HighlightsPlayerData.TYPE_BOWLING) {
                bindBowlingStats(holder, highlightsPlayerData)
            } else if (type == HighlightsPlayerData.TYPE_FASTEST_FIFTY || type == HighlightsPlayerData.TYPE_FASTEST_CENTURY) {
                bindFastestStats(holder, highlightsPlayerData)
            } else if (type == HighlightsPlayerData.TYPE_MOST_RUNS_GIVEN) {
                bindRunsGivenStats(holder, highlightsPlayerData)
            } else if (type == HighlightsPlayerData.TYPE_MOST_RUNS_SCORED) {
                bindRunsScoredStats(holder, highlightsPlayerData)
            }
            // The pro badge shows only when isPlayerPro is exactly 1; any other value hides it.
            holder.setGone(R.id.ivProPlayer, highlightsPlayerData.isPlayerPro == 1)
        } else if (type == HighlightsPlayerData.TYPE_TEAM_MOST_RUNS_SCORED || type == HighlightsPlayerData.TYPE_TEAM_FASTEST_FIFTY || type == HighlightsPlayerData.TYPE_TEAM_FASTEST_CENTURY) {
            val imgPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
            if (highlightsPlayerData.logo == null)
                holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
            else
                AppUtils.loadImage(mContext, highlightsPlayerData.logo, imgPlayer, true, true, -1, false, null, "m", "team_logo/")
            holder.setText(R.id.tvPlayerName, highlightsPlayerData.teamName)
            holder.setGone(R.id.tvTeam, false)
            if (type == HighlightsPlayerData.TYPE_TEAM_MOST_RUNS_SCORED)
                bindTeamRunsScoredStats(holder, highlightsPlayerData)
            else if (type == HighlightsPlayerData.TYPE_TEAM_FASTEST_FIFTY || type == HighlightsPlayerData.TYPE_TEAM_FASTEST_CENTURY)
                bindTeamFastestStats(holder, highlightsPlayerData)
        } else {
            // Partnership (duo) layout
            holder.setGone(R.id.ivProPlayerA, highlightsPlayerData.isPlayerAPro == 1)
            holder.setGone(R.id.ivProPlayerB, highlightsPlayerData.isPlayerBPro == 1)
            holder.setText(R.id.tvPlayerAName, highlightsPlayerData.playerAName)
            holder.setText(R.id.tvPlayerBName, highlightsPlayerData.playerBName)
            // graphConfig!! throws NullPointerException when the adapter was built with a null
            // config; after this line Kotlin treats graphConfig as non-null. Player A takes colour
            // index 0 and player B index 1, falling back to #AD2112 only when the colour list
            // itself is null. A list with fewer than two entries throws, and Color.parseColor
            // throws on a string it cannot parse.
            holder.setBackgroundColor(R.id.tvPlayerAName, Color.parseColor(graphConfig!!.color?.get(0) ?: "#AD2112"))
            holder.setBackgroundColor(R.id.tvPlayerBName, Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))
            val imgPlayerA = holder.getView<SquaredImageView>(R.id.ivPlayerAPhoto)
            if (AppUtils.isEmptyString(highlightsPlayerData.playerAProfilePhoto))
                imgPlayerA.setImageResource(R.drawable.ic_placeholder_player)
            else
                AppUtils.loadImage(mContext, highlightsPlayerData.playerAProfilePhoto, imgPlayerA, true, true, -1, false, null, "m", "user_profile/")
            val imgPlayerB = holder.getView<SquaredImageView>(R.id.ivPlayerBPhoto)
            if (AppUtils.isEmptyString(highlightsPlayerData.playerBProfilePhoto))
                imgPlayerB.setImageResource(R.drawable.ic_placeholder_player)
            else
                AppUtils.loadImage(mContext, highlightsPlayerData.playerBProfilePhoto, imgPlayerB, true, true, -1, false, null, "m", "user_profile/")

            // Partnership total and balls: for example, runs 85 and balls 60 show as "85" and "OFF
            // 60".
            holder.setText(R.id.tvHighlightsDuoRuns, "${highlightsPlayerData.runs}")
            holder.setText(R.id.tvHighlightsDuoBalls, "OFF ${highlightsPlayerData.balls}")

            // Each player's share reads runs(balls): for example, 34 and 20 give "34(20)". The
            // score labels take the same two colours as the names.
            holder.setText(R.id.tvHighlightsDuoPlayerAScore, highlightsPlayerData.playerARuns + "(" + highlightsPlayerData.playerABalls + ")")
            holder.setText(R.id.tvHighlightsDuoPlayerBScore, highlightsPlayerData.playerBRuns + "(" + highlightsPlayerData.playerBBalls + ")")

            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerAScore, Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerBScore, Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))

            holder.setText(R.id.tvTeamName, "${highlightsPlayerData.teamAName} vs ${highlightsPlayerData.teamBName}")
            // matchOver "-1" shows "Test Match"; any other value, for example "20", shows "20 Ov.
            // Match".
            holder.setText(R.id.tvMatchOvers, if (highlightsPlayerData.matchOver.equals("-1", true)) "Test Match" else "${highlightsPlayerData.matchOver} Ov. Match")

            // fromOver, toOver, fromRun and toRun are set exactly as given, with no formatting.
            holder.setText(R.id.tvHighlightsDuoStartOver, highlightsPlayerData.fromOver)
            holder.setText(R.id.tvHighlightsDuoEndOver, highlightsPlayerData.toOver)
            holder.setText(R.id.tvHighlightsDuoStartRun, highlightsPlayerData.fromRun)
            holder.setText(R.id.tvHighlightsDuoEndRun, highlightsPlayerData.toRun)

            // For example, forWicket 3 shows "3 Wicket".
            holder.setText(R.id.tvHighlightsDuoForWicket, highlightsPlayerData.forWicket + " Wicket")
        }

    }

    /**
     * Wraps text in a font tag for Html.fromHtml. Every stats line below uses it with #72797F for
     * the " | " separators, producing "<font color='#72797F'> | </font>".
     */
    fun wrapInFontColor(grayColor: String, text: String): String {
        return "<font color='" + grayColor + "'>" + text + "</font>"
    }

    /**
     * Registers the wagon-wheel icon and label as child-click targets, which BRVAH routes to the
     * adapter's item-child click listener. For example, runs 45, balls 30, fours 5, sixes 2 and sr
     * 150 read "R: 45 | B: 30 | 4s: 5 | 6s: 2 | SR: 150", with grey separators.
     */
    private fun bindBattingStats(helper: BaseViewHolder, highlightsPlayer: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(R.id.tvPlayerStatistics, Html.fromHtml("R: ${highlightsPlayer.runs}${wrapInFontColor("#72797F", " | ")} B: ${highlightsPlayer.balls}${wrapInFontColor("#72797F", " | ")} 4s: ${highlightsPlayer.fours}${wrapInFontColor("#72797F", " | ")} 6s: ${highlightsPlayer.sixes}${wrapInFontColor("#72797F", " | ")} SR: ${highlightsPlayer.sr}"))

        // The batting hand shows, wrapped in parentheses, only when it is non-empty; otherwise the
        // label is hidden.
        if (!AppUtils.isEmptyString(highlightsPlayer.battingHand)) {
            helper.setGone(R.id.tvBattingHand, true)
            helper.setText(R.id.tvBattingHand, "(${highlightsPlayer.battingHand})")
        } else {
            helper.setGone(R.id.tvBattingHand, false)
        }
        // The scoring-region line is built from the scoring_region string with the region filled
        // in. It is then passed to AppUtils.highlightText with the region as the part to mark in
        // the yellow_text colour.
        if (AppUtils.isEmptyString(highlightsPlayer.scoringRegion)) {
            helper.setGone(R.id.tvScoringRegion, false)
        } else {
            helper.setGone(R.id.tvScoringRegion, true)
            helper.setText(R.id.tvScoringRegion, AppUtils.highlightText(mContext.getString(R.string.scoring_region, highlightsPlayer.scoringRegion), highlightsPlayer.scoringRegion, ContextCompat.getColor(mContext, R.color.yellow_text), 1.0f))
        }

    }

    /**
     * Bowling shares the batting views. The wagon-wheel and types-of-wickets buttons are shown and
     * made clickable, tvBattingHand carries the bowling style and tvScoringRegion the wicket type.
     * RecyclerView reuses holders only within one view type, so visibility set here does not carry
     * over to batting rows.
     */
    private fun bindBowlingStats(helper: BaseViewHolder, highlightsPlayer: HighlightsPlayerData) {
        helper.setGone(R.id.ivTopPlayerWagonWheel, true)
        helper.setGone(R.id.tvTopPlayerWagonWheel, true)
        helper.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        helper.setGone(R.id.tvTopPlayerTypesOfWickets, true)

        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        // For example, overs 4, maidens 1, runs 20, wickets 3 and economy 5.0 give "O: 4 | M: 1 |
        // R: 20 | W: 3 | Eco: 5.0".
        helper.setText(R.id.tvPlayerStatistics, Html.fromHtml("O: ${highlightsPlayer.overs}${wrapInFontColor("#72797F", " | ")} M: ${highlightsPlayer.maidens}${wrapInFontColor("#72797F", " | ")} R: ${highlightsPlayer.runs}${wrapInFontColor("#72797F", " | ")} W: ${highlightsPlayer.wickets}${wrapInFontColor("#72797F", " | ")} Eco: ${highlightsPlayer.economy}"))


        if (!AppUtils.isEmptyString(highlightsPlayer.bowlingStyle)) {
            helper.setGone(R.id.tvBattingHand, true)
            helper.setText(R.id.tvBattingHand, "(${highlightsPlayer.bowlingStyle})")
        } else {
            helper.setGone(R.id.tvBattingHand, false)
        }
        if (AppUtils.isEmptyString(highlightsPlayer.wicketType)) {
            helper.setGone(R.id.tvScoringRegion, false)
        } else {
            helper.setGone(R.id.tvScoringRegion, true)
            helper.setText(R.id.tvScoringRegion, AppUtils.highlightText(mContext.getString(R.string.wicket_type_out, highlightsPlayer.wicketType), highlightsPlayer.wicketType, ContextCompat.getColor(mContext, R.color.yellow_text), 1.0f))
        }

    }

    /**
     * Both fastest fifty and fastest century use this method, showing only balls, fours and sixes:
     * for example, "Balls: 18 | 4s: 6 | 6s: 3".
     */
    private fun bindFastestStats(helper: BaseViewHolder, highlightsPlayer: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(R.id.tvPlayerStatistics, Html.fromHtml("Balls: ${highlightsPlayer.balls}${wrapInFontColor("#72797F", " | ")} 4s: ${highlightsPlayer.fours}${wrapInFontColor("#72797F", " | ")} 6s: ${highlightsPlayer.sixes}"))
    }

    /**
     * Shows and wires the same four buttons as bowling. The stats end with overs printed under the
     * label "Ov. No.", after the runs, boundaries, extras and wickets.
     */
    private fun bindRunsGivenStats(helper: BaseViewHolder, highlightsPlayer: HighlightsPlayerData) {
        helper.setGone(R.id.ivTopPlayerWagonWheel, true)
        helper.setGone(R.id.tvTopPlayerWagonWheel, true)
        helper.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        helper.setGone(R.id.tvTopPlayerTypesOfWickets, true)

        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        helper.setText(R.id.tvPlayerStatistics, Html.fromHtml("Runs Given: ${highlightsPlayer.runs}${wrapInFontColor("#72797F", " | ")} 4s: ${highlightsPlayer.fours}${wrapInFontColor("#72797F", " | ")} 6s: ${highlightsPlayer.sixes}${wrapInFontColor("#72797F", " | ")} Extras: ${highlightsPlayer.extras}${wrapInFontColor("#72797F", " | ")} W: ${highlightsPlayer.wickets}${wrapInFontColor("#72797F", " | ")} Ov. No.: ${highlightsPlayer.overs}"))
    }

    private fun bindRunsScoredStats(helper: BaseViewHolder, highlightsPlayer: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(R.id.tvPlayerStatistics, Html.fromHtml("Runs Scored: ${highlightsPlayer.runs}${wrapInFontColor("#72797F", " | ")} 4s: ${highlightsPlayer.fours}${wrapInFontColor("#72797F", " | ")} 6s: ${highlightsPlayer.sixes}${wrapInFontColor("#72797F", " | ")} Ov. No.: ${highlightsPlayer.overs}"))
    }

    /**
     * Same as the player runs-scored line, with Extras added between 6s and Ov. No.
     */
    private fun bindTeamRunsScoredStats(helper: BaseViewHolder, highlightsPlayer: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(R.id.tvPlayerStatistics, Html.fromHtml("Runs Scored: ${highlightsPlayer.runs}${wrapInFontColor("#72797F", " | ")} 4s: ${highlightsPlayer.fours}${wrapInFontColor("#72797F", " | ")} 6s: ${highlightsPlayer.sixes}${wrapInFontColor("#72797F", " | ")} Extras: ${highlightsPlayer.extras}${wrapInFontColor("#72797F", " | ")} Ov. No.: ${highlightsPlayer.overs}"))
    }

    /**
     * This is the only binder that hides the wagon-wheel icon and label, and it registers no click
     * targets. Its stats start with overs instead of balls: for example, "Overs: 5.2 | 4s: 7 | 6s:
     * 2".
     */
    private fun bindTeamFastestStats(helper: BaseViewHolder, highlightsPlayer: HighlightsPlayerData) {
        helper.setGone(R.id.ivTopPlayerWagonWheel, false)
        helper.setGone(R.id.tvTopPlayerWagonWheel, false)
        helper.setText(R.id.tvPlayerStatistics, Html.fromHtml("Overs: ${highlightsPlayer.overs}${wrapInFontColor("#72797F", " | ")} 4s: ${highlightsPlayer.fours}${wrapInFontColor("#72797F", " | ")} 6s: ${highlightsPlayer.sixes}"))
    }

    /**
     * Adds nothing to the base class's holder creation and returns its holder unchanged.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        return viewHolder
    }

}
