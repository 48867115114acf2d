// Stand-in for Firebase Installations' token result: holds a token string.
package com.google.firebase.installations;

public class InstallationTokenResult {
    private final String token;

    public InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
