/*
 * Shows one story card inside a parent StoryMatchResultFragmentKt. The card fills a list with
 * either insight statement strings or match officials, both parsed from the JSON passed in its
 * arguments. populateViews reads the arguments, styles the footer, schedules the swipe animation
 * and picks which list to build; bindListeners wires share, save and swipe-up. Sharing hides the
 * footer, checks the storage permission (possibly through a dialog and the system prompt), draws
 * layMain plus a hashtag strip and logo into a bitmap, hands it to Utils.startShare, then shows
 * the footer again. The fragment needs arguments set and a StoryMatchResultFragmentKt parent
 * before its view is created.
 */
package com.norvirex.norvirex.story

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.QuickInsightsStatementAdapterKt
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_story_match_quick_insghits_card.*
import kotlinx.android.synthetic.main.include_view_footer.layLottie
import kotlinx.android.synthetic.main.include_view_footer.tvHasTag
import kotlinx.android.synthetic.main.include_view_footer.tvSeeMore

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each card reads its match id and JSON from arguments and asks the parent fragment for the share
 * message, the save-enabled flag and save handling.
 */
class StoryMatchQuickInsightsFragmentKt : Fragment() {
    /**
     * Stays 0 until populateViews reads "match_id"; the swipe-up handler reads it at swipe time
     * and passes it to ScoreBoardActivity.
     */
    private var matchId = 0
    /**
     * Parsed from the "filter_data_list" argument; its "title" fills tvTitle and its "data" array
     * feeds setInsightsData or setOfficialsDataData.
     */
    var jsonData: JSONObject? = null
    /**
     * Reset to an empty string on every share click; shareStoryImage starts the share only while
     * Utils.isEmptyString reports it empty.
     */
    private var shareStatus: String? = null
    private var shareMessage: String? = null
    var shareImage: File? = null

    companion object {

        /**
         * Returns a fragment with no arguments, so the caller must set arguments before the view
         * is created, because populateViews dereferences them with !!.
         */
        fun newInstance(): StoryMatchQuickInsightsFragmentKt {
            return StoryMatchQuickInsightsFragmentKt()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_match_quick_insghits_card, container, false)
    }

    /**
     * Both calls use synthetic view references, so they can only run once the view exists, which
     * is why they sit here and not in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        bindListeners()
    }

    fun bindListeners() {
        ivShare.setOnClickListener { onShareClick(it) }
        ivHart.setOnClickListener { onSaveClick(it) }
        // Swiping up on the footer opens the scoreboard for this match with the heroes and
        // fromMatch flags; an analytics failure is caught so navigation still happens.
        viewFooter.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })
    }

    /**
     * Copies the parent's share message and hides the footer before the capture; every later exit
     * path of the share flow shows the footer again.
     */
    private fun onShareClick(v: View) {
        shareStatus = ""
        // The cast throws if the fragment is not hosted in a StoryMatchResultFragmentKt.
        shareMessage = (parentFragment as StoryMatchResultFragmentKt).shareMessage
        setFooterVisible(false)
        requestShareWithPermission()
    }

