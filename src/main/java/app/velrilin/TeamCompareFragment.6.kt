package app.velrilin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.FragmentTeamCompareBinding
import app.binding.RootLinearBinding
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import com.norvirex.android.util.ColorUtils

class TeamCompareFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {
    private val requestCode = 0

    var gson: Gson? = null
    var lastMatches: LastMatches? = null
    private lateinit var statisticsAdapterA: StatisticsAdapter
    private lateinit var statisticsAdapterB: StatisticsAdapter

    private var typeface: Typeface? = null
    lateinit var rootView: View
    var teamA: Team? = null
    var teamB: Team? = null
    private var binding: FragmentTeamCompareBinding? = null
    private var label: String? = null
    private var captionText: String? = null
    private var title: String? = null
    private var isDataLoaded: Boolean? = null

    /**
     * Draws entries as a percent pie with the shared chart palette and fills the legend table. An
     * empty list leaves the chart cleared and removes and hides the table. The chart, entries and
     * table must be non-null; passing null throws.
     */
    fun showPieChart(pieChart: PieChart?, entries: ArrayList<PieEntry>?, table: TableLayout?) {
        // Old data is cleared first so a reload never shows stale slices.
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }
        if (entries!!.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0F
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ColorUtils.getChartColor(requireActivity()))

            val data = PieData(dataSet)
            // Percentages are shown as whole numbers with grouping separators; for example, 33.6
            // is shown as 34 %.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.setData(data)

            // Clear any highlighted slice
            pieChart.highlightValues(null)

            // Refresh chart
            pieChart.invalidate()

