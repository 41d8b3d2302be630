/*
 * Shows one match's commentary inside a ScoreBoardActivity, either ball by ball through
 * CommentaryAdapter or over by over through OverCommentaryAdapterKt, in a single RecyclerView with
 * swipe-to-refresh. onViewCreated reads the match, team and inning from the arguments and installs
 * the tap handling. The host then calls setData or setOverData, which lead to getCommentaryApi or
 * getOverCommentaryApi. Each enqueues a tagged request whose callback parses the JSON, builds a
 * fresh adapter and toggles the empty view through emptyViewVisibility. The stored ids, filters
 * and isOverMode are shared state that onRefresh reuses to repeat the last request.
 */
package com.norvirex.norvirex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.matches.CommentaryAdapter
import com.norvirex.norvirex.model.CommentaryModel
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.scorecard.OverCommentaryAdapterKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CommentaryDetailFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Wicket and boundary filters last passed to getCommentaryApi; onRefresh sends them again so a
     * refresh keeps the same filtered list.
     */
    var wickets: String? = null
    var boundary: String? = null

    /**
     * Set from the "match_id" argument in onViewCreated; setData and setOverData change only team
     * and inning and reuse this value.
     */
    var matchId = 0
    var teamId = 0
    /**
     * Assigned only inside the over-commentary callback, so reading it before an over response
     * arrives throws UninitializedPropertyAccessException.
     */
    internal lateinit var gson: Gson

    var inning = 0
    var position = 0
    /**
     * Starting a request in one mode nulls the other mode's adapter, so after a request starts at
     * most one of these two is non-null.
     */
    var adapter: CommentaryAdapter? = null
    var overAdapter: OverCommentaryAdapterKt? = null
    /**
     * Time in milliseconds of the last accepted live refresh; 0 means none yet, so the first pull
     * always goes through.
     */
    private var lastRefreshTime = 0L
    private var isOverMode = false

    /**
     * Replaced by a new list on each over response and handed to OverCommentaryAdapterKt.
     */
    internal var oversData: ArrayList<OverCommentaryData> = ArrayList()
    /**
     * Rebuilt from scratch on every populateCommentary call.
     */
    var arrayList: ArrayList<CommentaryModel> = ArrayList()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_commetory_detail, container, false)

    }

    override fun onRefresh() {
        // The host must be a ScoreBoardActivity; its isLivematch flag decides whether a pull sends
        // any request at all.
        val activity = (this.activity as ScoreBoardActivity?)!!

        if (activity.isLivematch) {

            // Live matches are refreshed at most once every 10 seconds
            if (lastRefreshTime == 0L || (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 10000)) {


            } else {
                // Example: last refresh at 1,000,000 ms and now 1,006,000 gives 6,000 < 10,000, so
                // the spinner stops and nothing is sent; at 1,010,000 the gap equals 10,000 and
                // the refresh proceeds.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                return
            }

            // The time is stored before the request is sent, so a refresh that fails still starts
            // a new 10-second window.
            lastRefreshTime = System.currentTimeMillis()



            // The mode is picked from the last mode requested. getCommentaryApi and
            // getOverCommentaryApi record it, so a refresh repeats the last mode
            // requested, using the stored filters.
            if (!isOverMode)
                // isAnimation is false here, so the progress bar shows and the whole list is
                // replaced without holding back the first item.
                getCommentaryApi(matchId, teamId, inning, wickets, boundary, false)
            else getOverCommentaryApi(matchId, teamId, inning)


        } else {
            // Finished matches have nothing new to fetch, so the pull gesture only stops the
            // spinner.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false

        }
    }

    override fun onStop() {
        // Only the "get_commentary" tag is cancelled here; the over and match-type callbacks
        // instead check isAdded before touching views.
        ApiCallManager.cancelCall("get_commentary")

        super.onStop()
    }


    /**
     * Stores the query parameters for later refreshes, switches to ball mode and requests the
     * commentary. On success the response goes to populateCommentary; on error or empty data the
     * empty view is shown.
     */
    fun getCommentaryApi(
        matchId: Int,
        teamId: Int,
        inning: Int,
        wickets: String?,
        boundaries: String?,
        isAnimation: Boolean
    ) {
        // When the fragment is not attached, the parameters are not stored either, so a later
        // refresh uses the older values.
        if (!isAdded)
            return
        this.matchId = matchId
        this.teamId = teamId
        this.inning = inning
        this.wickets = wickets
        boundary = boundaries

        // An animated update keeps the current list on screen without the progress bar while the
        // new data loads.
        if (!isAnimation)
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        // Hides any earlier empty message before the request, so the swipe layout is visible while
        // loading.
        emptyViewVisibility(false, "")
        overAdapter = null
        isOverMode = false
        ApiCallManager.enqueue(
            "get_commentary",
            NorviRex.apiService.getCommentary(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                matchId,
                teamId,
                inning,
                wickets,
                boundaries
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is removed; without this guard,
                    // requireView would throw IllegalStateException.
                    if (!isAdded) {
                        return
                    }
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                        View.VISIBLE
                    if (err != null) {
                        Logger.d("getCommentary $err")
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                            false
                        emptyViewVisibility(true, err.message)
                        return
                    }

                    try {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                            false


                        // optJSONArray returns null when the key is missing or does not hold an
                        // array, so both cases reach the empty check below.
                        val jsonArray =
                            response!!.jsonObject.optJSONArray("commentary_with_extended_summary")
                        // A null activity also counts as empty, because populateCommentary casts
                        // activity to ScoreBoardActivity.
                        if (jsonArray == null || jsonArray.length() == 0 || activity == null) {
                            emptyViewVisibility(true, "")
                            return
                        }
                        emptyViewVisibility(false, "")

                        Logger.d("jsonArray $jsonArray")
                        populateCommentary(jsonArray, isAnimation)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                }

            })

    }


    /**
     * Same flow as getCommentaryApi but per over: it stores team and inning, switches to over mode
     * and fills oversData from a top-level JSON array. It never touches the progress bar; loading
     * state is shown only through the swipe layout.
     */
    fun getOverCommentaryApi(matchId: Int, teamId: Int, inning: Int) {
        if (!isAdded)
            return
        this.matchId = matchId
        this.teamId = teamId
        this.inning = inning
        // For 100-ball matches, no data is shown and nothing is requested. isOverMode and the ball
        // adapter are left unchanged, so onRefresh keeps repeating the previous mode.
        if (Utils.is100BallsMatch((activity as ScoreBoardActivity).matchType)) {
            emptyViewVisibility(true, getString(R.string.no_data))
            return
        }


        emptyViewVisibility(false, "")
        // This clears the ball adapter so that the click handlers see over mode, and records over
        // mode for onRefresh.
        adapter = null
        isOverMode = true
        ApiCallManager.enqueue(
            "get_over_commentary",
            NorviRex.apiService.getOversCommentary(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                matchId,
                teamId,
                inning
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility =
                        View.VISIBLE
                    if (err != null) {
                        Logger.d("getCommentary overs $err")
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                            false

                        emptyViewVisibility(true, err.message)
                        return
                    }

                    try {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                            false

                        // Unlike ball mode, the payload here is the response's top-level array
                        // rather than a keyed field of an object.
                        val jsonArray = response!!.jsonArray
                        Logger.d("getCommentary overs $jsonArray")
                        // Each element is turned back into a JSON string and then parsed by Gson
                        // into an OverCommentaryData.
                        gson = Gson()
                        // A fresh list, so overs from an earlier response are never duplicated.
                        oversData = ArrayList()

                        if (jsonArray == null || jsonArray.length() <= 0) {
                            emptyViewVisibility(true, "")
                        } else {
                            for (i in 0 until jsonArray.length()) {
                                val over =
                                    gson.fromJson<OverCommentaryData>(
                                        jsonArray.get(i).toString(),
                                        OverCommentaryData::class.java
                                    )
                                oversData.add(over)
                            }
                        }
                        // With no overs, the old RecyclerView adapter stays attached but is
                        // hidden, because emptyViewVisibility(true) hides the swipe layout.
                        if (oversData.size > 0) {
                            overAdapter =
                                OverCommentaryAdapterKt(
                                    R.layout.raw_over_commentary,
                                    oversData,
                                    activity
                                )
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                overAdapter
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (ignored: Exception) {
                    }

                }
            })
    }

    /**
     * Turns each JSON object into a CommentaryModel, keeps only rows with a positive itemType and
     * installs a new CommentaryAdapter. When animation is requested, the newest row is added
     * afterwards.
     */
    fun populateCommentary(jsonArray: JSONArray, isAnimation: Boolean) {
        var commentaryModel: CommentaryModel? = null
        arrayList = ArrayList()
        try {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)

                // Rows whose itemType is 0 or below are dropped.
                var model = CommentaryModel(jsonObject)


                if (model.itemType > 0) {
                    // The first item is held back and inserted after the adapter is set, so it animates in
                    if (i == 0 && isAnimation && jsonArray.length() > 1)
                        commentaryModel = model
                    else
                        arrayList.add(model)
                }
            }
            // A new adapter each time, so the list starts again from the top rather than merging
            // with the old rows.
            adapter = CommentaryAdapter(
                arrayList,
                context,
                (activity as ScoreBoardActivity).matchType
            )
            requireView().findViewById<RecyclerView>(R.id.recyclerView)
                .adapter = adapter
            Logger.d("isAnimation $isAnimation")

            // isAdded is checked again because requireView throws once the fragment has detached.
            if (isAnimation && commentaryModel != null && isAdded) {
                // The row is inserted into an adapter that is already attached, so the list treats
                // it as an insertion at the top.
                adapter?.addData(0, commentaryModel)
                requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    .scrollToPosition(0)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //setup layout here (like findViewById etc)
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(activity)
        // 72 dp of bottom padding is converted to pixels for the device's density.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setPadding(
            0,
            0,
            0,
            Utils.convertDp2Pixels(activity, 72)
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )
        // Bundle.getInt returns 0 for a missing key, so an absent argument leaves that id at 0.
        matchId = requireArguments().getInt("match_id")
        teamId = requireArguments().getInt("teamId")
        inning = requireArguments().getInt("current_inning")
        position = requireArguments().getInt("position")

        // One touch listener serves both modes, but it only reads the ball adapter; in over mode
        // adapter is null and taps on rows do nothing.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnItemTouchListener(
            object : com.chad.library.adapter.base.listener.OnItemClickListener() {
                override fun onSimpleItemClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    var model: CommentaryModel? = null
                    // Logged-out users only see a login toast; no row action runs.
                    if (NorviRex.getInstance().isLoggedOut) {
                        Utils.showToast(
                            activity,
                            getString(R.string.please_login_msg),
                            3,
                            false
                        )

                        return
                    }

                    // position indexes the ball adapter's data list; a null adapter leaves model
                    // null and skips every action below.
                    if (adapter?.data != null) {
                        model = adapter?.data?.get(position)
                    }
                    model?.let {
                        // Rows with itemType 23 open match insights for pro users; other users get
                        // the pro upsell screen with a slide transition.
                        if (adapter!!.data[position].itemType == 23) {
                            if (NorviRex.getInstance().currentUser.isPro == 1) {
                                openMatchInsights()

                            } else {
                                val intent =
                                    Intent(activity, GoProActivityKt::class.java)
                                intent.putExtra(
                                    "pro_from_tag",
                                    "Match Commentary"
                                )
                                intent.putExtra(
                                    "isProFromType",
                                    "player"
                                )
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }
                        } else if (!Utils.isEmptyString(adapter!!.data[position].videoUrl)) {
                            (activity as ScoreBoardActivity?)!!.setHighlightTab(adapter!!.data[position])
                        }
                    }

                }

                // Handles taps on child views inside a row: the play button opens the highlight
                // tab, and the insights button opens player insights after login, pro and device
                // checks.
                override fun onItemChildClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    Logger.d("item clicked $position")

                    if (NorviRex.getInstance().isLoggedOut) {
                        Utils.showToast(
                            activity,
                            getString(R.string.please_login_msg),
                            3,
                            false
                        )

                        return
                    }


                    // These view ids come from the com.norvirex.zimbabwecricket R class, not the
                    // local one. The click matches only if both R classes resolve to the same id.
                    if (view.id == com.norvirex.zimbabwecricket.R.id.ivPlay && adapter != null) {
                        (activity as ScoreBoardActivity?)!!.setHighlightTab(
                            adapter!!.data[position] as CommentaryModel
                        )
                    } else if (view.id == com.norvirex.zimbabwecricket.R.id.btnViewInsights && adapter != null) {
                        if (NorviRex.getInstance().isLoggedOut) {
                            Utils.showToast(
                                activity,
                                getString(R.string.please_login_msg),
                                3,
                                false
                            )

                            return
                        }
                        // playerId reads through a chain of nullable fields; any missing link
                        // gives null, and a null or non-positive id does nothing.
                        var playerId: Int?
                        playerId = adapter?.data?.get(position)?.playerStatsData?.playerInfo?.playerId
                        if (playerId != null && playerId > 0) {
                            var currentUser = NorviRex.getInstance().currentUser!!
                            // Pro users on a valid device open player insights; pro users on an
                            // invalid device get the devices dialog; everyone else gets the upsell
                            // screen.
                            if (currentUser.isPro == 1) {

                                if (currentUser.isValidDevice == 1) {
                                    val intent = Intent(activity, PlayerInsighsActivity::class.java)
                                    intent.putExtra("playerId", playerId)
                                    intent.putExtra("pro_from_tag", "Match Commentary")
                                    startActivity(intent)
                                } else {
                                    val newFragment = DevicesFragment.newInstance()

                                    newFragment.setStyle(
                                        DialogFragment.STYLE_NO_TITLE,
                                        0
                                    )
                                    newFragment.isCancelable = true
                                    // Shown through childFragmentManager, so the dialog is owned
                                    // by this fragment.
                                    newFragment.show(childFragmentManager, "fragment_alert")
                                }
                            } else {
                                val intent = Intent(activity, GoProActivityKt::class.java)
                                intent.putExtra("pro_from_tag", "Match Commentary")
                                intent.putExtra(
                                    "isProFromType",
                                    "player"
                                )
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }
                        }
                    }


                }
            })
    }

    /**
     * Entry point for ball mode: it keeps the current matchId and requests commentary for the
     * given team, inning and filters.
     */
    fun setData(
        teamId: Int,
        inning: Int,
        wickets: String?,
        boundary: String?,
        isAnimation: Boolean
    ) {
        this.teamId = teamId
        this.inning = inning
        this.wickets = wickets
        this.boundary = boundary
        getCommentaryApi(
            matchId = matchId,
            teamId = teamId,
            inning = inning,
            isAnimation = isAnimation,
            wickets = wickets,
            boundaries = boundary
        )
    }

    /**
     * Entry point for over mode: it keeps the current matchId and requests per-over data for the
     * given team and inning.
     */
    fun setOverData(teamId: Int, inning: Int) {
        this.teamId = teamId
        this.inning = inning
        getOverCommentaryApi(
            matchId = matchId,
            teamId = teamId,
            inning = inning
        )
    }


    /**
     * Switches between the list and the empty view. It returns without effect once the fragment
     * has detached, so callbacks may call it freely.
     */
    fun emptyViewVisibility(isEmpty: Boolean, msg: String) {
        if (!isAdded)
            return
        if (!isEmpty) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility =
                View.VISIBLE

        } else {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.GONE

            // An empty message falls back to the default no-commentary string; otherwise the given
            // error message is shown.
            if (Utils.isEmptyString(msg)) {
                requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.error_no_commentary_data)
            } else {
                requireView().findViewById<TextView>(R.id.tvTitle).text = msg
            }
            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
        }

    }

    /**
     * Asks the server for the match type and opens live insights when the type is 1, or past
     * insights otherwise, passing matchId.
     */
    fun openMatchInsights() {

        // The progress dialog is hidden on every response, including errors, even if the
        // fragment has detached.
        val dialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue("get_match_type", NorviRex.apiService.getMatchType(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            matchId
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (!isAdded) {
                    return
                }
                err?.let {
                    Logger.d("err $it")

                    return
                }
                // The response's Gson JsonObject is turned into a string and re-parsed as an
                // org.json JSONObject, so getInt below can throw JSONException.
                val jsonElement = response!!.data as JsonObject
                Logger.d("JSON match Type$jsonElement")

                try {
                    val jsonObject = JSONObject(jsonElement.toString())

                    var intent: Intent
                    // Any type other than 1, including 0, opens the past-match screen; a missing
                    // "type" key throws and is caught below, so no screen opens.
                    if (jsonObject.getInt("type") == 1) {
                        intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                        intent.putExtra("pro_from_tag", "commentaryTab")
                    } else {
                        intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                        intent.putExtra("pro_from_tag", "commentaryTab")
                    }
                    intent.putExtra("match_id", matchId)
                    startActivity(intent)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })


    }
}
