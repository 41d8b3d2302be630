/*
 * Shows a team's best-partnership leaderboard as a paged list, fetched with filters chosen
 * elsewhere, behind an optional paywall. The view is built first: onCreateView inflates the
 * binding, and onViewCreated reads the team id and wires the spinner and click listeners. After
 * that, loadWithFilters stores the filters and either opens the list or shows the paywall.
 * setupLeaderboard and the spinner call fetchLeaderboard for page one, and onLoadMoreRequested
 * calls it for later pages. The fields hasMore, loading and lastResponse carry the paging state
 * between requests and responses, and leaderboardData is the list the adapter is built on.
 */
package com.norvirex.norvirex.team

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.FragmentLeaderboardBinding
import app.scroll.ScrollDirection
import app.scroll.ScrollListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.InsightsDialogFragment
import com.norvirex.norvirex.model.ChallengesKt
import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.Logger
import org.json.JSONException
import utils.AppUtils
import utils.ToastUtils
import ads.AdListener
import ads.BannerAdLoader

/**
 * Best partnerships leaderboard for a team, shown with TeamPartnershipLeaderboardAdapterKt.
 */
class TeamPartnershipLeaderboardFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stays 0 when the host activity's intent has no "teamId" extra, and that 0 is still sent as
     * the team id.
     */
    private var teamId = 0
    /**
     * Set to null in onDestroyView, so the many binding?. calls in callbacks do nothing once the
     * view is gone.
     */
    private var binding: FragmentLeaderboardBinding? = null
    var adapter: TeamPartnershipLeaderboardAdapterKt? = null
    private var seasonFilter: String? = null
    private var matchTypeFilter: String? = null
    private var venueFilter: String? = null
    private var overFilter: String? = null
    private var inningsFilter: String? = null
    private var tournamentFilter: String? = null
    /**
     * True while another page may be requested. It is cleared when a request starts and set again
     * by every response path except an empty result on a non-refresh request.
     */
    private var hasMore = false
    /**
     * True from the start of a request until a response resets it.
     */
    private var loading = false
    /**
     * The last successful response; onLoadMoreRequested reads its page info for the next page
     * number and datetime.
     */
    private var lastResponse: BaseResponse? = null
    var dialog: Dialog? = null
    var rewardAd: BannerAdLoader? = null

    private var leaderboardNames: List<String> = ArrayList()
    private var leaderboardCodes: List<String> = ArrayList()

    /**
     * The same list object is handed to the adapter when it is first created, so clearing or
     * filling it changes what the adapter shows.
     */
    var leaderboardData = ArrayList<TeamPartnershipLeaderboardData>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The extra is read as a string and parsed to an int.
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("teamId")) {
            teamId = Integer.valueOf(requireActivity().intent.getStringExtra("teamId"))
        }
        binding?.rvLeaderBoard?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_color_old
            )
        )

        // The spinner and listeners are set up here, after the view exists, because
        // loadWithFilters later triggers a click on btnGoPro, which only has an effect once
        // bindClickListeners has run.
        binding?.rvLeaderBoard?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        setupSpinnerAdapter()
        bindClickListeners()
    }

    override fun onStop() {
        super.onStop()
        // Cancels requests enqueued under the same tag that fetchLeaderboard uses.
        ApiClient.cancel("getBestPartnershipsByTeam")
    }

    override fun onLoadMoreRequested() {
        Logger.log("onLoadMoreRequested")
        // Any of these cases means no new page should be fetched. The delayed finishLoadMore then
        // ends the load-more footer only when hasMore is true. During a request hasMore is false,
        // so the delayed call does nothing.
        if (loading || !hasMore || lastResponse == null || !lastResponse!!.hasPage() ||
            !lastResponse!!.page.hasNextPage()
        ) {
            Handler().postDelayed({ finishLoadMore() }, 1500)
            return
        }
        // The datetime from the previous response is sent back with the next page number, and
        // isClearData is false so results are appended.
        val next = lastResponse!!.page.nextPage
        fetchLeaderboard(next, lastResponse!!.page.datetime, false)
    }

    fun loadWithFilters(
        tabId: String?,
        season: String?,
        matchType: String?,
        venue: String?,
        over: String?,
        innings: String?,
        tournament: String?
    ) {
        // The filters are stored even when the paywall is shown. They are then used by any later
        // fetch, including one started after a rewarded ad.
        seasonFilter = season
        matchTypeFilter = matchType
        venueFilter = venue
        overFilter = over
        inningsFilter = innings
        tournamentFilter = tournament
        when {
            // The paywall applies only when it is enabled and the premium setting for this
            // leaderboard equals 1. Otherwise the list opens directly.
            ToastUtils.isPaywallEnabled(requireActivity()) && NorviRex.getInstance().premiumFeaturesSettings != null &&
                    NorviRex.getInstance().premiumFeaturesSettings!!.teamPartnershipLeaderboard == 1 -> {
                // Logged-in pro users skip the paywall.
                if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
                    setupLeaderboard()
                    return
                }

                try {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("paywall_pro_visit", "source", "TEAM_PARTNERSHIP")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The leaderboard header is hidden and the paywall panel is shown in its place.
                binding?.layTop?.visibility = View.GONE
                binding?.rawIncludeDiscoveredPro?.root?.visibility = View.VISIBLE
                updatePaywallContent()
                // The programmatic click runs btnGoPro's listener, which opens the insights dialog
                // straight away.
                binding?.rawIncludeDiscoveredPro?.btnGoPro?.callOnClick()
            }
            else -> {
                setupLeaderboard()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setupSpinnerAdapter() {
        binding?.spinnerFilter?.visibility = View.VISIBLE

        // Names fill the spinner, and the selected position indexes codes. Both arrays must
        // therefore be the same length and in the same order.
        leaderboardNames = listOf(*resources.getStringArray(R.array.teamPartnershipLeaderboard))
        leaderboardCodes = listOf(*resources.getStringArray(R.array.teamPartnershipLeaderboardCode))

        val spinnerArrayAdapter =
            ArrayAdapter(requireActivity(), R.layout.raw_spinner_item_chart, leaderboardNames)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding?.spinnerFilter?.adapter = spinnerArrayAdapter
    }

    private fun setupLeaderboard() {
        // The list is emptied and redrawn before the new fetch, so stale rows from earlier filters
        // are not shown while waiting.
        leaderboardData.clear()
        adapter?.notifyDataSetChanged()
        // Without a network the list stays empty and no request is made. The spinner listener is
        // still attached.
        if (AppUtils.isNetworkAvailable(activity)) {
            fetchLeaderboard(null, null, true)
        }
        // Each spinner selection refetches page one and replaces the data.
        binding?.spinnerFilter?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                fetchLeaderboard(null, null, true)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun fetchLeaderboard(page: Long?, datetime: Long?, isClearData: Boolean) {
        // The full-screen progress bar appears only when hasMore is already false, such as on the
        // first load. On a load-more, hasMore is true and the adapter's own footer shows progress
        // instead.
        if (!hasMore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // Marks a request as in flight so onLoadMoreRequested won't start a second one until a
        // non-empty result, a refresh result or an error arrives.
        hasMore = false
        loading = true

        val accessToken = AppUtils.getDeviceId(activity)
        val accessToken2 = NorviRex.getInstance().accessToken2
        val teamIdString = teamId.toString()
        // The selected spinner position picks the leaderboard code sent to the API.
        val code = binding?.spinnerFilter?.selectedItemPosition!!

        ApiClient.enqueue(
            "getBestPartnershipsByTeam",
            NorviRex.apiService.getBestPartnershipsByTeam(
                accessToken,
                accessToken2,
                teamIdString,
                leaderboardCodes[code],
                matchTypeFilter,
                seasonFilter,
                inningsFilter,
                overFilter,
                venueFilter,
                tournamentFilter,
                page,
                datetime
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    try {
                        binding?.progressBar?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // On error, paging is re-enabled so the user can retry by scrolling. Rows
                    // already shown are kept. The error message replaces the list only when
                    // nothing has loaded yet.
                    if (error != null) {
                        hasMore = true
                        loading = false
                        Logger.log("getTeamBattingLeaderboard err $error")
                        adapter?.loadMoreFail()
                        if (leaderboardData.size > 0) return
                        val msg = error.message
                        updateEmptyView(true, msg)
                        return
                    }

                    // Stored before parsing, so the paging info is kept even if parsing then
                    // fails.
                    lastResponse = baseResponse
                    Logger.log("getBestPartnershipsByTeam $baseResponse")
                    try {
                        val jsonArray = baseResponse!!.jsonArray
                        if (jsonArray != null && jsonArray.length() > 0) {
                            var partnershipList = ArrayList<TeamPartnershipLeaderboardData>()
                            val gson = Gson()
                            val type = object : TypeToken<ArrayList<TeamPartnershipLeaderboardData>>() {}.type
                            // Gson maps each JSON element of the array to a
                            // TeamPartnershipLeaderboardData through the TypeToken's generic type.
                            partnershipList = gson.fromJson(jsonArray.toString(), type)

                            // The first non-empty response creates the adapter on leaderboardData
                            // and registers this fragment as its load-more listener. When that
                            // response has no page info, load-more ends at once because there is
                            // nothing to page through.
                            if (adapter == null) {
                                leaderboardData.addAll(partnershipList)
                                adapter = TeamPartnershipLeaderboardAdapterKt(
                                    R.layout.raw_team_partnership_leaderboard,
                                    leaderboardData
                                )
                                adapter?.setEnableLoadMore(true)
                                binding?.rvLeaderBoard?.adapter = adapter
                                adapter?.setOnLoadMoreListener(this@TeamPartnershipLeaderboardFragment, binding?.rvLeaderBoard)
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    adapter?.loadMoreEnd(true)
                                }
                            } else {
                                // A refresh (spinner change or setupLeaderboard) replaces all rows
                                // and turns load-more back on, since an earlier loadMoreEnd may
                                // have turned it off.
                                if (isClearData) {
                                    adapter?.data?.clear()
                                    leaderboardData.clear()
                                    leaderboardData.addAll(partnershipList)
                                    adapter?.setNewData(leaderboardData)
                                    adapter?.setEnableLoadMore(true)
                                } else {
                                    // A load-more appends the new page and stops the footer's
                                    // progress.
                                    adapter?.addData(partnershipList)
                                    adapter?.loadMoreComplete()
                                }
                                if (lastResponse != null && lastResponse!!.hasPage()) {
                                    // A nextPage of 0 marks the last page. For example, if page 3
                                    // returns rows with nextPage 0, they are appended and the
                                    // footer then shows its end state.
                                    if (lastResponse!!.page.nextPage == 0L) {
                                        adapter?.loadMoreEnd(true)
                                    }
                                }
                            }
                            // hasMore and loading are reset here when the array is non-empty.
                            hasMore = true
                            loading = false

                            // The empty view is shown or hidden from the list's size after the
                            // update.
                            if (leaderboardData.size == 0) {
                                updateEmptyView(true, getString(R.string.error_book_ground))
                            } else {
                                updateEmptyView(false, "")
                            }
                        } else if (isClearData) {
                            adapter?.data?.clear()
                            leaderboardData.clear()
                            adapter?.notifyDataSetChanged()
                            hasMore = true
                            loading = false
                            updateEmptyView(true, getString(R.string.error_book_ground))
                        }
                        // Repeated outside the non-empty branch so an empty last page also closes
                        // load-more. It is skipped while no adapter exists.
                        if (lastResponse != null && lastResponse!!.hasPage()) {
                            if (lastResponse!!.page.nextPage == 0L) {
                                adapter?.loadMoreEnd(true)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onLoadFailed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onLoadFailed()
                    }
                }
            }
        )
    }

    /**
     * Re-enables paging and marks the footer as failed so the user can retry. The empty view is
     * shown only if the fragment is still added and no rows exist.
     */
    private fun onLoadFailed() {
        hasMore = true
        loading = false
        adapter?.loadMoreFail()
        if (isAdded && leaderboardData.size == 0) updateEmptyView(true, getString(R.string.error_book_ground))
    }

    /**
     * Must run before loadWithFilters so that its programmatic click on btnGoPro reaches a
     * listener.
     */
    fun bindClickListeners() {
        // CTA button for "discovered pro" feature
        binding?.rawIncludeDiscoveredPro?.btnGoPro?.setOnClickListener { showPartnershipInsights(it) }

        // Click on CTA card / text
        binding?.rawIncludeDiscoveredPro?.cardMain?.setOnClickListener(this::onProButtonClick)
        // Opens the pro page, then refreshes the paywall text and watch-ad button.
        binding?.rawIncludeDiscoveredPro?.tvLangChange?.setOnClickListener(this::onGoProClick)

        // Watch ad button
        binding?.rawIncludeDiscoveredPro?.btnWatchAd?.setOnClickListener(this::onWatchAdClick)

        // Item taps are detected by a touch listener on the RecyclerView, not by callbacks on the
        // adapter.
        binding?.rvLeaderBoard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val challenge = adapter!!.data[position] as ChallengesKt
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The row is read from this fragment's adapter rather than the callback's
                // parameter.
                val data = this@TeamPartnershipLeaderboardFragment.adapter?.data?.get(position)
                if (data != null) {
                    // A confirmation dialog comes first. Only a tap on the view with id btnAction
                    // opens the scorecard for the row's matchId.
                    AppUtils.showAlertDialog(
                        activity,
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard), "",
                        true, 3,
                        getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
                        { v ->
                            if (v.id == R.id.btnAction) {
                                val intent = Intent(activity, ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra("match_id", data.matchId)
                                intent.putExtra("extra_from_notification", true)
                                startActivity(intent)
                                AppUtils.applyActivityTransition(activity, true)
                            }
                        }, false
                    )
                }
            }
        })
        // Scrolling up hides the parent's tab layout and this fragment's filter row, and scrolling
        // down shows them again. Both only happen when the parent is a TeamLeaderBoardFragment.
        binding?.rvLeaderBoard?.setScrollListener(object : ScrollListener {
            override fun onDirection(scrollState: ScrollDirection) {
                Logger.log("onUpOrCancelMotionEvent $scrollState")
                if (scrollState == ScrollDirection.UP) {
                    if (parentFragment is TeamLeaderBoardFragment) {
                        val p = parentFragment as TeamLeaderBoardFragment
                        // The visibility checks mean hideView and showView are only called when
                        // the view is not already in the target state.
                        if (p.tabLayout.visibility == View.VISIBLE) {
                            AppUtils.hideView(p.tabLayout)
                        }
                        if (binding != null && binding!!.lnrFilter != null && binding!!.lnrFilter.visibility == View.VISIBLE) {
                            AppUtils.hideView(binding!!.lnrFilter)
                        }
                    }
                } else if (scrollState == ScrollDirection.DOWN) {
                    if (parentFragment is TeamLeaderBoardFragment) {
                        val p = parentFragment as TeamLeaderBoardFragment
                        if (p.tabLayout.visibility == View.GONE) {
                            AppUtils.showView(p.tabLayout)
                        }
                        if (binding != null && binding!!.lnrFilter != null && binding!!.lnrFilter.visibility == View.GONE) {
                            AppUtils.showView(binding!!.lnrFilter)
                        }
                    }
                }
            }

            override fun onScroll(arg0: Int, arg1: Boolean, arg2: Boolean) {}
            override fun onStop() {}
        })
    }

    private fun onProButtonClick(view: View) {
        clickProButton()
    }
    private fun onGoProClick(view: View) {
        AppUtils.openProPage(activity)
        updatePaywallContent()
    }
    private fun onWatchAdClick(view: View) {
        // The progress dialog stays up until the ad loads or fails, and the callbacks in
        // loadRewardedAd dismiss it.
        dialog = AppUtils.showProgressDialog(activity, true, true)
        loadRewardedAd()
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "watch_rewarded_ad",
                "source",
                "TEAM_LEADERBOARD"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the paywall texts for the current locale. The Go Pro label comes from the remote config
     * key "pay_wall_go_pro_button_text".
     */
    fun updatePaywallContent() {
        binding?.apply {
            rawIncludeDiscoveredPro.tvLangChange.text = AppUtils.getLocalizedString(activity, R.string.hindi)
            rawIncludeDiscoveredPro.tvHeaderTextOne.text =
                AppUtils.getLocalizedString(activity, R.string.you_discovered_a)
            rawIncludeDiscoveredPro.tvHeaderTextTwo.text =
                AppUtils.getLocalizedString(activity, R.string.feature)
            rawIncludeDiscoveredPro.btnGoPro.text =
                AppUtils.getRemoteConfig().getString("pay_wall_go_pro_button_text")

            // The watch-ad option and its message appear only when the network is available and
            // the rewarded-ad setting for this leaderboard is exactly 1. Otherwise the plain pro
            // message is shown and the button is hidden.
            if (ToastUtils.isNetworkAvailable(requireActivity()) &&
                NorviRex.getInstance().appAdsSettings != null &&
                NorviRex.getInstance().appAdsSettings?.admobTeamPartnershipRewardedAd != null &&
                NorviRex.getInstance().appAdsSettings?.admobTeamPartnershipRewardedAd == 1
            ) {
                rawIncludeDiscoveredPro.tvDiscoveredProMessage.text = AppUtils.getLocalizedString(
                    activity,
                    R.string.msg_discovered_pro_feature_or_watch_ad
                )
                rawIncludeDiscoveredPro.btnWatchAd.visibility = View.VISIBLE
            } else {
                rawIncludeDiscoveredPro.tvDiscoveredProMessage.text = AppUtils.getLocalizedString(
                    activity,
                    R.string.msg_discovered_pro_feature
                )
                rawIncludeDiscoveredPro.btnWatchAd.visibility = View.GONE
            }
        }
    }

    private fun finishLoadMore() {
        // Only acts when hasMore is true, so a call made while a request is in flight does
        // nothing.
        if (hasMore) adapter!!.loadMoreEnd(true)
    }

    private fun updateEmptyView(visible: Boolean, msg: String) {
        try {
            // Returns early once detached. Any other exception, such as a layout-param cast
            // failure, is caught and printed.
            if (!isAdded) return
            // The cast assumes the empty view's parent is a RelativeLayout. The view is centred
            // with zero margins every time this runs.
            val p = binding!!.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            p.addRule(RelativeLayout.CENTER_IN_PARENT)
            p.setMargins(0, 0, 0, 0)
            binding!!.viewEmpty.root.layoutParams = p

            if (!visible) {
                binding!!.viewEmpty.root.visibility = View.GONE
                binding!!.rvLeaderBoard.visibility = View.VISIBLE
            } else {
                // The list and empty view are swapped. The detail text and action button are
                // hidden, so only the image and message show.
                binding!!.rvLeaderBoard.visibility = View.GONE
                binding!!.viewEmpty.root.visibility = View.VISIBLE
                binding!!.viewEmpty.ivImage.setImageResource(R.drawable.partnership_icon)
                binding!!.viewEmpty.tvTitle.text = msg
                binding!!.viewEmpty.tvDetail.visibility = View.GONE
                binding!!.viewEmpty.btnAction.visibility = View.GONE
                binding!!.viewEmpty.btnAction.text = getString(R.string.find_a_team)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used by cardMain, so tapping the card has the same effect as tapping btnGoPro.
     */
    fun clickProButton() {
        binding?.rawIncludeDiscoveredPro?.btnGoPro?.callOnClick()
    }
    fun loadRewardedAd() {
        // One loader is created lazily and reused on later taps.
        if (rewardAd == null) {
            rewardAd = BannerAdLoader(activity)
        }

        rewardAd?.load(getString(R.string.admob_rewarded_team_partnership), object : AdListener {
            override fun onAdLoaded() {
                try {
                    AppUtils.dismissDialog(dialog)
                    // The dialog is dismissed first, but the ad is shown only if the fragment is
                    // still attached.
                    if (!isAdded) return
                    rewardAd?.showRewardedAd { rewardItem: RewardItem ->
                        Logger.log("onAd----onUserEarnedReward")
                        // Earning the reward hides the paywall and loads the leaderboard with the
                        // stored filters, for this fragment instance only.
                        binding?.layTop?.visibility = View.VISIBLE
                        binding?.rawIncludeDiscoveredPro?.root?.visibility = View.GONE
                        setupLeaderboard()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAdFailed() {
                // A failed load just closes the progress dialog, and the paywall stays as it was.
                AppUtils.dismissDialog(dialog)
            }

            override fun onAdClosed() {}
        })
    }

    private fun showPartnershipInsights(view: View) {
        // The dialog is shown with the "team_partnership" key on the child fragment manager, so it
        // belongs to this fragment.
        val dialogFragment = InsightsDialogFragment.newInstance("team_partnership")
        dialogFragment.show(childFragmentManager, dialogFragment.tag)
    }
}
