package app.velrilin

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import databinding.TeamInsightsBinding
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import utils.observeScrollState

class VelriLinFragment : Fragment(), Tooltip.Callback, FilterSelectionListener {

    private var teamName: String? = null
    private var filterType: String? = "all"
    private var helpTitle: String? = null
    private var filterYear: String? = null
    private var filterValue: String? = null
    private var selectedFilterValue: String? = null
    private var seriesId: String? = null
    private var dateRange: String? = null
    private var team: Team? = null
    private var binding: TeamInsightsBinding? = null
    private var lastRefreshTime: Long = 0
    private var handler: Handler? = null
    private var gson: Gson? = null
    private var typeface: Typeface? = null
    private var titleValues: List<TitleValueModel> = ArrayList()
    private var filters: ArrayList<FilterModel>? = ArrayList()
    private var graphName: String? = null
    private val runsGivenFilterType: String = ""
    private val filterRequestCode = 101
    private var cardSelected: Boolean? = false
    private var selectedTabIndex: Int? = 0
    private var runsScoredFilter: Int? = 0
    private var battingFilters: ArrayList<FilterModel>? = null
    private var bowlingFilters: ArrayList<FilterModel>? = null
    private var fieldingFilters: ArrayList<FilterModel>? = null
    private var insightFilters: ArrayList<FilterModel>? = null
    private var extrasCard: Boolean = false
    private val helpClickListener = View.OnClickListener { it ->
    }

    companion object

    private fun initBattingFilters() {
        // Recreates the list when it is null, so the size check that follows always sees a list.
        if (filters == null) {
            filters = ArrayList()
        }
        // Seeds the three batting options only while the list is empty, so a repeated call never
        // adds duplicates and keeps any filters already loaded. "All" starts out selected and the
        // two others start unselected.
        if (filters != null && filters!!.size == 0) {
            filters!!.add(FilterModel("All", true))
            filters!!.add(FilterModel("LHB", false))
            filters!!.add(FilterModel("RHB", false))
        }
    }

    private fun setupListeners() {
        binding?.let { binding ->

            binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                animateChartsIfVisible(binding, this)
            }
            // Once scrolling stops, the first section title found on screen is set up
            binding.nestedScrollView.observeScrollState(doAfterScrollEnds = { isScrolling ->
                if (!isScrolling) {
                    Logger.debug("event----  stop scrolling")
                    // Checks the section titles in top-to-bottom order and sets up only the first
                    // one found on screen. Even when several titles are visible, just one is set
                    // up, so changing this order changes which title wins.
                    if (isViewOnScreen(binding.tvCurrentForm)) {
                        setupTextView(this@VelriLinFragment, binding.tvCurrentForm)
                    } else if (isViewOnScreen(binding.tvTossInsights)) {
                        setupTextView(this@VelriLinFragment, binding.tvTossInsights)
                    } else if (isViewOnScreen(binding.tvTeamOverAllInsights)) {
                        setupTextView(this@VelriLinFragment, binding.tvTeamOverAllInsights)
                    } else if (isViewOnScreen(binding.tvTeamRunsGiven)) {
                        setupTextView(this@VelriLinFragment, binding.tvTeamRunsGiven)
                    } else if (isViewOnScreen(binding.tvTeamRunsScored)) {
                        setupTextView(this@VelriLinFragment, binding.tvTeamRunsScored)
                    } else if (isViewOnScreen(binding.tvTypesOfRunsGiven)) {
                        setupTextView(this@VelriLinFragment, binding.tvTypesOfRunsGiven)
                    } else if (isViewOnScreen(binding.tvTypesOfRunsScored)) {
                        setupTextView(this@VelriLinFragment, binding.tvTypesOfRunsScored)
                    } else if (isViewOnScreen(binding.tvExtras)) {
                        setupTextView(this@VelriLinFragment, binding.tvExtras)
                    } else if (isViewOnScreen(binding.tvTop3Bastmen)) {
                        setupTextView(this@VelriLinFragment, binding.tvTop3Bastmen)
                    } else if (isViewOnScreen(binding.tvTop3Bowler)) {
                        setupTextView(this@VelriLinFragment, binding.tvTop3Bowler)
                    } else if (isViewOnScreen(binding.tvManOfTheMatch)) {
                        setupTextView(this@VelriLinFragment, binding.tvManOfTheMatch)
                    } else if (isViewOnScreen(binding.tvTeamCombination)) {
                        setupTextView(this@VelriLinFragment, binding.tvTeamCombination)
                    } else if (isViewOnScreen(binding.tvStats)) {
                        setupTextView(this@VelriLinFragment, binding.tvStats)
                    }

                }
            })
            // Clicks on the recent-matches list are handled through a touch listener on the
            // RecyclerView rather than through adapter callbacks.
            binding.lastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Only the overs view shows a tooltip. Any other child click in a row does
                    // nothing beyond the base handling.
                    if (view.id == R.id.tvOvers) {
                        showTooltip(view, "Test Match", 2000)
                    }
                }

