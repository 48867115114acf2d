/*
 * Tests the exercise data on a real Robolectric context: the bundled sets, timed workouts built
 * from a set's table, skill filtering and clamping, and saving, updating and deleting custom
 * workouts along with their cycle duration.
 */
package com.tortevex.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.data.ExerciseRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ExerciseDataTest {



    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The shared repository singleton, obtained on this test's application context.
     */
    private final ExerciseRepository repository = ExerciseRepository.getInstance(context);

    /**
     * Adds up the durations in a workout list, so the tests can compare the total with the
     * requested length in seconds.
     */
    private static int seconds(List<WorkoutExercise> list) {
        int total = 0;
        for (WorkoutExercise e : list) total += e.getDuration();
        return total;
    }

    @Test
    public void fourSetsGiveFiveMinuteListsFromTheirTables() {
        List<ExerciseSet> sets = repository.getSets();
        assertEquals(4, sets.size());
        assertEquals("High Intensity", context.getString(sets.get(0).getTitle()));
        assertEquals("Low Impact Cardio", context.getString(sets.get(3).getTitle()));

        ExerciseSet set = sets.get(0);
        Set<Exercise> table = new HashSet<>();
        for (SetExercise entry : repository.getExercises(set)) table.add(entry.getExercise());
        // 300 seconds is five minutes. Every entry must come from the set's table, be a non-rest
        // exercise and have a positive id.
        List<WorkoutExercise> workout = repository.getExercises(set, 300, false);
        assertEquals(300, seconds(workout));
        for (WorkoutExercise item : workout) {
            assertTrue(table.contains(item.getExercise()));
            assertFalse(item.getExercise().rest);
            assertTrue(item.getExercise().id > 0);
        }
    }

    @Test
    public void skillDecidesWhichEntriesQualify() {
        ExerciseSet set = repository.getSets().get(0);
        PreferenceUtils prefs = new PreferenceUtils(context);
        // The same set and length are built at skill 0 and at skill 10, and the two id lists must
        // differ.
        prefs.setSkill(set.getId(), 0);
        List<WorkoutExercise> beginner = repository.getExercises(set, 600, false);
        prefs.setSkill(set.getId(), 10);
        List<WorkoutExercise> expert = repository.getExercises(set, 600, false);
        assertNotEquals(ids(beginner), ids(expert));
        // the skill is kept within 0..10
        assertEquals(10, prefs.updateSkill(set.getId(), 2));
        // The call above clamps 10 + 2 to 10, and this one clamps 10 - 20 = -10 to 0.
        assertEquals(0, prefs.updateSkill(set.getId(), -20));
        // isForSkill accepts 3 and 10 and rejects 2, so both ends of the 3..10 range qualify.
        SetExercise entry = new SetExercise(new Exercise(), 1, 3, 10);
        assertTrue(entry.isForSkill(3) && entry.isForSkill(10));
        assertFalse(entry.isForSkill(2));
    }

    private static List<Integer> ids(List<WorkoutExercise> list) {
        List<Integer> ids = new ArrayList<>();
        for (WorkoutExercise e : list) ids.add(e.getExercise().id);
        return ids;
    }

    @Test
    public void customWorkoutsPersist() {
        // Built on the singleton database helper and the shared repository.
        CustomWorkoutRepository custom = new CustomWorkoutRepository(DatabaseHelper.getInstance(context), repository);
        CustomWorkout workout = new CustomWorkout();
        workout.title = "Morning";
        workout.exerciseDuration = 30;
        workout.restFrequency = 3;
        workout.restDuration = 15;
        Exercise a = repository.getExercises().valueAt(0);
        Exercise b = repository.getExercises().valueAt(1);
        Exercise c = repository.getExercises().valueAt(2);
        // Saving a new workout assigns its id, and the exercises come back in the saved order c,
        // a, b.
        custom.save(workout, Arrays.asList(c, a, b));
        assertTrue(workout.id > 0);
        assertEquals(Arrays.asList(c, a, b), custom.getWorkoutExercises(workout.id));

        workout.title = "Evening";
        // Saving again with the same id updates that row: one workout remains, titled Evening,
        // with its list replaced by b, c and a count of 2.
        custom.save(workout, Arrays.asList(b, c));
        List<CustomWorkout> stored = custom.getCustomWorkouts();
        assertEquals(1, stored.size());
        assertEquals("Evening", stored.get(0).title);
        assertEquals(2, stored.get(0).exerciseCount);
        assertEquals(Arrays.asList(b, c), custom.getWorkoutExercises(workout.id));

        // Deleting removes both the workout and its exercise links.
        custom.delete(workout.id);
        assertTrue(custom.getCustomWorkouts().isEmpty());
        assertTrue(custom.getWorkoutExercises(workout.id).isEmpty());
    }

    @Test
    public void cycleDurationCountsRestsBetweenExercisesOnly() {
        CustomWorkoutRepository custom = new CustomWorkoutRepository(DatabaseHelper.getInstance(context), repository);
        CustomWorkout workout = new CustomWorkout();
        workout.exerciseDuration = 30;
        workout.restFrequency = 3;
        workout.restDuration = 15;
        List<Exercise> seven = new ArrayList<>();
        for (int i = 0; i < 7; i++) seven.add(repository.getExercises().valueAt(i));
        // Seven exercises of 30 s make 210 s. A rest after every third exercise means rests after
        // the 3rd and 6th only, not after the last, so the total is 210 + 2 x 15 = 240.
        custom.updateWorkoutInfo(workout, seven);
        assertEquals(240, workout.cycleDuration);
        // A frequency of 0 means no rests at all, which gives 210.
        workout.restFrequency = 0;
        custom.updateWorkoutInfo(workout, seven);
        assertEquals(210, workout.cycleDuration);
        custom.updateWorkoutInfo(workout, new ArrayList<>());
        assertEquals(0, workout.cycleDuration);
    }
}
