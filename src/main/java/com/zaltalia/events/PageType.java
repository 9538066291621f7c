/*
 * Pages an event occurs on; together with an EventType they form a TrackingEventKey.
 */
package com.zaltalia.events;

public enum PageType {
    CHECK_IN,
    LOG_IN,

    BOOKING_LIST,

    MAIN,
    COURSE_LIST,
    VENUES,
    NONE
}
