/*
 * Package-private counterpart of CourseStates with the same two Immutables value types, a loading
 * flag and a b_2 of CoursesResponse, implemented by ImmutableCourseStatesAlt.
 */
package com.zaltalia.venueDetail;

import b.b.a.c.b_2;

import com.zaltalia.models.CoursesResponse;

import org.immutables.value.Value;

@Value.Enclosing
class CourseStatesAlt {

  @Value.Immutable
  public abstract static class LoadingCoursesStateAlt extends CourseStatesAlt {
    public abstract boolean loading();
  }

  @Value.Immutable
  public abstract static class CoursesLoadedStateAlt extends CourseStatesAlt {
    public abstract b_2<CoursesResponse> coursesOpt();
  }
}
