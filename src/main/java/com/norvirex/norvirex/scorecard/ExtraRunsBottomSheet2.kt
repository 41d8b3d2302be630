/*
 * Collects the runs for a bye or leg bye and hands them, with a boundary flag, to the scorecard
 * activity's wagon wheel. newInstance puts the ball type and keeper name in the arguments, and
 * onCreate reads them back. onViewCreated calls setupViews, which builds a run selector whose taps
 * write into the etRun field, and a watcher on that field that shows or hides the boundary box.
 * Done reads etRun as the only source of runs. updateKeeper shows a new keeper name and writes the
 * current selection into etRun again, so the watcher runs once more.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.ByeLegbyeRunDialogBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import logging.Logger
import utils.AppUtils
import android.text.Editable
import android.text.TextWatcher

class ExtraRunsBottomSheet2 : BottomSheetDialogFragment() {

    private var binding: ByeLegbyeRunDialogBinding? = null
    /**
     * setupViews sets up the title, selector and watcher only for "run_type_LBW" or
     * "run_type_BYE"; any other value gets just the shared button and checkbox listeners.
     */
    private var ballType: String? = ""
    private var keeperName: String? = ""
    /**
     * Stays null until setupRunSelector runs, and updateKeeper dereferences it with !!, so
     * updateKeeper needs one of the two known ball types.
     */
    private var adapter: RunSelectionAdapter? = null
    /**
     * setupRunSelector appends to this list and never clears it; index 4 is the "+" entry that
     * switches to typed input.
     */
    private val runOptions = arrayListOf<String>()

    companion object {
        // Both values go into the arguments, so a sheet the system recreates reads them back in
        // onCreate.
        fun newInstance(ballType:String?,keeperName:String?): ExtraRunsBottomSheet2 {
            val fragment = ExtraRunsBottomSheet2()
            val args = Bundle()
            args.putString("ball_type", ballType)
            args.putString("extra_keeper_name", keeperName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ballType = it.getString("ball_type")
            keeperName= it.getString("extra_keeper_name")
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ByeLegbyeRunDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setupViews() {
        binding?.let {
            // In both branches setupRunSelector writes its first selection into etRun before the
            // watcher is added, so that first value does not trigger the watcher.
            if (ballType == "run_type_LBW") {
                it.tvTitle.text = getString(R.string.leg_bye_title)

                // Hide EditText and show RunSelector for Leg Bye
                it.etRun.setText("")
                it.etRun.visibility = View.GONE//because we can set runs by selector
                it.etRun.setSelectAllOnFocus(true)
                setupRunSelector()

                // Auto-check boundary checkbox for 4 runs
                it.etRun.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                    // Selector taps and updateKeeper also land here through setText. For a leg bye
                    // only 4 counts as a boundary, and 0 leaves the box as it was.
                    override fun afterTextChanged(editable: Editable) {
                        if (!AppUtils.isEmptyString(it.etRun.text.toString())) {
                            // Text that is not a number gives null here and takes the else branch,
                            // which hides and unchecks the box.
                            when (it.etRun.text.toString().toIntOrNull()) {
                                4 -> {
                                    it.cbBoundary.visibility = View.VISIBLE
                                    it.cbBoundary.isChecked = true
                                }
                                0 -> {
                                    // No action needed for 0 runs
                                }
                                else -> {
                                    // Reset for other values
                                    it.cbBoundary.visibility = View.GONE
                                    it.cbBoundary.isChecked = false
                                }
                            }
                        }
                    }
                })

            } else if (ballType == "run_type_BYE") {
                // The bye branch also shows the keeper name, the keeper icon and the change-keeper
                // link. The link text is switched to set_keeper only when no name was passed.
                it.tvTitle.text = getString(R.string.bye_title)


                // Hide EditText and show RunSelector for Bye
                it.etRun.setText("")
                it.etRun.visibility = View.GONE//because we can set runs by selector
                setupRunSelector()

                it.tvKeeperName.visibility = View.VISIBLE
                it.ivWK.visibility = View.VISIBLE

                it.tvChangeKeeper.visibility = View.VISIBLE
                if(AppUtils.isEmptyString(keeperName)) {
                    it.tvChangeKeeper.setText(R.string.set_keeper)
                }


                // A null or empty name is shown as blank text.
                it.tvKeeperName.text = if(!AppUtils.isEmptyString(keeperName)) keeperName else ""
                // Select text for Bye
                it.etRun.setSelectAllOnFocus(true)

                // Show/hide boundary checkbox based on runs for Bye
                it.etRun.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                    // Same rule as the leg-bye watcher: 4 shows and checks the box, 0 leaves it as
                    // it is, and any other value hides and unchecks it.
                    override fun afterTextChanged(editable: Editable) {
                        if (!AppUtils.isEmptyString(it.etRun.text.toString())) {
                            when (it.etRun.text.toString().toIntOrNull()) {
                                4 -> {
                                    it.cbBoundary.visibility = View.VISIBLE
                                    it.cbBoundary.isChecked = true
                                }
                                0 -> {
                                    // No action needed for 0 runs
                                }
                                else -> {
                                    it.cbBoundary.visibility = View.GONE
                                    it.cbBoundary.isChecked = false
                                }
                            }
                        }
                    }
                })
            }

            // Only checking is tested; unchecking passes. A check stands only when etRun holds 4
            // or 6, so the watcher's own check for 4 is kept. Otherwise the box is reverted, and
            // the field is focused for typing.
            it.cbBoundary.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (!it.etRun.text.toString().equals("",true) && (it.etRun.text.toString().toInt() == 4 || it.etRun.text.toString().toInt() == 6)) {
                        it.cbBoundary.isChecked = true
                    } else {
                        if (it.cbBoundary.visibility == View.VISIBLE)
                            // The toast appears only when the user could see the box, not when it
                            // was hidden.
                            AppUtils.showToast(activity,requireActivity().getString(R.string.no_ball_boundary_check),Toast.LENGTH_LONG,false)
                        it.cbBoundary.isChecked = false
                        it.etRun.requestFocus()
                        AppUtils.showKeyboard(activity,it.etRun)
                    }
                }
            }

            it.btnDone.setOnClickListener { v ->
                AppUtils.hideKeyboard(activity, v)
                // Empty or non-numeric text counts as 0, which is refused with a toast.
                val runs = if (it.etRun.text.toString().equals("",true)) 0 else (it.etRun.text.toString().toIntOrNull() ?: 0)
                if (runs != 0) {
                    // Example: the user taps "4", the watcher checks the box, and Done calls
                    // openWagonWheel(ballType, "4", false, false, true). A typed 7 sends false,
                    // because the box is hidden and unchecked.
                    if (it.cbBoundary.isChecked && (runs == 4 || runs == 6)) {
                        (activity as MatchScoreCardActivity).openWagonWheel(ballType, runs.toString(), false, false, true)
                    } else {
                        (activity as MatchScoreCardActivity).openWagonWheel(ballType, runs.toString(), false, false, false)
                    }
                    // The sheet closes only after a non-zero run was handed to the activity.
                    dialog!!.dismiss()
                } else {
                    AppUtils.showToast(activity,requireActivity().getString(R.string.bye_run_non_zero),Toast.LENGTH_LONG,false)
                }
            }

            it.btnCancel.setOnClickListener { v ->
                AppUtils.hideKeyboard(activity, v)
                dialog!!.dismiss()
            }

            // The sheet stays open while the activity changes the keeper.
            it.tvChangeKeeper.setOnClickListener {
                (activity as MatchScoreCardActivity).openChangeKeeperScreen()


            }
        }
    }

    /**
     * The selected runs are written back into etRun so the watcher runs again. If "+" (position 4)
     * is selected, the field is shown and cleared for new input instead.
     */
    fun updateKeeper(wickerKeeper: Player){
        binding?.let {
            Logger.log("name " + wickerKeeper.name + " player name " + wickerKeeper.playerName)
            keeperName = wickerKeeper.name
            it.tvKeeperName.text = keeperName
            if(adapter!!.selectedPosition == 4) {
                it.etRun.visibility = View.VISIBLE
                it.etRun.setText("")
            } else {
                it.etRun.setText(adapter!!.selectedRun)
            }

            // The link reads set_keeper while there is no name and change_link once a name is
            // present.
            if(AppUtils.isEmptyString(keeperName)) {
                it.tvChangeKeeper.setText(R.string.set_keeper)
            } else
                it.tvChangeKeeper.setText(R.string.change_link)
        }
    }

    /**
     * Fills the selector with 1, 2, 3, 4 and "+". It then selects position 0 and copies its run
     * into the hidden etRun, so Done has a value without a tap.
     */
    fun setupRunSelector() {
        binding?.let { binding->
            binding.recyclerviewRuns.visibility = View.VISIBLE
            runOptions.add("1")
            runOptions.add("2")
            runOptions.add("3")
            runOptions.add("4")
            runOptions.add("+")

            adapter = RunSelectionAdapter(activity, R.layout.raw_select_run_scoring, runOptions)
            binding.recyclerviewRuns.adapter = adapter
            binding.recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    // getAdapter() is used because the callback's own adapter parameter hides the
                    // field.
                    getAdapter()?.setSelection(position)
                    // The box is reset before etRun changes, so choosing 4 again lets the watcher
                    // check it afresh.
                    binding.cbBoundary.visibility = View.GONE
                    binding.cbBoundary.isChecked = false
                    // The "+" option lets the runs be typed in
                    if (position == 4) {
                        binding.recyclerviewRuns.scrollToPosition(4)
                        binding.etRun.visibility = View.VISIBLE
                        binding.etRun.setText("")
                    } else {
                        binding.etRun.visibility = View.GONE
                        // The chosen run is copied into the hidden field, where the watcher and
                        // Done read it.
                        binding.etRun.setText(getAdapter()?.selectedRun)
                    }
                }
            })
            adapter?.setSelection(0)
            binding.etRun.visibility = View.GONE
            binding.etRun.setText(adapter?.selectedRun)
        }
    }

    fun getAdapter(): RunSelectionAdapter? {
        return adapter
    }

}
