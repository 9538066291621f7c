/*
 * Maps a course's raw booking-type string to a BookingMethod; "display" and any other unlisted
 * string fall back to DISPLAY, while a null type throws from the string switch.
 */
package com.zaltalia.booking;

import com.zaltalia.models.CourseLimitedAbs;

public class BookingStateResolver {
  public static BookingMethod resolve(CourseLimitedAbs course) {
    switch (course.bookingType()) {
      case "team_sport":
        return BookingMethod.TEAM_SPORT;
      case "confirmation_required":
        return BookingMethod.CONFIRMATION_REQUIRED;
      case "instant_booking":
        return BookingMethod.INSTANT;
      case "phone":
        return BookingMethod.PHONE;
      case "display":
      default:
        return BookingMethod.DISPLAY;
    }
  }
}
