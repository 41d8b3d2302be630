/*
 * Shows one of four lists in a single RecyclerView: a service's paged matches, a service's paged
 * tournaments, coaches, or media photos. A host first calls one of the set methods once the view
 * exists, since every one of them goes through requireView. The two paged modes post a first
 * request, then load further pages through onLoadMoreRequested, which reuses the page number and
 * datetime of lastResponse. The flags loading and loadComplete and the field lastResponse tie each
 * response to the next page request and to the footer state. Tapping a row opens a match screen, a
 * tournament screen or a slideshow, and a tournament row's child view flips its favourite flag
 * through the API.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.zimbabwecricket.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * Acts as the load-more listener for whichever paged adapter is active, so a footer request is
 * routed by isTournament to matches or tournaments.
 */
class ListFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    private var matchAdapter: MyMatchesAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
    /**
     * False until a paged response has been handled. While false, the full-screen progress bar
     * shows on a request, and load-more requests are turned away.
     */
    private var loadComplete = false
    /**
     * Holds the page info of the newest successful response, which gives onLoadMoreRequested the
     * next page number and datetime.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the moment a request is enqueued until its callback finishes, so that a second
     * page is not requested while one is still pending.
     */
    private var loading: Boolean = false
    private var tournamentIds: String? = null
    private var matchType: String? = null
    private var ballType: String? = null
    private var cityIds: String? = null
    /**
     * Set from serviceTypeId in setMatchesList, where 0 means ground matches. It picks the ground
     * endpoint and the ground note text.
     */
    var isGroundMatches = false
    /**
     * Becomes true only in setTournamentList. onLoadMoreRequested and finishLoadMore use it to
     * choose between the tournament path and the match path.
     */
    var isTournament = false
    /**
     * The row tap listener of the current match or tournament mode, kept so that the next set call
     * can detach it before adding its own.
     */
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Coaches appended by setCoachesList. The list is never cleared here, so a repeat call adds
     * the same entries again.
     */
    val coachList = ArrayList<TeamPlayers>()
    private val mediaList = ArrayList<Media>()

    /**
     * Match rows. The match adapter is built over this list on the first successful page.
     */
    var matchList = ArrayList<MultipleMatchItem>()
    /**
     * Tournament rows. The error path and the final empty-state check read its size, so it has to
     * track what the adapter shows.
     */
    private var tournamentList: ArrayList<TournamentModel>? = ArrayList()
    private var serviceId: Int? = 0
    private var serviceTypeId: Int? = 0
    private var serviceType: String? = ""

    /**
     * Toggles the empty-state overlay. When hiding, only the container is hidden, so the message
     * and image are ignored, which is why callers pass "" and -1.
     */
    private fun showEmptyState(show: Boolean, message: String, imageRes: Int) {
        if (show) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivImage).setImageResource(imageRes)
            requireView().findViewById<TextView>(R.id.tvTitle).text = message
            // The detail line is always hidden, so only the title and the image make up the empty
            // state.
            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE

        } else {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
        }
    }

    /**
     * Fetches one page of matches. A null page and null datetime ask for the first page, and later
     * calls pass values taken from lastResponse.
     */
    private fun loadMatches(page: Long?, datetime: Long?) {
        if (!isAdded) {
            return
        }
        // The progress bar only shows before the first response is handled. After that, paging
        // relies on the adapter footer.
        if (!loadComplete)
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        loadComplete = false
        loading = true
        val call: Call<JsonObject>
        // Ground matches are fetched by ground id alone. Other services also send the type id and
        // the city, tournament, ball and match-type filters. serviceId must be set, or the !!
        // throws.
        if (isGroundMatches) {
            call = NorviRex.apiService.getMatchesByGroundId(Utils.udid(activity), NorviRex.getInstance().accessToken2, serviceId!!, page, datetime)
        } else {
            call = NorviRex.apiService.getServiceMatches(Utils.udid(activity), NorviRex.getInstance().accessToken2, serviceId!!, serviceTypeId!!, cityIds, tournamentIds, ballType, matchType, page, datetime)
        }
        // Calls are tagged "get_matches" so that onStop can cancel them by that tag.
        ApiCallManager.enqueue("get_matches", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The callback can arrive after the fragment is detached, and requireView would
                // throw then, so it returns early.
                if (!isAdded) {
                    return
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycle_news).visibility = View.VISIBLE
                if (err != null) {
                    loadComplete = true
                    loading = false
                    Logger.d("player matches err $err")

                    // After an error the footer is ended, so the list stops asking for more pages.
                    matchAdapter?.loadMoreEnd(true)

                    // When rows are already shown, a failed page leaves them in place instead of
                    // swapping in the empty state.
                    if (matchList.size > 0)
                        return;

                    showEmptyState(true, err.message, R.drawable.my_match_blank_state);
                    requireView().findViewById<RecyclerView>(R.id.recycle_news).visibility = View.GONE
                    return
                }

                // Saved before parsing, so paging moves on even if parsing this page fails.
                lastResponse = response
                val newList = ArrayList<MultipleMatchItem>()
                val jsonArray = response!!.data as JsonArray
                try {
                    // The Gson array is turned into an org.json array by text, because
                    // MultipleMatchItem is built from a JSONObject.
                    val jsonArrayMatches = JSONArray(jsonArray.toString())
                    Logger.d("player matches $jsonArray")
                    showEmptyState(false, "", -1);

                    for (i in 0 until jsonArrayMatches.length()) {
                        val e = jsonArrayMatches.getJSONObject(i)
                        newList.add(MultipleMatchItem(e))
                    }

                    // The adapter is created on the first successful page and reused afterwards.
                    // setMatchesList clears its data without dropping it, so a new filter set goes
                    // through the addData branch.
                    if (matchAdapter == null) {
                        matchList.addAll(newList)
                        matchAdapter = MyMatchesAdapter(activity, this@ListFragmentKt.matchList, false, null)
                        matchAdapter!!.setEnableLoadMore(true)
                        requireView().findViewById<RecyclerView>(R.id.recycle_news).adapter = matchAdapter
                        matchAdapter!!.setOnLoadMoreListener(this@ListFragmentKt, requireView().findViewById<RecyclerView>(R.id.recycle_news))

                        // On the first page, a response with no page info means there is nothing
                        // more to load.
                        if (lastResponse != null) {
                            if (!lastResponse!!.hasPage()) {
                                matchAdapter!!.loadMoreEnd(true)
                            }
                        }
                    } else {
                        // Later pages are appended. A response with page info and nextPage 0 ends
                        // the footer, so nextPage 0 marks the last page.
                        matchAdapter!!.addData(newList)
                        matchAdapter!!.loadMoreComplete()
                        if (lastResponse != null) {
                            if (lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                matchAdapter!!.loadMoreEnd(true)
                            }
                        }

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Runs even after a JSONException, so a parse failure still ends the load and can
                // show the empty state.
                loadComplete = true
                // For example, a successful first response with an empty array creates an adapter
                // with 0 items, and this shows the blank-matches message.
                if (matchAdapter == null || matchAdapter!!.data.size == 0)
                    showEmptyState(true, getString(R.string.matches_blank_stat), R.drawable.my_match_blank_state);
                loading = false
            }
        })
    }

    /**
     * Fetches one page of tournaments, 10 per page. refresh replaces the adapter contents instead
     * of appending, though only when an adapter already exists.
     */
    fun getTournamentList(page: Long?, datetime: Long?, refresh:Boolean) {

        if (!isAdded) {
            return
        }
        if (!loadComplete)
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        loadComplete = false
        loading = true

        var call: Call<JsonObject>
        // A serviceType of "GROUND" uses the ground tournament endpoint, and any other value, null
        // included, uses the organizer endpoint.
        if (serviceType.equals("GROUND")){
            call = NorviRex.apiService.getGroundTournaments(Utils.udid(activity), NorviRex.getInstance().accessToken2, serviceId!!, page, datetime, 10)
        }else{
            call = NorviRex.apiService.getTournamentListByOrganizer(Utils.udid(activity), NorviRex.getInstance().accessToken2, serviceId!!, page, datetime, 10)
        }
        ApiCallManager.enqueue("getTournamentListByOrganizer", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycle_news).visibility = View.VISIBLE
                if (err != null) {
                    loadComplete = true
                    loading = false
                    Logger.d("getTournamentListByOrganizer $err")
                    // Unlike the match path, this marks the load as failed rather than ended, so
                    // the footer can offer another try.
                    if(tournamentAdapter != null) {
                        tournamentAdapter!!.loadMoreFail()
                    }

                    // An error keeps any tournaments already listed and only shows the error text
                    // when nothing has loaded yet.
                    if (tournamentList!!.size > 0)
                        return;

                    showEmptyState(true, err.message, R.drawable.my_tournaments_blankstate);
                    requireView().findViewById<RecyclerView>(R.id.recycle_news).visibility = View.GONE
                    return
                }
                lastResponse = response
                val jsonArray = response!!.data as JsonArray
                Logger.d("getTournamentListByOrganizer $response")
                val newList = ArrayList<TournamentModel>()
                showEmptyState(false, "", R.drawable.my_tournaments_blankstate);
                try {
                    val jsonArrayTournaments = JSONArray(jsonArray.toString())
                    for (i in 0 until jsonArrayTournaments.length()) {
                        val jsonObjectMatch = jsonArrayTournaments.getJSONObject(i)
                        newList.add(TournamentModel(jsonObjectMatch));
                    }
                    // The first successful page creates the adapter over tournamentList. With no
                    // page info in that response, loading more is ended at once.
                    if (tournamentAdapter == null) {
                        tournamentList!!.addAll(newList)

                        tournamentAdapter = TournamentAdapter(activity, R.layout.raw_tournament, tournamentList, null);
                        tournamentAdapter!!.setEnableLoadMore(true)
                        requireView().findViewById<RecyclerView>(R.id.recycle_news).adapter = tournamentAdapter
                        tournamentAdapter!!.setOnLoadMoreListener(this@ListFragmentKt, requireView().findViewById<RecyclerView>(R.id.recycle_news))

                        if (lastResponse != null) {
                            if (!lastResponse!!.hasPage()) {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        }
                    } else {
                        // On refresh, both the adapter data and tournamentList are emptied and
                        // refilled with the new page, and load-more is enabled again because a
                        // previous page may have ended it.
                        if(refresh){
                            tournamentAdapter!!.data.clear()
                            tournamentList!!.clear()
                            tournamentList!!.addAll(newList)
                            tournamentAdapter!!.setNewData(newList)
                            tournamentAdapter!!.setEnableLoadMore(true)
                        }else{
                            tournamentAdapter!!.addData(newList)
                            tournamentAdapter!!.loadMoreComplete()
                        }
                        // As for matches, page info with nextPage 0 marks the last page.
                        if (lastResponse != null) {
                            if (lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        }
                    }

                    loadComplete = true
                    loading = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Repeated after the catch so that a JSONException still clears loading. Otherwise
                // onLoadMoreRequested would turn away every later page.
                loadComplete = true
                loading = false
                // Checks tournamentList rather than the adapter data, so the message shows
                // whenever no tournament has been stored.
                if (tournamentList!!.size == 0)
                    showEmptyState(true, getString(R.string.error_no_tournament), R.drawable.my_tournaments_blankstate);
            }
        })
    }

    /**
     * Switches the view to match mode and starts the first load. It needs the view to exist, and
     * serviceTypeId must not be null because of the !! below.
     */
    fun setMatchesList(serviceId: Int?, serviceTypeId: Int?, tournamentIds: String?, ballType: String?, matchType: String?, cityIds: String?) {
        this.requireView().findViewById<RecyclerView>(R.id.recycle_news).layoutManager = LinearLayoutManager(activity!!)
        this.serviceId = serviceId
        this.serviceTypeId = serviceTypeId
        this.tournamentIds = tournamentIds
        this.matchType = matchType
        this.ballType = ballType
        this.cityIds = cityIds
        // For example, serviceTypeId 0 picks getMatchesByGroundId and the ground note, while 1 or
        // 2 picks the service endpoint with its own note text.
        isGroundMatches = serviceTypeId!! == 0

        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // The reset and first load run 400 ms later on the main thread. The old rows are dropped
        // first, so results for the new filters don't get mixed with the old ones.
        Handler().postDelayed({
            // Stuff that updates the UI
            if (matchAdapter != null) {
                matchAdapter!!.setNewData(ArrayList())
                matchAdapter!!.notifyDataSetChanged()
            }
            matchList.clear()
            loadMatches(null, null)
        }, 400)

        // A touch listener from an earlier call is removed first, so one tap opens a match once.
        itemClickListener?.let { requireView().findViewById<RecyclerView>(R.id.recycle_news).removeOnItemTouchListener(it) }
        itemClickListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (adapter != null && adapter.data.size > 0) {
                    if (position >= 0)
                        if (activity != null)
                            openMatch(position);
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycle_news).addOnItemTouchListener(itemClickListener!!)

        // The note under the list is chosen from serviceTypeId: 0 for ground, 1, 2, and any other
        // value falls through to the last text.
        requireView().findViewById<TextView>(R.id.tvNote).visibility = View.VISIBLE
        if (isGroundMatches)
            requireView().findViewById<TextView>(R.id.tvNote).text = getString(R.string.matches_played_on_ground)
        else if (serviceTypeId == 1)
            requireView().findViewById<TextView>(R.id.tvNote).text = getString(R.string.matches_played_on_umpire)
        else if (serviceTypeId == 2)
            requireView().findViewById<TextView>(R.id.tvNote).text = getString(R.string.matches_played_on_scorer)
        else
            requireView().findViewById<TextView>(R.id.tvNote).text = getString(R.string.matches_played_on_commentator)
    }

    /**
     * Fills the list from the "coaches" array of extraObj. A missing array leaves coachList as it
     * was, and if that list is empty the coach empty state shows.
     */
    @Throws(JSONException::class)
    fun setCoachesList(extraObj: JSONObject) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycle_news)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Each coach keeps only the contact name, the photo and the profile text, and optString
        // gives "" for any missing key.
        val jsonArray = extraObj.optJSONArray("coaches")
        if (jsonArray != null) {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val teamPlayers = TeamPlayers()
                teamPlayers.name = jsonObject.optString("contact_person_name")
                teamPlayers.profilePhoto = jsonObject.optString("profile_photo")
                teamPlayers.playerSkills = jsonObject.optString("coach_profile")
                coachList.add(teamPlayers)
            }
        }

        if (coachList.size > 0) {
            var adapter = CoachAdapter(activity, R.layout.raw_coach, coachList);
            requireView().findViewById<RecyclerView>(R.id.recycle_news).adapter = adapter
        } else {
            showEmptyState(true, getString(R.string.no_data), R.drawable.coach_blank_state);
        }
    }

    /**
     * Shows photos from extraObj in a two-column grid. bucket is handed to the adapter as its
     * media folder. getJSONArray throws if "media" is absent.
     */
    @Throws(JSONException::class)
    fun setMediaList(extraObj: JSONObject, bucket: String) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        val gridLayoutManager = GridLayoutManager(activity, 2)
        this.requireView().findViewById<RecyclerView>(R.id.recycle_news).layoutManager = gridLayoutManager

        val jsonArray = extraObj.getJSONArray("media")
        if (jsonArray != null) {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                // The fifth constructor argument is always "", and every item is marked as a photo
                // below.
                val media = Media(jsonObject.optInt("media_id"),
                        jsonObject.optString("media_type"),
                        jsonObject.optString("media"),
                        jsonObject.optString("uploaded_by"),
                        "",
                        jsonObject.optString("orientation"))
                media.setIsPhoto(1)
                mediaList.add(media)
            }

            val adapter = MediaAdapter(R.layout.raw_media, mediaList);
            adapter.setEnableLoadMore(true)
            adapter.mediaFolder = bucket
            requireView().findViewById<RecyclerView>(R.id.recycle_news).adapter = adapter
            // A tap opens the slideshow at the tapped position, over the whole mediaList. This
            // listener is not kept in itemClickListener, so the match and tournament modes don't
            // remove it.
            requireView().findViewById<RecyclerView>(R.id.recycle_news).addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("images", mediaList)
                    bundle.putInt("position", position)
                    bundle.putBoolean("isShare", true)

                    // Assumes the host context is an AppCompatActivity, because the cast is needed
                    // to get its supportFragmentManager.
                    val fm = (context as AppCompatActivity).supportFragmentManager
                    val transaction = fm.beginTransaction()
                    val dialogFragment = SlideshowDialogFragment.newInstance()
                    dialogFragment.arguments = bundle
                    dialogFragment.show(transaction, "slideshow")
                }
            })

        }
    }

    /**
     * Switches to tournament mode and starts the first load. Once isTournament is set it stays
     * true, so load-more follows the tournament path from then on.
     */
    fun setTournamentList(serviceId: Int?, serviceType: String?) {
        this.requireView().findViewById<RecyclerView>(R.id.recycle_news).layoutManager = LinearLayoutManager(activity!!)
        this.isTournament = true
        this.serviceId = serviceId
        this.serviceType = serviceType
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvNote).visibility = View.GONE

        // After 400 ms, the adapter is pointed back at tournamentList, the list is emptied, and
        // page one is requested with refresh false.
        Handler().postDelayed({
            if (tournamentAdapter != null) {
                tournamentAdapter!!.setNewData(tournamentList)
                tournamentAdapter!!.notifyDataSetChanged()
            }
            tournamentList?.clear()
            getTournamentList(null, null, false)
        }, 400)

        itemClickListener?.let { requireView().findViewById<RecyclerView>(R.id.recycle_news).removeOnItemTouchListener(it) }
        // A row tap opens TournamentMatchesActivity with that row's name, id, logo and cover, read
        // from the tournament adapter's own data.
        itemClickListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                if (adapter != null && adapter.data.size > 0) {
                    if (i >= 0) {
                        val intent = Intent(activity, TournamentMatchesActivity::class.java)
                        intent.putExtra("title", tournamentAdapter?.data?.get(i)?.name)
                        intent.putExtra("tournamentId", tournamentAdapter?.data?.get(i)?.tournamentId)

                        intent.putExtra("tournament_logo", tournamentAdapter?.data?.get(i)?.logo)
                        intent.putExtra("tournament_cover", tournamentAdapter?.data?.get(i)?.coverPhoto)
                        startActivity(intent)
                    }
                }
            }

            // A child view tap toggles the favourite for signed-in users, while logged-out users
            // get a prompt to log in.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (NorviRex.getInstance().isLoggedOut) {
                    if (activity != null)
                        activity!!.showBottomWarningBar(getString(R.string.please_login_msg))
                } else {
                    toggleFavourite(position)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycle_news).addOnItemTouchListener(itemClickListener!!)

    }

    /**
     * Flips the favourite flag of the tournament at position on the server and then in the model.
     * It needs the tournament adapter to exist.
     */
    fun toggleFavourite(position: Int) {
        val tournament = tournamentAdapter!!.data.get(position) as TournamentModel
        val tournamentId: Int = tournament.tournamentId
        // A stored value of 1 sends 0 (unfavourite), and any other value sends 1.
        val isFavourite = if ((tournamentAdapter!!.data.get(position) as TournamentModel).isFavourite == 1) 0 else 1
        val request = SetTournametAsFavoriteRequest(tournamentId, isFavourite);
        ApiCallManager.enqueue("endorse-player", NorviRex.apiService.setTournamentAsFavorite(Utils.udid(activity), NorviRex.getInstance().accessToken2, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                // On error the row is left as it was, so the icon still matches the server's last
                // known state.
                if (err != null) {
                    Logger.d("err " + err)
                } else {
                    val jsonObject = response!!.data as JsonObject
                    Logger.d("jsonObject $jsonObject")
                    try {
                        val jsonObject = JSONObject(jsonObject.toString())
                        // The success bar, the analytics event and the notification prompt only
                        // follow a follow action, never an unfollow.
                        if (request.isFavourite == 1) {
                            activity?.let {
                                it.showBottomSuccessBar("", jsonObject.optString("message"))
                            }

                            // Analytics failures are caught here, so they cannot stop the model
                            // update that follows.
                            try {
                                AnalyticsTracker.getInstance(activity).logEvent("global_follow_click", "destination", "tournament", "destinationId", request.tournamentId.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            //show notification alert dialog
                            try {
                                if (Utils.isNotificationNudge(activity)) {
                                    // The name comes from the tournament captured when the
                                    // request was made.
                                    val s = tournament.name
                                    showNotificationNudge(s)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // The captured model object is updated rather than a fresh lookup by
                        // position, so the change lands on the right tournament even if the list
                        // shifted meanwhile.
                        tournament.isFavourite = request.isFavourite
                        tournamentAdapter!!.notifyDataSetChanged()

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    /**
     * Shows the notification permission dialog with the tournament name s filled into its message.
     * Its buttons lead to onNudgeDialogClick.
     */
    private fun showNotificationNudge(s: String) {
        Utils.ShowPermissionAlertCustom(activity,
                R.drawable.ic_notification_nudge,
                getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_tournament, s),
                getString(R.string.sure),
                getString(R.string.not_now),
                View.OnClickListener { v ->
                    onNudgeDialogClick(v)
                })
    }

    /**
     * The negative button stores the current time under the nudge preference key, the positive
     * button opens the notification settings, and any other view id does nothing.
     */
    private fun onNudgeDialogClick(view: View) {

        when (view.id) {
            R.id.btnNegative -> {
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
            }
            R.id.btnPositive -> {
                Utils.startNotiSettingsScreen(activity)
            }
        }
    }

    /**
     * Picks the screen for a tapped match. Types 1 and 3 go to the scoreboard unless the match was
     * abandoned or won by walkover without innings. Any other type goes to the upcoming-match
     * screen.
     */
    private fun openMatch(position: Int) {
        val matchItem = matchAdapter!!.data.get(position) as MultipleMatchItem
        if (matchItem.type == 1 || matchItem.type == 3) {

            // Both comparisons ignore case, so "Abandoned" or "WALKOVER" also take the else
            // branch.
            if (!matchItem.matchResult.equals("abandoned", true)
                    && !matchItem.winby.equals("walkover", true)) {
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                // Type 1 opens as live without heroes, and type 3 opens as finished with heroes.
                if (matchItem.type == 1)
                    intent.putExtra("isLiveMatch", true)
                else
                    intent.putExtra("isLiveMatch", false)

                if (matchItem.type == 1)
                    intent.putExtra("showHeroes", false)
                else
                    intent.putExtra("showHeroes", true)

                intent.putExtra("fromMatch", true)
                // The team that batted first is sent as team1 with its id as teamId_A. For
                // example, if batFirstTeamId equals teamBId, team B goes first.
                if (matchItem.batFirstTeamId == matchItem.teamAId) {
                    intent.putExtra("team1", matchItem.teamA)
                    intent.putExtra("team2", matchItem.teamB)
                    intent.putExtra("teamId_A", matchItem.teamAId)
                    intent.putExtra("teamId_B", matchItem.teamBId)
                    intent.putExtra("team_A_logo", matchItem.teamBLogo)
                    intent.putExtra("team_B_logo", matchItem.teamALogo)
                } else {
                    intent.putExtra("team1", matchItem.teamB)
                    intent.putExtra("team2", matchItem.teamA)
                    intent.putExtra("teamId_A", matchItem.teamBId)
                    intent.putExtra("teamId_B", matchItem.teamAId)
                    intent.putExtra("team_A_logo", matchItem.teamALogo)
                    intent.putExtra("team_B_logo", matchItem.teamBLogo)
                }
                intent.putExtra("groundName", matchItem.groundName)
                intent.putExtra("match_id", matchItem.matchId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            } else {
                // An abandoned or walkover match that still has innings on either side opens as a
                // finished scoreboard. With no innings at all it opens the match info screen.
                if (matchItem.teamAInnings != null && matchItem.teamAInnings.size > 0 || matchItem.teamBInnings != null && matchItem.teamBInnings.size > 0) {
                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                    intent.putExtra("isLiveMatch", false)
                    intent.putExtra("showHeroes", true)
                    intent.putExtra("fromMatch", true)
                    if (matchItem.batFirstTeamId == matchItem.teamAId) {
                        intent.putExtra("team1", matchItem.teamA)
                        intent.putExtra("team2", matchItem.teamB)
                        intent.putExtra("teamId_A", matchItem.teamAId)
                        intent.putExtra("teamId_B", matchItem.teamBId)
                        intent.putExtra("team_A_logo", matchItem.teamBLogo)
                        intent.putExtra("team_B_logo", matchItem.teamALogo)
                    } else {
                        intent.putExtra("team1", matchItem.teamB)
                        intent.putExtra("team2", matchItem.teamA)
                        intent.putExtra("teamId_A", matchItem.teamBId)
                        intent.putExtra("teamId_B", matchItem.teamAId)
                        intent.putExtra("team_A_logo", matchItem.teamALogo)
                        intent.putExtra("team_B_logo", matchItem.teamBLogo)
                    }
                    intent.putExtra("groundName", matchItem.groundName)
                    intent.putExtra("match_id", matchItem.matchId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                } else {
                    // This screen takes the ids under "team_A" and "team_B" rather than the
                    // scoreboard's "teamId_" keys.
                    val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                    intent.putExtra("matchId", matchItem.matchId)
                    intent.putExtra("team1", matchItem.teamA)
                    intent.putExtra("team2", matchItem.teamB)
                    intent.putExtra("team_A", matchItem.teamAId)
                    intent.putExtra("team_B", matchItem.teamBId)
                    intent.putExtra("tournament_id", matchItem.tournamentId)
                    startActivity(intent)
                }
            }
        } else {
            val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
            intent.putExtra("matchId", matchItem.matchId)
            intent.putExtra("team1", matchItem.teamA)
            intent.putExtra("team2", matchItem.teamB)
            intent.putExtra("team_A", matchItem.teamAId)
            intent.putExtra("team_B", matchItem.teamBId)
            intent.putExtra("tournament_id", matchItem.tournamentId)
            startActivity(intent)
        }
    }

    /**
     * Uses the shared list layout, with the RecyclerView, progress bar, note and empty-state views
     * that the other methods look up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Load the next page only when no request is running and the last response has a next page
        if (loading || !loadComplete || lastResponse == null || !lastResponse!!.hasPage() || !lastResponse!!.page.hasNextPage()) {
            // Request refused: after 1.5 s, finishLoadMore ends the footer if the load has
            // completed, so the footer does not stay spinning when there is no next page.
            Handler().postDelayed({ finishLoadMore() }, 1500)
        } else {
            // For example, lastResponse with nextPage 3 requests page 3 with its datetime, and
            // refresh false so the rows are appended.
            if (isTournament) {
                getTournamentList(lastResponse!!.page.nextPage.toLong(), lastResponse!!.page.datetime, false)
            } else {
                loadMatches(lastResponse!!.page.nextPage.toLong(), lastResponse!!.page.datetime)
            }
        }
    }

    /**
     * This ends the footer on the adapter of the active mode.
     */
    private fun finishLoadMore() {
        if (loadComplete) {
            if (isTournament) tournamentAdapter?.loadMoreEnd(true) else matchAdapter?.loadMoreEnd(true)
        }
    }

    /**
     * Cancels calls under the three tags used here, so that no callback runs for work that is no
     * longer shown.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("endorse-player")
        ApiCallManager.cancelCall("getTournamentListByOrganizer")
        ApiCallManager.cancelCall("get_matches")
        super.onStop()
    }

    /**
     * Swipe-to-refresh is switched off, so new data only arrives through the set methods and
     * load-more.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false
    }


}
