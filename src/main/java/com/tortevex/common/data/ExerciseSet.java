/*
 * Immutable description of one predefined set, fixed at construction. Its id is the key for the
 * set's table in the repository and for the skill that PreferenceUtils stores, and getCalorieCoef
 * and isDifficultySupported give the same answer for every set.
 */
package com.tortevex.common.data;

import java.io.Serializable;

/**
 * One predefined workout set. Its exercises come from the repository's table for its id.
 */
public class ExerciseSet implements Serializable {

    private final int id;
    private final int title;
    private final int image;
    private final boolean premium;

    public ExerciseSet(int id, int title, int image, boolean premium) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.premium = premium;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public boolean isPremium() {
        return premium;
    }

    /** Every set's table gives skill ranges, so the difficulty rating applies to each. */
    public boolean isDifficultySupported() {
        return true;
    }

    /** Multiplier on the base calorie rate; all sets of this app burn at the base rate. */
    public float getCalorieCoef() {
        return 1f;
    }
}
