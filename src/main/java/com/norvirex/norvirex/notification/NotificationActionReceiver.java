package com.norvirex.norvirex.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvirex.android.util.AppConstants;
import com.norvirex.norvirex.scorecard.MatchScoreNotificationService;

/**
 * Handles the close button (and swipe away) of the pinned score notification: removes the
 * notification of that match ("id") and stops the score service.
 */
public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !AppConstants.ACTION_CLOSE.equals(intent.getAction())) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(intent.getIntExtra("id", 0));
        }
        context.stopService(new Intent(context, MatchScoreNotificationService.class));
    }
}
