/*
 * Shows a screen of pro features fetched from the server as a list, with a testimonials footer and
 * go-pro buttons. onCreate inflates the binding and then runs setupRecyclerView, which reads the
 * hide flag and starts the request. The response callback fills the feature and testimonial lists,
 * builds the adapter only when features exist, and then tries to add a footer sized to the screen
 * height left below the bars. Choosing go pro ends the screen with RESULT_OK, while a row's sample
 * button opens a sample insights screen picked from the row's title. The share action works only
 * after a response has supplied a non-blank share message.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.ProWhatCricInsightsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CircleIndicator
import com.norvirex.android.view.Button
import com.norvirex.android.view.CardPageTransformer
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProFeaturesAdapterKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.ProWhatYouGetModel
import com.norvirex.norvirex.model.Testimonials
import com.google.gson.Gson
import org.json.JSONException
import logging.Logger
import utils.AppUtils
import kotlin.math.roundToInt

/**
 * Holds state shared between the request callback and the views: the callback writes the parsed
 * lists, share text and testimonial title, and the adapter and footer then read them.
 */
class WhatCricInsightsActivityKt : BaseActivity() {

    private lateinit var binding: ProWhatCricInsightsBinding
    /**
     * Created only by the response callback, and only when at least one feature row was parsed;
     * while null, calls made through it do nothing.
     */
    var adapter: ProFeaturesAdapterKt? = null
    var proWhatYouGetList = ArrayList<ProWhatYouGetModel>()
    var testimonials = ArrayList<Testimonials>()
    var shareText = ""
    /**
     * Read from the launching intent before the request starts, so the callback and footer both
     * see the final value.
     */
    var hideGoPro = false
    var testimonialTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProWhatCricInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the theme supplies no action bar.
        supportActionBar!!.setElevation(0f)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Runs before the click listener is added, but the request it starts cannot deliver its
        // callback until onCreate returns on the main thread.
        setupRecyclerView()

