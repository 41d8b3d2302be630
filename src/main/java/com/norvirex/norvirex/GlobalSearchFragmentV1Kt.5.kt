package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.BookUmpireAdapter
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.norvirex.norvirex.search.SearchPlayerAdapter
import org.json.JSONArray
import org.json.JSONException

/**
 * Search results fragment. It shows market place posts in rvMatches and pages them in through the
 * adapter's load-more callback.
 */
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener,SponsorImpressionListener{
    /**
     * Cleared after a page has been parsed without a JSONException.
     */
    internal var isLoading = false
    internal var dataLoaded = false

    var lastResponse: BaseResponse? = null
    var players: ArrayList<Player>? = ArrayList()

    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    internal var marketPlaceFeedList: ArrayList<MarketPlaceFeed> = ArrayList()

    var centerCardView: View? = null
    var searchPlayerAdapter: SearchPlayerAdapter? = null
    var myMatchesAdapter: MyMatchesAdapter? = null
    var bookUmpireAdapter: BookUmpireAdapter? = null
    var bookGroundAdapter: BookGroundAdapter? = null
    var cricketShopAdapter: CricketShopAdapter? = null
    var tournamentOrganizerAdapter: TournamentOrganizerAdapter? = null
    var flag = false
    var bookGroundList: ArrayList<BookGroundModel>? = ArrayList()
    var postSubtitle: String? = ""
    var postTitle: String = ""


    /**
     * Sets the market place data.
     *
     * @param data The data to be set to the market place list.
     * @param isRefresh A boolean indicating whether the list should be refreshed or not.
     */
    fun setMarketPlaceData(data: JSONArray?, isRefresh: Boolean) {
        // Bail out before touching view!! or getString, which need the fragment attached and its
        // view present.
        if (!this.isVisible || !this.isAdded) {
            return
        }
        var isError = false
        try {
            // On refresh the old rows are dropped before the new page is parsed, so the two pages
            // never mix.
            if (isRefresh)
                marketPlaceFeedList.clear()

            view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE

            // A null adapter marks the first load, so padding and the layout manager are set only
            // once.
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
                    // A non-object element throws JSONException. The loop stops, the catch below
                    // runs, and the progress bar is still hidden.
                    val jsonObject = data.getJSONObject(i)
                    val playerData = MarketPlaceFeed(jsonObject)
                    // Entries whose itemType is 0 are skipped and never shown.
                    if (playerData.itemType != 0) {
                        marketPlaceFeedArrayList.add(playerData)
                    }
                    i++
                }
            }

            // First page: build the adapter and attach the click and load-more listeners once.
            // Later pages only add to or replace its data.
            if (marketPlaceFeedAdapter == null) {
                marketPlaceFeedList.addAll(marketPlaceFeedArrayList)
                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this, marketPlaceFeedList)
               marketPlaceFeedAdapter?.isSearch = true
                marketPlaceFeedAdapter?.setEnableLoadMore(true)
                view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = marketPlaceFeedAdapter

                /* Click on child for like, bookmark, share and cities, click on item for post detail */
                view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        if (marketPlaceFeedAdapter == null) return
                        // The position indexes the adapter's data, which is the list the user
                        // sees.
                        val marketPlaceFeed = marketPlaceFeedAdapter?.data?.get(position)

                        when (view?.id) {
                            /* Like the post when a user clicks on the heart*/
                            R.id.layLike -> {
                                // Guests get a login prompt instead of a like. The same rule
                                // applies to bookmarks.
                                if (NorviRex.getInstance().isLoggedOut) {
                                    activity?.let {
                                        showBottomWarningBar(
                                            it,
                                            getString(R.string.please_login_msg)
                                        )
                                    }
                                } else toggleLike(marketPlaceFeed, position, view)

                            }
                            /* Bookmark the post when a user clicks on the bookmark*/
                            R.id.imgBookMark -> {
                                if (NorviRex.getInstance().isLoggedOut) {
                                    activity?.let {
                                        showBottomWarningBar(
                                            it,
                                            getString(R.string.please_login_msg)
                                        )
                                    }
                                } else toggleBookmark(marketPlaceFeed, position, view)
                            }
                            /* Share own post on WhatsApp, otherwise contact the seller */
                            R.id.layAction -> {
                                // Guests can only contact the seller. A signed-in user shares only
                                // when the post's seller id matches their own.
                                if (NorviRex.getInstance().isLoggedOut) {
                                    contactSeller(marketPlaceFeed)
                                } else {
                                    val userId = NorviRex.getInstance().currentUser.sellerId
                                    // A post with no seller id counts as someone else's, so it
                                    // goes to contactSeller.
                                    val isOwnPost = marketPlaceFeed?.marketPlaceData?.sellerId?.let {
                                        userId == it
                                    } ?: false

                                    if(isOwnPost){
                                        // Marks this share as the WhatsApp one, unlike the general
                                        // share under layShare.
                                        isShareOnWhatsApp = true
                                        postSubtitle =
                                            "https://app.example/market-place/${marketPlaceFeed?.marketPlaceId}/${marketPlaceFeed?.marketPlaceData?.title}"
                                        // The card view is captured for the shared image. The
                                        // share runs only when this view is found for the row.
                                        centerCardView =
                                            adapter?.getViewByPosition(this@GlobalSearchFragmentV1Kt.view!!.findViewById<RecyclerView>(R.id.rvMatches), position, R.id.layCenterCard)
                                        postTitle = marketPlaceFeed?.marketPlaceData?.title.orEmpty()
                                        if (centerCardView != null) {
                                            Utils.clickViewScalAnimation(
                                                activity,
                                                view?.findViewById(com.norvirex.zimbabwecricket.R.id.tvShare)
                                            )
                                            // Spaces in the title become hyphens in the path. For
                                            // example, "Bat for sale" becomes "Bat-for-sale".
                                            postSubtitle = postSubtitle?.replace(" ", "-")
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
                            com.norvirex.zimbabwecricket.R.id.cvCity -> {
                                /* To show all cities assigned to the post*/
                                val cities = marketPlaceFeed?.marketPlaceData?.cities

                                if (cities != null)
                                    // Expanding only applies to posts with more than one city.
                                    if (cities.size ?: 0 > 1) {
                                        marketPlaceFeed?.isShowAllCities = true
                                        marketPlaceFeedAdapter?.notifyItemChanged(position)
                                    }
                            }
                            com.norvirex.zimbabwecricket.R.id.rvCities -> {
                                /* To collapse the cities assigned to the post*/
                                val cities = marketPlaceFeed?.marketPlaceData?.cities
                                if (cities != null)
                                    // Collapsing also needs more than one city, so it mirrors the
                                    // expand rule above.
                                    if (cities.size ?: 0 > 1) {
                                        marketPlaceFeed?.isShowAllCities = false
                                        marketPlaceFeedAdapter?.notifyItemChanged(position)
                                    }
                            }
                        }
                    }

                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        if (marketPlaceFeedAdapter == null) return
                        val marketPlaceFeed = marketPlaceFeedAdapter?.data?.get(position)
                        val intent = Intent(activity, MarketPlacePostDetailActivity::class.java)
                        intent.putExtra("market_place_id", marketPlaceFeed?.marketPlaceId)
                        startActivity(intent)
                        // The slide animation runs after startActivity so it applies to the detail
                        // screen's transition.
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                })

                /*Start loading next page when scroll reaches at the end of current page*/
                marketPlaceFeedAdapter?.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rvMatches))

                /*If response has no pagination then set full loaded value as pagination flag*/
            if (lastResponse != null) {
                // A response without paging info is the whole result, so load-more is closed at
                // once.
                if (!lastResponse!!.hasPage()) {
                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                }
            }
        } else {
            // A refresh replaces every row. Load-more is enabled again because an earlier
            // loadMoreEnd may have closed it.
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
                // Resets the adapter's loading state so the next scroll to the end can ask for
                // another page.
                marketPlaceFeedAdapter?.loadMoreComplete()
            }
        }

        /*When the next page is 0 it means this is the last page and we dont have any other data in the list,
                    so set full loaded value as pagination flag */
        if (lastResponse?.hasPage() == true) {
            // A next page of 0 means this was the last page, so no further load-more is offered.
            if (lastResponse!!.page.nextPage == 0L) {
                marketPlaceFeedAdapter?.loadMoreEnd(true)
            }
        }

        // Reached only when the whole page parsed without a JSONException.
        dataLoaded = true
        isLoading = false
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    // Runs whether or not parsing threw, so the spinner never stays on screen.
    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

    // The empty message is shown when no posts are held.
    emptyViewVisibility(marketPlaceFeedList.isEmpty() || isError, getString(R.string.search_error))

}

}
