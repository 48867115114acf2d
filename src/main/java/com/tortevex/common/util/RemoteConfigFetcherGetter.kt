/*
 * Builds one RemoteConfigFetcher for the process and caches it. The fetcher gets the Firebase
 * remote config instance, the banner defaults, a timing tracer and a Firebase Analytics logger.
 * The three banner keys are shared with Utils, which reads their current values directly from
 * FirebaseRemoteConfig. Everything passed to the fetcher uses the application context, so the
 * cached fetcher holds on to no activity.
 */
package com.tortevex.common.util

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tortevex.core.analytics.AnalyticsTracker
import com.tortevex.core.util.remoteconfig.RemoteConfigDefaultsProvider
import com.tortevex.core.util.remoteconfig.RemoteConfigFetcher
import com.tortevex.core.util.remoteconfig.RemoteConfigTracer
import com.tortevex.core.util.remoteconfig.di.RemoteConfigModule_ProvideRemoteConfigFetcherFactory

/** Holds the process-wide remote config fetcher, built on first use. */
class RemoteConfigFetcherGetter {
    companion object {
        const val KEY_BANNER_TITLE = "banner_title"
        const val KEY_BANNER_TITLE_PLACEHOLDER = "banner_title_placeholder"
        const val KEY_BANNER_URL = "banner_url"

        private var instance: RemoteConfigFetcher? = null

        /**
         * The null check and the store in also run under the companion's lock, so callers that
         * race still share one fetcher.
         */
        @Synchronized
        fun getInstance(context: Context): RemoteConfigFetcher {
            return instance ?: RemoteConfigModule_ProvideRemoteConfigFetcherFactory.provideRemoteConfigFetcher(
                context.applicationContext,
                FirebaseRemoteConfig.getInstance(),
                Defaults,
                Tracer(),
                Analytics(context.applicationContext)
            ).also { instance = it }
        }
    }

    /** The values the promo banner shows until remote config activates others. */
    private object Defaults : RemoteConfigDefaultsProvider {
        override fun provide(): Map<String, Any> = mapOf(
            KEY_BANNER_TITLE to "promo_1",
            KEY_BANNER_TITLE_PLACEHOLDER to "30",
            KEY_BANNER_URL to ""
        )
    }

    private class Tracer : RemoteConfigTracer {
        private var startedAt = 0L
        private val metrics = HashMap<String, Long>()

        override fun start() {
            // Resets both the clock and the counters, so each logged line covers a single fetch.
            startedAt = SystemClock.elapsedRealtime()
            metrics.clear()
        }

        override fun stop() {
            // Logs the time elapsed since start, in milliseconds, together with the totals
            // collected for each metric name.
            Log.d("RemoteConfigTracer", "fetch took ${SystemClock.elapsedRealtime() - startedAt} ms $metrics")
        }

        override fun incrementMetric(name: String, by: Long) {
            // A name not seen yet starts at 0; for example, calls with by 3 and then by 4 leave 7.
            metrics[name] = (metrics[name] ?: 0L) + by
        }
    }

    private class Analytics(private val context: Context) : AnalyticsTracker {
        override fun logEvent(name: String) {
            // Logs the event by name only, with no parameters.
            FirebaseAnalytics.getInstance(context).logEvent(name, null)
        }
    }
}
