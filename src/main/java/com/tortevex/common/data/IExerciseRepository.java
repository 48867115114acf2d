/*
 * Contract for an app's exercise data: the sets, each set's table, the exercise map keyed by id,
 * the rest item, the ready time and two test exercise values.
 */
package com.tortevex.common.data;

import android.util.SparseArray;

import java.util.List;

/** What an app's exercise data provides: its sets, their tables, its exercises and its timings. */
public interface IExerciseRepository {

    List<ExerciseSet> getSets();

    List<SetExercise> getExercises(ExerciseSet set);

    SparseArray<Exercise> getExercises();

    Exercise getRestExercise();

    /** Get-ready time before each exercise, in milliseconds. */
    int getReadyTime();

    int getTestExerciseFirst();

    int getTestExerciseSecond();
}
