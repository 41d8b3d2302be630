/*
 * Shows a bottom-sheet dialog of match events and hands the scorer's choice to the host activity.
 * newInstance packs the match and the leaveScoring flag into arguments, and onCreate reads them
 * back. onViewCreated routes every row tap to onClick and checks input when Done is pressed.
 * onClick calls resetEventSelection first, then checks the tapped row, so only one row and its
 * radio button are ever checked. selectedEvent carries the chosen label from the tap to Done, and
 * the match argument must be present before the view is created.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScoreUpdateListener
import com.norvirex.norvirex.model.Match
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.MatchEventsBottomSheetBinding
import logging.Logger
import utils.AppUtils

/**
 * Bottom sheet where the scorer picks a match event. The host activity must implement
 * ScoreUpdateListener, which receives the event name, its description and the leaveScoring flag.
 */
class MatchEventBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Read from arguments in onCreate, and only its inning is used; if no arguments were set it
     * stays null and the !! in onViewCreated throws.
     */
    private var match: Match? = null
    /**
     * Passed back unchanged to onMatchEventSelected, and it also lets "other" be submitted with an
     * empty description.
     */
    private var leaveScoring: Boolean = false
    /**
     * Non-null only between onCreateView and onDestroyView, so the safe calls turn late clicks or
     * a late dismiss into no-ops.
     */
    private var binding: MatchEventsBottomSheetBinding? = null
    /**
     * Empty until a row is tapped, and Done rejects it with the event_validation toast while
     * empty; it holds the tapped radio button's label, except for timeout.
     */
    private var selectedEvent = ""


    companion object Factory {
        /**
         * The keys "match" and "leave_scoring" must stay identical to the ones onCreate reads.
         */
        fun newInstance(match: Match, leaveScoring: Boolean) =
            MatchEventBottomSheet().apply {
                this.arguments = Bundle().apply {
                    putParcelable("match", match)
                    putBoolean("leave_scoring", leaveScoring)
                }
            }
    }


    /**
     * Forces the sheet fully open when shown, so every row is reachable without dragging; if
     * design_bottom_sheet is not found, the sheet keeps its default state.
     */
    private fun expandOnShow(di: DialogInterface) {
        val bottomSheet =
            (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from<View>(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, because that method passes the theme set here to
        // BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        if (arguments != null) {
            match = requireArguments().getParcelable("match")
            leaveScoring = requireArguments().getBoolean("leave_scoring")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog: BottomSheetDialog =
            BottomSheetDialog(requireContext(), theme)
        // Expansion waits for the show event because the design_bottom_sheet view is looked up
        // only once the dialog is displayed.
        bottomSheetDialog.setOnShowListener { di -> expandOnShow(di) }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MatchEventsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the fragment does not keep the old view tree alive.
        binding = null
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closes any keyboard that the other or stumps rows opened; binding may already be null
        // here, in which case a null field is passed.
        AppUtils.hideKeyboard(activity, binding?.edtDesc)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            layDrink.setOnClickListener(this@MatchEventBottomSheet)
            layTimeOut.setOnClickListener(this@MatchEventBottomSheet)
            layLunch.setOnClickListener(this@MatchEventBottomSheet)
            layStump.setOnClickListener(this@MatchEventBottomSheet)
            layRain.setOnClickListener(this@MatchEventBottomSheet)
            layTea.setOnClickListener(this@MatchEventBottomSheet)
            layOther.setOnClickListener(this@MatchEventBottomSheet)
            layScoringMistake.setOnClickListener(this@MatchEventBottomSheet)
            layChangeScorer.setOnClickListener(this@MatchEventBottomSheet)
            layFacingProblem.setOnClickListener(this@MatchEventBottomSheet)
            layTesting.setOnClickListener(this@MatchEventBottomSheet)
            // In inning 1 the strategic timeout row is offered and tea is hidden; any other inning
            // value, for example 2, shows tea and hides timeout.
            if (match!!.inning == 1) {
                layTea.visibility = View.GONE
                layTimeOut.visibility = View.VISIBLE
            } else {
                layTea.visibility = View.VISIBLE
                layTimeOut.visibility = View.GONE
            }
            // A non-null activity that does not implement ScoreUpdateListener throws
            // ClassCastException here.
            val activity = activity as ScoreUpdateListener?
            btnDone.setOnClickListener {
                // Connectivity is checked before anything else: offline, Done only shows the
                // no-internet toast and the sheet stays open whatever is selected.
                if (AppUtils.isNetworkAvailable(this@MatchEventBottomSheet.activity)) {
                    Logger.debug("REASON " + this@MatchEventBottomSheet.selectedEvent)
                    if (AppUtils.isEmptyString(selectedEvent)) {
                        AppUtils.showToast(
                            this@MatchEventBottomSheet.activity,
                            getString(R.string.event_validation),
                            1,
                            false
                        )
                    } else {
                        // This only matches if rbOther's label equals opt_event_other, ignoring
                        // case.
                        if (selectedEvent.equals(getString(R.string.opt_event_other), ignoreCase = true)) {
                            // For "other" with typed text, the text is sent as the description.
                            if (AppUtils.isNotEmpty(binding?.edtDesc)) {
                                dialog!!.dismiss()
                                activity!!.onMatchEventSelected(
                                    selectedEvent,
                                    this@MatchEventBottomSheet.binding?.edtDesc?.text.toString(),
                                    leaveScoring
                                )
                            } else {
                                // For "other" with an empty field, submission is allowed only when
                                // leaveScoring is true, and then the event name is also sent as
                                // the description.
                                if (leaveScoring) {
                                    dialog!!.dismiss()
                                    activity!!.onMatchEventSelected(
                                        selectedEvent,
                                        selectedEvent,
                                        leaveScoring
                                    )
                                } else {
                                    AppUtils.showToast(
                                        this@MatchEventBottomSheet.activity,
                                        getString(R.string.other_event_validation),
                                        1,
                                        false
                                    )
                                }
                            }

                        } else {
                            // Any other event sends whatever is in edtDesc. It is empty
                            // unless the event is stumps, because every tap clears the field and
                            // hides it for all rows except other and stumps.
                            dialog!!.dismiss()
                            activity!!.onMatchEventSelected(
                                selectedEvent,
                                this@MatchEventBottomSheet.binding?.edtDesc?.text.toString(),
                                leaveScoring
                            )
                        }
                    }
                } else {
                    AppUtils.showToast(
                        this@MatchEventBottomSheet.activity,
                        getString(R.string.alert_no_internet_found),
                        1,
                        false
                    )
                }
            }

            // Cancel closes the sheet without calling the listener, so no event is reported.
            binding?.btnCancel?.setOnClickListener {
                this@MatchEventBottomSheet.dialog!!.dismiss()
            }


        }
    }

    /**
     * Clears every row, every radio button and the description, so the caller's following toggle
     * always turns the tapped row on.
     */
    private fun resetEventSelection(v: View) {
        binding?.apply {
            layDrink.isChecked = false
            rbDrink.isChecked = false
            layTimeOut.isChecked = false
            rbTimeOut.isChecked = false
            layTea.isChecked = false
            rbTea.isChecked = false
            layLunch.isChecked = false
            rbLunch.isChecked = false
            layStump.isChecked = false
            rbStump.isChecked = false
            layRain.isChecked = false
            rbRain.isChecked = false
            layOther.isChecked = false
            rbOther.isChecked = false
            layScoringMistake.isChecked = false
            rbScoringMistake.isChecked = false
            layChangeScorer.isChecked = false
            rbChangeScorer.isChecked = false
            layFacingProblem.isChecked = false
            rbFacingProblem.isChecked = false
            layTesting.isChecked = false
            rbTesting.isChecked = false
            // Because the text is cleared on every tap, text typed for "other" is lost if another
            // row is tapped and "other" is tapped again.
            edtDesc.setText("")

            // Only "other" and "stump" events take a free-text description
            if (v.id == layOther.id) {
                edtDesc.visibility = View.VISIBLE
                edtDesc.setHint(R.string.enter_status_here)
                edtDesc.requestFocus()
                AppUtils.showKeyboard(activity, edtDesc)
            } else if (v.id == layStump.id) {
                edtDesc.visibility = View.VISIBLE
                edtDesc.setHint(R.string.match_event_stumps_desc)
                edtDesc.requestFocus()
                AppUtils.showKeyboard(activity, edtDesc)
            } else {
                edtDesc.visibility = View.GONE
                AppUtils.hideKeyboard(activity, edtDesc)
            }

        }
    }

    override fun onClick(v: View) {
        binding?.apply {
            // The button label goes back to OK on each tap, so the Delete label set by the testing
            // row does not carry over to other choices.
            btnDone.text = this@MatchEventBottomSheet.getString(R.string.btn_ok)
            when (v.id) {
                R.id.layTimeOut -> {
                    resetEventSelection(v)
                    // Unlike the other rows, timeout sends a fixed string rather than rbTimeOut's
                    // label.
                    selectedEvent = "Strategic Timeout"
                    // resetEventSelection has just cleared this row, so the toggle always yields
                    // true; tapping Rain twice leaves Rain checked, not unchecked.
                    layTimeOut.isChecked = !layTimeOut.isChecked
                    rbTimeOut.isChecked = layTimeOut.isChecked
                }
                R.id.layTea -> {
                    resetEventSelection(v)
                    layTea.isChecked = !layTea.isChecked
                    rbTea.isChecked = layTea.isChecked
                    selectedEvent = rbTea.text.toString()
                }
                R.id.layLunch -> {
                    resetEventSelection(v)
                    layLunch.isChecked = !layLunch.isChecked
                    rbLunch.isChecked = layLunch.isChecked
                    selectedEvent = rbLunch.text.toString()
                }
                R.id.layStump -> {
                    resetEventSelection(v)
                    layStump.isChecked = !layStump.isChecked
                    rbStump.isChecked = layStump.isChecked
                    selectedEvent = rbStump.text.toString()
                }
                R.id.layRain -> {
                    resetEventSelection(v)
                    layRain.isChecked = !layRain.isChecked
                    rbRain.isChecked = layRain.isChecked
                    selectedEvent = rbRain.text.toString()
                }
                R.id.layOther -> {
                    resetEventSelection(v)
                    layOther.isChecked = !layOther.isChecked
                    rbOther.isChecked = layOther.isChecked
                    selectedEvent = rbOther.text.toString()
                }
                R.id.layDrink -> {
                    resetEventSelection(v)
                    layDrink.isChecked = !layDrink.isChecked
                    rbDrink.isChecked = layDrink.isChecked
                    selectedEvent = rbDrink.text.toString()
                }
                R.id.layScoringMistake -> {
                    resetEventSelection(v)
                    layScoringMistake.isChecked = !layScoringMistake.isChecked
                    rbScoringMistake.isChecked = layScoringMistake.isChecked
                    selectedEvent = rbScoringMistake.text.toString()
                }
                R.id.layChangeScorer -> {
                    resetEventSelection(v)
                    layChangeScorer.isChecked = !layChangeScorer.isChecked
                    rbChangeScorer.isChecked = layChangeScorer.isChecked
                    selectedEvent = rbChangeScorer.text.toString()
                    // Change scorer submits at once by running the Done handler, which still
                    // applies the network and empty-selection checks.
                    btnDone.callOnClick()
                }
                R.id.layFacingProblem -> {
                    resetEventSelection(v)
                    layFacingProblem.isChecked = !layFacingProblem.isChecked
                    rbFacingProblem.isChecked = layFacingProblem.isChecked
                    selectedEvent = rbFacingProblem.text.toString()
                }
                R.id.layTesting -> {
                    resetEventSelection(v)
                    layTesting.isChecked = !layTesting.isChecked
                    rbTesting.isChecked = layTesting.isChecked
                    selectedEvent = rbTesting.text.toString()
                    // Only the button label changes to Delete; pressing it still goes through the
                    // same onMatchEventSelected call as any other event.
                    btnDone.text = this@MatchEventBottomSheet.getText(R.string.delete)
                }

            }
        }
    }

    /**
     * Commits with commitAllowingStateLoss, so showing after the activity has saved its state does
     * not throw, but the sheet may be missing when that state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
