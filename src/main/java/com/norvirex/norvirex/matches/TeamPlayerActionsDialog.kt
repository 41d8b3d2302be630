/*
 * Shows a bottom sheet for one team player, where the viewer sees the player's skills, captain and
 * admin flags, and can act on that player. newInstance packs the player, team, verified and admin
 * flags and list position into arguments, and onViewCreated reads them back before filling the
 * checkboxes and choosing which options are visible. Role taps go through onClick to toggleRole,
 * which changes nothing unless the viewer is an admin. Done builds a comma-separated skill string
 * and hands it, with the updated flags, to the hosting TeamProfileActivity. Other actions report
 * through the PlayerActionListener resolved in onCreate, and every dismissal ends with
 * onShowSettingsHelp.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.PlayerSkillBinding
import app.player.stats.PlayerActionListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.login.EditPlayerProfileActivity
import com.norvirex.norvirex.login.EditPlayerProfileViaNationalIdActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import utils.AppUtils

/**
 * Each role is drawn as an icon checkbox and a check checkbox, and every toggle writes both so
 * they always agree; later code reads only the icon one.
 */
class TeamPlayerActionsDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreate from the target fragment, the parent fragment or the activity, in that
     * order, so a value set from outside before onCreate is replaced.
     */
    var listener: PlayerActionListener? = null
    /**
     * Nulled in onDestroyView, which is why every use goes through a safe call.
     */
    private var binding: PlayerSkillBinding? = null
    private var player: TeamPlayers? = null
    private var isVerified: Boolean = false
    private var isAdmin: Boolean = false
    /**
     * The player's index in the caller's list, passed back unchanged with onSelectPlayer so the
     * caller can find the row.
     */
    private var position: Int = 0
    private var team: Team? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // A host of the wrong type makes the cast fail, and the ClassCastException is thrown again
        // with a message, so the dialog cannot be created without a listener. A null parent
        // fragment or activity only leaves the listener null.
        try {
            listener = when {
                targetFragment != null -> targetFragment as PlayerActionListener
                parentFragment != null -> parentFragment as PlayerActionListener?
                else -> activity as PlayerActionListener?
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme set in onCreate by setStyle, which must run first for the bottom-sheet
        // style to apply.
        return BottomSheetDialog(requireContext(), theme).apply {

            setOnShowListener { di ->
                // when the dialog is shown, expand it fully
                expandSheet(di)
            }
        }
    }

    companion object {
        /**
         * Expands the bottom sheet once the dialog is shown.
         */
        internal fun expandSheet(di: DialogInterface) {
            // Finds the Material bottom sheet container by its library id. If it is missing, the
            // sheet keeps its default collapsed height.
            val dialog = di as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet)
                    .run { state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }


        /**
         * The argument keys written here must match those read in onViewCreated. Team is stored
         * under "team_A" and the player under "Selected Player".
         */
        fun newInstance(
            player: TeamPlayers?,
            isVerified: Boolean,
            isAdmin: Boolean,
            team: Team?,
            position: Int
        ): TeamPlayerActionsDialog {
            val f = TeamPlayerActionsDialog()
            val args = Bundle()
            args.putParcelable("Selected Player", player)
            args.putBoolean("extra_is_verified", isVerified)
            args.putBoolean("extra_is_admin", isAdmin)
            args.putParcelable("team_A", team)
            args.putInt("position", position)
            f.arguments = args
            return f
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlayerSkillBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including after Done, Cancel, remove, verify and profile
        // actions, so the listener is notified however the sheet closes.
        listener?.onShowSettingsHelp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = arguments
        if (b != null) {
            // Fields keep their defaults (null, false, 0) when no arguments were set. This happens
            // when the fragment was not built through newInstance.
            player = requireArguments().getParcelable("Selected Player")
            team = requireArguments().getParcelable("team_A")
            isVerified = requireArguments().getBoolean("extra_is_verified")
            isAdmin = requireArguments().getBoolean("extra_is_admin")
            position = requireArguments().getInt("position")
        }

        // All role views and both buttons go to the single onClick below, which dispatches on the
        // view id.
        binding?.btnCancel?.setOnClickListener(this)
        binding?.btnDone?.setOnClickListener(this)
        binding?.cbAdminIcon?.setOnClickListener(this)
        binding?.cbAdminCheck?.setOnClickListener(this)
        binding?.cbAllRounderIcon?.setOnClickListener(this)
        binding?.cbAllRounderCheck?.setOnClickListener(this)
        binding?.cbBatsmanIcon?.setOnClickListener(this)
        binding?.cbBatsmanCheck?.setOnClickListener(this)
        binding?.cbBowlerIcon?.setOnClickListener(this)
        binding?.cbBowlerCheck?.setOnClickListener(this)
        binding?.cbCaptainIcon?.setOnClickListener(this)
        binding?.cbCaptainCheck?.setOnClickListener(this)
        binding?.cbKeeperIcon?.setOnClickListener(this)
        binding?.cbKeeperCheck?.setOnClickListener(this)

        binding?.let {
            // Requires playerSkills to be non-null whenever a player is given, because the !!
            // throws otherwise. Each skill code is matched with contains, so a skills value like
            // "BAT,WK" checks batsman and keeper.
            player?.let { plr ->
                it.cbBatsmanIcon.isChecked = plr.playerSkills!!.contains("BAT")
                it.cbBatsmanCheck.isChecked = plr.playerSkills!!.contains("BAT")
                it.cbBowlerIcon.isChecked = plr.playerSkills!!.contains("BOWL")
                it.cbBowlerCheck.isChecked = plr.playerSkills!!.contains("BOWL")
                it.cbAllRounderIcon.isChecked = plr.playerSkills!!.contains("ALL")
                it.cbAllRounderCheck.isChecked = plr.playerSkills!!.contains("ALL")
                it.cbKeeperIcon.isChecked = plr.playerSkills!!.contains("WK")
                it.cbKeeperCheck.isChecked = plr.playerSkills!!.contains("WK")
                // Captain and admin are stored as Int flags, and only the value 1 counts as set.
                it.cbCaptainIcon.isChecked = if (plr.isCaptain == 1) true else false
                it.cbCaptainCheck.isChecked = if (plr.isCaptain == 1) true else false
                it.cbAdminIcon.isChecked = if (plr.isAdmin == 1) true else false
                it.cbAdminCheck.isChecked = if (plr.isAdmin == 1) true else false
            }
            it.playerNameText.text = player?.name
            // The player must be non-null here, even though the block above skipped null. A blank
            // photo leaves the image view as laid out.
            if (!AppUtils.isEmptyString(player!!.profilePhoto)) {
                AppUtils.loadImage(
                    context, player?.profilePhoto,
                    it.imgPlayer, true, true, -1, false, null, "m", "user_profile/"
                )
            }

            if (isAdmin) {
                it.removeText.visibility = View.VISIBLE
                it.ivRemove.visibility = View.VISIBLE
            } else {
                it.removeText.visibility = View.GONE
                it.ivRemove.visibility = View.GONE
            }
            // Verification and the edit-profile label apply only when an admin looks at an
            // unverified player. With national-ID verification enabled the verify option stays
            // hidden even then.
            if (!isVerified && isAdmin) {
                if (AppUtils.isNationalIdEnabled()) {
                    it.verifyText.visibility = View.GONE
                    it.ivVerify.visibility = View.GONE
                } else {
                    if (!"1".equals("0", true)) {
                        // The app config flag shows the verify option only when it equals 1. A
                        // missing config or flag hides it.
                        val canPlayerVerificationVisible =
                            NorviRex.getInstance().yourAppConfig?.isHavingVerifyPlayerFeatureEnabled
                        if (canPlayerVerificationVisible != null && canPlayerVerificationVisible == 1) {
                            it.verifyText.visibility = View.VISIBLE
                            it.ivVerify.visibility = View.VISIBLE
                        } else {
                            it.verifyText.visibility = View.GONE
                            it.ivVerify.visibility = View.GONE
                        }
                    } else {
                        it.verifyText.visibility = View.VISIBLE
                        it.ivVerify.visibility = View.VISIBLE
                    }
                }
                it.viewProfileText.text = getString(R.string.edit_profile)
                it.verifyText.setOnClickListener { view -> onSendVerificationClicked(view) }
            } else {
                it.verifyText.visibility = View.GONE
                it.ivVerify.visibility = View.GONE
            }
            it.removeText.setOnClickListener { view -> onSelectClicked(view) }
            it.viewProfileText.setOnClickListener { view -> onEditProfileClicked(view) }
        }

    }

    private fun onSendVerificationClicked(view: View) {
        // Hands the whole player to the listener, which decides how the verification code is sent,
        // then closes the sheet.
        listener?.onSendVerificationCode(player)
        dialog?.dismiss()
    }

    private fun onSelectClicked(view: View) {
        player?.let {
            // Reports the player's id and list position only if a player was loaded. The sheet
            // closes either way.
            listener?.onSelectPlayer(it.playerId, position)
        }
        dialog?.dismiss()
    }

    private fun onEditProfileClicked(view: View) {
        // A verified player, or any player seen by a non-admin, opens the read-only profile by id.
        // Only an admin viewing an unverified player reaches the edit screens.
        if (isVerified || !isAdmin) {
            val intent2 = Intent(activity, PlayerProfileActivity::class.java)
            intent2.putExtra("myProfile", false)
            intent2.putExtra("playerId", player!!.getPlayerId())
            startActivity(intent2)
        } else {
            // Picks the national-ID edit screen or the regular one from the same AppUtils switch
            // used for verify visibility.
            val intent = if (AppUtils.isNationalIdEnabled()) {
                Intent(activity, EditPlayerProfileViaNationalIdActivity::class.java)
            } else {
                Intent(activity, EditPlayerProfileActivity::class.java)
            }
            intent.putExtra("Selected Player", player)
            // Launched from the host TeamProfileActivity with request code 22 so that activity
            // receives the edit result. If the host is another type, the safe cast gives null, no
            // screen starts, and the sheet still closes.
            intent.putExtra("team_name", team)
            (activity as? TeamProfileActivity)
                ?.startActivityForResult(intent, 22)

        }
        dialog?.dismiss()
    }


    private fun toggleRole(view: View) {
        // Non-admins can open the sheet but none of their role taps change a checkbox.
        if (!isAdmin) {
            return
        }
        this.binding?.let {
            when (view.id) {
                com.norvirex.norvirex.R.id.fmCbAdmin, com.norvirex.norvirex.R.id.tvCbAdmin -> {
                    // An admin cannot remove their own admin flag. The tap is ignored when the
                    // admin box is checked and the player's id equals the current user's id.
                    if (it.cbAdminIcon.isChecked && NorviRex.getInstance().currentUser.userId == player!!.playerId) {
                        return
                    }
                    if (it.cbAdminIcon.isChecked) {
                        it.cbAdminIcon.isChecked = false
                        it.cbAdminCheck.isChecked = false
                    } else {
                        if (isVerified) {
                            it.cbAdminIcon.isChecked = true
                            it.cbAdminCheck.isChecked = true
                        } else {
                            it.cbAdminIcon.isChecked = true
                            it.cbAdminCheck.isChecked = true
                        }
                    }
                }
                // Keeper is independent of the other skills and simply flips.
                com.norvirex.norvirex.R.id.fmCbKeeper, com.norvirex.norvirex.R.id.tvCbKeeper -> {
                    if (it.cbKeeperIcon.isChecked) {
                        it.cbKeeperIcon.isChecked = false
                        it.cbKeeperCheck.isChecked = false
                    } else {
                        it.cbKeeperIcon.isChecked = true
                        it.cbKeeperCheck.isChecked = true
                    }
                }
                com.norvirex.norvirex.R.id.fmCbCaptain, com.norvirex.norvirex.R.id.tvCbCaptain -> {

                    // A player who is already captain cannot be unset here. Unchecking captain
                    // works only if it was checked during this session.
                    if (it.cbCaptainIcon.isChecked && player?.isCaptain == 1) {
                        return
                    }
                    if (it.cbCaptainIcon.isChecked) {
                        it.cbCaptainIcon.isChecked = false
                        it.cbCaptainCheck.isChecked = false
                    } else {
                        it.cbCaptainIcon.isChecked = true
                        it.cbCaptainCheck.isChecked = true
                    }
                }
                com.norvirex.norvirex.R.id.fmCbBowler, com.norvirex.norvirex.R.id.tvCbBowler -> {
                    if (it.cbBowlerIcon.isChecked) {
                        it.cbBowlerIcon.isChecked = false
                        it.cbBowlerCheck.isChecked = false
                    } else {
                        // Bowler, batsman and all-rounder are mutually exclusive when turned on.
                        // Checking one clears the other two, while unchecking leaves all three
                        // off.
                        it.cbBowlerIcon.isChecked = true
                        it.cbBowlerCheck.isChecked = true
                        it.cbBatsmanIcon.isChecked = false
                        it.cbBatsmanCheck.isChecked = false
                        it.cbAllRounderIcon.isChecked = false
                        it.cbAllRounderCheck.isChecked = false
                    }

                }
                com.norvirex.norvirex.R.id.fmCbBatsman, com.norvirex.norvirex.R.id.tvCbBatsman -> {
                    if (it.cbBatsmanIcon.isChecked) {
                        it.cbBatsmanIcon.isChecked = false
                        it.cbBatsmanCheck.isChecked = false
                    } else {
                        it.cbBatsmanIcon.isChecked = true
                        it.cbBatsmanCheck.isChecked = true
                        it.cbBowlerIcon.isChecked = false
                        it.cbBowlerCheck.isChecked = false
                        it.cbAllRounderIcon.isChecked = false
                        it.cbAllRounderCheck.isChecked = false
                    }
                }
                com.norvirex.norvirex.R.id.fmCbAllRounder, com.norvirex.norvirex.R.id.tvCbAllRounder -> {
                    if (it.cbAllRounderIcon.isChecked) {
                        it.cbAllRounderIcon.isChecked = false
                        it.cbAllRounderCheck.isChecked = false
                    } else {
                        it.cbAllRounderIcon.isChecked = true
                        it.cbAllRounderCheck.isChecked = true
                        it.cbBowlerIcon.isChecked = false
                        it.cbBowlerCheck.isChecked = false
                        it.cbBatsmanIcon.isChecked = false
                        it.cbBatsmanCheck.isChecked = false
                    }
                }
            }

        }

    }

    override fun onClick(v: View) {
        this.binding?.let {
            when (v.id) {
                com.norvirex.norvirex.R.id.fmCbAdmin,
                com.norvirex.norvirex.R.id.fmCbKeeper,
                R.id.fmCbCaptain,
                R.id.fmCbBowler,
                R.id.fmCbBatsman,
                R.id.fmCbAllRounder,

                R.id.tvCbAdmin,
                R.id.tvCbKeeper,
                R.id.tvCbCaptain,
                R.id.tvCbBowler,
                R.id.tvCbBatsman,
                R.id.tvCbAllRounder -> {
                    // Both the icon id and the text id of a role map to the same toggle.
                    toggleRole(v)
                }
                R.id.btnDone -> {
                    // Builds the skills string in the fixed order BAT, BOWL, ALL, WK, adding a
                    // comma only when something came before. Batsman plus keeper gives "BAT,WK".
                    // Nothing checked gives an empty string.
                    var roles = if (it.cbBatsmanIcon.isChecked) {
                        "BAT"
                    } else {
                        ""
                    }
                    roles = if (it.cbBowlerIcon.isChecked) {
                        if (roles.equals("", true)) {
                            roles + "BOWL"
                        } else {
                            roles + ",BOWL"
                        }
                    } else {
                        roles
                    }

                    roles = if (it.cbAllRounderIcon.isChecked) {
                        if (roles.equals("", true)) {
                            roles + "ALL"
                        } else {
                            roles + ",ALL"
                        }
                    } else {
                        roles
                    }

                    roles = if (it.cbKeeperIcon.isChecked) {
                        if (roles.equals("", true)) {
                            roles + "WK"
                        } else {
                            roles + ",WK"
                        }
                    } else {
                        roles
                    }
                    // Writes the admin and captain checkbox states onto the dialog's player object
                    // as 1 or 0 before it is passed up. The activity therefore gets the flags
                    // inside the player and the skills as a separate string.
                    this.player?.let { plr ->
                        plr.isAdmin = if (it.cbAdminIcon.isChecked) 1 else 0
                        plr.isCaptain = if (it.cbCaptainIcon.isChecked) 1 else 0
                    }
                    (activity as TeamProfileActivity?)
                        ?.updatePlayerSkills(roles, player!!.playerId, player)
                    dialog!!.dismiss()
                }
                R.id.btnCancel -> {
                    dialog!!.dismiss()
                }
                R.id.ivClose -> {
                    dialog!!.dismiss()
                }
            }

        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss instead of the default commit. Showing the
     * sheet after the host has saved its state then does not throw, but the sheet may be missing
     * after the host is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
