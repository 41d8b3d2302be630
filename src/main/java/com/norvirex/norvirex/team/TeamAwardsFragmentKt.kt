/*
 * Shows a team's award posts in a two-column paged list, and lets the user like a post or share a
 * post's card as an image. setData stores the filters and starts the first load. loadLeaderboard
 * fetches a page, builds the adapter on the first non-empty page, and after that replaces or
 * appends rows. onLoadMoreRequested asks for the next page using the page cursor kept from the
 * last response. The loading, load-more and empty-view paths all share loadFinished, isLoading,
 * lastResponse and teamAwardsData. Sharing runs from a row's share click through a storage
 * permission check to openShareIntent, which renders the row with captureShareImage and hands the
 * bitmap to a bottom sheet.
 */
package com.norvirex.norvirex.team

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.observablescrollview.ObservableRecyclerView
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TeamAwardsData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Registered as the adapter's load-more listener, so reaching the end of the list calls
 * onLoadMoreRequested.
 */
class TeamAwardsFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Becomes true once a request has been handled in any way: data, empty page, error or parse
     * failure. It starts false, so the spinner in loadLeaderboard shows only for the first load.
     * It also gates the next-page request and the delayed loadMoreEnd.
     */
    private var loadFinished = false
    /**
     * Holds the most recent successful response. Its page info (hasPage, nextPage, datetime)
     * decides whether more pages exist and supplies the cursor for the next request.
     */
    private var lastResponse: BaseResponse? = null;
    /**
     * True while a page request is in flight, so onLoadMoreRequested does not start a second one.
     */
    private var isLoading = false
    /**
     * Rows loaded so far. The adapter is built from this list, and reset clears and refills it.
     * Its size decides whether the empty message shows.
     */
    internal var teamAwardsData: ArrayList<TeamAwardsData> = ArrayList()
    /**
     * Stays null until the first non-empty page arrives, so the code reaches it through safe
     * calls.
     */
    internal var teamAwardsAdapterKt: TeamAwardsAdapterKt? = null
    /**
     * Row view picked for sharing. It is kept so onRequestPermissionsResult can share it once
     * permission is granted.
     */
    private var shareView: View? = null

    // Draws the logo above the captured view and the website link below it
    fun captureShareImage(view: View): Bitmap? {
        try {
            val viewWidth = view.width
            val viewHeight = view.height

            // Snapshot of the row at its current laid-out size. If the view has zero width or
            // height, createBitmap throws and the method returns null.
            val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            var iconBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.norvirex_logo
            )
            view.draw(canvas)

            // The text strip is as wide as the snapshot and 80px tall. The link is centred
            // horizontally, with its baseline 30px from the top of the strip.
            val shareLayout = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(shareLayout)
            val typeface = Typeface.createFromAsset(
                    requireActivity().assets,
                    getString(R.string.font_sourcesans_pro_regular)
            )
            val paint = Paint()
            paint.color = ContextCompat.getColor(requireActivity(), R.color.black_text)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = 40F

            canvas1.drawText(
                    getString(R.string.website_link),
                    (canvas1.width / 2).toFloat(),
                    30f,
                    paint
            )

            // Final image height is the captured view plus the logo plus the 80px text strip plus
            // the 30px of offsets used below. With a 100px logo and a 600px view that is
            // 600 + 100 + 80 + 30 = 810, so the text strip ends at the bottom edge.
            val bitmap1 = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + iconBitmap.height + shareLayout.height + 30,
                    Bitmap.Config.ARGB_8888
            )
            val nCanvas = Canvas(bitmap1)

            nCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))
            // The logo sits 10px from the top. The snapshot starts at 20 plus the logo height,
            // which leaves a 10px gap. The strip starts 10px below the snapshot's bottom edge (30
            // + logo + snapshot).
            nCanvas.drawBitmap(iconBitmap, (bitmap.width / 2 - iconBitmap.width / 2).toFloat(), 10f, null)
            nCanvas.drawBitmap(bitmap, 0F, (20 + iconBitmap.height).toFloat(), null)
            nCanvas.drawBitmap(
                    shareLayout,
                    0F,
                    (30 + iconBitmap.height + bitmap.height).toFloat(),
                    null
            )
            return bitmap1
        } catch (ex: Exception) {
            // Any failure, such as a zero-sized view or a missing font asset, is only logged, and
            // openShareIntent then passes null to the share sheet.
            ex.printStackTrace()
        }
        return null

    }

    /**
     * Filter values set through setData. Only teamId is sent with the awards request.
     */
    var teamId: String? = ""
    var tournamentId: String? = ""
    var ballType: String? = ""
    var matchInning: String? = ""
    var over: String? = ""
    var year: String? = ""
    var tournamentCategories: String? = ""

    /**
     * Fetches one page of awards. nextPage and datetime come from the previous response's page
     * info and are both null for the first page. When reset is true, the page replaces the shown
     * rows instead of being appended.
     */
    fun loadLeaderboard(nextPage: Long?, datetime: Long?, reset: Boolean) {
        if (!loadFinished)
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        loadFinished = false
        isLoading = true
        // The call is registered under a name so onStop can cancel it by that name.
        ApiCallManager.enqueue("getChampionAndRunnersUp", NorviRex.apiService.getChampionAndRunnersUp(
                Utils.udid(activity), NorviRex.getInstance().accessToken2, teamId.toString(),
                nextPage, datetime
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                try {
                    // Guarded because requireView throws if the view is already gone when the
                    // response arrives.
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // On error, load-more is ended. Rows already shown stay, and the error message
                // replaces the list only when nothing was loaded yet.
                if (err != null) {
                    Logger.d("getChampionAndRunnersUp err " + err.message)
                    loadFinished = true
                    isLoading = false
                    if (teamAwardsAdapterKt != null)
                        teamAwardsAdapterKt?.loadMoreEnd(true)
                    if (teamAwardsData.isNotEmpty()) {
                        return
                    }
                    emptyViewVisibility(true, err.message!!)
                    return
                }

                // Stored before parsing, so the next-page cursor is available even when this page
                // turns out to be empty.
                lastResponse = response
                Logger.d("getChampionAndRunnersUp $response")
                try {
                    val jsonArray = response!!.getJsonArray()
                    if (jsonArray != null && jsonArray.length() > 0) {
                        var tempList = ArrayList<TeamAwardsData>()
                        val gson = Gson()
                        val listType = object : TypeToken<ArrayList<TeamAwardsData>>() {
                        }.type
                        // The JSON array is turned back into text and parsed by Gson into a list
                        // of TeamAwardsData.
                        tempList = gson.fromJson(jsonArray.toString(), listType)

                        // On the first non-empty page, the adapter is built, attached to the list
                        // and given this fragment as its load-more listener. If the response has
                        // no page info at all, load-more is ended right away.
                        if (teamAwardsAdapterKt == null) {
                            teamAwardsData.addAll(tempList)
                            teamAwardsAdapterKt = TeamAwardsAdapterKt(R.layout.raw_team_awards, teamAwardsData)
                            teamAwardsAdapterKt?.setEnableLoadMore(true)
                            requireView().findViewById<ObservableRecyclerView>(R.id.rvLeaderBoard).adapter = teamAwardsAdapterKt
                            teamAwardsAdapterKt?.setOnLoadMoreListener(
                                    this@TeamAwardsFragmentKt,
                                    requireView().findViewById<ObservableRecyclerView>(R.id.rvLeaderBoard)
                            )

                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                teamAwardsAdapterKt?.loadMoreEnd(true)
                            }
                        } else {
                            // Reset, as setData requests, replaces both lists with the new page
                            // and turns load-more back on. Otherwise the page is appended and the
                            // load-more state is marked complete.
                            if (reset) {
                                teamAwardsAdapterKt?.data?.clear()
                                teamAwardsData.clear()
                                teamAwardsData.addAll(tempList)
                                teamAwardsAdapterKt?.setNewData(tempList)
                                teamAwardsAdapterKt?.setEnableLoadMore(true)
                            } else {
                                teamAwardsAdapterKt?.addData(tempList)
                                teamAwardsAdapterKt?.loadMoreComplete()
                            }
                            // A nextPage of 0 marks the last page, so load-more is ended.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                teamAwardsAdapterKt?.loadMoreEnd(true)
                            }
                        }
                        loadFinished = true
                        isLoading = false

                        // The empty message shows only when no rows are held after this page.
                        // Otherwise it is hidden, in case an earlier empty state was still
                        // showing.
                        if (teamAwardsData.size == 0)
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        else
                            emptyViewVisibility(false, "")
                    } else {
                        // An empty page ends the load; on reset it clears the old rows, and with
                        // none left the empty message shows.
                        if (reset) {
                            teamAwardsAdapterKt?.data?.clear()
                            teamAwardsData.clear()
                            teamAwardsAdapterKt?.notifyDataSetChanged()
                        }
                        loadFinished = true
                        isLoading = false
                        teamAwardsAdapterKt?.loadMoreEnd(true)
                        if (teamAwardsData.size == 0)
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                    }

                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                        teamAwardsAdapterKt!!.loadMoreEnd(true)
                    }

                } catch (e: JSONException) {
                    // JSON errors and any other failure, such as a Gson type mismatch or a view
                    // that is already gone, end loading the same way.
                    e.printStackTrace()
                    onParseFailed()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    onParseFailed()
                }

            }
        })
    }

    /**
     * Ends loading after a response could not be handled. The empty message shows only if no rows
     * are held and the fragment is still attached, since getString needs an attached fragment.
     */
    private fun onParseFailed() {
        loadFinished = true
        isLoading = false
        teamAwardsAdapterKt?.loadMoreEnd(true)
        if (teamAwardsData.isEmpty() && isAdded)
            emptyViewVisibility(true, getString(R.string.error_book_ground))
    }

    /**
     * Shows or hides the empty-state view, and does nothing if the fragment is not attached. Each
     * call recentres the view with zero margins. When shown, it sets the award placeholder image
     * and the message, and hides the detail text and the action button.
     */
    fun emptyViewVisibility(visible: Boolean, message: String) {
        try {
            if (!isAdded)
                return
            // The cast expects viewEmpty's parent to be a RelativeLayout. Any exception in this
            // method is only logged.
            val layoutParams = requireView().findViewById<View>(R.id.viewEmpty).layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams.setMargins(0, 0, 0, 0)
            requireView().findViewById<View>(R.id.viewEmpty).layoutParams = layoutParams
            if (!visible) {
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.award_blank_stat)
                requireView().findViewById<TextView>(R.id.tvTitle).text = message
                requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
                requireView().findViewById<Button>(R.id.btnAction).visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Share text, taken from the clicked row just before sharing.
     */
    private var shareMessage = ""
    var isRefresh = false

    /**
     * Sends a like or an unlike for one post and, on success, updates that row's count and liked
     * flag locally. The click handler picks the action from isLikedByUser: "unlike" when it is 1,
     * otherwise "like".
     */
    fun updateLike(awardData: TeamAwardsData, position: Int, view: View, action: String) {
        Logger.d("is like ${awardData.isLikedByUser}")
        ApiCallManager.enqueue("like-unlike-post", NorviRex.apiService.setNewsFeedLike(
                Utils.udid(activity), NorviRex.getInstance().accessToken2,
                awardData.newsFeedId, action
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Responses that arrive after the fragment is detached are dropped. Errors are
                // only logged, so the row stays unchanged.
                if (!isAdded)
                    return

                if (err != null) {
                    Logger.d("err $err")
                    return
                }

                try {
                    val jsonObject = response!!.jsonObject
                    if (jsonObject != null) {
                        Logger.d("pricingPlanPaymentKt $jsonObject")
                        Logger.d("POSITION  $position")
                        Utils.clickViewScalAnimation(activity, view.findViewById<View>(R.id.tvLike))
                        // The row is looked up again by position at response time. If the list
                        // changed in between, the change is applied only when that row still holds
                        // the same post.
                        var str=teamAwardsAdapterKt?.data?.getOrNull(position)
                        if (str != null && str.newsFeedId == awardData.newsFeedId) {
                            // The new count comes from the count captured at click time, not from
                            // the row's current value. A post with 5 likes becomes 6 on like and 4
                            // on unlike. A null count stays null.
                            str.totalLikes=if(action.equals("unlike",ignoreCase = true))awardData.totalLikes?.minus(1) else (awardData.totalLikes)?.plus(1)
                            // Any action other than "like", compared without regard to case, sets
                            // the flag to 0.
                            str.isLikedByUser=if(action.equals("like",ignoreCase = true))1 else 0
                            teamAwardsAdapterKt?.notifyItemChanged(position)
                        }
                    }
                } catch (e: JSONException) {
                    // Only JSON errors are caught here.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Shares a row image. On API 23 and later, it first asks for storage write permission if that
     * is not yet granted.
     */
    fun shareViewAsImage(view: View?) {
        if (view == null)
            return
        // Below API 23 the permission is granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openShareIntent(view)
        } else {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openShareIntent(view)
            } else {
                // The permission is requested only when the user taps the dialog's action button.
                // The result comes back to onRequestPermissionsResult with code 102.
                val listener = View.OnClickListener { v ->
                    if (v.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
                    }
                }
                Utils.showNewPermission(activity, R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), listener, false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_leaderboard, container, false)
    }

    /**
     * Requests the next page only when no request is running, the last one has finished and its
     * page info says another page exists. Otherwise it waits 1.5 seconds and ends load-more if
     * loading has finished by then.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!isLoading && loadFinished && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            loadLeaderboard(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
        } else {
            Handler().postDelayed({
                if (loadFinished) teamAwardsAdapterKt!!.loadMoreEnd(true)
            }, 1500)
        }
    }

    /**
     * Code 102 matches the request made in shareViewAsImage. The permission state is checked again
     * rather than read from grantResults. If granted, the row stored in shareView is shared;
     * otherwise an error bar is shown on the activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openShareIntent(shareView)
            } else {
                val parentActivity = activity
                if (parentActivity != null) {
                    val message = getString(R.string.permission_not_granted)
                    parentActivity.showBottomErrorBar(message)
                }
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStop() {
        super.onStop()
        // Only the pending awards request is cancelled by its name. A like request is left to
        // complete, and its callback checks isAdded.
        ApiCallManager.cancelCall("getChampionAndRunnersUp")
    }

    /**
     * Sets up the list as a two-column grid with 5dp padding on the top and sides, none at the
     * bottom, and a white background.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ObservableRecyclerView>(R.id.rvLeaderBoard).setPadding(
                Utils.convertDp2Pixels(activity, 5),
                Utils.convertDp2Pixels(activity, 5),
                Utils.convertDp2Pixels(activity, 5),
                0
        )
        requireView().findViewById<ObservableRecyclerView>(R.id.rvLeaderBoard).setBackgroundColor(
                ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                )
        )
        requireView().findViewById<ObservableRecyclerView>(R.id.rvLeaderBoard).layoutManager =
                GridLayoutManager(activity, 2)
        // Child clicks handle share and like. The row's data is read from the adapter by position.
        requireView().findViewById<ObservableRecyclerView>(R.id.rvLeaderBoard).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val teamAwardsData = adapter!!.data[position] as TeamAwardsData
                if (view!!.id == R.id.layShare) {
                    // Only the row's lnrShareView part is captured, and the row must be bound on
                    // screen. When getViewByPosition returns null, nothing is shared.
                    shareView = adapter.getViewByPosition(requireView().findViewById<ObservableRecyclerView>(R.id.rvLeaderBoard), position, R.id.lnrShareView)
                    shareMessage = teamAwardsData.shareMessage.toString()
                    if (shareView != null) {
                        Utils.clickViewScalAnimation(activity, view.findViewById<View>(com.norvirex.zimbabwecricket.R.id.tvShare))
                        shareViewAsImage(shareView)
                    }
                } else if (view.id == R.id.layLike) {
                    updateLike(teamAwardsData, position, view, if (teamAwardsData.isLikedByUser != null && teamAwardsData.isLikedByUser == 1) "unlike" else "like")
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (teamAwardsAdapterKt != null && teamAwardsAdapterKt!!.data != null) {
                    val teamAwardsData = teamAwardsAdapterKt!!.data[position]
                }
            }
        })
    }


    /**
     * Renders the row to a bitmap and opens the share sheet as a child dialog. The share text,
     * MIME type and content labels go in its arguments. The dialog is added only while the
     * fragment is attached, and the commit may run after state has been saved.
     */
    fun openShareIntent(view: View?) {
        if (view == null)
            return

        val defaultText = getString(R.string.market_place)

        val df = ShareBottomSheetFragment.newInstance(captureShareImage(view))
        val b = Bundle()
        b.putString("extra_share_type", "image/*")
        b.putString("dialog_title", "Share via")
        b.putString("extra_share_text", shareMessage)
        b.putBoolean("extra_is_share", true)
        b.putString("extra_share_content_type", "NewsFeed share")
        b.putString("extra_share_content_name", defaultText)
        df.arguments = b
        if (isAdded) {
            val ft = childFragmentManager.beginTransaction()
            ft.add(df, df.getTag())
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Stores the filters and, when a network is available, loads the first page with reset so
     * earlier rows are replaced. With no network, nothing loads and the list stays as it was. It
     * must be called after the view exists, since loadLeaderboard calls requireView.
     */
    fun setData(teamId: String?, tournamentId: String?, ballType: String?, matchInning: String?,
                over: String?, year: String?, tournamentCategories: String?) {
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.over = over
        this.year = year
        this.tournamentCategories = tournamentCategories
        if (Utils.isNetworkAvailable(activity))
            loadLeaderboard(null, null, true)
    }

}
