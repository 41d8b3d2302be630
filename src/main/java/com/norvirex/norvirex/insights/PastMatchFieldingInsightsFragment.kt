/*
 * Shows a past match's fielding insights as four list cards (dropped catches, brilliant catches,
 * runs lost, runs saved) and a fielding wagon wheel. Each card is filled from its own API call,
 * keyed by the match id from the host activity's intent. The dropped-catch card loads as soon as
 * the view is created. The other cards load once, the first time a scroll brings them fully into
 * view, which a tag on each card's layout tracks. Each reply is parsed with Gson into a model
 * field that later drives the share, help-tooltip, video and lock-overlay actions, and taps on
 * locked cards go to the host's pro-plan screen. The wagon wheel keeps a filter list and a
 * selected index that the filter dialog, the legend row and the drawing code share, and analytics
 * events record card views, actions and the time spent between resume and pause.
 */
package com.norvirex.norvirex.insights

import com.norvirex.android.tooltip.Tooltip

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.MatchFieldingInsightsAdapterKt
import com.norvirex.norvirex.model.FieldingInsightsData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MatchFieldingInsihgtsModel
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.scorecard.RunTypeAdapter

import com.google.gson.Gson
import com.google.gson.JsonObject

import app.api.ApiCallback
import app.api.ApiClient
import app.binding.LockProBinding
import app.binding.PastMatchFieldingBinding

import logging.Logger
import utils.AppUtils
import utils.observeScrollState
import display.ScreenUtils

/**
 * Implements FilterSelectionListener so the wagon wheel filter dialog's choice comes back through
 * onFilterSelected. Implements Tooltip.Callback so a help icon can change its image while its
 * tooltip is open. Several handlers cast activity to PastMatchInsightActivityKT, so the fragment
 * must be hosted by that activity.
 */
class PastMatchFieldingInsightsFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {


    /**
     * Loaded in setupViews from the regular font asset and applied to help tooltips; null until
     * then.
     */
    private var typeface: Typeface? = null
    /**
     * Replaced with a fresh Gson on every API reply, including replies handled by
     * WagonWheelCallback, so it must not be read before the first reply arrives.
     */
    lateinit var gson: Gson
    /**
     * Read from the activity intent extra match_id in setupViews, and 0 when that extra is absent;
     * sent with every request and every analytics event.
     */
    private var matchId: Int = 0
    /**
     * Each of the four card models stays null until its card's request succeeds. Share, info and
     * lock code read them with safe calls, so an info tap before loading shows no tooltip and a
     * share uses a null title.
     */
    private var droppedCatchModel: MatchFieldingInsihgtsModel? = null
    private var brilliantCatchModel: MatchFieldingInsihgtsModel? = null
    private var runsSavedModel: MatchFieldingInsihgtsModel? = null
    private var runsMissedModel: MatchFieldingInsihgtsModel? = null
    /**
     * Set by WagonWheelCallback; supplies the title and share text for wagon wheel sharing and the
     * card name for filter logging.
     */
    var wagonWheelData: PlayerWagonWheelData? = null
    /**
     * The info icon whose tooltip is open, kept so the tooltip callbacks can swap its image;
     * cleared when the tooltip hides.
     */
    private var helpIconView: SquaredImageView? = null
    /**
     * Must be assigned by a share click handler before createShareBitmap runs, because it is
     * lateinit and is the view captured into the shared image.
     */
    lateinit var shareView: View
    private var shareText: String? = null
    private var shareTitle: String? = null
    /**
     * Rebuilt by applyWagonWheelData with an All entry (id -1) at index 0; selectedFilter indexes
     * into this list.
     */
    private var filterList: ArrayList<FilterModel> = ArrayList()
    /**
     * Raw wagon wheel points from the last reply; loadWagonWheel filters a new list from this each
     * time and never changes it.
     */
    private var wagonWheelItems: List<WagonWheelDataItem>? = null
    /**
     * Index into filterList; 0 means All, which keeps every point and tints the filter icon white.
     */
    private var selectedFilter = 0
    /**
     * Non-null only between onCreateView and onDestroyView, which is why late callbacks reach the
     * views through binding?.
     */
    private var binding: PastMatchFieldingBinding? = null
    /**
     * Epoch millis when the current visible session began, or 0 when no session is being timed.
     */
    private var startTime: Long = 0
    /**
     * Shared by all five lock overlays: a tap anywhere on a lock opens the host's pro plan screen.
     */
    private val closeClickListener = View.OnClickListener {
        (activity as PastMatchInsightActivityKT).openProPlanScreen()
    }