                // A plain tap on a row opens the full scoreboard only after the user confirms in a
                // dialog. Cancelling does nothing.
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    AppUtils.showAlertDialog(
                        requireActivity(), getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "", true, 3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel), { v ->
                            if (v.id == R.id.btnAction) {
                                val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra(
                                    "match_id",
                                    (teamLastMatchesAdapter!!.data[position] as TeamLastMatches).matchId.toInt()
                                )
                                startActivity(intent)
                            }

                        }, false
                    )
                }
            })
            binding.currentFormViewAll.setOnClickListener {
                onViewAllClick(binding, this, it)
            }
            // A tap anywhere on a team-combination row opens that player's profile.
            binding.teamCombination.addOnItemTouchListener(object : OnItemClickListener() {


                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    AppUtils.openPlayerProfile(
                        activity as AppCompatActivity?,
                        teamCombinationAdapter!!.data[position].playerId.toInt(),
                        null,
                        null
                    )
                }
            })
            binding.topBatsman.addOnItemTouchListener(object : OnItemClickListener() {

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // The icon and the label both trigger the same action, so either tap target
                    // opens the wagon wheel for that batsman.
                    if (view.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        // Unlike the bowler list, the batsman's player id is passed as it is,
                        // without conversion to Int. The receiving screen reads "playerId" from
                        // both lists, so the two types differ.
                        intent.putExtra("playerId", topBatsmanAdapter!!.data[position].playerId)
                        intent.putExtra("playerName", topBatsmanAdapter!!.data[position].playerName)
                        // The value from getTeamName() is parsed as the numeric team id. A name
                        // that is not numeric throws here.
                        intent.putExtra("teamId", getTeamName().toInt())
                        intent.putExtra("isBatsman", true)
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        val playerId = topBatsmanAdapter!!.data[position].playerId
                        // Only this path checks for a null player id before opening the profile.
                        // The wagon-wheel path above has no such guard.
                        if (playerId != null) {
                            AppUtils.openPlayerProfile(
                                activity as AppCompatActivity?,
                                playerId.toInt(),
                                null,
                                null
                            )
                        }
                    }


                }

                // Plain taps on a top-batsman row are deliberately ignored. Only the child views
                // respond.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                }
            })
            binding.topBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Bowlers offer one more target than batsmen: the types-of-wickets screen,
                    // handled in the next branch.
                    if (view.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        // The player id is converted to Int here. A non-numeric id throws before
                        // the wagon-wheel screen opens.
                        intent.putExtra("playerId", topBowlerAdapter!!.data[position].playerId.toInt())
                        intent.putExtra("playerName", topBowlerAdapter!!.data[position].playerName)
                        intent.putExtra("teamId", getTeamName().toInt())
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {
                        val intent =
                            Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        intent.putExtra("playerId", topBowlerAdapter!!.data[position].playerId.toInt())
                        intent.putExtra("teamId", getTeamName().toInt())
                        intent.putExtra("playerName", topBowlerAdapter!!.data[position].playerName)
                        // "isBatsman" is false on both bowler screens, so they open in bowling
                        // mode.
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        AppUtils.openPlayerProfile(
                            activity as AppCompatActivity?,
                            topBowlerAdapter!!.data[position].playerId.toInt(),
                            null,
                            null
                        )
                    }
                }

                // Plain taps on a top-bowler row are deliberately ignored, as in the batsman list.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })
            // A tap on a player-of-the-match row confirms first and then opens the scoreboard of
            // that player's match, not a player profile.
            binding.playerOfTheMatch.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    AppUtils.showAlertDialog(
                        requireActivity(), getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "", true, 3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel), { v ->
                            if (v.id == R.id.btnAction) {
                                val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra(
                                    "match_id",
                                    playerOfTheMatchAdapter!!.data[position].matchId.toInt()
                                )
                                startActivity(intent)
                            }

                        }, false
                    )
                }
            })

            // The share and info controls of each card pass the binding, this fragment and the
            // clicked view to their handlers. The argument order differs between the two kinds, so
            // keep it when editing.
            binding.shareCurrentForm.setOnClickListener {
                onCurrentFormCardClick(binding, this, it)
            }
            binding.infoCurrentForm.setOnClickListener {
                lastMatchesInfoClick(this, binding, it)
            }
            binding.shareTossInsights.setOnClickListener {
                tossInsightsToggleClick(binding, this, it)
            }
            binding.infoTossInsights.setOnClickListener {
                tossInsightsInfoClick(this, binding, it)
            }
            binding.shareTeamCombination.setOnClickListener {
                teamCombinationToggleClick(binding, this, it)
            }
            binding.infoTeamCombination.setOnClickListener {
                teamCombinationInfoClick(this, binding, it)
            }
            binding.infoTeamOverAllInsights.setOnClickListener {
                overallInsightsInfoClick(this, binding, it)
            }
            binding.shareTeamOverAllInsights.setOnClickListener {
                onOverallCardClick(binding, this, it)
            }
            binding.infoTotalBoundaries.setOnClickListener {
                onOverallInfoClick(this, binding, it)
            }
            binding.shareTotalBoundaries.setOnClickListener {
                onTotalBoundariesClick(binding, this, it)
            }
            binding.shareStat.setOnClickListener {
                onStatsCardClick(binding, this, it)
            }
            binding.shareTop3Batsmen.setOnClickListener {
                onTopBatsmanCardClick(binding, this, it)
            }
            binding.infoTop3Batsmen.setOnClickListener {
                onTopBatsmanInfoClick(this, binding, it)
            }
            binding.shareTop3Bowler.setOnClickListener {
                onTopBowlerCardClick(binding, this, it)
            }
            binding.infoTop3Bowler.setOnClickListener {
                onTopBowlerInfoClick(this, binding, it)
            }
            binding.shareManOfTheMatch.setOnClickListener {
                onPlayerOfMatchCardClick(binding, this, it)
            }
            binding.infoManOfTheMatch.setOnClickListener {
                onPlayerOfMatchInfoClick(this, binding, it)
            }
            binding.shareTeamRunsGiven.setOnClickListener {
                onRunsGivenCardClick(binding, this, it)
            }
            binding.infoTeamRunsGiven.setOnClickListener {
                onRunsGivenInfoClick(this, binding, it)
            }
            binding.shareTeamRunsScored.setOnClickListener {
                onRunsScoredCardClick(binding, this, it)
            }
            binding.infoTeamRunsScored.setOnClickListener {
                onTeamRunsScoredInfoClick(this, binding, it)
            }
            binding.shareTypeOfRunsGiven.setOnClickListener {
                onTypesOfRunsGivenCardClick(binding, this, it)
            }
            binding.infoTypeOfRunsGiven.setOnClickListener {
                onTypesOfRunsGivenInfoClick(this, binding, it)
            }
            binding.filterTypeOfRunsGiven.setOnClickListener {
                onTypesOfRunsGivenFilterClick(binding, this, it)
            }
            binding.shareTypeOfRunsScored.setOnClickListener {
                onTypesOfRunsScoredCardClick(binding, this, it)
            }
            binding.infoTypeOfRunsScored.setOnClickListener {
                onTypesOfRunsScoredInfoClick(this, binding, it)
            }
            binding.filterTypeOfRunsScored.setOnClickListener {
                onTypesOfRunsScoredFilterClick(binding, this, it)
            }
            // For extras, the whole card is the click target rather than a separate share button.
            binding.extrasCard.setOnClickListener {
                onExtrasCardClick(binding, this, it)
            }
            binding.infoExtras.setOnClickListener {
                onExtrasInfoClick(this, binding, it)
            }
            binding.videoCurrentForm.setOnClickListener {
                onCurrentFormVideoClick(this, it)
            }
            binding.videoTossInsights.setOnClickListener {
                onTossInsightsVideoClick(this, it)
            }
            binding.videoTeamCombination.setOnClickListener {
                onPlayersHelpVideoClick(this, it)
            }
            binding.videoTeamOverAllInsights.setOnClickListener {
                onOverallInsightsHelpVideoClick(this, it)
            }
            binding.videoTeamRunsGiven.setOnClickListener {
                onTeamRunsGivenHelpVideoClick(this, it)
            }
            binding.videoTeamRunsScored.setOnClickListener {
                onTeamRunsScoredHelpVideoClick(this, it)
            }
            binding.videoTypeOfRunsGiven.setOnClickListener {
                onTypesOfRunsGivenHelpVideoClick(this, it)
            }
            binding.videoTypeOfRunsScored.setOnClickListener {
                onTypesOfRunsScoredHelpVideoClick(this, it)
            }
            // The extras video button is wired to the last-matches video handler, not to an
            // extras-specific one.
            binding.videoExtras.setOnClickListener {
                lastMatchesVideoClick(this, it)
            }
            binding.videoTop3Batsmen.setOnClickListener {
                topBatsmenVideoClick(this, it)
            }
            binding.videoTop3Bowler.setOnClickListener {
                topBowlersVideoClick(this, it)
            }
            binding.videoManOfTheMatch.setOnClickListener {
                playerOfTheMatchVideoClick(this, it)
            }
            binding.videoStat.setOnClickListener {
                statisticsVideoClick(this, it)
            }
            // Every locked card uses the same help listener, so all locks behave the same way.
            binding.currentFormLock.lockView.setOnClickListener(helpClickListener)
            binding.tossInsightsLock.lockView.setOnClickListener(helpClickListener)
            binding.teamOverAllInsightsLock.lockView.setOnClickListener(helpClickListener)
            binding.teamRunsGivenLock.lockView.setOnClickListener(helpClickListener)
            binding.teamRunsScoredLock.lockView.setOnClickListener(helpClickListener)
            binding.typesOfRunsGivenLock.lockView.setOnClickListener(helpClickListener)
            binding.typesOfRunsScoredLock.lockView.setOnClickListener(helpClickListener)
            binding.extrasLock.lockView.setOnClickListener(helpClickListener)
            binding.playerOfTheMatchLock.lockView.setOnClickListener(helpClickListener)
            binding.teamCombinationLock.lockView.setOnClickListener(helpClickListener)
            binding.statsLock.lockView.setOnClickListener(helpClickListener)
        }
    }

    /**
     * Only the value 0 draws the icon white. Any other value, including null, draws it orange.
     */
    private fun setHighlightColor(view: SquaredImageView, isHighlighted: Int?) {
        if (isHighlighted == 0) {
            // SRC_IN keeps the icon's shape and replaces its colour with the tint.
            view.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            view.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }
}
