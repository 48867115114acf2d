/*
 * Builds one PlayPremiumHelper on the first request and returns that same helper to every caller.
 */
package com.tortevex.common.util;

import android.content.Context;

/** The process-wide premium helper; this build sells through Play Billing. */
public class PremiumHelperFactory {

    private static BasePremiumHelper sInstance;

    public static synchronized BasePremiumHelper getInstance(Context context) {
        if (sInstance == null) {
            // Uses the application context, so the long-lived helper holds on to no activity.
            sInstance = new PlayPremiumHelper(context.getApplicationContext());
        }
        return sInstance;
    }
}
