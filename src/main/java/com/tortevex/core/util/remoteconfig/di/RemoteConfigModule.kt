/*
 * A plain object with one factory, which passes the context, remote config, defaults provider,
 * tracer and analytics tracker straight to RemoteConfigFetcherImpl. Each call builds a new
 * fetcher, and nothing here caches it, so keeping one shared instance is up to the caller.
 */
package com.tortevex.core.util.remoteconfig.di

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tortevex.core.analytics.AnalyticsTracker
import com.tortevex.core.util.remoteconfig.RemoteConfigDefaultsProvider
import com.tortevex.core.util.remoteconfig.RemoteConfigFetcher
import com.tortevex.core.util.remoteconfig.RemoteConfigFetcherImpl
import com.tortevex.core.util.remoteconfig.RemoteConfigTracer

object RemoteConfigModule {
    fun provideRemoteConfigFetcher(
        context: Context,
        remoteConfig: FirebaseRemoteConfig,
        remoteConfigDefaultsProvider: RemoteConfigDefaultsProvider,
        remoteConfigTracer: RemoteConfigTracer,
        analyticsTracker: AnalyticsTracker
    ): RemoteConfigFetcher = RemoteConfigFetcherImpl(
        context, remoteConfig, remoteConfigDefaultsProvider, remoteConfigTracer, analyticsTracker
    )
}
