package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.zimbabwecricket.R as ZimR
import com.google.gson.Gson

/**
 * Compares team A with teamB across stat cards; implements InsightsFilter and acts as the Tooltip
 * callback for the tooltips shown from list rows.
 */
class CompareTeamFragment : Fragment(), InsightsFilter,
        Tooltip.Callback {

    var statsAdapterPlaceholder: Statistics? = null
    var lastMatches: LastMatches? = null
    var tossComparison: TossCompareModel? = null
    var topBatsman: GraphDataBestBatsman? = null
    var topBowler: GraphDataBestBowler? = null
    var statisticsAdapter: StatisticsAdapter? = null
    var overAllInsights: Statistics? = null
    var highestPartnership: HighestPartnershipModel? = null
    var averageRunsScored: AverageRunsModel? = null
    var averageRunsGiven: AverageRunsModel? = null
    var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    var extras: Extras? = null
    var faceOff: Statistics? = null
    var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    var topBatsmanAdapterTeamA: TopBatsManAdapter? = null
    var topBatsmanAdapterTeamB: TopBatsManAdapter? = null
    var topBowlerAdapterTeamA: TopBowlerAdapter? = null
    var topBowlerAdapterTeamB: TopBowlerAdapter? = null
    var typeface: Typeface? = null

    internal var teamB: Team? = null

    var battingFragment: BattingComparisonFragmentKt? = null
    var bowlingFragment: BowlingComparisonFragment? = null
    var fieldingFragment: FieldingComparisonFragment? = null
    var pagerAdapter: CommonPagerAdapter? = null

    var tournamentName: String? = null
    var teamId: String? = null
    var compareSubtitle: String? = null
    var ballType: String? = null
    var compareLabel: String? = null
    var title: String? = null
    var over: String? = null
    var otherFilterIds: String? = null
    var groundFilter: String? = null
    var opponentTeamId: String? = null
    var sample = false
    var gson: Gson? = null

    val tabPosition = 0
    var shareEnabled: Boolean? = true
    var bowlingShareOption: Boolean? = true

    // Wires the click, scroll and item touch listeners of the comparison cards.
    fun setupClickListeners() {

        view!!.findViewById<LinearLayout>(R.id.lnrSelectTeamB).setOnClickListener {
            openSelectTeam(this, it)
        }

        // Runs on every scroll change of the nested scroll view, so the section visibility check
        // must stay cheap; it is registered on the view tree observer of this view only.
        view!!.findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver.addOnScrollChangedListener {
            checkSectionsVisibility(this)
        }

        view!!.findViewById<RecyclerView>(R.id.rvTeamALastMatches)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        // Child clicks on the overs label show a fixed "Test Match" tooltip for
                        // 2000 ms; other child views in the row are ignored here.
                        ZimR.id.tvOvers -> showToolTip(view, "Test Match", 2000)
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // A plain tap on a row asks for confirmation before leaving for the full
                    // scoreboard, using alert type 3 and a non-cancelable flag passed as false.
                    Utils.showAlertNew(activity!!, getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "", true, 3, getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            // The alert delivers clicks from all its buttons to this listener;
                            // only btnAction opens the scoreboard, any other button just closes
                            // the alert.
                            if (it.id == ZimR.id.btnAction) {
                                val intent = Intent(activity!!, ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                // The adapter is read when the user confirms, not when the row was
                                // tapped, so the position refers to whatever data the adapter
                                // holds at that moment; a reload between tap and confirm can point
                                // at a different match or overflow the list. The cast fails if the
                                // adapter holds any other item type.
                                val lastMatch = teamALastMatchesAdapter!!.data[position] as TeamLastMatches
                                // matchId is converted with toInt, so a value that is not a whole
                                // number in Int range throws instead of opening the scoreboard.
                                intent.putExtra("match_id", lastMatch.matchId.toInt())
                                startActivity(intent)
                            }
                        }, false
                    )
                }
            })

        view!!.findViewById<RecyclerView>(R.id.rvTeamBLastMatches)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        ZimR.id.tvOvers -> showToolTip(view, "Test Match", 2000)
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    Utils.showAlertNew(activity!!, getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "", true, 3, getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            if (it.id == ZimR.id.btnAction) {
                                val intent = Intent(activity!!, ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                // Same flow as team A but reads teamBLastMatchesAdapter; the two
                                // lists must keep their own adapters or the wrong team's match
                                // opens.
                                val lastMatch = teamBLastMatchesAdapter!!.data[position] as TeamLastMatches
                                intent.putExtra("match_id", lastMatch.matchId.toInt())
                                startActivity(intent)
                            }
                        }, false
                    )
                }
            })

        // Top batsman rows: the wagon wheel opens for the player with isBatsman true, and the
        // player image or name opens the mini profile. Plain row taps do nothing.
        view!!.findViewById<RecyclerView>(R.id.rvTeamATopBatsman)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(activity!!, PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBatsmanAdapterTeamA!!.data[position].playerId.toInt())
                            intent.putExtra("playerName", topBatsmanAdapterTeamA!!.data[position].playerName)
                            // Needs teamA to be set; the team id passed is the one the list
                            // belongs to, so the team A list must use teamA and the team B list
                            // teamB.
                            intent.putExtra("teamId", teamA!!.pk_teamID)
                            intent.putExtra("isBatsman", true)
                            startActivity(intent)
                        }

                        // The activity is cast with a nullable cast, so a detached fragment passes
                        // null rather than throwing here.
                        R.id.ivPlayer, ZimR.id.tvPlayerName -> Utils.openMiniProfile(
                            (activity as AppCompatActivity?),
                            topBatsmanAdapterTeamA!!.data[position].playerId.toInt(), null, null
                        )
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })

        view!!.findViewById<RecyclerView>(R.id.rvTeamBTopBatsman)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(activity!!, PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBatsmanAdapterTeamB!!.data[position].playerId.toInt())
                            intent.putExtra("playerName", topBatsmanAdapterTeamB!!.data[position].playerName)
                            // teamB is null until a second team is selected, so this list must
                            // stay empty until then or the !! throws.
                            intent.putExtra("teamId", teamB!!.pk_teamID)
                            intent.putExtra("isBatsman", true)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, ZimR.id.tvPlayerName -> Utils.openMiniProfile(
                            (activity as AppCompatActivity?),
                            topBatsmanAdapterTeamB!!.data[position].playerId.toInt(), null, null
                        )
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })

        // Top bowler rows add a types-of-wickets screen besides the wagon wheel; both pass
        // isBatsman false so the target screens show bowling data.
        view!!.findViewById<RecyclerView>(R.id.rvTeamATopBowler)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(activity!!, PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamA!!.data[position].playerId.toInt())
                            intent.putExtra("playerName", topBowlerAdapterTeamA!!.data[position].playerName)
                            intent.putExtra("teamId", teamA!!.pk_teamID)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                            val intent = Intent(activity!!, PlayerTypesOfWicketsActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamA!!.data[position].playerId.toInt())
                            // Extras are put in a different order than in the wagon wheel branch;
                            // intent extras are keyed, so the order has no effect.
                            intent.putExtra("teamId", teamA!!.pk_teamID)
                            intent.putExtra("playerName", topBowlerAdapterTeamA!!.data[position].playerName)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, ZimR.id.tvPlayerName -> Utils.openMiniProfile(
                            (activity as AppCompatActivity?),
                            topBowlerAdapterTeamA!!.data[position].playerId.toInt(), null, null
                        )
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })

        view!!.findViewById<RecyclerView>(R.id.rvTeamBTopBowler)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(activity!!, PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamB!!.data[position].playerId.toInt())
                            intent.putExtra("playerName", topBowlerAdapterTeamB!!.data[position].playerName)
                            intent.putExtra("teamId", teamB!!.pk_teamID)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                            val intent = Intent(activity!!, PlayerTypesOfWicketsActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamB!!.data[position].playerId.toInt())
                            intent.putExtra("teamId", teamB!!.pk_teamID)
                            intent.putExtra("playerName", topBowlerAdapterTeamB!!.data[position].playerName)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, ZimR.id.tvPlayerName -> Utils.openMiniProfile(
                            (activity as AppCompatActivity?),
                            topBowlerAdapterTeamB!!.data[position].playerId.toInt(), null, null
                        )
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })

        // The card buttons below forward to top-level handlers with this fragment and the clicked
        // view; each card has an info button and a share button.
        view!!.findViewById<SquaredImageView>(R.id.ivInfoStats).setOnClickListener {
            onStatsInfoClick(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareStats).setOnClickListener {
            onStatsShareClick(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).setOnClickListener {
            onCurrentFormInfoClick(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareCurrentForm).setOnClickListener {
            onCurrentFormShareClick(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoToss).setOnClickListener {
            onTossInfoClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareToss).setOnClickListener {
            onTossShareClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored)
            .setOnClickListener {
                onAvgRunScoredInfoClick(this, it)
            }
        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunScored)
            .setOnClickListener {
                onAvgRunScoredShareClick(this, it)
            }
        // Tapping a team name on the average runs scored card triggers a per-team action, separate
        // from the card's share button.
        view!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamAName).setOnClickListener {
            shareAvgRunsScoredTeamA(this, it)
        }
        view!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamBName).setOnClickListener {
            shareAvgRunsScoredTeamB(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunGiven).setOnClickListener {
            showAvgRunsGivenInfo(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).setOnClickListener {
            shareAvgRunsGiven(this, it)
        }
        view!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamAName).setOnClickListener {
            compareAvgRunsGivenTeamA(this, it)
        }
        view!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamBName).setOnClickListener {
            compareAvgRunsGivenTeamB(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsScored).setOnClickListener {
            showTypesOfRunsScoredInfo(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored)
            .setOnClickListener {
                shareTypesOfRunsScored(this, it)
            }
        // Only the types-of-runs cards have a filter button; it opens a dialog for the scored and
        // given sides separately.
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).setOnClickListener {
            openScoredFilterDialog(this, it)
        }
        view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName).setOnClickListener {
            compareTypesOfRunsScoredTeamA(this, it)
        }
        view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName).setOnClickListener {
            compareTypesOfRunsScoredTeamB(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsGiven).setOnClickListener {
            showTypesOfRunsGivenInfo(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).setOnClickListener {
            shareTypesOfRunsGiven(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).setOnClickListener {
            openGivenFilterDialog(this, it)
        }
        view!!.findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName).setOnClickListener {
            onTypesOfRunsGivenTeamAClick(this, it)
        }
        view!!.findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName).setOnClickListener {
            onTypesOfRunsGivenTeamBClick(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoExtras).setOnClickListener {
            onExtrasInfoClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareExtras).setOnClickListener {
            onExtrasShareClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTopBatsman).setOnClickListener {
            onTopBatsmanInfoClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareTopBatsman).setOnClickListener {
            onTopBatsmanShareClick(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTopBowler).setOnClickListener {
            onTopBowlerInfoClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareTopBowler).setOnClickListener {
            onTopBowlerShareClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights).setOnClickListener {
            onOverAllInsightsInfoClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareOverAllInsights).setOnClickListener {
            onOverAllInsightsShareClick(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership).setOnClickListener {
            onHighestPartnershipInfoClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareHighestPartnership).setOnClickListener {
            onHighestPartnershipShareClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivInfoFaceOff).setOnClickListener {
            onFaceOffInfoClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareFaceOff).setOnClickListener {
            onFaceOffShareClick(this, it)
        }
    }

}
