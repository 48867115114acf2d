/*
 * Serializable description of one challenge with public mutable fields; only Difficulty ties its
 * value to a string resource, through its title field.
 */
package com.tortevex.common.data;

import java.io.Serializable;

/**
 * A 30-day challenge. Progress, the number of days done, is stored in PreferenceUtils under id.
 */
public class Challenge implements Serializable {

    public enum Difficulty {
        EASY(com.tortevex.common.R.string.difficulty_easy),
        MEDIUM(com.tortevex.common.R.string.difficulty_medium),
        HARD(com.tortevex.common.R.string.difficulty_hard);

        /**
         * String resource id that names the level.
         */
        public final int title;

        Difficulty(int title) {
            this.title = title;
        }
    }

    /** SHORT challenges take 5 minutes a day, LONG ones 10. */
    public enum Duration {
        SHORT, LONG
    }

    public int id;
    public int title;
    public int image;
    public int icon;
    public int rounds;
    public int restDuration;
    public Difficulty difficulty;
    public Duration duration;
    public int progress;
    public boolean premium;
}
