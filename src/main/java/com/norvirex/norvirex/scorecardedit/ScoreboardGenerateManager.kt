/*
 * Rebuilds the derived scorecard records of one match from its stored ball-by-ball statistics:
 * bowling figures, batting cards, fall of wickets, partnerships, match scores and per-over
 * summaries. Each record type is regenerated per innings and written back through NorviRex's
 * localStore. executeTask is the entry point and runs these steps in a fixed order. After them it
 * rewrites the run margin of a finished match of up to two innings, or recomputes lead and trail
 * figures when live. The generators share only the constructor fields: matchInningsSize picks how
 * many innings are walked, isLive changes score and partnership output, and matchInning gates the
 * commentary and over-chart steps.
 */
package com.norvirex.norvirex.scorecardedit

import com.norvirex.android.util.DatabaseUtils
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.model.BallByBallExtendedCommentary
import com.norvirex.norvirex.model.BallStatistics
import com.norvirex.norvirex.model.FallOfWicket
import com.norvirex.norvirex.model.MatchOverSummary
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Partnership
import com.norvirex.norvirex.model.PlayerBattingInfo
import com.norvirex.norvirex.model.PlayerBowlingInfo
import com.orhanobut.logger.Logger
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONObject

/**
 * matchInningsSize must be 2, 3 or 4 for the *ForAllInnings methods to do anything. Any other
 * value makes each of them a no-op. matchInning is compared only with 1 and 2. A value of 1 clears
 * and rebuilds commentary. A value of 2 triggers lead/trail recalculation in live mode and chart
 * data in over summaries.
 */
class ScoreboardGenerateManager(var matchId: Int, var matchInningsSize: Int, var isLive: Boolean, var matchInning: Int) {

    /**
     * Converts a ball count to "overs.balls" text using integer division and remainder by six,
     * e.g. 20 → "3.2", 6 → "1.0", 0 → "0.0". oversToBalls is its inverse for well-formed input.
     */
    fun formatOvers(balls: Int): String {
        return "${(balls / 6)}.${(balls % 6)}"
    }

    /**
     * Regenerates fall-of-wicket rows for innings 1 up to matchInningsSize, in innings order.
     */
    fun generateFallOfWicketsForAllInnings() {
        when (matchInningsSize) {
            2 -> {
                generateFallOfWickets(matchId, 1)
                generateFallOfWickets(matchId, 2)
            }
            3 -> {
                generateFallOfWickets(matchId, 1)
                generateFallOfWickets(matchId, 2)
                generateFallOfWickets(matchId, 3)
            }
            4 -> {
                generateFallOfWickets(matchId, 1)
                generateFallOfWickets(matchId, 2)
                generateFallOfWickets(matchId, 3)
                generateFallOfWickets(matchId, 4)

            }
        }
    }

    /**
     * Regenerates over summaries for innings 1 up to matchInningsSize. Unlike the other steps,
     * each innings' result also depends on the match scores recalculated earlier in executeTask.
     */
    fun generateOverSummariesForAllInnings() {
        when (matchInningsSize) {
            2 -> {
                generateOverSummaries(matchId, 1)
                generateOverSummaries(matchId, 2)
            }
            3 -> {
                generateOverSummaries(matchId, 1)
                generateOverSummaries(matchId, 2)
                generateOverSummaries(matchId, 3)
            }
            4 -> {
                generateOverSummaries(matchId, 1)
                generateOverSummaries(matchId, 2)
                generateOverSummaries(matchId, 3)
                generateOverSummaries(matchId, 4)
            }
        }
    }

    /**
     * Rebuilds batting cards for innings 1 up to matchInningsSize. Each innings' stored rows are
     * replaced independently of the others.
     */
    fun generateBattingInfoForAllInnings() {
        when (matchInningsSize) {
            2 -> {
                generateBattingInfo(matchId, 1)
                generateBattingInfo(matchId, 2)
            }
            3 -> {
                generateBattingInfo(matchId, 1)
                generateBattingInfo(matchId, 2)
                generateBattingInfo(matchId, 3)
            }
            4 -> {
                generateBattingInfo(matchId, 1)
                generateBattingInfo(matchId, 2)
                generateBattingInfo(matchId, 3)
                generateBattingInfo(matchId, 4)
            }
        }
    }

    /**
     * Bowling figures are recalculated inside localStore itself, for innings 1 up to
     * matchInningsSize, rather than built here from ball data.
     */
    fun generateBowlingInfoForAllInnings() {
        when (matchInningsSize) {
            2 -> {
                NorviRex.getInstance().localStore.recalculateBowlingInfo(matchId, 1)
                NorviRex.getInstance().localStore.recalculateBowlingInfo(matchId, 2)
            }
            3 -> {
                NorviRex.getInstance().localStore.recalculateBowlingInfo(matchId, 1)
                NorviRex.getInstance().localStore.recalculateBowlingInfo(matchId, 2)
                NorviRex.getInstance().localStore.recalculateBowlingInfo(matchId, 3)
            }
            4 -> {
                NorviRex.getInstance().localStore.recalculateBowlingInfo(matchId, 1)
                NorviRex.getInstance().localStore.recalculateBowlingInfo(matchId, 2)
                NorviRex.getInstance().localStore.recalculateBowlingInfo(matchId, 3)
                NorviRex.getInstance().localStore.recalculateBowlingInfo(matchId, 4)
            }
        }
    }

    /**
     * Steps run in a fixed order. Match scores are recalculated before over summaries because
     * generateOverSummaries reads the innings 1 and 2 scores back from localStore when matchInning
     * is 2. The margin and lead/trail blocks at the end read the recalculated score rows.
     */
    fun executeTask() {
        // Commentary is cleared only when matchInning is 1. Both generateFallOfWickets
        // (OUT_BATSMAN rows) and generateCommentaryForSecondInnings (NEXT_BATSMAN rows) add
        // commentary afterwards.
        if (matchInning == 1)
            NorviRex.localStore.deleteCommentary(matchId)

        generateBowlingInfoForAllInnings()

        generateBattingInfoForAllInnings()

        generateFallOfWicketsForAllInnings()

        generatePartnershipsForAllInnings()

        updateMatchScoreForAllInnings()

        generateOverSummariesForAllInnings()

        if (matchInning == 1) {
            generateCommentaryForSecondInnings()
        }

        // Only a completed match of one or two innings gets its margin rewritten. winBy!! throws
        // NullPointerException if the stored match has no winBy text.
        if (!isLive && matchInningsSize < 3) {
            val match = NorviRex.getInstance().localStore.getMatch(matchId)
            val result = match.winBy!!.contains("wicket")
            // Any margin text not containing "wicket" is treated as a run margin and replaced with
            // the recomputed run difference.
            if (!result) {
                val fkWonTeamId = match.fkWonTeamID
                val scores = NorviRex.getInstance().localStore.getScoreDataOfMatchDetail(matchId)
                val size = scores.size
                var team1Run = 0
                var team2Run = 0
                // Each score row is assigned to the winning side or to the other side by team id.
                // If a side has several rows, the last one read overwrites the earlier ones.
                for (i in 0 until size) {
                    val model = scores[i]
                    if (fkWonTeamId == model.fkTeamId) {
                        team1Run = model.totalRun
                    } else {
                        team2Run = model.totalRun
                    }
                }
                // Example: winning team 250 and other team 230 gives "20 runs". The absolute value
                // keeps the margin positive whichever side is read first.
                val runDiff = Math.abs(team1Run - team2Run)
                match.winBy = "$runDiff runs"
                // The updated match row is saved through updatePlayerRow with the match's
                // contentValue.
                NorviRex.getInstance().localStore.updatePlayerRow(matchId, match.contentValue)
            }
        }

        // Live recalculation runs only when matchInning is 2. Each later innings' lead or trail is
        // derived from the innings before it, so score rows are assumed to be in innings order.
        if (isLive && matchInning == 2) {
            val scores = NorviRex.getInstance().localStore.getScoreDataOfMatchDetail(matchId)
            if (scores.size >= 2) {
                // Example: first innings 300, second 250 → scores[1].trailBy = 50. With 250 and
                // 300 → leadBy = 50. Equal totals set neither field, so existing values stay.
                val diff = scores[0].totalRun - scores[1].totalRun
                if (diff > 0) scores[1].trailBy = diff
                else if (diff < 0) scores[1].leadBy = Math.abs(diff)
            }

            // Third innings, normal case: the side that trailed now leads by trail plus
            // third-innings runs. Example: trailBy 50, third innings 120 → leadBy 170. Otherwise
            // the lead is reduced by the third-innings runs. Example: leadBy 40, third innings 100
            // → diff -60 → leadBy 60.
            if (scores.size >= 3) {
                if (scores[2].isFollowOn == 0 && scores[2].isForfeited == 0) {
                    if (scores[1].trailBy > 0) {
                        val diff = scores[1].trailBy + scores[2].totalRun
                        scores[2].leadBy = diff
                    } else if (scores[1].leadBy >= 0) {
                        val diff = scores[1].leadBy - scores[2].totalRun
                        if (diff > 0) scores[2].trailBy = diff
                        else if (diff < 0) scores[2].leadBy = Math.abs(diff)
                    }
                } else if (scores[2].isFollowOn == 1) {
                    val diff = scores[1].trailBy - scores[2].totalRun
                    if (diff > 0) scores[2].trailBy = diff
                    else scores[2].leadBy = Math.abs(diff)
                }
            }

            // Fourth innings is measured against the third innings' lead, e.g. leadBy 170, fourth
            // innings 100 → trailBy 70. If the third innings was forfeited, the innings-2 trail is
            // used instead, since no third-innings lead was computed.
            if (scores.size >= 4) {
                if (scores[2].isForfeited == 0) {
                    val diff = scores[2].leadBy - scores[3].totalRun
                    if (diff > 0) scores[3].trailBy = diff
                    else if (diff < 0) scores[3].leadBy = Math.abs(diff)
                } else {
                    val diff = scores[1].trailBy - scores[3].totalRun
                    if (diff > 0) scores[3].trailBy = diff
                    else if (diff < 0) scores[3].leadBy = Math.abs(diff)
                }
            }

            // Every score row is written back, including those whose lead or trail was not changed
            // above.
            val size1 = scores.size
            for (i in 0 until size1) {
                val model = scores[i]
                NorviRex.getInstance().localStore.updateWicketRow(model.pkMatchDetId, model.contentValueScoreUpdate)
            }
        }
    }

