// Stand-in for the Razorpay Android SDK (com.razorpay): only the members the app calls.
// It answers unpaid: a payment is not completed unless a test's own call sets a result (Razorpay.setTestPaymentResult).
package com.razorpay;

/** An installed app that takes UPI payments. */
public class ApplicationDetails {
    private final String appName;
    private final String packageName;
    private final String iconBase64;

    public ApplicationDetails(String appName, String packageName, String iconBase64) {
        this.appName = appName;
        this.packageName = packageName;
        this.iconBase64 = iconBase64;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconBase64() {
        return iconBase64;
    }
}
