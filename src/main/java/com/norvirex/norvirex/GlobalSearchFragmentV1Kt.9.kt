package com.norvirex.norvirex

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.SponsorPromotion
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

class GlobalSearchFragmentV1Kt : Fragment(),
        BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.MarketPlaceItemClickListener,
        SponsorImpressionListener {

    var bookGroundAdapter: BookGroundAdapter? = null
    var cricketShopAdapter: CricketShopAdapter? = null
    var tournamentOrganizerAdapter: TournamentOrganizerAdapter? = null
    var streamProviderAdapter: StreamProviderAdapter? = null
    var associationAdapter: AssociationAdapter? = null

    private var emptyFlag = false

    private var teamList: ArrayList<Team>? = java.util.ArrayList()
    private var groundList: ArrayList<BookGroundModel>? = java.util.ArrayList()

    companion object {
        // searchType is set directly on the new instance rather than passed through an arguments
        // bundle.
        fun newInstance(searchType: String?): GlobalSearchFragmentV1Kt {
            val f = GlobalSearchFragmentV1Kt()
            f.searchType = searchType
            return f
        }
    }

    override fun onFeaturedBrandClick(marketBrandDataModel: MarketBrandDataModel?) {
    }

    override fun onFeedView(
            s: String?,
            type: String?,
            item: MarketPlaceFeed?
    ) {

    }

    fun toggleLike(e: MarketPlaceFeed?, c: Int, d: View) {
        Logger.d("is like " + e?.isLike)
        // An isLike of 1 means liked, so the request asks for "unlike". Any other value, including
        // a null item, asks for "like".
        ApiCallManager.enqueue("setMarketPlaceFeedLike", NorviRex.apiService.setMarketPlaceFeedLike(Utils.udid(activity), NorviRex.getInstance().accessToken2, e?.id, if (e?.isLike == 1) "unlike" else "like"),
                object : CallbackAdapter() {

                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // The response can arrive after the fragment is detached. Returning here
                        // keeps activity and the adapter untouched.
                        if (!isAdded) {
                            return
                        }
                        // On an error the item keeps its old like state and the row is not
                        // redrawn.
                        if (err != null) {
                            Logger.d("err $err")
                            return
                        }
                        try {
                            val resKey = response?.jsonObject
                            // The local item is changed only when the response carries a JSON
                            // object.
                            resKey?.let {
                                Logger.d("setMarketPlaceFeedLike $resKey")
                                Logger.d("POSITION  $c")
                                Utils.clickViewScalAnimation(activity, d.findViewById(R.id.tvLike))
                                // c is the position captured when the user tapped, and it is read
                                // again from the adapter's data when the response arrives.
                                var curr = marketPlaceFeedAdapter?.data?.get(c) as MarketPlaceFeed?
                                curr?.totalLikes = if (e?.isLike == 1) {
                                    e.totalLikes - 1
                                } else {
                                    e?.totalLikes ?: 1
                                }

                                curr = marketPlaceFeedAdapter?.data?.get(c) as MarketPlaceFeed?
                                curr?.isLike = if (e?.isLike == 1) {
                                    0
                                } else {
                                    1
                                }
                                // Only row c is redrawn, not the whole list.
                                marketPlaceFeedAdapter?.notifyItemChanged(c)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    fun toggleBookmark(e: MarketPlaceFeed?, c: Int, d: View) {
        Logger.d("is Bookmark " + e?.isBookmark)
        // Same rule as likes: an isBookmark of 1 sends "unbookmark", and anything else sends
        // "bookmark".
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
                                // The whole tapped view is animated here, while likes animate only
                                // its tvLike child.
                                Utils.clickViewScalAnimation(activity, d)
                                var curr = marketPlaceFeedAdapter?.data?.get(c) as MarketPlaceFeed?
                                curr?.isBookmark = if (e?.isBookmark == 1) {
                                    0
                                } else {
                                    1
                                }

                                curr = marketPlaceFeedAdapter?.data?.get(c) as MarketPlaceFeed?
                                curr?.isViewSavedCollection = e?.isBookmark == 1 || false
                                marketPlaceFeedAdapter?.notifyItemChanged(c)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    override fun onCardView(sponsorPromotion: SponsorPromotion?) {
    }

    // Shares the view directly, or asks for storage permission first when it has not been granted.
    fun shareWithStoragePermission(view: View?) {
        if (view == null) return
        // Before API 23 storage permission is granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openShareIntent(view)
        } else {
            // This is null when the fragment has no activity. Null is not PERMISSION_GRANTED, so
            // the permission dialog path is taken.
            val permissionCheck =
                    activity?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) }
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // The dialog's positive action requests the permission for the same view.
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

    fun showNotificationPermissionAlert(tournamentName: String?) {
        // tournamentName fills the message's format argument. A null name is formatted as the text
        // "null".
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
