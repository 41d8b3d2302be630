/*
 * Runs the phone-number link and OTP step of sign-in: the user enters a number, the server sends a
 * five-digit code, and the code is verified or the step is skipped. Each request is a JsonObject
 * whose keys and values both pass through CryptoUtils.encrypt, queued through ApiClient under a
 * tag so lifecycle methods can cancel it. Responses come back to private nested callback classes
 * that hold the activity and change its fields and views directly. A local broadcast from the
 * app-level OTP timer drives the countdown label, and a delayed handler also re-enables resend.
 * Which screen follows depends on isNewUser, which each login response overwrites.
 */
package com.norvirex.norvirex.login

import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.MobileVerificationBinding
import app.database.UserMasterTable
import logging.Logger
import utils.AppUtils
import util.CryptoUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds two panels in one layout, layoutSignUp for phone entry and layoutVerification for code
 * entry, and switches between them with showLoading and hideLoading.
 */
class MobileVerificationActivity : BaseActivity(), View.OnClickListener {
    companion object

    /**
     * Readable outside the class but settable only here; the login callbacks pass it to
     * proceedAfterLogin for dismissal.
     */
    var progressDialog: ProgressDialog? = null
        private set
    private lateinit var binding: MobileVerificationBinding
    /**
     * Set only by the Done button after validatePhoneNumber passes, then sent in the send, resend
     * and verify requests.
     */
    private var mobileNumber: String? = null
    private var email: String? = null
    private var countryCode: String? = null
    /**
     * Code from the launching intent, used by signInWithOtp and sendMobileOtp; it is separate from
     * the code typed into etCode.
     */
    private var otp: String? = null
    /**
     * Starts from the intent extra and is replaced by the is_new flag of each login response;
     * proceedAfterLogin reads it to choose ProfileActivity or openNextScreen.
     */
    private var isNewUser: Boolean = false
    private var country: Country?= null
    private var countryId: Int = 0
    /**
     * Both limits stay at 10 unless the country looked up in onCreate supplies its own.
     */
    private var mobileMaxLength = 10
    private var mobileMinLength = 10
    /**
     * Created on the thread that builds the activity; it carries the delayed resend enable, and
     * onDestroy clears it so that post cannot touch a destroyed activity.
     */
    private val resendHandler = Handler()

