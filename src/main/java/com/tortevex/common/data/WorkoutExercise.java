/*
 * Adds nothing to ChallengeExercise but its own type and CREATOR; the fields and writeToParcel are
 * inherited.
 */
package com.tortevex.common.data;

import android.os.Parcel;

/**
 * One item of a workout as the player runs it. It is a ChallengeExercise, so lists of it travel
 * under the same extra as challenge exercises.
 */
public class WorkoutExercise extends ChallengeExercise {

    public WorkoutExercise(Exercise exercise, int duration, int readyTime) {
        super(exercise, duration, readyTime);
    }

    protected WorkoutExercise(Parcel in) {
        super(in);
    }

    /**
     * This CREATOR makes unparcelling return a WorkoutExercise rather than the parent type.
     */
    public static final Creator<WorkoutExercise> CREATOR = new Creator<WorkoutExercise>() {
        @Override
        public WorkoutExercise createFromParcel(Parcel source) {
            return new WorkoutExercise(source);
        }

        @Override
        public WorkoutExercise[] newArray(int size) {
            return new WorkoutExercise[size];
        }
    };
}
