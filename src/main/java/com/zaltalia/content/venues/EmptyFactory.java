package com.zaltalia.content.venues;

/**
 * One shared factory instance, but each get() returns a new, separate VenueCache.
 */
public final class EmptyFactory implements c.d.Factory<VenueCache> {
  private static final EmptyFactory INSTANCE = new EmptyFactory();

  public static c.d.Factory<VenueCache> create() {
    return INSTANCE;
  }

  @Override
  public VenueCache get() {
    return new VenueCache();
  }
}
