/*
 * Declares two Immutables value types for course loading, one holding a loading flag and one
 * holding a b_2 of CoursesResponse; ImmutableCourseStates implements both.
 */
package com.zaltalia.venueDetail;

import b.b.a.c.b_2;

import com.zaltalia.models.CoursesResponse;

import org.immutables.value.Value;

@Value.Enclosing
public class CourseStates {

  @Value.Immutable
  public abstract static class LoadingCoursesState extends CourseStates {
    public abstract boolean loading();
  }

  @Value.Immutable
  public abstract static class CoursesLoadedState extends CourseStates {
    public abstract b_2<CoursesResponse> coursesOpt();
  }

}
