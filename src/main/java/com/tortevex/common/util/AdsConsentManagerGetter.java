/*
 * Creates one AdsConsentManager on the first request and returns that same instance to every later
 * caller.
 */
package com.tortevex.common.util;

import com.tortevex.ads.consent.AdsConsentManager;

/** The process-wide ads consent manager for the Java screens. */
public class AdsConsentManagerGetter {

    private static AdsConsentManager sInstance;

    /**
     * The check and the assignment run under the class lock, so two threads asking at once still
     * get one manager.
     */
    public static synchronized AdsConsentManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdsConsentManager();
        }
        return sInstance;
    }
}
