/*
 * RxJava BiFunction singleton that casts a Boolean loaded flag and a selected Venue, reports both
 * to VenueActivity.onVenueSelected and returns the Venue; other argument types fail with
 * ClassCastException.
 */
package com.zaltalia.venueDetail;

import com.zaltalia.models.Venue;

import io.reactivex.functions.BiFunction;

public final class VenueSelectionFunction implements BiFunction {
  public static final VenueSelectionFunction INSTANCE = new VenueSelectionFunction();

  private VenueSelectionFunction() {
  }

  @Override
  public final Object apply(Object loaded, Object selected) throws Exception {
    Boolean isLoaded = (Boolean) loaded;
    Venue venue = (Venue) selected;
    VenueActivity.onVenueSelected(isLoaded, venue);
    return venue;
  }
}
