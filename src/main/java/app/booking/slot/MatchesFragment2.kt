/*
 * Fills one RecyclerView with one of several lists, picked by which public method the host calls:
 * paged matches, paged tournaments with a follow toggle, or coaches and media parsed from a
 * JSONObject the caller passes in. Matches and tournaments are fetched through ApiClient.enqueue
 * under string tags that onStop cancels. The first successful page creates the adapter, and later
 * pages append to it. The fields loading, loaded and lastResponse are shared by both paged lists
 * and gate onLoadMoreRequested, which asks for the next page using the nextPage and datetime of
 * the last response. Every method touches views through the nullable binding, so it should run
 * between onCreateView and onDestroyView.
 */
package app.booking.slot

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment
import app.binding.NewsFragmentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.CoachAdapter
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tenbis.library.R as TenbisR
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import app.api.ApiCallback
import app.api.ApiClient

/**
 * The adapters created here register this fragment as their RequestLoadMoreListener, so
 * BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its load-more footer.
 */
class MatchesFragment2 : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stays null until the first successful matches response; loadMatches uses that null check to
     * decide between creating the adapter and appending to it.
     */
    private var matchesAdapter: MyMatchesAdapter? = null
    /**
     * False from the start of a request until its response or error arrives. Because it starts
     * false, only the very first load shows the full-screen progress bar, and endLoadMore does
     * nothing while a request is outstanding.
     */
    private var loaded: Boolean = false
    /**
     * Paging info of the most recent successful response. An error leaves it unchanged, so a retry
     * asks for the same page again.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True only while a matches or tournaments request is outstanding; onLoadMoreRequested refuses
     * to start a second one.
     */
    private var loading = false

    /**
     * These four filters go unchanged to getServiceMatches and are not sent when listing a
     * ground's matches.
     */
    private var teamFilter: String? = null
    private var dateFilter: String? = null
    private var groundFilter: String? = null
    private var matchCategory: String? = null
    /**
     * Derived in setupMatches from page == 0; when true, loadMatches calls getMatchesByGroundId
     * instead of getServiceMatches.
     */
    private var isGroundMatches: Boolean = false
    /**
     * Set only by setupTournaments and never cleared. It decides which loader and which adapter
     * onLoadMoreRequested and endLoadMore use.
     */
    private var isTournamentMode: Boolean = false
    private var tournamentAdapter: TournamentAdapter? = null

    private var binding: NewsFragmentBinding? = null
    /**
     * Never cleared here, so each showCoaches call appends to the coaches added by earlier calls.
     */
    val coaches = ArrayList<TeamPlayers>()
    /**
     * Shared by the grid adapter and the slideshow arguments, and only ever appended to.
     */
    private val mediaList = ArrayList<Media>()

    /**
     * Handed to MyMatchesAdapter when the adapter is created, so that adapter's data starts as
     * this list.
     */
    var matches = ArrayList<MultipleMatchItem>()
    /**
     * The id sent with every list request. The loaders force it non-null, so setupMatches or
     * setupTournaments must set it before the first load runs.
     */
    private var entityId: Int? = 0
    /**
     * Not a paging cursor but the kind of match list. For example, 0 selects a ground, and 1, 2 or
     * other values select the umpire, scorer or commentator note in setupMatches. It is also sent
     * as an argument to getServiceMatches.
     */
    private var page: Int? = 0
    /**
     * Exactly "GROUND" selects getGroundTournaments. Any other value, including this empty default
     * or null, selects getTournamentListByOrganizer.
     */
    private var sortOrder: String? = ""
    private var tournaments: ArrayList<TournamentModel>? = ArrayList()

    /**
     * When state is false, only the container is hidden and message and imgRes are ignored, which
     * is why callers pass "" and -1. When shown, the action area is always hidden.
     */
    private fun showBlankState(state: Boolean, message: String, imgRes: Int) {
        if (!state) {
            binding?.viewEmpty?.root?.visibility = View.GONE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(imgRes)
            binding?.viewEmpty?.tvTitle?.text = message
            binding?.viewEmpty?.clAction?.visibility = View.GONE
        }
    }

    /**
     * Empties both the adapter and the backing list, then requests the first page with null
     * cursors. The adapter is kept, so if it already exists the response is appended through
     * addData instead of a new adapter being built.
     */
    private fun resetMatches() {
        matchesAdapter?.let {
            it.setNewData(ArrayList())
            it.notifyDataSetChanged()
        }
        matches.clear()
        loadMatches(null, null)
    }

    /**
     * Same pattern as resetMatches. It passes reset = false, so an existing adapter receives the
     * first page through addData.
     */
    private fun resetTournaments() {
        tournamentAdapter?.let {
            it.setNewData(ArrayList())
            it.notifyDataSetChanged()
        }
        tournaments?.clear()
        loadTournaments(null, null, false)
    }

    /**
     * Only the two nudge dialog buttons are handled. Positive opens the system notification
     * settings, and negative stores the current time in milliseconds under a fixed preferences
     * key. Any other view id is ignored.
     */
    private fun onNudgeClick(v: View) {
        when (v.id) {
            R.id.btnPositive -> {
                AppUtils.openNotificationSettings(activity)
            }
            R.id.btnNegative -> {
                SharedPrefs.getInstance(
                    activity, PrefKeys.PREF_NAME
                ).putLong(
                    "key_last_notification_dialog_nudge_time",
                    System.currentTimeMillis()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = NewsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references. Callbacks that arrive later find it
        // null, and their safe calls then skip all view updates.
        binding = null
    }

    /**
     * Both arguments are null for the first page. For later pages they are the nextPage and
     * datetime taken from lastResponse.page in onLoadMoreRequested.
     */
    private fun loadMatches(
        nextPage: Long?,
        dateTime: Long?
    ) {
        // The request needs the activity for the device id, and activity is null while the
        // fragment is not added.
        if (!isAdded) {
            return
        }

        // Only the first load shows the full progress bar. Later pages rely on the adapter's
        // load-more footer, because loaded is already true by then.
        if (!loaded) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loaded = false

        loading = true
        // The ground variant sends only the id and cursors. The service variant also sends page
        // and the four filters.
        val call: Call<JsonObject> = if (isGroundMatches) {
            NorviRex.apiService
                .getMatchesByGroundId(
                    AppUtils.getDeviceId(activity),
                    NorviRex.getInstance().accessToken2,
                    entityId!!,
                    nextPage,
                    dateTime
                )
        } else {
            NorviRex.apiService
                .getServiceMatches(
                    AppUtils.getDeviceId(activity),
                    NorviRex.getInstance().accessToken2,
                    entityId!!,
                    page!!,
                    matchCategory,
                    teamFilter,
                    groundFilter,
                    dateFilter,
                    nextPage,
                    dateTime
                )
        }

        // The "get_matches" tag is the one onStop cancels.
        ApiClient.enqueue(
            "get_matches", call,
            object : ApiCallback() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The response can arrive after the fragment was detached, and getString below
                    // needs it to be attached.
                    if (!isAdded) {
                        return
                    }

                    binding?.progressBar?.visibility = View.GONE
                    binding?.recycleNews?.visibility = View.VISIBLE

                    // On error, loaded goes back to true so a later scroll can retry, and
                    // loadMoreFail switches the footer to its failed state. Items already on
                    // screen stay. Only an empty list is replaced by the blank state with the
                    // server's message.
                    error?.let {
                        loaded = true
                        loading = false
                        Logger.debug("player matches err $it")
                        if (matchesAdapter != null)
                            matchesAdapter!!.loadMoreFail()
                        if (matches.size > 0)
                            return

                        showBlankState(true, it.message, R.drawable.my_match_blank_state)
                        binding?.recycleNews?.visibility = View.GONE
                        return
                    }
                    // Stored before parsing so the hasPage and nextPage checks below read this
                    // response's paging data.
                    lastResponse = response
                    val list = ArrayList<MultipleMatchItem>()
                    val jsonArray: JsonElement = response!!.data as JsonArray
                    try {
                        // The Gson array is rebuilt as an org.json JSONArray from its text because
                        // MultipleMatchItem is built from an org.json JSONObject.
                        val jsonArr = JSONArray(jsonArray.toString())
                        Logger.debug("player matches $jsonArray")
                        showBlankState(false, "", -1)

                        for (i in 0 until jsonArr.length()) {
                            val jsonObject = jsonArr.getJSONObject(i)
                            list.add(MultipleMatchItem(jsonObject))
                        }

                        // First page: the adapter is built on the matches list. Later pages skip
                        // the local list and go through addData on the adapter.
                        if (matchesAdapter == null) {
                            matches.addAll(list)
                            matchesAdapter = MyMatchesAdapter(activity, matches, false, null)
                            matchesAdapter!!.setEnableLoadMore(true)
                            binding?.recycleNews?.adapter = matchesAdapter
                            matchesAdapter!!.setOnLoadMoreListener(this@MatchesFragment2, binding?.recycleNews ?: null)

                            // A response without a paging block is treated as the only page, so
                            // load-more is ended right away.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                matchesAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            matchesAdapter!!.addData(list)
                            matchesAdapter!!.loadMoreComplete()
                            // A nextPage of 0 marks the last page. For example, nextPage 3 leaves
                            // the footer active so the next scroll can request page 3, while
                            // nextPage 0 ends paging.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                matchesAdapter!!.loadMoreEnd(true)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    loaded = true
                    // This runs after a successful parse and also after a JSONException. An
                    // adapter that is missing or empty shows the generic no-matches blank state.
                    if (matchesAdapter == null || matchesAdapter!!.data.size == 0) {
                        showBlankState(
                            true,
                            getString(R.string.matches_blank_stat),
                            R.drawable.my_match_blank_state
                        )
                    }

                    // Cleared last, so a load-more request cannot start while this response is
                    // still being applied.
                    loading = false
                }
            })
    }

    /**
     * reset replaces the adapter's contents instead of appending, but only when the adapter
     * already exists. Every call in this class passes false.
     */
    private fun loadTournaments(
        nextPage: Long?,
        dateTime: Long?,
        reset: Boolean
    ) {
        if (!isAdded) {
            return
        }

        if (!loaded) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loaded = false

        loading = true
        // The Kotlin nullable equals returns false for a null sortOrder, so null also falls
        // through to the organizer list.
        val call = if (sortOrder.equals("GROUND")) {
            NorviRex.apiService
                .getGroundTournaments(
                    AppUtils.getDeviceId(activity),
                    NorviRex.getInstance().accessToken2,
                    entityId!!,
                    nextPage,
                    dateTime,
                    10
                )
        } else {
            NorviRex.apiService
                .getTournamentListByOrganizer(
                    AppUtils.getDeviceId(activity),
                    NorviRex.getInstance().accessToken2,
                    entityId!!,
                    nextPage,
                    dateTime,
                    10
                )
        }

        // The tag is cancelled by onStop.
        ApiClient.enqueue(
            "getTournamentListByOrganizer", call,
            object : ApiCallback() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (!isAdded) {
                        return
                    }

                    binding?.progressBar?.visibility = View.GONE
                    binding?.recycleNews?.visibility = View.VISIBLE

                    // Same error handling as for matches: keep rows already shown, otherwise show
                    // the server's message with the tournaments blank image.
                    error?.let {
                        loaded = true
                        loading = false
                        Logger.debug("getTournamentListByOrganizer $it")
                        tournamentAdapter?.loadMoreFail()
                        if (tournaments!!.size > 0)
                            return

                        showBlankState(true, it.message, R.drawable.my_tournaments_blankstate)
                        binding?.recycleNews?.visibility = View.GONE
                        return
                    }

                    // Stored before parsing so the paging checks below use this response.
                    lastResponse = response
                    val jsonArray: JsonElement = response!!.data as JsonArray
                    Logger.debug("getTournamentListByOrganizer $response")
                    val list = ArrayList<TournamentModel>()
                    // The blank state is hidden before parsing. If nothing ends up in the list, it
                    // is shown again at the end.
                    showBlankState(false, "", R.drawable.my_tournaments_blankstate)

                    try {
                        val jsonArr = JSONArray(jsonArray.toString())
                        for (i in 0 until jsonArr.length()) {
                            val jsonObject = jsonArr.getJSONObject(i)
                            list.add(TournamentModel(jsonObject))
                        }

                        // First page: the adapter is built on the tournaments list and becomes the
                        // load-more source.
                        if (tournamentAdapter == null) {
                            tournaments!!.addAll(list)
                            tournamentAdapter = TournamentAdapter(
                                activity,
                                R.layout.raw_tournament,
                                tournaments,
                                null
                            )
                            tournamentAdapter!!.setEnableLoadMore(true)
                            binding?.recycleNews?.adapter = tournamentAdapter
                            tournamentAdapter!!.setOnLoadMoreListener(
                                this@MatchesFragment2,
                                binding?.recycleNews ?: null
                            )

                            // No paging block means a single page, so load-more ends at once.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // The adapter's data and the local list are both emptied, then
                            // refilled with the new page, and load-more is re-enabled for the
                            // fresh list.
                            if (reset) {
                                tournamentAdapter!!.data.clear()
                                tournaments!!.clear()
                                tournaments!!.addAll(list)
                                tournamentAdapter!!.setNewData(list)
                                tournamentAdapter!!.setEnableLoadMore(true)
                            } else {
                                tournamentAdapter!!.addData(list)
                                tournamentAdapter!!.loadMoreComplete()
                            }
                            // A nextPage of 0 marks the last page, as in loadMatches.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        }
                        loaded = true
                        loading = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    loaded = true
                    loading = false

                    // The emptiness check reads the tournaments list, not the adapter's data.
                    if (tournaments!!.size == 0) {
                        showBlankState(
                            true,
                            getString(R.string.error_no_tournament),
                            R.drawable.my_tournaments_blankstate
                        )
                    }
                }
            })
    }

    /**
     * Flips the follow state of the row at position. The request and the later row update both
     * index the adapter's data with that same position.
     */
    private fun toggleFavorite(position: Int) {
        val tournamentId =
            (tournamentAdapter!!.data[position] as TournamentModel).getTournamentId()
        // A stored flag of 1 sends 0 (unfollow). Any other value sends 1 (follow).
        val status =
            if ((tournamentAdapter!!.data[position] as TournamentModel).isFavourite
                == 1
            ) 0 else 1


        val c = SetTournametAsFavoriteRequest(tournamentId, status)

        // The "endorse-player" tag is also cancelled in onStop.
        ApiClient.enqueue(
            "endorse-player",
            NorviRex.apiService.setTournamentAsFavorite(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                c
            ),
            object : ApiCallback() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (!isAdded) {
                        return
                    }

                    // On error the row keeps its old flag and the user sees nothing.
                    if (error != null) {
                        Logger.debug("err $error")
                        return
                    }

                    // The response data must be a JSON object. It is rebuilt as an org.json
                    // JSONObject to read its message field.
                    val jsonObject: JsonElement = response!!.data as JsonObject
                    Logger.debug("jsonObject $jsonObject")

                    try {
                        val jsonObj = JSONObject(jsonObject.toString())
                        // Only a follow shows the server message, logs the analytics event and may
                        // offer the notification nudge. An unfollow only updates the row.
                        if (c.isFavourite == 1) {
                            activity?.let {
                                val message = jsonObj.optString("message")
                                ToastUtils.showMessage(it, "", message)
                            }

                            // The analytics call is wrapped so that any exception from it cannot
                            // stop the row update below.
                            try {
                                AnalyticsTracker.getInstance(activity)
                                    .logEvent(
                                        "global_follow_click",
                                        "destination",
                                        "tournament",
                                        "destinationId",
                                        c.tournamentId.toString()
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            if (AppUtils.shouldShowNotificationNudge(activity)) {
                                showFollowNudge(tournamentAdapter!!.data[position].name)
                            }
                        }

                        (tournamentAdapter!!.data[position] as TournamentModel).isFavourite =
                            c.isFavourite

                        // The row takes the value that was sent, only after an error-free
                        // response, and then the whole list is redrawn.
                        tournamentAdapter!!.notifyDataSetChanged()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * A next page is requested only when no request is running, the last one has finished, and the
     * last response has a paging block that reports a next page. In every other case load-more is
     * ended after a delay.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")

        if (!loading && loaded && lastResponse != null && lastResponse!!.hasPage()
            && lastResponse!!.page.hasNextPage()
        ) {
            if (isTournamentMode)
                loadTournaments(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
            else
                loadMatches(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
        } else {
            // Handler() binds to the current thread's looper. After 1500 ms endLoadMore runs, and
            // it ends paging only if no request is outstanding at that moment.
            Handler().postDelayed({
                endLoadMore()
            }, 1500)
        }
    }

    /**
     * Does nothing while a request is outstanding. Otherwise it ends paging on whichever adapter
     * the current mode uses.
     */
    private fun endLoadMore() {
        if (loaded) {
            if (isTournamentMode) {
                tournamentAdapter?.loadMoreEnd(true)
            } else {
                matchesAdapter!!.loadMoreEnd(true)
            }
        }
    }

    /**
     * Cancels requests under the three tags this fragment uses, before the superclass stop runs.
     */
    override fun onStop() {
        ApiClient.cancel("endorse-player")
        ApiClient.cancel("getTournamentListByOrganizer")
        ApiClient.cancel("get_matches")

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The swipe-to-refresh layout is disabled because no refresh handler is set here.
        binding?.swipeLayout?.isEnabled = false
    }

    /**
     * Reads the "coaches" array from the caller's object, mapping the contact name, photo and
     * coach profile fields into TeamPlayers. A missing array adds nothing, and an empty coaches
     * list shows the no-data blank state instead of an adapter.
     */
    fun showCoaches(result: JSONObject) {
        binding?.progressBar?.visibility = View.GONE
        binding?.recycleNews?.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )

        val jsonArrayCoaches = result.optJSONArray("coaches")
        jsonArrayCoaches?.let {
            for (i in 0 until it.length()) {
                val jsonObject = it.getJSONObject(i)

                val player = TeamPlayers()
                player.name = jsonObject.optString("contact_person_name")
                player.profilePhoto = jsonObject.optString("profile_photo")
                player.playerSkills = jsonObject.optString("coach_profile")
                coaches.add(player)
            }
        }

        if (coaches.size > 0) {
            val coachAdapter = CoachAdapter(activity, R.layout.raw_coach, coaches)
            binding?.recycleNews?.adapter = coachAdapter
        } else {
            showBlankState(
                true,
                getString(R.string.no_data),
                R.drawable.coach_blank_state
            )
        }
    }

    /**
     * Stores the id, kind and filters, then starts the first load 400 ms later on the main thread
     * with the progress bar already showing. For example, page 2 lists matches through
     * getServiceMatches with the scorer note. Each call registers another item touch listener, so
     * it should run once per view.
     */
    fun setupMatches(
        entityId: Int?,
        page: Int?,
        teamFilter: String?,
        groundFilter: String?,
        dateFilter: String?,
        matchCategory: String?
    ) {
        binding?.recycleNews?.layoutManager = LinearLayoutManager(requireActivity())
        this.entityId = entityId
        this.page = page
        this.teamFilter = teamFilter
        this.dateFilter = dateFilter
        this.groundFilter = groundFilter
        this.matchCategory = matchCategory
        // page 0 lists the matches of a ground, the others those of an umpire, scorer or commentator
        isGroundMatches = page!! == 0

        binding?.progressBar?.visibility = View.VISIBLE
        Handler().postDelayed({
            resetMatches()
        }, 400)

        binding?.recycleNews?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Taps are ignored on an empty list, at a negative position, or while detached,
                // because openMatch starts activities.
                if (adapter != null && adapter.data.size > 0 && position >= 0 && activity != null) {
                    openMatch(position)
                }
            }
        })

        // The note mirrors the kind of list. Page 0 gives the ground note, 1 the umpire note, 2
        // the scorer note, and any other value the commentator note.
        binding?.let {
            it.tvNote.visibility = View.VISIBLE
            if (isGroundMatches) {
                it.tvNote.text = getString(R.string.matches_played_on_ground)
            } else {
                if (page == 1) {
                    it.tvNote.text = getString(R.string.matches_played_on_umpire)
                } else if (page == 2) {
                    it.tvNote.text = getString(R.string.matches_played_on_scorer)
                } else {
                    it.tvNote.text = getString(R.string.matches_played_on_commentator)
                }
            }
        }
    }

    /**
     * Shows the caller's "media" array as a two-column grid. Each item is marked as a photo, and
     * the adapter is told which bucket folder to use. Without a "media" array, no adapter or tap
     * listener is set up.
     */
    fun showMedia(result: JSONObject, bucket: String) {
        binding?.progressBar?.visibility = View.GONE
        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(activity, 2)
        binding?.recycleNews?.layoutManager = mLayoutManager

        val jsonArrayMedia = result.optJSONArray("media")
        jsonArrayMedia?.let {
            for (i in 0 until it.length()) {
                val jsonObjectImg = it.getJSONObject(i)

                val media = Media(
                    jsonObjectImg.optInt("media_id"),
                    jsonObjectImg.optString("media_type"),
                    jsonObjectImg.optString("media"),
                    jsonObjectImg.optString("uploaded_by"), "",
                    jsonObjectImg.optString("orientation")
                )
                media.isPhoto = 1
                mediaList.add(media)
            }

            val imagesAdapter = MediaAdapter(R.layout.raw_media, mediaList)
            imagesAdapter.setEnableLoadMore(true)
            imagesAdapter.mediaFolder = bucket

            binding?.recycleNews?.adapter = imagesAdapter

            binding?.recycleNews?.addOnItemTouchListener(
                object :
                    OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        val bundle = Bundle()
                        // The whole accumulated list goes to the slideshow with the tapped index,
                        // so the position must index mediaList. The cast requires Media to be
                        // Parcelable.
                        bundle.putParcelableArrayList("images", mediaList as ArrayList<out Parcelable>)
                        bundle.putInt("position", position)
                        bundle.putBoolean("isShare", true)
                        // The cast requires the host context to be an AppCompatActivity.
                        val transaction =
                            (context as AppCompatActivity).supportFragmentManager
                                .beginTransaction()
                        val slideshowFragment = SlideshowDialogFragment.newInstance()
                        slideshowFragment.arguments = bundle
                        slideshowFragment.show(transaction, "slideshow")
                    }
                })
        }
    }

    /**
     * Switches the fragment into tournament mode for good, stores the id and sort order, and
     * starts the first load 400 ms later. A child view tap toggles the follow state, and a row tap
     * opens that tournament's matches.
     */
    fun setupTournaments(entityId: Int?, sortOrder: String?) {
        binding?.recycleNews?.layoutManager = LinearLayoutManager(requireActivity())
        isTournamentMode = true
        this.entityId = entityId
        this.sortOrder = sortOrder

        binding?.progressBar?.visibility = View.VISIBLE
        binding?.tvNote?.visibility = View.GONE

        Handler().postDelayed({
            resetTournaments()
        }, 400)

        binding?.recycleNews?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Logged-out users get a login prompt toast, and no request is sent.
                if (NorviRex.getInstance().isLoggedOut) {
                    activity?.let {
                        ToastUtils.showToast(it, getString(R.string.please_login_msg))
                    }
                } else {
                    toggleFavorite(position)
                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // The tournament's name, id, logo and cover are passed to the tournament matches
                // screen.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    val intent = Intent(activity, TournamentMatchesActivity::class.java)
                    intent.putExtra("title", tournamentAdapter?.data?.get(position)?.name)
                    intent.putExtra(
                        "tournamentId",
                        tournamentAdapter?.data?.get(position)?.getTournamentId()
                    )
                    intent.putExtra(
                        "tournament_logo",
                        tournamentAdapter?.data?.get(position)?.logo
                    )
                    intent.putExtra(
                        "tournament_cover",
                        tournamentAdapter?.data?.get(position)?.coverPhoto
                    )
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * The dialog text includes the tournament name, and both buttons are routed to onNudgeClick.
     */
    private fun showFollowNudge(name: String) {
        AppUtils.showNudgeDialog(activity, R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_tournament, name),
            getString(R.string.sure),
            getString(TenbisR.string.not_now),
            View.OnClickListener { v -> onNudgeClick(v) })
    }

    /**
     * Types 1 and 3 open the scoreboard unless the result is abandoned or the win was by walkover
     * (both compared ignoring case). Such a match still opens the scoreboard if either team has
     * innings, otherwise the upcoming-match screen. Every other type opens the upcoming-match
     * screen. For example, a type 3 "Abandoned" match with no innings opens the upcoming-match
     * screen.
     */
    private fun openMatch(index: Int) {
        val model = matchesAdapter!!.data[index] as MultipleMatchItem

        // types 1 and 3 have a scoreboard, type 1 being the live one
        if (model.type == 1 || model.type == 3) {
            if (!model.matchResult.equals("abandoned", true) &&
                !model.winby.equals("walkover", true)
            ) {
                val iScoreboardLive = Intent(activity, ScoreBoardActivity::class.java)

                if (model.type == 1) {
                    iScoreboardLive.putExtra("isLiveMatch", true)
                    iScoreboardLive.putExtra("showHeroes", false)
                } else {
                    iScoreboardLive.putExtra("isLiveMatch", false)
                    iScoreboardLive.putExtra("showHeroes", true)
                }
                iScoreboardLive.putExtra("fromMatch", true)
                // The team that batted first is passed as team1, with its id as teamId_A, so the
                // order depends on batFirstTeamId and not on the listing's A/B order.
                if ((model.batFirstTeamId == model.teamAId)) {
                    iScoreboardLive.putExtra("team1", model.teamA)
                    iScoreboardLive.putExtra("team2", model.teamB)
                    iScoreboardLive.putExtra("teamId_A", model.teamAId)
                    iScoreboardLive.putExtra("teamId_B", model.teamBId)
                    iScoreboardLive.putExtra("team_A_logo", model.teamBLogo)
                    iScoreboardLive.putExtra("team_B_logo", model.teamALogo)
                } else {
                    iScoreboardLive.putExtra("team1", model.teamB)
                    iScoreboardLive.putExtra("team2", model.teamA)
                    iScoreboardLive.putExtra("teamId_A", model.teamBId)
                    iScoreboardLive.putExtra("teamId_B", model.teamAId)
                    iScoreboardLive.putExtra("team_A_logo", model.teamALogo)
                    iScoreboardLive.putExtra("team_B_logo", model.teamBLogo)
                }

                iScoreboardLive.putExtra("groundName", model.groundName)
                iScoreboardLive.putExtra("match_id", model.matchId)

                startActivity(iScoreboardLive)
                // Applied right after startActivity so the transition animates the screen just
                // started.
                AppUtils.applyActivityTransition(activity, true)
            } else {
                // Innings on either side show that play took place, so a non-live scoreboard with
                // heroes is opened.
                if ((model.teamAInnings != null && model.teamAInnings.size > 0) || (model.teamBInnings != null && model.teamBInnings.size > 0)) {
                    val iScoreboardLive = Intent(activity, ScoreBoardActivity::class.java)

                    iScoreboardLive.putExtra("isLiveMatch", false)
                    iScoreboardLive.putExtra("showHeroes", true)

                    iScoreboardLive.putExtra("fromMatch", true)
                    if ((model.batFirstTeamId == model.teamAId)) {
                        iScoreboardLive.putExtra("team1", model.teamA)
                        iScoreboardLive.putExtra("team2", model.teamB)
                        iScoreboardLive.putExtra("teamId_A", model.teamAId)
                        iScoreboardLive.putExtra("teamId_B", model.teamBId)
                        iScoreboardLive.putExtra("team_A_logo", model.teamBLogo)
                        iScoreboardLive.putExtra("team_B_logo", model.teamALogo)
                    } else {
                        iScoreboardLive.putExtra("team1", model.teamB)
                        iScoreboardLive.putExtra("team2", model.teamA)
                        iScoreboardLive.putExtra("teamId_A", model.teamBId)
                        iScoreboardLive.putExtra("teamId_B", model.teamAId)
                        iScoreboardLive.putExtra("team_A_logo", model.teamALogo)
                        iScoreboardLive.putExtra("team_B_logo", model.teamBLogo)
                    }

                    iScoreboardLive.putExtra("groundName", model.groundName)
                    iScoreboardLive.putExtra("match_id", model.matchId)

                    startActivity(iScoreboardLive)
                    AppUtils.applyActivityTransition(activity, true)
                } else {
                    // With no innings recorded, the pre-match info screen is opened using the
                    // listing's own A/B order and the tournament id.
                    val upcomingScoreBoard =
                        Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                    upcomingScoreBoard.putExtra("matchId", model.matchId)
                    upcomingScoreBoard.putExtra("team1", model.teamA)
                    upcomingScoreBoard.putExtra("team2", model.teamB)
                    upcomingScoreBoard.putExtra("team_A", model.teamAId)
                    upcomingScoreBoard.putExtra("team_B", model.teamBId)
                    upcomingScoreBoard.putExtra("tournament_id", model.tournamentId)

                    startActivity(upcomingScoreBoard)
                }
            }
        } else {
            // Types other than 1 and 3 always open the pre-match info screen with the same extras
            // as above.
            val upcomingScoreBoard =
                Intent(activity, UpcomingMatchInfoActivityKt::class.java)
            upcomingScoreBoard.putExtra("matchId", model.matchId)
            upcomingScoreBoard.putExtra("team1", model.teamA)
            upcomingScoreBoard.putExtra("team2", model.teamB)
            upcomingScoreBoard.putExtra("team_A", model.teamAId)
            upcomingScoreBoard.putExtra("team_B", model.teamBId)
            upcomingScoreBoard.putExtra("tournament_id", model.tournamentId)
            startActivity(upcomingScoreBoard)
        }
    }
}
