// Stand-in for the Razorpay Android SDK (com.razorpay): only the members the app calls.
// It answers unpaid: a payment is not completed unless a test's own call sets a result (Razorpay.setTestPaymentResult).
package com.razorpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What every Razorpay client shares: the list of installed UPI apps. */
public class BaseRazorpay {
    /** Answers, on the main thread, with the installed apps that handle upi://pay links. */
    public static void getAppsWhichSupportUpi(Context context, final RzpUpiSupportedAppsCallback callback) {
        final List<ApplicationDetails> apps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (ResolveInfo info : pm.queryIntentActivities(upi, 0)) {
            String packageName = info.activityInfo.packageName;
            String name = String.valueOf(info.loadLabel(pm));
            apps.add(new ApplicationDetails(name, packageName, iconBase64(info.loadIcon(pm))));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onReceiveUpiSupportedApps(apps);
            }
        });
    }

    private static String iconBase64(Drawable icon) {
        if (icon == null) {
            return "";
        }
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, w, h);
        icon.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
