// Stand-in for the Razorpay Android SDK (com.razorpay): only the members the app calls.
// It answers unpaid: a payment is not completed unless a test's own call sets a result (Razorpay.setTestPaymentResult).
package com.razorpay;

import org.json.JSONObject;

/** Told whether a UPI address was found valid. */
public interface ValidateVpaCallback {
    void onResponse(JSONObject payload);

    void onFailure();
}
