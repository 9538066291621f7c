/*
 * Immutables value type with a loading flag and a package-private CoursesResponse, from which
 * courseResponseOpt is derived through b_2.b once per instance.
 */
package com.zaltalia.venueDetail;

import b.b.a.c.b_2;

import com.zaltalia.models.CoursesResponse;

import org.immutables.value.Value;

@Value.Immutable
public abstract class VenueUiState {
  public abstract boolean coursesLoading();
  @Value.Derived
  public b_2<CoursesResponse> courseResponseOpt() {
    return b_2.b(courseResponse());
  }

  abstract CoursesResponse courseResponse();
}
