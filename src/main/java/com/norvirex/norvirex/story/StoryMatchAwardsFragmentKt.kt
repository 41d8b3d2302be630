/*
 * Shows a swipeable story card of up to three match awards (player of the match, best batter, best
 * bowler), and lets the user share a snapshot of the card, save it, or swipe up to open the
 * scoreboard. The parent fragment must be a StoryMatchResultFragmentKt: it supplies the save flag,
 * the share message and the save toggle, and it can push the footer texts and heart state in
 * through setSaveState. In onViewCreated, loadMatchData reads the arguments and calls setData,
 * which fills the shared players list and attaches the inner pager adapter that turns each entry
 * into a styled page. Sharing hides the footer, passes through a storage permission check on API
 * 23 and above, then captures layMain into a bitmap with a hashtag strip and logo drawn over its
 * bottom, and shows the footer again on every exit path.
 */
package com.norvirex.norvirex.story

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView as NorviRexTextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.zimbabwecricket.R
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_story_match_awards_card.*
import kotlinx.android.synthetic.main.include_view_footer.layLottie
import kotlinx.android.synthetic.main.include_view_footer.lottieView
import kotlinx.android.synthetic.main.include_view_footer.tvHasTag
import kotlinx.android.synthetic.main.include_view_footer.tvSeeMore
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Needs arguments "match_id" (Int) and "filter_data_list" (a JSON string) before its view is
 * created, and a StoryMatchResultFragmentKt as its parent fragment.
 */
class StoryMatchAwardsFragmentKt : Fragment() {