    /**
     * NEXT_BATSMAN commentary is generated only for matches of exactly two innings, and then for
     * both innings. With three or four innings this does nothing.
     */
    fun generateCommentaryForSecondInnings() {
        if (matchInningsSize == 2) {
            generateNextBatsmanCommentary(matchId, 1)

            generateNextBatsmanCommentary(matchId, 2)

        }
    }

    /**
     * Rebuilds partnerships for innings 1 up to matchInningsSize. This runs before match scores
     * are recalculated in executeTask.
     */
    fun generatePartnershipsForAllInnings() {
        when (matchInningsSize) {
            2 -> {
                generatePartnerships(matchId, 1)
                generatePartnerships(matchId, 2)
            }
            3 -> {
                generatePartnerships(matchId, 1)
                generatePartnerships(matchId, 2)
                generatePartnerships(matchId, 3)
            }
            4 -> {
                generatePartnerships(matchId, 1)
                generatePartnerships(matchId, 2)
                generatePartnerships(matchId, 3)
                generatePartnerships(matchId, 4)
            }
        }
    }

    /**
     * Looks for the summary in the list with innings 2 and the given over number. If several
     * match, the last one is used. It returns the runs part of its "runs/wickets" score, e.g.
     * "145/3" → 145. If none matches, it returns lastInnings.totalRun.
     */
    fun getScoreAtOver(list: ArrayList<MatchOverSummary>, over: Int, lastInnings: MatchScore): Int {
        var summary: MatchOverSummary? = null
        for (overs in list) {
            if (overs.innings != 2 || overs.overs != over) continue
            summary = overs

        }

        return if (summary != null) {
            val scoreSplit = summary.score.split("/")
            scoreSplit[0].toInt()
        } else lastInnings.totalRun
    }

    /**
     * Extra-type ids whose deliveries count as faced by the striker even when they are not counted
     * balls. Used in over-summary and partnership ball counts.
     */
    fun isBallFacedExtra(type: Int): Boolean {
        return type == 2 || type == 3 || type == 4 || type == 6 || type == 7
    }

    /**
     * Extra-type ids 10 to 12 count toward a batsman's balls in partnerships, alongside counted
     * deliveries.
     */
    fun isBowlingExtraType(type: Int): Boolean {
        return when (type) {
            10, 11, 12 -> true
            else -> false
        }
    }

    /**
     * Dismissal-type ids for which a brilliant-catch flag is kept on the batting card. For any
     * other type it is forced to 0.
     */
    fun isBrilliantCatchDismissal(type: Int): Boolean {
        return type == 2 || type == 4 || type == 10 || type == 16 || type == 19
    }

    /**
     * Dismissal-type ids credited as a wicket to bowler A in over summaries.
     */
    fun isBowlerWicketType(type: Int): Boolean {
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 8 || type == 10 || type == 19 || type == 16 || type == 17
    }

    /**
     * Every call site ORs this check with isBowlerUncountedExtra. Together they select extra types
     * 1, 2, 6, 7, 9, 10, 11 and 12, whose extraTypeRun is added to bowler, over and partnership
     * runs.
     */
    fun isBowlerChargedExtra(type: Int): Boolean {
        return type == 1 || type == 2 || type == 6 || type == 7
    }

    /**
     * Also clears the over-summary dot-ball streak when it matches. Ids 9 and 10 appear only here,
     * not in isBowlerChargedExtra.
     */
    fun isBowlerUncountedExtra(type: Int): Boolean {
        return when (type) {
            9, 10, 11, 12 -> true
            else -> false
        }
    }

    /**
     * Always ORed with isPartnershipByeExtra at its call sites. Together they select extra types
     * 1, 3, 4, 6, 7, 9, 11 and 12, whose extraRun is added to a partnership's total.
     */
    fun isPartnershipRunExtra(type: Int): Boolean {
        return type == 1 || type == 3 || type == 4 || type == 6 || type == 7
    }

    /**
     * Extra types whose extraRun is added to partnership runs without being credited to either
     * batsman's own runs.
     */
    fun isPartnershipByeExtra(type: Int): Boolean {
        return type == 9 || type == 11 || type == 12
    }

    /**
     * Parses "overs.balls" text into a ball count, e.g. "3.2" → 20, "0.5" → 5, "4" → 24. A string
     * that Utils.isEmptyString reports as empty yields 0. Non-numeric parts throw
     * NumberFormatException from toInt.
     */
    fun oversToBalls(overs: String): Int {
        var ballCount = 0
        if (overs.contains('.')) {
            val parts = overs.split('.')
            ballCount = parts[0].toInt() * 6 + parts[1].toInt()
        } else if (!Utils.isEmptyString(overs)) {
            ballCount = overs.toInt() * 6
        }
        return ballCount
    }