        setupItemClickListener()
    }

    private fun setupRecyclerView() {
        // Defaults to false when the caller passes no extra, which leaves the go-pro buttons
        // visible.
        hideGoPro = intent.getBooleanExtra("extra_hide_go_pro", false)

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.setPadding(0, 0, 0, 0)

        ViewCompat.setNestedScrollingEnabled(binding.rvList, false)

        // Started last, after the layout manager is set, so the callback can attach an adapter
        // straight away.
        loadWhatYouGetData()
    }

    private fun setupItemClickListener() {
        // Only child-view clicks act; plain row clicks reach the empty onSimpleItemClick and are
        // ignored.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The cast runs before the view id is checked, so it throws on any child click
                // when the adapter is null or the item is of another type.
                val item = adapter?.getItem(position) as ProWhatYouGetModel

                if (view?.id == R.id.btnGoPro) {
                    // The result is set and the screen finishes before the event is logged; a
                    // logging failure is caught and printed, so it cannot stop the result.
                    finishWithGoPro()
                    try {
                        AnalyticsTracker.getInstance(this@WhatCricInsightsActivityKt).logEvent(
                            "go_pro_detailed_page",
                            "screenname",
                            item.title
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (view?.id == R.id.btnSample) {
                    // The first matching keyword wins, in the order player, team, match,
                    // tournament: a title holding both "player" and "team" opens the player
                    // screen. A title holding none of the four does nothing, and title!! throws
                    // when the title is null.
                    when {
                        item.title!!.lowercase().contains("player") -> {
                            val intent = Intent(this@WhatCricInsightsActivityKt, PlayerInsighsActivity::class.java)
                            intent.putExtra("playerId", item.id)
                            intent.putExtra("pro_from_tag", "Sample")
                            intent.putExtra("isSample", true)
                            startActivity(intent)
                            AppUtils.applyActivityTransition(this@WhatCricInsightsActivityKt, true)
                        }
                        item.title!!.lowercase().contains("team") -> {
                            val intent = Intent(this@WhatCricInsightsActivityKt, TeamInsighsActivity::class.java)
                            // The team screen gets the id as a string, while the player, match and
                            // tournament screens get it unconverted.
                            intent.putExtra("teamId", item.id.toString())
                            intent.putExtra("pro_from_tag", "Sample")
                            intent.putExtra("isSample", true)
                            startActivity(intent)
                            AppUtils.applyActivityTransition(this@WhatCricInsightsActivityKt, true)
                        }
                        item.title!!.lowercase().contains("match") -> {
                            val intent = Intent(this@WhatCricInsightsActivityKt, PastMatchInsightActivityKT::class.java)
                            intent.putExtra("match_id", item.id)
                            intent.putExtra("isSample", true)
                            intent.putExtra("pro_from_tag", "Sample")
                            startActivity(intent)
                            AppUtils.applyActivityTransition(this@WhatCricInsightsActivityKt, true)
                        }

                        item.title!!.lowercase().contains("tournament") -> {
                            val intent = Intent(this@WhatCricInsightsActivityKt, TournamentInsightsActivityKt::class.java)
                            intent.putExtra("isSample", true)
                            intent.putExtra("tournament_id", item.id)
                            // Only the tournament screen is also given the row's title.
                            intent.putExtra("title", item.title)
                            intent.putExtra("pro_from_tag", "Sample")
                            startActivity(intent)
                            AppUtils.applyActivityTransition(this@WhatCricInsightsActivityKt, true)
                        }
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
    }

    private fun finishWithGoPro() {
        // RESULT_OK tells a caller that started this screen for a result that the user chose to go
        // pro.
        setResult(Activity.RESULT_OK)
        AppUtils.finishActivity(this)
    }

    /**
     * Adds the testimonial footer and then sets its height to the space below the status and
     * action bars. Any exception is printed, which can leave the footer at its default height.
     */
    private fun adjustFooterHeight() {
        try {
            adapter?.addFooterView(createFooterView())

            // Read after addFooterView, because before that the footer layout may not exist; with
            // a null adapter both steps are skipped.
            val params = adapter?.footerLayout?.layoutParams
            if (params != null) {
                params.height = getAvailableHeight(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showShareDialog() {
        try {
            // shareText is inserted into the formatted share string resource.
            val text = getString(R.string.share_monthly_scorer_contest, shareText)
            val dialog: ShareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", text)
            bundle.putBoolean("extra_is_share", true)
            // The title is cast to String for both keys; a title of another CharSequence type
            // throws here, and the catch stops the dialog from showing.
            bundle.putString("extra_share_content_type", title as String)
            bundle.putString("extra_share_content_name", title as String)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, dialog.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            R.id.action_share -> {
                // shareText stays empty until a successful response sets it, and optString yields
                // an empty string when the key is absent, so share does nothing in both cases.
                if (!shareText.isBlank()) {
                    showShareDialog()
                }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The pending request is cancelled by its tag when the screen is destroyed, so its callback does not
     * update a destroyed activity.
     */
    override fun onDestroy() {
        // The tag must match the one passed to ApiClient.enqueue in loadWhatYouGetData.
        ApiClient.cancel("getInsightsWhatYouGetData")
        super.onDestroy()
    }

    // Screen height left after the status bar and the action bar
    private fun getAvailableHeight(context: Context): Int {
        val dm: DisplayMetrics = context.resources.displayMetrics
        // Looks up the platform status bar dimension by name; when the resource is not found the
        // id is 0 and the status bar counts as 0 pixels.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        // Resolves actionBarSize from the theme, falling back to 0 when it is unset; the
        // TypedArray must be recycled once read.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val actionBarHeight = typedArray.getDimension(0, 0f).roundToInt()
        typedArray.recycle()
        // For example, a 2400 px display with a 63 px status bar and a 147 px action bar gives
        // 2400 - 63 - 147 = 2190 px.
        val height = dm.heightPixels - statusBarHeight - actionBarHeight
        return height
    }

    private fun loadWhatYouGetData() {
        // The dialog is handed to the callback, which dismisses it first on every response, error
        // or not.
        val pb = AppUtils.showProgressDialog(this@WhatCricInsightsActivityKt, true)
        // The tag given here is the one onDestroy cancels by.
        ApiClient.enqueue("getInsightsWhatYouGetData",
            NorviRex.apiService.getWhatYouGetData(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2
            ), WhatYouGetResponseCallback(pb, this@WhatCricInsightsActivityKt)
        )
    }

    /**
     * A nested class with an explicit activity reference; as a member of the outer class it can
     * write the activity's fields and private binding directly.
     */
    private class WhatYouGetResponseCallback(
        private val dialog: Dialog,
        private val activity: WhatCricInsightsActivityKt
    ) : ApiCallback() {

        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            // On error the failure is only logged; the lists keep their previous contents and no
            // footer is added.
            if (error != null) {
                Logger.log("getInsightsWhatYouGetData err $error")
            } else {
                // response!! relies on a non-null response whenever error is null.
                val jsonObject = response!!.jsonObject
                Logger.log("getInsightsWhatYouGetData $jsonObject")
                try {
                    // optJSONArray returns null when the key is missing or not an array, and the
                    // null check below then skips the loop.
                    val jArrayPlayers = jsonObject.optJSONArray("what_you_get_data")
                    val mGson = Gson()
                    // optString gives an empty string when the key is missing, which leaves a
                    // blank title.
                    activity.title = jsonObject.optString("title")
                    activity.shareText = jsonObject.optString("share_message")
                    // Cleared before filling so that a repeated response does not duplicate rows.
                    activity.proWhatYouGetList.clear()
                    var player: ProWhatYouGetModel
                    if (jArrayPlayers != null) {
                        for (i in 0 until jArrayPlayers.length()) {
                            // Each element is turned back into JSON text and parsed by Gson into
                            // the model.
                            player =
                                mGson.fromJson(jArrayPlayers.get(i).toString(), ProWhatYouGetModel::class.java)
                            activity.proWhatYouGetList.add(player)
                        }
                    }

                    activity.testimonials.clear()
                    val jArrayTestimonials = jsonObject.optJSONArray("testimonials")
                    activity.testimonialTitle = jsonObject.optString("testimonial_title")
                    if (jArrayTestimonials != null) {
                        for (i in 0 until jArrayTestimonials.length()) {
                            val testimonial =
                                mGson.fromJson(jArrayTestimonials.get(i).toString(), Testimonials::class.java)
                            activity.testimonials.add(testimonial)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // With no feature rows no adapter is set, and the list stays empty.
                if (activity.proWhatYouGetList.size > 0) {
                    activity.adapter = ProFeaturesAdapterKt(
                        R.layout.raw_pro_intro_features,
                        activity.proWhatYouGetList,
                        activity.getAvailableHeight(activity),
                        activity.hideGoPro
                    )
                    activity.adapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
                    // With false, the fade-in animation runs each time a row comes into view, not
                    // only the first time.
                    activity.adapter?.isFirstOnly(false)
                    activity.binding.rvList.adapter = activity.adapter

                    // Any existing fling listener must be cleared first, because
                    // SnapHelper.attachToRecyclerView throws when the RecyclerView already has
                    // one.
                    activity.binding.rvList.onFlingListener = null
                    val snapHelper = GravitySnapHelper(Gravity.TOP, false)
                    snapHelper.attachToRecyclerView(activity.binding.rvList)
                }
                // Runs even when no adapter was created; the adapter is then null and no footer is
                // added.
                activity.adjustFooterHeight()
            }
        }
    }

    private fun createFooterView(): View {
        // Inflated with a null parent, so the root layout params from the XML are dropped.
        val footerView = LayoutInflater.from(this).inflate(R.layout.raw_testimonials_list, null)

        val tvTestimonialTitle = footerView.findViewById<TextView>(R.id.tvTestimonialTitle)
        val lnrTestimonial = footerView.findViewById<LinearLayout>(R.id.lnrTestimonial)
        val pagerTestimonial = footerView.findViewById<ViewPager>(R.id.pagerTestimonial)
        val indicator = footerView.findViewById<CircleIndicator>(R.id.indicator)
        val btnGoPro = footerView.findViewById<Button>(R.id.btnGoPro)

        tvTestimonialTitle.text = testimonialTitle

        // The go-pro button is hidden and given its click listener only in this branch, when at
        // least one testimonial exists.
        if (testimonials.isNotEmpty()) {
            lnrTestimonial.visibility = View.VISIBLE

            val adapter = TestimonialsPagerAdapter(testimonials)
            pagerTestimonial.adapter = adapter
            // Keeps every page attached, so instantiateItem runs once per testimonial and pages
            // are not rebuilt while swiping.
            pagerTestimonial.offscreenPageLimit = testimonials.size
            pagerTestimonial.clipToPadding = false

            indicator.setViewPager(pagerTestimonial)
            // The indicator is bound to the pager but kept hidden.
            indicator.visibility = View.GONE

            val horizontalPaddingDp = 30f
            val density = AppUtils.getScreenDensity(this)
            // With padding and clipToPadding off, neighbouring cards show at the sides; for
            // example density 3.0 × 30 dp gives 90 px on each side.
            val horizontalPaddingPx = (density * horizontalPaddingDp).toInt()
            pagerTestimonial.setPadding(horizontalPaddingPx, 0, horizontalPaddingPx, 0)
            pagerTestimonial.setPageTransformer(false, CardPageTransformer(this, false))

            if (hideGoPro) {
                btnGoPro.visibility = View.GONE
            }

            btnGoPro.setOnClickListener {
                finishWithGoPro()
            }
        } else {
            lnrTestimonial.visibility = View.GONE
        }

        return footerView
    }

    /**
     * Declared inner so it can use the activity as the context for inflating and loading images.
     */
    private inner class TestimonialsPagerAdapter(
        var testimonials: List<Testimonials>
    ) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@WhatCricInsightsActivityKt)
            val view = inflater.inflate(R.layout.raw_testimonial_curved, container, false)

            val txtPlayerName = view.findViewById<TextView>(R.id.tvPlayerName)
            val txtPlayerReview = view.findViewById<TextView>(R.id.tvReview)
            val ratingBar = view.findViewById<AppCompatRatingBar>(R.id.ratingBar)
            val ivProTag = view.findViewById<ImageView>(R.id.ivProTag)
            val imgPlayer = view.findViewById<CircleImageView>(R.id.imgPlayer)

            // position runs from 0 to getCount() - 1, so it always indexes the list.
            val currentTestimonial = testimonials[position]

            // The pro tag shows only when isPlayerPro equals exactly 1.
            ivProTag.visibility = if (currentTestimonial.isPlayerPro == 1) View.VISIBLE else View.GONE

            // An empty photo path falls back to the bundled default picture instead of loading
            // from the network.
            if (AppUtils.isEmptyString(currentTestimonial.profilePhoto)) {
                imgPlayer.setImageResource(R.drawable.default_player)
            } else {
                AppUtils.loadImage(
                    this@WhatCricInsightsActivityKt, currentTestimonial.profilePhoto, imgPlayer, true, true, -1, false, null,
                    "m", "user_profile/"
                )
            }
            txtPlayerName.text = currentTestimonial.name
            // ratting!! throws when the rating is missing; numStars is set to the rating itself,
            // so a rating of 4 draws four stars, all of them filled.
            ratingBar.numStars = currentTestimonial.ratting!!
            ratingBar.rating = currentTestimonial.ratting!!.toFloat()
            txtPlayerReview.text =
                Html.fromHtml(currentTestimonial.bodyContent)

            // Tapping the photo passes the same photo path to the full-image viewer.
            imgPlayer.setOnClickListener { AppUtils.showFullImage(this@WhatCricInsightsActivityKt, currentTestimonial.profilePhoto) }

            // The adapter must add the page to the container itself and return it as the page key,
            // which isViewFromObject compares by identity.
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return testimonials.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the view that instantiateItem returned as this page's key.
            container.removeView(obj as View)
        }
    }
}
