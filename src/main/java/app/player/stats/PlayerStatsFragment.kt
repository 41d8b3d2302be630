/*
 * Shows a player's statistics as three swipeable tabs (batting, bowling, fielding) and sends the
 * insights button to the right screen for the current user. The host calls setPlayerData, which
 * stores the player fields, forgets which tabs were loaded and calls setupTabs. setupTabs builds
 * the pager and tab strip once per view, then loads a tab through loadTabFragment. loadTabFragment
 * gives a tab's PlayerSkillFragment the stored fields the first time that tab is shown after each
 * setPlayerData, then tells a PlayerProfileActivity host that a tab loaded. Selecting a tab
 * restyles its custom view and logs an analytics event.
 */
package app.player.stats

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.adapter.TabPagerAdapter
import app.api.ApiClient
import app.binding.PlayerStatsBinding
import utils.AppUtils
import utils.ToastUtils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.google.android.material.tabs.TabLayout

/**
 * Registers itself as the tab listener, so tab changes from taps or swipes both go through
 * onTabSelected and onTabUnselected below.
 */
class PlayerStatsFragment : Fragment(), TabLayout.OnTabSelectedListener {

    // VIEW BINDING
    private var binding: PlayerStatsBinding? = null

    // ADAPTER & FRAGMENTS
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Each of these three fields holds a tab's fragment once it has received the current player
     * data. Null means the tab still needs loadPlayerData, and setPlayerData resets all three to
     * null.
     */
    private var battingFragment: PlayerSkillFragment? = null
    private var bowlingFragment: PlayerSkillFragment? = null
    private var fieldingFragment: PlayerSkillFragment? = null

    // STATE
    private var selectedTab = 0

    // DATA
    private var playerId = 0
    /**
     * These values are passed unchanged, in this order, to every
     * PlayerSkillFragment.loadPlayerData call.
     */
    private var playerName: String? = null
    private var playerRole: String? = null
    private var battingStyle: String? = null
    private var bowlingStyle: String? = null
    private var teamName: String? = null
    private var playerCountry: String? = null
    private var playerAge = 0
    private var seriesName: String? = null
    private var matchFormat: String? = null


    private val requestCode = 501

    companion object {

    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        // Every binding access in this class uses a safe call, so work that runs after
        // onDestroyView does nothing instead of crashing.
        binding = PlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing pagerAdapter along with the binding makes the next view build a fresh adapter
        // and tab set in setupTabs.
        binding = null
        pagerAdapter = null
    }

    override fun onStop() {
        // Asks ApiClient to cancel the call tagged "get_team_profile" before the fragment stops.
        ApiClient.cancel("get_team_profile")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInitialViews()
        bindClickListeners()
    }

