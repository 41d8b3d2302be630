/*
 * Runs one verification flow and reports its outcome to a VerifyCompleteListener. init stores the
 * options and reads the client key and secret from the app's manifest meta-data, so it must run
 * first. Each startVerification call first checks any saved reference id for an interrupted
 * session; VerificationActivity is launched with request code 2101 only if that check neither
 * yields an id nor fails. The host must forward results to onActivityResult, which hands the
 * extras to parseBundle. completeListener and sessionCheckFailed are object-wide state shared by
 * these calls, so the most recent startVerification decides who is notified.
 */
package com.evtetra.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.di.ContextModule
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.repository.validation.ValidationRepository
import com.evtetra.sdk.core.util.Logger
import com.evtetra.sdk.ui.VerificationActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
object EvteTra {
    private lateinit var mEvteTraOptions: EvteTraOptions

    /**
     * Replaced in init by the manifest meta-data value, which becomes null if that key is absent.
     */
    private var clientKey: String? = ""
    private var clientSecret: String? = ""
    private var appPackageName: String = ""
    private var completeListener: VerifyCompleteListener? = null
    /**
     * Set only by the Error branch of checkSession. startVerification clears it before its
     * coroutine and reads it afterwards to learn whether the listener already got onFail.
     */
    private var sessionCheckFailed = false

    val c: String?
        get() = clientKey
    val s: String?
        get() = clientSecret
    val p: String
        get() = appPackageName
    val listener: VerifyCompleteListener?
        get() = completeListener

    private val validationRepository: ValidationRepository
        get() = RepositoryModule.validationRepository

    /**
     * Suspends until the saved reference is checked on the IO dispatcher. The listener is
     * notified here, and the id is returned only when the server reports one.
     */
    private suspend fun checkSession(
        referenceId: String,
        completeListener: VerifyCompleteListener
    ): String? {
        // Only a Success carrying a non-null id writes this, so every other outcome returns null
        // to the caller.
        var sessionId: String? = null
        coroutineScope {
            val validationResult = withContext(Dispatchers.IO) {
                validationRepository.checkValidation(referenceId)
            }
            when (validationResult) {
                is Resource.Success -> {
                    val sid = validationResult.data.result.sessionId
                    // A Success whose sessionId is null notifies no one and returns null, so
                    // startVerification goes on to open VerificationActivity.
                    if (sid != null) {
                        sessionId = sid
                        completeListener.onSuccess(sid)
                    }
                }
                is Resource.Error -> {
                    sessionCheckFailed = true
                    completeListener.onFail(EvteTraError.NotFoundSessionIdException())
                }
            }
        }
        return sessionId
    }


    private fun parseBundle(data: Bundle) {
        // getBoolean returns false for a missing key, so a bundle without these keys takes the
        // failure branch below.
        val validationStatus = data.getBoolean("VALIDATION_STATUS")
        val stopSdk = data.getBoolean("CLOSE_VERIFY_KIT")

        // A closing signal returns without any listener call.
        if (stopSdk) return

        if (validationStatus) {
            Logger.debug("validationStatus True ")
            val sessionId = data.getString("SESSION_ID")
            if (sessionId.isNullOrEmpty()) {
                Logger.debug("SessionId null or empty ")
                completeListener?.onFail(EvteTraError.NotFoundSessionIdException())
            } else {
                Logger.debug("SessionId not null: $sessionId")
                completeListener?.onSuccess(sessionId)
            }
        } else {
            val error = data.getParcelable<Parcelable>("VALIDATION_EXCEPTION")
            // Only a parcelable that is a EvteTraError is passed through; anything else or a
            // missing extra becomes UnexpectedException.
            if (error is EvteTraError && completeListener != null) {
                completeListener?.onFail(error)
            } else {
                completeListener?.onFail(EvteTraError.UnexpectedException())
            }
        }
    }

    /**
     * With no saved reference id this returns null without calling the repository; otherwise it
     * returns whatever checkSession produced.
     */
    suspend fun checkInterruptedSession(
        verifyCompleteListener: VerifyCompleteListener
    ): String? = validationRepository.getSavedRefId()?.let { referenceId ->
        checkSession(referenceId, verifyCompleteListener)
    }

    fun getEvteTraOptions(): EvteTraOptions = mEvteTraOptions

    /**
     * Must run before starting verification or reading options, since mEvteTraOptions is
     * lateinit and reading it earlier throws.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun init(context: Context, evteTraOptions: EvteTraOptions) {
        ContextModule.load(context)
        mEvteTraOptions = evteTraOptions
        // startVerification(activity) later overwrites this with the launching activity's
        // packageName.
        appPackageName = context.packageName

        val applicationInfo = context.packageManager.getApplicationInfo(
            appPackageName,
            PackageManager.GET_META_DATA
        )

        clientKey = applicationInfo.metaData.getString("com.evtetra.sdk.clientKey")
        clientSecret = applicationInfo.metaData.getString("com.evtetra.sdk.clientSecret")
    }

    fun isLogEnabled(): Boolean = mEvteTraOptions.isLogEnabled

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2101 is the request code used by both startVerification overloads, so other results
        // forwarded by the host are ignored.
        if (requestCode != 2101) return

        if (resultCode == Activity.RESULT_OK) {
            // RESULT_OK with a null intent or no extras leaves the listener uncalled.
            data?.extras?.let { parseBundle(it) }
        } else {
            // Every other result code is reported as a user cancellation.
            completeListener?.onFail(EvteTraError.ProcessCancelledByUserException())
        }
    }

    fun startVerification(activity: Activity, mCompleteListener: VerifyCompleteListener) {
        completeListener = mCompleteListener

        // When an interrupted session resolves or its check fails, the listener is notified
        // inside checkSession and no new verification starts.
        sessionCheckFailed = false
        // The coroutine starts on the main dispatcher; only the repository call inside
        // checkSession moves to IO, so startActivityForResult runs back on the main thread.
        MainScope().launch {
            val sessionId = checkInterruptedSession(mCompleteListener)
            // Example: no saved reference gives null with the flag false, so the activity starts;
            // an Error gives null with the flag true, so it does not.
            if (sessionId == null && !sessionCheckFailed) {
                appPackageName = activity.packageName
                val intent = Intent(activity, VerificationActivity::class.java)
                activity.startActivityForResult(intent, 2101)
            }
        }
    }

    fun startVerification(fragment: Fragment, mCompleteListener: VerifyCompleteListener) {
        completeListener = mCompleteListener

        sessionCheckFailed = false
        MainScope().launch {
            val sessionId = checkInterruptedSession(mCompleteListener)
            if (sessionId == null && !sessionCheckFailed) {
                // If the fragment has no activity, nothing is launched and the listener is never
                // called.
                fragment.activity?.let {
                    val intent = Intent(fragment.context, VerificationActivity::class.java)
                    fragment.startActivityForResult(intent, 2101)
                }
            }
        }
    }
}
