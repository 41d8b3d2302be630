/*
 * Hosts a tab pager of match lists inside a MyCricketFragmentHome parent. setupViewPager builds a
 * TabPagerAdapter on the child fragment manager, wires it to the TabLayout with custom tab views,
 * then after 100 ms runs updateCurrentTab and attaches the page and tab listeners.
 * updateCurrentTab reads the pager's current page, reports it to the parent and fetches, caches
 * and loads that page's child fragment. The cached child fragments are written to the saved state
 * under fixed keys, and onViewStateRestored reads those keys back through setupViewPager. binding
 * exists only between onCreateView and onDestroyView, so each method that reads it returns or
 * skips while it is null.
 */
package app.matches

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.adapter.TabPagerAdapter
import app.binding.PlayerStatsBinding
import utils.AppUtils
import utils.ToastUtils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.MatchesLiveFragment
import com.norvirex.norvirex.MatchesMyMatchesFragment
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.material.tabs.TabLayout

class MatchesTabFragment : Fragment(), TabLayout.OnTabSelectedListener {
    private var myMatchesFragment: MatchesMyMatchesFragment? = null
    private var followingMatchesFragment: MatchesMyMatchesFragment? = null
    private var liveMatchesFragment: MatchesLiveFragment? = null
    private var pagerAdapter: TabPagerAdapter? = null
    private var binding: PlayerStatsBinding? = null

    /**
     * Collapses the parent's top card and hides the tab strip; the parent call runs even when the
     * view is gone.
     */
    fun refreshTabVisibility() {
        val p = parentFragment
        if (p is MyCricketFragmentHome) p.collapseCardTop()
        val b = binding ?: return
        if (b.tabLayout.visibility == View.VISIBLE) {
            AppUtils.hideView(b.tabLayout)
        }
    }

    fun updateCurrentTab(position: Int) {
        val b = binding
        // The page comes from the pager, not from the argument; with no view it falls back to page
        // 0.
        val pos = b?.leaderPager?.currentItem ?: 0
        val p = parentFragment
        if (p is MyCricketFragmentHome) p.checkCurrentPage(pos)
        // Runs on every call, whatever the page, before any page-specific loading.
        reloadMyMatches()

        when (pos) {
            0 -> {
                // A position argument of 1 forces page 0 to re-fetch and load with the filter
                // arguments (1, "3"). Any other value loads it unfiltered, and only the first
                // time, while the cache is empty. onTabSelected passes 0, so returning to page 0
                // does not reload it.
                if (myMatchesFragment == null || position == 1) {
                    myMatchesFragment =
                        pagerAdapter?.getFragment(pos) as MatchesMyMatchesFragment?
                    if (position == 1) {
                        myMatchesFragment?.loadFiltered(1, "3")
                    } else {
                        myMatchesFragment?.loadFiltered(0, null)
                    }
                }
            }

            1 -> {
                // Pages 1 and 2 fetch and load only on their first visit; after that the cached
                // reference stays non-null.
                if (followingMatchesFragment == null) {
                    followingMatchesFragment =
                        pagerAdapter?.getFragment(pos) as MatchesMyMatchesFragment?
                    followingMatchesFragment?.showFollowing()
                }
            }

            2 -> {
                if (liveMatchesFragment == null) {
                    liveMatchesFragment =
                        pagerAdapter?.getFragment(pos) as MatchesLiveFragment?
                    liveMatchesFragment?.changeCity()
                }
            }
        }

        (activity as? NewsFeedActivity)?.setupMyCricketAd()
    }

