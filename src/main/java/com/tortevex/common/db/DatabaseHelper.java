/*
 * Opens workouts.db through SQLiteOpenHelper and creates its three tables on first use. One shared
 * instance, bound to the application context, serves the whole app.
 */
package com.tortevex.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database: custom workouts with their exercises, and the finished workouts.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "workouts.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper sInstance;

    /**
     * Synchronized so that two threads cannot both build an instance; using the application
     * context keeps the singleton from holding an activity.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE custom_workouts (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, "
                + "exercise_duration INTEGER, rest_frequency INTEGER, rest_duration INTEGER, "
                + "exercise_count INTEGER, cycle_duration INTEGER)");
        // This table has no primary key, so nothing here stops duplicate rows.
        db.execSQL("CREATE TABLE custom_workout_exercises (workout_id INTEGER, exercise_id INTEGER, "
                + "position INTEGER)");
        // datetime is in epoch milliseconds and duration in minutes.
        db.execSQL("CREATE TABLE workout_records (_id INTEGER PRIMARY KEY AUTOINCREMENT, datetime INTEGER, "
                + "titleRes TEXT, title TEXT, imageRes TEXT, duration INTEGER, calories INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
