/*
 * Displays up to three award cards for one match (player of the match, best batter and best
 * bowler) in a paged view. A footer under the cards handles sharing, saving and a swipe up to the
 * scoreboard. initViews parses the JSON string passed in the arguments, and loadHeroes turns its
 * data object into the players list. HeroesPagerAdapter then renders that list as one card per
 * position. The fragment must sit inside a StoryFragment, which supplies the share text, the save
 * toggle and the saveEnabled flag. Sharing hides the footer, captures layMain with the hashtag
 * text and a logo, hands it to AppUtils.shareImage, then shows the footer again.
 */
package app.story

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

import app.binding.StoryAwardsCardBinding

import com.norvirex.android.view.CardPageTransformer
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

import logging.Logger

import org.json.JSONException
import org.json.JSONObject

import utils.AppUtils

/**
 * Lifecycle order is onCreateView, then onViewCreated, which fills the cards before wiring the
 * footer listeners. The binding is only valid between onCreateView and onDestroyView.
 */
class StoryMatchHeroesFragment : Fragment() {
    /**
     * Read once from the match_id argument in initViews and returned by getMatchId for the
     * scoreboard intent; it stays 0 until then.
     */
    private var matchId: Int = 0
    /**
     * Parsed from the filter_data_list argument. loadHeroes dereferences it with !!, so initViews
     * must set it before loadHeroes runs.
     */
    private var matchData: JSONObject? = null
    /**
     * Card order for the pager is player of the match, best batter, best bowler, each added only
     * if present. A missing award shifts the later ones down one position. Cleared and refilled by
     * each loadHeroes call.
     */
    private val players: ArrayList<Player> = ArrayList<Player>()
    /**
     * Null outside the view lifetime. Every use goes through ?., so calls arriving after
     * onDestroyView do nothing.
     */
    private var binding: StoryAwardsCardBinding? = null
    private var playerOfTheMatch: Player? = null
    private var gamifications: ArrayList<Gamification>? = ArrayList()
    /**
     * Refreshed from the parent's shareText on each share click and passed to AppUtils.shareImage
     * along with the image.
     */
    private var shareLink: String? = null
    /**
     * Reset on every share click. shareBitmap only shares when AppUtils.isEmptyString reports this
     * value as empty.
     */
    private var shareCaption: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = StoryAwardsCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, which the fragment instance can outlive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first so the pager and footer state exist before any listener can fire.
        initViews()
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding?.viewFooter?.share?.setOnClickListener { onShareClick(it) }
        binding?.viewFooter?.heart?.setOnClickListener { onHighlightsClick(it) }
        // The swipe listener sits on the footer root, so only gestures on the footer reach
        // onSwipeTop and onSwipeBottom.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                Logger.log("onSwipeTop")
                // Analytics is wrapped so that a logging failure is only printed and the
                // navigation below still happens.
                try {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "story_seemore", "categories",
                        "Your Match"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Opens the scoreboard for the same match id read in initViews, with two boolean
                // extras both set to true.
                val intent = Intent(activity, ScoreBoardActivity::class.java).apply {
                    putExtra("match_id", getMatchId())
                    putExtra("showHeroes", true)
                    putExtra("fromMatch", true)
                }
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            }

