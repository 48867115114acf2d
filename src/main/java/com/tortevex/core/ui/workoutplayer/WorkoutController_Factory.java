/*
 * Dagger factory that builds a new WorkoutController on every get, using one shared factory
 * instance.
 */
package com.tortevex.core.ui.workoutplayer;

import dagger.internal.Factory;

public final class WorkoutController_Factory implements Factory<WorkoutController> {
  @Override
  public WorkoutController get() {
    return newInstance();
  }

  public static WorkoutController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkoutController newInstance() {
    return new WorkoutController();
  }

  /**
   * This holder class is initialized on first use in create, so the single factory is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final WorkoutController_Factory INSTANCE = new WorkoutController_Factory();
  }
}
