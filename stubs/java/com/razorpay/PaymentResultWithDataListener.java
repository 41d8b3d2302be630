// Stand-in for the Razorpay Android SDK (com.razorpay): only the members the app calls.
// It answers unpaid: a payment is not completed unless a test's own call sets a result (Razorpay.setTestPaymentResult).
package com.razorpay;

/** Told whether a payment succeeded. */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
