/*
 * Hosts a pager of TournamentFragment pages inside a parent MyCricketFragmentHome, but builds the
 * adapter and tabs only when setupTabs or setupTabsIfNeeded is called, not when the view is
 * created. setupTabs wires the TabLayout to the pager and, after 100 ms, attaches the listeners.
 * Tab taps and swipes then lead to ensureTabFragment, which loads each page the first time it
 * becomes current and notifies the parent and the activity. The binding is cleared in
 * onDestroyView, so every path reads it null-safely.
 */
package app.matches

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapter.TabPagerAdapter
import app.binding.PlayerStatsBinding
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.TournamentFragment
import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat
import utils.AppUtils
import utils.ToastUtils
import java.util.Locale

class MyTournamentsTabFragment : Fragment(), TabLayout.OnTabSelectedListener {

    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Cached page references, filled by ensureTabFragment the first time that index is current.
     * They are not cleared in onDestroyView, so they outlive a rebuilt view.
     */
    private var firstTabFragment: TournamentFragment? = null
    private var secondTabFragment: TournamentFragment? = null
    private var thirdTabFragment: TournamentFragment? = null

    private var binding: PlayerStatsBinding? = null
    private var firstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = PlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Delayed callbacks compare against this field, so clearing it stops them from touching
        // released views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide cardTop
        binding?.cardTop?.visibility = View.GONE
    }

    fun setupTabs() {
        binding?.let { binding ->
            // Show your TabLayout
            binding.tabLayout.visibility = View.VISIBLE
            binding.cardTop.visibility = View.GONE

            context?.let { context ->
                binding.tabLayout.setBackgroundColor(
                    ToastUtils.getThemeColor(context, R.attr.bgColor)
                )
            }

            binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            binding.tabLayout.tabMode = TabLayout.MODE_AUTO

            // TabPagerAdapter
            pagerAdapter = TabPagerAdapter(childFragmentManager, binding.tabLayout.tabCount)

            // Add tabs
            val args = Bundle().apply { putInt("position", 0) }
            // The adapter is created with the tab count at that moment, then gets one page with
            // "position" 0 and the menu title uppercased in the default locale. With one page, the
            // size check below hides the tab row.
            pagerAdapter?.addFragment(
                TournamentFragment(),
                args,
                getString(R.string.menu_my_tournaments).uppercase(Locale.getDefault())
            )

            val args3 = Bundle().apply { putInt("position", 3) }

            // Setup ViewPager
            binding.leaderPager.offscreenPageLimit = pagerAdapter?.count ?: 0
            binding.leaderPager.adapter = pagerAdapter

            // Connect TabLayout with ViewPager
            binding.tabLayout.setupWithViewPager(binding.leaderPager)

            // Hide TabLayout if only 1 tab
            binding.tabLayout.visibility = if ((pagerAdapter?.getFragments()?.size ?: 0) > 1) View.VISIBLE else View.GONE

            // Custom tab views
            for (i in 0 until pagerAdapter!!.count) {
                // Custom views are set after setupWithViewPager, because that call rebuilds the
                // tabs from the adapter titles and would drop views set earlier.
                val tab = binding.tabLayout.getTabAt(i)
                tab?.setCustomView(pagerAdapter?.getTabView(binding.leaderPager.currentItem, i, requireActivity()))
            }

            // Listeners
            Handler().postDelayed({
                // The identity check skips attaching if the view was destroyed or rebuilt during
                // the 100 ms, so listeners never reach a stale binding.
                if (this.binding === binding) attachTabListeners(binding)
            }, 100)
        }
    }

    /**
     * Loads the first page once, then keeps the tab selection in step with swipes. This fragment
     * as tab listener moves the pager on taps.
     */
    private fun attachTabListeners(binding: PlayerStatsBinding) {
        ensureTabFragment()
        binding.leaderPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    fun setupTabsIfNeeded() {
        // The first call for each view builds the adapter and tabs. Later calls keep the existing
        // pages and only re-run ensureTabFragment after 500 ms.
        if (pagerAdapter == null || binding?.leaderPager?.adapter == null) {
            setupTabs()
        } else {
            // The posted lambda holds this fragment and may run after the view is gone. In that
            // case currentItem falls back to 0 through the null-safe reads.
            Handler().postDelayed({ refreshTabsDelayed(this) }, 500)
        }
    }

    private fun refreshTabsDelayed(fragment: MyTournamentsTabFragment) {
        fragment.ensureTabFragment()
    }

    fun showTabLayoutIfNeeded() {
        (parentFragment as? MyCricketFragmentHome)?.expandCardTop()
        if (binding?.tabLayout?.visibility == View.GONE) {
            // The row expands only while hidden and with more than one page, so a single-page
            // pager keeps it hidden.
            val tabCount = pagerAdapter?.getFragments()?.size ?: 0
            if (tabCount > 1) AppUtils.expand(binding?.tabLayout)
        }
    }

    fun updateTabLayout() {
        (parentFragment as? MyCricketFragmentHome)?.collapseCardTop()
        if (binding?.tabLayout?.visibility == View.VISIBLE) AppUtils.collapse(binding?.tabLayout)
    }

    /**
     * Example: the first visit to index 1 caches the page and reloads it, while a second visit
     * only refreshes the first page and sets up the ad. Index 2 applies the city filter instead of
     * reloading. Other indexes load nothing. The cast throws if the adapter returns another
     * fragment type.
     */
    fun ensureTabFragment() {
        val currentItem = binding?.leaderPager?.currentItem ?: 0
        (parentFragment as? MyCricketFragmentHome)?.checkCurrentPage(currentItem)
        refreshFirstFragment()
        when (currentItem) {
            0 -> if (firstTabFragment == null) {
                firstTabFragment = pagerAdapter?.getFragment(currentItem) as TournamentFragment?
                firstTabFragment?.reloadIfVisible()
            }
            1 -> if (secondTabFragment == null) {
                secondTabFragment = pagerAdapter?.getFragment(currentItem) as TournamentFragment?
                secondTabFragment?.reloadIfVisible()
            }
            2 -> if (thirdTabFragment == null) {
                thirdTabFragment = pagerAdapter?.getFragment(currentItem) as TournamentFragment?
                thirdTabFragment?.applyCityFilter()
            }
        }
        (activity as? NewsFeedActivity)?.setupMyCricketAd()
    }

    fun setCurrentTab(i: Int) {
        // Does nothing before the view exists.
        if (binding?.leaderPager != null) binding?.leaderPager?.currentItem = i
    }

    fun refreshFirstTab() {
        // Reads the page from the adapter instead of the cached field, so it works before
        // ensureTabFragment has run.
        if (binding?.leaderPager?.currentItem == 0) {
            (pagerAdapter?.getFragment(0) as TournamentFragment?)?.openFilter()
        }
    }

    fun refreshFirstFragment() {
        (firstTabFragment)?.refreshHomeList()
    }

    /**
     * Has no effect unless the parent is a MyCricketFragmentHome.
     */
    fun setParentTabIndex(position: Int) {
        (parentFragment as? MyCricketFragmentHome)?.pendingPosition = position
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Syncs the pager to the tapped tab before loading that page.
        binding?.leaderPager?.currentItem = tab.position
        ensureTabFragment()
        val view = tab.customView
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            // The cast throws unless tvTabText is that TextView class. requireActivity throws if
            // the fragment is detached.
            val tvTabText: View = view.findViewById(R.id.tvTabText)
            (tvTabText as TextView).setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.luck.picture.lib.R.color.white
                )
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val view = tab.customView
        if (view != null) {
            // Mirrors the selected styling with a gray fill and black text.
            view.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tvTabText: View = view.findViewById(R.id.tvTabText)
            (tvTabText as TextView).setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.tenbis.library.R.color.black_text
                )
            )
        }
    }

    /**
     * Reselecting a tab neither reloads nor restyles it.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onStop() {
        super.onStop()
    }
}
