/*
 * Shows the premium features landing screen. onCreate inflates the binding, hides the player
 * section for tournament matches and calls loadLandingData, and the LandingDataCallback then fills
 * both pagers and contactUsSection. VideoPagerAdapter shows each card's image and sends a tap,
 * chosen by substrings of the card id, to the pro flow, live streaming options or a
 * PremiumFeatureActivity variant. The WhatsApp button reads contactUsSection, so before the
 * response arrives its message and number are null. The menu opens payment details or shares a
 * fixed landing link, and both back and up finish with RESULT_OK.
 */
package com.norvirex.norvirex.premium

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.PremiumFeaturesContactUsSection
import app.binding.PremiumFeatureLandingBinding
import app.api.ApiClient
import com.norvirex.android.util.AppConstants
import utils.AppUtils
import utils.SharedPrefs
import utils.ToastUtils

class PremiumFeatureLandingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before loadLandingData runs, because the callback writes to these views
     * when the response arrives.
     */
    lateinit var binding: PremiumFeatureLandingBinding
    /**
     * Set only by the share menu action just before shareLandingPage reads it.
     */
    var shareUrl: String? = null
    /**
     * Null until LandingDataCallback parses the contact section.
     */
    var contactUsSection: PremiumFeaturesContactUsSection? = null

    /**
     * super is not called, so back always finishes with RESULT_OK, the same result as the up
     * button.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PremiumFeatureLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.menu_premium_feature)

        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // When is_tournament_match is true the player section is hidden, but the callback still
        // fills its pager.
        if (intent.getBooleanExtra(
                "is_tournament_match",
                false
            )
        ) binding.layPlayer.visibility = View.GONE
        // Must run after setContentView, since the callback writes into the inflated binding.
        loadLandingData()
        binding.btnWhatsAppNow.setOnClickListener {
            // When openWhatsApp reports false, the same contact number is offered through the
            // phone dialer.
            if (!AppUtils.openWhatsApp(
                    this@PremiumFeatureLandingActivity,
                    contactUsSection?.whatsAppContactMessage,
                    contactUsSection?.whatsAppContactNumber
                )
            ) {
                try {
                    // Fall back to the phone dialer when WhatsApp could not be opened
                    val i = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + contactUsSection?.whatsAppContactNumber)
                    )
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showError(
                        this,
                        getString(R.string.error_device_not_supported)
                    )
                }
            }
        }
        // Analytics failures are caught so that they cannot break screen creation.
        try {
            AnalyticsTracker
                .getInstance(this)
                .logEvent("premium_landing_page_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_premium_feature, menu)
        menu.findItem(R.id.action_share)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuId = item.itemId
        when (menuId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
            }

            R.id.action_payment_details -> {
                startActivity(
                    Intent(
                        this@PremiumFeatureLandingActivity,
                        PremiumFeaturePaymentDetailsActivity::class.java
                    )
                )
                AppUtils.applyActivityTransition(
                    this@PremiumFeatureLandingActivity,
                    true
                )
            }

            R.id.action_share -> {
                // Spaces are replaced with hyphens before sharing; this fixed link has none, so it
                // passes through unchanged.
                shareUrl = "https://site.example/premium-feature-landing"
                shareUrl = shareUrl!!.replace(" ", "-")
                shareLandingPage()
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        // Every handled item returns true, and unhandled ones go to the superclass.
        return true
    }


    fun loadLandingData() {
        // The dialog is handed to the callback, which owns dismissing it on every outcome.
        val loader = AppUtils.showProgressDialog(this@PremiumFeatureLandingActivity, true)
        val callback = LandingDataCallback(loader, this)
        // The request tag matches the log prefix used in LandingDataCallback, and the call sends
        // the device id and access token.
        ApiClient.enqueue(
            "getPremiumFeatureLadingScreenData",
            NorviRex.apiService
                .getPremiumFeatureLandingData(
                    AppUtils.getDeviceId(this@PremiumFeatureLandingActivity),
                    NorviRex.getInstance().getAccessToken2()
                ), callback
        )
    }

    /**
     * An inner class so that it can use the activity as context and call openProFeature; videos is
     * nullable, but getCount and instantiateItem both dereference it.
     */
    inner class VideoPagerAdapter(private var videos: List<InsightVideos>?) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@PremiumFeatureLandingActivity)
            // attachToRoot is false because the layout is added to the container explicitly before
            // it is returned.
            val layout = inflater.inflate(R.layout.raw_header_video_insight, container, false)

            val ivCover = layout.findViewById(R.id.ivVideos) as ImageView
            val ivPlay = layout.findViewById(R.id.ivPlay) as ImageView
            val cardView = layout.findViewById(R.id.card_header) as CardView
            val tvTitle = layout.findViewById(R.id.tvTitle) as TextView
            val tvDescription = layout.findViewById(R.id.tvDescription) as TextView
            val rlMainHeight = layout.findViewById(R.id.rlMain) as RelativeLayout

            val headerImages = videos!![position]

            // Title, description and play icon are hidden and padding removed, so each page shows
            // only the cover image.
            tvTitle.visibility = View.GONE
            tvDescription.visibility = View.GONE
            ivPlay.visibility = View.GONE

            rlMainHeight.setPadding(0, 0, 0, 0)

            // The image is loaded only when the card has media, otherwise the cover keeps its
            // layout default.
            if (!AppUtils.isEmptyString(headerImages.media)) {
                AppUtils.loadImage(
                    this@PremiumFeatureLandingActivity,
                    headerImages.media,
                    ivCover,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            cardView.setOnClickListener {
                // Ids are checked by substring in this order and the first match wins; for example
                // "PRO_LIVE_STREAM" takes the pro branch, and an id matching none does nothing on
                // tap.
                if (headerImages.id.contains("PRO")) {
                    openProFeature(
                        "SIDE_MENU_GO_PRO",
                        "player"
                    )
                } else if (headerImages.id.contains("LIVE_STREAM")) {
                    val intent =
                        Intent(
                            this@PremiumFeatureLandingActivity,
                            LiveStreamingOptionSelectionActivityKt::class.java
                        )
                    // The live streaming screen gets fixed extras here plus a source tag of
                    // PREMIUM_FEATURES.
                    intent.putExtra(
                        "match_id",
                        -1
                    )
                    intent.putExtra(
                        "overs",
                        0
                    )
                    intent.putExtra(
                        "current_inning",
                        1
                    )
                    intent.putExtra(
                        "isFromSource",
                        "PREMIUM_FEATURES"
                    )
                    startActivity(intent)
                    AppUtils.applyActivityTransition(
                        this@PremiumFeatureLandingActivity,
                        true
                    )
                } else if (headerImages.id.contains("YOUR_APP")) {
                    val intent =
                        Intent(
                            this@PremiumFeatureLandingActivity,
                            PremiumFeatureActivity::class.java
                        )
                    // The same activity serves three cards, which differ only in the
                    // PREMIUM_FEATURE_TYPE extra.
                    intent.putExtra(
                        "PREMIUM_FEATURE_TYPE",
                        "WHITE_LABEL_APP"
                    )
                    startActivity(intent)
                    AppUtils.applyActivityTransition(
                        this@PremiumFeatureLandingActivity,
                        true
                    )
                } else if (headerImages.id.contains("SUPER_SPONSOR")) {
                    val intent =
                        Intent(
                            this@PremiumFeatureLandingActivity,
                            PremiumFeatureActivity::class.java
                        )
                    intent.putExtra(
                        "PREMIUM_FEATURE_TYPE",
                        "SUPER_SPONSOR"
                    )
                    startActivity(intent)
                    AppUtils.applyActivityTransition(
                        this@PremiumFeatureLandingActivity,
                        true
                    )
                } else if (headerImages.id.contains("POWER_PROMOTE")) {
                    val intent =
                        Intent(
                            this@PremiumFeatureLandingActivity,
                            PremiumFeatureActivity::class.java
                        )
                    intent.putExtra(
                        "PREMIUM_FEATURE_TYPE",
                        "POWER_PROMOTE"
                    )
                    startActivity(intent)
                    AppUtils.applyActivityTransition(
                        this@PremiumFeatureLandingActivity,
                        true
                    )
                }
            }
            container.addView(layout)
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem casts it back to View.
            return layout
        }

        override fun getCount(): Int {
            return videos!!.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * A logged-out user gets only a toast. A pro user on trial goes to Go Pro, a pro user not on
     * trial opens their own pro profile in edit mode, and a non-pro user goes to Go Pro. tag and
     * isCallFrom are passed on as extras.
     */
    fun openProFeature(tag: String, isCallFrom: String) {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showMessage(
                this@PremiumFeatureLandingActivity,
                getString(R.string.please_login_msg)
            )
        } else {
            // currentUser is force-unwrapped, so a logged-in state must come with a loaded user.
            if (NorviRex.getInstance().currentUser!!.isPro == 1
            ) {
                // Trial pro users are sent to the Go Pro screen, others to their pro profile
                if (SharedPrefs.getInstance(this, AppConstants.APP_PREF)!!
                        .getInt("pref_is_trial_pro") == 1
                ) {

                    val goProActivity = Intent(
                        this,
                        GoProActivityKt::class.java
                    )
                    goProActivity.putExtra("pro_from_tag", tag)
                    goProActivity.putExtra("isProFromType", isCallFrom)
                    goProActivity.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                    startActivity(goProActivity)
                    AppUtils.applyActivityTransition(
                        this,
                        true
                    )
                } else {
                    val i = Intent(
                        this,
                        ProLandingScreenActivityKt::class.java
                    )
                    i.putExtra("myProfile", true)
                    i.putExtra("edit", true)
                    i.putExtra("playerId", NorviRex.getInstance().currentUser!!.userId)
                    startActivity(i)
                    AppUtils.applyActivityTransition(
                        this,
                        true
                    )
                }
            } else {
                val goProActivity = Intent(this, GoProActivityKt::class.java)
                goProActivity.putExtra("pro_from_tag", tag)
                goProActivity.putExtra("isProFromType", isCallFrom)
                goProActivity.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                startActivity(goProActivity)
                AppUtils.applyActivityTransition(
                    this,
                    true
                )
            }
        }
    }

    /**
     * Depends on shareUrl already being set; any failure while building or showing the sheet is
     * only logged.
     */
    @SuppressLint("SetTextI18n")
    fun shareLandingPage() {
        try {
            val shareText =
                getString(R.string.share_premium_feature_landing, shareUrl) + getString(R.string.share_via_app)
            // The fragment's arguments are replaced by the bundle built below before it is shown.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
            val args = Bundle()
            args.putString("extra_share_type", "text/plain")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString(
                "extra_share_content_type",
                "All Premium Feature share"
            )
            // The content name is the activity title that onCreate set to the premium feature menu
            // string.
            args.putString("extra_share_content_name", title.toString())
            shareBottomSheetFragment.arguments = args
            shareBottomSheetFragment.show(
                supportFragmentManager,
                shareBottomSheetFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
