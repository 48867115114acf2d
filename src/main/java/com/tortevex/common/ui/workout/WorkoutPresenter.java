/*
 * Drives a WorkoutView from one countdown. startItem begins each item's first phase, tick lowers
 * mRemaining in steps of at most 100 ms and switches between exercise and change-sides, and
 * onPhaseEnd picks what follows. After get-ready the clock stops, the charging flag is set and the
 * view is handed the countdown; play then clears the flag and starts the exercise. Callers load a
 * list with a loadExercises overload, may restore a saved Bundle, then attach the view.
 */
package com.tortevex.common.ui.workout;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tortevex.common.R;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.ExerciseScheduler;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.ExerciseSkipHelper;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.data.ExerciseRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Runs one workout: for each exercise a get-ready countdown, the charging countdown that the view
 * animates, then the exercise itself, with a pause to change sides halfway for two-sided
 * exercises. Rest items run straight away. The presenter keeps its clock while the view is
 * detached and carries on where it was when a view attaches again.
 */
public class WorkoutPresenter {

    public enum WorkoutState {
        GET_READY, EXERCISE, CHANGE_SIDES, REST, FINISHED
    }

    /**
     * Added to a two-sided exercise's length and placed in the middle of its countdown.
     */
    static final int CHANGE_SIDES_MS = 5000;
    /**
     * Passed to the view for the charging countdown; it is not counted in any workout total.
     */
    static final int CHARGING_MS = 1000;
    /**
     * The tick sound starts this long before a phase ends.
     */
    private static final int TICK_SOUND_MS = 3000;
    /**
     * Upper bound on the interval between ticks, and so on how often the timer and progress
     * refresh.
     */
    private static final int TICK_MS = 100;

    private static final String KEY_POSITION = "workout_presenter_position";
    private static final String KEY_STATE = "workout_presenter_state";
    private static final String KEY_REMAINING = "workout_presenter_remaining";
    private static final String KEY_PLAYING = "workout_presenter_playing";
    private static final String KEY_CHARGING = "workout_presenter_charging";

    private final ExerciseRepository mExerciseRepository;
    private final CustomWorkoutRepository mCustomWorkoutRepository;
    private final ExerciseScheduler mExerciseScheduler;
    private final ExerciseSkipHelper mExerciseSkipHelper;
    private final PreferenceUtils mPreferenceUtils;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that removeCallbacks cancels any pending tick.
     */
    private final Runnable mTick = this::tick;

    private WorkoutView mView;
    private List<ChallengeExercise> mItems;
    /**
     * Only the ExerciseSet overload sets this, so only set workouts try to replace a skipped
     * exercise.
     */
    private boolean mSubstituteOnSkip;
    private int mDurationMinutes;

    /**
     * False until the first attachView or restoreState; it decides whether attachView starts item
     * 0 or rebuilds the view from the saved fields.
     */
    private boolean mStarted;
    private int mPosition;
    private WorkoutState mState = WorkoutState.GET_READY;
    /**
     * Milliseconds left in the current phase; during an exercise this includes the change-sides
     * pause.
     */
    private long mRemaining;
    /**
     * Stays true across detachView, so the next attachView resumes instead of showing the paused
     * state.
     */
    private boolean mPlaying;
    /**
     * True from the end of get-ready until play(); during this time the clock is stopped and the
     * view's countdown runs instead.
     */
    private boolean mCharging;
    /**
     * startClock resets this, so time spent paused or detached is never subtracted.
     */
    private long mLastTick;

    public WorkoutPresenter(ExerciseRepository exerciseRepository, CustomWorkoutRepository customWorkoutRepository,
                            ExerciseScheduler exerciseScheduler, ExerciseSkipHelper exerciseSkipHelper,
                            PreferenceUtils preferenceUtils) {
        mExerciseRepository = exerciseRepository;
        mCustomWorkoutRepository = customWorkoutRepository;
        mExerciseScheduler = exerciseScheduler;
        mExerciseSkipHelper = exerciseSkipHelper;
        mPreferenceUtils = preferenceUtils;
    }

