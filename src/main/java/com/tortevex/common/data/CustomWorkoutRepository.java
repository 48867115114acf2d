/*
 * Stores user-built workouts in two SQLite tables: one row per workout in custom_workouts, and one
 * row per exercise slot in custom_workout_exercises, keyed by workout_id and ordered by position.
 * Reads rebuild CustomWorkout objects and resolve the stored exercise ids against the full
 * exercise map from ExerciseRepository. save recomputes the derived count and cycle duration, then
 * writes the workout row and replaces all of its exercise rows in one transaction. delete removes
 * both sides in one transaction too.
 */
package com.tortevex.common.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.data.ExerciseRepository;

import java.util.ArrayList;
import java.util.List;

public class CustomWorkoutRepository {

	private static final int CHANGE_SIDES_SECS = 5;

	private DatabaseHelper mDatabaseHelper;
	private ExerciseRepository mExerciseRepository;

    public CustomWorkoutRepository(DatabaseHelper databaseHelper, ExerciseRepository exerciseRepository) {
        mDatabaseHelper = databaseHelper;
        mExerciseRepository = exerciseRepository;
    }

	public List<CustomWorkout> getCustomWorkouts() {
		SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
		// Returns every workout, unfiltered and sorted by title.
		Cursor c = db.query(false, "custom_workouts", null, null, null, null, null, "title", null);
		List<CustomWorkout> workouts = new ArrayList<>();
		while (c.moveToNext()) {
			CustomWorkout workout = new CustomWorkout();
			workout.id = c.getLong(c.getColumnIndex("_id"));
			workout.title = c.getString(c.getColumnIndex("title"));
			workout.exerciseDuration = c.getInt(c.getColumnIndex("exercise_duration"));
			workout.restFrequency = c.getInt(c.getColumnIndex("rest_frequency"));
			workout.restDuration = c.getInt(c.getColumnIndex("rest_duration"));
			workout.exerciseCount = c.getInt(c.getColumnIndex("exercise_count"));
			workout.cycleDuration = c.getInt(c.getColumnIndex("cycle_duration"));
			workouts.add(workout);
		}
		c.close();
		return workouts;
	}
	
	public List<Exercise> getWorkoutExercises(long workoutId) {
		SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
		String[] selectionArgs = new String[] { String.valueOf(workoutId) };
		// Sorting by position restores the list order that saveExercises wrote.
		Cursor c = db.query(false, "custom_workout_exercises", null, "workout_id = ?", selectionArgs, null, null,
				"position", null);
		SparseArray<Exercise> exercises = mExerciseRepository.getExercises();
		List<Exercise> exerciseList = new ArrayList<>();
		while (c.moveToNext()) {
			// Ids with no match in the map are skipped, so the list can be shorter than the stored
			// rows; a repeated id yields the same Exercise object twice.
			Exercise e = exercises.get(c.getInt(c.getColumnIndex("exercise_id")));
			if (e != null) {
				exerciseList.add(e);
			}
		}
		c.close();
		return exerciseList;
	}
	
	public void save(CustomWorkout workout, List<Exercise> exercises) {
		SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();

		// Runs before the writes, so the exercise_count and cycle_duration stored with the row
		// match the new exercise list.
		updateWorkoutInfo(workout, exercises);
		
		db.beginTransaction();
		// Must come before saveExercises: for a new workout it assigns workout.id, which the
		// exercise rows then use as workout_id.
		saveWorkout(db, workout);
		saveExercises(db, workout.id, exercises);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

    /**
     * Reads only exerciseDuration, restFrequency and restDuration from the workout; the list
     * supplies the count.
     */
    public void updateWorkoutInfo(CustomWorkout customWorkout, List<Exercise> exercises) {
        customWorkout.exerciseCount = exercises.size();
        // A rest is added after each full group of restFrequency exercises, but not after the
        // final one. For example, 10 exercises of 30 s with restFrequency 3 and restDuration 15
        // give 300 + ((10 - 1) / 3) * 15 = 345. A restFrequency of 0 or an empty list adds no
        // rest.
        customWorkout.cycleDuration = customWorkout.exerciseCount * customWorkout.exerciseDuration +  // exercise duration
                (customWorkout.restFrequency > 0 && exercises.size() > 0 ? ((exercises.size() - 1) / customWorkout.restFrequency) * customWorkout.restDuration : 0); // rest duration

    }
	
	private void saveWorkout(SQLiteDatabase db, CustomWorkout workout) {
		ContentValues values = new ContentValues();
		values.put("title", workout.title);
		values.put("exercise_duration", workout.exerciseDuration);
		values.put("rest_frequency", workout.restFrequency);
		values.put("rest_duration", workout.restDuration);
		values.put("exercise_count", workout.exerciseCount);
		values.put("cycle_duration", workout.cycleDuration);
		// An id above zero means the row already exists and is updated; otherwise the row id
		// returned by insert is stored back on the workout.
		if (workout.id > 0) {
			db.update("custom_workouts", values, "_id = ?", new String[] { String.valueOf(workout.id) });
		} else {
			workout.id = db.insert("custom_workouts", null, values);
		}
	}
	
	private void saveExercises(SQLiteDatabase db, long workoutId, List<Exercise> exercises) {
		// Existing rows are removed first, so a save rewrites the whole list instead of merging
		// with it.
		db.delete("custom_workout_exercises", "workout_id = ?", new String[] { String.valueOf(workoutId) });

		// A single ContentValues is reused; each put overwrites the previous row's value for the
		// same three keys.
		ContentValues values = new ContentValues();
		for (int i = 0; i < exercises.size(); i++) {
			Exercise e = exercises.get(i);
			values.put("workout_id", workoutId);
			values.put("exercise_id", e.id);
			values.put("position", i);
			db.insert("custom_workout_exercises", null, values);
		}
	}
	
	public void delete(long id) {
		SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
		db.beginTransaction();
		db.delete("custom_workouts", "_id = ?", new String[] { String.valueOf(id) });
		db.delete("custom_workout_exercises", "workout_id = ?", new String[] { String.valueOf(id) });
		db.setTransactionSuccessful();
		db.endTransaction();
	}

}
