/*
 * Hosts a tab bar over a pager of MyTeamsFragment pages, plus options-menu actions for chat and
 * global search and an add-team flow. setupTabs builds the adapter and, after a short delay, calls
 * updateCurrentTab and attaches the listeners. After that, tab changes go through onTabSelected
 * into updateCurrentTab, which looks up each page's fragment once, caches it and loads its data.
 * Adding a team checks login and network, then fetches tournaments. If any come back, the user
 * picks one in TournamentSelectionActivity, whose result leads to MyMatchTeamSelection; otherwise
 * team selection opens without a tournament id. binding exists only between onCreateView and
 * onDestroyView, so view work goes through the nullable binding and becomes a no-op outside that
 * window.
 */
package app.matches

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.view.HidingScrollListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.GlobalSearchActivityV1
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.matches.MyMatchTeamSelection
import com.norvirex.norvirex.matches.MyTeamsFragment
import com.norvirex.norvirex.matches.TournamentSelectionActivity
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.material.tabs.TabLayout

import app.adapter.TabPagerAdapter

import app.binding.PlayerStatsBinding

import logging.Logger

import org.json.JSONArray
import org.json.JSONException

import utils.AppUtils
import utils.ToastUtils

import app.api.ApiCallback
import app.api.ApiClient

class MyTeamsTabsFragment : Fragment(), TabLayout.OnTabSelectedListener, FilterSelectionListener {
    /**
     * Cached page fragments, null until updateCurrentTab first looks them up for their index;
     * onActivityResult nulls myTeamsTab to make that lookup happen again.
     */
    private var myTeamsTab: MyTeamsFragment? = null
    private var opponentTeamsTab: MyTeamsFragment? = null
    private var thirdTeamsTab: MyTeamsFragment? = null
    private var pagerAdapter: TabPagerAdapter? = null
    private var binding: PlayerStatsBinding? = null
    /**
     * Last tournament id returned by TournamentSelectionActivity, or 0 when the result carries
     * none.
     */
    private var tournamentId: Int = 0
    private var isFirstLoad = true

