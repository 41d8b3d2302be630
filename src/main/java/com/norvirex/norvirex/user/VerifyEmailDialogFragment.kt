/*
 * Lets the user add or confirm an email address with a one-time code, in two stages chosen by
 * dialogType. Stage 1 shows the send card, checks the typed address and asks the server for a
 * code. On success it stores the address on the current user, opens a new stage-2 instance and
 * dismisses itself. Stage 2 shows the verify card and starts the shared OTP timer. While resumed,
 * it listens for local timer broadcasts that update the countdown or re-enable resend. A
 * successful verification updates the host activity, saves the user, logs an analytics event and
 * dismisses; onStop cancels pending calls by their tags.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils.hideProgress
import utils.AppUtils.isValidEmail as isEmailValid
import com.norvirex.android.util.Utils.isEmpty
import com.norvirex.android.util.Utils.showProgress
import com.norvirex.android.util.Utils.showToast
import com.norvirex.android.util.Utils.udid
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ResendOtpRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger.d
import java.util.concurrent.TimeUnit

class VerifyEmailDialogFragment : DialogFragment() {
    /**
     * Loaded in setupViewsForDialogType only when NorviRex reports a logged-in state, so otherwise
     * its null email and country code are sent to the server as null.
     */
    internal var user: User? = null
    /**
     * 1 selects the send-code stage and 2 the verify-code stage; any other value leaves both cards
     * as the layout defines them. Set through newInstance before the dialog is shown.
     */
    var dialogType: Int = 0
    /**
     * Address shown and verified in stage 2; sendOtp passes the typed address here when it opens
     * that stage.
     */
    var emailId: String = ""
    private val timerFormat = "%02d:%02d"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window background so only the inflated layout's own background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.raw_dialog_verify_email, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before listeners are bound; in stage 2 this call also disables resend
        // and starts the timer.
        setupViewsForDialogType()
        bindClickListeners()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the receiver only runs while the view
        // exists and requireView inside it cannot fail.
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(timerReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(timerReceiver, IntentFilter("intent_filter_timer_data"))

    }

    private val timerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A true finish flag means the countdown is over: the shared timer is cancelled and
            // resend becomes usable again.
            val isFinishActivity = intent.getBooleanExtra("isFinishActivity", false)
            val timeStamp = intent.getLongExtra("extra_time_stamp", 0)
            if (isFinishActivity) {
                NorviRex.getInstance().cancelOtpTimer()
                updateResendState(true)
            } else {
                val timePass = requireView().findViewById<TextView>(R.id.tvTimer)
                // Splits milliseconds into whole minutes and leftover seconds, e.g. 125000 ms
                // gives 2 minutes and 125 − 120 = 5 seconds, shown as "(02:05)"; a missing extra
                // defaults to 0 and shows "(00:00)".
                val time = String.format(
                    timerFormat,
                    TimeUnit.MILLISECONDS.toMinutes(
                        timeStamp
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(
                        timeStamp
                    ) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS
                            .toMinutes(
                                timeStamp
                            )
                    )
                )
                timePass.text = "($time)"
            }
        }
    }


    fun bindClickListeners() {
        requireView().findViewById<Button>(R.id.btnNegative).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btnPositive).setOnClickListener {
            // The send request is made only after validate accepts the typed address.
            if (validate()) {
                sendOtp()
            }
        }
        requireView().findViewById<AppCompatImageButton>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btnVerify).setOnClickListener {
            // Runs verifyOtp only when the isEmpty check on the code field returns true; otherwise
            // it moves focus, shows a toast and returns.
            if (!isEmpty(requireView().findViewById<EditText>(R.id.etCode))) {
                requireView().findViewById<EditText>(R.id.edtEmail).requestFocus()
                showToast(activity, getString(R.string.title_otp_enter), 1, true)
                return@setOnClickListener
            }
            verifyOtp()
        }
        requireView().findViewById<TextView>(R.id.btnResend).setOnClickListener {
            resendOtp()
        }
    }

    /**
     * Enabled shows resend in the link colour and hides the timer. Disabled greys resend and shows
     * the timer, but leaves resend's visibility as it was.
     */
    fun updateResendState(resendOtpEnabled: Boolean) {
        if (resendOtpEnabled) {
            requireView().findViewById<TextView>(R.id.btnResend).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btnResend).setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_link))
            requireView().findViewById<TextView>(R.id.btnResend).isEnabled = true
            requireView().findViewById<TextView>(R.id.tvTimer).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.btnResend).setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_divider))
            requireView().findViewById<TextView>(R.id.btnResend).isEnabled = false
            requireView().findViewById<TextView>(R.id.tvTimer).visibility = View.VISIBLE
        }
    }

    fun setupViewsForDialogType() {
        if (!NorviRex.getInstance().isLoggedOut)
            user = NorviRex.getInstance().currentUser
        if (dialogType == 1) {
            requireView().findViewById<CardView>(R.id.cardSendOTP).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.cardVerifyOTP).visibility = View.GONE
            requireView().findViewById<EditText>(R.id.edtEmail).setText(user?.email)

            // A null or empty email picks the add-and-verify title, e.g. a user with email "" sees
            // add_verify_your_email.
            requireView().findViewById<TextView>(R.id.tvTitle).text = getString(if (user?.email.isNullOrEmpty()) {
                R.string.add_verify_your_email
            } else
                R.string.verify_your_email
            )
        } else if (dialogType == 2) {
            requireView().findViewById<CardView>(R.id.cardSendOTP).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cardVerifyOTP).visibility = View.VISIBLE
            updateResendState(false)
            requireView().findViewById<TextView>(R.id.tvEmailId).text = emailId
            // Starts the shared timer with the user's country code; timerReceiver cancels it when
            // the finish flag arrives.
            NorviRex.getInstance().startOtpTimer(user?.countryCode)
        }
    }

    /**
     * Sends the stored user's email, not emailId, with the country code. It only shows the result
     * message and does not restart the timer or change the resend state.
     */
    fun resendOtp() {
        val progress = showProgress(activity, true)
        val resendOtpRequest = ResendOtpRequest(null, user?.countryCode, user?.email)
        // The tag is the key onStop uses to cancel this call.
        ApiCallManager.enqueue("resendOtpViaEmail", NorviRex.apiService.resendOtpViaEmail(udid(activity), resendOtpRequest),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    hideProgress(progress)
                    if (err != null) {
                        d("resendOtpViaEmail err $err")
                        showToast(activity, err.message, 1, false)
                        return
                    }
                    val json = response?.jsonObject
                    d("resendOtpViaEmail JSON $json")
                    showToast(activity, json?.optString("message"), 2, false)
                }
            })
    }

    fun sendOtp() {
        val progress = showProgress(activity, true)
        val jsonObject = JsonObject()
        // The address is read from the field at send time, after validate has checked it.
        jsonObject.addProperty("email", requireView().findViewById<EditText>(R.id.edtEmail).text.toString())
        jsonObject.addProperty("country_code", user?.countryCode)
        ApiCallManager.enqueue("sendUserEmailOTP", NorviRex.apiService.sendUserEmailOTP(udid(activity), NorviRex.getInstance().accessToken2, jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    hideProgress(progress)
                    if (err != null) {
                        d("sendUserEmailOTP err $err")
                        showToast(activity, err.message, 1, false)
                        return
                    }
                    val json = response?.jsonObject
                    d("sendUserEmailOTP JSON $json")
                    showToast(activity, json?.optString("message"), 2, false)
                    // Re-reads the current user so the saved copy has the new address; if it is
                    // null, the assignment is skipped and null is passed to saveCurrentUser.
                    user = NorviRex.getInstance().currentUser
                    user?.email = requireView().findViewById<EditText>(R.id.edtEmail).text.toString()
                    NorviRex.getInstance().saveCurrentUser(user?.toJson())
                    // The next stage gets the typed address and cannot be cancelled, so only its
                    // buttons close it. It is shown before this instance dismisses; with no
                    // activity, nothing is shown but this dialog still closes.
                    val dialog = newInstance(2, requireView().findViewById<EditText>(R.id.edtEmail).text.toString())
                    dialog.isCancelable = false
                    activity?.supportFragmentManager?.let { dialog.show(it, "fragment_alert") }
                    dismiss()
                }
            })
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Committing while allowing state loss keeps a late show from throwing after the
            // activity saved its state; any other exception is printed and the dialog is simply
            // not shown.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun validate(): Boolean {
        // Focus returns to the field so the user can correct it.
        if (!isEmailValid(requireView().findViewById<EditText>(R.id.edtEmail).text.toString())) {
            requireView().findViewById<EditText>(R.id.edtEmail).requestFocus()
            showToast(activity, getString(R.string.error_please_enter_valid_email), 1, true)
            return false
        }
        return true
    }


    companion object {

        // New instance constructor for the dialog fragment.
        fun newInstance(dialogType: Int, emailId: String): VerifyEmailDialogFragment {
            val frag = VerifyEmailDialogFragment()
            // The values are set as plain fields before the fragment is shown.
            frag.dialogType = dialogType
            frag.emailId = emailId
            return frag
        }
    }

    override fun onStop() {
        // Cancels by the same tags used in each enqueue call, so callbacks are not delivered to a
        // stopped dialog.
        ApiCallManager.cancelCall("sendUserEmailOTP");
        ApiCallManager.cancelCall("verifyUserEmailOtp");
        ApiCallManager.cancelCall("resendOtpViaEmail");
        super.onStop()
    }


    fun verifyOtp() {
        val progress = showProgress(activity, true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("country_code", user?.countryCode)
        jsonObject.addProperty("email", emailId)
        // Trimming drops leading and trailing characters up to the space, e.g. " 1234\n" becomes
        // "1234".
        jsonObject.addProperty("otp", requireView().findViewById<EditText>(R.id.etCode).text.toString().trim { it <= ' ' })
        jsonObject.addProperty("sudo_id", PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("key_pseudo_id"))
        // The one-time code is left out of the log
        d("verifyUserEmailOtp  ${jsonObject.deepCopy().apply { remove("otp") }}")
        ApiCallManager.enqueue("verifyUserEmailOtp", NorviRex.apiService.verifyUserEmailOtp(udid(activity), NorviRex.getInstance().accessToken2, jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    hideProgress(progress)
                    if (err != null) {
                        d("verifyUserEmailOtp err $err")
                        showToast(activity, err.message, 1, false)
                        return
                    }
                    val json = response?.jsonObject
                    d("verifyUserEmailOtp JSON $json")
                    showToast(activity, json?.optString("message"), 2, false)
                    // Host-specific updates: the news feed hides its verify prompt, and the
                    // profile screen hides its verify row and shows the new address. The !! calls
                    // throw if those views are absent.
                    if (activity is NewsFeedActivity) {
                        activity?.findViewById<TextView>(R.id.tvVerifyEmail)!!.visibility = View.GONE
                    }else if (activity is UserProfileActivityKt) {
                        activity?.findViewById<LinearLayout>(R.id.lnrVerifyEmail)!!.visibility = View.GONE
                        activity?.findViewById<TextView>(R.id.tvEmail)!!.text = emailId
                    }

                    // This local value shadows the field and is assumed non-null; the email is
                    // written to the current user and to the user table in the local store.
                    val user = NorviRex.getInstance().currentUser
                    user.email = emailId
                    NorviRex.getInstance().saveCurrentUser(user.toJson())
                    NorviRex.getInstance().localStore.insertRows(NorviRexContract.UserMaster.TABLE, arrayOf(user.contentValue))
                    // The edit-profile screen is closed with RESULT_OK.
                    if (activity is EditUserProfileActivityKt) {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }

                    try {
                        // Analytics failures are caught and printed so dismiss still runs.
                        AnalyticsTracker.getInstance(activity).logEvent("verify_email_complete", "email_id", emailId, "email_user_id", user.userId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dismiss()
                }
            })
    }
}
