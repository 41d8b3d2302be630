/*
 * Shows a paged list of team expense entries, fetching either pending or settled entries depending
 * on a filter flag. setFilterType and onRefresh start a fresh load with no page cursor, while
 * onLoadMoreRequested continues from the cursor stored in the last successful response. Each
 * response is parsed with Gson into ArrangeMatchTeamData rows; the adapter is built on the first
 * non-empty page and is fed new rows after that. The loaded and loading flags keep requests from
 * overlapping, errors and empty results switch to an empty-state view, and stopping the fragment
 * cancels the tagged call.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.ChallengesKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.fragment_matches_live.view.*

import org.json.JSONException

/**
 * Acts as its own pull-to-refresh and load-more listener, so both paging paths end up in
 * loadExpenses.
 */
class YourExpenseHistoryFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stays null until the first non-empty page arrives, which is why most calls on it use safe
     * calls.
     */
    internal var challengesAdapterKt: YourExpenseHistoryAdapterKt? = null
    /**
     * True once a response has been handled. It starts false, so only the very first request shows
     * the progress bar; later requests find it true from the previous response.
     */
    private var loaded: Boolean = false
    /**
     * Set only on a successful response. Its page block supplies nextPage and datetime for the
     * next load-more and tells whether further pages exist.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True while a request is in flight; onRefresh and onLoadMoreRequested do nothing while it is
     * set.
     */
    private var loading: Boolean = false
    var isRefresh: Boolean = false
    /**
     * Collects every row shown so far. Its size decides whether an error or an empty page shows
     * the empty view or leaves the rows visible.
     */
    internal var expenseList: ArrayList<ArrangeMatchTeamData> = ArrayList()
    /**
     * True selects the pending endpoint and false the settled one. The same value is handed to the
     * adapter as its payable flag.
     */
    private var yourChallenges: Boolean = true

    /**
     * Null nextPage and datetime ask for the first page. isRefresh set to true replaces the
     * current rows, and false appends to them.
     */
    private fun loadExpenses(nextPage: Long?, datetime: Long?,isRefresh: Boolean) {

        if (!loaded) {
            requireView().progressBar.visibility = View.VISIBLE
        }

        loaded = false
        loading = true

        // Both endpoints are queued under the same tag, so the single cancelCall in onStop covers
        // whichever one is running.
        ApiCallManager.enqueue("getPendingExpenseList", if (yourChallenges) {
            NorviRex.apiService.getPendingExpenseList(
                Utils.udid(activity), NorviRex.getInstance().accessToken2, nextPage, datetime
            )
        } else {
            NorviRex.apiService.getSettledExpenseList(
                Utils.udid(activity), NorviRex.getInstance().accessToken2, nextPage, datetime
            )
        }, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The view may already be gone when the callback arrives; the exception is
                // swallowed so that the flags below still get reset.
                try {
                    requireView().progressBar!!.visibility = View.GONE
                    requireView().swipeLayout.isRefreshing = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // On error, load-more is ended. If rows are already shown they stay, so a failed
                // page 2 with 20 rows loaded leaves those 20 rows and no empty view.
                if (err != null) {
                    loaded = true
                    loading = false
                    if (challengesAdapterKt != null) {
                        challengesAdapterKt?.loadMoreEnd(true)
                    }

                    if (expenseList.size > 0) {
                        return
                    }
                    emptyViewVisibility(true, err.message!!)
                } else {
                    // Stored before parsing, so a later load-more uses this page's cursor even if
                    // the parsing below throws.
                    lastResponse = response
                    Logger.d("getPendingExpenseList $response")
                    try {
                        val jsonArray = response!!.getJsonArray()
                        if (jsonArray != null && jsonArray.length() > 0) {
                            var teams = ArrayList<ArrangeMatchTeamData>()
                            val gson = Gson()
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds ArrangeMatchTeamData objects rather than plain maps.
                            val type = object : TypeToken<ArrayList<ArrangeMatchTeamData>>() {

                            }.type
                            teams = gson.fromJson(jsonArray.toString(), type)

                            // First non-empty page: create the adapter over expenseList, attach
                            // it, and bind load-more to rvMatches.
                            if (challengesAdapterKt == null) {
                                expenseList.addAll(teams)
                                challengesAdapterKt = YourExpenseHistoryAdapterKt(
                                    R.layout.raw_your_expense_history, expenseList,
                                    yourChallenges
                                )
                                challengesAdapterKt?.setEnableLoadMore(true)
                                requireView().rvMatches.adapter = challengesAdapterKt

                                challengesAdapterKt?.setOnLoadMoreListener(this@YourExpenseHistoryFragmentKt, requireView().rvMatches)

                                // A response without page info is treated as the only page, so
                                // load-more is closed right away.
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    challengesAdapterKt?.loadMoreEnd(true)
                                }

                            } else {
                                // A refresh replaces both the shared list and the adapter data,
                                // takes the current filter's amounts, then reopens load-more that an
                                // earlier last page may have ended.
                                if (isRefresh) {
                                    challengesAdapterKt?.payable = yourChallenges
                                    challengesAdapterKt?.data?.clear()
                                    expenseList.clear()
                                    expenseList.addAll(teams)
                                    challengesAdapterKt?.setNewData(teams)
                                    challengesAdapterKt?.setEnableLoadMore(true)
                                } else {
                                    challengesAdapterKt?.addData(teams)
                                    challengesAdapterKt?.loadMoreComplete()
                                }
                                // A next page of 0 marks the last page, and load-more is ended so
                                // the adapter stops asking for more.
                                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.getNextPage() == 0L) {
                                    challengesAdapterKt?.loadMoreEnd(true)
                                }
                            }
                            loaded = true
                            loading = false

                            // Non-empty page data makes this branch unreachable in practice, since
                            // expenseList was just filled; an empty array is handled by the else
                            // branch below.
                            if (expenseList.size == 0) {
                                emptyViewVisibility(true, getString(R.string.error_book_ground))

                            } else {
                                emptyViewVisibility(false, "")
                            }
                        } else {
                            // Empty array: on a refresh, the old rows are cleared so nothing from
                            // the previous filter remains. For example, switching to settled with
                            // no entries empties the list and shows the empty view.
                            loaded = true
                            loading = false
                            if (isRefresh) {
                                challengesAdapterKt?.data?.clear()
                                expenseList.clear()
                                challengesAdapterKt?.notifyDataSetChanged()
                            }
                            if (expenseList.size == 0) {
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                            }
                        }

                        // Runs for both empty and non-empty arrays, so a last page with no rows
                        // also ends load-more.
                        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.getNextPage() == 0L) {
                            challengesAdapterKt!!.loadMoreEnd(true)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        })


    }

    /**
     * Does nothing once the fragment is detached. Each call re-centres the empty view and clears
     * its margins before switching its visibility.
     */
    fun emptyViewVisibility(visible: Boolean, title: String) {
        try {
            if (!isAdded) {
                return
            }

            val relativeParam = requireView().viewEmpty.layoutParams as RelativeLayout.LayoutParams
            relativeParam.addRule(RelativeLayout.CENTER_IN_PARENT)
            relativeParam.setMargins(0, 0, 0, 0)
            requireView().viewEmpty.layoutParams = relativeParam

            if (!visible) {
                requireView().viewEmpty.visibility = View.GONE
            } else {
                requireView().viewEmpty.visibility = View.VISIBLE
                requireView().ivImage.setImageResource(R.drawable.cric_pay_blank_stat)
                requireView().tvTitle.text = title
                requireView().tvDetail.visibility = View.GONE
                requireView().btnAction.visibility = View.GONE
                requireView().btnAction.text = getString(R.string.find_a_team)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_matches_live, container, false)

    }


    /**
     * Fetches only when no request is in flight, a response has been handled, and its page info
     * reports a further page; the cursor comes from lastResponse.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loading && loaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            loadExpenses(
                lastResponse!!.page.nextPage,
                lastResponse!!.page.datetime,
                false
            )
        } else {
            // No further page to fetch: end the load-more state after a short delay
            Handler().postDelayed({
                // Skipped while a request is running, so the pending response decides the
                // load-more state instead.
                if (loaded) {
                    challengesAdapterKt!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    override fun onRefresh() {
        // Reloads from the first page in refresh mode.
        if (!loading) loadExpenses(null, null,true)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the in-flight list request by its shared tag, so no callback arrives after the
        // screen is left.
        ApiCallManager.cancelCall("getPendingExpenseList")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().rvMatches.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_color_old
            )
        )

        // The pull gesture is turned off, but the listener is still registered, so onRefresh only
        // runs if something calls it directly.
        requireView().swipeLayout.isEnabled = (false)
        requireView().swipeLayout.setOnRefreshListener(this)
        requireView().swipeLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )

        requireView().rvMatches.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        requireView().rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The row is read from the adapter's data by click position and opens the expenses
                // screen with its teamId and team_name.
                val team = challengesAdapterKt?.data?.get(position)
                if (team != null) {
                    val intent = Intent(activity, CricPayExpensesActivityKt::class.java)
                    intent.putExtra("teamId", team.teamId)
                    intent.putExtra("team_name", team.teamName)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                val challenge = adapter!!.data[position] as ChallengesKt
            }

        })
    }

    /**
     * Switches between pending and settled and reloads from the first page as a refresh. Without a
     * network connection the flag still changes, but the old rows stay on screen.
     */
    fun setFilterType(isYourChallenges: Boolean) {
        this.yourChallenges = isYourChallenges
        if (Utils.isNetworkAvailable(activity)) {
            loadExpenses(null, null,true)
        }
    }


}
