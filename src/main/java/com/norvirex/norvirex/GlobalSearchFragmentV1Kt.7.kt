package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.booking.BookUmpireAdapter
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.CricketShopsModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.SearchLoadMore
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shows global search results in the single rvMatches list. One of three adapters (players,
 * services, shops) is built on the first batch and then reused for refreshes and later pages. The
 * fragment is also their load-more listener.
 */
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {

    internal var searchLoadMore: SearchLoadMore? = null
    private var dataLoaded: Boolean = false
    private var lastResponse: BaseResponse? = null
    private var isLoading: Boolean = false
    internal var shareOnWhatsApp: Boolean = false
    private var playerAdapter: SearchPlayerAdapter? = null
    private var umpireAdapter: BookUmpireAdapter? = null
    private var cricketShopAdapter: CricketShopAdapter? = null
    var emptyFlag: Boolean = false
    private var players: ArrayList<Player>? = ArrayList()
    private var matches: ArrayList<MultipleMatchItem>? = ArrayList()
    private var groundList: ArrayList<BookGroundModel>? = ArrayList()
    private var coachList: ArrayList<BookCoachModel>? = ArrayList()
    private var shopList: ArrayList<CricketShopsModel>? = ArrayList()
    internal var searchType: String? = ""
    internal var mainSearchType: String? = ""
    internal var searchTerm: String? = ""

    fun setPlayerData(meamberDataArray: JSONArray?, isRefresh: Boolean) {
        // Results can arrive after the fragment is hidden or detached. requireView() below would
        // throw then, so the batch is dropped.
        if (!isVisible || !isAdded) return
        if (isRefresh) {
            players?.clear()
        }
        requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE
        // Only on the first batch: padding of 8dp at the sides and bottom and 4dp at the top, plus
        // the layout manager.
        if (playerAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvMatches).setPadding(Utils.convertDp2Pixels(activity, 8), Utils.convertDp2Pixels(activity, 4), Utils.convertDp2Pixels(activity, 8), Utils.convertDp2Pixels(activity, 8))

            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
        }
        requireView().findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE

        val playerList = ArrayList<Player>()

        // A malformed entry stops parsing, but players read before it are still shown.
        try {
            if (meamberDataArray != null) {
                for (i in 0 until meamberDataArray.length()) {
                    playerList.add(Player(meamberDataArray.getJSONObject(i), true))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (playerAdapter == null) {
            // The adapter is built over the players list itself, so that list is filled first.
            players?.addAll(playerList)
            playerAdapter = SearchPlayerAdapter(R.layout.raw_player_search, players, activity, false)
            playerAdapter?.setEnableLoadMore(true)
            playerAdapter?.isInsights = mainSearchType.equals("cricInsights")
            requireView().findViewById<RecyclerView>(R.id.rvMatches).adapter = playerAdapter
            requireView().findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    // Guards an empty list. The position indexes the adapter's current data, not
                    // playerList.
                    if (adapter != null && adapter.data.size > 0) {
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

            // A response without paging info means there is only one page, so load more is closed
            // at once. Passing true hides the end footer.
            if (lastResponse != null && !lastResponse!!.hasPage()) {
                playerAdapter?.loadMoreEnd(true)
            }
        } else {
            // A refresh replaces the contents and re-enables load more, which loadMoreEnd may have
            // switched off. Otherwise the batch is appended and the pending load-more state is
            // released.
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
        // A nextPage of 0 marks the last page. This is checked after every batch, the first
        // included.
        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
            playerAdapter!!.loadMoreEnd(true)
        }
        isLoading = false
        dataLoaded = true
        // The empty message depends on the players list, not on the batch just parsed.
        val isEmpty = players.isNullOrEmpty()
        emptyViewVisibility(isEmpty, getString(R.string.search_error))
    }

    fun setServicesData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded) return
        // Unlike setPlayerData, this try wraps the whole update. A JSONException on any entry
        // drops the batch and skips the adapter update and the isLoading and dataLoaded reset. The
        // spinner is still hidden and the empty state re-evaluated after the catch.
        try {

            if (isRefresh) {
                // Cleared even on the first batch, so the adapter built below starts from this
                // batch only.
                groundList?.clear()
            }
            requireView().findViewById<TextView>(R.id.txt_error).visibility = View.GONE

            if (umpireAdapter == null) {
                // Service and shop rows use no side padding, only 4dp top and 8dp bottom.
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

                // searchType "12", "6" and "11" select the row title. Any other value leaves it
                // empty.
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
                        // The row is read from umpireAdapter's data, not from the adapter passed
                        // to the callback.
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
                            // ServicesProfileActivity receives the service id under the
                            // "ecosystemId" key.
                            intent.putExtra("ecosystemId", groundModel.serviceId)
                            startActivity(intent)
                        }
                    }
                })

                umpireAdapter?.setOnLoadMoreListener(this, requireView().findViewById(R.id.rvMatches))

                // Same rule as for players: no paging info closes load more right after the
                // adapter is built.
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
            // Same last-page rule as for players, checked after every batch.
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
            // Each entry is re-serialised and mapped with Gson. A JSONException keeps the shops
            // read before it.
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
            // shopList is set at declaration and only cleared, never set to null, so the !! holds
            // here.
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
                // As with players, a refresh swaps in the new batch and re-enables load more.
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
        // Same last-page rule: nextPage 0 ends loading after any batch.
        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
            cricketShopAdapter!!.loadMoreEnd(true)
        }
        isLoading = false
        dataLoaded = true
        // Emptiness is judged on shopList, the list the adapter was first built over.
        val isEmpty = shopList.isNullOrEmpty()
        emptyViewVisibility(isEmpty, getString(R.string.search_error))
    }
}
