/*
 * Shows a team's awards in a two-column grid, loaded page by page from a remote API, and lets the
 * user like or unlike an award post or share a rendered image of its card. reloadWithParams stores
 * the filters and starts a refresh-style first fetch. The adapter's load-more callback then asks
 * for later pages using the next index and datetime kept from the last response. isLoading and
 * isLoaded track whether a fetch is in flight or has finished, and they gate both load-more and
 * the progress bar. Sharing draws the tapped card into a bitmap for a bottom sheet, and liking
 * patches the row after the server answers.
 */
package app.team

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.FragmentLeaderboardBinding
import logging.Logger
import utils.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TeamAwardsData
import com.norvirex.norvirex.team.TeamAwardsAdapterKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tenbis.library.R as TenbisR
import com.luck.picture.lib.R as LuckR
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the grid
 * scrolls to its end; the listener is registered only after the adapter is created.
 */
class TeamAwardsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Holds the most recent non-error awards response. Its page block (hasPage, nextPage,
     * datetime) drives every paging decision, and it is never cleared.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Rows received so far. Its size alone decides whether the empty state is shown after a load.
     */
    var awardsList: ArrayList<TeamAwardsData> = ArrayList()

    /**
     * Set to null in onDestroyView, so each view access goes through ?. and is skipped once the
     * view is gone.
     */
    private var binding: FragmentLeaderboardBinding? = null

    /**
     * teamId is sent with every awards request and stays empty until reloadWithParams sets it.
     */
    private var teamId = ""
    private var tournamentId = ""
    private var seasonId = ""
    private var groupId = ""
    private var matchType = ""
    private var fromDate = ""
    private var toDate = ""

    /**
     * isLoading is true from the start of a fetch until its response is handled. isLoaded is false
     * over that same span and true once any outcome (error, data, empty or parse failure) has been
     * handled.
     */
    private var isLoading = false
    private var isLoaded = false
    var adapter: TeamAwardsAdapterKt? = null
    /**
     * Copied from the tapped item just before the share sheet is built, and passed as its share
     * text.
     */
    private var shareMessage: String = ""
    private var shareView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Applies 5dp padding on left, top and right with none at the bottom, so cards are inset
        // from the sides but run to the bottom edge.
        binding?.rvLeaderBoard?.setPadding(AppUtils.dpToPx(activity, 5), AppUtils.dpToPx(activity, 5), AppUtils.dpToPx(activity, 5), 0)
        binding?.rvLeaderBoard?.setBackgroundColor(ContextCompat.getColor(requireActivity(), LuckR.color.white))

        binding?.rvLeaderBoard?.layoutManager = GridLayoutManager(activity, 2)
        // A single touch listener serves the whole grid, and the position it receives indexes the
        // adapter's data list.
        binding?.rvLeaderBoard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val teamAwardsData = this@TeamAwardsFragment.adapter?.data?.get(position)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val teamAwardsData = adapter!!.data[position] as TeamAwardsData
                // The card view is looked up inside the tapped row by id. If the row cannot be
                // resolved it is null, and then nothing is animated or shared.
                if (view!!.id == R.id.layShare) {
                    shareView = adapter.getViewByPosition(binding?.rvLeaderBoard, position, R.id.lnrShareView)
                    shareMessage = teamAwardsData.shareMessage.toString()

                    if (shareView != null) {
                        AppUtils.animateView(activity, view.findViewById(R.id.tvShare))
                        shareCapturedView(shareView)
                    }
                } else if (view.id == R.id.layLike) {
                    // The action is the opposite of the current state. A value of 1 sends "unlike"
                    // and any other value, including null, sends "like".
                    val isLike: String = if (teamAwardsData.isLikedByUser == 1) {
                        "unlike"
                    } else {
                        "like"
                    }
                    // Call API for Like or Unlike current news feed
                    // Retrieve news id to like / unlike post and update object
                    likeUnlikePost(teamAwardsData, position, view, isLike)
                }
            }
        })


    }

    /**
     * With tryAgain false the empty view is only hidden and msg is ignored. With true it is shown
     * with the award image and msg, and the detail text and action button are hidden. The cast
     * assumes the empty view's parent is a RelativeLayout; any exception, a failed cast included,
     * is printed and the call does nothing more.
     */
    private fun showEmptyState(tryAgain: Boolean, msg: String) {
        try {
            if (!isAdded) return
            val params = binding?.viewEmpty?.root?.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            params.setMargins(0, 0, 0, 0)
            binding?.viewEmpty?.root?.layoutParams = params
            if (!tryAgain) binding?.viewEmpty?.root?.visibility = View.GONE else {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.award_blank_stat)
                binding?.viewEmpty?.tvTitle?.text = msg
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the share image, packs the share options into the sheet's arguments, and adds the
     * sheet through the child fragment manager only while attached. commitAllowingStateLoss lets
     * the transaction run even after state was saved.
     */
    private fun showShareSheet(view: View?) {
        if (view == null) {
            return
        }
        val utmSource: String = getString(R.string.market_place)
        // The bitmap may be null if capture failed, and it is passed on as is.
        val shareBottomSheetDialogFragment = ShareBottomSheetFragment.newInstance(captureShareBitmap(view))
        val data = Bundle()
        data.putString("extra_share_type", "image/*")
        data.putString("dialog_title", "Share via")
        data.putString("extra_share_text", shareMessage)
        data.putBoolean("extra_is_share", true)
        data.putString("extra_share_content_type", "NewsFeed share")
        data.putString("extra_share_content_name", utmSource)
        shareBottomSheetDialogFragment.arguments = data
        if (isAdded) {
            val ft = childFragmentManager.beginTransaction()
            ft.add(shareBottomSheetDialogFragment, shareBottomSheetDialogFragment.tag)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Draws the view at its current size, then composes logo, snapshot and link strip into one
     * white image. Any exception returns null, including the one createBitmap throws when the view
     * has zero width or height because it has not been laid out.
     */
    private fun captureShareBitmap(captureView: View): Bitmap? {
        try {
            val snapshotBmp = Bitmap.createBitmap(captureView.width, captureView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(snapshotBmp)
            // The logo is decoded again on each share, and its pixel size sets the vertical
            // offsets used below.
            val icon = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            captureView.draw(canvas)

            // The strip is as wide as the snapshot and 80px tall. With CENTER alignment, x at half
            // the width centres the link text, and y 30 is its baseline.
            val feedLinkBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasFeed = Canvas(feedLinkBitmap)
            val face = Typeface.createFromAsset(requireActivity().assets,
                    getString(TenbisR.string.font_sourcesans_pro_regular))
            val textPaint = Paint()
            textPaint.color = ContextCompat.getColor(requireActivity(), TenbisR.color.black_text)
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = face
            textPaint.textSize = 40f
            canvasFeed.drawText(getString(R.string.website_link), (canvasFeed.width / 2).toFloat(), 30f, textPaint)

            // The output stacks the logo, then the snapshot, then the link strip. Its height is
            // snapshot + logo + 80 + the 30px offset the strip is drawn at. For example, a 400px
            // view with a 100px logo gives 610px, so the strip ends at the bottom edge.
            val captureviewBitmap = Bitmap.createBitmap(snapshotBmp.width, snapshotBmp.height + icon.height + feedLinkBitmap.height + 30, Bitmap.Config.ARGB_8888)
            val canvasCaptureviewBitmap = Canvas(captureviewBitmap)
            // A new ARGB_8888 bitmap starts transparent, so it is filled white first; the gaps
            // between the drawn parts stay white.
            canvasCaptureviewBitmap.drawColor(ContextCompat.getColor(requireActivity(), LuckR.color.white))
            // The logo is centred 10px from the top. The snapshot starts 10px below the logo and
            // the strip 10px below the snapshot. With a 100px logo and a 400px view, the logo
            // spans 10–110, the snapshot 120–520 and the strip 530–610.
            canvasCaptureviewBitmap.drawBitmap(icon, (snapshotBmp.width / 2 - icon.width / 2).toFloat(), 10f, null)
            canvasCaptureviewBitmap.drawBitmap(snapshotBmp, 0f, (icon.height + 20).toFloat(), null)
            canvasCaptureviewBitmap.drawBitmap(feedLinkBitmap, 0f, (icon.height + snapshotBmp.height + 30).toFloat(), null)
            return captureviewBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Only filters out a null view before delegating, and showShareSheet makes the same check
     * again.
     */
    private fun shareCapturedView(sharedView: View?) {
        if (sharedView == null) {
            return
        }
        showShareSheet(sharedView)
    }

    /**
     * Sends the post's newsFeedId and the like or unlike action with the device id and access
     * token. On an error the response is only logged and the row is left as it was. The tapped
     * view is animated only after a success response that carries a JSON object.
     */
    private fun likeUnlikePost(data: TeamAwardsData, position: Int, viewItem: View, isLike: String) {
        Logger.debug("is like " + data.isLikedByUser)
        ApiClient.enqueue("like-unlike-post", NorviRex.apiService.setNewsFeedLike(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, data.newsFeedId, isLike), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Responses arriving after the fragment is detached are dropped before any view or
                // resource is touched.
                if (!isAdded) return
                if (error != null) {
                    Logger.debug("err $error")
                } else {
                    try {
                        val mainObj = response!!.jsonObject
                        if (mainObj != null) {
                            Logger.debug("pricingPlanPaymentKt $mainObj")
                            Logger.debug("POSITION  $position")
                            AppUtils.animateView(activity, viewItem.findViewById(R.id.tvLike))
                            // Patches the item at the original position only while it still holds
                            // the same post, so a list reload while the call is in flight changes
                            // no other row. The new count is taken from data.totalLikes, not from
                            // item. For example, 12 likes with isLike "like" gives 13.
                            val item = adapter?.data?.getOrNull(position)
                            if (item != null && item.newsFeedId == data.newsFeedId) {
                                item.totalLikes = if (isLike.equals("unlike", ignoreCase = true)) {
                                    data.totalLikes?.minus(1)
                                } else {
                                    data.totalLikes?.plus(1)
                                }
                                // The new flag follows the action sent, not the server reply:
                                // "like" stores 1 and anything else stores 0.
                                item.isLikedByUser = if (isLike.equals("like", ignoreCase = true)) 1 else 0
                                adapter?.notifyItemChanged(position)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * nextIndex and timestamp are null for the first page. Later pages pass the nextPage and
     * datetime of lastResponse. isPullToRefresh decides whether the result replaces the rows or is
     * appended to them.
     */
    private fun fetchChampionsAndRunnersUp(nextIndex: Long?, timestamp: Long?, isPullToRefresh: Boolean) {
        // The progress bar appears only when no fetch has completed since the last one started.
        // Appended pages therefore load without it.
        if (!isLoaded) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        isLoaded = false
        isLoading = true

        ApiClient.enqueue("getChampionAndRunnersUp", NorviRex.apiService
                .getChampionAndRunnersUp(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, teamId, nextIndex, timestamp),
                object : ApiCallback() {
                    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                        try {
                            // The !! throws once the binding is gone. The catch absorbs that so
                            // the response is still handled.
                            binding?.progressBar!!.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // On error load-more is closed, and rows already shown stay. The server
                        // message appears in the empty state only when there are no rows at all.
                        if (error != null) {
                            Logger.debug("getChampionAndRunnersUp err " + error.message)
                            isLoaded = true
                            isLoading = false
                            adapter?.loadMoreEnd(true)
                            if (awardsList.size > 0) return
                            showEmptyState(true, error.message)
                        } else {
                            // Stored before parsing, so the paging info reflects this page even if
                            // parsing then fails.
                            lastResponse = response
                            Logger.debug("getChampionAndRunnersUp $response")
                            try {
                                val jsonArray = response!!.jsonArray
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    var championsList = ArrayList<TeamAwardsData>()
                                    val gson = Gson()
                                    // A TypeToken keeps the generic element type that erasure
                                    // would drop, so Gson builds TeamAwardsData objects rather
                                    // than maps.
                                    val listType = object : TypeToken<ArrayList<TeamAwardsData>>() {}.type
                                    championsList = gson.fromJson(jsonArray.toString(), listType)
                                    // The first non-empty page creates the adapter over awardsList
                                    // and attaches it. Later pages go through the existing
                                    // adapter.
                                    if (adapter == null) {
                                        awardsList.addAll(championsList)
                                        adapter = TeamAwardsAdapterKt(R.layout.raw_team_awards, awardsList)
                                        adapter?.setEnableLoadMore(true)
                                        binding?.rvLeaderBoard?.adapter = adapter
                                        adapter?.setOnLoadMoreListener(this@TeamAwardsFragment, binding?.rvLeaderBoard)

                                        if (lastResponse != null && !lastResponse!!.hasPage()) {
                                            // There is only one page of results, so no loadmore required.
                                            adapter?.loadMoreEnd(true)
                                        }
                                    } else {
                                        // A refresh empties both lists, loads the new page and
                                        // re-enables load-more, which an earlier last page may
                                        // have closed. An ordinary load appends and marks this
                                        // load-more round complete.
                                        if (isPullToRefresh) {
                                            adapter?.data?.clear()
                                            awardsList.clear()
                                            awardsList.addAll(championsList)
                                            adapter?.setNewData(championsList)
                                            adapter?.setEnableLoadMore(true)
                                        } else {
                                            adapter?.addData(championsList)
                                            adapter?.loadMoreComplete()
                                        }
                                        if (lastResponse != null && lastResponse!!.hasPage()) {
                                            // A nextPage of 0 is treated as the last page, so the
                                            // load-more footer shows no further loading.
                                            if (lastResponse!!.page.nextPage == 0L) {
                                                adapter?.loadMoreEnd(true)
                                            }
                                        }
                                    }
                                    isLoaded = true
                                    isLoading = false
                                    // After a page with entries, the empty state follows
                                    // awardsList. On a refresh it was refilled above with the new
                                    // page, so it is never empty here.
                                    if (awardsList.size == 0) {
                                        showEmptyState(true, getString(R.string.error_book_ground))
                                    } else {
                                        showEmptyState(false, "")
                                    }
                                } else {
                                    // An empty array on refresh removes all rows. In every case
                                    // load-more is closed, and the empty state shows only when no
                                    // rows remain.
                                    if (isPullToRefresh) {
                                        adapter?.data?.clear()
                                        awardsList.clear()
                                        adapter?.notifyDataSetChanged()
                                    }
                                    isLoaded = true
                                    isLoading = false
                                    adapter?.loadMoreEnd(true)
                                    if (awardsList.size == 0) {
                                        showEmptyState(true, getString(R.string.error_book_ground))
                                    }
                                }
                                // The nextPage check runs again here so that load-more is also
                                // closed when the page holds an empty array. This line throws if
                                // no adapter exists yet, and the catch below ends the load.
                                if (lastResponse != null && lastResponse!!.hasPage()) {
                                    if (lastResponse!!.page.nextPage == 0L) {
                                        adapter!!.loadMoreEnd(true)
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                onParseFailed()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                onParseFailed()
                            }
                        }
                    }
                })
    }

    /**
     * Settles the flags the same way the error path does, but with a fixed message. The isAdded
     * check is needed because getString requires an attached context.
     */
    private fun onParseFailed() {
        isLoaded = true
        isLoading = false
        adapter?.loadMoreEnd(true)
        if (awardsList.isEmpty() && isAdded)
            showEmptyState(true, getString(R.string.error_book_ground))
    }

    /**
     * The filters are stored even when offline. The fetch runs only with a network, and it is a
     * refresh starting from the first page, so earlier rows are replaced once the response
     * arrives.
     */
    fun reloadWithParams(teamId: String, tournamentId: String, seasonId: String, groupId: String, matchType: String, fromDate: String, toDate: String) {
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.seasonId = seasonId
        this.groupId = groupId
        this.matchType = matchType
        this.fromDate = fromDate
        this.toDate = toDate
        if (AppUtils.isNetworkAvailable(activity)) fetchChampionsAndRunnersUp(null, null, true)
    }

    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        // A new page is requested only when no fetch is running, the previous one has finished,
        // and the last response reports a next page.
        if (!isLoading && isLoaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            fetchChampionsAndRunnersUp(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
        } else {
            // Otherwise load-more is ended after 1.5 seconds if no fetch is still open by then. A
            // fetch still running at that moment is left to close load-more itself.
            val handler = Handler()
            handler.postDelayed({ endLoadMoreIfLoaded() }, 1500)
        }
    }

    private fun endLoadMoreIfLoaded() {
        // The adapter exists here, because the load-more listener is registered only after the
        // adapter is created.
        if (isLoaded) adapter!!.loadMoreEnd(true)
    }

    /**
     * Cancels the awards request by its tag when the fragment stops. Like requests are not
     * cancelled, and isLoading and isLoaded are left unchanged here.
     */
    override fun onStop() {
        super.onStop()
        ApiClient.cancel("getChampionAndRunnersUp")
    }
}
