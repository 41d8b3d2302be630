/*
 * Shows a paged list of teams in one of three modes: a player's teams under match filters, an
 * association's teams for a year, or teams near the current user for arranging a match. The host
 * picks a mode by calling setData, setAssociationsTeamData or setTeamsAroundYou. Each stores its
 * filters and starts the first request, the first two after a 400 ms delay. Every response updates
 * the shared lastResponse, isDataLoaded and isRequesting, and onLoadMoreRequested reads these to
 * ask the same endpoint for the next page or to end paging. A search box filters the loaded player
 * or association teams by name, a row tap opens the team profile, and share buttons and a one-time
 * guide go with the empty and first-load states.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.TeamData
import com.norvirex.norvirex.team.ArrangeMatchActivityKt
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.fragment_player_matches.*

import org.json.JSONArray
import org.json.JSONException

/**
 * The adapters call onLoadMoreRequested on this fragment when the list scrolls near its end,
 * because each adapter registers it with setOnLoadMoreListener.
 */
class TeamFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * This is sent unchanged as one of the player-teams request filters.
     */
    private var matchCategoryIds: String? = null
    /**
     * This is created by the first teams-around-you response. While it is non-null, later
     * responses are appended to it instead of replacing the list.
     */
    private var arrangeMatchAdapter: ArrangeMatchTeamListAdapter? = null
    /**
     * When this is null, the next player or association response counts as a first page and builds
     * a new adapter. Both reload methods set it to null before they request.
     */
    private var teamAdapter: TeamRecycleAdapter? = null
    private var playerId: Int = 0
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    private var associationId: String? = null
    private var associationYearId: String? = null
    /**
     * This is false while a request is pending and true once its response (success or error) has
     * arrived. The fetch methods show the full progress bar only when it is false on entry, so
     * paging requests made after a response do not show it.
     */
    private var isDataLoaded: Boolean = false
    /**
     * This holds the last successful response. Its page info supplies the next page number and
     * datetime, and decides when paging ends.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * This is set while a request is in flight, so onLoadMoreRequested does not start a second
     * one.
     */
    private var isRequesting: Boolean = false
    /**
     * This chooses which fetch load-more calls, which adapter finishLoadMore ends, and which
     * empty-state image appears.
     */
    private var isTeamsAroundYou: Boolean = false
    /**
     * This tells the tap handler which adapter to read the team id from, and it is passed on to
     * the profile screen.
     */
    private var isArrangeMatch: Boolean = false
    private var groundIds: String? = null
    private var winPerIds: String? = null
    /**
     * This is the full list of loaded player or association teams. The adapter holds this same
     * list by reference unless a search has swapped in a filtered copy.
     */
    private val teamList = ArrayList<TeamData>()
    private val arrangeMatchTeamList = ArrayList<ArrangeMatchTeamData>()
    private var filterCount: Int = 0
    /**
     * This keeps the guide currently on screen, so showShowcase can hide it before building a new
     * one.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    private var tournamentCategory: String? = null


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The synthetic view properties used below (rvMatches, progressBar and the rest) resolve
        // against this inflated view, so they only work after this returns.
        return inflater.inflate(R.layout.fragment_player_matches, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are attached here because the views they need exist only once the view has
        // been created.
        setupListeners()

    }

    /**
     * setup listeners
     */
    private fun setupListeners() {
        rvMatches.layoutManager = LinearLayoutManager(activity)
        rvMatches.addOnItemTouchListener(

                object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View,
                            position: Int
                    ) {
                        // This ignores taps while the adapter has no rows. The position indexes
                        // the adapter's current data, which during a search is the filtered copy,
                        // not teamList.
                        if (adapter != null && adapter.data.size > 0) {
                            if (position >= 0 && activity != null) {
                                val intent = Intent(activity, TeamDetailProfileActivity::class.java)
                                // The arrange-match id goes through toString before it is stored.
                                // Both branches use the same "teamId" extra key.
                                if (isArrangeMatch)
                                    intent.putExtra(
                                            "teamId",
                                            (arrangeMatchAdapter!!.data[position] as ArrangeMatchTeamData).teamId.toString()
                                    )
                                else
                                    intent.putExtra(
                                            "teamId",
                                            (teamAdapter!!.data[position] as TeamData).teamId
                                    )

                                intent.putExtra("isArrangeMatch", isArrangeMatch)
                                startActivity(intent)
                            }
                        }
                    }
                }
        )

        edt_tool_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                rvMatches.smoothScrollBy(50, 50)
                // This runs on every text change. It rebuilds the shown rows from the whole
                // teamList, not from the rows currently shown.
                filterTeamList()

                // When the last response had no page info, there are no further pages, so loading
                // is marked as ended again after the data swap.
                if (lastResponse != null) {
                    if (!lastResponse!!.hasPage())
                        teamAdapter?.loadMoreEnd(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Filtering already happens on each keystroke, so the search action only hides the
        // keyboard. It returns true to consume that action and false for any other action.
        edt_tool_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(
                        context,
                        view!!.findViewById<EditText>(R.id.edt_tool_search)
                )
                true
            } else false
        }

        // If the target app has a launch intent, plain share text is sent to that package. If not,
        // its store page opens instead. Any exception is only printed.
        imgFacebook.setOnClickListener { view ->
            try {
                val appName = "com.facebook.katana"
                val isAppInstalled = activity!!.packageManager.getLaunchIntentForPackage(appName) != null
                if (isAppInstalled) {
                    val myIntent = Intent(Intent.ACTION_SEND)
                    myIntent.type = "text/plain"
                    myIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                    myIntent.setPackage("com.facebook.katana")
                    startActivity(myIntent)
                } else {
                    val marketIntent = Intent(Intent.ACTION_VIEW)
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    marketIntent.data = Uri.parse("market://details?id=com.facebook.katana")
                    startActivity(marketIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This targets an explicit activity class in another app. If that class cannot be started,
        // startActivity throws, and the catch opens a web compose page with the same text. That
        // fallback is outside the try, so a failure there propagates.
        imgTwitter.setOnClickListener { view ->
            try {
                val i = Intent(Intent.ACTION_SEND)
                i.setClassName("com.twitter.android", "com.twitter.android.PostActivity")
                i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                startActivity(i)
            } catch (e: Exception) {
                val text = getString(R.string.share_app_text)
                val intent = Intent()
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://mobile.twitter.com/compose/tweet")
                startActivity(intent)
            }
        }

        // This follows the same installed-or-store logic as the first share button, but the lookup
        // is null-safe when the activity is gone.
        imgInsta.setOnClickListener { view ->
            try {
                val instaAppName = "com.instagram.android"
                val launchIntent = activity?.packageManager?.getLaunchIntentForPackage(instaAppName)
                if (launchIntent != null) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                    intent.setPackage(instaAppName)
                    intent.type = "text/plain"
                    startActivity(intent)
                } else {
                    val marketIntent = Intent(Intent.ACTION_VIEW)
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    marketIntent.data = Uri.parse("market://details?id=$instaAppName")
                    startActivity(marketIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Stores the filter values and reloads the player's teams
     */
    fun setData(
            playerId: Int,
            teamId: String?,
            tournamentId: String?,
            ballType: String?,
            matchInning: String?,
            overs: String?,
            year: String?,
            filterCount: Int,
            tournamentCategory: String?,
            matchCategoryIds: String?
    ) {
        // These fields are read later by fetchPlayerTeams, for the first page and for every page
        // after it.
        this.playerId = playerId
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.filterCount = filterCount
        this.tournamentCategory = tournamentCategory
        this.matchCategoryIds = matchCategoryIds

        // The progress bar shows at once, while the reload waits 400 ms.
        progressBar.visibility = View.VISIBLE
        val time = Handler()
        // The Handler is tied to the calling thread's looper. The reload then clears the list and
        // asks for page one.
        time.postDelayed({
            reloadPlayerTeams()
        }, 400)

    }

    /**
     * setTeamsAroundYou sets and call fetchTeamsAroundYou()
     */
    fun setTeamsAroundYou(
            isTeamsAroundYou: Boolean,
            groundIds: String?,
            ballTypeIds: String?,
            oversIds: String?,
            winPerIds: String?
    ) {
        // The list gets 8 dp of padding on every side in this mode only.
        val padding = Utils.convertDp2Pixels(activity, 8)
        rvMatches.setPadding(padding, padding, padding, padding)
        this.isTeamsAroundYou = isTeamsAroundYou
        this.groundIds = groundIds
        this.ballType = ballTypeIds
        this.overs = oversIds
        this.winPerIds = winPerIds

        // The list is cleared and isArrangeMatch is set before the request. This makes taps read
        // arrangeMatchAdapter, and a null page and datetime request the first page.
        arrangeMatchTeamList.clear()
        isArrangeMatch = true
        fetchTeamsAroundYou(null, null)
    }

    /**
     * Loads the player's teams page by page
     */
    fun fetchPlayerTeams(
            pageNo: Long?,
            datetime: Long?
    ) {

        // For the first request isDataLoaded is false, so the progress bar shows. For a load-more
        // request it is true, so the bar stays hidden. Either way it is then cleared until the
        // response arrives.
        if (!isDataLoaded) progressBar.visibility = View.VISIBLE
        isDataLoaded = false
        // Setting this blocks onLoadMoreRequested from starting an overlapping request.
        isRequesting = true
        txt_error.visibility = View.GONE

        // All player-team requests use the "get_teams" tag. The device id and access token come
        // first, then the stored filters and the paging values.
        ApiCallManager.enqueue("get_teams",
                NorviRex.apiService.getPlayerTeams(
                        Utils.udid(activity),
                        NorviRex.getInstance().accessToken2,
                        playerId,
                        teamId,
                        tournamentId,
                        ballType,
                        matchInning,
                        overs,
                        year,
                        NorviRex.getInstance().yourAppConfig.childAssociationIds,
                        matchCategoryIds,
                        pageNo,
                        datetime,
                        tournamentCategory
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                        // A response that arrives after the fragment is detached is dropped
                        // without touching any views.
                        if (!isAdded) {
                            return
                        }

                        progressBar.visibility = View.GONE
                        rvMatches.visibility = View.VISIBLE
                        // On error, the flags are reset so paging can be tried again, and the
                        // footer shows a failure. The empty view replaces the list only when no
                        // teams were loaded before.
                        if (error != null) {

                            isDataLoaded = true
                            isRequesting = false
                            Logger.d("getPlayerTeams err $error")

                            if (teamAdapter != null)
                                teamAdapter!!.loadMoreFail()

                            if (teamList.size > 0)
                                return

                            emptyViewVisibility(true, error.message)
                            rvMatches.visibility = View.GONE
                            return
                        }

                        // lastResponse is kept before parsing, so paging uses this response's page
                        // info even if parsing fails.
                        lastResponse = response
                        val teamDataArrayList = ArrayList<TeamData>()
                        val jsonArray = response!!.data as JsonArray
                        try {
                            // TeamData is built from org.json objects, so the Gson array is
                            // written out as text and parsed again. A JSONException in the loop
                            // leaves the whole page out, because the rows are added only after the
                            // loop.
                            val jArr = JSONArray(jsonArray.toString())
                            Logger.d("getPlayerTeams $jsonArray")

                            for (i in 0 until jArr.length()) {
                                val jsonObject = jArr.getJSONObject(i)
                                teamDataArrayList.add(TeamData(jsonObject))
                            }

                            // A null adapter means this is the first page after a reload. Later
                            // pages are appended through addData, which updates the list the
                            // adapter shares with teamList. While a search shows a filtered copy,
                            // they go into teamList and the filter is applied again.
                            if (teamAdapter == null) {
                                // The adapter gets teamList itself, so later addData calls grow
                                // teamList as well.
                                teamList.addAll(teamDataArrayList)
                                teamAdapter =
                                        TeamRecycleAdapter(
                                                activity,
                                                R.layout.raw_association_team,
                                                teamList
                                        )

                                teamAdapter?.hideStats = true
                                teamAdapter?.setEnableLoadMore(true)
                                rvMatches.adapter = teamAdapter
                                teamAdapter?.setOnLoadMoreListener(this@TeamFragment, rvMatches)

                                // With no page info there are no more pages. The true argument to
                                // loadMoreEnd hides the load-more footer.
                                if (lastResponse != null) {
                                    if (!lastResponse!!.hasPage())
                                        teamAdapter?.loadMoreEnd(true)

                                }

                            } else {
                                // !== compares references, not contents. For example, after any
                                // search text is typed the adapter holds a new ArrayList from
                                // getFilteredData, so this is true even if every team matches.
                                if (teamAdapter?.data !== teamList) {
                                    teamList.addAll(teamDataArrayList)
                                    filterTeamList()
                                } else
                                    teamAdapter?.addData(teamDataArrayList)
                                // This resets the footer so the next scroll to the end can request
                                // another page.
                                teamAdapter?.loadMoreComplete()

                                if (lastResponse != null) {
                                    if (lastResponse!!.hasPage()) {
                                        // A nextPage of 0 marks the last page. For example,
                                        // nextPage 3 keeps paging, while 0 ends it.
                                        if (lastResponse!!.getPage().nextPage == 0L)
                                            teamAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // These run after both a successful parse and a JSONException, so the
                        // fragment never stays marked as busy after a response.
                        isDataLoaded = true
                        // The search bar is hidden when nothing was loaded and shown as soon as
                        // any team is present.
                        if (teamList.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_teams_found))
                            viewSearch.visibility = View.GONE
                        } else
                            viewSearch.visibility = View.VISIBLE
                        isRequesting = false
                    }
                })
    }

    override fun onDestroy() {
        // Every list request uses the "get_teams" tag, so one cancel stops whichever request is
        // pending when the fragment is destroyed.
        ApiCallManager.cancelCall("get_teams")
        super.onDestroy()
    }

    /**
     * A page is requested only when no request is pending, at least one response has arrived, and
     * that response reports a next page. The page number and datetime are both taken from that
     * response.
     */
    override fun onLoadMoreRequested() {

        Logger.d("LOAD MORE ${lastResponse?.page?.hasNextPage()}")

        if (!isRequesting && isDataLoaded && lastResponse != null) {
            if (lastResponse!!.hasPage()) {
                if (lastResponse!!.page.hasNextPage())
                    // The endpoint follows the current mode. Association teams have no branch
                    // here, so they are served by fetchPlayerTeams when a next page is reported.
                    if (isTeamsAroundYou)
                        fetchTeamsAroundYou(
                                lastResponse!!.page.nextPage,
                                lastResponse!!.page.datetime
                        )
                    else
                        fetchPlayerTeams(
                                lastResponse!!.page.nextPage,
                                lastResponse!!.page.datetime
                        )
                else
                    Handler().postDelayed({ finishLoadMore() }, 1500)
            } else
                Handler().postDelayed({ finishLoadMore() }, 1500)

        } else {
            // In every case that does not request, the footer is closed after 1500 ms.
            Handler().postDelayed({ finishLoadMore() }, 1500)
        }
    }

    /**
     * finishLoadMore method is used to finish load more
     */
    private fun finishLoadMore() {
        // If a request started during the delay, isDataLoaded is false and this does nothing, so
        // that request's response settles the footer.
        if (isDataLoaded) {
            // Picks the adapter by mode; an adapter dropped by a reload in the meantime is
            // skipped.
            if (isTeamsAroundYou)
                arrangeMatchAdapter?.loadMoreEnd(true)
            else
                teamAdapter?.loadMoreEnd(true)
        }
    }

    fun setAssociationsTeamData(
            associationId: String?,
            associationYearId: String?
    ) {
        // associationId is read from the field by fetchAssociationTeams, while the year id is also
        // passed in directly.
        this@TeamFragment.associationId = associationId
        this@TeamFragment.associationYearId = associationYearId

        // Unlike setData, the search bar is shown before any teams have loaded.
        progressBar.visibility = View.VISIBLE
        viewSearch.visibility = View.VISIBLE
        val time = Handler()
        time.postDelayed({
            reloadAssociationTeams(associationYearId)
        }, 400)

    }


    /**
     * With false, only viewEmpty is hidden, and msg is ignored. With true, the image depends on
     * the mode, the share row appears only for teams around you, and msg becomes the title.
     */
    fun emptyViewVisibility(visibility: Boolean, msg: String) {
        if (!visibility)
            viewEmpty.visibility = View.GONE
        else {
            viewEmpty.visibility = View.VISIBLE
            ivImage.visibility = View.VISIBLE
            if (isTeamsAroundYou) {
                ivImage.setImageResource(R.drawable.arrange_teams_blank_state)
                lnrShareApp.visibility = View.VISIBLE
            } else
                ivImage.setImageResource(R.drawable.team_member_card_empty)

            tvTitle.text = msg
            tvDetail.visibility = View.GONE
        }
    }


    /**
     * Before the first response there is no adapter and this does nothing. An empty query hands
     * the adapter teamList itself, which restores the shared list for later addData calls.
     */
    private fun filterTeamList() {
        if (teamAdapter != null) {

            if (edt_tool_search.text.toString().isNotEmpty()) {
                if (teamAdapter != null)
                    teamAdapter!!.setNewData(getFilteredData())
            } else
                teamAdapter!!.setNewData(teamList)
        }
    }

    /**
     * This is a case-insensitive substring match on team names, using the default locale. For
     * example, "ro" matches both "Royals" and "Heroes". The result is a new list, or teamList
     * itself when teamList is empty.
     */
    fun getFilteredData(): ArrayList<TeamData> {
        val data = ArrayList<TeamData>()

        if (teamList.size > 0) {
            for (i in 0 until teamList.size) {
                val team = teamList[i]
                val session1 = team.teamName.toLowerCase()

                if (session1.contains(edt_tool_search.text.toString().toLowerCase())) {
                    data.add(team)
                }
            }
        } else {
            return teamList
        }

        return data

    }


    /**
     * The empty view is hidden and the adapter is set to null before the request, so the response
     * builds a fresh adapter over the cleared list.
     */
    private fun reloadAssociationTeams(associationYearId: String?) {
        emptyViewVisibility(false, "")
        this@TeamFragment.teamAdapter = null
        this@TeamFragment.teamList.clear()
        fetchAssociationTeams(associationYearId)
    }

    /**
     * This uses the same reset order as the association reload. The null page and datetime request
     * the first page.
     */
    private fun reloadPlayerTeams() {
        emptyViewVisibility(false, "")
        this@TeamFragment.teamAdapter = null
        this@TeamFragment.teamList.clear()
        fetchPlayerTeams(null, null)
    }


    /**
     * This request passes no page or datetime, so the first response fills the whole list. It
     * shares the "get_teams" tag so onDestroy can cancel it.
     */
    private fun fetchAssociationTeams(associationYearId: String?) {
        ApiCallManager.enqueue("get_teams",
                NorviRex.apiService.getAssociationTeams(
                        Utils.udid(activity),
                        NorviRex.getInstance().accessToken2,
                        associationId,
                        associationYearId
                ),
                object : CallbackAdapter() {
                    // The handling mirrors fetchPlayerTeams. This path does not clear isDataLoaded
                    // or set isRequesting before its request.
                    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }

                        progressBar.visibility = View.GONE
                        rvMatches.visibility = View.VISIBLE

                        if (error != null) {
                            isDataLoaded = true
                            isRequesting = false
                            Logger.d("getPlayerTeams err $error")

                            if (teamAdapter != null)
                                teamAdapter!!.loadMoreFail()

                            if (teamList.size > 0)
                                return

                            emptyViewVisibility(true, error.message)
                            rvMatches.visibility = View.GONE
                            return
                        }

                        // As in the player flow, the response is kept first and then reparsed into
                        // TeamData rows.
                        lastResponse = response
                        val teamDataArrayList = ArrayList<TeamData>()
                        val jsonArray = response!!.data as JsonArray
                        try {
                            val jArr = JSONArray(jsonArray.toString())
                            Logger.d("getPlayerTeams $jsonArray")

                            for (i in 0 until jArr.length()) {
                                val jsonObject = jArr.getJSONObject(i)
                                teamDataArrayList.add(TeamData(jsonObject))
                            }

                            if (teamAdapter == null) {
                                teamList.addAll(teamDataArrayList)
                                teamAdapter =
                                        TeamRecycleAdapter(
                                                activity,
                                                R.layout.raw_association_team,
                                                teamList
                                        )

                                teamAdapter?.hideStats = true // (as for a player's teams: setGone(.., true) shows the played / won / lost line)
                                teamAdapter?.setEnableLoadMore(true)
                                rvMatches.adapter = teamAdapter
                                // Any text already in the search box, which is visible in this
                                // mode, filters the first page as soon as it appears.
                                filterTeamList()
                                teamAdapter?.setOnLoadMoreListener(this@TeamFragment, rvMatches)

                                if (lastResponse != null) {
                                    if (!lastResponse!!.hasPage())
                                        teamAdapter?.loadMoreEnd(true)

                                }
                            } else {
                                // New rows go through the adapter into whichever list it currently
                                // holds, with no check for a filtered copy.
                                teamAdapter?.addData(teamDataArrayList)
                                teamAdapter?.loadMoreComplete()

                                if (lastResponse != null) {
                                    if (lastResponse!!.hasPage()) {
                                        if (lastResponse!!.getPage().nextPage == 0L)
                                            teamAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        isDataLoaded = true
                        // The search bar is left as it was, unlike the player flow, and the
                        // message here is a fixed string.
                        if (teamList.size == 0)
                            emptyViewVisibility(true, "No teams found")
                        isRequesting = false
                    }
                })
    }


    private fun fetchTeamsAroundYou(
            pageNo: Long?,
            datetime: Long?
    ) {

        // This uses the same busy-state setup as fetchPlayerTeams, so the progress bar only shows
        // for the first request.
        if (!isDataLoaded) progressBar.visibility = View.VISIBLE
        isDataLoaded = false
        isRequesting = true
        txt_error.visibility = View.GONE

        // The request needs the current user's city. With no user it clears the busy state and
        // returns early.
        if (NorviRex.getInstance().currentUser == null) {
            progressBar.visibility = View.GONE
            isDataLoaded = true
            isRequesting = false
            return
        }

        // The user's city and the stored ground, ball type, overs and win filters go with the
        // paging values under the shared tag.
        ApiCallManager.enqueue("get_teams",
                NorviRex.apiService.getTeamsAroundYou(
                        Utils.udid(activity),
                        NorviRex.getInstance().accessToken2,
                        NorviRex.getInstance().currentUser.cityId,
                        this@TeamFragment.groundIds,
                        this@TeamFragment.ballType,
                        this@TeamFragment.overs,
                        this@TeamFragment.winPerIds,
                        pageNo,
                        datetime
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }

                        progressBar.visibility = View.GONE
                        rvMatches.visibility = View.VISIBLE
                        // The error path checks arrangeMatchTeamList and arrangeMatchAdapter
                        // instead of the team list and team adapter.
                        if (error != null) {

                            isDataLoaded = true
                            isRequesting = false

                            Logger.d("getPlayerTeams err $error")

                            if (arrangeMatchAdapter != null)
                                arrangeMatchAdapter!!.loadMoreFail()

                            if (arrangeMatchTeamList.size > 0)
                                return

                            emptyViewVisibility(true, error.message)
                            rvMatches.visibility = View.GONE
                            return
                        }

                        lastResponse = response
                        // A successful response hides any empty view left by an earlier empty or
                        // failed load in this mode.
                        emptyViewVisibility(false, "")
                        val teamDataArrayList = ArrayList<ArrangeMatchTeamData>()
                        val jsonArray = response?.data as JsonArray
                        try {
                            val jArr = JSONArray(jsonArray.toString())
                            Logger.d("getPlayerTeams $jsonArray")

                            // Gson maps each object to ArrangeMatchTeamData. The TypeToken keeps
                            // the list's element type, which a plain class literal would lose.
                            val gson = Gson()
                            val listType = object : TypeToken<ArrayList<ArrangeMatchTeamData>>() {

                            }.type
                            val tempList = gson.fromJson<Any>(
                                    jArr.toString(),
                                    listType
                            ) as ArrayList<ArrangeMatchTeamData>

                            // On the first page the list is refilled, and the new adapter holds
                            // arrangeMatchTeamList by reference.
                            if (arrangeMatchAdapter == null) {
                                arrangeMatchTeamList.clear()
                                arrangeMatchTeamList.addAll(tempList)
                                arrangeMatchAdapter =
                                        ArrangeMatchTeamListAdapter(
                                                R.layout.raw_challange_match_team,
                                                arrangeMatchTeamList
                                        )

                                arrangeMatchAdapter?.setEnableLoadMore(true)
                                rvMatches.adapter = arrangeMatchAdapter
                                arrangeMatchAdapter?.setOnLoadMoreListener(
                                        this@TeamFragment,
                                        rvMatches
                                )
                                if (lastResponse != null) {
                                    if (!lastResponse!!.hasPage())
                                        arrangeMatchAdapter?.loadMoreEnd(true)
                                }

                                // After 500 ms, giving the first row time to lay out, the guide is
                                // offered for row 0. If that row is not laid out,
                                // findViewByPosition returns null and the guide is skipped.
                                if (NorviRex.getInstance().currentUser != null) {
                                    val time = Handler()
                                    time.postDelayed({
                                        try {
                                            showArrangeMatchHelpOnce(this@TeamFragment.rvMatches.layoutManager!!.findViewByPosition(0))
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }, 500)
                                }

                            } else {
                                // Later pages are appended directly, because there is no search
                                // filtering in this mode.
                                arrangeMatchAdapter?.addData(tempList)
                                arrangeMatchAdapter?.loadMoreComplete()

                                if (lastResponse != null) {
                                    if (lastResponse!!.hasPage()) {
                                        if (lastResponse!!.getPage().nextPage == 0L)
                                            arrangeMatchAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        isDataLoaded = true
                        if (arrangeMatchTeamList.size == 0)
                            emptyViewVisibility(true, getString(R.string.no_teams_found))

                        isRequesting = false
                    }
                })
    }

    /**
     * A null view returns before the flag is saved, so the guide can still appear on a later
     * first-page load.
     */
    private fun showArrangeMatchHelpOnce(view: View?) {

        if (view == null) {
            Logger.d("VIEW NULL")
            return
        }

        // The guide is shown only the first time
        if (!PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .getBoolean("key_arrage_match", false)
        ) {
            // The flag is saved when the guide is scheduled, not when it appears. It appears 1000
            // ms later, about 1.5 s after the first page.
            try {
                val handler = Handler()
                val runnable = Runnable {
                    showShowcase(view)
                }

                handler.postDelayed(runnable, 1000)

                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .putBoolean("key_arrage_match", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This highlights the given view. Tapping that view or Next hides the guide and, when the host
     * is ArrangeMatchActivityKt, starts its filter guide. The language button switches the guide
     * language and rebuilds this guide, and Skip only hides it.
     */
    private fun showShowcase(view: View?) {
        try {
            if (!isAdded) {
                return
            }
            if (view == null) {
                return
            }

            val onShowCaseClickListener =
                    ShowcaseListener { id, clickedView ->
                        if (id == view.id) {
                            showcaseViewBuilder!!.hide()
                            if (activity is ArrangeMatchActivityKt) {
                                val baseActivity = activity as ArrangeMatchActivityKt
                                baseActivity.showFilterHelp()
                            }
                        } else if (id == R.id.tvShowCaseLanguage) {
                            Utils.setAppGuideLanguage(activity)
                            if (showcaseViewBuilder != null) showcaseViewBuilder!!.hide()
                            // The recursive call rebuilds the guide with text in the newly chosen
                            // language.
                            showShowcase(view)
                        } else if (id == R.id.btnNext) {
                            if (showcaseViewBuilder != null) showcaseViewBuilder!!.hide()
                            if (activity is ArrangeMatchActivityKt) {
                                val baseActivity = activity as ArrangeMatchActivityKt
                                baseActivity.showFilterHelp()
                            }
                        } else if (id == R.id.btnSkip) {
                            if (showcaseViewBuilder != null) showcaseViewBuilder!!.hide()
                        }
                    }

            // Hiding the previous guide first keeps the language rebuild from stacking two guides.
            if (showcaseViewBuilder != null) {
                showcaseViewBuilder!!.hide()
            }

            // The user's city id picks the city name shown in the description. Any exception while
            // building is caught and printed.
            val user = NorviRex.getInstance().currentUser
            showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
            showcaseViewBuilder!!
                    .setShowcaseShape(1)
                    .setTitle(Utils.getLocaleString(activity, R.string.fr_teams_around_you))
                    .setDescription(
                            Utils.getLocaleString(
                                    activity, R.string.help_arrange_match,
                                    NorviRex.getInstance().localStore.getCityName(user.cityId)
                            )
                    )
                    .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
                    .hasNextButton(true)
                    .hasSkipButton(true)
                    .addClickListenerOnView(view.id, onShowCaseClickListener)


            showcaseViewBuilder!!.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
