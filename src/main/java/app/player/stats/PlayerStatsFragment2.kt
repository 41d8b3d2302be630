/*
 * Shows a player's batting and bowling stats in two pager tabs, and sends the insights button to
 * insights, an upgrade screen or a device alert depending on login and pro status. The player id
 * can arrive before or after the view exists: setPlayerId builds the pager when the view exists,
 * and onViewCreated builds it when an id was already set. The pager is built once per view. Each
 * tab's stats fragment is fetched from the adapter and given the player id lazily in selectTab,
 * the first time that position is selected. Those cached references are cleared when the id
 * changes or the view is destroyed.
 */
package app.player.stats

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.adapter.TabPagerAdapter
import app.binding.PlayerStatsBinding
import utils.AppUtils
import utils.ToastUtils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.GlobalSearchActivityV1
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.material.tabs.TabLayout

class PlayerStatsFragment2 : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * Zero means no player has been set yet, and onViewCreated then skips building the pager.
     */
    private var playerId = 0
    private var _binding: PlayerStatsBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, so code that may run
     * outside it reads _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * A non-null value means that tab's fragment has already been given the current player id;
     * null makes the next selectTab for that position fetch it again and pass the id.
     */
    private var battingFragment: PlayerStatsFragment3? = null
    private var bowlingFragment: PlayerStatsFragment3? = null
    private val requestCode = 501

    override fun onCreate(savedInstanceState: Bundle?) {
        // The options menu is enabled only under that host, so the menu callbacks further down run
        // only there.
        if (activity is NewsFeedActivity) {
            setHasOptionsMenu(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PlayerStatsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabBar()
        bindClickListeners()
        // If setPlayerId ran before the view existed, its setupViewPager call returned early, so
        // the pager is built here.
        if (playerId != 0) {
            setupViewPager()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Dropping the adapter makes the next view build a fresh pager instead of only refreshing
        // a tab on an adapter tied to the old views.
        pagerAdapter = null
        battingFragment = null
        bowlingFragment = null
    }

    fun bindClickListeners() {
        binding.btnViewInsights.setOnClickListener { openPlayerInsights(it) }
        binding.cardAnalyse.setOnClickListener { onSecondaryClick(it) }
    }

    /**
     * Checks run in this order: logged-out users get a toast; pro users on a valid device open
     * insights, subject to the profile-data check; pro users on any other device get an alert
     * dialog; non-pro users open insights only for their own id and otherwise go to the upgrade
     * screen.
     */
    fun openPlayerInsights(view: View?) {
        // Analytics errors are caught and printed so they never stop the navigation that follows.
        try {
            AnalyticsTracker.getInstance(getActivity())
                .logEvent("From_Player_Profile_Stats_Tab_To_Player_Insights")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg))
            return
        }

        val user = NorviRex.getInstance().currentUser;
        if (user.getIsPro() == 1) {
            if (user.getIsValidDevice() == 1) {
                // Null when the host is not PlayerProfileActivity.
                var profileActivity =
                    (activity as? PlayerProfileActivity);
                // With no profile host or no profile data loaded yet, insights open without the
                // empty-insights check below.
                if (profileActivity?.profileData == null) {
                    val intent =
                        Intent(getActivity(), PlayerInsighsActivity::class.java);
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("pro_from_tag", "StatsTab");
                    startActivity(intent);

                } else {

                    // Reached only under a profile host whose data is loaded, so the insights list
                    // must hold at least one item; a null or empty list counts as size 0 and shows
                    // the no-insights toast instead.
                    if ((activity as PlayerProfileActivity).profileData != null
                        && ((activity as PlayerProfileActivity).playerInsights?.items?.size ?: 0) > 0
                    ) {
                        val intent = Intent(
                            getActivity(),
                            PlayerInsighsActivity::class.java
                        );
                        intent.putExtra("pro_from_tag", "StatsTab");
                        intent.putExtra("playerId", playerId);
                        startActivity(intent);

                    } else {
                        ToastUtils.showToast(
                            getActivity(),
                            getString(R.string.no_player_insights)
                        )
                    }
                }
            } else {
                // Using the child fragment manager ties the dialog to this fragment rather than to
                // the activity.
                val fragmentManager = childFragmentManager
                val newFragment: InsightsAlertFragment = InsightsAlertFragment.newInstance()
                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                newFragment.setCancelable(true)
                newFragment.show(fragmentManager, "fragment_alert")
            }
        } else {
            // A non-pro user can still reach insights when the shown player is their own account.
            if (playerId == NorviRex.getInstance().currentUser.userId) {
                try {
                    AnalyticsTracker.getInstance(getActivity())
                        .logEvent(
                            "my_performance_visit",
                            "source",
                            "player_profile_stats_tab",
                            "is_pro",
                            (user.getIsPro() == 1).toString()
                        )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace();
                }
                val intent = Intent(
                    getActivity(),
                    PlayerInsighsActivity::class.java
                );
                intent.putExtra("playerId", playerId);
                intent.putExtra("pro_from_tag", "StatsTab");
                startActivity(intent);
            } else {
                var intent = Intent(getActivity(), GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "PLAYER_STAT_PRO")
                intent.putExtra("isProFromType", "player")
                intent.putExtra("isProFromTypeId", playerId)
                startActivity(intent)
                AppUtils.applyAlternateOpenTransition(getActivity(), true)
            }

        }

    }

    /** Forwards the click to the insights button. */
    fun onSecondaryClick(view: View?) {
        // The safe call makes a click that arrives after the view is torn down do nothing.
        _binding?.btnViewInsights?.callOnClick()
    }

    /**
     * Clearing both cached children makes selectTab pass the new id to each tab again; if the view
     * does not exist yet, setupViewPager returns at once and onViewCreated builds the pager later.
     */
    fun setPlayerId(id: Int) {
        playerId = id
        battingFragment = null
        bowlingFragment = null
        setupViewPager()
    }

    fun setupTabBar() {
        _binding?.cardTop?.visibility = View.GONE
        _binding?.tabLayout?.visibility = View.VISIBLE
        _binding?.tabLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                com.luck.picture.lib.R.color.white
            )
        )
    }

    fun setupViewPager() {
        // Nothing to set up while the view does not exist
        val binding = _binding ?: return
        // Built once per view; later calls only refresh the current tab so the
        // adapter and listeners are not added twice.
        if (pagerAdapter == null) {
            pagerAdapter = TabPagerAdapter(
                childFragmentManager,
                binding.tabLayout.tabCount
            )

            binding.tabLayout.tabMode = TabLayout.MODE_FIXED

            pagerAdapter?.addFragment(PlayerStatsFragment3.newInstance("batting"), getString(R.string.batting))
            pagerAdapter?.addFragment(PlayerStatsFragment3.newInstance("bowling"), getString(R.string.bowling))

            // Keeps the tab indicator in step when the user swipes the pager.
            binding.leaderPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
            binding.leaderPager.adapter = pagerAdapter
            // Keeps every page alive so switching tabs does not recreate the stats fragments; the
            // value 4 is used only when the adapter is null.
            binding.leaderPager.offscreenPageLimit = pagerAdapter?.count ?: 4

            binding.tabLayout.setupWithViewPager(binding.leaderPager)
            binding.tabLayout.addOnTabSelectedListener(this)


            binding.lnrMainData.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.luck.picture.lib.R.color.white
                )
            )


            // Runs after setupWithViewPager, which rebuilds the tabs from the adapter, so the
            // custom views set here are not replaced.
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                if (tab != null) {
                    tab.customView = pagerAdapter?.getTabView(i, requireActivity())
                }
            }


            // Selecting the first tab is deferred so the pager can attach its pages before
            // selectTab asks the adapter for them and passes the player id.
            Handler(Looper.getMainLooper()).postDelayed({
                selectFirstTab()
            }, 500)

        } else {
            // On an existing pager this only re-applies the current page, which passes the id to
            // that page's child if setPlayerId cleared it.
            selectTab(binding.leaderPager.currentItem)
        }
    }

    /**
     * Restores the gray background and black text on the tab being left; onTabSelected applies the
     * green background with white text.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tvTabText = tabView.findViewById<TextView>(R.id.tvTabText)
            tvTabText.setTextColor(ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.black_text))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Moves the pager to the chosen tab, then passes the player id to that tab's fragment if
        // it has not been set up yet.
        _binding?.leaderPager?.currentItem = tab!!.position
        selectTab(tab!!.position)

        val tabView = tab.customView

        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tvTabText = tabView.findViewById<TextView>(R.id.tvTabText)
            tvTabText.setTextColor(ContextCompat.getColor(requireActivity(), com.luck.picture.lib.R.color.white))
        }
    }

    fun openChat() {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg))
            return
        }

        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent(
                "chat_button_click",
                "userid",
                NorviRex.getInstance().currentUser.userId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intent = Intent(getActivity(), ChatUserModulesActivity::class.java)
        startActivity(intent)
    }
    /**
     * Adjusts the menu inflated in onCreateOptionsMenu: the filter action is hidden and the chat
     * action is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val filterItem = menu.findItem(R.id.action_filter)
        filterItem.isVisible = false
        val moreItem = menu.findItem(R.id.action_chat_msg)
        moreItem.isVisible = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_seach_filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items still fall through, so the returned value always comes from the
        // superclass.
        when (item.itemId) {
            R.id.action_chat_msg -> openChat()
            R.id.action_search -> {
                val intent = Intent(getActivity(), GlobalSearchActivityV1::class.java)
                intent.putExtra("extra_search_type", "global")
                startActivity(intent)
                AppUtils.applyActivityTransition(getActivity(), true)
                try {
                    AnalyticsTracker.getInstance(getActivity())
                        .logEvent("global_search_visit", "type", "My_Highlights")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        }
        return super.onOptionsItemSelected(item)
    }

    fun selectFirstTab() {
        selectTab(0)
    }

    /**
     * Only positions 0 and 1 set up a child. For example, after setPlayerId(42) while page 1 is
     * shown, bowlingFragment is fetched again and given 42, and batting waits until tab 0 is
     * selected. Any other position skips setup but still refreshes the header.
     */
    fun selectTab(tab: Int) {
        when (tab) {
            0 -> {
                if (battingFragment == null) {
                    battingFragment = pagerAdapter?.getFragment(tab) as PlayerStatsFragment3?
                    battingFragment?.setPlayerArguments(playerId, null, null, null, null, null, null, 0, null, null, null)
                }
            }
            1 -> {
                if (bowlingFragment == null) {
                    bowlingFragment = pagerAdapter?.getFragment(tab) as PlayerStatsFragment3?
                    bowlingFragment?.setPlayerArguments(playerId, null, null, null, null, null, null, 0, null, null, null)
                }
            }
        }
        // The profile host's header is refreshed on every selection, including repeat selections
        // of a tab already set up.
        if (activity is PlayerProfileActivity) {
            (activity as PlayerProfileActivity).refreshHeader()
        }
    }
}
