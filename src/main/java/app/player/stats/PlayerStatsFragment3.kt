/*
 * Shows a player's career statistics in sections: overall, per ball type, box, hundred, pair,
 * international, domestic and others. Each section is drawn both as a table and as a grid of its
 * total row. setPlayerArguments stores the filter values and calls loadPlayerStats. Its callback
 * parses the JSON headers and section arrays into lists of string maps, builds three adapters per
 * non-empty section and hides empty sections. It then flips visible sections to grid mode, or
 * shows the empty state when no section had rows. Switch buttons toggle between table and grid,
 * with the table gated by premium settings. onStop cancels an in-flight request and onStart
 * reissues it.
 */
package app.player.stats

import app.api.ApiCallback
import app.api.ApiClient
import app.binding.PlayerStatsBinding2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.InsightsDialogFragment
import com.norvirex.norvirex.insights.PlayerCareerWagonWheelActivityKt
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.login.PlayerStatsAdapterInsideKt
import com.norvirex.norvirex.login.PlayerStatsAdapterLeftBarKt
import com.norvirex.norvirex.login.PlayerStatsAdapterTopKt
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import logging.Logger
import org.json.JSONException
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import utils.AppUtils
import java.util.HashMap
import java.util.Locale

/**
 * Holds the filter state, the parsed section lists and the view binding. The host creates it
 * through newInstance and drives loading through setPlayerArguments.
 */
class PlayerStatsFragment3 : Fragment() {
    /**
     * setPlayerArguments clears these seven flags before each new load. showEmptyState is also set
     * to true when the box section is filled.
     */
    private var overallStatsShown = false
    private var leatherStatsShown = false
    private var tennisStatsShown = false
    private var otherBallStatsShown = false
    private var showEmptyState = false
    private var hundredStatsShown = false
    private var pairStatsShown = false
    /**
     * True from the moment the stats request is enqueued until its callback runs. onStop copies it
     * into reloadStatsOnStart, so a request cut off by the stop is sent again.
     */
    private var statsRequestPending = false
    /**
     * Set in onStop and consumed once in onStart, which clears it before calling loadPlayerStats.
     */
    private var reloadStatsOnStart = false
    private var rewardEarned = false // Set once the user has earned the reward for the list view
    /**
     * The overlay currently on screen, if any. showHelpOverlay hides it before building a new one,
     * so two overlays never stack.
     */
    private var showcaseView: ShowcaseViewBuilder? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every method that touches views reads
     * it through a null check or let, because the network callback and the delayed guide can
     * arrive after the view is gone.
     */
    private var binding: PlayerStatsBinding2? = null
    /**
     * Sent upper-cased as the stat type of the request. The exact value "batting" also sets
     * isBatsman on wagon-wheel launches and picks the guide path instead of the plain swipe hint
     * after a load.
     */
    var statType: String? = "batting"

    // Player filter parameters
    private var playerId = 162811
    /**
     * setPlayerArguments sets these filter values together. Each is passed unchanged both to the
     * stats request and to every wagon-wheel intent.
     */
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    /**
     * Number of active filters. Above zero, the empty state uses the filter-specific message
     * instead of the plain one.
     */
    private var selectedCount: Int = 0
    private var matchId: String? = null
    private var additionalAssociationIds: String? = null  // appended to the child association ids
    private var matchCategory: String? = null

    // Headers and data lists for adapters
    var headers: ArrayList<String>? = ArrayList()
    /**
     * Column lists for the hundred and pair sections. They are replaced from the response only
     * when it carries "hundred_headers" or "pair_headers"; otherwise the clear at the start of
     * parsing leaves them empty.
     */
    var hundredHeaders: ArrayList<String>? = ArrayList()
    var pairHeaders: ArrayList<String>? = ArrayList()

    /**
     * The references are fixed, but the contents are cleared and refilled on every response.
     * ballHeaders is the common headers minus the first one; each combined list is its section's
     * own headers minus their first one.
     */
    val ballHeaders: ArrayList<String>? = ArrayList()
    val combinedHundredHeaders: ArrayList<String>? = ArrayList()
    val combinedPairHeaders: ArrayList<String>? = ArrayList()

    /**
     * One row list per section. After a successful parse, a filled list holds a header row at
     * index 0 mapping each column name to itself, then one map per JSON object of the matching
     * array. A section with no data leaves its list empty.
     */
    var overallStats: ArrayList<HashMap<String, String>>? = ArrayList()
    var internationalStats: ArrayList<HashMap<String, String>>? = ArrayList()
    var domesticStats: ArrayList<HashMap<String, String>>? = ArrayList()
    var othersStats: ArrayList<HashMap<String, String>>? = ArrayList()

    var leatherStats: ArrayList<HashMap<String, String>>? = ArrayList()
    var tennisStats: ArrayList<HashMap<String, String>>? = ArrayList()
    var otherBallStats: ArrayList<HashMap<String, String>>? = ArrayList()
    var boxStats: ArrayList<HashMap<String, String>>? = ArrayList()
    var hundredStats: ArrayList<HashMap<String, String>>? = ArrayList()
    var pairStats: ArrayList<HashMap<String, String>>? = ArrayList()



    companion object {
        // Sets statType directly on the new instance. A fragment built any other way keeps the
        // default "batting".
        fun newInstance(statType: String?): PlayerStatsFragment3 {
            val fragment = PlayerStatsFragment3()
            fragment.statType = statType
            return fragment
        }
    }