    /** The custom workout's exercises in cycles that fill the minutes. */
    public void loadExercises(CustomWorkout workout, int durationMinutes) {
        List<Exercise> exercises = mCustomWorkoutRepository.getWorkoutExercises(workout.id);
        // Minutes go to the scheduler as seconds, so 20 minutes becomes 1200.
        mItems = new ArrayList<>(mExerciseScheduler.schedule(workout, exercises,
                mExerciseRepository.getRestExercise(), durationMinutes * 60, mExerciseRepository.getReadyTime()));
        mDurationMinutes = durationMinutes;
    }

    /** A challenge day's list as it was built, rounds and rests included. */
    public void loadExercises(Challenge challenge, List<ChallengeExercise> exercises) {
        mItems = exercises == null ? null : new ArrayList<>(exercises);
        // Rounded from the list's own length with a floor of 1: 150000 ms gives round(2.5) = 3,
        // and a 20-second list still counts as 1.
        mDurationMinutes = Math.max(1, Math.round(getTotalDuration() / 60000f));
    }

    /** The set's list for the minutes, as the duration picker built it. */
    public void loadExercises(ExerciseSet set, int durationMinutes, List<ChallengeExercise> exercises) {
        // A list the caller built wins; only without one is the set expanded through the
        // repository.
        if (exercises == null && set != null) {
            exercises = new ArrayList<>(mExerciseRepository.getExercises(set, durationMinutes * 60, false));
        }
        // Because this is a copy, changes to mItems, such as those made by the skip helper, never
        // reach the caller's list.
        mItems = exercises == null ? null : new ArrayList<>(exercises);
        mSubstituteOnSkip = true;
        mDurationMinutes = durationMinutes;
    }

    public boolean hasExercises() {
        return mItems != null && !mItems.isEmpty();
    }

    /** The workout's length in minutes. */
    public int getDuration() {
        return mDurationMinutes;
    }

