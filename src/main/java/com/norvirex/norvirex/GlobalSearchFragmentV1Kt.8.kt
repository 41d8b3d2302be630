package com.norvirex.norvirex

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import org.json.JSONArray
import org.json.JSONException

class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {

    private var dataLoaded: Boolean = false
    private var lastResponse: BaseResponse? = null
    private var isLoading: Boolean = false
    private var teamAdapter: SearchTeamAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
    private var coachAdapter: BookCoachAdapter? = null
    private var teamLoaded: Boolean = false
    private var teamList: ArrayList<Team>? = ArrayList()
    private var playerList: ArrayList<Player>? = ArrayList()
    private var tournamentList: ArrayList<TournamentModel>? = ArrayList()
    private var groundList: ArrayList<BookGroundModel>? = ArrayList()
    private var coachList: ArrayList<BookCoachModel>? = ArrayList()

    // "cricInsights" switches result clicks to the insights screen
    internal var mainSearchType: String? = ""

    /**
     * Handle team list
     *
     * @param teamDataArray teams from the search response
     * @param isRefresh true to replace the current list instead of appending to it
     */
    fun setTeamData(teamDataArray: JSONArray?, isRefresh: Boolean) {
        // Results arriving after the fragment is hidden or detached are dropped, because
        // requireView() would throw. In that case dataLoaded and isLoading are left unchanged.
        if (!isVisible || !isAdded)
            return
        if (isRefresh) {
            teamList?.clear()
        }
        requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE
        // Padding, layout manager and the initial progress bar are set up only once, when the
        // first batch arrives. Later batches reuse the same RecyclerView setup.
        if (teamAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvMatches).setPadding(
                Utils.convertDp2Pixels(activity, 8),
                Utils.convertDp2Pixels(activity, 4),
                Utils.convertDp2Pixels(activity, 8),
                Utils.convertDp2Pixels(activity, 8),
            )
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            val sgm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rvMatches).layoutManager = sgm
        }
        requireView().findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
        val teamArray = ArrayList<Team>()

        teamDataArray?.let { teamData ->

            (0 until teamData.length()).forEach { index ->
                try {
                    val teamO = Team()
                    val jsonObject = teamData.getJSONObject(index)
                    teamO.pk_teamID = jsonObject.optInt("team_id")
                    teamO.cityName = jsonObject.optString("city_name")
                    teamO.captainName = jsonObject.optString("captain_name")
                    teamO.isVerified = jsonObject.optInt("is_verified")
                    // Some responses carry the name under "team_name" and others under "name".
                    // When team_name is empty, "name" is used instead.
                    if (!Utils.isEmptyString(jsonObject.optString("team_name"))) {
                        teamO.name = jsonObject.optString("team_name")
                    } else {
                        teamO.name = jsonObject.optString("name")
                    }
                    teamO.teamLogoUrl = jsonObject.optString("logo")
                    teamArray.add(teamO)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (teamAdapter == null) {
            // The adapter is built on teamList itself, so items added here are what the first page
            // shows.
            teamList?.addAll(teamArray)
            val layoutId = R.layout.raw_team_search
            teamAdapter = SearchTeamAdapter(layoutId, teamList, activity, true)
            teamAdapter?.setEnableLoadMore(true)
            // In "cricInsights" mode the adapter is told to render for insights, and clicks open
            // the insights screen instead of the team profile.
            teamAdapter?.isInsights = mainSearchType.equals("cricInsights")
            requireView().findViewById<RecyclerView>(R.id.rvMatches).adapter = teamAdapter
            requireView().findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)

                    if (view != null) {
                        when (view.id) {
                            R.id.tvMembers -> {
                                showTeamVerification(teamAdapter?.data?.get(position) as Team?, false)
                            }

                            else -> {
                            }
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                    // Clicks are ignored while the adapter holds no items.
                    if (adapter != null && adapter.data.size > 0) {
                        if (mainSearchType.equals("cricInsights")) {
                            openInsightsScreen(
                                (adapter.data as ArrayList<Team>)[pos].pk_teamID,
                                ""
                            )
                        } else {
                            val intent = Intent(activity, TeamDetailProfileActivity::class.java)
                            // The team id is sent as a String extra, not an Int.
                            intent.putExtra("teamId", "${(adapter.data as ArrayList<Team>)[pos].pk_teamID}")
                            startActivity(intent)
                        }
                    }
                }

            })
            teamAdapter?.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rvMatches))

            // A response without page info means there is nothing further to fetch, so load-more
            // is switched off straight away.
            if (lastResponse != null) {
                if (!lastResponse!!.hasPage()) {
                    teamAdapter?.loadMoreEnd(true)
                }
            }
        } else if (isRefresh) {

            // On refresh the adapter's data and teamList are both emptied. The adapter then gets
            // the fresh teamArray as its new data, and load-more is re-enabled for the new result
            // set.
            teamAdapter?.data?.clear()
            teamList?.clear()

            teamList?.addAll(teamArray)
            teamAdapter?.setNewData(teamArray)
            teamAdapter?.setEnableLoadMore(true)
        } else {
            teamAdapter?.addData(teamArray)
            teamAdapter?.loadMoreComplete()
        }
        // A nextPage of 0 marks the last page, so load-more is ended. This holds whether the batch
        // created the adapter, replaced its data or appended to it.
        if (lastResponse != null) {
            if (lastResponse!!.hasPage()) {
                if (lastResponse!!.getPage().nextPage == 0L) teamAdapter?.loadMoreEnd(true)
            }
        }

        // Clearing isLoading lets the next load-more request go through.
        dataLoaded = true
        isLoading = false
        // The empty-state message is decided from teamList after the adapter update.
        emptyViewVisibility(teamList.isNullOrEmpty(), getString(R.string.search_error))
    }

    /**
     * Handle tournament list
     *
     * @param jsonArray tournaments from the search response
     * @param isRefresh true to replace the current list instead of appending to it
     * @param b true to return the chosen tournament to the calling activity
     */
    fun setTournamentData(jsonArray: JSONArray?, isRefresh: Boolean, b: Boolean) {
        if (!isVisible || !isAdded)
            return

        // Unlike the team parser, a single malformed tournament entry aborts the whole batch.
        // dataLoaded and isLoading are then not reset, but the progress bar is still hidden and
        // the empty view is still updated below.
        try {

            if (isRefresh) {
                tournamentList?.clear()
            }
            requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE
            if (tournamentAdapter == null) {
                requireView().findViewById<RecyclerView>(R.id.rvMatches).setPadding(
                    Utils.convertDp2Pixels(activity, 8),
                    Utils.convertDp2Pixels(activity, 4),
                    Utils.convertDp2Pixels(activity, 8),
                    Utils.convertDp2Pixels(activity, 8),
                )
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
            }
            requireView().findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
            val tournamentDataArray = ArrayList<TournamentModel>()

            jsonArray?.let { tournamentData ->
                (0 until tournamentData.length()).forEach { index ->
                    val jsonObject = tournamentData.getJSONObject(index)
                    val model = TournamentModel(jsonObject)
                    tournamentDataArray.add(model)
                }
            }

            if (tournamentAdapter == null) {
                tournamentList?.addAll(tournamentDataArray)
                tournamentAdapter = TournamentAdapter(
                    activity,
                    R.layout.raw_tournament,
                    tournamentList,
                    this
                )
                // The notification bell is only enabled when the app config reports
                // isHavingNotification == 1.
                tournamentAdapter?.isNotificationEnable = NorviRex.getInstance().yourAppConfig?.isHavingNotification==1
                tournamentAdapter?.isInsights = mainSearchType.equals("cricInsights")
                tournamentAdapter?.setEnableLoadMore(true)
                requireView().findViewById<RecyclerView>(R.id.rvMatches).adapter = tournamentAdapter
                requireView().findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        val model = tournamentAdapter?.data?.get(position) as TournamentModel?
                        if (model != null) {
                            if (view != null && view.id == R.id.imgNotification) {
                                // Guest users get a login prompt instead of the notification
                                // settings screen.
                                if (NorviRex.getInstance().isLoggedOut) {
                                    showBottomWarningBar(activity, getString(R.string.please_login_msg))
                                    return
                                }

                                if (adapter != null && adapter.data.size > 0) {
                                    val intent = Intent(activity, NotificationSettingsActivityKt::class.java)
                                    intent.putExtra("match_id", -1)
                                    intent.putExtra("tournament_id", model.getTournamentId())
                                    intent.putExtra("type", "tournaments")
                                    // Notification settings are marked not changeable for
                                    // tournaments of type 3.
                                    intent.putExtra("canChagne",model.getType()!=3)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }

                            } else if (view != null && view.id == com.norvirex.zimbabwecricket.R.id.btnFollow) {
                                if (NorviRex.getInstance().isLoggedOut) {
                                    showBottomWarningBar(activity, getString(R.string.please_login_msg))
                                } else {
                                    // Organizers of a tournament get the promote-to-marketplace
                                    // flow instead of a follow toggle.
                                    if (tournamentAdapter!!.data[position].isOrganizer) {
                                        promoteToMarketPlace(tournamentAdapter!!.data[position].tournamentId)
                                        return
                                    }
                                    toggleTournamentFavorite(position)
                                }

                            }
                        }
                    }

                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                        // The tapped item is read from the adapter rather than tournamentList,
                        // since after a refresh the two may differ.
                        val model = if (tournamentAdapter != null && tournamentAdapter!!.data != null) tournamentAdapter!!.data[i] as TournamentModel else null
                        if (model != null) {
                            // When b is true, the fragment acts as a picker: the chosen tournament
                            // is returned as the activity result and the activity finishes.
                            if(b){
                                val intent = Intent()
                                intent.putExtra("tournaments",model)
                                activity?.setResult(Activity.RESULT_OK,intent)
                                activity?.finish()
                            } else if (mainSearchType.equals("cricInsights")) {
                                openInsightsScreen(
                                    model.tournamentId,
                                    model.name
                                )
                            } else {
                                val intentTournament = Intent(activity, TournamentMatchesActivity::class.java)
                                intentTournament.putExtra("title", model.name)
                                intentTournament.putExtra("tournamentId", model.tournamentId)
                                intentTournament.putExtra("tournament_logo", model.getLogo())
                                intentTournament.putExtra("tournament_cover", model.getCoverPhoto())
                                startActivity(intentTournament)
                            }
                        }
                    }
                })
                tournamentAdapter?.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rvMatches))
                if (lastResponse != null) {
                    if (!lastResponse!!.hasPage()) {
                        tournamentAdapter?.loadMoreEnd(true)
                    }
                }
            } else if (isRefresh) {
                tournamentAdapter?.data?.clear()
                tournamentList?.clear()

                tournamentList?.addAll(tournamentDataArray)
                tournamentAdapter?.setNewData(tournamentDataArray)
                tournamentAdapter?.setEnableLoadMore(true)
            } else {
                tournamentAdapter?.addData(tournamentDataArray)
                tournamentAdapter?.loadMoreComplete()
            }
            if (lastResponse != null) {
                if (lastResponse!!.hasPage()) {
                    if (lastResponse!!.getPage().nextPage == 0L) tournamentAdapter?.loadMoreEnd(true)
                }
            }

            dataLoaded = true
            isLoading = false

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        emptyViewVisibility(tournamentList.isNullOrEmpty(), getString(R.string.search_error))
    }

    fun toggleTournamentFavorite(position: Int) {
        // Nothing is sent when there is no adapter or no data to read the tournament from.
        val model = if (tournamentAdapter != null && tournamentAdapter!!.data != null) tournamentAdapter!!.data[position] as TournamentModel else null
        if (model != null) {
            // The favourite flag is flipped: 1 becomes 0, and any other value becomes 1. The
            // request, model and position go to the SetAsFavorite callback so it can update that
            // row.
            val request = SetTournametAsFavoriteRequest(model.getTournamentId(), if (model.getIsFavourite() == 1) 0 else 1)
            ApiCallManager.enqueue("endorse-player", NorviRex.apiService.setTournamentAsFavorite(Utils.udid(activity), NorviRex.getInstance().accessToken2, request),
                SetAsFavorite(request, this, model, position))
        }
    }
}
