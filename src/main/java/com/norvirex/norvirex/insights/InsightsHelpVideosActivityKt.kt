/*
 * Shows help videos in five tabs, with one fragment per category hosted by a ViewPager. setupViews
 * must run before loadInsights, because loading ends by pushing data through the pager adapter
 * that setupViews creates. loadInsights fetches one response, splits it by key into five lists,
 * and fills the page that is currently shown. After that, each tab selection, whether by tap or by
 * swipe, hands the matching list to that tab's fragment in onTabSelected.
 */
package com.norvirex.norvirex.insights

import app.adapter.TabPagerAdapter
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.YoutubeVideoModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.binding.ScoreBoardBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONException
import utils.AppUtils
import utils.ToastUtils

/**
 * The activity acts as its own tab listener, so tab changes drive the data pushes into the
 * fragments.
 */
class InsightsHelpVideosActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ScoreBoardBinding
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * These five lists line up with pager positions 0 to 4, in the same order the fragments are
     * added in setupViews.
     */
    var playerInsights= ArrayList<YoutubeVideoModel>()
    var preMatchInsights= ArrayList<YoutubeVideoModel>()
    var postMatchInsights= ArrayList<YoutubeVideoModel>()
    var tournamentInsights= ArrayList<YoutubeVideoModel>()
    var groundInsights= ArrayList<YoutubeVideoModel>()
    var progressDialog: Dialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScoreBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        // When the device is offline, no request is started here. Instead, loadInsights is passed
        // to setupRetryButton as the action to run later.
        if (!AppUtils.isNetworkAvailable(this@InsightsHelpVideosActivityKt)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout) { loadInsights() }
        } else {
            loadInsights()
        }

    }


    /**
     * Both of these callbacks are empty, so reselecting the current tab does not push its list
     * again.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Selecting a tab moves the pager and pushes that category's list into its fragment. Apart
     * from the shown tab after loading, this is the only place a tab receives its videos.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        var pager: ViewPager = binding.pagerTeam
        pager.setCurrentItem(tab!!.position)
        updateTabContent(tab.position)
    }

    /**
     * Home finishes the activity through AppUtils, and every item still falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> AppUtils.finishActivity(this)
        }
        return super.onOptionsItemSelected(menuItem)
    }

    fun loadInsights() {
        // The callback hides this bar on both the error path and the success path.
        binding.progressBar.visibility = View.VISIBLE
        ApiClient.enqueue("get-notifications-settings",
                NorviRex.apiService.getInsightsHelpVideos(AppUtils.getDeviceId(this@InsightsHelpVideosActivityKt), NorviRex.getInstance().accessToken2),
                object : ApiCallback() {
                    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                        binding.progressBar.visibility=View.GONE
                        // On error, a toast and a log line are shown and the five lists are left
                        // as they were.
                        if (error != null) {
                            val throwable = error.message
                            ToastUtils.showError(this@InsightsHelpVideosActivityKt, throwable)
                            Logger.log("err $error")
                            AppUtils.dismissDialog(progressDialog)
                        } else {
                            // This response is read as an org.json object. A missing or null key
                            // makes optJSONArray return null, so that category is skipped and its
                            // list stays empty.
                            val jData = baseResponse!!.jsonObject
                            Logger.log("getAllRounds $jData")
                            try {

                                // One Gson instance is reused for every element. Each element is
                                // turned back into a string and then mapped onto
                                // YoutubeVideoModel.
                                val gson = Gson()

                                val playerInsightArray = jData.optJSONArray("PLAYER_INSIGHTS")

                                if (playerInsightArray != null && playerInsightArray.length() > 0) {
                                    for (i in 0 until playerInsightArray.length()) {

                                        val stats = gson.fromJson(playerInsightArray.getJSONObject(i).toString(), YoutubeVideoModel::class.java)
                                        // Items are appended without clearing the list first, so
                                        // each successful call adds to whatever the list already
                                        // holds.
                                        playerInsights.add(stats)
                                    }
                                }
                                val preMatch = jData.optJSONArray("PRE_MATCH_INSIGHTS")

                                if (preMatch != null && preMatch.length() > 0) {
                                    for (i in 0 until preMatch.length()) {

                                        val stats = gson.fromJson(preMatch.getJSONObject(i).toString(), YoutubeVideoModel::class.java)
                                        preMatchInsights.add(stats)
                                    }
                                }
                                val postMatch = jData.optJSONArray("POST_MATCH_INSIGHTS")

                                if (postMatch != null && postMatch.length() > 0) {
                                    for (i in 0 until postMatch.length()) {

                                        val stats = gson.fromJson(postMatch.getJSONObject(i).toString(), YoutubeVideoModel::class.java)
                                        postMatchInsights.add(stats)
                                    }
                                }
                                val tournament = jData.optJSONArray("TOURNAMENT_INSIGHTS")

                                if (tournament != null && tournament.length() > 0) {
                                    for (i in 0 until tournament.length()) {

                                        val stats = gson.fromJson(tournament.getJSONObject(i).toString(), YoutubeVideoModel::class.java)
                                        tournamentInsights.add(stats)
                                    }
                                }
                                val ground = jData.optJSONArray("GROUND_INSIGHTS")

                                if (ground != null && ground.length() > 0) {
                                    for (i in 0 until ground.length()) {

                                        val stats = gson.fromJson(ground.getJSONObject(i).toString(), YoutubeVideoModel::class.java)
                                        groundInsights.add(stats)
                                    }
                                }
                                // Only the tab currently shown is filled after loading. The other
                                // tabs get their videos when they are selected.
                                updateTab(this@InsightsHelpVideosActivityKt, binding.pagerTeam.currentItem)
                            } catch (e: JSONException) {
                                e.printStackTrace()

                            }

                        }
                    }
                })
    }

    /**
     * On API 28 and above, the Roboto Slab font is applied through the TypefaceSpan(Typeface)
     * constructor, which needs that level. Below it, the title stays plain. The plain text is also
     * passed to AppUtils along with the action bar. Without an action bar, the platform title is
     * used instead.
     */
    override fun setTitle(string: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(string)
            val font = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            if (font != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                s.setSpan(TypefaceSpan(font), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            supportActionBar!!.setTitle(s)
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this)
        } else {
            super.setTitle(string)
        }
    }

    internal fun setupViews() {
        val binding = this.binding
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setElevation(0F)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // This assignment goes through the setTitle override. The toolbar was installed just
        // above, so the override takes its action bar branch.
        title = getString(R.string.title_cricinsights_help_videos)

        binding.tabLayoutScoreBoard.visibility = View.VISIBLE
        binding.pagerTeam.visibility = View.VISIBLE
        binding.tabLayoutScoreBoard.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutScoreBoard.tabMode = TabLayout.MODE_SCROLLABLE
        // Swiping the pager selects the matching tab through this listener. That selection then
        // reaches onTabSelected, so swipes load data just like taps do.
        binding.pagerTeam.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutScoreBoard))
        binding.tabLayoutScoreBoard.addOnTabSelectedListener(this@InsightsHelpVideosActivityKt)
        binding.tabLayoutScoreBoard.visibility = View.VISIBLE

        // addFragment order fixes the positions: player 0, pre-match 1, past-match 2, tournament 3
        // and ground 4. updateTabContent relies on this mapping.
        pagerAdapter = TabPagerAdapter(supportFragmentManager, 5)
        val adapter = pagerAdapter

        var inningFragment = InsightsHelpVideosFragmentKt()

        adapter!!.addFragment(inningFragment, getString(R.string.tab_player_insights))

        var playerInnigFragment = InsightsHelpVideosFragmentKt()

        adapter!!.addFragment(playerInnigFragment, getString(R.string.tab_pre_match_insights))

        var boingFragment = InsightsHelpVideosFragmentKt()

        adapter.addFragment(boingFragment, getString(R.string.tab_past_match_insights))

        var commentaryFragment = InsightsHelpVideosFragmentKt()

        adapter.addFragment(commentaryFragment, getString(R.string.tab_tournament_insights))

        var wicketFragment = InsightsHelpVideosFragmentKt()

        adapter.addFragment(wicketFragment, getString(R.string.tab_ground_insights))

        binding.tabLayoutScoreBoard.setupWithViewPager(binding.pagerTeam)
        binding.pagerTeam.adapter = adapter
        // Keeping every page within the offscreen limit stops the pager from destroying pages. A
        // list pushed into a tab's fragment therefore stays there while the user moves between
        // tabs.
        binding.pagerTeam.offscreenPageLimit = adapter.getCount()


    }

    /**
     * Hands the list that matches the position to the fragment at that position. For example,
     * position 2 gets postMatchInsights. The method does nothing if the adapter or fragment is
     * null, or if the position lies outside 0 to 4. The cast assumes every page is an
     * InsightsHelpVideosFragmentKt, which setupViews guarantees.
     */
    fun updateTabContent(position: Int) {
        if (pagerAdapter != null) {
            if (pagerAdapter!!.getFragment(position) != null) {
                var fragment: InsightsHelpVideosFragmentKt
                when (position) {
                    0 -> {
                        fragment = pagerAdapter!!.getFragment(position) as InsightsHelpVideosFragmentKt
                        fragment.setData(playerInsights)
                    }

                    1 -> {
                        fragment = pagerAdapter!!.getFragment(position) as InsightsHelpVideosFragmentKt
                        fragment.setData(preMatchInsights)
                    }
                    2 -> {
                        fragment = pagerAdapter!!.getFragment(position) as InsightsHelpVideosFragmentKt
                        fragment.setData(postMatchInsights)
                    }
                    3 -> {
                        fragment = pagerAdapter!!.getFragment(position) as InsightsHelpVideosFragmentKt
                        fragment.setData(tournamentInsights)
                    }
                    4 -> {
                        fragment = pagerAdapter!!.getFragment(position) as InsightsHelpVideosFragmentKt
                        fragment.setData(groundInsights)
                    }
                }
            }

        }

    }

    companion object {
        fun updateTab(activity: InsightsHelpVideosActivityKt, position: Int) {
            activity.updateTabContent(position)
        }

        /**
         * Reads the lateinit binding, so it throws if called before onCreate has inflated it.
         */
        fun getBinding(insightsFaqsActivityKt: InsightsHelpVideosActivityKt): ScoreBoardBinding {
            return insightsFaqsActivityKt.binding
        }

    }
}
