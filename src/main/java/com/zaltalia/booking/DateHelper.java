/*
 * Helpers for course lists and dates: finding the first confirmed booking and testing whether a
 * moment lies before now.
 */
package com.zaltalia.booking;

import com.zaltalia.models.Course;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateHelper {

  /**
   * Linear scan that returns the first index whose status is CONFIRMED, or -1 when there is none,
   * including for an empty list.
   */
  public static int indexOfConfirmed(List<Course> items) {
    for (int i = 0; i < items.size(); i++) {
      Course course = items.get(i);
      BookingStatus status = BookingActionFactory.getBookingStatus(course);
      if (status == BookingStatus.CONFIRMED) {
        return i;
      }
    }

    return -1;
}

  public static boolean isInPast(Date date) {
    return date.before(Calendar.getInstance().getTime());
  }
}
