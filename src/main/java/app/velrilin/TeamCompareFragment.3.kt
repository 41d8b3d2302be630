package app.velrilin

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.binding.FragmentTeamCompareBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import s6.onScrollEvent
import java.util.ArrayList

class TeamCompareFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {
    private var shareText = ""
    private lateinit var statisticsAdapterA: StatisticsAdapter
    private lateinit var statisticsAdapterB: StatisticsAdapter
    private lateinit var statisticsAdapter2: StatisticsAdapter

    private lateinit var teamA: Team
    private lateinit var lastMatches: LastMatches
    private lateinit var defaultBatterFilter: String
    private lateinit var handler: Handler

    private val requestCode = 100
    private var show_team_a: Boolean? = false
    private var show_team_b: Boolean? = false
    private var filterTypeOfRunsScored = ""
    private var filterTypesOfRunsGiven: Int? = 0
    private lateinit var filterModels: ArrayList<FilterModel>
    private var scoredFilterIndex: Int? = 0
    private lateinit var rootView: View
    private lateinit var  helpIconView : SquaredImageView

    private var binding: FragmentTeamCompareBinding? = null

    private lateinit var runsGraphModelA: TypeOfRunsGraphModel
    private lateinit var runsGraphModelB: TypeOfRunsGraphModel
    private lateinit var runsGivenModelA: TypeOfRunsGraphModel
    private lateinit var runsGivenModelB: TypeOfRunsGraphModel

    private var lastClickTime: Long = 0L

