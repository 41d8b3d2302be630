package com.norvirex.norvirex

import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.StreamProviderModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Search results screen that fills one RecyclerView (rvMatches) with associations, grounds or live
 * stream providers. Each result type keeps its own adapter and list and pages through results with
 * load-more.
 */
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
    private var emilVerificationListener: EmailVerificationListener? = null
    private var dataLoaded = false
    private var lastResponse: BaseResponse? = null
    private var isLoading = false
    private var fragmentVisible: Boolean = false
    private var ebSponsorshipPageAdapter: EbSponsorshipPageAdapter? = null
    private var bannerAdapter: BannerAdapter? = null
    private var bookGroundAdapter: BookGroundAdapter? = null
    private var streamProviderAdapter: StreamProviderAdapter? = null
    private var associationAdapter: AssociationAdapter? = null
    private var emptyFlag = false

    private var players: ArrayList<Player>? = ArrayList()
    private var groundList: ArrayList<BookGroundModel>? = ArrayList()
    private var coachList: ArrayList<BookCoachModel>? = ArrayList()
    private var streamProviderList: ArrayList<StreamProviderModel>? = ArrayList()
    private var associationList: ArrayList<AssociationModel>? = ArrayList()
    private var countDownTimerBuzz: CountDownTimer? = null
    private var cityName: String? = ""
    private var searchPosition: Int = -1

    internal var mainSearchType: String? = ""
    private var isHorizontalSearchType = ""
    private var searchTerm: String? = ""
    private var loadMoreTime: Long = 0
    private var scope: CoroutineScope? = null
    private var inflater: LayoutInflater? = null
    private var isAdScheduleSet: Boolean = false
    private var source = "feed"
    private var sponsorImpressionQueue = mutableListOf<SponsorItem>()
    private var adType = "banner"

    /**
     * Holds one sponsor view awaiting an impression report. The third constructor argument is
     * stored as adImpressionUrl and the fourth as adId, so callers must pass them in that order.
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

    fun setAssociationData(jsonArray: JSONArray?, isRefresh: Boolean) {
        // Results that arrive while the fragment is hidden or detached are dropped. This guard
        // also ensures the view is non-null for the view!! calls below.
        if (!isVisible || !isAdded)
            return
        try {
            if (isRefresh) {
                associationList?.clear()
            }
            view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE
            // Padding and layout manager are set only once, when the first page builds the
            // adapter. The progress bar shown here is hidden again after parsing.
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
                        // position indexes the adapter's current data, which after a refresh is
                        // the list passed to setNewData. A null model leaves the tap ignored.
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
                // The fragment itself receives load-more requests for this list, as it does for
                // the ground and stream provider lists.
                associationAdapter!!.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rvMatches))
                // With no page information there is nothing more to fetch, so a freshly built
                // adapter starts with load-more already ended.
                if (lastResponse != null && !lastResponse!!.hasPage())
                    associationAdapter!!.loadMoreEnd(true)
            } else if (isRefresh) {
                if (associationAdapter != null) {
                    associationAdapter!!.data?.clear()
                }
                associationList?.clear()
                associationList?.addAll(tPhoto)
                // After a refresh the adapter is given tPhoto rather than associationList.
                // associationList is refilled separately so the empty check at the end still sees
                // the current rows.
                associationAdapter!!.setNewData(tPhoto)
                associationAdapter!!.setEnableLoadMore(true)
            } else {
                associationAdapter!!.addData(tPhoto)
                associationAdapter!!.loadMoreComplete()
            }
            // A nextPage of 0 marks the last page. This check must stay after the branches above,
            // because it has to switch load-more off even right after a refresh turned it back on.
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                associationAdapter!!.loadMoreEnd(true)
            }
            dataLoaded = true
            isLoading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This runs whether or not parsing threw, so the spinner never stays on after a response.
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        emptyViewVisibility(
            associationList == null || associationList!!.isEmpty(),
            getString(R.string.search_error)
        )
    }

    /**
     * There is no isAdded guard here, so this must only be called while the fragment has a view.
     * The list stays hidden until one of the set*Data methods shows it again.
     */
    fun setData(searchTerm: String, isRefresh: Boolean) {
        this.searchTerm = searchTerm
        view!!.findViewById<RecyclerView>(R.id.rvMatches).visibility = View.GONE
        loadSearchResults(null, null, isRefresh)
    }

    fun setGroundData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded)
            return
        if (isRefresh) {
            groundList?.clear()
        }
        view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE
        // Grounds and stream providers get no horizontal padding, unlike the 8dp used for
        // associations.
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
            // getJSONObject throws on the first entry that is not an object. Rows parsed before it
            // are kept, and the rest of the method still runs with them.
            try {
                for (j in 0 until jsonArray.length()) {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(j)

                    tPhoto.add(BookGroundModel(jsonObject))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Unlike the other two result types, the progress bar is hidden before the adapter is
        // built or updated.
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (bookGroundAdapter == null) {
            groundList?.addAll(tPhoto)
            bookGroundAdapter = BookGroundAdapter(activity, R.layout.raw_book_ground, groundList)
            bookGroundAdapter!!.setEnableLoadMore(true)
            // Marks ground rows as insights rows for the "cricInsights" search type. The same
            // check sends row taps to openInsightsScreen instead of the ground detail screen.
            bookGroundAdapter?.isInsights = mainSearchType.equals("cricInsights")
            view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = bookGroundAdapter
            view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    var model: BookGroundModel? = null
                    if (bookGroundAdapter != null && bookGroundAdapter!!.data != null) {
                        model = bookGroundAdapter!!.data.get(position)
                    }
                    if (model != null && view != null) {
                        // Only the contact button reacts here; it opens the row's sponsoredUrl in
                        // the in-app browser. Its id comes from the com.norvirex.zimbabwecricket
                        // R class.
                        if (view.id == com.norvirex.zimbabwecricket.R.id.btn_contact) {
                            Utils.openInAppBrowser(activity, model.sponsoredUrl)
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
            // As with associations, the adapter takes tPhoto while groundList is refilled for the
            // empty check.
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
        // isLoading is cleared so the next load-more request can go ahead. The empty view is
        // driven by groundList, not by the adapter's data.
        isLoading = false
        emptyViewVisibility(
            groundList == null || groundList!!.isEmpty(),
            getString(R.string.search_error)
        )

    }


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
                // One Gson instance serves every entry. Each JSON object is turned back into a
                // string and mapped onto StreamProviderModel.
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
                        var model: StreamProviderModel? = null
                        if (streamProviderAdapter != null && streamProviderAdapter!!.data != null) {
                            model = streamProviderAdapter!!.data.get(position)
                        }
                        if (model != null && view != null) {
                            // A tap on the picture opens the provider's logo full screen.
                            if (view.id == R.id.img_pic) {
                                Utils.showFullImage(activity, model.logo)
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
                                // The provider id is passed under the "ecosystemId" key.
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
                // As with associations, the adapter takes tPhoto while streamProviderList is
                // refilled for the empty check.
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
}
