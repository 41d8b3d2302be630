/*
 * Binds a list of cricket highlight items to cards in a list, choosing a card layout for each item
 * type. The constructor maps each type to a layout. convert then fills the title and note views
 * that every layout shares, branches on the view type into a single-player, team or partnership
 * card, and hands the stat line to one of the bind helpers. Each helper builds an HTML string
 * whose separators are wrapped by getHTMLColoredText and renders it through Html.fromHtml. Clicks
 * on the wagon-wheel and wicket-type views are registered on the holder, so a child-click listener
 * set on the adapter receives them.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsPlayerData

/**
 * highlightsData is the same list handed to the base adapter. graphConfig may be null in the type,
 * but partnership cards dereference it with !!. It must therefore be non-null, with at least two
 * colour strings, whenever the list holds an item that falls to that branch.
 */
class HighlightsMultiPartAdapter(
    val highlightsData: List<HighlightsPlayerData>,
    val graphConfig: GraphConfig?
) : BaseMultiItemQuickAdapter<HighlightsPlayerData, BaseViewHolder>(highlightsData) {

    /**
     * Every type except TYPE_DUO inflates raw_highlights_best_player. Team cards therefore reuse
     * the player card's view IDs: ivPlayer holds the team logo and tvPlayerName holds the team
     * name.
     */
    init {
        addItemType(
            HighlightsPlayerData.TYPE_BATTING,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.TYPE_BOWLING,
            R.layout.raw_highlights_best_player
        )
        // Only the duo layout carries the partner views (tvPlayerAName, ivPlayerAPhoto and the
        // rest), and only convert's final branch reads them.
        addItemType(HighlightsPlayerData.TYPE_DUO, R.layout.raw_highlights_best_duo)
        addItemType(
            HighlightsPlayerData.TYPE_FASTEST_FIFTY,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.TYPE_FASTEST_CENTURY,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.TYPE_TEAM_FASTEST_FIFTY,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.TYPE_TEAM_FASTEST_CENTURY,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.TYPE_MOST_RUNS_GIVEN,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.TYPE_MOST_RUNS_SCORED,
            R.layout.raw_highlights_best_player
        )
        addItemType(
            HighlightsPlayerData.TYPE_TEAM_MOST_RUNS_SCORED,
            R.layout.raw_highlights_best_player
        )
    }

    /**
     * Returns the base adapter's holder unchanged and adds no behaviour of its own.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val baseView = super.onCreateDefViewHolder(parent, viewType)
        return baseView
    }

    /**
     * The base adapter calls this for each row it binds. It fills the title and note views shared
     * by both layouts first, then the views specific to the row's type.
     */
    override fun convert(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        // An empty title zeroes all four margins of cardHighlights. The cast assumes the card's
        // layout params support margins, and it throws ClassCastException otherwise.
        if (Utils.isEmptyString(highlightsPlayerData.title.toString())) {
            val params: ViewGroup.LayoutParams =
                holder.getView<CardView>(R.id.cardHighlights).layoutParams
            val newParams = params as ViewGroup.MarginLayoutParams
            newParams.setMargins(0, 0, 0, 0)
        }
        holder.setText(R.id.tvTitle, highlightsPlayerData.title.toString())
        // In this holder, setGone takes true to show the view and false to hide it. So the note
        // and the title each appear only when their text is non-empty.
        holder.setGone(
            R.id.tvHighlightsExtraNote,
            !Utils.isEmptyString(highlightsPlayerData.extraNote.toString())
        )
        holder.setGone(R.id.tvTitle, !Utils.isEmptyString(highlightsPlayerData.title.toString()))
        holder.setText(R.id.tvHighlightsExtraNote, highlightsPlayerData.extraNote.toString())

        // The outer when picks the card shape, and the inner ones pick the stat line.
        when (holder.itemViewType) {
            // These six single-player types share the photo, name, team and pro-badge steps and
            // differ only in their stat line.
            HighlightsPlayerData.TYPE_BATTING, HighlightsPlayerData.TYPE_BOWLING, HighlightsPlayerData.TYPE_FASTEST_FIFTY, HighlightsPlayerData.TYPE_FASTEST_CENTURY, HighlightsPlayerData.TYPE_MOST_RUNS_GIVEN, HighlightsPlayerData.TYPE_MOST_RUNS_SCORED -> {
                val ivPlayer = holder.getView<ImageView>(R.id.ivPlayer) as SquaredImageView
                // Only a null URL gets the placeholder here. An empty string still goes to
                // setImageFromUrl, unlike the partnership branch, which tests with isEmptyString.
                if (highlightsPlayerData.profilePhoto == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext,
                        highlightsPlayerData.profilePhoto,
                        ivPlayer,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }

                holder.setText(R.id.tvPlayerName, highlightsPlayerData.name)
                holder.setText(R.id.tvTeam, highlightsPlayerData.teamName)

                // Every type listed in the outer case has a helper here, so each single-player
                // card gets a stat line.
                when (holder.itemViewType) {
                    HighlightsPlayerData.TYPE_BATTING -> {
                        bindBattingStats(holder, highlightsPlayerData)
                    }
                    HighlightsPlayerData.TYPE_BOWLING -> {
                        bindBowlingStats(holder, highlightsPlayerData)
                    }
                    HighlightsPlayerData.TYPE_FASTEST_FIFTY, HighlightsPlayerData.TYPE_FASTEST_CENTURY -> {
                        bindFastestStats(holder, highlightsPlayerData)
                    }
                    HighlightsPlayerData.TYPE_MOST_RUNS_GIVEN -> {
                        bindRunsGivenStats(holder, highlightsPlayerData)
                    }
                    HighlightsPlayerData.TYPE_MOST_RUNS_SCORED -> {
                        bindRunsScoredStats(holder, highlightsPlayerData)
                    }
                }

                // The pro badge shows only when isPlayerPro is exactly 1. Null, 0 or any other
                // value hides it.
                val isPro = highlightsPlayerData.isPlayerPro
                holder.setGone(
                    R.id.ivProPlayer,
                    (isPro != null && isPro == 1)
                )
            }
            // Team cards use the player layout with team data: the logo goes to ivPlayer and the
            // team name goes to the name line.
            HighlightsPlayerData.TYPE_TEAM_MOST_RUNS_SCORED, HighlightsPlayerData.TYPE_TEAM_FASTEST_FIFTY, HighlightsPlayerData.TYPE_TEAM_FASTEST_CENTURY -> {
                val ivPlayer = holder.getView<ImageView>(R.id.ivPlayer) as SquaredImageView
                // The logo follows the same null-only placeholder rule as the player photo, but
                // loads under "team_logo/" rather than "user_profile/".
                if (highlightsPlayerData.logo == null) {
                    holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext,
                        highlightsPlayerData.logo,
                        ivPlayer,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "team_logo/"
                    )
                }

                holder.setText(R.id.tvPlayerName, highlightsPlayerData.teamName)
                // The team name already sits on the name line, so the separate team line is
                // hidden.
                holder.setGone(R.id.tvTeam, false)

                when (holder.itemViewType) {
                    HighlightsPlayerData.TYPE_TEAM_MOST_RUNS_SCORED -> {
                        bindTeamRunsScoredStats(holder, highlightsPlayerData)
                    }
                    // Fastest team fifty and fastest team century share one stat line built from
                    // overs, fours and sixes.
                    HighlightsPlayerData.TYPE_TEAM_FASTEST_FIFTY, HighlightsPlayerData.TYPE_TEAM_FASTEST_CENTURY -> {
                        bindTeamOversStats(holder, highlightsPlayerData)
                    }
                }
            }
            // Every other view type is shown as a partnership (duo) card
            else -> {
                // Each partner's pro badge follows the single-player rule: it shows only for a
                // value of exactly 1.
                val isProA = highlightsPlayerData.isPlayerAPro
                holder.setGone(
                    R.id.ivProPlayerA,
                    (isProA != null && isProA == 1)
                )
                val isProB = highlightsPlayerData.isPlayerBPro
                holder.setGone(
                    R.id.ivProPlayerB,
                    (isProB != null && isProB == 1)
                )

                holder.setText(R.id.tvPlayerAName, highlightsPlayerData.playerAName)
                holder.setText(R.id.tvPlayerBName, highlightsPlayerData.playerBName)

                // Partner A always takes colour index 0 and partner B index 1. The same two
                // colours paint the score labels below, so each name matches its score.
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                holder.setBackgroundColor(
                    R.id.tvPlayerAName,
                    Color.parseColor(graphConfig!!.color.get(0))
                )
                holder.setBackgroundColor(
                    R.id.tvPlayerBName,
                    Color.parseColor(graphConfig!!.color.get(1))
                )

                val pALogoImg =
                    holder.getView<AppCompatImageView>(R.id.ivPlayerAPhoto) as SquaredImageView
                // isEmptyString sends the placeholder for an empty photo as well as a missing one.
                if (Utils.isEmptyString(highlightsPlayerData.playerAProfilePhoto)) {
                    pALogoImg.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext,
                        highlightsPlayerData.playerAProfilePhoto,
                        pALogoImg,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }

                val pBLogoImg =
                    holder.getView<AppCompatImageView>(R.id.ivPlayerBPhoto) as SquaredImageView
                if (Utils.isEmptyString(highlightsPlayerData.playerBProfilePhoto)) {
                    pBLogoImg.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        mContext,
                        highlightsPlayerData.playerBProfilePhoto,
                        pBLogoImg,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }

                // For example, runs 85 and balls 60 show "85" and "OFF 60".
                holder.setText(R.id.tvHighlightsDuoRuns, highlightsPlayerData.runs.toString())
                holder.setText(R.id.tvHighlightsDuoBalls, "OFF ${highlightsPlayerData.balls}")
                // Each partner's score reads as runs, then balls in brackets. For example,
                // playerARuns 40 and playerABalls 28 give "40(28)".
                holder.setText(
                    R.id.tvHighlightsDuoPlayerAScore,
                    highlightsPlayerData.playerARuns.toString() + "(${highlightsPlayerData.playerABalls})"
                )
                holder.setText(
                    R.id.tvHighlightsDuoPlayerBScore,
                    highlightsPlayerData.playerBRuns.toString() + "(${highlightsPlayerData.playerBBalls})"
                )

                holder.setBackgroundColor(
                    R.id.tvHighlightsDuoPlayerAScore,
                    Color.parseColor(graphConfig!!.color.get(0))
                )
                holder.setBackgroundColor(
                    R.id.tvHighlightsDuoPlayerBScore,
                    Color.parseColor(graphConfig!!.color.get(1))
                )

                // For example, team names "A" and "B" give "A vs B".
                holder.setText(
                    R.id.tvTeamName,
                    highlightsPlayerData.teamAName + " vs " + highlightsPlayerData.teamBName
                )

                // The comparison with "-1" ignores case. "-1" shows "Test Match", and any other
                // value, such as "20", shows "20 Ov. Match".
                holder.setText(
                    R.id.tvMatchOvers,
                    if (highlightsPlayerData.matchOver.equals("-1", true))
                        "Test Match" else highlightsPlayerData.matchOver + " Ov. Match"
                )

                // The partnership's start and end overs and runs are shown exactly as they arrive.
                holder.setText(R.id.tvHighlightsDuoStartOver, highlightsPlayerData.fromOver)
                holder.setText(R.id.tvHighlightsDuoEndOver, highlightsPlayerData.toOver)
                holder.setText(R.id.tvHighlightsDuoStartRun, highlightsPlayerData.fromRun)
                holder.setText(R.id.tvHighlightsDuoEndRun, highlightsPlayerData.toRun)
                // For example, forWicket "3" shows "3 Wicket".
                holder.setText(
                    R.id.tvHighlightsDuoForWicket,
                    highlightsPlayerData.forWicket + " Wicket"
                )
            }
        }
    }

    /**
     * Fills the stat line for a batting card and adds optional lines for batting hand and scoring
     * region.
     */
    fun bindBattingStats(
        holder: BaseViewHolder,
        highlightsPlayerData: HighlightsPlayerData
    ) {
        // Wagon-wheel clicks reach the adapter's child-click listener only because they are
        // registered here, on every bind.
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        // For example, runs 45, balls 30, fours 4, sixes 2 and sr 150 give "R: 45 | B: 30 | 4s: 4
        // | 6s: 2 | SR: 150". Each bar is wrapped in a coloured font tag.
        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "R: ${highlightsPlayerData.runs}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "B: ${highlightsPlayerData.balls}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "4s: ${highlightsPlayerData.fours}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "6s: ${highlightsPlayerData.sixes}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "SR: ${highlightsPlayerData.sr}"
            )
        )
        // The hand line shows only when non-empty, in brackets, such as "(X)". Otherwise the line
        // is hidden.
        if (!Utils.isEmptyString(highlightsPlayerData.battingHand)) {
            holder.setGone(R.id.tvBattingHand, true)
            holder.setText(R.id.tvBattingHand, "(${highlightsPlayerData.battingHand})")
        } else {
            holder.setGone(R.id.tvBattingHand, false)
        }

        // The region is set into the scoring_region string resource. That string, the region text,
        // the yellow_text colour and 1f then go to getSpanTextSingleNormal for the displayed text.
        if (Utils.isEmptyString(highlightsPlayerData.scoringRegion)) {
            holder.setGone(R.id.tvScoringRegion, false)
        } else {
            holder.setGone(R.id.tvScoringRegion, true)
            holder.setText(
                R.id.tvScoringRegion,
                Utils.getSpanTextSingleNormal(
                    mContext.getString(
                        R.string.scoring_region,
                        highlightsPlayerData.scoringRegion
                    ),
                    highlightsPlayerData.scoringRegion,
                    ContextCompat.getColor(mContext, R.color.yellow_text),
                    1f
                )
            )
        }
    }

    /**
     * Reuses the batting card's views: tvBattingHand carries the bowling style and tvScoringRegion
     * carries the wicket type.
     */
    fun bindBowlingStats(
        holder: BaseViewHolder,
        highlightsPlayerData: HighlightsPlayerData
    ) {
        // Bowling cards show both the wagon-wheel and the types-of-wickets views, and register
        // clicks on all four of them.
        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)
        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true)
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        // For example, overs 4, maidens 0, runs 28, wickets 3 and economy 7 give "O: 4 | M: 0 | R:
        // 28 | W: 3 | Eco: 7".
        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "O: ${highlightsPlayerData.overs}" + getHTMLColoredText("#72797F", " | ") +
                        " " + "M: ${highlightsPlayerData.maidens}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "R: ${highlightsPlayerData.runs}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "W: ${highlightsPlayerData.wickets}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "Eco: ${highlightsPlayerData.economy}"
            )
        )
        if (!Utils.isEmptyString(highlightsPlayerData.bowlingStyle)) {
            holder.setGone(R.id.tvBattingHand, true)
            holder.setText(R.id.tvBattingHand, "(${highlightsPlayerData.bowlingStyle})")
        } else {
            holder.setGone(R.id.tvBattingHand, false)
        }

        // Same pattern as the scoring region, using the wicket_type_out resource.
        if (Utils.isEmptyString(highlightsPlayerData.wicketType)) {
            holder.setGone(R.id.tvScoringRegion, false)
        } else {
            holder.setGone(R.id.tvScoringRegion, true)
            holder.setText(
                R.id.tvScoringRegion,
                Utils.getSpanTextSingleNormal(
                    mContext.getString(
                        R.string.wicket_type_out,
                        highlightsPlayerData.wicketType
                    ),
                    highlightsPlayerData.wicketType,
                    ContextCompat.getColor(mContext, R.color.yellow_text),
                    1f
                )
            )
        }
    }

    /**
     * Used for both fastest fifty and fastest century. The line gives balls, fours and sixes, and
     * only the wagon-wheel clicks are registered.
     */
    fun bindFastestStats(
        holder: BaseViewHolder,
        highlightsPlayerData: HighlightsPlayerData
    ) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        // For example, balls 18, fours 5 and sixes 3 give "Balls: 18 | 4s: 5 | 6s: 3".
        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "Balls: ${highlightsPlayerData.balls}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) +
                        " " + "4s: ${highlightsPlayerData.fours}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "6s: ${highlightsPlayerData.sixes}"
            )
        )
    }

    /**
     * Runs conceded in one over. The line adds extras, wickets and the over number to the
     * boundaries, and it shows and registers both the wagon-wheel and types-of-wickets views.
     */
    fun bindRunsGivenStats(
        holder: BaseViewHolder,
        highlightsPlayerData: HighlightsPlayerData
    ) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)
        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true)
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        // For example, runs 26, fours 2, sixes 2, extras 2, wickets 0 and overs 19 give "Runs
        // Given: 26 | 4s: 2 | 6s: 2 | Extras: 2 | W: 0 | Ov. No.: 19".
        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "Runs Given: ${highlightsPlayerData.runs}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                )
                        + " " + "4s: ${highlightsPlayerData.fours}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "6s: ${highlightsPlayerData.sixes}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "Extras: ${highlightsPlayerData.extras}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                )
                        + " " + "W: ${highlightsPlayerData.wickets}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "Ov. No.: ${highlightsPlayerData.overs}"
            )
        )
    }

    /**
     * A player's runs in one over: runs, fours, sixes and the over number. Only wagon-wheel clicks
     * are registered.
     */
    fun bindRunsScoredStats(
        holder: BaseViewHolder,
        highlightsPlayerData: HighlightsPlayerData
    ) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "Runs Scored: ${highlightsPlayerData.runs}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) +
                        " " + "4s: ${highlightsPlayerData.fours}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "6s: ${highlightsPlayerData.sixes}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "Ov. No.: ${highlightsPlayerData.overs}"
            )
        )
    }

    /**
     * Same as the player version, but adds extras before the over number, for example "Runs
     * Scored: 24 | 4s: 3 | 6s: 1 | Extras: 2 | Ov. No.: 5".
     */
    fun bindTeamRunsScoredStats(
        holder: BaseViewHolder,
        highlightsPlayerData: HighlightsPlayerData
    ) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "Runs Scored: ${highlightsPlayerData.runs}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) +
                        " " + "4s: ${highlightsPlayerData.fours}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "6s: ${highlightsPlayerData.sixes}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "Extras: ${highlightsPlayerData.extras}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                )
                        + " " + "Ov. No.: ${highlightsPlayerData.overs}"
            )
        )
    }

    /**
     * Hides the wagon-wheel icon and label and registers no clicks, so these team cards offer no
     * child clicks.
     */
    fun bindTeamOversStats(
        holder: BaseViewHolder,
        highlightsPlayerData: HighlightsPlayerData
    ) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, false)
        holder.setGone(R.id.tvTopPlayerWagonWheel, false)
        // For example, overs 3.4, fours 6 and sixes 2 give "Overs: 3.4 | 4s: 6 | 6s: 2".
        holder.setText(
            R.id.tvPlayerStatistics, Html.fromHtml(
                "Overs: ${highlightsPlayerData.overs}" + getHTMLColoredText("#72797F", " | ") +
                        " " + "4s: ${highlightsPlayerData.fours}" + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " " +
                        "6s: ${highlightsPlayerData.sixes}"
            )
        )
    }

    /**
     * Wraps the text in an HTML font tag with the given colour, for Html.fromHtml to render. For
     * example, ("#72797F", " | ") gives "<font color='#72797F'> | </font>".
     */
    fun getHTMLColoredText(
        grayColor: String,
        text: String
    ): String {
        return "<font color='$grayColor'>$text</font>"
    }

    /**
     * Two callbacks, each taking the clicked item and an adapter type string: one for the
     * wagon-wheel view and one for the types-of-wickets view.
     */
    interface HighlightsItemClickListener {
        fun onPlayerWagonWheelClick(
            highlightsPlayerData: HighlightsPlayerData,
            adapterType: String
        )

        fun onPlayerTypesOfWicketsClick(
            highlightsPlayerData: HighlightsPlayerData,
            adapterType: String
        )
    }
}
