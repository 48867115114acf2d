// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network is reached, so
// every ad load fails with a "no fill" error and the app's no-ad paths run.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
