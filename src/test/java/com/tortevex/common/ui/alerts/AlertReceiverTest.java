/*
 * Drives the reminder broadcast receiver directly and reads what it posts through Robolectric's
 * shadow of the notification manager, then checks the scheduler's cut-off for the break reminder.
 * The receiver picks its rule from the Intent's "type" extra. The first test builds up state step
 * by step, so its order matters: first the daily post, then two reminders that post nothing, then
 * the break reminder once a workout timestamp is stored.
 */
package com.tortevex.common.ui.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlertReceiverTest {



    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The shadow wraps the application's real NotificationManager, so its size counts every
     * notification posted during the test.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Calls onReceive on a fresh receiver instead of sending a broadcast, so the notification is
     * already posted when the next assertion runs.
     */
    private void fire(String type) {
        new AlertReceiver().onReceive(context, new Intent(context, AlertReceiver.class).putExtra("type", type));
    }

    @Test
    public void eachReminderPostsByItsRule() {
        fire("notification_daily");
        assertEquals(1, notifications.size());
        Notification daily = notifications.getAllNotifications().get(0);
        assertEquals("notification_daily", daily.getChannelId());
        // tapping it opens the app's launcher
        assertTrue(daily.contentIntent != null);

        // no workout tracked yet, and this app has no challenges: neither reminder posts
        fire("notification_break");
        fire("notification_challenge");
        // Still one: the break and challenge fires just before posted nothing.
        assertEquals(1, notifications.size());

        // 3 x 24 x 3600 x 1000 = 259,200,000 ms, three days before now, which is earlier than the
        // cut-off checked in the second test.
        long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L;
        // commit writes synchronously, so the receiver fired on the next line reads the new
        // timestamp.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(AlertScheduler.PREF_LAST_WORKOUT_TIMESTAMP, threeDaysAgo).commit();
        fire("notification_break");
        assertEquals(2, notifications.size());
    }

    @Test
    public void breakReminderCutOffIsYesterdayMidnight() {
        AlertScheduler scheduler = new AlertScheduler(context);
        // Local midnight at the start of yesterday: the time of day is cleared, then one day is
        // subtracted. Calendar.add rolls across month ends, so on the 1st this gives the last day
        // of the previous month.
        Calendar midnightYesterday = Calendar.getInstance();
        midnightYesterday.set(Calendar.HOUR_OF_DAY, 0);
        midnightYesterday.set(Calendar.MINUTE, 0);
        midnightYesterday.set(Calendar.SECOND, 0);
        midnightYesterday.set(Calendar.MILLISECOND, 0);
        midnightYesterday.add(Calendar.DAY_OF_MONTH, -1);
        long cutOff = midnightYesterday.getTimeInMillis();
        // One millisecond before the cut-off is old enough to remind and one after is not; 0, the
        // value when no workout is stored, gives no reminder, as the first test relies on.
        assertTrue(scheduler.shouldShowBreakNotification(cutOff - 1));
        assertFalse(scheduler.shouldShowBreakNotification(cutOff + 1));
        assertFalse(scheduler.shouldShowBreakNotification(0));
    }
}
