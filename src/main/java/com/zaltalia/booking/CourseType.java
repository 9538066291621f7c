package com.zaltalia.booking;

/**
 * Course types in the app
 */
public enum CourseType {
  /**
   * Anything other than free or hidden free training resolves to COURSE.
   */
  COURSE,
  FREE_TRAINING,
}
