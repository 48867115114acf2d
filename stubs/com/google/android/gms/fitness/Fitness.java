// Stand-in for Google Fit, which is not served here: sessions are kept in this process, and
// disabling Fit revokes the account's grants. Both complete their Tasks at once.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class Fitness {

    private static final List<Session> SESSIONS = new ArrayList<>();

    /** The sessions inserted in this process, oldest first. */
    public static List<Session> getInsertedSessions() {
        return SESSIONS;
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        return new ConfigClient(account);
    }

    /**
     * The account is ignored; every client writes to the same process-wide list.
     */
    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return new SessionsClient();
    }

    public static class ConfigClient {
        private final GoogleSignInAccount account;

        ConfigClient(GoogleSignInAccount account) {
            this.account = account;
        }

        public Task<Void> disableFit() {
            account.granted.clear();
            return Task.forResult(null);
        }
    }

    public static class SessionsClient {
        public Task<Void> insertSession(SessionInsertRequest request) {
            SESSIONS.add(request.getSession());
            return Task.forResult(null);
        }
    }
}
