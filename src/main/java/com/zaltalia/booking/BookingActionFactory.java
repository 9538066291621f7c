package com.zaltalia.booking;

import com.zaltalia.models.BookedCourse;
import com.zaltalia.models.CourseBooking;
import com.zaltalia.models.CourseWithBookingStatusAbs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BookingActionFactory {

  /**
   * Returns NONE when userBookingOpt().b() is false; otherwise matches the status string against
   * constant names, case-sensitively.
   */
  public static BookingStatus getBookingStatus(CourseWithBookingStatusAbs course) {
    if (!course.userBookingOpt().b()) return BookingStatus.NONE;

    for (BookingStatus status : BookingStatus.values()) {
      if (status.name().equals(((CourseBooking) course.userBookingOpt().a()).status())) return status;
    }

    // Any string matching no constant ends up here, and so does a null status.
    return BookingStatus.UNKNOWN;
  }

  public static boolean isFreeTrainingCheckedIn(BookedCourse course) {
    return getBookingStatus(course) == BookingStatus.CHECKEDIN
        && CourseTypeResolver.resolve(course) == CourseType.FREE_TRAINING;
  }

  /**
   * Check if booking is checkedIn and checked in time was less than 2 hours ago
   * @param course Course, which should be checked
   * @return true if checked in course was for less than 2 hours ago
   */
  public static boolean isCheckedInRecently(BookedCourse course) {
    // The window is two hours back from now; a future effective date also passes the check.
    Calendar c = Calendar.getInstance();
    c.add(Calendar.HOUR_OF_DAY, -2);
    Date twoHoursAgo = c.getTime();

    return getBookingStatus(course) == BookingStatus.CHECKEDIN && !getEffectiveDate(course).before(twoHoursAgo);
  }

  public static boolean isCheckedIn(BookedCourse course) {
    return getBookingStatus(course) == BookingStatus.CHECKEDIN;
  }

  /**
   * Only a checked-in booking has a check-in time: its last update.
   */
  public static boolean hasCheckInTime(BookedCourse course) {
    return isCheckedIn(course) && course.updated() != null;
  }

  public static Date checkInTime(BookedCourse course) {
    return course.updated();
  }

  public static boolean isToday(Date date) {
    final Calendar currentCal = Calendar.getInstance();
    // Comparing yyyyMMdd strings in the default time zone checks only the calendar day.
    final SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
    return fmt.format(currentCal.getTime()).equals(fmt.format(date));
  }

  // For courses starting today the last update time is used instead of the start time
  public static Date getEffectiveDate(BookedCourse course) {
    return isToday(course.getStartTimeDate()) ? course.updated() : course.getStartTimeDate();
  }
}
