/*
 * Shows a reminder notification when an alarm fires. The type extra picks the text and also serves
 * as the channel id and, through its hash code, as the notification id, so each type replaces its
 * own earlier reminder. Break and challenge reminders appear only while AlertScheduler allows
 * them, daily ones always appear, and a missing or unknown type shows nothing.
 */
package com.tortevex.common.ui.alerts;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.tortevex.common.R;
import com.tortevex.common.util.NotificationHelper;

/**
 * Turns an alarm set by AlertScheduler into its reminder. The extra "type" names the reminder and
 * its channel; tapping the reminder opens the app.
 */
public class AlertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if (type == null) {
            return;
        }
        AlertScheduler scheduler = new AlertScheduler(context);
        int text;
        switch (type) {
            case NotificationHelper.CHANNEL_BREAK:
                if (!scheduler.shouldShowBreakNotification()) return;
                text = R.string.notification_break_text;
                break;
            case NotificationHelper.CHANNEL_CHALLENGE:
                if (!scheduler.shouldShowChallengeNotification()) return;
                text = R.string.notification_challenge_text;
                break;
            case NotificationHelper.CHANNEL_DAILY:
                text = R.string.notification_daily_text;
                break;
            default:
                return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent the reminder has no tap action. FLAG_IMMUTABLE is set because
        // recent Android releases require a mutability flag on pending intents.
        PendingIntent contentIntent = launch == null ? null
                : PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, type)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(type.hashCode(), builder.build());
    }
}