    /**
     * Wires the ten table/grid switches and the wagon-wheel labels. It returns at once without a
     * binding, so it must run after onCreateView; onViewCreated calls it. Each listener captures
     * this local b rather than reading the field again.
     */
    fun setupClickListeners() {
        val b = binding ?: return
        
        // Toggle between table and grid view; the grid needs the feature or the reward
        b.overAllSwitch.setOnClickListener { 
            // A visible table means the section is in table mode. The tap hides the table, shows
            // the grid and sets the list icon, so the next tap asks for the table again. No gate
            // applies in this direction.
            if (b.overAllTableLayout.visibility == View.VISIBLE) {
                b.overAllTableLayout.visibility = View.GONE
                // Only the overall switch also hides and shows lottieAnimation along with its
                // table.
                b.lottieAnimation.visibility = View.GONE
                b.overAllGridRecycler.visibility = View.VISIBLE
                b.overAllSwitch.setImageResource(R.drawable.ic_list_view)
            } else {
                // Table view is granted when any term holds; && binds tighter than ||. A premium
                // user with playerStatsTableView 1 gets true. The feature being off gives true
                // through the last term, and rewarded ads being off gives true as well. Only a
                // non-premium user with the feature on, rewarded ads on and no earned reward falls
                // to the else branch.
                if (rewardEarned || isPlayerStatsTableEnabled() && ToastUtils.isPremiumUser(requireActivity()) || !ToastUtils.isRewardedAdEnabled(requireActivity()) || !isPlayerStatsTableEnabled()) {
                    b.overAllTableLayout.visibility = View.VISIBLE
                    b.lottieAnimation.visibility = View.VISIBLE
                    b.overAllGridRecycler.visibility = View.GONE
                    b.overAllSwitch.setImageResource(R.drawable.ic_grid_view)
                } else {
                    // Created but not handed to the dialog
                    val rewardListener = OnUserEarnedRewardListener { _ ->
                        rewardEarned = true
                        b.overAllSwitch.callOnClick()
                    }
                    // Shows the dialog keyed "player_stats_list_view" in the child fragment
                    // manager under the dialog's own tag. The grid stays visible and the icon is
                    // unchanged.
                    InsightsDialogFragment.newInstance("player_stats_list_view").also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }
        }
        // The other nine listeners repeat the overall switch's logic for their own table layout,
        // grid recycler and icon, without touching the animation.
        b.leatherBallSwitch.setOnClickListener { 
            if (b.leatherBallTableLayout.visibility == View.VISIBLE) {
                b.leatherBallTableLayout.visibility = View.GONE
                b.leatherBallGridRecycler.visibility = View.VISIBLE
                b.leatherBallSwitch.setImageResource(R.drawable.ic_list_view)
            } else {
                if (rewardEarned || isPlayerStatsTableEnabled() && ToastUtils.isPremiumUser(requireActivity()) || !ToastUtils.isRewardedAdEnabled(requireActivity()) || !isPlayerStatsTableEnabled()) {
                    b.leatherBallTableLayout.visibility = View.VISIBLE
                    b.leatherBallGridRecycler.visibility = View.GONE
                    b.leatherBallSwitch.setImageResource(R.drawable.ic_grid_view)
                } else {
                    val rewardListener = OnUserEarnedRewardListener { _ ->
                        rewardEarned = true
                        b.leatherBallSwitch.callOnClick()
                    }
                    InsightsDialogFragment.newInstance("player_stats_list_view").also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }
        }
        b.internationSwitch.setOnClickListener { 
            if (b.internationTableLayout.visibility == View.VISIBLE) {
                b.internationTableLayout.visibility = View.GONE
                b.internationGridRecycler.visibility = View.VISIBLE
                b.internationSwitch.setImageResource(R.drawable.ic_list_view)
            } else {
                if (rewardEarned || isPlayerStatsTableEnabled() && ToastUtils.isPremiumUser(requireActivity()) || !ToastUtils.isRewardedAdEnabled(requireActivity()) || !isPlayerStatsTableEnabled()) {
                    b.internationTableLayout.visibility = View.VISIBLE
                    b.internationGridRecycler.visibility = View.GONE
                    b.internationSwitch.setImageResource(R.drawable.ic_grid_view)
                } else {
                    val rewardListener = OnUserEarnedRewardListener { _ ->
                        rewardEarned = true
                        b.internationSwitch.callOnClick()
                    }
                    InsightsDialogFragment.newInstance("player_stats_list_view").also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }
        }
        b.domesticSwitch.setOnClickListener { 
            if (b.domesticTableLayout.visibility == View.VISIBLE) {
                b.domesticTableLayout.visibility = View.GONE
                b.domesticGridRecycler.visibility = View.VISIBLE
                b.domesticSwitch.setImageResource(R.drawable.ic_list_view)
            } else {
                if (rewardEarned || isPlayerStatsTableEnabled() && ToastUtils.isPremiumUser(requireActivity()) || !ToastUtils.isRewardedAdEnabled(requireActivity()) || !isPlayerStatsTableEnabled()) {
                    b.domesticTableLayout.visibility = View.VISIBLE
                    b.domesticGridRecycler.visibility = View.GONE
                    b.domesticSwitch.setImageResource(R.drawable.ic_grid_view)
                } else {
                    val rewardListener = OnUserEarnedRewardListener { _ ->
                        rewardEarned = true
                        b.domesticSwitch.callOnClick()
                    }
                    InsightsDialogFragment.newInstance("player_stats_list_view").also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }
        }
        b.otherDataSwitch.setOnClickListener { 
            if (b.otherDataTableLayout.visibility == View.VISIBLE) {
                b.otherDataTableLayout.visibility = View.GONE
                b.otherDataGridRecycler.visibility = View.VISIBLE
                b.otherDataSwitch.setImageResource(R.drawable.ic_list_view)
            } else {
                if (rewardEarned || isPlayerStatsTableEnabled() && ToastUtils.isPremiumUser(requireActivity()) || !ToastUtils.isRewardedAdEnabled(requireActivity()) || !isPlayerStatsTableEnabled()) {
                    b.otherDataTableLayout.visibility = View.VISIBLE
                    b.otherDataGridRecycler.visibility = View.GONE
                    b.otherDataSwitch.setImageResource(R.drawable.ic_grid_view)
                } else {
                    val rewardListener = OnUserEarnedRewardListener { _ ->
                        rewardEarned = true
                        b.otherDataSwitch.callOnClick()
                    }
                    InsightsDialogFragment.newInstance("player_stats_list_view").also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }
        }
        b.tennisBallSwitch.setOnClickListener { 
            if (b.tennisBallTableLayout.visibility == View.VISIBLE) {
                b.tennisBallTableLayout.visibility = View.GONE
                b.tennisBallGridRecycler.visibility = View.VISIBLE
                b.tennisBallSwitch.setImageResource(R.drawable.ic_list_view)
            } else {
                if (rewardEarned || isPlayerStatsTableEnabled() && ToastUtils.isPremiumUser(requireActivity()) || !ToastUtils.isRewardedAdEnabled(requireActivity()) || !isPlayerStatsTableEnabled()) {
                    b.tennisBallTableLayout.visibility = View.VISIBLE
                    b.tennisBallGridRecycler.visibility = View.GONE
                    b.tennisBallSwitch.setImageResource(R.drawable.ic_grid_view)
                } else {
                    val rewardListener = OnUserEarnedRewardListener { _ ->
                        rewardEarned = true
                        b.tennisBallSwitch.callOnClick()
                    }
                    InsightsDialogFragment.newInstance("player_stats_list_view").also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }
        }
        b.otherBallSwitch.setOnClickListener { 
            if (b.otherBallTableLayout.visibility == View.VISIBLE) {
                b.otherBallTableLayout.visibility = View.GONE
                b.otherBallGridRecycler.visibility = View.VISIBLE
                b.otherBallSwitch.setImageResource(R.drawable.ic_list_view)
            } else {
                if (rewardEarned || isPlayerStatsTableEnabled() && ToastUtils.isPremiumUser(requireActivity()) || !ToastUtils.isRewardedAdEnabled(requireActivity()) || !isPlayerStatsTableEnabled()) {
                    b.otherBallTableLayout.visibility = View.VISIBLE
                    b.otherBallGridRecycler.visibility = View.GONE
                    b.otherBallSwitch.setImageResource(R.drawable.ic_grid_view)
                } else {
                    val rewardListener = OnUserEarnedRewardListener { _ ->
                        rewardEarned = true
                        b.otherBallSwitch.callOnClick()
                    }
                    InsightsDialogFragment.newInstance("player_stats_list_view").also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }
        }
        b.boxCricketSwitch.setOnClickListener { 
            if (b.boxCricketTableLayout.visibility == View.VISIBLE) {
                b.boxCricketTableLayout.visibility = View.GONE
                b.boxCricketGridRecycler.visibility = View.VISIBLE
                b.boxCricketSwitch.setImageResource(R.drawable.ic_list_view)
            } else {
                if (rewardEarned || isPlayerStatsTableEnabled() && ToastUtils.isPremiumUser(requireActivity()) || !ToastUtils.isRewardedAdEnabled(requireActivity()) || !isPlayerStatsTableEnabled()) {
                    b.boxCricketTableLayout.visibility = View.VISIBLE
                    b.boxCricketGridRecycler.visibility = View.GONE
                    b.boxCricketSwitch.setImageResource(R.drawable.ic_grid_view)
                } else {
                    val rewardListener = OnUserEarnedRewardListener { _ ->
                        rewardEarned = true
                        b.boxCricketSwitch.callOnClick()
                    }
                    InsightsDialogFragment.newInstance("player_stats_list_view").also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }
        }
        b.hundredSwitch.setOnClickListener { 
            if (b.hundredTableLayout.visibility == View.VISIBLE) {
                b.hundredTableLayout.visibility = View.GONE
                b.hundredGridRecycler.visibility = View.VISIBLE
                b.hundredSwitch.setImageResource(R.drawable.ic_list_view)
            } else {
                if (rewardEarned || isPlayerStatsTableEnabled() && ToastUtils.isPremiumUser(requireActivity()) || !ToastUtils.isRewardedAdEnabled(requireActivity()) || !isPlayerStatsTableEnabled()) {
                    b.hundredTableLayout.visibility = View.VISIBLE
                    b.hundredGridRecycler.visibility = View.GONE
                    b.hundredSwitch.setImageResource(R.drawable.ic_grid_view)
                } else {
                    val rewardListener = OnUserEarnedRewardListener { _ ->
                        rewardEarned = true
                        b.hundredSwitch.callOnClick()
                    }
                    InsightsDialogFragment.newInstance("player_stats_list_view").also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }
        }
        b.pairCricketSwitch.setOnClickListener { 
            if (b.pairCricketTableLayout.visibility == View.VISIBLE) {
                b.pairCricketTableLayout.visibility = View.GONE
                b.pairCricketGridRecycler.visibility = View.VISIBLE
                b.pairCricketSwitch.setImageResource(R.drawable.ic_list_view)
            } else {
                if (rewardEarned || isPlayerStatsTableEnabled() && ToastUtils.isPremiumUser(requireActivity()) || !ToastUtils.isRewardedAdEnabled(requireActivity()) || !isPlayerStatsTableEnabled()) {
                    b.pairCricketTableLayout.visibility = View.VISIBLE
                    b.pairCricketGridRecycler.visibility = View.GONE
                    b.pairCricketSwitch.setImageResource(R.drawable.ic_grid_view)
                } else {
                    val rewardListener = OnUserEarnedRewardListener { _ ->
                        rewardEarned = true
                        b.pairCricketSwitch.callOnClick()
                    }
                    InsightsDialogFragment.newInstance("player_stats_list_view").also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }
        }

        // Wagon wheel buttons start hidden
        b.tennisWwLabel.visibility = View.GONE
        b.leatherBallWwLabel.visibility = View.GONE
        b.overAllWwLabel.visibility = View.GONE
        b.otherWwLabel.visibility = View.GONE
        b.internationWwLabel.visibility = View.GONE
        b.domesticWwLabel.visibility = View.GONE

        // Wagon Wheel listeners
        b.overAllWwLabel.setOnClickListener { openWagonWheelAllBalls(it) }
        b.leatherBallWwLabel.setOnClickListener { openWagonWheelLeather(it) }
        b.tennisWwLabel.setOnClickListener { openWagonWheelTennis(it) }
        b.otherWwLabel.setOnClickListener { openWagonWheelOther(it) }
        
        // These use the selected ball type
        b.domesticWwLabel.setOnClickListener { openWagonWheelSelected(it) }
        b.internationWwLabel.setOnClickListener { openWagonWheelSelectedAlt(it) }
        b.otherDataWwLabel.setOnClickListener { openWagonWheelSelectedOnce(it) }
    }

    /**
     * Logged-out users get only a login toast. Otherwise it starts the wagon-wheel activity with
     * the player id, the host's mPlayerName, isBatsman from statType, an empty ball_type and every
     * current filter. The cast assumes the host is PlayerProfileActivity and throws otherwise.
     */
    private fun openWagonWheelAllBalls(v: View) {
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val i = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            i.putExtra("playerId", playerId)
            i.putExtra("playerName", (activity as PlayerProfileActivity).mPlayerName)
            i.putExtra("isBatsman", statType == "batting")
            // An empty string here, where the three selected-ball methods send the ballType filter
            // instead.
            i.putExtra("ball_type", "")
            i.putExtra("teamId", teamId)
            i.putExtra("tournament_id", tournamentId)
            i.putExtra("match_inning", matchInning)
            i.putExtra("overs", overs)
            i.putExtra("year", year)
            i.putExtra(PrefKeys.EXTRA_MATCH_ID, matchId)
            i.putExtra("matchCategory", matchCategory)
            startActivity(i)
        }
    }

    /**
     * Same launch as openWagonWheelAllBalls with ball_type fixed to LEATHER; the ballType filter
     * is not sent.
     */
    private fun openWagonWheelLeather(v: View) {
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val i = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            i.putExtra("playerId", playerId)
            i.putExtra("playerName", (activity as PlayerProfileActivity).mPlayerName)
            i.putExtra("isBatsman", statType == "batting")
            i.putExtra("ball_type", "LEATHER")
            i.putExtra("teamId", teamId)
            i.putExtra("tournament_id", tournamentId)
            i.putExtra("match_inning", matchInning)
            i.putExtra("overs", overs)
            i.putExtra("year", year)
            i.putExtra(PrefKeys.EXTRA_MATCH_ID, matchId)
            i.putExtra("matchCategory", matchCategory)
            startActivity(i)
        }
    }

    /**
     * Same launch as openWagonWheelAllBalls with ball_type fixed to TENNIS.
     */
    private fun openWagonWheelTennis(v: View) {
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val i = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            i.putExtra("playerId", playerId)
            i.putExtra("playerName", (activity as PlayerProfileActivity).mPlayerName)
            i.putExtra("isBatsman", statType == "batting")
            i.putExtra("ball_type", "TENNIS")
            i.putExtra("teamId", teamId)
            i.putExtra("tournament_id", tournamentId)
            i.putExtra("match_inning", matchInning)
            i.putExtra("overs", overs)
            i.putExtra("year", year)
            i.putExtra(PrefKeys.EXTRA_MATCH_ID, matchId)
            i.putExtra("matchCategory", matchCategory)
            startActivity(i)
        }
    }

    /**
     * Same launch as openWagonWheelAllBalls with ball_type fixed to OTHER.
     */
    private fun openWagonWheelOther(v: View) {
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val i = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            i.putExtra("playerId", playerId)
            i.putExtra("playerName", (activity as PlayerProfileActivity).mPlayerName)
            i.putExtra("isBatsman", statType == "batting")
            i.putExtra("ball_type", "OTHER")
            i.putExtra("teamId", teamId)
            i.putExtra("tournament_id", tournamentId)
            i.putExtra("match_inning", matchInning)
            i.putExtra("overs", overs)
            i.putExtra("year", year)
            i.putExtra(PrefKeys.EXTRA_MATCH_ID, matchId)
            i.putExtra("matchCategory", matchCategory)
            startActivity(i)
        }
    }

    /**
     * Same launch, but ball_type carries the current ballType filter, which may be null.
     */
    private fun openWagonWheelSelected(v: View) {
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val i = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            i.putExtra("playerId", playerId)
            i.putExtra("playerName", (activity as PlayerProfileActivity).mPlayerName)
            i.putExtra("isBatsman", statType == "batting")
            i.putExtra("ball_type", ballType)
            i.putExtra("teamId", teamId)
            i.putExtra("tournament_id", tournamentId)
            i.putExtra("match_inning", matchInning)
            i.putExtra("overs", overs)
            i.putExtra("year", year)
            i.putExtra(PrefKeys.EXTRA_MATCH_ID, matchId)
            i.putExtra("matchCategory", matchCategory)
            startActivity(i)
        }
    }

    /**
     * Same body as openWagonWheelSelected; bound to the international label.
     */
    private fun openWagonWheelSelectedAlt(v: View) {
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val i = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            i.putExtra("playerId", playerId)
            i.putExtra("playerName", (activity as PlayerProfileActivity).mPlayerName)
            i.putExtra("isBatsman", statType == "batting")
            i.putExtra("ball_type", ballType)
            i.putExtra("teamId", teamId)
            i.putExtra("tournament_id", tournamentId)
            i.putExtra("match_inning", matchInning)
            i.putExtra("overs", overs)
            i.putExtra("year", year)
            i.putExtra(PrefKeys.EXTRA_MATCH_ID, matchId)
            i.putExtra("matchCategory", matchCategory)
            startActivity(i)
        }
    }

    /**
     * Same body as openWagonWheelSelected; bound to the other-data label.
     */
    private fun openWagonWheelSelectedOnce(v: View) {
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            val i = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
            i.putExtra("playerId", playerId)
            i.putExtra("playerName", (activity as PlayerProfileActivity).mPlayerName)
            i.putExtra("isBatsman", statType == "batting")
            i.putExtra("ball_type", ballType)
            i.putExtra("teamId", teamId)
            i.putExtra("tournament_id", tournamentId)
            i.putExtra("match_inning", matchInning)
            i.putExtra("overs", overs)
            i.putExtra("year", year)
            i.putExtra(PrefKeys.EXTRA_MATCH_ID, matchId)
            i.putExtra("matchCategory", matchCategory)
            startActivity(i)
        }
    }

    /**
     * Builds the stats request and enqueues it under the name "getPlayerStatBallTypeWise", the
     * same name onStop cancels. All parsing and view work happens in the callback, so callers only
     * trigger a load. setPlayerArguments and onStart are the callers here.
     */
    fun loadPlayerStats() {
        val associationIdsFromList = NorviRex.getInstance().yourAppConfig.childAssociationIds
        // Merges the association ids. Config "4,7" with additional "9" gives "4,7,9". Config "4,7"
        // with a blank additional value gives "4,7". A blank config gives the additional value as
        // is, possibly null.
        val effectiveAssociationIds = when {
            associationIdsFromList.isNullOrBlank() ->
                additionalAssociationIds
            else ->
                "${NorviRex.getInstance().yourAppConfig.childAssociationIds}${if (additionalAssociationIds.isNullOrBlank()) "" else ",$additionalAssociationIds"}"
        }
        // statType is upper-cased with Locale.ROOT, so "batting" becomes "BATTING" whatever the
        // device language. The device id and access token come first, then the player id and every
        // filter.
        val call = NorviRex.apiService.getPlayerStatBallTypeWise(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().accessToken2,
            playerId,
            statType?.uppercase(Locale.ROOT),
            teamId,
            tournamentId,
            ballType,
            matchInning,
            overs,
            year,
            matchId,
            effectiveAssociationIds,
            matchCategory
        )
        // Set just before enqueue, so a stop that happens while waiting records that the load must
        // be redone.
        statsRequestPending = true
        ApiClient.enqueue("getPlayerStatBallTypeWise", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // Cleared before the isAdded check, so a late response after detachment still
                // marks the request as finished.
                statsRequestPending = false
                // A response for a detached fragment is dropped after the flag update.
                // requireActivity and getString below need an attached host.
                if (!isAdded) return
                // The progress bar hides and the data area shows on every answer. updateEmptyState
                // may then swap the data area for the empty view.
                binding?.progressBar?.visibility = View.GONE
                binding?.statDataLayout?.visibility = View.VISIBLE
                // On an error response, the message is logged and shown in the empty view, and
                // parsing is skipped.
                if (errorResponse != null) {
                    Logger.error("err $errorResponse")
                    val errorMessage = errorResponse.message
                    updateEmptyState(true, errorMessage)
                    return
                }

                val jsonObject = baseResponse?.jsonObject
                Logger.error("getPlayerStatBallTypeWise response $jsonObject")

                try {
                    val gson = Gson()
                    // TypeToken keeps the generic type, so Gson can build an ArrayList<String>
                    // from a JSON array's text.
                    val listType = object : TypeToken<ArrayList<String>>() {}.type

                    // Reset and parse headers from the response
                    headers?.clear()
                    combinedHundredHeaders?.clear()
                    combinedPairHeaders?.clear()

                    // Emptied so that a response without section headers makes the hundred and
                    // pair sections fall back to the common headers.
                    hundredHeaders?.clear()
                    pairHeaders?.clear()
                    // headers is replaced rather than refilled, so the clear above only matters if
                    // this parse fails. If the response has no "headers" array, optJSONArray gives
                    // null, toString gives "null", and Gson returns null. Every section below is
                    // then skipped and the empty state is shown instead.
                    headers = gson.fromJson(jsonObject?.optJSONArray("headers").toString(), listType)
                    // Maps each hundred and pair header to itself. Both loops write into this one
                    // map, so when both arrays exist it holds their union. The hundred and pair
                    // sections then use this same object as their header row.
                    val tempHeadersLookupMap = HashMap<String, String>()

                    if (jsonObject?.has("hundred_headers") == true) {
                        hundredHeaders = gson.fromJson(jsonObject?.optJSONArray("hundred_headers").toString(), listType)
                        for (s in hundredHeaders!!) tempHeadersLookupMap[s] = s
                        combinedHundredHeaders?.addAll(hundredHeaders!!)
                        // The first header names the row-label column drawn by the left bar, so
                        // the top row and grid get the rest. An empty "hundred_headers" leaves the
                        // list empty, so the section falls back to the common headers.
                        combinedHundredHeaders?.removeFirstOrNull()
                    }

                    if (jsonObject?.has("pair_headers") == true) {
                        pairHeaders = gson.fromJson(jsonObject?.optJSONArray("pair_headers").toString(), listType)
                        for (s in pairHeaders!!) tempHeadersLookupMap[s] = s
                        combinedPairHeaders?.addAll(pairHeaders!!)
                        // Same rule as the hundred headers: the first entry is the left-bar label
                        // and an empty "pair_headers" falls back to the common headers.
                        combinedPairHeaders?.removeFirstOrNull()
                    }

                    // Clear data lists before refilling them
                    leatherStats?.clear()
                    tennisStats?.clear()
                    otherBallStats?.clear()
                    boxStats?.clear()
                    overallStats?.clear()
                    hundredStats?.clear()
                    pairStats?.clear()
                    internationalStats?.clear()
                    domesticStats?.clear()
                    othersStats?.clear()
                    // Rebuilt below from the new headers, so the old columns must not remain.
                    ballHeaders?.clear()

                    // Everything below needs at least one common header: headers[0] feeds the left
                    // bar, and ballHeaders drops it.
                    if (!headers.isNullOrEmpty()) {
                        // Two header rows with identical contents. keys is the header row of the
                        // ball-type and competition sections. keys2 is shared by overall and by
                        // the hundred and pair fallback, and its first cell gets blanked.
                        val keys = HashMap<String, String>()
                        val keys2 = HashMap<String, String>()
                        for (s in headers!!) {
                            keys[s] = s
                            keys2[s] = s
                        }

                        // Example: headers ["label", "A", "B"] give ballHeaders ["A", "B"].
                        // removeAt(0) cannot fail because headers is non-empty here.
                        ballHeaders?.addAll(headers!!)
                        ballHeaders?.removeAt(0)
                        
                        // leather_ball
                        val leatherBall = jsonObject?.optJSONArray("leather_ball")

                        // Only load leather_ball stats if there is data;
                        // otherwise hide the section by setting visibility to gone.
                        binding?.let { currentBinding ->
                            if (leatherBall != null && leatherBall.length() > 0) {
                                currentBinding.leatherBallLayout.visibility = View.VISIBLE
                                // The header row goes first, so data rows start at index 1. The
                                // list then holds at least two entries when findTotalRow reads it.
                                leatherStats?.add(keys)
                                for (i in 0 until leatherBall.length()) {
                                    val obj = leatherBall.optJSONObject(i)
                                    // Every value is read with optString, so numbers and booleans
                                    // arrive as text. Each map keeps only the keys present in that
                                    // JSON object.
                                    val keysItr = obj.keys()
                                    val map = HashMap<String, String>()
                                    while (keysItr.hasNext()) {
                                        val k = keysItr.next()
                                        val v = obj.optString(k)
                                        map[k] = v
                                    }
                                    leatherStats?.add(map)

                                }

                                // Three adapters per section. The top one gets the columns and all
                                // rows, and the left bar gets headers[0] and all rows. The grid
                                // gets the columns and only the row chosen by findTotalRow, with
                                // titles turned on.
                                val ballAdapterTop = PlayerStatsAdapterTopKt(R.layout.raw_player_stats_data, ballHeaders, leatherStats)
                                currentBinding.leatherBallRecycler.adapter = ballAdapterTop
                                val ballAdapterLeftBar = PlayerStatsAdapterLeftBarKt(R.layout.raw_player_stats_left_axis, headers!![0], leatherStats)
                                currentBinding.leatherBallTitleRecycler.adapter = ballAdapterLeftBar
                                // The grid's span count comes from AppUtils.getColumnCount with
                                // 120 and is recomputed on each response.
                                currentBinding.leatherBallGridRecycler.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(activity, 120))
                                currentBinding.leatherBallGridRecycler.isNestedScrollingEnabled = true
                                val ballAdapterInside = PlayerStatsAdapterInsideKt(R.layout.raw_player_states, ballHeaders, findTotalRow(leatherStats), false)
                                ballAdapterInside.setShowTitles(true)
                                currentBinding.leatherBallGridRecycler.adapter = ballAdapterInside
                            } else {
                                // A missing or empty array hides the whole section layout.
                                currentBinding.leatherBallLayout.visibility = View.GONE
                            }

                            // tennis_ball
                            val tennisBall = jsonObject?.optJSONArray("tennis_ball")
                            // The tennis, other-ball, box, international, domestic and others
                            // sections repeat the leather pattern, with keys as the header row and
                            // ballHeaders as the columns.
                            if (tennisBall != null && tennisBall.length() > 0) {
                                currentBinding.tennisBallLayout.visibility = View.VISIBLE
                                tennisStats?.add(keys)
                                for (i in 0 until tennisBall.length()) {
                                    val obj = tennisBall.optJSONObject(i)
                                    val keysItr = obj.keys()
                                    val map = HashMap<String, String>()
                                    while (keysItr.hasNext()) {
                                        val k = keysItr.next()
                                        val v = obj.optString(k)
                                        map[k] = v
                                    }
                                    tennisStats?.add(map)
                                }

                                val tennisAdapterTop = PlayerStatsAdapterTopKt(R.layout.raw_player_stats_data, ballHeaders, tennisStats)
                                currentBinding.tennisBallRecycler.adapter = tennisAdapterTop
                                val tennisAdapterLeftBar = PlayerStatsAdapterLeftBarKt(R.layout.raw_player_stats_left_axis, headers!![0], tennisStats)
                                currentBinding.tennisBallTitleRecycler.adapter = tennisAdapterLeftBar
                                currentBinding.tennisBallGridRecycler.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(activity, 120))
                                currentBinding.tennisBallGridRecycler.isNestedScrollingEnabled = true
                                val tennisAdapterInside = PlayerStatsAdapterInsideKt(R.layout.raw_player_states, ballHeaders, findTotalRow(tennisStats), false)
                                tennisAdapterInside.setShowTitles(true)
                                currentBinding.tennisBallGridRecycler.adapter = tennisAdapterInside
                            } else {
                                currentBinding.tennisBallLayout.visibility = View.GONE
                            }

                            // other_ball
                            val otherBall = jsonObject?.optJSONArray("other_ball")
                            if (otherBall != null && otherBall.length() > 0) {
                                currentBinding.otherBallLayout.visibility = View.VISIBLE
                                otherBallStats?.add(keys)
                                for (i in 0 until otherBall.length()) {
                                    val obj = otherBall.optJSONObject(i)
                                    val keysItr = obj.keys()
                                    val map = HashMap<String, String>()
                                    while (keysItr.hasNext()) {
                                        val k = keysItr.next()
                                        val v = obj.optString(k)
                                        map[k] = v
                                    }
                                    otherBallStats?.add(map)
                                }

                                val otherBallAdapterTop = PlayerStatsAdapterTopKt(R.layout.raw_player_stats_data, ballHeaders, otherBallStats)
                                currentBinding.otherBallRecycler.adapter = otherBallAdapterTop
                                val otherBallAdapterLeftBar = PlayerStatsAdapterLeftBarKt(R.layout.raw_player_stats_left_axis, headers!![0], otherBallStats)
                                currentBinding.otherBallTitleRecycler.adapter = otherBallAdapterLeftBar
                                currentBinding.otherBallGridRecycler.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(activity, 120))
                                currentBinding.otherBallGridRecycler.isNestedScrollingEnabled = true
                                val otherBallAdapterInside = PlayerStatsAdapterInsideKt(R.layout.raw_player_states, ballHeaders, findTotalRow(otherBallStats), false)
                                otherBallAdapterInside.setShowTitles(true)
                                currentBinding.otherBallGridRecycler.adapter = otherBallAdapterInside
                            } else {
                                currentBinding.otherBallLayout.visibility = View.GONE
                            }

                            // box_stat
                            val boxStat = jsonObject?.optJSONArray("box_stat")
                            if (boxStat != null && boxStat.length() > 0) {
                                currentBinding.boxCricketLayout.visibility = View.VISIBLE
                                boxStats?.add(keys)
                                for (i in 0 until boxStat.length()) {
                                    val obj = boxStat.optJSONObject(i)
                                    val keysItr = obj.keys()
                                    val map = HashMap<String, String>()
                                    while (keysItr.hasNext()) {
                                        val k = keysItr.next()
                                        val v = obj.optString(k)
                                        map[k] = v
                                    }
                                    boxStats?.add(map)
                                }

                                val boxAdapterTop = PlayerStatsAdapterTopKt(R.layout.raw_player_stats_data, ballHeaders, boxStats)
                                currentBinding.boxCricketRecycler.adapter = boxAdapterTop
                                val boxAdapterLeftBar = PlayerStatsAdapterLeftBarKt(R.layout.raw_player_stats_left_axis, headers!![0], boxStats)
                                currentBinding.boxCricketTitleRecycler.adapter = boxAdapterLeftBar
                                // Set only here, when the box section has rows. setPlayerArguments
                                // clears it again.
                                showEmptyState = true
                                currentBinding.boxCricketGridRecycler.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(activity, 120))
                                currentBinding.boxCricketGridRecycler.isNestedScrollingEnabled = true
                                val boxAdapterInside = PlayerStatsAdapterInsideKt(R.layout.raw_player_states, ballHeaders, findTotalRow(boxStats), false)
                                boxAdapterInside.setShowTitles(true)
                                currentBinding.boxCricketGridRecycler.adapter = boxAdapterInside
                            } else {
                                currentBinding.boxCricketLayout.visibility = View.GONE
                            }

                            // overall_stat uses the header row with an empty first cell
                            val overallStat = jsonObject?.optJSONArray("overall_stat")
                            if (overallStat != null && overallStat.length() > 0) {
                                currentBinding.overAllLayout.visibility = View.VISIBLE
                                overallStats?.add(keys2)
                                // keys2 becomes row 0 with its headers[0] entry blanked. Looking
                                // up headers[0] in overall's header row therefore gives "", while
                                // the ball-type sections, using keys, give the header's name.
                                overallStats?.get(0)?.let { it[headers!![0]] = "" }
                                for (i in 0 until overallStat.length()) {
                                    val obj = overallStat.optJSONObject(i)
                                    val keysItr = obj.keys()
                                    val map = HashMap<String, String>()
                                    while (keysItr.hasNext()) {
                                        val k = keysItr.next()
                                        val v = obj.optString(k)
                                        map[k] = v
                                    }
                                    overallStats?.add(map)
                                }

                                val overallAdapterTop = PlayerStatsAdapterTopKt(R.layout.raw_player_stats_data, ballHeaders, overallStats)
                                currentBinding.overAllRecycler.adapter = overallAdapterTop
                                val overallAdapterLeftBar = PlayerStatsAdapterLeftBarKt(R.layout.raw_player_stats_left_axis, headers!![0], overallStats)
                                currentBinding.overAllTitleRecycler.adapter = overallAdapterLeftBar
                                currentBinding.overAllGridRecycler.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(activity, 120))
                                currentBinding.overAllGridRecycler.isNestedScrollingEnabled = true
                                val overallAdapterInside = PlayerStatsAdapterInsideKt(R.layout.raw_player_states, ballHeaders, findTotalRow(overallStats), false)
                                overallAdapterInside.setShowTitles(true)
                                currentBinding.overAllGridRecycler.adapter = overallAdapterInside
                            } else {
                                currentBinding.overAllLayout.visibility = View.GONE
                            }

                            // hundred_stat falls back to the common headers when it has none of its own
                            val hundredStat = jsonObject?.optJSONArray("hundred_stat")
                            if (hundredStat != null && hundredStat.length() > 0) {
                                currentBinding.hundredLayout.visibility = View.VISIBLE
                                // With its own headers the section uses tempHeadersLookupMap as
                                // its header row; otherwise it uses keys2, the object overall
                                // already edited. Either way the object is shared, so the blanking
                                // below also shows in the other section that uses it.
                                hundredStats?.add(if (hundredHeaders.isNullOrEmpty()) keys2 else tempHeadersLookupMap)
                                hundredStats?.get(0)?.let {
                                    // Example: hundredHeaders ["x", "y"] blank key "x". With no
                                    // hundred headers, headers[0] is blanked again in keys2.
                                    it[if (hundredHeaders.isNullOrEmpty()) headers!![0] else hundredHeaders!![0]] = ""
                                }
                                for (i in 0 until hundredStat.length()) {
                                    val obj = hundredStat.optJSONObject(i)
                                    val keysItr = obj.keys()
                                    val map = HashMap<String, String>()
                                    while (keysItr.hasNext()) {
                                        val k = keysItr.next()
                                        val v = obj.optString(k)
                                        map[k] = v
                                    }
                                    hundredStats?.add(map)
                                }

                                // Columns are combinedHundredHeaders when the response gave at
                                // least two hundred headers, else ballHeaders. Example: ["x", "y",
                                // "z"] give ["y", "z"], while ["x"] alone leaves the list empty
                                // and falls back to ballHeaders.
                                val hundredAdapterTop = PlayerStatsAdapterTopKt(R.layout.raw_player_stats_data,
                                    if (combinedHundredHeaders.isNullOrEmpty()) ballHeaders else combinedHundredHeaders, hundredStats)
                                currentBinding.hundredRecycler.adapter = hundredAdapterTop
                                // The left-bar key follows the same choice as the header row, so a
                                // section with its own headers reads its own first column.
                                val hundredFirstHeader = if (hundredHeaders.isNullOrEmpty()) headers!![0] else hundredHeaders!![0]
                                val hundredAdapterLeftBar = PlayerStatsAdapterLeftBarKt(R.layout.raw_player_stats_left_axis, hundredFirstHeader, hundredStats)
                                currentBinding.hundredTitleRecycler.adapter = hundredAdapterLeftBar
                                currentBinding.hundredGridRecycler.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(activity, 120))
                                currentBinding.hundredGridRecycler.isNestedScrollingEnabled = true
                                val hundredAdapterInside = PlayerStatsAdapterInsideKt(R.layout.raw_player_states,
                                    if (combinedHundredHeaders.isNullOrEmpty()) ballHeaders else combinedHundredHeaders, findTotalRow(hundredStats), false)
                                hundredAdapterInside.setShowTitles(true)
                                currentBinding.hundredGridRecycler.adapter = hundredAdapterInside
                            } else {
                                currentBinding.hundredLayout.visibility = View.GONE
                            }

                            // pair_stat falls back to the common headers when it has none of its own
                            val pairStat = jsonObject?.optJSONArray("pair_stat")
                            if (pairStat != null && pairStat.length() > 0) {
                                currentBinding.pairCricketLayout.visibility = View.VISIBLE
                                // Same choice as the hundred section: tempHeadersLookupMap when
                                // pair headers exist, else keys2. When both hundred and pair
                                // headers are present, the two sections share one header-row
                                // object, which ends up with both first keys blanked.
                                pairStats?.add(if (pairHeaders.isNullOrEmpty()) keys2 else tempHeadersLookupMap)
                                pairStats?.get(0)?.let {
                                    it[if (pairHeaders.isNullOrEmpty()) headers!![0] else pairHeaders!![0]] = ""
                                }
                                for (i in 0 until pairStat.length()) {
                                    val obj = pairStat.optJSONObject(i)
                                    val keysItr = obj.keys()
                                    val map = HashMap<String, String>()
                                    while (keysItr.hasNext()) {
                                        val k = keysItr.next()
                                        val v = obj.optString(k)
                                        map[k] = v
                                    }
                                    pairStats?.add(map)
                                }

                                // Same fallback as the hundred section: combinedPairHeaders unless
                                // "pair_headers" had fewer than two entries.
                                val pairAdapterTop = PlayerStatsAdapterTopKt(R.layout.raw_player_stats_data,
                                    if (combinedPairHeaders.isNullOrEmpty()) ballHeaders else combinedPairHeaders, pairStats)
                                currentBinding.pairCricketRecycler.adapter = pairAdapterTop
                                val pairFirstHeader = if (pairHeaders.isNullOrEmpty()) headers!![0] else pairHeaders!![0]
                                val pairAdapterLeftBar = PlayerStatsAdapterLeftBarKt(R.layout.raw_player_stats_left_axis, pairFirstHeader, pairStats)
                                currentBinding.pairCricketTitleRecycler.adapter = pairAdapterLeftBar
                                currentBinding.pairCricketGridRecycler.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(activity, 120))
                                currentBinding.pairCricketGridRecycler.isNestedScrollingEnabled = true
                                val pairAdapterInside = PlayerStatsAdapterInsideKt(R.layout.raw_player_states,
                                    if (combinedPairHeaders.isNullOrEmpty()) ballHeaders else combinedPairHeaders, findTotalRow(pairStats), false)
                                pairAdapterInside.setShowTitles(true)
                                currentBinding.pairCricketGridRecycler.adapter = pairAdapterInside
                            } else {
                                currentBinding.pairCricketLayout.visibility = View.GONE
                            }

                            // international_data
                            val internationalData = jsonObject?.optJSONArray("international_data")
                            if (internationalData != null && internationalData.length() > 0) {
                                currentBinding.internationLayout.visibility = View.VISIBLE
                                internationalStats?.add(keys)
                                for (i in 0 until internationalData.length()) {
                                    val obj = internationalData.optJSONObject(i)
                                    val keysItr = obj.keys()
                                    val map = HashMap<String, String>()
                                    while (keysItr.hasNext()) {
                                        val k = keysItr.next()
                                        val v = obj.optString(k)
                                        map[k] = v
                                    }
                                    internationalStats?.add(map)
                                }

                                val internationalAdapterTop = PlayerStatsAdapterTopKt(R.layout.raw_player_stats_data, ballHeaders, internationalStats)
                                currentBinding.internationRecycler.adapter = internationalAdapterTop
                                val internationalAdapterLeftBar = PlayerStatsAdapterLeftBarKt(R.layout.raw_player_stats_left_axis, headers!![0], internationalStats)
                                currentBinding.internationTitleRecycler.adapter = internationalAdapterLeftBar
                                currentBinding.internationGridRecycler.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(activity, 120))
                                currentBinding.internationGridRecycler.isNestedScrollingEnabled = true
                                val internationalAdapterInside = PlayerStatsAdapterInsideKt(R.layout.raw_player_states, ballHeaders, findTotalRow(internationalStats), false)
                                internationalAdapterInside.setShowTitles(true)
                                currentBinding.internationGridRecycler.adapter = internationalAdapterInside
                            } else {
                                currentBinding.internationLayout.visibility = View.GONE
                            }

