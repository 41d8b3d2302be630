/*
 * Shows a bottom sheet of tabbed reaction lists for one news feed post. An "All" tab is always
 * added, plus one tab for each reaction type with a positive count; each tab holds a
 * ReactionsFragmentKt given a card type and the post id. The post id and counts come from
 * arguments supplied by the caller. The tabs and the ViewPager are linked in both directions, then
 * each reaction tab gets an icon view in the same order its page was added. This class also acts
 * as the tab listener that recolours the text of selected tabs.
 */
package com.norvirex.norvirex.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.reaction_bottom_sheet_dialog.view.*

class ReactionPlayersBottomSheetFragmentKt : BottomSheetDialogFragment(), TabLayout.OnTabSelectedListener {

    private var pagerAdapter: CommonPagerAdapter? = null
    // Built with a string template, so a missing id arrives as the text "null".
    private var newsFeedId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.reaction_bottom_sheet_dialog, container, false)
    }

    /**
     * We are loading all details from arguments
     */
    fun loadArguments() {
        // Without arguments, no pages or tabs are created.
        arguments?.let {
            newsFeedId = "${it.getString("extra_news_feed_id")}"

            setupTabs()
        }
    }

    /**
     * Setup tabs
     */
    fun setupTabs() {
        // The !! is only reached through loadArguments, which has already checked that arguments
        // is not null.
        arguments!!.let {
            // These counts are vars because the icon loop below sets each one to zero once its tab
            // has been given an icon; getInt returns 0 for a missing key, which hides that tab.
            var totalAll = it.getInt("extra_total_reaction")
            var totalLike = it.getInt("extra_total_like")
            var totalWellplayed = it.getInt("extra_total_wellplay")
            var totalLove = it.getInt("extra_total_love")
            var totalRespect = it.getInt("extra_total_respect")
            var totalWow = it.getInt("extra_total_wow")
            var totalSad = it.getInt("extra_total_sad")

            requireView().tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            requireView().tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

            // Swiping pages moves the tab indicator, and onTabSelected moves the pager, so the two
            // stay in step.
            requireView().viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().tabLayout))
            requireView().tabLayout.addOnTabSelectedListener(this)
            requireView().tabLayout.visibility = View.VISIBLE

            pagerAdapter = CommonPagerAdapter(childFragmentManager, 7)
            Bundle().let {
                it.putString("cardType", "all")
                it.putString("extra_post_feed_id", newsFeedId)

                val fragment = ReactionsFragmentKt()
                // The All tab title is a string resource formatted with the total count.
                pagerAdapter!!.addFragmentWithBundle(fragment, it, getString(R.string.title_all, totalAll.toString()))
            }

            // Pages are added in the order like, wellplay, love, wow, respect, sad, and only for
            // positive counts; for example, like=3 and love=1 gives the pages All, like, love.
            if (totalLike > 0) {
                Bundle().let {
                    it.putString("cardType", "like")
                    it.putString("extra_post_feed_id", newsFeedId)

                    val fragment = ReactionsFragmentKt()
                    // The title is only the number; the reaction icon is attached later as a
                    // custom tab view.
                    pagerAdapter!!.addFragmentWithBundle(fragment, it, totalLike.toString())
                }
            }
            if (totalWellplayed > 0) {
                Bundle().let {
                    it.putString("cardType", "wellplay")
                    it.putString("extra_post_feed_id", newsFeedId)

                    val fragment = ReactionsFragmentKt()
                    pagerAdapter!!.addFragmentWithBundle(fragment, it, totalWellplayed.toString())
                }
            }
            if (totalLove > 0) {
                Bundle().let {
                    it.putString("cardType", "love")
                    it.putString("extra_post_feed_id", newsFeedId)

                    val fragment = ReactionsFragmentKt()
                    pagerAdapter!!.addFragmentWithBundle(fragment, it, totalLove.toString())
                }
            }
            if (totalWow > 0) {
                Bundle().let {
                    it.putString("cardType", "wow")
                    it.putString("extra_post_feed_id", newsFeedId)

                    val fragment = ReactionsFragmentKt()
                    pagerAdapter!!.addFragmentWithBundle(fragment, it, totalWow.toString())
                }
            }
            if (totalRespect > 0) {
                Bundle().let {
                    it.putString("cardType", "respect")
                    it.putString("extra_post_feed_id", newsFeedId)

                    val fragment = ReactionsFragmentKt()
                    pagerAdapter!!.addFragmentWithBundle(fragment, it, totalRespect.toString())
                }
            }
            if (totalSad > 0) {
                Bundle().let {
                    it.putString("cardType", "sad")
                    it.putString("extra_post_feed_id", newsFeedId)

                    val fragment = ReactionsFragmentKt()
                    pagerAdapter!!.addFragmentWithBundle(fragment, it, totalSad.toString())
                }
            }


            requireView().viewPager.visibility = View.VISIBLE
            // The tabs are built from the adapter's page titles once the adapter is set on the
            // next line.
            requireView().tabLayout.setupWithViewPager(requireView().viewPager)
            requireView().viewPager.adapter = pagerAdapter

            // Index 0 (All) is skipped. On each pass, the first reaction whose count is still
            // positive claims the tab and is then zeroed, which mirrors the order the pages were
            // added. With like=3 and love=1, tabCount is 3: i=1 gets like and i=2 gets love. At
            // i=3 no branch matches, so getTabAt(3), which is out of range, is never dereferenced.
            for (i in 1..requireView().tabLayout.tabCount) {
                if (totalLike > 0) {
                    requireView().tabLayout.getTabAt(i)!!.customView = pagerAdapter!!.getReactionTabView(i, requireActivity(), R.drawable.like_reaction_small)
                    totalLike = 0
                } else if (totalWellplayed > 0) {
                    requireView().tabLayout.getTabAt(i)!!.customView = pagerAdapter!!.getReactionTabView(i, requireActivity(), R.drawable.wellplayed_reaction_small)
                    totalWellplayed = 0
                } else if (totalLove > 0) {
                    requireView().tabLayout.getTabAt(i)!!.customView = pagerAdapter!!.getReactionTabView(i, requireActivity(), R.drawable.love_reaction_small)
                    totalLove = 0
                } else if (totalWow>0) {
                    requireView().tabLayout.getTabAt(i)!!.customView = pagerAdapter!!.getReactionTabView(i, requireActivity(), R.drawable.wow_reaction_small)
                    totalWow = 0
                } else if (totalRespect>0) {
                    requireView().tabLayout.getTabAt(i)!!.customView = pagerAdapter!!.getReactionTabView(i, requireActivity(), R.drawable.respect_reaction_small)
                    totalRespect = 0
                } else if (totalSad>0) {
                    requireView().tabLayout.getTabAt(i)!!.customView = pagerAdapter!!.getReactionTabView(i, requireActivity(), R.drawable.sad_reaction_small)
                    totalSad = 0
                }
            }

            // Keeps every page alive, so swiping never recreates the reaction fragments.
            requireView().viewPager.offscreenPageLimit = pagerAdapter!!.count
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadArguments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        requireView().viewPager.currentItem = tab!!.position
        // Only the reaction tabs have a custom view; the All tab yields null here, so its colour
        // is left unchanged.
        val textView = tab.customView?.findViewById<TextView>(R.id.tvTabText)
        textView?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.orange_light))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val textView = tab!!.customView?.findViewById<TextView>(R.id.tvTabText)
        textView?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_72797f))
    }

    companion object {

        /**
         *
         * @return A new instance of fragment Bottom Sheet.
         */
        fun newInstance(): ReactionPlayersBottomSheetFragmentKt {
            // No arguments are attached here, and the tab content depends entirely on arguments
            // the caller sets.
            val fragment = ReactionPlayersBottomSheetFragmentKt()
            return fragment
        }
    }
}
