/*
 * Hides the progress dialog on every reply, and on error also shows the message in a bottom bar
 * when the fragment's activity still exists. Both lateinit fields must be set before the reply
 * arrives, or reading them throws.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class ScoringTokenCallback : CallbackAdapter() {
    lateinit var fragment: ChangeScorerDialogFragmentKt
    lateinit var progressDialog: Dialog
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Utils.hideProgress(progressDialog)
            Logger.d("err $err")
            val activity = fragment.activity
            if (activity != null)
                activity.showBottomErrorBar(err.message!!)
            return
        }
        Utils.hideProgress(progressDialog)

    }

}