    private fun bindClickListeners() {

        binding?.btnViewInsights?.setOnClickListener {
            try {
                // Analytics calls are wrapped so that a logging failure only prints a stack trace
                // and never blocks the navigation below.
                AnalyticsTracker.getInstance(activity).logEvent("From_Player_Profile_Stats_Tab_To_Player_Insights")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Decision order: logged out gives a toast; a pro user on a valid device opens
            // insights; a pro user on another device gets an alert dialog; a non-pro user opens
            // insights only on their own profile and otherwise goes to the upgrade screen.
            if (NorviRex.getInstance().isLoggedOut)
                ToastUtils.showToast(activity, getString(R.string.please_login_msg))
            else {
                val user = NorviRex.getInstance().currentUser
                if (user.isPro == 1) {
                    if (user.isValidDevice == 1) {
                        // The cast with !! assumes the host is a PlayerProfileActivity; any other
                        // host throws here. A null playerInsights opens the insights screen, while
                        // a loaded but empty list shows the no-insights toast instead.
                        if ((activity as PlayerProfileActivity?)!!.playerInsights == null) {
                            val intent =
                                Intent(activity, PlayerInsighsActivity::class.java)
                            intent.putExtra("playerId", playerId)
                            intent.putExtra("pro_from_tag", "StatsTab")
                            startActivity(intent)
                        } else if ((activity as PlayerProfileActivity?)!!.playerInsights != null &&
                            (activity as PlayerProfileActivity?)!!.playerInsights.items.size > 0
                        ) {
                            val intent =
                                Intent(activity, PlayerInsighsActivity::class.java)
                            intent.putExtra("pro_from_tag", "StatsTab")
                            intent.putExtra("playerId", playerId)
                            startActivity(intent)
                        } else {
                            ToastUtils.showToast(activity, getString(R.string.no_player_insights))
                        }
                    } else {
                        // Shown to a pro user whose device is not marked valid; it is cancelable
                        // and attached to the child fragment manager.
                        val fmAlert = InsightsAlertFragment.newInstance()
                        fmAlert.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        fmAlert.isCancelable = true
                        fmAlert.show(childFragmentManager, "fragment_alert")
                    }
                } else {
                    // A non-pro user viewing their own profile still gets the insights screen.
                    if (playerId == NorviRex.getInstance().currentUser.userId) {
                        try {
                            AnalyticsTracker.getInstance(activity).logEvent(
                                "my_performance_visit", "source", "player_profile_stats_tab",
                                "is_pro", "" + (user.isPro == 1)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val intent = Intent(activity, PlayerInsighsActivity::class.java)
                        intent.putExtra("playerId", playerId)
                        intent.putExtra("pro_from_tag", "StatsTab")
                        startActivity(intent)
                    } else {
                        // The extras tell the upgrade screen that the request came from a player
                        // stats tab and which player it was for.
                        val intent = Intent(activity, GoProActivityKt::class.java)
                        intent.putExtra("pro_from_tag", "PLAYER_STAT_PRO")
                        intent.putExtra("isProFromType", "player")
                        intent.putExtra("isProFromTypeId", playerId)
                        startActivity(intent)
                        AppUtils.applyActivityTransition(activity, true)
                    }
                }
            }
        }
        binding?.cardAnalyse?.setOnClickListener {
            // The analyse card reuses the button's handler, so both follow the same login and pro
            // checks.
            binding?.btnViewInsights?.callOnClick()
        }
    }

    private fun setupInitialViews() {
        binding?.cardTop?.visibility = View.GONE
        binding?.cardAnalyse?.visibility = View.VISIBLE
        binding?.tabLayout?.visibility = View.VISIBLE

        // Runs from onViewCreated, so requireActivity has an attached activity here.
        binding?.tabLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                com.luck.picture.lib.R.color.white
            )
        )
    }

    private fun setupTabs() {
        // Does nothing without a binding, so a setPlayerData call before onCreateView stores the
        // data but builds no tabs.
        binding?.let { b ->

            // CREATE ADAPTER ONLY ONCE
            if (pagerAdapter == null) {
                // The adapter is created once per view and reused; later setPlayerData calls skip tab
                // creation and only reload the current page, so tabs are never added twice.
                pagerAdapter = TabPagerAdapter(
                    childFragmentManager,
                    b.tabLayout.tabCount
                )
                b.tabLayout.tabMode = TabLayout.MODE_FIXED

                // BATTING
                pagerAdapter?.addFragment(
                    PlayerSkillFragment.newInstance("batting"),
                    getString(R.string.batting)
                )

                // BOWLING
                pagerAdapter?.addFragment(
                    PlayerSkillFragment.newInstance("bowling"),
                    getString(R.string.bowling)
                )

                // FIELDING
                pagerAdapter?.addFragment(
                    PlayerSkillFragment.newInstance("fielding"),
                    getString(R.string.fielding)
                )

                // SETUP VIEWPAGER
                b.leaderPager.addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                        b.tabLayout
                    )
                )

                b.leaderPager.adapter = pagerAdapter
                // With three pages the limit is 3, so every tab fragment stays alive while the
                // user swipes; 3 is also the fallback when the adapter is null.
                b.leaderPager.offscreenPageLimit =
                    pagerAdapter?.count ?: 3

                // SETUP TABLAYOUT
                b.tabLayout.setupWithViewPager(b.leaderPager)
                // setupWithViewPager must run before the custom views are set, because it rebuilds
                // the tabs from the adapter's page titles.
                b.tabLayout.addOnTabSelectedListener(this)

                b.lnrMainData.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.luck.picture.lib.R.color.white
                    )
                )
                // CUSTOM TAB VIEWS
                for (i in 0 until b.tabLayout.tabCount) {

                    // There is one tab per adapter page at this point, so index i matches the
                    // adapter's page i.
                    val tab = b.tabLayout.getTabAt(i)

                    tab?.setCustomView(
                        pagerAdapter?.getTabView(i, requireActivity())
                    )
                }

