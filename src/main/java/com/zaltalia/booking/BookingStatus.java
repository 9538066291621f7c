/*
 * Booking states; getBookingStatus returns NONE without a booking and UNKNOWN for an unmatched
 * status.
 */
package com.zaltalia.booking;

/** available booking status */
public enum BookingStatus {
  NONE,
  CONFIRMED,
  REQUESTED,
  CANCELLED,
  DECLINED,
  LATE,
  NOSHOW,
  CHECKEDIN,
  CANCELLEDCS,
  UNKNOWN
}
