/*
 * Drives the real WorkoutPresenter through whole workouts on Robolectric's main looper, moving its
 * clock forward with idle instead of waiting. Each test loads a list of items and attaches a
 * RecordingView. It then steps time and calls play, playPause, next, prev or endWorkout, and
 * checks both the presenter's getters and the strings the view recorded. The view is an inner
 * class that reads the presenter field, so a test that swaps that field also moves the view's
 * callbacks to the new presenter. Loading always comes before attachView, and a restore comes
 * before both.
 */
package com.tortevex.common.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;

import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.ExerciseScheduler;
import com.tortevex.common.data.ExerciseSkipHelper;
import com.tortevex.common.data.WorkoutExercise;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.workout.WorkoutPresenter.WorkoutState;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.data.ExerciseRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The workout's rules, driving the real presenter with a view that records what it is told. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPresenterTest {

    /**
     * Application context from Robolectric, used for the repositories and for each presenter's
     * PreferenceUtils.
     */
    private Context context;
    private ExerciseRepository repository;
    private CustomWorkoutRepository customRepository;
    /**
     * Reassigned in one test; RecordingView goes through this field on every call.
     */
    private WorkoutPresenter presenter;
    /**
     * One recorder per test; only its calls list is ever cleared, and only where a test needs to
     * see later entries alone.
     */
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // The custom repository below reads exercises from this same repository.
        repository = ExerciseRepository.getInstance(context);
        customRepository = new CustomWorkoutRepository(DatabaseHelper.getInstance(context), repository);
        presenter = newPresenter();
    }

    /**
     * Each presenter gets its own scheduler and skip helper but shares the repositories, so a
     * second presenter sees the same exercises and saved workouts.
     */
    private WorkoutPresenter newPresenter() {
        return new WorkoutPresenter(repository, customRepository, new ExerciseScheduler(),
                new ExerciseSkipHelper(), new PreferenceUtils(context));
    }

    private static void idle(long ms) {
        // Robolectric runs main-looper tasks only when told to; idleFor moves the looper clock
        // ahead by ms and runs every task that falls due in that span, which is how the
        // presenter's timers fire here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Exercise exercise(boolean changeSides) {
        // Takes the first exercise in repository order whose changesides flag matches; the
        // AssertionError fails the test if there is none.
        for (int i = 0; i < repository.getExercises().size(); i++) {
            Exercise e = repository.getExercises().valueAt(i);
            if (e.changesides == changeSides) return e;
        }
        throw new AssertionError();
    }

    /** Runs the get-ready, and the charging countdown as the view's animator would end it. */
    private void getReadyAndCharge() {
        idle(repository.getReadyTime());
        // Fails unless the presenter asked the view for a countdown of exactly CHARGING_MS once
        // the get-ready time ran out.
        assertTrue(view.calls.contains("charging " + WorkoutPresenter.CHARGING_MS));
        presenter.play();
    }

    @Test
    public void oneExerciseWithChangeSidesRunsThroughItsStates() {
        Exercise twoSided = exercise(true);
        // The item is wrapped in an ArrayList, so the presenter gets a mutable list; null is
        // passed as the first argument.
        presenter.loadExercises(null, new ArrayList<>(List.of(new WorkoutExercise(twoSided, 30, 0))));
        // Attaching is what starts the get-ready phase: the state is already GET_READY and the
        // view has been told to announce the exercise and play its video.
        presenter.attachView(view);
        assertEquals(WorkoutState.GET_READY, presenter.getWorkoutState());
        assertTrue(view.calls.contains("sayGetReadyFor " + twoSided.id));
        assertTrue(view.calls.contains("video " + twoSided.video));

        getReadyAndCharge();
        assertEquals(WorkoutState.EXERCISE, presenter.getWorkoutState());
        assertTrue(view.calls.contains("go"));
        // A 30-second two-sided item gives 15000 ms per side plus a 5000 ms change-sides pause, as
        // the idles below show: 15000 + 5000 + 15000 = 35000.
        assertEquals(35000, presenter.getExerciseDurationInclChangeSides());
        assertEquals(15000, presenter.getUntilChangeSides());

        // 100 ms past the first side's 15000, so the task that falls due at 15000 has run.
        idle(15100);
        assertEquals(WorkoutState.CHANGE_SIDES, presenter.getWorkoutState());
        // Once the 5000 ms pause is over, the second side starts and no further change of sides is
        // pending.
        idle(5000);
        assertEquals(WorkoutState.EXERCISE, presenter.getWorkoutState());
        assertEquals(0, presenter.getUntilChangeSides());
        // The second side's 15000 ms ends the only item, so the workout finishes and the view is
        // asked for the interstitial.
        idle(15000);
        assertEquals(WorkoutState.FINISHED, presenter.getWorkoutState());
        assertTrue(view.calls.contains("interstitial"));
    }

    @Test
    public void pauseStopsTheClockAndNextPrevMoveAcrossARest() {
        // The items are exercise, rest, exercise, so position 1 is the rest.
        Exercise rest = repository.getRestExercise();
        Exercise first = exercise(false);
        List<ChallengeExercise> items = new ArrayList<>(Arrays.asList(new WorkoutExercise(first, 30, 0),
                new WorkoutExercise(rest, 15, 0), new WorkoutExercise(first, 30, 0)));
        presenter.loadExercises(null, items);
        presenter.attachView(view);
        getReadyAndCharge();
        idle(5000);
        // Paused 5 s into the exercise; the 60 s idle that follows leaves both state and position
        // unchanged, which shows the clock is stopped.
        presenter.playPause();
        assertTrue(view.calls.contains("pausedTimer"));
        int position = presenter.getPosition();
        idle(60000);
        assertEquals(WorkoutState.EXERCISE, presenter.getWorkoutState());
        assertEquals(position, presenter.getPosition());
        // Resumes before skipping, so next() acts on a running exercise.
        presenter.playPause();

        // next() on an exercise logs it as skipped and lands on the rest at position 1, in REST
        // state.
        presenter.next();
        assertTrue(view.calls.contains("skip " + first.id));
        assertEquals(1, presenter.getPosition());
        assertEquals(WorkoutState.REST, presenter.getWorkoutState());
        // Cleared so the following check sees only what the second next() logs.
        view.calls.clear();
        // next() on the rest logs no skip and goes to the get-ready of the exercise at position 2.
        presenter.next();
        assertFalse(view.calls.contains("skip " + rest.id));
        assertEquals(WorkoutState.GET_READY, presenter.getWorkoutState());
        // prev() from that get-ready goes back to the rest at position 1.
        presenter.prev();
        assertEquals(1, presenter.getPosition());
        assertEquals(WorkoutState.REST, presenter.getWorkoutState());
        // The rest's 15 seconds run out and the presenter moves on to position 2 by itself.
        idle(15000);
        assertEquals(2, presenter.getPosition());
    }

    @Test
    public void skippingAnExerciseOfASetSubstitutesItLaterOn() {
        Exercise skipped = exercise(false);
        List<ChallengeExercise> items = new ArrayList<>(Arrays.asList(new WorkoutExercise(skipped, 30, 0),
                new WorkoutExercise(skipped, 30, 0)));
        // Loaded with the repository's first set and 1; both items are the same exercise, so
        // position 1 holds it too before the skip.
        presenter.loadExercises(repository.getSets().get(0), 1, items);
        presenter.attachView(view);
        getReadyAndCharge();
        // Skipping at position 0 replaces the exercise at position 1: its title no longer carries
        // the skipped id but shares its categoryPrimary, and no skip error is shown.
        presenter.next();
        assertTrue(view.calls.contains("skip " + skipped.id));
        assertFalse(view.calls.contains("skipError"));
        assertFalse(view.calls.contains("title " + skipped.id + " at 1"));
        assertEquals(skipped.categoryPrimary, view.lastTitle.categoryPrimary);
    }

    @Test
    public void endingEarlyGivesTheWholeMinutesPassedAndARunToTheEndKeepsTheChosenOnes() {
        Exercise first = exercise(false);
        List<ChallengeExercise> items = new ArrayList<>(Arrays.asList(new WorkoutExercise(first, 40, 0),
                new WorkoutExercise(first, 40, 0), new WorkoutExercise(first, 40, 0)));
        presenter.loadExercises(repository.getSets().get(1), 10, items);
        presenter.attachView(view);
        getReadyAndCharge();
        // After two full items and 10 s of the third (40 + 40 + 10 = 90 s of exercise), ending
        // early hands showSuccess 1, the whole minutes passed.
        idle(40000);
        getReadyAndCharge();
        idle(40000);
        getReadyAndCharge();
        idle(10000);
        presenter.endWorkout();
        assertEquals(WorkoutState.FINISHED, presenter.getWorkoutState());
        assertTrue(view.calls.contains("success 1 true"));

        // RecordingView calls the presenter through this field, so swapping it sends the view's
        // getPosition and showSuccess calls to the new presenter.
        presenter = newPresenter();
        view.calls.clear();
        // One 40-second item loaded with 2; running it to the end reports the chosen 2, not the 40
        // s that actually passed.
        presenter.loadExercises(repository.getSets().get(1), 2, new ArrayList<>(items.subList(0, 1)));
        presenter.attachView(view);
        getReadyAndCharge();
        idle(40000);
        assertTrue(view.calls.contains("success 2 true"));
    }

    @Test
    public void positionStateAndTimeSurviveGetStateRestoreState() {
        Exercise first = exercise(false);
        List<ChallengeExercise> items = new ArrayList<>(Arrays.asList(new WorkoutExercise(first, 30, 0),
                new WorkoutExercise(first, 40, 0)));
        presenter.loadExercises(null, items);
        presenter.attachView(view);
        getReadyAndCharge();
        idle(30000);
        getReadyAndCharge();
        idle(10000);
        // Taken 10 s into the second item, a 40-second one at position 1.
        Bundle state = presenter.getState();
        presenter.detachView();

        WorkoutPresenter restored = newPresenter();
        // restoreState comes before loadExercises and attachView, so the new presenter resumes
        // where the old one was instead of starting at position 0.
        restored.restoreState(state);
        restored.loadExercises(null, items);
        RecordingView second = new RecordingView();
        restored.attachView(second);
        assertEquals(1, restored.getPosition());
        assertEquals(WorkoutState.EXERCISE, restored.getWorkoutState());
        // 40000 - 10000 = 30000 ms are left of the second item, and no get-ready is announced
        // because it resumes mid-exercise.
        assertTrue(second.calls.contains("remaining 30000"));
        assertFalse(second.calls.contains("sayGetReadyFor " + first.id));
    }

    @Test
    public void customWorkoutRunsItsExercisesInCyclesWithRests() {
        CustomWorkout workout = new CustomWorkout();
        workout.title = "Mine";
        workout.exerciseDuration = 30;
        // With restFrequency 2, the expected list has a 15-second rest after the second exercise
        // of each pass through a, b, c, and none after c.
        workout.restFrequency = 2;
        workout.restDuration = 15;
        Exercise a = repository.getExercises().valueAt(0);
        Exercise b = repository.getExercises().valueAt(1);
        Exercise c = repository.getExercises().valueAt(2);
        customRepository.save(workout, Arrays.asList(a, b, c));
        // Six 30-second exercises, two passes of a, b, c, add up to the 180 passed here; the rests
        // come on top of that.
        List<WorkoutExercise> list = new ExerciseScheduler().schedule(workout,
                customRepository.getWorkoutExercises(workout.id), repository.getRestExercise(), 180, 0);
        List<String> kinds = new ArrayList<>();
        for (WorkoutExercise item : list) {
            // Encodes each item as R plus its seconds for a rest, or as exercise id, slash,
            // seconds.
            kinds.add(item.getExercise().rest ? "R" + item.getDuration() : item.getExercise().id + "/" + item.getDuration());
        }
        String x = a.id + "/30", y = b.id + "/30", z = c.id + "/30";
        assertEquals(Arrays.asList(x, y, "R15", z, x, y, "R15", z), kinds);

        // The CustomWorkout overload, with 3; it builds the items from the saved exercises itself,
        // as hasExercises shows.
        presenter.loadExercises(workout, 3);
        assertTrue(presenter.hasExercises());
        presenter.attachView(view);
        assertTrue(view.calls.contains("title " + a.id + " at 0"));
    }

    /**
     * Records as strings the calls that the tests check; the empty methods drop every other call.
     */
    private class RecordingView implements WorkoutView {
        final List<String> calls = new ArrayList<>();
        /**
         * Set by setTitle; the skip test reads it to compare the substitute's category with the
         * skipped one.
         */
        Exercise lastTitle;

        @Override
        public boolean showInterstitial() {
            // Calls straight back into the presenter with showSuccess(true), so a run to the end
            // reaches the view's showSuccess without a real interstitial; false is what the
            // presenter gets back.
            calls.add("interstitial");
            presenter.showSuccess(true);
            return false;
        }

        @Override
        public void showSuccess(int duration, boolean ttsEnabled) {
            calls.add("success " + duration + " " + ttsEnabled);
        }

        @Override
        public void setTitle(Exercise exercise) {
            lastTitle = exercise;
            // Records the presenter's position at the moment of the call, so tests can tell which
            // slot a title belongs to.
            calls.add("title " + exercise.id + " at " + presenter.getPosition());
        }

        @Override
        public void playVideo(int rawId) {
            calls.add("video " + rawId);
        }

        @Override
        public void updateProgressView(int progress, String remainingTime) {
        }

        @Override
        public void updateWorkoutStateView(@NonNull WorkoutState state) {
            calls.add("state " + state);
        }

        @Override
        public void showGetReadyTimer() {
        }

        @Override
        public void showChargingTimer(int timeRemaining) {
            calls.add("charging " + timeRemaining);
        }

        @Override
        public void showPlayingTimer() {
        }

        @Override
        public void showPausedTimer() {
            calls.add("pausedTimer");
        }

        @Override
        public void showPauseButton() {
        }

        @Override
        public void showPlayButton() {
        }

        @Override
        public void showChangeSidesTimer() {
        }

        @Override
        public void setTimerDuration(int duration) {
        }

        @Override
        public void setTimerRemaining(int remaining) {
            calls.add("remaining " + remaining);
        }

        @Override
        public void setTimerText(int resId) {
        }

        @Override
        public void setOverlayVisible(boolean visible) {
        }

        @Override
        public void setVideoScaleX(float scale) {
        }

        @Override
        public void sayGetReadyFor(Exercise exercise, boolean flushQueue) {
            calls.add("sayGetReadyFor " + exercise.id);
        }

        @Override
        public void say(int resId, boolean flushQueue) {
        }

        @Override
        public void logSkipExerciseEvent(@NonNull Exercise exercise) {
            calls.add("skip " + exercise.id);
        }

        @Override
        public void logStartExerciseEvent(Exercise exercise) {
        }

        @Override
        public void cancelAnimator() {
        }

        @Override
        public void playGoSound() {
            calls.add("go");
        }

        @Override
        public void playTickSound() {
        }

        @Override
        public void playTickSoundDelayed(long millis) {
        }

        @Override
        public void cancelTickSoundTimer() {
        }

        @Override
        public void setTotalWorkoutDuration(int totalWorkoutDuration) {
        }

        @Override
        public void showSkipError() {
            calls.add("skipError");
        }
    }
}
