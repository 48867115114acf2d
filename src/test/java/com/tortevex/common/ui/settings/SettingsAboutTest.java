/*
 * Opens Settings and About from MainActivity's overflow menu and checks that preference changes
 * reach the rest of the app. The get-ready time is read back by the exercise repository, the
 * weight and units feed the calorie figure, the fitness switch signs in and out, the daily
 * reminder sets an alarm, and the About rows start Intents. One test overrides the consent status
 * for the ads privacy row, and tearDown puts it back after every test.
 */
package com.tortevex.common.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.tortevex.common.FitifyApplication;
import com.tortevex.common.R;
import com.tortevex.common.ui.about.AboutFragment;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.workout.CongratulationActivity;
import com.tortevex.data.ExerciseRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings and About through MainActivity's overflow menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @After
    public void tearDown() {
        // Resets the consent override, so a REQUIRED status set by the About test does not carry
        // into later tests.
        UserMessagingPlatform.setConsentForTest(ConsentInformation.ConsentStatus.NOT_REQUIRED, false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a new MainActivity on every call and keeps it in main, so click can read the
     * activities it starts; after idling, the fragment it shows is returned.
     */
    private PreferenceFragmentCompat open(int menuItem) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        idle();
        return (PreferenceFragmentCompat) main.getShownFragment();
    }

    @Test
    public void summariesShowAndTheGetReadyTimeChangesTheNextWorkout() {
        SettingsFragment settings = (SettingsFragment) open(R.id.settings);
        ListPreference getReady = settings.findPreference("get_ready_time");
        // The default summary is 10 seconds; after the value is set to "5", the repository reports
        // 5000, the seconds in milliseconds.
        assertEquals("10 seconds", String.valueOf(getReady.getSummary()));
        assertEquals("Female", String.valueOf(((ListPreference) settings.findPreference("coach_type")).getSummary()));
        getReady.setValue("5");
        assertEquals("5 seconds", String.valueOf(getReady.getSummary()));
        assertEquals(5000, ExerciseRepository.getInstance(app).getReadyTime());
    }

    @Test
    public void weightIsKeptWithinItsBoundsAndFollowsTheUnits() {
        SettingsFragment settings = (SettingsFragment) open(R.id.settings);
        Preference weight = settings.findPreference("weight");
        weight.performClick();
        idle();
        DialogFragment dialog = (DialogFragment) settings.getParentFragmentManager().findFragmentByTag("dialog_fragment");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        ((EditText) alert.findViewById(android.R.id.edit)).setText("900");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("500 kg", String.valueOf(weight.getSummary()));

        ((ListPreference) settings.findPreference("units")).setValue("imperial");
        // Switching units keeps the stored 500 and changes only the unit label.
        assertEquals("500 lb", String.valueOf(weight.getSummary()));

        Intent intent = new Intent().putExtra("exercise_set", ExerciseRepository.getInstance(app).getSets().get(0))
                .putExtra("duration", 10);
        CongratulationActivity result = Robolectric.buildActivity(CongratulationActivity.class, intent).setup().get();
        // 500 lb = 226.8 kg; 226.8 x 0.14 x 10 minutes
        assertEquals("317 kcal", ((TextView) result.findViewById(R.id.calories)).getText().toString());
    }

    @Test
    public void googleFitSwitchSignsInAndOut() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SettingsFragment settings = (SettingsFragment) open(R.id.settings);
        SwitchPreference fit = settings.findPreference("google_fit");
        // The check builds its own options, with write access to activity segments, and asks
        // whether the extension account holds them after each toggle.
        FitnessOptions options = FitnessOptions.builder()
                .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE).build();
        fit.performClick();
        idle();
        assertTrue(fit.isChecked());
        assertTrue(GoogleSignIn.hasPermissions(GoogleSignIn.getAccountForExtension(app, options), options));
        fit.performClick();
        idle();
        assertFalse(fit.isChecked());
        assertFalse(GoogleSignIn.hasPermissions(GoogleSignIn.getAccountForExtension(app, options), options));
    }

    @Test
    public void aReminderTurnedOnIsScheduledAtTheNextStart() {
        SettingsFragment settings = (SettingsFragment) open(R.id.settings);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        ((SwitchPreference) settings.findPreference("notification_daily")).performClick();
        ((FitifyApplication) app).onCreate();
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
    }

    /**
     * Clicks a preference and returns the next activity started from main, or null when the row
     * started none.
     */
    private Intent click(PreferenceFragmentCompat fragment, String key) {
        fragment.findPreference(key).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aboutRowsStartTheirIntents() {
        AboutFragment about = (AboutFragment) open(R.id.about);
        // By default, consent is not required and the privacy options row is hidden; once the
        // status is REQUIRED, a newly opened About screen shows it.
        assertFalse(about.findPreference("ads_privacy_options").isVisible());
        assertTrue(click(about, "share_twitter").getDataString().startsWith("http://www.twitter.com/intent/tweet"));
        assertEquals("market://details?id=com.tortevex.common", click(about, "rate").getDataString());
        Intent feedback = click(about, "feedback");
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        assertEquals(Intent.ACTION_SENDTO, ((Intent) feedback.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals("https://acme.example/privacy-policy.html", click(about, "policy").getDataString());
        // The disclaimer row opens a dialog in place of an activity, so it is checked through the
        // latest dialog.
        about.findPreference("disclaimer").performClick();
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        assertTrue(((TextView) disclaimer.findViewById(android.R.id.message)).getText().toString().contains("Acme Training"));

        UserMessagingPlatform.setConsentForTest(ConsentInformation.ConsentStatus.REQUIRED, true);
        AboutFragment required = (AboutFragment) open(R.id.about);
        assertNotNull(required.findPreference("ads_privacy_options"));
        assertTrue(required.findPreference("ads_privacy_options").isVisible());
    }
}
