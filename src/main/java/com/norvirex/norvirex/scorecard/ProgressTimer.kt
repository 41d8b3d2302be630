package com.norvirex.norvirex.scorecard

import android.os.CountDownTimer
import kotlinx.android.synthetic.main.raw_dialog_new_player_in_match.view.*

// Runs as long as the dialog's 5000 ms story and ticks every 50 ms, so the progress bar's 100
// steps fill over that time.
class ProgressTimer protected constructor() : CountDownTimer(5000, 50) {
    var fragment: NewPlayerDialogFragmentKt? = null

    override fun onTick(millisUntilFinished: Long) {
        // Each tick advances the fragment's progressStatus by one and draws it only while the
        // fragment is added.
        fragment!!.progressStatus = fragment!!.progressStatus + 1
        if (fragment!!.requireView().progressBar != null) {
            if (fragment!!.isAdded)
                fragment!!.requireView().progressBar!!.progress = fragment!!.progressStatus
        }
    }

    // When the countdown ends, the fragment's dialog is closed if there is one.
    override fun onFinish() {
        if (fragment!!.dialog != null)
            fragment!!.dialog!!.dismiss()
    }
}
