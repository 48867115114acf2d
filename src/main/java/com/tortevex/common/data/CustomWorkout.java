/*
 * Public mutable fields for one custom_workouts row; ExerciseScheduler reads exerciseDuration,
 * restFrequency and restDuration from it.
 */
package com.tortevex.common.data;

import java.io.Serializable;

/**
 * A user's own workout, stored in custom_workouts. Durations are in seconds; restFrequency 0
 * means no rests.
 */
public class CustomWorkout implements Serializable {
    public long id;
    public String title;
    public int exerciseDuration;
    public int restFrequency;
    public int restDuration;
    public int exerciseCount;
    public int cycleDuration;
}
