/*
 * Shows a list of insight feature cards fetched from the server, each with a button that opens the
 * plan chooser and a button that opens a sample of that insight. onCreate sets the layout, then
 * initView configures the list and starts the only load. The load's callback parses the JSON array
 * into learnMoreList and attaches the adapter once. Child-button clicks in the list either start
 * the plan screen for a result or route by card type to a sample insight screen. A RESULT_OK from
 * the plan screen is handed back to this screen's caller and the screen closes, while the pending
 * load is cancelled by its tag on destroy.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.LearnMoreABTestingAdapter
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.zimbabwecricket.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.pro_what_cric_insights.*
import org.json.JSONException

class ProLearnMoreABTestingActivityKt : BaseActivity() {

    /**
     * Stays null until the first load that returns a non-empty array; it is created only once,
     * around the list parsed by that load.
     */
    internal var proLearnMoreAdapterKt: LearnMoreABTestingAdapter? = null
    internal var hideGoPro=false
    /**
     * Used when launching the plan chooser, and checked again in onActivityResult so that only
     * that screen's result closes this one.
     */
    private val proPlanRequestCode = 100
    internal var learnMoreList = ArrayList<ProLearnMoreData>()
    /**
     * The share action does nothing while this is blank.
     */
    internal var shareText = ""

    /**
     * Reacts only to child views inside a card. Taps on the card body fall through to the empty
     * onSimpleItemClick.
     */
    fun setupItemClickListener() {
        rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The card is read back from the adapter by position, so it is the same object the
                // adapter bound to that row.
                val proData = adapter?.getItem(position) as ProLearnMoreData

                if (view?.id == R.id.btnGoPro) {
                    openProPlanScreen(proData)
                } else if (view?.id == com.norvirex.norvirex.R.id.btnSample) {
                    // The card type is lowercased before matching, so "Batting" and "batting" take
                    // the same branch. A type that matches no branch opens nothing. Every sample
                    // launch sets isSample to true and pro_from_tag to "Sample", but each target
                    // screen reads the card id under its own key.
                    when (proData.type.toString().toLowerCase()) {
                        "batting", "bowling", "compare","player" -> {
                            val intent = Intent(this@ProLearnMoreABTestingActivityKt, PlayerInsighsActivity::class.java)
                            intent.putExtra("playerId", proData.id)
                            intent.putExtra("pro_from_tag", "Sample")
                            intent.putExtra("isSample", true)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@ProLearnMoreABTestingActivityKt, true)
                        }
                        "team" -> {
                            val intent = Intent(this@ProLearnMoreABTestingActivityKt, TeamInsighsActivity::class.java)
                            // Only the team screen receives the id converted to a string.
                            intent.putExtra("teamId", proData.id.toString())
                            intent.putExtra("pro_from_tag", "Sample")
                            intent.putExtra("isSample", true)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@ProLearnMoreABTestingActivityKt, true)
                        }
                        "past_match" ,"match"-> {
                            val intent = Intent(this@ProLearnMoreABTestingActivityKt, PastMatchInsightActivityKT::class.java)
                            intent.putExtra("match_id", proData.id)
                            intent.putExtra("isSample", true)
                            intent.putExtra("pro_from_tag", "Sample")
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@ProLearnMoreABTestingActivityKt, true)
                        }
                        "tournament" -> {
                            val intent = Intent(this@ProLearnMoreABTestingActivityKt, TournamentInsightsActivityKt::class.java)
                            intent.putExtra("isSample", true)
                            intent.putExtra("tournament_id", proData.id)
                            // The tournament and ground screens are given a fixed heading, because
                            // no name comes with the card.
                            intent.putExtra("title", "Tournament Insights")
                            intent.putExtra("pro_from_tag", "Sample")
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@ProLearnMoreABTestingActivityKt, true)

                        }
                       "GROUND".toLowerCase()->{
                            val intent= Intent(this@ProLearnMoreABTestingActivityKt, GroundInsightsActivityKt::class.java)
                            intent.putExtra("isSample",true)
                            intent.putExtra("extra_ground_id",proData.id)
                            intent.putExtra("extra_ground_name","Ground Insights")
                            intent.putExtra("pro_from_tag", "Sample");
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@ProLearnMoreABTestingActivityKt, true)
                        }
                    }
                }
            }

            // Left empty on purpose, so tapping a card outside its buttons has no effect.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }
        }
        )
    }

    fun initView() {
        hideGoPro=intent.getBooleanExtra("extra_hide_go_pro",false)
        // Runs after setContentView in onCreate, because rvList is only available once the layout
        // is set. The 12 dp top padding is converted to pixels for the current screen density.
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.setPadding(0, Utils.convertDp2Pixels(this, 12), 0, 0)
        ViewCompat.setNestedScrollingEnabled(rvList, false)
        title = getString(com.norvirex.norvirex.R.string.menu_cric_insight)

        // Starts the network load here, so one load happens per creation of the screen.
        getInsightsWhatYouGetData()

        // The analytics call is wrapped so that a failure there cannot stop the screen from
        // opening.
        try {
            AnalyticsTracker.getInstance(this).logEvent("ch_pro_learn_more_visit");
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the plan chooser for a result rather than with a plain start, so a purchase can be
     * handed back through onActivityResult. The card's type is logged as cardType to record which
     * card led to the click.
     */
    fun openProPlanScreen(proData: ProLearnMoreData) {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        startActivityForResult(intent, proPlanRequestCode)
        Utils.activityChangeAnimationSlide(this, true)

        try {
            AnalyticsTracker.getInstance(this).logEvent("ch_pro_learn_more_go_pro_click", "cardType", proData.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass. Any other request code, or a cancelled plan screen, leaves this
        // screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == proPlanRequestCode) {
                // Passes the plan screen's data unchanged to whoever opened this screen, then
                // closes.
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Just closes the screen, the same as the toolbar home button, which calls this method.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.norvirex.norvirex.R.layout.pro_what_cric_insights)
        supportActionBar?.elevation = 0f //disable material design elevation
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // initView runs before the click listener is attached. Both use rvList, so both must come
        // after setContentView.
        initView()
        setupItemClickListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items handled here report true. Anything else returns whatever the parent class decides.
        var isOptionSelected = true
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            com.norvirex.norvirex.R.id.action_share ->{
                if(shareText.isNotBlank())
                    showShareSheet()
            }
            else -> isOptionSelected = super.onOptionsItemSelected(item)
        }
        return isOptionSelected
    }

    fun showShareSheet() {
        try {

            // The share text is inserted into a string resource as its format argument to build
            // the shared message.
            var description: String = getString(
                com.norvirex.norvirex.R.string.share_monthly_scorer_contest,
                shareText
            )

            val shareDialog = ShareBottomSheetFragment.newInstance(null)
            val bundle = Bundle()
            bundle.putString(
                "extra_share_type",
                "text/plain"
            )
            bundle.putString(
                "dialog_title",
               "Share via"
            )
            bundle.putString(
                "extra_share_text", description
            )
            bundle.putBoolean("extra_is_share", true)
            // The screen title, set in initView from a string resource, is used as both the
            // content type and the content name.
            bundle.putString(
                "extra_share_content_type",
                title as String
            )
            bundle.putString(
                "extra_share_content_name",
                title as String
            )
            shareDialog.arguments = bundle
            shareDialog.show(supportFragmentManager, shareDialog.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The tag matches the one passed to enqueue below, so closing the screen cancels the
        // pending load before its callback touches the views; loading happens only on create.
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
        super.onDestroy()
    }

    fun getInsightsWhatYouGetData() {
        // The progress dialog is hidden as the callback's first step, for both errors and
        // successes.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getInsightsWhatYouGetData", NorviRex.apiService.getInsightLearnMoreDataVersionTwo(
                Utils.udid(this),
                NorviRex.getInstance().accessToken2,
                "en"
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (err != null) {
                        // An error is only logged. The list keeps whatever it held before, which
                        // is empty on a first load.
                        Logger.d("getInsightsWhatYouGetData err $err")
                    } else {
                        Logger.d("getInsightsWhatYouGetData ${response!!.data}")
                        try {
                            val jsonArray = response.jsonArray

                            // A missing or empty array leaves both the list and the adapter
                            // untouched.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val gson = Gson()
                                learnMoreList.clear()
                                val type =
                                    object : TypeToken<ArrayList<ProLearnMoreData>>() {}.type
                                // Gson builds a fresh ArrayList from the array's JSON text. The
                                // TypeToken keeps the element type, so the elements are
                                // ProLearnMoreData rather than generic maps.
                                learnMoreList =
                                    gson.fromJson(jsonArray.toString(), type)

                                // Only the first non-empty result creates the adapter and attaches
                                // it to rvList.
                                if (proLearnMoreAdapterKt == null) {
                                    proLearnMoreAdapterKt = LearnMoreABTestingAdapter(
                                        this@ProLearnMoreABTestingActivityKt,
                                        com.norvirex.norvirex.R.layout.raw_learnmore_main_ab_testing,
                                        learnMoreList
                                    )
                                    rvList.adapter = proLearnMoreAdapterKt
                                }
                            }

                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Returns true so the options menu can be shown, without adding any items to it here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
