/*
 * Shows a dialog where the user adds bonus points for each of two teams in a match, then hands the
 * result to the hosting activity. onViewCreated reads a JSON string from the "json_data" argument,
 * fills the labels and stores the team, match and tournament ids. If that string is empty, the
 * dialog is dismissed instead. Text watchers on the two bonus fields keep each team's shown total
 * equal to base points plus bonus. On submit, the entries become a JSON payload passed to
 * whichever of two activity types hosts the dialog.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.BonusPointDialogBinding
import com.norvirex.norvirex.R
import org.json.JSONArray
import org.json.JSONObject
import utils.AppUtils

class BonusPointDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): BonusPointDialogFragment {
            return BonusPointDialogFragment()
        }
    }

    /**
     * These ids are filled only by bindMatchData; until then they stay 0 and are sent that way in
     * the payload.
     */
    var teamAId = 0
    var teamBId = 0
    var matchId = 0
    var tournamentId = 0
    var binding: BonusPointDialogBinding? = null

    fun dismissOnCancel(v: View) {
        dialog!!.dismiss()
    }

    fun submitBonusPoints(v: View) {
        // Submission is refused only when both fields are blank; a single blank field is sent as a
        // bonus of 0.
        if (AppUtils.isEmptyString(binding?.etTeamABonusPoint?.text.toString()) && AppUtils.isEmptyString(binding?.etTeamBBonusPoint?.text.toString())) {
            AppUtils.showToast(activity, getString(R.string.error_enter_value_for_bonus_point), 1, true)
            return
        }
        dialog!!.dismiss()

        val jsonData = JSONObject()
        val jsonArray = JSONArray()
        jsonData.put("match_id", matchId)
        jsonData.put("tournament_id", tournamentId)

        val teamAObject = JSONObject()
        teamAObject.put("team_id", teamAId)
        // Example: typing "5" gives bonus_point 5, while leaving the field empty gives 0.
        var bonusPoint = if (AppUtils.isEmptyString(binding?.etTeamABonusPoint?.text.toString())) 0 else binding?.etTeamABonusPoint?.text.toString().toInt()
        teamAObject.put("bonus_point", bonusPoint)
        jsonArray.put(teamAObject)

        val teamBObject = JSONObject()
        teamBObject.put("team_id", teamBId)
        bonusPoint = if (AppUtils.isEmptyString(binding?.etTeamBBonusPoint?.text.toString())) 0 else binding?.etTeamBBonusPoint?.text.toString().toInt()
        teamBObject.put("bonus_point", bonusPoint)
        jsonArray.put(teamBObject)
        // Resulting shape: match_id, tournament_id and a bonus_points array holding team A's
        // object first, then team B's.
        jsonData.put("bonus_points", jsonArray)

        // If the host is neither of these activities, the payload is built but delivered nowhere.
        if (activity is ScoreBoardActivity) {
            (activity as ScoreBoardActivity).submitBonusPoints(jsonData)
        } else if (activity is UpcomingMatchInfoActivityKt) {
            (activity as UpcomingMatchInfoActivityKt).applyBonusPoints(jsonData)
        }
    }

    /**
     * A null argument leaves every label and id unchanged. Missing keys become 0 or an empty
     * string through optInt and optString. Each total label starts at the team's base points, so
     * it matches them until a bonus is typed.
     */
    fun bindMatchData(jsonData: JSONObject?) {
        jsonData?.let {
            binding?.tvTeamAName?.text = jsonData.optString("team_a_name")
            binding?.tvTeamBName?.text = jsonData.optString("team_b_name")
            binding?.tvTeamAPoints?.text = jsonData.optInt("team_a_points").toString()
            binding?.tvTeamBPoints?.text = jsonData.optInt("team_b_points").toString()
            binding?.tvTeamATotal?.text = jsonData.optInt("team_a_points").toString()
            binding?.tvTeamBTotal?.text = jsonData.optInt("team_b_points").toString()
            binding?.tvTitle?.text = jsonData.optString("header_text")
            binding?.btnSubmit?.text = jsonData.optString("button_2_text")
            binding?.btnCancel?.text = jsonData.optString("button_1_text")
            teamAId = jsonData.optInt("team_a_id")
            teamBId = jsonData.optInt("team_b_id")
            matchId = jsonData.optInt("match_id")
            tournamentId = jsonData.optInt("tournament_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BonusPointDialogBinding.inflate(inflater, container, false)
        binding?.root?.setBackgroundResource(R.color.colordialog)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every access to binding uses safe calls, so after this point late listener calls do
        // nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The caller must set an arguments bundle before showing the dialog, because newInstance
        // sets none and the null assertion would throw.
        val jsonStr = arguments!!.getString("json_data")

        if (!AppUtils.isEmptyString(jsonStr))
        {
            val jsonData = JSONObject(jsonStr)

            bindMatchData(jsonData)
        }
        else
        {
            // The dialog is dismissed when there is no data, but the listeners below are still
            // attached.
            dialog?.dismiss()
        }

        binding?.btnCancel!!.setOnClickListener {
            dismissOnCancel(it)
        }
        binding?.btnSubmit!!.setOnClickListener {
            submitBonusPoints(it)
        }

        // Keep the team totals in sync with the entered bonus points
        binding?.etTeamABonusPoint?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // The base value is read back from the points label, which bindMatchData wrote as
                // a plain integer. Example: points "12" with bonus "3" shows total "15", and
                // clearing the field restores "12".
                if (!AppUtils.isEmptyString(binding?.etTeamABonusPoint?.text.toString())) {
                    binding?.tvTeamATotal?.let {
                        val points = binding?.tvTeamAPoints?.text.toString().toInt()
                        val bonus = binding?.etTeamABonusPoint?.text.toString().toInt()
                        binding?.tvTeamATotal?.text = (points + bonus).toString()
                    }
                } else {
                    binding?.tvTeamATotal?.let {
                        binding?.tvTeamATotal?.text = binding?.tvTeamAPoints?.text.toString()
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding?.etTeamBBonusPoint?.addTextChangedListener(object : TextWatcher {
            // Team B recalculates in onTextChanged, while team A uses afterTextChanged. Both run
            // on every edit, so the totals update the same way.
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (!AppUtils.isEmptyString(binding?.etTeamBBonusPoint?.text.toString())) {
                    binding?.tvTeamBTotal?.let {
                        val points = binding?.tvTeamBPoints?.text.toString().toInt()
                        val bonus = binding?.etTeamBBonusPoint?.text.toString().toInt()
                        binding?.tvTeamBTotal?.text = (points + bonus).toString()
                    }
                } else {
                    binding?.tvTeamBTotal?.let {
                        binding?.tvTeamBTotal?.text = binding?.tvTeamBPoints?.text.toString()
                    }
                }


            }
        })
    }

    /**
     * Committing while allowing state loss avoids an exception when showing after the host has
     * saved its state, though the dialog may then not survive a restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
