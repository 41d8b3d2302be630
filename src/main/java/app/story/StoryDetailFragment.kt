/*
 * Shows a story card whose content comes from a JSON string passed in the fragment arguments: a
 * title, a date and city line, footer texts, a player list in a RecyclerView, a background color
 * and images. onViewCreated calls bindArguments, which parses the arguments, applies dark footer
 * tints, schedules the swipe hint animation and then calls populateStory; populateStory fills the
 * views and ends with applyLightTheme, which turns the footer white. Fields set in populateStory
 * (date, over, tennisBall, shareText) are read later by the swipe-up and share handlers. Sharing
 * hides the footer, draws layMain into a bitmap with the hashtag and a logo at the bottom, passes
 * it to AppUtils.shareImage and then shows the footer again.
 */
package app.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentStoryCenturyFiftyFiferCardBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.newsfeed.CenturyFiftyFiferLeaderBoardActivityKt
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.story.StoryCenturyFiftyFiferAdapterKt
import com.google.gson.Gson
import logging.Logger
import org.json.JSONObject
import utils.AppUtils

class StoryDetailFragment: Fragment() {

    /**
     * True only when ball_type is exactly "TENNIS". It picks the logo and hashtag color in the
     * share image, the ball graphic, and the "position" extra: 0 for tennis, 1 otherwise.
     */
    private var tennisBall: Boolean = false
    /**
     * Raw "over" value. Only the text before the first space is forwarded as "overs", so "20
     * Overs" becomes "20".
     */
    private var over: String? = ""
    /**
     * Display date from the JSON. The swipe-up handler reformats it from "dd MMM yyyy" to
     * "yyyy-MM-dd".
     */
    private var date: String? = ""
    /**
     * Built in populateStory from share_text followed by the parent fragment's separator.
     */
    private var shareText: String? = null
    /**
     * Each share click resets this to empty, and shareStoryImage only shares when it is empty.
     */
    private var shareDestination: String? = null
    var filterData: JSONObject? = null
        private set
    var story: StoryHome? = null
        private set
    /**
     * Non-null only between onCreateView and onDestroyView. Every view access uses safe calls, so
     * late callbacks do nothing once it is cleared.
     */
    private var binding: FragmentStoryCenturyFiftyFiferCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoryCenturyFiftyFiferCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Delayed animation callbacks that run afterwards find a null
        // binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills filterData, story and the display fields that the listener callbacks read when
        // they fire.
        bindArguments()
        setupListeners()
    }

    private fun setupListeners() {
        // Hides the footer before createShareBitmap captures layMain; shareStoryImage shows it
        // again afterwards.
        binding?.viewFooter?.share?.setOnClickListener {
            shareDestination = ""
            setRootVisible(false)
            shareStory()
        }
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {

            override fun onSwipeBottom() {
                Logger.debug("onSwipeBottom")
            }

            // Swiping up opens the full leaderboard for this story
            override fun onSwipeTop() {
                // Analytics errors are caught and printed, so the leaderboard still opens.
                try {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "story_seemore",
                        "categories",
                        filterData?.optString("title")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Logger.debug("onSwipeTop")
                val intent = Intent(activity, CenturyFiftyFiferLeaderBoardActivityKt::class.java)
                intent.putExtra("extra_init_date", AppUtils.formatDate(date, "dd MMM yyyy", "yyyy-MM-dd"))
                intent.putExtra("overs", over?.split(" ")?.get(0))
                // 0 for tennis ball stories, 1 for any other ball type.
                intent.putExtra("position", if (tennisBall) 0 else 1)
                intent.putExtra("extra_story", story)
                startActivity(intent)
                // Called after startActivity so the transition applies to the activity just
                // launched.
                AppUtils.applyActivityTransition(activity, true)
            }


        })

        // Logs the event, then casts parentFragment to StoryDetailFragment2 and calls
        // toggleSaveStory. The cast throws if the fragment is hosted anywhere else.
        binding?.viewFooter?.heart?.setOnClickListener {
            try {
                AnalyticsTracker.getInstance(activity).logEvent(
                    "story_highlights",
                    "categories",
                    filterData?.optString("title")
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryDetailFragment2).toggleSaveStory()
        }
    }

    /**
     * Loads the typeface from the given asset path on every call and resolves the color resource
     * ID. Because alignment is CENTER, the x passed to drawText is the horizontal center of the
     * text.
     */
    fun createTextPaint(color: Int, textSize: Float, typefaceName: String): Paint {
        val face: Typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val textPaint = Paint()
        textPaint.setColor(ContextCompat.getColor(requireActivity(), color))
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = face
        textPaint.textSize = textSize
        return textPaint
    }

    /**
     * Returns the layMain rendering with the hashtag and logo drawn on top, or null on any
     * exception. If binding is null, width and height fall back to 0, createBitmap throws, the
     * footer is shown again and null is returned.
     */
    private fun createShareBitmap(): Bitmap? {
        try {
            val bitmap =
                Bitmap.createBitmap(binding?.layMain?.width ?: 0, binding?.layMain?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            // Tennis stories use the dark logo on their light-text layout, and other stories use
            // the white one.
            val cricHeoresLogoBitmap: Bitmap = BitmapFactory.decodeResource(
                resources,
                if (tennisBall) R.drawable.norvirex_logo else R.drawable.norvirex_logo_white
            )
            // A strip as wide as the card and 50 px tall that holds only the hashtag line.
            val textBitmap: Bitmap =
                Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val textCanvas = Canvas(textBitmap)

            // Text size is 40 and the baseline is at y=30 inside the 50 px strip. The color is
            // black for tennis and white otherwise.
            textCanvas.drawText(
                "${binding?.viewFooter?.tvHasTag?.text}",
                (textCanvas.width / 2).toFloat(),
                30f,
                createTextPaint(
                    if (tennisBall) R.color.black_text else R.color.white,
                    40f,
                    getString(R.string.font_sourcesans_pro_regular)
                )
            )

            // The strip is as wide as the bitmap, so x is 0. For a 1000 px tall card and a 100 px
            // logo, y = 1000 - 100 - 50 - 20 = 830.
            canvas.drawBitmap(
                textBitmap,
                (((bitmap.width / 2) - (textBitmap.width / 2)).toFloat()),
                ((bitmap.height - cricHeoresLogoBitmap.height - textBitmap.height - 20).toFloat()),
                null
            )
            // The logo is centered horizontally with its top at height minus logo height minus 30.
            // With the numbers above, that is 870.
            canvas.drawBitmap(
                cricHeoresLogoBitmap,
                ((bitmap.width / 2) - (cricHeoresLogoBitmap.width / 2)).toFloat(),
                (bitmap.height - cricHeoresLogoBitmap.height - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setRootVisible(true)
        }
        return null
    }

    private fun bindArguments() {
        // requireArguments throws if no arguments were set, and the string must parse as a JSON
        // object.
        filterData = JSONObject(requireArguments().getString("filter_data_list"))
        // May be null. In that case the adapter flag in populateStory is false and the leaderboard
        // receives a null story.
        story = arguments?.getParcelable("extra_story")

        // These dark colors are temporary: populateStory ends with applyLightTheme, which
        // overwrites them with white.
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.ic_views_dark, 0, 0)

        binding?.viewFooter?.appIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.share?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.heart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.layLottie?.setVisibility(View.VISIBLE)
        // First delayed animation load. applyLightTheme posts a second load of the same animation,
        // also 500 ms later.
        Handler().postDelayed({
            playSwipeAnimation()
        }, 500)
        populateStory()
    }

    private fun populateStory() {
        // filterData was assigned by bindArguments just before this call.
        binding?.tvTitle?.text = filterData!!.optString("title")
        shareText =
            "${filterData!!.optString("share_text")}${((parentFragment) as StoryDetailFragment2).separator}"
        binding?.viewFooter?.tvHasTag?.text = filterData!!.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = filterData!!.optString("bottom_text")
        // The heart shows only when is_story_save_enable is 1, and the filled icon only when
        // is_story_save is 1.
        binding?.viewFooter?.heart?.visibility = if (filterData!!.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.heart?.setImageResource(if (filterData!!.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        // optString returns "" for a missing key, so a missing total_views hides the view.
        binding?.viewFooter?.tvViews?.visibility = if (filterData!!.optString("total_views").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text = filterData!!.optString("total_views")



        date = filterData!!.optString("date")
        over = filterData!!.optString("over")
        binding?.tvDesc?.text = "${date + " | " + filterData!!.optString("city_name")}"
        tennisBall = filterData!!.optString("ball_type") == "TENNIS"

        // Each player object is turned back into a string and parsed by Gson into MVPPLayerModel,
        // keeping the JSON order.
        val listOfPlayers = filterData!!.optJSONArray("list")
        val list = arrayListOf<com.norvirex.norvirex.model.MVPPLayerModel>()
        val gson = Gson()
        for (i in 0 until listOfPlayers.length()) {
            list.add(gson.fromJson(listOfPlayers.getJSONObject(i).toString(), com.norvirex.norvirex.model.MVPPLayerModel::class.java))
        }

        Logger.debug("Ball type " + filterData!!.optString("ball_type"))
        Logger.debug("Is tennis ball $tennisBall")
        binding?.recyclerViewPlayers?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The last argument is true only when story is non-null and its typeCode is 25.
        binding?.recyclerViewPlayers?.adapter = StoryCenturyFiftyFiferAdapterKt(R.layout.raw_story_century_fifty_fifer, list, story?.typeCode==25)
        // The JSON color must be a string Color.parseColor accepts, such as "#RRGGBB". layMain
        // gets the same background so the captured share bitmap is not transparent.
        binding?.container?.setBackgroundColor(Color.parseColor(filterData!!.optString("color")))
        binding?.layMain?.setBackgroundColor(Color.parseColor(filterData!!.optString("color")))
        AppUtils.loadImage(activity, filterData!!.optString("icon"), binding?.ivBadge, false, false, -1, false, null, "m", "gamification_icon/")
        if (tennisBall) {
            AppUtils.loadImage(activity, "https://media.norvirex.in/android_resources/tennis_ball_graphic.png", binding?.ivBall, false, false, -1, false, null, "", "")
        } else {
            AppUtils.loadImage(activity, "https://media.norvirex.in/android_resources/leather_ball_graphic.png", binding?.ivBall, false, false, -1, false, null, "", "")
        }
        // Runs last so its white colors win over the dark ones set in bindArguments.
        applyLightTheme()

        binding?.recyclerViewPlayers?.addOnItemTouchListener(object : OnItemClickListener() {
            // Reads the tapped MVPPLayerModel from the adapter data, logs the click, and opens the
            // profile with playerId converted to Int.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val playerDetailsModel: com.norvirex.norvirex.model.MVPPLayerModel = adapter.data[position] as com.norvirex.norvirex.model.MVPPLayerModel
                try {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "news_feed_story_user_clicked",
                        "categories",
                        filterData?.optString("title")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AppUtils.openPlayerProfile((requireActivity() as AppCompatActivity), playerDetailsModel.playerId.toInt(), null, null)
            }
        })
    }

    /**
     * Sets every footer text, icon and the animation view to white, along with the title and
     * description.
     */
    private fun applyLightTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(),
            R.color.white))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(),
            R.color.white))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(),
            R.color.white))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.ic_views, 0, 0)

        binding?.viewFooter?.appIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.share?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.heart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.lottieView?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        Handler().postDelayed({
            playSwipeAnimationDelayed()
        }, 500)
        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    /**
     * Shares only when shareDestination is empty. The footer is made visible again whether or not
     * sharing succeeds, and a null bitmap from createShareBitmap is passed on as it is.
     */
    private fun shareStoryImage() {
        try {
            if (AppUtils.isEmptyString(shareDestination))
                AppUtils.shareImage(activity,
                    createShareBitmap(),
                    "image/*",
                    "Share via",
                    shareText,
                    true,
                    filterData?.optString("title"),
                    filterData?.optString("title")
                )
            setRootVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setRootVisible(true)
        }
    }

    private fun setRootVisible(visible: Boolean) {
        binding?.viewFooter?.root?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Delegates directly, so every share currently goes through the image path.
     */
    private fun shareStory() {
        shareStoryImage()
    }

    private fun playSwipeAnimation() {
        // The 500 ms delay can outlast the fragment, so the load is skipped once it is no longer
        // added.
        if(!isAdded)
            return
        try {
            AppUtils.loadLottieAnimation(activity, binding?.viewFooter?.lottieView, "https://media.norvirex.in/android_resources/swipe_up.json")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same load as playSwipeAnimation, but exceptions are swallowed without logging.
     */
    private fun playSwipeAnimationDelayed() {
        if(!isAdded)
            return
        try {
            AppUtils.loadLottieAnimation(activity, binding?.viewFooter?.lottieView, "https://media.norvirex.in/android_resources/swipe_up.json")
        } catch (e: Exception) {

        }
    }
}