            // Animates both axes over 1500 ms. The legend is built after the data is set, so it
            // reads the new data set.
            pieChart.animateXY(1500, 1500)
            populateLegend(
                table,
                pieChart
            )
        } else {
            table!!.removeAllViews()
            table.visibility = View.GONE
        }
    }


    override fun onFilterSelected(day: String, id: Int) {

    }

    /**
     * Restores every info, share and filter icon once a tooltip closes. This must cover the same
     * views as setContentVisible, or some icon can stay hidden.
     */
    override fun onTooltipDismissed() {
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
     * A failed tooltip restores the icons just like a dismissed one, so a failed tooltip never
     * leaves the card headers without their icons.
     */
    override fun onTooltipFailed(view: View?) {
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
     * The single switch for all card header icons. Any new info, share or filter icon must be
     * added here and in both tooltip callbacks.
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
        // Output layout, top to bottom: logo at y=10, the 120px header strip at logo.height+25,
        // the captured view at temp1.height+logo.height+10, and the 80px footer at
        // temp1.height+logo.height+bitmap.height+25. The total height is the sum of all four
        // parts. For example, with a 100px logo and a 1000px view, the output is 120+1000+100+80 =
        // 1300px tall, with the header at y=125, the view at y=230 and the footer at y=1245.
        return try {
            // The capture is sized to rootView's current width and height. If the view has not
            // been laid out, those are 0, createBitmap throws, and the catch path returns null.
            val bitmap: Bitmap = rootView.let {
                Bitmap.createBitmap(
                    it.width,
                    rootView.getHeight(),
                    Bitmap.Config.ARGB_8888
                )
            }
            var canvas = Canvas(bitmap)
            val logo: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // This draws the live view hierarchy as it is now, so any icons still showing at this
            // point appear in the image.
            rootView.draw(canvas)
            // The footer strip is 80px tall and takes the full capture width. The link text sits
            // on a baseline at y=30 inside it, and x is the strip's horizontal midpoint.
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
            // The header strip is 120px tall, with a dark gray background. Its "teamA vs teamB"
            // text sits on a baseline at y=70 and needs both teams to be set.
            var temp1 = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            canvas = Canvas(temp1)
            canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            // Header text uses the current-form title's text size, so it matches the on-screen
            // heading; it falls back to 10 when the binding is gone.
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
            val outBitmap = Bitmap.createBitmap(
                bitmap.width,
                temp1.height + bitmap.height + logo.height + temp.height,
                Bitmap.Config.ARGB_8888
            )

            canvas = Canvas(outBitmap)
            // The whole output is filled first, so gaps between the pasted strips show this color
            // rather than transparency.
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
                (temp1.height + logo.height + 10).toFloat(),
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
     * Shows statements in a two-column grid, with each item's span chosen by spanSizeFor. A null
     * or empty list hides both the list and its divider instead of leaving an empty gap.
     */
    private fun showStatements(
        statements: List<TitleValueModel>?,
        recyclerView: RecyclerView?,
        divider: RootLinearBinding,
        lastInningsCount: Int
    ) {

        recyclerView!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        // Nested scrolling is off, so the grid does not scroll on its own.
        recyclerView.isNestedScrollingEnabled = false

        if (statements != null && statements.isNotEmpty()) {
            val statementAdapter = StatementAdapter(requireActivity(), statements)
            // The count is passed to the adapter before it is attached, so the first bind already
            // sees it.
            statementAdapter.setLastInningCount(lastInningsCount)
            statementAdapter.setSpanSizeLookup { _, position ->
                spanSizeFor(
                    statements,
                    position
                )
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
                    // The response may arrive after the fragment is detached. Returning here keeps
                    // it from touching the binding, the activity or resources that are no longer
                    // there.
                    if (!isAdded) return
                    if (err != null) {
                        // On error the whole current-form card is hidden, rather than showing a
                        // partly filled card.
                        Logger.log("getTeamCurrentFormComparison err $err")
                        binding?.cardCurrentForm?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        Logger.log("getTeamCurrentFormComparison " + response!!.data)
                        val data: JsonObject = response.data as JsonObject
                        // The response body is parsed into LastMatches. graphConfig must be
                        // present, because its name is read unconditionally below.
                        lastMatches = gson!!.fromJson(
                            response.data.toString(),
                            LastMatches::class.java
                        )

                        binding?.let { binding ->
                            binding.lnrCurrentForm.visibility = View.VISIBLE
                            binding.tvCurrentForm.text = lastMatches!!.graphConfig!!.name

                            // Each team's card is shown only when that team has at least one past
                            // match. Otherwise it is hidden, and any adapter from an earlier load
                            // stays unattached to a visible card.
                            if (lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) {
                                teamLastMatchesAdapterA = TeamLastMatchesAdapter(
                                    teamA!!.pk_teamID.toString(),
                                    R.layout.raw_last_matches,
                                    lastMatches!!.teamA
                                )
                                binding.rvTeamALastMatches.layoutManager =
                                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                binding.rvTeamALastMatches.isNestedScrollingEnabled = false
                                binding.rvTeamALastMatches.adapter = teamLastMatchesAdapterA
                                binding.tvCurrentFormTeamAName.text = teamA!!.name
                                binding.cardTeamACurrentForm.visibility = View.VISIBLE
                            } else binding.cardTeamACurrentForm.visibility = View.GONE

                            if (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty()) {
                                teamLastMatchesAdapterB = TeamLastMatchesAdapter(
                                    teamB!!.pk_teamID.toString(),
                                    R.layout.raw_last_matches,
                                    lastMatches!!.teamB
                                )
                                binding.rvTeamBLastMatches.layoutManager =
                                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                binding.rvTeamBLastMatches.isNestedScrollingEnabled = false
                                binding.rvTeamBLastMatches.adapter = teamLastMatchesAdapterB

                                binding.cardTeamBCurrentForm.visibility = View.VISIBLE
                                binding.tvCurrentFormTeamBName.text = teamB!!.name
                            } else binding.cardTeamBCurrentForm.visibility = View.GONE

                            // The outer card stays visible if either team has matches, and is
                            // hidden only when both lists are null or empty.
                            if ((lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) ||
                                (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty())
                            ) {
                                binding.cardCurrentForm.visibility = View.VISIBLE
                            } else binding.cardCurrentForm.visibility = View.GONE

                            // Statements are shown independently of the match lists, so a team can
                            // show statements even when its match card is hidden. The 0 passed as
                            // the last-innings count applies to both teams.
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

}
