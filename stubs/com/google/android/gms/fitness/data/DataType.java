// Stand-in for Google Fit's data types (see Fitness).
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment");
    public static final DataType TYPE_WORKOUT_EXERCISE = new DataType("com.google.activity.exercise");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
