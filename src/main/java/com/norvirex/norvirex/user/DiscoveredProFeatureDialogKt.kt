/*
 * Shows a full-screen paywall prompt that offers the pro upgrade and, when enabled, a rewarded ad
 * instead. A companion factory sets the source tag, the watch-ad flag, the ad unit id and the
 * reward listener before the dialog is shown. onViewCreated then fills the texts through bindTexts
 * and wires every click. A watch-ad tap opens a progress dialog and loads a rewarded ad through a
 * loader that is created once and reused. When the ad loads it is shown, the earned reward is
 * passed to the listener and the dialog closes.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import ads.BannerAdLoader
import ads.AdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.orhanobut.logger.Logger

class DiscoveredProFeatureDialogKt : DialogFragment() {

    /**
     * Set by onWatchAdClick and hidden by either ad callback; it stays null until the first
     * watch-ad tap.
     */
    var progressDialog: Dialog? = null
    /**
     * Sent with each analytics event and to the pro screen intent; it stays empty unless a factory
     * sets it.
     */
    var sourceTag: String = ""
    /**
     * Read by bindTexts to pick the message string and to show or hide the watch-ad button.
     */
    var hasWatchAd = false
    var rewardAdId: String = ""
    /**
     * Created on the first load and kept for later taps, so one loader serves all reloads.
     */
    var adsManager: BannerAdLoader? = null
    /**
     * Only the four-argument factory sets this; with the one-argument factory it stays null and an
     * earned reward is not passed on.
     */
    var onUserEarnedRewardListener: OnUserEarnedRewardListener? = null

    /**
     * Outside taps go through the Not Now button's listener, so both paths close the dialog the
     * same way; this needs setupClickListeners to have run first.
     */
    fun onOutsideClick(view: View) {
        requireView().findViewById<TextView>(R.id.btnNotNow).callOnClick()
    }

    fun onNotNowClick(view: View) {
        dismiss()
    }

    /**
     * The dialog closes first; if the utility returns null, no screen is started.
     */
    fun onGoProClick(view: View) {
        dismiss()
        val intent =
            Utils.goCricInsightsPro(activity, sourceTag, "", false, true)
        if (intent != null) {
            startActivity(intent)
        }
    }

    /**
     * Switches the guide language, then binds every text again, which also logs the paywall visit
     * event again.
     */
    fun onLanguageChangeClick(view: View) {
        Utils.setAppGuideLanguage(context)
        bindTexts()
        requireView().findViewById<TextView>(R.id.tvLangChange).text =
            Utils.getLocaleString(context, R.string.hindi)
    }

    /**
     * The progress dialog stays up until the ad loads or fails to load; the event is logged even if
     * loading later fails.
     */
    fun onWatchAdClick(view: View) {
        progressDialog = Utils.showProgress(activity, true, true)
        loadRewardedAd()
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent("watch_rewarded_ad", "source", sourceTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A tap anywhere on the card reuses the Go Pro button's listener.
     */
    fun onCardClick(view: View) {
        requireView().findViewById<Button>(R.id.btnGoPro).callOnClick()
    }

    fun setupClickListeners() {
        requireView().findViewById<TextView>(R.id.btnNotNow).setOnClickListener(::onNotNowClick)
        requireView().findViewById<RelativeLayout>(R.id.rtlOutSide)
            .setOnClickListener(::onOutsideClick)
        requireView().findViewById<Button>(R.id.btnGoPro).setOnClickListener(::onGoProClick)
        requireView().findViewById<TextView>(R.id.tvLangChange)
            .setOnClickListener(::onLanguageChangeClick)
        requireView().findViewById<Button>(R.id.btnWatchAd).setOnClickListener(::onWatchAdClick)
        requireView().findViewById<CardView>(R.id.cardMain).setOnClickListener(::onCardClick)
    }

    /**
     * Runs on view creation and on each language change. For example, with hasWatchAd false the
     * plain message is shown and the watch-ad button is hidden.
     */
    fun bindTexts() {
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent("paywall_pro_visit", "source", sourceTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        requireView().findViewById<TextView>(R.id.tvLangChange).text =
            Utils.getLocaleString(context, R.string.hindi)

        requireView().findViewById<TextView>(R.id.tvHeaderTextOne).text =
            Utils.getLocaleString(context, R.string.you_discovered_a)

        requireView().findViewById<TextView>(R.id.tvHeaderTextTwo).text =
            Utils.getLocaleString(context, R.string.feature)

        requireView().findViewById<TextView>(R.id.tvDiscoveredProMessage).text = if (hasWatchAd) Utils.getLocaleString(
            context,
            R.string.msg_discovered_pro_feature_or_watch_ad
        ) else Utils.getLocaleString(
            context,
            R.string.msg_discovered_pro_feature
        )

        requireView().findViewById<Button>(R.id.btnWatchAd).isVisible = hasWatchAd
        // The label comes from the stored preference and falls back to the go_pro_caps string when
        // nothing is stored.
        requireView().findViewById<Button>(R.id.btnGoPro).text =
            PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
            ).getString("pay_wall_go_pro_button_text", getString(R.string.go_pro_caps))
    }

    fun loadRewardedAd() {
        if (adsManager == null) {
            adsManager = BannerAdLoader(activity)
        }
        // Each call registers a new listener, so every tap starts its own load.
        adsManager?.load(rewardAdId, object : AdListener {
            override fun onAdLoaded() {
                try {
                    Utils.hideProgress(progressDialog)
                    // The progress dialog is hidden first, so it still closes when the fragment
                    // was removed during loading; in that case the ad is not shown.
                    if (!isAdded) return
                    // Shows the loaded ad; the reward is forwarded to the caller and the dialog closes,
                    // allowing state loss as the host may have saved its state behind the ad
                    adsManager?.showRewardedAd {
                        Logger.d("onAd----onUserEarnedReward")
                        onUserEarnedRewardListener?.onUserEarnedReward(it)
                        dismissAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failed load (no network, no fill) hides the progress dialog and leaves this one open.
            override fun onAdFailed() {
                Utils.hideProgress(progressDialog)
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window lets the layout's own outer area show through. The !! needs the
        // dialog to exist already when the view is inflated.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_discovered_pro_feature, container)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window fills the screen again after it returns.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onStop() {
        ApiCallManager.cancelCall("getPlayerProfileByMobile")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        setupClickListeners()
    }

    /**
     * isFrom becomes the fragment tag. Committing with state loss allowed means a show after the
     * host has saved its state does not throw, and any other exception is only printed.
     */
    override fun show(manager: FragmentManager, isFrom: String?) {
        try {
            val t = manager.beginTransaction()
            t.add(this, isFrom)
            t.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * This factory leaves hasWatchAd false, so only the pro offer is shown.
         */
        fun newInstance(sourceTag: String) =
            DiscoveredProFeatureDialogKt().apply {
                this.sourceTag = sourceTag
            }

        fun newInstance(
            sourceTag: String,
            hasWatchAd: Boolean,
            rewardAdId: String,
            onUserEarnedRewardListener: OnUserEarnedRewardListener
        ) =
            DiscoveredProFeatureDialogKt().apply {
                this.sourceTag = sourceTag
                this.hasWatchAd = hasWatchAd
                this.rewardAdId = rewardAdId
                this.onUserEarnedRewardListener = onUserEarnedRewardListener
            }
    }
}
