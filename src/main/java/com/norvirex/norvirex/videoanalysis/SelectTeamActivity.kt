/*
 * Lets the user pick one team from a server-fetched, paged list, then opens
 * SelectClubPlayersActivity with that team and forwards its result to this screen's caller.
 * onCreate prepares the views, requests the first page and wires the listeners. loadTeams builds
 * or extends the adapter from each response, and onLoadMoreRequested asks for later pages using
 * the page data kept from the last response. The loading, hasMore and response fields are shared
 * between the network callback and the load-more handler so that only one request runs and paging
 * stops at the right time. The adapter's selectedPosition is read both when Done is tapped and
 * when the child activity returns.
 */
package com.norvirex.norvirex.videoanalysis

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.SelectPlayersBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.SelectClubPlayersActivity
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter

import app.api.ApiCallback
import app.api.ApiClient
import app.api.ApiConstants

import logging.Logger

import org.json.JSONException

import utils.AppUtils

/**
 * Registered as the adapter's load-more listener, which calls onLoadMoreRequested when the list
 * footer is reached.
 */
class SelectTeamActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: SelectPlayersBinding

    var adapter: SearchTeamAdapter? = null
    /**
     * Request code for SelectClubPlayersActivity; onActivityResult acts only on results that carry
     * this value.
     */
    val requestCode = 1
    /**
     * Stays 0 in this class; loadTeams drops any team whose pk_teamID equals it.
     */
    private var selectedTeamId = 0
    /**
     * Last successful response; its page data supplies the next page number and datetime for
     * load-more.
     */
    private var response: BaseResponse? = null
    /**
     * True while a request is running, so onLoadMoreRequested does not start a second one.
     */
    private var loading = false
    /**
     * Set true once a non-empty page loads or any request fails, which both allows load-more and
     * keeps the top progress bar hidden for later pages.
     */
    private var hasMore = false
    /**
     * List handed to the adapter when it is first created; its size decides whether the empty
     * state shows.
     */
    var teams = ArrayList<Team>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectPlayersBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_team_batch)
        setupViews()
        // A null page and null datetime request the first page.
        loadTeams(null, null, false)
        setupListeners()
    }

    fun setupListeners() {
        binding.btnDone.setOnClickListener {
            // Ignores taps before any row is picked (selectedPosition -1) or when the data has
            // shrunk below the selection.
            if (adapter != null && adapter!!.selectedPosition > -1 && adapter!!.data.size > adapter!!.selectedPosition) {
                val intent = Intent(this, SelectClubPlayersActivity::class.java)
                intent.putExtra("Selected Team", adapter!!.data[adapter!!.selectedPosition] as Team)
                startActivityForResult(intent, requestCode)
                AppUtils.applyActivityTransition(this, true)
            }
        }

        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Selection goes through the activity's adapter field, so the single-select state
                // is held in SearchTeamAdapter.
                this@SelectTeamActivity.adapter!!.selectItem(position, adapter!!.data[position] as Team)
                binding.btnDone.visibility = View.VISIBLE
            }
        })
    }

    fun setupViews() {
        //show the layout based on network connectivity
        val isConnected = AppUtils.isNetworkAvailable(this)
        // When offline, the no-internet layout and the Done button are shown, but onCreate still
        // sends the first request.
        if (isConnected) {
            binding.layoutNoInternet.root.visibility = View.INVISIBLE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.btnDone.text = getString(R.string.next)
    }

    /**
     * Swaps the list for the shared empty view; when shown, message fills the detail line under a
     * fixed no-teams title.
     */
    private fun showEmptyState(show: Boolean, message: String) {
        if (show) {
            val binding = binding.viewEmpty
            binding.ivImage.setImageResource(R.drawable.teams_blank_state)
            binding.tvTitle.text = getString(R.string.no_team_found)
            binding.tvTitle.setTextColor(Color.parseColor("#2A373F"))
            binding.tvDetail.text = message
            binding.btnAction.visibility = View.GONE
            binding.btnAction.text = getString(R.string.next)

            this.binding.rvList.visibility = View.GONE
            this.binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            this.binding.viewEmpty.root.visibility = View.GONE
            this.binding.rvList.visibility = View.VISIBLE
        }
    }

    private fun loadTeams(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        // The top progress bar shows only while hasMore is false, so it appears on the first load
        // but not for load-more pages.
        if (!hasMore) {
            binding.progressBar!!.visibility = View.VISIBLE
        }
        // Stays cleared until the callback finishes, so onLoadMoreRequested cannot start another
        // request in the meantime.
        hasMore = false
        loading = true

        showEmptyState(false, "")

        // Asks for 10 teams per page; nextPage and datetime are null on the first call.
        val apiService = NorviRex.apiService.getMyTeam(
            AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2,
            ApiConstants.ASSOCIATION_ID.toString(), nextPage, datetime, 10
        )
        ApiClient.enqueue("my_team", apiService, object : ApiCallback() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                try {
                    binding.progressBar!!.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                errorResponse?.let {
                    // After a failure hasMore is set again so load-more can retry; a failed later
                    // page marks the footer as failed, and a failed first page shows the server
                    // message in the empty state.
                    hasMore = true
                    loading = false

                    if (nextPage != null && adapter != null) {
                        adapter!!.loadMoreFail()
                    } else {
                        showEmptyState(true, it.message)
                    }
                    return
                }

                response = baseResponse
                Logger.debug("JSON $baseResponse")

                try {
                    binding.tvDescription.text = getString(R.string.select_team_batch_message)
                    binding.tvDescription.visibility = View.VISIBLE
                    val json = baseResponse!!.getJsonArray()
                    // An empty or missing array ends load-more for a later page, or shows the empty state.
                    if (json != null && json!!.length() > 0) {
                        val teams0 = ArrayList<Team>()
                        for (i in 0 until json!!.length()) {
                            val jsonObject = json!!.getJSONObject(i)
                            val team = Team(jsonObject)
                            if (selectedTeamId != team.pk_teamID) {
                                teams0.add(team)
                            }
                        }

                        // First successful page: builds the single-select adapter over teams and
                        // registers this activity for load-more.
                        if (adapter == null) {
                            teams!!.addAll(teams0)
                            adapter = SearchTeamAdapter(
                                R.layout.raw_team_video_analysis,
                                teams,
                                this@SelectTeamActivity,
                                true
                            )
                            adapter!!.multiSelect = false
                            binding.rvList.adapter = adapter
                            adapter?.setEnableLoadMore(true)
                            adapter?.setOnLoadMoreListener(this@SelectTeamActivity, binding.rvList)

                            if (response != null) {
                                // A response with no page data means no further pages, so the
                                // footer is ended at once.
                                if (!response!!.hasPage()) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // A refresh replaces both the backing list and the adapter data;
                            // otherwise the new page is appended and the footer is reset.
                            if (isRefresh) {
                                adapter!!.data.clear()
                                teams!!.clear()

                                teams!!.addAll(teams0)
                                adapter!!.setNewData(teams0)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                adapter!!.addData(teams0)
                                adapter!!.loadMoreComplete()
                            }
                            if (response != null) {
                                if (response!!.hasPage()) {
                                    // A next page of 0 marks the last page, so a page returning
                                    // nextPage 0 ends load-more.
                                    if (response!!.getPage().getNextPage() == 0L) {
                                        adapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                        }

                        hasMore = true
                        loading = false
                        // Emptiness is judged on teams, so a first page whose teams were all
                        // filtered out still shows the empty state.
                        if (teams!!.size == 0) {
                            val text = getString(R.string.no_team_found)
                            showEmptyState(true, text)
                        } else {
                            showEmptyState(false, "")
                        }
                    } else {
                        // hasMore stays false here, so onLoadMoreRequested will not send another
                        // request.
                        loading = false
                        if (nextPage != null && adapter != null) {
                            adapter!!.loadMoreEnd(true)
                        } else {
                            showEmptyState(true, getString(R.string.no_team_found))
                        }
                    }
                } catch (e: JSONException) {
                    // Parse or view errors are only printed, and the list is left as it was.
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        // A next page is fetched only when no request is running, hasMore is set and the last
        // response reports a next page; for example, nextPage 2 and its datetime lead to
        // loadTeams(2, datetime, false).
        if (!loading && hasMore && response != null &&
            response!!.hasPage() && response!!.getPage()
                .hasNextPage()
        ) {
            loadTeams(
                response!!.getPage().getNextPage(),
                response!!.getPage().getDatetime(),
                false
            )
        } else {
            // Nothing more to load: end the load-more footer after a short delay
            Handler().postDelayed({
                // The adapter exists here because this listener is registered only after the
                // adapter is created.
                if (hasMore) {
                    adapter!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the Done flow's result is handled: the selected team is added to the returned
        // intent, and the result is passed to this screen's caller before it closes.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            if (intent != null) {
                // Uses the same selectedPosition that was read when Done launched the child
                // activity.
                intent!!.putExtra("Selected Team", adapter!!.data[adapter!!.selectedPosition] as Team)
            }
            setResult(RESULT_OK, intent)
            finish()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the screen without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
