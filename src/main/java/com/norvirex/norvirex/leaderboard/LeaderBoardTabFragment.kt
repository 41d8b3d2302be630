/*
 * Shows three leaderboard pages (batting, bowling and fielding) in a pager linked to a TabLayout,
 * keeps the filter choices, and passes them to each page the first time it is shown. applyFilters
 * stores the filters and clears the cached page references. After 500 ms it picks a tab from the
 * ball type name and calls showTabFragment. Selecting a tab also schedules showTabFragment after
 * 500 ms. That method caches the adapter's fragment and applies the filters only when the cache is
 * empty; otherwise it refreshes the banner. The share and list-size getters read from the current
 * page, and binding exists only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.leaderboard

import com.norvirex.norvirex.sidemenu.GlobalLeaderBoardActivityKt

import app.adapter.LeaderBoardType
import app.adapter.TabPagerAdapter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.ApiClient
import app.binding.PlayerStatsBinding
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class LeaderBoardTabFragment : Fragment(), TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Sets the public ballType property on the new instance; that value is later passed to
         * whichever page receives filters in showTabFragment.
         */
        fun newInstance(ballType: String?): LeaderBoardTabFragment =
            LeaderBoardTabFragment().apply {
                this.ballType = ballType
            }
    }

    /**
     * Created in setupTabs, so it is null until the view has been created.
     */
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Cached page references; null means the page has not yet been given the current filters, and
     * applyFilters resets all three to null.
     */
    private var battingFragment: LeaderBoardFragment2? = null
    private var bowlingFragment: LeaderBoardFragment2? = null
    private var fieldingFragment: LeaderBoardFragment2? = null

    /**
     * Updated only in onTabSelected, so it stays 0 until the first selection; getCurrentListSize
     * reads it, while the other getters read the pager's current item.
     */
    private var selectedTab = 0
    var ballType: String? = null

    /**
     * Each tab has its own career filter, while the year, over and location filters are shared by
     * all three pages.
     */
    private var battingFilter: FilterModel? = null
    private var bowlingFilter: FilterModel? = null
    private var fieldingFilter: FilterModel? = null
    private var yearFilter: FilterModel? = null
    private var overFilter: FilterModel? = null

    private var countryFilter: FilterModel? = null
    private var stateFilter: FilterModel? = null
    private var cityFilter: FilterModel? = null

    /**
     * Non-null only between onCreateView and onDestroyView; calls made through binding?. do
     * nothing outside that window.
     */
    private var binding: PlayerStatsBinding? = null
    private val mRequestCode = 501
    /**
     * Reset on every read of shareBitmap, then filled from the current page's share message.
     */
    var shareTitle: String? = ""
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayerStatsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so later delayed callbacks see null
        // instead of a destroyed view.
        binding = null
    }

    override fun onStop() {
        // Cancels any pending API call tagged "get_team_profile" before the fragment stops.
        ApiClient.cancel("get_team_profile")
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the top card and styles the tab bar before the tabs are built.
        resetTabViews()
        setupTabs()
    }

    private fun setupTabs() {
        // Does nothing if no view has been inflated.
        val currentBinding = binding ?: return

        pagerAdapter = TabPagerAdapter(childFragmentManager, currentBinding.tabLayout.tabCount)
        currentBinding.tabLayout.tabMode = TabLayout.MODE_FIXED

        pagerAdapter?.addFragment(
            LeaderBoardFragment2.newInstance(LeaderBoardType.BATTING),
            getString(R.string.batting)
        )

        pagerAdapter?.addFragment(
            LeaderBoardFragment2.newInstance(LeaderBoardType.BOWLING),
            getString(R.string.bowling)
        )

        pagerAdapter?.addFragment(
            LeaderBoardFragment2.newInstance(LeaderBoardType.FIELDING),
            getString(R.string.fielding)
        )

        // Keeps the tab indicator in step when the user swipes the pager.
        currentBinding.leaderPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(currentBinding.tabLayout)
        )
        currentBinding.leaderPager.adapter = pagerAdapter
        // With the limit equal to the page count (three), the pager keeps all three pages alive
        // instead of destroying distant ones.
        currentBinding.leaderPager.offscreenPageLimit = pagerAdapter!!.count
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the custom views below
        // are attached after it runs.
        currentBinding.tabLayout.setupWithViewPager(currentBinding.leaderPager)
        currentBinding.tabLayout.addOnTabSelectedListener(this)

        // Replaces each tab's default label with the adapter's custom tab view; onTabSelected and
        // onTabUnselected restyle these views.
        for (i in 0 until currentBinding.tabLayout.tabCount) {
            val tab = currentBinding.tabLayout.getTabAt(i) ?: continue
            tab.customView = pagerAdapter?.getTabView(i, requireActivity())
        }
    }

    fun applyFilters(
        batting: FilterModel?,
        bowling: FilterModel?,
        fielding: FilterModel?,
        year: FilterModel?,
        over: FilterModel?,
        country: FilterModel?,
        state: FilterModel?,
        city: FilterModel?,
        ballTypeName: String?
    ) {
        // Ignores the call when the fragment is not attached.
        if (!isAdded) return

        battingFilter = batting
        bowlingFilter = bowling
        fieldingFilter = fielding

        yearFilter = year
        overFilter = over

        countryFilter = country
        stateFilter = state
        cityFilter = city

        // Clearing the cache makes the next showTabFragment for each position call applyFilters
        // again with the new values.
        battingFragment = null
        bowlingFragment = null
        fieldingFragment = null

        // Example: after 500 ms, a name containing "BOWLING" moves the pager to page 1 and loads
        // that page with the stored filters.
        Handler().postDelayed({
            selectBallTypeTab(ballTypeName)
        }, 500)
    }

    fun refreshCurrentTab() {
        if (!isAdded) return
        // Usually only refreshes the banner, because the current page is normally cached; if the
        // cache is empty, the page gets the filters instead.
        showTabFragment(binding?.leaderPager?.currentItem ?: 0)
    }

    private fun selectBallTypeTab(ballTypeName: String?) {
        if (!isAdded) return

        // The first match wins, so a name containing both "BATTING" and "BOWLING" selects batting;
        // a null, empty or unmatched name keeps the current page.
        when {
            ballTypeName.isNullOrEmpty() -> {
                showTabFragment(binding?.leaderPager?.currentItem ?: 0)
            }

            ballTypeName.contains("BATTING") -> {
                // If the page changes, the linked TabLayout also fires onTabSelected, which
                // schedules another showTabFragment; by then the cache is filled, so that call
                // only refreshes the banner.
                binding?.leaderPager?.currentItem = 0
                showTabFragment(0)
            }

            ballTypeName.contains("BOWLING") -> {
                binding?.leaderPager?.currentItem = 1
                showTabFragment(1)
            }

            ballTypeName.contains("FIELDING") -> {
                binding?.leaderPager?.currentItem = 2
                showTabFragment(2)
            }

            else -> {
                showTabFragment(binding?.leaderPager?.currentItem ?: 0)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        selectedTab = tab.position
        binding?.leaderPager?.currentItem = tab.position

        // The delayed call goes through selectTabDelayed, which checks isAdded because the
        // fragment may detach within the 500 ms.
        Handler().postDelayed({
            selectTabDelayed(tab)
        }, 500)

        // Applies the selected style; onTabUnselected restores the gray style.
        tab.customView?.apply {
            setBackgroundResource(R.drawable.round_corner_green_fill)
            findViewById<TextView>(R.id.tvTabText)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }

        // The event data is an array of alternating keys and values, and any value may be null; an
        // exception is only printed, so tab selection still completes.
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "ch_leaderboard_tab_visit", arrayOf(
                    "tabName", tab.text.toString().uppercase(Locale.getDefault()), "ballType", ballType,
                    "year", yearFilter?.name,
                    "country", countryFilter?.name,
                    "state", stateFilter?.name,
                    "city", cityFilter?.name, "over", overFilter?.name,
                    "career", getCurrentFilterName()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectTabDelayed(tab: TabLayout.Tab) {
        if (!isAdded) return
        showTabFragment(tab.position)
    }

    // The first visit of a tab loads it with the current filters; later visits only refresh it.
    fun showTabFragment(position: Int) {
        // Positions outside 0 to 2 skip the page handling but still ask the host activity to set
        // up its banner click.
        when (position) {

            0 -> {
                if (battingFragment == null) {
                    // If the adapter returns null, the cache stays null and the next call tries
                    // again.
                    battingFragment = pagerAdapter!!.getFragment(position) as LeaderBoardFragment2?
                    battingFragment?.applyFilters(
                        ballType, battingFilter,
                        yearFilter,
                        overFilter,
                        countryFilter,
                        stateFilter,
                        cityFilter
                    )
                } else {
                    // A page that already has its filters is only asked to update the banner.
                    battingFragment?.notifyActivityBanner()
                }
            }

            1 -> {
                if (bowlingFragment == null) {
                    bowlingFragment = pagerAdapter!!.getFragment(position) as LeaderBoardFragment2?
                    bowlingFragment?.applyFilters(
                        ballType, bowlingFilter,
                        yearFilter,
                        overFilter,
                        countryFilter,
                        stateFilter,
                        cityFilter
                    )
                } else {
                    bowlingFragment?.notifyActivityBanner()
                }
            }

            2 -> {
                if (fieldingFragment == null) {
                    fieldingFragment = pagerAdapter!!.getFragment(position) as LeaderBoardFragment2?
                    fieldingFragment?.applyFilters(
                        ballType, fieldingFilter,
                        yearFilter,
                        overFilter,
                        countryFilter,
                        stateFilter,
                        cityFilter
                    )
                } else {
                    fieldingFragment?.notifyActivityBanner()
                }
            }
        }

        (activity as? GlobalLeaderBoardActivityKt)?.setupBannerClick()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.apply {
            // Restores the unselected look that onTabSelected replaced.
            setBackgroundResource(R.drawable.round_corner_gray_fill)
            findViewById<TextView>(R.id.tvTabText)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
        }
    }

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    private fun resetTabViews() {
        // The top card stays hidden and the tab bar is shown with a white background.
        binding?.cardTop?.visibility = View.GONE
        binding?.tabLayout?.visibility = View.VISIBLE
        binding?.tabLayout?.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.white)
        )
    }

    fun getCurrentFilterName(): String? {
        // Returns the current page's career filter name, which is null when no filter is set, or
        // an empty string when the page is unknown or binding is null.
        return when (binding?.leaderPager?.currentItem) {
            0 -> battingFilter?.name
            1 -> bowlingFilter?.name
            2 -> fieldingFilter?.name
            else -> ""
        }
    }

    fun getCurrentListSize(): Int {
        // Looks up the page by selectedTab rather than by the pager's current item; any exception,
        // such as a failed cast, yields 0.
        return try {
            (pagerAdapter?.getFragment(selectedTab) as LeaderBoardFragment2?)
                ?.leaderBoardModels
                ?.size ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getMvpListSize(): Int {
        // Uses the pager's current item, falling back to page 0 when binding is null; a missing
        // page or list gives 0.
        return (pagerAdapter?.getFragment(binding?.leaderPager?.currentItem ?: 0)
                as LeaderBoardFragment2?)
            ?.mvpModels
            ?.size ?: 0
    }

    val currentTabPosition: Int
        get() {
            // Returns 0 when the fragment is detached; otherwise it reads the pager's current
            // item.
            if (!isAdded) return 0
            return binding?.leaderPager?.currentItem!!
        }

    val shareBitmap: Bitmap?
        get() {
            // The title is cleared first, so a missing page or a failure leaves it empty.
            shareTitle = ""

            return try {
                when {
                    // Reads the cached references, so a page not shown since the last applyFilters
                    // returns null instead of a bitmap.
                    binding?.leaderPager?.currentItem == 0 -> {
                        battingFragment?.let { fragment ->
                            val bitmap: Bitmap? = fragment.createShareBitmap()
                            shareTitle = fragment.getShareMessage()
                            bitmap
                        }
                    }

                    binding?.leaderPager?.currentItem == 1 -> {
                        bowlingFragment?.let { fragment ->
                            val bitmap: Bitmap? = fragment.createShareBitmap()
                            shareTitle = fragment.getShareMessage()
                            bitmap
                        }
                    }

                    binding?.leaderPager?.currentItem == 2 -> {
                        fieldingFragment?.let { fragment ->
                            val bitmap: Bitmap? = fragment.createShareBitmap()
                            shareTitle = fragment.getShareMessage()
                            bitmap
                        }
                    }

                    else -> null
                }
            } catch (e: Exception) {
                // Any exception during capture is printed and treated as no bitmap.
                e.printStackTrace()
                null
            }
        }

}
