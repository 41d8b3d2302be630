/*
 * Shows a dialog for one team player that displays and edits the player's skills, captain and
 * admin flags, and offers remove, verify and profile actions. newInstance packs the player, team,
 * flags and list position into arguments, and onViewCreated reads them back before wiring the
 * views. onCreate first resolves the host listener, which receives verify, delete and dismiss
 * callbacks. Option taps go through onClick to toggleSkill, which changes state only for admins
 * and keeps each tv view and its fm view in step. Done turns the checked options into a
 * comma-separated skill string and hands it, with the updated player, to the hosting
 * TeamProfileActivity.
 */
package com.norvirex.norvirex.matches

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.login.EditPlayerProfileActivity
import com.norvirex.norvirex.login.EditPlayerProfileViaNationalIdActivity
import com.norvirex.norvirex.login.OnPlyerDetailClick
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.zimbabwecricket.R

import kotlinx.android.synthetic.main.raw_dialog_fragment_playerskill.*

class PlayerSkillFragment : DialogFragment(), View.OnClickListener {
    // Player shown in the dialog. It is filled from arguments in onViewCreated, and its isAdmin
    // and isCaptain are overwritten in place when Done is pressed.
    var teamPlayers: TeamPlayers? = null
    // Together with isAdmin, decides whether verify, remove and edit actions appear; isAdmin also
    // gates every change in toggleSkill.
    var isVerified: Boolean = false
    var isAdmin: Boolean = false
    var team: Team? = null
    // List position of the player, passed back unchanged to deletePlayer.
    var pos: Int = 0

    // Host callback resolved in onCreate; every use is null-safe, so a missing host just skips the
    // callback.
    var onPlyerDetailClick: OnPlyerDetailClick? = null

    companion object {
        /**
         * The bundle keys here must match the ones read in onViewCreated. The fields are refilled
         * from these arguments, which survive fragment recreation.
         */
        fun newInstance(teamPlayers: TeamPlayers?, isVerified: Boolean, isAdmin: Boolean, team: Team?, pos: Int): PlayerSkillFragment {
            val fragment = PlayerSkillFragment()
            val args = Bundle()
            args.putParcelable("Selected Player", teamPlayers)
            args.putBoolean("extra_is_verified", isVerified)
            args.putBoolean("extra_is_admin", isAdmin)
            args.putParcelable("team_A", team)
            args.putInt("position", pos)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.norvirex.norvirex.R.style.DialogStyle)

        // Takes the listener from the target fragment first, then the parent fragment, then the
        // activity. A host that does not implement OnPlyerDetailClick makes the cast fail, and
        // that failure is rethrown as a ClassCastException with its own message.
        onPlyerDetailClick = try {
            (if (targetFragment != null) {
                targetFragment
            } else {
                if (parentFragment != null) parentFragment else activity
            }) as OnPlyerDetailClick?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.norvirex.norvirex.R.layout.raw_dialog_fragment_playerskill, container)
    }

