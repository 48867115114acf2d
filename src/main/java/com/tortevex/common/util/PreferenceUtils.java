/*
 * Reads and writes the app's settings and progress in the default shared preferences. The static
 * getters read values the settings screen stores as strings and parse them on every call. The
 * instance methods keep one SharedPreferences handle for the flags and counters the app writes
 * itself. Per-set skill and per-challenge progress use one key per id, made from a prefix and the
 * id. Writes use apply, so they are saved in the background, while later reads from the same
 * preferences see them at once.
 */
package com.tortevex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.tortevex.common.data.SetExercise;

/**
 * The app's stored choices and progress, in the default shared preferences that the settings
 * screen writes too.
 */
public class PreferenceUtils {

    private static final String KEY_GET_READY_TIME = "get_ready_time";
    private static final String KEY_REST_TIME = "rest_time";
    private static final String KEY_WEIGHT = "weight";
    private static final String KEY_UNITS = "units";
    private static final String KEY_COACH_TYPE = "coach_type";
    private static final String KEY_GOOGLE_FIT = "google_fit";
    private static final String KEY_FEEDBACK = "feedback_given";
    private static final String KEY_PROMO_VISIBLE = "promo_visible";
    private static final String KEY_RANDOMIZATION = "randomization_enabled";
    private static final String KEY_WORKOUT_COUNT = "workout_count";
    /**
     * Keys become, for example, skill_3 for set 3 and challenge_progress_2 for challenge 2.
     */
    private static final String PREFIX_SKILL = "skill_";
    private static final String PREFIX_CHALLENGE_PROGRESS = "challenge_progress_";

    private static final int DEFAULT_SKILL = 5;
    private static final String DEFAULT_GET_READY_TIME = "10";
    private static final String DEFAULT_REST_TIME = "30";
    private static final float DEFAULT_WEIGHT_KG = 70f;
    /**
     * Exact pounds-to-kilograms factor; 150 lb gives about 68.04 kg.
     */
    private static final float KG_PER_LB = 0.45359237f;

    private final SharedPreferences mPrefs;

    public PreferenceUtils(Context context) {
        mPrefs = prefs(context);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Rest length in seconds. */
    public static int getRestTime(Context context) {
        // The setting is stored as a string, hence parseInt; a stored value that is not a whole
        // number throws NumberFormatException.
        return Integer.parseInt(prefs(context).getString(KEY_REST_TIME, DEFAULT_REST_TIME));
    }

    /** Get-ready length in seconds. */
    public static int getGetReadyTime(Context context) {
        return Integer.parseInt(prefs(context).getString(KEY_GET_READY_TIME, DEFAULT_GET_READY_TIME));
    }

    /** The user's weight in kg; entered in lb when the units are imperial. */
    public static float getWeight(Context context) {
        SharedPreferences prefs = prefs(context);
        String text = prefs.getString(KEY_WEIGHT, null);
        // A missing or empty entry falls back to 70 kg, with no unit conversion.
        if (TextUtils.isEmpty(text)) {
            return DEFAULT_WEIGHT_KG;
        }
        float weight = Float.parseFloat(text);
        // Any units value other than "imperial", including a missing one, counts as metric. For
        // example, 154 entered with imperial units returns about 69.85 kg.
        return "imperial".equals(prefs.getString(KEY_UNITS, "metric")) ? weight * KG_PER_LB : weight;
    }

    public void setFeedback() {
        mPrefs.edit().putBoolean(KEY_FEEDBACK, true).apply();
    }

    /** Completed days of the challenge, 0 to 30. */
    public int getChallengeProgress(int challengeId) {
        // Defaults to 0 for a challenge never stored. Neither this nor setChallengeProgress clamps
        // the value, so keeping to 0 to 30 is up to the callers.
        return mPrefs.getInt(PREFIX_CHALLENGE_PROGRESS + challengeId, 0);
    }

    public void setChallengeProgress(int challengeId, int days) {
        mPrefs.edit().putInt(PREFIX_CHALLENGE_PROGRESS + challengeId, days).apply();
    }

    public boolean isPromoVisible() {
        // Defaults to true, so the promo shows until hidePromo stores false.
        return mPrefs.getBoolean(KEY_PROMO_VISIBLE, true);
    }

    public void hidePromo() {
        mPrefs.edit().putBoolean(KEY_PROMO_VISIBLE, false).apply();
    }

    public boolean isRandomizationEnabled() {
        return mPrefs.getBoolean(KEY_RANDOMIZATION, false);
    }

    public void setRandomizationEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_RANDOMIZATION, enabled).apply();
    }

    /** The user's skill for the set, 0 to 10. */
    public int getSkill(int setId) {
        // Defaults to 5 for a set never rated. setSkill stores its value as given, while
        // updateSkill clamps it.
        return mPrefs.getInt(PREFIX_SKILL + setId, DEFAULT_SKILL);
    }

    public void setSkill(int setId, int skill) {
        mPrefs.edit().putInt(PREFIX_SKILL + setId, skill).apply();
    }

    /** Moves the skill by delta, kept within 0 to 10, and returns the new skill. */
    public int updateSkill(int setId, int delta) {
        // Worked example: skill 9 with delta +3 gives min(10, 12) = 10, and skill 1 with delta -4
        // gives max(0, -3) = 0.
        int skill = Math.max(SetExercise.SKILL_MIN, Math.min(SetExercise.SKILL_MAX, getSkill(setId) + delta));
        setSkill(setId, skill);
        return skill;
    }

    public void incrementWorkoutCount() {
        // Reads the current count, treating a missing one as 0, and writes it back plus one.
        mPrefs.edit().putInt(KEY_WORKOUT_COUNT, mPrefs.getInt(KEY_WORKOUT_COUNT, 0) + 1).apply();
    }

    public boolean isGoogleFitEnabled() {
        return mPrefs.getBoolean(KEY_GOOGLE_FIT, false);
    }

    public String getCoachType() {
        // Defaults to "female" when no coach type is stored.
        return mPrefs.getString(KEY_COACH_TYPE, "female");
    }
}
