/*
 * Bottom-sheet dialog that records the extra runs scored on a no-ball or a wide. newInstance packs
 * the ball type, keeper name, match and batting score into arguments, which onCreate reads back.
 * onViewCreated then runs setupRunInput. That picks the labels and a default penalty run, shows
 * the default through setupRunList, and keeps the total label in step with the typed runs through
 * a TextWatcher. Done checks the bye, leg-bye and from-bat choices and passes the result to
 * MatchScoreCardActivity.openWagonWheel before dismissing. setKeeper is called from outside after
 * the view exists, because it reads the adapter that setupRunList creates.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.wide_noball_run_dialog.*

class WideNoBallRunFragmentKt : BottomSheetDialogFragment() {
    // Chooses the branch in setupRunInput and the Done handler, so it must equal one of the two
    // ball-type strings exactly.
    private var ballType: String? = ""
    private var keeperName: String? = ""
    private var match: Match? = null
    private var batMatchDetail: MatchScore? = null
    // Each setupRunList call appends to this list. One call per setupRunInput run leaves a single
    // entry holding the default run.
    var runsDataSet: ArrayList<String> = ArrayList()
    var runSelectionAdapter: RunSelectionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults. A null match then fails at the match!!
        // reads in setupRunInput.
        if (arguments != null) {
            ballType = requireArguments().getString("ball_type")
            keeperName = requireArguments().getString("extra_keeper_name")
            match = requireArguments().getParcelable("match")
            batMatchDetail = requireArguments().getParcelable("bat_match_detail")
        }
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.wide_noball_run_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRunInput()
    }

    fun setupRunInput() {
        // The starting value 1 is overwritten in both branches. If ballType matches neither
        // string, no labels, run list or text watcher are set up.
        var defaultRun = 1
        if (ballType == "run_type_NB") {
            tvRunType.text = getString(R.string.nb_run)
            tvTitle.text = getString(R.string.title_nb)
            etRun.setText("0")
            // Uses 1 only when both isIgnoreSpecialRule and isIgnoreForNoBallRun are true.
            // Otherwise it reads the per-match preference keyed "pref_no_ball_runs-" plus the
            // match id.
            defaultRun =
                if (Utils.isIgnoreSpecialRule(match, batMatchDetail)) {
                    if (Utils.isIgnoreForNoBallRun(match!!.pkMatchId)) {
                        1
                    } else {
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            .getInteger("pref_no_ball_runs-" + match!!.pkMatchId)
                    }
                } else {
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .getInteger("pref_no_ball_runs-" + match!!.pkMatchId)
                }
            setupRunList(defaultRun)
            tvRun.text = defaultRun.toString()
            // A fixed copy of the penalty that the watcher adds to every typed value.
            val finalDefaultRun = defaultRun
            etRun.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // Rebuilds the total and the checkboxes from the typed runs. With a default of 1,
                // typing 4 shows and checks the boundary box and sets the total to 5. Typing 0
                // hides the bye group and clears bye, leg-bye and from-bat. Clearing the field
                // shows only the default.
                override fun afterTextChanged(editable: Editable) {
                    var run = 0
                    if (!Utils.isEmptyString(etRun.text.toString())) {
                        run = etRun.text.toString().toInt()
                        if (run != 0) {
                            layBye.visibility = View.VISIBLE
                            if (run == 4 || run == 6) {
                                cbBoundary.visibility = View.VISIBLE
                                cbBoundary.isChecked = true
                            } else {

                                cbBoundary.visibility = View.GONE
                                cbBoundary.isChecked = false
                            }
                        } else {
                            cbBoundary.visibility = View.GONE
                            cbBoundary.isChecked = false
                            layBye.visibility = View.GONE
                            // Clearing the radio group alone is not enough, so each checkbox is
                            // also unchecked to stop stale choices reaching Done.
                            layBye.clearCheck()
                            cbLegBye.isChecked = false
                            cbBye.isChecked = false
                            cbFromBat.isChecked = false
                        }
                        tvRun.text = (run + finalDefaultRun).toString()
                    } else {
                        tvRun.text = finalDefaultRun.toString()
                        cbLegBye.isChecked = false
                        cbBye.isChecked = false
                        cbFromBat.isChecked = false
                    }
                }
            })
        } else if (ballType == "run_type_WIDE ") {
            tvRunType.text = getString(R.string.wd_run)
            tvTitle.text = getString(R.string.title_wide)
            cbBoundary.visibility = View.GONE
            cbBoundary.isChecked = false
            // Same rule as the no-ball case, but using isIgnoreForWideBallRun and the
            // "pref_wide_ball_runs-" key.
            defaultRun =
                if (Utils.isIgnoreSpecialRule(match, batMatchDetail)) {
                    if (Utils.isIgnoreForWideBallRun(match!!.pkMatchId)) {
                        1
                    } else {
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            .getInteger("pref_wide_ball_runs-" + match!!.pkMatchId)
                    }
                } else {
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .getInteger("pref_wide_ball_runs-" + match!!.pkMatchId)
                }
            tvRun.text = defaultRun.toString()
            // Set before the watcher is attached, so this initial "0" does not run the watcher.
            etRun.setText("0")
            setupRunList(defaultRun)
            val finalDefaultRun = defaultRun
            etRun.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    var run = 0
                    if (!Utils.isEmptyString(etRun.text.toString())) {
                        run = etRun.text.toString().toInt()
                        if (run != 0) {
                            // On a wide only 4 offers the boundary box. Typing 6 leaves it hidden
                            // and unchecked.
                            if (run == 4) {
                                cbBoundary.visibility = View.VISIBLE
                                cbBoundary.isChecked = true
                            } else {
                                cbBoundary.visibility = View.GONE
                                cbBoundary.isChecked = false
                            }
                        } else {
                            cbBoundary.visibility = View.GONE
                            cbBoundary.isChecked = false
                        }
                        tvRun.text = (run + finalDefaultRun).toString()
                    } else {
                        tvRun.text = finalDefaultRun.toString()
                        cbBoundary.visibility = View.GONE
                        cbBoundary.isChecked = false
                    }
                }
            })
        }
        // Stops the boundary box being ticked unless the field holds 4 or 6. Otherwise it unchecks
        // the box, shows a toast only if the box is visible, and returns focus and the keyboard to
        // the run field.
        cbBoundary.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
            if (b) {
                if (!etRun.text.toString().equals("", ignoreCase = true) && (etRun.text.toString().toInt() == 4 || etRun.text.toString().toInt() == 6)) {
                    cbBoundary.isChecked = true
                } else {
                    if (cbBoundary.visibility == View.VISIBLE)
                        Utils.showToast(
                            activity,
                            requireActivity().getString(R.string.no_ball_boundary_check),
                            Toast.LENGTH_LONG,
                            false
                        )
                    cbBoundary.isChecked = false
                    etRun.requestFocus()
                    Utils.showKeyboard(activity, etRun)
                }
            }
        }
        // An empty field counts as 0 runs. A failed check returns early, so the dialog stays open
        // until a valid entry or Cancel.
        btnDone.setOnClickListener { view: View? ->
            Utils.hideKeyboard(activity, view)
            var run = 0
            if (!etRun.text.toString().equals("", ignoreCase = true)) {
                run = etRun.text.toString().toInt()
            }
            if (ballType == "run_type_NB") {
                // For a no-ball, any runs above 0 must be tagged as bye, leg-bye or from bat. Byes
                // also need at least one run.
                if (run > 0 && !cbBye.isChecked && !cbLegBye.isChecked && !cbFromBat.isChecked) {
                    Utils.showToast(
                        activity,
                        requireActivity().getString(R.string.error_bye_legbye_frombat),
                        Toast.LENGTH_LONG,
                        false
                    )
                    return@setOnClickListener
                }
                if (cbBye.isChecked && run == 0) {
                    Utils.showToast(
                        activity,
                        requireActivity().getString(R.string.bye_run_non_zero),
                        Toast.LENGTH_LONG,
                        false
                    )
                    return@setOnClickListener
                }
                // The boundary flag is true only when the box is ticked and the runs are 4 or 6.
                // The bye and leg-bye checkbox states are passed through unchanged.
                if (cbBoundary.isChecked && (run == 4 || run == 6)) {
                    (activity as MatchScoreCardActivity).openWagonWheel(
                        ballType,
                        run.toString(),
                        cbBye.isChecked,
                        cbLegBye.isChecked,
                        true
                    )
                } else (activity as MatchScoreCardActivity).openWagonWheel(
                    ballType,
                    run.toString(),
                    cbBye.isChecked,
                    cbLegBye.isChecked,
                    false
                )
            } else if (ballType == "run_type_WIDE ") {
                // For a wide the leg-bye flag is always false. The bye flag is true whenever runs
                // are above 0. For example, typing 2 gives openWagonWheel(ballType, "2", true,
                // false, false), and a ticked boundary with 4 gives (ballType, "4", true, false,
                // true).
                if (cbBoundary.isChecked && run == 4) {
                    (activity as MatchScoreCardActivity).openWagonWheel(
                        ballType,
                        run.toString(),
                        true,
                        false,
                        true
                    )
                } else (activity as MatchScoreCardActivity).openWagonWheel(
                    ballType,
                    run.toString(),
                    run > 0,
                    false,
                    false
                )
            }
            // Dismisses only after the activity has the result. The cast assumes the host is
            // MatchScoreCardActivity.
            dialog!!.dismiss()
        }
        btnCancel.setOnClickListener { view: View? ->
            Utils.hideKeyboard(activity, view)
            dialog!!.dismiss()
        }
        // Hands the ball type to the match settings screen and closes this dialog. Reopening the
        // dialog then reads the edited preference.
        ivSettings.setOnClickListener {
            (activity as MatchScoreCardActivity).openMatchSettings(ballType)
            dialog!!.dismiss()
        }
    }

    // Shows the default run as the only list item and selects it. Tapping any item acts like the
    // settings icon, so the user changes the default through settings rather than in the list.
    fun setupRunList(run: Int) {
        recyclerviewRuns.visibility = View.VISIBLE
        runsDataSet.add(run.toString())
        runSelectionAdapter =
            RunSelectionAdapter(activity, R.layout.raw_select_run_scoring, runsDataSet)
        recyclerviewRuns.adapter = runSelectionAdapter
        runSelectionAdapter!!.setSelection(0)
        recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                ivSettings.callOnClick()
            }
        })
    }

    // Needs runSelectionAdapter to be non-null, so it must not run before setupRunList.
    fun setKeeper(wickerKeeper: Player) {
        Logger.d("name " + wickerKeeper.name + " player name " + wickerKeeper.playerName)
        keeperName = wickerKeeper.name
        tvKeeperName.text = keeperName
        // Position 4 empties and shows the run field for free entry. Any other position copies the
        // adapter's selected run into the field, which fires the watcher and updates the total.
        if (runSelectionAdapter!!.selectedPosition == 4) {
            etRun.visibility = View.VISIBLE
            etRun.setText("")
        } else {
            etRun.setText(runSelectionAdapter!!.selectedRun)
        }
        // Offers "set" when no keeper name is present and "change" when one is.
        if (Utils.isEmptyString(keeperName)) {
            tvChangeKeeper.setText(R.string.set_keeper)
        } else {
            tvChangeKeeper.setText(R.string.change_link)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument keys written here must match the keys onCreate reads. Null values are
         * stored as given.
         */
        fun newInstance(
            ballTye: String?,
            keeperName: String?,
            match: Match?,
            battingTeamMatchDetail: MatchScore?
        ): WideNoBallRunFragmentKt? {
            val f = WideNoBallRunFragmentKt()
            val args = Bundle()
            args.putString("ball_type", ballTye)
            args.putString("extra_keeper_name", keeperName)
            args.putParcelable("match", match)
            args.putParcelable("bat_match_detail", battingTeamMatchDetail)
            f.arguments = args
            return f
        }
    }
}