    public WorkoutState getWorkoutState() {
        return mState;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Only the timer position is saved, not the list, so the same loadExercises call must run
     * again before restoreState and attachView.
     */
    public Bundle getState() {
        Bundle state = new Bundle();
        state.putInt(KEY_POSITION, mPosition);
        state.putString(KEY_STATE, mState.name());
        state.putLong(KEY_REMAINING, mRemaining);
        state.putBoolean(KEY_PLAYING, mPlaying);
        state.putBoolean(KEY_CHARGING, mCharging);
        return state;
    }

    public void restoreState(Bundle state) {
        // Without the state key the presenter stays unstarted, and attachView begins at item 0.
        if (!state.containsKey(KEY_STATE)) {
            return;
        }
        mStarted = true;
        mPosition = state.getInt(KEY_POSITION);
        mState = WorkoutState.valueOf(state.getString(KEY_STATE));
        mRemaining = state.getLong(KEY_REMAINING);
        mPlaying = state.getBoolean(KEY_PLAYING);
        mCharging = state.getBoolean(KEY_CHARGING);
    }

    public void attachView(WorkoutView view) {
        mView = view;
        // Total seconds, excluding get-ready: a 30-second item plus a 30-second two-sided one
        // gives 30 + 35 = 65.
        view.setTotalWorkoutDuration((int) (getTotalDuration() / 1000));
        if (!mStarted) {
            mStarted = true;
            startItem(0);
            return;
        }
        // A finished workout shows no item; only the total above is set.
        if (mState == WorkoutState.FINISHED) {
            return;
        }
        Exercise exercise = current().getExercise();
        view.setTitle(exercise);
        view.playVideo(exercise.video);
        view.updateWorkoutStateView(mState);
        view.setTimerDuration((int) getPhaseDuration());
        view.setTimerRemaining((int) mRemaining);
        updateProgress();
        // A charging countdown cannot resume partway through; it restarts at full length.
        if (mCharging) {
            startCharging();
        } else if (mPlaying) {
            resume();
        } else {
            showPaused();
        }
    }

    public void detachView() {
        if (mView != null) {
            // Cancelling these keeps a pending sound or animation from reaching a view that is
            // leaving.
            mView.cancelAnimator();
            mView.cancelTickSoundTimer();
        }
        // mPlaying and mRemaining are kept, so the countdown freezes until a view attaches again.
        stopClock();
        mView = null;
    }

    public void onTextToSpeechInit() {
        // Speech was not ready when the get-ready began, so it is said now.
        if (mView != null && mStarted && mState == WorkoutState.GET_READY && !mCharging) {
            mView.sayGetReadyFor(current().getExercise(), true);
        }
    }

    public void playPause() {
        if (mState == WorkoutState.FINISHED) {
            return;
        }
        if (mPlaying) {
            pause();
        } else {
            resume();
        }
    }

    /** Starts the exercise once the charging countdown is over. */
    public void play() {
        // Outside charging, play only resumes a paused phase and never restarts the exercise.
        if (!mCharging) {
            if (!mPlaying) resume();
            return;
        }
        mCharging = false;
        mState = WorkoutState.EXERCISE;
        // The exercise countdown starts full, for example 35000 ms for a 30-second two-sided
        // exercise.
        mRemaining = getExerciseDurationInclChangeSides();
        Exercise exercise = current().getExercise();
        if (mView != null) {
            mView.updateWorkoutStateView(mState);
            mView.setTimerDuration((int) mRemaining);
            mView.setTimerRemaining((int) mRemaining);
            mView.showPlayingTimer();
            mView.showPauseButton();
            mView.setOverlayVisible(false);
            mView.playGoSound();
            mView.logStartExerciseEvent(exercise);
        }
        mPlaying = true;
        // These run even with no view attached; startClock then posts nothing until attachView
        // resumes.
        scheduleTickSound();
        startClock();
    }

    /** Goes back to the previous item, or restarts the first one. */
    public void prev() {
        if (mState == WorkoutState.FINISHED) {
            return;
        }
        // At item 0 this restarts that item's get-ready from the full ready time.
        startItem(Math.max(0, mPosition - 1));
    }

    /** Moves on to the next item; leaving an exercise while it runs counts as skipping it. */
    public void next() {
        if (mState == WorkoutState.FINISHED) {
            return;
        }
        Exercise exercise = current().getExercise();
        // Moving on from get-ready, charging or a rest item is a plain move and is not logged.
        if (!exercise.rest && (mState == WorkoutState.EXERCISE || mState == WorkoutState.CHANGE_SIDES)) {
            if (mView != null) mView.logSkipExerciseEvent(exercise);
            // The helper gets the list, the current position and all exercises; a false result
            // shows the skip error, and the move happens either way.
            if (mSubstituteOnSkip && !mExerciseSkipHelper.substitute(mItems, mPosition, mExerciseRepository.getExercises())
                    && mView != null) {
                mView.showSkipError();
            }
        }
        if (mPosition + 1 < mItems.size()) {
            startItem(mPosition + 1);
        } else {
            finish();
        }
    }

    /** Ends the workout now; its length becomes the whole minutes of workout time that have passed. */
    public void endWorkout() {
        // Integer division rounds down: 150000 ms elapsed gives 2 minutes, and under a minute
        // gives 0.
        mDurationMinutes = (int) (getElapsed() / 60000);
        finish();
    }

    /** Opens the result screen through the view. */
    public void showSuccess(boolean ttsEnabled) {
        if (mView != null) {
            mView.showSuccess(getDuration(), ttsEnabled);
        }
    }

    /** Milliseconds of the current exercise still to go before its sides change; 0 if none. */
    public long getUntilChangeSides() {
        // Returns 0 during the change-sides pause itself, in every other state, and for one-sided
        // exercises.
        if (mState != WorkoutState.EXERCISE || !current().getExercise().changesides) {
            return 0;
        }
        // For a 30-second two-sided exercise the switch begins at 20000 ms left, so with 32000 ms
        // left this returns 12000.
        return Math.max(0, mRemaining - (current().getDuration() * 1000L / 2 + CHANGE_SIDES_MS));
    }

    /** The current exercise's length in milliseconds, with the change-sides pause. */
    public long getExerciseDurationInclChangeSides() {
        return itemDuration(current());
    }

    private static long itemDuration(ChallengeExercise item) {
        Exercise exercise = item.getExercise();
        // Rest items never get the change-sides pause, even when marked two-sided.
        return item.getDuration() * 1000L + (exercise.changesides && !exercise.rest ? CHANGE_SIDES_MS : 0);
    }

    private ChallengeExercise current() {
        return mItems.get(mPosition);
    }

    private long getTotalDuration() {
        long total = 0;
        if (mItems != null) {
            // Sums item lengths only, with get-ready and charging left out; no list gives 0.
            for (ChallengeExercise item : mItems) total += itemDuration(item);
        }
        return total;
    }

    private long getPhaseDuration() {
        switch (mState) {
            case GET_READY:
                return mExerciseRepository.getReadyTime();
            case REST:
                // A rest phase is the item's plain duration.
                return current().getDuration() * 1000L;
            default:
                // EXERCISE, CHANGE_SIDES and FINISHED all use the full exercise length,
                // change-sides pause included.
                return getExerciseDurationInclChangeSides();
        }
    }

    private void startItem(int position) {
        // Removing the pending tick first keeps the old item's clock from ending the new one.
        stopClock();
        mCharging = false;
        mPosition = position;
        Exercise exercise = current().getExercise();
        if (mView != null) {
            mView.cancelAnimator();
            mView.cancelTickSoundTimer();
            mView.setTitle(exercise);
            mView.playVideo(exercise.video);
        }
        // Rest items skip get-ready and charging and start their countdown at once.
        mState = exercise.rest ? WorkoutState.REST : WorkoutState.GET_READY;
        mRemaining = getPhaseDuration();
        if (mView != null) {
            mView.updateWorkoutStateView(mState);
            mView.setTimerDuration((int) mRemaining);
            mView.setTimerRemaining((int) mRemaining);
            mView.showGetReadyTimer();
            mView.showPauseButton();
            mView.setOverlayVisible(!exercise.rest);
            if (exercise.rest) {
                mView.say(R.string.rest, true);
            } else {
                mView.sayGetReadyFor(exercise, true);
            }
        }
        updateProgress();
        // Starting an item always plays it, even if the previous one was paused.
        mPlaying = true;
        // A zero ready time or a zero-length rest ends the phase at once, so a get-ready of 0 goes
        // straight to charging.
        if (mRemaining <= 0) {
            onPhaseEnd();
            return;
        }
        scheduleTickSound();
        startClock();
    }

    private void startCharging() {
        stopClock();
        mCharging = true;
        mPlaying = true;
        if (mView != null) {
            mView.showChargingTimer(CHARGING_MS);
        }
    }

    private void pause() {
        mPlaying = false;
        stopClock();
        if (mView != null) {
            mView.cancelTickSoundTimer();
            // Only a charging countdown has an animation to cancel; resume restarts it in full.
            if (mCharging) {
                mView.cancelAnimator();
            }
        }
        showPaused();
    }

    private void showPaused() {
        if (mView != null) {
            mView.showPausedTimer();
            mView.showPlayButton();
            mView.setOverlayVisible(true);
        }
    }

    private void resume() {
        mPlaying = true;
        // During charging, resuming restarts the view's countdown rather than the clock.
        if (mCharging) {
            startCharging();
            return;
        }
        if (mView != null) {
            switch (mState) {
                case EXERCISE:
                    mView.showPlayingTimer();
                    break;
                case CHANGE_SIDES:
                    mView.showChangeSidesTimer();
                    break;
                default:
                    mView.showGetReadyTimer();
            }
            mView.showPauseButton();
            // The overlay shows only during get-ready; exercise, change-sides and rest run without
            // it.
            mView.setOverlayVisible(mState == WorkoutState.GET_READY);
        }
        scheduleTickSound();
        startClock();
    }

    private void scheduleTickSound() {
        // Phases of 3 seconds or less get no tick sound; with 10000 ms left, the sound is
        // scheduled 7000 ms later.
        if (mView != null && mRemaining > TICK_SOUND_MS) {
            mView.playTickSoundDelayed(mRemaining - TICK_SOUND_MS);
        }
    }

    private void startClock() {
        // Removing first keeps at most one tick pending, however often startClock runs.
        mHandler.removeCallbacks(mTick);
        // tick uses mView without a check, so ticks are only posted while a view is attached, and
        // mRemaining stays frozen until then.
        if (mView == null) {
            return;
        }
        mLastTick = SystemClock.uptimeMillis();
        // The delay is capped by the time left so that a short phase ends on time; with 60 ms
        // left, the tick comes after 60 ms.
        mHandler.postDelayed(mTick, Math.min(TICK_MS, mRemaining));
    }

    private void stopClock() {
        mHandler.removeCallbacks(mTick);
    }

    private void tick() {
        long now = SystemClock.uptimeMillis();
        // The real time since the last tick is subtracted, so a late tick still takes off
        // everything that elapsed.
        mRemaining -= now - mLastTick;
        mLastTick = now;
        if (mRemaining <= 0) {
            mRemaining = 0;
            onPhaseEnd();
            return;
        }
        // Change sides runs from half + 5000 down to half; for a 30-second exercise that is from
        // 20000 to 15000 ms left.
        long half = current().getDuration() * 1000L / 2;
        if (mState == WorkoutState.EXERCISE && current().getExercise().changesides
                && mRemaining <= half + CHANGE_SIDES_MS && mRemaining > half) {
            mState = WorkoutState.CHANGE_SIDES;
            mView.updateWorkoutStateView(mState);
            mView.showChangeSidesTimer();
            mView.say(R.string.state_change_sides, true);
        } else if (mState == WorkoutState.CHANGE_SIDES && mRemaining <= half) {
            mState = WorkoutState.EXERCISE;
            mView.updateWorkoutStateView(mState);
            mView.showPlayingTimer();
        }
        mView.setTimerRemaining((int) mRemaining);
        updateProgress();
        // Reposting with the same cap keeps the last interval no longer than the time that
        // remains.
        mHandler.postDelayed(mTick, Math.min(TICK_MS, mRemaining));
    }

    private void onPhaseEnd() {
        stopClock();
        // Get-ready hands over to charging, not to the exercise; rests and exercises move to the
        // next item or finish.
        if (mState == WorkoutState.GET_READY) {
            startCharging();
        } else if (mPosition + 1 < mItems.size()) {
            startItem(mPosition + 1);
        } else {
            finish();
        }
    }

    private void updateProgress() {
        if (mView == null) {
            return;
        }
        long elapsed = getElapsed();
        // Adding 999 rounds the seconds left up, so 120500 ms left shows 2:01 and only 0 shows
        // 0:00.
        long left = (getTotalDuration() - elapsed + 999) / 1000;
        mView.updateProgressView((int) (elapsed / 1000),
                String.format(Locale.US, "%d:%02d", left / 60, left % 60));
    }

    /** Workout time passed in milliseconds: the items before the current one and what has run of it. */
    private long getElapsed() {
        long elapsed = 0;
        for (int i = 0; i < mPosition; i++) {
            elapsed += itemDuration(mItems.get(i));
        }
        // Get-ready adds nothing, so elapsed time stands still until the exercise starts. For the
        // counted states the phase length equals itemDuration, so a finished item adds the same
        // amount as its full phase.
        if (mState == WorkoutState.EXERCISE || mState == WorkoutState.CHANGE_SIDES || mState == WorkoutState.REST) {
            elapsed += getPhaseDuration() - mRemaining;
        }
        return elapsed;
    }

    private void finish() {
        stopClock();
        mCharging = false;
        mPlaying = false;
        // From here on playPause, prev and next ignore calls, and attachView sets only the total.
        mState = WorkoutState.FINISHED;
        if (mView != null) {
            mView.cancelAnimator();
            mView.cancelTickSoundTimer();
            mView.updateWorkoutStateView(mState);
            // Without an ad to show, the view itself calls showSuccess(true).
            mView.showInterstitial();
        }
    }
}
