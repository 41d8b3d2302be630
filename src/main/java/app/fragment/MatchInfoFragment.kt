/*
 * Renders one match's details from a JSON object that the host activity passes to populateMatch:
 * teams, tournament and round, format, toss, ground, ball type, officials, notes, scorer notes and
 * close-of-play entries. It also routes taps to the team, tournament, ground and insights screens.
 * The host must be ScoreBoardActivity, because several methods cast activity to it for live
 * status, official editing rights and filter clearing. Officials are kept in one shared list,
 * filled either from the match JSON or from a "create_official" API request that onStop cancels.
 * Most view updates check the nullable binding first, so calls that arrive after onDestroyView
 * leave the views alone.
 */
package app.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.MatchInfoBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.CloseOfPlayModel
import com.norvirex.norvirex.model.MatchNotesModel
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.onboarding.LoginActivity
import com.norvirex.norvirex.scorecard.CloseOfPlayAdapter
import com.norvirex.norvirex.scorecard.MatchNotesAdapter
import com.norvirex.norvirex.scorecard.MatchOfficialsAdapter
import com.norvirex.norvirex.scorecard.MatchTeamPlayerActivity
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.ScorerNotesAdapter
import com.norvirex.norvirex.scorecard.WriteReviewFromScorecardFragment
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.JsonArray
import com.tenbis.library.R as TenbisR
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils
import ads.AdListener
import ads.BannerAdLoader

/**
 * Shows match information inside [ScoreBoardActivity].
 */
class MatchInfoFragment : Fragment(), ReviewListener, View.OnClickListener {
    /**
     * Starts at -1, so loadOfficials (and reloadOfficials through it) returns without a request
     * until populateMatch stores a real id.
     */
    var matchId = -1
    /**
     * Shared by populateMatch and the loadOfficials callback, which both clear and refill it;
     * showMatchOfficials hands this same list to the adapter.
     */
    private val officials = ArrayList<MatchOfficials>()
    /**
     * Rebuilt by each showMatchOfficials call that has a non-empty list and null until then, which
     * is why the item click handlers check it before reading its data.
     */
    private var officialsAdapter: MatchOfficialsAdapter? = null

    private var binding: MatchInfoBinding? = null
    /**
     * Stays at 0 unless the match JSON has a tournament name; the tournament name tap and the
     * tournament insights tap act only when it is above 0.
     */
    private var tournamentId = 0
    var teamAId = 0
    var teamBId = 0
    /**
     * Starts at -1 and is replaced by "ground_id"; ground insights open only when it is above 0.
     */
    var groundId = -1
    var teamAName = ""
    var teamBName = ""
    private var groundName = ""
    private var tournamentName = ""

    override fun onSuccessfulReply() {
    }

    /**
     * Dispatches by view id. A team logo and its name open the same player list, with position 0
     * for team A and 1 for team B. Ids without a branch here are ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.imgTeamALogo, R.id.tvTeamAName -> {
                openTeamPlayers(0)
            }

            R.id.imgTeamBLogo, R.id.tvTeamBName -> {
                openTeamPlayers(1)
            }

            R.id.ivTeamAInsights -> {
                openVelriLin(teamAId)
            }

            R.id.ivTeamBInsights -> {
                openVelriLin(teamBId)
            }

            // The tournament's match list receives both this match's id and the tournament id, and
            // the activity transition is applied after the start.
            R.id.tvTournamentName -> {
                if (tournamentId > 0) {
                    val intent = Intent(activity, TournamentMatchesActivity::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("tournamentId", tournamentId)
                    startActivity(intent)
                    AppUtils.applyActivityTransition(activity, true)
                }
            }

            R.id.ivTournamentInsight -> {
                if (tournamentId > 0) {
                    openTournamentInsights()
                }
            }

            R.id.ivGroundInsight -> {
                if (groundId > 0) {
                    openGroundInsights()
                }
            }
        }
    }

    /**
     * Logged-out users get a toast and nothing opens. Pro users open the insights screen only when
     * isValidDevice is 1; otherwise an InsightsAlertFragment dialog is shown on the activity's
     * fragment manager. Non-pro users open the same screen directly with the same extras.
     */
    private fun openTournamentInsights() {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(requireActivity(), getString(R.string.please_login_msg))
            return
        }
        val loginUser = NorviRex.getInstance().currentUser
        if (loginUser.isPro == 1) {
            if (loginUser.isValidDevice == 1) {
                val intent = Intent(requireActivity(), TournamentInsightsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                intent.putExtra("title", tournamentName)
                intent.putExtra("pro_from_tag", "match_info_tab")
                startActivity(intent)
            } else {
                val fragmentManager = requireActivity().supportFragmentManager
                val newFragment = InsightsAlertFragment.newInstance()
                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                newFragment.isCancelable = true
                newFragment.show(fragmentManager, "fragment_alert")
            }
        } else {
            val intent = Intent(requireActivity(), TournamentInsightsActivityKt::class.java)
            intent.putExtra("tournament_id", tournamentId)
            intent.putExtra("title", tournamentName)
            intent.putExtra("pro_from_tag", "match_info_tab")
            startActivity(intent)
        }
    }

