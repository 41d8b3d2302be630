/*
 * Shows the signed-in user's teams in a paged, pull-to-refresh list with multi-select. It also
 * shows a second list of server search results, fed by a debounced search box, and returns the
 * chosen teams to the hosting activity. onViewCreated wires the views and starts the first
 * loadMyTeams; loadMyTeams and searchMyTeams each fill their own adapter and backing list, while
 * onLoadMoreRequested and onRefresh drive later pages. Both lists share isDataLoaded,
 * isRequestInFlight and the "my_team" call tag, and isSearching decides which list paging and the
 * empty view act on. Tapping a team's members entry fetches its players and opens a verification
 * dialog.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import com.norvirex.android.util.showBottomWarningBar

/**
 * Acts as its own pull-to-refresh listener and as the load-more listener for both adapters;
 * refreshAdapterState and searchMyTeams register it with each adapter.
 */
class MyTeamsFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,

    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Adapter for the user's own teams. It stays null until the first successful non-empty
     * loadMyTeams response creates it; after that, later responses append to or replace its data.
     */
    internal var teamAdapter: SearchTeamAdapter? = null
    /**
     * Team id excluded from both result lists: each parsed team whose pk_teamID equals it is
     * skipped. onCreateView sets it to 0, so with that value a team with id 0 would be dropped.
     */
    private var currentTeamId = 0
    private var selectedTabIndex = 0
    private var selectedTeam: Team? = null
    /**
     * True once the latest list or search request has finished through its error, empty or data
     * path. Paging and finishLoadMore both require it, and a load that starts while it is false
     * shows the progress bar.
     */
    private var isDataLoaded = false
    /**
     * Last response of loadMyTeams, kept for its page data (nextPage, datetime), which
     * onLoadMoreRequested uses to ask for the next page.
     */
    private var teamResponse: BaseResponse? = null
    /**
     * Set while a list or search call is pending; onRefresh and onLoadMoreRequested start no new
     * request while it is true.
     */
    private var isRequestInFlight = false

    //Search
    var teamAdapterSearch: SearchTeamAdapter? = null
    /**
     * Query text captured when the debounce timer fires. searchMyTeams sends it for every page, so
     * later pages keep the query that started the search.
     */
    private var searchQuery: String? = null
    /**
     * Switches paging, finishLoadMore and parts of emptyViewVisibility from the my-teams list to
     * the search list.
     */
    private var isSearching = false
    /**
     * Last search response, read by onLoadMoreRequested for the next search page while isSearching
     * is true.
     */
    private var searchResponse: BaseResponse? = null
    /**
     * Backing list handed to teamAdapter; its size, not the size of the latest page, decides
     * whether the no-teams empty view is shown.
     */
    internal var teamDataSet = java.util.ArrayList<Team>()
    /**
     * Backing list for teamAdapterSearch, cleared each time a new query fires.
     */
    var teamDataSetSearch = java.util.ArrayList<Team>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_match, container, false)
        // Resets the selection state each time the view is created, so a recreated view starts
        // with currentTeamId 0 and no selected team.
        currentTeamId = 0
        selectedTabIndex = 0
        selectedTeam = null
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh calls onRefresh, which reloads the first page of the my-teams list only,
        // never the search list.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )

        // Done stays hidden until a team row is tapped; the row tap listeners below reveal it.
        requireView().findViewById<Button>(R.id.btnDone).visibility = View.GONE

        requireView().findViewById<CardView>(R.id.viewSearch).visibility = View.VISIBLE

        requireView().findViewById<RecyclerView>(R.id.rvTeams).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        //Search Team list
        requireView().findViewById<RecyclerView>(R.id.rvTeamsSearch).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Without a network connection no request is made and only the error text shows; the list
        // stays empty until a pull-to-refresh starts a load.
        if (Utils.isNetworkAvailable(activity)) {
            loadMyTeams(null, null, false)
        } else {
            requireView().findViewById<TextView>(R.id.tvError).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvError).text =
                getString(R.string.alert_no_internet_found)
        }

        // Returns the chosen teams to the caller. Selections in the my-teams adapter win, the
        // search adapter's selections are used only when the first has none, and with neither a
        // warning bar is shown instead.
        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            val selectedTeams = teamAdapter?.selectedTeams
            if (selectedTeams?.isNotEmpty() == true) {
                Logger.d("Selected data ${selectedTeams.size}")

                val result = Intent()
                // The result is set before finish() so that it is delivered to the activity that
                // started this one.
                result.putExtra("Selected Team", selectedTeams)
                requireActivity().setResult(Activity.RESULT_OK, result)
                requireActivity().finish()
            } else {
                val selectedTeamsList = teamAdapterSearch?.selectedTeams
                if (selectedTeamsList?.isNotEmpty() == true) {
                    Logger.d("Selected teamAdapterSearch data ${selectedTeamsList.size}")

                    val result = Intent()
                    result.putExtra("Selected Team", selectedTeamsList)
                    requireActivity().setResult(Activity.RESULT_OK, result)
                    requireActivity().finish()
                } else {
                    activity?.let { activity ->
                        activity.showBottomWarningBar(
                            getString(R.string.msg_select_teams)
                        )
                    }
                }
            }
        }

        requireView().findViewById<Button>(R.id.btnAddOrSearch).visibility = View.VISIBLE
        // Switches the hosting activity's tab layout to the tab whose text equals the localized
        // add title. If the activity has no TabLayout under that id, nothing happens.
        requireView().findViewById<Button>(R.id.btnAddOrSearch).setOnClickListener {

            val tabLayout =
                requireActivity().findViewById<View>(com.norvirex.zimbabwecricket.R.id.tabLayout)

            if (tabLayout is TabLayout) {
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    if (tab?.text?.toString()?.equals(
                            Utils.getLocaleString(
                                activity,
                                com.norvirex.norvirex.R.string.btn_title_add
                            )
                        )!!
                    ) {
                        tab!!.select()
                        break
                    }
                }
            }
        }

        // Same tab switch as the add/search button, but it is skipped when the fragment is
        // detached, and any exception is only printed.
        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
            if (!isAdded) return@setOnClickListener
            try {
                val tabLayout =
                    requireActivity().findViewById<View>(com.norvirex.zimbabwecricket.R.id.tabLayout)

                if (tabLayout is TabLayout) {
                    for (i in 0 until tabLayout.tabCount) {
                        val tab = tabLayout.getTabAt(i)
                        if (tab?.text?.toString()?.equals(
                                Utils.getLocaleString(
                                    activity,
                                    com.norvirex.norvirex.R.string.btn_title_add
                                )
                            )!!
                        ) {
                            tab!!.select()
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Set up click listener for team items
        requireView().findViewById<RecyclerView>(R.id.rvTeams).addOnItemTouchListener(object :
            OnItemClickListener() {
            // A row tap hands the position and its team to the adapter's selectItem and reveals
            // Done, so the selection can be returned.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                teamAdapter!!.selectItem(position, adapter!!.data[position] as Team)
                requireView().findViewById<Button>(R.id.btnDone).visibility = View.VISIBLE
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                val team = adapter!!.data[position] as Team
                // Only a tap on the members child view opens the player list; other child views do
                // nothing here.
                if (view!!.id == R.id.tvMembers) {
                    loadTeamPlayers(team, false)
                }
            }
        })

        // Set up click listener for team items
        requireView().findViewById<RecyclerView>(R.id.rvTeamsSearch).addOnItemTouchListener(object :
            OnItemClickListener() {
            // Same as the my-teams list, but the selection is recorded in the search adapter,
            // which Done reads only when the my-teams adapter has no selection.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                teamAdapterSearch!!.selectItem(position, adapter!!.data[position] as Team)
                requireView().findViewById<Button>(R.id.btnDone).visibility = View.VISIBLE
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                val team = adapter!!.data[position] as Team
                if (view!!.id == R.id.tvMembers) {
                    loadTeamPlayers(team, false)
                }
            }
        })

        requireView().findViewById<EditText>(R.id.edt_tool_search)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //not used
                }

                // Replaced on every edit: cancelling the old timer drops its pending search, so
                // only text left unchanged for delayMillis triggers a request. Example: typing
                // four letters 200 ms apart sends one search, 1500 ms after the last letter.
                private var timer = Timer()
                private val delayMillis = 1500L

                // Updates the views at once, then defers the search. The immediate part clears the
                // old search rows, so stale results never show under a new query while the timer
                // is waiting.
                override fun afterTextChanged(s: Editable) {
                    timer.cancel()
                    timer = Timer()

                    if (s.toString().length > 0) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.VISIBLE
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rvTeamsSearch).visibility =
                            View.VISIBLE
                        if (teamAdapterSearch != null) {
                            teamAdapterSearch!!.data.clear()
                            teamAdapterSearch!!.notifyDataSetChanged()
                        }
                    } else {
                        // Clearing the box returns to the my-teams list right away; the timer
                        // below still fires and repeats the switch back.
                        emptyViewVisibility(false, "")
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvTeamsSearch).visibility =
                            View.GONE
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.GONE
                    }
                    // Timer is used to reduces number of API calls to the server for search queries

                    timer.schedule(object : TimerTask() {
                        // A TimerTask runs on the timer's background thread, so view work is
                        // posted to the UI thread. The isAdded check drops the search if the
                        // fragment detached during the delay.
                        override fun run() {
                            if (!isAdded)
                                return
                            requireActivity().runOnUiThread {
                                // s is the live Editable, so this check sees the text at firing
                                // time, not at the time of the edit.
                                if (s.toString().length > 0) {
                                    isSearching = true
                                    searchQuery = requireView().findViewById<EditText>(R.id.edt_tool_search).text.toString()
                                    teamDataSetSearch.clear()
                                    if (teamAdapterSearch != null){
                                        teamAdapterSearch?.notifyDataSetChanged()
                                    }

                                    // Resets the paging flags and drops the adapter, so
                                    // searchMyTeams builds a fresh adapter for the new query
                                    // instead of appending to the old one.
                                    isRequestInFlight = false
                                    isDataLoaded = false
                                    teamAdapterSearch = null
                                    searchMyTeams(null, null, false)
                                } else {

                                    Utils.hideKeyboard(
                                        activity,
                                        requireView().findViewById<EditText>(R.id.edt_tool_search)
                                    )

                                    emptyViewVisibility(false, "")
                                    isSearching = false
                                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<RecyclerView>(R.id.rvTeamsSearch).visibility =
                                        View.GONE
                                }
                            }
                        }
                    }, delayMillis)
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Emptying the box hides Done at once, since the visible list switches back to
                    // my teams.
                    if (s.toString().length == 0) {
                        isSearching = false
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvTeamsSearch).visibility =
                            View.GONE
                        Utils.hideKeyboard(
                            activity,
                            requireView().findViewById<EditText>(R.id.edt_tool_search)
                        )
                        requireView().findViewById<Button>(R.id.btnDone).visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Loads one page of the user's teams. page and datetime are null for the first page and come
     * from teamResponse.page for later ones, and isRefresh makes the response replace the list
     * rather than append to it. The flags set here are cleared again in the error, empty and data
     * paths of the callback.
     */
    fun loadMyTeams(page: Long?, datetime: Long?, isRefresh: Boolean) {

        if (!isDataLoaded) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        }
        isDataLoaded = false
        isRequestInFlight = true
        ApiCallManager.enqueue(
            "my_team",
            NorviRex.apiService.getMyTeam(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, "", page, datetime, 8
            ),
            object : CallbackAdapter() {
                // The progress bar and refresh spinner are hidden first, inside a try, because
                // requireView throws once the view is gone.
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    try {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.GONE
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                            false
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    // A failed call ends loading and shows the error message in the empty view;
                    // the rows already in the list are kept.
                    if (error != null) {
                        isDataLoaded = true
                        isRequestInFlight = false
                        emptyViewVisibility(true, error.message!!)
                        return
                    }

                    teamResponse = baseResponse
                    Logger.d("JSON $baseResponse")
                    try {
                        // The response's array holds one JSON object per team, and each one is
                        // parsed into a Team.
                        val jsonMyTeamList = baseResponse!!.jsonArray

                        // An empty or missing array adds no rows: both loading flags are cleared,
                        // load more is ended and the empty view is shown when no teams remain.
                        if (jsonMyTeamList != null && jsonMyTeamList.length() > 0) {
                            val newTeamDataSet = ArrayList<Team>()
                            for (i in 0 until jsonMyTeamList.length()) {
                                val jsonObject = jsonMyTeamList.getJSONObject(i)
                                val team = Team(jsonObject)
                                if (currentTeamId == team.pk_teamID) {
                                    continue
                                }
                                newTeamDataSet.add(team)
                            }

                            // The first data creates the adapter over teamDataSet and registers
                            // paging; after that, isRefresh decides between replacing and
                            // appending.
                            if (teamAdapter == null) {
                                teamDataSet.addAll(newTeamDataSet)
                                teamAdapter = SearchTeamAdapter(
                                    R.layout.raw_team_search,
                                    teamDataSet,
                                    activity,
                                    true
                                )
                                teamAdapter!!.multiSelect = true
                                requireView().findViewById<RecyclerView>(R.id.rvTeams).adapter =
                                    teamAdapter
                                refreshAdapterState()
                            } else {
                                if (isRefresh) {
                                    teamAdapter!!.data.clear()
                                    teamDataSet.clear()
                                    teamDataSet.addAll(newTeamDataSet)
                                    // Example: a refresh returning 3 teams after 16 were shown
                                    // leaves both the adapter and teamDataSet with those 3. It
                                    // then re-enables load more, which an earlier loadMoreEnd may
                                    // have turned off.
                                    teamAdapter!!.setNewData(newTeamDataSet)
                                    teamAdapter!!.setEnableLoadMore(true)
                                    refreshAdapterState()
                                } else {
                                    // An appended page completes the load-more spinner, so the
                                    // adapter can request another page on further scrolling.
                                    teamAdapter!!.addData(newTeamDataSet!!)
                                    teamAdapter!!.loadMoreComplete()
                                }

                                teamResponse?.let {
                                    // A nextPage of 0 marks the last page and ends load more. This
                                    // check runs only once the adapter exists, so for the first
                                    // page only refreshAdapterState's hasPage check applies.
                                    if (it.hasPage() && it.page.nextPage == 0L) {
                                        teamAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }

                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                                false

                            isDataLoaded = true
                            isRequestInFlight = false
                            // Example: a page whose teams were all filtered out by currentTeamId
                            // still leaves earlier rows, so teamDataSet is non-empty and the list
                            // stays visible.
                            if (teamDataSet.size == 0) {
                                emptyViewVisibility(
                                    true,
                                    getString(R.string.no_team_found)
                                )
                            } else {
                                emptyViewVisibility(false, "")
                            }
                        } else {
                            if (isRefresh) {
                                teamAdapter?.data?.clear()
                                teamDataSet.clear()
                                teamAdapter?.notifyDataSetChanged()
                            }
                            teamAdapter?.loadMoreEnd(true)
                            isDataLoaded = true
                            isRequestInFlight = false
                            if (teamDataSet.size == 0) {
                                emptyViewVisibility(
                                    true,
                                    getString(R.string.no_team_found)
                                )
                            }
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }

    /**
     * Turns load more on and attaches this fragment as its listener for rvTeams. It ends load more
     * at once when the response carries no page info, since no next page can then be requested.
     */
    private fun refreshAdapterState() {
        teamAdapter?.setEnableLoadMore(true)
        teamAdapter?.setOnLoadMoreListener(
            this@MyTeamsFragmentKt,
            requireView().findViewById<RecyclerView>(R.id.rvTeams)
        )
        teamResponse?.let {
            if (!it.hasPage()) {
                teamAdapter?.loadMoreEnd(true)
            }
        }
        teamAdapter?.notifyDataSetChanged()
    }

    /**
     * Requests the next page of whichever list is active, but only when no call is pending, the
     * last load finished and the active response reports a next page. Otherwise load more is ended
     * after 1500 ms. Example: while searching with searchResponse.page.hasNextPage() true, it
     * calls searchMyTeams with that page's nextPage and datetime.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!isRequestInFlight && isDataLoaded) {
            val response = if (isSearching) searchResponse else teamResponse
            if (response != null && response.hasPage() && response.page.hasNextPage()) {
                if (isSearching) {
                    searchMyTeams(response.page.nextPage, response.page.datetime, false)
                } else {
                    loadMyTeams(response.page.nextPage, response.page.datetime, false)
                }
                return
            }
        }

        // The delay gives a pending request time to finish; finishLoadMore then ends load more
        // only if isDataLoaded is true by then.
        Handler().postDelayed({ finishLoadMore() }, 1500)
    }

    /**
     * Does nothing while a load is still pending; otherwise it ends load more on the adapter of
     * the active list.
     */
    private fun finishLoadMore() {
        if (isDataLoaded) {
            if (isSearching) teamAdapterSearch?.loadMoreEnd(true) else teamAdapter?.loadMoreEnd(true)
        }
    }

    /**
     * Ignored while any list or search call is pending. Otherwise it reloads the my-teams list
     * from the first page, replacing its rows.
     */
    override fun onRefresh() {
        if (!isRequestInFlight)
            loadMyTeams(null, null, true)

    }

    /**
     * true shows the empty state with message as its title and hides the team list; false restores
     * the list. It returns early when detached, because each step goes through requireView.
     */
    private fun emptyViewVisibility(visibility: Boolean, message: String?) {
        if (!isAdded) return

        if (visibility) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.layoutTeamData).visibility = View.GONE
            // While searching, the search card stays visible, so the query can be changed after a
            // search with no results.
            if (!isSearching) {
                requireView().findViewById<CardView>(R.id.viewSearch).visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.tvTitle).text = message
            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnActionSecondary).visibility = View.GONE
            if (!isSearching) {
                requireView().findViewById<Button>(R.id.btnAction).visibility =
                    if ("1" == "0") View.VISIBLE else View.GONE
            }

            requireView().findViewById<Button>(R.id.btnAction).text =
                getString(R.string.create_your_team)
            requireView().findViewById<AppCompatImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_my_teams_blank_state_graphic)
            if (!isSearching) {
                requireView().findViewById<Button>(R.id.btnAction).visibility =
                    if ("1" == "0") View.VISIBLE else View.GONE
            }
            requireView().findViewById<Button>(R.id.btnAction).text =
                getString(R.string.create_your_team)
            requireView().findViewById<Button>(R.id.btnActionSecondary).text =
                getString(R.string.help)
            requireView().findViewById<AppCompatImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_my_teams_blank_state_graphic)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.layoutTeamData).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
        }
    }

    /**
     * Fetches the team's players and shows them in a TeamVerificationFragment dialog, passing
     * isVerified to the dialog unchanged. team must not be null, since its id is read with !!.
     */
    private fun loadTeamPlayers(team: Team?, isVerified: Boolean) {
        ApiCallManager.enqueue(
            "get_team_player",
            NorviRex.apiService.getTeamPlayer(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, team!!.pk_teamID.toString(), 100
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Drops the response if the fragment detached, because the dialog is shown
                    // through requireActivity.
                    if (!isAdded) return

                    if (error != null) {
                        Logger.d("getTeamPlayer err $error")
                        activity?.let { activity ->
                            activity.showBottomWarningBar(
                                getString(R.string.no_team_players)
                            )
                        }
                        return
                    }

                    // data is a Gson JsonArray; it is serialised and reparsed as an org.json
                    // JSONArray because Player is built from org.json objects.
                    val jsonTeamPlayers = baseResponse!!.data as JsonArray
                    try {
                        Logger.d("getTeamPlayer $jsonTeamPlayers")
                        val teamPlayers = java.util.ArrayList<Player>()
                        val jsonTeamPlayerArray = JSONArray(jsonTeamPlayers.toString())
                        val currentUserPlayer = NorviRex.getInstance().currentUser
                        val myPlayerId = currentUserPlayer!!.userId
                        for (i in 0 until jsonTeamPlayerArray.length()) {
                            val jsonObject = jsonTeamPlayerArray.getJSONObject(i)
                            val player = Player(jsonObject, false)
                            teamPlayers.add(player)
                        }

                        // Any dialog already shown under the verify tag is removed in the same
                        // transaction, so only one verification dialog is open at a time.
                        val ft: FragmentTransaction =
                            requireActivity().supportFragmentManager.beginTransaction()
                        val fragmentApply: Fragment? =
                            requireActivity().supportFragmentManager.findFragmentByTag(
                                getString(R.string.verify)
                            )
                        if (fragmentApply != null) {
                            ft.remove(fragmentApply)
                        }

                        // Adding the transaction to the back stack lets Back close the dialog and
                        // undo the transaction.
                        ft.addToBackStack(null)
                        // Create and show the dialog.
                        val newFragment =
                            TeamVerificationFragment.newInstance(team, teamPlayers, isVerified)
                        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        newFragment.show(
                            ft,
                            getString(R.string.verify)
                        )

                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                }
            })
    }

    /**
     * Cancels both call tags when the fragment stops; searches share the "my_team" tag, so a
     * pending search is cancelled too.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("my_team")
        ApiCallManager.cancelCall("get_team_player")
    }

    /**
     * Search counterpart of loadMyTeams, using searchQuery and searchResponse and filling
     * teamAdapterSearch. Unlike loadMyTeams, it builds the adapter even for an empty result, so
     * the search list exists after any successful first search page.
     */
    private fun searchMyTeams(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!isDataLoaded) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        }

        isDataLoaded = false
        isRequestInFlight = true
        ApiCallManager.enqueue(
            "my_team",
            NorviRex.apiService.getMyTeamSearch(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, searchQuery, page, datetime, 12
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Later steps use requireView, which throws once the fragment is detached, so
                    // the response is dropped instead.
                    if (!isAdded) return

                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                        false
                    Utils.hideKeyboard(
                        activity,
                        requireView().findViewById<EditText>(R.id.edt_tool_search)
                    )

                    if (error != null) {
                        isDataLoaded = true
                        isRequestInFlight = false
                        emptyViewVisibility(true, error.message!!)
                        return
                    }

                    searchResponse = baseResponse
                    // A successful search always shows the search list in place of the my-teams
                    // list, even when it has no rows.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility =
                        View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rvTeamsSearch).visibility =
                        View.VISIBLE
                    Logger.d("JSON $baseResponse")
                    try {

                        val myTeamArray = baseResponse!!.jsonArray
                        val list = ArrayList<Team>()
                        if (myTeamArray != null && myTeamArray.length() > 0) {
                            for (i in 0 until myTeamArray.length()) {
                                val jsonObject = myTeamArray.getJSONObject(i)
                                val team = Team(jsonObject)
                                if (currentTeamId == team.pk_teamID) {
                                    continue
                                }
                                list.add(team)
                            }
                        }

                        // teamAdapterSearch is nulled whenever a new query fires, so the first
                        // page of every query lands here and replaces the previous results.
                        if (teamAdapterSearch == null) {
                            teamDataSetSearch.clear()
                            teamDataSetSearch.addAll(list)
                            teamAdapterSearch = SearchTeamAdapter(
                                R.layout.raw_team_search,
                                teamDataSetSearch,
                                activity,
                                true
                            )
                            teamAdapterSearch?.multiSelect = true
                            requireView().findViewById<RecyclerView>(R.id.rvTeamsSearch).adapter =
                                teamAdapterSearch

                            teamAdapterSearch?.setEnableLoadMore(true)
                            teamAdapterSearch?.setOnLoadMoreListener(
                                this@MyTeamsFragmentKt,
                                requireView().findViewById<RecyclerView>(R.id.rvTeamsSearch)
                            )

                            searchResponse?.let {
                                if (!it.hasPage()) {
                                    teamAdapterSearch?.loadMoreEnd(true)
                                }
                            }
                        } else {
                            if (isRefresh) {
                                teamAdapterSearch?.data?.clear()
                                teamDataSetSearch.clear()
                                teamDataSetSearch.addAll(list)
                                teamAdapterSearch?.setNewData(list)
                                teamAdapterSearch?.setEnableLoadMore(true)
                            } else {
                                teamAdapterSearch?.addData(list!!)
                                teamAdapterSearch?.loadMoreComplete()
                            }

                            searchResponse?.let {
                                // As in loadMyTeams, a nextPage of 0 ends paging; for a newly
                                // built adapter, paging is ended only when the response has no
                                // page info.
                                if (it.hasPage() && it.page.nextPage == 0L) {
                                    teamAdapterSearch?.loadMoreEnd(true)
                                }
                            }
                        }

                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                            false
                        isDataLoaded = true
                        isRequestInFlight = false
                        if (isAdded) {
                            // The whole search list's size decides the empty view. With no
                            // matches, the title becomes the no-teams message, and the search card
                            // stays visible because isSearching is true.
                            if (teamDataSetSearch.size == 0) {
                                emptyViewVisibility(
                                    true,
                                    getString(R.string.no_team_found)
                                )
                            } else {
                                emptyViewVisibility(false, "")
                            }
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }

}
