/*
 * Shows, in a paged list, the matches returned by the player-badge matches endpoint for the badge
 * passed in the launching intent, and opens a scorecard or match-info screen when a row is tapped.
 * initView reads the badge and starts the first load. onRefresh and the delayed reload from
 * onResume fetch page one again and replace the list, while onLoadMoreRequested fetches the next
 * page using the cursor kept in lastResponse. Every load goes through loadMatches, whose callback
 * builds the adapter on the first success and afterwards either replaces or appends rows. The
 * isLoading and loadMoreEnabled flags, shared by all these entry points, keep a second request
 * from starting while one runs.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.PlayerMatchesBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonArray
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import utils.AppUtils
import utils.PrefKeys
import app.api.ApiCallback
import app.api.ApiClient
import java.util.Locale

class MatchesInsightsOrderActivity : BaseActivity(),
    BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: PlayerMatchesBinding
    /**
     * Rows given to the adapter when it is first built; it is cleared and refilled on a replacing
     * load, and its size decides whether the empty state shows after each successful response.
     */
    var matchItems = ArrayList<MultipleMatchItem>()

    /**
     * Null until the first successful response; later code dereferences it with !! on the
     * assumption that it has been built by then.
     */
    private var adapter: MyMatchesAdapter? = null

    /**
     * False from the start of each request until its callback runs, and before the first response;
     * besides gating paging, it decides whether loadMatches shows the full-screen progress bar.
     */
    var loadMoreEnabled = false
    /**
     * Most recent successful response; its page block supplies the nextPage and datetime cursor
     * for the next request and tells whether more pages remain.
     */
    var lastResponse: BaseResponse? = null
    /**
     * True while a request is in flight; onRefresh, reloadOnResume and onLoadMoreRequested start
     * nothing while it is set.
     */
    var isLoading = false
    /**
     * Read from the "extra_badge" intent extra; its gamificationId and playerId go with every
     * request, as -1 when it is null, and its badgeName becomes the title.
     */
    var badgeData: PlayerBadgeData? = null

    fun initView() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding.rvMatches.layoutManager = LinearLayoutManager(this@MatchesInsightsOrderActivity)
        val extras = intent.extras
        badgeData = extras?.get("extra_badge") as PlayerBadgeData?
        title = badgeData?.badgeName
        loadMatches(null, null, false)
    }

    override fun onRefresh() {
        // Pull to refresh is ignored while a load runs or after logout; otherwise page one is
        // fetched again and replaces the current rows.
        if (!isLoading && !NorviRex.getInstance().isLoggedOut) {
            loadMatches(null, null, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only logs; returning from an opened screen does not reload here, though onResume may
        // schedule a reload.
        Logger.log("My matches", "onActivityResult")
    }


    companion object {
        const val PAGE_SIZE_LIMIT = 5
        const val MAX_RETRY_COUNT = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onLoadMoreRequested() {
        val lastRes = lastResponse
        // Pages only when no request runs, a response has arrived, and that response has a page
        // block reporting a next page; its nextPage and datetime are sent back as the cursor.
        if (!isLoading && loadMoreEnabled && lastRes?.hasPage() == true && lastRes.page.hasNextPage()) {
            loadMatches(lastRes.page.nextPage, lastRes.page.datetime, false)
        } else {
            // When nothing is fetched, finishLoadMore runs 1.5 seconds later and ends the
            // adapter's load-more state unless a further page is reported.
            Handler().postDelayed({ finishLoadMore() }, 1500)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // RESULT_OK is set before finishing so the caller receives it; super is still called
            // for every item.
            setResult(RESULT_OK)
            AppUtils.finishActivity(this@MatchesInsightsOrderActivity)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (PrefKeys.isOnline) {
            // Offline, nothing is scheduled. If the first load from initView is still running 300
            // ms later, isLoading is true and reloadOnResume does nothing; otherwise page one is
            // fetched again.
            Handler().postDelayed({ reloadOnResume() }, 300)
        }
    }

    override fun onStop() {
        // This cancels pending requests under the load's tag when the screen stops; onResume
        // reloads the list afterwards.
        ApiClient.cancel("getPlayerBadgeMatches")
        // Cleared by hand so that a stale true left by the cancelled request cannot block
        // onRefresh, reloadOnResume or paging.
        isLoading = false
        super.onStop()
    }

    private fun finishLoadMore() {
        // loadMoreEnd is skipped while a request is running, when loadMoreEnabled is false.
        // It is also skipped when the latest response still reports another page.
        val lastRes = lastResponse
        if (loadMoreEnabled && !(lastRes?.hasPage() == true && lastRes.page.hasNextPage())) {
            // The !! relies on this being reached only through onLoadMoreRequested, a listener
            // registered on the adapter after it is built.
            adapter!!.loadMoreEnd(true)
        }
    }

    private fun reloadOnResume() {
        if (!isLoading) {
            println("Resume call")
            // removePreviousData is true, so fresh results replace the rows rather than extend
            // them.
            loadMatches(null, null, true)
        }
    }

    /**
     * Row tap handler added to the RecyclerView as a touch listener; it holds the activity to
     * build intents and start the next screen.
     */
    class ItemClickListener(private val activity: MatchesInsightsOrderActivity) :
        OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
            // Taps are ignored when the adapter has no rows; the tapped position indexes straight
            // into the adapter's data.
            if (adapter != null && adapter.data.size > 0) {
                val item = (adapter.data as ArrayList<MultipleMatchItem>)[i]
                // type 3: past match, 1: live match, 2: upcoming match
                if (item.type == 3) {
                    // Abandoned or walkover results are matched case-insensitively against string
                    // resources. Such a match opens the scorecard only if either team has an
                    // innings, with null lists counting as 0; for example, teamAInnings empty and
                    // teamBInnings null gives 0 and 0, so the match-info screen opens.
                    if (item.matchResult.equals(
                            activity.getString(R.string.abandoned),
                            true
                        ) || item.winby.equals(
                            activity.getString(R.string.walkover),
                            true
                        )
                    ) {
                        if ((item.teamAInnings?.size ?: 0) > 0 || (item.teamBInnings?.size
                                ?: 0) > 0
                        ) {
                            val intent =
                                Intent(activity, ScoreBoardActivity::class.java)
                            intent.putExtra("isLiveMatch", false)
                            intent.putExtra("fromMatch", true)
                            intent.putExtra("showHeroes", true)
                            intent.putExtra("team1", item.teamA)
                            intent.putExtra("team2", item.teamB)
                            intent.putExtra("teamId_A", item.teamAId)
                            intent.putExtra("teamId_B", item.teamBId)
                            intent.putExtra("team_A_logo", item.teamALogo)
                            intent.putExtra("team_B_logo", item.teamBLogo)
                            intent.putExtra("groundName", item.groundName)
                            intent.putExtra("match_id", item.matchId)
                            intent.putExtra("is_match_player", true)
                            activity.startActivity(intent)
                            AppUtils.applyActivityTransition(activity, true)
                        } else {
                            val intent =
                                Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                            // This screen reads different keys from the scorecard: matchId, team_A
                            // and team_B instead of match_id, teamId_A and teamId_B, plus
                            // tournament_id.
                            intent.putExtra("matchId", item.matchId)
                            intent.putExtra("team1", item.teamA)
                            intent.putExtra("team2", item.teamB)
                            intent.putExtra("team_A", item.teamAId)
                            intent.putExtra("team_B", item.teamBId)
                            intent.putExtra("tournament_id", item.tournamentId)
                            activity.startActivity(intent)
                        }
                    } else {
                        // Any other completed match opens the non-live scorecard with heroes shown
                        // and is_match_player set.
                        val intent = Intent(activity, ScoreBoardActivity::class.java)
                        intent.putExtra("isLiveMatch", false)
                        intent.putExtra("fromMatch", true)
                        intent.putExtra("showHeroes", true)
                        intent.putExtra("team1", item.teamA)
                        intent.putExtra("team2", item.teamB)
                        intent.putExtra("teamId_A", item.teamAId)
                        intent.putExtra("teamId_B", item.teamBId)
                        intent.putExtra("team_A_logo", item.teamALogo)
                        intent.putExtra("team_B_logo", item.teamBLogo)
                        intent.putExtra("groundName", item.groundName)
                        intent.putExtra("match_id", item.matchId)
                        intent.putExtra("is_match_player", true)
                        activity.startActivity(intent)
                        AppUtils.applyActivityTransition(activity, true)
                    }
                } else if (item.type == 1) {

                    // Live matches open the scorecard in live mode with heroes hidden and without
                    // is_match_player; types other than 1, 2 and 3 do nothing.
                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                    intent.putExtra("isLiveMatch", true)
                    intent.putExtra("fromMatch", true)
                    intent.putExtra("showHeroes", false)
                    intent.putExtra("team1", item.teamA)
                    intent.putExtra("team2", item.teamB)
                    intent.putExtra("teamId_A", item.teamAId)
                    intent.putExtra("teamId_B", item.teamBId)
                    intent.putExtra("team_A_logo", item.teamALogo)
                    intent.putExtra("team_B_logo", item.teamBLogo)
                    intent.putExtra("groundName", item.groundName)
                    intent.putExtra("match_id", item.matchId)
                    activity.startActivity(intent)
                    AppUtils.applyActivityTransition(activity, true)
                } else if (item.type == 2) {
                    val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                    intent.putExtra("matchId", item.matchId)
                    intent.putExtra("team1", item.teamA)
                    intent.putExtra("team2", item.teamB)
                    intent.putExtra("team_A", item.teamAId)
                    intent.putExtra("team_B", item.teamBId)
                    intent.putExtra("tournament_id", item.tournamentId)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * With showEmpty true, stretches the empty view to fill the parent with zero margins and a
     * white background and shows message as detail text; the title is the uppercased
     * no_insights_viewed string whatever the message. With false, it only hides the view.
     */
    fun showEmptyState(showEmpty: Boolean, message: String?) {
        if (showEmpty) {
            val layoutParams = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = layoutParams

            // 25 dp of horizontal padding on each side, converted to pixels for the screen's
            // density.
            binding.viewEmpty.tvDetail.setPadding(
                AppUtils.dpToPx(
                    this@MatchesInsightsOrderActivity,
                    25
                ), 0, AppUtils.dpToPx(this@MatchesInsightsOrderActivity, 25), 0
            )
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE


            binding.viewEmpty.tvDetail.text = message
            binding.viewEmpty.tvTitle.setTextColor(
                ContextCompat.getColor(
                    this@MatchesInsightsOrderActivity,
                    R.color.dark_gray
                )
            )
            binding.viewEmpty.tvDetail.setTextColor(
                ContextCompat.getColor(
                    this@MatchesInsightsOrderActivity,
                    R.color.dark_gray
                )
            )
            binding.viewEmpty.tvTitle.text =
                AppUtils.getHighlightedText(
                    this@MatchesInsightsOrderActivity,
                    getString(R.string.no_insights_viewed).uppercase(Locale.getDefault()),
                    getString(R.string.no_insights_viewed).uppercase(Locale.getDefault())
                )
            binding.viewEmpty.ivImage.setImageResource(R.drawable.team_insights_blank_state)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    fun loadMatches(nextPage: Long?, datetime: Long?, removePreviousData: Boolean) {
        // The full-screen progress bar shows only before the first response arrives; later
        // refreshes and page loads leave it hidden because loadMoreEnabled is then true.
        if (!loadMoreEnabled) {
            binding.progressBar.visibility = View.VISIBLE
        }
        // Both flags are set before enqueueing so that entry points reached while the request is
        // pending start nothing.
        loadMoreEnabled = false
        isLoading = true
        binding.txtError.visibility = View.GONE
        ApiClient.enqueue(
            "getPlayerBadgeMatches",
            NorviRex.apiService.getPlayerBadgeMatches(
                AppUtils.getDeviceId(this@MatchesInsightsOrderActivity),
                NorviRex.getInstance().accessToken2,
                badgeData?.gamificationId ?: -1, badgeData?.playerId ?: -1, nextPage, datetime, 12
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    binding.rvMatches.visibility = View.VISIBLE
                    if (error != null) {
                        // On failure both flags are reset so paging or refresh can try again, and
                        // the adapter marks load more as failed.
                        loadMoreEnabled = true
                        isLoading = false
                        Logger.debug("getPlayerBadgeMatches $error")
                        adapter?.loadMoreFail()
                        // An error while rows are shown keeps them on screen; only an empty list
                        // is replaced by the error message in the empty state.
                        if (matchItems.size > 0) return
                        binding.txtError.text = error.message
                        binding.rvMatches.visibility = View.GONE
                        showEmptyState(true, error.message)
                    } else {
                        // Stored before parsing, so the page checks below and in finishLoadMore
                        // see this response even if parsing fails.
                        lastResponse = response
                        // Assumes a non-null response holding a Gson JsonArray in data whenever
                        // error is null; anything else throws here, outside the try.
                        val matchArray = response!!.data as JsonArray
                        Logger.debug("getPlayerBadgeMatches $response")
                        val matchesList = ArrayList<MultipleMatchItem>()
                        try {
                            // The Gson array is turned into text and parsed again as an org.json
                            // array because MultipleMatchItem is built from a JSONObject.
                            val jsonArr = JSONArray(matchArray.toString())
                            for (i in 0 until jsonArr.length()) {
                                val jsonObj = jsonArr.getJSONObject(i)
                                val item = MultipleMatchItem(jsonObj)

                                matchesList.add(item)
                            }
                            // First success: builds the adapter over matchItems, enables load
                            // more, adds the row tap listener and registers this activity as the
                            // load-more listener.
                            if (adapter == null) {
                                matchItems.addAll(matchesList)
                                adapter = MyMatchesAdapter(
                                    this@MatchesInsightsOrderActivity,
                                    matchItems,
                                    false,
                                    null
                                )
                                adapter?.setEnableLoadMore(true)
                                binding.rvMatches.adapter = adapter
                                binding.rvMatches.addOnItemTouchListener(
                                    ItemClickListener(
                                        this@MatchesInsightsOrderActivity
                                    )
                                )
                                adapter!!.setOnLoadMoreListener(
                                    this@MatchesInsightsOrderActivity,
                                    binding.rvMatches
                                )
                                // A first response with no page block ends paging at once.
                                if (lastResponse?.hasPage() == false) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            } else {
                                if (removePreviousData) {
                                    // Replacing load: matchItems and the adapter's data are both
                                    // cleared and refilled with the new rows, and load more is
                                    // enabled again.
                                    adapter!!.data.clear()
                                    matchItems.clear()
                                    matchItems.addAll(matchesList)
                                    adapter!!.setNewData(matchesList)
                                    adapter!!.setEnableLoadMore(true)
                                } else {
                                    // Paging load: new rows are appended to the adapter's data and
                                    // the pending load-more is marked complete.
                                    adapter!!.addData(matchesList)
                                    adapter!!.loadMoreComplete()
                                }
                                // A nextPage of 0 marks the last page, so a response with nextPage
                                // 0 ends load more right after its rows are added.
                                if (lastResponse?.hasPage() == true && lastResponse?.page!!.nextPage == 0L) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            }
                        } catch (e: JSONException) {
                            // A parse error is only printed; the flags below are still reset, so
                            // the screen is not left in a loading state.
                            e.printStackTrace()
                        }
                        loadMoreEnabled = true
                        isLoading = false

                        // The empty state follows matchItems, not the adapter's data, after every
                        // successful response.
                        if (matchItems.size == 0) {
                            showEmptyState(true, getString(R.string.no_data))
                        } else {
                            showEmptyState(false, "")
                        }
                    }
                }
            })
    }

}
