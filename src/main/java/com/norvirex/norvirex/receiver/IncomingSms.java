/*
 * Handles an incoming SMS broadcast by reading the "pdus" array from the intent extras and turning
 * each entry into an SmsMessage. From each message body it takes the part matching five digits,
 * using AppUtils.extractMatch. If a VerificationActivity instance is available, that value goes to
 * its setReceivedOtp; otherwise the message is ignored.
 */
package com.norvirex.norvirex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.norvirex.norvirex.login.VerificationActivity;

/**
 * Passes the body of incoming SMS messages to the verification screen.
 */

public class IncomingSms extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        final Bundle bundle = intent.getExtras();
        try {
            if (bundle != null)
            {
                // Each element is the raw PDU bytes of one message part; a long SMS arrives as
                // several parts, and each part is handled on its own.
                final Object[] pdusObj = (Object[]) bundle.get("pdus");
                if (pdusObj.length > 0) {
                    for (int i = 0; i < pdusObj.length; i++)
                    {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                        currentMessage.getDisplayOriginatingAddress();
                        String message = currentMessage.getDisplayMessageBody();
                        try
                        {
                            VerificationActivity inst = VerificationActivity.getInstance();
                            // A null instance means no verification screen is available, so the
                            // code is silently dropped for this part.
                            if (inst != null) {
                                inst.setReceivedOtp(utils.AppUtils.extractMatch(message, "\\d{5}"));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
