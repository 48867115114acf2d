/*
 * Fetches and activates Firebase Remote Config and publishes the result as a state flow: null
 * while a fetch is running or before the first one, true on success, false on failure. Each call
 * first sets the defaults. Debuggable builds and forced fetches set the minimum fetch interval to
 * zero. A tracer times each fetch and counts failures.
 */
package com.tortevex.core.util.remoteconfig

import android.content.Context
import com.tortevex.core.analytics.AnalyticsTracker
import com.tortevex.core.util.isDebuggable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class RemoteConfigFetcherImpl(
    private val context: Context,
    override val remoteConfig: FirebaseRemoteConfig,
    private val remoteConfigDefaults: RemoteConfigDefaultsProvider,
    private val remoteConfigTracer: RemoteConfigTracer,
    private val analytics: AnalyticsTracker
) : RemoteConfigFetcher {

    companion object {
        private const val METRIC_FAILURE = "failure"
    }

    /**
     * Set before a fetch starts and cleared only in the success or failure listener, so a call
     * made while a fetch is running gets the same flow and starts no second fetch.
     */
    private var isPending = false

    private val _isFetched = MutableStateFlow<Boolean?>(null)
    override val isFetched: StateFlow<Boolean?> = _isFetched.asStateFlow()

    override fun fetchAndActivate(forceFetch: Boolean): StateFlow<Boolean?> {
        if (isPending) return isFetched
        isPending = true

        remoteConfig.setDefaultsAsync(remoteConfigDefaults.provide())
        if (context.isDebuggable || forceFetch) {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0).build()
            remoteConfig.setConfigSettingsAsync(configSettings)
        }
        Timber.d(forceFetch.toString())
        // Resets the flow to null so collectors see the pending state; tryEmit on a
        // MutableStateFlow always succeeds.
        _isFetched.tryEmit(null)
        remoteConfigTracer.start()
        remoteConfig.fetchAndActivate().addOnSuccessListener {
            isPending = false
            analytics.logEvent("remote_config_fetch")
            remoteConfigTracer.stop()
            _isFetched.tryEmit(true)
        }.addOnFailureListener { e ->
            isPending = false
            _isFetched.tryEmit(false)
            // Adds one to the failure metric before stop, so the count is recorded with this
            // trace.
            remoteConfigTracer.incrementMetric(METRIC_FAILURE, 1)
            remoteConfigTracer.stop()
            Timber.e(e, "Failed to fetch remote config")
        }
        return isFetched
    }
}
