/*
 * Changes a workout list in place when an exercise is skipped. findSubstitute scans the whole
 * exercise map in key order and returns the first candidate of the same primary category with the
 * same pose, or else the first of that category. Rests, the skipped exercise and any exercise
 * already in the list are never picked.
 */
package com.tortevex.common.data;

import android.util.SparseArray;

import java.util.List;

/**
 * When the user skips an exercise, finds another one to take its place in the rest of the
 * workout: same primary category, preferably the same pose, and not already in the workout.
 */
public class ExerciseSkipHelper {

    /**
     * Replaces the skipped exercise in the items after position with a substitute, keeping each
     * item's duration and ready time.
     *
     * @return false when no exercise can substitute it; the workout is then left as it is
     */
    public boolean substitute(List<ChallengeExercise> items, int position, SparseArray<Exercise> exercises) {
        Exercise skipped = items.get(position).getExercise();
        Exercise substitute = findSubstitute(skipped, items, exercises);
        if (substitute == null) {
            return false;
        }
        // Items at and before position stay as they are; every later occurrence of the skipped
        // exercise, compared with equals, is replaced.
        for (int i = position + 1; i < items.size(); i++) {
            ChallengeExercise item = items.get(i);
            if (skipped.equals(item.getExercise())) {
                // The replacement is a WorkoutExercise even where the old item was a plain
                // ChallengeExercise.
                items.set(i, new WorkoutExercise(substitute, item.getDuration(), item.getReadyTime()));
            }
        }
        return true;
    }

    Exercise findSubstitute(Exercise skipped, List<ChallengeExercise> items, SparseArray<Exercise> exercises) {
        Exercise result = null;
        for (int i = 0; i < exercises.size(); i++) {
            Exercise candidate = exercises.valueAt(i);
            if (candidate.rest || candidate.categoryPrimary != skipped.categoryPrimary
                    || candidate.equals(skipped) || contains(items, candidate)) {
                continue;
            }
            if (candidate.pose == skipped.pose) {
                return candidate;
            }
            if (result == null) {
                result = candidate;
            }
        }
        return result;
    }

    private static boolean contains(List<ChallengeExercise> items, Exercise exercise) {
        for (ChallengeExercise item : items) {
            if (exercise.equals(item.getExercise())) {
                return true;
            }
        }
        return false;
    }
}