    /**
     * On each layout pass, checks whether part of the window is covered, such as by the soft
     * keyboard, and scrolls so the lower inputs stay visible.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navBarHeight: Int = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

        val statusBarHeight: Int = resources.getIdentifier("status_bar_height", "dimen", "android").takeIf { it > 0 }
            ?.let {
                resources.getDimensionPixelSize(it)
            } ?: 0

        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)

        // Example: root 2400, status bar 80, nav bar 120, visible frame 2200 gives 0, so it
        // scrolls to the top; with the keyboard open the frame drops to 1400, giving 800, so it
        // scrolls to the bottom.
        val heightDiff: Int = binding.scrollView.rootView.height - (statusBarHeight + navBarHeight + r.height())
        if (heightDiff <= 0) {
            binding.scrollView.fullScroll(View.FOCUS_UP)
        } else {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * Registered only between onResume and onPause, so countdown ticks update the label only while
     * the screen is in the foreground.
     */
    private val otpTimerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val finishActivity = intent.getBooleanExtra("isFinishActivity", false)
            val timerValue = intent.getLongExtra("extra_time_stamp", 0)
            // The finish flag ends the shared timer and unlocks resend; every other broadcast is a
            // tick whose timestamp is shown as remaining time.
            if (finishActivity) {
                NorviRex.getInstance().cancelOtpTimer()
                setResendState(true)
            } else {
                // Minutes, then leftover seconds: 125000 ms gives 2 minutes and 125 - 120 = 5
                // seconds, shown as (02:05).
                val timerVal = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(timerValue),
                    TimeUnit.MILLISECONDS.toSeconds(timerValue) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(timerValue)
                    )
                )
                binding.tvTimer.text = ("($timerVal)")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MobileVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.getInstance(this)
        binding.layoutNoInternet.root.visibility = View.GONE

        // Reads the intent extras first because the country lookup and length limits below depend
        // on countryId.
        countryCode = intent.getStringExtra("country_code")
        isNewUser = intent.getBooleanExtra("new_user", false)
        email = intent.getStringExtra("extra_email_address")
        countryId = intent.getIntExtra("extra_country_id", 0)
        // Becomes an empty string when extras exist without this key, and null when there are no
        // extras at all.
        otp = if (intent.extras!= null) intent.extras?.getString("extra_otp", "") else null
        country = NorviRex.getInstance().localStore.getCountryById(countryId)
        country?.let { country->
            mobileMaxLength = country.mobileMaxLength
            mobileMinLength = country.mobileMinLength
        }

        // Runs before setupListeners adds the TextWatcher, so a prefilled code here does not start
        // verification by itself.
        if (intent.hasExtra("otp_from_api_response")){
            val otp = intent.getStringExtra("otp_from_api_response")
            binding.etCode.setText(otp)
        }

        // Without a network, the retry view is set up in place of the verification layout.
        if (!AppUtils.isNetworkAvailable(this))
            setupRetryButton(R.id.layoutNoInternet, R.id.layoutVerification, this)


        AppUtils.loadImage(
            this,
            "https://media.sports-app.example/android_resources/man_batting_bowling.gif",
            binding.gifImageView,
            false,
            false,
            -1,
            false,
            null,
            "",
            ""
        )

        // Kept as a field so the same listener instance is the one attached to the scroll view.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.rawSignUp.ivBack.visibility = View.VISIBLE
        binding.tvCountryCode.text = countryCode
        // Scrolls to the bottom a second after creation so the input area is in view.
        Handler().postDelayed({ binding.scrollView.fullScroll(View.FOCUS_DOWN) }, 1000)


        try {
            AnalyticsTracker.getInstance(this).logEvent("mobile_verification_screen")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setupListeners()
        // Resend starts disabled with the timer shown; it is unlocked by the timer broadcast, the
        // delayed post after a send, or a resend error.
        setResendState(false)


        // Stores the country code from the intent before any request is made; ResendOtpCallback
        // saves it again on success.
        NorviRex.getInstance().saveCountryCode(countryCode)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register in onResume; each pause unregisters, so the receiver is never
        // registered twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpTimerReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            otpTimerReceiver,
            IntentFilter("intent_filter_timer_data")
        )
    }

    /**
     * Sets up click listeners for UI elements
     */
    private fun setupListeners() {
        // OTP input listener for auto-verification
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            
            override fun afterTextChanged(s: Editable) {
                // Verification starts as soon as the field holds five characters, which also
                // happens when a callback writes an extracted code with setText.
                if (binding.etCode.text?.length == 5) {
                    verifyMobileOtp()
                }
            }
        })
        
        // OTP input done click listener
        binding.etCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning true consumes the Done action so the keyboard does not handle it too.
                verifyMobileOtp()
                true
            } else {
                false
            }
        }
        
        // Header back button
        binding.rawSignUp.ivBack.setOnClickListener { onBackPressed() }
        
        // Verify OTP button
        binding.btnVerifyOtp.setOnClickListener { verifyMobileOtp() }
        
        // Resend OTP button
        binding.btnResend.setOnClickListener { resendOtp(null) }
        
        // Done button in phone number input
        binding.btnDone.setOnClickListener {
            // The number is stored and sent only after the length and country-code checks pass.
            if (validatePhoneNumber()) {
                mobileNumber = binding.etPhoneNumber.text.toString()
                sendMobileOtp(null)
            }
        }
        
        // Skip button
        binding.btnSkip.setOnClickListener {
            // Skips linking a number and signs in with the OTP from the intent, using the
            // verify_otp tag like verifyMobileOtp.
            signInWithOtp()
            try {
                AnalyticsTracker.getInstance(this).logEvent("skip_link_mobile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        // Cancels the resend and verify calls when the screen is no longer visible; the send call
        // under sign_in is cancelled only in onDestroy.
        ApiClient.cancel("resend_otp")
        ApiClient.cancel("verify_otp")
        super.onStop()
    }

    override fun onDestroy() {
        // Drops the pending 65-second resend enable along with anything else posted to this
        // handler.
        resendHandler.removeCallbacksAndMessages(null)
        ApiClient.cancel("sign_in")
        super.onDestroy()
    }

    /**
     * Sets the resend button state based on [isEnable]
     * @param isEnable If true, enables the resend button and hides the timer, otherwise disables it and shows the timer
     */
    private fun setResendState(isEnable: Boolean) {
        // Enabling hides the image and timer and shows a clickable red resend button; disabling
        // greys it out and brings back the image and timer.
        if (isEnable) {
            binding.gifImageView.clearAnimation()
            binding.gifImageView.visibility = View.GONE
            binding.btnResend.visibility = View.VISIBLE
            binding.btnResend.setTextColor(ContextCompat.getColor(this@MobileVerificationActivity, R.color.red_link))
            binding.btnResend.isEnabled = true
            binding.tvTimer.visibility = View.GONE
        } else {
            binding.gifImageView.visibility = View.VISIBLE
            binding.btnResend.setTextColor(ContextCompat.getColor(this@MobileVerificationActivity, R.color.gray_divider))
            binding.btnResend.isEnabled = false
            binding.tvTimer.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the next appropriate screen based on user association status.
     */
    private fun openNextScreen() {
        try {
            AnalyticsTracker.getInstance(this).logEvent("link_mobile")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val hasUserLoggedIn = "1".equals("1", ignoreCase = true)
        val targetIntent = if (hasUserLoggedIn) {
            Intent(this, AssociationMainActivity::class.java)
        } else {
            AppUtils.getHomeIntent(this)
        }
        // NEW_TASK with CLEAR_TASK removes this activity and anything under it from the task, so
        // the next screen becomes the root; finish ends this instance as well.
        targetIntent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(targetIntent)
        finish()
    }

    /**
     * Resends OTP to user's mobile number
     * @param captchaToken Optional captcha token for verification
     */
    private fun resendOtp(captchaToken: String? = null) {
        // The shown dialog is passed to the callback, which dismisses it before handling the
        // result.
        val progressDialog: ProgressDialog = AppUtils.showProgressDialog(this, getString(R.string.please_wait), false)
        // Each key and value is encrypted; if any step throws, the trace is printed and the
        // request is sent with whatever properties were already added.
        val request = JsonObject()
        try {
            request.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(email))
            request.addProperty(CryptoUtils.encrypt("country_id"), CryptoUtils.encrypt(countryId.toString()))
            request.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(countryCode))
            request.addProperty(CryptoUtils.encrypt("mobile"), CryptoUtils.encrypt(mobileNumber))
            // Sends whatever code is currently typed, which may be empty.
            request.addProperty(CryptoUtils.encrypt("otp"), CryptoUtils.encrypt(binding.etCode.text.toString()))
            request.addProperty(CryptoUtils.encrypt("captcha_token"), CryptoUtils.encrypt(captchaToken))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val call = NorviRex.apiService.reSendMobileOtp(AppUtils.getDeviceId(this), request)
        // Tagged resend_otp so that onStop can cancel it.
        ApiClient.enqueue("resend_otp", call, ResendOtpCallback(progressDialog, this))
    }

    /**
     * Holds the activity directly and updates its views, resend state and code field from the
     * server reply.
     */
    private class ResendOtpCallback(private val dialog:ProgressDialog?, private val activity: MobileVerificationActivity): ApiCallback() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            // The error label is hidden first, so only an error with the code below shows it
            // again.
            val errorView = activity.findViewById<View>(R.id.tvError) as TextView
            errorView.visibility = View.GONE
            if (error != null) {
                // For this code the server message is shown and resend is set to its visible red
                // state but left disabled; any other error leaves resend fully enabled.
                if (error.code == 17004) {
                    errorView.visibility = View.VISIBLE
                    errorView.text = error.message
                    activity.setResendState(true)
                    activity.binding.btnResend.isEnabled = false
                } else {
                    activity.setResendState(true)
                }
            } else {
                // On success the resend button locks again and the timer shows until the next
                // unlock.
                activity.setResendState(false)
                NorviRex.getInstance().saveCountryCode(activity.countryCode)
                Logger.log("verify otp response: %s", response)
                val responseJson = response!!.data as JsonObject
                // The first five-digit run in the message, if any, is written into etCode, and the
                // TextWatcher then starts verification.
                val otp = AppUtils.extractMatch(responseJson.get("message").getAsString(), "\\d{5}")
                otp?.let { activity.binding.etCode.setText(otp) }

            }

        }


    }

    /**
     * Shared by both login callbacks: the timer is cancelled once login succeeds, then new users
     * go to ProfileActivity and others go through openNextScreen.
     */
    private fun proceedAfterLogin(progressDialog: ProgressDialog?) {
        AppUtils.dismissDialog(progressDialog)
        NorviRex.getInstance().cancelOtpTimer()

        if (isNewUser) {
            // Forwards the number, email, country code and new-user flag so the profile screen has
            // them, and clears the task.
            val intent = Intent(this, ProfileActivity::class.java)
            intent.putExtra("phone_no", mobileNumber)
            intent.putExtra("extra_email_address", email)
            intent.putExtra("country_code", countryCode)
            intent.putExtra("new_user", isNewUser)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            openNextScreen()
        }
    }

    /**
     * Brings back the phone-entry panel and hides code entry; onBackPressed uses this to return
     * from verification.
     */
    private fun showLoading() {
        binding.layoutSignUp.visibility = View.VISIBLE
        binding.layoutVerification.visibility = View.GONE
    }

    /**
     * Shows the code-entry panel; it is called only after a send succeeds.
     */
    private fun hideLoading() {
        binding.layoutSignUp.visibility = View.GONE
        binding.layoutVerification.visibility = View.VISIBLE
    }

    /**
     * Sign-in without a phone number: the request has no mobile property and uses the intent otp
     * together with the stored pseudo id.
     */
    private fun signInWithOtp() {
        val progressDialog = AppUtils.showProgressDialog(this, true)
        val request = JsonObject()

        try {
            request.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(email))
            request.addProperty(
                CryptoUtils.encrypt("country_id"),
                CryptoUtils.encrypt(countryId.toString())
            )
            request.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(countryCode))
            request.addProperty(CryptoUtils.encrypt("otp"), CryptoUtils.encrypt(otp))
            request.addProperty(
                CryptoUtils.encrypt("sudo_id"),
                CryptoUtils.encrypt(SharedPrefs.getInstance(this, PrefKeys.USER_PREFS).getString("key_pseudo_id"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.log("request $request")

        val call = NorviRex.apiService.signInUserWithOtp(AppUtils.getDeviceId(this), request)
        // Shares the verify_otp tag with verifyMobileOtp, so onStop cancels either of them.
        ApiClient.enqueue("verify_otp", call, OtpSignInCallback(progressDialog, this))
    }

    /**
     * Handles a skip sign-in reply the same way MobileOtpVerifyCallback handles a verify reply: it
     * saves the user, records is_new and routes to the next screen.
     */
    private class OtpSignInCallback(private val dialog: Dialog?, private val activity: MobileVerificationActivity) :
        ApiCallback() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            // On error the message is shown in a toast and the screen stays as it is.
            if (error != null) {
                val message = error.message
                ToastUtils.showToast(activity, message)
                return
            }

            Logger.log("verify otp response: %s", response)
            val responseJson = (response!!.data as JsonObject)
            // Adds the access token to the user JSON before the user object is built from it.
            responseJson.addProperty("access_token", response.accessToken)
            NorviRex.getInstance().saveCurrentUser(response.data as JsonObject)
            val user: User = User.fromJson(responseJson)
            NorviRex.localStore.bulkInsert(UserMasterTable.tableName, arrayOf(user.contentValue))
            val jsonResponse = response.jsonObject
            // Overwrites the flag set from the intent, so the server decides which screen follows.
            activity.isNewUser = jsonResponse.optBoolean("is_new")
            AppUtils.onLoginSuccess(activity)
            if (activity.isNewUser) {
                val preference = SharedPrefs.getInstance(activity, PrefKeys.USER_PREFS)
                val myPlayerIds = preference.getString("my_player_ids")
                // Keeps a comma-separated list of ids without repeats: with id 42, an empty string
                // becomes 42, 7,9 becomes 7,9,42, and 7,42 is left as it is.
                if (!myPlayerIds.split(",").contains(user.userId.toString())) {
                    val ids = if (myPlayerIds.equals("", ignoreCase = true))
                        "${user.userId}"
                    else "${myPlayerIds},${user.userId}"
                    SharedPrefs.getInstance(activity, PrefKeys.USER_PREFS)
                        .putString("my_player_ids", ids)
                }
                activity.proceedAfterLogin(activity.progressDialog)
            } else {
                // Returning users also get a metadata sync before the navigation in
                // proceedAfterLogin.
                activity.onSignInComplete()
            }
        }
    }

    private fun onSignInComplete() {
        // Queues the background sync first, then navigation finishes the screen.
        MetaDataIntentJobService.enqueueSync(this, Intent(this, MetaDataIntentJobService::class.java))

        proceedAfterLogin(progressDialog)
    }

    /**
     * Validates the entered OTP
     * @return true if OTP is valid, false otherwise
     */
    private fun validateOtp(): Boolean {
        // Only checks that some code is present; the five-character length starts verification in
        // the TextWatcher and is not checked here.
        AppUtils.hideKeyboard(this, currentFocus)
        // Trimming removes spaces and control characters, so a code of only spaces counts as
        // empty.
        val code = binding.etCode.text.toString().trim { it <= ' ' }
        if (code.isEmpty()) {
            binding.ilCode.error = getString(R.string.error_valid_code)
            binding.etCode.requestFocus()
            return false
        }
        binding.ilCode.isErrorEnabled = false
        return true
    }

    /**
     * Validates the entered phone number
     * @return true if phone number is valid, false otherwise
     */
    private fun validatePhoneNumber(): Boolean {
        // With limits of 10 and 10, 98765 fails the minimum and shows the invalid-number error,
        // while 9876543210 passes if the country code label is not empty.
        val phoneNumber = binding.etPhoneNumber.text.toString()
        val trimmedNumber = phoneNumber.trim { it <= ' ' }
        
        if (TextUtils.isEmpty(trimmedNumber)) {
            (findViewById<View>(R.id.ilPhoneNumber) as TextInputLayout).error =
                getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }
        
        var number = phoneNumber.trim { it <= ' ' }
        
        // Numbers too long or too short both fall through to the shared invalid-number error at
        // the end.
        if (number.length <= mobileMaxLength) {
            number = phoneNumber.trim { it <= ' ' }
            
            if (number.length >= mobileMinLength) {
                val countryCode = binding.tvCountryCode.text.toString().trim { it <= ' ' }
                
                // The country code comes from the label filled in onCreate; an empty label gets a
                // toast, not a field error.
                if (TextUtils.isEmpty(countryCode)) {
                    val errorMsg = getString(R.string.error_country_code)
                    ToastUtils.showToast(this, errorMsg)
                    return false
                }
                return true
            }
        }
        
        (findViewById<View>(R.id.ilPhoneNumber) as TextInputLayout).error =
            getString(R.string.error_please_enter_valid__phone_number)
        binding.etPhoneNumber.requestFocus()
        return false
    }

    /**
     * Sends OTP to the entered mobile number
     * @param captchaToken Optional captcha token for verification
     */
    private fun sendMobileOtp(captchaToken: String? = null) {
        // Sends the entered number with the email, country and intent otp, asking the server to
        // text a code.
        val progressDialog = AppUtils.showProgressDialog(this, true)
        val request = JsonObject()

        try {
            request.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(email))
            request.addProperty(CryptoUtils.encrypt("country_id"), CryptoUtils.encrypt(countryId.toString()))
            request.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(countryCode))
            request.addProperty(CryptoUtils.encrypt("mobile"), CryptoUtils.encrypt(mobileNumber))
            request.addProperty(CryptoUtils.encrypt("otp"), CryptoUtils.encrypt(otp))
            request.addProperty(CryptoUtils.encrypt("captcha_token"), CryptoUtils.encrypt(captchaToken))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.log("request $request")
        
        val call = NorviRex.apiService.sendMobileOtpWithEmail(AppUtils.getDeviceId(this), request)
        // Tagged sign_in, which only onDestroy cancels, so a reply can still arrive after the
        // screen has stopped.
        ApiClient.enqueue("sign_in", call, MobileSignInCallback(progressDialog, this))
    }
    /**
     * Parameters are named the other way round: the first is the error and the second is the
     * successful response.
     */
    private class MobileSignInCallback(private val dialog:Dialog?, private val activity: MobileVerificationActivity) :ApiCallback() {
        override fun onApiResponse(response: ErrorResponse?, data: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (response != null) {
                Logger.log("sign in response: %s", response.code)
                val message = response.message
                ToastUtils.showToast(activity, message)
                return
            }

            Logger.log("sign in response: %s", data)
            val responseJson = (data!!.data as JsonObject)
            try {
                val jsonObject = JSONObject(responseJson.toString())
                // Records is_new from the send reply; a later login reply can overwrite it.
                activity.isNewUser = jsonObject.optBoolean("is_new")
                // Shows the number the code was sent to, with the country code in front.
                activity.binding.tvPhoneNumber.text = String.format(Locale.getDefault(), "%s %s", activity.countryCode, activity.mobileNumber)
                val otp = AppUtils.extractMatch(responseJson.get("message").getAsString(), "\\d{5}")
                // A five-digit code found in the message fills etCode, which starts verification
                // at once through the TextWatcher.
                otp?.let { activity.binding.etCode.setText(otp) }
                // Enable the resend button once the waiting time is over
                activity.resendHandler.postDelayed({
                    activity.setResendState(true)
                }, 65000)
                // Switches to code entry only when parsing succeeds; a JSONException leaves the
                // phone panel showing.
                activity.hideLoading()


            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Does nothing if the code field is empty; otherwise sends the typed code with the number and
     * pseudo id.
     */
    private fun verifyMobileOtp() {
        if (!validateOtp())
            return
        val progressDialog = AppUtils.showProgressDialog(this, true)
        val request = JsonObject()
        try {
            request.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(email))
            request.addProperty(CryptoUtils.encrypt("country_id"), CryptoUtils.encrypt(countryId.toString()))
            request.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(countryCode))
            request.addProperty(CryptoUtils.encrypt("mobile"), CryptoUtils.encrypt(mobileNumber))
            request.addProperty(
                CryptoUtils.encrypt("otp"),
                CryptoUtils.encrypt(binding.etCode.text.toString())
            )
            request.addProperty(
                CryptoUtils.encrypt("sudo_id"),
                CryptoUtils.encrypt(SharedPrefs.getInstance(this, PrefKeys.USER_PREFS).getString("key_pseudo_id"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val call = NorviRex.apiService.verifyMobileOtp(AppUtils.getDeviceId(this), request)
        // A second call under this tag is simply queued; the shown code does not cancel an earlier
        // one first.
        ApiClient.enqueue("verify_otp", call, MobileOtpVerifyCallback(progressDialog, this))
    }

    /**
     * On success saves the user and token, stores the user row, records is_new, then routes the
     * same way as OtpSignInCallback.
     */
    private class MobileOtpVerifyCallback(private val dialog: Dialog?, private val activity: MobileVerificationActivity) :
        ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                AppUtils.dismissDialog(dialog)
                if (error != null) {
                    val message = error.message
                    ToastUtils.showToast(activity, message)
                    return
                }

                Logger.log("verify otp response: %s", response)
                val responseJson = (response!!.data as JsonObject)
                responseJson.addProperty("access_token", response.accessToken)
                NorviRex.getInstance().saveCurrentUser(response.data as JsonObject)
                val user: User = User.fromJson(responseJson)
                val jsonResponse = response.jsonObject
                // The is_new flag is read from the full response object, not from the data part
                // used to build the user.
                activity.isNewUser = jsonResponse.optBoolean("is_new")
                NorviRex.localStore.bulkInsert(UserMasterTable.tableName, arrayOf(user.contentValue))

                AppUtils.onLoginSuccess(activity)
                if (activity.isNewUser) {
                    val preference = SharedPrefs.getInstance(activity, PrefKeys.USER_PREFS)
                    val myPlayerIds = preference.getString("my_player_ids")
                    if (!myPlayerIds.split(",").contains(user.userId.toString())) {
                        val ids = if (myPlayerIds.equals("", ignoreCase = true))
                            "${user.userId}"
                        else "${myPlayerIds},${user.userId}"
                        SharedPrefs.getInstance(activity, PrefKeys.USER_PREFS)
                            .putString("my_player_ids", ids)
                    }
                    activity.proceedAfterLogin(activity.progressDialog)
                } else {
                    activity.onSignInComplete()
                }
            }


    }

    override fun onClick(v: View) {
        when (v.id) {
            
        }
    }

   /**
    * From code entry, back returns to phone entry; from phone entry it leaves the screen as usual.
    */
   override fun onBackPressed() {
       if (binding.layoutVerification.visibility == View.VISIBLE) {
           showLoading()
       } else {
           super.onBackPressed()
       }
   }
}
