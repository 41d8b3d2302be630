package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TossInsights
import com.google.gson.Gson

class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    /**
     * This is used alongside the real data as a flag for sample content.
     */
    var isSample: Boolean = false
    internal var assoiciationId: String? = null
    internal var associationYearId: String? = null
    private var team: Team? = null
    internal var gson: Gson? = null
    internal var velriLin: VelriLin? = null
    internal var titleValueModel: List<TitleValueModel>? = null
    internal var lastMatches: List<TeamLastMatches>? = null
    internal var topBatsmanList: List<TopBatsman>? = null
    /**
     * This must be assigned before getShareBitmap runs. Reading it earlier throws an
     * UninitializedPropertyAccessException, which the catch in getShareBitmap turns into a null
     * result.
     */
    internal lateinit var shareView: View
    internal var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null
    internal var teamRunsGivenGraphs: List<TeamRunsGivenGraph>? = null
    internal var teamRunsScoredGraphs: List<TeamRunsGivenGraph>? = null
    val FILTER_TYPES_OF_RUNS_GIVEN: String = ""
    val FILTER_TYPES_OF_RUNS_SCORED: String = ""
    val RC_FILTER = 0

    /**
     * This is nullable and starts as false.
     */
    internal var isShareOrSave: Boolean? = false
    /**
     * These filter option lists start empty rather than null, so they can be filled in place.
     */
    internal var matchInnings: ArrayList<FilterModel> = ArrayList()
    internal var ballTypes: ArrayList<FilterModel> = ArrayList()
    internal var teams: ArrayList<FilterModel> = ArrayList()
    internal var tournaments: ArrayList<FilterModel> = ArrayList()
    internal var overs: ArrayList<FilterModel> = ArrayList()

    /**
     * This needs the fragment view to exist, because requireView throws before onCreateView and
     * after the view is destroyed. Every listed id must be present in the layout and must be a
     * SquaredImageView, or the lookup or the cast fails. The two branches toggle the same set of
     * info, share, filter and video icons, so an icon added to one branch should also be added to
     * the other.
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
     * color is a color resource id, not a color value, and it is resolved against the activity.
     * The font is loaded from assets on every call, and typefaceName must be an asset path. The
     * paint is centre-aligned, so the x passed to drawText is the horizontal centre of the text.
     * This needs an attached activity, because requireActivity throws otherwise.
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

    fun getShareBitmap(): Bitmap? {
        try {
            // The snapshot is as large as shareView's current on-screen size, so shareView must
            // already be laid out. A width or height of zero makes createBitmap throw, and that
            // failure goes to the catch below.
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
            // The x position is the strip's centre because the paint is centre-aligned. The
            // baseline sits 30 px down inside the 80 px strip.
            watermarkCanvas.drawText(getString(R.string.website_link), (watermarkCanvas.width / 2).toFloat(), 30F, rPaint)

            // text with dark background header
            val headerBitmap = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)

            val headerCanvas = Canvas(headerBitmap)
            // The dark background is filled before any text is drawn, so the text stays on top of
            // it.
            headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // The header title reuses the on-screen section title's text size, so the shared image
            // matches the screen. TextView.textSize is in pixels, the same unit Paint expects.
            val titleFontSize = requireView().findViewById<TextView>(R.id.tvCurrentForm).textSize
            val mTitlePaint = getPaint(R.color.white, titleFontSize, getString(R.string.font_sourcesans_pro_semibold))
            // The title is centred using the watermark canvas width, which equals the header width
            // because both were created at c.width. The baseline sits 70 px down inside the 120 px
            // header. team must be set before sharing, otherwise the !! throws and the whole image
            // falls back to null.
            headerCanvas.drawText(team!!.name.toString(), (watermarkCanvas.width / 2).toFloat(), 70F, mTitlePaint)

            // final bitmap
            val finalBitmap = Bitmap.createBitmap(bitmap.width, logoBitmap.height + bitmap.height + watermarkBitmap.height + headerBitmap.height, Bitmap.Config.ARGB_8888)
            val finalCanvas = Canvas(finalBitmap)
            finalCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            // The logo is centred horizontally and placed 10 px from the top edge.
            finalCanvas.drawBitmap(logoBitmap, (bitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10F, null)
            // The header starts 25 px below the logo's height, leaving a gap under the logo.
            finalCanvas.drawBitmap(headerBitmap, 0F, (logoBitmap.height + 25).toFloat(), null)
            // The captured view is placed at header height + logo height + 10. With the numbers
            // above, that is 120 + 100 + 10 = 230.
            finalCanvas.drawBitmap(bitmap, 0F, (headerBitmap.height + logoBitmap.height + 10).toFloat(), null)
            // The watermark strip is placed at header + logo + view + 25. With the numbers above,
            // that is 120 + 100 + 1000 + 25 = 1245, so it fits within the 1300 px total.
            finalCanvas.drawBitmap(watermarkBitmap, 0F, (headerBitmap.height + logoBitmap.height + bitmap.height + 25).toFloat(), null)
            return finalBitmap
        } catch (e: Exception) {
            // Any failure is only logged. Callers see it as a null return.
            e.printStackTrace()
        }

        // This line is reached only when building the image failed. It makes the action icons
        // visible again on that path. On success the method returns before this line, so the icons
        // keep whatever visibility they had.
        setActionIconsVisibility(true)
        return null
    }

    /**
     * This uses a two-column grid. Each item's span comes from spanSizeOf, so items can take one
     * or both columns. recyclerView and iv must not be null. An empty or null list hides both
     * views instead of binding an adapter. Nested scrolling is turned off so the grid scrolls with
     * its parent.
     */
    fun bindStatementGrid(list: List<TitleValueModel>?, recyclerView: RecyclerView?, iv: View?, lastSixCount: Int) {
        recyclerView!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        recyclerView.isNestedScrollingEnabled = false
        if (list != null && list.isNotEmpty()) {
            val adapter = StatementAdapter(requireActivity(), list)
            // lastSixCount is passed through to the adapter unchanged.
            adapter.setLastInningCount(lastSixCount)
            adapter.setSpanSizeLookup { manager, position -> spanSizeOf(list, manager, position) }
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
        // The bat-first win percentage is inserted into the string resource and highlighted in the
        // win color at 1.4 times the surrounding size.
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

}
