package com.norvirex.norvirex

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.booking.BookUmpireAdapter
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt
import com.norvirex.norvirex.marketplace.SellerProfileActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel

import org.json.JSONArray
import org.json.JSONException

/**
 * Search results screen. It takes load-more requests from its adapters, marketplace post clicks
 * and sponsor impressions.
 */
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
    var lastResponse: BaseResponse? = null
    var isLoading = false
    var emptyFlag = false
    var centerCardView: View? = null
    var shareOnWhatsApp = false
    var matchesAdapter: MyMatchesAdapter? = null
    var umpireAdapter: BookUmpireAdapter? = null
    var coachAdapter: BookCoachAdapter? = null
    var dataLoaded = false

    var teamList: ArrayList<Team>? = ArrayList()
    var players: ArrayList<Player>? = ArrayList()
    var tournamentList: ArrayList<TournamentModel>? = ArrayList()
    var matches: ArrayList<MultipleMatchItem>? = ArrayList()
    var groundList: ArrayList<BookGroundModel>? = ArrayList()
    var coachList: ArrayList<BookCoachModel>? = ArrayList()

    var mainSearchType: String? = ""
    var postTitle = ""
    var postSubtitle: String? = ""

    /**
     * Request code 102 covers only the storage permission. Other codes fall straight through to
     * super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Storage permission asked for before sharing a post image
        if (requestCode == 102) {
            val permissionState = activity?.let {
                ContextCompat.checkSelfPermission(it, "android.permission.WRITE_EXTERNAL_STORAGE")
            }
            // A detached fragment gives a null state, which is treated the same as a denial.
            if (permissionState == null || permissionState != PackageManager.PERMISSION_GRANTED) {
                activity?.let {
                    it.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            } else {
                // The share starts from the stored centerCardView, because the click that asked
                // for permission has already returned.
                openShareIntent(centerCardView)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Each request tag this screen can start is cancelled here, so no response for them is handled
     * once the fragment has stopped.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvMatches = requireView().findViewById<RecyclerView>(R.id.rvMatches)
        // The values below are raw pixels. setAcademyData later swaps them for dp-based padding.
        rvMatches.isNestedScrollingEnabled = false
        rvMatches.setPadding(16, 16, 16, 16)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false

        requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // A new view starts with empty team, player, tournament and match lists.
        teamList = ArrayList()
        players = ArrayList()
        tournamentList = ArrayList()
        matches = ArrayList()

        activity?.let {
            requireView().findViewById<RelativeLayout>(R.id.layRoot)
                .setBackgroundColor(ContextCompat.getColor(it, R.color.background_color))
        }

        // This needs an attached activity with an intent. Otherwise the !! throws.
        if (activity?.intent?.hasExtra("extra_search_type")!!) {
            mainSearchType = activity?.intent?.extras?.getString("extra_search_type", "")
        }

        setupActionButtons()
    }

    /**
     * With no card view, nothing is shared and no error is shown.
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

        // The WhatsApp path shares straight away. Otherwise a share bottom sheet is shown with the
        // image and caption.
        if (shareOnWhatsApp) {
            Utils.startShareOnWhatsApp(activity, bitmap, caption)

        } else {
            val title = getString(R.string.market_place)
            val frgShareBottomSheet: Fragment = ShareBottomSheetFragment.newInstance(bitmap)
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", caption)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "NewsFeed share")
            args.putString("extra_share_content_name", title)
            frgShareBottomSheet.arguments = args

            // The sheet is only added while attached. commitAllowingStateLoss lets it commit even
            // after the state has been saved.
            if (isAdded) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(frgShareBottomSheet, frgShareBottomSheet.tag)
                transaction.commitAllowingStateLoss()
            }


        }
    }

    fun contactSeller(marketPlaceFeeds: MarketPlaceFeed?) {
        // contactType is matched case-insensitively. A null feed, null data or unknown type
        // matches no branch, and nothing happens.
        if (marketPlaceFeeds?.marketPlaceData?.contactType.equals("CALL_ME", true)) {
            //call me
            try {
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + marketPlaceFeeds?.marketPlaceData?.countryCode + marketPlaceFeeds?.marketPlaceData?.mobile))
                // If no app can handle the dial intent, startActivity throws and the error bar is
                // shown instead.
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
                // Guest users cannot chat, so they only get a login prompt.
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
                // A null email becomes an empty recipient. Any failure to open the chooser is
                // ignored.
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
                // Website contact does nothing when the URL is empty.
                Utils.openDefaultAppBrowser(activity, marketPlaceFeeds?.marketPlaceData?.websiteUrl)
            }
        }
    }

    fun openAddUpdatePost() {
        // Guests get the guest popup instead of the add/update post screen.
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
     * This fills the coach list from JSON. isRefresh replaces the rows, and otherwise the page is
     * appended. It does nothing unless the fragment is added and visible.
     */
    fun setAcademyData(datArray: JSONArray?, isRefresh: Boolean) {
        if (!this.isVisible || !isAdded) {
            return
        }

        if (isRefresh) {
            coachList?.clear()
        }

        requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE

        val rvMatches = requireView().findViewById<RecyclerView>(R.id.rvMatches)
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)

        // Layout setup runs only on the first load, before any adapter exists.
        if (coachAdapter == null) {
            rvMatches.setPadding(0, Utils.convertDp2Pixels(activity, 4), 0, Utils.convertDp2Pixels(activity, 8))
            progressBar.visibility = View.VISIBLE
            rvMatches.layoutManager = LinearLayoutManager(activity)
        }


        rvMatches.visibility = View.VISIBLE
        val list = ArrayList<BookCoachModel>()
        if (datArray != null) {
            try {

                // A malformed entry throws out of the loop. Entries parsed before it are kept, and
                // the rest of the page is dropped.
                for (i in 0 until datArray.length()) {
                    val obj = datArray.getJSONObject(i)
                    list.add(BookCoachModel(obj))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        progressBar.visibility = View.GONE

        // The first load creates the adapter over coachList and attaches the click and load-more
        // listeners once.
        if (coachAdapter == null) {
            coachList?.addAll(list)
            coachAdapter = BookCoachAdapter(activity, R.layout.raw_book_coaching, coachList)
            coachAdapter?.setEnableLoadMore(true)
            rvMatches.adapter = coachAdapter

            rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    // The position indexes the adapter's current data, which a refresh may have
                    // replaced.
                    val data = coachAdapter?.data?.get(position) as BookCoachModel?
                    if (data != null) {
                        val nextScreenIntent = Intent(activity, CoachDetailActivity::class.java)
                        nextScreenIntent.putExtra("centerId", data.centerId)
                        nextScreenIntent.putExtra("title", data.centerName)
                        // Fixed 0.0 coordinates are passed as the location extras.
                        nextScreenIntent.putExtra("key_eco_latitude", 0.0)
                        nextScreenIntent.putExtra("key_eco_longitude", 0.0)
                        startActivity(nextScreenIntent)
                    }
                }
            })
            coachAdapter?.setOnLoadMoreListener(this, rvMatches)

            // A response with no page info means there is nothing more to load.
            if (lastResponse != null) {
                if (!lastResponse!!.hasPage()) {
                    coachAdapter?.loadMoreEnd(true)
                }
            }
        } else {

            // A refresh hands the adapter the new page and turns load-more back on. Otherwise the
            // page is appended and the spinner stops.
            if (isRefresh) {
                coachAdapter?.data?.clear()
                coachList?.clear()
                coachList?.addAll(list)

                coachAdapter?.setNewData(list)
                coachAdapter?.setEnableLoadMore(true)
            } else {
                coachAdapter?.addData(list)
                coachAdapter?.loadMoreComplete()
            }
        }

        if (lastResponse != null) {
            if (lastResponse!!.hasPage()) {
                // A nextPage of 0 marks the last page, so load-more is ended.
                if (lastResponse!!.page.nextPage == 0L) {
                    coachAdapter!!.loadMoreEnd(true)
                }
            }
        }

        dataLoaded = true
        // Clearing isLoading allows the next load-more request.
        isLoading = false

        // The empty view shows when coachList is null or holds no rows.
        emptyViewVisibility(coachList.isNullOrEmpty(), getString(R.string.search_error))
    }

}
