/*
 * Shows the match-information tab of a scorecard: teams, tournament and round, match type and
 * overs, start time, toss, ground, ball type, match officials, match notes, scorer notes and
 * close-of-play entries. The view starts in the error state until the host calls setInfoDetails
 * with a match JSON object. That call fills the views, stores matchId, groundId, groundName and
 * the team names, and takes officials either from the API or from the payload. Click handlers
 * later read those stored fields to open team players, tournament matches, ground insights,
 * service profiles or a review dialog. After a successful review, this fragment reloads the
 * officials and asks the host ScoreBoardActivity, to which the activity is cast in several places,
 * to refresh its rating option.
 */
package com.norvirex.norvirex.scorecard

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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.onboarding.LoginActivity
import com.norvirex.norvirex.model.CloseOfPlayModel
import com.norvirex.norvirex.model.MatchNotesModel
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_match_info.*

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ReviewListener so that the review dialog opened from an official's rate button can
 * call back into this fragment through onSuccessfulReview.
 */
class MatchInfoFragmentKt : Fragment(), ReviewListener {

    /**
     * Stays null until showMatchOfficials finds at least one official, and is replaced by a new
     * adapter on every later call; both click handlers and updateMatchOfficialRatingRights return
     * early while it is null.
     */
    var matchOfficialAdapterKt: MatchOfficialsAdapter? = null
    /**
     * One list shared by the API path and the payload path; each adapter built in
     * showMatchOfficials wraps this same instance.
     */
    private val matchOfficials = ArrayList<MatchOfficials>()
    /**
     * -1 until setInfoDetails runs, and loadMatchOfficials returns at once for any negative id;
     * after that it holds optInt("match_id"), which is 0 when the key is missing.
     */
    var matchId: Int = -1
    /**
     * onGroundClick opens insights only when this is above 0, so the initial -1 or a missing
     * ground_id (0) disables the ground tap.
     */
    var groundId: Int = -1
    /**
     * Team names are filled by setInfoDetails, passed to MatchTeamPlayerActivity and used as
     * match-note titles in single-inning matches.
     */
    var teamA = ""
    var groundName = ""
    var teamB = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_match_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the four lists gets a vertical LinearLayoutManager and has nested scrolling
        // disabled, leaving scrolling to the enclosing nestedScrollView.
        rvMatchOfficials.layoutManager = LinearLayoutManager(activity)
        rvMatchOfficials.isNestedScrollingEnabled = false

        rvCloseOfPlay.layoutManager = LinearLayoutManager(activity)
        rvCloseOfPlay.isNestedScrollingEnabled = false

        rvMatchNotes.layoutManager = LinearLayoutManager(activity)
        rvMatchNotes.isNestedScrollingEnabled = false

        rvScorerNotes.layoutManager = LinearLayoutManager(activity)
        rvScorerNotes.isNestedScrollingEnabled = false

        // Both team rows open the same player screen and differ only in the tab position they
        // pass: 0 for team A, 1 for team B.
        rltTeamA.setOnClickListener { onTeamAClick(it) }

        rltTeamB.setOnClickListener { onTeamBClick(it) }