    /**
     * Builds one FallOfWicket per row from getBallByBallDataForFallOfWicket, in row order. Each
     * row carries a running wicket count, a cumulative score and the over at which it fell.
     * Penalty and negative-run notes between the previous row and this one adjust the score. Each
     * row also yields an OUT_BATSMAN commentary entry. Stored rows and commentary are replaced
     * only when at least one row exists.
     */
    fun generateFallOfWickets(matchId: Int, inning: Int) {
        var allBalls = ArrayList<BallStatistics>()
        allBalls = NorviRex.getInstance().localStore.getBallByBallDataForFallOfWicket(matchId, inning)
        // Penalty notes carry "ball" and "penaltyRun" in their JSON data, and type-18 notes carry
        // "ball" and "negativeRun". A note whose "ball" is not numeric makes toFloat throw.
        val matchNote = NorviRex.getInstance().localStore.getMatchNotesByInning(matchId, inning)
        val matchNoteForNegativeRun = NorviRex.getInstance().localStore.getMatchNotesOfType18(matchId, inning)
        val wickets = ArrayList<FallOfWicket>()
        val commentary = ArrayList<BallByBallExtendedCommentary>()


        val size2 = allBalls.size
        var wicket = 0
        for (i in 0 until size2) {
            val fwModel = FallOfWicket()
            val oldBall = allBalls[i]
            val batsman = oldBall.fkSbPlayerId
            val nsBatsman = oldBall.fkNsbPlayerId

            // Dismissal type 21 and not-out rows still produce an entry, but with the wicket count
            // unchanged.
            if (oldBall.isOut == 1 && oldBall.fkDismissTypeID != 21) {
                wicket++
            }

            // Rows that are not counted balls get their over label moved back one ball, e.g. "5.3"
            // → 32 balls → "5.2", and "5" → 29 balls → "4.5". oldBall is the same object as
            // allBalls[i], so the later reads of oldBall.ball see this adjusted label.
            if (oldBall.isCountBall == 0) {
                val balls = oldBall.ball.toFloat()
                if (balls > 0) {
                    val ball = oldBall.ball.toFloat()
                    val b = oldBall.ball.toString()
                    var betterBall = 0f
                    if (b.contains('.')) {
                        val p = b.split('.')
                        val over = p[0].toInt()
                        val bl = p[1].toInt()
                        betterBall = ((over * 6) + bl).toFloat()
                    } else {
                        val over = b.toFloat()
                        betterBall = (over * 6)
                    }
                    betterBall -= 1
                    allBalls[i].ball = formatOvers(betterBall.toInt())

                }
            }

            allBalls[i].run = 0 // Reinitialise run and re determine from +ve added runs and -ve deducted runs
            // A note is assigned to this row when its ball lies in the half-open range from the
            // previous row's ball to this row's ball, compared as floats. Example: previous row at
            // 3.4, this row at 7.1, note at 5.0 → counted here. The first row instead takes every
            // note strictly before its own ball.
            if (matchNote.size > 0) {
                for (note in matchNote) {
                    val jsonObj = JSONObject(note.data)
                    val ballJson = jsonObj.optString("ball")
                    val ball = ballJson.toFloat()
                    var isCheck = false

                    if (i == 0 && ball < allBalls[i].ball.toFloat()) {
                        isCheck = true
                    }

                    if (isCheck || i > 0 && (allBalls[i - 1].ball.toFloat() <= ball && ball < allBalls[i].ball.toFloat())) {
                        val run = jsonObj.optInt("penaltyRun")
                        allBalls[i].run += run
                    }
                }

            }

            // Negative-run notes use the same ball-range rule as the penalty notes above, but
            // subtract their "negativeRun".
            if (matchNoteForNegativeRun.size > 0) {
                for (note in matchNoteForNegativeRun) {
                    val jsonObj = JSONObject(note.data)
                    val ballJson = jsonObj.optString("ball")
                    val ball = ballJson.toFloat()
                    var isCheck = false

                    if (i == 0 && ball < allBalls[i].ball.toFloat()) {
                        isCheck = true
                    }

                    if (isCheck || i > 0 && (allBalls[i - 1].ball.toFloat() <= ball && ball < allBalls[i].ball.toFloat())) {
                        val run = jsonObj.optInt("negativeRun")
                        allBalls[i].run -= run
                    }
                }

            }

            fwModel.wicket = wicket
            val balls = oldBall.ball
            // The over label is moved forward one ball before querying partnership runs, e.g.
            // "7.1" → 43 + 1 → "7.2". The query also takes the striker and non-striker ids of this
            // row.
            val bal1l = oversToBalls(balls)
            val ballss = formatOvers(bal1l + 1)
            val lastWicketRun = NorviRex.getInstance().localStore.getPartnershipRuns(matchId, inning, ballss, batsman, nsBatsman)

            allBalls[i].run += lastWicketRun
            // Makes the score cumulative. The previous row's final run already includes all
            // earlier notes and partnership runs. Example: previous 45, partnership 30, penalty 5
            // → 80.
            if (i > 0) allBalls[i].run += allBalls[i - 1].run
            fwModel.fkMatchId = matchId
            fwModel.fkTeamId = oldBall.fkTeamId
            fwModel.inning = inning
            fwModel.fkDismissPlayerId = oldBall.fkDismissPlayerID
            fwModel.fkDismissTypeId = oldBall.fkDismissTypeID
            fwModel.fkDismissTypeId = oldBall.fkDismissTypeID
            fwModel.wicket = wicket
            fwModel.run = allBalls[i].run
            fwModel.overs = allBalls[i].ball
            fwModel.createdDate = Utils.getCurrentDateTime()
            fwModel.modifiedDate = Utils.getCurrentDateTime()
            wickets.add(fwModel)

            // The commentary entry is tied to this row's pkMatchStatId and names the dismissed
            // player.
            commentary.add(BallByBallExtendedCommentary(fwModel.fkMatchId, fwModel.fkTeamId, fwModel.inning, fwModel.fkDismissPlayerId, allBalls[i].pkMatchStatId, BallByBallExtendedCommentary.Type.OUT_BATSMAN.toString(), 0))
        }

        // All rows are written under the team of the first row. When the innings has no rows, no
        // replace call is made and stored rows stay as they were.
        if (wickets.size > 0)
            NorviRex.getInstance().localStore.replaceFallOfWickets(matchId, inning, wickets, wickets[0].fkTeamId)

        if (commentary.size > 0)
            NorviRex.getInstance().localStore.insertModifiedExtednedCommentary(matchId, inning, commentary)
    }

