// Stand-in for the Razorpay Android SDK (com.razorpay): only the members the app calls.
// It answers unpaid: a payment is not completed unless a test's own call sets a result (Razorpay.setTestPaymentResult).
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A Razorpay client for one activity. There is no payment service here: a UPI address cannot be checked (the
 * check fails) and a submitted payment is not completed, unless a test set the result.
 */
public class Razorpay extends BaseRazorpay {
    /** The error code of a payment that was not completed. */
    public static final int PAYMENT_CANCELED = 2;

    private static String testPaymentId;
    private static JSONObject testPaymentData;

    private final Activity activity;
    private final String key;
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebView webView;

    public Razorpay(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    /** For tests: the next submitted payment succeeds with this payment id and data. */
    public static synchronized void setTestPaymentResult(String razorpayPaymentId, JSONObject data) {
        testPaymentId = razorpayPaymentId;
        testPaymentData = data;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void isValidVpa(String vpa, final ValidateVpaCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }

    /** The payload must name an amount and a method. */
    public void validateFields(JSONObject payload, final ValidationListener listener) {
        String missing = null;
        for (String field : new String[]{"amount", "method"}) {
            if (!payload.has(field)) {
                missing = field;
                break;
            }
        }
        final String field = missing;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (field == null) {
                    listener.onValidationSuccess();
                } else {
                    Map<String, String> error = new HashMap<>();
                    error.put("field", field);
                    error.put("description", field + " is required");
                    listener.onValidationError(error);
                }
            }
        });
    }

    public void submit(JSONObject payload, final PaymentResultWithDataListener listener) {
        final String paymentId;
        final JSONObject data;
        synchronized (Razorpay.class) {
            paymentId = testPaymentId;
            data = testPaymentData;
            testPaymentId = null;
            testPaymentData = null;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (paymentId != null) {
                    listener.onPaymentSuccess(paymentId, new PaymentData(data));
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment was not completed", new PaymentData(new JSONObject()));
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }
}
