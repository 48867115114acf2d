/*
 * Builds a Challenge in code and drives the overview, day, workout and congratulation screens by
 * passing Intents between them. Progress is read and written through PreferenceUtils, keyed by the
 * challenge id. For a day's exercises, a Mockito spy of the exercise repository is written into
 * its static INSTANCE field by reflection, so code that reads that field gets the stubbed list.
 * The shadow media player gives every source a one-hour duration, so sounds do not end while a
 * test advances the clock.
 */
package com.tortevex.common.ui.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.spy;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortevex.common.R;
import com.tortevex.common.StartTest;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.WorkoutExercise;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.workout.CongratulationActivity;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.data.ExerciseRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Challenge screens on a challenge the test builds; this app's repository defines none, so its
 * exercises for a day are handed in through a spy of the repository.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {

    private final Challenge challenge = new Challenge();
    private final PreferenceUtils prefs = new PreferenceUtils(RuntimeEnvironment.getApplication());
    private Exercise first;
    private Exercise second;

    @Before
    public void setUp() {
        // MediaInfo takes the duration in milliseconds (3,600,000 is one hour) and a preparation
        // delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        challenge.id = 7;
        challenge.title = R.string.bwcardio_plyometric_jumps;
        challenge.image = R.drawable.wsetimg_plyometric_jumps;
        challenge.icon = R.drawable.wsetimg_plyometric_jumps;
        // Three rounds and a 30 s rest are what the day's description and the duration extra are
        // computed from.
        challenge.rounds = 3;
        challenge.restDuration = 30;
        challenge.difficulty = Challenge.Difficulty.EASY;
        challenge.duration = Challenge.Duration.SHORT;
    }

    /**
     * Takes the repository's first two exercises by position and stubs getExercises for any
     * challenge and day to return them at 40 s and 20 s. The spy replaces the static INSTANCE, so
     * screens started afterwards see these two exercises.
     */
    private void giveTheDayTwoExercises() throws ReflectiveOperationException {
        ExerciseRepository real = ExerciseRepository.getInstance(RuntimeEnvironment.getApplication());
        first = real.getExercises().valueAt(0);
        second = real.getExercises().valueAt(1);
        ExerciseRepository repository = spy(real);
        List<ChallengeExercise> day = Arrays.asList(new WorkoutExercise(first, 40, 0), new WorkoutExercise(second, 20, 0));
        // doReturn stubs the spy without calling the real method while the stub is set up.
        doReturn(day).when(repository).getExercises(any(Challenge.class), anyInt());
        Field instance = ExerciseRepository.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, repository);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent dayIntent(int day) {
        return new Intent().putExtra("challenge", challenge).putExtra("day", day);
    }

    @Test
    public void overviewMarksDoneDaysAndOpensTheNextOne() {
        // Three of 30 days done: 3 / 30 = 10%, positions 0 to 2 (days 1 to 3) are checked,
        // position 3 is not, and the button continues with day 4.
        prefs.setChallengeProgress(challenge.id, 3);
        ChallengeOverviewActivity overview = start(ChallengeOverviewActivity.class,
                new Intent().putExtra("challenge", challenge));
        RecyclerView days = overview.findViewById(R.id.recycler_view);
        assertEquals(30, days.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, days.getChildAt(2).findViewById(R.id.check).getVisibility());
        assertTrue(days.getChildAt(3).findViewById(R.id.check).getVisibility() != View.VISIBLE);
        assertEquals("10%", ((TextView) overview.findViewById(R.id.text_progress)).getText().toString());
        assertEquals("Continue", ((Button) overview.findViewById(R.id.btn_start)).getText().toString());

        overview.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(ChallengeDayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("day", 0));

        // Day 6 lies past the next open day, 4, so its start button is hidden.
        ChallengeDayActivity later = start(ChallengeDayActivity.class, dayIntent(6));
        assertEquals(View.GONE, later.findViewById(R.id.fab).getVisibility());
        // a day screen opened with nothing to show just closes
        assertTrue(start(ChallengeDayActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void dayListsItsExercisesAndItsWorkoutAdvancesTheProgress() throws Exception {
        giveTheDayTwoExercises();
        prefs.setChallengeProgress(challenge.id, 3);
        ChallengeDayActivity day = start(ChallengeDayActivity.class, dayIntent(4));
        RecyclerView list = day.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // 3 rounds of 40 s + 20 s with two 30 s rests between them
        assertEquals("3 rounds | 4:00 min", ((TextView) day.findViewById(R.id.description)).getText().toString());

        day.findViewById(R.id.fab).performClick();
        Intent run = shadowOf(day).getNextStartedActivity();
        assertTrue(day.isFinishing());
        // 240 s is the same 4:00 the description shows: 3 x (40 + 20) + 2 x 30.
        assertEquals(240, run.getIntExtra("duration", 0));
        List<String> items = new ArrayList<>();
        for (Object item : (List<?>) run.getSerializableExtra("challenge_exercises")) {
            Exercise e = ((ChallengeExercise) item).getExercise();
            items.add(e.rest ? "rest" : String.valueOf(e.id));
        }
        String a = String.valueOf(first.id), b = String.valueOf(second.id);
        // Each round lists both exercises in order, with a rest between rounds and none after the
        // last round, so three rounds give eight items.
        assertEquals(Arrays.asList(a, b, "rest", a, b, "rest", a, b), items);

        WorkoutActivity workout = start(WorkoutActivity.class, run);
        // 40 s and 20 s of exercise and 18 s of the rest: ended now, the day counts one minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        shadowOf(workout).clickMenuItem(R.id.end_workout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent result = shadowOf(workout).getNextStartedActivity();
        assertEquals(CongratulationActivity.class.getName(), result.getComponent().getClassName());
        // The workout stopped partway still reports one minute, and the congratulation screen
        // started with that result moves the progress from 3 to 4.
        assertEquals(1, result.getIntExtra("duration", 0));
        start(CongratulationActivity.class, result);
        assertEquals(4, prefs.getChallengeProgress(challenge.id));
    }

    @Test
    public void restartResetsTheProgress() {
        // 30 of 30 days done, so the button reads Restart; once confirmed, the progress drops to 0
        // and day 1 opens.
        prefs.setChallengeProgress(challenge.id, 30);
        ChallengeOverviewActivity overview = start(ChallengeOverviewActivity.class,
                new Intent().putExtra("challenge", challenge));
        Button restart = overview.findViewById(R.id.btn_start);
        assertEquals("Restart", restart.getText().toString());
        restart.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, prefs.getChallengeProgress(challenge.id));
        assertEquals(1, shadowOf(overview).getNextStartedActivity().getIntExtra("day", 0));
    }

    @Test
    public void thisAppHasNoChallengesToList() {
        // With no challenges, the tab is hidden; the list fragment is then attached by hand to
        // show that it binds an empty list.
        MainActivity main = start(MainActivity.class, null);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertFalse(navigation.getMenu().findItem(R.id.nav_challenges).isVisible());
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new ChallengesListFragment()).commitNow();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(StartTest.texts(list).contains("Plyometric Jumps"));
    }
}