    /**
     * Produces one MatchOverSummary per over: two batsman slots, two bowler slots, runs, wickets
     * and a running "runs/wickets" score. Three passes follow. The first merges each bowler's
     * figures into their next over. The second carries batsman figures forward. The third aligns
     * the A/B batsman slots with the previous over. When matchInning is 2 and the match is in its
     * second innings, chart data is attached. The result replaces the stored summaries of the
     * innings.
     */
    fun generateOverSummaries(matchId: Int, inning: Int) {
        var allBalls = ArrayList<BallStatistics>()
        allBalls = NorviRex.getInstance().localStore.getBallStatistics(matchId, inning)
        if (allBalls.size > 0) {
            val matchTeamId = allBalls[0].fkTeamId
            var overSummaries = ArrayList<MatchOverSummary>()
            // groupBy keeps balls of an over in their stored order, keyed by currentOver.
            val overWiseBalls = allBalls.groupBy { it.currentOver }

            if (!overWiseBalls.isEmpty()) {

                val size = overWiseBalls.size
                var overCount = 0

                var totalRunInInnings = 0
                var totalWicketInInnings = 0

                for (i in 0 until size) {

                    // Overs are looked up by number from 1 to the count of distinct overs. A
                    // number with no group is skipped after overCount has advanced, so overCount
                    // always equals the over number looked up.
                    val balls = overWiseBalls[i + 1]

                    val overSummary = MatchOverSummary()
                    overCount += 1

                    if (balls == null) continue

                    overSummary.overs = balls[0].currentOver
                    // Slot A starts as the first ball's striker and slot B as its non-striker.
                    // Bowler A starts as the first ball's bowler. All four data objects are fresh
                    // for every over.
                    var fkABatsmanID = balls[0].fkSbPlayerId
                    var fkBBatsmanID = balls[0].fkNsbPlayerId
                    var fkABowlerID = balls[0].fkBowlerPlayerId
                    var fkBBowlerID = 0
                    var batsmanAData = PlayerBattingInfo()
                    var batsmanBData = PlayerBattingInfo()
                    var bowlerAData = PlayerBowlingInfo()
                    var bowlerBData = PlayerBowlingInfo()

                    // `over` accumulates this over's runs, not an over count. It becomes
                    // overSummary.run.
                    var over = 0
                    var wicketsInOver = 0
                    var dotBalls = 0
                    var blaOver = 1  //Used for balls count for bowlerA
                    var bowlerBJsonData = ""

                    val sizeBalls = balls.size

                    for (j in 0 until sizeBalls) {
                        val ball = balls[j]

                        // When the previous ball dismissed a slot's batsman, that slot is given to
                        // whichever of this ball's two batsmen is not in the other slot, with
                        // figures reset. Example: A=7, B=8, and the previous ball dismissed 7.
                        // This ball has striker 8 and non-striker 11, so A becomes 11.
                        if (j > 0 && balls[j - 1].fkDismissPlayerID == fkABatsmanID) {
                            fkABatsmanID = if (fkBBatsmanID == ball.fkSbPlayerId) ball.fkNsbPlayerId else ball.fkSbPlayerId
                            batsmanAData.fkPlayerId = fkABatsmanID
                            batsmanAData.runScored = 0
                            batsmanAData.ballFaced = 0
                            batsmanAData.rn4s = 0
                            batsmanAData.rn6s = 0
                        } else if (j > 0 && balls[j - 1].fkDismissPlayerID == fkBBatsmanID) {
                            fkBBatsmanID = if (fkABatsmanID == ball.fkSbPlayerId) ball.fkNsbPlayerId else ball.fkSbPlayerId
                            batsmanBData.fkPlayerId = fkBBatsmanID
                            batsmanBData.runScored = 0
                            batsmanBData.ballFaced = 0
                            batsmanBData.rn4s = 0
                            batsmanBData.rn6s = 0
                        }

                        if (fkABatsmanID == ball.fkSbPlayerId) {
                            // A ball is counted as faced when it is a counted ball whose extra
                            // type is not 9, or when its extra type is in isBallFacedExtra. The &&
                            // binds before ||.
                            if (ball.isCountBall == 1 && ball.fkExtraTypeId != 9 || isBallFacedExtra(ball.fkExtraTypeId)) {
                                ++batsmanAData.ballFaced
                            }

                            if (ball.isBoundary == 1 && ball.run == 4) {
                                ++batsmanAData.rn4s
                            }
                            if (ball.isBoundary == 1 && ball.run == 6) {
                                ++batsmanAData.rn6s
                            }

                            Logger.d("" + batsmanAData.fkPlayerId + " Run " + batsmanAData.runScored + "  Add run " + ball.run)
                            batsmanAData.runScored += ball.run
                        } else if (fkBBatsmanID == ball.fkSbPlayerId) {

                            if (ball.isCountBall == 1 && ball.fkExtraTypeId != 9 || isBallFacedExtra(ball.fkExtraTypeId)) {
                                batsmanBData.ballFaced += 1
                            }

                            if (ball.isBoundary == 1 && ball.run == 4) {
                                ++batsmanBData.rn4s
                            }

                            if (ball.isBoundary == 1 && ball.run == 6) {
                                ++batsmanBData.rn6s
                            }

                            Logger.d("" + batsmanBData.fkPlayerId + " Run " + batsmanBData.runScored + "  Add run " + ball.run)
                            batsmanBData.runScored += ball.run
                        }

                        // dotBalls counts counted balls with no runs or with extra type 3 or 4.
                        // Any bowler-charged or uncounted extra resets it to 0 and adds its
                        // extraTypeRun to the over's runs.
                        if (ball.isCountBall == 1 && (ball.run == 0 || ball.fkExtraTypeId == 3 || ball.fkExtraTypeId == 4)) { // count dot ball
                            dotBalls += 1
                        }

                        if (isBowlerChargedExtra(ball.fkExtraTypeId) || isBowlerUncountedExtra(ball.fkExtraTypeId)) { // do not count as dot ball, for no ball and dead ball, if any
                            over += ball.extraTypeRun
                            dotBalls = 0
                        }

                        // A maiden is credited when the streak reaches exactly six, e.g. six
                        // counted scoreless balls with no charged extra in between.
                        if (dotBalls == 6) {//maidens
                            bowlerAData.maidens += 1
                        }

                        // A mid-over change of bowler puts the incoming bowler in slot B with
                        // reset figures. The block below then overrides this for every over.
                        if (j > 0 && fkABowlerID != ball.fkBowlerPlayerId) {
                            fkBBowlerID = ball.fkBowlerPlayerId
                            bowlerBData.fkPlayerId = fkBBowlerID
                            bowlerBData.run = 0
                            bowlerBData.overs = "0"

                            bowlerBData.rn4s = 0
                            bowlerBData.rn6s = 0
                        }

                        // Bowler B is empty in the first over. In later overs it is the previous
                        // summary's bowler A, together with that bowler's JSON figures. The size
                        // check keeps i - 1 a valid index.
                        if (i == 0) {
                            fkBBowlerID = 0
                            bowlerBData.fkPlayerId = fkBBowlerID
                            bowlerBData.run = 0
                            bowlerBData.overs = "0"

                            bowlerBData.rn4s = 0
                            bowlerBData.rn6s = 0
                        } else if (i > 0 && i <= overSummaries.size) {
                            fkBBowlerID = overSummaries[i - 1].fkABowlerID
                            bowlerBJsonData = overSummaries[i - 1].bowlerAData
                        }

                        // When the bowler changes, bowler A's wickets, runs and ball count
                        // restart. Slot A then holds only the figures of the last bowler in the
                        // over.
                        if (fkABowlerID != ball.fkBowlerPlayerId) {
                            bowlerAData.wickets = 0
                            bowlerAData.run = 0
                            blaOver = 1
                        }

                        fkABowlerID = ball.fkBowlerPlayerId

                        if (ball.isOut == 1 && ball.fkDismissTypeID != 21) {
                            if (isBowlerWicketType(ball.fkDismissTypeID))
                                ++bowlerAData.wickets
                        }

                        if (isBowlerChargedExtra(ball.fkExtraTypeId) || isBowlerUncountedExtra(ball.fkExtraTypeId)) {
                            bowlerAData.run += ball.extraTypeRun
                        }
                        bowlerAData.run += ball.run

                        // When extraRun is nonzero it is added together with bat runs. Example:
                        // extraTypeRun 1, extraRun 0 and run 4 adds 1 above and 4 here, for 5 in
                        // total.
                        over += if (ball.extraRun != 0) ball.extraRun + ball.run else ball.run
                        if (ball.isOut == 1 && ball.fkDismissTypeID != 21) ++wicketsInOver
                        // blaOver starts at 1 for the first ball and then rises for each counted
                        // ball bowled by the same bowler as the ball before.
                        if (j > 0 && ball.fkBowlerPlayerId == balls[j - 1].fkBowlerPlayerId && ball.isCountBall == 1) {
                            ++blaOver
                        }
                    }

                    totalWicketInInnings += wicketsInOver
                    totalRunInInnings += over

                    overSummary.fkABatsmanID = fkABatsmanID
                    overSummary.batsmanAData = Utils.getBatsmanJsonData(batsmanAData).toString()
                    overSummary.fkBBatsmanID = fkBBatsmanID

                    overSummary.batsmanBData = Utils.getBatsmanJsonData(batsmanBData).toString()
                    overSummary.fkABowlerID = fkABowlerID
                    // Six or more counted balls for the bowler make "1" over, otherwise "0.n",
                    // e.g. blaOver 4 → "0.4".
                    bowlerAData.overs = if (blaOver > 5) "1" else "0.$blaOver"
                    overSummary.bowlerAData = Utils.getBowlerJsonData(bowlerAData).toString()

                    overSummary.fkBBowlerID = fkBBowlerID
                    overSummary.bowlerBData = bowlerBJsonData
                    overSummary.overs = overCount
                    overSummary.run = over
                    overSummary.wicket = wicketsInOver
                    // getScoreAtOver later parses this "runs/wickets" text, e.g. "87/3".
                    overSummary.score = "$totalRunInInnings/$totalWicketInInnings"
                    // The integer division happens before rounding, so the fraction is lost.
                    // Example: 87 runs after 10 overs → 8 → 8.0.
                    overSummary.runRate = roundToWholeNumber((totalRunInInnings / overCount).toFloat()).toDouble()
                    overSummary.fkMatchId = matchId
                    overSummary.fkTeamId = matchTeamId
                    overSummary.innings = inning
                    if (balls.isEmpty()) continue
                    overSummaries.add(overSummary)
                }

                val overSize = overSummaries.size
                // Each over's bowler-A figures are added into the next later over by the same
                // bowler, and the inner loop stops at that first match. Because i moves forward,
                // the totals chain. Example: bowler 5 gives 6 runs in over 1 and 4 in over 3, so
                // over 3 shows 10 runs and overs "2.0" (6 + 6 balls).
                for (i in 0 until overSize) {
                    for (j in i + 1 until overSummaries.size) {
                        if (overSummaries[i].fkABowlerID == overSummaries[j].fkABowlerID) {
                            val bowlerA = Utils.getBowlerFromJson(overSummaries[j].bowlerAData)
                            val bowlerB = Utils.getBowlerFromJson(overSummaries[i].bowlerAData)

                            bowlerA.run += bowlerB.run
                            bowlerA.wickets += bowlerB.wickets
                            bowlerA.maidens += bowlerB.maidens

                            bowlerA.overs = formatOvers((oversToBalls(bowlerA.overs) + oversToBalls(bowlerB.overs)))

                            overSummaries[j].bowlerAData = Utils.getBowlerJsonData(bowlerA).toString()
                            break
                        }
                    }
                }


                // Carry each batsman's figures forward from the previous over
                for (i in 0 until overSummaries.size) {
                    // isRemove stops the A→B carry when the A→A carry has already applied. The two
                    // flags record whether this over's A or B batsman was at the crease in the
                    // previous over.
                    var isRemove = true
                    var aBatsmanSwapToB = true
                    var isABatsmanSwapToB = true
                    if (i > 0) {
                        aBatsmanSwapToB = overSummaries[i - 1].fkABatsmanID == overSummaries[i].fkABatsmanID || overSummaries[i - 1].fkBBatsmanID == overSummaries[i].fkABatsmanID
                        isABatsmanSwapToB = overSummaries[i - 1].fkABatsmanID == overSummaries[i].fkBBatsmanID || overSummaries[i - 1].fkBBatsmanID == overSummaries[i].fkBBatsmanID
                    }

                    // Each carry adds the previous over's already-carried figures, so they
                    // accumulate across overs. Example: batsman 7 in slot A scores 10 in over 1
                    // and 6 in over 2, so over 2 shows 16.
                    if (i > 0 && overSummaries[i - 1].fkABatsmanID == overSummaries[i].fkABatsmanID && aBatsmanSwapToB) {
                        val fkABatsmanIdData = Utils.getBatsmanFromJson(overSummaries[i].batsmanAData)
                        val fkBBatsmanData = Utils.getBatsmanFromJson(overSummaries[i - 1].batsmanAData)

                        fkABatsmanIdData.runScored += fkBBatsmanData.runScored
                        fkABatsmanIdData.ballFaced += fkBBatsmanData.ballFaced
                        fkABatsmanIdData.rn4s += fkBBatsmanData.rn4s
                        fkABatsmanIdData.rn6s += fkBBatsmanData.rn6s
                        overSummaries[i].batsmanAData = Utils.getBatsmanJsonData(fkABatsmanIdData).toString()

                        isRemove = false
                    }
                    if (isRemove && i > 0 && overSummaries[i - 1].fkABatsmanID == overSummaries[i].fkBBatsmanID && isABatsmanSwapToB) {
                        if (i > 0 && overSummaries[i - 1].fkABatsmanID == overSummaries[i].fkBBatsmanID) {
                            val fkBBatsmanData = Utils.getBatsmanFromJson((overSummaries[i].batsmanBData))
                            val fkABatsmanData = Utils.getBatsmanFromJson((overSummaries[i - 1].batsmanAData))

                            fkBBatsmanData.runScored += fkABatsmanData.runScored
                            fkBBatsmanData.ballFaced += fkABatsmanData.ballFaced
                            fkBBatsmanData.rn4s += fkABatsmanData.rn4s
                            fkBBatsmanData.rn6s += fkABatsmanData.rn6s
                            overSummaries[i].batsmanBData = Utils.getBatsmanJsonData(fkBBatsmanData).toString()
                        }
                    }
                    if (i > 0 && (overSummaries[i - 1].fkBBatsmanID == overSummaries[i].fkBBatsmanID && isABatsmanSwapToB)) {
                        val fkBBatsmanData = Utils.getBatsmanFromJson((overSummaries[i].batsmanBData))
                        val fkaBatsmanData = Utils.getBatsmanFromJson((overSummaries[i - 1].batsmanBData))

                        fkBBatsmanData.runScored += fkaBatsmanData.runScored
                        fkBBatsmanData.ballFaced += fkaBatsmanData.ballFaced
                        fkBBatsmanData.rn4s += fkaBatsmanData.rn4s
                        fkBBatsmanData.rn6s += fkaBatsmanData.rn6s
                        overSummaries[i].batsmanBData = Utils.getBatsmanJsonData(fkBBatsmanData).toString()
                        continue
                    }
                    if (i > 0 && overSummaries[i - 1].fkBBatsmanID == overSummaries[i].fkABatsmanID && aBatsmanSwapToB) {
                        if (i > 0 && overSummaries[i - 1].fkBBatsmanID == overSummaries[i].fkABatsmanID) {
                            val fkABatsmanData = Utils.getBatsmanFromJson((overSummaries[i].batsmanAData))
                            val fkbBatsmanData = Utils.getBatsmanFromJson((overSummaries[i - 1].batsmanBData))

                            fkABatsmanData.runScored += fkbBatsmanData.runScored
                            fkABatsmanData.ballFaced += fkbBatsmanData.ballFaced
                            fkABatsmanData.rn4s += fkbBatsmanData.rn4s
                            fkABatsmanData.rn6s += fkbBatsmanData.rn6s
                            overSummaries[i].batsmanAData = Utils.getBatsmanJsonData(fkABatsmanData).toString()
                            continue
                        }
                    }
                }

                val overSummariesSize = overSummaries.size
                // The slots are swapped after the carries, so each id moves together with its
                // data. This keeps a batsman in the same slot as in the previous over. Example:
                // previous A=7, B=8 and current A=8, B=7 → swapped to A=7, B=8.
                for (i in 1 until overSummariesSize) {
                    if (overSummaries[i - 1].fkABatsmanID == overSummaries[i].fkBBatsmanID) {
                        val tempId = overSummaries[i].fkABatsmanID
                        val tempBatsmanAData = overSummaries[i].batsmanAData
                        overSummaries[i].fkABatsmanID = overSummaries[i].fkBBatsmanID
                        overSummaries[i].batsmanAData = overSummaries[i].batsmanBData
                        overSummaries[i].fkBBatsmanID = tempId
                        overSummaries[i].batsmanBData = tempBatsmanAData
                    }

                    if (overSummaries[i - 1].fkBBatsmanID == overSummaries[i].fkABatsmanID) {
                        val tempId = overSummaries[i].fkBBatsmanID
                        val tempBatsmanBData = overSummaries[i].batsmanBData
                        overSummaries[i].fkBBatsmanID = overSummaries[i].fkABatsmanID
                        overSummaries[i].batsmanBData = overSummaries[i].batsmanAData
                        overSummaries[i].fkABatsmanID = tempId
                        overSummaries[i].batsmanAData = tempBatsmanBData

                    }
                }

                // Chart data is built only while both matchInning and the stored match's
                // currentInning are 2. It uses the innings-2 and innings-1 score rows recalculated
                // earlier in executeTask. Summaries of other innings are kept unchanged.
                if (overSummaries.size > 0) {
                    val newOverSummaries = ArrayList<MatchOverSummary>()
                    if (matchInning == 2) {
                        val matchDetail = NorviRex.getInstance().localStore.getMatch(matchId)
                        if (matchDetail.currentInning == 2) {
                            val lastInnings = NorviRex.getInstance().localStore.getMatchScoreByInning(matchId, 2)
                            val lastMatchScore = NorviRex.getInstance().localStore.getMatchScoreByInning(matchId, 1)
                            for (overSummary in overSummaries) {
                                if (overSummary.innings == 2) {
                                    val overs = overSummary.overs
                                    // overSummaries holds only this innings. When generating
                                    // innings 2, getScoreAtOver therefore finds this innings' own
                                    // cumulative runs at that over. It falls back to the first
                                    // innings' total only if no summary with that over number
                                    // exists.
                                    overSummary.summaryData = Utils.getSummaryJsonData(Utils.getScoringSummaryDataEditScore(matchDetail, lastInnings, lastMatchScore, getScoreAtOver(overSummaries, overs, lastMatchScore), overSummary.overs)).toString()
                                }
                                newOverSummaries.add(overSummary)
                            }
                            overSummaries = newOverSummaries
                        }
                    }

                    // The replace call is made only when at least one summary was built.
                    NorviRex.getInstance().localStore.replaceMatchOverSummaries(matchId, inning, overSummaries)
                }
            }
        }
    }