    /**
     * These two request codes tell onActivityResult which started activity is returning.
     */
    private val TEAM_SELECTION_REQUEST_CODE = 1
    private val TOURNAMENT_SELECTION_REQUEST_CODE = 3
    override fun onCreate(savedInstanceState: Bundle?) {
        // The options menu is only enabled under NewsFeedActivity; under any other host
        // onCreateOptionsMenu and onPrepareOptionsMenu are not called for this fragment.
        if (activity is NewsFeedActivity) {
            setHasOptionsMenu(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_seach_filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means later binding?. calls, such as delayed updateCurrentTab
        // runs, simply skip their view work.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TEAM_SELECTION_REQUEST_CODE) {
                val hasUpdateExtra = data?.hasExtra("is_app_update_available")
                // hasUpdateExtra is null when data is null, which counts as false here; the data!!
                // after it only runs once the extra is known present.
                if (hasUpdateExtra == true && data!!.getBooleanExtra("is_app_update_available", false)) {
                    // Clearing the cached tab forces updateCurrentTab to look it up again from the
                    // adapter, which also repeats setTeamsData(false) on it.
                    myTeamsTab=null
                    updateCurrentTab()
                }
            } else if (requestCode == TOURNAMENT_SELECTION_REQUEST_CODE) {
                // A missing extra gives 0, and openMatchTeamSelection only forwards ids above 0,
                // so selection then opens without a tournament.
                tournamentId = data!!.getIntExtra("tournament_id", 0)
                // Copied into the host activity's intent so that code reading that intent sees the
                // chosen tournament.
                activity?.intent?.putExtra("tournament_id", tournamentId)
                openMatchTeamSelection(tournamentId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top card starts hidden; setupTabs hides it again when it builds the tabs.
        binding?.cardTop?.visibility = View.GONE
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val itFilter = menu.findItem(R.id.action_filter)
        val itChat = menu.findItem(R.id.action_chat_msg)
        // Filter is hidden and chat shown every time the menu is prepared.
        itFilter.isVisible = false
        itChat.isVisible = true

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_chat_msg -> {
                openChat()
            }
            R.id.action_search -> {
                val i = Intent(activity, GlobalSearchActivityV1::class.java)
                // Opens global search already set to the "teams" type.
                i.putExtra("extra_search_type", "teams")
                startActivity(i)
                AppUtils.applyActivityTransition(activity, true)

                // Log event.
                try {
                    AnalyticsTracker.getInstance(activity).logEvent("global_search_visit", "type", "My_Teams")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Must run after onCreateView; while binding is null the whole body is skipped and no adapter
     * is made.
     */
    fun setupTabs() {
        binding?.run {
            tabLayout.visibility = View.VISIBLE
            cardTop.visibility = View.GONE
            context?.let { tabLayout.setBackgroundColor(ToastUtils.getThemeColor(it, R.attr.bgColor)) }
            tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            tabLayout.tabMode = TabLayout.MODE_FIXED
            // The adapter is given the tab count before setupWithViewPager repopulates the tabs
            // from its pages.
            pagerAdapter = TabPagerAdapter(childFragmentManager, tabLayout.tabCount)
            pagerAdapter?.run {
                addFragment(MyTeamsFragment(), getString(R.string.fr_my_teams))
                addFragment(MyTeamsFragment(), getString(R.string.title_opponent))
                // Keeping every page alive means the fragments cached by updateCurrentTab stay
                // attached while the user swipes.
                leaderPager.offscreenPageLimit = this.count
                leaderPager.adapter = this
                tabLayout.setupWithViewPager(leaderPager)
                for (i in 0 until count) {
                    // getTabView gets the pager's current item so it can style the selected tab
                    // differently from the rest.
                    tabLayout.getTabAt(i)?.customView = getTabView(leaderPager.currentItem, i, requireActivity())
                }
            }

            // Listeners are attached after the pager has laid out its pages
            Handler().postDelayed({
                updateCurrentTab()
                leaderPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
                tabLayout.addOnTabSelectedListener(this@MyTeamsTabsFragment)
            }, 100)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The pager is moved first so updateCurrentTab reads the new position from currentItem.
        binding?.leaderPager?.currentItem = tab!!.position
        updateCurrentTab()
        val v = tab!!.customView
        v?.run {
            // Selected tabs get the green fill with white text; onTabUnselected restores the gray
            // fill with black text.
            setBackgroundResource(R.drawable.round_corner_green_fill)
            val tv = v.findViewById<TextView>(R.id.tvTabText)
            tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val v = tab!!.customView
        v?.run {
            setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tv = v.findViewById<TextView>(R.id.tvTabText)
            tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Logged-out users only get a toast. Otherwise, offline users go straight to selection, and
     * online users see a tournament list first when one exists.
     */
    fun onAddTeamClicked() {
        if (NorviRex.getInstance().isLoggedOut) {
            activity?.let { ToastUtils.showToast(it, getString(R.string.please_login_msg)) }
        } else {
            // Offline: go straight to team selection without a tournament
            if (!AppUtils.isNetworkAvailable(activity)) {
                openMatchTeamSelection(-1)
                return
            }
            loadTournaments()
        }
    }

    fun openChat() {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(activity, getString(R.string.please_login_msg))
        } else {
            try {
                // Analytics failures are caught so the chat screen still opens.
                AnalyticsTracker.getInstance(activity).logEvent("chat_button_click", "userid", NorviRex.getInstance().currentUser.userId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intent = Intent(activity, ChatUserModulesActivity::class.java)
            startActivity(intent)
        }
    }

    fun loadTournaments() {
        // The progress dialog is shown before the request and dismissed at the start of the
        // callback, whatever the outcome.
        val dialog = AppUtils.showProgressDialog(activity, true)
        val call = NorviRex.apiService.getTournamentByScorer(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2)
        // This tag is the same one onStop cancels, so leaving the screen drops the pending
        // request.
        ApiClient.enqueue("get-tournaments-by-scorer", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                // The callback can arrive after the fragment has been removed; the progress dialog
                // is dismissed first, then returning early skips getString and
                // startActivityForResult, which need an attached fragment.
                AppUtils.dismissDialog(dialog)
                if (!isAdded) {
                    return
                }
                if (null != error) {
                    // On an API error the flow does not stop; team selection opens without a
                    // tournament.
                    Logger.error("err $error")
                    openMatchTeamSelection(-1)
                } else {
                    try {
                        // The response data is parsed as a JSON array of tournaments; malformed
                        // data throws JSONException and falls back to plain team selection.
                        val jsArray = JSONArray(result!!.data.toString())
                        val tournaments: MutableList<TournamentModel> = ArrayList()

                        if (jsArray.length() > 0) {
                            for (i in 0 until jsArray.length()) {
                                val jsONObject = jsArray.getJSONObject(i)
                                tournaments.add(TournamentModel(jsONObject))
                            }
                            if (tournaments.size > 0) {
                                val intent = Intent(activity, TournamentSelectionActivity::class.java)
                                // TournamentSelectionActivity receives the parsed list, and its
                                // pick comes back under TOURNAMENT_SELECTION_REQUEST_CODE.
                                intent.putParcelableArrayListExtra("tournaments", tournaments as ArrayList<out Parcelable?>)
                                startActivityForResult(intent, TOURNAMENT_SELECTION_REQUEST_CODE)
                                AppUtils.applyActivityTransition(activity, true)
                            } else {
                                openMatchTeamSelection(-1)
                            }
                        } else {
                            //no tournament found
                            openMatchTeamSelection(-1)
                        }
                    } catch (jex: JSONException) {
                        jex.printStackTrace()
                        openMatchTeamSelection(-1)
                    }
                }
            }
        })
    }

    private fun openMatchTeamSelection(tournamentId: Int) {
        val activity = activity
        // Nothing is started when the fragment is detached or its activity is finishing.
        if (null != activity && !requireActivity().isFinishing) {
            val intent = Intent(activity, MyMatchTeamSelection::class.java)
            intent.putExtra("MainActivity", true)
            intent.putExtra("activity_title", getString(R.string.title_teams))
            // Example: -1 or 0 leaves the extra off, while 12 adds tournament_id=12.
            if (tournamentId > 0) {
                intent.putExtra("tournament_id", tournamentId)
            }
            startActivityForResult(intent, TEAM_SELECTION_REQUEST_CODE)
            AppUtils.applyActivityTransition(activity, true)
        }
    }

    /**
     * The first call builds the tabs; later calls wait 500 ms and then refresh through
     * updateCurrentTab.
     */
    fun reloadTabs() {
        if (pagerAdapter == null) {
            setupTabs()
        } else {
            Handler().postDelayed({
                updateCurrentTab()

            }, 500)
        }
    }


    /**
     * Returns null when the view has been destroyed.
     */
    fun getCurrentTabIndex(): Int? {
        return binding?.leaderPager?.currentItem
    }

    fun setCurrentTab(currentIndex: Int) {
        binding?.leaderPager?.currentItem = currentIndex
    }

    /**
     * Tells the parent home which page is shown, refreshes every cached tab, then loads data into
     * the current page's fragment the first time it is seen. Example: the first visit to page 1
     * caches opponentTeamsTab and calls setTeamsData(true); later visits only reach it through
     * refreshAllTabs. Index 2 calls setFollowingTeamsData on every pass.
     */
    fun updateCurrentTab() {
        // A missing binding counts as page 0.
        val currentIndex = getCurrentTabIndex() ?: 0
        (parentFragment as? MyCricketFragmentHome)?.checkCurrentPage(currentIndex)

        // The refresh runs before the lazy lookup, so a tab cached in this same call gets
        // setTeamsData but no refresh().
        refreshAllTabs()
        when (currentIndex) {

            0 -> {
                if (myTeamsTab == null) {
                    myTeamsTab = pagerAdapter?.getFragment(currentIndex) as MyTeamsFragment?
                    myTeamsTab?.setTeamsData(false)
                }
            }
            1 -> if (opponentTeamsTab == null) {
                opponentTeamsTab = pagerAdapter?.getFragment(currentIndex) as MyTeamsFragment?
                opponentTeamsTab?.setTeamsData(true)
            }
            2 -> if (thirdTeamsTab == null) {
                thirdTeamsTab = pagerAdapter?.getFragment(currentIndex) as MyTeamsFragment?
                thirdTeamsTab?.setFollowingTeamsData()
            } else {
                thirdTeamsTab?.setFollowingTeamsData()
            }

        }
        // Under NewsFeedActivity the host's ad is set up again after each tab update.
        if (activity is NewsFeedActivity)
            (activity as NewsFeedActivity).setupMyCricketAd()
    }

    fun refreshAllTabs() {
        // Only tabs already cached are refreshed; pages never visited are skipped.
        myTeamsTab?.refresh()
        opponentTeamsTab?.refresh()
        thirdTeamsTab?.refresh()
    }

    fun refreshParentHome() {
        (parentFragment as? MyCricketFragmentHome)?.hideCardTop()
    }

    override fun onStop() {
        // Cancelled before super.onStop so a late tournament response is not handled after the
        // screen stops.
        ApiClient.cancel("get-tournaments-by-scorer")
        super.onStop()
    }

    /**
     * Returns the parent's scroll listener, or null when the parent is not a
     * MyCricketFragmentHome.
     */
    fun getParentFilterView(): HidingScrollListener? {
        return (parentFragment as? MyCricketFragmentHome)?.cardAnimationListener
    }

    fun showErrorDialog() {
        // The arguments are passed on to AppUtils.showAlertDialog as they stand.
        AppUtils.showAlertDialog(
                activity, "2131890843", "2131888292",
                "", true, 4, getString(R.string.btn_ok), "",
                null, true
        )
    }

    override fun onFilterSelected(actionType: Int?, `object`: String?) {
        // actionType is used as a string resource id, so it must be non-null and name a valid
        // string; a dialog follows the toast.
        AppUtils.showErrorToast(activity, getString(actionType!!))
        showErrorDialog()
    }
}
