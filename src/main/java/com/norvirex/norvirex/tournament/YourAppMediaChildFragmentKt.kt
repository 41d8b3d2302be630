/*
 * Shows a paged list of tournament media from the API: photos in a two-column grid through
 * MediaAdapter, or videos in a single column through YourAppMediaAdapter. Each fetch method
 * creates its adapter from the first response, then either replaces the data on refresh or appends
 * it on load more, and keeps the response so its page info can drive the next request. The flags
 * isLoaded and loadingMore are shared by both paths and gate onLoadMoreRequested, which picks the
 * path from mediaType. Every fetch and its callback use requireView, so they need a created view.
 * Taps open a video player or a photo slideshow, depending on which adapter exists.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoStreamingActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import app.api.ApiConstants
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.YourAppVideoModel
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * As a RequestLoadMoreListener, the fragment is registered on whichever adapter it creates, and
 * that adapter calls onLoadMoreRequested when the list nears its end.
 */
class YourAppMediaChildFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Sent only by the photo request; the video request sends ApiConstants.ASSOCIATION_ID instead.
     */
    var tournamentId = 0
    /**
     * False while a request is in flight and before the first response. A fetch shows the
     * full-screen progress bar only when this is false, so the first load shows it and later pages
     * do not. Both a handled error and a parsed response set it back to true.
     */
    private var isLoaded = false
    /**
     * True from the start of a fetch until its response is handled; onLoadMoreRequested starts no
     * new page while it is set.
     */
    private var loadingMore = false
    var isAssociationNews = false
    /**
     * Latest successful response; its page supplies nextPage and datetime for the next request and
     * tells whether any pages remain.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * At most one of the two adapters is created on a given path; the tap handler checks this one
     * first.
     */
    var yourAppMediaAdapter: YourAppMediaAdapter? = null
    var mediaAdapter: MediaAdapter? = null
    var mediaType: String? = null
    /**
     * Backing list for the video adapter; it is cleared and refilled on the first load and on
     * refresh.
     */
    private var videoList: ArrayList<YourAppVideoModel>? = ArrayList<YourAppVideoModel>()
    /**
     * Backing list for the photo adapter; its emptiness decides whether the empty view is shown
     * after a photo load or error.
     */
    var mediaArrayList: ArrayList<Media>? = ArrayList<Media>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tournament_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupItemClickListener()
        // The empty view starts hidden until a response proves the list empty or failed.
        emptyViewVisibility(false, getString(R.string.no_media_found))
    }


    /**
     * The listener is attached to the RecyclerView, so it works whichever adapter is installed
     * later; position indexes that adapter's data.
     */
    fun setupItemClickListener() {
        requireView().findViewById<RecyclerView>(R.id.rvTournamentNews)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (yourAppMediaAdapter != null) {
                        val videoModel = yourAppMediaAdapter!!.data[position] as YourAppVideoModel
                        // Videos from the video list always open with sharing turned off.
                        startActivity(Intent(activity, VideoStreamingActivity::class.java).putExtra("extra_video_url", videoModel.videoUrl).putExtra("extra_is_share", false))
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else if (mediaAdapter != null) {
                        val imageModel = mediaAdapter?.data?.get(position)
                        // A null item fails this check and falls through to the slideshow branch.
                        if (imageModel?.isPhoto == 0) {
                            startActivity(Intent(activity, VideoStreamingActivity::class.java).putExtra("extra_video_url", imageModel.videoUrl))
                            Utils.activityChangeAnimationSlide(activity, true)
                        } else {
                            val bundle = Bundle()

                            // An album (mediasCount above 0) opens its own mediaDetails from the
                            // first image. Otherwise the whole grid list opens at the tapped item;
                            // for example, tapping the third single photo passes the full list
                            // with position 2.
                            if ((imageModel?.mediasCount?:0) > 0) {
                                bundle.putParcelableArrayList("images", mediaAdapter?.data?.get(position)?.mediaDetails)
                                bundle.putInt("position", 0)
                            } else {
                                bundle.putParcelableArrayList("images", mediaAdapter?.data as ArrayList<Media>)
                                bundle.putInt("position", position)
                            }
                            // With no attached activity the transaction is null and the slideshow
                            // is not shown.
                            val ft = activity?.supportFragmentManager?.beginTransaction()
                            val newFragment = SlideshowDialogFragment.newInstance()
                            newFragment.arguments = bundle
                            if (ft != null) {
                                newFragment.show(ft, "slideshow")
                            }
                        }
                    }

                }
            })
    }

    /**
     * Passing false only hides the container. Passing true also sets the message, shows the
     * blank-state image and hides the detail line.
     */
    fun emptyViewVisibility(isShowEmptyView: Boolean, msg: String) {
        if (!isShowEmptyView) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle).text = msg
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.media_blankstate)
            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
        }
    }


    /**
     * page and datetime are passed as given, taken from lastResponse on load more. Once the
     * adapter exists, isRefresh selects replacing the data over appending it.
     */
    fun getYourWebPhotoStaticContent(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!isLoaded) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        }
        isLoaded = false
        loadingMore = true
        val call = NorviRex.apiService.getYourWebMatchesMediaAlbum(Utils.udid(activity), NorviRex.getInstance().accessToken2, tournamentId, page, datetime)
        // Both fetch methods enqueue under this same tag.
        ApiCallManager.enqueue("getYourWebStaticContent", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The callback can arrive after the fragment is detached or its view is destroyed,
                // when requireView would throw, so the response is dropped.
                if (!isAdded || view == null) {
                    return
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvTournamentNews).visibility = View.VISIBLE

                // If items are already shown, a failed page only marks load-more as failed, so the
                // user can retry while the list stays. With an empty list, the error text replaces
                // the list.
                if (err != null) {
                    isLoaded = true
                    loadingMore = false
                    Logger.d("getYourWebStaticContent err $err")
                    mediaAdapter?.loadMoreFail()
                    if (!mediaArrayList.isNullOrEmpty()) {
                        return
                    }
                    // Assumes the error always carries a message.
                    emptyViewVisibility(true, err.message!!)
                    requireView().findViewById<RecyclerView>(R.id.rvTournamentNews).visibility = View.GONE

                    return
                }

                lastResponse = response

                val dataObject: JSONArray? = response?.jsonArray

                try {
                    var tournamentNewsList = ArrayList<Media>()

                    Logger.d("getYourWebStaticContent $dataObject")
                    if (dataObject != null) {
                        tournamentNewsList = Gson().fromJson(dataObject.toString(), object : TypeToken<ArrayList<Media>>() {}.type)

                        // On the first response the grid, the adapter and the load-more listener
                        // are set up once. A response with no page info ends paging at once.
                        if (mediaAdapter == null) {
                            mediaArrayList?.clear()
                            mediaArrayList?.addAll(tournamentNewsList)
                            mediaAdapter = MediaAdapter(R.layout.raw_media, mediaArrayList)

                            requireView().findViewById<RecyclerView>(R.id.rvTournamentNews).layoutManager = GridLayoutManager(activity, 2)
                            mediaAdapter?.setEnableLoadMore(true)
                            requireView().findViewById<RecyclerView>(R.id.rvTournamentNews).adapter = mediaAdapter
                            mediaAdapter?.setOnLoadMoreListener(this@YourAppMediaChildFragmentKt, requireView().findViewById<RecyclerView>(R.id.rvTournamentNews))

                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                mediaAdapter?.loadMoreEnd(true)
                            }

                        } else {
                            // On refresh the data is replaced, load-more is re-enabled after any
                            // earlier end, and the list returns to the top. On load more the page
                            // is appended and the footer is released.
                            if (isRefresh) {
                                mediaAdapter?.data?.clear()
                                mediaArrayList?.clear()
                                mediaArrayList?.addAll(tournamentNewsList)
                                mediaAdapter?.setNewData(tournamentNewsList)
                                mediaAdapter?.setEnableLoadMore(true)
                                requireView().findViewById<RecyclerView>(R.id.rvTournamentNews).scrollToPosition(0)
                            } else {
                                mediaAdapter?.addData(tournamentNewsList)
                                mediaAdapter?.notifyDataSetChanged()
                                mediaAdapter?.loadMoreComplete()
                            }
                            if (lastResponse != null) {
                                // A nextPage of 0 marks the last page, so paging ends even though
                                // a response arrived.
                                if (lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L)
                                    mediaAdapter!!.loadMoreEnd(true)
                            }
                        }
                        isLoaded = true

                        // Example: a first page that parses to an empty array leaves the list
                        // empty, so the no-media message appears.
                        emptyViewVisibility(mediaArrayList.isNullOrEmpty(), getString(R.string.no_media_found))

                        loadingMore = false
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Mirrors the photo fetch, but it sends the association id and mediaType, parses
     * YourAppVideoModel items and lays them out in a single column.
     */
    fun getYourWebVideoStaticContent(page: Long?, datetime: Long?, isRefresh: Boolean) {

        if (!isLoaded) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        }
        isLoaded = false
        loadingMore = true
        val call = NorviRex.apiService.getYourWebStaticContent(Utils.udid(activity), NorviRex.getInstance().accessToken2, ApiConstants.ASSOCIATION_ID, mediaType, page, datetime)
        ApiCallManager.enqueue("getYourWebStaticContent", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The callback can arrive after the fragment is detached or its view is destroyed,
                // when requireView would throw, so the response is dropped.
                if (!isAdded || view == null) {
                    return
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvTournamentNews).visibility = View.VISIBLE

                if (err != null) {
                    isLoaded = true
                    loadingMore = false
                    Logger.d("getYourWebStaticContent err $err")
                    yourAppMediaAdapter?.loadMoreFail()
                    // Same rule as the photo path: existing videos stay visible on a failed page.
                    if (videoList!!.size > 0) {
                        return
                    }
                    emptyViewVisibility(true, err.message!!)
                    requireView().findViewById<RecyclerView>(R.id.rvTournamentNews).visibility = View.GONE

                    return
                }

                lastResponse = response

                val dataObject: JSONArray? = response?.jsonArray

                try {
                    var tournamentNewsList = ArrayList<YourAppVideoModel>()

                    Logger.d("getYourWebStaticContent $dataObject")
                    if (dataObject != null) {
                        tournamentNewsList = Gson().fromJson(dataObject.toString(), object : TypeToken<ArrayList<YourAppVideoModel>>() {}.type)

                        if (yourAppMediaAdapter == null) {
                            videoList?.clear()
                            videoList?.addAll(tournamentNewsList)
                            yourAppMediaAdapter = YourAppMediaAdapter(R.layout.fragment_your_app_media_item, videoList)

                            // Single-column list, unlike the two-column photo grid.
                            requireView().findViewById<RecyclerView>(R.id.rvTournamentNews)?.layoutManager = LinearLayoutManager(activity)
                            yourAppMediaAdapter?.setEnableLoadMore(true)
                            requireView().findViewById<RecyclerView>(R.id.rvTournamentNews).adapter = yourAppMediaAdapter
                            yourAppMediaAdapter?.setOnLoadMoreListener(this@YourAppMediaChildFragmentKt, requireView().findViewById<RecyclerView>(R.id.rvTournamentNews))

                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                yourAppMediaAdapter?.loadMoreEnd(true)
                            }

                        } else {
                            if (isRefresh) {
                                yourAppMediaAdapter?.data?.clear()
                                videoList?.clear()
                                videoList?.addAll(tournamentNewsList)
                                yourAppMediaAdapter?.setNewData(tournamentNewsList)
                                yourAppMediaAdapter?.setEnableLoadMore(true)
                                requireView().findViewById<RecyclerView>(R.id.rvTournamentNews).scrollToPosition(0)
                            } else {
                                yourAppMediaAdapter?.addData(tournamentNewsList)
                                yourAppMediaAdapter?.notifyDataSetChanged()
                                yourAppMediaAdapter?.loadMoreComplete()
                            }
                            if (lastResponse != null) {
                                // As in the photo path, a nextPage of 0 marks the last page.
                                if (lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L)
                                    yourAppMediaAdapter!!.loadMoreEnd(true)
                            }
                        }

                        isLoaded = true

                        emptyViewVisibility(videoList.isNullOrEmpty(), getString(R.string.no_media_found))

                        loadingMore = false
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    companion object {
        /**
         * mediaType chooses the photo or video path for paging; tournamentId feeds the photo
         * request.
         */
        fun newInstance(mediaType: String?, tournamentId: Int): YourAppMediaChildFragmentKt {
            val speakerFragment = YourAppMediaChildFragmentKt()
            speakerFragment.mediaType = mediaType
            speakerFragment.tournamentId = tournamentId
            return speakerFragment
        }
    }

    override fun onStop() {
        // Pending calls under these two tags are cancelled when the fragment stops.
        ApiCallManager.cancelCall("get_tournament_media")
        ApiCallManager.cancelCall("get-all-local-news")
        super.onStop()
    }

    /**
     * A new page is requested only when no request is pending and the last one finished. The match
     * on "PHOTOS" is case-sensitive, so "photos" or a null mediaType takes the video path.
     */
    override fun onLoadMoreRequested() {
        if (!(loadingMore) && isLoaded) {
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
                Logger.d("onLoadMoreRequested")
                if ((mediaType.equals("PHOTOS", ignoreCase = false)))
                    getYourWebPhotoStaticContent(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
                else
                    getYourWebVideoStaticContent(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
            } else {
                // With no next page, load more is closed after 1.5 seconds on whichever adapter
                // is in use.
                Handler().postDelayed({
                    yourAppMediaAdapter?.loadMoreEnd(true)
                    mediaAdapter?.loadMoreEnd(true)
                }, 1500)
            }
        } else {
            Handler().postDelayed({
                yourAppMediaAdapter?.loadMoreEnd(true)
            }, 1500)
        }
    }
}
