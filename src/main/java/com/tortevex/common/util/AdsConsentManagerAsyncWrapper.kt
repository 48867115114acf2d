/*
 * Lets Java code run AdsConsentManager.handleUsersConsent as a CompletableFuture, started in
 * GlobalScope on the main dispatcher.
 */
package com.tortevex.common.util

import android.app.Activity

import com.tortevex.ads.consent.AdsConsentManager

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

/**
 * Async wrapper for [AdsConsentManager.handleUsersConsent] for Java.
 */
class AdsConsentManagerAsyncWrapper {

    /**
     * The future completes when the consent call returns, or completes exceptionally if it throws.
     */
    fun handleUsersConsent(activity: Activity, onConsentNotGiven: () -> Unit): CompletableFuture<Unit> =
        GlobalScope.future(Dispatchers.Main) {
            AdsConsentManager.handleUsersConsent(activity, onConsentNotGiven)
        }
}
