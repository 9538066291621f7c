/*
 * Classifies a course as free training when its raw type is "free_training" or
 * "hidden_free_training", and otherwise as a regular course.
 */
package com.zaltalia.booking;

import com.zaltalia.models.CourseLimitedAbs;

/**
 * Resolves current course type
 */
public class CourseTypeResolver {

  public static CourseType resolve(CourseLimitedAbs course) {
    switch (course.courseType()) {
      case "free_training":
      case "hidden_free_training":
        return CourseType.FREE_TRAINING;
      default:
        return CourseType.COURSE;
    }
  }
}