    // Runs for every dismissal, including Done, Cancel, close, remove and verify, so the host is
    // told each time the dialog closes.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onPlyerDetailClick?.onDialogDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            teamPlayers = requireArguments().getParcelable("Selected Player")
            team = requireArguments().getParcelable("team_A")
            isVerified = requireArguments().getBoolean("extra_is_verified")
            isAdmin = requireArguments().getBoolean("extra_is_admin")
            pos = requireArguments().getInt("position")
        }

        btnCancel.setOnClickListener(this)
        btnDone.setOnClickListener(this)
        tvCbAdmin.setOnClickListener(this)
        tvCbAllRounder.setOnClickListener(this)
        tvCbBatsman.setOnClickListener(this)
        tvCbBowler.setOnClickListener(this)
        tvCbCaptain.setOnClickListener(this)
        tvCbKeeper.setOnClickListener(this)
        ivClose.setOnClickListener(this)

        // Each option has a tv view and an fm view that are always set together. Skills are
        // matched as substrings of the stored text, so a stored "BAT,WK" checks batsman and
        // keeper.
        if (teamPlayers != null) {
            tvCbBatsman.isChecked = teamPlayers!!.playerSkills!!.contains("BAT")
            fmCbBatsman.isChecked = teamPlayers!!.playerSkills!!.contains("BAT")

            tvCbBowler.isChecked = teamPlayers!!.playerSkills!!.contains("BOWL")
            fmCbBowler.isChecked = teamPlayers!!.playerSkills!!.contains("BOWL")

            tvCbAllRounder.isChecked = teamPlayers!!.playerSkills!!.contains("ALL")
            fmCbAllRounder.isChecked = teamPlayers!!.playerSkills!!.contains("ALL")

            tvCbKeeper.isChecked = teamPlayers!!.playerSkills!!.contains("WK")
            fmCbKeeper.isChecked = teamPlayers!!.playerSkills!!.contains("WK")


            // Captain and admin come from integer flags, where 1 means set and any other value
            // leaves the box unchecked.
            tvCbCaptain.isChecked = (teamPlayers?.isCaptain == 1)
            fmCbCaptain.isChecked = (teamPlayers?.isCaptain == 1)

            tvCbAdmin.isChecked = (teamPlayers?.isAdmin == 1)
            fmCbAdmin.isChecked = (teamPlayers?.isAdmin == 1)
        }
        tvPlayerName.text = teamPlayers?.name

        if (!Utils.isEmptyString(teamPlayers!!.profilePhoto)) {
            Utils.setImageFromUrl(
                context, teamPlayers?.profilePhoto, imgPlayer, true, true, -1,
                false, null, "m", "user_profile/"
            )
        }

        // Remove is offered only to admins.
        if (isAdmin) {
            tvRemove.visibility = View.VISIBLE
            ivRemove.visibility = View.VISIBLE
        } else {
            tvRemove.visibility = View.GONE
            ivRemove.visibility = View.GONE
        }

        // Verify shows only for an admin viewing an unverified player. Even then, it shows only
        // when players are not added via national ID and the app config's verify feature flag
        // equals 1.
        if (!isVerified && isAdmin) {
            if (Utils.isAddPlayerViaNationalId()) {
                tvVerify.visibility = View.GONE
                ivVerify.visibility = View.GONE
            } else {
                if ("1".equals("0", true)) {
                    tvVerify.visibility = View.VISIBLE
                    ivVerify.visibility = View.VISIBLE
                } else {
                    if (NorviRex.getInstance().yourAppConfig?.isHavingVerifyPlayerFeatureEnabled == 1) {
                        tvVerify.visibility = View.VISIBLE
                        ivVerify.visibility = View.VISIBLE
                    } else {
                        tvVerify.visibility = View.GONE
                        ivVerify.visibility = View.GONE
                    }
                }
            }
            // For an admin viewing an unverified player, the profile button is relabelled as edit,
            // matching the edit branch in the tvViewProfile listener.
            tvViewProfile.text = getString(com.norvirex.norvirex.R.string.edit_profile)
            tvVerify.setOnClickListener {
                onPlyerDetailClick?.verifyClick(teamPlayers)
                dialog?.dismiss()
            }
        } else {
            tvVerify.visibility = View.GONE
            ivVerify.visibility = View.GONE
        }
        // Dismisses even when there is no player to delete.
        tvRemove.setOnClickListener {
            if (teamPlayers != null) {
                val playerId = teamPlayers!!.playerId
                onPlyerDetailClick?.deletePlayer(playerId, pos)
            }
            dialog?.dismiss()
        }
        tvViewProfile.setOnClickListener {

            // Verified players, and any player viewed by a non-admin, open the read-only profile
            // by id. Otherwise an edit screen is chosen by the national-ID setting.
            if (isVerified || !isAdmin) {

                val i = Intent(activity, PlayerProfileActivity::class.java)
                i.putExtra("myProfile", false)
                i.putExtra("playerId", teamPlayers!!.playerId)
                startActivity(i)

            } else {
                var i: Intent
                if (Utils.isAddPlayerViaNationalId()) {
                    i = Intent(activity, EditPlayerProfileViaNationalIdActivity::class.java)
                } else {
                    i = Intent(activity, EditPlayerProfileActivity::class.java)
                }
                i.putExtra("Selected Player", teamPlayers)
                i.putExtra("team_name", team)
                // The edit screen is launched only when the host is TeamProfileActivity, using
                // request code 22 so the result returns there. With any other host nothing starts,
                // but the dialog still closes.
                if (activity is TeamProfileActivity) {
                    (activity as TeamProfileActivity)?.startActivityForResult(i, 22)
                }
            }
            dialog?.dismiss()
        }
    }

    // Option taps delegate to toggleSkill, while cancel and close only dismiss without reporting
    // changes.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCbAllRounder -> toggleSkill(v)
            R.id.tvCbBatsman -> toggleSkill(v)
            R.id.tvCbBowler -> toggleSkill(v)
            R.id.tvCbCaptain -> toggleSkill(v)
            R.id.tvCbKeeper -> toggleSkill(v)
            R.id.tvCbAdmin -> toggleSkill(v)
            R.id.btnCancel -> dialog!!.dismiss()
            R.id.ivClose -> dialog!!.dismiss()
            R.id.btnDone -> {
                // Builds the skill text in the fixed order BAT, BOWL, ALL, WK, joined by commas.
                // For example, batsman plus keeper gives "BAT", then "BAT,WK". With nothing
                // checked, an empty string is sent.
                var skill = ""

                if (tvCbBatsman.isChecked) {
                    skill = "BAT"
                }
                if (tvCbBowler.isChecked) {
                    skill = if (skill.equals("", true)) "BOWL" else "$skill,BOWL"
                }
                if (tvCbAllRounder.isChecked) {
                    skill = if (skill.equals("", true)) "ALL" else "$skill,ALL"
                }
                if (tvCbKeeper.isChecked) {
                    skill = if (skill.equals("", true)) "WK" else "$skill,WK"
                }
                // These flags are written onto the same player object that is passed to
                // onSkillUpdate.
                teamPlayers?.isAdmin = if (tvCbAdmin.isChecked) 1 else 0
                teamPlayers?.isCaptain = if (tvCbCaptain.isChecked) 1 else 0

                val parentActivity = activity as TeamProfileActivity?
                parentActivity?.onSkillUpdate(skill, teamPlayers!!.playerId, teamPlayers)
                dialog!!.dismiss()
            }
        }
    }

    // Batsman, bowler and all-rounder are mutually exclusive: checking one clears the other two,
    // while unchecking clears only itself. Keeper toggles independently of them.
    fun toggleSkill(view: View) {
        if (!isAdmin) { // only admin player can do
            return
        }
        when (view.id) {
            // A checked captain box is unchecked unless the player is already a saved captain. An
            // unchecked box is checked.
            R.id.tvCbCaptain ->
                if (tvCbCaptain.isChecked) {
                    if (teamPlayers != null && teamPlayers!!.isCaptain == 1)
                        return // a player already saved as captain cannot be unchecked
                    else if (tvCbCaptain.isChecked) {
                        tvCbCaptain.isChecked = false
                        fmCbCaptain.isChecked = false
                    } else {
                        tvCbCaptain.isChecked = true
                        fmCbCaptain.isChecked = true
                    }
                } else {
                    if (tvCbCaptain.isChecked) {
                        tvCbCaptain.isChecked = false
                        fmCbCaptain.isChecked = false
                    } else {
                        tvCbCaptain.isChecked = true
                        fmCbCaptain.isChecked = true
                    }
                }
            R.id.tvCbAllRounder -> {
                if (tvCbAllRounder.isChecked) {
                    tvCbAllRounder.isChecked = false
                    fmCbAllRounder.isChecked = false
                } else {
                    tvCbAllRounder.isChecked = true
                    fmCbAllRounder.isChecked = true
                    tvCbBowler.isChecked = false
                    fmCbBowler.isChecked = false
                    tvCbBatsman.isChecked = false
                    fmCbBatsman.isChecked = false
                }
            }
            R.id.tvCbBowler -> {
                if (tvCbBowler.isChecked) {
                    tvCbBowler.isChecked = false
                    fmCbBowler.isChecked = false
                } else {
                    tvCbBowler.isChecked = true
                    fmCbBowler.isChecked = true
                    tvCbBatsman.isChecked = false
                    fmCbBatsman.isChecked = false
                    tvCbAllRounder.isChecked = false
                    fmCbAllRounder.isChecked = false
                }
            }
            R.id.tvCbBatsman -> {
                if (tvCbBatsman.isChecked) {
                    tvCbBatsman.isChecked = false
                    fmCbBatsman.isChecked = false
                } else {
                    tvCbBatsman.isChecked = true
                    fmCbBatsman.isChecked = true
                    tvCbBowler.isChecked = false
                    fmCbBowler.isChecked = false
                    tvCbAllRounder.isChecked = false
                    fmCbAllRounder.isChecked = false
                }
            }

            R.id.tvCbAdmin ->
                // the current user cannot remove their own admin rights
                if (tvCbAdmin.isChecked) {
                    // Identity is checked by comparing the signed-in user's userId with the
                    // player's playerId. For any other player a checked box clears both views, and
                    // an unchecked box is simply checked.
                    if (NorviRex.getInstance().currentUser.userId == teamPlayers!!.playerId)
                        return
                    else if (tvCbAdmin.isChecked) {
                        tvCbAdmin.isChecked = false
                        fmCbAdmin.isChecked = false
                    } else {
                        tvCbAdmin.isChecked = true
                        fmCbAdmin.isChecked = true
                    }
                } else {
                    if (tvCbAdmin.isChecked) {
                        tvCbAdmin.isChecked = false
                        fmCbAdmin.isChecked = false
                    } else {
                        tvCbAdmin.isChecked = true
                        fmCbAdmin.isChecked = true
                    }
                }
            R.id.tvCbKeeper -> {
                if (tvCbKeeper.isChecked) {
                    tvCbKeeper.isChecked = false
                    fmCbKeeper.isChecked = false
                } else {
                    tvCbKeeper.isChecked = true
                    fmCbKeeper.isChecked = true
                }
            }
        }
    }

    // Commits with state loss allowed, so showing the dialog after the host has saved its state
    // does not throw. In that case the dialog may not be restored after recreation.
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