            // Downward swipes are only logged and trigger nothing else.
            override fun onSwipeBottom() {
                Logger.log("onSwipeBottom")
            }
        })
    }

    /**
     * Starts a share. The footer is hidden first so it is not visible while createShareBitmap
     * draws layMain. shareBitmap makes it visible again on both its normal and failure paths.
     */
    fun onShareClick(view: View?) {
        Logger.log("ivShare click")
        shareCaption = ""
        // This assumes the parent fragment is a StoryFragment; any other parent
        // throws ClassCastException here.
        shareLink = (parentFragment as StoryFragment).shareText
        // Must come before share(), because the capture happens synchronously inside it, before
        // the footer is shown again.
        setRootVisible(false)
        share()
    }

    /**
     * Logs the highlights event, then asks the parent StoryFragment to toggle saving. The heart
     * button that triggers this is only visible when the parent's saveEnabled is 1.
     */
    fun onHighlightsClick(view: View?) {
        // A failure in analytics is printed and never prevents toggleSave below.
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "story_highlights", "categories",
                "Your Match"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        (parentFragment as StoryFragment).toggleSave()
    }

    /**
     * Requires both arguments. requireArguments throws IllegalStateException when none were set,
     * and filter_data_list must hold JSON object text or the JSONObject constructor throws
     * JSONException to the caller. Sets up the header and footer, then builds the cards.
     */
    fun initViews() {
        matchId = requireArguments().getInt("match_id")
        matchData = JSONObject(requireArguments().getString("filter_data_list"))
        // optString yields an empty string when title is absent, so the header shows that empty
        // string rather than any layout text.
        binding?.tvTitle?.text = matchData?.optString("title")
        // Reads the parent flag: the heart shows only for saveEnabled 1, and any other value hides
        // it.
        binding?.viewFooter?.heart?.isVisible = (parentFragment as StoryFragment).saveEnabled == 1
        binding?.viewFooter?.layLottie?.isVisible = true
        val lottieView = binding?.viewFooter?.lottieView
        // The swipe-up hint animation is optional; any load failure is swallowed so loadHeroes
        // still runs.
        try {
            AppUtils.loadLottieAnimation(
                activity,
                lottieView,
                "https://media.example/android_resources/swipe_up.json"
            )
        } catch (e: Exception) {
        }
        loadHeroes()

    }

    /**
     * Builds players from the data object and configures the pager around it. The adapter is
     * created with compactStats true, so cards use the one-line-per-innings stat strings. Only
     * JSONException is caught here.
     */
    fun loadHeroes() {
        try {
            var object1 = matchData!!.optJSONObject("data")
            // Clearing first keeps repeated calls from duplicating cards.
            players.clear()
            // Each award is added only when its key holds a JSON object whose text
            // AppUtils.isEmptyString does not flag. The adapter styles cards by player.type 1, 2
            // and 3, the same numbers passed as the last Player argument for each award here.
            if (object1.optJSONObject("player_of_the_match") != null && !AppUtils.isEmptyString(
                    object1.optJSONObject("player_of_the_match").toString()
                )
            ) {
                val player = Player(object1.optJSONObject("player_of_the_match"),
                    "Player Of The Match",true,1)
                // Kept apart from the list as the player-of-the-match entry.
                playerOfTheMatch = player
                players.add(player)
            }
            if (object1.optJSONObject("best_batsman") != null && !AppUtils.isEmptyString(
                    object1.optJSONObject("best_batsman").toString()
                )
            ) {
                val player = Player(object1.optJSONObject("best_batsman"), "Best Batter",true,2)
                players.add(player)
            }
            if (object1.optJSONObject("best_bowler") != null && !AppUtils.isEmptyString(
                    object1.optJSONObject("best_bowler").toString()
                )
            ) {
                val player = Player(object1.optJSONObject("best_bowler"), "Best Bowler",true,3)
                players.add(player)
            }
            // The adapter's inflater comes from requireActivity, so the adapter is only built
            // while attached; otherwise the pager keeps whatever adapter it already had.
            if (activity != null) {
                Logger.log("activity not null")
                val adapter = HeroesPagerAdapter(true)

                binding?.viewPager?.adapter = adapter
            }
            // Keeps every card alive so swiping never re-inflates them. With at most three
            // players, a limit of 3 covers all other pages from any position, and ViewPager treats
            // values below 1 as 1.
            binding?.viewPager?.offscreenPageLimit = players.size
            // With clipToPadding off, the padded side areas still draw neighbouring cards, so
            // those cards peek in at the edges.
            binding?.viewPager?.clipToPadding = false
            // Each side is 35 or 25 times AppUtils.getScreenDensity, truncated by toInt. For a
            // factor of 2.75 that gives 96 px left and right (from 96.25) and 68 px top and bottom
            // (from 68.75).
            binding?.viewPager?.setPadding(
                (AppUtils.getScreenDensity(activity) * 35).toInt(), (
                        AppUtils.getScreenDensity(
                            activity
                        ) * 25).toInt(), (AppUtils.getScreenDensity(activity) * 35
                ).toInt(), (AppUtils.getScreenDensity(activity) * 25).toInt()
            )

            // The transformer also needs a live activity, so it is skipped when detached.
            // reverseDrawingOrder false draws pages in index order.
            if (activity != null) {
                binding?.viewPager?.setPageTransformer(
                    false,
                    CardPageTransformer(activity, true)
                )
            }


        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Used by the swipe-up intent; returns 0 before initViews runs.
     */
    fun getMatchId(): Int {
        return matchId
    }

    /**
     * Renders one card per entry of the outer players list, reading the list live, so getCount and
     * positions follow whatever loadHeroes last stored. compactStats chooses one line per innings
     * (second innings appended) over the two-line first-innings-only form. Construction needs an
     * attached activity because the inflater comes from requireActivity.
     */
    inner class HeroesPagerAdapter(val compactStats:Boolean) : PagerAdapter() {
        private val inflater: LayoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * Inflates without attaching, fills the card for players[position], then adds it to
         * container itself. It returns that same view, which isViewFromObject matches by identity
         * and destroyItem removes.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflater.inflate(R.layout.raw_heroes_new_match, container, false)
            val tvTitle: com.norvirex.android.view.TextView = view.findViewById(R.id.tvTitle)
            view.tag = position
            val tvTeamName: com.norvirex.android.view.TextView = view.findViewById(R.id.tvTeamName)
            val tvPlayerName: com.norvirex.android.view.TextView = view.findViewById(R.id.tvPlayerName)
            val tvBatValue: com.norvirex.android.view.TextView = view.findViewById(R.id.tvBatValue)
            val tvBowlValue: com.norvirex.android.view.TextView = view.findViewById(R.id.tvBowlValue)
            val ivDivider: ImageView = view.findViewById(R.id.ivDivider)
            val ivProTag: ImageView = view.findViewById(R.id.ivProTag)
            val ivPlayer: SquaredImageView = view.findViewById(R.id.ivPlayer)
            val rlMain: LinearLayout = view.findViewById(R.id.rlMain)
            val layShare: RelativeLayout = view.findViewById(R.id.layShare)
            val llBottom: LinearLayout = view.findViewById(R.id.llBottom)
            val llMainData: LinearLayout = view.findViewById(R.id.llMainData)
            val tvTeamRunOrWicket: com.norvirex.android.view.TextView =
                view.findViewById(R.id.tvTeamRunOrWicket)
            val tvRunOrWicketStatus: com.norvirex.android.view.TextView =
                view.findViewById(R.id.tvRunWicketStatus)
            val ivBottomVertical: ImageView = view.findViewById(R.id.ivBottomVertical)
            val imgDividerOne: ImageView = view.findViewById(R.id.imgDividerOne)
            val layEndorse: RelativeLayout = view.findViewById(R.id.layEndorseRaw)
            val btnEndorse: com.norvirex.android.view.TextView = view.findViewById(R.id.btnEndorseRaw)
            val imgThumb: ImageView = view.findViewById(R.id.btnLikeRaw)
            val rlChangeHeroes: RelativeLayout = view.findViewById(R.id.rlChangeHeroes)

            // The bottom strip is hidden on every card, even though each award type below still
            // sets its colour.
            llBottom.isVisible = false



            // position stays within players as long as the list is not changed without notifying
            // the adapter, since getCount reports its size.
            val player = players[position]

            Logger.log("GET ENDORSE:" + player.endorse + " IS LOGGED IN ENDORSE:" + player.isEndorsed)
            ivProTag.visibility =
                if (player.isPlayerPro == 1) View.VISIBLE else View.GONE
            // Falls back to the bundled default image when AppUtils.isEmptyString flags the photo
            // value.
            if (!(AppUtils.isEmptyString(player.photo))) {
                AppUtils.loadImage(
                    context,
                    player.photo,
                    ivPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "sq",
                    "user_profile/"
                )
            } else {
                ivPlayer.setImageResource(R.drawable.default_player)
            }
            
            // Title and team come from the first non-null score block, in the order batting 1st,
            // bowling 1st, batting 2nd, bowling 2nd. With none of them, both views keep their
            // layout text.
            if(player.scoreInfoBat1st != null){
                tvTitle.text = player.scoreInfoBat1st.matchTitle
                tvTeamName.text = player.scoreInfoBat1st.teamName
            }else if(player.scoreInfoBowl1st != null){
                tvTitle.text = player.scoreInfoBowl1st.matchTitle
                tvTeamName.text = player.scoreInfoBowl1st.teamName
            }else if(player.scoreInfoBat2nd != null){
                tvTitle.text = player.scoreInfoBat2nd.matchTitle
                tvTeamName.text = player.scoreInfoBat2nd.teamName
            }else if(player.scoreInfoBowl2nd != null){
                tvTitle.text = player.scoreInfoBowl2nd.matchTitle
                tvTeamName.text = player.scoreInfoBowl2nd.teamName
            }
            tvPlayerName.text = player.playerName

            // Player of the match gets a red card. The headline total is hidden, and batting and
            // bowling rows show as far as the data allows.
            if (player.type==1) { //MOM
                rlMain.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.red_link
                    )
                )
                llBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_a41506
                    )
                )
                llMainData.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.red_link
                    )
                )

                tvRunOrWicketStatus.visibility = View.GONE
                tvTeamRunOrWicket.visibility = View.GONE
                imgDividerOne.visibility = View.GONE

                // With no first-innings batting, the card shows bowling only, and the bowling row
                // is hidden when scoreInfoBowl1st or its overs are missing.
                if (player.scoreInfoBat1st ==null) {
                    ivDivider.visibility = View.GONE
                    tvBatValue.visibility = View.GONE

                    if (player.scoreInfoBowl1st == null || player.scoreInfoBowl1st.bowlOver == null) {
                        tvBowlValue.visibility = View.GONE
                        ivDivider.visibility = View.GONE

                    } else {
                        tvBowlValue.visibility = View.VISIBLE
                        var ballBowled = ""
                        // Compact bowling row lists overs, maidens, runs, wickets and economy,
                        // joined by a coloured span of four non-breaking spaces. For example, 4
                        // overs, 0 maidens, 28 runs, 2 wickets and economy 7.0 show as 4, 0, 28,
                        // 2, 7.0 spaced apart. A second-innings row follows a line break only when
                        // scoreInfoBowl2nd and its overs exist.
                        if(compactStats){
                            ballBowled += (player.scoreInfoBowl1st.bowlOver.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.maidenOvers.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl1st.bowlRun.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl1st.bowlWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl1st.bowlEco.toString()))
                            if(player.scoreInfoBowl2nd !=null && player.scoreInfoBowl2nd.bowlOver!= null){
                                ballBowled +="<br/>"+player.scoreInfoBowl2nd.bowlOver.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.maidenOvers.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl2nd.bowlRun.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl2nd.bowlWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl2nd.bowlEco.toString())
                            }
                        }else{
                            // Expanded bowling uses the first innings only: innings, overs,
                            // maidens and best figures on one line, then wickets and economy on
                            // the next.
                            ballBowled = (player.scoreInfoBowl1st.innings.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlOver.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.maidenOvers.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl1st.bowlHeighestWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" + (player.scoreInfoBowl1st.bowlWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl1st.bowlEco.toString()))
                        }
                        // Html.fromHtml is needed so the font spans and line breaks render instead
                        // of appearing as tags.
                        tvBowlValue.text =
                            Html.fromHtml(ballBowled)
                    }
                } else {

                    // With batting present, the run total goes to the headline view, which was
                    // hidden above for this award. The batting row is then built the same way as
                    // the bowling one.
                    tvTeamRunOrWicket.text = player.scoreInfoBat1st.onlyRuns
                    var batInfo = ""
                    // Compact batting row lists runs, fours, sixes and strike rate; for example,
                    // 54 runs, 6 fours, 2 sixes and 150.0 show as those four values spaced apart.
                    // A second-innings line is added only when scoreInfoBat2nd exists with a
                    // non-null fours count.
                    if(compactStats){
                        batInfo =
                            player.scoreInfoBat1st.batRun.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.batFour.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBat1st.batSix.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBat1st.strikeRate.toString())
                        if(player.scoreInfoBat2nd !=null && player.scoreInfoBat2nd.batFour!= null){
                            batInfo +="<br/>"+player.scoreInfoBat2nd.batRun.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd.batFour.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBat2nd.batSix.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBat2nd.strikeRate.toString())
                        }
                    }else{
                        // Expanded batting shows innings, runs, high score and fours, then sixes,
                        // strike rate and average after the line break.
                        batInfo =
                            player.scoreInfoBat1st.innings.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.batRun.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat1st.batHighScore.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBat1st.batFour.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" + (player.scoreInfoBat1st.batSix.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBat1st.strikeRate.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBat1st.batAvg.toString())
                    }
                    tvBatValue.text =
                        Html.fromHtml(
                            batInfo
                        )

                    // Bowling is optional here: a missing first-innings block or missing overs
                    // hides both the bowling row and ivDivider.
                    if (player.scoreInfoBowl1st == null || player.scoreInfoBowl1st.bowlOver == null) {
                        tvBowlValue.visibility = View.GONE
                        ivDivider.visibility = View.GONE

                    } else {
                        tvBowlValue.visibility = View.VISIBLE
                        var ballBowled = ""
                        if(compactStats){
                            ballBowled += (player.scoreInfoBowl1st.bowlOver.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.maidenOvers.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl1st.bowlRun.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl1st.bowlWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl1st.bowlEco.toString()))
                            if(player.scoreInfoBowl2nd !=null && player.scoreInfoBowl2nd.bowlOver!= null){
                                ballBowled +="<br/>"+player.scoreInfoBowl2nd.bowlOver.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.maidenOvers.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl2nd.bowlRun.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl2nd.bowlWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl2nd.bowlEco.toString())
                            }
                        }else{
                            ballBowled = (player.scoreInfoBowl1st.innings.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.bowlOver.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl1st.maidenOvers.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl1st.bowlHeighestWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" + (player.scoreInfoBowl1st.bowlWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl1st.bowlEco.toString()))
                        }

                        tvBowlValue.text =
                            Html.fromHtml(ballBowled)
                    }


                }
            } else if (player.type == 2) {
                // Best batter gets a green card. Only batting is shown; the bowling row and
                // ivDivider are always hidden.
                rlMain.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.win_team
                    )
                )
                llBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_11aa8b
                    )
                )
                llMainData.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.win_team
                    )
                )
                // The strip image is filled from a colour resource, green for this award.
                ivBottomVertical.setImageResource(R.color.green_light)


                // Uses getScoreInfoBat1st without a null check, so best-batter entries need a
                // first-innings batting block.
                tvTeamRunOrWicket.text = player.getScoreInfoBat1st().onlyRuns
                tvBatValue.visibility = View.VISIBLE

                var batInfo = ""
                // Builds the same compact and expanded batting strings as the player-of-the-match
                // card.
                if(compactStats){
                    batInfo = player.getScoreInfoBat1st().batRun.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBat1st().batFour.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBat1st().batSix.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBat1st().strikeRate.toString()
                    if(player.scoreInfoBat2nd !=null && player.scoreInfoBat2nd.batFour!= null){
                        batInfo +="<br/>"+player.scoreInfoBat2nd.batRun.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBat2nd.batFour.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBat2nd.batSix.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBat2nd.strikeRate.toString())
                    }
                }else{
                    batInfo = player.getScoreInfoBat1st().innings
                        .toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBat1st().batRun.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBat1st().batHighScore.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBat1st().batFour.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" + player.getScoreInfoBat1st().batSix.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBat1st().strikeRate.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBat1st().batAvg.toString()
                }
                tvBatValue.text = Html.fromHtml(batInfo)
                tvBowlValue.visibility = View.GONE
                ivDivider.visibility = View.GONE
            } else if (player.type == 3) {
                // Best bowler gets a yellow card. The headline shows the wicket count with a w
                // suffix, and only bowling is shown.
                rlMain.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_count
                    )
                )
                llBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_eb9308
                    )
                )
                llMainData.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_count
                    )
                )
                ivBottomVertical.setImageResource(R.color.yellow_light)
                tvBowlValue.visibility = View.VISIBLE
                // The ?. calls let a missing first-innings bowling block pass here without
                // throwing.
                tvTeamRunOrWicket.text = player.getScoreInfoBowl1st()?.onlyWickets
                tvRunOrWicketStatus.text = "w"
                tvBowlValue.visibility = View.VISIBLE
                var ballBowled=""
                // Same row layouts as the other bowling strings; the second-innings line needs
                // scoreInfoBowl2nd and its overs.
                if(compactStats){
                    ballBowled =   player.getScoreInfoBowl1st()?.bowlOver.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBowl1st()?.maidenOvers.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.getScoreInfoBowl1st()?.bowlRun.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.getScoreInfoBowl1st()?.bowlWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.getScoreInfoBowl1st()?.bowlEco.toString())
                    if(player.scoreInfoBowl2nd !=null && player.scoreInfoBowl2nd.bowlOver!= null){
                        ballBowled +="<br/>"+player.scoreInfoBowl2nd.bowlOver.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.scoreInfoBowl2nd.maidenOvers.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl2nd.bowlRun.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl2nd.bowlWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.scoreInfoBowl2nd.bowlEco.toString())
                    }
                }else{
                    ballBowled =  player.getScoreInfoBowl1st()?.innings.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBowl1st()?.bowlOver.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + player.getScoreInfoBowl1st()?.maidenOvers.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.getScoreInfoBowl1st()?.bowlHeighestWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font><BR/>" + (player.getScoreInfoBowl1st()?.bowlWicket.toString()) + "<font color='#BA4234'>&#160&#160&#160&#160</font>" + (player.getScoreInfoBowl1st()?.bowlEco.toString())
                }
                tvBowlValue.text =
                    Html.fromHtml(ballBowled)
                tvBatValue.visibility = View.GONE
                ivDivider.visibility = View.GONE
            }
            // The adapter adds the view itself because inflate was called with attachToRoot false.
            container.addView(view)
            return view
        }

        /**
         * Removes exactly the view that instantiateItem returned for that position.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }


        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity check, because the page key is the view itself.
            return view === `object`
        }

        override fun getCount(): Int {
            // Read live from players, so the pager only sees list changes after
            // notifyDataSetChanged is called on this adapter.
            return players.size
        }
    }


    companion object {

    }

    /**
     * Updates the footer from outside: heading, hashtag text, filled or outline heart, and visit
     * count. isEndorsed 1 selects the filled heart and any other value the outline. The count text
     * is always set but only shown when positive, so 12 shows 12 and 0 hides the view. Every call
     * does nothing once the view is destroyed.
     */
    fun updateEndorsement(
        isEndorsed: Int,
        endorse: String?,
        headingText: String?,
        noOfVisits: Int,
    ) {
        binding?.viewFooter?.tvSeeMore?.text = headingText
        binding?.viewFooter?.tvHasTag?.text = endorse
        binding?.viewFooter?.heart?.setImageResource(if (isEndorsed == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        binding?.viewFooter?.tvViews?.isVisible = noOfVisits > 0
        binding?.viewFooter?.tvViews?.text = noOfVisits.toString()
    }

    /**
     * Toggles the whole footer and is used to keep it out of the shared capture.
     */
    fun setRootVisible(visible: Boolean) {
        binding?.viewFooter?.root?.isVisible = visible
    }

    /**
     * Single entry point for sharing; it delegates to the bitmap path.
     */
    fun share() {
        shareBitmap()
    }

    /**
     * createShareBitmap runs as an argument, before shareImage, and yields null if capture failed.
     * The footer is made visible on the normal path and again in the catch, so a failure does not
     * leave it hidden.
     */
    fun shareBitmap() {
        try {
            Logger.log("shareBitmap")
            // Shares only when the caption passes AppUtils.isEmptyString. Otherwise nothing is
            // shared and the footer simply returns.
            if (AppUtils.isEmptyString(shareCaption)) {
                Logger.log("shareBitmap -2 ")
                AppUtils.shareImage(
                    activity, createShareBitmap(), "image/*",
                    "Share via", shareLink, true,
                    "Story Match Award", ""
                )
            }
            setRootVisible(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setRootVisible(true)
        }
    }

    /**
     * Renders layMain at its current size into an ARGB_8888 bitmap, which takes 4 bytes per pixel,
     * so 1080 by 1920 is about 8.3 MB. A 50 px text strip and the logo are then drawn near the
     * bottom. If anything throws, the footer is restored and null is returned.
     */
    fun createShareBitmap(): Bitmap? {
        try {
            Logger.log("getShareBitmap")
            // A zero width or height, as when layMain is not laid out or the binding is null,
            // makes createBitmap throw IllegalArgumentException, which the catch turns into null.
            val storyBitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(storyBitmap)

            // draw() paints the view tree as it is right now, so the footer visibility set by
            // onShareClick applies to whatever layMain contains.
            binding?.layMain?.draw(canvas)
            var watermark =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // A transparent strip as wide as the capture and 50 px tall, holding only the hashtag
            // text.
            val footerImageBitmap =
                Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(footerImageBitmap)
            val paint = createTextPaint(
                R.color.white,
                40f, getString(R.string.font_sourcesans_pro_regular)
            )
            // Centred horizontally because the paint uses Align.CENTER with x at half the width. y
            // 30 is the text baseline inside the 50 px strip.
            canvas1.drawText(
                "${binding?.viewFooter?.tvHasTag?.text}",
                (canvas1.width / 2).toFloat(),
                30f,
                paint
            )

            // Worked for a 1920 px capture and a 100 px logo: the strip's top is at 1920 - 100 -
            // 50 - 20 = 1750. The logo's top is at 1920 - 100 - 30 = 1790, leaving it 30 px above
            // the bottom edge. Both are centred by subtracting half their own width from half the
            // capture width.
            canvas.drawBitmap(
                footerImageBitmap, (storyBitmap.width / 2 - footerImageBitmap.width / 2).toFloat(),
                (storyBitmap.height - watermark.height - footerImageBitmap.height - 20).toFloat(), null
            )
            canvas.drawBitmap(
                watermark, (storyBitmap.width / 2 - watermark.width / 2).toFloat(),
                (storyBitmap.height - watermark.height - 30).toFloat(), null
            )
            return storyBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Restores the footer here as well, since shareBitmap still passes the null result on.
            setRootVisible(true)
            return null
        }

    }

    /**
     * Builds a centred paint for the capture text. color is a colour resource id resolved through
     * ContextCompat, and size is in pixels. typefaceName is an asset path loaded with
     * Typeface.createFromAsset, which throws if the asset cannot be read.
     */
    fun createTextPaint(color: Int, size: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = size
        return paint
    }

}
