/*
 * Shows a bottom sheet that loads a team and its players and lets the signed-in user join that
 * team or open its profile. The view setup reads the team id and a timestamp from the fragment
 * arguments, wires the join button and starts the team load, whose callback fills the shared
 * fields team, captain, players and isAlreadyJoined before calling updateViews. The join button
 * reads isAlreadyJoined at click time. It either opens the team profile or sends a join request
 * carrying the team id and timestamp. Navigation happens only when the host activity is a
 * NewsFeedActivity.
 */
package com.norvirex.norvirex.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import androidx.fragment.app.FragmentManager
import kotlinx.android.synthetic.main.team_invitaion_bottom_sheet_dialog.view.*

//Receive team join request fragment
class TeamInvitationViaLinkBottomSheetFragmentKt : BottomSheetDialogFragment() {


    // Stays 0 when no arguments are set, and that value is still sent in the team load request.
    var teamId = 0
    private var captain: Player? = null
    var selectionAdapter: PlayerSelectionAdapter? = null
    // Sent as link_datetime in the join request; getLong yields 0 when the argument key is absent.
    var timeStamp: Long? = null
    private var players = ArrayList<Player>()
    var team: Team? = null
    // Only ever set to true within this class, so once the current user is found among the players
    // it stays true for the life of the fragment.
    var isAlreadyJoined: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.team_invitaion_bottom_sheet_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }





    // Commits with commitAllowingStateLoss so showing after the activity has saved its state does
    // not throw, at the cost of the add being lost if the activity is later restored.
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this,tag)
        ft.commitAllowingStateLoss()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    // Sends team_id and link_datetime to the join endpoint; on error it shows the message and
    // dismisses, and on success it opens the team profile.
    fun addPlayersToTeam() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("link_datetime", timeStamp)
        jsonObject.addProperty("team_id", teamId)

        Logger.d("Add player in team request $jsonObject")
        val progressDialog = Utils.showProgress(activity, true)
        val apiCall = NorviRex.apiService.joinToTeam(Utils.udid(activity), NorviRex.getInstance().accessToken2, jsonObject)
        ApiCallManager.enqueue("add_player_to_team", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Hidden before either branch, so the progress dialog closes on both error and
                // success.
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("err $err")
                    activity.showBottomErrorBar(err.message)
                    dialog?.dismiss()
                    return
                }
                val json = response!!.data
                // The response data is only logged; nothing from it is used afterwards.
                Logger.d("JSON ${json as JsonObject}")

                try {
                    if (activity != null && activity is NewsFeedActivity) {
                        (activity as NewsFeedActivity).gotoTeamProfileScreen(team)
                        dialog?.dismiss()

                        try {
                            // Wrapped separately so a tracking failure cannot affect navigation or
                            // dismissal, which have already happened.
                            AnalyticsTracker.getInstance(activity).logEvent("join_team_via_link")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun setupViews() {
        if (arguments != null) {
            // Arguments are read before loadTeamPlayers runs, because that request uses teamId.
            teamId = arguments!!.getInt("teamId")
            timeStamp = arguments!!.getLong("extra_time_stamp")
        }

        view!!.recycleMembers.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // A tap before the load completes sees isAlreadyJoined as false and therefore sends a join
        // request.
        view!!.btnJoinTeam.setOnClickListener {
            if (isAlreadyJoined) {
                if (activity != null && activity is NewsFeedActivity) {
                    (activity as NewsFeedActivity).gotoTeamProfileScreen(team)
                    dialog?.dismiss()
                }
            } else {
                addPlayersToTeam()
            }
        }
        loadTeamPlayers()
    }


    //load team and its players
    fun loadTeamPlayers() {
        val progressDialog = Utils.showProgress(activity, true)
        val apiCall = NorviRex.apiService.getTeamWithPlayer(Utils.udid(activity), NorviRex.getInstance().accessToken2, teamId.toString(), 100)
        ApiCallManager.enqueue("get_team_player", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // Returns before touching the progress dialog or any views when the fragment is no
                // longer attached.
                if (!isAdded)
                    return
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                val json = response!!.jsonObject
                Logger.d("JSON $json")
                try {
                    team = Team(json)
                    val jsonPlayers = json.optJSONArray("players")

                    // A fresh list is created on each load so players from an earlier response are
                    // not kept.
                    players = ArrayList()
                    val currentPlayerId = NorviRex.getInstance().currentUser.userId

                    // A missing players array gives zero iterations, which leads to the no-member
                    // branch in updateViews. If several players have is_captain equal to 1, the
                    // last one becomes the captain.
                    for (i in 0 until (jsonPlayers?.length() ?: 0)) {
                        val jsonPlayer = jsonPlayers.getJSONObject(i)
                        val player = Player(jsonPlayer, false)
                        val isCaptain = jsonPlayer.optInt("is_captain")
                        if (isCaptain == 1)
                            captain = player
                        // The guard keeps an earlier match from being overwritten by later
                        // non-matching players. For example, if the user is the second of three
                        // players, the flag stays true after the third.
                        if (!isAlreadyJoined)
                            isAlreadyJoined = currentPlayerId == player.pkPlayerId
                        players.add(player)
                    }
                    updateViews()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun updateViews() {

        // Also guards direct callers, since every line below dereferences view.
        if (!isAdded)
            return

        if (captain != null) {
            view!!.tvCaptainName.text = getString(R.string.team_captain_name, captain?.name)
        } else {
            view!!.tvCaptainName.text = ""
        }


        view!!.tvTeamName.text = team?.name
        Utils.setImageFromUrl(context, team?.teamLogoUrl, view!!.imgTeam, true, true, -1, false, null, "m",
                "team_logo/")


        // With 4 players and the user not among them, the title is formatted with "4" and the
        // button keeps its layout text. When the user is a member, the button is relabelled to go
        // to the team.
        if (players.size > 0) {
            if (isAlreadyJoined) {
                view!!.tvMemberTitle.text = getString(R.string.already_team_member)
                view!!.btnJoinTeam.text = getString(R.string.btn_go_to_team)
            } else {
                view!!.tvMemberTitle.text = getString(R.string.team_member_title, players.size.toString())
            }
            selectionAdapter = PlayerSelectionAdapter(activity, R.layout.raw_invite_team_player, players, false)
            view!!.recycleMembers.adapter = selectionAdapter
        } else {
            view!!.tvMemberTitle.text = getString(R.string.no_team_member)
            // Hides the empty member list instead of attaching an adapter.
            view!!.recycleMembers.visibility = View.GONE
        }

    }


    companion object {
        /**
         * Creates the fragment without arguments. The caller must set teamId and extra_time_stamp,
         * otherwise teamId stays 0.
         */
        fun newInstance(): TeamInvitationViaLinkBottomSheetFragmentKt {
            return TeamInvitationViaLinkBottomSheetFragmentKt()
        }
    }

}
