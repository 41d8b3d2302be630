/*
 * Fetches a fielding comparison between two players, using the filters passed to setData, and
 * shows it as up to three cards: matches, type of wicket and badges. The response is parsed with
 * Gson into a FieldingComparison, and a card without data is hidden. Each card has three icons: an
 * info icon that opens a tooltip, a video icon that opens the YouTube player activity, and a share
 * icon. Sharing hides the icons, draws the card into a bitmap with a logo, a title strip and a
 * footer, checks storage permission and opens a share bottom sheet. The calls must come in order:
 * onViewCreated prepares the lists and listeners, then setData, which needs the view, starts the
 * load.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FieldingComparison
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Also acts as the tooltip callback, so it can switch the help icon's image while a tooltip is
 * open.
 */
class FieldingComparisonFragment : Fragment(), Tooltip.Callback {

    /**
     * Id of player A, copied from setData. It is used in the request, in the deep link and in
     * analytics, and stays 0 until setData runs.
     */
    private var playerId: Int? = 0
    var playerADetails: PlayerInsights? = null

    /**
     * Each share handler sets this to false before it builds the card image.
     */
    internal var isShareOrSave: Boolean? = false
    var playerBDetails: Player? = null
    /**
     * Parsed response, null until the first successful load. The info, video and share handlers
     * dereference it with !!, so they assume a load has finished.
     */
    internal var fieldingComparison: FieldingComparison? = null
    internal var gson: Gson? = null
    internal var badgesAdapter: BadgesCompareAdapter? = null
    private var outTypeAdapter: OutTypeCompareAdapter? = null

    /**
     * The card being shared. A share handler sets it and getShareBitmap reads it. Reading it
     * before any share click throws UninitializedPropertyAccessException.
     */
    internal lateinit var shareView: View
    private var cardName: String? = null
    /**
     * Loaded in setupRecyclerViews and used for the tooltip text.
     */
    private var typeface: Typeface? = null
    private var shareText: String? = null
    private var opponentName: String? = null
    /**
     * The help icon whose tooltip is open. showToolTip sets it and onTooltipHidden clears it.
     */
    private var tooltipAnchor: SquaredImageView? = null
    /**
     * Kept as a field so that onDestroyView can remove the same listener instance it added.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    // filter fields
    private var year: String? = null
    /**
     * These filters are passed to the request as they are, and a null filter is sent as null.
     */
    private var matchInning: String? = null
    private var overs: String? = null
    private var groundId: String? = null
    private var pitchType: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var teamId: String? = null
    private var opponentTeamId: String? = null
    private var otherFilter: String? = null

