/*
 * Shows a tournament's match schedule inside a shareable frame, then turns that frame into a
 * branded image and passes it to a share bottom sheet. onCreate binds the layout, and
 * bindTournamentDetails reads the intent extras, starts the first loadMatches call and fills the
 * header views. loadMatches fetches one page at a time, groups the matches under round-name
 * headers, and either builds the adapter, replaces its list or appends to it. onLoadMoreRequested
 * fetches the next page only when no request is running and lastResponse reports one. The share
 * button runs shareFromView, then openShareIntent, then captureViewBitmap.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.ShareMatchScheduleBinding
import logging.Logger
import utils.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MatchItemSection
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.JsonArray
import org.json.JSONArray
import org.json.JSONException

class ShareMatchScheduleActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Cleared when a request starts and set again when its callback finishes, so
     * onLoadMoreRequested cannot start a second page while one is in flight.
     */
    private var loadMoreReady: Boolean = false
    /**
     * Last successful response; its page info decides whether more pages exist and which page and
     * datetime to request next.
     */
    private var lastResponse: BaseResponse? = null
    private lateinit var binding: ShareMatchScheduleBinding
    /**
     * Backing list handed to the adapter on creation and refilled on a reload.
     */
    private val matchItems = ArrayList<MatchItemSection>()
    var adapter: ShareMatchScheduleAdapterKt? = null
    private var tournamentId = 0
    private var tournament: TournamentModel? = null

    /**
     * tournamentId is read before loadMatches runs because the request sends it; without a
     * "tournament" extra nothing is loaded or shown.
     */
    private fun bindTournamentDetails() {
        if (intent.hasExtra("tournament_id")) {
            tournamentId = intent.getIntExtra("tournament_id", 0)
        }

        if (intent.hasExtra("tournament")) {
            tournament = intent.extras!!["tournament"] as TournamentModel?
            loadMatches(null, null, true)
            binding.tvShareTournamentName.text = tournament?.name
            // grounds holds a JSON array string, parsed again at each use; an empty array leaves
            // the location text unchanged.
            if (tournament?.grounds != null && JSONArray(tournament!!.grounds).length() > 0) {

                var location = ""
                for (i in 0 until JSONArray(tournament!!.grounds).length()) {
                    val objLocation = JSONArray(tournament!!.grounds).getJSONObject(i)
                    // Only later grounds get a leading newline, so two grounds give "groundA,
                    // cityA\ngroundB, cityB".
                    if (AppUtils.isEmptyString(location))
                        location = objLocation.optString("ground_name") + ", " + objLocation.optString("city_name")
                    else
                        location += "\n" + objLocation.optString("ground_name") + ", " + objLocation.optString("city_name")
                }
                binding.tvShareGroundCity.text = location
            }

            binding.tvShareDateTime.text = tournament?.fromDate + "to" + tournament?.toDate
            // Both dates are reformatted from the "yyyy-MM-dd'T'HH:mm:ss" pattern to "dd MMM,
            // yyyy" and joined with " to ".
            binding.tvShareDateTime.text = AppUtils.formatDate(
                tournament?.fromDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM, yyyy"
            ) +
                    " to " + AppUtils.formatDate(
                tournament?.toDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM, yyyy"
            )
            // A ball type other than these three, or null, leaves the image as the layout defines
            // it.
            when (tournament?.ballType) {
                "TENNIS" -> binding.imgBallType.setImageResource(R.drawable.tennis_ball_stats)
                "OTHER" -> binding.imgBallType.setImageResource(R.drawable.other_ball_stats)
                "LEATHER" -> binding.imgBallType.setImageResource(R.drawable.leather_ball_stats)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareMatchScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.share_match_schedule)
        bindTournamentDetails()
        setupClickListeners()
    }

    /**
     * Requests the next page only when the previous call has finished and the last response has a
     * page with a next page; the early return skips the end marker below.
     */
    override fun onLoadMoreRequested() {
        if (loadMoreReady) {
            lastResponse?.let {
                if (it.hasPage() && it.page.hasNextPage()) {
                    loadMatches(it.page.nextPage, it.page.datetime, false)
                    return
                }
            }
        }

        // In every other case, load-more is marked finished after 1000 ms.
        Handler().postDelayed({ adapter?.loadMoreEnd(true) }, 1000)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun openShareIntent(view: View?) {
        if (view == null) {
            return
        }
        val extras = intent.extras
        val mPath = extras?.getString("extra_share_text")
        val fragment =
            ShareBottomSheetFragment.newInstance(captureViewBitmap(view))
        val args = Bundle()
        args.putString("extra_share_type", "image/*")
        args.putString("dialog_title", "Share via")
        args.putString("extra_share_text", mPath)
        args.putBoolean("extra_is_share", true)
        args.putString("extra_share_content_type", "tournament")
        args.putString("extra_share_content_name", "upcoming")

        fragment.arguments = args
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Stacks three pieces on a white bitmap as wide as the view: the centred logo at y=10, the
     * view snapshot at logo height + 20, and an 80 px strip with the website text at logo height +
     * view height + 30. The result is view height + logo height + 80 tall, so a 1000 px view and a
     * 100 px logo give 1180 px. Any exception, such as createBitmap refusing a zero width or
     * height before layout, returns null.
     */
    private fun captureViewBitmap(view: View): Bitmap? {
        try {
            val backgroundBitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            // Reused later for the final bitmap once the snapshot is drawn.
            var canvas = Canvas(backgroundBitmap)

            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // Renders the view's current on-screen content into the snapshot bitmap.
            view.draw(canvas)

            // Create bitmap for text
            val linkTextBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val linkCanvas = Canvas(linkTextBitmap)
            val font = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
            val paintText = Paint()
            paintText.color = ContextCompat.getColor(this, R.color.black_text)
            paintText.textAlign = Paint.Align.CENTER
            paintText.typeface = font
            paintText.textSize = 40f
            // Horizontally centred by Align.CENTER at half the strip width, with a baseline 30 px
            // from the strip's top.
            linkCanvas.drawText(
                getString(R.string.website_link),
                (linkCanvas.width / 2).toFloat(),
                30F, paintText
            )

            // Merge the images
            val finalBitmap = Bitmap.createBitmap(
                backgroundBitmap.width,
                backgroundBitmap.height + logoBitmap.height + linkTextBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            canvas = Canvas(finalBitmap)

            // Fills the whole bitmap first, so any area the pieces do not cover comes out white.
            canvas.drawColor(ContextCompat.getColor(this, R.color.white))
            canvas.drawBitmap(logoBitmap, (backgroundBitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10F, null)
            canvas.drawBitmap(backgroundBitmap, 0f, (logoBitmap.height + 20).toFloat(), null)
            canvas.drawBitmap(
                linkTextBitmap, 0f, (logoBitmap.height + backgroundBitmap.height + 30).toFloat(),
                null
            )

            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun shareFromView(view: View?) {
        view ?: return
        openShareIntent(view)
    }

    private fun setupClickListeners() {
        // The share image is taken from frmShareView, not from the whole screen.
        binding.btnShare.setOnClickListener {
            shareFromView(binding.frmShareView)
        }
    }

    /**
     * A page and datetime of null ask for the first page. When isLoading is true the result
     * replaces the list; when it is false the result is appended. The literal arguments are passed
     * as they stand.
     */
    private fun loadMatches(page: Long?, datetime: Long?, isLoading: Boolean) {
        val pd = AppUtils.showProgressDialog(this@ShareMatchScheduleActivityKt, true)
        loadMoreReady = false
        ApiClient.enqueue(
            "get_tournament_matches",
            NorviRex.apiService.getTournamentMatches(
                AppUtils.getDeviceId(this@ShareMatchScheduleActivityKt),
                NorviRex.getInstance().accessToken2,
                -1,
                -1,
                -1,
                -1,
                tournamentId,
                null,
                null,
                page,
                datetime,
                200,
                null,
                "2",
                "tournament_matches_tab"
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                    AppUtils.dismissDialog(pd)
                    binding.recyclerView.visibility = View.VISIBLE
                    // On an error the request is marked finished and the adapter shows a load
                    // failure. Rows already shown stay visible, and the list is hidden only when
                    // it is empty.
                    if (err != null) {
                        loadMoreReady = true
                        Logger.log("getTournamentMatches err $err")
                        adapter?.loadMoreFail()
                        if (matchItems.size > 0) return
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        lastResponse = resp
                        val sectionList = ArrayList<MatchItemSection>()
                        // The Gson array is turned back into text and parsed again with org.json
                        // so each object can feed MultipleMatchItem.
                        val type = resp!!.data as JsonArray
                        try {

                            val mJsonArray = JSONArray(type.toString())
                            Logger.log("getTournamentMatches Type  is $type")

                            binding.recyclerView.visibility = View.VISIBLE

                            // A header row is inserted whenever the round name differs from the
                            // previous match's. Rounds A, A, B give [header A, A1, A2, header B,
                            // B1]. Because header restarts empty for each response, every page
                            // begins with a header row.
                            var header = ""
                            for (i in 0 until mJsonArray.length()) {
                                val mJsonObject = mJsonArray.getJSONObject(i)
                                val multipleItem = MultipleMatchItem(mJsonObject)
                                if (header != multipleItem.tournamentRoundName) {
                                    header = multipleItem.tournamentRoundName
                                    sectionList.add(MatchItemSection(true, header))
                                    sectionList.add(MatchItemSection(multipleItem))
                                } else {
                                    sectionList.add(MatchItemSection(multipleItem))
                                }
                            }
                            // The first successful response creates the adapter around matchItems
                            // and registers this activity for load-more.
                            if (adapter == null) {
                                matchItems.clear()
                                matchItems.addAll(sectionList)

                                adapter = ShareMatchScheduleAdapterKt(
                                    R.layout.raw_share_match_schedule,
                                    R.layout.raw_share_match_schedule_header,
                                    matchItems
                                )

                                adapter?.setEnableLoadMore(true)
                                adapter?.setOnLoadMoreListener(
                                    this@ShareMatchScheduleActivityKt,
                                    binding.recyclerView
                                )
                                binding.recyclerView.adapter = adapter

                                // A response without page info has no further pages, so load-more
                                // is closed right away.
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    // no further pages to load
                                    adapter?.loadMoreEnd(true)
                                }
                            } else {
                                // Load-more stays off while the list is cleared and refilled, then
                                // the view scrolls to the top.
                                if (isLoading) {
                                    // reload: replace the current list
                                    adapter?.setEnableLoadMore(false)

                                    adapter?.data?.clear()
                                    matchItems.clear()
                                    matchItems.addAll(sectionList)
                                    adapter?.setNewData(matchItems)
                                    adapter?.setEnableLoadMore(true)
                                    binding.recyclerView.scrollToPosition(0)
                                } else {
                                    adapter?.addData(sectionList)
                                    adapter?.loadMoreComplete()
                                }
                                // A nextPage of 0 marks the last page.
                                if (lastResponse != null && lastResponse!!.hasPage() &&
                                    lastResponse!!.page.nextPage == 0L
                                ) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // Also runs after a JSON failure, so later pages can still be requested.
                    loadMoreReady = true
                }
            }
        )
    }
}
