/*
 * Collects the extra runs scored on a no-ball or wide delivery in a bottom sheet and passes them
 * to the hosting scorecard activity. The arguments bundle built by newInstance is read in
 * onCreate, the layout is inflated in onCreateView, and setupView wires everything once the view
 * exists. setupView reads a per-match base extra from the settings prefs, shows it in a one-item
 * run grid, and attaches a text watcher that keeps the total label and the boundary and bye
 * checkboxes in step with the typed runs. Done checks the inputs, calls the host's openWagonWheel
 * and dismisses the sheet. The host must be a MatchScoreCardActivity, because Done, the settings
 * icon and the grid all cast to it without a check.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.WideNoBallRunDialogBinding
import logging.Logger
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs

class ExtraRunsBottomSheet : BottomSheetDialogFragment() {
    /**
     * setupView and Done compare this against two exact strings, and any other value leaves the
     * labels unset and makes Done just dismiss.
     */
    var ballType: String? = ""
    var matchScore: MatchScore? = null
    var match: Match? = null
    /**
     * Set only between onCreateView and onDestroyView, so every use goes through a null check.
     */
    private var binding: WideNoBallRunDialogBinding? = null
    var keeperName: String? = ""
    var adapter: RunSelectionAdapter? = null
    /**
     * Each setupRunGrid call appends one entry, and nothing here removes entries.
     */
    var runOptions = arrayListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, and an empty ballType matches neither
        // branch in setupView.
        if (arguments != null) {
            ballType = requireArguments().getString("ball_type")
            keeperName = requireArguments().getString("extra_keeper_name")
            match = requireArguments().getParcelable("match")
            matchScore = requireArguments().getParcelable("bat_match_detail")

        }
        // setStyle only takes effect if called before the dialog is created, which is why it runs
        // here and not in onViewCreated.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = WideNoBallRunDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens expanded, so Done and Cancel show without a swipe.
        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        setupView()
    }

    fun setupView() {
        // Base extra for the delivery, 1 unless a stored setting replaces it. For example, a
        // stored 2 plus 3 typed runs shows a total of 5.
        var setWideMaxRuns = 1
        if (ballType == "run_type_NB") {
            binding?.apply {
                tvRunType.text = getString(R.string.nb_run)
                tvTitle.text = getString(R.string.title_nb)
                etRun.setText("0")
                // The stored per-match extra run applies unless the scoring check says otherwise
                if (AppUtils.isScoringMatch(match, matchScore)) {
                    // When the scoring check passes, the stored value is read only if the match
                    // has no default no-ball run; otherwise the base stays at 1.
                    if (!AppUtils.hasDefaultNoBallRun(match!!.pkMatchId)) {
                        setWideMaxRuns =
                            SharedPrefs.getInstance(activity, PrefKeys.SETTINGS_PREFS)
                                .getInt("pref_no_ball_runs-" + match!!.pkMatchId)
                    }
                } else {
                    setWideMaxRuns =
                        SharedPrefs.getInstance(activity, PrefKeys.SETTINGS_PREFS)
                            .getInt("pref_no_ball_runs-" + match!!.pkMatchId)
                }

                // The grid gets the base value as its only item.
                setupRunGrid(setWideMaxRuns)
                tvRun.text = setWideMaxRuns.toString()
                // Recomputes the total and the checkbox state after every edit of the extra-runs
                // field.
                etRun.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(editable: Editable) {
                        binding?.apply {
                            if (!AppUtils.isEmptyString(etRun.text.toString())) {
                                val value = etRun.text.toString().toInt()
                                if (value != 0) {
                                    layBye.setVisibility(View.VISIBLE)
                                    // 4 or 6 extra runs may be a boundary, so the box is shown and
                                    // pre-ticked.
                                    if (value == 4 || value == 6) {
                                        cbBoundary.visibility = View.VISIBLE
                                        cbBoundary.isChecked = true
                                    } else {
                                        cbBoundary.visibility = View.GONE
                                        cbBoundary.isChecked = false
                                    }
                                } else {
                                    // Zero extra runs hides and clears the bye group and all three
                                    // source boxes, so Done never sees a stale source.
                                    cbBoundary.visibility = View.GONE
                                    cbBoundary.isChecked = false
                                    layBye.setVisibility(View.GONE)
                                    layBye.clearCheck()
                                    cbLegBye.isChecked = false
                                    cbBye.isChecked = false
                                    cbFromBat.isChecked = false

                                }

                                // Total is base plus typed runs, for example a base of 1 and 4
                                // typed gives 5.
                                tvRun.text = (setWideMaxRuns + value).toString()
                            } else {
                                // An empty field falls back to the base and unticks the source
                                // boxes, but leaves the bye group's visibility as it was.
                                tvRun.text = setWideMaxRuns.toString()
                                cbLegBye.isChecked = false
                                cbBye.isChecked = false
                                cbFromBat.isChecked = false
                            }
                        }
                    }

                })
            }

        } else if (ballType == "run_type_WIDE ") {
            binding?.apply {
                tvRunType.text = getString(R.string.wd_run)
                tvTitle.text = getString(R.string.title_wide)
                // A wide starts with the boundary box hidden, and only 4 typed runs reveals it.
                cbBoundary.visibility = View.GONE
                cbBoundary.isChecked = false
                etRun.setText("0")
                if (AppUtils.isScoringMatch(match, matchScore)) {
                    if (!AppUtils.hasDefaultWideBallRun(match!!.pkMatchId)) {
                        setWideMaxRuns =
                            SharedPrefs.getInstance(activity, PrefKeys.SETTINGS_PREFS)
                                .getInt("pref_wide_ball_runs-" + match!!.pkMatchId)
                    }
                } else {
                    setWideMaxRuns =
                        SharedPrefs.getInstance(activity, PrefKeys.SETTINGS_PREFS)
                            .getInt("pref_wide_ball_runs-" + match!!.pkMatchId)
                }

                tvRun.text = setWideMaxRuns.toString()
                setupRunGrid(setWideMaxRuns)
                etRun.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(editable: Editable) {
                        if (!AppUtils.isEmptyString(etRun.text.toString())) {
                            val value = etRun.text.toString().toInt()
                            // Typing 0 leaves the boundary box as the previous value set it.
                            if (value != 0) {
                                if (value == 4) {
                                    cbBoundary.visibility = View.VISIBLE
                                    cbBoundary.isChecked = true
                                } else {
                                    cbBoundary.visibility = View.GONE
                                    cbBoundary.isChecked = false
                                }

                            }

                            tvRun.text = (setWideMaxRuns + value).toString()
                        } else {
                            tvRun.text = setWideMaxRuns.toString()
                        }
                    }

                })
            }

        }

        binding?.apply {

            // Reacts only to ticking. The tick stays if the field holds 4 or 6; otherwise it is
            // undone and focus returns to the field.
            cbBoundary.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (!etRun.text.toString().equals("", true)
                        && (etRun.text.toString().toInt() == 4
                                || etRun.text.toString().toInt() == 6)
                    ) {
                        cbBoundary.isChecked = true
                    } else {

                        // The toast shows only while the box is visible.
                        if (cbBoundary.visibility == View.VISIBLE)
                            AppUtils.showToast(
                                activity,
                                requireActivity().getString(R.string.no_ball_boundary_check), Toast.LENGTH_LONG, false
                            )
                        // Unticking here re-fires this listener with isChecked false, which it
                        // ignores, so there is no loop.
                        cbBoundary.isChecked = false
                        etRun.requestFocus()
                        AppUtils.showKeyboard(activity, etRun)
                    }
                }
            }

            // An empty field counts as 0 extra runs.
            btnDone.setOnClickListener {
                AppUtils.hideKeyboard(activity, it)
                var reb = 0
                if (!etRun.text.toString().equals("", true)) {
                    reb = etRun.text.toString().toInt()
                }
                if (ballType == "run_type_NB") {
                    // A no-ball with extra runs needs bye, leg bye or from bat ticked.
                    if (reb > 0 && !cbBye.isChecked && !cbLegBye.isChecked && !cbFromBat.isChecked) {
                        AppUtils.showToast(activity, requireActivity().getString(R.string.error_bye_legbye_frombat), Toast.LENGTH_LONG, false)
                        return@setOnClickListener
                    }

                    // A bye needs at least one run.
                    if (cbBye.isChecked && reb == 0) {
                        AppUtils.showToast(activity, requireActivity().getString(R.string.bye_run_non_zero), Toast.LENGTH_LONG, false)
                        return@setOnClickListener
                    }
                    // The final argument is true only while the box is still ticked and the runs
                    // are 4 or 6.
                    if (cbBoundary.isChecked && (reb == 4 || reb == 6)) {
                        (activity as MatchScoreCardActivity).openWagonWheel(
                            ballType,
                            reb.toString(),
                            cbBye.isChecked,
                            cbLegBye.isChecked,
                            true
                        )
                    } else {
                        (activity as MatchScoreCardActivity).openWagonWheel(
                            ballType,
                            reb.toString(),
                            cbBye.isChecked,
                            cbLegBye.isChecked,
                            false
                        )
                    }
                } else if (ballType == "run_type_WIDE ") {
                    // Wide: the fourth argument is true when runs are above 0 or a ticked boundary
                    // of 4. For example, 2 typed runs gives openWagonWheel(ballType, "2", true,
                    // false, false).
                    if (cbBoundary.isChecked && reb == 4) {
                        (activity as MatchScoreCardActivity).openWagonWheel(
                            ballType,
                            reb.toString(),
                            true,
                            false,
                            true
                        )
                    } else {
                        (activity as MatchScoreCardActivity).openWagonWheel(
                            ballType,
                            reb.toString(),
                            reb > 0,
                            false,
                            false
                        )
                    }
                }
                // The sheet closes only after the host has the values; early returns above keep it
                // open for correction.
                dialog!!.dismiss()
            }

            btnCancel.setOnClickListener {
                AppUtils.hideKeyboard(activity, it)
                dialog!!.dismiss()
            }

            // Opens the match settings for this ball type, where the base extra is kept, and
            // closes the sheet.
            ivSettings.setOnClickListener {
                (activity as MatchScoreCardActivity).openMatchSettings(ballType)
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Stores the keeper name even after the view is gone, but updates the view only while binding
     * exists. adapter!! relies on setupRunGrid having run, which happens only for the two
     * recognised ball types.
     */
    fun updateWicketKeeper(wickerKeeper: Player) {
        Logger.debug("name " + wickerKeeper.name + " player name " + wickerKeeper.playerName)
        keeperName = wickerKeeper.name
        if (binding != null) {
            binding?.tvKeeperName?.text = keeperName
            // Position 4 clears the field and shows it; any other position copies the adapter's
            // selected run into it. Either way, setting the text fires the watcher, so the total
            // and checkboxes are recomputed.
            if (adapter!!.selectedPosition == 4) {
                binding?.etRun?.visibility = View.VISIBLE
                binding?.etRun?.setText("")
            } else {
                binding?.etRun?.setText(adapter!!.selectedRun)
            }

            // The link reads set or change depending on whether a keeper name is present.
            if (AppUtils.isEmptyString(keeperName)) {
                binding?.tvChangeKeeper?.setText(R.string.set_keeper)
            } else {
                binding?.tvChangeKeeper?.setText(R.string.change_link)
            }
        }
    }

    /**
     * Appends the base value to runOptions, builds a new adapter over it and selects its first
     * item.
     */
    fun setupRunGrid(defaultMaxRuns: Int) {
        binding?.apply {
            recyclerviewRuns.visibility = View.VISIBLE

            runOptions.add(defaultMaxRuns.toString())
            adapter = RunSelectionAdapter(
                activity,
                R.layout.raw_select_run_scoring,
                runOptions
            )
            recyclerviewRuns.setAdapter(adapter)
            adapter!!.setSelection(0)
            // Tapping any grid item acts like the settings icon, so the base value is changed
            // through match settings, not picked in the grid.
            recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
                ) {
                    ivSettings.callOnClick()
                }
            })
        }
    }

    companion object {
        /**
         * The bundle keys here must match the ones onCreate reads back.
         */
        fun newInstance(ballType: String?, keeperName: String?, match: Match?, matchScore: MatchScore?): ExtraRunsBottomSheet {
            return ExtraRunsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("ball_type", ballType)
                    putString("extra_keeper_name", keeperName)
                    putParcelable("match", match)
                    putParcelable("bat_match_detail", matchScore)
                }
            }
        }
    }
}
