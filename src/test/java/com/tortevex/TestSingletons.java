/*
 * A test helper that sets the listed static singleton fields to null by reflection.
 */
package com.tortevex;

import java.lang.reflect.Field;

/**
 * Robolectric gives every test a new Application but keeps static fields, so the app's
 * process-wide singletons are dropped before each test to be built again on its context.
 */
public final class TestSingletons {

    /**
     * Each row holds a fully qualified class name and the name of the static field that holds its
     * instance.
     */
    private static final String[][] SINGLETONS = {
            {"com.tortevex.data.ExerciseRepository", "INSTANCE"},
            {"com.tortevex.common.db.DatabaseHelper", "sInstance"},
            {"com.tortevex.common.util.PremiumHelperFactory", "sInstance"},
            {"com.tortevex.common.util.RemoteConfigFetcherGetter", "instance"},
            {"com.google.firebase.remoteconfig.FirebaseRemoteConfig", "instance"},
    };

    private TestSingletons() {
    }

    public static void reset() {
        try {
            for (String[] singleton : SINGLETONS) {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                // This is needed because the fields may be private, and getDeclaredField sees only
                // fields declared on that exact class.
                field.setAccessible(true);
                // A null receiver sets the static field itself.
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed class or field fails the test at once instead of leaving old state behind.
            throw new IllegalStateException(e);
        }
    }
}
