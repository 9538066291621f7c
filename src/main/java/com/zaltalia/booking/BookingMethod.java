package com.zaltalia.booking;

/** booking type options */
public enum BookingMethod {
  /**
   * Resolved from the course's booking type string; unmatched values become DISPLAY.
   */
  TEAM_SPORT,
  CONFIRMATION_REQUIRED,
  INSTANT,
  PHONE,
  DISPLAY
}
