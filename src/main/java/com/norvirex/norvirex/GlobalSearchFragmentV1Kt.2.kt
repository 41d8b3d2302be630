package com.norvirex.norvirex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.PlayerInsighsActivity
import com.norvirex.norvirex.insights.TeamInsighsActivity
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.CricketShopsModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.search.SearchLoadMore
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

// Lists global search results for one search type, loads further pages on demand and opens
// the insight or match screens for a selected result.
class GlobalSearchFragmentV1Kt : Fragment(),
        BaseQuickAdapter.RequestLoadMoreListener,
        MarketPlaceFeedAdapter.MarketPlaceItemClickListener,
        SponsorImpressionListener {

    var searchLoadMore: SearchLoadMore? = null
    /**
     * This stays false while a request is in flight, which blocks onLoadMoreRequested.
     */
    var dataLoaded = false
    var lastResponse: BaseResponse? = null
    var isLoading = false
    internal var isShareOnWhatsApp = false
    var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    var cricketShopAdapter: CricketShopAdapter? = null
    /**
     * These lists start empty, not null.
     */
    var teamList: ArrayList<Team>? = ArrayList()
    var players: ArrayList<Player>? = ArrayList()
    var groundList: ArrayList<BookGroundModel>? = ArrayList()
    var coachList: ArrayList<BookCoachModel>? = ArrayList()
    var shopList: ArrayList<CricketShopsModel>? = ArrayList()
    var streamProviderList: ArrayList<StreamProviderModel>? = ArrayList()
    internal var searchType: String? = ""
    var mainSearchType: String? = ""
    var searchTerm: String? = ""

    fun loadSearchResults(page: Long?, datetime: Long?, isRefresh: Boolean) {
        emptyViewVisibility(false, "")
        if (isRefresh) {
            view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        }
        // These flags are set before the request starts, so onLoadMoreRequested cannot start a
        // second page while this one is pending.
        dataLoaded = false
        isLoading = true

        var searchAll: Call<JsonObject>? = null
        // On the insights tab, an empty search term shows the user's network data for the selected
        // type. With a term, it uses the same global search as every other tab.
        if (mainSearchType == "cricInsights") {
            if (searchTerm.isNullOrEmpty()) {
                if (searchType == SearchType.PLAYER) {
                    searchAll = NorviRex.apiService.getMyNetworkPlayerData(Utils.udid(activity), NorviRex.getInstance()
                            .accessToken, page, datetime)
                } else if (searchType == SearchType.MATCH) {
                    searchAll = NorviRex.apiService.getMyNetworkMatchData(Utils.udid(activity), NorviRex.getInstance()
                            .accessToken, page, datetime)
                } else if (searchType == SearchType.TEAM) {
                    searchAll = NorviRex.apiService.getMyNetworkTeamData(Utils.udid(activity), NorviRex.getInstance()
                            .accessToken, page, datetime)
                } else if (searchType == SearchType.TOURNAMENT) {
                    searchAll = NorviRex.apiService.getMyNetworkTournamentData(Utils.udid(activity), NorviRex.getInstance()
                            .accessToken, page, datetime)
                } else if (searchType == SearchType.GROUND) {
                    searchAll = NorviRex.apiService.getMyNetworkGroundData(Utils.udid(activity), NorviRex.getInstance()
                            .accessToken, page, datetime)
                }
            } else {
                searchAll = NorviRex.apiService.globalSearchAll(Utils.udid(activity), NorviRex.getInstance()
                        .accessToken, searchTerm, searchType, page, datetime)
            }

        } else {
            searchAll = NorviRex.apiService.globalSearchAll(Utils.udid(activity), NorviRex.getInstance()
                    .accessToken, searchTerm, searchType, page, datetime)
        }


        // searchAll is still null when the insights tab has an empty term and a type other than
        // player, match, team, tournament or ground. In that case no request is made.
        searchAll ?: return
        ApiCallManager.enqueue("globalSearchAll", searchAll, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The callback can arrive after the fragment is detached. Returning here avoids
                // touching a missing view or activity.
                if (!isAdded) {
                    return
                }
                // view!! throws once the view is destroyed. The exception is caught so the
                // response is still handled.
                try {
                    view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A refresh that fails replaces the list with the empty view and the error
                // message. A failed page load only ends load-more.
                if (err != null) {
                    Logger.d("globalSearchAll ${err.message}")
                    dataLoaded = true
                    isLoading = false
                    if (isRefresh) {
                        emptyViewVisibility(true, err.message)
                    } else {
                        endLoadMoreForType()
                    }
                    return
                }
                // This is stored before parsing because onLoadMoreRequested reads its page info to
                // decide whether another page exists.
                lastResponse = response
                Logger.d("globalSearchAll $response")
                try {
                    val jaResponse = response?.jsonArray
                    if (jaResponse != null) {
                        // This assumes the host is GlobalSearchActivityV1. A different host throws
                        // here, and the general catch below swallows it. The tab layout is shown
                        // on the first non-null result.
                        if ((activity as GlobalSearchActivityV1).findViewById<RelativeLayout>(
                                        R.id.mainLayoutForTab).visibility == View.GONE) {
                            (activity as GlobalSearchActivityV1).findViewById<RelativeLayout>(R.id.mainLayoutForTab).visibility = View.VISIBLE
                        }
                        // This picks a renderer by searchType. Several service types share
                        // setServicesData. TOURNAMENT_ORGANISER_PARTNER reuses the association
                        // renderer. Any type not listed here is ignored.
                        if (searchType == SearchType.PLAYER) {
                            setPlayerData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.TEAM) {
                            setTeamData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.TOURNAMENT) {
                            setTournamentData(jaResponse, isRefresh, false)
                        } else if (searchType == SearchType.MATCH) {
                            setMatchesData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.MARKETPLACE) {
                            setMarketPlaceData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.CRICKET_COACHING || searchType == SearchType.SPORTS_CENTERS_JIMS || searchType == SearchType.COMMENTATORS) {
                            setServicesData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.CRICKET_COACHING_ACADEMY) {
                            setAcademyData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.GROUND) {
                            setGroundData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.REWARD_ZONE_CRICKET_SHOP) {
                            setShopData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.TOURNAMENT_ORGANISER) {
                            setOrganiserData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.LIVE_STREAM_PROVIDER) {
                            setLiveStreamProviderData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.CRICKET_ASSOCIATION) {
                            setAssociationData(jaResponse, isRefresh)
                        } else if (searchType == SearchType.TOURNAMENT_ORGANISER_PARTNER) {
                            setAssociationData(jaResponse, isRefresh)
                        }

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Guests get no response at all. A pro user on a valid device opens the insight screen for the
     * current searchType. A pro user on an invalid device gets the devices dialog. Everyone else
     * is sent to the Go Pro screen.
     */
    fun openInsightsScreen(id: Int, title: String?) {

        if (NorviRex.getInstance().isLoggedOut) {
            return
        }
        val user = NorviRex.getInstance().currentUser
        if (user.isPro == 1) {
            if (user.isValidDevice == 1) {
                // allow
                if (searchType == SearchType.PLAYER) {
                    val i = Intent(activity, PlayerInsighsActivity::class.java)
                    i.putExtra("playerId", id)
                    i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    startActivity(i)
                    Utils.activityChangeAnimationSlide(activity, true)
                } else
                    if (searchType == SearchType.MATCH) {
                        // A match needs its live, upcoming or past type from the server before a
                        // screen can be chosen, so this goes through openMatchScreen.
                        openMatchScreen(id, true)
                    } else
                        if (searchType == SearchType.TEAM) {
                            val i = Intent(activity, TeamInsighsActivity::class.java)
                            i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                            // teamId is sent as a String, while the other insight screens receive
                            // the id as an Int. The receiving screen must read it with the
                            // matching type.
                            i.putExtra("teamId", id.toString())
                            startActivity(i)
                            Utils.activityChangeAnimationSlide(activity, true)
                        } else
                            if (searchType == SearchType.TOURNAMENT) {
                                var i = Intent(activity, TournamentInsightsActivityKt::class.java)
                                i.putExtra("tournament_id", id)
                                i.putExtra("title", title)
                                i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                startActivity(i)
                                Utils.activityChangeAnimationSlide(activity, true)


                            } else if (searchType == SearchType.GROUND) {
                                val i = Intent(activity, GroundInsightsActivityKt::class.java)
                                i.putExtra("extra_ground_id", id)
                                i.putExtra("extra_ground_name", title)
                                i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                startActivity(i)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }
            } else {
                // The dialog is shown on childFragmentManager, so it is tied to this fragment
                // rather than to the activity.
                val deviceFragmentDialog = DevicesFragment.newInstance()
                deviceFragmentDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                deviceFragmentDialog.isCancelable = true
                deviceFragmentDialog.show(childFragmentManager, "fragment_alert")

            }
        } else {
            // isProFromType is set only for player, team, match and tournament. For a ground, only
            // isProFromTypeId is sent.
            var i = Intent(activity, GoProActivityKt::class.java)
            i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
            if (searchType == SearchType.PLAYER) {
                i.putExtra("isProFromType", "player")
            } else if (searchType == SearchType.TEAM) {
                i.putExtra("isProFromType", "team")
            } else if (searchType == SearchType.MATCH) {
                i.putExtra("isProFromType", "match")
            } else if (searchType == SearchType.TOURNAMENT) {
                i.putExtra("isProFromType", "tournament")
            }
            i.putExtra("isProFromTypeId", id)
            startActivity(i)
            Utils.activityChangeAnimationSlide(activity, true)

        }

    }

    /**
     * Asks the server for the match type and opens the screen that fits it. A type other than 1, 2
     * or 3 opens nothing, and so does an API error.
     */
    fun openMatchScreen(matchId: Int, isPro: Boolean) {
        ApiCallManager.enqueue("get_match_type", NorviRex.apiService.getMatchType(Utils.udid(activity),
                NorviRex.getInstance().accessToken2, matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                val type = response!!.data as JsonObject
                Logger.d("JSON match Type${type}")
                try {
                    // The Gson object is re-parsed with org.json to read "type". A missing key
                    // throws JSONException, which is caught below.
                    val jo = JSONObject(type.toString())
                    val matchType = jo.getInt("type")
                    NorviRex.getInstance().currentUser
                    when (matchType) {
                        // live match
                        1 -> {
                            if (isPro) {
                                val i = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                                i.putExtra("match_id", matchId)
                                i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                startActivity(i)
                                Utils.activityChangeAnimationSlide(activity, true)
                            } else {
                                // For a non-pro user, live and past matches both open
                                // ScoreBoardActivity. They differ only in showHeroes.
                                val i = Intent(activity,
                                        ScoreBoardActivity::class.java)
                                i.putExtra("showHeroes", false)
                                i.putExtra("fromMatch", true)
                                i.putExtra("match_id", matchId)
                                i.putExtra("extra_from_notification", true)
                                startActivity(i)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }
                        }
                        // upcoming match
                        2 -> {
                            if (isPro) {
                                val i = Intent(activity,
                                        UpcomingMatchInsightsActivityKt::class.java)
                                i.putExtra("match_id", matchId)
                                i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                startActivity(i)
                                Utils.activityChangeAnimationSlide(activity, true)
                            } else {
                                val i = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                // The upcoming-match info screen takes "matchId" and
                                // "from_notification", not the "match_id" keys used by the other
                                // screens.
                                i.putExtra("matchId", matchId)
                                i.putExtra("from_notification", true)
                                startActivity(i)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }
                        }
                        // past match
                        3 -> {
                            if (isPro) {
                                val i = Intent(activity, PastMatchInsightActivityKT::class.java)
                                i.putExtra("match_id", matchId)
                                i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                startActivity(i)
                                Utils.activityChangeAnimationSlide(activity, true)
                            } else {
                                val i = Intent(activity,
                                        ScoreBoardActivity::class.java)
                                i.putExtra("showHeroes", true)
                                i.putExtra("fromMatch", true)
                                i.putExtra("match_id", matchId)
                                i.putExtra("extra_from_notification", true)
                                startActivity(i)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * The host must implement SearchLoadMore. If it does not, searchLoadMore stays null and only
     * an error is logged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            searchLoadMore = context as SearchLoadMore
        } catch (castException: ClassCastException) {
            Logger.e("TAG", "must implement RefreshScroreBoard")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // This reuses the fragment_matches_live layout, which must contain the progressBar id
        // looked up in loadSearchResults.
        return inflater.inflate(R.layout.fragment_matches_live, container, false)
    }


    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Load-more is refused while a request is in flight, before the last request has finished,
        // or when the last response has no page info or no next page. Even then endPendingLoadMore
        // is still called, 1500 ms later, rather than returning with nothing done.
        if (isLoading || !dataLoaded || lastResponse == null || !lastResponse!!.hasPage() || !lastResponse!!.page.hasNextPage()) {

            Handler().postDelayed(
                    java.lang.Runnable { endPendingLoadMore(this) }, 1500
            )
            return
        }
        // The next page is fetched with the nextPage and datetime from the previous response.
        // isRefresh is false, so a failure only ends load-more and leaves the rows already shown.
        loadSearchResults(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
    }

}

/**
 * These codes are the searchType strings sent to globalSearchAll and compared with == when
 * routing. Each value must stay unique, or the dispatch branches will shadow one another.
 */
class SearchType {

    companion object {
        const val TOURNAMENT = "3"
        const val MATCH = "4"
        const val MARKETPLACE = "5"
        const val CRICKET_COACHING = "6"
        const val TOURNAMENT_ORGANISER = "10"
        const val PLAYER = "2"
        const val TEAM = "1"
        const val GROUND = "8"
        const val REWARD_ZONE_CRICKET_SHOP = "9"
        const val CRICKET_COACHING_ACADEMY = "7"
        const val LIVE_STREAM_PROVIDER = "13"
        const val CRICKET_ASSOCIATION = "14"
        const val TOURNAMENT_ORGANISER_PARTNER = "15"
        const val SPORTS_CENTERS_JIMS = "11"
        const val COMMENTATORS = "12"
    }
}
