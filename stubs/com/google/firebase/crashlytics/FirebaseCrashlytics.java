// Stand-in for Firebase Crashlytics: keys, messages and exceptions go to Logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * There is no limit on the key count, unlike Crashlytics's cap of 64.
     */
    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, int value) {
        Log.i(TAG, key + "=" + value);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable e) {
        Log.e(TAG, "recorded", e);
    }
}
