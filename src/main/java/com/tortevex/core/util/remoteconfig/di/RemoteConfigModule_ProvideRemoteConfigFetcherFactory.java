/*
 * Builds a RemoteConfigFetcher for Dagger by taking a Context, a FirebaseRemoteConfig, a defaults
 * provider, a tracer and an analytics tracker from their providers and passing them to
 * RemoteConfigModule's provider method. The factory holds only the five providers, and each get
 * call resolves them again. Whether callers share one fetcher therefore depends on how the
 * providers and the component scope them. A null result from the module method is rejected rather
 * than injected.
 */
package com.tortevex.core.util.remoteconfig.di;

import android.content.Context;

import com.tortevex.core.analytics.AnalyticsTracker;
import com.tortevex.core.util.remoteconfig.RemoteConfigDefaultsProvider;
import com.tortevex.core.util.remoteconfig.RemoteConfigFetcher;
import com.tortevex.core.util.remoteconfig.RemoteConfigTracer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigModule_ProvideRemoteConfigFetcherFactory implements Factory<RemoteConfigFetcher> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<RemoteConfigDefaultsProvider> remoteConfigDefaultsProvider;

  private final Provider<RemoteConfigTracer> remoteConfigTracerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public RemoteConfigModule_ProvideRemoteConfigFetcherFactory(Provider<Context> contextProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<RemoteConfigDefaultsProvider> remoteConfigDefaultsProvider,
      Provider<RemoteConfigTracer> remoteConfigTracerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteConfigDefaultsProvider = remoteConfigDefaultsProvider;
    this.remoteConfigTracerProvider = remoteConfigTracerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public RemoteConfigFetcher get() {
    // The providers are resolved in parameter order on every call and nothing is cached here, so
    // the fetcher and its dependencies may differ between calls.
    return provideRemoteConfigFetcher(contextProvider.get(), remoteConfigProvider.get(), remoteConfigDefaultsProvider.get(), remoteConfigTracerProvider.get(), analyticsTrackerProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigFetcherFactory create(
      Provider<Context> contextProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<RemoteConfigDefaultsProvider> remoteConfigDefaultsProvider,
      Provider<RemoteConfigTracer> remoteConfigTracerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigFetcherFactory(contextProvider, remoteConfigProvider, remoteConfigDefaultsProvider, remoteConfigTracerProvider, analyticsTrackerProvider);
  }

  /**
   * Static entry point that can be used without a factory instance; it delegates to the module
   * singleton.
   */
  public static RemoteConfigFetcher provideRemoteConfigFetcher(Context context,
      FirebaseRemoteConfig remoteConfig, RemoteConfigDefaultsProvider remoteConfigDefaultsProvider,
      RemoteConfigTracer remoteConfigTracer, AnalyticsTracker analyticsTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null fetcher makes injection fail here instead of later.
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfigFetcher(context, remoteConfig, remoteConfigDefaultsProvider, remoteConfigTracer, analyticsTracker));
  }
}