    /**
     * Uses the same login, pro and device checks as openTournamentInsights, with three
     * differences: the alert dialog goes on this fragment's child fragment manager, the source tag
     * is the fragment's simple class name, and an activity transition follows each start.
     */
    private fun openGroundInsights() {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(activity, getString(R.string.please_login_msg))
            return
        }

        val loginUser = NorviRex.getInstance().currentUser
        if (loginUser!!.isPro == 1) {
            if (loginUser.isValidDevice == 1) {
                val intent = Intent(activity, GroundInsightsActivityKt::class.java)
                intent.putExtra("extra_ground_id", groundId)
                intent.putExtra("extra_ground_name", groundName)
                intent.putExtra("pro_from_tag", MatchInfoFragment::class.java.simpleName)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            } else {
                val fragmentManager = childFragmentManager
                val newFragment = InsightsAlertFragment.newInstance()
                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                newFragment.isCancelable = true
                newFragment.show(fragmentManager, "fragment_alert")
            }
        } else {
            val intent = Intent(activity, GroundInsightsActivityKt::class.java)
            intent.putExtra("extra_ground_id", groundId)
            intent.putExtra("extra_ground_name", groundName)
            intent.putExtra("pro_from_tag", MatchInfoFragment::class.java.simpleName)
            startActivity(intent)
            AppUtils.applyActivityTransition(activity, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = MatchInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nested scrolling is turned off on each list so that all four lists scroll with the
        // enclosing scroll view instead of on their own.
        binding?.let { vb ->
            vb.rvMatchOfficials.layoutManager = LinearLayoutManager(activity)
            vb.rvMatchOfficials.isNestedScrollingEnabled = false
            vb.rvCloseOfPlay.layoutManager = LinearLayoutManager(activity)
            vb.rvCloseOfPlay.isNestedScrollingEnabled = false
            vb.rvMatchNotes.layoutManager = LinearLayoutManager(activity)
            vb.rvMatchNotes.isNestedScrollingEnabled = false
            vb.rvScorerNotes.layoutManager = LinearLayoutManager(activity)
            vb.rvScorerNotes.isNestedScrollingEnabled = false

            // All these views share onClick as their listener, and onClick picks the action by
            // view id.
            vb.imgTeamALogo.setOnClickListener(this)
            vb.tvTeamAName.setOnClickListener(this)
            vb.ivTeamAInsights.setOnClickListener(this)
            vb.imgTeamBLogo.setOnClickListener(this)
            vb.tvTeamBName.setOnClickListener(this)
            vb.ivTeamBInsights.setOnClickListener(this)
            vb.ivTournamentInsight.setOnClickListener(this)
            vb.ivGroundInsight.setOnClickListener(this)

            vb.tvGround.setOnClickListener(this)
            vb.tvTournamentName.setOnClickListener(this)

            // The insights section shows only when three things hold: the app config exists, it
            // has the pro-and-insights feature, and a logged-in user has isPro 1. In every other
            // case the section is gone. populateMatch can still hide it later for excluded match
            // types.
            if (NorviRex.getInstance().yourAppConfig != null && NorviRex.getInstance().yourAppConfig.isProAndInsightsFeature) {
                if (NorviRex.getInstance().isLoggedOut || NorviRex.getInstance().currentUser.isPro != 1) {
                    vb.layInsights.visibility = View.GONE
                    vb.tvInsights.visibility = View.GONE
                } else {
                    vb.layInsights.visibility = View.VISIBLE
                    vb.tvInsights.visibility = View.VISIBLE
                }
            } else {
                vb.layInsights.visibility = View.GONE
                vb.tvInsights.visibility = View.GONE
            }

            // initial state and insights view setup
            setLoadingState(true)
            // setupInsightsViews reads the login state and ScoreBoardActivity.isLive once, here.
            // Its message and button text therefore stay as set until the view is recreated,
            // although its click handler checks login again at tap time.
            setupInsightsViews()

        }
    }


    /**
     * Opens team insights for the given team id, which is passed as a String extra "teamId".
     * Logged-out users only get a toast, and pro users on an invalid device get the
     * InsightsAlertFragment dialog instead. Everyone else opens the screen directly.
     */
    private fun openVelriLin(teamId: Int) {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(requireActivity(), getString(R.string.please_login_msg))
            return
        }
        val loginUser = NorviRex.getInstance().currentUser
        if (loginUser.isPro == 1) {
            if (loginUser.isValidDevice == 1) {
                val intent = Intent(requireActivity(), TeamInsighsActivity::class.java)
                intent.putExtra("pro_from_tag", "match_info_tab")
                intent.putExtra("teamId", teamId.toString())
                startActivity(intent)

            } else {
                val fragmentManager = requireActivity().supportFragmentManager
                val newFragment = InsightsAlertFragment.newInstance()
                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                newFragment.isCancelable = true
                newFragment.show(fragmentManager, "fragment_alert")
            }
        } else {
            val intent = Intent(requireActivity(), TeamInsighsActivity::class.java)
            intent.putExtra("pro_from_tag", "match_info_tab")
            intent.putExtra("teamId", teamId.toString())
            startActivity(intent)
        }
    }

