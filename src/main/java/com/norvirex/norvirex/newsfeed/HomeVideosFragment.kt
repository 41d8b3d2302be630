/*
 * Hosts a three-page ViewPager driven by a TabLayout and loads each page's content only when its
 * tab is first selected. setupTabs adds the child fragments in a fixed order, and loadTabData
 * relies on that order to cast the fragment at each index; three nullable fields record which
 * pages have already had setData called. Swipes feed back into the tabs, so both swiping and
 * tapping end in onTabSelected, which loads the page, adjusts the hosting NewsFeedActivity's ad
 * area and logs an analytics event. The host starts the first load through setData.
 */
package com.norvirex.norvirex.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import java.util.Locale

/**
 * Hosts the shots, highlights and live video tabs.
 */
class HomeVideosFragment : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * Created in setupTabs, so it is null until onViewCreated has run.
     */
    var commentPagerAdapter: CommonPagerAdapter? = null
    var shotsFragment: ShotsFragment? = null
    var watchHighlightFragment: WatchHighlightFragment? = null
    var liveStreamVideoListingFragmentKt: LiveStreamVideoListingFragmentKt? = null

    /**
     * Index of the last tab passed to onTabSelected, exposed to Java as a plain field.
     */
    @JvmField
    var position: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_videoes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //hide collapsing_toolbar
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.GONE

        //Make sure no-internet layout is hidden by default
        requireView().findViewById<View>(R.id.layoutNoInternet).visibility = View.GONE
        // Both calls look views up with requireView, which only works from onViewCreated onward.
        setupTabs()
        bindRetryButton()
    }

    private fun setupTabs() {
        requireView().findViewById<TabLayout>(R.id.tabLayoutTournament).tabGravity = TabLayout.GRAVITY_FILL
        requireView().findViewById<TabLayout>(R.id.tabLayoutTournament).tabMode = TabLayout.MODE_FIXED
        requireView().findViewById<TabLayout>(R.id.tabLayoutTournament).addOnTabSelectedListener(this)

        commentPagerAdapter = CommonPagerAdapter(childFragmentManager, requireView().findViewById<TabLayout>(R.id.tabLayoutTournament).tabCount)

        // The add order fixes page indices: 0 shots, 1 highlights, 2 live. loadTabData casts
        // against these indices, so reordering the calls breaks those casts.
        commentPagerAdapter?.addFragment(ShotsFragment(), getString(R.string.shots).uppercase(Locale.getDefault()))

        commentPagerAdapter?.addFragment(WatchHighlightFragment(), getString(R.string.highlights).uppercase(Locale.getDefault()))
        commentPagerAdapter?.addFragment(LiveStreamVideoListingFragmentKt(), getString(R.string.live).uppercase(Locale.getDefault()))

        requireView().findViewById<TabLayout>(R.id.tabLayoutTournament).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.pagerTournament))
        // An offscreen limit equal to the page count (three here) keeps every child fragment alive
        // while swiping, so the fragments cached by loadTabData are not rebuilt.
        requireView().findViewById<ViewPager>(R.id.pagerTournament).offscreenPageLimit = commentPagerAdapter?.count?:0
        requireView().findViewById<ViewPager>(R.id.pagerTournament).adapter = commentPagerAdapter
        // Syncs swipes back to the tab strip, which then fires onTabSelected, so swiping loads
        // data the same way a tap does.
        requireView().findViewById<ViewPager>(R.id.pagerTournament).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById(R.id.tabLayoutTournament)))
    }

    /**
     * Used for the shots tab: asks NewsFeedActivity to set up its watch ad, then reserves 65dp of
     * bottom padding on the pager when ads are allowed and admobBannerWatch equals 1. Null
     * settings or any other value leave the padding as it was.
     */
    private fun applyBannerPadding() {
        if(activity is NewsFeedActivity) {
            val newsFeedActivity = activity as NewsFeedActivity?
            newsFeedActivity?.initWatchAd()
        }
        if (requireActivity().checkAllowToDisplayAds() && NorviRex.getInstance().appAdsSettings !=null){
            if (NorviRex.getInstance().appAdsSettings.admobBannerWatch !=null &&
                NorviRex.getInstance().appAdsSettings.admobBannerWatch ==1)
                requireView().findViewById<ViewPager>(R.id.pagerTournament).setPadding(0,
                    0, 0, Utils.convertDp2Pixels(this.activity,65))
        }
    }

    /**
     * Used by the highlights and live tabs; clears the padding that the shots tab may have added.
     */
    private fun hideAdViews() {
        if(activity is NewsFeedActivity) {
            val newsFeedActivity = activity as NewsFeedActivity?
            newsFeedActivity?.lnrAdView?.visibility = View.GONE
            newsFeedActivity?.bannerView?.visibility = View.GONE
        }
        requireView().findViewById<ViewPager>(R.id.pagerTournament).setPadding(0, 0, 0, 0)

    }

    private fun bindRetryButton() {
        requireView().findViewById<Button>(R.id.btnRetry).setOnClickListener { onRetryClicked(this,it) }
    }

    /**
     * Acts only when the network is available, swapping the no-internet layout for the tab layout;
     * offline, a tap changes nothing.
     */
    private fun onRetryClicked(fragment: HomeVideosFragment, it: View) {
        if (Utils.isNetworkAvailable(activity)) {
            requireView().findViewById<RelativeLayout>(R.id.mainLayoutForTab).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.layoutNoInternet).visibility = View.GONE
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        position = tab.position
        requireView().findViewById<ViewPager>(R.id.pagerTournament).currentItem = tab.position
        loadTabData(tab.position)

        // Analytics failures are caught and printed so they cannot interrupt the tab switch;
        // Locale.ROOT makes the uppercased tab name independent of the device locale.
        try {
            AnalyticsTracker.getInstance(activity).logEvent("ch_videos_landing", arrayOf("tabname", tab.text.toString().uppercase(Locale.ROOT)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing, ad handling included, when the pager has no fragment at this index or that
     * fragment is not attached. Each page's setData runs only the first time its tab loads, while
     * ad handling runs on every call; e.g. selecting tab 1 twice calls setData once and
     * hideAdViews twice.
     */
    private fun loadTabData(tabPosition: Int) {
        val commentFragment = commentPagerAdapter?.getFragment(tabPosition)
        if (commentFragment != null && commentFragment.activity != null) {
            when (tabPosition) {
                0 -> {
                    if (shotsFragment == null) {
                        shotsFragment = commentFragment as ShotsFragment
                        shotsFragment?.setData()
                    }
                    applyBannerPadding()
                }
                1 -> {
                    if (watchHighlightFragment == null) {
                        watchHighlightFragment = commentFragment as WatchHighlightFragment
                        watchHighlightFragment?.setData()
                    }
                    hideAdViews()
                }
                2 -> {
                    if (liveStreamVideoListingFragmentKt == null) {
                        liveStreamVideoListingFragmentKt = commentFragment as LiveStreamVideoListingFragmentKt
                        liveStreamVideoListingFragmentKt?.setData()
                    }
                    hideAdViews()
                }
            }
        }
    }

    fun getCurrentTabPosition(): Int {

        // Returns 0 before the fragment is added, where requireView below would throw.
        if (!isAdded)
            return 0

        return requireView().findViewById<ViewPager>(R.id.pagerTournament).currentItem
    }

    /**
     * requireView throws if the view does not exist yet; moving the pager to a different item also
     * selects that tab and so triggers onTabSelected.
     */
    fun setCurrentPosition(position: Int){
        if (requireView().findViewById<ViewPager>(R.id.pagerTournament) != null)
            requireView().findViewById<ViewPager>(R.id.pagerTournament).currentItem = position
    }

    fun scrollToTop() {

    }

    /**
     * Loads tab 0 directly without selecting a tab, so position and analytics stay unchanged.
     */
    fun setData() {
        loadTabData(0)
    }

    companion object {

        /**
         * Creates a new instance of this fragment with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HomeVideosFragment().apply {
                arguments = Bundle()
            }
    }
}