    fun setupViewPager(position: Int, savedInstanceState: Bundle?) {
        val b = binding ?: return
        b.tabLayout.visibility = View.VISIBLE
        b.cardTop.visibility = View.GONE

        context?.let { ctx ->
            val tabsBackground: Int = ToastUtils.getThemeColor(ctx, R.attr.bgColor)
            b.tabLayout.setBackgroundColor(tabsBackground)
        }

        b.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        b.tabLayout.tabMode = TabLayout.MODE_AUTO

        // Built on childFragmentManager so the page fragments belong to this fragment and go into
        // its saved state.
        pagerAdapter = TabPagerAdapter(childFragmentManager, b.tabLayout.tabCount)

        if (savedInstanceState != null) {
            val restoredMyMatches =
                childFragmentManager.getFragment(savedInstanceState, "MY_MATCHES") as MatchesMyMatchesFragment?
            val restoredFollowing =
                childFragmentManager.getFragment(savedInstanceState, "MY_FOLLOWING_MATCHES") as MatchesMyMatchesFragment?
            val restoredLive =
                childFragmentManager.getFragment(savedInstanceState, "ALL_MATCHES") as MatchesLiveFragment?

            pagerAdapter?.addFragment(restoredMyMatches ?: MatchesMyMatchesFragment(), getString(R.string.fr_my_matches))
        } else {
            pagerAdapter?.addFragment(myMatchesFragment ?: MatchesMyMatchesFragment(), getString(R.string.fr_my_matches))
        }

        // A limit equal to the page count keeps every page's fragment alive while it is off
        // screen, rather than destroying it.
        b.leaderPager.offscreenPageLimit = pagerAdapter?.count ?: 0
        b.leaderPager.adapter = pagerAdapter
        b.tabLayout.setupWithViewPager(b.leaderPager)
        // The tab strip is shown only when the adapter holds more than one fragment, so one page
        // gives a hidden strip.
        b.tabLayout.visibility = if ((pagerAdapter?.fragments?.size ?: 0) > 1) View.VISIBLE else View.GONE

        // Must follow setupWithViewPager, which creates the tabs that getTabAt returns. Each view
        // is styled against the pager's current item.
        for (i in 0 until pagerAdapter!!.count) {
            val tab = b.tabLayout.getTabAt(i) ?: continue
            val view = pagerAdapter?.getTabView(
                b.leaderPager.currentItem,
                i,
                requireActivity()
            )
            tab.customView = view
        }

        // The listeners are attached only inside the delayed block, so tab selection during setup
        // does not reach onTabSelected. The block keeps the binding captured when it was posted.
        Handler().postDelayed({
            updateCurrentTab(position)
            b.leaderPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(b.tabLayout))
            b.tabLayout.addOnTabSelectedListener(this)
        }, 100)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Moves the pager first, so that updateCurrentTab reads the newly chosen page.
        binding?.leaderPager?.currentItem = tab.position
        updateCurrentTab(0)
        tab.customView?.let { v ->
            v.setBackgroundResource(R.drawable.round_corner_green_fill)
            (v.findViewById<View>(R.id.tvTabText) as TextView).setTextColor(
                ContextCompat.getColor(requireActivity(), com.luck.picture.lib.R.color.white)
            )
        }
    }

    /**
     * Reverses the selected styling: a gray background and dark text.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.let { v ->
            v.setBackgroundResource(R.drawable.round_corner_gray_fill)
            (v.findViewById<View>(R.id.tvTabText) as TextView).setTextColor(
                ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.black_text)
            )
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    fun reloadMyMatches() {
        myMatchesFragment?.notifyParentListener()
    }

    fun setCurrentTab(position: Int) {
        binding?.leaderPager?.setCurrentItem(position)
    }

    fun selectTabWhenReady(position: Int) {
        // A call while the current view has no pager adapter builds the pager, which itself
        // schedules updateCurrentTab; later calls only update the tab.
        if (pagerAdapter == null || binding?.leaderPager?.adapter == null) {
            setupViewPager(position, null)
        } else {
            // Uses the same 100 ms delay as the initial setup path.
            Handler().postDelayed({ updateCurrentTab(position) }, 100)
        }
    }

    fun openFilterForMyMatches() {
        // Acts only while page 0 is showing; on any other page the call does nothing.
        if (binding?.leaderPager?.currentItem == 0) {
            val fragment = pagerAdapter?.getFragment(0) as MatchesMyMatchesFragment?
            fragment?.openFilter()
        }
    }

    fun showTabsIfNeeded() {
        (parentFragment as? MyCricketFragmentHome)?.expandCardTop()
        val b = binding ?: return
        // Applies the same rule as setup: the tabs are shown again only if more than one page
        // exists.
        if (b.tabLayout.visibility == View.GONE && (pagerAdapter?.fragments?.size ?: 0) > 1) {
            AppUtils.showView(b.tabLayout)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    fun setParentSelectedTab(index: Int) {
        (parentFragment as? MyCricketFragmentHome)?.lastFilter = index
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = PlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that no views are held after the view is destroyed; every other method
        // null-checks it.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        myMatchesFragment?.let {
            // putFragment requires the fragment to be in this manager right now. The identity
            // check skips a cached instance the manager no longer holds, and a duplicate with the
            // same class would not count.
            if (childFragmentManager.fragments.any { it === myMatchesFragment })
                childFragmentManager.putFragment(outState, "MY_MATCHES", it)
        }

        followingMatchesFragment?.let {
            if (childFragmentManager.fragments.any { it === followingMatchesFragment })
                childFragmentManager.putFragment(outState, "MY_FOLLOWING_MATCHES", it)
        }

        liveMatchesFragment?.let {
            if (childFragmentManager.fragments.any { it === liveMatchesFragment })
                childFragmentManager.putFragment(outState, "ALL_MATCHES", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top card starts hidden; setupViewPager hides it again when it builds the pager.
        binding?.cardTop?.visibility = View.GONE
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a restore rebuilds the pager here. Without saved state it is built when
        // setupViewPager or selectTabWhenReady is called.
        if (savedInstanceState != null) {
            setupViewPager(position = 0, savedInstanceState = savedInstanceState)
        }
    }
}
