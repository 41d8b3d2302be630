package com.norvirex.norvirex.insights

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.ScoreOnGroundData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.google.gson.Gson

class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    /**
     * Holds the simple class name, not a filter label, so it is only unique per class.
     */
    val FILTER_TYPE_OF_WICKETS: String = javaClass.simpleName
    private var tournamentId: Int? = null
    private var groundId: Int? = null

    private var isGroundInsights: Boolean = false
    private var groundName: String? = ""
    private var dateFilter: String?=""
    private var filterModels: ArrayList<FilterModel>?=null
    var typeface: Typeface? = null
    private var tournamentName: String = ""
    private var shareText: String? = ""
    private var selectedFilter: Int? = null
    private var filterName: String? = ""
    private var chartTitle:String?=""

    private var teams: ArrayList<Team>? = null
    private var teamAdapter: TeamAdapter? = null
    private var lastMatchesAdapter: TournamentLastMatchesAdapter?=null
    private var spinVsPaceAdapter: TournamentSpinVsPaceAdapter?=null
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    private var ballWiseBoundary: BallWiseBoundaryModel? = null
    private var infoImageView: SquaredImageView? = null

    internal var gson: Gson? = null
    private var scoreOnGroundAdapter: ScoreOnGroundAdapter?=null


    private var faceOffAdapter: FaceOffAdapter?=null
    private var highlightsAdapter: HighlightsMultiPartAdapter? = null
    private var highlightsPlayers: List<HighlightsPlayerData>? = null

    fun setupPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        chart.isHighlightPerTapEnabled = true


        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = (requireContext().resources.getColor(R.color.white))


        l.typeface = typeface
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false


        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)

        chart.isRotationEnabled = false
        // Entry labels are off, and the legend is disabled above, so slice values must be shown
        // some other way.
        chart.setDrawEntryLabels(false)
        // Tag 1 marks a chart that is revealed once it scrolls fully into view
        chart.tag = 1
        chart.visibility= View.INVISIBLE
        setNoChartMassage(chart)
    }


    fun shareInsightImage() {
        try {
            val shareDialog = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type","Tournament Insights")
            bundle.putString("extra_share_content_name", chartTitle)
            shareDialog.arguments = bundle
            shareDialog.show(requireActivity().getSupportFragmentManager(), shareDialog.getTag())
            // Info icons are turned back on whether or not the share sheet opens, so they are not
            // left hidden after a failed share.
            setInfoIconsVisibility(true)
        }catch (e:Exception)
        {
            e.printStackTrace()
            setInfoIconsVisibility(true)
        }

    }

    fun showViewIfVisible(target: View?): Boolean {
        target ?: return false
        val r = Rect()
        if (target.getLocalVisibleRect(r)) {
            // Reveals a chart only once, and only when the whole view height is on screen: tag 1
            // means still hidden, and resetting it to 0 stops later scroll events from re-showing
            // or re-animating it. A partly visible chart stays invisible. The cast assumes any
            // non-null tag on a target is an Int.
            if (target.tag != null && (target.tag as Int) == 1 && r.height() >= target.height) {
                target.tag = 0
                target.visibility = View.VISIBLE
                return true
            }

        }
        return false
    }


    fun checkPermissionAndShare() {
        // Below API 23, storage permission is granted at install time, so sharing goes ahead
        // without a runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareInsightImage()
        } else if (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareInsightImage()
        } else {

            // Storage permission is requested only after the user confirms the explanation dialog.
            // Choosing "not now" leaves the share undone.
            val listener = View.OnClickListener {
                requestStoragePermission()
            }

            Utils.showNewPermission(activity, R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), listener, false)

        }
    }

    fun appendDeepLinkToShareText() {
        if (isGroundInsights)  // Check if deep link is for ground
        {
            val deeplinkUrl = "https://share.example/ground-insight/$groundId/$groundName"
            // Every space in the formatted text is replaced with a hyphen, not just those in the
            // URL. A name such as "City Cup" becomes "City-Cup". Each call appends again, so
            // calling twice adds the link twice.
            shareText += " " + getString(R.string.deep_link_common, deeplinkUrl).replace(" ", "-")
        } else {
            val deeplinkUrl = "https://share.example/tournament-insight/$tournamentId/$tournamentName"
            shareText += " " + getString(R.string.deep_link_common, deeplinkUrl).replace(" ", "-")
        }
        logCardAction(chartTitle,"share")
    }


    fun setupClickListeners() {

        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
            onFilterApplyClick(it)
        }




        // Each scroll change rechecks every tagged chart, which is why showViewIfVisible must stay
        // cheap and return early for charts already revealed.
        requireView().findViewById<NestedScrollView>(R.id.focusAwareView).viewTreeObserver.addOnScrollChangedListener {
            animateVisibleCharts(this)
        }


        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                Utils.showAlertNew(activity,
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            openScoreboard(position, it)
                        },
                        false)
            }

            private fun openScoreboard(position: Int, view: View) {
                // Only the dialog's confirm button opens the scoreboard. Any other click view
                // passed to this listener does nothing.
                if (view.id == R.id.btnAction) {
                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                    intent.putExtra("showHeroes", true)
                    intent.putExtra("fromMatch", true)
                    // The row is looked up again by position when the dialog is confirmed, so data
                    // changing while the dialog is open could point at a different match.
                    intent.putExtra("match_id", lastMatchesAdapter?.data?.get(position)?.matchId)

                    startActivity(intent)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.tvOvers) {
                    showToolTip(view,"Test Match", 2000L)
                }

            }

        })

        requireView().findViewById<RecyclerView>(R.id.rvTeamAnalysis).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Rows are matched to the teams list by position, which assumes the list and the
                // adapter share the same order. With no teams or a null id, nothing opens.
                val teamId = teams?.get(position)?.pk_teamID ?: return
                openVelriLin(teamId)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvScoreOnGround).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id==R.id.tvMatchScoreCard) {

                    val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                    intent.putExtra("showHeroes", true)
                    intent.putExtra("fromMatch", true)
                    if (scoreOnGroundAdapter != null) {
                        // The cast assumes every row in this adapter is a ScoreOnGroundData. If
                        // the adapter is null, the scoreboard opens with no match_id extra.
                        val data = scoreOnGroundAdapter!!.data[position] as ScoreOnGroundData
                        intent.putExtra("match_id", data.matchId)
                    }

                    startActivity(intent)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvHighlights).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A missing or non-positive match id means the row has no scoreboard, so no
                // confirmation dialog is shown.
                val matchId = highlightsAdapter?.data?.get(position)?.matchId ?: 0
                if (matchId>0) {
                    Utils.showAlertNew(activity,
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            openScoreboard(position, it)
                        },
                        false)
                }
            }

            private fun openScoreboard(position: Int, view: View) {
                if (view.id == R.id.btnAction) {
                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                    intent.putExtra("showHeroes", true)
                    intent.putExtra("fromMatch", true)
                    intent.putExtra("match_id", highlightsAdapter?.data?.get(position)?.matchId)

                    startActivity(intent)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    // Highlights rows are indexed into highlightsPlayers by the adapter position,
                    // so that list must stay aligned with the adapter data and be non-null when a
                    // child is clicked.
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> onPlayerWagonWheelClick(highlightsPlayers!![position],highlightsPlayers!![position].itemTypeName)
                    R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> onPlayerTypesOfWicketsClick(highlightsPlayers!![position],highlightsPlayers!![position].itemTypeName)
                }

            }
        })

        requireView().findViewById<SquaredImageView>(R.id.ivInfoScoreOnGround).setOnClickListener {
            onScoreOnGroundInfoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivShareScoreOnGround).setOnClickListener {
            onScoreOnGroundShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoScoreOnGround).setOnClickListener {
            onGroundVideoNameClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTotalBoundaries).setOnClickListener {
            onInfoTotalBoundariesClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivShareTotalBoundaries).setOnClickListener {
            onCardTotalBoundariesClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTotalBoundaries).setOnClickListener {
            onTotalBoundariesVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoWinningCount).setOnClickListener {
            onInfoWinningCountClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivShareWinningCount).setOnClickListener {
            onCardWinningCountClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivVideoWinningCount).setOnClickListener {
            onWinningCountVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoHighlights).setOnClickListener {
            onHighlightsInfoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivShareHighlights).setOnClickListener {
            onHighlightsShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoHighlights).setOnClickListener {
            onHighlightsVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWickets).setOnClickListener {
            onTypeOfWicketsInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).setOnClickListener {
            onTypeOfWicketsShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfWickets).setOnClickListener {
            onTypeOfWicketsVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWicketsPaceVsSpin).setOnClickListener {
            onTypeOfWicketsPaceVsSpinInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWicketsPaceVsSpin).setOnClickListener {
            onTypeOfWicketsPaceVsSpinShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfWicketsPaceVsSpin).setOnClickListener {
            onTypeOfWicketsPaceVsSpinVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).setOnClickListener {
            onTypeOfWicketsFilterClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoLastMatches).setOnClickListener {
           onLastMatchesInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareLastMatches).setOnClickListener {
            onLastMatchesShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoLastMatches).setOnClickListener {
            onScoreOnGroundHelpVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoSpinVsPace).setOnClickListener {
            onSpinVsPaceInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareSpinVsPace).setOnClickListener {
            onSpinVsPaceShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoSpinVsPace).setOnClickListener {
            onSpinVsPaceVideoClick(it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras).setOnClickListener {
            onExtrasInfoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).setOnClickListener {
            onExtrasShareClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoExtras).setOnClickListener {
            onExtrasVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoStats).setOnClickListener {
            onInfoExtrasClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareStats).setOnClickListener {
            onCardStatsClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoStats).setOnClickListener {
            onGroundVideoClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTeamAnalysis).setOnClickListener {
            onCardTeamAnalysisClick(it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamAnalysis).setOnClickListener {
            onTeamAnalysisVideoClick(it)
        }
    }

    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        // Zero means no filter, which gives a white icon. Any other value, including null, tints
        // the icon orange to show a filter is active.
        if (selectedFilter == 0)
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        else {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Converts dp to pixels for the current screen density. For example, 8 dp at density 2.0 gives
     * 16 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }


    /**
     * Toggles between the insight cards and the empty state. The empty state reuses btnAction as a
     * retry button with its text set to "try again", so its click handler is also the retry path.
     */
    fun emptyViewVisibility(hideData: Boolean, msg: String?) {
        if (!hideData) {
            requireView().findViewById<View>(R.id.viewEmpty)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.viewEmpty)!!.visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage)!!.visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage)!!.setImageResource(R.drawable.player_stats_blank_state)
            requireView().findViewById<TextView>(R.id.tvTitle)!!.text = msg
            requireView().findViewById<Button>(R.id.btnAction).text = getText(R.string.try_again)
            requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDetail)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE

        }

    }




}
