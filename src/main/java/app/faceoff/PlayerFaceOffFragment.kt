/*
 * Compares the player whose insights are open with a second player picked on another screen, using
 * a two-page pager for batting and bowling. It also lets the user share or save a picture of the
 * comparison. updatePlayerInsights must run first: it stores the main player, resets the picker
 * and hides the comparison cards. Tapping the picker launches the selection activity, and
 * onActivityResult passes the chosen player to bindSelectedPlayer, which reveals the cards and
 * gives both player ids to each page. Share and save both draw the insight layout through
 * captureShareBitmap, and all view access goes through the nullable binding that onDestroyView
 * clears.
 */
package app.faceoff

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import adapter.FaceOffPagerAdapter
import app.binding.FaceOffLockView
import app.binding.FragmentFaceOffBinding
import app.binding.LockProBinding
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.tenbis.library.R as LibR
import logging.Logger
import utils.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class PlayerFaceOffFragment : Fragment() {
    /**
     * Main player's data, set only by updatePlayerInsights; the share text and the page data
     * force-unwrap it, so it must be set before those paths run.
     */
    private var playerInsights: PlayerInsights? = null
    /**
     * Second player, replaced by each successful pick in onActivityResult; its name ends the share
     * sentence.
     */
    private var mSelectedPlayer: Player? = null
    private var playerRole: String? = null
    private var battingStyle: String? = null
    private var bowlingStyle: String? = null
    private var teamName: String? = null
    private var photoUrl: String? = null
    /**
     * Pages 0 and 1 of the pager, fetched lazily from the adapter on the first pick and reused for
     * later picks.
     */
    private var battinginsightDataModel2Fragment: PlayerFaceOffFragment2? = null
    private var bowlinginsightDataModel2Fragment: PlayerFaceOffFragment2? = null
    private var mPagerAdapter: FaceOffPagerAdapter? = null
    /**
     * True only when the host activity's intent carries isSample set to true; it is forwarded to
     * the player picker.
     */
    private var isSample: Boolean = false
    private var binding: FragmentFaceOffBinding? = null

    /**
     * Epoch millis of the current viewing session; 0 means no session is running.
     */
    private var startTime: Long = 0

    fun startTimer() {
        // Only the first call in a session records the time, so repeated calls keep the earliest
        // start until trackTimeSpent resets it.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.log("timer--- Start")
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise a result from the player picker.
         */
        private const val REQUEST_SELECT_PLAYER = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentFaceOffBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * INVISIBLE keeps the layout space of the face-off card and top card, while later updates use
     * GONE. Both are shown only after a player is picked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rltFaceOff!!.visibility = View.INVISIBLE
        binding?.topCard!!.visibility = View.INVISIBLE

        setupViewPager()

        // isSample is written only when the extra is true, so it keeps its false default
        // otherwise.
        if (requireActivity().intent.hasExtra("isSample")) {
            if (requireActivity().intent.extras!!.getBoolean("isSample", false)) {
                isSample = requireActivity().intent.extras!!.getBoolean("isSample", false)
            }
        }

        setupClickListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private var shareText: String? = null
    /**
     * Chooses the button's path in saveOrShareImage: true writes a PNG file, and false opens the
     * share sheet.
     */
    var shareAsImage: Boolean? = false
    private var shareContentName: String? = null

    /**
     * Builds the share sentence and deep link from the current page; it must run after
     * updatePlayerInsights and only while the host is the player insights activity, because it
     * casts activity to that type.
     */
    private fun buildFaceOffShareText() {
        var playerType = "batsman"
        // Any page other than 0 counts as bowling, and so does a null binding, since null is not
        // equal to 0.
        if (binding?.viewPager?.currentItem != 0) {
            playerType = "bowler"
        }
        // For example, page 0 gives "<main name> as a Batsman vs <picked name>". The main name is
        // read from the on-screen label, not from playerInsights.
        var asPlayerName = binding?.tvPlayerName?.text.toString() + " as a Batsman vs " + mSelectedPlayer?.name

        if (playerType != "batsman") {
            asPlayerName = binding?.tvPlayerName?.text.toString() + " as a Bowler vs " + mSelectedPlayer?.name
        }

        shareText = getString(R.string.share_face_off, asPlayerName)
        // Create Deep Link for playerinsights
        var url =
            "https://sports-app.example/player-insight/" + playerInsights!!.playerId + "/" + (activity as PlayerInsighsActivity).playerInsights.name.replace(
                " ", "-")
        // The link path uses the main player id and the host activity's player name with spaces
        // turned into hyphens, so "Ravi Kumar" becomes "Ravi-Kumar".
        shareText += " " + getString(R.string.deep_link_common, url)
        shareContentName = getString(R.string.face_off)
    }

    private val onPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // Shows or hides the bottom layout from the flag stored for the new page, then
            // restyles the tab labels. Only positions 0 and 1 are handled.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        setTabVisibility(battingVisible!!)
                        highlightBattingTab()
                    }
                    1 -> {
                        setTabVisibility(bowlingVisible!!)
                        highlightBowlingTab()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

    private fun setupViewPager() {
        mPagerAdapter = FaceOffPagerAdapter(childFragmentManager, 2)
        // A limit of 2 keeps both pages alive while the user swipes, so the data set by
        // bindSelectedPlayer is not lost.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.addOnPageChangeListener(onPageChangeListener)
        binding?.viewPager?.adapter = mPagerAdapter
    }

    private fun setupClickListeners() {
        binding?.apply {
            btnShare.setOnClickListener {
                // Sharing rebuilds the text first because it depends on the current page and the
                // picked player. Saving skips that step, since the text is not used there.
                shareAsImage = false
                buildFaceOffShareText()
                shareView(lnrInsightData)
            }

            btnSave.setOnClickListener {
                shareAsImage = true
                shareView(lnrInsightData)
            }

            txtFielder1.setOnClickListener {
                viewPager.currentItem = 0
            }

            txtFielder2.setOnClickListener {
                viewPager.currentItem = 1
            }

            // Passes the current player id, converted with toInt, so the picker knows who is
            // already shown. The result comes back through onActivityResult with
            // REQUEST_SELECT_PLAYER.
            lnrSelectPlayer.setOnClickListener {
                val selectPlayerIntent =
                    Intent(activity, SelectPlayerActivity::class.java)
                if (playerInsights != null) {
                    selectPlayerIntent.putExtra("playerId", playerInsights!!.playerId.toInt())
                }
                selectPlayerIntent.putExtra("isSample", isSample)
                startActivityForResult(selectPlayerIntent,
                    REQUEST_SELECT_PLAYER)
            }

            viewSelectPlayerLock.lnrUnlockPro.setOnClickListener {
                openProPlanScreen()
            }
        }
    }

    /**
     * Entry point for the main player. It stores every field, schedules the header image, and puts
     * the comparison back into its "pick a player" state until bindSelectedPlayer runs again.
     */
    fun updatePlayerInsights(
        playerInsights: PlayerInsights?,
        selectedPlayer: Player?,
        role: String?,
        batting: String?,
        bowling: String?,
        team: String?,
        showBorder: Boolean,
        playerPhotoUrl: String?
    ) {
        // Hides the bottom layout until a page's visibility flag is applied again.
        binding?.layBottom?.visibility = View.GONE
        this.playerInsights = playerInsights
        this.mSelectedPlayer = selectedPlayer
        this.playerRole = role
        this.battingStyle = batting
        this.bowlingStyle = bowling
        this.teamName = team
        this.showCardBorder = showBorder
        this.photoUrl = playerPhotoUrl

        // The header loads 400 ms later on the thread that called this method. loadPlayerImage
        // checks for a detached fragment and uses binding?. for the views.
        Handler().postDelayed({
            loadPlayerImage(playerInsights, this)
        }, 400)

        binding?.imgSelectPlayer?.setImageResource(R.drawable.default_player)
        binding?.tvSelectPlayerName?.text = getString(R.string.select_player).uppercase(Locale.getDefault())

        // GONE, rather than INVISIBLE, removes the cards from the layout until a new pick makes
        // them visible again.
        binding?.rltFaceOff?.visibility = View.GONE
        binding?.topCard?.visibility = View.GONE
        // The blurred lock background is applied only when borders are off, and
        // applyRoundedBackground checks the same flag again.
        if (!showCardBorder) {
            binding?.lnrSelectPlayer?.run {
                applyRoundedBackground(this, binding?.viewSelectPlayerLock)
            }

        }
    }

    /**
     * Shows the picked player in the selector, reveals the comparison cards and pushes both player
     * ids into the batting and bowling pages. It then logs an analytics event carrying the picked
     * id.
     */
    private fun bindSelectedPlayer(selectedPlayer: Player) {
        // An empty photo falls back to the bundled placeholder; otherwise the photo is loaded from
        // the user_profile/ path.
        if (AppUtils.isEmptyString(selectedPlayer.photo)) {
            AppUtils.loadPlaceholderImage(activity, "",
                R.drawable.ic_placeholder_player, null, -1, -1, binding?.imgSelectPlayer)
        } else {
            AppUtils.loadImage(activity, selectedPlayer.photo, binding?.imgSelectPlayer, false, false, -1,
                false, null, "m", "user_profile/")
        }
        binding?.tvSelectPlayerName?.text = selectedPlayer.name

        binding?.rltFaceOff?.visibility = View.VISIBLE
        binding?.topCard?.visibility = View.VISIBLE

        // Rebuilds the adapter if it is missing, because the next lines force-unwrap it to fetch
        // pages 0 and 1.
        if (mPagerAdapter == null) {
            setupViewPager()
        }

        // The adapter's items must be PlayerFaceOffFragment2 instances, or this cast throws.
        if (null == battinginsightDataModel2Fragment) {
            battinginsightDataModel2Fragment =
                mPagerAdapter!!.getItem(0) as PlayerFaceOffFragment2
        }
        battinginsightDataModel2Fragment?.apply {
            if (null != activity && playerInsights != null) {
                // Requires playerInsights to have been set through updatePlayerInsights first.
                setPlayerData(playerInsights!!.name, playerInsights!!.playerId!!,
                    selectedPlayer.pkPlayerId, selectedPlayer.name!!)
            }
        }


        if (null == bowlinginsightDataModel2Fragment) {
            bowlinginsightDataModel2Fragment =
                mPagerAdapter!!.getItem(1) as PlayerFaceOffFragment2
        }
        bowlinginsightDataModel2Fragment?.apply {
            if (null != activity && playerInsights != null) {
                setPlayerData(playerInsights!!.name, playerInsights!!.playerId!!,
                    selectedPlayer.pkPlayerId, selectedPlayer.name!!)
            }
        }

        // Analytics failures are caught and printed, so they cannot stop the binding above.
        try {
            AnalyticsTracker.getInstance(activity)
                .logEvent("pro_player_insights_faceoff",
                    "faceoffPlayerId",
                    selectedPlayer.pkPlayerId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The selected tab gets a dark background with white text, and the others get a light
     * background with dark text. txtFielding is styled as unselected on both pages.
     */
    private fun highlightBattingTab() {
        binding?.apply {
            txtFielder1.setTextColor(Color.WHITE)
            txtFielder2.setTextColor(Color.parseColor("#2A373F"))
            txtFielding.setTextColor(Color.parseColor("#2A373F"))

            txtFielder1.setBackgroundColor(Color.parseColor("#2A373F"))
            txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"))
            txtFielding.setBackgroundColor(Color.parseColor("#E7E8EA"))
        }
    }

    private fun highlightBowlingTab() {
        binding?.apply {
            txtFielder1.setTextColor(Color.parseColor("#2A373F"))
            txtFielding.setTextColor(Color.parseColor("#2A373F"))
            txtFielder2.setTextColor(Color.WHITE)

            txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"))
            txtFielding.setBackgroundColor(Color.parseColor("#E7E8EA"))
            txtFielder2.setBackgroundColor(Color.parseColor("#2A373F"))
        }
    }

    fun shareView(v: View?) {
        saveOrShareImage(v)
    }

    /**
     * Renders the view to a framed bitmap, then either writes it to app storage or hands it to the
     * share sheet, depending on shareAsImage. Any exception is printed and dropped.
     */
    private fun saveOrShareImage(view: View?) {
        try {
            val bmp: Bitmap? = captureShareBitmap(view)
            if (shareAsImage!!) {
                // The file goes in the app's external Pictures directory under
                // <package>/batting-insight/, and mkdirs creates missing folders.
                val path: String =
                    requireActivity().packageName + File.separator + "batting-insight"
                val out = File(requireContext().getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES).toString() + File.separator + path + File.separator)
                out.mkdirs()
                // The current millis in the name make each save a new file, so the exists/delete
                // check only matters on a clash within the same millisecond.
                val shareImage: String = "face-off" + System.currentTimeMillis() + "" + ".png"
                var pictureFile = File(out, shareImage)
                if (pictureFile.exists()) {
                    pictureFile.delete()
                }
                val bitmap = bmp!!
                // use closes the stream even if compress throws. PNG is lossless, so the quality
                // value of 100 has no effect.
                FileOutputStream(pictureFile).use { fOut ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.flush()
                }
                // ownerOnly set to false makes the file readable by every user, not just the app.
                pictureFile.setReadable(true, false)
            } else {
                // The sheet receives the bitmap plus a bundle with the MIME type, title, text and
                // content labels built by buildFaceOffShareText.
                val fragment: ShareBottomSheetFragment =
                    ShareBottomSheetFragment.newInstance(bmp)
                val mbundle = Bundle()
                mbundle.putString("extra_share_type", "image/*")
                mbundle.putString("dialog_title", "Share via")
                mbundle.putString("extra_share_text", shareText)
                mbundle.putBoolean("extra_is_share", true)
                mbundle.putString("extra_share_content_type", "Player Faceoff Insights")
                mbundle.putString("extra_share_content_name", shareContentName)
                fragment.arguments = mbundle

                fragment.show(requireActivity().supportFragmentManager, fragment.tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openProPlanScreen() {
        val subscriptionActivity = Intent(activity, ActivityChooseProPlan::class.java)
        subscriptionActivity.putExtra("pro_from_tag",
            "PLAYER_INSIGHTS_NUDGE")
        subscriptionActivity.putExtra("is_skip_screen", true)
        startActivity(subscriptionActivity)
    }

    // Draws the view between the logo on top and a website footer; null if anything fails
    private fun captureShareBitmap(view: View?): Bitmap? {
        // The result is built on three canvases: the captured view, an 80 px footer with centred
        // text, and a final canvas that stacks the logo, the view and the footer.
        var bmp: Bitmap? = null
        try {
            // A null or unmeasured view gives a width of 0, and createBitmap throws on that; the
            // catch below then returns null.
            bmp = Bitmap.createBitmap(view?.width ?: 0, view?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            val mLogoImage = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            view?.draw(canvas)
            val footerBmp: Bitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBmp)
            val font: Typeface = Typeface.createFromAsset(requireActivity().assets,
                getString(LibR.string.font_sourcesans_pro_regular))

            val textColor = ContextCompat.getColor(requireActivity(), LibR.color.black_text)
            val textSize = 40f
            // The footer text is centred horizontally, with its baseline 30 px from the footer's
            // top.
            val xPos = (footerCanvas.width / 2).toFloat()
            val yPos: Float = (30).toFloat()
            val paint = Paint()
            paint.color = textColor
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = font
            paint.textSize = textSize
            footerCanvas.drawText(getString(R.string.website_link), xPos, yPos, paint)
            // The final height is the view height plus the logo height plus 80, and it is filled
            // with the background colour before anything is drawn.
            val result: Bitmap = Bitmap.createBitmap(bmp.width,
                bmp.height + mLogoImage.height + footerBmp.height, Bitmap.Config.ARGB_8888)
            val tempCanvas = Canvas(result)
            tempCanvas.drawColor(ContextCompat.getColor(requireActivity(),
                LibR.color.background_color_old))
            tempCanvas.drawBitmap(mLogoImage, ((bmp.width / 2) - (mLogoImage.width / 2)).toFloat(),
                10.0f,
                null)
            // With a logo 100 px tall, the logo is drawn at y=10 and the view at y=120.
            tempCanvas.drawBitmap(bmp, 0f, (mLogoImage.height + 20).toFloat(), null)
            // With a logo 100 px tall and a view 1500 px tall, the footer starts at y=1630.
            tempCanvas.drawBitmap(footerBmp, 0f, (mLogoImage.height + bmp.height + 30).toFloat(),
                null)
            bmp = result
        } catch (e: Exception) {
            e.printStackTrace()
            bmp = null
        }
        return bmp
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled or have another request code are ignored. A null data Intent
        // on RESULT_OK would throw at data!!.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_SELECT_PLAYER) {
            mSelectedPlayer = data!!.getParcelableExtra("Selected Player")
            // Binds only while the fragment is attached, because bindSelectedPlayer uses activity
            // for image loading and analytics.
            if (null != mSelectedPlayer && null != activity) {
                bindSelectedPlayer(mSelectedPlayer!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means callbacks that run after the view is gone, such as the
        // delayed image load, find null and skip their view updates.
        binding = null
    }

    /**
     * Ends the session started by startTimer and logs the whole seconds spent. For example, 2500
     * ms logs 2, while 900 ms rounds to 0 and is not logged.
     */
    fun trackTimeSpent() {
        if (startTime > 0) {
            try {
                val endTime = System.currentTimeMillis()
                val diff = ((endTime - startTime) / 1000).toInt()
                Logger.log("timer--- Sec $diff")
                if (diff > 0) {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "player_insights_faceoff_time_spent",
                        "timeSpent",
                        diff.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The reset runs even when no session was active, so the next startTimer call always
        // begins a fresh session.
        startTime = 0

    }

    private fun setTabVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding?.layBottom?.visibility = View.VISIBLE
        } else {
            binding?.layBottom?.visibility = View.GONE
        }
    }

    /**
     * Set by setBattingVisible and setBowlingVisible, and read in onPageSelected to decide whether
     * the bottom layout shows on each page.
     */
    var battingVisible: Boolean? = false
    var bowlingVisible: Boolean? = false
    /**
     * Starts as true and is replaced on every updatePlayerInsights call; false turns on the
     * blurred lock background.
     */
    var showCardBorder = true

    fun setBattingVisible(isVisible: Boolean) {
        battingVisible = isVisible
        setTabVisibility(battingVisible!!)
    }

    fun setBowlingVisible(isVisible: Boolean) {
        bowlingVisible = isVisible
        setTabVisibility(bowlingVisible!!)
    }

    /**
     * Loads the main player's photo or a placeholder into the header, and sets the name label that
     * buildFaceOffShareText later reads. Nothing happens when playerInfo is null or the given
     * fragment is detached.
     */
    fun loadPlayerImage(playerInfo: PlayerInsights?, mActivity: PlayerFaceOffFragment) {
        playerInfo?.apply {
            if (null != mActivity.activity) {
                if (AppUtils.isEmptyString(playerInfo.profilePhoto)) {
                    AppUtils.loadPlaceholderImage(mActivity.activity, "",
                        R.drawable.ic_placeholder_player, null, -1, -1, mActivity.binding?.imgPlayer)
                } else {
                    AppUtils.loadImage(mActivity.activity, playerInfo.profilePhoto,
                        mActivity.binding?.imgPlayer, false, false, -1, false, null, "m",
                        "user_profile/")
                }

                mActivity.binding?.tvPlayerName?.text = playerInfo.name
            }
        }
    }

    /**
     * Gives the lock overlay a BlurDrawable built from the selector view and 30, blurs it and
     * makes it visible.
     */
    private fun applyRoundedBackground(
        view: View,
        binding: FaceOffLockView?,
    ) {
        // Returns at once while borders are on, so the overlay keeps its layout state.
        if (showCardBorder) return

        val background = BlurDrawable(view, 30)

        binding?.root?.background = background

        binding?.root?.run {
            AppUtils.blurView(this)
            // the lock starts gone in the layout: a user who is not pro sees it here
            visibility = View.VISIBLE
        }
    }

}
