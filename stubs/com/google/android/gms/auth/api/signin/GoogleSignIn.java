// Stand-in for Google Sign-In's Fit authorisation, which is not served here. Asking for
// permissions grants them to the one local account and answers the fragment with RESULT_OK.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.fitness.FitnessOptions;

public class GoogleSignIn {

    private static final GoogleSignInAccount ACCOUNT = new GoogleSignInAccount();

    public static GoogleSignInAccount getAccountForExtension(Context context, FitnessOptions options) {
        return ACCOUNT;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, FitnessOptions options) {
        return account.granted.containsAll(options.getDataTypes());
    }

    public static void requestPermissions(Fragment fragment, int requestCode, GoogleSignInAccount account,
                                          FitnessOptions options) {
        account.granted.addAll(options.getDataTypes());
        // No consent screen appears, unlike Google Sign-In, and the result is dropped if the
        // fragment is detached before the post runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, null);
            }
        });
    }
}
