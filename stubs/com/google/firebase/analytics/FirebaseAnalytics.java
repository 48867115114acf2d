// Stand-in for Firebase Analytics: logEvent writes the event and its parameters to Logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static final class Event {
        public static final String SHARE = "share";
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String METHOD = "method";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Skips Firebase's checks on event names and parameters and uploads nothing.
     */
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