                // LOAD INITIAL TAB
                Handler(Looper.getMainLooper()).postDelayed({
                    // Runs on the main looper 500 ms after setup. With selectedTab at its start
                    // value 0, this loads the first (batting) tab.
                    loadTabFragment(selectedTab)
                }, 500)

            } else {
                // TAB ALREADY EXISTS
                loadTabFragment(b.leaderPager.currentItem)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {


        // The !! means a null tab throws. Moving the pager here keeps tab taps and pager position
        // in step, and the load that follows fills the tab if it still lacks the current data.
        binding?.leaderPager?.currentItem = tab!!.position
        loadTabFragment(tab!!.position)

        val tabView = tab.customView
        tabView?.let {
            // Selected tabs get a green fill with white text; onTabUnselected turns them back to
            // gray with black text.
            it.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tvTabText = it.findViewById<TextView>(R.id.tvTabText)
            tvTabText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.luck.picture.lib.R.color.white
                )
            )
        }

        try {
            // The event carries the tab title in upper case, for example "BOWLING".
            AnalyticsTracker.getInstance(activity).logEvent("player_badge_tab_visit",
                "tabName",
                tab.text.toString().uppercase())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        tabView?.let {
            it.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tvTabText = it.findViewById<TextView>(R.id.tvTabText)
            tvTabText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.tenbis.library.R.color.black_text
                )
            )
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * The branch is chosen by the fragment's own skill type, not by the index. If the adapter is
     * null or the type is unknown, nothing loads, but the host is still notified.
     */
    private fun loadTabFragment(index: Int) {

        val fragment =
            pagerAdapter?.getFragment(index) as PlayerSkillFragment?

        when (fragment?.getSkillType()) {

            "batting" -> {
                // For example, with index 1 the bowling fragment is cached and loaded once. Later
                // selections skip the load until setPlayerData clears the cache.
                if (battingFragment == null) {

                    battingFragment =
                        pagerAdapter?.getFragment(index) as PlayerSkillFragment?

                    battingFragment?.let {
                        it.loadPlayerData(
                            playerId,
                            playerName,
                            playerRole,
                            battingStyle,
                            bowlingStyle,
                            teamName,
                            playerCountry,
                            playerAge,
                            seriesName,
                            matchFormat
                        )
                    }
                }
            }

            "bowling" -> {
                if (bowlingFragment == null) {

                    bowlingFragment =
                        pagerAdapter?.getFragment(index) as PlayerSkillFragment?

                    bowlingFragment?.let {
                        it.loadPlayerData(
                            playerId,
                            playerName,
                            playerRole,
                            battingStyle,
                            bowlingStyle,
                            teamName,
                            playerCountry,
                            playerAge,
                            seriesName,
                            matchFormat
                        )
                    }
                }
            }

            "fielding" -> {
                if (fieldingFragment == null) {

                    fieldingFragment =
                        pagerAdapter?.getFragment(index) as PlayerSkillFragment?

                    fieldingFragment?.let {
                        it.loadPlayerData(
                            playerId,
                            playerName,
                            playerRole,
                            battingStyle,
                            bowlingStyle,
                            teamName,
                            playerCountry,
                            playerAge,
                            seriesName,
                            matchFormat
                        )
                    }
                }
            }
        }
        // Called after every load attempt, including ones where the tab was already cached and
        // nothing was loaded.
        if ((activity is PlayerProfileActivity)) {
            (activity as PlayerProfileActivity).onStatsTabLoaded()
        }
    }

    fun setPlayerData(
        playerId: Int,
        playerName: String?,
        playerRole: String?,
        battingStyle: String?,
        bowlingStyle: String?,
        teamName: String?,
        playerCountry: String?,
        age: Int,
        seriesName: String?,
        matchFormat: String?
    ) {
        // Every field is overwritten, so a null argument clears the earlier value rather than
        // keeping it.
        this.playerId = playerId
        this.playerName = playerName
        this.playerRole = playerRole
        this.battingStyle = battingStyle
        this.bowlingStyle = bowlingStyle
        this.teamName = teamName
        this.playerCountry = playerCountry
        this.playerAge = age
        this.seriesName = seriesName
        this.matchFormat = matchFormat

        // Clearing the caches makes each tab load again with the new data the next time
        // loadTabFragment reaches it.
        battingFragment = null
        bowlingFragment = null
        fieldingFragment = null

        // On the first call this builds the tabs; after that only the current page reloads now,
        // and the other tabs reload when they are selected.
        setupTabs()
    }
}
