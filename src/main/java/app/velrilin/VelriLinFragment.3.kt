package app.velrilin

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RootLinearBinding
import app.binding.VelriLinBinding
import com.norvirex.norvirex.chart.WormMarkerView
import app.chart.LabelFormatter
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.insights.adapter.PlayerOfTheMatchAdapter
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TossInsights
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import androidx.core.content.ContextCompat

class VelriLinFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {
    private var binding: VelriLinBinding? = null
    private var teamId: String? = null
    private var team: Team? = null
    private var typeface: Typeface? = null
    var velriLin: VelriLin? = null
    private lateinit var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter
    var shareText: String? = null
    var graphName: String? = null

    companion object {
        private const val SPAN_COUNT = 2
    }

    /**
     * Launches the players help video from the start and tracks a "video" action with the card
     * name; nothing happens when no video id is configured.
     */
    fun onPlayersHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        // Requires velriLin and its players config to be loaded; the force-unwrap throws
        // otherwise.
        if (AppUtils.isEmptyString(configKt?.players!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.players!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.players?.name
        }
        // Reached only after the video was launched, because the empty case returns early.
        trackCardAction(title, "video")
    }

    /**
     * Same flow as the players help video, for the overall insights card.
     */
    fun onOverallInsightsHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        if (AppUtils.isEmptyString(configKt?.overallInsights!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.overallInsights!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.overallInsights?.name

        }
        trackCardAction(title, "video")
    }

    /**
     * Same flow as the players help video, for the runs-given card.
     */
    fun onTeamRunsGivenHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        if (AppUtils.isEmptyString(configKt?.teamRunsGivenGraph!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph?.name


        }
        trackCardAction(title, "video")
    }

    /**
     * Same flow as the players help video, for the runs-scored card.
     */
    fun onTeamRunsScoredHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        if (AppUtils.isEmptyString(configKt?.teamRunsScoredGraph!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph?.name

        }
        trackCardAction(title, "video")
    }

    /**
     * Same flow as the players help video, for the types-of-runs-given card.
     */
    fun onTypesOfRunsGivenHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        if (AppUtils.isEmptyString(configKt?.typesOfRunsGivenGraphData!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name

        }
        trackCardAction(title, "video")
    }

    /**
     * Same flow as the players help video, for the types-of-runs-scored card.
     */
    fun onTypesOfRunsScoredHelpVideoClick(view: View) {
        val configKt = velriLin?.insightsGraphConfigKt
        var title: String? = null
        if (AppUtils.isEmptyString(configKt?.typesOfRunsScoredGraphData!!.helpVideo)) {
            return
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            title = velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name

        }
        trackCardAction(title, "video")
    }

