/*
 * Shows a team's insights screen as a scrolling set of cards, loaded in one request and rebuilt
 * whenever the host calls setData with new filters. setData stores the team and filter values,
 * resets every chart to hidden and unrevealed, and after a short delay clears the statistics list
 * and calls loadVelriLin. That method's callback parses the payload with Gson into velriLin and
 * binds each card, hiding cards that have no data. Charts start invisible with tag 1, and the
 * scroll listener reveals and animates each one once it is fully on screen. The info, video, share
 * and filter icons all read their texts from velriLin's graph config, so they need a finished
 * load. A share hides the action icons, composes a bitmap of the chosen card and opens a share
 * sheet, asking for storage permission first where needed.
 */
package com.norvirex.norvirex.insights

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterPlayerProfile
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.google.gson.Gson
import android.graphics.Rect
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import java.util.ArrayList
import android.Manifest
import androidx.recyclerview.widget.GridLayoutManager
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.ExtraGraphModel
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.math.BigDecimal
import java.math.RoundingMode
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import android.util.TypedValue
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.norvirex.chart.RunsGivenAxisValueFormatter
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.norvirex.norvirex.model.TossInsights
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TableRow
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.Chart
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import app.binding.TeamInsightsBinding

/**
 * Implements Tooltip.Callback so an info icon changes its image while its tooltip is open.
 * Implements InsightsFilter so the handedness filter dialog can return its choice through
 * onApplyFilter, with the filter type key that tells the two types-of-runs charts apart.
 */
class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    companion object {
        val SELECT_PLAYER = 1

        /**
         * Permission request code for the share image. shareWithPermissionCheck and
         * onRequestPermissionsResult use the literal 102 instead of this constant, so all three
         * must stay equal. Otherwise a granted permission never reaches shareImage.
         */
        const val requestCode: Int = 102

        // Span size lookup for grids: each item carries its own span size
        private fun getItemSpanSize(list: List<*>, manager: GridLayoutManager, position: Int): Int {
            // Casts each element to TitleValueModel, so the list given to bindStatementGrid must
            // hold only those. In the 2-column statement grid, an item with spanSize 2 fills a
            // whole row and an item with spanSize 1 takes half of it. The manager argument is not
            // read.
            return (list[position] as TitleValueModel).spanSize
        }

        @JvmStatic
        fun onTypesOfRunsGivenShareClick(currentFragment: VelriLinFragment, view: View) {
            // The action icons are hidden here and shown again by shareImage, by the permission
            // dialog's cancel button, or by a denied permission in onRequestPermissionsResult.
            currentFragment.graphVisible = false
            currentFragment.setActionIconsVisibility(false)
            // view!! and the chained !! on velriLin throw if the fragment has no view yet or
            // the insights and graph config have not been loaded, so these handlers are only
            // usable after data is bound.
            currentFragment.shareView = currentFragment.view!!.findViewById<CardView>(R.id.cardTypeOfRunsGiven)

            currentFragment.shareText = currentFragment.velriLin!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.shareText
            currentFragment.carName = currentFragment.velriLin!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.name

            // shareText and carName must be assigned before these calls, since both share steps
            // run after them.
            currentFragment.shareVelriLin()
            currentFragment.shareWithPermissionCheck()
        }

        @JvmStatic
        fun onTypesOfRunsScoredShareClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.graphVisible = false
            currentFragment.setActionIconsVisibility(false)
            currentFragment.shareView = currentFragment.view!!.findViewById<CardView>(R.id.cardTypeOfRunsScored)

            currentFragment.shareText = currentFragment.velriLin!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.shareText
            currentFragment.carName = currentFragment.velriLin!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.name

