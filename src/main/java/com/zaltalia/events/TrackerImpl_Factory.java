/*
 * Dagger factory that builds a TrackerImpl from the injected handler set. Each get call constructs
 * a new instance from the provider's current value, and create wraps a provider in a factory.
 */
package com.zaltalia.events;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackerImpl_Factory implements Factory<TrackerImpl> {
  private final Provider<Set<TrackingHandler>> handlersProvider;

  public TrackerImpl_Factory(Provider<Set<TrackingHandler>> handlersProvider) {
    this.handlersProvider = handlersProvider;
  }

  @Override
  public TrackerImpl get() {
    return new TrackerImpl(handlersProvider.get());
  }

  public static Factory<TrackerImpl> create(Provider<Set<TrackingHandler>> handlersProvider) {
    return new TrackerImpl_Factory(handlersProvider);
  }
}
