/*
 * Orders bookings by start time, earliest first: a 09:00 class sorts before an 18:00 one.
 */
package com.zaltalia.main.bookings;

import com.zaltalia.models.BookedCourse;

import java.util.Comparator;

public class StartTimeComparator implements Comparator<BookedCourse> {

    @Override
    public int compare(final BookedCourse lhs, final BookedCourse rhs) {
        return lhs.getStartTimeDate().compareTo(rhs.getStartTimeDate());
    }
}
