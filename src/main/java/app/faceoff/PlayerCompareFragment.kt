/*
 * Shows a head-to-head comparison between the player whose insights the host supplies and a second
 * player chosen in SelectPlayerActivity, spread over three pages in a ViewPager. The host calls
 * setInsights to pass in the insights and the stat strings. The picker result arrives in
 * onActivityResult and goes to bindComparePlayer, which fills the header and pushes the data to
 * the current page. updateFragmentAt feeds each page once and caches a reference to it, and
 * resetFragmentRefs clears those references so the pages are fed again. The share and save buttons
 * render the insight view as a watermarked bitmap, and startTimer and trackTimeSpent log the time
 * spent on screen.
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
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import app.binding.FaceOffLockView
import app.binding.FragmentFaceOffBinding
import app.binding.LockProBinding
import logging.Logger
import utils.AppUtils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.insights.BattingComparisonFragmentKt
import com.norvirex.norvirex.insights.BowlingComparisonFragment
import com.norvirex.norvirex.insights.FieldingComparisonFragment
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.user.ActivityChooseProPlan
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class PlayerCompareFragment : Fragment() {

    /**
     * Set only through setInsights. While it is null, page changes do not push data to the pages.
     */
    var playerInsights: PlayerInsights? = null
    /**
     * The player returned by the picker. setInsights binds it again, so an earlier pick is kept
     * when the insights are refreshed.
     */
    var selectedPlayer: Player? = null
    /**
     * Set by bindComparePlayer just before the pages are updated. A page that is selected before
     * any pick receives null here.
     */
    var comparePlayer: Player? = null
    /**
     * Null means this page has not been given data yet. Non-null means setData was already called
     * and updateFragmentAt will skip this page.
     */
    var firstTabFragment: BattingComparisonFragmentKt? = null
    var secondTabFragment: BowlingComparisonFragment? = null
    var thirdTabFragment: FieldingComparisonFragment? = null
    var tabAdapter: TabPagerAdapter? = null
    /**
     * Passed unchanged as the last argument to every page's setData.
     */
    var extraLabel: String? = null
    /**
     * Copied from the host intent in onViewCreated and forwarded to the picker.
     */
    var isSample: Boolean = false
    var binding: FragmentFaceOffBinding? = null
    /**
     * Set by the button that calls onImageAction. When true, saveOrShareImage writes a PNG file.
     * When false, it opens the share sheet.
     */
    var shareMode = false

    // Whether the bottom divider shows on the first tab and on the other tabs
    var firstTabFlag: Boolean = false
    var secondTabFlag: Boolean = false
    /**
     * Defaults to true, so setInsights neither blurs nor shows the lock overlay unless the caller
     * passes false.
     */
    var skipBlur: Boolean = true

    /**
     * statM to statU are only stored here and passed to each page's setData in the order M, N, O,
     * P, Q, R, T, U, S. statS comes after statU in that call.
     */
    var statM: String? = null
    var statN: String? = null
    var statO: String? = null
    var statP: String? = null
    var statQ: String? = null
    var statR: String? = null
    var statS: String? = null
    var statT: String? = null
    var statU: String? = null

    /**
     * A value of 0 means no timer is running. startTimer sets it only from 0, and trackTimeSpent
     * always sets it back to 0.
     */
    var startTimeMillis: Long = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is non-null only between this call and onDestroyView. Most accesses use ?., so
        // calls outside that span leave the views untouched.
        binding = FragmentFaceOffBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A delayed post from setInsights that runs after this point finds binding null and skips
        // its view updates.
        binding = null
    }

    /**
     * Both values stay empty until buildShareText runs. Only the share button calls it; the save
     * path does not.
     */
    var shareText = ""
    var shareContentName = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize UI once
        binding?.apply {
            // The face-off block and the top card stay hidden until bindComparePlayer makes them
            // visible for a chosen player.
            rltFaceOff.visibility = View.INVISIBLE
            topCard.visibility = View.INVISIBLE
            tvTitle.text = getString(R.string.title_head_to_head)
            tvDescription.text = getString(R.string.compare_description)
            txtFielding.visibility = View.VISIBLE
            ivDivider.visibility = View.VISIBLE
        }

        // Runs on every view creation, so a recreated view gets a fresh adapter and cleared page
        // references.
        setupViewPager()
        // isSample becomes true only when the extra is present and true. A missing or false extra
        // keeps the default false.
        if (requireActivity().intent.hasExtra("isSample")) {
            if (requireActivity().intent?.extras!!.getBoolean("isSample", false)) {
                isSample = requireActivity().intent?.extras!!.getBoolean("isSample", false)
            }
        }
        bindClickListeners()
    }

    private fun buildShareText() {
        // The insights and the selected player are read with !!, and the activity is cast to
        // PlayerInsighsActivity. This only works after a player has been picked and insights have
        // been set while hosted by that activity. Otherwise an exception is thrown in the click
        // handler.
        shareText = getString(R.string.share_face_off, playerInsights!!.name+" vs "+selectedPlayer!!.playerName)
        // The link path is the playerId from the insights followed by the host activity's player
        // name with spaces turned into hyphens. For example, the name "Ab Cd" with id 7 ends the
        // path in 7/Ab-Cd.
        shareText += " " + getString(R.string.deep_link_common, "https://players-portal.example/player-insight/" + playerInsights!!.playerId.toString() + "/" + (activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-"))
        shareContentName = getString(R.string.title_compare)
    }

    private fun setupViewPager() {

        // A new adapter creates new page fragments. Clearing the cached references makes
        // updateFragmentAt bind these new instances instead of skipping them as already done.
        resetFragmentRefs()
        tabAdapter = TabPagerAdapter(childFragmentManager, 2)

        // Pages are added in order: batting at 0, bowling at 1 and fielding at 2. These match the
        // indexes used by the txtFielder1, txtFielder2 and txtFielding click handlers and by
        // onPageSelected.
        tabAdapter!!.addFragment(BattingComparisonFragmentKt(), "")
        tabAdapter!!.addFragment(BowlingComparisonFragment(), "")
        tabAdapter!!.addFragment(FieldingComparisonFragment(), "")

        // The limit equals the page count of 3, so the pages are kept alive instead of being
        // dropped when they go off screen.
        binding?.viewPager?.offscreenPageLimit = tabAdapter!!.count

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            // Both swipes and tab taps reach this callback. The page shown first gets its data
            // instead from bindComparePlayer, which calls updateFragmentAt with the current item.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        setDividerVisible(firstTabFlag)
                        highlightFirstTab()
                    }

                    1 -> {
                        setDividerVisible(secondTabFlag)
                        highlightSecondTab()
                    }

                    // The bowling and fielding pages share secondTabFlag for the divider.
                    2 -> {
                        setDividerVisible(secondTabFlag)
                        highlightThirdTab()
                    }
                }
                // Before setInsights there is nothing to send. The page reference stays null, so a
                // later selection still binds it.
                if (playerInsights != null) {
                    updateFragmentAt(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding?.viewPager?.adapter = tabAdapter
    }

    private fun bindClickListeners() {
        binding?.apply {
            btnShare.setOnClickListener {
                // false routes onImageAction to the share sheet. buildShareText must run first
                // because the sheet's arguments read shareText and shareContentName.
                shareMode = false
                buildShareText()
                onImageAction(lnrInsightData)
            }
            btnSave.setOnClickListener {
                // true makes saveOrShareImage write a file. The share text is not rebuilt on this
                // path.
                shareMode = true
                onImageAction(lnrInsightData)
            }

            txtFielder1.setOnClickListener {
                viewPager.currentItem = 0

            }

            txtFielder2.setOnClickListener {
                viewPager.currentItem = 1
            }

            txtFielding.setOnClickListener {
                viewPager.currentItem = 2
            }

            lnrSelectPlayer.setOnClickListener {
                // The playerId extra is added only once insights are set. Request code 2 must
                // match the branch in onActivityResult.
                var intent = Intent(activity, SelectPlayerActivity::class.java)
                playerInsights?.let {
                    val playerId = it.playerId
                    intent.putExtra("playerId", playerId.toInt())
                }
                intent.putExtra("isSample", isSample)
                intent.putExtra("isComapre", true)
                startActivityForResult(intent, 2)
            }

            // The unlock button inside the lock overlay opens the plan screen.
            viewSelectPlayerLock.lnrUnlockPro.setOnClickListener {
                openProPlan()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed pick is ignored, and the previous selection stays.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Result of the player picker opened from lnrSelectPlayer
            2 -> {
                if (data == null) {
                    return
                }
                // If the extra is missing, selectedPlayer becomes null. This skips binding and
                // also drops the earlier pick for later setInsights calls.
                selectedPlayer = data.getParcelableExtra<Player>("Selected Player")
                selectedPlayer?.let { player ->
                    activity?.let {
                        // Clearing the references first lets pages already bound with the previous
                        // player receive the new one: the current page right away, the others when
                        // they are next selected.
                        resetFragmentRefs()
                        bindComparePlayer(player)
                    }
                }
            }
        }
    }

    private fun bindComparePlayer(player: Player) {
        // An empty photo value loads the placeholder. Otherwise the photo is loaded with the "m"
        // and "user_profile/" arguments passed as given.
        val isPhotoMissing = AppUtils.isEmptyString(player.photo)

        if (isPhotoMissing) {
            AppUtils.loadPlaceholderImage(
                activity,
                "",
                R.drawable.ic_placeholder_player,
                null,
                -1,
                -1,
                binding?.imgSelectPlayer
            )
        } else {
            AppUtils.loadImage(
                activity,
                player.photo,
                binding?.imgSelectPlayer,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }
        binding?.tvSelectPlayerName?.text = player.name
        binding?.rltFaceOff?.visibility = View.VISIBLE
        binding?.topCard?.visibility = View.VISIBLE
        // Builds the pager only if no adapter exists yet, so an existing adapter and its pages are
        // reused.
        if (tabAdapter == null) {
            setupViewPager()
        }

        // Must be assigned before updateFragmentAt so the pages receive this player rather than
        // the previous one.
        comparePlayer = player
        if (playerInsights != null) {
            // Only the visible page is fed here. The other pages get data when onPageSelected
            // fires for them.
            binding?.viewPager?.let { updateFragmentAt(it.currentItem) }
        }

        // Analytics errors are caught and printed so they do not interrupt binding.
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "pro_player_insights_compare",
                "comparePlayerId",
                player.pkPlayerId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The parameter order differs from the field order: skipBlur comes between statR and statT,
     * and statS comes just before extraLabel. Each call resets the compare header to the
     * select-player state and then rebinds selectedPlayer if one exists.
     */
    fun setInsights(
            insights: PlayerInsights?,
            statM: String?,
            statN: String?,
            statO: String?,
            statP: String?,
            statQ: String?,
            statR: String?,
            skipBlur: Boolean,
            statT: String?,
            statU: String?,
            statS: String?,
            extraLabel: String?

    ) {

        playerInsights = insights

        this.statM = statM
        this.statN = statN
        this.statO = statO
        this.statP = statP
        this.statQ = statQ
        this.statR = statR
        this.skipBlur = skipBlur
        this.statT = statT
        this.statU = statU
        this.statS = statS

        this.extraLabel = extraLabel

        // The main player's photo and name are filled 400 ms later on the calling thread's looper.
        // The activity check skips the update if the fragment is detached by then.
        Handler().postDelayed({
            insights?.let { insightsReady ->
                if (activity != null) {

                    if (AppUtils.isEmptyString(insightsReady.profilePhoto)) {
                        AppUtils.loadPlaceholderImage(
                            activity,
                            "",
                            R.drawable.ic_placeholder_player,
                            null,
                            -1,
                            -1,
                            binding?.imgPlayer
                        )
                    } else {
                        AppUtils.loadImage(
                            activity,
                            insightsReady.profilePhoto,
                            binding?.imgPlayer,
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                    binding?.tvPlayerName?.text = insightsReady.name
                }
            }
        }, 400)

        // The compare header goes back to its default. It stays that way, with the face-off block
        // GONE, unless a player was picked earlier.
        binding?.imgSelectPlayer?.setImageResource(R.drawable.default_player)
        binding?.tvSelectPlayerName?.text = getString(R.string.select_player).uppercase(Locale.getDefault())
        binding?.rltFaceOff?.visibility = View.GONE
        binding?.topCard?.visibility = View.INVISIBLE

        // With an earlier pick, bindComparePlayer shows the block again and calls updateFragmentAt
        // for the current page with the new insights.
        selectedPlayer?.let { selectedPlayer: Player ->
            activity?.let { _: FragmentActivity ->
                bindComparePlayer(selectedPlayer)
            }
        }

        // The blur runs only when the caller passes false. applyRoundedBackground checks skipBlur
        // again.
        if (!skipBlur) {
            val rootView = binding?.lnrSelectPlayer?.rootView
            rootView?.let {
                applyRoundedBackground(it, binding?.viewSelectPlayerLock)
            }
        }
    }

    /**
     * Layout example: for a 1000x1500 view and a 200 px tall logo, the result is 1000x1780. The
     * logo is drawn at y=10, the view at y=220 and the 80 px text strip at y=1730. A null or
     * unmeasured view gives 0 for width or height, so createBitmap throws and the method returns
     * null.
     */
    fun captureViewBitmap(view: View?): Bitmap? {
        try {
            // Create a bitmap to draw the view into
            val bitmap = Bitmap.createBitmap(
                view?.width ?: 0,
                view?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            // Load the watermark image from the drawable resources
            val watermarkImage =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // Draw the original view into the bitmap
            view?.draw(canvas)

            // Create a new bitmap for the watermark text
            val watermarkTextBitmap =
                Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val watermarkTextCanvas = Canvas(watermarkTextBitmap)
            val tf = Typeface.createFromAsset(
                requireActivity().assets, getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
            )

            // Draw the watermark text on the new bitmap
            val text = Paint()
            text.color = ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.black_text)
            text.textAlign = Paint.Align.CENTER
            text.typeface = tf
            text.textSize = 40f
            // The text is centred at half the strip's width with its baseline 30 px below the
            // strip's top.
            watermarkTextCanvas.drawText(getString(R.string.website_link), (watermarkTextCanvas.width / 2).toFloat(), 30f, text)

            // Create a new bitmap to store the view, watermark image, and watermark text
            val watermarkedBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + watermarkImage.height + watermarkTextBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val watermarkedCanvas = Canvas(watermarkedBitmap)
            // The fill is drawn first so that transparent parts of the view and the text strip
            // show this background colour.
            watermarkedCanvas.drawColor(ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.background_color_old))

            // Draw the watermark image at the top
            watermarkedCanvas.drawBitmap(
                watermarkImage,
                (bitmap.width / 2 - watermarkImage.width / 2).toFloat(),
                10f,
                null
            )

            // Draw the original view below the watermark image
            watermarkedCanvas.drawBitmap(bitmap, 0f, watermarkImage.height + 20f, null)

            // Draw the watermark text below the view
            watermarkedCanvas.drawBitmap(
                watermarkTextBitmap,
                0f,
                (watermarkImage.height + bitmap.height + 30).toFloat(),
                null
            )

            return watermarkedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun onImageAction(view: View) {
        // Just forwards the call. Whether to save or share is decided by shareMode, which the
        // caller sets beforehand.
        saveOrShareImage(view)
    }

    private fun saveOrShareImage(view: View) {
        try {

            val btBitmap: Bitmap? = captureViewBitmap(view)

            if (shareMode) {
                // The path is the app-specific external Pictures directory, then the package name,
                // then "batting-insight". mkdirs is allowed to find the folders already present.
                val folderPath =
                    File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                                    File.separator + requireActivity().packageName + File.separator + "batting-insight" + File.separator
                    )

                folderPath.mkdirs()
                // The file name includes the current time in milliseconds, so each save creates a
                // new file. The file is written in PNG format, so its name ends in .png.
                val fileName = "face-off" + System.currentTimeMillis() + ".png"
                val outputFile = File(folderPath, fileName)
                // The name comes from the current time in ms, so a clash is only possible for two
                // saves within the same millisecond.
                if (outputFile.exists()) {
                    outputFile.delete()
                }
                val outputStream = FileOutputStream(outputFile)
                try {
                    // A null capture throws at !!. The finally block still closes the stream, and
                    // the outer catch prints the error.
                    btBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                } finally {
                    outputStream.close()
                }

                // ownerOnly is false, so the file is readable by everyone, not just this app.
                outputFile.setReadable(true, false)
            } else {
                // The arguments bundle is attached before show, so the sheet receives the share
                // type, text and content names when it opens.
                val bottomSheetDialogFragment = ShareBottomSheetFragment.newInstance(btBitmap)
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareText)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "Player Compare Insights")
                bundle.putString("extra_share_content_name", shareContentName)
                bottomSheetDialogFragment.arguments = bundle
                bottomSheetDialogFragment.show(
                    requireActivity().supportFragmentManager,
                    bottomSheetDialogFragment.tag
                )

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The page is chosen by its runtime type, not by index i. If the page has no activity yet, its
     * reference is still cached, so it is skipped until resetFragmentRefs runs. For example,
     * selecting page 1 before it is attached leaves the bowling page without data.
     */
    private fun updateFragmentAt(i: Int) {
        println(" position $i")

        when (tabAdapter!!.getFragment(i)) {
            is BattingComparisonFragmentKt -> {
                if (firstTabFragment == null) {
                    firstTabFragment = tabAdapter!!.getFragment(i) as? BattingComparisonFragmentKt
                    if (firstTabFragment != null && firstTabFragment!!.activity != null) {
                        firstTabFragment!!.setData(
                            playerInsights,
                            comparePlayer,
                            statM,
                            statN,
                            statO,
                            statP,
                            statQ,
                            statR,
                            statT,
                            statU,
                            statS,
                            extraLabel
                        )
                    }
                }
            }
            is BowlingComparisonFragment -> {
                if (secondTabFragment == null) {
                    secondTabFragment = tabAdapter!!.getFragment(i) as? BowlingComparisonFragment
                    if (secondTabFragment != null && secondTabFragment!!.activity != null) {
                        secondTabFragment!!.setData(
                            playerInsights,
                            comparePlayer,
                            statM,
                            statN,
                            statO,
                            statP,
                            statQ,
                            statR,
                            statT,
                            statU,
                            statS,
                            extraLabel

                        )
                    }
                }
            }
            is FieldingComparisonFragment -> {
                if (thirdTabFragment == null) {
                    thirdTabFragment = tabAdapter!!.getFragment(i) as? FieldingComparisonFragment
                    if (thirdTabFragment != null && thirdTabFragment!!.activity != null) {
                        thirdTabFragment!!.setData(
                            playerInsights,
                            comparePlayer,
                            statM,
                            statN,
                            statO,
                            statP,
                            statQ,
                            statR,
                            statT,
                            statU,
                            statS,
                            extraLabel
                        )
                    }
                }
            }
        }
    }

    // Forget the bound tab fragments so the next page selection binds them again
    fun resetFragmentRefs() {
        // Called from setupViewPager and from each successful pick.
        firstTabFragment=null
        secondTabFragment=null
        thirdTabFragment=null
    }

    private fun openProPlan() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        // The tag and skip flag are passed to the plan screen unchanged.
        intent.putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    // --- Highlight tab UI ---
    private fun highlightFirstTab() {
        // The selected view gets white text on the first colour, and the other two use that colour
        // for text on the second colour. The two sibling methods do the same for the other pages.
        binding!!.apply {
            txtFielder1.setTextColor(Color.WHITE)
            txtFielder2.setTextColor(Color.parseColor("#2A373F"))
            txtFielding.setTextColor(Color.parseColor("#2A373F"))

            txtFielder1.setBackgroundColor(Color.parseColor("#2A373F"))
            txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"))
            txtFielding.setBackgroundColor(Color.parseColor("#E7E8EA"))
        }
    }

    private fun highlightSecondTab() {
        binding?.apply {
            txtFielder1.setTextColor(Color.parseColor("#2A373F"))
            txtFielding.setTextColor(Color.parseColor("#2A373F"))
            txtFielder2.setTextColor(Color.WHITE)

            txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"))
            txtFielding.setBackgroundColor(Color.parseColor("#E7E8EA"))
            txtFielder2.setBackgroundColor(Color.parseColor("#2A373F"))
        }
    }

    private fun highlightThirdTab() {
        binding?.apply {
            txtFielder1.setTextColor(Color.parseColor("#2A373F"))
            txtFielder2.setTextColor(Color.parseColor("#2A373F"))
            txtFielding.setTextColor(Color.WHITE)

            txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"))
            txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"))
            txtFielding.setBackgroundColor(Color.parseColor("#2A373F"))
        }
    }

    private fun applyRoundedBackground(view: View?, lockProBinding: FaceOffLockView?) {
        if (skipBlur) {
            return
        }
        // The 30 is passed to BlurDrawable together with the root view.
        val roundedBackground = BlurDrawable(
                view,
                30
        )
        lockProBinding?.root?.background = roundedBackground
        lockProBinding?.root?.let { AppUtils.blurView(it) }
        // the lock starts gone in the layout: a user who is not pro sees it here
        lockProBinding?.root?.visibility = View.VISIBLE
    }

    fun setDividerVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden layBottom takes up no layout space.
        if (isVisible)
            binding?.layBottom?.visibility = View.VISIBLE
        else
            binding?.layBottom?.visibility = View.GONE
    }

    fun startTimer() {
        // Repeated calls keep the first start time until trackTimeSpent clears it.
        if (startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis()
        }
        Logger.debug("timer--- Start")
    }

    // --- track time spent ---
    fun trackTimeSpent() {
        // Integer division truncates to whole seconds. For example, 2,999 ms logs 2, while 999 ms
        // gives 0 and logs nothing. Without a prior startTimer, nothing is logged.
        if (startTimeMillis > 0) {
            try {
                val endTimeMillis = System.currentTimeMillis()
                val diffSeconds = ((endTimeMillis - startTimeMillis) / 1000).toInt()
                Logger.debug("timer--- Sec $diffSeconds")

                if (diffSeconds > 0) {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("player_insights_compare_time_spent", "timeSpent", diffSeconds.toString())
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The reset runs even when logging fails, so the next startTimer always begins a fresh
        // span.
        startTimeMillis = 0

    }

}
