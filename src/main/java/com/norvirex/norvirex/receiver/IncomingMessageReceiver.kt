/*
 * Handles the SMS Retriever broadcast. On a success status it takes the first run of five digits
 * from the message text and hands it to the verification screen and the login screen through their
 * static instances, either of which may be absent. Other actions and statuses, including a
 * timeout, deliver nothing.
 */
package com.norvirex.norvirex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvirex.norvirex.login.VerificationActivity
import com.norvirex.norvirex.onboarding.LoginActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import logging.Logger
import java.util.regex.Pattern

class IncomingMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.debug("IncomingMessageReceiver retriever ")
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The status comes from the extras. If the extras are missing it is null, and the when
            // below matches no branch.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?

            Logger.debug("IncomingMessageReceiver retriever " + status?.statusCode)
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {

                    //SMS received code goes here
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    //Extract the verification code from the message
                    var fetchedCode = ""
                    val pattern = Pattern.compile("(\\d{5})") // regex
                    val matcher = pattern.matcher(message)
                    // Only the first match is used, and it can sit inside a longer number:
                    // "1234567" yields 12345. With no match the code stays empty and is still
                    // passed on.
                    if (matcher.find()) {
                        fetchedCode = matcher.group(1)
                    }
                    Logger.debug("IncomingMessageReceiver retriever message received")

                    // Both screens are offered the same code, and a null instance is skipped.
                    VerificationActivity.getInstance()?.setReceivedOtp(fetchedCode)
                    LoginActivity.instance.let { loginActivity ->
                        loginActivity?.setOtp(fetchedCode)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                }
            }
        }
    }
}
