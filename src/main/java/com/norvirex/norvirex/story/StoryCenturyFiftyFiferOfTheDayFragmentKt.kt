/*
 * Shows one story card of players built from a JSON payload in the fragment arguments, and lets
 * the user share a rendered image of the card, save the story, or swipe up to a leaderboard.
 * onViewCreated runs initView, which parses the arguments and calls setData to fill the texts, the
 * player list, the colours and the images; setupClickListeners then wires share, save and swipe.
 * setData keeps the date, overs and ball type in fields, and the swipe handler later puts them
 * into the leaderboard intent. Sharing checks the storage permission, hides the footer, draws the
 * main layout into a bitmap with a hashtag strip and a logo added, then shows the footer again.
 * The parent fragment must be a StoryCommonFragmentKt, because saving and the share link both go
 * through it.
 */
package com.norvirex.norvirex.story

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.newsfeed.CenturyFiftyFiferLeaderBoardActivityKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.io.File

import org.json.JSONException
import org.json.JSONObject

class StoryCenturyFiftyFiferOfTheDayFragmentKt: Fragment() {

    /**
     * True only when the payload's ball_type is exactly "TENNIS". It picks the ball graphic, the
     * share logo and the hashtag colour, and sets the leaderboard position to 0 for tennis and 1
     * otherwise.
     */
    private var isTennisBall = false
    /**
     * Parsed from the "filter_data_list" argument in initView; setData reads it with !!, so it
     * must be set before setData runs.
     */
    var jsonObject: JSONObject? = null
    var shareImage: File? = null
    /**
     * Set to an empty string on every share tap, and shareStory only starts a share when
     * Utils.isEmptyString accepts it.
     */
    private var pendingShareText: String? = null
    /**
     * Built in setData from the payload's share_text with the parent's app link URL appended
     * directly, with no separator.
     */
    private var shareText: String? = null
    var storyHome: StoryHome? = null
    /**
     * Raw "over" value. The swipe handler sends only the text before the first space, so "20
     * overs" is sent as "20".
     */
    private var overs: String? = ""
    /**
     * Expected in the "dd MMM yyyy" pattern, because the swipe handler converts it to "yyyy-MM-dd"
     * for the leaderboard.
     */
    private var date: String? = ""

