/*
 * Shows upcoming bookings sorted by start time, earliest first.
 */
package com.zaltalia.main.bookings;

import com.zaltalia.models.BookedCourse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpcomingBookingsListPresenter extends BookingsListPresenter {
    @Override protected List<BookedCourse> sortCourses(List<BookedCourse> filteredBookings) {
        // Sorts a copy and leaves the caller's list unchanged; Collections.sort is stable, so
        // bookings with equal start times keep their incoming order.
        List<BookedCourse> bookings = new ArrayList<>(filteredBookings);
        Collections.sort(bookings, new StartTimeComparator());
        return bookings;
    }
}
