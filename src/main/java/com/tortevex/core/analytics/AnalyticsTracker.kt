/*
 * Logs an event by name; RemoteConfigFetcherGetter backs it with Firebase Analytics.
 */
package com.tortevex.core.analytics

interface AnalyticsTracker {
    fun logEvent(name: String)
}
