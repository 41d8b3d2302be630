/*
 * Shows a swipeable carousel of insight cards whose content comes from one server request, and
 * keeps a two-line header in step with the visible card. onCreate sets up the header and action
 * button and starts the request. When a response arrives, fetchMyInsightsContent parses it into
 * myInsightsLandingModel, and setupViewPager builds one page per card the model allows. Swiping
 * swaps the header texts to those of the selected card. onStop cancels the pending request, so
 * onRestart requests it again while the model is still null.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MyInsightsLandingModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

@Suppress("UNUSED_PARAMETER")
class MyInsightsLandingActivityKt : BaseActivity() {
    /**
     * Pager adapter that holds the card fragments. setupViewPager replaces it every time it runs,
     * so only the last-built instance is bound to the pager.
     */
    internal var adapter: CommonPagerAdapter? = null
    /**
     * The result from another screen is forwarded only when it comes back with this request code.
     */
    private val insightsRequestCode = 561
    /**
     * Parsed server content. It stays null until a response without an error is parsed, and
     * onRestart checks this to decide whether to fetch again.
     */
    internal var myInsightsLandingModel: MyInsightsLandingModel? = null
    internal var dialog: Dialog? = null
    /**
     * The button's label decides its role. If it reads my_insights (matched without regard to
     * case), a tap opens the insights screen. Any other label makes the tap hide the payment panel
     * and show the main layout again.
     */
    fun bindActionButton() {
        findViewById<Button>(R.id.btnAction).setOnClickListener {
            // The button either opens the player's insights or closes the payment status panel
            if (findViewById<Button>(R.id.btnAction).text.toString()
                    .equals(getString(R.string.my_insights), true)
            ) {
                val currentUser = NorviRex.getInstance().currentUser
                // The insights screen is opened only for a user whose isValidDevice equals 1. The
                // finish() below runs either way, so an invalid device simply closes this screen.
                if (currentUser != null && currentUser.isValidDevice == 1) {
                    val intent = Intent(this, PlayerInsighsActivity::class.java)
                    intent.putExtra("pro_from_tag", GoProActivityKt::class.java.simpleName)
                    intent.putExtra("playerId", currentUser.userId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this, true)
                }
                finish()
            } else {
                findViewById<View>(R.id.layoutPaymentStatus).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.mainLayout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * The request is tagged "getMyInsightsStaticContent" so that onStop can cancel it by that tag.
     */
    fun fetchMyInsightsContent() {
        ApiCallManager.enqueue(
            "getMyInsightsStaticContent",
            NorviRex.apiService.getMyInsightsStaticContent(
                Utils.udid(
                    this
                ), NorviRex.getInstance().accessToken2
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On an error the result is only logged. The model stays null and no pages are
                    // built.
                    if (err != null) {
                        Logger.d("getMyInsightsStaticContent err $err")
                        return
                    }
                    // When err is null, the response is assumed to be present.
                    val jsonObject = response!!.jsonObject
                    Logger.d("getMyInsightsStaticContent JSON $jsonObject")
                    try {
                        val gson = Gson()
                        // This adapter is discarded right away, because setupViewPager creates its
                        // own.
                        adapter = CommonPagerAdapter(supportFragmentManager, 0)
                        myInsightsLandingModel = gson.fromJson(
                            jsonObject.toString(),
                            MyInsightsLandingModel::class.java
                        )
                        // The pager is built before the header is filled. If no card qualifies,
                        // setupViewPager finishes the activity, but the header lines below still
                        // run.
                        setupViewPager()
                        findViewById<TextView>(R.id.tvName).text =
                            myInsightsLandingModel?.myInsightsData?.headerTextOne
                        findViewById<TextView>(R.id.tvHeaderTitle).text =
                            myInsightsLandingModel?.myInsightsData?.headerTextTwo

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Gives both header text views a left padding of 18 times the screen density, truncated to
     * Int. At a density of 2.0 that is 36. The footer pro button is shown only when the user's
     * isPro is 0.
     */
    fun setupHeader() {

        findViewById<TextView>(R.id.tvName).setPadding(
            (18 * Utils.getScreenDensity(
                this
            )).toInt(), 0, 0, 0
        )
        findViewById<TextView>(R.id.tvHeaderTitle).setPadding(
            (18 * Utils.getScreenDensity(
                this
            )).toInt(), 0, 0, 0
        )

        if (NorviRex.getInstance().currentUser.isPro == 0) {
            findViewById<Button>(R.id.btnBecomeProFooter).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btnBecomeProFooter).visibility = View.GONE
        }
    }

    /**
     * Adds pages in a fixed order: MY_INSIGHTS, then CLAIM_T_SHIRT, then PARTNER_SHOP. The first
     * needs only non-null data, while the other two also need isDisplay == 1. For example, with
     * insights data, T-shirt isDisplay 0 and shop isDisplay 1, there are two pages: insights at
     * position 0 and shop at position 1.
     */
    fun setupViewPager() {

        adapter = CommonPagerAdapter(supportFragmentManager, 0)
        if (myInsightsLandingModel?.myInsightsData != null) {
            adapter!!.addFragment(
                MyInsightsLandingFragmentKt.newInstance(
                    "MY_INSIGHTS",
                    myInsightsLandingModel?.myInsightsData
                ), ""
            )
        }

        if (myInsightsLandingModel?.claimTShirtData != null && myInsightsLandingModel?.claimTShirtData?.isDisplay == 1) {
            adapter!!.addFragment(
                MyInsightsLandingFragmentKt.newInstance(
                    "CLAIM_T_SHIRT",
                    myInsightsLandingModel?.claimTShirtData
                ), ""
            )
        }

        if (myInsightsLandingModel?.partnerShopData != null && myInsightsLandingModel?.partnerShopData?.isDisplay == 1) {
            adapter!!.addFragment(
                MyInsightsLandingFragmentKt.newInstance(
                    "PARTNER_SHOP",
                    myInsightsLandingModel?.partnerShopData
                ), ""
            )
        }
        // With no qualifying card there is nothing to show, so the screen closes before the pager
        // is bound.
        if (adapter != null && adapter?.count == 0) {
            finish()
            return
        }
        findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).adapter = adapter
        // Setting the limit to the page count keeps every card page retained rather than recreated
        // as the user swipes.
        findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).offscreenPageLimit =
            adapter!!.count
        // Turning off clipToPadding together with equal side padding lets the neighbouring cards
        // show at the edges, which the carousel transformer then styles.
        findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).clipToPadding = false
        findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).setPadding(
            (18 * Utils.getScreenDensity(
                this
            )).toInt(), 0, (18 * Utils.getScreenDensity(
                this
            )).toInt(), 0
        )
        findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).setPageTransformer(
            false,
            CarouselEffectTransformer(this, false)
        )
        findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Looks up the fragment at the selected position and copies that card's two header
            // texts into tvName and tvHeaderTitle. A fragment that is not attached, or that has an
            // unrecognised cardType, leaves the header unchanged.
            override fun onPageSelected(position: Int) {

                val fragment = adapter?.getFragment(position)
                if (fragment is MyInsightsLandingFragmentKt && fragment != null) {
                    (adapter?.getFragment(position) as MyInsightsLandingFragmentKt?)?.let {
                        if (it.activity != null) {
                            if (fragment.cardType.equals("MY_INSIGHTS")) {
                                findViewById<TextView>(R.id.tvName).text =
                                    myInsightsLandingModel?.myInsightsData?.headerTextOne
                                findViewById<TextView>(R.id.tvHeaderTitle).text =
                                    myInsightsLandingModel?.myInsightsData?.headerTextTwo
                            } else if (it.cardType.equals("CLAIM_T_SHIRT")) {
                                findViewById<TextView>(R.id.tvName).text =
                                    myInsightsLandingModel?.claimTShirtData?.headerTextOne
                                findViewById<TextView>(R.id.tvHeaderTitle).text =
                                    myInsightsLandingModel?.claimTShirtData?.headerTextTwo
                            } else if (it.cardType.equals("PARTNER_SHOP")) {
                                findViewById<TextView>(R.id.tvName).text =
                                    myInsightsLandingModel?.partnerShopData?.headerTextOne
                                findViewById<TextView>(R.id.tvHeaderTitle).text =
                                    myInsightsLandingModel?.partnerShopData?.headerTextTwo
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * The result is passed back to the caller and this screen closes, but only for RESULT_OK with
     * insightsRequestCode. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == insightsRequestCode) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before setupHeader and bindActionButton, because both look up
        // views in it.
        setContentView(R.layout.activity_go_pro_personalized)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setElevation(0f)
        title = getString(R.string.nav_my_insights)
        setupHeader()
        fetchMyInsightsContent()
        bindActionButton()
    }

    /**
     * The toolbar's home arrow goes through onBackPressed, so it also reports RESULT_OK.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.itemId
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Content that did not arrive before the screen stopped is requested again.
        if (myInsightsLandingModel == null) {
            fetchMyInsightsContent()
        }
    }

    override fun onStop() {
        // This cancels the call tagged "getPricingPlans" and the "getMyInsightsStaticContent"
        // request started here.
        ApiCallManager.cancelCall("getPricingPlans")
        ApiCallManager.cancelCall("getMyInsightsStaticContent")
        super.onStop()
    }

    /**
     * Always reports RESULT_OK to the caller, even if the user did nothing, and then closes with
     * the slide transition instead of the default back handling.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this@MyInsightsLandingActivityKt)
    }
}
