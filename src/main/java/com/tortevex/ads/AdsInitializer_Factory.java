/*
 * Dagger factory for AdsInitializer, which needs no dependencies; create always hands out one
 * shared factory held lazily, while get builds a new AdsInitializer on every call.
 */
package com.tortevex.ads;

import dagger.internal.Factory;

public final class AdsInitializer_Factory implements Factory<AdsInitializer> {
  @Override
  public AdsInitializer get() {
    return newInstance();
  }

  public static AdsInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdsInitializer newInstance() {
    return new AdsInitializer();
  }

  private static final class InstanceHolder {
    private static final AdsInitializer_Factory INSTANCE = new AdsInitializer_Factory();
  }
}
