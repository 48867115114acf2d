// Stand-in for Google Fit's session insert request (see Fitness).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Session;

public class SessionInsertRequest {
    private Session session;

    public Session getSession() {
        return session;
    }

    public static class Builder {
        private final SessionInsertRequest request = new SessionInsertRequest();

        public Builder setSession(Session session) {
            request.session = session;
            return this;
        }

        /**
         * No check that a session was set, which Fit's builder requires.
         */
        public SessionInsertRequest build() {
            return request;
        }
    }
}
