/*
 * Hosts a tabbed pager of match award pages. onViewCreated calls setupTabs, which builds a
 * CommonPagerAdapter, binds tabLayout to viewPager and installs custom tab views. Selecting a tab,
 * by tap or swipe, moves the pager, restyles the tab and lazily caches its child fragment through
 * initChildFragment. setData stores the shared matchId that the badges page reads and starts the
 * first page; shareViewClick forwards to the cached HeroesFragmentChild, so it does nothing until
 * that page has been cached.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.login.BadgesFragment
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_match_heroes.*

import java.util.Locale

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [MatchHeroesFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MatchHeroesFragment : Fragment(), TabLayout.OnTabSelectedListener {
    var commentPagerAdapter: CommonPagerAdapter? = null

    var heroesFragmentChild: HeroesFragmentChild? = null
    var badgesFragment: BadgesFragment? = null

    fun setupTabs() {
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.addOnTabSelectedListener(this)

        // Read before setupWithViewPager, so this counts the tabs declared in the layout and sizes
        // the adapter from them.
        val tabCount = tabLayout.tabCount
        commentPagerAdapter = CommonPagerAdapter(childFragmentManager, tabCount)
        commentPagerAdapter?.addFragment(HeroesFragmentChild(), getString(R.string.tab_title_awards).toUpperCase(Locale.getDefault()))

        if ("1".equals("0", true) && commentPagerAdapter != null)
            commentPagerAdapter?.addFragment(
                BadgesFragment(), getString(R.string.title_badges).toUpperCase(
                    Locale.getDefault()
                )
            )

        // setupWithViewPager rebuilds the tabs from the adapter's pages and titles, so custom tab
        // views can only be installed after this call.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(this)
        // Keeps every page retained instead of destroyed when off screen, so cached child
        // fragments stay attached.
        viewPager.offscreenPageLimit = commentPagerAdapter?.count ?: 0
        viewPager.adapter = commentPagerAdapter
        // Feeds swipes back into the tab strip, which makes a swipe reach onTabSelected just like
        // a tap.
        viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                tabLayout
            )
        )

        var tabsCount = tabLayout.tabCount
        // Each tab gets the adapter's custom view; onTabSelected and onTabUnselected look for
        // tvTabText inside it.
        for (i in 0 until tabsCount) {
            var tab = tabLayout.getTabAt(i)
            tab?.customView = commentPagerAdapter?.getTabView(i, requireActivity())
        }
        // The tab strip is hidden when the adapter holds one page or none, since there is nothing
        // to switch between.
        tabLayout.visibility =
            if ((commentPagerAdapter?.count ?: 0) > 1) View.VISIBLE else View.GONE
    }

    /**
     * Caches a page's fragment only once it is attached to an activity and only the first time, so
     * onTabVisible or loadMatchBadges runs once per cached instance. If the page is not yet
     * attached, nothing is stored and a later call retries: setData(42) before attachment does
     * nothing, and the next selection of page 0 caches it and calls onTabVisible.
     */
    fun initChildFragment(position: Int) {
        val fragment = commentPagerAdapter?.getFragment(position)
        if (fragment != null && fragment.activity != null) {
            when (position) {
                0 -> {
                    if (heroesFragmentChild == null) {
                        heroesFragmentChild = fragment as HeroesFragmentChild?
                        heroesFragmentChild?.onTabVisible()
                    }
                }

                1 -> {
                    if (badgesFragment == null) {
                        badgesFragment = fragment as BadgesFragment?
                        badgesFragment?.loadMatchBadges(matchId)
                    }
                }

            }
        }
    }


    /**
     * Stays 0 until setData is called; page 1 loads badges with whatever value it holds when first
     * initialised.
     */
    private var matchId = 0

    @JvmField
    var position = 0

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match_heroes, container, false)
    }

    /**
     * Records the position, moves the pager, initialises the page, then marks the tab with a green
     * fill and white text; onTabUnselected restores the gray fill and black text.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        position = tab.position
        viewPager.setCurrentItem(tab.position)
        initChildFragment(tab.position)
        val v = tab.customView
        if (v != null) {
            v.setBackgroundResource(R.drawable.round_corner_green_fill)
            v.findViewById<TextView>(R.id.tvTabText)
                .setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val v = tab?.customView
        if (v != null) {
            v.setBackgroundResource(R.drawable.round_corner_gray_fill)
            v.findViewById<TextView>(R.id.tvTabText)
                .setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black_text
                    )
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MatchHeroesFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MatchHeroesFragment().apply {
                // Both parameters are ignored and the bundle stays empty.
                arguments = Bundle().apply {

                }
            }
    }

    fun setCurrentPosition(position: Int) {
        // Guards calls made before the view exists, when the synthetic viewPager lookup returns
        // null.
        if (viewPager != null)
            viewPager.currentItem = position
    }

    /**
     * Storing matchId before initChildFragment makes the new id visible to any page initialised
     * afterwards.
     */
    fun setData(matchId: Int) {
        this.matchId = matchId
        initChildFragment(0)
    }

    fun shareViewClick(){
        heroesFragmentChild?.prepareDefaultShare()
    }

    fun scrollToTop(){
    }

}
