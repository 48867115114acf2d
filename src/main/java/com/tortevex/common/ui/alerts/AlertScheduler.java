/*
 * Schedules repeating daily alarms for three reminder types (daily, break and challenge) and
 * decides, from the last workout time kept in shared preferences, whether break and challenge
 * reminders are due. scheduleNotifications first cancels every type, then re-arms each type that
 * is switched on, reading its hour:minute time from preferences. Each alarm sends a broadcast to
 * AlertReceiver with the type as an extra. Each type has its own request code, so its
 * PendingIntent can be cancelled or replaced on its own. trackWorkout writes the timestamp that
 * both due-checks read.
 */
package com.tortevex.common.ui.alerts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.tortevex.common.data.Challenge;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.data.ExerciseRepository;

import java.util.Calendar;
import java.util.Date;

public class AlertScheduler {

    /**
     * Holds the epoch milliseconds of the latest tracked workout. A value of 0 means no workout
     * has been recorded, and both due-checks then return false.
     */
    public static final String PREF_LAST_WORKOUT_TIMESTAMP = "last_workout_timestamp";

    private Context mContext;
    private AlarmManager mAlarmManager;
    private SharedPreferences mSharedPreferences;
    private ExerciseRepository mExerciseRepository;
    private PreferenceUtils mPreferenceUtils;

    public AlertScheduler(Context context) {
        mContext = context;
        // With a null context every collaborator stays null, so the other methods need an instance
        // built with a real context.
        if (context != null) {
            mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            mExerciseRepository = ExerciseRepository.getInstance(mContext);
            mPreferenceUtils = new PreferenceUtils(mContext);
        }
    }

    public void init() {
        // The challenge default is written only when the key is absent, so a user's earlier choice
        // to switch it off is kept.
        if (!mSharedPreferences.contains("notification_challenge")) {
            mSharedPreferences.edit().putBoolean("notification_challenge", true).apply();
        }
    }

    public void scheduleNotifications() {
        // Cancelling all three types first means a type switched off in settings stops firing. The
        // types still switched on are armed again below.
        cancelNotifications("notification_daily");
        cancelNotifications("notification_break");
        cancelNotifications("notification_challenge");

        boolean daily = mSharedPreferences.getBoolean("notification_daily", false);
        boolean breakReminder = mSharedPreferences.getBoolean("notification_break", false);

        // Defaults to true, which matches the value that init stores.
        boolean challenge = mSharedPreferences.getBoolean("notification_challenge", true);

        if (daily) {
            scheduleNotifications("notification_daily_time", "notification_daily");
        }
        if (breakReminder) {
            scheduleNotifications("notification_break_time", "notification_break");
        }
        // Challenge alarms are armed only when the repository has at least one challenge.
        if (challenge && mExerciseRepository.hasChallenges()) {
            scheduleNotifications("notification_challenge_time", "notification_challenge");
        }
    }

    public void trackWorkout() {
        mSharedPreferences.edit().putLong(PREF_LAST_WORKOUT_TIMESTAMP, new Date().getTime()).apply();
    }

    public boolean shouldShowBreakNotification() {
        long date = mSharedPreferences.getLong(PREF_LAST_WORKOUT_TIMESTAMP, 0);

        return shouldShowBreakNotification(date);
    }

    public boolean shouldShowChallengeNotification() {
        boolean challengeInProgress = false;
        boolean result = false;

        for (Challenge challenge : mExerciseRepository.getChallenges()) {
            int progress = mPreferenceUtils.getChallengeProgress(challenge.id);
            // Progress strictly between 0 and 30 counts as in progress, so 0 and 30 do not. For
            // example, one challenge at progress 12 is enough to make the flag true.
            if (progress > 0 && progress < 30) {
                challengeInProgress = true;
            }
        }
        boolean exercisedToday = hasExercisedToday();
        Log.d("AlertScheduler", "shouldShowChallengeNotification " + challengeInProgress + " " + exercisedToday);
        // Example: a challenge at progress 5 with the last workout yesterday gives true; a workout
        // earlier today gives false.
        if (challengeInProgress && !exercisedToday) {
            result = true;
        }

        return result;
    }

    private boolean hasExercisedToday() {
        long timestamp = mSharedPreferences.getLong(PREF_LAST_WORKOUT_TIMESTAMP, 0);
        if (timestamp == 0) return false;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        // Returns true only for a workout strictly after today's midnight in the default time
        // zone, so a workout at exactly midnight does not count.
        return calendar.after(today);
    }

    boolean shouldShowBreakNotification(long latestTimestamp) {
        if (latestTimestamp == 0) return false;

        Calendar latest = Calendar.getInstance();
        latest.setTimeInMillis(latestTimestamp);

        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // The threshold is the start of yesterday. At Wednesday 10:00 it is Tuesday 00:00, so a
        // last workout on Monday at 23:00 returns true and one on Tuesday at 08:00 returns false.
        today.add(Calendar.DAY_OF_MONTH, -1);

        return latest.before(today);
    }

    private void cancelNotifications(String type) {
        mAlarmManager.cancel(getPendingIntent(type));
    }

    private void scheduleNotifications(String key, String type) {
        // The time is stored as hour:minute text, with 17:30 as the fallback; "17:30" splits into
        // hour 17 and minute 30.
        String value = mSharedPreferences.getString(key, "17:30");
        String[] split = value.split(":");
        int hour = Integer.valueOf(split[0]);
        int min = Integer.valueOf(split[1]);
        scheduleNotifications(hour, min, type);
    }

    private void scheduleNotifications(int hour, int minute, String type) {
        Log.d("AlertScheduler", "scheduleNotifications for " + hour + ":" + minute + " " + type);
        Calendar calendar = Calendar.getInstance();
        // starting on specific time
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // if time already passed, schedule for the next day
        if (calendar.before(Calendar.getInstance())) {
            // Example: at 18:00 a 17:30 reminder moves to 17:30 tomorrow, while at 09:00 it stays
            // today.
            calendar.add(Calendar.DATE, 1);
            Log.d("AlertScheduler", "will trigger tomorrow");
        } else {
            Log.d("AlertScheduler", "will trigger today");
        }

        // RTC_WAKEUP wakes the device at the wall-clock time, and INTERVAL_DAY repeats the alarm
        // every 24 hours. Setting an alarm with a matching PendingIntent replaces the earlier one.
        mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                getPendingIntent(type));
    }

    private PendingIntent getPendingIntent(String type) {
        // The type extra lets the receiver tell the alarms apart. PendingIntent matching ignores
        // extras, so the distinct request code is what keeps the three types separate.
        Intent intent = new Intent(mContext, AlertReceiver.class);
        intent.putExtra("type", type);
        int requestCode = getRequestCode(type);
        // From Android 12 on, a mutability flag has to be given when a PendingIntent is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(mContext, requestCode, intent, PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getBroadcast(mContext, requestCode, intent, 0);
    }

    private int getRequestCode(String type) {
        switch (type) {
            case "notification_break":
                return 1;
            case "notification_challenge":
                return 2;
            case "notification_daily":
            // Unknown types share request code 0 with the daily reminder.
            default:
                return 0;
        }
    }
}
