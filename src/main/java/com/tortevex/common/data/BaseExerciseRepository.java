/*
 * Base for an app's exercise data. A subclass supplies its exercise map and its set tables; this
 * class keeps the map, stamps each exercise with its key, and turns a set's table into a timed
 * workout. Workouts come from ExerciseScheduler, which is given the user's stored skill for the
 * set and getReadyTime.
 */
package com.tortevex.common.data;

import android.content.Context;
import android.util.SparseArray;

import com.tortevex.common.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds an app's exercises, built once by createExercises, and turns a set's table into the list
 * a workout runs. An app with challenges overrides getChallenges and getExercises(Challenge, int).
 */
public abstract class BaseExerciseRepository implements IExerciseRepository {

    private static final int FREE_CUSTOM_COUNT = 2;
    private static final String GOOGLE_FIT_ACTIVITY = "aerobics";

    private final Context mBaseContext;
    private final SparseArray<Exercise> mExercises;

    protected BaseExerciseRepository(Context context) {
        mBaseContext = context;
        // createExercises runs inside this constructor, before a subclass's own field
        // initialisers, so it must not read subclass fields.
        mExercises = createExercises();
        // The map key is the exercise's identity, used by equals and stored by custom workouts.
        for (int i = 0; i < mExercises.size(); i++) {
            mExercises.valueAt(i).id = mExercises.keyAt(i);
        }
    }

    protected abstract SparseArray<Exercise> createExercises();

    @Override
    public SparseArray<Exercise> getExercises() {
        return mExercises;
    }

    /** Exercises grouped by their primary category, both in exercise id order. */
    public Map<Integer, Set<Exercise>> getExercisesByCategory() {
        // Example: ids 1, 2, 3 in categories 2, 1, 2 give {2: [1, 3], 1: [2]}, with categories
        // ordered by first appearance.
        Map<Integer, Set<Exercise>> result = new LinkedHashMap<>();
        for (int i = 0; i < mExercises.size(); i++) {
            Exercise e = mExercises.valueAt(i);
            Set<Exercise> category = result.get(e.categoryPrimary);
            if (category == null) {
                category = new LinkedHashSet<>();
                result.put(e.categoryPrimary, category);
            }
            category.add(e);
        }
        return result;
    }

    /**
     * The set's workout for the given seconds, built from the entries that fit the user's skill
     * for the set.
     */
    public List<WorkoutExercise> getExercises(ExerciseSet set, int seconds, boolean randomize) {
        // The skill is read again on every call, so a changed rating applies to the next workout.
        int skill = new PreferenceUtils(mBaseContext).getSkill(set.getId());
        // A null Random keeps table order; a new Random on each call gives a different order for
        // each workout.
        return new ExerciseScheduler().schedule(getExercises(set), skill, seconds, getReadyTime(),
                randomize ? new java.util.Random() : null);
    }

    public List<Challenge> getChallenges() {
        return Collections.emptyList();
    }

    public boolean hasChallenges() {
        // Built on getChallenges, so overriding that method alone also changes this answer.
        return !getChallenges().isEmpty();
    }

    public List<ChallengeExercise> getExercises(Challenge challenge, int day) {
        return new ArrayList<>();
    }

    /** How many custom workouts a user without premium may keep. */
    public int getFreeCustomCount() {
        return FREE_CUSTOM_COUNT;
    }

    public boolean isRandomizable() {
        return true;
    }

    /** The Google Fit activity that workouts are recorded as. */
    public String getGoogleFitActivity() {
        return GOOGLE_FIT_ACTIVITY;
    }

    protected void addSetExercise(List<SetExercise> list, int exerciseId, int band) {
        addSetExercise(list, exerciseId, band, SetExercise.SKILL_MIN, SetExercise.SKILL_MAX);
    }

    protected void addSetExercise(List<SetExercise> list, int exerciseId, int band, int skillMin, int skillMax) {
        // For an id missing from the map the entry holds null, and ExerciseScheduler drops such
        // entries.
        list.add(new SetExercise(mExercises.get(exerciseId), band, skillMin, skillMax));
    }
}
