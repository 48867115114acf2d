/*
 * Runs the reset in onCreate, so each start, even a repeated one, uses fresh singletons.
 */
package com.tortevex.common;

import com.tortevex.TestSingletons;

/**
 * The app's own Application for tests: Robolectric keeps static fields from test to test, so the
 * process-wide singletons are dropped before the real start runs on the new test's context.
 */
public class TestFitifyApplication extends FitifyApplication {

    @Override
    public void onCreate() {
        // This must come before super.onCreate so that the start finds no old instances.
        TestSingletons.reset();
        super.onCreate();
    }
}