    companion object {
        fun newInstance() = StoryCenturyFiftyFiferOfTheDayFragmentKt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_story_century_fifty_fifer_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView fills the fields before any listener exists, so a tap or swipe always sees the
        // parsed payload.
        initView()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.ivShare).setOnClickListener { view ->
            onShareClicked(view)
        }
        // Swipes are detected on the footer view only, so while a share hides the footer, swiping
        // is unavailable too.
        requireView().findViewById<View>(R.id.viewFooter).setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom");
            }


            // Any analytics error is caught here, so the leaderboard still opens.
            override fun onSwipeTop() {
                try {
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", arrayOf("categories", jsonObject?.optString("title")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop");
                val intent = Intent(activity, CenturyFiftyFiferLeaderBoardActivityKt::class.java)
                intent.putExtra("extra_init_date", Utils.changeDateformate(date, "dd MMM yyyy", "yyyy-MM-dd"))
                intent.putExtra("overs", overs?.split(" ")?.get(0))
                intent.putExtra("position", if (isTennisBall) 0 else 1)
                intent.putExtra("extra_story", storyHome)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }
        });

        requireView().findViewById<ImageView>(R.id.ivHart).setOnClickListener { view ->
            onSaveClicked(view)
        }
    }

    /**
     * The cast fails if the parent fragment is not a StoryCommonFragmentKt, after the analytics
     * event has already been logged.
     */
    private fun onSaveClicked(view: View?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("story_highlights", arrayOf("categories", jsonObject?.optString("title")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()

    }

    private fun initView() {
        // Throws if the arguments are missing or the string is not valid JSON; initView runs
        // inside onViewCreated, so such a failure aborts the view setup.
        jsonObject = JSONObject(arguments!!.getString("filter_data_list"));
        storyHome = arguments?.getParcelable("extra_story")
        // These dark tints are replaced by white in applyWhiteTheme at the end of setData, so the
        // screen ends up white unless setData fails first.
        requireView().findViewById<TextView>(R.id.tvHasTag).setTextColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        requireView().findViewById<TextView>(R.id.tvSeeMore).setTextColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        requireView().findViewById<ImageView>(R.id.ivAppIcon).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        requireView().findViewById<ImageView>(R.id.ivShare).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        requireView().findViewById<ImageView>(R.id.ivHart).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.dark_bold_text))

        // The container appears at once, but its animation loads only after the 500 ms post below.
        requireView().findViewById<LinearLayout>(R.id.layLottie).visibility = View.VISIBLE
        // Handler() binds to the main thread's looper here; by the time the post runs the fragment
        // may be detached, which showSwipeHint checks.
        Handler().postDelayed({
            showSwipeHint()
        },500)
        setData()
    }

    @Throws(JSONException::class)
    fun setData() {
        requireView().findViewById<TextView>(R.id.tvTitle).text = jsonObject!!.optString("title")

        // The cast to the parent fragment is needed for the app link; it fails the same way as in
        // onSaveClicked.
        shareText = jsonObject!!.optString("share_text")+(parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
        requireView().findViewById<TextView>(R.id.tvHasTag).text = jsonObject!!.optString("hash_code")
        requireView().findViewById<TextView>(R.id.tvSeeMore).text = jsonObject!!.optString("bottom_text")
        // optInt returns 0 for a missing key, so the heart stays hidden unless
        // is_story_save_enable is exactly 1, and it is drawn filled only when is_story_save is 1.
        requireView().findViewById<ImageView>(R.id.ivHart).visibility = if(jsonObject!!.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.ivHart).setImageResource(if(jsonObject!!.optInt("is_story_save") == 1)R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        date = jsonObject!!.optString("date")
        overs = jsonObject!!.optString("over")
        // optString returns an empty string for missing keys, so with neither key present the text
        // is just " | ".
        requireView().findViewById<TextView>(R.id.tvDesc).text = date.toString() + " | " + jsonObject!!.optString("city_name")
        isTennisBall = jsonObject!!.optString("ball_type") == "TENNIS"

        // "list" must be a JSON array; if it is absent, !! throws before anything below runs. Each
        // element is mapped by Gson to MVPPLayerModel in array order.
        val jsonArrayPlayerMVPList = jsonObject!!.optJSONArray("list")!!
        val mvpPlayerModelTennisInningTwo: MutableList<MVPPLayerModel> = mutableListOf()
        val gson = Gson()
        for (i in 0 until jsonArrayPlayerMVPList!!.length()) {
            mvpPlayerModelTennisInningTwo.add(gson.fromJson(jsonArrayPlayerMVPList.getJSONObject(i).toString(), MVPPLayerModel::class.java))
        }

        Logger.d("Ball type ${jsonObject!!.optString("ball_type")}")
        Logger.d("Is tennis ball ${isTennisBall}")
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers)!!.layoutManager = (LinearLayoutManager(activity))
        // The adapter's flag is true only when storyHome's typeCode is 25, and false when
        // storyHome is null.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayers).adapter = StoryCenturyFiftyFiferAdapterKt(R.layout.raw_story_century_fifty_fifer, mvpPlayerModelTennisInningTwo,storyHome?.typeCode == 25)

        // Color.parseColor throws IllegalArgumentException for a missing or malformed "color",
        // such as the "" optString returns, which stops setData before the images load and before
        // applyWhiteTheme.
        requireView().findViewById<LinearLayout>(R.id.layRoot).setBackgroundColor(Color.parseColor(jsonObject!!.optString("color")))
        requireView().findViewById<LinearLayout>(R.id.layMain).setBackgroundColor(Color.parseColor(jsonObject!!.optString("color")))

        Utils.setImageFromUrl(activity, jsonObject!!.optString("icon"), requireView().findViewById<ImageView>(R.id.ivBadge)!!, false, false, -1, false, null, "m", "gamification_icon/")
        if(isTennisBall)
            Utils.setImageFromUrl(activity, "https://media.storyapp.example/android_resources/tennis_ball_graphic.png", requireView().findViewById<ImageView>(R.id.ivBall)!!, false, false, -1, false, null, "", "")
        else
            Utils.setImageFromUrl(activity, "https://media.storyapp.example/android_resources/leather_ball_graphic.png", requireView().findViewById<ImageView>(R.id.ivBall)!!, false, false, -1, false, null, "", "")

        // Runs last so that its white tints override the dark ones set in initView.
        applyWhiteTheme()
    }

    /**
     * Uses the same rule as setData: 1 shows the filled heart, and any other value shows the
     * outline.
     */
    public fun setSaveState(isStorySave: Int) {
        requireView().findViewById<ImageView>(R.id.ivHart).setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    private fun applyWhiteTheme() {
        requireView().findViewById<TextView>(R.id.tvHasTag).setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        requireView().findViewById<TextView>(R.id.tvSeeMore).setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        requireView().findViewById<ImageView>(R.id.ivAppIcon).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.white))
        requireView().findViewById<ImageView>(R.id.ivShare).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.white))
        requireView().findViewById<ImageView>(R.id.ivHart).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.white))
        requireView().findViewById<LottieAnimationView>(R.id.lottieView).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.white)))
        // This second 500 ms post loads the same swipe animation through showSwipeHintLater.
        Handler().postDelayed({
            showSwipeHintLater()
        },500)
        requireView().findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        requireView().findViewById<TextView>(R.id.tvDesc).setTextColor(ContextCompat.getColor(activity!!, R.color.white))
    }


    /**
     * The isAdded guard matters because this runs from a delayed post, and requireView would throw
     * once the view is gone.
     */
    private fun showSwipeHint() {
        if (isAdded) {
            try {
                Utils.setLottieAnimation(activity, requireView().findViewById<LottieAnimationView>(R.id.lottieView), "https://media.storyapp.example/android_resources/swipe_up.json")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same loading as showSwipeHint, but exceptions are dropped without being logged.
     */
    private fun showSwipeHintLater() {
        if (isAdded) {
            try {
                Utils.setLottieAnimation(activity, requireView().findViewById<LottieAnimationView>(R.id.lottieView), "https://media.storyapp.example/android_resources/swipe_up.json")
            } catch (e: Exception) {

            }
        }
    }


    /**
     * For code 102, the permission is re-checked through checkSelfPermission rather than by
     * reading grantResults. If granted, the footer is hidden and the story shared; otherwise the
     * footer returns and an error bar is shown. Other request codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            //Files Permission Request.
            102 -> if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //Permission Granted
                setFooterVisible(false)
                shareStory()
                return
            } else {
                setFooterVisible(true)
                //Permission Denied
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Every share path hides the footer while it works and shows it again on success, denial,
     * cancel or exception.
     */
    private fun setFooterVisible(state: Boolean) {
        requireView().findViewById<View>(R.id.viewFooter)?.visibility = if (state) View.VISIBLE else View.GONE
    }

    private fun onShareClicked(view: View?) {

        pendingShareText = ""
        setFooterVisible(false)
        checkPermissionAndShare()

    }

    /**
     * getShareBitmap may return null on failure, and that null is passed on to Utils.startShare as
     * is; the card title goes in as both text arguments after shareText.
     */
    private fun shareStory() {
        try {
            if (Utils.isEmptyString(pendingShareText)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", shareText, true,jsonObject?.optString("title"),jsonObject?.optString("title") )
            }
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Brings the footer back even if building or starting the share throws.
            setFooterVisible(true)
        }
    }

    /**
     * btnAction asks for the permission with code 102, which comes back in
     * onRequestPermissionsResult; btnCancel only brings the footer back. Both ids come from the
     * other R class imported by its full name.
     */
    private fun onPermissionDialogClick(view: View?) {
        when (view!!.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
            }
            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                setFooterVisible(true)
            }
        }
    }

    private fun checkPermissionAndShare() {
        // Below Android M, permissions are granted at install time, so sharing goes ahead with no
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //Continue to share story.
            shareStory()
            return

        }
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //Continue to share story.
            shareStory()
            return
        } else {
            // The footer comes back straight away. If the user accepts, the request with code 102
            // ends in onRequestPermissionsResult, which hides it again and shares, or shows the
            // error.
            Utils.showNewPermission(activity!!, R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), { view -> onPermissionDialogClick(view) }, false)
            setFooterVisible(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        try {

            // The bitmap matches layMain's current size; if the layout has zero width or height,
            // createBitmap throws, and the catch below returns null.
            val bitmap = Bitmap.createBitmap(requireView().findViewById<LinearLayout>(R.id.layMain).width, requireView().findViewById<LinearLayout>(R.id.layMain).height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            requireView().findViewById<LinearLayout>(R.id.layMain).draw(canvas)


            //Add watermark image.
            val watermark = if (isTennisBall)
                // The tennis card gets the plain logo, while all other cards get the white
                // variant.
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            else
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            //Add hashtag text.
            val hashtagTextColor = if (isTennisBall) R.color.black_text else R.color.white
            val hashtagText = getPaint(hashtagTextColor, 40f, getString(R.string.font_sourcesans_pro_regular))
            // A 50 px strip as wide as the capture; with the centre-aligned paint, the hashtag is
            // centred at half its width with its baseline at y=30.
            val bitmapText = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val bitmapTextCanvas = Canvas(bitmapText)
            bitmapTextCanvas.drawText(requireView().findViewById<TextView>(R.id.tvHasTag).text.toString(), (bitmapTextCanvas.width / 2).toFloat(), 30f, hashtagText)
            // Both pieces are centred horizontally and stacked up from the bottom. For a 1200 px
            // capture and a 100 px logo, the strip's top sits at 1200-100-50-20 = 1030 and the
            // logo's top at 1200-100-30 = 1070.
            canvas.drawBitmap(bitmapText, ((bitmap.width / 2) - (bitmapText.width / 2)).toFloat(), (bitmap.height - watermark.height - bitmapText.height - 20).toFloat(), null)
            canvas.drawBitmap(watermark, ((bitmap.width / 2) - (watermark.width / 2)).toFloat(), (bitmap.height - watermark.height - 30).toFloat(), null)
            return bitmap
        } catch (e: Exception) {
            // Restores the footer itself here, because shareStory still calls startShare with the
            // null result.
            e.printStackTrace()
            setFooterVisible(true)
            return null
        }
    }

    /**
     * color is a colour resource id that ContextCompat resolves. The typeface is loaded from the
     * asset path on every call, and CENTER alignment makes the x passed to drawText the centre of
     * the text.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity?.getAssets(), typefaceName)
        val p = Paint()
        p.color = ContextCompat.getColor(activity!!, color)
        p.textAlign = Paint.Align.CENTER
        p.typeface = typeface
        p.textSize = fontSize
        return p
    }
}
