/*
 * Shows a face-off between the insights player and a second player the user picks, on a two-page
 * pager of batting and bowling list fragments. The host calls setData to store the query context
 * and reset the selection. Picking a player goes through SelectPlayerActivity and comes back in
 * onActivityResult, which reveals the comparison and pushes both players into the child list
 * fragments. Share and save both draw lnrInsightData into a bitmap framed by a logo and a website
 * line: save writes a PNG after a storage-permission check, and share hands the bitmap to a bottom
 * sheet. isShareOrSave carries the chosen action across the permission round trip.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import kotlinx.android.synthetic.main.fragment_face_off.view.*
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class FaceOffFragment : Fragment() {
    /**
     * The primary player, set only through setData and read by the header, the share text and the
     * list fragments; selection does nothing to the lists while it is null.
     */
    internal var playerInsights: PlayerInsights? = null
    /**
     * The opponent returned by SelectPlayerActivity; it stays null until a result arrives and is
     * then read by buildShareText.
     */
    internal var playerFaceOff: Player? = null
    /**
     * Both list fragments are fetched lazily from the adapter on the first selection and then
     * reused for later selections.
     */
    internal var frgBatList: FaceOffListFragment? = null
    internal var frgBowlList: FaceOffListFragment? = null
    internal var statesPagerAdapter: FaceOffPagerAdapter? = null
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var pitchTypes: String? = null
    private var shareText: String? = null
    private var shareContentName: String? = null
    var isSample: Boolean = false
    /**
     * True means save to a file and false means open the share sheet; each button sets it before
     * the bitmap is drawn, so it still holds the choice when the permission result comes back.
     */
    internal var isShareOrSave: Boolean? = false
    /**
     * Share flags are remembered per page so that switching tabs restores the bottom bar;
     * onPageSelected unwraps them with !!, so they must never be set to null.
     */
    var battingShareOption: Boolean? = false
    var bowlingShareOption: Boolean? = false
    /**
     * Starts true, so the selection lock stays off until setData passes a non-pro value.
     */
    var isUserPro: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_face_off, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both areas stay hidden until a player is chosen; applySelectedPlayer makes them visible.
        requireView().rltFaceOff.visibility = View.INVISIBLE
        requireView().topCard.visibility = View.INVISIBLE

        setupViewPager()

        // isSample only ever becomes true here; an absent or false extra keeps the default false.
        if (requireActivity().intent.hasExtra("isSample")
            && requireActivity().intent.extras!!.getBoolean("isSample", false)
        ) {
            isSample = requireActivity().intent.extras!!.getBoolean("isSample", false)
        }

        setupClickListeners()
    }

    private fun setupViewPager() {
        // Page 0 holds the batting list and page 1 the bowling list; an offscreen limit of 2 keeps
        // both pages alive so getFragment can return either one.
        statesPagerAdapter = FaceOffPagerAdapter(childFragmentManager, 2)
        requireView().viewPager.offscreenPageLimit = 2
        requireView().viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The bottom bar follows the flag stored for the new page and the tab styling is
            // swapped; positions other than 0 and 1 change nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        setShareOption(battingShareOption!!)
                        selectBattingTab()
                    }

                    1 -> {
                        setShareOption(bowlingShareOption!!)
                        selectBowlingTab()
                    }
                }
            }
        })
        requireView().viewPager.adapter = statesPagerAdapter
    }

    private fun setupClickListeners() {
        requireView().btnShare.setOnClickListener { onShareClicked(it) }
        requireView().btnSave.setOnClickListener { onSaveClicked(it) }
        requireView().txtFielder1.setOnClickListener { onFielder1Clicked(it) }
        requireView().txtFielder2.setOnClickListener { onFielder2Clicked(it) }
        requireView().lnrSelectPlayer.setOnClickListener { onSelectPlayerClicked(it) }
        // The unlock button lives inside the lock overlay, so it is found by id within that view.
        requireView().viewSelectPlayerLock.findViewById<LinearLayout>(com.norvirex.zimbabwecricket.R.id.lnrUnlockPro)
            .setOnClickListener { onUnlockClicked(it) }
    }

    private fun onShareClicked(view: View) {
        // buildShareText must run before drawing, because the share branch of shareBitmap reads
        // shareText and shareContentName.
        isShareOrSave = false
        buildShareText()
        shareWithPermissionCheck(requireView().lnrInsightData)
    }

    private fun onSaveClicked(view: View) {
        // Saving skips buildShareText because the file branch never reads the text.
        isShareOrSave = true
        shareWithPermissionCheck(requireView().lnrInsightData)
    }

    private fun onFielder1Clicked(view: View) {
        // Changing the page fires onPageSelected, which updates the tab colours and the share bar.
        requireView().viewPager.currentItem = 0
    }

    private fun onFielder2Clicked(view: View) {
        requireView().viewPager.currentItem = 1
    }

    private fun onSelectPlayerClicked(view: View) {
        statesPagerAdapter
        val intent = Intent(activity, SelectPlayerActivity::class.java)
        if (playerInsights != null) {
            // The current player's id is passed only when insights are loaded.
            intent.putExtra("playerId", playerInsights!!.playerId.toInt())
        }
        intent.putExtra("isSample", isSample)
        // Request code 1 is the code onActivityResult checks for a picked player.
        startActivityForResult(intent, 1)
    }

    private fun onUnlockClicked(view: View) {
        showGoProSheet()
    }

    private fun showGoProSheet() {
        // The string passed here is the source label the Go Pro sheet is created with.
        val goProSheet = GoProBottomSheetFragmentKt.newInstance("PLAYER_INSIGHTS_NUDGE")
        goProSheet.show(childFragmentManager, goProSheet.tag)
    }

    private fun updatePlayerHeader(p: PlayerInsights?) {
        // Skipped when there is no data or the fragment is no longer attached to an activity.
        if (p != null && activity != null) {
            if (Utils.isEmptyString(p.profilePhoto)) {
                // With no photo, the placeholder drawable is loaded through setImageBlur with an
                // empty URL.
                Utils.setImageBlur(
                    activity,
                    "",
                    R.drawable.ic_placeholder_player,
                    null,
                    -1,
                    -1,
                    requireView().imgPlayer
                )
            } else {
                Utils.setImageFromUrl(
                    activity,
                    p.profilePhoto,
                    requireView().imgPlayer,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/",
                )
            }
            requireView().tvPlayerName.text = p.name
        }
    }

    fun setData(
        playerInsights: PlayerInsights?,
        playerFaceOff: Player?,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        isPro: Boolean,
        pitchTypes: String?
    ) {
        // The bar is hidden on every new data set and comes back only through shareBatting,
        // shareBowling or a page change.
        requireView().layBottom.visibility = View.GONE
        this.playerInsights = playerInsights
        this.playerFaceOff = playerFaceOff
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        isUserPro = isPro
        this.pitchTypes = pitchTypes

        // Update the player header after a short delay
        Handler().postDelayed({
            // The 400 ms delay can outlive the view, so the null check keeps the header update off
            // a destroyed view; it uses the captured parameter, not the field.
            if (view != null) updatePlayerHeader(playerInsights)
        }, 400)

        // Reset player selection
        requireView().imgSelectPlayer.setImageResource(R.drawable.default_player)
        requireView().tvSelectPlayerName.text = getString(R.string.select_player).uppercase(Locale.getDefault())
        // Hide content until player is selected
        requireView().rltFaceOff.visibility = View.GONE
        requireView().topCard.visibility = View.GONE

        // Lock player selection for non-pro users
        if (!isUserPro) {
            // blurLockView returns at once for pro users, so only non-pro users get the overlay.
            blurLockView(requireView().lnrSelectPlayer, requireView().viewSelectPlayerLock)
        }
    }

    fun setShareOption(isVisible: Boolean) {
        if (isVisible) {
            requireView().layBottom.visibility = View.VISIBLE
        } else {
            requireView().layBottom.visibility = View.GONE
        }
    }

    private fun shareWithPermissionCheck(v: View) {
        // Below API 23 there is no runtime permission, so the bitmap is drawn straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareBitmap(v)
        } else {
            val activity = requireActivity()
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareBitmap(v)
            } else {
                val clickListener = View.OnClickListener {
                    // The dialog calls this for its buttons, and only the btnAction id triggers
                    // the system request; any other button just closes the dialog.
                    requestStoragePermission(it)
                }
                Utils.showNewPermission(
                    activity,
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    clickListener,
                    false
                )
            }
        }
    }

    private fun requestStoragePermission(it: View) {
        if (it.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
            // Request code 102 is what onRequestPermissionsResult matches.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                102
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because exactly one permission is requested; the view
        // check avoids drawing after the view is gone.
        if (requestCode == 102 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED && view != null
        ) {
            shareBitmap(requireView().lnrInsightData)
        }
    }

    fun shareBatting(isProUser: Boolean) {
        // The flag is applied to the bar at once, whichever page is currently showing.
        battingShareOption = isProUser
        setShareOption(isProUser)
    }

    fun shareBowling(isProUser: Boolean) {
        bowlingShareOption = isProUser
        setShareOption(isProUser)
    }

    /**
     * Any exception is printed and swallowed, so a failed save or share shows the user nothing.
     */
    fun shareBitmap(rowView: View?) {
        try {
            val shareBitmap = createShareBitmap(rowView)
            if (isShareOrSave!!) {
                val activity = requireActivity()
                // On API 30 and above the file goes to the app's own external pictures folder;
                // older versions write to a package-named folder at the root of shared external
                // storage.
                val file: File = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    //android 11 storage Restriction
                    File(
                        "${requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)}" + File.separator + activity.packageName + File.separator + "batting-insight" + File.separator
                    )
                } else {
                    File(Environment.getExternalStorageDirectory().toString() + File.separator + activity.packageName + File.separator + "batting-insight" + File.separator)
                }
                // mkdirs returns false when the folder already exists, and that result is ignored.
                file.mkdirs()

                // A millisecond timestamp makes names unique, for example face-off<millis>.png, so
                // the delete below matters only when two saves land in the same millisecond.
                val fileName = "face-off" + System.currentTimeMillis() + ".png"

                val sd = File(file, fileName)
                if (sd.exists()) {
                    sd.delete()
                }
                // A null from createShareBitmap throws here and ends in the catch below, so no
                // empty file is left behind.
                val image = shareBitmap!!
                // Quality 100 is ignored for PNG.
                FileOutputStream(sd).use { fos ->
                    image.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }

                // The saved PNG is made readable by all users, not just the owner.
                sd.setReadable(true, false)
            } else {
                // The share sheet gets the bitmap directly, and the bundle carries the MIME type,
                // title, text and content labels built by buildShareText.
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(shareBitmap)
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareText)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString(
                    "extra_share_content_type",
                    "Player Faceoff Insights"
                )
                bundle.putString("extra_share_content_name", shareContentName)
                shareBottomSheetFragment.arguments = bundle
                shareBottomSheetFragment.show(
                    requireActivity().supportFragmentManager,
                    shareBottomSheetFragment.tag
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stacks the logo, the captured view and an 80 px website strip into one bitmap. For a 100 px
     * logo and a 1000×600 view, the final size is 1000×780: the logo sits at y 10, the view at y
     * 120 and the strip at y 730, with the text baseline at 760. Any failure, including a view
     * that is not yet laid out and has zero size, returns null.
     */
    private fun createShareBitmap(viewWithBlurView: View?): Bitmap? {

        try {
            val width = viewWithBlurView!!.width
            val height = viewWithBlurView.height
            //create share bitmap
            val b1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b1)

            val bmpLogo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo
            ) //logo from resource
            // draw paints the view's current content, including any blur overlay inside it, onto
            // b1.
            viewWithBlurView.draw(c)

            //create bitmap for website
            val bitmapWebsite = Bitmap.createBitmap(
                c.width,
                80, Bitmap.Config.ARGB_8888
            )
            val websiteCanvas = Canvas(bitmapWebsite)
            val mContext = requireActivity()
            // The font path comes from a string resource and is loaded from the app assets.
            val face = Typeface.createFromAsset(
                mContext.assets,
                getString(R.string.font_sourcesans_pro_regular)
            )

            val mTxtPaint = Paint()
            mTxtPaint.color = ContextCompat.getColor(mContext, R.color.black_text)
            mTxtPaint.textAlign = Paint.Align.CENTER
            mTxtPaint.typeface = face
            mTxtPaint.textSize = 40f
            // Align.CENTER with x at half the width centres the website text; baseline 30 with
            // text size 40 keeps it near the top of the strip.
            websiteCanvas.drawText(
                getString(R.string.website_link),
                (websiteCanvas.width / 2).toFloat(),
                30f,
                mTxtPaint
            )
            val finalBitmap = Bitmap.createBitmap(
                b1.width,
                b1.height + bmpLogo.height + bitmapWebsite.height,
                Bitmap.Config.ARGB_8888
            )
            val finalBitmapCanvas = Canvas(finalBitmap)
            // The background fill covers the gaps around the logo and between the stacked pieces.
            finalBitmapCanvas.drawColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.background_color_old
                )
            )
            // The logo is centred using integer division, for example (1000/2 - 300/2) = 350.
            finalBitmapCanvas.drawBitmap(bmpLogo, (b1.width / 2 - bmpLogo.width / 2).toFloat(), 10f, null)
            finalBitmapCanvas.drawBitmap(b1, 0f, (bmpLogo.height + 20).toFloat(), null)
            finalBitmapCanvas.drawBitmap(
                bitmapWebsite,
                0f,
                (bmpLogo.height + b1.height + 30).toFloat(),
                null
            )
            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The selected tab gets whiteColor text on darkColor; the other two views use darkColor text
     * on lightColor, and txt_fielding is never the selected one.
     */
    fun selectBattingTab() {
        val whiteColor = Color.parseColor("#FFFFFF")
        val darkColor = Color.parseColor("#2A373F")
        val lightColor = Color.parseColor("#E7E8EA")

        requireView().txtFielder1.setTextColor(whiteColor)
        requireView().txtFielder2.setTextColor(darkColor)
        requireView().txt_fielding.setTextColor(darkColor)

        requireView().txtFielder1.setBackgroundColor(darkColor)
        requireView().txtFielder2.setBackgroundColor(lightColor)
        requireView().txt_fielding.setBackgroundColor(lightColor)
    }

    fun selectBowlingTab() {
        val darkColor = Color.parseColor("#2A373F")
        val whiteColor = Color.parseColor("#FFFFFF")
        val lightColor = Color.parseColor("#E7E8EA")

        requireView().txtFielder1.setTextColor(darkColor)
        requireView().txt_fielding.setTextColor(darkColor)
        requireView().txtFielder2.setTextColor(whiteColor)

        requireView().txtFielder1.setBackgroundColor(lightColor)
        requireView().txtFielder2.setBackgroundColor(darkColor)
        requireView().txt_fielding.setBackgroundColor(lightColor)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 1 is handled; data!! expects the picker to return an
        // intent.
        if (resultCode == AppCompatActivity.RESULT_OK) {

            if (requestCode == 1) {
                // The picker returns the player under the key "Selected Player"; a missing extra
                // leaves playerFaceOff null and nothing is applied.
                playerFaceOff = data!!.getParcelableExtra("Selected Player")
                playerFaceOff?.let {
                    if (activity != null) {
                        applySelectedPlayer(it)
                    }
                }
            }
        }
    }

    private fun applySelectedPlayer(player: Player) {
        if (Utils.isEmptyString(player.photo)) {
            Utils.setImageBlur(
                activity,
                "",
                R.drawable.ic_placeholder_player,
                null,
                -1,
                -1,
                requireView().imgSelectPlayer
            )
        } else {
            Utils.setImageFromUrl(
                activity,
                player.photo,
                requireView().imgSelectPlayer,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

        requireView().tvSelectPlayerName.text = player.playerName
        requireView().rltFaceOff.visibility = View.VISIBLE
        requireView().topCard.visibility = View.VISIBLE

        // Ensure ViewPager and fragments are initialized with data
        if (statesPagerAdapter == null) {
            setupViewPager()
        }

        if (frgBatList == null) {
            // getFragment may return null when the page has not been created yet; the field then
            // stays null and the lookup is tried again on the next selection.
            frgBatList = statesPagerAdapter!!.getFragment(0) as FaceOffListFragment?
        }
        frgBatList?.let {
            // The list is filled only when it is attached and insights are present; the !! on
            // playerName throws if the picked player has no name.
            if (it.activity != null && playerInsights != null) {
                it.setData(
                    playerInsights!!.name,
                    playerInsights!!.playerId!!,
                    player.pkPlayerId,
                    player.playerName!!
                )
            }
        }

        if (frgBowlList == null) {
            frgBowlList = statesPagerAdapter!!.getFragment(1) as FaceOffListFragment?
        }
        frgBowlList?.let {
            if (it.activity != null && playerInsights != null) {
                it.setData(
                    playerInsights!!.name,
                    playerInsights!!.playerId!!,
                    player.pkPlayerId,
                    player.playerName!!
                )
            }
        }

        try {
            // Analytics failures are caught so that they cannot undo the selection already shown.
            val firebaseHelper = AnalyticsTracker.getInstance(activity)
            firebaseHelper.logEvent(
                "pro_player_insights_faceoff",
                "faceoffPlayerId",
                player.pkPlayerId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun blurLockView(source: View, lockView: View) {
        if (isUserPro) {
            return
        }
        // The source view is blurred with radius 30, set as the overlay's background, and the
        // overlay is then animated into view.
        val blurForeground = BlurDrawable(source, 30)
        lockView.setBackground(blurForeground)
        Utils.animateVisible(lockView)
    }

    fun buildShareText() {
        // Page 0 yields a batsman header and any other page a bowler header, both built from the
        // name shown on screen.
        var headerText: String = if (requireView().viewPager.currentItem == 0) {
            "${requireView().tvPlayerName.text} as a Batsman vs ${playerFaceOff?.playerName}"
        } else {
            "${requireView().tvPlayerName.text} as a Bowler vs ${playerFaceOff?.playerName}"
        }
        shareText = getString(R.string.share_face_off, headerText)
        // Appends the deep link; the cast assumes the host is PlayerInsighsActivity, and spaces in
        // its player name become hyphens, so "Ab Cd" becomes "Ab-Cd".
        shareText =
            shareText.plus(
                " " + getString(
                    R.string.deep_link_common,
                    "https://sports.example/player-insight/${playerInsights!!.playerId}/${(activity as PlayerInsighsActivity).playerInsights.name.replace(
                        " ",
                        "-"
                    )}"
                )
            )
        // shareContentName is read with shareText when the share sheet bundle is built.
        shareContentName = getString(R.string.face_off)
    }
}
