/*
 * Builds a workout's timed item list from either a set's table or a custom workout. Both overloads
 * cycle through their source, adding items until the summed durations reach the requested seconds,
 * so the last item can carry the total past the target. The table overload times each item by the
 * exercise's own duration, while the custom overload uses the workout's fixed durations and adds
 * rest items.
 */
package com.tortevex.common.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Turns a set's table into the exercise list of one workout.
 */
public class ExerciseScheduler {

    /**
     * Takes the entries for the skill in table order, shuffled within each band when random is
     * given, and adds them until their durations fill the seconds. The table is gone through again
     * when it runs out. Returns an empty list when no entry fits the skill.
     */
    public ArrayList<WorkoutExercise> schedule(List<SetExercise> table, int skill, int seconds,
                                               int readyTime, Random random) {
        List<SetExercise> entries = new ArrayList<>();
        for (SetExercise entry : table) {
            // Entries with a null exercise are dropped here, together with those outside the skill
            // range.
            if (entry.getExercise() != null && entry.isForSkill(skill)) {
                entries.add(entry);
            }
        }
        if (random != null) {
            shuffleWithinBands(entries, random);
        }
        ArrayList<WorkoutExercise> result = new ArrayList<>();
        int total = 0;
        // Example: fitting entries A (30 s) and B (45 s) with seconds 100 give A at 30, B at 75
        // and A again at 105, which stops the loop; seconds of 0 or less give an empty list.
        for (int i = 0; total < seconds && !entries.isEmpty(); i = (i + 1) % entries.size()) {
            Exercise exercise = entries.get(i).getExercise();
            result.add(new WorkoutExercise(exercise, exercise.duration, readyTime));
            total += exercise.duration;
        }
        return result;
    }

    private void shuffleWithinBands(List<SetExercise> entries, Random random) {
        int start = 0;
        for (int i = 1; i <= entries.size(); i++) {
            // Bands are runs of equal adjacent values, so bands 1,1,2,2,1 shuffle as [1,1], [2,2]
            // and [1]. The i == size test comes first and closes the last run, and the subList
            // view writes the shuffle back into entries.
            if (i == entries.size() || entries.get(i).getBand() != entries.get(start).getBand()) {
                Collections.shuffle(entries.subList(start, i), random);
                start = i;
            }
        }
    }

    /**
     * A custom workout's list for the given seconds: its exercises in cycles, each for the
     * workout's exercise duration, with a rest of restDuration after every restFrequency
     * exercises of a cycle, never after a cycle's last one (as CustomWorkoutRepository counts
     * it). Empty when the workout has no exercises.
     */
    public ArrayList<WorkoutExercise> schedule(CustomWorkout workout, List<Exercise> exercises,
                                               Exercise restExercise, int seconds, int readyTime) {
        ArrayList<WorkoutExercise> result = new ArrayList<>();
        int total = 0;
        int count = 0;
        // Example: four exercises and restFrequency 2 give A, B, rest, C, D, A, B, rest, C and so
        // on.
        while (total < seconds && !exercises.isEmpty()) {
            int position = count % exercises.size();
            Exercise exercise = exercises.get(position);
            // Positions restart with each cycle, so no rest comes between two cycles.
            if (position > 0 && workout.restFrequency > 0 && position % workout.restFrequency == 0) {
                // Rests get a ready time of 0, so no get-ready comes before them.
                result.add(new WorkoutExercise(restExercise, workout.restDuration, 0));
                total += workout.restDuration;
            }
            result.add(new WorkoutExercise(exercise, workout.exerciseDuration, readyTime));
            total += workout.exerciseDuration;
            count++;
        }
        return result;
    }
}
