package com.norvirex.norvirex.insights

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.github.mikephil.charting.components.YAxis

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback,AnalysisFilterPlayer,View.OnClickListener {

    var shareText : String?= null
    var shareTitle : String?=null
    var typeface: Typeface? = null

    var playerId: Int? = null

    fun styleYAxis(yAxis: YAxis) {
            yAxis.typeface = typeface
            yAxis.setLabelCount(8, false)
            yAxis.textSize = 12.0f
            yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxis.spaceTop = 15f
            // Needs an attached context; calling this after the fragment detaches throws.
            yAxis.gridColor = context!!.resources.getColor(R.color.dark_gray)
            yAxis.setDrawGridLines(true)
            yAxis.textColor = context!!.resources.getColor(R.color.color_72797f)
            // Fixed at zero with whole-number steps, so counts never show fractional or negative
            // ticks.
            yAxis.axisMinimum = 0f
            yAxis.granularity = 1f
            yAxis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
            yAxis.setDrawAxisLine(true)

    }
    fun shareInsights() {
        try {

            val fragment = ShareBottomSheetFragment.newInstance(shareBitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Batting Insights")
            bundle.putString("extra_share_content_name", shareTitle)
            fragment.arguments = bundle
            fragment.show(activity!!.supportFragmentManager, fragment.tag)
            // Icons are restored on both the success and failure paths so the card is never left
            // without its controls.
            setInsightsIconsVisible(true)
            // Analytics failure is caught separately so it cannot reach the outer handler and
            // restore the icons a second time.
            try {
                AnalyticsTracker.getInstance(activity).logEvent("player_insights_batting_card_action", "cardname", shareTitle, "actiontype", "share")
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } catch (e: Exception) {
            e.printStackTrace()
            setInsightsIconsVisible(true)
        }
    }

    fun requestStoragePermissionAndShare() {
        // Below API 23 storage permission is granted at install time, so sharing proceeds without
        // a runtime check.
        if (Build.VERSION.SDK_INT < 23) {
            shareInsights()
        } else if (ContextCompat.checkSelfPermission(activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareInsights()
        } else
            Utils.showNewPermission(activity, R.drawable.files_graphic, getString(R.string.permission_title),
                    getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), View.OnClickListener { onStoragePermissionClick(this@BattingInsightsFragment, it) }, false)

    }

    fun showVideoHelpTooltip() {
        // Shown at most once per install: the flag is set before the tooltip appears, so a failure
        // below never retries.
        val isShown = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("key_insights_video_help", false)
        if (isShown)
            return

        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("key_insights_video_help", true)
        val videoHelpIcon = view!!.findViewById<SquaredImageView>(R.id.ivVideoWagonWheel)
        Utils.showToolTip(activity, videoHelpIcon, getString(R.string.info_text_for_insight_video), null)
    }

    fun updateShareText() {
        // Appends to the existing text, so each call adds another link; a null shareText becomes
        // the literal "null" prefix. Spaces in the player name become hyphens, e.g. "Ravi Kumar"
        // gives ".../42/Ravi-Kumar", and a null playerId gives "null" in the path.
        shareText = shareText.toString() + " " + getString(R.string.deep_link_common, "https://app.example/player-insight/"+playerId.toString()+"/"+ (activity as PlayerInsighsActivity).playerInsights.name.replace(" ","-")) + "#batting"
    }
    

}
