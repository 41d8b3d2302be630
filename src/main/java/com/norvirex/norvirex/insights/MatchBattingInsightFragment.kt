/*
 * Shows the batting insights of a past match as a column of cards inside a nested scroll view.
 * Each card has its own network call, and Gson parses each response into a model field. View
 * creation starts the match score call, which then starts the quick insights call. The seven chart
 * sections start INVISIBLE with tag 1, and a section is fetched the first time a scroll event
 * finds its layout fully on screen. The best batsman response also starts the best partnership
 * call. Parsed models stay in fields, so a filter choice rebinds its card from memory, and the
 * click handler reads the same fields for tooltips, videos and sharing. onStop cancels every named
 * call, and each callback returns early once the fragment is no longer added.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.model.GraphDataMaidenOverInInning
import kotlinx.android.synthetic.main.fragment_match_batting_insights.*
import com.norvirex.norvirex.model.OvertOverModel
import com.norvirex.norvirex.model.MatchInsightsModel
import com.norvirex.norvirex.model.Extras
import android.animation.AnimatorSet
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestFiveOverModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.BoundaryComparisonModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestFiveOver
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.OverComparisonModel
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.norvirex.model.TopBatsman
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlin.jvm.internal.Ref
import android.graphics.Color
import com.norvirex.norvirex.R
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.chart.CustomNonZeroValueFormatter
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.util.ArrayList
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import com.norvirex.norvirex.model.GraphDataRunComparision
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.flexbox.FlexboxLayout
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.github.mikephil.charting.components.YAxis
import com.google.gson.JsonObject
import android.graphics.Paint
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.content.Intent
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.android.util.showBottomErrorBar
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.github.mikephil.charting.charts.Chart
import java.util.Locale


class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener,
    Tooltip.Callback {
    /**
     * Set by the match score response. showVisibleSections and the share path read it only after
     * checking isInitialized, because a scroll event can arrive before that response does.
     */
    internal lateinit var matchScoreModel: MatchScoreModel
    /**
     * Name of the card being shared, later passed to the share sheet. onClick declares a local of
     * the same name, so it writes this field through this.graphName.
     */
    private var graphName: String? = null
    /**
     * Parsed by loadHighestRunOverInsights. setupHighestRunCard reads it again on every filter
     * change instead of refetching, so it must not be replaced between the response and a filter
     * choice.
     */
    internal lateinit var highestRunInOverModel: HighestRunInOverModel
    /**
     * Over-by-over adapters for the left and right highest-run cards. They are rebuilt on every
     * setupHighestRunCard call rather than updated in place.
     */
    private var highestRunOverAdapter: HighestRunOverAdaperKt? = null
    private var highestRunOverAdapter2: HighestRunOverAdaperKt? = null
    /**
     * Adapters for the two maiden over lists. Each is recreated whenever showMaidenOverInsights
     * splits the data again.
     */
    private var maidenOverAdapter: MaidenOverinInningAdaperKt? = null
    private var maidenOverAdapterSecond: MaidenOverinInningAdaperKt? = null
    /**
     * The four legend adapters of the highest-run card: this one holds team A batsmen,
     * playerLegendAdapterSecond team B batsmen, legendAdapterA team A bowlers and
     * playerLegendAdapter2 team B bowlers.
     */
    private var playerLegendAdapter: PlayerLegendAdaperKt? = null
    private var playerLegendAdapterSecond: PlayerLegendAdaperKt? = null
    private var legendAdapterA: PlayerLegendAdaperKt? = null
    private var playerLegendAdapter2: PlayerLegendAdaperKt? = null
    /**
     * Filled by the over comparison response and read again by setupOverComparisonChart when
     * inningOrder changes.
     */
    internal lateinit var overComparisonModel: OverComparisonModel
    /**
     * Filled by the maiden over response. showMaidenOverInsights re-splits its graphData on every
     * filter change.
     */
    internal lateinit var maidenOverInInningModel: MaidenOverInInningModel
    /**
     * Adapters for the two top-batsman lists. bindBestBatsman replaces them on each call.
     */
    private var teamABestBatsmanAdapter: BestBatsmanAdapter? = null
    private var teamBBestBatsmanAdapter: BestBatsmanAdapter? = null
    /**
     * Created on first use by initFilters and cleared and refilled on every filter dialog, so it
     * never grows across calls.
     */
    private var filterModels: ArrayList<FilterModel>? = null
    /**
     * Reassigned with a new Gson instance in every response callback before parsing.
     */
    internal lateinit var gson: Gson
    internal lateinit var bestBatsmanInInningModel: BestBatsmanInInningModel
    /**
     * Loaded from an asset in initViews. It stays null until then, and charts, axes and tooltips
     * read it as their font.
     */
    private var typeface: Typeface? = null
    /**
     * Nullable and read through safe calls. It drives the quick insights card and decides whether
     * that card's video icon may show.
     */
    private var quickInsightsStatement: QuickInsightsStatementModel? = null
    private var squaredImageView: SquaredImageView? = null
    /**
     * Taken from the activity intent extra "match_id" in initViews, with 0 when the extra is
     * absent. Every insight request sends it.
     */
    private var matchId = 0
    /**
     * Filled by the run comparison response. loadRunComparisonChart reads it on first bind and
     * after every inningSelector change.
     */
    internal lateinit var runComparisionModel: RunComparisionModel
    /**
     * Filled by the boundary comparison response and reread by showBoundaryComparisonChart when
     * its filter changes.
     */
    internal lateinit var boundaryComparisonModel: BoundaryComparisonModel
    /**
     * Filled by loadBestFiveOver. bindBestFiveOver expects graphData entries that cast to
     * GraphDataBestFiveOver.
     */
    internal lateinit var bestFiveOver: BestFiveOverModel
    /**
     * Filled by loadBestPartnership. bindBestPartnership indexes graphData positions 0 to 3 and
     * graphConfig.color positions 0 to 3.
     */
    internal lateinit var bestPartnershipModel: BestPartnershipModel
    /**
     * The card to capture. It must be set before onShareRequested, because getShareBitmap sizes
     * its bitmap from this view's width and height.
     */
    internal lateinit var shareView: View
    /**
     * Text handed to the share sheet together with the bitmap. Set by the share branch of onClick.
     */
    private var shareText: String? = null
    /**
     * Run comparison filter index. 0 selects graphData entries 0 and 1, and any other value, null
     * included, selects entries 2 and 3. loadExtrasChart also compares it with each inning number.
     */
    private var inningSelector: Int? = 0
    /**
     * Highest-run filter index. 0 reads graphData positions 0 and 1, and any other value, null
     * included, reads positions 2 and 3.
     */
    private var highestRunInOverIndex: Int? = 0
    /**
     * Over comparison filter index. 0 compares innings 1 and 2, and any other value, null
     * included, compares innings 3 and 4.
     */
    private var inningOrder: Int? = 0
    /**
     * Boundary comparison filter index, set by onApplyFilter for tag "6". The chart treats null
     * the same as any non-zero value.
     */
    private var boundaryComparisonFilter: Int? = 0
    /**
     * Set by onApplyFilter for tag "3" and read by showMaidenOverInsights to choose which innings
     * to split.
     */
    private var boundarySelector: Int? = 0
    /**
     * Best batsman filter index. 0 splits innings 1 and 2, and anything else splits innings 3 and
     * 4.
     */
    private var bestBatsmanFilter: Int? = 0
    /**
     * Best partnership filter index. 0 binds graphData entries 0 and 1, and anything else binds
     * entries 2 and 3.
     */
    private var bestPartnershipFilter: Int? = 0
    /**
     * Binds the top batsmen card from bestBatsmanInInningModel. The response calls it first, and
     * onApplyFilter tag "4" calls it again without a new request. Entries whose inning matches
     * none of the values tested are dropped. Each team list keeps the server's order.
     */
    private fun bindBestBatsman() {
        // With no graph data the whole card is hidden, and the else branch below leaves the
        // per-team cards untouched.
        if (bestBatsmanInInningModel.graphData.size > 0) {
            requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestBatsman).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layBestBatsman).visibility = View.VISIBLE
            // The two team titles are set before the split, so they name team A and team B even
            // when one list ends up empty.
            requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestBatsmanTitle).text =
                bestBatsmanInInningModel.graphConfig.name
            requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvTeamABestBatsmanTitle).text =
                getString(com.norvirex.norvirex.R.string.title_team_name_for, bestBatsmanInInningModel.matchInfo.teamAName)
            requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvTeamBBestBatsmanTitle).text =
                getString(com.norvirex.norvirex.R.string.title_team_name_for, bestBatsmanInInningModel.matchInfo.teamBName)

            val lstTeamA = arrayListOf<TopBatsman>()
            val lstTeamB = arrayListOf<TopBatsman>()
            // Filter 0 splits innings 1 and 2; any other filter splits innings 3 and 4 by team
            if (bestBatsmanFilter == 0) {
                for (i in 0 until bestBatsmanInInningModel.graphData.size) {
                    if (bestBatsmanInInningModel.graphData[i].inning == 1) {
                        lstTeamA.add(bestBatsmanInInningModel.graphData[i])
                    } else if (bestBatsmanInInningModel.graphData[i].inning == 2) {
                        lstTeamB.add(bestBatsmanInInningModel.graphData[i])
                    }
                }
            } else {
                // For innings 3 and 4 the team comes from teamId rather than from position. An
                // inning 3 entry whose teamId is not teamAId goes to team B. An inning 4 entry
                // whose teamId is not teamBId goes to team A. For example, an inning 4 entry
                // carrying teamAId lands in the team A list.
                for (i in 0 until bestBatsmanInInningModel.graphData.size) {
                    if (bestBatsmanInInningModel.graphData[i].inning == 3) {
                        if (bestBatsmanInInningModel.graphData[i].teamId == bestBatsmanInInningModel.matchInfo.teamAId) {
                            lstTeamA.add(bestBatsmanInInningModel.graphData[i])
                        } else {
                            lstTeamB.add(bestBatsmanInInningModel.graphData[i])
                        }
                    } else if (bestBatsmanInInningModel.graphData[i].inning == 4) {
                        if (bestBatsmanInInningModel.graphData[i].teamId == bestBatsmanInInningModel.matchInfo.teamBId) {
                            lstTeamB.add(bestBatsmanInInningModel.graphData[i])
                        } else {
                            lstTeamA.add(bestBatsmanInInningModel.graphData[i])
                        }
                    }
                }
            }

            // Each non-empty list gets a fresh adapter on a RecyclerView whose layout manager
            // initViews already set. An empty list hides only that team's inner card.
            if (lstTeamA.size > 0) {
                requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardTeamABestBatsman).visibility = View.VISIBLE
                teamABestBatsmanAdapter = BestBatsmanAdapter(requireActivity(), com.norvirex.norvirex.R.layout.raw_top_player, lstTeamA, true)
                requireView().findViewById<RecyclerView>(com.norvirex.norvirex.R.id.recycleTeamABestBatsman).adapter = teamABestBatsmanAdapter
            } else {
                requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardTeamABestBatsman).visibility = View.GONE
            }
            if (lstTeamB.size > 0) {
                requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardTeamBBestBatsman).visibility = View.VISIBLE
                teamBBestBatsmanAdapter = BestBatsmanAdapter(requireActivity(), com.norvirex.norvirex.R.layout.raw_top_player, lstTeamB, true)
                requireView().findViewById<RecyclerView>(com.norvirex.norvirex.R.id.recycleTeamBBestBatsman).adapter = teamBBestBatsmanAdapter
            } else {
                requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardTeamBBestBatsman).visibility = View.GONE
            }
        } else {
            // Hides only the outer card; the previous adapters stay attached to their lists.
            requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestBatsman).visibility = View.GONE
        }
    }
    /**
     * Fills the two rows of the best five overs card. graphData entry 0 feeds the team A row and
     * entry 1 the team B row, and each entry is cast to GraphDataBestFiveOver. loadBestFiveOver
     * calls it only when graphData is non-empty, so entry 0 always exists here.
     */
    private fun bindBestFiveOver() {
        // Makes both the card and its inner layout visible, because initViews starts the inner
        // layout INVISIBLE.
        requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestFiveOver).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layBestFiveOver).visibility = View.VISIBLE
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveOverTitle).text = bestFiveOver.graphConfig.name
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvTeamABestFiveOverTitle).text =
            getString(com.norvirex.norvirex.R.string.title_team_name_for, bestFiveOver.matchInfo.teamAName)
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvTeamBBestFiveOverTitle).text =
            getString(com.norvirex.norvirex.R.string.title_team_name_for, bestFiveOver.matchInfo.teamBName)
        // The slot text is shown as the server sent it. The batsmen and bowler names are joined
        // into one string by Utils.getStringFromList.
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamAOv).text = (bestFiveOver.graphData[0]
                as GraphDataBestFiveOver).slot
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamABatsman).text =
            Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).batsmenList)
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamABowler).text =
            Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).bowlersList)
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamARun).text =
            (bestFiveOver.graphData[0] as GraphDataBestFiveOver).runs.toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamAWicket).text =
            (bestFiveOver.graphData[0] as GraphDataBestFiveOver).wicket.toString()
        // get0s, get4s and get6s are shown as whole counts. get0s is the same dot count that the
        // run comparison chart labels "Dots".
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamAZero).text = (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get0s().toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamAFour).text = (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get4s().toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamASix).text = (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get6s().toString()

        // A single entry (one innings played) fills only the team A row.
        if (bestFiveOver.graphData.size < 2) return
        // Reached only when a second entry exists. Otherwise the team B row keeps whatever text
        // the layout or an earlier bind left there.
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBOv).text = (bestFiveOver.graphData[1]
                as GraphDataBestFiveOver).slot
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBBatsman).text =
            Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).batsmenList)
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBBowler).text =
            Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).bowlersList)
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBRun).text =
            (bestFiveOver.graphData[1] as GraphDataBestFiveOver).runs.toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBWicket).text =
            (bestFiveOver.graphData[1] as GraphDataBestFiveOver).wicket.toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBZero).text = (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get0s().toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBFour).text = (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get4s().toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBSix).text = (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get6s().toString()
    }
    /**
     * Routes the share bar buttons. btnAction asks for the storage permission with request code
     * 102, which onRequestPermissionsResult turns into a share. btnCancel brings back the icons
     * that onShareRequested hid.
     */
    private fun handleShareClick(view: View) {
        when (view.id) {
            R.id.btnAction -> {
                    // The request code must stay 102 to match the check in
                    // onRequestPermissionsResult.
                    requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 102)
            }
            R.id.btnCancel -> setQuickInsightIconsVisible(true)
        }
    }
    /**
     * Gives the list a GridLayoutManager whose column count comes from the list's width in dp.
     * dpWidth is an IntRef so the width measured inside the posted runnable is also written back
     * to the caller's holder.
     */
    private fun setGridColumns(dpWidth: Ref.IntRef, view: RecyclerView) {
        // Density converts pixels to dp. For example, a 1080 px wide list at density 3.0 is 360 dp
        // wide.
        val outMetrics = requireActivity().resources.displayMetrics
        val density = outMetrics.density
        // Integer truncation happens here and again in the division below. 360 dp / 43 gives 8
        // columns.
        dpWidth.element = (view.width / density).toInt()
        Logger.e	("width " , ">> " + dpWidth.element)
        // A width of 0 means the list has not been laid out yet, and then 5 columns are used.
        view.layoutManager = GridLayoutManager(activity, if (dpWidth.element > 0) dpWidth.element / 43 else 5)
    }
    /**
     * Runs on every scroll change. It starts the request for each section whose layout
     * checkViewFullyVisibleOnce reports fully visible. That check flips the view's tag to 0 on its
     * first success, so each request is started at most once per layout.
     */
    private fun showVisibleSections() {
        val scrollBounds = Rect()
        requireView().findViewById<NestedScrollView>(com.norvirex.norvirex.R.id.nestedScrollView).getHitRect(scrollBounds)
        // The sections are checked in page order, and several can fire in one scroll event when
        // they are all fully visible.
        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layRunComparision))) {//1st
            loadRunComparisonInsights()
        }
        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layHighestRunOver))) {//2nd
            loadHighestRunOverInsights()
        }
        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layOverComparision))) {//3rd
            loadOverComparisonInsights()
        }
        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layBoundaryComparision))) {//4th
            loadBoundaryComparison()
        }
        // The visibility check sits between the two other conditions. Before the match score
        // arrives it is skipped, so the tag stays 1 and later scrolls can still trigger it. Once
        // the score is known the tag is consumed on full visibility whatever matchInning is, and
        // only matchInning 1 starts the request.
        if (this::matchScoreModel.isInitialized && checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layBestFiveOver)) && matchScoreModel.matchInning == 1) {
            loadBestFiveOver()
        } else {
            // A matchInning of 2 hides the whole best five overs card. This check repeats on every
            // scroll event once the score is known.
            if (this::matchScoreModel.isInitialized && matchScoreModel.matchInning == 2) {
                requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestFiveOver).visibility = View.GONE
            }
        }

        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layMaidenOver))) {
            loadMaidenOverInInningInsights()
        }
        // The best batsman request is the only way the best partnership card gets data, because
        // its response callback starts loadBestPartnership.
        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layBestBatsman))) {
            loadBestBatsmanInsights()
        }
    }
    /**
     * Scrolls the nested scroll view so that view's top edge reaches the top, animating scrollY
     * over duration milliseconds. view.top is measured in the view's parent coordinates, which is
     * the scroll offset only for a view placed directly in the scrolled content.
     */
    private fun animateScrollTo(view: View, duration: Long) {
        val animator = ViewPropertyObjectAnimator
            .animate(requireView().findViewById<NestedScrollView>(com.norvirex.norvirex.R.id.nestedScrollView))
            .scrollY(view.top)
            .get()

        // An AnimatorSet wraps the single animator so the duration can be set on the set before it
        // starts.
        val animSet = AnimatorSet()
        animSet.play(animator)
        animSet.duration = duration
        animSet.start()
    }
    /**
     * Binds the best partnership card through the synthetic view accessors of the fragment layout.
     * Filter 0 uses entries 0 and 1 with fixed team titles. Other filters use entries 2 and 3 and
     * choose each title by teamId. Player name and score backgrounds come from graphConfig.color:
     * 0 and 1 for the left card, 2 and 3 for the right card.
     */
    fun bindBestPartnership() {
        // An empty graphData leaves every view as it was.
        if (bestPartnershipModel.graphData.size > 0) {
            // The inner layout is made visible here because initViews does not hide this one.
            cardBestPartnership.visibility = View.VISIBLE
            layBestPartnership.visibility = View.VISIBLE
            // The title comes from the server's graph config, so filter changes do not alter it.
            tvBestPartnershipTitle.text = bestPartnershipModel.graphConfig.name

            // Filter 0 shows entries 0 and 1 for team A and B; any other filter shows entries 2 and 3
            if (bestPartnershipFilter == 0) {
                tvTeamABestPartnershipTitle.text = getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                tvTeamBBestPartnershipTitle.text = getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)

                if (bestPartnershipModel.graphData.size > 0) {
                    // Both cards are shown again here, which also undoes a GONE set earlier by the
                    // other filter branch.
                    cardTeamABestPartnership.visibility = View.VISIBLE
                    // The team B card is shown only when entry 1 exists, and its views are
                    // refreshed below in that case.
                    cardTeamBBestPartnership.visibility =
                        if (bestPartnershipModel.graphData.size > 1) View.VISIBLE else View.GONE

                    // The pro badge appears only when the flag is exactly 1. Any other value, 0
                    // included, hides it.
                    ivProTeamAPlayerA.visibility = if (bestPartnershipModel.graphData.get(0).isPlayerAPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    ivProTeamAPlayerB.visibility = if (bestPartnershipModel.graphData.get(0).isPlayerBPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Player A always takes color 0 and player B color 1 in the left card,
                    // whichever filter is active.
                    tvTeamAPlayerAName.text = bestPartnershipModel.graphData.get(0).playerAName
                    tvTeamAPlayerBName.text = bestPartnershipModel.graphData.get(0).playerBName
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse. Nothing in this method catches it.
                    tvTeamAPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(0)))
                    tvTeamAPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(1)))

                    // An empty photo value shows the placeholder drawable. Otherwise
                    // Utils.setImageFromUrl loads the image with the fixed arguments shown.
                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(0).playerAProfilePhoto)) {
                        ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(0).playerAProfilePhoto,
                            ivTeamAPlayerAPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(0).playerBProfilePhoto)) {
                        ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(0).playerBProfilePhoto,
                            ivTeamAPlayerBPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }

                    // forWicket is joined with " Wicket" as given. For example, a value of "3rd"
                    // reads "3rd Wicket".
                    tvTeamAPartnershipForWicket.text =
                        bestPartnershipModel.graphData.get(0).forWicket + " Wicket"
                    // Runs are shown through toString, while the text below adds the "OFF " prefix
                    // to balls, so 48 balls reads "OFF 48".
                    tvTeamAPartnershipRuns.text = bestPartnershipModel.graphData.get(0).runs.toString()
                    tvTeamAPartnershipBalls.text = "OFF " + bestPartnershipModel.graphData.get(0).balls
                    // Each batsman's share is runs(balls) with both values truncated by toInt. For
                    // example, 45.0 runs off 38.0 balls reads "45(38)".
                    tvTeamAPartnershipPlayerAScore.text =
                        bestPartnershipModel.graphData.get(0).playerARuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            0
                        ).playerABalls.toInt() + ")"
                    tvTeamAPartnershipPlayerBScore.text =
                        bestPartnershipModel.graphData.get(0).playerBRuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            0
                        ).playerBBalls.toInt() + ")"

                    // The score chips reuse the name colors, so each batsman's chip matches that
                    // batsman's name.
                    tvTeamAPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(0)))
                    tvTeamAPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(1)))

                    // fromOver/toOver and fromRun/toRun are shown as sent. They mark where the
                    // partnership started and ended.
                    tvTeamAPartnershipStartOver.text = bestPartnershipModel.graphData.get(0).fromOver
                    tvTeamAPartnershipEndOver.text = bestPartnershipModel.graphData.get(0).toOver

                    tvTeamAPartnershipStartRun.text = bestPartnershipModel.graphData.get(0).fromRun
                    tvTeamAPartnershipEndRun.text = bestPartnershipModel.graphData.get(0).toRun
                }

                // Entry 1 fills the team B slot only when it exists. If it does not, the team B
                // card is hidden above.
                if (bestPartnershipModel.graphData.size > 1) {
                    // Entry 1 fills the right card with colors 2 and 3, which mirrors the left
                    // card's 0 and 1.
                    ivProTeamBPlayerA.visibility = if (bestPartnershipModel.graphData.get(1).isPlayerAPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivProTeamBPlayerB.visibility = if (bestPartnershipModel.graphData.get(1).isPlayerBPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    tvTeamBPlayerAName.text = bestPartnershipModel.graphData.get(1).playerAName
                    tvTeamBPlayerBName.text = bestPartnershipModel.graphData.get(1).playerBName

                    // graphConfig.color needs at least four entries whenever a second partnership
                    // exists, or get(2) throws.
                    tvTeamBPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(2)))
                    tvTeamBPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(3)))

                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(1).playerAProfilePhoto)) {
                        ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(1).playerAProfilePhoto,
                            ivTeamBPlayerAPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(1).playerBProfilePhoto)) {
                        ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(1).playerBProfilePhoto,
                            ivTeamBPlayerBPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }

                    // Same formatting as the left card, applied to entry 1.
                    tvTeamBPartnershipForWicket.text =
                        bestPartnershipModel.graphData.get(1).forWicket + " Wicket"
                    tvTeamBPartnershipRuns.text = bestPartnershipModel.graphData.get(1).runs.toString()
                    tvTeamBPartnershipBalls.text = "OFF " + bestPartnershipModel.graphData.get(1).balls
                    tvTeamBPartnershipPlayerAScore.text =
                        bestPartnershipModel.graphData.get(1).playerARuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            1
                        ).playerABalls.toInt() + ")"
                    tvTeamBPartnershipPlayerBScore.text =
                        bestPartnershipModel.graphData.get(1).playerBRuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            1
                        ).playerBBalls.toInt() + ")"

                    tvTeamBPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(2)))
                    tvTeamBPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(3)))

                    tvTeamBPartnershipStartOver.text = bestPartnershipModel.graphData.get(1).fromOver
                    tvTeamBPartnershipEndOver.text = bestPartnershipModel.graphData.get(1).toOver

                    tvTeamBPartnershipStartRun.text = bestPartnershipModel.graphData.get(1).fromRun
                    tvTeamBPartnershipEndRun.text = bestPartnershipModel.graphData.get(1).toRun
                }
            } else {
                if (bestPartnershipModel.graphData.size > 2) { //if data for team A available
                    // The left card follows entry 2's own teamId. If that id is not teamAId, the
                    // left card is titled with team B's name. So the slot order of entries 2 and 3
                    // does not fix which team appears where.
                    if (bestPartnershipModel.graphData.get(2).teamId == bestPartnershipModel.matchInfo.teamAId) {
                        tvTeamABestPartnershipTitle.text =
                            getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                    } else {
                        tvTeamABestPartnershipTitle.text =
                            getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)
                    }

                    // Shown again explicitly in case an earlier bind hid it when fewer than three
                    // entries existed.
                    cardTeamABestPartnership.visibility = View.VISIBLE
                    ivProTeamAPlayerA.visibility = if (bestPartnershipModel.graphData.get(2).isPlayerAPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivProTeamAPlayerB.visibility = if (bestPartnershipModel.graphData.get(2).isPlayerBPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    tvTeamAPlayerAName.text = bestPartnershipModel.graphData.get(2).playerAName
                    tvTeamAPlayerBName.text = bestPartnershipModel.graphData.get(2).playerBName

                    // The left card keeps colors 0 and 1 even when entry 2 belongs to team B.
                    tvTeamAPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(0)))
                    tvTeamAPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(1)))

                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(2).playerAProfilePhoto)) {
                        ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(2).playerAProfilePhoto,
                            ivTeamAPlayerAPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(2).playerBProfilePhoto)) {
                        ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(2).playerBProfilePhoto,
                            ivTeamAPlayerBPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }

                    tvTeamAPartnershipForWicket.text =
                        bestPartnershipModel.graphData.get(2).forWicket + " Wicket"
                    tvTeamAPartnershipRuns.text = bestPartnershipModel.graphData.get(2).runs.toString()
                    tvTeamAPartnershipBalls.text = "OFF " + bestPartnershipModel.graphData.get(2).balls
                    tvTeamAPartnershipPlayerAScore.text =
                        bestPartnershipModel.graphData.get(2).playerARuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            2
                        ).playerABalls.toInt() + ")"
                    tvTeamAPartnershipPlayerBScore.text =
                        bestPartnershipModel.graphData.get(2).playerBRuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            2
                        ).playerBBalls.toInt() + ")"

                    tvTeamAPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(0)))
                    tvTeamAPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(1)))

                    tvTeamAPartnershipStartOver.text = bestPartnershipModel.graphData.get(2).fromOver
                    tvTeamAPartnershipEndOver.text = bestPartnershipModel.graphData.get(2).toOver

                    tvTeamAPartnershipStartRun.text = bestPartnershipModel.graphData.get(2).fromRun
                    tvTeamAPartnershipEndRun.text = bestPartnershipModel.graphData.get(2).toRun
                } else {
                    // With at most two entries the innings 3/4 view has nothing for the left card,
                    // so it is hidden.
                    cardTeamABestPartnership.visibility = View.GONE
                }
                if (bestPartnershipModel.graphData.size > 3) { //if data for team B available
                    // Mirrors the left card's title rule. Entry 3 takes team A's name when its
                    // teamId is not teamBId.
                    if (bestPartnershipModel.graphData.get(3).teamId == bestPartnershipModel.matchInfo.teamBId) {
                        tvTeamBBestPartnershipTitle.text =
                            getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)
                    } else {
                        tvTeamBBestPartnershipTitle.text =
                            getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                    }

                    cardTeamBBestPartnership.visibility = View.VISIBLE
                    ivProTeamBPlayerA.visibility = if (bestPartnershipModel.graphData.get(3).isPlayerAPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivProTeamBPlayerB.visibility = if (bestPartnershipModel.graphData.get(3).isPlayerBPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    tvTeamBPlayerAName.text = bestPartnershipModel.graphData.get(3).playerAName
                    tvTeamBPlayerBName.text = bestPartnershipModel.graphData.get(3).playerBName

                    tvTeamBPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(2)))
                    tvTeamBPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(3)))

                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(3).playerAProfilePhoto)) {
                        ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(3).playerAProfilePhoto,
                            ivTeamBPlayerAPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                    if (Utils.isEmptyString(bestPartnershipModel.graphData.get(3).playerBProfilePhoto)) {
                        ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            bestPartnershipModel.graphData.get(3).playerBProfilePhoto,
                            ivTeamBPlayerBPhoto,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }

                    tvTeamBPartnershipForWicket.text =
                        bestPartnershipModel.graphData.get(3).forWicket + " Wicket"
                    tvTeamBPartnershipRuns.text = bestPartnershipModel.graphData.get(3).runs.toString()
                    tvTeamBPartnershipBalls.text = "OFF " + bestPartnershipModel.graphData.get(3).balls
                    tvTeamBPartnershipPlayerAScore.text =
                        bestPartnershipModel.graphData.get(3).playerARuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            3
                        ).playerABalls.toInt() + ")"
                    tvTeamBPartnershipPlayerBScore.text =
                        bestPartnershipModel.graphData.get(3).playerBRuns.toInt().toString() + "(" + bestPartnershipModel.graphData.get(
                            3
                        ).playerBBalls.toInt() + ")"

                    tvTeamBPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(2)))
                    tvTeamBPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color.get(3)))

                    tvTeamBPartnershipStartOver.text = bestPartnershipModel.graphData.get(3).fromOver
                    tvTeamBPartnershipEndOver.text = bestPartnershipModel.graphData.get(3).toOver

                    tvTeamBPartnershipStartRun.text = bestPartnershipModel.graphData.get(3).fromRun
                    tvTeamBPartnershipEndRun.text = bestPartnershipModel.graphData.get(3).toRun
                } else {
                    // Hidden when fewer than four entries exist, for example when only the third
                    // innings has been played.
                    cardTeamBBestPartnership.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Draws stacked bars of fours and sixes per over slot, one series per team. Both the boundary
     * response and onApplyFilter tag "6" call it. Any exception is printed and the method stops,
     * leaving the chart as far as it got.
     */
    fun showBoundaryComparisonChart() {
        try {
            // view!! throws once the fragment's view is gone; the catch below absorbs that.
            view!!.findViewById<CardView>(R.id.cardBoundaryComparision).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.layBoundaryComparision).visibility = View.VISIBLE

            val chartBoundaryComparision = view!!.findViewById<BarChart>(R.id.chartBoundaryComparision)
            // Markers, tap and drag highlights and touch are enabled here after setupBarChart
            // turned them off, so this chart shows a marker when a bar is tapped.
            chartBoundaryComparision.setDrawMarkers(true)

            // The marker is bound to the chart so it can keep its bubble inside the chart bounds.
            val mv = WormMarkerView(context)
            mv.setChartView(chartBoundaryComparision)
            // Set the marker to the chart
            chartBoundaryComparision.marker = mv

            chartBoundaryComparision.isHighlightPerTapEnabled = true
            chartBoundaryComparision.isHighlightPerDragEnabled = true
            // Clearing and resetting before refilling lets a filter change redraw from scratch
            // instead of merging with the old data sets.
            chartBoundaryComparision.clear()
            chartBoundaryComparision.invalidate()
            chartBoundaryComparision.resetTracking()
            chartBoundaryComparision.setTouchEnabled(true)

            // Each BarEntry holds a two-value array, which turns the bar into a stack with fours
            // at the bottom and sixes on top.
            val valuesStackedA = ArrayList<BarEntry>()
            val valuesStackedB = ArrayList<BarEntry>()
            // Labels are added only for inning 1 or inning 3 entries, so the x-axis names come
            // from the first innings of the chosen pair.
            val labels = ArrayList<String>()
            // index counts inning 1 or 3 slots and index1 counts inning 2 or 4 slots, so both
            // teams' bars start at x = 0 and line up slot by slot.
            var index = 0f
            var index1 = 0f
            // Filter 0 compares innings 1 and 2, any other filter compares innings 3 and 4
            if (boundaryComparisonFilter == null || boundaryComparisonFilter != 0) {
                // Innings 3 and 4 are split by teamId, the same way as in bindBestBatsman.
                for (i in 0 until boundaryComparisonModel.graphData.size) {
                    if (boundaryComparisonModel.graphData[i].inning == 3) {
                        labels.add(boundaryComparisonModel.graphData[i].overSlot)
                        if (boundaryComparisonModel.graphData[i].teamId == boundaryComparisonModel.matchInfo.teamAId) {
                            // For example, 2 fours and 1 six give a stack of [2, 1], 3 in total.
                            // The marker string takes sixes first and fours second, matching the
                            // argument order of four_six_marker.
                            valuesStackedA.add(
                                BarEntry(
                                    index,
                                    floatArrayOf(
                                        boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                        boundaryComparisonModel.graphData[i].get6s().toFloat()
                                    ),
                                    getString(
                                        R.string.four_six_marker,
                                        boundaryComparisonModel.graphData[i].get6s().toString(),
                                        boundaryComparisonModel.graphData[i].get4s().toString()
                                    ),
                                )
                            )
                        } else {
                            valuesStackedB.add(
                                BarEntry(
                                    index,
                                    floatArrayOf(
                                        boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                        boundaryComparisonModel.graphData[i].get6s().toFloat()
                                    ),
                                    getString(
                                        R.string.four_six_marker,
                                        boundaryComparisonModel.graphData[i].get6s().toString(),
                                        boundaryComparisonModel.graphData[i].get4s().toString()
                                    ),
                                )
                            )
                        }
                        // The counter advances once per inning 3 entry, whichever team received
                        // it.
                        index += 1
                    } else if (boundaryComparisonModel.graphData[i].inning == 4) {
                        // An inning 4 entry goes to team B when its teamId equals teamBId, and
                        // otherwise to team A.
                        if (boundaryComparisonModel.graphData[i].teamId == boundaryComparisonModel.matchInfo.teamBId) {
                            valuesStackedB.add(
                                BarEntry(
                                    index1,
                                    floatArrayOf(
                                        boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                        boundaryComparisonModel.graphData[i].get6s().toFloat()
                                    ),
                                    getString(
                                        R.string.four_six_marker,
                                        boundaryComparisonModel.graphData[i].get6s().toString(),
                                        boundaryComparisonModel.graphData[i].get4s().toString()
                                    ),
                                )
                            )
                        } else {
                            valuesStackedA.add(
                                BarEntry(
                                    index1,
                                    floatArrayOf(
                                        boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                        boundaryComparisonModel.graphData[i].get6s().toFloat()
                                    ),
                                    getString(
                                        R.string.four_six_marker,
                                        boundaryComparisonModel.graphData[i].get6s().toString(),
                                        boundaryComparisonModel.graphData[i].get4s().toString()
                                    ),
                                )
                            )
                        }
                        index1 += 1
                    }
                }
            } else {
                // Filter 0 needs no team check. Inning 1 always feeds series A and inning 2 series
                // B.
                for (i in 0 until boundaryComparisonModel.graphData.size) {
                    if (boundaryComparisonModel.graphData[i].inning == 1) {
                        labels.add(boundaryComparisonModel.graphData[i].overSlot)

                        valuesStackedA.add(
                            BarEntry(
                                index,
                                floatArrayOf(
                                    boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                    boundaryComparisonModel.graphData[i].get6s().toFloat()
                                ),
                                getString(
                                    R.string.four_six_marker,
                                    boundaryComparisonModel.graphData[i].get6s().toString(),
                                    boundaryComparisonModel.graphData[i].get4s().toString()
                                ),
                            )
                        )

                        index += 1
                    } else if (boundaryComparisonModel.graphData[i].inning == 2) {
                        valuesStackedB.add(
                            BarEntry(
                                index1,
                                floatArrayOf(
                                    boundaryComparisonModel.graphData[i].get4s().toFloat(),
                                    boundaryComparisonModel.graphData[i].get6s().toFloat()
                                ),
                                getString(
                                    R.string.four_six_marker,
                                    boundaryComparisonModel.graphData[i].get6s().toString(),
                                    boundaryComparisonModel.graphData[i].get4s().toString()
                                ),
                            )
                        )

                        index1 += 1
                    }
                }
            }
            // The formatter turns each integer x index into its label, so x = 0 shows the first
            // slot name.
            chartBoundaryComparision.xAxis.valueFormatter = CustomStringValueFormatter(labels)

            // A team with no entries adds no data set, so the chart can hold one or two sets.
            val dataSets = ArrayList<IBarDataSet>()
            if (valuesStackedA.size > 0) {
                // stacked
                view!!.findViewById<TextView>(R.id.tvBoundaryComparisionA).text = boundaryComparisonModel.matchInfo.teamAName
                view!!.findViewById<SquaredImageView>(R.id.ivBoundaryComparisionA).setBackgroundColor(Color.parseColor(boundaryComparisonModel.graphConfig.color[0]))
                val colors = ArrayList<Int>()
                // The stack colors follow entry order: color[1] for fours, then color[0] for
                // sixes. color[0] is also the legend swatch.
                colors.add(Color.parseColor(boundaryComparisonModel.graphConfig.color[1]))
                colors.add(Color.parseColor(boundaryComparisonModel.graphConfig.color[0]))

                // The set label is the team name and the stack labels are "4s" and "6s". No legend
                // is drawn, because setupBarChart disabled it.
                val set1 = BarDataSet(valuesStackedA, boundaryComparisonModel.matchInfo.teamAName)
                set1.setDrawValues(false)
                set1.colors = colors
                set1.setDrawIcons(false)
                set1.valueTypeface = typeface
                set1.setValueTextColor(Color.WHITE)
                set1.valueTextSize = 11f
                set1.stackLabels = arrayOf("4s", "6s")

                dataSets.add(set1)
            }

            if (valuesStackedB.size > 0) {
                // stacked
                view!!.findViewById<TextView>(R.id.tvBoundaryComparisionB).text = boundaryComparisonModel.matchInfo.teamBName
                view!!.findViewById<SquaredImageView>(R.id.ivBoundaryComparisionB).setBackgroundColor(Color.parseColor(boundaryComparisonModel.graphConfig.color[2]))
                val colors = ArrayList<Int>()
                // Team B uses color[3] for fours and color[2] for sixes, so graphConfig.color
                // needs at least four entries once team B has data.
                colors.add(Color.parseColor(boundaryComparisonModel.graphConfig.color[3]))
                colors.add(Color.parseColor(boundaryComparisonModel.graphConfig.color[2]))

                val set2 = BarDataSet(valuesStackedB, boundaryComparisonModel.matchInfo.teamBName)
                set2.setDrawValues(false)
                set2.colors = colors
                set2.setDrawIcons(false)
                set2.valueTypeface = typeface
                set2.setValueTextColor(Color.WHITE)
                set2.valueTextSize = 11f
                set2.stackLabels = arrayOf("4s", "6s")

                dataSets.add(set2)
            }

            // The BarData built from the sets below replaces everything that clear() removed.
            val data = BarData(dataSets)
            // This data-level formatter is applied to every set, replacing any per-set formatter.
            data.setValueFormatter(CustomNonZeroValueFormatter())

            data.setValueTypeface(typeface)
            data.setValueTextColor(Color.WHITE)
            // ChartData.setDrawValues applies to every data set, so it overrides the
            // setDrawValues(false) made on each set above.
            data.setDrawValues(true)
            data.setValueTextSize(12f)

            // Values are drawn inside the bars, which suits the white value text.
            chartBoundaryComparision.setDrawValueAboveBar(false)
            chartBoundaryComparision.data = data
            chartBoundaryComparision.legend.xEntrySpace = 6f

            // Width, group space and bar space are chosen so one group of two bars spans exactly
            // one x unit.
            val barWidth = 0.4f // x2 dataset

            val groupSpace = 0.14f
            val barSpace = 0.03f // x2 dataset
            chartBoundaryComparision.barData.barWidth = barWidth
            // restrict the x-axis range
            chartBoundaryComparision.xAxis.axisMinimum = -data.barWidth / 2
            // The axis runs from -0.2 to the longer series' length minus 0.2. For example, 5 slots
            // for team A and 4 for team B give -0.2 to 4.8, which fits five groups.
            chartBoundaryComparision.xAxis.axisMaximum =
                (if (valuesStackedA.size > valuesStackedB.size) valuesStackedA.size else valuesStackedB.size) - data.barWidth / 2
            // groupBars moves each set's bars side by side from the axis start, so the x values
            // stored in the entries become group positions.
            chartBoundaryComparision.groupBars(-data.barWidth / 2, groupSpace, barSpace)
            chartBoundaryComparision.invalidate()
            // The 1500 ms animation on both axes replays on every filter change.
            chartBoundaryComparision.animateXY(1500, 1500)
        } catch (e: Exception) {
            // Only printed; the card stays visible with whatever was drawn before the failure.
            e.printStackTrace()
        }
    }
    /**
     * Logs a user action on a card with the card name, the match id as text and the action type.
     * onClick passes "info", "share", "video" or "filter". A tracker failure is printed and not
     * thrown.
     */
    fun logBattingInsightAction(carName: String?, actionType: String?) {
        try {
            // Keys and values are passed as alternating pairs to logEvent.
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_batting_insights_action",
                "carName",
                carName,
                "matchId",
                matchId.toString(),
                "actionType",
                actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Logs that a card was shown. Each response callback calls it after binding, so a failed
     * request logs nothing.
     */
    fun logBattingInsightView(carName: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_batting_insights",
                "carName",
                carName,
                "matchId",
                matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Fills the highest run over cards. Unless the index is 0, the per-team data
    // sits at graph data positions 2 and 3 instead of 0 and 1.
    fun setupHighestRunCard() {
        // The card, inner layout and title are set before the empty check, so an empty response
        // still shows a titled card with no rows.
        view!!.findViewById<CardView>(R.id.cardHighestRunOver).visibility = View.VISIBLE

        view!!.findViewById<LinearLayout>(R.id.layHighestRunOver).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tvHighestRunOverTitle).text =
            highestRunInOverModel.graphConfig.name

        // With no graph data nothing else is touched, and the team cards keep their earlier state.
        if (highestRunInOverModel.graphData.size == 0) {
            return
        }
        // The over number comes from the first overData item's currentOver, shown through the over
        // string resource.
        if (highestRunInOverModel.graphData[0].overData.size > 0) {
            view!!.findViewById<TextView>(R.id.tvOverNumberTeamA).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvOverNumberTeamA).text = getString(
                R.string.over,
                highestRunInOverModel.graphData[0].overData[0].currentOver.toString()
            )
        } else {
            view!!.findViewById<TextView>(R.id.tvOverNumberTeamA).visibility = View.GONE
        }


        // The team B over number always reads position 1, even on the innings 3/4 filter.
        if (highestRunInOverModel.graphData.size > 1 && highestRunInOverModel.graphData[1].overData.size > 0) {
            view!!.findViewById<TextView>(R.id.tvOverNumberTeamB).text = getString(
                R.string.over,
                highestRunInOverModel.graphData[1].overData[0].currentOver.toString()
            )
        } else {
            view!!.findViewById<TextView>(R.id.tvOverNumberTeamB).visibility = View.GONE
        }

        // limit is reused for each loop below and holds the size of the list being colored.
        var limit = 0

        // null is handled like any non-zero index, so it shows positions 2 and 3.
        if (highestRunInOverIndex == null || highestRunInOverIndex != 0) {
            // Colors are handed out by position in the batsman lists. Batsman i gets color i, so
            // the color list must be at least as long as each batsmen list.
            val colorCodes = highestRunInOverModel.graphConfig.color

            // Position 2 exists only when a third innings was played. Without it the left card is
            // hidden.
            if (highestRunInOverModel.graphData.size > 2) {
                view!!.findViewById<CardView>(R.id.cardTeamAOver).visibility = View.VISIBLE
                // The left card's title follows position 2's teamId, so it may show team B's name.
                if (highestRunInOverModel.matchInfo.teamAId == highestRunInOverModel.graphData[2].teamId) {
                    view!!.findViewById<TextView>(R.id.tvTeamARunOverTitle).text = getString(
                        R.string.title_team_name_for,
                        highestRunInOverModel.matchInfo.teamAName
                    )
                } else {
                    view!!.findViewById<TextView>(R.id.tvTeamARunOverTitle).text = getString(
                        R.string.title_team_name_for,
                        highestRunInOverModel.matchInfo.teamBName
                    )
                }

                // totalRun is truncated before display. For example, 24.0 reads "24" followed by
                // the runs string.
                view!!.findViewById<TextView>(R.id.tvTotalRunTeamA).text = "${
                    highestRunInOverModel.graphData[2].totalRun.toInt().toString()
                } ${
                    getString(
                        R.string.runs
                    )
                }"

                // The color is written into the model objects themselves, so the over adapter and
                // the legend adapter read the same color for the same batsman.
                limit = highestRunInOverModel.graphData[2].batsmenData.size
                for (index in 0 until limit) {
                    highestRunInOverModel.graphData[2].batsmenData[index].colorName =
                        colorCodes[index]
                }

                // Every bowler gets the same bowler_active drawable for the legend.
                limit = highestRunInOverModel.graphData[2].bowlerData.size
                for (index in 0 until limit) {
                    highestRunInOverModel.graphData[2].bowlerData[index].resourceId =
                        R.drawable.bowler_active
                }
                // The over adapter gets the batsmen, which carry their colors, together with the
                // over's ball data.
                highestRunOverAdapter = HighestRunOverAdaperKt(
                    highestRunInOverModel.graphData[2].batsmenData,
                    requireActivity(),
                    R.layout.raw_hieghest_run_in_over,
                    highestRunInOverModel.graphData[2].overData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamA).adapter =
                    highestRunOverAdapter

                // The batsmen legend and the bowler legend below share one adapter class and
                // differ only in the list they receive.
                playerLegendAdapter = PlayerLegendAdaperKt(
                    requireActivity(),
                    R.layout.raw_player_legend,
                    highestRunInOverModel.graphData[2].batsmenData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamABatsman).adapter =
                    playerLegendAdapter

                legendAdapterA = PlayerLegendAdaperKt(
                    requireActivity(),
                    R.layout.raw_player_legend,
                    highestRunInOverModel.graphData[2].bowlerData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamABowler).adapter =
                    legendAdapterA
            } else {
                // GONE hides the card; the filter 0 branch below makes it visible again.
                view!!.findViewById<CardView>(R.id.cardTeamAOver).visibility = View.GONE
            }


            // Position 3 fills the right card, and its title is chosen by matching teamId against
            // teamBId.
            if (highestRunInOverModel.graphData.size > 3) {
                if (highestRunInOverModel.matchInfo.teamBId == highestRunInOverModel.graphData[3].teamId) {
                    view!!.findViewById<TextView>(R.id.tvTeamBRunOverTitle).text = getString(
                        R.string.title_team_name_for,
                        highestRunInOverModel.matchInfo.teamBName
                    )
                } else {
                    view!!.findViewById<TextView>(R.id.tvTeamBRunOverTitle).text = getString(
                        R.string.title_team_name_for,
                        highestRunInOverModel.matchInfo.teamAName
                    )
                }

                // Made visible again after an earlier call on this path may have hidden it.
                view!!.findViewById<CardView>(R.id.cardTeamBOver).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvTotalRunTeamB).text = "${
                    highestRunInOverModel.graphData[3].totalRun.toInt().toString()
                } ${
                    getString(
                        R.string.runs
                    )
                }"


                // Colors restart at index 0 for team B, so both teams use the same palette order.
                limit = highestRunInOverModel.graphData[3].batsmenData.size
                for (index in 0 until limit) {
                    highestRunInOverModel.graphData[3].batsmenData[index].colorName =
                        colorCodes[index]
                }

                limit = highestRunInOverModel.graphData[3].bowlerData.size
                for (index in 0 until limit) {
                    highestRunInOverModel.graphData[3].bowlerData[index].resourceId =
                        R.drawable.bowler_active
                }

                // The same rebuild as for the left card, applied to position 3.
                highestRunOverAdapter2 = HighestRunOverAdaperKt(
                    highestRunInOverModel.graphData[3].batsmenData,
                    requireActivity(),
                    R.layout.raw_hieghest_run_in_over,
                    highestRunInOverModel.graphData[3].overData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamB).adapter =
                    highestRunOverAdapter2

                playerLegendAdapterSecond = PlayerLegendAdaperKt(
                    requireActivity(),
                    R.layout.raw_player_legend,
                    highestRunInOverModel.graphData[3].batsmenData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBBatsman).adapter =
                    playerLegendAdapterSecond

                playerLegendAdapter2 = PlayerLegendAdaperKt(
                    requireActivity(),
                    R.layout.raw_player_legend,
                    highestRunInOverModel.graphData[3].bowlerData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBBowler).adapter =
                    playerLegendAdapter2
            } else {
                // Hidden when no fourth innings entry exists.
                view!!.findViewById<CardView>(R.id.cardTeamBOver).visibility = View.GONE
            }


        } else {
            // On filter 0 the titles are fixed to team A and team B, since positions 0 and 1 are
            // taken to be in that order.
            view!!.findViewById<TextView>(R.id.tvTeamARunOverTitle).text = getString(
                R.string.title_team_name_for,
                highestRunInOverModel.matchInfo.teamAName
            )
            view!!.findViewById<TextView>(R.id.tvTeamBRunOverTitle).text = getString(
                R.string.title_team_name_for,
                highestRunInOverModel.matchInfo.teamBName
            )
            // Team A's card is forced visible, and team B's card whenever position 1 exists, which
            // undoes any GONE set by an earlier call on the other path.
            val hasTeamB = highestRunInOverModel.graphData.size > 1
            view!!.findViewById<CardView>(R.id.cardTeamAOver).visibility = View.VISIBLE
            view!!.findViewById<CardView>(R.id.cardTeamBOver).visibility = if (hasTeamB) View.VISIBLE else View.GONE

            // Same per-index color assignment as the other branch, applied to positions 0 and 1.
            val colorCodes = highestRunInOverModel.graphConfig.color


            // Position 0 is read without a size check beyond the earlier non-empty return, which
            // guarantees it exists.
            limit = highestRunInOverModel.graphData[0].batsmenData.size
            for (index in 0 until limit) {
                highestRunInOverModel.graphData[0].batsmenData[index].colorName = colorCodes[index]
            }
            limit = highestRunInOverModel.graphData[0].bowlerData.size
            for (index in 0 until limit) {
                highestRunInOverModel.graphData[0].bowlerData[index].resourceId =
                    R.drawable.bowler_active
            }

            // Each position-1 step is guarded so a single-innings response fills only the left
            // card.
            if (hasTeamB) {
                limit = highestRunInOverModel.graphData[1].batsmenData.size
                for (index in 0 until limit) {
                    highestRunInOverModel.graphData[1].batsmenData[index].colorName = colorCodes[index]
                }
                limit = highestRunInOverModel.graphData[1].bowlerData.size
                for (index in 0 until limit) {
                    highestRunInOverModel.graphData[1].bowlerData[index].resourceId =
                        R.drawable.bowler_active
                }
            }

            // The left total is always written, and the right total only when position 1 exists.
            view!!.findViewById<TextView>(R.id.tvTotalRunTeamA).text = "${
                highestRunInOverModel.graphData[0].totalRun.toInt().toString()
            } ${
                getString(
                    R.string.runs
                )
            }"

            if (hasTeamB) {
                view!!.findViewById<TextView>(R.id.tvTotalRunTeamB).text = "${
                    highestRunInOverModel.graphData[1].totalRun.toInt().toString()
                } ${
                    getString(
                        R.string.runs
                    )
                }"
            }

            // A new adapter is attached on every filter change instead of updating the old one
            // with new data.
            highestRunOverAdapter = HighestRunOverAdaperKt(
                highestRunInOverModel.graphData[0].batsmenData,
                requireActivity(),
                R.layout.raw_hieghest_run_in_over,
                highestRunInOverModel.graphData[0].overData
            )
            view!!.findViewById<RecyclerView>(R.id.recycleTeamA).adapter =
                highestRunOverAdapter


            // Without position 1 the right list keeps its previous adapter, but its card is
            // already hidden above.
            if (hasTeamB) {
                highestRunOverAdapter2 = HighestRunOverAdaperKt(
                    highestRunInOverModel.graphData[1].batsmenData,
                    requireActivity(),
                    R.layout.raw_hieghest_run_in_over,
                    highestRunInOverModel.graphData[1].overData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamB).adapter =
                    highestRunOverAdapter2
            }

            // The batsmen legends come next and reuse the lists that now carry colors.
            playerLegendAdapter = PlayerLegendAdaperKt(
                requireActivity(),
                R.layout.raw_player_legend,
                highestRunInOverModel.graphData[0].batsmenData
            )
            view!!.findViewById<RecyclerView>(R.id.recycleTeamABatsman).adapter =
                playerLegendAdapter

            if (hasTeamB) {
                playerLegendAdapterSecond = PlayerLegendAdaperKt(
                    requireActivity(),
                    R.layout.raw_player_legend,
                    highestRunInOverModel.graphData[1].batsmenData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBBatsman).adapter =
                    playerLegendAdapterSecond
            }

            // Bowler legends last; every row got the same drawable above.
            legendAdapterA = PlayerLegendAdaperKt(
                requireActivity(),
                R.layout.raw_player_legend,
                highestRunInOverModel.graphData[0].bowlerData
            )
            view!!.findViewById<RecyclerView>(R.id.recycleTeamABowler).adapter =
                legendAdapterA

            if (hasTeamB) {
                playerLegendAdapter2 = PlayerLegendAdaperKt(
                    requireActivity(),
                    R.layout.raw_player_legend,
                    highestRunInOverModel.graphData[1].bowlerData
                )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBBowler).adapter =
                    playerLegendAdapter2
            }
        }
    }
    /**
     * Splits maiden overs into team A and team B lists according to boundarySelector and binds
     * them to two lists. The maiden over response calls it, and onApplyFilter tag "3" calls it
     * again. The lists are untyped and cast when added to and when handed to the adapter, so
     * graphData entries must be GraphDataMaidenOverInInning.
     */
    fun showMaidenOverInsights() {
        // Empty data hides the whole card and leaves both lists as they were.
        if (maidenOverInInningModel.graphData.size > 0) {
            view!!.findViewById<CardView>(R.id.cardMaidenOver).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.layMaidenOver).visibility = View.VISIBLE

            // These team titles use title_team_name_by instead of the title_team_name_for used by
            // the other cards.
            view!!.findViewById<TextView>(R.id.tvMaidenOverTitle).text = maidenOverInInningModel.graphConfig.name
            view!!.findViewById<TextView>(R.id.tvTeamAMaidenOverTitle).text =
                getString(R.string.title_team_name_by, maidenOverInInningModel.matchInfo.teamAName)
            view!!.findViewById<TextView>(R.id.tvTeamBMaidenOverTitle).text =
                getString(R.string.title_team_name_by, maidenOverInInningModel.matchInfo.teamBName)

            // Declared as MutableList<*> and cast to ArrayList<Any?> for each add. The cast cannot
            // fail because both lists are created as ArrayList.
            val maidenOversByTeamAList: MutableList<*> = ArrayList<Any?>()
            val maidenOversByTeamBList: MutableList<*> = ArrayList<Any?>()
            // 0 selects innings 1 and 2; otherwise innings 3 and 4 are split by team id
            if (boundarySelector == null || boundarySelector != 0) {
                // A non-zero or null selector takes innings 3 and 4 and ignores every other
                // inning.
                for (i in maidenOverInInningModel.graphData.indices) {
                    // The branches are inverted. This one handles every entry that is not inning 3
                    // but acts only on inning 4, so innings 1, 2 and null are skipped.
                    if (maidenOverInInningModel.graphData[i].inning == null || maidenOverInInningModel.graphData[i].inning != 3) {
                        // An inning 4 entry with teamBId goes to B, and any other team goes to A.
                        if (maidenOverInInningModel.graphData[i].inning != null && maidenOverInInningModel.graphData[i].inning == 4) {
                            if (maidenOverInInningModel.graphData[i].teamId == maidenOverInInningModel.matchInfo.teamBId) (maidenOversByTeamBList as ArrayList<Any?>).add(
                                maidenOverInInningModel.graphData[i]
                            ) else (maidenOversByTeamAList as ArrayList<Any?>).add(maidenOverInInningModel.graphData[i])
                        }
                    } else {
                        // An inning 3 entry with teamAId goes to A, and any other team goes to B.
                        if (maidenOverInInningModel.graphData[i].teamId == maidenOverInInningModel.matchInfo.teamAId) (maidenOversByTeamAList as ArrayList<Any?>).add(
                            maidenOverInInningModel.graphData[i]
                        ) else (maidenOversByTeamBList as ArrayList<Any?>).add(maidenOverInInningModel.graphData[i])
                    }
                }
            } else {
                for (i in maidenOverInInningModel.graphData.indices) {
                    // Filter 0 maps inning 1 to A and inning 2 to B with no team check. Entries
                    // with a null inning fall through without being added.
                    if (maidenOverInInningModel.graphData[i].inning == null || maidenOverInInningModel.graphData[i].inning != 1) {
                        if (maidenOverInInningModel.graphData[i].inning != null && maidenOverInInningModel.graphData[i].inning == 2) {
                            (maidenOversByTeamBList as ArrayList<Any?>).add(maidenOverInInningModel.graphData[i])
                        }
                    } else {
                        (maidenOversByTeamAList as ArrayList<Any?>).add(maidenOverInInningModel.graphData[i])
                    }
                }
            }
            // A non-empty list shows its rows and header and hides the "no data" text. An empty
            // list does the reverse.
            if (maidenOversByTeamAList.size > 0) {
                view!!.findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.layTeamAMaidenOverheader).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvNoDataTeamAMaidenOver).visibility = View.GONE
                // More than 4 rows caps the list at 150 dp, so it scrolls inside the card. With 4
                // or fewer it wraps its content.
                if (maidenOversByTeamAList.size > 4) {
                    // dipToPixels converts with the screen density. For example, 150 dp at density
                    // 2.0 gives 300 px.
                    val height = dipToPixels(150f).toInt()
                    val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                height
                            )
                    view!!.findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).layoutParams = params
                } else {
                    // New LinearLayout params replace any earlier fixed height, so going from 6
                    // rows to 3 shrinks the list again.
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    view!!.findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).layoutParams = params
                }

                // The unchecked cast to List<GraphDataMaidenOverInInning> does not check the
                // element type at runtime.
                maidenOverAdapter =
                        MaidenOverinInningAdaperKt(
                            requireActivity(),
                            R.layout.raw_maiden_over_match_insight, maidenOversByTeamAList as List<GraphDataMaidenOverInInning>
                        )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).adapter = maidenOverAdapter
            } else {
                // The "no data" text replaces the list and header for a team with no maiden overs.
                view!!.findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.layTeamAMaidenOverheader).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tvNoDataTeamAMaidenOver).visibility = View.VISIBLE
            }

            // Same rules for team B, including the 150 dp cap above 4 rows.
            if (maidenOversByTeamBList.size > 0) {
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.layTeamBMaidenOverheader).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvNoDataTeamBMaidenOver).visibility = View.GONE
                if (maidenOversByTeamBList.size > 4) {
                    val height = dipToPixels(150f).toInt()
                    val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                height
                            )
                    view!!.findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).layoutParams = params
                } else {
                    val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    view!!.findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).layoutParams = params
                }
                maidenOverAdapterSecond =
                        MaidenOverinInningAdaperKt(
                            requireActivity(),
                            R.layout.raw_maiden_over_match_insight, maidenOversByTeamBList as List<GraphDataMaidenOverInInning>
                        )
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).adapter = maidenOverAdapterSecond
            } else {
                view!!.findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.layTeamBMaidenOverheader).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tvNoDataTeamBMaidenOver).visibility = View.VISIBLE
            }
        } else {
            // Hiding only the card means a filter change cannot bring back a card that had no
            // data.
            view!!.findViewById<CardView>(R.id.cardMaidenOver).visibility = View.GONE
        }
    }
    /**
     * Writes both teams' names, score summaries and the match summary from matchScoreModel.
     * matchScoreModel must already be set.
     */
    fun showMatchScore() {
        view!!.findViewById<TextView>(R.id.tvTeamAName).text = matchScoreModel.teamA.name
        view!!.findViewById<TextView>(R.id.tvTeamBName).text = matchScoreModel.teamB.name
        view!!.findViewById<TextView>(R.id.tvTeamAScore).text = matchScoreModel.teamA.summary
        view!!.findViewById<TextView>(R.id.tvTeamBScore).text = matchScoreModel.teamB.summary
        view!!.findViewById<TextView>(R.id.tvMatchSummary).text = matchScoreModel.matchSummary
        // Overs are shown in brackets only when matchInning is 1. For example, 20.0 reads
        // "(20.0)". Otherwise both over labels are hidden.
        if(matchScoreModel.matchInning == 1)  {
            view!!.findViewById<TextView>(R.id.tvTeamAOvers).text = ("("+matchScoreModel.teamA.oversPlayed+")")
            view!!.findViewById<TextView>(R.id.tvTeamBOvers).text = ("("+matchScoreModel.teamB.oversPlayed+")")

        } else {
            // GONE is set only in this branch, and the other branch does not set visibility.
            view!!.findViewById<TextView>(R.id.tvTeamAOvers).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvTeamBOvers).visibility = View.GONE
        }
    }
    /**
     * Draws grouped bars of runs per over slot for two teams, with "runs/wickets" strings as each
     * bar's value label. The over comparison response calls it, and onApplyFilter tag "2" calls it
     * again. Exceptions are swallowed by the empty catch.
     */
    fun setupOverComparisonChart() {
        try {
            // The inner layout is made visible here because initViews starts it INVISIBLE.
            requireView().findViewById<CardView>(R.id.cardOverComparision).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layOverComparision).visibility = View.VISIBLE
            // Markers and highlights are turned back on here after setupBarChart disabled them, so
            // tapping a bar shows the run_wickets_marker text.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).setDrawMarkers(true)
            // WormMarkerView needs the chart reference to keep its bubble inside the chart bounds.
            val mv = WormMarkerView(context)
            mv.chartView = requireView().findViewById<BarChart>(R.id.chartOverComparision) // For bounds control
            requireView().findViewById<BarChart>(R.id.chartOverComparision).marker = mv
            requireView().findViewById<BarChart>(R.id.chartOverComparision).isHighlightPerTapEnabled = true
            requireView().findViewById<BarChart>(R.id.chartOverComparision).isHighlightPerDragEnabled = true
            // clear() drops the previous data sets so a filter change starts from empty.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).clear()
            requireView().findViewById<BarChart>(R.id.chartOverComparision).invalidate()
            requireView().findViewById<BarChart>(R.id.chartOverComparision).resetTracking()

            requireView().findViewById<BarChart>(R.id.chartOverComparision).setTouchEnabled(true)

            // Reassigned for each entry and then copied into the run/wicket label lists.
            var strValue: String? = null

            // yValsA is team A's series and yVals1 team B's series, whichever innings the filter
            // picks.
            val yVals1 = ArrayList<BarEntry>()
            val yValsA = ArrayList<BarEntry>()

            // xVals holds slot names, and runWicketsA and runWicketsB hold one label per bar in
            // the same order as their series.
            val xVals = java.util.ArrayList<String>()
            val runWicketsA = java.util.ArrayList<String>()
            val runWicketsB = java.util.ArrayList<String>()

            // An inning order of 0 compares the first two innings, anything else the third and fourth
            if (inningOrder == null || inningOrder != 0) {
                // Two counters so that both teams' bars start at x = 0 and line up slot by slot.
                var x1Value = 0f
                var x2Value = 0f
                for (i in overComparisonModel.graphData.indices) {
                    // Only inning 3 entries add an x label, so the axis names follow the third
                    // innings' slots.
                    if (overComparisonModel.graphData[i].inning == 3) {
                        xVals.add(overComparisonModel.graphData[i].overSlot)

                        // Inning 3 is split by teamAId, like the other cards.
                        if (overComparisonModel.graphData[i].teamId == overComparisonModel.matchInfo.teamAId) {
                            // Runs are truncated to an integer, and a slash with the wicket value
                            // is added only when at least one wicket fell. For example, 45 runs
                            // with no wicket reads "45".
                            strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                            strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                                "/${overComparisonModel.graphData[i].totalWicket}"
                            } else {
                                ""
                            }
                            runWicketsA.add(strValue)
                            // The bar height is the truncated run total, while the marker text
                            // passes both raw values through toString.
                            yValsA.add(
                                BarEntry(
                                    x1Value,
                                    overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                    getString(
                                        R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                    )
                                )
                            )
                        } else {
                            strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                            strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                                "/${overComparisonModel.graphData[i].totalWicket}"
                            } else {
                                ""
                            }
                            runWicketsB.add(strValue)
                            yVals1.add(
                                BarEntry(
                                    x1Value,
                                    overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                    getString(
                                        R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                    )
                                )
                            )
                        }
                        // Advances for every inning 3 entry, whichever team got it.
                        x1Value++
                    } else if (overComparisonModel.graphData[i].inning == 4) {
                        // An inning 4 entry with teamBId goes to B, and any other team goes to A.
                        // Its x position comes from x2Value.
                        if (overComparisonModel.graphData[i].teamId == overComparisonModel.matchInfo.teamBId) {
                            strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                            strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                                "/${overComparisonModel.graphData[i].totalWicket}"
                            } else {
                                ""
                            }
                            runWicketsB.add(strValue)
                            yVals1.add(
                                BarEntry(
                                    x2Value,
                                    overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                    getString(
                                        R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                    )
                                )
                            )
                        } else {
                            strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                            strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                                "/${overComparisonModel.graphData[i].totalWicket}"
                            } else {
                                ""
                            }
                            runWicketsA.add(strValue)
                            yValsA.add(
                                BarEntry(
                                    x2Value,
                                    overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                    getString(
                                        R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                    )
                                )
                            )
                        }
                        // Counts inning 4 entries on their own, starting from 0.
                        x2Value++
                    }
                }

            } else {
                var x1Value = 0f
                var x2Value = 0f
                for (i in overComparisonModel.graphData.indices) {

                    // Filter 0 maps inning 1 to team A and inning 2 to team B without checking
                    // teamId.
                    if (overComparisonModel.graphData[i].inning == 1) {
                        // Labels again come only from the first innings of the pair.
                        xVals.add(overComparisonModel.graphData[i].overSlot)

                        strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                        strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                            "/${overComparisonModel.graphData[i].totalWicket}"
                        } else {
                            ""
                        }
                        runWicketsA.add(strValue)
                        yValsA.add(
                            BarEntry(
                                x1Value,
                                overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                getString(
                                    R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                )
                            )
                        )
                        // x1Value and x2Value grow separately, so slot k of each innings shares x
                        // = k.
                        x1Value++

                    } else if (overComparisonModel.graphData[i].inning == 2) {
                        strValue = "${overComparisonModel.graphData[i].totalRun.toInt()}"
                        strValue += if (overComparisonModel.graphData[i].totalWicket.toInt() > 0) {
                            "/${overComparisonModel.graphData[i].totalWicket}"
                        } else {
                            ""
                        }
                        // Same label rule for the second innings' bars.
                        runWicketsB.add(strValue)
                        yVals1.add(
                            BarEntry(
                                x2Value,
                                overComparisonModel.graphData[i].totalRun.toInt().toFloat(),
                                getString(
                                    R.string.run_wickets_marker, overComparisonModel.graphData[i].totalRun.toString(), overComparisonModel.graphData[i].totalWicket.toString()
                                )
                            )
                        )
                        x2Value++
                    }
                }

            }

            // The shared x labels come from xVals, which holds one label per inning 1 or 3 slot.
            val xAxis = requireView().findViewById<BarChart>(R.id.chartOverComparision).xAxis
            xAxis.valueFormatter = CustomStringValueFormatter(xVals)
            val set1: BarDataSet
            var set2: BarDataSet

            // create a data object for the data sets
            val data1s = BarData()

            // A team with no entries adds no data set and leaves its legend text and swatch as
            // they were.
            if (yValsA.size > 0) {
                requireView().findViewById<TextView>(R.id.tvOverComparisionA).text = overComparisonModel.matchInfo.teamAName
                requireView().findViewById<SquaredImageView>(R.id.ivOverComparisionA).setBackgroundColor(
                    Color.parseColor(overComparisonModel.graphConfig.color[0])
                )

                // Team A's bars, swatch and value labels all use color[0], and team B's use
                // color[1].
                set1 = BarDataSet(yValsA, overComparisonModel.matchInfo.teamAName)
                set1.setDrawValues(false)
                set1.color = Color.parseColor(overComparisonModel.graphConfig.color[0])
                // CustomStringValueFormatter is given the run/wicket strings, and each string
                // follows its bar's entry order.
                set1.setValueFormatter(CustomStringValueFormatter(runWicketsA))
                set1.setDrawIcons(false)
                set1.valueTypeface = typeface
                set1.setValueTextColor(Color.WHITE)
                set1 .valueTextSize = 11f

                data1s.addDataSet(set1)
            }
            // Team B's set is added second, so groupBars places its bar to the right in each
            // group.
            if (yVals1.size > 0) {
                requireView().findViewById<TextView>(R.id.tvOverComparisionB).text = overComparisonModel.matchInfo.teamBName
                requireView().findViewById<SquaredImageView>(R.id.ivOverComparisionB).setBackgroundColor(
                    Color.parseColor(overComparisonModel.graphConfig.color[1])
                )

                // create a dataset and give it a type
                set2 = BarDataSet(yVals1, overComparisonModel.matchInfo.teamBName)
                set2.setDrawValues(false)
                set2.color = Color.parseColor(overComparisonModel.graphConfig.color[1])
                set2.setDrawIcons(false)
                set2.valueTypeface = typeface
                set2.setValueTextColor(Color.WHITE)
                set2.valueTextSize = 11f
                set2.setValueFormatter(CustomStringValueFormatter(runWicketsB))

                data1s.addDataSet(set2)
            }
            // setDrawValues(true) on the data object reaches every set and so overrides the
            // per-set false above.
            data1s.setValueTypeface(typeface)
            data1s.setValueTextColor(Color.WHITE)
            data1s.setDrawValues(true)
            data1s.setValueTextSize(12F)
            // set data
            requireView().findViewById<BarChart>(R.id.chartOverComparision).data = data1s
            // The same 0.4 width with 0.03 bar space and 0.14 group space makes each group exactly
            // one x unit wide.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).barData.setBarWidth(0.4f)

            // Starting at minus half a bar width puts the first group's left edge on the axis
            // start.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).xAxis.axisMinimum =
                -data1s.getBarWidth() / 2
            // The maximum follows the longer series. For example, 10 slots for A and 8 for B give
            // 10 - 0.2 = 9.8.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).xAxis.axisMaximum =
                (if (yValsA.size > yVals1.size) yValsA.size else yVals1.size)
                    .toFloat() - data1s.getBarWidth() / 2

            // groupBars positions the two sets side by side starting from the axis minimum.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).groupBars(
                -data1s.getBarWidth() / 2,
                0.14f,
                0.03f
            )

            requireView().findViewById<BarChart>(R.id.chartOverComparision).invalidate()
            // Replays a 1500 ms animation on both axes on every rebind.
            requireView().findViewById<BarChart>(R.id.chartOverComparision).animateXY(1500, 1500)
        } catch (e: Exception) {
        }
    }
    internal var matchInfoModel: MatchInfoModel? = null
    var params: ViewGroup.LayoutParams? = null
    /**
     * type 0 = Top Batting, 1 = Top Batting Innings Wise, 2 = Top Bowling, 3 = Top Bowling Innings Wise
     * */
    internal var type: Int = 0
    var leadboardDataList: ArrayList<MatchPlayerStatsModel> = ArrayList()
    var inningDismissalList: ArrayList<DismissalSummaryModel> = ArrayList()
    var strPlayerType: Int = 0
    private var MATCH_INFO: String? = null
    private var TEAM_DATA: String? = null
    var helpWrapperList: ArrayList<HelpWrapper> = ArrayList()
    /**
     * Read by loadComparisionsChart, loadExtrasChart and setLegendList. Reading it before
     * assignment throws UninitializedPropertyAccessException, which those methods' catch blocks
     * absorb.
     */
    lateinit var model: MatchInsightsModel
    /**
     * Draws the run comparison chart: six fixed categories (dots, 1s, 2s, 3s, 4s, 6s) as x
     * positions 0 to 5, one bar per team in each. Non-zero inningSelector reads graphData entries
     * 2 and 3, and 0 reads entries 0 and 1. The run comparison response calls it, and
     * onApplyFilter tag "0" calls it again. Exceptions are swallowed.
     */
    fun loadRunComparisonChart() {
        try {


            // Card and inner layout become visible before any data is read, so a failure later
            // still leaves a visible, partly drawn card.
            requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardRunComparision).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layRunComparision).visibility = View.VISIBLE

            // Clearing and resetting before refilling keeps an earlier filter's bars from staying
            // on the chart.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).clear()
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).invalidate()
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).resetTracking()

            // Each list gets exactly six entries when its team has data, one per category.
            val teamAValueList: ArrayList<BarEntry> = ArrayList()
            val teamBValueList: ArrayList<BarEntry> = ArrayList()
            // The category labels are fixed in this order, so entry x = 4 is "4s" and x = 5 is
            // "6s".
            val values = java.util.ArrayList<String>()
            values.add("Dots")
            values.add("1s")
            values.add("2s")
            values.add("3s")
            values.add("4s")
            values.add("6s")

            // null is handled the same as any non-zero selector.
            if (inningSelector == null || inningSelector != 0) {

                // Entry 2 exists only when a third innings was played. Its teamId decides which
                // series it fills.
                if (runComparisionModel.graphData.size > 2) {
                    // If entry 2 is team A's it fills team A's series, and otherwise team B's.
                    if (runComparisionModel.matchInfo.teamAId == (runComparisionModel.graphData[2] as GraphDataRunComparision).teamId) {
                        teamAValueList.add(
                            BarEntry(
                                0f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get0s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                1f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get1s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                2f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get2s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                3f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get3s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                4f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get4s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                5f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get6s().toFloat()
                            )
                        )
                    } else {
                        teamBValueList.add(
                            BarEntry(
                                0f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get0s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                1f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get1s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                2f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get2s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                3f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get3s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                4f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get4s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                5f,
                                (runComparisionModel.graphData[2] as GraphDataRunComparision).get6s().toFloat()
                            )
                        )
                    }
                }

                // Entry 3 is matched against teamBId, so it fills team B unless it carries another
                // team id.
                if (runComparisionModel.graphData.size > 3) {
                    // When entries 2 and 3 belong to the same team, that team's list receives
                    // twelve entries, with each category's x value used twice.
                    if (runComparisionModel.matchInfo.teamBId == (runComparisionModel.graphData[3] as GraphDataRunComparision).teamId) {
                        teamBValueList.add(
                            BarEntry(
                                0f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get0s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                1f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get1s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                2f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get2s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                3f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get3s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                4f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get4s().toFloat()
                            )
                        )
                        teamBValueList.add(
                            BarEntry(
                                5f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get6s().toFloat()
                            )
                        )
                    } else {
                        teamAValueList.add(
                            BarEntry(
                                0f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get0s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                1f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get1s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                2f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get2s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                3f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get3s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                4f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get4s().toFloat()
                            )
                        )
                        teamAValueList.add(
                            BarEntry(
                                5f,
                                (runComparisionModel.graphData[3] as GraphDataRunComparision).get6s().toFloat()
                            )
                        )
                    }
                }
            }else{
                // Filter 0 reads entries 0 and 1 with no size check. With fewer than two entries
                // the index throws and the empty catch ends the method. Entry 0's teamId decides
                // which team each entry belongs to.
                if (runComparisionModel.matchInfo.teamAId == (runComparisionModel.graphData[0] as GraphDataRunComparision).teamId) {
                    teamAValueList.add(
                        BarEntry(
                            0f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get0s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            1f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get1s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            2f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get2s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            3f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get3s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            4f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get4s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            5f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get6s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            0f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get0s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            1f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get1s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            2f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get2s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            3f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get3s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            4f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get4s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            5f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get6s().toFloat()
                        )
                    )
                } else {
                    // If entry 0 is not team A's, the two entries swap: entry 1 feeds team A and
                    // entry 0 feeds team B.
                    teamAValueList.add(
                        BarEntry(
                            0f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get0s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            1f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get1s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            2f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get2s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            3f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get3s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            4f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get4s().toFloat()
                        )
                    )
                    teamAValueList.add(
                        BarEntry(
                            5f,
                            (runComparisionModel.graphData[1] as GraphDataRunComparision).get6s().toFloat()
                        )
                    )

                    teamBValueList.add(
                        BarEntry(
                            0f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get0s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            1f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get1s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            2f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get2s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            3f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get3s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            4f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get4s().toFloat()
                        )
                    )
                    teamBValueList.add(
                        BarEntry(
                            5f,
                            (runComparisionModel.graphData[0] as GraphDataRunComparision).get6s().toFloat()
                        )
                    )
                }
            }

            // The category labels map x = 0 to 5 to the six run types.
            val xAxis: XAxis = requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getXAxis()
            xAxis.setValueFormatter(CustomStringValueFormatter(values))

            // Created as BarData and typed as ChartData, so the cast back to BarData at setData
            // always succeeds.
            val chartData: ChartData<IBarDataSet?> = BarData()

            // Team A's legend text and swatch use color[0] and team B's use color[1], matching the
            // bar colors.
            if (teamAValueList.size > 0) {
                requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvRunComparisonA).setText(
                    runComparisionModel.matchInfo.teamAName
                )
                requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivRunComparisonA)
                    .setBackgroundColor(
                        Color.parseColor(
                            runComparisionModel.graphConfig.color.get(
                                0
                            )
                        )
                    )
                // Each set is labelled with its team name, though setupBarChart keeps the legend
                // disabled.
                val barDataSet: BarDataSet = BarDataSet(
                    teamAValueList,
                    runComparisionModel.matchInfo.teamAName
                )

                barDataSet.setDrawValues(false)
                barDataSet.setColor(Color.parseColor(runComparisionModel.graphConfig.color.get(0)))
                // Icons are turned on, but the entries are created without icons.
                barDataSet.setDrawIcons(true)
                chartData.addDataSet(barDataSet)
            }

            // Team B's set is added second and sits on the right side of each category group.
            if (teamBValueList.size > 0) {
                requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvRunComparisonB).setText(
                    runComparisionModel.matchInfo.teamBName
                )
                requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivRunComparisonB)
                    .setBackgroundColor(
                        Color.parseColor(
                            runComparisionModel.graphConfig.color.get(
                                1
                            )
                        )
                    )
                val barDataSet: BarDataSet = BarDataSet(
                    teamBValueList,
                    runComparisionModel.matchInfo.teamBName
                )

                barDataSet.setDrawValues(false)
                barDataSet.setColor(Color.parseColor(runComparisionModel.graphConfig.color.get(1)))
                barDataSet.setDrawIcons(true)
                chartData.addDataSet(barDataSet)
            }


            // LargeValueFormatter abbreviates large values with a magnitude suffix. It applies to
            // both sets because it is set on the data object.
            chartData.setValueFormatter(
                LargeValueFormatter()
            )
            // Value text settings on the data object apply to every set, and setDrawValues(true)
            // overrides the per-set false.
            chartData.setValueTypeface(typeface)
            chartData.setValueTextColor(Color.WHITE)
            chartData.setDrawValues(true)
            chartData.setValueTextSize(12f)



            // setData replaces whatever was left after clear(), so the chart holds only this
            // call's sets.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).setData(chartData as BarData)

            // two bars per group: (barWidth + barSpace) * 2 + groupSpace = 1
            val barWidth = 0.4f
            val groupSpace = 0.14f

            // restrict the x-axis range
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getBarData().setBarWidth(barWidth)

            // With six categories the axis runs from -0.2 to 5.8, so six one-unit groups fill it.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getXAxis().setAxisMinimum(
                0 - (requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getBarData()
                    .getBarWidth() / 2)
            )

            // The maximum uses the longer list's size, which is 6 when each team has one entry.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getXAxis()
                .setAxisMaximum(
                    (if (teamAValueList.size > teamBValueList.size) teamAValueList.size.toFloat() else teamBValueList.size
                        .toFloat()) - (requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getBarData()
                        .getBarWidth() / 2)
                )
            // Bar space is passed inline as 0.03, the value that makes each group total one unit
            // together with the width and group space above.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).groupBars(
                0 - (requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).getBarData()
                    .getBarWidth() / 2),
                groupSpace,
                0.03f
            )

            // refresh
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).invalidate()

            // The chart animates both axes over 1500 ms each time it is rebuilt.
            requireView().findViewById<BarChart>(com.norvirex.norvirex.R.id.chartRunComparision).animateXY(1500, 1500)
        } catch (e: Exception) {
        }
    }
    /**
     * Draws two lines of per-over scores from model.graphData. Team A's line comes from entry 1
     * and team B's from entry 0, and both entries are cast to OvertOverModel. Exceptions are
     * swallowed by the empty catch.
     */
    private fun loadComparisionsChart() {
        try {
            requireView().findViewById<CardView>(R.id.cardOverWise).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layOverWise).visibility = View.VISIBLE

            // Tracking is reset so a highlight from an earlier bind does not stay on the new
            // lines.
            requireView().findViewById<LineChart>(R.id.chartOverWise).invalidate()
            requireView().findViewById<LineChart>(R.id.chartOverWise).resetTracking()

            val teamAValueList: ArrayList<Entry> = ArrayList()
            val teamBValueList: ArrayList<Entry> = ArrayList()
            // One x label per over. With totalOvers 20, an inningFormat of 1 gives labels "0" to
            // "19" and any other format gives "0" to "20".
            val values: ArrayList<String> = ArrayList()
            //set values of overs
            for (i in 0..(if (model.matchInfo.inningFormat.toInt() == 1) model.matchInfo.totalOvers - 1 else model.matchInfo.totalOvers)) {
                values.add(i.toString())
            }


            // The labels list doubles as the label count, so every over gets its own label.
            val xAxis: XAxis =
                requireView().findViewById<LineChart>(R.id.chartOverWise).getXAxis()
            val xAxisFormatter = CustomStringValueFormatter(values)
            xAxis.setValueFormatter(xAxisFormatter)
            // Granularity 1 keeps labels on whole overs when the chart is scaled.
            xAxis.setGranularity(1f)
            xAxis.setGranularityEnabled(true)
            xAxis.setLabelCount(values.size)

            // Entry 1 feeds team A's line. Each point's x is the over's index in overData, and
            // each over item is unwrapped with !!.
            if ((model.graphData[1] as OvertOverModel).getOverData().size > 0) {
                for (i in (model.graphData[1] as OvertOverModel).getOverData().indices) {
                    run {
                        teamAValueList.add(Entry(i.toFloat(), (model.graphData[1] as OvertOverModel).getOverData().get(i)!!
                            .getOverScore().toFloat()))
                    }
                }
            }


            // Entry 0 feeds team B's line, indexed the same way.
            if ((model.graphData[0] as OvertOverModel).getOverData().size > 0) {
                for (i in (model.graphData[0] as OvertOverModel).getOverData().indices) {
                    teamBValueList.add(Entry(i.toFloat(), (model.graphData[0] as OvertOverModel).getOverData().get(i)!!
                        .getOverScore().toFloat()))
                }
            }


            // Line data sets are collected here in order, team A first and team B second.
            val dataSets = ArrayList<ILineDataSet>()

            // TEAM A
            val lineDataSet1 = LineDataSet(teamAValueList, "")

            // The legend text's left margin is set to the swatch's layout width so the name starts
            // right after the color square.
            val textLayoutParams1: FrameLayout.LayoutParams =
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamA)
                    .getLayoutParams() as FrameLayout.LayoutParams
            textLayoutParams1.leftMargin =
                requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamA)
                    .getLayoutParams().width
            requireView().findViewById<TextView>(R.id.tvOversComparisonTeamA)
                .setLayoutParams(textLayoutParams1)
            requireView().findViewById<TextView>(R.id.tvOversComparisonTeamA).setText(
                model.matchInfo.teamAName
            )

            lineDataSet1.setLabel("")
            lineDataSet1.setLineWidth(2f)
            lineDataSet1.setCircleRadius(3f)
            lineDataSet1.setValueTextSize(9f)
            lineDataSet1.setColor((if (dataSets.size > 0) Color.parseColor(model.graphConfig.color.get(0)) else Color.parseColor(
                model.graphConfig.color.get(1)
            )))
            lineDataSet1.setCircleColor((if (dataSets.size > 0) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(
                model.graphConfig.color.get(0)
            )))
            dataSets.add(lineDataSet1)
            // TEAMA IMAGE
            requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamA).setVisibility(View.VISIBLE)
            // Team A's legend row is always shown, even when its line has no points.
            requireView().findViewById<TextView>(R.id.tvOversComparisonTeamA).setVisibility(View.VISIBLE)

            requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamA)
                .setBackgroundColor((if (dataSets.size > 1) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(model.graphConfig.color.get(0))))
            requireView().findViewById<TextView>(R.id.tvOversComparisonTeamA)
                .setTextColor((if (dataSets.size > 1) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(model.graphConfig.color.get(0))))


            // TEAM B
            if (teamBValueList.size > 0) {
                // Team B's line and legend row appear only when entry 0 has over data. Otherwise
                // the row is hidden.
                val lineDataSet2 = LineDataSet(teamBValueList, "")

                val textLayoutParams: FrameLayout.LayoutParams =
                    requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB)
                        .getLayoutParams() as FrameLayout.LayoutParams
                textLayoutParams.leftMargin =
                    requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamB)
                        .getLayoutParams().width
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB)
                    .setLayoutParams(textLayoutParams)
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB).setText(
                    model.matchInfo.teamBName
                )

                lineDataSet2.setLabel("")
                lineDataSet2.setLineWidth(2f)
                lineDataSet2.setCircleRadius(3f)
                lineDataSet2.setValueTextSize(9f)
                lineDataSet2.setColor((if (dataSets.size > 0) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(
                    model.graphConfig.color.get(0)
                )))
                lineDataSet2.setCircleColor((if (dataSets.size > 0) Color.parseColor(
                    model.graphConfig.color.get(0)
                ) else Color.parseColor(model.graphConfig.color.get(1))))
                // Adding this set makes dataSets hold two lines. The swatch and text color below
                // read that size.
                dataSets.add(lineDataSet2)
                // TEAMB IMAGE
                requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamB)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB)
                    .setVisibility(View.VISIBLE)

                requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamB)
                    .setBackgroundColor((if (dataSets.size > 1) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(model.graphConfig.color.get(0))))
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB)
                    .setTextColor((if (dataSets.size > 1) Color.parseColor(model.graphConfig.color.get(1)) else Color.parseColor(model.graphConfig.color.get(0))))
            } else {
                // TEAMB IMAGE
                requireView().findViewById<ImageView>(R.id.ivOversComparisonTeamB)
                    .setVisibility(View.GONE)
                // GONE removes team B's legend row when it has no points.
                requireView().findViewById<TextView>(R.id.tvOversComparisonTeamB)
                    .setVisibility(View.GONE)
            }

            // The chart is invalidated before and after setData. The later call draws the new
            // lines.
            val data: LineData = LineData(dataSets)
            requireView().findViewById<LineChart>(R.id.chartOverWise).invalidate()
            requireView().findViewById<LineChart>(R.id.chartOverWise).setData(data)

            // The chart's typeface is set to the fragment's typeface; it is null if initViews has
            // not loaded it.
            requireView().findViewById<LineChart>(R.id.chartOverWise).setTypeface(typeface)
            val l: Legend = requireView().findViewById<LineChart>(R.id.chartOverWise).getLegend()

            // don't forget to refresh the drawing
            requireView().findViewById<LineChart>(R.id.chartOverWise).invalidate()

            // Animates along x over 1500 ms with quadratic ease-in, so the lines grow from the
            // left.
            requireView().findViewById<LineChart>(R.id.chartOverWise).animateX(1500, Easing.EaseInQuad)
        } catch (e: Exception) {
        }
    }
    /**
     * Draws a pie chart of the extras conceded in the inning whose number equals inningSelector.
     * The total is always the first slice, and each other kind is added only when it is greater
     * than 0. Exceptions are swallowed by the empty catch.
     */
    private fun loadExtrasChart() {
        try {
            // The inner layout is made visible along with the card. The chart is cleared below
            // before it is refilled.
            requireView().findViewById<CardView>(R.id.cardExtrasDetail).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layExtrasDetail).visibility = View.VISIBLE

            // Clearing drops the slices of an earlier inning before the new ones are added.
            requireView().findViewById<PieChart>(R.id.chartExtras).clear()
            requireView().findViewById<PieChart>(R.id.chartExtras).invalidate()
            requireView().findViewById<PieChart>(R.id.chartExtras).resetTracking()

            // The inning tag is hidden for a 0 or null selector and shows the str_innings2 text
            // otherwise.
            if (inningSelector == null || inningSelector == 0) {
                requireView().findViewById<TextView>(R.id.tvExtraInningIdentifire).setVisibility(View.GONE)
            } else {
                requireView().findViewById<TextView>(R.id.tvExtraInningIdentifire).setText(
                    requireContext().getString(R.string.str_innings2)
                )
                requireView().findViewById<TextView>(R.id.tvExtraInningIdentifire).setVisibility(View.VISIBLE)
            }

            // Entries are added in a fixed order: total, total support, bye, leg bye, no ball,
            // wide, penalty, each kind only when present.
            val entries: ArrayList<PieEntry> = ArrayList()

            // Only graphData entry 0 is read, and it is cast to Extras.
            for (i in (model.graphData[0] as Extras).getInningData().indices) {
                // In its own initializer, model still refers to the fragment field. After this
                // line the local name hides the field inside the loop.
                val model: Extras.InningDatum =
                    (model.graphData[0] as Extras).getInningData().get(i)
                // Compares an Int with the Int? selector. A null selector matches no inning, so
                // the pie stays empty.
                if (model.getInning() == inningSelector) {
                    // The total slice is always added, even when it is 0.
                    entries.add(
                        PieEntry(
                            model.getExtras().getTotal().toFloat(),
                            requireContext().getString(R.string.total_extra_)
                        )
                    )

                    // Total support comes from the inning datum itself, not from its extras
                    // object.
                    if (model.getTotalSupport() > 0) {
                        val strTotalSupport: String? =
                            NorviRex.getInstance().getString(R.string.extras_total_support_)
                        entries.add(PieEntry(model.getTotalSupport().toFloat(), strTotalSupport))
                    }

                    // Each extra kind is skipped at 0, so a bye-free inning shows no bye slice.
                    if (model.getExtras().getBye() > 0) {
                        entries.add(
                            PieEntry(
                                model.getExtras().getBye().toFloat(),
                                requireContext().getString(R.string.lbl_extra_bye)
                            )
                        )
                    }

                    if (model.getExtras().getLegBye() > 0) {
                        entries.add(
                            PieEntry(
                                model.getExtras().getLegBye().toFloat(),
                                requireContext().getString(R.string.lbl_extra_lb)
                            )
                        )
                    }

                    if (model.getExtras().getNoBall() > 0) {
                        entries.add(
                            PieEntry(
                                model.getExtras().getNoBall().toFloat(),
                                requireContext().getString(R.string.lbl_extra_no)
                            )
                        )
                    }

                    if (model.getExtras().getWide() > 0) {
                        entries.add(
                            PieEntry(
                                model.getExtras().getWide().toFloat(),
                                requireContext().getString(R.string.lbl_extra_wide)
                            )
                        )
                    }

                    if (model.getExtras().getPenalty() > 0) {
                        entries.add(
                            PieEntry(
                                model.getExtras().getPenalty().toFloat(),
                                requireContext().getString(R.string.lbl_extra_pen)
                            )
                        )
                    }
                    // Stops at the first inning that matches, so a duplicate inning number later
                    // in the list is ignored.
                    break
                }
            }


            // An empty label keeps the data set from adding a legend title.
            val dataSet: PieDataSet = PieDataSet(entries, "")
            // Category names in the same order as the entries are added. "BYE" is a literal, while
            // the others come from string resources.
            val extrasCategories: Array<String> = arrayOf<String>(
                NorviRex.getInstance().getString(R.string.extras_total_),
                NorviRex.getInstance().getString(R.string.extras_total_support_),
                "BYE",
                NorviRex.getInstance().getString(R.string.lbl_extra_lb),
                NorviRex.getInstance().getString(R.string.lbl_extra_no),
                NorviRex.getInstance().getString(R.string.lbl_extra_wide),
                NorviRex.getInstance().getString(R.string.lbl_extra_pen)
            )
            // Labels are taken by position: entry i gets extrasCategories[i].
            val extraLabels: ArrayList<String> = ArrayList()
            for (i in entries.indices) {
                extraLabels.add(extrasCategories[i])
            }

            // add a lot of colors
            val colors1: ArrayList<Int> = ArrayList()
            // Several library palettes are joined into one list so slices seldom share a color.
            // The data set cycles through the list when there are more slices than colors.
            for (c in ColorTemplate.VORDIPLOM_COLORS) colors1.add(c)
            for (c in ColorTemplate.JOYFUL_COLORS) colors1.add(c)

            for (c in ColorTemplate.COLORFUL_COLORS) colors1.add(c)
            for (c in ColorTemplate.LIBERTY_COLORS) colors1.add(c)
            for (c in ColorTemplate.PASTEL_COLORS) colors1.add(c)
            colors1.add(ColorTemplate.getHoloBlue())
            // The joined palette replaces the data set's default single color.
            dataSet.setColors(colors1)


            // 3 of slice space separates the slices, and a 5 selection shift moves a tapped slice
            // outward.
            dataSet.setSliceSpace(3f)
            dataSet.setIconsOffset(MPPointF(0f, 40f))
            dataSet.setSelectionShift(5f)

            // The value formatter gets the positional labels so each slice's text carries its
            // category.
            val pieData: PieData = PieData(dataSet)
            pieData.setValueFormatter(ExtrasLabelValueFormatter(extraLabels))
            pieData.setValueTextSize(9f)

            // setData replaces the cleared data with this inning's slices.
            requireView().findViewById<PieChart>(R.id.chartExtras).setData(pieData)

            // undo all highlights
            requireView().findViewById<PieChart>(R.id.chartExtras).highlightValues(null)
            // The font is read from preferences and applied only when one is stored.
            if (PrefUtils.getFont() != null) {
                requireView().findViewById<PieChart>(R.id.chartExtras)
                    .setEntryLabelTypeface(PrefUtils.getFont())
                requireView().findViewById<PieChart>(R.id.chartExtras).setTypeface(PrefUtils.getFont())
                val l: Legend = requireView().findViewById<PieChart>(R.id.chartExtras).getLegend()
                l.setTypeface(PrefUtils.getFont())
            }
            // Animates the slices over 1500 ms on y and then redraws.
            requireView().findViewById<PieChart>(R.id.chartExtras).animateY(1500)
            requireView().findViewById<PieChart>(R.id.chartExtras).invalidate()
        } catch (e: Exception) {
        }
    }
    /**
     * Rebuilds a flexbox legend with one inflated row per name. Row i's swatch uses
     * model.graphConfig.color[i]. Each row sits in its own try, so a row that fails is skipped and
     * the rest still appear.
     */
    private fun setLegendList(flexboxLayout: FlexboxLayout, dataList: ArrayList<String>) {
        // All old rows are removed first, so calling this again does not duplicate entries.
        flexboxLayout.removeAllViews()

        // An empty list leaves the layout empty after the removal above.
        if (dataList.size > 0) {
            for (i in dataList.indices) {
                try {
                    // The inflater comes from the context. A null context makes this cast fail
                    // inside the row's try, and that row is skipped.
                    val vi = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val v = vi.inflate(R.layout.row_legend_list, null)
                    val ivColor = v.findViewById<View?>(R.id.ivColor) as SquaredImageView
                    // The color list must be at least as long as dataList, or the later rows are
                    // skipped.
                    ivColor.setBackgroundColor(Color.parseColor(model.graphConfig.color.get(i)))

                    val tvTeamName = v.findViewById<View?>(R.id.tvTeamName) as TextView
                    tvTeamName.setText(dataList.get(i))

                    // add the legend row to the flexbox layout
                    flexboxLayout.addView(v, params)
                } catch (ex: java.lang.Exception) {
                }
            }
        }
    }
    /**
     * Shows or hides the info, share and video icons on every card. onShareRequested hides them so
     * the captured bitmap leaves them out, and the share and permission paths show them again.
     */
    fun setQuickInsightIconsVisible(visible: Boolean) {
        // Each visibility is a plain if/else on the flag.
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoQuickInsights).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareQuickInsights).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoRunComparision).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareRunComparision).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoHighestRunOver).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareHighestRunOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoOverComparision).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareOverComparision).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestFiveOver).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareBestFiveOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoMaidenOver).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareMaidenOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestBatsman).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareBestBatsman).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestPartnership).visibility =
            if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivShareBestPartnership).visibility =
            if (visible) View.VISIBLE else View.GONE

        // The quick insights video icon also needs a non-blank help video, so showing the icons
        // again does not show it for a card without one.
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoQuickInsights).visibility =
            if (visible && quickInsightsStatement?.graphConfig?.helpVideo?.isNotBlank() == true) View.VISIBLE else View.GONE


        // Every other video icon follows the flag alone.
        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoRunComparision).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoHighestRunOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoOverComparision).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoBestFiveOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoMaidenOver).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoBestBatsman).visibility =
            if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivVideoBestPartnership).visibility =
            if (visible) View.VISIBLE else View.GONE

    }
    private var recycleStatementPartnership: HighestRunOverAdaperKt? = null
    private var recycleBallContribution: PlayerLegendAdaperKt? = null
    private var overComparisonFilter: Int? = null
    private var runComparisonFilter: Int? = null
    /**
     * Shared x-axis style for the bar charts that setupBarChart prepares.
     */
    private fun styleXAxis(xAxis: XAxis) {
        //Style XAxis
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        // Granularity 1 keeps labels on integer x values, which is where grouped entries sit.
        xAxis.granularity = 1f

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // Centered labels put each slot name in the middle of its bar group instead of on a grid
        // line.
        xAxis.setCenterAxisLabels(true)
    }
    /**
     * Shared left y-axis style for the bar charts.
     */
    private fun styleYAxis(yAxis: YAxis) {
        //Style YAxis
        yAxis.typeface = typeface
        // Up to eight labels, not forced, so the axis may pick fewer, rounder steps.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.granularity = 1f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // spaceTop adds 15 percent of the axis range above the tallest bar, so value labels have
        // room.
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        // The axis is pinned at 0, so short bars start from the baseline even when all values are
        // large.
        yAxis.axisMinimum = 0f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
    }
    /**
     * Opens the share sheet with a bitmap of shareView and the share arguments, then shows the
     * card icons again. The bitmap may be null when getShareBitmap fails. Any exception is printed
     * and the icons are shown again.
     */
    private fun shareImage() {
        try {
            // getShareBitmap reads shareView, so shareView must be set before this call.
            val parentFragment=ShareBottomSheetFragment.newInstance(getShareBitmap())
            // The bundle passes the share MIME type, dialog title, text and content naming as
            // arguments to the sheet.
            val bundle= Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean(
                "extra_is_share",
                true
            )
            // The content name comes from the graphName field that onClick set.
            bundle.putString("extra_share_content_type", "Past Match Batting Insights")
            bundle.putString("extra_share_content_name", graphName)
            parentFragment.arguments = bundle
            // The sheet is shown through the activity's fragment manager with its own tag.
            parentFragment.show(
                requireActivity().supportFragmentManager,
                parentFragment.tag
            )
            // Runs right after show() and does not wait for the sheet to close. The bitmap was
            // already captured without the icons.
            setQuickInsightIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Shows the icons again on failure too.
            setQuickInsightIconsVisible(true)
        }
    }
    /**
     * Shares at once when the storage permission is not needed or is already held. Otherwise it
     * shows an explanation dialog whose OK button asks for the permission with request code 102.
     */
    private fun checkStoragePermissionAndShare() {
        // Before Android 6.0 permissions are granted at install, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareImage()
        } else if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            shareImage()
        } else {
            // Utils.showNewPermission shows the explanation dialog with its art, texts and a click
            // listener for its buttons.
            Utils.showNewPermission(activity, R.drawable.files_graphic,
                getString(R.string.permission_title),
                getString(R.string.file_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                View.OnClickListener { v ->
                    when (v.id) {
                        // OK asks for the permission, and onRequestPermissionsResult continues the
                        // share when it is granted.
                        R.id.buttonOk -> {
                            requestPermissions(
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                102
                            )
                        }
                        // Cancel only hides the dialog.
                        R.id.buttonCancel -> {
                            Utils.hidePermissionDialog()
                        }
                    }
                }, false)
        }
    }
    /**
     * Sets the list's grid columns after layout, once its width is known.
     */
    private fun adjustRecyclerWidth(recyclerView: RecyclerView) {
        // The holder starts at 1, and setGridColumns overwrites it with the measured dp width.
        val dpWidth = Ref.IntRef()
        dpWidth.element = 1
        // Posting puts the measurement after the pending layout pass. Measured directly in
        // initViews the width would still be 0, which would give the 5-column fallback.
        Handler().post { setGridColumns(dpWidth, recyclerView) }
    }
    /**
     * Scrolls to a card named by the launching intent, but only for the "batting" tab. The quick
     * insights callback calls it 300 ms after its response.
     */
    private fun handleSelectedCardIntent() {
        // Returns when the fragment is detached, because the posted call can outlive it.
        if (!isAdded) return
        if (activity?.intent == null) return
        // The !! is reached only after the intent null check above, so hasExtra already has an
        // intent to read.
        if (!activity?.intent?.hasExtra("extra_selected_card_name")!!) return

        // A missing tab name becomes "", which fails the equals below.
        val selectedTabName = activity?.intent?.extras?.getString("extra_selected_tab_name", "")
        // Only the "batting" tab scrolls to a card here.
        if (selectedTabName.equals("batting")) {
            val selectedCardName = activity?.intent?.extras?.getString("extra_selected_card_name", "")
            highlightInsightCard(selectedCardName)
        }

    }
    /**
     * Tints the filter icon orange with SRC_IN, which keeps the icon's shape and replaces its
     * colors.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        imageView.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.orange
            ), PorterDuff.Mode.SRC_IN
        )
    }
    /**
     * Hides the icons first, so the capture inside shareImage leaves them out, then checks the
     * permission.
     */
    private fun onShareRequested() {
        setQuickInsightIconsVisible(false)
        checkStoragePermissionAndShare()
    }
    /**
     * Converts dp to pixels with the screen density. For example, 16 dp at density 2.75 gives 44
     * px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        // TypedValue.applyDimension returns a float, and callers truncate it when they need whole
        // pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }
    /**
     * Fetches the over comparison insight under the tag "get_batting_overcomparision_insights",
     * which onStop cancels. On error the card is hidden. On success the model is parsed, the
     * labels are set, the chart is drawn, and then the filter icon, statements, view log and video
     * icon are handled.
     */
    private fun loadOverComparisonInsights() {
        // The enqueue tag must match the name passed to ApiCallManager.cancelCall in onStop.
        ApiCallManager.enqueue("get_batting_overcomparision_insights",NorviRex.apiService.getMatchBattingOverComparisonInsight(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            matchId
        ), object : CallbackAdapter() {
            // Runs after the request finishes, when the fragment may already be detached.
            override fun onApiResponse(errorResponse: ErrorResponse?, responseBody: BaseResponse?) {
                // Returns before any view access once the fragment is detached, because
                // requireView would throw.
                if (!isAdded) return

                // An error hides the whole card, including the title the layout shows by default.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    requireView().findViewById<CardView>(R.id.cardOverComparision).visibility = View.GONE
                    return
                }

                gson = Gson()
                // The cast assumes a successful response carries a JsonObject in data.
                val dataObject = responseBody?.data as JsonObject
                Logger.d("get_batting_overcomparision_insights $dataObject")

                // The object is turned back into a string and parsed by Gson into the model.
                overComparisonModel = gson.fromJson(dataObject.toString(), OverComparisonModel::class.java)
                requireView().findViewById<TextView>(R.id.tvOverComparisionTitle).text =
                    overComparisonModel.graphConfig.name
                requireView().findViewById<TextView>(R.id.tvOverComparisionXaxis).text =
                    overComparisonModel.graphConfig.xAxisText
                requireView().findViewById<VerticalTextView>(R.id.tvOverComparisionYaxis).text =
                    overComparisonModel.graphConfig.yAxisText

                // The chart is drawn after the model is stored, because setupOverComparisonChart
                // reads the field.
                setupOverComparisonChart()
                // The filter icon is hidden only when matchInfo.inning is 1, and shown for any
                // other value including null.
                if (overComparisonModel.matchInfo.inning != null && overComparisonModel.matchInfo.inning == 1) {
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterOverComparision).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterOverComparision).visibility =
                        View.VISIBLE
                }

                // The statement list shows only when statements exist. Its layout manager and
                // adapter are created each time.
                if (overComparisonModel.statement.size > 0) {
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementOverComparision).visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementOverComparision)
                        .setNestedScrollingEnabled(false)
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementOverComparision).layoutManager =
                        LinearLayoutManager(
                            activity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    // The statement adapter reuses the shared statement row layout with the
                    // model's list.
                    val statmentAdaperKt = StatmentAdaperKt(
                        activity,
                        R.layout.raw_insights_statements,
                        overComparisonModel.statement
                    )
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementOverComparision).adapter =
                        statmentAdaperKt
                }
                // Logged after binding, so only cards that bound are counted.
                logBattingInsightView(overComparisonModel.graphConfig.name)
                // The video icon shows only when the help video is non-blank.
                requireView().findViewById<SquaredImageView>(R.id.ivVideoOverComparision).visibility =
                    if (overComparisonModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        })
    }
    /**
     * Fetches the run comparison insight under the tag "get_batting_runcomparision_insights". It
     * follows the same pattern as the over comparison call and draws through
     * loadRunComparisonChart.
     */
    private fun loadRunComparisonInsights() {
        ApiCallManager.enqueue("get_batting_runcomparision_insights",NorviRex.apiService.getMatchBattingRunComparisonInsight(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            matchId
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, responseBody: BaseResponse?) {
                // Stops when detached, before the error branch touches a view.
                if (!isAdded) return
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    requireView().findViewById<CardView>(R.id.cardRunComparision).visibility = View.GONE
                    return
                }

                gson = Gson()
                val dataObject = responseBody?.data as JsonObject
                Logger.d("get_batting_runcomparision_insights $dataObject")

                // The field must be set before loadRunComparisonChart runs, because the chart
                // reads it.
                runComparisionModel = gson.fromJson(dataObject.toString(), RunComparisionModel::class.java)
                requireView().findViewById<TextView>(R.id.tvRunComparisionTitle).text =
                    runComparisionModel.graphConfig.name
                requireView().findViewById<TextView>(R.id.tvRunComparisionXaxis).text =
                    runComparisionModel.graphConfig.xAxisText
                requireView().findViewById<VerticalTextView>(R.id.tvRunComparisionYaxis).text =
                    runComparisionModel.graphConfig.yAxisText

                // Draws with the current inningSelector, which is 0 unless a filter was already
                // chosen.
                loadRunComparisonChart()
                // Only an inning of 1 hides the run comparison filter icon.
                if (runComparisionModel.matchInfo.inning != null && runComparisionModel.matchInfo.inning == 1) {
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterRunComparision).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterRunComparision).visibility =
                        View.VISIBLE
                }
                if (runComparisionModel.statement.size > 0) {
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementRunComparision).visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementRunComparision)
                        .setNestedScrollingEnabled(false)
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementRunComparision).layoutManager =
                        LinearLayoutManager(
                            activity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    val statmentAdaperKt = StatmentAdaperKt(
                        activity,
                        R.layout.raw_insights_statements,
                        runComparisionModel.statement
                    )
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementRunComparision).adapter =
                        statmentAdaperKt
                }
                // Logged only after a successful bind.
                logBattingInsightView(runComparisionModel.graphConfig.name)
                requireView().findViewById<SquaredImageView>(R.id.ivVideoRunComparision).visibility =
                    if (runComparisionModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        })
    }
    /**
     * The info icon whose tooltip is open. The tooltip callbacks swap its image and clear it on
     * hide.
     */
    var anchorImageView: SquaredImageView? = null
    //API: Insights APIs

    fun loadBestBatsmanInsights() {
        // Fetches the top batsmen insight. Both the error and success paths then start
        // loadBestPartnership, so the partnership card depends on this call finishing.
        ApiCallManager.enqueue(
            "get_best_batsman_in_inning_insights",
            NorviRex.apiService.getBestBatsmanInInning(
                Utils.udid(
                    activity
                ), NorviRex.getInstance().accessToken2, matchId
            ), object : CallbackAdapter() {
                // Called once per request with either an error or a response body.
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    // On error the card is hidden and the partnership request still goes out.
                    if (error != null) {
                        Logger.d("err $error")
                        requireView().findViewById<CardView>(R.id.cardBestBatsman).visibility =
                            View.GONE
                        // The partnership request is started here so the card gets data even
                        // without top batsmen data.
                        loadBestPartnership()
                        return
                    }
                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("get_best_batsman_in_inning_insights $data")
                    // The parsed model stays in the field so onApplyFilter tag "4" can rebind
                    // without a new request.
                    bestBatsmanInInningModel = gson.fromJson(
                        data.toString(),
                        BestBatsmanInInningModel::class.java
                    )

                    // The filter icon shows for a null inning or any inning other than 1.
                    if (bestBatsmanInInningModel.matchInfo.inning == null || bestBatsmanInInningModel.matchInfo.inning != 1) {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestBatsman).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestBatsman).visibility =
                            View.GONE
                    }
                    // Binds with the current bestBatsmanFilter, which is 0 unless a filter was
                    // already chosen.
                    bindBestBatsman()

                    if (bestBatsmanInInningModel.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestBatsman).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestBatsman).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestBatsman).layoutManager =
                            LinearLayoutManager(
                                activity, LinearLayoutManager.VERTICAL, false
                            )
                        val kt = StatmentAdaperKt(
                            activity, com.norvirex.norvirex.R.layout.raw_insights_statements,
                            bestBatsmanInInningModel.statement
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestBatsman).adapter =
                            kt

                    }

                    logBattingInsightView(bestBatsmanInInningModel.graphConfig.name)
                    // graphConfig and helpVideo are checked for null before isBlank, and the video
                    // icon is hidden when either is absent or blank.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBestBatsman).visibility =
                        if (bestBatsmanInInningModel.graphConfig == null || bestBatsmanInInningModel.graphConfig.helpVideo == null || bestBatsmanInInningModel.graphConfig.helpVideo
                                .isBlank()
                        ) View.GONE else View.VISIBLE

                    //load Best Partnership
                    loadBestPartnership()
                }
            })
    }
    /**
     * Builds a centered text Paint in the given color resource, size and asset font. The typeface
     * is loaded from assets on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // createFromAsset throws when the named asset does not exist. getShareBitmap's catch
        // handles that for its calls.
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        // color is a resource id that ContextCompat resolves to a color int.
        paint.color = ContextCompat.getColor(requireActivity(), color)
        // Centered alignment makes the x passed to drawText the text's middle.
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }
    /**
     * Fetches the head-to-head quick insights for the "BATTING" side of the match. Error and
     * success both schedule handleSelectedCardIntent 300 ms later, so a deep-linked card is
     * scrolled to after the first cards have been laid out.
     */
    fun getPastMatchQuickInsights() {
        // The tag "getPastMatchQuickInsights" must match the cancel call in onStop.
        ApiCallManager.enqueue(
            "getPastMatchQuickInsights",
            NorviRex.apiService.getMatchHeadToHead(
                Utils.udid(
                    activity
                ), NorviRex.getInstance().accessToken2, matchId, "BATTING"
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // A detached fragment skips the posted highlight as well.
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("err $error")
                        requireView().findViewById<CardView>(R.id.cardQuickInsights).visibility =
                            View.GONE
                        // Even after an error the highlight is attempted, so a deep link still
                        // scrolls to its card.
                        Handler().postDelayed({
                            handleSelectedCardIntent()
                        }, 300)
                        return
                    }
                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("getPastMatchQuickInsights $data")
                    // Stored in the nullable field that onClick and setQuickInsightIconsVisible
                    // read.
                    quickInsightsStatement = gson.fromJson(
                        data.toString(),
                        QuickInsightsStatementModel::class.java
                    )
                    requireView().findViewById<TextView>(R.id.tvQuickInsightsTitle).text =
                        quickInsightsStatement?.graphConfig?.name
                    requireView().findViewById<TextView>(R.id.tvHeadToHeadTeamAName).text =
                        quickInsightsStatement?.matchInfo?.teamAName
                    requireView().findViewById<TextView>(R.id.tvHeadToHeadTeamBName).text =
                        quickInsightsStatement?.matchInfo?.teamBName

                    //UI: All the images
                    if (Utils.isEmptyString(quickInsightsStatement?.matchInfo?.teamALogo)) {
                        requireView().findViewById<CircleImageView>(R.id.imgHeadToHeadTeamALogo)
                            .setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        // Team logos use "s" and "team_logo/" where player photos use "m" and
                        // "user_profile/". An empty logo shows the player placeholder.
                        Utils.setImageFromUrl(
                            activity,
                            quickInsightsStatement?.matchInfo?.teamALogo,
                            requireView().findViewById<CircleImageView>(R.id.imgHeadToHeadTeamALogo),
                            true, true, -1, false, null,
                            "s", "team_logo/"
                        )
                    }

                    if (Utils.isEmptyString(quickInsightsStatement?.matchInfo?.teamBLogo)) {
                        requireView().findViewById<CircleImageView>(R.id.imgHeadToHeadTeamBLogo)
                            .setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            quickInsightsStatement?.matchInfo?.teamBLogo,
                            requireView().findViewById<CircleImageView>(R.id.imgHeadToHeadTeamBLogo),
                            true, true, -1, false, null,
                            "s", "team_logo/"
                        )
                    }

                    // Same non-blank rule as setQuickInsightIconsVisible applies to this video
                    // icon.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoQuickInsights).visibility =
                        if (quickInsightsStatement?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    // When the head-to-head list is empty the whole card is hidden and no view is
                    // logged.
                    if (quickInsightsStatement?.teamHeadToHeadStats?.isNotEmpty()!!) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).isNestedScrollingEnabled =
                            false

                        // TeamHeadToHeadAdapterKt takes the stats list directly, with no layout
                        // resource argument.
                        val kt =
                            TeamHeadToHeadAdapterKt(
                                quickInsightsStatement?.teamHeadToHeadStats
                            )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).adapter =
                            kt
                        logBattingInsightView(quickInsightsStatement?.graphConfig?.name)
                    } else {
                        // Hides the whole card rather than showing an empty list.
                        requireView().findViewById<CardView>(R.id.cardQuickInsights).visibility =
                            View.GONE
                    }

                    // The delay runs after the adapter is attached, so the layout can settle
                    // before any scroll.
                    Handler().postDelayed({
                        handleSelectedCardIntent()
                    }, 300)
                }
            })
    }
    var maidenOverAdapter2: MaidenOverinInningAdaperKt? = null
    /**
     * Builds the share image: a logo at the top, a 120 px title strip, the captured card and an 80
     * px footer, on a background color. Any failure prints the error, shows the icons again and
     * returns null.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            var bmp: Bitmap?
            val leftMargin = 0
            // The capture matches shareView's pixel size. A view not yet laid out has width 0,
            // which makes createBitmap throw and the catch return null.
            bmp = Bitmap.createBitmap(
                shareView.width,
                shareView.height,
                Bitmap.Config.ARGB_8888
            )
            // Drawing the view onto this canvas copies its current pixels, with the card icons
            // already hidden by onShareRequested.
            val canvas = Canvas(bmp)
            // The logo is decoded at the resource's density-scaled size, and its height feeds the
            // final layout below.
            val logo =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // draw renders the whole view tree of the card into bmp.
            shareView.draw(canvas)

            // Footer strip with the website link
            val someBitmap: Bitmap =
                Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            // The footer text is centered at x = width/2 with its baseline at y = 30, in a 40 px
            // regular font.
            val someCanvas = Canvas(someBitmap)
            val fontName = getString(R.string.font_sourcesans_pro_regular)
            // White text on the footer; nothing paints a background on the footer bitmap.
            val paint = getPaint(R.color.white, 40F, fontName)
            someCanvas.drawText(
                getString(R.string.website_link),
                (someCanvas.width / 2).toFloat(),
                30F,
                paint

            )

            // Header strip with the title
            val headerBitmap = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            // The title strip is filled dark gray before its text is drawn.
            val headerCanvas = Canvas(headerBitmap)

            headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // The strip's font size is copied from the run comparison title, so the shared title
            // matches the on-screen card titles.
            val textSize =
                (requireView().findViewById(R.id.tvRunComparisionTitle) as TextView).getTextSize()

            val boldFontName = getString(R.string.font_sourcesans_pro_semibold)

            // Semibold font, white color, centered at the strip's middle.
            val paint2 = getPaint(R.color.white, textSize, boldFontName)
            // The baseline at y = 70 puts the title text inside the 120 px strip.
            headerCanvas.drawText(
                getString(R.string.menu_match_insight),
                (someCanvas.width / 2).toFloat(),
                70F,
                paint2
            )

            // The height is the sum of all four parts plus the logo's 10px top margin, so the pieces
            // never need clipping. For example, a 1080x1500 view with a 100px logo gives 120 + 1500
            // + 100 + 80 + 10 = 1810px.
            val mBitmap = Bitmap.createBitmap(
                bmp.width, headerBitmap.height + bmp.height + logo.height + someBitmap.height + 10, Bitmap.Config.ARGB_8888
            )
            // The background fills the whole bitmap first, so the logo margin and any transparent
            // areas show this color.
            val canvasNew = Canvas(mBitmap)
            canvasNew.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            // The logo is centered horizontally. For example, a 1080 px wide capture with a 200 px
            // logo puts it at x = 440, y = 10.
            canvasNew.drawBitmap(
                logo,
                (bmp.width / 2 - logo.width / 2).toFloat(),
                10f,
                null
            )

            // The title strip begins right below the logo and its 10 px margin.
            canvasNew.drawBitmap(
                headerBitmap,
                0f,
                (logo.height + 10).toFloat(),
                null
            )
            // The captured view starts right below the title strip.
            canvasNew.drawBitmap(
                bmp,
                leftMargin.toFloat(),
                (headerBitmap.height + logo.height + 10).toFloat(),
                null
            )
            // The footer starts right below the captured view and ends at the bitmap's bottom edge.
            canvasNew.drawBitmap(
                someBitmap,
                0f,
                (headerBitmap.height + logo.height + bmp.height + 10).toFloat(),
                null
            )
            // The combined bitmap replaces the raw capture, and the raw capture is not drawn
            // anywhere else.
            bmp = mBitmap

            return bmp
        } catch (e: Exception) {
            // Printed only; the icons are shown again before null is returned.
            e.printStackTrace()
            setQuickInsightIconsVisible(true)
        }
        // Null reaches shareImage, which still passes it to the share sheet.
        return null
    }
    /**
     * Fetches the best five overs insight. showVisibleSections calls this only when matchInning is
     * 1. The card is bound only when graphData is non-empty.
     */
    fun loadBestFiveOver() {

        // The tag "get_best_five_over_insights" is one of the names onStop cancels.
        ApiCallManager.enqueue(
            "get_best_five_over_insights",
            NorviRex.apiService.getBestFiveOvers(
                Utils.udid(
                    activity
                ),
                NorviRex.getInstance().getAccessToken2(),
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardBestFiveOver).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.d("get_best_five_over_insights $jsonObject")

                    bestFiveOver =
                        gson.fromJson(
                            jsonObject.toString(),
                            BestFiveOverModel::class.java
                        )
                    // Binding is skipped for empty data, so the inner layout stays INVISIBLE as
                    // initViews left it.
                    if (bestFiveOver.graphData.size > 0) {
                        bindBestFiveOver()
                    }

                    // Statements are listed even when graphData is empty.
                    if (bestFiveOver.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val statementAdaper = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            bestFiveOver.statement
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).adapter =
                            statementAdaper
                    }

                    // Logged whether or not the card was bound.
                    logBattingInsightView(bestFiveOver.graphConfig.name)


                    // Hidden for a null or blank help video.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBestFiveOver).visibility =
                        if (bestFiveOver?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        )
    }
    /**
     * Fetches the best partnership insight. loadBestBatsmanInsights starts it after its own
     * response, and the scroll handler never starts it directly.
     */
    fun loadBestPartnership() {

        // The tag "get_best_partnership_in_inning_insights" is one of the names onStop cancels.
        ApiCallManager.enqueue(
            "get_best_partnership_in_inning_insights",
            NorviRex.apiService.getBestPartnershipInInning(
                Utils.udid(
                    activity
                ),
                NorviRex.getInstance().getAccessToken2(),
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardBestPartnership).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.d("get_best_partnership_in_inning_insights $jsonObject")

                    bestPartnershipModel =
                        gson.fromJson(
                            jsonObject.toString(),
                            BestPartnershipModel::class.java
                        )

                    // Compares a possibly null inning with 1. null fails the test and shows the
                    // filter icon.
                    if (bestPartnershipModel.matchInfo.inning == 1) {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestPartnership).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestPartnership).visibility =
                            View.VISIBLE
                    }

                    // Binds with the current bestPartnershipFilter, which is 0 unless a filter was
                    // already chosen.
                    bindBestPartnership()
                    if (bestPartnershipModel.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementPartnerShip).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementPartnerShip).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementPartnerShip).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val statementAdaper = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            bestPartnershipModel.statement
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementPartnerShip).adapter =
                            statementAdaper
                    }

                    logBattingInsightView(bestPartnershipModel.graphConfig.name)
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBestPartnership).visibility =
                        if (bestPartnershipModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        )
    }
    /**
     * Fetches the boundary comparison insight and draws it through showBoundaryComparisonChart.
     */
    fun loadBoundaryComparison() {

        // The tag "get_boundary_comparison_insights" is one of the names onStop cancels.
        ApiCallManager.enqueue(
            "get_boundary_comparison_insights",
            NorviRex.apiService.getBoundaryComparisonInsight(
                Utils.udid(
                    activity
                ),
                NorviRex.getInstance().getAccessToken2(),
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardBoundaryComparision).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.d("get_boundary_comparison_insights $jsonObject")

                    boundaryComparisonModel =
                        gson.fromJson(
                            jsonObject.toString(),
                            BoundaryComparisonModel::class.java
                        )
                    // The axis texts come from the graph config and are set before the chart is
                    // drawn.
                    requireView().findViewById<TextView>(R.id.tvBoundaryComparisionTitle).text =
                        boundaryComparisonModel.graphConfig.name
                    requireView().findViewById<TextView>(R.id.tvBoundaryComparisionXaxis).text =
                        boundaryComparisonModel.graphConfig.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvBoundaryComparisionYaxis).text =
                        boundaryComparisonModel.graphConfig.yAxisText
                    // Draws with the current boundaryComparisonFilter, which is 0 unless a filter
                    // was already chosen.
                    showBoundaryComparisonChart()

                    // Only an inning of 1 hides the boundary filter icon.
                    if (boundaryComparisonModel.matchInfo.inning == 1) {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBoundaryComparision).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBoundaryComparision).visibility =
                            View.VISIBLE
                    }

                    if (boundaryComparisonModel.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBoundaryComparision).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBoundaryComparision).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBoundaryComparision).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val statementAdaper = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            boundaryComparisonModel.statement
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBoundaryComparision).adapter =
                            statementAdaper
                    }
                    logBattingInsightView(boundaryComparisonModel.graphConfig.name)
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBoundaryComparision).visibility =
                        if (boundaryComparisonModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        )
    }
    /**
     * Prepares the option list passed to the filter dialog: "Both Team 1st Inning" with true and
     * "Both Team 2nd Inning" with false. The list is cleared and refilled in place each time.
     */
    fun initFilters() {
        // Created once and then reused by every dialog.
        if (filterModels == null) filterModels = ArrayList()
        val it = filterModels
        // apply on the nullable reference runs only when the list exists, which the line above
        // guarantees.
        it?.apply {
            clear()
            add(FilterModel("Both Team 1st Inning", true))
            add(FilterModel("Both Team 2nd Inning", false))
        }
    }
    @JvmField var title: String? = null
    @JvmField var playerLegendAdapter3: PlayerLegendAdaperKt? = null
    /**
     * Loads the highest run in over insight and binds its card.
     */
    fun loadHighestRunOverInsights() {

        // Tag "get_highest_run_over_insights" must match the cancel in onStop.
        ApiCallManager.enqueue("get_highest_run_over_insights",
            NorviRex.apiService.getMatchHighestRunInOverInsight(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId),
                object : CallbackAdapter() {
                    // Called once per request with either an error or a response.
                    override fun onApiResponse(rawErrorResponse: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) return

                        if (rawErrorResponse != null) {
                            Logger.d("err " + rawErrorResponse)
                            requireView().findViewById<CardView>(R.id.cardHighestRunOver).visibility = View.GONE

                            return
                        }

                        gson = Gson()
                        val data = response?.data as JsonObject
                        Logger.d("get_highest_run_over_insights $data")
                        // The parsed model replaces any earlier one, and setupHighestRunCard reads
                        // it right away.
                        highestRunInOverModel = gson.fromJson(data.toString(), HighestRunInOverModel::class.java)
                        // Binds with the current highestRunInOverIndex, which is 0 unless a filter
                        // was already chosen.
                        setupHighestRunCard()
                        // The filter icon is hidden only for inning 1.
                        if (highestRunInOverModel.getMatchInfo().inning != null && highestRunInOverModel.getMatchInfo().inning == 1) {
                            requireView().findViewById<SquaredImageView>(R.id.ivFilterHighestRunOver).visibility = View.GONE
                        } else {
                            requireView().findViewById<SquaredImageView>(R.id.ivFilterHighestRunOver).visibility = View.VISIBLE
                        }
                        // Statements get their own vertical list with nested scrolling off, so the
                        // outer scroll view handles the scrolling.
                        if (highestRunInOverModel.statement.size > 0) {
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementHighestRun).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementHighestRun).isNestedScrollingEnabled = false
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementHighestRun).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

                            val statmentAdaper = StatmentAdaperKt(activity, R.layout.raw_insights_statements, highestRunInOverModel.statement)
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementHighestRun).adapter = statmentAdaper
                        }
                        logBattingInsightView(highestRunInOverModel.getGraphConfig().name)
                        requireView().findViewById<SquaredImageView>(R.id.ivVideoHighestRunOver).visibility = if (highestRunInOverModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    }
                })
    }
    /**
     * Loads the maiden overs in inning insight and binds its card.
     */
    fun loadMaidenOverInInningInsights() {

        // Tag "get_maiden_over_in_inning_insights" must match the cancel in onStop.
        ApiCallManager.enqueue("get_maiden_over_in_inning_insights",
            NorviRex.apiService.getMaidenOversInInning(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId),
                object : CallbackAdapter() {
                    override fun onApiResponse(rawErrorResponse: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) return

                        if (rawErrorResponse != null) {
                            Logger.d("err " + rawErrorResponse)
                            requireView().findViewById<CardView>(R.id.cardMaidenOver).visibility = View.GONE

                            return
                        }

                        gson = Gson()
                        val data = response?.data as JsonObject
                        Logger.d("get_maiden_over_in_inning_insights $data")
                        // The parsed model replaces any earlier one, and showMaidenOverInsights
                        // reads it right away.
                        maidenOverInInningModel = gson.fromJson(data.toString(), MaidenOverInInningModel::class.java)
                        // Binds with the current boundarySelector, which is 0 unless a filter was
                        // already chosen.
                        showMaidenOverInsights()
                        // Only inning 1 hides the maiden over filter icon.
                        if (maidenOverInInningModel.getMatchInfo().inning != null && maidenOverInInningModel.getMatchInfo().inning == 1) {
                            requireView().findViewById<SquaredImageView>(R.id.ivFilterMaidenOver).visibility = View.GONE
                        } else {
                            requireView().findViewById<SquaredImageView>(R.id.ivFilterMaidenOver).visibility = View.VISIBLE
                        }
                        if (maidenOverInInningModel.statement.size > 0) {
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementMaidenOver).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementMaidenOver).isNestedScrollingEnabled = false
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementMaidenOver).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

                            val statmentAdaper = StatmentAdaperKt(activity, R.layout.raw_insights_statements, maidenOverInInningModel.statement)
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementMaidenOver).adapter = statmentAdaper
                        }
                        logBattingInsightView(maidenOverInInningModel.getGraphConfig().name)
                        requireView().findViewById<SquaredImageView>(R.id.ivVideoMaidenOver).visibility = if (maidenOverInInningModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    }
                })
    }
    /**
     * Loads the match score, updates the activity title and then requests the quick insights.
     */
    fun loadMatchScoreInsights() {
        // Shows a progress dialog before the request. It is hidden only in the callback, after the
        // isAdded check.
        var progress = Utils.showProgress(activity, true)

        // Starts the chain: this response, success or error, leads to getPastMatchQuickInsights.
        ApiCallManager.enqueue("get_match_score_insights",
            NorviRex.apiService.getMatchScoreInsight(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId),
                object : CallbackAdapter() {
                    override fun onApiResponse(rawErrorResponse: ErrorResponse?, response: BaseResponse?) {
                        // A detached fragment returns here, before the progress dialog is hidden.
                        if (!isAdded) return

                        // The progress dialog is hidden before either branch, so errors also close
                        // it.
                        Utils.hideProgress(progress)

                        // On error the score card is hidden and the quick insights are still
                        // requested.
                        if (rawErrorResponse != null) {
                            Logger.d("err " + rawErrorResponse)
                            requireView().findViewById<CardView>(R.id.cardMatchScore).visibility = View.GONE
                            getPastMatchQuickInsights()
                            return
                        }

                        gson = Gson()
                        val data = response?.data as JsonObject
                        Logger.d("get_match_score_insights $data")
                        // Stored before the activity calls below, and showVisibleSections reads
                        // this field.
                        matchScoreModel = gson.fromJson(data.toString(), MatchScoreModel::class.java)
                        // Repeats the attachment check made at the top of the callback.
                        if (isAdded) {
                            (activity as PastMatchInsightActivityKT).title = matchScoreModel.teamA.name + " vs " + matchScoreModel.teamB.name
                            // Sets the activity title to "TeamA vs TeamB", fills the score header
                            // and passes the score model to the activity's bowling insight. The
                            // activity must be a PastMatchInsightActivityKT, or the casts throw.
                            showMatchScore()
                            (activity as PastMatchInsightActivityKT).updateBowlingInsight(matchScoreModel)
                            // The quick insights request starts only after the score is bound.
                            getPastMatchQuickInsights()
                        }
                    }
                })
    }
    /**
     * Applies the base look to a bar chart: no grid background, description, borders, zoom,
     * highlights or touch, plus the shared axis styles. onViewCreated calls it for the three bar
     * charts. The over comparison and boundary methods then turn touch, markers and highlights
     * back on for their charts.
     */
    fun setupBarChart(barChartView: BarChart?) {

        // The !! means a null chart throws here.
        barChartView!!.setDrawGridBackground(false)
        barChartView.description.isEnabled = false
        barChartView.setDrawBorders(false)
        barChartView.setPinchZoom(false)
        barChartView.setScaleEnabled(false)
        // Values above the bars is only the default; the boundary chart switches it off again.
        barChartView.setDrawValueAboveBar(true)
        barChartView.isDoubleTapToZoomEnabled = false
        // Full-bar highlighting is off, so a tap on a stacked bar highlights one stack piece.
        barChartView.setHighlightFullBarEnabled(false)
        barChartView.setDrawMarkers(false)
        barChartView.setHighlightPerTapEnabled(false)
        barChartView.setHighlightPerDragEnabled(false)
        // Touch off means the run comparison chart, which never turns it back on, ignores taps.
        barChartView.setTouchEnabled(false)

        val xAxis = barChartView.xAxis
        // The x-axis gets centered labels and granularity 1 from styleXAxis.
        styleXAxis(xAxis)

        val leftYAxis = barChartView.axisLeft
        styleYAxis(leftYAxis)

        val rightYAxis = barChartView.axisRight
        // Only the left axis shows values, and the right axis is disabled.
        rightYAxis.isEnabled = false

        // The legend is enabled and then disabled a few lines below, so it ends up off.
        barChartView.legend.isEnabled = true
        barChartView.extraBottomOffset = 5f
        // The tag 1 is only stored on the chart; nothing in this class reads it back.
        barChartView.tag = 1
        barChartView.legend.isEnabled = false
        // Styles the paint used for the chart's no-data message.
        setNoChartMassage(barChartView)

    }
    /**
     * Receives the dialog's choice. filterTag is the filterType string that showFilterDialog sent,
     * "0" to "6", and menuId is the chosen index. Each branch stores the index, tints the icon and
     * rebinds from the stored model without a new request. The rebind reads that card's lateinit
     * model, so it relies on the card's response having arrived.
     */
    override fun onApplyFilter(menuId: Int?, filterTag: String?) {
        if (filterTag.equals("0", ignoreCase = true)) { // Run comparison
            // Stored before the rebind, because loadRunComparisonChart reads the field rather than
            // a parameter.
            inningSelector = menuId
            // The icon tint stays orange whichever index was chosen.
            checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterRunComparision),
                inningSelector)
            // Redraws from runComparisionModel with the new selector.
            loadRunComparisonChart()
        } else if (filterTag.equals("1", ignoreCase = true)) { // Highest run over
            highestRunInOverIndex = menuId
            checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterHighestRunOver),
                highestRunInOverIndex)
            // Rebuilds both team cards and all adapters.
            setupHighestRunCard()
        } else if (filterTag.equals("2", ignoreCase = true)) { // Over comparison
            inningOrder = menuId
            checkIsFilterApplied(requireView()
                .findViewById<SquaredImageView>(R.id.ivFilterOverComparision), inningOrder)
            setupOverComparisonChart()
        } else if (filterTag.equals("3", ignoreCase = true)) { // Maiden over
            boundarySelector = menuId
            checkIsFilterApplied(requireView()
                .findViewById<SquaredImageView>(R.id.ivFilterMaidenOver), boundarySelector)
            showMaidenOverInsights()
        } else if (filterTag.equals("4", ignoreCase = true)) { // Best batsmen
            bestBatsmanFilter = menuId
            checkIsFilterApplied(requireView()
                .findViewById<SquaredImageView>(R.id.ivFilterBestBatsman), bestBatsmanFilter)

            bindBestBatsman()
        } else if (filterTag.equals("5", ignoreCase = true)) { // Best partnership
            bestPartnershipFilter = menuId
            checkIsFilterApplied(requireView()
                .findViewById<SquaredImageView>(R.id.ivFilterBestPartnership), bestPartnershipFilter)

            bindBestPartnership()
        } else if (filterTag.equals("6", ignoreCase = true)) { // Boundary comparison
            boundaryComparisonFilter = menuId
            checkIsFilterApplied(requireView()
                .findViewById<SquaredImageView>(R.id.ivFilterBoundaryComparision),
                boundaryComparisonFilter)
            showBoundaryComparisonChart()
        }
    }
    private var maidenOverFilter: Int? = null
    // Every card has filter, info, share and video buttons; each click is logged with the card's graph name.
    override fun onClick(v: View?) {
        // This local shadows the graphName field. The share branches write the field through
        // this.graphName, and this local only feeds the analytics log.
        var graphName: String? = null
        // v!! throws on a null view.
        when (v!!.id) {
            // The info branch shows the help text as a tooltip only when graphConfig and helpText
            // are present.
            R.id.ivInfoQuickInsights -> {
                // let runs only for a non-null help text, so a card without help shows no tooltip
                // but the tap is still logged.
                quickInsightsStatement?.graphConfig?.helpText?.let {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoQuickInsights),
                        it,
                        0L
                    )
                }

                // The name is logged even when no tooltip appeared.
                graphName = quickInsightsStatement?.graphConfig?.name
                logBattingInsightAction(graphName, "info")
            }
            // Every share branch follows the same order: choose the card to capture, set the share
            // text and name, then start the share.
            R.id.ivShareQuickInsights -> {
                // The whole card view is captured, so the share image holds everything the card
                // shows at that moment.
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardQuickInsights)
                shareText = quickInsightsStatement?.graphConfig?.shareText
                // Written to the field because shareImage passes it to the share sheet as the
                // content name.
                this.graphName = quickInsightsStatement?.graphConfig?.name
                // Hides the icons and checks the permission before the capture happens.
                onShareRequested()
                graphName = quickInsightsStatement?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            // Video branches open the video player activity with the help video id and a start
            // position of 0 seconds.
            R.id.ivVideoQuickInsights -> {
                // A blank help video makes the tap do nothing, and nothing is logged.
                if (!Utils.isEmptyString(quickInsightsStatement?.graphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", quickInsightsStatement?.graphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = quickInsightsStatement?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            // Filter branches open the dialog with the card's tag and its current selection. The
            // dialog's choice comes back through onApplyFilter.
            R.id.ivFilterRunComparision -> {
                // The tag "0" routes the choice back to the run comparison branch of
                // onApplyFilter.
                showFilterDialog("0", inningSelector!!)
                graphName = runComparisionModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }
            // The info branches for the lateinit models first check isInitialized, so a tap before
            // the response arrives does nothing.
            R.id.ivInfoBestFiveOver -> {
                // The tooltip anchors below this card's info icon, and showToolTip remembers the
                // icon so it can be recolored.
                if (this::bestFiveOver.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestFiveOver),
                        bestFiveOver.graphConfig.helpText,
                        0L
                    )
                    graphName = bestFiveOver?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            // Reads bestFiveOver directly, so that response must have arrived before a share tap.
            R.id.ivShareBestFiveOver -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestFiveOver)
                shareText = bestFiveOver.graphConfig.shareText
                this.graphName = bestFiveOver.graphConfig.name
                onShareRequested()
                graphName = bestFiveOver?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            // graphConfig!! throws on a null config.
            R.id.ivVideoBestFiveOver -> {
                if (!Utils.isEmptyString(bestFiveOver.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestFiveOver.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = bestFiveOver?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            // Guarded by isInitialized like the other info branches.
            R.id.ivInfoOverComparision -> {
                if (this::overComparisonModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoOverComparision),
                        overComparisonModel.graphConfig.helpText,
                        0L
                    )
                    graphName = overComparisonModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            // Captures the over comparison card with its share text.
            R.id.ivShareOverComparision -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardOverComparision)
                shareText = overComparisonModel.graphConfig.shareText
                this.graphName = overComparisonModel.graphConfig.name
                onShareRequested()
                graphName = overComparisonModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoOverComparision -> {
                if (!Utils.isEmptyString(overComparisonModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", overComparisonModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = overComparisonModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            // The tag "2" routes the result to the inningOrder branch of onApplyFilter.
            R.id.ivFilterOverComparision -> {
                showFilterDialog("2", inningOrder!!)
                graphName = overComparisonModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }
            R.id.ivInfoRunComparision -> {
                if (this::runComparisionModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoRunComparision),
                        runComparisionModel.graphConfig.helpText,
                        0L
                    )
                    graphName = runComparisionModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }

            }
            R.id.ivShareRunComparision -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardRunComparision)
                shareText = runComparisionModel.graphConfig.shareText
                this.graphName = runComparisionModel.graphConfig.name
                onShareRequested()
                graphName = runComparisionModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoRunComparision -> {
                if (!Utils.isEmptyString(runComparisionModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", runComparisionModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = runComparisionModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }

            R.id.ivInfoHighestRunOver -> {
                if (this::highestRunInOverModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoHighestRunOver),
                        highestRunInOverModel.graphConfig.helpText,
                        0L
                    )
                    graphName = highestRunInOverModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareHighestRunOver -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardHighestRunOver)
                shareText = highestRunInOverModel.graphConfig.shareText
                this.graphName = highestRunInOverModel.graphConfig.name
                onShareRequested()
                graphName = highestRunInOverModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoHighestRunOver -> {
                if (!Utils.isEmptyString(highestRunInOverModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", highestRunInOverModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = highestRunInOverModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            // The tag "1" routes the result to setupHighestRunCard through onApplyFilter.
            R.id.ivFilterHighestRunOver -> {
                showFilterDialog("1", highestRunInOverIndex!!)
                graphName = highestRunInOverModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }

            R.id.ivInfoMaidenOver -> {
                if (this::maidenOverInInningModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoMaidenOver),
                        maidenOverInInningModel.graphConfig.helpText,
                        0L
                    )
                    graphName = maidenOverInInningModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareMaidenOver -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardMaidenOver)
                shareText = maidenOverInInningModel.graphConfig.shareText
                this.graphName = maidenOverInInningModel.graphConfig.name
                onShareRequested()
                graphName = maidenOverInInningModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoMaidenOver -> {
                if (!Utils.isEmptyString(maidenOverInInningModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", maidenOverInInningModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = maidenOverInInningModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            R.id.ivFilterMaidenOver -> {
                // The maiden over filter selection is held in boundarySelector.
                showFilterDialog("3", boundarySelector!!)
                graphName = maidenOverInInningModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }
            R.id.ivInfoBoundaryComparision -> {
                if (this::boundaryComparisonModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBoundaryComparision),
                        boundaryComparisonModel.graphConfig.helpText,
                        0L
                    )
                    graphName = boundaryComparisonModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareBoundaryComparision -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardBoundaryComparision)
                shareText = boundaryComparisonModel.graphConfig.shareText
                this.graphName = boundaryComparisonModel.graphConfig.name
                onShareRequested()
                graphName = boundaryComparisonModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoBoundaryComparision -> {
                if (!Utils.isEmptyString(boundaryComparisonModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", boundaryComparisonModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = boundaryComparisonModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            R.id.ivFilterBoundaryComparision -> {
                // boundaryComparisonFilter must be non-null when the filter button is tapped, or
                // the !! throws.
                showFilterDialog("6", boundaryComparisonFilter!!)
                graphName = boundaryComparisonModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }
            R.id.ivInfoBestBatsman -> {
                if (this::bestBatsmanInInningModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestBatsman),
                        bestBatsmanInInningModel.graphConfig.helpText,
                        0L
                    )

                    graphName = bestBatsmanInInningModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareBestBatsman -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestBatsman)
                shareText = bestBatsmanInInningModel.graphConfig.shareText
                this.graphName = bestBatsmanInInningModel.graphConfig.name
                onShareRequested()
                graphName = bestBatsmanInInningModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoBestBatsman -> {
                if (!Utils.isEmptyString(bestBatsmanInInningModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestBatsmanInInningModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = bestBatsmanInInningModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            R.id.ivFilterBestBatsman -> {
                showFilterDialog("4", bestBatsmanFilter!!)
                graphName = bestBatsmanInInningModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }

            // The partnership info branch is guarded like the others.
            R.id.ivInfoBestPartnership -> {
                if (this::bestPartnershipModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestPartnership),
                        bestPartnershipModel.graphConfig.helpText,
                        0L
                    )

                    graphName = bestPartnershipModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            // Unlike the other share branches, this one also checks that its model exists before
            // capturing.
            R.id.ivShareBestPartnership -> {
                // A tap before the partnership response does nothing, not even the log.
                if (this::bestPartnershipModel.isInitialized) {
                    shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestPartnership)
                    shareText = bestPartnershipModel.graphConfig.shareText
                    this.graphName = bestPartnershipModel.graphConfig.name
                    onShareRequested()
                    graphName = bestPartnershipModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "share")
                }
            }
            R.id.ivVideoBestPartnership -> {
                if (!Utils.isEmptyString(bestPartnershipModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestPartnershipModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = bestPartnershipModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            // The tag "5" routes the result to bindBestPartnership through onApplyFilter.
            R.id.ivFilterBestPartnership -> {
                showFilterDialog("5", bestPartnershipFilter!!)
                graphName = bestPartnershipModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }

        }
    }
    /**
     * Inflates the batting insights layout without attaching it. onViewCreated then wires it up.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match_batting_insights, container, false)
    }
    /**
     * Handles request code 102 from both permission paths. It shares when the storage permission
     * is now granted, and otherwise shows the icons again and reports that the permission was
     * refused.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The superclass call comes first so the fragment machinery sees the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code is ignored here.
        if (requestCode == 102) {
            // The permission is checked again instead of reading grantResults, so the current
            // grant state decides.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareImage()
            } else {
                // The icons are shown again because the capture they were hidden for will not
                // happen.
                setQuickInsightIconsVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }
    // Logs how far the scroll position is from the bottom of the content
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Distance between the bottom of the content and the bottom of the visible area
        val childView: View = v!!.getChildAt(v.childCount - 1)
        // The last child's bottom minus the visible bottom. For example, content ending at 3000
        // with a 1800 px view scrolled to 1200 gives 0.
        val diff: Int = (childView.bottom - (v.height + v.scrollY))

        // Only logged; nothing acts on the distance.
        Logger.d("Diff > $diff")

        // if diff is zero, then the bottom has been reached
    }
    /**
     * Cancels every insight request by its enqueue tag when the fragment stops, so late responses
     * do not reach a stopped screen.
     */
    override fun onStop() {
        super.onStop()
        // Each name must match its enqueue tag exactly, or that call is not cancelled.
        ApiCallManager.cancelCall("get_batting_runcomparision_insights");
        ApiCallManager.cancelCall("get_highest_run_over_insights");
        ApiCallManager.cancelCall("get_batting_overcomparision_insights");
        ApiCallManager.cancelCall("get_best_five_over_insights");
        ApiCallManager.cancelCall("get_maiden_over_in_inning_insights");
        ApiCallManager.cancelCall("get_best_batsman_in_inning_insights");
        ApiCallManager.cancelCall("get_match_score_insights");
        ApiCallManager.cancelCall("get_best_partnership_in_inning_insights");
        ApiCallManager.cancelCall("get_boundary_comparison_insights");
        ApiCallManager.cancelCall("getPastMatchQuickInsights");
    }
    /**
     * Kept so onDestroyView can remove the scroll listener that initViews added.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Removes the scroll listener before the view is destroyed, so later scroll events cannot
     * reach a fragment without a view.
     */
    override fun onDestroyView() {
        val listener = scrollChangedListener
        // Once the fragment's views are attached, listeners added through the scroll view live in
        // the window's shared observer, the same one read from the decor view here.
        val observer = activity?.window?.decorView?.viewTreeObserver
        // Calling a dead observer throws, so isAlive is checked first.
        if (listener != null && observer != null && observer.isAlive) {
            observer.removeOnScrollChangedListener(listener)
        }
        // Cleared so a recreated view starts with a fresh listener.
        scrollChangedListener = null
        // The superclass call comes last, after the listener is gone.
        super.onDestroyView()
    }
    /**
     * Puts the gray help icon back on the anchor and forgets it, so the next tooltip starts clean.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (anchorImageView != null) {
            anchorImageView!!.setImageResource(R.drawable.help_gray_18);
            anchorImageView = null;
        }
    }
    /**
     * Turns the anchor icon green while its tooltip is open. The anchor is kept until the hide
     * callback.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (anchorImageView != null) {
            anchorImageView!!.setImageResource(R.drawable.ic_help_green_18);
        }
    }
    /**
     * Sets up the views and starts the first request, then applies the base bar chart style to the
     * three bar charts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first because it loads matchId and the typeface that the chart styles
        // use.
        initViews()

        // The base style is applied after the match score request has started. That request's
        // callback runs after this method returns.
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartRunComparision))
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartOverComparision))
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartBoundaryComparision))

    }
    /**
     * Reads the match id and font, sets every list's layout manager, registers the click
     * listeners, tints the filter icons and starts the match score request. It then hides the
     * seven chart sections, tags them 1 and attaches the scroll listener that loads them on
     * demand.
     */
    private fun initViews() {
        // Missing extras give match id 0, and every request then sends 0.
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        // The font asset name comes from a string resource. Every chart, axis and tooltip in this
        // class uses this typeface.
        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(R.string.font_sourcesans_pro_regular)
        )



        // The legend lists scroll horizontally, and the maiden over and top batsmen lists scroll
        // vertically.
        val layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        // The two over strips get a grid whose column count is set after layout.
        adjustRecyclerWidth(requireView().findViewById<RecyclerView>(R.id.recycleTeamA))
        adjustRecyclerWidth(requireView().findViewById<RecyclerView>(R.id.recycleTeamB))

        val layoutManager1 =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        val layoutManager2 =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        val layoutManager3 =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        val layoutManager4 =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val layoutManager5 =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val layoutManager6 =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val layoutManager7 =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Each list gets its own LinearLayoutManager, because a layout manager cannot serve two
        // RecyclerViews.
        requireView().findViewById<RecyclerView>(R.id.recycleTeamABatsman).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBatsman).layoutManager = layoutManager1
        requireView().findViewById<RecyclerView>(R.id.recycleTeamABowler).layoutManager = layoutManager2
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBowler).layoutManager = layoutManager3
        requireView().findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).layoutManager = layoutManager4
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).layoutManager = layoutManager5
        requireView().findViewById<RecyclerView>(R.id.recycleTeamABestBatsman).layoutManager = layoutManager6
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBestBatsman).layoutManager =
            layoutManager7

        // Nested scrolling is off so the outer scroll view scrolls these lists' rows with the
        // page.
        requireView().findViewById<RecyclerView>(R.id.recycleTeamABestBatsman).isNestedScrollingEnabled =
            false;
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBestBatsman).isNestedScrollingEnabled =
            false;
        // Every info, share, video and filter icon sends its clicks to onClick, which switches on
        // the view id.
        requireView().findViewById<SquaredImageView>(R.id.ivInfoQuickInsights).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoRunComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoHighestRunOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoOverComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBoundaryComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBestFiveOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoMaidenOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBestPartnership).setOnClickListener(this)

        requireView().findViewById<SquaredImageView>(R.id.ivShareQuickInsights).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareRunComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoRunComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareMaidenOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareOverComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBoundaryComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBoundaryComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBestFiveOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareHighestRunOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBestPartnership).setOnClickListener(this)

        requireView().findViewById<SquaredImageView>(R.id.ivVideoQuickInsights).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoRunComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoMaidenOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoOverComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBoundaryComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBestFiveOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoHighestRunOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBestPartnership).setOnClickListener(this)

        requireView().findViewById<SquaredImageView>(R.id.ivFilterRunComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterHighestRunOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterOverComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBoundaryComparision).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterMaidenOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestPartnership).setOnClickListener(this)

        // Tints the filter icons at start. The over comparison filter icon is not in this list.
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterRunComparision), 0)
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterHighestRunOver), 0)
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterBoundaryComparision), 0)
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterMaidenOver), 0)
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterBestBatsman), 0)
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterBestPartnership), 0)


        // Starts the match score request, which then leads to the quick insights request. The
        // sections below load later through scrolling.
        loadMatchScoreInsights()


        // Set visibility for all layouts as INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layRunComparision).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layHighestRunOver).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layOverComparision).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBoundaryComparision).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBestFiveOver).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layMaidenOver).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBestBatsman).visibility = View.INVISIBLE

        // Set tags for each layout
        requireView().findViewById<LinearLayout>(R.id.layHighestRunOver).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layRunComparision).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layOverComparision).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBoundaryComparision).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBestFiveOver).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layMaidenOver).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBestBatsman).tag = 1

        // Captured so the listener lambda calls the fragment's method explicitly.
        val fragment = this

        // Attach ScrollListener to NestedScrollView
        val listener = ViewTreeObserver.OnScrollChangedListener {

                fragment.showVisibleSections()
            }
        // Stored so onDestroyView can remove this exact instance.
        scrollChangedListener = listener
        // The listener goes on the view tree observer, so it fires for every scroll in the window,
        // not only this scroll view's.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver
            .addOnScrollChangedListener(listener)
    }
    /**
     * Returns true once per view: when its tag is 1 and its whole height is visible. It then sets
     * the tag to 0 so later calls return false. The view must carry an Int tag, which initViews
     * gives the seven sections.
     */
    private fun checkViewFullyVisibleOnce(view: View?): Boolean {
        // Receives the visible part of the view in the view's own coordinates.
        val visibleRect = Rect()
        // getLocalVisibleRect is false when no part is on screen. The !! throws on a null view.
        if (view!!.getLocalVisibleRect(visibleRect)) {
            // A view without an Int tag makes this cast throw.
            val tag = view.tag  as Int// Cast the tag to an Int
            // A partly visible view fails. For example, a 600 px section with 580 px showing
            // returns false, and with 600 px showing it returns true.
            if (tag == 1 && visibleRect.height() >= view.height) {
                // From here on the view's section is treated as loaded.
                view.tag = 0  // Change the tag to 0 after the view is fully visible
                return true
            }
        }
        // Also the result for views already consumed, whatever is visible.
        return false
    }
    /**
     * Styles the chart's info paint, which draws the message shown while a chart has no data: 16
     * dp, gray, in the fragment's typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        // PAINT_INFO is the chart's paint for that no-data text.
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        // Converted from dp, so the text keeps its size across densities.
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = typeface
    }
    /**
     * Shows a tooltip below the given view with the message. Only a SquaredImageView anchor is
     * remembered, so only that kind gets the green and gray icon swap.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        // Any other view type leaves anchorImageView unchanged.
        if (view is SquaredImageView) {
            anchorImageView = view
        }
        // The tooltip uses id 101, closes on any touch, which it consumes, with the given
        // auto-hide time, fits itself to the screen, draws an arrow with no overlay, and reports
        // to this fragment's callbacks.
        val tooltip = Tooltip.make(
                requireActivity(),
                Tooltip.Builder(101)
                        .withStyleId(R.style.ToolTipLayout)
                        .anchor(view, Tooltip.Gravity.BOTTOM)
                        .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                        .fitToScreen(true)
                        .text(msg)
                        .withCallback(this)
                        .withOverlay(false)
                        .withArrow(true)
                        .typeface(typeface)
                        .build()
        )
        // show is called right after the tooltip is built.
        tooltip.show()

    }
    /**
     * Opens the filter dialog with the card's tag, the two inning options and the currently
     * selected index. The tag is the same string that onApplyFilter switches on.
     */
    fun showFilterDialog(filterType: String, selectedIndex: Int) {
        // Refills the options so the dialog always gets the same two entries.
        initFilters()

        // The dialog has no title bar, can be cancelled, and is shown under the tag
        // "fragment_alert".
        val dialogFragment = FilterDialogFragmentKt.newInstance()
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        var arguments = Bundle()
        arguments.putString("dialog_title", getString(R.string.select_filter_type))
        arguments.putString("filterType", filterType)
        // The cast requires FilterModel to be Parcelable for the bundle.
        arguments.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        // The index lets the dialog mark the current choice.
        arguments.putInt("selectedFilter", selectedIndex)
        dialogFragment.arguments = arguments
        dialogFragment.isCancelable = true
        // This fragment is set as the target fragment with request code 0.
        dialogFragment.setTargetFragment(this, 0)
        val fm = requireActivity().supportFragmentManager
        // Shown through the activity's fragment manager, not the child manager.
        dialogFragment.show(fm, "fragment_alert")
    }
    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }
    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }
    /**
     * Scrolls to the card named by a deep link. The name is lowercased with Locale.ROOT, so letter
     * case does not matter. An unknown name does nothing. Each card passes its own value as the
     * scroll duration.
     */
    fun highlightInsightCard(insightName: String?) {
        // Locale.ROOT keeps the lowercasing the same in every device language.
        val encodedInsightName = insightName?.lowercase(Locale.ROOT)
        // A null name matches no branch.
        when (encodedInsightName) {
            "highest-runs-in-over" -> {

                val cardOverRunsLayout =
                    view!!.findViewById<CardView>(R.id.cardHighestRunOver)

                // 600 is the scroll duration for this card; the wait before scrolling is fixed
                // inside highlightViewDelayed.
                highlightViewDelayed(cardOverRunsLayout, 600)
            }

            "runs-comparison" -> {
                val cardRunComparisionLayout =
                    view!!.findViewById<CardView>(R.id.cardRunComparision)

                highlightViewDelayed(cardRunComparisionLayout, 500)

            }

            "boundaries-comparison" -> {
                val cardBoundaryComparisionLayout =
                    view!!.findViewById<CardView>(R.id.cardBoundaryComparision)
                highlightViewDelayed(cardBoundaryComparisionLayout, 800)

            }

            "overs-comparison" -> {
                val cardOverComparisionLayout =
                    view!!.findViewById<CardView>(R.id.cardOverComparision)

                highlightViewDelayed(cardOverComparisionLayout, 700)
            }

            "top-three-batsmen" -> {
                val cardBestBatsmanLayout =
                    view!!.findViewById<CardView>(R.id.cardBestBatsman)

                highlightViewDelayed(cardBestBatsmanLayout, 1000)
            }

            "best-five-overs" -> {
                val cardBestpartnershipLayout =
                    view!!.findViewById<CardView>(R.id.cardBestFiveOver)

                highlightViewDelayed(cardBestpartnershipLayout, 900)
            }

            "best-partnership" -> {
                val cardBestpartnershipLayout =
                    view!!.findViewById<CardView>(R.id.cardBestPartnership)

                highlightViewDelayed(cardBestpartnershipLayout, 1200)
            }
        }
    }
    /**
     * Waits a fixed 800 ms and then scrolls to the view. The delay argument becomes the scroll
     * animation's length. For example, "runs-comparison" waits 800 ms and then scrolls for 500 ms.
     */
    fun highlightViewDelayed(view: View, delay: Long) {
        // Handler() posts on the calling thread's looper, which is the main thread for the callers
        // here.
        Handler().postDelayed(
            {
                // animateScrollTo reads view.top when it runs, so the position is taken after the
                // wait.
                animateScrollTo(view, delay)
            },
            800 // delay
        )
    }

    /**
     * 0 means no timer is running, and logTimeSpent sets it back to 0.
     */
    private var startTimeMillis = 0L

    /**
     * Starts timing when no timer is running.
     */
    fun startTimer() {
        // A timer that is already running keeps its earlier start time.
        if (startTimeMillis == 0L) {
            // Wall-clock milliseconds, so a change to the device clock changes the measured time.
            startTimeMillis = System.currentTimeMillis()
        }
    }

    /**
     * Logs the whole seconds since startTimer and then stops the timer. Time under one second is
     * not logged. The timer resets even when the log fails.
     */
    fun logTimeSpent() {
        // Nothing is logged when startTimer was never called.
        if (startTimeMillis > 0) {
            try {
                // Integer division truncates. For example, 59,999 ms gives 59 seconds.
                val diffSeconds = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
                // Zero seconds is skipped, so very short views are not reported.
                if (diffSeconds > 0) {
                    AnalyticsTracker.getInstance(activity).logEvent("pro_past_match_batting_insights_time_spent", "timeSpent", diffSeconds.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The reset runs on every path, so the next startTimer records a fresh start time.
        startTimeMillis = 0
    }
}


// Builds and fills the over-comparison bar chart, sets up its two team series, labels and axes.


