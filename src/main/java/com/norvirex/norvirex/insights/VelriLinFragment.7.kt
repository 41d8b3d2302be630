package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterPlayerProfile
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson

import java.util.ArrayList

/**
 * Shows the insights of a team.
 */
class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    var seasonId: String? = ""
    var tournamentId: String? = ""
    var graphVisible = false
    /**
     * Innings filter starts at both innings; the filter helpers compare against this exact text.
     */
    var innings: String? = "Both"
    var matchId: String? = ""
    var associationId: String? = ""
    var teamName: String? = ""
    var gson: Gson? = null

    /**
     * teamId is sent along with the name, so it should be set before this is called, or an empty
     * id is logged.
     */
    fun logCarNameEvent(carName: String?) {
        try {
            // Event logging must never break the screen, so any failure, including a missing
            // activity, is caught and only printed.
            AnalyticsTracker.getInstance(activity).logEvent("team_insights", "carName", carName, "teamId", teamId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    var typeface: Typeface? = null
    var infoIcon: SquaredImageView? = null
    var velriLin: VelriLin? = null
    var titleValueModels: List<TitleValueModel>? = null
    var topBatsmen: List<TopBatsman>? = null

    var faceOffAdapter: FaceOffAdapter? = null
    var boundariesAdapter: FaceOffAdapter? = null
    var insightsAdapter: InsightsAdapter? = null
    var lastMatchesAdapter: TeamLastMatchesAdapter? = null
    var teamCombinationAdapter: TeamCombinationAdapter? = null
    var topBatsManAdapter: TopBatsManAdapter? = null
    var topBowlerAdapter: TopBowlerAdapter? = null
    internal var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null

    var runsGivenGraphs: List<TeamRunsGivenGraph>? = null
    var runsScoredGraphs: List<TeamRunsGivenGraph>? = null
    var shareText: String? = null
    var currentFormTitle: String? = null
    var filterLabel: String? = null
    var filterTournament: String? = null
    var filterSeason: String? = null
    var ballType: String? = null

    var filterModels: ArrayList<FilterModel>? = null

    /**
     * Kept as text for logging, but converted to Int when opening player screens, so it must hold
     * digits by then.
     */
    var teamId: String = ""
    /**
     * Starts true, so charts are treated as already animated until something resets it.
     */
    var isAnimated: Boolean? = true
    var runsGivenFilter: Int? = 0
    var runsScoredFilter: Int? = 0

    /**
     * The list object is fixed, but its contents can be changed in place.
     */
    val filterPlayerProfiles: ArrayList<FilterPlayerProfile> = ArrayList()
    var selectedFilters: ArrayList<FilterModel> = ArrayList()
    var appliedFilters: ArrayList<FilterModel> = ArrayList()

    /**
     * Registers the scroll listener and the click listeners of the insight cards.
     */
    fun setupClickListeners() {
        // The listener is added to the view tree observer, so it fires on every scroll change of
        // any view in this tree, not only the nested scroll view; animateCharts runs on each of
        // these calls.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver.addOnScrollChangedListener { animateCharts(this) }
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // A child click always carries a view here, so the non-null assertion holds; only
                // the overs label reacts, and other child ids fall through silently.
                when (view!!.id) {
                    com.norvirex.zimbabwecricket.R.id.tvOvers -> {
                        // The tooltip text is fixed rather than read from the row, and it stays
                        // for two seconds.
                        showToolTip(view, "Test Match", 2000L)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Opening the scoreboard leaves the insights screen, so the user confirms first;
                // the final false and the type value 3 are passed straight to the dialog helper.
                Utils.showAlertNew(requireActivity(), getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), View.OnClickListener {
                    // Only the positive action button opens the scoreboard; cancel and any other
                    // button just close the dialog.
                    if (it.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                        val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                            .putExtra("showHeroes", true)
                            .putExtra("fromMatch", true)
                            .putExtra("match_id", lastMatchesAdapter!!.data[position].matchId)
                        startActivity(intent)
                    }
                }, false)
            }
        })

        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvCurrentFormViewAll).setOnClickListener {
            onCurrentFormViewAllClick(this, it)
        }
        requireView().findViewById<RecyclerView>(R.id.rvTeamCombination).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // This assumes the activity is an AppCompatActivity; the cast is nullable, so a
                // detached fragment passes null rather than failing here.
                Utils.openMiniProfile(activity as AppCompatActivity?, teamCombinationAdapter!!.data[position].playerId, null, null)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvTopBatsman).addOnItemTouchListener(object : OnItemClickListener() {
            // Plain row taps are ignored on purpose; only the wagon wheel and player views inside
            // the row react.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            .putExtra("playerId", topBatsManAdapter!!.data[position].playerId)
                            .putExtra("playerName", topBatsManAdapter!!.data[position].playerName)
                            .putExtra("teamId", teamId.toInt())
                            .putExtra("isBatsman", true)
                        startActivity(intent)
                    }
                    // The image and the name both open the same mini profile, so either can be
                    // tapped.
                    R.id.ivPlayer, com.norvirex.zimbabwecricket.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, topBatsManAdapter!!.data[position].playerId, null, null)
                    }
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvTopBowler).addOnItemTouchListener(object : OnItemClickListener() {
            // As with the batsmen list, row taps do nothing and only child views are handled.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            .putExtra("playerId", topBowlerAdapter!!.data[position].playerId)
                            .putExtra("playerName", topBowlerAdapter!!.data[position].playerName)
                            .putExtra("teamId", teamId.toInt())
                            .putExtra("isBatsman", false)
                        startActivity(intent)
                    }
                    // Only the bowler list offers the types of wickets screen, which gets the same
                    // player and team extras as the wagon wheel.
                    R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                        val intent = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                            .putExtra("playerId", topBowlerAdapter!!.data[position].playerId)
                            .putExtra("teamId", teamId.toInt())
                            .putExtra("playerName", topBowlerAdapter!!.data[position].playerName)
                            .putExtra("isBatsman", false)
                        startActivity(intent)
                    }
                    R.id.ivPlayer, com.norvirex.zimbabwecricket.R.id.tvPlayerName -> {
                        Utils.openMiniProfile(activity as AppCompatActivity?, topBowlerAdapter!!.data[position].playerId, null, null)
                    }
                }
            }
        })
        // Player of the match rows lead to the scoreboard of the match they came from, with the
        // same confirmation as the last matches list.
        requireView().findViewById<RecyclerView>(R.id.rvPlayerOfTheMatch).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Utils.showAlertNew(requireActivity(), getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), View.OnClickListener {
                    if (it.id == com.norvirex.zimbabwecricket.R.id.btnAction) {
                        val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                            .putExtra("showHeroes", true)
                            .putExtra("fromMatch", true)
                            .putExtra("match_id", playerOfTheMatchAdapter!!.data[position].matchId)
                        startActivity(intent)
                    }
                }, false)
            }
        })

        // Each card has share, info and video icons wired to helpers that receive this fragment,
        // so the helpers read its fields such as teamId and the adapters; those must be filled
        // before a tap can arrive.
        requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).setOnClickListener {
            shareCurrentForm(this, it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).setOnClickListener {
            onCurrentFormInfoClick(this, it)
        }

        requireView().findViewById<SquaredImageView>(R.id.ivShareTossInsights).setOnClickListener {
            shareTossInsights(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTossInsights).setOnClickListener {
            showTossInsightsInfo(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTeamCombination).setOnClickListener {
            shareTeamCombination(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamCombination).setOnClickListener {
            showTeamCombinationInfo(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamOverAllInsights).setOnClickListener {
            showOverallInsightsInfo(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTeamOverAllInsights).setOnClickListener {
            shareOverallInsights(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTotalBoundaries).setOnClickListener {
            showBoundariesInfo(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTotalBoundaries).setOnClickListener {
            shareTotalBoundaries(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareStat).setOnClickListener {
            shareStats(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTop3Batsmen).setOnClickListener {
            shareTopBatsman(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTop3Batsmen).setOnClickListener {
            showTop3BatsmenInfo(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTop3Bowler).setOnClickListener {
            shareTopBowler(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTop3Bowler).setOnClickListener {
            showTop3BowlerInfo(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareManOfTheMatch).setOnClickListener {
            sharePlayerOfTheMatch(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoManOfTheMatch).setOnClickListener {
            showManOfTheMatchInfo(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTeamRunsGiven).setOnClickListener {
            shareTeamRunsGiven(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamRunsGiven).setOnClickListener {
            showTeamRunsGivenInfo(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTeamRunsScored).setOnClickListener {
            shareTeamRunsScored(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamRunsScored).setOnClickListener {
            onTeamRunsScoredInfoClick(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRunsGiven).setOnClickListener {
            onTypesOfRunsGivenShareClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRunsGiven).setOnClickListener {
            onTypesOfRunsGivenInfoClick(this, it)
        }
        // Only the two types of runs cards have a filter icon; their current choice is kept in
        // runsGivenFilter and runsScoredFilter.
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsGiven).setOnClickListener {
            onTypesOfRunsGivenFilterClick(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRunsScored).setOnClickListener {
            onTypesOfRunsScoredShareClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRunsScored).setOnClickListener {
            onTypesOfRunsScoredInfoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRunsScored).setOnClickListener {
            onTypesOfRunsScoredFilterClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).setOnClickListener {
            onExtrasShareClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras).setOnClickListener {
            onInfoExtrasClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoCurrentForm).setOnClickListener {
            onCurrentFormVideoClick(this, it)

        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTossInsights).setOnClickListener {
            onTossInsightsVideoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamCombination).setOnClickListener {
            onPlayersVideoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamOverAllInsights).setOnClickListener {
            onOverallInsightsVideoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamRunsGiven).setOnClickListener {
            onTeamRunsGivenVideoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamRunsScored).setOnClickListener {
            onTeamRunsScoredVideoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRunsGiven).setOnClickListener {
            onTypesOfRunsGivenVideoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRunsScored).setOnClickListener {
            onTypesOfRunsScoredVideoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoExtras).setOnClickListener {
            onExtrasVideoClick(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTop3Batsmen).setOnClickListener {
            // The trailing comma in the argument list is allowed by Kotlin and changes nothing.
            playTopBatsmenVideo(this, it,)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTop3Bowler).setOnClickListener {
            playTopBowlersVideo(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoManOfTheMatch).setOnClickListener {
            playPlayerOfTheMatchVideo(this, it)
        }
        requireView().findViewById<SquaredImageView>(R.id.ivVideoStat).setOnClickListener {
            playStatisticsVideo(this, it)
        }
    }



}
