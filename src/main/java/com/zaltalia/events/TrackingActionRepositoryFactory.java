/*
 * Dagger factory for the repository: one shared factory instance, but each get call returns a new,
 * empty TrackingActionRepository.
 */
package com.zaltalia.events;

import dagger.internal.Factory;

public final class TrackingActionRepositoryFactory implements Factory<TrackingActionRepository> {
  private static final TrackingActionRepositoryFactory INSTANCE = 
      new TrackingActionRepositoryFactory();

  @Override
  public TrackingActionRepository get() {
    return new TrackingActionRepository();
  }

  public static Factory<TrackingActionRepository> provider() {
    return INSTANCE;
  }
}
