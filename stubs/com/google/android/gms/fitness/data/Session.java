// Stand-in for Google Fit's session (see Fitness).
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public class Session {
    private String name;
    private String activity;
    private long startMillis;
    private long endMillis;
    private long activeMillis;

    public String getName() {
        return name;
    }

    public String getActivity() {
        return activity;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public long getActiveTime(TimeUnit unit) {
        return unit.convert(activeMillis, TimeUnit.MILLISECONDS);
    }

    public static class Builder {
        private final Session session = new Session();

        public Builder setName(String name) {
            session.name = name;
            return this;
        }

        public Builder setActivity(String activity) {
            session.activity = activity;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit unit) {
            session.startMillis = unit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit unit) {
            session.endMillis = unit.toMillis(time);
            return this;
        }

        public Builder setActiveTime(long time, TimeUnit unit) {
            session.activeMillis = unit.toMillis(time);
            return this;
        }

        /**
         * Returns the session unchecked; Fit's builder throws when the start time is missing.
         */
        public Session build() {
            return session;
        }
    }
}