    /**
     * Rebuilds the batting card of one innings from ball statistics. Dismissal details, partner
     * ids, minutes batted and creation date are taken from the existing batting rows. With no ball
     * data, existing rows are zeroed in place instead of being replaced.
     */
    fun generateBattingInfo(matchId: Int, inning: Int) {
        var playerBatData = ArrayList<PlayerBattingInfo>()
        var oldPlayerBatData = NorviRex.getInstance().localStore.getBattingByInning(matchId, inning)
        var ballData = NorviRex.getInstance().localStore.getBallStatistics(matchId, inning)

        // With no balls, the existing rows are kept, with their counters set to 0 and each row
        // updated individually. Dismissal details are left as they were.
        if (ballData.size == 0) {
            for (i in oldPlayerBatData) {
                i.ballFaced = 0
                i.runScored = 0
                i.bonusRuns = 0
                i.rn0s = 0
                i.rn1s = 0
                i.rn2s = 0
                i.rn3s = 0
                i.rn4s = 0
                i.rn6s = 0
                NorviRex.getInstance().localStore.updateBattingRow(i.pkPlayerBatId, i.contentValues)
            }
            return
        } else {
            // Batting positions follow first appearance. The first ball adds its striker then its
            // non-striker, and later new ids are appended. Example: opening pair 7/8, then 11
            // arrives → [7, 8, 11], giving positions 1, 2, 3.
            var positions = ArrayList<Int>()
            for (i in ballData.indices) {
                if (i == 0) {
                    positions.add(ballData[i].fkSbPlayerId)
                    positions.add(ballData[i].fkNsbPlayerId)
                }
                if (positions.indexOf(ballData[i].fkSbPlayerId) == -1) {
                    positions.add(ballData[i].fkSbPlayerId)
                }
                if (positions.indexOf(ballData[i].fkNsbPlayerId) == -1) {
                    positions.add(ballData[i].fkNsbPlayerId)
                }
            }
            Logger.d("positions $positions")

            val sbBatDataGrouped = ballData.groupBy { it.fkSbPlayerId }
            val nsbBatDataGrouped = ballData.groupBy { it.fkNsbPlayerId }
            val allBatsmen = HashMap<Int, List<BallStatistics>>()

            val combinedList = mutableListOf<Int>()

            combinedList.addAll(sbBatDataGrouped.keys)
            combinedList.addAll(nsbBatDataGrouped.keys)

            val uniqueCombinedList = HashSet<Int>()
            uniqueCombinedList.addAll(combinedList)

            // Each batsman gets their striker balls if they ever faced. A batsman who never faced
            // gets their non-striker balls, so the tallies below stay 0 but team and inning can
            // still be read from the list.
            uniqueCombinedList.forEach { it ->

                val batList = if (sbBatDataGrouped.containsKey(it)) {
                    sbBatDataGrouped.getValue(it)
                } else {
                    nsbBatDataGrouped.getValue(it)
                }

                allBatsmen[it] = batList
            }

            // HashMap iteration order is unspecified, so playerBatData is not in batting order.
            // The position field carries that order.
            allBatsmen.forEach { map ->
                var playerBattingInfo = PlayerBattingInfo()
                var oldBatData = PlayerBattingInfo()
                // The existing row is matched by player id, and the last match wins. With no
                // match, the defaults of a new PlayerBattingInfo are used.
                for (i in oldPlayerBatData) {
                    if (map.key == i.fkPlayerId) {
                        oldBatData = i
                    }
                }
                var dotBallCount = 0
                var fourCount = 0
                var sixCount = 0
                var oneCount = 0
                var totalRunScored = 0.0f
                var threeCount = 0
                var twoCount = 0
                var totalBallFaced = 0f
                for (i in map.value) {
                    if (i.fkSbPlayerId == map.key) {
                        // Counted balls other than extra type 9 are faced. Uncounted balls are
                        // also faced unless their extra type is 1 or 9. Example: isCountBall 0
                        // with type 2 → faced, while type 1 → not faced.
                        if (i.isCountBall == 1 && i.fkExtraTypeId != 9 || (i.fkExtraTypeId != 1 && i.fkExtraTypeId != 9)) {
                            totalBallFaced += 1
                        }
                        if (i.isBoundary == 1 && i.run == 4) {
                            fourCount += 1
                        }
                        if (i.isBoundary == 1 && i.run == 6) {
                            sixCount += 1
                        }

                        // Grouped by precedence: (counted and 0 runs), or extra type 6, 7, 11 or
                        // 12 with any runs, or (type 2 and 0 runs), or (type 10 and 0 runs).
                        if (i.isCountBall == 1 && i.run == 0 || i.fkExtraTypeId == 6 || i.fkExtraTypeId == 7 || i.fkExtraTypeId == 11 || i.fkExtraTypeId == 12 || i.fkExtraTypeId == 2 && i.run == 0 || i.fkExtraTypeId == 10 && i.run == 0) {
                            dotBallCount += 1
                        }

                        // Singles, twos and threes count counted balls with that run value, plus
                        // type-2 extras with that run value.
                        if (i.isCountBall == 1 && i.run == 1 || i.fkExtraTypeId == 2 && i.run == 1) {
                            oneCount += 1
                        }

                        if (i.isCountBall == 1 && i.run == 2 || i.fkExtraTypeId == 2 && i.run == 2) {
                            twoCount += 1
                        }

                        if (i.isCountBall == 1 && i.run == 3 || i.fkExtraTypeId == 2 && i.run == 3) {
                            threeCount += 1
                        }

                        totalRunScored += i.run.toFloat()
                    }
                }

                // The flag is "-" when the batsman was neither striker nor non-striker on the
                // innings' last ball, and "" when they were either. In every branch below, status
                // ends up equal to this flag.
                var lastSbNsbFlag = ""
                val lastBatsman = ballData[ballData.size - 1]
                lastSbNsbFlag = if (lastBatsman.fkSbPlayerId != map.key) {
                    "-"
                } else {
                    ""
                }
                if (lastBatsman.fkNsbPlayerId == map.key) lastSbNsbFlag = ""

                var status = ""
                if (lastSbNsbFlag != "-" && lastBatsman.run != 0 && lastBatsman.run % 2 != 0) {
                    if (lastSbNsbFlag == "") status = ""
                } else {
                    status = lastSbNsbFlag
                }

                var isFatal = 0
                var fkBowlerId = 0

                // Every ball that names this batsman as dismissed is scanned in order. isOut 1
                // gives "OUT" with its bowler and brilliant-catch value, and isOut 0 gives
                // "NOTOUT". The last such ball decides.
                for (i in ballData) {
                    if (i.fkDismissPlayerID == map.key && i.isOut == 1) {
                        fkBowlerId = i.fkBowlerPlayerId
                        isFatal = i.isBrilliantCatch
                        status = "OUT"
                    }

                    if (i.fkDismissPlayerID == map.key && i.isOut == 0) {
                        status = "NOTOUT"
                    }
                }

                playerBattingInfo.fkPlayerId = map.key
                playerBattingInfo.fkMatchId = matchId
                playerBattingInfo.fkTeamId = map.value[0].fkTeamId
                playerBattingInfo.inning = map.value[0].inning
                playerBattingInfo.position = positions.indexOf(map.key) + 1
                playerBattingInfo.minutesBatted = oldBatData.minutesBatted
                playerBattingInfo.runScored = totalRunScored.toInt()
                playerBattingInfo.ballFaced = totalBallFaced.toInt()
                playerBattingInfo.rn0s = dotBallCount
                playerBattingInfo.rn1s = oneCount
                playerBattingInfo.rn2s = twoCount
                playerBattingInfo.rn3s = threeCount
                playerBattingInfo.rn4s = fourCount
                playerBattingInfo.rn6s = sixCount
                // Strike rate is runs × 100 / balls, rounded half up, e.g. 37 off 25 → 148.0 and
                // 10 off 3 → 333.33 → 333.0. Zero balls faced gives 0.
                playerBattingInfo.sr = roundToWholeNumber(if (totalBallFaced > 0) totalRunScored * 100 / totalBallFaced else 0.0f).toDouble()
                playerBattingInfo.status = status
                playerBattingInfo.fkDismissTypeId = oldBatData.fkDismissTypeId
                playerBattingInfo.fkBowlerId = if (fkBowlerId > 0) fkBowlerId else oldBatData.fkBowlerId
                playerBattingInfo.fkDAP1PlayerId = oldBatData.fkDAP1PlayerId
                playerBattingInfo.fkDAP2PlayerId = oldBatData.fkDAP2PlayerId
                playerBattingInfo.fkWKPlayerId = oldBatData.fkWKPlayerId
                // fkDismissTypeId here is the value copied from the existing row. For a qualifying
                // type, the ball's brilliant-catch value is used when positive, otherwise the
                // stored one.
                playerBattingInfo.isBrilliantCatch = if (isBrilliantCatchDismissal(playerBattingInfo.fkDismissTypeId)) if (isFatal > 0) isFatal else oldBatData.isBrilliantCatch else 0
                playerBattingInfo.createdDate = oldBatData.createdDate
                playerBattingInfo.modifiedDate = Utils.getCurrentDateTime()
                playerBatData.add(playerBattingInfo)
            }
        }

        Logger.d("Plaer Bat size ${playerBatData.size}")
        // Replacement happens only when at least one batsman was built.
        if (playerBatData.size > 0) NorviRex.getInstance().localStore.replaceBattingInfos(matchId, inning, playerBatData)
    }

