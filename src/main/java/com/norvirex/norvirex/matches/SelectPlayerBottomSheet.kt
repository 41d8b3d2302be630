/*
 * Bottom sheet that pairs the impact player set by its caller with a player to go out, then hands
 * both to the host for substitution. The caller sets impactPlayer, playerList, playerIds and
 * selectedIndex before showing it. onViewCreated fills in the impact player's name and photo, and
 * tapping newScorer opens SelectImpactPlayerOutActivityKt with the list and the ids. The player
 * that activity returns is stored as playerOut and shown, and Done passes both players to
 * TeamPlayerActivity or to a TeamPlayerFragment parent.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import app.api.ApiClient
import app.binding.ImpactPlayerSheetBinding
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import utils.AppUtils
import utils.ToastUtils

class SelectPlayerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Nullable because the fragment outlives its view. It is cleared in onDestroyView and every
     * use goes through ?., so view updates after that point do nothing.
     */
    var binding: ImpactPlayerSheetBinding? = null
    var teamId = 0
    var playerPosition = 0
    /**
     * Read in populateViews during onViewCreated, so it has to be set before the sheet is shown.
     */
    var impactPlayer: Player? = null
    private var playerOut: Player? = null
    /**
     * Forwarded unchanged to the picker activity, which refuses players with these ids.
     */
    var playerIds: ArrayList<Int> = arrayListOf()
    /**
     * Only passed on to TeamPlayerFragment.substituteImpactPlayer; it stays -1 until a caller sets
     * it.
     */
    var selectedIndex = -1
    var playerList: ArrayList<Player> = ArrayList()

    companion object {
        fun newInstance(): SelectPlayerBottomSheet {
            return SelectPlayerBottomSheet()
        }

        // Runs when the dialog is shown and opens the sheet fully rather than at its peek height.
        // If the design_bottom_sheet view is not found, the state is left alone.
        private fun expandBottomSheet(dialog: DialogInterface) {
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // this.theme is the style chosen in onCreate, so setStyle must run before the dialog is
        // built here.
        val dialog = BottomSheetDialog(requireContext(), this.theme)
        dialog.setOnShowListener { dialog1: DialogInterface -> expandBottomSheet(dialog1) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImpactPlayerSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Every time the sheet stops, requests tagged with this name in ApiClient are cancelled.
        ApiClient.cancel("sendScoringInAppRequest")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding?.apply {
            btnCancel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onCancelClick(v)
                }
            })

            btnDone.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onConfirmClick(v)
                }
            })

            newScorer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onSelectImpactClick(v)
                }
            })
        }
    }

    /**
     * Adds the sheet with commitAllowingStateLoss so that showing it after the host has saved its
     * state does not throw. Any other exception is printed and the sheet is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun populateViews() {
        binding?.apply {
            tvDesc.text = getString(R.string.add_impact_player_desc, impactPlayer?.name)
            tvOldScorerName?.text = impactPlayer?.name
            AppUtils.loadImage(
                activity,
                impactPlayer?.photo,
                binding?.imgOldScorer,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }
    }

    private fun onCancelClick(v: View?) {
        dialog?.dismiss()
    }

    private fun onConfirmClick(v: View?) {
        // Both players are required; with either one missing, only an error toast appears and the
        // sheet stays open.
        if (impactPlayer == null || playerOut == null) {
            ToastUtils.showError(
                requireActivity(),
                getString(R.string.error_msg_please_select_any_player)
            )
        } else if (activity is TeamPlayerActivity) {
            val activity: TeamPlayerActivity = activity as TeamPlayerActivity
            activity.substituteImpactPlayer(impactPlayer, playerOut)
            dialog?.dismiss()
        } else if (parentFragment is TeamPlayerFragment) {
            val fragment: TeamPlayerFragment = parentFragment as TeamPlayerFragment
            fragment.substituteImpactPlayer(impactPlayer, playerOut, selectedIndex)
            dialog?.dismiss()
        }
    }

    /**
     * The result comes back through activityLauncher, which is registered as a property
     * initializer so that it exists before the fragment starts, as the Activity Result API
     * requires.
     */
    private fun onSelectImpactClick(view: View?) {
        val intent = Intent(requireActivity(), SelectImpactPlayerOutActivityKt::class.java)
        intent.putExtra("player_list", playerList)
        intent.putExtra("player_ids", playerIds)

        // Launch the activity through the result launcher
        activityLauncher.launch(intent)
    }

    private fun onImpactResult(result: ActivityResult) {
        // Any other result code, such as the RESULT_CANCELED sent when the picker is left by its
        // home arrow, keeps the previous playerOut.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.let {
                // Handle the passed player data
                playerOut = it.getParcelableExtra("extra_player")
                binding?.apply {
                    tvNewScorerName?.text = playerOut?.name
                    AppUtils.loadImage(
                        activity,
                        playerOut?.photo,
                        binding?.imgNewScorer,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }
            }
        }
    }

    // ActivityResultLauncher to handle the result from SelectImpactPlayerOutActivityKt
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImpactResult(result)
        }

}
