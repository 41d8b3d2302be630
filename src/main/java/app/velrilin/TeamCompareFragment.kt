/*
 * Shows team A against a chosen team B as a column of comparison cards: stats, current form, toss,
 * average runs, types of runs, extras, top batters and bowlers, overall figures, partnerships and
 * a face-off. Each card is filled from its own API request. The host calls setComparisonTeams with
 * team A, and team B comes back from SelectPlayerActivity through onActivityResult. bindTeamB then
 * resets the cards to INVISIBLE, tags their sections 1 and requests the face-off at once.
 * Scrolling drives checkCardsVisibility, which sends a section's request the first time that
 * section is wholly on screen. onStop cancels pending requests, and onStart re-arms the sections
 * still waiting. Sharing hides the card icons, renders the chosen card into a bitmap with a header
 * and footer, opens a share sheet and then shows the icons again.
 */
package app.velrilin

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding.FragmentTeamCompareBinding
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.google.gson.Gson
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import logging.Logger
import utils.observeScrollState
import java.util.ArrayList
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import app.api.ApiCallback
import app.api.ApiClient
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.google.gson.JsonObject
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.model.ExtraGraphModel
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieEntry
import app.binding.LockProBinding
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RootLinearBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import com.norvirex.android.util.ColorUtils
import com.norvirex.norvirex.model.GraphConfig
import android.app.Activity
import android.app.ProgressDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import android.os.Looper
import display.ScreenUtils

/**
 * Holds the state for one team pair at a time. The load functions' API callbacks fill the model
 * fields, and the info, share, filter and toggle handlers read those fields later with !!. Those
 * handlers therefore need their card's response to have been parsed first. The class is also the
 * InsightsFilter that the filter dialog answers through onApplyFilter, and the Tooltip.Callback
 * that showToolTip passes to every tooltip it builds.
 */
class TeamCompareFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * The team whose insights page hosts this screen. setComparisonTeams sets it, and it supplies
     * the first team id of every comparison request, the share link and the team A names on every
     * card.
     */
    var teamA: Team? = null

    /**
     * The opponent picked in SelectPlayerActivity. onActivityResult assigns it, and bindTeamB
     * assigns it again at its end. Every load function reads its id with !!, so no section can
     * load before a team B is bound.
     */
    var teamB: Team? = null

    /**
     * Team id sent with the analytics events in logCardView and logCardAction. setComparisonTeams
     * stores it separately from teamA.
     */
    var teamId: String? = null

    /**
     * The card view that buildShareBitmap captures. Each share handler assigns it before calling
     * share. Because it is lateinit, it must be set before shareComparison runs.
     */
    lateinit var rootView: View

    /**
     * Text handed to the share sheet. It starts as a card's help text, and share appends the
     * deep-link sentence to it.
     */
    var shareText: String? = null

    /**
     * Card name used as the share content name and as the cardName of the share analytics event.
     */
    var graphName: String? = null

    /**
     * Average runs scored payload, parsed by loadAvgRunsComparison. The scored chart's team-name
     * toggles redraw from it, and its graphConfig feeds that card's info and share taps.
     */
    var averageRunsA: AverageRunsModel? = null

    /**
     * Average runs given payload, parsed by requestAvgRunsComparison. The runs given card's info,
     * share and toggle handlers read it.
     */
    var averageRunsB: AverageRunsModel? = null

    /**
     * Types of runs scored payload from fetchTypesOfRunsComparison. refreshRunsScoredGraph takes
     * the all, lhb or rhb slice of each team from it.
     */
    var bowlingCompareA: BowlingCompareTypesOfRuns? = null

    /**
     * Types of runs given payload from loadTypesOfRunsComparison. refreshRunsGivenGraph picks its
     * per-team slices from it according to selectedFilter.
     */
    var bowlingCompareTeamB: BowlingCompareTypesOfRuns? = null

    /**
     * Team A's slice currently drawn in the runs scored chart; runsGraphModelB holds team B's. The
     * team-name toggles redraw from this pair, so a toggle keeps whichever batter-hand filter was
     * last applied.
     */
    var runsGraphModelA: TypeOfRunsGraphModel? = null

    var runsGraphModelB: TypeOfRunsGraphModel? = null

    /**
     * Team A's slice currently drawn in the runs given chart, paired with runsGivenModelB.
     * toggleTeamARuns and toggleTeamBRuns redraw from them.
     */
    var runsGivenModelA: TypeOfRunsGraphModel? = null

    var runsGivenModelB: TypeOfRunsGraphModel? = null

    /**
     * Key sent as filterType to the runs scored filter dialog. onApplyFilter compares the dialog's
     * reply against it, ignoring case, to decide which chart to refresh.
     */
    val filterTypeOfRunsScored = "filterTypesOfRunsScored"

    /**
     * Key for the runs given filter dialog, compared in onApplyFilter the same way. onApplyFilter
     * tests this key first, so the two keys must stay distinct or replies meant for the scored
     * chart would land on the runs given chart.
     */
    val filterType = "filterTypesOfRunsGiven"

    /**
     * View binding, non-null from onCreateView until onDestroyView clears it. An API callback that
     * arrives after the view is gone, while the fragment is still added, skips the view updates
     * reached through ?. here.
     */
    private var binding: FragmentTeamCompareBinding? = null

    /**
     * Current form payload. Its graphConfig supplies the help text and name for the current form
     * card's info and share taps.
     */
    var lastMatches: LastMatches? = null

    /**
     * Toss payload. bindTossComparison copies its per-team figures into the toss card, and the
     * toss info and share taps read its graphConfig.
     */
    var tossCompare: TossCompareModel? = null

    // Shows the team logo (or a placeholder) and the team name in the header
    fun loadTeamLogo(team: Team?, fragment: TeamCompareFragment) {
        // Returns without work when there is no team or the fragment has no activity. This matters
        // because setComparisonTeams calls this function 400 ms late through a posted Handler, and
        // the fragment may have lost its activity by then.
        team ?: return
        if (fragment.activity == null) return

        // The binding may be null after onDestroyView. The ?. calls below then skip the views,
        // while the image loaders still receive the activity.
        val binding = fragment.binding
        // An empty logo URL shows the player placeholder drawable instead of a remote image.
        // Whatever team is passed in, the header's team A image and name views are the ones
        // written.
        if (AppUtils.isEmptyString(team.teamLogoUrl)) {
            AppUtils.loadPlaceholderImage(fragment.activity, "", R.drawable.ic_placeholder_player, null, -1, -1, binding?.imgTeamA)
        } else {
            AppUtils.loadImage(
                fragment.activity, team.teamLogoUrl, binding?.imgTeamA,
                false, false, -1, false, null, "m", "team_logo/"
            )
        }
        binding?.tvTeamAName?.text = team.name
    }

    private var defaultBatterFilter = "All Batter"

    internal var filterKey: String? = null

    internal var filterValueI: String? = null

    private var label: String? = null

    /**
     * Copied from the activity intent's isSample extra in initViews, but only when that extra is
     * true. It is forwarded as isSample to SelectPlayerActivity.
     */
    var isLoaded: Boolean = false

    var isRefreshing: Boolean? = false

    var isLoading: Boolean? = false

    var isFetched = false

    private var endDate: String? = null

    /**
     * Replaced with a new instance by each response callback just before parsing, so it carries
     * nothing from one request to the next.
     */
    var gson: Gson? = null

    var statistics: Statistics? = null

    var overAllStatistics: Statistics? = null

    var bestBatsman: GraphDataBestBatsman? = null

    var bestBowler: GraphDataBestBowler? = null

    var highestPartnership: HighestPartnershipModel? = null

    var faceOffStatistics: Statistics? = null

    /**
     * Adapters for each team's last matches. The row click handlers in setupClickListeners read
     * match ids from them by the clicked position, so each adapter must match the list that was
     * tapped.
     */
    var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null

    var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null

    /**
     * Top batter adapters. The wagon wheel and profile taps read player ids and names from them by
     * row position.
     */
    var topBatsmanAdapterA: TopBatsManAdapter? = null

    var topBatsmanAdapterB: TopBatsManAdapter? = null

    /**
     * Top bowler adapters. The wagon wheel, types-of-wickets and profile taps read player ids and
     * names from them by row position.
     */
    var topBowlerAdapterA: TopBowlerAdapter? = null

    var topBowlerAdapterB: TopBowlerAdapter? = null

    var highlightPartnershipAdapterA: HighlightPartnershipAdapter? = null

    var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null

    /**
     * Adapter of the stats card. It is rebuilt on each stats response and emptied by bindTeamB.
     */
    var statisticsAdapter: StatisticsAdapter? = null

    var compareStatisticsAdapter: StatisticsAdapter? = null

    /**
     * Adapter of the face-off list, built from the face-off payload's faceOffData and teamB lists.
     */
    var statisticsAdapterB: StatisticsAdapter? = null

    var statisticsAdapter2: StatisticsAdapter? = null

    internal var extras: Extras? = null

    var bowlingTitle: String? = null

    /**
     * Request code that openComparePlayerSelection passes to startActivityForResult.
     * onActivityResult compares the result against REQUEST_CODE instead, so the two values must
     * stay equal.
     */
    val requestCode = 0

    private var batsmanLabel: String? = null

    private var bowlerLabel: String? = null

    /**
     * Start time in epoch milliseconds for logTimeSpent. Zero means no timing is running.
     */
    private var lastClickTime: Long = 0

    /**
     * Main-looper handler that scheduleAutoHide creates on first use. Each new schedule clears
     * everything pending on it.
     */
    private var handler: Handler? = null

    /**
     * Batter-hand options shared by both filter dialogs and built lazily by ensureFilterList.
     * Indices 0, 1 and 2 line up with the all, left-handed and right-handed slices that the
     * refresh functions choose.
     */
    private var filterModels: ArrayList<FilterModel>? = null

    /**
     * Index of the runs given filter. It is null until bindTeamB sets it to 0, and it is sent to
     * the dialog as the option to mark as chosen.
     */
    var selectedFilter: Int? = null

    /**
     * Index of the runs scored filter. It starts at 0, bindTeamB resets it, and onApplyFilter
     * replaces it with the dialog's selection.
     */
    private var scoredFilterIndex: Int? = 0

    /**
     * Regular font loaded from assets in initViews. Chart setup, tooltips and pie labels read it,
     * so initViews must run before the chart setup calls in onViewCreated.
     */
    var typeface: Typeface? = null

    var infoImageView: SquaredImageView? = null

    private var captionText: String? = null

    /**
     * Scroll listener registered on the scroll view's tree observer in setupClickListeners. It is
     * kept so onDestroyView can remove it from the right observer.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    // Progress dialog of the stats request still waiting for its answer.
    private var statsDialog: ProgressDialog? = null

    /**
     * Wires every listener on the layout, and is called only from onViewCreated. Handlers that
     * read a card's model with !! depend on that card's response having arrived. Share handlers
     * all follow the same order: hide the icons, choose the card as rootView, take its help text
     * and name, call share, then call resetCompareTimer.
     */
    fun setupClickListeners() {
        binding?.apply {
            // Tapping the team B selector opens the team picker for logged-in pro users and the
            // plans screen for everyone else.
            lnrSelectTeamB.setOnClickListener { view ->

                openComparePlayerSelection(this@TeamCompareFragment, view)
            }
            // Each change of scroll position re-runs the lazy loader check, so sections load as
            // they come fully into view. The listener is stored so onDestroyView can remove it.
            scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                checkCardsVisibility(this, this@TeamCompareFragment)
            }.also { nestedScrollView.viewTreeObserver.addOnScrollChangedListener(it) }

            // When the scroll-state callback reports that scrolling has stopped, the first card
            // title found on screen is checked in page order, starting with the face-off. Only
            // that title gets the delayed card-view analytics check, even when later titles are
            // visible too.
            nestedScrollView.observeScrollState { isScrolling ->
                if (!isScrolling) {
                    Logger.log("event----  stop scrolling")

                    if (isViewOnScreen(tvFaceOff)) {
                        scheduleAutoHide(tvFaceOff)
                    } else {
                        if (isViewOnScreen(tvStats)) {
                            scheduleAutoHide(tvStats)
                        } else if (isViewOnScreen(tvCurrentForm)) {
                            scheduleAutoHide(tvCurrentForm)
                        } else if (isViewOnScreen(tvToss)) {
                            scheduleAutoHide(tvToss)
                        } else if (isViewOnScreen(tvAvgRunScored)) {
                            scheduleAutoHide(tvAvgRunScored)
                        } else if (isViewOnScreen(tvAvgRunGiven)) {
                            scheduleAutoHide(tvAvgRunGiven)
                        } else if (isViewOnScreen(tvTypesOfRunsScored)) {
                            scheduleAutoHide(tvTypesOfRunsScored)
                        } else if (isViewOnScreen(tvTypesOfRunsGiven)) {
                            scheduleAutoHide(tvTypesOfRunsGiven)
                        } else if (isViewOnScreen(tvExtras)) {
                            scheduleAutoHide(tvExtras)
                        } else if (isViewOnScreen(tvTopBatsman)) {
                            scheduleAutoHide(tvTopBatsman)
                        } else if (isViewOnScreen(tvTopBowler)) {
                            scheduleAutoHide(tvTopBowler)
                        } else if (isViewOnScreen(tvHighestPartnership)) {
                            scheduleAutoHide(tvHighestPartnership)
                        } else if (isViewOnScreen(tvOverAllInsights)) {
                            scheduleAutoHide(tvOverAllInsights)
                        }
                    }
                }

            }

            // An item-touch listener from the BaseQuickAdapter library. onItemChildClick handles
            // clicks on views inside a row, and onSimpleItemClick handles a click on the row
            // itself.
            rvTeamALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // tvOvers is the only child view handled in this list. It shows a tooltip with
                    // a fixed label and passes 2000 as the close argument, where the info icons
                    // pass 0.
                    if (view!!.id == R.id.tvOvers) {
                        showToolTip(view, "Test Match", 2000L)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                    // Built on each tap so that it captures this row's position. It is handed to
                    // the confirm dialog, and only a click whose view id is btnAction opens the
                    // full scoreboard for that match, with the showHeroes and fromMatch flags set.
                    var onClickListener = View.OnClickListener {
                        if (it.id == R.id.btnAction) {
                            val intent =
                                Intent(requireActivity(), ScoreBoardActivity::class.java).apply {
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
                    // Asks for confirmation before leaving for the scoreboard. The remaining
                    // arguments pass straight through to AppUtils.showAlertDialog.
                    AppUtils.showAlertDialog(
                        requireActivity(), getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard), "", true,
                        3,
                        getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
                        onClickListener, false
                    )
                }
            })

            // Team B's last matches use the same confirm-then-scoreboard flow, but read the match
            // id from team B's adapter.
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

            // Rows in team A's top batter list open either a wagon wheel or a player profile,
            // depending on which child view was clicked. A plain row tap does nothing.
            rvTeamATopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // The wagon wheel icon and its caption open the same screen, passing the
                    // player's id and name, team A's id and isBatsman true.
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent =
                            Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java).apply {
                                putExtra(
                                    "playerId",
                                    topBatsmanAdapterA!!.getData()[position].playerId
                                )
                                putExtra(
                                    "playerName",
                                    topBatsmanAdapterA!!.getData()[position].playerName
                                )

                                putExtra("teamId", teamA!!.pk_teamID)
                                putExtra("isBatsman", true)
                            }
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                        // A tap on the photo or the name opens the player profile, but only when
                        // the row has a player id.
                        topBatsmanAdapterA?.getData()?.get(position)?.playerId?.let {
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

            // Mirrors team A's top batter list, reading team B's adapter and team B's id.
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
                                    topBatsmanAdapterB!!.getData()[position].playerId
                                )
                                putExtra(
                                    "playerName",
                                    topBatsmanAdapterB!!.getData()[position].playerName
                                )

                                putExtra("teamId", teamB!!.pk_teamID)
                                putExtra("isBatsman", true)
                            }
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                        topBatsmanAdapterB!!.getData()[position].playerId?.let {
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

            // Top bowler rows add a types-of-wickets link next to the wagon wheel. Both of those
            // screens receive isBatsman false.
            rvTeamATopBowler.addOnItemTouchListener(object : OnItemClickListener() {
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
                                    topBowlerAdapterA!!.getData()[position].playerId
                                )
                                putExtra(
                                    "playerName",
                                    topBowlerAdapterA!!.getData()[position].playerName
                                )

                                putExtra("teamId", teamA!!.pk_teamID)
                                putExtra("isBatsman", false)
                            }
                        startActivity(intent)
                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {
                        // Opens the wicket breakdown with the same player id, team id and player
                        // name extras as the wagon wheel.
                        val intent =
                            Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java).apply {
                                putExtra(
                                    "playerId",
                                    topBowlerAdapterA!!.getData()[position].playerId
                                )
                                putExtra("teamId", teamA!!.pk_teamID)
                                putExtra(
                                    "playerName",
                                    topBowlerAdapterA!!.getData()[position].playerName
                                )
                                 putExtra("isBatsman", false)
                            }
                        startActivity(intent)

                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                         // A photo or name tap hands the bowler's player id to the profile opener
                         // without a null check.
                         AppUtils.openPlayerProfile(activity as AppCompatActivity?, topBowlerAdapterA!!.getData()[position].playerId, null, null)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            // Mirrors team A's top bowler list, reading team B's adapter and team B's id for all
            // three targets.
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
                                    topBowlerAdapterB!!.getData()[position].playerId
                                )
                                putExtra(
                                    "playerName",
                                    topBowlerAdapterB!!.getData()[position].playerName
                                )

                                putExtra("teamId", teamB!!.pk_teamID)
                                putExtra("isBatsman", false)
                            }
                        startActivity(intent)
                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {

                        val intent =
                            Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java).apply {
                                putExtra(
                                    "playerId",
                                    topBowlerAdapterB!!.getData()[position].playerId
                                )
                                putExtra("teamId", teamB!!.pk_teamID)
                                putExtra(
                                    "playerName",
                                    topBowlerAdapterB!!.getData()[position].playerName
                                )
                                putExtra("isBatsman", false)
                            }
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                        AppUtils.openPlayerProfile(activity as AppCompatActivity?, topBowlerAdapterB!!.getData()[position].playerId, null, null)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            // The info and share icons of the stats, extras, top batter, top bowler, overall,
            // partnership and face-off cards hand off to companion functions, which receive the
            // fragment and the binding explicitly.
            ivInfoStats.setOnClickListener { view ->
                showStatsHelp(this@TeamCompareFragment, this, view)
            }

            // Opens the batter-hand filter for the runs given chart. The user's choice comes back
            // through onApplyFilter.
            ivFilterTypesOfRunsGiven.setOnClickListener { view ->
                showTypeOfRunsFilter(this@TeamCompareFragment, view)
            }

            // Tapping a team name hides that team's bars in the runs given chart, or restores
            // them, depending on whether the name is currently underlined.
            tvTypesOfRunsGivenTeamAName.setOnClickListener { view ->
                toggleTeamARuns(this@TeamCompareFragment, this, view)
            }

            tvTypesOfRunsGivenTeamBName.setOnClickListener { view ->
                toggleTeamBRuns(this@TeamCompareFragment, this, view)
            }

            ivInfoExtras.setOnClickListener { view ->
                showExtrasHelp(this@TeamCompareFragment, this, view)
            }

            // Share for the extras card. The companion handler hides the icons, captures
            // cardExtras and opens the share sheet.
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

            // The pro lock overlay's action button always leads to the plans screen, whatever the
            // user's status.
            selectTeamLockView.tvLockAction.setOnClickListener { view ->
                openVelriLin(this@TeamCompareFragment, view)
            }

            // A tap anywhere on the stats card shares it. The icons are hidden first so the
            // captured bitmap leaves them out. The card, its help text and its name are then
            // handed to share and shareComparison.
            cardStats.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                // rootView points at this card, so buildShareBitmap captures only this card rather
                // than the whole page.
                rootView = cardStats
                // The card shares the statistics it shows (loaded as the card comes into view),
                // not the overall insights at the page's foot.
                shareText = statistics!!.graphConfig!!.helpText
                graphName = statistics!!.graphConfig!!.name
                // share must run before resetCompareTimer, because it appends the deep link to
                // shareText before the sheet reads it.
                share()
                // resetCompareTimer only forwards to shareComparison, which builds the bitmap,
                // opens the share sheet and shows the icons again.
                resetCompareTimer()

            }
            ivInfoCurrentForm.setOnClickListener {
                // The close argument 0 is what every info icon passes. logCardAction then records
                // an info action under the card's name.
                showToolTip(ivInfoCurrentForm, lastMatches!!.graphConfig!!.helpText, 0)
                logCardAction(lastMatches?.graphConfig?.name, "info")
            }

            // Share for the current form card, which needs lastMatches and its graphConfig to be
            // loaded.
            cardCurrentForm.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                rootView = cardCurrentForm
                shareText = lastMatches!!.graphConfig!!.helpText
                graphName = lastMatches!!.graphConfig!!.name
                share()
                resetCompareTimer()
            }

            ivInfoToss.setOnClickListener {
                showToolTip(ivInfoToss, tossCompare!!.graphConfig!!.helpText, 0)
                logCardAction(tossCompare?.graphConfig?.name, "info")
            }

            // Share for the toss card, which reads tossCompare.
            cardToss.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                rootView = cardToss
                shareText = tossCompare!!.graphConfig!!.helpText
                graphName = tossCompare!!.graphConfig!!.name
                share()
                resetCompareTimer()
            }

            ivInfoAvgRunScored.setOnClickListener {
                showToolTip(ivInfoAvgRunScored, averageRunsA!!.graphConfig!!.helpText, 0)
                logCardAction(averageRunsA?.graphConfig?.name, "info")
            }

            // Share for the average runs scored card, which reads averageRunsA.
            cardAvgRunScored.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                rootView = cardAvgRunScored
                shareText = averageRunsA!!.graphConfig!!.helpText
                graphName = averageRunsA!!.graphConfig!!.name

                share()
                resetCompareTimer()
            }

            tvAvgRunScoredTeamAName.setOnClickListener {
                // drawTeamA is true only when team A's name is not underlined, meaning its bars
                // are hidden, while team B is forced on. With both names underlined, tapping team
                // A redraws team B alone; tapping it again redraws both teams.
                drawComparisonChart(chartAvgRunScored, tvAvgRunScoredTeamAName,tvAvgRunScoredTeamBName,ivArrowAvgRunScored, averageRunsA!!, tvAvgRunScoredTeamAName.paintFlags == 0,true,R.string.avg_runs_marker)

            }

            tvAvgRunScoredTeamBName.setOnClickListener {
                // The same toggle for team B, which keeps team A drawn. Both toggles redraw from
                // averageRunsA.
                drawComparisonChart(chartAvgRunScored, tvAvgRunScoredTeamAName,tvAvgRunScoredTeamBName,ivArrowAvgRunScored, averageRunsA!!, true, tvAvgRunScoredTeamBName.paintFlags == 0,R.string.avg_runs_marker)

            }

            ivInfoAvgRunGiven.setOnClickListener {
                showToolTip(ivInfoAvgRunGiven, averageRunsB!!.graphConfig!!.helpText, 0)
                logCardAction(averageRunsB?.graphConfig?.name, "info")
            }

            // Share for the average runs given card, which reads averageRunsB.
            cardAvgRunGiven.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                rootView = cardAvgRunGiven
                shareText = averageRunsB!!.graphConfig!!.helpText
                graphName = averageRunsB!!.graphConfig!!.name
                share()
                resetCompareTimer()
            }

            tvAvgRunGivenTeamAName.setOnClickListener {
                // The runs given card toggles the same way, redrawing from averageRunsB.
                drawComparisonChart(chartAvgRunGiven,tvAvgRunGivenTeamAName,tvAvgRunGivenTeamBName,ivArrowAvgRunGiven,averageRunsB!!,tvAvgRunGivenTeamAName.paintFlags == 0,true,R.string.avg_runs_marker)
            }

            tvAvgRunGivenTeamBName.setOnClickListener {
                drawComparisonChart(chartAvgRunGiven,tvAvgRunGivenTeamAName,tvAvgRunGivenTeamBName,ivArrowAvgRunGiven,averageRunsB!!,true,tvAvgRunGivenTeamBName.paintFlags == 0,R.string.avg_runs_marker)
            }

            ivInfoTypesOfRunsScored.setOnClickListener {
                showToolTip(ivInfoTypesOfRunsScored, bowlingCompareA!!.graphConfig!!.helpText, 0)
                logCardAction(bowlingCompareA?.graphConfig?.name, "info")
            }


            // Share for the types of runs scored card, which reads bowlingCompareA.
            cardTypesOfRunsScored.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                rootView = cardTypesOfRunsScored
                shareText = bowlingCompareA!!.graphConfig!!.helpText
                graphName = bowlingCompareA!!.graphConfig!!.name
                share()
                resetCompareTimer()
            }

            // Builds the runs scored filter dialog inline, with the scored key and
            // scoredFilterIndex. It is the counterpart of showTypeOfRunsFilter for the runs given
            // card, and it is shown with the same fragment tag.
            ivFilterTypesOfRunsScored.setOnClickListener {
                // Fills the shared option list before it is put into the bundle.
                ensureFilterList()
                val dialogFragment = FilterDialogFragmentKt.newInstance()
                    .apply {
                        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    }
                val bundle=Bundle()
                bundle.putString("dialog_title", getString(R.string.type_of_runs))
                bundle.putString("filterType", filterTypeOfRunsScored)
                bundle.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
                // Tells the dialog which option to mark as chosen. The index must be non-null
                // here.
                bundle.putInt("selectedFilter", scoredFilterIndex!!)

                dialogFragment.arguments =bundle
                dialogFragment.isCancelable = true
                dialogFragment.show(childFragmentManager, "fragment_alert")

                // Records a filter action under the scored card's name.
                logCardAction(bowlingCompareA?.graphConfig?.name, "filter")
            }

            tvTypesOfRunsScoredTeamAName.setOnClickListener {
                // The scored chart's team-name toggles redraw from runsGraphModelA and
                // runsGraphModelB, so the current filter slice is kept. A name's underline decides
                // whether its team is drawn.
                setupRunsChart(
                    chartTypesOfRunsScored,
                    tvTypesOfRunsScoredTeamAName,tvTypesOfRunsScoredTeamBName,
                    runsGraphModelA,
                    runsGraphModelB,
                    tvTypesOfRunsScoredTeamAName.paintFlags == 0,
                    true,
                   bowlingCompareA!!.graphConfig!!
                )
            }

            tvTypesOfRunsScoredTeamBName.setOnClickListener {
                setupRunsChart(
                    chartTypesOfRunsScored,
                    tvTypesOfRunsScoredTeamAName,tvTypesOfRunsScoredTeamBName,
                    runsGraphModelA,
                    runsGraphModelB,
                    true,
                    tvTypesOfRunsScoredTeamBName.paintFlags == 0,
                    bowlingCompareA!!.graphConfig!!
                )
            }

            ivInfoTypesOfRunsGiven.setOnClickListener {
                showToolTip(ivInfoTypesOfRunsGiven, bowlingCompareTeamB!!.graphConfig!!.helpText, 0)
                logCardAction(bowlingCompareTeamB?.graphConfig?.name, "info")
            }


            // Share for the types of runs given card, which reads bowlingCompareTeamB.
            cardTypesOfRunsGiven.setOnClickListener {
                isLoading = false
                setContentVisible(false)
                rootView = cardTypesOfRunsGiven
                shareText = bowlingCompareTeamB!!.graphConfig!!.helpText
                graphName = bowlingCompareTeamB!!.graphConfig!!.name
                share()
                resetCompareTimer()
            }
        }
    }

    var showTeamA: Boolean? = false

    var showTeamB: Boolean? = false

    var compareVisible: Boolean? = false

    lateinit var statisticsAdapterA: StatisticsAdapter

    /**
     * Tints a filter icon. Index 0 (all batters) gives white; any other value, null included,
     * gives orange. The icon therefore shows when a batter-hand filter is active.
     */
    fun applyInfoIconTint(icon: SquaredImageView, value: Int?) {
        if (value == 0) {
            icon.setColorFilter(
                ContextCompat.getColor(requireActivity(), com.luck.picture.lib.R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            icon.setColorFilter(
                ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Helpers that receive the fragment explicitly. Most of them are click handlers wired in
     * setupClickListeners.
     */
    companion object {
        /**
         * Only a logged-in pro user reaches the team picker. Anyone else is sent to the host's
         * plans screen, which requires the host activity to be a TeamInsighsActivity.
         */
        fun openComparePlayerSelection(fragment: TeamCompareFragment, v: View) {
            if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1
            ) {
                val intent = Intent(fragment.activity, SelectPlayerActivity::class.java)
                // Team A's id travels to the picker only when team A is set.
                fragment.teamA?.let {
                    intent.putExtra("teamId", it.pk_teamID)
                }
                intent.putExtra("isSelectTeam", true)
                // isLoaded travels under the isSample key.
                intent.putExtra("isSample", fragment.isLoaded)
                intent.putExtra("isComapre", true)
                // Started with requestCode, and the result comes back to onActivityResult.
                fragment.startActivityForResult(intent, fragment.requestCode)
            } else {
                (fragment.activity as TeamInsighsActivity).openProPlans()
            }
        }


        /**
         * Runs 5 seconds after scheduleAutoHide. The title must still be on screen at that moment,
         * so a card scrolled away in the meantime logs nothing. The logged card name is the
         * title's current text. Any failure in the analytics call is printed and swallowed.
         */
        fun logCardView(fragment: TeamCompareFragment, tv: TextView) {
            // The delayed callback can fire after the fragment has been removed, and then it does
            // nothing.
            if (!fragment.isAdded) return
            if (fragment.isViewOnScreen(tv)) {
                try {
                    AnalyticsTracker.getInstance(fragment.activity)
                        .logEvent(
                            "team_insights_compare_card_view",
                            "cardName",
                            tv.text.toString(),
                            "teamId",
                            fragment.teamId
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        /**
         * Ignores the view and opens the plans screen. The host must be a TeamInsighsActivity for
         * the cast to work.
         */
        fun openVelriLin(fragment: TeamCompareFragment, v: View) {
            (fragment.activity as TeamInsighsActivity).openProPlans()
        }

        /**
         * Share handler for the face-off card. It hides the icons, picks cardFaceOff as the
         * capture root, takes the help text and name from faceOffStatistics, and ends in
         * shareComparison. The other show...Card functions below follow the same steps for their
         * own card and model.
         */
        fun showFaceOffCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.rootView = binding.cardFaceOff
            fragment.shareText = fragment.faceOffStatistics!!.graphConfig!!.helpText
            fragment.graphName = fragment.faceOffStatistics!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        /**
         * Info handler for the face-off card. The tooltip anchors on its info icon with close
         * argument 0, then an info action is logged. The other show...Help functions repeat this
         * for their own card and model.
         */
        fun showFaceOffHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoFaceOff,
                fragment.faceOffStatistics!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.faceOffStatistics?.graphConfig?.name, "info")
        }

        /**
         * Share path for the highest partnership card, which reads highestPartnership.
         */
        fun showPartnershipCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.rootView = binding.cardHighestPartnership
            fragment.shareText = fragment.highestPartnership!!.graphConfig!!.helpText
            fragment.graphName = fragment.highestPartnership!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        /**
         * Info tooltip for the partnership card, using highestPartnership's help text.
         */
        fun showPartnershipHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoHighestPartnership,
                fragment.highestPartnership!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.highestPartnership?.graphConfig?.name, "info")
        }

        /**
         * Share path for the overall insights card, which reads overAllStatistics.
         */
        fun showOverAllCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.rootView = binding.cardOverAllInsights
            fragment.shareText = fragment.overAllStatistics!!.graphConfig!!.helpText
            fragment.graphName = fragment.overAllStatistics!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        /**
         * Info tooltip for the overall insights card.
         */
        fun showOverAllHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoOverAllInsights,
                fragment.overAllStatistics!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.overAllStatistics?.graphConfig?.name, "info")
        }

        /**
         * Share path for the top bowler card, which reads bestBowler.
         */
        fun showTopBowlerCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.rootView = binding.cardTopBowler
            fragment.shareText = fragment.bestBowler!!.graphConfig!!.helpText
            fragment.graphName = fragment.bestBowler!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        /**
         * Info tooltip for the top bowler card.
         */
        fun showTopBowlerHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoTopBowler,
                fragment.bestBowler!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.bestBowler?.graphConfig?.name, "info")
        }

        /**
         * Share path for the top batter card, which reads bestBatsman.
         */
        fun showTopBatsmanCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.rootView = binding.cardTopBatsman
            fragment.shareText = fragment.bestBatsman!!.graphConfig!!.helpText
            fragment.graphName = fragment.bestBatsman!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        /**
         * Info tooltip for the top batter card.
         */
        fun showTopBatsmanHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoTopBatsman,
                fragment.bestBatsman!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.bestBatsman?.graphConfig?.name, "info")
        }

        /**
         * Share path for the extras card, which reads extras.
         */
        fun showExtrasCard(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showTeamA = false
            fragment.setContentVisible(false)
            fragment.rootView = binding.cardExtras
            fragment.shareText = fragment.extras!!.graphConfig!!.helpText
            fragment.graphName = fragment.extras!!.graphConfig!!.name
            fragment.share()
            fragment.resetCompareTimer()
        }

        /**
         * Info tooltip for the extras card.
         */
        fun showExtrasHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoExtras,
                fragment.extras!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.extras?.graphConfig?.name, "info")
        }

        /**
         * Keeps team A drawn, and draws team B only if its name is currently not underlined.
         * Repeated taps therefore hide and restore team B's bars in the runs given chart, using
         * the current filter slices.
         */
        fun toggleTeamBRuns(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.setupRunsChart(
                chart = binding.chartTypesOfRunsGiven,
                tvTeamATitle = binding.tvTypesOfRunsGivenTeamAName,
                tvTeamBTitle = binding.tvTypesOfRunsGivenTeamBName,
                model1 = fragment.runsGivenModelA,
                model2 = fragment.runsGivenModelB,
                drawTeamA = true,
                drawTeamB = binding.tvTypesOfRunsGivenTeamBName.paintFlags == 0,
                graphConfig = fragment.bowlingCompareTeamB!!.graphConfig!!
            )
        }

        /**
         * Keeps team B drawn and toggles team A the same way.
         */
        fun toggleTeamARuns(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.setupRunsChart(
                chart = binding.chartTypesOfRunsGiven,
                tvTeamATitle = binding.tvTypesOfRunsGivenTeamAName,
                tvTeamBTitle = binding.tvTypesOfRunsGivenTeamBName,
                model1 = fragment.runsGivenModelA,
                model2 = fragment.runsGivenModelB,
                drawTeamA = binding.tvTypesOfRunsGivenTeamAName.paintFlags == 0,
                drawTeamB = true,
                graphConfig = fragment.bowlingCompareTeamB!!.graphConfig!!
            )
        }

        /**
         * Opens the filter dialog for the runs given chart. The bundle carries the dialog title,
         * this fragment's filterType key, the option list and the current index. The dialog is
         * shown through childFragmentManager, and its reply comes back through onApplyFilter.
         */
        fun showTypeOfRunsFilter(fragment: TeamCompareFragment, v: View) {
            fragment.ensureFilterList()
            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.filterType)
            bundle.putParcelableArrayList("filter_data", fragment.filterModels as ArrayList<out Parcelable>)
            // selectedFilter starts as null and bindTeamB sets it to 0, so this needs a team B to
            // have been bound.
            bundle.putInt("selectedFilter", fragment.selectedFilter!!)
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.show(fragment.childFragmentManager, "fragment_alert")
            // The filter action is logged under the runs given card's name.
            fragment.logCardAction(fragment.bowlingCompareTeamB?.graphConfig?.name, "filter")
        }

        fun showStatsHelp(fragment: TeamCompareFragment, binding: FragmentTeamCompareBinding, v: View) {
            fragment.showToolTip(
                binding.ivInfoStats,
                fragment.statistics!!.graphConfig!!.helpText,
                0L
            )
            fragment.logCardAction(fragment.statistics?.graphConfig?.name, "info")
        }

        /**
         * Each section is tested on its own, so one scroll event can start several requests.
         * isVisibleForFirstTime flips a section's tag from 1 to 0 before its request is sent.
         * Later scroll events therefore skip that section until bindTeamB or onStart sets its tag
         * back to 1.
         */
        fun checkCardsVisibility(binding: FragmentTeamCompareBinding, fragment: TeamCompareFragment) {
            // Load each comparison card's data when its section becomes visible
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)

            // The stats section comes first. Its loader also shows a progress dialog until the
            // response arrives.
            if (fragment.isVisibleForFirstTime(binding.lnrStats)) {
                fragment.loadTeamStatsComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrCurrentForm)) {
                fragment.loadTeamFormComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrToss)) {
                fragment.loadTeamTossComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrAvgRunScored)) {
                fragment.loadAvgRunsComparison()
            }
            // The runs given averages load through requestAvgRunsComparison.
            if (fragment.isVisibleForFirstTime(binding.lnrAvgRunsGiven)) {
                fragment.requestAvgRunsComparison()
            }
            // fetchTypesOfRunsComparison fills the runs scored chart, and
            // loadTypesOfRunsComparison below fills the runs given chart.
            if (fragment.isVisibleForFirstTime(binding.lnrTypesOfRunsScored)) {
                fragment.fetchTypesOfRunsComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrTypesOfRunsGiven)) {
                fragment.loadTypesOfRunsComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrExtras)) {
                fragment.loadTeamExtrasComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrTopBatsman)) {
                fragment.loadTopBatsmanComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrTopBowler)) {
                fragment.loadTopBowlerComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrOverAllInsights)) {
                fragment.loadTeamOverallComparison()
            }
            if (fragment.isVisibleForFirstTime(binding.lnrHighestPartnership)) {
                fragment.loadHighestPartnershipComparison()
            }
        }
    }

    /**
     * Appends the deep-link sentence to shareText and logs a share action. The formatted link
     * carries team A's id and team A's name with spaces turned into hyphens, so Blue Hawks becomes
     * Blue-Hawks. #compare follows the formatted sentence. If shareText is null, Kotlin's nullable
     * string plus produces text that begins with "null".
     */
    fun share() {
        shareText += " " + getString(
            R.string.deep_link_common,
            "https://sportsapp.example/team-insight/${teamA!!.pk_teamID}/" + (teamA!!.name.replace(
                " ",
                "-"
            ))
        ) +
                "#compare"

        // graphName must be set before this call. Every caller assigns it just before.
        logCardAction(graphName, "share")
    }

    /**
     * Draws an average runs bar chart from model.graphData, one group per slot. showTeamA and
     * showTeamB choose which teams get bars, and set or clear each name's underline, which the
     * name toggles read back. The marker text formats the teamAText string resource with the slot,
     * runs and wickets for either team.
     */
    fun drawComparisonChart(
        chart: BarChart?,
        tvTeamA: TextView,
        tvTeamB: TextView,
        ivTeamAIcon: SquaredImageView,
        model: AverageRunsModel,
        showTeamA: Boolean,
        showTeamB: Boolean,
        teamAText: Int
    ) {
        // A new marker is attached on every draw, so tapping a bar shows that entry's formatted
        // text.
        val markerView = WormMarkerView(context)
        markerView.setChartView(chart)
        chart!!.marker = markerView

        val graphData = model.graphData
        val teamAValues = ArrayList<BarEntry>()
        val teamBValues = ArrayList<BarEntry>()
        val labels = ArrayList<String>()
        var tipMsg: String

        // graphData must be non-null. Both loaders check this before the first draw.
        for (i in graphData!!.indices) {
            labels.add(graphData[i].slot)

            // The underline is set inside the loop, so an empty graphData leaves both names as
            // they were.
            if (showTeamA) {
                tvTeamA.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                tipMsg = getString(
                    teamAText,
                    graphData[i].slot,
                    graphData[i].teamARuns,
                    graphData[i].teamAWickets
                )
                // The entry's first x value is the slot's 1-based position, because labels already
                // holds this slot. groupBars in drawBarGraph then rewrites the x values so that
                // equal indices of both teams sit side by side.
                teamAValues.add(BarEntry(labels.size.toFloat(), graphData[i].teamARuns.toFloat(), tipMsg))
            } else {
                tvTeamA.paintFlags = 0
            }

            if (showTeamB) {
                tvTeamB.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                tipMsg = getString(
                    teamAText,
                    graphData[i].slot,
                    graphData[i].teamBRuns,
                    graphData[i].teamBWickets
                )
                teamBValues.add(BarEntry(labels.size.toFloat(), graphData[i].teamBRuns.toFloat(), tipMsg))
            } else {
                tvTeamB.paintFlags = 0
            }
        }

        // XaxisMin 0 and a visible range of 6 show up to six slots before the chart scrolls. The
        // arrow icon is passed as the expand control, which drawBarGraph shows only when there are
        // more than six.
        drawBarGraph(chart, ivTeamAIcon, teamAValues, teamBValues, model.graphConfig!!.color, 0f, 6f, 6f)

        // Labels are centred under each group and mapped from x values to slot names through
        // CustomStringValueFormatter.
        chart.xAxis.setCenterAxisLabels(true)
        chart.xAxis.valueFormatter = CustomStringValueFormatter(labels)
        chart.axisRight.valueFormatter = CustomStringValueFormatter(labels)
    }

    /**
     * Converts density-independent pixels to pixels with the current display metrics. At a density
     * of 2.0, 16 dp gives 32 px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, resources.displayMetrics
        )
    }

    private var show_team_a: Boolean? = false

    private var show_team_b: Boolean? = false

    private var filterTypesOfRunsGiven: Int? = 0

    private var helpIconView: SquaredImageView? = null

    private var isFirstLoad: Boolean? = null

    private var statisticsAdapter1: StatisticsAdapter? = null

    /**
     * Name of the last applied filter option, set by both refresh functions.
     */
    private lateinit var currentOverIndex: String

    /**
     * Redraws the runs given chart for the batter hand in selectedFilter. It needs
     * bowlingCompareTeamB and both its team entries loaded, plus filterModels built. Both teams
     * are requested, so each name with a non-null slice ends up underlined.
     */
    fun refreshRunsGivenGraph() {
        // 0: all batters, 1: left-handed, 2: right-handed
        when (selectedFilter) {
            0 -> {
                runsGivenModelA = bowlingCompareTeamB!!.teamA!!.all
                runsGivenModelB = bowlingCompareTeamB!!.teamB!!.all
            }
            1 -> {
                runsGivenModelA = bowlingCompareTeamB!!.teamA!!.lhb
                runsGivenModelB = bowlingCompareTeamB!!.teamB!!.lhb
            }
            2 -> {
                runsGivenModelA = bowlingCompareTeamB!!.teamA!!.rhb
                runsGivenModelB = bowlingCompareTeamB!!.teamB!!.rhb
            }
            else -> {
                runsGivenModelA = bowlingCompareTeamB!!.teamA!!.all
                runsGivenModelB = bowlingCompareTeamB!!.teamB!!.all
            }
        }

        // Indices outside 0 to 2 fall back to the all slices above. This lookup, however, still
        // needs the index to exist in filterModels, which holds three options.
        currentOverIndex = filterModels!![selectedFilter!!].name
        setupRunsChart(
            binding?.chartTypesOfRunsGiven,
            binding?.tvTypesOfRunsGivenTeamAName,
            binding?.tvTypesOfRunsGivenTeamBName,
            runsGivenModelA,
            runsGivenModelB,
            true,
            true,
            bowlingCompareTeamB!!.graphConfig
        )
    }

    /**
     * Clears the chart, then draws the two lists as grouped datasets labelled with the team names,
     * provided either list has entries. When both lists are empty, the chart stays cleared and the
     * expand icon is left untouched. Team A's set is added first, so its bar is on the left of
     * each group.
     */
    fun drawBarGraph(
        chart: BarChart?,
        fullscale: SquaredImageView?,
        teamAEntries: ArrayList<BarEntry>,
        teamBEntries: ArrayList<BarEntry>,
        colorList: List<String>?,
        XaxisMin: Float,
        XaxisMax: Float,
        visibleMaxGraph: Float
    ) {

        chart!!.clear()

        chart.xAxis.setCenterAxisLabels(true)
        if (teamAEntries.size > 0 || teamBEntries.size > 0) {
            // The dataset labels read teamA and teamB names, so both teams must be set.
            val set1: BarDataSet = BarDataSet(teamAEntries, teamA!!.name)
            val set2: BarDataSet = BarDataSet(teamBEntries, teamB!!.name)
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)

            val groupSpace: Float = 0.03f
            val barSpace = 0.03f
            val barWidth = 0.14f

            var dataSets = BarData()
            // A bar width of 0.4 is set on the data, and set again through barData after setData.
            // It is the width the library uses in the group calculation below.
            dataSets.barWidth = 0.4f

            // A non-empty color list must hold at least two parsable color strings: the first for
            // team A, the second for team B. With a null or empty list, the library's default
            // colors remain.
            if (!colorList.isNullOrEmpty()) {
                set1.color = Color.parseColor(colorList[0])
                set2.color = Color.parseColor(colorList[1])
            }

            dataSets.addDataSet(set1)
            dataSets.addDataSet(set2)

            chart.data = dataSets
            chart.barData.barWidth = 0.4f
            chart.xAxis.axisMinimum = XaxisMin

            // The longer of the two lists sets how many groups the axis must fit.
            val groupCount = if (teamAEntries.size > teamBEntries.size) {
                teamAEntries.size
            } else {
                teamBEntries.size
            }

            // Both sets are added above, so this branch runs whenever there is data to draw.
            if (dataSets.dataSets.size > 1) {
                // The library takes group space first and bar space second, and uses the bar width
                // of 0.4 set above. Each group is therefore 2 × (0.4 + 0.03) + 0.14 = 1.0 wide.
                // Six groups from an XaxisMin of 1 end at 7, and groupBars below lays them out
                // with that same spacing.
                chart.xAxis.axisMaximum =
                    (XaxisMin + chart.barData.getGroupWidth(
                        barWidth,
                        groupSpace
                    ) * groupCount)
                chart.groupBars(XaxisMin, barWidth, barSpace)
            }

            // Setting both the maximum and minimum visible range to 6 fixes the window at six x
            // units. With more groups the chart scrolls.
            if (visibleMaxGraph > 0) {
                chart.setVisibleXRangeMaximum(visibleMaxGraph)
            }
            if (XaxisMax > 0) {
                chart.setVisibleXRangeMinimum(XaxisMax)
            }


            chart.invalidate()
            // moveViewToX(0) scrolls back to the left edge, so a redraw always starts at the first
            // group.
            chart.moveViewToX(0.toFloat())
            chart.animateXY(1500, 1500)

            // The expand icon appears only when a team has more than six entries, matching the
            // six-unit window.
            if (teamAEntries.size <= 6 && teamBEntries.size <= 6) {
                fullscale!!.visibility = View.GONE
            } else {
                fullscale!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Counterpart of refreshRunsGivenGraph for the runs scored chart, indexed by scoredFilterIndex
     * and reading bowlingCompareA. It has the same preconditions and the same fallback to the all
     * slices.
     */
    fun refreshRunsScoredGraph() {
        // 0: all batters, 1: left-handed, 2: right-handed
        when (scoredFilterIndex) {
            0 -> {
                runsGraphModelA = bowlingCompareA!!.teamA!!.all
                runsGraphModelB = bowlingCompareA!!.teamB!!.all
            }
            1 -> {
                runsGraphModelA = bowlingCompareA!!.teamA!!.lhb
                runsGraphModelB = bowlingCompareA!!.teamB!!.lhb
            }
            2 -> {
                runsGraphModelA = bowlingCompareA!!.teamA!!.rhb
                runsGraphModelB = bowlingCompareA!!.teamB!!.rhb
            }
            else -> {
                runsGraphModelA = bowlingCompareA!!.teamA!!.all
                runsGraphModelB = bowlingCompareA!!.teamB!!.all
            }
        }

        currentOverIndex = filterModels!![scoredFilterIndex!!].name
        setupRunsChart(
            binding?.chartTypesOfRunsScored,
            binding?.tvTypesOfRunsScoredTeamAName,
            binding?.tvTypesOfRunsScoredTeamBName,
            runsGraphModelA,
            runsGraphModelB,
            true,
            true,
            bowlingCompareA!!.graphConfig
        )
    }

    /**
     * Rebuilds the custom legend table from the pie chart's computed legend, with one inflated row
     * per color. Each row's first child is the color swatch and its second child the label. The
     * last color is skipped, so a legend of four colors gives three rows.
     */
    fun populateLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        val legend: Legend = pieChart.legend
        tableLayout!!.removeAllViews()
        tableLayout.visibility = View.VISIBLE
        for (i in legend.colors.indices) {
            if (i < legend.colors.size - 1) {
                val row: TableRow =
                    layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
                tableLayout.addView(row)
                val colorView: LinearLayout = row.getChildAt(0) as LinearLayout
                val labelTextView: com.norvirex.android.view.TextView =
                    row.getChildAt(1) as com.norvirex.android.view.TextView
                colorView.setBackgroundColor(legend.colors[i])
                labelTextView.text = legend.labels[i]
                labelTextView.isSelected = true
            }
        }
    }

    /**
     * Switches the page to a new team B. It shows the insight area, resets both filters and their
     * icons, empties the adapters, hides the cards and marks their sections pending. It then loads
     * the logo, stores the team and requests the face-off at once rather than on scroll. team must
     * be non-null.
     */
    fun bindTeamB(team: Team?) {

        binding?.lnrInsightData?.visibility = View.VISIBLE
        // Both filters go back to index 0, all batters, which matches the all slices that the
        // types-of-runs loaders draw first.
        scoredFilterIndex = 0
        selectedFilter = 0
        binding?.let { applyInfoIconTint(it.ivFilterTypesOfRunsScored, scoredFilterIndex) }
        binding?.let { applyInfoIconTint(it.ivFilterTypesOfRunsGiven, selectedFilter) }

        // The adapters are emptied so that a new pair does not show the previous opponent's rows
        // while fresh data loads.
        teamALastMatchesAdapter?.clearItems()
        teamBLastMatchesAdapter?.clearItems()
        statisticsAdapter?.clearData()
        topBatsmanAdapterA?.clearItems()
        topBatsmanAdapterB?.clearItems()
        topBowlerAdapterA?.clearItems()
        topBowlerAdapterB?.clearItems()
        highlightPartnershipAdapterA?.clearItems()
        highlightPartnershipAdapterB?.clearItems()
        statisticsAdapter1?.clearData()
        // Cards are set INVISIBLE rather than GONE so the layout keeps its space while results
        // arrive. Tag 1 marks each section (lnr...) as not loaded for this team pair;
        // checkCardsVisibility loads it once it is wholly in view.
        binding?.apply {
            cardCurrentForm.visibility = View.INVISIBLE
            lnrCurrentForm.tag = 1
            cardAvgRunScored.visibility = View.INVISIBLE
            lnrAvgRunScored.tag = 1
            cardOverAllInsights.visibility = View.INVISIBLE
            lnrOverAllInsights.tag = 1

            rvTeamOverallStatistics1.visibility = View.GONE
            rvTeamOverallStatistics2.visibility = View.GONE

            cardTopBatsman.visibility = View.INVISIBLE
            lnrTopBatsman.tag = 1
            cardAvgRunGiven.visibility = View.INVISIBLE
            lnrAvgRunsGiven.tag = 1
            cardTopBowler.visibility = View.INVISIBLE
            lnrTopBowler.tag = 1
            cardHighestPartnership.visibility = View.INVISIBLE
            lnrHighestPartnership.tag = 1

            layoutTeamAStatistics.visibility = View.GONE
            layoutTeamBStatistics.visibility = View.GONE

            cardBattingPhases.visibility = View.INVISIBLE
            cardBattingPhases.tag = 1
            cardTypesOfRunsScored.visibility = View.INVISIBLE
            lnrTypesOfRunsScored.tag = 1
            cardTypesOfRunsGiven.visibility = View.INVISIBLE
            lnrTypesOfRunsGiven.tag = 1
            cardTypesOfWickets.visibility = View.INVISIBLE
            cardTypesOfWickets.tag = 1
            cardFaceOff.visibility = View.INVISIBLE
            cardFaceOff.tag = 1
            cardBowlingPhases.visibility = View.INVISIBLE
            cardBowlingPhases.tag = 1
            cardStats.visibility = View.INVISIBLE
            lnrStats.tag = 1
            cardToss.visibility = View.INVISIBLE
            lnrToss.tag = 1
            cardExtras.visibility = View.INVISIBLE
            lnrExtras.tag = 1
            // An empty logo URL shows the select-team drawable, whereas loadTeamLogo uses the
            // player placeholder.
            if (AppUtils.isEmptyString(team!!.teamLogoUrl)) {
                AppUtils.loadPlaceholderImage(
                    activity,
                    "",
                    R.drawable.select_team,
                    null,
                    -1,
                    -1,
                    imgTeamB
                )
            } else {
                AppUtils.loadImage(
                    activity,
                    team.teamLogoUrl,
                    imgTeamB,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
                )
            }
            tvTeamBName.text = team.name

        }
        // teamB is assigned before the face-off request, because that request reads teamB's id.
        teamB = team
        loadFaceOffComparison()
    }

    /**
     * Entry point from the host. It stores team A and the filter strings, posts the header logo,
     * rebinds team B when one was already chosen and the fragment has an activity, and applies the
     * lock background.
     */
    fun setComparisonTeams(
        teamA: Team?,
        teamId: String?,
        filterTitle: String?,
        selectedRange: String?,
        bowlerLabel: String?,
        filterKey: String?,
        endDate: String?,
        batsmanLabel: String?,
        matchesTitle: String?,
        filterValueI: String?
    ) {
        this.teamA = teamA
        this.teamId = teamId
        this.bowlingTitle = filterTitle
        this.label = selectedRange
        this.filterKey = filterKey
        this.endDate = endDate
        this.bowlerLabel = bowlerLabel
        this.batsmanLabel = batsmanLabel
        captionText = matchesTitle
        this.filterValueI = filterValueI

        // Handler() binds to the calling thread's looper. loadTeamLogo checks for an activity when
        // the 400 ms delay ends.
        Handler().postDelayed({
            loadTeamLogo(teamA, this)
        }, 400)

        // Changing team A while a team B is bound resets every section and requests the face-off
        // again for the new pair.
        if (teamB != null && activity != null) {
            bindTeamB(teamB!!)
        }

        // The binding is null if this runs before onCreateView, and then no lock background is
        // applied.
        binding?.let { applyCardBackground(it.lnrSelectTeamB, it.selectTeamLockView) }
    }

    /**
     * Fetches average runs given for both teams into averageRunsB and draws the runs given chart
     * with both teams shown and underlined. The request is tagged getAvgRunsGivenComparison, which
     * is the name onStop cancels.
     */
    fun requestAvgRunsComparison() {
        ApiClient.enqueue(
            "getAvgRunsGivenComparison",
            NorviRex.apiService.getTeamAverageRunsGivenComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Returns when the fragment was removed while the request was in flight, so no
                    // view is touched then.
                    if (!isAdded) return

                    if (err != null) {
                        Logger.log("getAvgRunsGivenComparison err $err")
                        // On error, only the graph container is hidden; cardAvgRunGiven keeps the
                        // INVISIBLE state set by bindTeamB.
                        binding?.cardAvgRunGiven!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getAvgRunsGivenComparison " + baseResponse!!.data)
                    // The cast fails when data is not a JSON object. Gson then parses the
                    // payload's string form into AverageRunsModel.
                    val jsonObject = baseResponse.data as JsonObject
                    averageRunsB =
                        gson!!.fromJson(baseResponse.data.toString(), AverageRunsModel::class.java)

                    binding?.apply {
                        cardAvgRunGiven.visibility = View.VISIBLE
                        // A null graphData clears the chart and hides the card. Otherwise the
                        // chart, its axis captions and the share icon are shown.
                        if (averageRunsB!!.graphData != null) {
                            chartAvgRunGiven.visibility = View.VISIBLE
                            drawComparisonChart(
                                chartAvgRunGiven,
                                tvAvgRunGivenTeamAName,
                                tvAvgRunGivenTeamBName,
                                ivArrowAvgRunGiven,
                                averageRunsB!!,
                                true,
                                true,
                                R.string.avg_runs_marker
                            )
                            tvAvgRunGiven.text = averageRunsB!!.graphConfig!!.name
                            tvAvgRunGivenXaxis.text = averageRunsB!!.graphConfig!!.xAxisText
                            tvAvgRunGivenYAxis.text = averageRunsB!!.graphConfig!!.yAxisText
                            tvAvgRunGivenXaxis.visibility = View.VISIBLE
                            tvAvgRunGivenYAxis.visibility = View.VISIBLE
                            ivShareAvgRunGiven.visibility = View.VISIBLE
                            // Team names and legend swatches take the config's first two colors,
                            // which are the same colors drawBarGraph gives the bars.
                            bindTeamHeaders(
                                tvAvgRunGivenTeamAName,
                                tvAvgRunGivenTeamBName,
                                ivAvgRunGivenLegendTeamA,
                                ivAvgRunGivenLegendTeamB,
                                averageRunsB!!.graphConfig!!
                            )
                            // Both names are underlined because both teams were drawn. The name
                            // toggles depend on these flags.
                            tvAvgRunGivenTeamAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            tvAvgRunGivenTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            cardAvgRunGiven.visibility = View.VISIBLE

                        } else {
                            chartAvgRunGiven.clear()
                            tvAvgRunGivenXaxis.visibility = View.GONE
                            tvAvgRunGivenYAxis.visibility = View.GONE
                            ivShareAvgRunGiven.visibility = View.INVISIBLE
                            cardAvgRunGiven.visibility = View.GONE
                        }
                    }

                }
            })
    }

    var ballType: String? = null

    var matchType: String? = null

    var overs: String? = null

    var year: String? = null

    /**
     * Fetches each team's best partnerships into highestPartnership. A list is shown for each team
     * that has entries, and the sub-card of a team with none is hidden. An error hides the whole
     * card.
     */
    fun loadHighestPartnershipComparison() {
        ApiClient.enqueue("getHighestPartnershipComparison", NorviRex.apiService.getTeamHighestPartnershipComparison(AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                if (!isAdded) return
                if (error != null) {
                    Logger.log("getHighestPartnershipComparison err $error")
                    binding?.cardHighestPartnership!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.log("getHighestPartnershipComparison "+ responseData!!.data)
                // Fails when the payload is not a JSON object
                val jsonObject = responseData.data as JsonObject
                highestPartnership = gson!!.fromJson(responseData.data.toString(), HighestPartnershipModel::class.java)
                binding?.let {
                    it.lnrHighestPartnership.visibility = View.VISIBLE
                    it.tvHighestPartnership.text = highestPartnership!!.graphConfig!!.name
                    // A null or empty team A list hides only team A's sub-card. Team B's list is
                    // handled on its own below.
                    if (highestPartnership!!.teamA != null && !highestPartnership!!.teamA!!.isEmpty()) {
                        highlightPartnershipAdapterA = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamA!!, highestPartnership!!.graphConfig!!)
                        it.rvTeamAHighestPartnership.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvTeamAHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamAHighestPartnership.adapter = highlightPartnershipAdapterA
                        it.tvHighestPartnershipTeamAName.text = teamA!!.name
                        it.cardTeamAHighestPartnership.visibility = View.VISIBLE
                    }
                    else{
                        it.cardTeamAHighestPartnership.visibility = View.GONE
                    }

                    if (highestPartnership!!.teamB != null && !highestPartnership!!.teamB!!.isEmpty()) {
                        highlightPartnershipAdapterB = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamB!!, highestPartnership!!.graphConfig!!)
                        it.rvTeamBHighestPartnership.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvTeamBHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamBHighestPartnership.adapter = highlightPartnershipAdapterB
                        it.cardTeamBHighestPartnership.visibility = View.VISIBLE
                        it.tvHighestPartnershipTeamBName.text = teamB!!.name
                    }else{
                        it.cardTeamBHighestPartnership.visibility = View.GONE
                    }
                    // The card stays hidden only when neither team has partnership data
                    if ((highestPartnership!!.teamA == null || highestPartnership!!.teamA!!.isEmpty()) && (highestPartnership!!.teamB == null || highestPartnership!!.teamB!!.isEmpty())) {
                        it.cardHighestPartnership.visibility = View.GONE
                    }
                    else{
                        it.cardHighestPartnership.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Fetches average runs scored for both teams into averageRunsA, tagged
     * getAvgRunsScoredComparison. It draws the runs scored chart the same way
     * requestAvgRunsComparison draws runs given.
     */
    fun loadAvgRunsComparison() {
        ApiClient.enqueue("getAvgRunsScoredComparison", NorviRex.apiService.getTeamAverageRunsScoredComparison(AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                // Ignores responses that arrive after the fragment was removed.
                if (!isAdded) return
                if (error != null) {
                    Logger.log("getAvgRunsScoredComparison err $error")
                    binding?.cardAvgRunScored!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.log("getAvgRunsScoredComparison "+ responseData!!.data)
                // Fails when the payload is not a JSON object
                val jsonObject = responseData.data as JsonObject
                averageRunsA = gson!!.fromJson(responseData.data.toString(), AverageRunsModel::class.java)
                binding?.let {
                    it.lnrAvgRunScored.visibility = View.VISIBLE

                    // Without graphData the chart is cleared and the card set GONE, so onStart
                    // will not request it again.
                    if (averageRunsA!!.graphData != null) {
                        it.chartAvgRunScored.visibility = View.VISIBLE
                        drawComparisonChart(it.chartAvgRunScored, it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivArrowAvgRunScored, averageRunsA!!, true,true, R.string.avg_runs_marker)
                        it.tvAvgRunScored.text = averageRunsA!!.graphConfig!!.name
                        it.tvAvgRunScoredXaxis.text = averageRunsA!!.graphConfig!!.xAxisText
                        it.tvAvgRunScoredYAxis.text = averageRunsA!!.graphConfig!!.yAxisText
                        it.tvAvgRunScoredXaxis.visibility = View.VISIBLE
                        it.tvAvgRunScoredYAxis.visibility = View.VISIBLE
                        it.ivShareAvgRunScored.visibility = View.VISIBLE
                        // The swatches take their colors from the same config list as the bars.
                        bindTeamHeaders(it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivAvgRunScoredLegendTeamA, it.ivAvgRunScoredLegendTeamB, averageRunsA?.graphConfig!!)
                        it.tvAvgRunScoredTeamAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        it.tvAvgRunScoredTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        it.cardAvgRunScored.visibility = View.VISIBLE
                    }else{
                        it.chartAvgRunScored.clear()
                        it.tvAvgRunScoredXaxis.visibility = View.GONE
                        it.tvAvgRunScoredYAxis.visibility = View.GONE
                        it.ivShareAvgRunScored.visibility = View.INVISIBLE
                        it.cardAvgRunScored.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Draws one team's extras as a pie and writes the summed extras into tvTotalExtra. Each slice
     * carries the extra type as its label and "type : runs" as its marker data. setupPieChart
     * turns on percent values, so two types of 7 and 3 runs give a total of 10 and slices of 70
     * and 30.
     */
    fun showExtraRunsChart(
        chart: PieChart?,
        data: List<ExtraGraphModel>,
        layout: TableLayout,
        tvTotalExtra: TextView?
    ) {
        val entries = ArrayList<PieEntry>()
        var totalExtra = 0

        for (i in data.indices) {
            // Every entry's extraRuns and type must be non-null.
            totalExtra += data[i].extraRuns!!
            entries.add(PieEntry(data[i].extraRuns!!.toFloat(), data[i].type!!, data[i].type!! + " : " + data[i].extraRuns!!))
        }
        tvTotalExtra!!.text = totalExtra.toString()
        showPieChart(chart, entries, layout)
        // The marker is attached after showPieChart, so tapping a slice shows its entry data.
        chart!!.setDrawMarkers(true)
        val markerView: MarkerView = WormMarkerView(requireActivity())
        markerView.chartView = chart
        chart.marker = markerView
    }

    /**
     * Sends team_compare_card_action with the card name, teamId and the action. In this class the
     * action is "info", "filter" or "share". Analytics failures are printed and ignored.
     */
    fun logCardAction(cardName: String?, action: String) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("team_compare_card_action", "cardName", cardName, "teamId", teamId, "actionType", action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Styles the chart's info paint, the one the library uses for the no-data message: 16 dp text,
     * a gray color and the regular typeface, which must already be loaded.
     */
    fun applyChartTextStyle(chart: Chart<*>) {
        val paint: Paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dpToPx(16f)
        paint.color = requireContext().resources.getColor(com.tenbis.library.R.color.color_72797f)
        paint.typeface = typeface
    }

    /**
     * Builds a centred text paint for buildShareBitmap. The font is loaded from assets on every
     * call. With CENTER alignment, the x coordinate given to drawText is the text's midpoint.
     */
    fun createTypefacePaint(
        color: Int,
        textSize: Float,
        typefaceName: String
    ): Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = textSize
        return paint
    }

    /**
     * For users who are logged out or not pro, puts a BlurDrawable of the given view, created with
     * 30 as its second argument, behind the lock overlay. It then passes the overlay root to
     * AppUtils.hideLockLayout.
     */
    fun applyCardBackground(view: View, binding: LockProBinding?) {
        // Logged-in pro users get no lock background
        if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
            return
        }
        val drawable = BlurDrawable(view, 30)
        binding?.root?.background = drawable
        binding?.root?.let { AppUtils.hideLockLayout(it) }
    }

    /**
     * Fetches the overall figures into overAllStatistics and lists them through statisticsAdapterA
     * when both teams' data exist. If either side is missing, the card is hidden.
     */
    fun loadTeamOverallComparison() {
        ApiClient.enqueue("getTeamOverAllComparison", NorviRex.apiService.getTeamOverAllComparison(AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                if (!isAdded) return
                if (error != null) {
                    Logger.log("getTeamOverAllComparison err $error")
                    binding?.cardOverAllInsights!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.log("getTeamOverAllComparison "+ responseData!!.data)
                // Fails when the payload is not a JSON object
                val jsonObject = responseData.data as JsonObject
                overAllStatistics = gson!!.fromJson(responseData.data.toString(), Statistics::class.java)
                binding?.let {
                    it.lnrOverAllInsights.visibility = View.VISIBLE
                    if (overAllStatistics!!.teamA != null && overAllStatistics!!.teamB != null) {
                        it.rvOverAllInsights.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvOverAllInsights.isNestedScrollingEnabled = false
                        // statisticsAdapterA is lateinit and is assigned only here.
                        statisticsAdapterA = StatisticsAdapter(R.layout.raw_statistics, overAllStatistics!!.teamA, overAllStatistics!!.teamB, false)
                        it.rvOverAllInsights.adapter = statisticsAdapterA
                        it.tvOverAllInsights.text = overAllStatistics!!.graphConfig!!.name
                        it.cardOverAllInsights.visibility = View.VISIBLE
                        it.tvOverAllInsightsTeamA.text = teamA!!.name
                        it.tvOverAllInsightsTeamB.text = teamB!!.name
                    }else{
                        it.cardOverAllInsights.visibility = View.GONE
                    }
                }
            }
        })
    }

    private var title: String? = null

    private var isDataLoaded: Boolean? = null

    /**
     * Fills a pie with the given entries, palette colors and whole-number percent labels, then
     * rebuilds its table legend. An empty entry list leaves the pie empty and removes and hides
     * the legend table.
     */
    fun showPieChart(pieChart: PieChart?, entries: ArrayList<PieEntry>?, table: TableLayout?) {
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }
        // entries, pieChart and table must be non-null.
        if (entries!!.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0F
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ColorUtils.getChartColor(requireActivity()))

            val data = PieData(dataSet)
            // The pattern has no decimal places, so a slice of 33.3 percent is labelled 33.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.setData(data)

            // Clear any highlighted slice
            pieChart.highlightValues(null)

            // Refresh chart
            pieChart.invalidate()

            pieChart.animateXY(1500, 1500)
            // populateLegend runs after setData, because setData is when the library computes the
            // legend colors and labels that populateLegend reads.
            populateLegend(
                table,
                pieChart
            )
        } else {
            table!!.removeAllViews()
            table.visibility = View.GONE
        }
    }

    /**
     * Receives the filter dialog's reply. The selection index is stored for the card whose key
     * matches filterType, its icon tint is updated and its chart redrawn. A null filterType, or
     * any other key, matches neither branch and changes nothing.
     */
    override fun onApplyFilter(selection: Int?, filterType: String?) {
        // The dialog hands back the chosen batter hand for the card named by filterType.
        if (filterType.equals(this.filterType, ignoreCase = true)) {
            // The selection is used directly as an index into filterModels by
            // refreshRunsGivenGraph.
            selectedFilter = selection
            binding?.let { applyInfoIconTint(it.ivFilterTypesOfRunsGiven, selectedFilter) }
            refreshRunsGivenGraph()
        } else if (filterType.equals(filterTypeOfRunsScored, ignoreCase = true)) {
            // The same steps for the runs scored chart, using scoredFilterIndex.
            scoredFilterIndex = selection
            binding?.let { applyInfoIconTint(it.ivFilterTypesOfRunsScored, scoredFilterIndex) }
            refreshRunsScoredGraph()
        }
    }

    /**
     * Makes every info, share and filter icon visible again, which reverses
     * setContentVisible(false).
     */
    fun onTooltipDismissed() {
        binding?.apply {
            ivInfoStats.visibility = View.VISIBLE
            ivShareStats.visibility = View.VISIBLE
            ivInfoCurrentForm.visibility = View.VISIBLE
            ivShareCurrentForm.visibility = View.VISIBLE
            ivInfoToss.visibility = View.VISIBLE
            ivShareToss.visibility = View.VISIBLE
            ivInfoAvgRunScored.visibility = View.VISIBLE
            ivShareAvgRunScored.visibility = View.VISIBLE
            ivInfoAvgRunGiven.visibility = View.VISIBLE
            ivShareAvgRunGiven.visibility = View.VISIBLE
            ivInfoTypesOfRunsScored.visibility = View.VISIBLE
            ivShareTypesOfRunsScored.visibility = View.VISIBLE
            ivFilterTypesOfRunsScored.visibility = View.VISIBLE
            ivInfoTypesOfRunsGiven.visibility = View.VISIBLE
            ivShareTypesOfRunsGiven.visibility = View.VISIBLE
            ivFilterTypesOfRunsGiven.visibility = View.VISIBLE
            ivInfoExtras.visibility = View.VISIBLE
            ivShareExtras.visibility = View.VISIBLE
            ivInfoTopBatsman.visibility = View.VISIBLE
            ivShareTopBatsman.visibility = View.VISIBLE
            ivInfoTopBowler.visibility = View.VISIBLE
            ivShareTopBowler.visibility = View.VISIBLE
            ivInfoOverAllInsights.visibility = View.VISIBLE
            ivShareOverAllInsights.visibility = View.VISIBLE
            ivInfoHighestPartnership.visibility = View.VISIBLE
            ivShareHighestPartnership.visibility = View.VISIBLE
            ivInfoFaceOff.visibility = View.VISIBLE
            ivShareFaceOff.visibility = View.VISIBLE
        }
    }

    /**
     * When a tooltip cannot be shown, every card icon is set visible, the same as in
     * onTooltipDismissed.
     */
    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
        binding?.apply {
            ivInfoStats.visibility = View.VISIBLE
            ivShareStats.visibility = View.VISIBLE
            ivInfoCurrentForm.visibility = View.VISIBLE
            ivShareCurrentForm.visibility = View.VISIBLE
            ivInfoToss.visibility = View.VISIBLE
            ivShareToss.visibility = View.VISIBLE
            ivInfoAvgRunScored.visibility = View.VISIBLE
            ivShareAvgRunScored.visibility = View.VISIBLE
            ivInfoAvgRunGiven.visibility = View.VISIBLE
            ivShareAvgRunGiven.visibility = View.VISIBLE
            ivInfoTypesOfRunsScored.visibility = View.VISIBLE
            ivShareTypesOfRunsScored.visibility = View.VISIBLE
            ivFilterTypesOfRunsScored.visibility = View.VISIBLE
            ivInfoTypesOfRunsGiven.visibility = View.VISIBLE
            ivShareTypesOfRunsGiven.visibility = View.VISIBLE
            ivFilterTypesOfRunsGiven.visibility = View.VISIBLE
            ivInfoExtras.visibility = View.VISIBLE
            ivShareExtras.visibility = View.VISIBLE
            ivInfoTopBatsman.visibility = View.VISIBLE
            ivShareTopBatsman.visibility = View.VISIBLE
            ivInfoTopBowler.visibility = View.VISIBLE
            ivShareTopBowler.visibility = View.VISIBLE
            ivInfoOverAllInsights.visibility = View.VISIBLE
            ivShareOverAllInsights.visibility = View.VISIBLE
            ivInfoHighestPartnership.visibility = View.VISIBLE
            ivShareHighestPartnership.visibility = View.VISIBLE
            ivInfoFaceOff.visibility = View.VISIBLE
            ivShareFaceOff.visibility = View.VISIBLE
        }
    }

    /**
     * Shows or removes all card info, share and filter icons in one pass. Share handlers pass
     * false before capturing a card so that no icon appears in the bitmap. shareComparison and the
     * failure path of buildShareBitmap pass true afterwards.
     */
    private fun setContentVisible(visible: Boolean) {
        binding?.apply {
            ivInfoStats.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareStats.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoCurrentForm.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareCurrentForm.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoToss.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareToss.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoAvgRunScored.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareAvgRunScored.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoAvgRunGiven.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareAvgRunGiven.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoTypesOfRunsScored.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareTypesOfRunsScored.visibility = if (visible) View.VISIBLE else View.GONE
            ivFilterTypesOfRunsScored.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoTypesOfRunsGiven.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareTypesOfRunsGiven.visibility = if (visible) View.VISIBLE else View.GONE
            ivFilterTypesOfRunsGiven.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoExtras.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareExtras.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoTopBatsman.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareTopBatsman.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoTopBowler.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareTopBowler.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoOverAllInsights.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareOverAllInsights.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoHighestPartnership.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareHighestPartnership.visibility = if (visible) View.VISIBLE else View.GONE
            ivInfoFaceOff.visibility = if (visible) View.VISIBLE else View.GONE
            ivShareFaceOff.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    // Stacks the logo, a "team vs team" header, the captured view and a website footer into one bitmap for sharing
    private fun buildShareBitmap(): Bitmap? {
        // Any failure, such as a card not yet laid out with zero width or height, ends in the
        // catch below, which restores the icons and returns null.
        return try {
            // The first bitmap is the card at its laid-out size. It is drawn with the icons
            // already hidden.
            val bitmap: Bitmap = rootView.let {
                Bitmap.createBitmap(
                    it.width,
                    rootView.getHeight(),
                    Bitmap.Config.ARGB_8888
                )
            }
            var canvas = Canvas(bitmap)
            // The white logo goes at the top, centred horizontally, 10 px below the top edge.
            val logo: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            rootView.draw(canvas)
            // Footer strip: 80 px high and as wide as the card, with the website text centred on a
            // baseline 30 px from its top.
            var temp = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            canvas = Canvas(temp)
            val paint: Paint = createTypefacePaint(
                R.color.white,
                40.0f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            canvas.drawText(
                getString(R.string.website_link),
                (canvas.width / 2).toFloat(),
                30f,
                paint
            )
            // Header strip: 120 px high and as wide as the card, filled dark gray, with "team A vs
            // team B" centred on a baseline 70 px down.
            var temp1 = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            canvas = Canvas(temp1)
            canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            // The header text size copies the current form title, or 10 px when the binding is
            // gone.
            val size = binding?.tvCurrentForm?.textSize ?: 10.0f
            var paint1: Paint = createTypefacePaint(
                R.color.white,
                size,
                getString(R.string.font_sourcesans_pro_semibold)
            )
            canvas.drawText(
                teamA!!.name + " vs " + teamB!!.name,
                (canvas.width / 2).toFloat(),
                70f,
                paint1
            )
            // The final height is header + card + logo + footer + a 25 px gap. For a 100 px logo
            // and a 900 px card that is 120 + 900 + 100 + 80 + 25 = 1225 px, with the header drawn
            // at y 125, the card at 245 and the footer at 1145.
            val outBitmap = Bitmap.createBitmap(
                bitmap.width,
                temp1.height + bitmap.height + logo.height + temp.height + 25,
                Bitmap.Config.ARGB_8888
            )

            canvas = Canvas(outBitmap)
            // The background fills the whole output, so it also shows through the footer strip,
            // which is never filled.
            canvas.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )
            canvas.drawBitmap(
                logo,
                (bitmap.width / 2 - logo.width / 2).toFloat(),
                10f,
                null
            )
            canvas.drawBitmap(
                temp1,
                0f,
                (logo.height + 25).toFloat(),
                null
            )
            canvas.drawBitmap(
                bitmap,
                0f,
                (temp1.height + logo.height + 25).toFloat(),
                null
            )
            canvas.drawBitmap(
                temp,
                0f,
                (temp1.height + logo.height + bitmap.height + 25).toFloat(),
                null
            )
            outBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setContentVisible(true)
            null
        }
    }

    /**
     * Lists text statements in a two-column grid where each item's spanSize sets its width: 2
     * fills a row, and two items of 1 share a row. lastInningsCount is passed to the adapter, and
     * every caller here passes 0. A null or empty list hides both the list and its divider.
     */
    private fun showStatements(
        statements: List<TitleValueModel>?,
        recyclerView: RecyclerView?,
        divider: RootLinearBinding,
        lastInningsCount: Int
    ) {

        // recyclerView must be non-null. The grid and scrolling setup are applied even when the
        // list ends up hidden.
        recyclerView!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        recyclerView.isNestedScrollingEnabled = false

        if (statements != null && statements.isNotEmpty()) {
            val statementAdapter = StatementAdapter(requireActivity(), statements)
            statementAdapter.setLastInningCount(lastInningsCount)
            statementAdapter.setSpanSizeLookup { _, position ->
                statements[position].spanSize
            }
            recyclerView.adapter = statementAdapter
            divider.root.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        } else {
            divider.root.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    // Loads the last matches and form statements of both teams into the current form card
    private fun loadTeamFormComparison() {
        // Fetches last matches and form statements for both teams under the
        // getTeamCurrentFormComparison tag, which onStop cancels. Its error branch uses an else
        // instead of returning, with the same result.
        ApiClient.enqueue(
            "getTeamCurrentFormComparison",
            NorviRex.apiService.getTeamCurrentFormComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().getAccessToken2(),
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.log("getTeamCurrentFormComparison err $err")
                        binding?.cardCurrentForm?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        Logger.log("getTeamCurrentFormComparison " + response!!.data)
                        val data: JsonObject = response.data as JsonObject
                        lastMatches = gson!!.fromJson(
                            response.data.toString(),
                            LastMatches::class.java
                        )

                        binding?.let { binding ->
                            binding.lnrCurrentForm.visibility = View.VISIBLE
                            binding.tvCurrentForm.text = lastMatches!!.graphConfig!!.name

                            // Each team gets its own adapter and sub-card only when it has
                            // matches. The adapters are kept in fields so the row click handlers
                            // can read match ids from them.
                            if (lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) {
                                teamALastMatchesAdapter = TeamLastMatchesAdapter(
                                    teamA!!.pk_teamID.toString(),
                                    R.layout.raw_last_matches,
                                    lastMatches!!.teamA
                                )
                                binding.rvTeamALastMatches.layoutManager =
                                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                binding.rvTeamALastMatches.isNestedScrollingEnabled = false
                                binding.rvTeamALastMatches.adapter = teamALastMatchesAdapter
                                binding.tvCurrentFormTeamAName.text = teamA!!.name
                                binding.cardTeamACurrentForm.visibility = View.VISIBLE
                            } else binding.cardTeamACurrentForm.visibility = View.GONE

                            if (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty()) {
                                teamBLastMatchesAdapter = TeamLastMatchesAdapter(
                                    teamB!!.pk_teamID.toString(),
                                    R.layout.raw_last_matches,
                                    lastMatches!!.teamB
                                )
                                binding.rvTeamBLastMatches.layoutManager =
                                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                binding.rvTeamBLastMatches.isNestedScrollingEnabled = false
                                binding.rvTeamBLastMatches.adapter = teamBLastMatchesAdapter

                                binding.cardTeamBCurrentForm.visibility = View.VISIBLE
                                binding.tvCurrentFormTeamBName.text = teamB!!.name
                            } else binding.cardTeamBCurrentForm.visibility = View.GONE

                            // The outer card shows when at least one team has matches. The
                            // statements below are filled either way.
                            if ((lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) ||
                                (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty())
                            ) {
                                binding.cardCurrentForm.visibility = View.VISIBLE
                            } else binding.cardCurrentForm.visibility = View.GONE

                            showStatements(
                                lastMatches!!.statementsTeamA,
                                binding.rvCurrentFormTeamAStatement,
                                binding.rawCurrentFormTeamADivider,
                                0
                            )
                            showStatements(
                                lastMatches!!.statementsTeamB,
                                binding.rvCurrentFormTeamBStatement,
                                binding.rawCurrentFormTeamBDivider,
                                0
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Fetches extras for both teams into extras and draws a pie for each team that has data. A
     * team without extras gets its pie cleared, its legend and note removed and its total blanked.
     */
    fun loadTeamExtrasComparison() {
        val call = NorviRex.apiService
            .getTeamExtrasComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().getAccessToken2(),
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            )

        ApiClient.enqueue(
            "getTeamExtrasComparison",
            call,
            object : ApiCallback() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {

                    if (!isAdded) return

                    if (error != null) {
                        Logger.log("getTeamExtrasComparison err $error")
                        binding?.cardExtras!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamExtrasComparison ${baseResponse!!.data}")

                    // The cast fails when the payload is not a JSON object. Parsing then works
                    // from the payload's string form.
                    val data = baseResponse.data as JsonObject

                    extras = gson!!.fromJson(
                        baseResponse.data.toString(),
                        Extras::class.java
                    )

                    binding?.apply {
                        lnrExtras.visibility = View.VISIBLE
                        // Team A's branch runs first, so team B's empty branch below can check
                        // team A's data before hiding the shared share icon.
                        if (extras!!.teamA != null && extras!!.teamA!!.isNotEmpty()) {
                            showExtraRunsChart(
                                chartExtrasTeamA,
                                extras!!.teamA!!,
                                chartExtrasTeamALegend,
                                tvExtrasTeamATotalRuns
                            )

                            ivShareExtras.visibility = View.VISIBLE
                            lnrExtrasTeamANote.visibility = View.VISIBLE
                            tvExtrasTeamAName.text = teamA!!.name
                            chartExtrasTeamA.visibility = View.VISIBLE
                            cardExtrasTeamA!!.visibility = View.VISIBLE
                        } else {
                            chartExtrasTeamA.clear()
                            chartExtrasTeamALegend.removeAllViews()
                            chartExtrasTeamALegend.visibility = View.GONE
                            ivShareExtras.visibility = View.GONE
                            lnrExtrasTeamANote.visibility = View.GONE
                            tvExtrasTeamATotalRuns.text = ""
                            cardExtrasTeamA!!.visibility = View.GONE
                        }


                        // This block runs after team A's. It hides ivShareExtras only when team
                        // A has no extras either.
                        if (extras!!.teamB != null && extras!!.teamB!!.isNotEmpty()) {
                            showExtraRunsChart(
                                chartExtrasTeamB,
                                extras!!.teamB!!,
                                chartExtrasTeamBLegend,
                                tvExtrasTeamBTotalRuns
                            )
                            ivShareExtras.visibility = View.VISIBLE
                            lnrExtrasTeamBNote.visibility = View.VISIBLE
                            tvExtrasTeamBName.text = teamB!!.name
                            chartExtrasTeamB.visibility = View.VISIBLE
                            cardExtrasTeamB!!.visibility = View.VISIBLE
                        } else {
                            chartExtrasTeamB.clear()
                            chartExtrasTeamBLegend.removeAllViews()
                            chartExtrasTeamBLegend.visibility = View.GONE
                            if (extras!!.teamA == null || extras!!.teamA!!.isEmpty()) {
                                ivShareExtras.visibility = View.GONE
                            }
                            lnrExtrasTeamBNote.visibility = View.GONE
                            tvExtrasTeamBTotalRuns.text = ""
                            cardExtrasTeamB!!.visibility = View.GONE
                        }

                        // The card is visible when either team has extras, and hidden only when
                        // both lists are null or empty.
                        if (extras!!.teamA != null && extras!!.teamA!!.isNotEmpty()) {
                            cardExtras!!.visibility = View.VISIBLE
                        } else if (extras!!.teamB != null && extras!!.teamB!!.isNotEmpty()) {
                            cardExtras!!.visibility = View.VISIBLE
                        } else {
                            cardExtras!!.visibility = View.GONE
                        }

                        // Statements are filled for both teams whether or not their pies were
                        // drawn.
                        showStatements(
                            extras!!.statementsTeamA,
                            rvExtrasTeamAStatement, rawExtrasTeamADivider, 0
                        )
                        showStatements(
                            extras!!.statementsTeamB,
                            rvExtrasTeamBStatement, rawExtrasTeamBDivider, 0
                        )
                    }
                }
            }
        )
    }

    /**
     * Writes both team names and paints the two legend swatches with the config's first and second
     * colors. A null color list falls back to one fixed color for both swatches, while a non-null
     * list needs at least two entries.
     */
    fun bindTeamHeaders(
        tvTeamA: TextView?,
        tvTeamB: TextView?,
        tvTeamAColor: SquaredImageView?,
        tvTeamBColor: SquaredImageView?,
        graphConfig: GraphConfig
    ) {
        tvTeamA?.text = teamA!!.name
        tvTeamB?.text = teamB!!.name

        tvTeamAColor?.setBackgroundColor(
            Color.parseColor(
                graphConfig.color?.get(0) ?: "#AD2112"
            )
        )
        tvTeamBColor?.setBackgroundColor(
            Color.parseColor(
                graphConfig.color?.get(1) ?: "#AD2112"
            )
        )
    }

    /**
     * Fetches the head-to-head figures into faceOffStatistics. bindTeamB calls it directly rather
     * than waiting for a scroll, so it is the first request sent for a new pair.
     */
    fun loadFaceOffComparison() {
        val call = NorviRex.apiService
            .getTeamFaceOff(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().getAccessToken2(),
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            )

        ApiClient.enqueue(
            "getTeamFaceOff",
            call,
            object : ApiCallback() {

                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (!isAdded) return
                    if (error != null) {
                        Logger.log("getTeamFaceOff err $error")
                        binding?.cardFaceOff!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamFaceOff ${baseResponse!!.data}")

                    val data = baseResponse.data as JsonObject

                    faceOffStatistics = gson!!.fromJson(
                        baseResponse.data.toString(),
                        Statistics::class.java
                    )

                    binding?.apply {
                        lnrFaceOff.visibility = View.VISIBLE
                        faceOffStatistics?.let { stats ->
                            tvFaceOff.text = stats.graphConfig!!.name
                            cardFaceOff!!.visibility = View.VISIBLE
                            rvFaceOff!!.layoutManager = LinearLayoutManager(
                                activity, LinearLayoutManager.VERTICAL, false
                            )
                            rvFaceOff!!.isNestedScrollingEnabled = false

                            // The adapter pairs the payload's faceOffData list with its teamB
                            // list.
                            statisticsAdapterB = StatisticsAdapter(
                                R.layout.raw_statistics,
                                stats.faceOffData,
                                stats.teamB,
                                false
                            )
                            rvFaceOff!!.adapter = statisticsAdapterB
                            tvFaceOff.text = stats.graphConfig!!.name
                            // Schedules the delayed card-view log for the face-off title as soon
                            // as the data is shown.
                            scheduleAutoHide(tvFaceOff)
                        } ?: run {
                            cardFaceOff!!.visibility = View.GONE
                        }

                        // Runs after the let/run block whichever branch was taken, and forces
                        // faceOffStatistics non-null.
                        showStatements(faceOffStatistics!!.statements, rvFaceOffStatement, rawFaceOffDivider, 0)

                    }
                }
            }
        )
    }

    /**
     * Fetches the main stats table behind a progress dialog. The dialog is kept in statsDialog so
     * that onStop can close it if the request is cancelled. Every callback path dismisses its own
     * dialog.
     */
    fun loadTeamStatsComparison() {
        val dialogShowing = AppUtils.showProgressDialog(requireActivity(), true)
        statsDialog = dialogShowing

        val call = NorviRex.apiService.getTeamStatsComparison(
            AppUtils.getDeviceId(requireActivity()),
            NorviRex.getInstance().getAccessToken2(),
            teamA!!.pk_teamID,
            teamB!!.pk_teamID
        )
        ApiClient.enqueue(
            "getTeamStatsComparison",
            call,
            object : ApiCallback() {

                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // Clears statsDialog only when it still holds this request's dialog. A newer
                    // stats request may have replaced it, and that dialog must stay reachable from
                    // onStop.
                    if (statsDialog === dialogShowing) statsDialog = null
                    if (!isAdded) {
                        AppUtils.dismissDialog(dialogShowing)
                        return
                    }
                    if (error != null) {
                        AppUtils.dismissDialog(dialogShowing)
                        Logger.log("getTeamStatsComparison err $error")
                        binding?.cardStats?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamStatsComparison ${baseResponse!!.data}")

                    binding?.apply {
                        lnrStats.visibility = View.VISIBLE

                        // Parsing happens inside the binding block, so statistics is not updated
                        // when the view is already gone.
                        val data = baseResponse.data as JsonObject

                        statistics = gson!!.fromJson(
                            baseResponse.data.toString(),
                            Statistics::class.java
                        )

                        // The table needs both teams' rows. With either one missing, the card is
                        // hidden.
                        if (statistics!!.teamA != null && statistics!!.teamB != null) {
                            rvStats.layoutManager = LinearLayoutManager(
                                activity, LinearLayoutManager.VERTICAL, false
                            )
                            rvStats.isNestedScrollingEnabled = false
                            statisticsAdapter = StatisticsAdapter(
                                R.layout.raw_statistics,
                                statistics!!.teamA,
                                statistics!!.teamB,
                                false
                            )
                            rvStats.adapter = statisticsAdapter
                            tvStats.text = statistics!!.graphConfig!!.name
                            cardStats.visibility = View.VISIBLE
                            tvStatsTeamA.text = teamA!!.name
                            tvStatsTeamB.text = teamB!!.name
                        } else {
                            cardStats.visibility = View.GONE
                        }
                    }

                    // Reached on the success path after the views are filled. The early returns
                    // above dismiss the dialog themselves.
                    AppUtils.dismissDialog(dialogShowing)
                }
            })
    }

    /**
     * Fetches each team's top batters into bestBatsman and shows a list for each team that has
     * entries. The shared card hides only when both lists are empty.
     */
    fun loadTopBatsmanComparison() {
        ApiClient.enqueue(
            "getTeamTopBatsmanComparison",
            NorviRex.apiService.getTeamTopBatsmanComparison(
                AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance()
                    .getAccessToken2(), teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object :
                ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (errorResponse != null) {
                        Logger.log("getTeamTopBatsmanComparison err $errorResponse")
                        binding?.cardTopBatsman!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamTopBatsmanComparison " + baseResponse!!.data)
                    baseResponse.data as JsonObject

                    bestBatsman = gson!!.fromJson(baseResponse.data.toString(), GraphDataBestBatsman::class.java)

                    binding?.let {
                        it.lnrTopBatsman.visibility = View.VISIBLE
                        it.tvTopBatsman.text = bestBatsman!!.graphConfig!!.name

                        if (bestBatsman!!.teamA != null && bestBatsman!!.teamA!!.isNotEmpty()) {
                            topBatsmanAdapterA =
                                TopBatsManAdapter(
                                    requireActivity(),
                                    R.layout.raw_top_player,
                                    bestBatsman!!.teamA
                                )
                            // Rows use the dark card color and no dividers.
                            topBatsmanAdapterA!!.cardColor = com.tenbis.library.R.color.dark_bold_text
                            topBatsmanAdapterA!!.hideDivider = true
                            it.rvTeamATopBatsman!!.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            it.rvTeamATopBatsman!!.isNestedScrollingEnabled = false
                            it.rvTeamATopBatsman!!.adapter = topBatsmanAdapterA
                            it.tvTopBatsmanTeamAName.text = teamA!!.name
                            it.cardTeamATopBatsman!!.visibility = View.VISIBLE
                        } else {
                            it.cardTeamATopBatsman!!.visibility = View.GONE
                        }
                        if (bestBatsman!!.teamB != null && bestBatsman!!.teamB!!.isNotEmpty()) {
                            topBatsmanAdapterB =
                                TopBatsManAdapter(
                                    requireActivity(),
                                    R.layout.raw_top_player,
                                    bestBatsman!!.teamB
                                )
                            topBatsmanAdapterB!!.cardColor = com.tenbis.library.R.color.dark_bold_text
                            topBatsmanAdapterB!!.hideDivider = true
                            it.rvTeamBTopBatsman!!.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            it.rvTeamBTopBatsman!!.isNestedScrollingEnabled = false
                            it.rvTeamBTopBatsman!!.adapter = topBatsmanAdapterB
                            it.cardTeamBTopBatsman!!.visibility = View.VISIBLE
                            it.tvTopBatsmanTeamBName.text = teamB!!.name
                        } else {
                            it.cardTeamBTopBatsman!!.visibility = View.GONE
                        }
                        if ((bestBatsman!!.teamA != null && bestBatsman!!.teamA!!.isNotEmpty()) || (bestBatsman!!.teamB != null && bestBatsman!!.teamB!!.isNotEmpty())) {
                            it.cardTopBatsman!!.visibility = View.VISIBLE
                        } else {
                            it.cardTopBatsman!!.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Builds the top bowler card the same way as the top batters card, from bestBowler with
     * TopBowlerAdapter. Each team's list shows only when it has entries.
     */
    fun loadTopBowlerComparison() {

        ApiClient.enqueue(
            "getTeamTopBowlerComparison",
            NorviRex.apiService.getTeamTopBowlerComparison(
                AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance()
                    .getAccessToken2(), teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object :
                ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (errorResponse != null) {
                        Logger.log("getTeamTopBowlerComparison err $errorResponse")
                        binding?.cardTopBowler!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamTopBowlerComparison " + baseResponse!!.data)
                    baseResponse.data as JsonObject
                    bestBowler = gson!!.fromJson(baseResponse.data.toString(), GraphDataBestBowler::class.java)

                    binding?.let {
                        it.lnrTopBowler.visibility = View.VISIBLE
                        it.tvTopBowler.text = bestBowler!!.graphConfig!!.name
                        if (bestBowler!!.teamA != null && bestBowler!!.teamA!!.isNotEmpty()) {
                            topBowlerAdapterA =
                                TopBowlerAdapter(
                                    requireActivity(),
                                    R.layout.raw_top_player,
                                    bestBowler!!.teamA
                                )
                            topBowlerAdapterA!!.cardColor = com.tenbis.library.R.color.dark_bold_text
                            topBowlerAdapterA!!.hideDivider = true
                            it.rvTeamATopBowler!!.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            it.rvTeamATopBowler!!.isNestedScrollingEnabled = false
                            it.rvTeamATopBowler!!.adapter = topBowlerAdapterA
                            it.tvTopBowlerTeamAName.text = teamA!!.name
                            it.cardTeamATopBowler!!.visibility = View.VISIBLE
                        } else {
                            it.cardTeamATopBowler!!.visibility = View.GONE
                        }
                        if (bestBowler!!.teamB != null && bestBowler!!.teamB!!.isNotEmpty()) {
                            topBowlerAdapterB =
                                TopBowlerAdapter(
                                    requireActivity(),
                                    R.layout.raw_top_player,
                                    bestBowler!!.teamB
                                )
                            topBowlerAdapterB!!.cardColor = com.tenbis.library.R.color.dark_bold_text
                            topBowlerAdapterB!!.hideDivider = true
                            it.rvTeamBTopBowler!!.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            it.rvTeamBTopBowler!!.isNestedScrollingEnabled = false
                            it.rvTeamBTopBowler!!.adapter = topBowlerAdapterB
                            it.cardTeamBTopBowler!!.visibility = View.VISIBLE
                            it.tvTopBowlerTeamBName.text = teamB!!.name
                        } else {
                            it.cardTeamBTopBowler!!.visibility = View.GONE
                        }
                        if ((bestBowler!!.teamA != null && bestBowler!!.teamA!!.isNotEmpty()) || (bestBowler!!.teamB != null && bestBowler!!.teamB!!.isNotEmpty())) {
                            it.cardTopBowler!!.visibility = View.VISIBLE
                        } else {
                            it.cardTopBowler!!.visibility = View.GONE
                        }
                    }
                }

            })
    }

    /**
     * Turns the remembered help icon green while its tooltip is on screen. onTooltipHidden
     * restores the gray icon.
     */
    override fun onTooltipShown(e: Tooltip.TooltipView) {
        helpIconView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * Copies each team's won and lost toss, matches, bat-first, field-first and percentage figures
     * into the toss card. The model and both of its teams must be non-null.
     */
    fun bindTossComparison(tossCompareModel: TossCompareModel?) {
        binding?.apply {
            tvWonTossTeamA.text = tossCompareModel!!.teamA?.wonToss
            tvWonMatchesTeamA.text = tossCompareModel.teamA?.wonMatches
            tvWonBatFirstTeamA.text = tossCompareModel.teamA!!.wonBatFirst
            tvWonBallFirstTeamA.text = tossCompareModel.teamA!!.wonFieldFirst
            tvWonPercTeamA.text = tossCompareModel.teamA!!.win


            tvLostTossTeamA.text = tossCompareModel.teamA!!.lostToss
            tvLostMatchesTeamA!!.text = tossCompareModel.teamA!!.lostMatches
            tvLostBatFirstTeamA!!.text = tossCompareModel.teamA!!.lostBatFirst
            tvLostBallFirstTeamA!!.text = tossCompareModel.teamA!!.lostFieldFirst
            tvLostPercTeamA!!.text = tossCompareModel.teamA!!.loss

            tvWonTossTeamB!!.text = tossCompareModel.teamB!!.wonToss
            tvWonMatchesTeamB!!.text = tossCompareModel.teamB!!.wonMatches
            tvWonBatFirstTeamB!!.text = tossCompareModel.teamB!!.wonBatFirst
            tvWonBallFirstTeamB!!.text = tossCompareModel.teamB!!.wonFieldFirst
            tvWonPercTeamB!!.text = tossCompareModel.teamB!!.win


            tvLostTossTeamB!!.text = tossCompareModel.teamB!!.lostToss
            tvLostMatchesTeamB!!.text = tossCompareModel.teamB!!.lostMatches
            tvLostBatFirstTeamB!!.text = tossCompareModel.teamB!!.lostBatFirst
            tvLostBallFirstTeamB!!.text = tossCompareModel.teamB!!.lostFieldFirst
            tvLostPercTeamB!!.text = tossCompareModel.teamB!!.loss
        }

    }

    /**
     * Creates the option list once and fills it only while it is empty, so repeated dialog opens
     * reuse the same three entries. Their order gives the indices that the refresh functions read:
     * 0 all, 1 left-handed, 2 right-handed. The true flag is set only on the first entry.
     */
    fun ensureFilterList() {
        if (filterModels == null) {
            filterModels = ArrayList<FilterModel>()
        }
        filterModels?.let {
            if (it.size == 0) {
                it.add(FilterModel("All Batter", true))
                it.add(FilterModel("Left Handed Batter", false))
                it.add(FilterModel("Right Handed Batter", false))
            }
        }
    }

    /**
     * Compared in onActivityResult, so it must equal requestCode, the code
     * openComparePlayerSelection sends.
     */
    val REQUEST_CODE = 0

    /**
     * Draws a types-of-runs bar chart with six categories per team: dot balls, 1s, 2s, 3s, 4s and
     * 6s, taken from each model's percentage getters. drawTeamA and drawTeamB decide which teams
     * get bars and set or clear their name's underline. A drawn team whose model is null gets no
     * bars and keeps its underline as it was.
     */
    fun setupRunsChart(
        chart: BarChart?,
        tvTeamATitle: com.norvirex.android.view.TextView?,
        tvTeamBTitle: com.norvirex.android.view.TextView?,
        model1: TypeOfRunsGraphModel?,
        model2: TypeOfRunsGraphModel?,
        drawTeamA: Boolean,
        drawTeamB: Boolean,
        graphConfig: GraphConfig?
    ) {
        // A new marker is attached on every draw, as in drawComparisonChart.
        chart!!.setDrawMarkers(true)
        val markerView = WormMarkerView(requireActivity())
        markerView.setChartView(chart)
        chart.setMarker(markerView)

        val entriesTeamA = ArrayList<BarEntry>()
        val entriesTeamB = ArrayList<BarEntry>()

        val labelDots = "Dot Balls"
        val label1s = "1s"
        val label2s = "2s"
        val label3s = "3s"
        val label4s = "4s"
        val label6s = "6s"

        //TEAM A ENTRIES
        if (drawTeamA) {
            if (model1 != null) {
                tvTeamATitle?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                // The first x values run from 1 to 6 across the categories. groupBars later
                // rewrites them, starting from the XaxisMin of 1 passed below.
                var xVal = 1f

                // Team A's dot percentage falls back to 0 when null. The other percentages are
                // read with !! and must be present.
                var value = model1.getDotsPer()?.toFloat() ?: 0f
                // The entry data doubles as marker text, so a 4s value of 12 reads "12% 4s".
                var xValLabel = "" + (model1.getDotsPer() ?: 0) + "% " + labelDots
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))

                value = model1.get1sPer!!.toFloat()
                xValLabel = "" + model1.get1sPer + "% " + label1s
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))

                value = model1.get2sPer!!.toFloat()
                xValLabel = "" + model1.get2sPer + "% " + label2s
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))

                value = model1.get3sPer!!.toFloat()
                xValLabel = "" + model1.get3sPer + "% " + label3s
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))

                value = model1.get4sPer!!.toFloat()

                xValLabel = "" + model1.get4sPer + "% " + label4s
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))

                value = model1.get6sPer!!.toFloat()
                xValLabel = "" + model1.get6sPer + "% " + label6s
                entriesTeamA.add(BarEntry(xVal++, value, xValLabel))
            }
        } else {
            tvTeamATitle?.setPaintFlags(0)
        }

        //TEAM B ENTRIES
        if (drawTeamB) {
            if (model2 != null) {
                tvTeamBTitle?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                var xVal = 1f

                // For team B, every value including dot balls is read with !!.
                var value = model2.getDotsPer()!!.toFloat()
                var xValLabel = "" + model2.getDotsPer() + "% " + labelDots
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))

                value = model2.get1sPer!!.toFloat()
                xValLabel = "" + model2.get1sPer + "% " + label1s
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))

                value = model2.get2sPer!!.toFloat()
                xValLabel = "" + model2.get2sPer + "% " + label2s
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))

                value = model2.get3sPer!!.toFloat()
                xValLabel = "" + model2.get3sPer + "% " + label3s
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))

                value = model2.get4sPer!!.toFloat()
                xValLabel = "" + model2.get4sPer + "% " + label4s
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))

                value = model2.get6sPer!!.toFloat()
                xValLabel = "" + model2.get6sPer + "% " + label6s
                entriesTeamB.add(BarEntry(xVal++, value, xValLabel))
            }
        } else {
            tvTeamBTitle?.setPaintFlags(0)
        }

        // RunsTypeAxisValueFormatter labels the x axis with the categories, centred under each
        // group.
        chart.getXAxis().setValueFormatter(RunsTypeAxisValueFormatter())
        chart.getXAxis().setCenterAxisLabels(true)
        // The chart's id picks the matching expand icon. Each team has exactly six entries or
        // none, so drawBarGraph hides that icon whenever it draws bars here.
        drawBarGraph(
            chart,
            if (chart.id == R.id.chartTypesOfRunsScored) binding?.ivArrowTypesOfRunsScored else binding?.ivArrowTypesOfRunsGiven,
            entriesTeamA,
            entriesTeamB,
            graphConfig!!.color,
            1f,
            6f,
            6f
        )
    }

    /**
     * Fetches toss outcomes into tossCompare, shows both teams' toss sub-cards, then fills each
     * team's statements.
     */
    fun loadTeamTossComparison() {
        ApiClient.enqueue(
            "getTeamTossComparison",
            NorviRex.apiService.getTeamTossComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.instance.accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID

            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {

                    if (!isAdded)
                        return

                    if (err != null) {
                        Logger.log("getTeamTossComparison err $err")
                        binding?.cardToss?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamTeamComparison ${resp!!.data}")
                    val jsonObject = resp.data as JsonObject
                    tossCompare =
                        gson!!.fromJson(resp.data.toString(), TossCompareModel::class.java)

                    binding?.let {
                        it.lnrToss.visibility = View.VISIBLE
                        if (tossCompare != null) {
                            it.tvToss.text = tossCompare!!.graphConfig!!.name
                            it.tvTossInsightsTeamAName.text = teamA!!.name
                            it.tvTossInsightsTeamBName.text = teamB!!.name
                            it.cardToss.visibility = View.VISIBLE
                            it.cardTossInsightsTeamA.visibility = View.VISIBLE
                            it.cardTossInsightsTeamB.visibility = View.VISIBLE
                            bindTossComparison(tossCompare!!)
                        } else {
                            it.cardToss.visibility = View.GONE
                        }

                        // The statements use ?. on tossCompare, so they also run on the branch
                        // where tossCompare is null.
                        showStatements(
                            tossCompare?.statementsTeamA,
                            it.rvTossInsightsTeamAStatement,
                            it.rawTossInsightsTeamADivider,
                            0
                        )

                        showStatements(
                            tossCompare?.statementsTeamB,
                            it.rvTossInsightsTeamBStatement,
                            it.rawTossInsightsTeamBDivider,
                            0
                        )
                    }
                }
            })
    }

    /**
     * Fetches types of runs given into bowlingCompareTeamB, starts both teams on the all-batters
     * slice and draws the runs given chart. Both teams' entries in the payload must be non-null.
     * When neither slice is present, the card is hidden along with its filter and share icons.
     */
    fun loadTypesOfRunsComparison() {
        ApiClient.enqueue(
            "getTeamTypesOfRunsGivenComparison",
            NorviRex.apiService.getTeamTypesOfRunsGivenComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.instance.accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID

            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {

                    if (!isAdded)
                        return

                    if (err != null) {
                        Logger.log("getTeamTypesOfRunsGivenComparison err $err")
                        binding?.cardTypesOfRunsGiven!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamTypesOfRunsGivenComparison ${resp!!.data}")
                    val jsonObject = resp.data as JsonObject
                    bowlingCompareTeamB = gson!!.fromJson(
                        resp.data.toString(),
                        BowlingCompareTypesOfRuns::class.java
                    )

                    binding?.let {
                        it.lnrTypesOfRunsGiven.visibility = View.VISIBLE
                        val teamARuns = bowlingCompareTeamB!!.teamA!!.all
                        val teamBRuns = bowlingCompareTeamB!!.teamB!!.all

                        runsGivenModelA = teamARuns
                        runsGivenModelB = teamBRuns
                        // The card is hidden only when both all slices are null. If just one is
                        // present, that team still gets its bars.
                        if (runsGivenModelA == null && runsGivenModelB == null) {
                            it.chartTypesOfRunsGiven.clear()
                            it.ivFilterTypesOfRunsGiven.visibility = View.INVISIBLE
                            it.ivShareTypesOfRunsGiven.visibility = View.INVISIBLE
                            it.cardTypesOfRunsGiven.visibility = View.GONE
                        } else {
                            // Resets graphTitle to the default option name, which matches the all
                            // slices drawn below.
                            graphTitle = "All Batter"
                            it.chartTypesOfRunsGiven.visibility = View.VISIBLE // All by default

                            setupRunsChart(
                                it.chartTypesOfRunsGiven,
                                it.tvTypesOfRunsGivenTeamAName,
                                it.tvTypesOfRunsGivenTeamBName,
                                runsGivenModelA,
                                runsGivenModelB,
                                drawTeamA = true,
                                drawTeamB = true,
                                bowlingCompareTeamB!!.graphConfig
                            )
                            it.tvTypesOfRunsGiven.text =
                                bowlingCompareTeamB!!.graphConfig!!.name
                            it.tvTypesOfRunsGivenXaxis.text =
                                bowlingCompareTeamB!!.graphConfig!!.getXAxisText()
                            it.tvTypesOfRunsGivenYAxis.text =
                                bowlingCompareTeamB!!.graphConfig!!.getYAxisText()

                            it.ivFilterTypesOfRunsGiven.visibility = View.VISIBLE
                            it.ivShareTypesOfRunsGiven.visibility = View.VISIBLE
                            bindTeamHeaders(
                                it.tvTypesOfRunsGivenTeamAName,
                                it.tvTypesOfRunsGivenTeamBName,
                                it.ivTypesOfRunsGivenLegendTeamA,
                                it.ivTypesOfRunsGivenLegendTeamB,
                                bowlingCompareTeamB!!.graphConfig!!
                            )
                            it.cardTypesOfRunsGiven.visibility = View.VISIBLE

                        }

                        showStatements(
                            bowlingCompareTeamB!!.statementsTeamA,
                            it.rvTypesOfRunsGivenTeamAStatement,
                            it.rawTypesOfRunsGivenTeamADivider,
                            0
                        )
                        // Team B's statements use team B's divider view.
                        showStatements(
                            bowlingCompareTeamB!!.statementsTeamB,
                            it.rvTypesOfRunsGivenTeamBStatement,
                            it.rawTypesOfRunsGivenTeamBDivider,
                            0
                        )
                    }
                }
            }
        )
    }

    /**
     * Bottom x axis in gray, with an axis line and no grid lines. Granularity 1 keeps one label
     * per whole x value.
     */
    fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Receives team B from the picker. Only RESULT_OK with REQUEST_CODE and a non-null intent is
     * handled. The team arrives as the "Selected Team" parcelable and, when present and the
     * fragment has an activity, is bound and logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                teamB = data.getParcelableExtra("Selected Team")

                if (teamB != null && activity != null) {
                    // bindTeamB resets every section for the new opponent before the analytics
                    // event is sent.
                    bindTeamB(teamB!!)
                    try {
                        AnalyticsTracker.getInstance(activity).logEvent(
                            "pro_team_insights_compare",
                            "compareTeamId",
                            teamB?.pk_teamID.toString()
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    /**
     * Inflates the layout binding. Every other view access goes through binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTeamCompareBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Removes the scroll listener before dropping the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollChangedListener?.let { listener ->
            val observer = (if (binding?.nestedScrollView?.isAttachedToWindow == true) binding?.nestedScrollView else activity?.window?.decorView)?.viewTreeObserver
            // Removing from an observer that is no longer alive throws IllegalStateException,
            // hence the isAlive check. Once the scroll view has left the window, its own observer
            // is no longer the window's, so the decor view's observer is used instead.
            if (observer?.isAlive == true) observer.removeOnScrollChangedListener(listener)
        }
        scrollChangedListener = null
        // Later API callbacks see a null binding and skip their view work.
        binding = null
    }

    /**
     * Cancels the comparison requests by their enqueue tags, then closes any stats progress dialog
     * still open. A section whose request was cancelled keeps tag 0 with its card INVISIBLE, which
     * onStart looks for.
     */
    override fun onStop() {

        super.onStop()
        ApiClient.cancel("getTeamStatsComparison")
        ApiClient.cancel("getTeamCurrentFormComparison")
        ApiClient.cancel("getTeamTossComparison")
        ApiClient.cancel("getTeamTopBatsmanComparison")
        ApiClient.cancel("getTeamTopBowlerComparison")

        ApiClient.cancel("getTeamOverAllComparison")
        ApiClient.cancel("getHighestPartnershipComparison")
        ApiClient.cancel("getAvgRunsScoredComparison")
        ApiClient.cancel("getAvgRunsGivenComparison")
        ApiClient.cancel("getTeamTypesOfRunsScoredComparison")
        ApiClient.cancel("getTeamTypesOfRunsGivenComparison")
        ApiClient.cancel("getTeamExtrasComparison")
        // The cancelled stats request never reaches its callback, so its dialog is closed here.
        statsDialog?.let { AppUtils.dismissDialog(it) }
        statsDialog = null
    }

    /**
     * Needs the binding and both teams. Without them, nothing is re-armed.
     */
    override fun onStart() {
        super.onStart()
        // Sections whose card is still waiting for data had their requests cancelled in onStop,
        // so they are marked as not loaded again and the visible ones are requested once more.
        val b = binding ?: return
        if (teamA == null || teamB == null) return
        var reset = false
        // The call comes before || reset, so every section is checked even after an earlier one
        // returned true.
        reset = markSectionPending(b.cardStats, b.lnrStats) || reset
        reset = markSectionPending(b.cardCurrentForm, b.lnrCurrentForm) || reset
        reset = markSectionPending(b.cardToss, b.lnrToss) || reset
        reset = markSectionPending(b.cardAvgRunScored, b.lnrAvgRunScored) || reset
        reset = markSectionPending(b.cardAvgRunGiven, b.lnrAvgRunsGiven) || reset
        reset = markSectionPending(b.cardTypesOfRunsScored, b.lnrTypesOfRunsScored) || reset
        reset = markSectionPending(b.cardTypesOfRunsGiven, b.lnrTypesOfRunsGiven) || reset
        reset = markSectionPending(b.cardExtras, b.lnrExtras) || reset
        reset = markSectionPending(b.cardTopBatsman, b.lnrTopBatsman) || reset
        reset = markSectionPending(b.cardTopBowler, b.lnrTopBowler) || reset
        reset = markSectionPending(b.cardOverAllInsights, b.lnrOverAllInsights) || reset
        reset = markSectionPending(b.cardHighestPartnership, b.lnrHighestPartnership) || reset
        // Runs the visibility check once, so sections already fully on screen are requested again
        // without waiting for a scroll.
        if (reset) checkCardsVisibility(b, this)
    }

    /**
     * Returns true and re-tags the section 1 when its load had started (tag 0) but the card is
     * still INVISIBLE, meaning no response reached it. A card that a response made VISIBLE or
     * GONE, or a section that never started, returns false.
     */
    private fun markSectionPending(card: View, section: View): Boolean {
        // A null tag also fails the tag check, so untagged sections are never re-armed.
        if (card.visibility != View.INVISIBLE || section.tag != 0) return false
        section.tag = 1
        return true
    }

    /**
     * The order matters. initViews loads the typeface that chart setup reads, the charts then
     * start INVISIBLE with tag 1, and the listeners are wired last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        setupBarChart(binding?.chartAvgRunScored)
        setupBarChart(binding?.chartAvgRunGiven)
        setupBarChart(binding?.chartTypesOfRunsScored)
        setupBarChart(binding?.chartTypesOfRunsGiven)
        setupPieChart(binding?.chartExtrasTeamA)
        setupPieChart(binding?.chartExtrasTeamB)
        setupClickListeners()
    }

    /**
     * Left y axis starting at 0, with about eight labels, whole-number steps and 15 percent
     * headroom above the tallest bar. A top value of 40 gives an axis that ends near 46.
     */
    fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        yAxis.setDrawAxisLine(true)

    }

    /**
     * Builds the share bitmap from rootView and opens a share bottom sheet on the activity,
     * passing image type, shareText and graphName as extras. It then shows the icons again. A
     * failure anywhere also restores the icons.
     */
    fun shareComparison() {
        try {
            val sheetFragment = ShareBottomSheetFragment.newInstance(buildShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Compare Insights")
            bundle.putString("extra_share_content_name", graphName)
            sheetFragment.arguments = bundle
            // getTag is null for a fragment that has not been added yet, so the sheet is shown
            // without a tag.
            sheetFragment.show(requireActivity().supportFragmentManager, sheetFragment.getTag())
            setContentVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setContentVisible(true)
        }
    }

    private var graphTitle = "All Batter"

    /**
     * Fetches types of runs scored into bowlingCompareA and draws the runs scored chart from both
     * teams' all slices, mirroring loadTypesOfRunsComparison. The filter dialog for this chart
     * opens from ivFilterTypesOfRunsScored.
     */
    fun fetchTypesOfRunsComparison() {

        ApiClient.enqueue("getTeamTypesOfRunsScoredComparison",

            NorviRex.apiService.getTeamTypesOfRunsScoredComparison(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.instance.accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    if (error != null) {
                        Logger.log("getTeamTypesOfRunsScoredComparison err ${error}")
                        binding?.cardTypesOfRunsScored!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamTypesOfRunsScoredComparison ${response!!.data}")
                    val data = response.data as JsonObject
                    bowlingCompareA =
                        gson!!.fromJson(
                            response.data.toString(),
                            BowlingCompareTypesOfRuns::class.java
                        )
                    binding?.apply {

                        lnrTypesOfRunsScored.visibility = View.VISIBLE
                        //Show types of runs scored graph
                        runsGraphModelA = bowlingCompareA!!.teamA!!.all

                        runsGraphModelB = bowlingCompareA!!.teamB!!.all

                        // The card is hidden only when both all slices are null. Statements are
                        // still filled afterwards.
                        if (runsGraphModelA == null && runsGraphModelB == null) {
                            chartTypesOfRunsScored!!.clear()
                            ivFilterTypesOfRunsScored!!.visibility = View.INVISIBLE
                            ivShareTypesOfRunsScored!!.visibility = View.INVISIBLE

                            cardTypesOfRunsScored!!.visibility = View.GONE
                        } else {
                            graphTitle = "All Batter"
                            chartTypesOfRunsScored.visibility = View.VISIBLE

                            setupRunsChart(
                                chart = chartTypesOfRunsScored,
                                tvTeamATitle = tvTypesOfRunsScoredTeamAName,
                                tvTeamBTitle = tvTypesOfRunsScoredTeamBName,
                                model1 = runsGraphModelA,
                                model2 = runsGraphModelB,
                                drawTeamA = true,
                                drawTeamB = true,
                                graphConfig = bowlingCompareA!!.graphConfig
                            )

                            tvTypesOfRunsScored.text = bowlingCompareA!!.graphConfig!!.name
                            tvTypesOfRunsScoredXaxis.text =
                                bowlingCompareA!!.graphConfig!!.xAxisText
                            tvTypesOfRunsScoredYAxis.text =
                                bowlingCompareA!!.graphConfig!!.yAxisText
                            ivFilterTypesOfRunsScored!!.visibility = View.VISIBLE
                            ivShareTypesOfRunsScored!!.visibility = View.VISIBLE
                            bindTeamHeaders(
                                tvTeamA = tvTypesOfRunsScoredTeamAName,
                                tvTeamB = tvTypesOfRunsScoredTeamBName,
                                tvTeamAColor = ivTypesOfRunsScoredLegendTeamA,
                                tvTeamBColor = ivTypesOfRunsScoredLegendTeamB,
                                graphConfig = bowlingCompareA!!.graphConfig!!
                            )

                            cardTypesOfRunsScored!!.visibility = View.VISIBLE
                        }

                        // Teams A statement
                        showStatements(
                            statements = bowlingCompareA!!.statementsTeamA,
                            recyclerView = rvTypesOfRunsScoredTeamAStatement,
                            divider = rawTypesOfRunsScoredTeamADivider,
                            lastInningsCount = 0
                        )

                        // Teams B statement
                        showStatements(
                            statements = bowlingCompareA!!.statementsTeamB,
                            recyclerView = rvTypesOfRunsScoredTeamBStatement,
                            divider = rawTypesOfRunsScoredTeamBDivider,
                            lastInningsCount = 0
                        )

                    }


                }
            })
    }

    /**
     * Configures a bar chart once. Zoom, scaling and double-tap are off, taps highlight whole bars
     * and show markers, the right axis and legend are disabled, and the bottom gets 5 dp of extra
     * room. The chart starts INVISIBLE with tag 1, and the loaders make it visible when data
     * arrives.
     */
    fun setupBarChart(chart: BarChart?) {
        chart!!.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            isDoubleTapToZoomEnabled = false
            isHighlightFullBarEnabled = true
            setDrawMarkers(true)
            isHighlightPerTapEnabled = true
            setTouchEnabled(true)

            xAxis.apply {
                styleXAxis(this)
            }
            axisLeft.apply {
                styleYAxis(this)
            }
            axisRight.isEnabled = false
            legend.isEnabled = false

            val dy: Float = 5f


            setExtraBottomOffset(dy)
            tag = 1
            visibility = View.INVISIBLE
            applyChartTextStyle(this)
        }
    }

    lateinit var shareView: View

    fun onTooltipOpened(event: Tooltip.TooltipView?) {}

    /**
     * Restores the gray help icon and forgets it, so the next tooltip starts from a clean state.
     */
    override fun onTooltipHidden(event: Tooltip.TooltipView?) {
        helpIconView?.let { icon ->
            icon.setImageResource(R.drawable.help_gray_18)
            helpIconView = null
        }
    }

    /**
     * Nothing happens on close. Icon restoration takes place in onTooltipHidden.
     */
    override fun onTooltipClose(
        event: Tooltip.TooltipView?,
        visible: Boolean,
        isFromSystemAdjust: Boolean
    ) {
    }

    /**
     * Shows a tooltip anchored below the view, with an arrow and no overlay, closed by a touch
     * anywhere. The third argument goes to closePolicy: the info icons pass 0 and the overs label
     * passes 2000.
     */
    fun showToolTip(view: View, text: String?, id: Long) {
        // The anchor is remembered as the help icon even when no tooltip follows, because the
        // empty-text check comes after this.
        if (view is SquaredImageView) {
            helpIconView = view
        }

        if (text.isNullOrEmpty()) {
            return
        }

        Tooltip.make(
            requireActivity(), Tooltip.Builder(
                101
            )
                .withStyleId(R.style.ToolTipLayout)
                .anchor(
                    view, Tooltip.Gravity.BOTTOM
                )
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, id)
                .fitToScreen(true)
                .text(text)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(typeface)
                .build()
        ).show()

    }

    /** Start timer event */
    fun startTimer() {

        // Only the first call sets the start time. Later calls leave it alone until logTimeSpent
        // resets it to 0.
        if (lastClickTime == 0L) {
            lastClickTime = System.currentTimeMillis()
        }
        Logger.log("timer--- Start")

    }

    /**
     * Configures a pie chart once: no hole, no rotation, no entry labels and percent values on.
     * The built-in legend is disabled because populateLegend draws its own table. Like the bar
     * charts, it starts INVISIBLE with tag 1.
     */
    fun setupPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        // Rotation is turned on here and off again below, so it ends up off.
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true

        chart.setUsePercentValues(true)

        chart.legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.CENTER
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            orientation = Legend.LegendOrientation.VERTICAL
            setTextColor(resources.getColor(com.luck.picture.lib.R.color.white))
            setTypeface(this@TeamCompareFragment.typeface)
            setTextSize(14f)
            setDrawInside(false)
            isEnabled = false
        }

        chart.apply {
            setEntryLabelColor(resources.getColor(com.tenbis.library.R.color.pie_text))
            setEntryLabelTypeface(typeface)
            setEntryLabelTextSize(12f)
            isRotationEnabled = false

            setDrawEntryLabels(false)

            tag = 1
            visibility = View.INVISIBLE
        }
        this.applyChartTextStyle(chart)
    }

    /**
     * Hides the insight area until bindTeamB shows it, copies the isSample flag when it is true,
     * and loads the regular font asset used by charts and tooltips.
     */
    fun initViews() {
        binding?.lnrInsightData?.visibility = View.GONE
        if (requireActivity().intent.hasExtra("isSample") && requireActivity().intent.extras!!
                .getBoolean("isSample", false)
        ) {
            isLoaded = requireActivity().intent.extras!!
                .getBoolean("isSample", false)
        }

        gson = Gson()

        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
        )
    }

    /**
     * Schedules a card-view analytics check: after 5 seconds, logCardView logs the title if it is
     * still on screen. All earlier pending checks are cancelled first, so only the latest title
     * counts. Stopping on the stats card and then on the toss card within 5 seconds logs only the
     * toss card.
     */
    private fun scheduleAutoHide(icon: TextView) {
        try {
            if (handler == null) handler = Handler(Looper.getMainLooper())
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({ logCardView(this, icon) }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The last step of every share path. It only calls shareComparison.
     */
    fun resetCompareTimer() {
        this.shareComparison()
    }

    /**
     * Returns true once per pending section. The section must carry tag 1 and be fully visible
     * vertically, and the tag is then flipped to 0. A section 600 px tall with 400 px showing
     * returns false and stays pending. Once all 600 px show it returns true, and later calls
     * return false until the tag is set back to 1.
     */
    fun isVisibleForFirstTime(view: View?): Boolean {
        if (view == null) return false

        val sr = Rect()
        binding?.nestedScrollView?.getHitRect(sr)
        // getLocalVisibleRect fills sr with the view's visible part in its own coordinates, and
        // returns false when none of it shows. A null tag also returns false.
        return if (view.getLocalVisibleRect(sr) && view.tag != null
        ) {
            // The tag must be an Int. bindTeamB and onStart set it to 1, and this function sets it
            // to 0.
            if (view.tag as Int == 1 && sr.height() >= view.height) {
                view.tag = 0
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * True when the view and all its ancestors are shown and its global visible rectangle overlaps
     * the screen. Partial visibility counts.
     */
    fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(
            0, 0, ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight()
        )

        return actualPosition.intersect(screen)
    }

    /**
     * Logs the whole seconds since startTimer, then resets the timer. Integer division rounds
     * down, so 65,400 ms logs 65, and anything under one second logs nothing. With no timer
     * running, only the reset happens.
     */
    fun logTimeSpent() {
        if (lastClickTime > 0) {
            try {
                val intervalSec = ((System.currentTimeMillis() - lastClickTime) / 1000).toInt()
                Logger.log("timer--- Sec $intervalSec")
                if (intervalSec > 0) {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "team_insights_compare_time_spent", "timeSpent",
                        intervalSec.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        lastClickTime = 0L
    }
}