    /**
     * Emits a NEXT_BATSMAN entry whenever a batsman not in the previous pair appears. The first
     * ball yields entries for both openers with stat id 0. A later arrival is tied to the id one
     * below the ball where they first appear.
     */
    fun generateNextBatsmanCommentary(matchId: Int, inning: Int) {
        val allBalls = NorviRex.getInstance().localStore.getBallStatistics(matchId, inning)

        val commentary = ArrayList<BallByBallExtendedCommentary>()

        var lastBattingList: BallStatistics? = null

        for (i in allBalls) {
            if (lastBattingList == null) {
                commentary.add(BallByBallExtendedCommentary(i.fkMatchId, i.fkTeamId, i.inning, i.fkSbPlayerId, 0, BallByBallExtendedCommentary.Type.NEXT_BATSMAN.toString(), 0))
                commentary.add(BallByBallExtendedCommentary(i.fkMatchId, i.fkTeamId, i.inning, i.fkNsbPlayerId, 0, BallByBallExtendedCommentary.Type.NEXT_BATSMAN.toString(), 0))
            } else {
                // If both of this ball's batsmen belong to the previous pair, nothing is added.
                // The continue also skips updating lastBattingList, which still holds the same two
                // ids.
                if (i.fkSbPlayerId == lastBattingList.fkSbPlayerId || i.fkSbPlayerId == lastBattingList.fkNsbPlayerId) {
                    if (i.fkNsbPlayerId == lastBattingList.fkSbPlayerId) {
                        continue
                    } else if (i.fkNsbPlayerId == lastBattingList.fkNsbPlayerId) {
                        continue
                    } else {
                        // Example: previous pair 7/8 and this ball 8/11 → an entry for 11. If both
                        // batsmen are new, only the striker gets an entry.
                        commentary.add(BallByBallExtendedCommentary(i.fkMatchId, i.fkTeamId, i.inning, i.fkNsbPlayerId, i.pkMatchStatId - 1, BallByBallExtendedCommentary.Type.NEXT_BATSMAN.toString(), 0))
                    }
                } else {
                    commentary.add(BallByBallExtendedCommentary(i.fkMatchId, i.fkTeamId, i.inning, i.fkSbPlayerId, i.pkMatchStatId - 1, BallByBallExtendedCommentary.Type.NEXT_BATSMAN.toString(), 0))
                }
            }
            lastBattingList = i
        }

        if (commentary.size > 0)
            NorviRex.getInstance().localStore.insertModifiedExtednedCommentary(matchId, inning, commentary)
    }

