/*
 * Shows one ball type's leaderboard as three pages (batting, bowling, fielding) in a ViewPager
 * driven by its own TabLayout. onViewCreated reveals the tab bar and builds the pager, then each
 * tab selection runs initFragment after a delay. The first visit to a tab caches its child list
 * fragment and passes it the ball type and filters; later visits only refresh its banner.
 * setFilterType stores new filters and clears every cached child so that each tab reloads on its
 * next visit. The share getter reads the cached child of the current page.
 */
package com.norvirex.norvirex.sidemenu

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.login.TeamFragment
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.tournament.StateType
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

class GlobalLeaderBoardBallTypeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * Created in setupViewPager, so it is null until onViewCreated runs; initFragment dereferences
     * it with !!.
     */
    internal var adapter: CommonPagerAdapter? = null
    var teamsArround: TeamFragment? = null
    /**
     * Cached child pages, filled lazily by initFragment. Null means that tab has not yet been
     * given data under the current filters, and setFilterType resets all three to null.
     */
    var battingLeaderBoardFragmentKt: GlobalLeaderBoardListFragment? = null
    var bowlingLeaderBoardFragmentKt: GlobalLeaderBoardListFragment? = null
    var fieldigLeaderBoardFragmentKt: GlobalLeaderBoardListFragment? = null
    /**
     * Page index that currentPositionItemViewedCount reads to choose a child fragment.
     */
    internal var position: Int = 0
    var ballType: String? = null
    /**
     * Each per-tab filter goes only to its own tab, while the year, over, country, state and city
     * filters are shared by all three tabs.
     */
    var leaderBoardBattingTypeFilter: FilterModel? = null
    var leaderBoardBowlingTypeFilter: FilterModel? = null
    var leaderBoardFieldingTypeFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    val RC_FILTER = 501
    /**
     * Written as a side effect of the shareBitmap getter, so read it only after calling that
     * getter.
     */
    var shareMessage: String? = ""

    /**
     * Gives the current tab's own filter name, which is sent as the "career" analytics value. It
     * is null if that filter is unset and empty for a page outside 0 to 2.
     */
    private fun currentTabFilterName(): String? {
        return when (requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem) {
            0 -> leaderBoardBattingTypeFilter?.name
            1 -> leaderBoardBowlingTypeFilter?.name
            2 -> leaderBoardFieldingTypeFilter?.name
            else -> ""
        }
    }

    /**
     * Hides the top card and shows a white tab bar. It is called before setupViewPager.
     */
    fun showTabLayout() {
        requireView().findViewById<CardView>(R.id.card_top).visibility = View.GONE
        requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.tabLayout).setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    private fun setupViewPager() {
        // This is the tab count declared in the layout at this point, before setupWithViewPager
        // rebuilds the tabs from the adapter.
        val tabCount = requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount
        adapter = CommonPagerAdapter(childFragmentManager, tabCount)

        requireView().findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        // The order of these calls fixes the page indices at 0 batting, 1 bowling and 2 fielding.
        // initFragment, shareBitmap and currentTabFilterName all assume those indices.
        adapter?.addFragment(GlobalLeaderBoardListFragment.newInstance(StateType.BATTING), getString(R.string.batting))
        adapter?.addFragment(GlobalLeaderBoardListFragment.newInstance(StateType.BOWLING), getString(R.string.bowling))
        adapter?.addFragment(GlobalLeaderBoardListFragment.newInstance(StateType.FIELDING), getString(R.string.fielding))

        requireView().findViewById<ViewPager>(R.id.leader_pager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById<TabLayout>(R.id.tabLayout)))
        requireView().findViewById<ViewPager>(R.id.leader_pager).adapter = adapter
        // The limit equals the page count (3), so the pager keeps all pages created while the user
        // switches between tabs.
        requireView().findViewById<ViewPager>(R.id.leader_pager).offscreenPageLimit = adapter!!.count
        // setupWithViewPager replaces the tabs with ones titled from the adapter, so the custom
        // tab views must be attached after it, in the loop below.
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.leader_pager))

        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)

        var i = 0
        val count = requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount
        while (i < count) {
            // i is incremented inside getTabAt, so i - 1 below is the same index. For example, the
            // first pass reads tab 0 and requests tab view 0.
            val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i++)
            tab?.customView = adapter?.getTabView(i - 1, requireActivity())
        }
    }

    /**
     * Size of the item list held by the child at position. It is 0 when the adapter or child is
     * missing, when the child is not a list fragment, when the list is null, or when an exception
     * is thrown.
     */
    val currentPositionItemViewedCount: Int
        get() {
            try {
                var itemArrayList: ArrayList<*>? = null
                val fragment = adapter?.getFragment(position)
                if (fragment != null && fragment is GlobalLeaderBoardListFragment) {
                    itemArrayList = fragment.itemArrayList
                }
                return itemArrayList?.size ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

    val currentTabPosition: Int
        get() {
            // Returns 0 instead of reading the pager when the fragment is not added.
            if (!isAdded)
                return 0
            return requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem
        }

    val shareBitmap: Bitmap?
        get() {
            // Clearing shareMessage first stops a previous tab's message from surviving. If the
            // current tab has no cached child yet, the result is null with an empty message.
            var bitmap: Bitmap? = null
            shareMessage = ""
            try {
                if (requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem == 0 && battingLeaderBoardFragmentKt != null) {
                    bitmap = battingLeaderBoardFragmentKt?.getShareBitmap()
                    shareMessage = battingLeaderBoardFragmentKt?.getShareMessage()
                }
                if (requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem == 1 && bowlingLeaderBoardFragmentKt != null) {
                    bitmap = bowlingLeaderBoardFragmentKt?.getShareBitmap()
                    shareMessage = bowlingLeaderBoardFragmentKt?.getShareMessage()
                }
                if (requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem == 2 && fieldigLeaderBoardFragmentKt != null) {
                    bitmap = fieldigLeaderBoardFragmentKt?.getShareBitmap()
                    shareMessage = fieldigLeaderBoardFragmentKt?.getShareMessage()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return bitmap
        }

    // Loads the tab's data on its first visit, otherwise only refreshes its banner
    fun initFragment(position: Int) {
        // Each branch fetches the child from the adapter once and gives it the ball type, that
        // tab's own filter and the five shared filters. A cached child only gets setBannerMedia.
        when (position) {
            0 -> {
                if (battingLeaderBoardFragmentKt == null) {
                    // If getFragment yields null, the cache stays null and the next call for this
                    // tab tries again.
                    battingLeaderBoardFragmentKt = adapter!!.getFragment(position) as GlobalLeaderBoardListFragment?
                    if (battingLeaderBoardFragmentKt != null && battingLeaderBoardFragmentKt != null)
                        battingLeaderBoardFragmentKt?.setLeaderBoardData(ballType, leaderBoardBattingTypeFilter, yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
                } else {
                    battingLeaderBoardFragmentKt?.setBannerMedia()
                }
            }
            1 -> {
                if (bowlingLeaderBoardFragmentKt == null) {
                    bowlingLeaderBoardFragmentKt = adapter!!.getFragment(position) as GlobalLeaderBoardListFragment?
                    if (bowlingLeaderBoardFragmentKt != null && bowlingLeaderBoardFragmentKt != null)
                        bowlingLeaderBoardFragmentKt?.setLeaderBoardData(ballType, leaderBoardBowlingTypeFilter, yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
                } else {
                    bowlingLeaderBoardFragmentKt?.setBannerMedia()
                }
            }
            2 -> {
                if (fieldigLeaderBoardFragmentKt == null) {
                    fieldigLeaderBoardFragmentKt = adapter!!.getFragment(position) as GlobalLeaderBoardListFragment?
                    if (fieldigLeaderBoardFragmentKt != null && fieldigLeaderBoardFragmentKt != null)
                        fieldigLeaderBoardFragmentKt?.setLeaderBoardData(ballType, leaderBoardFieldingTypeFilter, yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
                } else {
                    fieldigLeaderBoardFragmentKt?.setBannerMedia()
                }
            }
        }

        // The host's ad loads again on every call, whichever branch ran, but only when the host is
        // GlobalLeaderBoardActivityKt.
        if (activity is GlobalLeaderBoardActivityKt) {
            (activity as GlobalLeaderBoardActivityKt).initLeaderBoardAd()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_player_stats, container, false)
    }

    override fun onStop() {
        // Cancels the pending request tagged "get_team_profile" whenever this fragment stops.
        ApiCallManager.cancelCall("get_team_profile")
        super.onStop()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Moves the pager to the tab's page first. A null tab throws here.
        requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem = tab!!.position
        Logger.d("onTabSelected err ${tab.position}  ${(activity as GlobalLeaderBoardActivityKt).findViewById<ViewPager>(R.id.pager).currentItem}")
        // Loading runs 500 ms later through a Handler on the calling thread, using the position
        // captured now.
        Handler().postDelayed({
            initFragment(tab.position)
        }, 500)

        // The selected tab gets a green fill and white text, and onTabUnselected restores gray and
        // black. Custom views exist only after the setupViewPager loop, hence the null check.
        val customView = tab.customView
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_green_fill)
            customView.findViewById<TextView>(R.id.tvTabText).setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }
        try {
            // Logs the uppercased tab text plus each filter name, with null names passed through.
            // Errors are only printed, so the tab switch itself is not interrupted.
            AnalyticsTracker.getInstance(activity)
                .logEvent("ch_leaderboard_tab_visit",
                    arrayOf("tabName", "${tab.text}".toUpperCase(),
                        "ballType", ballType, "year", yearFilter?.name,
                        "country", countyFilter?.name, "state", stateFilter?.name,
                        "city", cityFilter?.name, "over", overSlotFilter?.name,
                        "career", currentTabFilterName()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            customView.findViewById<TextView>(R.id.tvTabText).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
        }
    }

    /**
     * Reselecting a tab neither reloads nor restyles it.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: showTabLayout and setupViewPager both call requireView, which works
        // only after onCreateView has inflated the layout.
        super.onViewCreated(view, savedInstanceState)
        showTabLayout()
        setupViewPager()
    }

    /**
     * Re-runs initFragment for the visible page. A cached child only refreshes its banner, and
     * nothing happens when the fragment is not added.
     */
    fun setCurrentTabBanner() {
        if (!isAdded)
            return
        initFragment(requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem)
    }

    companion object {
        /**
         * ballType is stored in a field, not in the arguments Bundle, and it is read by
         * initFragment and the analytics event.
         */
        fun newInstance(ballType: String?): GlobalLeaderBoardBallTypeFragmentKt {
            val globalLeaderBoardBallTypeFragmentKt = GlobalLeaderBoardBallTypeFragmentKt()
            globalLeaderBoardBallTypeFragmentKt.ballType = ballType
            return globalLeaderBoardBallTypeFragmentKt
        }
    }

    /**
     * Does nothing when the fragment is not added. For example, on the bowling tab (1) the bowling
     * child reloads at once with the new filters. Switching to batting later finds its cache null
     * and calls setLeaderBoardData with the same new filters.
     */
    fun setFilterType(leaderBoardBattingTypeFilter: FilterModel?, leaderBoardBowlingTypeFilter: FilterModel?, leaderBoardFieldingTypeFilter: FilterModel?, yearFilter: FilterModel?, overSlotFilter: FilterModel?, countyFilter: FilterModel?, stateFilter: FilterModel?, cityFilter: FilterModel?) {
        if (!isAdded)
            return
        this.leaderBoardBattingTypeFilter = leaderBoardBattingTypeFilter
        this.leaderBoardBowlingTypeFilter = leaderBoardBowlingTypeFilter
        this.leaderBoardFieldingTypeFilter = leaderBoardFieldingTypeFilter
        this.yearFilter = yearFilter
        this.overSlotFilter = overSlotFilter
        this.countyFilter = countyFilter
        this.stateFilter = stateFilter
        this.cityFilter = cityFilter
        battingLeaderBoardFragmentKt = null
        bowlingLeaderBoardFragmentKt = null
        fieldigLeaderBoardFragmentKt = null
        initFragment(requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem)
    }

}
