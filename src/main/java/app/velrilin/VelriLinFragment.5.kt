package app.velrilin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.VelriLinBinding
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import androidx.core.content.ContextCompat
import `in`.o_2
import logging.Logger
import com.norvirex.android.tooltip.Tooltip

class VelriLinFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {
    var filterIcon: SquaredImageView? = null
    var lastRefreshTime = 0L
    var binding: VelriLinBinding? = null
    var typeface: Typeface? = null
    // chart styling
    fun configureXAxis(axisXLeft: XAxis) {
        // A granularity of 1 stops labels repeating between the whole-number x positions.
        axisXLeft.granularity = 1f
        axisXLeft.typeface = typeface
        axisXLeft.textSize = 12f
        axisXLeft.position = XAxis.XAxisPosition.BOTTOM
        axisXLeft.textColor = resources.getColor(com.tenbis.library.R.color.color_72797f)
        axisXLeft.axisLineColor = resources.getColor(com.tenbis.library.R.color.dark_gray)
        axisXLeft.setDrawAxisLine(true)
        axisXLeft.setDrawGridLines(false)
    }

    /**
     * Scales by the screen density. For example, 8 dp at density 2.0 gives 16 px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            resources.displayMetrics
        )
    }

    fun configureYAxis(axisRight: YAxis) {
        axisRight.typeface = typeface
        // Eight labels is a target, not a forced count, because force is false.
        axisRight.setLabelCount(8, false)
        axisRight.textSize = 12f
        axisRight.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Leaves 15 percent of the range empty above the highest bar.
        axisRight.spaceTop = 15f
        // A granularity of 1 keeps the labels on whole numbers, which suits run counts.
        axisRight.granularity = 1f
        axisRight.gridColor = resources.getColor(com.tenbis.library.R.color.dark_gray)
        axisRight.setDrawGridLines(true)
        axisRight.textColor = resources.getColor(com.tenbis.library.R.color.color_72797f)
        // The axis always starts at zero, so bars are not cut off at the bottom.
        axisRight.axisMinimum = 0f
        axisRight.axisLineColor = resources.getColor(com.tenbis.library.R.color.dark_gray)
        axisRight.setDrawAxisLine(true)
    }

    var selectedTabIndex: Int? = null
    var runsScoredFilter: Int? = null
    /**
     * Tab index 0 shows all batters, 1 left-handed and 2 right-handed. Any other value, including
     * null, falls back to all. The !! throws if the insights have not been loaded yet.
     */
    fun showRunsGivenGraph() {
        when (selectedTabIndex) {
            0 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsGiven, velriLin!!.typesOfRunsGivenGraphData.all)
            1 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsGiven, velriLin!!.typesOfRunsGivenGraphData.lhb)
            2 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsGiven, velriLin!!.typesOfRunsGivenGraphData.rhb)
            else -> bindTypeOfRunsChart(binding?.chartTypesOfRunsGiven, velriLin!!.typesOfRunsGivenGraphData.all)

        }
    }

    /**
     * Uses the same index mapping as the runs-given chart, keyed on the runs-scored filter.
     */
    fun showRunsScoredGraph() {
        when (runsScoredFilter) {
            0 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsScored, velriLin!!.typesOfRunsScoredGraphData.all)
            1 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsScored, velriLin!!.typesOfRunsScoredGraphData.lhb)
            2 -> bindTypeOfRunsChart(binding?.chartTypesOfRunsScored, velriLin!!.typesOfRunsScoredGraphData.rhb)
            else -> bindTypeOfRunsChart(binding?.chartTypesOfRunsScored, velriLin!!.typesOfRunsScoredGraphData.all)
        }
    }
    var shareText: String? = null
    var graphName: String? = null
    fun shareInsights() {
        try {
            val shareFragment =
                ShareBottomSheetFragment.newInstance(captureShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "Team Insights"
            )
            bundle.putString("extra_share_content_name", graphName)

            shareFragment.arguments = bundle;
            shareFragment.show(
                requireActivity().supportFragmentManager,
                shareFragment.tag
            )

            // The sections are made visible again on both paths, whether the sheet opened or
            // something threw.
            setSectionsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setSectionsVisible(true)
        }
    }
    var team: Team? = null
    var velriLin : VelriLin?=null

    fun showTooltip(view: View, message: String?, duration: Long) {
        if (view is SquaredImageView) {
            filterIcon = view
        }
        // The icon is remembered before this check, so it is recorded even when no tooltip is
        // shown for an empty message.
        if (message == null || o_2.w(message)) {
            return
        }
        // The builder's return value is kept, so the calls have to stay chained in this order.
        val builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration.toLong())
            .fitToScreen(true)
            .text(message)
            .withOverlay(false).withCallback(this).withArrow(true).typeface(typeface)
        val tooltip = builder.build()
        Tooltip.make(requireActivity(), tooltip).show()
    }

    /**
     * Only the first call records the time. Later calls leave the start time unchanged until it is
     * reset to 0.
     */
    fun startTimer() {
        if (lastRefreshTime == 0L)
            lastRefreshTime = System.currentTimeMillis()
        Logger.log("timer--- Start")
    }

    fun createTextPaint(color: Int, textSize: Float, fontPath: String): Paint {
        // Loads the font from assets on every call. A bad path throws, and the caller's catch
        // handles it.
        val typeface =
            Typeface.createFromAsset(requireActivity().assets, fontPath)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = textSize
        return paint
    }

    /**
     * Builds the share image as one vertical strip: app logo, team-name band, a snapshot of the
     * share view, then the website link. Returns null if any step throws, after making the
     * sections visible again, so the caller gets a null bitmap.
     */
    fun captureShareBitmap(): Bitmap? {
        return try {
            val bitmap = Bitmap.createBitmap(
                getShareView().width,
                getShareView().height,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(bitmap)
            val appLogo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white
            )

            getShareView().draw(c)
            val link = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            var canvasLink = Canvas(link)
            val linkText = getString(R.string.website_link)
            val typeLink = getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
            val pLink = createTextPaint(com.luck.picture.lib.R.color.white, 40f, typeLink)
            // The paint uses CENTER alignment, so half the canvas width puts the text in the
            // middle. The y value of 30 is the text baseline, not its top.
            canvasLink.drawText(linkText, (canvasLink.width / 2).toFloat(), 30f, pLink)

            //Create Bitmap Team Name
            val bitmapTeam = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)
            var canvasTeam = Canvas(bitmapTeam)
            canvasTeam.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.tenbis.library.R.color.dark_gray
                )
            );
            // Uses the text size of the current-form view so the team name matches the on-screen
            // text. Falls back to 10 when the binding or view is absent.
            var textSize = binding?.currentForm?.getTextSize() ?: 10f
            var typeName = getString(com.tenbis.library.R.string.font_sourcesans_pro_semibold)
            val pTeam = createTextPaint(com.luck.picture.lib.R.color.white, textSize, typeName)

            // The !! throws if no team is set. The catch below then turns that into a null result.
            canvasTeam.drawText(
                team!!.name.toString(),
                (canvasTeam.width / 2).toFloat(),
                70f,
                pTeam
            )

            //Set Share bitmap height
            val finalBitmap = Bitmap.createBitmap(
                bitmap.width, appLogo.height + bitmap.height + bitmapTeam.height + link.height,
                Bitmap.Config.ARGB_8888
            )
            val canvasFinal = Canvas(finalBitmap)
            canvasFinal.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.tenbis.library.R.color.dark_bold_text
                )
            );
            canvasFinal.drawBitmap(
                appLogo,
                (bitmap.width / 2 - appLogo.width / 2).toFloat(),
                10f,
                null
            )
            canvasFinal.drawBitmap(
                bitmapTeam,
                0f,
                appLogo.height + 25.toFloat(),
                null
            )
            canvasFinal.drawBitmap(
                bitmap, 0f, (bitmapTeam.height + appLogo.height + 10).toFloat(),
                null
            )
            canvasFinal.drawBitmap(
                link,
                0f,
                (bitmapTeam.height + appLogo.height + bitmap.height + 25).toFloat(),
                null
            )
            finalBitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setSectionsVisible(true)
            null
        }
    }

}
