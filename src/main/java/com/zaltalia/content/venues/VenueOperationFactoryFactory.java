/*
 * Stateless Dagger factory kept as one shared instance. Each get() constructs a new
 * VenueOperationFactory rather than returning a cached one.
 */
package com.zaltalia.content.venues;

public final class VenueOperationFactoryFactory implements dagger.internal.Factory<VenueOperationFactory> {
  private static final VenueOperationFactoryFactory INSTANCE = new VenueOperationFactoryFactory();

  public static dagger.internal.Factory<VenueOperationFactory> create() {
    return INSTANCE;
  }

  @Override
  public VenueOperationFactory get() {
    return new VenueOperationFactory();
  }
}
