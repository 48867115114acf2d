// Stand-in for Google Sign-In's account: the Fit data types granted to it (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.fitness.data.DataType;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {
    public final Set<DataType> granted = new HashSet<>();
}
