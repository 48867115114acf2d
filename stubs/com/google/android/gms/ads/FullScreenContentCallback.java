// Stand-in for the Google Mobile Ads SDK's full-screen ad callback (see AdRequest).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
