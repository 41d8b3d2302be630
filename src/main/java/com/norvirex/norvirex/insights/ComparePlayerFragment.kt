/*
 * Shows a head-to-head comparison between the player whose insights the host screen supplies and a
 * second player the user picks. The host calls setData with the first player's insights and
 * filters, which are stored and bound after a short delay. Picking a second player starts
 * SelectPlayerActivity, and its result comes back through onActivityResult, which clears the
 * cached page references and binds the chosen player. A three-page pager holds batting, bowling
 * and fielding comparison fragments; initFragment gives a page the insights, second player and
 * filters once per reset. Share and Save both render the insight area to a bitmap after a storage
 * permission check, then open a share sheet or write a PNG depending on isShareOrSave.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import android.Manifest
import android.app.Activity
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
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.Button
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WrapContentViewPager
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.zimbabwecricket.R
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class ComparePlayerFragment : Fragment() {
    /**
     * Insights of the first player, set by setData; initFragment is only reached while this is
     * non-null.
     */
    internal var playerInsights: PlayerInsights? = null
    /**
     * The pick returned by SelectPlayerActivity; the child pages read playerB, which
     * bindSelectedPlayer copies from here.
     */
    internal var player: Player? = null
    internal var playerB: Player? = null
    /**
     * A non-null reference means that page has already been handled by initFragment;
     * nullAllFragments clears all three so the next initFragment sends data again.
     */
    internal var frgBatList: BattingComparisonFragmentKt? = null
    internal var frgBowlList: BowlingComparisonFragment? = null
    internal var frgFieldlList: FieldingComparisonFragment? = null
    internal var statesPagerAdapter: CommonPagerAdapter? = null
    /**
     * Filter values stored by setData and passed unchanged to every comparison page.
     */
    private var pitchTypes: String? = null
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    private var otherFilterIds: String? = null
    private var groundId: String? = null
    private var opponentTeamId: String? = null
    /**
     * Built by prepareShareText just before Share and read when the share sheet's arguments are
     * filled.
     */
    private var shareText: String? = null
    private var shareContentName: String? = null
    /**
     * Read from the host intent and forwarded to SelectPlayerActivity.
     */
    var isSample = false
    /**
     * true means Save (write a PNG file) and false means Share (open the sheet); shareBitmap
     * unwraps it with !!, so it must stay non-null.
     */
    internal var isShareOrSave: Boolean? = false
    /**
     * Per-page share bar state, stored through shareBatting and shareBowling and restored when a
     * page is selected.
     */
    var battingShareOption: Boolean? = false
    var bowlingShareOption: Boolean? = false
    /**
     * Defaults to true, so no lock blur is drawn until setData passes a non-pro flag.
     */
    var isUserPro = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Request code 2 matches the startActivityForResult call in the select-player click handler,
     * and the player comes from the "Selected Player" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 && data != null) {
                player = data.getParcelableExtra("Selected Player")

                if (player != null && activity != null) {
                    // Clearing the cached pages first lets initFragment push the new player to the
                    // current page; the other pages receive it when next selected.
                    nullAllFragments()
                    bindSelectedPlayer(player!!)
                }
            }
        }
    }

    /**
     * Code 102 matches requestPermissions in checkStoragePermissionAndShare, and only the first
     * result is checked. On a grant the share is retried with the isShareOrSave value set before
     * the prompt; a denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && view != null)
            shareBitmap(requireView().findViewById(R.id.lnrInsightData))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_face_off, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both comparison cards stay hidden until bindSelectedPlayer makes them visible.
        requireView().findViewById<LinearLayout>(R.id.rltFaceOff).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.topCard).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_head_to_head)
        requireView().findViewById<TextView>(R.id.tvDescription).text = getString(R.string.compare_description)
        requireView().findViewById<TextView>(R.id.txt_fielding).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivDivider).visibility = View.VISIBLE
        // setupViewPager looks up views through requireView, so it has to run here rather than in
        // onCreateView.
        setupViewPager()

        // isSample is only set when the extra is present and true; otherwise it keeps its false
        // default.
        if (requireActivity().intent.hasExtra("isSample") && requireActivity().intent.extras!!.getBoolean("isSample", false)) {
            isSample = requireActivity().intent.extras!!.getBoolean("isSample", false)

        }
        bindClickListeners()

    }

    private fun bindClickListeners() {

        // Share needs the share text first; prepareShareText unwraps playerInsights and player
        // with !!, so both must already be set.
        requireView().findViewById<Button>(R.id.btnShare).setOnClickListener {
            isShareOrSave = false

            prepareShareText()

            checkStoragePermissionAndShare(requireView().findViewById(R.id.lnrInsightData))
        }

        // Save writes a file and uses no share text, so prepareShareText is skipped.
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener {
            isShareOrSave = true
            checkStoragePermissionAndShare(requireView().findViewById(R.id.lnrInsightData))
        }

        // Tab indexes follow the order the pages are added in setupViewPager: 0 batting, 1
        // bowling, 2 fielding.
        requireView().findViewById<TextView>(R.id.txtFielder1).setOnClickListener {
            requireView().findViewById<WrapContentViewPager>(R.id.viewPager).currentItem = 0
        }

        requireView().findViewById<TextView>(R.id.txtFielder2).setOnClickListener {
            requireView().findViewById<WrapContentViewPager>(R.id.viewPager).currentItem = 1
        }

        requireView().findViewById<TextView>(R.id.txt_fielding).setOnClickListener {
            requireView().findViewById<WrapContentViewPager>(R.id.viewPager).currentItem = 2
        }

        requireView().findViewById<LinearLayout>(R.id.lnrSelectPlayer).setOnClickListener {
            // Sends the current player's id (as an Int) and the sample flag. The result is handled
            // in onActivityResult under request code 2.
            val i = Intent(activity, SelectPlayerActivity::class.java)
            if (playerInsights != null)
                i.putExtra("playerId", playerInsights!!.playerId.toInt())
            i.putExtra("isSample", isSample)
            i.putExtra("isComapre", true)

            startActivityForResult(i, 2)
        }

        // The unlock button sits inside the lock overlay that applyProBlur shows for non-pro
        // users.
        requireView().findViewById<View>(R.id.viewSelectPlayerLock).findViewById<LinearLayout>(R.id.lnrUnlockPro).setOnClickListener {
            showProNudge()
        }
    }

    /**
     * The share text joins both names with " vs " and adds a deep link built from the player id
     * and the host's player name with spaces turned into hyphens, so "Ann Lee" becomes "Ann-Lee".
     * The cast throws if the host is not PlayerInsighsActivity.
     */
    private fun prepareShareText() {
        shareText = getString(R.string.share_face_off, playerInsights!!.name + " vs " + player!!.playerName)
        shareText = shareText + " " + getString(R.string.deep_link_common, "https://app.example/player-insight/" + playerInsights!!.playerId.toString() + "/" + (activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-"))
        shareContentName = getString(R.string.title_compare)
    }

    /**
     * The order of addFragment calls fixes the page indexes used by the tab clicks and by
     * onPageSelected.
     */
    private fun setupViewPager() {

        statesPagerAdapter = CommonPagerAdapter(childFragmentManager, 2)
        statesPagerAdapter!!.addFragment(BattingComparisonFragmentKt(), "")
        statesPagerAdapter!!.addFragment(BowlingComparisonFragment(), "")
        statesPagerAdapter!!.addFragment(FieldingComparisonFragment(), "")


        // Setting the limit to the page count keeps all three pages created instead of destroying
        // them on swipe.
        requireView().findViewById<WrapContentViewPager>(R.id.viewPager).offscreenPageLimit = statesPagerAdapter!!.count

        requireView().findViewById<WrapContentViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Each selection restores that page's share bar and tab colours, then hands data to
            // the page if it has not received it since the last reset.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        setShareOption(battingShareOption!!)
                        highlightBattingTab()

                    }
                    1 -> {
                        setShareOption(bowlingShareOption!!)
                        highlightBowlingTab()
                    }

                    2 -> {
                        setShareOption(bowlingShareOption!!)
                        requireView().findViewById<TextView>(R.id.txtFielder1).setTextColor(Color.parseColor("#2A373F"))
                        requireView().findViewById<TextView>(R.id.txt_fielding).setTextColor(Color.parseColor("#FFFFFF"))
                        requireView().findViewById<TextView>(R.id.txtFielder2).setTextColor(Color.parseColor("#2A373F"))
                        requireView().findViewById<TextView>(R.id.txtFielder1).setBackgroundColor(Color.parseColor("#E7E8EA"))
                        requireView().findViewById<TextView>(R.id.txt_fielding).setBackgroundColor(Color.parseColor("#2A373F"))
                        requireView().findViewById<TextView>(R.id.txtFielder2).setBackgroundColor(Color.parseColor("#E7E8EA"))

                    }
                }
                if (playerInsights != null)
                    initFragment(position)
            }
        })

        requireView().findViewById<WrapContentViewPager>(R.id.viewPager).adapter = statesPagerAdapter
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    fun setShareOption(isVisible: Boolean) {
        if (isVisible)
            requireView().findViewById<LinearLayout>(R.id.layBottom).visibility = View.VISIBLE
        else
            requireView().findViewById<LinearLayout>(R.id.layBottom).visibility = View.GONE
    }

    /**
     * The flag is stored for later page switches and applied at once, whichever page is showing.
     */
    fun shareBatting(b: Boolean) {
        battingShareOption = b
        setShareOption(b)
    }

    fun shareBowling(b: Boolean) {
        bowlingShareOption = b
        setShareOption(b)
    }

    /**
     * The selected tab gets white text on the dark background; the other two get dark text on the
     * light background.
     */
    private fun highlightBattingTab() {
        requireView().findViewById<TextView>(R.id.txtFielder1).setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<TextView>(R.id.txtFielder2).setTextColor(Color.parseColor("#2A373F"))
        requireView().findViewById<TextView>(R.id.txt_fielding).setTextColor(Color.parseColor("#2A373F"))

        requireView().findViewById<TextView>(R.id.txtFielder1).setBackgroundColor(Color.parseColor("#2A373F"))
        requireView().findViewById<TextView>(R.id.txtFielder2).setBackgroundColor(Color.parseColor("#E7E8EA"))
        requireView().findViewById<TextView>(R.id.txt_fielding).setBackgroundColor(Color.parseColor("#E7E8EA"))
    }

    private fun highlightBowlingTab() {


        requireView().findViewById<TextView>(R.id.txtFielder1).setTextColor(Color.parseColor("#2A373F"))
        requireView().findViewById<TextView>(R.id.txt_fielding).setTextColor(Color.parseColor("#2A373F"))
        requireView().findViewById<TextView>(R.id.txtFielder2).setTextColor(Color.parseColor("#FFFFFF"))

        requireView().findViewById<TextView>(R.id.txtFielder2).setBackgroundColor(Color.parseColor("#2A373F"))
        requireView().findViewById<TextView>(R.id.txt_fielding).setBackgroundColor(Color.parseColor("#E7E8EA"))
        requireView().findViewById<TextView>(R.id.txtFielder1).setBackgroundColor(Color.parseColor("#E7E8EA"))
    }

    /**
     * Looks up the page at position and dispatches on its type. A reference is cached only while
     * null, so each page's setData runs at most once per reset. The reference is stored even when
     * the page has no activity and setData is skipped, so later calls for that page do nothing
     * until nullAllFragments runs.
     */
    fun initFragment(position: Int) {

        println(" position " + position)
        when (statesPagerAdapter!!.getFragment(position)) {
            is BattingComparisonFragmentKt -> {
                if (frgBatList == null) {
                    frgBatList = statesPagerAdapter!!.getFragment(position) as BattingComparisonFragmentKt
                    if (frgBatList != null && frgBatList!!.activity != null)
                        frgBatList!!.setData(playerInsights, playerB, teamId, tournamentId, ballType, matchInning, overs, year, groundId, opponentTeamId, otherFilterIds, pitchTypes)
                }
            }

            is BowlingComparisonFragment -> {
                if (frgBowlList == null) {
                    frgBowlList = statesPagerAdapter!!.getFragment(position) as BowlingComparisonFragment
                    if (frgBowlList != null && frgBowlList!!.activity != null)
                        frgBowlList!!.setData(playerInsights, playerB, teamId, tournamentId, ballType, matchInning, overs, year, groundId, opponentTeamId, otherFilterIds, pitchTypes)
                }
            }

            is FieldingComparisonFragment -> {
                if (frgFieldlList == null) {
                    frgFieldlList = statesPagerAdapter!!.getFragment(position) as FieldingComparisonFragment
                    if (frgFieldlList != null && frgFieldlList!!.activity != null)
                        frgFieldlList!!.setData(playerInsights, playerB, teamId, tournamentId, ballType, matchInning, overs, year, groundId, opponentTeamId, otherFilterIds, pitchTypes)
                }
            }

        }
    }

    /**
     * Called before a new player is bound, so every page takes fresh data on its next
     * initFragment.
     */
    fun nullAllFragments() {
        frgBatList = null
        frgBowlList = null
        frgFieldlList = null
    }

    /**
     * Pro users return at once. Otherwise the lock view's background becomes a BlurDrawable built
     * from the target view, and the lock is animated into view.
     */
    private fun applyProBlur(view: View, viewLock: View) {
        if (isUserPro)
            return
        viewLock.background = BlurDrawable(view, 30)
        Utils.animateVisible(viewLock)
    }

    /**
     * Below Android M the permission is granted at install time. On later versions a custom
     * explanation dialog is shown first, and only its btnAction button starts the system request
     * with code 102.
     */
    private fun checkStoragePermissionAndShare(rowView: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            shareBitmap(rowView)
        else {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                shareBitmap(rowView)
            else {
                Utils.showNewPermission(requireActivity(), R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now),
                        View.OnClickListener { it1 -> if (it1.id == R.id.btnAction) requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102) }, false)
            }
        }
    }

    // Stacks the logo, the captured view and a line with the website link into one image.
    private fun createShareBitmap(view: View?): Bitmap? {
        // Worked layout for a 1080x1500 capture and a logo of width w and height h: the result is
        // 1080 x (1580 + h). The logo is drawn at x = 540 - w/2, y = 10; the capture at y = 20 +
        // h; the text strip at y = 1530 + h.
        try {
            // A null view throws here and a zero width or height makes createBitmap throw. Both
            // are caught below and return null.
            val finalImage = Bitmap.createBitmap(view!!.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(finalImage)
            val canvasImage = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            view?.draw(canvas)

            val mapMarkerQuoteBitmap: Bitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasQuoteText = Canvas(mapMarkerQuoteBitmap)
            val typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
            val paint = Paint().also {
                it.color = ContextCompat.getColor(requireActivity(), R.color.black_text)
                it.textAlign = Paint.Align.CENTER
                it.typeface = typeface
                it.textSize = 40.toFloat()
            }

            // With Align.CENTER the x value is the strip's midpoint, and the text baseline is 30
            // px down inside the 80 px strip.
            canvasQuoteText.drawText(getString(R.string.website_link), (canvasQuoteText.width / 2).toFloat(), 30.toFloat(), paint)

            val tempBitmap = Bitmap.createBitmap(finalImage.width, finalImage.height + canvasImage.height + mapMarkerQuoteBitmap.height,
                    Bitmap.Config.ARGB_8888)
            val tempCanvas = Canvas(tempBitmap)
            // The background colour is filled first, so the gaps between the logo, capture and
            // strip are not transparent.
            tempCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color_old))
            tempCanvas.drawBitmap(canvasImage, ((finalImage.width / 2) - (canvasImage.width / 2)).toFloat(), 10.toFloat(), null)
            tempCanvas.drawBitmap(finalImage, 0.toFloat(), 20.toFloat() + canvasImage.height, null)
            tempCanvas.drawBitmap(mapMarkerQuoteBitmap, 0.toFloat(), 30.toFloat() + finalImage.height + canvasImage.height, null)
            return tempBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Any failure, including a null image from createShareBitmap, is caught and printed, so the
     * user sees no result.
     */
    fun shareBitmap(rowView: View) {
        try {
            val finalImage = createShareBitmap(rowView)

            if (isShareOrSave!!) {
                var file: File? = null
                val shareDir = requireActivity().packageName + File.separator + "batting-insight"
                // From Android R the file goes under the app-specific external Pictures directory;
                // earlier versions use the external storage root. Both add the package name and
                // "batting-insight" as subfolders.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val path = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            .toString() + File.separator + shareDir + File.separator
                    file = File(path)
                } else {
                    val path = Environment.getExternalStorageDirectory().toString() + File.separator + shareDir + File.separator
                    file = File(path)
                }

                file.mkdirs()
                // The millisecond timestamp gives each save its own name; an existing file with
                // that name is deleted first.
                val fileName = "face-off" + System.currentTimeMillis() + ".png"
                val f = File(file, fileName)

                if (f.exists()) {
                    f.delete()
                }
                // Throws if rendering failed; the outer catch absorbs it.
                val image = finalImage!!
                FileOutputStream(f).use { out ->
                    image.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }
                // Passing false for ownerOnly makes the file readable by everyone, not just the
                // owner.
                f.setReadable(true, false)
            } else {
                // The rendered image goes to the sheet, and the bundle adds the MIME type, title,
                // share text and content labels.
                val sheet = ShareBottomSheetFragment.newInstance(finalImage)
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareText)

                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "Player Compare Insights")
                bundle.putString("extra_share_content_name", shareContentName)
                sheet.arguments = bundle
                sheet.show(requireActivity().supportFragmentManager, sheet.tag)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showProNudge() {
        // Shown on the child fragment manager, so the sheet is tied to this fragment.
        val bottomSheetFragment = GoProBottomSheetFragmentKt.newInstance("PLAYER_INSIGHTS_NUDGE")
        bottomSheetFragment.show(childFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Calls requireView, so it must only be called after onViewCreated. It resets the
     * second-player slot to its default look but leaves the cached page references alone, so pages
     * that already received data keep it.
     */
    fun setData(insights: PlayerInsights?, teamId: String?, tournamentId: String?, ballType: String?, matchInning: String?, overs: String?, year: String?, isPro: Boolean, groundId: String?, opponentTeamId: String?, otherFilterIds: String?, pitchTypes: String?) {
        playerInsights = insights
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        isUserPro = isPro
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilterIds
        this.pitchTypes = pitchTypes
        // Handler() posts to the calling thread's looper. bindPlayerInsights checks activity
        // itself, which covers a detach during the 400 ms wait.
        Handler().postDelayed({
            bindPlayerInsights(insights)
        }, 400)
        requireView().findViewById<SquaredImageView>(R.id.imgSelectPlayer).setImageResource(R.drawable.default_player)
        requireView().findViewById<TextView>(R.id.tvSelectPlayerName).text = getString(R.string.select_player).uppercase(Locale.getDefault())
        requireView().findViewById<LinearLayout>(R.id.rltFaceOff).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.topCard).visibility = View.INVISIBLE
        // Re-binds an earlier pick so the comparison survives a new setData call.
        if (player != null && activity != null) {
            bindSelectedPlayer(player!!)
        }

        // applyProBlur returns early for pro users, so this check only skips building the view
        // lookups.
        if (!isUserPro)
            applyProBlur(requireView().findViewById(R.id.lnrSelectPlayer), requireView().findViewById(R.id.viewSelectPlayerLock))
    }

    /**
     * Does nothing when the data is null or the fragment is detached. An empty photo gets the
     * placeholder image; otherwise the photo is loaded from its URL.
     */
    private fun bindPlayerInsights(playerData: PlayerInsights?) {
        if (playerData != null && activity != null) {
            if (Utils.isEmptyString(playerData!!.profilePhoto))
                Utils.setImageBlur(activity, "", R.drawable.ic_placeholder_player, null, -1, -1, requireView().findViewById(R.id.imgPlayer))
            else
                Utils.setImageFromUrl(activity, playerData!!.profilePhoto, requireView().findViewById(R.id.imgPlayer), false, false, -1, false, null, "m", "user_profile/")
            requireView().findViewById<TextView>(R.id.tvPlayerName).text = playerData.name
        }
    }

    /**
     * Shows both cards and creates the pager if there is none yet.
     */
    private fun bindSelectedPlayer(player: Player) {
        if (Utils.isEmptyString(player.photo))
            Utils.setImageBlur(activity, "", R.drawable.ic_placeholder_player, null, -1, -1, requireView().findViewById(R.id.imgSelectPlayer))
        else {
            Utils.setImageFromUrl(activity, player.photo, requireView().findViewById(R.id.imgSelectPlayer), false, false, -1, false, null, "m", "user_profile/")
        }
        requireView().findViewById<TextView>(R.id.tvSelectPlayerName).text = player.name
        requireView().findViewById<LinearLayout>(R.id.rltFaceOff).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.topCard).visibility = View.VISIBLE

        if (statesPagerAdapter == null)
            setupViewPager()

        // playerB must be set before initFragment, because initFragment passes it to the current
        // page.
        playerB = player

        if (playerInsights != null) {
            initFragment(requireView().findViewById<WrapContentViewPager>(R.id.viewPager).currentItem)
        }

        // Wrapped in try so an analytics failure cannot stop the comparison from showing.
        try {
            AnalyticsTracker.getInstance(activity).logEvent("pro_player_insights_compare", "comparePlayerId", player.pkPlayerId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