    /**
     * Wires each card's info and share icons, the wagon wheel's filter and share icons, the legend
     * row and the video icon to their handlers. Called once from onViewCreated after setupViews,
     * and does nothing if the binding is gone.
     */
    private fun setClickListeners() {
        binding?.let { b ->
            b.ivFilterWagonWheel.setOnClickListener {
                onFilterClick()
            }

            // Legend taps redraw the wheel with only the chosen statistic. Position 0 is the All
            // entry that applyWagonWheelData puts first, so it maps to -1. Other rows pass their
            // StatesModel type, which loadWagonWheel compares with DC, BC, RL and RS.
            b.recycleLegend.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    if (position == 0) {
                        loadWagonWheel("-1")

                    } else {
                        val data = adapter.data[position] as StatesModel
                        loadWagonWheel((data.type))
                    }
                }
            })

            b.ivShareDroppedCatch.setOnClickListener {
                onDroppedCatchClick()
            }

            b.ivInfoDroppedCatch.setOnClickListener {
                onDroppedCatchInfoClick()
            }

            b.ivShareBrilliantCatch.setOnClickListener {
                onBrilliantCatchClick()
            }

            b.ivInfoBrilliantCatch.setOnClickListener {
                onBrilliantCatchInfoClick()
            }

            b.ivShareRunsLost.setOnClickListener {
                onRunsMissedClick()
            }

            b.ivInfoRunsLost.setOnClickListener {
                onRunsMissedInfoClick()
            }

            b.ivShareRunsSaved.setOnClickListener {
                onRunsSavedClick()
            }

            b.ivInfoRunsSaved.setOnClickListener {
                onRunsSavedInfoClick()
            }

            b.ivShareWagonWheel.setOnClickListener {
                onWagonWheelClick()
            }

            b.ivVideo.setOnClickListener {
                onVideoHelpClick()
            }
        }
    }

    /**
     * Every share handler follows one pattern. While the card's lock overlay is visible, the tap
     * opens the pro plan screen instead. Otherwise the card view, share text and title are stored
     * in fields and shareContent captures that view.
     */
    private fun PastMatchFieldingInsightsFragment.onRunsSavedClick() {
        if (binding?.viewRunsSavedLock?.root?.visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openProPlanScreen()
        } else {
            shareView = binding?.cardRunsSaved!!
            shareText = runsSavedModel?.shareText
            shareTitle = runsSavedModel?.title
            shareContent()
        }
    }

    /**
     * Same flow for the runs lost card, using the missed-runs model.
     */
    private fun PastMatchFieldingInsightsFragment.onRunsMissedClick() {
        if (binding?.viewRunsLostLock?.root?.visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openProPlanScreen()
        } else {
            shareView = binding?.cardRunsLost!!
            shareText = runsMissedModel?.shareText
            shareTitle = runsMissedModel?.title
            shareContent()
        }
    }

    /**
     * The screen has one help video, taken from the dropped-catch model. Nothing happens until
     * that card has loaded with a non-empty video id, and playback starts at second 0.
     */
    private fun PastMatchFieldingInsightsFragment.onVideoHelpClick() {
        if (!AppUtils.isEmptyString(droppedCatchModel?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", droppedCatchModel?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logAction(droppedCatchModel?.title, "video")
        }
    }

    /**
     * Each info handler shows the model's help text in a tooltip under its icon and logs an info
     * action. With no model, or with no help text, the tap does nothing.
     */
    private fun PastMatchFieldingInsightsFragment.onBrilliantCatchInfoClick() {
        brilliantCatchModel?.helpText?.let {
            showHelpTooltip(binding?.ivInfoBrilliantCatch!!, it, 0)
            logAction(brilliantCatchModel?.title, "info")
        }
    }

    private fun PastMatchFieldingInsightsFragment.onRunsMissedInfoClick() {
        runsMissedModel?.helpText?.let {
            showHelpTooltip(binding?.ivInfoRunsLost!!, it, 0)
            logAction(runsMissedModel?.title, "info")
        }
    }

    private fun PastMatchFieldingInsightsFragment.onRunsSavedInfoClick() {
        runsSavedModel?.helpText?.let {
            showHelpTooltip(binding?.ivInfoRunsSaved!!, it, 0)
            logAction(runsSavedModel?.title, "info")
        }
    }

    private fun PastMatchFieldingInsightsFragment.onDroppedCatchInfoClick() {
        droppedCatchModel?.helpText?.let {
            showHelpTooltip(binding?.ivInfoDroppedCatch!!, it, 0)
            logAction(droppedCatchModel?.title, "info")
        }
    }

    /**
     * Draws the wheel from wagonWheelItems in two passes, first by filter and then by statistic
     * type. With selectedFilter 0 every item is kept; otherwise only items whose inning, as a
     * string, equals the selected filter's id. Type -1 draws that list as is, while any other type
     * keeps only points with usable coordinates that match the type. Example: an item at degrees
     * 45, percentage 60 with dcPlayerId 12 is drawn for DC, and an item at degrees 0, percentage 0
     * is drawn only for -1.
     */
    private fun loadWagonWheel(wagonWheelType: String) {
        // Showing these icons here undoes the hiding done by WagonWheelCallback's error path once
        // data is drawn again.
        binding?.ivFilterWagonWheel?.visibility = View.VISIBLE
        binding?.ivShareWagonWheel?.visibility = View.VISIBLE

        var dataList = ArrayList<WagonWheelDataItem>()

        if (selectedFilter == 0) {
            // For All, the stored list itself is passed to the drawing code, not a copy.
            dataList = wagonWheelItems as ArrayList<WagonWheelDataItem>
        } else {
            wagonWheelItems!!.forEach {
                if (filterList[selectedFilter].id == it.inning.toString()) {
                    dataList.add(it)
                }
            }
        }

        if (wagonWheelType == "-1") {
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(dataList)
        } else {
            val filterDataList = ArrayList<WagonWheelDataItem>()

            for (i in dataList.indices) {
                val data = dataList[i]
                // Skips a point when degrees and percentage are both "0" or are both empty. A
                // point where only one of the two is zero or empty still passes.
                if (data.wagonDegrees!!.equals("0", true) && data.wagonPercentage!!.equals("0", true)
                )
                    continue

                if (AppUtils.isEmptyString(data.wagonDegrees) && AppUtils.isEmptyString(data.wagonPercentage))
                    continue

                // Each type code tests one field: DC needs a positive dropped-catch player id, BC
                // needs isBrilliantCatch 1, RL needs a positive runs-missed player id and RS needs
                // a positive runs-saved player id. A null id counts as 0 and fails the test.
                if (wagonWheelType == "DC" && (data.dcPlayerId ?: 0) > 0) {
                    filterDataList.add(data)
                    continue
                }
                if (wagonWheelType == "BC" && data.isBrilliantCatch == 1) {
                    filterDataList.add(data)
                    continue
                }
                if (wagonWheelType == "RL" && (data.rmPlayerId ?: 0) > 0) {
                    filterDataList.add(data)
                    continue
                }
                if (wagonWheelType == "RS" && (data.rsPlayerId ?: 0) > 0) {
                    filterDataList.add(data)
                    continue
                }
            }


            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(filterDataList)
        }
    }

    /**
     * Hides or shows all eight info and share icons on the four list cards at once. shareContent
     * hides them before capture so the shared image leaves them out, and every share path, on
     * success or failure, turns them back on.
     */
    private fun setActionsVisible(visible: Boolean) {
        binding?.let {
            it.ivInfoDroppedCatch.visibility = if (visible) View.VISIBLE else View.GONE
            it.ivShareDroppedCatch.visibility = if (visible) View.VISIBLE else View.GONE
            it.ivInfoBrilliantCatch.visibility = if (visible) View.VISIBLE else View.GONE
            it.ivShareBrilliantCatch.visibility = if (visible) View.VISIBLE else View.GONE
            it.ivInfoRunsLost.visibility = if (visible) View.VISIBLE else View.GONE
            it.ivShareRunsLost.visibility = if (visible) View.VISIBLE else View.GONE
            it.ivInfoRunsSaved.visibility = if (visible) View.VISIBLE else View.GONE
            it.ivShareRunsSaved.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Puts the ground view in fielding mode and then chooses between the empty view and drawing.
     * The empty view appears when there are no items, or when no item has usable coordinates under
     * the zero and empty rule that loadWagonWheel applies. In both cases the ground gets an empty
     * list and is cleared so no earlier points remain.
     */
    private fun showWagonWheel() {
        val b = binding ?: return

        b.rawWagonWheel.layTop.visibility = View.VISIBLE
        b.rawWagonWheel.layTopCenter.visibility = View.VISIBLE
        b.rawWagonWheel.layCenter.visibility = View.VISIBLE
        b.rawWagonWheel.layBottomCenter.visibility = View.VISIBLE
        b.rawWagonWheel.layBottomWagon.visibility = View.VISIBLE

        b.rawWagonWheel.ivGround.setFieldingWagonWheel(true)

        if (wagonWheelItems.isNullOrEmpty()) {
            b.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            b.rawWagonWheel.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
            b.rawWagonWheel.ivGround.clearWagonData()
            return
        }
        val items = wagonWheelItems ?: emptyList()
        // True as soon as one item is not the double zero and has at least one non-empty value;
        // for example, degrees 0 with percentage 35 counts.
        val hasWagonData = items.any { item ->
            val isZero = (item.wagonDegrees!!.equals("0", true) &&
                    item.wagonPercentage!!.equals("0", true))
            if (isZero) false
            else (!AppUtils.isEmptyString(item.wagonDegrees) || !AppUtils.isEmptyString(item.wagonPercentage))
        }
        if (!hasWagonData) {
            b.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            b.rawWagonWheel.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
            b.rawWagonWheel.ivGround.clearWagonData()
            return
        }

        b.rawWagonWheel.layEmptyView.visibility = View.GONE

        // Draws the full set now and again 500 ms later through reloadAllWagonWheel. The delayed
        // draw reaches the views through binding?, so after onDestroyView it does nothing.
        loadWagonWheel("-1")
        Handler().postDelayed({
            reloadAllWagonWheel()
        }, 500)
    }

    private fun reloadAllWagonWheel() {
        loadWagonWheel("-1")
    }

    /**
     * Builds the share image, then opens ShareBottomSheetFragment with it as an image share. The
     * sheet carries the stored share text and title and a fixed content type for this screen. It
     * serves every card, because createShareBitmap captures whatever shareView holds. The info and
     * share icons are restored whether or not the sheet opens.
     */
    private fun shareWagonWheelImage() {
        try {
            // createShareBitmap returns null on failure, and that null is passed on unchanged.
            val shareFragment = ShareBottomSheetFragment.newInstance(createShareBitmap())
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Past Match Fielding Insights")
            args.putString("extra_share_content_name", shareTitle)
            shareFragment.arguments = args
            shareFragment.show(requireActivity().supportFragmentManager, shareFragment.tag)
            setActionsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setActionsVisible(true)
        }
    }

    /**
     * Anchors a tooltip below the view with the given message and sets this fragment as its
     * callback. When the anchor is a SquaredImageView it is remembered so onTooltipShown and
     * onTooltipHidden can switch its icon. Every caller here passes duration 0.
     */
    fun showHelpTooltip(view: View, msg: String, duration: Long) {
        if (view is SquaredImageView)
            helpIconView = view
        Tooltip.make(requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration)
                .fitToScreen(true)
                .text(msg)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(typeface)
                .build()
        ).show()
    }

    /**
     * Filter index 0 (All) tints the filter icon white; any other selection tints it orange.
     */
    fun tintIcon(imageView: SquaredImageView, filterType: Int) {
        if (filterType == 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
    }

    /**
     * Order matters: the icons are hidden before shareCard captures shareView, and the share
     * action is logged with the title that the click handler chose.
     */
    private fun shareContent() {
        setActionsVisible(false)
        shareCard()
        logAction(shareTitle, "share")
    }

    private fun shareCard() {
        shareWagonWheelImage()
    }

    /**
     * Logs one action event with the card name, match id and action type (share, info, video or
     * filter). Tracker exceptions are caught and printed, so the tap still completes.
     */
    private fun logAction(cardName: String?, actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_fielding_insights_action",
                "cardName", cardName,
                "matchId", matchId.toString(),
                "actionType", actionType
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the earliest start when called twice without a logTimeSpent in between, so a session
     * is timed from its first resume.
     */
    private fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.debug("timer--- Start")
    }

    /**
     * Logs the whole seconds between startTimer and now, then resets startTime to 0 in every case.
     * Example: 12,500 ms elapsed gives 12 and logs timeSpent 12, while under 1,000 ms gives 0 and
     * logs nothing. With no running session, nothing is logged either.
     */
    private fun logTimeSpent() {
        if (startTime > 0L) {
            try {
                val et = System.currentTimeMillis()
                val totoalSecond = (et - startTime) / 1000
                Logger.debug("timer--- Sec " + totoalSecond.toInt())
                if (totoalSecond.toInt() > 0) {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "past_match_fielding_insights_time_spent",
                        "timeSpent", totoalSecond.toInt().toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTime = 0L
    }

    /**
     * Fetches brilliant catches for matchId behind a progress dialog, then fills the card. Runs
     * once, when checkVisibleCards first sees the card fully shown, and an error hides the whole
     * card.
     */
    private fun loadBrilliantCatch() {
        val dialog = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue(
            "getBrilliantCatch",
            NorviRex.apiService.getBrilliantCatch(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ), object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment is detached; the progress dialog is
                    // dismissed first, then returning early skips touching the activity or views.
                    AppUtils.dismissDialog(dialog)
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.debug("getBrilliantCatch err $err")
                        binding?.cardBrilliantCatch?.visibility = View.GONE
                        return
                    }

                    // Each reply assigns a new Gson to the shared field. The response data is cast
                    // to JsonObject and turned back into text before it is mapped to the model.
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.debug("getBrilliantCatch $jsonObject")

                    brilliantCatchModel = gson.fromJson(
                        jsonObject.toString(),
                        MatchFieldingInsihgtsModel::class.java
                    )
                    binding?.let {
                        it.tvBrilliantCatchTitle.text = brilliantCatchModel?.title
                        // Flattens every inning's fieldingData into one list for a single
                        // RecyclerView, and copies the inning's title onto the first row of each
                        // inning. Example: inning A with 2 rows and inning B with 3 rows give 5
                        // rows, where row 0 carries title A and row 2 carries title B.
                        val list = ArrayList<FieldingInsightsData>()
                        if (brilliantCatchModel?.inning != null) {
                            for (i in 0 until brilliantCatchModel!!.inning!!.size) {
                                for (index in 0 until brilliantCatchModel?.inning?.get(i)?.fieldingData!!.size) {
                                    if (index == 0) {
                                        brilliantCatchModel?.inning?.get(i)?.fieldingData?.get(index)?.inningTitle =
                                            brilliantCatchModel?.inning?.get(i)?.title
                                    }
                                    brilliantCatchModel?.inning?.get(i)?.fieldingData?.get(index)
                                        ?.let { it1 -> list.add(it1) }
                                }
                            }
                        }
                        if (list.isNotEmpty()) {
                            it.layBrilliantCatch.visibility = View.VISIBLE
                            // Nested scrolling is turned off so the list moves with the outer
                            // scroll view.
                            it.recycleBrilliantCatch.isNestedScrollingEnabled = false
                            it.recycleBrilliantCatch.layoutManager =
                                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            val adapter = MatchFieldingInsightsAdapterKt(
                                R.layout.raw_match_fielding_insights,
                                list, "brilliant_catch"
                            )
                            it.recycleBrilliantCatch.adapter = adapter
                            it.tvBrilliantCatchNoData.visibility = View.GONE
                            // The lock overlay is applied 1000 ms later, once the card has been
                            // laid out, so BlurDrawable can size itself to the data view.
                            binding?.lnrBrilliantCatchData?.postDelayed({
                                applyFieldingLockToView(it.viewBrilliantCatchLock, it.lnrBrilliantCatchData, brilliantCatchModel)
                            }, 1000)
                        } else {
                            // An empty reply still reveals the card, showing its no-data text in
                            // place of the list.
                            it.layBrilliantCatch.visibility = View.VISIBLE
                            it.tvBrilliantCatchNoData.visibility = View.VISIBLE
                        }

                    }
                }
            }
        )
    }

    /**
     * Same flow as loadBrilliantCatch, for dropped catches, but started from onViewCreated rather
     * than by scrolling. Because this load is not tied to a scroll stop, a successful load
     * schedules its own card-view log. Its lock is applied after 800 ms.
     */
    private fun loadDroppedCatch() {
        val dialog = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue(
            "getDroppedCatch",
            NorviRex.apiService.getDroppedCatch(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ), object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissDialog(dialog)
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.debug("getDroppedCatch err $err")
                        binding?.cardDroppedCatch?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.debug("getDroppedCatch $jsonObject")

                    droppedCatchModel = gson.fromJson(
                        jsonObject.toString(),
                        MatchFieldingInsihgtsModel::class.java
                    )
                    binding?.let {
                        it.tvDroppedCatchTitle.text = droppedCatchModel?.title

                        val list = ArrayList<FieldingInsightsData>()
                        if (droppedCatchModel?.inning != null) {
                            for (i in 0 until droppedCatchModel!!.inning!!.size) {
                                for (index in 0 until droppedCatchModel?.inning?.get(i)?.fieldingData!!.size) {
                                    if (index == 0) {
                                        droppedCatchModel?.inning?.get(i)?.fieldingData?.get(index)?.inningTitle =
                                            droppedCatchModel?.inning?.get(i)?.title
                                    }
                                    droppedCatchModel?.inning?.get(i)?.fieldingData?.get(index)
                                        ?.let { it1 -> list.add(it1) }
                                }
                            }
                        }
                        if (list.isNotEmpty()) {
                            // This card toggles its RecyclerView rather than a whole layout,
                            // because setupViews never makes its layout INVISIBLE.
                            it.recycleDroppedCatch.visibility = View.VISIBLE
                            it.recycleDroppedCatch.isNestedScrollingEnabled = false
                            it.recycleDroppedCatch.layoutManager =
                                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            val adapter = MatchFieldingInsightsAdapterKt(
                                R.layout.raw_match_fielding_insights,
                                list, "dropped_catch"
                            )
                            it.recycleDroppedCatch.adapter = adapter
                            it.tvDroppedCatchNoData.visibility = View.GONE
                            scheduleCardLog(it.tvDroppedCatchTitle)
                            binding?.lnrDroppedCatchData?.postDelayed({
                                applyFieldingLockToView(it.viewDroppedCatchLock, it.lnrDroppedCatchData, droppedCatchModel)
                            }, 800)
                        } else {
                            it.recycleDroppedCatch.visibility = View.GONE
                            it.tvDroppedCatchNoData.visibility = View.VISIBLE
                        }
                    }
                }
            }
        )
    }

    /**
     * Same flow for runs lost (missed runs), started once from checkVisibleCards; an error hides
     * cardRunsLost.
     */
    private fun loadMissedRuns() {
        val dialog = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue(
            "getMissedRuns",
            NorviRex.apiService.getMissedRuns(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ), object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissDialog(dialog)
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.debug("getMissedRuns err $err")
                        binding?.cardRunsLost?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.debug("getMissedRuns $jsonObject")

                    runsMissedModel = gson.fromJson(
                        jsonObject.toString(),
                        MatchFieldingInsihgtsModel::class.java
                    )
                    binding?.let {
                        it.tvRunsLostTitle.text = runsMissedModel?.title

                        val list = ArrayList<FieldingInsightsData>()
                        if (runsMissedModel?.inning != null) {
                            for (i in 0 until runsMissedModel!!.inning!!.size) {
                                for (index in 0 until runsMissedModel?.inning?.get(i)?.fieldingData!!.size) {
                                    if (index == 0) {
                                        runsMissedModel?.inning?.get(i)?.fieldingData?.get(index)?.inningTitle =
                                            runsMissedModel?.inning?.get(i)?.title
                                    }
                                    runsMissedModel?.inning?.get(i)?.fieldingData?.get(index)
                                        ?.let { it1 -> list.add(it1) }
                                }
                            }
                        }
                        if (list.isNotEmpty()) {
                            it.layRunsLost.visibility = View.VISIBLE
                            it.recycleRunsLost.isNestedScrollingEnabled = false
                            it.recycleRunsLost.layoutManager =
                                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            val adapter = MatchFieldingInsightsAdapterKt(
                                R.layout.raw_match_fielding_insights,
                                list, "runs_missed"
                            )
                            it.recycleRunsLost.adapter = adapter
                            it.tvRunsLostNoData.visibility = View.GONE
                            binding?.lnrRunsLostData?.postDelayed({
                                applyFieldingLockToView(it.viewRunsLostLock, it.lnrRunsLostData, runsMissedModel)
                            }, 800)
                        } else {
                            it.layRunsLost.visibility = View.VISIBLE
                            it.tvRunsLostNoData.visibility = View.VISIBLE
                        }
                    }
                }
            }
        )
    }

    /**
     * Same flow for runs saved, started once from checkVisibleCards; an error hides cardRunsSaved.
     */
    private fun loadSavedRuns() {
        val dialog = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue(
            "getSavedRuns",
            NorviRex.apiService.getSavedRuns(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ), object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissDialog(dialog)
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.debug("getSavedRuns err $err")
                        binding?.cardRunsSaved?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.debug("getSavedRuns $jsonObject")

                    runsSavedModel = gson.fromJson(
                        jsonObject.toString(),
                        MatchFieldingInsihgtsModel::class.java
                    )
                    binding?.let {
                        it.tvRunsSavedTitle.text = runsSavedModel?.title

                        val list = ArrayList<FieldingInsightsData>()
                        if (runsSavedModel?.inning != null) {
                            for (i in 0 until runsSavedModel!!.inning!!.size) {
                                for (index in 0 until runsSavedModel?.inning?.get(i)?.fieldingData!!.size) {
                                    if (index == 0) {
                                        runsSavedModel?.inning?.get(i)?.fieldingData?.get(index)?.inningTitle =
                                            runsSavedModel?.inning?.get(i)?.title
                                    }
                                    runsSavedModel?.inning?.get(i)?.fieldingData?.get(index)
                                        ?.let { it1 -> list.add(it1) }
                                }
                            }
                        }
                        if (list.isNotEmpty()) {
                            it.layRunsSaved.visibility = View.VISIBLE
                            it.recycleRunsSaved.isNestedScrollingEnabled = false
                            it.recycleRunsSaved.layoutManager =
                                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            val adapter = MatchFieldingInsightsAdapterKt(
                                R.layout.raw_match_fielding_insights,
                                list, "runs_saved"
                            )
                            it.recycleRunsSaved.adapter = adapter
                            binding?.lnrRunsSavedData?.postDelayed({
                                applyFieldingLockToView(it.viewRunsSavedLock, it.lnrRunsSavedData, runsSavedModel)
                            }, 800)
                        } else {
                            it.layRunsSaved.visibility = View.VISIBLE
                            it.tvRunsSavedNoData.visibility = View.VISIBLE
                        }

                    }
                }
            }
        )
    }

    /**
     * Share handler for the dropped-catch card, with the same lock check as onRunsSavedClick.
     */
    private fun PastMatchFieldingInsightsFragment.onDroppedCatchClick() {
        if (binding?.viewDroppedCatchLock?.root?.visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openProPlanScreen()
        } else {
            shareView = binding?.cardDroppedCatch!!
            shareText = droppedCatchModel?.shareText
            shareTitle = droppedCatchModel?.title
            shareContent()
        }
    }

    /**
     * Shares only the ground drawing, not the whole wagon wheel card, and takes the title and text
     * from wagonWheelData.
     */
    private fun PastMatchFieldingInsightsFragment.onWagonWheelClick() {
        if (binding?.viewWagonWheelLock?.root?.visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openProPlanScreen()
        } else {
            shareView = binding?.rawWagonWheel?.ivGround!!
            shareText = wagonWheelData?.shareText
            shareTitle = wagonWheelData?.title
            shareContent()
        }
    }

    /**
     * Opens the filter dialog with the current filterList and selected index, unless the wagon
     * wheel is locked. The filterType string set here is the value onFilterSelected checks for
     * before it acts, and this fragment is set as the dialog's target.
     */
    private fun PastMatchFieldingInsightsFragment.onFilterClick() {
        if (binding?.viewWagonWheelLock?.root?.visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openProPlanScreen()
        } else {
            val supportFragmentManager: FragmentManager = requireActivity().supportFragmentManager
            val newFragment: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.filter))
            bundle.putString("filterType", "filterWagonWheel")
            bundle.putParcelableArrayList("filter_data", filterList)
            bundle.putInt("selectedFilter", selectedFilter)

            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.setTargetFragment(this, 0)
            newFragment.show(supportFragmentManager, "fragment_alert")
            logAction(wagonWheelData?.title, "filter")
        }
    }

    /**
     * Requests wagon wheel points for matchId and a player id: -1 on the first load, or a
     * filterList id after a filter choice. The reply goes to WagonWheelCallback, which writes its
     * results back into this fragment.
     */
    private fun loadFieldingWagonWheel(playerId: String) {
        val dialog = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue(
            "getSavedRuns",
            NorviRex.apiService.getFieldingWagonWheelData(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                matchId,
                playerId
            ),
            WagonWheelCallback(dialog, this)
        )
    }

    /**
     * Share handler for the brilliant-catch card, with the same lock check as the other cards.
     */
    private fun PastMatchFieldingInsightsFragment.onBrilliantCatchClick() {
        if (binding?.viewBrilliantCatchLock?.root?.visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openProPlanScreen()
        } else {
            shareView = binding?.cardBrilliantCatch!!
            shareText = brilliantCatchModel?.shareText
            shareTitle = brilliantCatchModel?.title
            shareContent()
        }
    }


    /**
     * Builds a centered text paint from a color resource, a size in pixels and a font asset path;
     * the typeface is loaded from assets on every call.
     */
    fun createTextPaint(color: Int, textSize: Float, typefaceName: String): Paint {
        val faceContentTitleTypeface =
            Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val p = Paint()
        p.color = ContextCompat.getColor(requireActivity(), color)
        p.textAlign = Paint.Align.CENTER
        p.typeface = faceContentTitleTypeface
        p.textSize = textSize
        return p
    }

    /**
     * Renders shareView into a bitmap of its current size and stacks it under the logo and a title
     * band, with the website line below. Example: a 1000×600 card and a 100 px logo give 80 + 600
     * + 100 + 80 + 10 = 870 px. The logo sits at y 10, the title band at 110, the card at 190 and
     * the footer at 790. On any exception the icons are restored and null is returned.
     */
    private fun createShareBitmap(): Bitmap? {
        try {
            // A view that has not been laid out has a width or height of 0, and createBitmap then
            // throws, which ends in the catch below.
            val bitmap = Bitmap.createBitmap(
                shareView.width,
                shareView.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            val norviRexLogo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white
            )

            shareView.draw(canvas)
            val bmOverlay =
                Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val c = Canvas(bmOverlay)
            var p = createTextPaint(
                R.color.white,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            // The footer text is centered at x = width / 2 with its baseline at y 30 of the 80 px
            // band. The band gets no fill, so the combined canvas color shows through it.
            c.drawText(getString(R.string.website_link), (c.width / 2).toFloat(), 30f, p)

            val bmTitle =
                Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val ctitle = Canvas(bmTitle)
            ctitle.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // The title text takes the dropped-catch title's text size, or 10 px if the binding is
            // gone, and its baseline sits at y 70 of the band.
            p = createTextPaint(
                R.color.white,
                binding?.tvDroppedCatchTitle?.textSize ?: 10f,
                getString(R.string.font_sourcesans_pro_semibold)
            )
            ctitle.drawText(getString(R.string.menu_match_insight), (c.width / 2).toFloat(), 70f, p)

            // Stacks the logo, the title, the card and the website footer into one bitmap
            val overlappedBitmap = Bitmap.createBitmap(
                bitmap.width,
                bmTitle.height + bitmap.height + norviRexLogo.height + bmOverlay.height + 10,
                Bitmap.Config.ARGB_8888
            )
            val combinedCanvas = Canvas(overlappedBitmap)
            combinedCanvas.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )
            combinedCanvas.drawBitmap(norviRexLogo, ((bitmap.width / 2) - (norviRexLogo.width / 2)).toFloat(), 10f, null)
            combinedCanvas.drawBitmap(bmTitle, 0f, (norviRexLogo.height + 10).toFloat(), null)
            combinedCanvas.drawBitmap(
                bitmap,
                0f,
                (bmTitle.height + norviRexLogo.height + 10).toFloat(),
                null
            )
            combinedCanvas.drawBitmap(
                bmOverlay,
                0f,
                (bmTitle.height + norviRexLogo.height + bitmap.height + 10).toFloat(),
                null
            )
            return overlappedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setActionsVisible(true)
        }
        return null
    }

    /**
     * Order matters: setupViews reads matchId and sets the lazy-load tags before any request is
     * made. Only the dropped-catch card is loaded up front.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setClickListeners()
        loadDroppedCatch()
    }

    /**
     * Reads matchId and the tooltip font, then sets up the cards if the binding exists. The three
     * other list cards start INVISIBLE. Tag 1 on them and on the wagon wheel layout means "not
     * loaded yet", which isCardFirstVisible checks and then clears.
     */
    private fun setupViews() {
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(R.string.font_sourcesans_pro_regular)
        )

        val b = binding ?: return

        b.layBrilliantCatch.visibility = View.INVISIBLE
        b.layRunsLost.visibility = View.INVISIBLE
        b.layRunsSaved.visibility = View.INVISIBLE
        b.layBrilliantCatch.tag = 1
        b.layRunsLost.tag = 1
        b.layRunsSaved.tag = 1
        b.layWagonWheel.tag = 1

        // Every scroll change checks the cards again; the tag check limits each card to one
        // request.
        b.scrollView.viewTreeObserver.addOnScrollChangedListener {
            checkVisibleCards()
        }

        // When scrolling stops, the first title found on screen, checked from dropped catch down
        // to wagon wheel, gets a card-view log scheduled. Titles further down are ignored for that
        // stop.
        b.scrollView.observeScrollState { isScrolling ->
            if (!isScrolling) {
                Logger.debug("event----  stop scrolling")
                if (isViewOnScreen(b.tvDroppedCatchTitle)) {
                    scheduleCardLog(b.tvDroppedCatchTitle)
                    return@observeScrollState
                }
                if (isViewOnScreen(b.tvBrilliantCatchTitle)) {
                    scheduleCardLog(b.tvBrilliantCatchTitle)
                    return@observeScrollState
                }
                if (isViewOnScreen(b.tvRunsLostTitle)) {
                    scheduleCardLog(b.tvRunsLostTitle)
                    return@observeScrollState
                }
                if (isViewOnScreen(b.tvRunsSavedTitle)) {
                    scheduleCardLog(b.tvRunsSavedTitle)
                    return@observeScrollState
                }
                if (isViewOnScreen(b.tvWagonWheel)) {
                    scheduleCardLog(b.tvWagonWheel)
                    return@observeScrollState
                }
            }
        }

        // A tap on any lock overlay opens the pro plan screen.
        b.viewDroppedCatchLock.root.setOnClickListener(closeClickListener)
        b.viewBrilliantCatchLock.root.setOnClickListener(closeClickListener)
        b.viewRunsLostLock.root.setOnClickListener(closeClickListener)
        b.viewRunsSavedLock.root.setOnClickListener(closeClickListener)
        b.viewWagonWheelLock.root.setOnClickListener(closeClickListener)
    }

    /**
     * Acts only on the wagon wheel filter dialog. The chosen index becomes selectedFilter, the
     * wheel is requested again with that entry's id, and the filter icon is re-tinted. id must be
     * non-null and within filterList.
     */
    override fun onFilterSelected(
        id: Int?,
        type: String?
    ) {
        if (type?.contains("filterWagonWheel") == true) {
            selectedFilter = id!!
            loadFieldingWagonWheel(filterList[selectedFilter].id)
            binding?.ivFilterWagonWheel?.let { tintIcon(it, selectedFilter) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a nullable field so onDestroyView can release it.
        binding = PastMatchFieldingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Resume and pause bracket one timed session for the time-spent event.
     */
    override fun onResume() {
        super.onResume()
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        logTimeSpent()
    }

    /**
     * Cancels the four card requests using the tags they were enqueued with.
     */
    override fun onStop() {
        super.onStop()
        ApiClient.cancel("getDroppedCatch")
        ApiClient.cancel("getBrilliantCatch")
        ApiClient.cancel("getMissedRuns")
        ApiClient.cancel("getSavedRuns")
    }

    /**
     * Reply handler for the wagon wheel, kept as a named class that holds the progress dialog and
     * the fragment. On an error, or on any exception while parsing, it hides the filter and share
     * icons, shows the empty view and clears the ground. On success it stores wagonWheelData, sets
     * the title, rebuilds the filters and legend through applyWagonWheelData, and then applies the
     * lock.
     */
    class WagonWheelCallback(
        private val dialog: Dialog,
        private val fragment: PastMatchFieldingInsightsFragment
          ) : ApiCallback() {
        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (err != null) {
                Logger.debug("getFieldingWagonWheelData err $err")
                fragment.binding?.ivFilterWagonWheel?.visibility =
                    View.GONE
                fragment.binding?.ivShareWagonWheel?.visibility =
                    View.GONE

                fragment.binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
                fragment.binding?.rawWagonWheel?.ivGround?.let {
                    fragment.binding?.rawWagonWheel?.ivGround?.setDrawDataAll(arrayListOf())
                    fragment.binding?.rawWagonWheel?.ivGround?.clearWagonData()
                }
                return
            }
            try {
                fragment.gson = Gson()
                // The !! throws on a null response; the catch below then shows the empty view, as
                // the error branch does.
                Logger.debug("getFieldingWagonWheelData ${response!!.data}")
                // The model is parsed from response.jsonObject, while the log line above prints
                // response.data.
                val jsonObject = response.jsonObject
                fragment.wagonWheelData = fragment.gson.fromJson(
                    jsonObject.toString(),
                    PlayerWagonWheelData::class.java
                )
                fragment.binding?.tvWagonWheel?.text = fragment.wagonWheelData?.title
                fragment.applyWagonWheelData(fragment.wagonWheelData)

                fragment.applyWagonWheelLock(
                    fragment.binding?.viewWagonWheelLock,
                    fragment.binding?.lnrWagonWheelData,
                    fragment.wagonWheelData
                )
            } catch (e: Exception) {
                e.printStackTrace()
                fragment.binding?.ivFilterWagonWheel?.visibility = View.GONE
                fragment.binding?.ivShareWagonWheel?.visibility = View.GONE
                fragment.binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
                fragment.binding?.rawWagonWheel?.ivGround?.setDrawDataAll(arrayListOf())
                fragment.binding?.rawWagonWheel?.ivGround?.clearWagonData()
            }
        }
    }

    /**
     * Rebuilds filterList and the legend from a reply, then stores the points and redraws. The All
     * entries go first in both lists because selectedFilter 0 and legend position 0 are treated as
     * All elsewhere. A new legend adapter replaces the old one on every reply.
     */
    private fun applyWagonWheelData(data: PlayerWagonWheelData?) {
        data ?: return

        filterList.clear()
        // The All filter uses id -1, the same player id that the first wagon wheel request sends.
        filterList.add(FilterModel("-1", "All", true))
        data.wagonWheelPlayerFilter?.let { filterList.addAll(it) }

        val typeList = ArrayList<StatesModel>()
        typeList.add(StatesModel("All"))
        data.wagonWheelStatistics?.let { typeList.addAll(it) }

        binding?.recycleLegend?.visibility = View.VISIBLE
        val wagonWheelAdapter =
            RunTypeAdapter(activity, R.layout.raw_wagon_fielding_legends, typeList, true)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.recycleLegend?.layoutManager = layoutManager
        binding?.recycleLegend?.isNestedScrollingEnabled = false
        binding?.recycleLegend?.adapter = wagonWheelAdapter

        wagonWheelItems = data.wagonWheelData
        showWagonWheel()
    }

    // A card keeps tag 1 until it is fully visible for the first time, so its data loads only once
    private fun isCardFirstVisible(view: View): Boolean {
        val bounds = Rect()
        val isVisible = view.getLocalVisibleRect(bounds)
        // Full visibility means the visible part is at least as tall as the view itself, so a card
        // that is only partly scrolled in does not count. Example: a 400 px card with 250 px
        // showing keeps tag 1.
        if (isVisible && view.tag as Int == 1 && bounds.height() >= view.height) {
            view.tag = 0
            return true
        }
        return false
    }

    /**
     * Runs on every scroll change. Each of the four lazily loaded cards starts its request the
     * first time it is fully visible, and the wagon wheel's first request uses player id -1.
     */
    private fun checkVisibleCards() {
        val scrollBounds = Rect()
        binding?.scrollView?.getHitRect(scrollBounds)

        if (isCardFirstVisible(binding?.layBrilliantCatch!!)) {
            loadBrilliantCatch()
        }

        if (isCardFirstVisible(binding?.layRunsLost!!)) {
            loadMissedRuns()
        }

        if (isCardFirstVisible(binding?.layRunsSaved!!)) {
            loadSavedRuns()
        }

        if (isCardFirstVisible(binding?.layWagonWheel!!)) {
            loadFieldingWagonWheel("-1")
        }
    }

    /**
     * One main-looper handler shared by all card-view logs, created on first use.
     */
    private var handler: Handler? = null

    private fun scheduleCardLog(view: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // Clearing every pending message first means only the most recent card is waiting. A
            // new scroll stop within 5 s replaces the previous card's log.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                logCardView(view)
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs 5 s after scheduling, and logs the card title only if the fragment is still added and
     * the title is still on screen.
     */
    private fun logCardView(view: TextView) {
        if (!isAdded) {
            return
        }
        if (isViewOnScreen(view)) {
            try {
                AnalyticsTracker.getInstance(activity).logEvent(
                    "past_match_fielding_insights_card_view",
                    "cardName", view.text.toString(), "matchId", matchId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * A view counts as on screen when it and its ancestors are shown and its visible rectangle in
     * window coordinates overlaps the screen rectangle at all. Partial visibility is enough here,
     * unlike in isCardFirstVisible.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false
        val actualPosition = android.graphics.Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = android.graphics.Rect(
            0, 0, ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight()
        )
        return actualPosition.intersect(screen)
    }

    /**
     * Covers a card with its lock overlay unless the user is pro or the model reports isLocked 0;
     * a null model or a null isLocked counts as locked. The overlay shows the model's HTML lock
     * text and button text, each hidden when empty, takes a BlurDrawable built over the target
     * view as its background, and then blinks. The loaders run this after a delay, so it first
     * checks that the fragment is still added.
     */
    private fun applyFieldingLockToView(
        lockBinding: LockProBinding?,
        target: View,
        model: MatchFieldingInsihgtsModel?
    ) {
        if (!isAdded) {
            return
        }
        val activity = activity as PastMatchInsightActivityKT
        val isUnlocked = model?.isLocked == 0
        if (activity.isProUser() || isUnlocked) {
            return
        }
        lockBinding?.root?.visibility = View.VISIBLE

        val tvLockMessage = lockBinding?.tvLockMessage
        if (tvLockMessage != null) {
            val isLockText = !model?.lockText.isNullOrEmpty()
            tvLockMessage.visibility = if (isLockText) View.VISIBLE else View.GONE
        }

        val tvLockAction = lockBinding?.tvLockAction
        if (tvLockAction != null) {
            val isLockButtonText = !model?.lockButtonText.isNullOrEmpty()
            tvLockAction.visibility = if (isLockButtonText) View.VISIBLE else View.GONE
        }

        // Null texts become empty strings before HTML parsing.
        lockBinding?.tvLockMessage?.text = Html.fromHtml(model?.lockText ?: "")
        lockBinding?.tvLockAction?.text = Html.fromHtml(model?.lockButtonText ?: "")
        val drawable =
            BlurDrawable(
                target, 30
            )

        lockBinding?.root?.background = drawable

        lockBinding?.root?.let { AppUtils.blink(it) }
    }

    /**
     * Wagon wheel counterpart of applyFieldingLockToView, run directly from WagonWheelCallback
     * rather than after a delay. The same pro and isLocked rules apply, and a null model counts as
     * locked.
     */
    private fun applyWagonWheelLock(
        lockBinding: LockProBinding?,
        target: View?,
        data: PlayerWagonWheelData?
    ) {
        val activity = activity as PastMatchInsightActivityKT
        val isUnlocked = data?.isLocked == 0
        if (activity.isProUser() || isUnlocked) {
            return
        }
        lockBinding?.root?.visibility = View.VISIBLE

        val tvLockMessage = lockBinding?.tvLockMessage
        if (tvLockMessage != null) {
            val isLockText = !data?.lockText.isNullOrEmpty()
            tvLockMessage.visibility = if (isLockText) View.VISIBLE else View.GONE
        }

        val tvLockAction = lockBinding?.tvLockAction
        if (tvLockAction != null) {
            val isLockButtonText = !data?.lockButtonText.isNullOrEmpty()
            tvLockAction.visibility = if (isLockButtonText) View.VISIBLE else View.GONE
        }

        lockBinding?.tvLockMessage?.text = Html.fromHtml(data?.lockText)
        lockBinding?.tvLockAction?.text = Html.fromHtml(data?.lockButtonText)
        val drawable =
            BlurDrawable(
                target, 30
            )

        lockBinding?.root?.background = drawable

        lockBinding?.root?.let { AppUtils.blink(it) }
    }

    /**
     * The tooltip callbacks switch the remembered help icon to green while its tooltip is open,
     * then back to gray when it hides, and then forget the icon.
     */
    override fun onTooltipShown(e: Tooltip.TooltipView?) {
        helpIconView?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onTooltipHidden(e: Tooltip.TooltipView?) {
        helpIconView?.setImageResource(R.drawable.help_gray_18)
        helpIconView = null
    }
    override fun onTooltipClose(
        e: Tooltip.TooltipView?,
        isShown: Boolean,
        isDismissed: Boolean
    ) {
        // no-op
    }

    override fun onTooltipFailed(e: Tooltip.TooltipView?) {
        // no-op
    }

}
