/*
 * Immutable table entry that ExerciseScheduler filters by skill and shuffles by band.
 */
package com.tortevex.common.data;

/**
 * One entry of a set's table: an exercise, its band value (its place in the table's passes) and
 * the range of skills, inclusive, for which the entry is used.
 */
public class SetExercise {

    public static final int SKILL_MIN = 0;
    public static final int SKILL_MAX = 10;

    private final Exercise exercise;
    private final int band;
    private final int skillMin;
    private final int skillMax;

    public SetExercise(Exercise exercise, int band, int skillMin, int skillMax) {
        this.exercise = exercise;
        this.band = band;
        this.skillMin = skillMin;
        this.skillMax = skillMax;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public int getBand() {
        return band;
    }

    public boolean isForSkill(int skill) {
        // Inclusive at both ends, so a range of 3 to 5 takes skills 3, 4 and 5; a range whose
        // skillMin is above skillMax takes none.
        return skill >= skillMin && skill <= skillMax;
    }
}
