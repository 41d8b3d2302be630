/*
 * Hosts a two-page pager of media child fragments, photos first and videos second, for one
 * tournament, with a tab strip that is kept in sync with the pager. The host must call setData
 * after the view exists, because setupViewPager and showTabLayout read view with a non-null
 * assertion. Selecting a tab, or calling setData again, goes through initFragment. It asks the
 * child on that page for its mediaType and starts its content fetch, but only the first time each
 * type is seen.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirex.norvirex.R
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.activity_matches.view.*

class YourAppMediaParentFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {

    companion object {
        fun newInstance(ballType: String?) =
                YourAppMediaParentFragmentKt().apply {

                }
    }

    // Passed to each child through newInstance when the adapter is first built; set only by
    // setData.
    private var tournamentId = 0
    internal var adapter: CommonPagerAdapter? = null
    val RC_FILTER = 501
    internal var position = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_matches, container, false)
    }




    override fun onStop() {
        super.onStop()
    }

    // Moves the pager to the chosen tab, then triggers the one-time content load for that page.
    override fun onTabSelected(tab: TabLayout.Tab?) {

        view!!.pagerMatches.currentItem = tab!!.position
        initFragment(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        showTabLayout()
        onCreatedHook()

    }



    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    // Stores the id before setupViewPager runs, so the children created there receive it.
    fun setData(tournamentId: Int) {
        this.tournamentId = tournamentId
        setupViewPager()

    }

    fun onCreatedHook() {

    }

    // Shows the tab strip and hides the other sections of the shared activity_matches layout that
    // this screen does not use.
    fun showTabLayout() {
        view!!.tabLayoutMatches.visibility = View.VISIBLE
        view!!.layoutNoInternet.visibility = View.GONE
        view!!.collapsing_toolbar.visibility = View.GONE
        view!!.lnr_top.visibility = View.GONE
    }

    // These cached children also act as "already loaded" flags: once one is set, initFragment
    // never fetches that media type again.
    var photosStatsChildFragmentKt: YourAppMediaChildFragmentKt? = null
    var videosStatsChildFragmentKt: YourAppMediaChildFragmentKt? = null
    // The first call builds the adapter with PHOTOS at index 0 and VIDEOS at index 1. Later calls
    // keep the existing children and only re-run initFragment for the current page.
    fun setupViewPager() {
        if (adapter == null) {
            adapter = CommonPagerAdapter(childFragmentManager, view!!.tabLayoutMatches.tabCount)
            view!!.tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED)
            if (adapter != null) {
                adapter!!.addFragment(
                    YourAppMediaChildFragmentKt.newInstance("PHOTOS", tournamentId),
                    getString(R.string.tab_title_photos)
                )

            }
            if (adapter != null) {
                adapter!!.addFragment(
                    YourAppMediaChildFragmentKt.newInstance("VIDEOS", tournamentId),
                    getString(R.string.videos)

                )

            }
            view!!.pagerMatches.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(view!!.tabLayoutMatches))
            view!!.pagerMatches.setAdapter(adapter)
            // The limit equals the page count, which is 2 here. Neither child is torn down when
            // switching tabs, so the cached references keep pointing at live pages.
            view!!.pagerMatches.offscreenPageLimit = if (adapter == null) 2 else adapter!!.count
            view!!.tabLayoutMatches.setupWithViewPager(view!!.pagerMatches)
            view!!.tabLayoutMatches.addOnTabSelectedListener(this)

            // Load the selected tab's content once the pager has laid out its fragments
            Handler(Looper.getMainLooper()).postDelayed(Runnable { initFragment(position) }, 500)

        } else
            initFragment(view!!.pagerMatches.currentItem)


    }



    // For example, position 1 resolves to the VIDEOS child. The first call fetches its content and
    // caches it, and a repeat call does nothing. If there is no adapter, or the page is not a
    // media child, mediaType is null and no branch runs.
    fun initFragment(position: Int) {
        var mediaType = (adapter?.getFragment(position) as YourAppMediaChildFragmentKt?)?.mediaType
        when (mediaType) {
            "PHOTOS" -> {
                if (photosStatsChildFragmentKt == null) {
                    photosStatsChildFragmentKt =
                        (adapter?.getFragment(position) as YourAppMediaChildFragmentKt?)
                    photosStatsChildFragmentKt?.getYourWebPhotoStaticContent(null, null, true)
                }
            }
            "VIDEOS" -> {
                if (videosStatsChildFragmentKt == null) {
                    videosStatsChildFragmentKt =
                        (adapter?.getFragment(position) as YourAppMediaChildFragmentKt?)
                    videosStatsChildFragmentKt?.getYourWebVideoStaticContent(
                        null,
                        null,
                        true
                    )
                }
            }
        }
    }


}