                            // domestic_data
                            val domesticData = jsonObject?.optJSONArray("domestic_data")
                            if (domesticData != null && domesticData.length() > 0) {
                                currentBinding.domesticLayout.visibility = View.VISIBLE
                                domesticStats?.add(keys)
                                for (i in 0 until domesticData.length()) {
                                    val obj = domesticData.optJSONObject(i)
                                    val keysItr = obj.keys()
                                    val map = HashMap<String, String>()
                                    while (keysItr.hasNext()) {
                                        val k = keysItr.next()
                                        val v = obj.optString(k)
                                        map[k] = v
                                    }
                                    domesticStats?.add(map)
                                }

                                val domesticAdapterTop = PlayerStatsAdapterTopKt(R.layout.raw_player_stats_data, ballHeaders, domesticStats)
                                currentBinding.domesticRecycler.adapter = domesticAdapterTop
                                val domesticAdapterLeftBar = PlayerStatsAdapterLeftBarKt(R.layout.raw_player_stats_left_axis, headers!![0], domesticStats)
                                currentBinding.domesticTitleRecycler.adapter = domesticAdapterLeftBar
                                currentBinding.domesticGridRecycler.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(activity, 120))
                                currentBinding.domesticGridRecycler.isNestedScrollingEnabled = true
                                val domesticAdapterInside = PlayerStatsAdapterInsideKt(R.layout.raw_player_states, ballHeaders, findTotalRow(domesticStats), false)
                                domesticAdapterInside.setShowTitles(true)
                                currentBinding.domesticGridRecycler.adapter = domesticAdapterInside
                            } else {
                                currentBinding.domesticLayout.visibility = View.GONE
                            }

                            // others_data
                            val othersData = jsonObject?.optJSONArray("others_data")
                            if (othersData != null && othersData.length() > 0) {
                                currentBinding.otherDataLayout.visibility = View.VISIBLE
                                othersStats?.add(keys)
                                for (i in 0 until othersData.length()) {
                                    val obj = othersData.optJSONObject(i)
                                    val keysItr = obj.keys()
                                    val map = HashMap<String, String>()
                                    while (keysItr.hasNext()) {
                                        val k = keysItr.next()
                                        val v = obj.optString(k)
                                        map[k] = v
                                    }
                                    othersStats?.add(map)
                                }

                                val othersAdapterTop = PlayerStatsAdapterTopKt(R.layout.raw_player_stats_data, ballHeaders, othersStats)
                                currentBinding.otherDataRecycler.adapter = othersAdapterTop
                                val othersAdapterLeftBar = PlayerStatsAdapterLeftBarKt(R.layout.raw_player_stats_left_axis, headers!![0], othersStats)
                                currentBinding.otherDataTitleRecycler.adapter = othersAdapterLeftBar
                                currentBinding.otherDataGridRecycler.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(activity, 120))
                                currentBinding.otherDataGridRecycler.isNestedScrollingEnabled = true
                                val othersAdapterInside = PlayerStatsAdapterInsideKt(R.layout.raw_player_states, ballHeaders, findTotalRow(othersStats), false)
                                othersAdapterInside.setShowTitles(true)
                                currentBinding.otherDataGridRecycler.adapter = othersAdapterInside
                            } else {
                                currentBinding.otherDataLayout.visibility = View.GONE
                            }

                            // "batting" runs the one-time guide path, which itself plays the swipe
                            // hint once the guide has been seen; any other type plays the hint
                            // directly. A null statType compares as unequal here.
                            if (statType.equals("batting")) {
                                showGuideIfNeeded()
                            } else {
                                playSwipeHint()
                            }

                            // Switch visible sections that still show the table
                            if (currentBinding.overAllLayout.visibility == View.VISIBLE && currentBinding.overAllTableLayout.visibility == View.VISIBLE) {
                                // callOnClick runs the switch listener with the table visible,
                                // which takes the ungated branch. After a load, every filled
                                // section therefore sits in grid mode, and the overall animation
                                // is hidden.
                                currentBinding.overAllSwitch.callOnClick()
                            }
                            if (currentBinding.leatherBallLayout.visibility == View.VISIBLE && currentBinding.leatherBallTableLayout.visibility == View.VISIBLE) {
                                currentBinding.leatherBallSwitch.callOnClick()
                            }
                            if (currentBinding.tennisBallLayout.visibility == View.VISIBLE && currentBinding.tennisBallTableLayout.visibility == View.VISIBLE) {
                                currentBinding.tennisBallSwitch.callOnClick()
                            }
                            if (currentBinding.hundredLayout.visibility == View.VISIBLE && currentBinding.hundredTableLayout.visibility == View.VISIBLE) {
                                currentBinding.hundredSwitch.callOnClick()
                            }
                            if (currentBinding.pairCricketLayout.visibility == View.VISIBLE && currentBinding.pairCricketTableLayout.visibility == View.VISIBLE) {
                                currentBinding.pairCricketSwitch.callOnClick()
                            }
                            if (currentBinding.otherBallLayout.visibility == View.VISIBLE && currentBinding.otherBallTableLayout.visibility == View.VISIBLE) {
                                currentBinding.otherBallSwitch.callOnClick()
                            }
                            if (currentBinding.boxCricketLayout.visibility == View.VISIBLE && currentBinding.boxCricketTableLayout.visibility == View.VISIBLE) {
                                currentBinding.boxCricketSwitch.callOnClick()
                            }
                            if (currentBinding.internationLayout.visibility == View.VISIBLE && currentBinding.internationTableLayout.visibility == View.VISIBLE) {
                                currentBinding.internationSwitch.callOnClick()
                            }
                            if (currentBinding.domesticLayout.visibility == View.VISIBLE && currentBinding.domesticTableLayout.visibility == View.VISIBLE) {
                                currentBinding.domesticSwitch.callOnClick()
                            }
                            if (currentBinding.otherDataLayout.visibility == View.VISIBLE && currentBinding.otherDataTableLayout.visibility == View.VISIBLE) {
                                currentBinding.otherDataSwitch.callOnClick()
                            }

                            // A filled section's list has at least two entries and an empty
                            // section's list stays cleared. isEmpty is therefore true only when no
                            // section had rows; false hides the empty view and shows the data.
                            if (selectedCount > 0) {
                                val isEmpty = overallStats.isNullOrEmpty() && leatherStats.isNullOrEmpty() &&
                                        tennisStats.isNullOrEmpty() && otherBallStats.isNullOrEmpty() &&
                                        boxStats.isNullOrEmpty() && hundredStats.isNullOrEmpty() &&
                                        pairStats.isNullOrEmpty() && internationalStats.isNullOrEmpty() &&
                                        domesticStats.isNullOrEmpty() && othersStats.isNullOrEmpty()
                                // Active filters select the filter wording; statType is inserted
                                // into the string's format.
                                val message = getString(R.string.err_msg_stats_filter, statType)
                                updateEmptyState(isEmpty, message)
                            } else {
                                val isEmpty = overallStats.isNullOrEmpty() && leatherStats.isNullOrEmpty() &&
                                        tennisStats.isNullOrEmpty() && otherBallStats.isNullOrEmpty() &&
                                        boxStats.isNullOrEmpty() && hundredStats.isNullOrEmpty() &&
                                        pairStats.isNullOrEmpty() && internationalStats.isNullOrEmpty() &&
                                        domesticStats.isNullOrEmpty() && othersStats.isNullOrEmpty()
                                val message = getString(R.string.err_msg_stats, statType)
                                updateEmptyState(isEmpty, message)
                            }
                        }
                    } else {
                        // Without common headers nothing can be drawn. The empty state is shown
                        // using the same message choice as above.
                        updateEmptyState(true, getString(if (selectedCount > 0) R.string.err_msg_stats_filter else R.string.err_msg_stats, statType))
                    }

                } catch (e: JSONException) {
                    // The exception is printed and swallowed. The progress bar and the data area
                    // keep the state set at the top of the callback.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Returns the first row whose "is_total" value equals "1", else the last row. Example:
     * [header, A, B with is_total 1, C] gives B; with no flag set it gives C. A missing "is_total"
     * compares as unequal. The list must be non-null and non-empty, and the callers here pass
     * lists of two or more.
     */
    private fun findTotalRow(statsList: ArrayList<HashMap<String, String>>?): HashMap<String, String> {
        for (i in 0 until statsList!!.size) {
            if (statsList[i]["is_total"].equals("1")) {
                return statsList[i]
            }
        }
        return statsList[statsList.size - 1]
    }

    /**
     * True only when premium settings exist and playerStatsTableView equals 1. The return inside
     * apply leaves the whole function, because apply is inline.
     */
    fun isPlayerStatsTableEnabled(): Boolean {
        NorviRex.getInstance().premiumFeaturesSettings?.apply {
            if (playerStatsTableView != null && playerStatsTableView == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when the fragment is not attached. Otherwise it stores every filter, shows the
     * progress bar, resets the section flags and starts a new load. The old lists stay until the
     * new response clears them.
     */
    fun setPlayerArguments(playerId: Int, teamId: String?, tournamentId: String?, ballType: String?,
                           matchInning: String?, overs: String?, year: String?, selectedCount: Int, matchId: String?, additionalAssociationIds: String?, matchCategory: String?) {
        if (!isAdded) return
        this.playerId = playerId
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.selectedCount = selectedCount
        this.matchId = matchId
        this.additionalAssociationIds = additionalAssociationIds
        this.matchCategory = matchCategory
        val b = binding
        b?.progressBar?.visibility = View.VISIBLE
        // Reset section flags for the new arguments
        overallStatsShown = false
        leatherStatsShown = false
        tennisStatsShown = false
        otherBallStatsShown = false
        showEmptyState = false
        hundredStatsShown = false
        pairStatsShown = false
        loadPlayerStats()
    }

    /**
     * Builds a showcase around anchor with the change-view title, the help text and a language
     * link. A tap on the language view opens language selection and closes the overlay. A tap on
     * the anchor closes it and plays the swipe hint. A null anchor does nothing.
     */
    fun showHelpOverlay(anchor: View?) {
        if (anchor == null) return
        val showcaseListener = ShowcaseListener { v, anchorView ->
            if (v == R.id.tvShowCaseLanguage) {
                // Open language selection
                AppUtils.showLanguageSelection(activity)
                showcaseView?.hide()
            } else if (v == anchor.id) {
                showcaseView?.hide()
                playSwipeHint()
            }
        }
        // Any earlier overlay is hidden before the new one replaces the reference.
        showcaseView?.hide()
        showcaseView = ShowcaseViewBuilder(activity, anchor)
        showcaseView?.setShowcaseShape(1)
            ?.setTitle(AppUtils.getLocalizedString(activity, R.string.change_view))
            ?.setDescription(AppUtils.getLocalizedString(activity, R.string.change_view_help))
            ?.setLanguage(AppUtils.getLocalizedString(activity, R.string.guide_language))
            ?.addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
            ?.addClickListenerOnView(anchor.id, showcaseListener)
            ?.setShowcaseMargin(AppUtils.dpToPx(activity, 4))
        showcaseView?.show()
    }

    /**
     * Inflates the binding without attaching it to container; the root scroll view becomes the
     * fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayerStatsBinding2.inflate(inflater, container, false)
        return binding?.rootScrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets every later callback see null and skip its view work.
        binding = null
    }

    override fun onStop() {
        // The request is cancelled whenever the fragment stops. A request still in flight is
        // reissued on the next start.
        reloadStatsOnStart = statsRequestPending
        // Cancels by the same name that loadPlayerStats uses when it enqueues the request.
        ApiClient.cancel("getPlayerStatBallTypeWise")
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        if (reloadStatsOnStart) {
            // Cleared first, so a later start without a pending request does not reload again.
            reloadStatsOnStart = false
            loadPlayerStats()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data area stays hidden until a response arrives; the callback makes it visible.
        binding?.statDataLayout?.visibility = View.GONE
        setupClickListeners()

    }

    /**
     * Loads the swipe-hand animation from a remote JSON file into lottieAnimation. A null view is
     * passed on when the binding is gone, and any exception thrown is swallowed.
     */
    private fun playSwipeHint() {
        try {
            val b = binding
            AppUtils.loadLottieAnimation(activity, b?.lottieAnimation,
                "https://media.example/android_resources/swipe_hand_right_to_left_green.json")
        } catch (e: Exception) {
        }
    }

    /**
     * Reads pref_player_stats_view; once it is set, only the hint plays. Otherwise the guide is
     * scheduled 700 ms later. Handler() takes the calling thread's Looper and throws where there
     * is none, which the catch absorbs.
     */
    fun showGuideIfNeeded() {
        val prefs = SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME)
        val guideShown = prefs.getBoolean("pref_player_stats_view", false)
        if (guideShown) {
            playSwipeHint()
        } else {
            try {
                Handler().postDelayed({ showGuideAfterDelay() }, 700)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showGuideAfterDelay() {
        // The delay can outlive the fragment, so a missing activity ends the method here. A null
        // binding passes a null anchor, which showHelpOverlay ignores. The preference is set after
        // the overlay call, so the guide counts as shown even when the anchor was null.
        if (activity == null) return
        val b = binding
        showHelpOverlay(b?.overAllSwitch)
        val prefs = SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME)
        prefs.putBoolean("pref_player_stats_view", true)
    }

    /**
     * true shows the empty view with the blank-state image and the message, and hides the data
     * area and the action button. false does the reverse without touching the message. Without a
     * binding nothing changes.
     */
    private fun updateEmptyState(isShow: Boolean, errorMessage: String) {
        val b = binding ?: return
        if (!isShow) {
            b.emptyViewBinding.root.visibility = View.GONE
            b.statDataLayout.visibility = View.VISIBLE
        } else {
            b.emptyViewBinding.root.visibility = View.VISIBLE
            b.statDataLayout.visibility = View.GONE
            b.emptyViewBinding.ivImage.visibility = View.VISIBLE
            b.emptyViewBinding.ivImage.setImageResource(R.drawable.player_stats_blank_state)
            b.emptyViewBinding.tvTitle.text = errorMessage
            b.emptyViewBinding.btnAction.visibility = View.GONE
        }
    }
}
