package com.norvirex.norvirex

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
import com.norvirex.android.util.CommonUtilsKt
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

class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
    internal var searchLoadMore: SearchLoadMore? = null
    private var dataLoaded = false
    private var lastResponse: BaseResponse? = null
    private var isLoading = false
    private var centerCardView: View? = null
    private var shareOnWhatsApp = false

    private var teamAdapter: SearchTeamAdapter? = null
    private var playerAdapter: SearchPlayerAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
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
    private var teamList: ArrayList<Team>? = ArrayList()
    private var players: ArrayList<Player>? = ArrayList()
    internal var marketPlaceFeedList: ArrayList<MarketPlaceFeed> = ArrayList()
    private var tournamentList: ArrayList<TournamentModel>? = ArrayList()
    private var matches: ArrayList<MultipleMatchItem>? = ArrayList()
    private var groundList: ArrayList<BookGroundModel>? = ArrayList()
    private var coachList: ArrayList<BookCoachModel>? = ArrayList()
    private var shopList: ArrayList<CricketShopsModel>? = ArrayList()
    private var streamProviderList: ArrayList<StreamProviderModel>? = ArrayList()
    private var associationList: ArrayList<AssociationModel>? = ArrayList()

    /**
     * Holds the numeric codes "1" to "15" as strings. endLoadMoreForType shows which adapter each
     * code drives.
     */
    internal var searchType: String? = ""
    internal var mainSearchType: String? = ""
    internal var searchTerm: String? = ""
    private var postSubtitle: String? = ""
    private var postTitle: String = ""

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

    private fun promoteToMarketPlace(serviceId: Int) {
        // The helper needs a live activity, so a detached fragment returns without calling it.
        if (!isAdded || activity == null)
            return

        activity?.let {
            CommonUtilsKt.promoteServiceToMarket(
                it,
                serviceId,
                "tournament",
                object : CheckCanPostOnMarketPlaceInterface {
                    override fun onCheckCanPostResponse(canPostOnMarketPlace: Boolean) {
                    }
                }
            )
        }
    }


    /**
     * Maps each searchType code to the adapter that lists it. Several codes share one adapter: 4
     * and 5 use the matches adapter, 6, 11 and 12 the umpire adapter, and 14 and 15 the
     * association adapter. Any other code ends nothing.
     */
    private fun endLoadMoreForType() {
        if (searchType == "2") {
            if (playerAdapter != null)
                // true is the adapter's gone flag, so the load-more footer is removed rather than
                // left showing an end state.
                playerAdapter?.loadMoreEnd(true)
        } else if (searchType == "1") {
            if (teamAdapter != null)
                teamAdapter?.loadMoreEnd(true)
        } else if (searchType == "3") {
            if (tournamentAdapter != null)
                tournamentAdapter?.loadMoreEnd(true)
        } else if (searchType == "4" || searchType == "5") {
            if (matchesAdapter != null)
                matchesAdapter?.loadMoreEnd(true)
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

    fun emptyViewVisibility(visible: Boolean, message: String?) {
        try {
            // requireView can still throw while the fragment is added but its view is gone. The
            // catch below covers that case.
            if (!isAdded) return
            // The cast throws if the parent of viewEmpty is not a RelativeLayout. The surrounding
            // catch swallows that and leaves the view unchanged. Centring and zero margins are
            // reapplied on every call.
            val params =
                requireView().findViewById<View>(R.id.viewEmpty).layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            params.setMargins(0, 0, 0, 0)

            requireView().findViewById<View>(R.id.viewEmpty).layoutParams = params
            if (!visible) {
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE

                requireView().findViewById<AppCompatImageView>(R.id.ivImage)
                    .setImageResource(R.drawable.ic_search_gray_100)
                requireView().findViewById<TextView>(R.id.tvTitle).text = message
                requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE

                // Insights with no search term swap the image for Share and Invite buttons. It
                // returns early, so the button reset below is skipped.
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
                // Reached for every other visible state. It hides the buttons that an earlier
                // insights call may have shown.
                requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.btnAction).visibility = View.GONE
                requireView().findViewById<Button>(R.id.btnActionSecondary).visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun createShareBitmap(view: View): Bitmap? {
        try {
            // Throws IllegalArgumentException when the view has not been laid out and its width or
            // height is 0. The catch below then makes the method return null.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val bitmapTwitter =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            view.draw(canvas)
            val bitmapDetail = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvaDetail = Canvas(bitmapDetail)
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
            // With CENTER alignment the x coordinate is the middle of the text, so half the strip
            // width centres it. 30 is the baseline, not the top of the text.
            canvaDetail.drawText(
                getString(R.string.website_link),
                (canvaDetail.width / 2).toFloat(), 30f, paint
            )
            // Height is the view snapshot plus the logo plus the 80 px detail strip. With a 100 px
            // logo and a 500 px view the canvas is 680 px tall: the logo sits at y 10, the
            // snapshot at y 120, the strip from y 630, and the website text baseline lands at y
            // 660.
            val cs =
                Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + bitmapTwitter.height + bitmapDetail.height,
                    Bitmap.Config.ARGB_8888
                ) // this creates a MUTABLE bitmap
            val comboImage = Canvas(cs)
            // The !! throws when the fragment has no activity. That is caught below as well, so
            // null is returned instead of a partly drawn image.
            comboImage.drawColor(activity?.let { ContextCompat.getColor(it, R.color.white) }!!)
            // Centres the logo over the snapshot. For a 1080 px wide view and a 200 px logo it
            // starts at x 440.
            comboImage.drawBitmap(
                bitmapTwitter,
                (bitmap.width / 2 - bitmapTwitter.width / 2).toFloat(),
                10f,
                null
            )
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
                // The reply can arrive after the fragment is detached. getString and activity
                // below need it attached, so nothing further runs in that case.
                if (!isAdded) return
                Utils.hideProgress(progressHUD)
                // On an error the user sees a warning bar and no dialog opens.
                if (err != null) {
                    Logger.d("getTeamPlayer err $err")
                    CommonUtilsKt.showBottomWarningBar(
                        activity,
                        getString(R.string.no_team_players)
                    )
                    return
                }

                // The cast throws if data is null or not a Gson JsonArray. It sits outside the
                // try, and the try only catches JSONException.
                val jsonArray = response?.data as JsonArray
                try {
                    Logger.d("getTeamPlayer $jsonArray")
                    val playerList = arrayListOf<Player>()
                    // Re-parsed through its string form so that each element is an org.json
                    // JSONObject, the type the Player constructor takes here.
                    val players = JSONArray(jsonArray.toString())

                    (0 until players.length()).forEach { playerObject ->
                        val player = players.getJSONObject(playerObject)
                        playerList.add(
                            Player(
                                player, false
                            )
                        )
                    }

                    val ft = activity?.supportFragmentManager?.beginTransaction()
                    val prev =
                        activity?.supportFragmentManager?.findFragmentByTag(getString(R.string.verify))
                    if (prev != null) {
                        ft?.remove(prev)
                    }
                    ft?.addToBackStack(null)
                    val fragment = TeamVerificationFragment.newInstance(team, playerList, isEdit)
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    activity?.supportFragmentManager?.let {
                        // show() commits its own transaction under the verify tag, the same tag
                        // looked up above.
                        fragment.show(it, getString(R.string.verify))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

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
                    // Same detach guard as the team lookup. A late reply after the fragment leaves
                    // changes nothing.
                    if (!isAdded) return
                    Utils.hideProgress(progressHUD)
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
         * searchType is kept in a plain field, not in arguments. A fragment the system recreates
         * therefore starts with searchType at its default empty string.
         */
        fun newInstance(searchType: String?): GlobalSearchFragmentV1Kt {
            val fragment = GlobalSearchFragmentV1Kt()
            fragment.searchType = searchType
            return fragment
        }
    }
}
