package com.norvirex.norvirex.insights

import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestFiveOverModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.BoundaryComparisonModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {


    private var matchId: Int = 0
    private var typeface: Typeface? = null
    private var anchorImageView: SquaredImageView? = null

    internal lateinit var boundaryComparisonModel: BoundaryComparisonModel
    internal lateinit var highestRunInOverModel: HighestRunInOverModel
    internal lateinit var bestFiveOver: BestFiveOverModel
    internal lateinit var bestBatsmanInInningModel: BestBatsmanInInningModel
    internal lateinit var bestPartnershipModel: BestPartnershipModel
    internal lateinit var gson: Gson
    private var legendAdapterA: PlayerLegendAdaperKt? = null
    private var playerLegendAdapter2: PlayerLegendAdaperKt? = null
    private var teamABestBatsmanAdapter: BestBatsmanAdapter? = null
    private var teamBBestBatsmanAdapter: BestBatsmanAdapter? = null
    private var filterModels: ArrayList<FilterModel>? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match_batting_insights, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 102 is the request code used when asking for storage access before sharing. If access is
        // still missing, the quick insight icons are shown again, since they are set up to be
        // hidden while an image is captured.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareImage()
            } else {
                setQuickInsightIconsVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }


    // Logs how far the scroll position is from the bottom of the content
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Distance between the bottom of the content and the bottom of the visible area
        val childView: View = v!!.getChildAt(v.childCount - 1)
        // A value of 0 means the bottom of the content is exactly at the bottom of the visible
        // area; a positive value is the number of pixels still below it.
        val diff: Int = (childView.bottom - (v.height + v.scrollY))

        Logger.d("Diff > $diff")

        // if diff is zero, then the bottom has been reached
    }

    override fun onStop() {
        super.onStop()
        // Every insight request is cancelled by tag when the fragment stops, so no response
        // arrives to update views after the user has left. A new request must have its tag added
        // here too.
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


    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // Restores the grey help icon and drops the reference, so the next tooltip can set its own
        // anchor.
        if (anchorImageView != null) {
            anchorImageView!!.setImageResource(R.drawable.help_gray_18);
            anchorImageView = null;
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        // While a tooltip is showing, its anchor icon is shown green.
        if (anchorImageView != null) {
            anchorImageView!!.setImageResource(R.drawable.ic_help_green_18);
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Charts are configured after initViews so the shared typeface is already loaded.
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartRunComparision))
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartOverComparision))
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartBoundaryComparision))

    }

    private fun initViews() {
        // Falls back to 0 when the launching intent has no match id.
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(R.string.font_sourcesans_pro_regular)
        )



        // This manager goes to recycleTeamABatsman below; each RecyclerView needs its own
        // LayoutManager instance, because one manager cannot be attached to two lists.
        val layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        adjustRecyclerWidth(requireView().findViewById<RecyclerView>(R.id.recycleTeamA))
        adjustRecyclerWidth(requireView().findViewById<RecyclerView>(R.id.recycleTeamB))

        val layoutManager1 =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        val layoutManager2 =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        val layoutManager3 =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        // The best batsman and maiden over lists scroll vertically inside the NestedScrollView,
        // while the batsman and bowler lists scroll horizontally.
        val layoutManager4 =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val layoutManager5 =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val layoutManager6 =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val layoutManager7 =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recycleTeamABatsman).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBatsman).layoutManager = layoutManager1
        requireView().findViewById<RecyclerView>(R.id.recycleTeamABowler).layoutManager = layoutManager2
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBowler).layoutManager = layoutManager3
        requireView().findViewById<RecyclerView>(R.id.recycleTeamAMaidenOver).layoutManager = layoutManager4
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBMaidenOver).layoutManager = layoutManager5
        requireView().findViewById<RecyclerView>(R.id.recycleTeamABestBatsman).layoutManager = layoutManager6
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBestBatsman).layoutManager =
            layoutManager7

        // Nested scrolling is turned off so these lists hand the scroll over to the outer
        // NestedScrollView, and do not scroll separately inside it.
        requireView().findViewById<RecyclerView>(R.id.recycleTeamABestBatsman).isNestedScrollingEnabled =
            false;
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBestBatsman).isNestedScrollingEnabled =
            false;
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

        // Filter icons start in the no-filter state, passed as 0. The over comparison filter is
        // not included in this list.
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterRunComparision), 0)
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterHighestRunOver), 0)
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterBoundaryComparision), 0)
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterMaidenOver), 0)
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterBestBatsman), 0)
        checkIsFilterApplied(requireView().findViewById(R.id.ivFilterBestPartnership), 0)


        // Match score insights are requested here, before the section layouts are hidden; the
        // section layouts are only revealed later, as they scroll fully into view.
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

        // Captured so the listener lambda below can pass the fragment explicitly; inside the
        // lambda, this would not refer to the fragment.
        val fragment = this

        // Attach ScrollListener to NestedScrollView
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver
            .addOnScrollChangedListener {

                showVisibleSections(fragment)
            }
    }

    /**
     * Returns true at most once per view: a view whose tag is 1 reports true the first time its
     * whole height is on screen, and the tag is then set to 0 so later scroll events return false
     * for it. The view must be non-null and its tag must already hold an Int, or the cast throws;
     * initViews sets tag 1 on each section layout before any scroll listener can call this.
     */
    private fun checkViewFullyVisibleOnce(view: View?): Boolean {
        val visibleRect = Rect()
        if (view!!.getLocalVisibleRect(visibleRect)) {
            val tag = view.tag  as Int// Cast the tag to an Int
            // getLocalVisibleRect returns true even when only part of the view is showing, so the
            // height check is what demands full visibility. For a 400 px tall layout with only 250
            // px on screen, 250 < 400 and the tag stays 1.
            if (tag == 1 && visibleRect.height() >= view.height) {
                view.tag = 0  // Change the tag to 0 after the view is fully visible
                return true
            }
        }
        return false
    }
}