    /**
     * position is 0 for team A and 1 for team B, as passed by onClick; both team names and the
     * match id go along with it.
     */
    private fun openTeamPlayers(position: Int) {
        val intent = Intent(activity, MatchTeamPlayerActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("team_A", teamAName)
        intent.putExtra("team_B", teamBName)
        intent.putExtra("position", position)
        requireActivity().startActivity(intent)
    }

    /**
     * A null array yields no items and hides the section. Each element is wrapped as a
     * CloseOfPlayModel; if a JSONException escapes, it is printed and the items added before it
     * are still shown.
     */
    private fun showCloseOfPlay(jsonArray: JSONArray?) {
        val data = ArrayList<CloseOfPlayModel>()


        try {
            if (jsonArray != null) {
                val len = jsonArray.length()
                for (j in 0 until len) {
                    data.add(CloseOfPlayModel(jsonArray.optJSONObject(j)))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // A fresh adapter is created on each call and replaces any earlier one on the list.
        if (data.size > 0) {
            binding?.layCloseOfPlay?.visibility = View.VISIBLE
            val notesAdapter =
                CloseOfPlayAdapter(R.layout.raw_match_notes, data, activity)
            binding?.rvCloseOfPlay?.adapter = notesAdapter
        } else {
            binding?.layCloseOfPlay?.visibility = View.GONE
        }
    }

    /**
     * The entry point the host calls with the match JSON; isVisible, together with "type", only
     * decides where the officials come from. The method first starts the ad banner and reveals the
     * content. It then stores the ids and names that the click handlers and note titles need
     * before touching any views, so those fields are set even when the binding is already gone.
     */
    fun populateMatch(jsonObject: JSONObject, isVisible: Boolean) {
        loadAdBanner()

        setLoadingState(false)
        matchId = jsonObject.optInt("match_id")
        // Both "team_a" and "team_b" are read without a null check, so the JSON must contain them.
        val teamA = jsonObject.optJSONObject("team_a")
        val teamB = jsonObject.optJSONObject("team_b")
        teamAName = teamA.optString("name")
        teamBName = teamB.optString("name")

        teamAId = teamA.optInt("id")
        teamBId = teamB.optInt("id")

        // The view work below runs only while the binding exists. An empty logo string shows the
        // placeholder drawable instead of loading an image.
        binding?.let { vb ->
            if (AppUtils.isEmptyString(teamA.optString("logo"))) {
                vb.imgTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImage(
                    activity, teamA.optString("logo"), vb.imgTeamALogo, true, true, -1,
                    false, null, "s", "team_logo/"
                )
            }
            vb.tvTeamAName.text = teamA.optString("name")

            // The home marker is only ever made visible here and never hidden, so the other side
            // keeps its layout default.
            if (teamA.optInt("is_home_team") == 1) {
                vb.ivHomeTeamA.visibility = View.VISIBLE
            }

            //set team B image
            if (AppUtils.isEmptyString(teamB.optString("logo"))) {
                vb.imgTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImage(
                    activity, teamB.optString("logo"), vb.imgTeamBLogo,
                    true, true, -1, false, null,
                    "s", "team_logo/"
                )
            }
            vb.tvTeamBName.text = teamB.optString("name")

            if (teamB.optInt("is_home_team") == 1) {
                vb.ivHomeTeamB.visibility = View.VISIBLE
            }
            //set tournament and round and overs
            val tournamentRoundName = jsonObject.optString("tournament_round_name")
            // The round text is only used when there is a tournament name.
            var round =
                tournamentRoundName.trim()

            tournamentName = jsonObject.optString("tournament_name").trim()

            //Individual Exhibition Match
            if (!(AppUtils.isEmptyString(tournamentName))) {
                // An empty round shows "-". Otherwise a leading space is added and then trimmed
                // off on the next line, so "Quarter Final" displays unchanged. Without a
                // tournament name, the round row is hidden and the match is labelled as
                // individual.
                round = if (AppUtils.isEmptyString(round)) {
                    "-"
                } else {
                    " $round"
                }
                vb.tvMatchRound.text =
                    round.trim()
                vb.tvTournamentName.text = tournamentName
                AppUtils.setTypeface(
                    activity,
                    vb.tvTournamentName,
                    getString(TenbisR.string.font_sourcesans_pro_semibold)
                )
                activity?.let {
                    vb.tvTournamentName.setTextColor(ContextCompat.getColor(it, TenbisR.color.win_team))
                }
                // Set only in the tournament branch, so a match without a tournament name keeps
                // the previous tournamentId (0 on the first load).
                tournamentId = jsonObject.optInt("tournament_id")
            } else {
                vb.tvTournamentName.text = getString(R.string.individual_match)
                vb.lnrRound.visibility = View.GONE
            }

            // Two innings without a super over show the two-innings label and hide the overs row.
            // Every other case, including a super over with "match_inning" 2, shows "overs" and
            // the trimmed "match_type".
            val matchInnings = jsonObject.optInt("match_inning")
            if (matchInnings == 2 && 0 == jsonObject.optInt("is_super_over")) {
                vb.tvMatchType.text = getString(R.string.two_inning)
                vb.lnrOvers.visibility = View.GONE
            } else {
                vb.tvOvers.text = jsonObject.optString("overs")
                vb.tvMatchType.text = jsonObject.optString("match_type").trim()
            }

            //Hide insights for these match types
            if (AppUtils.isTestMatch(
                    jsonObject.optString("match_type")
                ) || AppUtils.isInsightsDisabledMatchType(jsonObject.optString("match_type"))
            ) {
                // Test matches and the types AppUtils marks as insights-disabled hide the insights
                // section, even if onViewCreated showed it; test matches also lose the overs row.
                vb.layInsights.visibility = View.GONE
                vb.tvInsights.visibility = View.GONE
                if (AppUtils.isTestMatch(
                        jsonObject.optString("match_type")
                    )
                ) {
                    vb.lnrOvers.visibility = View.GONE

                }
            }
            // A non-empty category name overrides whichever match type text was set above.
            if (jsonObject.optString("match_category_name").isNotEmpty()) {
                vb.tvMatchType.text = jsonObject.optString("match_category_name").trim()
            }

            // bind date
            vb.tvDateTime.text = AppUtils.formatDate(
                jsonObject.optString("start_datetime"),
                "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa"
            )
            // Only the literal "Toss:" text is removed, so "Toss: X won and chose to bat" becomes
            // "X won and chose to bat".
            vb.tvTossDetails.text = jsonObject.optString("toss_details")
                .replace("Toss:", "")
                .trim()
            // groundId and groundName feed openGroundInsights; the ground label joins the ground
            // name and "city_name" with ", ".
            groundId = jsonObject.optInt("ground_id")
            groundName = jsonObject.optString("ground_name")
            vb.tvGround.text = jsonObject.optString("ground_name") +
                    ", " + jsonObject.optString("city_name")

            activity?.let {
                vb.tvGround.setTextColor(ContextCompat.getColor(it, TenbisR.color.win_team))
            }
            AppUtils.setTypeface(
                activity,
                vb.tvGround,
                getString(TenbisR.string.font_sourcesans_pro_semibold)
            )
            vb.tvBallType.text = jsonObject.optString("ball_type")

            // A match with "type" 1 that is not currently visible fetches its officials from the
            // API; otherwise they come from "match_official". A missing or empty array leaves the
            // current list and adapter as they were.
            if (jsonObject.optInt("type") == 1 && !isVisible) {
                loadOfficials(jsonObject.optInt("match_id"))
            } else {
                val officialList = jsonObject.optJSONArray("match_official")
                if (officialList != null) {
                    if (officialList.length() > 0) {
                        officials.clear()
                        for (i in 0 until officialList.length()) {
                            val official = MatchOfficials(officialList.optJSONObject(i))

                            // Officials replace the current list, as loadOfficials does.
                            official.let { it1 -> officials.add(it1) }
                        }
                        showMatchOfficials()
                    }
                }
            }

            // Notes are grouped before display. With "match_inning" 1 they are grouped by team and
            // titled with the team's name; with 2 they are grouped by day and titled "Day N".
            // Notes in the same group are joined with "<br/> <hr>". Any other "match_inning" value
            // adds no notes, so the section is hidden.
            val notes = ArrayList<MatchNotesModel>()
            val noteList = jsonObject.optJSONArray("match_notes")
            // A response without "match_notes" has no notes, like scorer notes below.
            for (i in 0 until (noteList?.length() ?: 0)) {
                val obj = MatchNotesModel(noteList.optJSONObject(i))
                notes.add(obj)
            }
            // Worked trace for "match_inning" 1 with teamAId 5 and note teamIds 5, 7, 5. The first
            // note is added with the title teamAName. The second matches no group and is added
            // with the title teamBName. The third is appended to the first, giving one team-A
            // entry holding two notes and one team-B entry.
            val modifyNotes = ArrayList<MatchNotesModel>()
            for (i in 0 until notes.size) {
                var note = notes[i]
                var setNote = false
                var isDayNote = false
                // The first note always starts a group. Each later note scans the groups in order
                // and merges into the first one with the same team (or day).
                if (modifyNotes.size != 0) {
                    for (j in 0 until modifyNotes.size) {
                        var objNote = modifyNotes[j]
                        if (jsonObject.optInt("match_inning") == 1) {
                            if (objNote.teamId == note.teamId) {
                                // Any team id other than teamAId gets the title teamBName,
                                // including ids that match neither team.
                                objNote.matchNoteTitle =
                                    if (objNote.teamId == teamAId) {
                                        teamAName
                                    } else {
                                        teamBName
                                    }
                                // The group's first note object is changed in place, so the merged
                                // text and title live on that parsed note.
                                objNote.matchNote =
                                    objNote.matchNote + "<br/> <hr>" + note.matchNote
                                modifyNotes[j] = objNote
                                setNote = true
                                break
                            }
                        } else {
                            if (objNote.day == note.day) {
                                objNote.matchNoteTitle = "Day " + objNote.day
                                objNote.matchNote =
                                    objNote.matchNote + "<br/> <hr>" + note.matchNote
                                modifyNotes[j] = objNote
                                setNote = true
                                isDayNote = true
                                break
                            }
                        }
                    }
                    // A note starts a new group only when no existing group matched. The two
                    // checks never both apply, because each needs a different "match_inning"
                    // value.
                    if (!setNote && jsonObject.optInt("match_inning") == 1) {
                        note.matchNoteTitle =
                            if (note.teamId == teamAId) teamAName else teamBName
                        modifyNotes.add(note)
                    }
                    if (!isDayNote && jsonObject.optInt("match_inning") == 2) {
                        note.matchNoteTitle = "Day " + note.day
                        modifyNotes.add(note)
                    }
                } else {
                    if (jsonObject.optInt("match_inning") == 1) {
                        note.matchNoteTitle =
                            if (note.teamId == teamAId) teamAName else teamBName
                        modifyNotes.add(note)
                    }
                    if (jsonObject.optInt("match_inning") == 2) {
                        note.matchNoteTitle = "Day " + note.day
                        modifyNotes.add(note)
                    }
                }
            }
            showMatchNotes(modifyNotes)

            // A missing "scorer_notes" array gives an empty list, which hides the scorer notes
            // section. Scorer notes are shown as given, without grouping.
            val scorernotes = ArrayList<MatchNotesModel>()
            val scorerNoteList = jsonObject.optJSONArray("scorer_notes")
            if (scorerNoteList != null) {
                for (i in 0 until scorerNoteList.length()) {
                    val obj = MatchNotesModel(scorerNoteList.optJSONObject(i))
                    scorernotes.add(obj)
                }
            }

            showScorerNotes(scorernotes)

            // Show close of play notes
            showCloseOfPlay(jsonObject.optJSONArray("match_close_of_play"))

            if ("1".equals("0", ignoreCase = true)) {
                binding?.layMatchId?.visibility = View.VISIBLE
                binding?.tvMatchId?.text = jsonObject.optInt("match_id").toString()
            }

            //If app config having insights then show insigts button
            if (NorviRex.getInstance().yourAppConfig != null) {
                // The team, tournament and ground insight icons appear only when the config flag
                // is 1 and a logged-in user has isPro 1; the tournament icon also needs a
                // tournament id above 0. Nothing here hides them again, so a later call does not
                // remove them.
                val hasInsights = NorviRex.getInstance().yourAppConfig.isHavingInsights
                if (hasInsights != null && hasInsights == 1) {
                    if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
                        vb.ivTeamAInsights.visibility = View.VISIBLE
                        vb.ivTeamBInsights.visibility = View.VISIBLE
                        if (tournamentId > 0) {
                            vb.ivTournamentInsight.visibility = View.VISIBLE
                        }
                        vb.ivGroundInsight.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * Each non-empty call sets a new adapter, and an empty list hides the notes section.
     */
    private fun showMatchNotes(notes: java.util.ArrayList<MatchNotesModel>) {
        if (notes.size > 0) {
            binding?.layMatchNotes?.visibility = View.VISIBLE
            val notesAdapter =
                MatchNotesAdapter(R.layout.raw_match_notes, notes, activity)
            binding?.rvMatchNotes?.adapter = notesAdapter
        } else {
            binding?.layMatchNotes?.visibility = View.GONE
        }
    }

    /**
     * Public so the host can redraw the officials. An empty list hides the section. Otherwise a
     * new adapter is created over the shared list, with its editability read from
     * ScoreBoardActivity.canEditOfficials, so the host must be that activity.
     */
    fun showMatchOfficials() {
        if (officials.size > 0) {
            binding?.layMatchOfficial?.visibility = View.VISIBLE
            officialsAdapter = MatchOfficialsAdapter(R.layout.raw_match_official, officials, activity)
            officialsAdapter!!.isEditable = (activity as ScoreBoardActivity).canEditOfficials
            binding?.rvMatchOfficials?.adapter = officialsAdapter
        } else {
            binding?.layMatchOfficial?.visibility = View.GONE
        }
    }

    /**
     * Uses the same visibility rule as showMatchNotes, but with ScorerNotesAdapter.
     */
    private fun showScorerNotes(notes: ArrayList<MatchNotesModel>) {
        if (notes.size > 0) {
            binding?.layScorerNotes?.visibility = View.VISIBLE
            val notesAdapter =
                ScorerNotesAdapter(R.layout.raw_match_notes, notes, activity)
            binding?.rvScorerNotes?.adapter = notesAdapter
        } else {
            binding?.layScorerNotes?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets later callbacks and host calls see null and skip their view
        // work instead of touching a destroyed view.
        binding = null
    }

    override fun onStop() {
        // Cancels by the same "create_official" tag that loadOfficials enqueues with, so an
        // officials request still in flight is dropped when the fragment stops.
        ApiClient.cancel("create_official")
        super.onStop()
    }

    /**
     * Negative ids, including the initial -1, send no request. When a reply arrives, the callback
     * does nothing if the fragment is no longer added. For an error response it only logs, leaving
     * the current officials in place.
     */
    private fun loadOfficials(matchId: Int) {
        if (matchId < 0) {
            return
        }
        ApiClient.enqueue(
            "create_official",
            NorviRex.apiService.getMatchOfficial(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.debug("err $err")
                        return
                    }

                    // The data is taken as a Gson JsonArray and reparsed from its string form into
                    // an org.json JSONArray, because MatchOfficials is built from JSONObject
                    // elements.
                    val json = baseResponse!!.data as JsonArray
                    Logger.debug("JSON $json")
                    try {

                        // The list is cleared before parsing so a reload replaces the officials;
                        // showMatchOfficials runs either way, so an empty array hides the section.
                        officials.clear()

                        val data = JSONArray(json.toString())
                        if (data.length() > 0) {
                            for (j in 0 until data.length()) {
                                // This local name shadows the field, which is why the add goes
                                // through this@MatchInfoFragment.
                                val officials = MatchOfficials(data.optJSONObject(j))
                                this@MatchInfoFragment.officials.add(officials)
                            }
                        }
                        showMatchOfficials()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Uses the matchId stored by populateMatch and does nothing while the fragment is detached.
     */
    fun reloadOfficials() {
        if (isAdded) {
            loadOfficials(matchId)
        }
    }

    // Guest/Pro user insights view setup
    private fun setupInsightsViews() {
        // Logged-out users see the guest message and a "let's start" button with no icon.
        // Logged-in users see a live or post-match message, chosen by ScoreBoardActivity.isLive,
        // and a button with the insight icon.
        val vb = binding ?: return

        if (NorviRex.getInstance().isLoggedOut) {
            vb.tvInsightsMessage.text = getString(R.string.guest_info_match_title)
            vb.btnViewInsights.text = getString(R.string.lets_start)
            vb.btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        } else {
            val activity = activity as ScoreBoardActivity

            vb.tvInsightsMessage.text = if (activity.isLive)
                getString(R.string.nalyse_in_depth_with) else getString(R.string.what_went_right_wrong)
            vb.btnViewInsights.text = getString(R.string.view_insights)
            vb.btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0)
        }

        // Login state is checked again at tap time. A logged-out tap opens LoginActivity and logs
        // "lets_start_button_click", and any exception from the tracker is printed rather than
        // thrown. A logged-in tap asks the host to switch to its live or analysis insights state.
        vb.btnViewInsights.setOnClickListener {
            if (NorviRex.getInstance().isLoggedOut) {
                startActivity(Intent(activity, LoginActivity::class.java))
                AppUtils.applyActivityTransition(activity, true)
                try {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("lets_start_button_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (activity != null) {
                val activity = activity as ScoreBoardActivity
                if (activity.isLive) activity.updateLiveStatus("LIVE_MATCH_INSIGHTS") else activity.updateLiveStatus(
                    "ANALYSYS_MATCH_INSIGHTS"
                )
            }
        }

        // Registered once on the officials list; it reads officialsAdapter at tap time, so it
        // works with whichever adapter showMatchOfficials set last.
        vb.rvMatchOfficials.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (officialsAdapter == null || officialsAdapter!!.data.size <= 0 || position < 0) return
                if (activity == null) return

                Logger.log((officialsAdapter!!.data[position] as MatchOfficials).matchServiceId)
                // An official with a non-zero serviceId opens that service profile, passed as
                // "ecosystemId", and the handler stops there.
                if (!AppUtils.isEmptyString(officialsAdapter!!.data[position].serviceId.toString())) {
                    if (officialsAdapter!!.data[position].serviceId != 0) {
                        val intent = Intent(activity, ServicesProfileActivity::class.java)
                        intent.putExtra("ecosystemId", officialsAdapter!!.data[position].serviceId)
                        startActivity(intent)
                        return
                    }
                }

                if ("1".equals("0", ignoreCase = true)) {
                    val onClickListener =
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            if (which == DialogInterface.BUTTON_POSITIVE) dialog.dismiss()
                        }

                    if ((officialsAdapter!!.data[position] as MatchOfficials).matchServiceId == 6) {
                        AppUtils.showAlertDialog(
                            activity!!,
                            getString(R.string.match_officials),
                            getString(
                                R.string.msg_no_service_profile_referee,
                                officialsAdapter!!.data[position].name
                            ),
                            "OK",
                            "",
                            onClickListener,
                            true
                        )
                    } else {
                        AppUtils.showAlertDialog(
                            activity!!,
                            getString(R.string.match_officials),
                            getString(
                                R.string.msg_no_service_profile,
                                officialsAdapter!!.data[position].name,
                                officialsAdapter!!.data[position].name
                            ),
                            "OK",
                            "",
                            onClickListener,
                            true
                        )
                    }
                }
            }

            // Only taps on the rate view react. A logged-in user gets
            // WriteReviewFromScorecardFragment for the tapped official, marked as an edit when
            // that official already has a userRatingId above 0. A logged-out user gets a toast.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                if (officialsAdapter == null || officialsAdapter!!.data.size <= 0 || position < 0) return

                when (view?.id) {
                    R.id.tvRate -> {
                        if (!NorviRex.getInstance().isLoggedOut) {
                            val popupData = officialsAdapter!!.data[position]
                            val userRatingDialogFragment =
                                WriteReviewFromScorecardFragment.newInstance("")
                            val args = Bundle()
                            args.putParcelable("extra_popup_data", popupData)
                            args.putString("dialog_title", getString(R.string.rate_and_review))
                            args.putInt("match_id", matchId)
                            args.putBoolean("is_tournament_edit", (popupData?.userRatingId ?: 0) > 0)
                            userRatingDialogFragment.arguments = args
                            userRatingDialogFragment.isCancelable = false
                            // This fragment is set as the dialog's target fragment; it implements
                            // ReviewListener, whose onSuccessfulReview here reloads the officials.
                            userRatingDialogFragment.setTargetFragment(this@MatchInfoFragment, 0)
                            userRatingDialogFragment.show(
                                activity!!.supportFragmentManager,
                                "fragment_alert"
                            )

                        } else {
                            activity?.let { ToastUtils.showToast(it, resources.getString(R.string.please_login_msg)) }
                            return
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns null until showMatchOfficials has run with a non-empty list.
     */
    fun getOfficialsAdapter(): MatchOfficialsAdapter? = officialsAdapter

    /**
     * Runs at the start of every populateMatch. The ad row is hidden first. A banner is requested
     * only when the rewarded-ad check passes, ad settings exist and the match-info banner flag is
     * 1. On a successful load the remove-ads text is hidden if the fragment is still added, and a
     * failure does nothing.
     */
    private fun loadAdBanner() {

        val vb = binding ?: return
        vb.viewAdMiddle.lnrAdView.visibility = View.GONE
        var bannerAdLoader: BannerAdLoader
        if (ToastUtils.isRewardedAdEnabled(requireActivity()) && NorviRex.getInstance().appAdsSettings != null) {
            val admobBanner = NorviRex.getInstance().appAdsSettings.admobBannerMatchInfo
            if (admobBanner != null && admobBanner == 1) {
                bannerAdLoader = BannerAdLoader(activity, vb.viewAdMiddle.tvRemoveAds, "REMOVE_ADS_MATCH_INFO")
                bannerAdLoader.loadBanner(activity,
                    vb.viewAdMiddle.lnrAdView,
                    vb.viewAdMiddle.lnrAdHolder,
                    vb.viewAdMiddle.bannerView,
                    getString(R.string.admob_banner_summary_middle),
                    object : AdListener {
                        override fun onAdLoaded() {
                            if (isAdded) vb.viewAdMiddle.tvRemoveAds.visibility = View.GONE
                        }

                        override fun onAdFailed() {}
                    })
            }
        }
    }

    /**
     * true hides the content and shows the error panel with the something_wrong text and no
     * progress bar; false shows the content and hides the panel. onViewCreated passes true and
     * populateMatch passes false.
     */
    private fun setLoadingState(isLoading: Boolean) {
        val vb = binding ?: return
        if (isLoading) {
            vb.nestedScrollView.visibility = View.GONE
            vb.relError.visibility = View.VISIBLE
            vb.progressBar.visibility = View.GONE
            vb.txtError.visibility = View.VISIBLE
            vb.txtError.text = getString(R.string.something_wrong)
        } else {
            vb.nestedScrollView.visibility = View.VISIBLE
            vb.relError.visibility = View.GONE
        }
    }

    /**
     * Sets 58 dp of bottom padding on the scroll view and zero on the other sides. It does nothing
     * when the fragment is detached or the view is gone.
     */
    fun applyBottomPadding() {
        if (!isAdded || binding?.nestedScrollView == null) return
        binding?.nestedScrollView?.setPadding(
            0,
            0,
            0,
            AppUtils.dpToPx(activity, 58)
        )
    }

    /**
     * After a review, the officials are fetched again and the host's commentary filter is cleared;
     * both steps need the fragment to be attached.
     */
    override fun onSuccessfulReview() {
        if (isAdded && activity != null) {
            reloadOfficials()
            (activity as ScoreBoardActivity).clearCommentaryFilter()
        }
    }

    /**
     * Refreshes the existing adapter's editability from the host's canEditOfficials and redraws it
     * without a new request. Nothing happens before the first adapter exists or while the fragment
     * is detached.
     */
    fun notifyOfficialsChanged() {
        val adapter = officialsAdapter ?: return
        if (!isAdded || activity == null) return

        adapter.isEditable = (activity as ScoreBoardActivity).canEditOfficials
        adapter.notifyDataSetChanged()
    }
}
