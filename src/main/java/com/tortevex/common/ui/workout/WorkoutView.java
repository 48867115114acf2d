/*
 * Declares every call WorkoutPresenter makes on the workout screen: the current exercise's title
 * and looping video, the timer in its get-ready, charging, playing, paused and change-sides forms,
 * the play and pause buttons, spoken cues, tick and go sounds, overall progress, and analytics
 * events. The presenter decides the workout state and pushes each change through these calls. The
 * only call that reports back is the charging countdown, which calls WorkoutPresenter.play() when
 * it ends.
 */
package com.tortevex.common.ui.workout;

import androidx.annotation.NonNull;

import com.tortevex.common.data.Exercise;

/**
 * What WorkoutPresenter drives on the workout screen. Durations and times are in milliseconds
 * unless a method says otherwise.
 */
public interface WorkoutView {

    /**
     * @return true if interstitial is displayed, false otherwise
     */
    boolean showInterstitial();

    /** Opens the result screen; duration is in minutes. */
    void showSuccess(int duration, boolean ttsEnabled);

    void setTitle(Exercise exercise);

    /** Plays the raw video resource in a loop. */
    void playVideo(int rawId);

    /** Workout progress in seconds of setTotalWorkoutDuration, and the time left as text. */
    void updateProgressView(int progress, String remainingTime);

    void updateWorkoutStateView(@NonNull WorkoutPresenter.WorkoutState state);

    void showGetReadyTimer();

    /** Runs the charging countdown, which calls WorkoutPresenter.play() when it ends. */
    void showChargingTimer(int timeRemaining);

    void showPlayingTimer();

    void showPausedTimer();

    void showPauseButton();

    void showPlayButton();

    void showChangeSidesTimer();

    /**
     * No unit is given here, so the interface rule makes this milliseconds, unlike the seconds
     * used by updateProgressView and setTotalWorkoutDuration.
     */
    void setTimerDuration(int duration);

    void setTimerRemaining(int remaining);

    void setTimerText(int resId);

    void setOverlayVisible(boolean visible);

    void setVideoScaleX(float scale);

    void sayGetReadyFor(Exercise exercise, boolean flushQueue);

    void say(int resId, boolean flushQueue);

    void logSkipExerciseEvent(@NonNull Exercise exercise);

    void logStartExerciseEvent(Exercise exercise);

    void cancelAnimator();

    void playGoSound();

    void playTickSound();

    /**
     * The delay follows the same rule and is in milliseconds; cancelTickSoundTimer is the matching
     * call to drop a pending tick.
     */
    void playTickSoundDelayed(long millis);

    void cancelTickSoundTimer();

    /** The whole workout in seconds. */
    void setTotalWorkoutDuration(int totalWorkoutDuration);

    void showSkipError();
}
