/*
 * Shows a team's best partnerships as a paged list fetched from the API, filtered by a spinner
 * choice plus filters handed in through setFilterType. setFilterType stores those filters and then
 * either calls reloadData or shows a paywall panel. reloadData clears the list, requests the first
 * page and installs the spinner listener that refetches on each selection.
 * getBestPartnershipsByTeam enqueues the request; its callback builds the adapter on the first
 * non-empty result, then replaces or appends rows, and switches between the list and an empty
 * view. The loaded and loading flags and lastResponse decide whether onLoadMoreRequested asks for
 * another page, and a watched rewarded ad hides the paywall and reloads.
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
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.scroll.ScrollListener
import app.scroll.ScrollDirection
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import ads.BannerAdLoader
import ads.AdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ChallengesKt
import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type
import kotlinx.android.synthetic.main.fragment_leaderboard.*
import org.json.JSONException

/**
 * Implements the load-more listener so the adapter calls onLoadMoreRequested when the list's end
 * is reached; the fragment registers itself once the adapter exists.
 */
class TeamPartnershipLeaderboardFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Stays null until the first response with rows; the callback uses null as the sign that the
     * adapter and load-more wiring still have to be created.
     */
    internal var teamPartnershipLeaderboardAdapterKt: TeamPartnershipLeaderboardAdapterKt? = null
    /**
     * Set to false when a request starts and back to true by every response, error and
     * parse-failure path; it starts false, so no paging is attempted before the first response
     * arrives.
     */
    private var loaded = false
    /**
     * Last successful response; its page data supplies the next page number and datetime that
     * onLoadMoreRequested sends back.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True only while a request is in flight, so a second load-more request cannot overlap it.
     */
    private var loading = false
    var isRefresh = false
    /**
     * Parsed from the host activity's "teamId" extra in onViewCreated; it stays 0 if the extra is
     * absent.
     */
    var teamId = 0
    /**
     * These filters are stored by setFilterType and passed to the API as they are, null included.
     */
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var over: String? = null
    private var year: String? = null
    private var tournamentCategories: String? = null

    var dialog: Dialog? = null
    var adsManager: BannerAdLoader? = null
    /**
     * Rows currently shown; this list is handed to the adapter when it is created and is cleared
     * and refilled on a full reload.
     */
    internal var partnershipLeaderboardData: ArrayList<TeamPartnershipLeaderboardData> =
        ArrayList()
    /**
     * filterNames fills the spinner and filterCodes is indexed by the spinner's selected position,
     * so the two string arrays must have the same length and order.
     */
    private var filterNames: List<String> = ArrayList()
    private var filterCodes: List<String> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leaderboard, container, false)
    }

    /**
     * Requests the next page only when no request is running, a response has arrived and it
     * reports a next page; for example, a last response with nextPage 3 leads to a call with 3,
     * the page's datetime and clearData false.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loading && loaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            val nextPage = lastResponse!!.page.nextPage
            val dateTime = lastResponse!!.page.datetime
            getBestPartnershipsByTeam(nextPage, dateTime, false)
        } else {
            // Otherwise load-more is closed after a 1500 ms delay, and only if a response has
            // already arrived.
            Handler().postDelayed({
                finishLoadMore()
            }, 1500)
        }

    }

    /**
     * Ends load-more with the "no more" footer hidden; it does nothing while a request is still
     * pending.
     */
    private fun finishLoadMore() {
        if (loaded) {
            teamPartnershipLeaderboardAdapterKt!!.loadMoreEnd(true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the request by the same tag used in getBestPartnershipsByTeam, so no callback
        // runs for a stopped fragment.
        ApiCallManager.cancelCall("getBestPartnershipsByTeam")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The extra is read as a string and parsed; a value that is not a number throws here.
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("teamId"))
            teamId = Integer.valueOf(requireActivity().intent.getStringExtra("teamId"))

        rvLeaderBoard.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_color_old
            )
        )
        rvLeaderBoard.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


        // The spinner gets its items here, but its selection listener is attached only in
        // reloadData.
        setupSpinner()
        setupListeners()
    }

    /**
     * Loads the display names and the matching codes from two parallel string arrays and binds the
     * names to the spinner.
     */
    private fun setupSpinner() {
        spinnerFilter.visibility = View.VISIBLE

        val filterArray = resources.getStringArray(R.array.teamPartnershipLeaderboard)
        filterNames = filterArray.toList()
        val filterCodeArray = resources.getStringArray(R.array.teamPartnershipLeaderboardCode)
        filterCodes = filterCodeArray.toList()


        val seasonAdapter = ArrayAdapter<String>(
            requireActivity(),
            R.layout.raw_spinner_item_chart,
            filterNames
        )
        seasonAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        spinnerFilter.adapter = seasonAdapter
    }

    /**
     * Wires the paywall panel's buttons, row clicks and the scroll behaviour that hides or shows
     * the tab bar and filter bar.
     */
    private fun setupListeners() {
        /*Go PRO starts*/
        rawIncludeDiscoveredPro.findViewById<Button>(R.id.btnGoPro).setOnClickListener {
            // The helper may return null, in which case nothing is started.
            val proIntent =
                Utils.goCricInsightsPro(activity, "TEAM_LEADERBOARD", "", false, true)
            if (proIntent != null) {
                startActivity(proIntent)
            }
        }

        // Tapping anywhere on the card behaves like tapping Go Pro.
        rawIncludeDiscoveredPro.findViewById<CardView>(R.id.cardMain).setOnClickListener {
            rawIncludeDiscoveredPro.findViewById<Button>(R.id.btnGoPro).callOnClick()
        }

        rawIncludeDiscoveredPro.findViewById<TextView>(R.id.tvLangChange)
            .setOnClickListener {
                // Switches the guide language and then rewrites the panel's texts so they appear
                // in the new language.
                Utils.setAppGuideLanguage(activity)
                updatePayWallViews()
            }

        rawIncludeDiscoveredPro.findViewById<Button>(R.id.btnWatchAd).setOnClickListener {
            // The progress dialog stays up until the rewarded ad loads or fails, and it is hidden
            // in onAdLoaded or onAdFailed.
            dialog = Utils.showProgress(activity, true, true)
            showRewardedAd()

            // The analytics call is wrapped so a logging failure cannot stop the ad flow, which
            // has already started.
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
        /*Go PRO ends*/
        rvLeaderBoard.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                val leaderboardData = adapter!!.data[position] as ChallengesKt
            }

            // Looks up the tapped row in the adapter's data and asks for confirmation before
            // opening that row's match scoreboard.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                val data = teamPartnershipLeaderboardAdapterKt?.data?.get(
                    position
                )
                if (data != null) {
                    Utils.showAlertNew(activity,
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
                        View.OnClickListener { view ->
                            if (view.id == R.id.btnAction) {
                                // Runs only for the confirm button; any other button in the alert
                                // just dismisses it.
                                val intent = Intent(activity, ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra("match_id", data.matchId)
                                intent.putExtra("extra_from_notification", true)
                                startActivity(intent)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }
                        }, false
                    )

                }
            }
        })
        // Scrolling up collapses the parent's tab layout and the filter bar, and scrolling down
        // expands them again.
        rvLeaderBoard.setScrollListener(object : ScrollListener {
            override fun onScroll(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {

            }

            override fun onDirection(scrollState: ScrollDirection) {
                Logger.d("onUpOrCancelMotionEvent $scrollState")

                if (scrollState == ScrollDirection.UP) {

                    // Only acts when hosted inside TeamLeaderBoardFragment, whose tabLayout it
                    // reaches into.
                    if (parentFragment != null && parentFragment is TeamLeaderBoardFragment) {

                        // Visibility is checked first so a bar that is already collapsed or
                        // expanded is not animated again.
                        if ((parentFragment as TeamLeaderBoardFragment).tabLayout.visibility == View.VISIBLE)
                            Utils.collapse((parentFragment as TeamLeaderBoardFragment).tabLayout)

                        if (lnrFilter.visibility == View.VISIBLE) {
                            Utils.collapse(lnrFilter)
                        }

                    }
                } else if (scrollState == ScrollDirection.DOWN) {

                    if (parentFragment != null && parentFragment is TeamLeaderBoardFragment) {
                        if ((parentFragment as TeamLeaderBoardFragment).tabLayout.visibility == View.GONE)
                            Utils.expand((parentFragment as TeamLeaderBoardFragment).tabLayout)

                        if (lnrFilter.visibility == View.GONE)
                            Utils.expand(lnrFilter)

                    }
                }


            }

            override fun onStop() {

            }
        })


    }

    /**
     * Clears the shown rows and fetches page one with clearData true, then installs the spinner
     * listener.
     */
    private fun reloadData() {
        partnershipLeaderboardData.clear()
        teamPartnershipLeaderboardAdapterKt?.notifyDataSetChanged()
        // Without a network no request is made; the list stays cleared and the empty view is not
        // changed.
        if (Utils.isNetworkAvailable(activity))
            getBestPartnershipsByTeam(null, null, true)


        // The listener is replaced on every call, so a later selection always triggers a fresh
        // first-page load that replaces the rows.
        spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                getBestPartnershipsByTeam(null, null, true)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }

    /**
     * nextPage and datetime are null for a first page; clearData true replaces the rows and false
     * appends them.
     */
    private fun getBestPartnershipsByTeam(nextPage: Long?, datetime: Long?, clearData: Boolean) {

        // The full-screen progress bar appears only while no response is marked as loaded, which
        // is the first load; later pages rely on the adapter's footer.
        if (!loaded) {
            progressBar.visibility = View.VISIBLE
        }

        loaded = false
        // Every outcome of the call sets loaded back and clears loading, so paging can resume.
        loading = true
        // The tag must match the one cancelled in onStop.
        ApiCallManager.enqueue(
            "getBestPartnershipsByTeam",
            NorviRex.apiService.getBestPartnershipsByTeam(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                teamId.toString(),
                filterCodes[spinnerFilter.selectedItemPosition],
                ballType,
                tournamentId,
                year,
                over,
                matchInning,
                tournamentCategories,
                nextPage,
                datetime
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // Guarded because the callback can arrive after the view is gone, and touching
                    // the missing view would throw.
                    try {
                        progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // On an error load-more is marked failed so it can be retried; rows already
                    // shown are kept, and the empty view with the error text appears only when
                    // none exist.
                    if (err != null) {
                        loaded = true
                        loading = false
                        Logger.d("getTeamBattingLeaderboard err $err")
                        teamPartnershipLeaderboardAdapterKt?.loadMoreFail()

                        if (partnershipLeaderboardData.size > 0) {
                            return
                        }

                        val errMsg = err.message
                        emptyViewVisibility(true, errMsg!!)
                        return
                    }

                    // Stored before parsing, so the page data is used by the next load-more even
                    // if parsing fails below.
                    lastResponse = response
                    Logger.d("getBestPartnershipsByTeam $response")
                    try {
                        val jsonArray = response!!.jsonArray
                        if (jsonArray != null && jsonArray.length() > 0) {
                            var batsmen =
                                ArrayList<TeamPartnershipLeaderboardData>()
                            val gson = Gson()
                            val userListType: Type =
                                object :
                                    TypeToken<ArrayList<TeamPartnershipLeaderboardData?>?>() {}.type
                            // Gson maps the JSON array onto the row type through the TypeToken's
                            // generic list type.
                            batsmen = gson.fromJson<ArrayList<TeamPartnershipLeaderboardData>>(
                                jsonArray.toString(),
                                userListType
                            )

                            // First data: fill the shared list, create the adapter, enable
                            // load-more and register this fragment as its listener.
                            if (teamPartnershipLeaderboardAdapterKt == null) {
                                // Binding data
                                partnershipLeaderboardData.addAll(batsmen)
                                teamPartnershipLeaderboardAdapterKt = TeamPartnershipLeaderboardAdapterKt(
                                    R.layout.raw_team_partnership_leaderboard,
                                    partnershipLeaderboardData
                                )
                                teamPartnershipLeaderboardAdapterKt?.setEnableLoadMore(true)
                                rvLeaderBoard.adapter = teamPartnershipLeaderboardAdapterKt
                                teamPartnershipLeaderboardAdapterKt?.setOnLoadMoreListener(
                                    this@TeamPartnershipLeaderboardFragmentKt,
                                    rvLeaderBoard
                                )

                                // A response with no page data means there is only this one page,
                                // so load-more is closed at once.
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    teamPartnershipLeaderboardAdapterKt?.loadMoreEnd(true)
                                }
                            } else {
                                // On a reload the old rows are dropped and the new ones set, and
                                // load-more is enabled again because an earlier end may have
                                // closed it.
                                if (clearData) {
                                    teamPartnershipLeaderboardAdapterKt?.data?.clear()
                                    partnershipLeaderboardData.clear()
                                    partnershipLeaderboardData.addAll(batsmen)
                                    teamPartnershipLeaderboardAdapterKt?.setNewData(partnershipLeaderboardData)
                                    teamPartnershipLeaderboardAdapterKt?.setEnableLoadMore(true)
                                } else {
                                    // A further page is appended and the current load-more round
                                    // is marked complete.
                                    teamPartnershipLeaderboardAdapterKt?.addData(batsmen)
                                    teamPartnershipLeaderboardAdapterKt?.loadMoreComplete()
                                }

                                if (lastResponse != null && lastResponse!!.hasPage()) {
                                    // A nextPage of 0 marks the last page; for example, a response
                                    // with nextPage 0 closes load-more, while nextPage 2 leaves it
                                    // open.
                                    if (lastResponse!!.page.nextPage == 0L) {
                                        teamPartnershipLeaderboardAdapterKt?.loadMoreEnd(true)
                                    }
                                }
                            }
                            loaded = true
                            loading = false

                            // The empty view with the error_book_ground message is shown when no
                            // rows remain; otherwise the list is shown.
                            if (partnershipLeaderboardData.size == 0) {
                                val strErrMsg = getString(R.string.error_book_ground)
                                emptyViewVisibility(true, strErrMsg)
                            } else {
                                emptyViewVisibility(false, "")
                            }
                        } else {
                            // An empty or missing array still clears the rows on a reload and
                            // always closes load-more.
                            if (clearData) {
                                partnershipLeaderboardData.clear()
                                teamPartnershipLeaderboardAdapterKt?.notifyDataSetChanged()
                            }
                            teamPartnershipLeaderboardAdapterKt?.loadMoreEnd(true)
                            loaded = true
                            loading = false
                            if (partnershipLeaderboardData.size == 0) {
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                            } else {
                                emptyViewVisibility(false, "")
                            }
                        }


                        // This repeats the end-of-pages check outside the non-empty branch, so an
                        // empty final page also closes load-more. It is skipped while no adapter
                        // exists.
                        if (lastResponse != null && lastResponse!!.hasPage()) {
                            if (lastResponse!!.page.nextPage == 0L) {
                                teamPartnershipLeaderboardAdapterKt?.loadMoreEnd(true)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onPartnershipsLoadFailed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onPartnershipsLoadFailed()
                    }
                }
            })
    }

    /**
     * Resets the flags, marks load-more failed and shows the empty view only if there are no rows
     * to keep.
     */
    private fun onPartnershipsLoadFailed() {
        loaded = true
        loading = false
        teamPartnershipLeaderboardAdapterKt?.loadMoreFail()
        // isAdded is checked because getString needs an attached fragment.
        if (isAdded && partnershipLeaderboardData.size == 0) {
            emptyViewVisibility(true, getString(R.string.error_book_ground))
        }
    }

    /**
     * Creates the ad loader once and reuses it on later taps, then loads the rewarded ad.
     */
    private fun showRewardedAd() {

        if (adsManager == null) {
            adsManager = BannerAdLoader(activity)
        }

        adsManager?.load(
            getString(R.string.admob_rewarded_team_partnership),
            object : AdListener {
                override fun onAdLoaded() {
                    try {
                        // If the fragment has been detached by the time the ad loads, the dialog
                        // is left alone and the ad is not shown.
                        if (!isAdded) {
                            return
                        }
                        Utils.hideProgress(dialog)
                        // The lambda runs when the user earns the reward: the list area returns,
                        // the paywall panel hides and the data loads.
                        adsManager?.showRewardedAd {
                            Logger.d("onAd----onUserEarnedReward")
                            layTop.visibility = View.VISIBLE
                            rawIncludeDiscoveredPro.visibility = View.GONE
                            reloadData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // On failure only the progress dialog closes; the paywall panel stays up.
                override fun onAdFailed() {
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * Re-centres the empty view on each call, then shows either it with the given message or the
     * list; the guard and try let it be called from late callbacks.
     */
    fun emptyViewVisibility(show: Boolean, errMsg: String) {
        try {

            if (!isAdded)
                return

            val layoutParams: RelativeLayout.LayoutParams =
                viewEmpty.layoutParams as RelativeLayout.LayoutParams

            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams.setMargins(0, 0, 0, 0)
            viewEmpty.layoutParams = layoutParams

            if (!show) {
                viewEmpty.visibility = View.GONE
                rvLeaderBoard.visibility = View.VISIBLE
            } else {
                rvLeaderBoard.visibility = View.GONE
                viewEmpty.visibility = View.VISIBLE
                ivImage.setImageResource(R.drawable.partnership_icon)
                tvTitle.text = errMsg
                tvDetail.visibility = View.GONE
                btnAction.visibility = View.GONE
                btnAction.text = getString(R.string.find_a_team)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the extra filters and then decides between loading and the paywall; it needs an
     * attached activity and a created view, since it reaches both.
     */
    fun setFilterType(
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        over: String?,
        year: String?,
        tournamentCategories: String?
    ) {
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.over = over
        this.year = year
        this.tournamentCategories = tournamentCategories

        // The paywall applies only when the feature check says so and the
        // teamPartnershipLeaderboard setting equals 1; then only a logged-in user with isPro 1
        // loads data.
        if (requireActivity().checkIsBehindPayWallFeatures()) {
            val premiumFeaturesSetting = NorviRex.getInstance().premiumFeaturesSettings
            // For example, a setting of null or 0 loads the data directly, and a setting of 1 with
            // isPro 0 shows the paywall.
            if (premiumFeaturesSetting != null && premiumFeaturesSetting.teamPartnershipLeaderboard != null && premiumFeaturesSetting.teamPartnershipLeaderboard == 1) {
                if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
                    reloadData()
                } else {

                    try {
                        AnalyticsTracker.getInstance(activity)
                            .logEvent(
                                "paywall_pro_visit",
                                "source",
                                "TEAM_PARTNERSHIP"
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The list area is hidden and the paywall panel shown in its place.
                    layTop.visibility = View.GONE
                    rawIncludeDiscoveredPro.visibility = View.VISIBLE
                    updatePayWallViews()
                }
            } else {
                reloadData()
            }
        } else {
            reloadData()
        }

    }

    /**
     * Fills the paywall panel with localized texts and takes the Go Pro label from preferences,
     * falling back to the go_pro_caps string.
     */
    private fun updatePayWallViews() {
        rawIncludeDiscoveredPro.findViewById<TextView>(R.id.tvLangChange)
            .text = Utils.getLocaleString(activity, R.string.hindi)

        rawIncludeDiscoveredPro.findViewById<TextView>(R.id.tvHeaderTextOne).text =
            Utils.getLocaleString(activity, R.string.you_discovered_a)
        rawIncludeDiscoveredPro.findViewById<TextView>(R.id.tvHeaderTextTwo).text =
            Utils.getLocaleString(activity, R.string.feature)
        rawIncludeDiscoveredPro.findViewById<Button>(R.id.btnGoPro)
            .text = PreferenceUtil.getInstance(
            activity, AppConstants.APP_PREF
        ).getString(
            "pay_wall_go_pro_button_text", getString(R.string.go_pro_caps)
        )

        // The watch-ad option appears only when ads are allowed, ad settings exist and
        // admobTeamPartnershipRewardedAd equals 1; every other case shows the plain message and
        // hides the button.
        if (requireActivity().checkAllowToDisplayAds() && NorviRex.getInstance().appAdsSettings != null) {
            val showWatchTeamPartnershipAd =
                NorviRex.getInstance().appAdsSettings.admobTeamPartnershipRewardedAd
            if (showWatchTeamPartnershipAd != null && showWatchTeamPartnershipAd == 1) {
                rawIncludeDiscoveredPro.findViewById<TextView>(R.id.tvDiscoveredProMessage).text =
                    Utils.getLocaleString(
                        activity,
                        R.string.msg_discovered_pro_feature_or_watch_ad
                    )
                rawIncludeDiscoveredPro.findViewById<Button>(R.id.btnWatchAd).visibility =
                    View.VISIBLE
            } else {
                rawIncludeDiscoveredPro.findViewById<TextView>(R.id.tvDiscoveredProMessage).text =
                    Utils.getLocaleString(
                        activity,
                        R.string.msg_discovered_pro_feature
                    )
                rawIncludeDiscoveredPro.findViewById<Button>(R.id.btnWatchAd).visibility =
                    View.GONE
            }
        } else {
            rawIncludeDiscoveredPro.findViewById<TextView>(R.id.tvDiscoveredProMessage).text =
                Utils.getLocaleString(activity, R.string.msg_discovered_pro_feature)
            rawIncludeDiscoveredPro.findViewById<Button>(R.id.btnWatchAd).visibility = View.GONE
        }
    }
}
