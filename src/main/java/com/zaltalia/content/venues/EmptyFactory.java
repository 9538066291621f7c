/*
 * Stateless Dagger factory kept as one shared instance, whose get() returns a new VenueCache on
 * every call.
 */
package com.zaltalia.content.venues;

public final class EmptyFactory implements dagger.internal.Factory<VenueCache> {
  private static final EmptyFactory INSTANCE = new EmptyFactory();

  public static dagger.internal.Factory<VenueCache> create() {
    return INSTANCE;
  }

  @Override
  public VenueCache get() {
    return new VenueCache();
  }
}
