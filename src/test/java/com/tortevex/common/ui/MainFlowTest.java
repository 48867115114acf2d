/*
 * Drives the real screens end to end under Robolectric: the home grid and its navigation, choosing
 * a set and a length on the dial, the exercise preview, a running workout, the result screen and
 * the paywall. It also checks how the screens behave when started without extras. Robolectric
 * records started activities instead of launching them, so each step reads the intent the previous
 * activity started and starts the next activity from it by hand. Time only moves when idle
 * advances the main looper, so timers, delays and fragment transactions happen exactly where a
 * test calls it.
 */
package com.tortevex.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortevex.common.R;
import com.tortevex.common.StartTest;
import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.custom.CustomWorkoutsFragment;
import com.tortevex.common.ui.exercises.ExerciseListActivity;
import com.tortevex.common.ui.premium.PremiumActivity;
import com.tortevex.common.ui.settings.SettingsFragment;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.ui.workout.CongratulationActivity;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.data.ExerciseRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/** The main flow through the real screens: home, duration, preview, workout, result, paywall. */
@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    /**
     * MediaInfo takes a duration in ms and a preparation delay. Here each video is one hour long
     * and ready at once, so no video ends during a test.
     */
    @Before
    public void setUp() {
        // Robolectric's media player needs to be told what each video is.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then; idle(0) runs only
     * what is already due, such as posted fragment transactions.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup moves the activity to resumed and visible, and a null intent starts it without extras.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next recorded started intent off the queue and checks its target class by name.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The first set, from the same repository singleton the app uses.
     */
    private static ExerciseSet firstSet() {
        return ExerciseRepository.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getSets().get(0);
    }

    @Test
    public void homeShowsTheSetsAndThePromoCard() {
        MainActivity main = start(MainActivity.class, null);
        List<String> shown = StartTest.texts(main.getWindow().getDecorView());
        for (String title : new String[]{"High Intensity", "Light Cardio", "Plyometric Jumps", "Low Impact Cardio"}) {
            assertTrue(shown.contains(title));
        }
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // Child 4, after the four sets, is the promo card, found by its hide view.
        assertNotNull(grid.getChildAt(4).findViewById(R.id.hide));
        assertTrue(shown.contains("Get fit in 30 days with full-body workouts"));

        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        // Switching tabs and opening settings are committed through the looper, so each one needs
        // idle(0).
        navigation.setSelectedItemId(R.id.nav_custom);
        idle(0);
        shadowOf(main).clickMenuItem(R.id.settings);
        idle(0);
        assertTrue(main.getShownFragment() instanceof SettingsFragment);
        // Back from settings must return to the custom tab's fragment, keep that tab selected and
        // leave the activity open.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(0);
        assertTrue(main.getShownFragment() instanceof CustomWorkoutsFragment);
        assertEquals(R.id.nav_custom, navigation.getSelectedItemId());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSetOpensThePickerAndTenMinutesStartAWorkoutOfTenMinutes() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        grid.getChildAt(0).performClick();
        Intent pick = next(main, TimePickerActivity.class);
        // Ids are compared because the extra may come back as a different object.
        assertEquals(firstSet().getId(), ((ExerciseSet) pick.getSerializableExtra("exercise_set")).getId());

        TimePickerActivity picker = start(TimePickerActivity.class, pick);
        View dial = picker.findViewById(R.id.time_picker);
        // The touch point lies a third of the smaller side from the centre, 60 degrees clockwise
        // from 12 o'clock. At 6 degrees per minute that is minute 10, which matches the duration
        // of 10 checked below.
        float r = Math.min(dial.getWidth(), dial.getHeight()) / 3f;
        float x = dial.getWidth() / 2f + r * (float) Math.sin(Math.toRadians(60));
        float y = dial.getHeight() / 2f - r * (float) Math.cos(Math.toRadians(60));
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, which is enough for a dial that, like RadialPickerLayout,
        // picks the minute and reports it as final on UP.
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        picker.findViewById(R.id.btn_start).performClick();

        Intent workout = next(picker, WorkoutActivity.class);
        assertEquals(10, workout.getIntExtra("duration", 0));
        List<ChallengeExercise> list = workout.getParcelableArrayListExtra("challenge_exercises");
        int seconds = 0;
        for (ChallengeExercise e : list) seconds += e.getDuration();
        // Ten minutes is 600 seconds, and the exercise durations must add up to that.
        assertEquals(600, seconds);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void previewListsTheExercisesAndATapShowsOne() {
        Intent pick = new Intent().putExtra("exercise_set", firstSet());
        TimePickerActivity picker = start(TimePickerActivity.class, pick);
        ((AppCompatActivity) picker).getSupportActionBar().getCustomView().performClick();
        // Clicking the action bar's custom view starts the exercise preview, which is taken from
        // the picker's recorded intents.
        ExerciseListActivity preview = start(ExerciseListActivity.class, next(picker, ExerciseListActivity.class));
        RecyclerView list = preview.findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        idle(0);
        assertNotNull(preview.getSupportFragmentManager().findFragmentByTag("exercise_detail"));
    }

    /**
     * A fixed screen of 360 by 740 dp makes the layout checks below repeatable.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void workoutRunsMovesPausesAndEndsWithTheResult() {
        ExerciseSet set = firstSet();
        // The same 300-second list that ExerciseDataTest checks, passed as the exercises of a
        // five-minute workout.
        Intent intent = new Intent().putExtra("exercise_set", set).putExtra("duration", 5)
                .putParcelableArrayListExtra("challenge_exercises",
                        new java.util.ArrayList<>(ExerciseRepository.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getExercises(set, 300, false)));
        // Read back from the intent so that the checks use the list the activity receives.
        List<ChallengeExercise> items = intent.getParcelableArrayListExtra("challenge_exercises");
        WorkoutActivity workout = start(WorkoutActivity.class, intent);
        TextView title = workout.findViewById(R.id.title);
        TextView state = workout.findViewById(R.id.workout_state);
        String first = items.get(0).getExercise().getTitle(workout);
        assertEquals(first, title.getText().toString());
        assertEquals("Get ready", state.getText().toString());
        // With the get-ready overlay shown, the overlay covers just the video and the controls fit.
        View content = workout.findViewById(android.R.id.content);
        assertEquals(workout.findViewById(R.id.video).getHeight(), workout.findViewById(R.id.overlay).getHeight());
        // Reused for each location lookup; bottom is the content's lower edge in window
        // coordinates.
        int[] at = new int[2];
        content.getLocationInWindow(at);
        int bottom = at[1] + content.getHeight();
        for (int id : new int[]{R.id.title, R.id.timer, R.id.play_pause}) {
            View control = workout.findViewById(id);
            control.getLocationInWindow(at);
            assertTrue(control.getHeight() > 0 && at[1] + control.getHeight() <= bottom);
        }
        // After 12 s the get-ready label is hidden or changed, but the title still shows the first
        // exercise, so get-ready has ended and the first exercise is running.
        idle(12000);
        assertEquals(first, title.getText().toString());
        assertTrue(state.getVisibility() != View.VISIBLE || !"Get ready".contentEquals(state.getText()));

        workout.findViewById(R.id.next).performClick();
        assertEquals(items.get(1).getExercise().getTitle(workout), title.getText().toString());
        workout.findViewById(R.id.previous).performClick();
        assertEquals(first, title.getText().toString());

        TextView remaining = workout.findViewById(R.id.remaining);
        // Another 12 s of running comes first, so that pausing stops a countdown that is moving.
        idle(12000);
        workout.findViewById(R.id.play_pause).performClick();
        String paused = remaining.getText().toString();
        // While paused, the remaining text stays the same for 5 s; after resuming, 3 s are enough
        // to change it.
        idle(5000);
        assertEquals(paused, remaining.getText().toString());
        workout.findViewById(R.id.play_pause).performClick();
        idle(3000);
        assertFalse(paused.equals(remaining.getText().toString()));

        // Ending needs confirmation, and the positive button opens the result screen and finishes
        // the workout.
        shadowOf(workout).clickMenuItem(R.id.end_workout);
        AlertDialog end = (AlertDialog) ShadowDialog.getLatestDialog();
        end.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent result = next(workout, CongratulationActivity.class);
        // Less than a minute of play is reported as a duration of 0.
        assertEquals(0, result.getIntExtra("duration", -1));
        assertTrue(workout.isFinishing());
    }

    @Test
    public void resultStoresTheRecordShowsCaloriesAndRatingChangesTheSkill() throws Exception {
        ExerciseSet set = firstSet();
        Intent intent = new Intent().putExtra("exercise_set", set).putExtra("duration", 10)
                .putExtra("tts_enabled", false);
        CongratulationActivity result = start(CongratulationActivity.class, intent);
        // 70 kg x 0.14 x 10 minutes x coefficient 1
        assertEquals("98 kcal", ((TextView) result.findViewById(R.id.calories)).getText().toString());
        assertEquals("10 min", ((TextView) result.findViewById(R.id.duration)).getText().toString());
        // The row may not be there yet when the screen is up, so the table is polled up to 50
        // times, 20 ms apart, about one second in all, stopping at the first row found.
        int rows = 0;
        for (int i = 0; i < 50 && rows == 0; i++) {
            Thread.sleep(20);
            try (Cursor c = DatabaseHelper.getInstance(result).getReadableDatabase()
                    .rawQuery("SELECT titleRes, duration, calories FROM workout_records", null)) {
                if (c.moveToFirst()) {
                    rows = c.getCount();
                    // The stored record holds the set's title resource name, the 10 minutes and
                    // the 98 kcal shown on screen.
                    assertEquals("bwcardio_high_intensity", c.getString(0));
                    assertEquals(10, c.getInt(1));
                    assertEquals(98, c.getInt(2));
                }
            }
        }
        assertEquals(1, rows);

        PreferenceUtils prefs = new PreferenceUtils(result);
        int skill = prefs.getSkill(set.getId());
        result.findViewById(R.id.radio_1).performClick();
        // Tapping the radio_1 rating raises the skill by 2 at once, as read back through a new
        // PreferenceUtils.
        assertEquals(skill + 2, prefs.getSkill(set.getId()));
    }

    @Test
    public void paywallOpensFromThePromoShowsThePriceAndBuyingUnlocksNothing() {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // The promo card's hide view opens the paywall, and the grid still has five items after
        // buying.
        grid.getChildAt(4).findViewById(R.id.hide).performClick();
        PremiumActivity paywall = start(PremiumActivity.class, next(main, PremiumActivity.class));
        Button buy = paywall.findViewById(R.id.btnGetPremium);
        assertTrue(buy.getText().toString().contains("$9.99"));
        buy.performClick();
        idle(0);
        assertFalse(PremiumHelperFactory.getInstance(paywall).hasPremium());
        assertFalse(paywall.isFinishing());
        assertEquals(5, grid.getAdapter().getItemCount());
    }

    @Test
    public void withoutArgumentsTheScreensCloseAndBackAsksBeforeQuitting() {
        // Only create and start run, without resume, and with no extras both screens have already
        // finished themselves.
        ActivityController<TimePickerActivity> picker = Robolectric.buildActivity(TimePickerActivity.class).create().start();
        assertTrue(picker.get().isFinishing());
        ActivityController<WorkoutActivity> empty = Robolectric.buildActivity(WorkoutActivity.class).create().start();
        assertTrue(empty.get().isFinishing());

        ExerciseSet set = firstSet();
        // A set and a duration but no exercise list, which is enough for the workout screen to
        // stay open.
        Intent intent = new Intent().putExtra("exercise_set", set).putExtra("duration", 5);
        WorkoutActivity workout = start(WorkoutActivity.class, intent);
        // Back asks first: the dialog shows, and the activity stays open until the positive button
        // is pressed.
        workout.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        assertFalse(workout.isFinishing());
        quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(workout.isFinishing());
        // Quitting this way opens no result screen, unlike ending through the menu.
        assertNull(shadowOf(workout).getNextStartedActivity());
    }
}