    /**
     * Shows or hides the info, share and filter buttons of every card together.
     */
    private fun setSectionsVisible(isVisible: Boolean) {
        binding?.apply {
            // On show, the video buttons are left to the graph config, but on hide they are all
            // forced gone.
            if (isVisible) {
                infoCurrentForm.visibility = View.VISIBLE
                shareCurrentForm.visibility = View.VISIBLE
                infoTossInsights.visibility = View.VISIBLE
                shareTossInsights.visibility = View.VISIBLE
                infoTeamCombination.visibility = View.VISIBLE
                shareTeamCombination.visibility = View.VISIBLE
                infoTeamOverAllInsights.visibility = View.VISIBLE
                shareTeamOverAllInsights.visibility = View.VISIBLE
                infoTop3Batsmen.visibility = View.VISIBLE
                shareTop3Batsmen.visibility = View.VISIBLE
                infoTop3Bowler.visibility = View.VISIBLE
                shareTop3Bowler.visibility = View.VISIBLE
                infoManOfTheMatch.visibility = View.VISIBLE
                shareManOfTheMatch.visibility = View.VISIBLE
                shareStat.visibility = View.VISIBLE
                infoTeamRunsGiven.visibility = View.VISIBLE
                shareTeamRunsGiven.visibility = View.VISIBLE
                infoTeamRunsScored.visibility = View.VISIBLE
                shareTeamRunsScored.visibility = View.VISIBLE
                infoTypeOfRunsGiven.visibility = View.VISIBLE
                shareTypeOfRunsGiven.visibility = View.VISIBLE
                filterTypeOfRunsGiven.visibility = View.VISIBLE
                infoTypeOfRunsScored.visibility = View.VISIBLE
                shareTypeOfRunsScored.visibility = View.VISIBLE
                filterTypeOfRunsScored.visibility = View.VISIBLE
                infoTotalBoundaries.visibility = View.VISIBLE
                shareTotalBoundaries.visibility = View.VISIBLE
                // Help-video buttons are shown according to the graph config
                updateHelpVideoVisibility(velriLin?.insightsGraphConfigKt)
            } else {
                infoCurrentForm.visibility = View.GONE
                shareCurrentForm.visibility = View.GONE
                infoTossInsights.visibility = View.GONE
                shareTossInsights.visibility = View.GONE
                infoTeamCombination.visibility = View.GONE
                shareTeamCombination.visibility = View.GONE
                infoTeamOverAllInsights.visibility = View.GONE
                shareTeamOverAllInsights.visibility = View.GONE
                infoTop3Batsmen.visibility = View.GONE
                shareTop3Batsmen.visibility = View.GONE
                infoTop3Bowler.visibility = View.GONE
                shareTop3Bowler.visibility = View.GONE
                infoManOfTheMatch.visibility = View.GONE
                shareManOfTheMatch.visibility = View.GONE
                shareStat.visibility = View.GONE
                infoTeamRunsGiven.visibility = View.GONE
                shareTeamRunsGiven.visibility = View.GONE
                infoTeamRunsScored.visibility = View.GONE
                shareTeamRunsScored.visibility = View.GONE
                infoTypeOfRunsGiven.visibility = View.GONE
                shareTypeOfRunsGiven.visibility = View.GONE
                filterTypeOfRunsGiven.visibility = View.GONE
                infoTypeOfRunsScored.visibility = View.GONE
                shareTypeOfRunsScored.visibility = View.GONE
                filterTypeOfRunsScored.visibility = View.GONE
                infoTotalBoundaries.visibility = View.GONE
                shareTotalBoundaries.visibility = View.GONE
                videoCurrentForm.visibility = View.GONE
                videoTossInsights.visibility = View.GONE
                videoTeamCombination.visibility = View.GONE
                videoTeamOverAllInsights.visibility = View.GONE
                videoTop3Batsmen.visibility = View.GONE
                videoTop3Bowler.visibility = View.GONE
                videoManOfTheMatch.visibility = View.GONE
                videoStat.visibility = View.GONE
                videoTeamRunsGiven.visibility = View.GONE
                videoTeamRunsScored.visibility = View.GONE
                videoTypeOfRunsGiven.visibility = View.GONE
                videoTypeOfRunsScored.visibility = View.GONE
            }
        }
    }