    /**
     * Splits the innings' balls into partnership segments and builds one Partnership per segment.
     * Each records both batsmen's runs and balls, the total including extras and penalties, the
     * starting and ending team score and over, the wicket number and the duration. The A/B slots
     * are then aligned with the previous partnership. For live matches the last partnership is
     * written with no end time.
     */
    fun generatePartnerships(matchId: Int, inning: Int) {
        val allBalls = NorviRex.getInstance().localStore.getBallStatistics(matchId, inning)
        val matchNoteForPanelty = NorviRex.getInstance().localStore.getMatchNotesByInning(matchId, inning)
        val matchNoteForNegativeRun = NorviRex.getInstance().localStore.getMatchNotesOfType18(matchId, inning)

        val partnerships = ArrayList<Partnership>()

        var wicketWiseBalls = ArrayList<BallStatistics>()
        val partnershipWiseBalls = ArrayList<ArrayList<BallStatistics>>()

        for (i in allBalls) {
            wicketWiseBalls.add(i)

            val fkDismissTypeId = i.fkDismissTypeID
            // A segment closes on any out ball, on dismissal types 13, 15 or 21, or on the
            // innings' last ball, compared by identity. The copy is needed because wicketWiseBalls
            // is cleared and reused for the next segment.
            if (i.isOut == 1 || fkDismissTypeId == 13 || fkDismissTypeId == 15 || fkDismissTypeId == 21 || i === allBalls[allBalls.size - 1]) {
                val ballStatistics = ArrayList<BallStatistics>()
                ballStatistics.addAll(wicketWiseBalls)
                partnershipWiseBalls.add(ballStatistics)
                wicketWiseBalls.clear()
            }
        }

        val size1 = partnershipWiseBalls.size
        var wickets = 0
        for (i in 0 until size1) {
            val balls = partnershipWiseBalls[i]
            val partnership = Partnership()
            var fromOver = balls[0].ball
            // fromOver is one ball before the segment's first ball, e.g. "3.2" → "3.1" and "0.1" →
            // "0.0". toOver is the last ball's label, moved back one ball when that ball is not
            // counted.
            fromOver = formatOvers(oversToBalls(fromOver) - 1)
            var toOver = ""
            val size = balls.size - 1
            val ballss = balls[size]
            toOver = ballss.ball
            if (balls.size > 0) {
                if (ballss.isCountBall == 0) {
                    val ball = ballss.ball
                    toOver = formatOvers(oversToBalls(ball) - 1)
                }
            }
            val startDateTime = balls[0].createdDate
            val endDateTime = ballss.createdDate
            // This local matchInning shadows the class field of the same name. Everything below
            // that uses matchInning refers to the segment's innings.
            val matchInning = balls[0].inning

            // Keys follow the order in which strikers first appear in the segment. If only one
            // batsman faced, kList has a single key.
            val playerBalls = balls.groupBy { it.fkSbPlayerId }

            var playerAPosition = 0
            var playerBPosition = 1

            val keys = playerBalls.keys
            val kList = keys.toList()
            var isContinue = false

            // Slot A is set to match the previous partnership when a continuing batsman would
            // otherwise land in slot B. The second check applies only when the first did not.
            if (i > 0 && playerBalls.size == 2) {
                if (partnerships[i - 1].fkAPlayerId == kList[1] && partnerships[i - 1].fkBPlayerId != kList[1]) {
                    playerAPosition = 1
                    playerBPosition = 0
                    isContinue = true
                }
            }

            if (!isContinue) {
                if (i > 0 && partnerships[i - 1].fkBPlayerId == kList[0] && partnerships[i - 1].fkAPlayerId != kList[0]) {
                    playerAPosition = 1
                    playerBPosition = 0
                } else {
                    playerAPosition = 0
                    playerBPosition = 1
                }
            }
            var runs = 0
            // runs is shared by both batsmen's loops, so it ends as the partnership total. Charged
            // extras add extraTypeRun, partnership extra types add extraRun, and bat runs add to
            // both runs and the batsman's own total.
            if (playerAPosition < kList.size && playerBalls[kList[playerAPosition]] != null) {
                var playerARuns = 0
                var playerABall = 0
                for (ballStatistics in playerBalls.getValue(kList[playerAPosition])) {
                    if (ballStatistics.isCountBall == 1 || isBowlingExtraType(ballStatistics.fkExtraTypeId) || isBallFacedExtra(ballStatistics.fkExtraTypeId)) {
                        playerABall += 1
                    }

                    if (isBowlerChargedExtra(ballStatistics.fkExtraTypeId) || isBowlerUncountedExtra(ballStatistics.fkExtraTypeId))
                        runs += ballStatistics.extraTypeRun

                    if (isPartnershipRunExtra(ballStatistics.fkExtraTypeId) || isPartnershipByeExtra(ballStatistics.fkExtraTypeId))
                        runs += ballStatistics.extraRun

                    playerARuns += ballStatistics.run
                    runs += ballStatistics.run
                }
                partnership.fkAPlayerId = kList[playerAPosition]
                partnership.playerARuns = playerARuns
                partnership.playerABalls = playerABall
            } else {
                // With no striker key for slot A, the id is read from one ball of the other
                // batsman's list, at index one less than the number of striker keys. It takes that
                // ball's non-striker unless they were the dismissed player, in which case it takes
                // the striker.
                val sBatsman = playerBalls.getValue(kList[playerBPosition])[playerBalls.size - 1]
                partnership.fkAPlayerId = if (sBatsman.fkNsbPlayerId != sBatsman.fkDismissPlayerID) sBatsman.fkNsbPlayerId else sBatsman.fkSbPlayerId
                partnership.playerARuns = 0
                partnership.playerABalls = 0
            }

            if (playerBPosition < kList.size && playerBalls[kList[playerBPosition]] != null) {
                var playerBRuns = 0
                var playerBBall = 0
                for (ballStatistics in playerBalls.getValue(kList[playerBPosition])) {
                    if (ballStatistics.isCountBall == 1 || isBowlingExtraType(ballStatistics.fkExtraTypeId) || isBallFacedExtra(ballStatistics.fkExtraTypeId)) {
                        playerBBall += 1
                    }

                    if (isBowlerChargedExtra(ballStatistics.fkExtraTypeId) || isBowlerUncountedExtra(ballStatistics.fkExtraTypeId))
                        runs += ballStatistics.extraTypeRun

                    if (isPartnershipRunExtra(ballStatistics.fkExtraTypeId) || isPartnershipByeExtra(ballStatistics.fkExtraTypeId))
                        runs += ballStatistics.extraRun

                    playerBRuns += ballStatistics.run
                    runs += ballStatistics.run
                }
                partnership.fkBPlayerId = kList[playerBPosition]
                partnership.playerBRuns = playerBRuns
                partnership.playerBBalls = playerBBall
            } else {
                val sBatsman = playerBalls.getValue(kList[playerAPosition])[playerBalls.size - 1]
                partnership.fkBPlayerId = if (sBatsman.fkNsbPlayerId != sBatsman.fkDismissPlayerID) sBatsman.fkNsbPlayerId else sBatsman.fkSbPlayerId
                partnership.playerBRuns = 0
                partnership.playerBBalls = 0
            }

            // The starting score is the sum of all earlier partnerships' runs. Note adjustments
            // below may add to it.
            var panelityRuns = 0

            if (i > 0)
                for (k in 0 until partnerships.size)
                    panelityRuns += partnerships[k].runs
            else panelityRuns = 0


            val panelty = matchNoteForPanelty
            // This loop variable i shadows the outer segment index and holds a match note. A note
            // is applied only when its teamId equals the first ball's team.
            for (i in panelty) {

                val jsonObj = JSONObject(i.data)
                val ballJ = jsonObj.optString("ball")
                val b = oversToBalls(ballJ)


                // A note from the innings before this one adds to the starting score. A note whose
                // ball lies in [fromOver, toOver) adds to this partnership's runs. Example: from
                // "10.3" (63), to "15.2" (92) and note at "12.0" (72) → added to runs. A note at
                // ball 0 adds to the starting score.
                if (jsonObj.optInt("teamId") == allBalls[0].fkTeamId && matchInning - 1 == i.inning) {
                    panelityRuns += jsonObj.optInt("penaltyRun")
                } else {
                    if (oversToBalls(fromOver) <= b && oversToBalls(toOver) > b && jsonObj.optInt("teamId") == allBalls[0].fkTeamId) {
                        runs += jsonObj.optInt("penaltyRun")
                    } else if(jsonObj.optInt("teamId") == allBalls[0].fkTeamId) {
                        val ballPenalty = jsonObj.optString("ball")

                        if (ballPenalty.toFloat() == 0.0f) {
                            panelityRuns += jsonObj.optInt("penaltyRun")
                        }
                    }
                }
            }


            val matchNegativeRun = matchNoteForNegativeRun
            for (i in matchNegativeRun) {

                val jsonObj = JSONObject(i.data)
                val ballJ = jsonObj.optString("ball")
                val b = oversToBalls(ballJ)


                // Negative-run notes follow the same three cases as the penalty notes, but
                // subtract "negativeRun".
                if (jsonObj.optInt("teamId") == allBalls[0].fkTeamId && matchInning - 1 == i.inning) {
                    panelityRuns -= jsonObj.optInt("negativeRun")
                } else {
                    if (oversToBalls(fromOver) <= b && oversToBalls(toOver) > b && jsonObj.optInt("teamId") == allBalls[0].fkTeamId) {
                        runs -= jsonObj.optInt("negativeRun")
                    } else if(jsonObj.optInt("teamId") == allBalls[0].fkTeamId) {
                        val ballPenalty = jsonObj.optString("ball")

                        if (ballPenalty.toFloat() == 0.0f) {
                            panelityRuns -= jsonObj.optInt("negativeRun")
                        }
                    }
                }
            }

            partnership.fkMatchId = matchId
            partnership.fkTeamId = allBalls[0].fkTeamId
            partnership.innings = matchInning
            partnership.runs = runs
            partnership.fromRun = panelityRuns
            partnership.fromOver = fromOver

            // wickets counts segments that end with an out ball of a type other than 21, and the
            // final segment always adds one. Example: the unbroken last stand after three wickets
            // gets "4". Segments closed by types 13, 15 or 21 without a counting dismissal share
            // their number with the next segment.
            if (ballss.isOut == 1 && ballss.fkDismissTypeID != 21 || (partnershipWiseBalls.size - 1) == i) {
                wickets++
            }
            partnership.forWicket = wickets.toString()
            partnership.startDateTime = startDateTime

            // Segments that end with a dismissal, with type 13 or 15, or at the final ball get an
            // end time, a duration and toRun = starting score + runs, e.g. 45 + 32 = 77. Other
            // segments are written with blank end time and duration, toRun 0 and toOver "0.0".
            if (ballss.isOut == 1 || (ballss.fkDismissTypeID == 15 || ballss.fkDismissTypeID == 13)) {
                partnership.endDateTime = endDateTime
                partnership.duration = DatabaseUtils.getDuration(startDateTime, endDateTime)
                partnership.toRun = panelityRuns + runs
                partnership.toOver = toOver
            } else if ((partnershipWiseBalls.size - 1) == i) {
                partnership.endDateTime = endDateTime
                partnership.duration = DatabaseUtils.getDuration(startDateTime, endDateTime)
                partnership.toRun = panelityRuns + runs
                partnership.toOver = toOver
            } else {
                partnership.endDateTime = ""
                partnership.duration = ""
                partnership.toRun = 0
                partnership.toOver = "0.0"
            }

            // Overs is the ball difference formatted, e.g. 92 − 63 = 29 → "4.5". The text is
            // parsed as a float before being passed to Utils.getFloatForRunRate.
            partnership.overs = formatOvers((oversToBalls(toOver) - oversToBalls(fromOver)))
            if (!partnership.overs.equals("0", true)) {
                partnership.runRate = Utils.getFloatForRunRate(partnership.overs.toFloat(), partnership.runs)
            } else partnership.runRate = "0.0"

            partnerships.add(partnership)
        }

        // Swap batsmans if mismatch exit
        val size2 = partnerships.size
        // When this partnership's slots are the reverse of the previous one's, the ids are swapped
        // together with their runs and balls. This keeps each continuing batsman in the same slot.
        for (i in 1 until size2) {
            if (partnerships[i].fkAPlayerId == partnerships[i - 1].fkBPlayerId && partnerships[i - 1].fkAPlayerId == partnerships[i].fkBPlayerId) {
                val aPlayer = partnerships[i].fkAPlayerId
                val playerARun = partnerships[i].playerARuns
                val playerABall = partnerships[i].playerABalls

                partnerships[i].fkAPlayerId = partnerships[i - 1].fkAPlayerId
                partnerships[i].playerARuns = partnerships[i - 1].playerARuns
                partnerships[i].playerABalls = partnerships[i - 1].playerABalls

                partnerships[i].fkBPlayerId = aPlayer
                partnerships[i].playerBRuns = playerARun
                partnerships[i].playerBBalls = playerABall
            }

            if (partnerships[i].fkBPlayerId == partnerships[i - 1].fkAPlayerId && partnerships[i - 1].fkBPlayerId == partnerships[i].fkAPlayerId) {
                val bPlayer = partnerships[i].fkBPlayerId
                val playerBRun = partnerships[i].playerBRuns
                val playerBBall = partnerships[i].playerBBalls

                partnerships[i].fkBPlayerId = partnerships[i - 1].fkBPlayerId
                partnerships[i].playerBRuns = partnerships[i - 1].playerBRuns
                partnerships[i].playerBBalls = partnerships[i - 1].playerBBalls

                partnerships[i].fkAPlayerId = bPlayer
                partnerships[i].playerARuns = playerBRun
                partnerships[i].playerABalls = playerBBall
            }
        }


        // For live matches the last partnership's end time is blanked before saving. No replace
        // call is made when the innings produced no partnerships.
        if (partnerships.size > 0) {
            if (isLive)
                partnerships[partnerships.size - 1].endDateTime = ""
            NorviRex.getInstance().localStore.replacePartnerships(matchId, inning, partnerships)
        }
    }

