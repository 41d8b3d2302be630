/*
 * Shows a paged list of teams the server reports as similar to a given team name and city, and
 * lets the user pick one to hand back to the calling screen. onCreate reads the intent extras,
 * wires the click handling and starts the first page load. Later pages come through the adapter's
 * load-more callback, which uses the paging data kept from the last response. A tap can return the
 * team at once, run a match-eligibility check first, or load the team's roster to confirm the
 * current user is on it. A successful pick returns the team in a result intent under the keys
 * Selected Team and from_search, and a failed membership check opens a verification dialog
 * instead.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.google.gson.JsonArray
import app.binding.ListBinding
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

/**
 * The activity is its own load-more listener for the adapter and its own FilterSelectionListener,
 * whose callback rebuilds the list from the first page.
 */
class SimilarTeamsActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener, FilterSelectionListener {

    private var adapter: SearchTeamAdapter? = null
    /**
     * Holds the latest successful page response; its page data (nextPage, datetime) is the cursor
     * for the next request in onLoadMoreRequested.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True while a page request is in flight, which makes onLoadMoreRequested refuse to start
     * another.
     */
    private var loading = false
    /**
     * Stays false before the first response and during any request. loadMyTeams shows the
     * full-screen progress bar only while this is false, which is the case on the first load.
     */
    private var canLoadMore = false
    /**
     * Team id from the intent. When it is nonzero, that team is dropped from every page and taps
     * go through checkCreateMatchEligibility.
     */
    private var teamId = 0
    /**
     * Stays zero unless passed in. It decides whether a failed eligibility check only shows the
     * error or still lets the user take the team.
     */
    private var tournamentId = 0
    /**
     * When true, each tap asks for confirmation first, and roster errors use the tournament
     * wording.
     */
    private var isTournamentMatch: Boolean = false
    private var searchMode = false
    private lateinit var binding: ListBinding
    private var isUserCapitan: Boolean? = true
    private var isPlayer: Boolean? = false
    /**
     * Backing list given to the adapter on the first load and replaced on a swipe refresh.
     */
    private val teams = ArrayList<Team>()
    private val selectedPlayers: ArrayList<Player> = ArrayList()
    private var query: String? = ""
    private var nameFilter: String? = ""
    private var teamNames: ArrayList<String> = ArrayList()
    /**
     * A team whose id is in this list is returned without a roster check.
     */
    private var teamIds: ArrayList<Int> = ArrayList()
    private var teamName: String? = ""
    /**
     * Set from the city_id extra; it must be non-null when loadMyTeams unwraps it.
     */
    private var cityId: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.similar_team_exists)
        // supportActionBar is asserted non-null, so the activity theme must provide an action bar.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Extras must be read before the first load, because the request uses teamName and cityId
        // and the results are filtered by teamId.
        readIntentExtras()
        setupTeamList()
        // Starts from the first page: no last_id or datetime cursor, and not a swipe refresh.
        loadMyTeams(null, null, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        val item = menu.findItem(R.id.action_info)
        val languageItem = menu.findItem(R.id.action_multilang)
        item.isVisible = false
        languageItem.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home and skip both leave through onBackPressed, which finishes with RESULT_OK and no
        // team attached.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_skip) {
            onBackPressed()
        } else if (item.itemId == R.id.action_multilang) {
            AppUtils.showLanguageSelection(this)
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Handles clicks from the confirm dialog, and only the btnAction view counts. A creator-admin
     * of the team gets it returned at once; anyone else has membership checked against the roster.
     */
    private fun onTeamActionClick(team: Team, view: View) {
        if (view.id == R.id.btnAction) {
            if (isUserTeamAdmin(team)) {
                val resultIntent = Intent()
                resultIntent.putExtra("Selected Team", team)
                resultIntent.putExtra("from_search", true)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                fetchTeamPlayers(team, true)
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Used only for tournament matches, where every pick must be confirmed before the team is
     * returned.
     */
    fun showAddTeamDialog(team: Team) {
        val onClickListener = View.OnClickListener { v -> onTeamActionClick(team, v) }
        AppUtils.showAlertDialog(
            this,
            getString(R.string.add_teams),
            getString(R.string.alert_msg_confirmed_add_team, team.name),
            "", true, 3, getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel), onClickListener, false
        )
    }

    fun setupTeamList() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The adapter parameter is only used for the emptiness check, and the team itself
                // is read from the activity's own adapter field.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    val team = this@SimilarTeamsActivity.adapter!!.data[position] as Team

                    if (isTournamentMatch) {
                        showAddTeamDialog(team)
                    } else {
                        if (searchMode) {
                            val resultIntent = Intent()
                            resultIntent.putExtra("Selected Team", team)
                            resultIntent.putExtra("from_search", true)
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        } else {
                            // A nonzero teamId means the user is picking an opponent, so the
                            // server must confirm a match can be created first.
                            if (teamId != 0) {
                                checkCreateMatchEligibility(teamId, team, tournamentId)

                            } else {
                                // A user who is neither the creator-admin nor listed in getTeamIds
                                // must be found in the team's roster before the team is returned.
                                if (!isUserTeamAdmin(team) && !getTeamIds().contains(team.pk_teamID)) {
                                    fetchTeamPlayers(team, true)
                                } else {
                                    val resultIntent = Intent()
                                    resultIntent.putExtra("Selected Team", team)
                                    resultIntent.putExtra("from_search", true)
                                    setResult(Activity.RESULT_OK, resultIntent)
                                    finish()
                                }
                            }
                        }
                    }
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Tapping the members label shows the roster in view mode without selecting the
                // team.
                if (view!!.id == R.id.tvMembers) {
                    val team = this@SimilarTeamsActivity.adapter!!.data[position] as Team
                    fetchTeamPlayers(team, false)
                }
            }
        })

        // The add button just leaves the screen, so the caller gets RESULT_OK with no team.
        binding.btnAddTeam.visibility = View.VISIBLE
        binding.btnAddTeam.setOnClickListener {
            onBackClick(it)

        }
    }

    /**
     * Sends the two team ids to the server. If the check passes, the team goes through the same
     * admin or roster route as a plain pick; if it fails, the route depends on tournamentId.
     */
    private fun checkCreateMatchEligibility(teamId: Int, team: Team, tournamentId: Int) {
        val progressDialog = AppUtils.showProgressDialog(this@SimilarTeamsActivity, false)
        var request = CheckUserCreateMatchRequest(teamId, team.pk_teamID, 0)
        val call = NorviRex.apiService.checkUserCanCreateMatch(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, request
        )
        ApiClient.enqueue("check_user_create_match", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress dialog is dismissed first, so it closes on both the error and the
                // success path.
                AppUtils.dismissDialog(progressDialog)
                if (error != null) {
                    Logger.debug("err $error")
                    // Outside a tournament the server's error message is shown and the user stays
                    // on the list to choose another team.
                    if (tournamentId == 0) {
                        AppUtils.showAlertDialog(
                            this@SimilarTeamsActivity, getString(R.string.msg_team_selection), error.message, "",
                            true, 3, getString(R.string.btn_another_team),
                            "", null, false
                        )
                    } else {
                        if (!isUserTeamAdmin(team) && !getTeamIds().contains(team.pk_teamID)) {
                            fetchTeamPlayers(team, true)
                        } else {
                            val resultIntent = Intent()
                            resultIntent.putExtra("Selected Team", team)
                            resultIntent.putExtra("from_search", true)
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                } else {
                    // When error is null the response is asserted non-null, and its data is only
                    // logged, not inspected.
                    Logger.debug("Response  ${baseResponse!!.data}")
                    if (isUserTeamAdmin(team)) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("Selected Team", team)
                        resultIntent.putExtra("from_search", true)
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    } else {
                        fetchTeamPlayers(team, true)
                    }
                }
            }
        })
    }

    private fun isUserTeamAdmin(team: Team): Boolean {
        // Both conditions must hold: the team flags its creator as admin (value 1) and the creator
        // is the current user, who must be logged in.
        return team.isCreatorTeamAdmin == 1 && team.fk_createdBy == NorviRex.getInstance().currentUser!!.userId
    }


    private fun createNoteView(): View {
        // Inflated with no parent; it is added as the list header only when the adapter is built.
        val headerView = LayoutInflater.from(this).inflate(R.layout.raw_title_note, null)
        val note = headerView.findViewById<TextView>(R.id.tvNote)
        note.text = AppUtils.getLocalizedString(this, R.string.similar_team_note)
        note.visibility = View.VISIBLE
        return headerView
    }

    private fun loadMyTeams(last_id: Long?, datetime: Long?, isSwipeToRefresh: Boolean) {
        if (!canLoadMore)
            binding.progressBar.visibility = View.VISIBLE
        // Cleared before the request, so onLoadMoreRequested cannot start a second page while this
        // one is pending.
        canLoadMore = false
        loading = true
        val call = NorviRex.apiService.getSimilarTeamsExists(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, teamName, cityId!!, last_id, datetime, 12
        )

        ApiClient.enqueue("my_team", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                binding.progressBar.visibility = View.GONE
                if (error != null) {
                    canLoadMore = true
                    loading = false
                    adapter?.loadMoreFail()
                    // If the first page fails there is nothing to pick, so the screen closes.
                    if (teams.size == 0)
                        onBackPressed()

                    return
                }
                // Only successful responses replace the paging cursor, so a failed page can be
                // retried with the same cursor.
                lastResponse = baseResponse

                Logger.debug("JSON $baseResponse")
                try {
                    val jsonDataArray = baseResponse!!.jsonArray
                    val arrTeams = ArrayList<Team>()
                    if (jsonDataArray != null) {
                        if (jsonDataArray.length() > 0) {
                            for (i in 0 until jsonDataArray.length()) {
                                val jsonObject = jsonDataArray.getJSONObject(i) as JSONObject
                                val teamObject = Team(jsonObject)
                                // For example, with teamId 5 and a page of teams 5, 8 and 9, only
                                // 8 and 9 are added, so a page can show fewer than 12 rows.
                                if (teamId != teamObject.pk_teamID)
                                    arrTeams.add(teamObject)
                            }
                        }
                    }
                    // A null adapter means a first load, or a reload after onFilterSelected. The
                    // list, layout manager, note header and load-more listener are all built
                    // again.
                    if (adapter == null) {
                        teams.clear()
                        teams.addAll(arrTeams)
                        val layoutManager = LinearLayoutManager(this@SimilarTeamsActivity, RecyclerView.VERTICAL, false)
                        binding.rvList.layoutManager = layoutManager
                        adapter = SearchTeamAdapter(R.layout.raw_team_search, teams, this@SimilarTeamsActivity, true)
                        adapter!!.setEnableLoadMore(true)

                        binding.rvList.adapter = adapter

                        adapter!!.addHeaderView(createNoteView())
                        adapter!!.setOnLoadMoreListener(this@SimilarTeamsActivity, binding.rvList)
                        if (lastResponse != null) {
                            // A response without page info has no further pages, so load-more is
                            // closed after the first page.
                            if (!lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                    } else {
                        // A refresh replaces both the backing list and the adapter data; otherwise
                        // the new page is appended and the load-more spinner is stopped.
                        if (isSwipeToRefresh) {
                            adapter!!.data.clear()
                            teams.clear()
                            teams.addAll(arrTeams)
                            adapter!!.setNewData(arrTeams)
                            adapter!!.setEnableLoadMore(true)
                        } else {
                            adapter!!.addData(arrTeams)
                            adapter!!.loadMoreComplete()
                        }
                        if (lastResponse != null) {
                            if (lastResponse!!.hasPage()) {
                                // A nextPage of 0 marks the last page.
                                if (lastResponse!!.page.nextPage == 0L) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                    }
                    // The flags are reset only here and in the error branch. If parsing throws,
                    // the catch blocks only print the trace, so loading stays true and canLoadMore
                    // stays false.
                    canLoadMore = true
                    loading = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        // Fetches the next page only when no request is running and the last response reports a
        // next page. Its nextPage and datetime become last_id and datetime for the request.
        if (!loading && canLoadMore && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()
        ) {
            loadMyTeams(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
        } else if (canLoadMore && adapter != null) {
            adapter!!.loadMoreEnd(true)
        }
    }

    /**
     * Always finishes with RESULT_OK, but with no Selected Team extra, unlike the selection paths.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }


    override fun onStop() {
        // Cancels requests tagged search_player and search_team; the tags this activity enqueues
        // are cancelled in onDestroy.
        ApiClient.cancel("search_player")
        ApiClient.cancel("search_team")
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels the three request tags that this activity enqueues.
        ApiClient.cancel("my_team")
        ApiClient.cancel("check_user_create_match")
        ApiClient.cancel("getTeamPlayer")
        super.onDestroy()
    }

    override fun onFilterSelected(id: Int?, teamName: String?) {
        // id is force-unwrapped, so it must not be null. The teamName parameter is not read, and
        // the reload still uses the field taken from the intent.
        AppUtils.saveSelectedTeam(this, id!!)

        // Clearing the adapter sends the next response down the rebuild branch, which replaces the
        // list, header and load-more listener.
        adapter = null
        loadMyTeams(null, null, false)
    }

    private fun fetchTeamPlayers(team: Team, isShowDialog: Boolean) {
        val call = NorviRex.apiService.getTeamPlayers(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, team.pk_teamID.toString(), 0, 100
        )
        ApiClient.enqueue("getTeamPlayer", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.debug("getTeamPlayer err $error")
                    // In selection mode the message says the user is not a player of the team; in
                    // view mode it says the team has no players.
                    if (isShowDialog) {
                        if (!isTournamentMatch)
                            ToastUtils.showToast(this@SimilarTeamsActivity, getString(R.string.not_team_player_start_match))
                        else
                            ToastUtils.showToast(this@SimilarTeamsActivity, getString(R.string.not_team_player_add_tournament))
                    } else {
                        ToastUtils.showToast(this@SimilarTeamsActivity, getString(R.string.no_team_players))
                    }
                    return
                }
                // The response data is cast to a Gson JsonArray and rebuilt as an org.json
                // JSONArray through its string form, because Player is built from a JSONObject.
                val jsonArray = baseResponse!!.data as JsonArray
                try {
                    Logger.debug("getTeamPlayer $jsonArray")
                    val arrPlayers = ArrayList<Player>()
                    val jsonDataArray = JSONArray(jsonArray.toString())
                    var found = false
                    val user = NorviRex.getInstance().currentUser!!
                    var player: Player
                    // When selecting, stops at the current user's entry; when viewing, reads every player
                    for (i in 0 until jsonDataArray.length()) {
                        val jsonObject = jsonDataArray.getJSONObject(i) as JSONObject
                        player = Player(jsonObject, false)
                        arrPlayers.add(player)
                        if (player.pkPlayerId == user.userId) {
                            found = true
                            if (isShowDialog) break
                        }
                    }
                    // In selection mode, a user found on the roster gets the team returned.
                    // Otherwise the verification dialog opens with the players read so far.
                    if (isShowDialog) {
                        if (found) {
                            val resultIntent = Intent()
                            resultIntent.putExtra("Selected Team", team)
                            resultIntent.putExtra("from_search", true)
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        } else {
                            // Any dialog already shown under the verify tag is removed in the same
                            // transaction, so only one stays open. Adding to the back stack lets
                            // Back dismiss it.
                            val ft = supportFragmentManager.beginTransaction()
                            val prev = supportFragmentManager.findFragmentByTag(getString(R.string.verify))
                            if (prev != null) {
                                ft.remove(prev)
                            }
                            ft.addToBackStack(null)

                            val dialogFragment = TeamVerificationFragment.newInstance(team, arrPlayers, isShowDialog)
                            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            dialogFragment.show(ft, getString(R.string.verify))
                        }
                    } else {
                        // In view mode the dialog always opens, with the full roster that was
                        // read.
                        val ft = supportFragmentManager.beginTransaction()
                        val prev = supportFragmentManager.findFragmentByTag(getString(R.string.verify))
                        if (prev != null) {
                            ft.remove(prev)
                        }
                        ft.addToBackStack(null)

                        val dialogFragment = TeamVerificationFragment.newInstance(team, arrPlayers, isShowDialog)
                        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        dialogFragment.show(ft, getString(R.string.verify))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun readIntentExtras() {
        if (intent != null) {
            teamName = intent?.extras?.getString("team_name")
            // getInt returns 0 when the key is missing but extras exist. With no extras at all,
            // cityId becomes null and the first load throws at the unwrap.
            cityId = intent?.extras?.getInt("city_id")
            // The other three fields keep their defaults when their extra is absent.
            if (intent.hasExtra("is_tournament_match")) {
                isTournamentMatch = intent.extras!!.getBoolean("is_tournament_match")
            }
            if (intent.hasExtra("teamId")) {
                teamId = intent.extras!!.getInt("teamId")
            }
            if (intent.hasExtra("tournament_id")) {
                tournamentId = intent.extras!!.getInt("tournament_id")
            }
        }
    }

    /**
     * Returns the field itself, so changes made by a caller affect later membership checks.
     */
    fun getTeamIds(): ArrayList<Int> {
        return teamIds;
    }
}