    /**
     * Both calls use requireView, so they must run here, after the layout from onCreateView has
     * been attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        bindClickListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fielding_comparision, container, false)
    }

    /**
     * The listener calls requireView, so it is removed from the scroll view's tree observer before
     * the view goes away; otherwise a late scroll event would throw.
     */
    override fun onDestroyView() {
        view?.findViewById<NestedScrollView>(R.id.nestedScrollView)?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangedListener)
        scrollChangedListener = null
        super.onDestroyView()
    }

    /**
     * Code 102 matches the request in onPermissionDialogClick. The actual permission state is
     * checked again instead of reading grantResults. On denial, the icons hidden by the share
     * handler are shown again and an error bar appears.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareCard()
            } else {
                setShareIconsVisible(true)
                activity?.let { it.showBottomErrorBar(getString(R.string.permission_not_granted)) }
            }
        }
    }

    /**
     * Handles the buttons of the custom permission dialog. The action button starts the system
     * request with code 102. Cancel gives up the share, so the hidden icons are shown again.
     */
    private fun onPermissionDialogClick(view: View) {
        when (view.id) {
            R.id.btnAction -> requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
            R.id.btnCancel -> setShareIconsVisible(true)
        }
    }

    /**
     * Only the positive button dismisses the dialog, and showInfo sets up only that button.
     */
    private fun onInfoDialogClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss()
        }
    }

    /**
     * Reloads with the same two player ids. It needs setData to have run, or the !! on playerId
     * and playerBDetails throws.
     */
    private fun onTryAgainClick(view: View) {
        loadComparison(playerId!!, playerBDetails!!.pkPlayerId)
    }

    /**
     * Runs on every scroll change. The first time the wicket list is fully visible while still
     * marked pending, this logs the card load and rebinds the adapter's rows.
     */
    private fun onNestedScroll() {
        val scrollBounds = Rect()
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
        nestedScrollView.getHitRect(scrollBounds)
        val targetView = requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets)
        if (revealIfScrolledIntoView(targetView)) {
            logCardLoad(requireView().findViewById(R.id.tvTypeOfWicket))
            if (outTypeAdapter != null) {
                outTypeAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each video handler works only when the card's helpVideo is not empty. It starts playback at
     * 0 seconds and logs "video" under the card's title text.
     */
    private fun onTypeOfWicketVideoClick(view: View) {
        if (!Utils.isEmptyString(fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvTypeOfWicket), "video")
        }
    }

    private fun onMatchesInfoClick(view: View) {
        // Passes 0 as the auto-hide duration. helpText must be non-null, or the !! throws.
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoMatches), fieldingComparison!!.matches!!.graphConfig!!.helpText!!, 0)
        logCardAction(requireView().findViewById(R.id.tvMatches), "info")
    }

    private fun onMatchesVideoClick(view: View) {
        if (!Utils.isEmptyString(fieldingComparison!!.matches!!.graphConfig!!.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", fieldingComparison!!.matches!!.graphConfig!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvMatches), "video")
        }
    }

    /**
     * Each share handler does the same steps: hide all info and share icons so they are not
     * captured in the image, pick the card view, seed shareText with the card's help text, append
     * the players and link, then check permission. The icons come back in shareCard, in
     * getShareBitmap on failure, or on the denial and cancel paths.
     */
    private fun onMatchesShareClick(view: View) {
        isShareOrSave = false
        setShareIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardMatches)
        shareText = fieldingComparison!!.matches!!.graphConfig!!.helpText
        cardName = fieldingComparison!!.matches!!.graphConfig!!.name
        buildShareText()
        checkStoragePermissionAndShare()
    }

    private fun onBowlingBadgesInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingBadges), fieldingComparison!!.badgesData!!.graphConfig!!.helpText!!, 0)
        logCardAction(requireView().findViewById(R.id.tvBowlingBadges), "info")
    }

    private fun onBowlingBadgesShareClick(view: View) {
        isShareOrSave = false
        setShareIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardBowlingBadges)
        shareText = fieldingComparison!!.badgesData!!.graphConfig!!.helpText
        cardName = fieldingComparison!!.badgesData!!.graphConfig!!.name
        buildShareText()
        checkStoragePermissionAndShare()
    }

    private fun onBowlingBadgesVideoClick(view: View) {
        // Checks and plays the badges card's help video.
        if (!Utils.isEmptyString(fieldingComparison!!.badgesData!!.graphConfig!!.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", fieldingComparison!!.badgesData!!.graphConfig!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvBowlingBadges), "video")
        }
    }

    private fun onTypeOfWicketInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWicket), fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpText!!, 0)
        logCardAction(requireView().findViewById(R.id.tvTypeOfWicket), "info")
    }

    private fun onTypeOfWicketShareClick(view: View) {
        isShareOrSave = false
        setShareIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTypeOfWicket)
        shareText = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpText
        cardName = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.name
        buildShareText()
        checkStoragePermissionAndShare()
    }

    /**
     * Shows a progress dialog and enqueues the request under a tag that onStop cancels. On an
     * error, the empty view shows the message. On success, the data is parsed and each card is
     * bound or hidden.
     */
    fun loadComparison(myPlayerId: Int, opponentPlayerId: Int) {
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_player_compare_fielding_insights", NorviRex.apiService.getPlayerFieldingComparison(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2, myPlayerId,
            opponentPlayerId,
            teamId,
            tournamentId,
            ballType,
            matchInning,
            overs,
            year,
            groundId,
            opponentTeamId,
            otherFilter,
            pitchType), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, resp: BaseResponse?) {
                // The response can arrive after the fragment has been removed, and requireView
                // would then throw.
                if (!isAdded) {
                    return
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                System.gc()
                // The error path returns early and leaves the card views as they were.
                if (error != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $error")
                    emptyViewVisibility(true, error.message!!)
                    return
                }
                gson = Gson()
                // resp.data is expected to be a JsonObject. It is turned back into a string and
                // mapped onto FieldingComparison by Gson.
                val jsonObject = resp!!.data as JsonObject
                Logger.d("get_player_compare_fielding_insights $jsonObject")
                fieldingComparison = gson!!.fromJson(jsonObject.toString(), FieldingComparison::class.java)
                // The matches card is shown only when its data is present. Colour index 0 belongs
                // to player A and index 1 to player B. Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                if (fieldingComparison!!.matches!!.data != null) {
                    requireView().findViewById<TextView>(R.id.tvMatches).text = fieldingComparison!!.matches!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvMatchesPlayerAMaches).text = fieldingComparison!!.matches!!.data!!.playerACount!!.toString()
                    requireView().findViewById<TextView>(R.id.tvMatchesPlayerBMaches).text = fieldingComparison!!.matches!!.data!!.playerBCount!!.toString()
                    requireView().findViewById<CardView>(R.id.cardPlayerAMatches).setCardBackgroundColor(Color.parseColor(fieldingComparison!!.matches!!.graphConfig!!.color!![0]))
                    requireView().findViewById<CardView>(R.id.cardPlayerBMatches).setCardBackgroundColor(Color.parseColor(fieldingComparison!!.matches!!.graphConfig!!.color!![1]))
                    requireView().findViewById<CardView>(R.id.cardMatches).visibility = View.VISIBLE
                    logCardLoad(requireView().findViewById(R.id.tvMatches))
                } else {
                    requireView().findViewById<CardView>(R.id.cardMatches).visibility = View.GONE
                }
                // bindOutTypeSection handles a null or empty list itself by hiding its card.
                bindOutTypeSection(fieldingComparison!!.outTypeGraphData!!.data!!)
                // The badges card is shown only for a non-empty list. Its legend colours and names
                // come from bindPlayerLegend.
                if (fieldingComparison!!.badgesData!!.data != null && !fieldingComparison!!.badgesData!!.data!!.isEmpty()) {
                    badgesAdapter = BadgesCompareAdapter(
                        R.layout.raw_compare_badge,
                        fieldingComparison!!.badgesData!!.data!!,
                        activity!!,
                        true
                    )
                    badgesAdapter!!.graphConfig = fieldingComparison!!.badgesData!!.graphConfig
                    requireView().findViewById<RecyclerView>(R.id.rvBadges).adapter = badgesAdapter
                    requireView().findViewById<TextView>(R.id.tvBowlingBadges).text = fieldingComparison!!.badgesData!!.graphConfig!!.name
                    requireView().findViewById<CardView>(R.id.cardBowlingBadges).visibility = View.VISIBLE
                    bindPlayerLegend(
                        requireView().findViewById(R.id.tvBadgesPlayerAName),
                        requireView().findViewById(R.id.tvBadgesPlayerBName),
                        requireView().findViewById(R.id.ivBadgesLegendPlayerA),
                        requireView().findViewById(R.id.ivBadgesLegendPlayerB),
                        fieldingComparison!!.badgesData!!.graphConfig!!
                    )
                    logCardLoad(requireView().findViewById(R.id.tvBowlingBadges))
                } else {
                    requireView().findViewById<CardView>(R.id.cardBowlingBadges).visibility = View.GONE
                }
                // A successful load ends by hiding the dialog and showing the data container,
                // which setupRecyclerViews hid.
                Utils.hideProgress(dialog)
                emptyViewVisibility(false, "")
            }
        })
    }

    /**
     * Writes both players' names and fills the legend swatches from colour indices 0 and 1. The
     * colour list must hold at least two entries, and both player details must be set.
     */
    fun bindPlayerLegend(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        ivPlayerAColorView: SquaredImageView?,
        ivPlayerBColorView: SquaredImageView?,
        graphConfig: GraphConfig
    ) {
        tvPlayerAName!!.text = playerADetails!!.name
        tvPlayerBName!!.text = playerBDetails!!.name
        ivPlayerAColorView!!.setBackgroundColor(Color.parseColor(graphConfig.color!![0]))
        ivPlayerBColorView!!.setBackgroundColor(Color.parseColor(graphConfig.color!![1]))
    }

    /**
     * Switches the same six info and share icons together and leaves the video icons as they are.
     */
    fun setShareIconsVisible(isVisible: Boolean) {
        if (isVisible) {
            requireView().findViewById<SquaredImageView>(R.id.ivInfoMatches).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareMatches).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWicket).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWicket).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingBadges).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareBowlingBadges).visibility = View.VISIBLE
        } else {
            requireView().findViewById<SquaredImageView>(R.id.ivInfoMatches).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareMatches).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWicket).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWicket).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingBadges).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareBowlingBadges).visibility = View.GONE
        }
    }

    /**
     * Builds the wicket-type list when there is data. maxProgress comes from bindOutTypeTotals,
     * which also writes the totals text, so both players' bars share one scale.
     */
    fun bindOutTypeSection(data: List<OutTypeGraph>?) {
        if (data != null && !data.isEmpty()) {
            outTypeAdapter = OutTypeCompareAdapter(
                R.layout.raw_out_type_compare,
                data, false
            )
            outTypeAdapter!!.graphConfig = fieldingComparison!!.outTypeGraphData!!.graphConfig
            outTypeAdapter!!.maxProgress = bindOutTypeTotals(data)
            outTypeAdapter!!.showFieldingType = true
            requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).adapter = outTypeAdapter
            requireView().findViewById<TextView>(R.id.tvTypeOfWicket).text = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.name
            requireView().findViewById<CardView>(R.id.cardTypeOfWicket).visibility = View.VISIBLE
            bindPlayerLegend(
                requireView().findViewById(R.id.tvTypeOfWicketPlayerAName),
                requireView().findViewById(R.id.tvTypeOfWicketPlayerBName),
                requireView().findViewById(R.id.ivTypeOfWicketLegendPlayerA),
                requireView().findViewById(R.id.ivTypeOfWicketLegendPlayerB),
                fieldingComparison!!.outTypeGraphData!!.graphConfig!!
            )
        } else {
            requireView().findViewById<CardView>(R.id.cardTypeOfWicket).visibility = View.GONE
        }
    }

    /**
     * Wraps the rendered card bitmap, which may be null if drawing failed, in a share bottom sheet
     * together with the text and analytics names. Analytics has its own try so that a failure
     * there still lets the icons return. The icons are restored on both the success and failure
     * paths.
     */
    fun shareCard() {
        try {
            val shareBSDialog = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Player Compare Insights")
            args.putString("extra_share_content_name", cardName)
            shareBSDialog.arguments = args
            shareBSDialog.show(requireActivity().supportFragmentManager, shareBSDialog.tag)
            try {
                AnalyticsTracker.getInstance(activity).logEvent("player_insights_compare_card_action",
                    "type", "fielding", "cardname", cardName, "actiontype", "share")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setShareIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareIconsVisible(true)
        }
    }

    /**
     * Below API 23 (M), storage permission is granted at install time, so the share goes ahead at
     * once. Otherwise it shares if the permission is already granted, or else shows the custom
     * dialog, whose buttons go to onPermissionDialogClick.
     */
    fun checkStoragePermissionAndShare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareCard()
        } else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareCard()
        } else {
            val requestClickListener: View.OnClickListener = View.OnClickListener { view -> onPermissionDialogClick(view) }
            Utils.showNewPermission(activity, R.drawable.files_graphic, getString(R.string.permission_title),
                getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), requestClickListener, false)
        }
    }

    /**
     * Appends " - A vs B", then the deep-link string resource formatted with a URL that holds
     * playerId and the host activity's player name with spaces made hyphens; for example "Jon Doe"
     * becomes "Jon-Doe". The host must be PlayerInsighsActivity, or the cast throws. Each share
     * handler resets shareText to the help text first, so the suffix does not pile up.
     */
    fun buildShareText() {
        shareText = "$shareText - ${playerADetails!!.name} vs $opponentName"
        shareText =
            "$shareText ${getString(R.string.deep_link_common, "https://sports-app.example/player-insight/${playerId}/${(activity as PlayerInsighsActivity).playerInsights.name!!.replace(" ", "-")}")}#compare"
    }


    /**
     * Wires the empty view's retry button, the scroll listener, and three icons (info, share,
     * video) for each of the three cards.
     */
    fun bindClickListeners() {
        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener { view -> onTryAgainClick(view) }
        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { onNestedScroll() }
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver
            .addOnScrollChangedListener(scrollChangedListener)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoMatches).setOnClickListener { view -> onMatchesInfoClick(view) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareMatches).setOnClickListener { view -> onMatchesShareClick(view) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoMatches).setOnClickListener { view -> onMatchesVideoClick(view) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingBadges).setOnClickListener { view -> onBowlingBadgesInfoClick(view) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareBowlingBadges).setOnClickListener { view -> onBowlingBadgesShareClick(view) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBowlingBadges).setOnClickListener { view -> onBowlingBadgesVideoClick(view) }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWicket).setOnClickListener { view -> onTypeOfWicketInfoClick(view) }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWicket).setOnClickListener { view -> onTypeOfWicketShareClick(view) }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfWicket).setOnClickListener { view -> onTypeOfWicketVideoClick(view) }


    }

    /**
     * Converts dp to pixels with the display density. For example, at density 2.0, 10 dp gives 20
     * px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * With false, hides the empty view and shows the data. With true, shows the blank-state image,
     * the message and a "try again" button, and hides the detail text and the data container.
     */
    fun emptyViewVisibility(show: Boolean, msg: String) {
        if (!show) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.player_stats_blank_state)
            requireView().findViewById<TextView>(R.id.tvTitle).text = msg
            requireView().findViewById<Button>(R.id.btnAction).text = getText(R.string.try_again)
            requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        }
    }

    /**
     * Loads a new typeface from assets on each call. Alignment is CENTER, so the x passed to
     * drawText is the middle of the text.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(requireActivity(), color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = typeface
        textPaint.textSize = fontSize
        return textPaint
    }

    /**
     * Stacks four parts at the card's width: the logo at y=10, centred; a 120 px title strip at
     * the logo height + 25; the card; and an 80 px footer. For example, a 1000x600 card with a 200
     * px logo gives a height of 120+600+200+80+25 = 1025. On any exception, it shows the icons
     * again and returns null.
     */
    fun getShareBitmap(): Bitmap? {
        var finalShareBitmap: Bitmap? = null

        try {
            // The card is captured at its current laid-out size. A width or height of 0 makes
            // createBitmap throw IllegalArgumentException, which the catch below handles.
            val header = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(header)
            val icon1 = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            shareView.draw(canvas)

            val footer = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(footer)
            val font = getString(R.string.font_sourcesans_pro_regular)
            val textPaint = getPaint(R.color.white, 40f, font)
            // The footer text is centred, with its baseline 30 px from the top of the 80 px strip.
            canvas1.drawText(getString(R.string.website_link), (canvas1.width / 2).toFloat(), 30f, textPaint)

            val marquee = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(marquee)
            canvas2.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // The title strip text uses the on-screen text size of the matches title, with its
            // baseline at 70 px in the 120 px strip.
            val textSize = requireView().findViewById<TextView>(R.id.tvMatches).textSize
            val marqueeTextPaint =
                getPaint(R.color.white, textSize, getString(R.string.font_sourcesans_pro_semibold))
            // canvas1 is as wide as canvas, because the footer was created with canvas.width, so
            // this x is still the centre.
            canvas2.drawText(
                "${playerADetails!!.name} vs $opponentName",
                (canvas1.width / 2).toFloat(),
                70f,
                marqueeTextPaint
            )

            // The extra 25 px is the gap used when the strip, card and footer are placed below the
            // logo.
            val background = Bitmap.createBitmap(
                header.width,
                marquee.height + header.height + icon1.height + footer.height + 25,
                Bitmap.Config.ARGB_8888
            )
            val canvas3 = Canvas(background)
            canvas3.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            canvas3.drawBitmap(
                icon1,
                (header.width / 2 - icon1.width / 2).toFloat(),
                10f,
                null
            )
            // The marquee starts 25 px below the top of the logo block, and the card is drawn
            // directly below the marquee.
            canvas3.drawBitmap(marquee, 0f, icon1.height + 25f, null)
            canvas3.drawBitmap(header, 0f, marquee.height + icon1.height + 25f, null)
            canvas3.drawBitmap(
                footer,
                0f,
                marquee.height + icon1.height + header.height + 25f,
                null
            )
            finalShareBitmap = background
        } catch (e: Exception) {
            e.printStackTrace()
            setShareIconsVisible(true)
        }
        return finalShareBitmap
    }

    /**
     * Sums each player's counts and finds the largest single count across both players. For
     * example, rows (A=3, B=5) and (A=7, B=2) give totals of 10 and 7 and a max of 7. A null count
     * throws, and an empty list returns 0.
     */
    fun bindOutTypeTotals(data: List<OutTypeGraph>): Float {
        var max = 0f
        var totalPlayerA = 0
        var totalPlayerB = 0
        for (i in data.indices) {
            totalPlayerA += data[i].totalCountPlayerA!!
            totalPlayerB += data[i].totalCountPlayerB!!
            if (data[i].totalCountPlayerA!! > max) {
                max = data[i].totalCountPlayerA!!.toFloat()
            }
            if (data[i].totalCountPlayerB!! > max) {
                max = data[i].totalCountPlayerB!!.toFloat()
            }
        }
        requireView().findViewById<TextView>(R.id.tvTypeOfWicketPlayerATotal).text = "Total: $totalPlayerA"
        requireView().findViewById<TextView>(R.id.tvTypeOfWicketPlayerBTotal).text = "Total: $totalPlayerB"
        return max
    }

    /**
     * Hides the data container until a load succeeds. The wicket list is vertical and the badges
     * list is horizontal. Nested scrolling is off so that the NestedScrollView scrolls them as
     * part of the page.
     */
    fun setupRecyclerViews() {
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        typeface =
            Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvBadges).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBadges).isNestedScrollingEnabled = false
    }

    /**
     * Does nothing beyond calling the super method.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }


    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    /**
     * While a tooltip is open, its anchor icon shows the green help image.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (tooltipAnchor != null) {
            tooltipAnchor!!.setImageResource(R.drawable.ic_help_green_18)
        }

    }

    /**
     * Restores the grey image and clears the anchor, so the next tooltip tracks its own icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (tooltipAnchor != null) {
            tooltipAnchor!!.setImageResource(R.drawable.help_gray_18)
            tooltipAnchor = null
        }
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    /**
     * Cancels any request still in flight, using the same tag as loadComparison. Data comes back
     * only through setData or the retry button.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_player_compare_fielding_insights")
    }

    /**
     * Uses the card's title text as the card name. Exceptions are caught, so analytics never
     * interrupts the UI.
     */
    fun logCardAction(tv: TextView, actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent("player_insights_compare_card_action", "type", "fielding", "cardname", tv.text.toString(), "actiontype", actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same as logCardAction, but records a card load and includes playerId.
     */
    fun logCardLoad(tv: TextView) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("player_insights_compare_card_load", "type", "fielding", "cardname", tv.text.toString(), "playerid", "${playerId}")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A tag of 1 on the wicket list means it has not been revealed yet. revealIfScrolledIntoView
     * resets it to 0, so the reveal and its log happen once per setData.
     */
    fun markScrollPending() {
        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).tag = 1
    }

    /**
     * Returns true only for a non-null view that is partly on screen, tagged 1, and whose visible
     * height is at least its full height. For example, a 400 px view with 300 px visible gives
     * false, while 400 px visible gives true and resets the tag to 0.
     */
    fun revealIfScrolledIntoView(targetView: View?): Boolean {
        val scrollBounds = Rect()
        if (targetView != null && targetView.getLocalVisibleRect(scrollBounds) && targetView.tag != null && targetView.tag as Int == 1) {
            if (scrollBounds.height() >= targetView.height) {
                targetView.tag = 0
                targetView.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    /**
     * Stores the filters and both players, starts the load and marks the wicket list as pending.
     * The view must exist, and playerA, playerB and playerB's name must be non-null, or the !!
     * throws.
     */
    fun setData(
        playerA: PlayerInsights?,
        playerB: Player?,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilter: String?,
        pitchType: String?
    ) {
        Logger.e("setData", "call")
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilter = otherFilter
        this.pitchType = pitchType
        playerADetails = playerA
        playerBDetails = playerB
        playerId = playerA!!.playerId
        opponentName = playerB!!.name!!
        loadComparison(playerId!!, playerB.pkPlayerId)
        // The matches card's name labels are set here because, unlike the other two cards, it does
        // not go through bindPlayerLegend.
        requireView().findViewById<TextView>(R.id.tvMatchesPlayerAName).text = playerADetails!!.name
        requireView().findViewById<TextView>(R.id.tvMatchesPlayerBName).text = playerBDetails!!.name
        markScrollPending()
    }

    /**
     * Shows an alert with only an "OK" button, since the negative label is empty.
     */
    fun showInfo(title: String, msg: String) {
        val positiveClickListener = DialogInterface.OnClickListener { dialog, which -> onInfoDialogClick(dialog, which) }
        Utils.showAlert(activity, title, msg, "OK", "", positiveClickListener, true)
    }

    /**
     * Only a SquaredImageView anchor is tracked, for the icon swap. The tooltip has id 101, sits
     * below the anchor, closes on any touch and consumes it, fits the screen, has an arrow and no
     * overlay, and reports back to this fragment.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            tooltipAnchor = view
        }
        Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(typeface)
                .build()
        ).show()
    }


}
