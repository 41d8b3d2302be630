/*
 * Lets the user add bonus runs to a base run count, then passes the base run, the view id and the
 * chosen bonus to the hosting MatchScoreCardActivity through openWagonWheel. newInstance puts run
 * and viewId into the arguments, onCreate reads them back, and onViewCreated builds the run picker
 * and wires up the buttons. Picking a preset fills etRun, while the "+" entry shows etRun for free
 * entry. A TextWatcher keeps tvTotalRuns equal to run plus etRun's number, and a global layout
 * listener tracks keyboard visibility until onDestroyView removes it.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.search.RunSelectionAdapter
import kotlinx.android.synthetic.main.raw_dialog_fragment_bonus_runs.*

class BonusRunFragment : DialogFragment() {
    // Set in onAttach; both button handlers cast it to MatchScoreCardActivity, so any other host
    // makes them throw ClassCastException.
    var mContext: Context? = null
    var run: Int = 0
    // Starts at 0 and is assigned only by the Done button, so Cancel passes whatever value it
    // holds at that moment.
    var bonusRun: Int = 0
    // Written by the layout listener; nothing in this class reads it.
    var isOpened: Boolean = false
    // Read from the "extra_id" argument and handed back to openWagonWheel unchanged.
    var viewId: Int = 0

    var runsDataSet = ArrayList<String>()
    var runSelectionAdapter: RunSelectionAdapter? = null
    // Both are kept so onDestroyView can remove the listener from the same observer it was added
    // to.
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var listenerRootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
        arguments?.let {
            run = it.getInt("run")
            viewId = it.getInt("extra_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.raw_dialog_fragment_bonus_runs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListenerToRootView()
        // setupRunList sets etRun's text before the TextWatcher below is attached, so it computes
        // the first total itself.
        setupRunList()
        tvRun.text = run.toString()



        btnCancel.setOnClickListener { view ->
            Utils.hideKeyboard(mContext, view)
            dismissDialog()
            (mContext as MatchScoreCardActivity).openWagonWheel(run, viewId, bonusRun)
        }

        btnDone.setOnClickListener {
            view ->
            Utils.hideKeyboard(mContext, view)
            dismissDialog()
            // Blank text means 0; any other text goes through toInt, which throws
            // NumberFormatException on non-numeric or overflowing input. For example, run 4 with
            // "2" entered calls openWagonWheel(4, viewId, 2).
            bonusRun = if (etRun.text.toString().equals("", true)) {
                0
            } else {
                etRun.text.toString().toInt()
            }
            (mContext as MatchScoreCardActivity).openWagonWheel(run, viewId, bonusRun)
       }

        etRun.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!Utils.isEmptyString(etRun.text.toString())) {
                    // For example, run 4 with "6" entered shows 10.
                    tvTotalRuns.text = (run + etRun.text.toString().toInt()).toString()
                } else {
                    tvTotalRuns.text = run.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    fun dismissDialog() {
        // The !! throws if the fragment has no dialog at this point.
        dialog!!.dismiss()
    }

    fun setupRunList() {
        recyclerviewRuns.visibility = View.VISIBLE
        // Positions 0–5 hold the preset values and position 6 holds "+", which is why the click
        // handler tests for position 6.
        runsDataSet.add("0")
        runsDataSet.add("1")
        runsDataSet.add("2")
        runsDataSet.add("3")
        runsDataSet.add("4")
        runsDataSet.add("6")
        runsDataSet.add("+")

        runSelectionAdapter = RunSelectionAdapter(activity, R.layout.raw_select_run_scoring, runsDataSet)

        recyclerviewRuns.adapter = runSelectionAdapter
        recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                runSelectionAdapter!!.setSelection(position)
                // The "+" entry reveals an empty field for typing a custom value.
                if (position == 6) {
                    recyclerviewRuns.scrollToPosition(6)
                    etRun.visibility = View.VISIBLE
                    etRun.setText("")
                } else {
                    etRun.visibility = View.GONE
                    // The chosen preset is copied into the hidden etRun, so Done reads it the same
                    // way as typed input.
                    etRun.setText(runSelectionAdapter!!.selectedRun)
                }
            }
        })
        // Position 0 is preselected, so pressing Done with no other choice sends whatever
        // selectedRun gives for that position.
        runSelectionAdapter!!.setSelection(0)
        etRun.visibility = View.GONE
        etRun.setText(runSelectionAdapter!!.selectedRun)
        if (!Utils.isEmptyString(etRun.text.toString())) {
            tvTotalRuns.text = (run + etRun.text.toString().toInt()).toString()
        } else {
            tvTotalRuns.text = run.toString()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    fun onButtonPressed(uri: Uri?) {
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {
        layoutListener?.let { listenerRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        listenerRootView = null
        super.onDestroyView()
    }


    fun setListenerToRootView() {
        try {
            val activityRootView = activity!!.window.decorView.findViewById<View>(android.R.id.content)
            // Tracks whether the soft keyboard is shown by comparing root and content heights
            val listener = ViewTreeObserver.OnGlobalLayoutListener {

                // The root view height minus the content height; a gap over 100 px counts as the
                // keyboard being open. For example, 1920 − 1200 = 720 gives true.
                val heightDiff = activityRootView.rootView.height - activityRootView.height
                if (heightDiff > 100) {
                    if (isOpened == false) {
                        isOpened = true
                    }
                } else if (isOpened == true) {
                    isOpened = false
                }
            }
            // If anything above throws, for example activity!! when the fragment has no activity,
            // the catch swallows it and no listener is stored, so onDestroyView has nothing to
            // remove.
            activityRootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            layoutListener = listener
            listenerRootView = activityRootView
        } catch (ex: Exception) {
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss lets the dialog show after the manager has saved its state, but the
        // transaction may be lost when that state is restored.
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(run: Int, viewId: Int): BonusRunFragment =
            BonusRunFragment().apply {
                arguments =
                    Bundle().apply { putInt("run", run)
                        putInt("extra_id", viewId)                   }
            }
    }
}
