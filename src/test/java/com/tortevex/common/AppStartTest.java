/*
 * Checks what FitifyApplication does on start: remote config is fetched, notification channels are
 * created, the daily reminder alarm is scheduled when its preference is on, and premium state is
 * reported to listeners. Each test calls onCreate again on the already started app, to see the
 * effect of a changed preference or a newly added listener.
 */
package com.tortevex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.RemoteConfigFetcherGetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The Application as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {



    /**
     * Robolectric has already created and started this application before each test, so the first
     * checks see its start state.
     */
    private final FitifyApplication app = ApplicationProvider.getApplicationContext();

    @Test
    public void startFetchesConfigCreatesChannelsAndSchedulesTheDailyReminder() {
        assertEquals(Boolean.TRUE, RemoteConfigFetcherGetter.Companion.getInstance(app).isFetched().getValue());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(3, nm.getNotificationChannels().size());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // commit writes synchronously, so the next onCreate reads the preference as on.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notification_daily", true).commit();
        app.onCreate();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Calendar uses the default time zone, so 17:30 is checked in local time.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(17, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // The next 17:30 always lies within one day: at 18:00 it is tomorrow's, 23.5 hours ahead.
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() <= AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
    }

    @Test
    public void unpaidUserHasNoPremiumAndHearsThePrice() {
        List<String> prices = new ArrayList<>();
        List<Boolean> active = new ArrayList<>();
        // The listener is added before onCreate so that it hears what the restart reports.
        app.addPremiumListener(new BasePremiumHelper.PremiumHelperListener() {
            @Override
            public void onPriceLoaded(String price) {
                prices.add(price);
            }

            @Override
            public void onPremiumActive(boolean isActive) {
                active.add(isActive);
            }
        });
        app.onCreate();
        BasePremiumHelper helper = PremiumHelperFactory.getInstance(app);
        assertFalse(helper.hasPremium());
        assertTrue(helper.hasProductDetails());
        // The last price heard must equal the helper's current price.
        assertEquals(helper.getPrice(), prices.get(prices.size() - 1));
        assertFalse(active.contains(true));
    }
}
