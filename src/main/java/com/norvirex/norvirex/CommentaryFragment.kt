/*
 * Shows a match's commentary inside ScoreBoardActivity in one of two modes: a ball-by-ball list
 * fetched by loadCommentary and drawn by CommentaryAdapter, or a per-over list fetched by
 * loadOverCommentary and drawn by OverCommentaryAdapterKt. Both loaders store the match, team and
 * innings values in fields and clear the other mode's adapter. On a response they either fill the
 * one shared RecyclerView or switch to the empty view through showErrorMessage. A swipe refresh
 * reruns whichever mode's adapter is non-null, throttled for live matches, and row clicks lead
 * logged-in users to video playback, player or match insights, or the upgrade screen.
 */
package com.norvirex.norvirex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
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

import app.binding.CommentaryDetailBinding
import app.api.ApiCallback
import app.api.ApiClient

import logging.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import utils.AppUtils

class CommentaryFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the "match_id" argument and overwritten by each load call; refreshCommentary and
     * refreshOverCommentary take no match id and reuse this stored value.
     */
    var matchId = 0
        private set
    private var teamId = 0
    private var currentInning = 0
    /**
     * Replaced by a new list on every setCommentaryData call and handed to a fresh
     * CommentaryAdapter, so rows from an earlier response are never appended to.
     */
    private var commentaryList = ArrayList<CommentaryModel>()
    /**
     * Last filters given to loadCommentary, kept so a swipe refresh repeats the same filtered
     * request; null values go straight through to getCommentary.
     */
    private var inningsFilter: String? = null
    private var ballFilter: String? = null
    /**
     * Set in setCommentaryData and nulled when over mode loads; the click handlers read rows from
     * it, so clicks do nothing while it is null.
     */
    var commentaryAdapter: CommentaryAdapter? = null
        private set
    /**
     * Nulled at the start of loadCommentary and set only when an over response has at least one
     * row; onRefresh picks the loader to rerun from whether this is null.
     */
    var overCommentaryAdapter: OverCommentaryAdapterKt? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses ?. so API callbacks
     * arriving after the view is gone change nothing.
     */
    private var binding: CommentaryDetailBinding? = null

    /**
     * Wall-clock milliseconds of the last accepted swipe refresh; 0 means none yet, which
     * onRefresh always accepts.
     */
    private var lastRefreshTime: Long = 0

    /**
     * A single list instance that each over response clears and refills before it is passed to a
     * new OverCommentaryAdapterKt.
     */
    val overCommentaryList = ArrayList<OverCommentaryData>()

    private var position = 0
    /**
     * Assigned in the over-commentary callback just before its first use; reading it earlier would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommentaryDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        // Only the "get_commentary" request is cancelled here; the over-commentary and match-type
        // callbacks instead stop early through their isAdded checks.
        ApiClient.cancel("get_commentary")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.setPadding(0,0,0, AppUtils.dpToPx(activity, 72))
        // The fragment itself is the refresh listener, so every pull gesture lands in onRefresh.
        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark,R.color.blue)
        // get data from bundle
        matchId = requireArguments().getInt("match_id")
        // getInt returns 0 for an absent key, so a missing teamId or current_inning is sent to the
        // API as 0.
        teamId = requireArguments().getInt("teamId")
        currentInning = requireArguments().getInt("current_inning")
        position = requireArguments().getInt("position")

        // Both child-view clicks and whole-row clicks first reject logged-out users with a toast
        // and return before touching any row.
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int) {
                Logger.debug("item clicked $position")
                if (NorviRex.getInstance().isLoggedOut) {
                    AppUtils.showToast(
                        activity, getString(R.string.please_login_msg),
                        3, false
                    )
                    return
                }
                if (view.id == R.id.ivPlay && commentaryAdapter != null) {
                    val model = commentaryAdapter!!.data[position] as CommentaryModel
                    (activity as ScoreBoardActivity?)!!.showCommentary(model)
                } else if (view.id == R.id.btnViewInsights && commentaryAdapter != null) {
                    if (NorviRex.getInstance().isLoggedOut) {
                        AppUtils.showToast(
                            activity, getString(R.string.please_login_msg),
                            3, false
                        )
                        return
                    }
                    // The insights button needs a playerId above 0 in the row's nested player
                    // stats; rows without one ignore the click.
                    val model = commentaryAdapter?.data?.get(position)
                    val playerId = model?.playerStatsData?.playerInfo?.playerId
                    if (playerId != null && playerId > 0) {
                        val user = NorviRex.getInstance().currentUser!!
                        // Three outcomes: isPro 1 and isValidDevice 1 open PlayerInsighsActivity
                        // with the player id; isPro 1 with any other isValidDevice shows
                        // InsightsAlertFragment in the child fragment manager; any other isPro
                        // opens GoProActivityKt tagged as a player upgrade.
                        if (user.isPro==1) {
                            if (user.isValidDevice==1) {
                                val intent = Intent(activity, PlayerInsighsActivity::class.java)
                                intent.putExtra("playerId", playerId)
                                intent.putExtra("pro_from_tag", "Match Commentary")
                                startActivity(intent)
                            } else {
                                val cf = InsightsAlertFragment.newInstance()
                                cf.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                cf.isCancelable = true
                                cf.show(childFragmentManager, "fragment_alert")
                            }
                        } else {
                            val intent = Intent(activity, GoProActivityKt::class.java)
                            intent.putExtra("pro_from_tag", "Match Commentary")
                            intent.putExtra("isProFromType", "player")
                            startActivity(intent)
                            AppUtils.applyActivityTransition(activity, true)
                        }
                    }
                }
            }

            // Handles a click on the row itself rather than on one of its child views.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int) {
                if (NorviRex.getInstance().isLoggedOut) {
                    AppUtils.showToast(
                        activity, getString(R.string.please_login_msg),
                        3, false
                    )
                    return
                }
                val model = commentaryAdapter?.data?.get(position)
                if (model != null) {
                    val commentaryModel = commentaryAdapter!!.data[position] as CommentaryModel
                    // Rows whose itemType is 23 open match insights when isPro is 1 and the
                    // upgrade screen otherwise; every other row opens playback only when it
                    // carries a non-empty videoUrl.
                    if (commentaryModel.itemType == 23) {
                        if (NorviRex.getInstance().currentUser.isPro == 1) {
                            openMatchInsights()
                        } else {
                            val intent = Intent(activity, GoProActivityKt::class.java)
                            intent.putExtra("pro_from_tag", "Match Commentary")
                            intent.putExtra("isProFromType", "player")
                            startActivity(intent)
                            AppUtils.applyActivityTransition(activity, true)
                        }
                    } else {
                        val model1 = commentaryAdapter!!.data[position] as CommentaryModel
                        if (!AppUtils.isEmptyString(model1.videoUrl)) {
                            (activity as ScoreBoardActivity?)!!.showCommentary(model1)
                        }
                    }
                }
            }
        })
    }

    /**
     * Rebuilds the ball-by-ball list from a JSON array and installs a new CommentaryAdapter on the
     * shared RecyclerView.
     */
    fun setCommentaryData(jsonArray: JSONArray, isIsAnimation: Boolean) {
        commentaryList = ArrayList()
        var model: CommentaryModel? = null
        try {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val newModel = CommentaryModel(jsonObject)
                // Items with itemType 0 or below are dropped; if the item at index 0 is dropped,
                // model stays null and nothing is inserted afterwards.
                if (newModel.itemType > 0) {
                    // when animating, the newest item is held back and added separately
                    if (i == 0 && isIsAnimation && jsonArray.length() > 1) {
                        model = newModel
                    } else {
                        commentaryList.add(newModel)
                    }
                }
            }
            // The host must be a ScoreBoardActivity, since its matchStatus is passed to the
            // adapter.
            commentaryAdapter = CommentaryAdapter(commentaryList, context, (activity as ScoreBoardActivity).matchStatus)
            binding?.recyclerView?.adapter = commentaryAdapter
            Logger.debug("isAnimation $isIsAnimation")
            // Example: three objects with positive itemType and animation on; the adapter starts
            // with items 1 and 2, then item 0 is inserted at position 0 and the list scrolls to
            // the top, giving three rows. A one-element array is added directly and never held
            // back.
            if (isIsAnimation && model != null && isAdded) {
                commentaryAdapter?.addData(0, model)
                binding?.recyclerView?.scrollToPosition(0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * false hides the empty view and shows the list; true hides the list, image and detail text
     * and shows messageStr as the title, or the default no-commentary text when messageStr is
     * empty.
     */
    private fun showErrorMessage(isEnableNoData: Boolean, messageStr: String) {
        if (!isAdded) {
            return
        }
        if (!isEnableNoData) {
            binding?.emptyView?.root?.visibility = View.GONE
            binding?.swipeLayout?.visibility = View.VISIBLE
        } else {
            binding?.emptyView?.root?.visibility = View.VISIBLE
            binding?.swipeLayout?.visibility = View.GONE
            binding?.emptyView?.ivImage?.visibility = View.GONE
            if (AppUtils.isEmptyString(messageStr)) {
                binding?.emptyView?.tvTitle?.setText(R.string.error_no_commentary_data)
            } else {
                binding?.emptyView?.tvTitle?.text = messageStr
            }
            binding?.emptyView?.tvDetail?.visibility = View.GONE
        }
    }

    /**
     * Stores all arguments in fields so onRefresh can repeat the request, then fetches
     * ball-by-ball commentary and hands the array to setCommentaryData.
     */
    fun loadCommentary(matchId: Int, teamId: Int,
                               currentInning: Int,
                               inningsFilter: String?,
                               ballFilter: String?,
                               isAnimation: Boolean) {
        if (!isAdded) {
            return
        }

        this.matchId = matchId
        this.teamId = teamId
        this.currentInning = currentInning
        this.inningsFilter = inningsFilter
        this.ballFilter = ballFilter

        // The progress bar appears only for non-animated loads, so an animated load keeps the
        // current list visible until setCommentaryData replaces it.
        if (!isAnimation) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // Clears any earlier empty view before the request goes out.
        showErrorMessage(false, "")
        // Clearing this marks ball mode for onRefresh at once, before the response arrives.
        overCommentaryAdapter = null
        ApiClient.enqueue(
            "get_commentary",
            NorviRex.apiService.getCommentary(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                matchId,
                teamId,
                currentInning,
                inningsFilter,
                ballFilter
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached; it is then ignored.
                    if (!isAdded) {
                        return
                    }
                    binding?.progressBar?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE

                    // On error the spinner stops and the server message is shown; an empty message
                    // falls back to the default text.
                    if (error != null) {
                        Logger.debug("getCommentary $error")
                        binding?.swipeLayout?.isRefreshing = false
                        showErrorMessage(true, error.message)
                        return
                    }
                    try {
                        binding?.swipeLayout?.isRefreshing = false
                        val jsonArray = baseResponse!!.jsonObject.optJSONArray(
                            "commentary_with_extended_summary"
                        )
                        // A missing or empty "commentary_with_extended_summary" array, or a
                        // detached activity, shows the default no-commentary text.
                        if (jsonArray == null || jsonArray.length() == 0 || activity == null) {
                            showErrorMessage(true, "")
                            return
                        }

                        showErrorMessage(false, "")
                        Logger.debug("jsonArray $jsonArray")
                        setCommentaryData(jsonArray, isAnimation)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Shows a progress dialog, asks the API for the match type and opens the matching insights
     * screen for the stored matchId.
     */
    private fun openMatchInsights() {
        val mProgressDialog = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue("get_match_type",  NorviRex.apiService.getMatchType(AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2, matchId),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    AppUtils.dismissDialog(mProgressDialog)

                    if (error != null) {
                        Logger.debug("err $error")
                        return
                    }
                    // Converting through toString into org.json lets getInt throw JSONException
                    // when "type" is missing or not numeric, which the catch below absorbs.
                    val jsonObject = baseResponse!!.data as JsonObject
                    Logger.debug("JSON match Type$jsonObject")

                    try {
                        val insightsJsonObject = JSONObject(jsonObject.toString())
                        val matchType = insightsJsonObject.getInt("type")
                        // Type 1 opens LiveMatchInsightsActivityKt and any other value opens
                        // PastMatchInsightActivityKT; both get the "commentaryTab" tag and the
                        // match_id extra.
                        val insightsIntent = if (matchType == 1) Intent(
                            activity, LiveMatchInsightsActivityKt::class.java
                        ).also { it.putExtra("pro_from_tag", "commentaryTab") } else Intent(
                            activity, PastMatchInsightActivityKT::class.java
                        ).also { it.putExtra("pro_from_tag", "commentaryTab") }

                        insightsIntent.putExtra("match_id", matchId)
                        startActivity(insightsIntent)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Stores the match, team and innings, then fetches per-over commentary and builds an
     * OverCommentaryAdapterKt from it.
     */
    fun loadOverCommentary(matchId: Int, teamId: Int, currentInning: Int) {

        if (!isAdded) {
            return
        }

        this.matchId = matchId
        this.teamId = teamId
        this.currentInning = currentInning

        // An empty matchStatus on the host shows the no_data message and sends no request.
        if (AppUtils.isEmptyString((activity as ScoreBoardActivity).matchStatus)) {
            showErrorMessage(true, getString(R.string.no_data))
            return
        }
        showErrorMessage(false, "")
        commentaryAdapter = null
        ApiClient.enqueue(
            "get_over_commentary", NorviRex.apiService.getOversCommentary(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                matchId,
                teamId,
                currentInning
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    binding?.swipeLayout?.visibility = View.VISIBLE
                    if (error != null) {
                        Logger.debug("getCommentary overs $error")
                        binding?.swipeLayout?.isRefreshing = false
                        showErrorMessage(true, error.message)
                        return
                    }
                    try {
                        binding?.swipeLayout?.isRefreshing = false
                        val response = baseResponse!!.jsonArray
                        Logger.debug("getCommentary overs $response")

                        gson = Gson()
                        overCommentaryList.clear()
                        // Each element is parsed by Gson into OverCommentaryData; an empty or
                        // missing array shows the empty view and leaves overCommentaryAdapter
                        // null, so the next refresh reruns loadCommentary.
                        if (response != null && response.length()>0) {
                            for (i in 0 until response.length()) {
                                val data = gson.fromJson(response[i].toString(), OverCommentaryData::class.java)
                                overCommentaryList.add(data)
                            }
                        } else {
                            showErrorMessage(true, "")
                        }

                        if (overCommentaryList.size > 0) {
                            overCommentaryAdapter = OverCommentaryAdapterKt(
                                R.layout.raw_over_commentary,
                                overCommentaryList,
                                activity
                            )
                            binding?.recyclerView?.adapter = overCommentaryAdapter
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {

                    }
                }
            })
    }

    /**
     * Keeps the stored matchId and changes only team, innings and filters; loadCommentary writes
     * the same values to the fields again.
     */
    fun refreshCommentary(
        teamId: Int, currentInning: Int,
        inningsFilter: String?,
        ballFilter: String?,
        isAnimation: Boolean
    ) {
        this.teamId = teamId
        this.currentInning = currentInning
        this.inningsFilter = inningsFilter
        this.ballFilter = ballFilter
        loadCommentary(matchId, teamId, currentInning, inningsFilter, ballFilter, isAnimation)
    }

    /**
     * Keeps the stored matchId and reloads the per-over view for the given team and innings.
     */
    fun refreshOverCommentary(teamId: Int, currentInning: Int) {
        this.teamId = teamId
        this.currentInning = currentInning
        loadOverCommentary(matchId, teamId, currentInning)
    }

    /**
     * For a match that isn't live the spinner is stopped and nothing loads. Example: last accepted
     * pull at T, a pull at T+4000 only stops the spinner, a pull at T+12000 reloads and sets
     * lastRefreshTime to T+12000.
     */
    override fun onRefresh() {
        if ((activity as ScoreBoardActivity?)!!.isLive) {
            // reload at most once every 10 seconds
            if (lastRefreshTime == 0L || lastRefreshTime > 0
                && System.currentTimeMillis() - lastRefreshTime >= 10000
            ) {
                lastRefreshTime = System.currentTimeMillis()
                if (overCommentaryAdapter == null) {
                    // Passing false for isAnimation makes the reload show the progress bar.
                    loadCommentary(matchId, teamId, currentInning, inningsFilter, ballFilter, false)
                } else {
                    loadOverCommentary(matchId, teamId, currentInning)
                }
            } else {
                binding?.swipeLayout?.isRefreshing = false
            }
        } else {
            binding?.swipeLayout?.isRefreshing = false
        }
    }

    /**
     * Delegates to the superclass only; no setup happens here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
}
