/*
 * Binds mixed search results in a RecyclerView list, one row per SearchMultiItemModel, choosing
 * both layout and fill routine from the row's view type. The init block maps view types to
 * layouts, and convert then reads the payload matching the holder's type and writes it into that
 * row's views. Header and footer rows take plain text, and the other rows take a player,
 * tournament, match or team. Holders are recycled, so each branch sets visibility, text, colours
 * and fonts itself. Clickable children are registered through the holder so their taps reach the
 * adapter's child-click listener. startBlink animates the live-watch dot on match cards.
 */
package com.norvirex.norvirex

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.SearchMultiItemModel
import logging.Logger
import utils.AppUtils

/**
 * Multi-type adapter that starts with no data, because the base class receives a null list. The
 * view types used are 1 header, 2 player, 3 tournament, 4 match card, 5 team and 6 footer.
 */
class SearchResultMultiItemAdapterKt protected constructor() :
    BaseMultiItemQuickAdapter<SearchMultiItemModel, BaseViewHolder>(null) {

    /**
     * Text placed between the ground-and-city part and the formatted start date of a match card,
     * and again before the overs count. Those strings are later passed through Html.fromHtml, so
     * any markup in this value is parsed rather than shown literally.
     */
    @JvmField
    var separator: String? = null

    init {
        // Only the player, match and team rows have a layout holding the ids their branches set.
        addItemType(2, R.layout.raw_player_search)
        addItemType(4, R.layout.raw_match_card)
        addItemType(5, R.layout.raw_team_search)
    }

    /**
     * The base adapter calls this to bind each row. It branches on the holder's view type rather
     * than on a field of the model, so a model must be added under the type whose payload it
     * carries. A type outside 1 to 6 matches no branch, and nothing is bound for it.
     */
    public override fun convert(holder: BaseViewHolder, searchMultiItemModel: SearchMultiItemModel) {
        // Only the match-card branch assigns this. No other branch reads it, so Kotlin accepts the
        // val being left unassigned on those paths.
        val item: MultipleMatchItem?
        when (holder.itemViewType) {
            // header
            1 -> {
                // Header rows show only the model's text.
                holder.setText(R.id.tvTitle, searchMultiItemModel.text)
            }
            // player
            2 -> {
                // The whole player block runs only when player is non-null.
                searchMultiItemModel.player?.run {
                    // setGone shows a view when its flag is true and removes it from layout when
                    // the flag is false. The unverified label therefore appears only when
                    // isVerified is 0.
                    holder.setGone(R.id.tvUnverified, searchMultiItemModel.player?.isVerified == 0)
                    holder.setText(R.id.tvPlayerName, searchMultiItemModel.player?.name)
                    holder.setText(R.id.tvCity, searchMultiItemModel.player?.cityName)
                    // The label comes from a string resource parsed as HTML, so markup in that
                    // resource is rendered as styling.
                    holder.setText(
                        R.id.tvTeams,
                        Html.fromHtml(mContext.getString(R.string.teams))
                    )
                    // The mobile line is removed from layout on every player row.
                    holder.setGone(R.id.tvMobile, false)
                    // Taps on the teams label reach the adapter's child-click listener instead of
                    // counting as a plain row click.
                    holder.addOnClickListener(R.id.tvTeams)
                    // A null or empty skill removes the role line. Otherwise the line is shown
                    // with the skill text and an icon chosen below.
                    if (AppUtils.isEmptyString(searchMultiItemModel.player?.playerSkill)) {
                        holder.setGone(R.id.tvPlayingRole, false)
                    } else {
                        holder.setGone(R.id.tvPlayingRole, true)
                        holder.setText(R.id.tvPlayingRole, searchMultiItemModel.player?.playerSkill)
                        // Fetched as the project's TextView so the compound drawable can be set on
                        // the view directly.
                        val mTvPlayingRole = holder.getView<TextView>(R.id.tvPlayingRole)
                        if (searchMultiItemModel.player?.playerSkill != null) {
                            // The checks run in order and the first match wins, so "All Rounder"
                            // is tested before the single-role words. A skill matching none of
                            // them clears the icon.
                            if (searchMultiItemModel.player.playerSkill.contains("All Rounder")) {
                                mTvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_allrounder,
                                    0,
                                    0,
                                    0
                                )
                            } else if (searchMultiItemModel.player.playerSkill.contains("Wicket keeper")) {
                                // Matching is by substring and is case-sensitive. For example,
                                // "Batsman, Wicket keeper" reaches this branch and gets the wicket
                                // keeper icon, while the lower-case "wicket keeper" matches none
                                // of the checks.
                                mTvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_wicket_keeper,
                                    0,
                                    0,
                                    0
                                )
                            } else if (searchMultiItemModel.player.playerSkill.contains("Bowler")) {
                                mTvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_bowler,
                                    0,
                                    0,
                                    0
                                )
                            } else if (searchMultiItemModel.player.playerSkill.contains("Batsman")) {
                                mTvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_batsman,
                                    0,
                                    0,
                                    0
                                )
                            } else {
                                // The icon has to be cleared here because a recycled holder may
                                // still show one set for another player.
                                mTvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }
                    }
                    // The pro tag shows only when isPlayerPro is 1. Any other value, including
                    // null, hides it.
                    holder.setGone(R.id.ivProTag, searchMultiItemModel.player?.isPlayerPro == 1)
                    val uri = searchMultiItemModel.player?.photo
                    if (uri != null) {
                        // Loads the photo url with the fixed flag values and the "m" and
                        // "user_profile/" arguments used for player photos. The team branch passes
                        // "m" with its own folder argument, and tournament covers pass "l".
                        AppUtils.loadImage(
                            mContext,
                            uri,
                            holder.getView(R.id.imgPlayerLogo),
                            false,
                            false, -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    } else {
                        // With no photo, the placeholder is set explicitly so a recycled row does
                        // not keep another player's image.
                        holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player)
                    }
                }
            }
            // tournament
            3 -> {
                // Inside this run block, this is the non-null tournament, so none of the this?.
                // calls below ever sees null.
                searchMultiItemModel.tournament?.run {
                    holder.setText(R.id.txt_name, this?.name)
                    // The premium icon shows only for a non-empty category equal to "PREMIUM"
                    // ignoring case. For example, "premium" shows it, while null or "" hides it.
                    if ((this?.categoryName?.length?:0) > 0 && this?.categoryName.equals("PREMIUM", true)) {
                        holder.setGone(R.id.imgPremium, true)
                    } else {
                        holder.setGone(R.id.imgPremium, false)
                    }
                    // Both dates are parsed with the same input pattern and shown as day, short
                    // month and year. The "to " prefix on the end date makes the two fields read
                    // as a range.
                    holder.setText(
                        R.id.txt_from_date,
                        "" + AppUtils.formatDate(
                            this?.fromDate,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM, yyyy"
                        )
                    )
                    holder.setText(
                        R.id.txt_to_date,
                        "to " + AppUtils.formatDate(
                            this?.toDate,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM, yyyy"
                        )
                    )
                    holder.setText(R.id.tvLocation, this?.cityName)
                    // A null or empty cover uses the about drawable. Otherwise the cover loads
                    // with the "l" argument and the "tournament_cover/" folder argument.
                    if (AppUtils.isEmptyString(this?.coverPhoto)) {
                        (holder.getView<View>(R.id.img_bg) as ImageView).setImageResource(R.drawable.about)
                    } else {
                        AppUtils.loadImage(
                            mContext,
                            this?.coverPhoto,
                            holder.getView<View>(R.id.img_bg) as ImageView,
                            false,
                            false, -1,
                            false,
                            null,
                            "l",
                            "tournament_cover/"
                        )
                    }
                    // The status label is shown in all three cases. Type 1 reads Ongoing on red, 2
                    // reads Upcoming on light orange, and any other value, null included, reads
                    // Past on dark gray.
                    val cvMatchStatus = holder.getView<CardView>(R.id.cvMatchStatus)
                    if (this?.type == 1) {
                        holder.setGone(R.id.tvMatchType, true)
                        holder.setText(R.id.tvMatchType, "Ongoing")
                        cvMatchStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.red_text
                            )
                        )
                    } else if (this?.type == 2) {
                        holder.setGone(R.id.tvMatchType, true)
                        holder.setText(R.id.tvMatchType, "Upcoming")
                        cvMatchStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.orange_light
                            )
                        )
                    } else {
                        holder.setGone(R.id.tvMatchType, true)
                        holder.setText(R.id.tvMatchType, "Past")
                        cvMatchStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.dark_gray
                            )
                        )
                    }
                    var isHaveNotificationConfig: Int? = null
                    if (
                        "1".equals("1", true)
                    ) {
                        // Read from the app-wide singleton's config. The safe call leaves the
                        // value null when no config object is present.
                        isHaveNotificationConfig =
                            NorviRex.getInstance().yourAppConfig?.isHavingNotification()
                    }
                    // The bell is shown and registered for child clicks only when the config value
                    // is exactly 1. A missing config or any other value hides it.
                    if (isHaveNotificationConfig != null && isHaveNotificationConfig == 1) {
                        holder.setGone(R.id.imgNotification, true)
                        holder.addOnClickListener(R.id.imgNotification)
                    } else {
                        holder.setGone(R.id.imgNotification, false)
                    }
                    if (NorviRex.getInstance().isLoggedOut ||
                        "1".equals("1", true)
                    ) {
                        holder.setGone(R.id.btnFollow, false)
                    } else {
                        holder.setGone(R.id.btnFollow, true)
                        holder.addOnClickListener(R.id.btnFollow)
                        // The button's look follows a fixed priority. An organizer gets the
                        // promote label on the orange style. Otherwise isFavourite equal to 1
                        // shows the following label in gray, and everyone else sees follow on the
                        // save style.
                        if (this?.isOrganizer == true) {
                            holder.setText(R.id.btnFollow, mContext.getString(R.string.btn_promote))
                            holder.setTextColor(
                                R.id.btnFollow,
                                mContext.resources.getColor(R.color.white)
                            )
                            holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_orange)
                        } else if (this?.isFavourite == 1) {
                            holder.setText(R.id.btnFollow, mContext.getString(R.string.following))
                            holder.setTextColor(
                                R.id.btnFollow,
                                mContext.resources.getColor(R.color.gray_text)
                            )
                            holder.setBackgroundRes(
                                R.id.btnFollow,
                                R.drawable.ripple_btn_from_gallary_corner
                            )
                        } else {
                            holder.setText(R.id.btnFollow, mContext.getString(R.string.follow))
                            holder.setTextColor(
                                R.id.btnFollow,
                                mContext.resources.getColor(R.color.white)
                            )
                            holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner)
                        }
                    }
                }
            }

            // multiple matches
            4 -> {
                // The payload is copied to a local val so the null check smart-casts it for the
                // whole block that follows.
                item = searchMultiItemModel.multipleMatchItem
                if (item != null) item.run {
                    val cvMatchStatus = holder.getView<CardView>(R.id.cvMatchStatus)
                    // Built once and shared by every match type, with the start time reformatted
                    // to day, short month and two-digit year. For example, ground "Oval", city
                    // "Pune" and separator " | " give "Oval, Pune | " followed by the formatted
                    // date.
                    val otherInfo =
                        item?.groundName + ", " + item.cityName + separator + AppUtils.formatDate(
                            item.matchStartTime,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd-MMM-yy"
                        )
                    // Defaults to empty so that the visibility check below can hide the round
                    // line.
                    var currentRoundName = ""
                    if (!AppUtils.isEmptyString(item?.tournamentRoundName)) {
                        currentRoundName = item?.tournamentRoundName ?: ""
                    }
                    // An empty summary gives the placeholder sentence. Otherwise a non-empty event
                    // is appended in brackets, so summary "Won by 5 runs" with event "Rain" gives
                    // "Won by 5 runs (Rain)". Only the result and live branches display this
                    // value.
                    val matchResult = if (AppUtils.isEmptyString(item?.matchSummary)) {
                        "Match summary will be here"
                    } else {
                        item?.matchSummary + if (AppUtils.isEmptyString(item?.matchEvent)) "" else " (" + item?.matchEvent + ")"
                    }
                    // The round name is parsed as HTML and shown only when it is non-empty.
                    if (!AppUtils.isEmptyString(currentRoundName)) {
                        holder.setGone(R.id.tvRoundName, true)
                        holder.setText(R.id.tvRoundName, Html.fromHtml(currentRoundName))
                    } else {
                        holder.setGone(R.id.tvRoundName, false)
                    }
                    // Hidden first because holders are recycled. Only the result and live branches
                    // can show it again, and only when isWatchLive is 1.
                    holder.setGone(R.id.ivDot, false)
                    // Type 3 is a result, 2 is upcoming and 1 is live. Any other value, null
                    // included, gets only the shared fields set before and after this when.
                    when (item?.type) {
                        // result
                        3 -> {
                            // The dot is shown only when isWatchLive is 1, and it is set blinking
                            // only in that same case.
                            holder.setGone(R.id.ivDot, item.isWatchLive == 1)
                            if (item.isWatchLive == 1) {
                                startBlink(holder.getView(R.id.ivDot))
                            }
                            // Each branch first resets both score colours, both name colours and
                            // the regular font on both names. A recycled holder may still carry a
                            // winner's green semibold styling or a live score's green.
                            holder.setTextColor(
                                R.id.tvTeamAScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamAName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            AppUtils.setTypeface(
                                mContext,
                                holder.getView<View>(R.id.tvTeamBName) as TextView,
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            AppUtils.setTypeface(
                                mContext,
                                holder.getView<View>(R.id.tvTeamAName) as TextView,
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            // A missing tournament name shows "Individual Match" in its place.
                            if (!AppUtils.isEmptyString(item.tournamentName)) {
                                holder.setText(R.id.tvTournamentTitle, item.tournamentName)
                            } else {
                                holder.setText(R.id.tvTournamentTitle, "Individual Match")
                            }
                            holder.setText(R.id.tvMatchStatus, "RESULT")
                            cvMatchStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.match_team_b_bg_color
                                )
                            )
                            holder.setText(R.id.tvTeamAName, item.teamA)
                            holder.setText(R.id.tvTeamBName, item.teamB)
                            holder.setText(R.id.tvSummary, matchResult)
                            // When matchInning is 1, each score and overs line comes from the
                            // first entry of that team's innings list. Any other value shows the
                            // team summary strings and leaves the overs lines blank.
                            if (item.matchInning == 1) {
                                // The overs suffix is added only for a positive count. For
                                // example, separator " | " and overs 20 turn otherInfo into "Oval,
                                // Pune | <date> | 20 Ov.".
                                if (item.overs > 0) {
                                    holder.setText(
                                        R.id.tvMatchInfo,
                                        Html.fromHtml(
                                            "$otherInfo$separator" + item.overs + " Ov."
                                        )
                                    )
                                } else {
                                    holder.setText(R.id.tvMatchInfo, Html.fromHtml(otherInfo))
                                }

                                // team a summary
                                if (item.teamAInnings != null && item.teamAInnings.size > 0) {
                                    holder.setText(
                                        R.id.tvTeamAScore,
                                        item.teamAInnings[0].scoreSummary
                                    )
                                    holder.setText(
                                        R.id.tvTeamAOvers,
                                        item.teamAInnings[0].overSummary
                                    )
                                } else {
                                    holder.setText(R.id.tvTeamAScore, "")
                                    holder.setText(R.id.tvTeamAOvers, "")
                                }

                                // team b summary
                                if (item.teamBInnings != null && item.teamBInnings.size > 0) {
                                    holder.setText(
                                        R.id.tvTeamBScore,
                                        item.teamBInnings[0].scoreSummary
                                    )
                                    holder.setText(
                                        R.id.tvTeamBOvers,
                                        item.teamBInnings[0].overSummary
                                    )
                                } else {
                                    holder.setText(R.id.tvTeamBScore, "")
                                    holder.setText(R.id.tvTeamBOvers, "")
                                }
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(otherInfo))
                                // Here the list is checked only for being non-empty; the score
                                // shown comes from teamASummary, not from the list.
                                if (item.teamAInnings != null && item.teamAInnings.size > 0) {
                                    holder.setText(R.id.tvTeamAScore, item.teamASummary)
                                    holder.setText(R.id.tvTeamAOvers, "")
                                } else {
                                    holder.setText(R.id.tvTeamAScore, "")
                                    holder.setText(R.id.tvTeamAOvers, "")
                                }
                                if (item.teamBInnings != null && item.teamBInnings.size > 0) {
                                    holder.setText(R.id.tvTeamBScore, item.teamBSummary)
                                    holder.setText(R.id.tvTeamBOvers, "")
                                } else {
                                    holder.setText(R.id.tvTeamBScore, "")
                                    holder.setText(R.id.tvTeamBOvers, "")
                                }
                            }

                            // The winner is matched by name, ignoring case. The winner's name
                            // turns green and semibold while the other turns black and regular.
                            // When winningTeam equals neither name, both names are black and
                            // regular.
                            if (item.winningTeam.equals(item.teamA, true)) {
                                holder.setTextColor(
                                    R.id.tvTeamAName,
                                    ContextCompat.getColor(mContext, R.color.green_background_color)
                                )
                                AppUtils.setTypeface(
                                    mContext, holder.getView(R.id.tvTeamAName) as TextView,
                                    mContext.getString(R.string.font_sourcesans_pro_semibold)
                                )
                                holder.setTextColor(
                                    R.id.tvTeamBName,
                                    ContextCompat.getColor(mContext, R.color.black_text)
                                )
                                AppUtils.setTypeface(
                                    mContext, holder.getView(R.id.tvTeamBName) as TextView,
                                    mContext.getString(R.string.font_sourcesans_pro_regular)
                                )
                            } else if (item.winningTeam.equals(item.teamB, true)) {
                                holder.setTextColor(
                                    R.id.tvTeamBName,
                                    ContextCompat.getColor(mContext, R.color.green_background_color)
                                )
                                AppUtils.setTypeface(
                                    mContext, holder.getView(R.id.tvTeamBName) as TextView,
                                    mContext.getString(R.string.font_sourcesans_pro_semibold)
                                )
                                holder.setTextColor(
                                    R.id.tvTeamAName,
                                    ContextCompat.getColor(mContext, R.color.black_text)
                                )
                                AppUtils.setTypeface(
                                    mContext, holder.getView(R.id.tvTeamAName) as TextView,
                                    mContext.getString(R.string.font_sourcesans_pro_regular)
                                )
                            } else {
                                holder.setTextColor(
                                    R.id.tvTeamAName,
                                    ContextCompat.getColor(mContext, R.color.black_text)
                                )
                                holder.setTextColor(
                                    R.id.tvTeamBName,
                                    ContextCompat.getColor(mContext, R.color.black_text)
                                )
                                AppUtils.setTypeface(
                                    mContext, holder.getView(R.id.tvTeamBName) as TextView,
                                    mContext.getString(R.string.font_sourcesans_pro_regular)
                                )
                                AppUtils.setTypeface(
                                    mContext, holder.getView(R.id.tvTeamAName) as TextView,
                                    mContext.getString(R.string.font_sourcesans_pro_regular)
                                )
                            }
                        }

                        // upcoming
                        2 -> {
                            // The same colour and font reset as the result branch, so an upcoming
                            // card never inherits a winner or live highlight.
                            holder.setTextColor(
                                R.id.tvTeamAScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamAName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            AppUtils.setTypeface(
                                mContext,
                                holder.getView<View>(R.id.tvTeamBName) as TextView,
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            AppUtils.setTypeface(
                                mContext,
                                holder.getView<View>(R.id.tvTeamAName) as TextView,
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            if (!AppUtils.isEmptyString(item.tournamentName)) {
                                holder.setText(R.id.tvTournamentTitle, item.tournamentName)
                            } else {
                                holder.setText(R.id.tvTournamentTitle, "Individual Match")
                            }
                            // An event type of STUMPS or HOLD, in any case, is shown as the status
                            // word on gray. Anything else, including an empty value, shows
                            // UPCOMING on light orange.
                            if (!AppUtils.isEmptyString(item.matchEventType) && (item.matchEventType.equals(
                                    "STUMPS",
                                    true
                                )
                                        || item.matchEventType.equals("HOLD", true))
                            ) {
                                holder.setText(R.id.tvMatchStatus, item.matchEventType)
                                cvMatchStatus.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_72797f
                                    )
                                )
                            } else {
                                holder.setText(R.id.tvMatchStatus, "UPCOMING")
                                cvMatchStatus.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.orange_light
                                    )
                                )
                            }
                            Logger.debug("MATCH TIME ${item.matchStartTime}")
                            // With no match event, the summary is a string-resource message built
                            // around the start time, formatted as day name, date and 12-hour time.
                            // The same formatted time is passed again as getHighlightedText's last
                            // argument. With an event, the event text is shown instead.
                            if (AppUtils.isEmptyString(item.matchEvent)) {
                                holder.setText(
                                    R.id.tvSummary,
                                    AppUtils.getHighlightedText(
                                        mContext,
                                        mContext.getString(
                                            R.string.upcoming_match_time_msg,
                                            AppUtils.formatDate(
                                                item.matchStartTime,
                                                "yyyy-MM-dd'T'HH:mm:ss",
                                                "E, dd MMM, hh:mm a"
                                            )
                                        ),
                                        AppUtils.formatDate(
                                            item.matchStartTime,
                                            "yyyy-MM-dd'T'HH:mm:ss",
                                            "E, dd MMM, hh:mm a"
                                        )
                                    )
                                )
                            } else {
                                holder.setText(R.id.tvSummary, item.matchEvent)
                            }
                            // The overs suffix needs both matchInning equal to 1 and a positive
                            // overs count. Otherwise only otherInfo is shown.
                            if (item.matchInning == 1 && item.overs > 0) {
                                holder.setText(
                                    R.id.tvMatchInfo,
                                    Html.fromHtml("$otherInfo$separator" + item.overs + " Ov.")
                                )
                            } else {
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(otherInfo))
                            }
                            holder.setText(R.id.tvTeamAName, item.teamA)
                            holder.setText(R.id.tvTeamBName, item.teamB)
                            // Upcoming cards have no scores, so all four score and overs lines are
                            // blanked.
                            holder.setText(R.id.tvTeamAScore, "")
                            holder.setText(R.id.tvTeamAOvers, "")
                            holder.setText(R.id.tvTeamBScore, "")
                            holder.setText(R.id.tvTeamBOvers, "")
                            holder.setTextColor(
                                R.id.tvTeamBScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamAScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                        }

                        // live
                        1 -> {
                            // As in the result branch, the dot is shown and blinking only when
                            // isWatchLive is 1.
                            holder.setGone(R.id.ivDot, item.isWatchLive == 1)
                            if (item.isWatchLive == 1) {
                                startBlink(holder.getView(R.id.ivDot))
                            }
                            holder.setTextColor(
                                R.id.tvTeamAScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBScore,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamAName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            holder.setTextColor(
                                R.id.tvTeamBName,
                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                            )
                            AppUtils.setTypeface(
                                mContext,
                                holder.getView<View>(R.id.tvTeamBName) as TextView,
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            AppUtils.setTypeface(
                                mContext,
                                holder.getView<View>(R.id.tvTeamAName) as TextView,
                                mContext.getString(R.string.font_sourcesans_pro_regular)
                            )
                            if (!AppUtils.isEmptyString(item.tournamentName)) {
                                holder.setText(R.id.tvTournamentTitle, item.tournamentName)
                            } else {
                                holder.setText(R.id.tvTournamentTitle, "Individual Match")
                            }
                            // The same STUMPS and HOLD rule as for upcoming cards applies, but the
                            // default label is LIVE on red.
                            if (!AppUtils.isEmptyString(item.matchEventType) && (item.matchEventType.equals(
                                    "STUMPS",
                                    true
                                )
                                        || item.matchEventType.equals("HOLD", true))
                            ) {
                                holder.setText(R.id.tvMatchStatus, item.matchEventType)
                                cvMatchStatus.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_72797f
                                    )
                                )
                            } else {
                                holder.setText(R.id.tvMatchStatus, "LIVE")
                                cvMatchStatus.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.red_text
                                    )
                                )
                            }
                            holder.setText(R.id.tvTeamAName, item.teamA)
                            holder.setText(R.id.tvTeamBName, item.teamB)
                            holder.setText(R.id.tvSummary, matchResult)
                            // With matchInning 1, each score is the team summary. The overs come
                            // from the first innings entry unless the summary is "Yet To Bat",
                            // ignoring case. The score turns green when that first entry's inning
                            // equals currentInning.
                            if (item.matchInning == 1) {
                                if (item.overs > 0) {
                                    holder.setText(
                                        R.id.tvMatchInfo,
                                        Html.fromHtml("$otherInfo$separator" + item.overs + " Ov.")
                                    )
                                } else {
                                    holder.setText(R.id.tvMatchInfo, Html.fromHtml(otherInfo))
                                }
                                holder.setText(R.id.tvTeamAScore, item.teamASummary)
                                // For example, a summary of "yet to bat" blanks the overs even
                                // when an innings entry exists.
                                if (item.teamASummary.equals(
                                        "Yet To Bat",
                                        true
                                    )
                                ) {
                                    holder.setText(R.id.tvTeamAOvers, "")
                                } else if (item.teamAInnings != null && item.teamAInnings.size > 0) {
                                    holder.setText(
                                        R.id.tvTeamAOvers,
                                        item.teamAInnings[0].overSummary
                                    )
                                } else {
                                    holder.setText(R.id.tvTeamAOvers, "")
                                }
                                // The colour is set only when the list has an entry. With a null
                                // or empty list, the score keeps the dark colour set at the top of
                                // this branch.
                                if (item.teamAInnings != null && item.teamAInnings.size > 0) {
                                    if (item.teamAInnings[0].inning == item.currentInning) {
                                        holder.setTextColor(
                                            R.id.tvTeamAScore,
                                            ContextCompat.getColor(mContext, R.color.green_background_color)
                                        )
                                    } else {
                                        holder.setTextColor(
                                            R.id.tvTeamAScore,
                                            ContextCompat.getColor(mContext, R.color.dark_bold_text)
                                        )
                                    }
                                }
                                holder.setText(R.id.tvTeamBScore, item.teamBSummary)
                                if (item.teamBSummary.equals(
                                        "Yet To Bat",
                                        true
                                    )
                                ) {
                                    holder.setText(R.id.tvTeamBOvers, "")
                                } else if (item.teamBInnings != null && item.teamBInnings.size > 0) {
                                    holder.setText(
                                        R.id.tvTeamBOvers,
                                        item.teamBInnings[0].overSummary
                                    )
                                } else {
                                    holder.setText(R.id.tvTeamBOvers, "")
                                }
                                if (item.teamBInnings != null && item.teamBInnings.size > 0) {
                                    if (item.teamBInnings[0].inning == item.currentInning) {
                                        holder.setTextColor(
                                            R.id.tvTeamBScore,
                                            ContextCompat.getColor(mContext, R.color.green_background_color)
                                        )
                                    } else {
                                        holder.setTextColor(
                                            R.id.tvTeamBScore,
                                            ContextCompat.getColor(mContext, R.color.dark_bold_text)
                                        )
                                    }
                                }
                            } else {
                                // For any other matchInning, the scores start as the team
                                // summaries with blank overs. Each innings list is then scanned
                                // for the entry whose inning equals currentInning.
                                holder.setText(R.id.tvMatchInfo, Html.fromHtml(otherInfo))
                                holder.setText(R.id.tvTeamAScore, item.teamASummary)
                                holder.setText(R.id.tvTeamAOvers, "")
                                holder.setText(R.id.tvTeamBScore, item.teamBSummary)
                                holder.setText(R.id.tvTeamBOvers, "")
                                val currentInning = item.currentInning
                                if (item.teamAInnings != null) {
                                    val size = item.teamAInnings.size
                                    // Entries before a match reset the colour and blank the overs.
                                    // At the first match, the overs are set, the score is
                                    // reformatted and the loop stops. For example, inning values
                                    // [1, 3] with currentInning 3: index 0 blanks, index 1 sets
                                    // its overs. With no match, the overs stay blank.
                                    for (i in 0 until size) {
                                        if (item.teamAInnings[i].inning == currentInning) {
                                            Logger.debug("TEAM A")
                                            holder.setText(
                                                R.id.tvTeamAOvers,
                                                item.teamAInnings[i].overSummary
                                            )
                                            // The text is read back from the view, so this relies
                                            // on the team summary having been set on that view
                                            // just above. The read text is then passed through
                                            // AppUtils.formatScore.
                                            holder.setText(
                                                R.id.tvTeamAScore, AppUtils.formatScore(
                                                    (holder.getView<View>(R.id.tvTeamAScore) as TextView).text.toString()
                                                )
                                            )
                                            break
                                        } else {
                                            holder.setTextColor(
                                                R.id.tvTeamAScore,
                                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                                            )
                                            holder.setText(R.id.tvTeamAOvers, "")
                                        }
                                    }
                                }
                                // Team B's list is scanned the same way, and the loop also stops
                                // at the first entry for the current inning.
                                if (item.teamBInnings != null) {
                                    val size = item.teamBInnings.size
                                    for (i in 0 until size) {
                                        if (item.teamBInnings[i].inning == currentInning) {
                                            Logger.debug("TEAM B")
                                            holder.setText(
                                                R.id.tvTeamBOvers,
                                                item.teamBInnings[i].overSummary
                                            )
                                            holder.setText(
                                                R.id.tvTeamBScore, AppUtils.formatScore(
                                                    (holder.getView<View>(R.id.tvTeamBScore) as TextView).text.toString()
                                                )
                                            )
                                            break
                                        } else {
                                            holder.setTextColor(
                                                R.id.tvTeamAScore,
                                                ContextCompat.getColor(mContext, R.color.dark_bold_text)
                                            )
                                            holder.setText(R.id.tvTeamBOvers, "")
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The same bell rule as for tournament rows: shown and clickable only when the
                    // config value is exactly 1.
                    var isHaveNotificationConfig: Int? = null
                    if (
                        "1".equals("1", true)

                    ) {
                        isHaveNotificationConfig =
                            NorviRex.getInstance().yourAppConfig?.isHavingNotification()
                    }
                    if (isHaveNotificationConfig != null && isHaveNotificationConfig == 1) {
                        holder.setGone(R.id.imgNotification, true)
                        holder.addOnClickListener(R.id.imgNotification)
                    } else {
                        holder.setGone(R.id.imgNotification, false)
                    }
                }
            }
            // team
            5 -> {
                // The team block runs only when team is non-null.
                searchMultiItemModel.team?.run {
                    holder.setText(R.id.tvTeamName, searchMultiItemModel.team?.name)
                    holder.setText(R.id.tvCity, searchMultiItemModel.team?.cityName)
                    holder.setText(R.id.tvCaptain, searchMultiItemModel.team?.captainName)
                    // The captain and city lines are removed when their text is null or empty, and
                    // shown otherwise.
                    holder.setGone(R.id.tvCaptain, !AppUtils.isEmptyString(searchMultiItemModel.team?.captainName))
                    holder.setGone(R.id.tvCity, !AppUtils.isEmptyString(searchMultiItemModel.team?.cityName))
                    // The members label comes from an HTML string resource, and its taps are
                    // routed to the adapter's child-click listener.
                    holder.setText(
                        R.id.tvMembers,
                        Html.fromHtml(mContext.getString(R.string.member))
                    )
                    holder.addOnClickListener(R.id.tvMembers)

                    // A non-empty logo url loads with the "m" and "team_logo/" arguments.
                    // Otherwise the about drawable is set so that a recycled row drops the
                    // previous logo.
                    if (!AppUtils.isEmptyString(searchMultiItemModel.team?.teamLogoUrl)) {
                        AppUtils.loadImage(
                            mContext,
                            searchMultiItemModel.team?.teamLogoUrl,
                            holder.getView<View>(R.id.imgTeamLogoTeamA) as ImageView,
                            false,
                            false, -1,
                            false,
                            null,
                            "m",
                            "team_logo/"
                        )
                    } else {
                        holder.setImageResource(
                            R.id.imgTeamLogoTeamA,
                            R.drawable.about
                        )
                    }
                }
            }
            // footer
            6 -> {
                // Footer rows show only the model's text.
                holder.setText(R.id.tvFooter, searchMultiItemModel.text)
            }
        }
    }

    /**
     * Loads the blink animation and assigns it to the view rather than starting it, so the view
     * runs it from when it is next drawn.
     */
    fun startBlink(view: View) {
        val startAnimation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.blink)
        view.animation = startAnimation
    }

    /**
     * Logs the requested type, then builds the holder through the base class's default path, which
     * inflates the layout registered for that type in init.
     */
    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        Logger.debug("VIEW TYPE $viewType")
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        when (viewHolder.itemViewType) {
            1 -> {
            }
            2 -> {

            }
            3 -> {

            }
            4 -> {

            }
            5 -> {

            }
            6 -> {

            }
        }
        return viewHolder
    }
}
