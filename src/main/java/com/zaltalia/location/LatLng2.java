/*
 * Latitude and longitude pair; LatLngValue implements it with a builder.
 */
package com.zaltalia.location;

import org.immutables.value.Value;

@Value.Immutable
public interface LatLng2 {
  double latitude();
  double longitude();
}
