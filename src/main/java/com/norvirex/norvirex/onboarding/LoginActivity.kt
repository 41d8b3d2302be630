/*
 * Hosts the login onboarding screens and picks the first fragment from the launch intent: the
 * profile screen when login data or the reset flag is present, otherwise the landing screen. It
 * also owns one OTP countdown that can be shared by several fragments. Each tick is pushed to
 * every attached fragment that shows a timer. The static instance is set in onStart and cleared in
 * onDestroy. The SMS retriever is started on each creation so that a received code can be handed
 * on through setOtp.
 */
package com.norvirex.norvirex.onboarding

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import app.binding.LoginBinding
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LoginFlowData
import com.google.android.gms.auth.api.phone.SmsRetriever
import logging.Logger
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs

class LoginActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setContentView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginBinding
    /**
     * Null means no countdown is running; startOtpTimer creates a timer only while this is null,
     * and cancelTimer sets it back to null.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Closes the activity when only the root entry is left on the back stack;
     * otherwise lets the visible onboarding fragment handle the back press first.
     */
    override fun onBackPressed() {
        Logger.log("fragments " + supportFragmentManager.backStackEntryCount)
        // In onCreate only the landing fragment is added with a back stack entry ("root"), so a
        // count of 1 means the user is on that first screen, and back closes the activity instead
        // of popping to an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            // Scans every attached fragment in order, and the first visible match decides: the
            // profile match breaks out and still reaches super, while the mobile/email match
            // returns early.
            for (i in supportFragmentManager.fragments.indices) {
                if (supportFragmentManager.fragments[i] is LoginProfileFragment) {
                    val fragment = supportFragmentManager.fragments[i] as LoginProfileFragment
                    if (fragment.isVisible) {
                        fragment.handleBack()
                        break
                    }
                } else if (supportFragmentManager.fragments[i] is LoginWithMobileOrEmailFragment) {
                    if (supportFragmentManager.fragments[i].isVisible) {
                        AppUtils.showExitDialog(this, null)
                        return
                    }
                }
            }
            // The exit dialog handles the back press itself; the profile only closes the keyboard
            // first, so the back stack is still popped after it.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the fragments it already had, so adding one
        // again here would stack a duplicate over them.
        if (savedInstanceState == null) {
            if (intent.hasExtra("extra_login_data")) {
                val extras: Bundle? = intent.extras
                val loginFlowData =
                    extras?.getParcelable<LoginFlowData?>("extra_login_data")
                try {
                    val frag = LoginProfileFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("extra_login_data", loginFlowData)
                    frag.arguments = bundle
                    // This replace is not added to the back stack, so on this path
                    // backStackEntryCount stays 0 and onBackPressed never finishes through its
                    // count check.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.activity_start_in,
                            R.anim.activity_start_out,
                            R.anim.activity_end_in,
                            R.anim.activity_end_out
                        )
                        .replace(
                            R.id.layContainer,
                            frag
                        )
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                }
            } else if (intent.hasExtra("extra_is_reset_flow")) {
                // The reset flag alone selects this branch; the data is still read from
                // "extra_login_data" and is null when that extra is absent, so a null argument is
                // stored.
                val extras: Bundle? = intent.extras
                val loginFlowData =
                    extras?.getParcelable<LoginFlowData?>("extra_login_data")
                try {
                    val frag = LoginProfileFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("extra_login_data", loginFlowData)
                    frag.arguments = bundle
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.activity_start_in,
                            R.anim.activity_start_out,
                            R.anim.activity_end_in,
                            R.anim.activity_end_out
                        )
                        .replace(
                            R.id.layContainer,
                            frag
                       )
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                }
            } else {
                // The "root" entry added here is the single back stack entry that onBackPressed
                // compares against.
                try {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.layContainer,
                            LoginLandingFragment()
                        )
                        .addToBackStack("root")
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                }
            }
        }

        // An analytics failure is caught so it cannot stop onCreate, and the SMS retriever below
        // is then started on every creation, including recreation.
        try {
            AnalyticsTracker.getInstance(this)
                .logScreen("login_screen")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        registerSmsRetriever()
    } // onCreate()

    /**
     * Forwards the new intent to the visible landing fragment.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.log("new intent")
        // Only a visible landing fragment receives the intent; a null intent is ignored.
        for (i in supportFragmentManager.fragments.indices) {
            if (supportFragmentManager.fragments[i] is LoginLandingFragment) {
                val fragment = supportFragmentManager.fragments[i] as LoginLandingFragment
                if (fragment.isVisible) {
                    if (intent != null) fragment.handleIntent(intent)
                }
            }
        }
    } // onNewIntent()

    override fun onStart() {
        super.onStart()
        // Holds the most recently started login activity; it is not cleared in onStop, only in
        // onDestroy.
        instance = this
    }

    override fun onDestroy() {
        cancelTimer()
        // Identity check, so an older instance destroyed after a newer one has started does not
        // clear the newer reference.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    /**
     * Passes the received OTP to the OTP verification fragment.
     */
    fun setOtp(otp: String) {
        // Every attached OTP fragment gets the code, whether it is visible or not.
        for (i in supportFragmentManager.fragments.indices) {
            if (supportFragmentManager.fragments[i] is LoginOTPVerificationFragment) {
                (supportFragmentManager.fragments[i] as LoginOTPVerificationFragment).setOtp(otp)
            }
        }
    }

    /**
     * Pushes the OTP timer state to every fragment that shows it.
     */
    private fun updateFragmentTimers(isFinished: Boolean, millisUntilFinished: Long) {
        // Every tick reaches all three fragment types, so each screen that shows the countdown
        // stays in step with the one timer.
        for (i in supportFragmentManager.fragments.indices) {
            if (supportFragmentManager.fragments[i] is LoginOTPVerificationFragment) {
                (supportFragmentManager.fragments[i] as LoginOTPVerificationFragment).updateTimer(
                    isFinished,
                    millisUntilFinished
                )
            } else if (supportFragmentManager.fragments[i] is LoginMobileVerificationFragment) {
                (supportFragmentManager.fragments[i] as LoginMobileVerificationFragment).updateTimer(
                    isFinished,
                    millisUntilFinished
                )
            } else if (supportFragmentManager.fragments[i] is LoginWithMobileOrEmailFragment) {
                (supportFragmentManager.fragments[i] as LoginWithMobileOrEmailFragment).updateTimer(
                    isFinished,
                    millisUntilFinished
                )
            }
        }
    }

    /**
     * Starts the OTP countdown; its length in seconds is read from the preferences,
     * with a different setting for Indian (+91) numbers.
     * @param phone number
     */
    fun startOtpTimer(phone: String) {
        // While a countdown is running, a second call does nothing, even with a different number,
        // so the timer is not restarted.
        if (countDownTimer == null) {
            // The prefix check ignores case. For "+919812345678" with no stored value this gives
            // 60, and the timer runs 60000 ms with a tick each 1000 ms; any other number defaults
            // to 120 s.
            val timer =
                if (phone.startsWith("+91", true))
                    SharedPrefs.getInstance(this, PrefKeys.PREF_FILE)
                        .getInt("key_otp_timer_india", 60)
                else
                    SharedPrefs.getInstance(this, PrefKeys.PREF_FILE)
                        .getInt("key_otp_timer_outside_india", 120)

            countDownTimer = object : CountDownTimer(
                1000L * timer, 1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    updateFragmentTimers(false, millisUntilFinished)
                }

                // Sends 0 with the finished flag, then nulls the field so the next startOtpTimer
                // call can create a fresh timer.
                override fun onFinish() {
                    updateFragmentTimers(true, 0)
                    cancelTimer()
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * cancelTimer
     */
    fun cancelTimer() {
        // With no timer this does nothing, so onDestroy and onFinish can call it without checking
        // first.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    } // cancelTimer()

    companion object {
        /**
         * Static reference that other code can use to reach the live activity, such as to call
         * setOtp; it is null before the first onStart and after that activity is destroyed.
         */
        var instance: LoginActivity? = null
    }

    /**
     * Starts listening for the OTP SMS.
     */
    fun registerSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        // Both listeners only log, so a failed start leaves no retriever running and does not stop
        // the screen.
        val task = client.startSmsRetriever()
        val retrieverSuccessHandler = { _: Void? ->
            Logger.log("Successfully started retriever")
        }
        task.addOnSuccessListener(retrieverSuccessHandler)
        task.addOnFailureListener { Logger.log("Failed to start retriever") }
    }
}
