/*
 * Hosts a two-tab pager of team lists and runs the flow for adding a team. Once the view exists,
 * setupTabs builds the pager with two MyTeamsFragment pages and links it to the tab layout.
 * Selecting a tab restyles its custom view and sets up that page through initFragment. Adding a
 * team checks login and network, then fetches tournaments: a non-empty list opens a tournament
 * picker whose result feeds openTeamSelection, while errors, empty data or no network go straight
 * to team selection. onActivityResult routes the two request codes, and onStop cancels the pending
 * tournament request by its tag.
 */
package com.norvirex.norvirex.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.HidingScrollListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.MyMatchTeamSelection
import com.norvirex.norvirex.matches.MyTeamsFragment
import com.norvirex.norvirex.matches.TournamentSelectionActivity
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_player_stats.*

import org.json.JSONArray
import org.json.JSONException

class MyTeamsHomeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener, InsightsFilter {
    internal var adapter: CommonPagerAdapter? = null
    internal var tabCount: Int = 0
    internal var tournamentId: Int = 0
    /**
     * Cached page fragments stay null until initFragment first handles their position. Setting one
     * back to null forces a fresh lookup and data load.
     */
    var myTeams: MyTeamsFragment? = null
    var opponentTeams: MyTeamsFragment? = null
    var followingTeams: MyTeamsFragment? = null
    /**
     * Request codes that let onActivityResult tell the team-selection result from the
     * tournament-picker result.
     */
    @JvmField
    val teamRequestCode: Int = 1
    @JvmField
    val tournamentRequestCode: Int = 3
    var isQuiz: Boolean = true

