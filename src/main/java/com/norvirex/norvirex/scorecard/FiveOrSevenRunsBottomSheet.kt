/*
 * Takes a typed run count for the "run_type_FIVEORSEVEN" ball type and passes it to the scorecard
 * activity's wagon wheel, always with the boundary flag false. setupViews sets up Done and Cancel,
 * then focuses the field and raises the keyboard so typing can start at once. The binding exists
 * only between onCreateView and onDestroyView, and each use goes through a safe call.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.RunDialogBinding
import com.norvirex.norvirex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import utils.AppUtils

class FiveOrSevenRunsBottomSheet : BottomSheetDialogFragment() {

    private var binding:RunDialogBinding? = null
    
    companion object {
        fun newInstance(): FiveOrSevenRunsBottomSheet {
            return FiveOrSevenRunsBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =  RunDialogBinding.inflate(inflater, container, false)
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
        binding?.btnDone?.setOnClickListener { v ->
            AppUtils.hideKeyboard(activity, v)
            // Empty or non-numeric text gives 0. For example, "5" is passed as
            // openWagonWheel("run_type_FIVEORSEVEN", "5", false, false, false).
            val enteredRun = if (binding?.etRun?.text.toString().equals("",true)) 0 else (binding?.etRun?.text.toString().toIntOrNull() ?: 0)

            // A 0 keeps the sheet open and shows an error toast instead.
            if (enteredRun != 0) {
                (activity as MatchScoreCardActivity).openWagonWheel("run_type_FIVEORSEVEN", enteredRun.toString(), false, false, false)
                dialog!!.dismiss()
            } else {
                AppUtils.showToast(activity,requireActivity().getString(R.string.error_enter_run),Toast.LENGTH_LONG,false)
            }
        }

        binding?.btnCancel?.setOnClickListener { v ->
            AppUtils.hideKeyboard(activity, v)
            dialog!!.dismiss()
        }

        binding?.etRun?.requestFocus()
        AppUtils.showKeyboard(activity, binding?.etRun)
    }
}