    /**
     * Logs the event, then leaves the actual saving or unsaving to the parent fragment.
     */
    private fun onSaveClick(v: View) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("story_highlights", "categories", "Your Match")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
    }

    fun populateViews() {
        // Throws if arguments were never set; a missing "filter_data_list" makes the JSONObject
        // constructor throw.
        matchId = arguments!!.getInt("match_id")
        jsonData = JSONObject(arguments!!.getString("filter_data_list"))
        tvTitle.text = jsonData!!.optString("title")
        val isOfficials = arguments!!.getBoolean("extra_is_official", false)
        tvHasTag.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        tvSeeMore.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        ivAppIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        ivShare.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        ivHart.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        // The heart is shown only when the parent's isStorySaveEnable equals exactly 1.
        ivHart.visibility = if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE

        layLottie.visibility = View.VISIBLE
        // Runs 200 ms later; playSwipeAnimation checks isAdded, so a fragment detached by then
        // skips the animation.
        Handler().postDelayed({ playSwipeAnimation() }, 200)

        //set unlock data
        val unlockTip = getString(R.string.unlock_quick_tips_msg)
        val strUnlockTip = getString(R.string.unlock_quick_tips_title)
        // Passes the message, the title string and a yellow colour to Utils.getSpanTextSingle to
        // build the unlock text.
        tvUnlockQuickInsightsText.text = Utils.getSpanTextSingle(activity, unlockTip, strUnlockTip, ContextCompat.getColor(requireActivity(), R.color.yellow_text), 1f)
        // "extra_is_official" defaults to false, so without it the card shows insight statements
        // over the remote background image.
        if (isOfficials) {
            setOfficialsDataData()
        } else {
            Utils.setImageFromUrl(activity, "https://media.sportsapp.example/android_resources/insights_story_bg.png", ivBackground, true, true, -1, false, null, "", "")
            setInsightsData()
        }
    }

    /**
     * Centre alignment makes drawText treat its x argument as the middle of the text. The typeface
     * is loaded from assets on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeFace: Typeface? = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeFace
        paint.textSize = fontSize
        return paint
    }

    /**
     * Renders layMain at its current size; a zero width or height, as before layout, makes
     * createBitmap throw, so the method restores the footer and returns null.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val bitmap: Bitmap = Bitmap.createBitmap(layMain.width, layMain.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            layMain.draw(canvas)

            val norviRexLogoSmallSize = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            val norvirexTextBitmap: Bitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(norvirexTextBitmap)
            val font = getString(R.string.font_sourcesans_pro_regular)
            val paint = getPaint(R.color.black_text, 40f, font)
            // With a 1080-wide canvas the hashtag is centred at x = 540; y = 30 is the baseline
            // inside the 50-pixel strip.
            canvas1.drawText(tvHasTag.text.toString(), (canvas1.width / 2).toFloat(), 30f, paint)
            // Worked example with a 1920-high bitmap and a 100-high logo: the strip's top is 1920
            // − 100 − 50 − 20 = 1750 and the logo's top is 1920 − 100 − 30 = 1790.
            canvas.drawBitmap(norvirexTextBitmap, (bitmap.width / 2 - norvirexTextBitmap.width / 2).toFloat(), (bitmap.height - norviRexLogoSmallSize.height - norvirexTextBitmap.height - 20).toFloat(), null)
            canvas.drawBitmap(norviRexLogoSmallSize, (bitmap.width / 2 - norviRexLogoSmallSize.width / 2).toFloat(), (bitmap.height - norviRexLogoSmallSize.height - 30).toFloat(), null)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
        return null
    }

    /**
     * Throws through requireView if the view is gone; a null lookup skips the apply block.
     */
    fun setFooterVisible(isVisible: Boolean) {
        val viewFooter = requireView().findViewById<View>(R.id.viewFooter)
        viewFooter?.apply {
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The footer is shown again whether the share started, was skipped or threw.
     */
    fun shareStoryImage() {
        try {
            if (Utils.isEmptyString(shareStatus)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", shareMessage, true, "Story Match Quick Insights", "")
            }
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the share starts at once. Otherwise,
     * without the permission, the custom dialog appears and the footer is restored while it waits.
     */
    fun requestShareWithPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareStoryImage()
        } else {
            val permission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permission == PackageManager.PERMISSION_GRANTED) {
                shareStoryImage()
            } else {
                val listener = View.OnClickListener { view -> onPermissionDialogClick(view) }
                Utils.showNewPermission(requireActivity(), R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), listener, false)
                setFooterVisible(true)
            }
        }
    }

    /**
     * The action button raises the system prompt with request code 102, which
     * onRequestPermissionsResult matches; cancel only restores the footer.
     */
    private fun onPermissionDialogClick(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
            }
            com.norvirex.zimbabwecricket.R.id.btnCancel -> setFooterVisible(true)
        }
    }

    /**
     * Re-checks the permission itself instead of reading grantResults, and hides the footer again
     * before sharing, since the dialog path had shown it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            val isReadExternalStoragePermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            if (isReadExternalStoragePermission) {
                setFooterVisible(false)
                shareStoryImage()
            } else {
                setFooterVisible(true)
                activity?.apply {
                    this.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            }
        }
    }


    @Throws(JSONException::class)
    fun setInsightsData() {
        // If "data" is missing or not an array, longOutsValue is null and the loop's length() call
        // throws.
        val longOutsValue = jsonData!!.optJSONArray("data")
        val value: MutableList<String> = ArrayList()
        for (i in 0 until longOutsValue.length()) {
            // getString turns each element, whatever its JSON type, into the statement text.
            value.add(longOutsValue.getString(i))
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewInsights).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerViewInsights).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recyclerViewInsights).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val quickInsightsStatementAdapterKt = QuickInsightsStatementAdapterKt(R.layout.raw_match_quick_insights, value)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewInsights).adapter = quickInsightsStatementAdapterKt
        // The unlock-pro banner is hidden only for a logged-in user whose isPro is nonzero;
        // logged-out users always see it.
        if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro != 0) {
            requireView().findViewById<LinearLayout>(R.id.lnrUnlockPro).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.lnrUnlockPro).visibility = View.VISIBLE
        }
    }

    @Throws(JSONException::class)
    fun setOfficialsDataData() {
        // The !! throws when "data" is absent, and getJSONObject throws JSONException for any
        // element that is not an object.
        val longOutsValue: JSONArray = jsonData!!.optJSONArray("data")!!
        val list: MutableList<MatchOfficials> = ArrayList()
        for (i in 0 until longOutsValue.length()) {
            val jsonObject = longOutsValue.getJSONObject(i)
            val matchOfficials = MatchOfficials(jsonObject)
            list.add(matchOfficials)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewInsights)?.visibility = View.VISIBLE
        // Officials are laid out in two columns, while insight statements use a single vertical
        // list.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewInsights)?.layoutManager = GridLayoutManager(activity, 2)
        val powerScoresAdapter = StoryMatchOfficialAdapterKt(requireActivity(), list)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewInsights)?.adapter = powerScoresAdapter
    }

    /**
     * Any isStorySave other than 1 shows the outline heart; hasCode is also the hashtag that
     * getShareBitmap draws into the shared image.
     */
    fun setSaveState(isStorySave: Int, hasCode: String?, bottomText: String?) {
        tvSeeMore.text = bottomText
        tvHasTag.text = hasCode
        ivHart.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    /**
     * Any failure while loading the animation is swallowed, so the card still shows without it.
     */
    private fun playSwipeAnimation() {
        if (isAdded) {
            try {
                Utils.setLottieAnimation(activity, requireView().findViewById<LottieAnimationView>(R.id.lottieView), "https://media.sportsapp.example/android_resources/swipe_up_dark.json")
            } catch (e: Exception) {
            }
        }
    }
}
