/*
 * Shows one category of global search results in a single RecyclerView, the category being a
 * SearchType code held in searchType. loadSearchResults picks the endpoint, enqueues it through
 * ApiCallManager under a tag, stores the reply in lastResponse and passes its JSON array to the
 * set...Data method for that code. Each such method builds its adapter on the first page, then
 * replaces rows on a refresh or appends them, ends paging from lastResponse's page data and resets
 * dataLoaded and isLoading, which onLoadMoreRequested checks before it requests the next page. Row
 * taps open detail, insights or upsell screens, and onStop cancels the tagged calls.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.marketplace.OnCallBackResponse
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.BookUmpireAdapter
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.CricketShopsModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.search.SearchLoadMore
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.promoteServiceToMarket
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt
import com.norvirex.norvirex.marketplace.SellerProfileActivityKt
import android.os.CountDownTimer
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.booking.ServicesProfileActivity
import android.app.Activity
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import android.Manifest
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import android.os.Build
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.model.SponsorPromotion

class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.OnFeedActionListener, SponsorImpressionListener {
    /**
     * Host activity cast to SearchLoadMore in onAttach. It stays null when the host does not
     * implement that interface, because the cast failure is caught and only logged.
     */
    internal var searchLoadMore: SearchLoadMore? = null
    /**
     * Set false when a request starts and true once an error reply or a set...Data method has
     * handled it. onLoadMoreRequested will not fetch another page while it is false.
     */
    private var dataLoaded = false
    /**
     * Last successful search reply. Its page data supplies nextPage and datetime for the next
     * request, and every set...Data method ends paging when the reply has no page data or nextPage
     * is 0. An error reply leaves the previous value in place.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the start of loadSearchResults until the reply is handled. Together with
     * dataLoaded it keeps onLoadMoreRequested from starting a second request for the same page.
     */
    private var isLoading = false
    /**
     * Card view of the marketplace row being shared. It is kept in a field so that the storage
     * permission answer, which arrives later in onRequestPermissionsResult, still knows which view
     * to render.
     */
    private var centerCardView: View? = null
    /**
     * Read by openShareIntent: true sends the image and caption straight to WhatsApp, and false
     * opens ShareBottomSheetFragment.
     */
    private var shareOnWhatsApp = false
    /**
     * Each adapter is created by its set...Data method on the first reply for that type, and a
     * null adapter is how that method tells the first page from later ones. loadSearchResults only
     * dispatches to the method for the current searchType.
     */
    private var teamAdapter: SearchTeamAdapter? = null
    private var playerAdapter: SearchPlayerAdapter? = null
    var tournamentAdapter: TournamentAdapter? = null
    private var matchesAdapter: MyMatchesAdapter? = null
    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    private var umpireAdapter: BookUmpireAdapter? = null
    private var coachAdapter: BookCoachAdapter? = null
    private var bookGroundAdapter: BookGroundAdapter? = null
    private var cricketShopAdapter: CricketShopAdapter? = null
    private var tournamentOrganizerAdapter: TournamentOrganizerAdapter? = null
    private var streamProviderAdapter: StreamProviderAdapter? = null
    private var associationAdapter: AssociationAdapter? = null
    private var emptyFlag = false
    /**
     * Backing lists passed to the adapters when they are created. A refresh clears them before the
     * new rows are added, and the empty view after each reply follows whether the list is empty.
     */
    private var teamList: ArrayList<Team>? = ArrayList()
    private var players: ArrayList<Player>? = ArrayList()
    internal var marketPlaceFeedList: ArrayList<MarketPlaceFeed> = ArrayList()
    private var tournamentList: ArrayList<TournamentModel>? = ArrayList()
    private var matches: ArrayList<MultipleMatchItem>? = ArrayList()
    /**
     * groundList backs three adapters: grounds in setGroundData, the umpire, scorer and
     * commentator services in setServicesData, and tournament organisers in setOrganiserData. Each
     * of those methods clears and fills it.
     */
    private var groundList: ArrayList<BookGroundModel>? = ArrayList()
    private var coachList: ArrayList<BookCoachModel>? = ArrayList()
    private var shopList: ArrayList<CricketShopsModel>? = ArrayList()
    private var streamProviderList: ArrayList<StreamProviderModel>? = ArrayList()
    private var associationList: ArrayList<AssociationModel>? = ArrayList()
    /**
     * One of the SearchType codes, set by newInstance. It selects the endpoint argument, the
     * set...Data method, the adapter whose paging endLoadMoreForType ends, and the insights screen
     * a tap opens.
     */
    internal var searchType: String? = ""

    /**
     * Copied from the host intent's extra_search_type in onViewCreated. The value cricInsights
     * switches to the my-network endpoints when searchTerm is empty, shows share and invite
     * buttons on the empty view, turns on insights icons and sends row taps to openInsightsScreen.
     */
    internal var mainSearchType: String? = ""
    /**
     * Set by setData before each new search. An empty or null term matters only in cricInsights
     * mode, where it selects the my-network endpoints.
     */
    internal var searchTerm: String? = ""
    /**
     * postSubtitle holds the post link and postTitle the post title. Both are set by the
     * marketplace share and action taps and read by openShareIntent to build the share text.
     */
    private var postSubtitle: String? = ""
    private var postTitle: String = ""
    /**
     * Set by the marketplace taps: true when users share their own post from the action button,
     * false when they use the share button.
     */
    internal var isShareOnWhatsApp = false
    private var fragmentVisible: Boolean = false
    private var countDownTimerBuzz: CountDownTimer? = null
    private var cityName: String? = ""
    private var searchPosition: Int = -1
    private var isHorizontalSearchType = ""
    private var loadMoreTime: Long = 0
    private var scope: CoroutineScope? = null
    private var inflater: LayoutInflater? = null
    private var isAdScheduleSet: Boolean = false
    private var source = "feed"
    private var sponsorImpressionQueue = mutableListOf<SponsorItem>()
    private var adType = "banner"
    var searchPlayerAdapter: SearchPlayerAdapter? = null
    var myMatchesAdapter: MyMatchesAdapter? = null
    var bookUmpireAdapter: BookUmpireAdapter? = null
    var flag = false
    var bookGroundList: ArrayList<BookGroundModel>? = ArrayList()
    private var teamLoaded: Boolean = false
    private var playerList: ArrayList<Player>? = ArrayList()
    /**
     * Wires the two buttons of the empty view. Both start a plain-text share through
     * Utils.startShare: the primary button with the app share text, the secondary with an invite
     * message that includes the current user's name. emptyViewVisibility only makes them visible
     * in cricInsights mode with an empty search term. Called once from onViewCreated, because
     * requireView throws before the view exists.
     */
    private fun setupActionButtons() {
        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
            Utils.startShare(
                activity,
                null,
                "text/plain",
                "Share Via", getString(R.string.share_app_text),
                true,
                "App share",
                getString(R.string.app_name)
            )
        }
        requireView().findViewById<Button>(R.id.btnActionSecondary).setOnClickListener {
            Utils.startShare(
                activity, null, "text/plain", "Share Via",
                getString(R.string.invite_message, NorviRex.getInstance().currentUser.name),
                true,
                "App share",
                getString(R.string.app_name)
            )
        }
    }

    /**
     * Asks promoteServiceToMarket to promote the given id as a tournament service. The tournament
     * follow button calls it instead of toggleTournamentFavorite when the current user organises
     * that tournament. It returns at once when the fragment is detached, and its success callback
     * has an empty body, so no screen state changes here.
     */
    private fun promoteToMarketPlace(serviceId: Int) {
        if (!isAdded || activity == null)
            return

        activity?.let {
            it.promoteServiceToMarket(
                serviceId,
                "tournament",
                object : OnCallBackResponse {
                    override fun doOnSuccess(response: Any?) {
                    }
                }
            )
        }
    }

    /**
     * Maps each searchType code to the adapter that lists it. 4 uses the matches adapter and 5 the
     * marketplace adapter. Several codes share one adapter: 6, 11 and 12 the umpire adapter, and
     * 14 and 15 the association adapter. Any other code ends nothing.
     */
    private fun endLoadMoreForType() {
        // loadMoreEnd(true) marks paging as finished for that adapter. With true, the library
        // hides the end footer instead of showing a no-more-data row. A null adapter, meaning no
        // reply for that type has been shown yet, is skipped.
        if (searchType == "2") {
            if (playerAdapter != null)
                playerAdapter?.loadMoreEnd(true)
        } else if (searchType == "1") {
            if (teamAdapter != null)
                teamAdapter?.loadMoreEnd(true)
        } else if (searchType == "3") {
            if (tournamentAdapter != null)
                tournamentAdapter?.loadMoreEnd(true)
        } else if (searchType == "4") {
            if (matchesAdapter != null)
                matchesAdapter?.loadMoreEnd(true)
        } else if (searchType == "5") {
            if (marketPlaceFeedAdapter != null)
                marketPlaceFeedAdapter?.loadMoreEnd(true)
        } else if (searchType == "6" || searchType == "11" || searchType == "12") {
            if (umpireAdapter != null)
                umpireAdapter?.loadMoreEnd(true)
        } else if (searchType == "7") {
            if (coachAdapter != null)
                coachAdapter?.loadMoreEnd(true)
        } else if (searchType == "8") {
            if (bookGroundAdapter != null)
                bookGroundAdapter?.loadMoreEnd(true)
        } else if (searchType == "9") {
            if (cricketShopAdapter != null)
                cricketShopAdapter?.loadMoreEnd(true)
        } else if (searchType == "10") {
            if (tournamentOrganizerAdapter != null)
                tournamentOrganizerAdapter?.loadMoreEnd(true)

        } else if (searchType == "13") {
            if (streamProviderAdapter != null)
                streamProviderAdapter?.loadMoreEnd(true)
        } else if (searchType == "14") {
            if (associationAdapter != null)
                associationAdapter?.loadMoreEnd(true)
        } else if (searchType == "15") {
            if (associationAdapter != null)
                associationAdapter?.loadMoreEnd(true)
        }
    }

    /**
     * Shows or hides the viewEmpty block. On every call it first re-centres viewEmpty in its
     * RelativeLayout parent with zero margins. When visible, it shows the search icon and the
     * message and hides the detail line. In cricInsights mode with an empty searchTerm it instead
     * shows the share and invite buttons and hides the icon. Every set...Data method calls it last
     * with whether its backing list is empty, and loadSearchResults calls it to hide the block
     * before a request or to show error text.
     */
    fun emptyViewVisibility(visible: Boolean, message: String?) {
        try {
            // Returns when detached. Any exception from the view lookups or the layout-params
            // cast, for example when the view is gone or the parent of viewEmpty is not a
            // RelativeLayout, is caught below and only printed.
            if (!isAdded) return
            val params =
                requireView().findViewById<View>(R.id.viewEmpty).layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            params.setMargins(0, 0, 0, 0)

            requireView().findViewById<View>(R.id.viewEmpty).layoutParams = params
            // Hiding leaves the icon, text and buttons as the last visible call set them.
            if (!visible) {
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE

                requireView().findViewById<AppCompatImageView>(R.id.ivImage)
                    .setImageResource(R.drawable.ic_search_gray_100)
                requireView().findViewById<TextView>(R.id.tvTitle).text = message
                requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE

                // The early return keeps the buttons visible and the icon hidden. The lines after
                // it restore the ordinary state for every other case.
                if (mainSearchType == "cricInsights") {
                    if (searchTerm.isNullOrEmpty()) {
                        requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btnActionSecondary).visibility =
                            View.VISIBLE
                        requireView().findViewById<Button>(R.id.btnAction).text =
                            getString(R.string.share)
                        requireView().findViewById<Button>(R.id.btnActionSecondary).text =
                            getString(R.string.invite)
                        requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility =
                            View.GONE
                        return
                    }
                }
                requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.btnAction).visibility = View.GONE
                requireView().findViewById<Button>(R.id.btnActionSecondary).visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Renders a view into a share image over a white background: the logo on top, then the view,
     * then an 80 px strip with the website_link text. The total height is view + logo + 80. For a
     * 1000x600 view and a 200x100 logo the result is 1000x780: the logo is drawn at x 400, y 10,
     * the view at y 120 and the strip at y 730, so the strip's text baseline of 30 lands at y 760.
     * Returns null when anything throws, for example for a view with zero width or height.
     */
    private fun createShareBitmap(view: View): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val bitmapTwitter =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            view.draw(canvas)
            // The strip is as wide as the captured view, so its text centre at canvas width / 2
            // lines up with the centred logo.
            val bitmapDetail = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvaDetail = Canvas(bitmapDetail)
            // The font asset path comes from a string resource. Typeface.createFromAsset throws
            // when the asset is missing, which ends in the null return.
            val typeface = Typeface.createFromAsset(
                activity?.assets,
                getString(R.string.font_sourcesans_pro_regular)
            )
            val paint = Paint()
            activity?.let {
                paint.color = ContextCompat.getColor(it, R.color.black_text)
            }
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = 40f
            canvaDetail.drawText(
                getString(R.string.website_link),
                (canvaDetail.width / 2).toFloat(), 30f, paint
            )
            val cs =
                Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + bitmapTwitter.height + bitmapDetail.height,
                    Bitmap.Config.ARGB_8888
                ) // this creates a MUTABLE bitmap
            val comboImage = Canvas(cs)
            // The host activity is required here. When it is null, the !! throws and the method
            // returns null.
            comboImage.drawColor(activity?.let { ContextCompat.getColor(it, R.color.white) }!!)
            comboImage.drawBitmap(
                bitmapTwitter,
                (bitmap.width / 2 - bitmapTwitter.width / 2).toFloat(),
                10f,
                null
            )
            // The logo starts 10 px down, and the 20 px offset leaves a 10 px gap under it. The
            // strip then starts 10 px below the view, at logo height + view height + 30.
            comboImage.drawBitmap(bitmap, 0f, (bitmapTwitter.height + 20).toFloat(), null)
            comboImage.drawBitmap(
                bitmapDetail,
                0f,
                (bitmapTwitter.height + bitmap.height + 30).toFloat(),
                null
            )
            return cs
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Loads the team's players and opens TeamVerificationFragment with them; it is reached from
     * the members link on a team row. A progress HUD is shown until the reply and is hidden first
     * thing in the callback, before the isAdded check, so it is hidden even after the fragment has
     * gone. An error shows the no_team_players warning and opens nothing.
     */
    private fun showTeamVerification(team: Team?, isEdit: Boolean) {
        if (team == null) {
            return
        }

        val progressHUD = Utils.showProgress(activity, true)
        val callTeamPlayers =
            NorviRex.apiService.getTeamPlayer(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                team.pk_teamID.toString(),
                100
            )
        ApiCallManager.enqueue("getTeamPlayer", callTeamPlayers, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressHUD)
                if (!isAdded) return
                if (err != null) {
                    Logger.d("getTeamPlayer err $err")
                    activity.showBottomWarningBar(
                        getString(R.string.no_team_players)
                    )
                    return
                }

                val jsonArray = response?.data as JsonArray
                try {
                    Logger.d("getTeamPlayer $jsonArray")
                    val playerList = arrayListOf<Player>()
                    // The Gson JsonArray is turned into an org.json JSONArray through its string
                    // form, because Player is built from a JSONObject, and each item becomes
                    // Player(obj, false). A malformed item throws JSONException, which the catch
                    // below prints, and no dialog is shown.
                    val players = JSONArray(jsonArray.toString())

                    (0 until players.length()).forEach { playerObject ->
                        val player = players.getJSONObject(playerObject)
                        playerList.add(
                            Player(
                                player, false
                            )
                        )
                    }

                    // The activity's fragment manager is used. A null activity leaves ft null, so
                    // the remove, the back stack entry and the show are all skipped.
                    val ft = activity?.supportFragmentManager?.beginTransaction()
                    val prev =
                        activity?.supportFragmentManager?.findFragmentByTag(getString(R.string.verify))
                    // Removing an existing fragment under the same tag in the same transaction
                    // keeps at most one verification dialog on screen when the link is tapped
                    // twice.
                    if (prev != null) {
                        ft?.remove(prev)
                    }
                    // addToBackStack lets the back button undo this transaction, which dismisses
                    // the dialog.
                    ft?.addToBackStack(null)
                    val fragment = TeamVerificationFragment.newInstance(team, playerList, isEdit)
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    ft?.let {
                        // show() commits ft, including the removal above, under the verify tag,
                        // the same tag looked up above.
                        fragment.show(it, getString(R.string.verify))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Requests the teams of a tapped player, passing the player id and null for every other
     * argument; it is reached from the teams link on a player row. The HUD is hidden before the
     * isAdded check. An error is only logged, and a success logs the player id together with the
     * reply data.
     */
    private fun fetchPlayerTeams(player: Player?) {
        if (player == null) {
            return
        }

        val progressHUD = Utils.showProgress(activity, true)
        val callPlayerTeams =
            NorviRex.apiService.getPlayerTeams(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                player.pkPlayerId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        ApiCallManager.enqueue(
            "getPlayerTeams",
            callPlayerTeams,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressHUD)
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("getPlayerTeams err $err")
                        return
                    }
                    Logger.d("getPlayerTeams ${player.pkPlayerId} ${response?.data}")
                }
            }
        )
    }

    companion object {
        /**
         * Sets searchType directly on the new instance before it is attached, so the first
         * loadSearchResults call already sees the code.
         */
        fun newInstance(searchType: String?): GlobalSearchFragmentV1Kt {
            val fragment = GlobalSearchFragmentV1Kt()
            fragment.searchType = searchType
            return fragment
        }
    }

    /**
     * Starts one search request. page and datetime are null for a new search from setData and come
     * from lastResponse's page for later pages from onLoadMoreRequested. isRefresh is true for a
     * new search and decides whether the reply replaces or extends the list. The progress bar is
     * shown only for a refresh.
     */
    fun loadSearchResults(page: Long?, datetime: Long?, isRefresh: Boolean) {
        // The empty view is hidden before every request, including requests for later pages.
        emptyViewVisibility(false, "")
        if (isRefresh) {
            view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        }
        // Both flags are cleared before the call. onLoadMoreRequested refuses to page until a
        // reply handler sets them back.
        dataLoaded = false
        isLoading = true

        var searchAll: Call<JsonObject>? = null
        // In cricInsights mode with no term, each type has its own my-network endpoint. Only
        // PLAYER, MATCH, TEAM, TOURNAMENT and GROUND have one, so for any other code searchAll
        // stays null and the method returns below with isLoading still true.
        if (mainSearchType == "cricInsights") {
            if (searchTerm.isNullOrEmpty()) {
                if (searchType == SearchType.PLAYER) {
                    searchAll = NorviRex.apiService.getMyNetworkPlayerData(Utils.udid(activity), NorviRex.getInstance()
                            .accessToken2, page, datetime)
                } else if (searchType == SearchType.MATCH) {
                    searchAll = NorviRex.apiService.getMyNetworkMatchData(Utils.udid(activity), NorviRex.getInstance()
                            .accessToken2, page, datetime)
                } else if (searchType == SearchType.TEAM) {
                    searchAll = NorviRex.apiService.getMyNetworkTeamData(Utils.udid(activity), NorviRex.getInstance()
                            .accessToken2, page, datetime)
                } else if (searchType == SearchType.TOURNAMENT) {
                    searchAll = NorviRex.apiService.getMyNetworkTournamentData(Utils.udid(activity), NorviRex.getInstance()
                            .accessToken2, page, datetime)
                } else if (searchType == SearchType.GROUND) {
                    searchAll = NorviRex.apiService.getMyNetworkGroundData(Utils.udid(activity), NorviRex.getInstance()
                            .accessToken2, page, datetime)
                }
            } else {
                // With a term, or outside cricInsights mode, globalSearchAll receives both the
                // term and the type code, so one endpoint serves every category.
                searchAll = NorviRex.apiService.globalSearchAll(Utils.udid(activity), NorviRex.getInstance()
                        .accessToken2, searchTerm, searchType, page, datetime)
            }

        } else {
            searchAll = NorviRex.apiService.globalSearchAll(Utils.udid(activity), NorviRex.getInstance()
                    .accessToken2, searchTerm, searchType, page, datetime)
        }


        searchAll ?: return
        // globalSearchAll is one of the tags that onStop cancels.
        ApiCallManager.enqueue("globalSearchAll", searchAll, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // A reply that arrives after the fragment is detached is dropped without touching
                // the flags.
                if (!isAdded) {
                    return
                }
                try {
                    // view!! throws when the view has been destroyed while the fragment is still
                    // added. The try keeps that from ending the callback.
                    view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // On error, a first page shows the message in the empty view, while a failed later
                // page only ends paging for the current adapter. Both paths set dataLoaded and
                // isLoading as they would be after a handled reply.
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
                // Stored before dispatch, because each set...Data method reads lastResponse's page
                // data to decide whether paging is over.
                lastResponse = response
                Logger.d("globalSearchAll $response")
                try {
                    val jaResponse = response?.jsonArray
                    // A null array calls no set...Data method, so dataLoaded and isLoading keep
                    // their loading values.
                    if (jaResponse != null) {
                        // The host is cast to GlobalSearchActivityV1 to reveal its tab layout on
                        // the first reply with data. With any other host the cast throws, and the
                        // generic catch below then skips the dispatch as well.
                        if ((activity as GlobalSearchActivityV1).findViewById<RelativeLayout>(
                                        R.id.mainLayoutForTab).visibility == View.GONE) {
                            (activity as GlobalSearchActivityV1).findViewById<RelativeLayout>(R.id.mainLayoutForTab).visibility = View.VISIBLE
                        }
                        // Dispatch by code: 6, 11 and 12 share setServicesData, and 14 and 15
                        // share setAssociationData. Tournaments pass false, so their taps open
                        // screens instead of returning a result.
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
     * Opens an insights screen for the tapped id, chosen by searchType. Logged-out users get
     * nothing. A pro user on a valid device goes to the player, team, tournament or ground
     * insights activity, or through openMatchScreen for matches. A pro user whose device is not
     * valid sees DevicesFragment. Anyone else goes to GoProActivityKt with the id. title is only
     * forwarded for tournaments and grounds.
     */
    fun openInsightsScreen(id: Int, title: String?) {

        if (NorviRex.getInstance().isLoggedOut) {
            return
        }
        val user = NorviRex.getInstance().currentUser
        // isPro and isValidDevice are compared with 1; any other value counts as no.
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
                        openMatchScreen(id, true)
                    } else
                        if (searchType == SearchType.TEAM) {
                            val i = Intent(activity, TeamInsighsActivity::class.java)
                            i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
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
                // Shown with childFragmentManager, so it belongs to this fragment; the user can
                // dismiss it.
                val deviceFragmentDialog = DevicesFragment.newInstance()
                deviceFragmentDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                deviceFragmentDialog.isCancelable = true
                deviceFragmentDialog.show(childFragmentManager, "fragment_alert")

            }
        } else {
            // isProFromType is set only for player, team, match and tournament. A ground tap
            // reaches this screen with the id but without a type extra.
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
     * Looks up whether a match is live (1), upcoming (2) or past (3) and opens the screen for that
     * state. With isPro it opens the matching insights activity, otherwise the scoreboard or the
     * upcoming-match info screen. openInsightsScreen calls it with true. Any other type, an error
     * or a detached fragment opens nothing.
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
                // The reply data must be a JSON object with an int type. A missing key makes
                // getInt throw JSONException, which is caught and printed.
                val type = response!!.data as JsonObject
                Logger.d("JSON match Type${type}")
                try {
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
                                val i = Intent(activity,
                                        ScoreBoardActivity::class.java)
                                // The live scoreboard opens with showHeroes false, while the
                                // past-match branch below opens the same activity with true.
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
                                // The upcoming info screen gets matchId and from_notification
                                // instead of the match_id key used by the other screens.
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

    /**
     * Inflates fragment_matches_live, which provides rvMatches, progressBar, swipeLayout,
     * txt_error, layRoot, viewEmpty and the empty-view buttons that every other method looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_matches_live, container, false)
    }

    /**
     * Called by an adapter when the list nears its end. If a request is still running, the last
     * reply is not handled, there is no reply yet, or the reply has no page data or no next page,
     * it ends paging after 1.5 s instead of loading. Otherwise it requests lastResponse's nextPage
     * with the same datetime as a non-refresh, so the rows are appended. For a reply whose page
     * has nextPage 3, the call is loadSearchResults(3, datetime, false).
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (isLoading || !dataLoaded || lastResponse == null || !lastResponse!!.hasPage() || !lastResponse!!.page.hasNextPage()) {

            // Handler() binds to the calling thread's looper, here the main thread, so
            // endLoadMoreForType runs on the UI thread 1500 ms later for whatever searchType is
            // current then.
            Handler().postDelayed(
                    java.lang.Runnable { endLoadMoreForType() }, 1500
            )
            return
        }
        loadSearchResults(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
    }

    /**
     * Request code 102 is the one requestStoragePermission uses. The permission state is read
     * again with checkSelfPermission instead of from grantResults. When granted, the card saved in
     * centerCardView is shared; otherwise an error bar is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Storage permission asked for before sharing a post image
        if (requestCode == 102) {
            val permissionState = activity?.let {
                ContextCompat.checkSelfPermission(it, "android.permission.WRITE_EXTERNAL_STORAGE")
            }
            if (permissionState == null || permissionState != PackageManager.PERMISSION_GRANTED) {
                activity?.let {
                    it.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            } else {
                openShareIntent(centerCardView)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Every tag used by the enqueue calls in this class is cancelled here, plus get-custom-token.
     * toggleBookmark also enqueues under setMarketPlaceFeedLike, so it is cancelled together with
     * toggleLike.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get-custom-token")
        ApiCallManager.cancelCall("get_match_type")
        ApiCallManager.cancelCall("globalSearchAll")
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("endorse-player")
        ApiCallManager.cancelCall("getPlayerTeams")
        ApiCallManager.cancelCall("getTeamPlayer")
        super.onStop()
    }

    /**
     * Prepares the list screen before any reply arrives. It sets raw 16 px padding, which
     * set...Data methods replace with dp padding when they build their adapter, turns off nested
     * scrolling and pull-to-refresh, shows the progress bar and resets four lists. It then reads
     * extra_search_type into mainSearchType, which later requests and taps read, and wires the
     * empty-view buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvMatches = requireView().findViewById<RecyclerView>(R.id.rvMatches)
        rvMatches.isNestedScrollingEnabled = false
        rvMatches.setPadding(16, 16, 16, 16)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false

        requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        teamList = ArrayList()
        players = ArrayList()
        tournamentList = ArrayList()
        matches = ArrayList()

        activity?.let {
            requireView().findViewById<RelativeLayout>(R.id.layRoot)
                .setBackgroundColor(ContextCompat.getColor(it, R.color.background_color))
        }

        // The host activity and its intent must be non-null here; otherwise the !! throws.
        if (activity?.intent?.hasExtra("extra_search_type")!!) {
            mainSearchType = activity?.intent?.extras?.getString("extra_search_type", "")
        }

        setupActionButtons()
    }

    /**
     * Builds the share image and text for a marketplace post, then hands them to WhatsApp or opens
     * ShareBottomSheetFragment. The caption is the share_market_place_post text with title and
     * link, followed by share_via_app. A null card returns at once, and a failed render passes a
     * null bitmap on.
     */
    fun openShareIntent(cardView: View?) {
        if (cardView == null) {
            return
        }

        val bitmap = createShareBitmap(cardView)
        val shareText: String?
        val caption: String?

        if (Utils.isEmptyString(postTitle)) {
            shareText =
                getString(R.string.share_market_place_post, "", postSubtitle)
            caption = "$shareText " + getString(R.string.share_via_app)
        } else {
            shareText = getString(R.string.share_market_place_post, postTitle, postSubtitle)
            caption = "$shareText " + getString(R.string.share_via_app)
        }

        if (shareOnWhatsApp) {
            // On this path no bottom sheet is shown. The bitmap may be null when rendering failed.
            Utils.startShareOnWhatsApp(activity, bitmap, caption)

        } else {
            val title = getString(R.string.market_place)
            // The bitmap goes to the sheet through newInstance, and the remaining share details go
            // through the arguments bundle set below.
            val frgShareBottomSheet: Fragment = ShareBottomSheetFragment.newInstance(bitmap)
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", caption)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "NewsFeed share")
            args.putString("extra_share_content_name", title)
            frgShareBottomSheet.arguments = args

            // The sheet is added through childFragmentManager only while the fragment is attached.
            // commitAllowingStateLoss lets the commit go through after state is saved, at the cost
            // of the sheet not being restored. Its tag is read before it has been added, so it is
            // added without a tag.
            if (isAdded) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(frgShareBottomSheet, frgShareBottomSheet.tag)
                transaction.commitAllowingStateLoss()
            }


        }
    }

    /**
     * Contacts a marketplace seller according to the post's contactType, compared ignoring case.
     * CALL_ME opens the dialer with countryCode followed by mobile, WHATSAPP_ME opens WhatsApp for
     * that number, CHAT opens ChatActivity with the seller's userId for logged-in users, EMAIL_ME
     * opens an email chooser with the post title as subject, and WEBSITE opens a non-empty
     * websiteUrl. A null feed or an unknown type matches none of these and does nothing.
     */
    fun contactSeller(marketPlaceFeeds: MarketPlaceFeed?) {
        if (marketPlaceFeeds?.marketPlaceData?.contactType.equals("CALL_ME", true)) {
            //call me
            try {
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + marketPlaceFeeds?.marketPlaceData?.countryCode + marketPlaceFeeds?.marketPlaceData?.mobile))
                // A dialer failure, such as no app that can handle ACTION_DIAL, lands in the catch
                // and shows the device-not-supported bar.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
                activity?.let {
                    it.showBottomErrorBar(getString(R.string.error_device_not_supported))
                }

            }
        } else if (marketPlaceFeeds?.marketPlaceData?.contactType.equals("WHATSAPP_ME", true)) {
            //WHATSAPP_ME
            Utils.startShareWhatsAppStatus(
                activity,
                "",
                marketPlaceFeeds?.marketPlaceData?.countryCode + marketPlaceFeeds?.marketPlaceData?.mobile
            )
        } else if (marketPlaceFeeds?.marketPlaceData?.contactType.equals("CHAT", true)) {
            //CHAT
            if (NorviRex.getInstance().isLoggedOut) {
                activity?.let {
                    it.showBottomWarningBar(getString(R.string.please_login_msg))
                }
            } else {
                val i = Intent(requireActivity(), ChatActivity::class.java)
                i.putExtra("playerId", marketPlaceFeeds?.marketPlaceData?.userId)
                i.putExtra("isFromSource", "search")
                startActivity(i)
            }
        } else if (marketPlaceFeeds?.marketPlaceData?.contactType.equals("EMAIL_ME", true)) {
            // START send email intent
            try {
                // Errors from the chooser are swallowed, and a null activity skips the email
                // entirely.
                activity?.let {
                    ShareCompat.IntentBuilder.from(it)
                        .setType("message/rfc822")
                        .addEmailTo(marketPlaceFeeds?.marketPlaceData?.email ?: "")
                        .setSubject(marketPlaceFeeds?.marketPlaceData?.title)
                        .setText("")
                        .setChooserTitle("Email")
                        .startChooser()
                }

            } catch (ag: Exception) {
            }
        } else if (marketPlaceFeeds?.marketPlaceData?.contactType.equals("WEBSITE", true)) {
            //Website
            if (!Utils.isEmptyString(marketPlaceFeeds?.marketPlaceData?.websiteUrl)) {
                Utils.openDefaultAppBrowser(activity, marketPlaceFeeds?.marketPlaceData?.websiteUrl)
            }
        }
    }

    /**
     * Guests get the login popup. Others open SellerProfileActivityKt for a result under
     * REQUEST_ADD_UPDATE_POST. Reached from the saved-collection link on a marketplace row.
     */
    fun openAddUpdatePost() {
        if (NorviRex.getInstance().isLoggedOut) {
            Utils.openGusetUserPopup(activity)
        } else {
            startActivityForResult(
                Intent(activity, SellerProfileActivityKt::class.java),
                MarketPlaceFragmentKt.REQUEST_ADD_UPDATE_POST
            )
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Shows coaching academies (code 7) with BookCoachAdapter, following the steps every
     * set...Data method uses. A refresh clears coachList, and the first reply also sets padding
     * and layout manager. The rows are parsed into a new list, which then becomes the adapter's
     * first data or replaces or extends it. Paging ends when the reply has no page data or
     * nextPage is 0, and the empty view follows coachList.
     */
    fun setAcademyData(datArray: JSONArray?, isRefresh: Boolean) {
        // Returning here for a hidden or detached fragment leaves dataLoaded false and isLoading
        // true, so onLoadMoreRequested will not page until a later search.
        if (!this.isVisible || !isAdded) {
            return
        }

        if (isRefresh) {
            coachList?.clear()
        }

        requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE

        val rvMatches = requireView().findViewById<RecyclerView>(R.id.rvMatches)
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)

        if (coachAdapter == null) {
            rvMatches.setPadding(0, Utils.convertDp2Pixels(activity, 4), 0, Utils.convertDp2Pixels(activity, 8))
            progressBar.visibility = View.VISIBLE
            rvMatches.layoutManager = LinearLayoutManager(activity)
        }


        rvMatches.visibility = View.VISIBLE
        val list = ArrayList<BookCoachModel>()
        // A JSONException stops the loop, keeping the rows parsed before the bad item.
        if (datArray != null) {
            try {

                for (i in 0 until datArray.length()) {
                    val obj = datArray.getJSONObject(i)
                    list.add(BookCoachModel(obj))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        progressBar.visibility = View.GONE

        // On the first reply the adapter is built over coachList itself, so later addData calls
        // append to that same list.
        if (coachAdapter == null) {
            coachList?.addAll(list)
            coachAdapter = BookCoachAdapter(activity, R.layout.raw_book_coaching, coachList)
            coachAdapter?.setEnableLoadMore(true)
            rvMatches.adapter = coachAdapter

            rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    val data = coachAdapter?.data?.get(position)
                    if (data != null) {
                        val nextScreenIntent = Intent(activity, CoachDetailActivity::class.java)
                        nextScreenIntent.putExtra("centerId", data.centerId)
                        nextScreenIntent.putExtra("title", data.centerName)
                        nextScreenIntent.putExtra("key_eco_latitude", 0.0)
                        nextScreenIntent.putExtra("key_eco_longitude", 0.0)
                        startActivity(nextScreenIntent)
                    }
                }
            })
            // Registering this fragment as the load-more listener is what makes scrolling to the
            // end call onLoadMoreRequested.
            coachAdapter?.setOnLoadMoreListener(this, rvMatches)

            // A first reply without page data is a single page, so paging ends at once.
            if (lastResponse != null) {
                if (!lastResponse!!.hasPage()) {
                    coachAdapter?.loadMoreEnd(true)
                }
            }
        } else {

            // setNewData hands the adapter the freshly parsed list, so after a refresh the
            // adapter's data and coachList are two lists holding the same rows. Enabling load more
            // again undoes an earlier loadMoreEnd.
            if (isRefresh) {
                coachAdapter?.data?.clear()
                coachList?.clear()
                coachList?.addAll(list)

                coachAdapter?.setNewData(list)
                coachAdapter?.setEnableLoadMore(true)
            } else {
                // loadMoreComplete clears the adapter's loading state so that it can ask for the
                // next page again.
                coachAdapter?.addData(list)
                coachAdapter?.loadMoreComplete()
            }
        }

        // nextPage 0 marks the last page. For example, a reply whose page.nextPage is 0 ends
        // paging right after its rows are added.
        if (lastResponse != null) {
            if (lastResponse!!.hasPage()) {
                if (lastResponse!!.page.nextPage == 0L) {
                    coachAdapter!!.loadMoreEnd(true)
                }
            }
        }

        dataLoaded = true
        isLoading = false

        emptyViewVisibility(coachList.isNullOrEmpty(), getString(R.string.search_error))
    }

    /**
     * Holder for one sponsor row. The constructor stores the position and the view, its id
     * argument as adImpressionUrl and its title argument as adId. screen starts as feed.
     */
    class SponsorItem(position: Int, view: View, id: String, title: String) {
        var itemPosition: Int
        var advertView: View
        var adImpressionUrl: String
        var adId: String
        var screen: String? = "feed"

        init {
            this.itemPosition = position
            this.advertView = view
            this.adImpressionUrl = id
            this.adId = title
        }
    }

    /**
     * Shows associations for codes 14 and 15 with AssociationAdapter, following setAcademyData's
     * first-page, refresh and append steps. optJSONObject gives null for an item that is not an
     * object, and that null goes straight to AssociationModel. A tap opens
     * AssociationDetailActivity for the row's associationId. The progress bar is hidden and the
     * empty view updated even when a JSONException skips the rest.
     */
    fun setAssociationData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded)
            return
        try {
            if (isRefresh) {
                associationList?.clear()
            }
            view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE
            // Only the first reply sets the padding and the layout manager; later replies keep
            // them.
            if (associationAdapter == null) {
                view!!.findViewById<RecyclerView>(R.id.rvMatches).setPadding(
                    Utils.convertDp2Pixels(activity, 8),
                    Utils.convertDp2Pixels(activity, 4),
                    Utils.convertDp2Pixels(activity, 8),
                    Utils.convertDp2Pixels(activity, 8)
                )

                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
            }
            view!!.findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
            val tPhoto: ArrayList<AssociationModel> = ArrayList()
            if (jsonArray != null) {
                for (j in 0 until jsonArray.length()) {
                    tPhoto.add(AssociationModel(jsonArray.optJSONObject(j)))
                }
            }


            if (associationAdapter == null) {
                associationList?.addAll(tPhoto)
                associationAdapter = AssociationAdapter(activity, associationList, false, 0)
                associationAdapter!!.setEnableLoadMore(true)
                view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = associationAdapter
                view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        var model: AssociationModel? = null
                        if (associationAdapter != null && associationAdapter!!.data != null) {
                            model = associationAdapter!!.data.get(position)
                        }

                        if (model != null) {
                            val intent =
                                Intent(activity, AssociationDetailActivity::class.java).apply {
                                    putExtra("association_id", model.associationId)
                                }
                            startActivity(intent)
                        }
                    }
                })
                associationAdapter!!.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rvMatches))
                // A first reply with no page data is a single page, so paging ends here.
                if (lastResponse != null && !lastResponse!!.hasPage())
                    associationAdapter!!.loadMoreEnd(true)
            } else if (isRefresh) {
                if (associationAdapter != null) {
                    associationAdapter!!.data?.clear()
                }
                associationList?.clear()
                associationList?.addAll(tPhoto)
                associationAdapter!!.setNewData(tPhoto)
                associationAdapter!!.setEnableLoadMore(true)
            } else {
                associationAdapter!!.addData(tPhoto)
                associationAdapter!!.loadMoreComplete()
            }
            // nextPage 0 marks the last page, on the first reply as well as on later ones.
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                associationAdapter!!.loadMoreEnd(true)
            }
            dataLoaded = true
            isLoading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This runs after the try, so the progress bar is hidden even when parsing failed.
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        emptyViewVisibility(
            associationList == null || associationList!!.isEmpty(),
            getString(R.string.search_error)
        )
    }

    /**
     * Entry point for a new search. It stores the term, hides the list until the reply arrives,
     * and requests the first page with no page or datetime. With isRefresh true, the reply
     * replaces the existing rows.
     */
    fun setData(searchTerm: String, isRefresh: Boolean) {
        this.searchTerm = searchTerm
        view!!.findViewById<RecyclerView>(R.id.rvMatches).visibility = View.GONE
        loadSearchResults(null, null, isRefresh)
    }

    /**
     * Shows grounds (code 8) with BookGroundAdapter over groundList, following setAcademyData's
     * steps. In cricInsights mode a tap calls openInsightsScreen with the ground id and name;
     * otherwise it opens BookGroundDetailActivity. As in setAcademyData, only the parsing is
     * inside a try, so the adapter steps still run with the rows parsed so far.
     */
    fun setGroundData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded)
            return
        if (isRefresh) {
            groundList?.clear()
        }
        view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE
        if (bookGroundAdapter == null) {
            view!!.findViewById<RecyclerView>(R.id.rvMatches).setPadding(
               0,
                Utils.convertDp2Pixels(activity, 4),
                0,
                Utils.convertDp2Pixels(activity, 8)
            )

            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
        }
        view!!.findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
        val tPhoto: ArrayList<BookGroundModel> = ArrayList()
        if (jsonArray != null) {
            try {
                for (j in 0 until jsonArray.length()) {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(j)

                    tPhoto.add(BookGroundModel(jsonObject))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (bookGroundAdapter == null) {
            groundList?.addAll(tPhoto)
            bookGroundAdapter = BookGroundAdapter(activity, R.layout.raw_book_ground, groundList)
            bookGroundAdapter!!.setEnableLoadMore(true)
            // isInsights on the adapter follows whether mainSearchType equals cricInsights,
            // compared case-sensitively.
            bookGroundAdapter?.isInsights = mainSearchType.equals("cricInsights")
            view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = bookGroundAdapter
            view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    var rowModel: BookGroundModel? = null
                    if (bookGroundAdapter != null && bookGroundAdapter!!.data != null) {
                        rowModel = bookGroundAdapter!!.data.get(position)
                    }
                    if (rowModel != null && view != null) {
                        // Only the contact button reacts here; it opens the row's sponsoredUrl in
                        // the in-app browser. Its id comes from the com.norvirex.zimbabwecricket
                        // R class.
                        if (view.id == com.norvirex.zimbabwecricket.R.id.btn_contact) {
                            Utils.openInAppBrowser(activity, rowModel.sponsoredUrl)
                        }
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {

                    var model: BookGroundModel? = null
                    if (bookGroundAdapter != null && bookGroundAdapter!!.data != null) {
                        model = bookGroundAdapter!!.data.get(position)
                    }

                    if (model != null) {
                        if (mainSearchType.equals("cricInsights")) {
                            openInsightsScreen(model.groundId, model.name)

                        } else {
                            val intent =
                                Intent(activity, BookGroundDetailActivity::class.java).apply {
                                    putExtra("groundId", model.groundId)
                                    putExtra("title", model.name)
                                    putExtra("extra_is_registered", model.isRegistered)
                                    putExtra("key_eco_latitude", 0.0)
                                    putExtra("key_eco_longitude", 0.0)
                                }
                            startActivity(intent)
                        }

                    }
                }
            })
            bookGroundAdapter!!.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rvMatches))
            if (lastResponse != null && !lastResponse!!.hasPage())
                bookGroundAdapter!!.loadMoreEnd(true)
        } else if (isRefresh) {
            if (bookGroundAdapter != null) {
                bookGroundAdapter!!.data?.clear()
            }
            groundList?.clear()
            groundList?.addAll(tPhoto)
            bookGroundAdapter!!.setNewData(tPhoto)
            bookGroundAdapter!!.setEnableLoadMore(true)
        } else {
            bookGroundAdapter!!.addData(tPhoto)
            bookGroundAdapter!!.loadMoreComplete()
        }
        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
            bookGroundAdapter!!.loadMoreEnd(true)
        }
        dataLoaded = true
        isLoading = false
        emptyViewVisibility(
            groundList == null || groundList!!.isEmpty(),
            getString(R.string.search_error)
        )

    }

    /**
     * Shows live stream providers (code 13). Each item is parsed with Gson from its JSON string
     * into StreamProviderModel, and the adapter uses the raw_book_umpire row layout. Tapping the
     * picture shows the logo full screen. The adapter steps follow setAcademyData.
     */
    fun setLiveStreamProviderData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded) {
            return
        }
        try {
            if (isRefresh) {
                streamProviderList?.clear()
            }
            view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE
            if (streamProviderAdapter == null) {
                view!!.findViewById<RecyclerView>(R.id.rvMatches).setPadding(
                    0,
                    Utils.convertDp2Pixels(activity, 4),
                    0,
                    Utils.convertDp2Pixels(activity, 8)
                )

                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
            }
            view!!.findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE

            val tPhoto: ArrayList<StreamProviderModel> = ArrayList()
            if (jsonArray != null) {
                val gson = Gson()
                for (j in 0 until jsonArray.length()) {
                    tPhoto.add(
                        gson.fromJson(
                            jsonArray.optJSONObject(j).toString(),
                            StreamProviderModel::class.java
                        )
                    )
                }
            }

            if (streamProviderAdapter == null) {
                streamProviderList?.addAll(tPhoto)
                streamProviderAdapter =
                    StreamProviderAdapter(R.layout.raw_book_umpire, streamProviderList, null)
                streamProviderAdapter!!.setEnableLoadMore(true)
                view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = streamProviderAdapter
                view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {

                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                    ) {
                        super.onItemChildClick(adapter, view, position)
                        var rowModel: StreamProviderModel? = null
                        if (streamProviderAdapter != null && streamProviderAdapter!!.data != null) {
                            rowModel = streamProviderAdapter!!.data.get(position)
                        }
                        if (rowModel != null && view != null) {
                            if (view.id == R.id.img_pic) {
                                Utils.showFullImage(activity, rowModel.logo)
                            }
                        }
                    }

                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        var model: StreamProviderModel? = null
                        if (streamProviderAdapter != null && streamProviderAdapter!!.data != null) {
                            model = streamProviderAdapter!!.data.get(position)
                        }
                        if (model != null) {
                            val intent = Intent(
                                activity,
                                LiveStreamProviderDetailsActivityKt::class.java
                            ).apply {
                                // The row's liveStreamProviderId is sent under ecosystemId, the
                                // same extra key used for the services and organiser detail
                                // screens.
                                putExtra("ecosystemId", model.liveStreamProviderId)
                            }
                            startActivity(intent)
                        }
                    }
                })
                streamProviderAdapter!!.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rvMatches))
                if (lastResponse != null && !lastResponse!!.hasPage())
                    streamProviderAdapter!!.loadMoreEnd(true)
            } else if (isRefresh) {
                if (streamProviderAdapter != null) {
                    streamProviderAdapter!!.data?.clear()
                }
                streamProviderList?.clear()
                streamProviderList?.addAll(tPhoto)
                streamProviderAdapter!!.setNewData(tPhoto)
                streamProviderAdapter!!.setEnableLoadMore(true)
            } else {
                streamProviderAdapter!!.addData(tPhoto)
                streamProviderAdapter!!.loadMoreComplete()
            }
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                streamProviderAdapter!!.loadMoreEnd(true)
            }
            dataLoaded = true
            isLoading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        emptyViewVisibility(
            streamProviderList == null || streamProviderList!!.isEmpty(),
            getString(R.string.search_error)
        )
    }

    /**
     * Sets the market place data.
     *
     * @param data The data to be set to the market place list.
     * @param isRefresh A boolean indicating whether the list should be refreshed or not.
     */
    fun setMarketPlaceData(data: JSONArray?, isRefresh: Boolean) {
        // Marketplace rows follow setAcademyData's steps, with marketPlaceFeedList as the backing
        // list. Each item is parsed with Gson, and items whose itemType is 0 are dropped, so a
        // reply of ten items with two of type 0 adds eight rows. Unlike the other types, the
        // progress bar is not shown while the adapter is first built.
        if (!this.isVisible || !this.isAdded) {
            return
        }
        // isError is only read by the empty-view call at the end.
        var isError = false
        try {
            if (isRefresh)
                marketPlaceFeedList.clear()

            view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE

            if (marketPlaceFeedAdapter == null) {
                view!!.findViewById<RecyclerView>(R.id.rvMatches).setPadding(0, Utils.convertDp2Pixels(activity, 8), 0, Utils.convertDp2Pixels(activity, 8))
                view!!.findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
            }

            view!!.findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE

            /* Parse market place data */
            val marketPlaceFeedArrayList = ArrayList<MarketPlaceFeed>()

            if (data != null) {
                val length = data.length()
                var i = 0
                while (i < length) {
                    val jsonObject = data.getJSONObject(i)
                    val playerData = Gson().fromJson(jsonObject.toString(), MarketPlaceFeed::class.java)
                    // Items with itemType 0 are skipped and never reach the list.
                    if (playerData.itemType != 0) {
                        marketPlaceFeedArrayList.add(playerData)
                    }
                    i++
                }
            }

            if (marketPlaceFeedAdapter == null) {
                marketPlaceFeedList.addAll(marketPlaceFeedArrayList)
                // The adapter receives this fragment, which implements its OnFeedActionListener,
                // and isSearch is set on it.
                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this, marketPlaceFeedList)
               marketPlaceFeedAdapter?.isSearch = true
                marketPlaceFeedAdapter?.setEnableLoadMore(true)
                view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = marketPlaceFeedAdapter

                /* Click on child for like, bookmark, share and cities, click on item for post detail */
                view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        if (marketPlaceFeedAdapter == null) return
                        val marketPlaceFeed = marketPlaceFeedAdapter?.data?.get(position)

                        // Child taps are handled by view id. Like and bookmark need a logged-in
                        // user. The action button shares users' own posts, matched by sellerId,
                        // and contacts the seller for anyone else's post or for guests.
                        when (view?.id) {
                            /* Like the post when a user clicks on the heart*/
                            R.id.layLike -> {
                                if (NorviRex.getInstance().isLoggedOut) {
                                    activity?.let {
                                        it.showBottomWarningBar(
                                            getString(R.string.please_login_msg)
                                        )
                                    }
                                } else toggleLike(marketPlaceFeed, position, view)

                            }
                            /* Bookmark the post when a user clicks on the bookmark*/
                            R.id.imgBookMark -> {
                                if (NorviRex.getInstance().isLoggedOut) {
                                    activity?.let {
                                        it.showBottomWarningBar(
                                            getString(R.string.please_login_msg)
                                        )
                                    }
                                } else toggleBookmark(marketPlaceFeed, position, view)
                            }
                            /* Share own post on WhatsApp, otherwise contact the seller */
                            R.id.layAction -> {
                                if (NorviRex.getInstance().isLoggedOut) {
                                    contactSeller(marketPlaceFeed)
                                } else {
                                    val userId = NorviRex.getInstance().currentUser.sellerId
                                    // isOwnPost is false when the post has no sellerId; otherwise
                                    // it compares that id with the current user's sellerId.
                                    val isOwnPost = marketPlaceFeed?.marketPlaceData?.sellerId?.let {
                                        userId == it
                                    } ?: false

                                    if(isOwnPost){
                                        isShareOnWhatsApp = true
                                        // The link holds the post's marketPlaceId and title.
                                        // Spaces are replaced with hyphens only once the card is
                                        // found, just before sharing, so a title like Bat for sale
                                        // appears as Bat-for-sale in the link.
                                        postSubtitle =
                                            "https://app.example/market-place/${marketPlaceFeed?.marketPlaceId}/${marketPlaceFeed?.marketPlaceData?.title}"
                                        // getViewByPosition returns null when the row is not laid
                                        // out, and then nothing is shared.
                                        centerCardView =
                                            adapter?.getViewByPosition(this@GlobalSearchFragmentV1Kt.view!!.findViewById<RecyclerView>(R.id.rvMatches), position, R.id.layCenterCard)
                                        postTitle = marketPlaceFeed?.marketPlaceData?.title.orEmpty()
                                        if (centerCardView != null) {
                                            Utils.clickViewScalAnimation(
                                                activity,
                                                view?.findViewById(com.norvirex.zimbabwecricket.R.id.tvShare)
                                            )
                                            postSubtitle = postSubtitle?.replace(" ", "-")
                                            // shareWithStoragePermission either shares now or
                                            // stores the card and asks for storage permission
                                            // first.
                                            shareWithStoragePermission(centerCardView)
                                        }
                                    } else {
                                        contactSeller(marketPlaceFeed)
                                    }
                                }
                            }
                            /* Open share */
                            R.id.layShare -> {
                                /* Share the post when a user clicks on the sharing option */
                                isShareOnWhatsApp = false
                                postSubtitle =
                                    "https://app.example/market-place/${marketPlaceFeed?.marketPlaceId}/${marketPlaceFeed?.marketPlaceData?.title}"
                                centerCardView = adapter?.getViewByPosition(this@GlobalSearchFragmentV1Kt.view!!.findViewById<RecyclerView>(R.id.rvMatches), position, R.id.layCenterCard)
                                postTitle = marketPlaceFeed?.marketPlaceData?.title.orEmpty()
                                if (centerCardView != null) {
                                    Utils.clickViewScalAnimation(activity, view?.findViewById(com.norvirex.zimbabwecricket.R.id.tvShare))
                                    postSubtitle = postSubtitle?.replace(" ", "-")
                                    shareWithStoragePermission(centerCardView)
                                }
                            }
                            R.id.layLikes -> {
                                /* Show the list of users who liked the feed post */
                                if (marketPlaceFeed?.totalLikes ?: 0 > 0) {
                                    val intent = Intent(activity, ViewAllPlayerActivity::class.java)
                                    intent.putExtra("is_suggested", false)
                                    intent.putExtra("is_market_place", true)
                                    intent.putExtra("extra_news_feed_id", marketPlaceFeed?.id)
                                    startActivity(intent)
                                }
                            }
                            R.id.rtlSavedCollection -> /* To add or edit user post entry*/
                                openAddUpdatePost()
                            // Tapping the city chip expands the city list and tapping the expanded
                            // list collapses it, only for posts with more than one city.
                            // notifyItemChanged redraws that row from isShowAllCities.
                            com.norvirex.zimbabwecricket.R.id.cvCity -> {
                                /* To show all cities assigned to the post*/
                                val cities = marketPlaceFeed?.marketPlaceData?.cities

                                if (cities != null)
                                    if (cities.size ?: 0 > 1) {
                                        marketPlaceFeed?.isShowAllCities = true
                                        marketPlaceFeedAdapter?.notifyItemChanged(position)
                                    }
                            }
                            com.norvirex.zimbabwecricket.R.id.rvCities -> {
                                /* To collapse the cities assigned to the post*/
                                val cities = marketPlaceFeed?.marketPlaceData?.cities
                                if (cities != null)
                                    if (cities.size ?: 0 > 1) {
                                        marketPlaceFeed?.isShowAllCities = false
                                        marketPlaceFeedAdapter?.notifyItemChanged(position)
                                    }
                            }
                        }
                    }

                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        if (marketPlaceFeedAdapter == null) return
                        // Opens the post detail screen for the row's marketPlaceId with the slide
                        // animation.
                        val marketPlaceFeed = marketPlaceFeedAdapter?.data?.get(position)
                        val intent = Intent(activity, MarketPlacePostDetailActivity::class.java)
                        intent.putExtra("market_place_id", marketPlaceFeed?.marketPlaceId)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                })

                /*Start loading next page when scroll reaches at the end of current page*/
                marketPlaceFeedAdapter?.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rvMatches))

                /*If response has no pagination then set full loaded value as pagination flag*/
            if (lastResponse != null) {
                if (!lastResponse!!.hasPage()) {
                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                }
            }
        } else {
            if (isRefresh) {
                /*If page reloaded then clear the previous data from adapter and add new data into adapter and
                            enable the pagination for future use */
                marketPlaceFeedAdapter?.data?.clear()
                marketPlaceFeedList.clear()
                marketPlaceFeedList.addAll(marketPlaceFeedArrayList)
                marketPlaceFeedAdapter?.setNewData(marketPlaceFeedArrayList)
                marketPlaceFeedAdapter?.setEnableLoadMore(true)
            } else {
                /*Append the list of news feed in adapter and stop the process of loading more*/
                marketPlaceFeedAdapter?.addData(marketPlaceFeedArrayList)
                marketPlaceFeedAdapter?.loadMoreComplete()
            }
        }

        /*When the next page is 0 it means this is the last page and we dont have any other data in the list,
                    so set full loaded value as pagination flag */
        if (lastResponse?.hasPage() == true) {
            if (lastResponse!!.page.nextPage == 0L) {
                marketPlaceFeedAdapter?.loadMoreEnd(true)
            }
        }

        dataLoaded = true
        isLoading = false
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

    emptyViewVisibility(marketPlaceFeedList.isEmpty() || isError, getString(R.string.search_error))

}

    /**
     * Shows matches (code 4) with MyMatchesAdapter, following setAcademyData's steps, with
     * insights icons in cricInsights mode. Tapping the bell opens NotificationSettingsActivityKt
     * for logged-in users, with canChagne false for a type 3 match. A row tap opens insights in
     * cricInsights mode; otherwise it opens a scoreboard or the upcoming info screen, chosen by
     * type and result. emptyFlag is set true after every handled reply.
     */
    fun setMatchesData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (isVisible && isAdded) {
            if (isRefresh)
                matches?.clear()

            view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE

            // Only the first reply sets the padding, the progress bar and the layout manager.
            if (matchesAdapter == null) {
                view!!.findViewById<RecyclerView>(R.id.rvMatches).setPadding(Utils.convertDp2Pixels(activity, 8)!!, Utils.convertDp2Pixels(activity, 4)!!, Utils.convertDp2Pixels(activity, 8)!!, Utils.convertDp2Pixels(activity, 8)!!)
                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
            }

            view!!.findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
            val matchList = ArrayList<MultipleMatchItem>()
            try {
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val multipleMatchItem = MultipleMatchItem(jsonArray.getJSONObject(i))
                        matchList.add(multipleMatchItem)
                    }
                }

                if (matchesAdapter == null) {
                    matches?.addAll(matchList)
                    matchesAdapter = MyMatchesAdapter(activity, matches, false, this)
                    // The notification icon shows only when the app config exists and
                    // isHavingNotification() returns 1.
                    matchesAdapter?.showNotificationIcon = NorviRex.getInstance().getYourAppConfig()?.isHavingNotification() == 1
                    matchesAdapter?.setEnableLoadMore(true)
                    matchesAdapter?.showInsightsIcon = mainSearchType.equals("cricInsights")
                    view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = matchesAdapter

                    view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                            super.onItemChildClick(adapter, view, i)

                            if (view != null && view.id == R.id.imgNotification) {
                                if (NorviRex.getInstance().isLoggedOut) {
                                    activity.showBottomWarningBar(getString(R.string.please_login_msg))
                                } else {
                                    // The size check ignores taps while the adapter holds no rows.
                                    if (matchesAdapter != null && (matchesAdapter?.data?.size ?: 0) > 0) {
                                        val selectedItem = matchesAdapter?.data?.get(i)

                                        if (selectedItem != null) {
                                            val intent = Intent(activity, NotificationSettingsActivityKt::class.java)
                                            intent.putExtra("match_id", selectedItem.matchId)
                                            intent.putExtra("tournament_id", selectedItem.tournamentId)
                                            intent.putExtra("type", "matches")
                                            intent.putExtra("canChagne", selectedItem.type != 3)
                                            startActivity(intent)
                                            Utils.activityChangeAnimationSlide(activity, true)
                                        }
                                    }
                                }
                            }
                        }

                        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                            if (adapter != null && adapter.data.size > 0) {
                                // The adapter's data is cast to ArrayList<MultipleMatchItem>. The
                                // size check above only covers an empty list, so i must lie within
                                // it.
                                val selectedItem = (adapter.data as ArrayList<MultipleMatchItem>)[i]

                                if (mainSearchType.equals("cricInsights")) {
                                    openInsightsScreen(selectedItem.matchId, "")
                                } else {
                                    // Types 1 and 3 go to a scoreboard. Every other type goes to
                                    // the upcoming info screen at the end.
                                    if (selectedItem.type == 1 || selectedItem.type == 3) {
                                        // Abandoned and walkover results are matched against
                                        // string resources, ignoring case. Such a match opens the
                                        // scoreboard only if either team has innings, and the
                                        // upcoming info screen when neither does.
                                        if (selectedItem.matchResult.equals(getString(R.string.abandoned),
                                                        true) || selectedItem.winby.equals(
                                                        getString(R.string.walkover), true)
                                        ) {
                                            // Either team having at least one innings is enough.
                                            if (selectedItem.teamAInnings != null && selectedItem.teamAInnings.size > 0
                                                    || selectedItem.teamBInnings != null && selectedItem.teamBInnings.size > 0) {
                                                val intent = Intent(activity, ScoreBoardActivity::class.java)
                                                intent.putExtra("fromMatch", true)
                                                intent.putExtra("showHeroes", true)
                                                intent.putExtra("isLiveMatch", false)

                                                // The team that batted first is always sent as team1
                                                // and teamId_A, together with its logo. For example,
                                                // if batFirstTeamId equals teamBId, team B goes in
                                                // as team1 and team A as team2.
                                                if (selectedItem.batFirstTeamId == selectedItem.teamAId) {
                                                    intent.putExtra("team1", selectedItem.teamA)
                                                    intent.putExtra("team2", selectedItem.teamB)
                                                    intent.putExtra("teamId_A", selectedItem.teamAId)
                                                    intent.putExtra("teamId_B", selectedItem.teamBId)
                                                    intent.putExtra("team_A_logo", selectedItem.teamALogo)
                                                    intent.putExtra("team_B_logo", selectedItem.teamBLogo)
                                                } else {
                                                    intent.putExtra("team1", selectedItem.teamB)
                                                    intent.putExtra("team2", selectedItem.teamA)
                                                    intent.putExtra("teamId_A", selectedItem.teamBId)
                                                    intent.putExtra("teamId_B", selectedItem.teamAId)
                                                    intent.putExtra("team_A_logo", selectedItem.teamBLogo)
                                                    intent.putExtra("team_B_logo", selectedItem.teamALogo)
                                                }

                                                intent.putExtra("groundName", selectedItem.groundName)
                                                intent.putExtra("match_id", selectedItem.matchId)

                                                startActivity(intent)
                                                Utils.activityChangeAnimationSlide(activity, true)
                                            } else {
                                                val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                                intent.putExtra("matchId", selectedItem.matchId)
                                                intent.putExtra("team1", selectedItem.teamA)
                                                intent.putExtra("team2", selectedItem.teamB)
                                                intent.putExtra("team_A", selectedItem.teamAId)
                                                intent.putExtra("team_B", selectedItem.teamBId)
                                                intent.putExtra("tournament_id", selectedItem.tournamentId)
                                                startActivity(intent)
                                            }
                                        } else {
                                            val intent: Intent

                                            intent = Intent(activity, ScoreBoardActivity::class.java)
                                            intent.putExtra("fromMatch", true)


                                            // Type 1 opens the scoreboard as live without heroes;
                                            // type 3 opens it as finished with heroes.
                                            if (selectedItem.type == 1) {
                                                intent.putExtra("showHeroes", false)
                                                intent.putExtra("isLiveMatch", true)
                                            } else {
                                                intent.putExtra("showHeroes", true)
                                                intent.putExtra("isLiveMatch", false)
                                            }

                                            if (selectedItem.batFirstTeamId == selectedItem.teamAId) {
                                                intent.putExtra("team1", selectedItem.teamA)
                                                intent.putExtra("team2", selectedItem.teamB)
                                                intent.putExtra("teamId_A", selectedItem.teamAId)
                                                intent.putExtra("teamId_B", selectedItem.teamBId)
                                                intent.putExtra("team_A_logo", selectedItem.teamALogo)
                                                intent.putExtra("team_B_logo", selectedItem.teamBLogo)
                                            } else {
                                                intent.putExtra("team1", selectedItem.teamB)
                                                intent.putExtra("team2", selectedItem.teamA)
                                                intent.putExtra("teamId_A", selectedItem.teamBId)
                                                intent.putExtra("teamId_B", selectedItem.teamAId)
                                                intent.putExtra("team_A_logo", selectedItem.teamBLogo)
                                                intent.putExtra("team_B_logo", selectedItem.teamALogo)
                                            }

                                            intent.putExtra("groundName", selectedItem.groundName)
                                            intent.putExtra("match_id", selectedItem.matchId)

                                            startActivity(intent)
                                            Utils.activityChangeAnimationSlide(activity, true)
                                        }
                                    } else {
                                        val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                        intent.putExtra("matchId", selectedItem.matchId)
                                        intent.putExtra("team1", selectedItem.teamA)
                                        intent.putExtra("team2", selectedItem.teamB)
                                        intent.putExtra("team_A", selectedItem.teamAId)
                                        intent.putExtra("team_B", selectedItem.teamBId)
                                        intent.putExtra("tournament_id", selectedItem.tournamentId)
                                        startActivity(intent)
                                        Utils.activityChangeAnimationSlide(activity, true)
                                    }
                                }
                            }
                        }
                    })

                    matchesAdapter?.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rvMatches))
                    if (lastResponse != null && !lastResponse!!.hasPage())
                        matchesAdapter?.loadMoreEnd(true)

                } else {
                    if (isRefresh) {
                        matchesAdapter?.data?.clear()
                        matches?.clear()
                        matches?.addAll(matchList)
                        matchesAdapter?.setNewData(matchList)
                        matchesAdapter?.setEnableLoadMore(true)
                    } else {
                        matchesAdapter?.addData(matchList)
                        matchesAdapter?.loadMoreComplete()
                    }
                }

                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                    matchesAdapter?.loadMoreEnd(true)
                }

                dataLoaded = true
                isLoading = false
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }


            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            emptyFlag = true
            emptyViewVisibility(matches.isNullOrEmpty(), getString(R.string.search_error))
        }
    }

    //----------------------ORGANIZER Start-----------------------------------------
    fun setOrganiserData(jsonArray: JSONArray?, isRefresh: Boolean) {
        // Shows tournament organisers (code 10) with TournamentOrganizerAdapter. Each item fills
        // an empty BookGroundModel through setTournamentData, and the rows are kept in groundList,
        // the same list setGroundData and setServicesData use. Tapping the picture shows the
        // profile photo full screen, and a row tap opens TournamentOrganizersDetailsActivityKt
        // with the row's serviceId. The adapter steps follow setAcademyData.
        if (isVisible && isAdded) {
            if (isRefresh) {
                groundList?.clear()
            }

            view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE
            if (tournamentOrganizerAdapter == null) {
                view!!.findViewById<RecyclerView>(R.id.rvMatches).setPadding(0, Utils.convertDp2Pixels(activity, 4)!!, 0, Utils.convertDp2Pixels(activity, 8)!!)
                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.rvMatches).setLayoutManager(LinearLayoutManager(activity))
            }
            view!!.findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
            val tournamentList = ArrayList<BookGroundModel>()
            try {
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        // setTournamentData fills the organiser fields into a fresh
                        // BookGroundModel.
                        val tournamentData = BookGroundModel()
                        tournamentData.setTournamentData(jsonArray.getJSONObject(i))
                        tournamentList.add(tournamentData)
                    }
                }

                if (tournamentOrganizerAdapter == null) {
                    groundList?.addAll(tournamentList)
                    tournamentOrganizerAdapter = TournamentOrganizerAdapter(activity, R.layout.raw_book_umpire, groundList)
                    tournamentOrganizerAdapter?.setEnableLoadMore(true)
                    view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = tournamentOrganizerAdapter

                    view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                            super.onItemChildClick(adapter, view, i)
                            val selectedItem_ = tournamentOrganizerAdapter?.data?.get(i)

                            if (selectedItem_ != null) {
                                when (view?.id) {
                                    R.id.img_pic -> {
                                        Utils.showFullImage(activity, selectedItem_.getProfilePhoto())
                                    }
                                }
                            }
                        }

                        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                            val selectedItem_ = tournamentOrganizerAdapter?.data?.get(i)
                            if (selectedItem_ != null) {
                                val intent = Intent(activity, TournamentOrganizersDetailsActivityKt::class.java)
                                intent.putExtra("ecosystemId", selectedItem_.serviceId)
                                startActivity(intent)
                            }
                        }
                    })

                    tournamentOrganizerAdapter?.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rvMatches))
                    if (lastResponse != null && !lastResponse!!.hasPage())
                        tournamentOrganizerAdapter?.loadMoreEnd(true)
                } else {
                    if (isRefresh) {
                        tournamentOrganizerAdapter?.data?.clear()
                        groundList?.clear()
                        groundList?.addAll(tournamentList)
                        tournamentOrganizerAdapter?.setNewData(tournamentList)
                        tournamentOrganizerAdapter?.setEnableLoadMore(true)
                    } else {
                        tournamentOrganizerAdapter?.addData(tournamentList)
                        tournamentOrganizerAdapter?.loadMoreComplete()
                    }
                }

                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                    tournamentOrganizerAdapter?.loadMoreEnd(true)
                }

                dataLoaded = true
                isLoading = false
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }


            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            emptyViewVisibility(groundList.isNullOrEmpty(), getString(R.string.search_error))
        }
    }

    //----------------------ORGANIZER End-----------------------------------------

    fun setPlayerData(meamberDataArray: JSONArray?, isRefresh: Boolean) {
        // Shows players (code 2) with SearchPlayerAdapter, following setAcademyData's steps. The
        // teams link on a row calls fetchPlayerTeams. A row tap opens insights in cricInsights
        // mode and the mini profile otherwise.
        if (!isVisible || !isAdded) return
        if (isRefresh) {
            players?.clear()
        }
        requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE
        if (playerAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvMatches).setPadding(Utils.convertDp2Pixels(activity, 8), Utils.convertDp2Pixels(activity, 4), Utils.convertDp2Pixels(activity, 8), Utils.convertDp2Pixels(activity, 8))

            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
        }
        requireView().findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE

        val playerList = ArrayList<Player>()

        try {
            if (meamberDataArray != null) {
                for (i in 0 until meamberDataArray.length()) {
                    // Rows are built with Player(obj, true), while showTeamVerification builds its
                    // players with false.
                    playerList.add(Player(meamberDataArray.getJSONObject(i), true))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (playerAdapter == null) {
            players?.addAll(playerList)
            playerAdapter = SearchPlayerAdapter(R.layout.raw_player_search, players, activity, false)
            playerAdapter?.setEnableLoadMore(true)
            playerAdapter?.showInsightsIcon = mainSearchType.equals("cricInsights")
            requireView().findViewById<RecyclerView>(R.id.rvMatches).adapter = playerAdapter
            requireView().findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    if (adapter != null && adapter.data.size > 0) {
                        // Rows are read from the adapter passed to the listener and cast to
                        // Player.
                        val item: Player = adapter.data[position] as Player
                        if (mainSearchType.equals("cricInsights")) {
                            openInsightsScreen(item.pkPlayerId, "")
                        } else {
                            Utils.openMiniProfile(activity as AppCompatActivity?, item.pkPlayerId, null, null)
                        }
                    }
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view?.id) {
                        com.norvirex.zimbabwecricket.R.id.tvTeams -> {
                            fetchPlayerTeams(playerAdapter?.data?.get(position))
                        }

                    }
                }
            })

            playerAdapter?.setOnLoadMoreListener(this, requireView().findViewById(R.id.rvMatches))

            if (lastResponse != null && !lastResponse!!.hasPage()) {
                playerAdapter?.loadMoreEnd(true)
            }
        } else {
            if (isRefresh) {
                playerAdapter?.data?.clear()
                players?.clear()
                players?.addAll(playerList)
                playerAdapter?.setNewData(playerList)
                playerAdapter?.setEnableLoadMore(true)
            } else {
                playerAdapter?.addData(playerList)
                playerAdapter?.loadMoreComplete()
            }
        }
        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
            playerAdapter!!.loadMoreEnd(true)
        }
        isLoading = false
        dataLoaded = true
        val isEmpty = players.isNullOrEmpty()
        emptyViewVisibility(isEmpty, getString(R.string.search_error))
    }

    /**
     * Shows umpires (6), scorers (11) and commentators (12) with BookUmpireAdapter over
     * groundList; each item is filled into a BookGroundModel by setCommentatorData. The label
     * passed to setName is chosen once, when the adapter is built: Umpired for 6, Scored for 11,
     * Commentated for 12. A JSONException at any item skips the remaining adapter steps, but the
     * progress bar and the empty view are still updated.
     */
    fun setServicesData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded) return
        try {

            if (isRefresh) {
                groundList?.clear()
            }
            requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE

            if (umpireAdapter == null) {
                requireView().findViewById<RecyclerView>(R.id.rvMatches).setPadding(0, Utils.convertDp2Pixels(activity, 4), 0, Utils.convertDp2Pixels(activity, 8))
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
            }
            requireView().findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
            val commentaryList = ArrayList<BookGroundModel>()

            if (jsonArray != null) {

                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val bookGroundModel = BookGroundModel()
                    bookGroundModel.setCommentatorData(jsonObject)
                    commentaryList.add(bookGroundModel)
                }
            }

            if (umpireAdapter == null) {
                groundList?.addAll(commentaryList)
                umpireAdapter = BookUmpireAdapter(activity, R.layout.raw_book_umpire,
                        groundList,
                        "")

                var serviceTitle = ""
                if (searchType.equals("12")) {
                    serviceTitle = "Commentated"
                } else if (searchType.equals("6")) {
                    serviceTitle = "Umpired"
                } else if (searchType.equals("11")) {
                    serviceTitle = "Scored"
                }
                umpireAdapter?.setName(serviceTitle)
                umpireAdapter?.setEnableLoadMore(true)
                requireView().findViewById<RecyclerView>(R.id.rvMatches).adapter = umpireAdapter
                requireView().findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        // Tapping the picture shows the profile photo full screen. A row tap opens
                        // ServicesProfileActivity with serviceId as ecosystemId.
                        val groundModel: BookGroundModel? = umpireAdapter?.data?.get(position)
                        when (view?.id) {
                            R.id.img_pic -> {
                                if (groundModel != null) {
                                    Utils.showFullImage(activity, groundModel.profilePhoto)
                                }
                            }

                        }
                    }

                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val groundModel: BookGroundModel? = umpireAdapter?.data?.get(position)
                        if (groundModel != null) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", groundModel.serviceId)
                            startActivity(intent)
                        }
                    }
                })

                umpireAdapter?.setOnLoadMoreListener(this, requireView().findViewById(R.id.rvMatches))

                if (lastResponse != null && !lastResponse!!.hasPage()) {
                    umpireAdapter?.loadMoreEnd(true)
                }

            } else {
                if (isRefresh) {
                    umpireAdapter?.data?.clear()
                    groundList?.clear()
                    groundList?.addAll(commentaryList)
                    umpireAdapter?.setNewData(commentaryList)
                    umpireAdapter?.setEnableLoadMore(true)
                } else {
                    umpireAdapter?.addData(commentaryList)
                    umpireAdapter?.loadMoreComplete()
                }
            }
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                umpireAdapter?.loadMoreEnd(true)
            }
            dataLoaded = true
            isLoading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        val isEmptyList = groundList.isNullOrEmpty()
        emptyViewVisibility(isEmptyList, getString(R.string.search_error))
    }

    /**
     * Shows cricket shops (code 9) with CricketShopAdapter, following setAcademyData's steps. Each
     * item is parsed with Gson into CricketShopsModel. A tap opens CricketShopDetailActivity with
     * the shop id and the shop name.
     */
    fun setShopData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded) return
        if (isRefresh) {
            shopList?.clear()
        }
        requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE
        if (cricketShopAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvMatches).setPadding(0, Utils.convertDp2Pixels(activity, 4), 0, Utils.convertDp2Pixels(activity, 8))
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
        }
        requireView().findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE

        val shopsList = ArrayList<CricketShopsModel>()

        if (jsonArray != null) {
            try {
                val gson = Gson()
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val shopModel = gson.fromJson(jsonObject.toString(), CricketShopsModel::class.java)
                    shopsList.add(shopModel)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (cricketShopAdapter == null) {
            shopList?.addAll(shopsList)
            cricketShopAdapter = CricketShopAdapter(R.layout.raw_cricket_shops, shopList!!)
            cricketShopAdapter?.setEnableLoadMore(true)
            requireView().findViewById<RecyclerView>(R.id.rvMatches).adapter = cricketShopAdapter
            requireView().findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    val shopModel: CricketShopsModel? = cricketShopAdapter?.data?.get(position)
                    if (shopModel != null) {
                        val intent = Intent(activity, CricketShopDetailActivity::class.java)
                        intent.putExtra("extra_shop_id", shopModel.shopId)
                        intent.putExtra("title", shopModel.shopName)
                        intent.putExtra("key_eco_latitude", 0.0)
                        intent.putExtra("key_eco_longitude", 0.0)
                        startActivity(intent)
                    }
                }
            })


            cricketShopAdapter?.setOnLoadMoreListener(this, requireView().findViewById(R.id.rvMatches))

            if (lastResponse != null && !lastResponse!!.hasPage()) {
                cricketShopAdapter?.loadMoreEnd(true)
            }
        } else {
            if (isRefresh) {
                cricketShopAdapter?.data?.clear()
                shopList?.clear()
                shopList?.addAll(shopsList)
                cricketShopAdapter?.setNewData(shopsList)
                cricketShopAdapter?.setEnableLoadMore(true)
            } else {
                cricketShopAdapter?.addData(shopsList)
                cricketShopAdapter?.loadMoreComplete()
            }
        }
        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
            cricketShopAdapter!!.loadMoreEnd(true)
        }
        isLoading = false
        dataLoaded = true
        val isEmpty = shopList.isNullOrEmpty()
        emptyViewVisibility(isEmpty, getString(R.string.search_error))
    }

    /**
     * Handle team list
     *
     * @param teamDataArray teams from the search response
     * @param isRefresh true to replace the current list instead of appending to it
     */
    fun setTeamData(teamDataArray: JSONArray?, isRefresh: Boolean) {
        // Shows teams (code 1) with SearchTeamAdapter, following setAcademyData's steps. Each Team
        // is filled field by field, and each item has its own try, so a bad item is skipped while
        // the rest are kept. The members link opens the verification dialog.
        if (!isVisible || !isAdded)
            return
        if (isRefresh) {
            teamList?.clear()
        }
        requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE
        if (teamAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvMatches).setPadding(
                Utils.convertDp2Pixels(activity, 8),
                Utils.convertDp2Pixels(activity, 4),
                Utils.convertDp2Pixels(activity, 8),
                Utils.convertDp2Pixels(activity, 8),
            )
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            val sgm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rvMatches).layoutManager = sgm
        }
        requireView().findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
        val teamArray = ArrayList<Team>()

        teamDataArray?.let { teamData ->

            (0 until teamData.length()).forEach { index ->
                try {
                    val teamO = Team()
                    val jsonObject = teamData.getJSONObject(index)
                    // optInt and optString return 0 and an empty string for missing keys, so a
                    // team with no team_id gets id 0.
                    teamO.pk_teamID = jsonObject.optInt("team_id")
                    teamO.cityName = jsonObject.optString("city_name")
                    teamO.captainName = jsonObject.optString("captain_name")
                    teamO.isVerified = jsonObject.optInt("is_verified")
                    // team_name is used when it is present and non-empty; otherwise name is used.
                    // An item with an empty team_name and the name Lions shows Lions.
                    if (!Utils.isEmptyString(jsonObject.optString("team_name"))) {
                        teamO.name = jsonObject.optString("team_name")
                    } else {
                        teamO.name = jsonObject.optString("name")
                    }
                    teamO.teamLogoUrl = jsonObject.optString("logo")
                    teamArray.add(teamO)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (teamAdapter == null) {
            teamList?.addAll(teamArray)
            val layoutId = R.layout.raw_team_search
            teamAdapter = SearchTeamAdapter(layoutId, teamList, activity, true)
            teamAdapter?.setEnableLoadMore(true)
            teamAdapter?.showInsightsIcon = mainSearchType.equals("cricInsights")
            requireView().findViewById<RecyclerView>(R.id.rvMatches).adapter = teamAdapter
            requireView().findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)

                    if (view != null) {
                        when (view.id) {
                            R.id.tvMembers -> {
                                showTeamVerification(teamAdapter?.data?.get(position), false)
                            }

                            else -> {
                            }
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                    if (adapter != null && adapter.data.size > 0) {
                        // In cricInsights mode the team id goes to openInsightsScreen; otherwise
                        // it goes to TeamDetailProfileActivity as a string extra.
                        if (mainSearchType.equals("cricInsights")) {
                            openInsightsScreen(
                                (adapter.data as ArrayList<Team>)[pos].pk_teamID,
                                ""
                            )
                        } else {
                            val intent = Intent(activity, TeamDetailProfileActivity::class.java)
                            intent.putExtra("teamId", "${(adapter.data as ArrayList<Team>)[pos].pk_teamID}")
                            startActivity(intent)
                        }
                    }
                }

            })
            teamAdapter?.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rvMatches))

            if (lastResponse != null) {
                if (!lastResponse!!.hasPage()) {
                    teamAdapter?.loadMoreEnd(true)
                }
            }
        } else if (isRefresh) {

            teamAdapter?.data?.clear()
            teamList?.clear()

            teamList?.addAll(teamArray)
            teamAdapter?.setNewData(teamArray)
            teamAdapter?.setEnableLoadMore(true)
        } else {
            teamAdapter?.addData(teamArray)
            teamAdapter?.loadMoreComplete()
        }
        if (lastResponse != null) {
            if (lastResponse!!.hasPage()) {
                if (lastResponse!!.getPage().nextPage == 0L) teamAdapter?.loadMoreEnd(true)
            }
        }

        dataLoaded = true
        isLoading = false
        emptyViewVisibility(teamList.isNullOrEmpty(), getString(R.string.search_error))
    }

    /**
     * Handle tournament list
     *
     * @param jsonArray tournaments from the search response
     * @param isRefresh true to replace the current list instead of appending to it
     * @param b true to return the chosen tournament to the calling activity
     */
    fun setTournamentData(jsonArray: JSONArray?, isRefresh: Boolean, b: Boolean) {
        // Shows tournaments (code 3) with TournamentAdapter, following setAcademyData's steps, and
        // passes this fragment to the adapter. With b true, a row tap returns the tournament to
        // the calling activity and finishes it; loadSearchResults passes false. The bell opens
        // notification settings for the tournament with match_id -1. The follow button promotes
        // the tournament when the user organises it and otherwise toggles it as a favourite. Both
        // need a login.
        if (!isVisible || !isAdded)
            return

        try {

            if (isRefresh) {
                tournamentList?.clear()
            }
            requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE
            if (tournamentAdapter == null) {
                requireView().findViewById<RecyclerView>(R.id.rvMatches).setPadding(
                    Utils.convertDp2Pixels(activity, 8),
                    Utils.convertDp2Pixels(activity, 4),
                    Utils.convertDp2Pixels(activity, 8),
                    Utils.convertDp2Pixels(activity, 8),
                )
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
            }
            requireView().findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
            val tournamentDataArray = ArrayList<TournamentModel>()

            // TournamentModel is built straight from each JSONObject. A JSONException at any item
            // skips the rest of the adapter steps for this reply.
            jsonArray?.let { tournamentData ->
                (0 until tournamentData.length()).forEach { index ->
                    val jsonObject = tournamentData.getJSONObject(index)
                    val model = TournamentModel(jsonObject)
                    tournamentDataArray.add(model)
                }
            }

            if (tournamentAdapter == null) {
                tournamentList?.addAll(tournamentDataArray)
                tournamentAdapter = TournamentAdapter(
                    activity,
                    R.layout.raw_tournament,
                    tournamentList,
                    this
                )
                // The bell icon shows only when the app config's isHavingNotification is 1; a null
                // config hides it.
                tournamentAdapter?.showNotificationIcon = NorviRex.getInstance().yourAppConfig?.isHavingNotification==1
                tournamentAdapter?.isInsights = mainSearchType.equals("cricInsights")
                tournamentAdapter?.setEnableLoadMore(true)
                requireView().findViewById<RecyclerView>(R.id.rvMatches).adapter = tournamentAdapter
                requireView().findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        val model = tournamentAdapter?.data?.get(position)
                        if (model != null) {
                            if (view != null && view.id == R.id.imgNotification) {
                                if (NorviRex.getInstance().isLoggedOut) {
                                    activity.showBottomWarningBar(getString(R.string.please_login_msg))
                                    return
                                }

                                if (adapter != null && adapter.data.size > 0) {
                                    val intent = Intent(activity, NotificationSettingsActivityKt::class.java)
                                    intent.putExtra("match_id", -1)
                                    intent.putExtra("tournament_id", model.getTournamentId())
                                    intent.putExtra("type", "tournaments")
                                    // canChagne is false for a tournament of type 3.
                                    intent.putExtra("canChagne",model.getType()!=3)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }

                            } else if (view != null && view.id == com.norvirex.zimbabwecricket.R.id.btnFollow) {
                                if (NorviRex.getInstance().isLoggedOut) {
                                    activity.showBottomWarningBar(getString(R.string.please_login_msg))
                                } else {
                                    // The organiser check comes first and returns, so an
                                    // organiser's tap promotes the tournament and never toggles it
                                    // as a favourite.
                                    if (tournamentAdapter!!.data[position].isOrganizer) {
                                        promoteToMarketPlace(tournamentAdapter!!.data[position].tournamentId)
                                        return
                                    }
                                    toggleTournamentFavorite(position)
                                }

                            }
                        }
                    }

                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                        // The data item is cast to TournamentModel. A null adapter leaves model
                        // null, and the tap does nothing.
                        val model = if (tournamentAdapter != null && tournamentAdapter!!.data != null) tournamentAdapter!!.data[i] as TournamentModel else null
                        if (model != null) {
                            if(b){
                                val intent = Intent()
                                // The whole model goes into the result intent, which the putExtra
                                // overload accepts only for a Parcelable or Serializable type.
                                intent.putExtra("tournaments",model)
                                activity?.setResult(Activity.RESULT_OK,intent)
                                activity?.finish()
                            } else if (mainSearchType.equals("cricInsights")) {
                                openInsightsScreen(
                                    model.tournamentId,
                                    model.name
                                )
                            } else {
                                val intentTournament = Intent(activity, TournamentMatchesActivity::class.java)
                                intentTournament.putExtra("title", model.name)
                                intentTournament.putExtra("tournamentId", model.tournamentId)
                                intentTournament.putExtra("tournament_logo", model.getLogo())
                                intentTournament.putExtra("tournament_cover", model.getCoverPhoto())
                                startActivity(intentTournament)
                            }
                        }
                    }
                })
                tournamentAdapter?.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rvMatches))
                if (lastResponse != null) {
                    if (!lastResponse!!.hasPage()) {
                        tournamentAdapter?.loadMoreEnd(true)
                    }
                }
            } else if (isRefresh) {
                tournamentAdapter?.data?.clear()
                tournamentList?.clear()

                tournamentList?.addAll(tournamentDataArray)
                tournamentAdapter?.setNewData(tournamentDataArray)
                tournamentAdapter?.setEnableLoadMore(true)
            } else {
                tournamentAdapter?.addData(tournamentDataArray)
                tournamentAdapter?.loadMoreComplete()
            }
            if (lastResponse != null) {
                if (lastResponse!!.hasPage()) {
                    if (lastResponse!!.getPage().nextPage == 0L) tournamentAdapter?.loadMoreEnd(true)
                }
            }

            dataLoaded = true
            isLoading = false

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        emptyViewVisibility(tournamentList.isNullOrEmpty(), getString(R.string.search_error))
    }

    /**
     * Sends the opposite of the tournament's current favourite state: isFavourite 1 sends 0, and
     * anything else sends 1. The reply goes to SetAsFavoriteCallback with the request, this
     * fragment, the model and the position. The call is tagged endorse-player, which onStop
     * cancels.
     */
    fun toggleTournamentFavorite(position: Int) {
        val model = if (tournamentAdapter != null && tournamentAdapter!!.data != null) tournamentAdapter!!.data[position] as TournamentModel else null
        if (model != null) {
            val request = SetTournametAsFavoriteRequest(model.getTournamentId(), if (model.getIsFavourite() == 1) 0 else 1)
            ApiCallManager.enqueue("endorse-player", NorviRex.apiService.setTournamentAsFavorite(Utils.udid(activity), NorviRex.getInstance().accessToken2, request),
                SetAsFavoriteCallback(request, this, model, position))
        }
    }

    /**
     * Empty body, so this callback has no effect in this fragment.
     */
    override fun onBrandClick(marketBrandDataModel: MarketBrandDataModel) {
    }

    /**
     * Empty body; feed events passed here are ignored.
     */
    override fun onFeedEvent(
            feedId: String,
            event: String,
            marketPlaceFeed: MarketPlaceFeed
    ) {

    }

    /**
     * Likes or unlikes post e, then updates the row at position c and animates tvLike inside view
     * d. The counts change only after a successful reply and use e's state from the time of the
     * tap. A post with isLike 1 and 5 likes becomes 4 likes with isLike 0, and one with isLike 0
     * and 5 likes becomes 6 with isLike 1.
     */
    fun toggleLike(e: MarketPlaceFeed?, c: Int, d: View) {
        Logger.d("is like " + e?.isLike)
        ApiCallManager.enqueue("setMarketPlaceFeedLike", NorviRex.apiService.setMarketPlaceFeedLike(Utils.udid(activity), NorviRex.getInstance().accessToken2, e?.id, if (e?.isLike == 1) "unlike" else "like"),
                object : CallbackAdapter() {

                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // A reply that arrives after detach is dropped without changing the row.
                        if (!isAdded) {
                            return
                        }
                        if (err != null) {
                            Logger.d("err $err")
                            return
                        }
                        try {
                            // The row updates only when the reply carries a JSON object. A reply
                            // without one changes nothing.
                            val resKey = response?.jsonObject
                            resKey?.let {
                                Logger.d("setMarketPlaceFeedLike $resKey")
                                Logger.d("POSITION  $c")
                                Utils.clickViewScalAnimation(activity, d.findViewById(R.id.tvLike))
                                var curr = marketPlaceFeedAdapter?.data?.get(c)
                                // totalLikes is written before isLike flips below, so both steps
                                // read e's old isLike even when curr and e are the same object.
                                curr?.totalLikes = if (e?.isLike == 1) {
                                    e.totalLikes - 1
                                } else {
                                    (e?.totalLikes ?: 0) + 1
                                }

                                curr = marketPlaceFeedAdapter?.data?.get(c)
                                curr?.isLike = if (e?.isLike == 1) {
                                    0
                                } else {
                                    1
                                }
                                // notifyItemChanged redraws only the row at c from the updated
                                // model.
                                marketPlaceFeedAdapter?.notifyItemChanged(c)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Bookmarks or unbookmarks post e and, after a successful reply, updates the row at c and
     * animates view d. It is enqueued under the setMarketPlaceFeedLike tag, the same one
     * toggleLike uses.
     */
    fun toggleBookmark(e: MarketPlaceFeed?, c: Int, d: View) {
        Logger.d("is Bookmark " + e?.isBookmark)
        ApiCallManager.enqueue("setMarketPlaceFeedLike", NorviRex.apiService.setMarketPlaceFeedBookMark(Utils.udid(activity), NorviRex.getInstance().accessToken2, e?.id, if (e?.isBookmark == 1) "unbookmark" else "bookmark"),
                object : CallbackAdapter() {

                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }
                        if (err != null) {
                            Logger.d("err $err")
                            return
                        }
                        try {
                            val resKey = response?.jsonObject
                            resKey?.let {
                                Logger.d("setMarketPlaceFeedLike $resKey")
                                Logger.d("POSITION  $c")
                                Utils.clickViewScalAnimation(activity, d)
                                var curr = marketPlaceFeedAdapter?.data?.get(c)
                                curr?.isBookmark = if (e?.isBookmark == 1) {
                                    0
                                } else {
                                    1
                                }

                                curr = marketPlaceFeedAdapter?.data?.get(c)
                                // curr is the same object as e when the adapter's data at c has
                                // not changed since the tap. In that case e.isBookmark already
                                // holds the flipped value, so a post that was just bookmarked gets
                                // isViewSavedCollection true and an unbookmarked one gets false.
                                curr?.isViewSavedCollection = e?.isBookmark == 1 || false
                                marketPlaceFeedAdapter?.notifyItemChanged(c)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Empty body; sponsor card callbacks are ignored here.
     */
    override fun onCardView(sponsorPromotion: SponsorPromotion?) {
    }

    // Shares the view directly, or asks for storage permission first when it has not been granted.
    fun shareWithStoragePermission(view: View?) {
        if (view == null) return
        // Before Android 6.0, storage permission is granted at install time, so the card is shared
        // at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openShareIntent(view)
        } else {
            val permissionCheck =
                    activity?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) }
            // A null activity leaves permissionCheck null, which is not GRANTED, so the dialog
            // path is taken.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // The dialog's positive action calls requestStoragePermission with the same view.
                // The answer arrives in onRequestPermissionsResult.
                Utils.showNewPermission(activity, R.drawable.files_graphic,
                        getString(R.string.permission_title),
                        getString(R.string.file_permission_msg),
                        getString(R.string.im_ok),
                        getString(R.string.not_now), { requestStoragePermission(view) }, false)
            } else {
                openShareIntent(view)
            }
        }
    }

    /**
     * From the storage dialog: keeps the card to share and asks for the permission; the answer
     * (request 102) shares centerCardView in onRequestPermissionsResult.
     */
    private fun requestStoragePermission(view: View) {
        // Stored so that onRequestPermissionsResult, which receives no view, can share this card.
        centerCardView = view
        // Fragment.requestPermissions delivers the answer to this fragment's
        // onRequestPermissionsResult with code 102.
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
    }

    /** Notification nudge: "Sure" opens the notification settings, "Not now" holds the nudge back a while. */
    private fun onNotificationDialogClick(view: View) {
        when (view.id) {
            R.id.btnPositive -> AppUtils.openNotificationSettings(activity)
            R.id.btnNegative -> SharedPrefs.getInstance(activity, PrefKeys.APP_PREFS)
                .putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
        }
    }

    /**
     * Shows the follow-tournament notification nudge with the tournament name in its message.
     * Button taps go to onNotificationDialogClick.
     */
    fun showNotificationPermissionAlert(tournamentName: String?) {
        Utils.ShowPermissionAlertCustom(
                activity,
                R.drawable.ic_notification_nudge,
                getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_tournament, tournamentName),
                getString(R.string.sure),
                getString(R.string.not_now)
        ) { view -> onNotificationDialogClick(view) }
    }

}

/**
 * String codes for the search categories. They are compared with == against searchType and sent to
 * globalSearchAll as the type argument. The codes run from 1 to 15 without gaps, and
 * loadSearchResults routes some codes to a shared list handler.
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