    // Wires the scroll tracking and the click listeners of the comparison cards and player lists.
    fun setupClickListeners() {
        // Every listener below is registered only when the binding exists; with a null binding
        // none of them is wired and the call does nothing.
        binding?.apply {
            lnrSelectTeamB.setOnClickListener { view ->

                openComparePlayerSelection(this@TeamCompareFragment, view)
            }
            // Fires on every scroll change, so card visibility is rechecked continuously,
            // separately from the stop-only handler below.
            nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                checkCardsVisibility(this, this@TeamCompareFragment)
            }

            // Runs only when scrolling stops, so at most one header is queued per stop rather than
            // one per scroll step.
            nestedScrollView.onScrollEvent { isScrolling ->
                if (!isScrolling) {
                    Logger.log("event----  stop scrolling")

                    // Only the first header found on screen is queued, checked in this fixed
                    // order. The face-off header wins whenever it is visible, and each later
                    // header is queued only if none of those above it is visible. Reordering these
                    // checks changes which header is picked when several share the screen.
                    if (isViewOnScreen(tvFaceOff)) {
                        queueAutoHide(this@TeamCompareFragment, tvFaceOff)
                    } else {
                        if (isViewOnScreen(tvStats)) {
                            queueAutoHide(this@TeamCompareFragment, tvStats)
                        } else if (isViewOnScreen(tvCurrentForm)) {
                            queueAutoHide(this@TeamCompareFragment, tvCurrentForm)
                        } else if (isViewOnScreen(tvToss)) {
                            queueAutoHide(this@TeamCompareFragment, tvToss)
                        } else if (isViewOnScreen(tvAvgRunScored)) {
                            queueAutoHide(this@TeamCompareFragment, tvAvgRunScored)
                        } else if (isViewOnScreen(tvAvgRunGiven)) {
                            queueAutoHide(this@TeamCompareFragment, tvAvgRunGiven)
                        } else if (isViewOnScreen(tvTypesOfRunsScored)) {
                            queueAutoHide(this@TeamCompareFragment, tvTypesOfRunsScored)
                        } else if (isViewOnScreen(tvTypesOfRunsGiven)) {
                            queueAutoHide(this@TeamCompareFragment, tvTypesOfRunsGiven)
                        } else if (isViewOnScreen(tvExtras)) {
                            queueAutoHide(this@TeamCompareFragment, tvExtras)
                        } else if (isViewOnScreen(tvTopBatsman)) {
                            queueAutoHide(this@TeamCompareFragment, tvTopBatsman)
                        } else if (isViewOnScreen(tvTopBowler)) {
                            queueAutoHide(this@TeamCompareFragment, tvTopBowler)
                        } else if (isViewOnScreen(tvHighestPartnership)) {
                            queueAutoHide(this@TeamCompareFragment, tvHighestPartnership)
                        } else if (isViewOnScreen(tvOverAllInsights)) {
                            queueAutoHide(this@TeamCompareFragment, tvOverAllInsights)
                        }
                    }
                }

            }

            // Child taps and whole-row taps are handled apart. A tap on the overs label shows a
            // tooltip for 2000 ms, and a tap on the row asks to open that match's scoreboard.
            rvTeamALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Only the overs label reacts to a child tap; other child views in the row do
                    // nothing here.
                    if (view!!.id == R.id.tvOvers) {
                        showToolTip(view, "Test Match", 2000L)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                    // The position is captured now but the adapter data is read only when the
                    // dialog button is pressed, so it indexes whatever data the adapter holds at
                    // that moment.
                    var onClickListener = View.OnClickListener {
                        // Only the dialog's action button opens the scoreboard; any other button
                        // leaves the user on this screen.
                        if (it.id == R.id.btnAction) {
                            val intent =
                                Intent(requireActivity(), ScoreBoardActivity::class.java).apply {
                                    // Both flags are set together with the match id of the tapped
                                    // row in team A's recent matches.
                                    putExtra("showHeroes", true)
                                    putExtra("fromMatch", true)
                                    putExtra(
                                        "match_id",
                                        teamALastMatchesAdapter!!.getData()[position].matchId
                                    )
                                }
                            startActivity(intent)
                        }
                    }
                    // Leaving for the full scoreboard is confirmed first, so a stray tap on a
                    // match row does not navigate away.
                    AppUtils.showAlertDialog(
                        requireActivity(), getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard), "", true,
                        3,
                        getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
                        onClickListener, false
                    )
                }
            })

            // Same behaviour as team A's recent matches, but the match id is read from team B's
            // adapter.
            rvTeamBLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.tvOvers) {
                        showToolTip(view, "Test Match", 2000L)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                    var onClickListener = View.OnClickListener {
                        if (it.id == R.id.btnAction) {
                            val intent =
                                Intent(requireActivity(), ScoreBoardActivity::class.java).apply {
                                    putExtra("showHeroes", true)
                                    putExtra("fromMatch", true)
                                    putExtra(
                                        "match_id",
                                        teamBLastMatchesAdapter!!.getData()[position].matchId
                                    )
                                }
                            startActivity(intent)
                        }
                    }
                    AppUtils.showAlertDialog(
                        requireActivity(), getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard), "", true,
                        3,
                        getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
                        onClickListener, false
                    )

                }
            })

            // A wagon-wheel tap opens the player's wagon wheel, and a tap on the photo or name
            // opens the player profile. A plain row tap is ignored.
            rvTeamATopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        // Opened for a batter, so isBatsman is true, and the team id is always
                        // team A's so the view is limited to that team.
                        val intent =
                            Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java).apply {
                                putExtra(
                                    "playerId",
                                    topBatsmanAdapterTeamA!!.getData()[position].playerId
                                )
                                putExtra(
                                    "playerName",
                                    topBatsmanAdapterTeamA!!.getData()[position].playerName
                                )

                                putExtra("teamId", getTeamA()!!.pk_teamID)
                                putExtra("isBatsman", true)
                            }
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                        // The profile opens only when the row has a player id; without one the tap
                        // does nothing.
                        topBatsmanAdapterTeamA?.getData()?.get(position)?.playerId?.let {
                            AppUtils.openPlayerProfile(activity as AppCompatActivity?, it, null, null)
                        }
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            // Mirrors team A's batters with team B's adapter and team B's id.
            rvTeamBTopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent =
                            Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java).apply {
                                putExtra(
                                    "playerId",
                                    topBatsmanAdapterTeamB!!.getData()[position].playerId
                                )
                                putExtra(
                                    "playerName",
                                    topBatsmanAdapterTeamB!!.getData()[position].playerName
                                )

                                putExtra("teamId", getTeamB()!!.pk_teamID)
                                putExtra("isBatsman", true)
                            }
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                        // As with team A, the profile opens only when a player id is present.
                        topBatsmanAdapterTeamB!!.getData()[position].playerId?.let {
                            AppUtils.openPlayerProfile(activity as AppCompatActivity?, it, null, null)
                        }
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            // Bowler rows add a types-of-wickets target. Every launch passes isBatsman false so
            // the screens show bowling data.
            rvTeamATopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // The wagon wheel is shown for the bowler, scoped to team A through its id.
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent =
                            Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java).apply {
                                putExtra(
                                    "playerId",
                                    topBowlerAdapterTeamA!!.getData()[position].playerId
                                )
                                putExtra(
                                    "playerName",
                                    topBowlerAdapterTeamA!!.getData()[position].playerName
                                )

                                putExtra("teamId", getTeamA()!!.pk_teamID)
                                putExtra("isBatsman", false)
                            }
                        startActivity(intent)
                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {
                        // The types-of-wickets screen gets the same player id, name and team id as
                        // the wagon wheel.
                        val intent =
                            Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java).apply {
                                putExtra(
                                    "playerId",
                                    topBowlerAdapterTeamA!!.getData()[position].playerId
                                )
                                putExtra("teamId", getTeamA()!!.pk_teamID)
                                putExtra(
                                    "playerName",
                                    topBowlerAdapterTeamA!!.getData()[position].playerName
                                )
                                 putExtra("isBatsman", false)
                            }
                        startActivity(intent)

                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                         // Unlike the batter lists, the player id is passed as it is, with no null
                         // check before opening the profile.
                         AppUtils.openPlayerProfile(activity as AppCompatActivity?, topBowlerAdapterTeamA!!.getData()[position].playerId, null, null)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            // Mirrors team A's bowlers, reading from team B's adapter and passing team B's id.
            rvTeamBTopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent =
                            Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java).apply {
                                putExtra(
                                    "playerId",
                                    topBowlerAdapterTeamB!!.getData()[position].playerId
                                )
                                putExtra(
                                    "playerName",
                                    topBowlerAdapterTeamB!!.getData()[position].playerName
                                )

                                putExtra("teamId", getTeamB()!!.pk_teamID)
                                putExtra("isBatsman", false)
                            }
                        startActivity(intent)
                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {

                        val intent =
                            Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java).apply {
                                putExtra(
                                    "playerId",
                                    topBowlerAdapterTeamB!!.getData()[position].playerId
                                )
                                putExtra("teamId", getTeamB()!!.pk_teamID)
                                putExtra(
                                    "playerName",
                                    topBowlerAdapterTeamB!!.getData()[position].playerName
                                )
                                putExtra("isBatsman", false)
                            }
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                        AppUtils.openPlayerProfile(activity as AppCompatActivity?, topBowlerAdapterTeamB!!.getData()[position].playerId, null, null)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            // Each card has an info icon for its help and a share icon for its share action. Both
            // handlers receive the binding so they can reach the card's views.
            ivInfoStats.setOnClickListener { view ->
                showStatsHelp(this@TeamCompareFragment, this, view)
            }

            ivShareStats.setOnClickListener { view ->
                onStatsCardClick(this@TeamCompareFragment, this, view)
            }

            ivInfoCurrentForm.setOnClickListener { view ->
                onCurrentFormInfoClick(this@TeamCompareFragment, this, view)
            }

            ivShareCurrentForm.setOnClickListener { view ->
                onCurrentFormCardClick(this@TeamCompareFragment, this, view)
            }

            ivInfoToss.setOnClickListener { view ->
                onTossInfoClick(this@TeamCompareFragment, this, view)
            }

            ivShareToss.setOnClickListener { view ->
                onTossCardClick(this@TeamCompareFragment, this, view)
            }

            ivInfoAvgRunScored.setOnClickListener { view ->
                onAvgRunScoredInfoClick(this@TeamCompareFragment, this, view)
            }

            ivShareAvgRunScored.setOnClickListener { view ->
                onAvgRunScoredCardClick(this@TeamCompareFragment, this, view)
            }

            // Tapping a team name on the average-runs-scored card goes to a per-team handler. Team
            // A and team B are handled separately.
            tvAvgRunScoredTeamAName.setOnClickListener { view ->
                onAvgRunScoredTeamAClick(this@TeamCompareFragment, this, view)
            }

            tvAvgRunScoredTeamBName.setOnClickListener { view ->
                onAvgRunScoredTeamBClick(this@TeamCompareFragment, this, view)
            }

            ivInfoAvgRunGiven.setOnClickListener { view ->
                onAvgRunGivenInfoClick(this@TeamCompareFragment, this, view)
            }

            ivShareAvgRunGiven.setOnClickListener { view ->
                onAvgRunGivenCardClick(this@TeamCompareFragment, this, view)
            }

            tvAvgRunGivenTeamAName.setOnClickListener { view ->
                onAvgRunGivenTeamAClick(this@TeamCompareFragment, this, view)
            }

            tvAvgRunGivenTeamBName.setOnClickListener { view ->
                onAvgRunGivenTeamBClick(this@TeamCompareFragment, this, view)
            }

            ivInfoTypesOfRunsScored.setOnClickListener { view ->
                onTypesOfRunsScoredInfoClick(this@TeamCompareFragment, this, view)
            }

            ivShareTypesOfRunsScored.setOnClickListener { view ->
                onTypesOfRunsScoredCardClick(this@TeamCompareFragment, this, view)
            }

            // The filters for runs scored and runs given use different handlers, so they keep
            // separate filter state.
            ivFilterTypesOfRunsScored.setOnClickListener { view ->
                onTypesOfRunsFilterClick(this@TeamCompareFragment, view)
            }

            tvTypesOfRunsScoredTeamAName.setOnClickListener { view ->
                onTypesOfRunsTeamAClick(this@TeamCompareFragment, this, view)
            }

            tvTypesOfRunsScoredTeamBName.setOnClickListener { view ->
                onTypesOfRunsTeamBClick(this@TeamCompareFragment, this, view)
            }

            ivInfoTypesOfRunsGiven.setOnClickListener { view ->
                onTypesOfRunsGivenInfoClick(this@TeamCompareFragment, this, view)
            }

            ivShareTypesOfRunsGiven.setOnClickListener { view ->
                onTypesOfRunsGivenCardClick(this@TeamCompareFragment, this, view)
            }

            ivFilterTypesOfRunsGiven.setOnClickListener { view ->
                showTypeOfRunsFilter(this@TeamCompareFragment, view)
            }

            // These names on the runs-given card use their own per-team toggle handlers, which are
            // not the ones used on the runs-scored card.
            tvTypesOfRunsGivenTeamAName.setOnClickListener { view ->
                toggleTeamARuns(this@TeamCompareFragment, this, view)
            }

            tvTypesOfRunsGivenTeamBName.setOnClickListener { view ->
                toggleTeamBRuns(this@TeamCompareFragment, this, view)
            }

            ivInfoExtras.setOnClickListener { view ->
                showExtrasHelp(this@TeamCompareFragment, this, view)
            }

            ivShareExtras.setOnClickListener { view ->
                showExtrasCard(this@TeamCompareFragment, this, view)
            }

            ivInfoTopBatsman.setOnClickListener { view ->
                showTopBatsmanHelp(this@TeamCompareFragment, this, view)
            }

            ivShareTopBatsman.setOnClickListener { view ->
                showTopBatsmanCard(this@TeamCompareFragment, this, view)
            }

            ivInfoTopBowler.setOnClickListener { view ->
                showTopBowlerHelp(this@TeamCompareFragment, this, view)
            }

            ivShareTopBowler.setOnClickListener { view ->
                showTopBowlerCard(this@TeamCompareFragment, this, view)
            }

            ivInfoOverAllInsights.setOnClickListener { view ->
                showOverAllHelp(this@TeamCompareFragment, this, view)
            }

            ivShareOverAllInsights.setOnClickListener { view ->
                showOverAllCard(this@TeamCompareFragment, this, view)
            }

            ivInfoHighestPartnership.setOnClickListener { view ->
                showPartnershipHelp(this@TeamCompareFragment, this, view)
            }

            ivShareHighestPartnership.setOnClickListener { view ->
                showPartnershipCard(this@TeamCompareFragment, this, view)
            }

            ivInfoFaceOff.setOnClickListener { view ->
                showFaceOffHelp(this@TeamCompareFragment, this, view)
            }

            ivShareFaceOff.setOnClickListener { view ->
                showFaceOffCard(this@TeamCompareFragment, this, view)
            }

            // The unlock button on the lock overlay opens team insights instead of showing a
            // comparison card.
            selectTeamLockView.btnUnlock.setOnClickListener { view ->
                openVelriLin(this@TeamCompareFragment, view)
            }
        }
    }
}
