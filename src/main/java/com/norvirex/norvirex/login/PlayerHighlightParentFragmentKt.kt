/*
 * Shows a player's batting and bowling highlights as two tabs over a view pager. A button and a
 * card send the user to player insights, a devices dialog, a warning or the upgrade screen.
 * onViewCreated only shows the tab bar and binds clicks. The pager is built on the first setData
 * call, which must come after the view exists because every step uses requireView. Each child page
 * gets the player id lazily, the first time its position is initialized after a setData, and each
 * initialization also asks a PlayerProfileActivity host to load its ad.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class PlayerHighlightParentFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * Stays 0 until setData supplies the player. It is also compared with the signed-in user's id
     * to decide access for non-pro users.
     */
    private var playerId = 0
    /**
     * Null until the first setupTabsAndPager builds the pager. Once it is set, later setData calls
     * re-initialize the current page instead of rebuilding.
     */
    internal var adapter: CommonPagerAdapter? = null
    /**
     * A null reference means this page has not yet received the current player id. setData clears
     * both so initFragment fetches and feeds them again.
     */
    var battingHighlightChildFragment: PlayerHighlightChildFragment? = null
    var bowlingHighlightChildFragment: PlayerHighlightChildFragment? = null
    val RC_FILTER = 501


    /**
     * Checks run in order: logged out, then pro flag, then device validity, then the host's match
     * list. The analytics call is wrapped so a logging failure does not stop navigation.
     */
    private fun onViewInsightsClick(view: View) {
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent("From_Player_Profile_Stats_Tab_To_Player_Insights")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (NorviRex.getInstance().isLoggedOut) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
            return
        }

        val currentUser: User = NorviRex.getInstance().currentUser
        if (currentUser.isPro == 1) {
            if (currentUser.isValidDevice == 1) {
                // With no matches fragment on the host, insights open directly. With one, they
                // open only when its match list is non-empty; otherwise a no-insights warning is
                // shown.
                if ((activity as PlayerProfileActivity).matchesFragment == null) {
                    val intent = Intent(activity, PlayerInsighsActivity::class.java)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("pro_from_tag", "StatsTab")
                    startActivity(intent)
                } else {
                    if ((activity as PlayerProfileActivity).matchesFragment != null && (activity as PlayerProfileActivity).matchesFragment?.matchItems?.isNotEmpty()!!) {
                        val intent = Intent(activity, PlayerInsighsActivity::class.java)
                        intent.putExtra("pro_from_tag", "StatsTab")
                        intent.putExtra("playerId", playerId)
                        startActivity(intent)
                    } else {
                        activity.showBottomWarningBar(getString(R.string.no_player_insights)
                        )
                    }
                }
            } else {
                // A pro user on a device not flagged valid gets the devices dialog, hosted by the
                // child fragment manager and dismissable.
                val ft = childFragmentManager
                val devicesFragment = DevicesFragment.newInstance()
                devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                devicesFragment.isCancelable = true
                devicesFragment.show(ft, "fragment_alert")
            }
        } else {

            // Non-pro users may still open insights for their own profile
            if (playerId == NorviRex.getInstance().currentUser.userId) {

                try {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent(
                            "my_performance_visit",
                            "source",
                            "player_profile_stats_tab",
                            "is_pro",
                            "" + (currentUser.isPro == 1)
                        )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                val intent = Intent(activity, PlayerInsighsActivity::class.java)
                intent.putExtra("playerId", playerId)
                intent.putExtra("pro_from_tag", "StatsTab")
                startActivity(intent)
            } else {
                // Any other player's profile sends a non-pro user to the upgrade screen, tagged
                // with that player's id, using a slide transition.
                val i = Intent(activity, GoProActivityKt::class.java)
                i.putExtra("pro_from_tag", "PLAYER_STAT_PRO")
                i.putExtra("isProFromType", "player")
                i.putExtra("isProFromTypeId", playerId)
                startActivity(i)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }

    private fun onAnalyseClick(view: View) {
        // Reuses the button's listener so the card and the button follow the same path. This does
        // nothing until bindClickListeners has set that listener.
        requireView().findViewById<TextView>(R.id.btn_ViewInsights).callOnClick()
    }


    private fun initFirstFragment() {
        initFragment(0)
    }

    fun bindClickListeners() {
        requireView().findViewById<TextView>(R.id.btn_ViewInsights).setOnClickListener {
            onViewInsightsClick(it)
        }

        requireView().findViewById<CardView>(R.id.cardAnalyse).setOnClickListener {
            onAnalyseClick(it)
        }
    }

    fun setupTabLayoutView() {
        requireView().findViewById<CardView>(R.id.card_top).visibility = View.GONE
        requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setBackgroundColor(requireActivity().let {
                ContextCompat.getColor(
                    it,
                    R.color.white
                )
            })
    }

    fun setupTabsAndPager() {
        if (adapter == null) {
            adapter = CommonPagerAdapter(
                childFragmentManager,
                requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount
            )
            requireView().findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
            // The order of adding fixes the positions: batting is page 0 and bowling is page 1,
            // matching the two cases in initFragment.
            adapter?.addFragment(
                PlayerHighlightChildFragment.newInstance("batting"),
                getString(R.string.batting)
            )
            adapter?.addFragment(
                PlayerHighlightChildFragment.newInstance("bowling"),
                getString(R.string.bowling)
            )

            requireView().findViewById<ViewPager>(R.id.leader_pager)
                .addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                        requireView().findViewById(
                            R.id.tabLayout
                        )
                    )
                )
            requireView().findViewById<ViewPager>(R.id.leader_pager).adapter = adapter
            // Two pages are added, so this evaluates to 2 and keeps both pages alive. The 4
            // applies only if the adapter were null.
            requireView().findViewById<ViewPager>(R.id.leader_pager).offscreenPageLimit =
                adapter?.count ?: 4
            // Binding refills the tab bar from the adapter's pages, so the custom-view loop below
            // must come after this call.
            requireView().findViewById<TabLayout>(R.id.tabLayout)
                .setupWithViewPager(
                    requireView().findViewById(
                        R.id.leader_pager
                    )
                )
            requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
            requireView().findViewById<LinearLayout>(R.id.lnrMainData)
                .setBackgroundColor(
                    requireActivity().let {
                        ContextCompat.getColor(
                            it,
                            R.color.white
                        )
                    })

            // iterate over all tabs and set the custom view
            for (i in 0 until requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount) {
                // onTabSelected and onTabUnselected style these custom views through safe calls,
                // so a tab without one keeps its default look.
                val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)
                tab?.customView = adapter?.getTabView(i, requireActivity())
            }

            // On the first build, page 0 is initialized after a 500 ms delay on the main thread.
            // Other pages are initialized as their tabs are selected.
            Handler(Looper.getMainLooper()).postDelayed({ initFirstFragment() }, 500)
        } else {
            // On later setData calls, only the visible page gets the new id at once. For example,
            // on the bowling tab, setData(42) feeds bowling now and batting on its next selection.
            initFragment(requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem)
        }
    }

    /**
     * Positions other than 0 and 1 set no child but still request the host's ad. The ad request
     * runs on every call, including repeat selections.
     */
    fun initFragment(position: Int) {

        when (position) {
            0 -> {
                if (battingHighlightChildFragment == null) {
                    // Once assigned, the child is not fed again until setData clears it, so
                    // reselecting the tab does not reload data.
                    battingHighlightChildFragment = adapter?.getFragment(position) as PlayerHighlightChildFragment?
                    battingHighlightChildFragment?.setData(playerId)
                }
            }
            1 -> {
                if (bowlingHighlightChildFragment == null) {
                    bowlingHighlightChildFragment = adapter?.getFragment(position) as PlayerHighlightChildFragment?
                    bowlingHighlightChildFragment?.setData(playerId)
                }
            }
        }

        // Load the ad on the host activity
        if (activity is PlayerProfileActivity) {
            (activity as PlayerProfileActivity).initAd()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_player_stats, container, false)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Moves the pager to the tapped tab and feeds that page if needed. It then gives the tab
        // the green filled background with white text.
        requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem = tab!!.position
        initFragment(tab.position)
        tab.customView?.setBackgroundResource(R.drawable.round_corner_green_fill)
        tab.customView?.findViewById<TextView>(R.id.tvTabText)?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.setBackgroundResource(R.drawable.round_corner_gray_fill)
        tab?.customView?.findViewById<TextView>(R.id.tvTabText)?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabLayoutView()
        bindClickListeners()
    }

    fun setData(playerId: Int) {
        // Clearing both children first makes the new id reach each page on its next
        // initialization, instead of the pages keeping the previous player.
        this.playerId = playerId
        battingHighlightChildFragment = null
        bowlingHighlightChildFragment = null
        setupTabsAndPager()
    }
}
