/*
 * Shows a swipeable carousel of personalized insight cards, built from a GetProPersonalizedModel
 * passed in the launching intent. onCreate reads the intent extras first, then builds the pager,
 * then wires the buttons, because the pager setup reads the model that the extras step fills. Each
 * chart flag equal to 1 adds one card in a fixed order, and the quick-insight flags start network
 * loads. When a load returns cards, it swaps in a new adapter with those insights plus the same
 * trailing cards. The screen reports RESULT_OK to its caller on back, forwards a successful result
 * for request code 561, and cancels tagged API calls in onStop.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.GetProPersonalizedModel
import com.norvirex.norvirex.model.GoProContent
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.ProPersonaliseChartsData
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_go_pro_personalized.*
import org.json.JSONException

class GoProPersonalizedActivityKt : BaseActivity() {
    /**
     * Holds the pager's current adapter. loadQuickInsights replaces it, and the page listener
     * reads this field at event time, so it always follows whichever adapter is installed.
     */
    internal var adapter: CommonPagerAdapter? = null
    internal var dialog: Dialog? = null
    internal var goProContent: GoProContent? = null
    var isPaytm: Boolean = false
    var isSubscription: Boolean = false
    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    /**
     * Holds the trailing pie-chart card of the current adapter. It is recreated each time an
     * adapter is built, so onPageSelected animates the instance that is actually shown.
     */
    var goPersonalizedPieChartFragmentKt: GoProPersonalizedFragmentKt? = null

    var payTmRequestParams: PayTmRequestParams? = null
    var getProPersonalizedModel: GetProPersonalizedModel? = null
    /**
     * The only request code that onActivityResult acts on.
     */
    private val proRequestCode = 561
    var tagForEvent = ""
    var couponCode = ""
    var isCallFromType = ""
    /**
     * Sent as the id to both quick-insight endpoints. It stays -1 unless the intent carries
     * isProFromTypeId.
     */
    var isCallFromTypeId = -1
    var planId = 1
    var price = ""
    var couponMasterId: Int? = -1
    var userCouponMappingId: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_go_pro_personalized)
        // The !! requires the activity theme to provide an action bar; without one this throws
        // before any content is shown.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.become_pro)

        // Must run before setupPagerAdapter, which decides every card from
        // getProPersonalizedModel; reversing the order would leave the carousel with only the
        // pie-chart card.
        readIntentExtras()
        setupPagerAdapter()
        setClickListeners()
        // Catching here means an analytics failure cannot stop the screen from opening.
        try {
            AnalyticsTracker.getInstance(this).logEvent("ch_pro_personalized_page_visit", "source", tagForEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setClickListeners() {
        // The companion handlers are static, so the activity is passed in explicitly.
        btnBecomeProFooter.setOnClickListener { onBecomeProFooterClick(it) }
        btnAction.setOnClickListener { onActionButtonClick(this, it) }
    }

    private fun loadQuickInsights(type: String) {
        // The request is tagged getMatchQuickInsights, which onStop cancels. Any type other than
        // "upcoming" hits the past-match endpoint.
        ApiCallManager.enqueue(
            "getMatchQuickInsights", if ("upcoming" == type
            ) NorviRex.apiService.getGoProUpcomingMatchQuickInsights(
                Utils.udid(this@GoProPersonalizedActivityKt),
                NorviRex.getInstance().accessToken2,
                isCallFromTypeId,
                "2"
            ) else NorviRex.apiService.getPastMatchQuickInsights(
                Utils.udid(this@GoProPersonalizedActivityKt),
                NorviRex.getInstance().accessToken2,
                isCallFromTypeId, "2"
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {

                    // An error is only logged, and the carousel built by setupPagerAdapter stays
                    // in place.
                    if (err != null) {
                        Logger.d("getMatchQuickInsights err $err")
                    } else {
                        // The !! assumes a response is always present whenever err is null.
                        val resJsonObj = response!!.jsonObject
                        Logger.d("getMatchQuickInsights JSON $resJsonObj")
                        try {
                            val gson = Gson()
                            // Kept so that it can be restored if the response produces no cards.
                            val previousAdapter = adapter
                            // The new adapter starts empty, so the chart cards added in
                            // setupPagerAdapter are not carried into it.
                            adapter = CommonPagerAdapter(supportFragmentManager, 0)
                            val quickInsights = gson.fromJson(
                                resJsonObj.toString(),
                                ProPersonaliseChartsData::class.java
                            )
                            if ("live" == type) {
                                // For "live", the non-empty batsmen strings are joined with
                                // "<br><br>" into a single card. For example, ["A","","B"] becomes
                                // "A<br><br>B".
                                if (quickInsights!!.batsmenInsights != null && quickInsights.batsmenInsights!!.isNotEmpty()) {
                                    var content = ""
                                    for (i in quickInsights.batsmenInsights!!.indices) {
                                        if (quickInsights.batsmenInsights!![i].isNotEmpty()) {
                                            content = if (content.isEmpty()) quickInsights.batsmenInsights!![i] else content + "<br><br>" + quickInsights.batsmenInsights!![i]
                                        }
                                    }
                                    if (content.isNotEmpty()) {
                                        adapter?.addFragment(
                                            ProPersonalizedTossInsightsFragmentKt.newInstance(
                                                ProPersonalizedType.MATCH_INSIGHTS, content
                                            ), ""
                                        )
                                    }
                                }
                                // Bowler insights get the same treatment and become a second
                                // joined card.
                                if (quickInsights.bowlersInsights != null && quickInsights.bowlersInsights!!.isNotEmpty()) {
                                    var content = ""
                                    for (i in quickInsights.bowlersInsights!!.indices) {
                                        if (quickInsights.bowlersInsights!![i].isNotEmpty()) {
                                            content = if (content.isEmpty()) quickInsights.bowlersInsights!![i] else content + "<br><br>" + quickInsights.bowlersInsights!![i]
                                        }
                                    }
                                    if (content.isNotEmpty()) {
                                        adapter?.addFragment(
                                            ProPersonalizedTossInsightsFragmentKt.newInstance(
                                                ProPersonalizedType.MATCH_INSIGHTS, content
                                            ), ""
                                        )
                                    }
                                }
                            } else {
                                // Every other type gives each non-empty string its own card. For
                                // example, ["x","","y"] yields two cards.
                                if (quickInsights!!.quickInsights != null && quickInsights.quickInsights!!.isNotEmpty()) {
                                    for (i in quickInsights.quickInsights!!.indices) {
                                        if (quickInsights.quickInsights!![i].isNotEmpty()) {
                                            adapter?.addFragment(
                                                ProPersonalizedTossInsightsFragmentKt.newInstance(
                                                    ProPersonalizedType.MATCH_INSIGHTS,
                                                    quickInsights.quickInsights!![i]
                                                ), ""
                                            )
                                        }
                                    }
                                }
                            }
                            // The new adapter is installed only when at least one insight card was
                            // added. With an empty or all-blank response, the earlier adapter is
                            // put back and the carousel is unchanged.
                            if (adapter != null && (adapter?.count ?: 0) > 0) {
                                // These repeat the trailing cards from setupPagerAdapter, so the
                                // new carousel ends the same way as the first one.
                                if (getProPersonalizedModel?.claimTShirtData?.isDisplay == 1) {
                                    adapter?.addFragment(
                                        MyInsightsLandingFragmentKt.newInstance(
                                            "CLAIM_T_SHIRT",
                                            getProPersonalizedModel?.claimTShirtData
                                        ), ""
                                    )
                                }
                                if (getProPersonalizedModel?.partnerShopData?.isDisplay == 1) {
                                    adapter?.addFragment(
                                        MyInsightsLandingFragmentKt.newInstance(
                                            "PARTNER_SHOP",
                                            getProPersonalizedModel?.partnerShopData
                                        ), ""
                                    )
                                }
                                goPersonalizedPieChartFragmentKt = GoProPersonalizedFragmentKt()
                                adapter?.addFragment(goPersonalizedPieChartFragmentKt!!, "")
                                viewPager.adapter = adapter
                                // Setting the limit to the full count keeps every page's fragment
                                // alive while swiping.
                                viewPager.offscreenPageLimit = adapter?.count ?: 0
                            } else {
                                adapter = previousAdapter
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Each extra is read only if present; otherwise the field keeps its declared default. The
     * method also fills the header and greeting views.
     */
    private fun readIntentExtras() {
        if (intent.hasExtra("isProFromType")) {
            // A present but null value still falls back to "player".
            isCallFromType =
                intent.extras?.getString("isProFromType", "player") ?: "player"
        }
        if (intent.hasExtra("isProFromTypeId")) {
            isCallFromTypeId = intent.extras?.getInt("isProFromTypeId", -1) ?: -1
        }
        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras?.getString("pro_from_tag") ?: ""
        }
        if (intent.hasExtra("insights_promo_code")) {
            couponCode = intent.extras?.getString("insights_promo_code") ?: ""
        }
        if (intent.hasExtra("extra_pro_pesonalized_data")) {
            getProPersonalizedModel = intent.extras?.getParcelable("extra_pro_pesonalized_data")
        }

        // The header is null when no model was supplied.
        tvHeaderTitle.text = getProPersonalizedModel?.proPersonalizedCardData?.headerText
        if (NorviRex.getInstance().currentUser != null) {
            tvName.text = "${getString(R.string.hi_name, NorviRex.getInstance().currentUser.name)}"
        }

        // Converts 26dp to pixels. For example, a density of 3.0 gives 78px.
        tvName.setPadding((Utils.getScreenDensity(this) * 26).toInt(), 0, 0, 0)
        tvHeaderTitle.setPadding((Utils.getScreenDensity(this) * 26).toInt(), 0, 0, 0)
    }

    /**
     * Cards are added in the order of the checks below, and each flag must equal exactly 1. With
     * no model, only the pie-chart card is added.
     */
    private fun setupPagerAdapter() {
        adapter = CommonPagerAdapter(supportFragmentManager, 0)
        if (getProPersonalizedModel?.chartTypes?.outType == 1) {
            adapter?.addFragment(
                ProPersonalizedChartsFragmentKt.newInstance(
                    ProPersonalizedType.BATSMAN_OUT_TYPE_CHART
                ), ""
            )
        }

        if (getProPersonalizedModel?.chartTypes?.outBetweenRuns == 1) {
            adapter?.addFragment(
                ProPersonalizedChartsFragmentKt.newInstance(
                    ProPersonalizedType.BATSMAN_OUT_BETWEEN_CHART
                ), ""
            )
        }

        if (getProPersonalizedModel?.chartTypes?.typesOfWicket == 1) {
            adapter?.addFragment(
                ProPersonalizedChartsFragmentKt.newInstance(
                    ProPersonalizedType.BOWLER_TYPES_OF_WICKET
                ), ""
            )
        }

        if (getProPersonalizedModel?.chartTypes?.extras == 1) {
            adapter?.addFragment(
                ProPersonalizedChartsFragmentKt.newInstance(
                    ProPersonalizedType.BOWLER_EXTRAS
                ), ""
            )
        }

        if (getProPersonalizedModel?.chartTypes?.toss == 1) {
            adapter?.addFragment(
                ProPersonalizedTossInsightsFragmentKt.newInstance(
                    ProPersonalizedType.TEAM_TOSS, ""
                ), ""
            )
        }

        if (getProPersonalizedModel?.chartTypes?.averageRuns == 1) {
            adapter?.addFragment(
                ProPersonalizedChartsFragmentKt.newInstance(
                    ProPersonalizedType.TEAM_AVG_RUNS
                ), ""
            )
        }

        if (getProPersonalizedModel?.chartTypes?.attackingBatsmen == 1) {
            adapter?.addFragment(
            ProPersonalizedMatchInsightsFragmentKt.newInstance(
                ProPersonalizedType.MATCH_ATTACKING_BATSMAN, ""
            ), ""
        )
        }

        if (getProPersonalizedModel?.chartTypes?.wicketTakingBowler == 1) {
            adapter?.addFragment(
                ProPersonalizedMatchInsightsFragmentKt.newInstance(
                    ProPersonalizedType.MATCH_WICKET_TAKING_BOWLER, ""
                ), ""
            )
        }

        // These loads are asynchronous. The cards added here appear first, and a successful load
        // later replaces the whole adapter.
        if (getProPersonalizedModel?.chartTypes?.quickUpcomingInsights == 1) {
            loadQuickInsights("upcoming")
        }

        if (getProPersonalizedModel?.chartTypes?.quickPastInsights == 1) {
            loadQuickInsights("past")
        }

        if (getProPersonalizedModel?.chartTypes?.tournamentWinRatio == 1) {
            adapter?.addFragment(
            ProPersonalizedChartsFragmentKt.newInstance(
                ProPersonalizedType.TOURNAMENT_WIN_RATIO
            ), ""
        )
        }

        if (getProPersonalizedModel?.chartTypes?.tournamentAvgScore == 1) {
            adapter?.addFragment(
            ProPersonalizedTossInsightsFragmentKt.newInstance(
                ProPersonalizedType.TOURNAMENT_AVG_SCORE, ""
            ), ""
        )
        }

        if (getProPersonalizedModel?.claimTShirtData?.isDisplay == 1) {
            adapter?.addFragment(
                MyInsightsLandingFragmentKt.newInstance(
                    "CLAIM_T_SHIRT",
                    getProPersonalizedModel?.claimTShirtData
                ), ""
            )
        }
        if (getProPersonalizedModel?.partnerShopData?.isDisplay == 1) {
            adapter?.addFragment(
                MyInsightsLandingFragmentKt.newInstance(
                    "PARTNER_SHOP",
                    getProPersonalizedModel?.partnerShopData
                ), ""
            )
        }

        // The pie-chart card is always appended last, after the optional landing cards.
        goPersonalizedPieChartFragmentKt = GoProPersonalizedFragmentKt()
        adapter?.addFragment(goPersonalizedPieChartFragmentKt!!, "")
        viewPager.adapter = adapter
        // The limit covers every card, so no fragment is destroyed while paging.
        viewPager.offscreenPageLimit = adapter!!.count
        // Equal side padding with clipping off lets neighbouring cards show at both edges of the
        // current one.
        viewPager.clipToPadding = false
        viewPager.setPadding(
            ((Utils.getScreenDensity(this) * 26).toInt()),
            0,
            ((Utils.getScreenDensity(this) * 26).toInt()),
            0
        )
        viewPager.setPageTransformer(
            false,
            CarouselEffectTransformer(this, false)
        ) // Set transformer

        // The listener is added once and reads the adapter field on each event, so it keeps
        // working after loadQuickInsights swaps the adapter.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position is zero-based, so the last page is the one where current equals the
                // count. For example, with 5 cards, position 4 gives current 5, which shows
                // lastCardHeaderText.
                val current = position + 1
                if (current == (adapter?.count ?: 0)) {
                    tvHeaderTitle.text =
                        getProPersonalizedModel?.proPersonalizedCardData?.lastCardHeaderText
                } else {
                    tvHeaderTitle.text =
                        getProPersonalizedModel?.proPersonalizedCardData?.headerText
                }
                val fragment = adapter!!.getFragment(position)
                if (fragment is GoProPersonalizedFragmentKt) {
                    // Fetches the fragment from the adapter only when the field is null; otherwise
                    // the stored instance is used.
                    if (goPersonalizedPieChartFragmentKt == null) {
                        goPersonalizedPieChartFragmentKt = adapter!!.getFragment(position) as GoProPersonalizedFragmentKt
                    }
                    // The animation starts only while the fragment is attached to an activity.
                    if (goPersonalizedPieChartFragmentKt != null && goPersonalizedPieChartFragmentKt?.activity != null) {
                        goPersonalizedPieChartFragmentKt!!.startBallAnimation()
                    }
                } else if (fragment is MyInsightsLandingFragmentKt && fragment.activity != null) {
                    if (fragment.cardType == "CLAIM_T_SHIRT") {
                        tvHeaderTitle.text = getProPersonalizedModel?.claimTShirtData?.headerTextTwo
                    } else if (fragment.cardType == "PARTNER_SHOP") {
                        tvHeaderTitle.text = getProPersonalizedModel?.partnerShopData?.headerTextTwo
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for code 561 is passed with its data to this activity's caller, and
        // the screen closes. All other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == proRequestCode) {
            val intent = data
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // Back always reports RESULT_OK with no data, then finishes with the slide transition from
        // Utils.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow goes through onBackPressed, so it sets the same result as the back
                // button.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        // The calls are cancelled by tag before super.onStop, so pending callbacks, such as the
        // quick-insight load, do not update this screen once it stops.
        ApiCallManager.cancelCall("getPricingPlans")
        ApiCallManager.cancelCall("getGoProContent")
        ApiCallManager.cancelCall("AddPaymentRequestKt")
        ApiCallManager.cancelCall("updatePaymentRequest")
        ApiCallManager.cancelCall("getsubscription_id")
        ApiCallManager.cancelCall("getProReasons")
        ApiCallManager.cancelCall("getMatchQuickInsights")
        super.onStop()
    }

    companion object {
        private fun onBecomeProFooterClick(view: View) {
            // The footer button has no action attached
        }

        private fun onActionButtonClick(activity: GoProPersonalizedActivityKt, view: View) {
            // The text comparison ignores case. A label matching my_insights means leaving for the
            // insights screen; any other label switches from the payment status view back to the
            // main layout.
            if (activity.btnAction.text.toString().equals(activity.getString(R.string.my_insights), true)) {
                val currentUser = NorviRex.getInstance().currentUser
                if (currentUser != null) {
                    // The insights screen opens only for a signed-in user whose isValidDevice
                    // equals 1.
                    if (currentUser.isValidDevice == 1) {
                        val intent = Intent(activity, PlayerInsighsActivity::class.java)
                        // The tag passed is GoProActivityKt's simple name, not this class's.
                        intent.putExtra("pro_from_tag", GoProActivityKt::class.java.simpleName)
                        intent.putExtra("playerId", currentUser.userId)
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                }
                // Finishes even when there is no user or the device check fails, so the user
                // simply returns to the previous screen.
                activity.finish()
            } else {
                activity.layoutPaymentStatus.visibility = View.GONE
                activity.mainLayout.visibility = View.VISIBLE
            }
        }
    }
}
