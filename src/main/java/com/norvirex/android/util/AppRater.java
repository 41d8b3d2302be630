/*
 * Decides on each app start whether to ask the user for a rating, and builds the dialog that asks.
 * app_launched keeps a launch counter, a first-launch time and a stop flag in the APP_PREF
 * preferences, and shows the dialog from createRatingDialog once both limits are met. Only the
 * rate button sets the stop flag, and it also opens the store page through openPlayStore.
 */
package com.norvirex.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvirex.norvirex.R;

public class AppRater {
    public void app_launched(final Context mContext) {
        PreferenceUtil preferences = PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF);

        // If the user has already rated the app then return
        if(preferences.getBoolean(AppConstants.KEY_RATING_DONT_SHOW, false)) {return ;}

        // Get launch count.
        long launch_count = preferences.getLong(AppConstants.KEY_RATING_LAUNCH_COUNT, 0);

        // Increment launch counter
        launch_count++;
        // The counter is stored before the checks below, so launches are counted even while the
        // dialog is not yet due.
        preferences.putLong(AppConstants.KEY_RATING_LAUNCH_COUNT, launch_count);

        // Get date of first launch
        Long date_firstLaunch = preferences.getLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, 0);
        // A stored 0 means no first launch has been recorded yet; the first call writes the
        // current time and later calls keep it.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            preferences.putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, date_firstLaunch);
        }

        // Wait for at least 7 launches

        // Wait at least 7 days after the first launch
        if (launch_count >= 7L) {
            // 604800000 ms is 7 × 24 × 60 × 60 × 1000, seven days. Once both limits pass, every
            // launch shows the dialog until the rate button sets the stop flag.
            if (System.currentTimeMillis() >= date_firstLaunch + 604800000L) {
                createRatingDialog(mContext, mContext.getString(R.string.rate_app_title), mContext.getString(R.string.rate_app_message)).show();
            }
        }
    }


    public final AlertDialog createRatingDialog(final Context mContext, String title, String message) {
        final Context context = mContext;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialogStyle);
        // mContext must be an Activity here, since it is cast for its layout inflater.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View view = inflater.inflate(R.layout
                .raw_alert_dialog_custom, null);
        builder.setView(view);
        builder.setCancelable(true);

        // The found views are cast to the app's own TextView type, so the layout must use that
        // type for both ids.
        TextView tvTitle = (com.norvirex.android.view.TextView) view.findViewById(com.norvirex.zimbabwecricket.R.id.tvTitle);
        TextView tvMsg = (com.norvirex.android.view.TextView) view.findViewById(com.norvirex.zimbabwecricket.R.id.tvMsg);

        tvTitle.setText(title);

        // The feedback and ask-later buttons only dismiss and leave the stop flag unset, so the
        // dialog comes back on the next launch that meets the limits.
        builder.setNegativeButton(mContext.getString(R.string.dialog_your_feedback), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        tvMsg.setText(message);
        builder.setPositiveButton(mContext.getString(R.string.dialog_app_rate), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                openPlayStore(context);
                PreferenceUtil preferences = PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF);
                // Once this flag is written, app_launched returns early on every later start.
                preferences.putBoolean(AppConstants.KEY_RATING_DONT_SHOW, true);
                dialog.dismiss();
            }

        });

        builder.setNeutralButton(mContext.getString(R.string.dialog_ask_later), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return builder.create();
    }


    public final void openPlayStore(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_playstore_url))));
    }
}
