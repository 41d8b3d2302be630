/*
 * Shows a player's career statistics for one stat type in up to seven sections: overall, leather
 * ball, tennis ball, other ball, box cricket, hundred and pair cricket, each drawn as a table
 * layout or as a grid of totals. setData stores the filter values and calls fetchPlayerStats,
 * which sends one tagged request; its callback rebuilds every section's row maps and adapters from
 * the JSON arrays, or shows the empty state. onStop cancels that request and onStart sends it
 * again if it had not answered. The switch icons toggle each section between table and grid,
 * behind a paywall dialog whose reward sets one flag shared by all sections. Batting stats also
 * get a one-time showcase over the overall switch, then a swipe animation.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.isProUser
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.PlayerCareerWagonWheelActivityKt
import com.norvirex.norvirex.user.DiscoveredProFeatureDialogKt
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONException

class PlayerStatsChildFragmentKt : Fragment() {
    private var isOverAllLoaded = false
    private var isLeatherBallLoaded = false
    private var isTennisBallLoaded = false
    private var isOtherBallLoaded = false
    private var isBoxCricketLoaded = false
    private var isHundredLoaded = false
    private var isPairCricketLoaded = false
    /**
     * Set just before a stats request is enqueued and cleared first thing in its callback, so it
     * is true from enqueue until a response is handled; onStop copies it into reloadStatsOnStart.
     */
    private var statsRequestPending = false
    /**
     * Read and cleared by onStart; it is true only when onStop cancelled a request that had not
     * answered yet, so coming back to the screen fetches again with the same filters.
     */
    private var reloadStatsOnStart = false
    /**
     * One flag for all seven switches: after a rewarded ad in any paywall dialog, every section
     * opens its table without the dialog. It is a plain field, so a newly created fragment starts
     * with it false.
     */
    private var isRewardEarned = false
    /**
     * Holds the showcase currently on screen, so showShowcase can hide it before building a new
     * one and onShowcaseClick can dismiss it.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Filter values copied in by setData. All but filterCount go into the stats request; all but
     * ballType, associationId and filterCount are also forwarded to the wagon wheel screen.
     */
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    /**
     * Only picks the empty-state wording: a value above zero selects the message about filters.
     */
    private var filterCount = 0
    private var tournamentCategory: String? = null
    /**
     * Appended after the app config's child association ids when the request is built;
     * fetchPlayerStats shows the merge.
     */
    private var associationId: String? = null
    private var matchCategoryIds: String? = null

    /**
     * Receives clicks from both views registered in showShowcase. The language label changes the
     * guide language and closes the showcase. The highlighted switch closes it and starts the
     * swipe hint. Any other id does nothing.
     */
    private fun onShowcaseClick(anchorView: View, id: Int, content: View?) {
        if (id == R.id.tvShowCaseLanguage) {
            Utils.setAppGuideLanguage(activity)
            showcaseViewBuilder?.hide()
        } else if (id == anchorView.id) {
            showcaseViewBuilder?.hide()
            showSwipeAnimation()
        }
    }

    /**
     * Toggles the overall section between its table layout and its grid. Leaving the table also
     * hides the animation view and sets the list icon. Entering the table first passes the paywall
     * gate, then shows the table and animation view and sets the grid icon.
     */
    private fun onOverAllSwitchClick(view: View) {
        if (requireView().findViewById<LinearLayout>(R.id.lnrOverAllTableView).isVisible) {
            requireView().findViewById<LinearLayout>(R.id.lnrOverAllTableView).visibility = View.GONE
            requireView().findViewById<LottieAnimationView>(R.id.lottieView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewOverAllGridView).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgOverAllSwitchView).setImageResource(
                R.drawable.ic_list_view
            )
        } else {
            // The gate reduces to: no reward earned yet, the premium setting playerStatsTableView
            // equals 1, the user is not pro, and the activity reports paywall features. For
            // example, a non-pro user with the setting at 1 sees the dialog. A pro user, or any
            // user when the setting is null or 0, goes straight to the table.
            if (!isRewardEarned && !(isPlayerStatsTableViewAllowed() && requireActivity().isProUser()) && requireActivity().checkIsBehindPayWallFeatures() && isPlayerStatsTableViewAllowed()) {
                // The dialog gets whether a rewarded ad may be offered and the rewarded ad unit
                // string; its reward callback unlocks the table through onOverAllRewardEarned.
                val dialog = DiscoveredProFeatureDialogKt.newInstance(
                    "PLAYER_STATS_PAYWALL",
                    shouldShowRewardedAd(),
                    getString(R.string.admob_rewarded_career_ww)
                ) { onOverAllRewardEarned(it) }
                dialog.show(childFragmentManager, dialog.tag)
                // Returning leaves the grid on screen; the table appears only when the reward
                // callback clicks the switch again.
                return
            }

            requireView().findViewById<LinearLayout>(R.id.lnrOverAllTableView).visibility = View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.lottieView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewOverAllGridView).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.imgOverAllSwitchView)
                .setImageResource(R.drawable.ic_grid_view)
        }
    }

    /**
     * Sets the shared reward flag before clicking the switch, so the click re-enters
     * onOverAllSwitchClick, now passes the gate and shows the table.
     */
    private fun onOverAllRewardEarned(it: RewardItem) {
        isRewardEarned = true
        requireView().findViewById<AppCompatImageView>(R.id.imgOverAllSwitchView).callOnClick()
    }

    /**
     * Same toggle as the overall section, applied to the hundred section, but without an animation
     * view; the gate and the shared reward flag are the same.
     */
    private fun onHundredSwitchClick(view: View) {
        if (requireView().findViewById<LinearLayout>(R.id.lnrHundredTableView).isVisible) {
            requireView().findViewById<LinearLayout>(R.id.lnrHundredTableView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewHundredGridView).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgHundredSwitchView)
                .setImageResource(R.drawable.ic_list_view)
        } else {
            if (!isRewardEarned && !(isPlayerStatsTableViewAllowed() && requireActivity().isProUser()) && requireActivity().checkIsBehindPayWallFeatures() && isPlayerStatsTableViewAllowed()) {
                val dialog = DiscoveredProFeatureDialogKt.newInstance(
                    "PLAYER_STATS_PAYWALL",
                    shouldShowRewardedAd(),
                    getString(R.string.admob_rewarded_career_ww)
                ) { onHundredRewardEarned(it) }
                dialog.show(childFragmentManager, dialog.tag)
                return
            }

            requireView().findViewById<LinearLayout>(R.id.lnrHundredTableView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewHundredGridView).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.imgHundredSwitchView)
                .setImageResource(R.drawable.ic_grid_view)
        }
    }

    /**
     * Same reward path as the overall section: the flag is set first so the programmatic click
     * reaches the table branch.
     */
    private fun onHundredRewardEarned(it: RewardItem) {
        isRewardEarned = true
        requireView().findViewById<AppCompatImageView>(R.id.imgHundredSwitchView).callOnClick()
    }

    /**
     * Table/grid toggle for the pair cricket section, with the same gate as the other sections.
     */
    private fun onPairCricketSwitchClick(view: View) {
        if (requireView().findViewById<LinearLayout>(R.id.lnrPairCricketTableView).isVisible) {
            requireView().findViewById<LinearLayout>(R.id.lnrPairCricketTableView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewPairCricketGridView).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgPairCricketSwitchView)
                .setImageResource(R.drawable.ic_list_view)
        } else {
            if (!isRewardEarned && !(isPlayerStatsTableViewAllowed() && requireActivity().isProUser()) && requireActivity().checkIsBehindPayWallFeatures() && isPlayerStatsTableViewAllowed()) {
                val dialog = DiscoveredProFeatureDialogKt.newInstance(
                    "PLAYER_STATS_PAYWALL",
                    shouldShowRewardedAd(),
                    getString(R.string.admob_rewarded_career_ww)
                ) { onPairCricketRewardEarned(it) }
                dialog.show(childFragmentManager, dialog.tag)
                return
            }

            requireView().findViewById<LinearLayout>(R.id.lnrPairCricketTableView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewPairCricketGridView).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.imgPairCricketSwitchView)
                .setImageResource(R.drawable.ic_grid_view)
        }
    }

    /**
     * Sets the shared flag, then replays the pair switch click so the table opens without a second
     * dialog.
     */
    private fun onPairCricketRewardEarned(it: RewardItem) {
        isRewardEarned = true
        requireView().findViewById<AppCompatImageView>(R.id.imgPairCricketSwitchView).callOnClick()
    }

    /**
     * Opens the wagon wheel screen for the overall figures, so ball_type is sent empty; a
     * logged-out user gets a toast instead. isBatsman is true only when statType is exactly
     * "batting".
     */
    private fun onOverAllWagonWheelClick(view: View) {
        // open wagon wheel screen
        if (NorviRex.getInstance().isLoggedOut) {
            Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            intent.putExtra("playerId", playerId)
            // The cast requires the host activity to be PlayerProfileActivity; any other host
            // throws ClassCastException here.
            intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
            intent.putExtra("isBatsman", statType == "batting")
            intent.putExtra("ball_type", "")
            intent.putExtra("teamId", teamId)
            intent.putExtra("tournament_id", tournamentId)
            intent.putExtra("match_inning", matchInning)
            intent.putExtra("overs", overs)
            intent.putExtra("year", year)
            intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
            intent.putExtra("matchCategory", matchCategoryIds)
            startActivity(intent)
        }
    }

    /**
     * Same as the overall wagon wheel but fixed to LEATHER. The team, tournament, innings, overs,
     * year and category filters are passed unchanged, so the wagon wheel uses the same filters as
     * these stats.
     */
    private fun onLeatherBallWagonWheelClick(view: View) {
        // open wagon wheel screen
        if (NorviRex.getInstance().isLoggedOut) {
            Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            intent.putExtra("playerId", playerId)
            intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
            intent.putExtra("isBatsman", statType == "batting")
            intent.putExtra("ball_type", "LEATHER")
            intent.putExtra("teamId", teamId)
            intent.putExtra("tournament_id", tournamentId)
            intent.putExtra("match_inning", matchInning)
            intent.putExtra("overs", overs)
            intent.putExtra("year", year)
            intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
            intent.putExtra("matchCategory", matchCategoryIds)
            startActivity(intent)
        }
    }

    /**
     * Tennis ball variant of the wagon wheel launch; only the ball_type extra differs.
     */
    private fun onTennisBallWagonWheelClick(view: View) {
        // open wagon wheel screen
        if (NorviRex.getInstance().isLoggedOut) {
            Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            intent.putExtra("playerId", playerId)
            intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
            intent.putExtra("isBatsman", statType == "batting")
            intent.putExtra("ball_type", "TENNIS")
            intent.putExtra("teamId", teamId)
            intent.putExtra("tournament_id", tournamentId)
            intent.putExtra("match_inning", matchInning)
            intent.putExtra("overs", overs)
            intent.putExtra("year", year)
            intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
            intent.putExtra("matchCategory", matchCategoryIds)
            startActivity(intent)
        }
    }

    /**
     * Other ball variant of the wagon wheel launch, sending OTHER as ball_type.
     */
    private fun onOtherBallWagonWheelClick(view: View) {
        // open wagon wheel screen
        if (NorviRex.getInstance().isLoggedOut) {
            Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            intent.putExtra("playerId", playerId)
            intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
            intent.putExtra("isBatsman", statType == "batting")
            intent.putExtra("ball_type", "OTHER")
            intent.putExtra("teamId", teamId)
            intent.putExtra("tournament_id", tournamentId)
            intent.putExtra("match_inning", matchInning)
            intent.putExtra("overs", overs)
            intent.putExtra("year", year)
            intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
            intent.putExtra("matchCategory", matchCategoryIds)
            startActivity(intent)
        }
    }

    /**
     * Table/grid toggle for the leather ball section; the gate and reward path match the overall
     * switch.
     */
    private fun onLeatherBallSwitchClick(view: View) {
        if (requireView().findViewById<LinearLayout>(R.id.lnrLeatherBallTableView).isVisible) {
            requireView().findViewById<LinearLayout>(R.id.lnrLeatherBallTableView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewLeatherBallGridView).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgLeatherBallSwitchView)
                .setImageResource(R.drawable.ic_list_view)
        } else {
            if (!isRewardEarned && !(isPlayerStatsTableViewAllowed() && requireActivity().isProUser()) && requireActivity().checkIsBehindPayWallFeatures() && isPlayerStatsTableViewAllowed()) {
                val dialog = DiscoveredProFeatureDialogKt.newInstance(
                    "PLAYER_STATS_PAYWALL",
                    shouldShowRewardedAd(),
                    getString(R.string.admob_rewarded_career_ww)
                ) { onLeatherBallRewardEarned(it) }
                dialog.show(childFragmentManager, dialog.tag)
                return
            }

            requireView().findViewById<LinearLayout>(R.id.lnrLeatherBallTableView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewLeatherBallGridView).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.imgLeatherBallSwitchView)
                .setImageResource(R.drawable.ic_grid_view)
        }
    }

    /**
     * Replays the leather switch click after the shared flag is set, so the gate lets the table
     * open.
     */
    private fun onLeatherBallRewardEarned(it: RewardItem) {
        isRewardEarned = true
        requireView().findViewById<AppCompatImageView>(R.id.imgLeatherBallSwitchView).callOnClick()
    }

    /**
     * Table/grid toggle for the tennis ball section, gated like the others.
     */
    private fun onTennisBallSwitchClick(view: View) {
        if (requireView().findViewById<LinearLayout>(R.id.lnrTennisBallTableView).isVisible) {
            requireView().findViewById<LinearLayout>(R.id.lnrTennisBallTableView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewTennisBallGridView).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgTennisBallSwitchView)
                .setImageResource(R.drawable.ic_list_view)
        } else {
            if (!isRewardEarned && !(isPlayerStatsTableViewAllowed() && requireActivity().isProUser()) && requireActivity().checkIsBehindPayWallFeatures() && isPlayerStatsTableViewAllowed()) {
                val dialog = DiscoveredProFeatureDialogKt.newInstance(
                    "PLAYER_STATS_PAYWALL",
                    shouldShowRewardedAd(),
                    getString(R.string.admob_rewarded_career_ww)
                ) { onTennisBallRewardEarned(it) }
                dialog.show(childFragmentManager, dialog.tag)
                return
            }

            requireView().findViewById<LinearLayout>(R.id.lnrTennisBallTableView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewTennisBallGridView).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.imgTennisBallSwitchView)
                .setImageResource(R.drawable.ic_grid_view)
        }
    }

    /**
     * Replays the tennis switch click once the shared reward flag is set.
     */
    private fun onTennisBallRewardEarned(it: RewardItem) {
        isRewardEarned = true
        requireView().findViewById<AppCompatImageView>(R.id.imgTennisBallSwitchView).callOnClick()
    }

    /**
     * Table/grid toggle for the other ball section, gated like the others.
     */
    private fun onOtherBallSwitchClick(view: View) {
        if (requireView().findViewById<LinearLayout>(R.id.lnrOtherBallTableView).isVisible) {
            requireView().findViewById<LinearLayout>(R.id.lnrOtherBallTableView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewOtherBallGridView).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgOtherBallSwitchView)
                .setImageResource(R.drawable.ic_list_view)
        } else {
            if (!isRewardEarned && !(isPlayerStatsTableViewAllowed() && requireActivity().isProUser()) && requireActivity().checkIsBehindPayWallFeatures() && isPlayerStatsTableViewAllowed()) {
                val dialog = DiscoveredProFeatureDialogKt.newInstance(
                    "PLAYER_STATS_PAYWALL",
                    shouldShowRewardedAd(),
                    getString(R.string.admob_rewarded_career_ww)
                ) { onOtherBallRewardEarned(it) }
                dialog.show(childFragmentManager, dialog.tag)
                return
            }

            requireView().findViewById<LinearLayout>(R.id.lnrOtherBallTableView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewOtherBallGridView).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.imgOtherBallSwitchView)
                .setImageResource(R.drawable.ic_grid_view)
        }
    }

    /**
     * Replays the other ball switch click once the shared reward flag is set.
     */
    private fun onOtherBallRewardEarned(it: RewardItem) {
        isRewardEarned = true
        requireView().findViewById<AppCompatImageView>(R.id.imgOtherBallSwitchView).callOnClick()
    }

    /**
     * Table/grid toggle for the box cricket section, gated like the others.
     */
    private fun onBoxCricketSwitchClick(view: View) {
        if (requireView().findViewById<LinearLayout>(R.id.lnrBoxCricketTableView).isVisible) {
            requireView().findViewById<LinearLayout>(R.id.lnrBoxCricketTableView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewBoxCricketGridView).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgBoxCricketSwitchView)
                .setImageResource(R.drawable.ic_list_view)
        } else {
            if (!isRewardEarned && !(isPlayerStatsTableViewAllowed() && requireActivity().isProUser()) && requireActivity().checkIsBehindPayWallFeatures() && isPlayerStatsTableViewAllowed()) {
                val dialog = DiscoveredProFeatureDialogKt.newInstance(
                    "PLAYER_STATS_PAYWALL",
                    shouldShowRewardedAd(),
                    getString(R.string.admob_rewarded_career_ww)
                ) { onBoxCricketRewardEarned(it) }
                dialog.show(childFragmentManager, dialog.tag)
                return
            }

            requireView().findViewById<LinearLayout>(R.id.lnrBoxCricketTableView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewBoxCricketGridView).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.imgBoxCricketSwitchView)
                .setImageResource(R.drawable.ic_grid_view)
        }
    }

    /**
     * Replays the box cricket switch click once the shared reward flag is set.
     */
    private fun onBoxCricketRewardEarned(it: RewardItem) {
        isRewardEarned = true
        requireView().findViewById<AppCompatImageView>(R.id.imgBoxCricketSwitchView).callOnClick()
    }

    /**
     * Defaults to batting; newInstance and onCreate may overwrite it, null included. It is sent
     * uppercased, decides between the showcase and the plain swipe animation, and is a format
     * argument of the empty-state messages.
     */
    var statType: String? = "batting"
    /**
     * Replaced by setData before each fetch that setData starts.
     */
    private var playerId: Int = 162811
    /**
     * Main header names from the response: the first names the row-label column and the rest
     * become valueTitles.
     */
    var headers: ArrayList<String>? = ArrayList()
    /**
     * Hundred and pair header names. They are replaced only when the response has the matching
     * key; otherwise they stay as the cleared empty list, and their sections fall back to the main
     * headers.
     */
    var hundredHeaders: ArrayList<String>? = ArrayList()
    var pairHeaders: ArrayList<String>? = ArrayList()
    /**
     * Vals filled in place on each response: cleared, then loaded with their header list minus the
     * first entry.
     */
    val valueTitles: ArrayList<String>? = ArrayList()
    val hundredValueTitles: ArrayList<String>? = ArrayList()
    val pairCricketValueTitles: ArrayList<String>? = ArrayList()
    /**
     * Rows for each section. Index 0 is a header map from each header name to itself, followed by
     * one map of string values per JSON object. A section whose array is absent or empty leaves
     * its list empty. Example: two leather_ball objects give leatherBallData a size of 3.
     */
    var overAllData: ArrayList<HashMap<String, String>>? = ArrayList()
    var leatherBallData: ArrayList<HashMap<String, String>>? = ArrayList()
    var tennisBallData: ArrayList<HashMap<String, String>>? = ArrayList()
    var otherBallData: ArrayList<HashMap<String, String>>? = ArrayList()
    var boxCricketData: ArrayList<HashMap<String, String>>? = ArrayList()
    var hundredBallData: ArrayList<HashMap<String, String>>? = ArrayList()
    var pairCricketData: ArrayList<HashMap<String, String>>? = ArrayList()

    companion object {
        // statType is set on the instance itself and kept in the fragment arguments, so a fragment
        // the system recreates reads it back in onCreate.
        fun newInstance(stateType: String?): PlayerStatsChildFragmentKt {
            val playerStatsChildFragment = PlayerStatsChildFragmentKt()
            playerStatsChildFragment.statType = stateType
            playerStatsChildFragment.arguments = Bundle().apply { putString("stat_type", stateType) }
            return playerStatsChildFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only overwrites statType when the key is present, so a fragment created with the
        // no-argument constructor keeps the batting default.
        if (arguments?.containsKey("stat_type") == true) {
            statType = requireArguments().getString("stat_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_player_stats_v1, container, false)
    }

    /**
     * Cancels the in-flight stats request by its tag. A request still in flight is reissued on the
     * next start. Any late callback is also dropped by the isAdded check in the response handler.
     */
    override fun onStop() {
        //Cancel request
        reloadStatsOnStart = statsRequestPending
        ApiCallManager.cancelCall("getPlayerStatBallTypeWise")
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before fetching; fetchPlayerStats then marks the new request
        // pending, so another stop and start repeats the cycle.
        if (reloadStatsOnStart) {
            reloadStatsOnStart = false
            fetchPlayerStats()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stats container stays hidden until the first response; the callback shows it, and
        // emptyViewVisibility may hide it again.
        requireView().findViewById<RelativeLayout>(R.id.rtlStatData).visibility = View.GONE

        // Listeners are attached here because requireView() only works once the view exists.
        setupClickListeners()
    }

    /**
     * Entry point for loading stats: stores every filter, shows the progress bar, resets the
     * loaded flags and starts a request. Calls made before the fragment is added are dropped and
     * keep the old values. Once the fragment is added, requireView() throws if the view is not
     * created yet, so callers must wait for onViewCreated.
     */
    fun setData(
        playerId: Int,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        filterCount: Int,
        tournamentCategory: String?,
        assoiciationId: String?,
        matchCategoryIds: String?,
    ) {
        if (!isAdded) return

        this.playerId = playerId
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.filterCount = filterCount
        this.tournamentCategory = tournamentCategory
        this.associationId = assoiciationId
        this.matchCategoryIds = matchCategoryIds

        // The progress bar stays visible until the response callback hides it.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        isOverAllLoaded = false
        isLeatherBallLoaded = false
        isTennisBallLoaded = false
        isOtherBallLoaded = false
        isBoxCricketLoaded = false
        isHundredLoaded = false
        isPairCricketLoaded = false

        fetchPlayerStats()
    }

    /**
     * Builds and enqueues the single stats request for the current filters and rebuilds every
     * section in its callback. It reads the filter fields at call time, so a reissue from onStart
     * repeats the last setData values.
     */
    private fun fetchPlayerStats() {
        var mergedAssociationIds: String? = null
        // Example: child ids "4,7" with associationId "9" send "4,7,9". With a blank associationId
        // they send "4,7". With blank child ids, associationId is sent as it is, null included.
        if (NorviRex.getInstance().yourAppConfig.childAssociationIds.isNullOrBlank()) {
            mergedAssociationIds = associationId
        } else {
            mergedAssociationIds = NorviRex.getInstance().yourAppConfig.childAssociationIds.toString() + 
                (if (associationId.isNullOrBlank()) "" else "," + associationId.toString())
        }

        // statType is uppercased with Locale.ROOT, so the sent value does not depend on the device
        // locale; "batting" becomes "BATTING".
        val call = NorviRex.apiService.getPlayerStatBallTypeWise(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            playerId,
            statType?.uppercase(Locale.ROOT),
            teamId,
            tournamentId,
            ballType,
            matchInning,
            overs,
            year,
            tournamentCategory,
            mergedAssociationIds,
            matchCategoryIds
        )

        // Marked pending before enqueue, so an onStop from this point on knows to reissue the
        // request.
        statsRequestPending = true
        // The string tag is the one onStop passes to cancelCall, so the two must stay identical.
        ApiCallManager.enqueue("getPlayerStatBallTypeWise", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // Cleared before the isAdded check, so a response that reaches a detached fragment
                // still leaves nothing pending for onStart.
                statsRequestPending = false
                // Once detached, requireView() would throw, so the whole response is dropped.
                if (!isAdded) return
                // Progress and container switch before the error check, so on an error the empty
                // view replaces a container that was just shown.
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rtlStatData).visibility = View.VISIBLE
                // An error shows its message in the empty state and skips parsing, leaving the
                // previous rows and adapters in place.
                error?.let {
                    Logger.d("err $it")
                    val errMsg = it.message
                    emptyViewVisibility(true, errMsg)
                    return
                }
                // A null body makes every optJSONArray below yield null through the safe calls.
                val response = baseResponse?.jsonObject
                Logger.d("getPlayerStatBallTypeWise response $response")

                try {
                    val gson = Gson()
                    // One list type is reused for all three header arrays.
                    val type = object : TypeToken<ArrayList<String?>?>() {}.type

                    // headers of the overall table
                    val overAllHeaderList = HashMap<String, String>()
                    // Header row shared by the leather, tennis, other and box sections: the same
                    // map instance sits at index 0 of all four lists.
                    val customHeaderList = HashMap<String, String>()
                    // Receives both hundred and pair header names, so when both keys are present
                    // the hundred and pair header rows are one map holding the union of their
                    // names.
                    val statsHeaderList = HashMap<String, String>()
                    // The title lists are vals held by the current adapters, so they are emptied
                    // in place here and refilled; headers itself is replaced on the next line.
                    headers?.clear()
                    hundredValueTitles?.clear()
                    pairCricketValueTitles?.clear()
                    hundredHeaders?.clear()
                    pairHeaders?.clear()
                    // When the key is absent or the body is null, optJSONArray yields null, whose
                    // toString is "null", and Gson returns null for that. headers then becomes
                    // null and the empty state is shown further down.
                    headers = gson.fromJson(response?.optJSONArray("headers").toString(), type)

                    // Only when the key exists; otherwise hundredHeaders stays the cleared empty
                    // list and hundredValueTitles stays empty.
                    if (response != null && response.has("hundred_headers")) {
                        hundredHeaders = gson.fromJson(
                            response.optJSONArray("hundred_headers").toString(),
                            type
                        )
                        // Each hundred header maps to itself in the shared hundred/pair header
                        // map.
                        hundredHeaders?.forEach {
                            statsHeaderList[it] = it
                        }
                        // removeFirstOrNull drops the row-label header. An empty hundred_headers
                        // array leaves the titles empty, so the section falls back to valueTitles.
                        hundredValueTitles?.addAll(hundredHeaders!!)
                        hundredValueTitles?.removeFirstOrNull()
                    }

                    if (response != null && response.has("pair_headers")) {
                        pairHeaders =
                            gson.fromJson(response.optJSONArray("pair_headers").toString(), type)
                        // Pair headers go into the same map as the hundred headers.
                        pairHeaders?.forEach {
                            statsHeaderList[it] = it
                        }
                        // Same rule as the hundred titles: the first pair header is the row label,
                        // and an empty array falls back to valueTitles.
                        pairCricketValueTitles?.addAll(pairHeaders!!)
                        pairCricketValueTitles?.removeFirstOrNull()
                    }

                    // Section lists are emptied only after a response without an error, so an
                    // error keeps what was last shown.
                    leatherBallData?.clear()
                    tennisBallData?.clear()
                    otherBallData?.clear()
                    boxCricketData?.clear()
                    overAllData?.clear()
                    hundredBallData?.clear()
                    pairCricketData?.clear()
                    valueTitles?.clear()

                    // Without main headers, no section is built and the empty state is shown
                    // instead.
                    if (headers.isNullOrEmpty().not()) {
                        // The main headers go into both header maps; overAllHeaderList later has
                        // its first value blanked, while customHeaderList keeps it.
                        headers?.forEach {
                            customHeaderList[it] = it
                            overAllHeaderList[it] = it
                        }
                        valueTitles?.addAll(headers!!)
                        // Example: headers [A, B, C] give valueTitles [B, C], while A is passed to
                        // each left-bar adapter as the row-label title. The emptiness check above
                        // keeps index 0 valid.
                        valueTitles?.removeAt(0)

                        // All seven sections follow one pattern: show the block, add the header
                        // row, turn each JSON object into a map of string values, then build the
                        // top, left-bar and grid adapters. An absent or empty array hides the
                        // block instead.
                        var leatherBallArray = response?.optJSONArray("leather_ball")
                        if (leatherBallArray != null && leatherBallArray.length() > 0) {
                            requireView().findViewById<LinearLayout>(R.id.lnrLeatherBall).visibility =
                                View.VISIBLE
                            leatherBallData?.add(customHeaderList)

                            for (i in 0 until leatherBallArray.length()) {
                                val jsonObject = leatherBallArray.optJSONObject(i)
                                val iterator: Iterator<String> = jsonObject.keys()
                                val mapStat = HashMap<String, String>()
                                while (iterator.hasNext()) {
                                    val key: String = iterator.next()
                                    // optString turns numbers and other JSON values into text, so
                                    // every cell is held as a String.
                                    val value = jsonObject.optString(key)
                                    mapStat[key] = value
                                }
                                leatherBallData?.add(mapStat)
                            }
                            // The top adapter gets the value titles and every row, header row
                            // included.
                            var statsSubBarAdapter = PlayerStatsAdapterTopKt(
                                R.layout.raw_player_stats_data,
                                valueTitles,
                                leatherBallData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewLeatherBall)
                                .adapter = statsSubBarAdapter

                            // The left bar gets the row-label header name and the same rows.
                            var statsLeftBarAdapter = PlayerStatsAdapterLeftBarKt(
                                R.layout.raw_player_stats_left_axis,
                                headers!![0],
                                leatherBallData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewLeatherBallLeftTitle).adapter =
                                statsLeftBarAdapter

                            // The grid's column count comes from Utils.calculateNoOfColumns for
                            // the current activity.
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewLeatherBallGridView).layoutManager =
                                GridLayoutManager(
                                    activity,
                                    Utils.calculateNoOfColumns(activity, 120)
                                )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewLeatherBallGridView)
                                .isNestedScrollingEnabled = true

                            // The grid shows the single row that findTotalRow picks, labelled by
                            // valueTitles.
                            var statsInnerInsideAdapter =
                                PlayerStatsAdapterInsideKt(
                                    R.layout.raw_player_states,
                                    valueTitles,
                                    findTotalRow(leatherBallData!!),
                                    false
                                )
                            statsInnerInsideAdapter.setShowTitles(true)
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewLeatherBallGridView).adapter =
                                statsInnerInsideAdapter
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lnrLeatherBall).visibility =
                                View.GONE
                        }

                        // Built like the leather section from tennis_ball, with the same
                        // customHeaderList instance as its header row.
                        var tennisBallArray = response?.optJSONArray("tennis_ball")
                        if (tennisBallArray != null && tennisBallArray.length() > 0) {
                            requireView().findViewById<LinearLayout>(R.id.lnrTennisBall).visibility =
                                View.VISIBLE
                            tennisBallData?.add(customHeaderList)

                            for (i in 0 until tennisBallArray.length()) {
                                val jsonObject = tennisBallArray.optJSONObject(i)
                                val iterator: Iterator<String> = jsonObject.keys()
                                val mapStat = HashMap<String, String>()
                                while (iterator.hasNext()) {
                                    val key: String = iterator.next()
                                    val value = jsonObject.optString(key)
                                    mapStat[key] = value
                                }
                                tennisBallData?.add(mapStat)
                            }
                            var statsSubBarAdapter = PlayerStatsAdapterTopKt(
                                R.layout.raw_player_stats_data,
                                valueTitles,
                                tennisBallData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewTennisBall)
                                .adapter = statsSubBarAdapter

                            var statsLeftBarAdapter = PlayerStatsAdapterLeftBarKt(
                                R.layout.raw_player_stats_left_axis,
                                headers!![0],
                                tennisBallData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewTennisBallLeftTitle).adapter =
                                statsLeftBarAdapter

                            requireView().findViewById<RecyclerView>(R.id.recyclerViewTennisBallGridView).layoutManager =
                                GridLayoutManager(
                                    activity,
                                    Utils.calculateNoOfColumns(activity, 120)
                                )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewTennisBallGridView)
                                .isNestedScrollingEnabled = true

                            var statsInnerInsideAdapter =
                                PlayerStatsAdapterInsideKt(
                                    R.layout.raw_player_states,
                                    valueTitles,
                                    findTotalRow(tennisBallData!!),
                                    false
                                )
                            statsInnerInsideAdapter.setShowTitles(true)
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewTennisBallGridView).adapter =
                                statsInnerInsideAdapter
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lnrTennisBall).visibility =
                                View.GONE
                        }

                        // Built like the leather section from other_ball.
                        var otherBallArray = response?.optJSONArray("other_ball")
                        if (otherBallArray != null && otherBallArray.length() > 0) {
                            requireView().findViewById<LinearLayout>(R.id.lnrOtherBall).visibility =
                                View.VISIBLE
                            otherBallData?.add(customHeaderList)

                            for (i in 0 until otherBallArray.length()) {
                                val jsonObject = otherBallArray.optJSONObject(i)
                                val iterator: Iterator<String> = jsonObject.keys()
                                val mapStat = HashMap<String, String>()
                                while (iterator.hasNext()) {
                                    val key: String = iterator.next()
                                    val value = jsonObject.optString(key)
                                    mapStat[key] = value
                                }
                                otherBallData?.add(mapStat)
                            }
                            var statsSubBarAdapter = PlayerStatsAdapterTopKt(
                                R.layout.raw_player_stats_data,
                                valueTitles,
                                otherBallData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewOtherBall)
                                .adapter = statsSubBarAdapter

                            var statsLeftBarAdapter = PlayerStatsAdapterLeftBarKt(
                                R.layout.raw_player_stats_left_axis,
                                headers!![0],
                                otherBallData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewOtherBallLeftTitle).adapter =
                                statsLeftBarAdapter

                            requireView().findViewById<RecyclerView>(R.id.recyclerViewOtherBallGridView).layoutManager =
                                GridLayoutManager(
                                    activity,
                                    Utils.calculateNoOfColumns(activity, 120)
                                )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewOtherBallGridView)
                                .isNestedScrollingEnabled = true

                            var statsInnerInsideAdapter =
                                PlayerStatsAdapterInsideKt(
                                    R.layout.raw_player_states,
                                    valueTitles,
                                    findTotalRow(otherBallData!!),
                                    false
                                )
                            statsInnerInsideAdapter.setShowTitles(true)
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewOtherBallGridView).adapter =
                                statsInnerInsideAdapter
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lnrOtherBall).visibility =
                                View.GONE
                        }

                        // Built like the leather section from box_stat.
                        var boxCricketArray = response?.optJSONArray("box_stat")
                        if (boxCricketArray != null && boxCricketArray.length() > 0) {
                            requireView().findViewById<LinearLayout>(R.id.lnrBoxCricket).visibility =
                                View.VISIBLE
                            boxCricketData?.add(customHeaderList)

                            for (i in 0 until boxCricketArray.length()) {
                                val jsonObject = boxCricketArray.optJSONObject(i)
                                val iterator: Iterator<String> = jsonObject.keys()
                                val mapStat = HashMap<String, String>()
                                while (iterator.hasNext()) {
                                    val key: String = iterator.next()
                                    val value = jsonObject.optString(key)
                                    mapStat[key] = value
                                }
                                boxCricketData?.add(mapStat)
                            }
                            var statsSubBarAdapter = PlayerStatsAdapterTopKt(
                                R.layout.raw_player_stats_data,
                                valueTitles,
                                boxCricketData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewBoxCricket)
                                .adapter = statsSubBarAdapter

                            var statsLeftBarAdapter = PlayerStatsAdapterLeftBarKt(
                                R.layout.raw_player_stats_left_axis,
                                headers!![0],
                                boxCricketData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewBoxCricketLeftTitle).adapter =
                                statsLeftBarAdapter
                            isBoxCricketLoaded = true

                            requireView().findViewById<RecyclerView>(R.id.recyclerViewBoxCricketGridView).layoutManager =
                                GridLayoutManager(
                                    activity,
                                    Utils.calculateNoOfColumns(activity, 120)
                                )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewBoxCricketGridView)
                                .isNestedScrollingEnabled = true

                            var statsInnerInsideAdapter =
                                PlayerStatsAdapterInsideKt(
                                    R.layout.raw_player_states,
                                    valueTitles,
                                    findTotalRow(boxCricketData!!),
                                    false
                                )
                            statsInnerInsideAdapter.setShowTitles(true)
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewBoxCricketGridView).adapter =
                                statsInnerInsideAdapter
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lnrBoxCricket).visibility =
                                View.GONE
                        }

                        // Overall uses overAllHeaderList, which is changed right after it is
                        // added; the four ball-type sections hold customHeaderList and are
                        // unaffected.
                        val overAllArray = response?.optJSONArray("overall_stat")
                        if (overAllArray != null && overAllArray.length() > 0) {
                            requireView().findViewById<LinearLayout>(R.id.lnrOverAll).visibility =
                                View.VISIBLE
                            overAllData?.add(overAllHeaderList)
                            // Sets the first header's value to an empty string, so the overall
                            // header row has a blank label cell. The same map is reused by the
                            // hundred and pair sections when their own headers are absent.
                            overAllData?.get(0)?.put(headers!![0], "")

                            for (i in 0 until overAllArray.length()) {
                                val jsonObject = overAllArray.optJSONObject(i)
                                val iterator: Iterator<String> = jsonObject.keys()
                                val mapStat = HashMap<String, String>()
                                while (iterator.hasNext()) {
                                    val key: String = iterator.next()
                                    val value = jsonObject.optString(key)
                                    mapStat[key] = value
                                }
                                overAllData?.add(mapStat)
                            }
                            var statsSubBarAdapter = PlayerStatsAdapterTopKt(
                                R.layout.raw_player_stats_data,
                                valueTitles,
                                overAllData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewOverAll)
                                .adapter = statsSubBarAdapter

                            var statsLeftBarAdapter = PlayerStatsAdapterLeftBarKt(
                                R.layout.raw_player_stats_left_axis,
                                headers!![0],
                                overAllData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewOverAllLeftTitle).adapter =
                                statsLeftBarAdapter

                            requireView().findViewById<RecyclerView>(R.id.recyclerViewOverAllGridView).layoutManager =
                                GridLayoutManager(
                                    activity,
                                    Utils.calculateNoOfColumns(activity, 120)
                                )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewOverAllGridView)
                                .isNestedScrollingEnabled = true

                            var statsInnerInsideAdapter =
                                PlayerStatsAdapterInsideKt(
                                    R.layout.raw_player_states,
                                    valueTitles,
                                    findTotalRow(overAllData!!),
                                    false
                                )
                            statsInnerInsideAdapter.setShowTitles(true)
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewOverAllGridView).adapter =
                                statsInnerInsideAdapter
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lnrOverAll).visibility =
                                View.GONE
                        }

                        var hundredBallArray = response?.optJSONArray("hundred_stat")
                        if (hundredBallArray != null && hundredBallArray.length() > 0) {
                            requireView().findViewById<LinearLayout>(R.id.lnrHundred).visibility =
                                View.VISIBLE
                            // With no hundred headers the section reuses overAllHeaderList and the
                            // main titles; otherwise it uses statsHeaderList and
                            // hundredValueTitles. Example: hundred_headers [H, x] give titles [x]
                            // and left-bar label H.
                            hundredBallData?.add(if (hundredHeaders.isNullOrEmpty()) overAllHeaderList else statsHeaderList)
                            // Blanks the label cell of whichever header map was chosen. With
                            // statsHeaderList this also changes the pair header row, because it is
                            // the same map.
                            hundredBallData?.get(0)
                                ?.put(if (hundredHeaders.isNullOrEmpty()) headers!![0] else hundredHeaders!![0], "")

                            for (i in 0 until hundredBallArray.length()) {
                                val jsonObject = hundredBallArray.optJSONObject(i)
                                val iterator: Iterator<String> = jsonObject.keys()
                                val mapStat = HashMap<String, String>()
                                while (iterator.hasNext()) {
                                    val key: String = iterator.next()
                                    val value = jsonObject.optString(key)
                                    mapStat[key] = value
                                }
                                hundredBallData?.add(mapStat)
                            }

                            // Empty hundredValueTitles falls back to valueTitles, matching the
                            // header map chosen above.
                            var statsSubBarAdapter = PlayerStatsAdapterTopKt(
                                R.layout.raw_player_stats_data,
                                if (hundredValueTitles.isNullOrEmpty()) valueTitles else hundredValueTitles,
                                hundredBallData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewHundred)
                                .adapter = statsSubBarAdapter

                            // The row-label title follows the same fallback: the hundred section's
                            // first header if present, else the main one.
                            var statsLeftBarAdapter = PlayerStatsAdapterLeftBarKt(
                                R.layout.raw_player_stats_left_axis,
                                if (hundredHeaders.isNullOrEmpty()) headers!![0] else hundredHeaders!![0],
                                hundredBallData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewHundredLeftTitle).adapter =
                                statsLeftBarAdapter

                            requireView().findViewById<RecyclerView>(R.id.recyclerViewHundredGridView).layoutManager =
                                GridLayoutManager(
                                    activity,
                                    Utils.calculateNoOfColumns(activity, 120)
                                )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewHundredGridView)
                                .isNestedScrollingEnabled = true

                            // The grid titles use the same fallback as the top adapter, so the
                            // total row's columns line up with the titles shown.
                            var statsInnerInsideAdapter =
                                PlayerStatsAdapterInsideKt(
                                    R.layout.raw_player_states,
                                    if (hundredValueTitles.isNullOrEmpty()) valueTitles else hundredValueTitles,
                                    findTotalRow(hundredBallData!!),
                                    false
                                )
                            statsInnerInsideAdapter.setShowTitles(true)
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewHundredGridView).adapter =
                                statsInnerInsideAdapter
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lnrHundred).visibility =
                                View.GONE
                        }

                        // Mirrors the hundred section with pair_headers and
                        // pairCricketValueTitles.
                        var pairCricketArray = response?.optJSONArray("pair_stat")
                        if (pairCricketArray != null && pairCricketArray.length() > 0) {
                            requireView().findViewById<LinearLayout>(R.id.lnrPairCricket).visibility =
                                View.VISIBLE
                            // When both hundred and pair headers exist, both sections use
                            // statsHeaderList. After both run, that shared map has both first
                            // headers set to an empty string.
                            pairCricketData?.add(if (pairHeaders.isNullOrEmpty()) overAllHeaderList else statsHeaderList)
                            pairCricketData?.get(0)
                                ?.put(if (pairHeaders.isNullOrEmpty()) headers!![0] else pairHeaders!![0], "")

                            for (i in 0 until pairCricketArray.length()) {
                                val jsonObject = pairCricketArray.optJSONObject(i)
                                val iterator: Iterator<String> = jsonObject.keys()
                                val mapStat = HashMap<String, String>()
                                while (iterator.hasNext()) {
                                    val key: String = iterator.next()
                                    val value = jsonObject.optString(key)
                                    mapStat[key] = value
                                }
                                pairCricketData?.add(mapStat)
                            }

                            // Empty pairCricketValueTitles falls back to valueTitles, as in the
                            // hundred section.
                            var statsSubBarAdapter = PlayerStatsAdapterTopKt(
                                R.layout.raw_player_stats_data,
                                if (pairCricketValueTitles.isNullOrEmpty()) valueTitles else pairCricketValueTitles,
                                pairCricketData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewPairCricket).adapter =
                                statsSubBarAdapter

                            var statsLeftBarAdapter = PlayerStatsAdapterLeftBarKt(
                                R.layout.raw_player_stats_left_axis,
                                if (pairHeaders.isNullOrEmpty()) headers!![0] else pairHeaders!![0],
                                pairCricketData
                            )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewPairCricketLeftTitle).adapter =
                                statsLeftBarAdapter

                            requireView().findViewById<RecyclerView>(R.id.recyclerViewPairCricketGridView).layoutManager =
                                GridLayoutManager(
                                    activity,
                                    Utils.calculateNoOfColumns(activity, 120)
                                )
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewPairCricketGridView)
                                .isNestedScrollingEnabled = true

                            var statsInnerInsideAdapter =
                                PlayerStatsAdapterInsideKt(
                                    R.layout.raw_player_states,
                                    if (pairCricketValueTitles.isNullOrEmpty()) valueTitles else pairCricketValueTitles,
                                    findTotalRow(pairCricketData!!),
                                    false
                                )
                            statsInnerInsideAdapter.setShowTitles(true)
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewPairCricketGridView).adapter =
                                statsInnerInsideAdapter
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lnrPairCricket).visibility =
                                View.GONE
                        }

                        // Batting first offers the one-time showcase, which ends in the swipe
                        // animation; other stat types go to the animation directly. The
                        // nullable-receiver equals sends a null statType to the else branch.
                        if (statType.equals("batting")) {
                            displayStatsViewHelp()
                        } else {
                            showSwipeAnimation()
                        }

                        // check if stats table view is already enabled
                        if (requireView().findViewById<LinearLayout>(R.id.lnrOverAll).isVisible
                            && requireView().findViewById<LinearLayout>(R.id.lnrOverAllTableView).isVisible
                        ) {
                            // Each block below runs when a section is shown and its table layout
                            // is visible. callOnClick then takes the switch handler's first
                            // branch, which hides the table, shows the grid and sets the list
                            // icon; the paywall dialog cannot appear on that branch.
                            requireView().findViewById<AppCompatImageView>(R.id.imgOverAllSwitchView)
                                .callOnClick()
                        }

                        // check if stats table view is already enabled
                        if (requireView().findViewById<LinearLayout>(R.id.lnrLeatherBall).isVisible
                            && requireView().findViewById<LinearLayout>(R.id.lnrLeatherBallTableView).isVisible
                        ) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgLeatherBallSwitchView)
                                .callOnClick()
                        }

                        // check if stats table view is already enabled
                        if (requireView().findViewById<LinearLayout>(R.id.lnrTennisBall).isVisible
                            && requireView().findViewById<LinearLayout>(R.id.lnrTennisBallTableView).isVisible
                        ) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgTennisBallSwitchView)
                                .callOnClick()
                        }

                        // check if stats table view is already enabled
                        if (requireView().findViewById<LinearLayout>(R.id.lnrHundred).isVisible
                            && requireView().findViewById<LinearLayout>(R.id.lnrHundredTableView).isVisible
                        ) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgHundredSwitchView)
                                .callOnClick()
                        }

                        // check if stats table view is already enabled
                        if (requireView().findViewById<LinearLayout>(R.id.lnrPairCricket).isVisible
                            && requireView().findViewById<LinearLayout>(R.id.lnrPairCricketTableView).isVisible
                        ) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgPairCricketSwitchView)
                                .callOnClick()
                        }

                        // check if stats table view is already enabled
                        if (requireView().findViewById<LinearLayout>(R.id.lnrOtherBall).isVisible
                            && requireView().findViewById<LinearLayout>(R.id.lnrOtherBallTableView).isVisible
                        ) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgOtherBallSwitchView)
                                .callOnClick()
                        }

                        // check if stats table view is already enabled
                        if (requireView().findViewById<LinearLayout>(R.id.lnrBoxCricket).isVisible
                            && requireView().findViewById<LinearLayout>(R.id.lnrBoxCricketTableView).isVisible
                        ) {
                            requireView().findViewById<AppCompatImageView>(R.id.imgBoxCricketSwitchView)
                                .callOnClick()
                        }

                        // Both branches compute the same emptiness; filterCount only decides the
                        // message. A list is empty only when its section had no array, since any
                        // non-empty array adds a header row and at least one data row. Example:
                        // filterCount 2 with all seven arrays absent shows err_msg_stats_filter
                        // formatted with statType.
                        if (filterCount > 0) {
                            val isEmptyView = overAllData.isNullOrEmpty()
                                    && leatherBallData.isNullOrEmpty()
                                    && tennisBallData.isNullOrEmpty()
                                    && otherBallData.isNullOrEmpty()
                                    && boxCricketData.isNullOrEmpty()
                                    && hundredBallData.isNullOrEmpty()
                                    && pairCricketData.isNullOrEmpty()

                            // When isEmptyView is false, this hides the empty view and shows the
                            // stats container.
                            emptyViewVisibility(
                                isEmptyView,
                                getString(R.string.err_msg_stats_filter, statType)
                            )
                        } else {
                            var isEmptyView = overAllData.isNullOrEmpty()
                                    && leatherBallData.isNullOrEmpty()
                                    && tennisBallData.isNullOrEmpty()
                                    && otherBallData.isNullOrEmpty()
                                    && boxCricketData.isNullOrEmpty()
                                    && hundredBallData.isNullOrEmpty()
                                    && pairCricketData.isNullOrEmpty()

                            // Same call without filters, using the plain stats message.
                            emptyViewVisibility(
                                isEmptyView,
                                getString(R.string.err_msg_stats, statType)
                            )
                        }
                    } else {
                        // Absent or empty main headers show the empty state with the same choice
                        // of message, even if section arrays were present; the section lists stay
                        // empty because they were cleared above.
                        emptyViewVisibility(true, getString(if (filterCount > 0) R.string.err_msg_stats_filter else R.string.err_msg_stats, statType))
                    }
                } catch (e: JSONException) {
                    // Only JSONException is caught here. It is printed, and the screen keeps
                    // whatever state parsing had reached.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Returns the first row whose is_total value is the string "1", scanning from the header row
     * at index 0; if no row has it, returns the last row. Example: rows [header, row1, row2 with
     * is_total "1"] give row2, and with no flag the last data row is used. An empty list throws
     * IndexOutOfBoundsException, so callers pass lists that already hold the header row.
     */
    fun findTotalRow(dataList: ArrayList<HashMap<String, String>>): HashMap<String, String> {
        for (i in dataList.indices) {
            // The nullable-receiver equals handles a row without the key: a null value compares
            // false instead of throwing.
            if (dataList[i]["is_total"].equals("1")) {
                return dataList[i]
            }
        }
        return dataList[dataList.size - 1]
    }

    /**
     * Offers the change-view showcase once per preference store. Once the pref_player_stats_view
     * flag is true, it goes straight to the swipe animation.
     */
    fun displayStatsViewHelp() {
        if (PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
            ).getBoolean("pref_player_stats_view", false)
        ) {
            // do not show again
            showSwipeAnimation()
            return
        }
        try {
            // Handler() binds to the current thread's looper; the showcase runs after a 700 ms
            // delay, and anything thrown while posting is printed.
            val handler = Handler()
            handler.postDelayed({ showStatsViewHelpShowcase() }, 700)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showStatsViewHelpShowcase() {
        // The post is delayed, so the fragment may have left its activity by then. In that case
        // nothing is shown and the flag is not written, so a later load tries again.
        if (activity == null) return

        // The flag is written right after showing, so the showcase is not offered again even if
        // the user dismisses it without tapping.
        showShowcase(requireView().findViewById<AppCompatImageView>(R.id.imgOverAllSwitchView))

        // mark shown
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .putBoolean("pref_player_stats_view", true)
    }

    /**
     * Anchors a showcase on the given view with the change-view title and help text; a null anchor
     * is ignored. The listener is registered for both the language label and the anchor's own id,
     * which is why onShowcaseClick compares ids.
     */
    private fun showShowcase(anchorView: View?) {
        if (anchorView == null) {
            return
        }
        val listener = ShowcaseListener { id, content ->
            onShowcaseClick(anchorView, id, content)
        }

        // hide previous showcase
        if (showcaseViewBuilder != null) {
            // Hiding first keeps this fragment to one showcase on screen, since the field is
            // replaced right after.
            showcaseViewBuilder?.hide()
        }

        // create new showcase
        showcaseViewBuilder = ShowcaseViewBuilder(activity, anchorView)
        // The builder calls chain on the new instance; the margin is 4 dp converted to pixels for
        // this device.
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.change_view))
            .setDescription(Utils.getLocaleString(activity, R.string.change_view_help))
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .addClickListenerOnView(anchorView.id, listener)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder!!.show()
    }

    /**
     * Loads the swipe-hint Lottie animation into lottieView. Any exception, such as a missing view
     * after detachment, is swallowed and the hint is simply not shown.
     */
    private fun showSwipeAnimation() {
        try {
            Utils.setLottieAnimation(
                activity, requireView().findViewById(R.id.lottieView),
                "https://media.example/android_resources/swipe_hand_right_to_left_green.json"
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Wires the seven table/grid switches and the four wagon wheel labels; the box cricket,
     * hundred and pair sections have no wagon wheel label.
     */
    private fun setupClickListeners() {
        // switch view for all stats
        requireView().findViewById<AppCompatImageView>(R.id.imgOverAllSwitchView)
            .setOnClickListener { onOverAllSwitchClick(it) }
        requireView().findViewById<AppCompatImageView>(R.id.imgLeatherBallSwitchView)
            .setOnClickListener { onLeatherBallSwitchClick(it) }
        requireView().findViewById<AppCompatImageView>(R.id.imgTennisBallSwitchView)
            .setOnClickListener { onTennisBallSwitchClick(it) }
        requireView().findViewById<AppCompatImageView>(R.id.imgOtherBallSwitchView)
            .setOnClickListener { onOtherBallSwitchClick(it) }
        requireView().findViewById<AppCompatImageView>(R.id.imgBoxCricketSwitchView)
            .setOnClickListener { onBoxCricketSwitchClick(it) }
        requireView().findViewById<AppCompatImageView>(R.id.imgHundredSwitchView)
            .setOnClickListener { onHundredSwitchClick(it) }
        requireView().findViewById<AppCompatImageView>(R.id.imgPairCricketSwitchView)
            .setOnClickListener { onPairCricketSwitchClick(it) }

        // All four wagon wheel labels are hidden here, and this class never sets them visible
        // again.
        requireView().findViewById<TextView>(R.id.tvTennisWW).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvLeatherWW).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvOverAllWW).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvOtherWW).visibility = View.GONE

        // wagon wheel
        requireView().findViewById<TextView>(R.id.tvOverAllWW).setOnClickListener { onOverAllWagonWheelClick(it) }
        requireView().findViewById<TextView>(R.id.tvLeatherWW)
            .setOnClickListener { onLeatherBallWagonWheelClick(it) }
        requireView().findViewById<TextView>(R.id.tvTennisWW)
            .setOnClickListener { onTennisBallWagonWheelClick(it) }
        requireView().findViewById<TextView>(R.id.tvOtherWW)
            .setOnClickListener { onOtherBallWagonWheelClick(it) }
    }

    /**
     * Switches between the empty state and the stats container. True shows the blank-state image
     * with msg as the empty view's title, hides the detail text and the action button, and hides
     * the container. False only swaps the two containers back and leaves the image and title as
     * they were.
     */
    fun emptyViewVisibility(isEmpty: Boolean, msg: String?) {
        if (isEmpty) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rtlStatData).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage)
                .setImageResource(R.drawable.player_stats_blank_state)
            requireView().findViewById<View>(R.id.viewEmpty).findViewById<TextView>(R.id.tvTitle).text =
                msg
            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
            requireView().findViewById<View>(R.id.viewEmpty).findViewById<View>(R.id.btnAction).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rtlStatData).visibility = View.VISIBLE
        }
    }

    /**
     * True only when the activity allows ads and the rewarded ad setting for player stats equals
     * 1; a null settings object or a null value gives false. The result tells the paywall dialog
     * whether it may offer an ad.
     */
    private fun shouldShowRewardedAd(): Boolean {
        return if (requireActivity().checkAllowToDisplayAds()
            && NorviRex.getInstance().appAdsSettings != null
            && NorviRex.getInstance().appAdsSettings.admobPlayerStatsRewardedAd != null
            && NorviRex.getInstance().appAdsSettings.admobPlayerStatsRewardedAd == 1
        )
            true else false
    }

    /**
     * True only when premium settings exist and playerStatsTableView equals 1. The paywall gate
     * requires this to be true, so at 0 or null every user opens tables with no dialog.
     */
    private fun isPlayerStatsTableViewAllowed(): Boolean {
        return if (NorviRex.getInstance().premiumFeaturesSettings != null
            && NorviRex.getInstance().premiumFeaturesSettings.playerStatsTableView != null
            && NorviRex.getInstance().premiumFeaturesSettings.playerStatsTableView == 1
        )
            true else false
    }
}