        // The insights block is visible only when the app config exists, its
        // isProAndInsightsFeature flag is set, the user is logged in and isPro equals 1; every
        // other combination hides both views. setInfoDetails may hide them again for 100-ball or
        // pair-cricket matches.
        if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isProAndInsightsFeature) {
            if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().getCurrentUser().isPro == 1) {
                layInsights.visibility = View.VISIBLE
                tvInsights.visibility = View.VISIBLE
            } else {
                layInsights.visibility = View.GONE
                tvInsights.visibility = View.GONE
            }
        } else {
            layInsights.visibility = View.GONE
            tvInsights.visibility = View.GONE
        }

        // Starts in the error state; the content only becomes visible when setInfoDetails calls
        // showError(false).
        showError(true)

        setupInsightsViews()
    }

    private fun setupInsightsViews() {
        // Guests see the guest prompt with lets_start and no icon. Logged-in users get one of two
        // messages, chosen by the host's isLivematch, plus the insight icon.
        if (NorviRex.getInstance().isLoggedOut) {
            tvInsightsMessage.text = getString(R.string.guest_info_match_title)
            btnViewInsights.text = getString(R.string.lets_start)
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            if ((activity as ScoreBoardActivity).isLivematch) {
                tvInsightsMessage.text = getString(R.string.nalyse_in_depth_with)
            } else {
                tvInsightsMessage.text = getString(R.string.what_went_right_wrong)
            }

            btnViewInsights.text = getString(R.string.view_insights)
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0)
        }

        btnViewInsights.setOnClickListener { onInsightsButtonClick(it) }
        // A single touch listener on the officials list handles both whole-row taps and child-view
        // taps such as the rate button.
        rvMatchOfficials.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // No adapter means no officials have been shown yet, so there is nothing to look
                // up.
                if (matchOfficialAdapterKt == null)
                    return

                val officialsAdapter = matchOfficialAdapterKt!!
                // Requires loaded data, a non-negative position and an attached activity before
                // indexing the adapter's data.
                if (officialsAdapter.data.size > 0 && position >= 0 && activity != null) {
                    val officials = officialsAdapter.data
                    Logger.d(officials[position].matchServiceId)
                    // An official with a nonzero serviceId opens that service profile.
                    if (!Utils.isEmptyString(officials[position].serviceId.toString()) && officials[position].serviceId != 0) {
                        openProfile(officials[position].serviceId)
                    } else {
                        if ("1".equals("0", true)) {
                            val dialogClickListener = DialogInterface.OnClickListener { di, which -> dismissDialog(di, which) }
                            //open match official dialog
                            if (officials[position].matchServiceId == 6) {
                                Utils.showAlert(activity!!, getString(R.string.match_officials), getString(R.string.msg_no_service_profile_referee, officials[position].name), "OK", "", dialogClickListener, true)
                            } else {
                                Utils.showAlert(activity!!, getString(R.string.match_officials), getString(R.string.msg_no_service_profile, officials[position].name, officialsAdapter.data[position].name), "OK", "", dialogClickListener, true)
                            }
                        }
                    }
                }
            }

            // Only the positive button dismisses the alert.
            private fun dismissDialog(di: DialogInterface, which: Int) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    di.dismiss()
                }
            }

            // Only a tap on tvRate reacts; other child clicks fall through with no effect.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (matchOfficialAdapterKt == null)
                    return

                val officialsAdapter = matchOfficialAdapterKt!!
                if (officialsAdapter.data.size > 0 && position >= 0) {
                    if (view?.id == R.id.tvRate) {
                        // Guests get a login warning bar instead of the review dialog.
                        if (NorviRex.getInstance().isLoggedOut) {
                            activity?.showBottomWarningBar(resources.getString(R.string.please_login_msg))
                        } else {
                            // The official is passed as a parcelable. is_tournament_edit is true
                            // when the official has a positive userRatingId, for example 12 gives
                            // true and 0 gives false.
                            val officials = officialsAdapter.data[position]
                            val newFragment = WriteReviewFromScorecardFragment.newInstance("")
                            val bundle = Bundle()
                            bundle.putParcelable("extra_popup_data", officials)
                            bundle.putString("dialog_title", getString(R.string.rate_and_review))
                            bundle.putInt("match_id", matchId)
                            bundle.putBoolean("is_tournament_edit", officials.userRatingId > 0)
                            newFragment.arguments = bundle
                            // Not cancelable, so back presses and outside taps do not close the
                            // dialog.
                            newFragment.isCancelable = false
                            // Targeting this fragment lets the dialog reach it as the
                            // ReviewListener.
                            newFragment.setTargetFragment(this@MatchInfoFragmentKt, 0)
                            newFragment.show(activity?.supportFragmentManager!!, "fragment_alert")
                        }
                    }
                }
            }
        })

        // The ground text doubles as the entry point to ground insights.
        tvGround.setOnClickListener { onGroundClick(it) }
    }

    override fun onStop() {
        // Cancels any officials request still pending under the "create_official" tag, the same
        // tag loadMatchOfficials enqueues with.
        ApiCallManager.cancelCall("create_official")
        super.onStop()
    }

    /**
     * Fetches officials for a match, replaces matchOfficials with the result and redraws the
     * section; negative ids are ignored.
     */
    fun loadMatchOfficials(matchId: Int) {
        if (matchId < 0)
            return

        // The request carries the device id, the stored access token and the match id.
        val call = NorviRex.apiService.getMatchOfficial(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId)
        ApiCallManager.enqueue("create_official", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Responses that arrive after the fragment is detached are dropped, because the
                // views they would update are gone.
                if (!isAdded)
                    return

                // On error the response is only logged, so the current list and the shown section
                // stay as they were.
                if (err != null) {
                    Logger.d("err $err")
                    return
                }

                // The Gson array is re-parsed as an org.json JSONArray through its string form,
                // because the MatchOfficials constructor takes an org.json JSONObject.
                val json = response?.data as JsonArray
                Logger.d("JSON $json")
                try {
                    // The list is cleared before parsing. showMatchOfficials then runs either way,
                    // so an empty array hides the section.
                    matchOfficials.clear()
                    with(JSONArray(json.toString())) {
                        if (length() > 0) {
                            for (i in 0 until length()) {
                                val officials = MatchOfficials(optJSONObject(i))
                                matchOfficials.add(officials)
                            }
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
     * The service id travels under the "ecosystemId" extra.
     */
    private fun openProfile(serviceId: Int) {
        val intent = Intent(activity, ServicesProfileActivity::class.java)
        intent.putExtra("ecosystemId", serviceId)
        startActivity(intent)
    }

    /**
     * Method to open insights screen on ground click.
     */

    private fun onGroundClick(it: View?) {
        // The tap opens insights only when the config's isHavingInsights equals 1, the user is
        // logged in and pro, and groundId is positive; otherwise it does nothing. Because of this,
        // the non-pro branch of openInsights is never reached from this path.
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            val havingInsights = NorviRex.getInstance().getYourAppConfig().isHavingInsights
            if (havingInsights != null && havingInsights.toInt() == 1) {
                if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().getCurrentUser().isPro == 1 && groundId > 0) {
                    openInsights()
                }
            }
        }
    }

    private fun onInsightsButtonClick(it: View?) {
        // Guests are sent to login with a slide animation and a logged analytics event; any
        // exception from the tracker is caught and printed.
        if (NorviRex.getInstance().isLoggedOut) {
            startActivity(Intent(activity, LoginActivity::class.java))
            Utils.activityChangeAnimationSlide(activity, true)

            try {
                AnalyticsTracker.getInstance(activity).logEvent("lets_start_button_click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Logged-in users stay on this screen, and the host switches to LIVE_MATCH_INSIGHTS or
            // ANALYSYS_MATCH_INSIGHTS depending on isLivematch.
            activity?.let {
                if ((it as ScoreBoardActivity).isLivematch) {
                    it.updateLiveStatus("LIVE_MATCH_INSIGHTS")
                } else {
                    it.updateLiveStatus("ANALYSYS_MATCH_INSIGHTS")
                }
            }
        }
    }

    private fun onTeamAClick(it: View?) {
        openTeamPlayers(0)
    }

    private fun onTeamBClick(it: View?) {
        openTeamPlayers(1)
    }

    /**
     * Open ground insights after checking
     * If user is pro and having valid device then only open insight
     * else pop pro or device screen
     */
    fun openInsights() {
        // Three outcomes: guests get a warning bar; pro users with isValidDevice 1 open ground
        // insights; pro users without a valid device get the devices dialog; non-pro users go to
        // GoPro, tagged with type GROUND and the groundId.
        if (NorviRex.getInstance().isLoggedOut) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            val currentUser = NorviRex.getInstance().getCurrentUser()
            if (currentUser.isPro == 1) {
                if (currentUser.isValidDevice == 1) {
                    val intent = Intent(activity, GroundInsightsActivityKt::class.java)
                    intent.putExtra("extra_ground_id", groundId)
                    intent.putExtra("extra_ground_name", groundName)
                    intent.putExtra("pro_from_tag", MatchInfoFragmentKt::class.java.simpleName)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                } else {
                    // The child fragment manager ties the devices dialog to this fragment rather
                    // than to the activity.
                    val fm = childFragmentManager
                    val norviRexInsightsPurchaseFragment = DevicesFragment.newInstance()
                    norviRexInsightsPurchaseFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    norviRexInsightsPurchaseFragment.isCancelable = true
                    norviRexInsightsPurchaseFragment.show(fm, "fragment_alert")
                }
            } else {
                val intent = Intent(activity, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "GROUND_INSIGHTS_PRO")
                intent.putExtra("isProFromType", "GROUND")
                intent.putExtra("isProFromTypeId", groundId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }

    private fun openTeamPlayers(position: Int) {
        // Passes both team names and the match id, with position selecting which team's tab to
        // show first.
        activity!!.startActivity(Intent(activity, MatchTeamPlayerActivity::class.java).apply {
            putExtra("match_id", matchId)
            putExtra("team_A", teamA)
            putExtra("team_B", teamB)
            putExtra("position", position)
        })
    }

    /**
     * Builds close-of-play rows from the array. A null or empty array hides layCloseOfPlay;
     * otherwise a fresh adapter replaces the old one on every call.
     */
    fun showCloseOfPlay(jsonArray: JSONArray?) {
        val closeOfPlayArray = ArrayList<CloseOfPlayModel>()
        if (jsonArray != null) {
            try {
                for (i in 0 until jsonArray.length()) {
                    val closeOfPlayModel = CloseOfPlayModel(jsonArray.optJSONObject(i))
                    closeOfPlayArray.add(closeOfPlayModel)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        if (closeOfPlayArray.size > 0) {
            layCloseOfPlay.visibility = View.VISIBLE
            val adapter = CloseOfPlayAdapter(R.layout.raw_match_notes, closeOfPlayArray, activity)
            rvCloseOfPlay.adapter = adapter
        } else {
            layCloseOfPlay.visibility = View.GONE
        }
    }

    /**
     * true hides the content and progress bar and shows the something_wrong text. false only
     * toggles nestedScrollView and rel_error.
     */
    fun showError(shouldShow: Boolean) {
        if (shouldShow) {
            nestedScrollView.visibility = View.GONE
            rel_error.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            txt_error.visibility = View.VISIBLE
            txt_error.text = getString(R.string.something_wrong)

        } else {
            nestedScrollView.visibility = View.VISIBLE
            rel_error.visibility = View.GONE
        }
    }

    /**
     * Fills every section from one match-detail object. isMQTT only affects where officials come
     * from; all other fields are re-read on every call.
     */
    fun setInfoDetails(matchDetail: JSONObject, isMQTT: Boolean) {
        showError(false)
        // optInt gives 0 when match_id is missing, which still passes the non-negative check in
        // loadMatchOfficials.
        matchId = matchDetail.optInt("match_id")
        val teamA = matchDetail.optJSONObject("team_a")
        val teamB = matchDetail.optJSONObject("team_b")
        // The locals teamA and teamB are JSON objects that shadow the string fields, so the names
        // are stored through this.
        this.teamA = teamA.optString("name")
        this.teamB = teamB.optString("name")
        val teamAId = teamA.optInt("id")
        val teamBId = teamB.optInt("id")

        // An empty logo string falls back to the player placeholder; otherwise the URL is loaded
        // into the image view.
        if (Utils.isEmptyString(teamA.optString("logo"))) {
            imgTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
        } else
            Utils.setImageFromUrl(activity, teamA.optString("logo"), imgTeamALogo, true, true, -1, false, null, "s", "team_logo/")
        tvTeamAName.text = teamA.optString("name")

        if (Utils.isEmptyString(teamB.optString("logo"))) {
            imgTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
        } else
            Utils.setImageFromUrl(activity, teamB.optString("logo"), imgTeamBLogo, true, true, -1, false, null, "s", "team_logo/")
        tvTeamBName.text = teamB.optString("name")

        // When a tournament name is present, an empty round shows "-" and a round such as "Final"
        // shows "Final", and the tournament becomes a tappable link. Without a tournament name,
        // the round row is hidden, individual_match is shown and no click listener is set.
        var matchRound = matchDetail.optString("tournament_round_name").trim()

        if (!Utils.isEmptyString(matchDetail.optString("tournament_name"))) {
            matchRound = if (Utils.isEmptyString(matchRound)) "-" else " $matchRound"
            tvMatchRound.text = matchRound.trim()
            tvTournamentName.text = matchDetail.optString("tournament_name").trim()
            tvTournamentName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.right_arrow, 0)
            Utils.setTypeFace(activity, tvTournamentName, getString(R.string.font_sourcesans_pro_semibold))
            activity?.let {
                tvTournamentName.setTextColor(ContextCompat.getColor(it, R.color.win_team))
            }

            val tournamentId = matchDetail.optInt("tournament_id")
            tvTournamentName.setOnClickListener {
                onTournamentClick(tournamentId, it)
            }
        } else {
            tvTournamentName.text = getString(R.string.individual_match)
            lnrRound.visibility = View.GONE
        }

        // Two innings without a super over shows the two_inning label and hides the overs row. For
        // example, match_inning 2 with is_super_over 1 still shows overs and match_type.
        val matchInning = matchDetail.optInt("match_inning")
        val isSuperOver = matchDetail.optInt("is_super_over")
        if (matchInning == 2 && isSuperOver == 0) {
            tvMatchType.text = getString(R.string.two_inning)
            lnrOvers.visibility = View.GONE
        } else {
            tvOvers.text = matchDetail.optString("overs")
            tvMatchType.text = matchDetail.optString("match_type").trim()
        }

        // 100-ball and pair-cricket matches hide insights, and 100-ball matches also hide the
        // overs row.
        if (Utils.is100BallsMatch(matchDetail.optString("match_type")) || Utils.isPairCricket(matchDetail.optString("match_type"))) {
            layInsights.visibility = View.GONE
            tvInsights.visibility = View.GONE

            if (Utils.is100BallsMatch(matchDetail.optString("match_type"))) {
                lnrOvers.visibility = View.GONE
            }
        }

        // A non-empty category name overrides whatever match-type label was set above, including
        // two_inning.
        if (!matchDetail.optString("match_category_name").isNullOrEmpty()) {
            tvMatchType.text = matchDetail.optString("match_category_name").trim()
        }

        // Reformats the start time from a year-month-day T hour:minute:second pattern to
        // day-month-year with 12-hour time and an am/pm marker.
        tvDateTime.text = Utils.changeDateformate(matchDetail.optString("start_datetime"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MMM-yy hh:mm aa")

        // Removes every "Toss:" occurrence and trims, so "Toss: Lions won" becomes "Lions won".
        tvTossDetails.text = matchDetail.optString("toss_details").replace("Toss:", "").trim()

        // Stored for onGroundClick and openInsights, which read them later.
        groundId = matchDetail.optInt("ground_id")
        groundName = matchDetail.optString("ground_name")
        tvGround.text = "${matchDetail.optString("ground_name")}, ${matchDetail.optString("city_name")}"

        activity?.let {
            tvGround.setTextColor(ContextCompat.getColor(it, R.color.win_team))
        }

        Utils.setTypeFace(activity, tvGround, getString(R.string.font_sourcesans_pro_semibold))
        // The insight icon sits at the end of the ground text.
        tvGround.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Utils.setVectorForPreLollipop(R.drawable.insight_icon, activity), null)
        tvBallType.text = matchDetail.optString("ball_type")

        // For type 1 outside an MQTT update, officials are fetched from the API, which clears the
        // list first. Otherwise they are taken from the payload, replacing the current list.
        if (matchDetail.optInt("type") == 1 && !isMQTT) {
            loadMatchOfficials(matchDetail.optInt("match_id"))
        } else {
            val array = matchDetail.optJSONArray("match_official")
            // An absent or empty match_official array leaves the previously shown officials in
            // place.
            if (array != null && array.length() > 0) {
                matchOfficials.clear()
                for (i in 0 until array.length()) {
                    val officials = MatchOfficials(array.optJSONObject(i))
                    matchOfficials.add(officials)
                }
                showMatchOfficials()
            }

        }

        val matchNotesModel = ArrayList<MatchNotesModel>()
        val matchNotesJSONArray = matchDetail.optJSONArray("match_notes")
        // match_notes, like scorer_notes and match_close_of_play below, may be absent.
        if (matchNotesJSONArray != null) {
            for (i in 0 until matchNotesJSONArray.length()) {
                matchNotesModel.add(MatchNotesModel(matchNotesJSONArray.optJSONObject(i)))
            }
        }

        // Merge notes of the same team (single inning) or the same day (two innings)
        val allAreaList = ArrayList<MatchNotesModel>()
        // With match_inning 1, notes with team ids [5, 7, 5] become two entries, and the note for
        // team 5 is note1 + "<br/> <hr>" + note3. Any team id other than teamAId gets teamB's
        // name. With match_inning 2, notes are grouped by day under "Day N". For any other
        // match_inning value no entry is added, so the notes section is hidden. Merging appends
        // onto the first model of each group in place.
        for (j in matchNotesModel) {
            if (allAreaList.size != 0) {
                val size = allAreaList.size
                var oldData = false
                for (i in 0 until size) {
                    // The scan stops at the first entry with the same team or day, so each note
                    // merges into exactly one group.
                    if (matchDetail.optInt("match_inning") == 1) {
                        if (allAreaList[i].teamId == j.teamId) {
                            allAreaList[i].matchNoteTitle = if (allAreaList[i].teamId == teamAId) this.teamA else this.teamB
                            allAreaList[i].matchNote = allAreaList[i].matchNote + "<br/> <hr>" + j.matchNote
                            oldData = true
                            break
                        }
                    } else {
                        if (allAreaList[i].day == j.day) {
                            allAreaList[i].matchNoteTitle = "Day ${allAreaList[i].day}"
                            allAreaList[i].matchNote = allAreaList[i].matchNote + "<br/> <hr>" + j.matchNote
                            oldData = true
                            break
                        }
                    }
                }
                if (!oldData && matchDetail.optInt("match_inning") == 1) {
                    j.matchNoteTitle = if (j.teamId == teamAId) this.teamA else this.teamB
                    allAreaList.add(j)
                }
                if (!oldData && matchDetail.optInt("match_inning") == 2) {
                    j.matchNoteTitle = "Day ${j.day}"
                    allAreaList.add(j)
                }
            } else {
                if (matchDetail.optInt("match_inning") == 1) {
                    j.matchNoteTitle = if (j.teamId == teamAId) this.teamA else this.teamB
                    allAreaList.add(j)
                }
                if (matchDetail.optInt("match_inning") == 2) {
                    j.matchNoteTitle = "Day ${j.day}"
                    allAreaList.add(j)
                }
            }
        }
        // An empty merged list hides the match-notes section.
        showMatchNotes(allAreaList)

        val scorerNotesModel = ArrayList<MatchNotesModel>()
        val scorerNotesJSONArray = matchDetail.optJSONArray("scorer_notes")
        if (scorerNotesJSONArray != null) {
            for (i in 0 until scorerNotesJSONArray.length()) {
                scorerNotesModel.add(MatchNotesModel(scorerNotesJSONArray.optJSONObject(i)))
            }
        }
        // Scorer notes are shown one per entry, without merging.
        showScorerNotes(scorerNotesModel)
        showCloseOfPlay(matchDetail.optJSONArray("match_close_of_play"))
    }

    private fun showMatchNotes(allAreaList: ArrayList<MatchNotesModel>) {
        if (allAreaList.size > 0) {
            layMatchNotes.visibility = View.VISIBLE
            val adapter = MatchNotesAdapter(R.layout.raw_match_notes, allAreaList, activity)
            rvMatchNotes.adapter = adapter
        } else {
            layMatchNotes.visibility = View.GONE
        }
    }

    /**
     * Builds a new adapter over the shared matchOfficials list on each call; rating editability
     * comes from the host's isPlayerCanRateMatch. An empty list hides the section and keeps the
     * old adapter reference.
     */
    fun showMatchOfficials() {
        if (matchOfficials.size > 0) {
            layMatchOfficial.visibility = View.VISIBLE
            matchOfficialAdapterKt = MatchOfficialsAdapter(R.layout.raw_match_official, matchOfficials, activity)
            matchOfficialAdapterKt?.isEditable = (activity as ScoreBoardActivity).isPlayerCanRateMatch
            rvMatchOfficials.adapter = matchOfficialAdapterKt
        } else {
            layMatchOfficial.visibility = View.GONE
        }
    }

    private fun showScorerNotes(allAreaList: ArrayList<MatchNotesModel>) {
        if (allAreaList.size > 0) {
            layScorerNotes.visibility = View.VISIBLE
            val adapter = ScorerNotesAdapter(R.layout.raw_match_notes, allAreaList, activity)
            rvScorerNotes.adapter = adapter
        } else {
            layScorerNotes.visibility = View.GONE
        }
    }

    private fun onTournamentClick(tournamentId: Int, v: View) {
        val intent = Intent(activity, TournamentMatchesActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("tournamentId", tournamentId)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(activity, true)
    }

    /**
     * Refreshes editability on the existing adapter without refetching the officials.
     */
    fun updateMatchOfficialRatingRights() {
        if (matchOfficialAdapterKt != null && isAdded && activity != null) {
            matchOfficialAdapterKt?.isEditable = (activity as ScoreBoardActivity).isPlayerCanRateMatch
            matchOfficialAdapterKt?.notifyDataSetChanged()
        }
    }

    /**
     * Sets the bottom padding of the NestedScrollView.
     */
    fun updateBottomPadding() {
        // Adds 58dp of bottom padding and nothing on the other sides.
        if (isAdded && nestedScrollView != null) {
            nestedScrollView?.setPadding(0, 0, 0, Utils.convertDp2Pixels(activity, 58))
        }
    }

    /**
     * After a review, the officials are reloaded so the new rating shows, and the host refreshes
     * its rating option.
     */
    override fun onSuccessfulReview() {
        if (isAdded && activity != null) {
            updateMatchOfficial()
            (activity as ScoreBoardActivity).updateRatingOption()
        }
    }

    /**
     * If setInfoDetails has not run yet, matchId is still -1 and loadMatchOfficials does nothing.
     */
    fun updateMatchOfficial() {
        if (isAdded) {
            loadMatchOfficials(matchId)
        }
    }

    override fun onSuccessfulReply() {

    }
}