            currentFragment.shareVelriLin()
            currentFragment.shareWithPermissionCheck()
        }

        @JvmStatic
        fun onExtrasShareClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.graphVisible = false
            currentFragment.setActionIconsVisibility(false)
            currentFragment.shareView = currentFragment.view!!.findViewById<CardView>(R.id.cardExtras)
            currentFragment.shareText = currentFragment.velriLin!!.insightsGraphConfigKt!!.extras!!.shareText
            currentFragment.carName = currentFragment.velriLin!!.insightsGraphConfigKt!!.extras!!.name

            currentFragment.shareVelriLin()
            currentFragment.shareWithPermissionCheck()
        }

        @JvmStatic
        fun onTeamRunsScoredInfoClick(currentFragment: VelriLinFragment, view: View) {
            // Anchors the tooltip at the card's own info icon. showToolTip stores that icon in
            // infoIcon, so it turns green while the tooltip is shown and gray again when it hides.
            // Like every info handler here, it passes a zero duration.
            currentFragment.showToolTip(
                    currentFragment.view!!
                            .findViewById<SquaredImageView>(R.id.ivInfoTeamRunsScored),
                    currentFragment.velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.
                        helpText,
                    0L)
            // The log call uses safe calls, but the tooltip call above has already forced the same
            // config entry with !!, so this line is only reached when that entry exists.
            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph?.name, "info")
        }

        @JvmStatic
        fun onTypesOfRunsGivenInfoClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.showToolTip(
                    currentFragment.view!!
                            .findViewById<SquaredImageView>(R.id.ivInfoTypeOfRunsGiven), currentFragment.velriLin!!.insightsGraphConfigKt!!.
                            typesOfRunsGivenGraphData!!.helpText,
                    0L)
            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name, "info")
        }

        @JvmStatic
        fun onTypesOfRunsScoredInfoClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.showToolTip(
                    currentFragment.view!!
                            .findViewById<SquaredImageView>(R.id.ivInfoTypeOfRunsScored), currentFragment.velriLin!!.insightsGraphConfigKt!!.
                            typesOfRunsScoredGraphData!!.helpText,
                    0L)
            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name, "info")
        }

        @JvmStatic
        fun onTypesOfRunsGivenFilterClick(currentFragment: VelriLinFragment, view: View) {
            // Fills filterModels with the All, LHB and RHB options on first use. Their positions
            // 0, 1 and 2 are the values stored in runsGivenFilter and runsScoredFilter and matched
            // in the when blocks that redraw the charts.
            currentFragment.initHandednessFilters()
            val newAlertFragment = FilterDialogFragmentKt.newInstance()
            newAlertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle()
            args.putString("dialog_title", currentFragment.getString(R.string.type_of_runs_given))
            // runsGivenFilterType holds the runs-given key, so the dialog hands that key back with
            // the chosen filter.
            args.putString("filterType", currentFragment.runsGivenFilterType)
            args.putParcelableArrayList("filter_data", currentFragment.filterModels as ArrayList<out Parcelable>)
            // Passes the current selection so the dialog opens on the option last applied. Right
            // after setData this is 0, the All option.
            args.putInt("selectedFilter", currentFragment.runsGivenFilter!!)
            args.putString("filterExtraNote", currentFragment.getString(R.string.info_msg_for_lhb_rhb))
            newAlertFragment.arguments = args
            newAlertFragment.isCancelable = true
            // Making this fragment the dialog's target lets the dialog hand back its choice. The
            // choice arrives in onApplyFilter together with the filterType key set above.
            newAlertFragment.setTargetFragment(currentFragment, 0)
            // Both filter dialogs are shown on the activity's fragment manager under the same tag.
            // The chosen option comes back through onApplyFilter, not through this call.
            newAlertFragment.show(currentFragment.requireActivity().supportFragmentManager, "fragment_alert")

            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name, "filter")
        }

        @JvmStatic
        fun onTypesOfRunsScoredFilterClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.initHandednessFilters()
            val newAlertFragment = FilterDialogFragmentKt.newInstance()
            newAlertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle()
            args.putString("dialog_title", currentFragment.getString(R.string.type_of_runs_scored))
            // Passes the runs-scored key, so onApplyFilter updates the runs-scored chart and its
            // filter icon rather than the runs-given ones.
            args.putString("filterType", currentFragment.runsScoredFilterType)
            args.putParcelableArrayList("filter_data", currentFragment.filterModels as ArrayList<out Parcelable>)
            args.putInt("selectedFilter", currentFragment.runsScoredFilter!!)
            args.putString("filterExtraNote", currentFragment.getString(R.string.info_msg_for_lhb_rhb))
            newAlertFragment.arguments = args
            newAlertFragment.isCancelable = true
            newAlertFragment.setTargetFragment(currentFragment, 0)
            newAlertFragment.show(currentFragment.requireActivity().supportFragmentManager, "fragment_alert")

            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name, "filter")
        }

        @JvmStatic
        fun onCurrentFormInfoClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.showToolTip(
                    currentFragment.view!!
                            .findViewById<SquaredImageView>(R.id.ivInfoCurrentForm), currentFragment.velriLin!!.insightsGraphConfigKt!!.
                            lastMatches!!.helpText,
                    0L)

            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.lastMatches?.name, "info")
        }
    }

    /**
     * Set in setData. The view-all and wagon-wheel intents call toInt on it, so it must hold a
     * numeric id. Reading it before setData throws, and logCardAction and logCarNameEvent catch
     * that exception.
     */
    lateinit var teamId: String

    /**
     * Inflated in onCreateView. loadVelriLin's callback writes every card view through it, so it
     * must exist before any answer arrives.
     */
    private lateinit var binding: TeamInsightsBinding

    var teamName: String? = null

    var loadingData: Boolean = false

    var tournamentIds: String? = null

    internal var overs: ArrayList<FilterModel> = ArrayList()

    var ballTypes: String? = null

    var matchInnings: String? = null

    var years: String? = null

    var groundIds: String? = null

    var cityIds: String? = null

    var opponentTeamIds: String? = null

    var matchTypes: String? = null

    var pitchTypes: String? = null

    /**
     * The team's name goes into the share link and into the header of the share image. Both places
     * read it with !!, so sharing needs setData to have passed a team.
     */
    var team: Team? = null

    var gson: Gson? = null

    var typeface: Typeface? = null

    /**
     * Parsed payload of the last successful load. On an error answer it keeps its previous value.
     * Every info, share and video handler reads its texts and video ids from
     * insightsGraphConfigKt, and the filtered charts redraw from its types-of-runs data.
     */
    var velriLin: VelriLin? = null

    var titleValueList: List<TitleValueModel>? = null

    var teamLastMatches: List<TeamLastMatches>? = null

    var topBatsmen: List<TopBatsman>? = null

    var battingFaceOffAdapter: FaceOffAdapter? = null

    var bowlingFaceOffAdapter: FaceOffAdapter? = null

    var insightsAdapter: InsightsAdapter? = null

    var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null

    var teamCombinationAdapter: TeamCombinationAdapter? = null

    /**
     * The card that getShareBitmap captures. Each share handler assigns it before sharing. Reading
     * it before any assignment throws, and getShareBitmap catches that and returns null.
     */
    lateinit var shareView: View

    /**
     * This adapter, like the others created in loadVelriLin, is replaced on each load. The item
     * click listeners read the tapped row from it by position.
     */
    var topBatsManAdapter: TopBatsManAdapter? = null

    var topBowlerAdapter: TopBowlerAdapter? = null

    var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null

    var teamRunsGivenList: List<TeamRunsGivenGraph>? = null

    var teamRunsScoredList: List<TeamRunsGivenGraph>? = null

    var filterOptions: ArrayList<FilterModel>? = null

    var selectedInfoView: SquaredImageView? = null

    /**
     * Key sent as filterType with the runs-given filter dialog. onApplyFilter compares the
     * returned type against it, ignoring case.
     */
    val filterTypesOfRunsGiven: String = "filterTypesOfRunsGiven"

    /**
     * Key for the runs-scored filter dialog. runsScoredFilterType copies it, and onApplyFilter
     * compares against it ignoring case.
     */
    val filterTypesOfRunsScored: String = "filterTypesOfRunsScored"

    val filterRequestCode: Int = 501

    var selectedId: String = "0"

    var isFilterApplied: Boolean? = false

    var filterPosition: Int? = 0

    var subFilterPosition: Int? = 0

    val filterPlayers: ArrayList<FilterPlayerProfile> = ArrayList()

    var tournamentFilters: ArrayList<FilterModel> = ArrayList()

    var overFilters: ArrayList<FilterModel> = ArrayList()

    var ballTypeFilters: ArrayList<FilterModel> = ArrayList()

    var inningFilters: ArrayList<FilterModel> = ArrayList()

    var yearFilters: ArrayList<FilterModel> = ArrayList()

    fun onInfoExtrasClick(view: View?) {
        val infoIcon: SquaredImageView = this.view!!.findViewById(R.id.ivInfoExtras)
        // Every link is forced with `!!`, so this handler must only run after velriLin has
        // loaded with an extras config; otherwise it throws before any tooltip is shown.
        val description: String = velriLin!!.insightsGraphConfigKt!!.extras!!.helpText
        // Anchored at ivInfoExtras. setupClickListeners wires this handler to that same icon.
        showToolTip(infoIcon, description, 0L)
        logCardAction(velriLin?.insightsGraphConfigKt?.extras?.name, "info")
    }

    // Each handler below opens the card's help video, if it has one, and logs the click.
    fun onCurrentFormVideoClick(view: View?) {
        // The `!!` applies to currentForm, so a loaded velriLin whose config lacks this entry
        // throws instead of skipping; a null velriLin also reaches `!!` and throws. The same
        // holds for each sibling handler below with its own config entry.
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.currentForm!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            // The video id is read a second time from the same chain rather than from the checked
            // value, so it relies on velriLin not changing between the check and this read.
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.currentForm!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            // A click is only logged when a video was actually opened. An empty help video id
            // makes the whole handler do nothing.
            logCardAction(velriLin?.insightsGraphConfigKt?.currentForm?.name, "video")
        }
    }

    fun onTossInsightsVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.tossInsights!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.tossInsights!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.tossInsights?.name, "video")
        }
    }

    fun onPlayersVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.players!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.players!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.players?.name, "video")
        }
    }

    fun onOverallInsightsVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.overallInsights!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.overallInsights!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.overallInsights?.name, "video")
        }
    }

    fun onTeamRunsGivenVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph?.name, "video")
        }
    }

    fun onTeamRunsScoredVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph?.name, "video")
        }
    }

    fun onTypesOfRunsGivenVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name, "video")
        }
    }

    fun onTypesOfRunsScoredVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name, "video")
        }
    }

    fun onExtrasVideoClick(view: View?) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.extras!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.extras!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.extras?.name, "video")
        }
    }

    var graphVisible: Boolean? = true

    var filterSeason: String? = null

    private var filterName: String? = null

    private var filterCode: String? = null

    private var filterDescription: String? = null

    var associationId:String?=null

    internal var associationYearId: String? = null

    var shareText: String? = null

    var carName: String? = null

    val filterPlayerProfiles: ArrayList<FilterPlayerProfile> = ArrayList()

    var selectedFilters: ArrayList<FilterModel> = ArrayList()

    var appliedFilters: ArrayList<FilterModel> = arrayListOf()

    fun shareTossInsights(v: View) {
        // Share flow order: graphVisible is cleared and the share layout toggled off before
        // setShareView picks the card, then shareText and carName are set before shareVelriLin
        // and the permission-checked share run, which may read them.
        graphVisible = false
        setActionIconsVisibility(false)
        // Captures the toss insights card. bindTossInsights makes this card visible only when the
        // load returned toss data.
        shareView = requireView().findViewById<CardView>(R.id.cardTossInsights)
        // The chain of !! throws a NullPointerException if the insights, the graph config or the
        // toss section has not been loaded, so this handler assumes velriLin is populated.
        shareText = velriLin!!.insightsGraphConfigKt!!.tossInsights!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.tossInsights!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    fun playTopBatsmenVideo(v: View) {
        // The ?. calls do not guard this line: the !! on topBatsmans throws when velriLin, the
        // config or topBatsmans is null, rather than skipping the video.
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.topBatsmans!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.topBatsmans!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.topBatsmans?.name, "video")
        }
    }

    fun playTopBowlersVideo(v: View) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.topBowlers!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.topBowlers!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.topBowlers?.name, "video")
        }
    }

    fun playPlayerOfTheMatchVideo(v: View) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.playerOfTheMatch?.name, "video")
        }
    }

    fun playStatisticsVideo(v: View) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.statistics!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.statistics!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.statistics?.name, "video")
        }
    }

    fun showTossInsightsInfo(v: View) {
        showToolTip(
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTossInsights),
            velriLin!!.insightsGraphConfigKt!!.tossInsights!!.helpText,
            0
        )
        logCardAction(velriLin?.insightsGraphConfigKt?.tossInsights?.name, "info")
    }

    fun shareTeamCombination(v: View) {
        graphVisible = false
        setActionIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTeamCombination)
        shareText = velriLin!!.insightsGraphConfigKt!!.players!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.players!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    fun showTeamCombinationInfo(v: View) {
        showToolTip(
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamCombination),
            velriLin!!.insightsGraphConfigKt!!.players!!.helpText,
            0
        )
        logCardAction(velriLin?.insightsGraphConfigKt?.players?.name, "info")
    }

    fun showOverallInsightsInfo(v: View) {
        showToolTip(
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamOverAllInsights),
            velriLin!!.insightsGraphConfigKt!!.overallInsights!!.helpText,
            0
        )
        logCardAction(velriLin?.insightsGraphConfigKt?.overallInsights?.name, "info")
    }

    fun shareOverallInsights(v: View) {
        graphVisible = false
        setActionIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTeamOverAllInsighs)
        shareText = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun clearStatesList() {
        if (insightsAdapter != null) {
            // Giving the adapter an empty list and clearing the recycled view pool means no row
            // from the previous load is shown or reused while the new request runs.
            insightsAdapter!!.setNewData(ArrayList())
            insightsAdapter!!.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.rvStates)!!.recycledViewPool.clear()
        }
        // The adapter is nulled even when it was already null, so loadVelriLin always starts
        // without one.
        insightsAdapter = null
        loadVelriLin()
    }

    // Animates every chart that is currently visible and logs its card name
    private fun animateCharts() {
        val scrollBounds = Rect()
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
        nestedScrollView!!.getHitRect(scrollBounds)
        // revealWhenVisible returns true only on the first scroll event in which the chart is
        // fully on screen after setData or setupBarChart set its tag to 1. Each chart therefore
        // animates over 2000 ms and logs its name once per load, not on every scroll.
        if (revealWhenVisible(requireView().findViewById<BarChart>(R.id.chartRunsGiven))) {
            requireView().findViewById<BarChart>(R.id.chartRunsGiven)!!
                .animateXY(2000, 2000)
            logCarNameEvent(velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph?.name)
        }
        if (revealWhenVisible(requireView().findViewById<BarChart>(R.id.chartRunsScored))) {
            requireView().findViewById<BarChart>(R.id.chartRunsScored)!!
                .animateXY(2000, 2000)
            logCarNameEvent(velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph?.name)
        }
        if (revealWhenVisible(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven))) {
            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven)!!
                .animateXY(2000, 2000)
            logCarNameEvent(velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name)
        }
        if (revealWhenVisible(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored))) {
            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored)!!
                .animateXY(2000, 2000)
            // This branch animates chartTypesOfRunsScored and logs the name from
            // typesOfRunsScoredGraphData.
            logCarNameEvent(velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name)
        }
        // The extras pie chart follows the same once-per-load reveal rule as the four bar charts
        // above.
        if (revealWhenVisible(requireView().findViewById<PieChart>(R.id.chartExtras))) {
            requireView().findViewById<PieChart>(R.id.chartExtras)!!
                .animateXY(2000, 2000)
            logCarNameEvent(velriLin?.insightsGraphConfigKt?.extras?.name)
        }
    }

    /**
     * Adapter of the overall-insights grid. boundariesAdapter holds the total-boundaries grid,
     * which uses the same adapter class and row layout.
     */
    var faceOffAdapter: FaceOffAdapter? = null

    var boundariesAdapter: FaceOffAdapter? = null

    var titleValueModels: List<TitleValueModel>? = null

    private val layoutResId = 0

    /**
     * Same key string as filterTypesOfRunsGiven. The companion filter handler passes it to the
     * dialog, and onApplyFilter matches it.
     */
    val runsGivenFilterType = filterTypesOfRunsGiven

    private var cardName: String? = null

    private fun onViewAllCurrentFormClick(view: View) {
        val intent = Intent(activity, CurrentFormViewAllActivity::class.java)
        intent.putExtra("activity_title", team?.name)
        intent.putExtra("extra_type", CurrentFormType.TEAM_INSIGHTS)
        // teamId.toInt() throws NumberFormatException for a non-numeric id. The two casts below
        // throw ClassCastException unless the host activity is TeamInsighsActivity.
        intent.putExtra("Conntent Id", teamId.toInt())
        intent.putExtra("extra_filter_value", (activity as TeamInsighsActivity).filterValue)
        intent.putExtra("extra_filter_count", (activity as TeamInsighsActivity).filterCount)
        startActivity(intent)
    }

    private fun onTotalBoundariesInfoClick(view: View) {
        val ivInfoTotalBoundaries = requireView().findViewById<SquaredImageView>(R.id.ivInfoTotalBoundaries)
        // The total-boundaries card reads its help text and its logged name from the
        // overallInsights config entry.
        showToolTip(ivInfoTotalBoundaries, velriLin!!.insightsGraphConfigKt!!.overallInsights!!.helpText, 0L)
        logCardAction(velriLin?.insightsGraphConfigKt?.overallInsights?.name, "info")
    }

    private fun onTotalBoundariesShareClick(view: View) {
        graphVisible = false
        setActionIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTotalBoundaries)
        // The captured image is the total-boundaries card, but the share text and card name come
        // from overallInsights, the same as in the overall-insights share.
        shareText = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun onStatsShareClick(view: View) {
        graphVisible = false
        setActionIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardStats)
        // The statistics card takes its share text and name from the statistics config entry. That
        // entry also titles the card in loadVelriLin.
        shareText = velriLin!!.insightsGraphConfigKt!!.statistics!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.statistics!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun onTopBatsmanShareClick(view: View) {
        graphVisible = false
        setActionIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTopBatsman)
        shareText = velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun onTopBatsmanInfoClick(view: View) {
        val ivInfoTop3Batsmen = requireView().findViewById<SquaredImageView>(R.id.ivInfoTop3Batsmen)
        showToolTip(ivInfoTop3Batsmen, velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.helpText, 0L)
        logCardAction(velriLin?.insightsGraphConfigKt?.topBatsmans?.name, "info")
    }

    private fun onTopBowlerShareClick(view: View) {
        graphVisible = false
        setActionIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTopBowler)
        shareText = velriLin!!.insightsGraphConfigKt!!.topBowlers!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.topBowlers!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun onTopBowlerInfoClick(view: View) {
        val ivInfoTop3Bowler = requireView().findViewById<SquaredImageView>(R.id.ivInfoTop3Bowler)
        showToolTip(ivInfoTop3Bowler, velriLin!!.insightsGraphConfigKt!!.topBowlers!!.helpText, 0L)
        logCardAction(velriLin?.insightsGraphConfigKt?.topBowlers?.name, "info")
    }

    private fun onPlayerOfTheMatchShareClick(view: View) {
        graphVisible = false
        setActionIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardPlayerOfTheMatch)
        // The share text and card name both come from this card's config entry.
        shareText = velriLin!!.insightsGraphConfigKt!!.playerOfTheMatch!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.playerOfTheMatch!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun onPlayerOfTheMatchInfoClick(view: View) {
        val ivInfoManOfTheMatch = requireView().findViewById<SquaredImageView>(R.id.ivInfoManOfTheMatch)
        showToolTip(ivInfoManOfTheMatch, velriLin!!.insightsGraphConfigKt!!.playerOfTheMatch!!.helpText, 0L)
        logCardAction(velriLin?.insightsGraphConfigKt?.playerOfTheMatch?.name, "info")
    }

    private fun onTeamRunsGivenShareClick(view: View) {
        graphVisible = false
        setActionIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTeamRunsGiven)
        shareText = velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun onCurrentFormShareClick(view: View) {
        graphVisible = false
        setActionIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardCurrentForm)
        // Like the other share handlers, this one takes the card's share text as the text to
        // share.
        shareText = velriLin!!.insightsGraphConfigKt!!.lastMatches!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.lastMatches!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun onTeamRunsGivenInfoClick(view: View) {
        val ivInfoTeamRunsGiven = requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamRunsGiven)
        showToolTip(ivInfoTeamRunsGiven, velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.helpText, 0L)
        logCardAction(velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph?.name, "info")
    }

    private fun onTeamRunsScoredShareClick(view: View) {
        graphVisible = false
        setActionIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTeamRunsScored)
        shareText = velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Handles the click event for the permission dialog button.
     *
     * This method is called when a button in the permission dialog is clicked. It processes
     * the click event based on the ID of the clicked button.
     *
     * @param view The view that was clicked.
     */
    fun onPermissionDialogClick(view: View) {
        when (view.id) {
            // These ids come from the com.norvirex.zimbabwecricket R class, not this package's
            // R. The dialog layout must use those ids for either branch to match.
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                // Names the companion constant, 102, explicitly. Written without the class name,
                // requestCode here would mean the private field set to 105, which
                // onRequestPermissionsResult does not handle.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    VelriLinFragment.requestCode
                )
            }

            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                // Cancel ends the share, so the icons hidden by the share handler are shown again.
                setActionIconsVisibility(true)
            }
        }
    }


    private var requestCode: Int = 105

    private var fromActivity: String? = ""

    private var matchLastResultId: Int? = 0

    /**
     * The last-matches row tap looks up the tapped match id here, at the moment the confirmation
     * button is pressed.
     */
    var lastMatchesAdapter: TeamLastMatchesAdapter? = null

    var matchId = 0

    var runsGivenGraphs: List<TeamRunsGivenGraph>? = null

    var runsScoredGraphs: List<TeamRunsGivenGraph>? = null

    private var isFirstTime = true

    private var isFirstTimeRunsGiven = true

    /**
     * Handedness options shown by both filter dialogs. initHandednessFilters fills this list on
     * first use, and it is kept across setData calls.
     */
    var filterModels: ArrayList<FilterModel>? = null

    /**
     * The info icon whose tooltip is open. onTooltipShown and onTooltipHidden swap its image, and
     * onTooltipHidden clears it.
     */
    var infoIcon: SquaredImageView? = null

    private val runsScoredFilterType:String = filterTypesOfRunsScored

    private var notShareFlag:Boolean = true

    //filter type for runs given chart- 0->All, 1->LHB, 2->RHB
    var runsGivenFilter: Int? = 0

    //filter type for runs scored chart- 0->All, 1->LHB, 2->RHB
    var runsScoredFilter: Int? = 0

    private var appliedFilters2 = java.util.ArrayList<FilterModel>()


    /**
     * Redraws the runs-given chart from the current runsGivenFilter; any value outside 0..2,
     * including null, falls back to the "all" series so the chart is never left empty by an
     * unknown filter. Requires the view and velriLin to be present, otherwise the !! calls
     * throw.
     */
    private fun updateTypesOfRunsGivenChart() {
        //filter type for runs given chart- 0->All, 1->LHB, 2->RHB
        when(runsGivenFilter) {
            0 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsGiven), velriLin!!.typesOfRunsGivenGraphData.all)
            1 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsGiven), velriLin!!.typesOfRunsGivenGraphData.lhb)
            2 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsGiven), velriLin!!.typesOfRunsGivenGraphData.rhb)
            else -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsGiven), velriLin!!.typesOfRunsGivenGraphData.all)
        }
    }

    private fun updateTypesOfRunsScoredChart() {
        //filter type for runs scored chart- 0->All, 1->LHB, 2->RHB
        when(runsScoredFilter) {
            0 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsScored), velriLin!!.typesOfRunsScoredGraphData.all)
            1 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsScored), velriLin!!.typesOfRunsScoredGraphData.lhb)
            2 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsScored), velriLin!!.typesOfRunsScoredGraphData.rhb)
            else -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsScored), velriLin!!.typesOfRunsScoredGraphData.all)
        }
    }

    var currentFormTitle: String? = null

    var filterTournament: String? = null

    var ballType: String? = null

    var filterLabel: String? = null

    // Progress dialog of the insights load still waiting for its answer.
    private var loadDialog: ProgressDialog? = null

    // Set when onStop cancelled a load that had not answered yet, so onStart runs it again.
    private var reloadPending = false

    /**
     * Requests the insights for teamId with the stored filter fields and binds every card from the
     * answer. It returns at once when the fragment is not added, because showing the dialog needs
     * requireActivity(). The dialog is kept in loadDialog so onStop can close it and mark a
     * reload.
     */
    fun loadVelriLin() {

        if (!isAdded)
            return

        // The progress dialog is hidden on the error path, after all cards are bound, on a
        // response that arrives after detach, and in onStop when the request is cancelled.
        val pd = Utils.showProgress(requireActivity(), true)
        loadDialog = pd

        // The tag string must equal the one passed to cancelCall in onStop, or onStop cannot
        // cancel this request. The filter fields are sent in the order setData filled them:
        // tournamentId, year, ballType, matchInning, over, groundId, opponentTeamId,
        // otherFilterIds.
        ApiCallManager.enqueue(
            "get_team_profile_insights_stat",
            NorviRex.apiService.getTeamStatInsight(
                Utils.udid(requireActivity()),
                NorviRex.getInstance().accessToken2,
                teamId, currentFormTitle, filterTournament, ballType, filterCode, filterDescription, filterSeason, filterName, filterLabel
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Clears loadDialog only if it still holds this request's dialog. If a newer
                    // load has replaced it, the newer dialog stays tracked for onStop.
                    if (loadDialog === pd) loadDialog = null

                    // The callback can run after the user has left the screen; touching binding or
                    // requireActivity() then would throw, so the response is dropped and only the
                    // dialog is dismissed.
                    if (!isAdded) {
                        Utils.hideProgress(pd)
                        return
                    }
                    // On an error the cards keep whatever the previous load bound, and velriLin
                    // keeps its previous value. The info, share and video handlers then still read
                    // the old config.
                    if (err != null) {
                        Utils.hideProgress(pd)
                        Logger.d("err $err")
                        activity?.let {
                            it.showBottomErrorBar(err.message)
                        }
                        return
                    }

                    // The data container stays hidden from onViewCreated until the first
                    // successful answer, and stays visible after that.
                    binding.lnrInsightData.visibility = View.VISIBLE
                    Logger.d("get_player_profile_insights " + response!!.data)
                    // The payload is cast to JsonObject and then re-parsed from its string form
                    // into VelriLin; a payload that is not an object throws here.
                    val element: JsonElement = response.data as JsonObject
                    // gson is created in onViewCreated, so a load that answered before then would
                    // throw here.
                    velriLin = gson!!.fromJson(element.toString(), VelriLin::class.java)

                    //setup State and insights
                    titleValueModel = velriLin!!.statistics
                    if (titleValueModel != null && titleValueModel!!.isNotEmpty()) {

                        binding.rvStates.visibility = View.VISIBLE
                        binding.cardStats.visibility = View.VISIBLE
                        // The grid manager is replaced on every load, on top of the one
                        // setupRecyclerViews set, so the statistics grid always has 3 columns.
                        binding.rvStates.layoutManager = GridLayoutManager(activity, 3)
                        binding.tvStats.text = velriLin!!.insightsGraphConfigKt.statistics!!.name
                        insightsAdapter = InsightsAdapter(requireActivity(), R.layout.raw_player_insights, titleValueModel)
                        binding.rvStates.adapter = insightsAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.statistics?.name)
                    } else {
                        binding.cardStats.visibility = View.GONE
                    }

                    // Last matches may be null; the card is hidden for a null or empty list.
                    lastMatches = velriLin!!.lastMatches

                    //setup Last Matches
                    if (lastMatches != null && lastMatches!!.isNotEmpty()) {
                        binding.cardCurrentForm.visibility = View.VISIBLE
                        binding.tvCurrentForm.text = velriLin!!.insightsGraphConfigKt.lastMatches!!.name
                        // TeamLastMatchesAdapter takes teamId as its first argument, while the
                        // other adapters take the activity.
                        lastMatchesAdapter = TeamLastMatchesAdapter(teamId, R.layout.raw_last_matches, lastMatches)
                        binding.rvLastMatches.adapter = lastMatchesAdapter
                        // The view-all link appears only for 5 or more matches. With 4 matches it
                        // is hidden, with 5 it is shown.
                        if (lastMatches!!.size < 5) {
                            binding.tvCurrentFormViewAll.visibility = View.GONE
                        } else {
                            binding.tvCurrentFormViewAll.visibility = View.VISIBLE
                        }
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.lastMatches?.name)

                    } else {
                        binding.cardCurrentForm.visibility = View.GONE
                    }

                    // Each card's video icon is shown only when that card's help video is
                    // non-blank. A null config hides all of them.
                    updateHelpVideoIcons(velriLin?.insightsGraphConfigKt)

                    //For Team Insights
                    if (velriLin!!.tossInsights != null)
                        bindTossInsights(velriLin!!.tossInsights)
                    else
                        binding.cardTossInsights.visibility = View.GONE

                    if (velriLin!!.overallInsights != null && velriLin!!.overallInsights.size > 0) {
                        binding.cardTeamOverAllInsighs.visibility = View.VISIBLE
                        binding.tvTeamOverAllInsights.text = velriLin!!.insightsGraphConfigKt.overallInsights!!.name
                        // Overall insights and total boundaries both use FaceOffAdapter with the
                        // same row layout. Each goes into a 2-column grid set up by
                        // setupRecyclerViews.
                        faceOffAdapter = FaceOffAdapter(requireActivity(), R.layout.raw_player_states, velriLin!!.overallInsights)
                        binding.rvTeamOverAllInsights.adapter = faceOffAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.overallInsights?.name)
                    } else {
                        binding.cardTeamOverAllInsighs.visibility = View.GONE
                    }

                    if (velriLin!!.totalBoundaries != null && velriLin!!.totalBoundaries.size > 0) {
                        binding.cardTotalBoundaries.visibility = View.VISIBLE
                        boundariesAdapter = FaceOffAdapter(requireActivity(), R.layout.raw_player_states, velriLin!!.totalBoundaries)
                        binding.rvTotalBoundaries.adapter = boundariesAdapter
                        // The total-boundaries card logs the title already in its text view, not a
                        // name from the config.
                        logCarNameEvent(binding.tvTotalBoundaries.text.toString())
                    } else {
                        binding.cardTotalBoundaries.visibility = View.GONE
                    }

                    if (velriLin!!.players != null && velriLin!!.players.size > 0) {
                        binding.cardTeamCombination.visibility = View.VISIBLE
                        binding.tvTeamCombination.text = velriLin!!.insightsGraphConfigKt.players!!.name
                        teamCombinationAdapter = TeamCombinationAdapter(requireActivity(), R.layout.raw_team_player_combination, velriLin!!.players)
                        binding.rvTeamCombination.adapter = teamCombinationAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.players?.name)
                    } else {
                        binding.cardTeamCombination.visibility = View.GONE
                    }

                    if (velriLin!!.teamRunsGivenGraph != null && velriLin!!.teamRunsGivenGraph.size > 0) {
                        binding.cardTeamRunsGiven.visibility = View.VISIBLE
                        binding.tvTeamRunsGiven.text = velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.name
                        binding.tvTeamRunsGivenXAxis.text = velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.xAxisText
                        binding.tvTeamRunsGivenYAxis.text = velriLin!!.insightsGraphConfigKt.teamRunsGivenGraph!!.yAxisText
                        teamRunsGivenGraphs = velriLin!!.teamRunsGivenGraph
                        // The last argument is the arrow view for this card. setupRunsGivenChart
                        // shows it only when the grouped chart has more than 6 bars.
                        setupRunsGivenChart(binding.chartRunsGiven, teamRunsGivenGraphs, binding.ivArrowRunsGiven)
                    } else {
                        binding.cardTeamRunsGiven.visibility = View.GONE
                    }

                    if (velriLin!!.teamRunsScoredGraph != null && velriLin!!.teamRunsScoredGraph.size > 0) {
                        binding.cardTeamRunsScored.visibility = View.VISIBLE
                        binding.tvTeamRunsScored.text = velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.name
                        binding.tvTeamRunsScoredXAxis.text = velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.xAxisText
                        binding.tvTeamRunsScoredYAxis.text = velriLin!!.insightsGraphConfigKt.teamRunsScoredGraph!!.yAxisText
                        teamRunsScoredGraphs = velriLin!!.teamRunsScoredGraph
                        // Runs scored go through the same over grouping and drawing as runs given,
                        // on their own chart and arrow.
                        setupRunsGivenChart(binding.chartRunsScored, teamRunsScoredGraphs, binding.ivArrowRunsScored)
                    } else {
                        binding.cardTeamRunsScored.visibility = View.GONE
                    }

                    if (velriLin!!.topBatsmans != null && velriLin!!.topBatsmans.size > 0) {
                        binding.cardTopBatsman.visibility = View.VISIBLE
                        binding.tvTop3Bastmen.text = velriLin!!.insightsGraphConfigKt.topBatsmans!!.name
                        // topBatsmanList keeps the list, and the adapter receives the same list
                        // read again from velriLin.
                        topBatsmanList = velriLin!!.topBatsmans
                        topBatsManAdapter = TopBatsManAdapter(requireActivity(), R.layout.raw_top_player, velriLin!!.topBatsmans)
                        binding.rvTopBatsman.adapter = topBatsManAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.topBatsmans?.name)
                    } else {
                        binding.cardTopBatsman.visibility = View.GONE
                    }

                    if (velriLin!!.topBowlers != null && velriLin!!.topBowlers.size > 0) {
                        binding.cardTopBowler.visibility = View.VISIBLE
                        binding.tvTop3Bowler.text = velriLin!!.insightsGraphConfigKt.topBowlers!!.name
                        topBowlerAdapter = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, velriLin!!.topBowlers)
                        binding.rvTopBowler.adapter = topBowlerAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.topBowlers?.name)
                    } else {
                        binding.cardTopBowler.visibility = View.GONE
                    }

                    if (velriLin!!.playerOfTheMatch != null && velriLin!!.playerOfTheMatch.size > 0) {
                        binding.cardPlayerOfTheMatch.visibility = View.VISIBLE
                        binding.tvManOfTheMatch.text = velriLin!!.insightsGraphConfigKt.playerOfTheMatch!!.name
                        playerOfTheMatchAdapter = PlayerOfTheMatchAdapter(requireActivity(), R.layout.raw_player_of_match, velriLin!!.playerOfTheMatch)
                        binding.rvPlayerOfTheMatch.adapter = playerOfTheMatchAdapter
                        logCarNameEvent(velriLin?.insightsGraphConfigKt?.playerOfTheMatch?.name)
                    } else {
                        binding.cardPlayerOfTheMatch.visibility = View.GONE
                    }

                    //type of runs

                    if (velriLin!!.typesOfRunsGivenGraphData != null) {
                        // A fresh load always draws the All series. This matches the 0 that
                        // setData has just put into both handedness filters.
                        drawTypesOfRunsChart(binding.chartTypesOfRunsGiven, velriLin!!.typesOfRunsGivenGraphData.all)
                        binding.tvTypesOfRunsGiven.text = velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.name
                        binding.tvTypesOfRunsGivenXAxis.text = velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.xAxisText
                        binding.tvTypesOfRunsGivenYAxis.text = velriLin!!.insightsGraphConfigKt.typesOfRunsGivenGraphData!!.yAxisText

                        binding.tvTypesOfRunsGivenXAxis.visibility = View.VISIBLE
                        binding.tvTypesOfRunsGivenYAxis.visibility = View.VISIBLE
                    } else {
                        // Without data the chart is cleared, so it shows the no-data text styled
                        // by setNoChartMassage. The y-axis label becomes INVISIBLE rather than
                        // GONE, so it keeps its place in the layout.
                        binding.chartTypesOfRunsGiven.clear()
                        binding.tvTypesOfRunsGivenXAxis.visibility = View.GONE
                        binding.tvTypesOfRunsGivenYAxis.visibility = View.INVISIBLE
                    }

                    if (velriLin!!.typesOfRunsScoredGraphData != null) {
                        drawTypesOfRunsChart(binding.chartTypesOfRunsScored, velriLin!!.typesOfRunsScoredGraphData.all)
                        binding.tvTypesOfRunsScored.text = velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.name
                        binding.tvTypesOfRunsScoredXAxis.text = velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.xAxisText
                        binding.tvTypesOfRunsScoredYAxis.text = velriLin!!.insightsGraphConfigKt.typesOfRunsScoredGraphData!!.yAxisText

                        binding.tvTypesOfRunsScoredXAxis.visibility = View.VISIBLE
                        binding.tvTypesOfRunsScoredYAxis.visibility = View.VISIBLE
                    } else {
                        binding.chartTypesOfRunsScored.clear()
                        binding.tvTypesOfRunsScoredXAxis.visibility = View.GONE
                        binding.tvTypesOfRunsScoredYAxis.visibility = View.INVISIBLE
                    }

                    // extras

                    if (velriLin!!.extraGraphModelList == null || velriLin!!.extraGraphModelList.isEmpty()) {

                        // With no extras, the pie, its custom legend, the note, the share icon and
                        // the total text are all reset, so nothing from the previous load stays on
                        // screen.
                        binding.chartExtras.clear()
                        binding.chartExtrasLegend.removeAllViews()
                        binding.chartExtrasLegend.visibility = View.GONE
                        binding.ivShareExtras.visibility = View.GONE
                        binding.ivFilterExtra.visibility = View.GONE
                        binding.lnrExtrasNote.visibility = View.GONE
                        binding.tvExtrasTotalRuns.text = ""

                    } else {

                        setupExtrasChart(velriLin!!.extraGraphModelList)
                        binding.ivShareExtras.visibility = View.VISIBLE
                        // The extras filter icon is hidden in both branches.
                        binding.ivFilterExtra.visibility = View.GONE
                    }

                    // This title and the statement grid are set whether or not extras data
                    // arrived. Both need the extras config entry and statements to be present.
                    binding.tvExtras.text = velriLin!!.insightsGraphConfigKt.extras!!.name
                    bindStatementGrid(velriLin!!.statements!!.extras, binding.rvExtrasStatement, binding.rawExtrasDivider.root, 0)

                    // The dialog is hidden only after every card above has been bound.
                    Utils.hideProgress(pd)
                }
            }
        )
    }

    /**
     * Rounds to a whole number with HALF_UP, which moves halves away from zero. 12.5 gives 13,
     * -12.5 gives -13 and 12.49 gives 12. The runs chart uses it for bar heights and for the
     * numbers in its entry texts.
     */
    fun roundFloat(value: Float): Float {
        val decimal = BigDecimal(value.toDouble())
        val round = decimal.setScale(0, RoundingMode.HALF_UP)
        return round.toFloat()
    }

    /**
     * Six colours in a fixed order. The bar dataset picks colour index modulo 6, so in a runs
     * chart with 7 bars the seventh repeats the first colour, white.
     */
    fun getChartColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11)
        )
    }

    fun setBarChartData(mChart: BarChart?, valuesList: ArrayList<BarEntry>) {

        // Clearing first means an empty list leaves the chart blank with its no-data text, instead
        // of showing the previous data.
        mChart!!.clear()

        if (valuesList.size > 0) {

            val set1: BarDataSet?
            // create a dataset
            set1 = BarDataSet(valuesList, "")
            set1.setDrawIcons(false)
            val colors = getChartColors()
            set1.setColors(*colors)
            val dataSets: ArrayList<IBarDataSet?> = ArrayList()
            dataSets.add(set1) // add the datasets

            // create a data object with the datasets
            val data = BarData(dataSets)
            // Values are not drawn above the bars. Each bar's text travels as entry data for the
            // marker, which shows when a bar is tapped.
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            // The visible X range is set after the data is assigned, because the chart needs data
            // to apply it. At most 6.5 x-units fit on screen, so a chart with more bars scrolls
            // sideways.
            mChart.data = data
            mChart.invalidate()
            mChart.setVisibleXRangeMaximum(6.5f)
            mChart.setVisibleXRangeMinimum(6f)
            // Animates over 1500 ms on every redraw, including each handedness filter change that
            // redraws a types-of-runs chart.
            mChart.animateXY(1500, 1500)
        }
    }

    /**
     * Applies fixed styling to a bar chart. Zoom and scaling are off, a tap highlights the full
     * bar and shows the marker, only the left axis is drawn, and the built-in legend is off.
     */
    fun setupBarChart(mChart: BarChart?) {

        mChart!!.setDrawGridBackground(false)
        mChart.description.isEnabled = false

        mChart.setDrawBorders(false)
        mChart.setPinchZoom(false)
        mChart.setScaleEnabled(false)
        mChart.setDoubleTapToZoomEnabled(false)
        mChart.setHighlightFullBarEnabled(true)
        mChart.setDrawMarkers(true)
        mChart.isHighlightPerTapEnabled = true
        mChart.setTouchEnabled(true)

        val xAxis: XAxis = mChart.xAxis
        styleXAxis(xAxis)

        val leftAxis: YAxis = mChart.axisLeft
        styleYAxis(leftAxis)
        mChart.axisRight.isEnabled = false

        val l: Legend = mChart.legend
        l.isEnabled = false

        mChart.setExtraBottomOffset(5f)
        // Tag 1 and INVISIBLE mark the chart as not yet revealed, so animateCharts shows and
        // animates it the first time it is fully in view.
        mChart.tag = 1
        mChart.visibility = View.INVISIBLE
        setNoChartMassage(mChart)
    }

    /**
     * The pie uses percent values, so slices show their share of the total. The built-in legend
     * and the entry labels are both off, and setCustomLegend draws the legend into a table
     * instead.
     */
    fun initPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false

        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        chart.setUsePercentValues(true)

        val l: Legend = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = resources.getColor(R.color.white)
        l.typeface = typeface
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false

        chart.setEntryLabelColor(resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)
        // Rotation was enabled a few lines above. This later call decides, so the pie cannot be
        // rotated by touch.
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)

        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)

    }

    /**
     * Adds every model's extraRuns into the total text and makes one slice per model, labelled by
     * type and carrying the text "type : runs" as entry data. With two models of 12 and 3 runs,
     * the total reads 15 and the slices show 80 and 20 percent. A null extraRuns or type throws.
     */
    fun setupExtrasChart(it: List<ExtraGraphModel>) {
        var totalRuns = 0
        val values = ArrayList<PieEntry>()
        it.forEach { model ->
            totalRuns += model.extraRuns!!
            values.add(
                PieEntry(
                    model.extraRuns!!.toFloat(),
                    model.type!!,
                    "${model.type!!} : ${model.extraRuns!!}"
                )
            )
        }
        view!!.findViewById<com.norvirex.android.view.TextView>(R.id.tvExtrasTotalRuns).text = totalRuns.toString()
        view!!.findViewById<LinearLayout>(R.id.lnrExtrasNote).visibility = View.VISIBLE
        val chartExtras = view!!.findViewById<PieChart>(R.id.chartExtras)
        // The pie and its table legend are built together, so the legend always matches the slices
        // just set.
        setupPieChart(chartExtras, values, view!!.findViewById<TableLayout>(R.id.chartExtrasLegend))

        // Set the marker to the chart
        chartExtras!!.setDrawMarkers(true)

        // Each load creates a new marker, which replaces the one attached to the chart by the
        // previous load.
        val markerViewVelocity = WormMarkerView(requireActivity())
        markerViewVelocity.chartView = chartExtras
        chartExtras.marker = markerViewVelocity
    }

    /**
     * Appends the deep-link text from R.string.deep_link_common, filled with teamId and the team
     * name with spaces turned into hyphens, then adds a "#team" suffix and logs a share action. A
     * team named "Blue Lions" appears as "Blue-Lions". Each share handler resets shareText from
     * the config first, so the link is added only once per share.
     */
    fun shareVelriLin() {

        shareText = "$shareText ${
            getString(
                R.string.deep_link_common,
                "https://sportsapp.example/team-insight/$teamId/${team!!.name.toString().replace(" ", "-")}"
            )
        }#team"

        logCardAction(carName, "share")

    }

    /**
     * Reveals a chart the first time it is fully on screen. Tag 1 means not yet revealed, and a
     * null tag or tag 0 returns false. For a 600 px tall chart with 400 px in view, the method
     * returns false. With all 600 px in view, it sets tag 0, makes the chart visible and returns
     * true.
     */
    fun revealWhenVisible(view: View?): Boolean {
        if (view!!.tag != null) {
            val globalVisibleRect = Rect()
            val hasVisibility = view.getLocalVisibleRect(globalVisibleRect)
            if (hasVisibility && (view.tag as Int) == 1 && globalVisibleRect.height() >= view.height) {
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    /**
     * Sends a "team_insights_card_action" event with the card name, team id and action. Any
     * exception, including one from reading teamId before setData, is caught and only printed, so
     * analytics never stops a click handler.
     */
    fun logCardAction(carName: String?, actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent(
                    "team_insights_card_action",
                    "carName",
                    carName,
                    "teamId",
                    teamId,
                    "actionType",
                    actionType
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var seasonId: String? = ""

    var tournamentId: String? = ""

    var innings: String? = "Both"

    /**
     * Logs that a card was shown, under "team_insights". Failures are caught in the same way as in
     * logCardAction.
     */
    fun logCarNameEvent(carName: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("team_insights", "carName", carName, "teamId", teamId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var isAnimated: Boolean? = true

    // Kept so onDestroyView can remove it from the window's view tree observer.
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { animateCharts() }


    /**
     * Registers the scroll listener and the click listeners of the insight cards.
     */
    fun setupClickListeners() {
        // Every scroll change calls animateCharts, which reveals each chart once it comes fully
        // into view. onDestroyView removes this same listener instance.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Only the overs label of a match row reacts as a child click. It shows a fixed
                // tooltip that hides after 2000 ms.
                when (view!!.id) {
                    com.norvirex.zimbabwecricket.R.id.tvOvers -> {
                        showToolTip(view, "Test Match", 2000L)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A row tap first asks for confirmation. Only the action button opens the
                // scoreboard, with the heroes and from-match flags set.
                Utils.showAlertNew(requireActivity(), getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), View.OnClickListener {
                    if (it.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                        val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                            .putExtra("showHeroes", true)
                            .putExtra("fromMatch", true)
                            .putExtra("match_id", lastMatchesAdapter!!.data[position].matchId)
                        startActivity(intent)
                    }
                }, false)
            }
        })

        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvCurrentFormViewAll).setOnClickListener {
            onViewAllCurrentFormClick(it)
        }
        requireView().findViewById<RecyclerView>(R.id.rvTeamCombination).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Opens the mini profile of the tapped player and passes null for the other two
                // arguments.
                Utils.openMiniProfile(activity as AppCompatActivity?, teamCombinationAdapter!!.data[position].playerId, null, null)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvTopBatsman).addOnItemTouchListener(object : OnItemClickListener() {
            // In the top-batsmen list a plain row tap does nothing. Only the child views handled
            // below react.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            .putExtra("playerId", topBatsManAdapter!!.data[position].playerId)
                            .putExtra("playerName", topBatsManAdapter!!.data[position].playerName)
                            .putExtra("teamId", teamId.toInt())
                            .putExtra("isBatsman", true)
                        startActivity(intent)
                    }
                    R.id.ivPlayer, com.norvirex.zimbabwecricket.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, topBatsManAdapter!!.data[position].playerId, null, null)
                    }
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvTopBowler).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            .putExtra("playerId", topBowlerAdapter!!.data[position].playerId)
                            .putExtra("playerName", topBowlerAdapter!!.data[position].playerName)
                            .putExtra("teamId", teamId.toInt())
                            .putExtra("isBatsman", false)
                        startActivity(intent)
                    }
                    // The bowler rows also open a types-of-wickets screen, which the batsman rows
                    // do not offer.
                    R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                        val intent = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                            .putExtra("playerId", topBowlerAdapter!!.data[position].playerId)
                            .putExtra("teamId", teamId.toInt())
                            .putExtra("playerName", topBowlerAdapter!!.data[position].playerName)
                            .putExtra("isBatsman", false)
                        startActivity(intent)
                    }
                    R.id.ivPlayer, com.norvirex.zimbabwecricket.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, topBowlerAdapter!!.data[position].playerId, null, null)
                    }
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvPlayerOfTheMatch).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Works like the last-matches row tap, but reads the match id from
                // playerOfTheMatchAdapter.
                Utils.showAlertNew(requireActivity(), getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), View.OnClickListener {
                    if (it.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                        val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                            .putExtra("showHeroes", true)
                            .putExtra("fromMatch", true)
                            .putExtra("match_id", playerOfTheMatchAdapter!!.data[position].matchId)
                        startActivity(intent)
                    }
                }, false)
            }
        })

        requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).setOnClickListener {
            onCurrentFormShareClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).setOnClickListener {
            // Some handlers live in the companion object and take the fragment as their first
            // argument, while the others are member methods. Either kind reads from velriLin once
            // it is loaded.
            onCurrentFormInfoClick(this, it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivShareTossInsights).setOnClickListener {
            shareTossInsights(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTossInsights).setOnClickListener {
            showTossInsightsInfo(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTeamCombination).setOnClickListener {
            shareTeamCombination(it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamCombination).setOnClickListener {
            showTeamCombinationInfo(it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamOverAllInsights).setOnClickListener {
            showOverallInsightsInfo(it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTeamOverAllInsights).setOnClickListener {
            shareOverallInsights(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTotalBoundaries).setOnClickListener {
            onTotalBoundariesInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTotalBoundaries).setOnClickListener {
            onTotalBoundariesShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareStat).setOnClickListener {
            onStatsShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTop3Batsmen).setOnClickListener {
            onTopBatsmanShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTop3Batsmen).setOnClickListener {
            onTopBatsmanInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTop3Bowler).setOnClickListener {
            onTopBowlerShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTop3Bowler).setOnClickListener {
            onTopBowlerInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareManOfTheMatch).setOnClickListener {
            onPlayerOfTheMatchShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoManOfTheMatch).setOnClickListener {
            onPlayerOfTheMatchInfoClick(it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTeamRunsGiven).setOnClickListener {
            onTeamRunsGivenShareClick(it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamRunsGiven).setOnClickListener {
            onTeamRunsGivenInfoClick(it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTeamRunsScored).setOnClickListener {
            onTeamRunsScoredShareClick(it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamRunsScored).setOnClickListener {
            onTeamRunsScoredInfoClick(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRunsGiven).setOnClickListener {
            onTypesOfRunsGivenShareClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRunsGiven).setOnClickListener {
            onTypesOfRunsGivenInfoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsGiven).setOnClickListener {
            onTypesOfRunsGivenFilterClick(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRunsScored).setOnClickListener {
            onTypesOfRunsScoredShareClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRunsScored).setOnClickListener {
            onTypesOfRunsScoredInfoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsScored).setOnClickListener {
            onTypesOfRunsScoredFilterClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).setOnClickListener {
            onExtrasShareClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras).setOnClickListener {
            onInfoExtrasClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoCurrentForm).setOnClickListener {
            onCurrentFormVideoClick(it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTossInsights).setOnClickListener {
            onTossInsightsVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamCombination).setOnClickListener {
            onPlayersVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamOverAllInsights).setOnClickListener {
            onOverallInsightsVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamRunsGiven).setOnClickListener {
            onTeamRunsGivenVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamRunsScored).setOnClickListener {
            onTeamRunsScoredVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRunsGiven).setOnClickListener {
            onTypesOfRunsGivenVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRunsScored).setOnClickListener {
            onTypesOfRunsScoredVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoExtras).setOnClickListener {
            onExtrasVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTop3Batsmen).setOnClickListener {
            playTopBatsmenVideo(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTop3Bowler).setOnClickListener {
            playTopBowlersVideo(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoManOfTheMatch).setOnClickListener {
            playPlayerOfTheMatchVideo(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoStat).setOnClickListener {
            playStatisticsVideo(it)
        }
    }

    /**
     * Sets each card's video icon from its config entry. A null config, a null entry or a blank
     * video id gives GONE, and anything else gives VISIBLE.
     */
    fun updateHelpVideoIcons(config: InsightsGraphConfigKt?) {
        requireView().findViewById<SquaredImageView>(R.id.ivVideoCurrentForm).visibility =
            if (config?.currentForm?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTossInsights).visibility =
            if (config?.tossInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamCombination).visibility =
            if (config?.players?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamOverAllInsights).visibility =
            if (config?.overallInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamRunsGiven).visibility =
            if (config?.teamRunsGivenGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamRunsScored).visibility =
            if (config?.teamRunsScoredGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRunsGiven).visibility =
            if (config?.typesOfRunsGivenGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRunsScored).visibility =
            if (config?.typesOfRunsScoredGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoExtras).visibility =
            if (config?.extras?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTop3Batsmen).visibility =
            if (config?.topBatsmans?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTop3Bowler).visibility =
            if (config?.topBowlers?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoManOfTheMatch).visibility =
            if (config?.playerOfTheMatch?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoStat).visibility =
            if (config?.statistics?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Tints the filter icon white when the selection is 0 (All), and orange for 1, 2 or null, so
     * an active handedness filter stands out.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter != null && selectedFilter == 0)
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
        else
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
    }

    /**
     * Clears the old data, then builds a dataset in the ColorUtils palette with whole-number
     * percentage values. With an empty list, only the legend table is cleared and hidden. A null
     * chart, list or legend throws.
     */
    fun setupPieChart(
        pieChart: PieChart?,
        pieEntryList: ArrayList<PieEntry>?,
        legend: TableLayout?
    ) {
        if (!pieChart!!.isEmpty)
            pieChart.clear()

        if (pieEntryList!!.size > 0) {
            val dataSet = PieDataSet(pieEntryList, "")

            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            val colors = ColorUtils.getChartColor(requireActivity())
            dataSet.setColors(*colors)

            val data = PieData(dataSet)
            // The pattern prints whole numbers with grouping. Slices of 30 and 10 runs show 75 and
            // 25 percent.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.setData(data)

            // undo all highlights
            pieChart.highlightValues(null)
            pieChart.invalidate()
            pieChart.animateXY(1500, 1500)

            // The table legend is rebuilt after setData, once the chart has worked out its legend
            // colours and labels.
            setCustomLegend(legend, pieChart)
        } else {
            legend!!.removeAllViews()
            legend.visibility = View.GONE
        }
    }

    /**
     * Converts dp to pixels using the display density. 16 dp at density 2.0 gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }

    /**
     * Gives each list its layout. Last matches get a vertical list with dividers, and the others
     * get grids of 1, 2 or 3 columns with the same dp_12 spacing. onViewCreated calls this once. A
     * second call would add every decoration again.
     */
    fun setupRecyclerViews() {
        val mLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches)!!.layoutManager = mLayoutManager

        val dividerItemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.rvLastMatches)!!.context,
            mLayoutManager.orientation
        )

        val dividerArray = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
        dividerItemDecoration.setDrawable(dividerArray!!)
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches)!!.addItemDecoration(dividerItemDecoration)

        requireView().findViewById<RecyclerView>(R.id.rvTeamOverAllInsights)!!.layoutManager =
            GridLayoutManager(requireActivity(), 2)
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        requireView().findViewById<RecyclerView>(R.id.rvTeamOverAllInsights)!!.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries)!!.layoutManager =
            GridLayoutManager(requireActivity(), 2)

        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries)!!.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvTeamCombination)!!.layoutManager =
            GridLayoutManager(requireActivity(), 3)
        requireView().findViewById<RecyclerView>(R.id.rvTeamCombination)!!.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvTopBatsman)!!.layoutManager =
            GridLayoutManager(requireActivity(), 1)
        requireView().findViewById<RecyclerView>(R.id.rvTopBatsman)!!.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvStates)!!.layoutManager =
            GridLayoutManager(requireActivity(), 3)

        requireView().findViewById<RecyclerView>(R.id.rvStates)!!.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvTopBowler)!!.layoutManager =
            GridLayoutManager(requireActivity(), 1)
        requireView().findViewById<RecyclerView>(R.id.rvTopBowler)!!.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvPlayerOfTheMatch)!!.layoutManager =
            GridLayoutManager(requireActivity(), 1)
        requireView().findViewById<RecyclerView>(R.id.rvPlayerOfTheMatch)!!.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                spacing, true, 0
            )
        )


        // Nested scrolling is turned off so these lists move with the outer NestedScrollView
        // instead of scrolling on their own.
        requireView().findViewById<RecyclerView>(R.id.rvStates)!!.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches)!!.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvTeamOverAllInsights)!!.isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries)!!.isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.rvTeamCombination)!!.isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.rvTopBatsman)!!.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvTopBowler)!!.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvPlayerOfTheMatch)!!.isNestedScrollingEnabled =
            false

    }

    /**
     * Groups the per-over entries into over ranges and draws one bar per range, with summed runs
     * and average wickets. The range width comes from the last entry's over, so the list must be
     * non-empty and in ascending over order. Both loadVelriLin calls check for a non-empty list
     * first.
     */
    fun setupRunsGivenChart(
        chart: BarChart?,
        data: List<TeamRunsGivenGraph>?,
        videoIcon: SquaredImageView?
    ) {

        val mv: MarkerView = WormMarkerView(requireActivity())

        mv.setChartView(chart)
        chart!!.setMarker(mv)

        val yValues = ArrayList<BarEntry>()
        // The width is 5, 10 for more than 50 overs, 15 for more than 100, and 20 for more than
        // 150. A last over of 120 passes the 50 and 100 tests but not the 150 test, so the width
        // is 15.
        var duration = if (data!![data.size - 1].over.toInt() > 50) 10 else 5
        if (data[data.size - 1].over.toInt() > 100)
            duration = 15
        if (data[data.size - 1].over.toInt() > 150)
            duration = 20

        val newRunsGivenGraphList = ArrayList<TeamRunsGivenGraph>()
        var obj = TeamRunsGivenGraph()
        obj.runs = 0f
        obj.avgWickets = 0f

        // Ranges are start..end, both inclusive. With width 5 they run 0..5, 6..10, 11..15 and so
        // on.
        var start = 0
        var end = duration

        for (a in data.indices) {
            // An over past the range closes the current range and steps forward until the over
            // fits. With width 5 and entries for overs 3 and 17, range 0-5 is closed, then the
            // loop steps through 6..10 and 11..15 to 16..20. The empty ranges in between get no
            // bar.
            if (data[a].over.toInt() > end) {
                //close prev item
                if (obj.runs!!.toFloat() > 0) {
                    obj.gap = "$start-$end Ov."
                    obj.maximum = end.toString()
                    newRunsGivenGraphList.add(obj)

                    //create new obj
                    obj = TeamRunsGivenGraph()
                    obj.runs = 0f
                    obj.avgWickets = 0f
                }

                do {
                    start = end + 1
                    end += duration
                } while (data[a].over.toInt() > end)

            }

            if (data[a].over.toInt() in start..end) {
                obj.runs = obj.runs!! + data[a].runs!!
                obj.avgWickets = obj.avgWickets!! + data[a].avgWickets!!
            }

        }

        // The last open range is closed after the loop under the same rule. Overs 1 to 20 with
        // width 5 end with "16-20 Ov." as the fourth bar.
        if (obj.runs!!.toFloat() > 0) {
            obj.gap = "$start-$end Ov."
            obj.maximum = end.toString()
            newRunsGivenGraphList.add(obj)
            //create new obj
            obj = TeamRunsGivenGraph()
            obj.runs = 0f
            obj.avgWickets = 0f
        }

        // Bar i sits at x = i, with the rounded runs as its height. Its entry data is a three-line
        // text: the range, the average runs and the average wickets.
        for (a in newRunsGivenGraphList.indices) {
            val runs = roundFloat(newRunsGivenGraphList[a].runs!!)
            var str =
                newRunsGivenGraphList[a].gap + "\n" + "Avg. Runs : ${roundFloat(newRunsGivenGraphList[a].runs!!).toInt()}" + "\n" + "Avg. Wickets : ${roundFloat(
                    newRunsGivenGraphList[a].avgWickets!!
                ).toInt()}"
            yValues.add(BarEntry(a.toFloat(), runs, str))
        }

        // The axis formatter receives the grouped list, so the x labels follow the same ranges as
        // the bars.
        chart.getXAxis().valueFormatter =
            RunsGivenAxisValueFormatter(newRunsGivenGraphList)
        setBarChartData(chart, yValues)
        // The arrow is shown only for more than 6 bars, because setBarChartData keeps at most 6.5
        // x-units in view.
        videoIcon!!.visibility = if (yValues.size > 6) View.VISIBLE else View.GONE
    }

    var isSample: Boolean = false

    internal var assoiciationId: String? = null

    internal var titleValueModel: List<TitleValueModel>? = null

    internal var lastMatches: List<TeamLastMatches>? = null

    internal var topBatsmanList: List<TopBatsman>? = null

    internal var teamRunsGivenGraphs: List<TeamRunsGivenGraph>? = null

    internal var teamRunsScoredGraphs: List<TeamRunsGivenGraph>? = null

    val FILTER_TYPES_OF_RUNS_GIVEN: String = ""

    val FILTER_TYPES_OF_RUNS_SCORED: String = ""

    val RC_FILTER = 0

    private var isShareOrSave: Boolean? = false

    internal var teams: ArrayList<FilterModel> = ArrayList()

    internal var tournaments: ArrayList<FilterModel> = ArrayList()

    /**
     * Shows or hides every info, share, filter and video icon listed below. Each lookup is cast to
     * SquaredImageView, so a view of another type under one of these ids throws.
     */
    fun setActionIconsVisibility(show: Boolean) {
        if (show) {
            ((requireView().findViewById<View>(R.id.ivInfoCurrentForm) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareCurrentForm) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivInfoTossInsights) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareTossInsights) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivInfoTeamCombination) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareTeamCombination) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivInfoTeamOverAllInsights) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareTeamOverAllInsights) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivInfoTop3Batsmen) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareTop3Batsmen) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivInfoTop3Bowler) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareTop3Bowler) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivInfoManOfTheMatch) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareManOfTheMatch) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivShareStat) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivInfoTeamRunsGiven) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareTeamRunsGiven) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivInfoTeamRunsScored) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareTeamRunsScored) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivInfoTypeOfRunsGiven) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareTypeOfRunsGiven) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivFilterTypeOfRunsGiven) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivInfoTypeOfRunsScored) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareTypeOfRunsScored) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivFilterTypeOfRunsScored) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivInfoTotalBoundaries) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivShareTotalBoundaries) as SquaredImageView)).visibility = View.VISIBLE

            ((requireView().findViewById<View>(R.id.ivVideoCurrentForm) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoTossInsights) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoTeamCombination) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoTeamOverAllInsights) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoTop3Batsmen) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoTop3Bowler) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoManOfTheMatch) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoStat) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoTeamRunsGiven) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoTeamRunsScored) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoTypeOfRunsGiven) as SquaredImageView)).visibility = View.VISIBLE
            ((requireView().findViewById<View>(R.id.ivVideoTypeOfRunsScored) as SquaredImageView)).visibility = View.VISIBLE
            // Video icons stay only for cards with a help video, as after the load.
            updateHelpVideoIcons(velriLin?.insightsGraphConfigKt)

        } else {
            ((requireView().findViewById<View>(R.id.ivInfoCurrentForm) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareCurrentForm) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivInfoTossInsights) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareTossInsights) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivInfoTeamCombination) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareTeamCombination) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivInfoTeamOverAllInsights) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareTeamOverAllInsights) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivInfoTop3Batsmen) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareTop3Batsmen) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivInfoTop3Bowler) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareTop3Bowler) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivInfoManOfTheMatch) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareManOfTheMatch) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivShareStat) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivInfoTeamRunsGiven) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareTeamRunsGiven) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivInfoTeamRunsScored) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareTeamRunsScored) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivInfoTypeOfRunsGiven) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareTypeOfRunsGiven) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivFilterTypeOfRunsGiven) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivInfoTypeOfRunsScored) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareTypeOfRunsScored) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivFilterTypeOfRunsScored) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivInfoTotalBoundaries) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivShareTotalBoundaries) as SquaredImageView)).visibility = View.GONE

            ((requireView().findViewById<View>(R.id.ivVideoCurrentForm) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoTossInsights) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoTeamCombination) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoTeamOverAllInsights) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoTop3Batsmen) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoTop3Bowler) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoManOfTheMatch) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoStat) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoTeamRunsGiven) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoTeamRunsScored) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoTypeOfRunsGiven) as SquaredImageView)).visibility = View.GONE
            ((requireView().findViewById<View>(R.id.ivVideoTypeOfRunsScored) as SquaredImageView)).visibility = View.GONE
        }
    }

    /**
     * Builds a centred text paint, so the x passed to drawText is the text's midpoint. The
     * typeface is loaded on each call from the asset path given by typefaceName.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val mFontRobotoCondensedRegular = Typeface.createFromAsset(requireActivity().assets, typefaceName)

        val paint = Paint().apply {
            this.color = ContextCompat.getColor(requireActivity(), color)
            this.textAlign = Paint.Align.CENTER
            this.typeface = mFontRobotoCondensedRegular
            this.textSize = fontSize
        }

        return paint
    }

    /**
     * Composes the share image on the dark_bold_text background, as wide as the card. From top to
     * bottom it holds the logo, a dark header with the team name, the captured card, then a strip
     * with the website_link text. On any exception it returns null and shows the action icons
     * again. On success, shareImage restores them.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            // A card with width or height 0, or a shareView that was never set, makes this throw,
            // and the method then returns null.
            val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)

            // app logo
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // add graph view
            shareView.draw(c)

            // add watermark
            val watermarkBitmap = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val watermarkCanvas = Canvas(watermarkBitmap)
            val rPaint = getPaint(R.color.white, 40F, getString(R.string.font_sourcesans_pro_regular))
            // The text baseline is 30 px down in the 80 px strip. The x is the strip's centre, for
            // example 540 for a 1080 px wide card.
            watermarkCanvas.drawText(getString(R.string.website_link), (watermarkCanvas.width / 2).toFloat(), 30F, rPaint)

            // text with dark background header
            val headerBitmap = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)

            val headerCanvas = Canvas(headerBitmap)
            headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // The header title uses the current-form title's text size, in pixels.
            val titleFontSize = requireView().findViewById<TextView>(R.id.tvCurrentForm).textSize
            val mTitlePaint = getPaint(R.color.white, titleFontSize, getString(R.string.font_sourcesans_pro_semibold))
            // The x uses the watermark canvas width, which equals the header width because both
            // were made with c.width. A missing team throws here, which also leads to the null
            // return.
            headerCanvas.drawText(team!!.name.toString(), (watermarkCanvas.width / 2).toFloat(), 70F, mTitlePaint)

            // final bitmap
            val finalBitmap = Bitmap.createBitmap(bitmap.width, logoBitmap.height + bitmap.height + watermarkBitmap.height + headerBitmap.height + 25, Bitmap.Config.ARGB_8888)
            val finalCanvas = Canvas(finalBitmap)
            finalCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            // The logo is centred horizontally, 10 px from the top. The header starts 25 px below
            // the logo's height.
            finalCanvas.drawBitmap(logoBitmap, (bitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10F, null)
            finalCanvas.drawBitmap(headerBitmap, 0F, (logoBitmap.height + 25).toFloat(), null)
            // The captured view is placed at header height + logo height + 25. With the numbers
            // above, that is 120 + 100 + 25 = 245.
            finalCanvas.drawBitmap(bitmap, 0F, (headerBitmap.height + logoBitmap.height + 25).toFloat(), null)
            // The watermark strip is placed at header + logo + view + 25. With the numbers above,
            // that is 120 + 100 + 1000 + 25 = 1245, so it fits within the 1325 px total.
            finalCanvas.drawBitmap(watermarkBitmap, 0F, (headerBitmap.height + logoBitmap.height + bitmap.height + 25).toFloat(), null)
            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setActionIconsVisibility(true)
        return null
    }

    /**
     * Puts statements into a 2-column grid and shows the list and the divider view only when there
     * is at least one item. lastSixCount is passed on to the adapter. loadVelriLin passes 0.
     */
    fun bindStatementGrid(list: List<TitleValueModel>?, recyclerView: RecyclerView?, iv: View?, lastSixCount: Int) {
        recyclerView!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        recyclerView.isNestedScrollingEnabled = false
        if (list != null && list.isNotEmpty()) {
            val adapter = StatementAdapter(requireActivity(), list)
            adapter.setLastInningCount(lastSixCount)
            // The lookup lets each statement use 1 or 2 of the 2 columns, through its spanSize.
            adapter.setSpanSizeLookup { manager, position -> getItemSpanSize(list, manager, position) }
            recyclerView.adapter = adapter
            iv!!.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        } else {
            iv!!.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * velriLin and its toss insights graph config must both be non-null, or the !! throws
     * before the card is filled. The card is made visible before its fields are set. Every text
     * comes directly from tossInsights without any formatting here.
     */
    fun bindTossInsights(tossInsights: TossInsights) {
        requireView().findViewById<CardView>(R.id.cardTossInsights).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvTossInsights).text = velriLin!!.insightsGraphConfigKt.tossInsights!!.name
        requireView().findViewById<TextView>(R.id.tvTossInsightsTitle).text = Utils.getSpanTextSingle(requireActivity(), getString(R.string.wins_batting_first, tossInsights.winningBatFirstPerc), tossInsights.winningBatFirstPerc, ContextCompat.getColor(requireActivity(), R.color.win_team), 1.4F)
        requireView().findViewById<TextView>(R.id.tvWonToss).text = tossInsights.wonToss
        requireView().findViewById<TextView>(R.id.tvWonMatches).text = tossInsights.wonMatches
        requireView().findViewById<TextView>(R.id.tvWonBatFirst).text = tossInsights.wonBatFirst
        requireView().findViewById<TextView>(R.id.tvWonBallFirst).text = tossInsights.wonFieldFirst
        requireView().findViewById<TextView>(R.id.tvWonPerc).text = tossInsights.win

        requireView().findViewById<TextView>(R.id.tvLostToss).text = tossInsights.lostToss
        requireView().findViewById<TextView>(R.id.tvLostMatches).text = tossInsights.lostMatches
        requireView().findViewById<TextView>(R.id.tvLostBatFirst).text = tossInsights.lostBatFirst
        requireView().findViewById<TextView>(R.id.tvLostBallFirst).text = tossInsights.lostFieldFirst
        requireView().findViewById<TextView>(R.id.tvLostPerc).text = tossInsights.loss
    }

    private var year: String? = null

    internal var shareOrSave : Boolean? = null

    /**
     * Only request code 102 is handled. The permission is checked again here rather than read from
     * grantResults. If granted, shareImage runs. Otherwise the icons are restored and an error bar
     * is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            //share image on permission grant
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareImage()
            }  else {
                setActionIconsVisibility(true)
                activity?.let {
                    it.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            }
        }
    }

    /**
     * Restores the gray icon and drops the reference, so the next tooltip swaps only its own
     * anchor.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoIcon != null) {
            infoIcon!!.setImageResource(R.drawable.help_gray_18)
            infoIcon = null
        }
    }

    /**
     * Turns the anchor icon green while its tooltip is on screen.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoIcon != null)
            infoIcon!!.setImageResource(R.drawable.ic_help_green_18)
    }

    // method to add legend to pie chart
    fun setCustomLegend(tbLegend: TableLayout?, pieChart: PieChart) {

        // Rebuilds the table from the chart's computed legend. Each inflated row gets the colour
        // in its first cell and the label in its second.
        val l = pieChart.legend

        tbLegend!!.removeAllViews()

        tbLegend.visibility = View.VISIBLE

        val colors = l.colors

        val entrySize = l.colors.size - 1

        for (i in 0 until entrySize) {
            val tableRow = layoutInflater.inflate(R.layout.table_row_legend, tbLegend, false) as TableRow

            tbLegend.addView(tableRow)
            val colorCell = tableRow.getChildAt(0) as LinearLayout
                                   val labelCell = tableRow.getChildAt(1) as TextView
            colorCell.setBackgroundColor(colors[i])
            labelCell.text = l.labels[i]
            labelCell.isSelected = true
        }
    }

    /**
     * Draws bars at x 1 to 6 for dot balls, 1s, 2s, 3s, 4s and 6s. Each bar's height is its
     * percentage, and its label text is entry data. A null dot percentage becomes 0 with the text
     * "0% Dot Balls". The other five percentages are read with !!, so a null one throws. A null
     * model leaves the chart cleared with its no-data text.
     */
    fun drawTypesOfRunsChart(chart: BarChart?, typeOfRunsGraphModel: TypeOfRunsGraphModel?) {
        chart!!.setDrawMarkers(true)
        val mv = WormMarkerView(requireActivity())
        mv.setChartView(chart)
        chart.marker = mv
        val barEntries = ArrayList<BarEntry>()
        typeOfRunsGraphModel?.let {
            barEntries.add(BarEntry(1f, it.dotsPer?.toFloat() ?: 0f, if (it.dotsPer != null) "${it.dotsPer}% Dot Balls" else "0% Dot Balls"))
            barEntries.add(BarEntry(2f, it.get1sPer()!!.toFloat(), "${it.get1sPer()}% 1s"))
            barEntries.add(BarEntry(3f, it.get2sPer()!!.toFloat(), "${it.get2sPer()}% 2s"))
            barEntries.add(BarEntry(4f, it.get3sPer()!!.toFloat(), "${it.get3sPer()}% 3s"))
            barEntries.add(BarEntry(5f, it.get4sPer()!!.toFloat(), "${it.get4sPer()}% 4s"))
            barEntries.add(BarEntry(6f, it.get6sPer()!!.toFloat(), "${it.get6sPer()}% 6s"))
        }

        // RunsTypeAxisValueFormatter supplies the labels for the x positions 1 to 6.
        chart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        setBarChartData(chart, barEntries)
    }

    /**
     * Builds the three options only when the list is empty, so repeated filter clicks never add
     * duplicates.
     */
    fun initHandednessFilters() {
        if (filterModels == null) {
            filterModels = ArrayList()
        }
        filterModels?.run {
            if (size == 0) {
                add(FilterModel("All", true))
                add(FilterModel("LHB", false))
                add(FilterModel("RHB", false))
            }
        }
    }

    /**
     * Puts labels at every whole x value along the bottom, in the shared typeface, with an axis
     * line and no vertical grid lines.
     */
    fun styleXAxis(xAxis: XAxis) {
        xAxis.granularity = 1F
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = resources.getColor(R.color.dark_gray)

        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * The y axis starts at 0 and steps in whole numbers. It shows up to 8 labels without forcing
     * that count, and leaves 15 percent headroom above the tallest bar.
     */
    fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.spaceTop = 15f
        yAxis.granularity = 1F
        yAxis.gridColor = resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = resources.getColor(R.color.color_72797f)
        yAxis.axisMinimum = 0F
        yAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        yAxis.setDrawAxisLine(true)
    }

    /**
     * Styles the chart's info paint, which draws the no-data text, at 16 dp in the axis text
     * colour and the shared typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        // Style the text shown when the chart has no data
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = resources.getColor(R.color.color_72797f)
        p.typeface = typeface
    }

    /**
     * Builds the share sheet from the composed bitmap, which is null if composing failed, along
     * with shareText and carName as arguments. The action icons are shown again after the sheet is
     * shown, or on any exception.
     */
    fun shareImage() {
        try {
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Team Insights")
            bundle.putString("extra_share_content_name", carName)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(requireActivity().supportFragmentManager, shareBottomSheetFragment.tag)
            setActionIconsVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setActionIconsVisibility(true)
        }
    }

    /**
     * Below Android 6.0 there are no runtime permissions, so the image is shared at once.
     * Otherwise a missing write permission first shows an explanation dialog. OK requests the
     * permission under code 102, which onRequestPermissionsResult answers, and Not now restores
     * the icons.
     */
    fun shareWithPermissionCheck() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareImage()
        } else {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Utils.showNewPermission(requireActivity(), R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), View.OnClickListener { v ->
                    when (v?.id) {
                        R.id.btnOk -> {
                            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
                            Utils.hidePermissionDialog()
                        }

                        R.id.btnCancel -> {
                            setActionIconsVisibility(true)
                            Utils.hidePermissionDialog()
                        }
                    }
                }, false)
            } else {
                shareImage()
            }
        }
    }

    /**
     * The order matters. gson must exist before any load. The lists and click listeners need the
     * inflated view. Each chart is styled, tagged 1 and made invisible before anything can reveal
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()

        setupRecyclerViews()

        setupClickListeners()
        setupBarChart(requireView().findViewById(R.id.chartRunsGiven))
        setupBarChart(requireView().findViewById(R.id.chartRunsScored))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsGiven))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsScored))

        initPieChart(requireView().findViewById(R.id.chartExtras))


        // The data area stays hidden until loadVelriLin's first successful answer.
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
    }

    /**
     * Stores the team and filters, resets the charts to unrevealed and both handedness filters to
     * All, then schedules the reload. A null teamId throws at once.
     */
    fun setData(
        teamId: String?, tournamentId: String?, year: String?, team: Team?, over: String?,
        ballType: String?, matchInning: String?, groundId: String?, opponentTeamId: String?, otherFilterIds: String?
    ) {
        this.teamId = teamId!!
        // The arguments go into fields named after other filters. loadVelriLin sends those fields
        // in this order: tournamentId, year, ballType, matchInning, over, groundId,
        // opponentTeamId, otherFilterIds.
        this.currentFormTitle = tournamentId
        this.filterTournament = year
        this.team = team
        this.ballType = ballType
        this.filterCode = matchInning
        this.filterDescription = over
        this.filterSeason = groundId
        this.filterName = opponentTeamId
        this.filterLabel = otherFilterIds

        // The reload runs 400 ms later on a Handler bound to the calling thread's looper, so
        // setData must be called on a thread with a looper. The chart resets below take effect
        // before that load.
        Handler().postDelayed({ clearStatesList() }, 400)

        // Tag 1 marks each chart as unrevealed, so animateCharts reveals and animates it again
        // once the new data is in.
        requireView().findViewById<BarChart>(R.id.chartRunsGiven).tag = 1
        requireView().findViewById<BarChart>(R.id.chartRunsScored).tag = 1
        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).tag = 1
        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored).tag = 1
        requireView().findViewById<PieChart>(R.id.chartExtras).tag = 1

        requireView().findViewById<BarChart>(R.id.chartRunsGiven).visibility = View.INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartRunsScored).visibility = View.INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).visibility = View.INVISIBLE
        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored).visibility = View.INVISIBLE
        requireView().findViewById<PieChart>(R.id.chartExtras).visibility = View.INVISIBLE

        // Both filters return to All and their icons to white, matching the All series that the
        // load draws.
        runsGivenFilter = 0
        runsScoredFilter = 0

        val ivFilterTypeOfRunsGiven = requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsGiven)
        checkIsFilterApplied(ivFilterTypeOfRunsGiven, runsGivenFilter)

        val ivFilterTypeOfRunsScored = requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsScored)
        checkIsFilterApplied(ivFilterTypeOfRunsScored, runsScoredFilter)
    }

    /**
     * The binding is created here, before onViewCreated, and stays in use for the life of the
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TeamInsightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_team_profile_insights_stat")
        // A cancelled load never reaches its callback, so its dialog is closed here and the load
        // runs again on start.
        loadDialog?.let {
            Utils.hideProgress(it)
            loadDialog = null
            reloadPending = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts only a load that onStop interrupted. A load that had already answered is not
        // repeated.
        if (reloadPending) {
            reloadPending = false
            loadVelriLin()
        }
    }

    override fun onDestroyView() {
        // The scroll listener is removed before the view goes. isAlive is checked first because
        // removing a listener from a dead observer throws IllegalStateException.
        activity?.window?.decorView?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnScrollChangedListener(scrollChangedListener)
        super.onDestroyView()
    }

    /**
     * Called when a filter is applied to one of the types-of-runs charts
     *
     * @param filterId filter id
     * @param type filter type
     */
    override fun onApplyFilter(filterId: Int?, type: String?) {

        // A type that matches neither key is ignored. The icon is tinted before the choice is
        // stored, and then the chart redraws from velriLin with the chosen series.
        if (type.equals(runsGivenFilterType, true)) {
            val ivFilterTypeOfRunsGiven = requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsGiven)
            checkIsFilterApplied(ivFilterTypeOfRunsGiven, filterId)

            runsGivenFilter = filterId
            updateTypesOfRunsGivenChart()
        } else if (type.equals(runsScoredFilterType, true)) {
            val ivFilterTypeOfRunsScored = requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsScored)
            checkIsFilterApplied(ivFilterTypeOfRunsScored, filterId)

            runsScoredFilter = filterId
            updateTypesOfRunsScoredChart()
        }

    }

    /**
     * Only SquaredImageView anchors are stored in infoIcon, so a tooltip on another view, such as
     * the overs label, swaps no icon. The tooltip sits below its anchor, fits the screen, closes
     * on any touch and reports back to this fragment.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoIcon = view
        }
        Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout).anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration).fitToScreen(true).text(msg)
                .withOverlay(false).withCallback(this).withArrow(true).typeface(typeface).build()
        ).show()
    }

    /**
     * Tooltip.Callback requires this method. Nothing is done on close or on failure, and
     * onTooltipHidden resets the icon.
     */
    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }
}