    /**
     * Rounds half up to a whole number through BigDecimal, e.g. 2.5 → 3.0, 147.99 → 148.0, −2.5 →
     * −3.0. The Float is widened to Double first, so its exact binary value is what gets rounded.
     */
    fun roundToWholeNumber(value: Float): Float {
        val op = BigDecimal(value.toDouble())
        return op.setScale(0, RoundingMode.HALF_UP).toFloat()
    }


    /**
     * Match scores are recalculated inside localStore for innings 1 up to matchInningsSize, with
     * the isLive flag passed through. executeTask relies on this running before
     * generateOverSummaries and before its own margin and lead/trail reads.
     */
    fun updateMatchScoreForAllInnings() {
        when (matchInningsSize) {
            2 -> {
                NorviRex.getInstance().localStore.recalculateMatchScore(matchId, 1, isLive)
                NorviRex.getInstance().localStore.recalculateMatchScore(matchId, 2, isLive)
            }
            3 -> {
                NorviRex.getInstance().localStore.recalculateMatchScore(matchId, 1, isLive)
                NorviRex.getInstance().localStore.recalculateMatchScore(matchId, 2, isLive)
                NorviRex.getInstance().localStore.recalculateMatchScore(matchId, 3, isLive)
            }
            4 -> {
                NorviRex.getInstance().localStore.recalculateMatchScore(matchId, 1, isLive)
                NorviRex.getInstance().localStore.recalculateMatchScore(matchId, 2, isLive)
                NorviRex.getInstance().localStore.recalculateMatchScore(matchId, 3, isLive)
                NorviRex.getInstance().localStore.recalculateMatchScore(matchId, 4, isLive)
            }
        }
    }
}