    /**
     * Set by setData to the entry built from "player_of_the_match"; it stays null when the data
     * has no such object.
     */
    var playerOfMAtch: Player? = null
    /**
     * Copied from the parent fragment on each share click and passed unchanged to
     * Utils.startShare.
     */
    private var shareMessage: String? = null
    /**
     * Reset on each share click; shareStory builds and shares the image only while
     * Utils.isEmptyString reports this value as empty.
     */
    private var shareUrl: String? = null
    var shareImage: File? = null
    /**
     * The parsed "filter_data_list" argument; its "title" fills the header and its "data" object
     * holds the award entries.
     */
    var jsonObj: JSONObject? = null
    /**
     * Read from the "match_id" argument and forwarded to ScoreBoardActivity when the footer is
     * swiped up.
     */
    var matchId: Int = 0
    /**
     * Backs the pager adapter: insertion order is page order, and setData clears it before
     * refilling, so calling setData again never duplicates entries.
     */
    private val players: ArrayList<Player> = ArrayList()
    var arrayList: ArrayList<Gamification> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_story_match_awards_card, container,
            false
        )
    }

    companion object {
        /**
         * Sets no arguments; the caller must add "match_id" and "filter_data_list" afterwards,
         * because loadMatchData dereferences arguments with !! and would throw without them.
         */
        fun newInstance(): StoryMatchAwardsFragmentKt {
            val fragment = StoryMatchAwardsFragmentKt()
            return fragment
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are read through synthetic lookups, which only resolve once onCreateView has
        // returned a view, so data binding and listener setup have to happen here and not in
        // onCreate.
        loadMatchData()
        setupClickListeners()
    }

    private fun onHeartClick(view: View) {
        // An analytics failure is only printed, so the save toggle below still runs.
        try {
            AnalyticsTracker.getInstance(activity).logEvent("story_highlights", "categories", "Your Match")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The cast throws if the fragment is not hosted inside a StoryMatchResultFragmentKt;
        // saving and unsaving are carried out by that parent.
        val parentFragment = parentFragment as StoryMatchResultFragmentKt
        parentFragment.saveUnsaveStory()
    }

    private fun setupClickListeners() {
        ivShare.setOnClickListener { v ->
            onShareClick(v)
        }

        ivHart.setOnClickListener { v ->
            onHeartClick(v)
        }

        // Only an upward swipe on the footer does anything; a downward swipe is just logged.
        viewFooter.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }

            override fun onSwipeTop() {
                Logger.d("onSwipeTop")
                try {
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Opens the scoreboard for the same match with both flags set to true; the slide
                // animation is applied after startActivity so it covers that transition.
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)

                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }
        })
    }

    /**
     * Starts the share flow; the footer stays hidden until shareStory, the permission dialog or
     * the permission result shows it again.
     */
    private fun onShareClick(view: View) {
        Logger.d("ivShare click")
        // Cleared on every click so that the empty check in shareStory passes on each share.
        shareUrl = ""
        val parentFragment = parentFragment as StoryMatchResultFragmentKt
        shareMessage = parentFragment.shareMessage
        // Hidden before the capture in getShareBitmap; every branch of
        // checkStoragePermissionAndShare, onPermissionDialogClick and onRequestPermissionsResult
        // sets it visible again.
        setFooterVisible(false)
        checkStoragePermissionAndShare()
    }

    private fun loadMatchData() {
        // The argument must hold valid JSON: a JSONException from this constructor is not caught
        // here.
        matchId = arguments!!.getInt("match_id")
        jsonObj = JSONObject(arguments!!.getString("filter_data_list"))

        // optString yields an empty string when "title" is missing, so the header is blank and
        // nothing throws.
        tvTitle.text = jsonObj!!.optString("title")

        val parentFragment = parentFragment as StoryMatchResultFragmentKt
        // The heart button is shown only when the parent reports isStorySaveEnable equal to 1.
        ivHart.visibility = if (parentFragment.isStorySaveEnable == 1) View.VISIBLE else View.GONE


        // Any exception from loading the swipe-up animation is ignored so that setData below still
        // runs.
        layLottie.visibility = View.VISIBLE
        try {
            Utils.setLottieAnimation(
                activity,
                lottieView, "https://media.example/android_resources/swipe_up.json"
            )
        } catch (e: Exception) {
        }
        setData()

    }

    /**
     * Builds a centered text paint. The typeface is loaded from the asset path in typefaceName on
     * each call, and color is a color resource id resolved through the activity, which must be
     * attached. With Align.CENTER, the x given to drawText is the middle of the text, not its left
     * edge.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        var typeface: Typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        var paint = Paint()
        paint.color = ContextCompat.getColor(activity!!, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Returns a snapshot of layMain with a hashtag strip and logo drawn over its lower part, or
     * null if any step throws; in that case the footer is also made visible again.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            Logger.d("getShareBitmap")

            // Uses the card's current laid-out size; a width or height of 0, as before layout,
            // makes createBitmap throw, which leads to the null return below.
            val b = Bitmap.createBitmap(
                layMain.width,
                layMain.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(b)
            layMain.draw(canvas)

            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // Hashtag strip and logo are drawn over the bottom of the captured card
            val createBitmap = Bitmap.createBitmap(
                canvas.width, 50,
                Bitmap.Config.ARGB_8888
            )
            // The strip is 50 px tall and as wide as the card, and the hashtag text is 40 px,
            // centered at c.width / 2 with its baseline at y = 30.
            val c = Canvas(createBitmap)
            val tfName = getString(R.string.font_sourcesans_pro_regular)
            val textBHPaint = getPaint(R.color.white, 40F, tfName)
            c.drawText(
                tvHasTag.text.toString(),
                (c.width / 2).toFloat(),
                30F,
                textBHPaint
            )

            // Worked placement on a 1080x1920 card with a 200x100 logo: the strip spans x 0 to
            // 1080 and starts at y = 1920 - 100 - 50 - 20 = 1750, so it covers 1750 to 1800.
            canvas.drawBitmap(
                createBitmap,
                (b.width / 2 - createBitmap.width / 2).toFloat(),
                (b.height - logo.height - createBitmap.height - 20).toFloat(),
                null
            )
            // Same example: the logo is drawn at x = 540 - 100 = 440, y = 1920 - 100 - 30 = 1790,
            // so its bottom edge sits 30 px above the card's bottom.
            canvas.drawBitmap(
                logo, (b.width / 2 - logo.width / 2).toFloat(),
                (b.height - logo.height - 30).toFloat(), null
            )
            // Only b is returned; the strip bitmap is just an intermediate layer drawn onto it.
            return b
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
        return null
    }


    /**
     * Used to hide the footer during capture and to show it again afterwards; the ?.let skips the
     * change when the synthetic lookup yields null.
     */
    fun setFooterVisible(isVisible: Boolean) {
        viewFooter?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds the card bitmap and hands it to Utils.startShare as an image share with shareMessage,
     * and then restores the footer whether the share started or threw.
     */
    private fun shareStory() {
        try {
            Logger.d("shareBitmap")
            if (Utils.isEmptyString(shareUrl)) {

                Logger.d("shareBitmap -2 ")
                // getShareBitmap may return null here; that value is passed to Utils.startShare
                // unchanged.
                Utils.startShare(
                    activity, getShareBitmap(), "image/*",
                    "Share via", shareMessage, true, "Story Match Award", ""
                )
            }
            // Runs even when the empty check fails, so the footer is never left hidden by this
            // method.
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    /**
     * Turns the "data" object into up to three Player entries and sets up the pager. Only
     * JSONException is caught; "data" is dereferenced without a null check, so it must be present.
     */
    fun setData() {
        try {
            val awardsJson = jsonObj!!.optJSONObject("data")
            players.clear()

            // An award is added only when its key holds a JSON object: optJSONObject returns null
            // for an absent key or a value of another type.
            if (awardsJson.optJSONObject("player_of_the_match") != null && !Utils.isEmptyString(
                    awardsJson.optJSONObject(
                        "player_of_the_match"
                    ).toString()
                )
            ) {
                // The last argument is the type that instantiateItem switches on: 1 here, 2 for
                // best batter and 3 for best bowler. Each type picks its own colors and stat rows.
                val player =
                    Player(awardsJson.optJSONObject("player_of_the_match"), "Player Of The Match", true, 1)
                playerOfMAtch = player
                players.add(player)
            }
            if (awardsJson.optJSONObject("best_batsman") != null && !Utils.isEmptyString(
                    awardsJson.optJSONObject(
                        "best_batsman"
                    ).toString()
                )
            ) {
                val player = Player(awardsJson.optJSONObject("best_batsman"), "Best Batter", true, 2)
                players.add(player)
            }
            if (awardsJson.optJSONObject("best_bowler") != null && !Utils.isEmptyString(
                    awardsJson.optJSONObject(
                        "best_bowler"
                    ).toString()
                )
            ) {
                val player = Player(awardsJson.optJSONObject("best_bowler"), "Best Bowler", true, 3)
                players.add(player)
            }
            if (activity != null) {
                Logger.d("activity not null")
                // Passing true makes every page use the compact stat rows. The adapter is created
                // only when the activity is present, because its inflater field dereferences
                // activity with !!.
                val myFragmentPagerAdapter = MyFragmentPagerAdapter(true)

                viewPager.adapter = myFragmentPagerAdapter
            }

            // Keeps every award page alive, which is at most three; ViewPager raises values below
            // 1 to its default of 1.
            viewPager.offscreenPageLimit = players.size
            // Together with the padding below, this lets the neighbouring pages show in the padded
            // area around the current page.
            viewPager.clipToPadding = false
            // The dp values are scaled by Utils.getScreenDensity: with a value of 3.0, the sides
            // get 105 px and the top and bottom get 75 px.
            viewPager.setPadding(
                (35 * Utils.getScreenDensity(activity)).toInt(),
                (25 * Utils.getScreenDensity(activity)).toInt(),
                (35 * Utils.getScreenDensity(activity)).toInt(),
                (25 * Utils.getScreenDensity(activity)).toInt()
            )
            if (activity != null) {
                viewPager.setPageTransformer(
                    false,
                    CarouselEffectTransformer(activity, true)
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Runtime permission checks exist only from API 23 (M). Below that, the share goes ahead
     * directly, and it also goes ahead directly once write storage is granted.
     */
    private fun checkStoragePermissionAndShare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareStory()
        } else if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Both dialog buttons are routed by view id to onPermissionDialogClick.
            val clickListener = View.OnClickListener { v -> onPermissionDialogClick(v) }
            Utils.showNewPermission(
                activity!!,
                R.drawable.files_graphic,
                getString(R.string.permission_title),
                getString(R.string.file_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                clickListener,
                false
            )
            // The footer is shown while the dialog is open; a granted result hides it again before
            // the capture.
            setFooterVisible(true)
        } else {
            shareStory()
        }
    }

    /**
     * Action requests the permission with code 102, and the result comes back to this fragment's
     * onRequestPermissionsResult. Cancel only restores the footer. Any other id is ignored.
     */
    private fun onPermissionDialogClick(v: View) {
        when (v.id) {
            R.id.btnAction -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
            R.id.btnCancel -> {
                setFooterVisible(true)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 102 is handled. The grant is re-checked with checkSelfPermission instead of
        // reading grantResults.
        when (requestCode) {
            102 -> {
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    // Hidden again because it was shown when the dialog opened; shareStory shows
                    // it once more when it finishes.
                    setFooterVisible(false)
                    shareStory()
                } else {
                    setFooterVisible(true)
                    activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
                }

            }
        }
    }

    /**
     * Sets the footer texts and the heart icon, which is filled only when isStorySave is 1. The
     * synthetic views are used directly, so this must run while the view exists.
     */
    fun setSaveState(isStorySave: Int, hasCode: String?, bottomText: String?) {
        tvSeeMore.text = bottomText
        tvHasTag.text = hasCode
        ivHart.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    /**
     * Inner class so it can read the fragment's players list and activity. isMatchHeroes picks
     * between compact stat rows, with an optional second-innings line, and detailed single-innings
     * rows.
     */
    inner class MyFragmentPagerAdapter(
        private val isMatchHeroes: Boolean
    ) : PagerAdapter() {
        /**
         * Resolved once when the adapter is created, so the activity must be attached at that
         * moment.
         */
        private val inflater: LayoutInflater =
            activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page's key object is the view returned by instantiateItem.
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Reads the players list at call time, so the page count follows setData's latest fill.
         */
        override fun getCount(): Int {
            return players.size
        }

        /**
         * Sets the like icon to like_white when isLoggedinEndorse is 1, otherwise like. The label
         * reads "LIKE" for a count of 0, and "LIKE (12)" for a count of 12.
         */
        fun refreshLikeAdapter(textView : NorviRexTextView, imageView: ImageView, getEndorsed: Int, isLoggedinEndorse: Int){
            if (isLoggedinEndorse == 1) imageView.setImageResource(R.drawable.like_white) else imageView.setImageResource(
                R.drawable.like
            )
            textView.text = if (getEndorsed != 0) "LIKE ($getEndorsed)" else "LIKE"
        }

        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // Inflated without attaching; it is added to the container at the end, as the
            // PagerAdapter contract needs. The position is stored as the view's tag.
            val view = inflater.inflate(R.layout.raw_heroes_new_match, container, false)
            val tvTitle = view.findViewById<NorviRexTextView>(R.id.tvTitle)
            view.tag = position


            val tvTeamName = view.findViewById<NorviRexTextView>(R.id.tvTeamName)
            val tvPlayerName = view.findViewById<NorviRexTextView>(R.id.tvPlayerName)
            val tvBat = view.findViewById<NorviRexTextView>(R.id.tvBatValue)
            val tvBowl = view.findViewById<NorviRexTextView>(R.id.tvBowlValue)
            val ivDivider = view.findViewById<ImageView>(R.id.ivDivider)
            val ivProTag = view.findViewById<ImageView>(R.id.ivProTag)
            val ivPlayer = view.findViewById<SquaredImageView>(R.id.ivPlayer)
            val rlMain = view.findViewById<LinearLayout>(R.id.rlMain)
            val layShare = view.findViewById<RelativeLayout>(R.id.layShare)
            val llBottom = view.findViewById<LinearLayout>(R.id.llBottom)
            val llMainData = view.findViewById<LinearLayout>(R.id.llMainData)
            val tvTeamRunOrWicket = view.findViewById<NorviRexTextView>(R.id.tvTeamRunOrWicket)
            val tvRunWicketStatus = view.findViewById<NorviRexTextView>(R.id.tvRunWicketStatus)
            val ivBottomVertical = view.findViewById<ImageView>(R.id.ivBottomVertical)
            val imgDividerOne = view.findViewById<ImageView>(R.id.imgDividerOne)
            val layEndorseRaw = view.findViewById<RelativeLayout>(R.id.layEndorseRaw)
            val btnEndorseRaw = view.findViewById<NorviRexTextView>(R.id.btnEndorseRaw)
            val btnLikeRaw = view.findViewById<ImageView>(R.id.btnLikeRaw)
            val rlChangeHeroes = view.findViewById<RelativeLayout>(R.id.rlChangeHeroes)
            // The bottom row is hidden on every page, whatever the type.
            llBottom.visibility = View.GONE
            val player = players[position]
            Logger.d("GET ENDORSE:" + player.endorse + " IS LOGGED IN ENDORSE:" + player.isEndorsed)

            // The pro badge shows only when isPlayerPro converts to 1; an empty photo falls back
            // to the default player image.
            ivProTag.visibility = if (player.isPlayerPro.toInt() == 1) View.VISIBLE else View.GONE
            if (Utils.isEmptyString(player.photo)) ivPlayer.setImageResource(R.drawable.default_player) else Utils.setImageFromUrl(
                context, player.photo, ivPlayer, true, true, -1, false, null, "sq", "user_profile/"
            )

            // Title and team come from the first non-null score block, in the order bat1st,
            // bowl1st, bat2nd, bowl2nd; if all are null, the layout's own text remains.
            if (player.scoreInfoBat1st != null) {
                tvTitle.text = player.scoreInfoBat1st!!.matchTitle
                tvTeamName.text = player.scoreInfoBat1st!!.teamName
            } else if (player.scoreInfoBowl1st != null) {
                tvTitle.text = player.scoreInfoBowl1st!!.matchTitle
                tvTeamName.text = player.scoreInfoBowl1st!!.teamName
            } else if (player.scoreInfoBat2nd != null) {
                tvTitle.text = player.scoreInfoBat2nd!!.matchTitle
                tvTeamName.text = player.scoreInfoBat2nd!!.teamName
            } else if (player.scoreInfoBowl2nd != null) {
                tvTitle.text = player.scoreInfoBowl2nd!!.matchTitle
                tvTeamName.text = player.scoreInfoBowl2nd!!.teamName
            }
            tvPlayerName.text = player.playerName
            // The type chooses the colors and which stat rows appear; a type other than 1, 2 or 3
            // leaves the inflated defaults untouched.
            when {
                player.type == 1 -> {
                    rlMain.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.red_link
                        )
                    )
                    llBottom.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.color_a41506
                        )
                    )
                    llMainData.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.red_link
                        )
                    )
                    // Type 1 hides the run or wicket summary views and the first divider.
                    tvRunWicketStatus.visibility = View.GONE
                    tvTeamRunOrWicket.visibility = View.GONE
                    imgDividerOne.visibility = View.GONE
                    // With no first-innings batting, the card shows bowling only, so
                    // scoreInfoBowl1st must then be non-null, or the !! below throws.
                    if (player.scoreInfoBat1st == null) {
                        ivDivider.visibility = View.GONE
                        tvBat.visibility = View.GONE
                        if (player.scoreInfoBowl1st!!.bowlOver != null) {
                            tvBowl.visibility = View.VISIBLE
                            var bowlHtml: String
                            if (isMatchHeroes) {

                                // The compact row is overs, maidens, runs, wickets and economy,
                                // separated by four non-breaking spaces in a colored font tag; a
                                // second spell is added after a line break only when
                                // scoreInfoBowl2nd has overs.
                                bowlHtml =
                                    player.scoreInfoBowl1st!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlEco
                                if (player.scoreInfoBowl2nd != null && player.scoreInfoBowl2nd!!.bowlOver != null) bowlHtml =
                                    bowlHtml + "<br/>" +
                                            player.scoreInfoBowl2nd!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl2nd!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl2nd!!.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl2nd!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl2nd!!.bowlEco

                            } else {

                                // The detailed row is innings, overs, maidens and highest wickets,
                                // then a line break, then wickets and economy.
                                bowlHtml =
                                    player.scoreInfoBowl1st!!.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlHeighestWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + "<BR/>" +
                                            player.scoreInfoBowl1st!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlEco
                            }

                            // Html.fromHtml renders the font and line-break tags into styled text.
                            tvBowl.text = Html.fromHtml(bowlHtml)
                        } else {
                            tvBowl.visibility = View.GONE
                            ivDivider.visibility = View.GONE
                        }
                    } else {
                        tvTeamRunOrWicket.text = player.scoreInfoBat1st!!.onlyRuns
                        var batHtml: String
                        if (isMatchHeroes) {
                            // The compact batting row is runs, fours, sixes and strike rate, in
                            // the same spaced format as the bowling rows.
                            batHtml =
                                player.scoreInfoBat1st!!.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat1st!!.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat1st!!.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat1st!!.strikeRate

                            // The second batting line depends on scoreInfoBat2nd having a non-null
                            // batFour, not batRun.
                            if (player.scoreInfoBat2nd != null && player.scoreInfoBat2nd!!.batFour != null) batHtml =
                                batHtml + "<br/>" +
                                        player.scoreInfoBat2nd!!.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat2nd!!.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat2nd!!.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat2nd!!.strikeRate

                        } else {

                            // The detailed batting row is innings, runs, high score and fours,
                            // then a line break, then sixes, strike rate and average.
                            batHtml =
                                player.scoreInfoBat1st!!.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat1st!!.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat1st!!.batHighScore + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat1st!!.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + "<BR/>" +
                                        player.scoreInfoBat1st!!.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat1st!!.strikeRate + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                        player.scoreInfoBat1st!!.batAvg

                        }

                        tvBat.text = Html.fromHtml(batHtml)

                        // Adds a bowling row under the batting row only when first-innings bowling
                        // has overs; otherwise the bowling row and its divider are hidden.
                        if (player.scoreInfoBowl1st != null && player.scoreInfoBowl1st!!.bowlOver != null) {
                            tvBowl.visibility = View.VISIBLE
                            var bowlHtml: String
                            if (isMatchHeroes) {
                                bowlHtml =
                                    player.scoreInfoBowl1st!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlEco
                                if (player.scoreInfoBowl2nd != null && player.scoreInfoBowl2nd!!.bowlOver != null) bowlHtml =
                                    bowlHtml + "<br/>" +
                                            player.scoreInfoBowl2nd!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl2nd!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl2nd!!.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl2nd!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl2nd!!.bowlEco

                            } else {

                                bowlHtml =
                                    player.scoreInfoBowl1st!!.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlHeighestWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + "<BR/>" +
                                            player.scoreInfoBowl1st!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                            player.scoreInfoBowl1st!!.bowlEco
                            }
                            tvBowl.text = Html.fromHtml(bowlHtml)
                        } else {
                            tvBowl.visibility = View.GONE
                            ivDivider.visibility = View.GONE
                        }
                    }
                }
                // Type 2 requires scoreInfoBat1st, since it is dereferenced with !!; the card
                // shows batting only, with the bowling row and divider hidden.
                player.type == 2 -> {
                    rlMain.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.win_team
                        )
                    )
                    llBottom.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.color_11aa8b
                        )
                    )
                    llMainData.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.win_team))
                    // A color resource is passed as the image, which fills ivBottomVertical with
                    // that color.
                    ivBottomVertical.setImageResource(R.color.green_light)
                    tvTeamRunOrWicket.text = player.scoreInfoBat1st!!.onlyRuns

                    tvBat.visibility = View.VISIBLE
                    var batHtml: String
                    if (isMatchHeroes) {
                        batHtml =
                            player.scoreInfoBat1st!!.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat1st!!.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat1st!!.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat1st!!.strikeRate

                        if (player.scoreInfoBat2nd != null && player.scoreInfoBat2nd!!.batFour != null) batHtml =
                            batHtml + "<br/>" +
                                    player.scoreInfoBat2nd!!.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat2nd!!.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat2nd!!.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat2nd!!.strikeRate

                    } else {

                        batHtml =
                            player.scoreInfoBat1st!!.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat1st!!.batRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat1st!!.batHighScore + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat1st!!.batFour + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + "<BR/>" +
                                    player.scoreInfoBat1st!!.batSix + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat1st!!.strikeRate + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBat1st!!.batAvg

                    }
                    tvBat.text = Html.fromHtml(batHtml)
                    tvBowl.visibility = View.GONE
                    ivDivider.visibility = View.GONE
                }
                // Type 3 requires scoreInfoBowl1st; the summary shows its onlyWickets with a "w"
                // suffix view, and batting is hidden.
                player.type == 3 -> {
                    rlMain.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.yellow_count
                        )
                    )
                    llBottom.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.color_eb9308
                        )
                    )
                    llMainData.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.yellow_count
                        )
                    )
                    ivBottomVertical.setImageResource(R.color.yellow_light)
                    tvBowl.visibility = View.VISIBLE
                    tvTeamRunOrWicket.text = player.scoreInfoBowl1st!!.onlyWickets
                    tvRunWicketStatus.text = "w"
                    tvBowl.visibility = View.VISIBLE
                    var bowlHtml: String
                    if (isMatchHeroes) {

                        bowlHtml =
                            player.scoreInfoBowl1st!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl1st!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl1st!!.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl1st!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl1st!!.bowlEco
                        // As in the other bowling rows, the second spell is added only when
                        // scoreInfoBowl2nd has a non-null bowlOver.
                        if (player.scoreInfoBowl2nd != null && player.scoreInfoBowl2nd!!.bowlOver != null) bowlHtml =
                            bowlHtml + "<br/>" +
                                    player.scoreInfoBowl2nd!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl2nd!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl2nd!!.bowlRun + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl2nd!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl2nd!!.bowlEco

                    } else {

                        bowlHtml =
                            player.scoreInfoBowl1st!!.innings + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl1st!!.bowlOver + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl1st!!.maidenOvers + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl1st!!.bowlHeighestWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + "<BR/>" +
                                    player.scoreInfoBowl1st!!.bowlWicket + "<font color='#BA4234'>&#160&#160&#160&#160</font>" +
                                    player.scoreInfoBowl1st!!.bowlEco

                    }
                    tvBowl.text = Html.fromHtml(bowlHtml)
                    tvBat.visibility = View.GONE
                    ivDivider.visibility = View.GONE
                }
            }

            // The added view is also returned as the page key, which is why isViewFromObject
            // compares by identity.
            container.addView(view)
            return view
        }
    }
}