    /**
     * Binds a statement list into a two-column grid, or hides both the list and its section when
     * the list is null or empty.
     */
    private fun setupStatementList(statementList: List<TitleValueModel>?, view: RecyclerView?, sectionBinding: RootLinearBinding, lastInningCount: Int) {
        view!!.apply {
            layoutManager = GridLayoutManager(requireActivity(), SPAN_COUNT)
            // The list sits inside a scrolling parent, so it scrolls with the page instead of on
            // its own.
            isNestedScrollingEnabled = false
            if (statementList.isNullOrEmpty().not()) {
                val adapter = StatementAdapter(requireActivity(), statementList!!).apply {
                    // The last inning count is set before the adapter is attached so the first
                    // layout already uses it.
                    setLastInningCount(lastInningCount)
                    // Title rows get their span from getTitleSpanSize, so they can take a
                    // different width than value cells in the two-column grid.
                    setSpanSizeLookup { manager, position -> getTitleSpanSize(statementList, manager, position) }
                }
                this.adapter = adapter
                sectionBinding.root.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
            } else {
                sectionBinding.root.visibility = View.GONE
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the toss card and fills both the won-toss and lost-toss rows from one TossInsights.
     */
    private fun bindTossInsights(tossInsights: TossInsights) {
        binding?.let { binding ->
            binding.cardTossInsights.visibility = View.VISIBLE
            // The card title comes from the graph config, so velriLin and its tossInsights
            // config must be set.
            binding.tossInsights.text = velriLin!!.insightsGraphConfigKt.tossInsights!!.name
            // The batting-first win percentage is placed in the sentence and then the same value
            // is highlighted in the win-team colour.
            binding.tossInsightsTitle.text = AppUtils.getColoredSpan(
                requireActivity(),
                getString(R.string.wins_batting_first, tossInsights.winningBatFirstPerc),
                tossInsights.winningBatFirstPerc,
                ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.win_team),
                1.4f
            )
            binding.wonToss.text = tossInsights.wonToss
            binding.wonMatches.text = tossInsights.wonMatches
            binding.wonBatFirst.text = tossInsights.wonBatFirst
            // The "ball first" views show the field-first counts.
            binding.wonBallFirst.text = tossInsights.wonFieldFirst
            binding.wonPerc.text = tossInsights.win
            binding.lostToss.text = tossInsights.lostToss
            binding.lostMatches.text = tossInsights.lostMatches
            binding.lostBatFirst.text = tossInsights.lostBatFirst
            binding.lostBallFirst.text = tossInsights.lostFieldFirst
            binding.lostPerc.text = tossInsights.loss
        }
    }

    val filterRequestCode = 0

    /**
     * Appends a team deep link and a "#team" suffix to whatever text is already in shareText, so
     * each call adds another link.
     */
    fun shareVelriLin() {
        // Spaces in the team name become hyphens in the link path, for example "Blue Sky XI"
        // becomes "Blue-Sky-XI"; the team must already be set or this throws.
        shareText += " " + getString(R.string.deep_link_common, "https://sports-app.example/team-insight/${teamId}/${team!!.name.toString().replace(" ", "-")}") + "#team"

        // Share tracking reuses the current graphName, so it must be set for the card being
        // shared.
        trackCardAction(graphName, "share")
    }

    /**
     * Builds a six-bar chart with fixed x positions: 1 is dot balls, then 2 to 6 are 1s, 2s, 3s,
     * 4s and 6s, so the label formatter and the marker text depend on this order.
     */
    private fun bindTypeOfRunsChart(chart: BarChart?, data: TypeOfRunsGraphModel?) {
        chart!!.setDrawMarkers(true)
        // The marker is bound to this chart so the tooltip can position itself against it.
        chart.marker = WormMarkerView(requireActivity()).apply {
            chartView = chart
        }
        // When data is null the list stays empty and the chart is still handed an empty data set.
        val values = ArrayList<BarEntry>()
        data?.let {
            // Only the dot-ball share falls back to 0 when missing, with the label "0% Dot Balls";
            // the other five shares are force-unwrapped and throw if null.
            values.add(BarEntry(1f, (it.dotsPer?.toFloat() ?: 0f), (it.dotsPer?.let { dots -> "$dots% Dot Balls" } ?: "0% Dot Balls")))
            // Each entry's data string is the tooltip text, for example a 1s share of 38 gives
            // "38% 1s".
            values.add((BarEntry(2f, it.get1sPer!!.toFloat(), (it.get1sPer.toString() + "% 1s"))))
            values.add((BarEntry(3f, it.get2sPer!!.toFloat(), (it.get2sPer.toString() + "% 2s"))))
            values.add((BarEntry(4f, it.get3sPer!!.toFloat(), (it.get3sPer.toString() + "% 3s"))))
            values.add((BarEntry(5f, it.get4sPer!!.toFloat(), (it.get4sPer.toString() + "% 4s"))))
            values.add((BarEntry(6f, it.get6sPer!!.toFloat(), (it.get6sPer.toString() + "% 6s"))))
        }
        chart.xAxis.valueFormatter = LabelFormatter()
        setBarChartData(chart, values)
    }
}
