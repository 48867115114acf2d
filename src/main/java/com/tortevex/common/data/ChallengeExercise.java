/*
 * One timed item of a challenge or workout, made Parcelable so that lists of it can be passed as
 * extras. The fields are set once, by either constructor, and writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.tortevex.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An exercise with its duration in seconds and the get-ready time before it, in milliseconds.
 */
public class ChallengeExercise implements Parcelable {

    protected Exercise exercise;
    protected int duration;
    protected int readyTime;

    public ChallengeExercise(Exercise exercise, int duration, int readyTime) {
        this.exercise = exercise;
        this.duration = duration;
        this.readyTime = readyTime;
    }

    protected ChallengeExercise(Parcel in) {
        // Exercise's class loader is passed so that the Parcelable class can be found while
        // reading.
        exercise = in.readParcelable(Exercise.class.getClassLoader());
        duration = in.readInt();
        readyTime = in.readInt();
    }

    public Exercise getExercise() {
        return exercise;
    }

    public int getDuration() {
        return duration;
    }

    public int getReadyTime() {
        return readyTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also writes the exercise's class name, which readParcelable uses to find
        // its CREATOR.
        dest.writeParcelable(exercise, flags);
        dest.writeInt(duration);
        dest.writeInt(readyTime);
    }

    /**
     * Builds plain ChallengeExercise objects only; a subclass needs its own CREATOR.
     */
    public static final Creator<ChallengeExercise> CREATOR = new Creator<ChallengeExercise>() {
        @Override
        public ChallengeExercise createFromParcel(Parcel source) {
            return new ChallengeExercise(source);
        }

        @Override
        public ChallengeExercise[] newArray(int size) {
            return new ChallengeExercise[size];
        }
    };
}
