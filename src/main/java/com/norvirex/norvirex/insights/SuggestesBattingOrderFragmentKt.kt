/*
 * Shows a suggested or actual batting order and a suggested bowling order for one team, both in
 * the same RecyclerView, switching between them by swapping its adapter. The host calls setData to
 * build eleven headed batting sections, or setDataBowlingData to install bowler rows; both use
 * requireView, so they must run after onViewCreated. The one touch listener added in
 * setupRecyclerView serves both adapters and picks its branch by comparing the clicked adapter
 * with the fields holding each one. Child clicks open a wagon-wheel screen, a wickets-breakdown
 * screen or a player's mini profile.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SuggestedBattingSection
import com.norvirex.norvirex.model.SuggestedBowlingOrderData
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.norvirex.norvirex.model.SuggestedPlayerData
import com.norvirex.norvirex.model.TeamSuggestedBattingOrder
import com.norvirex.norvirex.model.TitleBattingOrder
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.orhanobut.logger.Logger

/**
 * Nothing is loaded when the view is created; the list stays empty until the host pushes data
 * through one of the two setter methods.
 */
class SuggestesBattingOrderFragmentKt : Fragment() {

    /**
     * Flat list of header and player rows for the batting adapter, rebuilt from scratch on every
     * setData call so earlier calls leave nothing behind.
     */
    var playerList: ArrayList<SuggestedBattingSection>? = null
    /**
     * Stays assigned after the bowling adapter is installed, so the click listener compares
     * identities rather than checking for null alone.
     */
    var adapter: SuggestedBattingOrderAdaperKt? = null
    var adapterBowling: SuggestedBowlingOrderAdaperKt? = null
    /**
     * Stored by setData, but the intents built in the click listener send -1 as teamId instead.
     */
    var teamId = 0
    /**
     * Only set in setData, and only read in the batting click branch, which needs adapter to be
     * non-null; setData assigns adapter after this field, so the read cannot hit an uninitialised
     * value.
     */
    lateinit var upcomingMatchDetail: UpcomingMatchDetail
    /**
     * Runs once from onViewCreated, so the layout manager and the listener outlive each adapter
     * swap.
     */
    fun setupRecyclerView() {
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycle_player).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.recycle_player).isNestedScrollingEnabled = false
        resources.getDimensionPixelSize(R.dimen.dp_3)
        // BaseQuickAdapter's OnItemClickListener reports which adapter the touched row belongs to,
        // which lets one listener work for both lists.
        requireView().findViewById<RecyclerView>(R.id.recycle_player).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapterBase: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapterBase, view, position)
                // The batting branch only handles clicks when the batting adapter is the one
                // currently installed; otherwise the bowling rows are used.
                if (adapter != null && adapterBase === adapter) {
                    // Only child views with these ids react; taps on any other child view fall
                    // through the when and do nothing.
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(activity, PlayerWagonWheelActivityKt::class.java)
                            // The row's wrapped item t supplies the player id and name; position
                            // indexes adapter.data, which holds header rows as well as player
                            // rows.
                            intent.putExtra("playerId", adapter!!.data[position].t.playerId)
                            intent.putExtra("playerName", adapter!!.data[position].t.playerName)
                            intent.putExtra("teamId", -1)
                            intent.putExtra("isBatsman", true)
                            // Ball type and innings come from the match detail stored by the last
                            // setData call, so the wagon wheel is filtered to the same match
                            // context as the list.
                            intent.putExtra("ball_type", upcomingMatchDetail.ballType)
                            intent.putExtra("match_inning", upcomingMatchDetail.matchInning)
                            startActivity(intent)
                        }

                        // Either the player image or the name opens the same mini profile; the two
                        // nulls are passed for the profile's remaining arguments.
                        R.id.ivPlayer, com.norvirex.zimbabwecricket.R.id.tvPlayerName -> {
                            Utils.openMiniProfile(
                                activity as AppCompatActivity,
                                adapter!!.data[position].t.playerId!!,
                                null,
                                null
                            )
                        }
                    }
                } else if (adapterBowling != null) {
                    // Reached whenever the clicked adapter is not the batting one and a bowling
                    // adapter has been installed.
                    when (view!!.id) {
                        R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                            val intent = Intent(activity, PlayerTypesOfWicketsActivityKt::class.java)
                            // The wicket-type data travels as a parcelable list, so the row item
                            // is cast to SuggestedBowlingOrderData to read its wk field.
                            intent.putParcelableArrayListExtra("filter_data_list", (adapterBowling!!.data[position].t as SuggestedBowlingOrderData).wk)
                            intent.putExtra("playerName", adapterBowling!!.data[position].t.playerName)
                            intent.putExtra("playerId", adapterBowling!!.data[position].t.playerId)
                            intent.putExtra("teamId", -1)
                            // isBatsman false tells the target screen it is showing bowling
                            // figures; unlike the batting intent, no ball type or innings is sent.
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }

                        R.id.ivPlayer, com.norvirex.zimbabwecricket.R.id.tvPlayerName -> {
                            Utils.openMiniProfile(
                                activity as AppCompatActivity,
                                adapterBowling!!.data[position].t.playerId!!,
                                null,
                                null
                            )
                        }
                    }
                }

            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Row clicks are ignored; only child views react
            }

        })
    }

    /**
     * Inflates the layout that holds recycle_player, the only view this fragment looks up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_suggested_batting_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached here because requireView only returns a view once onCreateView
        // has finished.
        setupRecyclerView()
    }

    /**
     * Suggested batting order
     */
    fun setData(
        teamA: TeamSuggestedBattingOrder?,
        titles: List<TitleBattingOrder>,
        teamId: Int,
        matchDetail: UpcomingMatchDetail,
        isActualBattignOrder: Boolean
    ) {
        // Cricket positions one to eleven each become a header row followed by that position's
        // players. When teamA is null, or a position's list is empty, a single placeholder row is
        // added instead. For example, two players at position one and none at position two give
        // header, player, player, header, placeholder. A null teamA gives 22 rows: eleven headers
        // and eleven placeholders.
        this.teamId = teamId
        this.upcomingMatchDetail = matchDetail
        playerList = ArrayList()
        // Reading titles[0] here also fails fast when titles is empty, before any row is built.
        Logger.d(titles[0].first)
        // The true flag marks a section header; header k takes its text from property k of entry
        // k, so titles needs at least eleven entries.
        playerList!!.add(SuggestedBattingSection(true, titles[0].first))
        // When teamA is non-null, each of its eleven position lists must be non-null too, because
        // every check asserts the list before testing it for emptiness.
        if (teamA != null && teamA.first!!.isNotEmpty()) {
            for (i in teamA.first!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.first!![i]))
            }
        } else {
            // The placeholder text tells the user whether the missing data is an actual or a
            // suggested order, depending on the caller's flag.
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            // An id of -1 marks the placeholder row, which holds only the message and no real
            // player.
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        // The same header, rows or placeholder pattern repeats for positions two to eleven, each
        // reading the matching property of teamA and of titles.
        playerList!!.add(SuggestedBattingSection(true, titles[1].second))
        if (teamA != null && teamA.second!!.isNotEmpty()) {
            for (i in teamA.second!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.second!![i]))
            }
        } else {
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        playerList!!.add(SuggestedBattingSection(true, titles[2].third))
        if (teamA != null && teamA.third!!.isNotEmpty()) {
            for (i in teamA.third!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.third!![i]))
            }
        }  else {
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        playerList!!.add(SuggestedBattingSection(true, titles[3].fourth))
        if (teamA != null && teamA.fourth!!.isNotEmpty()) {
            for (i in teamA.fourth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.fourth!![i]))
            }
        }  else {
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        playerList!!.add(SuggestedBattingSection(true, titles[4].fifth))
        if (teamA != null && teamA.fifth!!.isNotEmpty()) {
            for (i in teamA.fifth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.fifth!![i]))
            }
        }  else {
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        playerList!!.add(SuggestedBattingSection(true, titles[5].sixth))
        if (teamA != null && teamA.sixth!!.isNotEmpty()) {
            for (i in teamA.sixth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.sixth!![i]))
            }
        }  else {
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        playerList!!.add(SuggestedBattingSection(true, titles[6].seventh))
        if (teamA != null && teamA.seventh!!.isNotEmpty()) {
            for (i in teamA.seventh!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.seventh!![i]))
            }
        }  else {
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        playerList!!.add(SuggestedBattingSection(true, titles[7].eighth))
        if (teamA != null && teamA.eighth!!.isNotEmpty()) {
            for (i in teamA.eighth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.eighth!![i]))
            }
        }   else {
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        playerList!!.add(SuggestedBattingSection(true, titles[8].ninth))
        if (teamA != null && teamA.ninth!!.isNotEmpty()) {
            for (i in teamA.ninth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.ninth!![i]))
            }
        }   else {
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        playerList!!.add(SuggestedBattingSection(true, titles[9].tenth))
        if (teamA != null && teamA.tenth!!.isNotEmpty()) {
            for (i in teamA.tenth!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.tenth!![i]))
            }
        }   else {
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        // The eleventh position is the last section, and it reads titles[10], the highest index
        // this method needs.
        playerList!!.add(SuggestedBattingSection(true, titles[10].eleventh))
        if (teamA != null && teamA.eleventh!!.isNotEmpty()) {
            for (i in teamA.eleventh!!.indices) {
                playerList!!.add(SuggestedBattingSection(teamA.eleventh!![i]))
            }
        }   else {
            var message = if (isActualBattignOrder) {
                getString(R.string.no_actual_player_for_position)
            } else {
                getString(R.string.no_suggested_player_for_position)
            }
            val data = SuggestedPlayerData(-1, message)
            playerList!!.add(SuggestedBattingSection(data))
        }

        // raw_top_player is used for player rows and raw_suggested_batting_order_header for
        // section headers; activity!! makes this call fail if the fragment is detached.
        adapter =
            SuggestedBattingOrderAdaperKt(
                playerList!!,
                activity!!,
                R.layout.raw_top_player,
                R.layout.raw_suggested_batting_order_header
            )
        // Replacing the adapter drops any bowling list that was shown before, while adapterBowling
        // keeps its reference.
        requireView().findViewById<RecyclerView>(R.id.recycle_player).adapter = adapter
    }

    /**
     * Suggested bowling order
     */
    fun setDataBowlingData(bowlers: ArrayList<SuggestedBowlingSection>?) {
        // A null bowlers list fails at the !! assertion. The sections arrive already built, so
        // unlike setData no headers or placeholders are added here.
        adapterBowling =
            SuggestedBowlingOrderAdaperKt(
                bowlers!!,
                activity!!,
                R.layout.raw_top_player,
                R.layout.raw_suggested_batting_order_header
            )
        // Setting this adapter hides the batting list; later clicks go to the bowling branch
        // because the clicked adapter no longer matches adapter.
        requireView().findViewById<RecyclerView>(R.id.recycle_player).adapter = adapterBowling
    }
}
