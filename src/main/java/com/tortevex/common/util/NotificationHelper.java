/*
 * Registers the three reminder notification channels with the system, each with a localized name
 * and default importance. initNotificationChannels should run before anything posts to these ids.
 * Below Android O it returns at once, because channels do not exist there.
 */
package com.tortevex.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.tortevex.common.R;

/**
 * The reminder channels, one per reminder type; each channel id is the type's preference key.
 */
public class NotificationHelper {

    /**
     * Keep these ids unchanged, because the system stores the user's per-channel settings under
     * the id.
     */
    public static final String CHANNEL_DAILY = "notification_daily";
    public static final String CHANNEL_BREAK = "notification_break";
    public static final String CHANNEL_CHALLENGE = "notification_challenge";

    private final Context mContext;

    public NotificationHelper(Context context) {
        mContext = context;
    }

    /**
     * Creating a channel whose id already exists adds no duplicate. The system updates the
     * existing channel's name instead, so running this at each start also picks up a new language.
     */
    public void initNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = mContext.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_DAILY,
                mContext.getString(R.string.channel_daily), NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_BREAK,
                mContext.getString(R.string.channel_break), NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_CHALLENGE,
                mContext.getString(R.string.channel_challenge), NotificationManager.IMPORTANCE_DEFAULT));
    }
}
