/*
 * Shows a player's statistics as four tabbed child pages (batting, bowling, fielding, captain) in
 * a ViewPager linked to a TabLayout. It also offers an insights button that chooses where to go
 * from the login, pro and device flags. The host must call setData after the view exists: it
 * stores the filter values, clears the cached child references and builds the tabs the first time.
 * After that, whenever a page is initialised, its child receives the stored filters, but only
 * while its cached reference is still null. shareStats turns the visible child's grid into a
 * bitmap.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * Acts as its own tab listener so that selecting a tab moves the pager, initialises that page and
 * restyles the custom tab views.
 */
class PlayerStatsParentFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * Stays null until the first setupTabs call, and being non-null is what stops the tabs from
     * being built again.
     */
    internal var adapter: CommonPagerAdapter? = null
    var teamsArround: TeamFragment? = null

    /**
     * A null reference means this child has not yet received the current filters, and initFragment
     * fills it in the first time the page is initialised.
     */
    var battingStatsChildFragmentKt: PlayerStatsChildFragmentKt? = null
    var bowlingStatsChildFragmentKt: PlayerStatsChildFragmentKt? = null
    var fieldingStatsChildFragmentKt: PlayerStatsChildFragmentKt? = null
    var captainStatsChildFragmentKt: PlayerStatsChildFragmentKt? = null
    /**
     * Page index that the delayed initCurrentFragment uses after the tabs are first built; it is 0
     * unless another class sets it.
     */
    internal var position: Int = 0
    /**
     * These filter fields are passed unchanged to each child's setData.
     */
    private var playerId: Int = 0
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    private var filterCount: Int = 0
    private var tournamentCategory: String? = null
    private var associationId: String? = null
    private var matchCategoryIds: String? = null
    val RC_FILTER: Int = 501
    companion object {
        /**
         * The ballType set here lasts only until the next setData call, which overwrites every
         * filter field.
         */
        fun newInstance(ballType: String?): PlayerStatsParentFragmentKt {
            val playerStatsParentFragmentKt = PlayerStatsParentFragmentKt()
            playerStatsParentFragmentKt.ballType = ballType
            return playerStatsParentFragmentKt
        }
    }

    /**
     * Any analytics failure is printed and ignored, so navigation still happens.
     */
    private fun onViewInsightsClick(v: View) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("From_Player_Profile_Stats_Tab_To_Player_Insights")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A logged-out user only sees a warning bar, and no screen is opened.
        if (NorviRex.getInstance().isLoggedOut) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            val user = NorviRex.getInstance().currentUser
            if (user.isPro == 1) {
                if (user.isValidDevice == 1) {
                    // The host must be a PlayerProfileActivity, otherwise this cast throws
                    // ClassCastException.
                    if ((activity as PlayerProfileActivity).matchesFragment == null) {
                        var intent = Intent(activity, PlayerInsighsActivity::class.java)
                        intent.putExtra("playerId", playerId)
                        intent.putExtra("pro_from_tag", "StatsTab")
                        startActivity(intent)
                    } else {
                        // Once the matches fragment exists, insights open only if it holds at
                        // least one match item; with zero items a warning is shown instead.
                        if ((activity as PlayerProfileActivity).matchesFragment != null && (activity as PlayerProfileActivity).matchesFragment.matchItems.size > 0) {
                            val intent = Intent(activity, PlayerInsighsActivity::class.java)
                            intent.putExtra("pro_from_tag", "StatsTab")
                            intent.putExtra("playerId", playerId)
                            startActivity(intent)
                        } else {
                            activity.showBottomWarningBar(getString(R.string.no_player_insights))
                        }
                    }
                } else {
                    // A pro user whose device flag is not 1 gets the devices dialog instead of
                    // insights.
                    val dialog = DevicesFragment.newInstance()
                    dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, 0)
                    dialog.isCancelable = true

                    dialog.show(childFragmentManager, "fragment_alert")
                }
            } else {
                // A non-pro user can still open insights for their own profile, when playerId
                // equals their userId; for any other player they are sent to the go-pro screen.
                if (playerId == NorviRex.getInstance().currentUser.userId) {
                    try {
                        AnalyticsTracker.getInstance(activity).logEvent("my_performance_visit", "source", "player_profile_stats_tab", "is_pro", "" + (user.isPro == 1))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val intent = Intent(activity, PlayerInsighsActivity::class.java)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("pro_from_tag", "StatsTab")
                    startActivity(intent)
                } else {
                    val intent = Intent(activity, GoProActivityKt::class.java)
                    intent.putExtra("pro_from_tag", "PLAYER_STAT_PRO")
                    intent.putExtra("isProFromType", "player")
                    intent.putExtra("isProFromTypeId", playerId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }
        }
    }

    /**
     * Triggers the insights button, so both entry points go through the same login, pro and device
     * checks.
     */
    private fun onAnalyseClick(view: View) {
        requireView().findViewById<TextView>(R.id.btn_ViewInsights).callOnClick()
    }

    private fun initCurrentFragment() {
        initFragment(position)
    }

    private fun setClickListeners() {
        requireView().findViewById<TextView>(R.id.btn_ViewInsights).setOnClickListener { onViewInsightsClick(it) }
        requireView().findViewById<CardView>(R.id.cardAnalyse).setOnClickListener { onAnalyseClick(it) }
    }

    private fun showTabLayout() {
        // Hides the top card and shows the tab strip in its place with a white background.
        requireView().findViewById<CardView>(R.id.card_top)?.visibility = View.GONE
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        tabLayout?.visibility = View.VISIBLE
        tabLayout?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    private fun setupTabs() {

        if (adapter == null) {
            val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)

            // The tab count is read from the layout before any page is added.
            adapter = CommonPagerAdapter(childFragmentManager, tabLayout.tabCount)
            tabLayout.tabMode = TabLayout.MODE_FIXED

            adapter?.addFragment(PlayerStatsChildFragmentKt.newInstance("batting"), getString(R.string.batting))
            adapter?.addFragment(PlayerStatsChildFragmentKt.newInstance("bowling"), getString(R.string.bowling))
            adapter?.addFragment(PlayerStatsChildFragmentKt.newInstance("fielding"), getString(R.string.fielding))
            adapter?.addFragment(PlayerStatsChildFragmentKt.newInstance("captain"), getString(R.string.captain))

            val viewPager = requireView().findViewById<ViewPager>(R.id.leader_pager)
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            viewPager.adapter = adapter
            // Four pages are added, so the limit is 4 and all four children stay attached; the
            // fallback of 4 is used only if the adapter is null.
            viewPager.offscreenPageLimit = adapter?.count ?: 4
            // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom tab
            // views are assigned afterwards in the loop below.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(this)

            requireView().findViewById<LinearLayout>(R.id.lnrMainData).setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
            for (i in 0 until tabLayout.tabCount) {
                requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)?.customView = adapter?.getTabView(i, requireActivity())
            }
            // The first page is initialised on the main thread 500 ms later, so until then its
            // child has no filters.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable {
                initCurrentFragment()
            }, 500)
        } else {
            // On later setData calls only the visible page is re-initialised at once; the other
            // pages get the new filters when their tab is next selected.
            initFragment(requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem)
        }

    }

    /**
     * If adapter is null, calling toString on the null title returns the text "null" and does not
     * throw.
     */
    fun getTabName(): String{
        return adapter?.getPageTitle(requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem).toString()
    }

    /**
     * Picks the branch from the page's statType, and a null adapter or page matches no branch.
     * Example: after setData, selecting bowling sets bowlingStatsChildFragmentKt and sends it the
     * filters; selecting bowling again skips setData. The host ad is refreshed on every call.
     */
    fun initFragment(position: Int) {
        when ((adapter?.getFragment(position) as PlayerStatsChildFragmentKt?)?.statType) {
            "batting" -> {
                if (battingStatsChildFragmentKt == null) {
                    battingStatsChildFragmentKt = (adapter?.getFragment(position) as PlayerStatsChildFragmentKt?)
                    battingStatsChildFragmentKt?.setData(playerId, teamId, tournamentId, ballType, matchInning, overs, year, filterCount, tournamentCategory, associationId, matchCategoryIds)
                }
            }
            "bowling" -> {
                if (bowlingStatsChildFragmentKt == null) {
                    bowlingStatsChildFragmentKt = (adapter?.getFragment(position) as PlayerStatsChildFragmentKt?)
                    bowlingStatsChildFragmentKt?.setData(playerId, teamId, tournamentId, ballType, matchInning, overs, year, filterCount, tournamentCategory, associationId, matchCategoryIds)
                }
            }
            "fielding" -> {
                if (fieldingStatsChildFragmentKt == null) {
                    fieldingStatsChildFragmentKt = (adapter?.getFragment(position) as PlayerStatsChildFragmentKt?)
                    fieldingStatsChildFragmentKt?.setData(playerId, teamId, tournamentId, ballType, matchInning, overs, year, filterCount, tournamentCategory, associationId, matchCategoryIds)
                }
            }
            "captain" -> {
                if (captainStatsChildFragmentKt == null) {
                    captainStatsChildFragmentKt = (adapter?.getFragment(position) as PlayerStatsChildFragmentKt?)
                    captainStatsChildFragmentKt?.setData(playerId, teamId, tournamentId, ballType, matchInning, overs, year, filterCount, tournamentCategory, associationId, matchCategoryIds)
                }
            }
        }
        if (activity is PlayerProfileActivity) {
            (activity as PlayerProfileActivity).initAd()
        }
    }

    /**
     * The bitmap is 20 pixels taller than the view, so its bottom rows are left undrawn. A
     * zero-width or zero-height view makes createBitmap throw, which is caught and returns null.
     */
    private fun captureView(view: View): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(view.width, view.height + 20, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_player_stats, container, false)
    }

    /**
     * Cancels any request tagged get_team_profile when the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_team_profile")
        super.onStop()
    }

    /**
     * The !! throws if the tab is null. The selected tab gets a green fill with white text.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        requireView().findViewById<ViewPager>(R.id.leader_pager)?.currentItem = tab!!.position
        initFragment(tab.position)
        val v: View? = tab.customView
        if (v != null) {
            v.setBackgroundResource(R.drawable.round_corner_green_fill)
            v.findViewById<TextView>(R.id.tvTabText).setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }
    }

    /**
     * Puts the unselected tab back to a gray fill with black text.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val v: View? = tab?.customView
        if (v != null) {
            v.setBackgroundResource(R.drawable.round_corner_gray_fill)
            v.findViewById<TextView>(R.id.tvTabText).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Tabs are not built here, only when setData is called. setData uses requireView, so it throws
     * if called before this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTabLayout()
        setClickListeners()
    }

    /**
     * set data for fragment
     */
    fun setData(playerId: Int, teamId: String?, tournamentId: String?, ballType: String?, matchInning: String?, overs: String?, year: String?, filterCount: Int, tournamentCategory: String?, associationId: String?, matchCategoryIds: String?) {
        this.playerId = playerId
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.filterCount = filterCount
        this.tournamentCategory = tournamentCategory
        this.associationId = associationId
        this.matchCategoryIds = matchCategoryIds

        // Clearing all four references makes each child take the new filters the next time its
        // page is initialised.
        battingStatsChildFragmentKt = null
        bowlingStatsChildFragmentKt = null
        fieldingStatsChildFragmentKt = null
        captainStatsChildFragmentKt = null
        setupTabs()
    }

    /**
     * Returns null when there is no adapter, when the visible page is not a stats child, or when
     * the capture fails. The child's requireView throws if that child has no view yet.
     */
    fun shareStats(): Bitmap? {
        var bitmap: Bitmap? = null
        (adapter?.getFragment(requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem) as PlayerStatsChildFragmentKt?)?.let {
            bitmap = captureView(it.requireView().findViewById<RecyclerView>(R.id.recyclerViewOverAllGridView))

        }

        return bitmap
    }
}