    /**
     * Shows a progress dialog and enqueues the request under the tag "get-tournaments-by-scorer",
     * which is the same tag onStop cancels.
     */
    fun loadTournaments() {
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get-tournaments-by-scorer",
            NorviRex.apiService.getTournamentByScorer(
                Utils.udid(
                    activity
                ), NorviRex.getInstance().accessToken2
            ), object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // The response can arrive after the fragment is detached, so all UI work is
                    // skipped in that case.
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(progressDialog)
                    // An API error falls back to team selection with -1. openTeamSelection only
                    // adds the tournament extra for ids above 0, so this opens selection without a
                    // tournament.
                    if (err != null) {
                        Logger.d("err $err")
                        openTeamSelection(-1)
                    } else {
                        try {
                            // The response data is parsed as a JSON array, and each element
                            // becomes one TournamentModel. For example, three objects give a list
                            // of three, which opens the picker.
                            val s = response!!.getData().toString()
                            val array = JSONArray(s)
                            val list = ArrayList<TournamentModel>()
                            if (array.length() > 0) {
                                for (i in 0 until array.length()) {
                                    val jsonObject = array.getJSONObject(i)
                                    list.add(
                                        TournamentModel(
                                            jsonObject
                                        )
                                    )
                                }

                                if (list.size > 0) {
                                    val activity = activity
                                    val intent = Intent(activity, TournamentSelectionActivity::class.java)
                                    intent.putParcelableArrayListExtra("tournaments", list)
                                    // The picker's result returns to onActivityResult under
                                    // tournamentRequestCode.
                                    startActivityForResult(intent, tournamentRequestCode)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                } else {
                                    openTeamSelection(-1)
                                }
                            } else
                                openTeamSelection(-1)
                        } catch (e: JSONException) {
                            // Malformed JSON takes the same fallback as an API error.
                            e.printStackTrace()
                            openTeamSelection(-1)
                        }
                    }
                }
            })
    }

    /**
     * A logged-out user only sees a warning bar. When offline, the tournament fetch is skipped and
     * team selection opens directly.
     */
    fun addTeamClicked() {
            if (NorviRex.getInstance().isLoggedOut) {
                activity?.let { it.showBottomWarningBar(getString(R.string.please_login_msg)) }
            } else {
                if (Utils.isNetworkAvailable(activity)) {
                    loadTournaments()
                } else
                    openTeamSelection(-1)
            }
        }

    /**
     * Hides the top card, shows the tab bar and gives it the theme's bgColor attribute. This must
     * run after the view is created, because it reads views from the inflated layout.
     */
    fun setupTabs() {
        tabLayout.visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.card_top).visibility = View.GONE
        context?.let {
            val bgColor = it.resolveColorAttr(R.attr.bgColor)
            tabLayout.setBackgroundColor(bgColor)
        }

        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout.tabMode = TabLayout.MODE_FIXED
        adapter =
            CommonPagerAdapter(childFragmentManager, tabLayout.tabCount)
        adapter?.addFragment(MyTeamsFragment(), getString(R.string.fr_my_teams))
        adapter?.addFragment(MyTeamsFragment(), getString(R.string.title_opponent))

        // Sets the offscreen limit to the page count (2 here), so both pages stay alive while
        // switching.
        leader_pager.offscreenPageLimit = adapter?.count ?: 0
        leader_pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        leader_pager.adapter = adapter
        // Registering this fragment as a listener means each selection restyles the tab and runs
        // initFragment.
        tabLayout.addOnTabSelectedListener(this)
        tabLayout.setupWithViewPager(leader_pager)

        // Swaps each tab's content for the adapter's custom view. These views are the ones
        // onTabSelected and onTabUnselected restyle by looking up tvTabText.
        for (i in 0 until adapter!!.count) {
            tabLayout.getTabAt(i)?.customView = adapter?.getTabView(i, requireActivity())
        }
    }

    /**
     * Shown after onApplyFilter changes the language.
     */
    fun showAlert() {
        Utils.showAlertNew(
            activity, "2131890235",
            "2131887938", "",
            true, 4, getString(R.string.btn_ok), "", null,
            true
        )
    }

    /**
     * Does nothing if there is no activity or it is finishing. Ids of 0 or below open selection
     * without a tournament.
     */
    fun openTeamSelection(tournamentId: Int) {
        val activity = activity
        if (activity?.isFinishing == false) {
            val i = Intent(activity, MyMatchTeamSelection::class.java)
            i.putExtra("MainActivity", true)
            i.putExtra("activity_title", getString(R.string.title_teams))
            if (tournamentId > 0)
                i.putExtra("tournament_id", tournamentId)
            startActivityForResult(i, teamRequestCode)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Cancels the tournament request so its callback does not run after the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get-tournaments-by-scorer")
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_player_stats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * A deselected tab gets a gray fill and black text.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val custom_view = tab!!.customView
        if (custom_view != null) {
            custom_view.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tvTabText = custom_view.findViewById<TextView>(R.id.tvTabText)
            tvTabText.setTextColor(ContextCompat.getColor(activity!!, R.color.black_text))
        }
    }

    /**
     * Moves the pager to the tapped tab and sets up that page. The selected tab then gets a green
     * fill and white text.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem = tab!!.position
        initFragment(tab.position)
        val custom_view = tab.customView
        if (custom_view != null) {
            custom_view.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tvTabText = custom_view.findViewById<TextView>(R.id.tvTabText)
            tvTabText.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        }
    }

    /**
     * Returns the parent's cardAnimationListener only when the parent is a MyCricketFragmentHome;
     * otherwise it returns null.
     */
    val hidingScrollListener: HidingScrollListener?
        get() {
            return if (parentFragment == null || parentFragment !is MyCricketFragmentHome) {
                null
            } else (parentFragment as MyCricketFragmentHome).cardAnimationListener
        }

    /**
     * Position 0 loads the user's own teams with setTeamsData(false), and position 1 loads
     * opponents with setTeamsData(true). Each of these runs only while its cache is null. Position
     * 2 refreshes on every call. For example, selecting tab 1 twice calls setTeamsData(true) only
     * once.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> if (myTeams == null) {
                myTeams = adapter?.getFragment(position) as MyTeamsFragment?
                myTeams?.let {
                    myTeams?.setTeamsData(false)
                }
            }
            1 -> if (opponentTeams == null) {
                opponentTeams = adapter?.getFragment(position) as MyTeamsFragment?
                opponentTeams?.let {
                    opponentTeams?.setTeamsData(true)
                }
            }

            2 -> if (followingTeams == null) {
                followingTeams = adapter?.getFragment(position) as MyTeamsFragment?
                followingTeams?.let {
                    followingTeams?.setFollowingTeamsData()
                }
            } else {
                followingTeams?.setFollowingTeamsData()
            }
        }

        // When the host is a NewsFeedActivity, its ad setup runs on every call, whichever position
        // was given.
        if (activity is NewsFeedActivity) {
            val activity = activity
            (activity as NewsFeedActivity).initMyCricketAd()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == teamRequestCode) {
                // When team selection reports an available update, clearing myTeams makes
                // initFragment(0) fetch page 0 again and reload it.
                if (data?.hasExtra("is_app_update_available")!! && data.getBooleanExtra("is_app_update_available", false)) {
                    myTeams = null
                    initFragment(0)
                }
            } else if (requestCode == tournamentRequestCode) {
                // The picked id is stored and also written into the host activity's intent. Team
                // selection then opens with that id: for example, 7 adds tournament_id 7, while a
                // missing extra defaults to 0 and opens without a tournament.
                tournamentId = data!!.getIntExtra("tournament_id", 0)
                val mainActivity = activity
                val intent = mainActivity?.intent
                intent?.putExtra("tournament_id", tournamentId)
                openTeamSelection(tournamentId)
            }
        }
    }

    /**
     * Moves the pager to the given page. Selecting the tab then runs initFragment for it.
     */
    fun setCurrentPosition(pos: Int) {
        if (requireView().findViewById<ViewPager>(R.id.leader_pager) != null) requireView().findViewById<ViewPager>(R.id.leader_pager).currentItem =
            pos
    }

    /**
     * Expects a non-null position. It applies that language choice through Utils.setMultiLang,
     * then shows the alert.
     */
    override fun onApplyFilter(position: Int?, selectedItem: String?) {
        val activity = activity
        Utils.setMultiLang(activity, position!!)
        showAlert()
    }
}
