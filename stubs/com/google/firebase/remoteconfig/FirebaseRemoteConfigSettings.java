// Stand-in for Firebase Remote Config settings: holds the minimum fetch interval.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(long interval) {
        minimumFetchIntervalInSeconds = interval;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long interval = 43200;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // Accepts negatives; Firebase throws IllegalArgumentException for a negative interval.
            interval = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(interval);
        }
    }
}
